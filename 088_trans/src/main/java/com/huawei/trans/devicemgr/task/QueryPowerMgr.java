/*
 * Reads optical power data for fiber ports and turns each result into an AsnStdPowNew entry
 * appended to the response's stdPowerList. For a per-fiber request, doNeSideQuery first polls the
 * devices through DefaultMOService, carries user input times over from the stored OpticalInfo
 * rows, rewrites those rows and collects per-NE errors; it then hands off to doNmSideQuery, which
 * reads the stored ports and optical data and encodes one entry per requested index. For a batch
 * request, getMoList resolves the boards named in the request, queryPortsFromNm loads and filters
 * the stored ports of each NE, and encodeForReport emits one entry per port that has optical data.
 * The missionID and task fields are set by the entry points and read later by queryPortsFromNm for
 * progress reporting.
 */
package com.huawei.trans.devicemgr.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.asnutil.AsnDateTimeType;
import com.huawei.network.qasn.asnutil.AsnSingleReturn;
import com.huawei.trans.asn.config.powermanage.AsnPowerPortIndex;
import com.huawei.trans.asn.config.powermanage.AsnPowerPortInfo;
import com.huawei.trans.asn.config.powermanage.AsnSetStdPowNewRsp;
import com.huawei.trans.asn.config.powermanage.AsnSetStdPowReq;
import com.huawei.trans.asn.config.powermanage.AsnStdPowNew;
import com.huawei.trans.common.progressmgr.TETaskProgressMgr;
import com.huawei.trans.common.util.TECommonUtils;
import com.huawei.trans.devadp.util.TEDaoUtility;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.service.DefaultMOService;
import com.huawei.vmf.adapter.framework.service.IMOService;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.schema.QuerySchemaTranslatorContext;
import com.huawei.vmf.adapter.fservice.inventory.model.OpticalInfo;
import com.huawei.vmf.adapter.fservice.inventory.model.Port;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.Board;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import org.apache.commons.collections4.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * missionID and task are instance state that every entry point overwrites, so two requests running
 * on one instance at once would mix their progress reporting.
 */
public class QueryPowerMgr
{
    private HashMap<Port, ErrorInfo> errorCodeResults = new HashMap<Port, ErrorInfo>();

    private static final Logger LOGGER = LoggerFactory.getLogger(QueryPowerMgr.class);

    /**
     * Taken from req.missionID by each entry point; together with task it selects the
     * TETaskProgressMgr in queryPortsFromNm.
     */
    private int missionID;

    /**
     * When null, queryPortsFromNm creates no progress manager and sends no progress.
     */
    private Task task;

    /**
     * For each port index in the request, looks up the stored in and out ports by NE, slot and
     * port number, loads their OpticalInfo, and lets encode append one response entry per index.
     * Only stored data is read here; errorList, keyed by NE ID, marks entries whose device failed
     * during an earlier poll.
     */
    public void doNmSideQuery(AsnSetStdPowReq req, AsnSetStdPowNewRsp rsp, Task task,
            HashMap<Integer, AsnSingleReturn> errorList)
    {
        // Only a holder for the current index's values; encode builds and appends its own new
        // AsnStdPowNew, so the fields copied here are overwritten on each pass.
        AsnStdPowNew asn = new AsnStdPowNew();
        // 每个端端口的结果都放到一个asn中
        for (AsnPowerPortIndex temp : req.portList)
        {
            asn.fiberId = temp.fiberId;
            asn.inPortInfo = temp.inPortInfo;
            asn.outPortInfo = temp.outPortInfo;

            // 从待处理数据中获取数据
            Port portMoInDirection = null;
            OpticalInfo opticalInfoMoInDirection = null;
            // Without inPortInfo both in-direction lookups stay null, and encode then keeps the
            // default values for that side.
            if (asn.inPortInfo != null)
            {
                // The request's portID carries more than the port number, so getPortNum keeps only
                // its low 16 bits before the lookup.
                portMoInDirection = TEDaoUtility.getPortByDevIDAndSlotIDAndPortID(asn.inPortInfo.neID,
                        asn.inPortInfo.slotID, getPortNum(asn.inPortInfo.portID));
                opticalInfoMoInDirection = TEDaoUtility.getOpticalInfoByPosition(portMoInDirection);
            }
            Port portMoOutDirection = null;
            OpticalInfo opticalInfoMoOutDirection = null;
            if (asn.outPortInfo != null)
            {
                portMoOutDirection = TEDaoUtility.getPortByDevIDAndSlotIDAndPortID(asn.outPortInfo.neID,
                        asn.outPortInfo.slotID, getPortNum(asn.outPortInfo.portID));
                opticalInfoMoOutDirection = TEDaoUtility.getOpticalInfoByPosition(portMoOutDirection);
            }
            // The request's fiberId is passed through unchanged into the response entry.
            encode(portMoInDirection, opticalInfoMoInDirection, portMoOutDirection, opticalInfoMoOutDirection,
                    asn.fiberId, rsp, errorList);
        }
    }

    /**
     * Takes the port number from the low 16 bits of the port ID.
     * @param portID port ID
     * @return port number
     */
    public static int getPortNum(int portID)
    {
        // Masks with 0xffff, so the result always lies in 0..65535: 0x00030005 gives 5, and -1
        // gives 65535 because the sign bits lie above bit 15.
        int portNum;
        portNum = ((portID & 0xffff));
        return portNum;
    }

