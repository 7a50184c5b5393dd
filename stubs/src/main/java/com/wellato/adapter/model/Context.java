// Stand-in for the host's adapter SDK: the per-call context, carrying the adapter's configured properties.
package com.wellato.adapter.model;

import java.util.Map;

public class Context {

    private final Map<String, String> adapterProperties;

    public Context(Map<String, String> adapterProperties) {
        this.adapterProperties = adapterProperties;
    }

    public String getAdapterProperty(String name) {
        return adapterProperties.get(name);
    }
}
