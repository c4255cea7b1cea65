/*
 * Converts one TL1 shaping query that covers a whole board. The outgoing AID names all client
 * ports of the slot, and each reply part is mapped onto the manager's parameter names. In the
 * reply, port numbers and the enable flag are translated, while the rate and burst values are
 * copied as text.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.ip.qos.portshaping;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.uflight.tl1.tl1operation.Part;

import java.util.HashMap;

/**
 * TL1查询端口流量整形状态管理Bean
 *
 */
public class TEQueryPortShapingBean extends TETL1NEExplorerBean {

    /**
     * 内部AID
     */
    private static final String innerAID = "ACC";

    /**
     * 内部端口号
     */
    private static final int innerPort = 32768;

    /**
     * 转换操作消息参数
     *
     * @param part 操作消息参数
     * @param rowparams 数据接口参数
     * @return 总是返回true
     */
    protected boolean convertPartValue(Part part, RowParams rowparams) {
        // Only the AID part is rewritten, to FAC-<shelf-slot>-ALL, so a single command asks for
        // every client port of the slot. Every part, rewritten or not, returns true.
        if (part.getName().equals("AID")) {
            int slotid = Integer.parseInt(rowparams.getParam("slotid").getValue());
            String shelfslot = TETL1CommonUtil.slotIDNMToNEShelfIDSlotID(neid, slotid);
            part.setValue("FAC-" + shelfslot + "-ALL");
        }
        return true;
    }

    /**
     * 转换响应消息参数值
     *
     * @param oldParam 转换前消息参数值
     * @param partmap
     * @return 转换后消息参数值
     */
    @Override
    protected Param convertParamValue(Param oldParam, HashMap partmap) {

        if (oldParam.getName().equals("slotid")) {
            Part slotaid = (Part) partmap.get("AID");
            int neslotid = TETL1CommonUtil.getNMSlotStr(slotaid.getValue(), neid);
            oldParam.setValue(neslotid + "");
            return oldParam;
        }
        if (oldParam.getName().equals("port")) {
            Part portaid = (Part) partmap.get("AID");
            String[] portarr = TETL1CommonUtil.parseAID(portaid.getValue(), neid);
            String aidsign = portarr[0];
            // Element 3 is the port number and element 0 is the prefix. An ACC port gets 32768
            // added, so "ACC-<shelf-slot>-5" becomes 32773.
            int portvar = Integer.parseInt(portarr[3]);
            if (aidsign.equals(innerAID)) {
                portvar += innerPort;
            }
            oldParam.setValue(portvar + "");
            return oldParam;
        }
        if (oldParam.getName().equals("enable")) {
            Part slotaid = (Part) partmap.get("SHAPINGEN");
            // A SHAPINGEN of "N" maps to "0", and any other value maps to "1".
            String value = slotaid.getValue().equals("N") ? "0" : "1";
            oldParam.setValue( value);
            return oldParam;
        }
        if (oldParam.getName().equals("cir")) {
            // cir, dcbs, pir and dmbs are copied unchanged from the reply part with the same
            // upper-case name.
            Part slotaid = (Part) partmap.get("CIR");
            oldParam.setValue( slotaid.getValue());
            return oldParam;
        }
        if (oldParam.getName().equals("dcbs")) {
            Part slotaid = (Part) partmap.get("DCBS");
            oldParam.setValue( slotaid.getValue());
            return oldParam;
        }
        if (oldParam.getName().equals("pir")) {
            Part slotaid = (Part) partmap.get("PIR");
            oldParam.setValue( slotaid.getValue());
            return oldParam;
        }
        if (oldParam.getName().equals("dmbs")) {
            Part slotaid = (Part) partmap.get("DMBS");
            oldParam.setValue( slotaid.getValue());
            return oldParam;
        }

        // Parameters not handled above use the parent's default conversion.
        oldParam = super.convertParamValue(oldParam, partmap);
        return oldParam;
    }
}
