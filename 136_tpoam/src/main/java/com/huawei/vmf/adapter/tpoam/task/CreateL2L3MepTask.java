/*
 * Handles a request to create L2/L3 MEPs in two passes that share the mepList field, so decode
 * must run before encode on the same instance. decode turns each requested MEP into a Meg holding
 * an IP ME named "MEG_<mepid>". It can assign the mepid itself, clears any stored TP-OAM data
 * under that name, and records the Meg as created and modified in the transaction context. encode
 * reads the Meg and IpMe outcomes from that context, merges their error lists and fills a result
 * for each MEP. A MEP that already exists on the device counts as a success and gets its stored id
 * and source IP, with a device sync first if nothing is stored.
 */
package com.huawei.vmf.adapter.tpoam.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoList;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnNameAndValueString;
import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_ip_diagnose_model.QAsnL2L3Mep;
import com.huawei.network.qasn.m_q_ip_diagnose_model.QAsnL2L3MepBase;
import com.huawei.network.qasn.m_q_ip_diagnose_model.QAsnL2L3MepList;
import com.huawei.network.qasn.m_q_ip_diagnose_op.QAsnCreateL2L3MepReq;
import com.huawei.network.qasn.m_q_ip_diagnose_op.QAsnCreateL2L3MepRsp;
import com.huawei.network.qasn.m_q_ip_tpoam_model.QAsnTPOamMegIndex;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.fdn.service.L3vpnUniResIDParser;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.framework.service.DefaultCompositeService;
import com.huawei.vmf.adapter.framework.service.OperResult;
import com.huawei.vmf.adapter.framework.task.AbstractConfigQTask;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.ifm.fdn.InterfaceFdnParser;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.service.IFdnParser;
import com.huawei.vmf.adapter.fservice.tpoam.model.IpMe;
import com.huawei.vmf.adapter.fservice.tpoam.model.Meg;
import com.huawei.vmf.adapter.tpoam.dao.TpoamDao;
import com.huawei.vmf.adapter.tpoam.sync.SyncTpoamDev;
import com.huawei.vmf.adapter.tpoam.translation.asn.QAsnTPOamMegCfgTranslator;
import com.huawei.vmf.adapter.tpoam.util.L2L3Utils;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

public class CreateL2L3MepTask extends AbstractConfigQTask<QAsnCreateL2L3MepReq, QAsnCreateL2L3MepRsp> {
	
	/**
	 * ME
	 */
	private QAsnL2L3MepList mepList = new QAsnL2L3MepList();;
	
	/**
	 * Logger
	 */
	private static final Logger LOGGER = LoggerFactory.getLogger(CreateL2L3MepTask.class);
	
	/**
	 * Registers the default composite service for Meg so the framework can process the Meg change
	 * records that decode adds.
	 */
	public CreateL2L3MepTask() {
		super(EOperationType.CREATE);
		super.addMoCompositeService(Meg.class, new DefaultCompositeService(Meg.class));
	}

	@Override
	protected Integer getAsnBestEffort(QAsnCreateL2L3MepReq decodeResult) {
		// The best-effort flag comes straight from the request.
		return decodeResult.poBestEffort;
	}

	@Override
	protected byte[] getAsnTaskFlag(QAsnCreateL2L3MepReq decodeResult) {
		// An empty flag array, since this request carries no task flag.
		return new byte[] {};
	}

