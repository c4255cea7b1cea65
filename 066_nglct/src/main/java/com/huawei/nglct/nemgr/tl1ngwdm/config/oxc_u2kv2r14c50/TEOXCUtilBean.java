/*
 * Converts TL1 response parts from an optical cross-connect query into display values for the
 * shared OXC query beans, and supplies the error-code filter and operation-log flag they use.
 * commonConvertParamValue matches the target parameter by name and reads the parts it needs from
 * the map keyed by part name. Slots and ports go through the network-element configuration data
 * for the current neid. Wavelength values either pass straight through, fall back from destination
 * keys to source keys, or are built by getGridLessShowWavelenth from band, centre frequency,
 * bandwidth and wave number. That method uses the shared wavelength table for lookups between wave
 * numbers and frequencies.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.config.oxc_u2kv2r14c50;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TEWaveLengthInfoStaticData;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.uflight.tl1.tl1operation.Part;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * OXC通用工具类
 * 
 */
public class TEOXCUtilBean extends TETL1NEExplorerBean
{
    /**
     * Error code placed in the filter list by getFilterErrorCodeList; the list holds it as a boxed
     * Integer.
     */
    private final static int FIND_NULL_ERROR_CODE = 38662;

    /**
     * Wavelength lookup table shared by every instance and by the static formatting helpers below.
     */
    private static TEWaveLengthInfoStaticData waveLeninfo = TEWaveLengthInfoStaticData.getInstance();

