package cn.mibetia.supersdk.api;

import cn.mibetia.supersdk.parser.ResultCallback;

/**
 * Receives the result of a request to the SDK's server; it can be a parser's callback as it is.
 */
public interface ApiCallback<T> extends ResultCallback<T> {
}
