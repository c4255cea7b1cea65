/*
 * Uploads one network element's configuration as a transaction step. prepare stores the NE object
 * and progress manager, and commit relies on both. commit checks a pre-upload event, verifies the
 * PnP package, and runs a full device sync that sets two success flags. When base data synced, it
 * uploads Qx items, updates the config and sync state attributes, and sends events and license
 * queries. It then reports login status to the NM side, the client and the topology. The mission,
 * read from TaskContext under "missionID", is checked between steps, and a cancelled mission ends
 * commit with a fixed error code.
 */
package com.huawei.trans.datamgr.handler;

import com.huawei.commextend.nesyncstatemgr.CNESyncStateMgr;
import com.huawei.core.util.asn.AsnUtil;
import com.huawei.core.util.errinfo.ErrInfo;
import com.huawei.core.util.errinfo.ErrInfoReturn;
import com.huawei.core.util.errorcode.Result;
import com.huawei.core.util.exception.NemgrException;
import com.huawei.core.util.string.StringUtil;
import com.huawei.core.util.threadlocal.TaskContext;
import com.huawei.network.qasn.m_q_common.QAsnNEIDList;
import com.huawei.nglct.cbb.datamanage.integration.TEInteDataCfgMgr;
import com.huawei.nglct.cbb.datamanage.integration.model.TEDataCfgItemPara;
import com.huawei.nglct.cbb.datamanage.integration.model.TEDataCfgNEInfo;
import com.huawei.nglct.cbb.datamanage.integration.model.TEDataCfgParaInf;
import com.huawei.nglct.cbb.datamanage.integration.model.TEDataCfgUploadPara;
import com.huawei.nglct.cbb.datamanage.integration.util.TEDataCfgConverterUtil;
import com.huawei.nglct.servicemgr.TEServiceFactory;
import com.huawei.nglct.topo.TopoStatusUtil;
import com.huawei.nglct.util.device.ne.TEGetNEDomainVersion;
import com.huawei.trans.asn.config.configdatamgnt.AsnCfgDMCfgMgrSubTaskReq;
import com.huawei.trans.asn.config.configdatamgnt.AsnCfgDMCfgMgrSubTaskRsp;
import com.huawei.trans.basemoadapter.mo.TETransNE;
import com.huawei.trans.common.progressmgr.TETaskProgressMgr;
import com.huawei.trans.common.util.TECommonUtils;
import com.huawei.trans.datamgr.TEServiceCenter;
import com.huawei.trans.datamgr.mgr.ClientMissionID;
import com.huawei.trans.datamgr.mgr.TEDMOperatorLogger;
import com.huawei.trans.datamgr.mgr.TEMissionMgr;
import com.huawei.trans.datamgr.mgr.TEUploadEventStateReg;
import com.huawei.trans.datamgr.mgr.fullsync.SynFullProcesser;
import com.huawei.trans.datamgr.mgr.fullsync.TESyncDataProcessorObserver;
import com.huawei.trans.datamgr.notify.TENotifyTaskProgress;
import com.huawei.trans.datamgr.pnpp.TEPnpProcessor;
import com.huawei.trans.devicemgr.devmgr.TEEMSideNEStatusSender;
import com.huawei.trans.devicemgr.util.TENEStateAsnBuilder;
import com.huawei.trans.fasn.asn_bscfg.ems_bscfg_imaptopocmd.MapIfFreshNodeStatNtf;
import com.huawei.trans.fasn.asn_bscfg.ems_bscfg_imaptopocmd.MapIfFreshNodeStatReq;
import com.huawei.trans.fasn.asn_bscfg.ems_bscfg_nelicenseinfo.AsnGetNeLicenseConsumeReq;
import com.huawei.trans.fasn.asn_bscfg.ems_bscfg_nelicenseinfo.AsnGetNeLicenseConsumeRsp;
import com.huawei.trans.fasn.asn_bscfg.ems_bscfg_nelicenseinfo.AsnGetNeLicenseGroupInfoReq;
import com.huawei.trans.fasn.asn_bscfg.ems_bscfg_nelicenseinfo.AsnGetNeLicenseGroupInfoRsp;
import com.huawei.trans.fasn.asn_bscfg.ems_bscfg_nelicenseinfo.AsnLicenseObjectParam;
import com.huawei.uflight.event.client.MapEvent;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.imap.IMessageSession;
import com.huawei.vmf.adapter.common.imap.MdpSessionImpl;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;

