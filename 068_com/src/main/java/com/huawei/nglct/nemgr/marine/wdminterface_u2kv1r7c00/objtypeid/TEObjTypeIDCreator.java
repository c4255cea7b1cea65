/*
 * Maps an object type to a subclass that builds its int-array object id, and picks the numeric
 * object type for an attribute. A lazily created singleton owns two registries that are filled
 * once. creatorMap is keyed by the type value that each builder writes first, and
 * creatorObjTypeMap is keyed by board type, and an entry there overrides the attribute rules.
 * createObjectID dispatches through the first map to createObjTypeIDImpl. getObjTypeID looks up
 * the slot's board type and dispatches through the second map, falling back to this class's own
 * createObjTypeID.
 */
package com.huawei.nglct.nemgr.marine.wdminterface_u2kv1r7c00.objtypeid;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nemgr.marine.wdminterface_u2kv1r7c00.TEWDMInfStaticData;
import com.huawei.nglct.ngwdm_pub.TEOTNModelDataMgr;
import com.huawei.uflight.qxprotocol.definitions.Part;

import gnu.trove.map.hash.TIntObjectHashMap;

import org.slf4j.Logger;

/**
* 创建objtypeid
*/
public class TEObjTypeIDCreator
{
    /** 日志 */
    private Logger logger = TELogFactory.getNormalLogger();

    private TIntObjectHashMap<TEObjTypeIDCreator> creatorMap = new TIntObjectHashMap<TEObjTypeIDCreator>();
    
    private TIntObjectHashMap<TEObjTypeIDCreator> creatorObjTypeMap = new TIntObjectHashMap<TEObjTypeIDCreator>();
    
    private static TEObjTypeIDCreator instance = null;

    protected TEObjTypeIDCreator()
    {
    }
    
    /**
     * The isEmpty guards mean a repeated call leaves the existing entries untouched.
     */
    private void initCreator()
    {        
        if(creatorMap.isEmpty())
        {
            creatorMap.put(61442, new TEBoardObjTypeIDCreator());
            creatorMap.put(61443, new TEPortObjTypeIDCreator());
            creatorMap.put(61509, new TEPathObjTypeIDCreator());
            creatorMap.put(61512, new TEOdu2ObjTypeIDCreator());
            creatorMap.put(61505,
                new TEMonWaveLenIDCreator());
        }
        if(creatorObjTypeMap.isEmpty())
        {
            // Board types 2427 and 2428 share one kind of override creator; any other board type
            // uses the base rules.
            creatorObjTypeMap.put(2427, new TEPIDBoardObjTypeCreator());
            creatorObjTypeMap.put(2428, new TEPIDBoardObjTypeCreator());
        }
    }
    
    /**
     * Synchronized so that concurrent first calls create and fill only one instance; both maps are
     * populated before the instance is returned.
     */
    public static synchronized TEObjTypeIDCreator getInstance()
    {
        if(null == instance)
        {
            instance = new TEObjTypeIDCreator();
            instance.initCreator();
        }
        return instance;
    }
        
    /**
     * 创建objecttypeid
     * @param neID 网元ID
     * @param objectTypeID 对象ID
     * @param partSource 参数
     * @return objecttypeid
     */
    public int[] createObjectID(int neID, int objectTypeID, TEPartSource partSource)
    {
        // getCreator returns null for an unregistered type, so no object id is built after the
        // error is logged.
        TEObjTypeIDCreator creator = getCreator(objectTypeID);
        if(null == creator)
        {
            return null;
        }
        return creator.createObjTypeIDImpl(neID, partSource);
    }
    
    public int getObjTypeID(int neID, String attrName, String attrIDValue, TEPartSource partSource)
    {
        // Requires a slotid part. Its parsed value and the NE id select the board type, which
        // picks the override and is also passed into the attribute rules.
        Part slotidPart = partSource.getPart("slotid");
        int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neID,
            Integer.parseInt(slotidPart.getValue()));
        TEObjTypeIDCreator objTypeCreator = getObjTypeCreator(boardType);
        if(objTypeCreator != null)
        {
            return objTypeCreator.createObjTypeID(attrName, attrIDValue, partSource, boardType);
        }
        else
        {
           return createObjTypeID(attrName, attrIDValue, partSource, boardType);
        }
    }
   
    protected int createObjTypeID(String attrName, String attrIDValue, TEPartSource partSource,
        int boardType)
    {
        Integer objIDType = null;
        if("W32PORT_ATTR_FECENABLE".equals(attrName)
            || "W32PORT_ATTR_FECTYPE".equals(attrName))
        {
            Part pathPart = partSource.getPart("path");
            Part portPart = partSource.getPart("port");
            int portID = Integer.parseInt(portPart.getValue());
            // Example: for port 60 the < 51 test fails, so path "1" gives 61443 and any other or
            // missing path gives 61509. A port below 51 that the board supports in simple mode
            // gives 61509 whatever the path.
            if(TEOTNModelDataMgr.getInstance().isSupportSimpleModePort(boardType, portID)
                && portID < 51)
            {
                objIDType = 61509;
            }
            else if(pathPart != null && "1".equals(pathPart.getValue()))
            {
                objIDType = 61443;
            }
            else
            {
                objIDType = 61509;
            }
        }
        else
        {
            // Other attributes are looked up by attrIDValue, not attrName, in a static
            // name-to-type map; a missing key falls through to the error log and -1.
            objIDType = (Integer) TEWDMInfStaticData.getObjTypeNameIDMap().get(attrIDValue);
        }
        if(null != objIDType)
        {
            return objIDType;
        }
        TELogFactory.getNormalLogger().error("get objtype error->" + attrIDValue);
        return -1;
    }

    private TEObjTypeIDCreator getCreator(int objectTypeID)
    {
        TEObjTypeIDCreator creator = creatorMap.get(objectTypeID);
        if (null == creator)
        {
            logger.error("Get objectTypeID Creator fail! objectTypeID" + objectTypeID);
        }
        return creator;
    }
    
    private TEObjTypeIDCreator getObjTypeCreator(int boardTypeID)
    {
        TEObjTypeIDCreator objTypecreator = creatorObjTypeMap.get(boardTypeID);
        return objTypecreator;
    }

    /**
     * 创建object type id
     * @param neID 网元ID
     * @param partSource 参数
     * @return object type id
     */
    protected int[] createObjTypeIDImpl(int neID, TEPartSource partSource)
    {
        // This is the default for the registry singleton itself. Each class registered in
        // creatorMap overrides it, and createObjectID only calls it on a creator found there.
        return null;
    }
}
