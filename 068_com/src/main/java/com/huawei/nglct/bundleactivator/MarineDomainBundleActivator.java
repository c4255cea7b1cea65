/*
 * Wires the marine domain into the OSGi framework: at start it registers a file provider service,
 * records hashes of this bundle's resource files and offers itself as an IFileRegisterer service.
 * The heavier marine start-up work needs both this bundle and the bundle holding IFileProvider to
 * be active. It is triggered from start when that bundle is already active, or from bundleChanged
 * when the second of the two becomes active. The marineStarted flag lets these paths run the work
 * at most once per start, and stop clears data and resets the flag.
 */
package com.huawei.nglct.bundleactivator;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.core.startup.TENEMgrLauncher;
import com.huawei.nglct.nelist.handler.TENEHandlerMgr;
import com.huawei.nglct.nemgr.marine.TEMarineDomainFileProvider;
import com.huawei.nglct.nemgr.marine.bumanagement.model.TESLMBUDataMgr;
import com.huawei.nglct.nemgr.marine.common.TEMarineUtil;
import com.huawei.nglct.nemgr.marine.e2e.asnmgr.eventinterpret.TEASNTestEventMgr;
import com.huawei.nglct.nemgr.marine.e2e.faultlocatedemo.TEFaultLocateDemoManager;
import com.huawei.nglct.nemgr.marine.e2e.stationviewmgr.TEMarineNEDeleteHandler;
import com.huawei.nglct.nemgr.marine.ocae.file.TESLMOCAEDataMgr;
import com.huawei.nglct.nemgr.marine.rumanagement.fileData.TERoadmDataMgr;
import com.huawei.nglct.netable.NeSubareaTable;
import com.huawei.nglct.otdr.TESLMOTDRDataMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.sysmanager.TESysManagerConstants;
import com.huawei.nglct.util.string.IFileRegisterer;
import com.huawei.nglct.util.string.TEFileRegisterer;
import com.huawei.nglct.util.string.TEStringUtils;
import com.huawei.nglct.util.xml.IFileProvider;

import gnu.trove.list.array.TIntArrayList;

import java.util.concurrent.atomic.AtomicBoolean;

import org.osgi.framework.Bundle;
import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;
import org.osgi.framework.BundleEvent;
import org.osgi.framework.BundleListener;
import org.osgi.framework.FrameworkUtil;
import org.osgi.framework.ServiceRegistration;
import org.slf4j.Logger;

public class MarineDomainBundleActivator implements BundleActivator, BundleListener, IFileRegisterer
{
    
    private Logger log = TELogFactory.getNormalLogger();

    /**
     * Hashes returned by TEFileRegisterer.registerFiles for this bundle's files; if that call
     * throws, this stays the empty list created here, so containsResFile then answers false for
     * every path.
     */
    private TIntArrayList fbMapping = new TIntArrayList();

    /**
     * Registration of this object as an IFileRegisterer service; it stays null unless start
     * registered it, which stop checks before unregistering.
     */
    private ServiceRegistration sr = null;

    /**
     * Set once the marine start-up work has run, so it runs only once per start of the bundle.
     */
    private final AtomicBoolean marineStarted = new AtomicBoolean(false);
    
    @Override
    public void start(BundleContext context) throws Exception
    {
        long startTime=System.currentTimeMillis();//获取开始时间
        
        this.log.info("com.huawei.weblct.marine_domain bundle is starting!");
        
        context.registerService(IFileProvider.class.getName(), new TEMarineDomainFileProvider(), null);
        
        // The listener is added before the active-state check below, so a common bundle that turns
        // active after that check still reaches bundleChanged; a second trigger is absorbed by
        // marineStarted.
        context.addBundleListener(this);
        
        try
        {
            // If registerFiles throws, the next line is skipped, so the IFileRegisterer service is
            // not registered and sr stays null; start itself still goes on.
            this.fbMapping = TEFileRegisterer.registerFiles(context.getBundle());
            this.sr = context.registerService(IFileRegisterer.class.getName(), this, null);
        }
        catch (Exception e)
        {
            this.log.error("MarineDomainBundleActivator start() fail!", e);
        }
        // Started after the common bundle is active (no bundle event follows): start-up work now.
        if (FrameworkUtil.getBundle(IFileProvider.class).getState() == Bundle.ACTIVE)
        {
            startMarineDomain();
        }
        long endTime=System.currentTimeMillis(); //获取结束时间

        // Elapsed time is divided as long values, so only whole seconds are logged: 1999 ms logs
        // 1s and 800 ms logs 0s.
        TELogFactory.getNormalLogger().info(context.getBundle().getSymbolicName()+" start method is ending! Using time is " + ((endTime-startTime)/1000)+"s");//输出项目启动时间
    }

    @Override
    public void stop(BundleContext context) throws Exception
    {
        TESLMOTDRDataMgr.clear();
        TESLMOCAEDataMgr.clear();
        if (this.sr != null)
        {
            this.sr.unregister();
        }
        TEFaultLocateDemoManager.getInstance().unregisterNoticeHander();
        // Resetting marineStarted at the end lets a later start of this bundle run the whole
        // start-up sequence again.
        this.marineStarted.set(false);
    }

