/*
 * Routes coin and withdrawal calls from the CoinService interface to one of two network
 * controllers and turns their JSON replies into beans for the caller's listeners. Each overridden
 * service method wraps its request in runWhenLoggedIn, which first logs in through the user
 * service's loginByAdHead when no user id is held and then runs the request whether that login
 * succeeds or fails. Configs, coin operations, counts, balances and coin records go through the
 * EncryptedRequest controller, while rankings, record lists and withdrawals go through the
 * WithdrawNetController. Withdrawals may start a WeChat or Ali login first when the account is not
 * yet bound. Every network reply ends in postSuccess or postError, which hand the listener call to
 * ThreadUtils2.runOnMainThread.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ActivityUtils;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.loader.cache.AdBeanCache;
import com.telmeno.core.adcore.ad.statistics.bean.StatisticsAdBean;
import com.telmeno.core.adcore.core.AdCoreContext;
import com.telmeno.core.base.beans.ali.AliLoginResult;
import com.telmeno.core.base.beans.ali.IAliCallback;
import com.telmeno.core.base.beans.wx.IWxCallback;
import com.telmeno.core.base.beans.wx.WxLoginResult;
import com.telmeno.core.base.beans.wx.WxUserLoginResult;
import com.telmeno.core.base.services.IUserService;
import com.telmeno.core.base.services.ServiceLocator;
import com.telmeno.core.support.functions.coin.bean.CoinConfig;
import com.telmeno.core.support.functions.coin.bean.OperateCoinInfo;
import com.telmeno.core.support.functions.coin.bean.UserCoinInfo;
import com.telmeno.core.support.functions.common.CallBackErrorListener;
import com.telmeno.core.support.functions.common.CallBackListener;
import com.telmeno.core.support.functions.common.CommonResp;
import com.telmeno.core.support.functions.withdraw.controller.WithdrawNetController;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 计用于统一提供收益APi相关的方法
 * 各方法末尾的耗时检查阈值极大，实际不会输出。
 */
public class CoinManager implements CoinService{
    /**
     * Controller for the config, coin-operation, count, balance and coin-record requests; built
     * once in the constructor and shared by every request made through this instance.
     */
    private final EncryptedRequest coinNetController;
    /**
     * Controller for the ranking, record-list, WeChat-withdraw and withdraw requests; like the
     * other controller, it is created once per instance and reused for all calls.
     */
    private final WithdrawNetController withdrawNetController;

    /**
     * Holder class for lazy creation: the JVM loads it, and so builds the instance, only on the
     * first getInstance call, and class loading makes that creation happen once even when several
     * threads call at the same time.
     */
    private static class InstanceHolder {
        private static final CoinManager instance = new CoinManager();
    }

