/*
 * Static entry points that start asynchronous Retrofit calls and turn each reply into a callback
 * on one of the listener interfaces declared at the bottom. Calls go through the shared BookRepo
 * instance, WordApi, UserApi, or a BakeUpApi built fresh against AppUrls.BASE_URL. Most methods
 * pass their call through listener(), which unpacks the Response<T> envelope into status, message
 * and data. changePass and userRegister instead split the outcome into error, success and failed,
 * and getADStatus and checkUpdate carry their own handling. State outside this class is touched
 * along the way: getADStatus writes static flags on ADBean and values in ConfigPrefs.prefs, and
 * the backup calls read the current user from UserSession.
 */
package com.lorvato.renviro.http;

import android.content.Context;

import androidx.annotation.NonNull;

import com.lorvato.renviro.R;
import com.quasalor.http.bean.ADBean;
import com.quasalor.http.bean.OldDataBackupBean;
import com.quasalor.http.bean.PayConfData;
import com.quasalor.http.bean.Response;
import com.quasalor.http.bean.UpdateResponse;
import com.quasalor.bean.LocalUser;
import com.quasalor.http.bean.UserBean;
import com.quasalor.http.bean.WeChatPayBean;
import com.lorvato.renviro.RenviRoApp;
import com.lorvato.renviro.module.welcome.UpdateListener;

import app.api.BakeUpApi;
import app.api.BookRepo;
import app.api.UserApi;
import app.api.WordApi;

import app.network.RetrofitProvider;

import config.AppUrls;

import prefs.ConfigPrefs;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;

import session.UserSession;

import toast.ToastUtil;

public class RequestManager {

    /**
     * Returns the shared BookRepo instance that the ad, update, password, payment and user-info
     * requests go through.
     */
    @NonNull
    private static BookRepo getNodeServer() {
        return BookRepo.getInstance();
    }
    @NonNull
    private static WordApi getApiServer() {
        return WordApi.Companion.getApi();
    }

    /**
     * Builds a new Retrofit instance with AppUrls.BASE_URL on every call instead of caching one,
     * so backup calls use the builder settings RetrofitProvider supplies at that moment.
     */
    @NonNull
    private static BakeUpApi getBakeUpServer() {
        Retrofit.Builder retrofitBuilder = RetrofitProvider.getRetrofitBuilder();
        retrofitBuilder.baseUrl(AppUrls.BASE_URL);
        return retrofitBuilder.build().create(BakeUpApi.class);
    }

    /**
     * Copies the banner and splash switches into ADBean's static fields for other code to read and
     * stores ad_type. It writes autoDown only when that value differs from the stored one. A reply
     * without a body reports an error with an empty message.
     */
    public static void getADStatus(RequestListener<ADBean> requestListener) {
        BookRepo server = getNodeServer();
        server.getAdStatus().enqueue(new Callback<>() {
            @Override
            public void onFailure(@NonNull Call<ADBean> call, @NonNull Throwable t) {
                if (requestListener != null)
                    requestListener.onError(new Exception(t));
            }

            @Override
            public void onResponse(@NonNull Call<ADBean> call, @NonNull retrofit2.Response<ADBean> response) {
                ADBean body = response.body();
                if (body != null) {
                    ADBean.DataBean data = body.getData();
                    ADBean.BANNER = data.isBanner();
                    ADBean.SPLASH = data.isSplash();
                    int newAdVersion = data.getAdType();
                    //广告类型存本地
                    ConfigPrefs.prefs.edit()
                            .putInt("ad_type", newAdVersion)
                            .apply();

                    boolean newDownVersion = data.isAutoDownload();
                    if (ConfigPrefs.prefs == null) {
                        throw new RuntimeException("sharedPreferences为空");
                    }
                    // getBoolean falls back to false, so on first run a server value of false
                    // matches the default and nothing is written; only true causes a write.
                    boolean oldDownVersion = ConfigPrefs.prefs.getBoolean("autoDown", false);
                    if (oldDownVersion != newDownVersion) {
                        ConfigPrefs.prefs.edit()
                                .putBoolean("autoDown", newDownVersion)
                                .apply();
                    }

                    // The listener is told only after the static flags and prefs are updated, so
                    // its callback can already read the new values.
                    if (requestListener != null)
                        requestListener.onFinish(body);
                } else {
                    if (requestListener != null)
                        requestListener.onError(new Exception(""));
                }
            }
        });
    }

