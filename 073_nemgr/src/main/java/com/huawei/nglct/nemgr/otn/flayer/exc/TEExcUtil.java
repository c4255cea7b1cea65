/*
 * Static helpers for cross-connection records that convert between the TEWDMEXC model and the
 * AsnWDMEXC record in both directions. The two converters work as a pair: toward Asn, port IDs get
 * 0x30000 added and rates go from hex to decimal text; on the way back, ports pass through
 * TEPortUtil.getPortNo and rates go from decimal to hex. Two static maps are filled once at class
 * load and shared by every caller, keyed by service type code. Other helpers look up a
 * sub-function by NE type and version, read port or board dynamic attributes through the DAO into
 * maps, and write operation log entries for cross-connection and SNCP commands.
 */
package com.huawei.nglct.nemgr.otn.flayer.exc;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.log.TELogInfo;
import com.huawei.nglct.cbb.log.TELogMgr;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nemgr.otn.service.exc.fservice.model.TEWDMEXC;
import com.huawei.nglct.nemgr.otn.service.exc.impl.TEExcMgrUtil;
import com.huawei.nglct.nemgr.otn.service.exc.impl.TESncpAttrObj;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.trans.basemoadapter.fservice.model.TECircuitPackAttr;
import com.huawei.trans.basemoadapter.fservice.model.TEPortAttr;
import com.huawei.trans.common.util.TEPortUtil;
import com.huawei.trans.fasn.asn_common.ems_common.AsnNameAndValueString;
import com.huawei.trans.fasn.asn_otn.ems_wdm_exc.AsnWDMEXC;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.transaction.Context;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.slf4j.LoggerFactory;

/**
 * Tool utility class for cros-connection.
 */
public class TEExcUtil
{
    //---------------------------------------------------------
    //    qx cmd
    //---------------------------------------------------------
    public static final String QX_ADD_EXC = "NSCMD_CFG_NGWDM_ADD_XC";
    public static final String QX_DEL_EXC = "NSCMD_CFG_NGWDM_DEL_XC";
    public static final String QX_DEL_SNCP = "NSCMD_OPS_DEL_SNCPS_PROTPAIR";
    public static final String QX_GET_XCSBD = "NSCMD_CFG_GET_XCSBOARD";
    public static final int UNIDIRECTIONAL = 1;
    public static final int BIDIRECTIONAL = 0;
    //sncp type
    public static final int SNC_N = 3;
    public static final int SNC_S = 4;
    //---------------------------------------------------------
    //EXC handle
    //---------------------------------------------------------
    public static final int NM_LEV_ODUFLEX = 0x216;
    public static final int EXC_ACTION_ACTIVE = 1;
    public static final int EXC_ACTION_DEACTIVE = 0;
    // timeslot count and rate per ODUflex service type
    public static Map<Integer, Integer> ODUFLEX_TS_MAP = new HashMap<Integer, Integer>();
    /**
     * Holds rates as decimal digit strings under the same keys as the timeslot map, e.g. 33553
     * maps to 4 timeslots and "4267857143".
     */
    public static Map<Integer, String> ODUFLEX_RATE_MAP = new HashMap<Integer, String>();

