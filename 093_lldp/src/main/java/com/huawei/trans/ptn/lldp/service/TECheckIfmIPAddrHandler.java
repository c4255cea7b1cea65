/*
 * Checks, for a set of interfaces, whether each one has an IPv4 address on its network element,
 * and returns pairs of interface and ErrorInfo. queryInterfaceFromNE groups the inputs by device
 * ID, queues one query job per device on a single DefaultMOService, runs poll once, and copies the
 * polled interfaces and per-device errors into a LocalContext. checkInterfaceIPExists then makes
 * one pair per polled interface, coded by whether it has an address, and one pair per failed
 * device, matched back to an input interface by device ID.
 */
package com.huawei.trans.ptn.lldp.service;

import com.huawei.trans.common.inf.TECheckIfmIPAddrInf;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.Pair;
import com.huawei.vmf.adapter.framework.service.DefaultMOService;
import com.huawei.vmf.adapter.framework.service.IMOService;
import com.huawei.vmf.adapter.framework.translation.schema.QuerySchemaTranslatorContext;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.ifm.model.Ipv4Address;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.collections4.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * A class to handle methods defined in
 * com.huawei.trans.common.inf.TECheckIfmIPAddrInf
 */
public class TECheckIfmIPAddrHandler implements TECheckIfmIPAddrInf {
    private static final Logger LOGGER = LoggerFactory.getLogger(TECheckIfmIPAddrHandler.class);

    @Override
    public List<Pair<Interface, ErrorInfo>> checkInterfaceIPExists(
            Set<Interface> ifmList) {

        // Empty or null input returns null rather than an empty list, so callers must handle null.
        if (CollectionUtils.isEmpty(ifmList)) {
            LOGGER.error("[CheckIfmIPExists]input is empty.");
            return null;
        }

        List<Pair<Interface, ErrorInfo>> results = new ArrayList<Pair<Interface, ErrorInfo>>(
                ifmList.size());
        // Any exception from polling or result handling is logged and swallowed, so the returned
        // list can be partial or empty.
        try {
            LocalContext queryResult = queryInterfaceFromNE(ifmList);
            Set<Interface> ifmLstFromNE = (Set<Interface>) queryResult
                    .getQueryResults();
            ErrorInfo errorInfo = null;
            for (Interface ifmFromNE : ifmLstFromNE) {
                // check the size of IP address list; 0 means no IP address was configured.
                if (CollectionUtils.isEmpty(ifmFromNE.getIpv4Addresss())) {
                    // Code 0 is used for an interface with no IPv4 address. A new ErrorInfo is
                    // created on each pass, so pairs never share one.
                    errorInfo = new ErrorInfo(0);
                } else {
                    // if the IP address list not empty, get the first IP address.
                    // for multi-ip scenario only the first IP address is reported.
                    Ipv4Address ipV4Address = (Ipv4Address) ifmFromNE
                            .getIpv4Addresss().iterator().next();
                    // When addresses exist, the nonzero code carries the first address the
                    // collection yields as its message; with addresses A and B, only A is
                    // reported.
                    errorInfo = new ErrorInfo(
                            1107499878,
                            ipV4Address.getIpAddr());
                }
                results.add(new Pair<Interface, ErrorInfo>(ifmFromNE, errorInfo));
            }

            Map<Integer, ErrorInfo> errorMap = (Map<Integer, ErrorInfo>) queryResult
                    .getErrorInfos();
            for (Map.Entry<Integer, ErrorInfo> entry : errorMap.entrySet()) {
                final int neID = entry.getKey().intValue();
                errorInfo = entry.getValue();
                // The message is cleared, so a failed device is reported by its code alone.
                errorInfo.setErrorMessage(null);
                // Gives the first input interface on that device, in set iteration order, or null.
                // For a device with eth1 and eth2, only one of them receives the error pair.
                Interface ifm = getIfmByID(neID, ifmList);
                results.add(new Pair<Interface, ErrorInfo>(ifm, errorInfo));
            }
        } catch (Exception e) {
            LOGGER.error("[CheckIfmIPExists]error!", e);
        }

        return results;
    }

