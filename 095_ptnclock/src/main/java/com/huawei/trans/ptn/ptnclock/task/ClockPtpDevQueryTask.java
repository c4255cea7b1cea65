/*
 * Answers a request for PTP clock data on a list of network elements by reading stored records
 * through the default DAO and building one response entry per element. executeTask picks the
 * elements to query, then calls queryPTPClockDataFromDB for each one. That method fills in device
 * base data, the clock source list and the clock port list, and each of these re-reads the
 * per-element PtpCommon, BMC, port-state and link-state tables. A failure on one element turns
 * into an error entry for that element while the others go on. The upstream helpers at the end
 * take apart a 20-character hex clock ID to find the upstream device, slot and port.
 */
package com.huawei.trans.ptn.ptnclock.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoList;
import com.huawei.network.qasn.m_q_nml_clock_model.QAsnClockDevice;
import com.huawei.network.qasn.m_q_nml_clock_model.QAsnClockNE;
import com.huawei.network.qasn.m_q_nml_clock_model.QAsnClockNEID;
import com.huawei.network.qasn.m_q_nml_clock_model.QAsnClockPort;
import com.huawei.network.qasn.m_q_nml_clock_model.QAsnClockPortList;
import com.huawei.network.qasn.m_q_nml_clock_model.QAsnClockSource;
import com.huawei.network.qasn.m_q_nml_clock_model.QAsnClockSourceList;
import com.huawei.network.qasn.m_q_nml_clock_model.QAsnPortClockSource;
import com.huawei.network.qasn.m_q_nml_clock_op.QAsnGetClockDevReq;
import com.huawei.network.qasn.m_q_nml_clock_op.QAsnGetClockDevRsp;
import com.huawei.trans.basemoadapter.oneif.TEOneIDCache;
import com.huawei.trans.common.util.TECommonUtils;
import com.huawei.trans.ptn.ptnclock.common.ClockThreadCachePool;
import com.huawei.trans.ptn.ptnclock.common.ClockUtil;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.fservice.ptnclock.model.PtpCommon;
import com.huawei.vmf.adapter.fservice.ptnclock.model.PtpSrcBMC;
import com.huawei.vmf.adapter.fservice.ptnclock.model.PtpSrcCompen;
import com.huawei.vmf.adapter.fservice.ptnclock.model.PtpSrcDomain;
import com.huawei.vmf.adapter.fservice.ptnclock.model.PtpSrcLinkState;
import com.huawei.vmf.adapter.fservice.ptnclock.model.PtpSrcPortState;
import com.huawei.vmf.adapter.fservice.ptnclock.model.PtpSrcPri;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

/**
 * Task that fills a QAsnGetClockDevRsp from a QAsnGetClockDevReq; the framework calls executeTask
 * with both objects plus the running Task.
 */
public class ClockPtpDevQueryTask extends AbstractQTask<QAsnGetClockDevReq, QAsnGetClockDevRsp>
{
    /**
     * Raw port-state value that convertPTPPortRealState maps to the slave code, the same as the
     * SLAVE enum value.
     */
    private static final int E2ECLOCK_PORT_SPECIAL_SLAVE = 9;
    /**
     * Separator used when building the "slot-board-port(PORT-port)" display names.
     */
    private static final String SEPERATOR_MIDDLE = "-";

    /**
     * Works on each element on its own: a VMFException from the database query is caught per
     * element and recorded against that element, so one failure does not stop the rest of the
     * list.
     */
    @Override
    protected void executeTask(QAsnGetClockDevReq req, QAsnGetClockDevRsp rsp, Task task)
    {
        List<QAsnClockNEID> queryNeIdList = new ArrayList<QAsnClockNEID>();
        // Fills queryNeIdList with the elements to query, using clock type 1, and is given rsp as
        // well.
        ClockUtil.filterNeedQueryNe(req.neIDList, 1, queryNeIdList, rsp);
        // errList must be non-null before the loop, because addErrInfo and the final isEmpty check
        // both use it.
        if (null == rsp.result.errList)
        {
            rsp.result.errList = new QAsnErrInfoList();
        }

        for (QAsnClockNEID clkNe : queryNeIdList)
        {
            QAsnClockNE clockData = null;
            // Taken before the query so the stored change time shows when the read started.
            long timeStat = System.currentTimeMillis();
            // Zero means success; any other value is the error code taken from the caught
            // exception.
            int queryResult = 0;
            try
            {
                clockData = queryPTPClockDataFromDB(clkNe.neID);
            }
            catch (VMFException e)
            {
                getLogger().error("queryPTPClockDataFromDB error, errorcode=" + e.getErrorCode());
                queryResult = e.getErrorCode();
            }

            if (0 == queryResult)
            {
                if (null != clockData && null != clockData.clockDevice)
                {
                    String timeMask = String.valueOf(timeStat);
                    // The first 10 digits of a 13-digit millisecond value are the whole seconds,
                    // e.g. 1700000000123 becomes "1700000000".
                    timeMask = timeMask.substring(0, 10);
                    // Records the change time in the shared cache under clock type 1 and the
                    // element ID as text, the same value that goes into poTimeMask.
                    ClockThreadCachePool.getInstance().saveClockDataChgTime(1,
                            String.valueOf(clkNe.neID), timeMask);
                    clockData.clockDevice.poTimeMask = BigInteger.valueOf(Integer.parseInt(timeMask));
                }
                // Added on every success, so the response lists one entry for each element queried
                // without error.
                rsp.clockNEList.add(clockData);
            }
            else
            {
                // On failure the error entry carries the device name and the error code, which is
                // passed in both code positions.
                String devName = ClockUtil.getDevNameByID(clkNe.neID);
                addErrInfo(rsp.result, queryResult, clkNe.neID, devName, queryResult, "");
            }
        }

        // Any entry in errList when the loop ends makes the overall result non-zero, including
        // entries that were there before the loop.
        if (rsp.result.errList.isEmpty())
        {
            rsp.result.result = 0;
        }
        else
        {
            rsp.result.result = 547401483;
        }
        return;
    }

