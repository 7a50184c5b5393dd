/*
 * Helpers for the rule services: a check that rejects null or empty arguments with an error code
 * chosen by the caller, and a factory that builds a RuleRequest.
 */
package com.wellato.adapter.admin.engine.rules;

import com.wellato.adapter.admin.engine.AdminConfigurationProvider;
import com.wellato.adapter.admin.engine.AdminEngineErrorCode;
import com.wellato.adapter.admin.engine.AdminEngineException;

public class RulesUtils {

    /** Throws errorCode when any of the values is null or empty. */
    public static void validateEmptyRuleParams(AdminEngineErrorCode errorCode, String... values) throws AdminEngineException {
        // Stops at the first null or empty value in argument order, throwing the code with no
        // detail; with no values it returns. Example: (code, "pricing", "", null) throws at the
        // second value.
        for (String value : values) {
            if (value == null || value.isEmpty()) {
                throw new AdminEngineException(errorCode);
            }
        }
    }

    public static RuleRequest createRuleRequest(AdminConfigurationProvider adminConfigurationProvider, String envId, String ruleSetName,
                                                String version, String ruleName, String customRule, String updateRequestId) {
        // Does no checks of its own, so empty values reach the request as given.
        return new RuleRequest(adminConfigurationProvider, envId, ruleSetName, version, ruleName, customRule, updateRequestId);
    }
}
