/*
 * Turns the output of a P2M LPT query into stored records for one network element. For each
 * error-free output row, getP2MPLPTMOPO builds a root record, then appendPTNPTMLPTLeafMOPOList
 * runs a second query (sub function 2179106) for that root's leaves and attaches them.
 * Extended-parameter records for rows whose carry mode is 5 are gathered in one list shared by the
 * root and leaf levels. Only after every row is read are the element's stored P2M LPT list and
 * type-2 extended parameters deleted and replaced, so the store mirrors the latest query.
 */
package com.huawei.nglct.nemgr.ip.sdh.lpt.beanplugin;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.TEWNEMgrBusinessInterface;
import com.huawei.nglct.po.embeddednemgrmo.lpt.TEPTNLPTExtParaMOPO;
import com.huawei.nglct.po.embeddednemgrmo.lpt.TEPTNPTMLPTLeafMOPO;
import com.huawei.nglct.po.embeddednemgrmo.lpt.TEPTNPTMLPTMOPO;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * This class performs query p2mlpt business process.
 */
public class TEQueryP2MPLPTOperation implements TEWNEMgrBusinessInterface
{

    /**
     * Bussiness process for  query p2mlpt 
     * 
     * @param neID
     * @param input
     * @param output
     */
    @Override
    public void perfomWNEMgrBussinessProcess(final int neID, final Datainterface input, final Datainterface output)
    {
        // firstly check output
        if (!TEPtnLPTUtil.checkOutputSuccess(neID, input, output, "QueryP2MPLPT"))
        {
            // If the query itself failed, the stored records are left untouched.
            return;
        }

        if (output.getBussinessParams() == null)
        {
            // No business params means there are no rows, and the stored data is again kept as it
            // was.
            return;
        }

        // Both lists are only written after the loop; the delete-then-create that follows runs
        // even when they are empty, so a successful query with no valid rows clears the element's
        // stored P2M LPTs and type-2 extended parameters.
        List<TEPTNPTMLPTMOPO> list = new ArrayList<TEPTNPTMLPTMOPO>();
        // Extended-parameter records from root rows and from their leaf rows are all appended
        // here, with each root's entry ahead of its leaves' entries.
        List<TEPTNLPTExtParaMOPO> listExt = new ArrayList<TEPTNLPTExtParaMOPO>();

        TEPTNPTMLPTMOPO tempMOPO = null;
        // Rows that carry errors yield null and are dropped, so the record count can be lower than
        // the row count.
        int len = output.getBussinessParams().getRowParamsCount();
        for (int i = 0; i < len; i++)
        {
            // convert each valid row to a p2mlpt mopo
            tempMOPO = getP2MPLPTMOPO(neID, output.getBussinessParams().getRowParams(i), listExt);
            if (null != tempMOPO)
            {
                list.add(tempMOPO);
            }
        }

        // firstly we try to delete ptmlpt list
        TEPtnLPTUtil.deletePTNPTMLPTList(neID, TEPtnLPTUtil.getPTNPTMLPTList(neID));

        // then we try to create ptmlpt list
        TEPtnLPTUtil.createPTNPTMLPTList(neID, list);

        // delete the previous extmo
        TEPtnLPTUtil.deletePTNLPTExtPara(neID, 2);
        // create p2mlpt extpara
        TEPtnLPTUtil.createPTNLPTExtParaList(neID, listExt);
    }

