/*
 * Builds request operations for performance and ODU power queries, and turns raw reported values
 * into display strings. Callers choose an event-ID set with getPFMFromNe.
 * constructLongPFMOperation or constructShortPFMOperation then append one request per event ID to
 * a list the caller supplies, choosing current or history commands by whether beginTime is null.
 * Results are decoded with getValueFromRecord and the qx5Value2PfmValue overloads, which share
 * Integer.MAX_VALUE as the no-value marker and return "-1" for it. The other static helpers format
 * NE names, error rows, times and lists of ODU power commands.
 */
package com.huawei.nglct.nemgr.rtn.performance;

import com.huawei.core.util.string.StringUtil;
import com.huawei.nglct.bscfg.equipment.TEConfigUtil;
import com.huawei.nglct.bscfg.equipment.TEEquipmentDescription;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.lpara.TELParamMgr;
import com.huawei.nglct.nelist.lpara.TEObjectParam;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nelist.model.performance.TEPfmBsEvent;
import com.huawei.nglct.nelist.model.performance.TEPfmEventsDataLoader;
import com.huawei.nglct.nelist.model.performance.TEPfmMonObjID;
import com.huawei.nglct.nemgr.rtn.ifoduconfig_u2kv1r5global.TEIFODUCommonBean;
import com.huawei.nglct.util.device.ne.TEGetNEDomainVersion;
import com.huawei.nglct.util.io.IOStreamConvertor;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEStringUtils;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.MathContext;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 性能查询工具类
 * 
 */
public final class TERTNPFMUtility
{
    
    public static final String TRANSMITPOWER = "W32BRD_ATTR_TRANSMITPOWER";
    
    public static final String ACTTRANSMITPOWER = "W32BRD_ATTR_ACTTRANSMITPOWER";
    
    public static final String RECEIVEPOWER = "W32BRD_ATTR_RECEIVEPOWER";
    
    public static final String ACTRECEIVEPOWER = "W32BRD_ATTR_ACTRECEIVEPOWER";
    
    /**
     * Command names passed to TECreateObjectFactory.getOperation; getQueryODUPowerOperations takes
     * one transmit, one receive-level and one receive-power command from one of the three groups
     * below.
     */
    public static final String NSCMD_CFG_GET_ODU_TXPOWER = "NSCMD_CFG_GET_ODU_TXPOWER";
    
    public static final String NSCMD_PTN_CFG_GET_ODU_TXPOWER = "NSCMD_PTN_CFG_GET_ODU_TXPOWER";
    
    public static final String NSCMD_RTN_CFG_GET_ODU_CHN_TXPOWER = "NSCMD_RTN_CFG_GET_ODU_CHN_TXPOWER_HOP";
    
    public static final String NSCMD_CFG_GET_ODU_SRSL = "NSCMD_CFG_GET_ODU_SRSL";
    
    public static final String NSCMD_CFG_GET_ODU_SRSL_WBID = "NSCMD_CFG_GET_ODU_SRSL_WBID";
    
    public static final String NSCMD_RTN_CFG_GET_ODU_CHN_SRPOWER = "NSCMD_RTN_CFG_GET_ODU_CHN_SRPOWER_HOP";
    
    public static final String NSCMD_CFG_GET_ODU_RPOWER = "NSCMD_CFG_GET_ODU_RPOWER";
    
    public static final String NSCMD_PTN_CFG_GET_ODU_RPOWER = "NSCMD_PTN_CFG_GET_ODU_RPOWER";
    
    public static final String NSCMD_RTN_CFG_GET_ODU_CHN_RPOWER = "NSCMD_RTN_CFG_GET_ODU_CHN_RPOWER_HOP";
    
    /**
     * The _NEW current and history commands are built by constructLongPFMOperation, which
     * addresses the object through objtype, paralen and objpara; the plain ones are built by
     * constructShortPFMOperation, which uses slot, port and path parts.
     */
    public static final String NSCMD_PER_GET_CURDATA_NEW = "NSCMD_PER_GET_CURDATA_NEW";
    
    public static final String NSCMD_PER_GET_CURDATA = "NSCMD_PER_GET_CURDATA";
    
    public static final String NSCMD_PER_GET_HISDATA_NEW = "NSCMD_PER_GET_HISDATA_NEW";
    
