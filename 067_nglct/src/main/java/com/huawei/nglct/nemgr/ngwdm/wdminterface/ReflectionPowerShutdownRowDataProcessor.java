/*
 * Rewrites the upper (W32PORT_ATTR_RPSHUT_UPTH) and lower (W32PORT_ATTR_RPSHUT_DOWNTH)
 * reflected-power shutdown thresholds, each on its own. A numeric value that becomes
 * Integer.MAX_VALUE or Integer.MIN_VALUE shows as "/", and any other value shows as a plain int.
 * Missing params, "/" and values rejected by isNumber stay unchanged.
 */
package com.huawei.nglct.nemgr.ngwdm.wdminterface;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.util.string.TEStringUtils;

import java.math.BigInteger;

/**
*
* 回波关断门限上下限特殊处理器
*
*/
class ReflectionPowerShutdownRowDataProcessor implements WdmInterfaceRowDataProcessorIF {

    @Override
    public void specialProcessRowData(Datainterface outputData, int neid, int rowPosition) {
        RowParams rowParams = outputData.getBussinessParams().getRowParams(rowPosition);
        //回波关断门限上下限，根据上报的情况分为三种:1、2^31-1 ，显示 /；2、-2^31, 显示/；3、正常上报，显示相应的值

        if( null != rowParams.getParam("W32PORT_ATTR_RPSHUT_UPTH")) {
            String shutdownThreshold = (rowParams.getParam("W32PORT_ATTR_RPSHUT_UPTH").getValue());
            if(!"/".equals(shutdownThreshold) && TEStringUtils.isNumber(shutdownThreshold)) {
                // BigInteger.intValue keeps the low 32 bits, so "2147483647" gives MAX_VALUE and
                // shows "/", "-30" stays "-30", and "4294967295" wraps to -1.
                int thresholdInt = new BigInteger(shutdownThreshold).intValue();
                if(Integer.MAX_VALUE == thresholdInt || Integer.MIN_VALUE == thresholdInt) {
                    rowParams.getParam("W32PORT_ATTR_RPSHUT_UPTH").setValue("/");
                } else {
                    rowParams.getParam("W32PORT_ATTR_RPSHUT_UPTH").setValue(""+thresholdInt);
                }
            }

        }

        // The lower threshold is handled even when the upper one is absent or non-numeric.
        if( null != rowParams.getParam("W32PORT_ATTR_RPSHUT_DOWNTH")) {
            String shutdownThreshold = (rowParams.getParam("W32PORT_ATTR_RPSHUT_DOWNTH").getValue());
            if(!"/".equals(shutdownThreshold) && TEStringUtils.isNumber(shutdownThreshold)) {
                int thresholdInt = new BigInteger(shutdownThreshold).intValue();
                if(Integer.MAX_VALUE == thresholdInt || Integer.MIN_VALUE == thresholdInt) {
                    rowParams.getParam("W32PORT_ATTR_RPSHUT_DOWNTH").setValue("/");
                } else {
                    rowParams.getParam("W32PORT_ATTR_RPSHUT_DOWNTH").setValue(""+thresholdInt);
                }
            }

        }

    }

}
