// Stand-in for Google Play Billing (served as com.android.billingclient:billing, but the Play
// store can't be had here, so the library is not in the build): a purchase (plain fields, so it goes to and from JSON as it is).
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Purchase {

    public interface PurchaseState {
        int UNSPECIFIED_STATE = 0;
        int PURCHASED = 1;
        int PENDING = 2;
    }

    private String orderId;
    private String packageName;
    private List<String> products;
    private long purchaseTime;
    private int purchaseState;
    private String purchaseToken;
    private int quantity;
    private boolean acknowledged;
    private AccountIdentifiers accountIdentifiers;

    Purchase(String orderId, String packageName, String productId, long purchaseTime, String purchaseToken,
             AccountIdentifiers accountIdentifiers) {
        this.orderId = orderId;
        this.packageName = packageName;
        this.products = new ArrayList<>(Collections.singletonList(productId));
        this.purchaseTime = purchaseTime;
        // The constructor always sets PURCHASED and a quantity of 1, while the library can report
        // PENDING purchases and larger quantities.
        this.purchaseState = PurchaseState.PURCHASED;
        this.purchaseToken = purchaseToken;
        this.quantity = 1;
        this.accountIdentifiers = accountIdentifiers;
    }

    void acknowledge() {
        acknowledged = true;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getPackageName() {
        return packageName;
    }

    public List<String> getProducts() {
        return products;
    }

    public long getPurchaseTime() {
        return purchaseTime;
    }

    public int getPurchaseState() {
        return purchaseState;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public int getQuantity() {
        return quantity;
    }

    public boolean isAcknowledged() {
        return acknowledged;
    }

    public AccountIdentifiers getAccountIdentifiers() {
        return accountIdentifiers;
    }
}
