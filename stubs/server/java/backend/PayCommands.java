/*
 * Part of the backend stand-in (see BackendServer): rights (unpaid unless a test grants them), products, coupons, orders and bills.
 *
 * Products and the new-user coupon come from backend/pay.json; orders, memberships, function
 * rights and invoice requests are kept in memory per owner. An order is created unpaid and stays
 * so: only a test's own call (BackendServer.payOrder, grantRight, grantVip) pays an order or
 * grants a right.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import static backend.Commands.ok;
import static backend.Commands.owner;
import static backend.Commands.reply;

final class PayCommands {
    private final Commands c;
    private final JsonObject data = Store.resource("pay.json");
    /** Membership end per owner, epoch seconds. */
    private final Map<String, Long> vipEnd = new HashMap<>();
    /** Uses left per owner and function id. */
    private final Map<String, Map<Integer, Integer>> rights = new HashMap<>();
    /** The coupon each owner was offered (issued on the first request, gone once used). */
    private final Map<String, JsonObject> coupons = new HashMap<>();
    /** Every order, oldest first. */
    private final List<JsonObject> orders = new ArrayList<>();

    PayCommands(Commands c) {
        this.c = c;
        // membership state, read as UserInfoData (RefreshTask)
        c.on("10006", (p, b) -> ok(userRight(owner(b))));
        // rights: check one function, spend one use, list all (AuthRightCache)
        c.on("10086", (p, b) -> ok(new JsonPrimitive(has(owner(b), function(p)))));
        c.on("10083", (p, b) -> expend(owner(b), function(p)));
        c.on("10087", (p, b) -> ok(rightList(owner(b))));
        c.on("80224", (p, b) -> ok(rightList(owner(b))));
        // products of a product type, or all (ChargeInfoFetcher)
        c.on("10201", (p, b) -> ok(products(p.has("producttype") ? p.get("producttype").getAsString() : null)));
        c.on("1041", (p, b) -> ok(products(p.has("producttype") ? p.get("producttype").getAsString() : null)));
        // the owner's coupon (ServerCheckClient): data.coupo
        c.on("10202", (p, b) -> {
            JsonObject out = new JsonObject();
            JsonArray list = new JsonArray();
            JsonObject coupon = coupon(owner(b));
            if (coupon != null) {
                list.add(coupon);
            }
            out.add("coupo", list);
            return ok(out);
        });
        // WeChat Pay order (SpeechPayRequester): data {mchId, nonceStr, timestamp, sign, outtradeno, paydata.prepayId}
        c.on("10401", (p, b) -> {
            JsonObject order = order(owner(b), "WX_APP", str(p, "productid"), str(p, "coupoid"), null);
            if (order == null) {
                return reply(1, "商品不存在", null);
            }
            JsonObject out = new JsonObject();
            String nonce = UUID.randomUUID().toString().replace("-", "");
            String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
            JsonObject paydata = new JsonObject();
            // Here the prepay id is built from the trade number, and the sign is a plain SHA-1 of
            // the trade number, nonce and timestamp. In WeChat Pay, the prepay id comes from
            // WeChat's own unified-order call, and the sign is an MD5, HMAC-SHA256 or RSA
            // signature made with the merchant's key.
            paydata.addProperty("prepayId", "wx" + order.get("tradeno").getAsString());
            out.addProperty("mchId", "stand-in");
            out.addProperty("nonceStr", nonce);
            out.addProperty("timestamp", timestamp);
            out.addProperty("sign", sha1(order.get("tradeno").getAsString() + nonce + timestamp));
            out.addProperty("outtradeno", order.get("tradeno").getAsString());
            out.add("paydata", paydata);
            return ok(out);
        });
        // Alipay order (PaymentRequester.payByAliApp): data {outtradeno, paydata.body}
        c.on("10402", (p, b) -> {
            JsonObject order = order(owner(b), "ALI_APP", str(p, "productid"), str(p, "coupoid"), null);
            if (order == null) {
                return reply(1, "商品不存在", null);
            }
            JsonObject out = new JsonObject();
            JsonObject paydata = new JsonObject();
            paydata.addProperty("body", orderInfo(order));
            out.addProperty("outtradeno", order.get("tradeno").getAsString());
            out.add("paydata", paydata);
            return ok(out);
        });
        // Alipay subscription order (PaymentRequester.createOrder): {code, out_trade_no, data: the order info}
        c.on("1144", (p, b) -> {
            JsonObject order = order(owner(b), "ALI_SUBSCRIBE", str(p, "productName"), null, str(p, "fee"));
            if (order == null) {
                return reply(1, "商品不存在", null);
            }
            JsonObject out = reply(0, "success", null);
            out.addProperty("out_trade_no", order.get("tradeno").getAsString());
            out.addProperty("data", orderInfo(order));
            return out;
        });
        // order for the retention service's payment (VipCenterActivity.createOrder): {code, out_trade_no}
        c.on("1127", (p, b) -> {
            JsonObject order = order(owner(b), "XM", str(p, "productName"), null, str(p, "fee"));
            if (order == null) {
                return reply(1, "商品不存在", null);
            }
            JsonObject out = reply(0, "success", null);
            out.addProperty("out_trade_no", order.get("tradeno").getAsString());
            return out;
        });
        // state of one order: {out_trade_no, paid}
        c.on("1128", (p, b) -> {
            JsonObject order = find(owner(b), str(p, "out_trade_no"));
            if (order == null) {
                return reply(1, "订单不存在", null);
            }
            JsonObject out = new JsonObject();
            out.add("out_trade_no", order.get("tradeno"));
            out.add("paid", order.get("paid"));
            return ok(out);
        });
        // paid orders, newest first (BillsRequest): data.history
        c.on("10403", (p, b) -> ok(bills(owner(b))));
        c.on("1030", (p, b) -> ok(bills(owner(b))));
        // invoice request for one paid order (BillsActivity): the bill goes under review ("1")
        c.on("1177", (p, b) -> applyInvoice(owner(b), p));
        // coins spent on the device (CoinDeductionNotifier): acknowledged with the count
        c.on("1043", (p, b) -> {
            JsonObject out = new JsonObject();
            out.addProperty("coins", p.has("coins") ? p.get("coins").getAsInt() : 0);
            return ok(out);
        });
    }

    // ── what only tests call (through BackendServer) ─────────────────────

    synchronized void grantRight(String owner, int functionId, int uses) {
        rights.computeIfAbsent(owner, k -> new HashMap<>()).put(functionId, uses);
    }

    synchronized void grantVip(String owner, long endSeconds) {
        vipEnd.put(owner, endSeconds);
    }

    /** Pays the order as the payment provider's notice would: its membership starts or extends. */
    synchronized void payOrder(String tradeNo) {
        for (JsonObject order : orders) {
            if (order.get("tradeno").getAsString().equals(tradeNo) && !order.get("paid").getAsBoolean()) {
                order.addProperty("paid", true);
                String owner = order.get("owner").getAsString();
                long now = System.currentTimeMillis() / 1000;
                long from = Math.max(now, vipEnd.getOrDefault(owner, 0L));
                vipEnd.put(owner, from + order.get("duration").getAsLong() * 86400L);
                if (order.has("coupoid")) {
                    coupons.remove(owner);
                }
            }
        }
    }

    synchronized List<String> orders(String owner) {
        List<String> out = new ArrayList<>();
        for (JsonObject order : orders) {
            if (order.get("owner").getAsString().equals(owner)) {
                out.add(order.get("tradeno").getAsString());
            }
        }
        return out;
    }

    // ── commands ──────────────────────────────────────────────────────────

    private synchronized JsonObject userRight(String owner) {
        JsonObject o = new JsonObject();
        o.addProperty("userid", owner);
        o.addProperty("vipendtime", vipEnd.getOrDefault(owner, 0L));
        o.addProperty("svipendtime", 0L);
        return o;
    }

    private synchronized boolean vip(String owner) {
        return vipEnd.getOrDefault(owner, 0L) > System.currentTimeMillis() / 1000;
    }

    /** A member may use every function; anyone else needs a use left of this one. */
    private synchronized boolean has(String owner, int functionId) {
        return vip(owner) || rights.getOrDefault(owner, new HashMap<>()).getOrDefault(functionId, 0) > 0;
    }

    private synchronized JsonObject expend(String owner, int functionId) {
        Map<Integer, Integer> own = rights.getOrDefault(owner, new HashMap<>());
        int left = own.getOrDefault(functionId, 0);
        if (left > 0) {
            own.put(functionId, left - 1);
            return ok(null);
        }
        return vip(owner) ? ok(null) : reply(1, "权益已用完", null);
    }

    private synchronized JsonArray rightList(String owner) {
        JsonArray out = new JsonArray();
        for (Map.Entry<Integer, Integer> e : rights.getOrDefault(owner, new HashMap<>()).entrySet()) {
            JsonObject o = new JsonObject();
            o.addProperty("functionid", e.getKey());
            o.addProperty("expend", e.getValue());
            out.add(o);
        }
        return out;
    }

    private JsonArray products(String type) {
        JsonArray out = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("products")) {
            if (type == null || e.getAsJsonObject().get("producttype").getAsString().equals(type)) {
                out.add(e.deepCopy());
            }
        }
        return out;
    }

    private JsonObject product(String productId) {
        for (JsonElement e : data.getAsJsonArray("products")) {
            if (e.getAsJsonObject().get("productid").getAsString().equals(productId)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The owner's coupon while it is valid; a logged-in user gets one on the first request. */
    private synchronized JsonObject coupon(String owner) {
        if (owner.startsWith("device:")) {
            return null;
        }
        long now = System.currentTimeMillis() / 1000;
        JsonObject coupon = coupons.get(owner);
        if (coupon == null && !coupons.containsKey(owner)) {
            JsonObject template = data.getAsJsonObject("coupon");
            coupon = new JsonObject();
            coupon.addProperty("coupoid", String.valueOf(Math.abs(owner.hashCode() % 100000) + 1));
            coupon.add("price", template.get("price"));
            coupon.add("desc", template.get("desc"));
            coupon.addProperty("start_time", String.valueOf(now));
            coupon.addProperty("endtime", String.valueOf(now + template.get("validSeconds").getAsLong()));
            coupon.add("productid", template.get("productid"));
            coupons.put(owner, coupon);
        }
        return coupon != null && Long.parseLong(coupon.get("endtime").getAsString()) > now ? coupon : null;
    }

    /** A new unpaid order; the fee is the product's price, less the owner's coupon when it is sent and applies. */
    private synchronized JsonObject order(String owner, String payCode, String productId, String couponId, String fee) {
        JsonObject product = product(productId);
        if (product == null) {
            return null;
        }
        double price = fee != null && !fee.isEmpty() ? Double.parseDouble(fee) : product.get("realprice").getAsDouble();
        JsonObject order = new JsonObject();
        JsonObject coupon = couponId == null || "0".equals(couponId) ? null : coupon(owner);
        if (fee == null && coupon != null && coupon.get("coupoid").getAsString().equals(couponId)
                && coupon.getAsJsonArray("productid").contains(new JsonPrimitive(Integer.parseInt(productId)))) {
            price -= Double.parseDouble(coupon.get("price").getAsString());
            order.addProperty("coupoid", couponId);
        }
        order.addProperty("owner", owner);
        order.addProperty("tradeno", payCode.replace("_", "") + System.currentTimeMillis() + (orders.size() + 1));
        order.addProperty("bill_id", String.valueOf(orders.size() + 1));
        order.addProperty("productid", productId);
        order.add("title", product.get("title"));
        order.add("duration", product.get("duration"));
        order.addProperty("fee", String.format("%.2f", price));
        order.addProperty("paycode", payCode);
        order.addProperty("paid", false);
        orders.add(order);
        return order;
    }

    private static String orderInfo(JsonObject order) {
        // This order string holds only the trade number, the amount and the subject, and its sign
        // is a SHA-1 of the order's JSON. An Alipay app order string also carries app_id, method,
        // charset, timestamp, version and biz_content, and is signed with the merchant's RSA key.
        return "out_trade_no=" + order.get("tradeno").getAsString() + "&total_amount=" + order.get("fee").getAsString()
                + "&subject=" + order.get("title").getAsString() + "&sign=" + sha1(order.toString());
    }

    private synchronized JsonObject find(String owner, String tradeNo) {
        for (JsonObject order : orders) {
            if (order.get("owner").getAsString().equals(owner) && order.get("tradeno").getAsString().equals(tradeNo)) {
                return order;
            }
        }
        return null;
    }

    private static final String[] INVOICE_FIELDS = {"header_type", "header_title", "tax_id", "email", "phone",
            "enterprise_phone", "enterprise_address", "open_bank", "bank_account", "id_card"};

    private synchronized JsonObject bills(String owner) {
        JsonArray history = new JsonArray();
        for (int i = orders.size() - 1; i >= 0; i--) {
            JsonObject order = orders.get(i);
            if (order.get("owner").getAsString().equals(owner) && order.get("paid").getAsBoolean()) {
                JsonObject bill = new JsonObject();
                bill.add("bill_id", order.get("bill_id"));
                bill.add("tradeno", order.get("tradeno"));
                bill.add("fee", order.get("fee"));
                bill.addProperty("state", order.has("state") ? order.get("state").getAsString() : "0");
                for (String field : INVOICE_FIELDS) {
                    if (order.has(field)) {
                        bill.add(field, order.get(field));
                    }
                }
                history.add(bill);
            }
        }
        JsonObject out = new JsonObject();
        out.add("history", history);
        return out;
    }

    private synchronized JsonObject applyInvoice(String owner, JsonObject p) {
        JsonObject order = find(owner, str(p, "out_trade_no"));
        if (order == null || !order.get("paid").getAsBoolean()) {
            return reply(1, "订单不存在", null);
        }
        String state = order.has("state") ? order.get("state").getAsString() : "0";
        if ("1".equals(state) || "3".equals(state)) {
            return reply(1, "发票已申请", null);
        }
        for (String field : INVOICE_FIELDS) {
            if (p.has(field)) {
                order.addProperty(field, p.get(field).getAsString());
            }
        }
        order.addProperty("invoice_type", p.has("invoice_type") ? p.get("invoice_type").getAsInt() : 1);
        order.addProperty("state", "1");
        return ok(null);
    }

    private static int function(JsonObject p) {
        return p.has("functionid") ? p.get("functionid").getAsInt() : -1;
    }

    private static String str(JsonObject p, String key) {
        return p.has(key) && !p.get(key).isJsonNull() ? p.get(key).getAsString() : null;
    }

    private static String sha1(String text) {
        try {
            StringBuilder out = new StringBuilder();
            for (byte x : MessageDigest.getInstance("SHA-1").digest(text.getBytes(StandardCharsets.UTF_8))) {
                out.append(String.format("%02x", x));
            }
            return out.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
