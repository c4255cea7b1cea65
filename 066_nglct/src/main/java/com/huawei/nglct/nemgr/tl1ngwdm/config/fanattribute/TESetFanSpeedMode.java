/*
 * Fills the parts of a TL1 fan speed mode command from one row of input parameters.
 * convertPartValue is called once per part and matches its name without regard to case. AID gets a
 * slot address built from the network element type, the shelf and slot params and the logic type
 * of the matching subrack. FANSPEEDMODE and FANSPEED copy the speedMode and fanSpeedLevel params.
 * Fixed slot constants complete the address when a type needs a shelf-slot pair the row does not
 * supply.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.config.fanattribute;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListUtils;
import com.huawei.nglct.nelist.TESubrack;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.uflight.tl1.tl1operation.Part;

import java.util.List;

/**
 * 
 *  风扇固定转速和预设转速设置操作任务处理
 */
public class TESetFanSpeedMode extends TETL1NEExplorerBean {
    // 对于3800，不需要设置货架号和槽位号，但是由于TL1需要这两个参数，所以手动指定为此值，
    // 不影响频道功能。
    private static final int FAN_3800A_SLOT = 12;
    
    /**
     * Slot placed after the shelf ID in the AID of a SHELF6800A subrack, and after shelf 1 when a
     * type 71 row has no shelf.
     */
    private static final int FAN_6800A_SLOT = 26;
    
    // 对于8800，不需要设置货架号和槽位号，但是由于TL1需要这两个参数，所以手动指定为此值，
    // 不影响频道功能。
    private static final int FAN_8800II_SLOT = 90;
    /**
     * Slot used with shelf 1 when a type 73 row has no shelf, giving SLOT-1-50.
     */
    private static final int FAN_8800A_SLOT = 50;
    /**
     * Slot used with shelf 1 when a type 85 row has no shelf, giving SLOT-1-25.
     */
    private static final int FAN_8800T16_SLOT = 25;
    
