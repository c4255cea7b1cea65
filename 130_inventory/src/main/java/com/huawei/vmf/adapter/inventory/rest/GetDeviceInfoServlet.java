/*
 * Serves a device information query. The JSON body lists device IDs, and for each one the servlet
 * opens a NETCONF client and sends one subtree get covering CPU, memory and power-supply fields
 * plus system uptime. The reply is translated into a DeviceInfo. The results are written as a JSON
 * list in the same order as the requested IDs, and a device whose query or parsing fails adds a
 * null entry instead of stopping the request. The nested poller subclass only makes the base
 * poller's protected client and factory accessors callable from here.
 */
package com.huawei.vmf.adapter.inventory.rest;

import com.huawei.vmf.adapter.framework.device.DefaultNetconfPoller;
import com.huawei.vmf.adapter.framework.exception.DeviceOperationException;
import com.huawei.vmf.adapter.framework.exception.SchemaTransformException;
import com.huawei.vmf.adapter.framework.translation.schema.INode;
import com.huawei.vmf.adapter.framework.translation.schema.NodeFactory;
import com.huawei.vmf.adapter.framework.translation.schema.ReqMsg;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.adapter.inventory.rest.model.DeviceInfo;
import com.huawei.vmf.adapter.inventory.rest.model.DeviceInfoReq;
import com.huawei.vmf.adapter.inventory.rest.translator.DeviceInfoSchemaTranslator;
import com.huawei.vmf.common.tool.XmlUtil;
import com.huawei.vmf.common.util.JsonUtil;
import com.huawei.vmf.netconf.common.datadefination.GetArg;
import com.huawei.vmf.netconf.common.error.NetconfException;
import com.huawei.vmf.netconf.common.service.FilterType;
import com.huawei.vmf.netconf.common.service.INetconfClient;
import com.huawei.vmf.netconf.common.service.IRpcReply;
import com.huawei.vmf.netconf.service.INetconfClientFactory;
import com.huawei.vmf.netconf.util.RcpRpcReplyUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.xml.stream.XMLInputFactory;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

/**
 * 获取设备信息的Servlet
 */
public class GetDeviceInfoServlet extends AbstractRestServlet {
    /**
     * 日志
     */
    private static final Logger LOGGER = LoggerFactory.getLogger(GetDeviceInfoServlet.class);
    
    /**
     * 串行版本号
     */
    private static final long serialVersionUID = 3571946475314091090L;
    
    /**
     * 获取设备信息.
     *
     * @param request HttpServletRequest
     * @param response HttpServletResponse
     * @throws IOException 异常
     */
    @Override
    protected void service(HttpServletRequest request, HttpServletResponse response) throws IOException {
        LOGGER.info("GetDeviceInfoServlet begin");
        
        // A null result means getRequestModel has already set 400, so nothing more is written.
        DeviceInfoReq req = getRequestModel(DeviceInfoReq.class, request, response);
        if (null == req) {
            // 由getRequestModel 实现返回错误代码
            LOGGER.error("GetNeInfoServlet error, request parameter illegal");
            return;
        }
        
        // No status is set here, so the response keeps the container default unless writeJson2Resp
        // fails.
        List<DeviceInfo> rsp = getDeviceInfos(req);
        
        writeJson2Resp(response, rsp);
        
        LOGGER.info("GetDeviceInfoServlet End");
    }
    
    /**
     * 查询设备信息
     *
     * @param req DeviceInfoReq
     * @return List<DeviceInfo>
     */
    private List<DeviceInfo> getDeviceInfos(DeviceInfoReq req) {
        LOGGER.info("device to query board info : {}", JsonUtil.toJson(req));
        // 1. 获取待查询设备ID列表
        List<Integer> devIDList = req.getNeids();
        List<DeviceInfo> result = new ArrayList<>();
        // A null or empty ID list gives an empty JSON array, not an error status.
        if (CollectionUtils.isEmpty(devIDList)) {
            // 直接返回空列表
            return result;
        }
        // 2. 执行查询
        devIDList.forEach(item -> result.add(queryDeviceInfoFromDevice(item)));
        
        return result;
    }
    
