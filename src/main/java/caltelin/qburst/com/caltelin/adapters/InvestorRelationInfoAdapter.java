/*
 * Shows investor relations contacts from InvestmentContactInfo in a RecyclerView, one
 * item_investor_relation row per contact. Each row displays title, name, role, address, phone and
 * an underlined, coloured email. Each row also has mail and dial icons. The icons hand the
 * contact's email or number to MGDUtils, which sends an email or shows a call confirmation. The
 * context passed to the constructor is used both for inflating rows and for those actions.
 */
package caltelin.qburst.com.caltelin.adapters;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.image.SafeClickListener;

import java.util.List;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.models.InvestmentContactInfo;
import caltelin.qburst.com.caltelin.utils.MGDUtils;
import caltelin.qburst.com.caltelin.widgets.FontTextView;

public class InvestorRelationInfoAdapter extends RecyclerView.Adapter<InvestorRelationInfoAdapter.ViewHolder> {

    private Context context;
    /**
     * Kept by reference; the item count follows this list's size.
     */
    private List<InvestmentContactInfo.InvestmentContactData> contacts;

    public InvestorRelationInfoAdapter(Context context, List<InvestmentContactInfo.InvestmentContactData> contacts) {
        this.contacts = contacts;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_investor_relation, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return contacts.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // The contact is final so the click listeners created below can read it when tapped later.
        final InvestmentContactInfo.InvestmentContactData contact = contacts.get(position);
        holder.tvRelationTitle.setText(contact.getTitle());
        holder.tvRelationName.setText(contact.getName());
        holder.tvRelationRole.setText(contact.getRole());
        holder.tvRelationAddress.setText(contact.getAddress());
        holder.tvRelationContact.setText(contact.getContactNumber());
        holder.tvRelationEmail.setText(contact.getEmail());
        // Replaces the plain email text set just above with an underlined version in the mail
        // colour.
        setUnderlinedText(holder.tvRelationEmail, contact.getEmail());
        // Listeners are set again on every bind because recycled rows would otherwise keep the
        // previous contact's handlers.
        holder.imInvestorMail.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                MGDUtils.sendEmail(context, contact.getEmail());
            }
        });
        holder.imInvestorDialler.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                MGDUtils.showCallConfirmation(context, contact.getContactNumber());
            }
        });


    }

    private void setUnderlinedText(FontTextView fontTextView, String data) {
        fontTextView.setTextColor(context.getResources().getColor(R.color.investor_mail));
        String htmlText = "<u>HTML_TO_REPLACE</u>";
        fontTextView.setText(Html.fromHtml(htmlText.replace("HTML_TO_REPLACE", data)));
    }

    /**
     * ButterKnife binds all eight row views in the constructor, so they are ready before
     * onBindViewHolder runs.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_relation_title)
        FontTextView tvRelationTitle;
        @BindView(R.id.tv_relation_name)
        FontTextView tvRelationName;
        @BindView(R.id.tv_relation_role)
        FontTextView tvRelationRole;
        @BindView(R.id.tv_relation_address)
        FontTextView tvRelationAddress;
        @BindView(R.id.tv_relation_contact)
        FontTextView tvRelationContact;
        @BindView(R.id.tv_relation_email)
        FontTextView tvRelationEmail;
        @BindView(R.id.im_investor_dialler)
        AppCompatImageView imInvestorDialler;
        @BindView(R.id.im_investor_mail)
        AppCompatImageView imInvestorMail;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
