/*
 * After the inherited query succeeds, each returned row with numeric center frequency and
 * bandwidth values gets a display wavelength written into its "monwave" parameter. Rows whose
 * bandwidth is 500000 and whose frequency ends in "00000" are scaled down by 10000 and looked up
 * with grid type 1. Rows whose bandwidth is 750000 and whose frequency ends in "5000" are scaled
 * down by 1000 and looked up with grid type 12. The channel number found, or -1, goes with the
 * frequency and bandwidth to a shared formatter.
 */
package com.huawei.nglct.nemgr.marine.flexgridmonwave;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.TEWaveLengthInfoStaticData;
import com.huawei.nglct.nemgr.marine.oxc.TEWDMOXCCommon;
import com.huawei.nglct.util.string.TEStringUtils;

/**
 * <p>Explanation:Flex Grid board Monitor wave Class<br></p>
 */
public class TEGetFlexGridMonWaveStatus extends TENEExplorerBean
{
    /**
     * 加75Ghz的位宽
     */
    public static final int BANDWIDTH_75 = 750000;
    
    /**
     * 不加75Ghz的位宽
     */
    public static final int BANDWIDTH_50 = 500000;
    
    /**
     * Divisor applied to the center frequency of 500000-bandwidth rows before the channel lookup.
     */
    public static final int TMP_50 = 10000;
    
    /**
     * Divisor applied to the center frequency of 750000-bandwidth rows before the channel lookup.
     */
    public static final int TMP_75 = 1000;
    
    /**
     * Suffix that display text for 750000-bandwidth rows must end with.
     */
    public static final String ENDSWITH_75 = "+-37.5GHz";
    
    /**
     * 波长数据对象
     */
    TEWaveLengthInfoStaticData waveLeninfo = 
        TEWaveLengthInfoStaticData.getInstance();
    
    /**
     * 重写执行方法
     * 
     * @param neid
     *            :网元id
     * @param subFunc
     *            :子业务
     * @param inputData
     *            :入报文
     * @param memeryData
     *            :api入参
     * @param user
     *            :用户名
     * @param ipAddress
     *            :用户IP
     * @return 返回 执行处理后的出参对象
     */
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData, String user, String ipAddress)
    {
        // The parent performs the actual query; this override only post-processes its rows.
        Datainterface outputData = super.performBussinessProcess(neid, subFunc, inputData,
                                                                    memeryData, user, ipAddress);
        String errorCode = outputData.getErrorMessage().getErrorcode();
        // Only an error code of "0" counts as success; on any other code the output is returned
        // unchanged.
        if (errorCode.equals(String.valueOf(0)))
        {
            specialProcessRowData(outputData);
        }
        
        return outputData;
    }
    
    /**
     * 特殊行处理，将75G的加上浮码
     * 
     * @param outputData
     *            :返回出参
     */
    public void specialProcessRowData(Datainterface outputData)
    {
        // Rows are updated in place, so nothing needs to be rebuilt or returned.
        for (int i = 0; i < outputData.getBussinessParams().getRowParamsCount(); i++)
        {
            RowParams rowParams = outputData.getBussinessParams().getRowParams(i);
            // A row missing either parameter is skipped and gets no "monwave" value.
            if (rowParams.getParam("W32PORT_ATTR_CENTER_FREQ") != null
                    && rowParams.getParam("W32PORT_ATTR_BAND_WIDTH") != null)
            {
                String centerfreqValue = 
                    rowParams.getParam("W32PORT_ATTR_CENTER_FREQ").getValue();
                String bandwidthValue = 
                    rowParams.getParam("W32PORT_ATTR_BAND_WIDTH").getValue();
                // Non-numeric text is skipped here, so the parseInt calls below only receive
                // numeric strings.
                if (TEStringUtils.isNumber(centerfreqValue)
                        && TEStringUtils.isNumber(bandwidthValue))
                {
                    // Stays -1 when neither case matches, and the frequency then stays unscaled.
                    int waveNo = -1;
                    int centerFreq = Integer.parseInt(centerfreqValue);
                    int bandWidth = Integer.parseInt(bandwidthValue);
                    // Example: 1935000000 ends with "00000", so it becomes 193500 before the
                    // lookup.
                    if (bandWidth == BANDWIDTH_50
                            && String.valueOf(centerFreq).endsWith("00000"))
                    {
                        // 缩小10000倍
                        centerFreq = centerFreq / TMP_50;
                        waveNo = waveLeninfo.getWaveNoByFrequency(1, centerFreq);
                    }
                    // Example: 1934375000 ends with "5000", so it becomes 1934375. The bandwidth
                    // tests exclude each other, so at most one rescaling happens.
                    if (bandWidth == BANDWIDTH_75
                            && String.valueOf(centerFreq).endsWith("5000"))
                    {
                        // 缩小1000倍
                        centerFreq = centerFreq / TMP_75;
                        waveNo = waveLeninfo.getWaveNoByFrequency(12, centerFreq);
                    }
                    // Also called when no case matched, passing -1 and the raw frequency to the
                    // formatter.
                    setRowParamShowWave(bandWidth, centerFreq, waveNo, rowParams);
                }
            }
        }
    }
    
    /**
     * 添加返回值的参数的显示用波长
     * @param bandWidth : 带宽
     * @param centerFreq ： 中心频率
     * @param waveNo ： 波道号
     * @param rowParams ： 出参
     */
    private void setRowParamShowWave(int bandWidth, int centerFreq, int waveNo, RowParams rowParams)
    {
        String showWave;
        
        // 75GHz带宽时显示波长加上+-37.5GHz
        if (bandWidth == BANDWIDTH_75)
        {
            // The suffix check below avoids doubling the suffix when the formatter already
            // appended it.
            showWave = TEWDMOXCCommon.getGridLessShowWavelenth(12,
                centerFreq, bandWidth, waveNo);
            if (!showWave.endsWith(ENDSWITH_75))
            {
                showWave = showWave + ENDSWITH_75;                        
            }
        }
        else 
        {
            showWave = TEWDMOXCCommon.getGridLessShowWavelenth(1,
                    centerFreq, bandWidth, waveNo);      
        }
        // The parameter is added when absent and overwritten otherwise, so a row never ends up
        // with two "monwave" entries.
        if (rowParams.getParam("monwave") == null)
        {
            rowParams.addParam("monwave", showWave);                
        }
        else
        {
            rowParams.getParam("monwave").setValue(showWave);  
        }                
    }
}
