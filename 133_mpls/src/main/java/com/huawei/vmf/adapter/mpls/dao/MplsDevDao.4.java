package com.huawei.vmf.adapter.mpls.dao;

import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoList;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.CommonUtil;
import com.huawei.vmf.adapter.common.utilty.RunLogger;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.service.DefaultMOService;
import com.huawei.vmf.adapter.framework.service.IMOService;
import com.huawei.vmf.adapter.framework.service.OperResult;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.schema.QuerySchemaTranslatorContext;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.MplsLabelStatistic;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.MplsStaticLabelSeg;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.RsvpTeTunnel;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.GresmPreReserve;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.LdpInstance;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.LdpLsp;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.LdpSession;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.StaticTunnel;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.adapter.mpls.common.MplsUtil;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

import org.slf4j.Logger;
import org.springframework.util.CollectionUtils;

/**
 * 
 * The dao layer used to connect device.
 * 
 */
public final class MplsDevDao {
    private Logger logger = RunLogger.getLogger(getClass());

    /**
     * Gathers the label segments polled for each device into resultMoMap, appending to any list
     * already there. Devices with no rows get no key.
     */
    private static class MplsDevQueryResultMapHandler
    implements QueryResultMapHandler<MplsStaticLabelSeg, Integer, MplsStaticLabelSeg> {
        @Override
        public void buildQueryResult(IMOService pollService,
                                     Map<Integer, List<MplsStaticLabelSeg>> moMap,
                                     Map<Integer, List<MplsStaticLabelSeg>> resultMoMap) {
            for (Integer devId : moMap.keySet()) {
                QuerySchemaTranslatorContext queryContext = pollService.getQueryContext(devId);
                Collection<MplsStaticLabelSeg> devLabelSegs = queryContext.getQueryResult(MplsStaticLabelSeg.class);
                if (CollectionUtils.isEmpty(devLabelSegs)) {
                    continue;
                }
                // The existing list is kept so that results already in the map are added to, not
                // replaced.
                if (!resultMoMap.containsKey(devId)) {
                    resultMoMap.put(devId, new ArrayList<MplsStaticLabelSeg>());
                }
                resultMoMap.get(devId).addAll(devLabelSegs);
            }
        }

    }

    /**
     * 
     * Collects polled query results into a map.
     *
     */
    interface QueryResultMapHandler<SRC extends VmfMO, RSTK, RSTV> {
        void buildQueryResult(IMOService pollService, Map<Integer, List<SRC>> moMap, Map<RSTK, List<RSTV>> resultMoMap);
    }

    /**
     * Same as the map handler, but adds results to a flat list supplied by the caller.
     */
    interface QueryResultListHandler<SRC extends VmfMO, RST> {
        void buildQueryResult(IMOService pollService, Map<Integer, List<SRC>> moMap, List<RST> resultMos);
    }


    /**
     * Builds one query context per device from the grouped input and registers it with pollService
     * before polling.
     */
    interface QueryContextHandler<SRC extends VmfMO> {
        void buildQueryContext(IMOService pollService, Map<Integer, List<SRC>> moMap);
    }

