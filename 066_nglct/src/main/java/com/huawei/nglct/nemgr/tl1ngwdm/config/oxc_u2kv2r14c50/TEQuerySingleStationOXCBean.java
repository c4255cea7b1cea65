/*
 * Filters the results of a cross-connection query down to entries whose CRSTYPE is E2E, then
 * converts the parts of each message into display parameters. handleMessage prunes the output
 * messages of the first TL1 operation in place and then hands off to the superclass.
 * convertParamValue turns message parts, looked up by name in partmap, into display values. It
 * first applies the shared conversion and reaches the name-specific cases only when that leaves
 * the value empty. Wavelength columns join up to four frequency/bandwidth pairs through
 * getOCHMWaveLen, and sink values fall back to the source parts.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.config.oxc_u2kv2r14c50;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TEWaveLengthInfoStaticData;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.uflight.tl1.tl1operation.OutMsg;
import com.huawei.uflight.tl1.tl1operation.Part;
import com.huawei.uflight.tl1.tl1operation.TL1Operation;

import java.util.ArrayList;
import java.util.HashMap;

public class TEQuerySingleStationOXCBean extends TEOXCUtilBean {
    /**
     * Only messages whose CRSTYPE part equals this value exactly (case-sensitive) survive the
     * filter in handleMessage.
     */
    private static final String E2ESTR = "E2E";

    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc,
        ArrayList filterErrorCodeList) {
        TL1Operation tl1Oper__Station = null;
        // With no operations there is nothing to filter, so the output is cleared and the
        // superclass is never called.
        if (operationList == null || operationList.size() == 0) {
            outputData = null;
            return;
        }
        tl1Oper__Station = (TL1Operation) operationList.get(0);

        // Walks from the last index down so that removing a message does not shift the indices
        // still to be visited. A forward loop would skip the message that follows each removed
        // one.
        for (int i = tl1Oper__Station.getOutMsgCount()-1; i >= 0; i--) {
            OutMsg output = tl1Oper__Station.getOutMsg(i);
            String comparevar = output.getMsgBlock().getPart("CRSTYPE").getValue();
            // 目前intra是站内跨接，只查询E2E的跨接
            if(!(comparevar.equals(E2ESTR)))
            {
                tl1Oper__Station.removeOutMsg(output);
            }
        }
        // Superclass processing starts only after the filtering is done, so it never sees non-E2E
        // messages in this operation.
        super.handleMessage(neid, tl1OperList, subfunc, filterErrorCodeList);
    }

    protected Param convertParamValue(Param oldParam, HashMap partmap) {
        // Shared conversion runs first, and any non-empty result wins over every case below. The
        // cases below therefore handle only values that are still empty.
        oldParam = commonConvertParamValue(oldParam, partmap);
        String paramName = oldParam.getName();
        if (!oldParam.getValue().isEmpty()) {
            return oldParam;
        }
        if (paramName.equalsIgnoreCase("srcWaveLen")) {
            if (oldParam.getValue().isEmpty()) {
                Part partband = (Part) partmap.get("BANDTYPE");
                Part partwaveNo = (Part) partmap.get("WVNUM");
                Part partfreq1 = (Part) partmap.get("SRCCNTRFREQ1");
                Part partwidth1 = (Part) partmap.get("SRCBANDWIDTH1");
                Part partfreq2 = (Part) partmap.get("SRCCNTRFREQ2");
                Part partwidth2 = (Part) partmap.get("SRCBANDWIDTH2");
                Part partfreq3 = (Part) partmap.get("SRCCNTRFREQ3");
                Part partwidth3 = (Part) partmap.get("SRCBANDWIDTH3");
                Part partfreq4 = (Part) partmap.get("SRCCNTRFREQ4");
                Part partwidth4 = (Part) partmap.get("SRCBANDWIDTH4");

                String showWaveValue1 = getOCHMWaveLen(partfreq1, partwidth1, partband, partwaveNo);
                String showWaveValue2 = getOCHMWaveLen(partfreq2, partwidth2, partband, partwaveNo);
                String showWaveValue3 = getOCHMWaveLen(partfreq3, partwidth3, partband, partwaveNo);
                String showWaveValue4 = getOCHMWaveLen(partfreq4, partwidth4, partband, partwaveNo);
                // Only non-empty segments are joined with ";", so an empty segment adds no
                // separator of its own. For example, segments "A", "", "C", "" give "A;C".
                String showWaveNoValue = "";
                if(!showWaveValue1.isEmpty()) {
                    showWaveNoValue += showWaveValue1;
                }
                if(!showWaveValue2.isEmpty()) {
                    showWaveNoValue += ";" + showWaveValue2;
                }
                if(!showWaveValue3.isEmpty()) {
                    showWaveNoValue += ";" + showWaveValue3;
                }
                if(!showWaveValue4.isEmpty()) {
                    showWaveNoValue += ";" + showWaveValue4;
                }
                oldParam.setValue(showWaveNoValue);
            }
            return oldParam;
        } else if (paramName.equalsIgnoreCase("sinkWaveLen")) {
            if (oldParam.getValue().isEmpty()) {
                // The destination band is used when present; otherwise the source BANDTYPE serves
                // both ends. The wave number part is shared between source and sink.
                Part partband = (Part) partmap.get("DSTBANDTYPE");
                if(partband == null || partband.getValue() == null) {
                    partband = (Part) partmap.get("BANDTYPE");
                }
                Part partwaveNo = (Part) partmap.get("WVNUM");
                // Each DST frequency and bandwidth part falls back to its SRC counterpart of the
                // same index when it is absent or has no value. A one-ended entry therefore shows
                // the same wavelengths for sink as for source.
                Part partfreq1 = (Part) partmap.get("DSTCNTRFREQ1");
                if(partfreq1 == null || partfreq1.getValue() == null) {
                    partfreq1 = (Part) partmap.get("SRCCNTRFREQ1");
                }
                Part partwidth1 = (Part) partmap.get("DSTBANDWIDTH1");
                if(partwidth1 == null || partwidth1.getValue() == null) {
                    partwidth1 = (Part) partmap.get("SRCBANDWIDTH1");
                }

                Part partfreq2 = (Part) partmap.get("DSTCNTRFREQ2");
                if(partfreq2 == null || partfreq2.getValue() == null) {
                    partfreq2 = (Part) partmap.get("SRCCNTRFREQ2");
                }
                Part partwidth2 = (Part) partmap.get("DSTBANDWIDTH2");
                if(partwidth2 == null || partwidth2.getValue() == null) {
                    partwidth2 = (Part) partmap.get("SRCBANDWIDTH2");
                }

                Part partfreq3 = (Part) partmap.get("DSTCNTRFREQ3");
                if(partfreq3 == null || partfreq3.getValue() == null) {
                    partfreq3 = (Part) partmap.get("SRCCNTRFREQ3");
                }
                Part partwidth3 = (Part) partmap.get("DSTBANDWIDTH3");
                if(partwidth3 == null || partwidth3.getValue() == null) {
                    partwidth3 = (Part) partmap.get("SRCBANDWIDTH3");
                }

                Part partfreq4 = (Part) partmap.get("DSTCNTRFREQ4");
                if(partfreq4 == null || partfreq4.getValue() == null) {
                    partfreq4 = (Part) partmap.get("SRCCNTRFREQ4");
                }
                Part partwidth4 = (Part) partmap.get("DSTBANDWIDTH4");
                if(partwidth4 == null || partwidth4.getValue() == null) {
                    partwidth4 = (Part) partmap.get("SRCBANDWIDTH4");
                }

                String showWaveValue1 = getOCHMWaveLen(partfreq1, partwidth1, partband, partwaveNo);
                String showWaveValue2 = getOCHMWaveLen(partfreq2, partwidth2, partband, partwaveNo);
                String showWaveValue3 = getOCHMWaveLen(partfreq3, partwidth3, partband, partwaveNo);
                String showWaveValue4 = getOCHMWaveLen(partfreq4, partwidth4, partband, partwaveNo);
                String showWaveNoValue = "";
                if(!showWaveValue1.isEmpty()) {
                    showWaveNoValue += showWaveValue1;
                }
                if(!showWaveValue2.isEmpty()) {
                    showWaveNoValue += ";" + showWaveValue2;
                }
                if(!showWaveValue3.isEmpty()) {
                    showWaveNoValue += ";" + showWaveValue3;
                }
                if(!showWaveValue4.isEmpty()) {
                    showWaveNoValue += ";" + showWaveValue4;
                }
                oldParam.setValue(showWaveNoValue);
            }
            return oldParam;
        } else if (oldParam.getName().equalsIgnoreCase("srcCenterFreq1")) {
            Part part = (Part)partmap.get("SRCCNTRFREQ1");
            // When no explicit centre frequency is present, the value is derived from WVNUM
            // through the static wavelength table (table 1) with "THz" appended. WVNUM must be a
            // decimal integer, or Integer.parseInt throws NumberFormatException.
            if (part == null || part.getValue() == null) {//从SRCCNTRFREQ1中读不到数据，细粒去波长查询
                part = (Part)partmap.get("WVNUM");
                if (part == null || part.getValue() == null) {
                    oldParam.setValue("");
                } else {
                    int waveNo = Integer.parseInt(part.getValue());
                    String freq = TEWaveLengthInfoStaticData.getInstance().getFrequency(1, waveNo);
                    oldParam.setValue(freq + "THz");
                }
            } else {
                oldParam.setValue(part.getValue());
            }
            return oldParam;
        } else if (oldParam.getName().equalsIgnoreCase("srcBandWidth1")) {
            Part part = (Part)partmap.get("SRCBANDWIDTH1");
            if (part == null || part.getValue() == null) {
                oldParam.setValue("");
            } else {
                oldParam.setValue(part.getValue());
            }
            return oldParam;
        }else if (oldParam.getName().equalsIgnoreCase("waveinfo")) {
            int wavelengthid = 0;
            String wavelen;
            String wavefre;

            Part part=(Part)partmap.get("WVNUM");
            // Without WVNUM the parameter keeps the empty value it already had. When WVNUM is
            // present the value becomes "number/wavelength/frequency" from table 1.
            if((null == part)||(null == part.getValue())){
                // 倒换命令中，没有WVNUM值，不支持第一列显示
            }else
            {
                wavelengthid = Integer.parseInt(part.getValue());
                wavelen = TEWaveLengthInfoStaticData.getInstance().getWaveLengthInfo(1,wavelengthid);
                wavefre = TEWaveLengthInfoStaticData.getInstance().getFrequency(1,wavelengthid);
                oldParam.setValue(wavelengthid+"/"+wavelen+"/"+wavefre);
            }

            return oldParam;
        } else if (oldParam.getName().equalsIgnoreCase("isPIDoxc")) {
            // Expects both FROM and TO parts to be present with values, because their values are
            // used without a null check. Each AID is mapped to a slot id, and then to a board type
            // for this NE.
            Part srcpart = (Part) partmap.get("FROM");
            Part sinkpart = (Part) partmap.get("TO");
            int srcslotid = TETL1CommonUtil.getNMSlotStr(srcpart.getValue(), neid);
            int sinkslotid = TETL1CommonUtil.getNMSlotStr(sinkpart.getValue(), neid);
            int srcboardType = TEConfigurationDataMgr.getInstance().getBoardType(neid, srcslotid);
            int sinkboardType = TEConfigurationDataMgr.getInstance().getBoardType(neid, sinkslotid);
            // Reports "true" when either end's board type matches any of the three listed
            // constants, and "false" otherwise. This branch then reaches the shared return at the
            // end of the method.
            if (srcboardType == 1542 || sinkboardType == 1542
                    || srcboardType == 2213 || sinkboardType == 2213
                    || srcboardType == 2430 || sinkboardType == 2430) {
                oldParam.setValue("true");
            } else {
                oldParam.setValue("false");
            }
        } else if (oldParam.getName().equalsIgnoreCase("CKTID")) {
            Part part = (Part)partmap.get("CKTID");
            // A missing CKTID leaves the parameter as it is. A present one is stored after
            // processESC has processed its value.
            if(part == null || part.getValue() == null) {
                return oldParam;
            } else {
                oldParam.setValue(TETL1CommonUtil.processESC(part.getValue()));
            }
        } else {
            oldParam = super.convertParamValue(oldParam, partmap);
        }
        return oldParam;
    }

    /**
     * Returns "" whenever the band is absent or empty, whatever the other parts hold. The wave
     * number is read only when frequency or bandwidth is missing; otherwise it stays -1 and
     * getGridLessShowWavelenth receives the explicit frequency and bandwidth.
     */
    private String getOCHMWaveLen(Part partfreq, Part partwidth, Part partband, Part wavNum){
        String srcFreq = "";
        String srcBandWidth = "";
        String srcBand = "";
        int waveNo = -1;
        if(partfreq != null && partfreq.getValue() != null) {
            srcFreq = partfreq.getValue();
        }
        if(partwidth != null && partwidth.getValue() != null) {
            srcBandWidth = partwidth.getValue();
        }
        if(partband != null && partband.getValue() != null) {
            srcBand = partband.getValue();
        }
        if(srcBand.isEmpty()) {
            return "";
        } else  {
            if(srcFreq.isEmpty() || srcBandWidth.isEmpty()){//频率则从波长号查询
                if (wavNum != null && wavNum.getValue() != null){
                    waveNo = Integer.parseInt(wavNum.getValue());
                }
            }
        }
        return getGridLessShowWavelenth(srcBand, srcFreq, srcBandWidth, waveNo);
    }

    // 处理槽位号
    public int handleSlot(int islotid){
        // Ids of 33 and above are split into a group (bits above the low five) and an index (low
        // five bits), giving group*100 + index. For example, 37 becomes 1*100 + 5 = 105 and 64
        // becomes 2*100 + 0 = 200. Ids up to 32 are returned unchanged.
        if (islotid >= 33) {
            int slotGroup = islotid >> 5;
            int slotIndex = islotid & 0x1F;
            int base = slotGroup * 100;
            int result = base + slotIndex;
            return result;
        } else {
            return islotid;
        }
    }
}
