/*
 * Turns a batch of clock fault reports into updates of clock managed objects. handle resets the
 * per-batch state, then handleAlarm dispatches each report by fault ID to one of four dealers.
 * Each dealer queues create, modify or delete entries in one shared Context and adds the touched
 * class to moTypeList. After the loop, if the context holds any change, each recorded class is
 * merged through the default DAO while ClockUtil's lock is held, and the changes are then
 * published. The change-record fields and moTypeList are instance state that every handle call
 * clears first.
 */
package com.huawei.trans.ptn.ptnclock.fault;

import com.huawei.network.qasn.m_q_nml_clock_model.QAsnClockNE;
import com.huawei.network.qasn.m_q_nml_clock_model.QAsnClockNEID;
import com.huawei.network.qasn.m_q_nml_clock_model.QAsnClockPort;
import com.huawei.network.qasn.m_q_nml_clock_op.QAsnGetClockDevReq;
import com.huawei.network.qasn.m_q_nml_clock_op.QAsnGetClockDevRsp;
import com.huawei.trans.ptn.ptnclock.common.ClockUtil;
import com.huawei.trans.ptn.ptnclock.task.ClockTask;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.MOChangePublisher;
import com.huawei.vmf.adapter.framework.service.DefaultMOService;
import com.huawei.vmf.adapter.framework.service.IMOService;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.schema.QuerySchemaTranslatorContext;
import com.huawei.vmf.adapter.framework.trapadmin.FaultUtil;
import com.huawei.vmf.adapter.framework.trapadmin.IFaultListener;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.ptnclock.model.ClockStatus;
import com.huawei.vmf.adapter.fservice.ptnclock.model.PtpCommon;
import com.huawei.vmf.adapter.fservice.ptnclock.model.PtpSrcLinkState;
import com.huawei.vmf.adapter.fservice.ptnclock.model.PtpSrcPortState;
import com.beldatra.imap.common.asn1.common.update.AsnForwardFaultRptStrc;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

public class ClockPtpFault implements IFaultListener
{
    public static final String FAULT_GROUP_KEY = "com.huawei.trans.ptn.ptnclock.ptp";
    
    /**
     * Fault IDs matched by handleAlarm's switch; any other ID is only logged.
     */
    private static final int CLOCK_ALARM_PTP_SOURCE_CHG = 0x338A;
    private static final int CLOCK_ALARM_TIMELOCK_FAILED = 0x338C;
    private static final int CLOCK_ALARM_PTP_PORT_STATE_CHG = 0x9AF107D;
    private static final int TIME_NO_TRACE_MODE = 0x32A3;
    
    /**
     * Exact token counts that ClockUtil.splitString must produce from an alarm's detail text; on a
     * mismatch the matching dealer logs and skips the alarm.
     */
    private static final int CLOCK_ALARM_PTP_SOURCE_CHG_ALARMPARANUM = 8;
    private static final int CLOCK_ALARM_TIMELOCK_FAILED_ALARMPARANUM = 2;
    private static final int CLOCK_ALARM_PTP_PORT_STATE_CHG_ALARMPARANUM = 4;
    private static final int CLOCK_ALARM_TIME_NO_TRACE_MODE_FAILED_ALARMPARANUM = 2;
 
    private static final Logger logger = LoggerFactory.getLogger(ClockPtpFault.class);
    
    /**
     * Classes that received at least one change in the current batch. Insertion order sets the
     * merge order, and repeated adds collapse to one entry. Also used as the monitor held during
     * the merge.
     */
    private LinkedHashSet<Class<? extends VmfMO>> moTypeList = new LinkedHashSet<Class<? extends VmfMO>>();
    /**
     * Change records, one per object class, created lazily and bound to the current batch's
     * Context; handle resets them to null so that a new Context gets fresh records.
     */
    private IMOChangeRecord<PtpCommon> ptpPortSrcRecord  = null;  
    private IMOChangeRecord<ClockStatus> ptpClockStatusRecord  = null;  
    private IMOChangeRecord<PtpSrcPortState> ptpSrcPortStateRecord  = null;
    private IMOChangeRecord<PtpSrcLinkState> ptpSrcLinkStateRecord  = null;
    
