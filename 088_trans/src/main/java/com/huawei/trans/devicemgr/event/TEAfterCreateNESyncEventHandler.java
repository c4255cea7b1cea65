/*
 * Handles the after-create topic synchronously. It registers the new device with
 * DistributCommHandle, publishes any MO change Context carried in the event's Result, sends the
 * element's engineering status when it is non-zero, and tells the login-status scheduler about the
 * new device. processEvent stores the TETransDevicePara in the transDev field before calling
 * setAndSendNeEngineeringStatus, which reads the user ID from it, so that order must be kept.
 * Status goes out as a topology notification on the EM side and as a synchronous request, and
 * failures of either are only logged.
 */
package com.huawei.trans.devicemgr.event;

import com.huawei.communicate.core.MSGHead;
import com.huawei.core.util.errorcode.Result;
import com.huawei.core.util.event.EventHandlerAnnotation;
import com.huawei.core.util.event.NemgrEventType;
import com.huawei.network.qasn.m_q_projectalm.QAsnProjectAlarmObjInfo;
import com.huawei.network.qasn.m_q_projectalm.QAsnSetProjectAlarmObjStatusReq;
import com.huawei.network.qasn.m_q_projectalm.QAsnSetProjectAlarmObjStatusRsp;
import com.huawei.trans.common.devicecache.model.TETransDevicePara;
import com.huawei.trans.common.util.TECommonUtils;
import com.huawei.trans.devicemgr.common.BaseOper;
import com.huawei.trans.devicemgr.devimpl.DistributCommHandle;
import com.huawei.trans.devicemgr.devmgr.TEAddTransDeviceTask;
import com.huawei.trans.devicemgr.timelytask.TENELoginStatusTimelyTaskScheduler;
import com.huawei.uflight.event.client.EventResponse;
import com.huawei.uflight.event.client.IEvent;
import com.huawei.uflight.event.client.IEventListener;
import com.huawei.uflight.event.client.MapEvent;
import com.huawei.vmf.adapter.common.exception.MdpCommunicationException;
import com.huawei.vmf.adapter.common.imap.IMessageSession;
import com.huawei.vmf.adapter.common.imap.MSGCommon;
import com.huawei.vmf.adapter.common.imap.MdpSessionImpl;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.framework.notify.MOChangePublisher;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;
import com.beldatra.imap.common.asn1.common.resource.AsnSeviceState;
import com.beldatra.imap.common.asn1.common.topo.AsnTopoStatus;
import com.beldatra.imap.common.asn1.common.topo.AsnTopoStatusInfo;
import com.beldatra.imap.common.asn1.common.topo.AsnTopoStatusInfoReq;

import java.math.BigInteger;

import net.quarania.fstru.FStruct;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@EventHandlerAnnotation(topic = "com.huawei.trans.devicemgr.handler.TECreateNEHandler.AFTER_CREATE_NE_TOPIC", type = NemgrEventType.SYNC_EVENT)
public class TEAfterCreateNESyncEventHandler implements IEventListener{

    private final Logger logger = LoggerFactory.getLogger(TEAfterCreateNESyncEventHandler.class);     
    
    /**
     * Set on each event by processEvent and read by setAndSendNeEngineeringStatus; it keeps the
     * last event's parameters between calls.
     */
    private TETransDevicePara transDev;
    
    /**
     * Created lazily by getDistribut and reused for later events handled by this instance.
     */
    private DistributCommHandle distribut;
    
    @Override
    public EventResponse processEvent(IEvent event) {
        
        if(event instanceof MapEvent){
            
            MapEvent afterCreateEvent = (MapEvent)event; 
            // Only the Result's object is inspected, and it is published only when it is a
            // Context.
            Result<?> result =(Result<?>)afterCreateEvent.getObject("com.huawei.core.util.errorcode.Result");
            
            transDev = (TETransDevicePara)afterCreateEvent.getObject("com.huawei.trans.common.devicecache.model.TETransDevicePara");
            // The device is added to the distributor before MO changes are published and before
            // any status is sent.
            getDistribut().addDevice(afterCreateEvent.getNeID());    
            if(result.getResultObj() instanceof Context)
            {
                MOChangePublisher.getInstance().notifyChanges((Context)result.getResultObj());
            }
            //设置网元工程状态并发送消息
            setAndSendNeEngineeringStatus(afterCreateEvent.getNeID(), transDev.getStatus());
            final TEAddTransDeviceTask addDeviceImp =
                    ((TEAddTransDeviceTask) afterCreateEvent
                        .getObject("com.huawei.trans.devicemgr.devmgr.TEAddTransDeviceTask"));
            DevSysInfo devSysInfo = addDeviceImp.getDevInfo();
            
            // The login-status scheduler is told about the device last, after any engineering
            // status has been sent.
            TENELoginStatusTimelyTaskScheduler.getInstance().notifyNeAdd(devSysInfo); 
        }
        
        // Code 0 is returned whenever processEvent completes, including for non-MapEvent events.
        return new EventResponse(0);
    }

