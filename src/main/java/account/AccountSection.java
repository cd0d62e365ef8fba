package account;

import caltelin.qburst.com.caltelin.R;

/**
 * The tiles of the My Account grid. The id is what a tile's click hands to the switch in
 * MyAccountsGridFragment, so each id has to match its case there. Ids 7 and 8 belong to cases no
 * tile carries.
 */
public enum AccountSection {
    profile(1, "Profile", R.drawable.ic_my_account_profile),
    invoices(2, "Invoices", R.drawable.ic_my_account_invoices),
    mySchemes(3, "My Schemes", R.drawable.ic_my_account_schemes),
    orders(4, "Orders", R.drawable.ic_my_account_orders),
    giftVouchers(5, "Gift Vouchers", R.drawable.ic_my_account_gift_vouchers),
    advancePayments(6, "Advance Payments", R.drawable.ic_my_account_advance_payments),
    myQRCode(9, "My QR Code", R.drawable.ic_my_account_qr_code),
    myInvestments(10, "My Investments", R.drawable.ic_my_account_investments),
    investorRelations(11, "Investor Relations", R.drawable.ic_my_account_investor_relations),
    myEstimates(12, "My Estimates", R.drawable.ic_my_account_estimates),
    priceCheck(13, "Price Check", R.drawable.ic_my_account_price_check),
    getHelp(14, "Get Help", R.drawable.ic_my_account_get_help),
    partnerNetwork(15, "Partner Network", R.drawable.ic_my_account_partner_network);

    private final int id;
    private final String title;
    private final int iconResId;

    AccountSection(int id, String title, int iconResId) {
        this.id = id;
        this.title = title;
        this.iconResId = iconResId;
    }

    public int getIconResId() {
        return iconResId;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