    /**
     * Stores missionID and task, builds the NE-to-boards map from the request, loads the stored
     * ports of each NE restricted to those boards, then encodes a report entry for every port that
     * has stored OpticalInfo. Ports without optical data are skipped, so the response can hold
     * fewer entries than there are ports.
     */
    public void doNmSideBatchQuery(AsnSetStdPowReq req, AsnSetStdPowNewRsp rsp, Task task,
            HashMap<Integer, AsnSingleReturn> errorList)
    {
        missionID = req.missionID.intValue();

        this.task = task;

        HashMap<Integer, List<Board>> neIdToBoard = getMoList(req);

        Collection<Port> portMos = queryPortsFromNm(neIdToBoard);
        // queryPortsFromNm returns null instead of an empty collection when nothing was found; in
        // that case the response is left unchanged.
        if (portMos != null)
        {
            for (Port port : portMos)
            {
                OpticalInfo opticalInfo = TEDaoUtility.getOpticalInfoByPosition(port);
                if (opticalInfo != null)
                {
                    encodeForReport(port, opticalInfo, rsp, errorList);
                }
            }
        }

    }

    /**
     * Passes null as the task, and doNmSideBatchQuery assigns this.task from its argument, so
     * this.task ends up null and no progress is sent. The new errorList is empty, so every entry
     * keeps its default success returns.
     */
    public void doNeSideBatchQuery(AsnSetStdPowReq req, AsnSetStdPowNewRsp rsp, Task task)
    {
        missionID = req.missionID.intValue();
        this.task = task;
        HashMap<Integer, AsnSingleReturn> errorList = new HashMap<Integer, AsnSingleReturn>();

        doNmSideBatchQuery(req, rsp, null, errorList);
    }

    /**
     * Polls the devices for current optical data, stores it, then reuses doNmSideQuery to encode
     * the response from the refreshed store. Progress 20 is sent before polling and 80 after,
     * whether or not polling succeeded.
     */
    public void doNeSideQuery(AsnSetStdPowReq req, AsnSetStdPowNewRsp rsp, Task task)
    {
        missionID = req.missionID.intValue();

        this.task = task;

        TETaskProgressMgr tETaskProgressMgr = TETaskProgressMgr.getTaskProgressMgr(missionID, task);

        // The cancel hook is registered before any progress is sent for this mission.
        tETaskProgressMgr.registerProgressCancel(task, missionID);

        tETaskProgressMgr.sendProgress(null, 20, 0, 0);

        AsnStdPowNew asn = new AsnStdPowNew();

        // Each key of this map becomes one poll job in queryPortFromDev, so only NEs named in some
        // inPortInfo are polled.
        HashMap<Integer, List<Board>> mos = getMoList(req);

        Collection<Port> portList = new ArrayList<Port>();
        // 每个端端口的结果都放到一个asn中
        for (AsnPowerPortIndex temp : req.portList)
        {
            asn.fiberId = temp.fiberId;
            asn.inPortInfo = temp.inPortInfo;
            asn.outPortInfo = temp.outPortInfo;
            // 有输出数据的才要从设备中查询信息
            if (asn.outPortInfo != null)
            {
                Port portMoInDirection = TEDaoUtility.getPortByDevIDAndSlotIDAndPortID(asn.inPortInfo.neID,
                        asn.inPortInfo.slotID, getPortNum(asn.inPortInfo.portID));
                portList.add(portMoInDirection);
            }
            Port portMoOutDirection = null;
            if (asn.outPortInfo != null)
            {
                portMoOutDirection = TEDaoUtility.getPortByDevIDAndSlotIDAndPortID(asn.outPortInfo.neID,
                        asn.outPortInfo.slotID, getPortNum(asn.outPortInfo.portID));
                portList.add(portMoOutDirection);
            }

        }

        // queryPortFromDev fills this map with device errors keyed by NE ID; doNmSideQuery then
        // copies them into the entries of those NEs.
        HashMap<Integer, AsnSingleReturn> errorList = new HashMap<Integer, AsnSingleReturn>();
        try
        {
            queryPortFromDev(mos, portList, errorList);
        }
        catch (VMFException e)
        {
            // A failure is only logged; the method still reports 80 and encodes the stored data.
            LOGGER.error("query OpticalInfo from device failed!");
        }
        tETaskProgressMgr.sendProgress(null, 80, 0, 0);

        doNmSideQuery(req, rsp, task, errorList);

    }

