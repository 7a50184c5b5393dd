/*
 * Wraps the engine's RuleSet objects so that the service response lists them under the "ruleSets"
 * element.
 */
package com.wellato.adapter.admin.serviceoutput.rules;

import com.wellato.adapter.admin.engine.rules.RuleSet;
import com.wellato.adapter.annotations.service.ServiceElement;

import java.util.List;

@ServiceElement
public class RuleSetsGetResult {

    @ServiceElement(name = "ruleSets", displayName = "ruleSets")
    private final List<RuleSet> ruleSetList;

    /**
     * The list is stored by reference; a null list stays null.
     */
    public RuleSetsGetResult(List<RuleSet> ruleSetList) {
        this.ruleSetList = ruleSetList;
    }

    public List<RuleSet> getRuleSetList() {
        return ruleSetList;
    }
}
