/*
 * Answers a PTP clock query for a list of network elements. The handler first collects the
 * distinct NE IDs from the request. It then makes sure each NE is known and logged in, connecting
 * it if needed. For each reachable NE, in request order, it runs a sub-function with a single
 * "neid" input row and turns the output into a clock info entry appended to the response.
 * rsp.result.errList is created before any helper runs, and every helper shares it to record
 * per-NE error codes. In the output, row 0 holds device-level and time fields, and each later row
 * describes one port.
 */
package com.huawei.nglct.nemgr.rtn.nbi.ptpclock;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.network.qasn.m_q_common.QAsnDateTimeType;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoList;
import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnNameAndValueString;
import com.huawei.network.qasn.m_q_common.QAsnPortIndex;
import com.huawei.network.qasn.m_q_common.QAsnPortIndexList;
import com.huawei.network.qasn.m_q_nml_clock_model.QAsnClockNEID;
import com.huawei.network.qasn.m_q_nml_clock_model.QAsnClockNEIDList;
import com.huawei.nglct.cbb.log.TEAsn1Util;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.core.taskmgr.handler.TEWNEMgrHandler;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nemgr.e2e.task.nbi.common.TENBICommonUtil;
import com.huawei.nglct.sysmanager.TEHandleSbiInfo;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.trans.asn.nbi.ptpclock.QAsnGetPtpClockDevReq;
import com.huawei.trans.asn.nbi.ptpclock.QAsnGetPtpClockDevRsp;
import com.huawei.trans.asn.nbi.ptpclock.QAsnPtpClockDevice;
import com.huawei.trans.asn.nbi.ptpclock.QAsnPtpClockInfo;
import com.huawei.trans.asn.nbi.ptpclock.QAsnPtpClockNEList;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import net.quarania.fstru.FStruct;

import org.slf4j.Logger;

/**
 * get ptp clock information request processing.<br>
 * 
 */
public class TENBIGetPtpClockHandler extends TEWNEMgrHandler
{
    
    /**
     * record all error, info, etc logs.
     */
    protected static final Logger E2ELOGGER = TELogFactory.getE2ELogger();
    
    /**
     * handle get ptp clock information request.
     * @param qReq qReq
     * @param qRsp qRsp
     * @param tm tm
     * @return 0: success; others : fail,see QAsnErrInfo
     */
    @Override
    protected int handleRequestImpl(final FStruct qReq, final FStruct qRsp, final TaskMgr tm)
    {
        QAsnGetPtpClockDevReq req = (QAsnGetPtpClockDevReq)qReq;
        QAsnGetPtpClockDevRsp rsp = (QAsnGetPtpClockDevRsp)qRsp;
        
        // With no request, the error code goes into rsp.result and is also returned; errList is
        // not created on this path.
        if (null == req)
        {
            TENBICommonUtil.fillQAsnErrInfoReturn(1107427165, rsp.result);
            E2ELOGGER.info("TENBIGetPtpClockHandler req is null!");
            E2ELOGGER.info(TEAsn1Util.getAsn1String(rsp));
            return 1107427165;
        }
        
        // Must exist before connectSBIForNEImpl and parseOutputData run, because both append
        // errors to it.
        rsp.result.errList = new QAsnErrInfoList();
        
        // construct neid set.
        Set<Integer> neIDSet = constructNEIDSet(req.neIDList);
        
        // connect to sbi for ne
        Set<Integer> normalNEIDSet = connectSBIForNEImpl(rsp.result.errList, neIDSet);
        
        rsp.clockNEList = new QAsnPtpClockNEList();
        
        int neID = -1;
        QAsnClockNEID clockNEID = null;
        // Walks the request list rather than the deduplicated set, so an NE ID listed twice, such
        // as [5, 5] with NE 5 reachable, is queried twice and yields two entries.
        for (int i = 0, len = req.neIDList.size(); i < len; i++)
        {
            clockNEID = (QAsnClockNEID)req.neIDList.get(i);
            if (null != clockNEID)
            {
                neID = clockNEID.neID;
                // NEs that are unknown or failed to connect already have an error recorded and are
                // skipped here; null entries are skipped too.
                if (normalNEIDSet.contains(neID))
                {
                    try
                    {
                        // An exception for one NE is only logged, and the loop goes on with the
                        // next NE, so one bad NE does not abort the rest.
                        dealPtpDataProcess(neID, rsp);
                    }
                    catch (Exception e)
                    {
                        E2ELOGGER.error("TENBIGetPtpClockHandler", e);
                    }
                }
            }
        }
        
        // Reports 0 even when every NE failed; the per-NE failures are only visible in errList.
        rsp.result.result = 0;
        E2ELOGGER.info(TEAsn1Util.getAsn1String(rsp));
        return 0;
    }
    