    /**
     * Builds one QuerySchemaTranslatorContext per NE key, adds each of that NE's ports as a DEVM
     * query attribute, runs every job with a single poll, and gathers the returned OpticalInfo
     * objects. Stored user input times are copied onto them, NE errors with a non-zero code go
     * into errorList, and the gathered objects finally replace the stored rows.
     */
    private void queryPortFromDev(HashMap<Integer, List<Board>> mos, Collection<Port> portList,
            HashMap<Integer, AsnSingleReturn> errorList) throws VMFException
    {
        IMOService pollService = new DefaultMOService();

        for (Integer integer : mos.keySet())
        {
            int neID = integer;
            QuerySchemaTranslatorContext queryContext = new QuerySchemaTranslatorContext(neID);
            for (Port portMo : portList)
            {
                // Ports of other NEs are skipped here; a port whose NE is not a key of mos is
                // never polled.
                if (portMo.getDevID().intValue() != neID)
                {
                    continue;
                }
                // Each port gets a single new, empty OpticalInfo child before it is added to the
                // query.
                Collection<OpticalInfo> OpticalInfos = new ArrayList<OpticalInfo>();
                OpticalInfos.add(new OpticalInfo());
                portMo.addOpticalInfo(OpticalInfos);
                queryContext.addQueryAttributes(FeatureName.DEVM, portMo, null);
            }
            // Set once per NE, after all of that NE's ports have been added.
            queryContext.getContext().addProperty("GETOPTICAL", Boolean.TRUE);
            pollService.addQueryJob(queryContext);
        }
        try
        {
            // A poll failure is only logged; the contexts and error infos are still read below, so
            // whatever results exist are still stored.
            pollService.poll();
        }
        catch (VMFException e)
        {
            LOGGER.error("query OpticalInfo from device failed!  Exception Occurs!  errorCode is:" + e.getErrorCode());
        }
        List<OpticalInfo> opticalResults = new ArrayList<OpticalInfo>();
        for (Integer devID : mos.keySet())
        {
            // Looked up with the same NE keys that were used to add the jobs.
            QuerySchemaTranslatorContext queryContext = pollService.getQueryContext(devID);
            opticalResults.addAll(queryContext.getQueryResult(OpticalInfo.class));
            // 保留数据库中已记录的用户输入时间
            Map<String, OpticalInfo> opticalInfoMap = queryOpticalInfoFromDB(mos.keySet());
            OpticalInfo tempOptical = null;
            for (OpticalInfo opticalInfo : opticalResults)
            {
                // Rows are matched by their position string; a polled object with no stored row
                // keeps its own times.
                tempOptical = opticalInfoMap.get(opticalInfo.getPosition());
                // Tx and Rx are handled separately, and a null stored time leaves the polled value
                // as it is.
                if (null != tempOptical && null != tempOptical.getTxUserInputTime())
                {
                    opticalInfo.setTxUserInputTime(tempOptical.getTxUserInputTime());
                }
                if (null != tempOptical && null != tempOptical.getRxUserInputTime())
                {
                    opticalInfo.setRxUserInputTime(tempOptical.getRxUserInputTime());
                }
            }
        }

        // Only non-zero error codes are recorded. The key is the NE ID of the failing object, so
        // one failing object marks the whole NE, and a later error for the same NE replaces an
        // earlier one.
        Map<VmfMO, ErrorInfo> devErrorList = pollService.getAllErrorInfos();
        // 设置端口API结果
        AsnSingleReturn asnSingleReturn = null;
        ErrorInfo errorInfo = null;
        for (Map.Entry<VmfMO, ErrorInfo> errorEntry : devErrorList.entrySet())
        {
            errorInfo = errorEntry.getValue();
            if (0 != errorInfo.getErrorCode())
            {
                asnSingleReturn = TECommonUtils.buildAsnSingleReturn(false, errorInfo.getErrorCode(),
                        AsnUtil.getBytes(errorInfo.getErrorMessage()));
                errorList.put(errorEntry.getKey().getDevID(), asnSingleReturn);
            }
        }
        // Runs even after a failed poll; any VMFException from the store goes to the caller, which
        // in doNeSideQuery only logs it.
        updateDBAfterQuery(opticalResults, OpticalInfo.class);
    }