import java.math.BigInteger;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Instances hold per-upload state, the NE object, the progress manager and two sync flags, so one
 * instance serves one NE; the flags are written by manualSyncDeviceAndWait and read by commit
 * afterwards.
 */
public class TEUploadActor implements TEDMTransactorIF
{
    private static final Logger logger = LoggerFactory
    .getLogger(TEUploadActor.class);
    
    // 标识：是否解码全成功
    private boolean bBaseDataUploadFlag = false;

    // 标识：是否全部物理项都解码成功
    private boolean bAllPacketItemSuccessFlag = false;
    
    private AsnCfgDMCfgMgrSubTaskRsp rsp;
    
    /**
     * Set by prepare and null until then, so prepare must run before commit or any helper that
     * reads the NE.
     */
    private TETransNE neobj;
    
    /**
     * Set by prepare and shared by pnpCheck, uploadQxData and the sync observer, so all progress
     * of one upload goes through the same manager.
     */
    private TETaskProgressMgr progressMgr = null;
    
    /**
     * Keeps only the response; the NE and progress manager arrive later through prepare.
     */
    public TEUploadActor(AsnCfgDMCfgMgrSubTaskReq req,
            AsnCfgDMCfgMgrSubTaskRsp rsp)
    {
        this.rsp = rsp;
    }
    
