/*
 * Queries the license sales REST endpoint and answers whether the given license items are
 * available. getAllSales fetches and deserializes the response, and allSalesKeys flattens the
 * bboms keys of every sales record into one set. isAllLicenseOK and isAnyLicenseOK then test that
 * set. Each check makes a fresh request, with no caching.
 */
package com.huawei.u2020.u2020ipcommon.cbb.license;

import com.fasterxml.jackson.core.type.TypeReference;
import com.huawei.bsp.log.Logger;
import com.huawei.bsp.log.OssLogFactory;
import com.huawei.bsp.remoteservice.exception.ServiceException;
import com.huawei.bsp.roa.util.restclient.RestfulFactory;
import com.huawei.bsp.roa.util.restclient.RestfulResponse;
import com.huawei.cloudsop.common.tokenhelper.util.rpc.RestAdapter;
import com.huawei.u2020.frame.error.ResponseUtils;
import com.huawei.u2020.u2020ipcommon.cbb.httpclientutil.RestfulParametesUtil;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.collections4.MapUtils;
import org.springframework.util.Assert;

public final class LicenseUtil {
    private static final Logger LOGGER = OssLogFactory.getLogger(LicenseUtil.class);

    private static final String URL_LICENSE_SALES = "/rest/plat/license/v1/sales";
    private LicenseUtil() {
    }


    public static Map<String, LicenseSbomValue> getAllSales() {
        try {
            RestAdapter adapter = new RestAdapter(RestfulFactory.getRestInstance());
            RestfulResponse respLicense =
                    adapter.get(URL_LICENSE_SALES, RestfulParametesUtil.constructRestParameters(null));
            return ResponseUtils.transferResponse(respLicense, new MapRef());
        } catch (ServiceException e) {
            LOGGER.warn("get license all sales fail!", e);
            return Collections.emptyMap();
        }
    }

    public static boolean isAllLicenseOK(String ...licenses) {
        // Spring's Assert throws IllegalArgumentException for a null or empty array.
        Assert.isTrue(null != licenses && licenses.length>0, "parameter licenses cannot empty");
        Set<String> salesKeys = allSalesKeys();
        return CollectionUtils.containsAll(salesKeys, Arrays.asList(licenses));
    }

    private static Set<String> allSalesKeys() {
        Map<String, LicenseSbomValue> sales = getAllSales();
        if (MapUtils.isEmpty(sales)) {
            return Collections.emptySet();
        }
        // Builds the union of bbom keys across all records. For example, records with bboms {x, y}
        // and {z} give {x, y, z}; against that set, isAllLicenseOK("x","z") is true and
        // isAllLicenseOK("x","w") is false.
        return sales.values().stream()
                .map(LicenseSbomValue::getBboms)
                .map(Map::keySet)
                .flatMap(Collection::stream)
                .collect(Collectors.toSet());
    }

    public static boolean isAnyLicenseOK(String ...licenses) {
        Assert.isTrue(null != licenses && licenses.length>0, "parameter licenses cannot empty");
        Set<String> salesKeys = allSalesKeys();
        // True when at least one requested item is in the set, for example ("w","z") against {x,
        // y, z}.
        return CollectionUtils.containsAny(salesKeys, licenses);
    }

    /**
     * Keeps the full generic type at runtime, so the response can be read as a map of
     * LicenseSbomValue.
     */
    private static class MapRef
            extends TypeReference<Map<String, LicenseSbomValue>> {
    }
}
