/*
 * Starts the fast configuration for one NE. After the base handleMessage fills outputData, it
 * drops the NE's cached protection, board-property, portfolio, clock/orderwire and performance
 * data, but leaves the physical-board entry. It then appends netype to the first row, creating an
 * empty row at index 0 if the base class produced none.
 */
package com.huawei.nglct.nemgr.rtn.fastconfig;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;

import java.util.ArrayList;

public class TERTNInitFastConfigurePreBean extends TENEExplorerBean {

    /**
     * 处理消息
     * 
     * @功能描述 发送消息处理<br>
     *       1、根据失败原因调用对应的处理，生成对应的提示信息<br>
     *       2、根据需求规格说明，根据消息的返回，处理具体业务的信息<br>
     *       3、返回成功的跟提示信息<br>
     * @param neid -
     *                网元的ID
     * @param operationList -
     *                操作列表
     * @param subfunc -
     *                子功能对象
     */
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc) {
        super.handleMessage(neid, operationList, subfunc);
        TERTNFastConfigureSingletonBean.getInstance().removeAll(neid);
        
        int neType = 
            TEConfigurationDataMgr.getInstance().getNE(neid).getNEType();

        // A row must exist at index 0 before getRowParams(0) below, so an empty one is inserted
        // when the result has no rows.
        if(0 == this.outputData.getBussinessParams().getRowParamsCount()){
            RowParams row_Params = new RowParams();
            this.outputData.getBussinessParams().addRowParams(0, row_Params);
        }
        
        RowParams rowParams = this.outputData.getBussinessParams().getRowParams(0);
        
        rowParams.addParam(new Param(
                "netype", String.valueOf(neType)));
    }
}
