/*
 * Turns one request that sets BFD options on the IS-IS and OSPF routing of a single port into
 * modify records on the transaction context, then builds the reply from that same context. decode
 * resolves the port to an interface and walks the IS-IS entries, then the OSPF entries. For each
 * entry it reads the address family from the extended attributes, collects the attributes that
 * change, looks up a key in the database (multi-topology ID or area ID) and wraps the leaf object
 * in its parent objects through setTopObject; setChanged then marks the changed attributes. encode
 * reads the change records that decode filled for the three leaf types, so the two sides share
 * state only through the translation context.
 */
package com.huawei.vmf.adapter.route.task.modify;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_common.QAsnNameAndValueString;
import com.huawei.network.qasn.m_q_ip_route_model.QAsnISISRouteInfo;
import com.huawei.network.qasn.m_q_ip_route_model.QAsnISISRouteInfoList;
import com.huawei.network.qasn.m_q_ip_route_model.QAsnOSPFRouteInfo;
import com.huawei.network.qasn.m_q_ip_route_op.QAsnConfigIgpRouteInfoReq;
import com.huawei.network.qasn.m_q_ip_route_op.QAsnConfigIgpRouteInfoRsp;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.framework.service.DefaultCompositeService;
import com.huawei.vmf.adapter.framework.service.OperResult;
import com.huawei.vmf.adapter.framework.task.AbstractConfigQTask;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.ifm.fdn.InterfaceFdnParser;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.route.model.isis.IsCircMt;
import com.huawei.vmf.adapter.fservice.route.model.isis.IsSite;
import com.huawei.vmf.adapter.fservice.route.model.isis.IsSiteMT;
import com.huawei.vmf.adapter.fservice.route.model.ospf.Area;
import com.huawei.vmf.adapter.fservice.route.model.ospf.AreaInterface;
import com.huawei.vmf.adapter.fservice.route.model.ospf.AreaInterfaceV3;
import com.huawei.vmf.adapter.fservice.route.model.ospf.AreaV3;
import com.huawei.vmf.adapter.fservice.route.model.ospf.OspfSite;
import com.huawei.vmf.adapter.fservice.route.model.ospf.OspfSiteV3;
import com.huawei.vmf.common.util.JsonUtil;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * A modify task with no instance state beyond the static logger: everything decode produces and
 * encode consumes is held in the translation context passed to both.
 */
public class SetIGPInterfaceTask extends AbstractConfigQTask<QAsnConfigIgpRouteInfoReq, QAsnConfigIgpRouteInfoRsp> {

    private static final Logger LOGGER = LoggerFactory.getLogger(SetIGPInterfaceTask.class);

    /**
     * Registers composite services for IsSite, OspfSite and OspfSiteV3, the three root types that
     * the setTopObject overloads build above each leaf object.
     */
    public SetIGPInterfaceTask() {
        super(EOperationType.MODIFY);
        addMoCompositeService(IsSite.class, new DefaultCompositeService<IsSite>(IsSite.class));
        addMoCompositeService(OspfSite.class, new DefaultCompositeService<OspfSite>(OspfSite.class));
        addMoCompositeService(OspfSiteV3.class, new DefaultCompositeService<OspfSiteV3>(OspfSiteV3.class));
    }

    @Override
    protected void decode(QAsnConfigIgpRouteInfoReq config, Task requestTask,
                          IAsnTranslationContext asnTranslatorContext) throws VMFException {
        // A request with no port index, or with both route lists empty, is logged and dropped
        // without an exception and without any change being recorded.
        if (config.portIndex == null || (CollectionUtils.isEmpty(config.lstIgpIsisRouteInfo)
                && CollectionUtils.isEmpty(config.lstIgpOspfRouteInfo))) {
            LOGGER.error("SetIGPInterfaceTask QAsnConfigIgpRouteInfoReq is empty.");
            return;
        }

        InterfaceFdnParser fdnParser = new InterfaceFdnParser();
        // The parsed interface supplies ifName, devID and vrID, which become the identity and
        // query keys of every object built below.
        Interface ifm = fdnParser.getIndexMo(config.portIndex);

        // ifName is a query field in every database lookup below, so an interface without a name
        // could not be matched and the request is dropped.
        if (StringUtil.isEmpty(ifm.getIfName())) {
            LOGGER.error("SetIGPInterfaceTask req portIndex hasnot ifname: {}",
                    StringUtil.globalString(config.portIndex.strFDN));
            return;
        }

        // IS-IS entries are decoded before OSPF entries. A VMFException from either is logged
        // and rethrown, so the request fails instead of reporting success.
        try {
            decodeIsisRouteInfos(config.lstIgpIsisRouteInfo, asnTranslatorContext, ifm);
            decodeOspfRouteInfos(config, asnTranslatorContext, ifm);
        } catch (VMFException errorInfo) {
            LOGGER.error("SetIGPInterfaceTask error! errorCode is : {}", errorInfo.getErrorCode());
            throw errorInfo;
        }
    }

