/*
 * Singleton that talks NETCONF to a device about the full-sync file. uploadSyncFile asks the
 * device to upload the sync file for a sync id, and queryFileTransferStatusFromNE reads back that
 * transfer's progress, status and error message. Each call resolves the device IP and asks the
 * YANG model extension point whether the device supports YANG. That answer picks both the request
 * layout and the reply parser: either the VRP tree rooted at netconf with camel-case names, or the
 * hyphenated YANG tree. A NETCONF client is obtained per call and closed in finally. The class
 * keeps no state besides its constants.
 */
package com.huawei.vmf.adapter.framework.syncdata.impl;

import com.huawei.vmf.adapter.common.exception.ServiceNotAvailableException;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.XmlParser;
import com.huawei.vmf.adapter.framework.Activator;
import com.huawei.vmf.adapter.framework.exception.DeviceOperationException;
import com.huawei.vmf.adapter.framework.syncdata.FileTransferStatus;
import com.huawei.vmf.adapter.framework.syncdata.SyncStatus;
import com.huawei.vmf.adapter.framework.util.SyncCommonUtil;
import com.huawei.vmf.extendpoint.qat.IYangModelExtPoint;
import com.huawei.vmf.extendpoint.register.FrameExtendPointServiceMgr;
import com.huawei.vmf.netconf.common.datadefination.ExecuteActionArg;
import com.huawei.vmf.netconf.common.datadefination.GetArg;
import com.huawei.vmf.netconf.common.error.NetconfException;
import com.huawei.vmf.netconf.common.service.FilterType;
import com.huawei.vmf.netconf.common.service.INetconfClient;
import com.huawei.vmf.netconf.common.service.IRpcReply;
import com.huawei.vmf.netconf.common.service.NetconfAccessInfo;
import com.huawei.vmf.netconf.datadefination.RpcReplyLogFilterSetter;
import com.huawei.vmf.netconf.service.INetconfClientFactory;

import org.dom4j.Document;
import org.dom4j.Element;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.StringUtils;

public class FileTransferMgr
{
    /**
     * logger.
     */
    private static final Logger logger = LoggerFactory.getLogger(FileTransferMgr.class);
    
    /**
     * Element names for the VRP layout; the YANG_ constants below are their hyphenated
     * counterparts.
     */
    private static final String NETCONF_FEATURE_TAG = "netconf";
    
    private static final String SYNC_TAG = "synchronization";
    
    private static final String FILETRANSFERSTATUSS_MO_TAG = "fileTransferStatuss";
    
    private static final String FILETRANSFERSTATUSS_NODE_TAG = "fileTransferStatus";
    
    private static final String YANG_FILETRANSFERSTATUSS_MO_TAG = "file-transfer-statuss";
    
    private static final String YANG_FILETRANSFERSTATUSS_NODE_TAG = "file-transfer-status";
    
    private static final String UPLOADFILE_TAG = "uploadSyncFile";
    
    private static final String OPERATION_TAG = "operationId";
    
    private static final String RESULTSAVETIME_TAG = "resultSaveTime";
    
    private static final String YANG_UPLOADFILE_TAG = "upload-sync-file";
    
    /**
     * In the YANG layout the operation id element is named sync-full-id, not a hyphenated
     * operationId.
     */
    private static final String YANG_OPERATION_TAG = "sync-full-id";
    
    private static final String YANG_RESULTSAVETIME_TAG = "result-save-time";
    
    /**
     * Created eagerly at class load; getInstance always returns this single instance.
     */
    private static final FileTransferMgr instance = new FileTransferMgr();
    
    private FileTransferMgr()
    {
        
    }
    
    public static FileTransferMgr getInstance()
    {
        return instance;
    }
    
