package com.huawei.vmf.adapter.devm.translator.schema.ptn7900.v100r006c00.metainfo;

import com.huawei.vmf.adapter.devm.translator.schema.common.metainfo.logical.AbstractLogicEntityMetaInfo;

/**
 * Description of 逻辑槽位
 * 
 */
public class LogicEntityMetaInfo extends AbstractLogicEntityMetaInfo {
}
