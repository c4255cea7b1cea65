/*
 * Fills a service command from the first row's textParam, read as three comma-separated key=value
 * fields: source IP, destination IP and index. paralen becomes 10, and objpara becomes the source
 * hex, destination hex and index hex joined in that order.
 */
package com.huawei.nglct.nemgr.ason.ngwdm.ason_v2r7c02.cp.performance.startegy;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.nemgr.ason.ngwdm.ason_v2r7c02.cp.fault.TEAsonAlarmSuppressStrategyFactory;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Part;

/**
 * 当objtype=68、8使用的策略，即WDM ASON业务、SDH CP业务
 */
public class WDMPer_AsonServiceStrategy implements TEAsonPerformanceStartegy
{
    private String objType = "-1";

    public WDMPer_AsonServiceStrategy(final String objtype)
    {
        this.objType = objtype;
    }

    /**
     * 执行业务
     */
    @Override
    public void performBusiness(Datainterface inputData, Input input)
    {
        Part part = input.getPart("paralen");
        part.setValue("10");
        // 获取textParam参数值
        String objpara = inputData.getBussinessParams().getRowParams(0).getParam("textParam").getValue();
        // Fields are used by position with their keys unchecked; fewer than three fields throws
        // ArrayIndexOutOfBoundsException.
        String paraPartsArray[] = objpara.split(",");
        String srcValue = paraPartsArray[0].split("=")[1];
        String destValue = paraPartsArray[1].split("=")[1];
        String indexValue = paraPartsArray[2].split("=")[1];
        // 前端传进来的是字符串的Ip格式（192.168.1.4）,需要转换成十六进制格式（C0A80104）
        srcValue = TEAsonAlarmSuppressStrategyFactory.converIPStringToHex(srcValue);
        destValue = TEAsonAlarmSuppressStrategyFactory.converIPStringToHex(destValue);
        // Only a lower-case 0x prefix selects hex. "0X20" stays radix 10 with the X left in, so
        // parseInt throws NumberFormatException.
        int indexRadix = indexValue.startsWith("0x") ? 16 : 10;
        indexValue = indexValue.replace("0x", "");
        // The index is parsed as hex when given with 0x and as decimal otherwise, then written
        // as hex, e.g. "20" becomes "14" and "0x20" stays "20".
        indexValue = Integer.toHexString(Integer.parseInt(indexValue, indexRadix));
        // toHexString gives lower-case digits, and a negative index such as -20 becomes ffffffec
        // before fitTo2Bytes.
        indexValue = TEAsonAlarmSuppressStrategyFactory.fitTo2Bytes(indexValue);
        part = input.getPart("objpara");
        part.setValue(srcValue + destValue + indexValue);
    }
}
