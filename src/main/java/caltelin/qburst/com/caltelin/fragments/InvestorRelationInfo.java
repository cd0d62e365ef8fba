/*
 * Shows a full-screen dialog listing investor relations contacts. onCreateDialog inflates and
 * binds the layout, wires the close button, then asks InvestmentContactPresenter to load the data
 * while the progress overlay is visible. The presenter answers through the InvestmentContactView
 * callbacks: they hide the overlay and then fill the RecyclerView, show an alert, or send the user
 * back to the main screen on a session error. The context field is assigned only through
 * setContext, and showRelations, showMessage and hideLoading read it, so setContext must be called
 * before the dialog is shown.
 */
package caltelin.qburst.com.caltelin.fragments;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.presenter.InvestmentContactPresenter;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.payment.fragment.BaseDialogFragment;

import app.ui.callbacks.InvestmentContactView;

import app.image.AnalyticsHelper;

import java.util.List;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.activities.BaseActivity;
import caltelin.qburst.com.caltelin.adapters.InvestorRelationInfoAdapter;
import caltelin.qburst.com.caltelin.models.InvestmentContactInfo;
import caltelin.qburst.com.caltelin.utils.MGDUtils;

public class InvestorRelationInfo extends BaseDialogFragment implements InvestmentContactView {

    @BindView(R.id.close)
    ImageButton closeBtn;
    @BindView(R.id.rv_relations_info)
    RecyclerView rvRelationsInfo;
    @BindView(R.id.progress_dialog)
    RelativeLayout progressDialog;

    private InvestorRelationInfoAdapter adapter;
    private Context context;

    /**
     * Turns the overlay on before starting the request. Each call builds a new presenter and keeps
     * no reference to it, so the result comes back only through this fragment's callbacks.
     */
    private void fetchRelationsInfo() {
        showProgress(true);

        InvestmentContactPresenter presenter = new InvestmentContactPresenter(getActivity(),
                this);
        presenter.loadContactInfo();
    }

    private void setupCloseButton() {
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hides the soft keyboard before dismissing, so it does not remain open after the
                // dialog closes.
                MGDUtils.hideKeyboard(getActivity());
                dismiss();
            }
        });
    }

    /**
     * A fresh adapter and layout manager are attached on every call, so a second result replaces
     * the earlier list instead of adding to it.
     */
    private void showRelations(List<InvestmentContactInfo.InvestmentContactData> data) {
        adapter = new InvestorRelationInfoAdapter(context, data);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        rvRelationsInfo.setLayoutManager(layoutManager);
        rvRelationsInfo.setAdapter(adapter);
    }

    @Override
    public void showMessage(String message) {
        showProgress(false);
        // When MGDUtils.isNotEmpty rejects the message, the generic error text is used instead, so
        // the checks below always compare a real string.
        if (!MGDUtils.isNotEmpty(message)) {
            message = context.getString(R.string.something_went_wrong);
        }
        // Only these two exact texts restart the main screen, and only when the host is a
        // BaseActivity. Any other text, or a different host, shows the text in an alert titled
        // with the investments string.
        if ((message.equals("Invalid Session Token") || message.equals("Invalid User Id"))
                && getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).restartMainScreen();
        } else {
            MGDUtils.showStoredAlert(getActivity(), getString(R.string.investments), message);
        }
    }

    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    public void showContactInfo(InvestmentContactInfo body) {
        showProgress(false);
        // A null body or null data list only hides the overlay. The list stays empty and no error
        // is shown.
        if(body!=null && body.getData()!=null){
            showRelations(body.getData());
        }
    }

    @Override
    public void hideLoading() {
        showProgress(false);
        // Always shows the no-internet alert after hiding the overlay, whatever led the presenter
        // to call this.
        MGDUtils.showNoInternetAlert(context);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog mDialog = new Dialog(getActivity(), R.style.FragmentStyle);

        /*Setup view*/
        View view = getActivity().getLayoutInflater().inflate(R.layout.fragment_investment_relation_info, null);
        // Binding has to come before setupCloseButton and fetchRelationsInfo, because both use the
        // bound close button and progress overlay.
        mDialog.setContentView(view);

         /*Bind view elements*/
        ButterKnife.bind(this, view);

        /*Setup close button*/
        setupCloseButton();

        /*Fetch the relations info*/
        fetchRelationsInfo();

        // Logs the view event each time a dialog is built.
        AnalyticsHelper.logEvent(getActivity(),"View_InvestorRelations");

        return mDialog;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void showProgress(boolean show) {
        // GONE rather than INVISIBLE, so the hidden overlay takes no layout space.
        progressDialog.setVisibility(show ? View.VISIBLE : View.GONE);
    }
}
