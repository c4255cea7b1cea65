/*
 * Refreshes stored FlexE group and client records from live device data. A public updateFlexEData
 * entry point turns clients into group keys (device, VR, FlexE group id). queryFlexEObject then
 * batches one query context per device ID, polls them all, and collects the groups and clients
 * that come back. updateFlexEObj loads the matching stored rows by composite key, copies device
 * bandwidth, physical-port and relation values onto them, records the changes in a fresh Context
 * and merges. Per-object query errors go into the caller's errorMap, while exceptions from
 * polling, querying or merging are only logged, so callers receive whatever partial result was
 * collected.
 */
package com.huawei.vmf.adapter.ifm.service.netslice;

import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.service.DefaultMOService;
import com.huawei.vmf.adapter.framework.service.IMOService;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.schema.QuerySchemaTranslatorContext;
import com.huawei.vmf.adapter.fservice.flexe.model.FlexEClientRelation;
import com.huawei.vmf.adapter.fservice.flexe.model.FlexeClient;
import com.huawei.vmf.adapter.fservice.flexe.model.FlexeGroup;
import com.huawei.vmf.adapter.fservice.flexe.model.GroupFlexePhyInfo;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.StringJoiner;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

public class FlexeService {
    private static final Logger LOGGER = LoggerFactory.getLogger(FlexeService.class);

    private static final int NUM_TEN = 10;
    /*
     * flexegroup 不全时从设备查询并更新 flex客户不全时刷新端口相关信息需要设置isUpdatePortName=true
     */
    private void queryFlexEObject(Collection<FlexeGroup> flexeGroups,
        Collection<FlexeClient> flexeClients, Collection<FlexeGroup> flexeGroupResult,
        Collection<FlexeClient> flexeClientResult, boolean isUpdatePortName, Map<VmfMO, ErrorInfo> errorMap) {
        // One poll service holds every query job. Contexts are kept in map by device ID, so each
        // device is queried once with all its groups and clients attached.
        IMOService pollService = new DefaultMOService();
        Map<Integer, QuerySchemaTranslatorContext> map = new HashMap<>(flexeGroups.size());
        // These extra client attributes are requested only when isUpdatePortName is true;
        // otherwise the client is registered with null in place of an attribute list.
        List<String> clientQueryAttrs =
            Arrays.asList(new String[]{"flexEPortName", "flexEClientRelations", "clientId", "groupLeftBandwidth",
                "groupTotalBandwidth", "groupUsedBandwidth"});
        // Groups are registered first, so a client whose device already has a group context reuses
        // it instead of creating a second job.
        constructQueryJob(flexeGroups, pollService, map);

        // flexeClients may be null, as updateFlexeDelData passes, and then only groups are
        // queried.
        if (null != flexeClients) {
            for (FlexeClient flexeClient : flexeClients) {
                QuerySchemaTranslatorContext queryContext = null;
                if (null == map.get(flexeClient.getDevID())) {
                    queryContext = new QuerySchemaTranslatorContext(flexeClient.getDevID());
                    map.put(flexeClient.getDevID(), queryContext);
                    pollService.addQueryJob(queryContext);
                }
                else {
                    queryContext = map.get(flexeClient.getDevID());
                }
                if (isUpdatePortName) {
                    queryContext.addQueryAttributes(FeatureName.FLEXE, flexeClient, clientQueryAttrs);
                }
                else {
                    queryContext.addQueryAttributes(FeatureName.FLEXE, flexeClient, null);
                }
            }
        }

        try {
            // If poll throws, the exception is only logged, and results are still read from
            // whatever contexts the service returns below.
            pollService.poll();

            if (pollService.getAllErrorInfos().size() > 0) {
                // QueryContext中的错误信息
                Map<VmfMO, ErrorInfo> err = pollService.getAllErrorInfos();
                errorMap.putAll(err);
            }
            LOGGER.info("queryFlexEGroupFromDev dev Info: {}", flexeGroups);
        }
        catch (VMFException e) {
            LOGGER.error("queryFlexEGroupFromDev from device failed! Exception Occurs! errorCode is {}",
                e.getErrorCode());
        }

        // Results are read for each device ID registered above. A device whose context the service
        // does not return is skipped, so its objects drop out of both result collections.
        for (Integer devID : map.keySet()) {
            QuerySchemaTranslatorContext queryContext = pollService.getQueryContext(devID);
            if (queryContext == null) {
                continue;
            }

            flexeGroupResult.addAll(queryContext.getQueryResult(FlexeGroup.class));
            flexeClientResult.addAll(queryContext.getQueryResult(FlexeClient.class));
        }
    }

