package stubserver;

import com.google.gson.reflect.TypeToken;

import java.security.SecureRandom;
import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubserver.StandInServer.Call;
import stubserver.StandInServer.Reply;

/**
 * Part of the stand-in for the app's server: users, sign-in tokens and SMS codes, kept in memory,
 * starting from the data set's users.json. Serves the login, user and account endpoints of
 * app/api (WordApi, SmsApi, UserApi, AccountApi, BookRepo) and com/quasalor/http/api.
 *
 * <p>SMS codes are not sent anywhere: each is printed to stdout and served by GET /stub/sms?phone=...
 * (this stand-in's own endpoint), where a run or a test reads it. Carrier one-key sign-in and WeChat
 * can't be reached from here, so their tokens and codes are never valid.
 */
public final class Accounts {

    /** A user as the data set gives it and as this server keeps it. */
    static final class User {
        String id;
        long display_id;
        String phone;
        String password;
        String nickname;
        int member_level;
        long vip_expired_time;
        String wechat;

        boolean isMember() {
            return member_level > 0 && vip_expired_time > System.currentTimeMillis() / 1000;
        }
    }

    private static final class SmsCode {
        final String action;
        final String code;
        final long expiresAt;

        SmsCode(String action, String code, long expiresAt) {
            this.action = action;
            this.code = code;
            this.expiresAt = expiresAt;
        }
    }

    private static final long CODE_LIFETIME_MS = 5 * 60 * 1000;
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd").withZone(ZoneId.systemDefault());

    private final SecureRandom random = new SecureRandom();
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    /** Codes by phone, then by action ("login", "register", "delAccount", "changePass", "bindPhone"). */
    private final Map<String, Map<String, SmsCode>> codes = new HashMap<>();
    private SmsCode lastCode;
    private String lastCodePhone;
    private long nextDisplayId = 100001;

    Accounts(StandInServer server) {
        List<User> seed = StandInServer.readData("users.json", new TypeToken<List<User>>() {});
        for (User u : seed) addUser(u);

        server.route("/stub/sms", this::lastSms);
        server.route("/app/sms/send", c -> sendCode(c.param("phone"), c.param("action"), false));
        server.route("/app/login/sendSms", c -> sendCode(phoneOf(c), "register", false));
        server.route("/app/sms/delAccountSms", c -> sendCode(c.param("loginName"), "delAccount", true));
        server.route("/vercode", c -> sendCode(c.param("phone"), "changePass", true));
        server.route("/app/login/codeLogin", this::codeLogin);
        server.route("/app/login/login", this::passwordLogin);
        server.route("/app/login/oneKeyLogin", c -> Reply.fail(400, "本机号码认证不可用，请使用其他方式登录"));
        server.route("/app/login/wechatLogin", c -> Reply.fail(400, "微信授权无效，请使用其他方式登录"));
        server.route("/app/login/logout", this::logout);
        server.route("/app/user/register", this::register);
        server.route("/app/user/userInfo", c -> withUser(c, u -> Reply.ok(userBean(u, c.token()))));
        server.route("/app/user/selectAppUserById", this::userById);
        server.route("/app/user/setNickname", this::setNickname);
        server.route("/app/user/delAccount", this::deleteAccount);
        server.route("/app/account/userInfo", c -> withUser(c, u -> Reply.ok(accountInfo(u))));
        server.route("/app/account/bindWechat", c -> withUser(c, u -> Reply.fail(400, "微信授权无效，绑定失败")));
        server.route("/app/account/bindPhone", this::bindPhone);
        server.route("/changePass", this::changePassword);
    }

    private synchronized User addUser(User u) {
        if (u.id == null) u.id = "u" + nextDisplayId;
        if (u.display_id == 0) u.display_id = nextDisplayId;
        nextDisplayId = Math.max(nextDisplayId, u.display_id) + 1;
        if (u.nickname == null || u.nickname.isEmpty()) u.nickname = "用户" + u.display_id;
        users.put(u.id, u);
        return u;
    }

    private User byPhone(String phone) {
        for (User u : users.values()) if (phone.equals(u.phone)) return u;
        return null;
    }

    private static String phoneOf(Call c) {
        String phone = c.param("phone");
        return phone.isEmpty() ? c.param("loginName") : phone;
    }

