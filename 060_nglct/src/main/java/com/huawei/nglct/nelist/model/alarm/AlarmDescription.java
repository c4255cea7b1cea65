package com.huawei.nglct.nelist.model.alarm;

import com.huawei.trans.util.pnp.AbstractSDMgr;
import com.huawei.trans.util.pnp.AbstractSDMgrImpl;

import gnu.trove.list.array.TIntArrayList;

import java.util.Set;

/**
 * Description:except the differentiation of local and receiving alarms,
 * the method of displaying top and receiving alarms according to NE and portID;
 * Provide a function to query the bidirectional alarm FB.
 */
public class AlarmDescription extends AbstractSDMgr<AlarmDescriptionImpl> {

    /**
     * Built eagerly at class load, so getInstance always returns this same object.
     */
    private static final AlarmDescription INSTANCE = new AlarmDescription();

    private AlarmDescription() {
        super();
    }

    /**
     * @return AlarmDescription instance.
     */
    public static synchronized AlarmDescription getInstance() {
        return INSTANCE;
    }

    /**
     * Create impl.
     *
     * @return Impl.
     */
    @Override
    public AbstractSDMgrImpl createImpl() {
        // Each call builds a new empty impl. The base class uses it for both the live and the
        // temporary store.
        return new AlarmDescriptionImpl();
    }

    /**
     * Add aeid and direction.
     *
     * @param iList     listAEID.
     * @param direction Direction.
     */
    public void addDirection(TIntArrayList iList, Integer direction) {
        ((AlarmDescriptionImpl) getTmp()).addDirection(iList, direction);
    }

    /**
     * Get direction.
     *
     * @param aeID Alarm aeid.
     * @return Type.
     */
    public Integer getDirection(int aeID) {
        // Lookups read the live impl, while the add methods write to the temporary one. Data added
        // becomes visible only once the base class swaps them.
        return ((AlarmDescriptionImpl) getImpl()).getDirection(aeID);
    }

    /**
     * Add AEID and FBList.
     *
     * @param aeIDList listAEID.
     * @param fbList   FBList.
     */
    public void addFbRelation(TIntArrayList aeIDList, TIntArrayList fbList) {
        ((AlarmDescriptionImpl) getTmp()).addFbRelation(aeIDList, fbList);
    }

    /**
     * Gets and relates to the number list.
     *
     * @param aeID Alarm no.
     * @return Processing funcblockid List.
     */
    public TIntArrayList getFbRelationlist(Integer aeID) {
        // Returns null when aeID is in no registered list. The list returned is the stored one,
        // not a copy.
        return ((AlarmDescriptionImpl) getImpl()).getFbRelationlist(aeID);
    }

    /**
     * Add FB that are not in MO.
     *
     * @param fbList FBList.
     */
    public void addFbNotInMO(TIntArrayList fbList) {
        ((AlarmDescriptionImpl) getTmp()).addFbNotInMO(fbList);
    }

    /**
     * Check whether fbid is an FB that is not in the MO.
     *
     * @param aeID Funcblock ID.
     * @return True - indicates that the FB is not in the MO; otherwise false is returned.
     */
    public boolean isFbNotInMO(Integer aeID) {
        // Checks only FBs that were added through addFbNotInMO before the switch to the live impl.
        return ((AlarmDescriptionImpl) getImpl()).isFbNotInMO(aeID);
    }

    /**
     * Gets the FBList of the specified object type.
     *
     * @param objecttype Objecttype.
     * @return:Process the funcblockid List related to the number.
     */
    public TIntArrayList getObjFbRelationlist(Integer objecttype) {
        // Reads the live impl, so objecttypes with no registered relation return null.
        return ((AlarmDescriptionImpl) getImpl()).getObjFbRelationlist(objecttype);
    }

    /**
     * Add a FB related to the object type.
     *
     * @param objectType Objecttype.
     * @param fbList     FBList.
     */
    public void addObjFbRelation(int objectType, TIntArrayList fbList) {
        ((AlarmDescriptionImpl) getImpl()).addObjFbRelation(objectType, fbList);
    }

    public int GetDecouplingAlmFBType(int cpType, int aeID, int port, int path, int objectType, Set<Integer> moFbList) {
        // Takes the MO FB set from the caller and returns an FB id. The value 30 comes back when
        // port is 0 and the object type is not the power board. The value 255 comes back when no
        // FB matches.
        return ((AlarmDescriptionImpl) getImpl()).GetDecouplingAlmFBType(cpType, aeID, port, path, objectType, moFbList);
    }
}
