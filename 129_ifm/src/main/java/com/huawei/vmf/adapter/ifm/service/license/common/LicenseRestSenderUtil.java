/*
 * Wraps the platform license REST endpoint under /rest/plat/license/v1/sales/ with three static
 * calls. A GET reads the current value for an sbom, a POST changes the value for an sbom/bbom
 * pair, and a PUT resets that pair with a fixed body. Each call builds its request through
 * constructRestfullParameter, which sets JSON content type, the User-Agent taken from
 * LicenseConstant and an empty x-sys_uuid header. HTTP 200 and 204 count as success. Any other
 * status, IOException or ServiceException is logged and reported as empty or false rather than
 * thrown.
 */
package com.huawei.vmf.adapter.ifm.service.license.common;

import com.huawei.bsp.remoteservice.exception.ServiceException;
import com.huawei.bsp.roa.util.restclient.RestfulFactory;
import com.huawei.bsp.roa.util.restclient.RestfulParametes;
import com.huawei.bsp.roa.util.restclient.RestfulResponse;
import com.huawei.cloudsop.common.tokenhelper.util.rpc.RestAdapter;
import com.huawei.vmf.adapter.ifm.ehcache.util.JsonUtil;
import com.huawei.vmf.adapter.ifm.model.license.LicenseSaleParam4Change;
import com.huawei.vmf.adapter.ifm.model.license.LicenseSaleParam4Put;
import com.huawei.vmf.adapter.ifm.model.license.LicenseSbomValue;

import java.io.IOException;
import java.util.Optional;

import javax.net.ssl.HttpsURLConnection;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * License rest接口请求工具类
 *
 */
public final class LicenseRestSenderUtil {
    private static final Logger LOGGER = LoggerFactory.getLogger(LicenseRestSenderUtil.class);
    /**
     * Base path; callers append the sbom, and for change and reset also "/" plus the bbom.
     */
    private static final String SALESLICENSERUL = "/rest/plat/license/v1/sales/";

    private LicenseRestSenderUtil() {

    }

    /**
     * 根据sbom 获取当前license值
     * @param sbom 申请的sbom
     * @return license值对象
     */
    public static Optional<LicenseSbomValue> getLicenseValueBySBOM(String sbom) {
        RestfulResponse resp;
        try {
            LOGGER.info("start get License value by sbom:{}", sbom);
            // For example, sbom NSSSIPMGER19 gives /rest/plat/license/v1/sales/NSSSIPMGER19.
            String strURL = SALESLICENSERUL + sbom;
            // GET carries no body, so null is passed as raw data.
            RestfulParametes restfullParametes = constructRestfullParameter(null);
            resp = new RestAdapter(RestfulFactory.getRestInstance()).get(strURL, restfullParametes);
            if (resp.getStatus() == HttpsURLConnection.HTTP_OK
                || HttpsURLConnection.HTTP_NO_CONTENT == resp.getStatus()) {
                // ofNullable turns a null unmarshal result into an empty Optional instead of
                // throwing, so an empty 204 body can yield empty as well.
                return Optional.ofNullable(JsonUtil.unMarshal(resp.getResponseContent(), LicenseSbomValue.class));
            }
            LOGGER.error("getLicenseValueBySBOM getResponseCode failed errorcode = {}, message = {}",
                resp.getStatus(), resp.getResponseContent());
            // Non-success statuses return empty after logging the status and body, the same result
            // as the exception path below.
            return Optional.empty();
        } catch (IOException | ServiceException e) {
            LOGGER.error("getLicenseValueBySBOM occured  IO | Service exception ", e);
            LOGGER.warn("fail to get License value by sbom:{}", sbom);
        }
        return Optional.empty();
    }