    /**
     * Runs once at class load; every key is put into both maps, so one service type code finds
     * both its timeslot count and its rate.
     */
    static
    {
        ODUFLEX_TS_MAP.put(33553, 4);
        //RATE DECIMALISM
        ODUFLEX_RATE_MAP.put(33553, "4267857143");
        ODUFLEX_TS_MAP.put(33623, 7);
        ODUFLEX_RATE_MAP.put(33623, "8535714286");
        ODUFLEX_TS_MAP.put(33564, 4);
        ODUFLEX_RATE_MAP.put(33564, "4267857143");
        ODUFLEX_TS_MAP.put(33636, 7);
        ODUFLEX_RATE_MAP.put(33636, "8535714286");
        ODUFLEX_TS_MAP.put(35003, 3);
        ODUFLEX_RATE_MAP.put(35003, "2982478992");
        ODUFLEX_TS_MAP.put(35005, 3);
        ODUFLEX_RATE_MAP.put(35005, "2979499525");
        ODUFLEX_TS_MAP.put(35034, 40);
        ODUFLEX_RATE_MAP.put(35034, "51779149160");
        ODUFLEX_RATE_MAP.put(35022, "103558298320");
        ODUFLEX_TS_MAP.put(35022, 80);
        ODUFLEX_RATE_MAP.put(35020, "103558298320");
        ODUFLEX_TS_MAP.put(35020, 80);
        ODUFLEX_RATE_MAP.put(35013, "103558298320");
        ODUFLEX_TS_MAP.put(35013, 80);
        ODUFLEX_TS_MAP.put(33729, 3);
        ODUFLEX_RATE_MAP.put(33729, "2510504202");
        ODUFLEX_TS_MAP.put(33730, 5);
        ODUFLEX_RATE_MAP.put(33730, "5021008403");
        ODUFLEX_TS_MAP.put(33300, 3);
        ODUFLEX_RATE_MAP.put(33300, "3084907563");
        ODUFLEX_TS_MAP.put(33301, 4);
        ODUFLEX_RATE_MAP.put(33301, "4935852101");
        ODUFLEX_TS_MAP.put(33302, 5);
        ODUFLEX_RATE_MAP.put(33302, "6169815126");
        ODUFLEX_TS_MAP.put(35006, 3);
        ODUFLEX_RATE_MAP.put(35006, "3084907563");
        ODUFLEX_TS_MAP.put(35007, 5);
        ODUFLEX_RATE_MAP.put(35007, "6169815126");
        ODUFLEX_TS_MAP.put(35009, 12);
        ODUFLEX_RATE_MAP.put(35009, "14083928571");
    }

    /**
     * Looks only at the first output and its first fault, and returns an empty string when there
     * is no output, no fault or a null code.
     */
    public static String getOperationRetCode(Operation op)
    {
        if (op.getOutput().length > 0)
        {
            if (op.getOutput(0).getFault().length > 0)
            {
                if (op.getOutput(0).getFault(0).getCode() != null)
                {
                    return op.getOutput(0).getFault(0).getCode();
                }
            }
        }
        return "";
    }