    /** 
     * 查询clockNE对象并填充QAsnClockNE结构
     * @param iDevID
     * @return QAsnClockNE
     */
    public QAsnClockNE queryPTPClockDataFromDB(int iDevID) throws VMFException
    {
        // Type 1 on both the NE wrapper and, in queryClockBaseInfo, the device marks this as PTP
        // data.
        QAsnClockNE clockData = new QAsnClockNE();
        clockData.neID = iDevID;
        clockData.type = 1;
        QAsnClockDevice clockDevice = new QAsnClockDevice();

        clockDevice.neID = iDevID;

        int oneID = TEOneIDCache.getInstance().get(iDevID);
        // A zero from the cache leaves poOneID at its default.
        if (oneID != 0)
        {
            clockDevice.poOneID = oneID;
        }
        // Base info, sources and ports are filled in this order; a VMFException from any step goes
        // to executeTask, and no partial device is returned.
        queryClockBaseInfo(clockDevice);
        queryPtpClockSourceList(iDevID, clockDevice.clockSourceList);
        queryPtpClockPortList(iDevID, clockDevice.clockPortList);
        clockData.clockDevice = clockDevice;
        return clockData;
    }

    private void queryClockBaseInfo(QAsnClockDevice clockDevice) throws VMFException
    {
        // Domain is read with a fallback of 0, so a missing domain row does not fail the device.
        clockDevice.clockDevType = 1;
        clockDevice.clockDomain = queryPtpClockSrcDomain(clockDevice.neID);

        ClockUtil.queryClockStatusInfo(clockDevice);

        PtpCommon commonInfo = queryPtpCommon(clockDevice.neID);
        // The stored device type becomes the response work-mode code; a type that maps to nothing
        // gives -1.
        clockDevice.ptpClockType = getE2EClockType(commonInfo.getPtpDeviceType());
        clockDevice.poValidStep = commonInfo.getPtpTraceStep();
        String curClokcID = commonInfo.getPtpSrcTraceClkid();
        // queryPtpCommon already puts the local clock ID in place of a null trace ID, so "0" is
        // used only when both are null.
        curClokcID = (curClokcID == null) ? "0" : curClokcID;
        clockDevice.currentClockID = curClokcID.getBytes();
    }

    /**
     * Maps the PtpCommon device-type enum to the codes sent in the response: OC 1, BC 2, TC 3,
     * TCOC 5, T_BC 13, and -1 for anything else including null.
     */
    private int getE2EClockType(int deviceType)
    {
        int PTNCLOCK_WORKMODE_P2POC = 1;
        int PTNCLOCK_WORKMODE_P2PBC = 2;
        int PTNCLOCK_WORKMODE_P2PTC = 3;
        int PTNCLOCK_WORKMODE_P2PTCOC = 5;
        int PTNCLOCK_WORKMODE_P2PTCBC = 13;

        int workMode = -1;
        if (PtpCommon.PTP_DEVICE_TYPE_ENUM.OC.equals(deviceType))
        {
            workMode = PTNCLOCK_WORKMODE_P2POC;
        }
        else if (PtpCommon.PTP_DEVICE_TYPE_ENUM.BC.equals(deviceType))
        {
            workMode = PTNCLOCK_WORKMODE_P2PBC;
        }
        else if (PtpCommon.PTP_DEVICE_TYPE_ENUM.TC.equals(deviceType))
        {
            workMode = PTNCLOCK_WORKMODE_P2PTC;
        }
        else if (PtpCommon.PTP_DEVICE_TYPE_ENUM.TCOC.equals(deviceType))
        {
            workMode = PTNCLOCK_WORKMODE_P2PTCOC;
        }
        else if (PtpCommon.PTP_DEVICE_TYPE_ENUM.T_BC.equals(deviceType))
        {
            workMode = PTNCLOCK_WORKMODE_P2PTCBC;
        }
        else
        {
            workMode = -1;
        }
        return workMode;
    }

