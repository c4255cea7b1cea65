/*
 * Runs incremental sync for Ethernet sub-interface MOs on VRP devices, in two phases that share
 * the EthSubIf change record held in the Context. Before translation, each deleted sub-interface
 * whose interface ifm records as undeployed (deployStatus 0) has its delete cancelled. After sync,
 * modified sub-interfaces are matched to L2VPN access circuits. Circuits in local CCC instances
 * become resource IDs, which the shared TENativeETHSrvUtilForVRP instance decodes and then encodes
 * into a native Ethernet service list. That list is sent as one reliable modify report.
 */
package com.huawei.trans.nativeeth.impl;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_ip_nativeethsrv_model.QAsnNativeEthSrvList;
import com.huawei.network.qasn.m_q_ip_nativeethsrv_op.QAsnModifyNativeEthSrvRpt;
import com.huawei.trans.nativeeth.task.TENativeETHSrvUtilForVRP;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.imap.IMessageSession;
import com.huawei.vmf.adapter.common.imap.MessageSessionFactory;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.syncdata.AbstractFeatureSyncHandler;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.schema.IncreaseSyncTranslationContext;
import com.huawei.vmf.adapter.fservice.ifm.model.EthSubIf;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.pwe3.model.L2vpnAc;
import com.huawei.vmf.adapter.fservice.pwe3.model.VpwsInstance;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.quarania.fstru.FStruct;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

public class TEthernetSyncHandlerForVRP extends AbstractFeatureSyncHandler {

	/**
	 * Holds only EthSubIf.class and is returned as-is by getTopMoClasses, so EthSubIf is the
	 * single top MO class this handler reports.
	 */
	private LinkedHashSet<Class<? extends VmfMO>> moTypes = new LinkedHashSet<Class<? extends VmfMO>>();
	private static final Logger logger = LoggerFactory.getLogger(TEthernetSyncHandlerForVRP.class);
	
	/**
	 * Event ID that sendReliableEvent sends with every modify report built in handleModify.
	 */
	private static final int Q_MODIFY_NATIVE_ETH_RELIABLEEVENT = 11536207;
	

	public TEthernetSyncHandlerForVRP() {
		this.moTypes.add(EthSubIf.class);
	}

	// 增量同步完成以后，对修改的s-int所在的本地CCC实例下发修改nativeeth接口消息。
	@Override
	protected void incrSyncPost(int ret, Context ctx) {
             // If there is no EthSubIf change record, an error is logged and no report is sent.
             IMOChangeRecord<EthSubIf> mochangeRecord = (IMOChangeRecord<EthSubIf>) ctx.getChangeRecord(EthSubIf.class);
           if (mochangeRecord == null)
           {
        	   logger.error("IMOChangeRecord<EthSubIf> is null");
        	   return ;
           }
           handleModify(mochangeRecord);

	}
	
    @Override
    protected void incrSyncPreProcess(IncreaseSyncTranslationContext incrSyncContext)
        throws VMFException
    {
        // The base preprocessing runs first; pruning the delete list comes after it.
        super.incrSyncPreProcess(incrSyncContext);
        decodeDeleteMos(incrSyncContext.getContext());
    }
    
    /**
     * 将ifm中未部署的接口对应的子接口MO从删除列表中移除
     * @param context 同步上下文
     */
    @SuppressWarnings("unchecked")
    public static void decodeDeleteMos(Context context)
    {
        IMOChangeRecord<EthSubIf> changeRecord =
            (IMOChangeRecord<EthSubIf>)context.getChangeRecord(EthSubIf.class);
        
        // Without an EthSubIf change record there are no deletes to prune.
        if (changeRecord == null)
        {
            return;
        }
        Set<EthSubIf> delMos = changeRecord.getDeletes();
        if (CollectionUtils.isEmpty(delMos))
        {
            return;
        }
        
        /*
         * 转换成ifm数据模型，便于查询
         */
        Collection<Interface> delIfms = new ArrayList<Interface>(delMos.size());
        //接口名和ethsubifMO的映射Map
        Map<String, EthSubIf> ifNameMap = new HashMap<String, EthSubIf>();
        for (EthSubIf ethSubIf : delMos)
        {
            Interface ifm = new Interface();
            ifm.setDevID(ethSubIf.getDevID());
            ifm.setVrID(ethSubIf.getVrID());
            ifm.setIfName(ethSubIf.getIfName());
            // Setting deployStatus to 0 makes it one of the four query fields, so only undeployed
            // ifm rows match.
            ifm.setDeployStatus(0);
            delIfms.add(ifm);
            String ifNameKey = ifm.getDevID() + "_" + ifm.getVrID() + "_" + ifm.getIfName();
            ifNameMap.put(ifNameKey, ethSubIf);
        }
        
        /*
         * 查询满足条件的接口
         */
        Collection<Interface> ifmByUndeploy = getUndeployIfmInfo(delIfms);
        // A null result here, which includes a failed query, leaves every delete in place.
        if (CollectionUtils.isEmpty(ifmByUndeploy))
        {
            return;
        }
        
        /*
         * 将满足条件的接口对应的子接口MO从删除列表中移除
         */
        for (Interface ifmMo : ifmByUndeploy)
        {
            String ifNameKey = ifmMo.getDevID() + "_" + ifmMo.getVrID() + "_" + ifmMo.getIfName();
            // Matched rows with no sub-interface under the key are skipped.
            EthSubIf subMo = ifNameMap.get(ifNameKey);
            if (null != subMo)
            {
                changeRecord.cancelDelete(subMo);
            }
        }
    }
    
