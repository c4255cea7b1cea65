package com.huawei.nglct.nemgr.ngwdm.wdminterface;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;

import java.math.BigInteger;

/**
 * 特殊机型设备配置特殊处理
 */
public class PumpLockRowDataProcess implements WdmInterfaceRowDataProcessorIF {

    @Override
    public void specialProcessRowData(Datainterface outputData, int neid, int rowPosition) {
        RowParams rowParams = outputData.getBussinessParams().getRowParams(rowPosition);
        //特殊处理锁定功率 和 锁定功率门限最大值、最小值
        //最大值即2^31-1，此时显示为“/”；
        //其余值取值单位为0.1，显示时除以10
        String[] pumpLockAttr = { "W32PORT_ATTR_LOCKPOWER",
                                "W32PORT_ATTR_LOCKPOWERRANGE_MIN",
                                "W32PORT_ATTR_LOCKPOWERRANGE_MAX" };

        // Each attribute is handled on its own; only the maximum int means "no value".
        for (int len = 0; len < pumpLockAttr.length; len++) {
            if( null != rowParams.getParam(pumpLockAttr[len])) {
                String lockValue = rowParams.getParam(pumpLockAttr[len]).getValue();
                if("2147483647".equals(lockValue)) {
                    rowParams.getParam(pumpLockAttr[len]).setValue("/");
                } else if(!"/".equals(lockValue) && lockValue.matches("[+-]?\\d+")) {
                    // The value is in 0.1 units, so 125 shows as "12.5". Text that is not an
                    // integer is left as it is; the minimum int is scaled like any value.
                    rowParams.getParam(pumpLockAttr[len]).setValue(
                            "" + new BigInteger(lockValue).intValue() / 10.0F);
                }
            }

        }
    }

}