    /**
     * Adds each group to its device's query context, creating and registering a new context and
     * job the first time a device ID appears. The map is shared with queryFlexEObject, which uses
     * it to attach clients and to collect results.
     */
    private void constructQueryJob(Collection<FlexeGroup> flexeGroups, IMOService pollService,
        Map<Integer, QuerySchemaTranslatorContext> map) {
        for (FlexeGroup flexeGroup : flexeGroups) {
            QuerySchemaTranslatorContext queryContext = map.get(flexeGroup.getDevID());
            if (queryContext == null) {
                queryContext = new QuerySchemaTranslatorContext(flexeGroup.getDevID());
                map.put(flexeGroup.getDevID(), queryContext);
                pollService.addQueryJob(queryContext);
            }
            queryContext.addQueryAttributes(FeatureName.FLEXE, flexeGroup, null);
        }
    }

    private void updateFlexEObj(Collection<FlexeGroup> flexeGroups,
        Collection<FlexeClient> flexeClients, boolean isUpdatePortName) {
        // Null and empty collections are treated alike. Groups and clients are each updated in
        // their own Context and DAO, and each method catches its own exceptions, so a failure in
        // one does not stop the other.
        if (CollectionUtils.isEmpty(flexeGroups) && CollectionUtils.isEmpty(flexeClients)) {
            return;
        }

        if (!CollectionUtils.isEmpty(flexeGroups)) {
            updateFlexEGroup(flexeGroups);
        }

        if (!CollectionUtils.isEmpty(flexeClients)) {
            updateFlexEClient(flexeClients, isUpdatePortName);
        }

    }

    private void updateFlexEGroup(Collection<FlexeGroup> flexeGroups) {
        // The DAO is bound to this Context, and the change records added to it collect the
        // modifications handed to dao.merge at the end.
        Context context = new Context();
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(context);
        IMOChangeRecord<FlexeGroup> record = context.addChangeRecord(FlexeGroup.class);
        IMOChangeRecord<GroupFlexePhyInfo> phyInfoRecord = context.addChangeRecord(GroupFlexePhyInfo.class);
        Map<String, FlexeGroup> map = new HashMap<>(flexeGroups.size());

        Collection<String> groupModifyProps =
            Arrays.asList("leftBandwidth", "totalBandwidth", "groupFlexePhyInfos");
        Collection<String> phyModifyProps = Arrays.asList(new String[]{"freeTS", "freeSubTS", "usedTS", "usedSubTS"});

        for (FlexeGroup flexEGroup : flexeGroups) {
            // Device groups are indexed by devID-vrID-groupIndex; for example, device 3, VR 0,
            // group 1 gives "3-0-1". All three parts must be non-null, since combineKey calls
            // toString on each.
            map.put(combineKey(flexEGroup.getDevID(), flexEGroup.getVrID(), flexEGroup.getGroupIndex()), flexEGroup);
        }

        try {
            // Loads stored groups whose devID, vrID and groupIndex match any polled group. A
            // stored row with no polled counterpart in map is skipped.
            Collection<FlexeGroup> flexeGroupsResult =
                dao.queryByFields(FlexeGroup.class, new String[]{"devID", "vrID", "groupIndex"}, flexeGroups, true);

            for (FlexeGroup flexeGroup : flexeGroupsResult) {
                FlexeGroup tmpFlexeGroup = map
                    .get(combineKey(flexeGroup.getDevID(), flexeGroup.getVrID(), flexeGroup.getGroupIndex()));
                if (null == tmpFlexeGroup) {
                    continue;
                }

                // Only the two bandwidths and the physical-port list are copied from the device
                // object, and only these three properties are marked modified; every other stored
                // field keeps its value.
                flexeGroup.setTotalBandwidth(tmpFlexeGroup.getTotalBandwidth());
                flexeGroup.setLeftBandwidth(tmpFlexeGroup.getLeftBandwidth());
                flexeGroup.setGroupFlexePhyInfos(tmpFlexeGroup.getGroupFlexePhyInfos());
                record.addModify(flexeGroup, groupModifyProps);

                if (CollectionUtils.isEmpty(flexeGroup.getGroupFlexePhyInfos())) {
                    continue;
                }
                // The phy infos now on the group are the device's. Each one is marked modified for
                // its four time-slot counters in a separate change record.
                for (GroupFlexePhyInfo phyInfo : flexeGroup.getGroupFlexePhyInfos()) {
                    phyInfoRecord.addModify(phyInfo, phyModifyProps);
                }
            }
        }
        catch (VMFException e) {
            LOGGER.error("query flexe group error,errMsg:{}", e.getMessage());
        }

        try {
            // The merge runs even when the query above threw, in which case only part or none of
            // the changes were recorded.
            dao.merge(true, FlexeGroup.class);
        }
        catch (VMFException e) {
            LOGGER.error("updateFlexEGroup error! errMsg:{}", e.getMessage());
        }
    }

