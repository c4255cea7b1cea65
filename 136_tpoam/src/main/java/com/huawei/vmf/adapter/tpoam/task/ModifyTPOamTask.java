/*
 * Applies a request that creates, deletes or modifies TP OAM MEG entries, then fills in the
 * per-entry results and the overall result code of the response. executeTask drives the flow:
 * decodeMeg copies each entry that has an operation type into the response, and orderTpOam sorts
 * the deployed entries into a batch-delete list and a create/modify list. Both lists go through
 * change records in one shared transaction Context and the composite services. Undeployed entries
 * go straight to TpoamDao, and entries carrying MIPs are passed to a CreateMipTask. encode then
 * turns the failures recorded in the Context, plus the codes collected in errorCodeMap, into
 * error-list items and marks the matching response entries as failed.
 */
package com.huawei.vmf.adapter.tpoam.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoList;
import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_ip_tpoam_model.QAsnTPOamInfo;
import com.huawei.network.qasn.m_q_ip_tpoam_model.QAsnTPOamKeyResult;
import com.huawei.network.qasn.m_q_ip_tpoam_model.QAsnTPOamMeCfg;
import com.huawei.network.qasn.m_q_ip_tpoam_model.QAsnTPOamMeCfgList;
import com.huawei.network.qasn.m_q_ip_tpoam_model.QAsnTPOamMipCfgList;
import com.huawei.network.qasn.m_q_ip_tpoam_op.QAsnModifyTPOamReq;
import com.huawei.network.qasn.m_q_ip_tpoam_op.QAsnModifyTPOamRsp;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.service.DefaultCompositeService;
import com.huawei.vmf.adapter.framework.service.ICompositeService;
import com.huawei.vmf.adapter.framework.service.OperResult;
import com.huawei.vmf.adapter.framework.task.AbstractConfigQTask;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.tpoam.model.Me;
import com.huawei.vmf.adapter.fservice.tpoam.model.Meg;
import com.huawei.vmf.adapter.tpoam.config.DefalutConfigMeProperty;
import com.huawei.vmf.adapter.tpoam.config.EnumMeType;
import com.huawei.vmf.adapter.tpoam.dao.TpoamDao;
import com.huawei.vmf.adapter.tpoam.service.ModifyMegService;
import com.huawei.vmf.adapter.tpoam.translation.asn.QAsnTPOamCCCfgTranslator;
import com.huawei.vmf.adapter.tpoam.translation.asn.QAsnTPOamMegCfgTranslator;
import com.huawei.vmf.adapter.tpoam.util.TPOamUtil;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.springframework.util.CollectionUtils;

/**适配器<br>
 *
 * 服务：MEG修改服务<br>
 * 描述：修改MEG，涉及到的MO对象有：<br>
 * MEG，MEP,MIP(MIP对象仅仅作为子结构)<br>
 */
public class ModifyTPOamTask extends AbstractConfigQTask<QAsnModifyTPOamReq, QAsnModifyTPOamRsp>
{
	
	private static final String VMF_EXCEPTION_ERROR_CODE = "errorCode";
	
	/**
	 * Maps an entry's FDN string to an error code. orderTpOam fills it when a create (operation 1)
	 * names a MEG that already exists, and executeDao and encode read it. This class never removes
	 * entries.
	 */
	private Map<String,Integer> errorCodeMap = new HashMap<String,Integer>();
	/**
	 * 构造方法 操作类型为修改
	 */
	public ModifyTPOamTask()
    {
        // Fixes the task's operation type as MODIFY, even though single entries may be creates or
        // deletes.
        super(EOperationType.MODIFY);
        // Registers the nested service as the composite service for Meg MOs.
        super.addMoCompositeService(Meg.class, new MegModifyMegService());
    }

    /**
     * ModifyMegService bound to Meg, with this task's description and a full-sync conflict flag.
     */
    private static class MegModifyMegService extends ModifyMegService<Meg>
    {
        public MegModifyMegService()
        {
            super(Meg.class);
        }

        @Override
        protected String getOperDescription()
        {
            return "ModifyTPOamTask";
        }