    /**
     * Builds a fresh entry with success returns and editable defaults, then fills in the in side,
     * then the out side. Both OpticalInfo objects write the same power and threshold fields, so
     * when both are present the out-direction values replace the in-direction ones. Port identity
     * comes from the Port first and is then overridden by the OpticalInfo's own when present.
     */
    public void encode(Port inPort, OpticalInfo opticalInfoMoInDirection, Port outPort,
            OpticalInfo opticalInfoMoOutDirection, int fiberid, AsnSetStdPowNewRsp rsp,
            HashMap<Integer, AsnSingleReturn> errorList)
    {
        AsnStdPowNew asn = new AsnStdPowNew();

        setDefaultReturn(asn);
        // Unlike the report path, this default set marks the min/max in and out power thresholds
        // as editable.
        setDefaultLimitsLeft(asn);
        asn.fiberId = fiberid;
        //模块定义了inPort 和outPort
        if (inPort != null)
        {
            asn.inPortInfo.neID = inPort.getDevID();
            asn.inPortInfo.slotID = inPort.getSlotID();
            // The response carries the port's parent relative position, not the portID from the
            // request.
            asn.inPortInfo.portID = inPort.getParentRelPosition();
        }
        if (opticalInfoMoInDirection != null)
        {
            asn.inPortInfo.neID = opticalInfoMoInDirection.getDevID();
            asn.inPortInfo.slotID = opticalInfoMoInDirection.getSlotID();
            asn.inPortInfo.portID = opticalInfoMoInDirection.getParentRelPosition();

            if (opticalInfoMoInDirection.getRxUserInputTime() != null)
            {
                encodeAsnDateTimeType(asn.stdInPowTime, opticalInfoMoInDirection.getRxUserInputTime());
            }
            if (opticalInfoMoInDirection.getRxPower() != null)
            {
                asn.inPow = opticalInfoMoInDirection.getRxPower();
            }
            // Baselines are strings parsed through BigInteger, so "-30" gives -30 and values
            // beyond int range keep only their low 32 bits. A non-numeric string makes the
            // constructor throw NumberFormatException, which is not caught in this class.
            if (opticalInfoMoInDirection.getRxUserBaseLine() != null
                    && !(opticalInfoMoInDirection.getRxUserBaseLine().equals("")))
            {
                asn.stdInPow = new BigInteger(opticalInfoMoInDirection.getRxUserBaseLine()).intValue();
            }
            if (opticalInfoMoInDirection.getTxUserInputTime() != null)
            {
                encodeAsnDateTimeType(asn.stdOutPowTime, opticalInfoMoInDirection.getTxUserInputTime());
            }
            if (opticalInfoMoInDirection.getTxPower() != null)
            {
                asn.outPow = opticalInfoMoInDirection.getTxPower();
            }
            if (opticalInfoMoInDirection.getTxUserBaseLine() != null
                    && !(opticalInfoMoInDirection.getTxUserBaseLine().equals("")))
            {
                asn.stdOutPow = new BigInteger(opticalInfoMoInDirection.getTxUserBaseLine()).intValue();
            }
            if (opticalInfoMoInDirection.getOptRxLowWarn() != null)
            {
                asn.minWorkPow = opticalInfoMoInDirection.getOptRxLowWarn();
            }
            if (opticalInfoMoInDirection.getOptRxHighWarn() != null)
            {
                asn.maxWorkPow = opticalInfoMoInDirection.getOptRxHighWarn();
            }
            if (opticalInfoMoInDirection.getOptTxLowWarn() != null)
            {
                asn.minRefOutPow = opticalInfoMoInDirection.getOptTxLowWarn();
            }
            if (opticalInfoMoInDirection.getOptTxHighWarn() != null)
            {
                asn.maxRefOutPow = opticalInfoMoInDirection.getOptTxHighWarn();
            }
            if (opticalInfoMoInDirection.getOptRxLowAlarm() != null)
            {
                asn.minInPow = opticalInfoMoInDirection.getOptRxLowAlarm();
            }
            if (opticalInfoMoInDirection.getOptRxHighAlarm() != null)
            {
                asn.maxInPow = opticalInfoMoInDirection.getOptRxHighAlarm();
            }
            if (opticalInfoMoInDirection.getOptTxLowAlarm() != null)
            {
                asn.minOutPow = opticalInfoMoInDirection.getOptTxLowAlarm();
            }
            if (opticalInfoMoInDirection.getOptTxHighAlarm() != null)
            {
                asn.maxOutPow = opticalInfoMoInDirection.getOptTxHighAlarm();
            }
            // errorCode
            if (errorList != null && errorList.get(opticalInfoMoInDirection.getDevID()) != null)
            {
                asn.maxInPowErrCode = errorList.get(opticalInfoMoInDirection.getDevID());
                asn.minInPowErrCode = errorList.get(opticalInfoMoInDirection.getDevID());
                asn.maxOutPowErrCode = errorList.get(opticalInfoMoInDirection.getDevID());
                asn.minOutPowErrCode = errorList.get(opticalInfoMoInDirection.getDevID());
                asn.totalErrCode = errorList.get(opticalInfoMoInDirection.getDevID());
            }
        }

        // Creates outPortInfo when absent, so the assignments below have a target.
        if (asn.outPortInfo == null)
        {
            asn.outPortInfo = new AsnPowerPortInfo();
        }
        if (outPort != null)
        {
            asn.outPortInfo.neID = outPort.getDevID();
            asn.outPortInfo.slotID = outPort.getSlotID();
            asn.outPortInfo.portID = outPort.getParentRelPosition();
        }
        // Same mapping as the in side; every field set here replaces the value the in side may
        // have written.
        if (opticalInfoMoOutDirection != null)
        {
            asn.outPortInfo.neID = opticalInfoMoOutDirection.getDevID();
            asn.outPortInfo.slotID = opticalInfoMoOutDirection.getSlotID();
            asn.outPortInfo.portID = opticalInfoMoOutDirection.getParentRelPosition();

            if (opticalInfoMoOutDirection.getRxUserInputTime() != null)
            {
                encodeAsnDateTimeType(asn.stdInPowTime, opticalInfoMoOutDirection.getRxUserInputTime());
            }
            if (opticalInfoMoOutDirection.getRxPower() != null)
            {
                asn.inPow = opticalInfoMoOutDirection.getRxPower();
            }
            if (opticalInfoMoOutDirection.getRxUserBaseLine() != null
                    && !(opticalInfoMoOutDirection.getRxUserBaseLine().equals("")))
            {
                asn.stdInPow = new BigInteger(opticalInfoMoOutDirection.getRxUserBaseLine()).intValue();
            }
            if (opticalInfoMoOutDirection.getTxUserInputTime() != null)
            {
                encodeAsnDateTimeType(asn.stdOutPowTime, opticalInfoMoOutDirection.getTxUserInputTime());
            }
            if (opticalInfoMoOutDirection.getTxPower() != null)
            {
                asn.outPow = opticalInfoMoOutDirection.getTxPower();
            }
            if (opticalInfoMoOutDirection.getTxUserBaseLine() != null
                    && !(opticalInfoMoOutDirection.getTxUserBaseLine().equals("")))
            {
                asn.stdOutPow = new BigInteger(opticalInfoMoOutDirection.getTxUserBaseLine()).intValue();
            }
            if (opticalInfoMoOutDirection.getOptRxLowWarn() != null)
            {
                asn.minWorkPow = opticalInfoMoOutDirection.getOptRxLowWarn();
            }
            if (opticalInfoMoOutDirection.getOptRxHighWarn() != null)
            {
                asn.maxWorkPow = opticalInfoMoOutDirection.getOptRxHighWarn();
            }
            if (opticalInfoMoOutDirection.getOptTxLowWarn() != null)
            {
                asn.minRefOutPow = opticalInfoMoOutDirection.getOptTxLowWarn();
            }
            if (opticalInfoMoOutDirection.getOptTxHighWarn() != null)
            {
                asn.maxRefOutPow = opticalInfoMoOutDirection.getOptTxHighWarn();
            }
            if (opticalInfoMoOutDirection.getOptRxLowAlarm() != null)
            {
                asn.minInPow = opticalInfoMoOutDirection.getOptRxLowAlarm();
            }
            if (opticalInfoMoOutDirection.getOptRxHighAlarm() != null)
            {
                asn.maxInPow = opticalInfoMoOutDirection.getOptRxHighAlarm();
            }
            if (opticalInfoMoOutDirection.getOptTxLowAlarm() != null)
            {
                asn.minOutPow = opticalInfoMoOutDirection.getOptTxLowAlarm();
            }
            if (opticalInfoMoOutDirection.getOptTxHighAlarm() != null)
            {
                asn.maxOutPow = opticalInfoMoOutDirection.getOptTxHighAlarm();
            }
            // errorCode
            if (errorList != null && errorList.get(opticalInfoMoOutDirection.getDevID()) != null)
            {
                asn.maxInPowErrCode = errorList.get(opticalInfoMoOutDirection.getDevID());
                asn.minInPowErrCode = errorList.get(opticalInfoMoOutDirection.getDevID());
                asn.maxOutPowErrCode = errorList.get(opticalInfoMoOutDirection.getDevID());
                asn.minOutPowErrCode = errorList.get(opticalInfoMoOutDirection.getDevID());
                asn.totalErrCode = errorList.get(opticalInfoMoOutDirection.getDevID());
            }
        }
        // Exactly one entry is appended per call.
        rsp.stdPowerList.add(asn);

    }

