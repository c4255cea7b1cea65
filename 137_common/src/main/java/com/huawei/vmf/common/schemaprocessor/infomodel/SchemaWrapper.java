/*
 * Schema that keeps its original schema, can replace or add types, and records which xpaths were
 * cut.
 */
package com.huawei.vmf.common.schemaprocessor.infomodel;

import java.util.List;

public interface SchemaWrapper extends Schema {
    public void setType(Type type);

    public void addType(Type type);

    public void setOriginalSchema(Schema original);

    public Schema getOriginalSchema();

    public void addCutXpaths(List<String> cutXpaths);

    public boolean isSpecialXpathCuted(String xpath);
}
