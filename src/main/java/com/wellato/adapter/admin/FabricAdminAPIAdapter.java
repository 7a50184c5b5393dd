/*
 * Exposes Fabric rule administration as adapter services: reading base and custom rules, updating
 * or deleting a custom rule, checking the status of such a change, and listing rule sets and the
 * rule names in one set. Each service builds an AdminConfigurationProvider from the call's Context
 * and packs envId and its own parameters into a RuleRequest through RulesUtils.createRuleRequest.
 * It then hands that request to the shared FabricAdminEngine and copies one field of the engine's
 * answer into a serviceoutput result object. Services that take rule parameters first check them
 * with RulesUtils.validateEmptyRuleParams and a service-specific error code, while envId goes into
 * every request unchecked. Update and delete answer with an update request id, which
 * getCustomRuleUpdateStatus takes to report on that change.
 */
package com.wellato.adapter.admin;

import com.wellato.adapter.admin.engine.AdminConfigurationProvider;
import com.wellato.adapter.admin.engine.AdminEngineErrorCode;
import com.wellato.adapter.admin.engine.AdminEngineException;
import com.wellato.adapter.admin.engine.AdminUtils;
import com.wellato.adapter.admin.engine.FabricAdminEngine;
import com.wellato.adapter.admin.engine.FabricAdminEngineImpl;
import com.wellato.adapter.admin.engine.rules.RuleRequest;
import com.wellato.adapter.admin.engine.rules.RulesUtils;
import com.wellato.adapter.admin.engine.rules.response.CustomRuleUpdate;
import com.wellato.adapter.admin.engine.rules.response.CustomRuleUpdateStatus;
import com.wellato.adapter.admin.engine.rules.response.RuleGet;
import com.wellato.adapter.admin.engine.rules.response.RuleNames;
import com.wellato.adapter.admin.engine.rules.response.RuleSets;
import com.wellato.adapter.admin.serviceoutput.rules.RuleGetResult;
import com.wellato.adapter.admin.serviceoutput.rules.RuleNamesGetResult;
import com.wellato.adapter.admin.serviceoutput.rules.RuleSetsGetResult;
import com.wellato.adapter.admin.serviceoutput.rules.RuleUpdateResult;
import com.wellato.adapter.admin.serviceoutput.rules.RuleUpdateStatusResult;
import com.wellato.adapter.annotations.Adapter;
import com.wellato.adapter.annotations.service.Service;
import com.wellato.adapter.annotations.service.ServiceElement;
import com.wellato.adapter.annotations.service.ServiceReturnElement;
import com.wellato.adapter.model.Context;
import com.wellato.mobilefabric.temenos.Logger;

@Adapter(name="Fabric Admin", description="The Fabric Admin Adapter allows the use of administrative APIs on Fabric runtime server. This allows external systems to invoke these APIs to read or modify settings on the Fabric server.", displayName="Fabric Admin", author="Example Vendor", supportedFeatures = {Adapter.SupportedFeatureType.INTEGRATION})

public class FabricAdminAPIAdapter
{
   // Static and shared by all instances; each service writes an entry message through it before
   // doing any work.
   private static final Logger LOGGER = Logger.getLogger(FabricAdminAPIAdapter.class);
   // One engine per adapter instance, created with the adapter and reused by every service call;
   // besides the logger it is the only state the adapter holds.
   private final FabricAdminEngine fabricAdminEngine = new FabricAdminEngineImpl();


   ////////////////////////////Rules API APIs////////////////////////////////////////////////////////////

   @Service(name="getBaseRule",  displayName="Get Base Rule", group="Rules")
   @ServiceReturnElement(name="Response", displayName="Response")
   public RuleGetResult getBaseRule(String envId, @ServiceElement(name="ruleSetName", displayName="ruleSetName") String ruleSetName, @ServiceElement(name="version", displayName="version") String version,  @ServiceElement(name="ruleName", displayName="ruleName") String ruleName, Context context) throws AdminEngineException {

     // Here the provider is built from the context before the parameters are checked, the reverse
     // of getCustomRule, so the context is read even for a request that then fails with
     // ADMIN_RULESET_VERSION_RULENAME_EMPTY_ERROR.
     LOGGER.D().debugLog(Logger.T, "Inside getRule method.");

       //Create adminConfigurationProvider
       AdminConfigurationProvider adminConfigurationProvider = AdminUtils.getAdminConfigurationProvider(context);
       // Validate empty setName, version and ruleName
       RulesUtils.validateEmptyRuleParams(AdminEngineErrorCode.ADMIN_RULESET_VERSION_RULENAME_EMPTY_ERROR, ruleSetName, version, ruleName);

       // create RuleRequest
       RuleRequest ruleRequest = RulesUtils.createRuleRequest(adminConfigurationProvider, envId, ruleSetName, version, ruleName, null, null);
       // call get base rule
       RuleGet ruleGetResponse = fabricAdminEngine.getBaseRule(ruleRequest, context);

       // Only getRule() of the engine response reaches the caller; whatever it returns, null
       // included, is wrapped as is.
       return new RuleGetResult(ruleGetResponse.getRule());
   }

