/*
 * Reads and writes station electric cable records through TECommonDaoService and sends add or
 * delete notifications for them to clients. Each database method wraps one DAO call. It turns a
 * thrown exception or a null result into 1092743443 and otherwise passes on the DAO's result code.
 * Rows are copied into a PO or appended to a list that the caller supplies. delECableByPFENEIDSet
 * chains getAllStnEleCbls, delStnECables and sendMessages to remove every cable whose source or
 * destination NE ID is in a given set.
 */
package com.huawei.nglct.nemgr.marine.e2e.stnelecable;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.core.mdp.TEASN1CommMgr;
import com.huawei.nglct.db.TECommonDaoService;
import com.huawei.nglct.db.TEDaoOperationResult;
import com.huawei.nglct.db.jni.dbservice.bean.TEDaoNameValuePair;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnAddDelStnEleCableMessageNtfToC;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnStnEleCable;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineStnEleCablePO;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.slf4j.Logger;

public final class TEMarineStnEleCblDBOper
{

    /**
     * Created eagerly when the class loads, so getInstance never returns null and needs no
     * locking.
     */
    private static TEMarineStnEleCblDBOper oper = new TEMarineStnEleCblDBOper();

    private static final Logger normalLogger = TELogFactory.getNormalLogger();

    private TEMarineStnEleCblDBOper()
    {

    }

    public static TEMarineStnEleCblDBOper getInstance()
    {
        return oper;
    }

    /**
     * Fills the caller's PO in place, so the int return carries the outcome: 2 for a null target,
     * 1092743443 when the DAO throws or gives no result, 1090615288 when no row matches, otherwise
     * the DAO's own code.
     */
    public int queryStnEleCblByID(final int eleCableID, TEMarineStnEleCablePO eleCable)
    {
        if (null == eleCable)
        {
            normalLogger.error("eleCable is null!");
            return 2;
        }

        TEDaoOperationResult dbResult = null;

        try
        {
            dbResult = TECommonDaoService.findByID(TEMarineStnEleCablePO.class,
                getECableNVPairLst("EleCableID", String.valueOf(eleCableID)));
        }
        catch (Exception e)
        {
            normalLogger.error("Marine----Find A ECable in DataBase fail! Its id is " + eleCableID, e);
            return 1092743443;
        }

        if (null == dbResult)
        {
            normalLogger.error("Marine----dbResult is null!");
            return 1092743443;
        }

        List<Object> objList = dbResult.getData();
        int retCode = dbResult.getResult();

        // Only the first row is copied, and an empty or null data list replaces even a success
        // code from the DAO with 1090615288.
        if (null != objList && !objList.isEmpty())
        {
            TEMarineStnEleCablePO dbECable = (TEMarineStnEleCablePO) objList.get(0);
            eleCable.copyValuesFromOther(dbECable);
        }
        else
        {
            retCode = 1090615288;
        }

        return retCode;
    }

    /**
     * After the insert, the first row the DAO hands back is copied into the argument, so the
     * caller sees the returned values; with no returned row the argument is left as passed.
     */
    public int createStnEleCable(TEMarineStnEleCablePO eleCable)
    {
        if (null == eleCable)
        {
            normalLogger.error("eleCable is null!");
            return 2;
        }

        TEDaoOperationResult dbResult = null;
        try
        {
            dbResult = TECommonDaoService.create(eleCable);
        }
        catch (Exception e)
        {
            normalLogger.error("Marine----Create A ECable in DataBase fail! Its id is "
                + eleCable.getEleCableID(), e);
            return 1092743443;
        }

        if (null == dbResult)
        {
            normalLogger.error("Marine----dbResult is null!");
            return 1092743443;
        }

        List<Object> objList = dbResult.getData();

        if (null != objList && !objList.isEmpty())
        {
            TEMarineStnEleCablePO dbECable = (TEMarineStnEleCablePO) objList.get(0);
            eleCable.copyValuesFromOther(dbECable);
        }
        return dbResult.getResult();
    }

    /**
     * The ID is passed to deleteByID as its decimal string inside an EleCableID pair.
     */
    public int deleteStnEleCable(final int eleCableID)
    {
        TEDaoOperationResult dbResult = null;

        try
        {
            dbResult = TECommonDaoService.deleteByID(TEMarineStnEleCablePO.class,
                getECableNVPairLst("EleCableID", String.valueOf(eleCableID)));
        }
        catch (Exception e)
        {
            normalLogger.error("Marine----Delete A ECable in DataBase fail! Its id is "
                + eleCableID, e);
            return 1092743443;
        }
        
        if (null == dbResult)
        {
            normalLogger.error("Marine----dbResult is null!");
            return 1092743443;
        }

        return dbResult.getResult();
    }

