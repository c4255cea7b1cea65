/*
 * Answers a query for the board types that can be installed in one slot. performBussinessProcess
 * reads the slot and shelf type from the request and resolves the subrack, device type and logical
 * shelf type. It then asks TEEquipmentDescription for the installable circuit packs. For each pack
 * it works out every slot the board would occupy, skips packs whose slots already hold a board,
 * and adds one output row per remaining pack, with the rows sorted by boardName ascending. neid,
 * subrackId and output are instance fields set first by performBussinessProcess and read by the
 * helpers and the lambda, so those depend on the values of the current call.
 */
package com.huawei.trans.cpportmgr.httpfunc.bdgraph;

import com.huawei.nglct.bscfg.equipment.TEEquipmentDescription;
import com.huawei.nglct.bscfg.installcp.TECPOccupySlot;
import com.huawei.nglct.common.TENEMgrInterface;
import com.huawei.nglct.common.TESplitPageBean;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.TESubrack;
import com.huawei.nglct.nelist.model.TECircuitPackDescription;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.device.ne.TEGetNEDomainVersion;
import com.huawei.nglct.util.string.TEConvertUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import gnu.trove.procedure.TIntObjectProcedure;
import gnu.trove.map.hash.TIntObjectHashMap;

public class TECalculateBoard implements TENEMgrInterface
{

    private Datainterface output = null;    
    private int neType;
    /**
     * Holds the combined slot id from the request until it is reduced to the slot within its
     * subrack.
     */
    private int slotid;
    private int shelf;

    private int subrackId;
    
    private int neid = 0;
    
    /**
     * Returns a new Datainterface on each call, with error code 0; parse failures are not caught
     * here and propagate to the caller.
     */
    public Datainterface performBussinessProcess(int neid,SubFunc subFunc,Datainterface inputData, Datainterface memeryData, 
            String user, String ipAddress) 
    {        
        this.neid = neid;
        output = new Datainterface();
    
        TENE ne = TENEListMgr.getInstance().getNE(neid);
        neType = ne.getNEType();
        // 根据设备类型获取支持板卡类型
        int neVersion = TEConvertUtil.convertVerStrToInt(ne.getHostVersion());
        // Default device type taken from the NE type; a matching subrack below replaces it.
        int devType = TEGetNEDomainVersion.getInstance().getDevType(neType);
        
        Vector<TESubrack> subrackList = ne.getClonedSubrackList();
        
        // 输出参数中加入"BUSSINESSPARAM"元素
        output.setBussinessParams(new BussinessParams());
        
        RowParams inputRowParams = inputData.getBussinessParams().getRowParams(0);
        Param tmpParam = null;

        // Scans from the last param to the first, so if a name appears twice the earliest one
        // wins, e.g. slotID 7 at index 0 and 9 at index 2 leave slotid 7. A missing slotID leaves
        // the field's value from the previous call.
        for(int i= inputRowParams.getParamCount() -1; i>=0; i--)
        {
            tmpParam = inputRowParams.getParam(i);
            
            if(tmpParam.getName().equals("slotID"))
            {
                // 获取槽位ID
                slotid = Integer.parseInt(tmpParam.getValue());
            }
            else if(tmpParam.getName().equals("shelfType") )
            {
                // 获取机框类型
                shelf = Integer.parseInt(tmpParam.getValue());
            }
        }
        // The subrack must be taken from the combined id before the next line overwrites slotid
        // with the in-subrack slot.
        subrackId = TEBoardUtil.getSubrackIDFromSlot(neid, slotid);
        slotid = TEBoardUtil.getSlotIDFromSlot(neid, slotid);
        // Starts equal to the physical shelf type, so when no subrack matches, no logical-shelf
        // packs are added.
        int logicShelfType = shelf;
        TESubrack subrack = null;
        if(subrackList != null)
        {
            int n = subrackList.size();
            for (int j = 0; j < n; ++j) {
                subrack = subrackList.get(j);
                if (Integer.parseInt(subrack.getSubrackID()) == subrackId) {
                    // When getIsTL1OrQX returns 0, both the logical shelf type and the device type
                    // come from the subrack; otherwise only the device type changes, taken from
                    // the subrack's TL1 NE type.
                    if (ne.getIsTL1OrQX() == 0) {
                        logicShelfType = Integer.parseInt(subrack.getLogicSubrackType());
                        devType = TEGetNEDomainVersion.getInstance().getDevType(
                                Integer.parseInt(subrack.getNeType()));
                    } else {
                        devType = TEGetNEDomainVersion.getInstance().getDevType(
                                Integer.parseInt(subrack.getTl1NeType()));
                    }
                    break;
                }
            }
        }
        
        TECircuitPackDescription cpDesc = TECircuitPackDescription.getInstance();
        // Keys are circuit-pack types; each value carries the slot data that pack occupies from
        // this slot.
        TIntObjectHashMap<TECPOccupySlot> occupyCps = TEEquipmentDescription.getInstance().getInstallCPsBySlot(
                devType, shelf, slotid, neVersion);

        // 逻辑框类型与机框类型不同时，合并逻辑框下可安装的单板
        if (logicShelfType != shelf) 
        {
            TIntObjectHashMap<TECPOccupySlot> logicOccupyCps = TEEquipmentDescription.getInstance()
                    .getInstallCPsBySlot(devType, logicShelfType, slotid, neVersion);
            // putAll lets a logical-shelf entry replace a physical one with the same pack type, so
            // packs from either map are offered.
            occupyCps.putAll(logicOccupyCps);
        }

        
        // The intersection cast makes the lambda serializable; returning true keeps forEachEntry
        // visiting every entry.
        occupyCps.forEachEntry((TIntObjectProcedure<TECPOccupySlot> & Serializable) (key, value) -> {
            int cpType = 0;
            String boardName = null;
            String slotList = null;
            TECPOccupySlot occupySlot = null;
            int mSlotId = 0;
            int occupySlotNumber = 1;

            cpType = key;
            boardName = cpDesc.getTypeName(cpType);
            occupySlot = (TECPOccupySlot) value;

            // An explicit occupied-slot list is used as given: its text form loses its first and
            // last characters and its spaces, e.g. [4, 5] becomes 4,5.
            if (occupySlot.getM_OccupySlotList() != null) {
                slotList = occupySlot.getM_OccupySlotList().toString();
                slotList = slotList.substring(1, slotList.length() - 1);
                slotList = slotList.replaceAll(" ", "");
            } else {
                mSlotId = occupySlot.getM_SlotID();
                slotList = String.valueOf(mSlotId);
                StringBuffer slotListSB = new StringBuffer(slotList);
                // Without a list, the board starts at its own slot and spans occupySlotNumber
                // slots counted from the requested slot. With m_SlotID 5, requested slot 5 and a
                // value of 3 the list is 5,6,7; with -2 it is 5,4; with 0, 1 or -1 it is just 5.
                occupySlotNumber = cpDesc.getOccupySlotNumber(cpType);
                if (occupySlotNumber > 0) {
                    for (int i = 1; i < occupySlotNumber; i++) {
                        slotListSB.append(",").append(slotid + i);
                    }
                } else if (occupySlotNumber < 0) {
                    int p = Math.abs(occupySlotNumber);
                    for (int i = 1; i < p; i++) {
                        slotListSB.append(",").append(slotid - i);
                    }
                }
                slotList = slotListSB.toString();
            }

            // Any non-numeric piece makes parseInt throw, which ends the whole request.
            String[] slotArray = slotList.split(",");
            int size = slotArray.length;
            List<Integer> list = new ArrayList<Integer>(size);

            for (int j = 0; j < size; j++) {
                list.add(Integer.parseInt(slotArray[j]));
            }

            // Packs that would overlap any existing board are left out of the result.
            if (isShouldShowMultiSlotBoard(list)) 
            {
                addParamToOutput(cpType, boardName, slotList);
            }
            return true;
        });

        // Success is reported even when no pack qualifies; the output then has no rows.
        output.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
        ArrayList<String>sortParamList = new ArrayList<String>();
        sortParamList.add("boardName");
        TESplitPageBean.sortDatainterface(output, subFunc, sortParamList, "asc");
        return output;
    }
    
