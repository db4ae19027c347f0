package com.sg.dalsaro.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sg.dalsaro.stub.StubServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.Set;

import javax.imageio.ImageIO;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;

/**
 * The phone around the app, played by Robolectric: Robolectric creates the app from its manifest;
 * this host starts the stand-in server and points the app at it, starts the launcher activity,
 * answers permission requests as a user tapping Allow, and starts each activity the app asks for
 * (through ARouter or an Intent), handing back their results, until the app rests. Its camera
 * answers a request for a picture by writing one; its gallery holds a few pictures in DCIM/Camera.
 * It also carries out a user's steps.
 */
public class AppHost {

    /**
     * The app rests once this many steps of 100 ms pass with nothing happening.
     */
    private static final int QUIET_STEPS = 50;
    /**
     * Hard cap of 3000 steps, 300 s of app clock: settle returns then even if the app is still
     * busy.
     */
    private static final int MAX_STEPS = 3000;
    /**
     * Frames drawn after each action, so that scrolling and paging animations (advanced while a
     * view is drawn) run on: a second's worth.
     */
    private static final int FRAMES = 10;

    public final StubServer server;
    private final Application application = RuntimeEnvironment.getApplication();
    private final List<ActivityController<? extends Activity>> controllers = new ArrayList<>();
    /**
     * The request code each activity was started for a result with.
     */
    private final Map<ActivityController<? extends Activity>, Integer> requestCodes = new IdentityHashMap<>();
    /**
     * An identity set, because getLastRequestedPermission keeps returning the same request object
     * until a new one is made. Each request is answered only once.
     */
    private final Set<ShadowActivity.PermissionsRequest> answered = Collections.newSetFromMap(new IdentityHashMap<>());
    /**
     * Each web view's last loaded address and the page fetched from it.
     */
    private final Map<WebView, String[]> pages = new IdentityHashMap<>();
    /**
     * What the app asked other apps to show (a dialer's call), in order.
     */
    public final List<Intent> others = new ArrayList<>();
    /**
     * The latest request another app was asked to answer with a result (a file chooser), or null.
     */
    private ShadowActivity.IntentForResult asked;
    /**
     * Reused between frames and replaced only when a window is larger than it.
     */
    private Bitmap frame;
    /**
     * Numbers the screenshot files from screen-1 on.
     */
    private int screens;
    /**
     * How many toasts and other-app intents screen() has printed already, so each call prints only
     * the new ones.
     */
    private int toastsSeen;
    private int othersSeen;

