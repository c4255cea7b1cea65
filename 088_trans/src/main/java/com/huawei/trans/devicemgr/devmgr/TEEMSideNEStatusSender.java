/*
 * Pushes NE status from the EM side to NM, sending login status as a MapIfFreshNodeStatNtf and
 * maintenance status as an AsnTopoStatusInfoReq. Each public send method first returns 0, or does
 * nothing, when BaseOper.isEMSide is false. It then requires checkISComm, which caches the NM UUID
 * in a static field and reports failure while the UUID is empty. Per-NE login requests are built
 * by buildSingleNeReq from the login-status service. sendAllNEStatusToNM sends maintenance status
 * before its own login-status message. Messages go out through a newly created MdpSessionImpl each
 * time.
 */
package com.huawei.trans.devicemgr.devmgr;

import com.huawei.communicate.core.MSGHead;
import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.trans.basemoadapter.mo.TETransNE;
import com.huawei.trans.devicemgr.TEServiceCenter;
import com.huawei.trans.devicemgr.common.BaseOper;
import com.huawei.trans.devicemgr.service.TEServiceFactory;
import com.huawei.trans.devicemgr.util.TENEStateAsnBuilder;
import com.huawei.trans.fasn.asn_bscfg.ems_bscfg_imaptopocmd.MapIfFreshNodeStatNtf;
import com.huawei.trans.fasn.asn_bscfg.ems_bscfg_imaptopocmd.MapIfFreshNodeStatReq;
import com.huawei.trans.fasn.asn_common.ems_common.AsnNEListReq;
import com.huawei.vmf.adapter.common.exception.MdpCommunicationException;
import com.huawei.vmf.adapter.common.fdn.NEUniResIDParser;
import com.huawei.vmf.adapter.common.imap.IMessageSession;
import com.huawei.vmf.adapter.common.imap.MSGCommon;
import com.huawei.vmf.adapter.common.imap.MdpSessionImpl;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.beldatra.imap.common.asn1.common.resource.AsnSeviceState;
import com.beldatra.imap.common.asn1.common.topo.AsnTopoStatus;
import com.beldatra.imap.common.asn1.common.topo.AsnTopoStatusInfo;
import com.beldatra.imap.common.asn1.common.topo.AsnTopoStatusInfoReq;

import java.math.BigInteger;

import net.quarania.fstru.FStruct;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * EM側からNMに対するNE等のステータス通知
 *  
 */
public class TEEMSideNEStatusSender
{
    private static final Logger LOGGER =  LoggerFactory.getLogger(TEEMSideNEStatusSender.class);
    /**
     * Command code shared by all three login-status sends.
     */
    private static final int QCMD_TRANSNMCOMM_EN2NM_NESTATE = 11538102;
    /**
     * Lazily created in the synchronized getInstance; the constructor is private.
     */
    private static TEEMSideNEStatusSender INSTANCE;
    
    private TEEMSideNEStatusSender()
    {

    }
    
    public static synchronized TEEMSideNEStatusSender getInstance()
    {
        if (null == INSTANCE)
        {
            INSTANCE = new TEEMSideNEStatusSender();
        }
        return INSTANCE;
    }
    
    /**
     * Static cache for the NM UUID, where the empty string means it is not yet known.
     */
    private static String NM_UUID="";
    /**
     * BaseOper is queried only while the cache is empty, so once a non-empty UUID is seen it is
     * kept for later calls. The method returns true only when the cached value is non-empty.
     */
    private boolean checkISComm()
    {
        if("".equals(NM_UUID)){
            NM_UUID = BaseOper.getNMUUID();
        }
        return !"".equals(NM_UUID);
    }
    /**
     * 発送所有网元状态
     */
    public int sendAllNEStatusToNM()
    {
        if(!BaseOper.isEMSide()){
            return 0;
        }
        //any flag to judge if IS communication is established, if not ,return don't send any neinfo to nm
        if( !checkISComm()){
            LOGGER.error("TEEMSideNEStatusSender checkISComm failed,IS unreachable!");
            return 1090605056;
        }
        MapIfFreshNodeStatNtf neStateRefreshNtf = new MapIfFreshNodeStatNtf();
        
        // One request is built per NE ID from TENEListMgr. An empty ID list still produces a
        // notification, with no entries, that is sent below.
        for(int n : TENEListMgr.getInstance().getNEIDList().toArray())
        {
            MapIfFreshNodeStatReq req = buildSingleNeReq(n);
            neStateRefreshNtf.add(req);
        }
        //Send Maintance status to NM
        sendAllNEMaintanceStatusToNM();
        MdpSessionImpl msgSession = new MdpSessionImpl();
        // The result of the asynchronous send is returned as this method's result.
        return msgSession.sendAyncMessage('\u00b2', (byte) 0, QCMD_TRANSNMCOMM_EN2NM_NESTATE, neStateRefreshNtf);
		
    }
    /**
     * 発送：網元状態
     * @param ntf 網元状態通知
     */

    public int sendSingleNEStatusToNM(FStruct  ntf)
    {
        // The caller builds the notification, and it is sent unchanged on the login-status
        // command.
        if(!BaseOper.isEMSide()){
            return 0;
        }
        //any flag to judge if IS communication is established, if not ,return don't send any neinfo to nm
        if( !checkISComm()){
            LOGGER.error("TEEMSideNEStatusSender checkISComm failed,IS unreachable!");
            return 1090605056;
        }
        MdpSessionImpl msgSession = new MdpSessionImpl();
        return msgSession.sendAyncMessage('\u00b2', (byte) 0, QCMD_TRANSNMCOMM_EN2NM_NESTATE, ntf); 
    }
    
