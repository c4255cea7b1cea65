/*
 * Prunes an NE's function tree according to its current TSDN status. isSupportFunc records the NE
 * ID, queries the status through a subfunction, then removes functionItem elements from the given
 * DOM element in place, and it always returns true. A status of NON_TSDN_FEATURE removes every
 * item. DISABLED_ASON_FEATURE removes a fixed set of function IDs. Any other status, such as 1,
 * leaves the tree untouched. A failure during the query is treated as NON_TSDN_FEATURE, so it
 * hides every item.
 */
package com.huawei.nglct.nemgr.ason.ngwdm.ason;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEFuncTreeInterface;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * TSDN Function Tree Process
 *
 */
public class TETSDNFuncTreeProcess extends TENEExplorerBean implements TEFuncTreeInterface {
    /**
     * This field is set by isSupportFunc and read by getNECurrTSDNStatus, so the assignment must
     * happen before the query runs.
     */
    private int neid;

    private static final int NON_TSDN_FEATURE = -1;
    private static final int DISABLED_ASON_FEATURE = 0;
    private static final int CMD_NOT_REG = 37898;

    /**
     * 是否支持该特性
     *
     * @param neId 网元ID
     * @param funcId 功能ID
     * @param boardType 单板类型
     * @param dataElt XML DOM Element
     * @return true:支持,false: 不支持
     */
    @Override
    public boolean isSupportFunc(int neId, int funcId, String boardType, Element dataElt) {
        this.neid = neId;
        // This initial value is overwritten at once by the query result.
        int sdnStatus = NON_TSDN_FEATURE;
        sdnStatus = getNECurrTSDNStatus();
        fillterFuncTree(dataElt, sdnStatus);
        return true;
    }

    private int getNECurrTSDNStatus() {
        try {
            // A subfunction is created for this NE, and a single input row carries the NE ID as a
            // string.
            SubFunc subFunc = TECreateObjectFactory.getSubFunc(neid, 2181250);
            Datainterface inputData = new Datainterface();
            RowParams rowparams = new RowParams();
            rowparams.addParam(new Param("neid", neid + ""));
            inputData.setBussinessParams(new BussinessParams());
            inputData.getBussinessParams().addRowParams(rowparams);

            // Null is passed for the three remaining arguments.
            Datainterface outputData = performBussinessProcess(neid,
                    subFunc, inputData, null, null, null);
            // A top-level code of 0 means the flag is read from the first row. A code of 2 means
            // the code is taken from the rows instead. Any other non-zero code is treated as a
            // disabled feature.
            int errorCode = Integer.parseInt(outputData.getErrorMessage().getErrorcode());
            if (0 != errorCode) { // 原子命令执行失败
                if (2 == errorCode) { // 2：取行参数中的错误码
                    int rowCount = outputData.getBussinessParams().getRowParamsCount();
                    // The code is read from the first error of the last row (index rowCount - 1).
                    errorCode = Integer.parseInt(outputData.getBussinessParams().getRowParams(rowCount - 1)
                            .getRowErrors(0).getErrorMessage().getErrorcode());
                    // CMD_NOT_REG marks the NE as lacking the feature; any other row code means
                    // the feature exists but ASON is disabled.
                    if (CMD_NOT_REG == errorCode) { // 不支持当前特性
                        return NON_TSDN_FEATURE;
                    } else {
                        return DISABLED_ASON_FEATURE;
                    }
                } else { // 默认支持特性
                    return DISABLED_ASON_FEATURE;
                }
            } else { // 原子命令执行成功
                // A missing first row or a missing enabledFlag parameter is treated as disabled.
                if (null == outputData.getBussinessParams().getRowParams(0)
                        || null == outputData.getBussinessParams().getRowParams(0).getParam("enabledFlag")) {
                    return DISABLED_ASON_FEATURE;
                }
                int enabledFlag = Integer.parseInt(outputData.getBussinessParams().getRowParams(0)
                        .getParam("enabledFlag").getValue());
                // The raw value is returned, so a value other than 0 or -1 leaves every item in
                // place during filtering.
                return enabledFlag;
            }
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("Get NE Current TSDN Status fail!", e);
            return NON_TSDN_FEATURE;
        }
    }

    /**
     * filter function tree items by TSDN status.
     *
     * @param dataElt element in xml that from server
     * @param isTSDNEnable TSDN status
     */
    private void fillterFuncTree(Element dataElt, int isTSDNEnable) {
        NodeList funcItemList = dataElt.getElementsByTagName("functionItem");
        // getElementsByTagName returns a live NodeList that shrinks as nodes are removed, so the
        // loop walks it backwards to keep the remaining indices valid.
        for (int i = funcItemList.getLength() - 1; i >= 0; i--) {
            Element funcItem = (Element) funcItemList.item(i);
            // funID is parsed as a decimal int for every item, even when all items are about to be
            // removed.
            int funcID = Integer.parseInt(funcItem.getAttribute("funID"));

            //Non-TSDN feature and disabled ASON feature
            if (isTSDNEnable == NON_TSDN_FEATURE) {
                funcItem.getParentNode().removeChild(funcItem);
            } else if (isTSDNEnable == DISABLED_ASON_FEATURE) {
                // Only these function IDs are hidden while ASON is disabled; any other item stays.
                if (funcID == 49501
                        || funcID == 49440
                        || funcID == 49465
                        || funcID == 45084
                        || funcID == 45085
                        || funcID == 45097
                        || funcID == 45098
                        || funcID == 45055
                        || funcID == 45145) {
                    funcItem.getParentNode().removeChild(funcItem);
                }
            }
        }

    }

    @Override
    public boolean isNeedOperationlog() {
        // No operation log is written for this status query.
        return false;
    }
}