    private void decodeOspfRouteInfos(QAsnConfigIgpRouteInfoReq config,
                                      IAsnTranslationContext asnTranslatorContext, Interface ifm) throws VMFException {
        String afType;
        // Each element is cast directly to QAsnOSPFRouteInfo and each extended attribute to
        // QAsnNameAndValueString; an entry with no extended attributes is skipped entirely,
        // because the address family is read only from there.
        for (Object object : config.lstIgpOspfRouteInfo) {
            QAsnOSPFRouteInfo ospfRouteInfo = (QAsnOSPFRouteInfo) object;
            if (CollectionUtils.isEmpty(ospfRouteInfo.poExAttrList)) {
                continue;
            }
            // afType is reset for each entry so that one entry's family cannot carry over to the
            // next; if no non-empty ospfAfType pair exists it stays null.
            afType = null;
            for (Object routeInfo : ospfRouteInfo.poExAttrList) {
                QAsnNameAndValueString valueString = (QAsnNameAndValueString) routeInfo;
                if ("ospfAfType".equals(AsnTranslatorUtil.strValue(valueString.name))
                        && !StringUtils.isEmpty(AsnTranslatorUtil.strValue(valueString.value))) {
                    afType = AsnTranslatorUtil.strValue(valueString.value);
                    // The first ospfAfType pair with a non-empty value wins, and later pairs with
                    // the same name are ignored.
                    break;
                }
            }
            decodeOspfRouteInfo(ospfRouteInfo, ifm, asnTranslatorContext, afType);
        }
    }

    /**
     * Only an entry that carries poBfdEnable produces a change. A value of 1 enables BFD and
     * copies whichever optional timers and the FRR flag are present; any other value writes
     * bfdEnable=false and nothing else.
     */
    private void decodeOspfRouteInfo(QAsnOSPFRouteInfo asn, Interface ifm,
                                     IAsnTranslationContext context, String afType) throws VMFException {
        // 创建和取得AreaInterface或者AreaInterfaceV3对象
        if (asn.poBfdEnable == null) {
            return;
        }
        // The map keys double as the model's attribute names, so the same keys fill the object and
        // name the attributes marked as modified.
        Map<String, Object> map = new HashMap<>();
        if (asn.poBfdEnable.intValue() == 1) {
            map.put("bfdEnable", Boolean.TRUE);
            if (asn.poDetectMultiplier != null) {
                map.put("bfdDetectMultiplierValue", AsnTranslatorUtil.integerValue(asn.poDetectMultiplier));
            }
            if (asn.poMinTxInterval != null) {
                map.put("bfdMinTxInterval", AsnTranslatorUtil.longValue(asn.poMinTxInterval));
            }
            if (asn.poMinRxInterval != null) {
                map.put("bfdMinRxInterval", AsnTranslatorUtil.longValue(asn.poMinRxInterval));
            }
            if (asn.poFrrBinding != null) {
                map.put("frrBindingFlag", AsnTranslatorUtil.parseBoolean(asn.poFrrBinding));
            }
        } else {
            map.put("bfdEnable", Boolean.FALSE);
        }

        // The map is serialized to JSON and parsed back into the target class, so only the keys
        // present are set. moAttrNames is that same key set; for example, poBfdEnable=1 with only
        // poMinRxInterval given yields {bfdEnable, bfdMinRxInterval}, and exactly two attributes
        // are marked.
        String mo = JsonUtil.toJson(map);
        Set<String> moAttrNames = map.keySet();
        // These are the query keys for the stored area interface; areaId is left out because it is
        // the value being looked up.
        String[] fieldNames = {"devID", "processId", "ifName"};
        LOGGER.warn("mo is : {}", JsonUtil.toJson(mo));
        // Only the exact string IPV4 selects the IPv4 model; a null family or any other value goes
        // to the V3 model.
        if ("IPV4".equals(afType)) {
            // 创建和取得AreaInterface对象
            AreaInterface areaInterface = JsonUtil.fromJson(mo, AreaInterface.class);
            areaInterface.setDevID(ifm.getDevID());
            areaInterface.setVrID(ifm.getVrID());
            areaInterface.setIfName(ifm.getIfName());
            areaInterface.setProcessId(AsnTranslatorUtil.longValue(asn.iOSPFID));
            // When no stored interface matches, getAreaId records an error result for this object
            // and returns null, and the object is still wrapped and marked with that null area ID.
            areaInterface.setAreaId(getAreaId(areaInterface, fieldNames, context));
            setTopObject(context, areaInterface);
            setChanged(areaInterface, moAttrNames, context);
        } else {
            // 创建和取得AreaInterfaceV3对象
            AreaInterfaceV3 areaInterfaceV3 = JsonUtil.fromJson(mo, AreaInterfaceV3.class);
            areaInterfaceV3.setDevID(ifm.getDevID());
            areaInterfaceV3.setVrID(ifm.getVrID());
            areaInterfaceV3.setIfName(ifm.getIfName());
            areaInterfaceV3.setProcessId(AsnTranslatorUtil.longValue(asn.iOSPFID));
            areaInterfaceV3.setAreaId(getAreaId(areaInterfaceV3, fieldNames, context));

            setChanged(areaInterfaceV3, moAttrNames, context);
            setTopObject(context, areaInterfaceV3);
        }
        LOGGER.warn("modify asnTranslatorContext is : {}", JsonUtil.toJson(context));
    }

