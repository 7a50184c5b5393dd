/*
 * Gson target for an environment's rule sets, read from key ruleSetList as name and version pairs.
 */
package com.wellato.adapter.admin.engine.rules.response;

import com.wellato.adapter.admin.engine.rules.RuleSet;

import java.util.List;

public class RuleSets {

    private List<RuleSet> ruleSetList;

    public List<RuleSet> getRuleSetList() {
        return ruleSetList;
    }
}
