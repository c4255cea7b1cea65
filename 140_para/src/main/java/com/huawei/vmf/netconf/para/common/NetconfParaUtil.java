/*
 * Static helpers for a device's NETCONF parameters. isInvalidPwd treats null, the three-dash
 * marker or all-zero bytes as a missing secret, and getParaByTemplate uses it to decide which
 * template secrets to re-encrypt before copying the template into a NetConfPara. The charset
 * helpers go from device IP to device ID to DevSysInfo through the device service held by
 * Activator; updateCommunicateArgCharset writes the result onto the CommunicateArg registered for
 * that IP. queryNetconfTemplateById fetches a template by REST GET and turns every failure into
 * null. The remaining helpers pass testing, credential changes and presence checks on to
 * NetconfCommHandler and NetConfServiceImpl.
 */
package com.huawei.vmf.netconf.para.common;

import com.huawei.bsp.roa.util.restclient.RestfulFactory;
import com.huawei.bsp.roa.util.restclient.RestfulParametes;
import com.huawei.bsp.roa.util.restclient.RestfulResponse;
import com.huawei.cloudsop.common.tokenhelper.util.rpc.RestAdapter;
import com.huawei.commextend.security.RSACipherMgr;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;
import com.huawei.vmf.adapter.fservice.devicemgr.service.IDeviceService;
import com.huawei.vmf.adapter.fservice.netconf.para.model.NetConfPara;
import com.huawei.vmf.adapter.fservice.netconf.para.model.NetconfTemplate;
import com.huawei.vmf.common.tool.PlatformCipherTool;
import com.huawei.vmf.common.tool.StringUtil;
import com.huawei.vmf.common.util.JsonUtil;
import com.huawei.vmf.netconf.common.datadefination.CommunicateArg;
import com.huawei.vmf.netconf.common.error.NetconfException;
import com.huawei.vmf.netconf.para.Activator;
import com.huawei.vmf.netconf.para.service.impl.NetConfServiceImpl;
import com.huawei.vmf.netconf.para.service.impl.NetconfCommHandler;
import com.huawei.vmf.netconf.service.CommunicationArgumentMgr;
import com.huawei.wrap.WrapUtil;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Netconf参数工具类<br/>
 *
 */
public abstract class NetconfParaUtil {
    private static final Logger LOGGER = LoggerFactory.getLogger(NetconfParaUtil.class);

    /**
     * Byte value that counts as blank; an array made only of this value is an invalid secret.
     */
    private static final byte INVALID_BYTE_VALUE = 0;

    /**
     * Only this exact HTTP status counts as success; any other status, including another 2xx such
     * as 204, goes down the failure path.
     */
    private static final int STATUS_SUCCESS = 200;

    /**
     * 校验password值之间是否有效,是否全为0
     *
     * @param bForCheck password值
     * @return true:表示为无效密码，false:表示为有效密码
     */
    public static boolean isInvalidPwd(byte[] bForCheck) {
        // Null and the exact UTF-8 bytes of the three-dash marker are both invalid; the comparison
        // is byte for byte, so the marker with surrounding spaces does not match.
        if (null == bForCheck
                || Arrays.equals(Constants.BYTE_ARRAY_INVALID_VALUE.getBytes(StandardCharsets.UTF_8), bForCheck)) {
            return true;
        } else if (0 == bForCheck.length) {
            // An empty array is reported as valid; without this check the loop below would not run
            // and the method would return true.
            return false;
        }

        // One nonzero byte makes the value valid: {0,0,5} returns false, while {0,0,0} returns
        // true.
        for (byte b : bForCheck) {
            if (INVALID_BYTE_VALUE != b) {
                return false;
            }
        }

        return true;
    }

    /**
     * 查询字符集
     *
     * @param devIP 查询字符集信息的设备IP
     * @return 设备对应的字符集
     */
    public static String getCharset(String devIP) {
        IDeviceService deviceService = Activator.getDeviceService();
        // The device service may be null; the method then returns null instead of throwing.
        if (null == deviceService) {
            LOGGER.error("deviceService is null.{}", StringUtil.filterLog(devIP));
            return null;
        }
        try {
            // The IP is resolved to a device ID and then to system info. A VMFException from
            // either lookup is logged and becomes null, so callers can't tell a failed lookup from
            // a device with no charset.
            int devID = deviceService.getDevIDByIP(devIP);
            DevSysInfo devSysInfo = deviceService.getDevSysInfo(devID);
            if (null == devSysInfo) {
                LOGGER.error("devSysInfo is null. {},{}", StringUtil.filterLog(devIP), devID);
                return null;
            }
            String charset = devSysInfo.getCharset();
            LOGGER.info("charset:{},{},{}", StringUtil.filterLog(charset), StringUtil.filterLog(devIP), devID);
            return charset;
        } catch (VMFException e) {
            LOGGER.error("getCharset ex. devIP: {}", StringUtil.filterLog(devIP), e);
            return null;
        }
    }

