/*
 * Builds a display string for the configured centre frequency of one row and stores it in
 * W32PORT_ATTR_CFG_MIDFREQ_SHOWVALUE, leaving the raw W32PORT_ATTR_CFG_MIDFREQ value as it is. The
 * width column selects grid type 12 for 75000 and type 1 otherwise. A wave number is looked up
 * only when the frequency also ends in that grid's trailing digits. The text comes from
 * TEWDMInfUtil, and for width 75000 it always ends with "+-37.5GHz".
 */
package com.huawei.nglct.nemgr.ngwdm.wdminterface;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.nelist.model.TEWaveLengthInfoStaticData;
import com.huawei.nglct.util.string.TEStringUtils;

class FlexGridCfgWaveRowDataProcess implements WdmInterfaceRowDataProcessorIF {

    TEWaveLengthInfoStaticData waveLeninfo = TEWaveLengthInfoStaticData.getInstance();

    int bandWidthFor50Hz = 50000;

    int bandWidthFor75Hz = 75000;

    /**
     * Suffix forced onto every 75000-width display string; it is appended only when not already
     * present, so it never doubles.
     */
    String endsWidth = "+-37.5GHz";

    @Override
    public void specialProcessRowData(Datainterface outputData, int neid, int rowPosition) {
        RowParams rowParams = outputData.getBussinessParams().getRowParams(rowPosition);

        if (null != rowParams.getParam("W32PORT_ATTR_CFG_MIDFREQ")
                && null != rowParams.getParam("W32PORT_ATTR_CFG_FREQWIDTH")) {
            String attribueValue = rowParams.getParam("W32PORT_ATTR_CFG_MIDFREQ").getValue();
            if (TEStringUtils.isNumber(attribueValue)
                    && Long.parseLong(attribueValue) <= 2147483647L) {
                int bandWidth = Integer
                        .parseInt(rowParams.getParam("W32PORT_ATTR_CFG_FREQWIDTH").getValue());
                int centerWave = Integer.parseInt(attribueValue);
                int waveNo = -1;
                String showWave = null;
                if (bandWidth == bandWidthFor50Hz && String.valueOf(centerWave).endsWith("000")) {
                    // Unlike CenterFreqRowDataProcess, the divided value replaces centerWave, so
                    // getGridLessShowWavelenth receives it too. For example, 193100000 becomes
                    // 193100.
                    centerWave = centerWave / 1000;
                    waveNo = waveLeninfo.getWaveNoByFrequency(1, centerWave);
                }
                if (bandWidth == bandWidthFor75Hz && String.valueOf(centerWave).endsWith("500")) {
                    centerWave = centerWave / 100;
                    waveNo = waveLeninfo.getWaveNoByFrequency(12, centerWave);
                }
                if (bandWidth == bandWidthFor75Hz) {
                    showWave = TEWDMInfUtil
                            .getGridLessShowWavelenth(12, centerWave, bandWidth, waveNo);

                    if (!showWave.endsWith(endsWidth)) {
                        showWave = showWave + endsWidth;
                    }

                } else {
                    showWave = TEWDMInfUtil
                            .getGridLessShowWavelenth(1, centerWave, bandWidth, waveNo);
                }

                // The show-value param is created on first use and overwritten on later calls, so
                // each row holds at most one.
                if (rowParams.getParam("W32PORT_ATTR_CFG_MIDFREQ_SHOWVALUE") == null) {
                    rowParams.addParam("W32PORT_ATTR_CFG_MIDFREQ_SHOWVALUE", showWave);
                } else {
                    rowParams.getParam("W32PORT_ATTR_CFG_MIDFREQ_SHOWVALUE").setValue(showWave);
                }
            }
        }

    }
}