    /**
     * query free label from device.
     * @param labelSegs label segment.
     * @return map of device id to label segments.
     */
    public Map<Integer, List<MplsStaticLabelSeg>> queryFreeLabel(Collection<MplsStaticLabelSeg> labelSegs)
    throws VMFException {
        QueryContextHandler<MplsStaticLabelSeg> queryContextHandler = (pollService, moMap) -> {
            for (Entry<Integer, List<MplsStaticLabelSeg>> entry : moMap.entrySet()) {
                QuerySchemaTranslatorContext queryContext = new QuerySchemaTranslatorContext(entry.getKey().intValue());
                for (MplsStaticLabelSeg labelSeg : entry.getValue()) {
                    MplsStaticLabelSeg condition = new MplsStaticLabelSeg();
                    AsnTranslatorUtil.copyDevAndVrId(labelSeg, condition);
                    // With no query length set, the segment's own begin and end define the window
                    // to query.
                    if (labelSeg.getLabelQuerySegmentLength() == null) {
                        // The range is inclusive of both ends, so begin 16 and end 1023 asks for
                        // 1023 - 16 + 1 = 1008 labels starting at 16.
                        long segLength = labelSeg.getLabelEnd() - labelSeg.getLabelBegin() + 1;
                        condition.setLabelQueryBegin(labelSeg.getLabelBegin());
                        condition.setLabelQuerySegmentLength(segLength);
                    } else {
                        // When the caller supplies a segment length, the query always starts at 16
                        // and the caller's begin and end are ignored.
                        condition.setLabelQueryBegin(16L);
                        condition.setLabelQuerySegmentLength(labelSeg.getLabelQuerySegmentLength());
                    }
                    queryContext.addQueryAttributes(FeatureName.MPLS,
                                                    condition,
                                                    Arrays.asList("labelSegIndex", "labelEnd", "labelSegmentLength",
                                                                  "labelBegin"));
                }

                pollService.addQueryJob(queryContext);
            }
        };

        // Grouping, polling and result collection are done by queryResultMoMapBysrcMo with these
        // two handlers.
        QueryResultMapHandler<MplsStaticLabelSeg, Integer, MplsStaticLabelSeg> queryResultHandler = new MplsDevQueryResultMapHandler();
        return queryResultMoMapBysrcMo(labelSegs, queryContextHandler, queryResultHandler);
    }

    /**
     * Queries free reserved resource indexes per device. Failures are recorded in operResult
     * instead of being thrown.
     */
    public Map<Integer, List<Long>> queryFreeReserveLabel(Collection<GresmPreReserve> labelSegs, OperResult operResult) throws VMFException{
        Map<Integer, List<GresmPreReserve>> labelSegMap = groupVmfMOByDevId(labelSegs);
        IMOService pollService = new DefaultMOService();
        String[] fieldNames = {"resIndex"};
        for (Map.Entry<Integer,List<GresmPreReserve>> entry: labelSegMap.entrySet()){
            QuerySchemaTranslatorContext queryContext = new QuerySchemaTranslatorContext(entry.getKey().intValue());        
            for(GresmPreReserve labelSeg: entry.getValue()){
                GresmPreReserve tempLabelSeg = new GresmPreReserve();
                AsnTranslatorUtil.copyDevAndVrId(labelSeg, tempLabelSeg);
                tempLabelSeg.setResType(labelSeg.getResType());
                tempLabelSeg.setResPreResvNum(labelSeg.getResPreResvNum());
                queryContext.addQueryAttributes(FeatureName.MPLS, tempLabelSeg, Arrays.asList(fieldNames));
            }
            
            pollService.addQueryJob(queryContext);
        }
        
        pollService.poll();
        
        Map<Integer, List<Long>> queryResult = new HashMap<Integer, List<Long>>();
        
        // This walks the caller's input rather than the grouped map, so several segments on one
        // device each rebuild a list from the same device result. The last one wins the map entry
        // for that device.
        for(GresmPreReserve labelSeg: labelSegs){
            List<Long> freeLabels = new ArrayList<Long>();
            QuerySchemaTranslatorContext queryContext = pollService.getQueryContext(labelSeg.getDevID());
            Collection<GresmPreReserve> labelSegResults = queryContext.getQueryResult(GresmPreReserve.class);
            if(!CollectionUtils.isEmpty(labelSegResults)){
                for(GresmPreReserve resultLabelSeg: labelSegResults){
                    freeLabels.add(resultLabelSeg.getResIndex());
                }
            } else{
                // The error is looked up with the caller's object as the key, not with the copy
                // that was sent in the query.
                ErrorInfo errorInfo = (ErrorInfo) pollService.getAllErrorInfos().get(labelSeg);
                if(null != errorInfo && 0 != errorInfo.getErrorCode()){
                    // Errors are only collected here and the loop goes on. Other devices still get
                    // entries, and a failed device maps to an empty list.
                    operResult.addMoOperResult(labelSeg, errorInfo);
                }
            } 
            // A device gets an entry even when nothing was returned, so callers see an empty list
            // rather than a missing key.
            queryResult.put(labelSeg.getDevID(), freeLabels);
        }

        
        return queryResult;
        
    }
    
