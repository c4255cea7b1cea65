/*
 * Gives the rest of the bundle static access to OSGi services. open starts one tracker per service
 * interface from the given bundle context, each getter casts whatever its tracker currently holds,
 * and close shuts the trackers down. The trackers sit in static fields shared by all callers, so
 * open must run before close or any tracker-backed getter; until then those fields are null. The
 * QX common-operation service differs: it is looked up directly from this class's own bundle
 * context on every call, with no tracker.
 */
package com.huawei.nglct.servicemgr;

import com.huawei.core.basemo.service.IModelService;
import com.huawei.core.util.event.NemgrEventManagerIF;
import com.huawei.core.util.service.NemgrServiceTracker;
import com.huawei.nglct.nelist.nemgr.ITERTUService;
import com.huawei.nglct.service.ITENEQxCommonOperationService;
import com.huawei.trans.basemoadapter.service.IMOService;
import com.huawei.trans.basemoadapter.service.IMOTypeService;
import com.huawei.trans.basemoadapter.service.INEListService;
import com.huawei.trans.communication.para.service.ITECommuNEService;
import com.huawei.trans.util.fservice.security.service.IOperCmdService;
import com.huawei.trans.util.fservice.security.service.ISmService;

import org.osgi.framework.BundleContext;
import org.osgi.framework.FrameworkUtil;
import org.osgi.framework.ServiceReference;
import org.osgi.util.tracker.ServiceTracker;

public class TEServiceFactory {

    private static ServiceTracker neListServiceTrack;

    private static ServiceTracker moServiceTracker;

    private static ServiceTracker modelServiceTracker;

    private static ServiceTracker eventServiceTracker;

    private static ServiceTracker commuParaServiceTracker;

    private static ServiceTracker moTypeServiceTracker;

    private static ServiceTracker cmdSecurityServiceTracker;

    private static ServiceTracker smServiceTracker;

    private static ServiceTracker rtuServiceTrack;

    /**
     * Each call creates fresh trackers through NemgrServiceTracker and overwrites all nine static
     * fields, so it pairs with one later close.
     */
    public static void open(BundleContext context) {
        neListServiceTrack = NemgrServiceTracker.openNemgrTracker(context, INEListService.class.getName());
        moServiceTracker = NemgrServiceTracker.openNemgrTracker(context, IMOService.class.getName());
        modelServiceTracker = NemgrServiceTracker.openNemgrTracker(context, IMOService.class.getName());
        eventServiceTracker = NemgrServiceTracker.openNemgrTracker(context, NemgrEventManagerIF.class.getName());
        commuParaServiceTracker = NemgrServiceTracker.openNemgrTracker(context, ITECommuNEService.class.getName());
        moTypeServiceTracker = NemgrServiceTracker.openNemgrTracker(context, IMOTypeService.class.getName());
        cmdSecurityServiceTracker = NemgrServiceTracker.openNemgrTracker(context, IOperCmdService.class.getName());
        smServiceTracker = NemgrServiceTracker.openNemgrTracker(context, ISmService.class.getName());
        rtuServiceTrack = NemgrServiceTracker.openNemgrTracker(context, ITERTUService.class.getName());
    }

    /**
     * Closes the trackers in the order open created them; a field that open never assigned is
     * still null here, so close must follow open.
     */
    public static void close() {
        neListServiceTrack.close();
        moServiceTracker.close();
        modelServiceTracker.close();
        eventServiceTracker.close();
        commuParaServiceTracker.close();
        moTypeServiceTracker.close();
        cmdSecurityServiceTracker.close();
        smServiceTracker.close();
        rtuServiceTrack.close();
    }

    /**
     * Like the other tracker getters, this returns whatever the tracker holds at call time, which
     * is null while no matching service is registered.
     */
    public static INEListService getTENEListIF() {
        return (INEListService) neListServiceTrack.getService();
    }

    public static IMOService getTEMOService() {
        return (IMOService) moServiceTracker.getService();
    }

    public static IModelService getModelService() {
        return (IModelService) modelServiceTracker.getService();
    }

    public static NemgrEventManagerIF getNemgrEventService() {
        return (NemgrEventManagerIF) eventServiceTracker.getService();
    }

    public static ITECommuNEService getTECommuParaService() {
        return (ITECommuNEService) commuParaServiceTracker.getService();
    }

    public static IMOTypeService getMOTypeService() {
        return (IMOTypeService) moTypeServiceTracker.getService();
    }

    public static IOperCmdService getOperCmdService() {
        return (IOperCmdService) cmdSecurityServiceTracker.getService();
    }

    public static ISmService getSMService() {
        return (ISmService) smServiceTracker.getService();
    }

    public static ITERTUService getRtuService() {
        return (ITERTUService) rtuServiceTrack.getService();
    }

    /**
     * Resolves the service anew on each call: it takes the context of the bundle that loaded this
     * class, asks for one reference under the interface name, and returns null when none is
     * registered.
     */
    public static ITENEQxCommonOperationService getNEQxCommonOperationService() {
        BundleContext context = FrameworkUtil.getBundle(TEServiceFactory.class).getBundleContext();
        ServiceReference ref = context.getServiceReference(ITENEQxCommonOperationService.class.getName());
        if (ref == null) {
            return null;
        }
        // getService can still yield null if the service was unregistered after the reference was
        // fetched.
        ITENEQxCommonOperationService neService = (ITENEQxCommonOperationService) context.getService(ref);
        return neService;
    }
}
