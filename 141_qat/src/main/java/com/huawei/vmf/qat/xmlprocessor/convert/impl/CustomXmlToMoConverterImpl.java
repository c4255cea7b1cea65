package com.huawei.vmf.qat.xmlprocessor.convert.impl;

import com.huawei.vmf.common.schemaprocessor.infomodel.MOType;

/**
 * The custom converter.
 * 
 */
public class CustomXmlToMoConverterImpl extends XmlToMoConverterImpl {
    /**
     * The method returns the given MO type unchanged.
     * 
     * @param moType moType
     * @return moType
     */
    @Override
    protected MOType getMoType(MOType moType) {
        // The type is used as given, not mapped through XMLTools.getOriginalMoType, so properties,
        // attributes and xpaths come from this type itself.
        return moType;
    }
}