    /**
     * get p2mlpt MOPO
     * 
     * @param neID
     * @param rowparam
     * @param listExt
     * @return
     */
    public TEPTNPTMLPTMOPO getP2MPLPTMOPO(final int neID, final RowParams rowparam, final List<TEPTNLPTExtParaMOPO> listExt)
    {
        TEPTNPTMLPTMOPO ptmlptMOPO = null;
        // A row with any error returns null at once: no record, no extended parameters and no leaf
        // query for it.
        if (rowparam.getRowErrorsCount() == 0)
        {
            ptmlptMOPO = new TEPTNPTMLPTMOPO();

            // firstly get param
            // find param
            int topCarryMode = TEPtnLPTUtil.getParamIntValue(rowparam, "topCarryMode");
            long slotid = TEPtnLPTUtil.getParamLongValue(rowparam, "slotid");
            long subslotid = TEPtnLPTUtil.getParamLongValue(rowparam, "subslotid");
            long port = TEPtnLPTUtil.getParamLongValue(rowparam, "port");
            int lptstatus = TEPtnLPTUtil.getParamIntValue(rowparam, "lptstatus");
            int recoveryTime = TEPtnLPTUtil.getParamIntValue(rowparam, "recoveryTime");
            int delayTime = TEPtnLPTUtil.getParamIntValue(rowparam, "DelayTime");
            int switchmode = TEPtnLPTUtil.getParamIntValue(rowparam, "switchmode");
            int detectmode = TEPtnLPTUtil.getParamIntValue(rowparam, "detectmode");
            int detectcycle = TEPtnLPTUtil.getParamIntValue(rowparam, "detectcycle");

            // topCarryMode becomes the root type and slotid, subslotid and port become root
            // parameters 1 to 3; these four also identify the root in the leaf query below.
            ptmlptMOPO.setRootType(topCarryMode);
            ptmlptMOPO.setRootPara1(slotid);
            ptmlptMOPO.setRootPara2(subslotid);
            ptmlptMOPO.setRootPara3(port);
            // lptstatus maps to the enable state, recoveryTime to the wtr time and
            // detectmode/detectcycle to the OAM type and period.
            ptmlptMOPO.setEnableState(lptstatus);
            ptmlptMOPO.setWtrtime(recoveryTime);
            ptmlptMOPO.setDelaytime(delayTime);
            ptmlptMOPO.setSwitchmode(switchmode);
            ptmlptMOPO.setOamtype(detectmode);
            ptmlptMOPO.setOamperiod(detectcycle);
            
            // The root's extended record is added before the leaf query runs, which keeps it ahead
            // of its leaves' records in listExt.
            TEPTNLPTExtParaMOPO extmopo = getLPTExtParaFromRow(rowparam);
            if(extmopo != null){
                listExt.add(extmopo);
            }

            // to query ptmlptleaf
            appendPTNPTMLPTLeafMOPOList(neID, ptmlptMOPO, listExt);

        }
        return ptmlptMOPO;
    }

    /**
     * append p2mlpt ptmlptleaf mopo list to ptmlptmopo.
     * 
     * @param neID
     * @param ptmlptmopo
     * @param listExt
     */
    public void appendPTNPTMLPTLeafMOPOList(final int neID, final TEPTNPTMLPTMOPO ptmlptmopo, final List<TEPTNLPTExtParaMOPO> listExt)
    {
        // create Datainterface
        Datainterface input = new Datainterface();
        // Builds a single-row request that asks the element for the leaves of this root only,
        // keyed by the element id and the root's four identity values.
        BussinessParams bussiness = new BussinessParams();
        input.setBussinessParams(bussiness);
        RowParams row = new RowParams();
        // input param neid
        row.addParam("neid", String.valueOf(neID));

        // input topCarryMode, slotid, subslotid, port
        row.addParam("topCarryMode", String.valueOf(ptmlptmopo.getRootType()));
        // The root values are sent back as decimal strings, in the same form the query returned
        // them.
        row.addParam("slotid", String.valueOf(ptmlptmopo.getRootPara1()));
        row.addParam("subslotid", String.valueOf(ptmlptmopo.getRootPara2()));
        row.addParam("port", String.valueOf(ptmlptmopo.getRootPara3()));

        bussiness.addRowParams(row);

        // execute sub function
        Datainterface output = TEPtnLPTUtil.performSubFunc(neID, 2179106, -1, input);

        // A HashSet drops leaves that are equal by TEPTNPTMLPTLeafMOPO's equals and does not keep
        // row order.
        Set<TEPTNPTMLPTLeafMOPO> set = new HashSet<TEPTNPTMLPTLeafMOPO>();

        // firstly check output
        if ((null == output) || !TEPtnLPTUtil.checkOutputSuccess(neID, input, output, "QueryP2MPLPTLeaf"))
        {
            // On a null or failed leaf output the root keeps no leaf list and no leaf type, but it
            // is still stored by the caller.
            return;
        }

        TEPTNPTMLPTLeafMOPO tempMOPO = null;
        int len = output.getBussinessParams().getRowParamsCount();
        for (int i = 0; i < len; i++)
        {
            // Leaf rows with errors give null and are not added to the set.
            tempMOPO = getP2MPLPTLeafMOPO(output.getBussinessParams().getRowParams(i));
            if (null != tempMOPO)
            {
                set.add(tempMOPO);

                // set the parent leaftype
                if (set.size() == 1)
                {
                    ptmlptmopo.setLeafType(tempMOPO.getLeafType());
                }
            }
            
            // add to ExtParaMo List
            TEPTNLPTExtParaMOPO extmopo = getConnectLPTExtParaFromRow(output.getBussinessParams().getRowParams(i));
            // The extended-parameter lookup runs on every leaf row, including rows whose leaf
            // record was discarded for errors.
            if(extmopo != null){
                listExt.add(extmopo);
            }
        }

        // set the leaf list
        if (!set.isEmpty())
        {
            // The leaf list is replaced only when at least one leaf was read, so a root with no
            // valid leaves keeps the list it was created with.
            ptmlptmopo.setPtmLptLeafList(set);
        }
    }

