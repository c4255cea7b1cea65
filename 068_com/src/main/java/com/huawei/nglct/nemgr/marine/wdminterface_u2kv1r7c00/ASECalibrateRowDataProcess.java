/*
 * Turns the W32PORT_ATTR_ASECALIBRATE value of one result row into a flag. When the param exists,
 * any non-empty value becomes "1" and an empty one becomes "0"; rows without the param are left
 * unchanged.
 */
package com.huawei.nglct.nemgr.marine.wdminterface_u2kv1r7c00;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;

class ASECalibrateRowDataProcess implements WdmInterfaceRowDataProcessorIF
{
    /**
     * 自发辐射校准结果非空时显示为1，否则显示为0
     */
    @Override
    public void specialProcessRowData(Datainterface outputData, int neid, int rowPosition)
    {
        RowParams rowParams = outputData.getBussinessParams().getRowParams(rowPosition);
        
        if (null != rowParams.getParam("W32PORT_ATTR_ASECALIBRATE"))
        {
            // A null value also fails the empty-string test here, so it yields "1".
            if(!"".equals(rowParams.getParam("W32PORT_ATTR_ASECALIBRATE").getValue()))
            {
                rowParams.getParam("W32PORT_ATTR_ASECALIBRATE").setValue("1");
            }
            else
            {
                rowParams.getParam("W32PORT_ATTR_ASECALIBRATE").setValue("0");
            }
        }
    }
}