    /**
     * 上传网元数据
     * @return
     * @throws NemgrException
     */
    @Override
    public ErrInfoReturn commit() throws NemgrException
    {
        // The event service checks the pre-upload event synchronously; a failed result aborts
        // before any device work and returns its error code.
        MapEvent preCreateEvent = new MapEvent(
        		"com.huawei.trans.datamgr.handler.PRE_UPLOAD_EVENT",
                neobj.getDevID());
        preCreateEvent.setObject(TETransNE.class.getName(), neobj);
        Result<?> iret = TEServiceCenter.getNemgrEventService().checkSyncEvent(preCreateEvent);
        if (iret.isFailed())
        {
            logger.error("Upload faile for " + neobj.toString() + " for" + iret.toString());
            ErrInfoReturn errinfo = new ErrInfoReturn();
            errinfo.setResult(iret.getErrcode());
            return errinfo;
        }

        // When system info exists for the device, its product version is set to the NE object's
        // version before the sync runs.
        DevSysInfo devSysInfo = TECommonUtils.getDevSysInfo(neobj.getDevID());
        if (devSysInfo != null)
        {
            devSysInfo.setDevProductVersion(neobj.getVersion());
        }

        boolean isMissionRunning = TEMissionMgr.getInstance().isMissionRunning((ClientMissionID)TaskContext.getObject("missionID"));
        if (isMissionRunning)
        {
            // 预上载校验pnpp软件包
            this.pnpCheck();
            
            ErrInfoReturn netconfErrinfo = null;
            // One session both registers the event state and sends the first-upload event, so the
            // registration is removed from the same reliable proxy later.
            MdpSessionImpl mdpSession = new MdpSessionImpl();
            // Checked again after pnpCheck so that a cancel arriving during the package check
            // stops the upload before the full sync starts.
            isMissionRunning = TEMissionMgr.getInstance().isMissionRunning((ClientMissionID)TaskContext.getObject("missionID"));
            if (isMissionRunning)
            {
                // 参数：网元ID、上报命令码
               TEUploadEventStateReg eventStateReg = new TEUploadEventStateReg(neobj.getDevID(),
                       RPT_PORT_CREATE_CMD);
               mdpSession.getReliableProxy().registerEventState(eventStateReg);
               // Runs the full sync and sets both flags; the returned error info becomes commit's
               // result, and Qx results are merged into it.
               netconfErrinfo = manualSyncDeviceAndWait(neobj.getDevID());

               ErrInfoReturn qxErrinfo = null;
               // 标识网元同步状态成功
               String syncState = SYNC_STATE;
               // Qx upload, config and sync state updates, the state notice and the license query
               // all run only when base data synced; otherwise commit goes straight to the cache
               // and patch steps.
               if (bBaseDataUploadFlag)
               {
                   qxErrinfo = uploadQxData();
                   // The Qx result code replaces the sync result code, and the Qx per-item errors
                   // are appended after the sync errors.
                   netconfErrinfo.setResult(qxErrinfo.getErrcode());
                   netconfErrinfo.addErrInfo(qxErrinfo.getErrList());

                   // 配置状态尚不是已配置时
                   Result<String> configStateResult = neobj.getDynamicAttr("cConfigState");
                   // The first-upload event is sent only when the config state reads successfully,
                   // is non-null and differs from HAS_CONFIG_STATE ("2"); a send failure is only
                   // logged.
                   if (configStateResult.isSucess()
                        && (null != configStateResult.getResultObj())
                        && !(HAS_CONFIG_STATE.equals(configStateResult.getResultObj())))
                   {
                        // 发送网元首次上载事件
                        QAsnNEIDList QAsnReloadNERpt= new QAsnNEIDList();
                        QAsnReloadNERpt.add(neobj.getDevID());
                        try
                        {
                            mdpSession.sendReliableEvent(TE_RELIEVENT_NE_FIRST_UPLOAD,QAsnReloadNERpt);
                        }
                        catch (VMFException e)
                        {
                            logger.error("send reliable event failed, eventID=" + TE_RELIEVENT_NE_FIRST_UPLOAD, e);
               
                        }
                    }//end if
                   // 配置状态为已配置
                   neobj.setDynamicAttr("cConfigState", HAS_CONFIG_STATE);

                   // 同步状态：
                   if (bAllPacketItemSuccessFlag)
                   {// 已同步
                       syncState = SYNC_STATE;
                       neobj.setDynamicAttr("cSyncState", syncState);
                   }else{
                        Result<String> result1= neobj.getDynamicAttr("cSyncState");
                        if (result1.isSucess() && (null!=result1.getResultObj()) && !(SYNC_STATE.equals(result1.getResultObj()))){
                            syncState = (String)result1.getResultObj();
                        }
                    }//end if
                    sendNoticeNeState(neobj.getNEID(),syncState);
                    GetNeLicenseConsume(neobj.getNEID());
                }//end if
                // Cache notification and removal of the unsynced record depend only on the
                // all-items flag, not on the base-data flag.
                if (bAllPacketItemSuccessFlag) 
                {// 全部数据项上载成功，发送事件通知缓存
                    sendEventtoNotifyEmlCache(neobj.getNEID());
                    // 数据上载后，移除该网元的未同步记录
                	try 
                	{
						int devID = neobj.getDevID();
						CNESyncStateMgr mgr = CNESyncStateMgr.getInstance();
						// A mark serial is acquired for the device before removal; any exception
						// is logged and does not stop the upload.
						int markSerial = mgr.aquireMarkSerial(devID);
						mgr.removeUnSyncNE(devID, markSerial);
                	    logger.info("removeUnSyncNE success! {}", devID);
					} catch (Exception e) 
					{
                	    logger.error("removeUnSyncNE fail!", e);
					}
                    
                }
                // Unregistered here on the normal path, after the sync and Qx steps, because the
                // registration only needs to cover those steps.
                mdpSession.getReliableProxy().unRegisterEventState(eventStateReg);
                

                //NE给出Patch版本信息后，上载时查询网元Patch版本信息
                String strNEVersion = neobj.getVersion();
                // The patch query runs only for versions starting with "5.111." that are at or
                // above the dotted threshold string; compareToIgnoreCase orders the strings
                // character by character, not numerically.
                if(strNEVersion != null && strNEVersion.startsWith("5.111.")
                		&& strNEVersion.compareToIgnoreCase(StringUtil.concatStringWithDot("5", "111", "01", "80")) >= 0)
                {
	                Result<?> resultPatch = TEServiceFactory.getNEQxCommonOperationService()
	                		.queryNEPatchVersion(neobj);
	
	    			// The result object is read as a string map. A missing devPatchVersion entry
	    			// deletes the stored attribute, so an old patch version does not stay on the
	    			// NE.
	    			if(resultPatch.isSucess() && resultPatch.getResultObj() != null)
	    			{
	    				@SuppressWarnings("unchecked")
						String devPatchVersion = (String)((Map<String,String>)resultPatch.getResultObj()).get("devPatchVersion");
	                    if(devPatchVersion != null)
	                    {
	                        logger.info("{}(): setDevPatchVersion,neid={}, version = {};", "TEPreUploadNEEventHandler", 
	                        		neobj.getDevID(), devPatchVersion);
	                        neobj.setDynamicAttr("devPatchVersion", devPatchVersion);
	                    }
	                    else 
	                    {
	                        neobj.delDynamicAttr("devPatchVersion");                     
	                    }
	    			}
	                else
	                {
	                	logger.info("{}(): get ne version failed :{}", "TEPreUploadNEEventHandler",
	                			neobj.getDevID());
	                }
                }
                
                //上线通知客户端
                if (null == TEServiceCenter.getITENELoginStatusService()) 
                {
                    logger.error("ReadDBChangeInfoTask->Fail to get ITENELoginStatusService service");
                }
                // The NE's current login status goes into a refresh notification, which is sent to
                // the NM side, then to the client and the topology.
                int loginStatus = TEServiceCenter.getITENELoginStatusService().getNeLoginStatus(neobj.getNEID());
                MapIfFreshNodeStatNtf neStateRefreshNtf = new MapIfFreshNodeStatNtf();
                MapIfFreshNodeStatReq nodeStatReq = TENEStateAsnBuilder.getNeStateReqForNew(neobj.getNEID(), loginStatus);
                neStateRefreshNtf.add(nodeStatReq);
                TEEMSideNEStatusSender.getInstance().sendSingleNEStatusToNM(neStateRefreshNtf);

				// The client and topology sends share one try, so a failed client send also skips
				// the topology send; commit still returns the sync result.
				try 
				{
				    logger.info("Send nestatus data to client");
				    MdpSessionImpl mdpSendSession = new MdpSessionImpl();
				    mdpSendSession.sendMessageToClient(2109466,
				            neStateRefreshNtf);
			        TopoStatusUtil.sendTopoStatus(neStateRefreshNtf);
				} catch (VMFException e)
				{
				    logger.error("Send nestatus data to client,but it is failed.",e);
				}
                return netconfErrinfo;
            }
            else
            {
                // Both cancel paths return the same fixed code and build a fresh error info, so no
                // partial sync result reaches the caller.
                logger.error("Upload has been canceld for " + neobj.toString() + " for" + iret.toString());
                ErrInfoReturn errinfo = new ErrInfoReturn();
                errinfo.setResult(1090595036);
                return errinfo;
            }
        }
        else
        {
            logger.error("Upload has been canceld for " + neobj.toString() + " for" + iret.toString());
            ErrInfoReturn errinfo = new ErrInfoReturn();
            errinfo.setResult(1090595036);
            return errinfo;
        }
    }
  
