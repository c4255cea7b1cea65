package com.huawei.vmf.adapter.devm.translator.schema.osn9800.v100r001c30.metainfo;

/**
 * 机箱的相关信息节点.
 */
public class ChassisMetaInfo extends com.huawei.vmf.adapter.devm.translator.schema.common.metainfo.ChassisMetaInfo {

    /**
     * 机箱位置.
     */
    public static final String POSITION = "/devm/chassiss/chassis/position";

}
