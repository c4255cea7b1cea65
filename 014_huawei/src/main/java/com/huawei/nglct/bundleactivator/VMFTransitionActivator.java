/*
 * At bundle start, creates one implementation object per framework extension-point interface and
 * registers it with FrameExtendPointServiceMgr. It then adds a plug-and-play locator and a second
 * difference-applying object to ExtendPointServiceMgr, and logs how long the registrations took.
 * IApplyDifference therefore ends up in both registries, each with its own TETransApplyDifference.
 * The activator keeps no fields of its own for these registrations; the objects are held only by
 * the two singleton registries.
 */
package com.huawei.nglct.bundleactivator;

import com.huawei.core.util.common.AbstractBundleActivator;
import com.huawei.core.util.common.TEClassUtil;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.trans.nglct.impl.TEMessageCommMgr;
import com.huawei.trans.nglct.impl.TEPnpLocatExtPointImp;
import com.huawei.trans.nglct.impl.TETransApplyDifference;
import com.huawei.trans.nglct.impl.TETransClipher;
import com.huawei.trans.nglct.impl.TETransDefaultSubFactory;
import com.huawei.trans.nglct.impl.TETransSwitchName;
import com.huawei.trans.nglct.impl.TETransTrapRegister;
import com.huawei.trans.nglct.impl.TransSessionFactory;
import com.huawei.vmf.adapter.fservice.framework.ISubDaoFactory;
import com.huawei.vmf.common.extendpoint.ExtendPointServiceMgr;
import com.huawei.vmf.extendpoint.framework.IApplyDifference;
import com.huawei.vmf.extendpoint.framework.IClipher;
import com.huawei.vmf.extendpoint.framework.IMessageCommMgr;
import com.huawei.vmf.extendpoint.framework.ISessionFactory;
import com.huawei.vmf.extendpoint.framework.ISwitchPortName;
import com.huawei.vmf.extendpoint.framework.ISwitchTunnelName;
import com.huawei.vmf.extendpoint.framework.ITrapRegister;
import com.huawei.vmf.extendpoint.qat.IPnpLocatExtPoint;
import com.huawei.vmf.extendpoint.register.FrameExtendPointServiceMgr;

import org.slf4j.Logger;
import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;

/**
 * 光传输启动激活器
 */
public class VMFTransitionActivator extends AbstractBundleActivator
{
    /**
     * Startup logger shared by every instance; start() writes its start and end messages here.
     */
    private static final Logger logger = TELogFactory.getStartupLogger();
    
    /**
     * Name of the jar holding this class, computed once at class load and prefixed to both log
     * lines of start().
     */
    private static final String PACKAGE_NAME = TEClassUtil.getJarNameOfClass(VMFTransitionActivator.class);
    
    public VMFTransitionActivator()
    {
        // nothing to do
    }
    
    /**
     * Ignores the supplied context, since start() builds each implementation with new rather than
     * looking it up from the context.
     */
    @Override
    public void setApplicationContext(ApplicationContext applicationContext) throws BeansException {
    }
    
    /**
     * 注册光传输相关的扩展点服务
     */
    @Override
    public void start()
    {
        // Wall-clock start time, so the end message can report how long the registrations took.
        long startTime = System.currentTimeMillis();
        logger.info(PACKAGE_NAME + " init start !");
        
        // 业务扩展点注册
        FrameExtendPointServiceMgr.getInstance().registerExtendPoitService(IApplyDifference.class,
                new TETransApplyDifference());
        FrameExtendPointServiceMgr.getInstance().registerExtendPoitService(ITrapRegister.class,
                new TETransTrapRegister());
        // 底层子网管理配置
        FrameExtendPointServiceMgr.getInstance().registerExtendPoitService(ISubDaoFactory.class,
                new TETransDefaultSubFactory());
        // session管理注册
        FrameExtendPointServiceMgr.getInstance().registerExtendPoitService(ISessionFactory.class,
                new TransSessionFactory());
        
        // 提供端口和业务名称翻译服务
        FrameExtendPointServiceMgr.getInstance().registerExtendPoitService(ISwitchPortName.class,
                new TETransSwitchName());
        
        // 提供隧道和业务名称翻译服务
        FrameExtendPointServiceMgr.getInstance().registerExtendPoitService(ISwitchTunnelName.class,
                new TETransSwitchName());
        // The port and tunnel name services above each get their own TETransSwitchName object, so
        // they share no instance fields.
        FrameExtendPointServiceMgr.getInstance().registerExtendPoitService(IClipher.class, new TETransClipher());
        FrameExtendPointServiceMgr.getInstance().registerExtendPoitService(IMessageCommMgr.class,
                new TEMessageCommMgr());
        //注册即插即用扩展点
        ExtendPointServiceMgr.getInstance().registerExtendPoitService(IPnpLocatExtPoint.class, 
                new TEPnpLocatExtPointImp());
        //注册新建适配器扩展点
        ExtendPointServiceMgr.getInstance().registerExtendPoitService(IApplyDifference.class, 
                new TETransApplyDifference());
        // Timing covers only the registrations; if any constructor or registration throws, control
        // never reaches here and no end message is logged.
        long endTime = System.currentTimeMillis();
        // Integer division truncates to whole seconds: 1500 ms logs 1s, and anything under 1000 ms
        // logs 0s.
        logger.info(PACKAGE_NAME + "init end ! Using time is " + ((endTime - startTime) / 1000) + "s");
    }
}