    private static final int TE_CMD_GET_NE_LICENSE_INFO_FROM_NE = 0x002144C6;//ems_bscfg_nelicenseinfo
    private static final char TRANS_PUBLIC_PROCESS = 0x00B2;
    public static final int RPT_PORT_CREATE_CMD = 0x00010083;
    
    public static final int TE_RELIEVENT_NE_FIRST_UPLOAD = 0x00000F38;

    /**
     * Makes two synchronous requests over one session: license consumption for this NE, then
     * license group info. Each response is only logged, and a nonzero return is logged without
     * stopping the next request.
     */
    private void GetNeLicenseConsume(int neID){
        AsnGetNeLicenseConsumeReq Greq = new AsnGetNeLicenseConsumeReq();
        AsnGetNeLicenseConsumeRsp Grsp = new AsnGetNeLicenseConsumeRsp();
        
        // User and mission IDs are sent as zero for both requests.
        Greq.userID = BigInteger.valueOf(0);
        Greq.missionID = BigInteger.valueOf(0);
        
        // The query holds one object for this NE, with type, shelf and return code set to zero.
        AsnLicenseObjectParam queryPara = new AsnLicenseObjectParam();
        queryPara.type = BigInteger.valueOf(0);
        queryPara.neID = BigInteger.valueOf(neID);
        queryPara.shelfID= BigInteger.valueOf(0);
        queryPara.retCode= BigInteger.valueOf(0);
        Greq.objectList.add(queryPara);
        // 向eml_pubsvr查询网元License消耗信息
        IMessageSession session = new MdpSessionImpl();

        int ret = session.sendSyncMessage('\u0fc9', (byte)0, TE_CMD_GET_NE_LICENSE_INFO_FROM_NE, Greq, Grsp);
        
        if (ret != 0){
            logger.error("Send TE_CMD_GET_NE_LICENSE_INFO_FROM_NE to eml_pubsvr failed:"+ ret);
        }    
        logger.info(Grsp.getClass().getName() + "=" + AsnUtil.toString(Grsp, AsnUtil.getRequestAsnPrintTruncateSize()));
        
        AsnGetNeLicenseGroupInfoReq req = new AsnGetNeLicenseGroupInfoReq();
        AsnGetNeLicenseGroupInfoRsp rsp = new AsnGetNeLicenseGroupInfoRsp();
        
        req.userID = BigInteger.valueOf(0);
        req.missionID = BigInteger.valueOf(0);
        
        ret = session.sendSyncMessage(TRANS_PUBLIC_PROCESS, (byte)0, 2179825, req, rsp);
        
        if (ret != 0){
            logger.error("Send TECMDCODE_GET_NE_LICENSE_CFG to eml_pubsvr failed:"+ ret);
        }
        logger.info(rsp.getClass().getName() + "=" + AsnUtil.toString(rsp, AsnUtil.getRequestAsnPrintTruncateSize()));
        return ;
    }
    
