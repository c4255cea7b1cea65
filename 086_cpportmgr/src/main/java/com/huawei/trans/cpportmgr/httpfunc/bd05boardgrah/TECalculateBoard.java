/*
 * Lists the board types that can be installed in a requested slot, or the sub-card types that fit
 * a requested sub-slot, using locally held equipment and circuit-pack description data rather than
 * a query to the network element. performBussinessProcess copies the request's slot, sub-slot,
 * shelf name and shelf type into fields, then chooses the board path or the sub-card path. The
 * board path works out the device type, may swap the shelf type for an M12 variant, and gets each
 * installable pack with the slots it occupies. It drops logical OXC packs and packs whose slots
 * already hold a board, then sorts the rows by boardName. The helpers read the fields set earlier,
 * including subrackId, so checkSuppportBoards must set that before getDevType or
 * shouldShowMultiSlotBoard run.
 */
package com.huawei.trans.cpportmgr.httpfunc.bd05boardgrah;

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
import com.huawei.nglct.nelist.model.circuitpack.TEInstallSubCPRecord;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.device.ne.TEGetNEDomainVersion;
import com.huawei.nglct.util.string.TEConvertUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.trans.util.sysmanager.TESysManagerBean;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import gnu.trove.iterator.TIntIterator;
import gnu.trove.map.hash.TIntObjectHashMap;

/**
 * Each call overwrites neId, slotId, shelfType and output, but subSlotID and shelfName change only
 * when the input row carries them, so a reused instance keeps their earlier values.
 */
public class TECalculateBoard implements TENEMgrInterface {
    /**
     * Device types of the P32-family shelves; isP32M12 and checkShelfType test membership in these
     * two sets to decide how an M12 shelf is treated.
     */
    private static Set<Integer> supportBoardType98 = new HashSet();
    private static Set<Integer> supportBoardType96 = new HashSet();
    /**
     * Generic M12 shelf type that isP32M12 compares against; SHELFTYPE_9800M12 and
     * SHELFTYPE_9600M12 are the values checkShelfType may substitute.
     */
    private static final int SHELFTYPE_M12 = 65416;
    private static final int SHELFTYPE_9800M12 = 65493;
    private static final int SHELFTYPE_9600M12 = 65494;
    private static final int SHELFTYPE_9800P32 = 1867;
    private static final int SHELFTYPE_9800P32C = 1861;
    private static final int SHELFTYPE_9600P32 = 1866;
    private static final int SHELFTYPE_9600P32C = 1851;
    private Datainterface output;
    private int neId;
    private int shelfType;
    private int subrackId;
    private int slotId;
    private String shelfName;
    /**
     * -1 means no sub-slot was requested, which selects the board path instead of the sub-card
     * path.
     */
    private int subSlotID = -1;


