/*
 * Fetches FTP, SFTP and custom-SFTP connection details from the DAM process over the message
 * proxy, either for a network element IP or for an application name. Both paths go through
 * queryFtpInfoFromDam, which sends command CMDCODE_GETFTPINFOBYNEIP with name/value pairs and
 * fills an AsnNameList. The caller then reads that reply by position. The per-IP path decrypts the
 * password with WrapUtil's working key and picks IP addresses, falling back to an LVS vip or an
 * FTP node when DAM returns none. It then pairs each IP with an NMS IP taken from a NAT table
 * fetched over REST.
 */
package com.huawei.commextend.necoordinator;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.huawei.commextend.impl.frameutil.mybatis.src.dao.FrameMCDBDao;
import com.huawei.commextend.impl.frameutil.mybatis.src.pojo.Nmsip2NatipPojo;
import com.huawei.commextend.impl.necoordinator.FtpNodeList;
import com.huawei.communicate.asn1.AsnNameList;
import com.huawei.communicate.asn1.AsnNameValue;
import com.huawei.communicate.core.Configuration;
import com.huawei.communicate.core.IRWebClient;
import com.huawei.communicate.core.IRWebResponse;
import com.huawei.communicate.core.MSGHead;
import com.huawei.communicate.proxy.IProxyService;
import com.huawei.communicate.proxy.MSGHeadBuilder;
import com.huawei.communicate.proxy.MsgProxy;
import com.huawei.wrap.WrapCipherException;
import com.huawei.wrap.WrapUtil;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * FTP服务代理类
 *
 */
public final class FTPAgent {

    // 帧dam的procid
    private static final char FRAME_PROCID_DAM = '\u0BB8';

    // 获取FTP信息的cmdCode
    private static final int CMDCODE_GETFTPINFOBYNEIP = 4193197;

    /**
     * FTP类型，FTP
     */
    private static final String FTPTYPE_FTP = "1";
    /**
     * FTP类型，SFTP
     */
    private static final String FTPTYPE_SFTP = "2";
    /**
     * FTP类型，CustomSFTP
     */
    private static final String FTPTYPE_CUSTOMSFTP = "3";

    /**
     * Query 正常执行,无任何错误初始化值
     */
    private static final int FTPERR_SUCCESS = 0;

    /**
     * 查询FTP信息失败
     */
    private static final int FTPERR_QUERY_ERROR = -1;

    // 以下为结果AsnNameList字段位置
    /** Query FTP信息的返回结果状态码,第一个字段 **/
    private static final int RESULT_POS = 0;

    /** 第二个字段用户名 **/
    private static final int USER_POS = 1;

    /** 正常执行重试次数 **/
    private static final int RETRY_COUNT = 3;

    /** 逗号分隔符 **/
    private static final String COMMA = ",";

    /**
     * 数据库查询工具类static对象.
     **/
    private static FrameMCDBDao frameMcdbDao = new FrameMCDBDao();

    /**
     * nmsip2NatipList dft配置信息URL.
     **/
    private static final String NAT_CONFIGINFO_URL = "/rest/mc/v1/getnatinfolist";

    /**
     * nmsip2NatipList 查询数据为空时数据.
     **/
    private static final String NAT_CONFIGINFO_DATA_NULL = "null\n";

    /**
     * Number of reply entries per account. It matches the sixteen consecutive reads in
     * getFTPAccountInfoByAppName and the sixteen fields of FTPAccountInfo.
     */
    private static final int FTPACCOUNTINFO_SIZE = 16;

    /**
     * 扩展用字段长度
     */
    private static final int EXTEND_SIZE = 2;

    private static final Logger log = LoggerFactory.getLogger(FTPAgent.class);

    static {
        // Runs once when the class loads, before any decryptByWorkingKey call. A failure is only
        // logged at info level and does not stop the class from loading.
        try {
            WrapUtil.setDynKeyDir();
        } catch (Exception e) {
            log.info("setDynKeyDir fail.", e);
        }
    }

    /**
     * 私有构造
     **/
    private FTPAgent() {
    }

    /**
     * 根据网元ip地址获取对应的FTP用户名,密码等
     * 
     * @param info
     * @param neIP
     * @return
     */
    public static int getFTPSvcByNEIP(FTPSvcInfo info, String neIP) {
        // Asks DAM for the plain FTP type ("1"); the result code and the filling of info come from
        // getFtpInfoFromDam.
        return getFtpInfoFromDam(info, neIP, FTPTYPE_FTP);

    }

