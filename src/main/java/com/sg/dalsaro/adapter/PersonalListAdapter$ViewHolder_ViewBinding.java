/*
 * Assigns six views of a PersonalListAdapter.ViewHolder from its row view by id, and nulls them on
 * unbind. Each lookup throws with the field's name when the id is missing or the class differs.
 * The saved target is cleared first, so a second unbind throws IllegalStateException.
 */
package com.sg.dalsaro.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sg.dalsaro.R;

public class PersonalListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PersonalListAdapter.ViewHolder target;

  @UiThread
  public PersonalListAdapter$ViewHolder_ViewBinding(PersonalListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvPm = Utils.findRequiredViewAsType(source, R.id.tv_pm, "field 'tvPm'", TextView.class);
    // civHead is looked up as a plain ImageView, matching the holder field's type.
    target.civHead = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'civHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvZw = Utils.findRequiredViewAsType(source, R.id.tv_zw, "field 'tvZw'", TextView.class);
    target.tvJf = Utils.findRequiredViewAsType(source, R.id.tv_jf, "field 'tvJf'", TextView.class);
    target.ivPm = Utils.findRequiredViewAsType(source, R.id.iv_pm, "field 'ivPm'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPm = null;
    target.civHead = null;
    target.tvName = null;
    target.tvZw = null;
    target.tvJf = null;
    target.ivPm = null;
  }
}