        @Override
        protected boolean isConflictWithFullSync()
        {
            // Reports this operation as conflicting with full synchronization.
            return true;
        }
    }
	

	/**
	 * {@inheritDoc}
	 */
	@SuppressWarnings("unchecked")
    @Override
	protected void executeTask(QAsnModifyTPOamReq req, QAsnModifyTPOamRsp rsp, Task task)
	{
		// All change records and MO operation results for this call live in this one Context; the
		// decode steps write to it and encode reads it back.
		IAsnTranslationContext asnTranslationContext = new AsnTranslationContext();
		Context context = new Context();
		asnTranslationContext.setTransactionContext(context);
		// 解码
		try
		{
			// A decode failure is logged and added to the error list. Encoding still runs, so
			// entries already added to the response are reported with whatever results they hold.
			decodeMeg(req, rsp, asnTranslationContext);
		}
		catch (VMFException e1)
		{
			getLogger().error("ModifyTPOamTask executeTask  decodeMeg eror" + e1);
			// The error list is null until the first error, so every writer here creates it on
			// demand before adding.
			if(null == rsp.result.errList)
			{
				rsp.result.errList = new QAsnErrInfoList();
			}
			QAsnErrInfo decodeErrInfo = new QAsnErrInfo();
			decodeErrInfo.errCode = e1.getErrorCode();
			rsp.result.errList.add(decodeErrInfo);
		}
		// 结果编码，根据最终的MO状态和操作结果进行编码
		encode(rsp, asnTranslationContext);
		String taskFlg = StringUtil.globalString(req.poTaskFlg);
		// The final result code is set here, after encode, and replaces any value encode wrote. No
		// errors gives 0. For example, 3 response entries with 1 error and the matching task flag
		// give 1107329313; the same case without the flag, or with 3 errors, gives 1107499878.
		if(CollectionUtils.isEmpty(rsp.result.errList))
		{
		    rsp.result.result = 0;
        }
		else
		{
		    if(rsp.result.errList.size()<rsp.lstTPOamInfo.size() && taskFlg != null &&"u2000_nmlip_tpoam_task".equals(taskFlg))
		    {
		        rsp.result.result=1107329313;
		    }
		    else
		    {
		        rsp.result.result=1107499878;
		    }
		}
		
	}

	/**
	 * Records every entry with an operation type in the response first, so encode can mark entries
	 * failed later. It then runs the batch delete, the batch create/modify, the per-entry DAO path
	 * for undeployed entries, and finally the MIP task.
	 */
	private void decodeMeg(QAsnModifyTPOamReq req, QAsnModifyTPOamRsp rsp, IAsnTranslationContext asnTranslatorContext) throws VMFException
	{
		// 解码
		for (Object obj : req.lstTPOamInfo)
		{
			QAsnTPOamInfo oamInfo = (QAsnTPOamInfo) obj;
			// Entries without an operation type are neither answered nor processed.
			if (null == oamInfo.poOperType)
			{
				continue;
			}

			initResult(rsp, oamInfo);
			
		}
		
		// 排序
		List<QAsnTPOamInfo> delteTpOamLst = new ArrayList<QAsnTPOamInfo>();
		List<QAsnTPOamInfo> addOrModifyTpOamLst = new ArrayList<QAsnTPOamInfo>();
		QAsnTPOamMipCfgList mipLst = new QAsnTPOamMipCfgList();
		// Deployed entries are sorted into the batch lists. Undeployed entries in the request are
		// handled afterwards through the per-entry DAO path.
		boolean is2dev = orderTpOam(req, addOrModifyTpOamLst, delteTpOamLst,mipLst);
		//删除是批量操作
		doBatchDelTpoam(delteTpOamLst, asnTranslatorContext);
		doAddOrModifyTpOam(addOrModifyTpOamLst, asnTranslatorContext);
		// orderTpOam returns false as soon as any request entry is undeployed. In that case each
		// undeployed entry with an operation type goes through executeDao one by one.
		if(!is2dev)
		{
			for (Object obj : req.lstTPOamInfo)
			{
				QAsnTPOamInfo oamInfo = (QAsnTPOamInfo) obj;
				if(null == oamInfo.poOperType || 0 != oamInfo.iDeployStatus)
				{
					continue;
				}
				executeDao(oamInfo,rsp);
			}
		}
		// CreateMipTask receives the whole request and the same response object, not only the MIP
		// entries collected in mipLst.
		if(!mipLst.isEmpty())
		{
			CreateMipTask addTPOamTask = new CreateMipTask();
			addTPOamTask.execute(req, rsp, null);
		}
		
	}

