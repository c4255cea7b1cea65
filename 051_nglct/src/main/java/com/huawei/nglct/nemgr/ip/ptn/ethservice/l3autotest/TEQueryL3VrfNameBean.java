/*
 * Lists the VRF instances that have at least one interface accepted by
 * TEL3AutotestUtil.isSupport2544. It takes the vrfname values from the outputs of the first
 * operation in operationList and sends one interface query per VRF in a single batch. For each VRF
 * it stops at the first successful reply whose ifName passes the check. The result is one vrfname
 * row per VRF, and the error message is set to code 0 whether or not any VRF qualified.
 */
package com.huawei.nglct.nemgr.ip.ptn.ethservice.l3autotest;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.util.io.IOStreamConvertor;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.List;

public class TEQueryL3VrfNameBean extends TENEExplorerBean
{
    @Override
    public void handleMessage(int neid, ArrayList operationList,
            SubFunc subfunc, ArrayList filterErrorCodeList)
    {
        List<Operation> operList = new ArrayList<Operation>();
        // Only the first operation in operationList is read; each of its outputs names one VRF.
        Output[] outputs = ((Operation)operationList.get(0)).getOutput();
        
        //查询第一个返回结果中，所有VPN实例
        for (int j = 0; j < outputs.length; j++)
        {
            String vrfname = outputs[j].getPartValue("vrfname");
            
            Operation operation = TECreateObjectFactory.getOperation(neid, "NSCMD_L3CFG_VPN_GET_IF");
            if (operation != null)
            {
                Input input = operation.getInput();
                // The VRF name is stored after replaceSpecialStr, and it is this converted value
                // that later appears in the output rows.
                input.setPartValue("vrfname", IOStreamConvertor.replaceSpecialStr(vrfname));
                operList.add((Operation) operation.clone());
            }
        }
        List<String> vrfNameList = new ArrayList<String>();
        if (!operList.isEmpty())
        {
            OperationResult result = TENECommMgr.getInstance().sendCommand(neid, operList, TIME_OUT);
            if (result != null)
            {
                // A null result or a non-zero retCode leaves vrfNameList empty, so no rows are
                // produced.
                if (result.retCode == 0)
                {
                    int size = operList.size();
                    for (int i = 0; i < size; i++)
                    {
                        Operation operation = operList.get(i);
                        outputs = operation.getOutput();
                        
                        for (int j = 0; j < outputs.length; j++)
                        {
                            if (outputs[j].getFault(0).getCode().equals("0"))
                            {
                                String ifName = outputs[j].getPartValue("ifName");
                                //过滤出单号VRF实例
                                if (TEL3AutotestUtil.isSupport2544(ifName))
                                {
                                    vrfNameList.add(operation.getInput().getPartValue("vrfname"));
                                    // break ends the scan of this VRF's interfaces, so a VRF is
                                    // added at most once even when several of its interfaces
                                    // qualify.
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        }
        // 初始化输出数据域
        outputData.setBussinessParams(new BussinessParams());
        if (!vrfNameList.isEmpty())
        {
            RowParams rows = null;
            int size = vrfNameList.size();
            for (int i = 0; i < size; i++)
            {
                rows = new RowParams();
                rows.addParam("vrfname", vrfNameList.get(i));
                outputData.getBussinessParams().addRowParams(rows);
            }
        }

        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
    }
}