    /**
     * query the ptp clock data of one ne and add it to the response.<br>
     * @param neID neID
     * @param rsp rsp
     */
    private void dealPtpDataProcess(int neID, QAsnGetPtpClockDevRsp rsp)
    {
        // create input data.
        Datainterface inputData = createInputData(neID);
        
        // perform sub function
        Datainterface outputData = TENBICommonUtil.performSubFunc(neID, 2182472,
            inputData);
        
        // parse ptp data.
        QAsnPtpClockInfo ptpClockInfo = new QAsnPtpClockInfo();
        // The entry is appended after this call whether or not parsing filled it, so an early
        // return here still adds an entry with only default field values.
        parseOutputData(neID, outputData, ptpClockInfo, rsp.result.errList);
        
        // add ptp data to rsp
        rsp.clockNEList.add(ptpClockInfo);
    }
    
    /**
     * parse the sub function output into the ptp clock info.<br>
     * @param neID neid
     * @param outputData outputData
     * @param ptpClockInfo ptpClockInfo
     * @param errInfoList err list
     */
    private void parseOutputData(int neID, Datainterface outputData, QAsnPtpClockInfo ptpClockInfo,
        QAsnErrInfoList errInfoList)
    {
        // A null output records error 1090593060 tagged with this NE ID.
        if (null == outputData)
        {
            errInfoList.add(TENBICommonUtil.createQAsnErrInfo(1090593060, new int[] {neID}));
            return;
        }
        else
        {
            // Non-numeric error text throws here, outside the try below; the exception reaches the
            // catch in handleRequestImpl, so no entry is appended for that NE. Codes 0, 1 and 2 go
            // on to parsing; any other, for example "5", adds error 5 with this NE ID and stops.
            int errorCode = Integer.parseInt(outputData.getErrorMessage().getErrorcode());
            if (0 != errorCode && 1 != errorCode
                && 2 != errorCode)
            {
                errInfoList.add(TENBICommonUtil.createQAsnErrInfo(errorCode, new int[] {neID}));
                return;
            }
        }
        
        try
        {
            BussinessParams bussiness = outputData.getBussinessParams();
            if (bussiness != null)
            {
                // Row 0 carries the device and time fields; port rows are read from index 1 onward
                // by dealPtpClockPortAttriAndExAttr.
                RowParams row = bussiness.getRowParams(0); // portAttriAndExAttr 的行数大于1
                ptpClockInfo.neID = neID;
                ptpClockInfo.poClockDevice = new QAsnPtpClockDevice();
                // A missing or non-numeric parameter throws and is caught below, so fields set
                // before it stay filled and the port list is never created.
                ptpClockInfo.poClockDevice.ptpClockType = Integer.valueOf(row.getParam("workmode").getValue());
                ptpClockInfo.poClockDevice.poPtpMode = Integer
                    .valueOf(row.getParam("W32NE_ATTR_PTP_PROFILE").getValue());
                ptpClockInfo.poClockDevice.poClockTracingStatus = Integer.valueOf(row
                    .getParam("W32NE_ATTR_PTP_TRACESTATE")
                    .getValue());
                // Stored as UTF-8 bytes rather than a String, as are the port name and attribute
                // fields later.
                ptpClockInfo.poClockDevice.poLocalPTPClockSourceNo =
                    row.getParam("LocalPTPClockSourceNo").getValue().getBytes("utf-8");
                ptpClockInfo.poClockDevice.ptpSystemTime = new QAsnDateTimeType();
                ptpClockInfo.poClockDevice.ptpSystemTime.sYear = Integer.valueOf(row.getParam("year").getValue());
                ptpClockInfo.poClockDevice.ptpSystemTime.cMonth = Integer.valueOf(row.getParam("month").getValue());
                ptpClockInfo.poClockDevice.ptpSystemTime.cDay = Integer.valueOf(row.getParam("day").getValue());
                ptpClockInfo.poClockDevice.ptpSystemTime.cHour = Integer.valueOf(row.getParam("hour").getValue());
                ptpClockInfo.poClockDevice.ptpSystemTime.cMinute = Integer.valueOf(row.getParam("minute").getValue());
                ptpClockInfo.poClockDevice.ptpSystemTime.cSecond = Integer.valueOf(row.getParam("second").getValue());
                
                // Created before the helper runs because the helper only adds to it.
                ptpClockInfo.poPortIndexList = new QAsnPortIndexList();
                dealPtpClockPortAttriAndExAttr(neID, bussiness, ptpClockInfo);
            }
        }
        catch (Exception e)
        {
            E2ELOGGER.error("parseOutputData", e);
        }
        
    }
    
