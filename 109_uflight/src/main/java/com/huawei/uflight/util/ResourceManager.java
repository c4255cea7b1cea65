package com.huawei.uflight.util;

import java.net.URL;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * This is an Resource Manager class to parse a profile file and get the corresponding information.
 *
 */
public final class ResourceManager {
   private static Logger logger = LoggerFactory.getLogger(ResourceManager.class);
   private ResourceManager() {
   }

   private static String sStringResourceFileName = "";
   private static String sStringAreaObjectName = "";

   private static AreaDescObject stringAreaObject = null;


   /**
    * get the string value of the key from the area named by areaName in the file pointed by url;
    * @param url the description file path that can be used to create the area object
    * @param areaName the area name
    * @param key the property name
    * @param bClear flag indicates whether clear the cached area object or not
    * @return the property value, or the key itself if not found
    */
   public static synchronized String getString(URL url, String areaName, String key, boolean bClear){
      String sValue;
      try {
         // All three checks must hold to use the cache: the same path, the same area name, and a
         // non-null cached area.
         if (sStringResourceFileName != null && sStringResourceFileName.equals(url.getFile())) {
            if(sStringAreaObjectName != null && sStringAreaObjectName.equals(areaName)) {
                if( null != stringAreaObject ) {
                    sValue = stringAreaObject.getStringPropertyvalue(key,"value");
                    return sValue == null ? key : sValue ;
                }
            }
         }

         // The cache keys are updated before loading, so a failed load leaves them set with a null
         // area, and the next call with the same keys loads again.
         sStringResourceFileName = url.getFile();
         sStringAreaObjectName = areaName;

         FileDescObject fileDescObject = ProfileFactory.getFileDescObject(url);
         if( null == fileDescObject ){
            stringAreaObject = null;
            return key;
         }

         stringAreaObject = fileDescObject.getAreaDescObject(areaName);
         if( null == stringAreaObject ){
            logger.info("Get areaObject:string_resource from "+ url.getFile() + " fail!"  );
            return key;
         }

         sValue = stringAreaObject.getStringPropertyvalue(key,"value");

         // With bClear set, this call's value is still returned, but the next call will reload the
         // area.
         if(bClear){
            sStringAreaObjectName = "";
            stringAreaObject = null;
         }
      }catch (Exception e) {
         // Any exception falls back to returning the key itself, the same as a missing value.
         logger.error("parse the xml file failed! areaName:" + areaName, "key:" + key);
         return key;
      }
    return sValue == null ? key : sValue ;
   }

   /**
    * get the string value of the key from the area named string_resource in the file pointed by url;
    * @param url the description file path that can be used to create the area object
    * @param key the property name
    * @return the property value, or the key itself if not found
    */
   public static String getString(URL url, String key){
      // Uses the default area "string_resource".
      return getString(url, "string_resource", key,false);
   }

   /**
    * get the string value of the key from the area named by areaName in the file pointed by url;
    * @param url the description file path that can be used to create the area object
    * @param areaName the area name
    * @param key the property name
    * @return the property value, or the key itself if not found
    */
   public static String getString(URL url,String areaName, String key){
      return getString(url,areaName,key,false);
   }
}