	@Override
	protected void decode(QAsnCreateL2L3MepReq asnQCreateL2L3MepReq, Task task, IAsnTranslationContext asnTranslatorContext) {


		// An empty or absent MEP list records no changes, so encode later reports an empty lstMep.
		if (CollectionUtils.isEmpty(asnQCreateL2L3MepReq.lstMep)) {
			LOGGER.info("Enter into CreateL2L3MepTask executeTask(), the req.lstMep is empty");
			return;
		}
		QAsnTPOamMegCfgTranslator asnTranslator = new QAsnTPOamMegCfgTranslator();
		long newMepId;
		String megName ;
		// Per NE ID, the mepids already in use on that NE, loaded once per NE by L2L3Utils.synMeIp
		// and then extended as ids are assigned.
		HashMap<Integer, HashMap<Long,Long>> mepidhs = new HashMap<>();
		// autoAgn == 1 means the mepid is chosen here and the requested one is ignored; any other
		// value keeps the requested mepid.
		boolean isAgn = asnQCreateL2L3MepReq.autoAgn == 1;
		for(Object obj : asnQCreateL2L3MepReq.lstMep)
		{
			QAsnL2L3Mep mep = (QAsnL2L3Mep) obj;
			QAsnL2L3MepBase mepBase = mep.base;
			mepList.add(mep);
			megName = "";
			newMepId = ((QAsnL2L3Mep) obj).base.mepid;
			try {
				if (!mepidhs.containsKey(mepBase.neID)) {
					mepidhs.put(mepBase.neID, L2L3Utils.synMeIp(mepBase.neID));
				}
				HashMap<Long,Long> meIphs = mepidhs.get(mepBase.neID);
				if (isAgn) {
					// Picks the lowest positive id not yet in the map and adds it, so later MEPs
					// on the same NE get different ids. Example: ids {1, 2, 4} in use gives 3
					// here, and the next MEP on that NE gets 5.
					for (long i = 1; i < 4294967295L; i++){
						if (!meIphs.containsKey(i)) {
							newMepId = i;
							mepidhs.get(mepBase.neID).put(newMepId, newMepId);
							break;
						}
					}
				}
				((QAsnL2L3Mep) obj).base.mepid = Integer.parseInt(String.valueOf(newMepId));
                megName = "MEG_" + newMepId;
				LOGGER.info("CreateL2L3MepTask  MegName=" + megName);
				// The only checked exception in this block comes from this sleep, which runs after
				// megName is set, so an interrupt still leaves a usable name.
				Thread.sleep(100);
			} catch (InterruptedException ex) {
				LOGGER.info("Enter into createL2L3MepTask decodeme,  conduct meg name failed", ex);
			}
			QAsnTPOamMegIndex megIndex = new QAsnTPOamMegIndex();
			megIndex.neID = mep.base.neID;
			megIndex.strMegName = megName.getBytes(StandardCharsets.UTF_8);
			// Deletes any stored TP-OAM record for this NE and MEG name before the new MEG is
			// recorded.
			TpoamDao.newInstance().deleteTPOamInfo(megIndex);
			IpMe ipMe = new IpMe();
			ipMe.setMegName(megName);
			ipMe.setIpMepId(newMepId);
			// ASN对象转换为MO对象tpoamMeg模块
			asnTranslator.decodeAsn2IPMe(mep, ipMe, asnTranslatorContext);
			Meg meg = new Meg();
			meg.setDevID(mep.base.neID);
			meg.setMegName(megName);
			meg.setMeType(Meg.ME_TYPE_ENUM.IP);
			meg.setIpMe(ipMe);

			// Each MEP adds one Meg that is marked modified on meType and on the IpMe property and
			// also marked created, and all of them share one change record from the transaction
			// context.
			IMOChangeRecord<Meg> megRecord = asnTranslatorContext.getTransactionContext().addChangeRecord(Meg.class);
			megRecord.addModify(meg, new PropertyChangeItem<String>("meType"));
			megRecord.addModify(meg, new PropertyChangeItem<String>(IpMe.class.getName()));
			megRecord.addCreate(meg);
		}

	}