	/**
	 * Queues one Meg delete record per entry in the shared Context, runs a single composite delete
	 * for all of them, and then builds a key result for each entry.
	 */
	private void doBatchDelTpoam(List<QAsnTPOamInfo> delteTpOamLst, IAsnTranslationContext asnTranslatorContext)
	{

		if(delteTpOamLst.isEmpty())
    	{
    		return ;
    	}
		
		for (Object obj : delteTpOamLst)
        {
            QAsnTPOamInfo oamInfo = (QAsnTPOamInfo) obj;
            if (null == oamInfo.poOperType)
            {
                continue;
            }
            // The name and, below, the device ID come from the MEG index, whereas the
            // create/modify path takes the device ID from the resource key.
            String strMegName = new String(oamInfo.oMeg.oIndex.strMegName,StandardCharsets.UTF_8);
            // An empty MEG name skips only this entry.
            if (strMegName.equals(""))
            {
                continue;
            }

            // 转换为删除操作
            asnTranslatorContext.setOperType(EOperationType.DELETE);

            // 开始处理请求中的每个MEG
            Meg mo = new Meg();

            mo.setDevID(oamInfo.oMeg.oIndex.neID);
            mo.setMegName(strMegName);
            Context context = asnTranslatorContext.getTransactionContext();
            IMOChangeRecord<Meg> megRecord = context.addChangeRecord(Meg.class);
            megRecord.addDelete(mo);

        }

        // One delete call covers every record queued in the loop above, so the whole batch is sent
        // together.
        @SuppressWarnings("unchecked")
        ICompositeService configService = new DefaultCompositeService(Meg.class);
        Context context = asnTranslatorContext.getTransactionContext();
        configService.delete(context);

        for (Object obj : delteTpOamLst)
        {
            QAsnTPOamInfo oamInfo = (QAsnTPOamInfo) obj;
            if (null == oamInfo.poOperType)
            {
                continue;
            }
            // The key result starts from the entry's resource key and is first filled from a new
            // ErrorInfo. encodeResult then overwrites it with the recorded MO results.
            QAsnTPOamKeyResult keyResult = new QAsnTPOamKeyResult();
            keyResult.oKey = oamInfo.oKey.oResKey;
            keyResult.oResult.retCode = 0;

            ErrorInfo error = new ErrorInfo();
            getErrorInfo(keyResult, error);

            encodeResult(asnTranslatorContext, keyResult);
        }
	}

    /**
     * 按错误信息填写资源的操作结果
     * @param keyResult 结果信息
     * @param error 错误信息
     */
    private void getErrorInfo(QAsnTPOamKeyResult keyResult, ErrorInfo error) {
        // Copies success or failure into the key result. A failure without a message gets an empty
        // byte array as its reason rather than null.
        if (AsnTranslatorUtil.isSuccess(error)) {
            keyResult.oResult.isSuccess = true;
            keyResult.oResult.retCode = 0;
            keyResult.oResult.reason = "".getBytes(StandardCharsets.UTF_8);
        } else {
            keyResult.oResult.isSuccess = false;
            keyResult.oResult.retCode = error.getErrorCode();
            keyResult.oResult.reason = null != error.getErrorMessage() ? error.getErrorMessage().getBytes(StandardCharsets.UTF_8) : "".getBytes(StandardCharsets.UTF_8);
        }
    }

