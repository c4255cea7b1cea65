/*
 * When the first business-parameter row has clearFlag set to "1", replaces all command mappings
 * with the single NSCMD_AFD_INIT_ALL mapping, then builds operations through the parent bean;
 * otherwise the parent's mappings are used unchanged.
 */
package com.huawei.nglct.nemgr.ngwdm.autodeployment;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.functions.QxMapping;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;

public class TEApplyAutoDeployAttrs  extends TENEExplorerBean{
    private static final String CLEAR_FLAG = "1";
      
    /**
     * Replaces the command mapping with NSCMD_AFD_INIT_ALL when the clear flag is set.
     */
    @Override
    public ArrayList<Operation> getOperation(final int neID,final SubFunc subFun,final Datainterface inputData,final Datainterface memeryData){	
        // The mapping change happens before the parent call, so the new mapping is already in
        // place when that call runs.
        if (isClearFlag(inputData)) {
            subFun.clearQxMapping();
            subFun.addQxMapping(new QxMapping("NSCMD_AFD_INIT_ALL"));
        }
        return super.getOperation(neID,subFun,inputData,memeryData);
    }

    /**
     * Returns false when row 0 or its clearFlag parameter is absent; only the exact value "1"
     * counts, so "0" or " 1" gives false.
     */
    private boolean isClearFlag(final Datainterface inputData) {
        if (inputData.getBussinessParams().getRowParams(0) == null
                || inputData.getBussinessParams().getRowParams(0).getParam("clearFlag") == null) {
            return false;
        } else {
            return CLEAR_FLAG.equals(inputData.getBussinessParams().getRowParams(0).getParam("clearFlag").getValue());
        }
    }
}
