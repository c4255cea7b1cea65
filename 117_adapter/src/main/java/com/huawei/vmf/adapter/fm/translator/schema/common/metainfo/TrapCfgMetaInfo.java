/*
 * Schema paths for trap configuration entries. The child paths are written out in full rather than
 * built from TRAP_CFG, so changing TRAP_CFG alone does not move them.
 */
package com.huawei.vmf.adapter.fm.translator.schema.common.metainfo;

import com.huawei.vmf.adapter.framework.translation.schema.AbstractSchemaMetaInfoService;

/**
 * 
 * TrapCfg特性节点定义信息<br/>
 * 
 */
public class TrapCfgMetaInfo extends AbstractSchemaMetaInfoService
{
    public static final String TRAP_CFG = "/fm/trapCfgs/trapCfg";
    
    public static final String TRAP_NAME = "/fm/trapCfgs/trapCfg/trapName";
    
    public static final String TRAP_FEATURE_NAME = "/fm/trapCfgs/trapCfg/featureName";
    
    public static final String TRAP_CFG_STATUS = "/fm/trapCfgs/trapCfg/trapCfgStatus";
}