    /**
     * Same query as the overload that takes an OperResult, but the first device with a non-zero
     * error code aborts the whole call with a VMFException.
     */
    public Map<Integer, List<Long>> queryFreeReserveLabel(Collection<GresmPreReserve> labelSegs) throws VMFException{
        Map<Integer, List<GresmPreReserve>> labelSegMap = groupVmfMOByDevId(labelSegs);
        IMOService pollService = new DefaultMOService();
        String[] fieldNames = {"resIndex"};
        for (Map.Entry<Integer,List<GresmPreReserve>> entry: labelSegMap.entrySet()){
            QuerySchemaTranslatorContext queryContext = new QuerySchemaTranslatorContext(entry.getKey().intValue());        
            for(GresmPreReserve labelSeg: entry.getValue()){
                GresmPreReserve tempLabelSeg = new GresmPreReserve();
                AsnTranslatorUtil.copyDevAndVrId(labelSeg, tempLabelSeg);
                tempLabelSeg.setResType(labelSeg.getResType());
                tempLabelSeg.setResPreResvNum(labelSeg.getResPreResvNum());
                queryContext.addQueryAttributes(FeatureName.MPLS, tempLabelSeg, Arrays.asList(fieldNames));
            }
            
            pollService.addQueryJob(queryContext);
        }
        
        pollService.poll();
        
        Map<Integer, List<Long>> queryResult = new HashMap<Integer, List<Long>>();
        
        for(GresmPreReserve labelSeg: labelSegs){
            List<Long> freeLabels = new ArrayList<Long>();
            QuerySchemaTranslatorContext queryContext = pollService.getQueryContext(labelSeg.getDevID());
            Collection<GresmPreReserve> labelSegResults = queryContext.getQueryResult(GresmPreReserve.class);
            if(!CollectionUtils.isEmpty(labelSegResults)){
                for(GresmPreReserve resultLabelSeg: labelSegResults){
                    freeLabels.add(resultLabelSeg.getResIndex());
                }
            } else{
                ErrorInfo errorInfo = (ErrorInfo) pollService.getAllErrorInfos().get(labelSeg);
                if(null != errorInfo && 0 != errorInfo.getErrorCode()){
                    // Throwing here discards results already gathered for earlier devices.
                    throw new VMFException(errorInfo.getErrorCode(), labelSeg.getDevID().toString());
                }
            } 
            queryResult.put(labelSeg.getDevID(), freeLabels);
        }

        
        return queryResult;
        
    }

    public List<LdpLsp> queryLdpLsp(Integer devId,
                                    String destIp,
                                    Long mask) throws VMFException {
        LdpLsp ldpLsp = new LdpLsp();
        // A null or empty address leaves the address unset, so LSPs for every destination are
        // returned.
        if (!StringUtil.isEmpty(destIp)) {
            ldpLsp.setLspAddr(destIp);
        }
        // A null or non-positive mask means no prefix length filter.
        if (mask != null && mask > 0) {
            ldpLsp.setPrefixLength(mask);
        }

        LdpInstance ldpInstance = new LdpInstance();
        // The LSP is nested under an instance so the query reaches LSPs through their LDP
        // instance.
        ldpInstance.addLdpLsps(CommonUtil.genList(ldpLsp));

        QuerySchemaTranslatorContext queryContext = new QuerySchemaTranslatorContext(devId);

        Collection<String> queryVsiFields = Arrays.asList("vrfName", "ldpLsps");
        queryContext.addQueryAttributes(FeatureName.MPLS, ldpInstance, queryVsiFields);
        IMOService pollService = new DefaultMOService();
        pollService.addQueryJob(queryContext);
        pollService.poll();
        List<LdpLsp> ldpLspList = new ArrayList<>();
        Collection<LdpInstance> ldpInstanceList = pollService.getQueryContext(devId).getQueryResult(LdpInstance.class);
        // Instances with no LSPs add nothing, so an empty list means none matched or nothing was
        // returned.
        if (ldpInstanceList != null && ldpInstanceList.size() > 0) {
            for (LdpInstance ldpInst : ldpInstanceList) {
                if (ldpInst.getLdpLsps() != null && ldpInst.getLdpLsps().size() > 0) {
                    ldpLspList.addAll(ldpInst.getLdpLsps());
                }
            }
        }
        return ldpLspList;
    }