    /**
     * Loads the single PtpCommon row for the element and fills in defaults. A DAO exception is
     * only logged and then counts as no data, so it ends in the "does not exist" error.
     */
    private PtpCommon queryPtpCommon(int neID) throws VMFException
    {
        PtpCommon retPtpCommon = new PtpCommon();
        List<Integer> lstDevID = new ArrayList<Integer>();
        lstDevID.add(neID);
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        Collection<PtpCommon> clockCommonInfoList = null;
        try
        {
            clockCommonInfoList = (Collection<PtpCommon>) dao.queryByNeID(PtpCommon.class, lstDevID, true);
        }
        catch (VMFException e)
        {
            getLogger().error("Query clockCommonInfoList is fail: " + e);
        }

        // Exactly one row is required: none throws 570425432 and more than one throws 547401483.
        if ((clockCommonInfoList == null) || (clockCommonInfoList.isEmpty()))
        {
            getLogger().error(
                    "Clock data does not exist in db, className=" + this.getClass().getName()
                            + ", methodName=queryClockCommonInfo, iDevID=" + neID);
            throw new VMFException(570425432);
        }
        else if ((1 < clockCommonInfoList.size()))
        {
            getLogger().error(
                    "Clock data cannot more than one recored, className=" + this.getClass().getName()
                            + ", methodName=queryClockCommonInfo, iDevID=" + neID);
            throw new VMFException(547401483);
        }

        // The size check above leaves exactly one element, so this loop only takes that row out.
        for (final PtpCommon commonInfo : clockCommonInfoList)
        {
            retPtpCommon = commonInfo;
        }

        // A null trace port becomes "clocklocal", the marker the source-building code compares
        // with to spot local tracing.
        if (retPtpCommon.getPtpSrcTracePort() == null)
        {
            retPtpCommon.setPtpSrcTracePort("clocklocal");
        }

        // A null trace clock ID falls back to the device's own local clock ID.
        if (retPtpCommon.getPtpSrcTraceClkid() == null)
        {
            retPtpCommon.setPtpSrcTraceClkid(retPtpCommon.getPtpLocalClkid());
        }
        return retPtpCommon;
    }

    /**
     * Builds the clock source list by device type. TC adds nothing; OC, BC and T_BC add one port
     * source per port-state row, then the local source and maybe a BITS source; any other type
     * adds one priority-based source, and only when it is not tracing the local clock.
     */
    private void queryPtpClockSourceList(int neID, QAsnClockSourceList clockSourceList) throws VMFException
    {
        if (null == clockSourceList)
        {
            clockSourceList = new QAsnClockSourceList();
        }
        //获取设备类型
        PtpCommon commonInfo = queryPtpCommon(neID);
        Integer workMode = commonInfo.getPtpDeviceType();
        //获取当前时钟跟踪源名称
        String curClockName = getPtpClkCurTraceName(neID);

        if (PtpCommon.PTP_DEVICE_TYPE_ENUM.TC.equals(workMode))
        {
            //TC不需要时钟源
            return;
        }

        String localClkID = getLocalClkID(neID);
        // Stays true while no port source and no local source has been found as the one being
        // traced; only then can a BITS source be added.
        Boolean bIsTraceLocalSrc = true;
        if (PtpCommon.PTP_DEVICE_TYPE_ENUM.OC.equals(workMode) || PtpCommon.PTP_DEVICE_TYPE_ENUM.BC.equals(workMode) || PtpCommon.PTP_DEVICE_TYPE_ENUM.T_BC.equals(workMode))
        {
            //构建端口信息
            List<Integer> lstDevID = new ArrayList<Integer>();
            lstDevID.add(neID);

            IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
            Collection<PtpSrcPortState> clockPTPPortList = null;
            try
            {
                clockPTPPortList = (Collection<PtpSrcPortState>) dao.queryByNeID(PtpSrcPortState.class, lstDevID, true);
            }
            catch (VMFException e)
            {
                getLogger().error("Query clockPTPPortList is fail: " + e);
            }

            if ((clockPTPPortList != null) && (!clockPTPPortList.isEmpty()))
            {
                for (PtpSrcPortState ptpSrcPort : clockPTPPortList)
                {
                    QAsnClockSource tmpPortClockSource = new QAsnClockSource();

                    // Every source gets the same BMC values, read again for each source, and
                    // throws unless exactly one BMC row exists.
                    queryPtpSrcBMC(neID, tmpPortClockSource);

                    StringBuffer tmpClockID = new StringBuffer();
                    String portInfobyPortIndexName = ClockUtil.getPortInfobyPortIndexName(ptpSrcPort.getPtpClkSrcName());
                    // An empty port index name throws and fails the whole device query, not just
                    // this source.
                    if ("".equals(portInfobyPortIndexName))
                    {
                        throw new VMFException(570425432);
                    }
                    // Source clock ID is the port's clock ID followed by the port index string.
                    tmpClockID.append(ptpSrcPort.getPtpClkId()).append(portInfobyPortIndexName);
                    tmpPortClockSource.clockID = tmpClockID.toString().getBytes();

                    QAsnPortClockSource poPortClockSource = converEmsPortToAsn(ptpSrcPort);
                    String portName = new String(poPortClockSource.inPortName);
                    // An empty formatted port name also fails the whole device query.
                    if ("".equals(portName))
                    {
                        throw new VMFException(570425432);
                    }
                    tmpPortClockSource.poPortClockSource = poPortClockSource;

                    tmpPortClockSource.poInPortSignalType = 1;

                    //对应一个端口(包含单板和端口信息)
                    String ptpSourceName = ClockViewUtils.getBoardInformation(ptpSrcPort.getDevID(), ptpSrcPort.getPtpClkSrcName());
                	// The port counts as traced when the stored trace-port name ends with the
                	// board-and-port string for this port; a null trace name never matches.
                	tmpPortClockSource.bIsCurrTrace = (curClockName != null && curClockName.endsWith(ptpSourceName)) ? 1 : 0;
                	if(1 == tmpPortClockSource.bIsCurrTrace)
                	{
                		bIsTraceLocalSrc = false;
                	}
                    // Upstream details are added only for ports whose real state is SLAVE or
                    // PASSIVE.
                    if (isNeedUpPortInfo(neID, ptpSrcPort))
                    {
                        //上游时钟信息展示与端口相关
                        getUpStreamPortInfo(neID, ptpSrcPort, tmpPortClockSource.poPortClockSource);
                    }

                    tmpPortClockSource.type = 2;//端口时钟源信息
                    clockSourceList.add(tmpPortClockSource);
                }
            }

            QAsnClockSource tmpLocalClockSource = new QAsnClockSource();
            queryPtpSrcBMC(neID, tmpLocalClockSource);
            tmpLocalClockSource.clockID = localClkID.getBytes();
            tmpLocalClockSource.type = 1;//本地时钟源
            // Local source is traced when the trace port is "clocklocal", which is also what a
            // null stored trace port turns into.
            tmpLocalClockSource.bIsCurrTrace =
                    commonInfo.getPtpSrcTracePort().equals("clocklocal") ? 1 : 0;
	        // Once local tracing is found, the BITS source below is no longer added.
	        if(bIsTraceLocalSrc && 1 == tmpLocalClockSource.bIsCurrTrace)
	        {
	        	bIsTraceLocalSrc = false;
	        }

            clockSourceList.add(tmpLocalClockSource);
            /*
             * 扩展时钟源
             */
            if (bIsTraceLocalSrc && commonInfo.getPtpSrcTracePort().toLowerCase(Locale.ENGLISH).contains("bits"))
            {
                QAsnClockSource tmpExtClockSource = new QAsnClockSource();
                tmpExtClockSource.clockID = localClkID.getBytes();
                queryPtpSrcBMC(neID, tmpExtClockSource);
                tmpExtClockSource.type = 3;//BITS
                tmpExtClockSource.bIsCurrTrace = 1;
                tmpExtClockSource.clockName = commonInfo.getPtpSrcTracePort().getBytes();

                clockSourceList.add(tmpExtClockSource);
            }
        }
        else
        {
            //其他类型仅在跟踪输入源时按端口优先级构建时钟源
            if (!isInputClockSource(neID))
            {
                return;
            }
            queryPtpSrcPriToPtpClockSourceList(neID, clockSourceList);
        }
    }

