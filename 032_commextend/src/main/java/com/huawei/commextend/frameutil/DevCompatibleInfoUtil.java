/*
 * Sends device compatibility records to a REST service and reads them back through IRWebClient,
 * using WrapUtil.getIRBaseURL() plus one fixed path. addList copies the caller's DevCompatibleInfo
 * objects into DevcompatibleInfoPojo objects and posts them as one JSON array. getList queries the
 * path once per record, keyed by its hwSysOid, and writes the reply into the caller's objects. No
 * state is kept between calls, and HTTP or JSON failures are caught and reported as false.
 */
package com.huawei.commextend.frameutil;

import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.huawei.commextend.impl.frameutil.mybatis.src.pojo.DevcompatibleInfoPojo;
import com.huawei.commextend.necoordinator.FTPAgent;
import com.huawei.communicate.core.IRWebClient;
import com.huawei.communicate.core.IRWebResponse;
import com.huawei.wrap.WrapUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DevCompatibleInfoUtil {
    private static final Logger LOG = LoggerFactory.getLogger(FTPAgent.class);
    /**
     * getList appends "/" and the record's hwSysOid to this path, while addList uses it as is.
     */
    private static final String DEVCOMPATIBLEINFO_URL = "/rest/dam/v1/devcompatibleinfo";
    /**
     * A 200 reply whose body is exactly the text null plus this platform's line separator means no
     * record, and getList skips it without marking the call failed.
     */
    private static final String DEVCOMPATIBLEINFO_DATA_NULL = "null" + System.lineSeparator();

    private DevCompatibleInfoUtil() {
    }

    /**
     * Copies all six fields of each record into a pojo, then sends the whole list in one POST; an
     * empty list is sent as []. Returns true only for status 200. A null reply, status 590 (whose
     * body is logged), any other status or an exception gives false.
     */
    public static boolean addList(List<DevCompatibleInfo> devList) {
        List<DevcompatibleInfoPojo> devcompatibleInfoPojoList = new ArrayList<>(devList.size());
        for (DevCompatibleInfo info : devList) {
            DevcompatibleInfoPojo devcompatibleInfoPojo = new DevcompatibleInfoPojo();
            devcompatibleInfoPojo.setHwSysOid(info.getHwSysOid());
            devcompatibleInfoPojo.setHwVersion(info.getHwVersion());
            devcompatibleInfoPojo.setHwCompatibleSysOid(info.getHwCompatibleSysOid());
            devcompatibleInfoPojo.setHwCompatibleVersion(info.getHwCompatibleVersion());
            devcompatibleInfoPojo.setHwCompatibleVRCB(info.getHwCompatibleVRCB());
            devcompatibleInfoPojo.setHwProductName(info.getHwProductName());
            devcompatibleInfoPojoList.add(devcompatibleInfoPojo);
        }
        try {
            LOG.info("send to IR {}", DEVCOMPATIBLEINFO_URL);
            ObjectMapper objectMapper = new ObjectMapper();
            String body = objectMapper.writeValueAsString(devcompatibleInfoPojoList);
            Map<String, String> headers = new HashMap<>(1);
            headers.put("Content-Type", "application/json");
            IRWebResponse irResponse = IRWebClient.post(WrapUtil.getIRBaseURL() + DEVCOMPATIBLEINFO_URL, headers, body);
            if (irResponse == null) {
                LOG.error("IR to {},rsp is null", DEVCOMPATIBLEINFO_URL);
                return false;
            }
            int statusCode = irResponse.getStatusLine().getStatusCode();
            if (statusCode == 200) {
                return true;
            } else if (statusCode == 590) {
                String content = irResponse.getContent();
                LOG.error("IR to {}, rsp status {},content is {}", DEVCOMPATIBLEINFO_URL, statusCode, content);
                return false;
            } else {
                LOG.error("IR to {},failed to register device compatibility information, the error code is {}",
                        DEVCOMPATIBLEINFO_URL, statusCode);
                return false;
            }
        } catch (Exception e) {
            LOG.error("IR to {},insert DevcompatibleInfo failed", DEVCOMPATIBLEINFO_URL, e);
            return false;
        }

    }

    /**
     * Fills each record of devList in place, with one GET per record. A null reply or a non-200
     * status marks the result false, but the loop goes on. An exception, such as unparsable JSON,
     * ends the loop at once, leaves later records untouched and returns false. An empty devList
     * sends nothing and returns true.
     */
    public static boolean getList(List<DevCompatibleInfo> devList) {
        boolean result = true;
        try {
            for (DevCompatibleInfo info : devList) {
                LOG.info("send to IR {}", DEVCOMPATIBLEINFO_URL);

                Map<String, String> headers = new HashMap<>(1);
                headers.put("Content-Type", "application/json");
                String url = WrapUtil.getIRBaseURL() + DEVCOMPATIBLEINFO_URL + "/" + info.getHwSysOid();
                IRWebResponse irResponse = IRWebClient.get(url, headers);
                if (irResponse == null) {
                    result = false;
                    LOG.error("IR to {},irResponse is null", DEVCOMPATIBLEINFO_URL);
                    continue;
                }
                if (irResponse.getStatusLine().getStatusCode() == 200) {
                    String content = irResponse.getContent();
                    if (DEVCOMPATIBLEINFO_DATA_NULL.equals(content)) {
                        LOG.error("IR to {},content is null", DEVCOMPATIBLEINFO_URL);
                        continue;
                    }
                    ObjectMapper objectMapper = new ObjectMapper();
                    JavaType javaType = objectMapper.getTypeFactory()
                            .constructParametricType(List.class, DevcompatibleInfoPojo.class);
                    List<DevcompatibleInfoPojo> devcompatibleInfoPojoList = objectMapper.readValue(content, javaType);
                    // Each element overwrites the same five fields on info, so with several
                    // elements the last one wins and an empty array changes nothing; hwSysOid is
                    // never copied back and stays the lookup key.
                    for (DevcompatibleInfoPojo devcompatibleInfoPojo : devcompatibleInfoPojoList) {
                        info.setHwVersion(devcompatibleInfoPojo.getHwVersion());
                        info.setHwCompatibleSysOid(devcompatibleInfoPojo.getHwCompatibleSysOid());
                        info.setHwCompatibleVersion(devcompatibleInfoPojo.getHwCompatibleVersion());
                        info.setHwCompatibleVRCB(devcompatibleInfoPojo.getHwCompatibleVRCB());
                        info.setHwProductName(devcompatibleInfoPojo.getHwProductName());
                    }
                } else {
                    result = false;
                    LOG.error("IR to {},failed to query dam for device compatibility information, the error code is {}",
                            DEVCOMPATIBLEINFO_URL, irResponse.getStatusLine().getStatusCode());
                }
            }
        } catch (Exception e) {
            result = false;
            LOG.error("IR to {},get DevCompatibleInfo List fail", DEVCOMPATIBLEINFO_URL, e);
        }
        return result;
    }
}
