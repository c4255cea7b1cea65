/*
 * Gets a device's plug-in package over NETCONF by telling the device to upload it to an FTP or
 * SFTP server, then waiting for the file on that server's directory and moving it into the local
 * package repository. getPnpJar prepares the repository directory, opens a NETCONF client, asks an
 * extension point whether the device speaks YANG, and builds an FTPRpcSenderSelector around an
 * anonymous IFTPRpcSender whose FTP and SFTP methods fill an XML template and send it. Those XML
 * builders store the server root in the shared ftpParameter field, which getPnppFilePath and
 * retrieveFile read later, so a request must build its XML before any file lookup. After the
 * client is closed, getUploadSuccess sleeps through the probe policy delays and calls retrieveFile
 * after each one until the file has been checked and moved. getPnpList separately asks the device
 * for its package list and collects the name elements of the reply.
 */
package com.huawei.vmf.common.pnp.ftp.impl;

import com.huawei.nce.hfs.api.HFSFile;
import com.huawei.nce.hfs.api.HFSUtil;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.vmf.common.Activator;
import com.huawei.vmf.common.common.FileGenerator;
import com.huawei.vmf.common.common.VmfCommonContants;
import com.huawei.vmf.common.commonutil.CommonUtil;
import com.huawei.vmf.common.exception.VMFException;
import com.huawei.vmf.common.ftpagent.FTPRpcSenderSelector;
import com.huawei.vmf.common.ftpagent.FtpInfo;
import com.huawei.vmf.common.ftpagent.IFTPRpcSender;
import com.huawei.vmf.common.ftpagent.SftpUtil;
import com.huawei.vmf.common.pnp.constants.PnpConstants;
import com.huawei.vmf.common.pnp.domain.PnpResult;
import com.huawei.vmf.common.pnp.ftp.FtpHelper;
import com.huawei.vmf.common.pnp.service.IChannelServiceForAc;
import com.huawei.vmf.common.pnp.service.IChannelServiceForQat;
import com.huawei.vmf.common.tool.PlatformCipherTool;
import com.huawei.vmf.common.tool.StringUtil;
import com.huawei.vmf.common.util.LVSUtil;
import com.huawei.vmf.common.util.VmfFileUtil;
import com.huawei.vmf.extendpoint.qat.IYangModelExtPoint;
import com.huawei.vmf.extendpoint.register.FrameExtendPointServiceMgr;
import com.huawei.vmf.netconf.common.datadefination.CommunicateArg;
import com.huawei.vmf.netconf.common.datadefination.ExecuteActionArg;
import com.huawei.vmf.netconf.common.datadefination.OperationArg;
import com.huawei.vmf.netconf.common.error.NetconfException;
import com.huawei.vmf.netconf.common.service.INetconfClient;
import com.huawei.vmf.netconf.common.service.IRpcReply;
import com.huawei.vmf.netconf.common.service.NetconfAccessInfo;
import com.huawei.vmf.netconf.datadefination.FTPType;
import com.huawei.vmf.netconf.datadefination.GetPnppListArg;
import com.huawei.vmf.netconf.datadefination.ReqCmd;
import com.huawei.vmf.netconf.datadefination.RpcErrorInfo;
import com.huawei.vmf.netconf.datadefination.RpcReplyLogFilterSetter;
import com.huawei.vmf.netconf.datadefination.RspCmd;
import com.huawei.vmf.netconf.datadefination.YangFtpRpcArg;
import com.huawei.vmf.netconf.service.IChildRpcReply;
import com.huawei.vmf.netconf.service.INetconfClientFactory;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

import org.apache.commons.io.FileUtils;
import org.apache.commons.lang3.StringUtils;
import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.Assert;
import org.springframework.util.CollectionUtils;
import org.xml.sax.SAXException;

/**
 * pnp上传help<br>
 * 
 */
public class FtpHelperImpl implements FtpHelper
{

    /**
     * 下载pnpp包最大值
     */
    private static final int PNP_MAX_SIZE = 50000000;

    /**
     * 默认的ftp类型
     *
     */
    private static final String DEFAULT_FTP_TYPE = "sftp";

    /**
     * log对象
     */
    private static final Logger LOGGER = LoggerFactory.getLogger(FtpHelperImpl.class.getName());

    /**
     * 换行符
     */
    private static final String NEXT_LINE = "\n";

    /**
     * ftp请求模板
     */
    private static String pnppReqXmlTemplate =
        getPnppReqXmlTemplate(FileGenerator.generate(PnpConstants.FTP_CONFIG));

    /** YangFtp请求模板 **/
    private static String yangPnppReqXmlTemplate;

    /**
     * 取pnp包失败的错误编号
     */
    private static final int XFTP_PROCESS_ABNORMAL = 0x42038003;

    /**
     * 最大的字符串长度
     */
    private static final int MAX_STR_LEN = 0x100000;

    /**
     * ftp参数对象
     */
    private FtpParameter ftpParameter = null;

    /**
     * 性能测试后探测策略
     */
    private String[] probePolicy =
        {"100", "100", "100", "200", "200", "200", "400", "800", "1000", "2000", "4000"};

    /**
     * 探测策略中最大的探测时间(ms)
     */
    private static final int MAX_PROBE_POLICY = 10000;

    /**
     * the bound size of stream.
     */
    private static final int BOUND_STREAM_SIZE = 8192;

    /**
     * the buffer size of stream.
     */
    private static final int BUFFER_STREAM_SIZE = 2048;

    /**
     * netconf client工厂类
     */
    private INetconfClientFactory<NetconfAccessInfo> netconfClientFactory;

    /**
     * The factory is looked up through Activator on first use and cached in the field, so later
     * calls reuse the same service object.
     */
    private INetconfClientFactory<NetconfAccessInfo> getNetconfClientFactory()
    {
        if (null == netconfClientFactory)
        {
            netconfClientFactory = Activator.getService(INetconfClientFactory.class);
        }
        return netconfClientFactory;
    }

    /**
     * Runs after the field initializers above it, because static initialization follows textual
     * order. When the YANG template file is absent, yangPnppReqXmlTemplate stays null, and any
     * YANG request later finds a null template and logs "ftpXml is null".
     */
    static
    {
        // 加载配置文件内容
        File yangFtpFile = FileGenerator.generate(PnpConstants.YANG_FTP_CONFIG);
        if (yangFtpFile.exists())
        {
            // 加载配置文件内容
            yangPnppReqXmlTemplate = getPnppReqXmlTemplate(yangFtpFile);
        }
    }

    /**
     * 读File对象转成String<br>
     *
     * @param file
     *            File
     * @return String
     */
    private static String getPnppReqXmlTemplate(File file)
    {
        // Read pnppReqXmlTemplate
        StringBuilder sb = new StringBuilder();

        // Reads the template one char at a time as UTF-8, drops blank lines and ends every kept
        // line with a single newline. LOGGER is declared above pnppReqXmlTemplate, so it is
        // already set when this runs during class initialization; MAX_STR_LEN is a compile-time
        // constant, so using it here is fine even though it is declared later.
        InputStreamReader fileReader = null;
        BufferedReader br = null;
        try
        {
            int intC;
            char c;
            String line = null;
            StringBuffer lineSb = new StringBuffer();

            // 加载配置文件内容
            fileReader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8);
            br = new BufferedReader(fileReader);
            // read() returns -1 at end of stream; any other value is a single UTF-16 char, so the
            // cast below loses nothing.
            while ((intC = br.read()) != -1)
            {
                // 解决string 长度大于1M，问题
                if (lineSb.length() >= MAX_STR_LEN)
                {
                    // The limit applies to one line, not the whole file: once a line holds
                    // 0x100000 (1,048,576) chars, reading stops and the catch below logs it.
                    throw new Exception("input too long");
                }
                c = (char)intC;
                if (c == '\n')
                {
                    // A newline with nothing buffered is a blank line and is skipped, so "a\n\nb"
                    // comes out as "a\nb\n". A '\r' is kept as part of the line.
                    if (lineSb.length() == 0)
                    {
                        continue;
                    }
                    else
                    {
                        line = lineSb.toString();
                        lineSb = new StringBuffer();
                        sb.append(line);
                        sb.append("\n");
                    }
                }
                else
                {
                    lineSb.append(c);
                }
            }
            // Picks up a last line that has no newline before end of file, so "a\nb" also becomes
            // "a\nb\n".
            if (lineSb.length() != 0)
            {
                line = lineSb.toString();
                sb.append(line);
                sb.append("\n");
            }
        }
        catch (Exception e)
        {
            // 文件读取异常，抛出异常
            LOGGER.error("can not read ftp config xml.", e);
        }
        finally
        {
            // Each reader is closed in its own try so that a failure closing one is logged and
            // does not stop the other from being closed.
            try
            {
                if (null != br)
                {
                    br.close();
                }
            }
            catch (IOException e1)
            {
                LOGGER.error("close BufferedReader error.", e1);
            }
            try
            {
                if (null != fileReader)
                {
                    fileReader.close();
                }
            }
            catch (IOException e2)
            {
                LOGGER.error("close FileReader error.", e2);
            }
        }

