/*
 * Turns a network element's parts into either an object id array or a numeric object type id,
 * dispatching to creator subclasses kept in two int-keyed maps. getInstance lazily builds one
 * shared instance and registers the TCM creator under key 61607 before returning it.
 * createObjectID picks a creator by object type id and calls its createObjTypeIDImpl. getObjTypeID
 * reads the slot from the part source, looks up the board type, and uses a creator registered for
 * that board or else this class's own name-to-id lookup.
 */
package com.huawei.nglct.nemgr.marine.ophbyte.otn.objtypeid;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nemgr.marine.ophbyte.otn.TEOtnInfStaticData;
import com.huawei.nglct.nemgr.marine.wdminterface_u2kv1r7c00.objtypeid.TEPartSource;

import gnu.trove.map.hash.TIntObjectHashMap;

import org.slf4j.Logger;

/**
 * object type id creator.
 */
public class TEObjTypeIDCreator {
    /**
     * Used by getCreator to report object type ids with no registered creator.
     */
    private Logger logger = TELogFactory.getNormalLogger();

    /**
     * TIntObjectHashMap<TEObjTypeIDCreator> creatorMap.
     */
    private TIntObjectHashMap<TEObjTypeIDCreator> creatorMap =
            new TIntObjectHashMap<>();

    /**
     * Keyed by board type and read only by getObjTypeCreator; with no entry for a board,
     * getObjTypeID uses this class's own createObjTypeID.
     */
    private TIntObjectHashMap<TEObjTypeIDCreator> creatorObjTypeMap =
            new TIntObjectHashMap<>();

    /**
     * Assigned only inside the synchronized getInstance.
     */
    private static TEObjTypeIDCreator instance = null;

    /**
     * Protected so creator subclasses can be built; each subclass instance gets its own maps,
     * which initCreator does not fill.
     */
    protected TEObjTypeIDCreator() {
    }

    /**
     * The emptiness check keeps a second call from replacing the registered creator; key 61607
     * matches the type id the TCM creator writes first in its arrays.
     */
    private void initCreator() {
        if (creatorMap.isEmpty()) {
            creatorMap.put(61607,
                    new TETcmObjTypeIDCreator());
        }
    }

    /**
     * get instance.
     *
     * @return TEObjTypeIDCreator
     */
    public static synchronized TEObjTypeIDCreator getInstance() {
        if (null == instance) {
            instance = new TEObjTypeIDCreator();
            // Registration runs before the instance is published, so no caller sees an empty
            // creatorMap.
            instance.initCreator();
        }

        return instance;
    }

    /**
     * create object id.
     *
     * @param neID
     * @param objectTypeID
     * @param partSource
     * @return
     */
    public int[] createObjectID(int neID, int objectTypeID, TEPartSource partSource) {
        // Null for unregistered object types; no object id is built for them.
        TEObjTypeIDCreator creator = getCreator(objectTypeID);
        if (null == creator) {
            return null;
        }

        // The base createObjTypeIDImpl returns null, so a registered creator must override it to
        // produce an array.
        return creator.createObjTypeIDImpl(neID, partSource);
    }


    /**
     * get obj type id.
     */
    public int getObjTypeID(int neID, String attrName, String objTypeStr, TEPartSource partSource) {
        // The part source must hold a "slotid" part whose value is a decimal integer; otherwise
        // parseInt throws NumberFormatException.
        int slotID = Integer.parseInt(partSource.getPart("slotid").getValue());
        // The board type for this NE and slot is the key into creatorObjTypeMap.
        int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neID, slotID);

        //get creator
        TEObjTypeIDCreator creator = getObjTypeCreator(boardType);

        if (creator != null) {
            return creator.createObjTypeID(attrName, objTypeStr, partSource, boardType);
        } else {
            return createObjTypeID(attrName, objTypeStr, partSource, boardType);
        }
    }

    /**
     * create objtype id.
     *
     * @param attrName
     * @param objTypeStr
     * @param partSource
     * @param boardType
     * @return
     */
    protected int createObjTypeID(String attrName,
                                  String objTypeStr,
                                  TEPartSource partSource,
                                  int boardType) {
        Integer objType = null;
        // The base lookup uses only objTypeStr, matched against the static name-to-id map.
        objType = TEOtnInfStaticData.getObjTypeNameIDMap().get(objTypeStr);
        if (null != objType) {
            return objType;
        } else {
            TELogFactory.getNormalLogger().error("get objtype error->" + objTypeStr);

            // -1 tells callers the type name is unknown.
            return -1;
        }
    }

    private TEObjTypeIDCreator getCreator(int objectTypeID) {
        TEObjTypeIDCreator creator = creatorMap.get(objectTypeID);

        if (null == creator) {
            // createObjectID then returns null for this object type.
            logger.error("Get objectTypeID Creator fail! objectTypeID" + objectTypeID);
        }

        return creator;
    }


    private TEObjTypeIDCreator getObjTypeCreator(int boardType) {
        TEObjTypeIDCreator creator = creatorObjTypeMap.get(boardType);

        return creator;
    }


    /**
     * Default yields no id; subclasses registered in creatorMap override it.
     */
    protected int[] createObjTypeIDImpl(int neID, TEPartSource partSource) {
        return null;
    }
}