    private Interface getIfmByID(int neID, Set<Interface> ifmList) {
        for (final Interface ifm : ifmList) {
            if (neID == ifm.getDevID().intValue()) {
                return ifm;
            }
        }

        return null;
    }

    private LocalContext queryInterfaceFromNE(Set<Interface> ifmList)
            throws VMFException {
        LocalContext result = new LocalContext();
        // Grouping by device lets each network element get a single query context holding all of
        // its interfaces.
        Map<Integer, Set<Interface>> ifmMap = new HashMap<Integer, Set<Interface>>();

        for (final Interface ifmEntity : ifmList) {
            final int neID = ifmEntity.getDevID();
            // A device seen for the first time gets a fresh set before the add below.
            if (!ifmMap.containsKey(ifmEntity.getDevID())) {
                ifmMap.put(Integer.valueOf(neID), new HashSet<Interface>());
            }

            ifmMap.get(neID).add(ifmEntity);
        }

        final IMOService pollService = new DefaultMOService();
        Set<Interface> polledSet = null;
        Interface queryCondition = null;
        final List<String> queryAttributeNames = Arrays.asList("devID");
        for (final Map.Entry<Integer, Set<Interface>> entry : ifmMap.entrySet()) {
            final int neID = entry.getKey().intValue();
            polledSet = entry.getValue();

            final QuerySchemaTranslatorContext queryContext = new QuerySchemaTranslatorContext(
                    neID);
            for (final Interface ifmEntity : polledSet) {
                // Each condition carries only the device ID and interface name, so the query for
                // that interface is built from those two fields alone.
                queryCondition = getQueryCondition(ifmEntity);
                queryContext.addQueryAttributes(FeatureName.IFM, queryCondition,
                        queryAttributeNames);
            }

            pollService.addQueryJob(queryContext);
        }

        // All queued jobs run in this one call, and errors and results are read only after it
        // returns.
        pollService.poll();

        Set<Interface> mos = new HashSet<Interface>();
        final Set<Integer> neIDs = ifmMap.keySet();
        // export error information.
        final Map<VmfMO, ErrorInfo> queryErrors = pollService.getAllErrorInfos();
        final Map<Integer, ErrorInfo> errorMap = new HashMap<Integer, ErrorInfo>();
        for (final Map.Entry<VmfMO, ErrorInfo> entry : queryErrors.entrySet()) {
            // Errors are re-keyed by the device ID of the failing object, so several errors on one
            // device collapse to the last one put.
            errorMap.put(entry.getKey().getDevID(), entry.getValue());
        }
        result.setErrorInfos(errorMap);

        // export query results.
        for (final Integer neID : neIDs) {
            // Results from every device's query context are merged into one set, so the per-device
            // grouping is lost.
            mos.addAll(pollService.getQueryContext(neID.intValue())
                    .getQueryResult(Interface.class));
        }
        result.setQueryResults(mos);

        return result;
    }

    /**
     * Carries the two outputs of queryInterfaceFromNE back to the caller; both fields stay null
     * until set.
     */
    private class LocalContext {
        private Set<Interface> queryResults = null;
        private Map<Integer, ErrorInfo> errorInfos = null;

        public LocalContext() {
            super();
        }

        public Set<Interface> getQueryResults() {
            return queryResults;
        }

        public Map<Integer, ErrorInfo> getErrorInfos() {
            return errorInfos;
        }

        public void setQueryResults(Set<Interface> queryResults) {
            this.queryResults = queryResults;
        }

        public void setErrorInfos(Map<Integer, ErrorInfo> errorInfos) {
            this.errorInfos = errorInfos;
        }
    }

    private Interface getQueryCondition(Interface ifmEntity) {
        Interface queryCondition = new Interface();
        queryCondition.setDevID(ifmEntity.getDevID());
        queryCondition.setIfName(ifmEntity.getIfName());
        return queryCondition;
    }
}
