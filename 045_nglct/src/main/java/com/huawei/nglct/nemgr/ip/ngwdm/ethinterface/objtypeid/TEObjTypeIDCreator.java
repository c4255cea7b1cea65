/*
 * Base class and registry for building object ids from request or response parts. getInstance
 * creates one base instance and fills the static creatorMap, keyed by object type id, with one MAC
 * and one VCG subclass instance. createObjectID looks up the subclass for a type id and delegates
 * to its createObjTypeIDImpl override. getObjTypeID is a separate static lookup from a type name
 * to its id in TEEthInfStaticData.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.ethinterface.objtypeid;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.nemgr.ip.ngwdm.ethinterface.TEEthInfStaticData;

import gnu.trove.map.hash.TIntObjectHashMap;

import org.slf4j.Logger;

public class TEObjTypeIDCreator {
    /**
     * 日志对象
     */
    private static Logger logger = TELogFactory.getNormalLogger();
    
    /**
     * 类型对象对应象字典
     */
    private static TIntObjectHashMap<TEObjTypeIDCreator> creatorMap = new TIntObjectHashMap<>();
    
    /**
     * 单例对象
     */
    private static TEObjTypeIDCreator instance = null;
    
    /**
     * 构造方法
     */
    protected TEObjTypeIDCreator(){
    }
    
    /**
     * 初始化创建对象字典
     */
    private void initCreator(){
        // The emptiness check keeps a later call from replacing the instances already registered.
        if(creatorMap.isEmpty()){
            creatorMap.put(61603, new TEMACObjTypeIDCreator());
            creatorMap.put(61602, new TEVCGObjTypeIDCreator());
        }
    }
    
    /**
     * 获取单例对象
     * 
     *@return
     */
    public synchronized static TEObjTypeIDCreator getInstance(){
        // Synchronized so that concurrent first calls build one instance and fill the map once.
        if(null == instance){
            instance = new TEObjTypeIDCreator();
            instance.initCreator();
        }
        return instance;
    }
    
    /**
     * 创建对象ID
     * 
     *@param neID
     *@param objectTypeID
     *@param partSource
     *@return
     */
    public int[] createObjectID(int neID, int objectTypeID, TEPartSource partSource){
        TEObjTypeIDCreator creator = getCreator(objectTypeID);
        // An unregistered type ID leaves creator null here, so no object id is built after the
        // error is logged.
        if(null == creator){
            return null;
        }
        return creator.createObjTypeIDImpl(neID, partSource);
    }
   
    public static int getObjTypeID(String attrName, String objTypeStr, TEPartSource partSource) {
        Integer objType = null;
        objType = TEEthInfStaticData.getObjTypeNameIDMap().get(objTypeStr);
        // A name with no entry in the map logs an error and yields -1 instead of an id.
        if (null != objType){
            return objType;
        }
        TELogFactory.getNormalLogger().error("get objtype error->" + objTypeStr);
        return -1;
    }
    /**
     * 获取创建对象
     * 
     *@param objectTypeID
     *@return
     */
    private TEObjTypeIDCreator getCreator(int objectTypeID){
        TEObjTypeIDCreator creator = creatorMap.get(objectTypeID);
        if(null == creator){
            logger.error("Get objectTypeID Creator fail! objectTypeID" + objectTypeID);
        }
        return creator;
    }
    
    /**
     * 创建对象ID实现类，由继承类覆写
     * 
     *@param neID
     *@param partSource
     *@return
     */
    protected int[] createObjTypeIDImpl(int neID, TEPartSource partSource) {
        // The base class returns null; only the registered subclasses build an array.
        return null;
    }
    
}
