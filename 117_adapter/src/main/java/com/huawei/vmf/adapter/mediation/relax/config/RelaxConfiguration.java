/*
 * Holds the global relax properties and the list of device types and starting versions that relax
 * supports, both copied from a RelaxConfig when the object is built. isDeviceSupport checks a
 * device against that list, and getPoperty reads a property by name.
 */
package com.huawei.vmf.adapter.mediation.relax.config;

import com.huawei.vmf.adapter.mediation.relax.Relax;
import com.huawei.vmf.adapter.mediation.relax.xml.config.relax.Device;
import com.huawei.vmf.adapter.mediation.relax.xml.config.relax.Property;
import com.huawei.vmf.adapter.mediation.relax.xml.config.relax.RelaxConfig;
import com.huawei.vmf.common.mediation.AdapterInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RelaxConfiguration {
    private static final Logger LOGGER = LoggerFactory.getLogger(RelaxConfiguration.class);

    /**
     * Properties by name; a later duplicate name replaces the earlier content.
     */
    private final Map<String, String> relaxProperties = new HashMap<>();

    private final List<Device> relaxDevices;

    RelaxConfiguration(RelaxConfig relaxConfig) {
        for (Property prop : relaxConfig.getProperty()) {
            this.relaxProperties.put(prop.getName(), prop.getContent());
        }
        // Empty when the config has no devices section, and then isDeviceSupport returns false.
        this.relaxDevices = new ArrayList<>();
        if (relaxConfig.getDevices() != null) {
            this.relaxDevices.addAll(relaxConfig.getDevices().getDevice());
        }
    }

    public String getPoperty(String propName) {
        if (this.relaxProperties == null) {
            return null;
        }
        else {
            return this.relaxProperties.get(propName);
        }
    }

    /**
     * Returns true as soon as one configured device matches. Otherwise it logs the device id and
     * product version at error level and returns false.
     */
    public boolean isDeviceSupport(AdapterInfo devInfo) {
        if (this.relaxDevices == null) {
            return false;
        }
        for (Device device : this.relaxDevices) {
            if (this.match(device, devInfo)) {
                return true;
            }
        }

        LOGGER.error("Device not Support relax, devid = {}, version = {}", devInfo.getDevId(), devInfo.getProductVersion());
        return false;
    }

    /**
     * Matches when the normalized types are equal ignoring case and the device's normalized
     * product version compares greater than or equal to the configured begin version, for example
     * begin V100 and a device at V200. A config type that normalizes to null never matches.
     */
    private boolean match(Device device, AdapterInfo devInfo) {
        boolean match = false;
        String regularTypeFromConfig = Relax.regularDevType(device.getType());
        String regularTypeFromDev = Relax.regularDevType(devInfo.getDevTypeName());
        if (!((regularTypeFromConfig == null) || (!regularTypeFromConfig.equalsIgnoreCase(regularTypeFromDev)))) {
            String regularVerFromConfig = Relax.regularDevVersion(device.getBegin());
            String regularVerFromDev = Relax.regularDevVersion(devInfo.getProductVersion());
            match = regularVerFromDev.compareToIgnoreCase(regularVerFromConfig) >= 0;
        }
        return match;
    }
}
