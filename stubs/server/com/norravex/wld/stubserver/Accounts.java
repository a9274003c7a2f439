// Stand-in for the app's backend REST server (that server can't be had): accounts, SMS codes,
// certifications (makers), bank cards, withdrawals, messages, uploads and the lists the screens pick
// from (banks, categories, 4S shops, device groups, notices, statistics).
package com.norravex.wld.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.UUID;

import static com.norravex.wld.stubserver.Data.arr;
import static com.norravex.wld.stubserver.Data.d;
import static com.norravex.wld.stubserver.Data.empty;
import static com.norravex.wld.stubserver.Data.fmt;
import static com.norravex.wld.stubserver.Data.i;
import static com.norravex.wld.stubserver.Data.l;
import static com.norravex.wld.stubserver.Data.now;
import static com.norravex.wld.stubserver.Data.ownedBy;
import static com.norravex.wld.stubserver.Data.page;
import static com.norravex.wld.stubserver.Data.round2;
import static com.norravex.wld.stubserver.Data.s;

/**
 * Maker (certification) states: 10 审核中 after POST/PUT app/maker (no review exists here, so it
 * stays there; the form is read-only while it does), 2 已认证 for the seeded makers. A submitted
 * certification takes effect on the user at once (makerId, type, storeType, makerBank).
 * Withdrawal states: 0 已申请 (POST app/cash), 1 已到账 (the stand-in bank pays a withdrawal out
 * five minutes after it was made, seen at the next GET app/cash), 2 提现失败 (seeded only).
 */
class Accounts {
    private static final long PAYOUT_MS = 5 * 60_000L;
    private final Data data;
    private final Random random = new Random();

    Accounts(Data data) {
        this.data = data;
    }

    void register(StubServer s) {
        s.route("POST /app/employee/vcode/send", this::sendCode);
        s.route("POST /app/employee/register", this::register);
        s.route("POST /app/employee/login", this::login);
        s.route("GET /app/employee/detail", r -> data.userView(r.user()));
        s.route("PUT /app/employee/password/edit", this::changePassword);
        s.route("PUT /app/employee/password/reset", this::resetPassword);
        s.route("PUT /api/user/mobile", this::changeMobile);

        s.route("GET /app/maker/signsquery", this::signedMakers);
        s.route("POST /app/maker", r -> saveMaker(r, null));
        s.route("PUT /app/maker/{id}", r -> saveMaker(r, r.path("id")));
        s.route("GET /app/maker/{id}", this::getMaker);

        s.route("GET /api/bank/basic", r -> r.page(data.banks));
        s.route("GET /api/bank", this::cardList);
        s.route("POST /api/bank", this::addCard);
        s.route("PUT /api/bank/set_state", this::setCardState);
        s.route("GET /app/cash", this::cashList);
        s.route("POST /app/cash", this::withdraw);

        s.route("GET /app/message/GetNotReadModel", this::unreadCount);
        s.route("GET /app/message", this::messageList);
        s.route("GET /app/notice", this::notices);
        s.route("POST /app/category/list", this::categories);
        s.route("GET /app/install/shop", this::shops);
        s.route("GET /app/install/device/check/{code}", this::checkDevice);
        s.route("GET /app/install/device", this::deviceGroups);
        s.route("GET /app/makerStatistics/statistics", r -> statistics());
        s.route("POST /uploader", this::upload);
    }

    // ---------------------------------------------------------------- accounts

    private static String mobileOf(JsonObject body) {
        String m = s(body, "mobile");
        if (empty(m)) throw new StubServer.Fail("请输入手机号");
        m = m.trim();
        if (!m.matches("\\d{11}")) throw new StubServer.Fail("请输入11位手机号");
        return m;
    }

    /** A new password must have at least 6 characters. */
    private static String newPassword(String password) {
        if (empty(password) || password.length() < 6) throw new StubServer.Fail("请输入至少6位数的密码");
        return password;
    }

