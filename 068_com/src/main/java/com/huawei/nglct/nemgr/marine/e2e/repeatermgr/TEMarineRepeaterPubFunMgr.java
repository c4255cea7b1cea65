/*
 * Helpers shared by repeater management: a duplicate-name check across cables, generation of a
 * free default name, and allocation of the next repeater ID. To allocate an ID, it reads every
 * cable row through TECommonDaoService.findAll, gathers the IDs of all their repeaters and takes
 * the first gap above the smallest ID. NextRepeaterID carries both the input and the output of
 * that allocation. Callers may preload IDs to be treated as taken, and they read back the chosen
 * ID and a result code.
 */
package com.huawei.nglct.nemgr.marine.e2e.repeatermgr;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.db.TECommonDaoService;
import com.huawei.nglct.db.TEDaoOperationResult;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineCablePO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineRepeaterPO;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.slf4j.Logger;

/**
 * 中继器管理的公共函数.
 *
 */
public class TEMarineRepeaterPubFunMgr {
    private static Logger normalLogger = TELogFactory.getNormalLogger();
    private static final int RPT_ID_BEGIN = 1;


    /**
     * Returns 2 for a null or empty name, and 0 when dataList is null or empty or no clash is
     * found. Returns 1090615087 as soon as any cable holds a repeater with this name but a
     * different ID. Each element is cast to TEMarineCablePO, so the list must hold only cables.
     */
    public static int checkRepeaterByName(List<Object> dataList,
            String rptName, int rptID) {

        if (null == rptName || 0 == rptName.length()) {
        	    return 2;
        }

        if (null == dataList || 0 == dataList.size()) {
            return 0;
        }

        TEMarineCablePO tmpPO = null;
        for (Object obj : dataList) {
            tmpPO = (TEMarineCablePO) obj;
            // have same repeater name.
            if (haveRptData(tmpPO.RPTList, rptName, rptID)) {
                return 1090615087;
            }
        }

        return 0;
    }


    /**
     * Name match is exact and case-sensitive. A repeater whose ID equals rptID is skipped, so a
     * repeater is never reported as clashing with itself.
     */
    private static boolean haveRptData(Set<TEMarineRepeaterPO> rptPOSet,
            String rptName,
            int rptID) {
        TEMarineRepeaterPO rptPO;
        Iterator<TEMarineRepeaterPO> iter = rptPOSet.iterator();
        while (iter.hasNext()) {
            rptPO = iter.next();
            if (rptName.equals(rptPO.Name)
                    && rptID != rptPO.getRptID()) {
                return true;
            }
        }

        return false;
    }

    /**
     * Returns rptName followed by the smallest number from 1 upward that is not already a name in
     * rptList. Example: prefix RPT with RPT1 and RPT3 present (len 2) yields RPT2. With RPT1 and
     * RPT2 present, the loop ends at i = 3 and yields RPT3. An empty set skips the loop and yields
     * RPT1.
     */
    public static String getRepeaterName(String rptName,
            Set<TEMarineRepeaterPO> rptList) {
        int len = rptList.size();

        List<String> rptNameList = new ArrayList<String>(len);
        for (TEMarineRepeaterPO rpt : rptList) {
            rptNameList.add(rpt.Name);
        }

        int i = 0;
        String rptNameTmp = "";
        for (i = 1; i <= len; i++) {
            rptNameTmp = rptName + i;
            if (!rptNameList.contains(rptNameTmp)) {
                break;
            }
        }

        if (i > len) {
            rptNameTmp = rptName + (len + 1);
        }
        return rptNameTmp;
    }

