/*
 * Rewrites one output row in place. It replaces "255" with "/" in the wavelength type, board WDM
 * type and power threshold values, and lowers the wavelength type by 20 when the board WDM type is
 * "3".
 */
package com.huawei.nglct.nemgr.marine.wdminterface_u2kv1r7c00;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;

class WaveLengthTypeRowDataProcess implements WdmInterfaceRowDataProcessorIF{

    private static final String INVAILIDVALUE_255 = "255";

    @Override
    public void specialProcessRowData(Datainterface outputData,int neid,int rowPosition){
        RowParams rowParams = outputData.getBussinessParams().getRowParams(rowPosition);
        // The board WDM type is read only when the wavelength type param exists, and the code then
        // expects that param to be present as well.
        if(null != rowParams.getParam("W32PORT_ATTR_WAVELENTYPE")){
            if(INVAILIDVALUE_255.equals(rowParams.getParam("W32PORT_ATTR_WAVELENTYPE").getValue())){
                rowParams.getParam("W32PORT_ATTR_WAVELENTYPE").setValue("/");
            }
            if(INVAILIDVALUE_255.equals(rowParams.getParam("W32BRD_ATTR_WDMTYPE").getValue())){
                rowParams.getParam("W32BRD_ATTR_WDMTYPE").setValue("/");
            }
            // This check runs after the 255 replacement. A board type of "255" has already become
            // "/", so it never triggers the shift. For type "3", a wavelength of "40" becomes
            // "20".
            if(String.valueOf(3).equals(rowParams.getParam("W32BRD_ATTR_WDMTYPE").getValue())){
                String waveLen = rowParams.getParam("W32PORT_ATTR_WAVELENTYPE").getValue();
                // Skipping "/" keeps a value that was just replaced from "255" out of
                // Integer.parseInt.
                if(waveLen != null && !"".equals(waveLen) && !"/".equals(waveLen)){
                    rowParams.getParam("W32PORT_ATTR_WAVELENTYPE").setValue(""+(Integer.parseInt(waveLen)-20));
                }
            }
        }
        // The power threshold is handled separately, whether or not the wavelength param exists.
        if(null != rowParams.getParam("W32PORT_ATTR_POWTH")
                &&INVAILIDVALUE_255.equals(rowParams.getParam("W32PORT_ATTR_POWTH").getValue())){
            rowParams.getParam("W32PORT_ATTR_POWTH").setValue("/");
        }
    }
}
