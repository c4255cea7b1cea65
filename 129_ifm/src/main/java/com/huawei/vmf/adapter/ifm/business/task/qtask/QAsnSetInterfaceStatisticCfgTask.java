/*
 * Turns a per-port statistics request into VLAN statistics changes for Ethernet interfaces and
 * reports per-port results. For each port, decode resolves the interface from its FDN and reads
 * the stored StatsEnableVlan row for it. Depending on whether a row exists and whether the request
 * carries a VLAN value, it records a create, modify or delete of that row, then a modify of the
 * EthernetIf holding it. encode walks the recorded EthernetIf changes to build the response, and
 * the errCode field carries a decode failure across to encode.
 */
package com.huawei.vmf.adapter.ifm.business.task.qtask;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_inventory_interface_model.QAsnPortResult;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.service.DefaultCompositeService;
import com.huawei.vmf.adapter.framework.service.OperResult;
import com.huawei.vmf.adapter.framework.task.AbstractConfigQTask;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.ifm.fdn.InterfaceFdnParser;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.ifm.model.ethernet.EthernetIf;
import com.huawei.vmf.adapter.fservice.ifm.model.ethernet.StatsEnableVlan;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.ifm.business.translation.util.TranslatorUtil;
import com.huawei.vmf.adapter.ifm.common.InterfaceUtil;
import com.huawei.vmf.adapter.ifm.model.asn.QAsnInterfaceStatisticCfg;
import com.huawei.vmf.adapter.ifm.model.asn.QAsnSetInterfaceStatisticCfgReq;
import com.huawei.vmf.adapter.ifm.model.asn.QAsnSetInterfaceStatisticCfgRsp;
import com.huawei.vmf.common.tool.BitMapUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;

import org.springframework.util.CollectionUtils;