    /**
     * 查询ifm中未部署状态的接口
     * 
     */
    public static Collection<Interface> getUndeployIfmInfo(Collection<Interface> delIfms)
    {
        Collection<Interface> resIfms = null;
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        String[] fieldNames = {"devID", "vrID", "ifName", "deployStatus"};
        try
        {
            resIfms = dao.queryByFields(Interface.class, fieldNames, delIfms, false);
        }
        catch (VMFException e)
        {
            // A failure is logged only at debug level and the method returns null, which callers
            // treat as no undeployed interfaces.
            TEthernetSyncHandlerForVRP.logger.debug(
                "EthernetSyncHandler getUndeployIfmInfo is fail: " + e);
        }
        return resIfms;
    }

	private void handleModify(IMOChangeRecord<EthSubIf> mochangeRecord)	{
		Collection<EthSubIf> modifies = mochangeRecord.getModifies();
		// A null or empty modify set ends the phase before any database query is made.
		if (modifies == null || modifies.isEmpty()) {
			logger.error("no modify record found in Context");
			return;
		}
		QAsnUniResID nativeEthSrvRes = null;
		List<QAsnUniResID> reqNativeETHSrvKeyList = new ArrayList<>(modifies.size());
		for (L2vpnAc l2vpnAc : queryFromDB(modifies)) {
			// Only circuits in local CCC VPWS instances become resource IDs; all other instance
			// types are dropped.
			if (!VpwsInstance.INSTANCE_TYPE_ENUM.VPWS_LOCALCCC.equals(l2vpnAc
					.getInstanceType()))	{
				continue;
			}
			nativeEthSrvRes = new QAsnUniResID();
			nativeEthSrvRes.neID = l2vpnAc.getDevID();
			// For example, device 12 and instance "ccc1" give the FDN "NE=12,NETH=ccc1".
			nativeEthSrvRes.strFDN = generateFDN(l2vpnAc.getDevID(), "NETH",
					l2vpnAc.getInstanceName());
			nativeEthSrvRes.strMOC = "NETH".getBytes();
			reqNativeETHSrvKeyList.add(nativeEthSrvRes);
		}
		TENativeETHSrvUtilForVRP nativeETHSrv = TENativeETHSrvUtilForVRP.getInstance();
		// The list can be empty when no modified sub-interface belongs to a local CCC instance.
		// The emptiness check on the encoded result decides whether anything is sent.
		nativeETHSrv.decode(reqNativeETHSrvKeyList);
		QAsnNativeEthSrvList rspNativeETHSrv = nativeETHSrv.encode();
		if (rspNativeETHSrv.isEmpty()) {
			logger.error("no native eth service found");
			return;
		}
		QAsnModifyNativeEthSrvRpt rpt = new QAsnModifyNativeEthSrvRpt();
		rpt.srvList = rspNativeETHSrv;
		sendReliableEvent(rpt, Q_MODIFY_NATIVE_ETH_RELIABLEEVENT);
	}
	
	private void sendReliableEvent(FStruct rpt, int eventID) {
		IMessageSession session = MessageSessionFactory.getSession();
		try {
			// A send failure is logged with the event ID and not rethrown, so the sync result is
			// not affected.
			session.sendReliableEvent(eventID, rpt);
			logger.info("sendReliableEvent:" + AsnUtil.toString(rpt));
		} catch (VMFException e) {
			logger.error("eventID=" + eventID, e);
		}
	}
	
	private byte[] generateFDN(int neId, String strMoc, String instanceName) {
		// The bytes use the platform default charset, and so does the MOC set in handleModify.
		return ("NE=" + neId + "," + strMoc + "=" + instanceName).getBytes();
	}
	

	private Collection<L2vpnAc> queryFromDB(Collection<EthSubIf> ethSubIfs) {
		// This empty list is returned when the query fails, so handleModify simply iterates
		// nothing.
		List<L2vpnAc> res = new ArrayList<>();
		IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
		
		// Access circuits are matched on device ID and interface name, and the instance name and
		// instance type are read back, with the device ID taken from the condition fields.
		String[] condFields = {"devID","interfaceName"};
        // Only instanceName and instanceType are read back, which is all that handleModify uses.
        String[] queryFields ={"instanceName", "instanceType" };
        
        L2vpnAc l2vpnAc = null;
        Collection<L2vpnAc> l2vpnAcs = new ArrayList<>(ethSubIfs.size());
        for (EthSubIf ethSubIf : ethSubIfs)	{
        	// One condition object is built per sub-interface, with its ifName used as the
        	// circuit's interfaceName.
        	l2vpnAc = new L2vpnAc();
        	l2vpnAc.setDevID(ethSubIf.getDevID());
        	l2vpnAc.setInterfaceName(ethSubIf.getIfName());
        	l2vpnAcs.add(l2vpnAc);
        }
           
        Collection<L2vpnAc> L2vpnAcFromDB = null;
		try	{
			L2vpnAcFromDB = dao.querySpecFieldsByConditionFileds(L2vpnAc.class, 
																condFields, 
																l2vpnAcs, 
																queryFields, 
																false);
			return L2vpnAcFromDB;
		} catch (VMFException e) {
			logger.error("query L2vpnAc from DB failed",e);
			return res;
		}
	}

    @Override
    public FeatureName getFeatureName()
    {
        // Registers the handler under the Ethernet feature.
        return FeatureName.ETHERNET;
    }

    @Override
    public LinkedHashSet<Class<? extends VmfMO>> getTopMoClasses()
    {
        return this.moTypes;
    }
}
