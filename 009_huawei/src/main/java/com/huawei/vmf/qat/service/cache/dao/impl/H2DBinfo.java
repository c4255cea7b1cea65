/*
 * Reads the H2 account settings from jdbcConfig.xml under the application's etc directory and
 * decrypts the stored password. The file is not parsed as XML but read character by character into
 * lines. getH2UserName takes the text after the first '>' of a line holding the user param tag.
 * getPasswd does the same for the encrypted password tag, then decrypts the value with the
 * external working-key utility. A static initialiser points that utility at IMAP_ROOT when the
 * variable is set.
 */
package com.huawei.vmf.qat.service.cache.dao.impl;

import com.huawei.bsp.deploy.util.SystemUtil;
import com.huawei.vmf.common.common.FileGenerator;
import com.huawei.vmf.qat.common.CommonUtil;
import com.beldatra.external.cbb.baseutil.CipherException;
import com.beldatra.external.dsf.cbb.serverutil.ExternalUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 获取H2DB连接信息
 * 
 */
public class H2DBinfo {
    private static final Logger logger = LoggerFactory.getLogger(H2DBinfo.class);

    /*
     * 用户配置的用户名密码
     */
    private static final String JDBC_ETC_PATH = SystemUtil.getenv("APP_ROOT") + File.separator + "etc" + File.separator
            + "oss_cfg" + File.separator + "nemgr" + File.separator + SystemUtil.getProperty("appName");

    private static final String JDBC_CONFIG_PATH = JDBC_ETC_PATH + File.separator + "jdbcConfig.xml";

    /**
     * A line may hold at most 1,048,576 characters. Reaching the limit throws an IOException,
     * which is caught and logged, and the method returns whatever it already had.
     */
    private static final int MAX_STR_LEN = 1024 * 1024;

    /**
     * Static and kept across calls, so a file with no usable user line returns the value read last
     * time, or empty on the first call.
     */
    private static String h2UserName = "";

    private static final String H2_DEFAULT_USER = "dbuser";

    // varQat user密码解密
    static {
        try {
            if (null != SystemUtil.getenv("IMAP_ROOT") && !SystemUtil.getenv("IMAP_ROOT").isEmpty()) {
                ExternalUtil.setDir(SystemUtil.getenv("IMAP_ROOT"));
            }
        } catch (Exception e) {
            logger.error("setDir fail.", e);
        }
    }

    /**
     * Returns dbuser when the file is missing. Otherwise it keeps the first user line whose text
     * after '>' is non-empty and removes the closing tag. Example: <param name="user">u1</param>
     * gives u1.
     */
    public static String getH2UserName() {
        File file = FileGenerator.generate(JDBC_CONFIG_PATH);
        if (!file.exists()) {
            logger.error("class:H2DBinfo, file is not exists: {}", JDBC_CONFIG_PATH);
            return H2_DEFAULT_USER;
        }

        BufferedReader reader = null;

        try {
            reader = new BufferedReader(Files.newBufferedReader(Paths.get(file.getCanonicalPath()), StandardCharsets.UTF_8));
            String line = null;
            StringBuffer sb = new StringBuffer();
            for (int intC; ((intC = reader.read()) != -1);) {
                if (sb.length() >= MAX_STR_LEN) {
                    throw new IOException("input too long");
                }
                char c = (char) intC;
                if (c != '\n') {
                    sb.append(c);
                } else {
                    // An empty line ends the scan, so anything after the first blank line is
                    // ignored.
                    if (sb.length() == 0) {
                        break;
                    }
                    line = sb.toString();
                    sb.delete(0, sb.length());

                    if (!line.contains("<param name=\"user\">")) {
                        continue;
                    } else {
                        int count = line.indexOf(">");
                        String user = line.substring(count + 1);
                        // A tag with nothing after it does not stop the search; the next matching
                        // line is tried.
                        if (!CommonUtil.isEmpty(user)) {
                            h2UserName = user.replace("</param>", "");
                            break;
                        }
                    }
                }
            }
            // 处理文件结尾
            if (sb.length() != 0) {
                line = sb.toString();
                if (line.contains("<param name=\"user\">")) {
                    int count = line.indexOf(">");
                    String user = line.substring(count + 1);
                    if (!CommonUtil.isEmpty(user)) {
                        h2UserName = user.replace("</param>", "");
                    }
                }
            }
        } catch (FileNotFoundException e) {
            logger.error("Class:DBinfo, Method:getServername() : can not find the file jdbcConfig.xml");
        } catch (IOException e) {
            logger.error("Class:DBinfo, Method:getServername() : has IOException");
        } finally {
            closeBufferedReader(reader);
        }
        logger.info("the dbuser: {}", h2UserName);
        return h2UserName;
    }

