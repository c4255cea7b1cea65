/*
 * Keeps, for each NE type, a list of PNP support records sorted by ascending NE version. A query
 * returns the newest record whose version does not exceed the requested one. Each list is locked
 * while it is read or changed, but the map itself is not locked.
 */
package com.huawei.trans.gnlcfg.frame.pnp.equipmentmgr;

import com.huawei.trans.util.pnp.AbstractSDMgrImpl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TEPNPNECfgDataMgrImpl extends AbstractSDMgrImpl {
    // 支持PNP机制的网元类型映射表，key为网元类型ID，value为该类型版本支持的PNP功能
    private Map<Integer, List<TEPNPNESupportFunObj>> supportPnpFunIdMap = new HashMap<Integer, List<TEPNPNESupportFunObj>>();
   
    
    /**
     * A record that already has funObj's NE version takes in funObj's new function IDs and
     * special-function entries, and funObj itself is not stored; otherwise funObj is appended.
     * Example: [v100, v300] plus a new v200 becomes [v100, v300, v200] and is then sorted.
     */
    public void addNESupportFun(int neType, TEPNPNESupportFunObj funObj) {
        if (supportPnpFunIdMap.containsKey(neType)) {
            List<TEPNPNESupportFunObj> funObjList = supportPnpFunIdMap.get(neType);
            synchronized (funObjList) {
                boolean matchFlag = false;
                for(TEPNPNESupportFunObj neFunObj : funObjList){
                    if(neFunObj.getNeVersion() == funObj.getNeVersion()){
                        neFunObj.addSupportFunIdList(funObj.getSupportFunIdList());
                        neFunObj.addSpecialFunMap(funObj.getSpecialFunMap());
                        matchFlag = true;
                        break;
                    }
                }
                if(matchFlag == false){
                    funObjList.add(funObj);
                }
                // Keeps the ascending-version order (compareTo compares NE versions) that the
                // backward scan in getNESupportFun depends on.
                Collections.sort(funObjList);
                return;
            }
        }
        List<TEPNPNESupportFunObj> funObjList = new ArrayList<TEPNPNESupportFunObj>();
        funObjList.add(funObj);
        // A list with one element needs no sort.
        supportPnpFunIdMap.put(neType, funObjList);
    }
    
    /**
     * 返回匹配版本的PNP功能
     * 
     * Function: getNESupportFun
     * Input: @param neType
     * Input: @param neVersion
     * Input: @return
     * Return: TEPNPNESupportFunObj
     */
    public TEPNPNESupportFunObj getNESupportFun(int neType, int neVersion){
        List<TEPNPNESupportFunObj> funObjList = supportPnpFunIdMap.get(neType);
        if (null == funObjList){
            // The NE type has never been registered, so isPNPEquipment reports false.
            return null;
        }
        synchronized (funObjList) {
            TEPNPNESupportFunObj fubObj = null;
        	// 按版本从大到小匹配，则第一个小于相同版本的则获取该版本的匹配项
            for (int i = funObjList.size()-1; i >= 0;i--){
            	fubObj = funObjList.get(i);
                // Scanning from the highest version down returns the first record at or below
                // neVersion. Example: versions [100, 200, 300] with neVersion 250 skip 300 and
                // return 200; with neVersion 50 nothing matches and null is returned.
                if (neVersion >= fubObj.getNeVersion()){
                	return fubObj;
                }
            }
            return null;
        }	
    }
    
    /**
     * 网元是否支持PNP特性
     * 
     * Function: isPNPEquipment
     * Input: @param neType
     * Input: @param neVersion
     * Input: @return
     * Return: boolean
     */
    public boolean isPNPEquipment(int neType, int neVersion){
    	// True for any version at or above the lowest one registered for the type.
    	return null != getNESupportFun(neType, neVersion);
    }

}
