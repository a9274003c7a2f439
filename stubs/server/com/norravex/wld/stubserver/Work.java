// Stand-in for the app's backend REST server (that server can't be had): tasks (demands), the
// makers' tasks on them, install orders, payments, settlements and statements.
package com.norravex.wld.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import static com.norravex.wld.stubserver.Data.arr;
import static com.norravex.wld.stubserver.Data.d;
import static com.norravex.wld.stubserver.Data.empty;
import static com.norravex.wld.stubserver.Data.fmt;
import static com.norravex.wld.stubserver.Data.i;
import static com.norravex.wld.stubserver.Data.l;
import static com.norravex.wld.stubserver.Data.now;
import static com.norravex.wld.stubserver.Data.round2;
import static com.norravex.wld.stubserver.Data.s;

/**
 * The state machine. A demand (任务) is published by a user; makers take it through tasks. A task
 * uses the demand's state numbers: the working task mirrors the demand, and a receiver always sees
 * their own task's state (the publisher sees the demand's).
 * <pre>
 * Demand / task states and the calls that move them:
 *  0 待接单   POST app/demand type 1 (推荐) starts here; POST app/demand/task (another user applies) → task 1, demand 1
 *  1 待确认   more users may apply; PUT app/demand/task/set_state state=2 (publisher confirms one task) → 2; the other applicants → 11
 *  20 待签约创客接单  POST app/demand type 3 (签约, for the chosen makers only); PUT app/pay/under → 23 已预付
 *  2 进行中   the designated maker (type 3) or an installer (type 5) accepting goes straight to 2;
 *             PUT app/demand/task/set_state state=4 (+finishDesc, finishVoucher) → 4;
 *             PUT app/install with every device online → 4 (with an offline device the install is rejected, demand stays 2)
 *  4 待验收   the receiver may submit again; POST app/order with process 100 → 8, with less → 2 (partial settlement)
 *  8 已完成   PUT app/pay/under → 17 已付款 (paying in 0/1/2/4/23 records a prepayment, state unchanged)
 *  11 已关闭  PUT app/demand/set_state state=11 by the publisher in 0, 1 or 20
 *  14 已终止  PUT app/install/not_installed type 2 (install → 5)
 *  24 已取消  (task only) PUT app/demand/cancel/{demandId} by the receiver in 1 or 2: the demand opens
 *             again (0 / 1, or 20 / 23 for type 3; an install is reset to 0)
 * Work list groups (GET app/demand/all state=): 2 进行中 = 0,1,2,4,20,23; 8 已结束 = 8,11,14,17,24; -1 all.
 * Install states (type 5): 0 待安装 after accepting; 1 安装中 after not_installed type 1; PUT app/install
 *  → 2 已安装（待审核） when every device number is online, else 3 审核驳回 (message names the devices);
 *  POST app/order with process 100 by the publisher → 4 审核通过; not_installed type 2 → 5 未安装.
 *  A receiver who cancelled sees 5.
 * Statement states (POST app/order makes one per settled task, receiver = in, publisher = out):
 *  0 待确认; PUT app/order/task/set_state state=15 by the receiver → 1 待开票 for a company receiver,
 *  3 已确认 for a person; PUT app/order/task/ticket?files= in 1 → 5 已开票. At 3 and 5 the payAmount
 *  (amount less 6% tax withheld for non-company receivers) is added to the receiver's balance.
 * </pre>
 */
class Work {
    private final Data data;

    Work(Data data) {
        this.data = data;
    }

    void register(StubServer s) {
        s.route("GET /app/demand", this::openList);
        s.route("GET /app/demand/all", this::workList);
        s.route("POST /app/demand", this::publish);
        s.route("PUT /app/demand/set_state", this::setDemandState);
        s.route("GET /app/demand/task/receive", this::taskReceive);
        s.route("POST /app/demand/task", this::accept);
        s.route("PUT /app/demand/task/set_state", this::setTaskState);
        s.route("PUT /app/demand/cancel/{id}", this::cancel);
        s.route("GET /app/demand/{id}", this::detail);
        s.route("PUT /app/pay/under", this::pay);
        s.route("GET /app/install/detail", this::installDetail);
        s.route("PUT /app/install/not_installed", this::notInstalled);
        s.route("PUT /app/install", this::submitInstall);
        s.route("POST /app/order", this::settle);
        s.route("GET /app/order/task/in", r -> statements(r, false));
        s.route("GET /app/order/task/out", r -> statements(r, true));
        s.route("PUT /app/order/task/set_state", this::confirmStatement);
        s.route("PUT /app/order/task/ticket", this::ticket);
    }

    // ---------------------------------------------------------------- lookups

    private JsonObject demand(String id) {
        JsonObject d = data.byId(data.demands, id);
        if (d == null) throw new StubServer.Fail("任务不存在");
        return d;
    }

