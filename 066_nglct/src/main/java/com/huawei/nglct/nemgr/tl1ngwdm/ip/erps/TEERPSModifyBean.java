/*
 * Builds the TL1 command that changes an existing ERPS ring. The AID part becomes
 * ERPS-<shelf-slot>-<erpsid> from the row's slotid and erpsid. The CTRLVLAN, DMAC, GUARDTIME,
 * HOLDTIME, WTRTIME, MEL and INTERVAL parts take the matching row param value unchanged. A handled
 * part whose param is absent, and any other part, goes to the base conversion; unlike the create
 * bean, port and RPL owner parts get no special handling here.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.ip.erps;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.uflight.tl1.tl1operation.Part;

/**
 * ERPS的修改功能的业务处理类
 * 
 *
 */
public class TEERPSModifyBean extends TETL1NEExplorerBean {
    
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
                TETL1CommonUtil.slotIDNMToNEShelfIDSlotID(neid,Integer.parseInt(slotid));
            StringBuffer sb = new StringBuffer();
            sb.append("ERPS-");
            sb.append(slelfandslot);
            sb.append("-");
            sb.append(erpsid);
            part.setValue(sb.toString());
            return true;
        }  else if(part.getName().equalsIgnoreCase("CTRLVLAN")) {
            Param temp = rowparams.getParam("ctrlVlan");
            // The null check on the first lookup covers the repeated getParam on the next line; a
            // missing param falls through to the base class.
            if (temp != null) {
                part.setValue(rowparams.getParam("ctrlVlan").getValue());
                return true;
            }
        } else if(part.getName().equalsIgnoreCase("DMAC")) {
            Param temp = rowparams.getParam("desMacAddr");
            if (temp != null) {
                part.setValue(rowparams.getParam("desMacAddr").getValue());
                return true;
            }
        } else if(part.getName().equalsIgnoreCase("GUARDTIME")) {
            Param temp = rowparams.getParam("guardTime");
            if (temp != null) {
                part.setValue(rowparams.getParam("guardTime").getValue());
                return true;
            }
        } else if(part.getName().equalsIgnoreCase("HOLDTIME")) {
            // The part and param names differ: HOLDTIME is fed from holdoffTime, MEL from
            // entityLevel and INTERVAL from sendInterval.
            Param temp = rowparams.getParam("holdoffTime");
            if (temp != null) {
                part.setValue(rowparams.getParam("holdoffTime").getValue());
                return true;
            }
        } else if(part.getName().equalsIgnoreCase("WTRTIME")) {
            Param temp = rowparams.getParam("wtrTime");
            if (temp != null) {
                part.setValue(rowparams.getParam("wtrTime").getValue());
                return true;
            }
        } else if(part.getName().equalsIgnoreCase("MEL")) {
            Param temp = rowparams.getParam("entityLevel");
            if (temp != null) {
                part.setValue(rowparams.getParam("entityLevel").getValue());
                return true;
            }
        } else if(part.getName().equalsIgnoreCase("INTERVAL")) {
            Param temp = rowparams.getParam("sendInterval");
            if (temp != null) {
                part.setValue(rowparams.getParam("sendInterval").getValue());
                return true;
            }
        }
        // Also reached when a handled part's param is missing, so the base class decides that
        // part's value.
        boolean flag = super.convertPartValue(part, rowparams);
        return flag;
    }
}