    public void handle(List<AsnForwardFaultRptStrc> alarms)
    {
        // Reads only the first report's ID for logging; an empty list throws
        // NoSuchElementException here, before any state is reset.
        logger.info("ClockPtpFault sFaultID is:{} " , alarms.iterator().next().sFaultID);
        
        final Context context = new Context();
        
        // Clearing is required here because any record still set from the previous Context would
        // otherwise receive this batch's changes, since the dealers only create a record when the
        // field is null.
        moTypeList.clear();
        ptpClockStatusRecord = null;
        ptpPortSrcRecord = null;
        ptpSrcPortStateRecord = null;
        ptpSrcLinkStateRecord = null;
        
        for (AsnForwardFaultRptStrc alarm : alarms)
        {
            handleAlarm(context, alarm);
        }

        // Nothing is merged or published when every alarm was skipped, e.g. all had a wrong token
        // count or an unknown fault ID.
        if (!context.getAllChanges().isEmpty())
        {
            logger.info("[ClockPtpFault]handle alarms.Try to get lock.MoTypeListSize:{}",moTypeList.size());
            // The global clock lock is taken before the monitor and released in finally. A
            // VMFException from one merge stops the remaining types but still frees the lock.
            ClockUtil.lock();
            synchronized(moTypeList)
            {
                try
                {
                    final IDao dao = DaoFactory.getInstance().getDefaultVmfDao(context);
                    for (Class<?> type : moTypeList) 
                    {
                        logger.info("[ClockPtpFault]handle alarms.Try to get lock.type:{}",context.getChangeRecord(type));
                        // One merge per class touched in this batch, in the order the dealers
                        // first touched them.
                        dao.merge(type, true);
                    }
                }
                catch (VMFException ex)
                {
                    logger.error("[ClockPtpFault] handle alarms . updateMoData faild", ex);
                }
                finally
                {
                    ClockUtil.unlock();
                }
            }
            logger.info("[ClockPtpFault]handle alarms.Try to get unlock.MoTypeListSize:{}",moTypeList.size());
            // Runs even after a failed merge, because the exception is caught above.
            MOChangePublisher.getInstance().notifyChanges(context);
        }
    }

   /**
    * 分发处理各类告警
    * @param context -
    * @param alarm -
    */
    private void handleAlarm(final Context context, AsnForwardFaultRptStrc alarm)
    {
        // The device ID comes from the report's FDN, and the detail string is split into the
        // positional tokens that each dealer checks by count.
        String fdn = StringUtil.globalString(alarm.strFdn);
        int devID = FaultUtil.getDevIdByFdn(fdn);

        int faultID = alarm.sFaultID.intValue();
        int faultFlag = alarm.cFaultFlag.intValue();
        String param = StringUtil.globalString(alarm.strDetail);
        List<String> params = new ArrayList<String>();
        ClockUtil.splitString(param, params);
        logger.info("receive clock alarm, className=" + ClockPtpFault.class + ", method=handleAlarm"
                    + ", devID = "  + devID + ", faultID=" + faultID + ", param=" + param);


        switch (faultID)
        {
        case CLOCK_ALARM_PTP_SOURCE_CHG:
            dealPtpSourceChg(context, devID, params);
            break;
        case CLOCK_ALARM_TIMELOCK_FAILED:
            dealTimeLockFailed(context, devID, params, faultFlag);
            break;
        case CLOCK_ALARM_PTP_PORT_STATE_CHG:
            dealPtpPortStateChg(context, devID, params);
            break;
        case TIME_NO_TRACE_MODE:
            dealTimeNoTraceMode(context, devID, params, faultFlag);
            break;
        default:
            logger.error("[ClockPtpFault] handle alarms. faultID error, className=" + ClockPtpFault.class 
                + ", method=handleAlarm" + ", devID = "  + devID + ", faultID=" + faultID);
        }
    }
    
    /**
     * 同步邻链路和源端口数据
     * @param devID -
     * @param rsp -
     */
    private void syncPtpClockData(final int devID, final QAsnGetClockDevRsp rsp )
    {
       // Asks ClockTask for the clock data of the single NE with this devID. The answer is filled
       // into the caller's rsp, which the caller must check before use.
       ClockTask clock = new ClockTask();
       QAsnGetClockDevReq req = new QAsnGetClockDevReq();
       QAsnClockNEID ClockNeId = new QAsnClockNEID();
       ClockNeId.neID = devID;
       req.neIDList.add(ClockNeId);
       req.type = 1;
       req.poSearchType = 0;
       clock.queryClockDev(req,rsp,null);
    }

