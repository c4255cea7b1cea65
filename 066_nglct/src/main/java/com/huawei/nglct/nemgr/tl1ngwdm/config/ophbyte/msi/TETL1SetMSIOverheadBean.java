/*
 * Fills the TL1 command parts for setting MSI overhead on a port and converts the management-side
 * MSI lists into NE syntax. changeMod2 records each port AID's mode2 value as well as setting it
 * as the first modifier. addErrorParam later uses that record to attach a "pathObj" parameter to
 * error rows. If changeMod2 has not run for an AID, an empty mode2 is used for it.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.config.ophbyte.msi;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.uflight.tl1.tl1operation.Part;
import com.huawei.uflight.tl1.tl1operation.TL1Operation;

import java.util.HashMap;

public class TETL1SetMSIOverheadBean extends TETL1NEExplorerBean {
    
    /**
     * Maps port AID to the last mode2 seen for it; the entries belong to this bean instance.
     */
    private HashMap<String, String> aidMod2Map = new HashMap<String, String>();
    
    @Override
    protected void changeMod2(TL1Operation tl1Operation, RowParams rowparams) {

        String mode2 = rowparams.getParam("mode2").getValue();
        String aid = rowparams.getParam("port").getValue();
        aidMod2Map.put(aid, mode2);
        tl1Operation.setMod1(mode2);
    }

    protected boolean convertPartValue(Part part, RowParams rowparams) {

        Param temp = null;
        if (part.getName().equalsIgnoreCase("AID")) {
            temp = rowparams.getParam("port");
            if (temp == null) {
                return false;
            }
            part.setValue(temp.getValue());
        } else if (part.getName().equalsIgnoreCase("MSITS")) {
            
            // MSITS takes the transmitted list from stmsi, and EXPMSITS takes the expected list
            // from srmsi; an absent or empty list returns false.
            temp = rowparams.getParam("stmsi");
            if (temp == null || temp.getValue().isEmpty()) {
                return false;
            }
            String msiValue = convertNEStr(temp.getValue());
            part.setValue(msiValue);
        } else if (part.getName().equalsIgnoreCase("EXPMSITS")) {
            temp = rowparams.getParam("srmsi");
            if (temp == null || temp.getValue().isEmpty()) {
                return false;
            }
            String msiValue = convertNEStr(temp.getValue());
            part.setValue(msiValue);
        } else if (part.getName().equalsIgnoreCase("MSI")) {
            // MSI and EXPMSI only require a non-empty stmsi or srmsi; the value written comes from
            // the "number" parameter.
            temp = rowparams.getParam("stmsi");
            if (temp == null || temp.getValue().isEmpty()) {
                return false;
            }
            temp = rowparams.getParam("number");
            if (temp == null) {
                return false;
            }
            part.setValue(temp.getValue());
        } else if (part.getName().equalsIgnoreCase("EXPMSI")) {
            temp = rowparams.getParam("srmsi");
            if (temp == null || temp.getValue().isEmpty()) {
                return false;
            }
            temp = rowparams.getParam("number");
            if (temp == null) {
                return false;
            }
            part.setValue(temp.getValue());
        }

        return true;
    }
    
    /**
     * "0" becomes "NULL". Otherwise each "-" becomes "&&" and each "," becomes "&", so "1-3,5"
     * becomes "1&&3&5".
     */
    private String convertNEStr(String nmstr)
    {
        if (nmstr.equals("0"))
        {
            return "NULL";
        }
        
        String tmpStr = nmstr.replaceAll("-", "&&");
        return tmpStr.replaceAll(",", "&");
    }
    
    @Override
    public void addErrorParam(int neid, RowErrors rowError1)
    {
        // The base error parameters are added first. pathObj is appended only when the error row
        // carries an AID.
        super.addErrorParam(neid, rowError1);
        
        if (null != rowError1.getParam("AID"))
        {
            String aid = rowError1.getParam("AID").getValue();
            
            String mode2 = aidMod2Map.get(aid);
            if (null == mode2)
            {
                mode2 = "";
            }
            
            String objectValue = TETL1CommonUtil.getGencfgObjFromAID(neid, aid, mode2);
            
            Param param = new Param("pathObj", objectValue);
            rowError1.addParam(param);
        }
    }
}