    public static final String NSCMD_PER_GET_HISDATA = "NSCMD_PER_GET_HISDATA";
    
    /**
     * Period codes written into the "period" part; constructShortPFMOperation compares against
     * TIME_15_MINUTE to choose the history register range.
     */
    public static final String TIME_15_MINUTE = "1";
    
    public static final String TIME_24_HOUR = "2";
    
    public static final String OBJ_IF_PORT = "110";
    
    public static final String OBJ_RF_PORT = "111"; // ODU的RF Port
    
    /**
     * Written into the "reserve" part of every long-form request.
     */
    public static final String RESERVE_BYTE = "255";
    
    /**
     * Event IDs for the newer IF-port error counters; the RS* values below are the IDs
     * getPFMFromNe returns for the listed older NE types.
     */
    public static final int IF_BBE = 14941;
    
    public static final int IF_ES = 14942;
    
    public static final int IF_SES = 14943;
    
    public static final int IF_UAS = 14944;
    
    public static final int IF_CSES = 14945;
    
    public static final int FEC_BEF_COR_ER = 252;
    
    public static final int RSBBE = 1;
    
    public static final int RSES = 2;
    
    public static final int RSSES = 3;
    
    public static final int RSUAS = 6;
    
    public static final int RSCSES = 7;
    
    public static final String DEFAULT = "0";
    
    /**
     * One of the two placeholder strings that convertQX5Power returns unchanged.
     */
    public static final String DEFAULT_ERROR = "/";
    
    /**
     * Used as the fixed pathID of every short-form request.
     */
    public static final int DEFAULT_PORT = 1;
    
    /**
     * Same value that constructLongPFMOperation sets as the subcard ID.
     */
    public static final int DEFAULT_SUBCARDID = 255;
    
    /**
     * Event IDs for received (RSL) and transmitted (TSL) level statistics, grouped in
     * histroy_power_pfmId.
     */
    public static final int RSL_MAX = 8606;
    
    public static final int RSL_MIN = 8607;
    
    public static final int RSL_CUR = 8608;
    
    public static final int RSL_AVG = 15043;
    
    public static final int TSL_MAX = 8609;
    
    public static final int TSL_MIN = 8610;
    
    /**
     * Event-ID sets returned by getPFMFromNe; requests are built in array order, one per ID.
     * pfmId_eband is pfmId without FEC_BEF_COR_ER.
     */
    public static final int[] pfmId = new int[] { IF_ES, IF_SES, IF_CSES, IF_UAS, IF_BBE, FEC_BEF_COR_ER };
    
    public static final int[] pfmId_old = new int[] { RSBBE, RSES, RSSES, RSUAS, RSCSES, FEC_BEF_COR_ER };
    
    public static final int[] histroy_power_pfmId = new int[] { RSL_MAX, RSL_MIN, RSL_CUR, RSL_AVG, TSL_MAX, TSL_MIN };
    
    public static final int[] pfmId_eband = new int[]{IF_ES, IF_SES, IF_CSES, IF_UAS, IF_BBE};
    
    /**
     * Unit code that marks a counter event as a packed mantissa and exponent in
     * qx5Value2PfmValue(int, String, int).
     */
    public static final int TE_PERF_FLOAT = 6;
    
    /**
     * Register range for short-form history queries: registers 1 to 16 for the 15-minute period, 1
     * to 6 otherwise.
     */
    public static final String FROM_REG_NUM = "1";
    
    public static final String TO_REG_15_NUM = "16";
    
    public static final String TO_REG_24_NUM = "6";
    
    public static final int HOUR = 3600000;   // 1 * 60 * 60 * 1000 个毫秒（1小时）
    
    public static final int MINUTE = 60000;   // 1 * 60 * 1000 个毫秒（1分钟）
    
    public static final int SECOND = 1000;  // 1* 1000 个毫秒 （1秒钟）
    
    /**
     * NE type codes compared with TENE.getNEType() in getPFMFromNe; these types get the pfmId_old
     * IDs.
     */
    private static final int TYPE_605 = 60;// RTN605

    private static final int TYPE_610 = 54;// RTN610
    
    private static final int TYPE_620 = 55;// RTN620


    private static final int TYPE_RTN_380 = 115;
    
