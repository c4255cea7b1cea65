/*
 * Holds integer codes as public static final constants whose names carry a QCMD_ or QEVENT_
 * prefix. Being compile-time constants, they are inlined into any class that reads them, so
 * changing a value means recompiling those classes. Some names share one value, so code that
 * compares against these values cannot tell such names apart.
 */
package com.huawei.vmf.adapter.tpoam.task;

/**
 * The class has no instance state and only holds the constants below.
 */
public class CommandCode {
    public static final int QCMD_QUERY_SECTION_INFO = 11536702;

    /**
     * 删除TPOAM.
     */
    public static final int QCMD_DELETE_TPOAM = 11536301;

    /**
     * TPOAM 关闭LM/DM后的后续处理.
     */
    public static final int QCMD_DISABLE_TPOAM_LMDM_CONTINUE = 11536994;

    /**
     * TPOAM 开启DM.
     */
    public static final int QCMD_ENABLE_TPOAMDM = 11536993;

    /**
     * TPOAM 开启LM.
     */
    public static final int QCMD_ENABLE_TPOAMLM = 11536397;

    /**
     * 查询MEPID命令字.
     */
    public static final int QCMD_GET_AUTOMEPID = 11536280;

    public static final int QCMD_GET_TPOAMDM_RESULT = 11536391;

    public static final int QCMD_GET_TPOAMINFO = 11536261;

    public static final int QCMD_GET_TPOAMLM_RESULT = 11536398;

    /**
     * Same value 11536396 as QCMD_GET_TPOAMTESTRST further down; a switch cannot list both as case
     * labels, and a lookup by value cannot tell which name was meant.
     */
    public static final int QCMD_GET_TPOAMTEST_RESULT = 11536396;

    public static final int QCMD_GET_TPOAM_STATUS = 11536271;

    public static final int QCMD_TPOAM_GET_TPOAMTYPE = 11536519;

    /**
     * This and QCMD_TPOAM_GET_TPOAMMODE just below both equal 11536853, so they are
     * interchangeable wherever the value is compared.
     */
    public static final int QCMD_TPOAM_GET_TPOAMMODEL = 11536853;

    public static final int QCMD_TPOAM_GET_TPOAMMODE = 11536853;

    public static final int QCMD_TPOAM_GET_RESOAMTYPE = 11536520;

    /**
     * Unlike most codes here, this value lies outside the 1153xxxx range, so it does not follow
     * the numbering of its neighbours.
     */
    public static final int QCMD_GET_TPOAM_OPERATOR_ID = 2793725;

    public static final int QCMD_MODIFY_TPOAM = 11536300;

    public static final int QCMD_RESET_TPOAMTEST = 11536392;

    public static final int QCMD_START_TPOAMDM = 11536388;

    public static final int QCMD_START_TPOAMLB = 11536302;

    public static final int QCMD_START_TPOAMLM = 11536385;

    public static final int QCMD_START_TPOAMTEST = 11536393;

    public static final int QCMD_STOP_TPOAMDM = 11536389;

    public static final int QCMD_STOP_TPOAMLM = 11536386;
    // 开启/修改双向LM
    public static final int QCMD_SET_TPOAM_DOUBLE_LM_NBI = 11536708;

    public static final int QCMD_SET_TPOAM_DOUBLE_LM_E2E = 11536678;

    public static final int QCMD_STOP_TPOAMTEST = 11536394;

    public static final int QCMD_GET_TPOAMTESTRST = 11536396;

    public static final int QEVENT_TPOAMDM_RPT = 11536390;

    public static final int QEVENT_TPOAMLM_RPT = 11536387;

    public static final int QEVENT_TPOAMTEST_RPT = 11536395;

    public static final int QEVENT_TPOAMLBRPT = 11536339;

    public static final int QCMD_STOP_TPOAMLB = 11536303;

    public static final int QCMD_GET_NE_SUPPORT_OAM_STANDARD = 11536636;

    public static final int QCMD_SWITCH_SRV_OAM_STANDARD = 11536637;

    public static final int QCMD_GETDEVICECHARSUPPORT = 11535705;

    public static final int QCMD_MODIFY_SPRINGOAM = 11536572;

    public static final int QCMD_CREATE_L2L3MEP = 11537055;

    public static final int QCMD_DELETE_L2L3MEP = 11537056;

    public static final int QCMD_START_L2L3_LBTEST = 11537058;

    public static final int QCMD_STOP_L2L3_LBTEST = 11537059;

    public static final int QCMD_START_L2L3_LTTEST = 11537060;

    public static final int QCMD_STOP_L2L3_LTTEST = 11537061;

    /**
     * The eight L2L3 event codes run consecutively from 69869 to 69876 in the order declared, and
     * no other constant here falls in that range.
     */
    public static final int QEVENT_L2L3_LB_NOREPLY_RPT = 69869;

    public static final int QEVENT_L2L3_LB_OVERTIME_RPT = 69870;

    public static final int QEVENT_L2L3_LB_TEST_RPT = 69871;

    public static final int QEVENT_L2L3_LB_STATISTIC_RPT = 69872;

    public static final int QEVENT_L2L3_LT_NOREPLY_RPT = 69873;

    public static final int QEVENT_L2L3_LT_OVERTIME_PRT = 69874;

    public static final int QEVENT_L2L3_LT_TEST_RPT = 69875;

    public static final int QEVENT_L2L3_LT_FINISH_RPT = 69876;

    public static final int QCMD_L2L3_QUERY_TPOAM_INFO = 11537330;

    public static final int QEVENT_L2L3_BROADCAST_NOREPLY = 8586117;

    public static final int QCMD_GETDEVICEADAPTLABEL = 11535704;

    public static final int QCMD_GETSTATICDEVARGDESC = 11535707;

    public static final int QCMD_GET_TPOAM_DOUBLE_LM_NBI = 11536712;

    public static final int QCMD_GET_TPOAM_DOUBLE_LM_E2E = 11536679;

    /**
     * 诊断测试查询网元列表.
     */
    public static final int QCMD_DIAG_TPOAM_GET_TST_NELIST = 11537298;
}
