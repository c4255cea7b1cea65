/*
 * Builds the MIMO group rows from two replies: a group query and an adjoining-NE query. The
 * adjoining-NE reply is decoded first into the shared adjoinNeId and adjoinNeName fields and a
 * slot-port to board type map, and both are handed to every TeMimoGroupBean created from a
 * successful group output. Each group contributes link ID queries, which are sent to the NE in one
 * batch. On success, the local and adjoining link IDs are gathered into one map keyed by
 * "slot-port" and pushed into every group. One output row per group follows, appended to the
 * instance-level mimoGroups list.
 */
package com.huawei.nglct.nemgr.rtn.mimo;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.neinterface.neadapter.TECommuNEMgr;
import com.huawei.nglct.nemgr.necommon.necommunication.TENECommLogInfoBean;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * MIMO组网配置界面，查询组网信息的bean。
 */
public class TEQueryMimoGroupBean extends TENECommLogInfoBean
{
    /**
     * mimo组网列表
     */
    private List<TeMimoGroupBean> mimoGroups = new ArrayList<TeMimoGroupBean>();
    
    /**
     * 当前所有组网共用的相邻网元网元id
     */
    protected String adjoinNeId = null;
    
    /**
     * 当前所有组网共用的相邻网元网元名
     */
    protected String adjoinNeName = null;
    
