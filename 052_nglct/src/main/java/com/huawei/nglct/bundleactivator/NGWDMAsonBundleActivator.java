/*
 * Runs the ASON bundle's start and stop as an OSGi activator, and answers whether a resource file
 * belongs to this bundle. On start it registers a file provider service and stores the hashes of
 * the bundle's resource files. It then registers itself as an IFileRegisterer, may register the
 * OSPF IP task with the task dispatcher, and loads two alarm description files. containsResFile
 * looks up the hash list that start filled, so it returns false until start has run. stop
 * unregisters the IFileRegisterer registration held in sr.
 */
package com.huawei.nglct.bundleactivator;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.core.taskmgr.TEWNEMgrTaskDispatcher;
import com.huawei.nglct.nemgr.ason.ngwdm.TENGWDMASONFileProvider;
import com.huawei.nglct.nemgr.ason.ngwdm.ason.alarm.AlarmDescriptionFileType;
import com.huawei.nglct.nemgr.ason.ngwdm.ason.alarm.AlarmDescriptionLoad;
import com.huawei.nglct.nemgr.ason.ngwdm.task.TEOspfIpTask;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.sysmanager.TESysManagerConstants;
import com.huawei.nglct.util.string.IFileRegisterer;
import com.huawei.nglct.util.string.TEFileRegisterer;
import com.huawei.nglct.util.string.TEStringUtils;
import com.huawei.nglct.util.xml.IFileProvider;

import gnu.trove.list.array.TIntArrayList;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.osgi.framework.Bundle;
import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;
import org.osgi.framework.FrameworkUtil;
import org.osgi.framework.ServiceRegistration;

public class NGWDMAsonBundleActivator implements BundleActivator,IFileRegisterer
{
    /**
     * Hashes of the bundle's resource file paths from TEFileRegisterer.registerFiles. It starts
     * empty, so containsResFile returns false before start or when registration throws.
     */
    private TIntArrayList fbMapping = new TIntArrayList();
    private ServiceRegistration sr;
	/**
	 * The alarm directory is chosen once, when the class loads. In integrated status it is
	 * APP_ROOT + "/rtsp/cbb_trans", then cbb, trans, core, conf, xml, alarm and vrp joined with
	 * the platform separator. Otherwise it is APP_ROOT + "/weblct/conf/alarm/vrp".
	 */
	private static final String TRAPDESC_FILEPATH =
	        TESysManagerBean.getInstance().isIntegratedStatus()?
	        (String)System.getenv().get("APP_ROOT")
	        +"/rtsp/cbb_trans"
	        +File.separator
	        +"cbb"
	        +File.separator
	        +"trans"
	        +File.separator
	        +"core"
	        +File.separator
	        +"conf"
	        +File.separator
	        +"xml"
	        +File.separator
	        +"alarm"
	        +File.separator
	        +"vrp":
			(String)System.getenv().get("APP_ROOT")+"/weblct/conf/alarm"+"/"+"vrp";
	private static final String ENUMDESC_FILENAME = "trans_enumdesc.xml";
	private static final String FBTYPE_TOOBJ_FILEName = "trans_fb_alarmobj.xml";
	private static final String ALARMSTATICINFO_FILENAME = "trans_alarmstaticinfo.xml";
	
	public NGWDMAsonBundleActivator()
	{
		super();
	}
	
    @Override
    public void start(BundleContext context) throws Exception
    {
    	// The elapsed time is logged in whole seconds because the long division truncates; for
    	// example, 1500 ms is logged as 1s.
    	long startTime = System.currentTimeMillis();
    	TELogFactory.getNormalLogger().info("AsonBundle start!");
        
        //注册IFileProvider服务
        context.registerService(IFileProvider.class.getName(), new TENGWDMASONFileProvider(),null);
        
        try
        {
            // Both registrations share one try block, so a failure is only logged and start goes
            // on. If registerFiles throws, fbMapping keeps its previous value and sr is not
            // assigned.
            this.fbMapping = TEFileRegisterer.registerFiles(context.getBundle());
            this.sr = context.registerService(IFileRegisterer.class.getName(), this, null);
        }
        catch (Exception e )
        {
            TELogFactory.getNormalLogger().error("NGWDMAsonBundleActivator.start() fail!",e);
        }

        // The task is registered only when the bundle that defines IFileProvider is already ACTIVE
        // at this moment.
        Bundle commBundle = FrameworkUtil.getBundle(IFileProvider.class);
        if (commBundle.getState() == Bundle.ACTIVE)
        {
        	registerTask();
        }

        // The alarm files are loaded whether or not the registration above succeeded.
        loadVrpAlarmStaticFile();
        TELogFactory.getNormalLogger().info("AsonBundle finished!");
        
        long endTime = System.currentTimeMillis();
        TELogFactory.getNormalLogger().info(context.getBundle().getSymbolicName() + 
        		" start method is ending! Using time is " + ((endTime - startTime)/1000) + "s");	
    }
	
	private void loadVrpAlarmStaticFile()
	{
        // Each path is TRAPDESC_FILEPATH + the platform separator + the file name; the two files
        // go in as StaticInfoFile and StaticRouteInfoFile.
        AlarmDescriptionLoad.loadAlarmDescFile(AlarmDescriptionFileType.StaticInfoFile, TRAPDESC_FILEPATH + File.separator + ALARMSTATICINFO_FILENAME);
        AlarmDescriptionLoad.loadAlarmDescFile(AlarmDescriptionFileType.StaticRouteInfoFile, TRAPDESC_FILEPATH +File.separator + FBTYPE_TOOBJ_FILEName);
	}
    
    private void registerTask()
    {
        // TEOspfIpTask is registered only when the system status equals SYS_INTEGRATION_STATUS.
        if (TESysManagerConstants.SYS_INTEGRATION_STATUS==TESysManagerBean.getInstance().getSysStauts())
        {
            TEWNEMgrTaskDispatcher.getInstance().registerTask(TEOspfIpTask.class);
        }
    }
    
    private static Collection<Class<?>> initClasses(){
        List<Class<?>> tasks = new ArrayList<Class<?>>();
        tasks.add(TEOspfIpTask.class);
        return tasks;        
    }
    
    @Override
    public void stop(BundleContext context) throws Exception
    {
        this.sr.unregister();
    }

    @Override
    public boolean containsResFile(String filePaht)
    {
        // The match is made by hash alone, so the answer depends on hashString giving the same
        // values that were stored in fbMapping.
        int hash = TEStringUtils.hashString(filePaht);
        return this.fbMapping.contains(hash);
    }

}
