/*
 * Runs the adapter's services over HTTP against an AdminApiServer that is seeded and started
 * before each test and stopped after it, so each test starts from the same rule sets. The tests
 * check results read back through the server, which error code each service gives for an empty
 * argument or a missing URL, and the call failure for an unknown rule or a stopped server.
 */
package com.wellato.adapter.admin;

import com.wellato.adapter.admin.engine.AdminEngineErrorCode;
import com.wellato.adapter.admin.engine.AdminEngineException;
import com.wellato.adapter.admin.engine.AdminUtils;
import com.wellato.adapter.admin.engine.rules.NotificationProcessStatus;
import com.wellato.adapter.admin.engine.rules.RuleSet;
import com.wellato.adapter.model.Context;
import com.wellato.stubs.AdminApiServer;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;
import org.junit.jupiter.api.io.TempDir;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;

import static com.wellato.adapter.admin.engine.AdminEngineErrorCode.*;
import static org.junit.jupiter.api.Assertions.*;

class FabricAdminAPIAdapterTest {

    private final FabricAdminAPIAdapter adapter = new FabricAdminAPIAdapter();
    private AdminApiServer server;
    private Context context;

    @BeforeEach
    void startServer(@TempDir Path dir) throws Exception {
        // Port 0 lets the system pick a free port, which getPort then reports; environment dev
        // gets pricing 1.0 with two base rules, and limits 2.0 with none.
        server = new AdminApiServer(0, Files.writeString(dir.resolve("seed.json"),
                "{'dev': [{'name': 'pricing', 'version': '1.0', 'rules': {'discount': 'base discount', 'tax': 'base tax'}},"
                        + " {'name': 'limits', 'version': '2.0', 'rules': {}}]}"));
        // Points the adapter at this test's server through the URL property that AdminUtils reads.
        context = new Context(Map.of(AdminUtils.ADMIN_URL_PROPERTY, "http://localhost:" + server.getPort()));
    }

    @AfterEach
    void stopServer() {
        // Stopping frees the port and drops the server's in-memory custom rules and update
        // records.
        server.stop();
    }

    @Test
    void getRuleSets() throws Exception {
        // Index 1 is limits because the server lists rule sets in seed order.
        RuleSet limits = adapter.getAllRuleSets("dev", context).getRuleSetList().get(1);
        assertEquals("limits 2.0", limits.getName() + " " + limits.getVersion());
    }

    @Test
    void getRuleNames() throws Exception {
        // List equality depends on order, so this expects the names in the order the seed gives
        // them.
        assertEquals(List.of("discount", "tax"), adapter.getRuleNames("dev", "pricing", "1.0", context).getRuleNamesList());
    }

    @Test
    void getBaseRule() throws Exception {
        assertEquals("base tax", adapter.getBaseRule("dev", "pricing", "1.0", "tax", context).getRule());
    }

    @Test
    void updateCustomRuleThenReadItAndItsStatus() throws Exception {
        // The server records the update under a random id, which the status query below must pass
        // back.
        String updateRequestId = adapter.updateCustomRule("dev", "pricing", "1.0", "discount", "my discount", context).getUpdateRequestId();

        assertEquals("my discount", adapter.getCustomRule("dev", "pricing", "1.0", "discount", context).getRule());
        // The server stores a single entry per update request, naming the rule and UPDATED.
        NotificationProcessStatus status = adapter.getCustomRuleUpdateStatus("dev", updateRequestId, context).getNotificationProcessStatusList().get(0);
        assertEquals("discount", status.getRuleName());
        assertEquals("UPDATED", status.getStatus());
    }

    @Test
    void deleteCustomRule() throws Exception {
        // A custom rule is stored first so the delete reports DELETED rather than NO_CUSTOM_RULE.
        adapter.updateCustomRule("dev", "pricing", "1.0", "discount", "my discount", context);

        String updateRequestId = adapter.deleteCustomRule("dev", "pricing", "1.0", "discount", context).getUpdateRequestId();

        // After the delete the server finds no custom rule, so the read succeeds with a null rule
        // instead of failing.
        assertNull(adapter.getCustomRule("dev", "pricing", "1.0", "discount", context).getRule());
        assertEquals("DELETED", adapter.getCustomRuleUpdateStatus("dev", updateRequestId, context).getNotificationProcessStatusList().get(0).getStatus());
    }

    @Test
    void anEmptyParameterGivesEachServicesOwnCode() {
        // Each call leaves exactly one required argument null or empty, so the code tells which
        // check the service runs.
        assertCode(ADMIN_RULESET_VERSION_RULENAME_EMPTY_ERROR, () -> adapter.getBaseRule("dev", "pricing", "1.0", "", context));
        assertCode(ADMIN_RULESET_VERSION_RULENAME_EMPTY_ERROR, () -> adapter.getCustomRule("dev", null, "1.0", "tax", context));
        assertCode(ADMIN_RULESET_VERSION_RULENAME_EMPTY_ERROR, () -> adapter.deleteCustomRule("dev", "pricing", "", "tax", context));
        assertCode(ADMIN_RULESET_VERSION_RULENAME_RULE_EMPTY_ERROR, () -> adapter.updateCustomRule("dev", "pricing", "1.0", "tax", "", context));
        assertCode(ADMIN_UPDATEREQUESTID_EMPTY_ERROR, () -> adapter.getCustomRuleUpdateStatus("dev", "", context));
        assertCode(ADMIN_RULESET_VERSION_EMPTY_ERROR, () -> adapter.getRuleNames("dev", "pricing", null, context));
    }

    @Test
    void aContextWithoutTheUrlFailsBeforeOrAfterTheParameterCheck() {
        Context missing = new Context(Map.of());
        // With every argument empty, these expect getBaseRule and deleteCustomRule to check the
        // URL first and getCustomRule to check its arguments first.
        assertCode(ADMIN_CONFIGURATION_ERROR, () -> adapter.getBaseRule("dev", "", "", "", missing));
        // An empty URL fails the same way as a missing one.
        assertCode(ADMIN_CONFIGURATION_ERROR, () -> adapter.deleteCustomRule("dev", "", "", "", new Context(Map.of(AdminUtils.ADMIN_URL_PROPERTY, ""))));
        assertCode(ADMIN_RULESET_VERSION_RULENAME_EMPTY_ERROR, () -> adapter.getCustomRule("dev", "", "", "", missing));
    }

    @Test
    void anUnknownRuleOrAnUnreachableServerGivesTheCallFailure() {
        // shipping is not in the seed, so the server answers 404 with body "Unknown rule
        // shipping", which the engine puts after the status in its message.
        String message = assertCode(ADMIN_API_CALL_ERROR, () -> adapter.getBaseRule("dev", "pricing", "1.0", "shipping", context)).getMessage();
        assertTrue(message.contains("404 Unknown rule shipping"), message);
        // With the server stopped the connection fails, and the engine reports it with the same
        // code as an error status.
        server.stop();
        assertCode(ADMIN_API_CALL_ERROR, () -> adapter.getAllRuleSets("dev", context));
    }

    /**
     * Returns the exception so a test can also check its message.
     */
    private static AdminEngineException assertCode(AdminEngineErrorCode expected, Executable call) {
        AdminEngineException e = assertThrows(AdminEngineException.class, call);
        assertEquals(expected, e.getErrorCode());
        return e;
    }
}
