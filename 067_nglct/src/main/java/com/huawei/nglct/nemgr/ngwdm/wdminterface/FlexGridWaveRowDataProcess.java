/*
 * Builds display strings for a port's transmit and receive center frequencies from each frequency
 * and its width, and stores them as extra row parameters. Each half reads a frequency and width
 * pair and parses both as int. When the value sits on a 50G or 75G grid step, it maps it to a wave
 * number. It then has TEWDMInfUtil.getGridLessShowWavelenth format the text. The transmit half
 * runs first and never stops the receive half; either half is skipped when one of its two
 * parameters is missing.
 */
package com.huawei.nglct.nemgr.ngwdm.wdminterface;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.nelist.model.TEWaveLengthInfoStaticData;
import com.huawei.nglct.util.string.TEStringUtils;

/**
 * FlexGrid模式下根据中心频率和频宽生成波长显示值
 * <p>
 */
class FlexGridWaveRowDataProcess implements WdmInterfaceRowDataProcessorIF
{
    //50G间隔
    int bandWidthFor50Hz = 50000;
    
    //75G间隔
    int bandWidthFor75Hz = 75000;
    
    /**
     * Suffix added to a 75G display string unless the formatter already ended it with this text.
     */
    String endsWidth = "+-37.5GHz";
    
    /**
     * Wave-length lookup table fetched once in the constructor and reused for every row this
     * instance handles.
     */
    TEWaveLengthInfoStaticData waveLeninfo;
    
    /**
     * <默认构造函数>
     */
    public FlexGridWaveRowDataProcess()
    {
        waveLeninfo = TEWaveLengthInfoStaticData.getInstance();
        
    }
    
