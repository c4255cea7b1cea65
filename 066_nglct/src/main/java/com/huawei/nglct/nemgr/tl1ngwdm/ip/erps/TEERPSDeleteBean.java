/*
 * Builds the TL1 command that deletes an ERPS ring. The AID part becomes
 * ERPS-<shelf-slot>-<erpsid>, using the slotid and erpsid params of the row being converted, and
 * every other part uses the base class conversion.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.ip.erps;

import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.uflight.tl1.tl1operation.Part;

/**
 * ERPS的删除功能的业务处理类
 * 
 *
 */
public class TEERPSDeleteBean extends TETL1NEExplorerBean {
    /**
     * 重载转换部件的部分
     *
     * @param part TL1命令中的部件
     * @param rowparams 参数
     * @return 成功返回true，失败返回false.
     */
    @Override
    protected boolean convertPartValue(Part part, RowParams rowparams) {
        if (part.getName().equalsIgnoreCase("AID")) {
            String slotid = rowparams.getParam("slotid").getValue();
            String erpsid = rowparams.getParam("erpsid").getValue();
            String slelfandslot =
                TETL1CommonUtil.slotIDNMToNEShelfIDSlotID(neid, Integer.parseInt(slotid));
            StringBuffer sb = new StringBuffer();
            sb.append("ERPS-");
            sb.append(slelfandslot);
            sb.append("-");
            sb.append(erpsid);
            part.setValue(sb.toString());
            return true;
        } 
        boolean flag = super.convertPartValue(part, rowparams);
        return flag;
    }
}
