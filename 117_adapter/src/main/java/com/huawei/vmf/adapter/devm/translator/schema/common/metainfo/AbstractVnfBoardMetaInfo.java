/*
 * Declares the schema paths of a VNF board entry as VNFBOARD plus one leaf per attribute. The
 * class registers no value tables, so each attribute is handled as a plain value path.
 */
package com.huawei.vmf.adapter.devm.translator.schema.common.metainfo;

import com.huawei.vmf.adapter.framework.translation.schema.AbstractSchemaMetaInfoService;

/**
 * <p>
 * vnf 板卡定义。<br>
 */
public class AbstractVnfBoardMetaInfo extends AbstractSchemaMetaInfoService {
    
    /**
     * Root of the board list entry; each constant below appends one leaf, for example
     * /devm/vnfBoards/vnfBoard/boardID.
     */
    public final static String VNFBOARD = "/devm/vnfBoards/vnfBoard";

    public final static String VNFC_NAME = VNFBOARD + "/vnfcName";

    // 槽位编号
    public final static String BOARD_ID = VNFBOARD + "/boardID";

    // 板卡类型
    public final static String BOARD_TYPE_NAME = VNFBOARD + "/boardTypeName";

    // 板卡名称
    public final static String BOARD_NAME = VNFBOARD + "/boardName";

    // 运行状态
    public final static String RUN_STATE = VNFBOARD + "/runState";

    // 实例化对应的资源模型类型
    public final static String PAR_RES_TYPE = VNFBOARD + "/parResType";

    // 实例化对应的资源模型名称
    public final static String PAR_RES_NAME = VNFBOARD + "/parResName";

    // 逻辑HA状态
    public final static String LOGIC_HA_STATE = VNFBOARD + "/logicHaStatus";

    // VM的角色
    public final static String ROLE = VNFBOARD + "/role";

    // 连续运行时间
    public final static String UPTIME = VNFBOARD + "/upTime";

    // Index
    public final static String PHYSICAL_Index = VNFBOARD + "/physicalIndex";
}