    private JsonObject install(JsonObject d) {
        return data.byId(data.installs, s(d, "installId"));
    }

    /** The task doing the work (confirmed or later), or null. */
    private JsonObject worker(JsonObject d) {
        for (JsonObject t : data.tasksOf(d)) {
            int st = i(t, "state");
            if (st == 2 || st == 4 || st == 8 || st == 14 || st == 17) return t;
        }
        return null;
    }

    private void setState(JsonObject d, JsonObject t, int state) {
        d.addProperty("state", state);
        if (t != null) t.addProperty("state", state);
    }

    private List<String> designated(JsonObject d) {
        List<String> l = new ArrayList<>();
        for (JsonElement e : arr(d, "designated")) l.add(e.getAsString());
        return l;
    }

    private boolean isOpen(JsonObject d, JsonObject viewer) {
        if (data.isPublisher(d, viewer)) return false;
        int st = i(d, "state");
        switch (i(d, "type")) {
            case 5: return st == 0;
            case 3: return (st == 20 || st == 23) && viewer != null && designated(d).contains(s(viewer, "makerId"));
            default: return st == 0 || st == 1;
        }
    }

    private static String typeDesc(int type) {
        return type == 3 ? "签约模式" : type == 5 ? "安装工单" : "推荐模式";
    }

    private int installState(JsonObject ins, JsonObject d, JsonObject viewer) {
        if (viewer != null && !data.isPublisher(d, viewer)) {
            JsonObject t = data.taskOf(d, s(viewer, "id"));
            if (t != null && i(t, "state") == 24) return 5;
        }
        return i(ins, "state");
    }

    // ---------------------------------------------------------------- views (field names of the app's beans)

    private JsonObject row(JsonObject d, JsonObject viewer) {
        JsonObject v = new JsonObject();
        JsonObject pub = data.byId(data.users, s(d, "publisherId"));
        int type = i(d, "type");
        v.addProperty("id", s(d, "id"));
        v.addProperty("number", s(d, "number"));
        v.addProperty("type", type);
        v.addProperty("typeDesc", typeDesc(type));
        v.addProperty("title", s(d, "title"));
        v.addProperty("remark", s(d, "remark"));
        v.addProperty("categoryId", s(d, "categoryId"));
        v.addProperty("categoryName", data.categoryName(s(d, "categoryId")));
        v.addProperty("price", d(d, "price"));
        v.addProperty("makerId", s(pub, "makerId"));
        v.addProperty("makerName", data.displayName(pub));
        v.addProperty("makerUserHead", s(pub, "headPic"));
        v.addProperty("createTime", l(d, "createTime"));
        v.addProperty("createTimeFormat", fmt(l(d, "createTime")));
        int st = data.stateFor(d, viewer);
        v.addProperty("state", st);
        v.addProperty("stateDesc", Data.stateDesc(st));
        v.addProperty("isPublish", data.isPublisher(d, viewer));
        JsonObject mine = viewer == null ? null : data.taskOf(d, s(viewer, "id"));
        v.addProperty("isReceipt", mine != null && i(mine, "state") != 24 ? 1 : 0);
        JsonObject w = worker(d);
        v.addProperty("process", w == null ? 0 : i(w, "process"));
        JsonObject ins = install(d);
        if (ins != null) {
            v.add("install", installView(ins, d, viewer, false));
            JsonObject vm = data.makerOf(viewer);
            boolean relation = false;
            if (vm != null) {
                for (JsonElement e : arr(vm, "shops")) relation |= s(ins, "shopId").equals(s(e.getAsJsonObject(), "shopId"));
            }
            v.addProperty("isRelation", relation ? 1 : 0);
        } else {
            v.addProperty("isRelation", 0);
        }
        return v;
    }

    private JsonObject taskView(JsonObject t) {
        JsonObject u = data.byId(data.users, s(t, "userId"));
        JsonObject v = new JsonObject();
        v.addProperty("id", s(t, "id"));
        v.addProperty("demandId", s(t, "demandId"));
        v.addProperty("state", i(t, "state"));
        v.addProperty("process", i(t, "process"));
        v.addProperty("makerId", s(u, "makerId"));
        v.addProperty("bmakerUserName", s(u, "name"));
        v.addProperty("bmakerName", data.displayName(u));
        v.addProperty("bCreateTimeDesc", fmt(l(t, "createTime")));
        v.addProperty("bStateDesc", i(t, "state") == 1 ? "待确认" : Data.stateDesc(i(t, "state")));
        v.add("bFilesObject", arr(t, "files").deepCopy());
        v.add("processFollowObj", arr(t, "follows").deepCopy());
        return v;
    }

