/*
 * Boots the platform as an OSGi bundle activator. On start it loads an instance properties file
 * and copies its entries into the system properties. It then installs and starts the bundles
 * listed under imap.bundles, followed by those listed in numbered .bundlelist files from a
 * configured directory. Each list goes through two passes: startBundles installs each listed
 * directory that exists under the home's module folder, then installBundles starts the collected
 * bundles in list order, stopping any whose required bundle was stopped. Started bundles are kept
 * in bundleList so stop can shut them down in reverse order, and reload reruns the start pass over
 * every bundle installed so far. An unreadable instance file exits with status 0; an empty one, or
 * a failed install or start of a non-optional bundle, records the failed check, sleeps two seconds
 * and exits with -1.
 */
package com.beldatra.base.framework;

import com.huawei.bsp.deploy.util.SystemUtil;
import com.beldatra.base.framework.exception.FrameworkDSException;
import com.beldatra.base.framework.exception.NoStackDSException;
import com.beldatra.base.framework.log.DSLogger;
import com.beldatra.base.framework.privatepkg.ExitSecurityManager;
import com.beldatra.base.framework.watchdog.WatchDog;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Properties;
import java.util.Set;

import org.osgi.framework.Bundle;
import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;
import org.osgi.framework.BundleException;

/**
 * Holds the boot state of one framework run; start publishes the running object through
 * getInstance.
 */
public final class Activator implements BundleActivator {
    /**
     * DSLogger object.
     */
    private static DSLogger log = DSLogger.getLog(Activator.class);

    /**
     * instance config file's extendsion name
     */
    private static final String CONFIG_EXT_NAME = ".instance";

    /**
     * BUNDLES describe all bundles running in platform
     */
    private static final String PROPERTY_BUNDLES = "imap.bundles";

	/**
	 * Property naming a directory whose numbered .bundlelist files each list more bundles, started
	 * after the imap.bundles entries.
	 */
	private static final String PROPERTY_BUNDLELIST = "imap.bundlelist.directory";

    /**
     * whethher auto update
     */
    public static final String PROPERTY_AUTO_UPDATE = "imap.framework.autoupdate";

    /**
     * Manifest header read to find the bundles a bundle depends on, so it can be stopped when one
     * of them was stopped in the same pass.
     */
    private static final String REQUIRE_BUNDLE = "Require-Bundle";

    /**
     * List<BundleHolder>: a list of bundle.
     */
    List <BundleHolder> bundleList = new ArrayList<BundleHolder>();

    /**
     * System start time.
     */
    long upTime = 0;

    /**
     * bundlesState
     */
    int bundlesState = 0;

    /**
     * existsBalance Boolean flag to check if bundle com.beldatra.base.loadbalance is exist.
     */
    boolean existsBalance = false;

    /**
     * BundleContext object.
     */
    BundleContext context;

    /**
     * HashSet<String>: a list of optional bundles
     */
    private HashSet <String> bundleSet = new HashSet <String>();

    /**
     * Activator object.
     */
    private static Activator instance = null;
    /**
     * Every bundle installed by startBundles, from the main list and from each .bundlelist file,
     * kept so reload can start them again.
     */
    private List <Bundle> installedBundles = new ArrayList <Bundle>();

    /**
     * Raw list entries already seen across all startBundles calls; a repeated entry, even in a
     * later .bundlelist file, is skipped. Matching is on the entry as written, before trimming or
     * removing the @ suffix, so 'a' and 'a@optional' are both processed.
     */
    private List<String> configuredBundlesList = new ArrayList<>(16);

    /**
     * Created and started only at the end of a successful startup, and stopped and cleared in
     * stop; it is not created on the exit path.
     */
    private WatchDog dog;

    /**
     * get Activator instance
     * 
     * @return Activator
     */
    public static Activator getInstance() {
        // Returns null until start has run, since the field is only set there.
        return instance;
    }