    static {
        /* P32框和M12框的对应关系*/
        supportBoardType98.add(SHELFTYPE_9800P32);
        supportBoardType98.add(SHELFTYPE_9800P32C);
        supportBoardType96.add(SHELFTYPE_9600P32);
        supportBoardType96.add(SHELFTYPE_9600P32C);
    }

    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData, String user, String ipAddress) {
        this.neId = neid;

        output = new Datainterface();
        output.setBussinessParams(new BussinessParams());

        // Only the first input row is read; slotID and shelfType are required and go through
        // Integer.parseInt, so a missing or non-numeric value throws instead of producing an error
        // row.
        RowParams inputRowParams = inputData.getBussinessParams().getRowParams(0);
        this.slotId = Integer.parseInt(inputRowParams.getParam("slotID").getValue());
        if (null != inputRowParams.getParam("subSlotID")) {
            this.subSlotID = Integer.parseInt(inputRowParams.getParam("subSlotID").getValue());
        }
        if (null != inputRowParams.getParam("shelfName")) {
            this.shelfName = inputRowParams.getParam("shelfName").getValue();
        }
        this.shelfType = Integer.parseInt(inputRowParams.getParam("shelfType").getValue());

        if (-1 == this.subSlotID) {
        	checkSuppportBoards(this.neId, this.slotId,subFunc);  
        } else {
        	checkSupportSubCards(this.neId, this.slotId, this.subSlotID);
        }

        return output;
    }

   
    /**
     * Rows are added to output and then sorted in place, so output must already hold a fresh
     * BussinessParams.
     */
    private void checkSuppportBoards(int parmNeId, int parmSlotId,SubFunc subFunc) {
        TENE ne = TENEListMgr.getInstance().getNE(parmNeId);

        int devType = TEGetNEDomainVersion.getInstance().getDevType(ne.getNEType());

        subrackId = TEBoardUtil.getSubrackIDFromSlot(parmNeId, parmSlotId);
        // The device type from the NE type is kept only if the NE has this attribute or the device
        // is a P32 type on the generic M12 shelf; otherwise the subrack's own type from getDevType
        // replaces it.
        boolean isNotUseShelf = TESpecialAttrMgr.getInstance().isNESupport(parmNeId, "TE_FUNC_OTN_NE_MGR", 
        		"OTN_ATTR_NOTSUPPORT_USESHELFTYPE");
        if (!isNotUseShelf && !isP32M12(devType, this.shelfType)) {
            devType = getDevType(ne);
        }
        int neVersion = TEConvertUtil.convertVerStrToInt(ne.getHostVersion());
        // This is the slot number inside the subrack, derived from parmSlotId, not the sub-card
        // subSlotID field.
        int subSlotId = TEBoardUtil.getSlotIDFromSlot(parmNeId, parmSlotId);

        // Must run before the lookup, because it can rewrite shelfType, which the lookup takes as
        // an argument.
        checkShelfType(devType);
        TIntObjectHashMap<TECPOccupySlot> occupyCps =
                TEEquipmentDescription.getInstance().getInstallCPsBySlot(devType, this.shelfType, subSlotId, neVersion);

        TIntIterator intIterator = occupyCps.keySet().iterator();

        while (intIterator.hasNext()) {
            int cpType = intIterator.next();
            // Key 0 is skipped and never becomes a row.
            if ( 0 != cpType) {
                String boardName = null;
                List<Integer> slotList = null;

        		boardName = TECircuitPackDescription.getInstance().getTypeName(cpType);
                
        		slotList = getOccupySlotList(cpType, occupyCps.get(cpType));
                
                // A pack is listed only if it is not flagged as a logical OXC pack and none of its
                // occupied slots holds a board yet.
                if (!TESpecialAttrMgr.getInstance().isCPSupportByType(cpType, "TE_FUNC_CFG_NE_DECOUPLE_PNP", "ATTR_INTRA_OXC_CP_ADD_LOGICAL") 
                		&& shouldShowMultiSlotBoard(slotList)) {
                    // In integrated status the list keeps List.toString form, such as "[5, 6]";
                    // otherwise listToString gives "5,6".
                    if (TESysManagerBean.getInstance().isIntegratedStatus()) {
                    	addParamToOutput(cpType, boardName, slotList.toString());
                    } else {
                    	addParamToOutput(cpType, boardName, this.listToString(slotList));
                    }
                }
            }
        }

        // Error code 0 is set no matter how many rows were added, including none.
        output.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
        ArrayList<String> sortParamList = new ArrayList();
		sortParamList.add("boardName");
		TESplitPageBean.sortDatainterface(output, subFunc, sortParamList, "asc");
    }

    /**
     * Joins the values with commas and no spaces: [5, 6, 7] becomes "5,6,7", and an empty list
     * gives "".
     */
    private String listToString(List<Integer> list) {
        StringBuffer sb = new StringBuffer(list.size());

        for (int i = 0; i < list.size(); i++) {
            sb.append(list.get(i));
            if (i < (list.size() - 1)) {
                sb.append(',');
            }
        }
        return sb.toString();
    }

    /**
     * Adds rows only when the board in the slot supports sub-cards and a sub-slot record exists;
     * in every case it ends with error code 0.
     */
    private void checkSupportSubCards(int parmNeId, int parmSlotId, int subSlotId) {
        int boardType = TEConfigurationDataMgr.getInstance().getBoardType(parmNeId, parmSlotId);

        if (TEBD05FInterUtil.isSupportSubCard(boardType)) {
            TEInstallSubCPRecord subBoardType =
                    TECircuitPackDescription.getInstance().getInstallSubCPType(boardType, subSlotId);

            if (null != subBoardType) {
                int subBoardTypeID = 0;
                String subBoardTypeName = "";
                int len = subBoardType.subCPTypeList.size();
                for (int i = 0; i < len; i++) {
                    subBoardTypeID = Integer.parseInt(subBoardType.subCPTypeList.get(i).toString());
                    subBoardTypeName = TEConfigurationDataMgr.getInstance().getBoardTypeName(parmNeId, subBoardTypeID);

                    // Sub-card rows carry an empty slot list literal, since a sub-card occupies no
                    // main slots.
                    addParamToOutput(subBoardTypeID, subBoardTypeName, "[]");
                }
            }
        }
        output.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
    }

    /**
     * An explicit occupied-slot list takes priority; its toString loses the brackets and spaces,
     * so "[3, 4]" becomes "3,4". Without one, the list is built from the base slot and the pack's
     * occupy count.
     */
    private List<Integer> getOccupySlotList(int cpType, TECPOccupySlot occupySlot) {
        String slotList = null;
        int mSlotId = 0;
        int occupySlotNumber = 1;
        if (null != occupySlot.getM_OccupySlotList()) {
            slotList = occupySlot.getM_OccupySlotList().toString();
            slotList = slotList.substring(1, slotList.length() - 1);
            slotList = slotList.replaceAll(" ", "");
        } else {
            mSlotId = occupySlot.getM_SlotID();
            slotList = String.valueOf(mSlotId);
            StringBuffer slotListSB = new StringBuffer(slotList);
            occupySlotNumber = TECircuitPackDescription.getInstance().getOccupySlotNumber(cpType);
            // A positive count extends upward from the base slot mSlotId and a negative one extends
            // downward. For example, slot 5 with count 3 gives 5,6,7, and slot 5 with count -2
            // gives 5,4. A count of 0 or 1 yields only the base slot.
            if (occupySlotNumber > 0) {
                for (int i = 1; i < occupySlotNumber; i++) {
                    // The extra slots are offsets from mSlotId, not from the requested slotId
                    // field.
                    slotListSB.append(',').append(mSlotId + i);
                }
            } else if (occupySlotNumber < 0) {
                for (int i = 1; i < Math.abs(occupySlotNumber); i++) {
                    slotListSB.append(',').append(mSlotId - i);
                }
            }
            slotList = slotListSB.toString();
        }
        // Both branches end up with a comma-separated string, which is split and parsed back into
        // integers in their original order.
        String[] slotArray = slotList.split(",");
        int size = slotArray.length;
        List<Integer> list = new ArrayList(size);

        for (int j = 0; j < size; ++j) {
            list.add(Integer.valueOf(Integer.parseInt(slotArray[j])));
        }

        return list;
    }

    /**
     * Each row holds exactly three params, boardType, boardName and slotList, in that order.
     */
    private void addParamToOutput(int boardType, String boardName, String slotList) {
        RowParams rowparam = new RowParams();
        Param param = null;
        param = new Param("boardType", String.valueOf(boardType));
        rowparam.addParam(param);
        param = new Param("boardName", boardName);
        rowparam.addParam(param);
        param = new Param("slotList", slotList);
        rowparam.addParam(param);
        output.getBussinessParams().addRowParams(rowparam);
    }

    /**
     * Stops at the first occupied slot and returns false; an empty list returns true. Each slot is
     * converted with subrackId into the ID used by the configuration data.
     */
    private boolean shouldShowMultiSlotBoard(List<Integer> slotList) {
        TEBoard board = null;
        int size = slotList.size();

        for (int i = 0; i < size; ++i) {
            board = TEConfigurationDataMgr.getInstance()
                    .getBoard(this.neId, TEBoardUtil.neToSlotIDNM(this.subrackId, slotList.get(i)));
            if (null != board) {
                return false;
            }
        }
        return true;
    }

    /**
     * Listing installable boards changes nothing, so no operation log is requested.
     */
    public boolean isNeedOperationlog() {
        return false;
    }

    /**
     * Example: shelfName "9800M12" with devType SHELFTYPE_9800P32 changes shelfType to
     * SHELFTYPE_9800M12; any other name, or a device type not in the set, leaves shelfType as it
     * is.
     */
    private void checkShelfType(int devType) {
        if ("9800M12".equals(this.shelfName) && supportBoardType98.contains(Integer.valueOf(devType))) {
            this.shelfType = SHELFTYPE_9800M12;
        }

        if ("9600M12".equals(this.shelfName) && supportBoardType96.contains(Integer.valueOf(devType))) {
            this.shelfType = SHELFTYPE_9600M12;
        }
    }

    /**
     * True only for a P32-family device type together with the generic SHELFTYPE_M12 shelf.
     */
    private boolean isP32M12(int devType, int shelfID) {
        return (((supportBoardType96.contains(Integer.valueOf(devType))) || (supportBoardType98.contains(Integer.valueOf(devType)))))
                && (shelfID == SHELFTYPE_M12);
    }

    /**
     * Returns the device type of the subrack whose ID equals subrackId. It uses the subrack's NE
     * type when getIsTL1OrQX is 0 and its TL1 NE type otherwise, and returns 0 if the list is null
     * or nothing matches.
     */
    private int getDevType(TENE ne) {
        List<TESubrack> subrackList = ne.getClonedSubrackList();
        TESubrack subrack = null;
        int devType = 0;

        if (subrackList != null) {
            int len = subrackList.size();
            for (int j = 0; j < len; j++) {
                subrack = subrackList.get(j);
                if (Integer.parseInt(subrack.getSubrackID()) == subrackId) {
                    if (ne.getIsTL1OrQX() == 0) {
                        devType = TEGetNEDomainVersion.getInstance().getDevType(Integer.parseInt(subrack.getNeType()));
                    } else {
                        devType = TEGetNEDomainVersion.getInstance().getDevType(Integer.parseInt(subrack.getTl1NeType()));
                    }

                    return devType;
                }
            }
        }

        return devType;
    }
}