    private JsonObject info(JsonObject d, JsonObject viewer) {
        JsonObject v = row(d, viewer);
        List<JsonObject> ts = new ArrayList<>();
        if (data.isPublisher(d, viewer)) {
            for (JsonObject t : data.tasksOf(d)) {
                if (i(t, "state") != 24) ts.add(t);
            }
            // the working ones first, then 待确认 (1), then 已关闭 (11); the sort is stable
            ts.sort(Comparator.comparingInt(t -> i(t, "state") == 1 ? 1 : i(t, "state") == 11 ? 2 : 0));
        } else if (viewer != null) {
            ts = Data.ownedBy(data.tasksOf(d), viewer);
            Data.newestFirst(ts);
        }
        JsonArray tasks = new JsonArray();
        for (JsonObject t : ts) tasks.add(taskView(t));
        v.add("tasks", tasks);
        JsonArray capitals = new JsonArray();
        for (JsonElement e : arr(d, "capitals")) {
            JsonObject c = e.getAsJsonObject().deepCopy();
            c.addProperty("createTimeFormat", fmt(l(c, "createTime")));
            capitals.add(c);
        }
        v.add("capitals", capitals);
        JsonArray files = new JsonArray();
        for (JsonElement e : arr(d, "files")) {
            JsonObject f = e.getAsJsonObject().deepCopy();
            f.addProperty("isPicture", i(f, "type") == 0 || isPicture(s(f, "picUrl")));
            files.add(f);
        }
        v.add("filesObj", files);
        return v;
    }

    private JsonObject installView(JsonObject ins, JsonObject d, JsonObject viewer, boolean full) {
        JsonObject v = new JsonObject();
        for (String k : new String[]{"id", "demandId", "vin", "config", "color", "ownerName", "ownerMobile", "typeDesc", "templateName", "message", "shopId"}) {
            v.addProperty(k, s(ins, k));
        }
        v.addProperty("bitwise", i(ins, "bitwise"));
        JsonObject shop = data.byId(data.shops, s(ins, "shopId"));
        v.addProperty("shopName", s(shop, "name"));
        v.addProperty("shopSaleName", s(shop, "saleName"));
        v.addProperty("shopSaleMobile", s(shop, "saleMobile"));
        int st = installState(ins, d, viewer);
        v.addProperty("state", st);
        if (full) {
            boolean own = st == i(ins, "state");
            v.add("picturesDesc", own ? arr(ins, "pictures").deepCopy() : new JsonArray());
            v.add("equipmentObj", arr(ins, "equipment").deepCopy());
            v.add("details", own ? arr(ins, "details").deepCopy() : new JsonArray());
        }
        return v;
    }

    private boolean isPicture(String url) {
        if (empty(url)) return false;
        String u = url.toLowerCase();
        if (u.matches(".*\\.(png|jpe?g|gif|webp|bmp)$")) return true;
        Data.Stored f = data.files.get(url.substring(url.lastIndexOf('/') + 1));
        return f != null && f.contentType.startsWith("image/");
    }

    // ---------------------------------------------------------------- lists

