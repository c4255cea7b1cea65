/*
 * Holds SSL option values with defaults: TLSv1.2, encryption level "medium", no peer
 * authentication, SSL on, session reuse on with a timeout of 300, and DH loading on. The file
 * constructor replaces them with entries from the "options" section of the "ssl" area of a file
 * loaded through CommStyleManager. Context.init reads the version, encryption level and
 * peer-authentication flag, and writes isLoadDH before asking CipherMapping for cipher names.
 * setLoadDH is the only way to change a value after construction.
 */
package com.huawei.nglct.nemgr.rtn.odufaultdiagnosis.ifad.cbb.protocol.ssl;

import com.huawei.nglct.nemgr.rtn.odufaultdiagnosis.ifad.cbb.protocol.ssl.util.AreaDescContainer;
import com.huawei.nglct.nemgr.rtn.odufaultdiagnosis.ifad.cbb.protocol.ssl.util.CommStyleInfo;
import com.huawei.nglct.nemgr.rtn.odufaultdiagnosis.ifad.cbb.protocol.ssl.util.CommStyleManager;
import com.huawei.nglct.nemgr.rtn.odufaultdiagnosis.ifad.cbb.protocol.ssl.util.DescContainer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 配置项
 */
public class Option
{
	/**
	 *  Logger
	 */
	private static final Logger logger = LoggerFactory.getLogger(Option.class.getName());
	
	/**
	 *  Timeout
	 */
	private static final int DEFAULT_TIMEOUT = 300;

    /**
     * 协议版本
     */
    private String version = "TLSv1.2";
    
    /**
     * 加密等级
     */
    private String encryptLevel = "medium";
    
    /**
     * 是否认证对端
     */
    private boolean enableAuthPeer = false;

    /**
     * SSL是否使能
     */
    private boolean enableSSL = true;
    
    /**
     * Session是否复用
     */
    private boolean enableSessionReuse = true;
    
    /**
     * Session超时时间
     */
    private int sessionTimeout = DEFAULT_TIMEOUT;
    
    /**
     * SSL端口是否自适应
     */
    private boolean enableSSLPortAutoAdapt = false;
    
    /**
     * 配置选项
     */
    private CommStyleInfo optionCommStyle = null;
    
    /**
     * 配置内容
     */
    private DescContainer options = null;
    
    /**
     * 是否加载DH
     */
    private boolean isLoadDH = true;
    
    /**
     * 是否加载ADH
     */
    private boolean loadADHCiphers = false;
    
    /**
     * Keeps every field at its default; nothing is read from a file.
     */
    public Option()
    {
      
    }
    
    /**
     * 配置项构造方法
     * 
     * @param optionFile 配置文件
     */
    public Option(String optionFile)
    {
      // The success flag from readOption is not kept, so a missing file or a bad value leaves some
      // or all defaults in place.
      readOption(optionFile);
    }
    
    /**
     * Returns false when the file or the options section is missing, or when sessionTimeout is not
     * a number. Boolean.valueOf gives true only for "true" in any case, so any other text,
     * including null, sets the flag false instead of keeping its default.
     */
    private boolean readOption(String optionFile)
    {
      optionCommStyle =  CommStyleManager.getInstance().getAbsCommStyleFile(optionFile);
      
      if (optionCommStyle == null)
      {
        return false;
      }
      
      AreaDescContainer ssl = optionCommStyle.getAreaDescContainer("ssl");        
      options =  ssl.getDescContainer("options");
      if (options == null)
      {
        return false;
      }

      try
      {
        enableSSL = Boolean.valueOf(options.getParasItemValue("enableSSL"));
        version = options.getParasItemValue("version");
        encryptLevel = options.getParasItemValue("encryptLevel");
        enableAuthPeer = Boolean.valueOf(options.getParasItemValue("enableAuthPeer"));
        enableSessionReuse = Boolean.valueOf(options.getParasItemValue("enableSessionReuse"));
        // Integer.valueOf throws NumberFormatException for null or non-numeric text. Fields
        // assigned before this line keep their new values, while enableSSLPortAutoAdapt and
        // loadADHCiphers keep their defaults. For example, sessionTimeout "abc" leaves enableSSL
        // through enableSessionReuse read from the file and returns false.
        sessionTimeout = Integer.valueOf(options.getParasItemValue("sessionTimeout"));
        enableSSLPortAutoAdapt = Boolean.valueOf(options.getParasItemValue("enableSSLPortAutoAdapt"));
        loadADHCiphers = Boolean.valueOf(options.getParasItemValue("loadADHCiphers"));
      }
      catch (NumberFormatException e)
      {
        logger.error("Failed to read option");
        
        return false;
      }
      
      return true;
    }

    /**
     * 获取协议版本
     * @return 协议版本
     */
    public String getVersion()
    {
      return version;
    }

    /**
     * 获取加密等级
     * @return 加密等级
     */
    public String getEncryptLevel()
    {
      return encryptLevel;
    }

    /**
     * 获取是否认证对端
     * @return  是否认证对端
     */
    public boolean isEnableAuthPeer()
    {
      return enableAuthPeer;
    }

    /**
     * SSL是否使能
     * @return SSL是否使能
     */
    public boolean isEnableSSL()
    {
      return enableSSL;
    }

    /**
     * Session是否复用
     * @return Session是否复用
     */
    public boolean isEnableSessionReuse()
    {
      return enableSessionReuse;
    }

    /**
     * 获取Session超时时间
     * @return  Session超时时间
     */
    public int getSessionTimeout()
    {
      return sessionTimeout;
    }

    /**
     * SSL端口是否自适应
     * @return SSL端口是否自适应
     */
    public boolean isEnableSSLPortAutoAdapt()
    {
      return enableSSLPortAutoAdapt;
    }
    
    /**
     * 是否加载DH
     * @return 是否加载DH
     */
    public boolean isLoadDH()
    {
      return isLoadDH;
    }
    
    /**
     * 设置加载DH
     * @param load 加载DH
     */
    public void setLoadDH(boolean load)
    {
      this.isLoadDH = load;
    }

    /**
     * 是否加载ADH
     * @return 是否加载ADH
     */
    public boolean isLoadADHCiphers()
    {
      return loadADHCiphers;
    }
}