    /**
     * Creates the handler on first call and returns the same instance afterwards.
     */
    public DistributCommHandle getDistribut() {
        if(null == distribut){
            distribut = new DistributCommHandle();
        }
        return distribut;
    }

    /**
     * 状态为0（正常）时不下发，否则下发网元工程状态；EM侧同时通知拓扑模块
     */
    private void setAndSendNeEngineeringStatus(final int devID, final int status) {
        if(0 == status){
            logger.info("Device status is normal.NeID is:"+devID);
            return ;
        }
       
       
        // The request carries one status entry: the status code, the element's FDN from
        // getNEFDN(devID, 0), and the user ID taken from transDev.
        QAsnSetProjectAlarmObjStatusReq req = new QAsnSetProjectAlarmObjStatusReq();
        QAsnSetProjectAlarmObjStatusRsp rsp = new QAsnSetProjectAlarmObjStatusRsp();
        
        req.userID = transDev.getUserID();
        QAsnProjectAlarmObjInfo objStatus = new QAsnProjectAlarmObjInfo();
        req.objStatusList.add(objStatus);
        objStatus.maStatus=status;
        objStatus.objIndex=TECommonUtils.getNEFDN(devID, 0);
        int command_id=11536432;
        char deskID = '\u0bcf';
        byte moduleID = 1;
        // On the EM side the topology request reuses the FDN string of the status entry as its
        // object ID.
        if(BaseOper.isEMSide()){
            //下发给拓扑模块
            AsnTopoStatusInfoReq req_topo=new AsnTopoStatusInfoReq();
            AsnTopoStatusInfo topo=new AsnTopoStatusInfo();
            req_topo.add(topo);
            topo.strObjID=objStatus.objIndex.strFDN;
            AsnTopoStatus oStatus=new AsnTopoStatus();
            AsnSeviceState state=new AsnSeviceState();
            //bit位置：工程 - 16 
            state.iPos=BigInteger.ONE;
            // Only status 16 yields 32 here; for example, status 16 gives iStatus 32 and status 8
            // gives 0, both with position 1 and mask 224.
            state.iStatus=BigInteger.valueOf(16==objStatus.maStatus?32:0);
            //工程状态 位为 5,5的值为0或1,此处取全值
            state.iStatusMask=BigInteger.valueOf(224);
            oStatus.add(state);
            topo.oStatus=oStatus;
            // Failures of this notification are logged inside sendNotification, and the
            // synchronous request below is sent either way.
            sendNotification(req_topo,'\u0fcb',(byte)(0),264);
            
        }
        
        
        IMessageSession session = new MdpSessionImpl(); 

        // Two failure levels are checked in turn, a non-zero send result and then a non-zero
        // result in the response; each only logs and returns.
        int result = session.sendSyncMessage(deskID, moduleID, command_id, req, rsp);
        if(0 != result) {
           logger.error("[setAndSendNeEngineeringStatus]send failed.cmd code is {},errorCode is {}",
            command_id,result);
           return ;
        }
        if(0 != rsp.result.result) {
             logger.error("[setAndSendNeEngineeringStatus]send failed.cmd code is {},errorCode is {}",
                    command_id,rsp.result.result);
            return ;
        }
        
    }
    
    /**
     * 获得会话对象。<br/>
     * 
     * @return 会话
     */
    protected IMessageSession getMessageSession() {
        // A new MdpSessionImpl is made on each call; the method is protected so subclasses can
        // supply another session.
        return new MdpSessionImpl();
    }
    
    /**
     * 发送Notification
     * 
     * @param rpt 要发送的内容
     * @param procID 处理组件的ID
     * @param taskmgr 处理模块的ID
     * @param cmd 要发送的消息ID
     */
    protected void sendNotification(FStruct rpt, char procID, byte taskmgr, int cmd) {
        
        // The header is built from the component, module and command IDs. Communication errors and
        // runtime errors are both logged with the header and the report text, and neither is
        // rethrown.
        MSGHead head = MSGCommon.getMSGHead(procID, taskmgr, cmd);
        try {
            getMessageSession().sendNotification(head, rpt);
        }
        catch (MdpCommunicationException e) {
            logger.error("send notification error. head=" + head + ", rpt=" + AsnUtil.toString(rpt, 1024 * 1000 * 10), e);
        }
        catch (RuntimeException e) {
            logger.error("send notification error, May can not get MDP proxy servcie. head=" + head + ", rpt= "
                + AsnUtil.toString(rpt, 1024 * 1000 * 10), e);
        }
    }
}