   // Same inputs, check and error code as getBaseRule, but sent to the engine's custom-rule
   // lookup; both answer with RuleGetResult, so callers read base and custom rules the same way.
   @Service(name = "getCustomRule",  displayName="Get Custom Rule", group="Rules")
   @ServiceReturnElement(name="Response", displayName="Response")
   public RuleGetResult getCustomRule(String envId, @ServiceElement(name="ruleSetName", displayName="ruleSetName") String ruleSetName, @ServiceElement(name="version", displayName="version") String version,  @ServiceElement(name="ruleName", displayName="ruleName") String ruleName, Context context) throws AdminEngineException {

       // Validation runs first, so bad ruleSetName, version or ruleName is reported before the
       // context is read.
       LOGGER.D().debugLog(Logger.T, "Inside getCustomRule method.");

       // Validate empty setName, version and ruleName
       RulesUtils.validateEmptyRuleParams(AdminEngineErrorCode.ADMIN_RULESET_VERSION_RULENAME_EMPTY_ERROR, ruleSetName, version, ruleName);

       //Create adminConfigurationProvider
       AdminConfigurationProvider adminConfigurationProvider = AdminUtils.getAdminConfigurationProvider(context);
       // create RuleRequest
       RuleRequest ruleRequest = RulesUtils.createRuleRequest(adminConfigurationProvider, envId, ruleSetName, version, ruleName, null, null);
       // call get custom rule
       RuleGet ruleGetResponse = fabricAdminEngine.getCustomRule(ruleRequest, context);

       return new RuleGetResult(ruleGetResponse.getRule());
   }

    // The only service that sends rule content: customRule fills the fifth createRuleRequest slot,
    // and the four-value check uses ADMIN_RULESET_VERSION_RULENAME_RULE_EMPTY_ERROR, a different
    // code from the three-value check of the read services.
    @Service(name = "updateCustomRule",  displayName="Update Custom Rule", group="Rules")
    @ServiceReturnElement(name="Response", displayName="Response")
    public RuleUpdateResult updateCustomRule(String envId, @ServiceElement(name="ruleSetName", displayName="ruleSetName") String ruleSetName, @ServiceElement(name="version", displayName="version") String version,  @ServiceElement(name="ruleName", displayName="ruleName") String ruleName,  @ServiceElement(name="customRule", displayName="customRule") String customRule, Context context) throws AdminEngineException {

        LOGGER.D().debugLog(Logger.T, "Inside updateCustomRule method.");

        // Validate empty setName, version, ruleName and customRule
        RulesUtils.validateEmptyRuleParams(AdminEngineErrorCode.ADMIN_RULESET_VERSION_RULENAME_RULE_EMPTY_ERROR, ruleSetName, version, ruleName, customRule);

        //Create adminConfigurationProvider
        AdminConfigurationProvider adminConfigurationProvider = AdminUtils.getAdminConfigurationProvider(context);
        // create RuleRequest
        RuleRequest ruleRequest = RulesUtils.createRuleRequest(adminConfigurationProvider, envId, ruleSetName, version, ruleName, customRule, null);
        // call update custom rule
        CustomRuleUpdate customRuleUpdateResponse = fabricAdminEngine.updateCustomRule(ruleRequest, context);

        // Only the update request id comes back, not the rule; pass it to
        // getCustomRuleUpdateStatus to learn how the change went.
        return new RuleUpdateResult(customRuleUpdateResponse.getUpdateRequestId());
    }



   // Takes the same three identifiers as getCustomRule and, like updateCustomRule, answers with an
   // update request id rather than the removed rule.
   @Service(name = "deleteCustomRule",  displayName="Delete Custom Rule", group="Rules")
   @ServiceReturnElement(name="Response", displayName="Response")
   public RuleUpdateResult deleteCustomRule(String envId, @ServiceElement(name="ruleSetName", displayName="ruleSetName") String ruleSetName, @ServiceElement(name="version", displayName="version") String version,  @ServiceElement(name="ruleName", displayName="ruleName") String ruleName, Context context) throws AdminEngineException {

       // As in getBaseRule, the provider is created before the parameters are checked.
       LOGGER.D().debugLog(Logger.T, "Inside deleteCustomRule method.");

       //Create adminConfigurationProvider
       AdminConfigurationProvider adminConfigurationProvider = AdminUtils.getAdminConfigurationProvider(context);

       // Validate empty setName, version and ruleName
       RulesUtils.validateEmptyRuleParams(AdminEngineErrorCode.ADMIN_RULESET_VERSION_RULENAME_EMPTY_ERROR, ruleSetName, version, ruleName);

       // create RuleRequest
       RuleRequest ruleRequest = RulesUtils.createRuleRequest(adminConfigurationProvider, envId, ruleSetName, version, ruleName, null, null);

       // delete custom rule
       CustomRuleUpdate customRuleUpdateResponse = fabricAdminEngine.deleteCustomRule(ruleRequest, context);

       // The id is polled through getCustomRuleUpdateStatus in the same way as one from an update.
       return new RuleUpdateResult(customRuleUpdateResponse.getUpdateRequestId());
   }