	 /**
     * 编码操作结果
     * @param asnTranslatorContext 转换上下文
     * @param keyResult 结果信息
     */
    private void encodeResult(IAsnTranslationContext asnTranslatorContext, QAsnTPOamKeyResult keyResult)
    {
    	// Visits every Meg change in the Context, not only the one matching this key, and rewrites
    	// keyResult for each. The value left at the end comes from the last MO visited.
    	Context context = asnTranslatorContext.getTransactionContext();
        OperResult operResult = context.getOperResult();
        Set<Meg> mos = context.getChangeRecord(Meg.class).getAllChanges();
        if(null != mos)
        {
            for (Meg mo : mos)
            {
                ErrorInfo errorInfo = operResult.getMoOperResult(mo);
                if (isSuccess(errorInfo))
                {
                	keyResult.oResult.isSuccess = true;
                	keyResult.oResult.retCode = 0;
                	keyResult.oResult.reason = "".getBytes(StandardCharsets.UTF_8);
                }
                else
                {
                	keyResult.oResult.isSuccess= false;
                	keyResult.oResult.retCode = errorInfo.getErrorCode();
                	keyResult.oResult.reason = (null != errorInfo.getErrorMessage()? errorInfo.getErrorMessage().getBytes(StandardCharsets.UTF_8):
                        "".getBytes(StandardCharsets.UTF_8));
                }

            }
        }
    }

	/**
	 * Builds one Meg change per usable entry, combining the ME child changes and the MEG
	 * properties, and then calls service once for all of the queued records. If the list is empty
	 * it returns before service runs.
	 */
	private void doAddOrModifyTpOam(List<QAsnTPOamInfo> addOrModifyTpOamLst, IAsnTranslationContext asnTranslatorContext) throws VMFException
	{
		 if(addOrModifyTpOamLst.isEmpty())
	    	{
	    		return ;
	    	}
		// 开始处理请求中的每个MEG
		for (Object obj : addOrModifyTpOamLst)
		{
			QAsnTPOamInfo oamInfo = (QAsnTPOamInfo) obj;
			// An entry is skipped when it has no operation type or when its resource FDN is empty;
			// empty MEG names and service types 7 and 8 are skipped below.
			if(null == oamInfo.poOperType || "".equals(StringUtil.globalString(oamInfo.oKey.oResKey.strFDN)))
			{
				continue;
			}
			 String strMegName = new String(oamInfo.oMeg.oIndex.strMegName,StandardCharsets.UTF_8);
			 if (strMegName.equals(""))
	         {
				 continue;
             }
			 
			Meg chgMeg;
			IMOChangeRecord<Meg> record;
			int srvType =  oamInfo.oKey.iSeviceType;
			
			//业务类型7、8不处理
			if(7 == srvType || 8 == srvType)
			{
				continue;
			}
			// 开始处理请求中的每个MEG
            Context context = asnTranslatorContext.getTransactionContext();
            record = context.addChangeRecord(Meg.class);
            chgMeg = new Meg();
            chgMeg.setMegName(strMegName);
            // Device ID comes from the resource key, and the ME type is derived from the PW type
            // together with the service type.
            chgMeg.setDevID(oamInfo.oKey.oResKey.neID);

	        Integer meType = TPOamUtil.getMeTypeNew(oamInfo.oKey.poPwType, srvType);
	        chgMeg.setMeType(meType);
        
            // ME changes are added before the MEG properties are decoded; both write into the same
            // chgMeg and record.
            addOrModifyMeChgProperty(oamInfo, asnTranslatorContext, chgMeg, record);
            configMegProperty(oamInfo, asnTranslatorContext, chgMeg, record);
		}
		
        service(asnTranslatorContext);
	}
	
	private void addOrModifyMeChgProperty(QAsnTPOamInfo oamInfo, IAsnTranslationContext asnTranslatorContext,
			Meg chgMeg, IMOChangeRecord<Meg> record) throws VMFException
	{

		// The service type, not the ME type computed by the caller, selects the ME configuration.
		// A missing configuration is logged and leaves chgMeg without ME changes.
		int meType = oamInfo.oKey.iSeviceType;
		
		DefalutConfigMeProperty configMe = EnumMeType.getMeConfigValue(meType);
		
		if(null == configMe)
		{
			getLogger().error("get getMeConfigValue null ");
			return;
		}
		Me enumMe = EnumMeType.getMeValue(meType);
		
		if(enumMe != null)
		{
			configMe.doMeChgProperty(oamInfo, asnTranslatorContext, record, chgMeg , enumMe ,null);
		}
	}


