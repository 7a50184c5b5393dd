/*
 * Gson target for a base or custom rule; rule is null when the answer has none.
 */
package com.wellato.adapter.admin.engine.rules.response;

public class RuleGet {

    private String rule;

    public String getRule() {
        return rule;
    }
}
