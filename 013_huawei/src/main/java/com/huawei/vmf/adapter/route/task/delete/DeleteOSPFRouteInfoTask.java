/*
 * Turns a request to delete OSPF network statements into change records on the transaction
 * context, then reports results per OSPF process. decode builds a Network for each requested entry
 * and one key-only OspfSite per distinct device, VR and process. It loads those sites from the
 * database and walks their areas to find stored networks equal to the requested ones. Each match
 * records a modify on the site and area and a delete on the network, in DB change records when the
 * site is not deployed. encode then reads the OspfSite changes and the operation result, and
 * echoes the request list saved by decode.
 */
package com.huawei.vmf.adapter.route.task.delete;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoList;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_ip_route_model.QAsnOSPFRouteInfo;
import com.huawei.network.qasn.m_q_ip_route_model.QAsnOSPFRouteInfoList;
import com.huawei.network.qasn.m_q_ip_route_op.QAsnDelOSPFRouteInfoReq;
import com.huawei.network.qasn.m_q_ip_route_op.QAsnDelOSPFRouteInfoRsp;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.common.utilty.CommonUtil;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.framework.service.OperResult;
import com.huawei.vmf.adapter.framework.task.AbstractSingleMoConfigQTask;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.route.model.ospf.Area;
import com.huawei.vmf.adapter.fservice.route.model.ospf.Network;
import com.huawei.vmf.adapter.fservice.route.model.ospf.OspfSite;
import com.huawei.vmf.adapter.route.common.Utility;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.springframework.util.CollectionUtils;

