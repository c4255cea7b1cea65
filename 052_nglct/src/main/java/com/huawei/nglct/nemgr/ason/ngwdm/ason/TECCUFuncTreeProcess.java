/*
 * Filters the function tree shown for a network element by the element's CCU state. isSupportFunc
 * stores the element id in neid, queries the CCU enable flag through getNECurrCCUStatus, and, when
 * the feature is disabled or the CCU is absent, prunes every functionItem except the two CCU items
 * from the given DOM element in place. getNECurrCCUStatus reads neid from the field rather than
 * from a parameter, so neid must be set before that call, as isSupportFunc does.
 */
package com.huawei.nglct.nemgr.ason.ngwdm.ason;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEFuncTreeInterface;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * 根据ccu状态过滤功能树
 * 
 */
public class TECCUFuncTreeProcess extends TeQueryCcuEnable implements TEFuncTreeInterface {
    /**
     * log信息
     */
    private static final Logger LOGGER = LoggerFactory.getLogger(TECCUFuncTreeProcess.class);

    /**
     * 0xFF为ccu不在位
     */
    private static final int NON_CCU_FEATURE = 0xFF;

    /**
     * 0x0为ccu功能未使能
     */
    private static final int DISABLED_CCU_FEATURE = 0x0;

    /**
     * 0x940A为命令未注册
     */
    private static final int CMD_NOT_REG = 0x940A;

    /**
     * 0xC215定义CCU管理功能的功能项标识
     */
    private static final int CCU_MANAGEMENT_FUNC = 0xC215;

    /**
     * Second function item id that survives pruning, alongside CCU_MANAGEMENT_FUNC.
     */
    private static final int CCU_NODE_ID = 0xC216;

    private int neid;

    /**
     * 过滤ccu在位的功能菜单子菜单
     *@param neId 网元id
     *@param funcId 功能id
     *@param boardType 单板类型
     *@param element Element对象
     */
    public boolean isSupportFunc(int neId, int funcId, String boardType, Element element) {
        neid = neId;
        int ccuStatus = getNECurrCCUStatus();
        if ((DISABLED_CCU_FEATURE == ccuStatus) || (NON_CCU_FEATURE == ccuStatus)) {
            filterFuncTree(element);
        }
        // Always returns true, because any filtering is applied by editing the element rather than
        // by rejecting the function.
        return true;
    }

    private int getNECurrCCUStatus() {
        // Starts as DISABLED_CCU_FEATURE, so any path that sets no other value leads to pruning.
        int ccuEnableValue = DISABLED_CCU_FEATURE;
        try {
            // 创建Datainterface对象
            Datainterface inputData = new Datainterface();
            RowParams rowparams = new RowParams();
            rowparams.addParam(new Param("neid", String.valueOf(neid)));
            inputData.setBussinessParams(new BussinessParams());
            inputData.getBussinessParams().addRowParams(rowparams);
            // The query carries a single row holding only neid.
            SubFunc subFunc = TECreateObjectFactory.getSubFunc(neid, 0x214C80);
            Datainterface outputData = performBussinessProcess(neid, subFunc, inputData, null, null, null);
            int errorCode = Integer.parseInt(outputData.getErrorMessage().getErrorcode());

            if (0 != errorCode) {
                // 部分成功
                if (2 == errorCode) {
                    int rowCount = outputData.getBussinessParams().getRowParamsCount();
                    errorCode =
                        Integer.parseInt(outputData.getBussinessParams().getRowParams(rowCount - 1).getRowErrors(0)
                            .getErrorMessage().getErrorcode());
                    if (CMD_NOT_REG != errorCode) {
                        ccuEnableValue = DISABLED_CCU_FEATURE;
                    } else {
                        ccuEnableValue = NON_CCU_FEATURE;
                    }
                } else {
                    ccuEnableValue = DISABLED_CCU_FEATURE;
                }
            } else {
                // On full success, enabledFlag of the first row is the status; any value other
                // than 0x0 or 0xFF, for example 1, keeps the full tree.
                ccuEnableValue =
                    Integer.parseInt(outputData.getBussinessParams().getRowParams(0).getParam("enabledFlag").getValue());
            }
        } catch (Exception e) {
            // Parse failures, missing rows or a failed call are logged here, and the
            // DISABLED_CCU_FEATURE default stands, so the tree is pruned.
            LOGGER.error("Get NE Current CCU Status fail!", e);
        }

        return ccuEnableValue;
    }

    private void filterFuncTree(Element element) {
        // 获取所有functionItem节点
        NodeList funcItemList = element.getElementsByTagName("functionItem");

        Element funcItem = null;
        int funcID = 0;
        // Walks backwards because getElementsByTagName returns a live NodeList, where removing an
        // item shifts later indices; going from the end keeps the remaining indices valid.
        for (int i = funcItemList.getLength() - 1; i >= 0; i--) {
            funcItem = (Element)funcItemList.item(i);
            // A missing funID yields an empty string, and parseInt then throws, which this method
            // does not catch.
            funcID = Integer.parseInt(funcItem.getAttribute("funID"));
            if ((funcID != CCU_MANAGEMENT_FUNC) && (funcID != CCU_NODE_ID)) {
                funcItem.getParentNode().removeChild(funcItem);
            }
        }
    }

    /**
     * 该特性不需要写操作日志
     * 
     * @return 是否需要写操作日志
     */
    @Override
    public boolean isNeedOperationlog() {
        return false;
    }

}