        // When reading failed part way, the text gathered so far is returned (possibly empty)
        // rather than null.
        return sb.toString();
    }

    /**
     * Checks the inputs, makes sure the local repository directory exists, and has the device push
     * the package. It then polls for the uploaded file and moves it into place. The returned
     * PnpResult holds 0 on success; otherwise it holds an error code and, for some failures, a
     * reason.
     */
    @Override
    public PnpResult getPnpJar(String deviceType, String deviceVersion, String deviceIp, Integer devId,
        String downloadFile, CommunicateArg commArg)
    {
        // 获取pnp参数非空校验
        Assert.notNull(deviceType, "deviceType must not be null");
        Assert.notNull(deviceVersion, "deviceVersion must not be null");
        // 获取pnp打印日志
        LOGGER.info("Begin to getPnpJar. deviceType={}, deviceVersion={}, deviceIp={}, downloadFile={}, commArg={}",
            deviceType, deviceVersion, deviceIp, CommonUtil.getRelativePath(downloadFile), commArg);
        // 下载是否成功返回
        PnpResult result = new PnpResult(null);

        // 判断repository是否存在,不存在mkdir
        if (checkRepository(deviceType, deviceVersion, result))
        {
            // checkRepository returns true when it could not create the directory, and it has
            // already put the error code into result.
            return result;
        }

        INetconfClient netconfClient;
        // 账户信息
        NetconfAccessInfo netconfAccessInfo;
        // With no communication argument, the device is identified by id and IP; otherwise the
        // factory's client for an unknown device is built from the supplied argument.
        if (null == commArg)
        {
            netconfAccessInfo = new NetconfAccessInfo(devId, deviceIp);
            // 获取netconf client
            netconfClient =
                getNetconfClientFactory().getNetconfClient(netconfAccessInfo, this.getClass().getName());
        }
        else
        {
            // 账户信息
            netconfAccessInfo = new NetconfAccessInfo(commArg);
            // 获取netconf client
            netconfClient = getNetconfClientFactory()
                .getUnKnownDevNetconfClient(netconfAccessInfo, this.getClass().getName());
        }

        Object yangModelObj = FrameExtendPointServiceMgr.getInstance()
            .getExtendPoitService(IYangModelExtPoint.class);

        // Without a registered IYangModelExtPoint service, the device is treated as not supporting
        // YANG, so the non-YANG template and ExecuteActionArg are used.
        boolean isSupportYang = getIsSupportYang(deviceIp, devId, yangModelObj);

        // The anonymous sender captures the device data, the client and result, so the SFTP path
        // can write a NETCONF error code straight into result before the reply is checked.
        try
        {
            // 选择wb、yang协议
            FTPRpcSenderSelector ftpRpcSenderSelector = getFtpRpcSenderSelector(deviceType, deviceVersion,
                deviceIp, downloadFile, result, netconfClient, isSupportYang);
            // 根据选择的协议，拼装报文
            IChildRpcReply rpcReply =
                (IChildRpcReply)ftpRpcSenderSelector.sendRpc(netconfAccessInfo, "ipCommonApp_Ne");

            // 判断结果信息
            if (checkRpcReply(result, rpcReply))
            {
                // A null reply or a reply that is not OK has already filled result in
                // checkRpcReply, so no polling is done.
                return result;
            }
        }
        catch (NetconfException e1)
        {
            // 返回业务下载失败原因
            LOGGER.error("send getPnppJar request error. devIP {}, {}", deviceIp, e1);
            // A NETCONF failure leaves only the exception's error code in result; the finally
            // block still closes the client.
            result.setResult(e1.getErrorCode());
            return result;
        }
        catch (VMFException e2)
        {
            // 返回失败原因
            LOGGER.error("send getPnppJar error. devIP {}, {}", deviceIp, e2);
            // A VMFException also carries a message, which becomes the reason.
            result.setResult(e2.getErrorCode());
            result.setReason(e2.getErrorMessage());
            return result;
        }
        finally
        {
            // The client is released on every exit path here, so the polling below runs without an
            // open NETCONF client.
            getNetconfClientFactory().close(netconfClient);
        }
        // 上传成功标志
        int uploadSuccess = getUploadSuccess(deviceType, deviceVersion, downloadFile);
        // Reached only when the device accepted the request; the code now depends on whether the
        // file showed up and passed the checks.
        result.setResult(uploadSuccess);
        return result;
    }

    /**
     * 返回下载pnpp的状态<br>
     *
     * @param result
     *            接口返回结果对象，失败时写入错误码和错误原因
     * @param rpcReply
     *            报文
     * @return 是否失败
     */
    private boolean isFailed(PnpResult result, IChildRpcReply rpcReply)
    {
        // Returns true and fills result when the reply is not OK. Only the first error of the
        // collection is used for the code and reason.
        if (!rpcReply.isOK())
        {
            LOGGER.info("Failed to get pnpp by FTP");

            // 获取rpc错误信息
            Collection<RpcErrorInfo> errorInfos = rpcReply.getErrorInfos();
            // A failed reply without error details still needs a code, so the generic 0x42038008
            // is set.
            if (CollectionUtils.isEmpty(errorInfos))
            {
                LOGGER.error("RpcErrorInfo is empty");
                result.setResult(0x42038008);
                return true;
            }

            // 获取rpc错误信息第一条错误的错误码错误内容将是否成功设置为false,将错误码设置为第一条
            RpcErrorInfo errorInfo = errorInfos.iterator().next();
            // getErrorCode falls back to 0x42038008 when the first error's app tag is missing or
            // not an integer.
            result.setResult(getErrorCode(errorInfo));
            result.setReason(errorInfo.getErrMsg());
            return true;
        }
        return false;
    }

    /**
     * 判断设备是否支持yang协议<br>
     *
     * @param deviceIp
     *            设备ip
     * @param devId
     *            设备id
     * @param yangModelObj
     *            模型对象
     */
    private boolean getIsSupportYang(String deviceIp, Integer devId, Object yangModelObj)
    {
        // Returns false when the extension point service is missing; otherwise the service decides
        // from the device id and IP.
        boolean isSupportYang;
        if (null != yangModelObj)
        {
            isSupportYang = ((IYangModelExtPoint)yangModelObj).isSupportYang(devId, deviceIp);
        }
        else
        {
            isSupportYang = false;
        }
        return isSupportYang;
    }

    /**
     * 获取pnp包列表<br>
     * 
     * @param deviceType
     *            设备类型
     * @param deviceVersion
     *            设备版本
     * @param deviceIp
     *            设备ip
     * @param devId
     *            设备id
     * @param commArg
     *            通信参数
     * @return 设备升级包列表
     */
    @Override
    public List<String> getPnpList(String deviceType, String deviceVersion, String deviceIp, Integer devId,
        CommunicateArg commArg)
    {
        // Returns the sorted package names the device reports, or an empty list when the request,
        // the reply or its parsing fails; it never returns null.
        INetconfClient netconfClient;
        NetconfAccessInfo netconfAccessInfo;
        // Same client choice as in getPnpJar: by device id and IP, or as an unknown device from
        // the communication argument.
        if (null == commArg)
        {
            netconfAccessInfo = new NetconfAccessInfo(devId, deviceIp);
            // 获取netconf client
            netconfClient =
                getNetconfClientFactory().getNetconfClient(netconfAccessInfo, this.getClass().getName());
        }
        else
        {
            // 账户信息
            netconfAccessInfo = new NetconfAccessInfo(commArg);
            // 获取netconf client
            netconfClient = getNetconfClientFactory()
                .getUnKnownDevNetconfClient(netconfAccessInfo, this.getClass().getName());
        }
        // netconf连接返回结果
        RspCmd rspCmd = null;
        // 第一次发送Ssh协议请求，为设备能够保存公钥文件
        SftpUtil.sendSshFirstTimeEnable(netconfClient);
        // The SSH first-time call is made before the request, on the same client, to let the
        // device store the public key file.
        try
        {
            OperationArg operArg = null;
            operArg = new GetPnppListArg();
            ReqCmd reqCmd = new ReqCmd(null, operArg, false);

            // The reply is cast to RspCmd, so the client's execute must return that type for this
            // request.
            rspCmd = (RspCmd)netconfClient.execute(reqCmd);
        }
        catch (NetconfException e)
        {
            // The failure is only logged; rspCmd stays null and the method ends with an empty
            // list.
            LOGGER.error("send rpc failed");
        }
        finally
        {
            // The client is closed before the reply is parsed, because parsing works only on the
            // reply text already received.
            getNetconfClientFactory().close(netconfClient);
        }
        // A reply with any error entries is treated like no reply and gives an empty list.
        if (rspCmd != null && rspCmd.getErrorInfos().isEmpty())
        {
            Document document = null;
            try
            {
                document = parseReplyText(rspCmd.getContent());
            }
            catch (DocumentException e)
            {
                LOGGER.error("get document failed");
            }
            // document is null only after the DocumentException above, so parse failures also end
            // in an empty list.
            if (document == null)
            {
                LOGGER.error("the document is null");
                return new ArrayList<String>();
            }

            Element infoMsg = document.getRootElement();
            List<String> pappList = new ArrayList<String>();
            // Names are collected from the whole tree below the root and then sorted in natural
            // String order, so "b.7z" comes after "a.7z" whatever order the device used.
            getlist(infoMsg, pappList);
            Collections.sort(pappList);
            return pappList;
        }
        return new ArrayList<String>();
    }

    /**
     * 解析设备响应报文<br>
     *
     * @param text
     *            报文内容
     * @return 文档对象
     * @throws DocumentException
     *             解析异常
     */
    private static Document parseReplyText(String text)
        throws DocumentException
    {
        // Parses device reply text into a dom4j Document with external DTD loading and external
        // general and parameter entities turned off, so parsing does not fetch outside resources.
        SAXReader reader = new SAXReader();
        try
        {
            // The features are set before reading; if the underlying SAX parser rejects any of
            // them, parsing is not attempted at all.
            reader.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
            reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
            reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        }
        catch (SAXException e)
        {
            // The SAXException is wrapped so callers handle one exception type for both setup and
            // parse failures.
            throw new DocumentException(e.getMessage(), e);
        }
        // Reading from a StringReader means the reply text is parsed as characters, with no byte
        // encoding step.
        return reader.read(new StringReader(text));
    }

    /**
     * 解析响应信息<br>
     * 
     * @param infoMsg
     *            返回信息
     * @param pappList
     *            pnp包列表
     */
    private static void getlist(Element infoMsg, List<String> pappList)
    {
        // Walks child elements depth first. A child named "name" (any case) adds its trimmed text,
        // and any other child is searched recursively.
        Iterator<Element> iter = infoMsg.elementIterator();
        while (iter.hasNext())
        {
            Element element = iter.next();
            String tagName = element.getName();
            String tagContent = element.getTextTrim();
            // The check is case-sensitive and stops only the current level: under a parent with
            // children name "a", then "errorInfo", then name "b", only "a" is added from that
            // parent, and the caller's own loop then carries on with its later siblings.
            if (tagName.contains("error") || tagContent.contains("error"))
            {
                return;
            }
            // A "name" element is taken as a leaf; its own children are not searched.
            if (tagName.equalsIgnoreCase("name"))
            {
                pappList.add(tagContent);
            }
            else
            {
                // Recursion depth follows the nesting depth of the reply.
                getlist(element, pappList);
            }
        }
    }

    /**
     * 获取pnpp包放到ftp服务器上的路径<br>
     * 
     * @param ftpParameters
     *            ftp参数
     * @param deviceType
     *            设备类型
     * @param deviceVersion
     *            设备版本
     * @param downloadFile
     *            pnp包名
     * @return vrp传过来的ftp指定的目录下的pnp目录
     */
    protected String getFtpRootDir(Properties ftpParameters, String deviceType, String deviceVersion,
        String downloadFile)
    {
        // 与代理程序解耦
        if (!VmfCommonContants.isIndependence())
        {
            // Outside independence mode, the agent variant builds the path from the agent-supplied
            // properties. In independence mode the FTP root directory is created locally if
            // missing, and the bare file name "type_version_file" is returned, or "" when the
            // directory could not be made.
            return getFtpRootDirByFtpAgent(ftpParameters, deviceType, deviceVersion, downloadFile);
        }
        // ftp服务器根目录
        File rootDir = FileGenerator.generate(ftpParameters.getProperty("rootDir"));
        // ftp目录创建标志位
        boolean mkdirsSuccess = true;
        // pnp存在根据设备版本，设备类型，pnp包名生存目录，不存在根据设备版本，设备类型，pnp包名生存目录
        if (!rootDir.exists())
        {
            // mkdirs reports false when it could not create the directory, which turns the
            // returned path into "".
            mkdirsSuccess = rootDir.mkdirs();
        }
        // With deviceVersion "V1" and downloadFile "a.7z", this gives T + "_V1_a.7z", where T is
        // PnpConstants.regularDevType(deviceType).
        return mkdirsSuccess
            ? PnpConstants.regularDevType(deviceType) + "_" + deviceVersion + "_" + downloadFile : "";
    }

    /**
     * 获取pnpp包放到ftp服务器上的路径<br>
     * 
     * @param ftpParameters
     *            ftp参数
     * @param deviceType
     *            设备类型
     * @param deviceVersion
     *            设备版本
     * @param downloadFile
     *            pnp包名
     * @return vrp传过来的ftp指定的目录下的pnp目录
     */
    protected String getFtpRootDirByFtpAgent(Properties ftpParameters, String deviceType,
        String deviceVersion, String downloadFile)
    {
        // ftp服务器根目录
        File rootDir = FileGenerator.generate(ftpParameters.getProperty("rootDir"));
        // ftp目录创建标志位
        boolean mkdirsSuccess = true;
        // pnp存在根据设备版本，设备类型，pnp包名生存目录，不存在根据设备版本，设备类型，pnp包名生存目录
        if (!rootDir.exists())
        {
            // The root is created on the local file system before the name is built; a failed
            // mkdirs makes both branches below return "".
            mkdirsSuccess = rootDir.mkdirs();
        }
        // 分布式部署
        if (VmfCommonContants.isDeploymentIndependent())
        {
            // In distributed deployment the relative "vmf" path is joined with "/", and it is left
            // out when it is empty or is the literal "null" that readFtpParametersByFtpAgent
            // stores for a missing value.
            String vmfProperty = ftpParameters.getProperty("vmf");
            boolean isNull = vmfProperty.equals("null") || vmfProperty.length() == 0;
            // Example: vmf "pnp" gives "pnp/T_V1_a.7z"; vmf "null" or "" gives "T_V1_a.7z", where
            // T is the regularDevType result.
            String pnppDir =
                !isNull ? vmfProperty + "/" + PnpConstants.regularDevType(deviceType) + "_" + deviceVersion
                    + "_" + downloadFile
                    : PnpConstants.regularDevType(deviceType) + "_" + deviceVersion + "_" + downloadFile;
            return mkdirsSuccess ? pnppDir : "";
        }
        // Outside distributed deployment, "vmf" is used as it stands and joined with the platform
        // File.separator.
        return mkdirsSuccess
            ? ftpParameters.getProperty("vmf") + File.separator + PnpConstants.regularDevType(deviceType)
                + "_" + deviceVersion + "_" + downloadFile
            : "";
    }

    /**
     * 从vrp传过来的ftp参数中读入参数<br>
     * 
     * @param ftpInfo
     *            FTP参数
     * @return Properties FTP的配置
     */
    protected Properties readFtpParameters(FtpInfo ftpInfo)
    {
        // 与代理程序解耦
        if (!VmfCommonContants.isIndependence())
        {
            // Outside independence mode the FTP data supplied by the agent is used. In
            // independence mode the Properties come from readOptionsFile instead, and ftpInfo is
            // not read.
            return readFtpParametersByFtpAgent(ftpInfo);
        }
        // readOptionsFile returns an empty Properties, so every lookup falls back to the
        // generators' defaults.
        return readOptionsFile();
    }

    /**
     * 从vrp传过来的ftp参数中读入参数<br>
     * 
     * @param ftpInfo
     *            FTP参数
     * @return Properties FTP的配置
     */
    protected Properties readFtpParametersByFtpAgent(FtpInfo ftpInfo)
    {
        // 返回ftp配置
        if (null == ftpInfo)
        {
            // A null FtpInfo yields null, which the XML generators pass on by returning null
            // themselves.
            return null;
        }
        // Keys written here ("ftpPort", "ftpUsername", "ftpPassword", "rootDir", "vmf",
        // "ipAddress") are the ones generateFTPNetconfXml and its log variant read.
        Properties properties = new Properties();
        // ftp参数非空校验
        int ftpPort = ftpInfo.getPort();
        String ftpUserName = ftpInfo.getUserName();
        // Properties is a Hashtable and throws NullPointerException on null values, so missing
        // strings are stored as the literal "null".
        ftpUserName = null != ftpUserName ? ftpUserName : "null";
        String ftpPassswd = ftpInfo.getPassword();
        ftpPassswd = null != ftpPassswd ? ftpPassswd : "null";

        String ftpServerFilePath = ftpInfo.getServerVmfRootPath();
        String ftpServerVmfRelativePath = ftpInfo.getServerVmfRelativePath();
        ftpServerVmfRelativePath = null != ftpServerVmfRelativePath ? ftpServerVmfRelativePath : "null";
        String ftpIP = ftpInfo.getServerIP();
        ftpIP = null != ftpIP ? ftpIP : "null";

        // The port is an int in FtpInfo, so it is always present and stored in decimal text form.
        properties.setProperty("ftpPort", String.valueOf(ftpPort));
        properties.setProperty("ftpUsername", ftpUserName);
        properties.setProperty("ftpPassword", ftpPassswd);
        properties.setProperty("rootDir", ftpServerFilePath);
        // IMPORTANT 备用相对路径
        properties.setProperty("vmf", ftpServerVmfRelativePath);
        // A missing IP is stored as "null", so the generators' local-host fallback for a missing
        // ipAddress is not used on this path.
        properties.setProperty("ipAddress", ftpIP);
        // This key is not read by anything shown here; the generators take the FTP root from
        // "rootDir" instead.
        properties.setProperty("ftpServerRootPath", ftpInfo.getServerRootPath());

        return properties;
    }

    /**
     * 从vrp传过来的ftp参数中读入参数<br>
     * 
     * @param sftpInfo
     *            sftpInfo
     * @return Properties FTP的配置
     */
    protected Properties readSFTPParameters(FtpInfo sftpInfo)
    {
        // 与代理程序解耦
        if (!VmfCommonContants.isIndependence())
        {
            // Same split as readFtpParameters: agent data outside independence mode,
            // readOptionsFile otherwise.
            return readSFTPParametersByFtpAgent(sftpInfo);
        }

        // The empty Properties here makes the SFTP generators fall back to port 22 and the local
        // host address.
        return readOptionsFile();
    }

    /**
     * 从vrp传过来的ftp参数中读入参数<br>
     * 
     * @param sftpInfo
     *            sftpInfo
     * @return Properties FTP的配置
     */
    protected Properties readSFTPParametersByFtpAgent(FtpInfo sftpInfo)
    {
        // 返回sftp配置
        if (null == sftpInfo)
        {
            // Null input gives null, which makes both SFTP generators return null and the SFTP
            // send return a null reply.
            return null;
        }
        // Same content as the FTP variant, but under "sftp"-prefixed keys for port, user and
        // password, matching what the SFTP generators read.
        Properties properties = new Properties();

        // ftp参数非空校验
        int ftpPort = sftpInfo.getPort();
        String ftpUserName = sftpInfo.getUserName();
        // The same literal "null" substitution as in the FTP variant, since Properties cannot hold
        // null values.
        ftpUserName = null != ftpUserName ? ftpUserName : "null";
        String ftpPassswd = sftpInfo.getPassword();
        ftpPassswd = null != ftpPassswd ? ftpPassswd : "null";

        String ftpServerFilePath = sftpInfo.getServerVmfRootPath();
        String ftpServerVmfRelativePath = sftpInfo.getServerVmfRelativePath();
        ftpServerVmfRelativePath = null != ftpServerVmfRelativePath ? ftpServerVmfRelativePath : "null";
        String ftpIP = sftpInfo.getServerIP();
        ftpIP = null != ftpIP ? ftpIP : "null";
        // The "ftpServerRootPath" key written by the FTP variant is not set here.
        properties.setProperty("sftpPort", String.valueOf(ftpPort));
        properties.setProperty("sftpUsername", ftpUserName);
        properties.setProperty("sftpPassword", ftpPassswd);
        properties.setProperty("rootDir", ftpServerFilePath);
        // IMPORTANT 备用相对路径
        properties.setProperty("vmf", ftpServerVmfRelativePath);
        properties.setProperty("ipAddress", ftpIP);
        return properties;
    }

    /**
     * 删除文件<br>
     * 
     * @param filePath
     *            File路径 String 移除的文件
     * @return 是否删除成功
     */
    private boolean deleteFile(String filePath)
    {
        // Returns true when there is nothing to delete (empty path or no such file), so only an
        // actual failed delete gives false.
        if (!StringUtils.isEmpty(filePath))
        {
            File file = FileGenerator.generate(filePath);
            if (file.exists())
            {
                LOGGER.info("deleteFile ftpTargetFile={}", CommonUtil.getRelativePath(filePath));
                // deleteQuietly swallows IO errors and reports them only as false.
                return FileUtils.deleteQuietly(file);
            }
        }
        // Both a null path and an empty path count as already deleted.
        return true;
    }

    /**
     * 生成ftp文件传输方式的netconf报文 用于日志记录<br>
     * 
     * @param deviceType
     *            设备类型
     * @param deviceVersion
     *            设备版本
     * @param deviceIp
     *            设备ip
     * @param downloadFile
     *            下载的PNP包名
     * @param ftpInfo
     *            ftp参数
     * @param isSupportYang
     *            是否支持yang协议
     * @return ftp报文
     */
    private String generateFTPNetconfLogXml(String deviceType, String deviceVersion, String deviceIp,
        String downloadFile, FtpInfo ftpInfo, boolean isSupportYang)
    {
        // Builds the same request XML as generateFTPNetconfXml but with a fixed mask in place of
        // the password, for use as log text. It also overwrites the shared ftpParameter with the
        // masked password.
        String serverPortPlaceholder = "{serverPort}";
        String ftpTypePlaceholder = "{ftpType}";
        String usernamePlaceholder = "{userName}";
        String passwordPlaceholder = "{password}";
        String serverIpPlaceholder = "{serverIp}";
        String downloadFilePlaceholder = "{downloadFile}";
        String remotefilenamePlaceholder = "{remoteFileName}";

        // 未配置情况下使用默认配置
        String serverPort = "21";
        // These are fallbacks: the local jar path is kept only when neither LVS nor a "rootDir"
        // property gives a target, and the local IP only when "ipAddress" is absent.
        String ftpTargetFile = getJarFilePath(deviceType, deviceVersion, downloadFile);
        String serverIp = getLocalIp();

        // A null result, from null FtpInfo outside independence mode, makes this method return
        // null before ftpParameter is touched.
        Properties ftpParameters = readFtpParameters(ftpInfo);
        if (ftpParameters == null)
        {
            return null;
        }
        serverPort =
            null != ftpParameters.getProperty("ftpPort") ? ftpParameters.getProperty("ftpPort") : serverPort;
        String userName = ftpParameters.getProperty("ftpUsername");
        // The log text never carries the real password; the placeholder gets this fixed mask
        // instead.
        String password = "........";
        // With LVS on, the device is pointed at a path under the HFS root and the directory is
        // created in HFS; otherwise at the FTP root layout from getFtpRootDir.
        if (LVSUtil.isSupportLvs())
        {
            ftpTargetFile = getLVSFtpRootDir(LVSUtil.HFS_ROOT_PATH, deviceType, deviceVersion, downloadFile);
        }
        else
        {
            ftpTargetFile = null != ftpParameters.getProperty("rootDir")
                ? getFtpRootDir(ftpParameters, deviceType, deviceVersion, downloadFile) : ftpTargetFile;
        }
        serverIp = null != ftpParameters.getProperty("ipAddress") ? ftpParameters.getProperty("ipAddress")
            : serverIp;
        // A loopback address would send the device to itself, so it is replaced with this host's
        // address.
        serverIp = serverIp.equals("127.0.0.1") ? getLocalIp() : serverIp;
        String ftpServerRootPath = ftpParameters.getProperty("rootDir");

        // The masked password lands in ftpParameter too; the later file lookups read only the root
        // path, which matches the one set by generateFTPNetconfXml.
        ftpParameter = new FtpParameter(serverIp, userName, password, ftpTargetFile);
        ftpParameter.setFtpServerRootPath(ftpServerRootPath);
        ftpParameter.setFtpType(FTPType.FTP);
        ftpParameter.setPort(Integer.parseInt(serverPort));

        // 根据是否支持yang选择报文模板
        String ftpXml = null;
        // A YANG device with no YANG template gets null here, and the caller treats a null XML as
        // no request.
        if (isSupportYang)
        {
            ftpXml = yangPnppReqXmlTemplate;
        }
        else
        {
            ftpXml = pnppReqXmlTemplate;
        }

        // String.replace swaps every occurrence, so a placeholder may appear several times in the
        // template.
        if (null != ftpXml)
        {
            ftpXml = ftpXml.replace(serverPortPlaceholder, serverPort);
            ftpXml =
                ftpXml.replace(ftpTypePlaceholder, StringUtil.toDefaultLocaleLowerCase(FTPType.FTP.toString()));
            ftpXml = ftpXml.replace(usernamePlaceholder, userName);
            ftpXml = ftpXml.replace(passwordPlaceholder, password);
            ftpXml = ftpXml.replace(serverIpPlaceholder, serverIp);
            ftpXml = ftpXml.replace(downloadFilePlaceholder, downloadFile);
            ftpXml = ftpXml.replace(remotefilenamePlaceholder, ftpTargetFile);
        }
        else
        {
            LOGGER.error("ftpXml is null");
        }

        return ftpXml;
    }

    /**
     * 生成ftp文件传输方式的netconf报文 <br>
     * 
     * @param deviceType
     *            设备类型
     * @param deviceVersion
     *            设备版本
     * @param deviceIp
     *            设备ip
     * @param downloadFile
     *            下载pnp包名
     * @param ftpInfo
     *            ftp参数
     * @param isSupportYang
     *            是否支持yang协议
     * @return FTP的netconf报文
     */
    private String generateFTPNetconfXml(String deviceType, String deviceVersion, String deviceIp,
        String downloadFile, FtpInfo ftpInfo, boolean isSupportYang)
    {
        // Fills the FTP template with server port, type, user, password, server IP, file name and
        // target path, and records the same data in ftpParameter for the file lookups after the
        // upload.
        String serverPortPlaceholder = "{serverPort}";
        String ftpTypePlaceholder = "{ftpType}";
        String usernamePlaceholder = "{userName}";
        String passwordPlaceholder = "{password}";
        String serverIpPlaceholder = "{serverIp}";
        String downloadFilePlaceholder = "{downloadFile}";
        String remotefilenamePlaceholder = "{remoteFileName}";

        // 未配置情况下使用默认配置
        String serverPort = "21";
        String ftpTargetFile = getJarFilePath(deviceType, deviceVersion, downloadFile);
        String serverIp = getLocalIp();

        // Must run before getPnppFilePath is used, because the root path stored in ftpParameter
        // here is what that method reads.
        Properties ftpParameters = readFtpParameters(ftpInfo);
        if (ftpParameters == null)
        {
            return null;
        }
        serverPort =
            null != ftpParameters.getProperty("ftpPort") ? ftpParameters.getProperty("ftpPort") : serverPort;
        String userName = ftpParameters.getProperty("ftpUsername");
        // The password goes into the request through PlatformCipherTool.markPwd below, not in its
        // raw form.
        String password = ftpParameters.getProperty("ftpPassword");
        if (LVSUtil.isSupportLvs())
        {
            ftpTargetFile = getLVSFtpRootDir(LVSUtil.HFS_ROOT_PATH, deviceType, deviceVersion, downloadFile);
        }
        else
        {
            ftpTargetFile = null != ftpParameters.getProperty("rootDir")
                ? getFtpRootDir(ftpParameters, deviceType, deviceVersion, downloadFile) : ftpTargetFile;
        }
        serverIp = null != ftpParameters.getProperty("ipAddress") ? ftpParameters.getProperty("ipAddress")
            : serverIp;
        serverIp = serverIp.equals("127.0.0.1") ? getLocalIp() : serverIp;
        String ftpServerRootPath = ftpParameters.getProperty("rootDir");

        // The port text must be a decimal integer; Integer.parseInt throws NumberFormatException
        // otherwise, and that propagates out of the send.
        ftpParameter = new FtpParameter(serverIp, userName, password, ftpTargetFile);
        ftpParameter.setFtpServerRootPath(ftpServerRootPath);
        ftpParameter.setFtpType(FTPType.FTP);
        ftpParameter.setPort(Integer.parseInt(serverPort));

        // 根据是否支持yang选择报文模板
        String ftpXml = null;
        if (isSupportYang)
        {
            ftpXml = yangPnppReqXmlTemplate;
        }
        else
        {
            ftpXml = pnppReqXmlTemplate;
        }

        if (null != ftpXml)
        {
            ftpXml = ftpXml.replace(serverPortPlaceholder, serverPort);
            ftpXml =
                ftpXml.replace(ftpTypePlaceholder, StringUtil.toDefaultLocaleLowerCase(FTPType.FTP.toString()));
            ftpXml = ftpXml.replace(usernamePlaceholder, userName);
            // Only the password value goes through markPwd; all other values go into the XML as
            // given.
            ftpXml = ftpXml.replace(passwordPlaceholder, PlatformCipherTool.markPwd(password));
            ftpXml = ftpXml.replace(serverIpPlaceholder, serverIp);
            ftpXml = ftpXml.replace(downloadFilePlaceholder, downloadFile);
            ftpXml = ftpXml.replace(remotefilenamePlaceholder, ftpTargetFile);
        }
        else
        {
            LOGGER.error("ftpXml is null");
        }

        return ftpXml;
    }

    /**
     * 生成ftp文件传输方式的netconf报文，用于日志打印<br>
     * 
     * @param deviceType
     *            设备类型
     * @param deviceVersion
     *            设备版本
     * @param deviceIp
     *            设备ip
     * @param downloadFile
     *            下载pnp包名
     * @param sftpInfo
     *            sftp信息
     * @param isSupportYang
     *            是否支持yang
     * @return sftp报文
     */
    private String generateSFTPNetconfLogXml(String deviceType, String deviceVersion, String deviceIp,
        String downloadFile, FtpInfo sftpInfo, boolean isSupportYang)
    {
        // SFTP twin of the FTP log generator: default port 22, "sftp"-prefixed keys, and the fixed
        // mask for the password.
        String serverPortPlaceholder = "{serverPort}";
        String ftpTypePlaceholder = "{ftpType}";
        String usernamePlaceholder = "{userName}";
        String passwordPlaceholder = "{password}";
        String serverIpPlaceholder = "{serverIp}";
        String downloadFilePlaceholder = "{downloadFile}";
        String remotefilenamePlaceholder = "{remoteFileName}";

        // 未配置情况下使用默认配置
        String serverPort = "22";
        // Same fallbacks as the FTP builders: the local jar path and local IP are used only when
        // the properties give nothing else.
        String ftpTargetFile = getJarFilePath(deviceType, deviceVersion, downloadFile);
        String serverIp = getLocalIp();
        String ftpServerRootPath = null;
        Properties ftpParameters = readSFTPParameters(sftpInfo);
        if (ftpParameters == null)
        {
            return null;
        }
        serverPort =
            null != ftpParameters.getProperty("sftpPort") ? ftpParameters.getProperty("sftpPort") : serverPort;
        String userName = ftpParameters.getProperty("sftpUsername");
        // As in the FTP log variant, the real SFTP password is never read here.
        String password = "........";
        if (LVSUtil.isSupportLvs())
        {
            ftpTargetFile = getLVSFtpRootDir(LVSUtil.HFS_ROOT_PATH, deviceType, deviceVersion, downloadFile);
        }
        else
        {
            ftpTargetFile = null != ftpParameters.getProperty("rootDir")
                ? getFtpRootDir(ftpParameters, deviceType, deviceVersion, downloadFile) : ftpTargetFile;
        }
        serverIp = null != ftpParameters.getProperty("ipAddress") ? ftpParameters.getProperty("ipAddress")
            : serverIp;
        serverIp = serverIp.equals("127.0.0.1") ? getLocalIp() : serverIp;
        ftpServerRootPath = ftpParameters.getProperty("rootDir");

        // Also overwrites ftpParameter, this time with FTPType.SFTP and the masked password; the
        // root path matches the non-log call.
        ftpParameter = new FtpParameter(serverIp, userName, password, ftpTargetFile);
        ftpParameter.setFtpServerRootPath(ftpServerRootPath);
        ftpParameter.setFtpType(FTPType.SFTP);
        ftpParameter.setPort(Integer.parseInt(serverPort));

        // 根据是否支持yang选择报文模板
        String ftpXml = null;
        if (isSupportYang)
        {
            ftpXml = yangPnppReqXmlTemplate;
        }
        else
        {
            ftpXml = pnppReqXmlTemplate;
        }

        if (null != ftpXml)
        {
            ftpXml = ftpXml.replace(serverPortPlaceholder, serverPort);
            ftpXml =
                ftpXml.replace(ftpTypePlaceholder, StringUtil.toDefaultLocaleLowerCase(FTPType.SFTP.toString()));
            ftpXml = ftpXml.replace(usernamePlaceholder, userName);
            ftpXml = ftpXml.replace(passwordPlaceholder, password);
            ftpXml = ftpXml.replace(serverIpPlaceholder, serverIp);
            ftpXml = ftpXml.replace(downloadFilePlaceholder, downloadFile);
            ftpXml = ftpXml.replace(remotefilenamePlaceholder, ftpTargetFile);
        }
        else
        {
            LOGGER.error("ftpXml is null");
        }

        return ftpXml;
    }

    /**
     * 生成sftp报文<br>
     * 
     * @param deviceType
     *            设备类型
     * @param deviceVersion
     *            设备版本
     * @param deviceIp
     *            设备ip
     * @param downloadFile
     *            下载pnp包名
     * @param sftpInfo
     *            sftp信息
     * @param isSupportYang
     *            是否支持yang
     * @return sftp报文
     */
    private String generateSFTPNetconfXml(String deviceType, String deviceVersion, String deviceIp,
        String downloadFile, FtpInfo sftpInfo, boolean isSupportYang)
    {
        // Builds the SFTP request that is actually sent, with the password passed through markPwd
        // and the type placeholder set to the lower-cased SFTP name.
        String serverPortPlaceholder = "{serverPort}";
        String ftpTypePlaceholder = "{ftpType}";
        String usernamePlaceholder = "{userName}";
        String passwordPlaceholder = "{password}";
        String serverIpPlaceholder = "{serverIp}";
        String downloadFilePlaceholder = "{downloadFile}";
        String remotefilenamePlaceholder = "{remoteFileName}";

        // 未配置情况下使用默认配置
        String serverPort = "22";
        String ftpTargetFile = getJarFilePath(deviceType, deviceVersion, downloadFile);
        String serverIp = getLocalIp();

        // The properties come from readSFTPParameters, so the keys looked up here carry the "sftp"
        // prefix.
        Properties ftpParameters = readSFTPParameters(sftpInfo);
        if (ftpParameters == null)
        {
            return null;
        }
        serverPort =
            null != ftpParameters.getProperty("sftpPort") ? ftpParameters.getProperty("sftpPort") : serverPort;
        String userName = ftpParameters.getProperty("sftpUsername");
        // A missing value is the literal "null" on the agent path, which would then be sent as the
        // password text.
        String password = ftpParameters.getProperty("sftpPassword");
        if (LVSUtil.isSupportLvs())
        {
            ftpTargetFile = getLVSFtpRootDir(LVSUtil.HFS_ROOT_PATH, deviceType, deviceVersion, downloadFile);
        }
        else
        {
            ftpTargetFile = null != ftpParameters.getProperty("rootDir")
                ? getFtpRootDir(ftpParameters, deviceType, deviceVersion, downloadFile) : ftpTargetFile;
        }
        serverIp = null != ftpParameters.getProperty("ipAddress") ? ftpParameters.getProperty("ipAddress")
            : serverIp;
        serverIp = serverIp.equals("127.0.0.1") ? getLocalIp() : serverIp;
        String ftpServerRootPath = ftpParameters.getProperty("rootDir");

        // Records the target and root for getPnppFilePath; sendSftpRpc deletes the stale file only
        // after this has run.
        ftpParameter = new FtpParameter(serverIp, userName, password, ftpTargetFile);
        ftpParameter.setFtpServerRootPath(ftpServerRootPath);
        ftpParameter.setFtpType(FTPType.SFTP);
        ftpParameter.setPort(Integer.parseInt(serverPort));

        // 根据是否支持yang选择报文模板
        String ftpXml = pnppReqXmlTemplate;
        // The value assigned above is always replaced by one of these two branches.
        if (isSupportYang)
        {
            ftpXml = yangPnppReqXmlTemplate;
        }
        else
        {
            ftpXml = pnppReqXmlTemplate;
        }

        if (null != ftpXml)
        {
            ftpXml = ftpXml.replace(serverPortPlaceholder, serverPort);
            ftpXml =
                ftpXml.replace(ftpTypePlaceholder, StringUtil.toDefaultLocaleLowerCase(FTPType.SFTP.toString()));
            ftpXml = ftpXml.replace(usernamePlaceholder, userName);
            // As in the FTP builder, only the password is passed through markPwd before it goes
            // into the XML.
            ftpXml = ftpXml.replace(passwordPlaceholder, PlatformCipherTool.markPwd(password));
            ftpXml = ftpXml.replace(serverIpPlaceholder, serverIp);
            ftpXml = ftpXml.replace(downloadFilePlaceholder, downloadFile);
            ftpXml = ftpXml.replace(remotefilenamePlaceholder, ftpTargetFile);
        }
        else
        {
            LOGGER.error("ftpXml is null");
        }

        return ftpXml;
    }

    /**
     * 获取error 值<br>
     * 
     * @param rpcError
     *            rpcError
     * @return errCode
     */
    private int getErrorCode(RpcErrorInfo rpcError)
    {
        // 错误数字
        int errCode = 0x42038008;
        // Turns the error's app tag into the result code. A null or non-integer tag gives
        // 0x42038008; for example "1234" gives 1234 and "abc" gives 0x42038008.
        if (null == rpcError.getErrAppTag())
        {
            return errCode;
        }
        try
        {
            // parseInt accepts only plain decimal text with an optional sign; hex such as "0x1F"
            // fails and keeps the default.
            errCode = Integer.parseInt(rpcError.getErrAppTag());
        }
        catch (Exception exception)
        {
            if (LOGGER.isErrorEnabled())
            {
                LOGGER.error("parse to int exception." + "rpcErrorCode:" + rpcError.getErrAppTag(), exception);
            }
        }
        return errCode;
    }

    /**
     * 获取jar包路径<br>
     * 
     * @param deviceType
     *            设备类型
     * @param deviceVersion
     *            设备版本
     * @param downloadFile
     *            文件名
     * @return jar包路径
     */
    private String getJarFilePath(String deviceType, String deviceVersion, String downloadFile)
    {
        // Fills the PNP_JAR_FILE template: {deviceType} gets the regularDevType form,
        // {deviceVersion} the version, and every "pnpp.7z" becomes downloadFile.
        String jarFilePath = PnpConstants.PNP_JAR_FILE.replace("{deviceType}",
            PnpConstants.regularDevType(deviceType));
        jarFilePath = jarFilePath.replace("{deviceVersion}", deviceVersion);
        // With downloadFile "a.7z", any "pnpp.7z" in the template becomes "a.7z"; when
        // downloadFile is "pnpp.7z" the text is unchanged.
        jarFilePath = jarFilePath.replace("pnpp.7z", downloadFile);
        return jarFilePath;
    }

    /**
     * 获取本机ip<br>
     * 
     * @return serverIp 本机ip
     */
    private String getLocalIp()
    {
        // Returns "" when the local host name cannot be resolved, so the XML would then carry an
        // empty server IP.
        String serverIp = "";
        try
        {
            serverIp = InetAddress.getLocalHost().getHostAddress();
        }
        catch (UnknownHostException e)
        {
            LOGGER.error("can not get local ip address.", e);
        }
        return serverIp;
    }

    /**
     * 获取pnpp文件路径<br>
     * 
     * @param deviceType
     *            设备类型
     * @param deviceVersion
     *            设备版本
     * @param downloadFile
     *            pnp包名
     * @return pnpp文件路径
     */
    private String getPnppFilePath(String deviceType, String deviceVersion, String downloadFile)
    {
        // Reads ftpParameter, so one of the four XML generators must have run first in this
        // request; otherwise the field is null and this throws NullPointerException.
        return ftpParameter.getFtpServerRootPath() + File.separator + PnpConstants.regularDevType(deviceType)
            + "_" + deviceVersion + "_" + downloadFile;
    }

    /**
     * 读取配置文件<br>
     * 
     * @return Properties 配置文件对象
     */
    private Properties readOptionsFile()
    {
        // TODO;跟物理配置文件解耦！
        return new Properties();
    }

    /**
     * 读取性能测试参数<br>
     * 
     */
    private void readProbePolicy()
    {
        // Reloads the policy on every upload check, so edits to the file apply to the next
        // request; the array stays in the instance between calls.
        Properties properties = new Properties();
        FileInputStream fis = null;
        try
        {
            fis = FileGenerator.generateInputStream(PnpConstants.PNP_SUCESS_PROBEPOLICY);
            // A read failure is logged and the current probePolicy array is kept.
            properties.load(fis);
        }
        catch (IOException ex)
        {
            // 读取探测策略配置文件异常
            LOGGER.error("Failed to read ProbePolicy.", ex);
        }
        finally
        {
            try
            {
                if (null != fis)
                {
                    fis.close();
                }
            }
            catch (IOException ex)
            {
                LOGGER.error("Failed to close a file inputstream.", ex);
            }
        }
        // 未配置时保留默认探测策略
        String policy = properties.getProperty("probepolicy");
        // Only a present "probepolicy" key replaces the array. Its entries must be plain integers
        // without spaces, because getUploadSuccess passes each one to Integer.parseInt as it
        // stands.
        if (null != policy)
        {
            // "100,300" becomes {"100", "300"}, which means two attempts with 100 ms and 300 ms
            // waits.
            probePolicy = policy.split(",");
        }
    }

    /**
     * 检测和移动pnpp包<br>
     * 
     * @param deviceType
     *            设备类型
     * @param deviceVersion
     *            设备版本
     * @param downloadFile
     *            pnp包名
     * @return 布尔值是否移动文件成功
     * @throws InterruptedException
     *             pnpp包校验中断异常
     */
    private boolean retrieveFile(String deviceType, String deviceVersion, String downloadFile)
        throws InterruptedException
    {
        // Moves the uploaded package from the FTP root, or HFS under LVS, to the local jar path.
        // It returns false on IO failure so the caller can try again, and throws
        // InterruptedException when the file is rejected so the caller stops trying.
        String jarFilePath = getJarFilePath(deviceType, deviceVersion, downloadFile);
        String targetFile = getPnppFilePath(deviceType, deviceVersion, downloadFile);
        // 标志位是否成功移动文件
        boolean retrieveFile = true;
        try
        {
            // 是否存在同名文件
            File destFile = FileGenerator.generate(jarFilePath);
            // commons-io moveFile fails when the destination already exists, so an old jar is
            // removed first.
            if (destFile.exists())
            {
                FileUtils.forceDelete(destFile);
            }
            // pnp包是否存在
            File tarFile = FileGenerator.generate(targetFile);
            // Under LVS both the File checked and the path moved come from HFS, with
            // HFS_SERVER_PATH in front of the HFS path.
            if (LVSUtil.isSupportLvs())
            {
                tarFile = new HFSFile(getHfsPnppFilePath(deviceType, deviceVersion, downloadFile));
                targetFile = LVSUtil.HFS_SERVER_PATH + File.separator
                    + getHfsPnppFilePath(deviceType, deviceVersion, downloadFile);
            }
            if (tarFile.exists())
            {
                // 是否大小和文件头是pnp包的规格
                Long pnpSize = tarFile.length();
                // The limit is PNP_MAX_SIZE, 50,000,000 bytes; an oversized file is deleted so a
                // later attempt cannot move it.
                if (pnpSize > PNP_MAX_SIZE)
                {
                    LOGGER.error("the size of pnp.7z over the 5M. not allow to unzip.");
                    deleteTarFile(tarFile);
                    throw new InterruptedException();
                }
                // The start of the file must match the expected head value; a file that does not
                // is deleted and rejected the same way as an oversized one.
                if (!VmfFileUtil.checkFileHead(targetFile, "377ABCAF"))
                {
                    LOGGER.error("check the head of pnp.7z failed.");
                    deleteTarFile(tarFile);
                    throw new InterruptedException();
                }
            }
            else
            {
                // Only logged here; moveFile below then throws FileNotFoundException, which makes
                // this attempt return false so the poll goes on.
                LOGGER.error("srcFile {} not exist", CommonUtil.getRelativePath(targetFile));
            }
            // After this move the file sits at the local jar path and is no longer in the FTP
            // directory.
            FileUtils.moveFile(FileGenerator.generate(targetFile), destFile);
            // 移动文件UnZip失败处理
            File pnppUnZipFailedFileDir =
                FileGenerator.generate(PnpConstants.PNPP_UNZIPFAILED_FILEDIR);
            // The unzip-failure directory is tidied on every successful move: wiped when large, or
            // cleared of a file with the same name.
            if (pnppUnZipFailedFileDir.exists())
            {
                // 文件夹内大于1G文件全部清除
                if (FileUtils.sizeOfDirectory(pnppUnZipFailedFileDir) >= 1024 * 1024 * 1024)
                {
                    // The threshold is 1024*1024*1024 = 1,073,741,824 bytes; reaching it empties
                    // the whole directory.
                    FileUtils.cleanDirectory(pnppUnZipFailedFileDir);
                }
                // 删除同名的旧文件
                else
                {
                    // Uses the same "type_version_file" name as the FTP layout, so an older copy
                    // of this package is removed.
                    String oldPnppFilePath = PnpConstants.PNPP_UNZIPFAILED_FILEDIR + File.separator
                        + PnpConstants.regularDevType(deviceType) + "_" + deviceVersion + "_" + downloadFile;
                    File oldPnppFile = FileGenerator.generate(oldPnppFilePath);
                    if (oldPnppFile.exists())
                    {
                        FileUtils.forceDelete(oldPnppFile);
                    }
                }
            }
            else
            {
                // A failed mkdirs is only logged; the move above has already succeeded, so the
                // method still returns true.
                boolean mkdirs = pnppUnZipFailedFileDir.mkdirs();
                if(!mkdirs){
                    LOGGER.error("pnppUnZipFailedFileDir.mkdirs error");
                }
            }
        }
        catch (IOException e)
        {
            // Any IOException, from the delete, the move or the directory work, counts as a failed
            // attempt and not as a rejection.
            retrieveFile = false;
            LOGGER.error("move File failed!, srcFile = {}, destFile = {}",
                CommonUtil.getRelativePath(targetFile), CommonUtil.getRelativePath(jarFilePath));
        }
        return retrieveFile;
    }

    /**
     * 删除即pnp包<br>
     * 
     * @param tarFile
     *            文件对象
     */
    private void deleteTarFile(File tarFile)
    {
        // File.delete reports failure as false, which is only logged here; the caller throws right
        // after.
        boolean flag = tarFile.delete();
        if (!flag)
        {
            LOGGER.error("tarFile.delete error");
        }
    }

    /**
     * 检查仓库<br>
     * 
     * @param deviceType
     *            设备类型
     * @param deviceVersion
     *            设备版本
     * @param result
     *            pnp包下载接口 Result 返回值对象
     * @return flag 检查标志
     */
    private boolean checkRepository(String deviceType, String deviceVersion, PnpResult result)
    {
        // Builds PNP_REPOSITORY/type/version from trimmed values and creates it when missing. It
        // returns true, with 0x42038008 in result, only when the directory is absent and cannot be
        // made.
        File repository = FileGenerator.generate(PnpConstants.PNP_REPOSITORY + File.separator
            + PnpConstants.regularDevType(deviceType.trim()) + File.separator + deviceVersion.trim());
        // 目录不存在创建目录
        if (!repository.exists() && !repository.mkdirs())
        {
            LOGGER.error("mkdirs repository error:{}.", CommonUtil.getRelativePath(repository.getPath()));
            // true here means "stop": the caller returns result at once.
            result.setResult(0x42038008);
            return true;
        }
        return false;
    }

    /**
     * 判断设备返回结果状态是否成功<br>
     * 
     * @param result
     *            pnp包下载接口返回值
     * @param rpcReply
     *            报文
     * @return 标志 是否成功
     */
    private boolean checkRpcReply(PnpResult result, IChildRpcReply rpcReply)
    {
        // NETCONF非空校验
        if (null == rpcReply)
        {
            // A null reply comes from a missing template, null FTP data, or an SFTP send that
            // failed on both tries.
            LOGGER.info("rpcReply is null");
            // NETCONF为空时标志位数
            if (result.getResult() == 0)
            {
                // A non-zero code already set, such as a NETCONF error code from the SFTP send, is
                // kept rather than replaced.
                result.setResult(XFTP_PROCESS_ABNORMAL);
            }
            return true;
        }

        // 判断结果信息
        if (isFailed(result, rpcReply))
        {
            // A true result from isFailed means result has already been filled with the device's
            // error.
            return true;
        }
        return false;
    }

    /***************************************************************************** 探测pnpp标志位<br>
     * 
     * @param deviceType
     *            设备类型
     * @param deviceVersion
     *            设备版本
     * @param downloadFile
     *            pnp包名
     * @return 标志位
     ******************************************************************************/
    private int getUploadSuccess(String deviceType, String deviceVersion, String downloadFile)
    {
        // Returns 0 once retrieveFile succeeds, otherwise 0x42038008. Under LVS it first waits for
        // the file to appear in HFS and syncs it, and it always deletes the HFS copy before
        // returning.
        int uploadSuccess = 0;
        // 探测pnpp包的探测器策略，默认值：0-100ms；1-100ms；2-100ms；3-200ms；4-200ms；5-200ms；6-400ms；7-800ms；8-1000ms；9-2000ms；10-4000ms
        // 读探测策略配置文件
        readProbePolicy();
        try
        {
            // 判断LVS是否开启
            if (LVSUtil.isSupportLvs())
            {
                // The HFS path uses the same "type_version_file" name as the target given to the
                // device.
                HFSFile pnpp = new HFSFile(getHfsPnppFilePath(deviceType, deviceVersion, downloadFile));
                boolean synced = false;
                // Each policy entry is one wait before checking again; the loop stops as soon as
                // the file exists and has been synced.
                for (String s : probePolicy)
                {
                    if (pnpp.exists())
                    {
                        HFSUtil.syncFromServer(pnpp.getHFSPath(), true);
                        LOGGER.info("Sync pnpp from hfs succeed : {}", pnpp.getName());
                        synced = true;
                        break;
                    }
                    else
                    {
                        try
                        {
                            // An interrupt during this wait is logged and the loop goes on with
                            // the next entry.
                            Thread.sleep(Integer.parseInt(s));
                        }
                        catch (InterruptedException e)
                        {
                            LOGGER.error("upload is interrupted.", e);
                        }
                    }
                }
                // A missing HFS file is only logged; the retrieval loop below still runs and fails
                // on its own.
                if (!synced)
                {
                    LOGGER.error("Sync pnpp from hfs failed : {}", pnpp.getName());
                }
            }
            // Each entry gives one sleep and then one retrieval attempt. With the default policy,
            // 11 failed attempts sleep 300+600+400+800+1000+2000+4000 = 9100 ms in total.
            for (int i = 0; i < probePolicy.length; i++)
            {
                // 探测策略中的最大值大于10s报错
                Integer policy = Integer.parseInt(probePolicy[i]);
                // Waits are capped at 10,000 ms: an entry of "15000" logs an error and sleeps
                // 10000.
                if (MAX_PROBE_POLICY >= policy)
                {
                    Thread.sleep(policy);
                }
                else
                {
                    LOGGER.error("probePolicy is over MAX. policy={}", policy);
                    Thread.sleep(MAX_PROBE_POLICY);
                }
                // 检测和移动pnp文件
                if (retrieveFile(deviceType, deviceVersion, downloadFile))
                {
                    // Success resets the code to 0 even if earlier attempts had set the failure
                    // code.
                    uploadSuccess = 0;
                    break;
                }
                else
                {
                    // Kept as the result only if no later attempt succeeds.
                    uploadSuccess = 0x42038008;
                }
            }
        }
        catch (InterruptedException e)
        {
            LOGGER.error("upload is interrupted.", e);
            // Both an interrupted sleep and a package rejected by retrieveFile end polling at once
            // with this code.
            uploadSuccess = 0x42038008;
        }
        // Runs after success or failure, so the HFS copy never outlives the request.
        if (LVSUtil.isSupportLvs())
        {
            HFSFile pnpp = new HFSFile(getHfsPnppFilePath(deviceType, deviceVersion, downloadFile));
            boolean delete = pnpp.delete();
            if(!delete){
                LOGGER.error("delete file failed");
            }
        }
        return uploadSuccess;
    }

    /**
     * FTPRPC选择类 适配协议 <br>
     * 
     * @param deviceType
     *            设备类型
     * @param deviceVersion
     *            设备版本
     * @param deviceIp
     *            设备ip
     * @param downloadFile
     *            pnp包名
     * @param result
     *            下载包结果
     * @param netconfClient
     *            netconf client
     * @param isSupportYang
     *            是否支持yang
     */
    private FTPRpcSenderSelector getFtpRpcSenderSelector(final String deviceType, final String deviceVersion,
        final String deviceIp, final String downloadFile, final PnpResult result,
        final INetconfClient netconfClient, final boolean isSupportYang)
    {
        // 实现FTP rpc 发送器
        return new FTPRpcSenderSelector(new IFTPRpcSender()
        {

            /*
             * (non-Javadoc)
             *
             * @see com.huawei.vmf.common.ftpagent.IFTPRpcSender#sendRpcByFtp(com.huawei.vmf.common.ftpagent.
             * FtpInfo)
             */
            @Override
            public IRpcReply sendRpcByFtp(FtpInfo ftpInfo)
                throws NetconfException, VMFException
            {
                // The selector wraps a sender bound to this request's device data, client, result
                // and YANG flag. Its FTP method builds the real and the log XML and sends them,
                // letting NETCONF exceptions propagate to getPnpJar's catch.
                LOGGER.info("Begin to get pnpp by FTP");
                /*************************************************************************************
                 * 获取ftp传输类型的netconf报文 用于日志记录
                 *************************************************************************************/
                String ftpNetconfXml = generateFTPNetconfXml(deviceType, deviceVersion, deviceIp,
                    downloadFile, ftpInfo, isSupportYang);
                // The log XML is built second, so ftpParameter ends holding the masked password;
                // the file lookups read only its root path.
                String ftpNetconfLogXml = generateFTPNetconfLogXml(deviceType, deviceVersion, deviceIp,
                    downloadFile, ftpInfo, isSupportYang);
                // Returning null makes checkRpcReply set XFTP_PROCESS_ABNORMAL unless result
                // already holds a code.
                if (ftpNetconfXml == null)
                {
                    LOGGER.info("FTP Netconf XML == null");
                    return null;
                }
                else
                {
                    LOGGER.info("Get pnpp by FTP");
                }
                RspCmd rspCmd = null;
                OperationArg operArg = null;
                // YANG devices get the XML through a generic ReqCmd and execute; other devices get
                // it as an action through executeAction.
                if (isSupportYang)
                {
                    operArg = new YangFtpRpcArg(ftpNetconfXml, ftpNetconfLogXml);
                    // Marks "password" nodes for filtering when the request and reply are logged.
                    RpcReplyLogFilterSetter.addNodesFilter(operArg, Arrays.asList("password"));
                    ReqCmd reqCmd = new ReqCmd(null, operArg, false);
                    rspCmd = (RspCmd)netconfClient.execute(reqCmd);
                }
                else
                {
                    operArg = new ExecuteActionArg(ftpNetconfXml, ftpNetconfLogXml);
                    RpcReplyLogFilterSetter.addNodesFilter(operArg, Arrays.asList("password"));
                    // The reply is cast to RspCmd, so the client must return that type for this
                    // action.
                    rspCmd = (RspCmd)netconfClient.executeAction((ExecuteActionArg)operArg);
                }
                return rspCmd;
            }

            /*
             * (non-Javadoc)
             *
             * @see com.huawei.vmf.common.ftpagent.IFTPRpcSender#sendRpcBySftp(com.huawei.vmf.common.ftpagent
             * .FtpInfo)
             */
            @Override
            public IRpcReply sendRpcBySftp(FtpInfo sftpInfo)
                throws NetconfException, VMFException
            {
                // Tries once; a null or failed reply leads to one public key redeploy and one more
                // try.
                RspCmd rspCmd = sendSftpRpc(sftpInfo);
                // 发送成功直接返回，否则重新下发公钥后重试
                if (null != rspCmd && rspCmd.isOK())
                {
                    return rspCmd;
                }
                LOGGER.info("sendRpcBySftp fail.");
                // channelAndRetry returns this first reply, which may be null, when the redeploy
                // cannot be done.
                return channelAndRetry(rspCmd, sftpInfo);
            }

            /**
             * 发送sftp报文<br>
             * 
             * @param sftpInfo
             *            sftp信息
             * @return sftp报文
             * @throws NetconfException
             *             Netconf异常
             * @throws VMFException
             *             公共异常
             */
            private RspCmd sendSftpRpc(FtpInfo sftpInfo)
                throws NetconfException, VMFException
            {
                /*************************************************************************************
                 * 获取sftp传输类型的netconf报文
                 *************************************************************************************/
                String ftpNetconfXml = generateSFTPNetconfXml(deviceType, deviceVersion, deviceIp,
                    downloadFile, sftpInfo, isSupportYang);
                // Built before the null check so both XML texts come from the same properties;
                // both calls also set ftpParameter.
                String ftpNetconfLogXml = generateSFTPNetconfLogXml(deviceType, deviceVersion,
                    deviceIp, downloadFile, sftpInfo, isSupportYang);
                RspCmd rspCmd = null;
                // A null XML skips the send completely and returns null without touching the
                // NETCONF client.
                if (ftpNetconfXml != null)
                {
                    LOGGER.info("SFTP Netconf XML != null");
                }
                else
                {
                    return rspCmd;
                }

                // 删除历史文件
                deleteFile(getPnppFilePath(deviceType, deviceVersion, downloadFile));
                // 第一次发送Ssh协议请求，为设备能够保存公钥文件
                SftpUtil.sendSshFirstTimeEnable(netconfClient);
                // The stale copy at getPnppFilePath has already been deleted; that has to come
                // after the XML builders because the path reads ftpParameter, and it keeps
                // retrieveFile from taking a file left by an earlier upload.
                LOGGER.info("Get pnpp by SFTP");
                try
                {
                    OperationArg operArg = null;
                    // Same protocol split and password log filtering as the FTP path.
                    if (isSupportYang)
                    {
                        operArg = new YangFtpRpcArg(ftpNetconfXml, ftpNetconfLogXml);
                        RpcReplyLogFilterSetter.addNodesFilter(operArg, Arrays.asList("password"));
                        ReqCmd reqCmd = new ReqCmd(null, operArg, false);
                        rspCmd = (RspCmd)netconfClient.execute(reqCmd);
                    }
                    else
                    {
                        operArg = new ExecuteActionArg(ftpNetconfXml, ftpNetconfLogXml);
                        RpcReplyLogFilterSetter.addNodesFilter(operArg, Arrays.asList("password"));
                        rspCmd = (RspCmd)netconfClient.executeAction((ExecuteActionArg)operArg);
                    }
                }
                catch (NetconfException e1)
                {
                    // Unlike the FTP path, the NETCONF error is caught here: its code goes into
                    // result and a null reply is returned, so checkRpcReply keeps this code.
                    result.setResult(e1.getErrorCode());
                    LOGGER.error("send Action error. actionXml= {},{}", ftpNetconfLogXml, e1);
                }
                // A null reply here leads sendRpcBySftp to try the key redeploy and a second send.
                return rspCmd;
            }

            /**
             * 重新下发公钥并重试sftp请求<br>
             * 
             * @param rpcReply
             *            报文
             * @param sftpInfo
             *            sftp信息
             * @return 报文
             * @throws NetconfException
             *             内部异常
             * @throws VMFException
             *             公共异常
             */
            private IRpcReply channelAndRetry(RspCmd rpcReply, FtpInfo sftpInfo)
                throws NetconfException, VMFException
            {
                // Pre-set failure code, replaced by the channel service's result; only 0 leads to
                // the second send.
                int resultCode = 0x42031B66;
                try
                {
                    // Distributed deployment uses the AC channel service and reads its int result
                    // directly; otherwise the QAT service returns an object whose result field is
                    // read.
                    if (VmfCommonContants.isDeploymentIndependent())
                    {
                        IChannelServiceForAc channelService =
                            Activator.getService(IChannelServiceForAc.class);
                        // 重新上发证书
                        resultCode = channelService.deployPublicKeyInfo(netconfClient,
                            netconfClient.getNetconfAccessInfo().getDevId());
                    }
                    else
                    {
                        IChannelServiceForQat channelService =
                            Activator.getService(IChannelServiceForQat.class);
                        // 重新上发证书
                        QAsnErrInfoReturn result1 = channelService.deployPublicKeyInfo(netconfClient,
                            netconfClient.getNetconfAccessInfo().getDevId());
                        // Any non-zero value in result1.result stops the retry below.
                        resultCode = result1.result;
                    }
                }
                catch (Exception e)
                {
                    // IChannelService服务日志
                    LOGGER.error("IChnnelService.deployPublicKeyInfo Exception.", e);
                    // Any exception from the channel service, including a missing service, skips
                    // the retry and returns the first reply.
                    return rpcReply;
                }
                if (0 != resultCode)
                {
                    // 证书下发结果
                    LOGGER.error("IChannelService.deployPublicKeyInfo fail.result is:{}", resultCode);
                    // A failed redeploy also returns the first reply, so the caller sees the
                    // original failure.
                    return rpcReply;
                }
                // Only one retry: this second call goes straight to sendSftpRpc and never comes
                // back here.
                return sendSftpRpc(sftpInfo);
            }
        });
    }

    /****************************************************************************************************
     * 获取lvs ftp服务器上的路径<br>
     **************************************************************************************************** 
     * @param rootDir
     *            String Hfs根目录
     * @param deviceType
     *            设备类型
     * @param deviceVersion
     *            设备版本
     * @param downloadFile
     *            pnp包名
     * @return String 拼接好路径名
     ****************************************************************************************************/
    protected String getLVSFtpRootDir(String rootDir, String deviceType, String deviceVersion,
        String downloadFile)
    {
        // Creates the HFS root when missing; a failure is only logged and the path is returned
        // anyway.
        HFSFile hfsDir = new HFSFile(rootDir);
        if (!hfsDir.exists() && !hfsDir.mkdirs())
        {
            LOGGER.error("Cannot make directory for pnpp in hfs.");
        }
        // The result is HFS root + separator + "type_version_file", the same name
        // getHfsPnppFilePath uses.
        return rootDir + File.separator + PnpConstants.regularDevType(deviceType) + "_" + deviceVersion + "_"
            + downloadFile;
    }

    /****************************************************************************************************
     * 获取hfs pnpp文件路径<br>
     * 
     * @param deviceType
     *            设备类型
     * @param deviceVersion
     *            设备版本
     * @param downloadFile
     *            pnp包名
     * @return String hfs上的路径
     ****************************************************************************************************/
    private String getHfsPnppFilePath(String deviceType, String deviceVersion, String downloadFile)
    {
        // Matches the target built by getLVSFtpRootDir with LVSUtil.HFS_ROOT_PATH, so the upload
        // and the probe point at the same HFS file.
        return LVSUtil.HFS_ROOT_PATH + File.separator + PnpConstants.regularDevType(deviceType) + "_"
            + deviceVersion + "_" + downloadFile;
    }

    /**
     * ftp参数<br>
     * 
     *
     */
    private static class FtpParameter
    {
        /**
         * Holds the values from the latest XML build; getPnppFilePath reads ftpServerRootPath from
         * it.
         */
        private String ftpServerRootPath = null;

        private String ftpTargetFile = null;

        private FTPType ftpType = null;

        private String ipAddress = null;

        /**
         * Starts at 21, but every generator calls setPort right after construction.
         */
        private int port = 21;

        private String userName = null;

        private String userPassword = null;

        /**
         * The constructor sets only address, user, password and target; root path, type and port
         * are set through the setters afterwards.
         */
        public FtpParameter(String ipAddress, String userName, String userPassword, String ftpTargetFile)
        {
            this.ipAddress = ipAddress;
            this.userName = userName;
            this.userPassword = userPassword;
            this.ftpTargetFile = ftpTargetFile;
        }

        public String getFtpServerRootPath()
        {
            return ftpServerRootPath;
        }

        public String getFtpTargetFile()
        {
            return ftpTargetFile;
        }

        public FTPType getFtpType()
        {
            return ftpType;
        }

        public String getIpAddress()
        {
            return ipAddress;
        }

        public int getPort()
        {
            return port;
        }

        public String getUserName()
        {
            return userName;
        }

        public String getUserPassword()
        {
            return userPassword;
        }

        public void setFtpServerRootPath(String ftpServerRootPath)
        {
            this.ftpServerRootPath = ftpServerRootPath;
        }

        public void setFtpType(FTPType ftpType)
        {
            this.ftpType = ftpType;
        }

        public void setPort(int port)
        {
            this.port = port;
        }

    }

}
