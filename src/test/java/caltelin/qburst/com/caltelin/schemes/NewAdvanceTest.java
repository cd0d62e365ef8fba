/*
 * Walks the whole new-advance flow for a customer not yet linked: store and phone in the link
 * dialog, OTP, the customer form, a plan, an amount with an ID photo, terms, and payment through
 * the Telr SDK screens. Robolectric records started activities without launching them. Each helper
 * therefore finds the intent the app asked for, builds that activity itself, and hands its result
 * back with returnTo. openCustomerForm stores the home activity in main and the form's request in
 * customerRequest, which submitCustomer and the one-argument startedForResult read, so
 * openCustomerForm must run first in each test. The second test checks the refusals on the way: a
 * malformed email, too small a weight and a large amount without ID proof.
 */
package caltelin.qburst.com.caltelin.schemes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.canhub.cropper.CropImage;
import com.google.gson.JsonObject;
import com.hbb20.CountryCodePicker;
import com.telr.mobile.sdk.activty.WebviewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.Base64;
import java.util.List;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.activities.AdvanceMasterActivity;
import caltelin.qburst.com.caltelin.activities.AdvancePaymentCustomerActivity;
import caltelin.qburst.com.caltelin.activities.BaseActivity;
import caltelin.qburst.com.caltelin.activities.OTPActivity;
import caltelin.qburst.com.caltelin.activities.telrGateway.TelrSuccessActivity;
import caltelin.qburst.com.caltelin.fragments.AdvanceAccountInfoFragment;

/** A new advance for a new customer (store, phone, OTP, customer, plan, amount, proof, terms, Telr). */
public class NewAdvanceTest extends SchemesTestBase {

    /** A 1x1 PNG, as the cropper would hand back. */
    private static final byte[] PHOTO = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg==");

    /**
     * Home activity that requests the OTP and customer screens and receives their results; it is
     * set by openCustomerForm.
     */
    private BaseActivity main;
    /**
     * The intent main used to request the customer form, kept so that submitCustomer can deliver
     * the form's result against that same request.
     */
    private Intent customerRequest;

