/*
 * Registers this bundle's implementations of the framework extension points when the OSGi bundle
 * starts. All registrations happen in start, on two singletons: most go to
 * FrameExtendPointServiceMgr and two go to ExtendPointServiceMgr. Each registration pairs an
 * interface class with a freshly built implementation object.
 */
package com.huawei.nglct.bundleactivator;

import com.huawei.trans.nglct.impl.TEMessageCommMgr;
import com.huawei.trans.nglct.impl.TEPnpLocatExtPointImp;
import com.huawei.trans.nglct.impl.TETransApplyDifference;
import com.huawei.trans.nglct.impl.TETransClipher;
import com.huawei.trans.nglct.impl.TETransDefaultSubFactory;
import com.huawei.trans.nglct.impl.TETransSwitchName;
import com.huawei.trans.nglct.impl.TETransTrapRegister;
import com.huawei.trans.nglct.impl.TransSessionFactory;
import com.huawei.vmf.adapter.framework.common.AbstractBundleActivator;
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

import org.osgi.framework.BundleContext;
import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;

/**
 * Bundle activator whose only real work is in start; the Spring context hook and stop are left
 * empty.
 */
public class Activator extends AbstractBundleActivator {

    /**
     * Both superclass arguments are passed as null, so the base activator gets nothing from this
     * constructor.
     */
    public Activator() {
        super(null, null);
    }

    /**
     * The Spring application context is accepted and ignored; nothing in this class keeps or uses
     * it.
     */
    @Override
    public void setApplicationContext(ApplicationContext applicationContext) throws BeansException {
    }

    @Override
    public void start(BundleContext context) throws Exception {

        // Each call gets the singleton again and registers a new object under the given interface
        // class, so every interface here gets its own instance.
        FrameExtendPointServiceMgr.getInstance().registerExtendPoitService(IApplyDifference.class,
            new TETransApplyDifference());
        FrameExtendPointServiceMgr.getInstance().registerExtendPoitService(ITrapRegister.class,
            new TETransTrapRegister());
        FrameExtendPointServiceMgr.getInstance().registerExtendPoitService(ISubDaoFactory.class,
            new TETransDefaultSubFactory());
        FrameExtendPointServiceMgr.getInstance().registerExtendPoitService(ISessionFactory.class,
            new TransSessionFactory());
        // TETransSwitchName serves both the port-name and the tunnel-name interfaces, but each
        // registration creates a separate object, so the two share no instance state.
        FrameExtendPointServiceMgr.getInstance().registerExtendPoitService(ISwitchPortName.class,
            new TETransSwitchName());
        FrameExtendPointServiceMgr.getInstance().registerExtendPoitService(ISwitchTunnelName.class,
            new TETransSwitchName());

        FrameExtendPointServiceMgr.getInstance().registerExtendPoitService(IClipher.class,
            new TETransClipher());
        FrameExtendPointServiceMgr.getInstance().registerExtendPoitService(IMessageCommMgr.class,
            new TEMessageCommMgr());

        // These two go to a different registry, ExtendPointServiceMgr, so IApplyDifference ends up
        // registered in both managers, each with its own TETransApplyDifference object.
        ExtendPointServiceMgr.getInstance().registerExtendPoitService(IPnpLocatExtPoint.class,
            new TEPnpLocatExtPointImp());
        ExtendPointServiceMgr.getInstance().registerExtendPoitService(IApplyDifference.class,
            new TETransApplyDifference());

    }

    /**
     * Nothing is unregistered here, so the registrations made in start stay in both managers after
     * the bundle stops.
     */
    @Override
    public void stop(BundleContext context) throws Exception {
    }

}
