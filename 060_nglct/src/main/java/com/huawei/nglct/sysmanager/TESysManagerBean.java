/*
 * Keeps the process-wide system settings and answers typed questions about them. Construction
 * reads the leaf elements of system.xml into a shared static map. It also looks up the OSGi app
 * manager, which decides between single and integrated mode. In integrated mode with M2000 at 0 it
 * loads the SSL mode, the safe mode and the platform language, and the language step may rewrite
 * the language element of system.xml. Most getters read a string from that map and turn it into a
 * number or flag with a fixed default. Other parts check and change passwords through the OSGi
 * user manager, gather device version rows from bundle folders, and cache configuration items from
 * a response for the version checks.
 */
package com.huawei.nglct.sysmanager;

import com.huawei.communicate.proxy.IProxyService;
import com.huawei.nglct.bundleactivator.CommonBundleActivator;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.core.startup.TEWNEMgrJniDllLoader;
import com.huawei.nglct.gencfg.TimeZoneDateBean;
import com.huawei.nglct.jni.usercfginfo.TEJNIGetUserCfgInfoService;
import com.huawei.nglct.security.EncryptUtils;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.nglct.util.string.TEStringUtils;
import com.huawei.nglct.util.system.TESystemUtil;
import com.huawei.nglct.util.xml.IFileProvider;
import com.huawei.nglct.util.xml.TERWCfgFile;
import com.huawei.nglct.util.xml.TEResourceManager;
import com.huawei.trans.fasn.asn_bscfg.ems_bscfg_staticdata.AsnGetCfgItemDataRsp;
import com.huawei.trans.fasn.asn_bscfg.ems_bscfg_staticdata.AsnNMInfoItem;
import com.huawei.uflight.appmanager.api.AppEntity;
import com.huawei.core.util.appmanager.DeploymentMode;
import com.huawei.uflight.appmanager.api.IAppManager;
import com.huawei.uflight.necomm.TECommunicationMgr;
import com.huawei.uflight.security.sysusermgr.api.ISysUserMgr;
import com.huawei.uflight.security.sysusermgr.api.SysUserInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URLEncoder;
import java.nio.channels.FileLock;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import javax.xml.XMLConstants;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;
import org.osgi.framework.FrameworkUtil;
import org.osgi.framework.InvalidSyntaxException;
import org.osgi.framework.ServiceReference;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * 系统管理类
 * 
 * 
 */
public class TESysManagerBean {
	private static final Logger log = LoggerFactory.getLogger(TESysManagerBean.class);
	/**
	 * Subsystem name passed together with CFG_ITEM_NAME to the user-config lookup in getSlotMode.
	 * CFG_ITEM_NAME is also the key that loadT2000SlotMode reads from the config file.
	 */
	private static final String SUB_SYSTEM_NAME = "TRANS";// 所属的子系统名称，代表传输子系统
	private static final String CFG_ITEM_NAME = "slotModeflg";// 时隙模式配置项

	/*
	 * 系统配置文件
	 */
	private static final String SYS_FILE_NAME = "system.xml";

	/*
	 * 网元列表文件
	 */
	private static final String NELIST_FILE_NAME = "nelistinfo.xml";

	/*
	 * 信道间隔扩展配置项
	 */
	private static final String bSupportChnlSpacingExpan = "bSupportChnlSpacingExpan";
	/*
	 * IPV6 支持标记
	 */
	private static final String isSupportIPV6 = "isSupportIPv6";
	
	/*
	 * 描述版本配置文件
	 */
	private static final String DEV_SUPPORT_DESCRIPTION_FILE_NAME = "devsupportdescrib.ini";
	
	/**
	 * Relative path of the device package folder, resolved inside each file-provider bundle by
	 * getVersionInfo; it is built once, when the class loads, from TEResourceManager.getPath().
	 */
	private static final String PAKAGE_PATH = TEResourceManager.getPath() + TEPathManager.PACKAGE_PATH + "device"
			+ File.separator;
	
	/**
	 * The one shared instance, created lazily by getInstance; it stays null until the activator
	 * reports that this bean may start.
	 */
	private static TESysManagerBean instance = null;

	/**
	 * Flat key/value view of all settings, shared by every instance. parseNode fills it from the
	 * leaf elements of system.xml and the loaders add to it; setSysUser and setForceChangePwd
	 * update it. Most getters read it through getProperty.
	 */
	private static Map<String, String> propertiesmap = new HashMap<String, String>();
	
	/*
	 * context
	 */
	private String context;
	
	/*
	 * 是否为DT版本
	 */
	private boolean isDTVersion = false;
	
	/**
	 * Guards isDTVersion, which setDTVersion writes at run time and isDTVersion reads in
	 * integrated mode.
	 */
	private ReentrantReadWriteLock isDTVersionLock = new ReentrantReadWriteLock();

	/* 网管配置文件名 */
	private String emsFileName = "trans_ems.cfg";

	/* 应用管理服务 */
	private IAppManager appMgr;

	/**
	 * User manager service, looked up lazily by getUserMgr and reused once found.
	 */
	private ISysUserMgr userMgr;

	/**
	 * Configuration items stored by cacheCftItems and keyed by item name, with trimmed values;
	 * isNoUpper56MVersion and isIPV6Version read it.
	 */
	private static Map<String, String> cftItemMap = new ConcurrentHashMap<String, String>();
	
	/** 表示支持信道间隔扩大的配置项取值，若取值为该值则标识高版本 */
	private String SUPPORT_VALUE = "1";

	/*默认连接EMS的超时时间配置默认值*/
	private static final int DEFAULT_TIMEOUT = 60;

	/**默认值：200*/
	private static final int DEFAULT_MAX_THREADS = 200;

	/** 默认日志文件大小，单位是字节，默认是4K */
	private static final int MAX_DEFAULT_LOG_BYTE_SIZE = 4096;

	private static final String SSL_ROOT_ENV = "SSL_ROOT";

	static IProxyService mdpproxy;