    /**
     * TPOAM增删改分类处理 及入参合法性校验
     * @param req 入参
     * @param addOrDelTpOamLst 增改任务
     * @param delTpOamLst 删除任务
     * @return false：undeployed操作，true：deployed操作
     * @throws VMFException 
     */
    private boolean orderTpOam(QAsnModifyTPOamReq req , List<QAsnTPOamInfo> addOrDelTpOamLst,List<QAsnTPOamInfo> delTpOamLst, QAsnTPOamMipCfgList mipLst_add) throws VMFException
	{
    	// Sorts entries by operation: 1 (create) and 3 (modify) go to the add/modify list or to
    	// the MIP list, and 2 (delete) goes to the delete list. Validation failures are recorded
    	// or skipped instead of thrown. The return value is false if any entry is undeployed.
    	String megName;
    	String strMegName;
    	
		// Checked before the operation type, so an undeployed entry turns the flag off even when
		// it is skipped.
		Boolean is2dev = true;
		for(Object tpoam : req.lstTPOamInfo)
		{
			QAsnTPOamInfo oamInfo = (QAsnTPOamInfo) tpoam;

			//在有一条设备为undeployed，均以undeployed处理order
			if(0 == oamInfo.iDeployStatus)
			{
				is2dev = false;
			}
			
			//operType合法性校验 0 1 2 3
			if(null == oamInfo.poOperType ||0 == oamInfo.poOperType.intValue())
			{
				continue;
			}
			megName =  AsnUtil.strValue(oamInfo.oMeg.oIndex.strMegName);
			// A create for an existing MEG is recorded with code 603979961 against its FDN and
			// excluded from every list; encode later reports it.
			if(1 == oamInfo.poOperType.intValue() && isMegExist(oamInfo.oKey.oResKey.neID, megName))
			{
				errorCodeMap.put(AsnUtil.strValue(oamInfo.oKey.oResKey.strFDN), 603979961);
				continue;
			}
			
			if(2 == oamInfo.poOperType.intValue() || 3 == oamInfo.poOperType.intValue())
			{
				// Deletes and modifies need a MEG name in the ME table for this resource key;
				// without one the entry is skipped and logged at debug level.
				strMegName = TpoamDao.newInstance().queryMegNameFromMeTable(oamInfo.oKey.oResKey);
				if (strMegName.equals(""))
				{
					getLogger().debug("the dev  "+oamInfo.oKey.oResKey.neID +" get megName isEmpty." );
					continue;
                }
				
			}
			// Undeployed deletes stay out of the batch list and are handled later by executeDao.
			if(2 == oamInfo.poOperType.intValue() && 0 != oamInfo.iDeployStatus)
			{
				delTpOamLst.add(oamInfo);
			}
			
			if(1 == oamInfo.poOperType.intValue() || 3 == oamInfo.poOperType.intValue())
			{
				// An entry with MIPs goes to the MIP list whatever its deploy status. Without
				// MIPs, only deployed entries join the batch list.
				if(CollectionUtils.isEmpty(oamInfo.oMeg.lstMip))
				{
					if(0 != oamInfo.iDeployStatus)
					{
						addOrDelTpOamLst.add(oamInfo);
					}
				}else
				{
					mipLst_add.add(oamInfo);
				}
			}
			
		}//end for
		return is2dev;
	}