    private static boolean isPhone(String phone) {
        return phone.matches("1\\d{10}");
    }

    // ---- SMS codes

    private synchronized Reply sendCode(String phone, String action, boolean mustExist) {
        if (phone.isEmpty()) return Reply.fail(400, "请输入手机号");
        if (!isPhone(phone)) return Reply.fail(400, "请输入正确的手机号");
        if (action.isEmpty()) return Reply.fail(400, "缺少参数 action");
        if (mustExist && byPhone(phone) == null) return Reply.fail(400, "该手机号未注册");
        String code = String.format("%06d", random.nextInt(1_000_000));
        SmsCode sms = new SmsCode(action, code, System.currentTimeMillis() + CODE_LIFETIME_MS);
        codes.computeIfAbsent(phone, k -> new HashMap<>()).put(action, sms);
        lastCode = sms;
        lastCodePhone = phone;
        System.out.println("[stand-in server] SMS to " + phone + " (" + action + "): 验证码 " + code);
        return Reply.ok("验证码已发送", "验证码已发送");
    }

    /** Null when the code is right (and uses it up), else the failure to answer. */
    private synchronized Reply checkCode(String phone, String action, String code) {
        if (phone.isEmpty()) return Reply.fail(400, "请输入手机号");
        if (code.isEmpty()) return Reply.fail(400, "请输入验证码");
        Map<String, SmsCode> byAction = codes.get(phone);
        SmsCode sms = byAction == null ? null : byAction.get(action);
        if (sms == null) return Reply.fail(400, "请先获取验证码");
        if (sms.expiresAt < System.currentTimeMillis()) {
            byAction.remove(action);
            return Reply.fail(400, "验证码已过期，请重新获取");
        }
        if (!sms.code.equals(code)) return Reply.fail(400, "验证码错误");
        byAction.remove(action);
        return null;
    }

    /** GET /stub/sms?phone=...: the latest code sent to that phone (or to anyone, without phone). */
    private synchronized Reply lastSms(Call c) {
        String phone = c.param("phone");
        SmsCode sms = null;
        if (phone.isEmpty()) {
            sms = lastCode;
            phone = lastCodePhone;
        } else if (codes.containsKey(phone)) {
            for (SmsCode s : codes.get(phone).values()) if (sms == null || s.expiresAt > sms.expiresAt) sms = s;
        }
        if (sms == null) return Reply.fail(404, "没有发给该手机号的验证码");
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("phone", phone);
        data.put("action", sms.action);
        data.put("code", sms.code);
        return Reply.ok(data);
    }

    // ---- sign-in

    private synchronized String issueToken(User u) {
        byte[] b = new byte[16];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        tokens.put(sb.toString(), u.id);
        return sb.toString();
    }

    /** The signed-in caller, by its token; null when not signed in. */
    synchronized User userOf(Call c) {
        String id = tokens.get(c.token());
        return id == null ? null : users.get(id);
    }

    private interface UserAction {
        Reply apply(User u) throws Exception;
    }

    private Reply withUser(Call c, UserAction action) throws Exception {
        User u = userOf(c);
        if (u == null) return Reply.fail(401, "登录已失效，请重新登录");
        synchronized (this) {
            return action.apply(u);
        }
    }

    private Reply codeLogin(Call c) {
        String phone = c.param("phone");
        if (!phone.isEmpty() && !isPhone(phone)) return Reply.fail(400, "请输入正确的手机号");
        Reply bad = checkCode(phone, "login", c.param("code"));
        if (bad != null) return bad;
        synchronized (this) {
            User u = byPhone(phone);
            if (u == null) {
                u = new User();
                u.phone = phone;
                addUser(u);
            }
            return Reply.ok("登录成功", userBean(u, issueToken(u)));
        }
    }

    private synchronized Reply passwordLogin(Call c) {
        String phone = c.param("userphone");
        String password = c.param("password");
        if (phone.isEmpty()) return Reply.fail(400, "请输入手机号");
        if (password.isEmpty()) return Reply.fail(400, "请输入密码");
        User u = byPhone(phone);
        if (u == null) return Reply.fail(400, "该手机号未注册");
        if (u.password == null || u.password.isEmpty()) return Reply.fail(400, "该账号未设置密码，请使用验证码登录");
        if (!u.password.equals(password)) return Reply.fail(400, "手机号或密码错误");
        return Reply.ok("登录成功", userBean(u, issueToken(u)));
    }

