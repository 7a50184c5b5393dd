// Stand-in for the host's adapter SDK.
package com.wellato.adapter.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Adapter {
    String name();
    String description();
    String displayName();
    String author();
    SupportedFeatureType[] supportedFeatures();

    enum SupportedFeatureType { INTEGRATION }
}
