// Stand-in for the Play Store's billing service behind Play Billing's BillingClient (no Play Store here): it connects,
// describes the point packs on sale, owns nothing and sells nothing (a purchase ends "not purchased"), unless a
// test's own call adds one to OWNED.
package com.android.billingclient.api;

import android.app.Activity;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.json.JSONException;
import org.json.JSONObject;

public class PlayStoreBillingClient extends BillingClient {
    /** The in-app products on sale (as registered in the Play Console): id and price in yen. */
    public static final Map<String, Integer> CATALOG = new LinkedHashMap<>();
    /** What the user owns: set only by a test's own call. */
    public static final List<Purchase> OWNED = new ArrayList<>();

    static {
        CATALOG.put("note_point_500", 500);
        CATALOG.put("note_point_1000", 1000);
        CATALOG.put("note_point_3000", 3000);
    }

    private final PurchasesUpdatedListener listener;

    public PlayStoreBillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    private static BillingResult result(int code) {
        return BillingResult.newBuilder().setResponseCode(code).build();
    }

    @Override public void startConnection(BillingClientStateListener listener) {
        // In this stub setup finishes OK at once on the caller's thread. Play Billing binds to the
        // Play Store service and reports later, possibly with an error code.
        listener.onBillingSetupFinished(result(BillingResponseCode.OK));
    }

    @Override public boolean isReady() { return true; }

    @Override public int getConnectionState() { return ConnectionState.CONNECTED; }

    @Override public void endConnection() {}

    @Override public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener) {
        List<ProductDetails> details = new ArrayList<>();
        try {
            for (Map.Entry<String, Integer> e : CATALOG.entrySet()) {
                JSONObject offer = new JSONObject().put("priceAmountMicros", e.getValue() * 1_000_000L)
                        .put("priceCurrencyCode", "JPY").put("formattedPrice", "¥" + e.getValue());
                details.add(new ProductDetails(new JSONObject().put("productId", e.getKey()).put("type", ProductType.INAPP)
                        .put("title", e.getKey()).put("name", e.getKey()).put("description", "")
                        .put("oneTimePurchaseOfferDetails", offer).toString()));
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        listener.onProductDetailsResponse(result(BillingResponseCode.OK), details);
    }

    @Override public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener) {
        listener.onQueryPurchasesResponse(result(BillingResponseCode.OK), new ArrayList<>(OWNED));
    }

    @Override public void queryPurchasesAsync(String skuType, PurchasesResponseListener listener) {
        listener.onQueryPurchasesResponse(result(BillingResponseCode.OK), new ArrayList<>(OWNED));
    }

    /** Play's purchase sheet can't be shown here: the flow ends at once, nothing bought. */
    @Override public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        // No purchase sheet is shown and every flow ends USER_CANCELED with null purchases,
        // whereas Play Billing reports the user's actual result to this listener.
        listener.onPurchasesUpdated(result(BillingResponseCode.USER_CANCELED), null);
        return result(BillingResponseCode.OK);
    }

    @Override public void consumeAsync(ConsumeParams params, ConsumeResponseListener listener) {
        OWNED.removeIf(p -> p.getPurchaseToken().equals(params.getPurchaseToken()));
        listener.onConsumeResponse(result(BillingResponseCode.OK), params.getPurchaseToken());
    }

    @Override public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
        listener.onAcknowledgePurchaseResponse(result(BillingResponseCode.OK));
    }

    /**
     * Every feature reads as unsupported here, whatever the device's Play Store offers.
     */
    @Override public BillingResult isFeatureSupported(String feature) { return result(BillingResponseCode.FEATURE_NOT_SUPPORTED); }

    @Override public BillingResult showAlternativeBillingOnlyInformationDialog(Activity a, AlternativeBillingOnlyInformationDialogListener l) { return result(BillingResponseCode.FEATURE_NOT_SUPPORTED); }

    @Override public BillingResult showExternalOfferInformationDialog(Activity a, ExternalOfferInformationDialogListener l) { return result(BillingResponseCode.FEATURE_NOT_SUPPORTED); }

    @Override public BillingResult showInAppMessages(Activity a, InAppMessageParams p, InAppMessageResponseListener l) { return result(BillingResponseCode.FEATURE_NOT_SUPPORTED); }

    /**
     * These empty bodies never call their listener, unlike Play Billing, which answers through it.
     */
    @Override public void createAlternativeBillingOnlyReportingDetailsAsync(AlternativeBillingOnlyReportingDetailsListener l) {}

    @Override public void createExternalOfferReportingDetailsAsync(ExternalOfferReportingDetailsListener l) {}

    @Override public void getBillingConfigAsync(GetBillingConfigParams p, BillingConfigResponseListener l) {}

    @Override public void isAlternativeBillingOnlyAvailableAsync(AlternativeBillingOnlyAvailabilityListener l) {}

    @Override public void isExternalOfferAvailableAsync(ExternalOfferAvailabilityListener l) {}

    @Override public void queryPurchaseHistoryAsync(QueryPurchaseHistoryParams p, PurchaseHistoryResponseListener l) {
        // History is always empty here, even when OWNED holds purchases.
        l.onPurchaseHistoryResponse(result(BillingResponseCode.OK), new ArrayList<>());
    }

    @Override public void queryPurchaseHistoryAsync(String skuType, PurchaseHistoryResponseListener l) {
        l.onPurchaseHistoryResponse(result(BillingResponseCode.OK), new ArrayList<>());
    }

    @Override public void querySkuDetailsAsync(SkuDetailsParams p, SkuDetailsResponseListener l) {
        l.onSkuDetailsResponse(result(BillingResponseCode.OK), new ArrayList<>());
    }
}