    /**
     * fill the port list and port attributes from the rows after the first one.<br>
     * @param neID neid
     * @param bussiness BussinessParams
     * @param ptpClockInfo ptpClockInfo
     */
    private void dealPtpClockPortAttriAndExAttr(int neID, BussinessParams bussiness, QAsnPtpClockInfo ptpClockInfo)
    {
        int portID;
        try
        {
            // Starts at 1 to skip the device row, so an output with only row 0 gives an empty port
            // list.
            for (int i = 1, len = bussiness.getRowParamsCount(); i < len; i++)
            {
                RowParams row = bussiness.getRowParams(i);
                // The first row that reports errors ends the whole scan; ports added from earlier
                // rows are kept.
                if (0 != row.getRowErrorsCount())
                {
                    return;
                }
                
                QAsnPortIndex portindex = new QAsnPortIndex();
                portindex.neID = neID;
                
                portindex.slotID = Integer.valueOf(row.getParam("slotid").getValue());
                portID = Integer.parseInt(row.getParam("port").getValue());
                // The row's port number is turned into an absolute port using the NE and slot, and
                // the shelf is looked up from the slot in the same way.
                portindex.portID = TENBICommonUtil.getAbsolutePort(neID, portindex.slotID, portID);
                portindex.shelfID = TEBoardUtil.getSubrackIDFromSlot(neID, portindex.slotID);
                portindex.cliname = row.getParam("portname").getValue().getBytes("utf-8");
                
                // Guards against a list already present on the new index object, so one is only
                // created when the field starts out null.
                if (null == portindex.poExAttrList)
                {
                    portindex.poExAttrList = new QAsnNVSList();
                }
                // Only a parameter named CurrentPortStatus with a non-empty value is copied into
                // the port's extra attributes; every other parameter is skipped.
                for (int j = 0; j < row.getParamCount(); j++)
                {
                    // fill the attribute of portinfo
                    QAsnNameAndValueString portDefaultNameAndValue = new QAsnNameAndValueString();
                    
                    // The null check comes first so that equals is never called on a null value.
                    if (null == row.getParam(j).getValue() || row.getParam(j).getValue().equals("")
                        || !row.getParam(j).getName().equals("CurrentPortStatus"))
                    {
                        continue;
                    }
                    
                    portDefaultNameAndValue.name = row.getParam(j).getName().getBytes("utf-8");
                    portDefaultNameAndValue.value = row.getParam(j).getValue().getBytes("utf-8");
                    portindex.poExAttrList.add(portDefaultNameAndValue);
                    
                }
                ptpClockInfo.poPortIndexList.add(portindex);
            }
            return;
        }
        catch (Exception e)
        {
            // A failure partway through is only logged; ports already added to poPortIndexList
            // stay in the response.
            E2ELOGGER.error("dealPtpClockPortAttriAndExAttr", e);
        }
    }
    
