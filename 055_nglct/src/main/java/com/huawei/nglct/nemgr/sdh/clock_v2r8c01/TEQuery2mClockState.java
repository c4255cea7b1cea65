/*
 * Turns the raw 2M clock state response into display values. handleMessage lets TEDataConverter
 * build the rows from the operations and then checks the first fault of the first operation. Only
 * when that fault is 0 and at least one row exists does it add the switch-source and
 * current-source names. It also replaces switchstate and s1quality with text looked up in the
 * clock resource bundle.
 */
package com.huawei.nglct.nemgr.sdh.clock_v2r8c01;

import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nemgr.sdh.clock.TEClockConstant;
import com.huawei.nglct.nemgr.sdh.clock.TEClockUtility;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.math.BigInteger;
import java.util.ArrayList;

/**
 * 2M时钟状态查询
 */
public class TEQuery2mClockState extends TENEExplorerBean
{
    @Override
    public void handleMessage(int neid, ArrayList operationList,
        SubFunc subfunc)
    {
        outputData = TEDataConverter.convertToDatainterface(neid, subfunc,
            operationList);
        Operation operation = (Operation) operationList.get(0);
        Output output = operation.getOutput(0);
        // Only the first output's fault is checked; when it is nonzero, the converted rows are
        // left exactly as TEDataConverter produced them.
        int faultCode = Integer.parseInt(output.getFault(0).getCode());
        int s1quality = 0;
        if (faultCode == 0 && outputData.getBussinessParams().getRowParamsCount() > 0)
        {
            RowParams[] rowdatas = outputData.getBussinessParams()
                .getRowParams();
            for (int i = 0, len = rowdatas.length; i < len; i++)
            {
                Param para = rowdatas[i].getParam("clockid");
                // Parsing through BigInteger and then intValue keeps only the low 32 bits, so a
                // value such as 4294967297 becomes 1 instead of throwing.
                BigInteger inte = new BigInteger(para.getValue());
                int clockid = inte.intValue();
                // 设置倒换时钟源名称
                rowdatas[i].addParam("switchsrc", TEClockUtility
                    .getClockSourceNameEx(neid, clockid));
                para = rowdatas[i].getParam("switchstate");
                // A raw switchstate, for example 2, is replaced by the resource string stored
                // under the key "switchstate2".
                para.setValue(TEGetFilePath.getResource(neid,
                    TEClockConstant.RES_PATH).getString(
                    "switchstate" + para.getValue()));
                para = rowdatas[i].getParam("s1clocksource");
                inte = new BigInteger(para.getValue());
                clockid = inte.intValue();
                rowdatas[i].addParam("cursrc", TEClockUtility
                    .getClockSourceNameEx(neid, clockid));
                // 转化s1quality为界面显示值
                para = rowdatas[i].getParam("s1quality");
                s1quality = Integer.valueOf(para.getValue());
                // Only the low four bits select the text: a raw 0x2F (47) becomes 15 and looks up
                // "s1quality15".
                s1quality = s1quality & 0x000F;
                para.setValue(TEGetFilePath.getResource(neid,
                    TEClockConstant.RES_PATH).getString("s1quality" + s1quality));
            }
        }
    }
    
    @Override
    public boolean isNeedOperationlog()
    {
        // This query reports that it needs no operation log.
        return false;
    }
    
}