    /**
     * Serves as both the progress item code and the notification item code for the PnP step.
     */
    private int PNP_PACKET_LOAD = 65592;

    /**
     * Reports the PnP load step at PNP_PACKET_LOAD_PROGRESS_PERCENT (6) through the progress
     * manager and a task notification, then has TEPnpProcessor check the package. A NemgrException
     * from the check propagates out of commit.
     */
    private void pnpCheck() throws NemgrException
    {
        //上报进度代码
        progressMgr.setItemCode(PNP_PACKET_LOAD);
        progressMgr.sendProgress("pnpp load",PNP_PACKET_LOAD_PROGRESS_PERCENT, 0, 0);

        TENotifyTaskProgress notifyTaskPro = new TENotifyTaskProgress(progressMgr);
        notifyTaskPro.sendNotifyMsg(neobj.getDevID(), "pnpp load", PNP_PACKET_LOAD, PNP_PACKET_LOAD_PROGRESS_PERCENT);

        TEPnpProcessor pp = new TEPnpProcessor(neobj);
        pp.checkPnppPackage();
        
        
        return;        
    }
    
    
    private static final String HAS_CONFIG_STATE = "2";
    private static final String SYNC_STATE = "0";
    private static final String SYNC_STATE_NO = "1";
    
      /**
       * Sends an asynchronous config-state change event with the NE ID, configured state "2", the
       * given sync state, the current login status and the reload flag set to true.
       */
      public void sendNoticeNeState(int neID,String syncState)
      {
          MapEvent event = new MapEvent(
        		  "com.huawei.trans.datamgr.NE_CONFIG_STATUS_CHANGE", neID);
          int neloginState = TEServiceCenter.getITENELoginStatusService().getNeLoginStatus(neID);

          event.setObject("neID", neID);
          event.setObject("cConfigState", HAS_CONFIG_STATE);//已配置
          event.setObject("cSyncState", syncState);//同步状态
          event.setObject("status", neloginState);
          event.setObject("isResloadNE", true);
          logger.debug(new StringBuilder().append("sendNoticeNeState() [").append(neID)
              .append(",").append(HAS_CONFIG_STATE).append("]").toString());
        TEServiceFactory.getNemgrEventService().sendAsyncEvent(event);
      }
    