    // Looks up progress by update request id alone: the rule set, version, rule name and rule
    // slots of the RuleRequest are null, and only updateRequestId is checked.
    @Service(name = "getCustomRuleUpdateStatus",  displayName="Get Custom Rule Update/Delete Status", group="Rules")
    @ServiceReturnElement(name="Response", displayName="Response")
    public RuleUpdateStatusResult getCustomRuleUpdateStatus(String envId, @ServiceElement(name="updateRequestId", displayName="updateRequestId") String updateRequestId, Context context) throws AdminEngineException {

        LOGGER.D().debugLog(Logger.T, "Inside getCustomRuleUpdateStatus method.");

        // Validate empty updateRequestId
        RulesUtils.validateEmptyRuleParams(AdminEngineErrorCode.ADMIN_UPDATEREQUESTID_EMPTY_ERROR, updateRequestId);

        //Create adminConfigurationProvider
        AdminConfigurationProvider adminConfigurationProvider = AdminUtils.getAdminConfigurationProvider(context);

        // create RuleRequest
        RuleRequest ruleRequest = RulesUtils.createRuleRequest(adminConfigurationProvider, envId, null, null, null, null, updateRequestId);

        // call get custom rule update Status
        CustomRuleUpdateStatus ruleUpdateStatus = fabricAdminEngine.getCustomRuleUpdateStatus(ruleRequest, context);

        // Returns the engine's status list without change; in the response it appears as
        // ruleStatus.
        return new RuleUpdateStatusResult(ruleUpdateStatus.getRuleUpdateStatusList());
    }


   // Published under the service name getRuleSets while the Java method is getAllRuleSets. With no
   // input beyond envId and the context, nothing is validated and every rule slot of the
   // RuleRequest is null.
   @Service(name = "getRuleSets",  displayName = "Get All Rule Sets", group="Rules")
   @ServiceReturnElement(name="Response", displayName="Response")
   public RuleSetsGetResult getAllRuleSets(String envId, Context context) throws AdminEngineException {

       LOGGER.D().debugLog(Logger.T, "Inside getAllRuleSets method.");

       //Create adminConfigurationProvider
       AdminConfigurationProvider adminConfigurationProvider = AdminUtils.getAdminConfigurationProvider(context);

       // create RuleRequest
       RuleRequest ruleRequest = RulesUtils.createRuleRequest(adminConfigurationProvider, envId,  null, null, null, null, null);

       // call get rule sets
       RuleSets ruleSets = fabricAdminEngine.getRuleSets(ruleRequest, context);

       // The rule set list is handed over as the engine returned it, with no filtering or copying.
       return new RuleSetsGetResult(ruleSets.getRuleSetList());
   }


   // Needs a rule set name and version but no rule name; the pair is checked with
   // ADMIN_RULESET_VERSION_EMPTY_ERROR, and the ruleName, customRule and updateRequestId slots
   // stay null.
   @Service(name = "getRuleNames",  displayName = "Get All Rule Name for a specified Rule Set", group="Rules")
    @ServiceReturnElement(name="Response", displayName="Response")
    public RuleNamesGetResult getRuleNames(String envId, @ServiceElement(name="ruleSetName", displayName="ruleSetName") String ruleSetName, @ServiceElement(name="version", displayName="version") String version, Context context) throws AdminEngineException {

       LOGGER.D().debugLog(Logger.T, "Inside getRuleNames method.");

       // Validate empty setName and version
       RulesUtils.validateEmptyRuleParams(AdminEngineErrorCode.ADMIN_RULESET_VERSION_EMPTY_ERROR, ruleSetName, version);

       //Create adminConfigurationProvider
       AdminConfigurationProvider adminConfigurationProvider = AdminUtils.getAdminConfigurationProvider(context);

       // create RuleRequest
       RuleRequest ruleRequest = RulesUtils.createRuleRequest(adminConfigurationProvider, envId,  ruleSetName, version, null, null, null);

       // call get rule names for rule set
       RuleNames ruleNames = fabricAdminEngine.getRuleNames(ruleRequest, context);

       // Returns the plain list of names from the engine response.
       return new RuleNamesGetResult(ruleNames.getRuleNamesList());
   }
}