    /**
     * Builds a report entry for one stored port. It uses the non-editable defaults and a fixed
     * fiberId of 65535, takes port identity only from the Port, and applies the NE's error returns
     * before and independently of the optical data.
     */
    public void encodeForReport(Port portMo, OpticalInfo opticalInfoMo, AsnSetStdPowNewRsp rsp,
            HashMap<Integer, AsnSingleReturn> errorList)
    {
        AsnStdPowNew asn = new AsnStdPowNew();

        setDefaultReturn(asn);
        setDefaultLimits(asn);

        // fiberID 生成上报消息时设置为固定的65535
        asn.fiberId = 65535;

        asn.inPortInfo.neID = portMo.getDevID();
        asn.inPortInfo.slotID = portMo.getSlotID();
        asn.inPortInfo.portID = portMo.getParentRelPosition();
        // errorCode
        if (errorList != null && errorList.get(portMo.getDevID()) != null)
        {
            asn.maxInPowErrCode = errorList.get(portMo.getDevID());
            asn.minInPowErrCode = errorList.get(portMo.getDevID());
            asn.maxOutPowErrCode = errorList.get(portMo.getDevID());
            asn.minOutPowErrCode = errorList.get(portMo.getDevID());
            asn.totalErrCode = errorList.get(portMo.getDevID());
        }
        if (opticalInfoMo != null)
        {
            if (opticalInfoMo.getRxUserInputTime() != null)
            {
                encodeAsnDateTimeType(asn.stdInPowTime, opticalInfoMo.getRxUserInputTime());
            }
            if (opticalInfoMo.getRxPower() != null)
            {
                asn.inPow = opticalInfoMo.getRxPower();
            }
            // Whitespace-only baselines are skipped because of the trim, but the untrimmed string
            // is what gets parsed, so " 5" still reaches the BigInteger constructor with its
            // space.
            if (opticalInfoMo.getRxUserBaseLine() != null && !opticalInfoMo.getRxUserBaseLine().trim().equals(""))
            {
                asn.stdInPow = new BigInteger(opticalInfoMo.getRxUserBaseLine()).intValue();
            }
            if (opticalInfoMo.getTxUserInputTime() != null)
            {
                encodeAsnDateTimeType(asn.stdOutPowTime, opticalInfoMo.getTxUserInputTime());
            }
            if (opticalInfoMo.getTxPower() != null)
            {
                asn.outPow = opticalInfoMo.getTxPower();
            }
            if (opticalInfoMo.getTxUserBaseLine() != null && !opticalInfoMo.getTxUserBaseLine().trim().equals(""))
            {
                asn.stdOutPow = new BigInteger(opticalInfoMo.getTxUserBaseLine()).intValue();
            }
            if (opticalInfoMo.getOptRxLowWarn() != null)
            {
                asn.minWorkPow = opticalInfoMo.getOptRxLowWarn();
            }
            if (opticalInfoMo.getOptRxHighWarn() != null)
            {
                asn.maxWorkPow = opticalInfoMo.getOptRxHighWarn();
            }
            if (opticalInfoMo.getOptTxLowWarn() != null)
            {
                asn.minRefOutPow = opticalInfoMo.getOptTxLowWarn();
            }
            if (opticalInfoMo.getOptTxHighWarn() != null)
            {
                asn.maxRefOutPow = opticalInfoMo.getOptTxHighWarn();
            }
            if (opticalInfoMo.getOptRxLowAlarm() != null)
            {
                asn.minInPow = opticalInfoMo.getOptRxLowAlarm();
            }
            if (opticalInfoMo.getOptRxHighAlarm() != null)
            {
                asn.maxInPow = opticalInfoMo.getOptRxHighAlarm();
            }
            if (opticalInfoMo.getOptTxLowAlarm() != null)
            {
                asn.minOutPow = opticalInfoMo.getOptTxLowAlarm();
            }
            if (opticalInfoMo.getOptTxHighAlarm() != null)
            {
                asn.maxOutPow = opticalInfoMo.getOptTxHighAlarm();
            }

        }
        rsp.stdPowerList.add(asn);
    }

