/*
 * Answers a channel-attenuation query for one RU. All RU records are loaded, the one matching the
 * requested RU and FP names is picked, and its attenuation entries for the requested output port
 * become result rows. An RU with no stored entries first gets zero-rate entries built from its WP0
 * channels. Each row also gets the centre frequency and scaled bandwidth of the matching WP0
 * channel. The static queryFlag is set by TEQueryRUChannelAttenuWithTest after it stores device
 * readings, and the next query reports it in every row and then clears it.
 */
package com.huawei.nglct.nemgr.marine.rumanagement.rumgrv1r3c00;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nemgr.marine.rumanagement.rudataoperation.TERUDataFileOperService;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineRUChannelAttenuationPO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineRUPO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineRUWavePlanPO;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.springframework.util.CollectionUtils;

public class TEQueryRUChannelAttenu extends TENEExplorerBean {
    /**
     * Multiplier for a wave plan's bandwidth string before output; for example "0.05" becomes 0.05
     * × 1000 = 50.0 and is sent as "50.0".
     */
    private static final int BAND_WIDTH_PARAM = 1000;

    /**
     * Static, so one value is shared by every instance and by TEQueryRUChannelAttenuWithTest; only
     * 0 and 1 are ever assigned here and there.
     */
    private static int queryFlag = 0;

    /**
     * Reads the request from the first input row only; with no rows the line id stays 0 and the
     * names stay empty, so only an RU stored with empty names could match.
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
        Datainterface memeryData, String user, String ipAddress) {
        this.neid = neid;
        this.subfunc = subFunc;
        this.inputData = inputData;
        this.outputData = new Datainterface();

        List<RowParams> rowList = inputData.getBussinessParams().getRowParamList();

        int lineID = 0;
        String ruName = "";
        String fpName = "";
        String outputName = "";

        if (!CollectionUtils.isEmpty(rowList)) {
            RowParams row = rowList.get(0);
            lineID = Integer.parseInt(row.getParam("lineid").getValue());
            ruName = null == row.getParam("runame") ? "" : row.getParam("runame").getValue();
            fpName = null == row.getParam("fpname") ? "" : row.getParam("fpname").getValue();

            outputName = row.getParam("OutputName").getValue();
        }

        // 构造输出结果
        BussinessParams bsparam = new BussinessParams();
        this.outputData.setBussinessParams(bsparam);
        // Error code 1 is the default answer; handleReturnMessage switches it to 0 only after
        // finding a matching RU with a non-empty wave plan, so each of its early returns leaves
        // code 1 in place.
        this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1));

        // 通过查询获取RU信息
        List<TEMarineRUPO> ruInfoPOList = new ArrayList<TEMarineRUPO>();
        TERUDataFileOperService ruDataOperService = new TERUDataFileOperService();
        ruDataOperService.queryAllRUInfo(ruInfoPOList);
        // 根据给定条件构建会话中的输出参数
        handleReturnMessage(ruInfoPOList, lineID, ruName, fpName, outputName);
        if (queryFlag == 1) {
            queryFlag = 0;
        }
        return this.outputData;
    }

    private void handleReturnMessage(List<TEMarineRUPO> ruInfoPOList, int lineID, String ruName, String fpName,
        String outputName) {
        if (ruInfoPOList == null) {
            return;
        }
        TEMarineRUPO ru = null;
        // The first RU whose RU name and FP name both match is used; later duplicates are ignored.
        for (TEMarineRUPO tmpRu : ruInfoPOList) {
            if (tmpRu.getRuName().equals(ruName) && tmpRu.getFpName().equals(fpName)) {
                ru = tmpRu;
                break;
            }
        }

        if (ru == null) {
            return;
        }
        Set<TEMarineRUWavePlanPO> wavePlanSet = ru.getWavePlanList();

        if (CollectionUtils.isEmpty(wavePlanSet)) {
            return;
        }

        Set<TEMarineRUChannelAttenuationPO> attenPOSet = ru.getChannelAttenuList();

        // With no stored attenuation entries, one default entry per WP0 channel is added with rate
        // "0.0" and the requested output name and line id, so the query still yields a row for
        // each planned channel.
        if (CollectionUtils.isEmpty(attenPOSet)) {
            for (TEMarineRUWavePlanPO wavePlanPO : wavePlanSet) {
                if (!"WP0".equals(wavePlanPO.getWavePlanName())) {
                    continue;
                }
                TEMarineRUChannelAttenuationPO attenuationPO = new TEMarineRUChannelAttenuationPO();
                attenuationPO.setOutputName(outputName);
                attenuationPO.setWaveChannelNum(wavePlanPO.getWaveChannelNum());
                attenuationPO.setAttenRate("0.0");
                attenuationPO.setLineId(lineID);

                attenPOSet.add(attenuationPO);
            }
        }

        BussinessParams bsparam = this.outputData.getBussinessParams();
        findChannelPOByTag(outputName, bsparam, wavePlanSet, attenPOSet);
        this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
    }

    /**
     * Emits one row per attenuation entry whose output name equals the requested one, so other
     * output ports of the same RU are skipped; each row carries OutputName, WaveChannelNum,
     * AttenRate, LineId and the shared queryFlag.
     */
    private void findChannelPOByTag(String outputName, BussinessParams bsparam,
        Set<TEMarineRUWavePlanPO> wavePlanSet, Set<TEMarineRUChannelAttenuationPO> attenPO) {
        for (TEMarineRUChannelAttenuationPO channelAttenPO : attenPO) {
            if (!channelAttenPO.getOutputName().equals(outputName)) {
                continue;
            }
            Param param = new Param("OutputName", channelAttenPO.getOutputName());
            RowParams row = new RowParams();

            row.addParam(param);
            param = new Param("WaveChannelNum", String.valueOf(channelAttenPO.getWaveChannelNum()));

            row.addParam(param);
            param = new Param("AttenRate", channelAttenPO.getAttenRate());

            row.addParam(param);
            param = new Param("LineId", String.valueOf(channelAttenPO.getLineId()));

            row.addParam(param);
            param = new Param("queryFlag", String.valueOf(queryFlag));

            row.addParam(param);
            // CenterFreq and BandWidth are added only for a WP0 wave plan entry with the same
            // channel number; if none matches, the row goes out without them.
            for (TEMarineRUWavePlanPO wavePlanPO : wavePlanSet) {
                if (!"WP0".equals(wavePlanPO.getWavePlanName())
                        || wavePlanPO.getWaveChannelNum() != channelAttenPO.getWaveChannelNum()) {
                    continue;
                }
                param = new Param("CenterFreq", wavePlanPO.getCenterFreq());
                row.addParam(param);

                String realBandWidth = wavePlanPO.getBandWidth();
                // Scaling is done in BigDecimal and only the product is turned into a double, so
                // "0.1" yields exactly 100.0, output as "100.0".
                String bandWidth = Double
                    .toString(new BigDecimal(realBandWidth).multiply(new BigDecimal(BAND_WIDTH_PARAM)).doubleValue());
                param = new Param("BandWidth", bandWidth);
                row.addParam(param);

            }
            bsparam.addRowParams(row);
        }
    }

    /**
     * Used by TEQueryRUChannelAttenuWithTest: 0 when a new device query starts, 1 once its
     * readings have been stored.
     */
    public static void setQueryFlag(int queryflag) {
        queryFlag = queryflag;
    }

}
