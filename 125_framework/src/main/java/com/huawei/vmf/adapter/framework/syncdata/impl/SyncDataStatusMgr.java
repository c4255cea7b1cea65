/*
 * Queries a device over NETCONF for the status of one sync operation and turns the reply into a
 * SyncDataStatus. queryStatusFromNE resolves the device IP and asks the YANG model extension point
 * whether the device uses the YANG layout. It then builds a subtree filter in either the legacy or
 * the YANG element layout, sends a get, and closes the client. The matching handler parses the
 * reply. The legacy and YANG paths share the same steps and differ only in element names, the root
 * path and app-name prefix stripping, so a change to one layout usually needs the same change in
 * the other. The singleton instance holds no mutable state.
 */
package com.huawei.vmf.adapter.framework.syncdata.impl;

import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.XmlParser;
import com.huawei.vmf.adapter.framework.Activator;
import com.huawei.vmf.adapter.framework.exception.DeviceOperationException;
import com.huawei.vmf.adapter.framework.syncdata.FailedApp;
import com.huawei.vmf.adapter.framework.syncdata.SuccessApp;
import com.huawei.vmf.adapter.framework.syncdata.SyncDataStatus;
import com.huawei.vmf.adapter.framework.syncdata.SyncStatus;
import com.huawei.vmf.adapter.framework.util.SyncCommonUtil;
import com.huawei.vmf.extendpoint.qat.IYangModelExtPoint;
import com.huawei.vmf.extendpoint.register.FrameExtendPointServiceMgr;
import com.huawei.vmf.netconf.common.datadefination.GetArg;
import com.huawei.vmf.netconf.common.error.NetconfException;
import com.huawei.vmf.netconf.common.service.FilterType;
import com.huawei.vmf.netconf.common.service.INetconfClient;
import com.huawei.vmf.netconf.common.service.IRpcReply;
import com.huawei.vmf.netconf.common.service.NetconfAccessInfo;
import com.huawei.vmf.netconf.datadefination.RpcReplyLogFilterSetter;
import com.huawei.vmf.netconf.service.INetconfClientFactory;

import java.util.List;

import org.dom4j.Document;
import org.dom4j.Element;
import org.dom4j.Node;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.StringUtils;

public class SyncDataStatusMgr
{
    private static final Logger logger = LoggerFactory.getLogger(SyncDataStatusMgr.class);
    
    private static final SyncDataStatusMgr instance = new SyncDataStatusMgr();
    
    /**
     * The constants come in legacy/YANG pairs. The legacy layout nests everything under a netconf
     * root element, and the YANG layout starts at the synchronization element and uses hyphenated
     * names.
     */
    private static final String NETCONF_FEATURE_TAG = "netconf";
    
    private static final String SYNC_TAG = "synchronization";
    
    private static final String SYNC_QUERY_MO_TAG = "queryStatuss";
    
    private static final String YANG_SYNC_QUERY_MO_TAG = "query-statuss";
    
    private static final String SYNC_QUERY_NODE_TAG = "queryStatus";
    
    private static final String YANG_SYNC_QUERY_NODE_TAG = "query-status";
    
    private static final String SYNC_OPERATION_TAG = "operationId";
    
    private static final String YANG_SYNC_OPERATION_TAG = "sync-full-id";
    
    /**
     * App names in YANG replies that start with this prefix have it removed, so callers see the
     * same names as in the legacy layout.
     */
    private static final String YANG_SYNC_FEATURE_NAME_PREFIX = "huawei-";
    
    private SyncDataStatusMgr()
    {
    }
    
    public static SyncDataStatusMgr getInstance()
    {
        return instance;
    }
    
