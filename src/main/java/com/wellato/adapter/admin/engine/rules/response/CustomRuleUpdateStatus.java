/*
 * Gson target for the status of one update request; each entry names a rule and what the request
 * did to it, read from ruleUpdateStatusList.
 */
package com.wellato.adapter.admin.engine.rules.response;

import com.wellato.adapter.admin.engine.rules.NotificationProcessStatus;

import java.util.List;

public class CustomRuleUpdateStatus {

    private List<NotificationProcessStatus> ruleUpdateStatusList;

    public List<NotificationProcessStatus> getRuleUpdateStatusList() {
        return ruleUpdateStatusList;
    }
}
