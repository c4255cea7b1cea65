/*
 * Answers a request for the current radio performance of one IF board slot and port, returned as a
 * single output row. It checks the NE, parses the slot and port, works out the ODU slot and
 * requires the NE to be logged in. It then builds one batch of operations (NE date, NE time, ODU
 * power queries, then 15-minute and 24-hour counters) and sends it through sendMessage. The
 * replies are walked to fill power values, counter values and period start times into the row.
 * Error codes gathered in the errorsSet field are attached to row 0 by filterErrorCode.
 */
package com.huawei.nglct.nemgr.rtn.performance;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.gencfg.TETimeTocalizationSwitchBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nemgr.rtn.ifoduconfig_u2kv1r5global.TEIFODUBoard;
import com.huawei.nglct.nemgr.rtn.ifoduconfig_u2kv1r5global.TEIFODUCommonBean;
import com.huawei.nglct.nemgr.rtn.oppositeneauosearch.TERtnNeAutoLogin;
import com.huawei.nglct.sysmanager.TEHandleSbiInfo;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.sysmanager.TESysManagerConstants;
import com.huawei.nglct.util.datetime.TEDateUtils;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class TERTNGetCurrentPFMBean
    extends TENEExplorerBean
{

    private static final String SUFFIX_15 = "15";

    private static final String SUFFIX_24 = "24";

    /**
     * These three codes, together with 38410 in getPFMErrorList, are the fault codes that
     * setPfmEventValue stores as a zero reading without reporting an error.
     */
    private static final int NSERR_PFM_NULL_OBJECT = 0x9610; // 38416;

    private static final int TEERR_PER_NULL_OBJECT = 0x961D; // 38429

    private static final int NO_EVENT_OBJECT = 0x9602; // 38402;
    
    /**
     * getNeTime finds the NE clock replies by comparing operation names with these two values.
     */
    private static final String NSCMD_CFG_GET_DATE = "NSCMD_CFG_GET_DATE";
    
    private static final String NSCMD_CFG_GET_TIME = "NSCMD_CFG_GET_TIME";

    /**
     * Holds error entries until filterErrorCode copies them, as RowErrors, onto the first output
     * row.
     */
    private Set<TERTNRowError> errorsSet = new HashSet<TERTNRowError>();

    /**
     * Returns outputData on every handled path. It returns null only when an exception escapes,
     * and then it logs that exception.
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
        Datainterface memeryData, String user, String ipAddress)
    {
        try
        {
            this.neid = neid;
            this.subfunc = subFunc;
            this.inputData = inputData;
            outputData = new Datainterface();
            outputData.setBussinessParams(new BussinessParams());

            TENE currentNE = TENEListMgr.getInstance().getNE(neid);

            RowParams rowparams = new RowParams();
            ArrayList<Operation> operList = null;
            String soltID = "";
            String ODUSoltID = "";
            String portID = "1";
            int iSoltID = 0;
            int iPortID = 1;
            // An unknown NE fills each field with an empty string and returns with one fixed error
            // code, before any input is read.
            if (null == currentNE)
            {
                setDataNull(rowparams, "");
                errorsSet.add(TERTNPFMUtility.getErrorMessage(neid, String
                    .valueOf(1090596385)));
                filterErrorCode(errorsSet);
                outputData.getBussinessParams().addRowParams(rowparams);
                return outputData;
            }
            String neName = TERTNPFMUtility.getDisplayNeName(neid);

            // Slot and port come from the first input row. Both must parse as integers, otherwise
            // the catch below returns an empty row with a fixed error code.
            soltID = inputData.getBussinessParams().getRowParams(0).getParam("slotid").getValue();
            portID = inputData.getBussinessParams().getRowParams(0).getParam("portid").getValue();

            try
            {
                iSoltID = Integer.parseInt(soltID);
                iPortID = Integer.parseInt(portID);
            }
            catch (NumberFormatException e)
            {
                TELogFactory.getNormalLogger().error("TERTNGetCurrentPFMBean soltID or portID is not a number.");
                setDataNull(rowparams, "");
                errorsSet.add(TERTNPFMUtility.getErrorMessage(neid, String.valueOf(1090646019)));
                filterErrorCode(errorsSet);
                outputData.getBussinessParams().addRowParams(rowparams);
                return outputData;
            }
            
            // Read before the login check and used later to replace the ODU slot with the one from
            // the IF-ODU slot map.
            boolean isSupportQueryIFRFMap = TESpecialAttrMgr.getInstance().isNESupport(neid,
                    "TE_FUNC_RTN_CFG_HOPMGR",
                    "ATTR_NE_SUPPORT_QUERY_IF_RF_MAP");
            
            // The ODU slot is chosen in layers. First comes the utility mapping from slot and
            // port. A board that supports several RF ports then uses its own slot. Last, when the
            // NE supports the IF-RF map, the mapped board's ODU slot wins.
            ODUSoltID = String.valueOf(TERTNPFMUtility.getODUSoltID(neid, soltID, portID));
            
            //当前的IFODU属于单舱单RF口，或双舱双RF口。
            if(TESpecialAttrMgr.getInstance().isCPSupport(neid, iSoltID, "TE_FUNC_RTN_CFG_ODUINTERFACE",
                    "TE_ATTR_BOARD_SUPPORT_MUTIL_RFPORT"))
            {
                ODUSoltID = soltID;
            }
            
            String disNeName = TERTNPFMUtility.getDetailStr(neid, iSoltID, iPortID);
            rowparams.addParam("neName", neName);
            rowparams.addParam("disNeName", disNeName);
            rowparams.addParam("ODUSoltId", String.valueOf(ODUSoltID));

            // The row is added here so that later error paths find it at index 0 when
            // filterErrorCode writes to getRowParams(0).
            outputData.getBussinessParams().addRowParams(rowparams);
            
            // When the system is not in single status and the NE's log status is not 1, SBI
            // connection handling runs before the login check below.
            if (TESysManagerConstants.SYS_SINGLE_STATUS != TESysManagerBean.getInstance().getSysStauts()
                && 1 != currentNE.getLogStatus())
            {
                TEHandleSbiInfo.getInstance().handleSBIConnectOnInter(neid);
            }
            
            // 必须要等仿真建链成功,否则不能继续往下走
            if (!TERtnNeAutoLogin.isNeLogin(currentNE))
            {
                // For an NE that is not logged in, every performance field is set to "/" and error
                // code 37926 is reported.
                setNotLoginFarPFM(rowparams, "/");
                outputData.getBussinessParams().addRowParams(rowparams);
                errorsSet.add(TERTNPFMUtility.getErrorMessage(neid, String
                    .valueOf(37926)));
                filterErrorCode(errorsSet);
                return outputData;
            }

            TEIFODUBoard ifOduBoard = null;
            if (isSupportQueryIFRFMap)
            {
                // May return null. ODUSoltID then keeps the value chosen above.
                ifOduBoard = TEIFODUCommonBean.getIFODUSlotMap(neid, iSoltID, iPortID);
                if (ifOduBoard != null)
                {
                    ODUSoltID = String.valueOf(ifOduBoard.getOduSlotID());
                }
            }

            // 拼装报文
            operList = (ArrayList<Operation>) constructOperation(neid, ODUSoltID, ifOduBoard, soltID, portID);
            // 通信返回
            int result = super.sendMessage(neid, operList);

            // A zero result means the exchange itself succeeded. Each operation's own fault code
            // is still checked in handleOpreationData. Any other result marks all fields "/" and
            // reports the result code.
            if (result == 0)
            {
                handleOpreationData(neid, operList, rowparams);
            }
            else
            {
                setDataNull(rowparams, "/");
                errorsSet.add(TERTNPFMUtility.getErrorMessage(neid, String.valueOf(result)));
                filterErrorCode(errorsSet);
                outputData.getBussinessParams().addRowParams(rowparams);
            }
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("TERTNGetCurrentPFMBean performBussinessProcess fail!", e);
            return null;
        }
        // Picks up errors that setPfmEventValue added while parsing counter replies.
        filterErrorCode(errorsSet);
        return outputData;
    }

    /**
     * Fills the three name fields and all 18 performance fields with the same value, for example
     * "" when the NE is unknown or "/" when sending fails.
     */
    private void setDataNull(RowParams rowParams, String value)
    {
        rowParams.addParam("neName", value);
        rowParams.addParam("disNeName", value);
        rowParams.addParam("ODUSoltId", value);
        setNotLoginFarPFM(rowParams, value);
    }

    /**
     * An empty set leaves the output untouched. Otherwise the generic message for code 1 is set,
     * and every entry is copied in the set's iteration order into a fresh array. That array
     * replaces the row errors of row 0, so repeated calls rebuild it from the whole set.
     */
    private void filterErrorCode(Set<TERTNRowError> errorsSet)
    {
        if (errorsSet.isEmpty())
        {
            return;
        }
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1));
        RowErrors[] errorsArray = new RowErrors[errorsSet.size()];
        TERTNRowError rtnRowError = null;
        int i = 0;
        for (Iterator<TERTNRowError> it = errorsSet.iterator(); it.hasNext();)
        {
            rtnRowError = it.next();
            errorsArray[i] = rtnRowError.getRowErrors();
            i++;
        }

        outputData.getBussinessParams().getRowParams(0).setRowErrors(errorsArray);
    }
    
    
    /**
     * The order of the list matters. Date and time come first, because getNeTime stops scanning at
     * the time reply. After them come the ODU power queries, then the counter queries.
     */
    private List<Operation> constructOperation(int neid, String oudSoltID,TEIFODUBoard ifOduBoard, String soltID, String portID)
    {
        List<Operation> operationList = new ArrayList<Operation>();
        
        Operation neDateOperation = TECreateObjectFactory.getOperation(neid, NSCMD_CFG_GET_DATE);
        operationList.add(neDateOperation);
        Operation neTimeOperation = TECreateObjectFactory.getOperation(neid, NSCMD_CFG_GET_TIME);
        operationList.add(neTimeOperation);
        
        //查询ODU功率
        boolean isSupportODUPort = TESpecialAttrMgr.getInstance().isCPSupport(neid,
                Integer.valueOf(soltID),
                "TE_FUNC_RTN_CFG_ODUINTERFACE",
                "TE_ATTR_BOARD_SUPPORT_MUTIL_RFPORT");

        int oduSlot = Integer.parseInt(oudSoltID);
        int oduPort = 0;
        int oduPath = 0;
        // A multi-RF-port board queries the requested port with path 0. Otherwise the mapped
        // board's port and path are used when a mapping exists. If neither applies, port and path
        // stay 0.
        if (isSupportODUPort)
        {
            oduPort = Integer.parseInt(portID);
        }
        else if (ifOduBoard != null)
        {
            oduPort = ifOduBoard.getOduPortID();
            oduPath = ifOduBoard.getOduPathID();
        }

        
        List<Operation> oduQueryPowerOpers = TERTNPFMUtility.getQueryODUPowerOperations(neid,oduSlot,oduPort,oduPath);
        operationList.addAll(oduQueryPowerOpers);

        //查询性能
        Operation curDataOperation = TECreateObjectFactory.getOperation(neid, "NSCMD_PER_GET_CURDATA_NEW");
        int[] pfmId = TERTNPFMUtility.getPFMFromNe(neid, Integer.parseInt(soltID));
        // When the NE yields no NSCMD_PER_GET_CURDATA_NEW operation, the short-frame builders are
        // used, otherwise the long-frame ones. Period "1" asks for 15-minute data and "2" for
        // 24-hour data, the same values setPfmEventValue and setStartTime test.
        if (curDataOperation == null)
        {
            // 短帧：获取近端15分钟性能信息
            TERTNPFMInput shortPFMInput = new TERTNPFMInput(neid, soltID, portID, pfmId, "1", null, null, null);
            TERTNPFMUtility.constructShortPFMOperation(shortPFMInput, operationList);
            
            // 获取近端24小时性能信息
            shortPFMInput = new TERTNPFMInput(neid, soltID, portID, pfmId, "2", "110", null, null);
            TERTNPFMUtility.constructShortPFMOperation(shortPFMInput, operationList);
        }
        else
        {
            // 长帧：获取近端15分钟性能信息
            TERTNPFMInput longPFMInput = new TERTNPFMInput(neid, soltID, portID, pfmId, "1", "110", null, null);
            TERTNPFMUtility.constructLongPFMOperation(longPFMInput, operationList);
            
            // 获取近端24小时性能信息
            longPFMInput = new TERTNPFMInput(neid, soltID, portID, pfmId, "2", "110", null, null);
            TERTNPFMUtility.constructLongPFMOperation(longPFMInput, operationList);
        }
        
        return operationList;
    }
    

    /**
     * The same 18 counter and power names are later filled from the replies, and
     * TERTNCurrentPFMInfoCache reads them back by these names.
     */
    private void setNotLoginFarPFM(RowParams rowParams, String value)
    {
        String[] array = {"sdPwr", "rePwr", "realsdPwr", "realrePwr", "ES15", "SES15", "CSES15", "UAS15", "BBE15", "FEC15",
            "ES24", "SES24", "CSES24", "UAS24", "BBE24", "FEC24", "startTime15", "startTime24"};

        int len = array.length;
        for (int i = 0; i < len; i++)
        {
            rowParams.addParam(array[i], value);
        }
    }

    /**
     * Computes the NE time once, then sends each operation to a handler by its name. Operations
     * with other names, including the date and time queries, are skipped. Start times still
     * missing after the loop are set to "/" on both of their keys.
     */
    private void handleOpreationData(int neid, List<Operation> operationList, RowParams rowparams)
    {
        Operation oper = null;
        Output output = null;
        long neTime = getNeTime(neid,operationList);

        for (final Iterator<Operation> it = operationList.iterator(); it.hasNext();)
        {
            oper = it.next();
            // Only the first output of each operation is read.
            output = oper.getOutput()[0];

            // 发送功率(本端)
            if (oper.getName().equals("NSCMD_CFG_GET_ODU_TXPOWER")
                || oper.getName().equals("NSCMD_PTN_CFG_GET_ODU_TXPOWER")
                || oper.getName().equals("NSCMD_RTN_CFG_GET_ODU_CHN_TXPOWER_HOP"))
            {
                setPartValue(neid,"W32BRD_ATTR_TRANSMITPOWER", output, rowparams, "sdPwr");
            }
            // 接收功率(本端)
            else if (oper.getName().equals("NSCMD_CFG_GET_ODU_SRSL")
                || oper.getName().equals("NSCMD_CFG_GET_ODU_SRSL_WBID")
                || oper.getName().equals("NSCMD_RTN_CFG_GET_ODU_CHN_SRPOWER_HOP"))
            {
                setPartValue(neid, "W32BRD_ATTR_RECEIVEPOWER", output, rowparams, "rePwr");
            }
            // 发送、接收功率(远端)
            else if (oper.getName().equals("NSCMD_CFG_GET_ODU_RPOWER")
                || oper.getName().equals("NSCMD_PTN_CFG_GET_ODU_RPOWER")
                || oper.getName().equals("NSCMD_RTN_CFG_GET_ODU_CHN_RPOWER_HOP"))
            {
                // One remote-power reply supplies both the remote transmit and the remote receive
                // values.
                setPartValue(neid, "W32BRD_ATTR_ACTTRANSMITPOWER", output, rowparams, "realsdPwr");
                setPartValue(neid, "W32BRD_ATTR_ACTRECEIVEPOWER", output, rowparams, "realrePwr");
            }
            else if (oper.getName().equals("NSCMD_PER_GET_CURDATA_NEW")
                || oper.getName().equals("NSCMD_PER_GET_CURDATA"))
            {
                processCurErrPfmEvent(neid, neTime, oper, rowparams);
            }
        }

        // setStartTime adds these only for a successful counter reply that carries a startTime. A
        // period with no such reply gets the placeholder instead.
        if (rowparams.getParam("startTime15") == null)
        {
            rowparams.addParam("startTime15", "/");
            rowparams.addParam("15HourStartTime", "/");
        }

        if (rowparams.getParam("startTime24") == null)
        {
            rowparams.addParam("startTime24", "/");
            rowparams.addParam("24HourStartTime", "/");
        }
    }
    
    /**
     * Returns the NE clock as UTC milliseconds. Replies whose fault code is not "0" are skipped,
     * and the scan stops at the time reply. If any of the six parts is still empty, for example
     * because the date reply failed, the local-clock fallback below is used.
     */
    private long getNeTime(int neid, List<Operation> operationList)
    {
        Operation oper = null;
        Output output = null;
        long neTime = 0;
        String neYear = "";
        String neMonth = "";
        String neDay = "";
        String neHour = "";
        String neMinute = "";
        String neSecond = "";
        for (final Iterator<Operation> it = operationList.iterator(); it.hasNext();)
        {
            oper = it.next();
            output = oper.getOutput()[0];
            if(!output.getFault(0).getCode().equals(String.valueOf(0))){
                continue;
            }
            if(oper.getName().equals(NSCMD_CFG_GET_DATE))
            {
                neYear = output.getPartValue("neyear");
                neMonth = output.getPartValue("nemonth");
                neDay = output.getPartValue("neday");
            }
            else if(oper.getName().equals(NSCMD_CFG_GET_TIME))
            {
                  neHour = output.getPartValue("nehour");
                  neMinute = output.getPartValue("neminute");
                  neSecond = output.getPartValue("nesecond");
                  break;
            }
        }
        if (neYear != null && !neYear.equals("") && neMonth != null && !neMonth.equals("") && neDay != null
                && !neDay.equals("") && neHour != null && !neHour.equals("") && neMinute != null
                && !neMinute.equals("") && neSecond != null && !neSecond.equals(""))
        {
            neTime = TETimeTocalizationSwitchBean.getTimeZoneDateInstance(neid)
                .getNEUTCTime(Integer.parseInt(neYear), Integer.parseInt(neMonth), Integer.parseInt(neDay), Integer.parseInt(neHour),
                    Integer.parseInt(neMinute), Integer.parseInt(neSecond)).getTimeInMillis();
        }
        // The fallback subtracts the zone and DST offsets from the current time. For example, on a
        // host at UTC+8 without DST, 28,800,000 ms are taken off.
        if (neTime == 0L)
        {
            Calendar locCal = Calendar.getInstance();
            Date utcDate = new Date(locCal.getTimeInMillis()
                - (locCal.get(Calendar.ZONE_OFFSET) + locCal.get(Calendar.DST_OFFSET)));
            neTime = utcDate.getTime();
        }
        return neTime;
    }

    /**
     * With fault code "0", the part is converted by convertQX5Power. A null part leaves the
     * parameter unset. A null or non-zero code stores "/". A code that is not numeric makes
     * parseInt throw, and the top-level catch turns that into a null result.
     */
    private void setPartValue(int neid, String attrib, Output output, RowParams rowparams, String paramName)
    {
        String errorCode = output.getFault(0).getCode();
        if (errorCode != null && Integer.parseInt(errorCode) == 0)
        {
            String value = output.getPartValue(attrib);
            if (value != null)
            { 
                rowparams.addParam(paramName, TERTNPFMUtility.convertQX5Power(value));
            }
        }
        else
        {
            rowparams.addParam(paramName, "/");
        }
    }

    private void processCurErrPfmEvent(int neid, long neTime, Operation oper, RowParams rowparams)
    {
        Input input = oper.getInput();
        // Each counter has two accepted ids, such as 1 and 14941 for BBE. FEC accepts only 252,
        // and any other id is ignored.
        int peid = Integer.parseInt(input.getPartValue("peid"));
        switch (peid)
        {
            case 1:
            case 14941:
                this.setPfmEventValue(neid, neTime, oper, rowparams, "BBE");
                break;
            case 2:
            case 14942:
                this.setPfmEventValue(neid, neTime, oper, rowparams, "ES");
                break;
            case 3:
            case 14943:
                this.setPfmEventValue(neid, neTime, oper, rowparams, "SES");
                break;
            case 6:
            case 14944:
                this.setPfmEventValue(neid, neTime, oper, rowparams, "UAS");
                break;
            case 7:
            case 14945:
                this.setPfmEventValue(neid, neTime, oper, rowparams, "CSES");
                break;
            case 252:
                this.setPfmEventValue(neid, neTime, oper, rowparams, "FEC");
                break;
            default:
                break;
        }
    }

    private void setPfmEventValue(int neid, long neTime, Operation oper, RowParams rowparams, String eventName)
    {
        Input input = oper.getInput();

        // 获取当前要查询的PMID
        String period = input.getPartValue("period");
        int peid = Integer.parseInt(input.getPartValue("peid"));

        Output output = oper.getOutput()[0];

        // Period "1" gives suffix 15 and any other period gives 24. For example, SES with period
        // "2" is stored as "SES24".
        String extendName = (period.equals("1")) ? SUFFIX_15 : SUFFIX_24;
        String outputName = eventName + extendName;

        String errorCode = output.getFault(0).getCode();

        if (errorCode != null && Integer.parseInt(errorCode) == 0)
        {
            String pfmValue = null;
            // The direct peValue part is preferred. When it is absent, the value is pulled out of
            // the record part first.
            if (output.getPart("peValue") != null && output.getPartValue("peValue") != null)
            {
                String peValue = output.getPartValue("peValue");
                pfmValue = TERTNPFMUtility.qx5Value2PfmValue(neid, peValue, peid);
            }
            else
            {
                String record = output.getPartValue("record");
                pfmValue = String.valueOf(TERTNPFMUtility.qx5Value2PfmValue(neid, TERTNPFMUtility.getValueFromRecord(record), peid));
            }
            rowparams.addParam(outputName, pfmValue);
            setStartTime(neTime, rowparams, output, period);
        }
        else
        {
            // Codes in getPFMErrorList are not reported. For example, fault 38410 for ES in period
            // "1" just stores ES15 as "0". Other codes add an error entry and also store "0".
            if (!getPFMErrorList().contains(Integer.valueOf(errorCode)))
            {
                errorsSet.add(TERTNPFMUtility.getErrorMessage(neid, errorCode));
            }
            rowparams.addParam(outputName, "0");
        }
    }

    /**
     * Builds a new list on every call. The lookup uses contains, which compares Integer values.
     */
    private List<Integer> getPFMErrorList()
    {
        List<Integer> errorList = new ArrayList<Integer>();
        errorList.add(Integer.valueOf(38410));
        errorList.add(Integer.valueOf(NSERR_PFM_NULL_OBJECT));
        errorList.add(Integer.valueOf(TEERR_PER_NULL_OBJECT));
        errorList.add(Integer.valueOf(NO_EVENT_OBJECT));
        return errorList;
    }

    /**
     * Only the first successful reply of each period sets its start time, because of the null
     * checks below. The elapsed time is neTime minus the start. For example, NE time 10:15:00 and
     * start 10:00:00 give 900,000 ms for millisTOStr.
     */
    private void setStartTime(long neTime, RowParams rowparams, Output output, String period)
    {
        String startTime = output.getPartValue("startTime");
        if (startTime != null)
        {
            Calendar cal = TEDateUtils.byteStrToCalendar(startTime);
            long lapseTimeMillis = neTime - cal.getTimeInMillis();
            String lapseTime = TERTNPFMUtility.millisTOStr(lapseTimeMillis);
            // Periods other than "1" and "2" set nothing here.
            if (period.equals("1") && rowparams.getParam("startTime15") == null)
            {
                rowparams.addParam("startTime15", lapseTime);
                rowparams.addParam("15HourStartTime", getStartTimeForU2000(cal));
            }
            if (period.equals("2") && rowparams.getParam("startTime24") == null)
            {
                rowparams.addParam("startTime24", lapseTime);
                rowparams.addParam("24HourStartTime", getStartTimeForU2000(cal));
            }
        }
        else
        {
            TELogFactory.getNormalLogger().error("TERTNGetCurrentPFMBean startTime is null.");
        }
    }

    /**
     * u2000的起始时间格式为“yyyy-MM-dd HH:mm:ss”
     */
    private String getStartTimeForU2000(Calendar cal)
    {
        // Formats the start time in the JVM's default time zone. A new formatter is made on every
        // call.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(cal.getTime());
    }
    
}
