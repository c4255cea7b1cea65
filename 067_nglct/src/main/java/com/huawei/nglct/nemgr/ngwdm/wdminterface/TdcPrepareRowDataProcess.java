/*
 * Prepares TDC values in one row of the output data for display. Range minimum, range maximum and
 * the TDC value are treated as unsigned 32-bit numbers. Any value above FILTER_MAX (2147483647)
 * has 4294967296 subtracted, so it shows as its signed counterpart. A TDC value of -1 is shown as
 * "/". A missing parameter, a null value or text that TEStringUtils.isNumber rejects is left
 * unchanged.
 */
package com.huawei.nglct.nemgr.ngwdm.wdminterface;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.util.string.TEStringUtils;

/**
 * TDC预置实际配置值存在滤波超大值，网管需要转化为负值显示
 * 
 *
 */
class TdcPrepareRowDataProcess implements WdmInterfaceRowDataProcessorIF
{

    /* (non-Javadoc)
     * @see com.huawei.nglct.nemgr.ngwdm.wdminterface.WdmInterfaceRowDataProcessorIF#specialProcessRowData(com.huawei.nglct.common.datainterface.Datainterface, int, int)
     */
    @Override
    public void specialProcessRowData(Datainterface outputData, int neid, int rowposition)
    {
        RowParams row = outputData.getBussinessParams().getRowParams(rowposition);
        dealCmd(row, "W32PORT_ATTR_TDCRANGEMIN");
        dealCmd(row, "W32PORT_ATTR_TDCRANGEMAX");

        // 如果 是负数
        if (null != row.getParam("W32PORT_ATTR_TDCVALUE")
                && null != row.getParam("W32PORT_ATTR_TDCVALUE").getValue())
        {
            String attribueValue = row.getParam("W32PORT_ATTR_TDCVALUE").getValue();
            if (!TEStringUtils.isNumber(attribueValue))
            {
                return;
            }
            // Parsed as long because stored values can exceed int range. For example, 4294967196
            // minus 4294967296 gives -100.
            long value = Long.parseLong(attribueValue);
            if (value == -1)
            {
                row.getParam("W32PORT_ATTR_TDCVALUE").setValue("/");
            }
            else if (value > FILTER_MAX)
            {
                value = value - 4294967296L;
                // 无意义值为/，否则小于4294967296，注意负数就好
                row.getParam("W32PORT_ATTR_TDCVALUE").setValue(String.valueOf(value));
            }
        }

    }

    /**
     * Shared by the two range attributes. Unlike the TDC value, -1 is not turned into "/" here, so
     * only the large-value conversion applies.
     */
    void dealCmd(RowParams row, String cmd)
    {
        if (null != row.getParam(cmd) && null != row.getParam(cmd).getValue())
        {
            String attribueValue = row.getParam(cmd).getValue();
            if (TEStringUtils.isNumber(attribueValue)
                    && Long.parseLong(attribueValue) > FILTER_MAX)
            {
                long value = Long.parseLong(attribueValue) - 4294967296L;
                row.getParam(cmd).setValue(String.valueOf(value));
            }
        }

    }
}