    /**
     * get p2mlpt ptmlptleaf MOPO
     * 
     * @param rowparam
     * @return
     */
    public TEPTNPTMLPTLeafMOPO getP2MPLPTLeafMOPO(final RowParams rowparam)
    {
        TEPTNPTMLPTLeafMOPO ptmlptLeafMOPO = null;
        // Any row error makes this return null.
        if (rowparam.getRowErrorsCount() == 0)
        {
            ptmlptLeafMOPO = new TEPTNPTMLPTLeafMOPO();

            // firstly get param
            // find param
            int carryType = TEPtnLPTUtil.getParamIntValue(rowparam, "bottomCarryMode");
            long param1 = TEPtnLPTUtil.getParamLongValue(rowparam, "param1");
            long param2 = TEPtnLPTUtil.getParamLongValue(rowparam, "param2");
            long param3 = TEPtnLPTUtil.getParamLongValue(rowparam, "param3");

            // bottomCarryMode becomes the leaf type and param1 to param3 become the leaf
            // parameters.
            ptmlptLeafMOPO.setLeafType(carryType);
            ptmlptLeafMOPO.setLeafpara1(param1);
            ptmlptLeafMOPO.setLeafpara2(param2);
            ptmlptLeafMOPO.setLeafpara3(param3);
        }
        return ptmlptLeafMOPO;
    }
    
    /**
     * get extpara of connect lpt.
     * 
     * @param row
     * @return
     */
    private TEPTNLPTExtParaMOPO getConnectLPTExtParaFromRow(final RowParams row)
    {
        int carryMode = TEPtnLPTUtil.getParamIntValue(row, "bottomCarryMode");
        TEPTNLPTExtParaMOPO mopo = null;
        // Only bottom carry mode 5 produces an extended record; any other mode returns null.
        if (carryMode == 5)
        {
            mopo = getExtParaFromRow(carryMode, row);
        }
        return mopo;
    }
    
    /**
     * get extpara of the p2mlpt.
     * 
     * @param row
     * @return
     */
    private TEPTNLPTExtParaMOPO getLPTExtParaFromRow(final RowParams row)
    {
        int topCarryMode = TEPtnLPTUtil.getParamIntValue(row, "topCarryMode");
        TEPTNLPTExtParaMOPO mopo = null;
        // Same rule at the root level: only topCarryMode 5 yields an extended record.
        if (topCarryMode == 5)
        {
            mopo = getExtParaFromRow(topCarryMode, row);
        }
        return mopo;
    }
    
    /**
     * get extpara from row.
     * 
     * @param carryMode
     * @param row
     * @return
     */
    private TEPTNLPTExtParaMOPO getExtParaFromRow(int carryMode, final RowParams row){
        // Records are tagged with LPT type 2, the same type the caller deletes before saving, so
        // each query replaces its earlier extended data; the row's own values, peer values, VLAN
        // and send slot, subslot and port are all copied.
        TEPTNLPTExtParaMOPO mopo = new TEPTNLPTExtParaMOPO();
        mopo.setLPTType(2);
        mopo.setCarryType(carryMode);
        mopo.setParam1(TEPtnLPTUtil.getParamLongValue(row, "param1"));
        mopo.setParam2(TEPtnLPTUtil.getParamLongValue(row, "param2"));
        mopo.setParam3(TEPtnLPTUtil.getParamLongValue(row, "param3"));
        
        mopo.setPeerCarryMode(TEPtnLPTUtil.getParamIntValue(row, "peerCarryMode"));
        mopo.setPeerParam1(TEPtnLPTUtil.getParamLongValue(row, "peerParam1"));
        mopo.setPeerParam2(TEPtnLPTUtil.getParamLongValue(row, "peerParam2"));
        mopo.setPeerParam3(TEPtnLPTUtil.getParamLongValue(row, "peerParam3"));
        
        mopo.setVlanId(TEPtnLPTUtil.getParamIntValue(row, "vlanId"));
        mopo.setSendSlotId(TEPtnLPTUtil.getParamIntValue(row, "sendslotid"));
        mopo.setSendSubSlotId(TEPtnLPTUtil.getParamIntValue(row, "sendsubslotid"));
        mopo.setSendPort(TEPtnLPTUtil.getParamIntValue(row, "sendport"));
        return mopo;
    }


}