    /**
     * Adds exactly one port-type source, no matter how many priority rows exist. The BMC fields
     * are set to -1, and its clock ID is the local ID plus the port index from the last row read.
     * It is marked traced if any row's source name equals the stored trace port.
     */
    private void queryPtpSrcPriToPtpClockSourceList(int neID, QAsnClockSourceList clockSourceList) throws VMFException
    {
        QAsnClockSource ptpClockSource = new QAsnClockSource();
        ptpClockSource.clockAccuracy = -1;
        ptpClockSource.clockClass = -1;
        ptpClockSource.clockPriority1 = -1;
        ptpClockSource.clockPriority2 = -1;
        ptpClockSource.type = 2;
        ptpClockSource.bIsCurrTrace = 0;

        // Kept as the plain local clock ID only when the priority query gives no rows.
        ptpClockSource.clockID = getLocalClkID(neID).getBytes();

        List<Integer> lstDevID = new ArrayList<Integer>();
        lstDevID.add(neID);
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        Collection<PtpSrcPri> clockPTPSrcPriPortList = null;
        try
        {
            clockPTPSrcPriPortList = (Collection<PtpSrcPri>) dao.queryByNeID(PtpSrcPri.class, lstDevID, true);
        }
        catch (VMFException e)
        {
            // A failed query is only logged, and the default source is still added.
            getLogger().error("Query clockPTPSrcPriPortList is fail: " + e);
        }

        String tmpLocalClkID = getLocalClkID(neID);
        if (clockPTPSrcPriPortList != null)
        {
            for (PtpSrcPri ptpSrcPriPort : clockPTPSrcPriPortList)
            {
                String portID = ClockUtil.getPortInfobyPortIndexName(ptpSrcPriPort.getPtpClkSrcName());
                StringBuffer tmpClockID = new StringBuffer();
                tmpClockID.append(tmpLocalClkID).append(portID);
                // Overwritten on each pass, so the clock ID built from the last row is the one
                // kept.
                ptpClockSource.clockID = tmpClockID.toString().getBytes();
                // Each call re-reads PtpCommon; once one row matches, the flag stays 1.
                if (isCurrTraceInPort(neID, ptpSrcPriPort.getPtpClkSrcName()))
                {
                    ptpClockSource.bIsCurrTrace = 1;
                }
            }
        }
        clockSourceList.add(ptpClockSource);
    }

    /**
     * Exact, case-sensitive match against the defaulted trace port; a missing or duplicated common
     * record gives false.
     */
    private boolean isCurrTraceInPort(int neID, String clkSrcName)
    {
        PtpCommon ptpCommon;
        try
        {
            ptpCommon = queryPtpCommon(neID);
            return clkSrcName.equals(ptpCommon.getPtpSrcTracePort());
        }
        catch (VMFException e)
        {
            return false;
        }
    }

    /**
     * True when the defaulted trace port is anything other than "clocklocal"; a query error gives
     * false, which suppresses the priority source.
     */
    private Boolean isInputClockSource(int neID)
    {
        PtpCommon ptpCommon;
        try
        {
            ptpCommon = queryPtpCommon(neID);
            boolean isFlag = ptpCommon.getPtpSrcTracePort().equals("clocklocal");
            isFlag = !isFlag;
            return isFlag;
        }
        catch (VMFException e)
        {
            return false;
        }
    }

