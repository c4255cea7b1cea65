/*
 * Answers a network element information query. The JSON body lists element IDs, and the device
 * service fetches their system records in one bulk call. Each requested ID that has a record is
 * copied into an NeInfo tagged with the domain of the running process, and the collected list is
 * written back as JSON. IDs with no record are left out, and a failure in the device service gives
 * an empty list instead of an error status.
 */
package com.huawei.vmf.adapter.inventory.rest;

import com.huawei.communicate.core.info.ProcessInfo;
import com.huawei.uflight.neframe.mo.MO;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.uflight.ProcessInfoHelper;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;
import com.huawei.vmf.adapter.inventory.Activator;
import com.huawei.vmf.adapter.inventory.rest.model.NeInfo;
import com.huawei.vmf.adapter.inventory.rest.model.NeInfos;
import com.huawei.vmf.adapter.inventory.rest.model.Neid;
import com.huawei.vmf.adapter.inventory.rest.model.Neids;
import com.huawei.vmf.common.util.JsonUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.collections4.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 获取网元信息的Servlet
 *
 */
public class GetNeInfoServlet extends AbstractRestServlet {
    
    /**
     * serialVersionUID.
     */
    private static final long serialVersionUID = -1870302795221301237L;
    
    /**
     * 日志实例.
     */
    private static final Logger LOGGER = LoggerFactory.getLogger(GetNeInfoServlet.class);

    /**
     * 服务id
     */
    private static final int V8ROUTER_MGRID = 622;
    
    /**
     * 服务id
     */
    private static final int V8PTN_MGRID = 4026;
    
    /**
     * 编码
     */
    private static final String UTF_8 = "UTF-8";
    
    /**
     * buffer大小
     */
    private static final int BUFFER = 4096;
    
    /**
     * 获取网元信息.
     * 
     * @param request HttpServletRequest
     * @param response HttpServletResponse
     * @throws IOException 异常
     */
    @Override
    protected void service(HttpServletRequest request, HttpServletResponse response) throws IOException {
        LOGGER.info("GetNeInfoServlet begin");
        
        // A null result means getRequestModel has already set 400.
        Neids neids = getRequestModel(Neids.class, request, response);
        if (null == neids) {
            // 由getRequestModel 实现返回错误代码
            LOGGER.error("GetNeInfoServlet error, request parameter illegal");
            return;
        }
        
        NeInfos rsp = getNeInfos(neids);
        
        writeJson2Resp(response, rsp);
        
        LOGGER.info("NeMgrServlet End");
    }
    
    /**
     * 查询网元信息
     *
     * @param neids Neids
     * @return NeInfos
     */
    public NeInfos getNeInfos(Neids neids) {
        NeInfos response = new NeInfos();
        LOGGER.info("[GetNeInfoServlet getNeInfos] listNeIDs is {}", JsonUtil.toJson(neids));
        List<Neid> listNeIDs = neids.getNeids();
        
        // A null or empty ID list returns at once without calling setNeInfos, so the list keeps
        // the model's default value.
        if (CollectionUtils.isEmpty(listNeIDs)) {
            return response;
        }
        
        // The domain is looked up once per request and applied to every element.
        String domain = getDomain();
        List<NeInfo> neInfos = new ArrayList<>();
        try {
            // All IDs are sent in a single lookup instead of one call per element.
            List<Integer> neIds = listNeIDs.stream().map(Neid::getNeid).collect(Collectors.toList());
            List<DevSysInfo> devSysInfos = Activator.getDeviceService().getDevices(neIds);
            // Collectors.toMap throws IllegalStateException if two returned records share a device
            // ID. That exception is not a VMFException, so the catch below does not handle it.
            Map<Integer, DevSysInfo> devID2SysInfoMap = devSysInfos.stream()
                .collect(Collectors.toMap(MO::getDevID, Function.identity()));
            // The loop walks the request list, not the records. Output therefore follows request
            // order, and an ID requested twice appears twice.
            for (Neid neid : listNeIDs) {
                DevSysInfo devSysInfo = devID2SysInfoMap.get(neid.getNeid());
                // Requested IDs with no matching record are dropped without any log entry.
                if (devSysInfo != null) {
                    NeInfo neInfo = new NeInfo();
                    neInfo.setDevID(devSysInfo.getDevID());
                    neInfo.setDevIP(devSysInfo.getDevIP());
                    neInfo.setDevName(devSysInfo.getDevName());
                    neInfo.setDevTypeID(devSysInfo.getDevTypeID());
                    neInfo.setDevVersionID(devSysInfo.getDevVersionID());
                    neInfo.setDevPlatformVersion(devSysInfo.getDevPlatformVersion());
                    neInfo.setDevProductName(devSysInfo.getDevProductName());
                    neInfo.setDevProductVersion(devSysInfo.getDevProductVersion());
                    neInfo.setDevPatchVersion(devSysInfo.getDevPatchVersion());
                    neInfo.setRealProductVersion(devSysInfo.getRealProductVersion());
                    neInfo.setDomain(domain);
                    neInfos.add(neInfo);
                }
            }
        } catch (VMFException e) {
            // The failure is logged at info level. The list is still set below and is empty when
            // the bulk lookup itself failed.
            LOGGER.info("[GetNeInfoServlet getNeInfos] error.", e);
        } 
        response.setNeInfos(neInfos);
        return response;
    }
    
    /**
     * 获取域
     *
     * @return String
     */
    public String getDomain() {
        ProcessInfo info = ProcessInfoHelper.getRuntimeProcessInfo();
        // The process ID is compared as a char, so each int constant is cast to char first. A
        // match returns one of two fixed domain names, and any other process gets an empty string.
        if ((char) GetNeInfoServlet.V8ROUTER_MGRID == info.getProcID()) {
            return "VMF";
        }
        else if ((char) GetNeInfoServlet.V8PTN_MGRID == info.getProcID()) {
            return "V8PTN";
        }
        return "";
    }
}