    @Override
    public void bundleChanged(BundleEvent arg0)
    {
        // Both branches run the same start-up sequence. Whichever of the two bundles becomes
        // active last triggers it, once the other one is already active.
        Bundle bundle = (Bundle) arg0.getSource();
        
        // Each bundle is found through a class it contains: IFileProvider for the common bundle
        // and TEMarineDomainFileProvider for this one.
        Bundle commBundle = FrameworkUtil.getBundle(IFileProvider.class);
        Bundle marineBundle = FrameworkUtil.getBundle(TEMarineDomainFileProvider.class);
        
        if (("com.huawei.weblct.marine_domain".equals(bundle.getSymbolicName()))
            && (bundle.getState() == Bundle.ACTIVE)
            && (commBundle.getState() == Bundle.ACTIVE))
        {
            startMarineDomain();
        }
        else if (("com.huawei.weblct.common".equals(bundle.getSymbolicName()))
            && (bundle.getState() == Bundle.ACTIVE)
            && (marineBundle.getState() == Bundle.ACTIVE))
        {
            startMarineDomain();
        }
    }

    /**
     * The marine start-up work. The steps run in this order. An exception stops the remaining
     * steps, and the ones already done are not rolled back.
     */
    private void startMarineDomain()
    {
        // compareAndSet lets only the first caller through, even if start and bundleChanged run on
        // different threads; later calls return at once until stop resets the flag.
        if (!this.marineStarted.compareAndSet(false, true))
        {
            return;
        }
        try
        {
            // A throw leaves marineStarted true, so a failed start-up is not retried by later
            // bundle events; only stop followed by start runs it again.
            initOTDR();
            startMarineNeMgr();
            TESLMBUDataMgr.getInstance().initBUDataMgr();
            TEFaultLocateDemoManager.getInstance().registerNoticeHandler();
            TEASNTestEventMgr.getInstance().register();
            TERoadmDataMgr.getInstance().initRoadm();
            TESLMOCAEDataMgr.getInstance().initOCAE();
            loginNEWhenStart();
        }
        catch (Exception e)
        {
            this.log.error("MarineDomainBundleActivator.bundleChanged() error!", e);
        }
    }

    @Override
    public boolean containsResFile(String filePath)
    {
        // Membership is decided by the hash value alone, compared with the hashes recorded in
        // start.
        int hash = TEStringUtils.hashString(filePath);
        
        return this.fbMapping.contains(hash);
    }
    
    private void initOTDR() throws Exception
    {
        log.info("MARINE ---- BEGIN to load otdr data......");
        long start = System.currentTimeMillis();
        
        // An exception from here propagates to startMarineDomain, which then skips every later
        // step.
        TESLMOTDRDataMgr.initOTDR();
        
        long timeUse = System.currentTimeMillis() - start;
        // Float division keeps fractions: 1500 ms logs 1.5.
        float timeSecond = ((float) timeUse) / 1000;
        log.info("MARINE ---- END to load otdr data (s)->" + timeSecond);
    }
    
    private void startMarineNeMgr()
    {
        // Starts the NE manager with a fixed numeric argument and configuration path in every
        // system status, unlike the registrations below.
        TENEMgrLauncher.start(189, "conf/nemgr_marine_4682.cfg");
        
        //只有在安装集成包才注册任务
        if(TESysManagerConstants.SYS_INTEGRATION_STATUS == TESysManagerBean.getInstance().getSysStauts())
        {
            // Commands are registered before tasks; a non-zero result from regCmdCode is only
            // logged there and does not stop the task registration.
            MarineDomainBundleRegCmd.regCmdCode();
            MarineDomainBundleRegCmd.registerTask();
            
            // Each of the eight type codes gets its own new TEMarineNEDeleteHandler instance.
            TENEHandlerMgr.getInstance().registerListener(61, new TEMarineNEDeleteHandler());//站
            TENEHandlerMgr.getInstance().registerListener(181, new TEMarineNEDeleteHandler());//CTB
            TENEHandlerMgr.getInstance().registerListener(56, new TEMarineNEDeleteHandler());//W
            TENEHandlerMgr.getInstance().registerListener(72, new TEMarineNEDeleteHandler());//POWER
            TENEHandlerMgr.getInstance().registerListener(113, new TEMarineNEDeleteHandler());//DCE
            TENEHandlerMgr.getInstance().registerListener(242, new TEMarineNEDeleteHandler());//BD
            TENEHandlerMgr.getInstance().registerListener(241, new TEMarineNEDeleteHandler());//RU
            TENEHandlerMgr.getInstance().registerListener(96, new TEMarineNEDeleteHandler());//TE
        }
    }

    /**
     * <功能描述>: 海缆工程带内登录NE
     */
    private void loginNEWhenStart()
    {
        // Runs last in the start-up sequence, so it is reached only when every earlier step
        // finished without an exception.
        TIntArrayList neIDList = NeSubareaTable.getInstance().getMarineNEIDList();
        TEMarineUtil.handleSBIConnectOnInter2(neIDList);
    }
}
