/*
 * Fills the outgoing AID part from the row and turns response parts back into display params for a
 * link aggregation query. convertPartValue copies the row's AID param into the AID part.
 * convertParamValue derives slotid, portid, slotHere, portHere and portThere from the AID,
 * LOCMSTPORT or DSTMSTPORT parts. It does this through TETL1CommonUtil parsing and the shared
 * board configuration data, and shows "/" when a source value is null. Every other param is copied
 * by name through subConvertParamValue. Both overrides use the inherited neid field.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.config.dlinkaggregation;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.uflight.tl1.tl1operation.Part;

import java.util.HashMap;

public class TEQueryDLAGInfo extends TETL1NEExplorerBean{
    @Override
    protected boolean convertPartValue(Part part, RowParams rowparams) {
        // Only the AID part is filled and every other part keeps its value; the method returns
        // false only when the row has no AID param.
        boolean flag = true;
        if(part.getName().equalsIgnoreCase("AID")){
            Param AID=rowparams.getParam("AID");
            if(AID==null) return false;
            part.setValue(AID.getValue());
        }
        return flag;
    }
    @Override
    public Param convertParamValue(Param oldParam, HashMap partmap){
        if(oldParam.getName().equalsIgnoreCase("slotid")){
            Part AID=(Part)partmap.get("AID");
            // The AID value is turned into the manager's slot number, and that int is stored as
            // its decimal string.
            int boardID=TETL1CommonUtil.getNMSlotStr(AID.getValue(),neid);
            oldParam.setValue(String.valueOf(boardID));
            return oldParam;
        }else if(oldParam.getName().equalsIgnoreCase("portid")){
            Part AID=(Part)partmap.get("AID");
            // Field 3 of the parsed AID is the one treated as the port, with null mapped to an
            // empty string by isNull.
            String []str=TETL1CommonUtil.parseAID(AID.getValue(),neid);
            oldParam.setValue(isNull(str[3]));
            return oldParam;
        }else if(oldParam.getName().equalsIgnoreCase("slotHere")){
            Part temp=(Part)partmap.get("LOCMSTPORT");
            // A null local master port shows as "/" instead of a slot label.
            if(temp.getValue()==null) {
                oldParam.setValue("/");
                return oldParam;
            }
            int boardID=TETL1CommonUtil.getNMSlotStr(temp.getValue(),neid);
            TEBoard board=TEConfigurationDataMgr.getInstance().getBoard(neid,boardID);
            String showSlot=TETL1CommonUtil.getShelfSlotName(neid,boardID);
            String boardName="";
            // The label joins the shelf-slot name and the board name, e.g. slot name S and board B
            // give "S-B"; a board missing from the configuration data gives "S-UNKNOWN".
            if(board != null)
                boardName=showSlot+"-"+board.getBoardName();
            else
                boardName=showSlot+"-"+"UNKNOWN";

            oldParam.setValue(boardName);
            return oldParam;
        }else if(oldParam.getName().equalsIgnoreCase("portHere")){
            Part temp=(Part)partmap.get("LOCMSTPORT");
            if(temp.getValue()==null){
                oldParam.setValue("/");
                return oldParam;
            }
            String []str=TETL1CommonUtil.parseAID(temp.getValue(),neid);
            int boardID=TETL1CommonUtil.getNMSlotStr(temp.getValue(),neid);
            // Board ID 100 or a port field of "0" both display as "/", so no port name is built
            // for them.
            if(boardID==100||str[3].equals("0")){
                oldParam.setValue("/");
                return oldParam;
            }
            String prefix=str[0];
            String nePortStr=str[3];
            // Prefix FAC with port field 3 gives "PORT3"; any other prefix gives "VCTRUNK3".
            String portName = prefix.equals("FAC")?("PORT"+nePortStr):("VCTRUNK"+nePortStr);
            oldParam.setValue(portName);
            return oldParam;
        }else if(oldParam.getName().equalsIgnoreCase("portThere")){
            // Same rules as portHere, but read from the DSTMSTPORT part.
            Part temp=(Part)partmap.get("DSTMSTPORT");
            if(temp.getValue()==null) {
                oldParam.setValue("/");
                return oldParam;
            }
            String []str=TETL1CommonUtil.parseAID(temp.getValue(),neid);
            int boardID=TETL1CommonUtil.getNMSlotStr(temp.getValue(),neid);
            if(boardID==100||str[3].equals("0")){
                oldParam.setValue("/");
                return oldParam;
            }
            String prefix=str[0];
            String nePortStr=str[3];
            String portName = prefix.equals("FAC")?("PORT"+nePortStr):("VCTRUNK"+nePortStr);
            oldParam.setValue(portName);
            return oldParam;
        }

        // Names not handled above fall through to a plain copy by part name.
        return subConvertParamValue(oldParam, partmap);
    }
    /**
     * Maps null to an empty string and returns any other value unchanged.
     */
    private String isNull(String temp){
        if(temp==null){
            temp="";
        }
        return temp;
    }
    private Param subConvertParamValue(Param oldParam, HashMap partmap) {
        Param param = null;

        // The param name is tried first as the exact map key, then TETL1CommonUtil.getPart
        // searches all parts by that name.
        Part part = (Part)partmap.get(oldParam.getName());
        if (part == null) {
            part = TETL1CommonUtil.getPart(partmap.values(), oldParam.getName());
        }

        // The incoming param is cloned rather than changed; a part with a value copies it, and a
        // missing part or a null value gives "/".
        if (part != null && part.getValue() != null) {
            param = (Param)oldParam.clone();
            param.setValue(part.getValue());
        }
        if(part==null||part.getValue()==null){
            param =(Param) oldParam.clone();
            param.setValue("/");
        }
        return param;
    }
}