    /**
     * 获取板卡名称
     * 
     * @param slotid int型slotid
     * @return String 板卡名称
     */
    protected String getBoardName(int slotid)
    {
        // The board type is looked up first because the configuration data resolves board names
        // from the type and not from the slot.
        int boardtype = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotid);
        return TEConfigurationDataMgr.getInstance().getBoardTypeName(neid, boardtype);
    }

    /**
     * 获取端口名称
     * 
     * @param slotid int型的slotid
     * @param portid int型的portid
     * @return 端口名称
     */
    protected String getPortName(int slotid, int portid)
    {
        // The port name depends on the board type in the slot, so the type is resolved before the
        // port lookup.
        int boardtype = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotid);
        return TEConfigurationDataMgr.getInstance().getPortName(neid, slotid, boardtype, portid);
    }

    /**
     * 参数为空时，过滤错误码
     */
   @Override
    public ArrayList getFilterErrorCodeList()
    {
        // A new list is built on each call, so callers can change it without affecting later
        // calls.
        ArrayList errorCodeList = new ArrayList();
        errorCodeList.add(FIND_NULL_ERROR_CODE);
        return errorCodeList;
    }

    /**
     * 是否需要记录操作日志
     */
    public boolean isNeedOperationlog(String ipAddress)
    {
        // Returns true for every address; the ipAddress argument is not read.
        return true;
    }

    /**
     * Rewrites the value of oldParam in place, based on its name matched case-insensitively, and
     * returns the same object. A name that no branch matches is returned unchanged. For slot and
     * port names a missing FROM or TO part leaves the value as it was. For wave-number names a
     * missing part gives "/". For centre-frequency and bandwidth names it gives "".
     * Integer.parseInt throws NumberFormatException when a wave-number part is not numeric.
     */
    protected Param commonConvertParamValue(Param oldParam, HashMap partmap)
    {
        if (oldParam.getName().equalsIgnoreCase("srcSlot"))
        {
            Part part = (Part) partmap.get("FROM");
            if (part != null)
            {
                // The part value is an access identifier; the slot number the network manager uses
                // is derived from it for this neid.
                int slotid = TETL1CommonUtil.getNMSlotStr(part.getValue(), neid);
                String boardName = getBoardName(slotid);
                String showSlot = TETL1CommonUtil.getShelfSlotName(neid, slotid);;
                // The value has the form shelf-slot name, "-", board name, for example
                // "<shelfSlot>-<boardName>".
                oldParam.setValue(showSlot + "-" + boardName);
            }
            return oldParam;
        }
        else if (oldParam.getName().equalsIgnoreCase("srcPort"))
        {
            Part part = (Part) partmap.get("FROM");
            if (part != null)
            {
                int slotid = TETL1CommonUtil.getNMSlotStr(part.getValue(), neid);
                // The port number comes from the same FROM identifier as the slot, so both refer
                // to the same endpoint.
                int portid = TETL1CommonUtil.getNMPortNOFromAidStruct(part.getValue(), neid);
                oldParam.setValue(getPortName(slotid, portid));
            }
            return oldParam;
        }
        else if (oldParam.getName().equalsIgnoreCase("sinkSlot"))
        {
            Part part = (Part) partmap.get("TO");
            if (part != null)
            {
                int slotid = TETL1CommonUtil.getNMSlotStr(part.getValue(), neid);
                String showSlot = TETL1CommonUtil.getShelfSlotName(neid, slotid);;
                oldParam.setValue(showSlot + "-" + getBoardName(slotid));
            }
            return oldParam;
        }
        else if (oldParam.getName().equalsIgnoreCase("sinkPort"))
        {
            Part part = (Part) partmap.get("TO");
            if (part != null)
            {
                int slotid = TETL1CommonUtil.getNMSlotStr(part.getValue(), neid);
                int portid = TETL1CommonUtil.getNMPortNOFromAidStruct(part.getValue(), neid);
                oldParam.setValue(getPortName(slotid, portid));
            }
            return oldParam;
        }
        else if (oldParam.getName().equalsIgnoreCase("srcWaveLenNO"))
        {
            Part part = (Part) partmap.get("WVNUM");
            if ((part != null) && (part.getValue() != null))
            {
                oldParam.setValue(part.getValue());
            }
            else
            {
                // "/" marks that the response carried no source wave number.
                oldParam.setValue("/");
            }
            return oldParam;
        }
        else if (oldParam.getName().equalsIgnoreCase("sinkWaveLenNO"))
        {
            Part part = (Part) partmap.get("DSTWVNUM");
            // The sink falls back to the source wave number WVNUM when DSTWVNUM is absent or has
            // no value.
            if ((part == null) || (part.getValue() == null))
            {
                part = (Part) partmap.get("WVNUM");
            }
            if ((part != null) && (part.getValue() != null))
            {
                oldParam.setValue(part.getValue());
            }
            else
            {
                oldParam.setValue("/");
            }
            return oldParam;
        }
        else if (oldParam.getName().equalsIgnoreCase("srcWaveLen"))
        {
            Part partfreq = (Part) partmap.get("SRCCNTRFREQ");
            Part partwidth = (Part) partmap.get("SRCBANDWIDTH");
            Part partband = (Part) partmap.get("BANDTYPE");

            String srcFreq = "";
            String srcBandWidth = "";
            String srcBand = "";
            int waveNo = -1;
            if ((partfreq != null) && (partfreq.getValue() != null))
            {
                srcFreq = partfreq.getValue();
            }
            if ((partwidth != null) && (partwidth.getValue() != null))
            {
                srcBandWidth = partwidth.getValue();
            }
            if ((partband != null) && (partband.getValue() != null))
            {
                srcBand = partband.getValue();
            }
            // Without a band type nothing can be formatted, so "/" is shown even when frequency
            // and bandwidth are present.
            if (srcBand.isEmpty())
            {
                oldParam.setValue("/");
                return oldParam;
            }
            // The wave number is only consulted when frequency or bandwidth is missing; when both
            // are present waveNo stays -1 and the grid-less form is built from them.
            if (srcFreq.isEmpty() || srcBandWidth.isEmpty())
            {
                Part part = (Part) partmap.get("WVNUM");
                if ((part != null) && (part.getValue() != null))
                {
                    waveNo = Integer.parseInt(part.getValue());
                }
            }

            oldParam.setValue(getGridLessShowWavelenth(srcBand, srcFreq, srcBandWidth, waveNo));
            return oldParam;
        }
        else if (oldParam.getName().equalsIgnoreCase("srcCenterFreq"))
        {
            Part part = (Part) partmap.get("SRCCNTRFREQ");
            if ((part != null) && (part.getValue() != null))
            {
                oldParam.setValue(part.getValue());
            }
            else
            {
                part = (Part) partmap.get("WVNUM");
                if ((part != null) && (part.getValue() != null))
                {
                    int waveNo = Integer.parseInt(part.getValue());
                    // Band type 1 is passed to the table here, the same value convertIntBandType
                    // returns, and "THz" is appended to the returned frequency text.
                    String freq = waveLeninfo.getFrequency(1, waveNo);
                    oldParam.setValue(freq + "THz");
                }
                else
                {
                    oldParam.setValue("");
                }
            }
            return oldParam;
        }
        else if (oldParam.getName().equalsIgnoreCase("srcBandWidth"))
        {
            Part part = (Part) partmap.get("SRCBANDWIDTH");
            if ((part != null) && (part.getValue() != null))
            {
                oldParam.setValue(part.getValue());
            }
            else
            {
                oldParam.setValue("");
            }
            return oldParam;
        }
        else if (oldParam.getName().equalsIgnoreCase("sinkWaveLen"))
        {
            // Each destination part below falls back to its source counterpart (SRCCNTRFREQ,
            // SRCBANDWIDTH, BANDTYPE) when it is missing or has no value.
            Part partfreq = (Part) partmap.get("DSTCNTRFREQ");
            Part partwidth = (Part) partmap.get("DSTBANDWIDTH");
            Part partband = (Part) partmap.get("DSTBANDTYPE");

            String sinkFreq = "";
            String sinkBandWidth = "";
            String sinkBand = "";
            int waveNo = -1;
            if ((partfreq != null) && (partfreq.getValue() != null))
            {
                sinkFreq = partfreq.getValue();
            }
            else
            {
                partfreq = (Part) partmap.get("SRCCNTRFREQ");
                if ((partfreq != null) && (partfreq.getValue() != null))
                {
                    sinkFreq = partfreq.getValue();
                }
            }

            if ((partwidth != null) && (partwidth.getValue() != null))
            {
                sinkBandWidth = partwidth.getValue();
            }
            else
            {
                partwidth = (Part) partmap.get("SRCBANDWIDTH");
                if ((partwidth != null) && (partwidth.getValue() != null))
                {
                    sinkBandWidth = partwidth.getValue();
                }
            }

            if ((partband != null) && (partband.getValue() != null))
            {
                sinkBand = partband.getValue();
            }
            else
            {
                partband = (Part) partmap.get("BANDTYPE");
                if ((partband != null) && (partband.getValue() != null))
                {
                    sinkBand = partband.getValue();
                }
            }
            if (sinkBand.isEmpty())
            {
                oldParam.setValue("/");
                return oldParam;
            }

            if (sinkFreq.isEmpty() || sinkBandWidth.isEmpty())
            {
                // DSTWVNUM is preferred and WVNUM is the fallback, the same order as the
                // sinkWaveLenNO branch.
                Part part = (Part) partmap.get("DSTWVNUM");
                if ((part != null) && (part.getValue() != null))
                {
                    waveNo = Integer.parseInt(part.getValue());
                }
                else
                {
                    part = (Part) partmap.get("WVNUM");
                    if ((part != null) && (part.getValue() != null))
                    {
                        waveNo = Integer.parseInt(part.getValue());
                    }
                }
            }

            oldParam.setValue(getGridLessShowWavelenth(sinkBand, sinkFreq, sinkBandWidth, waveNo));

            return oldParam;
        }
        else if (oldParam.getName().equalsIgnoreCase("sinkCenterFreq"))
        {
            // The lookup order is DSTCNTRFREQ, then SRCCNTRFREQ, then a frequency derived from
            // WVNUM, and finally "".
            Part part = (Part) partmap.get("DSTCNTRFREQ");
            if ((part != null) && (part.getValue() != null))
            {
                oldParam.setValue(part.getValue());
            }
            else
            {
                part = (Part) partmap.get("SRCCNTRFREQ");
                if ((part != null) && (part.getValue() != null))
                {
                    oldParam.setValue(part.getValue());
                }
                else
                {
                    part = (Part) partmap.get("WVNUM");
                    if ((part != null) && (part.getValue() != null))
                    {
                        int waveNo = Integer.parseInt(part.getValue());
                        String freq = waveLeninfo.getFrequency(1, waveNo);
                        oldParam.setValue(freq + "THz");
                    }
                    else
                    {
                        oldParam.setValue("");
                    }
                }
            }
            return oldParam;
        }
        else if (oldParam.getName().equalsIgnoreCase("sinkBandWidth"))
        {
            Part part = (Part) partmap.get("DSTBANDWIDTH");
            if ((part != null) && (part.getValue() != null))
            {
                oldParam.setValue(part.getValue());
            }
            else
            {
                part = (Part) partmap.get("SRCBANDWIDTH");
                if ((part != null) && (part.getValue() != null))
                {
                    oldParam.setValue(part.getValue());
                }
                else
                {
                    oldParam.setValue("");
                }
            }
            return oldParam;
        }
        return oldParam;
    }

    /**
     * Formats a wavelength as "C/<waveNo>/<freq>THz" when a wave number is known or can be
     * derived, or otherwise as "<freq>+-<half bandwidth>GHz". With waveNo -1 and bandwidth
     * "75.000GHz", a frequency of "193.12500" (9 characters) gives "193.12500+-37.5GHz". A
     * frequency shorter than 8 characters, including "", is returned as it is. A bandwidth of
     * exactly "50.000GHz" (ignoring case) triggers a wave-number lookup from the frequency first.
     */
    public static String getGridLessShowWavelenth(String bandTypeName, String waveFreq,
            String bandWidth, int waveNo)
    {
        StringBuffer sb = new StringBuffer();
        int bandType = convertIntBandType(bandTypeName);
        if ((waveNo == -1) && bandWidth.equalsIgnoreCase("50.000GHz"))
        {
            // The frequency is turned into an integer key of the form thousandths, for example
            // "193.100" becomes 193100, to match the table lookup.
            int freqInt = convertStrFreqToInt(waveFreq);
            waveNo = waveLeninfo.getWaveNoByFrequency(bandType, freqInt);
        }
        // waveNo still equals -1 here when the table lookup returned -1, so the grid-less branch
        // handles that case too.
        if (waveNo != -1)
        {
            sb.append("C");
            sb.append("/");
            sb.append(waveNo);
            sb.append("/");
            String freqStr = waveLeninfo.getFrequency(bandType, waveNo);
            sb.append(freqStr);
            sb.append("THz");
        }
        else
        {
            if (waveFreq.length() < 8)
            {
                return String.valueOf(waveFreq);
            }
            sb.append(waveFreq);
            sb.append("+-");
            float bandWidthInt = convertStrToInt(bandWidth);
            // The displayed value is half the bandwidth, for example 75.0 becomes 37.5.
            float waveWidth = (float) (bandWidthInt / 2.0);

            sb.append(waveWidth);
            sb.append("GHz");
        }
        return sb.toString();
    }

    /**
     * Only the first seven characters are parsed, so "193.100THz" is read as 193.100 and becomes
     * 193100. Text shorter than seven characters, or text that is not numeric, is logged and
     * replaced by a fixed default value.
     */
    private static int convertStrFreqToInt(String waveFreq)
    {
        try
        {
            String tmp = waveFreq.substring(0, 7);
            return (int) (Float.parseFloat(tmp) * 1000);
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("SRCCNTRFREQ is error.", e);
            return 196050;
        }
    }

    /**
     * Strips "GHz" and parses the remainder as a float, so "50.000GHz" becomes 50.0. Non-numeric
     * text throws NumberFormatException to the caller.
     */
    private static float convertStrToInt(String bandWidth)
    {
        String tmp = bandWidth.replaceAll("GHz", "");

        return Float.parseFloat(tmp);
    }

    /**
     * Both paths return 1, so every band name maps to band type 1.
     */
    private static int convertIntBandType(String bandTypeName)
    {
        if (bandTypeName.equalsIgnoreCase("CBAND"))
        {
            return 1;
        }
        return 1;
    }
}
