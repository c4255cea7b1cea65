/*
 * Drives file collection on a network device over NETCONF: it asks the device to create a
 * collection task, reads back the task's state, and has the device push a file to a file server
 * over FTP or SFTP. Each public operation looks up the device address through the device service
 * and opens a NETCONF client from the factory service. It then sends an XML action or subtree get,
 * built by filling brace placeholders in a fixed template, and closes the client in a finally
 * block. One shared instance comes from getInstance and keeps the last serviceType read from a
 * successful status reply. For transfers, an inner sender holding the file names and the open
 * client is handed to FTPRpcSenderSelector.
 */
package com.huawei.vmf.adapter.inventory.task;

import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.XmlParser;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;
import com.huawei.vmf.adapter.inventory.Activator;
import com.huawei.vmf.adapter.inventory.util.EntityInfoUtil;
import com.huawei.vmf.common.ftpagent.FTPMgr;
import com.huawei.vmf.common.ftpagent.FTPRpcSenderSelector;
import com.huawei.vmf.common.ftpagent.FtpInfo;
import com.huawei.vmf.common.ftpagent.IFTPRpcSender;
import com.huawei.vmf.common.tool.PlatformCipherTool;
import com.huawei.vmf.netconf.common.datadefination.ExecuteActionArg;
import com.huawei.vmf.netconf.common.datadefination.GetArg;
import com.huawei.vmf.netconf.common.error.NetconfException;
import com.huawei.vmf.netconf.common.service.FilterType;
import com.huawei.vmf.netconf.common.service.INetconfClient;
import com.huawei.vmf.netconf.common.service.IRpcReply;
import com.huawei.vmf.netconf.common.service.NetconfAccessInfo;
import com.huawei.vmf.netconf.datadefination.RpcReplyLogFilterSetter;
import com.huawei.vmf.netconf.service.INetconfClientFactory;

import java.util.Collections;

