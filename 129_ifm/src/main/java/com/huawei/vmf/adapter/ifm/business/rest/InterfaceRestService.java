/*
 * Handles REST requests on interfaces. Creation is passed to InterfaceService. Deletion resolves a
 * UUID to an FDN through the ID mapping, checks the database, deploys a delete job, then removes
 * the mapping and publishes the change. Free-bandwidth queries read the interface for each FDN
 * from the database. The shared lookup, queryInterfaces, turns a null result or a VMFException
 * into an empty collection, so every caller treats a failed query the same as a missing interface.
 */
package com.huawei.vmf.adapter.ifm.business.rest;

import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.notify.MOChangePublisher;
import com.huawei.vmf.adapter.framework.service.DefaultMOService;
import com.huawei.vmf.adapter.framework.service.IMOService;
import com.huawei.vmf.adapter.framework.transaction.NestingContext;
import com.huawei.vmf.adapter.fservice.ifm.fdn.InterfaceFdnParser;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.adapter.ifm.common.IDMappingOperator;
import com.huawei.vmf.adapter.ifm.model.rest.InterfaceFreeBandWidthReqModel;
import com.huawei.vmf.adapter.ifm.model.rest.InterfaceFreeBandWidthRspModel;
import com.huawei.vmf.adapter.ifm.model.rest.InterfaceInfo;
import com.huawei.vmf.adapter.ifm.model.rest.ResponseModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Interface restful service of the interfaces known by their ID (UUID): create, delete by ID, free bandwidth.
 */
public class InterfaceRestService {
    private static final Logger LOGGER = LoggerFactory.getLogger(InterfaceRestService.class);

    /**
     * Returned both for an empty ID and when the ID mapping cannot be deleted after a successful
     * deploy.
     */
    private static final int PARAMETER_ERROR = 1107499878;

    /**
     * Returned when no FDN maps to the ID, or when the database does not hold the interface the
     * FDN names.
     */
    private static final int NOT_EXIST = 603980020;

    /**
     * Whether the database holds the interface (by its key).
     *
     * @param ifm Interface
     * @return true when it exists
     */
    public static boolean interfaceIsExist(Interface ifm) {
        // A database error also gives an empty collection, so this returns false when the query
        // fails, not only when the row is absent.
        return !queryInterfaces(Collections.singletonList(ifm)).isEmpty();
    }

    /**
     * Create interface
     *
     * @param req InterfaceInfo
     * @return ResponseModel
     */
    public ResponseModel createInterface(InterfaceInfo req) {
        return new InterfaceService().createInterface(req);
    }

    /**
     * Delete the interface that the ID maps to, then its ID mapping.
     *
     * @param interfaceId interface id (UUID)
     * @return ResponseModel
     */
    public ResponseModel deleteInterface(String interfaceId) {
        // This catches both null and "" before any mapping lookup is made.
        if (StringUtils.isEmpty(interfaceId)) {
            return new ResponseModel(PARAMETER_ERROR, "The interface id is empty.");
        }
        String fdn = IDMappingOperator.getInstance().queryFDNByUUID(interfaceId);
        if (StringUtils.isEmpty(fdn)) {
            LOGGER.error("No interface is mapped to {}.", interfaceId);
            return new ResponseModel(NOT_EXIST, "The interface {} does not exist.", interfaceId);
        }
        // The parser builds a key-only Interface from the FDN; its device ID later selects the
        // deploy context.
        Interface ifm = new InterfaceFdnParser().getIndexMo(fdn);
        if (!interfaceIsExist(ifm)) {
            return new ResponseModel(NOT_EXIST, "The interface {} does not exist.", fdn);
        }

        NestingContext context = new NestingContext(ifm.getDevID(), true);
        context.addProperty(EOperationType.class.getName(), EOperationType.DELETE);
        context.addFeatureMoType(FeatureName.IFM, Interface.class);
        // This same context is later passed to notifyChanges, so subscribers see exactly this
        // delete record.
        context.addChangeRecord(Interface.class).addDelete(ifm);
        IMOService service = new DefaultMOService();
        service.addDeployJob(context);
        try {
            // A thrown failure returns before the mapping is touched, so the UUID still resolves
            // and the delete can be retried.
            service.deploy();
        } catch (VMFException e) {
            LOGGER.error("delete interface error.", e);
            return new ResponseModel(e.getErrorCode(), e.getErrorMessage());
        }
        // Deploy can finish without throwing yet still record a per-MO error. A null ErrorInfo or
        // code 0 counts as success; any other code stops the method before the mapping is removed.
        ErrorInfo errorInfo = service.getErrorInfo(ifm);
        if (errorInfo != null && errorInfo.getErrorCode() != 0) {
            return new ResponseModel(errorInfo.getErrorCode(), errorInfo.getErrorMessage());
        }
        // The mapping is removed only after the device delete succeeded. If removal fails, the
        // method returns PARAMETER_ERROR and publishes no change notification.
        if (!IDMappingOperator.getInstance().deleteNativeMapping(interfaceId, fdn)) {
            LOGGER.error("delete IDmap UUID failed.");
            return new ResponseModel(PARAMETER_ERROR, "Delete ID mapping info error.");
        }
        // Listeners are notified only when both the deploy and the mapping removal succeeded.
        MOChangePublisher.getInstance().notifyChanges(context);
        return new ResponseModel(0, StringUtils.EMPTY);
    }

    /**
     * The free bandwidth of each interface asked for (by FDN) as the database holds it; an interface it
     * doesn't hold goes to the error map.
     *
     * @param reqs the interfaces
     * @param rsp  the result
     */
    public void queryFreeBandWidth(List<InterfaceFreeBandWidthReqModel> reqs, InterfaceFreeBandWidthRspModel rsp) {
        // One parser is reused for every request in the loop.
        InterfaceFdnParser parser = new InterfaceFdnParser();
        List<InterfaceFreeBandWidthRspModel.FdnErrModel> errors = new ArrayList<>();
        for (InterfaceFreeBandWidthReqModel req : reqs) {
            // An empty FDN skips the database and is reported as missing. For example, requests
            // for a known FDN, an unknown FDN and "" give one entry in rsp.getInterfaces() and two
            // error entries.
            Collection<Interface> found = StringUtils.isEmpty(req.getFdn()) ? Collections.emptyList()
                : queryInterfaces(Collections.singletonList(parser.getIndexMo(req.getFdn())));
            if (found.isEmpty()) {
                errors.add(new InterfaceFreeBandWidthRspModel.FdnErrModel(req.getFdn(), "The interface does not exist."));
            } else {
                // The key query has one key, so the first element is the matching interface.
                rsp.getInterfaces().add(new InterfaceFreeBandWidthRspModel.FdnRstModel(req.getFdn(),
                    found.iterator().next().getFreeBandwidth()));
            }
        }
        // The error map is set only when at least one FDN failed; otherwise rsp keeps whatever map
        // it already had.
        if (!errors.isEmpty()) {
            rsp.setErrorMap(errors);
        }
    }

    private static Collection<Interface> queryInterfaces(Collection<Interface> ifms) {
        try {
            Collection<Interface> result = DaoFactory.getInstance().getDefaultVmfDao(null)
                .queryByKey(Interface.class, ifms, false);
            return result == null ? Collections.emptyList() : result;
        } catch (VMFException e) {
            LOGGER.error("query ifm in db failed, ", e);
        }
        return Collections.emptyList();
    }
}