    /**
     * Throws VMFException when the device has no IP and DeviceOperationException when the reply is
     * not OK. If the reply lacks the status element or carries another operation id, the returned
     * status holds only syncId and whatever defaults SyncDataStatus sets.
     */
    public SyncDataStatus queryStatusFromNE(int devID, int syncId)
        throws VMFException, NetconfException
    {
        String ip = Activator.getDeviceService().getDevIPByID(devID);
        if (!StringUtils.hasText(ip))
        {
            logger.warn("devip is empty.{}", devID);
            throw new VMFException(1107498878);
        }
        
        // The same flag picks both the request layout and the reply parser, so the two always
        // match.
        boolean isSupportYang = getIsSupportYang(devID, ip);
        
        String content = null;
        if (isSupportYang)
        {
            content = getYangRequestContent(syncId);
        }
        else
        {
            content = getRequestContent(syncId);
        }
        
        INetconfClientFactory<NetconfAccessInfo> netconfClientFactory =
            Activator.getService(INetconfClientFactory.class);
        INetconfClient netconfClient =
            netconfClientFactory.getNetconfClient(new NetconfAccessInfo(devID, ip), this.getClass().getName());
        IRpcReply rpcReply = null;
        // The finally block closes the client even when get throws, so the exception propagates
        // without leaking the connection. Parsing happens after the close, using the reply object
        // already returned.
        try
        {
            GetArg getArg = new GetArg(FilterType.SUBTREE, content, String.valueOf(syncId));
            // 日志全量显示
            RpcReplyLogFilterSetter.addDispAllFilter(getArg);
            rpcReply = netconfClient.get(getArg, false);
        }
        finally
        {
            netconfClientFactory.close(netconfClient);
        }
        // The handlers compare the reply's operation id with getOperationId() of this object, so
        // it must be built from the same syncId that was sent in the filter.
        SyncDataStatus node = new SyncDataStatus(syncId);
        if (isSupportYang)
        {
            handleYangReply(devID, rpcReply, node);
        }
        else
        {
            handleReply(devID, rpcReply, node);
        }
        return node;
    }
    
    /**
     * Without a registered YANG model extension point the device is treated as legacy.
     */
    private boolean getIsSupportYang(Integer devID, String devIP)
    {
        Object yangModelObj =
            FrameExtendPointServiceMgr.getInstance().getExtendPoitService(IYangModelExtPoint.class);
        if (yangModelObj != null)
        {
            return ((IYangModelExtPoint)yangModelObj).isSupportYang(devID, devIP);
        }
        return false;
    }
    
    /**
     * Opening tags are appended outermost first and closing tags innermost first, so the filter
     * nests properly. Each closing tag is the bare name with '/' before it, and the namespace
     * attributes appear only on the root opening tag. For syncId 7 the nesting is netconf,
     * synchronization, queryStatuss, queryStatus, operationId holding 7.
     */
    private String getRequestContent(int syncId)
    {
        StringBuffer buffer = new StringBuffer();
        buffer.append(
            NetconfSyncMessageHelper.addFix(NETCONF_FEATURE_TAG
                + " xmlns=\"http://www.huawei.com/netconf/vrp\" format-version=\"1.0\" content-version=\"1.0\" "));
        buffer.append(NetconfSyncMessageHelper.addFix(SYNC_TAG));
        buffer.append(NetconfSyncMessageHelper.addFix(SYNC_QUERY_MO_TAG));
        buffer.append(NetconfSyncMessageHelper.addFix(SYNC_QUERY_NODE_TAG));
        buffer.append(NetconfSyncMessageHelper.addFix(SYNC_OPERATION_TAG));
        buffer.append(syncId);
        buffer.append(NetconfSyncMessageHelper.addFix("/" + SYNC_OPERATION_TAG));
        buffer.append(NetconfSyncMessageHelper.addFix("/" + SYNC_QUERY_NODE_TAG));
        buffer.append(NetconfSyncMessageHelper.addFix("/" + SYNC_QUERY_MO_TAG));
        buffer.append(NetconfSyncMessageHelper.addFix("/" + SYNC_TAG));
        buffer.append(NetconfSyncMessageHelper.addFix("/" + NETCONF_FEATURE_TAG));
        return buffer.toString();
    }
    
