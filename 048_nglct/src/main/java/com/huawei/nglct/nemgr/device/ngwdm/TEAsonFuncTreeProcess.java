/*
 * Decides whether a function-tree node is shown for an NE from its ASON feature state, and prunes
 * the tree when the feature exists but is switched off. The state comes from the V8 NE object,
 * from the NE implementation interface for integrated NEs, or otherwise from a live query run
 * through performBussinessProcess. handleMessage drops a failed node-ID query before the
 * operations are converted into the inherited outputData.
 */
package com.huawei.nglct.nemgr.device.ngwdm;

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
import com.huawei.nglct.nelist.nemgr.TEV8NEImpl;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;
import java.util.Arrays;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * ASON功能树过滤处理类<br>
 * 
 */
public class TEAsonFuncTreeProcess extends TENEExplorerBean implements TEFuncTreeInterface {

    /**
     * Set by isSupportFunc so that getNECurrAsonStatus can use it without an argument; each call
     * overwrites it.
     */
    private int neid;

    private static final int NON_ASON_FEATURE = -1;
    
    private static final int ENABLE_ASON_FEATURE = 1;

    private static final int DISABLED_ASON_FEATURE = 0;

    private static final int CMD_NOT_REG = 0x940A;

    private static final int WAVELENGTH_PERFORMANCE_MONITORING = 0xB023;

    private static final int QUERY_NODE_ID = 0x693E;

    /**
     * Function IDs kept when ASON is disabled; funID attributes are parsed as decimal, so 0xB023
     * matches funID 45091.
     */
    private static final Integer[] SPECIALFUNC = new Integer[] {
            0xB025, 0xB026, 0xB023, 0xB059};

    @Override
    public boolean isSupportFunc(int neid, int funcId, String boardType, Element element) {
        this.neid = neid;
        int asonStatus = NON_ASON_FEATURE;

        TENE ne = TENEListMgr.getInstance().getNE(neid);
        if (ne instanceof TEV8NEImpl) {
            // V8网元，直接获取AsonFeature开关状态
            asonStatus = ((TEV8NEImpl)ne).getAsonFeature();
        }
        else if (ne.isInterrationStatus()) {
            // 融合网元，从网元实现接口获取AsonFeature开关状态
        	asonStatus = ne.getNeImplInterface().getASONFeatureState();
        } else {
            // 其他网元，调用网元接口获取实时AsonFeature状态
            asonStatus = getNECurrAsonStatus();
        }

        // 不支持ASON特性，不显示功能菜单
        if (NON_ASON_FEATURE == asonStatus) {
            return false;
        }

        // ASON已启用，显示所有功能菜单
        if (ENABLE_ASON_FEATURE == asonStatus) {
            return true;
        }else if (DISABLED_ASON_FEATURE == asonStatus) {
            // 从功能树中移除特殊功能以外的功能项
            fillterFuncTree(element);
            return true;
        }

        // Any other value, such as an enabledFlag other than 0 or 1 from the live query, shows the
        // node without pruning.
        return true;
    }

    private int getNECurrAsonStatus() {
        try {
            // Builds a one-row request that carries the neid parameter and runs the sub-function
            // for this NE.
            SubFunc subFunc = TECreateObjectFactory.getSubFunc(neid, 0x20B097);

            Datainterface inputData = new Datainterface();
            RowParams rowparams = new RowParams();
            rowparams.addParam(new Param("neid", neid + ""));

            inputData.setBussinessParams(new BussinessParams());
            inputData.getBussinessParams().addRowParams(rowparams);

            Datainterface outputData = performBussinessProcess(neid, subFunc, inputData, null, null, null);
            int errorCode = Integer.parseInt(outputData.getErrorMessage().getErrorcode());
            // A nonzero overall code means the query failed. Code 2 sends the check to the first
            // error of the last returned row, where CMD_NOT_REG means the NE has no ASON feature;
            // every other failure counts as disabled.
            if (errorCode != 0) {
                if (2 == errorCode) {
                    int rowCount = outputData.getBussinessParams().getRowParamsCount();
                    errorCode = Integer.parseInt(outputData.getBussinessParams().getRowParams(rowCount - 1)
                            .getRowErrors(0).getErrorMessage().getErrorcode());
                    if (errorCode == CMD_NOT_REG) {
                        return NON_ASON_FEATURE;
                    }
                    return DISABLED_ASON_FEATURE;
                }
                return DISABLED_ASON_FEATURE;
            }

            // On success, the enabledFlag of the first row is returned unchanged, so 0 means
            // disabled and 1 means enabled.
            int enabledFlag = Integer.parseInt(outputData.getBussinessParams().getRowParams(0).getParam("enabledFlag")
                    .getValue());
            return enabledFlag;
        } catch (Exception e) {
            // Parse failures and missing fields end here, are logged, and count as disabled.
            TELogFactory.getNormalLogger().error("Get NE Current Ason Status fail!", e);
        }
        return DISABLED_ASON_FEATURE;
    }

    /**
     * Ason功能关闭时，功能树中只保留特殊功能<br>
     * 
     * @param element
     */
    private void fillterFuncTree(Element element) {
        NodeList funcItemList = element.getElementsByTagName("functionItem");
        // getElementsByTagName returns a live NodeList, so the loop walks from the end; a forward
        // walk would shift later items down and skip one after each removal.
        for (int i = funcItemList.getLength() - 1; i >= 0; i--) {
            Element funcItem = (Element)funcItemList.item(i);
            // A missing or non-numeric funID throws NumberFormatException out of this method.
            int funcID = Integer.parseInt(funcItem.getAttribute("funID"));
            if (!Arrays.asList(SPECIALFUNC).contains(funcID)) {
                funcItem.getParentNode().removeChild(funcItem);
            }
        }
    }

    /**
     * 查询节点ID功能点执行失败时，从结果中移除该操作<br>
     * 
     */
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc) {
        Operation tmpOper = null;
        // Only the first operation with the node-ID query command is checked, and the loop stops
        // right after it, so removing that item shifts no index still in use.
        for (int i = 0, len = operationList.size(); i < len; i++) {
            tmpOper = (Operation)operationList.get(i);
            if (tmpOper.getCmdid() != QUERY_NODE_ID) {
                continue;
            }
            // 查询节点ID返回错误码非0时移除该操作
            if (!tmpOper.getOutput(0).getFault(0).getCode().equals("0")) {
                operationList.remove(i);
            }
            break;
        }
        // The remaining operations are converted, and the result is stored in the inherited
        // outputData field.
        outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList);

    }

    @Override
    public boolean isNeedOperationlog() {
        return false;
    }

}
