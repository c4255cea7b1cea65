/*
 * Builds a FingerPrintDBInfo for a named database from sysconfigure.xml, found in the directory
 * that IMAP_CONFIG_PATH names. getDBConfInfo takes the server settings and superUser credentials
 * from the first dbServer element. It then looks for a dbInfo child whose name attribute matches
 * and lets that child's user and password replace the superUser ones. Passwords are decrypted
 * through ExternalUtil with AES/GCM. Failures are logged and produce an empty or partly filled
 * result instead of an exception.
 */
package com.huawei.uflight.trilead.util;

import com.beldatra.external.dsf.cbb.serverutil.ExternalUtil;

import java.io.File;
import java.util.Arrays;
import java.util.Locale;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public final class FingerPrintDBMgr {

    /**
     * SYBASE
     */
    public static final int SYBASE_DB = 0;

    /**
     * SQLSERVER DB
     */
    public static final int SQLSERVER_DB = 1;

    private static final Logger LOGGER = LoggerFactory.getLogger(FingerPrintDBMgr.class);

    private static final String STR_SYBASE = "sybase";

    private static final String STR_SQLSERVER = "sqlserver";

    private static final String SUPER_PASSWORD = "superPassword";

    private static final String SUPER_USER = "superUser";

    private static final String USER_PASSWORD = "password";

    private static final String USER_NAME = "user";

    private static final String SERVER_PORT = "serverPort";

    private static final String SERVICE_NAME = "serviceName";

    private static final String SERVER_NAME = "serverName";

    private static final String TYPE_ATTR = "type";

    private static final String DB_SERVER_TAG = "dbServer";

    private static final String DB_SERVERS_TAG = "dbServers";

    private static final String DB_INFOS_TAG = "dbInfos";

    private static final String DB_INFO_TAG = "dbInfo";

    private static final String NAME_ATTR = "name";

    private static final String PARAM_TAG = "param";

    private static final String IMAP_ENV = "IMAP_CONFIG_PATH"; // 配置文件所在环境变量

    private static final String SYS_CONF_FILENAME = "sysconfigure.xml";

    private static final String ALGORITHM_GCM_PKCS5PADDING = "AES/GCM/PKCS5Padding"; // 密钥算法

    static {
        try {
            // Runs once when the class loads, before any decryption here. An unset or empty
            // IMAP_ROOT leaves ExternalUtil untouched, and an exception from setDir is only
            // logged, so the class still loads.
            if (null != System.getenv("IMAP_ROOT") && !System.getenv("IMAP_ROOT").isEmpty()) {
                ExternalUtil.setDir(System.getenv("IMAP_ROOT"));
            }
        } catch (Exception e) {
            LOGGER.info("setDir fail.", e);
        }
    }

    private FingerPrintDBMgr() {

    }

    static FingerPrintDBInfo getDBConfInfo(String dbName) {
        File file = new File(System.getenv(IMAP_ENV) + File.separator + SYS_CONF_FILENAME);
        try {
            // 加载xml文件
            Element root = FingerPrintXMLParser.getRootElement(file);

            if (root == null) {
                LOGGER.error("get root info is null!");
                return new FingerPrintDBInfo();
            }

            NodeList dbServersNodeList = root.getElementsByTagName(DB_SERVERS_TAG);
            // Only the first dbServers and the first dbServer are read. If either is absent,
            // item(0) returns null and the next call throws NullPointerException, which the catch
            // below turns into an empty result.
            NodeList dbServerNodeList = ((Element) dbServersNodeList.item(0)).getElementsByTagName(DB_SERVER_TAG);
            FingerPrintDBInfo dbInfo = parseDBServerNode(dbServerNodeList.item(0));

            NodeList dbInfosNodeList = ((Element) dbServerNodeList.item(0)).getElementsByTagName(DB_INFOS_TAG);
            NodeList dbInfoNodeList = ((Element) dbInfosNodeList.item(0)).getElementsByTagName(DB_INFO_TAG);

            Node dbInfoNode = null;
            String nodeName;
            // The first dbInfo whose name attribute equals dbName exactly (case-sensitive) wins.
            // With no match, the superUser credentials from dbServer are kept.
            for (int i = 0; i < dbInfoNodeList.getLength(); i++) {
                LOGGER.info("Get DBName = " + dbName);
                nodeName = ((Element) dbInfoNodeList.item(i)).getAttribute(NAME_ATTR);
                LOGGER.info("Get DBName" + i + " = " + nodeName);
                if (dbName.equals(nodeName)) {
                    dbInfoNode = dbInfoNodeList.item(i);
                    break;
                }
            }

            if (null != dbInfoNode) {
                parseUserDBServerNode(dbInfoNode, dbInfo);
            }

            return dbInfo;
        } catch (Exception e) {
            // Any exception ends here, such as an unreadable file or a missing element. The
            // returned empty object has type 0 and null in every other field.
            LOGGER.error("getDBInfo fail!", e);
        }
        return new FingerPrintDBInfo();
    }

    private static FingerPrintDBInfo parseDBServerNode(Node dbServerNode) {
        Element dbServerEle = (Element) dbServerNode;
        // getElementsByTagName returns param elements at any depth, so params inside the nested
        // dbInfos are scanned too. When a name repeats, the later one in document order overwrites
        // the earlier one.
        NodeList paramNodeList = dbServerEle.getElementsByTagName(PARAM_TAG);
        Element paramEle;
        String name;
        // These defaults apply when a param is absent: Sybase type, empty strings and an empty
        // password array.
        int dbType = SYBASE_DB;
        String port = "";
        String dbIPAdd = "";
        String superName = "";
        char[] superPwd = new char[0];
        String serviceName = "";
        for (int i = 0, size = paramNodeList.getLength(); i < size; i++) {
            paramEle = (Element) paramNodeList.item(i);
            name = paramEle.getAttribute(NAME_ATTR);
            if (name.equalsIgnoreCase(TYPE_ATTR)) {
                // Only the type value is trimmed. The other values are stored with any surrounding
                // whitespace from the XML text.
                dbType = converDBType(paramEle.getTextContent().trim());
            } else if (name.equalsIgnoreCase(SERVICE_NAME)) {
                serviceName = paramEle.getTextContent();
            } else if (name.equalsIgnoreCase(SERVER_NAME)) {
                dbIPAdd = paramEle.getTextContent();
            } else if (name.equalsIgnoreCase(SERVER_PORT)) {
                port = paramEle.getTextContent();
            } else if (name.equalsIgnoreCase(SUPER_USER)) {
                superName = paramEle.getTextContent();
            } else if (name.equalsIgnoreCase(SUPER_PASSWORD)) {
                // 系统用户密码要解密
                try {
                    // If decryption throws, the failure is logged and superPwd keeps its previous
                    // value. That is the empty array unless an earlier superPassword param
                    // decrypted successfully.
                    superPwd = ExternalUtil.decryptByWorkingKey(paramEle.getTextContent().toCharArray(),
                        ALGORITHM_GCM_PKCS5PADDING);
                } catch (Exception e) {
                    LOGGER.info("decrypt Exception", e);
                }
            }
        }

        FingerPrintDBInfo dbInfo = new FingerPrintDBInfo();
        // 用标签dbServer的解析结果填充
        dbInfo.setDbIPAdd(dbIPAdd);
        dbInfo.setDbPort(port);
        dbInfo.setDbServiceName(serviceName);
        dbInfo.setDbType(dbType);
        dbInfo.setDbUserName(superName);
        dbInfo.setDbPasswd(superPwd);
        return dbInfo;
    }

    private static void parseUserDBServerNode(Node dbServerNode, FingerPrintDBInfo dbInfo) {
        Element dbServerEle = (Element) dbServerNode;
        NodeList paramNodeList = dbServerEle.getElementsByTagName(PARAM_TAG);
        Element paramEle;
        String name;
        String userName = "";
        char[] userPwd = null;
        // Names are matched case-insensitively. Any name other than user or password is logged and
        // ignored.
        for (int i = 0, size = paramNodeList.getLength(); i < size; i++) {
            paramEle = (Element) paramNodeList.item(i);
            name = paramEle.getAttribute(NAME_ATTR);
            if (name.equalsIgnoreCase(USER_NAME)) {
                userName = paramEle.getTextContent();
            } else if (name.equalsIgnoreCase(USER_PASSWORD)) {
                try {
                    // A failed decryption leaves userPwd as it was: null, unless an earlier
                    // password param decrypted, in which case that array is blanked with spaces.
                    userPwd = ExternalUtil.decryptByWorkingKey(paramEle.getTextContent().toCharArray(),
                        ALGORITHM_GCM_PKCS5PADDING);
                } catch (Exception e) {
                    LOGGER.info("decrypt Exception", e);
                    if (userPwd != null) {
                        Arrays.fill(userPwd, ' ');
                    }
                }
            } else {
                LOGGER.info("The attribute is unknow, name=" + name);
            }
        }

        // The override happens only when both a non-empty user name and a decrypted password were
        // found. Otherwise dbInfo keeps both superUser values, so the two are always replaced
        // together or not at all.
        if ("".equals(userName)) {
            return;
        }

        if (userPwd == null) {
            return;
        }
        // 用标签dbInfo的解析结果覆盖用户名和密码
        dbInfo.setDbUserName(userName);
        dbInfo.setDbPasswd(userPwd);

        LOGGER.info("Get DB UserName and DB UserPW succeed, UserName = " + userName);
    }

    /**
     * Case-insensitive prefix test on the trimmed text. For example, "SQLServer-EE" gives
     * SQLSERVER_DB (1), while "sybase", "oracle" or an empty string give SYBASE_DB (0).
     */
    private static int converDBType(String dbTypeStr) {
        String dbType = dbTypeStr.toLowerCase(Locale.ENGLISH);
        if (dbType.startsWith(STR_SQLSERVER)) {
            return SQLSERVER_DB;
        }
        return SYBASE_DB;
    }
}
