package com.wellato.adapter.admin.engine.rules;

import com.wellato.adapter.admin.engine.AdminConfigurationProvider;

/**
 * The values of one rule service call; a slot the service does not use is null.
 */
public record RuleRequest(AdminConfigurationProvider adminConfigurationProvider, String envId, String ruleSetName, String version,
                          String ruleName, String customRule, String updateRequestId) {
}
