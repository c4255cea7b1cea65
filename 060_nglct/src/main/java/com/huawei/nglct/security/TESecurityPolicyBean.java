/*
 * Holds the password and login-lockout policy as one lazily created shared instance whose int
 * fields start at built-in defaults and are overwritten from securitypolicy.xml when the
 * constructor calls loadFile. Both loadFile and writeFile parse the file through getFileXMLDoc,
 * which finds it with getSecurityPolicyFile, and then map element names to fields through
 * setProperty (read) or getProperty (write). Lock start times and failure counts sit in two
 * in-memory maps keyed by getLockKey, so they are lost when the process restarts. getInvalidDays
 * combines the validity setting with the newest matching user record in the database to count the
 * days left.
 */
package com.huawei.nglct.security;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.db.TEDaoHolder;
import com.huawei.nglct.po.security.TELctUser;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.system.TESystemUtil;
import com.huawei.nglct.util.xml.TERWCfgFile;
import com.huawei.nglct.util.xml.TEResourceManager;
import com.huawei.uflight.hibernate.Dao;

import java.io.File;
import java.io.InputStream;
import java.math.BigDecimal;
import java.net.URI;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.XMLConstants;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class TESecurityPolicyBean {
    /**
     * Appended to the config profile path for the bundled file, or to the user conf directory when
     * one is configured.
     */
    private static final String FILE_NAME = "securitypolicy.xml";

    /**
     * Created on the first getInstance call and reused afterwards.
     */
    private static TESecurityPolicyBean instance = null;

    // 密码最小长度
    private static final String PWD_MIN_LENGTH = "pwdminlength";

    // 密码最大长度
    private static final String PWD_MAX_LENGTH = "pwdmaxlength";

    // 登录失败次数
    private static final String LOGIN_FAIL = "loginfail";

    // 登录锁定时间
    private static final String LOCK_TIME = "locktime";

    // 密码有效期
    private static final String PWD_VALIDATE = "pwvalidate";

    // 确认天数
    private static final String CONFRIM_DAYS = "confirmdays";

    // 密码最小长度 默认值
    private int pwdminlength = 8;

    // 密码最大长度 默认值
    private int pwdmaxlength = 24;

    // 登录失败次数 默认值
    private int loginfail = 3;

    // 登录锁定时间 默认值
    private int locktime = 5;
    
    //登录锁定时间 单位转换为 分钟
    private static final long LOCK_TIME_UNIT = 60*1000;
    
    //最大锁住时间，用于表示永久锁住。单位 ：分钟。
    public static final int MAX_LOCK_TIME = 999999; 

    // 锁定用户列表
    private Map<String, Long> lockinfo = null;

    // 用户验证失败次数
    private Map<String, Integer> loginfailinfo = null;

    // 密码有效期 默认值
    private int pwvalidate = 180;

    // 确认天数 默认值
    private int confirmdays = 10;
    
     //每天的时间转换为毫秒 
    private static final long TIME_PER_DAY = 1000 * 60 * 60 * 24;

    /**
     * 构造函数。
     * 
     */
    private TESecurityPolicyBean() {
        // If the file is missing or cannot be parsed, loadFile returns early and the default field
        // values stay. loadFile touches only the int fields, so it can run before the maps are
        // created.
        loadFile();
        lockinfo = new HashMap<String, Long>();
        loginfailinfo = new HashMap<String, Integer>();

    }

    /**
     * 获取实例。
     * 
     * @return TESecurityPolicyBean 处理结果
     */
    public synchronized static TESecurityPolicyBean getInstance() {
        // Because the method is synchronized, threads racing on the first call still end up
        // sharing one instance.
        if (null == instance) {
            instance = new TESecurityPolicyBean();
        }
        return instance;

    }

    /**
     * 校验口令长度。
     * 
     * @param pwd 口令
     * @return boolean 处理结果
     */
    public boolean checkPassword(byte[] pwd) {
        boolean bResult = false;
        // Both bounds are inclusive and count bytes, not characters: with the defaults 8 and 24,
        // lengths 8 and 24 pass and 7 and 25 fail. A null array throws NullPointerException.
        if ((pwd.length >= pwdminlength) && (pwd.length <= pwdmaxlength)) {
            bResult = true;
        } else {
            bResult = false;
        }
        return bResult;
    }

    /**
     * 获取密码最小长度。
     * 
     * @return int 最小长度
     */
    public int getPwdMinLength() {
        return pwdminlength;
    }

    /**
     * 设置密码最小长度。
     * 
     * @param pwdminlength 新密码最小长度
     */
    public void setPwdMinLength(int pwdminlength) {
        // Changes only the in-memory value, which reaches the file only through writeFile. Nothing
        // compares it with pwdmaxlength here, and if min exceeds max, checkPassword rejects every
        // length.
        this.pwdminlength = pwdminlength;
    }

    /**
     * 获取密码最大长度。
     * 
     * @return int 最大长度
     */
    public int getPwdMaxLength() {
        return pwdmaxlength;
    }

    /**
     * 设置密码最大长度。
     * 
     * @param pwdmaxlength 新密码最大长度
     */
    public void setPwdMaxLength(int pwdmaxlength) {
        this.pwdmaxlength = pwdmaxlength;
    }

    /**
     * 获取登录失败次数。
     * 
     * @return int 登录失败次数
     */
    public int getLoginFail() {
        return loginfail;
    }

    /**
     * 设置登录失败次数。
     * 
     * @param loginfail 新登录失败次数
     */
    public void setLoginFail(int loginfail) {
        // This class only stores and returns the limit; it never compares failure counts against
        // it.
        this.loginfail = loginfail;
    }

    /**
     * 获取锁定时间。
     * 
     * @return int 锁定时间
     */
    public int getLockTime() {
        return locktime;
    }

    /**
     * 设置锁定时间。
     * 
     * @param locktime 新锁定时间
     */
    public void setLockTime(int locktime) {
        // Minutes. checkUserLock treats 0 as a permanent lock.
        this.locktime = locktime;
    }

    /**
     * 获取密码有效期 。
     * 
     * @return int 密码有效期
     */
    public int getPwvalidate() {
        return pwvalidate;
    }

    /**
     * 设置密码有效期。
     * 
     * @param pwvalidate 新密码有效期
     */
    public void setPwvalidate(int pwvalidate) {
        // Days. getInvalidDays multiplies it by TIME_PER_DAY.
        this.pwvalidate = pwvalidate;
    }

    /**
     * 获取确认天数 。
     * 
     * @return int 确认天数
     */
    public int getConfirmdays() {
        return confirmdays;
    }

    /**
     * 获得xml文件
     * 
     * 
     */
    @SuppressWarnings("deprecation")
    private Document getFileXMLDoc() {
        DocumentBuilderFactory builderFactory = null;
        DocumentBuilder builder = null;

        StringBuffer filePath = new StringBuffer(TEPathManager.CONFIG_PROFILE_PATH).append(FILE_NAME);
        // filePath is logged even when a user conf directory overrides it in
        // getSecurityPolicyFile.
        TELogFactory.getStartupLogger().info("start to load securitypolicy file:" + filePath);
        Document doc = null;
        try {
            // May return null, in which case doc stays null and the caller keeps its current
            // values.
            File SysCfgFile = getSecurityPolicyFile(filePath);
            if (SysCfgFile != null) {
                if (SysCfgFile.exists()) {

                    URI uri = SysCfgFile.toURI();
                    InputStream in = uri.toURL().openStream();
                    builderFactory = DocumentBuilderFactory.newInstance();
                    // DOCTYPE declarations and external entities are refused, so a file with a
                    // DOCTYPE fails to parse and the method returns null.
                    builderFactory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
                    builderFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
                    builderFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
                    // Comments are dropped and CDATA is merged into text, so each setting's value
                    // arrives as the element's first child.
                    builderFactory.setIgnoringComments(true);
                    builderFactory.setIgnoringElementContentWhitespace(true);
                    builderFactory.setCoalescing(true);
                    builderFactory.setExpandEntityReferences(false);
                    builder = builderFactory.newDocumentBuilder();
                    doc = builder.parse(in);
                    in.close();
                }
            }

        } catch (Exception e) {
            // Any read or parse error is only logged, and the method returns null.
            TELogFactory.getStartupLogger().error("Parse Securitypolicy Config File Fail！", e);
        }
        return doc;
    }

    /**
     * 获取安全策略文件对象
     * 
     * @param filePath
     *            文件路径
     * @return File 安全策略文件XML对象
     */
    private File getSecurityPolicyFile(StringBuffer filePath) {
        // The test uses the writable directory, while the path on the other branch is built from
        // the conf directory.
        if (TESystemUtil.getUserSpecifedWritableDir().isEmpty()) {
            return TERWCfgFile.getBundleRWCfgFileObj(TEResourceManager.class, filePath.toString());
        }

        String specifedfilePath = TESystemUtil.getUserSpecifedConfDir() +
                                  File.separator + FILE_NAME;
        return new File(specifedfilePath);
    }

    /**
     * 加载安全策略文件。
     * 
     * <br>
     */
    public final void loadFile() {
        Document doc = getFileXMLDoc();
        if (doc == null) {
            return;
        }

        // The document's first child is taken as the policy root, and each element child under it
        // is one setting named after a key constant.
        NodeList childNodeList = doc.getFirstChild().getChildNodes();

        if (null != childNodeList && childNodeList.getLength() > 0) {
            // The loop runs backwards, so if an element name appears twice, the earlier occurrence
            // is applied last and wins.
            for (int i = childNodeList.getLength() - 1; i >= 0; i--) {
                Node childNode = childNodeList.item(i);
                if (childNode.getNodeType() == Node.ELEMENT_NODE) {
                    String value;
                    // An empty element such as <locktime/> has no child. getNodeValue of an
                    // element is null, so setProperty ignores it and the current value stays.
                    if (childNode.getFirstChild() != null) {
                        value = childNode.getFirstChild().getNodeValue();
                    } else {
                        // Nothing in config file:
                        value = childNode.getNodeValue();
                    }
                    // Non-numeric text makes setProperty throw NumberFormatException, which is not
                    // caught here and so escapes from the constructor and getInstance.
                    setProperty(childNode.getNodeName(), value);
                }
            }
        }
    }

    /**
     * 写安全策略文件。
     * 
     * @return boolean 处理结果
     */
    public boolean writeFile() {
        boolean success = false;
        // The file is reread so that its existing structure is reused: only elements already
        // present are updated, and a setting missing from the file is not added.
        Document doc = getFileXMLDoc();
        if (doc == null) {
            return success;
        }

        // 修改安全策略参数
        NodeList childNodeList = doc.getFirstChild().getChildNodes();

        if (null != childNodeList && childNodeList.getLength() > 0) {
            for (int i = childNodeList.getLength() - 1; i >= 0; i--) {
                Node childNode = childNodeList.item(i);
                // Empty elements and plain text nodes have no child and are skipped.
                if (childNode.getFirstChild() != null) {
                    String value = getProperty(childNode.getNodeName());
                    // Unknown element names give "" from getProperty, so they are left as they
                    // are.
                    if (!value.equals("")) {
                        childNode.getFirstChild().setNodeValue(value);
                    }
                }
            }
        }

        // 删除旧文件后重新写入
        StringBuffer filePath = new StringBuffer(TEPathManager.CONFIG_PROFILE_PATH).append(FILE_NAME); 
        // Resolves the same location that getFileXMLDoc read from.
        File SysCfgFile = getSecurityPolicyFile(filePath); 
        if (SysCfgFile != null && SysCfgFile.exists()) {
            // The return value of delete is not checked; the transform below creates the file
            // anew.
            SysCfgFile.delete();
        }

        try {
            TransformerFactory tFactory = TransformerFactory.newInstance();
            // An empty string allows no protocol for external DTD or stylesheet access during the
            // transform.
            tFactory.setAttribute(XMLConstants.ACCESS_EXTERNAL_DTD, "");
            tFactory.setAttribute(XMLConstants.ACCESS_EXTERNAL_STYLESHEET, "");
            Transformer transformer = tFactory.newTransformer();
            DOMSource source = new DOMSource(doc);
            // If SysCfgFile is null, this throws NullPointerException, which the generic catch
            // turns into a false result.
            StreamResult result = new StreamResult(new File(SysCfgFile.getCanonicalPath()));
            transformer.transform(source, result);
            // Set only after the transform has finished writing.
            success = true;
        } catch (TransformerConfigurationException e) {
            success = false;
            TELogFactory.getNormalLogger().error("replace language Fail!", e);
        } catch (Exception e) {
            success = false;
            TELogFactory.getNormalLogger().error("replace language Fail!", e);
        }

        return success;
    }

    /**
     * 获取属性。
     * 
     * @param key 主键
     * <br>
     * @return String 属性值
     */
    private String getProperty(String key) {
        String result = "";
        // Matching is case-insensitive. Unknown keys return "", which writeFile uses to skip the
        // element.
        if (key.equalsIgnoreCase(PWD_MIN_LENGTH)) {
            result = String.valueOf(pwdminlength);
        } else if (key.equalsIgnoreCase(PWD_MAX_LENGTH)) {
            result = String.valueOf(pwdmaxlength);
        } else if (key.equalsIgnoreCase(LOGIN_FAIL)) {
            result = String.valueOf(loginfail);
        } else if (key.equalsIgnoreCase(LOCK_TIME)) {
            result = String.valueOf(locktime);
        } else if (key.equalsIgnoreCase(PWD_VALIDATE)) {
            result = String.valueOf(pwvalidate);
        } else if (key.equalsIgnoreCase(CONFRIM_DAYS)) {
            result = String.valueOf(confirmdays);
        }
        return result;
    }

    /**
     * 设置属性值
     * 
     * @param key 主键
     * @param value 属性
     */
    private void setProperty(String key, String value) {
        if (value != null && !value.equals("")) {
            if (key.equalsIgnoreCase(PWD_MIN_LENGTH)) {
                pwdminlength = Integer.parseInt(value);
            } else if (key.equalsIgnoreCase(PWD_MAX_LENGTH)) {
                pwdmaxlength = Integer.parseInt(value);
            } else if (key.equalsIgnoreCase(LOGIN_FAIL)) {
                loginfail = Integer.parseInt(value);
            } else if (key.equalsIgnoreCase(LOCK_TIME)) {
                locktime = Integer.parseInt(value);
            } else if (key.equals(PWD_VALIDATE)) {
                pwvalidate = Integer.valueOf(value).intValue();
            } else if (key.equals(CONFRIM_DAYS)) {
                confirmdays = Integer.valueOf(value).intValue();
            }
        }
    }

    /**
     * 获取锁定Map的主键
     * 
     * @param username
     *            登录用户名 用户IP
     *            <br>
     * @return String 主键
     */
    private String getLockKey(String username, String ipaddr) {
        return username + "-" + ipaddr;
    }

    /**
     * 用户锁定。
     * <br>
     * 
     * @param username 登录用户名
     */
    public void setUserLock(String username, String ipaddr) {
        // Stores the lock start time in milliseconds. Locking again overwrites it and restarts the
        // period.
        lockinfo.put(getLockKey(username, ipaddr), Calendar.getInstance().getTimeInMillis());
    }

    /**
     * 用户检查是否锁定。
     * 
     * @param username 登录用户名
     * @return int 锁定时间
     */
    public int checkUserLock(String username, String ipaddr) {
        Long lock = lockinfo.get(getLockKey(username, ipaddr));
        if (lock != null) {
            // A lock time of 0 means a permanent lock: the method reports MAX_LOCK_TIME and never
            // removes the entry.
            if (0 == locktime) {
                return MAX_LOCK_TIME; 
            }
            // Remaining ms is the lock period minus the elapsed time. With locktime 5 and a lock
            // set 90 s ago: 300000 - 90000 = 210000.
            long time = locktime * LOCK_TIME_UNIT - (Calendar.getInstance().getTimeInMillis() - lock);
            if (time > 0) {
                // Rounds up to whole minutes: 210000 / 60000 = 3, plus 1 gives 4. An exact 240000
                // also gives 5.
                return (int) (time / LOCK_TIME_UNIT) + 1;
            } else {
                // Expired locks are removed only when checked. When elapsed equals the period,
                // time is 0 and the user is unlocked.
                lockinfo.remove(getLockKey(username, ipaddr));
                return 0;
            }
        }
        // A return of 0 means the user is not locked, both here and after expiry.
        return 0;
    }

    /**
     * 获取用户登录失败次数。
     * 
     * @param ipaddr 用户IP
     * @return int 返回
     */
    public int getUserLoginFail(String username, String ipaddr) {
        // A missing entry counts as zero failures.
        Integer fail = loginfailinfo.get(getLockKey(username, ipaddr));
        int failnum = 0;
        if (fail != null) {
            failnum = fail.intValue();
        }
        return failnum;
    }

    /**
     * 设置用户登录失败次数。
     * 
     * @param ipaddr 用户IP
     * <br>
     * @param loginfail 登录失败次数
     */
    public void setUserLoginFail(String username, String ipaddr, int loginfail) {
        // Stores the given count as is; callers must do the incrementing themselves.
        loginfailinfo.put(getLockKey(username, ipaddr), loginfail);
    }

    /**
     * 清除用户登录失败次数。
     * 
     * @param ipaddr 用户IP
     */
    public void removeUserLoginFail(String username, String ipaddr) {
        // After removal, getUserLoginFail returns 0 for this pair.
        loginfailinfo.remove(getLockKey(username, ipaddr));
    }

    /**
     * 获取用户剩余密码有效期
     * 
     * @param username 用户名
     * @param password 用户密码
     * @return int 剩余密码有效期
     */
    @SuppressWarnings("deprecation")
    public int getInvalidDays(String username, byte[] password) {
        // Returned unchanged when no record matches the name and password.
        int result = getPwvalidate();
        Dao dao = TEDaoHolder.getInstance().getDao(); 
        Map<Object, Object> params = new HashMap<Object, Object>(); 
        params.put("param1", username); 
        // The password is AES-encrypted through EncryptUtils before comparison, so it matches the
        // stored form.
        params.put("param2", EncryptUtils.encryptAESByte2Str(password));
        // Sorted newest first, so get(0) is the most recent password record.
        List<TELctUser> users = (List<TELctUser>) dao.getListByHql("from TELctUser where userName = :param1 and password = :param2 order by time desc", 
                params);
        if (!users.isEmpty()) {
            // 获取密码生成时间
            long creatTime = users.get(0).getTime().getTime();

            // 获取当前系统时间
            long curTime = System.currentTimeMillis();

            // 获取密码有效期的毫秒数
            long validTime = (long) getPwvalidate() * TIME_PER_DAY;

            // 有效期时间减去当前使用的时间
            long gap = validTime - (curTime - creatTime);

            // 计算剩余的天数
            result = new BigDecimal(gap).divide(new BigDecimal(TIME_PER_DAY), 0, BigDecimal.ROUND_UP)
                    .intValue();
        }
        // The value can be negative, as shown above.
        return result;
    }

}
