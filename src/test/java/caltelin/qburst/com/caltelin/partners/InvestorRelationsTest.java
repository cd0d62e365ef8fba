package caltelin.qburst.com.caltelin.partners;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.activities.BaseActivity;

public class InvestorRelationsTest extends PartnersTestBase {

    /** Job 54: the contacts from the stand-in, an e-mail through the chooser and a dial. */
    @Test
    public void mailsAndDialsInvestorRelations() {
        BaseActivity main = openAccountGrid();
        tapTile(main, "Investor Relations");
        Dialog info = ShadowDialog.getLatestDialog();
        View root = info.getWindow().getDecorView();
        waitFor(() -> find(root, "Investor Desk") != null);
        System.out.println("IR " + texts(root));
        tap(root.findViewById(R.id.im_investor_mail));
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        System.out.println("CH " + chooser + " " + chooser.getExtras());
        tap(root.findViewById(R.id.im_investor_dialler));
        System.out.println("DLG " + dialogTexts());
    }
}