	/**
	 * Applies one undeployed entry directly through TpoamDao and appends any failure for its FDN
	 * to the response error list, named by the device name.
	 */
	private void executeDao(QAsnTPOamInfo oamInfo,QAsnModifyTPOamRsp rsp)
	{
		if(0 != oamInfo.iDeployStatus)
		{
			return;
		}
		byte[] neName = TPOamUtil.getDevNameByID(oamInfo.oKey.oResKey.neID).getBytes(StandardCharsets.UTF_8);
		
		HashMap<String, ErrorInfo> errorInfoMap = new HashMap<String, ErrorInfo>();
		try
        {
			if(1 == oamInfo.poOperType.intValue())
			{
				// This create was already rejected in orderTpOam as an existing MEG, and encode
				// reports it, so it must not be created again.
				Integer errCode = errorCodeMap.get(AsnUtil.strValue(oamInfo.oKey.oResKey.strFDN));
				if(null != errCode && 603979961 == errCode.intValue())
				{
					return;
				}
				errorInfoMap = TpoamDao.newInstance().createTPOAM(oamInfo);
			}else if(2 == oamInfo.poOperType.intValue())
			{
				errorInfoMap = TpoamDao.newInstance().deleteTPOamByFDN(oamInfo.oKey.oResKey);
			}else if(3 == oamInfo.poOperType.intValue())
			{
				// 修改时若未携带MEP，则保留原MEG中的MEP
				if(CollectionUtils.isEmpty(oamInfo.oMeg.lstMep) && null != oamInfo.poOldMeg && !CollectionUtils.isEmpty(oamInfo.poOldMeg.lstMep))
				{
					if(null == oamInfo.oMeg.lstMep)
					{
						oamInfo.oMeg.lstMep = new QAsnTPOamMeCfgList();
					}
					for (Object meg : oamInfo.poOldMeg.lstMep)
					{
						QAsnTPOamMeCfg oldMeg = (QAsnTPOamMeCfg) meg;
						oamInfo.oMeg.lstMep.add(oldMeg);
					}
				}
				// A modify is done as delete then create, and only the create's error map is kept,
				// so a delete failure that does not throw is not reported.
				errorInfoMap = TpoamDao.newInstance().deleteTPOamByFDN(oamInfo.oKey.oResKey);
				errorInfoMap = TpoamDao.newInstance().createTPOAM(oamInfo);
			}else
			{
				getLogger().error("ModifyTPOamTask undeploy wrong Oper. "+ oamInfo.poOperType);
			}
			
			if(!CollectionUtils.isEmpty(errorInfoMap))
			{
				// The DAO maps errors by FDN; only the error for this entry's FDN is copied into
				// the response.
				ErrorInfo errorInfo = errorInfoMap.get(new String(oamInfo.oKey.oResKey.strFDN,StandardCharsets.UTF_8));
				if(null != errorInfo)
				{
					QAsnErrInfo asnErrInfo = new QAsnErrInfo();
					asnErrInfo.objName = neName;
					asnErrInfo.errCode = errorInfo.getErrorCode();
					if(null == rsp.result.errList)
					{
						rsp.result.errList = new QAsnErrInfoList();
					}
					rsp.result.errList.add(asnErrInfo);
				}
			}
        }
		catch (VMFException e)
        {
			
			getLogger().error( "undeployed        error. " + e);
			// A thrown error marks the entry's MEG result as failed and also adds a list item that
			// carries the exception message as its description.
			oamInfo.oMeg.poResult.isSuccess = false;
			oamInfo.oMeg.poResult.retCode = e.getErrorCode();
			oamInfo.oMeg.poResult.reason = (null != e.getErrorMessage()? e.getErrorMessage().getBytes(StandardCharsets.UTF_8):
                "".getBytes(StandardCharsets.UTF_8));

			
			if(null == rsp.result.errList)
			{
				rsp.result.errList = new QAsnErrInfoList();
			}
			QAsnErrInfo errorInfo = new QAsnErrInfo();
			errorInfo.objName = neName; 
			errorInfo.errCode = e.getErrorCode();
			errorInfo.strOperDesc = (null != e.getErrorMessage()? e.getErrorMessage().getBytes(StandardCharsets.UTF_8):
                "".getBytes(StandardCharsets.UTF_8));

			rsp.result.errList.add(errorInfo);
        }
	}
	
