/*
 * Builds a delivery appointment from three JSON strings in the fragment arguments and lets the
 * user edit its transaction list before sending it. onCreateView binds the views, parses the
 * agent, the delivery location and the request, and fills the read-only fields. The add popup, the
 * edit callback and the delete callback all change the shared transactions list, then call
 * refreshTransactionViews, which recalculates the piece and weight totals and rebuilds the list
 * adapter. Submit attaches the list to the request and sends it through ApiRequestPresenter, whose
 * answer arrives in onAppointmentSaved, showAppointmentSaveError or hideLoading. The host activity
 * must be a BaseActivity, because onAttach casts to it and most handlers use it.
 */
package caltelin.qburst.com.caltelin.fragments;

import android.app.DialogFragment;
import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.presenter.ApiRequestPresenter;

import app.ui.callbacks.AppointmentSaveView;
import app.ui.callbacks.DeliveryItemView;
import app.ui.callbacks.DeliveryQuantityView;
import app.ui.callbacks.ReloadView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.activities.BaseActivity;
import caltelin.qburst.com.caltelin.adapters.TransactionsListAdapter;
import caltelin.qburst.com.caltelin.app.MGDApplication;
import caltelin.qburst.com.caltelin.models.AgentDetail;
import caltelin.qburst.com.caltelin.models.CreateAppointmentRequestModel;
import caltelin.qburst.com.caltelin.models.CreateAppointmentResponseModel;
import caltelin.qburst.com.caltelin.models.VendorOnboardingApnmntItemDelivery;
import caltelin.qburst.com.caltelin.utils.MGDUtils;
import caltelin.qburst.com.caltelin.widgets.CustomButton;
import caltelin.qburst.com.caltelin.widgets.CustomFontEditText;
import caltelin.qburst.com.caltelin.widgets.FontTextView;
import caltelin.qburst.com.caltelin.widgets.MGDToolBarLayout;

/**
 * Shows the details of a product delivery appointment, lets the user add, edit and
 * remove its transactions and submits the appointment.
 */
public class CreateAppoinmentOneFragment extends Fragment implements DeliveryItemView, DeliveryQuantityView, AppointmentSaveView {

    @BindView(R.id.toolbar)
    MGDToolBarLayout toolbar;
    @BindView(R.id.rv_transactions_list)
    RecyclerView rvTransactionsList;
    @BindView(R.id.btn_add_transcations)
    CustomButton btnAddTransaction;
    @BindView(R.id.tv_appointment_type)
    FontTextView tvAppointmentType;
    @BindView(R.id.tv_agent_code)
    FontTextView tvAgentCode;
    @BindView(R.id.tv_agent_name)
    FontTextView tvAgentName;
    @BindView(R.id.tv_agent_location)
    FontTextView tvAgentLocation;
    @BindView(R.id.tv_delivery_location)
    FontTextView tvDeliveryLocation;
    @BindView(R.id.tv_date)
    FontTextView tvDate;
    @BindView(R.id.tv_time_slot)
    FontTextView tvTimeSlot;
    @BindView(R.id.tv_weight_collection_code)
    FontTextView tvWeightCollectionCode;
    @BindView(R.id.tv_vehicle_number)
    FontTextView tvVehicleNumber;
    @BindView(R.id.tv_remarks)
    FontTextView tvRemarks;
    @BindView(R.id.et_total_pcs)
    CustomFontEditText etTotalPcs;
    @BindView(R.id.et_total_weight)
    CustomFontEditText etTotalWeight;
    @BindView(R.id.btn_submit)
    CustomButton btnSubmit;
    @BindView(R.id.btn_back)
    CustomButton btnCancel;
    @BindView(R.id.scroll_view)
    ScrollView scrollView;

