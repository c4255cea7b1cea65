/*
 * Splits an OTN PTP port info query so that operations asking for network-management query
 * attributes are filled from the database instead. Before the query these operations are cloned
 * and removed from operationList, and their original positions are kept in nmOperIndexList; the
 * clones are then filled from the database. After the query the clones are put back at those
 * positions. The two list fields stay paired by position and are refilled on each doBeforeQuery
 * call.
 */
package com.huawei.nglct.nemgr.ngwdm.ophbyte.otn;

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
 * 获取OTN PTP口info信息
 */
public class TEGetOtnInfBean extends TEAbstractOTNQueryBean
{

    /**
     * 包含网管查询属性、需从DB中获取的操作
     */
    private List<Operation> nmOperList = new ArrayList<Operation>();

    /**
     * 上述操作在原操作集中的索引列表
     */
    private TIntArrayList nmOperIndexList = new TIntArrayList();
    
    /**
     * Both lists are cleared first so indexes from an earlier query cannot mix with this one's;
     * when no operation matches, the database is not queried.
     */
    @Override
    protected void doBeforeQuery(TEGenCfgFunCmd funCmd, int boardType)
    {
        //从操作集中过滤出包含网管查询属性的操作
        nmOperList.clear();
        nmOperIndexList.clear();
        
        nmOperList.addAll(filterNMQueryAttrOper(operationList));
        if(!nmOperList.isEmpty())
        {
            //过滤结果不为空时才从DB中获取
            getOperFromDB(neid, funCmd, nmOperList);
        }
    }

    @Override
    protected void doAfterQuery(TEGenCfgFunCmd funCmd, int boardType)
    {
        // The DB-filled operations are reinserted at their original positions, in ascending order
        // so each index refers to the unfiltered list.
        for (int i = 0; i < nmOperList.size(); i++)
        {
            // Example: from [A,B,C,D] with B and D filtered at indexes 1 and 3, the list is [A,C];
            // inserting B at 1 gives [A,B,C], then D at 3 gives [A,B,C,D].
            operationList.add(nmOperIndexList.get(i), nmOperList.get(i));
        }
    }


    /**过滤出输出中包含网管查询属性的操作，并从原操作集中移除
     * @param operationList 操作集
     * @return 过滤出的操作副本
     */
    private List<Operation> filterNMQueryAttrOper(List operationList)
    {
        // This local list shadows the field; the caller copies its contents into the field, while
        // indexes go straight into the nmOperIndexList field.
        List<Operation> nmOperList = new ArrayList<Operation>();
        Operation oper = null;
        Iterator<Operation> iter = operationList.iterator();
        // index counts every element, removed or not, so each stored index is the operation's
        // position in the unfiltered list, and the indexes come out in ascending order.
        int index = 0;
        while (iter.hasNext())
        {
            oper = iter.next();
            if (TEOtnInfUtil.isOutputContainNMQueryAttr(oper))
            {
                // A clone is kept and the original is removed through the iterator, which avoids a
                // ConcurrentModificationException during the loop.
                nmOperList.add((Operation)oper.clone());
                nmOperIndexList.add(index);
                iter.remove();
            }
            index++;
        }
        return nmOperList;
    }
    
    /**从db中获取操作集的输出值
     * @param neid 网元ID
     * @param funCmd 功能命令
     * @param nmOperList 操作集
     */
    public static void getOperFromDB(int neid, TEGenCfgFunCmd funCmd, List<Operation> nmOperList)
    {
        Output output = null;
        Map<TEGeneralKeyValue, Operation> keyOperMap = new HashMap<TEGeneralKeyValue, Operation>();
        // Each output with an ST_SRC_FLAG part adds keys for OTN_SM_ST_TTI, and one with
        // R_SRC_FLAG but no ST flag adds keys for OTN_SM_R_TTI; other outputs add nothing, and
        // putAll replaces any entry whose key is already present.
        for (Operation oper : nmOperList)
        {
            int len = oper.getOutputCount();
            for (int i=0; i<len; i++)
            {
                output = oper.getOutput(i);
                if (null != output.getPart("ST_SRC_FLAG")) 
                {
                    //构造获取ST TTI操作的key-oper集
                    keyOperMap.putAll(TEOtnInfUtil.getKeyOperMap(neid, funCmd, "OTN_SM_ST_TTI", oper));
                }
                else if (null != output.getPart("R_SRC_FLAG"))
                {
                    //构造获取R TTI操作的key-oper集
                    keyOperMap.putAll(TEOtnInfUtil.getKeyOperMap(neid, funCmd, "OTN_SM_R_TTI", oper));
                }
            }
        }
        
        //从DB中获取操作的output值
        TEOtnInfUtil.getOperFromDB(keyOperMap, neid);
    }
}
