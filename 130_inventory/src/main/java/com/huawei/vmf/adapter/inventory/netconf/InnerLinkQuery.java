/*
 * Reads inner-link records from a device over NETCONF through the framework's query context. Each
 * method fills an InnerLink template with the device id, virtual router 0 and, for the single
 * lookup, a link name. It registers that template with the DEVM feature and the operStatus
 * attribute, runs the poller's query and then returns a result. Exceptions are logged, not
 * rethrown.
 */
package com.huawei.vmf.adapter.inventory.netconf;

import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.device.DeviceAccessorFactory;
import com.huawei.vmf.adapter.framework.device.INetconfPoller;
import com.huawei.vmf.adapter.framework.translation.schema.QuerySchemaTranslatorContext;
import com.huawei.vmf.adapter.fservice.inventory.model.InnerLink;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.adapter.inventory.fault.InnerLinkFault;
import com.huawei.vmf.netconf.common.service.TargetType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class InnerLinkQuery {

    private static final Logger logger = LoggerFactory.getLogger(InnerLinkFault.class);

    /**
     * Returns the inner links that the query yields for devId. Any exception is caught and logged
     * and an empty list is returned, so a failure gives the caller an empty list rather than null.
     */
    public List<InnerLink> queryInnerLinks(int devId) throws VMFException {
        InnerLink innerLink = new InnerLink();
        innerLink.setDevID(devId);
        innerLink.setVrID(0);
        List<InnerLink> innerLinklist = new ArrayList<>();

        try {
            // Uses the default poller target, while queryInnerLink asks for TargetType.CDB.
            INetconfPoller netconfPoller = DeviceAccessorFactory.getNetconfPoller(devId);
            QuerySchemaTranslatorContext queryContext = new QuerySchemaTranslatorContext(devId);
            queryContext.addQueryAttributes(FeatureName.DEVM, innerLink, Arrays.asList("operStatus"));
            netconfPoller.query(queryContext);
            return (List<InnerLink>) queryContext.getQueryResult(InnerLink.class);
        } catch (Exception e) {
            logger.error("query innerlink error: ", e);
        }
        return innerLinklist;
    }

    /**
     * Narrows the template by linkName and polls the CDB target. Returns null when any exception
     * is caught.
     */
    public InnerLink queryInnerLink(int devId, String linkName) throws VMFException {
        InnerLink innerLink = new InnerLink();
        innerLink.setDevID(devId);
        innerLink.setVrID(0);
        innerLink.setLinkName(linkName);

        try {
            INetconfPoller netconfPoller = DeviceAccessorFactory.getNetconfPoller(devId, TargetType.CDB);
            QuerySchemaTranslatorContext queryContext = new QuerySchemaTranslatorContext(devId);
            queryContext.addQueryAttributes(FeatureName.DEVM, innerLink, Arrays.asList("operStatus"));
            netconfPoller.query(queryContext);
            return innerLink;
        } catch (Exception e) {
            logger.error("query innerlink error: ", e);
        }
        return null;
    }

}
