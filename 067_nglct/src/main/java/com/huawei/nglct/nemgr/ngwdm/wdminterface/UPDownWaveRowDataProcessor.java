/*
 * Adjusts one row's up/down wavelength for display. When the up/down WDM type is the text "3", the
 * up/down wavelength number is lowered by 20, so "35" becomes "15". Null, empty and "/"
 * wavelengths are kept, and rows of any other type are untouched.
 */
package com.huawei.nglct.nemgr.ngwdm.wdminterface;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;

/**
 * 上下波长值特殊处理
 * 
 *
 */
public class UPDownWaveRowDataProcessor implements WdmInterfaceRowDataProcessorIF
{

    /* (non-Javadoc)
     * @see com.huawei.nglct.nemgr.ngwdm.wdminterface.WdmInterfaceRowDataProcessorIF#specialProcessRowData(com.huawei.nglct.common.datainterface.Datainterface, int, int)
     */
    @Override
    public void specialProcessRowData(Datainterface outputData, int neid, int rowposition)
    {
        RowParams row = outputData.getBussinessParams().getRowParams(rowposition);
        // 上下波长
        if (null != row && null != row.getParam("W32BRD_ATTR_UPDOWNWDMTYPE")
                && null != row.getParam("W32BRD_ATTR_UPDOWNWDMTYPE").getValue()
                && String.valueOf(3)
                        .equals(row.getParam("W32BRD_ATTR_UPDOWNWDMTYPE").getValue()))
        {
            String updownWave = row.getParam("W32BRD_ATTR_UPDOWNWAVE").getValue();
            if (updownWave != null && !"".equals(updownWave) && !"/".equals(updownWave))
            {
                // The wavelength must parse as an int here; other text makes Integer.parseInt
                // throw NumberFormatException.
                row.getParam("W32BRD_ATTR_UPDOWNWAVE")
                        .setValue("" + (Integer.parseInt(updownWave) - 20));
            }
        }
    }

}
