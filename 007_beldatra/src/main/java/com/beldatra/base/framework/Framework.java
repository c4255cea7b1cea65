/*
 * Process-wide static settings and helpers. Home, config and bundle directories come from system
 * properties. The connection mode and loopback-listen flag come from cfg files located through
 * environment variables, falling back from the shared directory to an APP_ROOT path. The class
 * also holds a replaceable SSLContext and LoadCheck, patches the CORBA ORB singleton once, sets
 * POSIX file permissions, caches the process id, and starts the stop thread.
 */
package com.beldatra.base.framework;

import com.huawei.bsp.deploy.util.SystemUtil;
import com.beldatra.base.framework.exception.NoStackDSException;
import com.beldatra.base.framework.log.DSLogger;
import com.beldatra.external.dsf.base.framework.ImapDSException;

import java.io.File;
import java.io.IOException;
import java.lang.management.ManagementFactory;
import java.lang.management.RuntimeMXBean;
import java.lang.reflect.Field;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.attribute.PosixFilePermission;
import java.nio.file.attribute.PosixFilePermissions;
import java.util.HashMap;
import java.util.Locale;
import java.util.Properties;
import java.util.Set;

import javax.net.ssl.SSLContext;

import org.omg.CORBA.INITIALIZE;
import org.omg.CORBA.ORB;
import org.omg.CORBA.SystemException;
import org.osgi.framework.BundleException;

public class Framework {
	private static DSLogger log = DSLogger.getLog(Framework.class);
	private static final String CONNECTION_MODE = "imap.connection.mode";
	private static final String SSL_MODE = "SSLMode";
    /**
     * Evaluated once at class load; when false, setFileRight does nothing.
     */
    private static final boolean IS_POSIX = FileSystems.getDefault().supportedFileAttributeViews().contains("posix");
	private static SSLContext serverCcontext = null;
	public static final String RIGHTS_RW_R = "rw-r-----";
	public static final String LOGIN_EVENT = "local.sm.login";
	public static final String LOGOUT_EVENT = "local.sm.logout";
	
	private static String home = null;


	public static final String SYSTEM_PROPERTY_CONFIG_HOME = "ds.config.home";

    static {
        log.warn("isPosix: " + IS_POSIX);
    }
	
	public static File getConfigDir() {
		// The ds.config.home property wins; otherwise the config dir is "cfg" under getHomeDir().
		String configHome = System.getProperty(SYSTEM_PROPERTY_CONFIG_HOME);
		if (configHome != null) {
			return new File(configHome);
		} else {
			return new File(getHomeDir(), "cfg");
		}
	}

	public static void patchORBSingleton(String provider) {
		// hasInited is set only after a successful swap, so a failed attempt can be retried and
		// later calls after success do nothing.
		if (hasInited) {
			return;
		}
		// Patch the ORB Singleton
		try {
			// Uses reflection to overwrite ORB's private static singleton field with a new
			// instance of the provider class. The class is loaded through the context class
			// loader, or this class's loader when there is none.
			Field singletonField = ORB.class.getDeclaredField("singleton");
			singletonField.setAccessible(true);
			ClassLoader cl = Thread.currentThread().getContextClassLoader();
			if (cl == null) {
				cl = Framework.class.getClassLoader();
			}
			ORB singleton = (ORB) Class.forName(provider, true, cl)
					.newInstance();
			singletonField.set(null, singleton);
			hasInited = true;
		} catch (Throwable ex) {
			// Any failure, including a missing class or field, is rethrown as a CORBA INITIALIZE
			// exception that carries the original cause.
			SystemException systemException = new INITIALIZE(
					"can't instantiate default ORB implementation " + provider);
			systemException.initCause(ex);
			throw systemException;
		}
	}

	/**
	 * private property showing about whether iMAP should use ssl cnnection or not
	 */
	private static final int MODE_SSL = 2;
	private static final int MODE_BOTH = 1;
	private static final int MODE_COMMON = 0;
	private static boolean hasInited = false;
	/**
	 * Stays MODE_SSL (2) until initConnectionMode assigns a parsed value.
	 */
	private static int connectionMode = MODE_SSL; // default connection mode
	
	public static boolean isBothConnectionMode() {
		return connectionMode == MODE_BOTH;
	}

	public static boolean isCommonConnectionMode() {
		return connectionMode == MODE_COMMON;
	}

	public static boolean isSSLConnectionMode() {
		return connectionMode == MODE_SSL;
	}
	
	
	private static HashMap<String, String> propertiesMap = new HashMap<String, String>();
	
	private static final String KEY_IP_LISTENLOOPBACK = "ListenLoopbackIP";
	private static final String ENABLE_LOOPBACK_IP = "enable";
	public static boolean isUseLoopbackIP(){
		// Prefers setting.cfg in the shared dir and falls back to the APP_ROOT path. A missing
		// file gives empty Properties, so the result is false; only the exact value "enable"
		// returns true.
		String settingCfg=SystemUtil.getenv("_APP_SHARE_DIR")+"/conf/setting.cfg";
		if(!new File(settingCfg).exists())
			settingCfg=SystemUtil.getenv("APP_ROOT")+"/rtsp/iMAP_Common/conf/setting.cfg";
		Properties properties=FileUtil.loadProperties(new File(settingCfg));
		String value=properties.getProperty(KEY_IP_LISTENLOOPBACK);
		return ENABLE_LOOPBACK_IP.equals(value);
	}
	
