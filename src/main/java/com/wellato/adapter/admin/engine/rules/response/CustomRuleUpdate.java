/*
 * Gson target for an update or delete answer, holding the id the status query takes.
 */
package com.wellato.adapter.admin.engine.rules.response;

public class CustomRuleUpdate {

    private String updateRequestId;

    public String getUpdateRequestId() {
        return updateRequestId;
    }
}
