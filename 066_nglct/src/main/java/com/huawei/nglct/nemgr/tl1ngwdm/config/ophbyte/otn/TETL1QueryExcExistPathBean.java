/*
 * Collects the existing paths of one slot from the replies to a single TL1 query and reports them
 * per port. handleMessage reads only the first operation's replies and skips replies that have an
 * error code or whose AUTOFLAG is "Y". From each remaining reply it passes both the FROM and the
 * TO endpoint to addExcData under the reply's LEVEL. addExcData keeps only endpoints on the
 * requested slot and records their path in portgradeMap under that level. constuctOutput then
 * writes one row per port with the port and its "level[paths]" list. No operation log is written
 * for this query.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.config.ophbyte.otn;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.ngwdm_pub.TETL1SimpleAID;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.tl1.tl1operation.OutMsg;
import com.huawei.uflight.tl1.tl1operation.TL1Operation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;

public class TETL1QueryExcExistPathBean extends TETL1NEExplorerBean
{
    /**
     * A HashMap, so output rows have no defined port order; it is filled by addExcData and read by
     * constuctOutput.
     */
    private Map<Integer, TETL1OTNAvailableResObject> portgradeMap = new HashMap<Integer, TETL1OTNAvailableResObject>();

    @Override
    public void handleMessage(int neid, ArrayList tl1OperList, SubFunc subfunc, ArrayList filterErrorCodeList)
    {
        String exclevel;
        // The slot comes from the first input row and must be an integer string; endpoints on
        // other slots are dropped in addExcData.
        int slotid = Integer.parseInt(
            inputData.getBussinessParams().getRowParams(0).getParam("slotid").getValue());

        // Only the first operation in the list is read; replies of any later operation are
        // ignored.
        TL1Operation operation = (TL1Operation)tl1OperList.get(0);
        int count = operation.getOutMsgCount();
        for (int i = 0; i < count; i++)
        {
            OutMsg outmsg = operation.getOutMsg(i);
            // An empty error code marks a successful reply; replies with a fault add nothing.
            if (outmsg.getFault().getErrCode().isEmpty())
            {
                String autoFlagValue = outmsg.getMsgBlock().getPart("AUTOFLAG").getValue();
                
                // Replies flagged Y, in any case, are skipped; both endpoints of a kept reply are
                // recorded under the same LEVEL.
                if(!autoFlagValue.equalsIgnoreCase("Y"))
                {
                    String fromAid = outmsg.getMsgBlock().getPart("FROM").getValue();
                    exclevel = outmsg.getMsgBlock().getPart("LEVEL").getValue();
                    addExcData(neid, slotid, fromAid, exclevel);

                    String toAid = outmsg.getMsgBlock().getPart("TO").getValue();
                    addExcData(neid, slotid, toAid, exclevel);
                }
            }
        }

        constuctOutput();
    }

    private void addExcData(int neid, int slotid, String aid, String exclevel)
    {
        int slot = TETL1CommonUtil.getNMSlotStr(aid, neid);

        // When a connection spans two slots, only the endpoint on the requested slot is recorded.
        if (slotid == slot)
        {
            int portid = TETL1CommonUtil.getNMPortNOFromAidStruct(aid, neid);
            TETL1OTNAvailableResObject avalibleList = portgradeMap.get(portid);
            if (avalibleList == null)
            {
                avalibleList = new TETL1OTNAvailableResObject(portid);
                portgradeMap.put(portid, avalibleList);
            }

            int pathid = getPath(exclevel, aid);
            // The level string is the key, so the same path reported twice for one port and level
            // is stored once.
            avalibleList.addFbPath(exclevel, pathid);
        }
    }

    private void constuctOutput()
    {
        outputData.setBussinessParams(new BussinessParams());
        // The success message (code 0) is set even when no row is produced.
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
        Iterator<Entry<Integer, TETL1OTNAvailableResObject>> iterator = portgradeMap.entrySet().iterator();

        Entry<Integer, TETL1OTNAvailableResObject> entry = null;
        TETL1OTNAvailableResObject available = null;
        while (iterator.hasNext())
        {
            entry = iterator.next();
            available = entry.getValue();

            RowParams rParams = new RowParams();
            Param param = new Param("port", String.valueOf(available.getPort()));
            rParams.addParam(param);

            param = new Param("gradepath", available.getFBPathStr());
            rParams.addParam(param);
            outputData.getBussinessParams().addRowParams(rParams);
        }

    }

    @Override
    public boolean isNeedOperationlog()
    {
        return false;
    }

    /**
     * 获取AID对应的pathid
     * @param excLevel
     * @param aid
     * @return
     */
    private int getPath(String excLevel, String aid)
    {
        TETL1SimpleAID aidObj = new TETL1SimpleAID(aid, neid);
        // Simple boards derive the path from the level through TETL1SimpleAID; other boards read
        // it from the AID structure.
        if (aidObj.isSimplesBoard())
        {
            return aidObj.getNmPath(excLevel);
        }
        else
        {
            return TETL1CommonUtil.getPathIDFromAidStruct(aid, neid);
        }
    }
}
