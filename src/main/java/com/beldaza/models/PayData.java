/*
 * An immutable payment request the game hands to pay: the game's order id, the price, a
 * description and a map of extra fields. toJSON gives the same data as JSON, with ex nested as an
 * object.
 */
package com.beldaza.models;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

public class PayData {
    private final String myOrderId;
    /**
     * Held as an integer count of minor units. For example, 650 is 6.50 yuan, which the pay test
     * expects the SDK to receive as amount=6.5.
     */
    private final int productRealPrice;
    private final String description;
    private final Map<String, Object> ex;

    public PayData(String myOrderId, int productRealPrice, String description, Map<String, Object> ex) {
        this.myOrderId = myOrderId;
        this.productRealPrice = productRealPrice;
        this.description = description;
        this.ex = ex;
    }

    public String getMyOrderId() {
        return myOrderId;
    }

    /** In the smallest unit of the currency (fen). */
    public int getProductRealPrice() {
        return productRealPrice;
    }

    public String getDescription() {
        return description;
    }

    public Map<String, Object> getEx() {
        return ex;
    }

    public String toJSON() {
        try {
            // Builds a new object on each call, with ex copied into a nested JSON object. Any
            // JSONException yields the literal {}.
            return new JSONObject().put("myOrderId", myOrderId).put("productRealPrice", productRealPrice)
                    .put("description", description).put("ex", new JSONObject(ex)).toString();
        } catch (JSONException e) {
            return "{}";
        }
    }
}
