/*
 * Builds numeric object IDs and object type IDs for OTN overhead objects through a lazily created
 * singleton that hands each request to a per-type creator. getInstance creates the instance once
 * and registers a TETcmObjTypeIDCreator under the TCM object type ID in creatorMap. createObjectID
 * looks up that creator and calls its createObjTypeIDImpl override. getObjTypeID reads the slot
 * from partSource, resolves the board type, and asks a board-type creator from creatorObjTypeMap.
 * When no such creator exists, it maps objTypeStr through TEOtnInfStaticData's name table instead.
 */
package com.huawei.nglct.nemgr.ngwdm.ophbyte.otn.objtypeid;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nemgr.ngwdm.wdminterface.objtypeid.TEPartSource;

import gnu.trove.map.hash.TIntObjectHashMap;

import org.slf4j.Logger;

public class TEObjTypeIDCreator
{
    private Logger logger = TELogFactory.getNormalLogger();
    
    private TIntObjectHashMap<TEObjTypeIDCreator> creatorMap = new TIntObjectHashMap<TEObjTypeIDCreator>();
    
    private TIntObjectHashMap<TEObjTypeIDCreator> creatorObjTypeMap = new TIntObjectHashMap<TEObjTypeIDCreator>();
    
    private static TEObjTypeIDCreator instance = null;
    
    protected TEObjTypeIDCreator()
    {
        
    }
    
    private void initCreator()
    {
        // The emptiness check keeps the registered creator from being replaced if initialisation
        // runs again.
        if (creatorMap.isEmpty()) {
            creatorMap.put(TEOtnInfStaticData.ID_OBJECT_TYPE_NE_BOARD_PORT_PATH_LEVEL_TCM, new TETcmObjTypeIDCreator());
        }
         
    }
    
    /**
     * 获取单例实例
     */
    public static synchronized TEObjTypeIDCreator getInstance()
    {
        // Because the method is synchronized, a concurrent caller waits until initCreator has
        // filled creatorMap and never sees a half-built instance.
        if (null == instance) 
        {
            instance = new TEObjTypeIDCreator();
            instance.initCreator();
            
        }

        return instance;

    }
    
    public int[] createObjectID(int neID, int objectTypeID, TEPartSource partSource) {
        TEObjTypeIDCreator creator = getCreator(objectTypeID);
        // An unknown objectTypeID yields a null creator; the error is logged and no object id is
        // built.
        if (null == creator) {
            return null;
        }
        // For example, objectTypeID 61607 selects the TCM creator, which returns the parts-based
        // ID array.
        return creator.createObjTypeIDImpl(neID, partSource);
    }
    
    public int getObjTypeID(int neID, String attrName, String objTypeStr, TEPartSource partSource) {
        
        if (null == partSource.getPart("slotid").getValue()) {
            logger.error("slotid is null");
        } 
        
        // A slotid that is not a decimal number makes parseInt throw NumberFormatException here.
        int slotID = Integer.parseInt(partSource.getPart("slotid").getValue());
        
        int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neID, slotID);
        
        TEObjTypeIDCreator creator = getObjTypeCreator(boardType);
        if (creator != null) {
            return creator.createObjTypeID(attrName, objTypeStr, partSource, boardType);
        }
        return createObjTypeID(attrName, objTypeStr, partSource, boardType);
    }
    
    /**
     * The base version uses only objTypeStr: "ID_OBJECT_TYPE_NE_BOARD_PORT_PATH_LEVEL_TCM" gives
     * 61607, and any name missing from the table gives -1 after logging.
     */
    protected int createObjTypeID(String attrName, String objTypeStr, TEPartSource partSource, int boardType) {
        Integer objType = null;
        //根据objtype 从 TEOtnInfStaticData.getObjTypeNameIDMap()获取objid
        objType = TEOtnInfStaticData.getObjTypeNameIDMap().get(objTypeStr);
        if (null != objType) {
            return objType;
        }
        TELogFactory.getNormalLogger().error("get objtype error->" + objTypeStr);
        return -1;
    }
    
    private TEObjTypeIDCreator getCreator(int objectTypeID) {
        TEObjTypeIDCreator creator = creatorMap.get(objectTypeID);
        if (null == creator)
        {
            this.logger.error("Get objectTypeID Creator fail! objectTypeID" + objectTypeID);
        }
        return creator;
    }
    
    private TEObjTypeIDCreator getObjTypeCreator(int boardType)
    {
        TEObjTypeIDCreator creator = creatorObjTypeMap.get(boardType);
        return creator;
    }
    
    /**
     * Returns null in the base class, so only subclasses registered in creatorMap produce an ID
     * array.
     */
    protected int[] createObjTypeIDImpl(int neID, TEPartSource partSource) {
        return null;
    }
}
