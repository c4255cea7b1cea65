/*
 * Supplies port path view data for OTN boards. Object info is fetched by running
 * TECPObjsInfoHandle in-process, and port entries are picked by their ids. The wavelength text
 * comes either from the NE's real wavelength or from configured attributes. The configured path
 * reads six attributes in one batch and picks a format by which of them are present: band plus
 * wave number, a 50G or 75G grid case, or a general frequency-and-width text.
 */
package com.huawei.nglct.nemgr.otn.flayer.channel;

import com.huawei.core.basemo.model.DynamicMOIF;
import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.nelist.model.TEWaveLengthInfoStaticData;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nemgr.otn.core.fservice.model.TEOTNPathAttr;
import com.huawei.nglct.nemgr.otn.core.fservice.model.TEOTNPathObj;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.trans.cpportmgr.httpfunc.bd05boardgrah.TEV8PortPathViewBean;
import com.huawei.trans.fasn.asn_bscfg.ems_bscfg_circuitpack.AsnCPObjInfo;
import com.huawei.trans.fasn.asn_bscfg.ems_bscfg_circuitpack.AsnGetCPObjInfoReq;
import com.huawei.trans.fasn.asn_bscfg.ems_bscfg_circuitpack.AsnGetCPObjInfoRsp;
import com.huawei.trans.util.convert.TEDomainMgr;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TEV8OtnPathViewBean extends TEV8PortPathViewBean {

    private final Logger logger = LoggerFactory.getLogger(TEV8OtnPathViewBean.class);

    /**
     * A wave number equal to this rules out the band/number format even when a band is present.
     */
    private static final int INVALID_WAVETYPE_ID = 255;

    private static final int BANDWIDTH_75G = 75000;

    /**C120 BAND*/
    private static final int C120_BAND = 12;

    /**Divisor applied to the 75G mid frequency*/
    private static final int TMP_75G = 100;

    /**Frequency width 50G*/
    private static final int FIRTYTHOUSAND = 50000;

    /**
     * In the 75G case, a band or wave number equal to this counts the same as one that was not
     * reported.
     */
    private static final int NUM = 255;
    /**
     * @param ipAddr ipaddress
     * @param req AsnGetCPObjInfoReq
     * @param rsp AsnGetCPObjInfoRsp
     * @return int
     */
    @Override
    protected int sendAsnGetCPObjInfo(int ipAddr, AsnGetCPObjInfoReq req,
            AsnGetCPObjInfoRsp rsp) {
        // The IP address is not used; the handler runs locally with no task, and its error code is
        // returned.
        Result<?> ret = new TECPObjsInfoHandle(2109572).executeTask(req, rsp, null);
        return ret.getErrcode();
    }

    @Override
    protected boolean isSelectPort(AsnCPObjInfo objInfo) {
        // An entry matches only if it has at least two ids, the first above 10000 and the second's
        // relative port number equal to portID; shorter id lists never match.
        if (objInfo.id.size() >= 2) {
            int portno = TEDomainMgr.getPortRelativeID(Integer.parseInt(String.valueOf(objInfo.id.get(1))));
            if ((Integer.parseInt(String.valueOf(objInfo.id.get(0))) > 10000)
                    && (portno == this.portID)) {
                return true;
            }
        }
        return false;
    }

    /** Attributes read to determine the configured wavelength */
    private static List<String> wavelenAttList = new ArrayList<String>(4);

    static {
        wavelenAttList.add("W32BRD_ATTR_WDMTYPE");
        wavelenAttList.add("W32BRD_ATTR_CFGWDMTYPE");
        wavelenAttList.add("W32PORT_ATTR_WAVELENTYPE");
        wavelenAttList.add("W32PORT_ATTR_CFGWAVELENTYPE");
        wavelenAttList.add("W32PORT_ATTR_CFG_FREQWIDTH");
        wavelenAttList.add("W32PORT_ATTR_CFG_MIDFREQ");
    }

    /**
     *
     * @param ipAddr ipaddress
     * @return String
     */
    @Override
    protected String getWaveLengthOnInter(int ipAddr) {
        // The board type decides whether the wavelength is read back from the NE or derived from
        // configuration.
        boolean isNotSupportConfg = TESpecialAttrMgr.getInstance().isCPNotSupportByType(boardtype,
                "TE_FUNC_CFG_WDM_UNIT", "W32PORT_ATTR_FLEXGRIDWAVE_NOTSUPPORT_CONFIG");
        if(isNotSupportConfg) {
            // Boards without configurable flex-grid wavelength report the real one from the NE
            return getRealWaveLengthFromNE(slotID, portID);
        }

        return getConfigWaveLengthOnInter();
    }

    /**
     * Reads the configured wavelength of the port.
     * @return wavelength text, empty if it cannot be determined
     */
    private String getConfigWaveLengthOnInter() {
        String waveInfo = "";
        int subrackid = TEBoardUtil.getSubrackIDFromSlot(neID, slotID);
        int slotid = TEBoardUtil.getSlotIDFromSlot(neID, slotID);
        TEOTNPathObj path = new TEOTNPathObj();
        path.setDevID(neID);
        path.setSubrackID(subrackid);
        path.setSlotID(slotid);
        path.setPortID(absoluteportID);
        Result<Collection<DynamicMOIF>> ret = path.getBatchDynamicAttr(wavelenAttList);
        // An empty string is returned when the batch read fails or yields nothing.
        if (ret.isFailed() || ret.getResultObj() == null) {
            return waveInfo;
        }
        TEOTNPathAttr pathAttr = null;
        String attrName = null;
        // -1 marks an attribute that was not returned; values that are not integers are logged and
        // skipped, so those also stay -1.
        int attrValue = -1;
        int bandType = -1;
        int waveNo = -1;
        int freq = -1;
        int freqWidth = -1;

        for (DynamicMOIF mo : ret.getResultObj()) {
            pathAttr = (TEOTNPathAttr) mo;
            attrName = pathAttr.getName();
            try {
                attrValue = Integer.parseInt(pathAttr.getValue());
            } catch (NumberFormatException e) {
                logger.error("Can not parse value, {}", pathAttr.toString());
                continue;
            }
            if ("W32BRD_ATTR_WDMTYPE".equals(attrName) || "W32BRD_ATTR_CFGWDMTYPE".equals(attrName)) {
                bandType =  attrValue;
            } else if ("W32PORT_ATTR_WAVELENTYPE".equals(attrName)
                    || "W32PORT_ATTR_CFGWAVELENTYPE".equals(attrName)) {
                waveNo =  attrValue;
            } else if ("W32PORT_ATTR_CFG_FREQWIDTH".equals(attrName)) {
                freqWidth =  attrValue;
            } else if ("W32PORT_ATTR_CFG_MIDFREQ".equals(attrName)) {
                freq = attrValue;
            }
        }

        // The band/number format takes priority, and frequency and width are used only when it
        // does not apply.
        if ((-1 != bandType) && (-1 != waveNo) && INVALID_WAVETYPE_ID != waveNo) {
            waveInfo = formatWaveLenTip(bandType, waveNo);
        } else if ((-1 != freq) && (-1 != freqWidth)) {
            // 50G width on band 1 without a configured wavelength number
            if (freqWidth == FIRTYTHOUSAND && String.valueOf(freq).endsWith("000") && waveNo == -1 && bandType == 1) {
                TEWaveLengthInfoStaticData instance = TEWaveLengthInfoStaticData.getInstance();
                // Both lookups run with waveNo still -1. After the increment waveNo is 0, so the
                // check below always holds in this branch and the text reads "<band
                // name>/E0/<wavelength>nm/<freq>THz".
                String strFreq = instance.getFrequency(bandType, waveNo);
                String strWaveLen = instance.getWaveLengthInfo(bandType, waveNo);
                String waveBandTypeName = TEWaveLengthInfoStaticData.getWaveBandTypeName(bandType);
                waveNo += 1;
                StringBuilder retVal = new StringBuilder();
                if (waveNo == 0) {
                    retVal.append(waveBandTypeName).append("/E").append(-waveNo)
                            .append('/').append(strWaveLen).append("nm/").append(strFreq).append("THz");
                    return retVal.toString();
                }
            }
            // 75G width: map the mid frequency to a C120 standard wavelength
            if (freqWidth == BANDWIDTH_75G && String.valueOf(freq).endsWith("500")
                    && (waveNo == -1 || waveNo == NUM) && (bandType == -1 || bandType == NUM)) {

                // For example, freq 193137500 becomes 1931375 and is looked up as a C120 wave
                // number.
                freq = freq / TMP_75G;
                waveNo = TEWaveLengthInfoStaticData.getInstance().getWaveNoByFrequency(C120_BAND, freq);
                return dealWithStandardWaveLength(waveNo, freq, C120_BAND, freqWidth);
            }
            // This is reached when frequency and width exist but neither special case returned.
            waveInfo = formatFlexGridWaveInfo(freq, freqWidth);
        }

        return waveInfo;
    }

    /**
     * A waveNo of -1 means no standard wavelength matched, and formatWaveLenFlex then receives the
     * mid frequency already divided by 100.
     */
    private String dealWithStandardWaveLength(int waveNo, int midFreq, int bandType, int freqWidth) {
        StringBuilder showValue = new StringBuilder();
        TEWaveLengthInfoStaticData instance = TEWaveLengthInfoStaticData.getInstance();

        if(waveNo != -1) {
            String strFreq = instance.getFrequency(bandType, waveNo);
            String strWaveLen = instance.getWaveLengthInfo(bandType, waveNo);
            showValue.append('C').append('/').append(waveNo).append('/').append(strWaveLen).append("nm").append('/')
                    .append(strFreq).append("THz+-37.5GHz");
        } else {
            return formatWaveLenFlex(midFreq, freqWidth);
        }
        return showValue.toString();
    }

    /**
     * @param freq mid frequency
     * @param freqWidth frequency width
     * @return flex-grid wavelength text
     */
    private String formatFlexGridWaveInfo(int freq, int freqWidth) {
        // For example, freq 193100000 with width 50000 gives "C/193.10000THz+-25.000GHz": the
        // frequency is divided by 1E06 and the width is halved and divided by 1000. String.format
        // uses the default locale, so the decimal separator follows it.
        String freqPart = String.format("%.5f", freq / 1E06);
        String freqWidthPart = String.format("%.3f", freqWidth / 2000.0F);
        StringBuffer sb = new StringBuffer();
        sb.append("C/").append(freqPart).append("THz").append("+-").append(freqWidthPart).append("GHz");
        return sb.toString();
    }
}
