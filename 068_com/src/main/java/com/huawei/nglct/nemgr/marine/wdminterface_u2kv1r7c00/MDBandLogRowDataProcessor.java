package com.huawei.nglct.nemgr.marine.wdminterface_u2kv1r7c00;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;

public class MDBandLogRowDataProcessor implements WdmInterfaceRowDataProcessorIF
{
    @Override
    public void specialProcessRowData(Datainterface outputData, int neid, int rowPosition)
    {
        RowParams rowParams = outputData.getBussinessParams().getRowParams(rowPosition);
        if(null == rowParams.getParam("W32BRD_ATTR_MDBANDLOG"))
        {
            return;
        }

        // W32BRD_ATTR_WAVELENNUM is read without a null check, so a row that has MDBANDLOG but no
        // wave count throws.
        String waveNum = rowParams.getParam("W32BRD_ATTR_WAVELENNUM").getValue();  
        String mdBandLog = rowParams.getParam("W32BRD_ATTR_MDBANDLOG").getValue();
        if(INVALID.equals(mdBandLog))
        {
            rowParams.getParam("W32BRD_ATTR_MDBANDLOG").setValue("/");
        }
        else if( "".equals(mdBandLog) || "/".equals(mdBandLog ))
        {
            return ;
        }
        else
        {
            if(  "".equals(waveNum) || "/".equals(waveNum))
            {
                return  ;
            }
            else
            {
                int waveNumint = Integer.parseInt(waveNum);  
                byte[]  mdBandLogByte = mdBandLog.getBytes();
                StringBuilder temp = new StringBuilder();  
                // The loop reads waveNum bytes of the text; if waveNum is larger than the byte
                // length, only the available bytes are read. A byte of 63 ('?') leaves an
                // empty slot. Each remaining byte is printed as its decimal code, with commas
                // between entries, so "AB" with a count of 2 gives "65,66".
                int size = Math.min(waveNumint, mdBandLogByte.length);           
                for(int j = 0 ;j< size;j++)
                {
                    if (mdBandLogByte[j]!=63)
                    {
                        temp.append(mdBandLogByte[j]);                    
                    }    
                    if(j!=size-1)
                    {
                        temp.append(",");                      
                    }  
                }                    
                rowParams.getParam("W32BRD_ATTR_MDBANDLOG").setValue(temp.toString());
            }
        }
        
    }
    
    private static final String INVALID = "-1";

}