    /**
     * transport new data to vmf
     * @param context -
     * @param devID -
     * @param params -
     */
  private void dealPtpPortStateChg(final Context context, final int devID, List<String> params)
    {
        QAsnGetClockDevRsp rsp = new QAsnGetClockDevRsp();
        // Only the token count is checked; the port states come from the fresh device query, not
        // from the alarm text.
        if (CLOCK_ALARM_PTP_PORT_STATE_CHG_ALARMPARANUM != params.size())
        {
            logger.error("[ClockPtpFault] handle alarms .alarm para inviald");
            return;
        }
        syncPtpClockData(devID,rsp);
        {
            // A nonzero result code ends handling of this alarm before any change is queued.
            if(0 != rsp.result.result)
            {
                return;
            }
        }
        
        // Each port of each returned NE gets a port-state modify and a link-state refresh.
        for (Object clockNE : rsp.clockNEList)
        {
            QAsnClockNE clockData = (QAsnClockNE) clockNE;
            for (Object port : clockData.clockDevice.clockPortList) 
            {
                QAsnClockPort clockPort = (QAsnClockPort) port;
                String portName = new String(clockPort.portName);
                Integer curPortState = clockPort.state;
                // 1. 保存源端口的状态数据
                PtpSrcPortState ptpSrcPortState = new PtpSrcPortState();
                ptpSrcPortState.setDevID(devID);
                ptpSrcPortState.setVrID(0);
                ptpSrcPortState.setPtpClkSrcName(portName);
                ptpSrcPortState.setPtpRealPortState(curPortState);
                logger.info("[ClockPtpFault] handle alarms.get PtpSrcPortState.devID:{},ptpClkSrcName:{},ptpRealPortState:{}",
                           devID,ptpSrcPortState.getPtpClkSrcName(),ptpSrcPortState.getPtpRealPortState());
                if (null == ptpSrcPortStateRecord) 
                {
                    ptpSrcPortStateRecord = context.addChangeRecord(PtpSrcPortState.class);
                }
                // Only ptpRealPortState is written; devID, vrID 0 and the port name identify the
                // object.
                ptpSrcPortStateRecord.addModify(ptpSrcPortState, Arrays.asList("ptpRealPortState"));
                moTypeList.add(PtpSrcPortState.class);     
                // 2. 保存邻link的状态数据
                PtpSrcLinkState ptpLinkState = new PtpSrcLinkState();
                ptpLinkState.setDevID(devID);
                ptpLinkState.setVrID(0);
                ptpLinkState.setPtpClkSrcName(portName);
                
                // 从设备查询该端口的邻链路数据
                PtpSrcLinkState ptpSrcLinkState = getPtpSrcLinkStateFromDev(ptpLinkState,devID,portName);
                
                // 先删除以前的邻链数据，然后新增这个数据
                if(null == ptpSrcLinkStateRecord)
                {
                    ptpSrcLinkStateRecord = context.addChangeRecord(PtpSrcLinkState.class);
                }
                
                // 从设备查询，有可能会空，此时把数据库中的数据删除，以保证数据的正确
                if (null == ptpSrcLinkState) 
                {
                    logger.error("[ClockPtpFault] handle alarms.getPtpSrcLinkStateFromDev empty, " + devID + ", " + portName);
                    // Only ptpLinkState is registered as a delete, and PtpSrcLinkState is added
                    // to moTypeList so that this delete is merged.
                    ptpSrcLinkStateRecord.addDelete(ptpLinkState);
                    moTypeList.add(PtpSrcLinkState.class);
                    continue;
                }
                else 
                {
                    logger.info("[ClockPtpFault] handle alarms.Try to getPtpSrcLinkStateFromDev is ok.devID:{},ptpClkSrcName:{},ptpClkId:{},PtpClkLinkstate:{}",
                            devID,ptpSrcLinkState.getPtpClkSrcName(),ptpSrcLinkState.getPtpClkId(),ptpSrcLinkState.getPtpClkLinkstate());
                    // Queuing a delete and then a create of the same object replaces the stored
                    // link state as a whole instead of modifying it in place.
                    ptpSrcLinkStateRecord.addDelete(ptpSrcLinkState);
                    ptpSrcLinkStateRecord.addCreate(ptpSrcLinkState);
                    moTypeList.add(PtpSrcLinkState.class);
                }
            }
        }        
    }
    