    /**
     * Queries the default DAO of the VMF database, using the half-built object as an example
     * matched on devID, processId and ifName. When several records match, the first one returned
     * supplies the area ID. An empty result does not throw: an error result is added to the
     * transaction context for this object and null is returned.
     */
    private String getAreaId(AreaInterface areaInterface, String[] fieldNames,
                             IAsnTranslationContext context) throws VMFException {
        String areaId = null;

        Collection<AreaInterface> areaInterfaces = DaoFactory.getInstance()
                .getDefaultDao(DaoFactory.VMF_DB, null).queryByFields(AreaInterface.class,
                        fieldNames, Arrays.asList(areaInterface), false);

        if (CollectionUtils.isEmpty(areaInterfaces)) {
            LOGGER.error("query areaInterfaces error areaInterfaces is null!");
            ErrorInfo errorInfo = new ErrorInfo();
            errorInfo.setErrorCode(1107498880);
            errorInfo.setErrorMessage("query areaInterface result is null!");
            context.getTransactionContext().addMoOperResult(areaInterface, errorInfo);
        } else {
            areaId = areaInterfaces.iterator().next().getAreaId();
        }

        return areaId;
    }

    /**
     * Same lookup and error handling as the AreaInterface overload, but against stored
     * AreaInterfaceV3 records.
     */
    private String getAreaId(AreaInterfaceV3 areaInterfaceV3, String[] fieldNames,
                             IAsnTranslationContext context) throws VMFException {
        String areaId = null;
        Collection<AreaInterfaceV3> areaInterfacesV3 = DaoFactory.getInstance()
                .getDefaultDao(DaoFactory.VMF_DB, null).queryByFields(AreaInterfaceV3.class,
                        fieldNames, Arrays.asList(areaInterfaceV3), false);

        if (CollectionUtils.isEmpty(areaInterfacesV3)) {
            LOGGER.error("query areaInterfaceV3 error areaInterfacesV3 is null!");
            ErrorInfo errorInfo = new ErrorInfo();
            errorInfo.setErrorCode(1107498880);
            errorInfo.setErrorMessage("query areaInterfaceV3 result is null!");
            context.getTransactionContext().addMoOperResult(areaInterfaceV3, errorInfo);
        } else {
            areaId = areaInterfacesV3.iterator().next().getAreaId();
        }

        return areaId;
    }

