/*
 * Turns the reply of one QinQ link query into output rows, one row per reply output and in reply
 * order. A successful row carries the link ID, slot, port and S-VLAN, with board and port names
 * resolved by the configuration manager. A failed row carries a row error with the code, its text
 * and the NE's id and name. The overall error message is 0 when every row succeeded and code 2
 * otherwise.
 */
package com.huawei.nglct.nemgr.ip.ptn.ethservice.eline;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;

public class TEQueryQinqLinkBean extends TENEExplorerBean
{
    /**
     * Only the first operation is read, and outputData is replaced rather than merged. Each row is
     * attached before it is filled, so failed rows keep their place among the successful ones.
     */
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc)
    {
        outputData = new Datainterface();
        BussinessParams bussinessParams = new BussinessParams();
        outputData.setBussinessParams(bussinessParams);
        Operation operation = (Operation) operationList.get(0);
        boolean isSucc = true;
        int rowLen = operation.getOutputCount();
        for (int i = 0; i < rowLen; i++)
        {
            Output output = operation.getOutput(i);
            RowParams rowParams = new RowParams();
            outputData.getBussinessParams().addRowParams(rowParams);
            int errCode = Integer.parseInt(output.getFault(0).getCode());
            if (errCode != 0)
            {
                isSucc = false;
                rowParams.addRowErrors(constructRowErrors(errCode));
            }
            else
            {
                int slotid = Integer.parseInt(output.getPartValue("slotid"));
                int portid = Integer.parseInt(output.getPartValue("portid"));
                rowParams.addParam(constructParam("qinqlinkid", output.getPartValue("linkid")));
                rowParams.addParam(constructParam("slotid", output.getPartValue("slotid")));
                rowParams.addParam(constructParam("boardname", TEConfigurationDataMgr.getInstance().getBoardName(neid, slotid)));
                rowParams.addParam(constructParam("portid", output.getPartValue("portid")));
                rowParams.addParam(constructParam("portname", TEConfigurationDataMgr.getInstance().getPortNameForPTN(neid, slotid, portid)));
                rowParams.addParam(constructParam("svlanid", output.getPartValue("svlanid")));
            }
        }
        // Any failed row makes the overall code 2, not the row's own code; the individual codes
        // are kept only in the row errors.
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(isSucc ? 0 : 2));
    }

    private Param constructParam(String key, String value)
    {
        Param param = new Param();
        param.setName(key);
        param.setValue(value);
        return param;
    }

    private RowErrors constructRowErrors(int errCode)
    {
        RowErrors rowError = new RowErrors();
        ErrorMessage errorMessage = new ErrorMessage();
        errorMessage.setErrorcode(String.valueOf(errCode));
        errorMessage.setErrorinfo(TEErrorResourceUtil.getErrCodeResWithDot(errCode));
        rowError.setErrorMessage(errorMessage);
        // neid here is the bean's field, not the neid argument that handleMessage uses for its
        // board and port lookups.
        rowError.addParam(constructParam("neid", String.valueOf(neid)));
        rowError.addParam(constructParam("nename", TENEListMgr.getInstance().getNE(neid).getNEName()));
        return rowError;
    }
}