    /**
     * Same nesting as the legacy filter, without the netconf wrapper. The namespace goes on
     * synchronization, and the id sits in sync-full-id.
     */
    private String getYangRequestContent(int syncId)
    {
        StringBuffer buffer = new StringBuffer();
        buffer.append(
            NetconfSyncMessageHelper.addFix(SYNC_TAG + " xmlns=\"urn:huawei:yang:huawei-netconf-sync\""));
        buffer.append(NetconfSyncMessageHelper.addFix(YANG_SYNC_QUERY_MO_TAG));
        buffer.append(NetconfSyncMessageHelper.addFix(YANG_SYNC_QUERY_NODE_TAG));
        buffer.append(NetconfSyncMessageHelper.addFix(YANG_SYNC_OPERATION_TAG));
        buffer.append(syncId);
        buffer.append(NetconfSyncMessageHelper.addFix("/" + YANG_SYNC_OPERATION_TAG));
        buffer.append(NetconfSyncMessageHelper.addFix("/" + YANG_SYNC_QUERY_NODE_TAG));
        buffer.append(NetconfSyncMessageHelper.addFix("/" + YANG_SYNC_QUERY_MO_TAG));
        buffer.append(NetconfSyncMessageHelper.addFix("/" + SYNC_TAG));
        return buffer.toString();
    }
    
    /**
     * Parses a legacy-layout reply into syncStatusNode and adds every success and failed app
     * found.
     */
    private void handleReply(int devId, IRpcReply rpcReply, SyncDataStatus syncStatusNode)
        throws VMFException
    {
        if (!rpcReply.isOK())
        {
            throw new DeviceOperationException(devId, rpcReply);
        }
        
        String content = rpcReply.getContent();
        // Namespaces are removed so the unprefixed XPath below can match the reply elements.
        Document document = XmlParser.parseTextWithRemoveNS(content);
        if (null == document)
        {
            logger.error("sync state <data> is empty.{}", devId);
            throw new VMFException(1107499893);
        }
        // Resolves to /netconf/synchronization/queryStatuss/queryStatus, the same chain the
        // request filter asked for.
        String path = "/" + NETCONF_FEATURE_TAG + "/" + SYNC_TAG + "/" + SYNC_QUERY_MO_TAG + "/" + SYNC_QUERY_NODE_TAG;
        Element node = (Element)document.selectSingleNode(path);
        if (node == null)
        {
            logger.warn("didn't find xml node:{}", path);
            return;
        }
        
        // Integer.valueOf throws NumberFormatException when the operationId text is missing or not
        // numeric.
        Integer operationid = Integer.valueOf(node.elementText(SYNC_OPERATION_TAG));
        // A reply for another operation (for example id 8 when 7 was sent) leaves the status
        // unfilled rather than reporting the wrong job.
        if (null == operationid || !operationid.equals(syncStatusNode.getOperationId()))
        {
            logger.warn("operationid is not equal with send id:{}", operationid);
            return;
        }
        
        // numOfApp, progress and inProgressVSid get -1 as the fallback passed to
        // SyncCommonUtil.parseInt.
        syncStatusNode.setNumOfApp(SyncCommonUtil.parseInt(node.elementText("numOfApp"), -1));
        syncStatusNode.setStatus(SyncStatus.getSyncStatus(node.elementText("status")));
        syncStatusNode.setProgress(SyncCommonUtil.parseInt(node.elementText("progress"), -1));
        syncStatusNode.setInProgressApp(node.elementText("inProgressApp"));
        syncStatusNode.setInProgressVSName(node.elementText("inProgressVSName"));
        syncStatusNode.setInProgressVSid(SyncCommonUtil.parseInt(node.elementText("inProgressVSid"), -1));
        
        // ".//" searches all descendants, so successApp elements are found at any depth below
        // successApps. Each one is appended to the list held by the status object.
        List<Node> successNodes = node.selectNodes(".//successApps//successApp");
        for (Node node2 : successNodes)
        {
            Element nodeE = (Element)node2;
            SuccessApp app = new SuccessApp();
            app.setAppName(nodeE.elementText("appName"));
            app.setVsName(nodeE.elementText("vsName"));
            // vsId has no fallback, so a missing or non-numeric vsId throws NumberFormatException
            // out of the whole query.
            app.setVsId(Integer.parseInt(nodeE.elementText("vsId")));
            
            syncStatusNode.getSuccessApps().add(app);
        }
        
        List<Node> failedNodes = node.selectNodes(".//failedApps//failedApp");
        for (Node node2 : failedNodes)
        {
            Element nodeE = (Element)node2;
            FailedApp app = new FailedApp();
            app.setAppName(nodeE.elementText("appName"));
            app.setVsName(nodeE.elementText("vsName"));
            app.setVsId(Integer.parseInt(nodeE.elementText("vsId")));
            app.setErrorMessage(nodeE.elementText("errorMessage"));
            
            syncStatusNode.getFailedApps().add(app);
        }
    }
    