    /**
     * 校验通信字符集
     *
     * @param devIP devIP
     */
    public static void updateCommunicateArgCharset(String devIP) {
        // Only an argument already registered for this IP is updated; if none exists, nothing is
        // created and the method returns.
        CommunicateArg communicateArg = CommunicationArgumentMgr.getCommunicateArg(devIP);
        if (null == communicateArg) {
            LOGGER.info("communicateArg is null. devIP : {}", StringUtil.filterLog(devIP));
            return;
        }
        try {
            IDeviceService deviceService = Activator.getDeviceService();
            if (null == deviceService) {
                LOGGER.info("deviceService is null.");
                return;
            }

            int devID = deviceService.getDevIDByIP(devIP);
            DevSysInfo devSysInfo = deviceService.getDevSysInfo(devID);
            if (null == devSysInfo) {
                return;
            }

            String charset = devSysInfo.getCharset();
            LOGGER.info("updateCommunicateArgCharset, devIP is {} , charset is {}", devSysInfo.getDevIP(),
                    devSysInfo.getCharset());
            // A null charset leaves the charset already on the argument in place rather than
            // clearing it.
            if (null == charset) {
                return;
            }

            // The charset is set directly on the object the manager returned; no further call here
            // stores it.
            communicateArg.setCharset(charset);
        } catch (VMFException e) {
            // The failure is only logged; the method returns normally and the argument keeps its
            // previous charset.
            LOGGER.error("updateCommunicateArgCharset fail. ", e);
        }
    }

    /**
     * 测试设备Netconf参数
     *
     * @param strDevIP 设备IP
     * @return 测试结果
     */
    public static int testNetconfPara(String strDevIP) {
        NetconfCommHandler netConfHandler = new NetconfCommHandler();
        // The -1 and the two nulls are passed to testPoolCommunicate as given, and its int result
        // is returned unchanged.
        return netConfHandler.testPoolCommunicate(-1, strDevIP, null, null);
    }

    /**
     * 修改Netconf用户名和密码
     *
     * @param strDevIP 设备IP
     * @param userName 用户名
     * @param pwd      密码
     * @param devID    设备id
     */
    public static void modifyNetconfUserPWD(int devID, String strDevIP, String userName, String pwd) {
        NetconfCommHandler netConfHandler = new NetconfCommHandler();
        NetConfServiceImpl netConfService = new NetConfServiceImpl(netConfHandler);

        try {
            // Default parameters are written before the user name is checked, so they stay in
            // place even when an empty name stops the credential update. userName must not be
            // null: isEmpty is called on it, and a NullPointerException is not caught here.
            netConfService.setDefaultNetConfPara(devID, strDevIP);

            if (userName.isEmpty()) {
                LOGGER.error("modifyNetconfUserPWD: userName is empty. devid =  {}", devID);
                return;
            }

            netConfService.modifyNetconfUserPWD(devID, userName, pwd, true);
        } catch (NetconfException e) {
            // Both exception types are only logged, so the caller gets no sign of failure; the
            // VMFException branch logs the message without the stack trace.
            LOGGER.error("setDefaultNetConfPara fail. ", e);
        } catch (VMFException e) {
            LOGGER.error("modifyNetconfUserPWD fail: {}", e.getMessage());
        }
    }

    /**
     * 当前是否有NetConf参数
     *
     * @param devID 网元id
     * @return hasNetconf
     */
    public static boolean isHasNetconfPara(int devID) {
        NetConfServiceImpl netConfService = new NetConfServiceImpl();
        try {
            NetConfPara netconfPara = netConfService.getNetConfParaByID(devID);

            // Only presence is checked: any non-null record counts whatever its fields hold, and a
            // failed lookup also reports false.
            return null != netconfPara;
        } catch (NetconfException e) {
            LOGGER.error("isHasNetconfPara fail. ", e);
            return false;
        }
    }

