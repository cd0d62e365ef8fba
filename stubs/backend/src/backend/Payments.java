// Backend stand-in for the app's tests and start: payment gateways (billing). Checkout sessions return pages on this
// server; a page reports the payment failed unless test code has called Backend.setPaid(true). Verification calls
// (mySchemePayment, advancePayment, Moneris receipt, SHA-OUT, S2BPay status) accept only transactions recorded as paid.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

final class Payments {
    private Payments() {
    }

    /** Gateways whose payment is made in an SDK; the stand-in settles them when the app asks it to verify. */
    static final String SDK_GATEWAYS = "TELR AUTHORIZE RAZORPAY PAYU POWERBOARD";
    static final String BARCLAYS_PASSPHRASE = "stand-in-sha-passphrase";
    static final String PAYU_SALT = "stand-in-payu-salt";

    static void register(Backend b) {
        b.on("user/serviceStatus", r -> serviceStatus(b, r));
        b.on("payment/keys", r -> keys(b, r));
        b.on("payment/authorize/transaction", r -> authorizeNet(b, r));
        b.on("payment/initiateQPayPayment", r -> Backend.ok(J.o("transaction_id", J.s(start(b, r, "QPAY"), "transaction_id"))));
        b.on("payment/mpgs/mpgsCheckoutSession", r -> hostedSession(b, r, "MPGS"));
        b.on("payment/doha/checkoutSession", r -> hostedSession(b, r, "DOHA"));
        b.on("payment/benefit/checkoutSession", r -> urlSession(b, r, "BENEFIT", "payment_url"));
        b.on("payment/kuwait/checkoutSession", r -> urlSession(b, r, "KNET", "url"));
        b.on("payment/oman/checkoutSession", r -> urlSession(b, r, "OMANNET", "url"));
        b.on("payment/cyber/checkoutSession", r -> cyberSource(b, r));
        b.on("payment/smartpay/smartPayCheckoutSession", r -> smartPay(b, r));
        b.on("payment/moneris/monerisCheckoutSession", r -> moneris(b, r));
        b.on("payment/moneris/monerisPaymentDetailsReceipt", r -> monerisReceipt(b, r));
        b.on("payment/razorpay/saveRazorPaymentDetails", r -> walletSession(b, r, "RAZORPAY"));
        b.on("payment/s2bpay/saveS2bpayPaymentDetails", r -> walletSession(b, r, "S2BPAY"));
        b.on("payment/singapore/getS2bpayQueryResponse", r -> s2bStatus(b, r));
        b.on("payment/generateSHAINSignature", r -> shaIn(b, r));
        b.on("payment/validateSHAOUTSignature", r -> shaOut(b, r));
        b.on("payment/generateTxnId", r -> Backend.ok(J.o("txnid", J.s(newTransaction(b, "PAYU", new JsonObject()), "transaction_id"))));
        b.on("payment/generateHash", r -> payuHash(b, r));
        b.on("payment/verifyHash", r -> verifySchemePayment(b, r));
        b.on("payment/mySchemePayment", r -> verifySchemePayment(b, r));
        b.on("payment/advancePayment", r -> advancePayment(b, r));
        b.on("payment/updateFailurePayment", r -> reportFailure(b, r));
        b.on("gateway/powerboard/widget.js", r -> new Backend.Page(200, "application/javascript", widgetScript(b), null));
        b.on("gateway/powerboard/token", r -> powerBoardToken(b, r));
        b.on("gateway/powerboard/3ds/*", r -> powerBoard3dsResult(b, r));
        b.on("gateway/*", r -> gatewayPage(b, r));
        b.on("mgd/*", r -> qpayLanding(b));
        b.on("mgd", r -> qpayLanding(b));
        b.on("powerboard/v1/vault/payment_sources", r -> powerBoardSource(b, r));
        b.on("powerboard/v1/charges/3ds", r -> powerBoard3ds(b, r));
        b.on("powerboard/v1/charges", r -> powerBoardCharge(b, r));
    }

    // ---------------------------------------------------------------- transactions

    static JsonObject newTransaction(Backend b, String gateway, JsonObject request) {
        JsonObject t = J.o("transaction_id", b.nextId("TXN"), "gateway", gateway, "status", "INITIATED",
                "created", Backend.now());
        for (String k : new String[]{"amount", "customer_id", "mgd_customer_id", "store_id", "identifier", "payment_mode",
                "type_id", "country", "email", "phone_number", "gold_quantity", "gold_rate", "valid_till_date"}) {
            if (request.has(k)) t.add(k, request.get(k).deepCopy());
        }
        b.table("payments").add(t);
        return t;
    }