	/**
	 * Order matters here. loadSysFile fills the settings map before getM2000 and isWebTransStatus
	 * read it. initAppManager must run before getSysStauts, so that the mode comes from the app
	 * manager rather than the single-mode default.
	 */
	private TESysManagerBean() {

		loadSysFile();

		initAppManager();
		/* 如果不是单机模式，加载internal中的证书 */
		if (TESysManagerConstants.SYS_SINGLE_STATUS != getSysStauts() && getM2000() == 0) {
			// In non-single mode with M2000 at 0, certificates come from the internal folder under
			// SSL_ROOT. The language, SSL mode and safe mode are then loaded from the platform
			// files.
			String sslEnv = System.getenv("SSL_ROOT");
			TECommunicationMgr.instance().setCertPath(sslEnv + File.separator + "internal");
			loadT2000ImapCfg(); /* 业务层读取imap.cfg配置文件以最新的语言为准 */
			loadT2000SafeMode();

			// The JNI element-manager library is loaded only while the webTransStatus setting is
			// not 1.
			if (!isWebTransStatus()) {
				/**创建网元管理通道*/
				loadJniWNEMgrDll();
			}
		} else {
			// Single mode, or a non-zero M2000 value, uses the bundled certificate folder and only
			// prepares the time format.
			TECommunicationMgr.instance().setCertPath("conf" + File.separator + "certificate");

			/* 初始化时间格式 */
			TimeZoneDateBean.getTimeFormat();
		}
	}

	private void loadJniWNEMgrDll() {
		TEWNEMgrJniDllLoader.loadJniWNEMgrDll();
	}

	/**
	 * Reads bSafeMode from trans_ems.cfg under the APP_ROOT tree and stores it under the prefixed
	 * key that isSafeMode reads in integrated mode. A missing key stores nothing; a non-integer
	 * value throws inside the try and is only logged.
	 */
	private void loadT2000SafeMode() {
		String sysConfEnv = System.getenv("APP_ROOT") + File.separator + "rtsp" + File.separator + "cbb_trans"
				+ File.separator + "etc" + File.separator + "oss_cfg" + File.separator + "trans" + File.separator
				+ "core" + File.separator + "conf";
		String imapPath = sysConfEnv + File.separator + this.emsFileName;
		Properties imapPro = new Properties();
		FileInputStream imapStream = null;
		try {
			imapStream = new FileInputStream(imapPath);
			imapPro.load(imapStream);
			String t2000SafeMode = imapPro.getProperty("bSafeMode");
			TELogFactory.getNormalLogger().info("read t2000SafeMode = " + t2000SafeMode);
			if (null == t2000SafeMode) {
				// 默认是安全模式
				return;
			} else {

				// 判断t2000SafeMode是不是0或1
				int safeMode = Integer.parseInt(t2000SafeMode);
				// Round-tripping through int normalizes the text, so a value of 01 is stored as 1.
				propertiesmap.put("U2000" + "bSafeMode", String.valueOf(safeMode));
			} // end else
		} catch (Exception ex) {
			TELogFactory.getNormalLogger().error("read t2000SafeMode Fail!", ex);
		} finally {
			try {
				if (null != imapStream) {
					imapStream.close();
				}
			} catch (IOException e) {
				TELogFactory.getNormalLogger().error("load t2000SafeMode Fail!", e);
			}
		} // end finally
	}

	/**
	 * 是否为safeMode,默认是true
	 * 
	 */
	public boolean isSafeMode() {
		String bSafe = null;
		// Picks the key by mode: integrated mode reads the value loaded by loadT2000SafeMode, and
		// any other mode reads the bSafeMode element of system.xml. Among numbers only 1 gives
		// true, so 0 or 2 gives false; a missing or non-numeric value gives true.
		if (getSysStauts() == TESysManagerConstants.SYS_INTEGRATION_STATUS) {
			bSafe = propertiesmap.get("U2000" + "bSafeMode");

		} else {
			bSafe = propertiesmap.get("bSafeMode");
		}
		if (TEStringUtils.isNumber(bSafe)) {
			return Integer.parseInt(bSafe) == 1;

		} else {
			return true;
		}
	}

	/**
	 * Reads slotModeflg from trans_ems.cfg under IMAP_ROOT and stores it as slotMode, the fallback
	 * getSlotMode uses when the user-config lookup returns nothing. The constructor does not call
	 * this, so the fallback stays unset until some caller does.
	 */
	public final void loadT2000SlotMode() {
		String sysConfEnv = System.getenv("IMAP_ROOT") + File.separator + "etc" + File.separator + "oss_cfg"
				+ File.separator + "trans" + File.separator + "core" + File.separator + "conf";
		String imapPath = sysConfEnv + File.separator + this.emsFileName;
		Properties imapPro = new Properties();
		FileInputStream imapStream = null;
		try {
			imapStream = new FileInputStream(imapPath);
			imapPro.load(imapStream);
			String t2000slotMode = imapPro.getProperty(CFG_ITEM_NAME);
			TELogFactory.getNormalLogger().info("read t2000slotmode = " + t2000slotMode);

			if (null == t2000slotMode) {
				// 未配置时使用默认值
			} else {
				// A non-integer value throws here; the catch logs it and the map keeps its
				// previous slotMode.
				int slotMode = Integer.parseInt(t2000slotMode);
				propertiesmap.put("slotMode", String.valueOf(slotMode));
			}
		} catch (Exception ex) {
			TELogFactory.getNormalLogger().error("replace language Fail!", ex);
		} finally {
			try {
				if (null != imapStream) {
					imapStream.close();
				}
			} catch (IOException e) {
				TELogFactory.getNormalLogger().error("loadT2000SlotMode Fail!", e);
			}
		}
	}

	/**
	 * Synchronized so that only one instance is built. Construction waits for the activator flag;
	 * until then every call returns null and logs at debug level, so callers must handle null.
	 */
	public static synchronized TESysManagerBean getInstance() {
		if (CommonBundleActivator.isTESysManagerBeanStart() && null == instance) {
			instance = new TESysManagerBean();
		}
		TESysManagerBean temp = instance;
		if (temp == null) {
			log.debug("TESysManagerBean getInstance() failed");
		}
		return temp;
	}

	public String getProperty(String key) {
		if (null != propertiesmap) {
			return propertiesmap.get(key);
		} else {
			return null;
		}
	}

	/**
	 * Besides returning the language, this sets the JVM default Locale: zh gives zh_CN and en
	 * gives en_US. Any other non-null value is treated as zh. A missing value returns an empty
	 * string and leaves the Locale unchanged.
	 */
	public String getlanguage() {
		String language = getProperty("language");
		if (null == language) {
			return "";
		} else if (!language.equals("zh") && !language.equals("en")) {
			language = "zh";
		}
		if (language.equals("zh")) {
			Locale.setDefault(new Locale("zh", "CN"));
		} else {
			Locale.setDefault(new Locale("en", "US"));
		}
		return language;
	}

	public int getServerSSLMode() {
		// 默认为0
		int serverSSLMode = 0;
		// A missing or empty SSLMode gives 0; any other text is parsed, so a non-numeric value
		// throws NumberFormatException to the caller.
		String sslModeStr = getProperty("serverSSLMode");
		if (null == sslModeStr || sslModeStr.isEmpty()) {
			return serverSSLMode;
		} else {
			serverSSLMode = Integer.parseInt(sslModeStr);
			return serverSSLMode;
		}
	}

