/*
 * Completes creation of a maintenance association like TECreatMABean, but can also set the MEG
 * identifier in the same exchange. handleMessage reads maid from the first converted reply row and
 * hands it to setMaccperiod. setMaccperiod always queues the CC-period command. When the request
 * row carries megidtype, it also queues the standard (MEG ID) command, and both go out in one
 * sendCommand call. The first nonzero code, from transport or from either operation's fault,
 * becomes outputData's error message; otherwise outputData stays as converted.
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
public class TECreatMABeanU2kV1R8 extends TENEExplorerBean
{
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc)
    {
        // 如果成功
        outputData = TEDataConverter
                .convertToDatainterface(neid, subfunc, operationList, getFilterErrorCodeList());
        Operation operation = (Operation) operationList.get(0);
        // The fault code of the create operation is parsed from its first output. Only a code of 0
        // goes on to the follow-up commands.
        int errorCode = Integer.parseInt(operation.getOutput()[0].getFault(0).getCode());
        if (errorCode == 0)
        {
            String mainindex = outputData.getBussinessParams().getRowParams(0)
                    .getParam("maid").getValue();
            // Any nonzero code, from transport or from either follow-up operation, is turned into
            // this NE's error message.
            int errorcodeee = setMaccperiod(neid, mainindex);
            if (errorcodeee != 0)
            {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, errorcodeee));
                return;
            }
        }
    }

    /** 设置维护域的CC周期，如有MEG ID参数则一并设置
 * @param neid neid
 * @param maindex 维护域索引
 * @return 错误码*/
    private int setMaccperiod(int neid, String maindex)
    {
        // All follow-up values except maid are read from the first request row in inputData.
        RowParams rowparam = inputData.getBussinessParams().getRowParams(0);
        String mdindex = rowparam.getParam("mdid")
                .getValue();
        String maccperiod = rowparam.getParam("ccperiod")
                .getValue();
        Operation opera = TECreateObjectFactory.getOperation(neid,
                "NSCMD_ETHN_SET_ETHSRVOAM_MACCTIME");
        Input inputtt = opera.getInput();
        // The CC-period operation is built first, so it is checked first in the loop below.
        inputtt.setPartValue("auto1", "0");
        inputtt.setPartValue("mdid", mdindex);
        inputtt.setPartValue("auto2", "0");
        inputtt.setPartValue("maid", maindex);
        inputtt.setPartValue("ccperiod", maccperiod);

        ArrayList operationlist = new ArrayList();
        operationlist.add(opera);
        // Only the presence of megidtype selects the MEG ID command. The megid parameter is then
        // read with no null check, so a request carrying megidtype must also carry megid.
        if (rowparam.getParam("megidtype") != null)
        {
            // 设置megid
            String megidtype = rowparam.getParam("megidtype").getValue();
            String megid = rowparam.getParam("megid").getValue();

            Operation opera1 = TECreateObjectFactory.getOperation(neid,
                    "NSCMD_ETHN_SET_ETHSRVOAM_STANDARD");
            Input input1 = opera1.getInput();
            input1.setPartValue("auto1", "0");
            input1.setPartValue("mdid", mdindex);
            input1.setPartValue("auto2", "0");
            input1.setPartValue("maid",
                    maindex);
            input1.setPartValue("megidtype", megidtype);
            // The string type is fixed in code rather than read from the request.
            input1.setPartValue("megidStrtype", "32");
            input1.setPartValue("megid", megid);
            // The MEG ID command is appended after the CC-period command and goes out in the same
            // send.
            operationlist.add(opera1);

        }
        int resCode = 0;
        // If sendCommand returns null, resCode stays 0 and the per-operation faults decide the
        // result.
        OperationResult result = TENECommMgr.getInstance().sendCommand(neid, operationlist,
                TIME_OUT);
        if (null != result)
        {
            resCode = result.retCode;
        }

        // For example, with faults "0" then "5" the loop returns 5. With "3" then "0" it returns 3
        // without reading the second operation.
        if (resCode == 0)
        {
            // Every operation's fault is examined, so a fault on the MEG ID command also sets
            // the return code.
            for (int i = 0; i < operationlist.size(); i++)
            {
                Operation oper = (Operation) operationlist.get(i);
                int code = Integer.parseInt(oper.getOutput(0).getFault(0).getCode());
                if (code != 0)
                {
                    return code;
                }
            }
        }
        // Returns the transport retCode, or 0 when the transport and every operation succeeded.
        return resCode;
    }
}
