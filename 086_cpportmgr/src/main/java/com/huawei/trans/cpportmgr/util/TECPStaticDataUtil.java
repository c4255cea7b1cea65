/*
 * Looks up the adapter object registered for an NE under an interface name and delegates static
 * port and board data queries to it. When no matching adapter exists or it yields nothing, a fixed
 * default is returned instead. getInstance creates the instance once, using double-checked locking
 * on a volatile field.
 */
package com.huawei.trans.cpportmgr.util;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.nemgr.neadapter.TENEFuntionAdapterMgr;
import com.huawei.trans.cpportmgr.service.ICPStaticDataAdapter;
import com.huawei.trans.cpportmgr.service.IPortStaticDataAdapter;

public class TECPStaticDataUtil {
    private static volatile TECPStaticDataUtil uniqueInstance = null;
    
    private TECPStaticDataUtil() {
        
    }
    
    public static TECPStaticDataUtil getInstance(){
        if (null == uniqueInstance){
            synchronized(TECPStaticDataUtil.class){
                 if (null == uniqueInstance) {
                     uniqueInstance = new TECPStaticDataUtil();
                 }
             }
         }
        return uniqueInstance;
    }
    
    /**
     * Returns "0xFF" when the NE has no adapter, the adapter does not implement
     * IPortStaticDataAdapter, or it returns null for the level.
     */
    public String getPortLevelNetconfStr(int neid, int portLevel){      
        Object adapter = TENEFuntionAdapterMgr.getInstance().getNEAdapterObject(neid, IPortStaticDataAdapter.class.getName());
        if (adapter != null && (adapter instanceof IPortStaticDataAdapter )){
            String portLevelStr = ((IPortStaticDataAdapter)adapter).getPortLevelNetConfStr(portLevel);
            if (portLevelStr != null){
                return portLevelStr;
            }
        }      
        return "0xFF";
    }
    
    /**
     * Returns "" when there is no suitable adapter or the adapter throws; the exception is logged
     * at info level. A null returned by the adapter is passed through unchanged.
     */
    public String getBoardEntityClass(int neid, int cptype){
        Object adapter = TENEFuntionAdapterMgr.getInstance().getNEAdapterObject(neid, ICPStaticDataAdapter.class.getName());
        if (adapter != null && (adapter instanceof ICPStaticDataAdapter)) {
            try{
                return ((ICPStaticDataAdapter)adapter).getBoardEntClass(cptype);
            } catch(Exception e){
                TELogFactory.getNormalLogger().info("#####getBoardEntityClass(): start check->" + e);
            }
            
        }
        return "";
    }
}