    /**
     * Convert NM's AVPObject format to Asn format.
     * 
     * @param teexc TEWDMEXC
     * @return AsnWDMEXC
     */
    public static AsnWDMEXC convertTEWDMEXC2AsnWDMEXC(TEWDMEXC teexc)
    {
        AsnWDMEXC asnexc = new AsnWDMEXC();
        asnexc.activeState = BigInteger.valueOf(teexc.getActiveState());
        // belongToCircuit is always zero, whatever the input holds.
        asnexc.belongToCircuit = BigInteger.ZERO;
        // cCT and xcType below are both filled from the same XCType value.
        asnexc.cCT = BigInteger.valueOf(teexc.getXCType());

        // The trail ID is copied only when it is non-empty; otherwise ckTID keeps what the
        // AsnWDMEXC constructor set.
        if(teexc.getTrailID() != null&& !teexc.getTrailID().isEmpty())
        {
            asnexc.ckTID = teexc.getTrailID().getBytes();
        }
        asnexc.delayTime = BigInteger.valueOf(teexc.getDelayTime());
        asnexc.isLock = BigInteger.valueOf(teexc.getIsLock());
        // A null OSN flag is sent as zero; the reverse conversion also maps a missing isosnexc to
        // 0.
        if(teexc.getIsOsnExc() != null)
        {
          asnexc.isosnexc = BigInteger.valueOf(teexc.getIsOsnExc());
        }
        else
        {
          asnexc.isosnexc = BigInteger.ZERO;         
        }
        asnexc.otnlevel = BigInteger.valueOf(teexc.getOtnlevel());
        asnexc.pgID = BigInteger.valueOf(teexc.getPGID());
        asnexc.pgType = BigInteger.valueOf(teexc.getPGType());
        asnexc.revertMode = BigInteger.valueOf(teexc.getRetMode());
        asnexc.sdFlag = BigInteger.valueOf(teexc.getSDFlag());
        int xcLevelNe = teexc.getXCLevel();
        // Converts the NE level code to the Asn code; convertAsnWDMEXC2TEWDMEXC applies
        // getNeLevelFromE2ELevel for the opposite direction.
        int xcLevelStd = TEOAsnValueConvert.getOAsnLevelValue(xcLevelNe);
        asnexc.serviceLevel = BigInteger.valueOf(xcLevelStd);
        asnexc.snkPathID = BigInteger.valueOf(teexc.getSnkPathID());
        // Port IDs are offset by 0x30000, e.g. port 5 becomes 0x30005 (196613); the reverse
        // conversion maps them back with TEPortUtil.getPortNo.
        asnexc.snkPortID = BigInteger.valueOf(0x30000 + teexc.getSnkPortID());

        asnexc.snkSlotID = BigInteger.valueOf(teexc.getSnkSlotID());
        // The south port fields are not carried in TEWDMEXC and are always sent as zero.
        asnexc.southportAvailSlotID = BigInteger.ZERO;
        asnexc.southportID = BigInteger.ZERO;
        asnexc.srcPathID = BigInteger.valueOf(teexc.getSrcPathID());

        asnexc.srcPortID = BigInteger.valueOf(0x30000 + teexc.getSrcPortID());

        asnexc.srcSlotID = BigInteger.valueOf(teexc.getSrcSlotID());

        // Converts the hex rate to zero-padded decimal text, e.g. "1A" becomes 26 and then
        // "0000000026".
        asnexc.svcRate = transferNMRateToAsn(teexc.getSvcRate()).getBytes();
        int svcTypeNE = teexc.getSvcType();
        int svcTypeStd = TEOAsnValueConvert.getOAsnLevelValue(svcTypeNE);
        asnexc.svcType = BigInteger.valueOf(svcTypeStd);
        asnexc.timeslots = BigInteger.valueOf(teexc.getTimeSlots());
        asnexc.wtrTime = BigInteger.valueOf(teexc.getWTRTime());
        // XCID is compared to null, so a null ID is sent as zero instead of being unboxed inside
        // BigInteger.valueOf.
        if (teexc.getXCID() == null)
        {
            asnexc.xcID = BigInteger.ZERO;
        }
        else
        {
            asnexc.xcID = BigInteger.valueOf(teexc.getXCID());
        }
        asnexc.xcType = BigInteger.valueOf(teexc.getXCType());
        AsnNameAndValueString nvElement = new AsnNameAndValueString();
        
        // switchmode is always added; when it is unset, the default 0xFF is written as the decimal
        // text "255".
        nvElement.name ="switchmode".getBytes();
        int switchmode = 0xFF;
        if (teexc.getSwitchMode() != null )
        {
        nvElement.value = String.valueOf(teexc.getSwitchMode()).getBytes();
        }
        else
        {
            nvElement.value = String.valueOf(switchmode).getBytes();
        }
        asnexc.attrList.add(nvElement);


        // hitlessflag is added only when the flag is set and is not -1.
        if(teexc.getHitless() != null && teexc.getHitless() != -1)
        {
            nvElement = new AsnNameAndValueString();
             
            nvElement.name ="hitlessflag".getBytes();
            nvElement.value = String.valueOf(teexc.getHitless()).getBytes();
           
            asnexc.attrList.add(nvElement);
        }
        // hitlessdelay is added only when the flag is 1; so a flag of 1 adds both entries, 0 adds
        // only the flag, and null or -1 adds neither.
        if(teexc.getHitless() != null && teexc.getHitless() == 1)
        {
            nvElement = new AsnNameAndValueString();
             
            nvElement.name ="hitlessdelay".getBytes();
            nvElement.value = String.valueOf(teexc.getHitlessDelay()).getBytes();
           
            asnexc.attrList.add(nvElement);
        }
        return asnexc;
    }