    /**
     * Stores the NE and progress manager even for a pre-configured NE, then returns a fixed
     * failure code in that case and success otherwise.
     */
    @Override
    public Result<Object> prepare(TETransNE neobj, TETaskProgressMgr progressMgr)
    {
        this.neobj = neobj;
        this.progressMgr = progressMgr;
        
        if(neobj.isPreConfig())
        {
            return new Result<Object>(1090592768);
        }else{
            return Result.SUCESS();
        }
    }
    
    private int PNP_PACKET_LOAD_PROGRESS_PERCENT = 6;
    
    /**
     * Holds no changes to undo, so it always succeeds.
     */
    @Override
    public Result<Object> rollback()
    {
        return Result.SUCESS();
    }

    /**
     * All upload work happens in commit, so this always succeeds.
     */
    @Override
    public Result<Object> transact()
    {
        return Result.SUCESS();
    }

    /**
     * Qx item progress starts at 49 and rises by up to 49 points across the items.
     */
    private static final int QX_PROGRESS_BEGIN = 49;
    
    /**
     * 将所有的Qx数据上传
     * 
     * @return 各数据项的上传结果
     */
    @SuppressWarnings("unchecked")
    private ErrInfoReturn uploadQxData() 
    {
        ErrInfoReturn returnInfo = new ErrInfoReturn();
        long neVersion = -1;
        Object obj = TaskContext.getNEObject();
        if (obj instanceof TETransNE) 
        {
            // 获取网元版本号
            String verStr = ((TETransNE)obj).getVersion();
            neVersion = Long.parseLong(verStr.replace(".",""));
            // 获取相关的数据配置项
            String neTypeName = TEGetNEDomainVersion.getInstance().getNETypeName(((TETransNE)obj).getNeType());
            List<TEDataCfgItemPara> itemList = TEInteDataCfgMgr.getInstance().getNeDataCfgItemList(
                    3, neTypeName, neVersion);
            // An empty item list returns an error info with no entries and no progress messages.
            int size = itemList.size();
            for (int i = 0; i < size; i++) 
            {
                TEDataCfgItemPara itemPara = itemList.get(i);
                // 判断任务是否仍在运行
                assert TaskContext.getObject("missionID") != null;
                boolean isMissionRunning = TEMissionMgr.getInstance().isMissionRunning((ClientMissionID)TaskContext.getObject("missionID"));
                // Null items are skipped without a progress message or an error entry.
                if (itemPara != null) 
                {
                	// On cancel it sends the end message at 100 percent and returns the cancel
                	// code at once; entries for items already handled stay in the result.
                	if(!isMissionRunning)
                    {
                        progressMgr.sendProgress(neobj.getName()+ TEDMOperatorLogger.getInstance().getDMLogRes().getResString("DM_OPERATION_END"),100, 100, 0);
                        returnInfo.setErrcode(1090595036);
                        return returnInfo;
                    }
                    // 将数据配置信息封装成handle内部数据结构
                    TEDataCfgNEInfo oldNeInfo = new TEDataCfgNEInfo(neobj.getNEID(), neobj.getVersion(), neobj.getNeType());
                    
                    TEDataCfgParaInf dataCfgPara = new TEDataCfgUploadPara(itemPara, null, oldNeInfo);
                    
                    progressMgr.setItemCode(itemPara.getCfgItemID());
                    // Example with 10 items: item 0 shows 49, item 9 shows 49 + (int)(9 × 4.9) =
                    // 49 + 44 = 93, so the last item stays below 98.
                    int curpercent = QX_PROGRESS_BEGIN + (int) (i * 49.0f / size);
                    progressMgr.sendProgress(itemPara.getCfgItemName(), curpercent, curpercent, 0);

                    TENotifyTaskProgress notifyTaskPro = new TENotifyTaskProgress(progressMgr);
                    notifyTaskPro.sendNotifyMsg(neobj.getDevID(),
                    		itemPara.getCfgItemName(), 
                    		itemPara.getCfgItemID(),
                    		curpercent);

                    // The handler named by the item converts and stores its data. An exception is
                    // mapped to a fixed code, and each non-null item adds exactly one ErrInfo
                    // entry either way.
                    int ret;
                    try 
                    {
                        logger.info("Upload neid = {} item start, item = {}. For {}. NeObj = {}", neobj.getNEID(), itemPara.getCfgItemName(), itemPara.getHandlerStr(), neobj.toString());
                        ret = TEDataCfgConverterUtil.doHandler(itemPara.getHandlerStr(), dataCfgPara, returnInfo);
                        logger.info("Upload neid = {} item end,  item = {}. Result is {}", neobj.getNEID(), itemPara.getCfgItemName(), ret);
                    }
                    catch (Exception e) 
                    {
                        ret = 1090596563;
                        logger.error("The doHandler["+itemPara.getHandlerStr()+"] with exception ",e);
                    }
                    returnInfo.addErrInfo(new ErrInfo(itemPara.getCfgItemID(), ret));
                }
            }
        }else{
            // A context object that is not a TETransNE yields a fixed code, and no items are
            // processed.
            returnInfo.setErrcode(1090646019);
        }
        return returnInfo;
    }