    /**
     * Sets the error message from the link ID batch result alone; group or adjoining-NE outputs
     * that fail are simply dropped.
     */
    public void handleMessage(final int neid, ArrayList operationList, final SubFunc subfunc, final ArrayList filterErrorCodeList)
    {
        Operation queryMimoOp = null;
        Operation queryAdjoinNeOper = null;
        outputData = new Datainterface();
        outputData.setBussinessParams(new BussinessParams());
        // If a name occurs more than once, the last operation with that name is kept; operations
        // with other names are ignored.
        for (Object opObj : operationList)
        {
            Operation op = (Operation)opObj;
            if (op.getName().equals("NSCMD_CFG_GET_MIMO_GROUP"))
            {
                queryMimoOp = op;
                continue;
            }

            if (op.getName().equals("NSCMD_CFG_GET_MIMO_ADJNEINFO"))
            {
                queryAdjoinNeOper = op;
            }
        }

        //本节点相邻网元信息
        //<slotid、port，相邻网元boardType>
        Map<String, String> adjoinSlotPort = new HashMap<String, String>(); //相邻网元的
        // Must run before the groups are built, because it sets adjoinNeId and adjoinNeName, which
        // each group receives in its constructor.
        decodeQueryAdjoinNeOper(queryAdjoinNeOper, adjoinSlotPort);

        ArrayList linkIdOpers = new ArrayList();
        // Without a group reply no groups are made, yet the (empty) link ID batch is still sent
        // below.
        if (queryMimoOp != null)
        {
            for (Output mimoGroupOutput : queryMimoOp.getOutput())
            {
                // Outputs that fail the base class's success check produce no group.
                if (isOutputSuccess(mimoGroupOutput))
                {
                    TeMimoGroupBean mimiGroup = new TeMimoGroupBean(neid,mimoGroupOutput, adjoinNeId, adjoinNeName, adjoinSlotPort);

                    linkIdOpers.addAll(mimiGroup.getQueryLinkIdOpers());
                    mimoGroups.add(mimiGroup);
                }
            }
        }
        
        int retCode = 0;
        // A null result leaves retCode at 0, so the link IDs are still read from the operations.
        final OperationResult result = TECommuNEMgr.getInstance().sendCommand(neid, linkIdOpers, getTimeOut(), this.subfunc);
        if (null != result)
        {
            retCode = result.retCode;
        }

        // On failure the groups keep whatever link IDs they had and error index 1 is shown, but
        // their rows are still emitted.
        if (0 == retCode)
        {
            setMimoGroupLinkIds(linkIdOpers);
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(retCode));
        }
        else
        {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1));
        }
        //设置结果
        for (TeMimoGroupBean mimoGroup : mimoGroups)
        {
            // Rows appear in the order the group outputs were returned.
            outputData.getBussinessParams().addRowParams(mimoGroup.genOutputRowParam());
        }
    }

    //填充mimo组网的slot port的linkid
    private void setMimoGroupLinkIds(ArrayList linkIdOpers)
    {
        //设置组网柜内所有组网的linkid
        // <"W32PORT_ATTR_RADIOLINKID":<slotid-port,linkid>> 本地linkid映射表
        Map<String, Map<String, String>> slotPortMaping = new HashMap<String, Map<String, String>>();
        // Builds a two-level map, part name to ("slot-port" to link ID); e.g. a local link ID 12
        // on slot 5 port 1 gives {"W32PORT_ATTR_RADIOLINKID": {"5-1": "12"}}.
        Operation linkOper = null;
        String slotid = null;
        String portid = null;
        String adjoinLinkid = null;
        String key = null;
        for (Object linkOperObj : linkIdOpers)
        {
            linkOper = (Operation)linkOperObj;
            // Only operations whose first fault code is exactly "0" contribute; failed ones leave
            // their slot-port absent.
            if (linkOper.getOutput(0).getFault(0).getCode().equals("0"))
            {
                slotid = linkOper.getOutput(0).getPart("slotid").getValue();
                portid = linkOper.getOutput(0).getPart("port").getValue();
                // Uses the same "slot-port" key format as adjoinSlotPort, so groups can match both
                // maps by port.
                key = slotid + "-" + portid;
                if (linkOper.getName().equals("NSCMD_CFG_GET_RADIO_LINKID"))
                {
                    String localLinkid = linkOper.getOutput(0).getPart("W32PORT_ATTR_RADIOLINKID").getValue();
                    // The inner map is created on first use; a later reply for the same slot-port
                    // overwrites the earlier value.
                    if (slotPortMaping.get("W32PORT_ATTR_RADIOLINKID") == null)
                    {
                        slotPortMaping.put("W32PORT_ATTR_RADIOLINKID", new HashMap<String, String>());
                        slotPortMaping.get("W32PORT_ATTR_RADIOLINKID").put(key, localLinkid);
                    }
                    else
                    {
                        slotPortMaping.get("W32PORT_ATTR_RADIOLINKID").put(key, localLinkid);
                    }
                }
                else if (linkOper.getName().equals(
                        "NSCMD_CFG_GET_RADIO_ADJOIN_LINKID"))
                {
                    adjoinLinkid = linkOper.getOutput(0).getPart(
                            "W32PORT_ATTR_ADJOINLINKID").getValue();
                    if (slotPortMaping.get("W32PORT_ATTR_ADJOINLINKID") == null)
                    {
                        slotPortMaping.put("W32PORT_ATTR_ADJOINLINKID",
                                new HashMap<String, String>());
                        slotPortMaping.get("W32PORT_ATTR_ADJOINLINKID").put(
                                key, adjoinLinkid);
                    }
                    else
                    {
                        slotPortMaping.get("W32PORT_ATTR_ADJOINLINKID").put(
                                key, adjoinLinkid);
                    }
                }
            }
        }
        
        // Every group gets the whole map and picks out its own ports.
        for (TeMimoGroupBean mimoGroup : mimoGroups)
        {
            mimoGroup.setLinkIds(slotPortMaping);
        }
    }
    
    /**
     * @param queryAdjoinNeOper
     *            查询相邻网元信息返回结果
     * @param adjoinSlotPort
     *            <slot-port，相邻网元单板类型>
     */
    protected void decodeQueryAdjoinNeOper(final Operation queryAdjoinNeOper, final Map<String, String> adjoinSlotPort)
    {
        // With no adjoining-NE reply, the map stays empty and both fields keep their earlier
        // values.
        if (queryAdjoinNeOper == null)
        {
            return;
        }

        // Each successful output overwrites both fields, so the last one wins for all groups,
        // while slot-port entries accumulate.
        for (Output adjoinInfo : queryAdjoinNeOper.getOutput())
        {
            if (isOutputSuccess(adjoinInfo))
            {
                this.adjoinNeId = adjoinInfo.getPart("adjoinNeId").getValue();
                this.adjoinNeName = adjoinInfo.getPart("adjoinNeName").getValue();
                // A blank name with a numeric ID is replaced by the "NE(high-low)" form from
                // getNEName.
                if ((adjoinNeName == null || adjoinNeName.trim().isEmpty())
                        && StringUtils.isNumeric(adjoinNeId))
                {
                    this.adjoinNeName = this.getNEName(Long.valueOf(adjoinNeId));
                }
                String slotid = adjoinInfo.getPart("slotId").getValue();
                String boardType = adjoinInfo.getPart("boardType").getValue();
                String portid = adjoinInfo.getPart("portid").getValue();
                // Two outputs with the same slot and port keep only the later board type.
                adjoinSlotPort.put(slotid + "-" + portid, boardType);
            }
        }

    }
    
    /**
     * 获取网元名
     */
    protected String getNEName(final long nephyid) 
    {
        // Example: 65537 gives 65537/65536 = 1 and 65537%65536 = 1, so "NE(1-1)".
        return "NE"+"("+ nephyid/65536+"-"+nephyid%65536+")";
    }
}
