/*
 * Adds a wavelength display string for an OSNR monitoring row, derived from its reported center
 * frequency. The frequency is always treated as 50G wide on grid 1. When it ends in 000 it is
 * scaled by 1000 and looked up for a wave number, and then TEWDMInfUtil.getGridLessShowWavelenth
 * formats it. The result goes into W32WAVE_ATTR_CENTERFRE_SHOWWAVE, which is created or
 * overwritten.
 */
package com.huawei.nglct.nemgr.ngwdm.wdminterface;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.nelist.model.TEWaveLengthInfoStaticData;
import com.huawei.nglct.util.string.TEStringUtils;

/**
 * {OSNR监测波长统计--波长处理}
 * <p>
 */
class OSNRWaveRowDataProcess implements WdmInterfaceRowDataProcessorIF
{
    
    /**
     * Lookup table fetched once in the constructor and used for every row this instance handles.
     */
    TEWaveLengthInfoStaticData waveLeninfo;
    
    /**
     * <默认构造函数>
     */
    public OSNRWaveRowDataProcess()
    {
        waveLeninfo = TEWaveLengthInfoStaticData.getInstance();
        
    }
    
    /**
     * {对回传的中心频率进行处理获得波长}
     */
    @Override
    public void specialProcessRowData(Datainterface outputData, int neid, int rowPosition)
    {
        RowParams rowParams = outputData.getBussinessParams().getRowParams(rowPosition);
        if (null == rowParams.getParam("W32WAVE_ATTR_CENTERFRE"))
        {
            // nothing to do;
        }
        else
        {
            String attribueValue = rowParams.getParam("W32WAVE_ATTR_CENTERFRE").getValue();
            if (!TEStringUtils.isNumber(attribueValue))
            {
                // do nothing
                return;
            }
            
            int waveNo = -1;
            int bandWidth = 50000;
            // The value must fit in an int, as no range check comes before this parse.
            int centerWave = Integer.parseInt(attribueValue);

            // E.g. 193100000 becomes 193100 with a looked-up wave number, while 193112500 keeps
            // waveNo -1 and is formatted unscaled.
            if (String.valueOf(centerWave).endsWith("000"))
            {
                centerWave = centerWave / 1000;
                //返回对应的波道序号
                waveNo = waveLeninfo.getWaveNoByFrequency(1, centerWave);
            }
            String showWave = TEWDMInfUtil.getGridLessShowWavelenth(1, centerWave, bandWidth, waveNo);
            
            
            //设置波长显示值
            if(rowParams.getParam("W32WAVE_ATTR_CENTERFRE_SHOWWAVE")==null)
            {
                rowParams.addParam("W32WAVE_ATTR_CENTERFRE_SHOWWAVE", showWave);
                
            }
            else
            {
                rowParams.getParam("W32WAVE_ATTR_CENTERFRE_SHOWWAVE").setValue(showWave);  
            }
        }
        
    }
    
}