    private synchronized Reply logout(Call c) {
        if (tokens.remove(c.token()) == null) return Reply.fail(401, "未登录");
        return Reply.ok("已退出登录", "已退出登录");
    }

    private Reply register(Call c) {
        String phone = c.param("userphone");
        String password = c.param("password");
        if (!isPhone(phone)) return Reply.fail(400, "请输入正确的手机号");
        if (password.isEmpty()) return Reply.fail(400, "请输入密码");
        Reply bad = checkCode(phone, "register", c.param("smsCode"));
        if (bad != null) return bad;
        synchronized (this) {
            if (byPhone(phone) != null) return Reply.fail(400, "该手机号已注册");
            User u = new User();
            u.phone = phone;
            u.password = password;
            addUser(u);
            return Reply.ok("注册成功", userBean(u, issueToken(u)));
        }
    }

    private synchronized Reply userById(Call c) {
        User u = userOf(c);
        if (u == null || !u.id.equals(c.param("uid"))) return Reply.fail(401, "登录已失效，请重新登录");
        return Reply.ok(userBean(u, c.token()));
    }

    private Reply setNickname(Call c) throws Exception {
        String nickname = c.param("nickname");
        return withUser(c, u -> {
            if (nickname.isEmpty()) return Reply.fail(400, "昵称不能为空");
            u.nickname = nickname;
            return Reply.ok("修改成功", nickname);
        });
    }

    private Reply deleteAccount(Call c) {
        String phone = c.param("phone");
        Reply bad = checkCode(phone, "delAccount", c.param("smsCode"));
        if (bad != null) return bad;
        synchronized (this) {
            User u = byPhone(phone);
            if (u == null) return Reply.fail(400, "该手机号未注册");
            users.remove(u.id);
            tokens.values().removeIf(u.id::equals);
            return Reply.ok("账号已注销", "账号已注销");
        }
    }

    private Reply bindPhone(Call c) throws Exception {
        User caller = userOf(c);
        if (caller == null) return Reply.fail(401, "登录已失效，请重新登录");
        String phone = c.param("phone");
        if (!phone.isEmpty() && !isPhone(phone)) return Reply.fail(400, "请输入正确的手机号");
        Reply bad = checkCode(phone, "bindPhone", c.param("code"));
        if (bad != null) return bad;
        return withUser(c, u -> {
            User other = byPhone(phone);
            if (other != null && other != u) return Reply.fail(400, "该手机号已绑定其他账号");
            u.phone = phone;
            return Reply.ok("绑定成功", "绑定成功");
        });
    }

    private Reply changePassword(Call c) {
        String phone = c.param("phone");
        String pass = c.param("pass");
        if (pass.isEmpty()) return Reply.fail(400, "请输入新密码");
        Reply bad = checkCode(phone, "changePass", c.param("code"));
        if (bad != null) return bad;
        synchronized (this) {
            User u = byPhone(phone);
            if (u == null) return Reply.fail(400, "该手机号未注册");
            u.password = pass;
            return Reply.ok("密码修改成功", "密码修改成功");
        }
    }

    // ---- answer shapes

    /** com.quasalor.http.bean.UserBean */
    private static Map<String, Object> userBean(User u, String token) {
        boolean member = u.member_level > 0 && u.vip_expired_time > System.currentTimeMillis() / 1000;
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", u.id);
        m.put("display_id", String.valueOf(u.display_id));
        m.put("phone", u.phone == null ? "" : u.phone);
        m.put("nickname", u.nickname);
        m.put("token", token);
        m.put("member_level", u.member_level);
        m.put("vip_expired_time", u.vip_expired_time);
        m.put("status_text", member ? "会员有效期至" + DAY.format(Instant.ofEpochSecond(u.vip_expired_time)) : "未开通会员");
        return m;
    }

    /** com.quasalor.http.bean.UserAccountInfo */
    private static Map<String, Object> accountInfo(User u) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("apple", null);
        m.put("wechat", u.wechat == null ? null : Map.of("account", u.wechat));
        m.put("phone", u.phone == null ? "" : u.phone);
        return m;
    }
}
