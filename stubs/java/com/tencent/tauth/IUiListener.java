// Stand-in for the QQ SDK's IUiListener (QQ sharing, a service that can't run here).
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();

    default void onWarning(int code) {
    }
}
