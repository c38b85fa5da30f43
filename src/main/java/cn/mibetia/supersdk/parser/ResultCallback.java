/*
 * Receives one parse outcome: the parsed value, or an error code and message.
 */
package cn.mibetia.supersdk.parser;

public interface ResultCallback<T> {

    void onSuccess(T data);

    void onError(int errorCode, String message);
}
