/*
 * Wraps TEASNDataMgr for line records (TEASNLinePO), turning line and NE identifiers into
 * name/value criteria for its query, create, modify and delete calls. Single calls return the data
 * manager's code unchanged, and 0 is treated as success throughout. Batch calls run one operation
 * per line or NE and keep going after a failure. They fold the results into 0 when all succeed, 1
 * when some fail and 2 when all fail. Apart from its lazily created single instance the class
 * holds no state, so all line data lives behind TEASNDataMgr.
 */
package com.huawei.nglct.nemgr.marine.e2e.asnmgr.linemgr;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.db.jni.dbservice.bean.TEDaoNameValuePair;
import com.huawei.nglct.nemgr.marine.e2e.asnmgr.TEASNDataMgr;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEASNLinePO;

import gnu.trove.list.array.TIntArrayList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;

/**
 * cable data manager
 *
 * 
 */
public class TEASNLineDataMgr {

    public static final Logger normalLogger = TELogFactory.getNormalLogger();

    private static volatile TEASNLineDataMgr instance = null;

    private TEASNLineDataMgr() {
    }

    /**
     * @return instance
     */
    public static TEASNLineDataMgr getInstance() {
        if (null == instance) {
            synchronized (TEASNLineDataMgr.class) {
                if (null == instance) {
                    instance = new TEASNLineDataMgr();
                }
            }
        }
        return instance;
    }

    /**
     * @param neID
     * @return line ID
     */
    public int getAvailableID(int neID) {
        // Starts at -1, which is what the caller gets when the line query fails. Otherwise,
        // choosing a free ID from the NE's existing line IDs is left entirely to
        // getAvailableIDFromList.
        int lineID = -1;
        List<TEASNLinePO> lineList = new ArrayList<TEASNLinePO>();
        int retCode = queryPO(neID, lineList);
        if (0 != retCode) {
            normalLogger.error("getLineList when get line ID failed.");
            return lineID;
        }
        // Only the line IDs are passed on, in the order the query returned the lines.
        List<Integer> idList = new ArrayList<Integer>(lineList.size());
        for (TEASNLinePO line : lineList) {
            idList.add(line.getLineID());
        }
        lineID = TEASNDataMgr.getInstance().getAvailableIDFromList(idList);
        return lineID;
    }

    /**
     * @param neID
     * @param lineID
     * @return cable PO
     */
    public TEASNLinePO getLine(int neID, int lineID) {
        // The criteria hold only LineID; the NE is passed separately as neID.
        List<TEDaoNameValuePair> criteria = new ArrayList<TEDaoNameValuePair>();
        TEDaoNameValuePair aPair = new TEDaoNameValuePair("LineID",
                String.valueOf(lineID));
        criteria.add(aPair);
        List<TEASNLinePO> lineList = new ArrayList<TEASNLinePO>();
        int retCode = TEASNDataMgr.getInstance().getPOListByCriteria(neID, TEASNLinePO.class, criteria, lineList);
        // A line is returned only when the query succeeds and exactly one record matches. No
        // match, several matches or a failed query all log the same error and give null, so
        // callers cannot tell these cases apart.
        if (0 == retCode && 1 == lineList.size()) {
            return lineList.get(0);
        }
        // error
        normalLogger.error("getLineList failed.");
        return null;
    }

    /**
     * @param neID
     * @param lineList
     * @return result
     */
    public int queryPO(int neID, List<TEASNLinePO> lineList) {
        // query
        int retCode = TEASNDataMgr.getInstance().getPOListByCriteria(neID, TEASNLinePO.class, lineList);
        // Failure is only logged here; the caller supplies lineList and must check the returned
        // code itself.
        if (0 != retCode) {
            normalLogger.error("getLineList failed.");
        }
        return retCode;
    }

    /**
     * @param neIDList
     * @param lineList
     * @return result
     */
    public int queryPO(TIntArrayList neIDList, List<TEASNLinePO> lineList) {
        int retCode = 0;
        // Builds one NeID pair per entry; NE IDs 3 and 8, for example, give two pairs with values
        // "3" and "8". This overload passes no single neID, so how several pairs on the same
        // column combine is decided by getPOListByCriteria.
        List<TEDaoNameValuePair> criteria = new ArrayList<TEDaoNameValuePair>(neIDList.size());
        int size = neIDList.size();
        int i = 0;
        while (i < size) {
            TEDaoNameValuePair aPair = new TEDaoNameValuePair("NeID",
                    String.valueOf(neIDList.get(i)));
            criteria.add(aPair);
            i++;
        }
        retCode = TEASNDataMgr.getInstance().getPOListByCriteria(TEASNLinePO.class, criteria, lineList);
        if (0 != retCode) {
            normalLogger.error("getLineList failed.");
        }
        return retCode;
    }

    /**
     * @param linePO
     * @return result
     */
    public int createPO(TEASNLinePO linePO) {
        // The target NE is taken from the PO's own neID.
        return TEASNDataMgr.getInstance().createPO(linePO.getNeID(), linePO);
    }