    /**
     * Convert Asn's AVPObject format to NM format.
     * 
     * @param devID int
     * @param asnexc AsnWDMEXC
     * @return TEWDMEXC
     */
    public static TEWDMEXC convertAsnWDMEXC2TEWDMEXC(int devID, AsnWDMEXC asnexc)
    {
        TEWDMEXC teexc = new TEWDMEXC();
        // The device ID comes from the caller because the Asn record does not carry it.
        teexc.setDevID(devID);
        // Every BigInteger field read below except isosnexc must be non-null; setDefaultAsnWDMEXC
        // sets all of them to zero, and svcRate must also be non-null for the String constructor.
        teexc.setActiveState(asnexc.activeState.intValue());
        if (asnexc.ckTID != null&&asnexc.ckTID.length > 0)
        {
            teexc.setTrailID(new String(asnexc.ckTID));
        }

        teexc.setDelayTime(asnexc.delayTime.intValue());
        teexc.setIsLock(asnexc.isLock.intValue());
        if(asnexc.isosnexc != null)
        {
          teexc.setIsOsnExc((asnexc.isosnexc).intValue());
        }
        else
        {
          teexc.setIsOsnExc(0);         
        }
        teexc.setOtnlevel(asnexc.otnlevel.intValue());
        teexc.setPGID(asnexc.pgID.intValue());
        teexc.setPGType(asnexc.pgType.intValue());
        teexc.setRetMode(asnexc.revertMode.intValue());
        teexc.setSDFlag(asnexc.sdFlag.intValue());
        teexc.setSnkPathID(asnexc.snkPathID.intValue());

        // Ports go through getPortNo, the counterpart of the 0x30000 offset added in
        // convertTEWDMEXC2AsnWDMEXC.
        teexc.setSnkPortID(TEPortUtil.getPortNo(asnexc.snkPortID.intValue()));

        teexc.setSnkSlotID(asnexc.snkSlotID.intValue());

        teexc.setSrcPathID(asnexc.srcPathID.intValue());

        teexc.setSrcPortID(TEPortUtil.getPortNo(asnexc.srcPortID.intValue()));

        teexc.setSrcSlotID(asnexc.srcSlotID.intValue());

        // The subrack is not in the Asn record; it is derived from the source slot ID.
        teexc.setSubrackID(TEBoardUtil.getSubrackIDFromSlot(teexc.getSrcSlotID()));

        // Converts decimal rate text to 16-digit hex, e.g. "0000000026" becomes
        // "000000000000001A".
        teexc.setSvcRate(transferAsnRateToNM(new String(asnexc.svcRate)));
        int svcTypeStd = asnexc.svcType.intValue();
        int svcTypeNE = TEOAsnValueConvert.getNeLevelFromE2ELevel(svcTypeStd);
        teexc.setSvcType(svcTypeNE);
        teexc.setTimeSlots(asnexc.timeslots.intValue());
        teexc.setWTRTime(asnexc.wtrTime.intValue());
        teexc.setXCID(asnexc.xcID.intValue());
        teexc.setXCType(asnexc.xcType.intValue());
        teexc.setXCLevel(TEOAsnValueConvert.getNeLevelFromE2ELevel(asnexc.serviceLevel.intValue()));
        // The planning flag is always cleared for records built from Asn data.
        teexc.setIsPlanning(0);
        
        // Only switchmode and hitlessflag are read, so hitlessdelay and any other names are
        // ignored. If an entry is absent, its setter is never called.
        if(!asnexc.attrList.isEmpty())
        {
          Iterator<AsnNameAndValueString> e = asnexc.attrList.iterator();
          while(e.hasNext())
          {
            AsnNameAndValueString nvElement = e.next();
            String nvName = new String(nvElement.name);
            if(nvName.equals("switchmode"))
            {
                // The literal text "null" maps to -1. Any other non-numeric value makes parseInt
                // throw NumberFormatException out of this method.
                if(new String(nvElement.value).equals("null"))
                {
                    teexc.setSwitchMode(-1);
                }
                else
                {
                  teexc.setSwitchMode(Integer.parseInt(new String(nvElement.value)));
                }
            }
            else if(nvName.equals("hitlessflag"))
            {
                if(new String(nvElement.value).equals("null"))
                {
                    teexc.setHitless(-1);
                }
                else
                {
                  teexc.setHitless(Integer.parseInt(new String(nvElement.value)));
                }
            }
          }
        }
        return teexc;
    }

    
    /**
     * Swaps source and sink slot, port and path on the given object itself and returns that same
     * object, so the caller's instance changes; every other field is left untouched.
     */
    public static TEWDMEXC reverseExc(TEWDMEXC exc)
    {
        Integer srcSlotID = exc.getSrcSlotID();
        Integer srcPortID = exc.getSrcPortID();
        Integer srcPathID = exc.getSrcPathID();
        Integer snkSlotID = exc.getSnkSlotID();
        Integer snkPortID = exc.getSnkPortID();
        Integer snkPathID = exc.getSnkPathID();

        exc.setSrcSlotID(snkSlotID);
        exc.setSrcPortID(snkPortID);
        exc.setSrcPathID(snkPathID);
        exc.setSnkSlotID(srcSlotID);
        exc.setSnkPortID(srcPortID);
        exc.setSnkPathID(srcPathID);

        return exc;
    }
    
