/*
 * Wraps the NotificationProcessStatus entries returned for one update request id, so that the
 * status service can return them as a single response object.
 */
package com.wellato.adapter.admin.serviceoutput.rules;

import com.wellato.adapter.admin.engine.rules.NotificationProcessStatus;
import com.wellato.adapter.annotations.service.ServiceElement;

import java.util.List;

@ServiceElement
public class RuleUpdateStatusResult {

    /**
     * Exposed in the response as "ruleStatus", while the field and its getter use the
     * notificationProcessStatusList name; code reading the response must use ruleStatus.
     */
    @ServiceElement(name = "ruleStatus", displayName = "ruleStatus")
    private final List<NotificationProcessStatus> notificationProcessStatusList;

    public RuleUpdateStatusResult(List<NotificationProcessStatus> notificationProcessStatusList) {
        this.notificationProcessStatusList = notificationProcessStatusList;
    }

    public List<NotificationProcessStatus> getNotificationProcessStatusList() {
        return notificationProcessStatusList;
    }
}
