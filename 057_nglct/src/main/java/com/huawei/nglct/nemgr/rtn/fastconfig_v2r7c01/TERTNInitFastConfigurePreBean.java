/*
 * Prepares the fast-configuration wizard for a network element. After the base message handling,
 * it clears every cached wizard entry for that element and adds the element's type, as netype, to
 * the first result row.
 */
package com.huawei.nglct.nemgr.rtn.fastconfig_v2r7c01;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;

import java.util.ArrayList;

/**
 * 微波网元快速配置向导管理控制器bean
 *
 */
public class TERTNInitFastConfigurePreBean extends TENEExplorerBean
{

    /**
     * Constructor of TERTNInitFastConfigurePreBean.java
     *
     */
    public TERTNInitFastConfigurePreBean()
    {
        super();
    }

    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc)
    {
        super.handleMessage(neid, operationList, subfunc);
        //clear old data
        TERTNFastConfigureSingletonBean.getInstance().removeAll(neid);
        
        int neType = TEConfigurationDataMgr.getInstance().getNE(neid).getNEType();
        // A response without rows gets an empty row 0 inserted, so the netype param always has a
        // row to land in.
        if (0 == outputData.getBussinessParams().getRowParamsCount())
        {
            RowParams row_Params = new RowParams();
            outputData.getBussinessParams().addRowParams(0, row_Params);
        }
        
        RowParams rowParams = outputData.getBussinessParams().getRowParams(0);
        rowParams.addParam(new Param("netype", String.valueOf(neType)));
        
        
    }
}