    /**
     * Loads all stored ports of each NE, keeps those on the requested boards, and collects them.
     * With a task, progress rises by 85 divided by the number of NEs, in integer division, after
     * each NE whose query returned data. Returns null when nothing was collected.
     */
    private Collection<Port> queryPortsFromNm(HashMap<Integer, List<Board>> neIdToBoard)
    {
        Collection<Port> queryResults = new ArrayList<Port>();
        TETaskProgressMgr tETaskProgressMgr = null;
        if (task != null)
        {
            tETaskProgressMgr = TETaskProgressMgr.getTaskProgressMgr(missionID, task);
            tETaskProgressMgr.registerProgressCancel(task, missionID);
        }
        for (Map.Entry<Integer, List<Board>> neIdToBoardEntry : neIdToBoard.entrySet())
        {
            Collection<Port> queryResult = TEDaoUtility.doQueryPortInfo(neIdToBoardEntry.getKey());
            if (queryResult == null)
            {
                continue;
            }
            filterQueryResults(queryResult, neIdToBoardEntry.getValue());
            queryResults.addAll(queryResult);
            if (task != null && (null != tETaskProgressMgr))
            {
                // Example: with 3 NEs each step adds 85 / 3 = 28, so three successful NEs add 84
                // to the starting progress; an NE with a null query result adds nothing.
                int CurrentProgress = tETaskProgressMgr.getCurrentProgress() + 85 / neIdToBoard.size();
                tETaskProgressMgr.sendProgress(null, CurrentProgress, 0, 0);
                tETaskProgressMgr.setCurrentProgress(CurrentProgress);
            }
        }
        if (queryResults.isEmpty())
        {
            return null;
        }
        return queryResults;
    }

    /**
     * Keeps a port only if some board has the same devID and slotID. It iterates over a copy
     * because removing from the collection being iterated would throw
     * ConcurrentModificationException; remove deletes the first element equal to the port.
     */
    private void filterQueryResults(Collection<Port> queryResults, List<Board> mos)
    {
        Collection<Port> tempResult = new ArrayList<Port>();
        tempResult.addAll(queryResults);
        for (Port result : tempResult)
        {
            Boolean deleteflag = true;
            for (Board filterMo : mos)
            {
                if (result.getDevID().intValue() == filterMo.getDevID().intValue()
                        && result.getSlotID().intValue() == filterMo.getSlotID().intValue())
                {
                    deleteflag = false;
                    break;
                }
            }
            if (deleteflag)
            {
                queryResults.remove(result);
            }
        }
    }

    <T extends VmfMO> void updateDBAfterQuery(List<T> queryResults, Class<T> clazz) throws VMFException
    {
        Context context = new Context();

        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(context);

        IMOChangeRecord<T> record = context.addChangeRecord(clazz);

        // replace the stored MOs: delete them and create them again
        record.addDelete(queryResults);
        record.addCreate(queryResults);

        dao.merge(true, clazz);
    }

