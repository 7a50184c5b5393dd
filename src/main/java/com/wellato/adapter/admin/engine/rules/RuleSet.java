/*
 * One rule set's name and version, read by Gson from an element of ruleSetList.
 */
package com.wellato.adapter.admin.engine.rules;

public class RuleSet {

    private String name;
    private String version;

    public String getName() {
        return name;
    }

    public String getVersion() {
        return version;
    }
}
