/*
 * Loads SSL settings from certificateConfig.xml in a given directory and turns entries of its
 * "ssl" area into key store, trust and CRL file paths, store types and decrypted passwords. The
 * constructor reads the file through setConfigPath and readFrom and throws if that fails. It then
 * moves the base directory configPath to the sslRootPath entry when one is set, and every path
 * getter builds on that base. All getters read through getValue, which depends on sslConfig having
 * been filled during construction. An Option object and a lock-guarded list of change listeners
 * are also held.
 */
package com.huawei.nglct.nemgr.rtn.odufaultdiagnosis.ifad.cbb.protocol.ssl;

import com.huawei.nglct.nemgr.rtn.odufaultdiagnosis.ifad.cbb.protocol.ssl.util.AreaDescContainer;
import com.huawei.nglct.nemgr.rtn.odufaultdiagnosis.ifad.cbb.protocol.ssl.util.CommStyleInfo;
import com.huawei.nglct.nemgr.rtn.odufaultdiagnosis.ifad.cbb.protocol.ssl.util.CommStyleManager;
import com.huawei.nglct.nemgr.rtn.odufaultdiagnosis.ifad.cbb.protocol.ssl.util.DescContainer;
import com.huawei.nglct.nemgr.rtn.odufaultdiagnosis.ifad.cbb.util.encryt.ReversibleEncryt;
import com.huawei.nglct.nemgr.rtn.odufaultdiagnosis.ifad.cbb.util.file.SafeFileUtil;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 此类读配置文件，另外可以注册配置监听器.
 * 
 */
public final class Configurator {

    /**
     * logger.
     */
    private static Logger logger = LoggerFactory.getLogger(Configurator.class);

    /**
     * SSL配置文件名.
     */
    private static final String SSL_CONFIG_FILENAME = "certificateConfig.xml";

    /**
     * SSL配置文件所在的路径.
     */
    private String configPath = "";

    /**
     *配置文件. 
     */
    private CommStyleInfo commStyleFile = null;
    
    /**
     * SSL配置的STYLE文件.
     */
    private AreaDescContainer sslConfig = null;

    /**
     * 配置改变监听器注册列表的互斥访问锁.
     */
    private final Object confMutext = new Object();

    /**
     * 配置改变监听器注册列表.
     */
    private List confListeners = null;

    /**
     * SSLConnectionSocketFactory 和 SSLServerSocketFactory选项.
     */
    private Option option = null;

    /**
     * 构造函数，加载STYLE文件.
     *
     * @param path - 配置文件路径
     */
    public Configurator(final String path) {
        String sslRootPath = null;
        
        // setConfigPath validates the directory, loads the file and sets configPath; a null,
        // missing or unparsable location ends here with an IllegalArgumentException naming path
        // plus the file name.
        boolean succeed = setConfigPath(path);
        if (!succeed) {
            StringBuffer msg = new StringBuffer();

            msg.append(path);
            msg.append(File.separator);
            msg.append(SSL_CONFIG_FILENAME);
            msg.append(" is not exist or not well formed.");
            throw new IllegalArgumentException(msg.toString());
        }
        // Safe to read here because a true result from setConfigPath means readFrom set a non-null
        // sslConfig.
        sslRootPath = getValue("sslRootPath", "path");
        try {
            // If canonicalization fails, configPath keeps the value set by setConfigPath and only
            // an error is logged.
            configPath = SafeFileUtil.newFile(path).getCanonicalPath();
        } catch (IOException e) {
            logger.error("getConfigPath IOException!");
        }
        // An absolute sslRootPath replaces the base; a relative one is appended without
        // canonicalizing, so path /opt/cfg with sslRootPath ssl gives /opt/cfg/ssl.
        if (sslRootPath != null) {
            File file = SafeFileUtil.newFile(sslRootPath);
            if (file.isAbsolute()) {
                try {
                    configPath = file.getCanonicalPath();
                } catch (IOException e) {
                    logger.error("getSSLRootPath IOException!");
                }
            } else {
                configPath = configPath + File.separator + sslRootPath;
            }
        }

        // The listener list is created only after loading succeeded; this constructor leaves
        // option unset.
        confListeners = new ArrayList(10);
        option = null;
    }