    /**
     * Treats time as seconds since the epoch and splits it in UTC; for example 0 gives year 1970,
     * month 0, day 1 and 00:00:00. A null time would fail on unboxing, and every caller checks for
     * null first.
     */
    private void encodeAsnDateTimeType(AsnDateTimeType stdInPowTime, Integer time)
    {
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));

        // Widening to long before the multiply keeps values such as 1,700,000,000 seconds from
        // overflowing int when converted to milliseconds.
        long mentime = time;
        mentime = mentime * 1000;
        calendar.setTimeInMillis(mentime);
        stdInPowTime.year = BigInteger.valueOf(calendar.get(Calendar.YEAR));
        /* 注意 ：不加1 */
        stdInPowTime.month = BigInteger.valueOf(calendar.get(Calendar.MONTH));
        stdInPowTime.day = BigInteger.valueOf(calendar.get(Calendar.DAY_OF_MONTH));
        stdInPowTime.hour = BigInteger.valueOf(calendar.get(Calendar.HOUR_OF_DAY));
        stdInPowTime.minute = BigInteger.valueOf(calendar.get(Calendar.MINUTE));
        stdInPowTime.second = BigInteger.valueOf(calendar.get(Calendar.SECOND));
    }

    /**
     * Marks every error return as successful; encode and encodeForReport then replace five of them
     * with the NE's error when errorList has one.
     */
    private void setDefaultReturn(AsnStdPowNew asn)
    {
        asn.inPowErrCode.isSuccess = true;
        asn.stdInPowErrCode.isSuccess = true;
        asn.maxWorkPowErrCode.isSuccess = true;
        asn.minWorkPowErrCode.isSuccess = true;
        asn.maxRefOutPowErrCode.isSuccess = true;
        asn.minRefOutPowErrCode.isSuccess = true;

        asn.maxInPowErrCode.isSuccess = true;
        asn.maxInPowHighErrCode.isSuccess = true;
        asn.maxInPowLowErrCode.isSuccess = true;
        asn.minInPowErrCode.isSuccess = true;
        asn.minInPowHighErrCode.isSuccess = true;
        asn.minInPowLowErrCode.isSuccess = true;

        asn.maxCFPInPowErrCode.isSuccess = true;
        asn.maxCFPInPowHighErrCode.isSuccess = true;
        asn.maxCFPInPowLowErrCode.isSuccess = true;
        asn.minCFPInPowErrCode.isSuccess = true;
        asn.minCFPInPowHighErrCode.isSuccess = true;
        asn.minCFPInPowLowErrCode.isSuccess = true;

        asn.maxOutPowErrCode.isSuccess = true;
        asn.minOutPowErrCode.isSuccess = true;
        asn.pumpMinInPowErrCode.isSuccess = true;
        asn.pumpMaxInPowErrCode.isSuccess = true;

        asn.outPowErrCode.isSuccess = true;
        asn.stdOutPowErrCode.isSuccess = true;

        asn.totalErrCode.isSuccess = true;

    }

    /**
     * Defaults for report entries. Power and standard values become 0x7ffffffe, which is
     * Integer.MAX_VALUE minus one, threshold fields become 255 + 255 * 256 = 65535, and every edit
     * flag is 0. Any field the OpticalInfo does not supply reaches the response with these values.
     */
    private void setDefaultLimits(AsnStdPowNew asn)
    {
        asn.fiberId = 65535;

        asn.inPow = 0x7ffffffe;
        asn.stdInPow = 0x7ffffffe;
        asn.maxWorkPow = 0x7ffffffe;
        asn.minWorkPow = 0x7ffffffe;
        // # Min in power
        asn.minInPow = 255 + 255 * 256;
        // 00 is an octal literal with the value 0, the same as the 0 used for the CFP flags.
        asn.canminbeEdit = 00;
        asn.minInPowHigh = 255 + 255 * 256;
        asn.minInPowLow = 255 + 255 * 256;

        // # Max In Power
        asn.maxInPow = 255 + 255 * 256;
        asn.canmaxbeEdit = 00;
        asn.maxInPowHigh = 255 + 255 * 256;
        asn.maxInPowLow = 255 + 255 * 256;

        // # Min In CFP Power
        asn.minCFPInPow = 255 + 255 * 256;
        asn.canCFPMinBeEdit = 0;
        asn.minCFPInPowHigh = 255 + 255 * 256;
        asn.minCFPInPowLow = 255 + 255 * 256;

        // # Max In CFP Power
        asn.maxCFPInPow = 255 + 255 * 256;
        asn.canCFPMaxBeEdit = 0;
        asn.maxCFPInPowHigh = 255 + 255 * 256;
        asn.maxCFPInPowLow = 255 + 255 * 256;

        // # Max Out Power
        asn.maxOutPow = 255 + 255 * 256;
        asn.canmaxOutbeEdit = 00;
        // # Min Out Power
        asn.minOutPow = 255 + 255 * 256;
        asn.canminOutbeEdit = 00;

        // # The min in power of pump.
        asn.pumpMinInPow = 255 + 255 * 256;

        // # The max in power of pump.
        asn.pumpMaxInPow = 255 + 255 * 256;

        asn.outPow = 0x7ffffffe;
        asn.stdOutPow = 0x7ffffffe;

        asn.maxRefOutPow = 255 + 255 * 256;
        asn.minRefOutPow = 255 + 255 * 256;

        setDefaultTime(asn.stdInPowTime);

        setDefaultTime(asn.stdOutPowTime);
    }

    /**
     * 为消息中缺失的参数设置默认值，并允许编辑输入/输出功率门限
     * @param asn [参数说明]
     */
    private void setDefaultLimitsLeft(AsnStdPowNew asn)
    {
        asn.fiberId = 65535;

        asn.inPow = 255 + 255 * 256;
        asn.stdInPow = 0x7ffffffe;
        asn.maxWorkPow = 0x7ffffffe;
        asn.minWorkPow = 0x7ffffffe;

        // # Min in power
        asn.minInPow = 0x7ffffffe;
        asn.canminbeEdit = 1;
        asn.minInPowHigh = 255 + 255 * 256;
        asn.minInPowLow = 255 + 255 * 256;

        // # Max In Power
        asn.maxInPow = 0x7ffffffe;
        asn.canmaxbeEdit = 1;
        asn.maxInPowHigh = 255 + 255 * 256;
        asn.maxInPowLow = 255 + 255 * 256;

        // # Min In CFP Power
        asn.minCFPInPow = 255 + 255 * 256;
        asn.canCFPMinBeEdit = 0;
        asn.minCFPInPowHigh = 255 + 255 * 256;
        asn.minCFPInPowLow = 255 + 255 * 256;

        // # Max In CFP Power
        asn.maxCFPInPow = 255 + 255 * 256;
        asn.canCFPMaxBeEdit = 0;
        asn.maxCFPInPowHigh = 255 + 255 * 256;
        asn.maxCFPInPowLow = 255 + 255 * 256;

        // # Max Out Power
        asn.maxOutPow = 0x7ffffffe;
        asn.canmaxOutbeEdit = 1;
        // # Min Out Power
        asn.minOutPow = 0x7ffffffe;
        asn.canminOutbeEdit = 1;

        // # The min in power of pump.
        asn.pumpMinInPow = 255 + 255 * 256;

        // # The max in power of pump.
        asn.pumpMaxInPow = 255 + 255 * 256;

        asn.outPow = 0x7ffffffe;
        asn.stdOutPow = 0x7ffffffe;

        asn.maxRefOutPow = 255 + 255 * 256;
        asn.minRefOutPow = 255 + 255 * 256;

        setDefaultTime(asn.stdInPowTime);

        setDefaultTime(asn.stdOutPowTime);
    }

    /**
     * Fills date fields with fixed constants and the time of day with zero; encodeAsnDateTimeType
     * overwrites all six fields when a user input time exists.
     */
    private void setDefaultTime(AsnDateTimeType asn)
    {
        asn.year = BigInteger.valueOf(0x16337a4c);
        asn.month = BigInteger.valueOf(0x16514571);
        asn.day = BigInteger.valueOf(0x2b69f1ff);
        asn.hour = BigInteger.ZERO;
        asn.minute = BigInteger.ZERO;
        asn.second = BigInteger.ZERO;

    }

    /**
     * Only inPortInfo is read. Slot 0 stands for every board of the NE and replaces that NE's list
     * with one entry per queried board; any other slot appends one board, so a repeated slot
     * appears twice. If a board query returns null, the map built so far is returned and the
     * remaining indexes are ignored.
     */
    private HashMap<Integer, List<Board>> getMoList(AsnSetStdPowReq req)
    {
        HashMap<Integer, List<Board>> neIdToBoard = new HashMap<Integer, List<Board>>();
        Collection<Board> boardMos = null;
        for (AsnPowerPortIndex index : req.portList)
        {
            AsnPowerPortInfo inPortInfo = index.inPortInfo;
            if (inPortInfo.slotID == 0)
            {
                boardMos = TEDaoUtility.doQueryBoardInfo(Integer.valueOf(inPortInfo.neID));
                if (null == boardMos)
                {
                    return neIdToBoard;
                }
                // These Board objects carry only devID and slotID, which is all filterQueryResults
                // compares.
                List<Board> boards = new ArrayList<Board>(boardMos.size());
                for (Board board : boardMos)
                {
                    Board mo = new Board();
                    mo.setDevID(inPortInfo.neID);
                    mo.setSlotID(board.getSlotID());
                    boards.add(mo);
                }
                neIdToBoard.put(inPortInfo.neID, boards);
            }
            else
            {
                Board mo = new Board();
                mo.setDevID(inPortInfo.neID);
                mo.setSlotID(inPortInfo.slotID);
                if (!neIdToBoard.containsKey(inPortInfo.neID))
                {
                    List<Board> boards = new ArrayList<Board>();
                    boards.add(mo);
                    neIdToBoard.put(inPortInfo.neID, boards);
                }
                else
                {
                    List<Board> boards = neIdToBoard.get(inPortInfo.neID);
                    boards.add(mo);
                    neIdToBoard.put(inPortInfo.neID, boards);
                }
            }
        }
        return neIdToBoard;
    }

    /**
     * Returns the stored OpticalInfo of the given NEs keyed by position; a later row with the same
     * position replaces an earlier one. On a DAO failure the error is logged and an empty map is
     * returned, so no user input times are carried over.
     */
    private Map<String, OpticalInfo> queryOpticalInfoFromDB(Collection<Integer> neIdList)
    {
        Collection<OpticalInfo> opticalInfoList = new ArrayList<OpticalInfo>();
        Map<String, OpticalInfo> opticalInfoMap = new HashMap<String, OpticalInfo>();
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        try
        {
            opticalInfoList = dao.queryByNeID(OpticalInfo.class, neIdList, false);
        }
        catch (VMFException e)
        {
            LOGGER.error("[QuerySfpNmSourceTask]Query OpticalInfo From DB Failed");
        }
        if (!CollectionUtils.isEmpty(opticalInfoList))
        {
            for (OpticalInfo opticalInfo : opticalInfoList)
            {
                opticalInfoMap.put(opticalInfo.getPosition(), opticalInfo);
            }
        }
        return opticalInfoMap;

    }

    /**
     * Returns the field itself, so callers share and can change the same map.
     */
    public HashMap<Port, ErrorInfo> getErrorCodeResults()
    {
        return errorCodeResults;
    }

}
