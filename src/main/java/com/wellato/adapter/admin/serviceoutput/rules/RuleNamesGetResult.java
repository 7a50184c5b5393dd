/*
 * Wraps the rule names of one rule set so that the service response carries them under the
 * "ruleNames" element.
 */
package com.wellato.adapter.admin.serviceoutput.rules;

import com.wellato.adapter.annotations.service.ServiceElement;

import java.util.List;

@ServiceElement
public class RuleNamesGetResult {

    @ServiceElement(name = "ruleNames", displayName = "ruleNames")
    private final List<String> ruleNamesList;

    /**
     * The list reference is stored as given, not copied, so later changes by the caller show
     * through.
     */
    public RuleNamesGetResult(List<String> ruleNamesList) {
        this.ruleNamesList = ruleNamesList;
    }

    public List<String> getRuleNamesList() {
        return ruleNamesList;
    }
}