    /**
     * createInputData.<br>
     * @param neID neid
     * @return Datainterface
     */
    private Datainterface createInputData(int neID)
    {
        // create input data.
        Datainterface inputData = new Datainterface();
        
        // Builds a single row with "neid" as a decimal string, for example 42 becomes "42".
        BussinessParams bussiness = new BussinessParams();
        inputData.setBussinessParams(bussiness);
        RowParams rowparams = new RowParams();
        rowparams.addParam("neid", String.valueOf(neID));
        bussiness.addRowParams(rowparams);
        return inputData;
    }
    
    /**
     * constructNEIDSet.<br>
     * 
     * @param neIDList
     * @return Set<Integer>
     */
    private Set<Integer> constructNEIDSet(QAsnClockNEIDList neIDList)
    {
        // Null entries are skipped and repeats collapse, so [5, null, 5, 7] gives {5, 7}.
        Set<Integer> neIDSet = new HashSet<Integer>();
        QAsnClockNEID clockNEID = null;
        for (int i = 0, len = neIDList.size(); i < len; i++)
        {
            clockNEID = (QAsnClockNEID)neIDList.get(i);
            if (null != clockNEID)
            {
                neIDSet.add(clockNEID.neID);
            }
        }
        return neIDSet;
    }
    
    /**
     * connectSBIForNEImpl.<br>
     * 
     * @param errInfoList
     * @param neIDSet
     * @return Set<Integer>
     */
    public static Set<Integer> connectSBIForNEImpl(QAsnErrInfoList errInfoList, Set<Integer> neIDSet)
    {
        // HashSet iteration order is unspecified, so errors are added to the list in no fixed
        // order. An unknown NE gets error 1090596385. An NE whose log status is 1 counts as
        // reachable at once, and any other status triggers a connection attempt.
        Set<Integer> normalNEIDSet = new HashSet<Integer>();
        int neID = -1;
        for (Iterator<Integer> neIDIter = neIDSet.iterator(); neIDIter.hasNext();)
        {
            neID = neIDIter.next();
            TENE ne = TENEListMgr.getInstance().getNE(neID);
            if (null == ne)
            {
                errInfoList.add(TENBICommonUtil.createQAsnErrInfo(1090596385, new int[] {neID}));
                E2ELOGGER.info("The neid " + neID + "is not exist!");
                continue;
            }
            // 1: ne is logged in
            if (1 != ne.getLogStatus())
            {
                handleNeConnect(neID, normalNEIDSet, errInfoList);
            }
            else
            {
                normalNEIDSet.add(neID);
            }
        }
        return normalNEIDSet;
    }
    
    /**
     * handleNeConnect
     * @param neID
     * @param normalNEIDSet
     * @param errInfoList
     */
    private static void handleNeConnect(int neID, Set<Integer> normalNEIDSet, QAsnErrInfoList errInfoList)
    {
        // A non-zero connect result is itself recorded as the NE's error code, and the NE is then
        // left out of the reachable set.
        int result = TEHandleSbiInfo.getInstance().handleSBIConnectOnInter2(neID);
        if (0 != result)
        {
            errInfoList.add(TENBICommonUtil.createQAsnErrInfo(result, new int[] {neID}));
            E2ELOGGER.error("connectSBIForNEImpl: Connect to ne failed! neID->" + neID);
        }
        else
        {
            normalNEIDSet.add(neID);
        }
    }
}
