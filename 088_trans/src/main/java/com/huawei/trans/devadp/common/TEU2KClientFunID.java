/*
 * Maps the client's integer function IDs to string function-tree IDs, and uses that mapping to ask
 * a board capability service whether one board type on an NE supports a function. The table is
 * filled once in a static initializer and only read afterwards. isBoardSupportFunc first gets the
 * capability service, then the board's type name, then the mapped tree ID, and only then queries
 * support.
 */
package com.huawei.trans.devadp.common;

import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.nelist.model.datamgr.TEBoardConfigurationDataMgr;
import com.huawei.trans.basemoadapter.mo.TETransNE;
import com.huawei.trans.devicemgr.Activator;
import com.huawei.vmf.qat.capabilitymgr.functreemgr.BoardCapabilityMgr;

import java.util.HashMap;
import java.util.Map;

/**
 * u2k侧trans功能树ID定义 <br>
 */
public class TEU2KClientFunID {
    public static final int BOARD_MANUFACTURE_INFO = 0x2113;

    // 业务性能
    public static final int BS_WDM_CURPFM = 0x1001;

    public static final int BS_WDM_UAT = 0x1002;

    public static final int BS_WDM_PFMTH = 0x1003;
    
    public static final int PFM_THR_TEMPLATE = 0x1030;
    
    public static final int PFM_MONITOR_TEMPLATE = 0x1020;
    
    public static final int PFM_RMONMONITOR_TEMPLATE = 0x1038;
    // 业务告警功能树
    public static final int TE_FUNC_BIT_ERROR_THRESHOLD = 0xc0f;
    
    public static final int OAM_PROTECTION_MODE = 0xB01059;


    /**
     * Keyed by the integer constants above. BS_WDM_PFMTH and PFM_THR_TEMPLATE map to the same tree
     * ID, so both give the same support answer.
     */
    private static final Map<Integer, String> FUNCIDMAP_OF_U2KCLIENT_TO_VMTFUNCTREEID = new HashMap<Integer, String>();
    
    public static final int TE_FUNC_BIT_OPTICAL_POWER = 0x2036; 
    static {

    	FUNCIDMAP_OF_U2KCLIENT_TO_VMTFUNCTREEID.put(BS_WDM_CURPFM, "340;0]cursdhperformance]@/vmtcustom/performance/cursdhper/cursdhper.html");
    	FUNCIDMAP_OF_U2KCLIENT_TO_VMTFUNCTREEID.put(BS_WDM_UAT, "340;0]uatevent]pm]/pm");
    	FUNCIDMAP_OF_U2KCLIENT_TO_VMTFUNCTREEID.put(BS_WDM_PFMTH, "340;0]thresholdset]pm]/pm");
    	FUNCIDMAP_OF_U2KCLIENT_TO_VMTFUNCTREEID.put(PFM_THR_TEMPLATE, "340;0]thresholdset]pm]/pm");
    	FUNCIDMAP_OF_U2KCLIENT_TO_VMTFUNCTREEID.put(PFM_MONITOR_TEMPLATE, "340;0]monitorstatus]pm]/pm");
    	FUNCIDMAP_OF_U2KCLIENT_TO_VMTFUNCTREEID.put(PFM_RMONMONITOR_TEMPLATE, "340;0]rmonper]pm]/pm");
    	FUNCIDMAP_OF_U2KCLIENT_TO_VMTFUNCTREEID.put(TE_FUNC_BIT_ERROR_THRESHOLD, "300;0]alarm]alarmbiterror");
    	FUNCIDMAP_OF_U2KCLIENT_TO_VMTFUNCTREEID.put(TE_FUNC_BIT_OPTICAL_POWER, "opticalMgr]opticalMgr");
    }

    /**
     * Plain map lookup. Any ID without an entry, such as BOARD_MANUFACTURE_INFO or
     * OAM_PROTECTION_MODE, returns null.
     */
    public static String getVmtFuncTreeID(int funcID) {
        return FUNCIDMAP_OF_U2KCLIENT_TO_VMTFUNCTREEID.get(funcID);
    }

    /**
     * 通过VMTU2KClientFuncTreeID转换后的功能树函数id 获取所需请求的设备上指定板卡是否支持该功能 <br>
     * 
     * @param neobj ne对象
     * @param boardType 板卡类型
     * @param u2kclientFuncTreeID u2k侧功能ID
     * @return 板卡是否支持该功能
     */
    public static Result<Boolean> isBoardSupportFunc(TETransNE neobj, int boardType,
            int u2kclientFuncTreeID) {
        BoardCapabilityMgr boardCapabilityMgr = Activator.getService(BoardCapabilityMgr.class);
        // If the capability service is not available, the method returns an error result instead
        // of false, so callers can tell a missing service apart from a function that is not
        // supported.
        if (boardCapabilityMgr == null) {
            return new Result<>(1090646019);
        } else {
            // The board name is looked up before the mapping check, so neobj must be non-null even
            // when the function ID turns out to be unmapped.
            String boardName = TEBoardConfigurationDataMgr.getInstance().getBoardTypeName(
                    neobj.getNEID(), boardType);
            String vmtfuncTreeID = getVmtFuncTreeID(u2kclientFuncTreeID);
            // An unmapped ID returns a successful false, the same value as a board that does not
            // support the function.
            if (vmtfuncTreeID == null) {
                return Result.SUCESS(false);
            }
            boolean supportFlg = boardCapabilityMgr.isFuncTreeSupport(
                    neobj.getProductTypeName(), neobj.getVersion(), boardName, vmtfuncTreeID);
            return Result.SUCESS(supportFlg);
        }
    }
}
