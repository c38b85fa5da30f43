package cn.mibetia.supersdk.parser;

import cn.mibetia.supersdk.network.HttpCallback;

/**
 * Hands a request's answer to its parser, and a failed request to the parser's callback.
 */
public class ParserHttpCallback implements HttpCallback {

    private final ResponseParser parser;

    public ParserHttpCallback(ResponseParser parser) {
        this.parser = parser;
    }

    @Override
    public void onResponse(String response, Object extra) {
        // extra is ignored; the parser alone decides success or failure from the body.
        parser.parse(response);
    }

    @Override
    public void onError(int errorCode, String message, Object extra) {
        // Request failures reach the same error path as answers the parser rejects.
        parser.notifyError(errorCode, message);
    }
}
