package com.wellato.adapter.admin.engine.rules;

/**
 * What one update or delete request did to one rule.
 */
public class NotificationProcessStatus {

    private String ruleName;
    private String status;

    public String getRuleName() {
        return ruleName;
    }

    public String getStatus() {
        return status;
    }
}