    /** Validates a checkout request (a known customer, a positive amount, a scheme of the customer) and records it. */
    static JsonObject start(Backend b, Req r, String gateway) {
        JsonObject u = b.find("users", "customer_id", r.s("customer_id"));
        if (u == null) throw new Backend.Fail("Invalid User Id");
        double amount = Backend.num(r.s("amount"));
        if (Double.isNaN(amount) || amount <= 0) throw new Backend.Fail("Invalid amount");
        if ("scheme".equalsIgnoreCase(r.s("payment_mode"))) {
            JsonObject s = b.find("my_schemes", "scheme_id", r.s("identifier"));
            if (s == null || !b.owns(u, J.s(s, "customer_id"))) throw new Backend.Fail("No such scheme for this account");
            if (amount < J.d(s, "min_amount")) throw new Backend.Fail("The amount must be at least " + J.s(s, "min_amount"));
            if ("REDEEMED".equalsIgnoreCase(J.s(s, "scheme_status")) || "Closed".equalsIgnoreCase(J.s(s, "scheme_status"))) {
                throw new Backend.Fail("This scheme is closed");
            }
        }
        JsonObject body = r.body.deepCopy();
        for (Map.Entry<String, String> f : r.form.entrySet()) body.addProperty(f.getKey(), f.getValue());
        return newTransaction(b, gateway, body);
    }

    static JsonObject transaction(Backend b, String... ids) {
        for (String id : ids) {
            if (id == null || id.isEmpty()) continue;
            for (String field : new String[]{"transaction_id", "gateway_reference", "bank_reference", "ticket", "cart_id"}) {
                JsonObject t = b.find("payments", field, id);
                if (t != null) return t;
            }
        }
        return null;
    }

    /** Settles a transaction: paid only when test code has switched the stand-in to paid. */
    static void settle(Backend b, JsonObject t) {
        if (!"INITIATED".equals(J.s(t, "status"))) return;
        // The outcome comes only from the backend's paid switch, never from the card or the
        // amount. A real gateway authorises the payment against the card issuer instead. Only
        // INITIATED transactions are settled, so a transaction already marked FAILED stays FAILED.
        t.addProperty("status", b.isPaid() ? "PAID" : "FAILED");
        t.addProperty("gateway_reference", b.nextId("GW"));
        t.addProperty("bank_reference", b.nextId("BNK"));
        t.addProperty("settled", Backend.now());
    }