	public boolean isV8Status() {
		// Only the exact text 1 enables it; a missing or empty value gives false.
		String status = getProperty("v8status");
		if (null == status || status.isEmpty()) {
			return false;
		} else {
			return status.equals("1");
		}
	}

	public boolean isV8Ver(String neVer) {
		if (neVer == null) {
			return false;
		}
		String[] ver = neVer.split("\\.");
		if (ver.length != 4) {
			return false;
		}

		return (TESysManagerConstants.SYS_SINGLE_STATUS == getInstance().getSysStauts())
				&& ("5".equals(ver[0]) || "05".equals(ver[0])) && "111".equals(ver[1])
				&& (Integer.parseInt(ver[2]) * 100 + Integer.parseInt(ver[3])) >= 180;
	}

	public boolean isQxCmpres() {
		// Unlike the other flags, compression defaults to on: a missing or empty value gives true;
		// otherwise only 1 gives true.
		String QxCmpres = getProperty("qxcompress");
		if (null == QxCmpres || QxCmpres.isEmpty()) {
			return true;
		} else {
			return QxCmpres.equals("1");
		}
	}

	/**
	 * Falls back to single mode when the app manager is absent, when it reports a mode other than
	 * single or integration, or when it throws. Callers therefore only ever see these two
	 * constants.
	 */
	public final DeploymentMode getSysStauts() {
		DeploymentMode deploymentMode = TESysManagerConstants.SYS_SINGLE_STATUS; /* 默认为单机模式 */
		try {
			if (null != appMgr) {
				deploymentMode = appMgr.getDeploymentMode();
				if ((deploymentMode != TESysManagerConstants.SYS_SINGLE_STATUS)
						&& (deploymentMode != TESysManagerConstants.SYS_INTEGRATION_STATUS)) {
					deploymentMode = TESysManagerConstants.SYS_SINGLE_STATUS;
				}
			}
		} catch (Exception e) {
			log.error("Get system status fail!", e);
			deploymentMode = TESysManagerConstants.SYS_SINGLE_STATUS;
		}
		return deploymentMode;
	}

	/**
	 * Reads the mode directly, without the normalization and exception handling of getSysStauts; a
	 * missing app manager counts as not integrated.
	 */
	public boolean isIntegratedStatus() {
		/* appMgr为空，默认为单机 */
		if (null == appMgr) {
			return false;
		}
		DeploymentMode deploymentMode = appMgr.getDeploymentMode();
		if (deploymentMode == TESysManagerConstants.SYS_INTEGRATION_STATUS) {
			return true;
		} else {
			return false;
		}
	}

	public final int getM2000() {
		// A missing value gives 0; a non-integer value throws NumberFormatException.
		String strM2000 = getProperty("M2000");
		if (null != strM2000) {
			return Integer.valueOf(strM2000);
		}
		return 0;
	}

	public String getSysVersion() {
		return getProperty("version");
	}

	public String getSysUser() {
		// An empty or missing name falls back to admin. verifyPassword stores the name here after
		// a successful check.
		String username = getProperty("username");;
		if (null == username || username.equals("")) {
			username = "admin";
		}
		return username;
	}

	private void setSysUser(String userName) {
		if (null != propertiesmap) {
			propertiesmap.put("username", userName);
		}
	}

	public boolean verifyPassword(String username, byte[] password) {
		// Turns the password bytes into chars and encrypts them to the string form the user
		// manager checks, then passes the char array to EncryptUtils.clearChar. If the user
		// manager cannot be found the result is false. A successful check records the user name as
		// the current system user.
		boolean passFlg = false;
		userMgr = getUserMgr();
		if (null != userMgr) {
			char[] charPwd = EncryptUtils.encodePlainText(password);
			String strPwd = EncryptUtils.encryptAESChar2Str(charPwd);
			passFlg = userMgr.verifyUser(username, strPwd);
			EncryptUtils.clearChar(charPwd);
		}
		if (passFlg) {
			setSysUser(username);
		}
		return passFlg;
	}

	public int modifyPassword(String userName, byte[] oldPassword, byte[] newPassword) {
		// Returns 2 when the user manager service cannot be found, otherwise whatever the service
		// reports. Both passwords go through the same encode and encrypt steps as in
		// verifyPassword, and both char arrays are passed to clearChar afterwards.
		userMgr = getUserMgr();
		if (null != userMgr) {
			char[] charOldPwd = EncryptUtils.encodePlainText(oldPassword);
			char[] charNewPwd = EncryptUtils.encodePlainText(newPassword);
			int result = userMgr.modifyPassword(userName, EncryptUtils.encryptAESChar2Str(charOldPwd),
					EncryptUtils.encryptAESChar2Str(charNewPwd));
			EncryptUtils.clearChar(charOldPwd);
			EncryptUtils.clearChar(charNewPwd);
			return result;
		} else {
			return 2; /* 表示服务未启动 */
		}
	}

	/**
	 * Looks the service up only while the field is null. A missing bundle context or service
	 * reference returns null, and the lookup is tried again on the next call.
	 */
	@SuppressWarnings("unchecked")
	private ISysUserMgr getUserMgr() {
		if (null == userMgr) {
			BundleContext context = FrameworkUtil.getBundle(TESysManagerBean.class).getBundleContext();
			if (null == context) {
				return userMgr;
			}
			ServiceReference service = context.getServiceReference(ISysUserMgr.class.getName());
			if (null == service) {
				return userMgr;
			} else {
				userMgr = (ISysUserMgr) context.getService(service);
			}
		}
		return userMgr;
	}

	public String getIsEncrypt() {
		return getProperty("isencrypt");
	}

	public String getIslocal() {
		return "0";
	}

	/** 获取日志保存方式 */
	public int getSaveLogType() {
		// Only 0 and 1 are accepted, and any other number becomes 0. A missing or non-numeric
		// value makes parseInt throw; that is logged and also gives 0.
		String logtypeStr = getProperty("savelogtype");

		/* 默认为0 */
		int logtype = 0;
		try {
			logtype = Integer.parseInt(logtypeStr);
			if ((logtype != 0) && (logtype != 1)) {
				logtype = 0;
			}
		} catch (Exception e) {
			logtype = 0;
			log.error("Log type is wrong~{#!~}", e);
		}

		return logtype;
	}

	/* 获取日志文件的大小 */
	public int getLogSize() {
		// Any integer is kept as it is, including zero or negative values; only a missing or
		// non-numeric value falls back to 1.
		String logSizeStr = getProperty("savelogsize");;

		/* 默认为1 */
		int logSize = 1;
		try {
			logSize = Integer.parseInt(logSizeStr);
		} catch (Exception e) {
			logSize = 1;
			log.error("Log size is wrong~{#!~}", e);
		}

		return logSize;
	}