    @Override
    public void specialProcessRowData(Datainterface outputData, int neid, int rowPosition)
    {
        RowParams rowParams = outputData.getBussinessParams().getRowParams(rowPosition);
        
        if (null == rowParams.getParam("W32PORT_ATTR_MIDFREQ")
                || null == rowParams.getParam("W32PORT_ATTR_FREQWIDTH"))
        {
            // nothing to do;
        }
        else
        {
            // 处理中心频率
            
            String attribueValue = rowParams.getParam("W32PORT_ATTR_MIDFREQ").getValue();
            String bandWidthStr = rowParams.getParam("W32PORT_ATTR_FREQWIDTH").getValue();
            // The Long.parseLong bounds keep the Integer.parseInt calls below from overflowing: a
            // value above 2147483647 leaves the transmit display value untouched instead of
            // throwing.
            if (TEStringUtils.isNumber(attribueValue) && Long.parseLong(attribueValue) <= 2147483647L
                    && TEStringUtils.isNumber(bandWidthStr) && Long.parseLong(bandWidthStr) <= 2147483647L)
            {
                int bandWidth = Integer.parseInt(bandWidthStr);
                int centerWave = Integer.parseInt(attribueValue);
                
                // Stays -1, and centerWave stays unscaled, when neither grid case below matches,
                // e.g. a 50G width with center 193112500.
                int waveNo = -1;
                String showWave = null;
                
                // 50 G
                if (bandWidth == bandWidthFor50Hz && String.valueOf(centerWave).endsWith("000"))
                {
                    // A 50G width with a center ending in 000 is scaled down by 1000 for the
                    // grid-1 lookup, e.g. 193100000 becomes 193100.
                    centerWave = centerWave / 1000;
                    //返回对应的波道序号
                    waveNo = waveLeninfo.getWaveNoByFrequency(1, centerWave);
                }
                // 75 G
                if (bandWidth == bandWidthFor75Hz && String.valueOf(centerWave).endsWith("500"))
                {
                    // A 75G width with a center ending in 500 is scaled down by 100 for the
                    // grid-12 lookup, e.g. 193112500 becomes 1931125; the widths differ, so at
                    // most one of the two branches runs.
                    centerWave = centerWave / 100;
                    //返回对应的波道序号
                    waveNo = waveLeninfo.getWaveNoByFrequency(12, centerWave);
                }
                
                // The grid code given to the formatter follows the width alone, so a 75G width
                // uses grid 12 even when no wave number was found.
                if (bandWidth == bandWidthFor75Hz)
                {
                    showWave = TEWDMInfUtil.getGridLessShowWavelenth(12, centerWave, bandWidth, waveNo) ;
                    if (!showWave.endsWith(endsWidth))
                    {
                        showWave = showWave + endsWidth;
                    }
                }
                else
                {
                    // Every width other than 75000, including 50000 and unknown widths, is
                    // formatted as grid 1.
                    showWave = TEWDMInfUtil.getGridLessShowWavelenth(1, centerWave, bandWidth, waveNo);
                }
                
                //设置波长显示值
                if (rowParams.getParam("W32PORT_ATTR_MIDFREQ_SHOWVALUE") == null)
                {
                    // Created on the first pass and overwritten on later ones, so a row never
                    // holds two display values.
                    rowParams.addParam("W32PORT_ATTR_MIDFREQ_SHOWVALUE", showWave);
                    
                }
                else
                {
                    rowParams.getParam("W32PORT_ATTR_MIDFREQ_SHOWVALUE").setValue(showWave);
                }
            }
            
        }
        
        // 处理接收端中心频率
        if (null == rowParams.getParam("W32PORT_ATTR_REC_MIDFREQ")
                || null == rowParams.getParam("W32PORT_ATTR_REC_FREQWIDTH"))
        {
            // nothing to do;
        }
        else
        {
            String attribueValue = rowParams.getParam("W32PORT_ATTR_REC_MIDFREQ").getValue();
            String bandWidthStr = rowParams.getParam("W32PORT_ATTR_REC_FREQWIDTH").getValue();
            // An invalid receive value returns at once; since this is the method's last step,
            // nothing is written, as with the transmit half.
            if (!TEStringUtils.isNumber(attribueValue) || Long.parseLong(attribueValue) > 2147483647L)
            {
                // do nothing
                return;
            }
            if (!TEStringUtils.isNumber(bandWidthStr) || Long.parseLong(bandWidthStr) > 2147483647L)
            {
                // do nothing
                return;
            }
            // From here the receive half repeats the transmit steps on the REC parameters, with
            // the same scaling, grid choice and suffix rule.
            int bandWidth = Integer.parseInt(bandWidthStr);
            int centerWave = Integer.parseInt(attribueValue);
            
            int waveNo = -1;
            String showWave = null;
            
            // 50 G
            if (bandWidth == bandWidthFor50Hz && String.valueOf(centerWave).endsWith("000"))
            {
                centerWave = centerWave / 1000;
                //返回对应的波道序号
                waveNo = waveLeninfo.getWaveNoByFrequency(1, centerWave);
            }
            // 75 G
            if (bandWidth == bandWidthFor75Hz && String.valueOf(centerWave).endsWith("500"))
            {
                centerWave = centerWave / 100;
                //返回对应的波道序号
                waveNo = waveLeninfo.getWaveNoByFrequency(12, centerWave);
            }
            if (bandWidth == bandWidthFor75Hz)
            {
                showWave = TEWDMInfUtil.getGridLessShowWavelenth(12, centerWave, bandWidth, waveNo) ;
                if (!showWave.endsWith(endsWidth))
                {
                    showWave = showWave + endsWidth;
                }
            }
            else
            {
                showWave = TEWDMInfUtil.getGridLessShowWavelenth(1, centerWave, bandWidth, waveNo);
                
            }
            
            //设置接收端波长显示值
            if (rowParams.getParam("W32PORT_ATTR_REC_MIDFREQ_SHOWVALUE") == null)
            {
                rowParams.addParam("W32PORT_ATTR_REC_MIDFREQ_SHOWVALUE", showWave);
                
            }
            else
            {
                rowParams.getParam("W32PORT_ATTR_REC_MIDFREQ_SHOWVALUE").setValue(showWave);
            }
            
        }
    }
    
}