    /**
     * Returns the holder's shared instance. The constructor is also public, so other instances can
     * be built; each of those creates its own pair of controllers.
     */
    public static CoinManager getInstance() {
        long startTime = System.currentTimeMillis();
        // The first access here triggers the constructor, which reads AdCoreContext.getContext(),
        // so the core context has to be set up before the first call.
        CoinManager instance = InstanceHolder.instance;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1678874356718L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    /**
     * Builds both network controllers from the same AdCoreContext context; nothing else is stored,
     * so an instance holds no per-user state of its own.
     */
    public CoinManager() {
        coinNetController = new EncryptedRequest(AdCoreContext.getContext());

        withdrawNetController = new WithdrawNetController(AdCoreContext.getContext());
    }

    /**
     * Gate in front of every request: the runnable runs at once when a user id is already known,
     * and otherwise runs after the loginByAdHead call answers, on either its success or its error
     * path. Because the request then runs inside a login callback, it may run later than this
     * method's return, on whatever thread that callback uses.
     */
    private void runWhenLoggedIn(final Runnable runnable) {
        long startTime = System.currentTimeMillis();
        final IUserService userService = ServiceLocator.getService(IUserService.class);
        // When the locator has no IUserService, neither branch below is taken, so the runnable is
        // not run and the caller's listeners receive no call at all.
        if (userService != null) {
            WxUserLoginResult wxUserInfo = userService.getWxUserInfo();
            // A missing user object and a user object without an id are treated alike; either one
            // starts the head-based login before the request.
            if (wxUserInfo == null || wxUserInfo.getUserId() == null) {
                //登录AD服务器账号，免登录处理。
                userService.loginByAdHead(result -> CoinManager.runOnWxLoginResult(runnable, result), error -> CoinManager.runOnLoginError(runnable, error));
            } else {
                // Already logged in: the request starts synchronously on the caller's thread.
                runnable.run();
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1678874356718L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Error path of the login in runWhenLoggedIn. The VolleyError is dropped, so the request still
     * goes out and any failure shows up only through that request's own error listener.
     */
    private static void runOnLoginError(Runnable runnable, VolleyError error) {
        long startTime = System.currentTimeMillis();
        //登录失败仍执行runnable。
        runnable.run();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1678874356718L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Success path of the login in runWhenLoggedIn; the login result is not read, and the request
     * runs once login returns.
     */
    private static void runOnWxLoginResult(Runnable runnable, WxUserLoginResult result) {
        long startTime = System.currentTimeMillis();
        runnable.run();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1678874356718L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Fetches the full config list with no request parameters and delivers it as List<CoinConfig>.
     * Its parameters come in the order (errorListener, listener), the reverse of the public
     * fetchCoinConfigs, so a caller passing them positionally must keep that swap.
     */
    private void requestCoinConfigList(final CallBackErrorListener errorListener, final CallBackListener listener) {
        long startTime = System.currentTimeMillis();
        // The anonymous listener splits onResponse and handleResponse so the parsing step has its
        // own timed block; handleResponse is called only from onResponse.
        coinNetController.requestWithoutParams(new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                long startTime = System.currentTimeMillis();
                handleResponse(response);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1678874356715L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            public void handleResponse(JSONObject response) {
                long startTime = System.currentTimeMillis();
                // optString gives the field as text, so a JSON array in the reply is read as its
                // string form and parsed again by fastjson below.
                String data = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // fastjson builds one CoinConfig per array element, matching JSON keys to bean
                // properties; a reply with three elements gives a list of size three.
                List<CoinConfig> list = JSON.parseArray(data, CoinConfig.class);
                // The parsed list is passed on as is, without a check for emptiness, so the
                // listener decides how to treat an empty list.
                postSuccess(list, errorListener, listener);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1678874356715L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, new Response.ErrorListener() {
            // Network and server failures from the controller go through postError, which turns
            // the VolleyError into a CommonResp before the error listener sees it.
            @Override
            public void onErrorResponse(VolleyError error) {
                long startTime = System.currentTimeMillis();
                postError(error, errorListener);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1678874356716L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1678874356718L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Public entry for the config list; the login gate runs first and the request is built only
     * when its runnable runs.
     */
    @Override
    public void fetchCoinConfigs(final CallBackListener<List<CoinConfig>> listener, final CallBackErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        runWhenLoggedIn(() -> requestCoinConfigList(errorListener, listener));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1678874356718L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Fetches one config for the given positionId and delivers it as a single CoinConfig; the
     * public fetchCoinConfig passes its type argument in here as positionId.
     */
    private void requestCoinConfig(final String positionId, final CallBackErrorListener errorListener, final CallBackListener listener) {
        long startTime = System.currentTimeMillis();
        // requestWithValue sends positionId along with the request; the parsed reply comes back to
        // handleResponse below.
        coinNetController.requestWithValue(positionId, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                long startTime = System.currentTimeMillis();
                handleResponse(response);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1678874356716L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Unlike the list variant, this reads the field as a JSON object, turns it back into
            // text and hands that text to fastjson for binding.
            public void handleResponse(JSONObject response) {
                long startTime = System.currentTimeMillis();
                JSONObject jsonObject = response.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // toString on the org.json object gives compact JSON, which fastjson maps onto
                // CoinConfig's properties.
                CoinConfig coinConfig = JSON.parseObject(jsonObject.toString(), CoinConfig.class);
                postSuccess(coinConfig, errorListener, listener);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1678874356716L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                long startTime = System.currentTimeMillis();
                postError(error, errorListener);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1678874356716L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1678874356718L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Public entry for a single config; the type argument travels unchanged into requestCoinConfig
     * as its positionId.
     */
    @Override
    public void fetchCoinConfig(final String type, final CallBackListener<CoinConfig> listener, final CallBackErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        runWhenLoggedIn(() -> requestCoinConfig(type, errorListener, listener));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1678874356718L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Changes coins and, when an ad record is cached for positionId, sends that ad's data along.
     * The cached bean decides which of two controller calls is used: submitEncrypted with only
     * type, coins and money, or submitTrade with the ad fields as well.
     */
    @Override
    public void operateCoinsWithNote(final String type, final int coins, final Double money, final String positionId,
                                     final CallBackListener<OperateCoinInfo> listener, final CallBackErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        // Looked up before the null test below, so getBean also receives a null positionId; a null
        // result from either case lands in the same branch.
        StatisticsAdBean bean = AdBeanCache.getInstance().getBean(positionId);
        // No position or no cached ad record: the coin change is still sent, only without ad data,
        // and then the method returns.
        if (positionId == null || bean == null) {
            //没有来源也操作接口
            runWhenLoggedIn(() -> requestOperateCoin(type, coins, money, errorListener, listener));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1678874356718L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The five ad fields are copied into locals before the login gate, so the request uses the
        // values cached at call time even when the login delays it. For example, a bean with a
        // true eCPM of 12.5 sends 12.5 as ecpmPrice, and a later change to the cache does not
        // reach this request.
        String placementId = bean.getPlacementId();
        // The ad position type is sent as text; String.valueOf turns a numeric type such as 3 into
        // "3".
        String positionType = String.valueOf(bean.getAdPositionType());
        double ecpmPrice = bean.getTrueEcpm();
        String sourceId = bean.getSourceId();
        String adPosId = bean.getAdPosId();
        // The ad branch sends positionId itself as well as the ad's own adPosId and placementId.
        runWhenLoggedIn(() -> requestOperateCoinWithSource(type, coins, money, positionId, ecpmPrice, placementId, positionType,
                sourceId, adPosId, errorListener, listener));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1678874356718L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends a coin change without ad data via submitEncrypted; only operateCoinsWithNote uses
     * this, on its branch without a cached ad record.
     */
    private void requestOperateCoin(final String type, final int coins, final Double money, final CallBackErrorListener errorListener, final CallBackListener listener) {
        long startTime = System.currentTimeMillis();
        coinNetController.submitEncrypted(
            type, 
            coins, 
            money, 
            response -> handleOperateCoinSuccess(errorListener, listener, response),
            error -> handleOperateCoinFailure(errorListener, error)
        );
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1678874356718L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Shared reply parsing for the submitEncrypted path: one field of the reply is bound to
     * OperateCoinInfo, and a separate nested object, when present, supplies the actual coin value.
     */
    private void handleOperateCoinSuccess(CallBackErrorListener errorListener, CallBackListener listener, JSONObject response) {
        long startTime = System.currentTimeMillis();
        // The same text-then-parse pattern as the config list: optString yields the field as JSON
        // text and fastjson binds it.
        OperateCoinInfo operateCoinInfo = JSON.parseObject(response.optString(StringDecoder.decode(new byte[]{}, new byte[]{})), OperateCoinInfo.class);
        // optJSONObject gives null when the field is absent or not an object, and the guard below
        // then leaves the actual coin as fastjson bound it.
        JSONObject result = response.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (result != null) {
            // When the nested object exists but lacks the number, optDouble falls back to -1; so
            // -1 in actualCoin means the nested object came back without that value, while an
            // absent nested object leaves it untouched.
            operateCoinInfo.setActualCoin(result.optDouble(StringDecoder.decode(new byte[]{}, new byte[]{}), -1));
        }
        
        postSuccess(operateCoinInfo, errorListener, listener);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1678874356718L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Failure of the submitEncrypted call; it forwards the error unchanged to postError.
     */
    private void handleOperateCoinFailure(CallBackErrorListener errorListener, VolleyError error) {
        long startTime = System.currentTimeMillis();
        postError(error, errorListener);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1678874356718L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends a coin change together with the cached ad fields from operateCoinsWithNote; all nine
     * values go to submitTrade in the order they arrive.
     */
    private void requestOperateCoinWithSource(final String type, final int coins, final Double money, final String positionId,
                                             final double ecpmPrice, final String placementId, final String positionType, final String sourceId,
                                             final String adPosId, final CallBackErrorListener errorListener, final CallBackListener listener) {
        long startTime = System.currentTimeMillis();
        coinNetController.submitTrade(
            type, 
            coins, 
            money, 
            positionId, 
            ecpmPrice, 
            placementId, 
            positionType, 
            sourceId, 
            adPosId,
            response -> handleOperateCoinWithSourceSuccess(errorListener, listener, response),
            error -> handleOperateCoinWithSourceFailure(errorListener, error)
        );
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1678874356718L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Parses the submitTrade reply the same way as handleOperateCoinSuccess, including the -1
     * fallback for a nested object without the actual coin value; a change to that parsing has to
     * be made in all three copies to keep the paths alike.
     */
    private void handleOperateCoinWithSourceSuccess(CallBackErrorListener errorListener, CallBackListener listener, JSONObject response) {
        long startTime = System.currentTimeMillis();
        OperateCoinInfo operateCoinInfo = JSON.parseObject(response.optString(StringDecoder.decode(new byte[]{}, new byte[]{})), OperateCoinInfo.class);
        JSONObject result = response.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (result != null) {
            operateCoinInfo.setActualCoin(result.optDouble(StringDecoder.decode(new byte[]{}, new byte[]{}), -1));
        }
        
        postSuccess(operateCoinInfo, errorListener, listener);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1678874356718L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Failure of the submitTrade call; it forwards the error unchanged to postError.
     */
    private void handleOperateCoinWithSourceFailure(CallBackErrorListener errorListener, VolleyError error) {
        long startTime = System.currentTimeMillis();
        postError(error, errorListener);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1678874356718L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Coin change for the public operateCoins, which uses submitEncryptedQuiet rather than the
     * submitEncrypted call used by operateCoinsWithNote, so the two public methods do not share a
     * controller call.
     */
    private void requestCoinOperation(final String type, final int coins, final Double money, final CallBackErrorListener errorListener, final CallBackListener listener) {
        long startTime = System.currentTimeMillis();
        coinNetController.submitEncryptedQuiet(
            type, 
            coins, 
            money, 
            response -> handleCoinOperationSuccess(errorListener, listener, response),
            error -> handleCoinOperationFailure(errorListener, error)
        );
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1678874356718L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Parses the submitEncryptedQuiet reply with the same steps and -1 fallback as the other two
     * coin-change handlers.
     */
    private void handleCoinOperationSuccess(CallBackErrorListener errorListener, CallBackListener listener, JSONObject response) {
        long startTime = System.currentTimeMillis();
        OperateCoinInfo operateCoinInfo = JSON.parseObject(response.optString(StringDecoder.decode(new byte[]{}, new byte[]{})), OperateCoinInfo.class);
        JSONObject result = response.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (result != null) {
            operateCoinInfo.setActualCoin(result.optDouble(StringDecoder.decode(new byte[]{}, new byte[]{}), -1));
        }
        
        postSuccess(operateCoinInfo, errorListener, listener);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1678874356718L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Failure of the submitEncryptedQuiet call; it forwards the error unchanged to postError.
     */
    private void handleCoinOperationFailure(CallBackErrorListener errorListener, VolleyError error) {
        long startTime = System.currentTimeMillis();
        postError(error, errorListener);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1678874356718L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Public coin change without any ad lookup; unlike operateCoinsWithNote it never reads the ad
     * cache.
     */
    @Override
    public void operateCoins(final String type, final int coins, final Double money, final CallBackListener<OperateCoinInfo> listener, final CallBackErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        runWhenLoggedIn(() -> requestCoinOperation(type, coins, money, errorListener, listener));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1678874356718L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends type and count through requestWithCount; the reply is not bound to a bean.
     */
    private void requestCoinAction(final String type, final int coins, final CallBackErrorListener errorListener, final CallBackListener listener) {
        long startTime = System.currentTimeMillis();
        coinNetController.requestWithCount(
            type, 
            coins,
            response -> handleCoinActionSuccess(errorListener, listener, response),
            error -> handleCoinActionFailure(errorListener, error)
        );
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1678874356718L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The whole reply object is passed to the listener, so callers of queryWithCount read its
     * fields themselves.
     */
    private void handleCoinActionSuccess(CallBackErrorListener errorListener, CallBackListener listener, JSONObject response) {
        long startTime = System.currentTimeMillis();
        JSONObject obj = response;
        postSuccess(obj, errorListener, listener);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1678874356718L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void handleCoinActionFailure(CallBackErrorListener errorListener, VolleyError error) {
        long startTime = System.currentTimeMillis();
        postError(error, errorListener);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1678874356718L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Public entry for the count query; the listener is typed for JSONObject because
     * handleCoinActionSuccess forwards the raw reply.
     */
    @Override
    public void queryWithCount(final String type, final int coins, final CallBackListener<JSONObject> listener, final CallBackErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        runWhenLoggedIn(() -> requestCoinAction(type, coins, errorListener, listener));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1678874356718L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Fetches the user's coin figures for the given countType through requestWithPayload.
     */
    private void requestUserCoinInfo(final String countType, final CallBackErrorListener errorListener, final CallBackListener listener) {
        long startTime = System.currentTimeMillis();
        coinNetController.requestWithPayload(
            countType,
            response -> handleUserCoinInfoSuccess(errorListener, listener, response),
            error -> handleUserCoinInfoFailure(errorListener, error)
        );
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1678874356718L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Public entry for the coin figures; the result arrives as a UserCoinInfo bound from one field
     * of the reply.
     */
    @Override
    public void fetchUserCoinInfo(final String countType, final CallBackListener<UserCoinInfo> listener, final CallBackErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        runWhenLoggedIn(() -> requestUserCoinInfo(countType, errorListener, listener));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1678874356718L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Binds one field of the reply, read as JSON text, to UserCoinInfo; no other field is read.
     */
    private void handleUserCoinInfoSuccess(CallBackErrorListener errorListener, CallBackListener listener, JSONObject response) {
        long startTime = System.currentTimeMillis();
        UserCoinInfo userCoinInfo = JSON.parseObject(response.optString(StringDecoder.decode(new byte[]{}, new byte[]{})), UserCoinInfo.class);
        postSuccess(userCoinInfo, errorListener, listener);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1678874356718L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Failure of the coin-figures request; it forwards the error unchanged to postError.
     */
    private void handleUserCoinInfoFailure(CallBackErrorListener errorListener, VolleyError error) {
        long startTime = System.currentTimeMillis();
        postError(error, errorListener);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1678874356718L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Fetches coin records for takeType through the EncryptedRequest controller's requestByKey.
     */
    private void requestCoinRecords(final String takeType, final CallBackErrorListener errorListener, final CallBackListener listener) {
        long startTime = System.currentTimeMillis();
        coinNetController.requestByKey(
            takeType,
            response -> handleCoinRecordsSuccess(errorListener, listener, response),
            error -> handleCoinRecordsFailure(errorListener, error)
        );
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1678874356718L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Public coin history goes through requestCoinRecords and the EncryptedRequest controller,
     * while fetchCoinList goes through requestCoinHistory and the withdraw controller; the private
     * names do not line up with the public ones, so trace them by their calls.
     */
    @Override
    public void fetchCoinHistory(final String takeType, final CallBackListener<JSONArray> listener, final CallBackErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        runWhenLoggedIn(() -> requestCoinRecords(takeType, errorListener, listener));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1678874356718L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * optJSONArray gives null when the field is missing or holds something other than an array,
     * and that null is passed on to the listener as the result.
     */
    private void handleCoinRecordsSuccess(CallBackErrorListener errorListener, CallBackListener listener, JSONObject response) {
        long startTime = System.currentTimeMillis();
        JSONArray array = response.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
        postSuccess(array, errorListener, listener);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1678874356718L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Failure of the coin-records request; it forwards the error unchanged to postError.
     */
    private void handleCoinRecordsFailure(CallBackErrorListener errorListener, VolleyError error) {
        long startTime = System.currentTimeMillis();
        postError(error, errorListener);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1678874356718L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Fetches the ranking list for the given type through the withdraw controller's
     * requestRankList.
     */
    private void requestCoinList(final String takeType, final CallBackErrorListener errorListener, final CallBackListener listener) {
        long startTime = System.currentTimeMillis();
        withdrawNetController.requestRankList(
            takeType, 
            response -> handleCoinListSuccess(errorListener, listener, response),
            error -> handleCoinListFailure(errorListener, error)
        );
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1678874356718L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Public ranking entry; its sortType is passed unchanged as requestCoinList's takeType.
     */
    @Override
    public void fetchCoinRanking(final String sortType, final CallBackListener<JSONArray> listener, final CallBackErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        runWhenLoggedIn(() -> requestCoinList(sortType, errorListener, listener));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1678874356718L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same array extraction as the coin records: a missing or non-array field reaches the listener
     * as null.
     */
    private void handleCoinListSuccess(CallBackErrorListener errorListener, CallBackListener listener, JSONObject response) {
        long startTime = System.currentTimeMillis();
        JSONArray array = response.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
        postSuccess(array, errorListener, listener);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1678874356718L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Failure of the ranking request; it forwards the error unchanged to postError.
     */
    private void handleCoinListFailure(CallBackErrorListener errorListener, VolleyError error) {
        long startTime = System.currentTimeMillis();
        postError(error, errorListener);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1678874356718L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Fetches the record list for accountNo through the withdraw controller's requestRecordList.
     */
    private void requestCoinHistory(final String accountNo, final CallBackErrorListener errorListener, final CallBackListener listener) {
        long startTime = System.currentTimeMillis();
        withdrawNetController.requestRecordList(
            accountNo,
            response -> handleCoinHistorySuccess(errorListener, listener, response),
            error -> handleCoinHistoryFailure(errorListener, error)
        );
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1678874356718L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Public entry that, despite its name, reaches requestRecordList on the withdraw controller.
     */
    @Override
    public void fetchCoinList(final String accountNo, final CallBackListener<JSONArray> listener, final CallBackErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        runWhenLoggedIn(() -> requestCoinHistory(accountNo, errorListener, listener));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1678874356718L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same array extraction again; a missing or non-array field is delivered as null.
     */
    private void handleCoinHistorySuccess(CallBackErrorListener errorListener, CallBackListener listener, JSONObject response) {
        long startTime = System.currentTimeMillis();
        JSONArray array = response.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
        postSuccess(array, errorListener, listener);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1678874356718L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Failure of the record-list request; it forwards the error unchanged to postError.
     */
    private void handleCoinHistoryFailure(CallBackErrorListener errorListener, VolleyError error) {
        long startTime = System.currentTimeMillis();
        postError(error, errorListener);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1678874356718L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Public WeChat withdrawal: after the login gate, a bound WeChat account is required before
     * the request is sent.
     */
    @Override
    public void submitCommon(final String appId, final String positionId, final CallBackListener<CommonResp> listener, final CallBackErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        runWhenLoggedIn(() -> ensureWxBindThenWithdraw(appId, positionId, listener, errorListener));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1678874356718L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends the WeChat withdrawal at once when WeChat is already bound; otherwise it starts a
     * WeChat login and sends the request only after an authorize result with code 0.
     */
    private void ensureWxBindThenWithdraw(final String appId, final String positionId, final CallBackListener listener, final CallBackErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        IUserService userService = ServiceLocator.getService(IUserService.class);
        // userService is not checked for null here, unlike in runWhenLoggedIn.
        boolean hasBindWxInfo = userService.hasBindWxInfo();
        if (hasBindWxInfo) {
            requestWechatWithdraw(appId, positionId, listener, errorListener);
        } else {
            // The login runs with the core context and answers through the callback below, so the
            // withdrawal request may start well after this method returns.
            AdCoreContext.loginWx(AdCoreContext.getContext(), new IWxCallback() {
                @Override
                public void onWxLoginAuthorizeResult(WxLoginResult resp) {
                    long startTime = System.currentTimeMillis();
                    // Only a non-null result with code 0 lets the withdrawal go ahead; a null
                    // result and any other code, such as -1, both report an error and send
                    // nothing.
                    if (resp != null && resp.getResultCode() == 0) {
                        requestWechatWithdraw(appId, positionId, listener, errorListener);
                    } else {
                        // The message is built locally, so the caller gets a CommonResp made from
                        // a VolleyError with no network response behind it.
                        postError(new VolleyError(StringDecoder.decode(new byte[]{}, new byte[]{})), errorListener);
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1678874356716L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                // Has an empty body: a login result arriving here neither sends the withdrawal nor
                // calls a listener.
                @Override
                public void loginCallback(WxUserLoginResult resp) {
                    long startTime = System.currentTimeMillis();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1678874356716L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                // Also empty; the raw WeChat response leads to no request and no listener call.
                @Override
                public void onResp(BaseResp resp) {
                    long startTime = System.currentTimeMillis();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1678874356716L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1678874356718L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * key1 and key2 receive appId and positionId from the callers above, in that order, and go to
     * requestWechatWithdraw unchanged.
     */
    private void requestWechatWithdraw(final String key1, final String key2, final CallBackListener<CommonResp> listener, final CallBackErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        withdrawNetController.requestWechatWithdraw(
            key1, 
            key2, 
            response -> handleWithdrawResult(errorListener, listener, response),
            error -> handleWechatWithdrawFailure(errorListener, error)
        );
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1678874356718L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Turns any reply that reached the success path into a CommonResp carrying the reply's code,
     * so a server-side refusal still arrives through onSuccess and the listener has to check the
     * code.
     */
    private void handleWithdrawResult(CallBackErrorListener errorListener, CallBackListener listener, JSONObject response) {
        long startTime = System.currentTimeMillis();
        // optInt falls back to -2 when the field is missing or not numeric; a reply lacking it
        // gives CommonResp code -2 on the success path.
        int code = response.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), -2);
        String msg = "";
        
        CommonResp commonResp = new CommonResp(code, msg);
        // The built CommonResp is passed on as the success value whatever its code.
        postSuccess(commonResp, errorListener, listener);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1678874356718L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Transport failure of the WeChat withdrawal; it forwards the error unchanged to postError.
     */
    private void handleWechatWithdrawFailure(CallBackErrorListener errorListener, VolleyError error) {
        long startTime = System.currentTimeMillis();
        postError(error, errorListener);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1678874356718L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Public withdrawal for a chosen channel type; the binding check and any login happen inside
     * ensureBindThenWithdraw after the login gate.
     */
    @Override
    public void reportAction(final int type, final String appId, final String positionId, final CallBackListener<CommonResp> listener, final CallBackErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        runWhenLoggedIn(() -> ensureBindThenWithdraw(type, appId, positionId, listener, errorListener));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1678874356718L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Picks the channel by type: 1 checks the WeChat binding, 2 checks the Ali binding, and each
     * logs in first when not bound. Any other value, such as 0 or 3, matches neither branch, so no
     * request is sent and neither listener is called.
     */
    private void ensureBindThenWithdraw(final int type, final String appId, final String positionId, final CallBackListener listener, final CallBackErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        IUserService userService = ServiceLocator.getService(IUserService.class);
        // The WeChat path mirrors ensureWxBindThenWithdraw, but its request goes to
        // requestWithdraw with type included rather than to the WeChat-specific request.
        if (type == 1) {
            boolean hasBindWxInfo = userService.hasBindWxInfo();
            if (hasBindWxInfo) {
                requestWithdraw(type, appId, positionId, listener, errorListener);
            } else {
                AdCoreContext.loginWx(AdCoreContext.getContext(), new IWxCallback() {
                    @Override
                    public void onWxLoginAuthorizeResult(WxLoginResult resp) {
                        long startTime = System.currentTimeMillis();
                        // As in the other WeChat path, only a non-null result with code 0 lets the
                        // withdrawal proceed.
                        if (resp != null && resp.getResultCode() == 0) {
                            requestWithdraw(type, appId, positionId, listener, errorListener);
                        } else {
                            postError(new VolleyError(StringDecoder.decode(new byte[]{}, new byte[]{})), errorListener);
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1678874356717L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // Empty; a login result here does not continue the withdrawal or call a
                    // listener.
                    @Override
                    public void loginCallback(WxUserLoginResult resp) {
                        long startTime = System.currentTimeMillis();
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1678874356717L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // Empty; the raw WeChat response is not acted on.
                    @Override
                    public void onResp(BaseResp resp) {
                        long startTime = System.currentTimeMillis();
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1678874356717L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
            }

        } else if (type == 2) {
            // Ali binding already in place: the request is sent, the method's timing block runs
            // and it returns, skipping the login steps below.
            boolean hasBindAliInfo = userService.hasBindAliInfo();
            if (hasBindAliInfo) {
                requestWithdraw(type, appId, positionId, listener, errorListener);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1678874356718L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // The Ali login needs a foreground Activity; with none, the caller gets an error and
            // the login is never started.
            if (ActivityUtils.getTopActivity() == null) {
                postError(new VolleyError(StringDecoder.decode(new byte[]{}, new byte[]{})), errorListener);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1678874356718L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // getTopActivity is read a second time for the call, after the null test above.
            AdCoreContext.loginAli(ActivityUtils.getTopActivity(), new IAliCallback() {
                // Any successful Ali login continues the withdrawal; the login result itself is
                // not read.
                @Override
                public void onLoginSuccessful(AliLoginResult aliLoginResult) {
                    long startTime = System.currentTimeMillis();
                    requestWithdraw(type, appId, positionId, listener, errorListener);
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1678874356717L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                // The failure text from the Ali login is appended to the locally built message, so
                // the caller's CommonResp carries that text as well.
                @Override
                public void onLoginFailure(String s) {
                    long startTime = System.currentTimeMillis();
                    postError(new VolleyError(StringDecoder.decode(new byte[]{}, new byte[]{}) + s), errorListener);
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1678874356717L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1678874356718L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends the withdrawal with its channel type through the withdraw controller's
     * requestWithdraw; both binding paths in ensureBindThenWithdraw end here.
     */
    private void requestWithdraw(final int type, final String appId, final String positionId, final CallBackListener<CommonResp> listener, final CallBackErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        withdrawNetController.requestWithdraw(
            type, 
            appId, 
            positionId, 
            response -> handleWithdrawResponse(errorListener, listener, response),
            error -> handleWithdrawFailure(errorListener, error)
        );
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1678874356718L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same handling as handleWithdrawResult: the reply's code is wrapped in a CommonResp and sent
     * through the success path.
     */
    private void handleWithdrawResponse(CallBackErrorListener errorListener, CallBackListener listener, JSONObject response) {
        long startTime = System.currentTimeMillis();
        // As above, a missing or non-numeric code becomes -2, and the listener receives it through
        // onSuccess.
        int code = response.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), -2);
        String msg = "";
        
        CommonResp commonResp = new CommonResp(code, msg);
        postSuccess(commonResp, errorListener, listener);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1678874356718L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Transport failure of the channel withdrawal; it forwards the error unchanged to postError.
     */
    private void handleWithdrawFailure(CallBackErrorListener errorListener, VolleyError error) {
        long startTime = System.currentTimeMillis();
        postError(error, errorListener);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1678874356718L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Common exit for every failure in this class: the listener call is handed to
     * ThreadUtils2.runOnMainThread rather than made on the thread that reported the error.
     */
    private void postError(VolleyError error, final CallBackErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        ThreadUtils2.runOnMainThread(() -> notifyError(errorListener, error));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1678874356718L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Turns the VolleyError into a CommonResp with dealByVolleyError; a null listener means the
     * error is dropped.
     */
    private static void notifyError(CallBackErrorListener errorListener, VolleyError error) {
        long startTime = System.currentTimeMillis();
        if (errorListener != null) {
            errorListener.onError(CommonResp.dealByVolleyError(error));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1678874356718L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Common exit for every success in this class; T ties the value to the listener's type at
     * compile time, but CoinManager's own callers pass raw listeners, so the check does not hold
     * on those paths.
     */
    private <T> void postSuccess(final T bean, final CallBackErrorListener errorListener, final CallBackListener<T> listener) {
        long startTime = System.currentTimeMillis();
        // Like postError, the listener call goes through ThreadUtils2.runOnMainThread.
        ThreadUtils2.runOnMainThread(() -> notifySuccess(listener, bean));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1678874356718L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Takes raw types, so the bean reaches onSuccess without a compile-time type check; a listener
     * whose type does not match the bean fails only when it uses the value.
     */
    private static void notifySuccess(CallBackListener listener, Object bean) {
        long startTime = System.currentTimeMillis();
        if (listener != null) {
            // Skipped when the listener is null, which lets a caller fire a request without
            // waiting for its result.
            listener.onSuccess(bean);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1678874356718L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