    /**从设备实时查询 PtpSrcLinkState
     * @param ptpSrcLinkState -
     * @param devID -
     * @param portName -
     * @return PtpSrcLinkState 
     */
    private PtpSrcLinkState getPtpSrcLinkStateFromDev(final PtpSrcLinkState ptpSrcLinkState, 
                                                 final int devID, final String portName) 
    {
        // Builds a one-job poll for the ptpClkId and ptpClkLinkstate attributes of the object
        // keyed by the passed template, runs it synchronously and returns the first result. An
        // empty result and a VMFException both yield null.
        QuerySchemaTranslatorContext queryContext = new QuerySchemaTranslatorContext(devID);  

        List<String> queryAttributeNames = Arrays.asList("ptpClkId", "ptpClkLinkstate");        
        queryContext.addQueryAttributes(ptpSrcLinkState.getFeatureName(), ptpSrcLinkState, queryAttributeNames);
        IMOService pollService = new DefaultMOService();          
        pollService.addQueryJob(queryContext);
        try 
        {
            pollService.poll();
            Collection<PtpSrcLinkState> srcLinkState = queryContext.getQueryResult(PtpSrcLinkState.class);
            
            if(CollectionUtils.isEmpty(srcLinkState))
            {
                return null;
            }
            
            return srcLinkState.iterator().next(); 
        }
        catch (VMFException e)
        {
            logger.error("[ClockPtpFault] handle alarms . getPtpPortFromDev " +devID, e );
        }
        return null;        
    }

    /**    
     *0x338A ,上报eid信息，需要找到对应的实体eid信息处理 
     * @param context 
     * @param devID -
     * @param params -
     */
    private void dealPtpSourceChg(final Context context, final int devID, List<String> params)
    {
        if (CLOCK_ALARM_PTP_SOURCE_CHG_ALARMPARANUM != params.size())
        {
            logger.error("[ClockPtpFault] handle alarms .alarm para inviald");
            return ;
        }
       
        PtpCommon ptpCommon = new PtpCommon();
        ptpCommon.setDevID(devID);
        ptpCommon.setVrID(0);
        
        // 此处需要找到对应的实体eid信息处理
        if(params.get(4).equals(new String("0")) && params.get(6).equals(new String("0")))
        {
            ptpCommon.setPtpSrcTracePort("clocklocal");
        }
        else
        {
            StringBuffer entPostion = new StringBuffer();
            int shelfID = 0;
            // parseInt throws NumberFormatException for a non-numeric token, and neither this
            // method nor handle catches it.
            int slotID = Integer.parseInt(params.get(4));       
            int portID = Integer.parseInt(params.get(6));
            // Example: slot token "3" and port token "2" give the position "0/3/255/2", shelf
            // always 0.
            entPostion.append(shelfID).append("/");
            entPostion.append(slotID);  // outerID固定为255
            entPostion.append("/").append(255);
            entPostion.append("/").append(portID);
            logger.info("[ClockPtpFault]handle alarms.Try to dealPtpSourceChg:devID:{},entPostion:{}",devID,entPostion);
            
            Interface inf =  ClockUtil.doQueryInterfaceByPort(devID, entPostion.toString());
            // With no interface at that position, the source is named with the port number minus
            // one: port 2 gives "bits1/c0".
            if (inf == null)
            {
                StringBuffer clkTraceName = new StringBuffer();
                clkTraceName.append("bits").append(portID - 1).append("/").append("c0");
                ptpCommon.setPtpSrcTracePort(clkTraceName.toString());
            }
            else 
            {            
                ptpCommon.setPtpSrcTracePort(inf.getIfName());
            }
        }
        
        logger.info("[ClockPtpFault]handle alarms.Try to get ptpCommon:{},ptpSrcTracePort:{}",
                    devID,ptpCommon.getPtpSrcTracePort());
        if (null == ptpPortSrcRecord) 
        {
            ptpPortSrcRecord = context.addChangeRecord(PtpCommon.class);
        }
        // Only ptpSrcTracePort is written into the device's PtpCommon object.
        ptpPortSrcRecord.addModify(ptpCommon, Arrays.asList("ptpSrcTracePort"));
        moTypeList.add(PtpCommon.class);
        
        return;
    }
    