    /**
     * 生成时钟源显示名称：槽位号-单板名-端口号(PORT-端口号)
     *
     * @return 显示名称
     */
    private String getPtpClkTraceNameFromClockSource(int devID, int slotID, int portID)
    {
        String boardName = ClockUtil.doQueryBoardNameBySlotId(devID, slotID);
        StringBuilder displayValue = new StringBuilder();
        displayValue.append(slotID).append(SEPERATOR_MIDDLE).append(boardName).append(SEPERATOR_MIDDLE).append(portID)
                .append("(").append("PORT").append(SEPERATOR_MIDDLE).append(portID).append(")");
        return displayValue.toString();
    }

    /**
     * Returns 1 only for a non-null port whose real state equals SLAVE; null input or state gives
     * 0.
     */
    private int isCurrTrace(int neID, PtpSrcPortState ptpSrcPort)
    {
        if ((null != ptpSrcPort) && ptpSrcPort.getPtpRealPortState() != null)
        {
            return (PtpSrcPortState.PTP_REAL_PORT_STATE_ENUM.SLAVE.equals(ptpSrcPort.getPtpRealPortState())) ? 1 : 0;
        }
        return 0;
    }

    /**
     * Takes the trace port from the last PtpCommon row read; with no rows or a DAO error the
     * result is "".
     */
    private String getPtpClkCurTraceName(int neID)
    {
        String clkSrcPortName = "";
        List<Integer> lstDevID = new ArrayList<Integer>();
        lstDevID.add(neID);
        IDao dao;
        try
        {
            dao = DaoFactory.getInstance().getDefaultVmfDao(null);
            Collection<PtpCommon> ptpCommonList = (Collection<PtpCommon>) dao.queryByNeID(PtpCommon.class, lstDevID,
                    true);
            for (final PtpCommon ptpCommon : ptpCommonList)
            {
                clkSrcPortName = ptpCommon.getPtpSrcTracePort();
            }
        }
        catch (VMFException e)
        {
            getLogger().error("getPtpSrcTracePort failed" + neID);
        }

        return clkSrcPortName;
    }

    /**
     * 是否需要上游端口信息：端口状态为SLAVE/PASSIVE时需要
     *
     * @return 是否需要
     */
    private Boolean isNeedUpPortInfo(int neID, PtpSrcPortState ptpSrcPortState)
    {
        if ((null != ptpSrcPortState) && ptpSrcPortState.getPtpRealPortState() != null)
        {
            return (PtpSrcPortState.PTP_REAL_PORT_STATE_ENUM.SLAVE.equals(ptpSrcPortState.getPtpRealPortState()) || PtpSrcPortState.PTP_REAL_PORT_STATE_ENUM.PASSIVE
                    .equals(ptpSrcPortState.getPtpRealPortState()));
        }
        return false;
    }

    /**
     * 查询PTP BMC信息并填充到时钟源对象
     *
     * @param neID
     * @param clockSource
     * @throws VMFException
     */
    private QAsnClockSource queryPtpSrcBMC(int neID, QAsnClockSource clockSource) throws VMFException
    {
        List<Integer> lstDevID = new ArrayList<Integer>();
        lstDevID.add(neID);

        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        Collection<PtpSrcBMC> clockPTPBMCInfoList = null;

        try
        {
            clockPTPBMCInfoList = (Collection<PtpSrcBMC>) dao.queryByNeID(PtpSrcBMC.class, lstDevID, true);
        }
        catch (VMFException e)
        {
            getLogger().error("Query clockPTPBMCInfoList is fail: " + e);
        }

        // Anything but exactly one row, including a failed query, logs the collection and throws
        // 547401483.
        if ((clockPTPBMCInfoList == null) || (1 != clockPTPBMCInfoList.size()))
        {
            String errorMessage = "";

            if (clockPTPBMCInfoList == null)
            {
                errorMessage = "clockPTPBMCInfoList is null";
            }
            else
            {
                errorMessage = clockPTPBMCInfoList.toString();
            }
            getLogger().error("Clock PtpSrcBMC cannot more than one recored or null, the neid:{}, the Error_Message:{}",
                    new Object[] {neID, errorMessage});
            throw new VMFException(547401483);
        }

        // The size check leaves one row, so the fields are copied once.
        for (PtpSrcBMC emsClock : clockPTPBMCInfoList)
        {
            clockSource.clockAccuracy = emsClock.getPtpAccuracy();
            clockSource.clockClass = emsClock.getPtpClkClass();
            clockSource.clockPriority1 = emsClock.getPtpPriority1();
            clockSource.clockPriority2 = emsClock.getPtpPriority2();
            clockSource.clockTimeSource = emsClock.getPtpTimeSource();
        }
        return clockSource;
    }

    /**
     * Builds the port descriptor: the port's clock ID (empty bytes if null), the interface
     * resource ID, the formatted port name and the port number.
     */
    private QAsnPortClockSource converEmsPortToAsn(PtpSrcPortState ptpSrcPort)
    {
        QAsnPortClockSource poPortClockSource = new QAsnPortClockSource();
        poPortClockSource.type = 2;//端口时钟源
        poPortClockSource.poClockSource =
                (ptpSrcPort.getPtpClkId() == null) ? "".getBytes() : ptpSrcPort.getPtpClkId().getBytes();
        poPortClockSource.inPort =
                TECommonUtils.getQInterfaceResID(ptpSrcPort.getDevID(), ptpSrcPort.getVrID(), ptpSrcPort
                        .getPtpClkSrcName());
        poPortClockSource.inPortName =
                TECommonUtils.getPTNFormatPortNamebyIfName(ptpSrcPort.getDevID(), ptpSrcPort.getVrID(), ptpSrcPort
                        .getPtpClkSrcName()).getBytes();
        poPortClockSource.poInPortId = ptpSrcPort.getPtpClkPortNum();

        return poPortClockSource;
    }

