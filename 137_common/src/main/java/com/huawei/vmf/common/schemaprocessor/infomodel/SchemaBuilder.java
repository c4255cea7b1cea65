/*
 * Declares the schema-building operations for a device type. They cover building whole or
 * per-feature schemas, parsing schemas and key references by SchemaId, filling key-reference
 * information, preloading models and making simple clones.
 */
package com.huawei.vmf.common.schemaprocessor.infomodel;

import com.huawei.vmf.common.commonutil.QatOperException;

import java.util.List;
import java.util.Map;

import org.dom4j.DocumentException;

public interface SchemaBuilder {

    public Schema buildSchema(String device);

    public FeatureSchema buildSchema(String device, SchemaId schemaId, FeatureCapaInfo capaInfo);

    /**
     * The two initKeyRefInfo overloads differ in whether the features come as a map of schemas or
     * as one schema, and in the order of their arguments.
     */
    public int initKeyRefInfo(String device, Map<String, Schema> features, Schema commonSchema,
            ActionType checkKeyRef) throws DocumentException;

    public int initKeyRefInfo(String device, Schema commonSchema, Schema features, ActionType checkKeyRef)
            throws DocumentException;

    /**
     * 多线程加载xsmodel
     * @param deviceType
     */
    public void preLoadXSModelByThread(String deviceType) throws QatOperException;

    public MOType moTypeSimpleClone(MOType old);

    public Schema schemaSimpleClone(Schema old);
    
    public List<KeyRef> parseAllKeyRefs(String deviceType, SchemaId schemaId) throws DocumentException;

    public List<KeyRef> parseKeyRefs(String deviceType, SchemaId schemaId, SchemaId refSchemaId)
            throws DocumentException;

    public Schema parseSchema(String deviceType, SchemaId schemaId) throws QatOperException;

}