    /**
     * US symbols keep '.' as the decimal separator in formatted values, whatever the default
     * locale is; each call creates its own DecimalFormat with them.
     */
    private static final DecimalFormatSymbols US_Symbols = new DecimalFormatSymbols(Locale.US);
    
    /**
     * Only static helpers; the class is never instantiated.
     */
    private TERTNPFMUtility()
    {
    }
    
    /**
     * 为指定操作对象的输入对象部件设置单板ID.
     * 
     * @param operation
     *            操作对象，为null时不做处理
     * @param slotID
     *            单板ID
     */
    public static void setSlotId(Operation operation, String slotID)
    {
        if (null == operation)
        {
            return;
        }
        Input input = operation.getInput();
        // Writes the lowercase "slotid" part, whereas short-form performance requests use
        // "slotID", so the part name depends on the command's input.
        input.setPartValue("slotid", slotID);
    }
    
    /**
     * 为指定操作对象的输入对象部件设置端口ID.
     * 
     * @param operation
     *            操作对象，为null时不做处理
     * @param portID
     *            端口ID
     */
    public static void setPortId(Operation operation, String portID)
    {
        if (null == operation)
        {
            return;
        }
        Input input = operation.getInput();
        input.setPartValue("port", portID);
    }
    
    /**
     * Appends one current-data or history request per event ID in longPFMInput.pfmId, addressing
     * the object by type and an encoded parameter block. Slot and port must be numeric strings or
     * parseInt throws NumberFormatException. The parameter block is encoded once and reused for
     * every event, and an empty pfmId adds nothing.
     */
    public static void constructLongPFMOperation(TERTNPFMInput longPFMInput, List operationList)
    {
        // 1.构造TEPfmMonObjID对象
        TEPfmMonObjID monObj = new TEPfmMonObjID();
        monObj.setSlotID(Integer.parseInt(longPFMInput.soltID));
        monObj.setPortID(Integer.parseInt(longPFMInput.portID));
        // Subcard is fixed at 255, the DEFAULT_SUBCARDID value.
        monObj.setSubcardID(255);
        // A null or empty pathID leaves the path unset in the monitored object.
        if (!TEStringUtils.isEmpty(longPFMInput.pathID))
        {
            monObj.setPathID(Integer.parseInt(longPFMInput.pathID));
        }
        // 2.调用TEObjectParam对象getObjectParam方法
        int neid = longPFMInput.neid;
        TELParamMgr objTypeMgr = new TELParamMgr(neid);
        // paralen and objpara come from encoding the object for this NE and object type, and are
        // the same for every request built below.
        TEObjectParam objParam = objTypeMgr.getObjectParam(longPFMInput.objtype, monObj);
        // 3.从TEObjectParam中获取paralen和objpara
        String paralen = objParam.getParamLength();
        String objpara = objParam.getObjParam();
        Operation oper = null;
        // A null beginTime selects current data; otherwise history, with beginTime and endTime
        // copied into each request.
        if (longPFMInput.beginTime == null)
        {
            oper = TECreateObjectFactory.getOperation(neid, NSCMD_PER_GET_CURDATA_NEW);
        }
        else
        {
            oper = TECreateObjectFactory.getOperation(neid, NSCMD_PER_GET_HISDATA_NEW);
        }
        int[] pfmID = longPFMInput.pfmId;
        // 4.将TEPfmInput转化成Operation
        Operation operClone = null;
        for (int i = 0, len = pfmID.length; i < len; i++)
        {
            // Each event ID is written into a fresh clone of the template, giving one list entry
            // per ID.
            operClone = (Operation)oper.clone();
            Input input = operClone.getInput();
            input.setPartValue("peid", String.valueOf(pfmID[i]));
            input.setPartValue("period", String.valueOf(longPFMInput.period));
            input.setPartValue("reserve", RESERVE_BYTE);
            input.setPartValue("objtype", longPFMInput.objtype);
            input.setPartValue("paralen", paralen);
            input.setPartValue("objpara", objpara);
            if (longPFMInput.beginTime != null)
            {
                input.setPartValue("beginTime", longPFMInput.beginTime);
                input.setPartValue("endTime", longPFMInput.endTime);
            }
            operationList.add(operClone);
        }
    }
    