    /**
     * Returns all LDP LSPs on the device with no address or prefix filter.
     */
    public List<LdpLsp> queryLdpLsp(Integer devId) throws VMFException {
        return queryLdpLsp(devId, null, null);
    }

    /**
     * Returns the LDP sessions of all listed devices in one flat list. An empty or null input
     * returns an immutable empty list without polling.
     */
    public List<LdpSession> queryLdpSessionsByDevIds(Collection<Integer> devIdList) throws VMFException {
        if (CollectionUtils.isEmpty(devIdList)) {
            return Collections.emptyList();
        }

        IMOService pollService = new DefaultMOService();
        // Field lists are built once and shared by every device's query context.
        Collection<String> queryLdpNames = new ArrayList<>();
        queryLdpNames.add("vrfName");
        Collection<String> queryLdpSessionNames = new ArrayList<>();
        queryLdpSessionNames.add("ftFlag");
        queryLdpSessionNames.add("kaReceived");
        queryLdpSessionNames.add("kaSent");
        queryLdpSessionNames.add("localLsrid");
        queryLdpSessionNames.add("md5Flag");
        queryLdpSessionNames.add("negotiatedKaHoldTime");
        queryLdpSessionNames.add("peerLabelState");
        queryLdpSessionNames.add("peerLsrid");
        queryLdpSessionNames.add("reconnetTime");
        queryLdpSessionNames.add("recoveryTime");
        queryLdpSessionNames.add("sessionAge");
        queryLdpSessionNames.add("sessionDistMode");
        queryLdpSessionNames.add("sessionRole");
        queryLdpSessionNames.add("sessionState");
        queryLdpSessionNames.add("tcpDestAddr");
        queryLdpSessionNames.add("tcpSourceAddr");
        queryLdpSessionNames.add("vrfName");
        for (Integer devId : devIdList) {
            QuerySchemaTranslatorContext queryContext = new QuerySchemaTranslatorContext(devId);
            LdpInstance ldpInstance = new LdpInstance();
            LdpSession ldpSession = new LdpSession();
            ldpInstance.addLdpSessions(CommonUtil.genList(ldpSession));
            // Instance fields and session fields are both queried so that sessions come back
            // nested under their instance.
            queryContext.addQueryAttributes(FeatureName.MPLS, ldpInstance, queryLdpNames);
            queryContext.addQueryAttributes(FeatureName.MPLS, ldpSession, queryLdpSessionNames);
            // The session node path is registered on the context for the platform's handling of
            // devices that lack this node.
            queryContext.setNotSupportNodeXpath("/mpls/mplsLdp/ldpInstances/ldpInstance/ldpSessions/ldpSession");
            pollService.addQueryJob(queryContext);
        }

        pollService.poll();

        List<LdpSession> ldpSessionList = new ArrayList<>();
        for (Integer devId : devIdList) {
            QuerySchemaTranslatorContext queryContext = pollService.getQueryContext(devId);
            Collection<LdpInstance> ldpInstanceList = queryContext.getQueryResult(LdpInstance.class);
            // Devices that returned nothing are skipped silently, so a failed device simply
            // contributes no sessions.
            if (CollectionUtils.isEmpty(ldpInstanceList)) {
                continue;
            }
            for (LdpInstance ldpInstance : ldpInstanceList) {
                Collection<LdpSession> ldpSessions = ldpInstance.getLdpSessions();
                if (CollectionUtils.isEmpty(ldpSessions)) {
                    continue;
                }
                ldpSessionList.addAll(ldpSessions);
            }
        }

        return ldpSessionList;
    }