    static String enc(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    static String gatewayUrl(Backend b, String gateway, JsonObject t) {
        return b.root() + "gateway/" + gateway.toLowerCase(Locale.ROOT) + "/" + J.s(t, "transaction_id");
    }

    /** A page that forwards the web view to the gateway page of the transaction. */
    static String forwardHtml(String url) {
        return "<!DOCTYPE html><html><body><form id=\"pay\" method=\"post\" action=\"" + url + "\"></form>"
                + "<p><a href=\"" + url + "\">Continue to payment</a></p>"
                + "<script>document.getElementById('pay').submit();</script></body></html>";
    }

    // ---------------------------------------------------------------- service status, keys, sessions

    static Object serviceStatus(Backend b, Req r) {
        b.session(r);
        JsonObject c = b.country(r.s("country"));
        if (c == null) throw new Backend.Fail("Online payment is not available in your country");
        if (J.arr(b.db, "payment_outages").contains(J.el(J.s(c, "country_code")))) {
            throw new Backend.Fail("Online payment is temporarily unavailable. Please try again later");
        }
        return Backend.ok(J.o("gateway", J.s(c, "gateway")));
    }

    static Object keys(Backend b, Req r) {
        String gateway = r.s("gate_way").toUpperCase(Locale.ROOT);
        JsonObject t = start(b, r, gateway);
        String id = J.s(t, "transaction_id");
        t.addProperty("cart_id", id);
        if ("TELR".equals(gateway)) {
            return Backend.ok(J.o("cart_id", id, "telr_store_id", "20001", "telr_authorization_key",
                    sha("SHA-256", "telr|" + id).substring(0, 24), "env", "test"));
        }
        if ("AUTHORIZE".equals(gateway)) {
            return Backend.ok(J.o("cart_id", id, "login_id", "standin-login", "client_key",
                    sha("SHA-256", "authnet|" + id).substring(0, 32), "env", "sandbox"));
        }
        if ("POWERBOARD".equals(gateway)) {
            String secret = sha("SHA-256", "pb-secret|" + id).substring(0, 40);
            t.addProperty("secret_key", secret);
            return Backend.ok(J.o("cart_id", id, "gatewayBaseUrl", b.root() + "powerboard/", "gatewayId", "standin-gateway",
                    "widgetUrl", b.root() + "gateway/powerboard/widget.js", "publicKey", "pub-" + id, "secretKey", secret));
        }
        throw new Backend.Fail("Unknown gateway " + gateway);
    }

    static Object authorizeNet(Backend b, Req r) {
        JsonObject t = transaction(b, r.s("transaction_id"));
        if (t == null || !"AUTHORIZE".equals(J.s(t, "gateway"))) throw new Backend.Fail("Unknown transaction");
        if (r.s("card_data").isEmpty()) throw new Backend.Fail("Card data is missing");
        if (Math.abs(J.d(t, "amount") - Backend.num(r.s("amount"))) > 0.001) throw new Backend.Fail("The amount does not match");
        settle(b, t);
        if (!"PAID".equals(J.s(t, "status"))) throw new Backend.Fail("The transaction was declined");
        return Backend.ok(J.o("transaction_id", J.s(t, "gateway_reference")));
    }

    static Object hostedSession(Backend b, Req r, String gateway) {
        JsonObject t = start(b, r, gateway);
        String indicator = sha("SHA-256", "indicator|" + J.s(t, "transaction_id")).substring(0, 16);
        t.addProperty("success_indicator", indicator);
        return Backend.ok(J.o("html", forwardHtml(gatewayUrl(b, gateway, t)), "success_indicator", indicator,
                "transaction_id", J.s(t, "transaction_id")));
    }

    static Object urlSession(Backend b, Req r, String gateway, String urlField) {
        JsonObject t = "OMANNET".equals(gateway) ? newTransaction(b, gateway, r.body) : start(b, r, gateway);
        return Backend.ok(J.o(urlField, gatewayUrl(b, gateway, t), "transaction_id", J.s(t, "transaction_id")));
    }

    static Object cyberSource(Backend b, Req r) {
        JsonObject t = newTransaction(b, "CYBERSOURCE", r.body);
        return Backend.ok(J.o("html", forwardHtml(gatewayUrl(b, "CYBERSOURCE", t)), "transaction_id", J.s(t, "transaction_id")));
    }

    static Object smartPay(Backend b, Req r) {
        JsonObject t = start(b, r, "SMARTPAY");
        String access = sha("SHA-256", "smartpay|" + J.s(t, "transaction_id")).substring(0, 20);
        t.addProperty("access_code", access);
        String enc = java.util.Base64.getEncoder().encodeToString(("order_id=" + J.s(t, "transaction_id") + "&amount="
                + J.s(t, "amount")).getBytes(StandardCharsets.UTF_8));
        return Backend.ok(J.o("encRequest", enc, "access_code", access, "action", gatewayUrl(b, "SMARTPAY", t),
                "transaction_id", J.s(t, "transaction_id")));
    }

    static Object moneris(Backend b, Req r) {
        JsonObject t = start(b, r, "MONERIS");
        String ticket = b.nextId("TKT");
        t.addProperty("ticket", ticket);
        return Backend.ok(J.o("html", forwardHtml(gatewayUrl(b, "MONERIS", t)), "ticket", ticket,
                "transaction_id", J.s(t, "transaction_id")));
    }

    static Object monerisReceipt(Backend b, Req r) {
        JsonObject t = transaction(b, r.s("ticket"));
        if (t == null) throw new Backend.Fail("Unknown ticket");
        if (!"PAID".equals(J.s(t, "status"))) throw new Backend.Fail("The payment was not completed");
        return Backend.ok(J.o("transaction_id", J.s(t, "transaction_id"), "gateway_reference", J.s(t, "gateway_reference")));
    }

    static Object walletSession(Backend b, Req r, String gateway) {
        JsonObject t = start(b, r, gateway);
        JsonObject o = Backend.ok(J.o("txnId", J.s(t, "transaction_id"), "account_id", "acc_standin_" + gateway.toLowerCase(Locale.ROOT),
                "key_id", "key_standin_" + gateway.toLowerCase(Locale.ROOT), "corp_id", "corp-standin",
                "payment_url", gatewayUrl(b, gateway, t)));
        o.addProperty("success", "true");
        return o;
    }

    static Object s2bStatus(Backend b, Req r) {
        JsonObject t = transaction(b, r.s("transaction_id"));
        if (t == null) throw new Backend.Fail("Unknown transaction");
        String status = "PAID".equals(J.s(t, "status")) ? "SUCCESS" : "FAILED".equals(J.s(t, "status")) ? "FAILED" : "PENDING";
        // S2BPay confirms to the backend itself (the app sends no mySchemePayment): a paid scheme payment is recorded here
        JsonObject s = b.find("my_schemes", "scheme_id", J.s(t, "identifier"));
        if ("SUCCESS".equals(status) && !J.b(t, "recorded") && "scheme".equalsIgnoreCase(J.s(t, "payment_mode")) && s != null) {
            recordSchemePayment(b, t, s);
        }
        JsonObject o = Backend.ok(J.o("status", status));
        o.addProperty("success", "true");
        return o;
    }

    // ---------------------------------------------------------------- Barclaycard SHA signatures

    static String sha(String algorithm, String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte x : MessageDigest.getInstance(algorithm).digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format(Locale.ROOT, "%02x", x));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** ePDQ style: the non-empty parameters sorted by upper-case name, each "NAME=value" + passphrase, SHA-256. */
    static String shaSign(Map<String, String> params) {
        TreeMap<String, String> sorted = new TreeMap<>();
        for (Map.Entry<String, String> e : params.entrySet()) {
            if (e.getValue() != null && !e.getValue().isEmpty() && !"SHASIGN".equalsIgnoreCase(e.getKey())) {
                sorted.put(e.getKey().toUpperCase(Locale.ROOT), e.getValue());
            }
        }
        StringBuilder s = new StringBuilder();
        for (Map.Entry<String, String> e : sorted.entrySet()) s.append(e.getKey()).append('=').append(e.getValue()).append(BARCLAYS_PASSPHRASE);
        return sha("SHA-256", s.toString()).toUpperCase(Locale.ROOT);
    }

    static Object shaIn(Backend b, Req r) {
        JsonObject t = start(b, r, "BARCLAYCARD");
        JsonObject c = b.country(r.s("country"));
        String currency = c == null ? "GBP" : J.s(c, "currency");
        String minor = String.valueOf((int) (J.d(t, "amount") * 100));
        Map<String, String> p = new TreeMap<>();
        p.put("PSPID", "standinpsp");
        p.put("ORDERID", J.s(t, "transaction_id"));
        p.put("AMOUNT", minor);
        p.put("CURRENCY", currency);
        p.put("LANGUAGE", "en_US");
        t.addProperty("currency", currency);
        JsonObject o = Backend.ok(J.o("currency", currency, "SHASIGN", shaSign(p), "txnId", J.s(t, "transaction_id"),
                "language", "en_US", "amount", J.s(t, "amount"), "pspid", "standinpsp"));
        o.addProperty("success", "true");
        return o;
    }

    static final String[] SHA_OUT_FIELDS = {"AAVCheck", "ACCEPTANCE", "amount", "BRAND", "CARDNO", "CCCTY", "CN", "CVCCheck",
            "currency", "ECI", "ED", "IP", "IPCTY", "NCERROR", "orderID", "PAYID", "PAYIDSUB", "PM", "STATUS", "TRXDATE", "VC"};

    static Object shaOut(Backend b, Req r) {
        Map<String, String> p = new TreeMap<>();
        for (String f : SHA_OUT_FIELDS) p.put(f, r.s(f));
        if (!shaSign(p).equalsIgnoreCase(r.s("SHASIGN"))) throw new Backend.Fail("The signature does not match");
        JsonObject t = transaction(b, r.s("orderID"), r.s("PAYID"));
        if (t == null) throw new Backend.Fail("Unknown order");
        boolean paid = "PAID".equals(J.s(t, "status")) && ("9".equals(r.s("STATUS")) || "5".equals(r.s("STATUS")));
        JsonObject o = Backend.ok(J.o("success", paid, "status", paid ? "SUCCESS" : "FAILED"));
        o.addProperty("success", "true");
        return o;
    }

    // ---------------------------------------------------------------- PayU

    static Object payuHash(Backend b, Req r) {
        JsonObject t = transaction(b, r.s("txnid"));
        if (t == null) throw new Backend.Fail("Unknown transaction");
        for (String k : new String[]{"amount", "customer_id", "store_id", "identifier", "payment_mode", "email"}) {
            if (r.has(k)) t.addProperty(k, r.s(k));
        }
        String key = "standinkey";
        String base = key + "|" + r.s("txnid") + "|" + r.s("amount") + "|" + r.s("productinfo") + "|" + r.s("firstname")
                + "|" + r.s("email") + "|" + r.s("udf1") + "|" + r.s("udf2") + "|" + r.s("udf3") + "|" + r.s("udf4")
                + "|" + r.s("udf5") + "||||||" + PAYU_SALT;
        String user = key + ":" + r.s("email");
        JsonObject hashes = J.o("payment_hash", sha("SHA-512", base),
                "get_user_cards_hash", sha("SHA-512", key + "|get_user_cards|" + user + "|" + PAYU_SALT),
                "save_user_card_hash", sha("SHA-512", key + "|save_user_card|" + user + "|" + PAYU_SALT),
                "edit_user_card_hash", sha("SHA-512", key + "|edit_user_card|" + user + "|" + PAYU_SALT),
                "delete_user_card_hash", sha("SHA-512", key + "|delete_user_card|" + user + "|" + PAYU_SALT),
                "get_merchant_ibibo_codes_hash", sha("SHA-512", key + "|get_merchant_ibibo_codes|default|" + PAYU_SALT),
                "vas_for_mobile_sdk_hash", sha("SHA-512", key + "|vas_for_mobile_sdk|default|" + PAYU_SALT),
                "payment_related_details_for_mobile_sdk_hash", sha("SHA-512", key + "|payment_related_details_for_mobile_sdk|" + user + "|" + PAYU_SALT));
        return Backend.ok(J.o("hashes", hashes, "key", key));
    }

    // ---------------------------------------------------------------- verification and recording

    /**
     * The transaction a verification names (by any of its references, else the customer's latest open one at that
     * gateway for that amount, as SDK gateways return their own references); an SDK transaction not yet settled is
     * settled now (the stand-in stands for asking the gateway).
     */
    static JsonObject verified(Backend b, Req r, String gateway, String... refs) {
        JsonObject t = transaction(b, refs);
        if (t == null) {
            String customer = r.s("customer_id");
            for (JsonElement e : b.table("payments")) {
                JsonObject x = e.getAsJsonObject();
                if (J.same(J.s(x, "gateway"), gateway) && J.same(J.s(x, "customer_id"), customer)
                        && "INITIATED".equals(J.s(x, "status")) && Math.abs(J.d(x, "amount") - Backend.num(r.s("amount", "collected_amount"))) < 0.001) {
                    t = x;
                }
            }
        }
        if (t == null) throw new Backend.Fail("Transaction not found");
        if ("FAILED".equalsIgnoreCase(r.s("result")) || "CANCEL".equalsIgnoreCase(r.s("result"))) {
            if ("INITIATED".equals(J.s(t, "status"))) t.addProperty("status", "FAILED");
            throw new Backend.Fail("The payment was not completed");
        }
        if ("INITIATED".equals(J.s(t, "status")) && SDK_GATEWAYS.contains(J.s(t, "gateway"))) settle(b, t);
        if (J.b(t, "recorded")) throw new Backend.Fail("This payment has already been recorded");
        if (!"PAID".equals(J.s(t, "status"))) throw new Backend.Fail("The payment was not completed");
        return t;
    }

    static Object verifySchemePayment(Backend b, Req r) {
        JsonObject t = verified(b, r, r.s("payment_gateway"), r.s("payment_id"), r.s("other_reference"), r.s("gateway_reference"), r.s("txnid"));
        JsonObject s = b.find("my_schemes", "scheme_id", r.s("identifier").isEmpty() ? J.s(t, "identifier") : r.s("identifier"));
        if (s == null) throw new Backend.Fail("No such scheme");
        if (!J.same(J.s(s, "scheme_id"), J.s(t, "identifier"))) throw new Backend.Fail("The payment was made for another scheme");
        recordSchemePayment(b, t, s);
        return Backend.ok(J.o("transaction_id", J.s(t, "transaction_id"), "receipt_no", J.s(t, "transaction_id")));
    }

    static void recordSchemePayment(Backend b, JsonObject t, JsonObject s) {
        double amount = J.d(t, "amount");
        double rate = J.d(s, "board_rate");
        t.addProperty("recorded", true);
        int n = b.where("scheme_payments", "scheme_id", J.s(s, "scheme_id")).size() + 1;
        JsonObject p = J.o("customer_id", J.s(s, "customer_id"), "scheme_id", J.s(s, "scheme_id"),
                "transaction_id", J.s(t, "transaction_id"), "amount", String.format(Locale.ROOT, "%.2f", amount),
                "currency", J.s(s, "currency"), "date", Backend.today(), "time", Backend.now().substring(11, 16),
                "board_rate", J.s(s, "board_rate"), "weight", rate > 0 ? String.format(Locale.ROOT, "%.3f", amount / rate) : "0",
                "payment_mode", "ONLINE", "status", "SUCCESS", "installment_no", String.valueOf(n),
                "gateway", J.s(t, "gateway"), "gateway_reference", J.s(t, "gateway_reference"));
        b.table("scheme_payments").add(p);
        s.addProperty("total_amount", String.format(Locale.ROOT, "%.2f", J.d(s, "total_amount") + amount));
        if (rate > 0) s.addProperty("gold_cumulated", String.format(Locale.ROOT, "%.3f", J.d(s, "gold_cumulated") + amount / rate));
        s.addProperty("last_transaction", Backend.today());
        s.addProperty("last_transaction_amount", String.format(Locale.ROOT, "%.2f", amount));
        if ("PROCESSING".equalsIgnoreCase(J.s(s, "scheme_status"))) s.addProperty("scheme_status", "ACTIVE");
    }

    static Object advancePayment(Backend b, Req r) {
        JsonObject t = verified(b, r, r.s("gateway_code"), r.s("txnid"), r.s("other_reference"), r.s("gateway_reference"));
        JsonObject store = b.find("stores", "store_id", r.s("store_id").isEmpty() ? J.s(t, "store_id") : r.s("store_id"));
        if (store == null) throw new Backend.Fail("Unknown store");
        JsonObject plans = b.find("advance_plans", "country_code", J.s(store, "country_code"));
        JsonObject plan = null;
        for (String code : new String[]{r.s("plan_code"), J.s(t, "type_id"), J.s(t, "identifier")}) {
            for (JsonElement e : J.arr(plans, "plans")) {
                if (plan == null && J.same(J.s(e.getAsJsonObject(), "plan_code"), code)) plan = e.getAsJsonObject();
            }
        }
        if (plan == null) throw new Backend.Fail("Unknown plan " + r.s("plan_code"));
        double paid = J.d(t, "amount");
        JsonObject loc = b.locationOf(J.s(store, "country_code"), J.s(store, "state"), J.s(store, "city"), "", "");
        double rate = Backend.num(r.s("gold_rate"));
        if (Double.isNaN(rate) || rate <= 0) rate = J.d(loc, "rate_22k");
        double percent = J.d(plan, "Percentage_of_advance");
        double total = percent > 0 ? paid * 100 / percent : paid;
        String customer = r.s("customer_id").isEmpty() ? J.s(t, "customer_id") : r.s("customer_id");
        // The advance belongs to the customer the payment was made for (its identifier), else the payer.
        JsonObject c = Accounts.customer(b, J.s(t, "identifier"));
        if (c == null) c = Accounts.customer(b, customer);
        if (c == null) c = Accounts.customer(b, J.s(t, "mgd_customer_id"));
        t.addProperty("recorded", true);
        int days = J.i(plan, "advance_validity_days");
        String validity = r.s("valid_till_date");
        if (validity.isEmpty()) {
            validity = new java.text.SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new java.util.Date(System.currentTimeMillis() + days * 86400000L));
        }
        JsonObject a = J.o("customer_id", c == null ? customer : J.s(c, "customer_id"), "advance_id", b.nextId("ADV-" + J.s(store, "country_code") + "-"),
                "advance_type", J.s(plan, "Percentage_of_advance"), "advance_date", new java.text.SimpleDateFormat("dd-MM-yyyy", Locale.ROOT).format(new java.util.Date()),
                "transaction_time", Backend.now().substring(11, 19),
                "advance_validity_date", validity, "offer_valid", "true", "promotion_quantity", "0",
                "board_rate", String.format(Locale.ROOT, "%.2f", rate),
                "approx_weight", String.format(Locale.ROOT, "%.3f", rate > 0 ? total / rate : 0),
                "amount", String.format(Locale.ROOT, "%.2f", paid), "balance_amount", String.format(Locale.ROOT, "%.2f", total - paid),
                "currency", J.s(plans, "currency_code"), "location", J.s(store, "store_name"), "show_receipt", "true",
                "mobile_no", r.s("mobile"), "customer_name", c == null ? "" : Accounts.fullName(c), "status", "Unsettled",
                "due_date", validity, "settled_weight", "0", "settled_amount", "0", "payment_mode", "ONLINE",
                "gateway_provider", J.s(t, "gateway"), "store_id", J.s(store, "store_id"), "address", J.s(store, "address"),
                "transaction_id", J.s(t, "transaction_id"), "gold_quantity", r.s("gold_quantity"), "pannumber", r.s("pannumber"));
        b.table("advances").add(a);
        return Backend.ok(J.o("advance_id", J.s(a, "advance_id")));
    }

