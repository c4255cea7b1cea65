/*
 * Extends Schema with two getters that return FeatureCapaInfo values.
 */
package com.huawei.vmf.common.schemaprocessor.infomodel;

public interface FeatureSchema extends Schema {

    FeatureCapaInfo getLCSCapInfo();

    FeatureCapaInfo getPAFCapInfo();

    void reduce(FeatureCapaInfo capaInfo);

    SchemaId getSchemaId();

}
