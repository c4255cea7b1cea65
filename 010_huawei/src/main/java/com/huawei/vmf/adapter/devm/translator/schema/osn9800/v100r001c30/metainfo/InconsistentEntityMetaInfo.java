/*
 * Holds only the schema paths of the inconsistentEntity entry and its six child leaves: position,
 * entClass, entSerialNo, logicalType, physicalType and entOperState. It declares no value tables
 * and registers nothing in enumMap, so it adds no enum translation to the inherited service. Each
 * child path extends INCONSISTENT_ENTITY by one segment.
 */
package com.huawei.vmf.adapter.devm.translator.schema.osn9800.v100r001c30.metainfo;

import com.huawei.vmf.adapter.framework.translation.schema.AbstractSchemaMetaInfoService;

public class InconsistentEntityMetaInfo extends AbstractSchemaMetaInfoService {

    public static final String INCONSISTENT_ENTITY = "/devm/inconsistentEntitys/inconsistentEntity";

    public static final String POSITION = "/devm/inconsistentEntitys/inconsistentEntity/position";
    
    public static final String ENT_CLASS = "/devm/inconsistentEntitys/inconsistentEntity/entClass";
    
    public static final String ENT_SERIALNO = "/devm/inconsistentEntitys/inconsistentEntity/entSerialNo";

    public static final String LOGICAL_TYPE = "/devm/inconsistentEntitys/inconsistentEntity/logicalType";
    
    public static final String PHYSICAL_TYPE = "/devm/inconsistentEntitys/inconsistentEntity/physicalType";
    
    public static final String ENT_OPERSTATE = "/devm/inconsistentEntitys/inconsistentEntity/entOperState";

}
