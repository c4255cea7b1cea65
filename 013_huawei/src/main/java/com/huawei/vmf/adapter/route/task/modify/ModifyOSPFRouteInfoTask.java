/*
 * Turns a modify-OSPF-route request into change records for OSPF instances, areas and networks,
 * then builds the reply from the transaction's outcome. decode keeps the request and builds one
 * Network per route entry. It uses these to look up the stored OSPF instances and to regroup the
 * same networks into an instance, area and network tree. addNetworkToContext compares that tree
 * with the stored instances and records only areas and networks that are not yet stored. encode
 * echoes the request's route list and derives the result code and per-instance errors from the
 * recorded OspfSite changes.
 */
package com.huawei.vmf.adapter.route.task.modify;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoList;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_ip_route_model.QAsnOSPFRouteInfo;
import com.huawei.network.qasn.m_q_ip_route_model.QAsnOSPFRouteInfoList;
import com.huawei.network.qasn.m_q_ip_route_op.QAsnModifyOSPFRouteInfoReq;
import com.huawei.network.qasn.m_q_ip_route_op.QAsnModifyOSPFRouteInfoRsp;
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
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.springframework.util.CollectionUtils;

/**
 * 修改OSPF
 */
public class ModifyOSPFRouteInfoTask
        extends
        AbstractSingleMoConfigQTask<QAsnModifyOSPFRouteInfoReq, QAsnModifyOSPFRouteInfoRsp, QAsnOSPFRouteInfo, QAsnOSPFRouteInfo, OspfSite> {
    /**
     * Registers OspfSite as the model type for a modify operation, with null for both translator
     * arguments; decode builds the models itself.
     */
    public ModifyOSPFRouteInfoTask() {
        super(OspfSite.class, EOperationType.MODIFY, null, null);
    }

    /**
     * Set by decode before its empty-list check, so encode can echo the route list even when
     * nothing was recorded.
     */
    QAsnModifyOSPFRouteInfoReq request;

    @Override
    protected void decode(QAsnModifyOSPFRouteInfoReq task, Task msg,
            IAsnTranslationContext ctx) throws VMFException {
        request = task;
        // An empty or null route list returns before any change record is added.
        if (CollectionUtils.isEmpty(task.lstOSPFRouteInfo)) {
            getLogger().error("lstOSPFRouteInfo is empty.");
            return;
        }

        // Filled by getOSPFByNetworkFormDB as a side effect, then reused to build the requested
        // tree, so both views come from the same Network objects.
        Collection<Network> networks = new ArrayList<>();
        // DB中对应的OSPF
        Collection<OspfSite> dbOspfSites = getOSPFByNetworkFormDB(
                task.lstOSPFRouteInfo, task.neID, networks);
        Map<String, OspfSite> ospfSiteMap = getOspfListFromNetWork(networks);

        addNetworkToContext(dbOspfSites, ctx, ospfSiteMap);

    }

    /**
     * Builds a Network for each route entry, then an OspfSite per distinct key of device ID, VR
     * ID, process ID and version, and queries the stored instances for those keys. With a
     * non-empty list every entry yields a key, so the null return is reached only for an empty
     * list.
     */
    @SuppressWarnings("unchecked")
    private Collection<OspfSite> getOSPFByNetworkFormDB(
            QAsnOSPFRouteInfoList qAsnOSPFRouteInfoLst, int devID,
            Collection<Network> networks) throws VMFException {
        Map<String, OspfSite> ospfSiteMap = new HashMap<>();
        for (int i = 0; i < qAsnOSPFRouteInfoLst.size(); i++) {
            QAsnOSPFRouteInfo asnOspfRouteInfo = (QAsnOSPFRouteInfo) qAsnOSPFRouteInfoLst.get(i);

            String ipAddress = AsnUtil
                    .strValue(asnOspfRouteInfo.iOSPFNetworkAddress);
            String strWildCardMask = AsnUtil
                    .strValue(asnOspfRouteInfo.iOSPFNetworkWildcardMask);

            Network networkMo = new Network();

            networkMo.setDevID(devID);
            // The request carries no VR ID, so every network is placed in VR 0, and so is every
            // instance key built from it.
            networkMo.setVrID(0);
            networkMo.setProcessId(AsnUtil.longValue(asnOspfRouteInfo.iOSPFID));
            // The numeric area from the request is turned into its string form with
            // Utility.long2Ip, so it matches the areaId stored on Area models.
            networkMo.setAreaId(Utility
                    .long2Ip(asnOspfRouteInfo.iOSPFArea.longValue()));
            networkMo.setVersion(OspfSite.VERSION_ENUM.VERSION_ENUM_2);

            networkMo.setIpAddress(ipAddress);
            networkMo.setWildcardMask(strWildCardMask);

            networks.add(networkMo);

            OspfSite ospfSiteModel = new OspfSite();
            // 表示一个OSPF实例
            AsnTranslatorUtil.copyDevAndVrId(networkMo, ospfSiteModel);
            ospfSiteModel.setProcessId(networkMo.getProcessId());

            // Entries sharing device, VR and process ID give the same key, so the first one's
            // OspfSite is kept and each instance is queried once.
            String key = CommonUtil.composeTmpKey(ospfSiteModel.getDevID(),
                    ospfSiteModel.getVrID(), ospfSiteModel.getProcessId(),
                    ospfSiteModel.getVersion());
            if (!ospfSiteMap.containsKey(key)) {
                ospfSiteMap.put(key, ospfSiteModel);
            }
        }

        if (ospfSiteMap.isEmpty()) {
            getLogger().error("ospfSiteMap is empty.");
            return null;
        }

        IDao dao = DaoFactory.getInstance().getDefaultDao(null);
        return dao.queryByKey(OspfSite.class, ospfSiteMap.values(), true);
    }

    /**
     * For each requested instance equal to a stored one, each requested area is checked. A new
     * area is recorded as a create, and its instance is marked modified on "areas". For an area
     * already stored, each network not yet stored is recorded as a create, with the instance
     * modified on "areas" and the area on "networks". Requested instances with no stored match,
     * and networks already stored, produce no records.
     */
    private void addNetworkToContext(Collection<OspfSite> dbOspfSites,
            IAsnTranslationContext ctx, Map<String, OspfSite> asnOspfMap) {
        // Also catches the null that getOSPFByNetworkFormDB returns, so nothing is recorded.
        if (CollectionUtils.isEmpty(dbOspfSites)
                || CollectionUtils.isEmpty(asnOspfMap)) {
            getLogger().error("dbOspfSites or asnOspfMap is empty.");
            return;
        }
        // These records are what encode later reads back through addChangeRecord(OspfSite.class).
        IMOChangeRecord<OspfSite> ospfSiteChangeRecord = ctx
                .getTransactionContext().addChangeRecord(OspfSite.class);
        IMOChangeRecord<Area> areaChangeRecord = ctx.getTransactionContext()
                .addChangeRecord(Area.class);
        IMOChangeRecord<Network> netWorkChangeRecord = ctx
                .getTransactionContext().addChangeRecord(Network.class);

        for (Map.Entry<String, OspfSite> entry : asnOspfMap.entrySet()) {
            OspfSite ospfSit = entry.getValue();
            for (OspfSite dbOspf : dbOspfSites) {
                if (ospfSit.equals(dbOspf)) {
                    // 修改实例
                    for (Area asnArea : ospfSit.getAreas()) {
                        // Area.equals decides whether the requested area exists; without a stored
                        // match the whole area goes to the else branch as a create.
                        if (!CollectionUtils.isEmpty(dbOspf.getAreas())
                                && dbOspf.getAreas().contains(asnArea)) {
                            // 修改网络
                            for (Area dbArea : dbOspf.getAreas()) {
                                if (dbArea.equals(asnArea)) {
                                    // 过滤掉已经存在的网络
                                    for (Network network : asnArea
                                            .getNetworks()) {
                                        // A stored area with no networks treats every requested
                                        // network as new.
                                        if (CollectionUtils.isEmpty(dbArea
                                                .getNetworks())
                                                || !dbArea.getNetworks()
                                                        .contains(network)) {
                                            ospfSiteChangeRecord.addModify(
                                                    ospfSit,
                                                    new PropertyChangeItem(
                                                            "areas"));
                                            areaChangeRecord
                                                    .addModify(
                                                            asnArea,
                                                            new PropertyChangeItem(
                                                                    "networks"));
                                            netWorkChangeRecord
                                                    .addCreate(network);
                                        }
                                    }
                                }
                            }
                        } else {
                            ospfSiteChangeRecord.addModify(ospfSit,
                                    new PropertyChangeItem("areas"));
                            // The created area carries its networks inside it; those networks get
                            // no separate Network create record here.
                            areaChangeRecord.addCreate(asnArea);
                        }
                    }
                }
            }
        }
    }

    private Map<String, OspfSite> getOspfListFromNetWork(
            Collection<Network> asnNetworks) {
        Map<String, OspfSite> ospfSiteMap = new HashMap<>();
        for (Network netWork : asnNetworks) {
            OspfSite ospfSiteModel = null;
            OspfSite newOspfSite = new OspfSite();
            AsnTranslatorUtil.copyDevAndVrId(netWork, newOspfSite);
            newOspfSite.setProcessId(netWork.getProcessId());
            String key = CommonUtil.composeTmpKey(newOspfSite.getDevID(),
                    newOspfSite.getVrID(), newOspfSite.getProcessId(),
                    newOspfSite.getVersion());
            // The first network of a key creates the instance; later ones reuse it so their areas
            // accumulate on the same object.
            if (!ospfSiteMap.containsKey(key)) {
                ospfSiteMap.put(key, newOspfSite);
                ospfSiteModel = newOspfSite;
            } else {
                ospfSiteModel = ospfSiteMap.get(key);
            }

            Area area = new Area();
            AsnTranslatorUtil.copyDevAndVrId(netWork, area);
            area.setAreaId(netWork.getAreaId());
            area.setProcessId(netWork.getProcessId());
            // The network list is a growable copy, so later networks of the same area can be added
            // to it.
            area.setNetworks(new ArrayList<>(Arrays.asList(netWork)));
            if (CollectionUtils.isEmpty(ospfSiteModel.getAreas())) {
                ospfSiteModel.addAreas(Arrays.asList(area));
            } else {
                // Area equality, not identity, decides whether the new one-network Area is added
                // or merged.
                if (!ospfSiteModel.getAreas().contains(area)) {
                    ospfSiteModel.getAreas().add(area);
                } else {
                    // Appends the network to the equal area already present instead of keeping a
                    // second area with the same identity.
                    for (Area ospfArea : ospfSiteModel.getAreas()) {
                        if (ospfArea.equals(area)) {
                            if (CollectionUtils.isEmpty(ospfArea.getNetworks())) {
                                ospfArea.addNetworks(area.getNetworks());
                            } else {
                                ospfArea.getNetworks().addAll(
                                        area.getNetworks());
                            }
                        }
                    }
                }
            }
        }
        return ospfSiteMap;
    }

    /**
     * request is null only if decode never ran, and the reply's route list is then left unset.
     */
    @Override
    protected void encode(QAsnModifyOSPFRouteInfoRsp task,
            IAsnTranslationContext asnTrasnslatorContext) throws VMFException {
        if (request != null) {
            task.lstOSPFRouteInfo = request.lstOSPFRouteInfo;
        }
        // 对于事务版本的，需要设置结果
        Set<OspfSite> ospfs = asnTrasnslatorContext.getTransactionContext()
                .addChangeRecord(OspfSite.class).getAllChanges();
        task.result = getMosQAsnErrInfoReturn(ospfs, asnTrasnslatorContext
                .getTransactionContext().getOperResult());

    }

    /**
     * No changed instances gives result 0 and no error list, as happens when the request matched
     * nothing or added nothing new. Otherwise the code comes from
     * AsnTranslatorUtil.getMosResultCode, and each instance gets one error entry.
     */
    private QAsnErrInfoReturn getMosQAsnErrInfoReturn(
            Collection<OspfSite> mos, OperResult operResult) {
        QAsnErrInfoReturn result = new QAsnErrInfoReturn();
        if (CollectionUtils.isEmpty(mos)) {
            result.result = 0;
            return result;
        }
        result.result = AsnTranslatorUtil.getMosResultCode(mos, operResult);
        result.errList = new QAsnErrInfoList();
        for (OspfSite mo : mos) {
            QAsnErrInfo errorInfo = getMoQAsnErrInfo(mo, operResult);
            result.errList.add(errorInfo);
        }
        return result;
    }

    /**
     * Labels the entry "ospf" plus the process ID, for example "ospf 10", and tags it with the
     * instance's device ID.
     */
    private QAsnErrInfo getMoQAsnErrInfo(OspfSite mo, OperResult operResult) {

        ErrorInfo error = AsnTranslatorUtil.getMoWithRefOperResult(mo,
                operResult);
        StringBuffer objName = new StringBuffer();
        objName.append("ospf ").append(mo.getProcessId());

        return AsnTranslatorUtil.translate2QAsnErrInfo(error,
                mo.getDevID().intValue(), objName.toString());
    }

    @Override
    protected Collection<QAsnOSPFRouteInfo> getDecodeAsns(
            QAsnModifyOSPFRouteInfoReq task) {
        return task.lstOSPFRouteInfo;
    }

    /**
     * The reply's route list is set in encode, so nothing is written here.
     */
    @Override
    protected void setEncodeAsns(Collection<QAsnOSPFRouteInfo> encodeAsns,
            QAsnModifyOSPFRouteInfoRsp task, IAsnTranslationContext ctx) {
    }

    @Override
    protected Integer getAsnBestEffort(QAsnModifyOSPFRouteInfoReq task) {
        return null;
    }

    @Override
    protected byte[] getAsnTaskFlag(QAsnModifyOSPFRouteInfoReq task) {
        return new byte[0];
    }
}