    //对象
    private BaseActivity activity;
    /**
     * Set from outside through setCallback. It is called without a null check on cancel and after
     * a successful save, so it has to be set before either can happen.
     */
    private ReloadView callback;
    /**
     * Both objects are parsed from the fragment arguments in onCreateView and are read by
     * populateAppointmentDetails and submitAppointment.
     */
    private AgentDetail agentDetail = null;
    private CreateAppointmentRequestModel appointmentRequest = null;
    /**
     * This is the working list that the add, edit and delete callbacks change. On submit, the same
     * list object is attached to the request.
     */
    private List<VendorOnboardingApnmntItemDelivery> transactions = new ArrayList<>();


    //变量
    private String deliveryLocation = "";
    /**
     * One timestamp is shared by the add, submit and cancel handlers. A tap on any of these
     * buttons within 1000 ms of an accepted tap on another is ignored too.
     */
    private long lastClickTime = 0;

    /**
     * @param transactionData: item data
     * Interface definition for a callback on adding the items
     */
    @Override
    public void showDeliveryItem(VendorOnboardingApnmntItemDelivery transactionData) {

        // 添加到transaction list
        transactions.add(transactionData);
        // The new item is counted in the totals and shown, because refreshTransactionViews reads
        // the whole list again.
        refreshTransactionViews();


    }


    /**
     * @param deliveryItem: delivery item data
     * @param position:     items position
     *                      Interface definition for a callback on editing an item
     */
    @Override
    public void showDeliveryItemQuantity(VendorOnboardingApnmntItemDelivery deliveryItem, Integer position) {

        // Replaces the item in place. position must be a valid index, or set throws
        // IndexOutOfBoundsException.
        transactions.set(position, deliveryItem);

        // 列表设置数据
        rvTransactionsList.setLayoutManager(new LinearLayoutManager(getContext()));
        rvTransactionsList.setAdapter(new TransactionsListAdapter(getContext(), activity, transactions, this));

        refreshTransactionViews();

    }

    /**
     * Truncates each item's piece and weight strings in place, then adds the pieces as a long and
     * the weights as a BigDecimal. It writes both totals, scrolls to the bottom and attaches a
     * fresh adapter. Example: items ("3", "12.5") and ("2", "0.25") show 5 and "12.75 Gms". An
     * empty list shows 0 and "0 Gms". A value that is not a number throws NumberFormatException.
     */
    private void refreshTransactionViews() {
        Long cartonCount = 0L;
        BigDecimal totalWeight = BigDecimal.ZERO;
        if (transactions != null) {
            for (int i = 0; i < transactions.size(); i++) {

                //担心件数和重量的长度是否小于20

                if (transactions.get(i).getTotalPcs().length() > 19) {

                    // The shortened string is written back into the item, so the submitted request
                    // carries the 19-character value and not what was entered.
                    transactions.get(i).setTotalPcs(transactions.get(i).getTotalPcs().substring(0, 19));
                }
                if (transactions.get(i).getWeight().length() > 19) {
                    transactions.get(i).setWeight(transactions.get(i).getWeight().substring(0, 19));
                }

                //合计件数
                cartonCount += Long.parseLong(transactions.get(i).getTotalPcs());
                //合计重量
                totalWeight = totalWeight.add(BigDecimal.valueOf(Double.parseDouble(transactions.get(i).getWeight())));

            }

        }

        // 格式化
        DecimalFormat df = new DecimalFormat("#.####");
        // With the "#.####" pattern and CEILING, any digits past the fourth decimal round upward:
        // 1.23451 shows as "1.2346". A whole number such as 5 shows as "5" with no decimal point.
        df.setRoundingMode(RoundingMode.CEILING);


        this.etTotalPcs.setText(cartonCount.toString());
        this.etTotalWeight.setText(df.format(totalWeight) + " Gms");
        this.scrollView.fullScroll(ScrollView.FOCUS_DOWN);
        rvTransactionsList.setLayoutManager(new LinearLayoutManager(getContext()));
        rvTransactionsList.setAdapter(new TransactionsListAdapter(getContext(), activity, transactions, this));


    }

