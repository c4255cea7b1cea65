/*
 * Describes one keyref as a source side and a target side, each with its xpath, referenced type,
 * field xpaths and fields, schema name and SchemaId, plus per-side condition maps and a
 * KeyRefType.
 */
package com.huawei.vmf.common.schemaprocessor.infomodel;

import java.util.List;
import java.util.Map;

public interface KeyRef {
    /**
     * @return type
     */
    String getType();

    /**
     * @return srcXpath
     */
    String getSrcXPath();

    /**
     * @return targetXpath
     */
    String getTargetXpath();

    /**
     * @return srcRefType
     */
    Type getSrcRefType();

    /**
     * @return targetRefType
     */
    MOType getTargetRefType();

    /**
     * Pairs with getTargetFieldXPaths, which gives the same kind of list for the other side of the
     * reference.
     */
    List<String> getSrcFieldXPaths();

    List<String> getTargetFieldXPaths();

    /**
     * @return 参考事实类型的名称
     */
    List<String> getTargetFieldNameList();

    /**
     * @return 参考事实类型依赖值的属性列表
     */
    List<AttributeType> getTargetFieldList();

    /**
     * @return 事实类型依赖值的属性列表
     */
    List<AttributeType> getSourceFieldList();

    /**
     * @return srcSchemaName
     */
    String getSourceSchemaName();

    String getTargetSchemaName();

    public SchemaId getSrcSchemaID();

    public SchemaId getTargetSchemaID();

    KeyRefType getKeyRefType();

    /**
     * Each list entry is one string-to-string map; the target and source conditions are read
     * through separate methods.
     */
    public List<Map<String, String>> getTargetConditionInfos();

    public List<Map<String, String>> getSrcConditionInfos();

    /**
     * @return sourceXpath
     */
    String getSourceXpath();
}