    /**
     * @param linePOs
     * @return result
     */
    public int createPO(List<TEASNLinePO> linePOs) {
        int retCode = 0;
        int failedCount = 0;
        int size = linePOs.size();
        int i = 0;
        while (i < size) {
            // Each line is created on its own call and a failure does not stop the loop. With
            // three lines of which one fails, two calls succeed and the result is 1.
            int createPOCode = createPO(linePOs.get(i));
            if (0 != createPOCode) {
                ++failedCount;
            }
            i++;
        }
        // An empty list gives 0, since no call can fail.
        if (0 != failedCount) {
            if (failedCount == linePOs.size()) {
                retCode = 2;
            } else {
                retCode = 1;
            }
        }
        return retCode;
    }

    /**
     * @param linePO
     * @return result
     */
    public int modifyPO(TEASNLinePO linePO) {
        // Only the IMU slot, IIU slot and memo are copied onto the stored line; other fields in
        // the argument are ignored. If getLine returns null, 1092743443 is returned, the code the
        // handlers use when getLine fails.
        TEASNLinePO orgLinePO = getLine(linePO.getNeID(), linePO.getLineID());
        if (null == orgLinePO) {
            return 1092743443;
        }
        orgLinePO.setImuSlotID(linePO.getImuSlotID());
        orgLinePO.setIiuSlotID(linePO.getIiuSlotID());
        orgLinePO.setMemo(linePO.getMemo());
        // The object fetched by getLine is written back rather than the argument, and the argument
        // itself is not modified.
        return TEASNDataMgr.getInstance().modifyPO(orgLinePO.getNeID(), orgLinePO);
    }

    /**
     * @param linePOs
     * @return result
     */
    public int modifyPO(List<TEASNLinePO> linePOs) {
        int retCode = 0;
        int failedCount = 0;
        for (TEASNLinePO linePO : linePOs) {
            // Unlike the single-line overload, each PO is passed to the data manager as given,
            // with no getLine lookup and no field merge.
            if (0 != TEASNDataMgr.getInstance().modifyPO(linePO.getNeID(), linePO)) {
                ++failedCount;
            }
        }
        if (0 != failedCount) {
            if (failedCount == linePOs.size()) {
                retCode = 2;
            } else {
                retCode = 1;
            }
        }
        return retCode;
    }

    /**
     * @param linePO
     * @return result
     */
    public int deletePO(TEASNLinePO linePO) {
        List<TEDaoNameValuePair> criteria = new ArrayList<TEDaoNameValuePair>();
        TEDaoNameValuePair aPair = new TEDaoNameValuePair("LineID",
                String.valueOf(linePO.getLineID()));
        criteria.add(aPair);
        return TEASNDataMgr.getInstance().deletePO(linePO.getNeID(), TEASNLinePO.class, criteria);
    }

    /**
     * @param linePOs
     * @return result
     */
    public int deletePO(List<TEASNLinePO> linePOs) {
        Map<Integer, List<Integer>> delMap = new HashMap<Integer, List<Integer>>();
        for (TEASNLinePO linePO : linePOs) {
            if (!delMap.containsKey(linePO.getNeID())) {
                List<Integer> lineIDs = new ArrayList<Integer>();
                lineIDs.add(linePO.getLineID());
                delMap.put(linePO.getNeID(), lineIDs);
            } else {
                delMap.get(linePO.getNeID()).add(linePO.getLineID());
            }
        }
        int retCode = 0;
        int failedCount = 0;
        for (Map.Entry<Integer, List<Integer>> entry : delMap.entrySet()) {
            List<TEDaoNameValuePair> criteria = new ArrayList<TEDaoNameValuePair>(entry.getValue().size());
            for (Integer lineID : entry.getValue()) {
                TEDaoNameValuePair aPair = new TEDaoNameValuePair("LineID",
                        lineID.toString());
                criteria.add(aPair);
            }
            if (0 != TEASNDataMgr.getInstance().deletePO(entry.getKey(), TEASNLinePO.class, criteria)) {
                ++failedCount;
            }
        }
        // failedCount counts NEs, not lines. In the example above, a failure for NE 7 alone gives
        // 1 although only one of three lines was affected, and a failure for both NEs gives 2.
        if (0 != failedCount) {
            // one delete call is made per NE
            if (failedCount == delMap.size()) {
                retCode = 2;
            } else {
                retCode = 1;
            }
        }
        return retCode;
    }

    /**
     * @param neID
     * @return result
     */
    public int deletePO(int neID) {
        // Targets every line of one NE by matching on NeID rather than LineID.
        TEDaoNameValuePair aPair = null;
        List<TEDaoNameValuePair> deleteCriterion = new ArrayList<TEDaoNameValuePair>();
        aPair = new TEDaoNameValuePair("NeID", String.valueOf(neID));
        deleteCriterion.add(aPair);
        return TEASNDataMgr.getInstance().deletePO(neID, TEASNLinePO.class, deleteCriterion);
    }

    /**
     * @param neIDList
     * @return result
     */
    public int deletePO(TIntArrayList neIDList) {
        int retCode = 0;
        int failedCount = 0;
        int size = neIDList.size();
        int i = 0;
        // Each NE is deleted on its own call and one failure does not stop the rest. The result
        // follows the same 0/1/2 rule, counted per NE; an empty list gives 0.
        while (i < size) {
            if (0 != deletePO(neIDList.get(i))) {
                ++failedCount;
            }
            i++;
        }
        if (0 != failedCount) {
            if (failedCount == neIDList.size()) {
                retCode = 2;
            } else {
                retCode = 1;
            }
        }
        return retCode;
    }
}
