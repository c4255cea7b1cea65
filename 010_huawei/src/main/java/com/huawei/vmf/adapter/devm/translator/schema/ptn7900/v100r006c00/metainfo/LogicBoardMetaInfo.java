package com.huawei.vmf.adapter.devm.translator.schema.ptn7900.v100r006c00.metainfo;

import com.huawei.vmf.adapter.devm.translator.schema.common.metainfo.logical.AbstractLogicBoardMetaInfo;

/**
 * Description of 逻辑单板
 * 
 */
public class LogicBoardMetaInfo extends AbstractLogicBoardMetaInfo {
}
