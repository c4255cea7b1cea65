/*
 * Turns the reply to a core-route query into display text. TEDataConverter first builds the
 * output, treating error code 38949 as filtered. If the resulting error code is "0", each row
 * whose destaddress is exactly eight characters gets that address rewritten from hex into
 * "NE(ext-id)" form. Its raddress is rewritten the same way when rstack is "3", or through
 * IPAddressUtil otherwise. Rows of any other length keep their values.
 */
package com.huawei.nglct.nemgr.necommon.necommunication.dcnmgr;

import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.util.convertor.IPAddressUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;

public class TEDCNGetCoreRoute extends TENEExplorerBean
{

	private static final String PROTOCOLTYPE_HUAWEIECC = "3";
    @Override
    public void handleMessage(int neid, ArrayList<Operation> operationList, SubFunc subfunc)
    {
        ArrayList<Integer> filterErrorCodeList = new ArrayList<Integer>();
        filterErrorCodeList.add(38949);
        outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList, filterErrorCodeList);
        // On any error code other than "0", the rows are left exactly as the converter produced
        // them.
        if (!outputData.getErrorMessage().getErrorcode().equals("0"))
        {
            return;
        }
        ArrayList<RowParams> rowlists = outputData.getBussinessParams().getRowParamList();
        for (int i = 0; i < rowlists.size(); i++)
        {
            RowParams rowParams = rowlists.get(i);
            String destid = rowParams.getParam("destaddress").getValue();
            // Only eight-character destinations are converted, since convertNEID splits them at a
            // fixed offset of four.
            if(destid.length()==8){
	            rowParams.getParam("destaddress").setValue(convertNEID(destid));
	            String rstack = rowParams.getParam("rstack").getValue();
	            String raddress = rowParams.getParam("raddress").getValue();
	            // The route stack decides how raddress is read: stack "3" carries an NE id, and
	            // any other stack carries an IP value.
	            if (PROTOCOLTYPE_HUAWEIECC.equals(rstack))
	                rowParams.getParam("raddress").setValue(convertNEID(raddress));
	            else
	                rowParams.getParam("raddress").setValue(IPAddressUtil.convertIPPrototypeToStr(raddress));
            }
        }
    }

    /**
     * Reads the first four characters as the extension id and the rest as the NE id, both in hex.
     * For example, "0009000A" gives 9 and 10 and so becomes "NE(9-10)". Non-hex text makes
     * parseInt throw NumberFormatException.
     */
    private String convertNEID(String tmpNeid)
    {
        String extendid_str = tmpNeid.substring(0, 4);
        String neid_str = tmpNeid.substring(4);
        extendid_str = Integer.toString(Integer.parseInt(extendid_str, 16));
        neid_str = Integer.toString(Integer.parseInt(neid_str, 16));
        StringBuffer sb = new StringBuffer();
        sb.append("NE(");
        sb.append(extendid_str);
        sb.append("-");
        sb.append(neid_str);
        sb.append(")");
        return sb.toString();
    }
}