    /**
     * 根据网元ip地址获取对应的SFTP用户名,密码等
     *
     * @param info
     * @param neIP
     * @return
     */
    public static int getSFTPSvcByNEIP(FTPSvcInfo info, String neIP) {
        // Same as the FTP lookup, but with ftpType "2".
        return getFtpInfoFromDam(info, neIP, FTPTYPE_SFTP);
    }

    /**
     * 根据网元ip地址获取对应的用户名,密码等
     *
     * @param info
     * @param neIP
     * @return
     */
    public static int getCustomSFTPSvcByNEIP(FTPSvcInfo info, String neIP) {
        // Same as the FTP lookup, but with ftpType "3".
        return getFtpInfoFromDam(info, neIP, FTPTYPE_CUSTOMSFTP);
    }

    /**
     * 根据指定的appName获取对应的ftp服务信息
     * 
     * @param appName 应用名
     * @param ftpAccountList 存放查询到的ftp账户信息
     * @return 结果码，0表示成功
     */
    public static int getFTPAccountInfoByAppName(String appName, List<FTPAccountInfo> ftpAccountList) {
        // queryFtpInfoFromDam fills this list in place; it is read afterwards purely by position.
        AsnNameList rsp = new AsnNameList();
        int retcode = queryFtpInfoFromDam(rsp, false, appName);
        if (retcode != FTPERR_SUCCESS) {
            return retcode;
        }

        // 循环获取DAM返回的外联信息，生成ftpinfo
        int pos = 0;
        // Entry 0 is DAM's result code and entry 1 is the account count; pos++ reads an entry,
        // then moves past it. These parseInt calls sit outside the try, so a non-numeric entry
        // throws NumberFormatException to the caller.
        int resultCode = Integer.parseInt(getAsnValue(rsp, pos++));
        if (resultCode != 0) {
            log.error("query result is " + resultCode);
            return resultCode;
        }
        // 取ftp信息的个数
        int ftpInfoCount = Integer.parseInt(getAsnValue(rsp, pos++));

        /*
         * 前两个结点分别为结果码和类型数量，从第三个开始，每FTPACCOUNTINFO_SIZE个为一个FTPSVCINFO信息。所以若只有一个FTPINFO信息，总长度为
         * FTPACCOUNTINFO_SIZE+EXTEND_SIZE
         */
        if (((ftpInfoCount * FTPACCOUNTINFO_SIZE) + EXTEND_SIZE) != rsp.size()) {
            // Example: with 2 accounts the reply must hold 2*16+2 = 34 entries. Any other size
            // returns -1 before anything is added to the list.
            log.error("the result data from dam is invalid, ftpInfoCount={}, rsp.size()={} ", ftpInfoCount,
                    rsp.size());
            return FTPERR_QUERY_ERROR;
        }
        // If decrypting or parsing fails partway, the method returns -1, but accounts already
        // added to ftpAccountList stay there.
        try {
            for (int i = 0; i < ftpInfoCount; i++) {
                FTPAccountInfo ftpInfo = new FTPAccountInfo();
                ftpInfo.accountName = getAsnValue(rsp, pos++);
                ftpInfo.serverName = getAsnValue(rsp, pos++);
                ftpInfo.serverIP = getAsnValue(rsp, pos++);
                ftpInfo.userName = getAsnValue(rsp, pos++);
                // The decrypted chars become a String, which is then stored as UTF-8 bytes. The
                // same is done for sftpPassword and keyPassword.
                ftpInfo.password = new String(WrapUtil.decryptByWorkingKey(getAsnValue(rsp, pos++).toCharArray()))
                        .getBytes(StandardCharsets.UTF_8);
                ftpInfo.sftpUserName = getAsnValue(rsp, pos++);
                ftpInfo.sftpPassword = new String(WrapUtil.decryptByWorkingKey(getAsnValue(rsp, pos++).toCharArray()))
                        .getBytes(StandardCharsets.UTF_8);
                ftpInfo.authType = getAsnValue(rsp, pos++);
                ftpInfo.keyPassword = new String(WrapUtil.decryptByWorkingKey(getAsnValue(rsp, pos++).toCharArray()))
                        .getBytes(StandardCharsets.UTF_8);
                ftpInfo.privateKeyFile = getAsnValue(rsp, pos++);
                ftpInfo.ftpPort = Integer.parseInt(getAsnValue(rsp, pos++));
                ftpInfo.sftpPort = Integer.parseInt(getAsnValue(rsp, pos++));
                ftpInfo.path = getAsnValue(rsp, pos++);
                ftpInfo.workPath = getAsnValue(rsp, pos++);
                // Boolean.parseBoolean gives true only for "true", ignoring case; any other text,
                // including an empty string, gives false.
                ftpInfo.localServer = Boolean.parseBoolean(getAsnValue(rsp, pos++));
                ftpInfo.allowDelete = Boolean.parseBoolean(getAsnValue(rsp, pos++));
                ftpAccountList.add(ftpInfo);
            }
        } catch (Exception e) {
            log.error("parse rsp error,", e);
            return FTPERR_QUERY_ERROR;
        }
        return FTPERR_SUCCESS;
    }