    /**
     * query FileTransferStatus from NE.
     * @param devID devID
     * @param syncId syncId
     * @return FileTransferStatus
     * @throws VMFException VMFException
     * @throws NetconfException NetconfException
     */
    public FileTransferStatus queryFileTransferStatusFromNE(int devID, int syncId)
            throws VMFException, NetconfException
    {
        //获取设备IP
        String ip = Activator.getDeviceService().getDevIPByID(devID);
        // An empty or missing IP fails with the device-not-found style code before any NETCONF
        // work starts.
        if (!StringUtils.hasText(ip))
        {
            logger.warn("devip is empty.{}", devID);
            throw new VMFException(1107498878);
        }
        String content = null;
        
        //查询是否支持yang
        boolean isSupportYang = getIsSupportYang(devID, ip);
        
        //查询文件传送状态
        if (isSupportYang)
        {
            content = getYangRequestContent(syncId);
        }
        else
        {
            content = getRequestContent(syncId);
        }
        
        INetconfClientFactory<NetconfAccessInfo> netconfClientFactory = Activator
                .getService(INetconfClientFactory.class);
        // A client is fetched per call for this device id and IP, tagged with this class name.
        INetconfClient netconfClient = netconfClientFactory.getNetconfClient(new NetconfAccessInfo(devID, ip),
                getClass().getName());
        IRpcReply rpcReply = null;
        try
        {
            GetArg arg = new GetArg(FilterType.SUBTREE, content, String.valueOf(syncId));
            RpcReplyLogFilterSetter.addDispAllFilter(arg);
            // A NetconfException from get propagates to the caller unchanged; uploadSyncFile wraps
            // it instead.
            rpcReply = netconfClient.get(arg, false);
        }
        finally
        {
            // The client is closed even when get throws, so no connection is left open.
            netconfClientFactory.close(netconfClient);
        }
        
        // The node carries the sync id as its operation id; the reply handlers fill progress,
        // status and message only when the reply's id matches it.
        FileTransferStatus node = new FileTransferStatus(syncId);
        
        //解析查询到的数据参数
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
     * @param syncId syncId
     * @return String
     */
    private static String getYangRequestContent(int syncId)
    {
        
        // Opens synchronization (with the YANG namespace), file-transfer-statuss,
        // file-transfer-status and sync-full-id in order, puts the sync id as text, then closes
        // them in reverse, with addFix applied to each name including the slash-prefixed closing
        // ones.
        StringBuffer buffer = new StringBuffer();
        
        buffer.append(NetconfSyncMessageHelper.addFix(SYNC_TAG + " xmlns=\"urn:huawei:yang:huawei-netconf-sync\""));
        buffer.append(NetconfSyncMessageHelper.addFix(YANG_FILETRANSFERSTATUSS_MO_TAG));
        buffer.append(NetconfSyncMessageHelper.addFix(YANG_FILETRANSFERSTATUSS_NODE_TAG));
        buffer.append(NetconfSyncMessageHelper.addFix(YANG_OPERATION_TAG));
        buffer.append(syncId);
        buffer.append(NetconfSyncMessageHelper.addFix("/" + YANG_OPERATION_TAG));
        buffer.append(NetconfSyncMessageHelper.addFix("/" + YANG_FILETRANSFERSTATUSS_NODE_TAG));
        buffer.append(NetconfSyncMessageHelper.addFix("/" + YANG_FILETRANSFERSTATUSS_MO_TAG));
        buffer.append(NetconfSyncMessageHelper.addFix("/" + SYNC_TAG));
        
        return buffer.toString();
    }
    
    /**
     * @param syncId syncId
     * @return String
     */
    private static String getRequestContent(int syncId)
    {
        
        // Same shape as the YANG filter but with an extra outer netconf element carrying the VRP
        // namespace and version attributes, and camel-case inner names.
        StringBuffer buffer = new StringBuffer();
        
        buffer.append(NetconfSyncMessageHelper
                .addFix(NETCONF_FEATURE_TAG + " xmlns=\"http://www.huawei.com/netconf/vrp\""
                        + " format-version=\"1.0\" content-version=\"1.0\" "));
        buffer.append(NetconfSyncMessageHelper.addFix(SYNC_TAG));
        buffer.append(NetconfSyncMessageHelper.addFix(FILETRANSFERSTATUSS_MO_TAG));
        buffer.append(NetconfSyncMessageHelper.addFix(FILETRANSFERSTATUSS_NODE_TAG));
        buffer.append(NetconfSyncMessageHelper.addFix(OPERATION_TAG));
        buffer.append(syncId);
        buffer.append(NetconfSyncMessageHelper.addFix("/" + OPERATION_TAG));
        buffer.append(NetconfSyncMessageHelper.addFix("/" + FILETRANSFERSTATUSS_NODE_TAG));
        buffer.append(NetconfSyncMessageHelper.addFix("/" + FILETRANSFERSTATUSS_MO_TAG));
        buffer.append(NetconfSyncMessageHelper.addFix("/" + SYNC_TAG));
        buffer.append(NetconfSyncMessageHelper.addFix("/" + NETCONF_FEATURE_TAG));
        
        return buffer.toString();
    }
    
    /**
     * @param devId devId
     * @param rpcReply rpcReply
     * @param fileTransferStatus fileTransferStatus
     * @throws VMFException VMFException
     */
    private static void handleReply(int devId, IRpcReply rpcReply, FileTransferStatus fileTransferStatus)
            throws VMFException
    {
        // A non-OK reply becomes DeviceOperationException before any parsing.
        if (!rpcReply.isOK())
        {
            throw new DeviceOperationException(devId, rpcReply);
        }
        
        String content = rpcReply.getContent();
        
        // Namespaces are stripped so the plain element path below can match.
        Document document = XmlParser.parseTextWithRemoveNS(content);
        
        if (null == document)
        {
            logger.error("sync file upload state <data> is empty.{}", devId);
            throw new VMFException(1107499893);
        }
        // Absolute path, so the document root must be the netconf element.
        Element node = (Element) document.selectSingleNode("/" + NETCONF_FEATURE_TAG + "/" + SYNC_TAG + "/"
                + FILETRANSFERSTATUSS_MO_TAG + "/" + FILETRANSFERSTATUSS_NODE_TAG);
        if (node == null)
        {
            logger.warn("didn't find xml node:{}", "/" + NETCONF_FEATURE_TAG + "/" + SYNC_TAG + "/"
                    + FILETRANSFERSTATUSS_MO_TAG + "/" + FILETRANSFERSTATUSS_NODE_TAG);
            return;
        }
        
        // Integer.valueOf throws NumberFormatException when operationId is missing or not numeric;
        // it never returns null.
        Integer operationid = Integer.valueOf(node.elementText(OPERATION_TAG));
        if (null != operationid && operationid.equals(fileTransferStatus.getOperationId()))
        {
            // Progress falls back to -1, the default passed to SyncCommonUtil.parseInt, when the
            // element is absent or unparsable.
            fileTransferStatus.setProgress(SyncCommonUtil.parseInt(node.elementText("progress"), -1));
            fileTransferStatus.setStatus(SyncStatus.getSyncStatus(node.elementText("status")));
            fileTransferStatus.setErrorMessage(node.elementText("errorMessage"));
        }
        else
        {
            // On a mismatch the node keeps only its operation id, and the caller gets it back
            // without an error.
            logger.warn("operationid is not equal with send id:{} {}", operationid, fileTransferStatus.getOperationId());
        }
    }
    
    /**
     * @param devId devId
     * @param rpcReply rpcReply
     * @param fileTransferStatus fileTransferStatus
     * @throws VMFException VMFException
     */
    private static void handleYangReply(int devId, IRpcReply rpcReply, FileTransferStatus fileTransferStatus)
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
            logger.error("sync file upload state <data> is empty.{}", devId);
            throw new VMFException(1107499893);
        }
        // A relative path evaluated from the document, so it matches only when the root element is
        // synchronization.
        Element node = (Element) document.selectSingleNode(SYNC_TAG + "/" + YANG_FILETRANSFERSTATUSS_MO_TAG
                + "/" + YANG_FILETRANSFERSTATUSS_NODE_TAG);
        if (node == null)
        {
            logger.warn("didn't find xml node:{}", "/" + SYNC_TAG + "/" + YANG_FILETRANSFERSTATUSS_MO_TAG
                    + "/" + YANG_FILETRANSFERSTATUSS_NODE_TAG);
            return;
        }
        