    static Object reportFailure(Backend b, Req r) {
        JsonObject t = transaction(b, r.s("transaction_id"), r.s("gateway_ref"));
        JsonObject f = r.body.deepCopy();
        f.addProperty("reported", Backend.now());
        b.record("payment_failures", f);
        if (t != null && !"PAID".equals(J.s(t, "status"))) {
            t.addProperty("status", "FAILED");
            t.addProperty("failure_reason", r.s("reason", "status"));
        }
        return Backend.ok();
    }

    // ---------------------------------------------------------------- gateway pages

    /** /gateway/<name>/<transaction>: settles the transaction and redirects to the URL the app's web view watches for. */
    static Object gatewayPage(Backend b, Req r) {
        String[] parts = r.path.split("/");
        if (parts.length < 2) return new Backend.Page(404, "text/plain", "no such page", null);
        String gateway = parts[1].toUpperCase(Locale.ROOT);
        if (parts.length >= 4 && "return".equals(parts[2])) {
            return Backend.Page.html("<html><body><h1>" + Maps.esc(parts[3]) + "</h1></body></html>");
        }
        // the hosted form may post its order id (ORDERID, ePDQ style) instead of naming it in the path
        JsonObject t = transaction(b, parts.length >= 3 ? parts[2] : "", r.s("ORDERID", "transaction_id"));
        if (t == null || !J.same(J.s(t, "gateway"), gateway)) return new Backend.Page(404, "text/html", "<h1>Unknown payment</h1>", null);
        if (r.has("SHASIGN")) {
            Map<String, String> posted = new TreeMap<>();
            for (String k : new String[]{"PSPID", "ORDERID", "AMOUNT", "CURRENCY", "LANGUAGE"}) posted.put(k, r.s(k));
            if (!shaSign(posted).equalsIgnoreCase(r.s("SHASIGN")) && "INITIATED".equals(J.s(t, "status"))) {
                t.addProperty("status", "FAILED");
                t.addProperty("failure_reason", "SHA-IN signature mismatch");
            }
        }
        settle(b, t);
        boolean ok = "PAID".equals(J.s(t, "status")) && !J.b(t, "recorded");
        String id = J.s(t, "transaction_id");
        String amount = J.s(t, "amount");
        String gw = J.s(t, "gateway_reference");
        String bank = J.s(t, "bank_reference");
        String to;
        switch (gateway) {
            case "SMARTPAY":
                to = ok ? "smartpay://payment?status=success&order_id=" + id + "&amount=" + amount + "&tracking_id=" + gw + "&bank_ref_no=" + bank
                        : "smartpay://payment?status=failed&order_id=" + id;
                break;
            case "KNET":
            case "BENEFIT":
            case "OMANNET":
                String scheme = "KNET".equals(gateway) ? "kuwaitnet" : gateway.toLowerCase(Locale.ROOT);
                to = ok ? scheme + "://payment?status=CAPTURED&payment_id=" + gw + "&amount=" + amount + "&trans_id=" + bank
                        : scheme + "://payment?status=failed&payment_id=" + gw;
                break;
            case "CYBERSOURCE":
                to = ok ? "cybersource://payment?status=success&transaction_id=" + id + "&payment_id=" + gw
                        : "cybersource://payment?status=failed&transaction_id=" + id;
                break;
            case "QPAY":
                to = ok ? "qpay://payment?status=CAPTURED&confirmation_id=" + gw + "&amount=" + amount + "&pun=" + id
                        : "qpay://payment?status=failed&pun=" + id;
                break;
            case "MPGS":
            case "DOHA":
                to = ok ? "gatewaysdk://" + gateway.toLowerCase(Locale.ROOT) + "?resultIndicator=" + J.s(t, "success_indicator")
                        : "gatewaysdk://" + gateway.toLowerCase(Locale.ROOT) + "?error=true";
                break;
            case "MONERIS":
                to = ok ? "moneris://payment?status=success&ticket=" + J.s(t, "ticket")
                        : "moneris://payment?status=cancelled&ticket=" + J.s(t, "ticket");
                break;
            case "BARCLAYCARD":
                to = barclaysReturn(b, t, ok);
                break;
            case "S2BPAY":
                // the outcome is not in the return URL: the app asks payment/singapore/getS2bpayQueryResponse
                to = "s2bpay://payment?transaction_id=" + id;
                break;
            default:
                to = b.root() + "gateway/" + parts[1] + "/return/" + (ok ? "SUCCESS" : "FAILED") + "?transaction_id=" + id;
        }
        return Backend.Page.redirect(to);
    }

