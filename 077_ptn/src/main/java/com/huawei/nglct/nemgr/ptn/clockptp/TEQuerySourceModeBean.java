/*
 * Converts the reply to the source mode query into outputData. When the first reply reports fault
 * code 0, it copies the trimmed NE name from the first row into the NE model and back into that
 * row.
 */
package com.huawei.nglct.nemgr.ptn.clockptp;

import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;

/**
 * 配置管理>>设备管理>>时钟配置>>PTP配置>>时钟源模式配置<br>
 * 该类用于查询<br>
 */
public class TEQuerySourceModeBean extends TENEExplorerBean
{

    /**
     * 构造函数。
     */
    public TEQuerySourceModeBean()
    {
        super();
    }

    @SuppressWarnings("rawtypes")
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc)
    {
        this.outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList);
        Operation operation = (Operation)operationList.get(0);
        Output output = operation.getOutput(0);
        // Only the first output of the first operation decides success, so operationList must be
        // non-empty and that output must carry a fault entry. A non-zero code leaves outputData as
        // converted, with no name sync.
        if (0 == Integer.parseInt(output.getFault(0).getCode()))
        {
            if (this.outputData.getBussinessParams().getRowParamsCount() > 0)
            {
                RowParams rowdata = this.outputData.getBussinessParams().getRowParams(0);
                TENE ne = TENEListMgr.getInstance().getNE(neid);

                Param param = rowdata.getParam("neName");
                if (null != param)
                {
                    ne.setNEName(param.getValue().trim());
                    param.setValue(ne.getNEName());
                }
            }
        }

    }

}
