/*
 * Carries the update request id returned by an update or delete service, which
 * getCustomRuleUpdateStatus accepts to report on that change.
 */
package com.wellato.adapter.admin.serviceoutput.rules;

import com.wellato.adapter.annotations.service.ServiceElement;

@ServiceElement
public class RuleUpdateResult {

    @ServiceElement(name = "updateRequestId", displayName = "updateRequestId")
    private final String updateRequestId;

    public RuleUpdateResult(String updateRequestId) {
        this.updateRequestId = updateRequestId;
    }

    public String getUpdateRequestId() {
        return updateRequestId;
    }


}