    /** type 0: a new number (register, change mobile); type 1: a registered one (password). */
    private Object sendCode(StubServer.Req r) {
        String mobile = mobileOf(r.body());
        boolean known = data.userByMobile(mobile) != null;
        if (i(r.body(), "type") == 1 && !known) throw new StubServer.Fail("该手机号未注册");
        if (i(r.body(), "type") != 1 && known) throw new StubServer.Fail("该手机号已注册");
        String code = String.format("%06d", random.nextInt(1_000_000));
        data.codes.put(mobile, code);
        data.out.accept("SMS " + mobile + " code " + code);
        return new StubServer.Reply("验证码已发送", null);
    }

    private JsonObject newUser(String mobile, String name, String password) {
        JsonObject u = new JsonObject();
        u.addProperty("id", data.nextId());
        u.addProperty("mobile", mobile);
        u.addProperty("name", empty(name) ? "用户" + mobile.substring(7) : name.trim());
        u.addProperty("password", password);
        u.addProperty("balance", 0);
        data.users.add(u);
        data.message(s(u, "id"), "欢迎注册，完成实名认证后即可接单和提现");
        return u;
    }

    private Object register(StubServer.Req r) {
        JsonObject b = r.body();
        if (empty(s(b, "name"))) throw new StubServer.Fail("请输入用户名");
        String mobile = mobileOf(b);
        if (data.userByMobile(mobile) != null) throw new StubServer.Fail("该手机号已注册");
        String password = newPassword(s(b, "password"));
        data.checkCode(mobile, s(b, "vCode"));
        newUser(mobile, s(b, "name"), password);
        return new StubServer.Reply("注册成功", null);
    }

    private JsonObject ticketFor(JsonObject u) {
        String ticket = UUID.randomUUID().toString().replace("-", "");
        data.tickets.put(ticket, s(u, "id"));
        JsonObject v = new JsonObject();
        v.addProperty("ticket", ticket);
        v.addProperty("id", s(u, "id"));
        return v;
    }

    private Object login(StubServer.Req r) {
        JsonObject b = r.body();
        if (empty(s(b, "account"))) throw new StubServer.Fail("请输入手机号");
        if (empty(s(b, "password"))) throw new StubServer.Fail("请输入密码");
        JsonObject u = data.userByMobile(s(b, "account"));
        if (u == null || !s(u, "password").equals(s(b, "password"))) throw new StubServer.Fail("账号或密码错误");
        return new StubServer.Reply("登录成功", ticketFor(u));
    }

    private Object changePassword(StubServer.Req r) {
        JsonObject u = r.user();
        JsonObject b = r.body();
        if (!s(u, "password").equals(s(b, "password"))) throw new StubServer.Fail("原密码错误");
        String np = newPassword(s(b, "newPassword"));
        if (s(b, "reNewPassword") != null && !np.equals(s(b, "reNewPassword"))) throw new StubServer.Fail("两次输入密码不一致");
        u.addProperty("password", np);
        return new StubServer.Reply("密码修改成功", null);
    }

    private Object resetPassword(StubServer.Req r) {
        JsonObject b = r.body();
        String mobile = mobileOf(b);
        JsonObject u = data.userByMobile(mobile);
        if (u == null) throw new StubServer.Fail("该手机号未注册");
        String password = newPassword(s(b, "password"));
        data.checkCode(mobile, s(b, "vCode"));
        u.addProperty("password", password);
        return new StubServer.Reply("密码已重置", null);
    }

    private Object changeMobile(StubServer.Req r) {
        JsonObject u = r.user();
        String mobile = mobileOf(r.body());
        JsonObject other = data.userByMobile(mobile);
        if (other != null) throw new StubServer.Fail(other == u ? "新手机号与原手机号相同" : "该手机号已注册");
        data.checkCode(mobile, s(r.body(), "vCode"));
        u.addProperty("mobile", mobile);
        return new StubServer.Reply("手机号修改成功", null);
    }

    // ---------------------------------------------------------------- makers

    private static final String[] COMPANY_TYPES = {"国有企业", "集体所有制", "私营企业", "股份制企业", "有限合伙企业", "个人独资企业", "个体工商户"};