	/**
	 * Initiate connection mode from property file
	 */
	public static int initConnectionMode(Properties prop) {
		String imapCfg=SystemUtil.getenv("_APP_SHARE_DIR")+"/conf/imap.cfg";
		if(!new File(imapCfg).exists())
			imapCfg=SystemUtil.getenv("APP_ROOT")+"/rtsp/iMAP_Common/conf/imap.cfg";
		Properties properties=FileUtil.loadProperties(new File(imapCfg));
		String mode = properties.getProperty(SSL_MODE);
		try {
			// SSLMode from imap.cfg takes priority. If it is absent, parseInt(null) throws
			// NumberFormatException, which falls back to imap.connection.mode in the caller's
			// prop.
			connectionMode = Integer.parseInt(mode);
		} catch (NumberFormatException e) {
			mode = prop.getProperty(CONNECTION_MODE);
			try
			{
				connectionMode = Integer.parseInt(mode);
			} catch (NumberFormatException e2) {
				// When neither value parses, SSL mode is used and returned at once.
				connectionMode = MODE_SSL;
				return connectionMode;
			}
		}
		// Values outside 0–2 are forced to SSL; for example, "5" gives 2.
		switch (connectionMode) {
		case 0:
		case 1:
		case 2:
			break;
		default:
			connectionMode = MODE_SSL;
		}
		return connectionMode;
	}

	public static String getHomeDir() {
		// The first non-null imap.home read is kept; while it is unset, "." is used and the property
		// is read again on the next call.
		if (home == null) {
			home = System.getProperty("imap.home");
			if (home != null) {
				return home;
			} else {
				return ".";
			}
		}
		return home;
	}

	public static File getBundleDir() {
		return new File(Framework.getHomeDir(), "module");
	}

	public static String getInstanceName() {
		return System.getProperty("imap.config");
	}
    
	public static Locale getLocale() {
		return ResUtil.getDefaultLocale();
	}

	public static void setSSLcontext(SSLContext newContext) {
		if (serverCcontext != null) {
			// Only a replacement warns, and the Throwable records the caller's stack; the first
			// set logs just the "Repalce" line.
			log.warn("Warning", new Throwable("Some one modify SSLContext"));
		}
		
		serverCcontext = newContext;
		log.warn("Repalce SSLContext.");
	}
	/**
	 * The default LoadCheck accepts every name; setLoadCheck ignores null so checker is never
	 * null.
	 */
	private static LoadCheck checker = new LoadCheck();
	public static void setLoadCheck(LoadCheck loadCheck){
		if(loadCheck == null){
			log.error("Framework setLoadCheck check is null.");
			return;
		}
		checker = loadCheck;
	}
	
	public static boolean check(String symbolicName) throws BundleException{
		boolean result;
		try {
			result = checker.check(symbolicName);
			log.warn("Framework | check | start to check." + symbolicName + " = " +result);
			return result;
		} catch (Exception e) {
			// Any exception from the checker, including unchecked ones, is wrapped as an OSGi
			// BundleException.
			throw new BundleException(e.getMessage(), e);
		}
	}
	
	public static LoadCheck getLoadCheck(){
		return checker;
	}
	public static void setFileRight(String fileName) {
    }

    public static void setFileRight(File file, String rights) throws IOException {
        // On non-POSIX systems this is a no-op. A missing file is logged and skipped without an
        // exception, and PosixFilePermissions.fromString throws IllegalArgumentException for a
        // malformed pattern.
        if(IS_POSIX) {
            if (!file.exists()) {
                log.error("the file do not exist: " + file.getName());
                return;
            }

            log.warn("start to set file right, fileName:" + file.getName()+", right: "+rights);
            Set<PosixFilePermission> perms =
                    PosixFilePermissions.fromString(rights);
            Files.setPosixFilePermissions(file.toPath(), perms);
            log.warn("end to set file right.");
        }
    }
	
	public static void stopDS(){
		// The exception is logged only to capture who requested the stop. Shutdown runs on a
		// separate "Stop_DS" thread, so the caller returns immediately.
		log.error("stopDS", new ImapDSException());
		FortifyTools.createAndStartThread(new StopDsThread(), "Stop_DS");
	}

	private static String pid;


	/**
	 * Get process id
	 */
	public static String getCurrentPid() {

		// pid is cached after the first success. On failure the imap.config property is returned
		// but not cached, so later calls try again.
		if (null != pid) {
			return pid;
		}

		try {
			getCurrentPidFilterExp();
		} catch (NoStackDSException e) {
			return System.getProperty("imap.config");
		}

		return pid;

	}

	/**
	 * Get process id from the runtime name of the form 'pid@host'
	 * 
	 */
	private static void getCurrentPidFilterExp() throws NoStackDSException {
		try {
			RuntimeMXBean runtime = ManagementFactory.getRuntimeMXBean();
			String name = runtime.getName();
			// For example, "12345@host" gives "12345". A name without '@' makes indexOf return -1,
			// substring throws, and the catch converts this to the shared NoStackDSException.
			pid = name.substring(0, name.indexOf('@'));
		} catch (Exception e) {
			log.error("Failed to get current pid", e);
			throw NoStackDSException.SINGLE_EMPTY_EXCEPTION;
		}
	}
	
	public static String getPropertiesPath(String prop) {
		return propertiesMap.get(prop);
	}
	
	public static void clearPropertiesMap() {
		propertiesMap.clear();
	}
	
	public static String getTracePath()
    {
        return System.getenv("_APP_LOG_DIR");
    }
	
	public static String getIpType(String ip)
	{
		// Any colon means IPv6; null or colon-free strings are reported as IPv4.
		if((null != ip) && (ip.contains(":")))
		{
			return "ipv6";
		}
		else
		{
			return "ipv4";
		}
	}
}