    /** The tasks the viewer may take, and the viewer's own open ones (the app shows 我发布的). */
    private Object openList(StubServer.Req r) {
        JsonObject viewer = r.userOrNull();
        String key = r.q("key") == null ? "" : r.q("key").trim();
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject d : data.demands) {
            if (!isOpen(d, viewer) && !(data.isPublisher(d, viewer) && isOpen(d, null))) continue;
            if (!key.isEmpty()) {
                JsonObject ins = install(d);
                String hay = s(d, "title") + " " + s(d, "remark") + (ins == null ? "" : " " + s(ins, "vin") + " " + s(ins, "ownerName"));
                if (!hay.contains(key)) continue;
            }
            found.add(d);
        }
        Data.newestFirst(found);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject d : r.page(found)) rows.add(row(d, viewer));
        return rows;
    }

    private static long day(String date, boolean plusOne) {
        try {
            Date d = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(date.trim());
            return d.getTime() + (plusOne ? 86_400_000L : 0);
        } catch (Exception e) {
            throw new StubServer.Fail("日期格式有误");
        }
    }

    private Object workList(StubServer.Req r) {
        JsonObject u = r.user();
        int type = r.qi("type", 0);
        int state = r.qi("state", -1);
        long begin = empty(r.q("begin")) ? Long.MIN_VALUE : day(r.q("begin"), false);
        long end = !empty(r.q("end")) ? day(r.q("end"), false) : empty(r.q("begin")) ? Long.MAX_VALUE : day(r.q("begin"), true);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject d : data.workOf(u)) {
            boolean pub = data.isPublisher(d, u);
            if (type == 1 && !pub || type == 2 && pub) continue;
            int st = data.stateFor(d, u);
            boolean ended = st == 8 || st == 11 || st == 14 || st == 17 || st == 24;
            if (state == 2 ? ended : state == 8 ? !ended : state != -1 && st != state) continue;
            long t = l(d, "createTime");
            if (t < begin || t >= end) continue;
            found.add(d);
        }
        Data.newestFirst(found);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject d : r.page(found)) rows.add(row(d, u));
        return rows;
    }

    private Object detail(StubServer.Req r) {
        return info(demand(r.path("id")), r.userOrNull());
    }

    private Object taskReceive(StubServer.Req r) {
        JsonObject u = r.user();
        JsonObject d = demand(r.q("demandId"));
        JsonObject t = data.isPublisher(d, u) ? worker(d) : data.taskOf(d, s(u, "id"));
        return t == null ? null : taskView(t);
    }

    // ---------------------------------------------------------------- publishing and taking tasks

    private Object publish(StubServer.Req r) {
        JsonObject u = r.user();
        JsonObject b = r.body();
        if (empty(s(b, "title"))) throw new StubServer.Fail("请填写任务主题");
        if (data.byId(data.categories, s(b, "categoryId")) == null) throw new StubServer.Fail("请选择任务类型");
        if (d(b, "price") <= 0) throw new StubServer.Fail("请输入任务价格");
        if (empty(s(b, "remark"))) throw new StubServer.Fail("请输入任务要求");
        int type = i(b, "type") == 3 ? 3 : 1;
        JsonArray designated = new JsonArray();
        if (type == 3) {
            for (JsonElement e : arr(b, "demandTasks")) {
                String makerId = s(e.getAsJsonObject(), "makerId");
                boolean signed = false;
                for (JsonObject sg : data.signs) {
                    signed |= s(sg, "makerId").equals(makerId) && s(sg, "aMakerId").equals(s(u, "makerId"));
                }
                if (!signed) throw new StubServer.Fail("请选择签约创客");
                designated.add(makerId);
            }
            if (designated.size() == 0) throw new StubServer.Fail("请选择签约创客");
        }
        JsonObject d = new JsonObject();
        String id = data.nextId();
        d.addProperty("id", id);
        d.addProperty("number", "XQ" + Data.today() + id);
        d.addProperty("type", type);
        d.addProperty("title", s(b, "title").trim());
        d.addProperty("remark", s(b, "remark").trim());
        d.addProperty("categoryId", s(b, "categoryId"));
        d.addProperty("price", round2(d(b, "price")));
        d.addProperty("state", type == 3 ? 20 : 0);
        d.addProperty("publisherId", s(u, "id"));
        d.add("designated", designated);
        JsonArray files = new JsonArray();
        for (JsonElement e : arr(b, "filesObj")) {
            if (!empty(s(e.getAsJsonObject(), "picUrl"))) files.add(e);
        }
        d.add("files", files);
        d.add("capitals", new JsonArray());
        d.addProperty("createTime", now());
        data.demands.add(d);
        for (JsonElement e : designated) {
            JsonObject m = data.byId(data.makers, e.getAsString());
            data.message(s(m, "userId"), "您收到一个指定给您的任务《" + s(d, "title") + "》，请及时接单");
        }
        return new StubServer.Reply("任务发布成功", null);
    }

    private Object accept(StubServer.Req r) {
        JsonObject u = r.user();
        JsonObject d = demand(s(r.body(), "demandId"));
        if (data.isPublisher(d, u)) throw new StubServer.Fail("不能接自己发布的任务");
        JsonObject mine = data.taskOf(d, s(u, "id"));
        if (mine != null && i(mine, "state") != 24) throw new StubServer.Fail("您已接过该任务");
        int type = i(d, "type");
        if (!isOpen(d, u)) {
            throw new StubServer.Fail(type == 3 && (i(d, "state") == 20 || i(d, "state") == 23) ? "该任务仅限指定的签约创客接单" : "该任务已被接走或已结束");
        }
        JsonObject m = data.makerOf(u);
        if (type == 5 && (m == null || i(m, "storeType") != 2002)) throw new StubServer.Fail("仅安装工可以接安装工单");
        JsonObject t = new JsonObject();
        t.addProperty("id", data.nextId());
        t.addProperty("demandId", s(d, "id"));
        t.addProperty("userId", s(u, "id"));
        t.addProperty("process", 0);
        t.add("files", new JsonArray());
        t.add("follows", new JsonArray());
        t.addProperty("createTime", now());
        data.tasks.add(t);
        String title = "《" + s(d, "title") + "》";
        if (type == 1) {
            setState(d, t, 1);
            data.message(s(d, "publisherId"), data.displayName(u) + "申请接单" + title + "，请确认");
        } else {
            if (type == 3) d.addProperty("openState", i(d, "state"));
            setState(d, t, 2);
            if (type == 5) install(d).addProperty("state", 0);
            data.message(s(d, "publisherId"), data.displayName(u) + "已接单" + title);
        }
        return new StubServer.Reply("接受任务成功", null);
    }

    private Object setTaskState(StubServer.Req r) {
        JsonObject u = r.user();
        JsonObject t = data.byId(data.tasks, r.q("id"));
        if (t == null) throw new StubServer.Fail("任务不存在");
        JsonObject d = demand(s(t, "demandId"));
        String title = "《" + s(d, "title") + "》";
        int state = r.qi("state", -1);
        if (state == 2) {
            if (!data.isPublisher(d, u)) throw new StubServer.Fail("只有发布方可以确认接单创客");
            if (i(t, "state") != 1 || i(d, "state") != 1) throw new StubServer.Fail("该创客已不是待确认状态");
            for (JsonObject o : data.tasksOf(d)) {
                if (o != t && i(o, "state") == 1) {
                    o.addProperty("state", 11);
                    data.message(s(o, "userId"), "很遗憾，您未被选中承接任务" + title);
                }
            }
            setState(d, t, 2);
            data.message(s(t, "userId"), "发布方已确认由您承接任务" + title + "，请开始工作");
            return new StubServer.Reply("确认成功", null);
        }
        if (state == 4) {
            if (!s(u, "id").equals(s(t, "userId"))) throw new StubServer.Fail("只能提交自己承接的任务");
            if (i(d, "type") == 5) throw new StubServer.Fail("安装工单请在安装页面提交");
            int st = i(t, "state");
            if (st != 2 && st != 4) throw new StubServer.Fail("当前状态不能提交完成说明");
            String desc = r.q("finishDesc");
            if (empty(desc)) throw new StubServer.Fail("请填写完成说明");
            String voucher = r.q("finishVoucher");
            JsonObject f = new JsonObject();
            f.addProperty("finishDesc", desc.trim());
            f.addProperty("finishVoucher", empty(voucher) ? "" : voucher);
            f.addProperty("finishVoucherPicture", isPicture(voucher));
            f.addProperty("createTime", Data.fmtSeconds(now()));
            arr(t, "files").add(f);
            setState(d, t, 4);
            data.message(s(d, "publisherId"), data.displayName(u) + "已提交任务" + title + "的完成说明，请验收");
            return new StubServer.Reply("提交成功", null);
        }
        throw new StubServer.Fail("不支持的状态");
    }

    private Object setDemandState(StubServer.Req r) {
        JsonObject u = r.user();
        JsonObject d = demand(r.q("id"));
        if (!data.isPublisher(d, u)) throw new StubServer.Fail("只有发布方可以修改任务状态");
        if (r.qi("state", -1) != 11) throw new StubServer.Fail("不支持的状态");
        int st = i(d, "state");
        if (st != 0 && st != 1 && st != 20) throw new StubServer.Fail("当前状态不能关闭任务");
        for (JsonObject t : data.tasksOf(d)) {
            if (i(t, "state") == 1) {
                t.addProperty("state", 11);
                data.message(s(t, "userId"), "任务《" + s(d, "title") + "》已被发布方关闭");
            }
        }
        d.addProperty("state", 11);
        return new StubServer.Reply("任务已关闭", null);
    }

    /** The receiver gives a task back (the id is the demand's; a task id is accepted too). */
    private Object cancel(StubServer.Req r) {
        JsonObject u = r.user();
        JsonObject d = data.byId(data.demands, r.path("id"));
        if (d == null) {
            JsonObject t = data.byId(data.tasks, r.path("id"));
            d = demand(t == null ? null : s(t, "demandId"));
        }
        if (data.isPublisher(d, u)) throw new StubServer.Fail("只有接单方可以取消接单");
        JsonObject t = data.taskOf(d, s(u, "id"));
        int prev = t == null ? -1 : i(t, "state");
        if (prev != 1 && prev != 2) throw new StubServer.Fail("当前状态不能取消接单");
        JsonObject ins = install(d);
        if (ins != null && i(ins, "state") != 0 && i(ins, "state") != 1 && i(ins, "state") != 3) {
            throw new StubServer.Fail("安装已提交，不能取消接单");
        }
        t.addProperty("state", 24);
        if (ins != null) {
            for (String k : new String[]{"details", "pictures"}) ins.add(k, new JsonArray());
            ins.addProperty("state", 0);
            ins.addProperty("message", "");
            d.addProperty("state", 0);
        } else if (i(d, "type") == 3) {
            d.addProperty("state", d.has("openState") ? i(d, "openState") : 20);
        } else if (prev == 2) {
            d.addProperty("state", 0);
        } else {
            boolean others = false;
            for (JsonObject o : data.tasksOf(d)) others |= i(o, "state") == 1;
            d.addProperty("state", others ? 1 : 0);
        }
        data.message(s(d, "publisherId"), data.displayName(u) + "已取消承接任务《" + s(d, "title") + "》");
        return new StubServer.Reply("取消接单成功", null);
    }

    private Object pay(StubServer.Req r) {
        JsonObject u = r.user();
        JsonObject d = demand(r.q("demandId"));
        if (!data.isPublisher(d, u)) throw new StubServer.Fail("只有发布方可以付款");
        if (empty(r.q("payDesc"))) throw new StubServer.Fail("请上传支付凭证");
        int st = i(d, "state");
        if (st == 11 || st == 14 || st == 17) throw new StubServer.Fail("任务已结束，无需付款");
        JsonObject c = new JsonObject();
        c.addProperty("capitalDesc", r.q("payDesc"));
        c.addProperty("amount", d(d, "price"));
        c.addProperty("createTime", now());
        arr(d, "capitals").add(c);
        if (st == 8) {
            JsonObject w = worker(d);
            setState(d, w, 17);
            if (w != null) data.message(s(w, "userId"), "任务《" + s(d, "title") + "》发布方已付款");
        } else if (st == 20) {
            d.addProperty("state", 23);
        }
        return new StubServer.Reply("付款凭证已提交", null);
    }

    // ---------------------------------------------------------------- installs

    private Object installDetail(StubServer.Req r) {
        JsonObject d = demand(r.q("demandId"));
        JsonObject ins = install(d);
        if (ins == null) throw new StubServer.Fail("安装工单不存在");
        return installView(ins, d, r.userOrNull(), true);
    }

    /** The install (by installId or id) and the caller's working task on it, checked. */
    private JsonObject[] myInstall(StubServer.Req r) {
        JsonObject u = r.user();
        String id = empty(s(r.body(), "installId")) ? s(r.body(), "id") : s(r.body(), "installId");
        JsonObject ins = data.byId(data.installs, id);
        if (ins == null) throw new StubServer.Fail("安装工单不存在");
        JsonObject d = demand(s(ins, "demandId"));
        JsonObject t = data.taskOf(d, s(u, "id"));
        if (t == null || i(t, "state") != 2) throw new StubServer.Fail("只有接单的安装工可以操作");
        int st = i(ins, "state");
        if (st != 0 && st != 1 && st != 3) throw new StubServer.Fail("当前状态不能提交");
        return new JsonObject[]{ins, d, t};
    }

    private Object submitInstall(StubServer.Req r) {
        JsonObject[] x = myInstall(r);
        JsonObject ins = x[0], d = x[1], t = x[2];
        JsonArray devices = arr(r.body(), "devices");
        if (devices.size() == 0) throw new StubServer.Fail("请录入设备信息");
        JsonArray details = new JsonArray();
        List<String> offline = new ArrayList<>();
        for (JsonElement e : devices) {
            JsonObject dv = e.getAsJsonObject();
            if (empty(s(dv, "deviceName"))) throw new StubServer.Fail("请选择设备类型");
            if (empty(s(dv, "deviceNo"))) throw new StubServer.Fail("请录入设备号");
            if (arr(dv, "picturesDesc").size() == 0) throw new StubServer.Fail("请上传安装照片");
            JsonObject o = new JsonObject();
            o.addProperty("deviceName", s(dv, "deviceName"));
            o.addProperty("deviceType", s(dv, "deviceType"));
            o.addProperty("deviceNo", s(dv, "deviceNo").trim());
            boolean on = data.online(s(dv, "deviceNo"));
            o.addProperty("online", on);
            o.add("picturesDesc", arr(dv, "picturesDesc"));
            details.add(o);
            if (!on) offline.add(s(dv, "deviceNo").trim());
        }
        JsonArray pictures = new JsonArray();
        boolean frame = false;
        for (JsonElement e : arr(r.body(), "picturesObj")) {
            JsonObject p = e.getAsJsonObject();
            if (empty(s(p, "url"))) continue;
            frame |= i(p, "imageType") == 1;
            pictures.add(p);
        }
        if (!frame) throw new StubServer.Fail("请上传设备及车架号照");
        ins.add("details", details);
        ins.add("pictures", pictures);
        String title = "《" + s(d, "title") + "》";
        if (!offline.isEmpty()) {
            ins.addProperty("state", 3);
            ins.addProperty("message", "设备" + String.join("、", offline) + "未上线，请检查后重新提交");
            data.message(s(t, "userId"), "安装工单" + title + "审核驳回：" + s(ins, "message"));
            return new StubServer.Reply("提交成功，" + s(ins, "message"), null);
        }
        ins.addProperty("state", 2);
        ins.addProperty("message", "");
        setState(d, t, 4);
        data.message(s(d, "publisherId"), "安装工单" + title + "已安装，请验收");
        return new StubServer.Reply("提交成功，等待审核", null);
    }

    /** type 1: not finished yet (安装中); type 2: will not be installed (未安装, the task ends). */
    private Object notInstalled(StubServer.Req r) {
        JsonObject[] x = myInstall(r);
        JsonObject ins = x[0], d = x[1], t = x[2];
        int type = i(r.body(), "type");
        String title = "《" + s(d, "title") + "》";
        if (type == 1) {
            ins.addProperty("state", 1);
            ins.addProperty("message", "安装工上报：安装未完成");
        } else if (type == 2) {
            ins.addProperty("state", 5);
            ins.addProperty("message", "安装工上报：未安装");
            setState(d, t, 14);
        } else {
            throw new StubServer.Fail("请选择未安装原因");
        }
        data.message(s(d, "publisherId"), "安装工单" + title + "：" + s(ins, "message"));
        return new StubServer.Reply("提交成功", null);
    }

    // ---------------------------------------------------------------- settlement and statements

    private static double amount(String text) {
        try {
            return text == null ? 0 : round2(Double.parseDouble(text.trim()));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private Object settle(StubServer.Req r) {
        JsonObject u = r.user();
        JsonObject b = r.body();
        JsonArray items = arr(b, "tasks");
        if (items.size() == 0) throw new StubServer.Fail("请选择结算任务");
        String remark = s(b, "remark");
        if (empty(remark)) throw new StubServer.Fail("请输入结算说明");
        List<JsonObject[]> todo = new ArrayList<>();
        for (JsonElement e : items) {
            JsonObject it = e.getAsJsonObject();
            JsonObject d = demand(s(it, "demandId"));
            if (!data.isPublisher(d, u)) throw new StubServer.Fail("只有发布方可以结算");
            JsonObject t = empty(s(it, "taskId")) ? worker(d) : data.byId(data.tasks, s(it, "taskId"));
            if (t == null || !s(d, "id").equals(s(t, "demandId"))) throw new StubServer.Fail("任务不存在");
            if (i(t, "state") != 2 && i(t, "state") != 4) throw new StubServer.Fail("当前状态不能结算");
            double amount = amount(empty(s(it, "amount")) ? s(b, "amountPayable") : s(it, "amount"));
            if (amount <= 0) throw new StubServer.Fail("请输入结算费用");
            int process = empty(s(it, "process")) ? i(t, "process") : Math.min(100, (int) amount(s(it, "process")));
            JsonObject ins = install(d);
            if (ins != null && process >= 100 && i(ins, "state") != 2) throw new StubServer.Fail("安装尚未提交审核，不能确认完成");
            JsonObject p = new JsonObject();
            p.addProperty("amount", amount);
            p.addProperty("process", process);
            todo.add(new JsonObject[]{d, t, p});
        }
        String orderId = data.nextId();
        for (JsonObject[] x : todo) {
            JsonObject d = x[0], t = x[1];
            double amount = d(x[2], "amount");
            int process = i(x[2], "process");
            JsonObject f = new JsonObject();
            f.addProperty("createTime", now());
            f.addProperty("processAmount", amount);
            f.addProperty("process", process);
            f.addProperty("processDesc", remark.trim());
            arr(t, "follows").add(f);
            t.addProperty("process", process);
            JsonObject ins = install(d);
            if (process >= 100) {
                setState(d, t, 8);
                if (ins != null) {
                    ins.addProperty("state", 4);
                    ins.addProperty("message", "审核通过");
                }
            } else {
                setState(d, t, 2);
            }
            data.statements.add(statement(orderId, d, t, u, amount, remark.trim()));
            data.message(s(t, "userId"), "任务《" + s(d, "title") + "》已结算" + Data.money(amount) + "元，进度" + process + "%，请确认结算单");
        }
        return new StubServer.Reply("结算成功", null);
    }

    private JsonObject statement(String orderId, JsonObject d, JsonObject t, JsonObject pub, double amount, String remark) {
        JsonObject rec = data.byId(data.users, s(t, "userId"));
        JsonObject pm = data.makerOf(pub), rm = data.makerOf(rec);
        boolean company = rm != null && i(rm, "type") == 0;
        double tax = company ? 0 : round2(amount * 0.06);
        JsonObject st = new JsonObject();
        String id = data.nextId();
        st.addProperty("id", id);
        st.addProperty("orderId", orderId);
        st.addProperty("orderNumber", "JS" + Data.today() + id);
        st.addProperty("orderRemark", remark);
        st.addProperty("taskId", s(t, "id"));
        st.addProperty("demandId", s(d, "id"));
        st.addProperty("demandNumber", s(d, "number"));
        st.addProperty("demandName", s(d, "title"));
        st.addProperty("title", s(d, "title"));
        st.addProperty("remark", remark);
        st.addProperty("demandAmount", d(d, "price"));
        st.addProperty("amount", Data.money(amount));
        st.addProperty("taxAmount", tax);
        st.addProperty("payAmount", round2(amount - tax));
        st.addProperty("taxAdded", 0);
        st.addProperty("taxAdditional", 0);
        st.addProperty("state", 0);
        st.addProperty("aUserId", s(pub, "id"));
        st.addProperty("aMakerId", s(pm, "id"));
        st.addProperty("aMakerName", data.displayName(pub));
        st.addProperty("aMakerMobile", s(pub, "mobile"));
        st.addProperty("bUserId", s(rec, "id"));
        st.addProperty("bMakerId", s(rm, "id"));
        st.addProperty("bMakerName", data.displayName(rec));
        st.addProperty("bMakerMobile", s(rec, "mobile"));
        st.addProperty("bMakerBankNo", s(rm, "bankNo"));
        st.addProperty("bMakerBankName", s(rm, "bankName"));
        st.addProperty("bMakerBankUserName", s(rm, "bankUserName"));
        JsonArray files = arr(t, "files");
        JsonObject fo = new JsonObject();
        if (files.size() > 0) {
            JsonObject last = files.get(files.size() - 1).getAsJsonObject();
            fo.addProperty("finishDesc", s(last, "finishDesc"));
            fo.addProperty("finishVoucher", s(last, "finishVoucher"));
            st.addProperty("files", s(last, "finishVoucher"));
        }
        st.add("filesObject", fo);
        st.addProperty("createTime", now());
        return st;
    }

    private static String statementDesc(int state) {
        switch (state) {
            case 0: return "待确认";
            case 1: return "待开票";
            case 3: return "已确认";
            case 5: return "已开票";
            default: return "未知";
        }
    }

    private Object statements(StubServer.Req r, boolean out) {
        JsonObject u = r.user();
        String state = r.q("state");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject st : data.statements) {
            if (!s(u, "id").equals(s(st, out ? "aUserId" : "bUserId"))) continue;
            if (!empty(state) && !state.trim().equals("-1") && !state.trim().equals(String.valueOf(i(st, "state")))) continue;
            found.add(st);
        }
        Data.newestFirst(found);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject st : r.page(found)) {
            JsonObject v = st.deepCopy();
            v.remove("aUserId");
            v.remove("bUserId");
            v.addProperty("stateDesc", statementDesc(i(st, "state")));
            v.addProperty("createTimeFormat", fmt(l(st, "createTime")));
            v.addProperty("isPublish", out);
            rows.add(v);
        }
        return rows;
    }

    private JsonObject myStatement(JsonObject u, String id) {
        JsonObject st = data.byId(data.statements, id);
        if (st == null) throw new StubServer.Fail("结算单不存在");
        if (!s(u, "id").equals(s(st, "bUserId"))) throw new StubServer.Fail("只有收款方可以操作结算单");
        return st;
    }

    /** Pays the statement's payAmount into the receiver's balance. */
    private void credit(JsonObject st) {
        JsonObject rec = data.byId(data.users, s(st, "bUserId"));
        rec.addProperty("balance", round2(d(rec, "balance") + d(st, "payAmount")));
        data.message(s(rec, "id"), "结算单" + s(st, "orderNumber") + "的" + Data.money(d(st, "payAmount")) + "元已入账");
    }

    private Object confirmStatement(StubServer.Req r) {
        JsonObject u = r.user();
        JsonObject st = myStatement(u, s(r.body(), "id"));
        if (i(r.body(), "state") != 15) throw new StubServer.Fail("不支持的状态");
        if (i(st, "state") != 0) throw new StubServer.Fail("该结算单已确认");
        JsonObject rm = data.byId(data.makers, s(st, "bMakerId"));
        if (rm != null && i(rm, "type") == 0) {
            st.addProperty("state", 1);
            data.message(s(u, "id"), "结算单" + s(st, "orderNumber") + "已确认，请上传发票");
        } else {
            st.addProperty("state", 3);
            credit(st);
        }
        data.message(s(st, "aUserId"), "结算单" + s(st, "orderNumber") + "已被收款方确认");
        return new StubServer.Reply("确认成功", null);
    }

    private Object ticket(StubServer.Req r) {
        JsonObject u = r.user();
        JsonObject st = myStatement(u, r.q("id"));
        if (i(st, "state") != 1) throw new StubServer.Fail("当前状态不需要开票");
        String files = r.q("files");
        if (empty(files)) throw new StubServer.Fail("请上传发票");
        JsonObject inv = new JsonObject();
        inv.addProperty("type", 1);
        inv.addProperty("invoicePath", files);
        inv.addProperty("createTime", now());
        inv.addProperty("invoiceIsPic", isPicture(files));
        st.addProperty("invoice", files);
        st.add("invoiceObject", inv);
        st.addProperty("state", 5);
        credit(st);
        data.message(s(st, "aUserId"), "结算单" + s(st, "orderNumber") + "的发票已上传");
        return new StubServer.Reply("发票已上传", null);
    }
}
