/*
 * Holds the session id that SdkCommonObject.onLoginedRequest sends to native code as JSON.
 */
package com.beldaza.models;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginData {
    private String sessionId;

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String toJSON() {
        try {
            // A null sessionId makes put drop the key, which gives {}.
            return new JSONObject().put("sessionId", sessionId).toString();
        } catch (JSONException e) {
            return "{}";
        }
    }
}
