/*
 * Fills the parts of a TL1 shaping set command from one manager row. The AID is built from the
 * row's slot and port. The enable flag becomes Y or N, and the rate and burst values are copied as
 * given. A part returns false when its input parameter is missing or its name is not handled here.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.ip.qos.portshaping;

import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.uflight.tl1.tl1operation.Part;

/**
 * TL1QoS端口整形配置类
 *
 */
public class TESetPortShapingBean extends TETL1NEExplorerBean {

    /**
     * 转换参数值
     *
     * @param part 操作消息参数
     * @param rowparams
     * @return 解析成功返回true,否则返回false
     */
    protected boolean convertPartValue(Part part, RowParams rowparams) {

        // The AID prefix and the port number the element expects come from TETL1CommonUtil
        // helpers. Together with the shelf and slot they give "<prefix>-<shelf-slot>-<port>".
        if (part.getName().equals("AID")) {
            int slotid = Integer.parseInt(rowparams.getParam("slotid").getValue());
            int portid = Integer.parseInt(rowparams.getParam("port").getValue());
            String portFix = TETL1CommonUtil.getAIDFrefix(neid, slotid, portid);
            String shelfslot = TETL1CommonUtil.slotIDNMToNEShelfIDSlotID(neid, slotid);
            portid = TETL1CommonUtil.getAIDPortNo(neid, slotid, portid);
            part.setValue(portFix + "-" + shelfslot + "-" + portid);
            return true;
        }
        if (part.getName().equals("SHAPINGEN")) {
            // A row without an enable parameter makes this part fail with false.
            if (null == rowparams.getParam("enable")) {
                return false;
            }
            String enable = rowparams.getParam("enable").getValue();
            // "0" maps to "N" and any other value maps to "Y", the reverse of the query bean's
            // mapping.
            String value = enable.equals("0") ? "N" : "Y";
            part.setValue(value);
            return true;
        }
        if (part.getName().equals("CIR")) {
            // Each rate or burst part requires its matching parameter and copies the value
            // unchanged.
            if (null == rowparams.getParam("cir")) {
                return false;
            }
            part.setValue( rowparams.getParam("cir").getValue());
            return true;
        }
        if (part.getName().equals("DCBS")) {
            if (null == rowparams.getParam("dcbs")) {
                return false;
            }
            part.setValue( rowparams.getParam("dcbs").getValue());
            return true;
        }
        if (part.getName().equals("PIR")) {
            if (null == rowparams.getParam("pir")) {
                return false;
            }
            part.setValue( rowparams.getParam("pir").getValue());
            return true;
        }
        if (part.getName().equals("DMBS")) {
            if (null == rowparams.getParam("dmbs")) {
                return false;
            }
            part.setValue( rowparams.getParam("dmbs").getValue());
            return true;
        }

        // Any part name not listed above also returns false.
        return false;
    }
}