    static String barclaysReturn(Backend b, JsonObject t, boolean ok) {
        Map<String, String> p = new TreeMap<>();
        p.put("orderID", J.s(t, "transaction_id"));
        p.put("amount", J.s(t, "amount"));
        p.put("currency", J.s(t, "currency"));
        p.put("PM", "CreditCard");
        p.put("ACCEPTANCE", ok ? "AUTH" + J.s(t, "bank_reference") : "");
        p.put("STATUS", ok ? "9" : "2");
        // In this stub the card number, expiry, holder name, brand and client IP are fixed values.
        // ePDQ returns those of the card actually used and the payer's real address.
        p.put("CARDNO", "XXXXXXXXXXXX1111");
        p.put("ED", "1230");
        p.put("CN", "Card Holder");
        p.put("TRXDATE", new java.text.SimpleDateFormat("MM/dd/yy", Locale.ROOT).format(new java.util.Date()));
        p.put("PAYID", J.s(t, "gateway_reference"));
        p.put("NCERROR", ok ? "0" : "30001001");
        p.put("BRAND", "VISA");
        p.put("IP", "127.0.0.1");
        StringBuilder q = new StringBuilder();
        for (Map.Entry<String, String> e : p.entrySet()) q.append(e.getKey()).append('=').append(enc(e.getValue())).append('&');
        q.append("SHASIGN=").append(shaSign(p));
        return b.root() + "gateway/barclaycard/return/" + (ok ? "AUTHORIZED" : "DECLINE") + "?" + q;
    }