    /**
     * Starts bundle context.
     * 
     * @param context
     *        a bundle's execution context within the Framework.
     * @throws Exception
     *         while starting the framework
     */
    public void start(BundleContext context) throws Exception {
        // Unless ds.AllowSystemExit is set to something other than false, which is the default,
        // the exit-controlling security manager is installed; the comparison ignores case.
        if ("false".equalsIgnoreCase(System.getProperty(ALLOWSYSTEMEXIT, "false"))) {
            System.setSecurityManager(ExitSecurityManager.getInstance());
        }
        FrameInformationManager.recordJVMParameter();
        // Marks startup as in progress; it is set back to false at the end of start.
        System.setProperty("in starting process", "true");
        // Published before any bundle starts, so code run from bundle activators can already reach
        // this object through getInstance.
        instance = this;
        this.context = context;
        log.warn("framework started!");
        setConsoleRight();
        Properties prop = getConfigProperties();
        log.warn("framework started!!!!");
        // An instance file with no entries takes the exit branch below.
        if (prop.size() != 0) {
            // This must come first: the imap.exception.uncaught check and the imap.config file
            // name used below are read from the system properties, so the instance file can set
            // both.
            addSystemProperties(prop);
            /*
             * if the system property 'imap.exception.uncaught' is true, install the global uncaught exception handler
             * for all thread.
             */
            if ("true".equals(System.getProperty("imap.exception.uncaught", "true"))) {
                UncaughtExceptionHandlerImpl exceptionHandler = new UncaughtExceptionHandlerImpl();
                Thread.setDefaultUncaughtExceptionHandler(exceptionHandler);
            }
            // initialize the default locale when starting the framework
            Framework.getLocale();

            // Comma-separated entries of the form name or name@optional, where each name is a
            // directory under module.
            String bundles = prop.getProperty(PROPERTY_BUNDLES);
            if (bundles != null) {
                String[] bundleNames = bundles.split(",");
                startBundles(bundleNames);
            }
            // On getting any extra bundles need to be started, those bundles also will be started.
            // any related service registration further should able to reference the service and work.

            String bundleListPath = prop.getProperty(PROPERTY_BUNDLELIST);
            if(null!=bundleListPath && bundleListPath.length()>0){
            	startOtherConfiguredBundles(bundleListPath.trim());
            }
            // Registered under the Framework class name only after all configured bundles have
            // gone through their start pass.
            context.registerService("com.beldatra.base.framework.Framework", new Framework(), null);
            String homeDirName = Framework.getHomeDir();
            // Resolves home/var/<imap.config>; imap.config must be set, for example by the
            // instance file, because new File(parent, null) throws NullPointerException.
            File mainInstanceFile = new File(new File(new File(homeDirName), "var"), System.getProperty("imap.config"));
            Framework.setFileRight(mainInstanceFile.getCanonicalPath());
            File bootFolder = new File(new File(new File(homeDirName), "lib"), "boot");
            Framework.setFileRight(bootFolder.getCanonicalPath());
            // Uptime is counted from the point where the bundles are running.
            upTime = System.currentTimeMillis();

            // get framework active
            StatusInfoUtil.setFrameworkActivator(this);

            dog = new WatchDog();
            dog.start();

        } else {
            // On this path the failed instance check is recorded, the thread sleeps two seconds,
            // the summary is printed and the exit manager is called with -1.
            log.error("imap config file not found! , while setting "
                    + "server is disable.");
            FrameInformationManager.getInstance()
                    .record(INSTANCE_FILE_STORAGE_CHECK,
                        "Checking instance file is config.", false);
            try {
                FortifyTools.sleep(2000L);
            }
            catch (InterruptedException e1) {
                log.error(e1);
            }
            FrameInformationManager.printInfo();
            ExitSecurityManager.getInstance().exit(-1);

        }
        // This reset follows the exit call on the failure branch and is otherwise reached after a
        // normal startup.
        System.setProperty("in starting process", "false");
        FrameInformationManager.getInstance().setStarted();
    }

	/**
	 * Starts the bundles of each .bundlelist file in ascending numeric prefix order, reading the
	 * imap.bundles key of each file. A NoStackDSException from one file is swallowed so later
	 * files are still processed, and entries already handled through an earlier list are skipped
	 * by startBundles.
	 */
	private void startOtherConfiguredBundles(String bundleListPath) {

		List<String> instanceBundleFiles = getOrderedBundleFiles(bundleListPath);
		for(String tempFile:instanceBundleFiles){

			log.info("Load bundle file:--- " + tempFile);
			Properties prop = FileUtil.loadProperties(new File(bundleListPath+File.separator+tempFile));
	    	String bundleString = prop.getProperty(PROPERTY_BUNDLES);
	    	
	    	log.info("Bundles configured in file:--" + bundleString);
	    	// A missing or blank imap.bundles value skips the file.
	    	if(null!=bundleString && !bundleString.trim().equals("")){
	    		String[] bundles = bundleString.split(",");
	    		try {
					startBundles(bundles);
					log.info("Start bundles configured in file completed. File = "+tempFile);
				} catch (NoStackDSException e) {
				//log is put in called method
				}
	    	}
		}



	}

