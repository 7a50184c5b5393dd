/*
 * The admin operations the adapter calls. Each takes a RuleRequest that carries the admin URL, the
 * environment id and the fields that operation reads, plus the call's Context, and each reports
 * failure as AdminEngineException. In FabricAdminEngineImpl each operation becomes one HTTP
 * request whose JSON answer is read into the return type.
 */
package com.wellato.adapter.admin.engine;

import com.wellato.adapter.admin.engine.rules.RuleRequest;
import com.wellato.adapter.admin.engine.rules.response.CustomRuleUpdate;
import com.wellato.adapter.admin.engine.rules.response.CustomRuleUpdateStatus;
import com.wellato.adapter.admin.engine.rules.response.RuleGet;
import com.wellato.adapter.admin.engine.rules.response.RuleNames;
import com.wellato.adapter.admin.engine.rules.response.RuleSets;
import com.wellato.adapter.model.Context;

/**
 * The calls the adapter makes on the admin API of the Fabric runtime server.
 */
public interface FabricAdminEngine {

    RuleGet getBaseRule(RuleRequest ruleRequest, Context context) throws AdminEngineException;

    RuleGet getCustomRule(RuleRequest ruleRequest, Context context) throws AdminEngineException;

    /**
     * In FabricAdminEngineImpl, customRule from the request becomes the PUT body.
     */
    CustomRuleUpdate updateCustomRule(RuleRequest ruleRequest, Context context) throws AdminEngineException;

    CustomRuleUpdate deleteCustomRule(RuleRequest ruleRequest, Context context) throws AdminEngineException;

    /**
     * In FabricAdminEngineImpl this reads envId and updateRequestId, not the rule set fields.
     */
    CustomRuleUpdateStatus getCustomRuleUpdateStatus(RuleRequest ruleRequest, Context context) throws AdminEngineException;

    RuleSets getRuleSets(RuleRequest ruleRequest, Context context) throws AdminEngineException;

    RuleNames getRuleNames(RuleRequest ruleRequest, Context context) throws AdminEngineException;
}