    /**
     * Returns one static label range entry per device that answered. An empty device list returns
     * an immutable empty list without polling.
     */
    public Collection<MplsLabelStatistic> queryMplsStaticLabelSegById(Collection<Integer> devIds,
                                                                      QAsnErrInfoReturn result) throws VMFException {
        if (CollectionUtils.isEmpty(devIds)) {
            return Collections.emptyList();
        }
        // errList must exist before the loop, because errors are appended to it without further
        // null checks.
        if (null == result.errList) {
            result.errList = new QAsnErrInfoList();
        }
        Collection<String> queryAttributeNames = Arrays.asList("labelType",
                                                               "minValue",
                                                               "maxValue",
                                                               "availableNum");
        IMOService pollService = new DefaultMOService();
        for (Integer devId : devIds) {
            QuerySchemaTranslatorContext queryContext = new QuerySchemaTranslatorContext(devId);
            MplsLabelStatistic seg = new MplsLabelStatistic();

            seg.setDevID(devId);
            seg.setLabelType(MplsLabelStatistic.LABEL_TYPE_ENUM.STATIC);
            queryContext.addQueryAttributes(FeatureName.MPLS, seg, queryAttributeNames);
            pollService.addQueryJob(queryContext);
        }
        pollService.poll();
        List<MplsLabelStatistic> resultList = new ArrayList<MplsLabelStatistic>(devIds.size());
        // One probe object is reused as the error lookup key. Only its device id changes on each
        // pass, and its label type stays STATIC.
        MplsLabelStatistic mo = new MplsLabelStatistic();
        mo.setLabelType(MplsLabelStatistic.LABEL_TYPE_ENUM.STATIC);
        for (Integer devId : devIds) {
            mo.setDevID(devId);
            ErrorInfo error = pollService.getErrorInfo(mo);
            // A failed device is reported in result.errList, but processing continues. If the
            // device still returned rows, an entry is added for it as well.
            if (!AsnTranslatorUtil.isSuccess(error)) {
                QAsnErrInfo err = new QAsnErrInfo();
                err.objID.add(mo.getDevID());
                err.strOperDesc = StringUtil.globalByte(error.getErrorMessage());
                err.errCode = error.getErrorCode();
                result.errList.add(err);
            }
            // A fresh object is made per device so values from one device never leak into
            // another's entry.
            MplsLabelStatistic label = new MplsLabelStatistic();
            QuerySchemaTranslatorContext queryContext = pollService.getQueryContext(devId);
            Collection<MplsLabelStatistic> segs = queryContext.getQueryResult(MplsLabelStatistic.class);
            if (CollectionUtils.isEmpty(segs)) {
                logger.error("query MplsLabelStatistic error. devid = " + devId);
                continue;
            }
            for (MplsLabelStatistic seg : segs) {
                // Only rows of STATIC type are copied. If none match, the entry added below has no
                // device id and no min or max values set.
                if (MplsLabelStatistic.LABEL_TYPE_ENUM.STATIC.intValue() == seg.getLabelType().intValue()) {
                    label.setDevID(devId);
                    label.setMinValue(seg.getMinValue());
                    label.setMaxValue(seg.getMaxValue());
                }
            }
            // availableNum is queried but not copied into the returned object.
            resultList.add(label);
        }
        return resultList;
    }

    /**
     * Queries only remainBwCt0 for each tunnel, matched by device, VR id and tunnel name, and
     * returns the polled tunnels as one list.
     */
    public List<StaticTunnel> queryRemainBw(Collection<StaticTunnel> staticTunnels) throws VMFException {
        QueryContextHandler<StaticTunnel> queryContextHandler = (pollService, moMap) -> {
            for (Entry<Integer, List<StaticTunnel>> entry : moMap.entrySet()) {
                QuerySchemaTranslatorContext queryContext = new QuerySchemaTranslatorContext(entry.getKey().intValue());
                for (StaticTunnel tunnel : entry.getValue()) {
                    StaticTunnel condition = new StaticTunnel();
                    AsnTranslatorUtil.copyDevAndVrId(tunnel, condition);
                    condition.setTunnelName(tunnel.getTunnelName());
                    queryContext.addQueryAttributes(FeatureName.MPLS, condition, Arrays.asList("remainBwCt0"));
                }
                pollService.addQueryJob(queryContext);
            }
        };

        QueryResultListHandler<StaticTunnel, StaticTunnel> queryResultHandler = (pollService,
                                                                                 moMap,
                                                                                 resultMos) -> {
                                                                                     // Devices with no result add nothing, so the output
                                                                                     // may hold fewer tunnels than the input.
                                                                                     for (Integer devId : moMap.keySet()) {
                                                                                         QuerySchemaTranslatorContext queryContext = pollService.getQueryContext(devId);
                                                                                         Collection<StaticTunnel> devStaticTunnel = queryContext.getQueryResult(StaticTunnel.class);
                                                                                         if (CollectionUtils.isEmpty(devStaticTunnel)) {
                                                                                             continue;
                                                                                         }
                                                                                         resultMos.addAll(devStaticTunnel);
                                                                                     }

                                                                                 };

        return queryResultMoListBysrcMo(staticTunnels, queryContextHandler, queryResultHandler);
    }

