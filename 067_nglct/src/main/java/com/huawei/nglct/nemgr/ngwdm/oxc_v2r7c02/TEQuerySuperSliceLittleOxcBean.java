/*
 * Turns one cross-connection reply row into display parameters, replacing createRowParam from the
 * inherited little-OXC query. Slot numbers become names through the network element's boards and
 * TEWDMOXCCommon, and port numbers become names through the configuration data. The center
 * frequency and bandwidth are mapped to a wave number through the wavelength table. The source and
 * sink sides share the same wave number and wavelength text, since the reply carries only one
 * centerFreq and one bandWidth.
 */
package com.huawei.nglct.nemgr.ngwdm.oxc_v2r7c02;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TEWaveLengthInfoStaticData;
import com.huawei.nglct.nemgr.ngwdm.oxc.TEWDMOXCCommon;
import com.huawei.nglct.nemgr.ngwdm.oxc_u2kv2r1c00.TEQueryLittleOxcBean;
import com.huawei.uflight.qxprotocol.definitions.Output;

public class TEQuerySuperSliceLittleOxcBean extends TEQueryLittleOxcBean
{
    /**
     * Band ids passed to the wavelength lookup: C_BAND for bandwidth 50000 and C_120_BAND for
     * bandwidth 75000, while only C_BAND is written to the srcBand and sinkBand columns.
     */
    private static final String C_BAND = String.valueOf(1);
    
    private static final String C_120_BAND = String.valueOf(12);
    
    private static int DEFAULT_WAVE_FREQ = 196100;
    
    private static int BANDWIDTHS_50GHZ = 50000;
    
    private static int BANDWIDTHS_75GHZ = 75000;
    
    /**
     * Divisors that scale centerFreq before the lookup, chosen by bandwidth: 1000 for 50000 and
     * 100 for 75000.
     */
    private static int BANDWIDTHS_50GHZ_TMP = 1000;
    
    private static int BANDWIDTHS_75GHZ_TMP = 100;
    
    /**
     * Fields are read from output by part name, so a missing or non-numeric slot, port, centerFreq
     * or bandWidth makes Integer.parseInt throw and no row is returned.
     */
    @Override
    protected RowParams createRowParam(TENE ne, TEWaveLengthInfoStaticData waveLeninfo,
        TEConfigurationDataMgr cfgData,Output output)
    {
        int neid = ne.getNEID();
        
        RowParams rowparams = new RowParams();
        String oxcid = output.getPartValue("oxcid");
        rowparams.addParam(new Param("oxcid", oxcid));
        
        /*设置SrcSlot*/
        String srcSlot = output.getPartValue("srcSlot");
        int srcSlotId = Integer.parseInt(srcSlot);
        TEBoard srcBoard = ne.getBoard(srcSlotId);
        String srcBdTypeName = srcBoard.getBoardTypeName();
        String srcSlotStr = TEWDMOXCCommon.getName(neid, srcSlotId, srcBdTypeName);
        rowparams.addParam(new Param("srcSlot", srcSlotStr));
        
        String srcPort = output.getPartValue("srcPort");
        String srcPortName = cfgData.getPortName(neid, srcSlotId, srcBoard.getBoardType(), Integer.parseInt(srcPort));
        
        rowparams.addParam(new Param("srcPort", srcPortName));
        rowparams.addParam(new Param("srcBand", C_BAND));
        
        int waveLenFreq = Integer.parseInt(output.getPartValue("centerFreq"));
        int bandWidth = Integer.parseInt(output.getPartValue("bandWidth"));
        
        int waveFreq = -1;
        int waveNo = -1;
        // Any bandwidth other than 50000 or 75000 leaves both waveFreq and waveNo at -1, which
        // leads to the "/" placeholder below.
        if (bandWidth == BANDWIDTHS_50GHZ)
        {
            waveFreq = waveLenFreq / BANDWIDTHS_50GHZ_TMP;
            waveNo = waveLeninfo.getWaveNoByFrequency(Integer.parseInt(C_BAND), waveFreq);
        }
        else if (bandWidth == BANDWIDTHS_75GHZ)
        {
            waveFreq = waveLenFreq / BANDWIDTHS_75GHZ_TMP;
            waveNo = waveLeninfo.getWaveNoByFrequency(Integer.parseInt(C_120_BAND), waveFreq);
        }
        
        String waveLenInfo = "/";
        // Example: centerFreq 196100000 with bandwidth 50000 gives waveFreq 196100, which equals
        // DEFAULT_WAVE_FREQ, so the wave number text is used even when the lookup returned -1. In
        // every other case a -1 lookup shows "/".
        if (waveNo != -1 || waveFreq == DEFAULT_WAVE_FREQ)
        {
            waveLenInfo = String.valueOf(waveNo);
        }
        
        rowparams.addParam(new Param("srcWaveLenNO", waveLenInfo));
        
        // The wavelength text is built with band id 1 whatever the bandwidth, together with the
        // wave number found above.
        String waveLength = TEWDMOXCCommon.getGridLessShowWavelenth(Integer.parseInt(C_BAND),
            waveLenFreq,
            bandWidth,
            waveNo);
        rowparams.addParam(new Param("srcWaveLen", waveLength));
        
        int sinkSlotId = Integer.parseInt(output.getPartValue("sinkSlot"));
        
        TEBoard sinkBoard = ne.getBoard(sinkSlotId);
        
        String sinkBdTypeName = sinkBoard.getBoardTypeName();
        
        String sinkSlotStr = TEWDMOXCCommon.getName(neid, sinkSlotId, sinkBdTypeName);
        
        rowparams.addParam(new Param("sinkSlot", sinkSlotStr));
        
        String sinkPort = output.getPartValue("sinkPort");
        String sinkPortName = cfgData.getPortName(neid,
            sinkSlotId,
            sinkBoard.getBoardType(),
            Integer.parseInt(sinkPort)); 
        rowparams.addParam(new Param("sinkPort", sinkPortName));
        rowparams.addParam(new Param("sinkBand",  C_BAND));
        // The sink reuses the source wave number text because only one frequency is reported per
        // cross-connection.
        rowparams.addParam(new Param("sinkWaveLenNO", waveLenInfo));
        
        String waveLengthSnk = TEWDMOXCCommon.getGridLessShowWavelenth(Integer.parseInt(C_BAND),
            waveLenFreq,
            bandWidth,
            waveNo);
        rowparams.addParam(new Param("sinkWaveLen", waveLengthSnk));
        
        String belongoxcid = output.getPartValue("belongoxcid");
        rowparams.addParam(new Param("belongoxcid", belongoxcid));
        rowparams.addParam(new Param("manual", output.getPartValue("manual")));
        return rowparams;
    }
    
    
}
