package com.huawei.nglct.mo;

import com.huawei.nglct.gencfg.TEGenCfgCommon;
import com.huawei.nglct.gencfg.frame.TEGnlVar;
import com.huawei.nglct.nelist.model.TECircuitPackDescription;
import com.huawei.nglct.nelist.model.TEFuncBlockDescription;
import com.huawei.nglct.po.ttp.TETP;
import com.huawei.nglct.util.device.board.TEBoardUtil;

/**
 * Common functions of the managed objects: default names of boards and TTPs and the attribute
 * support of a TTP's board.
 */
public final class TEMOCommon
{
    /** TTP type of a VC3 within a VC4 */
    private static final int TYPE_VC3 = 4099;
    
    private TEMOCommon()
    {
    }
    
    /**
     * Default name of a board: "slot-boardtype", e.g. "3-SL16".
     */
    public static String getCPDefaultName(int cpType, int slotID)
    {
        return slotID + "-" + TECircuitPackDescription.getInstance().getTypeName(cpType);
    }
    
    /**
     * Default name of a TTP: "fbtype-ttpID".
     */
    public static String getTTPDefaultName(int fbType, int ttpID)
    {
        return TEFuncBlockDescription.getInstance().getFBTypeName(fbType) + "-" + ttpID;
    }
    
    /**
     * Suffix naming the TUG a VC3 lies in: "(TUG3-n)"; other types get none.
     */
    public static String getSDHXCTug(int type, int ttpID, int slotMode)
    {
        // Only TYPE_VC3 gets a suffix, with ttpID as the TUG3 number; e.g. ttpID 2 gives
        // "(TUG3-2)".
        if (TYPE_VC3 == type)
        {
            return "(TUG3-" + ttpID + ")";
        }
        return "";
    }
    
    /**
     * Whether the board the TTP lies on supports the general configuration attribute.
     */
    public static boolean isCPSupAttrID(TETP tp, int attrID)
    {
        // One-element array taken as an out parameter: the board type is read from cpType[0].
        int[] cpType = new int[1];
        // Any nonzero return is taken as failure, and the board then counts as not supporting the
        // attribute.
        if (0 != TEBoardUtil.getBoardType(tp.getNeID(), tp.getSlotID(), cpType))
        {
            return false;
        }
        String attrName = TEGnlVar.getInstance().getAttrNameByID(attrID);
        // An attribute ID with no name counts as unsupported rather than being passed on as null.
        return null != attrName && TEGenCfgCommon.isSupportAttr(cpType[0], attrName);
    }
    
    /**
     * Builds the relation of shelves and slots to ONE indexes at the first run. The relation is
     * asked from the NE when it is needed, so there is nothing to build here.
     * 
     * @return 0
     */
    public static int initONEIndexForShelfAndBoard()
    {
        return 0;
    }
}
