package com.beldatra.base.framework;

import org.osgi.framework.Bundle;

/**
 * A bundle started by the Activator, kept by id and symbolic name so that it can be stopped
 * (looked up again by id) and listed even after the Bundle object is stale.
 */
class BundleHolder {
    private final long bundleId;

    private final String bundleName;

    BundleHolder(Bundle bundle) {
        this.bundleId = bundle.getBundleId();
        // May be null for a bundle without a Bundle-SymbolicName header, so listings must allow a
        // null name.
        this.bundleName = bundle.getSymbolicName();
    }

    long getBundleId() {
        return bundleId;
    }

    String getBundleName() {
        return bundleName;
    }
}