    private void addParamToOutput(int boardType, String boardName, String slot_list) {
        RowParams rowparam = new RowParams();
        Param param = null;

        // 单板类型
        param = new Param("boardType", String.valueOf(boardType));
        rowparam.addParam(param);

        // 单板名称
        param = new Param("boardName", boardName);
        rowparam.addParam(param);

        StringBuffer sb = new StringBuffer();
        String[] slotArray = slot_list.split(",");
        int length = slotArray.length;
        // Each slot is converted with getSlotIDFromSlot before the values are joined with commas.
        for (int i = 0; i < length; i++) {
            sb.append(TEBoardUtil.getSlotIDFromSlot(neid, Integer.parseInt(slotArray[i]))).append(",");
        }
        String tmp = sb.toString();
        // Cuts the trailing comma that the loop appends after every slot.
        slot_list = tmp.substring(0, tmp.length() - 1);
        // 占用槽位
        param = new Param("slotList", slot_list);
        rowparam.addParam(param);

        // 是否支持子板
        param = new Param("issupportsubcard", String.valueOf(TEBoardUtil.isSupportSubCard(boardType)));
        rowparam.addParam(param);
            
        // 支持的子板类型
        param = new Param("supportsubtypes", TEBoardUtil.getSupportSubCardTypes(neid, boardType));
        rowparam.addParam(param);
        
        output.getBussinessParams().addRowParams(rowparam);

    }
    
    /**
     * <p>
     * Description:判断是否显示多槽位单板，如果占用槽位当前单板已存在，则不显示
     * </p>
     * 
     * @param slotList
     *            多占位单板占用槽位列表<br>
     * @return true:显示;false:不显示
     */
    private boolean isShouldShowMultiSlotBoard(List<Integer> slotList) {
        TEBoard board = null;
        int size = slotList.size();
        for (int i = 0; i < size; i++) {
            // Each listed slot is combined with the current subrackId into the id the
            // configuration data uses; the first occupied slot returns false, and an empty list
            // returns true.
            board = TEConfigurationDataMgr.getInstance().getBoard(neid, TEBoardUtil.neToSlotIDNM(subrackId, slotList.get(i)));
            // 插槽上有单板，则不显示，返回
            if (null != board) {
                return false;
            }
        }
        return true;
    }
    
    /**
     * Returns false, so this query asks for no operation log.
     */
    @Override
    public boolean isNeedOperationlog() {
        return false;
    }

}