    /**
     * 获取设备信息
     *
     * @param devID devID
     * @return DeviceInfo
     */
    private DeviceInfo queryDeviceInfoFromDevice(Integer devID) {
        // Each device gets a new poller. It is used only to get the client here and the factory
        // that closes the client in the finally block.
        DeviceBoardInfoNetconfPoller poller = new DeviceBoardInfoNetconfPoller(devID);
        INetconfClient client = poller.getNetConfClientFromSuper(devID);
        // There are two separate filter roots. The devm root holds the CPU, memory and
        // power-supply leaves added below, and the system root holds only the uptime leaf.
        INode devm = NodeFactory.createNode(FeatureName.DEVM.getFeatureRootName());
        INode system = NodeFactory.createNode(FeatureName.SYSTEM.getFeatureRootName());
        NodeFactory.createChild("/devm/cpuInfos/cpuInfo/position", devm, false);
        NodeFactory.createChild("/devm/cpuInfos/cpuInfo/systemCpuUsage", devm, false);
        NodeFactory.createChild("/devm/memoryInfos/memoryInfo/position", devm, false);
        NodeFactory.createChild("/devm/memoryInfos/memoryInfo/osMemoryTotal", devm, false);
        NodeFactory.createChild("/devm/memoryInfos/memoryInfo/osMemoryUse", devm, false);
        NodeFactory.createChild("/devm/memoryInfos/memoryInfo/osMemoryFree", devm, false);
        NodeFactory.createChild("/devm/memoryInfos/memoryInfo/osMemoryUsage", devm, false);
        NodeFactory.createChild("/devm/powerSupplys/powerSupply/position", devm, false);
        NodeFactory.createChild("/devm/powerSupplys/powerSupply/workMode", devm, false);
        NodeFactory.createChild("/devm/powerSupplys/powerSupply/powerState", devm, false);

        NodeFactory.createChild("/system/systemInfo/sysUpTime", system, false);

        try {
            ReqMsg deviceInfoReqMsg = new ReqMsg(devm);
            ReqMsg systemReqMsg = new ReqMsg(system);
            // Merging the system request into the devm request puts both subtrees into a single
            // get. The log content is passed separately from the content that is sent.
            deviceInfoReqMsg.merge(systemReqMsg);
            GetArg deviceInfoArg = new GetArg(FilterType.SUBTREE, deviceInfoReqMsg.getContent(),
                deviceInfoReqMsg.getLogContent());
            IRpcReply deviceInfoReply = client.get(deviceInfoArg, false);
            LOGGER.info("query device info is success : {}", deviceInfoReply.isOK());
            if (!deviceInfoReply.isOK()) {
                // A reply that is not OK becomes an exception, which the catch below logs before
                // null is returned.
                throw new DeviceOperationException(devID, deviceInfoReply);
            }
            return parseReply(devID, deviceInfoReply);
        }
        catch (SchemaTransformException | NetconfException | DeviceOperationException e) {
            // All three failure types share this one log message and end with null for this
            // device.
            LOGGER.error("query devsys info from dev SchemaTransformException error: ", e);
        }
        finally {
            // The client is closed through the factory on every path, including the successful
            // return from parseReply.
            poller.getNetConfClientFactoryFromSuper().close(client);
        }
        return null;
    }

    /**
     * 解析回文
     * @param devID int
     * @param reply IRpcReply
     * @return DeviceInfo
     */
    private DeviceInfo parseReply(int devID, IRpcReply reply) {
        // The parsed contents are keyed first by feature root name and then by an integer, and
        // only the entries under key 0 are read.
        Map<String, Map<Integer, Collection<String>>> replyContents =
            RcpRpcReplyUtil.parseRpcReplyContext(Collections.singletonList(reply));

        Map<Integer, Collection<String>> devmContent = replyContents.get(FeatureName.DEVM.getFeatureRootName());
        Map<Integer, Collection<String>> systemContent = replyContents.get(FeatureName.SYSTEM.getFeatureRootName());

        // Both subtrees must be present and non-empty. A device that answers only the devm part,
        // or only the system part, yields null.
        if (devmContent == null || CollectionUtils.isEmpty(devmContent.get(0)) || systemContent == null
            || CollectionUtils.isEmpty(systemContent.get(0))) {
            return null;
        }

        // DTD support and external entities are turned off before any device XML is parsed. If the
        // factory rejects either setting, the device yields null instead of being parsed with the
        // default settings.
        XMLInputFactory factory = XmlUtil.newXMLInputFactory();
        try {
            factory.setProperty("javax.xml.stream.supportDTD", false);
            factory.setProperty("javax.xml.stream.isSupportingExternalEntities", false);
        } catch (IllegalArgumentException e) {
            LOGGER.error("XML factory set Property error", e);
            return null;
        }

        Collection<String> devmXmls = devmContent.get(0);
        Collection<String> systemXmls = systemContent.get(0);
        // Only the first XML string of each collection is parsed, and any further strings are
        // ignored.
        INode devmNode = NodeFactory.parse(devmXmls.iterator().next(), factory);
        INode systemNode = NodeFactory.parse(systemXmls.iterator().next(), factory);

        DeviceInfoSchemaTranslator translator = new DeviceInfoSchemaTranslator();

        DeviceInfo deviceInfo = new DeviceInfo();
        // The device ID comes from the request, not from the reply. The translator fills the
        // remaining fields from both parsed nodes.
        deviceInfo.setDeviceId(devID);
        translator.decode(deviceInfo, devmNode, systemNode);
        return deviceInfo;
    }

    /**
     * Netconf轮询器
     */
    private static class DeviceBoardInfoNetconfPoller extends DefaultNetconfPoller {
        /**
         * @param devID 设备ID
         */
        DeviceBoardInfoNetconfPoller(int devID) {
            super(devID);
        }

        /**
         * @param devID 设备ID
         * @return Netconf链接
         */
        protected INetconfClient getNetConfClientFromSuper(int devID) {
            // Exposes the base class's protected getNetconfClient to the outer servlet without
            // changing it.
            return super.getNetconfClient(devID);
        }

        /**
         * @return Netconf链接工厂
         */
        protected INetconfClientFactory<?> getNetConfClientFactoryFromSuper() {
            // The outer servlet needs the factory in order to close the client it got from
            // getNetConfClientFromSuper.
            return super.getNetconfClientFactory();
        }
    }
}
