/*
 * Keeps static routes in step with devices during feature sync. It registers SrRoute as the synced
 * type, adding SrBfdPara when the appName system property is nemgr_vmf, and tells the base handler
 * which routes belong to the public instance and which MO types to delete. Before an incremental
 * sync, created routes that lack a preference are grouped by device. Each device is polled for
 * just that attribute, and the results are matched back to the intents by map lookup. Then the
 * prefix of every IPv4 or IPv6 created route is replaced with the network address computed from
 * its mask length.
 */
package com.huawei.vmf.adapter.route.sync;

import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.common.utilty.IpAddressUtil;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.service.DefaultMOService;
import com.huawei.vmf.adapter.framework.service.IMOService;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.schema.IncreaseSyncTranslationContext;
import com.huawei.vmf.adapter.framework.translation.schema.QuerySchemaTranslatorContext;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.route.model.staticroute.SrBfdPara;
import com.huawei.vmf.adapter.fservice.route.model.staticroute.SrRoute;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class StaticRouteSyncHandler extends RouteProcessAbstractFeatureSyncHandler
{   
    /**
     * The appName property is read only here, so the BFD parameter type is registered only if the
     * property is already set when the handler is constructed.
     */
    public StaticRouteSyncHandler()
    {
        super(FeatureName.STATICRT, SrRoute.class);
        if ("nemgr_vmf".equals(System.getProperty("appName"))){
            super.setMoTypes(SrBfdPara.class);
        }
    }

    /**判断是否为公网路由*/
    @Override
    protected boolean isPublicRoute(VmfMO mo)
    {
        // Any MO that is not an SrRoute counts as non-public, and so does null, because instanceof
        // is false for null.
        if(mo instanceof SrRoute)
        {
            // The match is exact and case-sensitive. Calling equals on the literal means a null
            // VRF name yields false instead of throwing.
            return "_public_".equals(((SrRoute)mo).getVrfName());
        }
        return false;
    }

    /**
     * 返回需要删除本设备相关静态路由的MO的类型
     */
    @Override
    Collection<Class<? extends VmfMO>> getToDeleteMOTypes()
    {
        // Only SrRoute is listed, so SrBfdPara is not in this deletion list even when it is
        // synced. The list from Arrays.asList is fixed-size.
        return Arrays.asList(SrRoute.class);
    }
  
    @Override
    protected void incrSyncPreProcess(IncreaseSyncTranslationContext incrSyncContext) throws VMFException
    {
        super.incrSyncPreProcess(incrSyncContext);
        
        Context ctx = incrSyncContext.getContext();
        IMOChangeRecord<SrRoute> changeRecord = ctx.getChangeRecord(SrRoute.class);
        
        //未指定首选值的新建路由，需要再从设备查询下
        Set<SrRoute> creates = changeRecord.getCreates();
        
        // The device is polled once for all creates, before the loop. The lookup below finds a
        // device copy only when SrRoute's equals and hashCode treat it as equal to the intent
        // object.
        Map<SrRoute, SrRoute> refreshCreates = this.refreshPreferenceFromDevice(creates);
        for (SrRoute route : creates)
        {
            if (null == route.getPreference())
            {
                SrRoute refreshMo = refreshCreates.get(route);
                // If the poll failed or returned no equal route, the preference stays null.
                if (null != refreshMo)
                {
                    route.setPreference(refreshMo.getPreference());
                }
            }
            
            if(SrRoute.AF_TYPE_ENUM.IPV4UNICAST.equals(route.getAfType()))
            {
              // The mask length is turned into dotted form, and getNetAddress combines it with the
              // prefix. The result overwrites the prefix on the intent object itself.
              String mask = IpAddressUtil.intMask2DotMask(AsnUtil.intValue(route.getMaskLength()));           
              String dest = IpAddressUtil.getNetAddress(route.getPrefix(), mask);  
              route.setPrefix(dest);
              
            }
            else if(SrRoute.AF_TYPE_ENUM.IPV6UNICAST.equals(route.getAfType()))
            {               
              // IPv6 passes the integer mask length directly instead of a dotted mask.
              String dest = IpAddressUtil.getIPv6NetAddress(route.getPrefix(), AsnUtil.intValue(route.getMaskLength()));          
              route.setPrefix(dest);
            }
            else
            {
                // Routes of any other address family keep their prefix unchanged; only a debug
                // line is written.
                this.getLogger().debug("route is {}, route.getAfType() is {}.", route.toString(), route.getAfType());
            }           
        }        
    }
    
    /**
     * 意图新建且未指定首选值的路由，需去设备查询下首选值
     * 
     * @param needLoadFromDevice
     *            意图新建的路由
     * 
     * @return 从设备查询出来的路由
     */
    private Map<SrRoute, SrRoute> refreshPreferenceFromDevice(Set<SrRoute> needLoadFromDevice)
    {
        // Each key and its value are the same device-side object, so a lookup with an equal intent
        // route returns the device copy.
        Map<SrRoute, SrRoute> mapSrRoutes = new HashMap<SrRoute, SrRoute>();
        Map<Integer, ArrayList<SrRoute>> devIdToSrRoutes = new HashMap<Integer, ArrayList<SrRoute>>();
        
        ArrayList<SrRoute> lstSrRoutes = null;
        //根据设备分组
        for (SrRoute srRoute : needLoadFromDevice)
        {
            // Routes that already carry a preference are never queried.
            if(null != srRoute.getPreference()) continue;

            lstSrRoutes = devIdToSrRoutes.get(srRoute.getDevID());
            if (lstSrRoutes == null)
            {
                lstSrRoutes = new ArrayList<SrRoute>();
                devIdToSrRoutes.put(srRoute.getDevID(), lstSrRoutes);
            }

            lstSrRoutes.add(srRoute);
        }
        
        for (Map.Entry<Integer, ArrayList<SrRoute>> entry : devIdToSrRoutes.entrySet())
        {
            // A new service and query context is built per device, so each poll covers exactly one
            // device ID.
            IMOService pollService = new DefaultMOService();
            QuerySchemaTranslatorContext queryContext = new QuerySchemaTranslatorContext(entry.getKey());
            
            for (SrRoute oSrRoute : entry.getValue())
            {
                // Only the preference attribute is requested for each route.
                queryContext.addQueryAttributes(FeatureName.STATICRT, oSrRoute,
                        Arrays.asList(new String[] {"preference"}));
            }
            
            pollService.addQueryJob(queryContext);
            
            Collection<SrRoute> srRouteMos = null;
            try
            {
                pollService.poll();
                // The result is read back with the same device ID used to build the query context.
                srRouteMos = pollService.getQueryContext(entry.getKey()).getQueryResult(SrRoute.class);
            }
            catch (VMFException e)
            {
                // The failure is only logged. That device's routes get no entry, and the loop goes
                // on to the remaining devices.
                this.getLogger().error("query SrRoute from NE error. ", e);
            }
            
            if (null != srRouteMos)
            {
                for (SrRoute srRoute : srRouteMos)
                {
                    mapSrRoutes.put(srRoute, srRoute);
                }
            }
        }
        
        return mapSrRoutes;
    }
}