    /** The QPay landing page the debit-card activity opens (BASE/mgd/#/qpay?transaction_id=...): forwards to the gateway page. */
    static Object qpayLanding(Backend b) {
        return Backend.Page.html("<!DOCTYPE html><html><body><script>"
                + "var m=/transaction_id=([^&]+)/.exec(location.hash||location.search);"
                + "if(m){location.href='" + b.root() + "gateway/qpay/'+m[1];}"
                + "</script></body></html>");
    }

    // ---------------------------------------------------------------- PowerBoard (widget script, REST API)

    static String widgetScript(Backend b) {
        String root = b.root();
        return "// PowerBoard widget stand-in: a card form whose submit asks the stand-in for a one-time token.\n"
                + "var cba={HtmlWidget:function(sel,key,ref){var h={},self=this;this.onFinishInsert=function(){};this.setEnv=function(){};"
                + "this.useAutoResize=function(){};this.setFormElements=function(){};this.setTexts=function(){};this.setStyles=function(){};"
                + "this.setRefId=function(id){self.ref=id;};this.on=function(n,f){h[n]=f;};"
                + "this.load=function(){var d=document.querySelector(sel);d.innerHTML='<input id=\"card\" placeholder=\"Card number\">"
                + "<input id=\"ccv\" placeholder=\"CCV\"><button id=\"pay\">Pay Now</button>';"
                + "document.getElementById('pay').onclick=function(){var x=new XMLHttpRequest();x.open('POST','" + root
                + "gateway/powerboard/token');x.onload=function(){var r=JSON.parse(x.responseText);if(h.finish)h.finish(r);};"
                + "x.send(JSON.stringify({ref:self.ref,card:document.getElementById('card').value}));};};},"
                + "Canvas3ds:function(sel,token){var h={};this.on=function(n,f){h[n]=f;};this.load=function(){var x=new XMLHttpRequest();"
                + "x.open('GET','" + root + "gateway/powerboard/3ds/'+token);x.onload=function(){var r=JSON.parse(x.responseText);"
                + "var f=r.status==='authenticated'?h.chargeAuthSuccess:h.chargeAuthReject;if(f)f(r);};x.send();};}};\n";
    }

