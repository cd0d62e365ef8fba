package caltelin.qburst.com.caltelin.schemes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.activities.BaseActivity;

public class MySchemesTest extends SchemesTestBase {

    @Test
    public void showsTheSchemesOfEachLinkedAccountAndTheirDetails() {
        BaseActivity main = startAtHome();
        RecyclerView list = openMySchemes(main);
        System.out.println("TEXTS " + texts(list.getChildAt(0)) + " " + list.getAdapter().getItemCount());
        assertTrue(texts(list.getChildAt(0)).contains("Anna Thomas - SC-AE-5001"));

        touch(list.getChildAt(0).findViewById(R.id.scheme_detail_wrapper));
        Dialog details = ShadowDialog.getLatestDialog();
        System.out.println("DIALOG " + texts(details.getWindow().getDecorView()));

        touch(main.findViewById(R.id.scheme_holder_wrapper));
        PopupWindow picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView accounts = picker.getContentView() instanceof ListView ? (ListView) picker.getContentView()
                : (ListView) ((android.view.ViewGroup) picker.getContentView()).getChildAt(0);
        System.out.println("ACCOUNTS " + texts(accounts));
        accounts.performItemClick(accounts.getChildAt(2), 2, 2);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        System.out.println("TEXTS2 " + texts(main.findViewById(R.id.container)));
    }
}
