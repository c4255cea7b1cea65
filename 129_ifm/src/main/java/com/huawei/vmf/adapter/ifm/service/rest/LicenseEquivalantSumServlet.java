/*
 * Computes license equivalent sums. doRequest parses the request string into a list of
 * LicenseItem, looks up ILicense3Service through Activator, and returns that service's
 * EquivalantSum list marshalled back to a JSON string. Reading the request and writing the reply
 * are handled by LicenseRequestAbstractServlet, which calls this hook.
 */
package com.huawei.vmf.adapter.ifm.service.rest;

import com.fasterxml.jackson.core.type.TypeReference;
import com.huawei.vmf.adapter.fservice.devicemgr.model.EquivalantSum;
import com.huawei.vmf.adapter.fservice.devicemgr.model.LicenseItem;
import com.huawei.vmf.adapter.fservice.devicemgr.service.ILicense3Service;
import com.huawei.vmf.adapter.ifm.Activator;
import com.huawei.vmf.adapter.ifm.ehcache.util.JsonUtil;

import java.io.IOException;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * get license equivalant sum servlet
 */
public class LicenseEquivalantSumServlet extends LicenseRequestAbstractServlet {

    private static final long serialVersionUID = 3838346388192140913L;

    private static final Logger LOGGER = LoggerFactory.getLogger(LicenseEquivalantSumServlet.class);

    @Override
    protected String doRequest(String reqString) throws IOException {
        long beginTime = System.currentTimeMillis();
        List<LicenseItem> licenseItmList = JsonUtil.unMarshal(reqString,
                new TypeReference<List<LicenseItem>>() {
                });

        // The service is looked up on every call rather than cached in a field.
        ILicense3Service licen3Service = Activator.getService(ILicense3Service.class);

        List<EquivalantSum> equivalantSumList = licen3Service.getEquivalantSum(licenseItmList);
        String responseStr = JsonUtil.marshal(equivalantSumList);

        // Covers parsing, the service call and marshalling, measured in wall-clock milliseconds.
        long costTime = (System.currentTimeMillis() - beginTime);
        LOGGER.info("get license equivalant sum finished, cost time {} ms", costTime);

        return responseStr;
    }
}
