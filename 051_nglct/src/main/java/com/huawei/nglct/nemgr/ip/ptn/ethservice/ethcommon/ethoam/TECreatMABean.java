/*
 * Completes creation of a maintenance association in two NE commands. The create command's reply
 * is converted into outputData, and a second command then sets the new association's CC period.
 * handleMessage reads maid from the first converted reply row and passes it to setMaccperiod.
 * setMaccperiod takes mdid and ccperiod from the first row of inputData, so inputData must already
 * hold the request. A failed create leaves outputData exactly as converted; only a nonzero result
 * from the second step replaces its error message.
 */
package com.huawei.nglct.nemgr.ip.ptn.ethservice.ethcommon.ethoam;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;

/**
 * 
 * [业务流程] 以太网管理域新建维护域实现
 */
public class TECreatMABean extends TENEExplorerBean
{
    /**
     * Runs after the create command has returned, with operationList holding that command as its
     * first element.
     */
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc)
    {
        // 如果成功
        outputData = TEDataConverter
                .convertToDatainterface(neid, subfunc, operationList, getFilterErrorCodeList());
        Operation operation = (Operation) operationList.get(0);
        // The first fault of the first output decides success. A code of "0" means the create
        // worked; a non-numeric code makes parseInt throw NumberFormatException.
        int errorCode = Integer.parseInt(operation.getOutput()[0].getFault(0).getCode());
        if (errorCode == 0)
        {
            // maid is taken from the converted reply rather than the request, so the CC period is
            // set on the association this create produced.
            String maindex = outputData.getBussinessParams().getRowParams(0)
                    .getParam("maid").getValue();
            errorCode = setMaccperiod(neid, maindex);
            // Any nonzero code, whether a transport retCode or an NE fault, is turned into a
            // localized message for this NE. The converted reply rows stay in outputData.
            if (errorCode != 0)
            {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, errorCode));
                return;
            }
        }
    }

    /** 设置维护域的CC周期
 * @param neid neid
 * @param maindex 维护域索引
 * @return 错误码*/
    private int setMaccperiod(int neid, String maindex)
    {
        // The domain index and CC period come from the caller's request row, while the association
        // index comes from the argument.
        RowParams rowparam = inputData.getBussinessParams().getRowParams(0);
        String mdindex = rowparam.getParam("mdid")
                .getValue();
        String maccperiod = rowparam.getParam("ccperiod")
                .getValue();
        Operation opera = TECreateObjectFactory.getOperation(neid,
                "NSCMD_ETHN_SET_ETHSRVOAM_MACCTIME");
        Input input = opera.getInput();
        input.setPartValue("auto1", "0");
        input.setPartValue("mdid", mdindex);
        input.setPartValue("auto2", "0");
        input.setPartValue("maid", maindex);
        input.setPartValue("ccperiod", maccperiod);

        ArrayList operationlist = new ArrayList();
        operationlist.add(opera);
        int resCode = 0;
        // Only this one operation is sent, and it waits at most TIME_OUT.
        OperationResult result = TENECommMgr.getInstance().sendCommand(neid, operationlist,
                TIME_OUT);
        // If sendCommand returns null, resCode stays 0 and the fault in the sent operation decides
        // the result.
        if (null != result)
        {
            resCode = result.retCode;
        }

        if (resCode == 0)
        {
            Operation oper = (Operation) operationlist.get(0);
            // Reads the first fault of the Operation object that was sent. For example, a fault
            // code "7" returns 7 even though retCode was 0.
            int code = Integer.parseInt(oper.getOutput(0).getFault(0).getCode());
            if (code != 0)
            {
                return code;
            }
        }
        // At this point the value is either the transport retCode (nonzero) or 0 for full success.
        return resCode;
    }
}
