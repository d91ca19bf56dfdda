// Stand-in for the 9game payment SDK's SDKError (only passed to onErrorResponse).
package com.ninegame.payment.sdk;

public class SDKError {
}
