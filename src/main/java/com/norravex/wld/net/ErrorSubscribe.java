/*
 * Base observer for network calls that turns an error delivered to onError into a short message
 * for the user and hands it to the subclass's getErrorMessge. Subclasses supply onNext and
 * getErrorMessge, while subscription and completion are ignored.
 */
package com.norravex.wld.net;

import com.google.gson.JsonParseException;
import com.google.gson.stream.MalformedJsonException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import retrofit2.HttpException;

/**
 * 统一处理请求错误，转换成提示文字后交给 getErrorMessge
 */
public abstract class ErrorSubscribe<T> implements Observer<T> {

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onError(Throwable e) {
        String msg;
        if (e instanceof ConnectException || e instanceof UnknownHostException || e instanceof SocketTimeoutException) {
            msg = "网络连接失败，请检查网络";
        } else if (e instanceof HttpException) {
            // HttpException covers replies with a non-2xx status, so a 500 reply yields the server
            // error text with (500) appended.
            msg = "服务器错误(" + ((HttpException) e).code() + ")";
        } else if (e instanceof JsonParseException || e instanceof MalformedJsonException) {
            msg = "数据解析错误";
        } else {
            msg = "请求失败";
        }
        getErrorMessge(msg);
    }

    @Override
    public void onComplete() {

    }

    public abstract void getErrorMessge(String msg);
}