    private static String storeTypeDesc(int storeType) {
        if (storeType == 2001) return "个人创客";
        if (storeType == 2002) return "安装工";
        if (storeType >= 1001 && storeType <= 1007) return COMPANY_TYPES[storeType - 1001];
        return "";
    }

    JsonObject makerView(JsonObject m) {
        JsonObject v = m.deepCopy();
        v.remove("userId");
        v.remove("shops");
        v.remove("signedTo");
        JsonObject u = data.byId(data.users, s(m, "userId"));
        v.addProperty("typeDes", i(m, "type") == 0 ? "企业" : "个人");
        v.addProperty("storeTypeDesc", storeTypeDesc(i(m, "storeType")));
        v.addProperty("stateDesc", i(m, "state") == 10 ? "审核中" : "已认证");
        v.addProperty("businessScopeDesc", data.categoryName(s(m, "businessScope")));
        v.addProperty("headPic", s(u, "headPic"));
        v.addProperty("mobile", s(u, "mobile"));
        v.addProperty("makerId", s(m, "id"));
        JsonArray addr = new JsonArray();
        String code = s(m, "addrCode");
        if (code != null && data.areas.has(code)) {
            for (JsonElement n : data.areas.getAsJsonArray(code)) {
                JsonObject a = new JsonObject();
                a.addProperty("name", n.getAsString());
                addr.add(a);
            }
        }
        v.add("addrList", addr);
        JsonArray shops = new JsonArray();
        List<String> ids = new ArrayList<>();
        for (JsonElement e : arr(m, "shops")) {
            JsonObject sh = e.getAsJsonObject().deepCopy();
            JsonObject known = data.byId(data.shops, s(sh, "shopId"));
            if (known != null) sh.addProperty("shopName", s(known, "name"));
            ids.add(s(sh, "shopId"));
            shops.add(sh);
        }
        v.addProperty("shopId", String.join(",", ids));
        v.add("shopIdDesc", shops);
        JsonObject bank = data.makerBank(u);
        if (bank != null) v.add("makerBank", bank);
        return v;
    }

    private Object getMaker(StubServer.Req r) {
        r.user();
        JsonObject m = data.byId(data.makers, r.path("id"));
        if (m == null) throw new StubServer.Fail("认证信息不存在");
        return makerView(m);
    }

    private static final String[] MAKER_FIELDS = {"name", "indentifyNumber", "addrCode", "addrDesc", "legalName",
            "legalIndentifyNumber", "bankName", "subBankName", "bankNo", "legalMobile", "businessScope", "bankUserName"};

    /** POST app/maker (id null) creates the user's certification, PUT app/maker/{id} changes it. */
    private Object saveMaker(StubServer.Req r, String id) {
        JsonObject u = r.user();
        JsonObject b = r.body();
        JsonObject m;
        if (id == null) {
            if (data.makerOf(u) != null) throw new StubServer.Fail("您已提交过认证资料，请修改");
            m = new JsonObject();
            m.addProperty("id", data.nextId());
            m.addProperty("userId", s(u, "id"));
            m.addProperty("createTime", now());
        } else {
            m = data.byId(data.makers, id);
            if (m == null) throw new StubServer.Fail("认证信息不存在");
            if (!s(u, "id").equals(s(m, "userId"))) throw new StubServer.Fail("只能修改自己的认证资料");
            if (i(m, "state") == 10) throw new StubServer.Fail("资料审核中，暂不能修改");
        }
        if (empty(s(b, "name")) && empty(s(m, "name"))) throw new StubServer.Fail("请输入名称");
        int storeType = b.has("storeType") ? i(b, "storeType") : i(m, "storeType");
        if (storeType == 2002 && b.has("shopId") && arr(b, "shopId").size() == 0) throw new StubServer.Fail("请选择所属4S店");
        if (storeType != 2002 && empty(s(b, "bankNo")) && empty(s(m, "bankNo"))) throw new StubServer.Fail("请输入银行卡号");
        for (String k : MAKER_FIELDS) {
            if (b.has(k) && !b.get(k).isJsonNull()) m.addProperty(k, s(b, k).trim());
        }
        if (b.has("type")) m.addProperty("type", i(b, "type"));
        m.addProperty("storeType", storeType);
        if (b.has("indentifyPicturesObj") && b.get("indentifyPicturesObj").isJsonArray()) {
            m.add("indentifyPicturesObj", b.getAsJsonArray("indentifyPicturesObj"));
        }
        if (b.has("shopId") && b.get("shopId").isJsonArray()) m.add("shops", b.getAsJsonArray("shopId"));
        m.addProperty("state", 10);
        if (id == null) data.makers.add(m);
        u.addProperty("makerId", s(m, "id"));
        data.message(s(u, "id"), "您的认证资料已提交，请等待审核");
        return new StubServer.Reply("资料已提交，请等待审核", null);
    }