    /**
     * Returns 2 for null, 1092743443 on an exception or null DAO result, else the update's result
     * code; the argument is not refreshed from the returned data.
     */
    public int setStnEleCable(TEMarineStnEleCablePO eleCable)
    {
        if (null == eleCable)
        {
            normalLogger.error("eleCable is null!");
            return 2;
        }

        TEDaoOperationResult dbResult = null;

        try
        {
            dbResult = TECommonDaoService.update(eleCable);
        }
        catch (Exception e)
        {
            normalLogger.error("Marine----Modify A ECable in DataBase fail! Its id is "
                + eleCable.getEleCableID(), e);
            return 1092743443;
        }

        if (null == dbResult)
        {
            normalLogger.error("Marine----dbResult is null!");
            return 1092743443;
        }

        return dbResult.getResult();
    }

    /**
     * Queries findByID with a StationID pair, so several rows may come back; they are appended
     * without clearing the list, and unlike getAllStnEleCbls the list is not sorted.
     */
    public int getStnEleCblsByStnID(final int stationID, List<TEMarineStnEleCablePO> stnEleCableList)
    {
        if (null == stnEleCableList)
        {
            return 2;
        }

        TEDaoOperationResult dbResult = null;
        try
        {
            dbResult = TECommonDaoService.findByID(TEMarineStnEleCablePO.class,
                getECableNVPairLst("StationID", String.valueOf(stationID)));
        }
        catch (Exception e)
        {
            normalLogger.error(
                "Marine----Find ECables by station id in DataBase fail! stationID is " + stationID,
                e);
            return 1092743443;
        }

        if (null == dbResult)
        {
            normalLogger.error("Marine----dbResult is null!");
            return 1092743443;
        }

        List<Object> objList = dbResult.getData();
        if (null != objList && !objList.isEmpty())
        {
            int lstLen = objList.size();
            for (int i = 0; i < lstLen; i++)
            {
                TEMarineStnEleCablePO dbECable = (TEMarineStnEleCablePO) objList.get(i);
                stnEleCableList.add(dbECable);
            }
        }
        return dbResult.getResult();
    }

    /**
     * Appends every stored cable, then sorts the whole list by the PO's natural ordering,
     * including any entries the caller added earlier.
     */
    public int getAllStnEleCbls(List<TEMarineStnEleCablePO> stnECableList)
    {
        if (null == stnECableList)
        {
            return 2;
        }

        TEDaoOperationResult dbResult = null;

        try
        {
            dbResult = TECommonDaoService.findAll(TEMarineStnEleCablePO.class);
        }
        catch (Exception e)
        {
            normalLogger.error("Marine----Find all ECables in DataBase fail! ", e);
            return 1092743443;
        }

        if (null == dbResult)
        {
            normalLogger.error("Marine----dbResult is null!");
            return 1092743443;
        }

        List<Object> objList = dbResult.getData();
        if (null != objList && !objList.isEmpty())
        {
            int lstLen = objList.size();
            for (int i = 0; i < lstLen; i++)
            {
                TEMarineStnEleCablePO dbECable = (TEMarineStnEleCablePO) objList.get(i);
                stnECableList.add(dbECable);
            }
        }
        Collections.sort(stnECableList);

        return dbResult.getResult();
    }

    /**
     * Builds the one-condition criteria list the DAO calls take, e.g. name EleCableID and value
     * "42" for cable 42.
     */
    private List<TEDaoNameValuePair> getECableNVPairLst(final String name, final String value)
    {
        List<TEDaoNameValuePair> pairList = new ArrayList<TEDaoNameValuePair>();
        TEDaoNameValuePair nvPair = new TEDaoNameValuePair();
        nvPair.setName(name);
        nvPair.setValue(value);
        pairList.add(nvPair);

        return pairList;
    }

	/**
	 * Returns nothing, so a failed or empty query just does nothing. Example: with NE IDs {5}, a
	 * cable from NE 5 to NE 7 is selected and a cable from NE 8 to NE 9 is kept.
	 */
	public void delECableByPFENEIDSet(Set<Integer> delPFENEIDSet, final boolean isSendMsg, final int stnID) {
		if (null == delPFENEIDSet || delPFENEIDSet.isEmpty()) {
			normalLogger.debug("delPFENEIDSet is null or is empty!");
			return;
		}
		List<TEMarineStnEleCablePO> stnECableList = new ArrayList<TEMarineStnEleCablePO>();

		int retCode = getAllStnEleCbls(stnECableList);
		if (0 == retCode) {
			if (!stnECableList.isEmpty()) {
				Set<Integer> delECableIDSet = new HashSet<Integer>();
				for (TEMarineStnEleCablePO eCable : stnECableList) {
					// The cast makes each lookup box to Integer, matching the set's element type
					// whatever numeric type the getters return.
					if (delPFENEIDSet.contains((int) eCable.getSrcNEID())
							|| delPFENEIDSet.contains((int) eCable.getDstNEID())) {
						delECableIDSet.add(eCable.getEleCableID());
					}
				}

				// All matched IDs go to one delete call. Notifications go out only if it returns 0
				// and isSendMsg is true. An empty ID set deletes nothing and sends nothing.
				retCode = delStnECables(delECableIDSet);
				if (isSendMsg && 0 == retCode) {
					sendMessages(delECableIDSet, stnID);
				}
			}

		}
	}