    /**
     * change of Asn's rtrate format to Branch.
     * 
     * @param asnrate String
     * @return String
     */
    public static String transferAsnRateToNM(String asnrate)
    {
        // Returns "0" for null input or input that is empty or all zeros; any other input must be
        // decimal digits that fit in a long, or parseLong throws NumberFormatException.
        if (asnrate != null)
        {
            String rateDecStartWithZero = asnrate;
            // Stripping the leading zeros lets empty or all-zero input be detected and returned as
            // the unpadded "0" instead of 16 hex zeros.
            String rateDec = rateDecStartWithZero.replaceFirst("^0*", "");
            String rate = "";
     
            if(rateDec.equals(""))
            {
                rate = "0";
            }
            else
            {
               // Formats as uppercase hex padded to 16 digits, e.g. 103558298320 becomes
               // "000000181C7B0850".
               rate = String.format("%016X", Long.parseLong(rateDec, 10));
             
            }
            return rate;
        }
        else
        {
            return "0";
        }
    }

    /**
     * change of Branch's rtrate format to asn.
     * 
     * @param nmrate String
     * @return String
     */
    public static String transferNMRateToAsn(String nmrate)
    {
        // Inverse of transferAsnRateToNM except for padding: the input must be hex that fits in a
        // signed long, and null, empty or all-zero input gives "0".
        if (nmrate != null)
        {
            String rateHexStartWithZero = nmrate;
            String rateHex = rateHexStartWithZero.replaceFirst("^0*", "");
            String rate = "";

            if (rateHex.equals(""))
            {
                rate = "0";
            }
            else
            {
                // Pads to 10 decimal digits but never truncates, e.g. "1A" gives "0000000026",
                // while a rate of 103558298320 keeps all 12 digits.
                rate = String.format("%010d", Long.parseLong(rateHex, 16));
            }
            return rate;
        }
        else
        {
            return "0";
        }
    }

    
    
    /**
     * Get subFunction from the SubFuncFactory
     * 
     * @param neid int
     * @param sfid int
     * @return SubFunc
     */
    public static SubFunc getSubFunc(int neid, int sfid)
    {
        SubFunc subFunc = null;
        // The NE lookup and its type and version reads are outside the try, so only failures of
        // the factory call are caught and logged here.
        TENE ne = TENEListMgr.getInstance().getNE(neid);
        int neType = ne.getNEType();
        String neVersion = ne.getHostVersion();

        try
        {
            subFunc = TECreateObjectFactory.getSubFuncByVer(neid, sfid, neType, neVersion);
        }
        catch (Exception e1)
        {
            TELogFactory.getNormalLogger().error(e1.getMessage());
        }
        // A failed lookup is logged under the TEV8ActiveExcServiceHandler logger and null is
        // returned, so callers must check for null.
        if (null == subFunc)
        {
            LoggerFactory.getLogger(TEV8ActiveExcServiceHandler.class).error("getSubFunc failed! sfid:" + sfid);
        }
        return subFunc;
    }

    
    /**
     * set AsnWDMEXCto 0
     * 
     * 
     */
    public static void setDefaultAsnWDMEXC(AsnWDMEXC exc)
    {
        // Sets every listed field to zero, ckTID to empty bytes and svcRate to the text "0", which
        // transferAsnRateToNM maps back to "0"; attrList is not touched.
        exc.activeState = BigInteger.ZERO;
        exc.belongToCircuit = BigInteger.ZERO;
        exc.cCT = BigInteger.ZERO;
        exc.ckTID = "".getBytes();
        exc.confirmTime = BigInteger.ZERO;
        exc.delayTime = BigInteger.ZERO;
        exc.isLock = BigInteger.ZERO;
        exc.isosnexc = BigInteger.ZERO;
        exc.otnlevel = BigInteger.ZERO;
        exc.pgID = BigInteger.ZERO;
        exc.pgType = BigInteger.ZERO;
        exc.revertMode = BigInteger.ZERO;
        exc.sdFlag = BigInteger.ZERO;
        exc.serviceLevel = BigInteger.ZERO;
        exc.snkPathID = BigInteger.ZERO;
        exc.snkPortID = BigInteger.ZERO;
        exc.snkSlotID = BigInteger.ZERO;
        exc.southportAvailSlotID = BigInteger.ZERO;
        exc.southportID = BigInteger.ZERO;
        exc.southportID = BigInteger.ZERO;
        exc.srcPathID = BigInteger.ZERO;
        exc.srcPortID = BigInteger.ZERO;
        exc.srcSlotID = BigInteger.ZERO;
        exc.svcRate = "0".getBytes();
        exc.svcType = BigInteger.ZERO;
        exc.timeslots = BigInteger.ZERO;
        exc.wtrTime = BigInteger.ZERO;
        exc.xcID = BigInteger.ZERO;
        exc.xcPreferredPath = BigInteger.ZERO;
        exc.xcSST = BigInteger.ZERO;
        exc.xcType = BigInteger.ZERO;
    }