	@Override
	protected void encode(QAsnCreateL2L3MepRsp rsp, IAsnTranslationContext asnTrasnslatorContext) {
		//先判断MEG的下发结果
		rsp.result.result = 0;
		Context context = asnTrasnslatorContext.getTransactionContext();
		OperResult operResult = context.getOperResult();
		
		IMOChangeRecord<Meg> megRecord = context.getChangeRecord(Meg.class);
		Set<Meg> megs = megRecord.getAllChanges();
		
		IMOChangeRecord<IpMe> ipMeRecord = context.getChangeRecord(IpMe.class);
		Set<IpMe> ipMes = ipMeRecord.getAllChanges();
		
		QAsnErrInfoReturn megConfigReturn = AsnTranslatorUtil.getMosQAsnErrInfoReturn(megs, operResult);
		QAsnErrInfoReturn ipMeConfigReturn = AsnTranslatorUtil.getMosQAsnErrInfoReturn(ipMes, operResult);

		// Failed MOs keyed as "devID|megName". A Meg error is stored after the IpMe error, so for
		// the same key the Meg error wins.
		HashMap<String, ErrorInfo> hsError = new HashMap<>();
		if(rsp.result.errList==null){
			rsp.result.errList = new QAsnErrInfoList();
		}

		rsp.result.errList.addAll(ipMeConfigReturn.errList);
		rsp.result.result = ipMeConfigReturn.result;
		for (IpMe ipMe : ipMes)
		{
			ErrorInfo error = operResult.getMoOperResult(ipMe);
			if (!AsnTranslatorUtil.isSuccess(error))
			{
				hsError.put(ipMe.getDevID()+"|"+ipMe.getMegName(), error);
			}
		}
		rsp.result.errList.addAll(megConfigReturn.errList);
		if (rsp.result.result == 0) {
			rsp.result.result = megConfigReturn.result;
		}
		
		for (Meg megInf : megs)
		{
			ErrorInfo error = operResult.getMoOperResult(megInf);
			if (!AsnTranslatorUtil.isSuccess(error))
			{
				hsError.put(megInf.getDevID()+"|"+megInf.getMegName(), error);
			}
		}
		//删除成功的错误信息
		if(!CollectionUtils.isEmpty(rsp.result.errList))
		{
			List<QAsnErrInfo> qAsnErrInfos = new ArrayList<>();
			for (Object obj: rsp.result.errList) {
			    QAsnErrInfo errInfo = (QAsnErrInfo) obj;
				if(errInfo.errCode == 0 || errInfo.errCode == -1)
				{
					qAsnErrInfos.add(errInfo);
				}
			}
			rsp.result.errList.removeAll(qAsnErrInfos);
		}
        HashMap<String, IpMe> needSyncIpMe = new HashMap<>();
		//在判断是否同步下发ME的结果
		for(Object obj:mepList)
		{
			QAsnL2L3Mep mepInfo = (QAsnL2L3Mep) obj;
			// Example: neID 5 with mepid 3 gives the key "5|MEG_3", the same form used for the
			// error map. Each MEP starts as a success with retCode 0 and an empty reason.
			String key = mepInfo.base.neID + "|" + "MEG_" + mepInfo.base.mepid ;
			mepInfo.poOperResult = new QAsnSingleReturn();
			mepInfo.poOperResult.isSuccess = true;
			mepInfo.poOperResult.retCode = 0;
			mepInfo.poOperResult.reason = "".getBytes(StandardCharsets.UTF_8);
			if(hsError.containsKey(key))
			{
			    ErrorInfo errorInf = hsError.get(key);
                // An error whose message says the ME already exists, in either Chinese or English,
                // is not reported as a failure. The MEP gets the extended attribute exist=1
                // instead.
                if (errorInf.getErrorMessage() != null && ( errorInf.getErrorMessage().contains("维护实体已存在") ||
                        errorInf.getErrorMessage().contains("The ME has existed")))
                {
                    mepInfo.poExAttrList = new QAsnNVSList();
                    QAsnNameAndValueString nameAndValue = new QAsnNameAndValueString();
                    nameAndValue.name = "exist".getBytes(StandardCharsets.UTF_8);
                    nameAndValue.value = "1".getBytes(StandardCharsets.UTF_8);
                    mepInfo.poExAttrList.add(nameAndValue);


                    IpMe ipMe = new IpMe();
                    // ipMe is filled by queryIpMeInfo with the same search fields, so it can be
                    // passed to the device sync later if the store has no match.
                    Collection<IpMe> ipMeLst = queryIpMeInfo(mepInfo, ipMe);
                    if (!CollectionUtils.isEmpty(ipMeLst)) {
                        // When several stored entries match, the last non-null mepid and source IP
                        // win.
                        for (IpMe meResult: ipMeLst) {
                            if (null != meResult.getIpMepId())
                            {
                                mepInfo.base.mepid = meResult.getIpMepId().intValue();
                            }
                            if (null != meResult.getIpSourceIp())
                            {
                                mepInfo.mepIp.address = meResult.getIpSourceIp().getBytes(StandardCharsets.UTF_8);
                            }
                        }
                    }
                    else
                    {
                        // A null result from a failed query also ends up here, because
                        // CollectionUtils.isEmpty treats null as empty.
                        needSyncIpMe.put(key, ipMe);
                        getLogger().error("CreateL2L3MepTask, queryIpMeInfo is not exist");
                    }
                    // Resets the overall result to success, then removes every "already exists"
                    // error from the shared list. If any other error is left, the result becomes
                    // the fixed code set just below.
                    rsp.result.result = 0;
                    if(!CollectionUtils.isEmpty(rsp.result.errList))
                    {
                        List<QAsnErrInfo> qAsnErrInfos = new ArrayList<>();
                        for (Object object: rsp.result.errList) {
                            QAsnErrInfo errInfo = (QAsnErrInfo) object;
                            if(errInfo.strOperDesc != null && (StringUtil.globalString(errInfo.strOperDesc).indexOf("维护实体已存在")>=0
                                    || StringUtil.globalString(errInfo.strOperDesc).indexOf("The ME has existed")>=0))
                            {
                                qAsnErrInfos.add(errInfo);
                            }
                        }
                        rsp.result.errList.removeAll(qAsnErrInfos);
                        if (!CollectionUtils.isEmpty(rsp.result.errList)) {
                            //有残留错误信息
                            rsp.result.result = 1107499879;
                        }
                    }
                }
                else {
                    // Any other error marks this MEP as failed with the error's code, and its
                    // message too when one is present.
                    mepInfo.poOperResult.isSuccess = false;
                    mepInfo.poOperResult.retCode = errorInf.getErrorCode();
                    if (null != errorInf.getErrorMessage()) {
                        mepInfo.poOperResult.reason = errorInf.getErrorMessage().getBytes(StandardCharsets.UTF_8);
                    }
                 }
			}
			rsp.lstMep.add(mepInfo);
            // Labels every error whose first object ID equals this MEP's NE ID with its MEG name.
            // A later MEP on the same NE relabels those errors again.
            if(!CollectionUtils.isEmpty(rsp.result.errList))
            {
                for (Object object: rsp.result.errList) {
                    QAsnErrInfo errInfo = (QAsnErrInfo) object;
                    if (!CollectionUtils.isEmpty(errInfo.objID))
                    {
                        int devId = (int) errInfo.objID.iterator().next();
                        if ( devId == mepInfo.base.neID)
                        {
                            errInfo.objName = ("MEG NAME:MEG_" + mepInfo.base.mepid).getBytes(StandardCharsets.UTF_8);
                        }
                    }
                }
            }


		}

        // Only MEPs that already existed but were not found in the store get here. Their IpMe
        // search objects are synced from the device in a single call, and the store is then
        // queried again.
        if(!CollectionUtils.isEmpty(needSyncIpMe))
        {
            List<IpMe> mes = new ArrayList<>(needSyncIpMe.entrySet().size());
            try {
                for( Map.Entry<String, IpMe> entry : needSyncIpMe.entrySet())
                {
                    mes.add(entry.getValue());
                }
                SyncTpoamDev.newInstance().syncMegByIPMe(mes);
                for(Object obj:rsp.lstMep) {
                    QAsnL2L3Mep mepInfo = (QAsnL2L3Mep) obj;
                    // The mepid was not changed on the not-found path, so this key still matches
                    // the one saved in needSyncIpMe.
                    String key = mepInfo.base.neID + "|" + "MEG_" + mepInfo.base.mepid;
                    if (needSyncIpMe.containsKey(key)) {
                        Collection<IpMe> ipMeLst = TpoamDao.newInstance().queryIpMe(needSyncIpMe.get(key));
                        if (!CollectionUtils.isEmpty(ipMeLst)) {
                            for (IpMe meResult : ipMeLst) {
                                if (null != meResult.getIpMepId()) {
                                    mepInfo.base.mepid = meResult.getIpMepId().intValue();
                                }
                                if (null != meResult.getIpSourceIp()) {
                                    mepInfo.mepIp.address = meResult.getIpSourceIp().getBytes(StandardCharsets.UTF_8);
                                }
                            }
                        } else {
                            getLogger().error("CreateL2L3MepTask, syncMegByIPMe is not exist");
                        }
                    }
                }
            }catch (VMFException e)
            {
                getLogger().error("CreateL2L3MepTask, queryIpMe(IpMe) or syncMegByIPMe error");
            }
        }
	}

