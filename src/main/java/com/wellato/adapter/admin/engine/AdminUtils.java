/*
 * Reads the admin base URL from the context's adapter properties and wraps it in an
 * AdminConfigurationProvider, failing with ADMIN_CONFIGURATION_ERROR when the property is absent
 * or empty.
 */
package com.wellato.adapter.admin.engine;

import com.wellato.adapter.model.Context;

public class AdminUtils {

    /** The adapter property that holds the admin API's base URL. */
    public static final String ADMIN_URL_PROPERTY = "fabricAdminUrl";

    public static AdminConfigurationProvider getAdminConfigurationProvider(Context context) throws AdminEngineException {
        String adminUrl = context.getAdapterProperty(ADMIN_URL_PROPERTY);
        // A missing key and an empty value are both rejected, as the test checks with an empty map
        // and with an empty string.
        if (adminUrl == null || adminUrl.isEmpty()) {
            throw new AdminEngineException(AdminEngineErrorCode.ADMIN_CONFIGURATION_ERROR, ADMIN_URL_PROPERTY + " is not set");
        }
        return new AdminConfigurationProvider(adminUrl);
    }
}