    /**
     * 从Dam获取指定的ftp服务信息. args如果是一个参数，必须是appName，根据appName获取； 如果是两个参数，必须是neIP， ftpType，根据neip获取
     * 
     * @param rsp 消息的应答结果集
     * @param isByNeIP true表示根据neIP获取，false表示根据appName获取
     * @param args 查询参数，1或2个
     * @return 结果码，0表示成功
     */
    private static int queryFtpInfoFromDam(AsnNameList rsp, boolean isByNeIP, String... args) {
        // With isByNeIP true, args[1] is read as the ftp type. A single argument then throws
        // ArrayIndexOutOfBoundsException, which the outer catch turns into a return of the current
        // retcode (-1).
        if (null != args && (args.length == 1 || args.length == 2)) {
            String key = args[0];
            if (!(null == key) && !key.isEmpty()) {
                // Starts non-zero so that the first pass of the retry loop sends the request.
                int retcode = FTPERR_QUERY_ERROR;
                try {
                    // 检查获取Dam代理对象
                    IProxyService proxyService = MsgProxy.getProxyService(Configuration.getInstance()
                            .getDefaultProcessInfo());
                    if (proxyService == null) {
                        log.error("proxyService is null");
                        return FTPERR_QUERY_ERROR;
                    }
                    // 构建请求消息头部信息
                    MSGHead msgHead = MSGHeadBuilder.createMSGHead(CMDCODE_GETFTPINFOBYNEIP);
                    // Addresses the request to the DAM process by its proc id, with handle and
                    // module set to 0.
                    msgHead.receiverProcID = FRAME_PROCID_DAM;
                    msgHead.receiverProcHandle = (char) 0;
                    msgHead.receiverModule = 0;

                    // 组织请求消息体
                    AsnNameList req = new AsnNameList();
                    if (isByNeIP) {
                        req.add(getAsnNameValue("neip", key));
                        req.add(getAsnNameValue("ftptype", args[1]));
                    } else {
                        req.add(getAsnNameValue("appname", key));
                    }

                    // 发送获取FTP请求消息，如果返回结果不对，重试3次
                    log.info("start sendMessage :");
                    // The loop runs for i = 3, 2, 1, 0, so four passes. It sends only while
                    // retcode is non-zero; after a success the remaining passes just count down.
                    // Example: if the first send returns 5 and the second returns 0, the last two
                    // passes send nothing. An exception is logged and leaves retcode unchanged.
                    int i = RETRY_COUNT;
                    // 对于异常case，用while循环
                    while (i >= 0) {
                        try {
                            if (0 != retcode) {
                                retcode = proxyService.sendMessage(msgHead, req, rsp);
                            }
                        } catch (Exception e) {
                            log.error("query ftp info sendMessage error,", e);
                        } finally {
                            i--;
                        }
                    }
                    log.info("end retcode is  :" + retcode);
                    // Returns the code from the last send when all four passes failed.
                    if (retcode != 0) {
                        return retcode;
                    }
                } catch (Exception e) {
                    log.error("query ftp info from dam error,", e);
                    // Returns the latest retcode, which is -1 if no send completed.
                    return retcode;
                }
                return FTPERR_SUCCESS;
            } else {
                log.error("key is null");
                return FTPERR_QUERY_ERROR;
            }
        } else {
            log.error("args is invalid.");
            return FTPERR_QUERY_ERROR;
        }
    }