    /**
     * Same steps as handleReply for the YANG layout: root path
     * /synchronization/query-statuss/query-status, the id in sync-full-id, hyphenated field names,
     * and the prefix stripped from app names.
     */
    private void handleYangReply(int devId, IRpcReply rpcReply, SyncDataStatus syncStatusNode)
        throws VMFException
    {
        if (!rpcReply.isOK())
        {
            throw new DeviceOperationException(devId, rpcReply);
        }
        
        String content = rpcReply.getContent();
        Document document = XmlParser.parseTextWithRemoveNS(content);
        if (null == document)
        {
            logger.error("sync state <data> is empty.{}", devId);
            throw new VMFException(1107499893);
        }
        String path = "/" + SYNC_TAG + "/" + YANG_SYNC_QUERY_MO_TAG + "/" + YANG_SYNC_QUERY_NODE_TAG;
        Element node = (Element)document.selectSingleNode(path);
        if (node == null)
        {
            logger.warn("didn't find xml node:{}", path);
            return;
        }
        
        Integer operationid = Integer.valueOf(node.elementText(YANG_SYNC_OPERATION_TAG));
        if (null == operationid || !operationid.equals(syncStatusNode.getOperationId()))
        {
            logger.warn("operationid is not equal with send id:{}", operationid);
            return;
        }
        
        syncStatusNode.setNumOfApp(SyncCommonUtil.parseInt(node.elementText("app-num"), -1));
        syncStatusNode.setStatus(SyncStatus.getSyncStatus(node.elementText("status")));
        syncStatusNode.setProgress(SyncCommonUtil.parseInt(node.elementText("progress"), -1));
        syncStatusNode.setInProgressApp(node.elementText("in-progress-app"));
        syncStatusNode.setInProgressVSName(node.elementText("in-progress-vs-name"));
        syncStatusNode.setInProgressVSid(SyncCommonUtil.parseInt(node.elementText("in-progress-vs-id"), -1));
        
        List<Node> successNodes = node.selectNodes(".//success-apps//success-app");
        for (Node node2 : successNodes)
        {
            Element nodeE = (Element)node2;
            SuccessApp app = new SuccessApp();
            String appName = nodeE.elementText("app-name");
            // Only a leading prefix is removed: the prefix followed by "abc" becomes "abc", and
            // names without it are kept unchanged.
            if (appName.startsWith(YANG_SYNC_FEATURE_NAME_PREFIX))
            {
                appName = appName.replaceFirst(YANG_SYNC_FEATURE_NAME_PREFIX, "");
            }
            app.setAppName(appName);
            app.setVsName(nodeE.elementText("vs-name"));
            app.setVsId(Integer.parseInt(nodeE.elementText("vs-id")));
            
            syncStatusNode.getSuccessApps().add(app);
        }
        
        List<Node> failedNodes = node.selectNodes(".//failed-apps//failed-app");
        for (Node node2 : failedNodes)
        {
            Element nodeE = (Element)node2;
            FailedApp app = new FailedApp();
            String appName = nodeE.elementText("app-name");
            if (appName.startsWith(YANG_SYNC_FEATURE_NAME_PREFIX))
            {
                appName = appName.replaceFirst(YANG_SYNC_FEATURE_NAME_PREFIX, "");
            }
            app.setAppName(appName);
            app.setVsName(nodeE.elementText("vs-name"));
            app.setVsId(Integer.parseInt(nodeE.elementText("vs-id")));
            app.setErrorMessage(nodeE.elementText("error-message"));
            
            syncStatusNode.getFailedApps().add(app);
        }
    }
}