    private void updateFlexEClient(Collection<FlexeClient> flexeClients, boolean isUpdatePortName) {
        Context context = new Context();
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(context);
        IMOChangeRecord<FlexeClient> record = context.addChangeRecord(FlexeClient.class);
        IMOChangeRecord<FlexEClientRelation> relationRecord = context.addChangeRecord(FlexEClientRelation.class);
        Map<String, FlexeClient> map = new HashMap<>(flexeClients.size());
        Collection<String> flexeClientModifiedProps =
            Arrays.asList(new String[]{"flexEClientRelations", "groupLeftBandwidth", "groupTotalBandwidth",
                "groupUsedBandwidth"});
        // The port name is copied onto the stored client either way, but it is marked modified
        // only in this case.
        if (isUpdatePortName) {
            flexeClientModifiedProps =
                Arrays.asList(new String[]{"flexEClientRelations", "groupLeftBandwidth", "groupTotalBandwidth",
                    "groupUsedBandwidth", "flexEPortName",});
        }
        for (FlexeClient flexeClient : flexeClients) {
            map.put(combineKey(flexeClient.getDevID(), flexeClient.getVrID(), flexeClient.getClientIndex()),
                flexeClient);
        }

        try {
            Collection<FlexeClient> flexeClientsResult = dao.queryByFields(FlexeClient.class,
                new String[]{"devID", "vrID", "clientIndex"}, flexeClients, true);

            for (FlexeClient flexeClient : flexeClientsResult) {
                FlexeClient tmpFlexeClient = map
                    .get(combineKey(flexeClient.getDevID(), flexeClient.getVrID(), flexeClient.getClientIndex()));
                if (null == tmpFlexeClient) {
                    continue;
                }

                flexeClient.setGroupLeftBandwidth(tmpFlexeClient.getGroupLeftBandwidth());
                flexeClient.setGroupTotalBandwidth(tmpFlexeClient.getGroupTotalBandwidth());
                flexeClient.setGroupUsedBandwidth(tmpFlexeClient.getGroupUsedBandwidth());
                // Device relations with a null link state are dropped before merging.
                // mergeFlexEClientRel then finds no match for their stored counterparts and
                // deletes them.
                Optional.ofNullable(tmpFlexeClient.getFlexEClientRelations())
                    .ifPresent(relations -> relations.removeIf(relation -> null == relation.getLinkState()));
                mergeFlexEClientRel(flexeClient, tmpFlexeClient, relationRecord);
                flexeClient.setFlexEPortName(tmpFlexeClient.getFlexEPortName());

                record.addModify(flexeClient, flexeClientModifiedProps);
            }
        }
        catch (VMFException e) {
            LOGGER.error("query flexe client error,errMsg:{}", e.getMessage());
        }

        try {
            // Both merges share one try block, so if the client merge throws, the relation merge
            // is skipped.
            dao.merge(true, FlexeClient.class);
            dao.merge(true, FlexEClientRelation.class);
        }
        catch (VMFException e) {
            LOGGER.error("updateFlexEClient error! errMsg:{}", e.getMessage());
        }
    }

    public Collection<FlexeClient> updateFlexEData(Set<FlexeClient> flexeClients, Map<VmfMO, ErrorInfo> errorMap) {
        // Returns null, not an empty collection, for a null or empty set.
        if (CollectionUtils.isEmpty(flexeClients)) {
            LOGGER.info("updateFlexEData flexeClients size is 0");
            return null;
        }
        // Clients already present as keys in errorMap are removed from the caller's set in place,
        // so they are neither queried nor updated.
        errorMap.forEach((key, value) -> {
            if (key instanceof FlexeClient) {
                flexeClients.removeIf(flexeClient -> flexeClient.equals(key));
            }
        });

        Set<FlexeGroup> flexeGroups = new HashSet<>(5);

        // Each client yields a group key from its device, VR and FlexE group id, so a group and
        // its clients are refreshed together. Duplicates collapse according to FlexeGroup
        // equality.
        for (FlexeClient flexeClient : flexeClients) {
            FlexeGroup flexeGroup = new FlexeGroup();
            flexeGroup.setDevID(flexeClient.getDevID());
            flexeGroup.setVrID(flexeClient.getVrID());
            flexeGroup.setGroupIndex(flexeClient.getFlexEGroupId());
            flexeGroups.add(flexeGroup);
        }
        // 需要刷新客户
        return updateFlexEData(flexeGroups, flexeClients, true, errorMap);
    }