    /**
     * 构造函数，加载STYLE文件.
     *
     * @param path - 配置文件路径
     * @param optionFile - option文件名称
     */
    public Configurator(final String path, final String optionFile) {
        this(path);

        // The option file is resolved against the final base, so under /opt/cfg with sslRootPath
        // ssl, optionFile opt.xml becomes /opt/cfg/ssl/opt.xml.
        String optionpath = getConfigPath();
        option = new Option(optionpath + File.separator + optionFile);
    }

    /**
     * 设置option选项.
     *
     * @param opt Option对象
     */
    public void setOption(final Option opt) {
        option = opt;
    }

    /**
     * 获取option选项.
     *
     * @return Option对象
     */
    public Option getOption() {
        return option;
    }

    /**
     * 注册配置监听器.
     *
     * @param listener 配置改变监听器
     * @return 注册是否成功
     */
    public boolean addConfigurationListener(final ConfigurationChangedListener listener) {
        // Holding confMutext makes the contains check and the add one step, so concurrent callers
        // cannot register an equal listener twice; a duplicate returns false.
        synchronized (confMutext) {
            if (!confListeners.contains(listener)) {
                return confListeners.add(listener);
            }
            return false;
        }
    }

    /**
     * 删除配置监听器.
     *
     * @param listener 配置改变监听器
     * @return 删除是否成功
     */
    public boolean removeConfigurationListener(final ConfigurationChangedListener listener) {
        synchronized (confMutext) {
            // Returns false when the listener was not registered.
            return confListeners.remove(listener);
        }
    }

    /**
     * 返回配置文件所在的绝对路径,文件名称
     * 为certificateConfig.xml,获取配置信息请使用getValue()方法.
     *
     * @return 配置文件所在的路径
     */
    public String getConfigPath() {
        return configPath;
    }

    /**
     * get CRL from.
     * @return CRL file 
     */
    public String getCRL() {
        // Returns null when no CRL file name is set or it is empty; otherwise the path is
        // configPath/crl/type/file, so type PEM and file a.crl under /opt/cfg/ssl give
        // /opt/cfg/ssl/crl/PEM/a.crl. A missing type becomes an empty path segment.
        String file_name = getValue("crl", "file");
        if (file_name == null || "".equals(file_name)) {
            return null;
        }

        String type = getValue("crl", "type");
        
        if (null == type) {
            type = "";
        }

        StringBuilder path = new StringBuilder();
        
        path.append(configPath)
        .append(File.separator)
        .append("crl")
        .append(File.separator)
        .append(type)
        .append(File.separator)
        .append(file_name);
        return path.toString();
    }

    /**
     * 获取密钥库的密码.
     *
     * @return 密钥库密码
     */
    public char[] getKeyPassword() {
        // The stored value is decrypted with ReversibleEncryt; null means no keyPassword entry
        // exists.
        String encrypted_pwd = getValue("keyStore", "keyPassword");
        if (encrypted_pwd == null) {
            return null;
        }
        return ReversibleEncryt.decrypt(encrypted_pwd.toCharArray());
    }

    /**
     * get key stroe from.
     * @return key store
     */
    public String getKeyStore() {
        // Same layout as getCRL, under a keyStore folder.
        String file_name = getValue("keyStore", "file");
        if (file_name == null || "".equals(file_name)) {
            return null;
        }
        String type = getValue("keyStore", "type");
        
        if (null == type) {
            type = "";
        }

        StringBuilder path = new StringBuilder();
        
        path.append(configPath)
        .append(File.separator)
        .append("keyStore")
        .append(File.separator)
        .append(type)
        .append(File.separator)
        .append(file_name);
        return path.toString();
    }