    /**
     * Method to bind all the views on click
     */
    private void bindClickListeners() {

        // Method to handle on adding the transactions 添加交易
        btnAddTransaction.setOnClickListener(this::openAddTransactionDialog);
        // Method to perform tasks to submit the appointment 提交
        btnSubmit.setOnClickListener(this::submitAppointment);
        // Method to handle on back button press 返回
        btnCancel.setOnClickListener(this::cancelAppointment);
    }


    /**
     * Method to populate the data which need to be displayed on UI
     */
    private void populateAppointmentDetails() {

        // Only appointmentRequest is checked here. agentDetail is dereferenced without a check, so
        // the arguments must hold both values.
        if (appointmentRequest != null) {

            // 预约类型
            tvAppointmentType.setText("Product Delivery");

            // 代理编号
            tvAgentCode.setText(agentDetail.getAgentCode().toString());

            // 代理名称
            tvAgentName.setText(agentDetail.getAgentName());

            // 代理地点
            tvAgentLocation.setText(agentDetail.getAgentLocation());

            // 预约地点
            tvDeliveryLocation.setText(this.deliveryLocation);

            //设置日期
            String appointmentDate = appointmentRequest.getAppointmentDate();
            // Splits the date string by position as 2, 2 and 4 characters, so "12345678" becomes
            // "12/34/5678". A string shorter than eight characters throws
            // StringIndexOutOfBoundsException.
            String date = (appointmentDate.substring(0, 2) + "/" + appointmentDate.substring(2, 4) + "/" + appointmentDate.substring(4, 8));
            tvDate.setText(date);

            //设置时间段
            SimpleDateFormat time24Format = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
            // Turns a 24-hour "HH:mm:ss" value into a 12-hour value with a marker: "14:30:00"
            // becomes "02:30 PM". The marker text depends on the device locale.
            SimpleDateFormat time12Format = new SimpleDateFormat("hh:mm aa", Locale.getDefault());

            // If either parse fails, the exception is only printed and that Date stays null.
            // Formatting the null value in the next step then throws.
            Date fromTime = null;
            Date toTime = null;
            try {
                fromTime = time24Format.parse(appointmentRequest.getFromTime());
                toTime = time24Format.parse(appointmentRequest.getToTime());
            } catch (ParseException e) {
                e.printStackTrace();
            }

            // The slot shows as start and end joined by a hyphen, for example "09:00 AM-11:00 AM".
            tvTimeSlot.setText(time12Format.format(fromTime) + "-" + time12Format.format(toTime));

            //设置称重收集代码
            tvWeightCollectionCode.setText(appointmentRequest.getWeightCollectionCode());
            //设置车牌号
            tvVehicleNumber.setText(appointmentRequest.getVehicleNumber());
            //设置备注
            tvRemarks.setText(appointmentRequest.getRemarks());

        }

    }

    /**
     * @param view: view
     *              Method which handles on tapping the add transaction button and perform
     *              the following action  添加订单
     */
    private void openAddTransactionDialog(View view) {

        // Preventing multiple clicks, using threshold of 1 second
        if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
            // A tap that comes less than one second after the last accepted tap on any of the
            // three buttons is dropped and does not reset the timer.
            return;
        }
        lastClickTime = SystemClock.elapsedRealtime();

        // 打开pop up dialog ， 展示添加订单
        DialogFragment popFragment = new AddTransactionsPopUpFragment();

        // 设置回调监听
        ((AddTransactionsPopUpFragment) popFragment).setTransactionListener(this);