    /**
     * Parsing Sqe to BigInteget data .
     * 
     * 
     */
    public static BigInteger setParamValue2BigInteger(RowParams rParams, String key)
    {
        // Returns zero when the key is missing or its value is null or empty; otherwise the value
        // must be integer text that fits in an int, e.g. "12" gives 12, or parseInt throws.
        BigInteger bint = BigInteger.ZERO;
        Param param = rParams.getParam(key);
        if (param != null && param.getValue() != null && param.getValue().length() > 0)
        {
            bint = BigInteger.valueOf(Integer.parseInt(rParams.getParam(key).getValue()));
        }
        else
        {
            TELogFactory.getNormalLogger().debug("TEExcUtil" + key + "is null");
        }
        return bint;
    }
    

    public static Map<Integer,Integer> getPortDynAttrs(int neid,int shelfId,int slotId,String dynAttr)
    {
        // Returns port ID mapped to the parsed attribute value for one slot. Rows with blank
        // values are skipped, and a later row for the same port replaces an earlier one.
        Map<Integer,Integer> attrMap = new HashMap<Integer, Integer>();
        Collection<TEPortAttr> fieldCond = new ArrayList<TEPortAttr>();
        TEPortAttr attrCond = new TEPortAttr();
        attrCond.setDevID(neid);
        attrCond.setChassisID(shelfId);
        attrCond.setSlotID(slotId);
        // The sub-slot is fixed at 0xFF, so only rows stored with that sub-slot match the five
        // query fields below.
        attrCond.setSubSlotID(0xFF);
        attrCond.setName(dynAttr);
        fieldCond.add(attrCond);
        Context ctx = new Context();
        IDao dao = DaoFactory.getInstance().getDefaultDao(ctx);
        String[] fieldNames = new String[] {"devID", "slotID", "subSlotID", "chassisID", "name" };
        try
        {
            // Only VMFException is caught, and it leaves the map as filled so far. A non-numeric
            // value makes parseInt throw NumberFormatException to the caller.
            Collection<TEPortAttr> portAttrs = dao.queryByFields(TEPortAttr.class, fieldNames, fieldCond, false);
            for(TEPortAttr tePortAttr : portAttrs)
            {
                if(tePortAttr.getValue()!= null && !"".equals(tePortAttr.getValue()))
                {
                    attrMap.put(tePortAttr.getPortID(), Integer.parseInt(tePortAttr.getValue()));
                }
            }
        }
        catch (VMFException e)
        {
           LoggerFactory.getLogger(TEExcUtil.class).error("getPortDynContitions failed! for neid="+neid+" slotid="+slotId+" dynAttr:"+dynAttr,e);
        }
        return attrMap;
    }
    
