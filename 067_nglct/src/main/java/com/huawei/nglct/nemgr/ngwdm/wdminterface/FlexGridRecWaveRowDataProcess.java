/*
 * Builds a display string for the received centre frequency of one row and stores it in
 * W32PORT_ATTR_RECMIDFREQ_SHOWVALUE, using the same grid rules as the configured-frequency
 * processor: width 75000 selects grid type 12 with a forced "+-37.5GHz" suffix, and other widths
 * use grid type 1. Marker values, or any failure while parsing or formatting, reset
 * W32PORT_ATTR_RECMIDFREQ itself to "0" and leave the show value unset or unchanged.
 */
package com.huawei.nglct.nemgr.ngwdm.wdminterface;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.nelist.model.TEWaveLengthInfoStaticData;
import com.huawei.nglct.util.string.TEStringUtils;

class FlexGridRecWaveRowDataProcess implements WdmInterfaceRowDataProcessorIF {

    TEWaveLengthInfoStaticData waveLeninfo = TEWaveLengthInfoStaticData.getInstance();

    int bandWidthFor50Hz = 50000;

    int bandWidthFor75Hz = 75000;

    String endsWidth = "+-37.5GHz";

    @Override
    public void specialProcessRowData(Datainterface outputData, int neid, int rowPosition) {
        RowParams rowParams = outputData.getBussinessParams().getRowParams(rowPosition);
        if (null != rowParams.getParam("W32PORT_ATTR_RECMIDFREQ")
                && null != rowParams.getParam("W32PORT_ATTR_RECFREQWIDTH")) {
            String attribueValue = rowParams.getParam("W32PORT_ATTR_RECMIDFREQ").getValue();
            if (TEStringUtils.isNumber(attribueValue)) {
                try {
                    // The value is parsed as long first, so the unsigned marker 4294967295, which
                    // does not fit an int, can be compared before the int parse below.
                    long attrivalue = Long.parseLong(attribueValue);
                    // 4294967295 and 0 mean no valid frequency
                    if (attrivalue == 4294967295L || attrivalue == 0L) {
                        rowParams.getParam("W32PORT_ATTR_RECMIDFREQ")
                                .setValue("0");
                        return;
                    }

                    int bandWidth = Integer
                            .parseInt(rowParams.getParam("W32PORT_ATTR_RECFREQWIDTH").getValue());
                    // Values above Integer.MAX_VALUE other than the marker make parseInt throw,
                    // and the catch block then stores "0".
                    int centerWave = Integer.parseInt(attribueValue);
                    int waveNo = -1;
                    String showWave = null;
                    if (bandWidth == bandWidthFor50Hz && String.valueOf(centerWave).endsWith("000")) {
                        centerWave = centerWave / 1000;
                        waveNo = waveLeninfo.getWaveNoByFrequency(1, centerWave);
                    }
                    // Example: with width 75000 and a frequency of 193112500, the value 193112500
                    // / 100 = 1931125 is looked up under grid type 12 and also passed on for
                    // display.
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

                    if (rowParams.getParam("W32PORT_ATTR_RECMIDFREQ_SHOWVALUE") == null) {
                        rowParams.addParam("W32PORT_ATTR_RECMIDFREQ_SHOWVALUE", showWave);
                    } else {
                        rowParams.getParam("W32PORT_ATTR_RECMIDFREQ_SHOWVALUE").setValue(showWave);
                    }
                } catch (Exception e) {
                    rowParams.getParam("W32PORT_ATTR_RECMIDFREQ").setValue("0");
                    return;
                }

            }
        }
    }
}
