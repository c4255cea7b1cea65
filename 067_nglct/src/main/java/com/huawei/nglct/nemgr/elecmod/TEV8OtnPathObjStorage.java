/*
 * Turns a port's dynamic attributes into a list of path objects for that port. getOtnPortPath asks
 * TEV8AttrsToStructRule for a structure enum, builds the template list for that enum from
 * TEV8OtnElecpathStaticDataStorage on first use and caches it, then returns clones stamped with
 * the port's location. The cache map is static, and every access to it is synchronized on the map
 * itself.
 */
package com.huawei.nglct.nemgr.elecmod;

import com.huawei.nglct.nemgr.cache.TEV8PathCache;
import com.huawei.nglct.ngwdm_pub.TEOTNPathObj;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * V8光层路径导入 以枚举实体为key 保存光层路径TEOTNPathObj缓存
 */
public class TEV8OtnPathObjStorage {
    
    private static final Logger logger = LoggerFactory.getLogger(TEV8OtnPathObjStorage.class);
    
    /**
     * 以枚举实体为key 保存光层路径
     */
    private static Map<Enum<?>,List<TEOTNPathObj>> OTN_PATH_STORAGE = new HashMap<Enum<?>,List<TEOTNPathObj>>();
    
    /**
     * 获取TEOTNPathObj的集合
     * 
     * @param neID         网元ID
     * @param shelfID      机框
     * @param slotID       槽道
     * @param portID       端口号
     * @param dynAttrs     路径决定因素
     * @return             TEOTNPathObj的集合
     */
    public static List<TEOTNPathObj> getOtnPortPath(int neID, 
            int shelfID, int slotID, int portID, 
            Map<Enum<TEV8OtnDynAttrsForElecStructEnum>,Integer> dynAttrs){
        
        Enum<?> struct = TEV8AttrsToStructRule.getInstance().getPortPathStructs(dynAttrs);
        logger.debug("getOtnPortPath success:"+ neID + "-" +shelfID+ "-" +slotID+ "-" +portID+ "-" 
                +dynAttrs.toString()+" result:"+struct );
        // If the rule gives no enum, the method logs and returns null before touching the cache.
        if(struct == null){
            logger.error("getOtnPortPath error!"+ neID + "-" +shelfID+ "-" +slotID+ "-" +portID+ "-" 
                +dynAttrs.toString());
            return null;
        }
        List<TEOTNPathObj> result = null;
        // Lookup, build and put happen under one lock, so two threads cannot build the same entry
        // at once.
        synchronized (OTN_PATH_STORAGE) {
            result = OTN_PATH_STORAGE.get(struct);
            if(result == null){
                // getModel returns null for unknown models, in which case no conversion is done
                // and the result stays null.
                List<TEV8OtnElecpathStruct> structs= TEV8OtnElecpathStaticDataStorage.getModel(struct);
                result = structs == null ? null : convertStructToOtnPathObj(structs);
                // A null build is stored as well, but get returns null for it again, so the build
                // is retried on each call for that enum.
                OTN_PATH_STORAGE.put(struct, result);
            }
        }
        if(result == null){
            logger.error("getOtnPortPath convertStructToOtnPathObj error!");
            return null;
        }
        // The cached templates carry no location; the location is set on each clone, so every
        // caller gets its own list and its own objects to change.
        List<TEOTNPathObj> clonedResult = new ArrayList<TEOTNPathObj>(result.size());
        for(TEOTNPathObj path:result){
            TEOTNPathObj cloned = (TEOTNPathObj)path.clone();
            cloned.setNeID(neID);
            cloned.setSubrackID(shelfID);
            cloned.setSlotID(slotID);
            cloned.setPortID(portID);
            cloned.setSubSlotID(255);
            cloned.setEnableState(1);
            clonedResult.add(cloned);
        }
        return clonedResult;
    }
    
    /**
     * 把TEV8OtnElecpathStruct 列表转置为TEOTNPathObj列表
     * 
     * @param structs  TEV8OtnElecpathStruct集合
     * @return  TEOTNPathObj集合
     */
    private static List<TEOTNPathObj> convertStructToOtnPathObj(List<TEV8OtnElecpathStruct> structs){
        List<TEOTNPathObj> result = new ArrayList<TEOTNPathObj>();
        int fbtype = 0;
        int startPathID = 0;
        String parentPathType = "";
        for(TEV8OtnElecpathStruct struct:structs){
            List<String> signalStruct = struct.getElecStruct();
            startPathID = struct.getStartPathID();
            fbtype = struct.getFbType();
            // The object type is the chain's leaf with any "CTP_" prefix removed, so "CTP_ODU2"
            // becomes "ODU2".
            String pathObjType = convertFbStrToOdukStr(signalStruct.get(signalStruct.size()-1));
            if(signalStruct.size() >1){
                // The parent type is the element just above the leaf, such as ODUk for the chain
                // OCh, ODUk, ODU1.
                parentPathType = signalStruct.get(signalStruct.size()-2);
            }
            // Each block expands into blockCapacity objects with consecutive ids; a block starting
            // at 2 with capacity 48 gives ids 2 to 49, all with the same fb type, object type and
            // parent type.
            int len = struct.getBlockCapacity();
            for(int n =0; n<len;n++){
                TEOTNPathObj obj = new TEOTNPathObj();
                obj.setPathID(startPathID+n);
                obj.setFbType(fbtype);
                obj.setPathObjType(pathObjType);
                obj.setParentObjType(parentPathType);
                obj.setParentPathID(getParentID(signalStruct,obj.getPathID()));
                result.add(obj);
            }
        }
        return result;
    }
    
    /**
     * 去掉字符串的CTP_前缀
     * @param fbStr 路径类型字符串
     * @return 去掉前缀后的字符串
     */
    private static String convertFbStrToOdukStr(String fbStr){
        if(fbStr.startsWith("CTP_")){
            return fbStr.substring("CTP_".length());
        }else{
            return fbStr;
        }
    }
    
    /**
     * 获取父路径的pathid
     * 
     * @param strucs 电性能同路径结构
     * @param pathID 路径ID
     * @return 父路径的pathid
     */
    private static int getParentID(List<String> strucs,int pathID){
        // A one-element chain such as the plain OCh block has parent id 0; a chain whose root is
        // not OCh, as from client path lists, has parent id 1; only OCh-rooted chains ask
        // TEV8PathCache for the parent of the given id.
        if(strucs.size() < 2){
            return 0;
        }else{
            if(!"OCh".equals(strucs.get(0))){
                return 1;
            }
            return TEV8PathCache.getInstance().getParentPath(pathID);
        }
    }
	
}
