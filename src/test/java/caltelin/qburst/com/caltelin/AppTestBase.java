package caltelin.qburst.com.caltelin;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.core.graphics.ColorUtils;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import com.google.android.material.textfield.TextInputLayout;
import com.squareup.picasso.PicassoProvider;

import app.image.ApiConfig;
import app.presenter.ApiClient;
import backend.Backend;
import caltelin.qburst.com.caltelin.activities.BaseActivity;
import caltelin.qburst.com.caltelin.activities.LocationSelectionActivity;
import caltelin.qburst.com.caltelin.activities.LoginActivity;
import caltelin.qburst.com.caltelin.utils.MGDAPIConstants;
import navigation.HomeNavigator;
import preferences.PreferenceStore;

/**
 * Starts the backend stand-in for each test class, points the app's base URLs at it and clears
 * the app's process-wide singletons, which outlive Robolectric's per-test application.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected static Backend backend;

    static {
        // Retrofit hands its callbacks to the main thread only on a VM that calls itself Dalvik,
        // as a phone's does.
        System.setProperty("java.vm.name", "Dalvik");
    }

    @BeforeClass
    public static void startBackend() {
        backend = Backend.start();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Before
    public void pointAppAtBackend() throws Exception {
        ApiConfig.BASE_URL = backend.url();
        ApiConfig.MAPS_URL = backend.mapsUrl();
        MGDAPIConstants.BASE_URL = backend.legacyUrl();
        clearStatic(PreferenceStore.class, "mgdCache");
        clearStatic(ApiClient.class, "instance");
        clearStatic(HomeNavigator.class, "sInstance");
        // Each test is a new process: FileProvider's cache of storage paths starts empty.
        Field paths = FileProvider.class.getDeclaredField("sCache");
        paths.setAccessible(true);
        ((Map<?, ?>) paths.get(null)).clear();
        // The system creates the providers that the libraries' manifests declare.
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    private static void clearStatic(Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, null);
    }

    /** Runs the main looper, where the app's network answers arrive, until the condition holds. */
    protected static void waitFor(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 15000;
        try {
            while (!condition.call()) {
                if (System.currentTimeMillis() > end) {
                    fail("condition not met in time; backend served " + backend.requests());
                }
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the screen of this type that the app asked the system to start last, as the system would. */
    protected static <T extends Activity> T startNext(Class<T> type) {
        Intent intent;
        do {
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (intent != null && (intent.getComponent() == null || !type.getName().equals(intent.getComponent().getClassName())));
        if (intent == null) {
            fail("the app started no " + type.getSimpleName());
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Starts the app from its launcher; on the first run it picks the seeded city "Dubai" through
     * the location search, as a user would. Returns the main screen with its home feed shown.
     */
    protected static BaseActivity startAtHome() {
        LocationSelectionActivity first = Robolectric.buildActivity(LocationSelectionActivity.class).setup().get();
        Dialog options = ((DialogFragment) first.getSupportFragmentManager().findFragmentByTag("LocationSelectionOptions")).getDialog();
        options.findViewById(R.id.manual_select_option).performClick();
        AutoCompleteTextView place = options.findViewById(R.id.store_location);
        place.requestFocus();
        place.setText("Dubai");
        waitFor(() -> place.getAdapter().getCount() > 0);
        place.getOnItemClickListener().onItemClick(null, null, 0, 0);
        waitFor(() -> {
            options.findViewById(R.id.submit).performClick();
            return first.isFinishing();
        });
        BaseActivity main = startNext(BaseActivity.class);
        RecyclerView feed = main.findViewById(R.id.home_screen_content_section);
        waitFor(() -> feed.getChildCount() > 0);
        return main;
    }

    /** Taps the entry of the drawer menu that shows the given text. */
    protected static void tapDrawerItem(BaseActivity main, String text) {
        ExpandableListView menu = main.findViewById(R.id.navList);
        ExpandableListAdapter adapter = menu.getExpandableListAdapter();
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            View row = adapter.getGroupView(i, false, null, menu);
            if (texts(row).contains(text)) {
                int flat = menu.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(i));
                menu.performItemClick(row, flat, adapter.getGroupId(i));
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        fail("no drawer entry " + text + " in " + menu.getCount() + " entries");
    }

    /**
     * Signs in through the login screen that the drawer's "Login" entry opens, and hands the
     * login screen's result back to the main screen as the system would.
     */
    protected static void signIn(BaseActivity main, String email, String password) {
        tapDrawerItem(main, "Login");
        Intent request = shadowOf(main).peekNextStartedActivityForResult().intent;
        LoginActivity login = startNext(LoginActivity.class);
        ((TextView) login.findViewById(R.id.user_name)).setText(email);
        ((TextView) login.findViewById(R.id.password)).setText(password);
        login.findViewById(R.id.loginBtn).performClick();
        waitFor(login::isFinishing);
        shadowOf(main).receiveResult(request, shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Fails unless each shown view's text, or its hint while it is empty, stands out from the
     * colour drawn most within its bounds (contrast 4.5:1). Needs NATIVE graphics.
     */
    protected static void assertReadable(TextView... views) {
        shadowOf(Looper.getMainLooper()).idle();
        for (TextView view : views) {
            assertTrue("shown", view.isShown() && view.getWidth() > 0 && view.getHeight() > 0);
            View root = view.getRootView();
            Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(shot));
            int[] at = new int[2];
            view.getLocationInWindow(at);
            Map<Integer, Integer> counts = new HashMap<>();
            for (int x = at[0]; x < at[0] + view.getWidth(); x++) {
                for (int y = at[1]; y < at[1] + view.getHeight(); y++) {
                    counts.merge(shot.getPixel(x, y), 1, Integer::sum);
                }
            }
            int behind = counts.entrySet().stream().max(Map.Entry.comparingByValue()).get().getKey();
            int ink = view.getText().length() > 0 ? view.getCurrentTextColor() : view.getCurrentHintTextColor();
            if (view.getText().length() == 0 && view.getHint() == null && view.getParent().getParent() instanceof TextInputLayout) {
                // the field's layout draws its hint
                ink = ((TextInputLayout) view.getParent().getParent()).getDefaultHintTextColor().getDefaultColor();
            }
            ink = ColorUtils.compositeColors(ink, behind);
            float a = Color.luminance(behind), b = Color.luminance(ink);
            assertTrue("'" + view.getText() + "' / '" + view.getHint() + "' reads",
                    (Math.max(a, b) + 0.05f) / (Math.min(a, b) + 0.05f) >= 4.5f);
        }
    }

    /**
     * Fails unless each shown view holds its text, or its hint while it is empty, whole on one line:
     * as wide and as high as one line of it. Needs NATIVE graphics.
     */
    protected static void assertOneLine(TextView... views) {
        shadowOf(Looper.getMainLooper()).idle();
        for (TextView view : views) {
            CharSequence words = view.getText().length() > 0 ? view.getText() : view.getHint();
            if (view.getTransformationMethod() != null) {
                words = view.getTransformationMethod().getTransformation(words, view);
            }
            int width = view.getWidth() - view.getTotalPaddingLeft() - view.getTotalPaddingRight();
            int height = view.getHeight() - view.getTotalPaddingTop() - view.getTotalPaddingBottom();
            assertTrue("'" + words + "' whole on one line in " + width + " x " + height + " px", view.isShown()
                    && view.getPaint().measureText(words.toString()) <= width && view.getLineHeight() <= height);
        }
    }

    /**
     * The control with this id as a user finds it, a moment after the last change has been laid
     * out: shown, with a size on screen, and with the given word on it.
     */
    protected static View control(Activity screen, int id, String word) {
        return control(screen.getWindow().getDecorView(), id, word);
    }

    /** The control with this id in a view tree, shown as {@link #control(Activity, int, String)} says. */
    protected static View control(View root, int id, String word) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        View view = root.findViewById(id);
        if (view == null || !view.isShown() || view.getWidth() == 0 || view.getHeight() == 0 || !texts(view).contains(word)) {
            fail("no shown control \"" + word + "\": " + (view == null ? "absent" : view.getWidth() + "x" + view.getHeight()
                    + " shown " + view.isShown() + " " + texts(view)));
        }
        return view;
    }

    /**
     * The image control with this id, after checking that it shows with its word: a text whole on
     * one line over the control, which passes touches on to it. Needs NATIVE graphics.
     */
    protected static View worded(View root, int id, String word) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        View view = root.findViewById(id);
        TextView label = find((View) view.getParent(), word);
        assertTrue("shown control with its word \"" + word + "\"", view.isShown() && view.getWidth() > 0 && label != null);
        assertOneLine(label);
        int[] at = new int[2], over = new int[2];
        view.getLocationInWindow(at);
        label.getLocationInWindow(over);
        assertTrue("\"" + word + "\" over its control", over[0] >= at[0] && over[1] >= at[1]
                && over[0] + label.getWidth() <= at[0] + view.getWidth() && over[1] + label.getHeight() <= at[1] + view.getHeight()
                && !label.isClickable() && !label.isLongClickable());
        return view;
    }

    /** The width of the word over the control with this id as it shows: 0 while the code hides the control. */
    protected static int wordWidth(View root, int id, String word) {
        shadowOf(Looper.getMainLooper()).idle();
        TextView label = find((View) root.findViewById(id).getParent(), word);
        return label == null || !label.isShown() ? 0 : label.getWidth();
    }

    /** The shown text view with the given text in a view tree, or null. */
    protected static TextView find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The shown texts of a view tree, in layout order. */
    protected static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
