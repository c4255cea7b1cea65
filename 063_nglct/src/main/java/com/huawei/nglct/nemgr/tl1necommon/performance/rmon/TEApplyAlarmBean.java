/*
 * Turns one row of RMON alarm-monitor settings into TL1 command parts, building on the inherited
 * network-element conversion. convertPartValue fills each named part from a fixed row key, builds
 * the AID from slotid, portid and the optional subPortID, and passes unknown parts to the base
 * class. changeMod2 looks up the payload type of the same slot and port in the inherited
 * aidAndTypeList and renames the operation after it. Both methods treat an absent subPortID as 0.
 */
package com.huawei.nglct.nemgr.tl1necommon.performance.rmon;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.uflight.tl1.tl1operation.Part;
import com.huawei.uflight.tl1.tl1operation.TL1Operation;

import java.util.StringTokenizer;

/**
 * 下发RMON监视参数命令转换类 <br>
 * 
 */
public class TEApplyAlarmBean extends TETL1NEExplorerBean {
    
    public TEApplyAlarmBean() {
        // Sets the inherited bQueryAidAndType flag for every instance before any conversion runs;
        // changeMod2 reads the inherited aidAndTypeList for its payload lookup.
        bQueryAidAndType = true;
    }
    
    /**
     * 修改mod2
     */
    protected void changeMod2(TL1Operation tl1Operation, RowParams rowparams) {
        // Slot and port are parsed with no null check, and a missing subPortID counts as 0. A
        // missing slot or port param or a non-numeric value throws here instead of returning.
        int portId = -1;
        int slotId = -1;
        int subPortId = -1;
        String mod1 = "";
        String mod2 = "";
        String cmdCode = "";
        
        // 拿到槽位号和端口号
        Param slotIdParam = rowparams.getParam("slotid");
        Param portIdParam = rowparams.getParam("portid");
        Param subPortIdParam = rowparams.getParam("subPortID");
        
        slotId = Integer.parseInt(slotIdParam.getValue());
        portId = Integer.parseInt(portIdParam.getValue());
        subPortId = (null != subPortIdParam) ? Integer.parseInt(subPortIdParam.getValue()) : 0;
        
        // 通过槽位号和端口号拿到MOD2
        if (subPortId != 0) {
            // A nonzero subport selects the subport lookup; a subport of 0, whether given or
            // absent, uses the port-level lookup.
            mod2 = aidAndTypeList.getPayLoadMod2(neid, slotId, portId, subPortId);
        }
        else {
            mod2 = aidAndTypeList.getPayLoadMod2(neid, slotId, portId);
        }
        
        // 给mod2赋值
        if (!mod2.equals("")) {
            // 如果包含多个值，按照“|”把它们分割开
            StringTokenizer st = new StringTokenizer(mod2, "|");
            // The payload type may hold several types joined by '|'. The first token containing
            // any of the six listed names wins, so 'A|GETH' gives GETH. The test is a substring
            // match, so XGETH or 100GETH also match through GETH. If no token matches, mod2 keeps
            // the whole unsplit string.
            while (st.hasMoreTokens()) {
                String strMod2 = st.nextToken();
                if (-1 != strMod2.indexOf("FC100")
                    || -1 != strMod2.indexOf("FC200")
                    || -1 != strMod2.indexOf("FC400")
                    || -1 != strMod2.indexOf("XGETH")
                    || -1 != strMod2.indexOf("GETH")
                    || -1 != strMod2.indexOf("FETH")) {
                    mod2 = strMod2;
                    break;
                }
            }
            cmdCode = tl1Operation.getCmdCode();
            mod1 = tl1Operation.getMod1();
            // Only a nonempty lookup result changes the operation, setting both its name and mod2.
            // For cmdCode C, mod1 M and token GETH the name becomes C-M-GETH. An empty result
            // leaves the name and mod2 as they were.
            tl1Operation.setName(cmdCode + "-" + mod1 + "-"
                + mod2);
            tl1Operation.setMod2(mod2);
        }
    }
    
