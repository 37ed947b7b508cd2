// API stand-in server: a small working replacement of the app's backend (JDK HttpServer + fastjson, state in memory, seeded from seed.json).
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

public class StubServer {
    private static final long HOUR = 3600_000L;
    private static final Pattern PART_NAME = Pattern.compile(" name=\"([^\"]*)\"");

    private final HttpServer server;
    private final ExecutorService pool = Executors.newCachedThreadPool();
    private final JSONObject seed;
    private final JSONObject partner;
    private final JSONObject version;
    private final List<JSONObject> orders = new ArrayList<>();
    private final List<JSONObject> cash = new ArrayList<>();
    private final List<JSONObject> payTypes = new ArrayList<>();
    private final List<String> feedback = new ArrayList<>();
    private final Set<String> ssos = new HashSet<>();
    private final Map<String, byte[]> uploads = new HashMap<>();
    private BigDecimal balance;
    private long nextId = 100;

    /** A refused request: answered with succeed=false and this message. */
    private static class Fail extends RuntimeException {
        Fail(String msg) {
            super(msg);
        }
    }

    public static StubServer start(int port) {
        try {
            return new StubServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static void main(String[] args) throws InterruptedException {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("API stand-in server at " + s.url() + ", merchant "
                + s.partner.getString("username") + " / " + s.partner.getString("password"));
        Thread.currentThread().join();
    }

    private StubServer(int port) throws IOException {
        try (InputStream in = StubServer.class.getResourceAsStream("seed.json")) {
            seed = JSON.parseObject(new String(in.readAllBytes(), UTF_8));
        }
        partner = seed.getJSONObject("partner");
        version = seed.getJSONObject("version");
        balance = seed.getJSONObject("cash").getBigDecimal("balance");
        for (int i = 0; i < seed.getJSONArray("pay_types").size(); i++) {
            payTypes.add(seed.getJSONArray("pay_types").getJSONObject(i));
        }
        long now = System.currentTimeMillis();
        JSONArray rows = seed.getJSONArray("cash_applies");
        for (int i = 0; i < rows.size(); i++) {
            JSONArray row = rows.getJSONArray(i);
            cash.add(cashApply(rows.size() - i, find(payTypes, "id", row.getString(0)), row.getString(1),
                    row.getIntValue(2), now - row.getLongValue(3) * HOUR));
        }
        makeOrders(now);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(pool);
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String url() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    /** Orders of each state 1..4 built from the seed's points, services, users and cars. */
    private void makeOrders(long now) {
        JSONArray counts = seed.getJSONArray("orders"), apart = seed.getJSONArray("hours_apart");
        JSONArray points = seed.getJSONArray("points"), services = seed.getJSONArray("services");
        JSONArray users = seed.getJSONArray("users"), cars = seed.getJSONArray("cars");
        JSONArray remarks = seed.getJSONArray("remarks"), staff = seed.getJSONArray("staff");
        int n = 0;
        for (int s = 1; s <= 4; s++) {
            for (int i = 0; i < counts.getIntValue(s - 1); i++, n++) {
                JSONObject p = points.getJSONObject(n % points.size());
                JSONArray area = p.getJSONArray("areas").getJSONArray(n % p.getJSONArray("areas").size());
                JSONArray sv = services.getJSONArray(n % services.size());
                JSONArray u = users.getJSONArray(n % users.size());
                JSONArray car = cars.getJSONArray(n % cars.size());
                long created = now - (i * apart.getLongValue(s - 1) + 1) * HOUR - n % 6 * 300_000L;
                long start = (created / HOUR + 2) * HOUR;
                JSONObject o = new JSONObject();
                o.put("id", 1000 + n);
                o.put("order_id", Long.parseLong(fmt(created, "yyyyMMdd") + (1000 + n)));
                o.put("point_id", p.get("point_id"));
                o.put("point_name", p.get("point_name"));
                o.put("point_area", area.get(1));
                o.put("point_platform_price_id", sv.getString(0));
                o.put("service_name", sv.get(1));
                o.put("origin_price", sv.get(2));
                o.put("price", sv.get(3));
                o.put("uid", u.get(0));
                o.put("user_name", u.get(1));
                o.put("user_username", u.get(2));
                o.put("user_avatar", "/img/avatar.png");
                o.put("state", s);
                o.put("state_cn", seed.getJSONArray("states").get(s - 1));
                o.put("coordinate", p.get("coordinate"));
                o.put("address", p.get("address"));
                o.put("appointment_time_start", String.valueOf(start / 1000));
                o.put("appointment_time_end", String.valueOf((start + HOUR) / 1000));
                o.put("car_id", 400 + n % cars.size());
                JSONObject info = new JSONObject();
                info.put("color", car.get(0));
                info.put("plate_num", car.get(1));
                info.put("models", car.get(2));
                info.put("seat", car.get(3));
                o.put("car_info", info);
                o.put("remark", remarks.get(n % remarks.size()));
                o.put("create_time", String.valueOf(created / 1000));
                o.put("create_time_cn", fmt(created, "yyyy-MM-dd HH:mm"));
                o.put("photo_start", s < 3 ? List.of() : List.of("/img/before.png", "/img/car.png"));
                o.put("photo_end", s < 4 ? List.of() : List.of("/img/after.png", "/img/car.png"));
                o.put("staff_id", s < 3 ? 0 : staff.getJSONArray(n % staff.size()).getLongValue(0));
                orders.add(o);
            }
        }
    }

    private JSONObject cashApply(long id, JSONObject payType, String amount, int state, long time) {
        JSONObject c = new JSONObject();
        c.put("id", id);
        c.put("pay_type_id", payType.get("id"));
        c.put("pay_type_type", payType.get("type"));
        c.put("account_bank", payType.get("account_bank"));
        c.put("account_number", payType.get("account_number"));
        c.put("cash_amount", amount);
        c.put("state", state);
        c.put("state_cn", seed.getJSONArray("cash_states").get(state));
        c.put("create_time", String.valueOf(time / 1000));
        c.put("create_time_cn", fmt(time, "yyyy-MM-dd HH:mm"));
        return c;
    }

    private void handle(HttpExchange x) throws IOException {
        try {
            String path = x.getRequestURI().getPath();
            if (path.startsWith("/img/") || path.startsWith("/download/")) {
                byte[] b = file(path);
                send(x, b == null ? 404 : 200, path.startsWith("/img/") ? "image/png"
                        : "application/vnd.android.package-archive", b);
                return;
            }
            byte[] body = x.getRequestBody().readAllBytes();
            String type = x.getRequestHeaders().getFirst("Content-Type");
            Map<String, String> f = new HashMap<>();
            Map<String, byte[]> files = new HashMap<>();
            if (type != null && type.startsWith("multipart/")) {
                multipart(body, type.replaceAll(".*boundary=\"?([^\";]+).*", "$1"), f, files);
            } else {
                f = form(new String(body, UTF_8));
            }
            String r = form(x.getRequestURI().getRawQuery()).get("r");
            String json;
            synchronized (this) {
                json = answer(r, f, files, x.getRequestHeaders().getFirst("Host"));
            }
            send(x, 200, "application/json;charset=utf-8", json.getBytes(UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            send(x, 500, "text/plain", null);
        } finally {
            x.close();
        }
    }

    private static void send(HttpExchange x, int code, String type, byte[] b) throws IOException {
        x.getResponseHeaders().set("Content-Type", type);
        x.sendResponseHeaders(code, b == null ? -1 : b.length);
        if (b != null) {
            x.getResponseBody().write(b);
        }
    }

    private byte[] file(String path) throws IOException {
        String name = path.substring(path.indexOf('/', 1) + 1);
        if (path.startsWith("/download/")) {
            if (!name.equals(version.getString("file"))) {
                return null;
            }
            byte[] b = new byte[version.getIntValue("size")];
            for (int i = 0; i < b.length; i++) {
                b[i] = (byte) (i * 31 + i / 251);
            }
            return b;
        }
        synchronized (this) {
            if (uploads.containsKey(name)) {
                return uploads.get(name);
            }
        }
        try (InputStream in = name.contains("/") ? null : StubServer.class.getResourceAsStream("img/" + name)) {
            return in == null ? null : in.readAllBytes();
        }
    }

    /** The envelope HttpEntity reads; data is JSON text, its /img/ and /download/ paths made absolute. */
    private String answer(String r, Map<String, String> f, Map<String, byte[]> files, String host) {
        JSONObject env = new JSONObject();
        try {
            Object data = route(r == null ? "" : r, f, files);
            env.put("succeed", true);
            env.put("msg", "success");
            env.put("data", JSON.toJSONString(data).replaceAll("\"/(img|download)/",
                    Matcher.quoteReplacement("\"http://" + host + "/") + "$1/"));
        } catch (RuntimeException e) {
            env.put("succeed", false);
            env.put("msg", e instanceof Fail ? e.getMessage() : "参数错误");
            env.put("data", "");
        }
        return env.toJSONString();
    }

    private Object route(String r, Map<String, String> f, Map<String, byte[]> files) {
        TreeMap<String, String> signed = new TreeMap<>(f);
        String sign = signed.remove("sign");
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : signed.entrySet()) {
            sb.append(sb.length() > 0 ? "&" : "").append(e.getKey()).append('=').append(e.getValue());
        }
        check(sign != null && sign.equals(md5(sb.toString())), "签名错误");
        boolean knownUser = partner.getString("username").equals(f.get("username"));
        if (r.equals("partner/login")) {
            check(knownUser && partner.getString("password").equals(f.get("password")), "用户名或密码错误");
            String sso = UUID.randomUUID().toString().replace("-", "");
            ssos.add(sso);
            return map("sso", sso);
        }
        check(knownUser && ssos.contains(f.get("sso")), "登录已失效");
        switch (r) {
            case "partner/getPartnerInfo": {
                JSONObject info = new JSONObject();
                for (String k : Arrays.asList("city_id", "district_id", "mobile", "name")) {
                    info.put(k, partner.get(k));
                }
                info.put("avatar", "/img/" + partner.getString("avatar"));
                return info;
            }
            case "partner/editPassword":
                check(f.get("password") != null && f.get("password").trim().length() >= 6, "密码不少于六位");
                partner.put("password", f.get("password"));
                return map();
            case "partner/editName":
                check(f.get("name") != null && !f.get("name").trim().isEmpty(), "昵称不能为空");
                partner.put("name", f.get("name").trim());
                return map();
            case "partner/uploadAvatar": {
                check(files.get("avatar") != null && files.get("avatar").length > 0, "请选择图片");
                String name = "avatar_" + (++nextId) + ".png";
                uploads.put(name, files.get("avatar"));
                partner.put("avatar", name);
                return map("avatar", "/img/" + name);
            }
            case "partner/feedback":
                check(f.get("content") != null && !f.get("content").trim().isEmpty(), "请输入反馈内容");
                feedback.add(f.get("content"));
                return map();
            case "partner/checkUpdate": {
                JSONObject u = new JSONObject();
                u.put("version", version.get("version"));
                u.put("url", "/download/" + version.getString("file"));
                u.put("description", version.get("description"));
                u.put("force_upgrade", version.getBooleanValue("force_upgrade"));
                return map("updateInfo", u);
            }
            case "partner/staffList":
                return map("staff_list", staff());
            case "partnerPoint/pointList":
                return map("point_list", points());
            case "partner/bankList":
                return map("bank_list", seed.getJSONArray("banks"));
            case "partner/payTypeList":
                return map("paytype_list", payTypes);
            case "partner/addPayType": {
                int type = Integer.parseInt(f.get("type"));
                check(type == 1 || type == 2, "账户类型错误");
                for (String k : Arrays.asList("real_name", "id_number", "account_number")) {
                    check(f.get(k) != null && !f.get(k).trim().isEmpty(), "请填写完整信息");
                }
                check(type == 2 || f.get("account_number").trim().length() >= 4, "卡号不正确");
                check(type == 2 || (f.get("account_bank") != null && !f.get("account_bank").isEmpty()), "请选择开户银行");
                JSONObject p = new JSONObject();
                p.put("id", ++nextId);
                p.put("type", type);
                p.put("real_name", f.get("real_name").trim());
                p.put("id_number", f.get("id_number").trim());
                p.put("account_number", f.get("account_number").trim());
                p.put("account_bank", type == 1 ? f.get("account_bank") : "");
                payTypes.add(p);
                return map("pay_type_id", p.get("id"));
            }
            case "partner/deletePayType": {
                JSONObject p = find(payTypes, "id", f.get("pay_type_id"));
                check(p != null, "账户不存在");
                payTypes.remove(p);
                return map();
            }
            case "partner/cashApplyList":
                return map("cash_apply_list", page(cash, f));
            case "partner/getAccountOpList":
                return map("accountOpList", page(accountOps(), f));
            case "partner/getCashState": {
                JSONObject c = new JSONObject();
                c.put("state", seed.getJSONObject("cash").getIntValue("state"));
                c.put("can_cash_amount", money(balance));
                c.put("min_can_cash_amount", seed.getJSONObject("cash").getString("min"));
                return c;
            }
            case "partner/addCashApply":
                return withdraw(f);
            case "partner/getIncomeInfo":
                return map("income_info", income());
            case "partnerPoint/getTransactionNum": {
                int[] counts = new int[5];
                for (JSONObject o : orders) {
                    counts[o.getIntValue("state")]++;
                }
                return map("unreceive_num", counts[1], "received_num", counts[2], "doing_num", counts[3], "complete_num", counts[4]);
            }
            case "partnerPoint/getPointTransactionList":
                return map("transaction_list", page(ofState(Integer.parseInt(f.get("type"))), f));
            case "partnerPoint/getPointHistoryTransactionList":
                return map("transaction_list", page(ofState(4), f));
            case "partnerPoint/getTransactionInfo": {
                JSONObject o = find(orders, "id", f.get("tid"));
                check(o != null, "订单不存在");
                return o;
            }
            default:
                throw new Fail("接口不存在");
        }
    }

    private Object withdraw(Map<String, String> f) {
        check(seed.getJSONObject("cash").getIntValue("state") != 0, "暂未开放提现");
        BigDecimal amount;
        try {
            amount = new BigDecimal(f.get("cash_amount").trim());
        } catch (RuntimeException e) {
            throw new Fail("请输入正确的金额");
        }
        BigDecimal min = seed.getJSONObject("cash").getBigDecimal("min");
        check(amount.compareTo(min) >= 0, "提现金额必须大于等于" + money(min) + "元");
        check(amount.compareTo(balance) <= 0, "可提现金额不足");
        JSONObject p = find(payTypes, "id", f.get("pay_type_id"));
        check(p != null, "请选择提款账户");
        balance = balance.subtract(amount);
        long id = cash.isEmpty() ? 1 : cash.get(0).getLongValue("id") + 1;
        cash.add(0, cashApply(id, p, money(amount), 1, System.currentTimeMillis()));
        return map("cash_apply_id", id);
    }

    /** Account operations: income (tag 1) for each completed order, expense (tag 2) for each withdrawal not refused. */
    private List<JSONObject> accountOps() {
        List<JSONObject> ops = new ArrayList<>();
        for (JSONObject o : ofState(4)) {
            ops.add(accountOp(1, o, o.getString("price"), "洗车收入-" + o.getString("service_name")));
        }
        for (JSONObject c : cash) {
            if (c.getIntValue("state") != 3) {
                ops.add(accountOp(2, c, c.getString("cash_amount"), "提现"));
            }
        }
        ops.sort((a, b) -> Long.compare(b.getLongValue("create_time"), a.getLongValue("create_time")));
        return ops;
    }

    private JSONObject accountOp(int tag, JSONObject from, String amount, String name) {
        long opId = from.getLongValue("id");
        JSONObject o = new JSONObject();
        o.put("id", tag * 100000 + opId);
        o.put("partner_id", partner.get("id"));
        o.put("amount", amount);
        o.put("op_type", tag);
        o.put("op_id", opId);
        o.put("tag", tag);
        o.put("account_name", name);
        o.put("create_time", from.get("create_time"));
        o.put("create_time_cn", from.get("create_time_cn"));
        return o;
    }

    private JSONObject income() {
        String today = fmt(System.currentTimeMillis(), "yyyy-MM-dd");
        int total = 0, todayNum = 0;
        BigDecimal sum = BigDecimal.ZERO, todaySum = BigDecimal.ZERO;
        for (JSONObject o : ofState(4)) {
            total++;
            sum = sum.add(o.getBigDecimal("price"));
            if (o.getString("create_time_cn").startsWith(today)) {
                todayNum++;
                todaySum = todaySum.add(o.getBigDecimal("price"));
            }
        }
        return map("total_amount", money(sum), "today_amount", money(todaySum), "can_cash_amount", money(balance),
                "total_num", String.valueOf(total), "today_num", String.valueOf(todayNum));
    }

    /** Staff with the number of completed orders each one served. */
    private List<JSONObject> staff() {
        List<JSONObject> list = new ArrayList<>();
        JSONArray rows = seed.getJSONArray("staff");
        for (int i = 0; i < rows.size(); i++) {
            JSONArray row = rows.getJSONArray(i);
            int done = 0;
            for (JSONObject o : ofState(4)) {
                done += o.getLongValue("staff_id") == row.getLongValue(0) ? 1 : 0;
            }
            list.add(map("id", row.get(0), "name", row.get(1), "mobile", row.get(2), "complete_num", done,
                    "avatar", "/img/staff.png"));
        }
        return list;
    }

    private List<JSONObject> points() {
        List<JSONObject> list = new ArrayList<>();
        JSONArray rows = seed.getJSONArray("points");
        for (int i = 0; i < rows.size(); i++) {
            JSONObject p = rows.getJSONObject(i);
            List<JSONObject> areas = new ArrayList<>();
            for (int j = 0; j < p.getJSONArray("areas").size(); j++) {
                JSONArray a = p.getJSONArray("areas").getJSONArray(j);
                areas.add(map("point_area_id", a.get(0), "point_area", a.get(1)));
            }
            list.add(map("point_id", p.get("point_id"), "point_name", p.get("point_name"), "address", p.get("address"),
                    "coordinate", p.get("coordinate"), "area_list", areas));
        }
        return list;
    }

    private List<JSONObject> ofState(int state) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject o : orders) {
            if (o.getIntValue("state") == state) {
                list.add(o);
            }
        }
        return list;
    }

    /** Ten rows of page "page" (from 1). */
    private static List<JSONObject> page(List<JSONObject> list, Map<String, String> f) {
        int from = (Math.max(1, Integer.parseInt(f.get("page"))) - 1) * 10;
        return new ArrayList<>(list.subList(Math.min(from, list.size()), Math.min(from + 10, list.size())));
    }

    private static JSONObject find(List<JSONObject> list, String key, String value) {
        for (JSONObject o : list) {
            if (o.getString(key).equals(value)) {
                return o;
            }
        }
        return null;
    }

    private static JSONObject map(Object... kv) {
        JSONObject o = new JSONObject(true);
        for (int i = 0; i < kv.length; i += 2) {
            o.put((String) kv[i], kv[i + 1]);
        }
        return o;
    }

    private static void check(boolean ok, String msg) {
        if (!ok) {
            throw new Fail(msg);
        }
    }

    private static String money(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static String fmt(long time, String pattern) {
        return new SimpleDateFormat(pattern).format(new Date(time));
    }

    private static String md5(String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(UTF_8))) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static Map<String, String> form(String s) {
        Map<String, String> m = new HashMap<>();
        for (String kv : s == null ? new String[0] : s.split("&")) {
            int i = kv.indexOf('=');
            if (!kv.isEmpty()) {
                m.put(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), UTF_8),
                        i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), UTF_8));
            }
        }
        return m;
    }

    /** Minimal multipart/form-data: text parts into f, parts with a filename into files. */
    private static void multipart(byte[] body, String boundary, Map<String, String> f, Map<String, byte[]> files) {
        for (String part : new String(body, ISO_8859_1).split(Pattern.quote("--" + boundary))) {
            int h = part.indexOf("\r\n\r\n");
            Matcher m = PART_NAME.matcher(h < 0 ? "" : part.substring(0, h));
            if (m.find()) {
                String v = part.substring(h + 4);
                byte[] b = (v.endsWith("\r\n") ? v.substring(0, v.length() - 2) : v).getBytes(ISO_8859_1);
                if (part.substring(0, h).contains("filename=")) {
                    files.put(m.group(1), b);
                } else {
                    f.put(m.group(1), new String(b, UTF_8));
                }
            }
        }
    }
}