    /**
     * Short form of the request builder: one request per event ID, addressed by slot and port with
     * the path fixed to DEFAULT_PORT. History requests read a register range instead of a time
     * window, so beginTime only switches between current and history and its value is not sent.
     */
    public static void constructShortPFMOperation(TERTNPFMInput shortPFMInput, List operationList)
    {
        // 1.将TEPfmInput转化成Operation
        int neid = shortPFMInput.neid;
        int[] pfmID = shortPFMInput.pfmId;
        Operation oper = null;
        if (shortPFMInput.beginTime == null)
        {
            oper = TECreateObjectFactory.getOperation(neid, NSCMD_PER_GET_CURDATA);
        }
        else
        {
            oper = TECreateObjectFactory.getOperation(neid, NSCMD_PER_GET_HISDATA);
        }
        Operation operClone = null;
        for (int i = 0, len = pfmID.length; i < len; i++)
        {
            operClone = (Operation)oper.clone();
            Input input = operClone.getInput();
            input.setPartValue("slotID", String.valueOf(shortPFMInput.soltID));
            input.setPartValue("portID", String.valueOf(shortPFMInput.portID));
            input.setPartValue("pathID", String.valueOf(DEFAULT_PORT));
            input.setPartValue("peid", String.valueOf(pfmID[i]));
            input.setPartValue("period", String.valueOf(shortPFMInput.period));
            if (shortPFMInput.beginTime != null)
            {
                input.setPartValue("fromReg", FROM_REG_NUM);
                // Example: period "1" (15 minutes, compared ignoring case) gives toReg "16"; "2"
                // or any other code gives "6".
                String toReg = shortPFMInput.period.equalsIgnoreCase(TIME_15_MINUTE) ? TO_REG_15_NUM : TO_REG_24_NUM;
                input.setPartValue("toReg", toReg);
            }
            operationList.add(operClone);
        }
    }
    
    /**
     * 格式化QX5上报的功率值
     * 
     * @param value
     *            待格式化的值
     * @return 格式化后的值
     */
    public static String convertQX5Power(String value)
    {
        // Placeholders pass through unchanged. Otherwise the integer is cut to its low 16 bits,
        // read as signed, and divided by 10: "65436" becomes short -100 and returns "-10.0", and
        // "-35" returns "-3.5". A non-numeric string makes BigInteger throw NumberFormatException.
        if (DEFAULT_ERROR.equals(value) || "-".equals(value))
        {
            return value;
        }
        int temp = (new BigInteger(value)).intValue();
        short shortTemp = (short)temp;
        return Float.toString(shortTemp / 10.0F);
    }
    
    /**
     * Decodes a reported value string for event peid. The string is turned into bytes and read as
     * a long from offset 0. A null value (logged), Integer.MAX_VALUE, peid 0 or an event unknown
     * for this NE all give "-1". Counters with unit TE_PERF_FLOAT are unpacked from mantissa and
     * exponent, other counters show the raw number, and non-counter events are scaled by the event
     * unit.
     */
    public static String qx5Value2PfmValue(int neid, String value, int peid)
    {
        if (value == null)
        {
            TELogFactory.getNormalLogger().error("qx5Value2PfmValue value is null !!");
            return "-1";
        }
        byte[] t = IOStreamConvertor.getByteArrayFromString(value);
        long qx5Value = IOStreamConvertor.readLong(t, 0);
        double pfmValue = 0.0d;
        if (qx5Value == Integer.MAX_VALUE)
        {
            return "-1";
        }
        if (peid == 0)
        {
            return "-1";
        }
        else
        {
            TEPfmBsEvent event = getPfmBsEvent(neid, peid);
            if (null == event)
            {
                return "-1";
            }
            
            if (event.isCounter())
            {
                if (TE_PERF_FLOAT == event.m_dUnit)
                {
                    // Packed float: the low 16 bits are a decimal exponent and the rest is a
                    // mantissa in hundredths. Example: 80871425 = 1234 << 16 | 1 gives 12.34 ×
                    // 10^-1, which is 1.234 after rounding to four significant digits.
                    long expMUM = qx5Value & 0xFFFF;
                    long tmpValue = qx5Value;
                    tmpValue >>= 16;
                    double baseNUM = tmpValue / 100.0d;
                    pfmValue = baseNUM * Math.pow(10, expMUM * (-1));
                    pfmValue = new BigDecimal(pfmValue, new MathContext(4)).doubleValue();
                }
                else
                {
                    // Plain counters keep the raw count; String.valueOf of a double adds ".0", so
                    // 57 shows as "57.0".
                    pfmValue = qx5Value;
                }
                return String.valueOf(pfmValue);
            }
            // Non-counter events are the raw value times the event unit, shown with at least one
            // integer digit and exactly one decimal, so a product of 12.34 shows as "12.3".
            DecimalFormat df = new DecimalFormat("#0.0", US_Symbols);
            pfmValue = qx5Value * event.m_dUnit;
            return df.format(pfmValue);
        }
    }