    /**
     * Builds a search IpMe from the NE ID, MEP type and source IP, adds the interface name when
     * the vuni FDN resolves to an interface, the gateway MAC for L2UNI, and the VRF from the
     * service FDN for L3UNI. The same values are copied into me so the caller can reuse it.
     * Returns null if the store query fails.
     */
    private Collection<IpMe> queryIpMeInfo(QAsnL2L3Mep mepInfo, IpMe me) {
        IpMe ipMe = new IpMe();
        ipMe.setDevID(mepInfo.base.neID);
        me.setDevID(mepInfo.base.neID);
        ipMe.setIpType(mepInfo.base.mepType);
        me.setIpType(mepInfo.base.mepType);
        ipMe.setIpSourceIp(AsnUtil.strValue(mepInfo.mepIp.address));
        me.setIpSourceIp(AsnUtil.strValue(mepInfo.mepIp.address));
        IFdnParser<Interface> interfaceFdnParser = new InterfaceFdnParser();
        Interface ifMo =
                interfaceFdnParser.getIndexMo(AsnUtil.strValue(mepInfo.vuni.strFDN));
        if (null != ifMo) {
            ipMe.setIpIfName(ifMo.getIfName());
            me.setIpIfName(ifMo.getIfName());
        }
        if (IpMe.IP_TYPE_ENUM.L2UNI.intValue() == mepInfo.base.mepType) {
            ipMe.setIpNetgatemac(L2L3Utils.nmsConvertToNeMac(AsnUtil.strValue(mepInfo.mipMac)));
            me.setIpNetgatemac(ipMe.getIpNetgatemac());
        }
        if (IpMe.IP_TYPE_ENUM.L3UNI.intValue() == mepInfo.base.mepType)
        {
            L3vpnUniResIDParser l3vpnPar = new L3vpnUniResIDParser();
            l3vpnPar.deserialize(AsnUtil.strValue(mepInfo.service.strFDN));
            ipMe.setIpVpnInstance(l3vpnPar.getVrfID());
            me.setIpVpnInstance(l3vpnPar.getVrfID());
        }
        Collection<IpMe> ipMeLst = null;
        try {
            ipMeLst = TpoamDao.newInstance().queryIpMe(ipMe);
        } catch(VMFException e) {
            getLogger().error("CreateL2L3MepTask TpoamDao.queryIpMe(IpMe) error");
        }
        return ipMeLst;
    }

}
