// Stand-in for the chat SDK's EMCallBack: the result callback of asynchronous calls (login, logout, send).
package com.easemob;

public interface EMCallBack {

    void onSuccess();

    void onError(int code, String error);

    void onProgress(int progress, String status);
}
