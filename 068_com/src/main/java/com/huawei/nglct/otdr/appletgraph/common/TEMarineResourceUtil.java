/*
 * Keeps one instance per resource file name in a static Hashtable and returns it from getInstance;
 * each instance looks up strings and icons through InmResourceManager using its own file name.
 * String lookups fall back to the key itself, and icon lookups return null when the manager
 * throws.
 */
package com.huawei.nglct.otdr.appletgraph.common;

import com.huawei.nglct.otdr.appletgraph.core.imap.imap12.utility.InmResourceManager;

import java.util.Hashtable;

import javax.swing.Icon;

public class TEMarineResourceUtil { 
    
    //单例，但是通过filename区分
    private static Hashtable<String,TEMarineResourceUtil> fileList = new Hashtable<String,TEMarineResourceUtil>();
    
    private String currentFileName = null ;
           
    /**
     * 私有的构造方法
     * 仅供getInstance()调用。
     *
     */
    private TEMarineResourceUtil(String fileName){
        currentFileName = fileName ;
    }
    
    /**
     * 得到fileName对应的TEMarineResourceUtil实例 
     * @param fileName
     * @return TEMarineResourceUtil
     */
    public static TEMarineResourceUtil getInstance(String fileName){
        //instance是对象的引用，也是我们要得到的实例 
        TEMarineResourceUtil instance = null ; 
    
        // The first request for a name creates and caches an instance and later requests return
        // it; names are compared as exact strings, so different spellings of one path get separate
        // instances.
        if(!(fileList.containsKey(fileName))) {
            instance =new TEMarineResourceUtil(fileName) ;
            fileList.put(fileName,instance) ; 
        } else {
            instance = fileList.get(fileName) ;
        }
            
        return instance ; 
    }
        
    /**
     * 取得资源中对应的字符串值
     * @param key
     * @return String
     */
    public String getString(String key) { 
        // Starting with the key means both a thrown exception and a null result return the key
        // itself.
        String value = key ;
        try {
            value = InmResourceManager.getString(currentFileName, key) ;
            return (value != null) ? value : key ;
        } catch(Exception exp) {
        	TEAppletLogMgr.error("TEMarineResourceUtil.getString() fail!", exp);
            return value ;
        }
       
    }
    
    /**
     * 通过图片的Key获取Icon对象
     * @param imageKeyName 资源Key名
     * @return Icon
     */
    public Icon getIcon(String imageKeyName) {
        Icon icon = null;
        
        try {
            icon = InmResourceManager.getIcon(currentFileName, imageKeyName);
            return icon;
        } catch(Exception ex) {
        	TEAppletLogMgr.error("TEMarineResourceUtil.getIcon() fail!", ex);

            // Still null here, because the assignment never completed when the lookup threw.
            return icon;
        }
    }
}
