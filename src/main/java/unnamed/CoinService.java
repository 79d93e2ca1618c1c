/*
 * Declares an asynchronous coin API: every method returns void and reports through a
 * CallBackListener on success or a CallBackErrorListener on failure, so callers must handle
 * results in those callbacks, not from a return value.
 */
package unnamed;

import com.telmeno.core.support.functions.coin.bean.CoinConfig;
import com.telmeno.core.support.functions.coin.bean.OperateCoinInfo;
import com.telmeno.core.support.functions.coin.bean.UserCoinInfo;
import com.telmeno.core.support.functions.common.CallBackErrorListener;
import com.telmeno.core.support.functions.common.CallBackListener;
import com.telmeno.core.support.functions.common.CommonResp;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

interface CoinService {

    void reportAction(int type, String valueKey, String extra, CallBackListener<CommonResp> callBack, CallBackErrorListener errorListener);

    void fetchCoinConfigs(CallBackListener<List<CoinConfig>> callBack, CallBackErrorListener errorListener);

    /**
     * Takes the same key-plus-int-type pair that EncryptedRequest.requestWithCount sends, and
     * hands the response back as an unparsed JSONObject.
     */
    void queryWithCount(String keyCode, int type, CallBackListener<JSONObject> callBack, CallBackErrorListener errorListener);

    void submitCommon(String keyCode, String countText, CallBackListener<CommonResp> callBack, CallBackErrorListener errorListener);


    /**
     * rawInput is a boxed Double, so callers may pass null; in EncryptedRequest.submitEncrypted,
     * whose parameters have this shape, a null value leaves that field out of the payload.
     */
    void operateCoins(String type, int typeCount, Double rawInput, CallBackListener<OperateCoinInfo> callBack, CallBackErrorListener errorListener);

    void operateCoinsWithNote(String type, int typeCount, Double rawInput, String timeString, CallBackListener<OperateCoinInfo> callBack, CallBackErrorListener errorListener);

    void fetchCoinConfig(String keyCode, CallBackListener<CoinConfig> callBack, CallBackErrorListener errorListener);

    void fetchUserCoinInfo(String keyCode, CallBackListener<UserCoinInfo> callBack, CallBackErrorListener errorListener);

    /**
     * This query and the next two pass back an unparsed JSONArray, so the callback does its own
     * parsing.
     */
    void fetchCoinHistory(String keyCode, CallBackListener<JSONArray> callBack, CallBackErrorListener errorListener);

    void fetchCoinRanking(String keyCode, CallBackListener<JSONArray> callBack, CallBackErrorListener errorListener);

    void fetchCoinList(String keyCode, CallBackListener<JSONArray> callBack, CallBackErrorListener errorListener);

}