public class QAsnSetInterfaceStatisticCfgTask
		extends AbstractConfigQTask<QAsnSetInterfaceStatisticCfgReq, QAsnSetInterfaceStatisticCfgRsp> {
	
	/**
	 * Zero means decode finished; a failure code set in decode replaces the response result only
	 * when the operation result itself reports success.
	 */
	private int errCode;

	public QAsnSetInterfaceStatisticCfgTask() {
		super(EOperationType.MODIFY);
		addMoCompositeService(EthernetIf.class, new DefaultCompositeService(EthernetIf.class));
		this.errCode = 0;
	}

	@Override
	protected void decode(QAsnSetInterfaceStatisticCfgReq req, Task task, IAsnTranslationContext asnTranslatorContext)
			throws VMFException {
		IMOChangeRecord<EthernetIf> ethChangeRecord = asnTranslatorContext.getTransactionContext()
				.addChangeRecord(EthernetIf.class);

		IMOChangeRecord<StatsEnableVlan> vlanChangeRecord = asnTranslatorContext.getTransactionContext()
				.addChangeRecord(StatsEnableVlan.class);

		EthernetIf ethernetIf = null;
		StatsEnableVlan enableVlan = null;

		InterfaceFdnParser fdnPaser = new InterfaceFdnParser();
		Interface ifm = null;
		Collection<StatsEnableVlan> enableVlans = null;
		List<StatsEnableVlan> conditions = new ArrayList<StatsEnableVlan>();
		List<StatsEnableVlan> statsEnableVlans;
		// These property names limit what the recorded modifications touch: the interface change
		// covers only statsEnableVlans and the VLAN change only statisEnable.
		List<String> lstEthIfChg = new ArrayList<>();
		lstEthIfChg.add("statsEnableVlans");//$NON-NLS-N$
		List<String> lstVlanChg = new ArrayList<>();
		lstVlanChg.add("statisEnable");//$NON-NLS-N$
		IDao dao = DaoFactory.getInstance().getDefaultDao(null);
		try{
			for (Object obj : req.statisticInfoList) {
				QAsnInterfaceStatisticCfg statisticCfg = (QAsnInterfaceStatisticCfg) obj;
				ifm = fdnPaser.getIndexMo(StringUtil.globalString(statisticCfg.portIndex.strFDN));
				
				ethernetIf = new EthernetIf();
				ethernetIf.setDevID(ifm.getDevID());
				ethernetIf.setVrID(ifm.getVrID());
				ethernetIf.setIfName(ifm.getIfName());
				
				statsEnableVlans = new ArrayList<StatsEnableVlan>();
				enableVlan = new StatsEnableVlan();
				enableVlan.setDevID(ifm.getDevID());
				enableVlan.setVrID(ifm.getVrID());
				enableVlan.setIfName(ifm.getIfName());
				// One condition list is cleared and refilled for each port so the key query
				// matches only the current interface's devID, vrID and ifName.
				conditions.clear();
				conditions.add(enableVlan);
				enableVlans = dao.queryByKey(StatsEnableVlan.class, conditions, false);
				
				String vlanID = StringUtil.globalString(statisticCfg.vlanID);
				// Devices reported as supporting YANG take the request's VLAN string as is; others
				// need it converted with BitMapUtil, and without a devID the conversion path is
				// used.
				boolean isSupportYang = false;
				Integer devID = enableVlan.getDevID();
				if (null != devID) {
					isSupportYang = InterfaceUtil.isSupportYang(devID, null);
				}
				// Four cases by stored row and request value: no row and no value logs and skips
				// the port, with no EthernetIf change recorded; no row with a value creates one; a
				// row with no value deletes it; a row with a value modifies it.
				if (CollectionUtils.isEmpty(enableVlans)) {
					if (vlanID == null) {
						getLogger().error(
								"the vlanID in StatsEnableVlan, QAsnInterfaceStatisticCfg is null "
										+ enableVlan.toString());
						continue;
					} else {
						if (isSupportYang) {
							enableVlan.setStatisEnable(vlanID);
						} else {
						enableVlan.setStatisEnable(BitMapUtil.convertToNeValue(vlanID, null, 4096));
                        }
						vlanChangeRecord.addCreate(enableVlan);
						statsEnableVlans.add(enableVlan);
					}
				} else {
					if (vlanID == null) {
						vlanChangeRecord.addDelete(enableVlan);
						statsEnableVlans.add(enableVlan);
					} else {
						StatsEnableVlan vlan = enableVlans.iterator().next();
						if (isSupportYang) {
							enableVlan.setStatisEnable(vlanID);
						} else {
						// For non-YANG devices the stored value is first converted back with
						// convertToNmsValue and passed as the old value, so the new device value
						// is built from both; only the first stored row is read.
						String oldVlanID = BitMapUtil.convertToNmsValue(vlan.getStatisEnable(), 4096);
							enableVlan.setStatisEnable(BitMapUtil.convertToNeValue(vlanID, oldVlanID, 4096));
						}
						vlanChangeRecord.addModify(enableVlan, lstVlanChg);
						statsEnableVlans.add(enableVlan);
					}
				}
				ethernetIf.addStatsEnableVlans(statsEnableVlans);
				ethChangeRecord.addModify(ethernetIf,lstEthIfChg);
			}
		}catch (VMFException e) {
			// Either exception stops the loop; ports handled before it keep their recorded
			// changes, and the code is kept for encode instead of being thrown.
			errCode = 1107499878;
			getLogger().error("query EthernetIf by key has error", e);
		}
		catch (NumberFormatException exception) {
			errCode = 1107498879;
			getLogger().error("BitMapUtil convertToNeValue has NumberFormatException ", exception);
		}
	}

	@Override
	protected void encode(QAsnSetInterfaceStatisticCfgRsp rsp, IAsnTranslationContext asnTranslatorContext)
			throws VMFException {
		Context context = asnTranslatorContext.getTransactionContext();
		OperResult operResult = context.getOperResult();
		Set<EthernetIf> mos = context.getChangeRecord(EthernetIf.class).getAllChanges();
		for (EthernetIf ethernetIf : mos) {
			QAsnPortResult portResult = new QAsnPortResult();
			Interface ifm = new Interface();
			ifm.setDevID(ethernetIf.getDevID());
			ifm.setVrID(ethernetIf.getVrID());
			ifm.setIfName(ethernetIf.getIfName());
			// Only ports whose EthernetIf modify was recorded get an entry; its port ID is built
			// from a plain Interface with the same devID, vrID and ifName, and its result comes
			// from the operation result for that EthernetIf.
			TranslatorUtil.encodePortUniResID(ifm, portResult.portIndex);
			portResult.result = AsnTranslatorUtil.getMoQAsnSingleReturn(ethernetIf, operResult);
			rsp.resultList.add(portResult);
		}
		rsp.result = AsnTranslatorUtil.getMosQAsnErrInfoReturn(mos,
				asnTranslatorContext.getTransactionContext().getOperResult());
		// Example: if decode stopped on a NumberFormatException but the recorded changes all
		// succeeded, the overall result 0 is replaced by 1107498879; a non-zero overall result is
		// kept.
		if((0 != errCode) && (0 == rsp.result.result)){
			rsp.result.result = errCode;
		}
	}

	@Override
	protected Integer getAsnBestEffort(QAsnSetInterfaceStatisticCfgReq req) {
		return null;
	}

	@Override
	protected byte[] getAsnTaskFlag(QAsnSetInterfaceStatisticCfgReq req) {
		return new byte[0];
	}

}