    /**
     * 
     * DAM获取指定neIP的指定ftpType类型的ftpinfo信息
     * 
     * @param info
     * @param neIP
     * @param ftpType
     * @return
     */
    private static int getFtpInfoFromDam(FTPSvcInfo info, String neIP, String ftpType) {
        // Passes neIP and ftpType as the two query args, so the request carries neip and ftptype
        // pairs.
        AsnNameList rsp = new AsnNameList();
        int retcode = queryFtpInfoFromDam(rsp, true, neIP, ftpType);
        if (retcode != FTPERR_SUCCESS) {
            return retcode;
        }
        // 返回结果的结果码
        int resultCode = Integer.parseInt(getAsnValue(rsp, RESULT_POS));
        if (resultCode != 0) {
            log.error("query result is " + resultCode);
            return resultCode;
        }

        // 第二个字段为用户名
        info.user = getAsnValue(rsp, USER_POS);

        try {
            // On WrapCipherException the password field keeps its previous value, and the method
            // goes on filling the other fields.
            info.password = new String(WrapUtil.decryptByWorkingKey(getAsnValue(rsp, 2).toCharArray()))
                    .getBytes(StandardCharsets.UTF_8);
        } catch (WrapCipherException e) {
            log.error("decrypt pass fail");
        }
        info.path = getAsnValue(rsp, 3);

        // 若返回的IP为空，支持LVS时填充vip，否则从FTP节点列表中选取
        List<String> ipList = getFtpIp(rsp, 4, neIP);
        // getFtpIp adds at least one entry in every branch, so get(0) finds an element; ipAddress
        // takes that first entry.
        info.ipAddress = ipList.get(0);
        info.ipAddressList = ipList;

        // 获取NAT映射表信息
        List<Nmsip2NatipPojo> neips = new ArrayList<>();
        // 获取MC中 dft 配置地址信息
        try {
            log.info("Start to query MC for NAT configuration information");
            IRWebResponse irResponse = null;
            // Sized for the single Content-Type header.
            Map<String, String> headers = new HashMap<String, String>(1);
            headers.put("Content-Type", "application/json");
            // GETs the NAT list from the IR base URL joined with NAT_CONFIGINFO_URL.
            irResponse = IRWebClient.get(WrapUtil.getIRBaseURL() + NAT_CONFIGINFO_URL, headers);
            if (null == irResponse) {
                log.error("irResponse is null");
            } else if (irResponse.getStatusLine().getStatusCode() == 200) {
                String content = irResponse.getContent();
                // MC返回值为“null\n”认为无数据
                if (NAT_CONFIGINFO_DATA_NULL.equals(content)) {
                    log.info("Query NAT configuration data from MC, the response result is empty");
                } else {
                    ObjectMapper objectMapper = new ObjectMapper();
                    // Expects a JSON object whose NatInfoList key holds an array of objects with
                    // beginNEIP, endNEIP, nmsip and natip strings. A missing key gives a null
                    // list, and the for loop then throws NullPointerException, which the catch
                    // below logs.
                    Map<?, ?> responseMap = (Map<?, ?>) objectMapper.readValue(content, HashMap.class);
                    List<HashMap<String, String>> natInfoList = (List<HashMap<String, String>>) responseMap
                            .get("NatInfoList");
                    for (HashMap<String, String> natInfo : natInfoList) {
                        Nmsip2NatipPojo nmsip2NatipPojo = new Nmsip2NatipPojo();
                        nmsip2NatipPojo.setBeginNEIP(natInfo.get("beginNEIP"));
                        nmsip2NatipPojo.setEndNEIP(natInfo.get("endNEIP"));
                        nmsip2NatipPojo.setNmsip(natInfo.get("nmsip"));
                        nmsip2NatipPojo.setNatip(natInfo.get("natip"));
                        neips.add(nmsip2NatipPojo);
                    }
                }
            } else {
                // A non-200 status is only logged, and the method continues with no NAT data.
                log.error("Failed to query NAT configuration information from mc, the error code is {}",
                        irResponse.getStatusLine().getStatusCode());
            }
        } catch (Exception e) {
            // Any failure in the NAT lookup is only logged. Building the result continues with
            // whatever entries were added to neips, possibly none.
            log.error("Failed to query NAT configuration information from mc, the exception information is", e);
        }

        // nat ip --> nms ip的映射map
        Map<String, String> natip2NmsipMap = new HashMap<String, String>();
        for (Nmsip2NatipPojo nmsip2NatipPojo : neips) {
            // Keyed by NAT IP; if two entries share a natip, the later one wins.
            natip2NmsipMap.put(nmsip2NatipPojo.getNatip(), nmsip2NatipPojo.getNmsip());
        }

        // 生成nmsip2NatipList
        List<String> natip2NmsipList = new ArrayList<String>();
        if (info.ipAddressList != null) {
            for (String natip : info.ipAddressList) {
                // A null IP is turned into "" so that the trim calls below do not fail.
                natip = natip == null ? "" : natip;
                // natip查找nmsip先按映射表关系查找，不能直接用原FTP IP进行回退，如果FTP查询返回的结果是nat ip，作为nmsip返回是非法的
                String nmsip = natip2NmsipMap.get(natip);
                if (nmsip != null && nmsip.length() != 0) {
                    // Each entry is "nmsip,natip". Example: natip "N1" mapped to "M1" gives
                    // "M1,N1", while an unmapped "N1" gives ",N1", with the NMS part left empty.
                    natip2NmsipList.add(nmsip.trim() + COMMA + natip.trim());
                } else {
                    // nmsip映射关系未找到，nmsip置为空
                    natip2NmsipList.add(COMMA + natip.trim());
                }
            }
        }
        info.nmsip2NatipList = natip2NmsipList;
        // Entries 5 to 7 are parsed last. A non-numeric value throws NumberFormatException after
        // info has already been partly filled.
        info.location = Integer.parseInt(getAsnValue(rsp, 5));
        info.port = Integer.parseInt(getAsnValue(rsp, 6));
        info.state = Integer.parseInt(getAsnValue(rsp, 7));
        log.info("the data of nmsip2NatipList is " + info.nmsip2NatipList);

        return FTPERR_SUCCESS;
    }

