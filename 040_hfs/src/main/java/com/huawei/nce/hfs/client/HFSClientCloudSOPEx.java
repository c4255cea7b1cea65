/*
 * Adds tracker discovery to the status reporting of its parent class. Each candidate in ipList is
 * probed with a GET of the module list on a fixed port, and the first one that answers is cached
 * in trackerIP and trackerOptions. Each status report first re-checks the cached tracker, rescans
 * if it no longer answers, and then sends the PUT to it. initAs creates the singleton with the
 * clientType that skips the default directory creation.
 */
package com.huawei.nce.hfs.client;

import com.fasterxml.jackson.core.type.TypeReference;
import com.huawei.bsp.remoteservice.exception.ServiceException;
import com.huawei.bsp.roa.util.clientsdk.JsonUtil;
import com.huawei.bsp.roa.util.restclient.Restful;
import com.huawei.bsp.roa.util.restclient.RestfulFactory;
import com.huawei.bsp.roa.util.restclient.RestfulOptions;
import com.huawei.bsp.roa.util.restclient.RestfulParametes;
import com.huawei.bsp.roa.util.restclient.RestfulResponse;
import com.huawei.nce.hfs.client.model.HFSModuleInfo;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 通过探测到的Tracker上报状态的CloudSOP客户端实现
 */
public class HFSClientCloudSOPEx extends HFSClientCloudSOP {
    private static final Logger LOGGER = LoggerFactory.getLogger(HFSClientCloudSOPEx.class);
    /**
     * Port used for every probe and for the cached tracker options.
     */
    private static final int DEFAULT_TRACKER_PORT = 32018;
    private static final int DEFAULT_CONNECT_TIMEOUT = 3000;
    private static final int DEFAULT_REST_TIMEOUT = 180000;
    private static final int NUMBER_100 = 100;
    /**
     * Success means status / 100 == 2, so any 2xx counts. For example 204 / 100 is 2, while 404 /
     * 100 is 4.
     */
    private static final int SUCCESS_CODE = 2;
    /**
     * This private lock is separate from HFSClient.LOCK, so tracker scans never block the monitor
     * loop's flag check.
     */
    private static final Object LOCK = new Object();
    /**
     * 缓存当前通信的Tracker IP
     */
    protected String trackerIP = "";
    /**
     * 缓存当前通信的Tracker Options，标识Tracker是否已经就绪
     */
    protected RestfulOptions trackerOptions = null;
    /**
     * 候选的Tracker IP列表
     */
    protected List<String> ipList = new ArrayList<>();

    @Override
    public int init(HFSClientConfig cfg) {
        // The parent's code is returned whatever the detection result, so the singleton is still
        // published when no tracker answers.
        int rtn = super.init(cfg);
        detectTracker();
        return rtn;
    }

    private static RestfulOptions getRestfulOptions(String ip, int port) {
        // A new options object is built on each call, one per probed IP.
        RestfulOptions opt = new RestfulOptions();
        opt.setHost(ip);
        opt.setPort(port);
        opt.setOption("ConnectTimeout", DEFAULT_CONNECT_TIMEOUT);
        opt.setRestTimeout(DEFAULT_REST_TIMEOUT);

        return opt;
    }

    public boolean detectTracker() {
        // 已经有了，需要检测一下是否ok，不行就刷成空的
        if (!StringUtils.isEmpty(trackerIP)) {
            RestfulOptions option = getRestfulOptions(trackerIP, DEFAULT_TRACKER_PORT);
            List<HFSModuleInfo> moduleInfoList = getAllModules(option);
            if (null == moduleInfoList) {
                LOGGER.warn("Current Tracker is not available!");
                trackerOptions = null;
                trackerIP = StringUtils.EMPTY;
            }
        }

        // 目前没有IP，找一个新的
        if (null == trackerOptions) {
            synchronized (LOCK) {
                // Checked again under the lock so that concurrent callers run only one scan. A
                // caller that waited on the lock returns true if another caller has just found a
                // tracker.
                if (null != trackerOptions) {
                    return true;
                }
                return doDetectTracker();
            }
        }

        return true;
    }

    public boolean doDetectTracker() {
        // The first IP that answers wins. getAllModules returns null when a tracker cannot be
        // reached. An empty ipList finds no tracker.
        for (String ip : ipList) {
            RestfulOptions option = getRestfulOptions(ip, DEFAULT_TRACKER_PORT);
            List<HFSModuleInfo> moduleInfoList = getAllModules(option);
            if (null != moduleInfoList) {
                trackerIP = ip;
                trackerOptions = option;
                LOGGER.warn("Tracker detected: {}", ip);
                return true;
            }

            LOGGER.warn("Cannot detecte Tracker on : {}", ip);
        }

        LOGGER.error("Cannot detect tracker!");
        return false;
    }

    public boolean isTrackerDetected() {
        return null != trackerOptions;
    }

    /**
     * Subclassing TypeReference keeps the generic type List<HFSModuleInfo> for JsonUtil.unMarshal.
     */
    static class ResultReference extends TypeReference<List<HFSModuleInfo>> {
        public ResultReference() {
        }
    }

    /**
     * Returns null for a REST exception, a null response, a non-2xx status or a body that fails to
     * parse. An empty list still counts as a reachable tracker.
     */
    public List<HFSModuleInfo> getAllModules(RestfulOptions options) {
        String url = REST_MODULE_MGR;
        // 获取Restful实例来使用
        Restful restFull = RestfulFactory.getRestInstance();

        RestfulParametes parameters = new RestfulParametes();
        // 设置请求的ContentType
        parameters.putHttpContextHeader("Content-Type", "application/json;charset=UTF-8");
        RestfulResponse response;
        try {
            response = null != options ? restFull.get(url, parameters, options) : restFull.get(url, parameters);
        } catch (ServiceException e) {
            LOGGER.error("Failed to get module list. " + REST_MODULE_MGR, e);
            return null;
        }

        if (response != null) {
            if ((response.getStatus() / NUMBER_100) == SUCCESS_CODE) {
                try {
                    return JsonUtil.unMarshal(response.getResponseContent(), new ResultReference());
                } catch (IOException e) {
                    LOGGER.error("Failed to get module list, parse response failed. " + response.getResponseContent(),
                            e);
                }
            } else {
                LOGGER.error("Failed to get module list, errorcode is {}.", response.getStatus());
            }
        }

        return null;
    }

    @Override
    protected int doReportClientStatus(HFSModuleInfo moduleInfoResp, RestfulOptions options) {
        // The options argument is ignored and replaced by trackerOptions. If no tracker is found
        // that is null, and the parent then uses the default REST target.
        detectTracker();
        return super.doReportClientStatus(moduleInfoResp, trackerOptions);
    }

    public static void initAs() {
        Map<String, String> params = new HashMap<>(1);
        params.put("clientType", "CloudSOPEx");
        // If the singleton already exists, params are ignored and the existing client of whatever
        // class is returned, which the else branch logs.
        HFSClient client = HFSClient.getInstance(params);
        if (client instanceof HFSClientCloudSOPEx) {
            LOGGER.warn("Tracker is detected:{}", ((HFSClientCloudSOPEx) client).isTrackerDetected());
        } else {
            LOGGER.error("HFSClient is initialized as: {}", client.getClass().getName());
        }
    }
}