    /**
     * Returns false only when a param that the part needs is missing from the row. Otherwise it
     * returns true, including for part names it does not know, which keep their value. A shelf or
     * slot value that is not an integer throws NumberFormatException from parseInt.
     */
    @Override
    protected boolean convertPartValue(Part part, RowParams rowparams) {
        boolean flag = true;
        Param tmpParam = null;
        StringBuffer sbSpeedMode = new StringBuffer();
        if (part.getName()
           .equalsIgnoreCase("AID")) {
            TENE ne = TENEListUtils.getNEObj(neid);
            // Network element types other than 66, 70, 71, 73, 75 and 85 append nothing after
            // this, so their AID is just SLOT-.
            sbSpeedMode.append("SLOT-");
            tmpParam = rowparams.getParam("shelfid");
            Param slotParam = rowparams.getParam("slotId");
            // Both params must be present even for type 70, whose AID ignores them.
            if ((null == tmpParam) || (null == slotParam)) {
                return false;
            }
            // Type 71 with a null or empty shelf uses shelf 1 and slot 26, giving SLOT-1-26.
            if (ne.getNEType() == 71) {
                if (((tmpParam.getValue() == null) || tmpParam.getValue()
                    .equals(""))) {  
                    sbSpeedMode.append("1")
                        .append("-")
                        .append(FAN_6800A_SLOT);
                }else {
                int subrackID = Integer.parseInt(tmpParam.getValue());
                List list = ne.getSubrackList();
                // slotid is the row's slot converted by TETL1CommonUtil into the network element's
                // shelf and slot form; it is appended unchanged for every subrack type except
                // SHELF6800A.
                String slotid = TETL1CommonUtil.slotIDNMToNEShelfIDSlotID(neid, Integer.parseInt(slotParam.getValue()));
                TESubrack subrack = null;
                int n = list.size();
                // Searches the subrack list for the row's shelf ID and stops at the first match.
                // subrack stays null only when the list is empty, and then the AID remains SLOT-.
                for (int i = 0; i < n; i++) {
                    subrack = (TESubrack) list.get(i);
                    if (Integer.parseInt(subrack.getSubrackID()) == subrackID) {
                        break;
                    }
                }
                if (subrack == null) {
                    
                }
                else {
                    if ((subrack.getLogicSubrackType()
                        .equals("SHELF8800")) || (subrack.getLogicSubrackType()
                        .equals("SHELF8800I")) || (subrack.getLogicSubrackType()
                            .equals("SHELF8800T32"))||(subrack.getLogicSubrackType()
                                    .equals("SHELF8800T32E"))) {
                            sbSpeedMode.append(slotid);
                    } else if(subrack.getLogicSubrackType().equals("SHELF6800A")){
                       // For a SHELF6800A subrack the AID uses the shelf ID and slot 26 rather
                       // than the converted slot, so shelf 3 gives SLOT-3-26.
                       sbSpeedMode.append(subrackID)
                        .append("-")
                        .append(FAN_6800A_SLOT);
                   }else if ((subrack.getLogicSubrackType()
                        .equals("SHELF8800T64"))||(subrack.getLogicSubrackType()
                        .equals("SHELF8800II"))) {
                        sbSpeedMode.append(slotid);
                    } else if(subrack.getLogicSubrackType()
                        .equals("SHELF8800T16")){//8800T16
                        sbSpeedMode.append(slotid);
                    }else{
                        sbSpeedMode.append(slotid);
                    }
                }
              }
            } else if (ne.getNEType() == 73) {
                // Type 73 uses the same subrack lookup as type 71 but falls back to SLOT-1-50 when
                // the shelf is empty.
                if ((tmpParam.getValue() != null)&&(!tmpParam.getValue()
                    .equals(""))) {
                    int subrackID = Integer.parseInt(tmpParam.getValue());
                    String slotid = TETL1CommonUtil.slotIDNMToNEShelfIDSlotID(neid, Integer.parseInt(slotParam.getValue()));
                    List list1 = ne.getSubrackList();
                    TESubrack subrack1 = null;
                    int n = list1.size();
                    for (int i = 0; i < n; i++) {
                        subrack1 = (TESubrack) list1.get(i);
                        if (Integer.parseInt(subrack1.getSubrackID()) == subrackID) {
                            break;
                        }
                    }
                    if (subrack1 == null) {
                    }
                    else { 
                     if ((subrack1.getLogicSubrackType()
                         .equals("SHELF8800T32"))||(subrack1.getLogicSubrackType()
                         .equals("SHELF8800I"))||(subrack1.getLogicSubrackType()
                                 .equals("SHELF8800T32E")) ) {
                         sbSpeedMode.append(slotid);
                     }else if(subrack1.getLogicSubrackType().equals("SHELF6800A")){
                        sbSpeedMode.append(subrackID)
                         .append("-")
                         .append(FAN_6800A_SLOT);
                    }else if (subrack1.getLogicSubrackType()
                         .equals("SHELF8800T16")) {
                     sbSpeedMode.append(slotid);
                 }else{
                     sbSpeedMode.append(slotid);
                 }
           }
                } else {
                    sbSpeedMode.append("1")
                        .append("-")
                        .append(FAN_8800A_SLOT);
                }
                
            }
            else if (ne.getNEType() == 75) {
                // Type 75 falls back to SLOT-1-90 when the shelf is empty; otherwise it builds the
                // AID the same way as type 73.
                if ((tmpParam.getValue() != null)&&(!tmpParam.getValue()
                    .equals(""))) {
                    int subrackID = Integer.parseInt(tmpParam.getValue());
                    List list = ne.getSubrackList();
                    String slotid = TETL1CommonUtil.slotIDNMToNEShelfIDSlotID(neid, Integer.parseInt(slotParam.getValue()));
                    TESubrack subrack = null;
                    int n = list.size();
                    for (int i = 0; i < n; i++) {
                        subrack = (TESubrack) list.get(i);
                        if (Integer.parseInt(subrack.getSubrackID()) == subrackID) {
                            break;
                        }
                    }
                   if (subrack == null) {
                   }
                   else {
                     if ((subrack.getLogicSubrackType()
                         .equals("SHELF8800T32"))||(subrack.getLogicSubrackType()
                         .equals("SHELF8800I"))||(subrack.getLogicSubrackType()
                                 .equals("SHELF8800T32E"))) {
                         sbSpeedMode.append(slotid);
                       }else if(subrack.getLogicSubrackType().equals("SHELF6800A")){
                        sbSpeedMode.append(subrackID)
                         .append("-")
                         .append(FAN_6800A_SLOT);
                        } else if (subrack.getLogicSubrackType()
                         .equals("SHELF8800T16")) {
                         sbSpeedMode.append(slotid);
                        }else{
                            sbSpeedMode.append(slotid);
                        }
                  }
                } else {
                    sbSpeedMode.append("1")
                        .append("-")
                        .append(FAN_8800II_SLOT);
                }
                
            } else if (ne.getNEType() == 66) {
                // Type 66 copies the shelf and slot values without conversion, so shelf 2 and slot
                // 5 give SLOT-2-5, and an empty shelf with slot 5 gives SLOT-1-5.
                if ((tmpParam.getValue() != null)&&(!tmpParam.getValue()
                    .equals(""))) {
                    sbSpeedMode.append(tmpParam.getValue())
                       .append("-")
                       .append(slotParam.getValue());
                } else {
                    sbSpeedMode.append("1")
                        .append("-")
                        .append(slotParam.getValue());
                }
            } else if(ne.getNEType() == 70) {
                // Type 70 ignores shelf and slot, giving SLOT-12.
                sbSpeedMode.append(FAN_3800A_SLOT);
            }else if(ne.getNEType() == 85){
            	// Type 85 uses the same subrack lookup, falling back to SLOT-1-25 when the shelf
            	// is empty.
            	if ((tmpParam.getValue()
                    != null) &&(!tmpParam.getValue()
                        .equals(""))) {
                int subrackID = Integer.parseInt(tmpParam.getValue());
                String slotid = TETL1CommonUtil.slotIDNMToNEShelfIDSlotID(neid, Integer.parseInt(slotParam.getValue()));
                List list = ne.getSubrackList();
                TESubrack subrack = null;
                int n = list.size();
                for (int i = 0; i < n; i++) {
                    subrack = (TESubrack) list.get(i);
                    if (Integer.parseInt(subrack.getSubrackID()) == subrackID) {
                        break;
                    }
                }
                if (subrack == null) {

                }
                else {
                    if ((subrack.getLogicSubrackType()
                        .equals("SHELF8800T32")) || (subrack.getLogicSubrackType()
                        .equals("SHELF8800I")) || (subrack.getLogicSubrackType()
                            .equals("SHELF8800T32E"))) {
                    	sbSpeedMode.append(slotid);
                    } else if(subrack.getLogicSubrackType().equals("SHELF6800A")){
                       sbSpeedMode.append(subrackID)
                        .append("-")
                        .append(FAN_6800A_SLOT);
                   } else if ((subrack.getLogicSubrackType()
                            .equals("SHELF8800T64"))||(subrack.getLogicSubrackType()
                            .equals("SHELF8800II"))) {
                        sbSpeedMode.append(slotid);
                    } else if(subrack.getLogicSubrackType()
                            .equals("SHELF8800T16")){//8800T16
                            sbSpeedMode.append(slotid);
                        }else{
                            sbSpeedMode.append(slotid);
                        }
                }
            } else {
                sbSpeedMode.append("1")
                    .append("-")
                    .append(FAN_8800T16_SLOT);
            }
        }
            // Every AID branch above only appends to sbSpeedMode; the part value is set once here,
            // after the whole type switch.
            part.setValue(sbSpeedMode.toString());
        } else if (part.getName()
           .equalsIgnoreCase("FANSPEEDMODE")) {
            tmpParam = rowparams.getParam("speedMode");
            if (null == tmpParam) {
                return false;
            }
            // The mode value is passed to the command exactly as it appears in the row, and the
            // same holds for the speed level below.
            part.setValue(tmpParam.getValue());
        } else if (part.getName()
           .equalsIgnoreCase("FANSPEED")) {
            tmpParam = rowparams.getParam("fanSpeedLevel");
            if (null == tmpParam) {
                return false;
            }
            part.setValue(tmpParam.getValue());
        }
        return flag;
    }
}
