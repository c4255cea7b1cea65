/*
 * Turns the W32BRD_ATTR_MDBAND string into a comma-separated list of byte values, one per
 * wavelength, and maps "-1" to "/". It follows the band-log processor's steps, but the loop length
 * comes from the wavelength count alone.
 */
package com.huawei.nglct.nemgr.ngwdm.wdminterface;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;

/**
 * 
 * <MD当前波长信息>
 * <p>
 */
public class MDBandRowDataProcessor implements WdmInterfaceRowDataProcessorIF
{
    @Override
    public void specialProcessRowData(Datainterface outputData, int neid, int rowPosition)
    {
        RowParams rowParams = outputData.getBussinessParams().getRowParams(rowPosition);
        if (null == rowParams.getParam("W32BRD_ATTR_MDBAND"))
        {
            // nothing to do;
            return;
        }
        String mdBandLog = rowParams.getParam("W32BRD_ATTR_MDBAND").getValue();
        // W32BRD_ATTR_WAVELENNUM must be present whenever W32BRD_ATTR_MDBAND is, as its value is
        // read without a null check.
        String waveNum = rowParams.getParam("W32BRD_ATTR_WAVELENNUM").getValue();
        if (mdBandLog.equals("-1"))
        {
            rowParams.getParam("W32BRD_ATTR_MDBAND").setValue("/");
        }
        else
        {
            if (!mdBandLog.equals("") && !mdBandLog.equals("/") && !waveNum.equals("")
                    && !waveNum.equals("/"))
            {

                int waveNumint = Integer.parseInt(waveNum);
                byte[] mdBandLogByte = mdBandLog.getBytes();
                StringBuilder temp = new StringBuilder();
                // The loop reads mdBandLogByte up to index waveNumint - 1, so the string needs at
                // least that many bytes; a count of 0 or less writes an empty string.
                for (int j = 0, size = waveNumint; j < size; j++)
                {
                    // A byte equal to 63 is dropped but keeps its separator, so bytes 5, 63, 7
                    // give "5,,7".
                    if (mdBandLogByte[j] != 63)
                    {
                        temp.append(mdBandLogByte[j]);
                    }
                    if (j != waveNumint - 1)
                    {
                        temp.append(",");// 逗号隔开
                    }
                }
                rowParams.getParam("W32BRD_ATTR_MDBAND").setValue(temp.toString());
            }
        }
    }
}