    /**
     * 从记录中偏移10处读取8字节的性能值，记录为空时返回Integer.MAX_VALUE。
     * 
     * @param record
     * @return
     */
    public static int getValueFromRecord(String record)
    {
        // An empty record returns the same Integer.MAX_VALUE marker that qx5Value2PfmValue(int,
        // int, int) maps to "-1".
        if (StringUtil.isEmpty(record))
        {
            return Integer.MAX_VALUE;
        }
        byte[] bValue = record.getBytes();
        byte[] bTmp = new byte[8];
        // The record's default-charset bytes must number at least 18 (offset 10 plus 8), or
        // arraycopy throws IndexOutOfBoundsException.
        System.arraycopy(bValue, 10, bTmp, 0, 8);

        return IOStreamConvertor.readPositiveLong(bTmp, 0);
    }

    /**
     * 将QX5上报的整型值转换为性能值
     * 
     * @param neid
     *            int
     * @param qx5Value
     *            int
     * @param peid
     *            int
     * @return String
     */
    public static String qx5Value2PfmValue(int neid, int qx5Value, int peid)
    {
        // Same marker, peid and event checks as the string overload, but counters always show the
        // raw count, with no packed-float unpacking.
        double pfmValue = 0.0d;
        if (qx5Value == Integer.MAX_VALUE)
        {
            return "-1";
        }
        if (peid == 0)
        {
            return "-1";
        }
        else
        {
            TEPfmBsEvent event = getPfmBsEvent(neid, peid);
            if (null == event)
            {
                return "-1";
            }
            
            if (event.isCounter())
            {
                pfmValue = qx5Value;
                return String.valueOf(pfmValue);
            }
            DecimalFormat df = new DecimalFormat("#0.0", US_Symbols);
            pfmValue = qx5Value * event.m_dUnit;
            return df.format(pfmValue);
        }
    }
    
    /**
     * Builds one error row from the code's resource text and a "nename" parameter. An empty code
     * gives empty text; a non-empty code must be numeric. An NE missing from the list is named
     * "NE" + neid, for example "NE5". The row is wrapped with neid, so TERTNRowError.equals
     * compares it by NE and code.
     */
    public static TERTNRowError getErrorMessage(int neid, String errorCode)
    {
        RowErrors rowError = new RowErrors();
        ErrorMessage errorMessage = new ErrorMessage();
        Param errorparam = null;
        errorMessage.setErrorcode(errorCode);
        if (!"".equals(errorCode))
        {
            errorMessage.setErrorinfo(TEErrorResourceUtil.getErrCodeResWithDot(Integer.parseInt(errorCode)));
        }
        else
        {
            errorMessage.setErrorinfo("");
        }
        rowError.setErrorMessage(errorMessage);
        String neName = "";
        if (TENEListMgr.getInstance().getNE(neid) != null)
        {
            neName = TENEListMgr.getInstance().getNE(neid).getNEName();
        }
        else
        {
            neName = "NE" + neid;
        }
        errorparam = new Param("nename", neName);
        rowError.addParam(errorparam);
        return new TERTNRowError(neid, rowError);
    }
    
    /**
     * Formats "name/high-low" by splitting the NE's real ID into 16-bit halves: real ID 65538
     * gives "name/1-2". The NE must be in the list, because getNE's result is used directly.
     */
    public static String getDisplayNeName(int neid)
    {
        TENE ne = TENEListMgr.getInstance().getNE(neid);
        int phyNeId = ne.getRealNEID();
        String neName = ne.getNEName();
        return neName + '/' + phyNeId / 65536 + '-' + phyNeId % 65536;
    }
    
