/*
 * Adds LM rule settings to MEP modification. For each modified MEP row with a remote MEP id or
 * priority list, one NSCMD_ETHN_SET_ETHSRVOAM_LMRULE operation is appended to the base list. The
 * raw priority text travels with the operation in an extra priOld part, and handleMessage copies
 * it back into pri before the base reply handling runs.
 */
package com.huawei.nglct.nemgr.ip.ptn.ethoam.serviceoam_u2kv1r9;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nemgr.ip.ptn.ethoam.serviceoam.TEModifyMAMEPBeanU2kV1R8;
import com.huawei.nglct.util.string.TEStringUtils;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;
import java.util.List;

public class TEModifyMAMEPBean extends TEModifyMAMEPBeanU2kV1R8 {

	@Override
    public List getModifyMEPperList(SubFunc subFunc) {
        List<com.huawei.uflight.qxprotocol.definitions.Operation> opers = super.getModifyMEPperList(subFunc);
        
        for (int i = 0; i < this.modifyMEPList.size(); i++)
        {
            RowParams rowParams = (RowParams)this.modifyMEPList.get(i);
            // Rows lacking either param are skipped, and a row where both are present but empty
            // also produces no operation.
            if (null == rowParams.getParam("rmepid") || null == rowParams.getParam("pri")) {
                continue;
            }
            String rmepID = rowParams.getParam("rmepid").getValue();
            String pri = rowParams.getParam("pri").getValue();
            
            if (! rmepID.equals("") || ! pri.equals("")) {
                Operation operation = TECreateObjectFactory.getOperation(this.neid, 
                		"NSCMD_ETHN_SET_ETHSRVOAM_LMRULE");
                Input input = operation.getInput();
                input.setPartValue("auto1", rowParams.getParam("auto1").getValue());
                input.setPartValue("mdid", rowParams.getParam("mdid").getValue());
                input.setPartValue("auto2", rowParams.getParam("auto2").getValue());
                input.setPartValue("maid", rowParams.getParam("maid").getValue());
                input.setPartValue("mepid", rowParams.getParam("mepid").getValue());
                // An empty remote MEP id is sent as 0. For example, rmepid "" with pri "1,2" still
                // builds an operation carrying rmepid 0.
                input.setPartValue("rmepid", rmepID.equals("") ? "0" : rmepID);
                input.setPartValue("pri", convertTOPriStr(pri));
                
                // priOld keeps the unconverted text, because pri above already holds the device
                // form.
                Part tempPart = new Part();
                tempPart.setName("priOld");
                tempPart.setValue(pri);
                input.addPart(tempPart);
                
                // A clone is stored, so each row gets its own operation object.
                opers.add((com.huawei.uflight.qxprotocol.definitions.Operation)operation.clone());
            }
            
        }
        return opers;
	}
    /**
     * Builds the device form of a priority list from the numbers TEStringUtils.strToNumList places
     * in pris. If it yields 1, 2 and 5, the result is pri=1|2|5, with the trailing bar cut off by
     * the final substring. Empty input is returned unchanged, so a row with only a remote MEP id
     * sends an empty pri.
     */
    private String convertTOPriStr(String value)
    {
        if (value.equals("")) {
            return value;
        }
        
        StringBuilder sb = new StringBuilder();
        List<Integer> pris = new ArrayList();
        
        TEStringUtils.strToNumList(value, pris);
        sb.append("pri=");
        for (Integer pri : pris)
        {
            sb.append(pri).append("|");
        }
        
        String resStr = sb.toString();
        return resStr.substring(0, resStr.length() - 1);
    }
    
	@Override
	public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc, ArrayList filterErrorCodeList) {
        int len = operationList.size();
        for (int i = 0; i < len; i++)
        {
        	com.huawei.uflight.qxprotocol.definitions.Operation oper = (com.huawei.uflight.qxprotocol.definitions.Operation)operationList.get(i);
            // For LMRULE operations that pass this check, pri is set back to the saved priOld text
            // before the base handler sees the reply.
            if ((oper.getName().equals("NSCMD_ETHN_SET_ETHSRVOAM_LMRULE")) && (! oper.getOutput(0).getFault(0).getCode().equals(Integer.valueOf(0)))) {
                oper.getInput().setPartValue("pri", oper.getInput().getPartValue("priOld"));
            }
        }
		super.handleMessage(neid, operationList, subfunc, filterErrorCodeList);
	}

}
