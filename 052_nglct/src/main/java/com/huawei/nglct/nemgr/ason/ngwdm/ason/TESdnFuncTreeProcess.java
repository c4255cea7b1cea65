/*
 * Filters a function-tree XML element for an NE according to its ASON and TSDN capability.
 * isSupportFunc stores the NE id and reads the ASON state from the NE object when
 * isInterrationStatus is true, otherwise from a device query. It reads the TSDN state with a
 * second query and removes functionItem nodes accordingly. It always returns true, so the
 * filtering is the result that matters. handleMessage drops a failed node-id query from a reply
 * before converting it, and isNeedOperationlog returns false.
 */
package com.huawei.nglct.nemgr.ason.ngwdm.ason;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.TEFuncTreeInterface;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class TESdnFuncTreeProcess extends TENEExplorerBean implements TEFuncTreeInterface {

    /**
     * 日志对象
     */
    private static final Logger logger = LoggerFactory.getLogger(TESdnFuncTreeProcess.class);

    /**
     * Set by isSupportFunc before the two status queries, which read it instead of taking a
     * parameter.
     */
    private int neid;

    /**
     * Both "not supported" markers are -1, distinct from the enabled 1 and disabled 0 states a
     * successful query returns.
     */
    private static final int NON_ASON_FEATURE = -1;

    private static final int NON_TSDN_FEATURE = -1;

    private static final int ENABLE_ASON_FEATURE = 1;

    private static final int DISABLED_ASON_FEATURE = 0;

    /**
     * Device error code read from the last reply row; it separates an NE without the command from
     * one where the query simply failed.
     */
    private static final int CMD_NOT_REG = 0x940A;

    private static final int NODE_ID_MGR_FUNC = 0xB025;

    private static final int ENABLE_ASON_MGR_FUNC = 0xB026;

    private static final int WAVELENGTH_PERFORMANCE_MONITORING = 0xB023;

    private static final int QUERY_NODE_ID = 0x693E; // ason查询节点标识

    /**
     * 是否支持该功能
     * 
     */
    public boolean isSupportFunc(int neid, int funcId, String boardType, Element element) {
        this.neid = neid;
        int asonStatus = NON_ASON_FEATURE;
        int sdnStatus = NON_TSDN_FEATURE;
        TENE ne = TENEListMgr.getInstance().getNE(neid);
        if (ne.isInterrationStatus()) {
            asonStatus = ne.getNeImplInterface().getASONFeatureState();
        }
        else {
            asonStatus = getNECurrAsonStatus();
        }

        // The TSDN state is always queried, even when the ASON state came from the NE object.
        sdnStatus = getNECurrTSDNStatus();
        fillterFuncTree(element, asonStatus, sdnStatus);

        return true;
    }

    private int getNECurrTSDNStatus() {
        try {
            SubFunc subFunc = TECreateObjectFactory.getSubFunc(neid, 2181250);
            Datainterface inputData = new Datainterface();
            RowParams rowparams = new RowParams();
            rowparams.addParam(new Param("neid", neid + ""));
            inputData.setBussinessParams(new BussinessParams());
            inputData.getBussinessParams().addRowParams(rowparams);
            Datainterface outputData = performBussinessProcess(neid, subFunc, inputData, null, null, null);

            int errorCode;
            // A reply with no error message or no code is treated as disabled rather than parsed.
            if (outputData.getErrorMessage() == null || outputData.getErrorMessage().getErrorcode() == null) {
                logger.error("outputData.getErrorMessage() or getErrorcode() is null.");
                return DISABLED_ASON_FEATURE;
            }
            else {
                errorCode = Integer.parseInt(outputData.getErrorMessage().getErrorcode());
            }

            if (0 != errorCode) {
                // For a top-level code of 2, the first error of the last row decides: only
                // CMD_NOT_REG yields NON_TSDN_FEATURE. Any other value there, and any other
                // non-zero top-level code, yields DISABLED_ASON_FEATURE.
                if (2 == errorCode) {
                    int rowCount = outputData.getBussinessParams().getRowParamsCount() - 1;
                    errorCode = Integer.parseInt(outputData.getBussinessParams().getRowParams(rowCount)
                            .getRowErrors(0).getErrorMessage().getErrorcode());
                    if (CMD_NOT_REG == errorCode) {
                        return NON_TSDN_FEATURE;
                    }
                    else {
                        return DISABLED_ASON_FEATURE;
                    }
                }
                else {
                    return DISABLED_ASON_FEATURE;
                }
            }
            else {
                // On success the first row's enabledFlag is returned as parsed, so values other
                // than 0 and 1 pass through; a missing row or flag counts as disabled.
                if (null != outputData.getBussinessParams().getRowParams(0)
                        && null != outputData.getBussinessParams().getRowParams(0).getParam("enabledFlag")) {
                    int enabledFlag = Integer.parseInt(outputData.getBussinessParams().getRowParams(0)
                            .getParam("enabledFlag").getValue());
                    return enabledFlag;
                }
                else {
                    return DISABLED_ASON_FEATURE;
                }
            }
        }
        catch (Exception e) {
            // Any exception, such as a non-numeric code, also results in the disabled state.
            TELogFactory.getNormalLogger().error("Get NE Current TSDN Status fail!", e);
            return DISABLED_ASON_FEATURE;
        }

    }

    private int getNECurrAsonStatus() {
        try {
            SubFunc subFunc = TECreateObjectFactory.getSubFunc(neid, 2142359);
            Datainterface inputData = new Datainterface();
            RowParams rowparams = new RowParams();
            rowparams.addParam(new Param("neid", neid + ""));
            inputData.setBussinessParams(new BussinessParams());
            inputData.getBussinessParams().addRowParams(rowparams);
            Datainterface outputData = performBussinessProcess(neid, subFunc, inputData, null, null, null);
            // The error code is parsed directly here, so a reply without an error message ends in
            // the catch block and yields disabled.
            int errorCode = Integer.parseInt(outputData.getErrorMessage().getErrorcode());
            if (0 != errorCode) {
                if (2 == errorCode) {
                    int rowCount = outputData.getBussinessParams().getRowParamsCount() - 1;
                    errorCode = Integer.parseInt(outputData.getBussinessParams().getRowParams(rowCount)
                            .getRowErrors(0).getErrorMessage().getErrorcode());
                    if (CMD_NOT_REG == errorCode) {
                        return NON_ASON_FEATURE;
                    }
                    else {
                        return DISABLED_ASON_FEATURE;
                    }
                }
                else {
                    return DISABLED_ASON_FEATURE;
                }
            }

            // On success the first row's enabledFlag is returned; fillterFuncTree compares it
            // against ENABLE_ASON_FEATURE.
            int enabledFlag = Integer.parseInt(outputData.getBussinessParams().getRowParams(0)
                    .getParam("enabledFlag").getValue());
            return enabledFlag;
        }
        catch (Exception e) {
            TELogFactory.getNormalLogger().error("Get NE Current Ason Status fail!", e);
            return DISABLED_ASON_FEATURE;
        }

    }

    /**
     * 过滤功能树
     * 
     * @param element
     * @param isAsonEnable
     *            1表示支持ASON功能；0表示不支持ASON功能；NON_ASON_FEATURE表示不支持ASON命令
     */
    private void fillterFuncTree(Element element, int isAsonEnable, int isTSDNEnable) {
        NodeList funcItemList = element.getElementsByTagName("functionItem");

        // The loop walks backwards because getElementsByTagName returns a live list; removing a
        // node shifts only later indexes, which the loop has already passed.
        for (int i = funcItemList.getLength() - 1; i >= 0; i--) {
            Element funcItem = (Element) funcItemList.item(i);
            int funcID = Integer.parseInt(funcItem.getAttribute("funID"));
            // Without TSDN support, every item is removed except the seven listed ids, whatever
            // the ASON state.
            if (isTSDNEnable == NON_TSDN_FEATURE)// ne不支持TSDN命令
            {
                if (funcID != 49381 && funcID != 49444 && funcID != 49440 && funcID != 49465 && funcID != 49260
                        && funcID != 49505 && funcID != 49470) {
                    funcItem.getParentNode().removeChild(funcItem);
                }
            }
            else {
                // Otherwise an enabled ASON state removes five items, and failing that a disabled
                // TSDN state removes nine. Example: ASON 1 with TSDN 0 removes 45084 through the
                // first branch and 49501 through the second, while ASON 0 with TSDN 1 removes
                // nothing.
                if (isAsonEnable == ENABLE_ASON_FEATURE
                        && (funcID == 45084 || funcID == 45085 || funcID == 45097 || funcID == 45098
                                || funcID == 45055)) {
                    funcItem.getParentNode().removeChild(funcItem);
                }
                else if (isTSDNEnable == DISABLED_ASON_FEATURE
                        && (funcID == 49501 || funcID == 49440 || funcID == 49465 || funcID == 45084
                                || funcID == 45085 || funcID == 45097 || funcID == 45098 || funcID == 45055
                                || funcID == 45145)) {
                    funcItem.getParentNode().removeChild(funcItem);
                }
            }

        }
    }

    /**
     * 查询节点标识消息处理方法
     * 
     * @param neid
     *            网元业务标识Id
     * @param operationList
     *            操作项列表
     * @param subfunc
     *            反馈原子功能
     */

    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc) {
        Operation tmpOper = null;
        int len = operationList.size();
        for (int i = 0; i < len; i++) {
            tmpOper = (Operation) operationList.get(i);
            // Only the first operation with the node-id command is examined, and the first fault
            // of its first output decides.
            if (tmpOper.getCmdid() == QUERY_NODE_ID) {
                if (!tmpOper.getOutput(0).getFault(0).getCode().equals("0")) {
                    // A non-zero fault removes that operation, so the conversion below sees only
                    // the remaining replies; the break right after means the shifted indexes are
                    // never used.
                    operationList.remove(i);
                }
                break;
            }
        }
        // The list is converted straight into outputData without calling the parent handleMessage.
        outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList);
    }

    @Override
    public boolean isNeedOperationlog() {
        return false;
    }

}