	/**
	 * Resets both result fields to success and appends the request entry itself, so later changes
	 * to oamInfo appear in the response.
	 */
	private void initResult(QAsnModifyTPOamRsp rsp, QAsnTPOamInfo oamInfo)
	{
		oamInfo.oMeg.poResult = new QAsnSingleReturn();
		oamInfo.oMeg.poResult.isSuccess = true;
		oamInfo.oMeg.poResult.retCode = 0;
		
		oamInfo.oReturn = new QAsnSingleReturn();
		oamInfo.oReturn.isSuccess = true;
		oamInfo.oReturn.retCode = 0;

		rsp.lstTPOamInfo.add(oamInfo);
	}
	
	/**
     * 结果编码，根据最终的MO状态和操作结果进行编码
     * @param rsp 应答消息
     * @param asnTranslatorContext 转换上下文
     */
    @Override
    protected void encode(QAsnModifyTPOamRsp rsp, IAsnTranslationContext asnTranslatorContext)
    {

        // Turns each failed Meg MO in the Context into an error-list item and marks the matching
        // response entries, then adds the errors collected in errorCodeMap.
        Context context = asnTranslatorContext.getTransactionContext();
        OperResult operResult = context.getOperResult();
        Set<Meg> mos = context.getChangeRecord(Meg.class).getAllChanges();
        
        //单网元信息
        if(CollectionUtils.isEmpty(mos))
        {
        	rsp.result.result = 0;
        }else
        {
        	if(null == rsp.result.errList)
        	{
        		rsp.result.errList = new QAsnErrInfoList();
        	}
        	
        	for (VmfMO mo : mos)
        	{
        		
        		QAsnErrInfo errorInfo = AsnTranslatorUtil.getMoQAsnErrInfo(mo, operResult);
        		// When the MO result carries no object name, the device name looked up from the
        		// MO's device ID is used.
        		if(null == errorInfo.objName || AsnUtil.strValue(errorInfo.objName).isEmpty())
        		{
					errorInfo.objName = TPOamUtil.getDevNameByID(mo.getDevID()).getBytes(StandardCharsets.UTF_8);
        		}
        		// Only MOs with a non-zero code are reported. For example, a failed Meg with
        		// device 5 and name "m1" marks each still-successful response entry for device 5
        		// named "m1".
        		if(0 != errorInfo.errCode)
        		{
    	        	rsp.result.errList.add(errorInfo);
    	        	for (Object obj : rsp.lstTPOamInfo)
    				{
	        			QAsnTPOamInfo oamInfo = (QAsnTPOamInfo)obj;
	        			// A failed MO marks the entry on the same device with the same MEG name
	        			// that is still marked successful.
	        			if(oamInfo.oKey.oResKey.neID == mo.getDevID().intValue() && oamInfo.oMeg.poResult.isSuccess
	        					&& new String(oamInfo.oMeg.oIndex.strMegName, StandardCharsets.UTF_8).equals(((Meg) mo).getMegName()))
	        			{
	        				oamInfo.oMeg.poResult.isSuccess = false;
	        				oamInfo.oMeg.poResult.retCode = errorInfo.errCode;
	        				oamInfo.oMeg.poResult.reason = errorInfo.strOperDesc;
	        				
	        			}
    				}
        		}
	        	
			}
        }
        //返回编码，及部分成功部分失败的处理
        if(! errorCodeMap.isEmpty() && 0 == rsp.result.result)
        {
        	// Applied only when errorCodeMap has entries and no earlier step left a non-zero
        	// result.
        	rsp.result.result =1107499878;
        }
        for (Object obj : rsp.lstTPOamInfo)
		{
			QAsnTPOamInfo oamInfo = (QAsnTPOamInfo)obj;
    		// Each response entry whose FDN is in errorCodeMap gets an error-list item and a
    		// failed MEG result, with no reason set.
    		Integer errorCode = errorCodeMap.get(AsnUtil.strValue(oamInfo.oKey.oResKey.strFDN));
    		if(null != errorCode)
    		{
    			QAsnErrInfo errorInfo = new QAsnErrInfo();
    			errorInfo.objName =  TPOamUtil.getDevNameByID(oamInfo.oKey.oResKey.neID).getBytes(StandardCharsets.UTF_8);
    			errorInfo.errCode = errorCode;
    			if(null == rsp.result.errList)
    			{
    				rsp.result.errList = new QAsnErrInfoList();
    			}
    			rsp.result.errList.add(errorInfo);
    			
    			oamInfo.oMeg.poResult.isSuccess = false;
    			oamInfo.oMeg.poResult.retCode = errorInfo.errCode;
			}
		}
    }

	
	private void configMegProperty(QAsnTPOamInfo oamInfo, IAsnTranslationContext asnTranslatorContext, Meg chgMeg, IMOChangeRecord<Meg> record) throws VMFException
	{
		// A modify copies only the fields its operation mask selects. Bit 0x08 selects the CC
		// configuration and bit 0x0400 the detect mode, so a mask of 0x0408 applies both.
		if(3 == oamInfo.poOperType.intValue())
		{
			//更新MEG的操作属性
			if(null != oamInfo.oMeg.poCCCfg && null != oamInfo.oMeg.poOperMask && (0x08 & oamInfo.oMeg.poOperMask.intValue()) >0)
			{
				QAsnTPOamCCCfgTranslator ccTranslator = new QAsnTPOamCCCfgTranslator();
				ccTranslator.decode(oamInfo.oMeg.poCCCfg, chgMeg, asnTranslatorContext);
			}
			if(null != oamInfo.oMeg.poCheckWay && null != oamInfo.oMeg.poOperMask && (0x0400 & oamInfo.oMeg.poOperMask.intValue()) > 0)
			{
				chgMeg.setDetectMode(oamInfo.oMeg.poCheckWay);
			}
		}
		// A create decodes the full MEG configuration and sets the detect mode whenever one is
		// given.
		if(1 == oamInfo.poOperType.intValue())
		{
			QAsnTPOamMegCfgTranslator megCfgTranslator = new QAsnTPOamMegCfgTranslator();
			megCfgTranslator.decodeAsn2Meg(oamInfo, chgMeg);
			if(null != oamInfo.oMeg.poCheckWay)
			{
				chgMeg.setDetectMode(oamInfo.oMeg.poCheckWay);
			}
		}
		
		Collection<String> propertyNamesNew = TPOamUtil.getChgedProperties(chgMeg);

		// If no property changed, no create or modify record is added, so the MEG is left out of
		// the service call.
		if(CollectionUtils.isEmpty(propertyNamesNew))
		{
			return;
		}
		if(1 == oamInfo.poOperType.intValue())
		{
			record.addCreate(chgMeg);
		}else if(3 == oamInfo.poOperType.intValue())
		{
			record.addModify(chgMeg, propertyNamesNew);
		}
	}

	
	/**
	 * 对于修改类型的Task，支持部分成功部分失败
	 */
	@Override
    protected Integer getAsnBestEffort(QAsnModifyTPOamReq req)
    {
        // Returns 1 so that modify requests allow partial success.
        return 1;
    }
    
	/**
	 * 返回请求中的taskFlag标记
	 */
	@Override
    protected byte[] getAsnTaskFlag(QAsnModifyTPOamReq req)
    {
        return req.poTaskFlg;
    }
    
	/**
	 * Left empty because executeTask decodes the request itself, with its own Context.
	 */
	@Override
    protected void decode(QAsnModifyTPOamReq req, Task task, IAsnTranslationContext asnTranslatorContext)
    {
		// 在executeTask中decode
    }
	
	 /**
	  * True only when the DAO finds at least one Meg for the device and name. A DAO error is
	  * logged and treated as "not found", so the create continues.
	  */
	 private  Boolean isMegExist(int devID ,String strMegName)
	{
        try
        {
            Collection<Meg> lstMeg = TpoamDao.newInstance().loadMegMOByKey(devID, strMegName);
            if (!CollectionUtils.isEmpty(lstMeg))
            {
                return true;
            }
        }
        catch (VMFException e)
        {
            getLogger().error("TpoamDao loadMegMOByKey error. " + e);
        }
		return false;
	}
	
}