    /**
     * Looks up the stored IS-IS circuit record by devID, instanceId, ifName and addressFamily and
     * returns the multi-topology ID of the first match. An empty result adds an error result for
     * the object to the transaction context and returns null instead of throwing.
     */
    private Long getMtId(IsCircMt isismt, String[] fieldNames, IAsnTranslationContext context) throws VMFException {
        Long mtId = null;
        Collection<IsCircMt> mtList = DaoFactory.getInstance()
                .getDefaultDao(DaoFactory.VMF_DB, null).queryByFields(IsCircMt.class,
                        fieldNames, Arrays.asList(isismt), false);

        if (CollectionUtils.isEmpty(mtList)) {
            LOGGER.error("query mtList error mtList is null!");
            ErrorInfo errorInfo = new ErrorInfo();
            errorInfo.setErrorCode(1107498880);
            errorInfo.setErrorMessage("query IsCircMt result is null!");
            context.getTransactionContext().addMoOperResult(isismt, errorInfo);
        } else {
            mtId = mtList.iterator().next().getMtId();
        }
        return mtId;
    }

    private void decodeIsisRouteInfos(QAsnISISRouteInfoList lstIgpIsisRouteInfos,
                                      IAsnTranslationContext asnTranslatorContext, Interface ifm) throws VMFException {
        String afType;
        // Same loop as for OSPF, but it keys on isisAfType, and extended attributes that are not
        // name-value pairs are skipped instead of being cast.
        for (Object obj : lstIgpIsisRouteInfos) {
            QAsnISISRouteInfo isisRouteInfo = (QAsnISISRouteInfo) obj;
            if (CollectionUtils.isEmpty(isisRouteInfo.poExAttrList)) {
                continue;
            }
            afType = null;
            for (Object object : isisRouteInfo.poExAttrList) {
                if (!(object instanceof QAsnNameAndValueString)) {
                    continue;
                }
                QAsnNameAndValueString valueString = (QAsnNameAndValueString) object;
                if ("isisAfType".equals(AsnTranslatorUtil.strValue(valueString.name))
                        && !StringUtils.isEmpty(AsnTranslatorUtil.strValue(valueString.value))) {
                    afType = AsnTranslatorUtil.strValue(valueString.value);
                    break;
                }
            }
            decodeIsisRouteInfo(asnTranslatorContext, ifm, isisRouteInfo, afType);
        }
    }

    private void decodeIsisRouteInfo(IAsnTranslationContext asnTranslatorContext, Interface ifm,
                                     QAsnISISRouteInfo isisRouteInfo, String afType) throws VMFException {
        IsCircMt isisRes = new IsCircMt();
        // IPV4 maps to address family 0; a null family or any other value maps to 1.
        if ("IPV4".equals(afType)) {
            isisRes.setAddressFamily(0);
        } else {
            isisRes.setAddressFamily(1);
        }
        // The instance ID is set before the BFD check, but if poBfdEnable is absent the method
        // returns and nothing is recorded for this entry.
        isisRes.setInstanceId(isisRouteInfo.iISISID.longValue());
        if (isisRouteInfo.poBfdEnable == null) {
            return;
        }
        // Here the attribute names are tracked by hand and follow the IS-IS model (bfdMinRx,
        // bfdMinTx, bfdMultiplierNumber), not the OSPF map keys; bfdEnable is always marked.
        Set<String> moAttrNames = new HashSet<>();
        moAttrNames.add("bfdEnable");
        if (isisRouteInfo.poBfdEnable.intValue() == 1) {
            isisRes.setBfdEnable(AsnTranslatorUtil.parseBoolean(isisRouteInfo.poBfdEnable));
            if (isisRouteInfo.poMinRxInterval != null) {
                isisRes.setBfdMinRx(AsnTranslatorUtil.longValue(isisRouteInfo.poMinRxInterval));
                moAttrNames.add("bfdMinRx");
            }
            if (isisRouteInfo.poMinTxInterval != null) {
                isisRes.setBfdMinTx(AsnTranslatorUtil.longValue(isisRouteInfo.poMinTxInterval));
                moAttrNames.add("bfdMinTx");
            }
            if (isisRouteInfo.poDetectMultiplier != null) {
                isisRes.setBfdMultiplierNumber(AsnTranslatorUtil.longValue(isisRouteInfo.poDetectMultiplier));
                moAttrNames.add("bfdMultiplierNumber");
            }
            if (isisRouteInfo.poFrrBinding != null) {
                isisRes.setFrrBindingFlag(AsnTranslatorUtil.parseBoolean(isisRouteInfo.poFrrBinding));
                moAttrNames.add("frrBindingFlag");
            }
        } else {
            // Disabling marks only bfdEnable; the timers and the FRR flag are neither set nor
            // marked.
            isisRes.setBfdEnable(false);
        }
        // addressFamily and instanceId, set above, are lookup fields, so they must be filled
        // before getMtId runs.
        String[] fieldNames = {"devID", "instanceId", "ifName", "addressFamily"};
        isisRes.setIfName(ifm.getIfName());
        isisRes.setDevID(ifm.getDevID());
        isisRes.setVrID(ifm.getVrID());
        // The name and device fields are filled just before this lookup because they are query
        // fields; a failed lookup leaves mtId null, and that null is copied into the IsSiteMT that
        // setTopObject builds.
        isisRes.setMtId(getMtId(isisRes, fieldNames, asnTranslatorContext));
        LOGGER.warn("mo is : {}", JsonUtil.toJson(isisRes));
        setTopObject(asnTranslatorContext, isisRes);
        setChanged(isisRes, moAttrNames, asnTranslatorContext);
        LOGGER.warn("modify asnTranslatorContext is : {}", JsonUtil.toJson(asnTranslatorContext));
    }