        // A missing or non-numeric sync-full-id throws NumberFormatException here.
        Integer operationid = Integer.valueOf(node.elementText(YANG_OPERATION_TAG));
        if (null !=  operationid && operationid.equals(fileTransferStatus.getOperationId()))
        {
            fileTransferStatus.setProgress(SyncCommonUtil.parseInt(node.elementText("progress"), -1));
            fileTransferStatus.setStatus(SyncStatus.getSyncStatus(node.elementText("status")));
            // The YANG layout names the message element error-message instead of errorMessage.
            fileTransferStatus.setErrorMessage(node.elementText("error-message"));
        }
        else
        {
            logger.warn("operationid is not equal with send id:{} {}", operationid, fileTransferStatus.getOperationId());
        }
        
    }
    
    /**
     * @param syncId syncId
     * @return IRpcReply
     * @throws ServiceNotAvailableException ServiceNotAvailableException
     * @throws VMFException VMFException
     */
    public IRpcReply uploadSyncFile(int devID, int syncId) throws ServiceNotAvailableException, VMFException
    {
        // Without an IP the upload is refused with an exception and no request is sent.
        String ip = Activator.getDeviceService().getDevIPByID(devID);
        if (!StringUtils.hasText(ip))
        {
            logger.warn("can't get device ip, ignore serial check.");
            throw new VMFException(1107498878);
        }
        String action = null;
        
        //查询是否支持yang
        boolean isSupportYang = getIsSupportYang(devID, ip);
        
        //构造上传同步文件请求
        if (isSupportYang)
        {
            action = getUploadFileYangRequest(syncId);
        }
        else
        {
            action = getUploadFileRequest(syncId);
        }
        
        INetconfClientFactory<NetconfAccessInfo> netconfClientFactory = Activator
                .getService(INetconfClientFactory.class);
        INetconfClient netconfClient = netconfClientFactory.getNetconfClient(new NetconfAccessInfo(devID, ip),
                getClass().getName());
        IRpcReply rpcReply = null;
        try
        {
            // The same action text fills both string arguments, and the YANG flag decides how it
            // is sent.
            ExecuteActionArg executeActionArg = new ExecuteActionArg(action, action, isSupportYang);
            RpcReplyLogFilterSetter.addDispAllFilter(executeActionArg);
            rpcReply = netconfClient.executeAction(executeActionArg);
        }
        catch (NetconfException e)
        {
            logger.error("queryFileTransferStatusHandle.sync() error", e);
            throw new VMFException(e.getErrorCode(), e);
        }
        finally
        {
            netconfClientFactory.close(netconfClient);
        }
        
        // The reply is returned without checking isOK, so the caller must check the outcome
        // itself.
        return rpcReply;
    }
    
    /**
     * Returns false when no YANG extension point is registered, which makes the VRP layout the
     * default.
     */
    private boolean getIsSupportYang(Integer devID, String devIP)
    {
        Object yangModelObj = FrameExtendPointServiceMgr.getInstance().getExtendPoitService(
                IYangModelExtPoint.class);
        if (yangModelObj != null)
        {
            return ((IYangModelExtPoint)yangModelObj).isSupportYang(devID, devIP);
        }
        return false;
    }
    
    /**
     * @param syncId syncId
     * @return String
     */
    private static String getUploadFileRequest(int syncId)
    {
        
        // Nests operationId (the sync id) and resultSaveTime (the save time from
        // SyncConfigInfoMgr) inside uploadSyncFile, under synchronization and the outer netconf
        // element.
        StringBuffer buffer = new StringBuffer();
        buffer.append(NetconfSyncMessageHelper
                .addFix(NETCONF_FEATURE_TAG + " xmlns=\"http://www.huawei.com/netconf/vrp\""
                        + " format-version=\"1.0\" content-version=\"1.0\" "));
        buffer.append(NetconfSyncMessageHelper.addFix(SYNC_TAG));
        buffer.append(NetconfSyncMessageHelper.addFix(UPLOADFILE_TAG));
        buffer.append(NetconfSyncMessageHelper.addFix(OPERATION_TAG));
        buffer.append(syncId);
        buffer.append(NetconfSyncMessageHelper.addFix("/" + OPERATION_TAG));
        buffer.append(NetconfSyncMessageHelper.addFix(RESULTSAVETIME_TAG));
        buffer.append(SyncConfigInfoMgr.getInstance().getSyncFileNmsSaveTime());
        buffer.append(NetconfSyncMessageHelper.addFix("/" + RESULTSAVETIME_TAG));
        buffer.append(NetconfSyncMessageHelper.addFix("/" + UPLOADFILE_TAG));
        buffer.append(NetconfSyncMessageHelper.addFix("/" + SYNC_TAG));
        buffer.append(NetconfSyncMessageHelper.addFix("/" + NETCONF_FEATURE_TAG));
        
        return buffer.toString();
    }
    
    /**
     * @param syncId syncId
     * @return String
     */
    private static String getUploadFileYangRequest(int syncId)
    {
        
        // In the YANG action the upload-sync-file root carries the namespace itself, with no
        // synchronization wrapper around it.
        StringBuffer buffer = new StringBuffer();
        buffer.append(NetconfSyncMessageHelper.addFix(YANG_UPLOADFILE_TAG
                + " xmlns=\"urn:huawei:yang:huawei-netconf-sync\""));
        buffer.append(NetconfSyncMessageHelper.addFix(YANG_OPERATION_TAG));
        buffer.append(syncId);
        buffer.append(NetconfSyncMessageHelper.addFix("/" + YANG_OPERATION_TAG));
        buffer.append(NetconfSyncMessageHelper.addFix(YANG_RESULTSAVETIME_TAG));
        buffer.append(SyncConfigInfoMgr.getInstance().getSyncFileNmsSaveTime());
        buffer.append(NetconfSyncMessageHelper.addFix("/" + YANG_RESULTSAVETIME_TAG));
        buffer.append(NetconfSyncMessageHelper.addFix("/" + YANG_UPLOADFILE_TAG));
        
        return buffer.toString();
    }
    
}