import org.dom4j.Document;
import org.dom4j.Element;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class IbmsNetconfActionMgr {
    /**
     * Eagerly created single instance, so queriedIbmsSrvType is one value shared by every device
     * and caller.
     */
    private static final IbmsNetconfActionMgr INSTANCE = new IbmsNetconfActionMgr();

    private static final Logger LOGGER = LoggerFactory.getLogger(IbmsNetconfActionMgr.class);

    /**
     * Error code raised by transferFile when the selector returns no reply or a reply that is not
     * OK.
     */
    private static final int FTP_TRANSFER_ERROR = 570425652;

    /**
     * Fallback service type, kept in queriedIbmsSrvType until a successful status query reports
     * one.
     */
    private static final int DEFAULT_IBMS_SRVTYPE = 11; // 11 for IBMS by default

    /**
     * Brace tokens that the command builders swap out with String.replace, which replaces every
     * occurrence of the literal token.
     */
    private static final String SERVER_PORT_PLACEHOLDER = "{serverPort}";
    private static final String SERVER_IP_PLACEHOLDER = "{serverIp}";
    private static final String USERNAME_PLACEHOLDER = "{userName}";
    private static final String PASSWORD_PLACEHOLDER = "{password}";
    private static final String LOCAL_FILE_PLACEHOLDER = "{localFileName}";
    private static final String REMOTE_FILE_PLACEHOLDER = "{remoteFileName}";
    private static final String TASK_NAME_PLACEHOLDER = "{taskName}";
    private static final String TASK_TYPE_PLACEHOLDER = "{taskType}";
    private static final String FILE_NAME_PLACEHOLDER = "{fileName}";
    private static final String FILE_COMPRESSTYPE_PLACEHOLDER = "{fileCompressType}";
    private static final String PARA_CONTENT_PLACEHOLDER = "{paraContent}";
    private static final String TASK_AGINGTIME_PLACEHOLDER = "{taskAgingTime}";

    /**
     * Overwritten only by updateIbmsServiceType after a successful status check, so it reflects
     * the most recent device queried, not a per-device value.
     */
    private int queriedIbmsSrvType = DEFAULT_IBMS_SRVTYPE;

    /**
     * non-YANG version
     */
    private static final String TRANSFER_FILE_TEMPLATE_FTP =
            "<ftpc xmlns=\"http://www.huawei.com/netconf/vrp\" format-version=\"1.0\" content-version=\"1.0\">"
                    + "<ftpcTransferFiles>"
                    + "<ftpcTransferFile>" + "<serverIpv4Address>" + SERVER_IP_PLACEHOLDER + "</serverIpv4Address>"
                    + "<commandType>put</commandType>" + "<userName>" + USERNAME_PLACEHOLDER + "</userName>"
                    + "<password>"
                    + PASSWORD_PLACEHOLDER + "</password>" + "<localFileName>" + LOCAL_FILE_PLACEHOLDER
                    + "</localFileName>"
                    + "<remoteFileName>" + REMOTE_FILE_PLACEHOLDER + "</remoteFileName>"
                    + "</ftpcTransferFile>" + "</ftpcTransferFiles>"
                    + "</ftpc>";

    /**
     * yang version
     */
    private static final String TRANSFER_FILE_TEMPLATE_FTP_YANG =
            "<ftpcTransferFiles xmlns=\"http://www.huawei.com/netconf/vrp/huawei-ftpc\">"
                    + "<ftpcTransferFile>" + "<serverIpv4Address>" + SERVER_IP_PLACEHOLDER + "</serverIpv4Address>"
                    + "<commandType>put</commandType>" + "<userName>" + USERNAME_PLACEHOLDER + "</userName>"
                    + "<password>"
                    + PASSWORD_PLACEHOLDER + "</password>" + "<localFileName>" + LOCAL_FILE_PLACEHOLDER
                    + "</localFileName>"
                    + "<remoteFileName>" + REMOTE_FILE_PLACEHOLDER + "</remoteFileName>"
                    + "</ftpcTransferFile>" + "</ftpcTransferFiles>";

    /**
     * non-YANG version
     */
    private static final String TRANSFER_FILE_TEMPLATE_SFTP =
            "<sshc xmlns=\"http://www.huawei.com/netconf/vrp\" format-version=\"1.0\" content-version=\"1.0\">"
                    + "<sshcConnects>"
                    + "<sshcConnect>" + "<HostAddrIPv4>" + SERVER_IP_PLACEHOLDER + "</HostAddrIPv4>"
                    + "<commandType>put</commandType>" + "<userName>" + USERNAME_PLACEHOLDER + "</userName>"
                    + "<password>"
                    + PASSWORD_PLACEHOLDER + "</password>" + "<localFileName>" + LOCAL_FILE_PLACEHOLDER
                    + "</localFileName>"
                    + "<remoteFileName>" + REMOTE_FILE_PLACEHOLDER + "</remoteFileName>"
                    + "</sshcConnect>" + "</sshcConnects>"
                    + "</sshc>";

    /**
     * yang version
     */
    private static final String TRANSFER_FILE_TEMPLATE_SFTP_YANG =
            "<sshcConnects xmlns=\"http://www.huawei.com/netconf/vrp/huawei-sshc\">"
                    + "<sshcConnect>" + "<HostAddrIPv4>" + SERVER_IP_PLACEHOLDER + "</HostAddrIPv4>"
                    + "<commandType>put</commandType>" + "<userName>" + USERNAME_PLACEHOLDER + "</userName>"
                    + "<password>"
                    + PASSWORD_PLACEHOLDER + "</password>" + "<localFileName>" + LOCAL_FILE_PLACEHOLDER
                    + "</localFileName>"
                    + "<remoteFileName>" + REMOTE_FILE_PLACEHOLDER + "</remoteFileName>"
                    + "</sshcConnect>" + "</sshcConnects>";

    /**
     * Private so that INSTANCE stays the only object.
     */
    private IbmsNetconfActionMgr() {
    }

    /**
     * Returns the same object on every call.
     */
    public static IbmsNetconfActionMgr getInstance() {
        return INSTANCE;
    }

    /**
     * Builds the createFileCollectTask action for an IBMS task:
     * <system xmlns="http://www.huawei.com/netconf/vrp" format-version="1.0"
     * content-version="1.0">
     * <createFileCollectTask>
     * <taskName>{taskName}</taskName>
     * <taskType>{taskType}</taskType>
     * <fileName>{fileName}</fileName>
     * <fileCompressType>{fileCompressType}</fileCompressType>
     * <paraContent>{paraContent}</paraContent>
     * <taskAgingTime>{taskAgingTime}</taskAgingTime>
     * </createFileCollectTask>
     * </system>
     *
     * @param taskName task name
     * @param fileName collected file name
     * @param paras parameter content
     * @return the action xml
     */
    private static String getCreateTaskCmd(String taskName, String fileName, String paras) {

        // Every placeholder appears exactly once. Task type, compression and aging time are fixed,
        // so only the name, file name and parameter text vary per call.
        String cmd = "<system xmlns=\"http://www.huawei.com/netconf/vrp\" format-version=\"1.0\" "
                + "content-version=\"1.0\">"
                + "<createFileCollectTask>"
                + "<taskName>" + TASK_NAME_PLACEHOLDER + "</taskName>"
                + "<taskType>" + TASK_TYPE_PLACEHOLDER + "</taskType>"
                + "<fileName>" + FILE_NAME_PLACEHOLDER + "</fileName>"
                + "<fileCompressType>" + FILE_COMPRESSTYPE_PLACEHOLDER + "</fileCompressType>"
                + "<paraContent>" + PARA_CONTENT_PLACEHOLDER + "</paraContent>"
                + "<taskAgingTime>" + TASK_AGINGTIME_PLACEHOLDER + "</taskAgingTime>"
                + "</createFileCollectTask>" + "</system>";

        // String.replace throws NullPointerException on a null replacement, so taskName, fileName
        // and paras must all be non-null.
        cmd = cmd.replace(TASK_NAME_PLACEHOLDER, taskName);
        cmd = cmd.replace(TASK_TYPE_PLACEHOLDER, "IBMS");
        cmd = cmd.replace(FILE_NAME_PLACEHOLDER, fileName);
        cmd = cmd.replace(FILE_COMPRESSTYPE_PLACEHOLDER, "zip");
        cmd = cmd.replace(PARA_CONTENT_PLACEHOLDER, paras);
        cmd = cmd.replace(TASK_AGINGTIME_PLACEHOLDER, "5");
        return cmd;
    }

    /**
     * Builds a subtree filter that selects only the fileCollectTaskInfo entry whose taskName
     * matches, so the reply holds at most that task's state.
     */
    private static String getQueryStatusCmd(String taskName) {

        String cmd = "<system xmlns=\"http://www.huawei.com/netconf/vrp\" content-version=\"1.0\" format-version=\"1"
                + ".0\">"
                + "<fileCollectTaskInfos>" + "<fileCollectTaskInfo>"
                + "<taskName>" + TASK_NAME_PLACEHOLDER + "</taskName>" + "</fileCollectTaskInfo>"
                + "</fileCollectTaskInfos>" + "</system>";
        cmd = cmd.replace(TASK_NAME_PLACEHOLDER, taskName);
        return cmd;
    }

    /**
     * Fills a transfer template with the server address and user name from FTPMgr's entry for
     * deviceIp, the password passed through PlatformCipherTool.markPwd, and the two file names;
     * the command type is always put.
     */
    private static String getTransferFileCmd(String deviceIp, String localFileName, String remoteFileName,
            String cmdTemplate) {
        FtpInfo ftpInfo = FTPMgr.getInstance().getFtpInfo(deviceIp);

        String cmd = cmdTemplate;

        // getFtpInfo must return a non-null entry for this device IP, or the first getter call
        // fails.
        cmd = cmd.replace(SERVER_IP_PLACEHOLDER, ftpInfo.getServerIP());
        cmd = cmd.replace(USERNAME_PLACEHOLDER, ftpInfo.getUserName());
        cmd = cmd.replace(PASSWORD_PLACEHOLDER, PlatformCipherTool.markPwd(ftpInfo.getPassword()));
        cmd = cmd.replace(LOCAL_FILE_PLACEHOLDER, localFileName);
        cmd = cmd.replace(REMOTE_FILE_PLACEHOLDER, remoteFileName);
        cmd = cmd.replace(SERVER_PORT_PLACEHOLDER, String.valueOf(ftpInfo.getPort()));

        return cmd;
    }

    /**
     * Same substitution as getTransferFileCmd, but the password becomes a fixed run of dots, so
     * this text can be paired with the real command without carrying the secret.
     */
    private static String getTransferFileLogCmd(String deviceIp, String localFileName, String remoteFileName,
            String cmdTemplate) {
        FtpInfo ftpInfo = FTPMgr.getInstance().getFtpInfo(deviceIp);

        String cmd = cmdTemplate;

        cmd = cmd.replace(SERVER_IP_PLACEHOLDER, ftpInfo.getServerIP());
        cmd = cmd.replace(USERNAME_PLACEHOLDER, ftpInfo.getUserName());
        cmd = cmd.replace(PASSWORD_PLACEHOLDER, "........");
        cmd = cmd.replace(LOCAL_FILE_PLACEHOLDER, localFileName);
        cmd = cmd.replace(REMOTE_FILE_PLACEHOLDER, remoteFileName);
        cmd = cmd.replace(SERVER_PORT_PLACEHOLDER, String.valueOf(ftpInfo.getPort()));

        return cmd;
    }

    /**
     * Resolves the device IP, builds the create action with the device ID as the parameter
     * content, and executes it on a fresh client. A NETCONF failure is rethrown as VMFException
     * with the same error code.
     */
    public IRpcReply createTask(int devID, String taskName, String fileName) throws VMFException {
        String ip = Activator.getDeviceService().getDevIPByID(devID);
        // The ID is wrapped in double quotes, so devID 42 yields paraContent "42", quotes
        // included.
        String action = getCreateTaskCmd(taskName, fileName, "\"" + devID + "\"");

        INetconfClient netconfClient = createNetconfClient(devID, ip);
        IRpcReply rpcReply = null;
        try {
            LOGGER.debug("IbmsNetconfActionMgr.createTask() action: {}", action);
            // The same text goes in both slots, because this action holds no secret that needs
            // masking.
            ExecuteActionArg executeActionArg = new ExecuteActionArg(action, action);
            rpcReply = netconfClient.executeAction(executeActionArg);
            LOGGER.info("IbmsNetconfActionMgr.createTask() rpcReply: {}", rpcReply.getContent());
        } catch (NetconfException e) {
            LOGGER.error("IbmsNetconfActionMgr.createTask() error", e);
            throw new VMFException(e.getErrorCode(), e);
        } finally {
            // Runs on success and on failure, so the client is always returned to the factory.
            destroyNetconfClient(netconfClient);
        }
        return rpcReply;
    }

    /**
     * Reads the named task's entry with a NETCONF get using the subtree filter. The raw reply is
     * returned unchecked, and success is judged by queryStatusIsSuccess.
     */
    public IRpcReply queryStatus(int devID, String taskName) throws VMFException {
        String ip = Activator.getDeviceService().getDevIPByID(devID);
        String action = getQueryStatusCmd(taskName);

        INetconfClient netconfClient = createNetconfClient(devID, ip);
        IRpcReply rpcReply = null;

        try {
            LOGGER.debug("IbmsNetconfActionMgr.queryStatus() action: {}", action);
            GetArg arg = new GetArg(FilterType.SUBTREE, action, action);
            rpcReply = netconfClient.get(arg, false);
            LOGGER.info("IbmsNetconfActionMgr.queryStatus() rpcReply: {}", rpcReply.getContent());
        } catch (NetconfException e) {
            LOGGER.error("IbmsNetconfActionMgr.queryStatus() error", e);
            throw new VMFException(e.getErrorCode(), e);
        } finally {
            destroyNetconfClient(netconfClient);
        }

        return rpcReply;
    }

    /**
     * True only when the status reply shows the task's operate state as success; only then is the
     * reported serviceType stored.
     */
    public boolean queryStatusIsSuccess(int devID, String taskName) throws VMFException {
        try {
            IRpcReply iRpcReply = queryStatus(devID, taskName);

            boolean succ = isFileSuccess(devID, iRpcReply);
            if (succ) {
                updateIbmsServiceType(devID, iRpcReply);
            }

            return succ;
        } catch (Exception e) {

            throw new VMFException(1107525652, e);
        }
    }

    /**
     * Looks up the device's system info, opens one client, and lets FTPRpcSenderSelector call back
     * into DefFTPRpcSender to send the FTP or SFTP put action over that client.
     */
    public IRpcReply transferFile(int devID, String srcFile, String destFile) throws VMFException {
        DevSysInfo devInfo = Activator.getDeviceService().getDevSysInfo(devID);
        INetconfClient netconfClient = createNetconfClient(devID, devInfo.getDevIP());
        FTPRpcSenderSelector ftpRpcSenderSelector =
                new FTPRpcSenderSelector(new DefFTPRpcSender(devID, devInfo, srcFile, destFile, netconfClient));
        NetconfAccessInfo netconfAccessInfo =
                new NetconfAccessInfo(devID, devInfo.getDevIP());
        IRpcReply rpcReply = null;
        try {
            LOGGER.debug("IbmsNetconfActionMgr.transferFile() action: ");
            rpcReply =
                    ftpRpcSenderSelector.sendRpc(netconfAccessInfo);
            // A missing reply and a reply that is not OK are treated alike, as a failed transfer.
            if ((null == rpcReply) || !rpcReply.isOK()) {
                throw new VMFException(FTP_TRANSFER_ERROR);
            }
            LOGGER.info("IbmsNetconfActionMgr.transferFile() rpcReply: {}", rpcReply.getContent());
        } catch (NetconfException e) {
            LOGGER.error("IbmsNetconfActionMgr.transferFile() error", e);
            throw new VMFException(e.getErrorCode(), e);
        } catch (com.huawei.vmf.common.exception.VMFException e) {
            LOGGER.error("Failed in transfer file.src:{},destFile:{}", srcFile, destFile);
            throw new VMFException(e.getErrorCode(), e);
        } finally {
            // The client opened before the try block is closed here, even when the selector
            // throws.
            destroyNetconfClient(netconfClient);
        }
        return rpcReply;
    }

    /**
     * Each call asks the factory for a client keyed by device ID and IP, tagged with this class's
     * name, and each caller passes it to destroyNetconfClient when done.
     */
    private INetconfClient createNetconfClient(int devID, String ip) {
        INetconfClientFactory<NetconfAccessInfo> netconfClientFactory =
                Activator.getService(INetconfClientFactory.class);
        return netconfClientFactory.getNetconfClient(new NetconfAccessInfo(devID, ip), getClass().getName());
    }

    private void destroyNetconfClient(INetconfClient netconfClient) {
        INetconfClientFactory<?> netconfClientFactory =
                Activator.getService(INetconfClientFactory.class);
        netconfClientFactory.close(netconfClient);
    }

    /**
     * Returns false in four cases: a reply that is not OK, content that won't parse, no
     * fileCollectTaskInfo node, or a taskOperateState that is missing or other than success. Case
     * is ignored, so "SUCCESS" passes and "running" does not.
     */
    private boolean isFileSuccess(int devId, IRpcReply rpcReply) {
        // the task succeeded when taskOperateState of the fileCollectTaskInfo node is "success"
        if (!rpcReply.isOK()) {
            return false;
        }
        String content = rpcReply.getContent();
        // Namespaces are removed first, so the plain XPath below matches whatever namespace the
        // device puts on the reply.
        Document document = XmlParser.parseTextWithRemoveNS(content);
        if (document == null) {
            LOGGER.error("can't parse netconf reply:{}", content);
            return false;
        }
        String xpathFileInfo = "/system/fileCollectTaskInfos/fileCollectTaskInfo";
        Element node = (Element) document.selectSingleNode(xpathFileInfo);
        if (node == null) {
            LOGGER.warn("didn't find xml node:{}", xpathFileInfo);
            return false;
        }

        // elementText gives null when the child is absent, and equalsIgnoreCase(null) is false, so
        // a missing state counts as not successful.
        String text = node.elementText("taskOperateState");
        return "success".equalsIgnoreCase(text);
    }

    /**
     * Reparses the reply already checked by isFileSuccess and stores the serviceType it carries. A
     * missing element leaves the stored value unchanged.
     */
    private void updateIbmsServiceType(int devID, IRpcReply rpcReply) {
        // reads serviceType of the fileCollectTaskInfo node from the reply
        String xpathFileInfo = "/system/fileCollectTaskInfos/fileCollectTaskInfo";
        String nodeFileInfo = "serviceType";
        Document doc = XmlParser.parseTextWithRemoveNS(rpcReply.getContent());
        if (null == doc) {
            LOGGER.error("updateIbmsServiceType parseTextWithRemoveNS is null, check the VRP version of the target "
                    + "device({})!", devID);
            return;
        }
        Element node = (Element) doc.selectSingleNode(xpathFileInfo);

        String text = node.elementText(nodeFileInfo);
        if (text == null) {
            LOGGER.warn("Cannot find xml element ({}/{}), please check the VRP version of the target device({})!",
                    xpathFileInfo, nodeFileInfo, devID);
            return;
        }

        // A value other than 11 is still stored after the warning. For example, "12" logs a
        // warning and queriedIbmsSrvType becomes 12.
        int ibmsSrvType = Integer.parseInt(text);
        if (ibmsSrvType != DEFAULT_IBMS_SRVTYPE) {
            LOGGER.warn("Queried serviceType({}) differs from default serviceType({}) for IBMS!", ibmsSrvType,
                    DEFAULT_IBMS_SRVTYPE);
        }
        setQueriedIbmsSrvType(ibmsSrvType);
    }

    /**
     * Returns 11 until some successful status query has stored a reported value.
     */
    public int getQueriedIbmsSrvType() {
        return queriedIbmsSrvType;
    }

    public void setQueriedIbmsSrvType(int queriedIbmsSrvType) {
        this.queriedIbmsSrvType = queriedIbmsSrvType;
    }

    /**
     * Holds what one transfer needs and builds the put action in either FTP or SFTP form. The
     * template is chosen by whether the device supports YANG; YANG templates drop the outer
     * wrapper element and its version attributes.
     */
    private static class DefFTPRpcSender implements IFTPRpcSender {
        private final int devID;
        private final DevSysInfo devInfo;
        private final String srcFile;
        private final String destFile;
        private final INetconfClient netconfClient;

        @Override
        public IRpcReply sendRpcByFtp(FtpInfo ftpInfo) throws NetconfException {
            LOGGER.info("Begin FTP");
            // Checked on each send, so the template follows the device's current YANG support and
            // is not fixed when the sender is built.
            boolean bSupportYang = EntityInfoUtil.isSupportYang(devID, null);
            return sendRpc(ftpInfo,
                    bSupportYang ? TRANSFER_FILE_TEMPLATE_FTP_YANG : TRANSFER_FILE_TEMPLATE_FTP);
        }

        @Override
        public IRpcReply sendRpcBySftp(FtpInfo ftpInfo) throws NetconfException {
            LOGGER.info("Begin SFTP");
            boolean bSupportYang = EntityInfoUtil.isSupportYang(devID, null);
            return sendRpc(ftpInfo,
                    bSupportYang ? TRANSFER_FILE_TEMPLATE_SFTP_YANG : TRANSFER_FILE_TEMPLATE_SFTP);
        }

        /**
         * The server address and credentials come from FTPMgr through the device IP, not from the
         * ftpInfo argument.
         */
        private IRpcReply sendRpc(FtpInfo ftpInfo,
                String cmdTemplate) throws NetconfException {
            String ftpNetconfXml =
                    getTransferFileCmd(devInfo.getDevIP(), srcFile, destFile, cmdTemplate);
            String ftpNetconfXmlLog =
                    getTransferFileLogCmd(devInfo.getDevIP(), srcFile, destFile, cmdTemplate);
            // Pairs the real command with the copy whose password is masked.
            ExecuteActionArg actionArg = new ExecuteActionArg(ftpNetconfXml, ftpNetconfXmlLog);
            // Adds "password" as a node filter on the action argument, alongside the masked second
            // copy.
            RpcReplyLogFilterSetter.addNodesFilter(actionArg, Collections.singletonList("password"));
            return netconfClient.executeAction(actionArg);
        }

        /**
         * The client passed in is owned by transferFile, which closes it once the selector returns
         * or throws.
         */
        public DefFTPRpcSender(int devID, DevSysInfo devInfo, String srcFile, String destFile,
                INetconfClient netconfClient) {
            this.devID = devID;
            this.devInfo = devInfo;
            this.srcFile = srcFile;
            this.destFile = destFile;
            this.netconfClient = netconfClient;
        }
    }
}
