/*
 * Rewrites W32PORT_ATTR_RATEDPOWER when it is present and numeric: values that become
 * Integer.MAX_VALUE or Integer.MIN_VALUE show as "/", and other values show as a plain int. "/"
 * and values rejected by isNumber stay unchanged.
 */
package com.huawei.nglct.nemgr.ngwdm.wdminterface;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.util.string.TEStringUtils;

import java.math.BigInteger;

/**
 * 特殊机型设备配置特殊处理
 */
class PowerRowDataProcessor implements WdmInterfaceRowDataProcessorIF {

    @Override
    public void specialProcessRowData(Datainterface outputData, int neid, int rowPosition) {
        RowParams rowParams = outputData.getBussinessParams().getRowParams(rowPosition);
        //特殊处理额定功率字段，根据上报的情况分为三种:1、2^31-1 ，额定功率显示/；2、-2^31, 额定功率显示/；3、正常上报，额定功率显示相应的值
        if( null != rowParams.getParam("W32PORT_ATTR_RATEDPOWER")) {
            String ratedPower = (rowParams.getParam("W32PORT_ATTR_RATEDPOWER").getValue());
            if(!"/".equals(ratedPower) && TEStringUtils.isNumber(ratedPower)) {
                // intValue keeps only the low 32 bits, so "2147483647" gives MAX_VALUE and shows
                // "/", "-35" stays "-35", and an out-of-range "4294967295" wraps to -1.
                int ratedPowerInt = new BigInteger(ratedPower).intValue();
                if(Integer.MAX_VALUE == ratedPowerInt || Integer.MIN_VALUE == ratedPowerInt) {
                    rowParams.getParam("W32PORT_ATTR_RATEDPOWER").setValue("/");
                } else {
                    rowParams.getParam("W32PORT_ATTR_RATEDPOWER").setValue(""+ratedPowerInt);
                }
            }

        }

    }

}
