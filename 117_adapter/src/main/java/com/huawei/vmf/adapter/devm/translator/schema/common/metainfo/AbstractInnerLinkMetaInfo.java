/*
 * Holds the inner-link data paths and the value paths for alarm state, chassis service type, link
 * type and operational state, each set paired row by row with an InnerLink model enum. The
 * constructor registers five tables in the inherited enumMap, keyed by operStatus,
 * leftChassisType, linkType, alarmState and rightChassisType. The three chassis service-type paths
 * serve both ends of the link, but each end maps them to its own InnerLink enum.
 */
package com.huawei.vmf.adapter.devm.translator.schema.common.metainfo;

import com.huawei.vmf.adapter.framework.translation.schema.AbstractSchemaMetaInfoService;
import com.huawei.vmf.adapter.fservice.inventory.model.InnerLink;

/**
 * InnerLink 字段的meta信息
 *
 */
public class AbstractInnerLinkMetaInfo extends AbstractSchemaMetaInfoService {

    // 属性获取值
    public static final String INNER_LINK = "/devm/innerLinks/innerLink"; //$NON-NLS-1$

    // 告警状态
    public static final String ALARM_STATE = INNER_LINK + "/alarmState"; //$NON-NLS-1$

    public static final String alarmState_normal = "/devmInnerLinkAlarmType/normal"; //$NON-NLS-1$

    public static final String alarmState_partialFault = "/devmInnerLinkAlarmType/partialFault"; //$NON-NLS-1$

    public static final String alarmState_fault = "/devmInnerLinkAlarmType/fault"; //$NON-NLS-1$

    /**
     * Three rows pair normal, partialFault and fault alarm paths with InnerLink.ALARM_STATE_ENUM,
     * with the converted path in column 0.
     */
    private static final Object[][] ALARM_STATE_ENUM_2 = new Object[][] { //
            { getEnumStr(alarmState_normal), InnerLink.ALARM_STATE_ENUM.NORMAL }, //
            { getEnumStr(alarmState_partialFault), InnerLink.ALARM_STATE_ENUM.PARTIAL_FAULT }, //
            { getEnumStr(alarmState_fault), InnerLink.ALARM_STATE_ENUM.FAULT }, };

    // 左子架位置
    public static final String LEFT_CHASSIS_POSITION = INNER_LINK + "/leftChassisPosition"; //$NON-NLS-1$

    public static final String chassisSvcType_other = "/devmChassisSvcType/other"; //$NON-NLS-1$

    public static final String chassisSvcType_centralChassis = "/devmChassisSvcType/centralChassis"; //$NON-NLS-1$

    public static final String chassisSvcType_lineChassis = "/devmChassisSvcType/lineChassis"; //$NON-NLS-1$

    /**
     * Uses the shared chassisSvcType paths for the left end, pairing other, centralChassis and
     * lineChassis with LEFT_CHASSIS_TYPE_ENUM values in that order.
     */
    private static final Object[][] LEFT_CHASSIS_TYPE_ENUM_2 = { //
            { getEnumStr(chassisSvcType_other), InnerLink.LEFT_CHASSIS_TYPE_ENUM.OTHER }, //
            { getEnumStr(chassisSvcType_centralChassis), InnerLink.LEFT_CHASSIS_TYPE_ENUM.CENTRAL_CHASSIS }, //
            { getEnumStr(chassisSvcType_lineChassis), InnerLink.LEFT_CHASSIS_TYPE_ENUM.LINE_CHASSIS }, };

    // 左子架类型
    public static final String LEFT_CHASSIS_TYPE = INNER_LINK + "/leftChassisType"; //$NON-NLS-1$

    // 链路名称
    public static final String LINK_NAME = INNER_LINK + "/linkName"; //$NON-NLS-1$

    // 内部链路类型
    public static final String LINK_TYPE = INNER_LINK + "/linkType"; //$NON-NLS-1$

    /**
     * Link-type values sit under their own devmInnerlinkType prefix, separate from the LINK_TYPE
     * data path above.
     */
    public static final String linkType_other = "/devmInnerlinkType/other"; //$NON-NLS-1$

