/*
 * Keeps the two-round outer time port flow but makes round two
 * NSCMD_CFG_GET_PTPEXTTIMEINTERFACEPARA operations for each board/port entry.
 */
package com.huawei.nglct.nemgr.ngwdm.clockptp;

import java.util.ArrayList;

/**
 * 获取外时间接口参数
 *
 */
public class TEQueryOuterBaseAttrBean extends TEQueryOuterBMCBean
{
    @Override
    public ArrayList getOperation(int neid, ArrayList<String> board_port_list) {
        String opertionStr = "NSCMD_CFG_GET_PTPEXTTIMEINTERFACEPARA";
        return PTPClockUtil.getOuterTimeOperation(neid, opertionStr, board_port_list);
    }
}
