/*
 * Holds one feature's relax settings, read from its FeatureConfig XML and its Feature mapping, and
 * answers questions about them for a given device. The package-private constructor reads every
 * input once. The property list becomes a map, and schema file names and ON/OFF switches are
 * derived from it with defaults. Device excludes, MO package names, MO mappings and per-device
 * XPath excludes go into their own collections. After that the object is only read, and every
 * device test goes through match, which compares type and version strings normalized by Relax.
 */
package com.huawei.vmf.adapter.mediation.relax.config;

import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.adapter.mediation.relax.Relax;
import com.huawei.vmf.adapter.mediation.relax.xml.config.feature.DevExclude;
import com.huawei.vmf.adapter.mediation.relax.xml.config.feature.ExcludeDev;
import com.huawei.vmf.adapter.mediation.relax.xml.config.feature.ExcludePath;
import com.huawei.vmf.adapter.mediation.relax.xml.config.feature.FeatureConfig;
import com.huawei.vmf.adapter.mediation.relax.xml.config.feature.MoPackage;
import com.huawei.vmf.adapter.mediation.relax.xml.config.feature.PathExcludes;
import com.huawei.vmf.adapter.mediation.relax.xml.config.feature.Property;
import com.huawei.vmf.adapter.mediation.relax.xml.config.mapping.Feature;
import com.huawei.vmf.adapter.mediation.relax.xml.config.mapping.Mo;
import com.huawei.vmf.common.mediation.AdapterInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class FeatureConfiguration {
    /**
     * Case-insensitive wildcard for the type in an exclude entry; when it matches, no version
     * check is made. The version wildcard below works the same way but is tested only after the
     * type has matched.
     */
    private static final String ALL_DEV_TYPE = "all";

    private static final String ALL_DEV_VERSION = "all";

    /**
     * 默认xsd是featureName.xsd
     */
    private static final String POSTFIX_SCHEMA_XSD = ".xsd";

    /**
     * Metod的默认xsd是featureName_method.xsd
     */
    private static final String POSTFIX_METHOD_XSD = "_method.xsd";

    /**
     * Action的默认xsd是featureName_action.xsd
     */
    private static final String POSTFIX_ACTION_XSD = "_action.xsd";

    /**
     * Property keys; when a key is absent, the constructor uses the defaults it passes in.
     */
    private static final String PROP_SCHEMA_XSD = "schemaXsd";

    private static final String PROP_METHOD_XSD = "methodXsd";

    private static final String PROP_ACTION_XSD = "actionXsd";

    /**
     * Switch keys read with getOnOffProp, where only the value ON, in any case, turns a switch on.
     */
    private static final String PROP_DYNA_SYNC = "dyna_sync";

    private static final String PROP_DYNA_TRANS = "dyna_trans";

    private static final String PROP_DYNA_CAPA = "dyna_capa";

    private static final String PROP_STATIC_ESCAPE = "static_escape";

    private static final String PROP_STATIC_FIRST = "static_first";

    private final FeatureName feature;

    private final String schemaXsd;

    private final String methodXsd;

    private final String actionXsd;

    private final boolean dynaSync;

    private final boolean dynaTrans;

    private final boolean dynaCapa;

    private final boolean staticEscape;

    private final boolean staticFirst;

    /**
     * Every property of the feature config by name; a later property with the same name replaces
     * an earlier one.
     */
    private final Map<String, String> properties;

    private final List<DevExclude> excludes;

    private final List<String> packages;

    /**
     * MO entries keyed by class name, or by class name, underscore and RPC name when an RPC name
     * is set.
     */
    private final Map<String, Mo> moMappings;

    /**
     * XPath sets for each exclude-device entry; entries that list no paths are left out, so
     * getExcludePaths can never return them.
     */
    private Map<ExcludeDev, Set<String>> excludePaths;

    FeatureConfiguration(FeatureName feature, FeatureConfig config, Feature mapping) {
        this.feature = feature;

        // The properties must be loaded first, because the file names and switches below are read
        // from them.
        this.properties = this.getInitProperties(config);

        String name = feature.getFeatureRootName();
        // For a feature root name ifm with no schemaXsd property this gives ifm.xsd; the next two
        // lines give ifm_method.xsd and ifm_action.xsd.
        this.schemaXsd = this.getStringProp(this.properties, PROP_SCHEMA_XSD, name + POSTFIX_SCHEMA_XSD);
        this.methodXsd = this.getStringProp(this.properties, PROP_METHOD_XSD, name + POSTFIX_METHOD_XSD);
        this.actionXsd = this.getStringProp(this.properties, PROP_ACTION_XSD, name + POSTFIX_ACTION_XSD);

        // Four switches default to on and static_first defaults to off; any value other than ON,
        // such as off or yes, turns a switch off.
        this.dynaSync = this.getOnOffProp(this.properties, PROP_DYNA_SYNC, true);
        this.dynaTrans = this.getOnOffProp(this.properties, PROP_DYNA_TRANS, true);
        this.dynaCapa = this.getOnOffProp(this.properties, PROP_DYNA_CAPA, true);
        this.staticEscape = this.getOnOffProp(this.properties, PROP_STATIC_ESCAPE, true);
        this.staticFirst = this.getOnOffProp(this.properties, PROP_STATIC_FIRST, false);

        this.excludes = this.getInitDevExcludes(config);

        this.packages = this.getInitMoPackages(config);

        this.moMappings = this.getInitMoMappings(mapping);

        this.excludePaths = this.getInitExcludePaths(config);
    }

    /**
     * Maps each ExcludeDev in the xPathExcludes section to the set of its XPath names, and also
     * assigns the field, which the constructor then sets to the same map. With no such section the
     * map stays empty. A put for an equal key replaces the earlier set, and duplicate path names
     * collapse into one.
     */
    private Map<ExcludeDev, Set<String>> getInitExcludePaths(FeatureConfig config) {
        this.excludePaths = new HashMap<>();
        PathExcludes pathExcludes = config.getxPathExcludes();
        if (pathExcludes == null) {
            return excludePaths;
        }
        List<ExcludeDev> excludeDevs = pathExcludes.getExcludeDev();
        for (ExcludeDev excludeDev : excludeDevs) {
            List<ExcludePath> paths = excludeDev.getXpath();
            if (paths == null || paths.isEmpty()) {
                continue;
            }
            Set<String> xpaths = new HashSet<>(paths.size());
            for (ExcludePath excludePath : paths) {
                xpaths.add(excludePath.getName());
            }
            this.excludePaths.put(excludeDev, xpaths);
        }
        return excludePaths;
    }

    /**
     * Turns each key into a temporary DevExclude and tests it with match. A devVer must match
     * exactly, while a maxDevVer matches any device version that compares less than or equal to
     * it. If several entries match, the one returned depends on HashMap iteration order. If none
     * match, a new empty set is returned, never null.
     */
    public Set<String> getExcludePaths(AdapterInfo devInfo) {
        Set<Map.Entry<ExcludeDev, Set<String>>> entitys = this.excludePaths.entrySet();
        for (Map.Entry<ExcludeDev, Set<String>> entity : entitys) {
            DevExclude excludeDev = new DevExclude();
            excludeDev.setDevType(entity.getKey().getDevType());
            // An entry with neither devVer nor maxDevVer is never tested, even when its type is
            // all.
            if (null != entity.getKey().getDevVer()) {
                excludeDev.setDevVer(entity.getKey().getDevVer());
                if (this.match(excludeDev, devInfo, true)) {
                    return entity.getValue();
                }
            }
            if (null != entity.getKey().getMaxDevVer()) {
                excludeDev.setDevVer(entity.getKey().getMaxDevVer());
                if (this.match(excludeDev, devInfo, false)) {
                    return entity.getValue();
                }
            }
        }
        return new HashSet<>();
    }

    private String getStringProp(Map<String, String> propMap, String name, String defaultValue) {
        String value = propMap.get(name);
        return value == null ? defaultValue : value;
    }

    private Map<String, String> getInitProperties(FeatureConfig config) {
        Map<String, String> properties = new HashMap<>();
        for (Property prop : config.getProperty()) {
            properties.put(prop.getName(), prop.getContent());
        }
        return properties;
    }

    /**
     * Copies the devExclude entries in order; the list is empty when the devExcludes section is
     * absent.
     */
    private List<DevExclude> getInitDevExcludes(FeatureConfig config) {
        List<DevExclude> excludes = new ArrayList<>();
        if (config.getDevExcludes() != null) {
            for (DevExclude devExclude : config.getDevExcludes().getDevExclude()) {
                excludes.add(devExclude);
            }
        }
        return excludes;
    }

    /**
     * Collects the package name of each moPackage entry; the list is empty when the section is
     * absent.
     */
    private List<String> getInitMoPackages(FeatureConfig config) {
        List<String> packages = new ArrayList<>();
        if (config.getMoPackages() != null) {
            for (MoPackage moPackage : config.getMoPackages().getMoPackage()) {
                packages.add(moPackage.getPackage());
            }
        }
        return packages;
    }

    private Map<String, Mo> getInitMoMappings(Feature mapping) {
        Map<String, Mo> moMappings = new HashMap<>();
        if (mapping.getMos() != null) {
            for (Mo mo : mapping.getMos().getMo()) {
                // A null or empty RPC name keys the entry by class alone; class A with RPC name
                // get is keyed A_get. If two entries share a key, the last one is kept.
                if ((null == mo.getRpcName()) || (mo.getRpcName().isEmpty())) {
                    moMappings.put(mo.getClazz(), mo);
                }
                else {
                    moMappings.put(mo.getClazz() + "_" + mo.getRpcName(), mo);
                }
            }
        }
        return moMappings;
    }

    private boolean getOnOffProp(Map<String, String> propMap, String name, boolean defaultValue) {
        String value = propMap.get(name);
        return value == null ? defaultValue : "ON".equalsIgnoreCase(value);
    }

    /**
     * Returns the raw content of any property, including those already turned into fields; returns
     * null when the property is not set.
     */
    public String getProperty(String prop) {
        return this.properties.get(prop);
    }

    public boolean isDynaSyncON() {
        return this.dynaSync;
    }

    public boolean isDynaTransON() {
        return this.dynaTrans;
    }

    public boolean isDynaCapaON() {
        return this.dynaCapa;
    }

    public boolean isStaticEscapeON() {
        return this.staticEscape;
    }

    public boolean isStaticFirstON() {
        return this.staticFirst;
    }

    /**
     * True only when dyna_sync is on and no device exclude entry matches the device, either by
     * type and exact version or through an all wildcard.
     */
    public boolean isFeatureSupportSync(AdapterInfo devInfo) {
        if (!this.dynaSync) {
            return false;
        }
        for (DevExclude devExclude : this.excludes) {
            if (this.match(devExclude, devInfo)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Same test as isFeatureSupportSync, but gated by dyna_trans.
     */
    public boolean isFeatureSupportTeanslator(AdapterInfo devInfo) {
        if (!this.dynaTrans) {
            return false;
        }
        for (DevExclude devExclude : this.excludes) {
            if (this.match(devExclude, devInfo)) {
                return false;
            }
        }
        return true;
    }

    private boolean match(DevExclude devExclude, AdapterInfo devInfo) {
        return this.match(devExclude, devInfo, true);
    }

    /**
     * Tests a config entry against a device. Types are normalized by Relax.regularDevType and must
     * be equal ignoring case; a config type that normalizes to null never matches. Versions are
     * normalized too. When isEqual is true they must be equal; when it is false the device version
     * must compare less than or equal to the config version under compareToIgnoreCase, which works
     * character by character. A null config version gives false, and so does a null device version
     * in the second mode.
     */
    private boolean match(DevExclude devExclude, AdapterInfo devInfo, boolean isEqual) {
        if (ALL_DEV_TYPE.equalsIgnoreCase(devExclude.getDevType())) {
            return true;
        }
        String regularTypeFromConfig = Relax.regularDevType(devExclude.getDevType());
        String regularTypeFromDev = Relax.regularDevType(devInfo.getDevTypeName());
        if ((regularTypeFromConfig == null) || (!regularTypeFromConfig.equalsIgnoreCase(regularTypeFromDev))) {
            return false;
        }
        if (ALL_DEV_VERSION.equalsIgnoreCase(devExclude.getDevVer())) {
            return true;
        }
        String regularVerFromConfig = Relax.regularDevVersion(devExclude.getDevVer());
        String regularVerFromDev = Relax.regularDevVersion(devInfo.getProductVersion());
        if (isEqual) {
            return (regularVerFromConfig != null) && (regularVerFromConfig.equalsIgnoreCase(regularVerFromDev));
        } else {
            return (regularVerFromConfig != null) && (regularVerFromDev != null) && (regularVerFromDev.compareToIgnoreCase(regularVerFromConfig) <= 0);
        }
    }

    public FeatureName getFeature() {
        return this.feature;
    }

    public String getSchemaXsd() {
        return this.schemaXsd;
    }

    public String getMethodXsd() {
        return this.methodXsd;
    }

    public String getActionXsd() {
        return this.actionXsd;
    }

    public List<DevExclude> getExcludes() {
        return this.excludes;
    }

    public List<String> getPackages() {
        return this.packages;
    }

    public Map<String, Mo> getMoMappings() {
        return this.moMappings;
    }
}
