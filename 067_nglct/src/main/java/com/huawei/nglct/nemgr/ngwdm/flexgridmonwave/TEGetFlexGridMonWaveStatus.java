/*
 * Adds a display wavelength to each row of a flex-grid monitor-wave query. performBussinessProcess
 * runs the inherited query. Only when the query's error code is "0" does it call
 * specialProcessRowData. That method reads each row's center frequency and bandwidth, maps the
 * whole-grid 50000 and 75000 cases to a wave number, and formats a display string through
 * TEWDMInfUtil. The string goes into the row's monwave parameter, which is created if absent and
 * overwritten if present.
 */
package com.huawei.nglct.nemgr.ngwdm.flexgridmonwave;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.TEWaveLengthInfoStaticData;
import com.huawei.nglct.nemgr.ngwdm.wdminterface.TEWDMInfUtil;
import com.huawei.nglct.util.string.TEStringUtils;

/**
 * flexgrid插板下的查询监控波长类
 * 
 */
public class TEGetFlexGridMonWaveStatus extends TENEExplorerBean {
    // 波长信息
    TEWaveLengthInfoStaticData waveLeninfo = TEWaveLengthInfoStaticData.getInstance();

    // 50G带宽
    public static final int BANDWIDTH_50 = 50000;

    // 75G带宽
    public static final int BANDWIDTH_75 = 75000;

    // 50G中心频率化成50的倍数中间值
    public static final int TMP_50 = 1000;

    // 75G中心频率化成75的倍数中间值
    public static final int TMP_75 = 100;

    // 75G波长显示名称后缀
    public static final String ENDSWITH_75 = "+-37.5GHz";

    /**
     * A failed query is returned unchanged, without any monwave values.
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
        Datainterface memeryData, String user, String ipAddress) {

        // 父类查询后的结果
        Datainterface outputData = super.performBussinessProcess(neid, subFunc, inputData, memeryData, user, ipAddress);

        // 父类执行是否成功
        String errorCode = outputData.getErrorMessage().getErrorcode();
        // 特殊处理Datainterface内的参数值
        if (errorCode.equals(String.valueOf(0))) {
            specialProcessRowData(outputData);
        }

        return outputData;

    }

    /**
     * 特殊处理Datainterface对象，根据中心频率和带宽计算监控波长显示值
     * 
     * @param outputData 查询结果
     */
    public void specialProcessRowData(Datainterface outputData) {

        // Rows that lack either attribute, or hold a non-numeric value in it, are skipped and get
        // no monwave value.
        for (int row = 0; row < outputData.getBussinessParams().getRowParamsCount(); row++) {
            RowParams rowParams = outputData.getBussinessParams().getRowParams(row);

            // 不为空判断
            if (null != rowParams.getParam("W32PORT_ATTR_CENTER_FREQ")
                && null != rowParams.getParam("W32PORT_ATTR_BAND_WIDTH")) {

                // 中心频率和带宽
                String centerfreqValue = rowParams.getParam("W32PORT_ATTR_CENTER_FREQ").getValue();
                String bandwidthValue = rowParams.getParam("W32PORT_ATTR_BAND_WIDTH").getValue();

                // 判断为数字
                if (TEStringUtils.isNumber(centerfreqValue) && TEStringUtils.isNumber(bandwidthValue)) {

                    // 波长
                    int waveNo = -1;
                    // 频率
                    int centerFreq = Integer.parseInt(centerfreqValue);
                    // 带宽
                    int bandWidth = Integer.parseInt(bandwidthValue);
                    // 显示波长
                    String showWave = null;

                    // 整50G，扣除整数频率
                    if (bandWidth == BANDWIDTH_50 && String.valueOf(centerFreq).endsWith("0000")) {

                        // For example, 193100000 with bandwidth 50000 ends in "0000" and becomes
                        // 193100000 / 1000 = 193100, which is looked up on grid type 1. If the
                        // test fails, waveNo stays -1 and the undivided frequency is passed on.
                        centerFreq = centerFreq / TMP_50;
                        waveNo = waveLeninfo.getWaveNoByFrequency((byte)1, centerFreq);
                    }
                    // 纤滤75G，频率末尾为500
                    if (bandWidth == BANDWIDTH_75 && String.valueOf(centerFreq).endsWith("500")) {

                        // For example, 193112500 with bandwidth 75000 ends in "500" and becomes
                        // 193112500 / 100 = 1931125, which is looked up on grid type 12. This
                        // cannot fire after the 50000 branch, because the bandwidths differ.
                        centerFreq = centerFreq / TMP_75;
                        waveNo = waveLeninfo.getWaveNoByFrequency((byte)12, centerFreq);
                    }

                    // 75G显示后缀+-37.5GHZ。
                    if (bandWidth == BANDWIDTH_75) {
                        // Every 75000 row is formatted with grid type 12, even when the "500" test
                        // failed and centerFreq is still undivided with waveNo -1.
                        showWave =
                            TEWDMInfUtil.getGridLessShowWavelenth(
                                (byte)12,
                                centerFreq,
                                bandWidth,
                                waveNo);

                        // The suffix is appended only when the formatter did not already end with
                        // it, so it never appears twice.
                        if (!showWave.endsWith(ENDSWITH_75)) {

                            showWave = showWave + ENDSWITH_75;
                        }

                    }
                    else {
                        // Every other bandwidth, including values that are neither 50000 nor
                        // 75000, is formatted on grid type 1.
                        showWave =
                            TEWDMInfUtil.getGridLessShowWavelenth(
                                (byte)1,
                                centerFreq,
                                bandWidth,
                                waveNo);
                    }

                    // Overwrites an existing monwave entry instead of adding a second one.
                    if (rowParams.getParam("monwave") == null) {

                        rowParams.addParam("monwave", showWave);
                    }
                    else {
                        rowParams.getParam("monwave").setValue(showWave);
                    }
                }
            }

        }

    }

}