    /**
     * 根据模板ID查询Netconf模板，查询失败时返回null
     *
     * @param templateID templateID
     * @return NetconfTemplate
     * @throws VMFException VMFException
     */
    public static NetconfTemplate queryNetconfTemplateById(int templateID) throws VMFException {
        String url = null;
        RestAdapter restAdapter = null;
        RestfulParametes restfulParametes = null;
        try {
            // The template ID is appended to the IR base URL, for example ID 3 gives a URL ending
            // in /irnetconftemplates/3.
            url = WrapUtil.getIRBaseURL() + "/rest/netconftemplateservice/v1/irnetconftemplates/" + templateID;
            HashMap<String, String> idmapHeader = new HashMap<String, String>(1);
            idmapHeader.put("Content-Type", "application/json;charset=UTF-8");
            restfulParametes = new RestfulParametes();
            restfulParametes.setHeaderMap(idmapHeader);
            restAdapter = new RestAdapter(RestfulFactory.getRestInstance());
            RestfulResponse restResp = restAdapter.get(url, restfulParametes);

            if (restResp == null || restResp.getStatus() != STATUS_SUCCESS) {
                LOGGER.error("Query netconf template restResp is null. ID ; {}", templateID);
                // This exception is thrown inside the try, so the catch below logs it and the
                // caller receives null, not a VMFException.
                throw new VMFException(1107498880);
            }

            // A body of only whitespace means no template; a null body would throw here and also
            // end as null through the catch.
            if (restResp.getResponseContent().trim().isEmpty()) {
                LOGGER.error("Query netconf template is null. ID ; {},the StatusCode is {}", templateID,
                        restResp.getStatus());
                return null;
            }

            return (NetconfTemplate) JsonUtil.fromJson(restResp.getResponseContent(), NetconfTemplate.class);
        } catch (Exception e) {
            // Every exception, including JSON parse errors and the status failure above, is logged
            // and becomes null.
            LOGGER.error("Query netconf template failed", e);
            return null;
        }
    }

    /**
     * 由模板参数生成Netconf参数
     *
     * @param template 模板
     * @return NetConfPara
     */
    public static NetConfPara getParaByTemplate(NetconfTemplate template) {
        // template must be non-null. A null or invalid password is left as it is; any other
        // password is decrypted and re-encrypted with the platform cipher, overwriting the field
        // on the caller's template object.
        if (null == template.getPassword() || isInvalidPwd(template.getPassword().getBytes(StandardCharsets.UTF_8))) {
            // 无效密码，不做处理
        } else {
            String platformEnPassword = PlatformCipherTool.encrypt(decrypt(template.getPassword()));
            template.setPassword(platformEnPassword);
        }

        // An invalid private key clears both the key and the passphrase, so a passphrase is
        // dropped even when it is valid on its own.
        if (null == template.getPrivateKey() || isInvalidPwd(template.getPrivateKey().getBytes(StandardCharsets.UTF_8))) {
            // 无效私钥，清空私钥及口令
            template.setPrivateKey("");
            template.setPasswordPhrase("");
        } else {
            String platformEnPrivateKey = PlatformCipherTool.encrypt(decrypt(template.getPrivateKey()));
            template.setPrivateKey(platformEnPrivateKey);

            // The passphrase is only re-encrypted when the private key is valid, because it
            // belongs to that key.
            if (template.getPasswordPhrase() == null || isInvalidPwd(template.getPasswordPhrase().getBytes(StandardCharsets.UTF_8))) {
                // 无效口令，不做处理
            } else {
                String platformEnPasswordPhrase = PlatformCipherTool.encrypt(decrypt(template.getPasswordPhrase()));
                template.setPasswordPhrase(platformEnPasswordPhrase);
            }
        }

        // Only these eight fields are copied, after the secrets above have been re-encrypted.
        NetConfPara netconfPara = new NetConfPara();
        netconfPara.setAuthMode(template.getAuthMode());
        netconfPara.setUserName(template.getUserName());
        netconfPara.setPassword(template.getPassword());
        netconfPara.setPrivateKey(template.getPrivateKey());
        netconfPara.setLoginTimeout(template.getLoginTimeout());
        netconfPara.setResponseTimeout(template.getResponseTimeout());
        netconfPara.setPort(template.getPort());
        netconfPara.setPasswordPhrase(template.getPasswordPhrase());

        return netconfPara;
    }

    /**
     * decrypt
     *
     * @param code code
     * @return byte[]
     */
    private static byte[] decrypt(String code) {
        // RSA decryption is tried first; a null result is taken to mean the value was not
        // RSA-encrypted, and the platform cipher is used instead.
        byte[] rsaCode = RSACipherMgr.getInstance().getCipherOper().decrypt(code);
        if (null == rsaCode) {
            return PlatformCipherTool.decrypt(code);
        } else {
            return rsaCode;
        }
    }
}