    /**
     * 0x338C ,推送失锁，锁定状态数据changded
     * @param context -    
     * @param devID -
     * @param params -
     * @param faultFlag -
     */
    private void dealTimeLockFailed(Context context,final int devID, List<String> params, int faultFlag)
    {
        if (CLOCK_ALARM_TIMELOCK_FAILED_ALARMPARANUM != params.size())
        {
            logger.error("alarm para inviald");
            return ;
        }
        
        ClockStatus status = new ClockStatus();
        status.setDevID(devID);
        status.setVrID(0);
        
        // Flag 1 gives clkTimeLockSta 0; any other flag value, not only 0, gives 1.
        if (faultFlag == 1)
        {
            status.setClkTimeLockSta(0);
        }
        else
        {
            status.setClkTimeLockSta(1);
        }
        
        logger.info("[ClockPtpFault] handle alarms.Try to dealTimeLockFailed devID:{},clkTimeLockSta:{}",
                    devID,status.getClkTimeLockSta());
        // Shares the ClockStatus record with dealTimeNoTraceMode, so both alarm types in one batch
        // queue modifies into the same record.
        if (null ==ptpClockStatusRecord) 
        {
            ptpClockStatusRecord = context.addChangeRecord(ClockStatus.class);
        }
        ptpClockStatusRecord.addModify(status, Arrays.asList("clkTimeLockSta"));
        moTypeList.add(ClockStatus.class);         
    }
    
    /**
     * Needs two tokens. Flag 1 sets clkTimeLockSta to 0 and forces the trace port to clocklocal;
     * any other flag sets clkTimeLockSta to 1 and leaves the trace port as it is.
     */
    private void dealTimeNoTraceMode(final Context context, final int devID, List<String> params, int faultFlag)
    {
        if (CLOCK_ALARM_TIME_NO_TRACE_MODE_FAILED_ALARMPARANUM != params.size())
        {
            logger.error("Time alarm para inviald");
            return ;
        }
        
        if (faultFlag == 1)
        {
            ClockStatus status = new ClockStatus();
            status.setDevID(devID);
            status.setVrID(0);
            status.setClkTimeLockSta(0);
            logger.info("[ClockPtpFault] handle alarms.Try to dealTimeLockFailed ClockStatus devID:{},clkTimeLockSta:{}",
                        devID,status.getClkTimeLockSta());
            if (null ==ptpClockStatusRecord) 
            {
                ptpClockStatusRecord = context.addChangeRecord(ClockStatus.class);
            }
            ptpClockStatusRecord.addModify(status, Arrays.asList("clkTimeLockSta"));
            moTypeList.add(ClockStatus.class);  
            
            PtpCommon selSrc = new PtpCommon();
            selSrc.setDevID(devID);
            selSrc.setVrID(0);
            // Goes through the same PtpCommon record as dealPtpSourceChg, so a source-change alarm
            // in the same batch also queues a ptpSrcTracePort modify there.
            selSrc.setPtpSrcTracePort("clocklocal");
            logger.info("[ClockPtpFault] handle alarms.Try to dealTimeLockFailed PtpCommon devID:{},ptpSrcTracePort:{}",
                        devID,selSrc.getPtpSrcTracePort());
            if (null ==ptpPortSrcRecord) 
            {
                ptpPortSrcRecord = context.addChangeRecord(PtpCommon.class);
            }
            ptpPortSrcRecord.addModify(selSrc, Arrays.asList("ptpSrcTracePort"));
            moTypeList.add(PtpCommon.class); 
        }
        else
        {
            // On clear, only the lock state is restored; no PtpCommon change is queued.
            ClockStatus status = new ClockStatus();
            status.setDevID(devID);
            status.setVrID(0);
            status.setClkTimeLockSta(1);
            logger.info("[ClockPtpFault] handle alarms.Try to dealTimeLockFailed ClockStatus devID:{},clkTimeLockSta:{}",
                        devID,status.getClkTimeLockSta());
            if (null ==ptpClockStatusRecord) 
            {
                ptpClockStatusRecord = context.addChangeRecord(ClockStatus.class);
            }
            ptpClockStatusRecord.addModify(status, Arrays.asList("clkTimeLockSta"));
            moTypeList.add(ClockStatus.class); 
        }
    }
    
}
