/*
 * Prepares the input row for the start-test command. After TEL3AutotestUtil.setInputData adjusts
 * inputData, the sizeList parameter is parsed into integers. Its count is stored as sizeNum, and
 * the list is rewritten through TEStringUtils.intToFormatString with argument 4. A list that
 * parses to nothing yields sizeNum 0 and sizeList 0000.
 */
package com.huawei.nglct.nemgr.ip.ptn.ethservice.l3autotest;

import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.util.string.TEStringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 *      启动测试Bean,用于处理传入的测试包的字节大小列表到发送指令的PKTByteLen需要的格式 
 */
public class TESetL3AutotestParameterBean extends TENEExplorerBean
{
    protected void modifyInputParams()
    {
        RowParams inputParams = inputData.getBussinessParams().getRowParams(0);
        
        //整理输入参数
        TEL3AutotestUtil.setInputData(neid, inputData);
        
        //将传入的测试包大小列表转换成后台需要的格式
        List<Integer> sizeList = new ArrayList<Integer>();
        TEStringUtils.strToNumList(inputParams.getParam("sizeList").getValue(), sizeList);
        // sizeList is created just above, so only its emptiness decides the branch.
        if(sizeList != null && !sizeList.isEmpty())
        {
            inputParams.addParam("sizeNum",String.valueOf(sizeList.size()));
            inputParams.getParam("sizeList").setValue(TEStringUtils.intToFormatString(sizeList, 4));  
        }
        else
        {
            //如果不选取
            inputParams.addParam("sizeNum","0");
            inputParams.getParam("sizeList").setValue("0000");
        }
    }
}