    /**
     * Builds "neName-slot-boardTypeName-portName" for the IF port; like getDisplayNeName, it needs
     * the NE to be in the list.
     */
    public static String getDetailStr(int neid, int slotId, int portId)
    {
        TENE ne = TENEListMgr.getInstance().getNE(neid);
        String neName = ne.getNEName();
        TEConfigurationDataMgr mgr = TEConfigurationDataMgr.getInstance();
        int boardType = mgr.getBoardType(neid, slotId);
        String boardName = mgr.getBoardTypeName(neid, boardType);
        String portName = TEConfigUtil.getIFPortName(neid, slotId, portId);
        StringBuffer sb = new StringBuffer();
        sb.append(neName).append('-').append(slotId).append('-').append(boardName).append('-').append(portName);
        return sb.toString();
    }
    
    /**
     * Checks run in order and the first match wins. Board types 1548 and 1549, or boards with
     * TE_ATTR_RTN_ONETOUCHTEST_IS_LIKE_IFH_BOARD, get pfmId even on older NE types. Next, the
     * listed NE types or NEs with TE_ATTR_RTN_HOPMGR_IS_PACKETMICROWAVE_NE get pfmId_old. Next,
     * NEs with TE_ATTR_RTN_NOTSUPPORT_FECBEF get pfmId_eband. All others get pfmId, and an empty
     * slot skips the board check.
     */
    public static int[] getPFMFromNe(int neid, int ifsoltId)
    {
        TENE ne = TENEListMgr.getInstance().getNE(neid);
        int neType = ne.getNEType();
        TEConfigurationDataMgr cfgDataMgr = TEConfigurationDataMgr.getInstance();
        TEBoard board = cfgDataMgr.getBoard(neid, ifsoltId);
        if (board != null)
        {
            if (board.getBoardType() == 1548
                || board.getBoardType() == 1549
                || TESpecialAttrMgr.getInstance().isCPSupportByType(board.getBoardType(), "TE_FUNC_RTN_CFG_IFINTERFACE",
                                                                    "TE_ATTR_RTN_ONETOUCHTEST_IS_LIKE_IFH_BOARD"))
            {
                return pfmId;
            }
        }
        if (neType == TYPE_605 || neType == TYPE_610 || neType == TYPE_620 ||
            TESpecialAttrMgr.getInstance().isNESupportByType(neType, "TE_FUNC_RTN_CFG_HOPMGR", "TE_ATTR_RTN_HOPMGR_IS_PACKETMICROWAVE_NE"))
        {
            return pfmId_old;
        }

        if (TESpecialAttrMgr.getInstance().isNESupport(neid, "TE_FUNC_CFG_MWLINK_PFM", "TE_ATTR_RTN_NOTSUPPORT_FECBEF"))
        {
            return pfmId_eband;
        }

        return pfmId;
    }
    
    /**
     * Callers in this class treat a null result as an unknown event and return "-1".
     */
    public static TEPfmBsEvent getPfmBsEvent(int neid, int peid)
    {
        return TEPfmEventsDataLoader.getInstance().getPfmBsEvent(neid, peid);
    }
    
    /**
     * True only when the part's name matches ignoring case and its value is non-null.
     */
    public static boolean validatePart(Part part, String name)
    {
        if (part.getName().equalsIgnoreCase(name) && part.getValue() != null)
        {
            return true;
        }
        return false;
    }
    
    /**
     * 时间转为String类型。
     * 
     * @param millis
     * @return
     */
    public static String millisTOStr(long millis)
    {
        // Splits the time into whole hours, minutes and seconds, each truncated; hours do not wrap
        // at 24. Example: 3725000 ms gives "01:02:05", and 90000000 ms gives "25:00:00".
        int hour = (int)(millis / HOUR);
        int min = (int)((millis - hour * HOUR) / MINUTE);
        int second = (int)(millis - hour * HOUR - min * MINUTE) / SECOND;
        return (addZero(hour) + ":" + addZero(min) + ":" + addZero(second));
    }
  