    /**
     * Looks up the interface object for each static tunnel. An empty or null input returns an
     * immutable empty list.
     */
    public Collection<Interface> queryStaticTunnelInterface(Collection<StaticTunnel> tunnels) throws VMFException {
        if (CollectionUtils.isEmpty(tunnels)) {
            return Collections.emptyList();
        }

        Map<Integer, List<StaticTunnel>> tunnelMap = groupVmfMOByDevId(tunnels);
        IMOService pollService = new DefaultMOService();
        for (Entry<Integer, List<StaticTunnel>> entry : tunnelMap.entrySet()) {
            QuerySchemaTranslatorContext queryContext = new QuerySchemaTranslatorContext(entry.getKey().intValue());
            for (StaticTunnel tunnel : entry.getValue()) {
                Interface ifm = MplsUtil.translate2Interface(tunnel);
                // Tunnels that do not translate to an interface are left out of the query.
                if (ifm == null) {
                    continue;
                }
                // A null attribute list adds no field selection for this interface.
                queryContext.addQueryAttributes(FeatureName.IFM, ifm, null);
            }
            // A context is registered even when every tunnel on the device was skipped.
            pollService.addQueryJob(queryContext);
        }
        pollService.poll();

        List<Interface> interfeces = new ArrayList<>();
        for (Integer devId : tunnelMap.keySet()) {
            QuerySchemaTranslatorContext queryContext = pollService.getQueryContext(devId);
            Collection<Interface> ifms = queryContext.getQueryResult(Interface.class);
            if (CollectionUtils.isEmpty(ifms)) {
                continue;
            }

            interfeces.addAll(ifms);
        }
        return interfeces;
    }

    /**
     * Looks up the interface object for each RSVP-TE tunnel. Unlike the static tunnel version, the
     * translated interface is added without a null check.
     */
    public Collection<Interface> queryTunnelInterface(Collection<RsvpTeTunnel> tunnels) throws VMFException {
        if (CollectionUtils.isEmpty(tunnels)) {
            return Collections.emptyList();
        }

        Map<Integer, List<RsvpTeTunnel>> tunnelMap = groupVmfMOByDevId(tunnels);
        IMOService pollService = new DefaultMOService();
        for (Entry<Integer, List<RsvpTeTunnel>> entry : tunnelMap.entrySet()) {
            QuerySchemaTranslatorContext queryContext = new QuerySchemaTranslatorContext(entry.getKey().intValue());
            for (RsvpTeTunnel tunnel : entry.getValue()) {
                Interface ifm = MplsUtil.translate2Interface(tunnel);
                queryContext.addQueryAttributes(FeatureName.IFM, ifm, null);
            }
            pollService.addQueryJob(queryContext);
        }
        pollService.poll();

        List<Interface> interfeces = new ArrayList<>();
        // Results come only from devices that were grouped from the input, and devices with no
        // rows are skipped.
        for (Integer devId : tunnelMap.keySet()) {
            QuerySchemaTranslatorContext queryContext = pollService.getQueryContext(devId);
            Collection<Interface> ifms = queryContext.getQueryResult(Interface.class);
            if (CollectionUtils.isEmpty(ifms)) {
                continue;
            }

            interfeces.addAll(ifms);
        }
        return interfeces;
    }

}
