package com.huawei.vmf.adapter.devm.translator.schema.osn9800.v100r001c30.metainfo;

/**
 * OSN9800产品单板相关属性映射关系.
 * 
 */
public class BoardMetaInfo extends com.huawei.vmf.adapter.devm.translator.schema.common.metainfo.BoardMetaInfo {
}