    /**
     * 查询时钟源域
     *
     * @param neID
     * @return 时钟源域值
     */
    private Integer queryPtpClockSrcDomain(int neID)
    {
        Integer ptpSrcDomainValue = 0;
        List<Integer> lstDevID = new ArrayList<Integer>();
        lstDevID.add(neID);
        IDao dao;
        try
        {
            dao = DaoFactory.getInstance().getDefaultVmfDao(null);
            Collection<PtpSrcDomain> clockPTPSrcDomainList =
                    (Collection<PtpSrcDomain>) dao.queryByNeID(PtpSrcDomain.class, lstDevID, true);
            for (final PtpSrcDomain ptpSrcDomain : clockPTPSrcDomainList)
            {
                ptpSrcDomainValue = ptpSrcDomain.getPtpSrcDomainValue();
            }
        }
        catch (VMFException e)
        {
            getLogger().error("" + neID);
        }

        return ptpSrcDomainValue;
    }

    /**
     * 查询PTP端口列表
     *
     * @param iDevID
     * @param clockPortList
     * @throws VMFException
     */
    private void queryPtpClockPortList(int iDevID, QAsnClockPortList clockPortList) throws VMFException
    {
        int PTNCLOCK_PORTSRC_MODE_NONE = 0;
        int PTPCLOCK_PORT_UP = 1;
        String strNeName = TECommonUtils.getDevName(iDevID);
        List<Integer> lstDevID = new ArrayList<Integer>();
        lstDevID.add(iDevID);
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        Collection<PtpSrcPortState> clockPTPPortList = null;

        try
        {
            clockPTPPortList = (Collection<PtpSrcPortState>) dao.queryByNeID(PtpSrcPortState.class, lstDevID, true);
        }
        catch (VMFException e)
        {
            getLogger().error("Query clockPTPPortList is fail: " + e);
        }

        // Link states are read once for all ports; if that read fails, every port keeps the
        // default up state.
        Collection<PtpSrcLinkState> ptpSrcLinkStateList = null;
        try
        {
            IDao linkDao = DaoFactory.getInstance().getDefaultVmfDao(null);
            ptpSrcLinkStateList =
                    (Collection<PtpSrcLinkState>) linkDao.queryByNeID(PtpSrcLinkState.class, lstDevID, true);
        }
        catch (VMFException e)
        {
            getLogger().error("Query PtpSrcLinkState is fail in queryPtpClockPortList: " + e);
        }

        if ((clockPTPPortList != null) && (!clockPTPPortList.isEmpty()))
        {
            for (final PtpSrcPortState ptpSrcPort : clockPTPPortList)
            {
                QAsnClockPort clockPort = new QAsnClockPort();
                clockPort.portClockType = PTNCLOCK_PORTSRC_MODE_NONE;
                clockPort.state = PTPCLOCK_PORT_UP;
                if (null != ptpSrcLinkStateList)
                {
                    for (PtpSrcLinkState ptpSrcLinkState : ptpSrcLinkStateList)
                    {
                        //包含单板和端口信息
                        String convertedName =
                                ClockViewUtils.getBoardInformation(ptpSrcPort.getDevID(), ptpSrcPort.getPtpClkSrcName());
                        if (ptpSrcLinkState.getPtpClkSrcName().endsWith(convertedName))
                        {
                            clockPort.state = ptpSrcLinkState.getPtpClkLinkstate();
                            break;
                        }
                    }
                }

                String ptpClkSrcName = ptpSrcPort.getPtpClkSrcName();
                clockPort.portIndex = TECommonUtils.getQInterfaceResID(iDevID, ptpSrcPort.getVrID(), ptpClkSrcName);

                String portName = TECommonUtils.getPortNamebyIfName(iDevID, ptpClkSrcName);
                String formatIfName = TECommonUtils.getPTNFormatPortNamebyIfName(iDevID, ptpSrcPort.getVrID(), ptpClkSrcName);
                // When a plain port name exists, the text from the first "(" to the last ")" of
                // the formatted name is replaced with it, e.g. "1-B-2(PORT-2)" with port name P
                // becomes "1-B-2(P)".
                if (null != portName)
                {
                    try
                    {
                    	// replaceAll treats "$" in the replacement as a group reference, so it is
                    	// escaped to keep it literal.
                    	String portNameTmp = portName.replace("$", "\\$");
                    	formatIfName = formatIfName.replaceAll("\\(.*\\)", "("+portNameTmp+")");
					}
                    catch (IllegalArgumentException e)
                    {
                    	getLogger().error("formatIfName " + formatIfName + "portName " + portName);
                    	getLogger().error(e.toString());
					}
                    
                }
                StringBuffer br = new StringBuffer();
                // Final port name is the element name, a hyphen, then the formatted interface
                // name.
                br.append(strNeName).append("-").append(formatIfName);
                clockPort.portName = br.toString().getBytes();

                clockPort.mode = convertPTPPortRealState(ptpSrcPort.getPtpRealPortState());

                clockPort.poPortCompensator = getPtpSrcCompen(ptpSrcPort).getBytes();

                clockPortList.add(clockPort);
            }
        }
    }