    /**
     * 检查更新
     */
    public static void checkUpdate(UpdateListener updateListener) {
        // Leaves the outcome to the listener: needUpdate when the server's versionCode is above
        // the fixed number below, noNeedUpdate otherwise, and failed on a network error, an empty
        // body or an exception while handling the reply.
        getNodeServer()
                .getUpdate()
                .enqueue(new Callback<>() {
                    @Override
                    public void onFailure(@NonNull Call<UpdateResponse> call, @NonNull Throwable t) {
                        updateListener.failed(new Exception(t));
                    }

                    @Override
                    public void onResponse(@NonNull Call<UpdateResponse> call, @NonNull retrofit2.Response<UpdateResponse> response) {
                        if (updateListener != null) {
                            // The try also wraps the listener's own needUpdate and noNeedUpdate
                            // code, so an exception thrown there is reported back through failed.
                            try {
                                UpdateResponse body = response.body();
                                if (body == null) {
                                    updateListener.failed(new Exception("response body is null"));
                                    return;
                                }
                                //获取版本号
                                long versionCode = body.getVersionCode();
                                // compare against this build's version code
                                if (2026090714L < versionCode) {
                                    // The comparison is strict: a server code equal to the fixed
                                    // number goes to noNeedUpdate, and only a larger one arrives
                                    // here.
                                    updateListener.needUpdate(body);
                                } else {
                                    updateListener.noNeedUpdate(body);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                updateListener.failed(e);
                            }
                        }
                    }
                });
    }

    /**
     * 获取短信验证码
     *
     * @param phone    手机号码
     * @param listener 请求监听
     */
    public static void getSmsCode(String phone, OnHttpListener<Object> listener) {
        // Goes through WordApi, while the password-change code request below uses BookRepo's
        // sendCode with the fixed action "send".
        getApiServer()
                .sendSms(phone)
                .enqueue(listener(listener));
    }

    /**
     * 获取短信验证码
     *
     * @param phone    手机号码
     * @param listener 请求监听
     */
    public static void getSmsCodeToChangePass(Context context, String phone, OnHttpListener<Object> listener) {
        getNodeServer()
                .sendCode("send",phone)
                .enqueue(listener(listener));
    }
    /**
     * 获取短信验证码
     *
     * @param phone    手机号码
     * @param listener 请求监听
     */
    public static void getDelAccountSms(String phone, OnHttpListener<Object> listener) {
        // Requests the code that delAccount later submits together with the same phone number.
        getApiServer()
                .deleteAccountSms(
                        phone
                )
                .enqueue(listener(listener));
    }
    /**
     * 注销用户
     *
     * @param phone    手机号码
     * @param code    手机收到的验证码
     * @param listener 请求监听
     */
    public static void delAccount(Context context, String phone, String code,OnHttpListener<Object> listener) {
        // Uses UserApi rather than either shared server; status and message reach the listener
        // unchanged, so the caller decides whether the code was accepted.
        UserApi
                .Companion
                .getApi()
                .deleteAccount(
                        phone,
                        code
                )
                .enqueue(listener(listener));
    }

    /**
     * 修改密码
     *
     * @param phone 手机号码
     * @param pass  新密码
     * @param code  验证码
     */
    public static void changePass(String phone, String pass, String code, ChangePassCallback callback) {
        // The arguments are passed in the order code, phone, pass to match BookRepo.changePass,
        // not the order of this method's own parameters.
        getNodeServer()
                .changePass(
                        code,
                        phone,
                        pass
                )
                .enqueue(new Callback<>() {
                    @Override
                    public void onFailure(@NonNull Call<Response<Object>> call, @NonNull Throwable t) {
                        callback.error(t.getMessage());
                    }

                    @Override
                    public void onResponse(@NonNull Call<Response<Object>> call, @NonNull retrofit2.Response<Response<Object>> response) {
                        // Retrofit leaves body() null for a non-2xx HTTP reply, and that case is
                        // reported through error with the HTTP status text rather than through
                        // failed.
                        Response<Object> body = response.body();
                        if (body == null) {
                            callback.error(response.message());
                            return;
                        }
                        int status = body.getStatus();
                        String msg = body.getMsg();
                        // Only a body status of exactly 200 counts as success; any other value,
                        // such as 400, goes to failed with the server's message.
                        if (status == 200) {
                            callback.success(msg);
                        } else {
                            callback.failed(msg);
                        }
                    }
                });
    }

    /**
     * 获取备份信息
     *
     * @param httpListener 监听
     */
    public static void backupInfoGet(OnHttpListener<OldDataBackupBean> httpListener) {
        // Sends the id of the user currently saved in UserSession; the reply goes through the
        // generic listener.
        BakeUpApi bakeUpServer = getBakeUpServer();
        LocalUser user = UserSession.loadUser();
        String userId = user.userId;
        bakeUpServer.getBackupInfo(userId)
                .enqueue(listener(httpListener));
    }

    /**
     * 记录一次备份: the uploaded file's object key, the database file's MD5, the data version and the sync time
     */
    public static void backup(String path, String md5, int dbVersion, long lastSyncTime, OnHttpListener<Object> httpListener) {
        // The user is reloaded from UserSession on each call, so the backup is recorded under
        // whichever user is stored at that moment.
        LocalUser user = UserSession.loadUser();
        getBakeUpServer().saveBackup(user.userId, path, md5, dbVersion, lastSyncTime)
                .enqueue(listener(httpListener));
    }


    /**
     * 用户注册
     *
     * @param phone    电话
     * @param pass     密码
     * @param nickname 昵称
     * @param code     验证码
     * @param callback 注册成功-》callback.success   失败-》callback.failed  异常-》callback.error
     */
    public static void userRegister(String phone, String pass, String nickname, String code, RegisterCallback callback) {
        // Same three-way outcome as changePass: a network failure or an empty body goes to error,
        // status 200 to success, and any other status to failed with the server message.
        UserApi instance = UserApi.Companion.getApi();
        instance.register(
                nickname,
                phone,
                pass,
                code
        ).enqueue(new Callback<>() {
            @Override
            public void onFailure(@NonNull Call<Response<Object>> call, @NonNull Throwable t) {
                callback.error(t.getMessage());
            }

            @Override
            public void onResponse(@NonNull Call<Response<Object>> call, @NonNull retrofit2.Response<Response<Object>> response) {
                Response<Object> body = response.body();
                if (body == null) {
                    callback.error(response.message());
                    return;
                }
                int status = body.getStatus();
                String msg = body.getMsg();
                if (status == 200) {
                    callback.success(msg);
                } else {
                    callback.failed(msg);
                }
            }
        });
    }

    /**
     * 会员价格配置
     */
    public static void payConf(OnHttpListener<PayConfData> listener) {
        // This and the calls below hand the server's status, message and data straight to the
        // listener, so a non-200 status still arrives through onSuccess.
        getNodeServer().getPayConf().enqueue(listener(listener));
    }

    /**
     * 微信支付下单
     */
    public static void wechatPay(String token, String price, OnHttpListener<WeChatPayBean> listener) {
        getNodeServer().wechatPay(token, price).enqueue(listener(listener));
    }

    /**
     * 支付宝下单，data 为支付宝的订单串
     */
    public static void alipay(String token, String price, OnHttpListener<String> listener) {
        getNodeServer().alipay(token, price).enqueue(listener(listener));
    }

    /**
     * 获取用户信息
     */
    public static void getUserInfo(OnHttpListener<UserBean> listener) {
        getNodeServer().getUserInfo().enqueue(listener(listener));
    }

    private static void noLoginToast() {
        ToastUtil.show(RenviRoApp.instance.getString(R.string.please_log_in_to_operate));
    }

    /**
     * Adapts the Response<T> envelope to OnHttpListener. Transport failures and missing bodies go
     * to onFailure. Every parsed body goes to onSuccess with its status, message and data,
     * whatever the status value.
     */
    private static <T> Callback<Response<T>> listener(OnHttpListener<T> onHttpListener) {
        return new Callback<>() {
            @Override
            public void onFailure(@NonNull Call<Response<T>> call, @NonNull Throwable e) {
                //网络请求失败
                onHttpListener.onFailure(new Exception(e));
            }

            @Override
            public void onResponse(@NonNull Call<Response<T>> call, @NonNull retrofit2.Response<Response<T>> response) {
                //网络请求成功
                Response<T> body = response.body();
                if (body == null) {
                    // The message is empty, so callers cannot tell a missing body apart from other
                    // failures by its text.
                    onHttpListener.onFailure(new Exception(""));
                } else {
                    int status = body.getStatus();
                    String msg = body.getMsg();
                    T data = body.getData();
                    onHttpListener.onSuccess(status, msg, data);
                }
            }
        };
    }

    /**
     * Implementations must check code themselves, because onSuccess also receives replies the
     * server marks as errors.
     */
    public interface OnHttpListener<T> {
        void onFailure(Exception e);

        void onSuccess(int code, @NonNull String msg, T data);
    }

    /**
     * error covers network failures and empty bodies; failed covers a parsed reply whose status is
     * not 200.
     */
    public interface ChangePassCallback {
        void error(String errorMsg);

        void success(String msg);

        void failed(String errorMsg);
    }

    public interface LoginCallback {
        void error(String errorMsg);

        void success(UserBean userBean);

        void failed(String errorMsg);
    }

    public interface RegisterCallback {
        void error(String errorMsg);

        void success(String msg);

        void failed(String errorMsg);
    }

    /**
     * getADStatus uses this interface: onFinish receives the whole ADBean after its values have
     * been saved.
     */
    public interface RequestListener<T> {
        void onError(Exception e);

        void onFinish(T data);
    }
}
