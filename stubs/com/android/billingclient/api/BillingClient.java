// Stand-in for Google Play Billing (served as com.android.billingclient:billing, but the Play
// store can't be had here, so the library is not in the build). The store answers as for a user
// who pays nothing: it connects, knows the products a test added (none otherwise), and a billing
// flow ends USER_CANCELED. Only a test's own call, testPurchase(), makes the next flow a purchase.
// Answers come on the main thread. The store (products, owned purchases) is shared by all clients.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class BillingClient {

    public interface BillingResponseCode {
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int USER_CANCELED = 1;
        int DEVELOPER_ERROR = 5;
        int ITEM_NOT_OWNED = 8;
    }

    public interface ProductType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }

    public interface ConnectionState {
        int DISCONNECTED = 0;
        int CONNECTING = 1;
        int CONNECTED = 2;
    }

    private static final Map<String, ProductDetails> products = new LinkedHashMap<>();
    private static final List<Purchase> owned = new ArrayList<>();
    private static final Map<String, String> ownedTypes = new HashMap<>();
    private static boolean payNextFlow;
    private static final SecureRandom random = new SecureRandom();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Context context;
    private final PurchasesUpdatedListener purchasesUpdatedListener;
    private int connectionState = ConnectionState.DISCONNECTED;

    private BillingClient(Context context, PurchasesUpdatedListener listener) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.purchasesUpdatedListener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    /** For tests: the store sells this product (subscriptions get one offer with one phase). */
    public static synchronized void testAddProduct(String productId, String productType, String name,
                                                   long priceAmountMicros, String currencyCode) {
        products.put(productType + "/" + productId,
                new ProductDetails(productId, productType, name, priceAmountMicros, currencyCode, token()));
    }

    /** For tests: the user pays in the next billing flow launched. */
    public static synchronized void testPurchase() {
        payNextFlow = true;
    }

    /** For tests: an empty store again. */
    public static synchronized void testReset() {
        products.clear();
        owned.clear();
        ownedTypes.clear();
        payNextFlow = false;
    }

    public boolean isReady() {
        return connectionState == ConnectionState.CONNECTED;
    }

    public int getConnectionState() {
        return connectionState;
    }

    /**
     * Always succeeds here and never calls onBillingServiceDisconnected; the library can report
     * failed setup and dropped connections.
     */
    public void startConnection(BillingClientStateListener listener) {
        if (connectionState == ConnectionState.CONNECTED) {
            answer(() -> listener.onBillingSetupFinished(result(BillingResponseCode.OK, "")));
            return;
        }
        connectionState = ConnectionState.CONNECTING;
        answer(() -> {
            connectionState = ConnectionState.CONNECTED;
            listener.onBillingSetupFinished(result(BillingResponseCode.OK, ""));
        });
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!isReady()) return result(BillingResponseCode.SERVICE_DISCONNECTED, "not connected");
        List<BillingFlowParams.ProductDetailsParams> list = params.getProductDetailsParamsList();
        if (list == null || list.isEmpty() || list.get(0).getProductDetails() == null) {
            return result(BillingResponseCode.DEVELOPER_ERROR, "no product");
        }
        ProductDetails product = list.get(0).getProductDetails();
        Purchase purchase = null;
        synchronized (BillingClient.class) {
            if (payNextFlow) {
                payNextFlow = false;
                StringBuilder orderId = new StringBuilder("GPA.");
                for (int i = 0; i < 4; i++) orderId.append(i == 0 ? "" : "-").append(1000 + random.nextInt(9000));
                purchase = new Purchase(orderId.toString(), context.getPackageName(), product.getProductId(),
                        System.currentTimeMillis(), token(),
                        new AccountIdentifiers(params.getObfuscatedAccountId(), params.getObfuscatedProfileId()));
                owned.add(purchase);
                ownedTypes.put(purchase.getPurchaseToken(), product.getProductType());
            }
        }
        Purchase bought = purchase;
        answer(() -> {
            if (bought != null) {
                purchasesUpdatedListener.onPurchasesUpdated(result(BillingResponseCode.OK, ""),
                        Collections.singletonList(bought));
            } else {
                purchasesUpdatedListener.onPurchasesUpdated(result(BillingResponseCode.USER_CANCELED, "user canceled"), null);
            }
        });
        return result(BillingResponseCode.OK, "");
    }

    /**
     * No readiness check here. The library answers SERVICE_DISCONNECTED when it is not connected,
     * and it does the same for consume and both queries.
     */
    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
        Purchase purchase = ownedPurchase(params.getPurchaseToken());
        if (purchase != null) purchase.acknowledge();
        BillingResult result = purchase != null ? result(BillingResponseCode.OK, "")
                : result(BillingResponseCode.ITEM_NOT_OWNED, "no such purchase");
        answer(() -> listener.onAcknowledgePurchaseResponse(result));
    }

    public void consumeAsync(ConsumeParams params, ConsumeResponseListener listener) {
        String token = params.getPurchaseToken();
        boolean consumed;
        synchronized (BillingClient.class) {
            Purchase purchase = ownedPurchase(token);
            consumed = purchase != null && owned.remove(purchase);
            ownedTypes.remove(token);
        }
        BillingResult result = consumed ? result(BillingResponseCode.OK, "")
                : result(BillingResponseCode.ITEM_NOT_OWNED, "no such purchase");
        answer(() -> listener.onConsumeResponse(result, token));
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener) {
        List<Purchase> list = new ArrayList<>();
        synchronized (BillingClient.class) {
            for (Purchase purchase : owned) {
                if (params.zza().equals(ownedTypes.get(purchase.getPurchaseToken()))) list.add(purchase);
            }
        }
        answer(() -> listener.onQueryPurchasesResponse(result(BillingResponseCode.OK, ""), list));
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener) {
        List<ProductDetails> list = new ArrayList<>();
        synchronized (BillingClient.class) {
            for (QueryProductDetailsParams.Product product : params.getProductList()) {
                ProductDetails details = products.get(product.getProductType() + "/" + product.getProductId());
                if (details != null) list.add(details);
            }
        }
        answer(() -> listener.onProductDetailsResponse(result(BillingResponseCode.OK, ""), list));
    }

    private static synchronized Purchase ownedPurchase(String token) {
        for (Purchase purchase : owned) {
            if (purchase.getPurchaseToken().equals(token)) return purchase;
        }
        return null;
    }

    private static String token() {
        byte[] bytes = new byte[24];
        random.nextBytes(bytes);
        StringBuilder text = new StringBuilder();
        for (byte b : bytes) text.append((char) ('a' + (b & 0xff) % 26));
        return text.toString();
    }

    private static BillingResult result(int code, String message) {
        return new BillingResult(code, message);
    }

    private void answer(Runnable runnable) {
        mainHandler.post(runnable);
    }

    public static class Builder {
        private final Context context;
        private PurchasesUpdatedListener listener;

        Builder(Context context) {
            this.context = context;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Does nothing here. In the library, build() throws unless this was called, but this
         * stub's build() checks only the listener.
         */
        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            if (listener == null) throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            return new BillingClient(context, listener);
        }
    }
}
