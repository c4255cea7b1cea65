package com.beldatra.boot;

import java.util.Optional;

import org.osgi.framework.Bundle;
import org.osgi.framework.connect.FrameworkUtilHelper;

/**
 * The bundle of the parts' classes for FrameworkUtil.getBundle: the parts run from the class path, not as
 * installed bundles, so a class that no bundle loaded belongs to the started framework's system bundle, whose
 * context is the one the start hands the parts' bundle activators; where the settings name the platform's
 * bundles (bundles), they belong to the first of those, as one jar of the platform.
 */
public class ClassPathBundle implements FrameworkUtilHelper {
    /**
     * Set by Main during the start; volatile, so lookups on other threads see the latest value.
     */
    static volatile Bundle framework;

    static volatile Bundle parts;

    @Override
    public Optional<Bundle> getBundle(Class<?> classFromBundle) {
        // The class argument is ignored; empty until Main sets framework.
        return Optional.ofNullable(parts != null ? parts : framework);
    }
}
