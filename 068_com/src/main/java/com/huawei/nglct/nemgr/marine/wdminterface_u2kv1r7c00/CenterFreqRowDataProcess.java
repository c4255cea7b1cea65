/*
 * Turns the W32PORT_ATTR_GRIDLESS_CNTRFREQ param of one row into display text. The bandwidth is
 * read from that param and the centre value from the row's "path" param. The row is left as is
 * unless both params exist and the bandwidth passes TEStringUtils.isNumber.
 */
package com.huawei.nglct.nemgr.marine.wdminterface_u2kv1r7c00;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.nelist.model.TEWaveLengthInfoStaticData;
import com.huawei.nglct.nemgr.marine.oxc.TEWDMOXCCommon;
import com.huawei.nglct.util.string.TEStringUtils;

/**
 * 中心频率显示处理
 */
class CenterFreqRowDataProcess implements WdmInterfaceRowDataProcessorIF
{
    
    /**
     * The wavelength table is fetched once per instance and reused for each row.
     */
    TEWaveLengthInfoStaticData waveLeninfo = TEWaveLengthInfoStaticData.getInstance();
    
    /**
     * 根据中心频率和带宽生成显示的波长
     */
    @Override
    public void specialProcessRowData(Datainterface outputData, int neid, int rowPosition)
    {
        RowParams rowParams = outputData.getBussinessParams().getRowParams(rowPosition);
        
        if (null == rowParams.getParam("W32PORT_ATTR_GRIDLESS_CNTRFREQ"))
        {
            return;
        }
        
        if (null == rowParams.getParam("path"))
        {
            return;
        }
        
        String attribueValue = rowParams.getParam("W32PORT_ATTR_GRIDLESS_CNTRFREQ").getValue();
        
        if (!TEStringUtils.isNumber(attribueValue))
        {
            return;
        }
        
        int centerWave = Integer.parseInt(rowParams.getParam("path").getValue());
        int bandWidth = Integer.parseInt(attribueValue);
        // waveNo stays -1 unless the bandwidth is 50000 and the centre value ends in "000". For
        // example, 193100000 becomes 193100, which is looked up under type 1.
        int waveNo = -1;
        //如果是50G波，则根据waveNo获取频率显示
        if (bandWidth == 50000 && String.valueOf(centerWave).endsWith("000"))
        {             
            centerWave = (int) (centerWave / 1000);
            waveNo = waveLeninfo.getWaveNoByFrequency(1, centerWave);
        }        
        
        // The display text replaces the bandwidth in the same param.
        String showWave = TEWDMOXCCommon.getGridLessShowWavelenth(1, centerWave, bandWidth, waveNo);
        rowParams.getParam("W32PORT_ATTR_GRIDLESS_CNTRFREQ").setValue(showWave);
    }
}