    private static final int BOUND_STREAM_SIZE = 8192;

    private static final int BUFFER_STREAM_SIZE = 2048;

    /**
     * Null is ignored and a close failure is logged rather than thrown.
     */
    public static void closeBufferedReader(BufferedReader bufferReader) {
        try {
            if (bufferReader != null) {
                bufferReader.close();
            }
        } catch (Exception ex) {
            logger.error("closeBufferedReader failed", ex);
        }
    }

    /**
     * Returns the decrypted password in a StringBuffer so the caller can wipe it after use, as
     * initConnectSQL does. The buffer is empty if the file is missing, no encrypted password line
     * is found, reading fails, decryption returns null or a CipherException occurs. The scan
     * matches the same way as getH2UserName.
     */
    public static StringBuffer getPasswd() {

        String key = "";
        String line = null;
        File file = FileGenerator.generate(JDBC_CONFIG_PATH);
        if (!file.exists()) {
            logger.error("class:DBinfo, file is not exists: {}", JDBC_CONFIG_PATH);
            return new StringBuffer();
        }

        StringBuffer buffer = new StringBuffer();
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(Files.newBufferedReader(Paths.get(file.getCanonicalPath()), StandardCharsets.UTF_8));
            StringBuffer sb = new StringBuffer();
            for (int intC; ((intC = reader.read()) != -1);) {
                // 字符串过长
                if (sb.length() >= MAX_STR_LEN) {
                    throw new IOException("input too long");
                }
                char c = (char) intC;
                if (c != '\n') {
                    sb.append(c);
                } else {
                    if (sb.length() == 0) {
                        break;
                    }
                    line = sb.toString();
                    sb.delete(0, sb.length());
                    if (!line.contains("<param name=\"password\" type=\"encrypt\">")) {
                        continue;
                    } else {
                        int count = line.indexOf(">");
                        String pwd = line.substring(count + 1);
                        if (!CommonUtil.isEmpty(pwd)) {
                            key = pwd.replace("</param>", "");
                            break;
                        }
                    }
                }
            }
            // 处理文件结尾
            if (sb.length() != 0) {
                line = sb.toString();
                if (line.contains("<param name=\"password\" type=\"encrypt\">")) {
                    int count = line.indexOf(">");
                    String pwd = line.substring(count + 1);
                    if (!CommonUtil.isEmpty(pwd)) {
                        key = pwd.replace("</param>", "");
                    }
                }
            }
        } catch (FileNotFoundException e) {
            logger.error("Class:DBinfo, Method:getPasswd() : can not find the file jdbcConfig.xml");
        } catch (IOException e) {
            logger.error("Class:DBinfo, Method:getPasswd() : has IOException");
        } finally {
            closeBufferedReader(reader);
        }
        // An empty key skips decryption, so the empty buffer is returned.
        if (!CommonUtil.isEmpty(key)) {
            char[] newuser = null;
            try {
                // AES/CBC/NoPadding is passed as the cipher transformation. After the characters
                // are copied, the returned array is filled with spaces so the plaintext does not
                // stay in it.
                newuser = ExternalUtil.decryptByWorkingKey(key.toCharArray(), "AES/CBC/NoPadding");
                if (null != newuser) {
                    for (char ch : newuser) {
                        buffer.append(ch);
                    }
                    Arrays.fill(newuser, ' ');
                }
            } catch (CipherException e) {
                logger.error("Class:DBinfo, Method:getPasswd() : has CipherException");
            }
        }

        return buffer;
    }
}
