package com.huawei.vmf.common.schemaprocessor.core;

import com.huawei.vmf.common.commonutil.QatOperException;

/**
 * Model building method interface
 * 
 */
public interface XMLSchemaBuilder
{
    /**
     * Build model interface
     * @param strXSDFullPath Model file full path
     * @return Model building structure object
     * @throws QatOperException Building exception
     */
    XMLSchema build(String strXSDFullPath) throws QatOperException;

    /**
     * Multi-thread preloading model interface
     * @param xsdpath Model file path
     * @throws QatOperException Exception    
     */
    void preLoadXSModelByThread(String xsdpath) throws QatOperException;

}