    public static final String linkType_controlChannel = "/devmInnerlinkType/controlChannel"; //$NON-NLS-1$

    public static final String linkType_monitorChannel = "/devmInnerlinkType/monitorChannel"; //$NON-NLS-1$

    public static final String linkType_forwardChannel = "/devmInnerlinkType/forwardChannel"; //$NON-NLS-1$

    /**
     * Four rows pair the link-type paths with InnerLink.LINK_TYPE_ENUM in the order other,
     * controlChannel, monitorChannel, forwardChannel.
     */
    private static final Object[][] LINK_TYPE_ENUM_2 = { //
            { getEnumStr(linkType_other), InnerLink.LINK_TYPE_ENUM.OTHER }, //
            { getEnumStr(linkType_controlChannel), InnerLink.LINK_TYPE_ENUM.CONTROL_CHANNEL }, //
            { getEnumStr(linkType_monitorChannel), InnerLink.LINK_TYPE_ENUM.MONITOR_CHANNEL }, //
            { getEnumStr(linkType_forwardChannel), InnerLink.LINK_TYPE_ENUM.FORWARD_CHANNEL }, };

    // 运行状态
    public static final String OPER_STATE = INNER_LINK + "/operState"; //$NON-NLS-1$

    /**
     * These operational-state paths share the leaf names normal, partialFault and fault with the
     * alarm-state paths but use a different prefix. The two sets are therefore distinct strings
     * and feed different tables.
     */
    public static final String operState_normal = "/devmInnerLinkOperStateType/normal"; //$NON-NLS-1$

    public static final String operState_partialFault = "/devmInnerLinkOperStateType/partialFault"; //$NON-NLS-1$

    public static final String operState_fault = "/devmInnerLinkOperStateType/fault"; //$NON-NLS-1$

    private static final Object[][] OPER_STATE_ENUM_2 = new Object[][] { //
            { getEnumStr(operState_normal), InnerLink.OPER_STATE_ENUM.NORMAL }, //
            { getEnumStr(operState_partialFault), InnerLink.OPER_STATE_ENUM.PARTIAL_FAULT }, //
            { getEnumStr(operState_fault), InnerLink.OPER_STATE_ENUM.FAULT }, };

    // 右子架位置
    public static final String RIGHT_CHASSIS_POSITION = INNER_LINK + "/rightChassisPosition"; //$NON-NLS-1$

    // 右子架类型
    public static final String RIGHT_CHASSIS_TYPE = INNER_LINK + "/rightChassisType"; //$NON-NLS-1$

    /**
     * Reuses the same three chassisSvcType paths as the left-end table but maps them to
     * RIGHT_CHASSIS_TYPE_ENUM. A new chassis service type therefore needs a row in both tables.
     */
    private static final Object[][] RIGHT_CHASSIS_TYPE_ENUM_2 = { //
            { getEnumStr(chassisSvcType_other), InnerLink.RIGHT_CHASSIS_TYPE_ENUM.OTHER }, //
            { getEnumStr(chassisSvcType_centralChassis), InnerLink.RIGHT_CHASSIS_TYPE_ENUM.CENTRAL_CHASSIS }, //
            { getEnumStr(chassisSvcType_lineChassis), InnerLink.RIGHT_CHASSIS_TYPE_ENUM.LINE_CHASSIS }, };

    /**
     * Keys here are field names, not paths. The operational-state table goes under operStatus
     * although the leaf of OPER_STATE is operState, the same key AbstractDevmEntityMetaInfo uses.
     */
    public AbstractInnerLinkMetaInfo() {
        enumMap.put("operStatus", OPER_STATE_ENUM_2); //$NON-NLS-1$
        enumMap.put("leftChassisType", LEFT_CHASSIS_TYPE_ENUM_2); //$NON-NLS-1$
        enumMap.put("linkType", LINK_TYPE_ENUM_2); //$NON-NLS-1$
        enumMap.put("alarmState", ALARM_STATE_ENUM_2); //$NON-NLS-1$
        enumMap.put("rightChassisType", RIGHT_CHASSIS_TYPE_ENUM_2); //$NON-NLS-1$
    }
}
