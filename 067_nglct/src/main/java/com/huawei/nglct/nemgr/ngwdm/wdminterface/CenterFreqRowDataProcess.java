/*
 * Replaces the gridless centre-frequency column of one row with a display string built from the
 * row's path value, parsed as centerWave, and the column's own number, parsed as bandWidth. A
 * bandWidth of 75000 selects grid type 12, and any other width falls to type 1. When the path also
 * matches that grid's trailing digits, a wave number is looked up first; otherwise -1 is passed
 * on. Both the path and the column value must parse as int here, since only the column value is
 * checked with isNumber.
 */
package com.huawei.nglct.nemgr.ngwdm.wdminterface;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.nelist.model.TEWaveLengthInfoStaticData;
import com.huawei.nglct.nemgr.ngwdm.oxc.TEWDMOXCCommon;
import com.huawei.nglct.util.string.TEStringUtils;

class CenterFreqRowDataProcess implements WdmInterfaceRowDataProcessorIF {

    /**
     * Shared singleton wavelength table, used only for frequency-to-wave-number lookups.
     */
    TEWaveLengthInfoStaticData waveLeninfo = TEWaveLengthInfoStaticData.getInstance();

    int bandWidthFor50Hz = 50000;

    int bandWidthFor75Hz = 75000;

    int tmp50Hz = 1000;

    int tmp75Hz = 100;

    @Override
    public void specialProcessRowData(Datainterface outputData, int neid, int rowPosition) {
        RowParams rowParams = outputData.getBussinessParams().getRowParams(rowPosition);

        if (null != rowParams.getParam("W32PORT_ATTR_GRIDLESS_CNTRFREQ")
                && null != rowParams.getParam("path")) {
            String attribueValue = rowParams.getParam("W32PORT_ATTR_GRIDLESS_CNTRFREQ").getValue();
            if (TEStringUtils.isNumber(attribueValue)) {

                int centerWave = Integer.parseInt(rowParams.getParam("path").getValue());
                int bandWidth = Integer.parseInt(attribueValue);
                int waveNo = -1;
                String showWave = null;
                if (bandWidth == bandWidthFor50Hz && String.valueOf(centerWave).endsWith("000")) {
                    // Example: path 193100000 ends in "000", so 193100000 / 1000 = 193100 is
                    // looked up. The undivided path is still what getGridLessShowWavelenth
                    // receives.
                    waveNo = waveLeninfo.getWaveNoByFrequency(1, centerWave / tmp50Hz);
                }
                if (bandWidth == bandWidthFor75Hz && String.valueOf(centerWave).endsWith("500")) {
                    waveNo = waveLeninfo.getWaveNoByFrequency(12, centerWave / tmp75Hz);
                }
                if (bandWidth == bandWidthFor75Hz) {
                    showWave = TEWDMOXCCommon
                            .getGridLessShowWavelenth(12, centerWave, bandWidth, waveNo);
                } else {
                    showWave = TEWDMOXCCommon
                            .getGridLessShowWavelenth(1, centerWave, bandWidth, waveNo);
                }
                rowParams.getParam("W32PORT_ATTR_GRIDLESS_CNTRFREQ").setValue(showWave);

            }
        }

    }
}