    /**
     * 修改License资源
     * @param sbom sbom
     * @param bbom bbom
     * @param licenseSalesPara4Change 修改License的参数
     * @return 是否成功
     */
    public static boolean changeLicenseValue(String sbom, String bbom, LicenseSaleParam4Change licenseSalesPara4Change) {
        RestfulResponse resp;
        try {
            // For example, sbom NSSSIPMGER19 with bbom NCEIPNeMgrPer50Eq gives
            // /rest/plat/license/v1/sales/NSSSIPMGER19/NCEIPNeMgrPer50Eq.
            String strURL = SALESLICENSERUL + sbom + "/" + bbom;
            String strJsonReq = JsonUtil.marshal(licenseSalesPara4Change);
            RestfulParametes restfullParametes = constructRestfullParameter(strJsonReq);
            // The change is sent as a POST with the marshalled parameter object as its JSON body.
            resp = new RestAdapter(RestfulFactory.getRestInstance()).post(strURL, restfullParametes);
            if (resp.getStatus() == HttpsURLConnection.HTTP_OK
                    || HttpsURLConnection.HTTP_NO_CONTENT == resp.getStatus()) {
                return true;
            }
            LOGGER.error("change License getResponseCode failed errorcode = {}, message = {}, reqjson = {}",
                resp.getStatus(), resp.getResponseContent(), strJsonReq);
        } catch (IOException | ServiceException e) {
            LOGGER.error("applyLicense occured  IO | Service exception ", e);
            // Logs both increments from the request object; this line dereferences
            // licenseSalesPara4Change, so a null argument would raise NullPointerException here
            // instead of returning false.
            LOGGER.warn("fail change License value by sbom:{}, bbom:{}, equivalentNum:{}, iNumber:{}",
                sbom, bbom, licenseSalesPara4Change.getSbomIncrement(), licenseSalesPara4Change.getBbomIncrement());
        }
        return false;
    }

    /**
     * 释放License
     * @param sbom sbom
     * @param bbom bbom
     * @return 释放是否成功
     */
    public static boolean resetLicense(String sbom, String bbom) {
        RestfulResponse resp;
        try {
            LOGGER.info("start reset License value by sbom:{}, bbom:{}", sbom, bbom);
            String strURL = SALESLICENSERUL + sbom + "/" + bbom;
            // The reset body is always the same two values, 1 and 1; no caller input changes it.
            LicenseSaleParam4Put licenseSalesPara4Put = new LicenseSaleParam4Put(1d, 1d);
            String strJsonReq = JsonUtil.marshal(licenseSalesPara4Put);
            RestfulParametes restfullParametes = constructRestfullParameter(strJsonReq);
            // Reset uses PUT on the same sbom/bbom path as the POST change.
            resp = new RestAdapter(RestfulFactory.getRestInstance()).put(strURL, restfullParametes);
            if (resp.getStatus() == HttpsURLConnection.HTTP_OK
                    || HttpsURLConnection.HTTP_NO_CONTENT == resp.getStatus()) {
                return true;
            }
            LOGGER.error("reset License getResponseCode failed errorcode = {}, message = {}, reqjson = {}",
                resp.getStatus(), resp.getResponseContent(), strJsonReq);
        } catch (IOException | ServiceException e) {
            LOGGER.error("resetLicense occured  IO | Service exception ", e);
            LOGGER.warn("fail reset License value by sbom:{}, bbom:{}", sbom, bbom);
        }
        return false;
    }

    /**
     * 构建RestFull请求体
     * @param strJsonReq 参数
     * @return RestfulParametes
     */
    private static RestfulParametes constructRestfullParameter(String strJsonReq) {
        RestfulParametes restfullParametes = new RestfulParametes();
        // Raw data may be null, as in the GET call; the body is then whatever RestfulParametes
        // does with a null.
        restfullParametes.setRawData(strJsonReq);
        restfullParametes.putHttpContextHeader("Content-Type", "application/json;charset=UTF-8");
        // V8_PROCESS_NAME is read once from the procname system property at class load, so it is
        // null if that property was unset then.
        restfullParametes.putHttpContextHeader("User-Agent", LicenseConstant.V8_PROCESS_NAME);
        // The x-sys_uuid header is always sent, with an empty value.
        restfullParametes.putHttpContextHeader("x-sys_uuid", "");
        return restfullParametes;
    }
}
