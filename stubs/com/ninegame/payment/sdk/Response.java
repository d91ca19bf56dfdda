// Stand-in for the 9game payment SDK's Response (type 100 = initialised, 101 = paid, data = JSON).
package com.ninegame.payment.sdk;

public class Response {
    private final int status;
    private final int type;
    private final String data;
    private String message;

    public Response(int status, int type, String data) {
        this.status = status;
        this.type = type;
        this.data = data;
    }

    public int getStatus() {
        return status;
    }

    public int getType() {
        return type;
    }

    public String getData() {
        return data;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