	/**
	 * Lists the directory and keeps only names ending in .bundlelist whose text before the first
	 * underscore parses as an int; names without an underscore are dropped silently, and bad
	 * prefixes are logged. A path that is not a directory makes list return null and gives an
	 * empty result. Example: 10_extra.bundlelist, 2_base.bundlelist, x_a.bundlelist and notes.txt
	 * give 2_base and then 10_extra, ordered by number rather than by text.
	 */
	private List<String> getOrderedBundleFiles(String bundleListPath) {
		File parent = new File(bundleListPath);
		String files[] = parent.list();
		List<String> bundleFiles = new ArrayList<String>();

		if(null!=files){
			for(String file: files){
				if(file.endsWith(".bundlelist")){
					if(file.contains("_")){
						String temp = file.substring(0,file.indexOf("_"));
						try{
							Integer.parseInt(temp);
							bundleFiles.add(file);
						
						}catch(NumberFormatException ne){
							String logInfo = "Number format exception while parsing file:- " + file;
							log.error(logInfo);
						}

					}
				}
			}
		}
		Collections.sort(bundleFiles,new BundleListComparator());
		return bundleFiles;
	}
	
	/**
	 * Orders names by the integer before the first underscore and expects names already filtered
	 * by getOrderedBundleFiles. Equal prefixes, such as 1_a and 01_b, compare as 0, so their order
	 * is that of the directory listing, which Collections.sort keeps because it is stable.
	 */
	class BundleListComparator implements Comparator<String>{

		@Override
		public int compare(String string, String string1) {

			if(null!=string && null!=string1){
				String temp = string.substring(0,string.indexOf("_"));
				String temp1 = string1.substring(0,string1.indexOf("_"));
				try{
					
					if(Integer.parseInt(temp) > Integer.parseInt(temp1)){
						return 1;
					}else if(Integer.parseInt(temp) < Integer.parseInt(temp1)){
						return -1;
					}
					else{
						return 0;
					}
				}catch(NumberFormatException ne){
					log.error("Number format exception while comparing:- " + string + "and " + string1);
				}
			}
			return 0;

		}
		
	}
    /**
     * set the file right of the console port file.
     */
    private void setConsoleRight() {
        try {
            String osgiCfgArea = System.getProperty("osgi.configuration.area");
            // When the property is missing, this is logged and no file rights are set.
            if (osgiCfgArea == null) {
                log.error("osgi.configuration.area is null.");
                return;
            }

            // osgi.configuration.area holds a URL, so its file part gives the directory that holds
            // the consoleport file; a malformed URL is an IOException and is only logged.
            File configArea = new File(new URL(osgiCfgArea).getFile());
            File consoleportFile = new File(configArea, "consoleport");
            Framework.setFileRight(consoleportFile.getCanonicalPath());
        }
        catch (IOException e) {
            log.error("", e);
        }
    }

    /**
     * This method is to get instance properties file config.
     * 
     * @return Properties
     */
    private Properties getConfigProperties() {
        File configFile = getConfigFile();

        String configFilePath = configFile.getPath();
        String logInfo = "instance file" + configFilePath;
        log.info(logInfo);

        // An unreadable instance file ends the process with status 0 before anything is loaded.
        if (!FileUtil.checkReadFile(configFile)) {
            String instanceFile = configFile.toString();
            logInfo = String.format(Locale.ENGLISH,
                    "Check instance file(%s) failed. System will exit.",
                    instanceFile);
            log.error(logInfo);
            ExitSecurityManager.getInstance().exit(0);
        }

        Properties props = FileUtil.loadProperties(configFile);
        return props;
    }

    /**
     * set System Properties
     */
    protected void addSystemProperties(Properties prop) {
        // Entries from the instance file overwrite system properties that have the same key.
        Properties sys = System.getProperties();
        sys.putAll(prop);
        System.setProperties(sys);
    }

    /**
     * start Bundles bundleNames
     * 
     * @param bundleNames
     *        the bundle names
     * @throws NoStackDSException
     *         if starting the bundles fails.
     */
    
