/*
 * Creates a TWAMP reflector and writes the operation log with the ID the NE assigned.
 * handleMessage saves reflectorID from a successful first reply, and getDetailInfo swaps it into
 * the log detail text built by the base class.
 */
package com.huawei.nglct.nemgr.ptn.twamp;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * <p>Module: twamp</p>
 * <p>Function description: 创建TWAMP实例</p>
 */
public class TENewTwAmpInstance extends TECommonWriteLogBean
{
    private long logReflectorID = 0;

    /**
     * <p>Function description: handle message</p>
     * @param neid 网元ID
     * @param operationList operation
     * @param subfunc sub func
     */
    @Override
    public void handleMessage(int neid, ArrayList operationList,
            SubFunc subfunc)
    {
        Operation oper = (Operation)operationList.get(0);
        Output output = oper.getOutput(0);
        if (output.getFault(0).getCode().equals(String.valueOf(0)))
        {
            // Set before super.handleMessage runs; a value of 0 or less makes getDetailInfo return
            // the base text unchanged.
            logReflectorID = Long.valueOf(output.getPartValue("reflectorID"));
        }
        super.handleMessage(neid, operationList, subfunc);
    }

    /**
     * 用网元返回的reflectorID替换日志详细中的ID
     *
     * @param rParamsArr 结构化数据
     * @return 写日志需要的详细信息
     */
    @Override
    public String getDetailInfo(RowParams[] rParamsArr)
    {
        String logStr = super.getDetailInfo(rParamsArr);
        if (logReflectorID <= 0)
        {
            return logStr;
        }
        
        // The first "label:digits;" segment is taken as the reflector entry; with an ID of 17,
        // "Reflector ID:0;Port:862;" becomes "Reflector ID:17;Port:862;".
        String REFLECTOR_REG = "[^:;]*:\\d*;";
        String ID_REG = ":\\d*;";
        
        Pattern pat = Pattern.compile(REFLECTOR_REG);
        Matcher matcher = pat.matcher(logStr);
        String srcStr = null;
        if (matcher.find())
        {
            srcStr = matcher.group();
        }
        if (srcStr == null)
        {
            return logStr;
        }
        
        String snkStr = srcStr.replaceAll(ID_REG, ":" + logReflectorID + ";");
        
        // String.replace swaps every occurrence of the matched segment, not only the first.
        return logStr.replace(srcStr, snkStr);
    }
}