    /**
     * A null or empty set returns 0, the same as success; otherwise one deleteByID call gets one
     * EleCableID pair per ID.
     */
    public int delStnECables(Set<Integer> delECableIDSet)
    {
        if (null != delECableIDSet && !delECableIDSet.isEmpty())
        {
            TEDaoOperationResult dbResult = null;

            try
            {
                dbResult = TECommonDaoService.deleteByID(TEMarineStnEleCablePO.class,
                    getECablesNVPairLst("EleCableID", delECableIDSet));
            }
            catch (Exception e)
            {
                normalLogger.error("Marine----Find ECables by station id in DataBase fail!", e);
                return 1092743443;
            }

            if (null == dbResult)
            {
                normalLogger.error("Marine----dbResult is null!");
                return 1092743443;
            }

            return dbResult.getResult();
        }
        normalLogger.debug("delECableIDSet is null or is empty! can not delete station ecable");
        return 0;
    }

    private List<TEDaoNameValuePair> getECablesNVPairLst(final String name, final Set<Integer> delECableIDSet)
    {
        // Pairs follow the set's iteration order, which for a HashSet is unspecified.
        List<TEDaoNameValuePair> criteria = new ArrayList<TEDaoNameValuePair>(delECableIDSet.size());
        for (final int delECableID : delECableIDSet)
        {
            criteria.add(new TEDaoNameValuePair(name, String.valueOf(delECableID)));
        }

        return criteria;
    }

    /**
     * Every notification carries the stnID passed in, not each cable's own stored station ID.
     */
    private void sendMessages(final Set<Integer> delECableIDSet, final int stnID)
    {
        if (null == delECableIDSet || delECableIDSet.isEmpty())
        {
            return;
        }
        for (final int eCableID : delECableIDSet)
        {
            sendDelECableMsgToClient(eCableID, stnID);
        }
    }

    /**
     * Carries only the station and cable IDs with operType 0 and no cable body;
     * sendMessageToClient uses operType 1 and attaches the converted cable, and both use event
     * code 2180479.
     */
    private void sendDelECableMsgToClient(final int eCableID, final int stationID)
    {
        AsnAddDelStnEleCableMessageNtfToC msg = new AsnAddDelStnEleCableMessageNtfToC();
        msg.operType = BigInteger.valueOf(0L);
        msg.stationID = BigInteger.valueOf(stationID);
        msg.eleCableID = BigInteger.valueOf(eCableID);
        TEASN1CommMgr.sendEventClient(msg, 2180479);
    }

    /**
     * The PO is converted to its ASN form first, and its station and cable IDs are also set on the
     * message itself.
     */
    public void sendMessageToClient(final TEMarineStnEleCablePO eCable)
    {
        AsnStnEleCable asnECable = TEStnEleCblAsnPOConverter.getInstance().convertToAsn(eCable);
        AsnAddDelStnEleCableMessageNtfToC msg = new AsnAddDelStnEleCableMessageNtfToC();
        msg.operType = BigInteger.valueOf(1L);
        msg.stationID = BigInteger.valueOf(eCable.getStationID());
        msg.eleCableID = BigInteger.valueOf(eCable.getEleCableID());
        msg.stnEleCable = asnECable;
        TEASN1CommMgr.sendEventClient(msg, 2180479);
    }

	/**
	 * Loads all cables and returns the first one, in sorted order, whose source or destination NE
	 * name equals nodeName; returns null for a null or empty name, a failed query or no match.
	 */
	public TEMarineStnEleCablePO getStnECableByNodeName(String nodeName) {
		if (null == nodeName || nodeName.equals("")) {
			TELogFactory.getNormalLogger().error("pfeName is null of is empty!");
			return null;
		}

		List<TEMarineStnEleCablePO> stnECableList = new ArrayList<TEMarineStnEleCablePO>();
		int retcode = getAllStnEleCbls(stnECableList);
		TEMarineStnEleCablePO eCable = null;
		if (0 == retcode) {
			for (TEMarineStnEleCablePO vECable : stnECableList) {
				if (vECable.getSrcNEName().equals(nodeName) || vECable.getDstNEName().equals(nodeName)) {
					eCable = vECable;
					break;
				}
			}
		} else {
			TELogFactory.getNormalLogger().info("there is no stnecable! the retcode is " + retcode);
		}

		return eCable;
	}
}