    private void startBundles(String[] bundleNames) throws NoStackDSException {
        try {
            // if context is null , return directly
            if (context == null) {
                // Without a context nothing is installed and bundlesState is left unchanged.
                return;
            }

            String home = Framework.getHomeDir();
            File bundleDir = new File(home, "module");

            // Counts the bundles whose install was attempted in this call; the count is compared
            // below with the size of bundleList.
            int bundleCount = 0;
            List <Bundle> installedBundleList = new ArrayList <Bundle>();

            for (String name : bundleNames) {

                if(configuredBundlesList.contains(name)){
                    log.info("Duplicate bundle configured:- " + name);
                    continue;
                }else{
                    configuredBundlesList.add(name);
                }

                // Example: ' com.x.y@optional ' trims to 'com.x.y@optional' and splits into
                // bundleName com.x.y and the marker optional.
                String[] sname = name.trim().split("@");
                String bundleName = sname[0];

                try {
                    File bundleLocation = new File(bundleDir, bundleName);
                    /*
                     * if the bundle does not exists, then discard the mount
                     * action.
                     */
                    if (!bundleLocation.exists()) {
                        // A missing directory is only logged and is not counted in bundleCount.
                        log.warn(bundleName + " doesn't exist, discard installing.");
                    	continue;
                    }

                    long time = 0;
                    if (log.isDebugEnabled()) {
                        time = System.currentTimeMillis();
                    }

                    if ("com.beldatra.base.loadbalance".equals(bundleName)) {
                        existsBalance = true;
                    }

                    // Recorded before installing, so that an optional bundle whose install fails
                    // is only logged; any text after @ other than optional is ignored.
                    if (sname.length > 1 && "optional".equals(sname[1])) {
                        bundleSet.add(sname[0]);
                    }
                    // Counted before installBundle runs, so a failed install of an optional bundle
                    // still counts.
                    bundleCount++;
                    Bundle bundle = installBundle(bundleLocation);
                    installedBundleList.add(bundle);

                    if (log.isDebugEnabled()) {
                        String logInfo = "install bundle: " + bundleName + " use " + (System.currentTimeMillis() - time)
                                + " ms.";
                        log.debug(logInfo);
                    }// end of 'if'
                }
                catch (FrameworkDSException e) {
                    // A non-optional install failure records the check and ends the process; an
                    // optional one lets the loop go on to the next entry.
                    log.error("install bundle '" + bundleName + "' failed", e);
                    if (!bundleSet.contains(bundleName)) {
                        try {
                            FortifyTools.sleep(2000L);
                        }
                        catch (InterruptedException e1) {
                            log.error("", e1);
                        }
                        FrameInformationManager.getInstance()
                                .record("Bundle install",
                                        String.format(Locale.ENGLISH,
                                                "Checking bundle(%s) install ",
                                                bundleName),
                                        false);
                        FrameInformationManager.printInfo();
                        ExitSecurityManager.getInstance().exit(-1);
                    }
                }
            } // end of 'for'

            // Bundles are started only after the whole list has been installed, in the order they
            // were listed.
            installBundles(installedBundleList, false);

            FrameInformationManager.printInfo();

            // Compares the size of bundleList, which keeps the started bundles of every call so
            // far, with this call's bundleCount; each call, including those for .bundlelist files,
            // overwrites bundlesState with 1 or -1.
            if (bundleList.size() == bundleCount) {
                bundlesState = 1;
                log.warn("All bundle started, system is ready.");
            }
            else {
                bundlesState = -1;
                log.warn("Not all bundle started, system is ready with risk.");
            }

            // Kept so that reload can run the start pass again.
            installedBundles.addAll(installedBundleList);

        }
        catch (Exception e) {
            // Any other exception is wrapped, so a caller such as startOtherConfiguredBundles can
            // catch it per file.
            log.error("Error while starting the bundles" + e);
            throw new NoStackDSException(e);
        }
    }