	public int getJSLogFlag() {
		String flag = getProperty("jsLogFlag");;
		// By operator precedence the test reads "null, or neither 1 nor 0", so only the exact
		// texts 0 and 1 pass and anything else becomes 1. Example: 2 gives 1, and 0 gives 0.
		if ((null == flag) || (!flag.equals(String.valueOf(1))) && (!flag.equals(String.valueOf(0)))) {
			// 默认为1
			flag = String.valueOf(1);
		}
		return Integer.parseInt(flag);
	}

	public String encodeMsg(String msg) {
		String str = null;
		try {
			// URL-encodes with UTF-8, turning a space into + and a slash into %2F, so "a b/c"
			// becomes "a+b%2Fc".
			str = URLEncoder.encode(msg, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			TELogFactory.getNormalLogger().error("TESysManagerBean.encodeMsg() fail!", e);
		}
		return str;
	}

	public int getSlotMode() {
		// Single mode, or a non-zero M2000 value, always gives 0. Otherwise the user-config lookup
		// is asked first, and an empty answer falls back to the slotMode stored by
		// loadT2000SlotMode. The result is then held to 0 or 1, so a missing fallback or a value
		// of 3 also gives 0.
		String mode = String.valueOf(0);
		/* 非单机模式下，读数据库 */
		if ((TESysManagerConstants.SYS_SINGLE_STATUS != getSysStauts()) && (getM2000() == 0)) {
			String modeDB = TEJNIGetUserCfgInfoService.getUserCfgInfo(SUB_SYSTEM_NAME, CFG_ITEM_NAME);
			if (null == modeDB || modeDB.isEmpty()) {
				mode = getProperty("slotMode");

			} else {
				mode = modeDB;
			}
		}
		if ((null == mode) || (!mode.equals(String.valueOf(0))) && (!mode.equals(String.valueOf(1)))) {
			// 默认为0
			mode = String.valueOf(0);
		}
		return Integer.parseInt(mode);
	}

	public int getMaxThreadNum() {
		String maxthread = getProperty("maxthreadnum");;
		// Values that TEStringUtils.isNumber rejects, a missing one included, give
		// DEFAULT_MAX_THREADS of 200.
		if (TEStringUtils.isNumber(maxthread)) {
			return Integer.parseInt(maxthread);
		} else {
			return DEFAULT_MAX_THREADS;
		}
	}

	public int getShowGrade() {
		String flag = getProperty("showgrade");;
		// Same rule as getJSLogFlag but with 0 as the default: anything other than 0 or 1 becomes
		// 0.
		if ((null == flag) || (!flag.equals(String.valueOf(0))) && (!flag.equals(String.valueOf(1)))) {
			// 默认为0
			flag = String.valueOf(0);
		}
		return Integer.parseInt(flag);
	}

	public int getNEUserTerminalType() {
		String neUserTerminalType = getProperty("neuserterminaltype");;
		// A missing value gives 2; a value that is present but not an integer throws
		// NumberFormatException.
		if (null != neUserTerminalType) {
			return Integer.parseInt(neUserTerminalType);
		}
		return 2;
	}

	public int getExplorerBeanTimeout() {
		String explorerBeanTimeout = getProperty("explorerBeanTimeout");
		// A missing value gives DEFAULT_TIMEOUT of 60; a non-integer value throws
		// NumberFormatException.
		if (null != explorerBeanTimeout) {
			return Integer.parseInt(explorerBeanTimeout);
		}
		return DEFAULT_TIMEOUT;
	}

	public Datainterface getLCTVersionInfo() {
		// Builds a one-row result: dev_version is empty, soft_version is the version element of
		// system.xml (null if absent), and the message is the one for error code 0.
		Datainterface output = new Datainterface();
		output.setBussinessParams(new BussinessParams());
		RowParams rowparams = new RowParams();
		Param devverParam = new Param("dev_version", "");
		Param softverParam = new Param("soft_version", getSysVersion());
		rowparams.addParam(devverParam);
		rowparams.addParam(softverParam);
		output.getBussinessParams().addRowParams(rowparams);
		output.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
		return output;
	}

	public Datainterface getVersionInfo() {
		// Collects version rows from every bundle that registers an IFileProvider service, then
		// from the bundle found by the symbolic name below. Each bundle's device folder is
		// resolved from PAKAGE_PATH and walked only if it exists as a directory. A failed service
		// query or no providers returns error code 2 with no rows; otherwise the code is 0, even
		// when no rows were found.
		Datainterface output = new Datainterface();
		output.setBussinessParams(new BussinessParams());

		// 取得注册的文件提供者服务
		Bundle commonBd = FrameworkUtil.getBundle(TEResourceManager.class);
		BundleContext context = commonBd.getBundleContext();
		ServiceReference[] refs;

		try {
			refs = context.getServiceReferences(IFileProvider.class.getName(), null);
		} catch (InvalidSyntaxException e) {
			TELogFactory.getNormalLogger().error("TESysManagerBean.getVersionInfo() fail!", e);
			output.setErrorMessage(TEErrorResourceUtil.getErrorMessage(2));
			return output;
		}
		if (refs == null) {
			output.setErrorMessage(TEErrorResourceUtil.getErrorMessage(2));
			return output;

		}
		Bundle bundle = null;
		String filepath = "";
		for (ServiceReference ref : refs) {
			// 从注册IFileProvider服务的Bundle中采集信息
			bundle = ref.getBundle();

			try {
				filepath = TEResourceManager.getFileRealPath(bundle, TESysManagerBean.PAKAGE_PATH);
			} catch (Exception e) {
				// A bundle whose path cannot be resolved is skipped without logging; the remaining
				// providers are still scanned.
				continue;
			}
			File file = new File(filepath);
			if (!filepath.isEmpty() && file.exists() && file.isDirectory()) {
				getVersionDetail(file, output);
			}

		}

		// 再从自助开通bundle中采集信息
		Bundle pnpBundle = TERWCfgFile.getBundleBySymbolicName("com.huawei.weblct.pnp");
		if (null != pnpBundle) {
			try {
				filepath = TEResourceManager.getFileRealPath(pnpBundle, TESysManagerBean.PAKAGE_PATH);
			} catch (Exception e) {
				TELogFactory.getNormalLogger().error("TESysManagerBean.getVersionInfo() fail!", e);
			}
			File file = new File(filepath);
			if (!filepath.isEmpty() && file.exists() && file.isDirectory()) {
				getVersionDetail(file, output);
			}
		}

		output.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
		return output;
	}

	private void getVersionDetail(File file, Datainterface output) {
		// Walks three directory levels under the device folder, each in reverse listing order. For
		// a third-level folder named conf, ignoring case, the description file is looked for
		// directly inside it; for any other folder, inside its CONFIG_PROFILE_PATH. Existence is
		// tested under the folder two levels above the device folder, and the relative path is
		// what parseNEVersionParam receives.
		File[] fileArr = file.listFiles();
		File[] tmpFile = null;
		File tmp = null;
		File stmp = null;
		File desFile = null;
		StringBuffer path = null;
		for (int i = fileArr.length - 1; i >= 0; i--) {
			tmp = fileArr[i];
			if (tmp != null && tmp.exists()) {
				tmpFile = tmp.listFiles();
			}
			if (tmpFile != null) {
				for (int j = tmpFile.length - 1; j >= 0; j--) {
					stmp = tmpFile[j];
					if (stmp.isDirectory()) {
						File[] tFiles = stmp.listFiles();
						int m = tFiles.length;
						for (int k = 0; k < m; k++) {
							if (tFiles[k].isDirectory()) {
								if (tFiles[k].getName().equalsIgnoreCase("conf")) {
									path = new StringBuffer(TEPathManager.PACKAGE_PATH).append("device")
											.append(File.separator).append(tmp.getName()).append(File.separator)
											.append(stmp.getName()).append(File.separator).append(tFiles[k].getName())
											.append(File.separator).append(TESysManagerBean.DEV_SUPPORT_DESCRIPTION_FILE_NAME);
									desFile = new File(file.getParentFile().getParent() + File.separator
											+ path.toString());
									if (desFile.exists()) {
										parseNEVersionParam(output, path.toString());
									}
								} else {
									path = new StringBuffer(TEPathManager.PACKAGE_PATH).append("device")
											.append(File.separator).append(tmp.getName()).append(File.separator)
											.append(stmp.getName()).append(File.separator).append(tFiles[k].getName())
											.append(File.separator).append(TEPathManager.CONFIG_PROFILE_PATH)
											.append(TESysManagerBean.DEV_SUPPORT_DESCRIPTION_FILE_NAME);
									desFile = new File(file.getParentFile().getParent() + File.separator
											+ path.toString());
									if (desFile.exists()) {
										parseNEVersionParam(output, path.toString());
									}
								}

							}
						}
					}
				}
			}
		}
	}

	private void parseNEVersionParam(Datainterface output, String path) {
		// Adds one row per comma-separated entry of ne_version, each row repeating ne_type_name as
		// item and devsupport_version as soft_version. Example: an ne_version of V1,V2 adds two
		// rows that differ only in dev_version. Entries are not trimmed, so a space after a comma
		// stays in the value.
		TEResourceUtil res = TEResourceUtil.getInstance(path);
		String[] versions = res.getString("ne_version", "ne_version").split(",");
		String neTypeName = res.getString("ne_type_name", "ne_type_name");
		String devSupportVersion = res.getString("devsupport_version", "devsupport_version");
		int len = versions.length;
		for (int i = 0; i < len; i++) {
			RowParams rowparams = new RowParams();
			Param itemParam = new Param("item", neTypeName);
			Param devverParam = new Param("dev_version", versions[i]);
			Param softverParam = new Param("soft_version", devSupportVersion);
			rowparams.addParam(itemParam);
			rowparams.addParam(devverParam);
			rowparams.addParam(softverParam);
			output.getBussinessParams().addRowParams(rowparams);
		}
	}

	public String getLanguageFromNMS() {
		// Takes the part before the first underscore of OSS_LANG when there is one, so en_US gives
		// en and a plain zh stays zh. When OSS_LANG is unset, split throws on null; the error is
		// logged and null is returned.
		String nmslanguage = "";
		try {
			nmslanguage = System.getenv("OSS_LANG");
			String[] languages = nmslanguage.split("_");
			if (languages.length >= 2) {
				nmslanguage = languages[0];
			}
		} catch (Exception e) {
			TELogFactory.getStartupLogger().error("Parse System Config File Fail~{#!~}", e);
		}
		return nmslanguage;

	}

	/**
	 * Loads the SSL mode first, then aligns the language with OSS_LANG. Nothing changes when that
	 * language is neither zh nor en (ignoring case) or equals the current one. The equality test
	 * is case-sensitive, so ZH against zh still rewrites, storing zh. Otherwise the Locale and the
	 * map are updated and the language element of system.xml is rewritten. Every failure is logged
	 * and swallowed.
	 */
	public final void loadT2000ImapCfg() {

		FileOutputStream fos = null;
		try {
			// 读取ssl模式，保存在propertiesmap中
			loadT2000SSLMode();
			String nmslanguage = getLanguageFromNMS();
			TELogFactory.getNormalLogger().info("read NMSLang = " + nmslanguage);
			// Each getlanguage call also resets the default Locale from the stored language, and
			// an unset language reads as an empty string, so it always differs.
			TELogFactory.getNormalLogger().info("current Language = " + getlanguage());
			if (null == nmslanguage || (!nmslanguage.equalsIgnoreCase("zh") && !nmslanguage.equalsIgnoreCase("en"))) {
				// 对于网管未设置语言环境的，使用原来语言环境即可
			} else if (nmslanguage.equals(getlanguage())) {
				// 如果语言一致，则无需覆盖配置文件
			} else {
				TELogFactory.getNormalLogger()
						.info("replace language " + getlanguage() + " to NMS language " + nmslanguage);
				setLocalEnv(nmslanguage.toLowerCase());

				propertiesmap.put("language", nmslanguage.toLowerCase());
				StringBuffer filePath = new StringBuffer(TEPathManager.CONFIG_PROFILE_PATH)
				.append(TESysManagerBean.SYS_FILE_NAME);

				String fileListPath = TEPathManager.CONFIG_PROFILE_PATH + NELIST_FILE_NAME;
				File sysFile = getSystemCfgFile(filePath);
				File lockFile = getNeListFile(fileListPath);
				// The list file serves only as a lock target. Without either file the map keeps
				// the new language, but system.xml stays unchanged.
				if (null == sysFile || null == lockFile) {
					TELogFactory.getNormalLogger().info("getBundleRWCfgFileObj failed,the result is sysFile:"
							+ sysFile + " --the lockFile is :" + lockFile);

					return;
				}
				DocumentBuilderFactory builderFactory = null;
				DocumentBuilder builder = null;
				Document doc = null;

				// The parser refuses DOCTYPE declarations and external entities, so a system.xml
				// that has a DOCTYPE fails to parse and the error is logged.
				builderFactory = DocumentBuilderFactory.newInstance();
				builderFactory.setIgnoringComments(false);
				builderFactory.setIgnoringElementContentWhitespace(true);
				builderFactory.setCoalescing(true);
				builderFactory.setExpandEntityReferences(false);
				/** 设置DTD文件加载的安全防护 */
				builderFactory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
				/** 设置通用实体的安全防护 */
				builderFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
				/** 设置参数实体引用的安全防护 */
				builderFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
				/** 是否启用安全性 */
				builderFactory.setFeature(XMLConstants.FEATURE_SECURE_PROCESSING, true);
				builder = builderFactory.newDocumentBuilder();
				// Opened in append mode so the list file is not truncated. tryLock returns null
				// without waiting when another process holds the lock, and the rewrite is then
				// skipped.
				fos = new FileOutputStream(lockFile.getPath(), true);
				FileLock fl = fos.getChannel().tryLock();
				if (fl != null) {
					doc = builder.parse(sysFile);

					NodeList systemconfig = doc.getElementsByTagName("language");

					// Expects a language element with a text child; if there is none, the
					// exception is caught by the outer handler and logged.
					Element languageinfo = (Element) systemconfig.item(0);
					languageinfo.getFirstChild().setNodeValue(nmslanguage.toLowerCase());
					// The file is deleted before the transform writes it anew at its canonical
					// path; if the delete fails the file is left as it was and only an error is
					// logged.
					boolean isDelFileSuccess = sysFile.delete();
					if (isDelFileSuccess) {
						/** 使用安全防护类设置处理 */
						TransformerFactory tFactory = TransformerFactory.newInstance();
						/** 设置xml属性的安全防护 */
						tFactory.setAttribute(XMLConstants.ACCESS_EXTERNAL_DTD, "");
						tFactory.setAttribute(XMLConstants.ACCESS_EXTERNAL_STYLESHEET, "");
						Transformer transformer = tFactory.newTransformer();
						DOMSource source = new DOMSource(doc);

						StreamResult result = new StreamResult(new File(sysFile.getCanonicalPath()));
						transformer.transform(source, result);
						TELogFactory.getNormalLogger().info("succeeded to write server language to system.xml");
					} else {
						TELogFactory.getNormalLogger().error("faile to delete " + sysFile.getName());
					}
					fl.release();
					fos.close();
					// Setting fos to null keeps the finally block from closing it a second time.
					fos = null;

					TELogFactory.getNormalLogger().info("file clock release");
				} else {
					TELogFactory.getNormalLogger().error(filePath.toString() + " is already locked");
					fos.close();
				}

			} // end else
		} catch (Exception ex) {
			TELogFactory.getNormalLogger().error("replace language Fail!", ex);
		} finally {
			if (fos != null) {
				try {
					fos.close();
				} catch (IOException e) {
					TELogFactory.getNormalLogger().error("fos closed Fail!", e);
				}
			}
		}
	}

	private void setLocalEnv(String lang) {
		// Called only with zh or en from loadT2000ImapCfg: "zh".endsWith(lang) is true for zh,
		// giving Locale.CHINA, and false for en, giving Locale.US.
		if ("zh".endsWith(lang)) {
			Locale.setDefault(Locale.CHINA);
		}

		else {
			Locale.setDefault(Locale.US);

		}
	}

	/**
	 * 加载业务层（HTTPS）证书，需要读取自定义属性“SSLMode”（0，单向认证；1，双向认证）
	 * 
	 */
	private void loadT2000SSLMode() {
		// Reads SSLMode from conf/imap.cfg under APP_ROOT and stores it as serverSSLMode. A
		// missing key stores null, which getServerSSLMode reads as 0. A missing file is logged and
		// leaves the previous value.
		FileInputStream imapFIS = null;
		try {
			String imapEnv = System.getenv("APP_ROOT");
			String imapPath = imapEnv + File.separator + "conf/imap.cfg";
			Properties imapPro = new Properties();
			imapFIS = new FileInputStream(imapPath);
			imapPro.load(imapFIS);
			String sslModeKey = "SSLMode";
			String serverSSLMode = imapPro.getProperty("SSLMode");
			propertiesmap.put("serverSSLMode", serverSSLMode);
		} catch (Exception e) {
			TELogFactory.getStartupLogger().error("loadT2000SSLMode fail!", e);
		} finally {
			try {
				if (imapFIS != null) {
					imapFIS.close();
				}

			} catch (IOException e) {
				TELogFactory.getStartupLogger().error("loadT2000SSLMode fail!", e);
			}
		}

	}

	/**
	 * Flattens the element tree into propertiesmap, so nested groups share one key space and the
	 * element stored later wins a name clash. Children are visited last to first, so of two
	 * same-named leaves under one parent, the first in document order wins. An element with more
	 * than one child node is recursed into; any other element is a leaf. A leaf's value is its
	 * first child's node value, so an element whose only child is another element stores null, and
	 * an empty element stores its own null node value.
	 */
	public void parseNode(Node node) {
		NodeList childNodeList = node.getChildNodes();
		Node childNode = null;
		String key = null;
		String value = null;
		if (null != childNodeList && childNodeList.getLength() > 0) {
			for (int i = childNodeList.getLength() - 1; i >= 0; i--) {
				childNode = childNodeList.item(i);
				if (childNode.getNodeType() == Node.ELEMENT_NODE) {
					if (childNode.hasChildNodes() && (childNode.getChildNodes().getLength() > 1)) {
						parseNode(childNode);
					} else {
						key = childNode.getNodeName();
						if (childNode.getFirstChild() != null) {
							value = childNode.getFirstChild().getNodeValue();
						} else {
							value = childNode.getNodeValue();
						}
						propertiesmap.put(key, value);
						TELogFactory.getStartupLogger().info("systemconfig info:[" + key + "=" + value + "]");
					}
				}
			}
		}
	}

	/**
	 * Resolves system.xml, retrying once after one second if no file object comes back, then waits
	 * for the file to appear. Any failure, a file that never appears included, is logged and
	 * returns with the map unfilled. On success the document's first child is handed to parseNode.
	 */
	public final void loadSysFile() {

		DocumentBuilderFactory builderFactory = null;
		DocumentBuilder builder = null;
		StringBuffer filePath = new StringBuffer(TEPathManager.CONFIG_PROFILE_PATH)
				.append(TESysManagerBean.SYS_FILE_NAME);
		TELogFactory.getStartupLogger().info("start to load systemconfig file:" + filePath);

		Document doc = null;
		try {
			File SysCfgFile = getSystemCfgFile(filePath);
			// 配置文件尚未取到时，休眠1000ms后重试
			if (null == SysCfgFile) {
				Thread.sleep(1000);
				SysCfgFile = getSystemCfgFile(filePath);
			}
			int counter = 0;
			// Each pass sleeps one second and the loop ends once the file exists or counter passes
			// 6, so it waits at most seven seconds.
			while (null != SysCfgFile && !SysCfgFile.exists() && counter <= 6) {
				Thread.sleep(1000);
				counter++;
			}
			URI uri = SysCfgFile.toURI();
			InputStream in = uri.toURL().openStream();
			builderFactory = DocumentBuilderFactory.newInstance();
			// Comments are dropped here. The rewriting methods keep them, so comments survive when
			// system.xml is written back.
			builderFactory.setIgnoringComments(true);
			builderFactory.setIgnoringElementContentWhitespace(true);
			builderFactory.setCoalescing(true);
			builderFactory.setExpandEntityReferences(false);
			/** 设置DTD文件加载的安全防护 */
			builderFactory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
			/** 设置通用实体的安全防护 */
			builderFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			/** 设置参数实体引用的安全防护 */
			builderFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			/** 是否启用安全性 */
			builderFactory.setFeature(XMLConstants.FEATURE_SECURE_PROCESSING, true);
			builder = builderFactory.newDocumentBuilder();
			doc = builder.parse(in);

			in.close();
		} catch (Exception e) {
			TELogFactory.getStartupLogger().error("Parse System Config File Fail!", e);
			return;
		}
		parseNode(doc.getFirstChild());

	}

	/**
	 * 获取系统配置文件
	 * 
	 * @return SysCfgFile 返回配置文件
	 */
	private File getSystemCfgFile(StringBuffer filepath) {

		// When a user-specified writable directory is set, the file comes from the user conf
		// directory and the filepath argument is not used; otherwise it comes from the bundle's
		// read-write config location.
		final File originFile = TERWCfgFile.getBundleRWCfgFileObj(TEResourceManager.class, filepath.toString());
		if (TESystemUtil.getUserSpecifedWritableDir().isEmpty()) {
			return originFile;
		} else {
			String specifiedFilepath = TESystemUtil.getUserSpecifedConfDir() + File.separator + SYS_FILE_NAME;
			return new File(specifiedFilepath);
		}
	}

	/**
	 * 返回nelistinfo.xml
	 */
	private File getNeListFile(String fileListPath) {

		// Same choice as getSystemCfgFile, for the list file that loadT2000ImapCfg locks.
		final File originFile = TERWCfgFile.getBundleRWCfgFileObj(TEResourceManager.class, fileListPath);
		if (TESystemUtil.getUserSpecifedWritableDir().isEmpty()) {
			return originFile;
		} else {
			String specifiedFilepath = TESystemUtil.getUserSpecifedConfDir() + File.separator + NELIST_FILE_NAME;
			return new File(specifiedFilepath);
		}

	}

	@SuppressWarnings("unchecked")
	private void initAppManager() {

		// Leaves appMgr null when the bundle context or the service reference is missing. Every
		// mode check then treats the system as single-machine, and getAppProcID and
		// getAppPorcHandle return -1.
		BundleContext context = FrameworkUtil.getBundle(TEResourceManager.class).getBundleContext();

		if (null == context) {
			return;
		}
		ServiceReference refs = context.getServiceReference(IAppManager.class.getName());
		if (null == refs) {
			return;
		}
		appMgr = (IAppManager) context.getService(refs);

	}

	public String getContext() {
		return context;
	}

	public void setContext(String context) {
		this.context = context;
	}

	public SysUserInfo getSysUserInfo(String userName) {
		// Linear search of the user list by exact, case-sensitive name; returns null when the
		// service is missing or no name matches.
		userMgr = getUserMgr();
		if (null != userMgr) {
			List<SysUserInfo> users = userMgr.getSysUsers();
			int len = users.size();
			for (int i = 0; i < len; i++) {
				SysUserInfo user = users.get(i);
				if (user.getUserName().equals(userName)) {
					return user;
				}
			}
		}
		return null;
	}

	public boolean isForceChangePwd() {

		String loginfirst = getProperty("loginfirst");
		// Only an explicit 0 turns the forced change off; a missing value or any other value
		// forces it.
		if (null != loginfirst && loginfirst.equals("0")) {
			return false;
		}
		return true;
	}

	/**
	 * 
	 * @param bFirst
	 *            第一次登陆的标志
	 */
	@SuppressWarnings("resource")
	public void setForceChangePwd(boolean bFirst) {
		// Rewrites system.xml the same way as loadT2000ImapCfg: parse, edit, delete, then
		// transform to the same path. The in-memory flag is set before the file is touched, so
		// isForceChangePwd shows the new value even if the rewrite fails.
		try {
			StringBuffer filePath = new StringBuffer(TEPathManager.CONFIG_PROFILE_PATH)
					.append(TESysManagerBean.SYS_FILE_NAME);

			File sysFile = getSystemCfgFile(filePath);

			DocumentBuilderFactory builderFactory = null;
			DocumentBuilder builder = null;
			Document doc = null;
			builderFactory = DocumentBuilderFactory.newInstance();
			builderFactory.setIgnoringComments(false);
			builderFactory.setIgnoringElementContentWhitespace(true);
			builderFactory.setCoalescing(true);
			builderFactory.setExpandEntityReferences(false);
			/** 设置DTD文件加载的安全防护 */
			builderFactory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
			/** 设置通用实体的安全防护 */
			builderFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			/** 设置参数实体引用的安全防护 */
			builderFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			/** 是否启用安全性 */
			builderFactory.setFeature(XMLConstants.FEATURE_SECURE_PROCESSING, true);
			builder = builderFactory.newDocumentBuilder();
			doc = builder.parse(sysFile);
			NodeList loginfirstList = doc.getElementsByTagName("loginfirst");

			Element loginfirst = null;
			String value = bFirst ? "1" : "0";
			propertiesmap.put("loginfirst", value);
			// When no loginfirst element exists, one is appended under the first systemconfig
			// element; if that element is also missing, the document is written back without the
			// flag.
			if (0 == loginfirstList.getLength()) {
				NodeList rootList = doc.getElementsByTagName("systemconfig");
				if (rootList.getLength() > 0) {
					loginfirst = doc.createElement("loginfirst");
					loginfirst.appendChild(doc.createTextNode(value));
					rootList.item(0).appendChild(loginfirst);
				}
			} else {
				// An existing loginfirst element needs a text child; an empty one throws and the
				// update is logged as failed, with the map already changed.
				loginfirst = (Element) loginfirstList.item(0);
				loginfirst.getFirstChild().setNodeValue(value);
			}

			boolean isDelFileSuccess = sysFile.delete();
			if (isDelFileSuccess) {
				/** 使用安全防护类设置处理 */
				TransformerFactory tFactory = TransformerFactory.newInstance();
				/** 设置xml属性的安全防护 */
				tFactory.setAttribute(XMLConstants.ACCESS_EXTERNAL_DTD, "");
				tFactory.setAttribute(XMLConstants.ACCESS_EXTERNAL_STYLESHEET, "");
				Transformer transformer = tFactory.newTransformer();
				DOMSource source = new DOMSource(doc);
				StreamResult result = new StreamResult(new File(sysFile.getCanonicalPath()));
				transformer.transform(source, result);
				TELogFactory.getNormalLogger().info("succeeded to write server language to system.xml");
			} else {
				TELogFactory.getNormalLogger().error("faile to delete " + sysFile.getName());
			}
		} catch (Exception ex) {
			TELogFactory.getNormalLogger().error("setForceChangePwd flag Fail!", ex);
		}
	}

	public int getAppProcID() {
		// Reads UrlProcID from this bundle's app entry. The result is -1 when the app manager, the
		// entry or the parameter is missing; a non-integer parameter throws NumberFormatException.
		int procID = -1;
		if (appMgr != null) {
			AppEntity appEntity = appMgr.getAppByBundle(FrameworkUtil.getBundle(TEResourceManager.class));
			if (appEntity == null) {
				TELogFactory.getNormalLogger().warn("appEntity is null!");
				return -1;
			}
			String tempID = appEntity.getAppParam("UrlProcID", new String[0]);
			if (tempID != null) {
				procID = Integer.valueOf(tempID);
			}
		}
		return procID;
	}

	public int getAppPorcHandle() {
		// Same lookup as getAppProcID, for UrlProcHandle, with the same -1 fallbacks.
		int procHandle = -1;
		if (appMgr != null) {
			AppEntity appEntity = appMgr.getAppByBundle(FrameworkUtil.getBundle(TEResourceManager.class));
			if (appEntity == null) {
				TELogFactory.getNormalLogger().warn("appEntity is null!");
				return -1;
			}
			String tempHandle = appEntity.getAppParam("UrlProcHandle", new String[0]);
			if (tempHandle != null) {
				procHandle = Integer.valueOf(tempHandle);
			}
		}
		return procHandle;
	}

	public final boolean isWebTransStatus() {

		// True only in integrated mode with webTransStatus set to 1; any other mode ignores the
		// setting.
		if (!isIntegratedStatus()) {
			return false;
		}

		String status = getProperty("webTransStatus");
		if (null == status || status.isEmpty()) {
			return false;
		} else {
			return status.equals("1");
		}
	}

	/**
	 * DT版本判断接口
	 * 
	 * @return true : DT,false : MT
	 * 
	 */
	public boolean isDTVersion() {

		/* 若为U2000集成模式，则返回配置值 */
		if (isIntegratedStatus()) {
			// In integrated mode the value set through setDTVersion is returned under the read
			// lock; otherwise the isDTVersion element of system.xml decides, and only 1 means
			// true.
			try {
				isDTVersionLock.readLock().lock();
				return isDTVersion;
			} finally {
				isDTVersionLock.readLock().unlock();
			}
		}
		/* LCT用固定配置 */
		String isDTVer = getProperty("isDTVersion");
		if (null != isDTVer && !isDTVer.isEmpty()) {
			return isDTVer.equals("1");
		} else {
			return false;
		}
	}

	public boolean isRTNVirtualStatus() {

		// Same rule as isWebTransStatus, for rtnVirtualStatus.
		if (!isIntegratedStatus()) {
			return false;
		}

		String status = getProperty("rtnVirtualStatus");
		if (null == status || status.isEmpty()) {
			return false;
		} else {
			return status.equals("1");
		}
	}

	/**
	 * 从配置文件system.xml获取日志文件最大值
	 * 如果文件未配置,或者配置项为非数字型字符,默认为4096 字节
	 * 
	 * @return int:单位字节
	 */
	public int getMaxLogByteSize() {
		String maxLogByteSize = getProperty("maxLogByteSize");
		if (TEStringUtils.isNumber(maxLogByteSize)) {
			return Integer.parseInt(maxLogByteSize);
		} else {
			return MAX_DEFAULT_LOG_BYTE_SIZE;
		}
	}
	
	/**
	 * 设置当前版本是DT&MT，供配置使用
	 * 
	 * @param isDTVersion
	 */
	public void setDTVersion(boolean isDTVersion) {
		// The value is read back only in integrated mode, so outside it this setter has no visible
		// effect.
		try {
			isDTVersionLock.writeLock().lock();
			this.isDTVersion = isDTVersion;
		} finally {
			isDTVersionLock.writeLock().unlock();
		}
	}
	
	/**
	 * 判断定制产品是否为低版本
	 * 
	 * @return true:是 ;false:否
	 */
	public boolean isNoUpper56MVersion() {
		try {
			// Outside integrated mode the result is false, and the exception branch also gives
			// false.
			if (!isIntegratedStatus()) {
				return false;
			}
			String value = cftItemMap.get(bSupportChnlSpacingExpan);

			// True unless the cached item equals "1"; a missing item gives true.
			return !SUPPORT_VALUE.equals(value);
		} catch (Exception e) {
			return false;
		}

	}

	/**
	 * 判断定制产品是否可支持IPV6
	 * 
	 * @return false:不支持;true:支持
	 */
	public boolean isIPV6Version() {
		try {
			// 非集成模式默认支持IPV6
			if (!isIntegratedStatus()) {
				return true;
			}
			String value = cftItemMap.get(isSupportIPV6);

			return SUPPORT_VALUE.equals(value);
		} catch (Exception e) {
			return false;
		}
	}

	public synchronized void cacheCftItems(AsnGetCfgItemDataRsp rsp) {
		// Replaces the whole cache with the response's items. Names are kept as converted and
		// values are trimmed, so a value of " 1 " still matches SUPPORT_VALUE. A later item with a
		// repeated name overwrites an earlier one.
		cftItemMap.clear();
		int size = rsp.cfgItemList.size();
		for (int i = 0; i < size; i++) {
			AsnNMInfoItem cfgItem = (AsnNMInfoItem) rsp.cfgItemList.get(i);
			String itemName = new String(cfgItem.name);
			String itemValue = new String(cfgItem.value);
			log.info("add U2000 Cft Item: " + itemName + " : " + itemValue);
			cftItemMap.put(itemName, itemValue.trim());
		}
	}
}
