/*
 * Provides a full-width input dialog for writing a comment or a reply; the entered text goes to
 * the ReplyListener supplied at construction. onCreateView inflates and binds the views, and
 * setUiBeforShow wires the send button and the keyboard show/hide listeners. setAuthor and
 * setUiBeforShow both use retContent, so they only work after onCreateView has bound the views.
 */
package com.sg.dalsaro.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velroro.utils.Toasts;
import com.aries.ui.view.radius.RadiusEditText;
import com.aries.ui.view.radius.RadiusTextView;
import com.flyco.dialog.widget.base.BaseDialog;
import com.sg.dalsaro.R;

public class ReplyCommentDialog extends BaseDialog<ReplyCommentDialog> {
    @BindView(R.id.rtv_send)
    RadiusTextView rtvSend;
    @BindView(R.id.ret_content)
    RadiusEditText retContent;
    String author;
    ReplyListener replyListener;

    /**
     * retContent stays null until onCreateView binds it, so calling this earlier throws a
     * NullPointerException. A null or empty author gives the generic comment hint; otherwise the
     * hint is the reply prefix followed by the author name.
     */
    public void setAuthor(String author) {
        this.author = author;
        if (TextUtils.isEmpty(author)) {
            this.retContent.setHint("请输入评论内容");

        } else {
            this.retContent.setHint("回复" + author);
        }
    }

    public ReplyCommentDialog(Context context,boolean isPopupStyle,ReplyListener replyListener) {
        super(context,isPopupStyle);
        this.replyListener = replyListener;
    }

    @Override
    public View onCreateView()  {
        Window  win=this.getWindow();
        win.getAttributes();
        // Requests a visible soft keyboard when the window gains focus, and widthScale(1.0f)
        // stretches the dialog across the full screen width.
        win.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        widthScale(1.0f);
        View view=View.inflate(getContext(), R.layout.dialog_reply_comment,null);
        ButterKnife.bind(this,view);
        return  view;
    }

    @Override
    public void setUiBeforShow() {

        this.rtvSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty text shows a toast and leaves the dialog open. Whitespace such as " " is
                // not empty to TextUtils.isEmpty, so it is still sent.
                if (TextUtils.isEmpty(retContent.getText().toString())) {
                    Toasts.showShort(getContext(), "评论内容不能为空");
                    return;
                }
                replyListener.reply(retContent.getText().toString());
                // Clearing the field before dismissing means a reused instance opens with an empty
                // field.
                retContent.setText("");
                dismiss();

            }
        });
        // Cancelling with back or an outside touch hides the keyboard. The send path calls
        // dismiss, which does not fire this cancel listener.
        this.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                hideKeyboard(retContent);
            }
        });


        setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                // The keyboard is requested only once the dialog is shown, when the edit text is
                // attached to a visible window.
                showKeyboard(retContent);
            }
        });

    }



    /**
     * 关闭软键盘
     *
     * @param view
     */
    private void hideKeyboard(View view) {
        InputMethodManager manager = (InputMethodManager) view.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            // If the input method service is unavailable, nothing happens.
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 显示软键盘
     *
     * @param view
     */
    private void showKeyboard(View view) {
        InputMethodManager manager = (InputMethodManager) view.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            // The view must hold focus first, because showSoftInput only acts on the focused view.
            view.requestFocus();
            manager.showSoftInput(view, 0);
        }
    }


    public interface ReplyListener {
        void reply(String content);
    }

}
