/*
 * Maps the row parameters of a flow-modify request onto TL1 command parts, handling one part per
 * call. Each recognised part name builds its value from named params in the row. Identifiers get a
 * prefix and are joined with the shelf/slot string that TETL1CommonUtil returns for this bean's
 * neid. Flag params become Y or N. A false return means a needed param was missing or held an
 * unaccepted value. Part names not handled here go to the parent bean's conversion.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.ip.qos;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.uflight.tl1.tl1operation.Part;

public class TEModifyFlowBean extends TETL1NEExplorerBean
{
    /**
     * 方法说明： 用来将RowParams变量赋值给Part变量
     * 
     * @param part
     *            Part类
     * @param rowparams
     *            RowParams类
     * @return 执行结果，true-成功；false-失败
     */
    protected boolean convertPartValue(Part part, RowParams rowparams)
    {
        // flag never changes. Every failing branch returns false at once, so reaching the final
        // return means the part was set.
        boolean flag = true;

        Param slotIDParam = null;
        // 将slotid和flowid参数转换为AID参数
        if (part.getName().equalsIgnoreCase("AID")) {
            StringBuffer sb = new StringBuffer();
            sb.append("FLOW-");
            // 获取RowParams中的slotid和flowid信息
            slotIDParam = rowparams.getParam("slotid");
            Param flowIdParam = rowparams.getParam("flowid");

            // Both params must be present before slotid is parsed. A non-numeric slotid value
            // makes Integer.parseInt throw NumberFormatException instead of returning false.
            if (slotIDParam == null || flowIdParam == null)
                return false;
            String shelfSlotID = TETL1CommonUtil.slotIDNMToNEShelfIDSlotID(this.neid,
                    Integer.parseInt(slotIDParam.getValue()));
            sb.append(shelfSlotID);
            // For example, if slotid resolves to the shelf/slot string S and flowid is "7", the
            // part becomes "FLOW-S-7".
            sb.append("-").append(flowIdParam.getValue());
            part.setValue(sb.toString());

        } // 将boundCAR参数转换为CARID参数
        else if (part.getName().equalsIgnoreCase("CARID")) {
            Param car = rowparams.getParam("boundCAR");
            // 获取RowParams中的slotid信息
            slotIDParam = rowparams.getParam("slotid");
            StringBuffer portsb = new StringBuffer();
            portsb.append("CAR-");

            if (car == null || slotIDParam == null)
                return false;

            // A boundCAR of "-1" is sent as the literal NULL instead of a CAR- identifier. slotid
            // must still be present because of the check above, even though it is not converted
            // here.
            if (car.getValue().equals("-1"))
                part.setValue("NULL");
            else {
                String shelfSlotID = TETL1CommonUtil.slotIDNMToNEShelfIDSlotID(this.neid,
                        Integer.parseInt(slotIDParam.getValue()));
                portsb.append(shelfSlotID);
                portsb.append("-").append(car.getValue());
                part.setValue(portsb.toString());
            }
            // 将boundCoS转换为COSID参数
        } else if (part.getName().equalsIgnoreCase("COSID")) {
            Param cos = rowparams.getParam("boundCoS");
            // 获取RowParams中的slotid信息
            slotIDParam = rowparams.getParam("slotid");
            StringBuffer portsb = new StringBuffer();
            portsb.append("COS-");

            if (cos == null || slotIDParam == null)
                return false;

            // Like the CARID branch: a boundCoS of "-1" becomes NULL, and any other value becomes
            // "COS-<shelf/slot>-<value>".
            if (cos.getValue().equals("-1"))
                part.setValue("NULL");
            else {
                String shelfSlotID = TETL1CommonUtil.slotIDNMToNEShelfIDSlotID(this.neid,
                        Integer.parseInt(slotIDParam.getValue()));
                portsb.append(shelfSlotID);
                portsb.append("-").append(cos.getValue());
                part.setValue(portsb.toString());
            }
        } // 将statEnable转换为PKTSTATEN参数
        else if (part.getName().equalsIgnoreCase("PKTSTATEN")) {
            Param tempparam = rowparams.getParam("statEnable");
            if (tempparam == null || tempparam.getValue() == null) {
                return false;
            }
            // "1" maps to Y and "0" maps to N. Any other text, including an empty string, fails
            // the whole conversion.
            if (tempparam.getValue().equals("1"))
                part.setValue("Y");
            else if (tempparam.getValue().equals("0"))
                part.setValue("N");
            else
                return false;

        } // 将ClearFlag转换为PKTSTATCLR参数
        else if (part.getName().equalsIgnoreCase("PKTSTATCLR")) {
            Param tempparam = rowparams.getParam("clearFlag");
            if (null == tempparam || null == tempparam.getValue()) {
                return false;
            }
            // Only the presence of a non-null clearFlag is checked. Its content is ignored, so
            // this part is set to Y whenever the branch gets this far.
            part.setValue("Y");
        }
        // 将monitorstatus转换为FLUXMONEN参数
        else if (part.getName().equalsIgnoreCase("FLUXMONEN")) {
            Param tempparam = rowparams.getParam("monitorstatus");
            if (tempparam == null || tempparam.getValue() == null) {
                return false;
            }
            // Uses the same 1→Y, 0→N rule as PKTSTATEN. Any other monitorstatus value fails the
            // conversion.
            if (tempparam.getValue().equals("1"))
                part.setValue("Y");
            else if (tempparam.getValue().equals("0"))
                part.setValue("N");
            else
                return false;
        }
        else
        {
            // Any part name not matched above is converted by the parent bean.
            return super.convertPartValue(part, rowparams);
        }
        return flag;
    }

}