        DialogFragment dialog = popFragment;
        // The popup is an android.app.DialogFragment, so it goes through the activity's platform
        // FragmentManager and not the support one. Its result comes back through showDeliveryItem.
        dialog.show(activity.getFragmentManager(), "");


    }

    /**
     * @param view: view
     *              Method which handles on tapping the submit button and perform the following action
     */
    private void submitAppointment(View view) {

        // Preventing multiple clicks, using threshold of 1 second
        if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
            return;
        }
        lastClickTime = SystemClock.elapsedRealtime();


        // An empty list sends nothing and only shows an alert, so the server never receives an
        // appointment with no items.
        if (transactions != null && transactions.size() > 0) {

            for (int i = 0; i < transactions.size(); i++) {
                // Blanks the local tag and note fields on each item before the list is serialised
                // into the request.
                transactions.get(i).setLocalTag("");
                transactions.get(i).setLocalNote("");
            }

            // The request now holds the live list, so a later change to transactions also changes
            // this request.
            appointmentRequest.setItemDeliveries(transactions);

            ApiRequestPresenter requestPresenter = new ApiRequestPresenter(this, activity);
            // The progress indicator is shown before the call. onAppointmentSaved,
            // showAppointmentSaveError and hideLoading each hide it again.
            activity.showProgress5();
            requestPresenter.createAppointmentAlternate(appointmentRequest);

        } else {

            MGDUtils.showStoredAlert(activity, "Alert", "Need at least one transaction to proceed");
        }
    }

    /**
     * @param view: view
     *              Method which handles the perform the following action to cancel appointment
     */
    private void cancelAppointment(View view) {

        //多次点击限制
        if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
            return;
        }
        lastClickTime = SystemClock.elapsedRealtime();

        // Cancel button action to navigate
        getFragmentManager().popBackStack();
        // Unlike the toolbar arrow and the hardware back key, the Cancel button also asks the
        // callback to reload the previous screen.
        callback.reloadContent();

    }

    /**
     * Method to set up the toolbar
     */

    public void setupToolbar() {
        // The activity's own toolbar is hidden and this layout's toolbar becomes the support
        // action bar. requireNonNull fails fast if setSupportActionBar left no action bar.
        activity.hideToolbar();
        ((AppCompatActivity) requireActivity()).setSupportActionBar(toolbar);
        Objects.requireNonNull(((AppCompatActivity) requireActivity()).getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        toolbar.setToolbarText(getString(R.string.create_appoinment));

        //隐藏通知
        toolbar.hideNotificationCount();

        //挂上drawerlock
        activity.lockDrawer();

        // The toolbar arrow only pops the back stack and does not call callback.reloadContent.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Action on toolbar back button
                getFragmentManager().popBackStack();
            }
        });
    }

    /**
     * @param callback: Reload callback
     *                  Setter method to get the reference of Reload callback class
     */
    public void setCallback(ReloadView callback) {
        this.callback = callback;
    }

    /**
     * @param respModel: create appointment response
     *                   Interface definition for the create appointment response
     */
    @Override
    public void onAppointmentSaved(CreateAppointmentResponseModel respModel) {

        // The progress is hidden before any branch, so it is dismissed on session errors too.
        activity.hideProgress();
        // 未授权
        if (respModel.getMessage() != null &&
                (respModel.getMessage().equals("Invalid Session Token") ||
                        respModel.getMessage().equals("Invalid User Id"))) {

            // These two messages are checked before the success flag. Either one sends the user
            // home, whatever the success value is.
            activity.resetToHome();
            return;
        }


        // The success flag is a string compared without regard to case, so "TRUE" and "true" both
        // count. A null value throws NullPointerException.
        if (respModel.getSuccess().equalsIgnoreCase("true")) {

            activity.hideProgress();


            // pop up dialog， 展示创建订单成功
            getFragmentManager().popBackStack();

            // 弹窗
            DialogFragment popFragment = new CreateAppointmentProductDeliveryPopUpFragment();
            // 传参
            Bundle args = new Bundle();
            // The popup gets the whole response data as JSON under "popupDetail" and the id as a
            // string under "appointmentId". getAppointmentId must be non-null for toString.
            args.putString("popupDetail", new Gson().toJson(respModel.getData()));
            args.putString("appointmentId", respModel.getData().getAppointmentId().toString());

            popFragment.setArguments(args);

            DialogFragment dialog = popFragment;
            dialog.show(activity.getFragmentManager(), "");

            // 回调 ，刷新内容
            this.callback.reloadContent();

        } else {

            activity.hideProgress();
            // Any other outcome shows the server message as it is, which can be null.
            MGDUtils.showStoredAlert(activity, "Fetch failed", respModel.getMessage());
        }

    }




    /**
     * @param message: create appointment error message
     *                 Interface definition for appointment save error
     */
    @Override
    public void showAppointmentSaveError(String message) {


        activity.hideProgress();
        // message must not be null, since equals is called on it. Session errors send the user
        // home, as in onAppointmentSaved.
        if (message.equals("Invalid Session Token") || message.equals("Invalid User Id")) {
            activity.resetToHome();
        } else {

            // The general error alert appears only while the device is online. When offline
            // nothing is shown here, and the offline case is reported through hideLoading.
            if (MGDApplication.isOnline()) {
                MGDUtils.showStoredAlert(activity, "Fetch failed", "Sorry, an unexpected error occurred. Please try again later");
            }
        }


    }

    /**
     * Hides the progress and shows the no internet alert
     */
    @Override
    public void hideLoading() {
        activity.hideProgress();
        // The alert is skipped once the fragment has been detached, because there is no activity
        // left to show it in.
        if (getActivity() != null) {
            MGDUtils.showNoInternetAlert(activity);
        }
    }

    @Override
    public void onAttach(Context context) {
        // The cast throws ClassCastException if the host is not a BaseActivity, since every later
        // activity call relies on this field.
        super.onAttach(context);

        //绑定上下文
        activity = (BaseActivity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * @param inflater:           inflater
     * @param container:          container
     * @param savedInstanceState: saved bundle state
     * @return fragment view
     * Method to create fragment view
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Views must be bound before setupToolbar, because it uses the bound toolbar field.
        View rootView = inflater.inflate(R.layout.fragment_create_appoinment_one, container, false);
        ButterKnife.bind(this, rootView);

        // 配置顶部
        setupToolbar();

        // 挂上drawer
        activity.lockDrawer();

        // 监听按键

        rootView.setFocusableInTouchMode(true);
        // The root view needs focus, or the key listener below never receives the hardware back
        // key.
        rootView.requestFocus();

        Gson gson = new Gson();
        // getArguments must hold "agentDetail", "DeliveryLocation" and "createAppointmentRequest".
        // A null bundle throws NullPointerException, and a missing JSON key leaves the parsed
        // object null.
        Bundle bundle = getArguments();

        // 3个关键参数
        agentDetail = gson.fromJson(bundle.getString("agentDetail"), AgentDetail.class);
        deliveryLocation = bundle.getString("DeliveryLocation");

        appointmentRequest = gson.fromJson(bundle.getString("createAppointmentRequest")
                , CreateAppointmentRequestModel.class);


        rootView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                // Only ACTION_UP is handled, so one press pops the back stack once and not for
                // both the down and up events. Returning true marks the key as consumed.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {

                    //手机提供的返回按钮 action
                    getFragmentManager().popBackStack();
                    return true;
                }

                return false;
            }
        });


        // bind the click operations
        bindClickListeners();


        // Methods to populate data in UI
        populateAppointmentDetails();

        // Details are filled only after the arguments have been parsed above, so this order must
        // stay.
        return rootView;
    }

    /**
     * Removes the item at position by value: List.remove(Object) drops the first element equal to
     * it. An index out of range throws before anything is removed.
     */
    @Override
    public void showQuantity(Integer position) {
        // 删除某个行，刷新展示
        this.transactions.remove(transactions.get(position));
        rvTransactionsList.setLayoutManager(new LinearLayoutManager(getContext()));
        rvTransactionsList.setAdapter(new TransactionsListAdapter(getContext(), activity, transactions, this));
        refreshTransactionViews();

    }
}
