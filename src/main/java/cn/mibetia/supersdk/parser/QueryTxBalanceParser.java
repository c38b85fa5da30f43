/*
 * Builds a TxBalance from the balance field of a success response. ResponseParser.parse calls
 * parseObject only after the status check, and passes the result to the callback's onSuccess.
 */
package cn.mibetia.supersdk.parser;

import android.content.Context;

import cn.mibetia.supersdk.channel.open.TxBalance;
import cn.mibetia.supersdk.util.LogUtil;


import org.json.JSONException;
import org.json.JSONObject;

public class QueryTxBalanceParser extends ResponseParser {
    private static final String TAG = LogUtil.makeLogTag("QueryTxBalanceParser");

    public QueryTxBalanceParser(Context context, int protocol,
                                ResultCallback callback) {
        super(context, protocol, callback);
    }

    @Override
    protected String getTag() {
        return TAG;
    }

    @Override
    protected Object parseObject(JSONObject jsBody) throws JSONException {
        return parseTxBalance(jsBody);
    }

    /**
     * getInt throws when balance is missing, which becomes error 2002. A fractional value is cut
     * to its int part, so 12.5 is stored as 12.
     */
    protected TxBalance parseTxBalance(JSONObject body) throws JSONException {
        TxBalance balance = new TxBalance();
        balance.setBalance(body.getInt("balance"));
        return balance;
    }
}
