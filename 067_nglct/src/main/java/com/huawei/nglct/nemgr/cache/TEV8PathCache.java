/*
 * Finds the ID of a path's parent by cutting the last hyphen-separated segment off the path's
 * string form, and memoizes each parent found in a static map guarded by its own lock.
 */
package com.huawei.nglct.nemgr.cache;

import com.huawei.nglct.nemgr.elecmod.TEV8OtnElecpathStaticDataStorage;

import java.util.HashMap;
import java.util.Map;

public class TEV8PathCache {
   private static final  Map<Integer,Integer> PARENT_PATH_CACHE = new HashMap<>();
   private static TEV8PathCache uniqueInstance;
   private TEV8PathCache(){
   }
   public static synchronized TEV8PathCache getInstance()
   {
       if(null == uniqueInstance)
       {
           uniqueInstance = new TEV8PathCache();
       }
       return uniqueInstance;
   }
   /**
    * Example: path string "1-4-2" gives parent string "1-4", whose ID is cached under pathID. It
    * returns 0 without caching when there is no string or no hyphen past index 0.
    */
   public int getParentPath(int pathID) {
        int result = 0;
       synchronized (PARENT_PATH_CACHE) {
           Integer element = PARENT_PATH_CACHE.get(pathID);
           if (element != null) {
               return element;
           }
           String pathStr = TEV8OtnElecpathStaticDataStorage.getPathString(pathID);
           if (pathStr != null) {
               int lasts = pathStr.lastIndexOf("-");
               if (lasts > 0) {
                   result = TEV8OtnElecpathStaticDataStorage.getPathID(pathStr.substring(0, pathStr.lastIndexOf("-")));
                   PARENT_PATH_CACHE.put(pathID, result);
               }
           }
       }
       return result;
   }

}