    public static NextRepeaterID getNextRepeaterID(
            NextRepeaterID nextRepeaterID) {
        TEDaoOperationResult dbResult = null;

        // get all cablePO
        try {
            // On an exception or a null result, the result becomes 1092743443 and repeaterID keeps
            // whatever value it had.
            dbResult = TECommonDaoService.findAll(TEMarineCablePO.class);
        } catch (Exception e) {
            normalLogger.error(e.toString());
            nextRepeaterID.setResult(
                    1092743443);
            return nextRepeaterID;
        }
        
        if (null == dbResult) {
            normalLogger.error("The dbResult is null!");
            nextRepeaterID.setResult(
                    1092743443);
            return nextRepeaterID;
        }
        
        int retCode = dbResult.getResult();
        TEMarineCablePO cablePO = null;

        int curRptID = RPT_ID_BEGIN;
        int tmpRptID = RPT_ID_BEGIN;
        List<Integer> rptIDLst = new ArrayList<Integer>();
        // The holder's own list becomes the working list, so IDs read from the database are
        // appended into it and stay there after the call.
        if (null != nextRepeaterID.getRepeaterIDList()
                && !nextRepeaterID.getRepeaterIDList().isEmpty()) {
            rptIDLst = nextRepeaterID.getRepeaterIDList();
        }
        
        // A nonzero DAO result skips allocation entirely; that code is passed through unchanged by
        // the else branch.
        if (0 == retCode) {
			List<Object> data = dbResult.getData();
            for (Object obj : data) {
                cablePO = (TEMarineCablePO) obj;
                // Repeaters of every cable are pooled, so IDs are unique across all cables, not
                // per cable.
                Set<TEMarineRepeaterPO> repeaterPOLst = cablePO.getRPTList();

                Iterator<TEMarineRepeaterPO> it = repeaterPOLst.iterator();
                TEMarineRepeaterPO repeaterPO = null;
                while (it.hasNext()) {
                    repeaterPO = (TEMarineRepeaterPO) it.next();
                    tmpRptID = repeaterPO.getRptID();
                    rptIDLst.add(tmpRptID);
                }
            }

            // 排序.
            Collections.sort(rptIDLst);
            if (rptIDLst.size() == 0) {
                nextRepeaterID.setRepeaterID(RPT_ID_BEGIN);
                nextRepeaterID.setResult(0);
                return nextRepeaterID;
            }
            
            // 获取下一个中继器ID.
            // --保存的ID从REPEATER_ID_BEGIN开始，而不是从0开始
            // ---例如：LISTACC={1,2,3}，此时设置当前ID应为4
            // ---例如：LISTACC={1,3}，此时设置当前ID应为2
            
            // --默认取第一个ID值+1
            curRptID = rptIDLst.get(0) + 1;
            
            int i = 0;
            int len = rptIDLst.size();
            // --从第一个开始遍历排序的ID列表查找是否有跳号
            // --有跳号，curRepeaterID的值应为第一个有跳号的ID+1
            // --无跳号，应找最后一个ID，然后计算其+1的ID值进行返回
            for (i = 0; i < len; i++) {
                // Example: {5,6} has no gap and gives 7, because numbers below the smallest ID are
                // never tried. Duplicates such as {1,1,2} differ by 0, do not count as a gap, and
                // give 3.
                if (i + 1 < len) {
                    if ((rptIDLst.get(i + 1) - rptIDLst.get(i)) > 1) {
                        curRptID = rptIDLst.get(i) + 1;
                        break;
                    }
                }
            }

            // i reaches len only when the loop finished without a break, meaning no gap was found,
            // so the ID after the largest is used.
            if (i == len) {
                curRptID = rptIDLst.get(len - 1) + 1;
            }

            nextRepeaterID.setRepeaterID(curRptID);
            nextRepeaterID.setResult(0);
            return nextRepeaterID;
        } else {
            // invalid db.
            nextRepeaterID.setResult(retCode);
            return nextRepeaterID;
        }

    }

    /**
     * Input and output of getNextRepeaterID: preloaded IDs are treated as occupied, and the chosen
     * ID and result code are written back.
     */
    public static class NextRepeaterID {
        private int repeaterID;
        private List<Integer> repeaterIDList
        = new ArrayList<Integer>();
        /**
         * Default result until getNextRepeaterID sets it; every path of that method overwrites it.
         */
        private int result = 2;

        /**
         * get.
         * @return int.
         */
        public int getRepeaterID() {
            return repeaterID;
        }

        /**
         * set.
         * @param repeaterID repeaterID
         */
        public void setRepeaterID(int repeaterID) {
            this.repeaterID = repeaterID;
        }

        /**
         * get.
         * @return List<Integer>.
         */
        private List<Integer> getRepeaterIDList() {
            return repeaterIDList;
        }

        /**
         * set.
         * @param repeaterID repeaterID
         */
        public void setRepeaterIDList(int repeaterID) {
            // Appends instead of replacing. Each call adds one more ID that allocation will treat
            // as taken.
            this.repeaterIDList.add(repeaterID);
        }

        public int getResult() {
            return result;
        }

        public void setResult(int result) {
            this.result = result;
        }
    }


}