    /**
     * Takes one change record for the object's runtime class and adds one modify item per
     * attribute name. Nothing is recorded when the object is null or the name set is empty.
     */
    public static void setChanged(VmfMO mo, Set<String> moAttrNames, IAsnTranslationContext context) {
        if (CollectionUtils.isEmpty(moAttrNames) || mo == null) {
            return;
        }
        IMOChangeRecord<Object> addChangeRecord = context.getTransactionContext()
                .<Object>addChangeRecord(mo.getClass());
        for (String name : moAttrNames) {
            addChangeRecord.addModify(mo, new PropertyChangeItem(name));
        }
    }

    @Override
    protected void encode(QAsnConfigIgpRouteInfoRsp config, IAsnTranslationContext asnTranslatorContext)
            throws VMFException {
        OperResult operResult = asnTranslatorContext.getTransactionContext().getOperResult();
        // The whole result code becomes the nonzero failure code when the operation result reports
        // any failure, and 0 otherwise.
        config.result.result = operResult.hasFailed() ? 1107499878 : 0;
        IMOChangeRecord<IsCircMt> isisChangeRecord = asnTranslatorContext.getTransactionContext()
                .<IsCircMt>getChangeRecord(IsCircMt.class);
        Set<IsCircMt> mts = isisChangeRecord.getAllChanges();
        IMOChangeRecord<AreaInterface> areaChangeRecord = asnTranslatorContext.getTransactionContext()
                .<AreaInterface>getChangeRecord(AreaInterface.class);
        Set<AreaInterface> areas = areaChangeRecord.getAllChanges();
        IMOChangeRecord<AreaInterfaceV3> areav3ChangeRecord = asnTranslatorContext.getTransactionContext()
                .<AreaInterfaceV3>getChangeRecord(AreaInterfaceV3.class);
        Set<AreaInterfaceV3> areav3s = areav3ChangeRecord.getAllChanges();
        // The insertion order is kept: IS-IS circuits first, then IPv4 area interfaces, then V3
        // ones. An object equal to one already added is dropped.
        Set<VmfMO> mos = new LinkedHashSet<>();
        mos.addAll(mts);
        mos.addAll(areas);
        mos.addAll(areav3s);
        // The per-object error list is built from the changed leaf objects together with the
        // transaction's operation result, and only the errList part of it is copied into the
        // response.
        QAsnErrInfoReturn oResult = AsnTranslatorUtil.getMosQAsnErrInfoReturn(mos, operResult);
        config.result.errList = oResult.errList;
    }

    /**
     * Builds the parent chain OspfSite to Area to AreaInterface around the leaf, copying devID,
     * processId and areaId up from the leaf so the parents share its keys. The site always gets
     * version 0 and vrID 0 rather than the interface's VR ID. Each parent is marked as modified
     * only in the collection that holds its child.
     */
    private void setTopObject(IAsnTranslationContext context, AreaInterface mo) {
        Integer devId = mo.getDevID();
        Long processId = mo.getProcessId();
        String areaId = mo.getAreaId();

        // 创建Area对象
        Area area = new Area();
        area.setDevID(devId);
        area.setProcessId(processId);
        area.setAreaId(areaId);
        AreaInterface areaInterface = mo;
        List<AreaInterface> areaInterfaceList = Arrays.asList(areaInterface);
        area.addAreaInterfaces(areaInterfaceList);

        // 创建OspfSite对象
        OspfSite ospfSite = new OspfSite();
        ospfSite.setDevID(devId);
        ospfSite.setProcessId(processId);
        ospfSite.setVersion(0);
        ospfSite.setVrID(0);
        List<Area> areaList = Arrays.asList(area);
        ospfSite.addAreas(areaList);

        // 在事务上下文中记录OspfSite对象变更
        context.getTransactionContext().<OspfSite>addChangeRecord(OspfSite.class).addModify(ospfSite,
                new PropertyChangeItem("areas"));

        // 在事务上下文中记录Area对象变更
        context.getTransactionContext().<Area>addChangeRecord(Area.class).addModify(area,
                new PropertyChangeItem("areaInterfaces"));
    }

