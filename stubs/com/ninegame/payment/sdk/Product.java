// Stand-in for the 9game payment SDK's Product (name, price and currency of an in-app item).
package com.ninegame.payment.sdk;

public class Product {
    final String name;
    private final String price;
    private final String currencyId;

    public Product(String name, String price, String currencyId) {
        this.name = name;
        this.price = price;
        this.currencyId = currencyId;
    }

    public String getPrice() {
        return price;
    }

    public String getCurrencyId() {
        return currencyId;
    }
}