    public static Map<Integer,Integer> getBoardDynAttrs(int neid,int shelfId,String dynAttr)
    {
        // Same scheme as getPortDynAttrs, but the query covers every slot in the shelf and the map
        // is keyed by slot ID.
        Map<Integer,Integer> attrMap = new HashMap<Integer, Integer>();
        Collection<TECircuitPackAttr> fieldCond = new ArrayList<TECircuitPackAttr>();
        TECircuitPackAttr attrCond = new TECircuitPackAttr();
        attrCond.setDevID(neid);
        attrCond.setChassisID(shelfId);
        attrCond.setName(dynAttr);
        fieldCond.add(attrCond);
        Context ctx = new Context();
        IDao dao = DaoFactory.getInstance().getDefaultDao(ctx);
        String[] fieldNames = new String[] {"devID", "chassisID", "name" };
        try
        {
            // As in getPortDynAttrs, only VMFException is caught and logged; non-numeric values
            // still throw.
            Collection<TECircuitPackAttr> boardAttrs = dao.queryByFields(TECircuitPackAttr.class, fieldNames, fieldCond, false);
            for(TECircuitPackAttr boardAttr : boardAttrs)
            {
                if(boardAttr.getValue()!= null && !"".equals(boardAttr.getValue()))
                {
                    attrMap.put(boardAttr.getSlotID(), Integer.parseInt(boardAttr.getValue()));
                }
            }
        }
        catch (VMFException e)
        {
           LoggerFactory.getLogger(TEExcUtil.class).error("getBoardDynAttrs failed! for neid={} shelf={} dynAttr{}",new Object[] {neid,shelfId,dynAttr},e);
        }
        return attrMap;
    }
    
    /**
     * Builds one operation log entry for a cross-connection command and writes it. The whole body
     * sits in the try, so any failure is only logged and never reaches the caller.
     */
    public static void writeSingleExcLog(int neid, int cmdID, int userID, String ipAddress, TEWDMEXC exc, int errCode)
    {
        try
        {
            TENE neObj = TENEListMgr.getInstance().getNE(neid);

            // the name of the object being operated
            String operObject = "";
            // If the NE is not in the list, the numeric NE ID becomes the object name.
            if (null == neObj)
            {
                operObject = String.valueOf(neid);
            }
            else
            {
                operObject = neObj.getNEName();
            }

            TELogInfo log = new TELogInfo();

            // Result 0 means success; any nonzero errCode, positive or negative, is recorded as
            // result 2.
            if (errCode == 0)
            {
                // fill the parameters
                log.setResult(0);
            }
            else
            {
                // fill the parameters
                log.setResult(2);
            }

            log.setErrCode(errCode);
            log.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(errCode));
            log.setCmdID(cmdID);
            log.setLocation(ipAddress);
            log.setUserID(userID);
            log.setUserName(TESysManagerBean.getInstance().getSysUser());
            log.setOperateName(TEExcMgrUtil.getCmdNameForLog(neid, cmdID));
            log.setOperateObject(operObject);
            log.setOperateDesc(TEExcMgrUtil.getExcDetailForActiveLog(neid, exc));
            TELogMgr.writeLog(log);
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("Writer Log Fault:\n", e);
        }
    }

    /**
     * Same log flow as writeSingleExcLog, but the description comes from the SNCP pair and the
     * direction. It uses the PG ID of the pair's work cross-connection.
     */
    public static void writeSingleSncpLog(int neid, int cmdID, int userID, String ipAddress, TESncpAttrObj sncp,
            int errCode, int direction)
    {
        try
        {
            TENE neObj = TENEListMgr.getInstance().getNE(neid);

            // the name of the object being operated
            String operObject = "";
            if (null == neObj)
            {
                operObject = String.valueOf(neid);
            }
            else
            {
                operObject = neObj.getNEName();
            }
            TELogInfo log = new TELogInfo();
            if (errCode == 0)
            {
                log.setResult(0);
            }
            else
            {
                // fill the parameters
                log.setResult(2);
            }
            log.setErrCode(errCode);
            log.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(errCode));
            log.setCmdID(cmdID);
            log.setLocation(ipAddress);
            log.setUserID(userID);
            log.setUserName(TESysManagerBean.getInstance().getSysUser());
            log.setOperateName(TEExcMgrUtil.getCmdNameForLog(neid, cmdID));
            log.setOperateObject(operObject);
            // A null sncp or a null work cross-connection throws inside the try, so the failure is
            // logged and no entry is written.
            log.setOperateDesc(TEExcMgrUtil.getSncpDetailByObjForActiveLog(neid, sncp.getWorkEXC().getPGID(), sncp,
                    direction));
            TELogMgr.writeLog(log);
           
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("Writer Log Fault:\n", e);
        }
    }
}
