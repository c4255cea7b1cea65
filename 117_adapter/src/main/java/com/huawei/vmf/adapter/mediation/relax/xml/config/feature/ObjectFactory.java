package com.huawei.vmf.adapter.mediation.relax.xml.config.feature;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each Java content interface and Java
 * element interface in the
 * com.huawei.vmf.adapter.mediation.relax.xml.config.feature package.
 * <p>
 * An ObjectFactory allows you to programatically construct new instances of the
 * Java representation for XML content. The Java representation of XML content
 * can consist of schema derived interfaces and classes representing the binding
 * of schema type definitions, element declarations and model groups. Factory
 * methods for each of these are provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * Create a new ObjectFactory that can be used to create new instances of
     * schema derived classes for package:
     * com.huawei.vmf.adapter.mediation.relax.xml.config.feature
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link FeatureConfig }
     * 
     */
    public FeatureConfig createFeatureConfig() {
        return new FeatureConfig();
    }

    /**
     * Create an instance of {@link MoMappping }
     * 
     */
    public MoMappping createMoMappping() {
        return new MoMappping();
    }

    /**
     * Create an instance of {@link DevExclude }
     * 
     */
    public DevExclude createDevExclude() {
        return new DevExclude();
    }

    /**
     * Create an instance of {@link MoPackages }
     * 
     */
    public MoPackages createMoPackages() {
        return new MoPackages();
    }

    /**
     * Create an instance of {@link Property }
     * 
     */
    public Property createProperty() {
        return new Property();
    }

    /**
     * Create an instance of {@link MoMapppings }
     * 
     */
    public MoMapppings createMoMapppings() {
        return new MoMapppings();
    }

    /**
     * Create an instance of {@link MoPackage }
     * 
     */
    public MoPackage createMoPackage() {
        return new MoPackage();
    }

    /**
     * Create an instance of {@link DevExcludes }
     * 
     */
    public DevExcludes createDevExcludes() {
        return new DevExcludes();
    }

}