    public Collection<FlexeClient> updateFlexEData(Collection<FlexeGroup> flexeGroups,
        Collection<FlexeClient> flexeClients, boolean isUpdatePortName, Map<VmfMO, ErrorInfo> errorMap) {
        // Returns null when both inputs are empty. Otherwise it returns the clients read back from
        // the devices, which is empty if nothing came back.
        if (CollectionUtils.isEmpty(flexeGroups) && CollectionUtils.isEmpty(flexeClients)) {
            return null;
        }
        Collection<FlexeGroup> flexeGroupResult = new ArrayList<>(10);
        Collection<FlexeClient> flexeClientResult = new ArrayList<>(10);
        // 更新Group和Client中口线速率
        queryFlexEObject(flexeGroups, flexeClients, flexeGroupResult, flexeClientResult, isUpdatePortName, errorMap);
        // Only objects returned by the devices are updated; inputs whose query produced nothing
        // leave their stored rows untouched.
        updateFlexEObj(flexeGroupResult, flexeClientResult, isUpdatePortName);
        return flexeClientResult;
    }

    public Collection<FlexeClient> updateFlexeDelData(Set<FlexeClient> flexeClients, Map<VmfMO, ErrorInfo> rtnMap) {
        // Unlike the other Set overload, this does not filter the input by rtnMap. It passes null
        // for clients, so only the derived groups are queried and updated, and rtnMap just
        // receives the query errors.
        if (CollectionUtils.isEmpty(flexeClients)) {
            LOGGER.info("updateFlexEData flexeClients size is 0");
            return null;
        }

        Set<FlexeGroup> flexeGroups = new HashSet<>(5);

        for (FlexeClient flexeClient : flexeClients) {
            FlexeGroup flexeGroup = new FlexeGroup();
            flexeGroup.setDevID(flexeClient.getDevID());
            flexeGroup.setVrID(flexeClient.getVrID());
            flexeGroup.setGroupIndex(flexeClient.getFlexEGroupId());
            flexeGroups.add(flexeGroup);
        }
        // 需要刷新客户
        return updateFlexEData(flexeGroups, null, true, rtnMap);
    }

    private void mergeFlexEClientRel(FlexeClient dbFlexEClient, FlexeClient devFlexEClient,
        IMOChangeRecord<FlexEClientRelation> relationRecord) {
        // If either client is null, nothing is recorded.
        if (null == dbFlexEClient || null == devFlexEClient) {
            return;
        }
        Collection<FlexEClientRelation> dbFlexERelations = dbFlexEClient.getFlexEClientRelations();
        Collection<FlexEClientRelation> devFlexERelations = devFlexEClient.getFlexEClientRelations();
        Collection<String> modifyProps =
            Arrays.asList(new String[]{"tsInfo", "subTsEnable", "bigTSInfoList", "bigTSToSet", "subTSToSet",
                "subTSInfoScope", "linkState", "phyNumberToSet", "phyNumberToRecv", "groupIDToSet", "groupIDToRecv"});
        // Stored relations are reconciled with the device's by equals. A match receives the device
        // values and is marked modified for the eleven listed properties. A stored relation with
        // no match is marked deleted and removed from the stored collection, and if the device
        // list is null or empty, every stored relation is deleted. Device relations with no stored
        // counterpart are not added.
        Optional.ofNullable(dbFlexERelations).ifPresent(relations -> relations.removeIf(relation -> {
            boolean flag = true;
            if (!CollectionUtils.isEmpty(devFlexERelations)) {
                for (FlexEClientRelation devRelation : devFlexERelations) {
                    if (relation.equals(devRelation)) {
                        flag = false;
                        setRelationPropVal(relation, devRelation);
                        relationRecord.addModify(relation, modifyProps);
                        break;
                    }
                }
            }
            if (flag) {
                relationRecord.addDelete(relation);
            }
            return flag;
        }));
    }

    /**
     * Copies exactly the properties listed as modified in mergeFlexEClientRel, so a property added
     * to one list has to be added to the other.
     */
    private void setRelationPropVal(FlexEClientRelation relation, FlexEClientRelation devRelation) {
        relation.setTsInfo(devRelation.getTsInfo());
        relation.setSubTsEnable(devRelation.getSubTsEnable());
        relation.setBigTSInfoList(devRelation.getBigTSInfoList());
        relation.setBigTSToSet(devRelation.getBigTSToSet());
        relation.setSubTSToSet(devRelation.getSubTSToSet());
        relation.setSubTSInfoScope(devRelation.getSubTSInfoScope());
        relation.setLinkState(devRelation.getLinkState());
        relation.setPhyNumberToSet(devRelation.getPhyNumberToSet());
        relation.setPhyNumberToRecv(devRelation.getPhyNumberToRecv());
        relation.setGroupIDToSet(devRelation.getGroupIDToSet());
        relation.setGroupIDToRecv(devRelation.getGroupIDToRecv());
    }

    /**
     * Joins the parts with "-"; for example, (5, 0, 12) gives "5-0-12". A null part throws
     * NullPointerException from toString.
     */
    private String combineKey(Integer devID, Integer vrID, Long index) {
        return new StringJoiner("-").add(devID.toString()).add(vrID.toString()).add(index.toString()).toString();
    }
}