    static Object powerBoardToken(Backend b, Req r) {
        // This stub never reads the posted card number: any input gets a one-time token as long as
        // ref names a PowerBoard transaction. The real widget tokenises only a valid card.
        JsonObject t = transaction(b, r.s("ref"));
        if (t == null || !"POWERBOARD".equals(J.s(t, "gateway"))) throw new Backend.Fail("Unknown payment");
        String token = b.nextId("OTT");
        t.addProperty("one_time_token", token);
        return J.o("payment_source", token);
    }

    static JsonObject pbTransaction(Backend b, Req r) {
        String key = r.header("x-user-secret-key");
        JsonObject t = key.isEmpty() ? null : b.find("payments", "secret_key", key);
        if (t == null) throw new Backend.Fail("Invalid secret key");
        return t;
    }

    static Backend.Page pbAnswer(int status, JsonObject resource, String error) {
        JsonObject o = J.o("status", status, "error", error);
        if (resource != null) o.add("resource", resource);
        return new Backend.Page(status, "application/json; charset=utf-8", Backend.GSON.toJson(o), null);
    }

    static Object powerBoardSource(Backend b, Req r) {
        JsonObject t;
        try {
            t = pbTransaction(b, r);
        } catch (Backend.Fail f) {
            return pbAnswer(403, null, f.getMessage());
        }
        if (!J.same(J.s(t, "one_time_token"), r.s("token"))) return pbAnswer(400, null, "Unknown one-time token");
        String vault = b.nextId("VT");
        t.addProperty("vault_token", vault);
        // The returned card details (visa, last four 1111, expiry 12/2030, holder name) are fixed
        // in this stub rather than taken from the card entered.
        return pbAnswer(201, J.o("type", "payment_source", "data", J.o("vault_token", vault, "ref_token", J.s(t, "one_time_token"),
                "vault_type", r.s("vault_type"), "type", "card", "card_scheme", "visa", "card_name", "Card Holder",
                "card_number_last4", "1111", "card_number_bin", "411111", "expire_month", 12, "expire_year", 2030,
                "status", "active", "created_at", Backend.now(), "updated_at", Backend.now(), "company_id", "standin")), null);
    }