    /**
     * Same chain for the V3 model: OspfSiteV3 to AreaV3 to AreaInterfaceV3. The site gets version
     * 0 and vrID 0, and each parent is marked as modified only in its child collection.
     */
    private void setTopObject(IAsnTranslationContext context, AreaInterfaceV3 mo) {
        Integer devId = mo.getDevID();
        Long processId = mo.getProcessId();
        String areaId = mo.getAreaId();

        // 创建AreaV3对象
        AreaV3 area = new AreaV3();
        area.setDevID(devId);
        area.setProcessId(processId);
        area.setAreaId(areaId);
        AreaInterfaceV3 areaInterfaceV3 = mo;
        List<AreaInterfaceV3> areaInterfaceV3List = Arrays.asList(areaInterfaceV3);
        area.addAreaInterfaceV3s(areaInterfaceV3List);

        // 创建OspfSiteV3对象
        OspfSiteV3 ospfSite = new OspfSiteV3();
        ospfSite.setDevID(devId);
        ospfSite.setProcessId(processId);
        ospfSite.setVersion(0);
        ospfSite.setVrID(0);
        List<AreaV3> areaV3List = Arrays.asList(area);
        ospfSite.addAreaV3s(areaV3List);

        // 在事务上下文中记录OspfSiteV3对象变更
        context.getTransactionContext().<OspfSiteV3>addChangeRecord(OspfSiteV3.class).addModify(ospfSite,
                new PropertyChangeItem("areasV3s"));

        // 在事务上下文中记录AreaV3对象变更
        context.getTransactionContext().<AreaV3>addChangeRecord(AreaV3.class).addModify(area,
                new PropertyChangeItem("areaInterfaceV3s"));
    }

    /**
     * Builds IsSite to IsSiteMT to IsCircMt around the leaf. The site takes vrID, devID and
     * instanceId from the leaf, and the IsSiteMT also takes addressFamily and mtId, so the parents
     * match the leaf's keys.
     */
    private void setTopObject(IAsnTranslationContext context, IsCircMt mo) {
        // 创建IsSite对象
        IsSite site = new IsSite();
        site.setVrID(mo.getVrID());
        site.setDevID(mo.getDevID());
        site.setInstanceId(mo.getInstanceId());

        // 创建IsSiteMT对象
        IsSiteMT mt = new IsSiteMT();
        mt.setDevID(mo.getDevID());
        mt.setVrID(mo.getVrID());
        mt.setInstanceId(mo.getInstanceId());
        mt.setAddressFamily(mo.getAddressFamily());
        mt.setMtId(mo.getMtId());

        List<IsCircMt> circMtList = Collections.singletonList(mo);
        mt.addIsCircMts(circMtList);

        // 将IsSiteMT对象添加到IsSite对象中
        java.util.List<IsSiteMT> mts = new LinkedList<>();
        mts.add(mt);
        site.addIsSiteMTs(mts);

        // 在事务上下文中记录IsSite对象变更
        com.huawei.vmf.adapter.fservice.route.model.isis.IsSiteMT siteMt = site.getIsSiteMTs().iterator().next();
        context.getTransactionContext().<IsSite>addChangeRecord(IsSite.class).addModify(site,
                new PropertyChangeItem("isSiteMTs"));

        // 在事务上下文中记录IsSiteMT对象变更
        context.getTransactionContext().<IsSiteMT>addChangeRecord(IsSiteMT.class).addModify(siteMt,
                new PropertyChangeItem("isCircMts"));

    }

    /**
     * Returns the constant 0 whatever the request holds.
     */
    @Override
    protected Integer getAsnBestEffort(QAsnConfigIgpRouteInfoReq arg) {
        return 0;
    }

    /**
     * Returns a new empty flag array whatever the request holds.
     */
    @Override
    protected byte[] getAsnTaskFlag(QAsnConfigIgpRouteInfoReq arg) {
        return new byte[0];
    }
}
