/*
 * Builds TL1 part values for creating a flow. AID becomes "FLOW-<shelf/slot>-<flowid>". PORT is
 * built from portid and slotid, and the port number decides between an ACC- and a FAC- prefix. Any
 * other part goes to the parent bean's conversion. A false return means slotid or the paired id
 * param was missing.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.ip.qos;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.uflight.tl1.tl1operation.Part;

public class TENewFlowBean extends TETL1NEExplorerBean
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
        boolean flag = true;

        Param slotIDParam = null;
        if (part.getName().equalsIgnoreCase("AID")) {
            StringBuffer sb = new StringBuffer();
            sb.append("FLOW-");
            // 获取RowParams中的slotid和flowid信息
            slotIDParam = rowparams.getParam("slotid");
            Param flowIdParam = rowparams.getParam("flowid");
            
            // Both params must be present. A non-numeric slotid throws NumberFormatException
            // instead of returning false.
            if (slotIDParam == null || flowIdParam == null)
                return false;
            String shelfSlotID = TETL1CommonUtil.slotIDNMToNEShelfIDSlotID(this.neid,
                    Integer.parseInt(slotIDParam.getValue()));
            sb.append(shelfSlotID);
            sb.append("-").append(flowIdParam.getValue());
            part.setValue(sb.toString());

        } else if (part.getName().equalsIgnoreCase("PORT")) {
            Param port = rowparams.getParam("portid");
            // 获取RowParams中的slotid和port信息
            slotIDParam = rowparams.getParam("slotid");
            StringBuffer portsb = new StringBuffer();
            
            if (port == null || slotIDParam == null)
                return false;
            
            // 端口号大于32768时按ACC端口处理，并去掉32768的偏移
            int portID = Integer.parseInt(port.getValue());
            // The test is strictly greater than, so portid "32768" itself stays FAC. For example,
            // "32770" with shelf/slot S gives "ACC-S-2", while "5" gives "FAC-S-5". A non-numeric
            // portid throws NumberFormatException.
            if(Integer.parseInt(port.getValue()) > 32768)
            {
                portsb.append("ACC-");
                portID = Integer.parseInt(port.getValue()) - 32768;
            }
            else
            {
                portsb.append("FAC-");
            }


            String shelfSlotID = TETL1CommonUtil.slotIDNMToNEShelfIDSlotID(this.neid,
                    Integer.parseInt(slotIDParam.getValue()));
            portsb.append(shelfSlotID);
            portsb.append("-").append(portID);
            part.setValue(portsb.toString());
        }
        else
        {
            // Any part name other than AID and PORT uses the parent's conversion.
            return super.convertPartValue(part, rowparams);
        }
        return flag;
    }

}
