/*
 * Holds the schema paths for the cfCard list and its position, cardType, memorySize and
 * memoryUsage leaves. Each leaf path is the list path plus the leaf name. No enumeration mappings
 * are registered.
 */
package com.huawei.vmf.adapter.devm.translator.schema.ptn990.v100r007c00.metainfo;

import com.huawei.vmf.adapter.framework.translation.schema.AbstractSchemaMetaInfoService;

public class CfCardMetaInfo extends AbstractSchemaMetaInfoService{
    public static final String DEVCFCARD = "/devm/cfCards/cfCard";
    
    public static final String POSITION = DEVCFCARD + "/" + "position";
    
    public static final String CARD_TYPE = DEVCFCARD + "/" + "cardType";
    
    public static final String MEMORY_SIZE = DEVCFCARD + "/" + "memorySize";

    public static final String MEMORY_USAGE = DEVCFCARD + "/" + "memoryUsage";
}