    /**
     * 
     * 日期补0。
     *
     * @param field
     * @return
     */
    public static String addZero(int field)
    {
       // Pads single digits to two characters, so 7 gives "07"; 10 and above are returned
       // unchanged.
       String temp = String.valueOf(field);
       return (field < 10 ) ? "0" + temp : temp;
    }
    
    /**
     * 获取与IF单板端口关联的ODU单板槽位号
     * @param neid
     * @param soltID
     * @param portID
     * @return
     */
    public static int getODUSoltID(int neid, String soltID, String portID)
    {
        // Maps the NE type to its device type, then asks the equipment description for the ODU
        // slot tied to this IF slot and port. Unparseable strings are logged at debug level and
        // leave the defaults, slot 0 and port 1, in place.
        TENE ne = TENEListMgr.getInstance().getNE(neid);
        int neType = ne.getNEType();
        int devType = TEGetNEDomainVersion.getInstance().getDevType(neType);
        int slotid = 0;
        int portid = 1;
        try
        {
            slotid = Integer.parseInt(soltID);
            portid = Integer.parseInt(portID);
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().debug(" slotID = " + soltID + "portID =" + portID);
        }
        return TEEquipmentDescription.getInstance().getIFRelateODUSlot(devType, slotid, portid);
    }

    /**
     * Returns three filled requests in this order: transmit power, the SRSL or SRPOWER
     * receive-level command, then receive power. Channel commands are used when isMODURFUnit holds
     * for the slot, then the multi-RF-port variants, else the basic set. If any of the three
     * cannot be created for this NE, the list is empty and never partial.
     */
    public static List<Operation> getQueryODUPowerOperations(int neid, int slot, int port, int path){
        Operation sendPowerOperation = null;
        Operation recPowerOperation = null;
        Operation realPowerOperation = null;
        boolean isSupportODUChanel = TEIFODUCommonBean.isMODURFUnit(neid,slot);
        boolean isSupportODUPort = TESpecialAttrMgr.getInstance().isCPSupport(neid, slot, "TE_FUNC_RTN_CFG_ODUINTERFACE", "TE_ATTR_BOARD_SUPPORT_MUTIL_RFPORT");
        if(isSupportODUChanel){
            sendPowerOperation = TECreateObjectFactory.getOperation(neid, NSCMD_RTN_CFG_GET_ODU_CHN_TXPOWER);
            recPowerOperation = TECreateObjectFactory.getOperation(neid, NSCMD_RTN_CFG_GET_ODU_CHN_SRPOWER);
            realPowerOperation = TECreateObjectFactory.getOperation(neid, NSCMD_RTN_CFG_GET_ODU_CHN_RPOWER);
        }else if(isSupportODUPort){
            sendPowerOperation = TECreateObjectFactory.getOperation(neid, NSCMD_PTN_CFG_GET_ODU_TXPOWER);
            recPowerOperation = TECreateObjectFactory.getOperation(neid, NSCMD_CFG_GET_ODU_SRSL_WBID);
            realPowerOperation = TECreateObjectFactory.getOperation(neid, NSCMD_PTN_CFG_GET_ODU_RPOWER);
        }else{
            sendPowerOperation = TECreateObjectFactory.getOperation(neid, NSCMD_CFG_GET_ODU_TXPOWER);
            recPowerOperation = TECreateObjectFactory.getOperation(neid, NSCMD_CFG_GET_ODU_SRSL);
            realPowerOperation = TECreateObjectFactory.getOperation(neid, NSCMD_CFG_GET_ODU_RPOWER);
        }
        List<Operation> operationList=new ArrayList<Operation>();
        if(sendPowerOperation==null||recPowerOperation==null||realPowerOperation==null){
          TELogFactory.getNormalLogger().warn("sendPowerOperation or recPowerOperation or realPowerOperation is null!");
          return operationList;
        }
        Operation operTemp = TEIFODUCommonBean.getFillInputOperation(sendPowerOperation, slot, port, path);
        operationList.add(operTemp);
        operTemp = TEIFODUCommonBean.getFillInputOperation(recPowerOperation, slot, port, path);
        operationList.add(operTemp);
        operTemp = TEIFODUCommonBean.getFillInputOperation(realPowerOperation, slot, port, path);
        operationList.add(operTemp);
        return operationList;
    }
}
