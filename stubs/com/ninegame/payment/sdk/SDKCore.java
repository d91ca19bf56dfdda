// Stand-in for the 9game payment SDK's SDKCore: answers unpaid unless a test calls setUpForTest.
package com.ninegame.payment.sdk;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class SDKCore {
    private static List<Product> products = new ArrayList<Product>();
    private static String productToPay;

    /** For tests only: with a product to pay for, initSDK and pay succeed; with null, both fail again. */
    public static void setUpForTest(List<Product> testProducts, String testProductToPay) {
        products = testProducts == null ? new ArrayList<Product>() : testProducts;
        productToPay = testProductToPay;
    }

    public static void initSDK(Context context, Intent intent, SDKCallbackListener listener) {
        answer(listener, new Response(1, 100, ""));
    }

    public static void pay(Context context, Intent intent, SDKCallbackListener listener) {
        answer(listener, new Response(1, 101, "{\"PRO_NAME\": \"" + productToPay + "\"}"));
    }

    public static List<Product> getProductList() {
        return products;
    }

    public static void exitSDK(Context context) {
    }

    // Delivered later on the main looper, as an SDK answering from its own screens would.
    private static void answer(final SDKCallbackListener listener, final Response response) {
        final boolean paid = productToPay != null;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (paid) {
                    listener.onSuccessful(response.getStatus(), response);
                } else {
                    listener.onErrorResponse(new SDKError());
                }
            }
        });
    }
}
