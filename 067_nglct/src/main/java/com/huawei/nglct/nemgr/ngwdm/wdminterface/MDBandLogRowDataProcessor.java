/*
 * Converts the W32BRD_ATTR_MDBANDLOG string into a comma-separated list of its byte values,
 * bounded by the wavelength count, and maps "-1" to "/".
 */
package com.huawei.nglct.nemgr.ngwdm.wdminterface;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;

/**
 * 
 * <MUT/DEMUT累积波段信息>
 * <p>
 */
public class MDBandLogRowDataProcessor implements WdmInterfaceRowDataProcessorIF
{
    @Override
    public void specialProcessRowData(Datainterface outputData, int neid, int rowPosition)
    {
        RowParams rowParams = outputData.getBussinessParams().getRowParams(rowPosition);
        if (null == rowParams.getParam("W32BRD_ATTR_MDBANDLOG"))
        {
            // nothing to do;
            return;
        }
        // Assumes W32BRD_ATTR_WAVELENNUM exists whenever W32BRD_ATTR_MDBANDLOG does. The loop
        // length comes from it, but never exceeds the string's byte length.
        String waveNum = rowParams.getParam("W32BRD_ATTR_WAVELENNUM").getValue();
        String mdBandLog = rowParams.getParam("W32BRD_ATTR_MDBANDLOG").getValue();
        // The "-1" check runs before any parsing, so it applies even when the wavelength count is
        // empty or "/".
        if ("-1".equals(mdBandLog))
        {
            rowParams.getParam("W32BRD_ATTR_MDBANDLOG").setValue("/");
        }
        else
        {
            if (!"".equals(mdBandLog) && !"/".equals(mdBandLog) && !"".equals(waveNum)
                    && !"/".equals(waveNum))
            {

                // waveNum must be an int string here; empty and "/" were excluded just above.
                int waveNumint = Integer.parseInt(waveNum);
                // getBytes uses the platform default charset, so non-ASCII text can yield more
                // bytes than characters.
                byte[] mdBandLogByte = mdBandLog.getBytes();
                StringBuilder temp = new StringBuilder();
                for (int j = 0, size = Math.min(waveNumint, mdBandLogByte.length); j < size; j++)
                {
                    // A byte equal to 63 adds no number but still gets its comma, e.g. bytes 1,
                    // 63, 2 with count 3 give "1,,2".
                    if (mdBandLogByte[j] != 63)
                    {
                        temp.append(mdBandLogByte[j]);
                    }
                    // A comma follows every entry but the last kept index, e.g. count 5 over a
                    // 2-byte string gives size 2 and no trailing comma.
                    if (j != size - 1)
                    {
                        temp.append(",");
                    }
                }
                rowParams.getParam("W32BRD_ATTR_MDBANDLOG").setValue(temp.toString());
            }
        }
    }
}