    /**
     * install bundles list.
     * 
     * @param installedBundleList
     *        bundle list
     */
    private void installBundles(List <Bundle> installedBundleList, boolean isReload) {
        // Names of the bundles stopped during this pass, either because their check failed or
        // because a bundle they require was stopped; insertion order is kept.
        Set <String> stopedBundlesName = new LinkedHashSet <String>();
        long time = 0;
        for (Bundle bundle : installedBundleList) {
            try {
                if (log.isDebugEnabled()) {
                    time = System.currentTimeMillis();
                }

                // Once the framework begins stopping, the remaining bundles in the list are left
                // unstarted.
                if (!StatusInfoUtil.isFrameworkStopping()) {
                    String symbolicName = bundle.getSymbolicName();
                    boolean isChecked = Framework.check(symbolicName);

                    // A bundle that requires a bundle stopped earlier in this pass is stopped too
                    // and added to the set, so bundles requiring it are stopped in turn; only
                    // bundles earlier in the list can trigger this.
                    if (checkRequireBundleStoped(bundle, stopedBundlesName)) {
                        stopBundle(bundle, stopedBundlesName);
                        continue;
                    }

                    // On reload, a bundle whose check result gives 0 from isTrue is stopped and
                    // uninstalled; an ACTIVE bundle is left as it is, and a bundle in any other
                    // state is logged and then started again.
                    if (isReload) {
                        if (0 == FortifyTools.isTrue(isChecked)) {
                            stopBundle(bundle, stopedBundlesName);
                            bundle.uninstall();
                            throw new BundleException(
                                    "lincense check failed for reloading bundle: "
                                            + bundle.getSymbolicName());
                        }

                        if (bundle.getState() == Bundle.ACTIVE) {
                            continue;
                        }
                        log.warn("The bundle exception state is: "
                                + bundle.getState());
                    }
                    else if (0 == FortifyTools.isTrue(isChecked)) {
                        // On the first start, a failing check stops the bundle, which also adds it
                        // to the stopped set, and then raises the exception handled below.
                        stopBundle(bundle, stopedBundlesName);
                        throw new BundleException(
                                "lincense check failed for bundle: "
                                        + bundle.getSymbolicName());
                    }

                    bundle.start();

                    if (log.isDebugEnabled()) {
                        log.debug("start bundle: " + bundle.getSymbolicName()
                                + " use " + (System.currentTimeMillis() - time)
                                + " ms.");
                    }
                    // Only bundles whose start returned normally are recorded; on reload, a
                    // restarted bundle is added again.
                    bundleList.add(new BundleHolder(bundle));
                    log.warn("bundle '" + bundle.getSymbolicName()
                            + "' started.");
                }
                else {
                    log.warn("DS be stop and load progress be stopped.");
                    break;
                }
            }
            catch (BundleException e) {
                log.error("start bundle '" + bundle.getSymbolicName()
                        + "' failed", e);
                // A bundle marked @optional only logs the failure, and any other bundle ends the
                // process. A bundle whose start threw is not in the stopped set, so bundles
                // requiring it are still started.
                if (!bundleSet.contains(bundle.getSymbolicName())) {
                    try {
                        FortifyTools.sleep(2000L);
                    }
                    catch (InterruptedException e1) {
                        log.info("", e1);
                    }
                    FrameInformationManager.getInstance().record(
                            "Bundle start",
                            String.format(Locale.ENGLISH,
                                    "Checking bundle(%s) start ",
                                    bundle.getSymbolicName()), false);
                    FrameInformationManager.printInfo();
                    ExitSecurityManager.getInstance().exit(-1);
                }
            }
        }
    }

    /**
     * Splits the Require-Bundle header on commas and compares each piece as it stands, without
     * trimming or removing attributes, against the stopped names. Example: the header 'a,b' with b
     * stopped returns true, while ' b' with a leading space would not match; a bundle without the
     * header returns false.
     */
    private boolean checkRequireBundleStoped(Bundle bundle,
            Set <String> stopedBundlesName) {
        boolean requireBundleStoped = false;
        Object requireBundle = bundle.getHeaders().get(REQUIRE_BUNDLE);
        String[] requireBundleNames = requireBundle == null ? new String[0]
                : requireBundle.toString().split(",");
        for (String requireBundleName : requireBundleNames) {
            if (stopedBundlesName.contains(requireBundleName)) {
                requireBundleStoped = true;
                break;
            }
        }
        return requireBundleStoped;
    }

    private void stopBundle(Bundle bundle, Set <String> stopedBundlesName)
            throws BundleException {
        try {
            // Only an active bundle is stopped, but the finally block records the name even when
            // the bundle was not active or stop threw, so bundles requiring it are still stopped.
            if (bundle.getState() == Bundle.ACTIVE) {
                bundle.stop();
            }
        }
        finally {
            stopedBundlesName.add(bundle.getSymbolicName());
        }
    }

