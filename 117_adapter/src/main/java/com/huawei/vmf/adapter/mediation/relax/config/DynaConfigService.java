/*
 * Loads the relax configuration once, when the singleton is first requested, and answers
 * configuration queries from memory afterwards. The constructor parses the relax config file into
 * a RelaxConfiguration, then reads every file under the features directory. Each feature file is
 * paired with a mapping file chosen by the feature's root name. Lookups return null, false or a
 * new empty collection when a config or feature is absent.
 */
package com.huawei.vmf.adapter.mediation.relax.config;

import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.adapter.mediation.relax.Relax;
import com.huawei.vmf.adapter.mediation.relax.xml.config.feature.FeatureConfig;
import com.huawei.vmf.adapter.mediation.relax.xml.config.mapping.Feature;
import com.huawei.vmf.adapter.mediation.relax.xml.config.mapping.Mo;
import com.huawei.vmf.adapter.mediation.relax.xml.config.relax.RelaxConfig;
import com.huawei.vmf.common.common.FileGenerator;
import com.huawei.vmf.common.mediation.AdapterInfo;
import com.huawei.vmf.common.tool.XmlUtil;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DynaConfigService {
    private final static Logger logger = LoggerFactory.getLogger(DynaConfigService.class);
    
    /**
     * Null when the relax config file could not be read or parsed; every accessor using it checks
     * for null.
     */
    private final RelaxConfiguration relaxConfiguration;
    /**
     * Never null, because parseFeatureConfig always returns a map. It is filled only in the
     * constructor and not changed afterwards.
     */
    private final Map<FeatureName, FeatureConfiguration> featureConfigurations;
    
    /**
     * Runs once, on the first getInstance, so configuration changes on disk are not seen until the
     * process restarts.
     */
    private DynaConfigService() {
        relaxConfiguration = parseRelaxConfig();
        featureConfigurations = parseFeatureConfig();
    }
    
    private RelaxConfiguration parseRelaxConfig() {
        InputStream input = null;
        try {
            input = FileGenerator.generateInputStream(Relax.DYNA_CONFIG_FILE);
            RelaxConfig config = (RelaxConfig)XmlUtil.getUnmarshalObj(RelaxConfig.class, input);
            return new RelaxConfiguration(config);
        } catch (Exception e) {
            logger.error("DynaConfigService parseRelaxConfig fail, Exception = {}", e.getMessage());
            // A parse failure is logged by message only, and the null result leaves relax
            // properties unavailable and device support false.
            return null;
        } finally {
            try {
                if (null != input) {
                    input.close();
                }
            } catch (IOException e) {
                logger.error("parseRelaxConfig close FileInputStream failed", e);
            }
        }
    }
    
    private Map<FeatureName, FeatureConfiguration> parseFeatureConfig() {
        Map<FeatureName, FeatureConfiguration> featureConfigurations = new HashMap<FeatureName, FeatureConfiguration>();
        File root = FileGenerator.generate(Relax.DYNA_FEATURES_CONFIG_ROOT);
        // A missing or non-directory features root yields an empty map, so no features are
        // declared.
        if (!root.exists() || !root.isDirectory()) {
            return featureConfigurations;
        }
        
        // listFiles returns null on an I/O error; this is treated the same as an empty directory.
        File[] files = root.listFiles();
        if (null == files) {
            return featureConfigurations;
        }
        
        // Entries are processed independently, so an exception for one file logs it and skips only
        // that file.
        for (File file : files) {
            InputStream configInput = null;
            InputStream featureInput = null;
            try {
                // For example, features/abc.xml gives the feature for "abc", whose mapping is read
                // from the mappings directory as its root name plus ".xml".
                FeatureName feature = getFeature(file);
                configInput = FileGenerator.generateInputStream(file.getCanonicalPath());
                FeatureConfig config = (FeatureConfig)XmlUtil.getUnmarshalObj(FeatureConfig.class, configInput);
                
                File mappingFile = getMappingFile(feature);
                featureInput = FileGenerator.generateInputStream(mappingFile.getCanonicalPath());
                Feature mapping = (Feature)XmlUtil.getUnmarshalObj(Feature.class, featureInput);
                
                // If two files resolve to the same FeatureName, the later put replaces the earlier
                // one, and listFiles order is not specified.
                featureConfigurations.put(feature, new FeatureConfiguration(feature, config, mapping));
            } catch (Exception e) {
                logger.error("DynaConfigService.parseFeatureConfig Exception, file = " + file , e);
            } finally {
                // Each stream is closed in its own try, so a failure closing one still lets the
                // other be closed.
                try {
                    if (null != configInput) {
                        configInput.close();
                    }
                } catch (IOException e) {
                    logger.error("parseFeatureConfig configInput close FileInputStream failed", e);
                }

                try {
                    if (null != featureInput) {
                        featureInput.close();
                    }
                } catch (IOException e) {
                    logger.error("parseFeatureConfig featureInput close FileInputStream failed", e);
                }
            }
        }
        
        return featureConfigurations;
    }
    
    private FeatureName getFeature(File file) {
        // replace removes every occurrence of ".xml", not just the suffix. For example,
        // "a.xml.xml" becomes "a".
        String e2eCapa = file.getName().replace(Relax.DEFAULT_XML_POSTFIX, Relax.EMPTY_STRING);
        return FeatureName.getFeatureName(e2eCapa);
    }
    
    private File getMappingFile(FeatureName feature) {
        return FileGenerator.generate(Relax.DYNA_MAPPING_CONFIG_ROOT, feature.getFeatureRootName() + Relax.DEFAULT_XML_POSTFIX);
    }
    
    /**
     * Loading has already happened in the constructor, so calling this only ensures the singleton
     * exists.
     */
    public void readConfig() {
        /* NOP */
    }
    
    public String getRelaxPoperty(String propName) {
        return relaxConfiguration == null ? null : relaxConfiguration.getPoperty(propName);
    }
    
    public FeatureConfiguration getFeatureConfiguration(FeatureName featureName) {
        return featureConfigurations == null ? null : featureConfigurations.get(featureName);
    }
    
    public String getFeaturePoperty(FeatureName featureName, String propName) {
        FeatureConfiguration config = featureConfigurations.get(featureName);
        if (config == null) {
            return null;
        }
        return config.getProperty(propName);
    }
    
    /**
     * Returns the map's live key set view rather than a copy.
     */
    public Set<FeatureName> getDeclaredFeatures() {
        return featureConfigurations.keySet();
    }
    
    public List<String> getMoPackages(FeatureName featureName) {
        FeatureConfiguration featureConfig = featureConfigurations.get(featureName);
        if (featureConfig == null) {
            // A fresh empty list for an undeclared feature, so callers need no null check.
            return new ArrayList<String>();
        }
        return featureConfig.getPackages();
    }
    
    public Map<String, Mo> getMoMapppings(FeatureName featureName) {
        FeatureConfiguration featureConfig = featureConfigurations.get(featureName);
        if (featureConfig == null) {
            return new HashMap<String, Mo>();
        }
        return featureConfig.getMoMappings();
    }
    
    public boolean isDeviceSupport(AdapterInfo devInfo) {
        // false whenever the relax config failed to load, so no device is supported in that case.
        return relaxConfiguration == null ? false : relaxConfiguration.isDeviceSupport(devInfo);
    }

    public static DynaConfigService getInstance() {
        return SingletonHolder.SINGLETON;
    }

    public RelaxConfiguration getRelaxConfiguration() {
        return relaxConfiguration;
    }

    private static class SingletonHolder {
        private static final DynaConfigService SINGLETON = new DynaConfigService();
    }
}
