/*
 * Finds function adapters and builds device adapter objects for a network element identified by
 * its ID. Interface lookup and registration are forwarded unchanged to the global
 * TEFunctionAdapterMgr, and the NE ID is first turned into a bundle name from its NE type. Adapter
 * objects are built by reading the NE's domain, NE type and host version, locating that NE type's
 * adapter XML through TEResourceManager, and passing everything to DeviceAdapterMgrUtil. The class
 * keeps no state of its own beyond the lazily created single instance.
 */
package com.huawei.nglct.nemgr.neadapter;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.util.device.ne.TEGetNEDomainVersion;
import com.huawei.nglct.util.xml.TEResourceManager;
import com.huawei.trans.util.adapter.FunctionAdapterInterface;
import com.huawei.trans.util.adapter.TEFunctionAdapterMgr;
import com.huawei.trans.util.commonconst.TEPNPConst;
import com.huawei.uflight.adapter.util.DeviceAdapterMgrUtil;

import java.io.File;
import java.net.URL;

public class TENEFuntionAdapterMgr {
    /**
     * Created on the first getInstance call and never replaced afterwards.
     */
    private static TENEFuntionAdapterMgr instance;

    private TENEFuntionAdapterMgr(){

    }
    /**
     * Synchronized so that concurrent first calls cannot create two managers.
     */
    public static synchronized TENEFuntionAdapterMgr getInstance() {
        if(instance == null){
            instance =new TENEFuntionAdapterMgr();
        }
        return instance;
    }

    public FunctionAdapterInterface findFunctionInterface(String bundleName, String interfaceName) {
        return TEFunctionAdapterMgr.getInstance().findFunctionInterface(bundleName, interfaceName);
    }
    /**
     * The NE is read from TEConfigurationDataMgr, not from TENEListMgr as in getAdapterObject. A
     * missing NE is logged and yields null before any bundle lookup.
     */
    public FunctionAdapterInterface findFunctionInterface(int neID, String interfaceName) {
        TENE ne = TEConfigurationDataMgr.getInstance().getNE(neID);
        if( null == ne){
            TELogFactory.getNormalLogger().error("The ne is not exist! neID->" + neID);
            return null;
        }
        String bundleName =TEGetNEDomainVersion.getInstance().getBundleName(ne.getNEType());
        return findFunctionInterface(bundleName, interfaceName);
    }

    /**
     * Synchronized on this manager, as unregisterFunctionInterface is, so the two do not
     * interleave here. The findFunctionInterface lookups are not synchronized.
     */
    public synchronized void registerFunctionInterface(String bundleName, FunctionAdapterInterface adapterIF) {
        TEFunctionAdapterMgr.getInstance().registerFunctionInterface(bundleName, adapterIF);
    }

    public synchronized void unregisterFunctionInterface(String bundleName, String interfaceName) {
        TEFunctionAdapterMgr.getInstance().unregisterFunctionInterface(bundleName, interfaceName);
    }

    /**
     * 获取网元级（单板类型为0）的适配器对象.
     * @param neid 网元ID
     * @param baseClassName 基类名
     * @return 适配器对象，网元不存在时返回null
     */
    public synchronized Object getNEAdapterObject(int neid, String baseClassName){
        // Board type 0 selects the NE-level adapter rather than one for a particular board.
        return getAdapterObject(neid,0,baseClassName);
    }


    public synchronized Object getAdapterObject(int neid,int boardType, String baseClassName) {
        TENE neobj = TENEListMgr.getInstance().getNE(neid);
        if( null == neobj){
            TELogFactory.getNormalLogger().error("TENEFuntionAdapterMgr.getAdapterObject():The ne is not exist! neID->" + neid);
            return null;
        }

        // The path depends only on the NE's domain and NE type, so every board type of one NE
        // reads the same adapter file.
        String adapterFilePath=getNEPNPAdapterFilePath(neobj);

        TELogFactory.getNormalLogger().debug("TENEFuntionAdapterMgr.getAdapterObject():adapterFilePath="+adapterFilePath);
        URL adapterUrl= TEResourceManager.getURL(adapterFilePath);
        TELogFactory.getNormalLogger().debug("TENEFuntionAdapterMgr.getAdapterObject():adapterUrl"+adapterUrl);

        String domainName = TEGetNEDomainVersion.getInstance().getDomain(neobj.getNEType());
        int neType = TEGetNEDomainVersion.getInstance().getNeType(neobj.getNEType());
        // The domain and type lookups done inside getNEPNPAdapterFilePath are repeated because
        // DeviceAdapterMgrUtil takes them as separate arguments alongside the URL.
        return  DeviceAdapterMgrUtil.getInstance().getAdapterObject(adapterUrl, domainName, neType, neobj.getHostVersion(), boardType,baseClassName);
    }

    /**
     * Follows the same flow as the overload above, but paramType and params are also forwarded to
     * DeviceAdapterMgrUtil. Their lengths are not checked here.
     */
    public synchronized Object getAdapterObject(int neid,int boardType, String baseClassName,Class<?>[] paramType,Object[] params) {
        TENE neobj = TENEListMgr.getInstance().getNE(neid);
        if( null == neobj){
            TELogFactory.getNormalLogger().error("TENEFuntionAdapterMgr.getAdapterObject():The ne is not exist! neID->" + neid);
            return null;
        }

        String adapterFilePath=getNEPNPAdapterFilePath(neobj);

        TELogFactory.getNormalLogger().debug("TENEFuntionAdapterMgr.getAdapterObject():adapterFilePath="+adapterFilePath);
        URL adapterUrl= TEResourceManager.getURL(adapterFilePath);
        TELogFactory.getNormalLogger().debug("TENEFuntionAdapterMgr.getAdapterObject():adapterUrl"+adapterUrl);

        String domainName = TEGetNEDomainVersion.getInstance().getDomain(neobj.getNEType());
        int neType = TEGetNEDomainVersion.getInstance().getNeType(neobj.getNEType());
        return  DeviceAdapterMgrUtil.getInstance().getAdapterObject(adapterUrl, domainName, neType, neobj.getHostVersion(), boardType,baseClassName,paramType,params);
    }



    /**
     * <pre>
     * 获取NE对应PNP端适配器配置文件的路径（Plug and Play配置文件目录，适配器文件）
     *
     * @param neobj 网元对象
     * @return 返回NE对应PNP端适配器配置文件的路径
     * </pre>
     */
    public static String getNEPNPAdapterFilePath(TENE neobj) {
        // A null neobj throws NullPointerException here, at the first getNEType call.
        final String domain = TEGetNEDomainVersion.getInstance().getDomain(neobj.getNEType());
        final int fornetype = TEGetNEDomainVersion.getInstance().getNeType(neobj.getNEType());
        StringBuilder sb = new StringBuilder();
        // Example: with domain "dom", NE type 12 and "/" as separator, the result is PNP_DEVICE
        // followed by "/dom/ne_12/conf/ne_12_adapter.xml".
        sb.append(TEPNPConst.PNP_DEVICE).append(File.separator).append(domain).append(File.separator).append("ne_").append(fornetype).append(File.separator).append("conf")
                .append(File.separator).append("ne_").append(fornetype).append("_adapter.xml");

        return sb.toString();
    }
}