    /**
     * 获取密钥文件的类型（jks或PFX）.
     *
     * @return 密钥文件类型
     */
    public String getKeyStroeType() {
        String keyStoreType = getValue("keyStore", "type");
        // Null when the type entry is absent.
        return convertKeyStoreType(keyStoreType);
    }
    
    /**
     * 如果keyStoreType的值为PFX，则转换为pkcs12.
     * @param keyStoreType keyStore的类型
     * @return keyStoreType
     */
    private static String convertKeyStoreType(final String keyStoreType) {
        String result = keyStoreType;
        // Only the exact string PFX is mapped to pkcs12; other values, including lowercase pfx,
        // pass through unchanged.
        if (result != null) {
            result = "PFX".equals(result) ? "pkcs12" : result;
        }
        return result;
    }

    /**
     * 获取密钥库的访问密码.
     *
     * @return 密钥库访问密码
     */
    public char[] getStorePassword() {
        // Same handling as getKeyPassword, for the storePassword entry.
        String encrypted_pwd = getValue("keyStore", "storePassword");
        if (encrypted_pwd == null) {
            return null;
        }
        return ReversibleEncryt.decrypt(encrypted_pwd.toCharArray());
    }

    /**
     * get trusted cert from.
     * @return trusted cert
     */
    public String getTrustCert() {
        // Same path scheme as getKeyStore, under a trust folder.
        String file_name = getValue("trust", "file");
        if (file_name == null || "".equals(file_name)) {
            return null;
        }
        String type = getValue("trust", "type");
        
        if (null == type) {
            type = "";
        }
        StringBuilder path = new StringBuilder();
        
        path.append(configPath)
        .append(File.separator)
        .append("trust")
        .append(File.separator)
        .append(type)
        .append(File.separator)
        .append(file_name);
        return path.toString();
    }

    /**
     * 获取ssl字段下name的值.
     *
     * @param item 父节点名称
     * @param name 子节点名称
     * @return 子节点的值
     */
    public String getValue(final String item, final String name) {
        // Returns null when the item section is absent; otherwise the lookup of name is delegated
        // to that section.
        DescContainer desc = sslConfig.getDescContainer(item);

        if (desc == null) {
            return null;
        }

        return desc.getParasItemValue(name);
    }

    /**
     * 此方法从置文件读取数据到内存.
     *
     * @param configFile - 配置文件路径
     * @return 是否读取成功
     */
    private boolean readFrom(final String configFile) {
        // Stores the parsed file and its ssl area in fields; a false result would leave getValue
        // without a usable sslConfig, which is why the constructor aborts on it.
        commStyleFile = CommStyleManager.getInstance().getAbsCommStyleFile(configFile);

        if (commStyleFile == null) {
            return false;
        }

        sslConfig = commStyleFile.getAreaDescContainer("ssl");
        if (sslConfig == null) {
            return false;
        }
        return true;
    }

    /**
     * 设置配置文件所在的路径 ,读SSL配置文件到内存.
     *
     * @param tmpConfigPath 配置文件所在目录
     * @return 是否设置成功
     */
    private boolean setConfigPath(final String tmpConfigPath) {
        // Besides returning the load result, this writes configPath as a side effect.
        if (tmpConfigPath == null) {
            return false;
        }
        configPath = tmpConfigPath;
        File certConfFile = SafeFileUtil.newFile(configPath);
        try {
            configPath = certConfFile.getCanonicalPath();
        } catch (IOException e) {
            logger.error("setConfigPath() IOException!");
        }
        certConfFile = SafeFileUtil.newFile(configPath);
        // Only the directory's existence is checked here; readFrom must then find the config file
        // inside it.
        if (!certConfFile.exists()) {
            return false;
        }
        return readFrom(configPath + File.separator + SSL_CONFIG_FILENAME);
    }
}
