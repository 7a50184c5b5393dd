/*
 * Each constant pairs a numeric code, 8001 to 8006, with a fixed message; AdminEngineException
 * takes that message as its text, and HostExample prints the number beside the constant's name.
 */
package com.wellato.adapter.admin.engine;

public enum AdminEngineErrorCode {

    ADMIN_CONFIGURATION_ERROR(8001, "The admin API is not configured"),
    ADMIN_API_CALL_ERROR(8002, "The admin API call failed"),
    /**
     * The test expects this code from getBaseRule, getCustomRule and deleteCustomRule when an
     * argument is null or empty.
     */
    ADMIN_RULESET_VERSION_RULENAME_EMPTY_ERROR(8003, "ruleSetName, version and ruleName must not be empty"),
    ADMIN_RULESET_VERSION_RULENAME_RULE_EMPTY_ERROR(8004, "ruleSetName, version, ruleName and customRule must not be empty"),
    ADMIN_UPDATEREQUESTID_EMPTY_ERROR(8005, "updateRequestId must not be empty"),
    ADMIN_RULESET_VERSION_EMPTY_ERROR(8006, "ruleSetName and version must not be empty");

    private final int code;
    private final String message;

    AdminEngineErrorCode(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
