package com.huawei.vmf.adapter.devm.translator.schema.ptn7900.v100r006c00.metainfo;

import com.huawei.vmf.adapter.devm.translator.schema.common.metainfo.AbstractBoardMetaInfo;

/**
 * Description of 单板资源属性
 * 
 */
public class BoardMetaInfo extends AbstractBoardMetaInfo {
}
