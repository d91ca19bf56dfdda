// Stand-in for the 9game payment SDK's SDKCallbackListener (the two callbacks GameActivity implements).
package com.ninegame.payment.sdk;

public interface SDKCallbackListener {
    void onSuccessful(int status, Response response);

    void onErrorResponse(SDKError error);
}