    private Object signedMakers(StubServer.Req r) {
        JsonObject u = r.user();
        String aMakerId = empty(r.q("amakerid")) ? s(u, "makerId") : r.q("amakerid");
        int active = r.qi("active", -1);
        List<String> bitwises = r.query.get("bitwises");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject sg : data.signs) {
            if (!s(sg, "aMakerId").equals(aMakerId)) continue;
            if (active >= 0 && i(sg, "active") != active) continue;
            if (bitwises != null && !bitwises.isEmpty() && !bitwises.contains(String.valueOf(i(sg, "bitwise")))) continue;
            JsonObject m = data.byId(data.makers, s(sg, "makerId"));
            if (m == null) continue;
            JsonObject v = makerView(m);
            v.addProperty("active", i(sg, "active"));
            v.addProperty("markerRelationBitwise", i(sg, "bitwise"));
            rows.add(v);
        }
        return r.page(rows);
    }

    // ---------------------------------------------------------------- bank cards and withdrawals

    private JsonObject cardView(JsonObject c) {
        JsonObject v = c.deepCopy();
        v.remove("userId");
        return v;
    }

    private JsonObject myCard(JsonObject u, String id) {
        JsonObject c = data.byId(data.myCards(u), id);
        if (c == null) throw new StubServer.Fail("银行卡不存在");
        return c;
    }

    private Object cardList(StubServer.Req r) {
        JsonObject u = r.user();
        int type = r.qi("type", -1), state = r.qi("state", -1);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : data.myCards(u)) {
            if (type >= 0 && i(c, "type") != type) continue;
            if (state >= 0 && i(c, "state") != state) continue;
            rows.add(cardView(c));
        }
        Data.newestFirst(rows);
        return r.page(rows);
    }

    /** Fills a card from an AddBankCardRequest body. */
    private void fillCard(JsonObject u, JsonObject c, JsonObject b) {
        if (b.has("bankBasicId")) {
            JsonObject bank = data.byId(data.banks, s(b, "bankBasicId"));
            if (bank == null) throw new StubServer.Fail("请选择开户行名称");
            c.addProperty("bankBasicId", s(bank, "id"));
            c.addProperty("bankName", s(bank, "name"));
            c.addProperty("logo", s(bank, "logo"));
        }
        if (b.has("code")) {
            String code = s(b, "code").replace(" ", "");
            if (code.length() < 14) throw new StubServer.Fail("请填写完整银行卡卡号");
            for (JsonObject o : data.myCards(u)) {
                if (o != c && code.equals(s(o, "code"))) throw new StubServer.Fail("该银行卡已添加");
            }
            c.addProperty("code", code);
        }
        if (b.has("userName")) {
            if (empty(s(b, "userName"))) throw new StubServer.Fail("请填写持卡人姓名");
            c.addProperty("userName", s(b, "userName").trim());
        }
        if (b.has("type")) c.addProperty("type", i(b, "type"));
        if (b.has("isDefault") && b.get("isDefault").getAsBoolean()) {
            for (JsonObject o : ownedBy(data.cards, u)) o.addProperty("isDefault", false);
            c.addProperty("isDefault", true);
        }
    }

    private Object addCard(StubServer.Req r) {
        JsonObject u = r.user();
        JsonObject b = r.body();
        if (empty(s(b, "code"))) throw new StubServer.Fail("请填写银行卡卡号");
        if (empty(s(b, "bankBasicId"))) throw new StubServer.Fail("请选择开户行名称");
        if (empty(s(b, "userName"))) throw new StubServer.Fail("请填写持卡人姓名");
        JsonObject c = new JsonObject();
        c.addProperty("id", data.nextId());
        c.addProperty("userId", s(u, "id"));
        c.addProperty("type", 1);
        c.addProperty("state", 1);
        c.addProperty("isDefault", false);
        c.addProperty("createTime", now());
        fillCard(u, c, b);
        data.cards.add(c);
        return new StubServer.Reply("添加成功", cardView(c));
    }

    /** state 3 deletes the card; 1 and 2 (enable / disable) are stored as given. */
    private Object setCardState(StubServer.Req r) {
        JsonObject u = r.user();
        JsonObject c = myCard(u, s(r.body(), "id"));
        int state = i(r.body(), "state");
        if (state != 1 && state != 2 && state != 3) throw new StubServer.Fail("不支持的状态");
        c.addProperty("state", state);
        return new StubServer.Reply(state == 3 ? "删除成功" : "修改成功", null);
    }

    private static String cashStateDesc(int state) {
        return state == 1 ? "已到账" : state == 2 ? "提现失败" : "已申请";
    }

    private Object cashList(StubServer.Req r) {
        JsonObject u = r.user();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : ownedBy(data.cashes, u)) {
            if (i(c, "state") == 0 && now() - l(c, "createTime") >= PAYOUT_MS) {
                c.addProperty("state", 1);
                data.message(s(u, "id"), "您的提现" + Data.money(d(c, "amount")) + "元已到账");
            }
            JsonObject v = c.deepCopy();
            v.remove("userId");
            v.addProperty("createTimeFormat", fmt(l(c, "createTime")));
            v.addProperty("stateFormat", cashStateDesc(i(c, "state")));
            rows.add(v);
        }
        Data.newestFirst(rows);
        return r.page(rows);
    }

    private Object withdraw(StubServer.Req r) {
        JsonObject u = r.user();
        JsonObject m = data.makerOf(u);
        if (m != null && i(m, "storeType") == 2002) throw new StubServer.Fail("安装工暂不支持此功能");
        if (m == null || empty(s(m, "bankNo"))) throw new StubServer.Fail("请先进行实名认证");
        double amount;
        try {
            amount = Double.parseDouble(r.q("amount").trim());
        } catch (RuntimeException e) {
            throw new StubServer.Fail("请输入正确的提现金额");
        }
        if (amount <= 0) throw new StubServer.Fail("提现金额必须大于0");
        amount = round2(amount);
        double balance = round2(d(u, "balance"));
        if (amount > balance) throw new StubServer.Fail("提现金额不能大于可提现余额");
        balance = round2(balance - amount);
        u.addProperty("balance", balance);
        JsonObject c = new JsonObject();
        c.addProperty("id", data.nextId());
        c.addProperty("userId", s(u, "id"));
        c.addProperty("amount", amount);
        c.addProperty("createTime", now());
        c.addProperty("makerId", s(m, "id"));
        c.addProperty("makerName", s(m, "name"));
        c.addProperty("makerMobile", s(u, "mobile"));
        c.addProperty("makerBankNo", s(m, "bankNo"));
        c.addProperty("makerBankName", s(m, "bankName"));
        c.addProperty("makerBankUserName", s(m, "bankUserName"));
        c.addProperty("state", 0);
        c.addProperty("cashDesc", "提现至" + s(m, "bankName"));
        data.cashes.add(c);
        data.message(s(u, "id"), "您已申请提现" + Data.money(amount) + "元，预计3~7个工作日内到账");
        return new StubServer.Reply("提现申请已提交", balance);
    }

    // ---------------------------------------------------------------- messages, notices, lists

    private Object unreadCount(StubServer.Req r) {
        JsonObject u = r.user();
        int n = 0;
        for (JsonObject m : ownedBy(data.messages, u)) {
            if (!m.get("read").getAsBoolean()) n++;
        }
        return n;
    }

    private Object messageList(StubServer.Req r) {
        JsonObject u = r.user();
        List<JsonObject> mine = ownedBy(data.messages, u);
        Data.newestFirst(mine);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject m : r.page(mine)) {
            JsonObject v = m.deepCopy();
            v.remove("userId");
            v.addProperty("pushTimeDesc", fmt(l(m, "createTime")));
            rows.add(v);
            m.addProperty("read", true);
        }
        return rows;
    }

    private Object notices(StubServer.Req r) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject n : data.notices) {
            if (r.q("insideCode") == null || r.q("insideCode").equals(s(n, "insideCode"))) rows.add(n);
        }
        return r.page(rows);
    }

    private Object categories(StubServer.Req r) {
        int type = i(r.body(), "type");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : data.categories) {
            if (type == 0 || i(c, "type") == type) rows.add(c);
        }
        int size = i(r.body(), "size");
        return page(rows, Math.max(1, i(r.body(), "page")), size <= 0 ? 100 : size);
    }

    private Object shops(StubServer.Req r) {
        String name = r.q("name");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject sh : data.shops) {
            if (empty(name) || s(sh, "name").contains(name.trim())) {
                JsonObject v = sh.deepCopy();
                v.addProperty("choose", false);
                rows.add(v);
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("total", rows.size());
        JsonArray list = new JsonArray();
        for (JsonObject v : r.page(rows)) list.add(v);
        o.add("dataList", list);
        return o;
    }

    private Object deviceGroups(StubServer.Req r) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject g : data.deviceGroups) {
            if (empty(r.q("devicetype")) || !g.has("devicetype") || r.q("devicetype").equals(s(g, "devicetype"))) rows.add(g);
        }
        return r.page(rows);
    }

    private Object checkDevice(StubServer.Req r) {
        String code = r.path("code");
        return data.online(code) ? new StubServer.Reply("设备已上线", "已上线") : new StubServer.Reply("设备未上线", "未上线");
    }

    /** allCount: all tasks (demands); person: personal makers; isEnterprise: company makers. */
    private Object statistics() {
        int person = 0, company = 0;
        for (JsonObject m : data.makers) {
            if (i(m, "type") == 0) company++;
            else person++;
        }
        JsonObject o = new JsonObject();
        o.addProperty("allCount", data.demands.size());
        o.addProperty("person", person);
        o.addProperty("isEnterprise", company);
        return o;
    }

    /** Stores each part named "file" and answers the URLs it is served at (GET /files/<name>). */
    private Object upload(StubServer.Req r) {
        JsonArray urls = new JsonArray();
        for (StubServer.Part p : r.parts()) {
            if (!"file".equals(p.name)) continue;
            String fn = p.filename == null ? "file" : p.filename.replaceAll(".*[/\\\\]", "");
            String ext = fn.contains(".") ? fn.substring(fn.lastIndexOf('.')).toLowerCase().replaceAll("[^a-z0-9.]", "") : "";
            String name = data.nextId() + ext;
            String type = guessType(ext);
            if (type.equals("application/octet-stream") && p.contentType != null && !p.contentType.contains("*")) type = p.contentType;
            data.files.put(name, new Data.Stored(type, p.bytes));
            urls.add(data.base + "files/" + name);
        }
        if (urls.size() == 0) throw new StubServer.Fail("请选择要上传的文件");
        return new StubServer.Reply("上传成功", urls);
    }

    private static String guessType(String ext) {
        switch (ext) {
            case ".png": return "image/png";
            case ".gif": return "image/gif";
            case ".webp": return "image/webp";
            case ".jpg":
            case ".jpeg": return "image/jpeg";
            default: return "application/octet-stream";
        }
    }
}