    /**
     * Looks up compensation rows by device, VR and source name and joins them into one string; a
     * length type gets "m", any other type gets "ns". Example: real value 5 with LENGTH gives
     * "5m". Rows with a null type are skipped, and a query error gives what was built so far.
     */
    private String getPtpSrcCompen(PtpSrcPortState ptpSrcPort)
    {
        PtpSrcCompen tmpInfo = new PtpSrcCompen();
        tmpInfo.setDevID(ptpSrcPort.getDevID());
        tmpInfo.setVrID(ptpSrcPort.getVrID());
        tmpInfo.setPtpClkSrcName(ptpSrcPort.getPtpClkSrcName());
        List<PtpSrcCompen> condition = new ArrayList<PtpSrcCompen>();
        condition.add(tmpInfo);
        StringBuffer srCompen = new StringBuffer();

        try
        {
            IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
            Collection<PtpSrcCompen> ptpSrcCompenList =
                    (Collection<PtpSrcCompen>) dao.queryByKey(PtpSrcCompen.class, condition, false);
            for (PtpSrcCompen ptpSrcCompen : ptpSrcCompenList)
            {
                if (null != ptpSrcCompen && null != ptpSrcCompen.getPtpChangeType())
                {

                    // The real change value takes precedence; otherwise the length or time value
                    // is used, depending on the type.
                    if (ptpSrcCompen.getPtpRealChangeValue() != null)
                    {
                        srCompen.append(ptpSrcCompen.getPtpRealChangeValue());
                        if (PtpSrcCompen.PTP_CHANGE_TYPE_ENUM.LENGTH.equals(ptpSrcCompen.getPtpChangeType()))
                        {
                            srCompen.append("m");
                        }
                        else
                        {
                            srCompen.append("ns");
                        }
                    }
                    else
                    {
                        if (PtpSrcCompen.PTP_CHANGE_TYPE_ENUM.LENGTH.equals(ptpSrcCompen.getPtpChangeType()))
                        {
                            srCompen.append(ptpSrcCompen.getPtpLengthChangeValue()).append("m");
                        }
                        else
                        {
                            srCompen.append(ptpSrcCompen.getPtpTimeChangeValue()).append("ns");
                        }
                    }
                }
            }
        }
        catch (VMFException e)
        {
            getLogger().error("getPtpSrcCompen failed, ClockName = " + ptpSrcPort.getPtpClkSrcName());
        }

        return srCompen.toString();
    }

    /**
     * Maps stored port states to response codes: MASTER 1, SLAVE or raw 9 gives 2, PASSIVE 3,
     * LISTENING 4, and anything else including null gives -1.
     */
    private int convertPTPPortRealState(Integer portRealState)
    {
        int E2ECLOCK_PORT_MASTER = 1;
        int E2ECLOCK_PORT_SLAVE = 2;
        int E2ECLOCK_PORT_PASSIVE = 3;
        int E2ECLOCK_PORT_LISTENING = 4;
        int e2ePortState = -1;
        if (PtpSrcPortState.PTP_REAL_PORT_STATE_ENUM.MASTER.equals(portRealState))
        {
            e2ePortState = E2ECLOCK_PORT_MASTER;
        }
        else if ((null != portRealState && E2ECLOCK_PORT_SPECIAL_SLAVE == portRealState.intValue()) || (
                PtpSrcPortState.PTP_REAL_PORT_STATE_ENUM.SLAVE.equals(portRealState)))
        {
            e2ePortState = E2ECLOCK_PORT_SLAVE;
        }
        else if (PtpSrcPortState.PTP_REAL_PORT_STATE_ENUM.PASSIVE.equals(portRealState))
        {
            e2ePortState = E2ECLOCK_PORT_PASSIVE;
        }
        else if (PtpSrcPortState.PTP_REAL_PORT_STATE_ENUM.LISTENING.equals(portRealState))
        {
            e2ePortState = E2ECLOCK_PORT_LISTENING;
        }
        else
        {
            e2ePortState = -1;
        }
        return e2ePortState;
    }

    /**
     * Returns the local clock ID from the last PtpCommon row read, or "" when there are no rows or
     * the query fails.
     */
    private String getLocalClkID(int neID)
    {
        String clkID = "";
        List<Integer> lstDevID = new ArrayList<Integer>();
        lstDevID.add(neID);

        IDao dao;
        try
        {
            dao = DaoFactory.getInstance().getDefaultVmfDao(null);

            Collection<PtpCommon> ptpCommonList = (Collection<PtpCommon>) dao.queryByNeID(PtpCommon.class, lstDevID,
                    true);
            for (final PtpCommon ptpCommon : ptpCommonList)
            {
                clkID = ptpCommon.getPtpLocalClkid();
            }
        }
        catch (VMFException e)
        {
            getLogger().error("getPtpLocalClkid failed" + neID);
        }
        return clkID;
    }

    /**
     * Decodes the clock ID of the first link-state row whose source name ends with this port's
     * board-and-port string; query errors are logged and leave the descriptor unchanged.
     */
    private void getUpStreamPortInfo(int neID, PtpSrcPortState portState,
                                     QAsnPortClockSource poPortClockSource)
    {
        List<Integer> lstDevID = new ArrayList<Integer>();
        lstDevID.add(neID);

        IDao dao;
        try
        {
            dao = DaoFactory.getInstance().getDefaultVmfDao(null);

            Collection<PtpSrcLinkState> ptpLinkStateList =
                    (Collection<PtpSrcLinkState>) dao.queryByNeID(PtpSrcLinkState.class, lstDevID, true);
            for (PtpSrcLinkState ptpLinkState : ptpLinkStateList)
            {
                String convertedName =
                        ClockViewUtils.getBoardInformation(portState.getDevID(), portState.getPtpClkSrcName());
                if (ptpLinkState.getPtpClkSrcName().endsWith(convertedName))
                {
                    String upClkID = ptpLinkState.getPtpClkId();
                    formatUpStreamPortInfoByUpclkID(upClkID, poPortClockSource);
                    break;
                }
            }
        }
        catch (VMFException e)
        {
            getLogger().error("getUpStreamPortInfo failed" + neID);
        }
    }