    /**
     * 对网元执行全量数据同步，并返回执行结果。
     *
     */
    public ErrInfoReturn manualSyncDeviceAndWait(int devID) throws NemgrException
    {
        ErrInfoReturn errinfo = new ErrInfoReturn();
        
        TESyncDataProcessorObserver observerobj = new TESyncDataProcessorObserver(devID,
                progressMgr, errinfo);

        ErrInfoReturn errorInfo = new ErrInfoReturn();
        try
        {
          SynFullProcesser synFullProcesser = new SynFullProcesser(devID, observerobj);
          synFullProcesser.fullSync();
        }
        catch (Exception e)
        {
        	logger.error("manualSyncDeviceAndWait error", e);
            errorInfo.setErrcode(1107497880);
            bBaseDataUploadFlag = false;
            bAllPacketItemSuccessFlag = false;
            return errorInfo;
        }

        // 获取执行结果
        errorInfo = observerobj.getErrorInfo();

        // 标识：是否解码全成功， 并且全部物理项都解码成功
        bBaseDataUploadFlag = observerobj.getBaseDataSyncFlag();
        bAllPacketItemSuccessFlag = observerobj.getAllPacketFeatureItemSuccessFlag();

        return errorInfo;
    }
    
    /**
     * 数据上载成功后发送事件通知缓存
     * @param neID
     */
    private void sendEventtoNotifyEmlCache(int neID)
    {
        MapEvent afterCreateEvent = new MapEvent("com.huawei.trans.cpportmgr.impl.AFTER_CREATE_PORT_TOPIC");
        afterCreateEvent.setObject("userid", TaskContext.getUserID());
        afterCreateEvent.setObject("uploadSuccess", neID);

        TEServiceCenter.getNemgrEventService().sendSyncEvent(afterCreateEvent);
        return;
    }
    
    @Override
    public void refreshDeviceSyncStatus(int neID,boolean isUSP,String cfgStatus)
    {
        //该函数不需，进行实现。
    }
}
