/*
 * Builds the TL1 command that creates an ERPS ring on one board. performBussinessProcess reads the
 * NM slot id from the first input row into nmSlotID before handing over to the base class, so
 * every later convertPartValue call in the request uses that slot. The AID and the east, west and
 * RPL port parts are all addressed on that one slot. Port ids above 0x8000 are sent as ACC ports
 * with the base subtracted, and the rest as FAC ports. Flag parts are copied straight from their
 * row params, and any unhandled part, or one whose param is absent, goes to the base class.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.ip.erps;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.uflight.tl1.tl1operation.Part;

/**
 * ERPS的创建功能子命令的业务处理类
 * 
 *
 */
public class TEERPSCreateBean extends TETL1NEExplorerBean {
    /** 虚端口ID的基数 */
    private static final int VCTRUNK_BASE = 0x8000;
    
    /** 物理端口 */
    private static final String PORT_MARK = "FAC";
    
    /** 虚端口 */
    private static final String VCTRUNK_MARK = "ACC";
    

    
    /** 插槽ID */
    private int nmSlotID = -1;
    
  
    /**
     * 重载业务处理
     *
     * @param neid 网元ID
     * @param subFunc 子任务
     * @param inputData 输入数据
     * @param memeryData 内存数据
     * @param user 用户名
     * @param ipAddress 客户端IP
     * @return 返回的结果
     */
    @Override
    public Datainterface performBussinessProcess(
        int neid,
        SubFunc subFunc,
        Datainterface inputData,
        Datainterface memeryData,
        String user,
        String ipAddress) {
        // Must run before the base call, because convertPartValue reads this field rather than
        // each row's own slotid. The value is kept in the bean instance between calls.
        nmSlotID =
            Integer.parseInt(inputData.getBussinessParams().getRowParams(0).getParam("slotid")
                .getValue());
        return super.performBussinessProcess(
            neid,
            subFunc,
            inputData,
            memeryData,
            user,
            ipAddress);
    }
    
    /**
     * 重载转换的部分
     *
     * @param part TL1命令中的部件
     * @param rowparams 参数集
     * @return boolean 成功返回true，失败返回false。
     */
    @Override
    protected boolean convertPartValue(Part part, RowParams rowparams) {
        if (part.getName().equalsIgnoreCase("AID")) {
            // AID has the form ERPS-<shelf-slot>-<erpsid>; for example, erpsid 2 gives "ERPS-"
            // plus the shelf-slot plus "-2".
            String erpsid = rowparams.getParam("erpsid").getValue();
            String slelfandslot =
                TETL1CommonUtil.slotIDNMToNEShelfIDSlotID(neid, nmSlotID);
            StringBuffer sb = new StringBuffer();
            sb.append("ERPS-");
            sb.append(slelfandslot);
            sb.append("-");
            sb.append(erpsid);
            part.setValue(sb.toString());
            return true;
        }else if (part.getName().equalsIgnoreCase("EASTPORT")) {
            Param temp = rowparams.getParam("eastPortId");
            // Without an eastPortId param this branch falls through to the base conversion at the
            // end.
            if (temp != null) {
                String neslot =
                    TETL1CommonUtil.slotIDNMToNEShelfIDSlotID(neid,nmSlotID);
                int tempPortID = Integer.parseInt(temp.getValue());
                StringBuffer sb = new StringBuffer();
                // The comparison is strictly greater: 32771 becomes ACC-<shelf-slot>-3, while
                // 0x8000 itself and every lower id are sent as FAC with the id unchanged.
                if (tempPortID > VCTRUNK_BASE) {
                    sb.append(VCTRUNK_MARK);
                    tempPortID -= VCTRUNK_BASE;
                } else {
                    sb.append(PORT_MARK);
                }
                sb.append("-");
                sb.append(neslot);
                sb.append("-");
                sb.append(tempPortID);
                part.setValue(sb.toString());
                return true;
            }
        } else if(part.getName().equalsIgnoreCase("WESTPORT")) {
            Param temp = rowparams.getParam("westPortId");
            if (temp != null) {
                String neslot =
                    TETL1CommonUtil.slotIDNMToNEShelfIDSlotID(neid,nmSlotID);
                int tempPortID = Integer.parseInt(temp.getValue());
                StringBuffer sb = new StringBuffer();
                // Same encoding as the east port; for example, port id 4 gives FAC-<shelf-slot>-4.
                if (tempPortID > VCTRUNK_BASE) {
                    sb.append(VCTRUNK_MARK);
                    tempPortID -= VCTRUNK_BASE;
                } else {
                    sb.append(PORT_MARK);
                }
                sb.append("-");
                sb.append(neslot);
                sb.append("-");
                sb.append(tempPortID);
                part.setValue(sb.toString());
                return true;
            }
        } else if(part.getName().equalsIgnoreCase("RPLPORT")) {
            Param temp = rowparams.getParam("rplPortId");
            if (temp != null) {
                // The literal NULL, in any case, is sent as given, with no slot or prefix; parsing
                // it as a port id would throw NumberFormatException.
                if (temp.getValue().equalsIgnoreCase("NULL")) {
                    part.setValue(temp.getValue());
                    return true;
                }
                String neslot =
                    TETL1CommonUtil.slotIDNMToNEShelfIDSlotID(neid,nmSlotID);
                int tempPortID = Integer.parseInt(temp.getValue());
                StringBuffer sb = new StringBuffer();
                if (tempPortID > VCTRUNK_BASE) {
                    sb.append(VCTRUNK_MARK);
                    tempPortID -= VCTRUNK_BASE;
                } else {
                    sb.append(PORT_MARK);
                }
                sb.append("-");
                sb.append(neslot);
                sb.append("-");
                sb.append(tempPortID);
                part.setValue(sb.toString());
                return true;
            }
        } else if(part.getName().equalsIgnoreCase("RPLOWNER")) {
            // RPLOWNER, CTRLVLAN and DMAC copy the param value unchanged. The param is fetched
            // twice, but the null check on the first fetch covers both.
            Param temp = rowparams.getParam("isRPLOwnerFlag");
            if (temp != null) {
                part.setValue(rowparams.getParam("isRPLOwnerFlag").getValue());
                return true;
            }
        } else if(part.getName().equalsIgnoreCase("CTRLVLAN")) {
            Param temp = rowparams.getParam("ctrlVlan");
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
        }
        // Reached for parts not handled above and for handled parts whose param is missing.
        boolean flag = super.convertPartValue(part, rowparams);
        return flag;
    }
   
}