    /**
     * Only 20-character IDs are decoded: the first 16 characters become the upstream clock source,
     * and the device is found from the physical ID in characters 8 to 15.
     */
    private void formatUpStreamPortInfoByUpclkID(String upClkID, QAsnPortClockSource poPortClockSource)
    {
        if (upClkID.length() != 20)
        {
            return;
        }
        int upStreamNEID = TECommonUtils.getDevIDByPhyId(getDevIDFromUpStreamClockID(upClkID));
        String upStreamIfName = formatUpStreamPortIfName(upClkID);

        poPortClockSource.poUpstreamClockSource = getUpStreamDeviceClockID(upClkID).getBytes();
        poPortClockSource.poUpstreamPortId = getUpStreamDeviceClockPortID(upClkID);
        // The upstream name is formatted with VR ID 0 and the synthetic "10GE" interface name.
        poPortClockSource.poUpstreamName =
                TECommonUtils.getPTNFormatPortNamebyIfName(upStreamNEID, 0, upStreamIfName).getBytes();
    }

    private String formatUpStreamPortIfName(String upClkID)
    {
        if (upClkID.length() != 20)
        {
            getLogger().error("formatUpStreamPortIfName failed");
            return "";
        }

        // Characters 16-17 are the hex slot and 18-19 the hex port; e.g. "0A" and "13" give
        // "10GE10/0/19". A parse failure leaves both at 0.
        String hexSlotID = upClkID.substring(16, 18);
        String hexPortID = upClkID.substring(18);
        int slotID = 0;
        int portID = 0;
        try
        {
            slotID = Integer.parseInt(hexSlotID, 16);
            portID = Integer.parseInt(hexPortID, 16);
        }
        catch (NumberFormatException e)
        {
            getLogger().error("formatUpStreamPortIfName parseInt failed");
        }

        StringBuffer ifName = new StringBuffer();
        ifName.append("10GE").append(slotID);
        ifName.append("/").append(0);
        ifName.append("/").append(portID);
        return ifName.toString();

    }

    /**
     * Reads characters 8 to 15 as hex; IDs shorter than 16 characters, or hex that does not fit a
     * signed int, give 0.
     */
    private int getDevIDFromUpStreamClockID(String clkID)
    {
        int phyID = 0;
        if (clkID.length() < 16)
        {
            return phyID;
        }

        String hexPhyID = clkID.substring(8, 16);
        try
        {
            phyID = Integer.parseInt(hexPhyID, 16);
        }
        catch (NumberFormatException e)
        {
            getLogger().error("Get PhyID by clkID failed");
        }
        return phyID;
    }

    /**
     * IDs of any other length are returned as they are.
     */
    private String getUpStreamDeviceClockID(String clkID)
    {
        if (clkID.length() != 20)
        {
            return clkID;
        }
        return clkID.substring(0, 16);
    }

    /**
     * Left-pads with zeros to four characters, e.g. "101" becomes "0101"; longer strings are left
     * unchanged.
     */
    private String paddingBlank(String source)
    {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < 4 - source.length(); i++)
        {
            sb.append("0");
        }
        return sb.append(source).toString();
    }

    /**
     * Splits the last four hex digits into 16 bits: 5 bits of shelf, 7 of slot and 4 of port, then
     * repacks them as shelf<<15 plus slot<<8 plus port.
     */
    private Integer getUpStreamDeviceClockPortID(String clkID)
    {
        Integer portID = 0;
        if (clkID.length() != 20)
        {
            return portID;
        }

        try
        {
            // Parsed first as the plain hex value; it is returned only if a later parse fails, and
            // it stays 0 if this parse fails.
            portID = Integer.parseInt(clkID.substring(16), 16);
            String hex1, hex2, hex3, hex4;
            String binaryBigport;
            int shelfid, slotid, portid;

            hex1 = paddingBlank(Integer.toBinaryString(Integer.parseInt(clkID.substring(16, 17), 16)));
            hex2 = paddingBlank(Integer.toBinaryString(Integer.parseInt(clkID.substring(17, 18), 16)));
            hex3 = paddingBlank(Integer.toBinaryString(Integer.parseInt(clkID.substring(18, 19), 16)));
            hex4 = paddingBlank(Integer.toBinaryString(Integer.parseInt(clkID.substring(19, 20), 16)));

            // Example: digits "0A13" give "0000101000010011"; shelf is 00001=1, slot is
            // 0100001=33, port is 0011=3.
            binaryBigport = hex1 + hex2 + hex3 + hex4;

            shelfid = Integer.parseInt(binaryBigport.substring(0, 5), 2);
            slotid = Integer.parseInt(binaryBigport.substring(5, 12), 2);
            portid = Integer.parseInt("0000" + binaryBigport.substring(12), 2);

            // For the example: 32768 + 8448 + 3 = 41219.
            return (shelfid << 15) + (slotid << 8) + (portid);

        }
        catch (NumberFormatException e)
        {
            getLogger().error("getUpStreamDeviceClockPortID failed");
        }

        return portID;
    }

}