    /** The host decodes the picked photo for its preview with its native graphics. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void booksANewAdvance() throws Exception {
        AdvancePaymentCustomerActivity customer = openCustomerForm("505551234");
        fillCustomer(customer, "lina@example.com");
        ActivityController<AdvanceMasterActivity> master = submitCustomer(customer);
        View manage = openPlan(master.get(), 1);
        // The plan's info popup shows its title and text whole.
        click(worded(manage, R.id.im_info_icon, "Info"));
        View planInfo = infoPopup(master.get());
        assertOneLine(planInfo.findViewById(R.id.fragment_header), planInfo.findViewById(R.id.fragment_detail));
        click(worded(planInfo, R.id.close, "Close"));
        // 52500 AED paid in full is above the store country's 50000 limit: ID proof is asked for.
        typeInto(manage, R.id.et_gold_value, "52500");
        // The typed value sets the weight. 52500 / 181.191 comes to about 289.75 AED a gram for
        // this plan.
        assertEquals("181.191", text(manage, R.id.et_gold_weight));
        assertEquals(View.VISIBLE, manage.findViewById(R.id.rl_proof_main).getVisibility());
        attachIdPhoto(master.get(), manage);
        // Remove takes the photo away (the advance is refused without one) and brings the proof box back.
        click(control(manage, R.id.ll_close, "Remove"));
        // After Remove the preview wrapper is hidden, so proceeding must raise the ID alert again.
        assertFalse(manage.findViewById(R.id.rl_image_wrapper).isShown());
        click(manage.findViewById(R.id.btn_plan_proceed));
        assertEquals("For amounts above 50000.00 AED, please attach an image of a government ID.", alertText());
        // The alert is dismissed through its OK button before the photo is attached a second time.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.alert_ok));
        attachIdPhoto(master.get(), manage);
        click(manage.findViewById(R.id.btn_plan_proceed));
        // A valid amount with a photo replaces the manage fragment with AdvanceAccountInfoFragment
        // in the same container.
        waitFor(() -> infoShown(master.get()));
        List<JsonObject> cards = backend.recorded("id_cards");
        // The newest recorded card is this advance's upload, and its customer_id is used below to
        // find the matching advance.
        JsonObject card = cards.get(cards.size() - 1);
        String customerId = card.get("customer_id").getAsString();
        // The upload's byte count must equal the picked file's length.
        assertEquals(PHOTO.length, card.get("bytes").getAsInt());

        // Terms, then payment through the store country's gateway (Telr), paid.
        View info = master.get().getSupportFragmentManager().findFragmentById(R.id.manage_advance_container).getView();
        RecyclerView terms = info.findViewById(R.id.rv_advances_terms);
        // Terms load asynchronously; the test proceeds only once at least one term row exists.
        waitFor(() -> terms.getChildCount() > 0);
        // Both the SDK screen and the backend are set to paid before proceeding, so the flow is
        // expected to end in a successful transaction.
        WebviewActivity.setPaidForTests(true);
        backend.setPaid(true);
        click(info.findViewById(R.id.btn_plan_proceed));
        // The app starts the SDK screen, and that screen starts the success screen. Each is built
        // here, in that order, from the intent that started finds.
        Robolectric.buildActivity(WebviewActivity.class, started(WebviewActivity.class)).setup();
        Robolectric.buildActivity(TelrSuccessActivity.class, started(TelrSuccessActivity.class)).setup();
        // Pausing and resuming the plans screen lets it act on the finished payment, after which
        // the success message appears in a dialog.
        master.pause().resume();
        waitFor(() -> texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Transaction successful."));
        JsonObject advance = null;
        // Every recorded advance is scanned and the last one for this customer wins. If none
        // matches, advance stays null and the next assertion fails.
        for (JsonObject a : backend.recorded("advances")) {
            advance = customerId.equals(a.get("customer_id").getAsString()) ? a : advance;
        }
        assertEquals("Lina Haddad", advance.get("customer_name").getAsString());
        // The five recorded fields are joined so that one assertion checks amount, weight, advance
        // type, location and gateway together.
        assertEquals("52500.00 181.191 100 Dubai Mall TELR", String.join(" ", advance.get("amount").getAsString(),
                advance.get("gold_quantity").getAsString(), advance.get("advance_type").getAsString(),
                advance.get("location").getAsString(), advance.get("gateway_provider").getAsString()));
    }

    @Test
    public void refusesMalformedEmailAndTooLittleGold() throws Exception {
        AdvancePaymentCustomerActivity customer = openCustomerForm("505551235");
        fillCustomer(customer, "lina@example");
        // The count of recorded forms is taken before the submit to prove that the refused submit
        // sent nothing.
        int forms = backend.recorded("customer_forms").size();
        click(customer.findViewById(R.id.submit_advance_customer));
        // The email error is set on the field itself rather than shown as an alert.
        assertEquals("Enter valid email", ((TextView) customer.findViewById(R.id.email)).getError().toString());
        assertEquals(forms, backend.recorded("customer_forms").size());
        ((TextView) customer.findViewById(R.id.email)).setText("lina@example.com");
        // With a valid email the same form is submitted again, reusing customerRequest from
        // openCustomerForm.
        ActivityController<AdvanceMasterActivity> master = submitCustomer(customer);
        View manage = openPlan(master.get(), 0);
        // The weight typed sets the value; 0.5 g is refused, whatever the value.
        typeInto(manage, R.id.et_gold_weight, "0.5");
        // 0.5 g becomes 144.88 AED, which is 289.76 AED a gram for this plan.
        assertEquals("144.88", text(manage, R.id.et_gold_value));
        click(manage.findViewById(R.id.btn_plan_proceed));
        assertEquals("Please enter a gold weight or value.", alertText());
        // 10% of 600000 AED is above the 50000 limit: refused without a photo of the ID.
        typeInto(manage, R.id.et_gold_value, "600000");
        click(manage.findViewById(R.id.btn_plan_proceed));
        assertEquals("For amounts above 50000.00 AED, please attach an image of a government ID.", alertText());
        // Neither refusal let the flow reach the info fragment.
        assertFalse(infoShown(master.get()));
    }

    /** From My Account › Advance Payments › New advance: store, phone and OTP, up to the customer form. */
    private AdvancePaymentCustomerActivity openCustomerForm(String mobile) {
        // main is reset for each test, since returnTo and the one-argument startedForResult read
        // it later.
        main = startAtHome();
        openTile(main, "Advance Payments", R.id.rv_advances_list);
        click(main.findViewById(R.id.bt_new_advance));
        // The link dialog is a DialogFragment held by main's framework FragmentManager, not the
        // support one.
        Dialog dialog = ((DialogFragment) main.getFragmentManager().findFragmentByTag("")).getDialog();
        // The dialog shows a progress view while loading; the store field is tapped only after
        // that view hides.
        waitFor(() -> dialog.findViewById(R.id.advance_progress_dialog).getVisibility() != View.VISIBLE);
        touch(dialog.findViewById(R.id.atv_store));
        // The store choice opens its own dialog, newer than the link dialog, and its entry is
        // picked by its text.
        click(findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Dubai Mall"));
        ((CountryCodePicker) dialog.findViewById(R.id.advance_country_code_picker)).setCountryForNameCode("AE");
        ((TextView) dialog.findViewById(R.id.advance_mobile_no)).setText(mobile);
        click(dialog.findViewById(R.id.advance_link_account_proceed));
        // main only requests the OTP screen, so the test builds that screen from the requested
        // intent.
        Intent otpRequest = startedForResult(OTPActivity.class);
        OTPActivity otp = Robolectric.buildActivity(OTPActivity.class, otpRequest).setup().get();
        ((TextView) otp.findViewById(R.id.otp)).setText(backend.lastOtp("+971" + mobile));
        click(otp.findViewById(R.id.verify));
        // Returning the OTP result to main makes it request the customer form next.
        returnTo(main, otpRequest, otp);
        customerRequest = startedForResult(AdvancePaymentCustomerActivity.class);
        AdvancePaymentCustomerActivity customer = Robolectric.buildActivity(AdvancePaymentCustomerActivity.class, customerRequest).setup().get();
        // The form shows a progress bar while loading; it is returned only once that bar hides.
        waitFor(() -> customer.findViewById(R.id.pb_advance_customer).getVisibility() != View.VISIBLE);
        return customer;
    }

    /**
     * Fills every field of the customer form. The email is taken as a parameter so that each test
     * can give a valid or a malformed one.
     */
    private static void fillCustomer(AdvancePaymentCustomerActivity customer, String email) {
        ((TextView) customer.findViewById(R.id.salutation)).setText("Ms");
        ((TextView) customer.findViewById(R.id.first_name)).setText("Lina");
        ((TextView) customer.findViewById(R.id.second_name)).setText("Haddad");
        ((TextView) customer.findViewById(R.id.email)).setText(email);
        touch(customer.findViewById(R.id.dob));
        DatePickerDialog dob = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so 4 is May.
        dob.getDatePicker().updateDate(1990, 4, 15);
        dob.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the date-set callback, so the dob field holds the date
        // before the remaining fields are filled.
        shadowOf(Looper.getMainLooper()).idle();
        ((TextView) customer.findViewById(R.id.relation)).setText("Sister");
        ((TextView) customer.findViewById(R.id.govt_id_type)).setText("Passport");
        ((TextView) customer.findViewById(R.id.govt_id_number)).setText("P1234567");
    }

    /** Submits the customer form and starts the plans screen the link dialog then opens. */
    private ActivityController<AdvanceMasterActivity> submitCustomer(AdvancePaymentCustomerActivity customer) {
        // The submit finishes the form with a result. returnTo then hands that result to main,
        // which starts the plans screen.
        click(customer.findViewById(R.id.submit_advance_customer));
        returnTo(main, customerRequest, customer);
        // The plans screen is found among the application's plain starts and built through its
        // full lifecycle.
        return Robolectric.buildActivity(AdvanceMasterActivity.class, started(AdvanceMasterActivity.class)).setup();
    }

    /** Taps a plan of the plans list and returns the manage screen's view. */
    private static View openPlan(AdvanceMasterActivity master, int plan) {
        RecyclerView plans = master.findViewById(R.id.advances_list);
        // Waits until the list has more rows than the zero-based plan index, so getChildAt finds
        // the row.
        waitFor(() -> plans.getChildCount() > plan);
        click(plans.getChildAt(plan).findViewById(R.id.plan_ll));
        // The root of any of its views gives the whole manage screen, taken here through the gold
        // value field.
        return master.findViewById(R.id.et_gold_value).getRootView();
    }

    /** Types a gold weight or value as a user does (the field touched last drives the other). */
    private static void typeInto(View manage, int field, String text) {
        touch(manage.findViewById(field));
        ((TextView) manage.findViewById(field)).setText(text);
    }

    private static boolean infoShown(AdvanceMasterActivity master) {
        // True only once the info fragment has replaced the manage fragment in the container.
        return master.getSupportFragmentManager().findFragmentById(R.id.manage_advance_container) instanceof AdvanceAccountInfoFragment;
    }

    /** The popup that AdvanceInfoFragment shows (the app adds it without a tag). */
    private static View infoPopup(AdvanceMasterActivity master) {
        // Returns the decor view of that popup's dialog so its views can be found by id.
        return ((DialogFragment) master.getFragmentManager().findFragmentByTag("")).getDialog().getWindow().getDecorView();
    }

    /** Tap the proof box, grant the permissions, pick a photo through the Gallery choice and crop it; its preview shows. */
    private static void attachIdPhoto(AdvanceMasterActivity master, View manage) throws Exception {
        // All four permissions are granted up front, so tapping the proof box leads straight to
        // the source popup. READ_MEDIA_IMAGES is given by its string name.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, "android.permission.READ_MEDIA_IMAGES");
        click(control(manage, R.id.rl_govt_proof_wrapper, "Upload ID photo"));
        View source = infoPopup(master);
        // The Camera choice is only checked for its label; Gallery is the one tapped.
        control(source, R.id.ll_choose_camera, "Camera");
        click(control(source, R.id.ll_choose_gallery, "Gallery"));
        // The image is written to a real temporary file so that the app can read it through a file
        // Uri.
        File photo = File.createTempFile("idcard", ".png");
        Files.write(photo.toPath(), PHOTO);
        Uri uri = Uri.fromFile(photo);
        // Waits for the gallery pick request and answers it with the file's Uri.
        Intent pick = startedForResult(master, Intent.ACTION_PICK);
        shadowOf(master).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));
        shadowOf(Looper.getMainLooper()).idle();
        // The next request, with any action, is taken as the cropper. It is answered with a result
        // whose original and cropped Uri are the same file, with a 1x1 crop rectangle.
        Intent crop = startedForResult(master, null);
        Intent cropped = new Intent().putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT,
                new CropImage.ActivityResult(uri, uri, null, new float[8], new Rect(0, 0, 1, 1), 0, new Rect(0, 0, 1, 1), 1));
        shadowOf(master).receiveResult(crop, Activity.RESULT_OK, cropped);
        shadowOf(Looper.getMainLooper()).idle();
        // A BitmapDrawable in the preview shows that the cropped file was decoded.
        assertTrue(((ImageView) control(manage, R.id.rl_image_wrapper, "Remove").findViewById(R.id.im_proof)).getDrawable() instanceof BitmapDrawable);
        // Once a photo is attached, the proof box is hidden in favour of the preview.
        assertFalse(manage.findViewById(R.id.rl_govt_proof_wrapper).isShown());
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Hands a finished screen's result back to the screen that started it. */
    private static void returnTo(Activity caller, Intent request, Activity started) {
        // Waits until the started screen finishes, so its result code and intent are set before
        // they are delivered.
        waitFor(started::isFinishing);
        shadowOf(caller).receiveResult(request, shadowOf(started).getResultCode(), shadowOf(started).getResultIntent());
        // Idling lets the caller's result handling run before the test goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The request of the next screen of this type that main asked for a result from. */
    private Intent startedForResult(Class<? extends Activity> type) {
        // A one-element array holds the match, because the lambda can only assign through an
        // effectively final reference.
        Intent[] found = new Intent[1];
        waitFor(() -> {
            ShadowActivity.IntentForResult next;
            // Drains main's queue of for-result requests. Entries for other screens are discarded,
            // so a later search cannot find them.
            while ((next = shadowOf(main).getNextStartedActivityForResult()) != null) {
                if (next.intent.getComponent() != null && type.getName().equals(next.intent.getComponent().getClassName())) {
                    found[0] = next.intent;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** The next request for a result of this activity with the given action (or any, for null). */
    private static Intent startedForResult(Activity caller, String action) {
        Intent[] found = new Intent[1];
        waitFor(() -> {
            // Takes one request per poll. A request with another action is consumed and dropped,
            // and the next poll looks at the following one.
            ShadowActivity.IntentForResult next = shadowOf(caller).getNextStartedActivityForResult();
            found[0] = next == null ? null : next.intent;
            return next != null && (action == null || action.equals(next.intent.getAction()));
        });
        return found[0];
    }

    /** The next screen of this type the app started without asking for a result. */
    private static Intent started(Class<? extends Activity> type) {
        Intent[] found = new Intent[1];
        waitFor(() -> {
            Intent next;
            // Searches the application's queue of plain starts, also dropping every entry it
            // skips.
            while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (next.getComponent() != null && type.getName().equals(next.getComponent().getClassName())) {
                    found[0] = next;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** The message of the alert shown last. */
    private static String alertText() {
        // The latest dialog must use the app's alert layout; otherwise findViewById returns null
        // and the cast text read fails.
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.alert_text)).getText().toString();
    }
}
