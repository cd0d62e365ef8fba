package caltelin.qburst.com.caltelin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ExpandableListView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import caltelin.qburst.com.caltelin.activities.BaseActivity;
import caltelin.qburst.com.caltelin.activities.LocationSelectionActivity;

/**
 * The start: runs the app from its launcher under Robolectric against the backend stand-in. On
 * the first run the app asks for a location; a seeded city is chosen as a user would. Prints the
 * texts of the main screen and writes target/start.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start extends AppTestBase {

    @Test
    public void start() throws Exception {
        LocationSelectionActivity first = Robolectric.buildActivity(LocationSelectionActivity.class).setup().get();
        Dialog options = ((DialogFragment) first.getSupportFragmentManager().findFragmentByTag("LocationSelectionOptions")).getDialog();
        options.findViewById(R.id.manual_select_option).performClick();
        AutoCompleteTextView place = options.findViewById(R.id.store_location);
        place.requestFocus();
        place.setText("Dubai");
        waitFor(() -> place.getAdapter().getCount() > 0);
        place.getOnItemClickListener().onItemClick(null, null, 0, 0);
        waitFor(() -> { options.findViewById(R.id.submit).performClick(); return first.isFinishing(); });

        BaseActivity main = startNext(BaseActivity.class);
        RecyclerView feed = main.findViewById(R.id.home_screen_content_section);
        ExpandableListView drawerMenu = main.findViewById(R.id.navList);
        waitFor(() -> feed.getChildCount() > 0 && drawerMenu.getChildCount() > 0);
        View root = main.getWindow().getDecorView();
        System.out.println("== Main screen");
        for (String text : texts(root)) {
            System.out.println(text);
        }
        System.out.println("== Drawer menu");
        // The closed drawer is hidden; its rows are printed as they will show when it opens.
        for (int i = 0; i < drawerMenu.getChildCount(); i++) {
            for (String text : texts(drawerMenu.getChildAt(i))) {
                System.out.println(text);
            }
        }
        Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
