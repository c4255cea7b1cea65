/*
 * Lists schema paths for flash card entries under /devm/cfCards/cfCard, built by appending leaves
 * to DEVCFCARD; no enum tables are registered.
 */
package com.huawei.vmf.adapter.devm.translator.schema.ptn7900.v100r006c00.metainfo;

import com.huawei.vmf.adapter.framework.translation.schema.AbstractSchemaMetaInfoService;

public class CfCardMetaInfo extends AbstractSchemaMetaInfoService {
    
    /* 闪存 */
    public static final String DEVCFCARD = "/devm/cfCards/cfCard";
    
    // 闪存位置
    public static final String POSITION = DEVCFCARD + "/position";
    
    // 闪存类型
    public static final String CARD_TYPE = DEVCFCARD + "/cardType";
    
    // 闪存大小
    public static final String MEMORY_SIZE = DEVCFCARD + "/memorySize";
    
    // 闪存Flash使用率
    public static final String MEMORY_USAGE = DEVCFCARD + "/memoryUsage";
    
}
