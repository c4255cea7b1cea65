/*
 * Fetches a YANG module from a device with a NETCONF get-schema request and writes its text to
 * <pnpPath>/yang/<identifier>.yang. The client is cached in instance fields together with the
 * device address, id and communication argument it was built for. It is rebuilt whenever a call
 * names a different combination. The client factory is looked up from the Activator on first use
 * and kept.
 */
package com.huawei.vmf.common.pnp.file.impl;

import com.huawei.vmf.common.Activator;
import com.huawei.vmf.common.common.FileGenerator;
import com.huawei.vmf.common.commonutil.CommonUtil;
import com.huawei.vmf.common.pnp.domain.YangId;
import com.huawei.vmf.common.pnp.domain.YangResult;
import com.huawei.vmf.common.pnp.file.YangFileHelper;
import com.huawei.vmf.netconf.common.datadefination.CommunicateArg;
import com.huawei.vmf.netconf.common.error.NetconfException;
import com.huawei.vmf.netconf.common.service.INetconfClient;
import com.huawei.vmf.netconf.common.service.IRpcReply;
import com.huawei.vmf.netconf.common.service.NetconfAccessInfo;
import com.huawei.vmf.netconf.datadefination.GetSchemaArg;
import com.huawei.vmf.netconf.datadefination.ReqCmd;
import com.huawei.vmf.netconf.service.INetconfClientFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.util.Objects;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class YangFileHelperImpl implements YangFileHelper
{

    private static final String YANG_SUFFIX = ".yang";

    private static final String YANG_DIR = "yang";

    private static final String UTF8 = "UTF-8";

    private static final long ONE_MINITE = 60 * 1000;

    private static final long TEN_MINITES = 10 * ONE_MINITE;

    private static final Logger logger = LoggerFactory.getLogger(YangFileHelperImpl.class);

    private INetconfClientFactory<NetconfAccessInfo> netconfClientFactory;

    /**
     * Cached client. It is set together with the three fields below, so those fields describe the
     * device this client was built for.
     */
    private INetconfClient client;

    private String clientDeviceIp;

    private Integer clientDevId;

    private CommunicateArg clientCommArg;

    /**
     * Returns an empty result without contacting the device.
     */
    @Override
    public YangResult generateYangFiles(String deviceIp, Integer devId, CommunicateArg commArg,
            String devType, String devVersion)
    {
        return new YangResult();
    }

    /**
     * Returns false without any request when the address, id, module or path is missing. A
     * NetconfException from the client propagates. Otherwise the result tells whether the reply
     * had content and the file was written.
     */
    @Override
    public boolean generateYangFile(String deviceIp, Integer devId, CommunicateArg commArg,
            YangId pnpYang, String pnpPath) throws NetconfException
    {
        if (StringUtils.isEmpty(deviceIp) || devId == null || pnpYang == null
                || StringUtils.isEmpty(pnpPath))
        {
            return false;
        }
        if (null == client || !deviceIp.equals(clientDeviceIp) || !devId.equals(clientDevId)
                || !Objects.equals(commArg, clientCommArg))
        {
            client = getNetconfClient(deviceIp, devId, commArg);
            clientDeviceIp = deviceIp;
            clientDevId = devId;
            clientCommArg = commArg;
        }

        GetSchemaArg getSchemaArg = new GetSchemaArg(pnpYang.getIdentifier(),
                pnpYang.getVersion());
        ReqCmd reqCmd = new ReqCmd(null, getSchemaArg, false);
        // One minute is 60 * 1000, so this passes 600000.
        reqCmd.setTimeout(TEN_MINITES);
        boolean result = false;
        IRpcReply rpcReply = client.execute(reqCmd);
        // The charset comes from commArg; UTF-8 is used when commArg is null or has no charset.
        String charset = null == commArg ? UTF8 : commArg.getCharset();
        result = wirteYangFile(rpcReply, pnpYang, pnpPath, null == charset ? UTF8 : charset);
        return result;

    }

    private boolean wirteYangFile(IRpcReply rpcReply, YangId pnpYang, String pnpPath, String charset)
    {
        String content = rpcReply.getContent();
        if (StringUtils.isEmpty(content))
        {
            logger.error("the cotent get from the get-schema interface is null, identifier = {}",
                    pnpYang.getIdentifier());
            return false;
        }
        String yangFileName = pnpYang.getIdentifier() + YANG_SUFFIX;
        return wirteYangFile(yangFileName, content, pnpPath, charset);
    }

    private boolean wirteYangFile(String yangFileName, String yangContent, String pnpPath,
            String charset)
    {

        File yangDir = FileGenerator.generate(pnpPath + File.separator + YANG_DIR);
        // A failed mkdirs is only logged; creating the file below then throws an IOException and
        // the method returns false.
        if (!yangDir.exists() && !yangDir.mkdirs())
        {
            logger.error("yangDir.mkdirs error");
        }
        StringBuffer sb = new StringBuffer(pnpPath);
        sb.append(File.separator);
        sb.append(YANG_DIR);
        sb.append(File.separator);
        sb.append(yangFileName);
        File yangFile = FileGenerator.generate(sb.toString());
        // The identifier comes from the module. If it holds path parts such as ../x, the canonical
        // path resolves to pnpPath/x.yang, outside the yang directory, and nothing is written.
        if (!isInsideDir(yangDir, yangFile))
        {
            logger.error("the yang file is not located in the yang directory, yang file = {} ",
                    yangFileName);
            return false;
        }
        try
        {
            if (!yangFile.exists() && !yangFile.createNewFile())
            {
                logger.error("yangFile.createNewFile error");
            }
        }
        catch (IOException e)
        {
            logger.error("there is exception occured when create the yang file = {} ",
                    yangFileName);
            return false;
        }
        try
        {
            // Opened with append set to false, so an existing file is truncated and replaced.
            try (FileOutputStream outPutStream = new FileOutputStream(yangFile, false))
            {
                // The reply content is XML-decoded before it is encoded to bytes.
                yangContent = CommonUtil.decodeXml(yangContent);
                charset = charset == null ? UTF8 : charset;
                byte[] content;
                // An unsupported charset name falls back to UTF-8 instead of failing the write.
                try
                {
                    content = yangContent.getBytes(charset);
                }
                catch (UnsupportedEncodingException e)
                {
                    logger.info("write Yang file by charset = {} error, use default charset UTF-8 write file.", charset);
                    content = yangContent.getBytes(StandardCharsets.UTF_8);
                }

                outPutStream.write(content);
                return true;
            }
        }
        catch (IOException e)
        {
            logger.error(
                    "there is exception occured when write the yang content to file.yangFileName = {} ",
                    yangFileName);
            return false;
        }

    }

    /**
     * Compares canonical paths, which resolve .. segments. The trailing separator keeps a sibling
     * such as yang2 from matching yang. Any IOException counts as outside.
     */
    private static boolean isInsideDir(File dir, File file)
    {
        try
        {
            String dirPath = dir.getCanonicalPath();
            if (!dirPath.endsWith(File.separator))
            {
                dirPath = dirPath + File.separator;
            }
            return file.getCanonicalPath().startsWith(dirPath);
        }
        catch (IOException e)
        {
            return false;
        }
    }

    private INetconfClientFactory<NetconfAccessInfo> getNetconfClientFactory()
    {
        if (null == netconfClientFactory)
        {
            netconfClientFactory = Activator.getService(INetconfClientFactory.class);
        }
        return netconfClientFactory;
    }

    /**
     * Without commArg the client is obtained by device id and address; with commArg, an
     * unknown-device client is built from commArg alone.
     */
    private INetconfClient getNetconfClient(String deviceIp, Integer devId,
            CommunicateArg commArg)
    {
        if (null == commArg)
        {
            NetconfAccessInfo netconfAccessInfo = new NetconfAccessInfo(devId, deviceIp);
            return getNetconfClientFactory().getNetconfClient(netconfAccessInfo, getClass().getName());
        }
        NetconfAccessInfo netconfAccessInfo = new NetconfAccessInfo(commArg);
        return getNetconfClientFactory().getUnKnownDevNetconfClient(netconfAccessInfo, getClass().getName());
    }
}
