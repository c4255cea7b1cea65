/*
 * Turns each converted zero-layer clock row into one clockquality value derived from its quality1
 * and quality2 fields. It also copies the row's trimmed neName onto the NE object in the shared NE
 * list, so the query renames the NE as a side effect. Nothing is changed when the first output's
 * first fault code is not "0".
 */
package com.huawei.nglct.nemgr.ngwdm.clock_v2r7c03;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;

/**
 * @description 查询零层时钟质量
 */
public class TEQueryClockZeroQuality extends TENEClockWriteLogBean {
    /**
     * 处理操作命令执行结果对象，填充Datainterface返回对象
     * 
     * @param neid NE标识
     * @param operationList 操作对象执行后ArrayList
     * @param subfunc SubFunc对象
     */
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc) {
        // 设置出参
        outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList);
        Operation operation = (Operation)operationList.get(0);
        Output output = operation.getOutput(0);
        int faultCode = Integer.parseInt(output.getFault(0).getCode());
        if (faultCode == 0) {
            if (outputData.getBussinessParams().getRowParamsCount() > 0) {
                Param para = null;
                RowParams[] rowdatas = outputData.getBussinessParams().getRowParams();
                for (int i = 0, len = rowdatas.length; i < len; i++) {
                    para = rowdatas[i].getParam("quality1");
                    // Both quality values must be numeric text, or parseInt throws. Equal values
                    // are used directly, so 8 and 8 give 8.
                    int quality1 = Integer.parseInt(para.getValue());
                    para = rowdatas[i].getParam("quality2");
                    int quality2 = Integer.parseInt(para.getValue());
                    int clockquality = 0;
                    if (quality1 == quality2) {
                        clockquality = quality1;
                    }
                    else {
                        clockquality = getClockquality(quality1, quality2);
                    }
                    rowdatas[i].addParam("clockquality", clockquality + "");
                    // The NE is fetched and renamed for every row, so with several rows the last
                    // row's name is the one left on the NE.
                    TENE ne = TENEListMgr.getInstance().getNE(neid);
                    ne.setNEName(rowdatas[i].getParam("neName").getValue().trim());
                    rowdatas[i].addParam("nename", ne.getNEName());
                    
                }
            }
        }
    }
    
    /**
     * 根据两个时钟质级计算时钟质级
     * 
     * @param quality1 时钟质级1
     * @param quality2 时钟质级2
     * @return int 时钟质级
     */
    private int getClockquality(int quality1, int quality2) {
        // quality1 picks the case, and quality2 raises the result only for one exact partner
        // value. Traces: 4 and 8 give 5, 4 and 2 give 3, 2 and 8 give 0, and 15 with anything
        // gives 12. An unlisted quality1 such as 6 gives 0 and is logged.
        int clockquality = 0;
        switch (quality1) {
            case 2:
                if (quality2 == 4) {
                    clockquality = 3;
                    break;
                }
                break;
            case 4:
                clockquality = 3;
                if (quality2 == 8) {
                    clockquality = 5;
                }
                break;
            case 8:
                clockquality = 5;
                if (quality2 == 11) {
                    clockquality = 9;
                }
                break;
            case 11:
                clockquality = 9;
                if (quality2 == 15) {
                    clockquality = 12;
                }
                break;
            case 15:
                clockquality = 12;
                break;
            default:
                TELogFactory.getNormalLogger().info("TEQueryClockZeroQuality.getClockquality() quality1:" + quality1 + " not in case!");
                break;
        }
        
        return clockquality;
    }
    
}