    public AppHost() throws IOException {
        server = StubServer.start();
        // Set before any activity starts, so the app finds the server's address when it launches.
        System.setProperty("dalsaro.host", server.url());
        for (int i = 1; i <= 3; i++) {
            File picture = new File(Gallery.folder(), "IMG_" + i + ".jpg");
            picture.getParentFile().mkdirs();
            Files.write(picture.toPath(), picture(0x1e88e5 * i));
            // IMG_i is dated i minutes back, so IMG_1 is the newest and the Gallery lists it
            // first.
            picture.setLastModified(System.currentTimeMillis() - i * 60000L);
        }
        // MediaStore queries from the app reach the Gallery through this authority.
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new Gallery());
        // A new app is a new process: FileProvider forgets the folders of the one before.
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
    }

    /**
     * Starts the launcher activity, as the home screen does, and runs the app until it rests.
     */
    public Activity launch() {
        return open(application.getPackageManager().getLaunchIntentForPackage(application.getPackageName()));
    }

    /**
     * Launches the app and logs in through its login screen, as a user would.
     */
    public Activity logIn(String name, String password) {
        launch();
        type("ed_username", name);
        type("ed_password", password);
        click("bt_login");
        return front();
    }

    /**
     * Starts an activity as the system would on the app's request, and runs until the app rests.
     */
    public Activity open(Intent intent) {
        // A request code of -1 means no result is expected, and closeFinished then sends none
        // back.
        start(intent, -1);
        settle();
        return front();
    }

    /**
     * The activity in front, or null when all are closed.
     */
    public Activity front() {
        return controllers.isEmpty() ? null : controllers.get(controllers.size() - 1).get();
    }

    /**
     * Runs the main thread, with the clock moving on in steps of 100 ms, until the app rests:
     * no activity to start or close, no permission to answer, no request in flight, for 5 s.
     */
    public void settle() {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        int quiet = 0;
        // Ends after QUIET_STEPS idle steps in a row (5 s of app clock) or at MAX_STEPS.
        for (int step = 0; quiet < QUIET_STEPS && step < MAX_STEPS; step++) {
            looper.idle();
            // Only the first FRAMES steps draw, to run animations on without drawing through the
            // whole settle.
            if (step < FRAMES) {
                drawFrame();
            }
            // The non-short-circuit | makes every check run each step. With || one busy check
            // would skip starting or closing activities in that step.
            boolean busy = answerPermissions() | startRequested() | closeFinished() | requestInFlight() | loadPages();
            quiet = busy ? 0 : quiet + 1;
            // Moving the clock on lets delayed posts and timers fire.
            looper.idleFor(Duration.ofMillis(100));
            try {
                // A real pause gives background request threads time to run, and a longer one
                // while things are happening.
                Thread.sleep(busy ? 20 : 5);
            } catch (InterruptedException e) {
                // The interrupt flag is restored and settling stops early.
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    /**
     * Destroys the open activities and lets ARouter be set up again by the next app.
     */
    public void close() {
        // Only the front activity is resumed, so only it is paused before all are stopped and
        // destroyed.
        if (!controllers.isEmpty()) {
            controllers.get(controllers.size() - 1).pause();
        }
        for (ActivityController<? extends Activity> controller : controllers) {
            controller.stop().destroy();
        }
        controllers.clear();
        ARouter.getInstance().destroy();
    }

    /**
     * Carries out one step: click ID, type ID TEXT, tap TEXT, item ID N, back, pull ID, push ID,
     * wheel TAG N, pick FILE, open CLASS (starts the app's activity of that class name), screen.
     */
    public void play(String line) throws IOException {
        // The line is split into at most three words, so the text of "type" keeps its spaces. A
        // blank line gives "" and does nothing.
        String[] words = line.trim().split("\\s+", 3);
        switch (words[0]) {
            case "click":
                click(words[1]);
                break;
            case "type":
                type(words[1], words.length > 2 ? words[2] : "");
                break;
            case "tap":
                // The rest of the line is the text, spaces and all.
                tap(line.trim().substring("tap".length()).trim());
                break;
            case "item":
                item(words[1], Integer.parseInt(words[2]));
                break;
            case "back":
                back();
                break;
            case "pull":
                pull(words[1]);
                break;
            case "push":
                push(words[1]);
                break;
            case "wheel":
                wheel(words[1], Integer.parseInt(words[2]));
                break;
            case "pick":
                pick(words[1]);
                break;
            case "open":
                // Needs the fully qualified class name.
                open(new Intent().setClassName(application, words[1]));
                break;
            case "screen":
                screen();
                break;
            case "":
                break;
            default:
                throw new IllegalArgumentException("Unknown step: " + line);
        }
    }

    public void click(String id) {
        find(id).performClick();
        settle();
    }

    public void type(String id, String text) {
        ((TextView) find(id)).setText(text);
        settle();
    }

    /**
     * Taps the view that shows this text: a list row, or the clickable view holding the text.
     */
    public void tap(String text) {
        View view = null;
        // Windows are searched back to front, and the first match wins.
        for (View root : windows()) {
            view = withText(root, text);
            if (view != null) {
                break;
            }
        }
        if (view == null) {
            throw new IllegalStateException("No view shows \"" + text + "\"");
        }
        View row = view;
        // Climbs to the nearest clickable ancestor, stopping at a list row, meaning a direct child
        // of an AdapterView or RecyclerView.
        while (row.getParent() instanceof View && !(row.getParent() instanceof AdapterView)
                && !(row.getParent() instanceof RecyclerView) && !row.isClickable()) {
            row = (View) row.getParent();
        }
        if (row.getParent() instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) row.getParent();
            // The position comes from the row view, so a scrolled list still maps to the right
            // adapter item.
            int position = list.getPositionForView(row);
            list.performItemClick(row, position, list.getItemIdAtPosition(position));
        } else {
            row.performClick();
        }
        settle();
    }

    public void item(String id, int position) {
        View list = find(id);
        if (list instanceof RecyclerView) {
            ((RecyclerView) list).scrollToPosition(position);
            shadowOf(Looper.getMainLooper()).idle();
            ((RecyclerView) list).findViewHolderForAdapterPosition(position).itemView.performClick();
        } else {
            AdapterView<?> adapterView = (AdapterView<?>) list;
            // An AdapterView's children are only its visible rows, so the child index is the
            // position minus the first visible position.
            View row = adapterView.getChildAt(position - adapterView.getFirstVisiblePosition());
            adapterView.performItemClick(row, position, adapterView.getItemIdAtPosition(position));
        }
        settle();
    }

    /**
     * Pulls the list in the refresh layout with this id down, as a finger does to refresh it.
     */
    public void pull(String id) {
        drag(find(id), 1);
    }

    /**
     * Scrolls the list in the refresh layout with this id to its end and pushes it up, as a finger
     * does to load more.
     */
    public void push(String id) {
        ViewGroup layout = (ViewGroup) find(id);
        if (layout.getChildAt(0) instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) layout.getChildAt(0);
            // At the last item the list cannot scroll further, so the upward drag reaches the
            // refresh layout as load more.
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            shadowOf(Looper.getMainLooper()).idle();
        }
        drag(layout, -1);
    }

    private void drag(View view, int direction) {
        float x = view.getWidth() / 2f;
        // Starts 10 px inside the top edge for a pull and 10 px above the bottom edge for a push.
        float from = direction > 0 ? 10 : view.getHeight() - 10;
        // 20 dp per move over six moves, 16 ms apart, is 120 dp in all. At density 2 that is 40 px
        // per move and 240 px in total.
        float step = direction * view.getResources().getDisplayMetrics().density * 20;
        long time = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, from, 0));
        for (int i = 1; i <= 6; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(time, time + i * 16, MotionEvent.ACTION_MOVE, x, from + i * step, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 112, MotionEvent.ACTION_UP, x, from + 6 * step, 0));
        settle();
    }

    /**
     * Turns the wheel with this tag in the picker dialog on the screen to a value.
     */
    public void wheel(String tag, int value) {
        ((NumberPicker) ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewWithTag(tag)).setValue(value);
        settle();
    }

    /**
     * Answers the front activity's latest request for a result (a file chooser, say) with this
     * file, as the app the user picks it in does.
     */
    public void pick(String path) {
        // Uses the request code of the latest request another app was asked to answer. The file is
        // sent as an absolute file Uri.
        shadowOf(front()).callOnActivityResult(asked.requestCode, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(new File(path).getAbsoluteFile())));
        settle();
    }

    public void back() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A showing dialog takes the back press before the activity, as on a phone.
        if (dialog != null && dialog.isShowing()) {
            dialog.onBackPressed();
        } else {
            front().onBackPressed();
        }
        settle();
    }

    /**
     * Prints the front screen (its class, visible texts and list rows, the latest toast and
     * dialog) and writes a screenshot to target/screens/.
     */
    public void screen() throws IOException {
        Activity activity = front();
        System.out.println("== screen: " + (activity == null ? "(none)" : activity.getClass().getName()));
        for (View root : windows()) {
            List<String> lines = new ArrayList<>();
            describe(root, "", lines);
            lines.forEach(System.out::println);
        }
        if (page() != null) {
            // Tags are stripped and whitespace collapsed, leaving the page's text.
            System.out.println("page: " + page().replaceAll("<[^>]*>", " ").replaceAll("\\s+", " ").trim());
        }
        List<Toast> toasts = shadowOf(application).getShownToasts();
        for (Toast toast : toasts.subList(toastsSeen, toasts.size())) {
            // The toast's text is read from its shadow, because a Toast has no getter for it.
            System.out.println("toast: " + ReflectionHelpers.getField(Shadow.extract(toast), "text"));
        }
        toastsSeen = toasts.size();
        for (Intent intent : others.subList(othersSeen, others.size())) {
            System.out.println("other app: " + intent.getAction() + " " + intent.getData());
        }
        othersSeen = others.size();
        Dialog dialog = ShadowDialog.getLatestDialog();
        System.out.println("dialog: " + (dialog == null ? null : dialog.isShowing() ? "showing" : "closed"));
        if (activity != null) {
            File file = new File("target/screens/screen-" + (++screens) + ".png");
            file.getParentFile().mkdirs();
            View decor = activity.getWindow().getDecorView();
            // Each window is drawn at its place on the screen, so a dialog lands over the activity
            // where it shows.
            Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            for (View root : windows()) {
                int[] at = new int[2];
                root.getLocationOnScreen(at);
                canvas.save();
                canvas.translate(at[0], at[1]);
                root.draw(canvas);
                canvas.restore();
            }
            try (OutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("screenshot: " + file.getPath());
        }
    }

    /**
     * Draws the windows on the screen, as the display does every frame.
     */
    private void drawFrame() {
        for (View root : windows()) {
            // Windows not laid out yet are skipped. A bitmap cannot have zero width or height.
            if (root.getWidth() > 0 && root.getHeight() > 0) {
                if (frame == null || frame.getWidth() < root.getWidth() || frame.getHeight() < root.getHeight()) {
                    frame = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
                }
                root.draw(new Canvas(frame));
            }
        }
    }

    /**
     * The view with this resource id name in the front window that has one.
     */
    public View find(String idName) {
        // The app's ids are tried first, then the platform's, such as android:id/list.
        int id = application.getResources().getIdentifier(idName, "id", application.getPackageName());
        if (id == 0) {
            id = application.getResources().getIdentifier(idName, "id", "android");
        }
        List<View> roots = windows();
        // Searched front to back, so a dialog's view wins over one in the activity beneath it.
        Collections.reverse(roots);
        for (View root : roots) {
            View view = withId(root, id);
            if (view != null) {
                return view;
            }
        }
        throw new IllegalStateException("No view " + idName + " on the screen");
    }

    /**
     * The windows on the screen, back to front: those of the activities below the front one are
     * hidden, as the system hides them.
     */
    private List<View> windows() {
        Set<View> below = Collections.newSetFromMap(new IdentityHashMap<>());
        // Every activity but the front one counts as below.
        for (int i = 0; i < controllers.size() - 1; i++) {
            below.add(controllers.get(i).get().getWindow().getDecorView());
        }
        List<View> roots = new ArrayList<>();
        for (View root : WindowManagerGlobal.getInstance().getWindowViews()) {
            if (root.isShown() && !below.contains(root)) {
                roots.add(root);
            }
        }
        return roots;
    }

    /**
     * Shown and, when it has a size, at least partly on the screen (not a pager's page beside the
     * current one).
     */
    private static boolean visible(View view) {
        // Zero-size views count as visible because they may not be laid out yet.
        // getGlobalVisibleRect is false when a view is clipped entirely, such as a pager's page
        // beside the current one.
        return view.isShown() && (view.getWidth() == 0 || view.getHeight() == 0 || view.getGlobalVisibleRect(new Rect()));
    }

    private static View withId(View view, int id) {
        // Depth-first in child order, so the first match in drawing order wins.
        if (view.getId() == id && visible(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = withId(group.getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static View withText(View view, String text) {
        if (view instanceof TextView && visible(view) && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = withText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private void describe(View view, String row, List<String> lines) {
        if (!visible(view)) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            String name = view.getId() == View.NO_ID ? "" : application.getResources().getResourceEntryName(view.getId());
            // An empty field prints its hint, marked "(hint)".
            String shown = text.getText().length() > 0 ? text.getText().toString() : "(hint) " + text.getHint();
            lines.add(row + (name.isEmpty() ? "" : "[" + name + "] ") + shown);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            boolean list = view instanceof AdapterView || view instanceof RecyclerView;
            for (int i = 0; i < group.getChildCount(); i++) {
                // Each child of a list is prefixed with its child index, which is not its adapter
                // position.
                describe(group.getChildAt(i), list ? row + "row " + i + ": " : row, lines);
            }
        }
    }

    private void start(Intent intent, int requestCode) {
        try {
            // A class that is not an Activity fails here with ClassCastException.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity below = front();
            // Same order as the system: pause the front, start and resume the new one, then stop
            // the one below.
            if (below != null) {
                controllers.get(controllers.size() - 1).pause();
            }
            controllers.add(Robolectric.buildActivity(type, intent).setup());
            // Every controller gets a code here, which closeFinished relies on when it unboxes.
            requestCodes.put(controllers.get(controllers.size() - 1), requestCode);
            if (below != null) {
                controllers.get(controllers.size() - 2).stop();
            }
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Starts the app's activities asked for since the last look, oldest first, and answers the
     * camera. Other apps' screens (the permission dialog, which the host answers itself, or a
     * dialer) are not there: those besides the permission dialog are kept in others.
     */
    private boolean startRequested() {
        // The shadow instrumentation is reached by reflection, because only it gives the request
        // code with each started intent.
        Object instrumentation = Shadow.extract(ReflectionHelpers.callInstanceMethod(RuntimeEnvironment.getActivityThread(), "getInstrumentation"));
        List<ShadowActivity.IntentForResult> intents = new ArrayList<>();
        // Each pass takes one request. Adding at the front puts them oldest first.
        while (shadowOf(application).getNextStartedActivity() != null) {
            intents.add(0, ReflectionHelpers.callInstanceMethod(instrumentation, "getNextStartedActivityForResult"));
        }
        for (ShadowActivity.IntentForResult started : intents) {
            Intent intent = started.intent;
            // Own package: started here. Camera: answered here. Permission dialog: dropped, since
            // answerPermissions answers it. The rest go to others, and only those with a request
            // code become asked.
            if (intent.getComponent() != null && application.getPackageName().equals(intent.getComponent().getPackageName())) {
                start(intent, started.requestCode);
            } else if (MediaStore.ACTION_IMAGE_CAPTURE.equals(intent.getAction())) {
                takePicture(intent, started.requestCode);
            } else if (!PackageManager.ACTION_REQUEST_PERMISSIONS.equals(intent.getAction())) {
                others.add(intent);
                asked = started.requestCode >= 0 ? started : asked;
            }
        }
        // Any request, even one only recorded, counts as activity for settle.
        return !intents.isEmpty();
    }

    private boolean closeFinished() {
        boolean closed = false;
        // Walks top down, so a removal does not shift the indexes still to visit.
        for (int i = controllers.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> controller = controllers.get(i);
            if (controller.get().isFinishing()) {
                boolean wasFront = i == controllers.size() - 1;
                controllers.remove(i);
                int requestCode = requestCodes.remove(controller);
                // Only the front was resumed. The one below is restarted, gets its result, then
                // resumes, as onActivityResult comes before onResume.
                if (wasFront) {
                    controller.pause();
                    if (!controllers.isEmpty()) {
                        // The activity below gets the result it started this one for.
                        ActivityController<? extends Activity> below = controllers.get(controllers.size() - 1).restart();
                        if (requestCode >= 0) {
                            ShadowActivity finished = shadowOf(controller.get());
                            shadowOf(below.get()).callOnActivityResult(requestCode, finished.getResultCode(), finished.getResultIntent());
                        }
                        below.resume();
                    }
                }
                controller.stop().destroy();
                closed = true;
            }
        }
        return closed;
    }

    /**
     * The camera app: writes a picture to the address asked for and reports it taken.
     */
    private void takePicture(Intent intent, int requestCode) {
        // The picture goes where EXTRA_OUTPUT points, through whichever provider is registered for
        // that Uri. The result carries no data.
        Uri output = intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (ParcelFileDescriptor file = ShadowContentResolver.getProvider(output).openFile(output, "w");
             OutputStream out = new FileOutputStream(file.getFileDescriptor())) {
            out.write(picture(0xe53935));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        // Answered straight to the front activity, because no activity was started for the camera.
        shadowOf(front()).callOnActivityResult(requestCode, Activity.RESULT_OK, null);
    }

    /**
     * A small picture of one colour, as JPEG bytes.
     */
    private static byte[] picture(int rgb) throws IOException {
        BufferedImage image = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 64; x++) {
            for (int y = 0; y < 48; y++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "jpg", out);
        return out.toByteArray();
    }

    /**
     * The phone's media store of pictures: the files in DCIM/Camera, newest first.
     */
    public static class Gallery extends ContentProvider {

        static File folder() {
            return new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_DCIM + "/Camera");
        }

        @Override
        public boolean onCreate() {
            // True marks the provider as loaded.
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            File[] files = folder().listFiles();
            // Newest first, by last-modified time.
            Arrays.sort(files, Comparator.comparingLong(File::lastModified).reversed());
            // The cursor has exactly the columns asked for.
            MatrixCursor cursor = new MatrixCursor(projection);
            for (File file : files) {
                Object[] row = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) {
                    // DATA is the path and DATE_ADDED is in seconds, for example 90,500 ms gives
                    // 90. SIZE is in bytes, and any other column gets the file name.
                    row[i] = MediaStore.Images.Media.DATA.equals(projection[i]) ? file.getAbsolutePath()
                            : MediaStore.Images.Media.DATE_ADDED.equals(projection[i]) ? file.lastModified() / 1000
                            : MediaStore.Images.Media.SIZE.equals(projection[i]) ? file.length() : file.getName();
                }
                cursor.addRow(row);
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return "image/jpeg";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // The gallery is read-only: insert returns null, and delete and update change 0 rows.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    private boolean answerPermissions() {
        Activity activity = front();
        // Only the front activity's latest request is looked at.
        ShadowActivity.PermissionsRequest request = activity == null ? null : shadowOf(activity).getLastRequestedPermission();
        if (request == null || !answered.add(request)) {
            return false;
        }
        // Granting first makes later checkSelfPermission calls report granted, as after a tap on
        // Allow.
        shadowOf(application).grantPermissions(request.requestedPermissions);
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, PackageManager.PERMISSION_GRANTED);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        return true;
    }

    /**
     * The text of the page a web view on the screen shows, fetched when it asked for it, or null.
     */
    public String page() {
        for (View root : windows()) {
            // The first window with a web view whose page was fetched.
            String[] page = pages.get(find(root, WebView.class));
            if (page != null) {
                return page[1];
            }
        }
        return null;
    }

    /**
     * Fetches the page that each web view on the screen was asked to load, as the phone's browser
     * engine would.
     */
    private boolean loadPages() {
        boolean loaded = false;
        for (View root : windows()) {
            WebView web = find(root, WebView.class);
            String url = web == null ? null : shadowOf(web).getLastLoadedUrl();
            // Fetches again only when the web view's last loaded address changes.
            if (url != null && (!pages.containsKey(web) || !url.equals(pages.get(web)[0]))) {
                pages.put(web, new String[] {url, fetch(url)});
                loaded = true;
            }
        }
        return loaded;
    }

    private static String fetch(String url) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            // A status other than 200 becomes the page text, such as "HTTP 404".
            if (connection.getResponseCode() != 200) {
                return "HTTP " + connection.getResponseCode();
            }
            try (InputStream in = connection.getInputStream(); Scanner scanner = new Scanner(in, "UTF-8")) {
                // The \A delimiter makes the whole body one token. An empty body gives "".
                return scanner.useDelimiter("\\A").hasNext() ? scanner.next() : "";
            }
        } catch (IOException e) {
            // A failed fetch becomes page text instead of failing the step.
            return "(not loaded: " + e.getMessage() + ")";
        }
    }

    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view) && visible(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * True while an RxJava io thread is working, which is where the app's requests run.
     */
    private static boolean requestInFlight() {
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            // Pool threads waiting for work are not RUNNABLE. A thread blocked on a socket read
            // still is, so a request waiting for its response counts.
            if (thread.getName().startsWith("RxCachedThreadScheduler") && thread.getState() == Thread.State.RUNNABLE) {
                return true;
            }
        }
        return false;
    }
}
