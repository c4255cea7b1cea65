/*
 * Caches project objects whose MA status equals maState in a static map keyed by FDN.
 * initProtectObjMap() reads every ProjectObj through the default VMF DAO, strips a leading "ONE"
 * segment from each FDN and stores the entry. getProtectObjMap() returns that same live map, so
 * callers see later additions.
 */
package com.huawei.vmf.adapter.inventory.cache;

import com.huawei.trans.basemoadapter.service.ProjectObjServicee;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.fservice.inventory.projectobj.model.ProjectObj;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class InventoryProObjTransImpl implements ProjectObjServicee{
    /**
     * With the holder idiom, the instance is created when getInstance() first touches the holder,
     * and class initialisation makes that happen once.
     */
    private static class SingletonHolder{ 
        static InventoryProObjTransImpl instance=new InventoryProObjTransImpl(); 
    }
    
    public static InventoryProObjTransImpl getInstance() { 
      return SingletonHolder.instance; 
    }
    
    private static final Logger logger = LoggerFactory.getLogger(InventoryProObjTransImpl.class);
    
    private final static int maState = 16;
    
    /**.
     * 重写方法
     */
    public Map<String,Integer> getProtectObjMap(){
        return proObjTemp;
    }
    

    /**
     * Static, so every instance shares it; all values equal maState.
     */
    public static final Map<String, Integer> proObjTemp = new HashMap<String, Integer>();

     
    /**.
     * 初始化保护对象缓存
     */
    public static void initProtectObjMap(){
        Context ctx = new Context();
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(ctx);
        // If there is no DAO, the map is left as it was and nothing is logged.
        if (null != dao){
            try {
                Collection<ProjectObj> projectExistLst  = dao.queryAll(ProjectObj.class);
                Iterator<ProjectObj> it = projectExistLst.iterator();
                while(it.hasNext()){
                    ProjectObj projectObj = it.next();
                    if(projectObj.getMaStatus() == maState){
                        String FDN =  projectObj.getObjIndexFdn();
                        if(null != FDN && FDN.startsWith("ONE")){
                            // 去掉ONE前缀
                            FDN = FDN.substring(FDN.indexOf(",")+1);
                        }
                        // A null FDN becomes a null key, and a repeated FDN overwrites its entry
                        // with the same value.
                        proObjTemp.put( FDN, projectObj.getMaStatus());
                    }
                }
            } catch (VMFException e) {
                // The failure is logged and not rethrown, so start() carries on.
                logger.error("execute SQL Query fail!", e);
            }
        }
        
    }

    
}
