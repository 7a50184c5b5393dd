/*
 * Immutable wrapper that carries one rule's text as the "rule" element of a service response.
 */
package com.wellato.adapter.admin.serviceoutput.rules;

import com.wellato.adapter.annotations.service.ServiceElement;

@ServiceElement
public class RuleGetResult {

    @ServiceElement(name = "rule", displayName = "rule")
    private final String rule;

    public RuleGetResult(String rule) {
        this.rule = rule;
    }

    public String getRule() {
        return rule;
    }
}