    static Object powerBoard3ds(Backend b, Req r) {
        JsonObject t;
        try {
            t = pbTransaction(b, r);
        } catch (Backend.Fail f) {
            return pbAnswer(403, null, f.getMessage());
        }
        String vault = J.s(J.child(J.child(r.body, "customer"), "payment_source"), "vault_token");
        if (!J.same(vault, J.s(t, "vault_token"))) return pbAnswer(400, null, "Unknown vault token");
        String id = b.nextId("3DS");
        String token = sha("SHA-256", "3ds|" + id).substring(0, 32);
        t.addProperty("three_ds_id", id);
        t.addProperty("three_ds_token", token);
        JsonObject threeDs = J.o("token", token, "id", id);
        // The currency is fixed to AUD here, whatever the charge request names.
        return pbAnswer(201, J.o("type", "charge", "data", J.o("_id", id, "status", "pre_authentication_pending",
                "amount", J.d(t, "amount"), "currency", "AUD", "created_at", Backend.now(), "_3ds", threeDs)), null);
    }

    /** Called by the 3DS canvas script: authenticated only when the stand-in is switched to paid. */
    static Object powerBoard3dsResult(Backend b, Req r) {
        JsonObject t = b.find("payments", "three_ds_token", r.path.substring("gateway/powerboard/3ds/".length()));
        if (t == null) return J.o("status", "not_authenticated", "charge_3ds_id", "");
        // In this stub, 3DS authentication follows only the paid switch and no challenge is shown
        // to the payer. In real 3DS the issuer authenticates the cardholder.
        t.addProperty("three_ds_status", b.isPaid() ? "authenticated" : "not_authenticated");
        return J.o("status", J.s(t, "three_ds_status"), "charge_3ds_id", J.s(t, "three_ds_id"));
    }

    static Object powerBoardCharge(Backend b, Req r) {
        JsonObject t;
        try {
            t = pbTransaction(b, r);
        } catch (Backend.Fail f) {
            return pbAnswer(403, null, f.getMessage());
        }
        String threeDs = J.s(J.child(r.body, "_3ds"), "id");
        if (!J.same(threeDs, J.s(t, "three_ds_id"))) return pbAnswer(400, null, "Unknown 3DS charge");
        if (!J.same(r.s("reference"), J.s(t, "transaction_id"))) return pbAnswer(400, null, "The reference does not match");
        settle(b, t);
        if (!"authenticated".equals(J.s(t, "three_ds_status")) || !"PAID".equals(J.s(t, "status"))) {
            t.addProperty("status", "FAILED");
            return pbAnswer(400, null, "The charge was declined");
        }
        JsonArray transactions = J.a(J.o("_id", J.s(t, "bank_reference"), "amount", J.d(t, "amount"), "currency", "AUD",
                "type", "sale", "status", "complete", "created_at", Backend.now()));
        return pbAnswer(201, J.o("type", "charge", "data", J.o("_id", J.s(t, "gateway_reference"), "status", "complete",
                "amount", J.d(t, "amount"), "currency", "AUD", "external_id", J.s(t, "transaction_id"), "capture", true,
                "created_at", Backend.now(), "transactions", transactions)), null);
    }
}
