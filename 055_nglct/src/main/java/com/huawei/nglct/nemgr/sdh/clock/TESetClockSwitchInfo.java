/*
 * Turns one returned clock switch row into a readable line of the form '<clockname> <switchstate
 * label>:<state text>'.
 */
package com.huawei.nglct.nemgr.sdh.clock;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.util.string.TEResourceUtil;

/**
 * <p>
 * 功能说明：显示切换控制设置信息,在TENEExplorerBean基础上，修改方法的根据网元返回的信息处理方法，
 *         显示切换控制设置信息
 * </p>
 */
public class TESetClockSwitchInfo extends TENEExplorerBean {
    
    /**
     * <p> 功能说明：根据rowparams信息修改转换成详细参数</p>
     * @param rowparams
     *          网元返回的参数
     * @return
     *      详细参数
     */
    @Override
    public String getDetailStr(RowParams rowparams){
        TEResourceUtil resourceUtil=TEClockUtility.getResourceUtil(neid);
        String clockname=rowparams.getParam("clockname").getValue();
        Param para=rowparams.getParam("switchstate");
        // A non-numeric switchstate throws NumberFormatException; 0, 1 and 2 map to the
        // clearswitch, manualswitch and forceswitch texts.
        int lockstate=Integer.valueOf(para.getValue()).intValue();
        String lockstateStr="";
        switch(lockstate){
        case 0: 
            lockstateStr=resourceUtil.getString("clearswitch");
            break;
        case 1: 
            lockstateStr=resourceUtil.getString("manualswitch");
            break;
        case 2: 
            lockstateStr=resourceUtil.getString("forceswitch");
            break;
        // Any other state is shown as its number, e.g. 5 appears as '5'.
        default:
            lockstateStr=lockstate+"";
           
        }
        return  clockname+" "+resourceUtil.getString("switchstate")
            +":"+lockstateStr;
    }
}
