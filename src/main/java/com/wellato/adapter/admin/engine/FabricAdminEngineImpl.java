/*
 * Turns each admin operation into one HTTP request built from the RuleRequest: the operation picks
 * the method and the path below {adminUrl}/{envId}, and only updateCustomRule sends a body. Every
 * operation goes through call, which sends on one HttpClient held by the engine, treats a status
 * outside 200 to 299 as failure and reads a successful body with Gson into the operation's
 * response class. Each path segment taken from the request is percent-encoded by encode before it
 * is joined.
 */
package com.wellato.adapter.admin.engine;

import com.google.gson.Gson;
import com.wellato.adapter.admin.engine.rules.RuleRequest;
import com.wellato.adapter.admin.engine.rules.response.CustomRuleUpdate;
import com.wellato.adapter.admin.engine.rules.response.CustomRuleUpdateStatus;
import com.wellato.adapter.admin.engine.rules.response.RuleGet;
import com.wellato.adapter.admin.engine.rules.response.RuleNames;
import com.wellato.adapter.admin.engine.rules.response.RuleSets;
import com.wellato.adapter.model.Context;

import java.io.IOException;
import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;

import static java.net.http.HttpRequest.BodyPublishers.noBody;
import static java.net.http.HttpRequest.BodyPublishers.ofString;

/**
 * Calls the admin API over HTTP at {adminUrl}/{envId}/..., reading its JSON answers with Gson.
 */
public class FabricAdminEngineImpl implements FabricAdminEngine {

    /**
     * Built once per engine instance and reused for every request it sends.
     */
    private final HttpClient httpClient = HttpClient.newHttpClient();
    private final Gson gson = new Gson();

    @Override
    public RuleGet getBaseRule(RuleRequest ruleRequest, Context context) throws AdminEngineException {
        // Example: ruleSetName pricing, version 1.0 and ruleName tax give the path
        // /rulesets/pricing/1.0/rules/tax/base.
        return call(ruleRequest, "GET", rulePath(ruleRequest) + "/base", null, RuleGet.class);
    }

    @Override
    public RuleGet getCustomRule(RuleRequest ruleRequest, Context context) throws AdminEngineException {
        return call(ruleRequest, "GET", rulePath(ruleRequest) + "/custom", null, RuleGet.class);
    }

    @Override
    public CustomRuleUpdate updateCustomRule(RuleRequest ruleRequest, Context context) throws AdminEngineException {
        // The customRule string is sent as the request body with no change; the other operations
        // send no body.
        return call(ruleRequest, "PUT", rulePath(ruleRequest) + "/custom", ruleRequest.customRule(), CustomRuleUpdate.class);
    }

    @Override
    public CustomRuleUpdate deleteCustomRule(RuleRequest ruleRequest, Context context) throws AdminEngineException {
        return call(ruleRequest, "DELETE", rulePath(ruleRequest) + "/custom", null, CustomRuleUpdate.class);
    }

    @Override
    public CustomRuleUpdateStatus getCustomRuleUpdateStatus(RuleRequest ruleRequest, Context context) throws AdminEngineException {
        // Reads only envId and updateRequestId from the request.
        return call(ruleRequest, "GET", "/updates/" + encode(ruleRequest.updateRequestId()), null, CustomRuleUpdateStatus.class);
    }

    @Override
    public RuleSets getRuleSets(RuleRequest ruleRequest, Context context) throws AdminEngineException {
        // Lists the rule sets of the environment, so envId is the only request field used.
        return call(ruleRequest, "GET", "/rulesets", null, RuleSets.class);
    }

    @Override
    public RuleNames getRuleNames(RuleRequest ruleRequest, Context context) throws AdminEngineException {
        // Uses ruleSetPath, so no ruleName is needed: pricing 1.0 gives
        // /rulesets/pricing/1.0/rules.
        return call(ruleRequest, "GET", ruleSetPath(ruleRequest) + "/rules", null, RuleNames.class);
    }

    private static String ruleSetPath(RuleRequest ruleRequest) {
        return "/rulesets/" + encode(ruleRequest.ruleSetName()) + "/" + encode(ruleRequest.version());
    }

    private static String rulePath(RuleRequest ruleRequest) {
        return ruleSetPath(ruleRequest) + "/rules/" + encode(ruleRequest.ruleName());
    }

    private static String encode(String segment) {
        // URLEncoder does form encoding, turning a space into + and a literal + into %2B, so
        // replacing + afterwards changes only spaces: "my rule" becomes my%20rule while "a+b"
        // stays a%2Bb. A slash becomes %2F, so a value cannot add path levels.
        return URLEncoder.encode(String.valueOf(segment), StandardCharsets.UTF_8).replace("+", "%20");
    }

    private <T> T call(RuleRequest ruleRequest, String method, String path, String body, Class<T> responseType) throws AdminEngineException {
        URI uri = URI.create(ruleRequest.adminConfigurationProvider().adminUrl() + "/" + encode(ruleRequest.envId()) + path);
        try {
            // A null body sends no content, which the GET and DELETE operations rely on.
            HttpResponse<String> response = httpClient.send(HttpRequest.newBuilder(uri).method(method, body == null ? noBody() : ofString(body)).build(),
                    HttpResponse.BodyHandlers.ofString());
            // Integer division keeps the hundreds digit, so 200 and 204 pass, while 404 gives 4
            // and throws with the status and body as detail, such as "404 Unknown rule shipping".
            if (response.statusCode() / 100 != 2) {
                throw new AdminEngineException(AdminEngineErrorCode.ADMIN_API_CALL_ERROR, response.statusCode() + " " + response.body());
            }
            // Gson binds JSON keys to the response class's field names, so a key that does not
            // match leaves its field null.
            return gson.fromJson(response.body(), responseType);
        } catch (IOException | InterruptedException e) {
            throw new AdminEngineException(AdminEngineErrorCode.ADMIN_API_CALL_ERROR, e.toString());
        }
    }
}
