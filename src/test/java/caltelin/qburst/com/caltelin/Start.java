package caltelin.qburst.com.caltelin;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ExpandableListView;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import caltelin.qburst.com.caltelin.activities.BaseActivity;

/**
 * The start: runs the app from its launcher under Robolectric against the backend stand-in. On
 * the first run the app asks for a location; a seeded city is chosen as a user would. Prints the
 * texts of the main screen and writes target/start.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start extends AppTestBase {

    @Test
    public void start() throws Exception {
        BaseActivity main = startAtHome();
        ExpandableListView drawerMenu = main.findViewById(R.id.navList);
        waitFor(() -> drawerMenu.getChildCount() > 0);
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
