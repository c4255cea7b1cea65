/*
 * Configures CCIC-related radio parameters on a network element by extending the explorer bean.
 * After the parent builds the operation list, the set operations named in a fixed list are moved
 * to the end of that list and wrapped between a transaction-begin and a transaction-end operation.
 * For the operation log, it loads a language-specific resource file and turns each input row into
 * "label:value;" text. Power values are divided by 10 and shown as dBm, and frequencies are
 * divided by 1000 and shown as MHz. It also adds two error codes to the parent's filter list and
 * fixes the timeout at 180.
 */
package com.huawei.nglct.nemgr.rtn.ccic;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nemgr.necommon.TEOperationLogUtility;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class TESetCcicParamBean extends TENEExplorerBean {
    /**
     * Read once when the class loads, so the resource path in STRING_SOURCE stays fixed for the
     * life of the class even if the language setting changes later.
     */
    private static final String LANGUAGE = TESysManagerBean.getInstance().getlanguage();
    private static final int TIME_OUT = 180;
    private static final String BASE_PATH = "rtn" + File.separator + "res" + File.separator;
    /**
     * The path is relative and built per platform separator; with "/" and a language value of "en"
     * it becomes rtn/res/mimo/mimores_en.ini.
     */
    private static final String STRING_SOURCE = BASE_PATH + "mimo" + File.separator + "mimores_" + LANGUAGE + ".ini";
    /**
     * Loaded by writeLog just before getOperaStr runs; getOperaStr dereferences it without a null
     * check, so it must not be called before writeLog.
     */
    private TEResourceUtil resourceUtil = null;
    /**
     * An operation is moved into the transaction only when its name exactly equals one of these
     * entries.
     */
    private static final List<String> OPERS_NEDDING_ADD_TRANS = new ArrayList<String>();
    /**
     * Passed, together with TRASN_END, to TECreateObjectFactory.getOperation to build the
     * operations that bracket the moved ones.
     */
    private static final String TRASN_START = "NSCMD_CFG_TRANSACTION_BEGIN";
    private static final String TRASN_END = "NSCMD_CFG_TRANSACTION_END";
    static {
        OPERS_NEDDING_ADD_TRANS.add("NSCMD_RTN_CFG_SET_CCIC_BANDWIDTH");
        OPERS_NEDDING_ADD_TRANS.add("NSCMD_RTN_CFG_SET_CCIC_ACM_PARAM");
        OPERS_NEDDING_ADD_TRANS.add("NSCMD_CFG_SET_HYBRID_STM1CAPACITY_WBID");
        OPERS_NEDDING_ADD_TRANS.add("NSCMD_RTN_CFG_SET_ACM_E1NUM_FORHOP");
        OPERS_NEDDING_ADD_TRANS.add("NSCMD_CFG_SET_E1PRIENABLE_CFG");
    }

    @Override
    public ArrayList getOperation(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData) {
        // The parent's list is changed in place and the same object is returned.
        ArrayList<Operation> opers = super.getOperation(neid, subFunc, inputData, memeryData);
        this.processAfterGetOpers(opers);
        return opers;
    }

    /**
     * 把OPERS_NEDDING_ADD_TRANS操作放到Trans中
     * 
     * @param opers
     */
    private void processAfterGetOpers(List<Operation> opers) {
        // Lists holding fewer than two operations are left unchanged, so a lone matching operation
        // is never wrapped in a transaction.
        if (null == opers || opers.size() < 2) {
            return;
        }
        List<Operation> tmpOpers = new ArrayList<Operation>();
        // An explicit iterator is used so that matching entries can be removed during traversal
        // without a ConcurrentModificationException.
        Iterator<Operation> iter = opers.iterator();
        while (iter.hasNext()) {
            Operation oper = iter.next();
            if (OPERS_NEDDING_ADD_TRANS.contains(oper.getName())) {
                tmpOpers.add(oper);
                iter.remove();
            }
        }
        // If nothing matched, the list keeps its original order and no transaction operations are
        // created.
        if (tmpOpers.isEmpty()) {
            return;
        }
        // 获取trann的opers
        Operation trans_start_oper = TECreateObjectFactory.getOperation(this.neid, TRASN_START);
        Operation trans_end_oper = TECreateObjectFactory.getOperation(this.neid, TRASN_END);
        // For example, [A, SET_CCIC_BANDWIDTH, B, SET_CCIC_ACM_PARAM] becomes [A, B, BEGIN,
        // SET_CCIC_BANDWIDTH, SET_CCIC_ACM_PARAM, END]. The moved operations keep their relative
        // order but now run after all the others.
        tmpOpers.add(0, trans_start_oper);
        tmpOpers.add(trans_end_oper);
        opers.addAll(tmpOpers);
    }

    /**
     * 写带宽业务操作LOG
     * 
     * @param neid
     *            网元号
     * @param subfunc
     *            子功能
     * @param inputData
     *            输入数据
     * @param user
     *            用户名
     * @param ipAddress
     *            IP地址
     * @param outputData
     *            返回数据
     */
    @Override
    public void writeLog(int neid, SubFunc subfunc, Datainterface inputData, String user, String ipAddress,
            Datainterface outputData) {
        // The resource is loaded on every call, before getOperaStr, because getOperaStr reads
        // every label from resourceUtil.
        resourceUtil = TEGetFilePath.getResource(neid, STRING_SOURCE);
        // The description is stored first so that it is in place when writeAllLog runs.
        TEOperationLogUtility.setOperaStr(getOperaStr());
        TEOperationLogUtility.writeAllLog(neid, subfunc, inputData, user, ipAddress, outputData);
    }

    /**
     * Reads the inherited inputData field, not the writeLog parameter. Each optional parameter
     * that is present is appended as a localized label, a colon, a value and a semicolon.
     */
    private String getOperaStr() {
        StringBuilder des = new StringBuilder();
        // This read of row 0 is overwritten by the first pass of the loop.
        RowParams rowParams = inputData.getBussinessParams().getRowParams(0);
        int len = inputData.getBussinessParams().getRowParams().length;
        for (int i = 0; i < len; i++) {
            rowParams = inputData.getBussinessParams().getRowParams(i);
            // Every row must contain a groupid parameter; getParam's result is dereferenced
            // without a null check.
            String groupid = rowParams.getParam("groupid").getValue();
            // Rows whose groupid is "-1" add nothing to the description.
            if (!"-1".equals(groupid)) {
                des.append(this.resourceUtil.getString("groupid")).append(":")
                        .append(rowParams.getParam("groupid").getValue()).append(";");
                if (null != rowParams.getParam("bandWidth")) {
                    String bandWidth = rowParams.getParam("bandWidth").getValue();
                    des.append(this.resourceUtil.getString("bandwidth")).append(":")
                            .append(this.resourceUtil.getString("bandwidth_" + bandWidth)).append(";");
                }
                if (null != rowParams.getParam("amState")) {
                    String amState = rowParams.getParam("amState").getValue();
                    des.append(this.resourceUtil.getString("amState")).append(":")
                            .append(this.resourceUtil.getString("enableState_" + amState)).append(";");
                    // When amState is "1", guaranteedAm and fullAm are logged; any other value
                    // logs manualAm instead.
                    if ("1".equals(amState)) {
                        if (null != rowParams.getParam("guaranteedAm")) {
                            String guaranteedAm = rowParams.getParam("guaranteedAm").getValue();
                            des.append(this.resourceUtil.getString("guaranteedAm")).append(":")
                                    .append(this.resourceUtil.getString("amMode_" + guaranteedAm)).append(";");
                        }
                        if (null != rowParams.getParam("fullAm")) {
                            String fullAm = rowParams.getParam("fullAm").getValue();
                            des.append(this.resourceUtil.getString("fullAm")).append(":")
                                    .append(this.resourceUtil.getString("amMode_" + fullAm)).append(";");
                        }
                    }else {
                        if (null != rowParams.getParam("manualAm")) {
                            String manualAm = rowParams.getParam("manualAm").getValue();
                            des.append(this.resourceUtil.getString("manualAm")).append(":")
                                    .append(this.resourceUtil.getString("amMode_" + manualAm)).append(";");
                        }
                    }
                }
                if (null != rowParams.getParam("atpcState")) {
                    String manualAm = rowParams.getParam("atpcState").getValue();
                    des.append(this.resourceUtil.getString("atpcState")).append(":")
                            .append(this.resourceUtil.getString("enableState_" + manualAm)).append(";");
                }
                if (null != rowParams.getParam("maxtxpower")) {
                    String maxtxpower = rowParams.getParam("maxtxpower").getValue();
                    // The value is in tenths and is parsed with Long.valueOf, which throws
                    // NumberFormatException on non-numeric text; "125" is logged as 12.5dBm.
                    des.append(this.resourceUtil.getString("maxtxpower")).append(":")
                            .append(String.valueOf(Long.valueOf(maxtxpower).longValue() / 10.0)).append("dBm;");
                }
                if (null != rowParams.getParam("txpower")) {
                    String txpower = rowParams.getParam("txpower").getValue();
                    des.append(this.resourceUtil.getString("txpower")).append(":")
                            .append(String.valueOf(Long.valueOf(txpower).longValue() / 10.0)).append("dBm;");
                }
                if (null != rowParams.getParam("txfre")) {
                    String txfre = rowParams.getParam("txfre").getValue();
                    des.append(this.resourceUtil.getString("txfre")).append(":")
                            .append(String.valueOf(Long.valueOf(txfre).longValue() / 1000.0)).append("MHz;");
                }
                if (null != rowParams.getParam("trspace")) {
                    String trspace = rowParams.getParam("trspace").getValue();
                    des.append(this.resourceUtil.getString("trspace")).append(":")
                            .append(String.valueOf(Long.valueOf(trspace).longValue() / 1000.0)).append("MHz;");
                }
                if (null != rowParams.getParam("cfgrxfre")) {
                    String cfgrxfre = rowParams.getParam("cfgrxfre").getValue();
                    des.append(this.resourceUtil.getString("cfgrxfre")).append(":")
                            .append(String.valueOf(Long.valueOf(cfgrxfre).longValue() / 1000.0)).append("MHz;");
                }
                if (null != rowParams.getParam("IFPORT_ATTR_E1STATUS")) {
                    String e1Status = rowParams.getParam("IFPORT_ATTR_E1STATUS").getValue();
                    // An empty value is skipped so that no label appears without a value.
                    if (!"".equals(e1Status)) {
                        des.append(this.resourceUtil.getString("IFPORT_ATTR_E1STATUS") + ":"
                                + this.resourceUtil.getString("IFPORT_ATTR_E1STATUS" + "_" + e1Status) + ";");
                    }
                }
                if (null != rowParams.getParam("muteState")) {
                    String muteState = rowParams.getParam("muteState").getValue();
                    des.append(this.resourceUtil.getString("muteState")).append(":")
                            .append(this.resourceUtil.getString("muteState" + "_" + muteState)).append(";");
                }
                if (null != rowParams.getParam("IFPORT_ATTR_ENSUREE1NUM")) {
                    String ensureE1Num = rowParams.getParam("IFPORT_ATTR_ENSUREE1NUM").getValue();
                    if (!"".equals(ensureE1Num)) {
                        des.append(this.resourceUtil.getString("IFPORT_ATTR_ENSUREE1NUM") + ":"
                                + ensureE1Num + ";");
                    }
                }
                if (null != rowParams.getParam("IFPORT_ATTR_FULLE1NUM")) {
                    String fullE1Num = rowParams.getParam("IFPORT_ATTR_FULLE1NUM").getValue();
                    // Besides an empty string, the value "255" is also left out of the log.
                    if (!"".equals(fullE1Num) && !"255".equals(fullE1Num)) {
                        des.append(this.resourceUtil.getString("IFPORT_ATTR_FULLE1NUM") + ":" + fullE1Num + ";");
                    }
                }
                if (null != rowParams.getParam("IFPORT_ATTR_STM1NUM")) {
                    String stm1Num = rowParams.getParam("IFPORT_ATTR_STM1NUM").getValue();
                    if (!"".equals(stm1Num)) {
                        des.append(this.resourceUtil.getString("IFPORT_ATTR_STM1NUM") + ":" + stm1Num + ";");
                    }
                }
                // Appends the ATPC-related fields of the same row to the same builder.
                getAptcLogSting(des, rowParams);
            }
        }
        return des.toString();
    }

    /**
     * Appends ATPC fields from one row. Threshold values are in tenths: for example, "-450" is
     * logged as -45.0dBm. Enable and adjustment values are mapped through resource keys.
     */
    private void getAptcLogSting(StringBuilder des, RowParams rowParams) {
        if (null != rowParams.getParam("atpcState")) {
            String manualAm = rowParams.getParam("atpcState").getValue();
            des.append(this.resourceUtil.getString("atpcState")).append(":")
                    .append(this.resourceUtil.getString("enableState_" + manualAm)).append(";");
        }
        if (null != rowParams.getParam("atpcUpperThreshold")) {
            String atpcUpperThreshold = rowParams.getParam("atpcUpperThreshold").getValue();
            des.append(this.resourceUtil.getString("atpcUpperThreshold")).append(":")
                    .append(String.valueOf(Long.valueOf(atpcUpperThreshold).longValue() / 10.0)).append("dBm;");
        }
        if (null != rowParams.getParam("atpcLowerThreshold")) {
            String atpcLowerThreshold = rowParams.getParam("atpcLowerThreshold").getValue();
            des.append(this.resourceUtil.getString("atpcLowerThreshold")).append(":")
                    .append(String.valueOf(Long.valueOf(atpcLowerThreshold).longValue() / 10.0)).append("dBm;");
        }
        if (null != rowParams.getParam("atpcAutoEnable")) {
            String atpcAutoEnable = rowParams.getParam("atpcAutoEnable").getValue();
            des.append(this.resourceUtil.getString("atpcAutoEnable")).append(":")
                    .append(this.resourceUtil.getString("enableState_" + atpcAutoEnable)).append(";");
        }
        if (null != rowParams.getParam("atpcAdjustment")) {
            String atpcAdjustment = rowParams.getParam("atpcAdjustment").getValue();
            // The adjustment text is looked up by suffixing the raw value; a value of "1" reads
            // the key "atpcAdjustment_1".
            des.append(this.resourceUtil.getString("atpcAdjustment")).append(":")
                    .append(this.resourceUtil.getString("atpcAdjustment" + "_" + atpcAdjustment))
                    .append(";");
        }
    }

    @Override
    public ArrayList getFilterErrorCodeList() {
        // A new list is built, so the parent's returned list is not modified here. The two codes
        // are appended without removing duplicates.
        ArrayList<Integer> errorList = new ArrayList<Integer>();
        errorList.addAll(super.getFilterErrorCodeList());
        errorList.add(37898);
        errorList.add(38737);
        return errorList;
    }

    @Override
    public int getTimeOut() {
        // The fixed value 180 replaces whatever the parent would return.
        return TIME_OUT;
    }

}
