/*
 * Answers a request for the available resources of one slot, grouping the slot's port attributes
 * by port and by the mod2 value of each path. performBussinessProcess takes the first slot id from
 * the input, looks up the board type and collects the port attributes named in the input's
 * "attrNames". getPortFBMap turns those attributes into one TETL1OTNAvailableResObject per port,
 * and constuctOutput writes those objects out as rows. The slotID and boardType fields are set in
 * performBussinessProcess and are read by getCurrFB, so they must be assigned before the map is
 * built. The output has one flag row (isSupportFilter) first, followed by one row per port in
 * ascending port order.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.config.ophbyte.otn;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.ngwdm_pub.TETL1AIDTranslateRuleMgr;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgAttribute;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgDataMgr;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgModel;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgPortAttribute;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;
import java.util.TreeMap;

public class TETL1OTNGetAvailableResBean extends TETL1NEExplorerBean
{
    /**
     * Stays -1 when the input yields no slot id, which makes performBussinessProcess return before
     * any lookup.
     */
    private int slotID = -1;

    /**
     * Read by getCurrFB, so it must hold the current board's type before getPortFBMap runs.
     */
    private int boardType = -1;

    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData, String user, String ipAddress)
    {
        this.neid = neid;
        this.curUser = user;
        this.curIpAddress = ipAddress;
        this.subfunc = subFunc;
        this.inputData = inputData;
        this.slotIDList = getSlotIDFromInputDdata(inputData);
        this.outputData = new Datainterface();
        BussinessParams bParams = new BussinessParams();
        outputData.setBussinessParams(bParams);
        // The success message (code 0) is set before any work, so the early return below still
        // carries it.
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 0));

        if (!slotIDList.isEmpty())
        {
            // Only the first element in the list's array order is used; any further slot ids are
            // ignored.
            Object[] nmCurrSlotIDArr = slotIDList.toArray();
            slotID = ((Integer)nmCurrSlotIDArr[0]).intValue();
        }

        if (slotID == -1)
        {
            // The returned result holds the message and an empty BussinessParams with no rows.
            return outputData;
        }

        boardType = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotID);

        Set<TEGenCfgPortAttribute> portAttrList = getPortAttrList(neid, slotID, boardType);
        boolean simpleBoard = TETL1AIDTranslateRuleMgr.getInstance().isSimpleBoard(boardType);
        RowParams rParams = new RowParams();
        // The map is a TreeMap keyed by port, so constuctOutput emits rows in ascending port
        // order.
        Map<Integer, TETL1OTNAvailableResObject> portfbMap = getPortFBMap(portAttrList);
        
        boolean bNullGrade = isContainsNullGrade(portfbMap);
        // Filtering is offered only on a simple board where every port has at least one fb entry.
        // With no port attributes at all, the map is empty, so a simple board still reports true.
        boolean isSupportFilter = simpleBoard && !bNullGrade;
        
        Param param = new Param("isSupportFilter", String.valueOf(isSupportFilter));
        rParams.addParam(param);
        // The flag row is added before constuctOutput appends the port rows, so it is always row 0
        // of the output.
        bParams.addRowParams(rParams);
        constuctOutput(slotID, boardType, portfbMap);
        return outputData;
    }

    /**
     * Stops at the first port whose fb map is empty; an empty portfbMap gives false.
     */
    private boolean isContainsNullGrade(Map<Integer, TETL1OTNAvailableResObject> portfbMap)
    {
        Set<Entry<Integer, TETL1OTNAvailableResObject>> entryset = portfbMap.entrySet();
        Iterator<Entry<Integer, TETL1OTNAvailableResObject>> iterator = entryset.iterator();
        Entry<Integer, TETL1OTNAvailableResObject>entry = null;
        while(iterator.hasNext())
        {
            entry = iterator.next();
            if(entry.getValue().getFbPathMap().isEmpty())
            {
                return true;
            }
        }
        
        return false;
    }

    private Map<Integer, TETL1OTNAvailableResObject> getPortFBMap(Set<TEGenCfgPortAttribute> portAttrList)
    {
        Map<Integer, TETL1OTNAvailableResObject> portFbMap = new TreeMap<Integer, TETL1OTNAvailableResObject>();
        Iterator<TEGenCfgPortAttribute>iterator = portAttrList.iterator();

        TEGenCfgPortAttribute portAttr = null;
        String curFB = "";
        TETL1OTNAvailableResObject fbList = null;
        while (iterator.hasNext())
        {
            portAttr = iterator.next();
            // Several attributes can share a port; each adds its path to the same object, and a
            // port whose paths all lack a mod2 still gets an object with an empty map.
            fbList = portFbMap.get(portAttr.getPort());
            if (fbList == null)
            {
                fbList = new TETL1OTNAvailableResObject(portAttr.getPort());
                portFbMap.put(portAttr.getPort(), fbList);
            }

            curFB = getCurrFB(portAttr);
            // A null or empty mod2 leaves that path unrecorded, which is what later makes
            // isContainsNullGrade return true for the port.
            if (curFB != null && !curFB.isEmpty())
            {
                fbList.addFbPath(curFB, portAttr.getPath());
            }
        }

        return portFbMap;
    }

    private String getCurrFB(TEGenCfgPortAttribute portAttr)
    {

        int pathid = portAttr.getPath();
        // The result depends only on the boardType field and the path id; the attribute's port
        // plays no part.
        String mod2 = TETL1AIDTranslateRuleMgr.getInstance().getCurMod2(boardType, String.valueOf(pathid));

        return mod2;
    }

    private void constuctOutput(int slotid, int boardType, Map<Integer, TETL1OTNAvailableResObject> portfbMap)
    {
        Set<Entry<Integer, TETL1OTNAvailableResObject>> entryset = portfbMap.entrySet();
        Iterator<Entry<Integer, TETL1OTNAvailableResObject>> iterator = entryset.iterator();
        Entry<Integer, TETL1OTNAvailableResObject> entry = null;
        RowParams rParams = null;
        Param param = null;
        while (iterator.hasNext())
        {
            entry = iterator.next();
            rParams = new RowParams();
            param = new Param("port", entry.getKey().toString());
            rParams.addParam(param);

            param = new Param("portname", TEConfigurationDataMgr.getInstance().getPortName(neid, slotid, boardType,
                entry.getKey().intValue()));
            rParams.addParam(param);

            // fbtype is the comma-joined key list and gradepath is "key[paths];...", so a port
            // with no entries gets "" for both.
            param = new Param("fbtype", entry.getValue().getAvailableFBStr());
            rParams.addParam(param);

            param = new Param("gradepath", entry.getValue().getFBPathStr());
            rParams.addParam(param);
            outputData.getBussinessParams().addRowParams(rParams);
        }
    }

    private Set<TEGenCfgPortAttribute> getPortAttrList(int neid, int slotid, int boardType)
    {
        Set<TEGenCfgPortAttribute> portAttrList = new HashSet<TEGenCfgPortAttribute>();
        // attrNames must be a comma-separated list of attribute ids in the first input row. Ids
        // unknown to the model, and attributes without a port list, add nothing. A board type
        // without a model gives an empty set.
        String attrNames = inputData.getBussinessParams().getRowParams(0).getParam("attrNames").getValue();
        TEGenCfgModel genCfgModel = TEGenCfgDataMgr.getInstance().getGenCfgMode(boardType);
        if (genCfgModel != null)
        {
            String[] attrArray = attrNames.split(",");
            TEGenCfgAttribute gencfgattr = null;
            int len = attrArray.length;
            for (int i = 0; i < len; i++)
            {
                gencfgattr = genCfgModel.getAttrFromId(attrArray[i]);
                if (gencfgattr != null)
                {
                    if (gencfgattr.getPortList() != null)
                    {
                        // Collecting into a HashSet merges port attributes that are equal, even
                        // when several attribute ids list them.
                        portAttrList.addAll(gencfgattr.getPortList());
                    }
                }
            }
        }

        return portAttrList;
    }

}