    /**
     * 发送选中网元至NM
     * @param req
     * @return
     */
    public int sendPartNEStatesToNM(AsnNEListReq req)
    {
        if(!BaseOper.isEMSide()){
            return 0;
        }
        // A null neList returns 0 without checking IS communication and without sending anything.
        if(req.neList != null){
            //any flag to judge if IS communication is established, if not ,return don't send any neinfo to nm
            if( !checkISComm()){
                LOGGER.error("TEEMSideNEStatusSender checkISComm failed,IS unreachable!");
                return 1090605056;
            }
            
            MapIfFreshNodeStatNtf neStateRefreshNtf = new MapIfFreshNodeStatNtf();
            for (Object obj : req.neList)
            {
                // Each list element is cast to BigInteger. Any other element type throws
                // ClassCastException, and nothing is sent.
                BigInteger neid = (BigInteger)obj;// 获取的网元ID
                
                MapIfFreshNodeStatReq Req = buildSingleNeReq(neid.intValue());
                
                neStateRefreshNtf.add(Req);
            }
            LOGGER.info("TEEMSideNEStatusSender sendPartNEStatesToNM : size = {}",neStateRefreshNtf.size());
            MdpSessionImpl msgSession = new MdpSessionImpl();
            return msgSession.sendAyncMessage('\u00b2', (byte) 0, QCMD_TRANSNMCOMM_EN2NM_NESTATE, neStateRefreshNtf);         
        }
        return 0;
    }
    /**
     * @param neid
     * @return
     */
    public MapIfFreshNodeStatReq buildSingleNeReq(int neid)
    {        
        // The current login status from the login-status service is combined with the NE ID by
        // TENEStateAsnBuilder.
        int neloginState = TEServiceCenter.getITENELoginStatusService().getNeLoginStatus(neid);
        
        return TENEStateAsnBuilder.getNeStateReqForNew(neid, neloginState);
    }
    
    /**
     * 发送初始化网元维护状态至NM
     */
    public void sendAllNEMaintanceStatusToNM()
    {
        if(!BaseOper.isEMSide()){
            return;
        }
        //any flag to judge if IS communication is established, if not ,return don't send any neinfo to nm
        if( !checkISComm()){
            LOGGER.error("TEEMSideNEStatusSender checkISComm failed,IS unreachable!");
            return;
        }
        AsnTopoStatusInfoReq topoReq = new AsnTopoStatusInfoReq();
            //遍历网元
        for ( int neid : TENEListMgr.getInstance().getNEIDList().toArray())
        {
            // NEs the list service cannot find are skipped, so the request can hold fewer entries
            // than there are IDs.
            TETransNE transNE = TEServiceCenter.getTENEListIF().getNE(neid);
            if (transNE != null)
            {
                // Communication parameters are filled into the NE before its maintanceStatus
                // dynamic attribute is read.
                TEServiceFactory.getCommuParaService().filledTranseNEForCommuPara(transNE);
                Result<String> ret = transNE.getDynamicAttr("maintanceStatus");
                AsnTopoStatusInfo topoStatusInfo = new AsnTopoStatusInfo();
                
                
                // The object ID is the serialized NE identifier, converted to bytes.
                NEUniResIDParser parser = new NEUniResIDParser(neid);
                String fdn = parser.serialize();
                topoStatusInfo.strObjID = AsnUtil.getBytes(fdn);
                
                AsnTopoStatus oStatus = new AsnTopoStatus();
                AsnSeviceState state = new AsnSeviceState();
                
                // Example: an attribute value of "16" reports status 32, and "8" reports 0. A
                // failed or null result falls to the else branch, which also reports 0 with the
                // same mask of 224. A non-numeric value makes parseInt throw, which ends the loop,
                // and no notification is sent.
                if(ret.isSucess() && ret.getResultObj() != null)
                {
                    // 维护状态值为16时上报状态位0x20，否则为0
                    state.iPos = BigInteger.ONE;
                    state.iStatus = BigInteger.valueOf((16 == Integer.parseInt((String)ret.getResultObj()))? 32:0);
                    state.iStatusMask = BigInteger.valueOf(224L);
                    oStatus.add(state);
                    topoStatusInfo.oStatus = oStatus;
                    topoReq.add(topoStatusInfo);
                }
                else //默认不是维护状态
                {
                    state.iPos = BigInteger.ONE;
                    state.iStatus = BigInteger.valueOf(0);
                    state.iStatusMask = BigInteger.valueOf(224L);
                    oStatus.add(state);
                    topoStatusInfo.oStatus = oStatus;
                    topoReq.add(topoStatusInfo);
                }
                
            }
            
        }

        // Sent even when no NE produced an entry.
        sendNotification(topoReq, '\u0fcb', (byte) 0, 264);
    }
    
    /**
     * Send failures are logged together with the report text and then swallowed, so callers are
     * not told about them.
     */
    protected void sendNotification(FStruct rpt,
            char procID, byte taskmgr, int cmd)
    {
        MSGHead head = MSGCommon.getMSGHead(procID, taskmgr, cmd);
        try {
            getMessageSession().sendNotification(head, rpt);
        } catch (MdpCommunicationException e) {
            LOGGER.error("send notification error. head="+head+", rpt="+AsnUtil.toString(rpt, 10240000), e);
        } catch (RuntimeException e) {
            LOGGER.error("send notification error, May can not get MDP proxy servcie. head="+head+", rpt= "+AsnUtil.toString(rpt, 10240000) , e);
        }
    }
    
    /**
     * 获取消息会话。
     * @return
     */
    protected IMessageSession getMessageSession()
    {
        // Creates a fresh session on every call. Because the method is protected, subclasses can
        // supply a different session.
        return new MdpSessionImpl();
    }
    

}
