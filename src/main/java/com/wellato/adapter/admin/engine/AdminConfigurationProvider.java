package com.wellato.adapter.admin.engine;

/**
 * Where the admin API of the Fabric runtime server is reached for one call.
 */
public record AdminConfigurationProvider(String adminUrl) {
}