    /**
     * install Bundle into project..
     * 
     * @param location
     *        bundle location
     * @throws FrameworkDSException
     *         while installing the bundle.
     */

    private Bundle installBundle(File location) throws FrameworkDSException {

        URL referenceURL;
        try {
            // Builds reference:file:<canonical dir>/; a failure while resolving the canonical path
            // is wrapped in FrameworkDSException.
            referenceURL = new URL("reference", null, "file:"
                    + location.getCanonicalPath() + "/");
        }
        catch (IOException ioException) {
            throw new FrameworkDSException("", ioException);
        }

        // The stream is closed by try-with-resources after the install, and any failure, including
        // one from context.installBundle, is wrapped in FrameworkDSException.
        try (InputStream in = referenceURL.openStream()) {
            String name = "initial@reference:"
                    + location.toURI().toURL().toString();
            return context.installBundle(name, in);

        }
        catch (Exception e) {
            throw new FrameworkDSException("", e);
        }

    }

    /**
     * get instance file
     * 
     * @return File
     */
    private File getConfigFile() {

        File parent = Framework.getConfigDir();// default in $(imap.home)/var/$(imap.conf)

        String configFilename = "default" + CONFIG_EXT_NAME;
        // choose the config file by environment variable $(DS_INSTANCE).
        String dsInstance = SystemUtil.getenv("DS_INSTANCE");
        log.warn("dsInstance = " + dsInstance);
        // Only the DS_INSTANCE values arm or fbb, ignoring case and surrounding spaces, select
        // another file. Example: ' FBB ' gives fbb.instance, while an unset or any other value
        // keeps default.instance.
        if (dsInstance != null
                && ("arm".equalsIgnoreCase(dsInstance.trim()) || "fbb"
                        .equalsIgnoreCase(dsInstance.trim()))) {
            configFilename = dsInstance.toLowerCase(Locale.US).trim()
                    + CONFIG_EXT_NAME;
        }

        File cfg = new File(parent, configFilename);
        return cfg;
    } // end of getConfigFile

    /**
     * shutdownBundles all bundles running on the platform.
     * 
     * @throws BundleException
     *         while stopping the bundle.
     */
    public void shutdownBundles() throws BundleException {
        if (context == null) {
            return;
        }
        // Walks bundleList backwards so that bundles stop in reverse start order. Each bundle is
        // looked up again by id, and one no longer known to the context is skipped; a
        // BundleException from stop propagates and leaves the remaining bundles running.
        for (int i = bundleList.size() - 1; i >= 0; i--) {
            Bundle bundle = context.getBundle(bundleList.get(i).getBundleId());
            if (bundle != null) {
                long time = 0;
                if (log.isDebugEnabled()) {
                    time = System.currentTimeMillis();
                }
                bundle.stop();
                if (log.isDebugEnabled()) {
                    log.debug("stop bundle: " + bundle.getSymbolicName()
                            + " use " + (System.currentTimeMillis() - time)
                            + " ms.");
                }
                log.warn("bundle " + bundle.getSymbolicName() + " stopped.");
            }
        }
    }// end of shutdownBundles

    /**
     * stop bundle context.
     * 
     * @param context
     *        BundleContext
     * @throws Exception
     *         while stopping the bundle.
     */
    public void stop(BundleContext context) throws Exception {
        // If shutdownBundles throws, the exception propagates and the watchdog is not stopped.
        bundleSet.clear();

        Framework.clearPropertiesMap();
        // shutdown Bundles
        shutdownBundles();

        if (dog != null) {
            dog.stop();
            dog = null;
        }
        log.warn("framework stopped!");
    }// end of stop

    public void reload() {
        // Runs the start pass again over every bundle installed so far, with isReload set. The
        // optional markers in bundleSet are cleared by stop, so after a stop every bundle is
        // treated as non-optional.
        installBundles(installedBundles, true);
    }

    /**
     * Check name recorded when the instance file has no entries.
     */
    public static final String INSTANCE_FILE_STORAGE_CHECK = "Instance file storage";

    public static final String INSTANCE_FILE_SIZE_CHECK = "Instance file size";

    public static final String CONFIG_FILE_STORAGE_CHECK = "Config file storage";

    /**
     * Allow System exit
     */
    private static final String ALLOWSYSTEMEXIT = "ds.AllowSystemExit";
}// end of Activator
