/*
 * Fills the parts of an RMON history-control TL1 command from one row of parameters, overriding
 * only the part conversion of the inherited network-element bean. Four part names, compared
 * ignoring case, each copy a single row value into the part; every other part goes to the base
 * class.
 */
package com.huawei.nglct.nemgr.tl1necommon.performance.rmon;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.uflight.tl1.tl1operation.Part;

/**
 * 下发RMON历史事件记录命令转换类 <br>
 * 
 */
public class TEApplyHistoryControlBean extends TETL1NEExplorerBean {
    
    /**
     * 将数据参数<code>part</code>的值转换为<code>rowparams</code>中相应的参数值
     * 
     * {@inheritDoc}
     */
    @Override
    protected boolean convertPartValue(Part part, RowParams rowparams) {
        Param param = null;
        String tempStr = "";
        // 历史事件记录区分
        if (part.getName().equalsIgnoreCase("PRDTP")) {
            // PRDTP copies the row's type value, and RECNUM, PRD and ENFLAG copy noofitems,
            // samplingperiod and status the same way. A missing param or null value sets an empty
            // string, and the branch still returns true.
            tempStr = "";
            param = rowparams.getParam("type");
            if (param != null && param.getValue() != null) {
                tempStr = param.getValue();
            }
            part.setValue(tempStr);
            return true;
        }
        // 事件的记录次数
        else if (part.getName().equalsIgnoreCase("RECNUM")) {
            tempStr = "";
            param = rowparams.getParam("noofitems");
            if (param != null && param.getValue() != null) {
                tempStr = param.getValue();
            }
            part.setValue(tempStr);
            return true;
        }
        // 记录的周期
        else if (part.getName().equalsIgnoreCase("PRD")) {
            tempStr = "";
            param = rowparams.getParam("samplingperiod");
            if (param != null && param.getValue() != null) {
                tempStr = param.getValue();
            }
            part.setValue(tempStr);
            return true;
        }
        // 启用状态
        else if (part.getName().equalsIgnoreCase("ENFLAG")) {
            tempStr = "";
            param = rowparams.getParam("status");
            if (param != null && param.getValue() != null) {
                tempStr = param.getValue();
            }
            part.setValue(tempStr);
            return true;
        }
        // Names outside the four handled parts go to the base conversion.
        return super.convertPartValue(part, rowparams);
    }
    
}