public class DeleteOSPFRouteInfoTask
    extends
    AbstractSingleMoConfigQTask<QAsnDelOSPFRouteInfoReq, QAsnDelOSPFRouteInfoRsp, QAsnOSPFRouteInfo, QAsnOSPFRouteInfo, OspfSite>
{
    /**
     * Set by decode so that encode can copy the requested list into the response; it stays null if
     * encode runs without a prior decode.
     */
    QAsnDelOSPFRouteInfoReq request;

    public DeleteOSPFRouteInfoTask()
    {
        // Passes MODIFY for OspfSite: the deletion is carried as modify records on the site and
        // area, plus a delete record on each matched network.
        super(OspfSite.class, EOperationType.MODIFY, null, null);
    }

    @Override
    protected void decode(QAsnDelOSPFRouteInfoReq req, Task task, IAsnTranslationContext context)
        throws VMFException
	{
		// Stored before the empty check, so encode still echoes an empty request back.
		request = req;
		if (CollectionUtils.isEmpty(req.lstOSPFRouteInfo))
		{
			getLogger().error("lstOSPFRouteInfo is empty.");
			// No change record is added on this path, so encode finds no OspfSite changes and
			// reports result 0.
			return;
		}

		//解析接口中的OSPFRouteInfo,获取网络模型实例
		Collection<Network> networks = new ArrayList<Network>();
		// Fills networks as a side effect and returns the stored sites, or null when no key was
		// built.
		Collection<OspfSite> dbOspfSites = getOSPFByNetworkFormDB(req.lstOSPFRouteInfo,
				req.neID, networks);

		//加入改变记录
		addNetworkToContext(dbOspfSites, context, networks);
	}

	/**
	 * 根据接口中的OspfSite制定的属性信息，在数据库中获取OspfSite
	 */
	private Collection<OspfSite> getOSPFByNetworkFormDB(
			QAsnOSPFRouteInfoList qAsnOSPFRouteInfoLst,
			int devID, Collection<Network> networks)
			throws VMFException
	{
		// Keyed by device, VR, process and version, so repeated entries for one process load its
		// site only once; for example, entries for processes 1, 1 and 2 give two sites to query.
		Map<String, OspfSite> ospfSiteMap = new HashMap<String, OspfSite>();

		for (int i = 0; i < qAsnOSPFRouteInfoLst.size(); i++)
		{
			QAsnOSPFRouteInfo asnOspfRouteInfo = (QAsnOSPFRouteInfo) qAsnOSPFRouteInfoLst.get(i);
			String ipAddress = AsnUtil.strValue(asnOspfRouteInfo.iOSPFNetworkAddress);
			String strWildCardMask = AsnUtil.strValue(asnOspfRouteInfo.iOSPFNetworkWildcardMask);

			//网络模型的实例
			Network networkMo = new Network();
			networkMo.setDevID(devID);
			// Requested networks are always placed in VR 0 with version 2; the device comes from
			// the request's neID.
			networkMo.setVrID(0);
			networkMo.setProcessId(AsnUtil.longValue(asnOspfRouteInfo.iOSPFID));
			networkMo.setAreaId(Utility.long2Ip(asnOspfRouteInfo.iOSPFArea.longValue()));
			networkMo.setVersion(OspfSite.VERSION_ENUM.VERSION_ENUM_2);
			networkMo.setIpAddress(ipAddress);
			networkMo.setWildcardMask(strWildCardMask);
			networks.add(networkMo);

			//OSPF模型的实例
			OspfSite ospfSiteModel = new OspfSite();
			// The site key takes device and VR from the network plus its process id, so each site
			// is looked up by the same identity its networks carry.
			AsnTranslatorUtil.copyDevAndVrId(networkMo, ospfSiteModel);
			ospfSiteModel.setProcessId(networkMo.getProcessId());

			String key = CommonUtil.composeTmpKey(new Object[]
					{ ospfSiteModel.getDevID(), ospfSiteModel.getVrID(), ospfSiteModel.getProcessId(),
							ospfSiteModel.getVersion() });

			// The first entry for a key wins; later entries for the same process only contribute
			// their network.
			if (!ospfSiteMap.containsKey(key))
			{
				ospfSiteMap.put(key, ospfSiteModel);
			}
		}

		// Only an empty input list gets here, since each entry adds or reuses a key; decode passes
		// the null on, and addNetworkToContext treats it as nothing to delete.
		if (ospfSiteMap.isEmpty())
		{
			getLogger().error("ospfSiteMap is empty.");
			return null;
		}

		//根据模型实例查询数据库获取数据
		IDao dao = DaoFactory.getInstance().getDefaultDao(null);
		return dao.queryByKey(OspfSite.class, ospfSiteMap.values(), true);
	}

	/**
	 * 加入改变记录
	 */
	private void addNetworkToContext(Collection<OspfSite> dbOspfSites, IAsnTranslationContext context,
			Collection<Network> networks)
	{
		// A null database result, or no requested networks, leaves the transaction without any
		// change records from this task.
		if (CollectionUtils.isEmpty(dbOspfSites) || CollectionUtils.isEmpty(networks))
		{
			getLogger().error("dbOspfSites or networks is empty.");
			return;
		}

		// These records are obtained once and used for deployed sites; undeployed sites get DB
		// change records fetched at each match below.
		IMOChangeRecord<OspfSite> ospfSiteChangeRecord =
				context.getTransactionContext().addChangeRecord(OspfSite.class);
		IMOChangeRecord<Area> areaChangeRecord = context.getTransactionContext().addChangeRecord(Area.class);

		IMOChangeRecord<Network> netWorkChangeRecord =
				context.getTransactionContext().addChangeRecord(Network.class);
		//变更记录的添加
		for (OspfSite dbOspfSite : dbOspfSites)
		{
			if (CollectionUtils.isEmpty(dbOspfSite.getAreas()))
			{
				continue;
			}

			for (Area dbArea : dbOspfSite.getAreas())
			{
				if (CollectionUtils.isEmpty(dbArea.getNetworks()))
				{
					continue;
				}

				for (Network dbNetwork : dbArea.getNetworks())
				{
					// Each stored network is compared with every requested one. A stored network
					// that equals no request is left untouched.
					for (Network network : networks)
					{
						if (!dbNetwork.equals(network))
						{
							continue;
						}

						// An undeployed site's changes go only into DB change records. A deployed
						// site's changes go into the regular records, which encode reads for
						// OspfSite.
						if (!dbOspfSite.isDeployed())
						{
							context.getTransactionContext().addDBChangeRecord(OspfSite.class)
									.addModify(dbOspfSite, new PropertyChangeItem("areas"));
							context.getTransactionContext().addDBChangeRecord(Area.class)
									.addModify(dbArea, new PropertyChangeItem("networks"));
							context.getTransactionContext().addDBChangeRecord(Network.class).addDelete(dbNetwork);
						}
						else
						{
							ospfSiteChangeRecord.addModify(dbOspfSite, new PropertyChangeItem("areas"));
							areaChangeRecord.addModify(dbArea, new PropertyChangeItem("networks"));
							netWorkChangeRecord.addDelete(dbNetwork);
						}
					}
					
				}
			}
		}
	}

    @Override
    protected void encode(QAsnDelOSPFRouteInfoRsp rsp, IAsnTranslationContext asnTrasnslatorContext)
        throws VMFException
    {
        if(request != null) {
            rsp.lstOSPFRouteInfo=request.lstOSPFRouteInfo;
        }
        // Collects the OspfSites placed in the regular change record during decode.
        Set<OspfSite> ospfs = asnTrasnslatorContext
                .getTransactionContext()
                .addChangeRecord(OspfSite.class)
                .getAllChanges();
        
        rsp.result = getMosQAsnErrInfoReturn(ospfs,
                asnTrasnslatorContext.getTransactionContext().getOperResult());
    }
    
    private QAsnErrInfoReturn getMosQAsnErrInfoReturn(Collection<OspfSite> mos, OperResult operResult)
    {
        QAsnErrInfoReturn result = new QAsnErrInfoReturn();
        // When no site was recorded, the result is 0 and errList stays unset.
        if (CollectionUtils.isEmpty(mos))
        {
            result.result = 0;
            return result;
        }

        result.result = AsnTranslatorUtil.getMosResultCode(mos, operResult);
        result.errList = new QAsnErrInfoList();
        // Adds one error entry per site, in the set's iteration order.
        for (OspfSite mo : mos)
        {
            QAsnErrInfo errorInfo = getMoQAsnErrInfo(mo, operResult);
            result.errList.add(errorInfo);
        }

        return result;
    }
    
    private QAsnErrInfo getMoQAsnErrInfo(OspfSite mo, OperResult operResult)
    {
        ErrorInfo error = AsnTranslatorUtil.getMoWithRefOperResult(mo, operResult);
        StringBuffer objName = new StringBuffer();
        // Names the object "ospf" plus the process id; for example, process 10 gives "ospf 10".
        objName.append("ospf ").append(mo.getProcessId());
        return AsnTranslatorUtil.translate2QAsnErrInfo(error, mo.getDevID(), objName.toString());
    }

    @Override
    protected Collection<QAsnOSPFRouteInfo> getDecodeAsns(QAsnDelOSPFRouteInfoReq req)
    {
        // Hands the requested route entries to the base class unchanged; the list may be null or
        // empty.
        return req.lstOSPFRouteInfo;
    }

    /**
     * Leaves the response untouched, because encode fills the response list from the saved
     * request.
     */
    @Override
    protected void setEncodeAsns(Collection<QAsnOSPFRouteInfo> encodeAsns, QAsnDelOSPFRouteInfoRsp rsp,
            IAsnTranslationContext context)
    {

    }

    @Override
    protected Integer getAsnBestEffort(QAsnDelOSPFRouteInfoReq req)
    {
        return null;
    }

    @Override
    protected byte[] getAsnTaskFlag(QAsnDelOSPFRouteInfoReq req)
    {
        return new byte[0];
    }
    
}