    /**
     * 将数据参数<code>part</code>的值转换为<code>rowparams</code>中相应的参数值
     * 
     * {@inheritDoc}
     */
    @Override
    protected boolean convertPartValue(Part part, RowParams rowparams) {
        // AID
        Param slotIdParam = null;
        Param portIdParam = null;
        Param subPortParam = null;
        // 其余参数
        Param param = null;
        int subPortId = 0;
        String prefix = null;
        int nmSlotId = 0;
        int nmPortId = -1;
        int nePortId = -1;
        String shelfSlotStr = null;
        String tempStr = null;
        // AID
        if (part.getName().equalsIgnoreCase("AID")) {
            
            slotIdParam = rowparams.getParam("slotid");
            portIdParam = rowparams.getParam("portid");
            subPortParam = rowparams.getParam("subPortID");
            
            // Slot and port are mandatory for the AID. If either param or its value is missing,
            // the method returns false without setting the part and without reaching the base
            // class.
            if (slotIdParam == null || slotIdParam.getValue() == null ||
                portIdParam == null || portIdParam.getValue() == null) return false;
            
            nmPortId = Integer.parseInt(portIdParam.getValue());
            nmSlotId = Integer.parseInt(slotIdParam.getValue());
            
            // The NM slot and port are mapped to the NE form: a prefix and an NE port number come
            // from the slot-port pair, and a shelf-slot string comes from the slot alone.
            prefix = TETL1CommonUtil.getAIDFrefix(neid, nmSlotId, nmPortId);
            nePortId = TETL1CommonUtil.getAIDPortNo(neid, nmSlotId, nmPortId);
            shelfSlotStr = TETL1CommonUtil.slotIDNMToNEShelfIDSlotID(neid, nmSlotId);
            
            if (null != subPortParam) subPortId = Integer.parseInt(subPortParam.getValue());
            
            // With prefix P, shelf-slot S, NE port 2 and subport 5, the AID is P-S-2-5; an absent
            // subPortID or a value of 0 gives P-S-2.
            if (0 != subPortId) {
                tempStr = prefix + "-" + shelfSlotStr + "-" + nePortId + "-" + subPortId;
            }
            else {
                tempStr = prefix + "-" + shelfSlotStr + "-" + nePortId;
            }
            
            part.setValue(tempStr);
            return true;
        }
        // 事件类型
        else if (part.getName().equalsIgnoreCase("MONTYPE")) {
            // MONTYPE takes the row's eventName. A missing param or value gives an empty part
            // value, and the method still returns true. The RPTMODE, INTERVAL, RTHR, FTHR and
            // ENFLAG branches follow the same rule with reportmode, samplinginterval,
            // upperthreshold, lowerthreshold and status.
            tempStr = "";
            param = rowparams.getParam("eventName");
            if (param != null && param.getValue() != null) {
                tempStr = param.getValue();
            }
            part.setValue(tempStr);
            return true;
        }
        // 报告模式
        else if (part.getName().equalsIgnoreCase("RPTMODE")) {
            tempStr = "";
            param = rowparams.getParam("reportmode");
            if (param != null && param.getValue() != null) {
                tempStr = param.getValue();
            }
            part.setValue(tempStr);
            return true;
        }
        // 采样周期
        else if (part.getName().equalsIgnoreCase("INTERVAL")) {
            tempStr = "";
            param = rowparams.getParam("samplinginterval");
            if (param != null && param.getValue() != null) {
                tempStr = param.getValue();
            }
            part.setValue(tempStr);
            return true;
        }
        // 上门限，报警门限
        else if (part.getName().equalsIgnoreCase("RTHR")) {
            tempStr = "";
            param = rowparams.getParam("upperthreshold");
            if (param != null && param.getValue() != null) {
                tempStr = param.getValue();
            }
            part.setValue(tempStr);
            return true;
        }
        // 下门限，恢复门限
        else if (part.getName().equalsIgnoreCase("FTHR")) {
            tempStr = "";
            param = rowparams.getParam("lowerthreshold");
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
        // Part names that match none of the branches above, compared ignoring case, are converted
        // by the base class.
        return super.convertPartValue(part, rowparams);
    }
    
}
