/*
 * Gson target for one rule set's rule names, read from key ruleNamesList.
 */
package com.wellato.adapter.admin.engine.rules.response;

import java.util.List;

public class RuleNames {

    private List<String> ruleNamesList;

    public List<String> getRuleNamesList() {
        return ruleNamesList;
    }
}
