/*
 * Splits a query's operations into two groups: those whose outputs hold network-management-side
 * attributes, which are answered from the database, and the rest. Before the query, doBeforeQuery
 * pulls the matching operations out of the inherited operationList, keeping clones and their
 * original indices, and passes the clones to the database lookup. After the query, doAfterQuery
 * puts them back at those indices. Both hooks share the two list fields, so doBeforeQuery must run
 * before doAfterQuery on the same instance.
 */
package com.huawei.nglct.nemgr.marine.ophbyte.otn;

import com.huawei.nglct.db.jni.dbservice.bean.TEGeneralKeyValue;
import com.huawei.trans.gnlcfg.frame.cmd.TEGenCfgFunCmd;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import gnu.trove.list.array.TIntArrayList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * OTN开销查询Bean，含网管侧属性的操作从数据库读取
 * 
 */
public class TEGetOtnInfBean extends TEAbstractOTNQueryBean {

    /**
     * Refilled on each query: cleared and rebuilt in doBeforeQuery, then restored at their saved
     * positions in doAfterQuery.
     */
    private List<Operation> nmOperList = new ArrayList<Operation>();
    /**
     * Original positions of the entries in nmOperList, matched by index; both lists are filled
     * together in filterNMQueryAttrOper.
     */
    private TIntArrayList nmOperIndexList = new TIntArrayList();

    @Override
    protected void doBeforeQuery(TEGenCfgFunCmd funCmd, int boardType) {
        nmOperList.clear();
        nmOperIndexList.clear();
        // filterNMQueryAttrOper removes the matching entries from operationList, so afterwards
        // that list holds only operations without such attributes.
        nmOperList.addAll(filterNMQueryAttrOper(operationList));
        if (!nmOperList.isEmpty()) {
            // The database step is skipped when no operation matched.
            getOperFromDB(neid, funCmd, nmOperList);
        }
    }

    @Override
    protected void doAfterQuery(TEGenCfgFunCmd funCmd, int boardType) {
        // The moved operations come back at their old positions kept in nmOperIndexList, inserted
        // in ascending order so each index refers to the unfiltered list.
        for (int i = 0; i < nmOperList.size(); i++) {
            operationList.add(nmOperIndexList.get(i), nmOperList.get(i));
        }
    }

    private List<Operation> filterNMQueryAttrOper(List operationList) {
        List<Operation> nmOperList = new ArrayList<Operation>();
        Operation oper = null;
        Iterator<Operation> iter = operationList.iterator();
        // index advances for every element, removed or not. Example: for [a,b,c,d] with b and d
        // matching, the stored indices are 1 and 3. Reinserting b at 1 into [a,c] gives [a,b,c],
        // then d at 3 gives [a,b,c,d].
        int index = 0;
        while (iter.hasNext()) {
            oper = iter.next();
            if (TEOtnInfUtil.isOutputContainNMQueryAttr(oper)) {
                // A clone is kept because the original leaves operationList through iter.remove.
                nmOperList.add((Operation) oper.clone());
                nmOperIndexList.add(index);
                iter.remove();
            }
            index++;
        }
        return nmOperList;
    }

    /**
     * 
     * @param neid
     *            int
     * @param funCmd
     *            TEGenCfgFunCmd
     * @param nmOperList
     *            List<Operation>
     */
    public static void getOperFromDB(int neid, TEGenCfgFunCmd funCmd,
            List<Operation> nmOperList) {
        Output output = null;
        Map<TEGeneralKeyValue, Operation> keyOperMap = new HashMap<TEGeneralKeyValue, Operation>();
        for (Operation oper : nmOperList) {
            int len = oper.getOutputCount();
            for (int i = 0; i < len; i++) {
                output = oper.getOutput(i);

                // ST_SRC_FLAG is checked before R_SRC_FLAG, which picks the key "OTN_SM_ST_TTI" or
                // "OTN_SM_R_TTI". An output with neither flag adds nothing. For equal keys, putAll
                // keeps the later value.
                if (output.getPart("ST_SRC_FLAG") != null) {
                    keyOperMap.putAll(TEOtnInfUtil.getKeyOperMap(neid,
                            funCmd, "OTN_SM_ST_TTI", oper));
                } else if (output.getPart("R_SRC_FLAG") != null) {
                    keyOperMap.putAll(TEOtnInfUtil.getKeyOperMap(neid,
                            funCmd, "OTN_SM_R_TTI", oper));
                }
            }
        }
        // One lookup runs over the keys merged from every output of every operation.
        TEOtnInfUtil.getOperFromDB(keyOperMap, neid);
    }
}
