package com.huawei.vmf.adapter.devm.translator.schema.common.optical;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * JAXB registry for the optical mapping schema; each factory method only returns a new, empty
 * object.
 */
@XmlRegistry
public class ObjectFactory {
    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: com.huawei.vmf.adapter.devm.translator.schema.common.optical
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link Mapper }
     */
    public Mapper createMapper() {
        return new Mapper();
    }

    /**
     * Create an instance of {@link Optical }
     */
    public Optical createOptical() {
        return new Optical();
    }

    /**
     * Create an instance of {@link Opticals }
     */
    public Opticals createOpticals() {
        return new Opticals();
    }

}