    /**
     * 将IP抽取出来，存放在ipList中，若IP为空，支持LVS时取neIP对应的vip，否则从FTP节点列表中选取
     *
     * @param rsp
     * @param pos
     * @param neIP
     * @return
     */
    private static List<String> getFtpIp(AsnNameList rsp, int pos, String neIP) {
        // IP地址列表
        String ip = getAsnValue(rsp, pos);
        // A value made only of commas and whitespace counts as empty. Example: " , ," becomes ""
        // once the commas are removed and the rest is trimmed.
        List<String> ipList = new ArrayList<String>();
        // 若从DAM中查询的IP地址列表为空，则从LVS或FTP节点列表中获取
        if ((null == ip) || ip.replace(COMMA, "").trim().isEmpty()) {
            // With LVS support, the vip for this neIP is used; otherwise one address is taken from
            // the FTP node list. Either way, exactly one entry is added.
            if (FTPInfoUtil.getInstance().isSupportLvs()) {
                String vip = FTPInfoUtil.getInstance().getVip(neIP);
                log.info("get the lvs vip={}, neip ={}", vip, neIP);
                ipList.add(vip);
            } else {
                // 从FTP节点列表中选取
                ipList.add(FtpNodeList.getInstance().getFtpFromNodeList());
            }
        } else {
            // IP可能为逗号分隔的多个IP，也可能为一个IP
            String[] ipAddress = ip.split(COMMA);
            int size = ipAddress.length;
            for (int i = 0; i < size; i++) {
                ipList.add(ipAddress[i]);
            }
        }
        return ipList;
    }

    /**
     * Both name and value are encoded as UTF-8 bytes; a null name or value throws
     * NullPointerException.
     */
    static AsnNameValue getAsnNameValue(final String name, final String value) {
        AsnNameValue asn = new AsnNameValue();
        asn.name = name.getBytes(StandardCharsets.UTF_8);
        asn.value = value.getBytes(StandardCharsets.UTF_8);
        return asn;
    }

    /**
     * Reads only the value bytes of the entry at pos, decoded as UTF-8, and ignores its name. That
     * is why every reply in this class is read purely by position.
     */
    private static String getAsnValue(final AsnNameList rsp, final int pos) {
        AsnNameValue item = (AsnNameValue) rsp.get(pos);
        return new String(item.value, StandardCharsets.UTF_8);
    }
}
