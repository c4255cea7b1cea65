/*
 * Translates the destaddress parameter between the 8-hex-digit form the NE uses and the decimal
 * "NE(extension-id)" form shown to users. modifyInputParams changes the user form to hex before a
 * request is sent. modifyOutputParams changes hex back to the display form, but only in the error
 * rows of the reply.
 */
package com.huawei.nglct.nemgr.necommon.necommunication.dcnchannelmgr;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.util.string.TEStringUtils;

import java.util.ArrayList;

public class TESetDCNEncryptChannelBean extends TENEExplorerBean {
    protected void modifyOutputParams() {
        ArrayList<RowParams> rowParams = this.outputData.getBussinessParams().getRowParamList();

        int size = rowParams.size();

        for (int i = 0; i < size; i++) {
            RowParams rowParam = rowParams.get(i);
            
            // Destination addresses are rewritten only inside row errors; successful output rows
            // are not touched.
            RowErrors[] rowErrors = rowParam.getRowErrors();

            int len = rowErrors.length;
            for (int j = 0; j < len; j++) {
                // 描述：遍历rowErrors,找出name为"destaddress"的param,并处理;
                Param destParam = rowErrors[j].getParam("destaddress");
                if (null != destParam) {
                    String destid = destParam.getValue();

                    // Assumes at least four characters; a shorter value throws
                    // StringIndexOutOfBoundsException, and non-hex text throws
                    // NumberFormatException.
                    String extendidStr = destid.substring(0, 4);
                    String neidStr = destid.substring(4);
                    destParam.setValue(convertNEID(extendidStr,neidStr));
                }
            }
        }

    }

    /**
     * For example, "00010002" splits into "0001" and "0002" and returns "NE(1-2)".
     */
    private String convertNEID(String extendidStr, String neidStr) {
        String extendid = Integer.toString(Integer.parseInt(extendidStr, 16));
        String neid = Integer.toString(Integer.parseInt(neidStr, 16));

         StringBuffer sb = new StringBuffer();
         sb.append("NE(");
         sb.append(extendid);
         sb.append('-');
         sb.append(neid);
         sb.append(")");
         return sb.toString();
    }
    
    protected void modifyInputParams()
    {
        RowParams[] rowParams = this.inputData.getBussinessParams().getRowParams();
        
        for(int i = 0; i < rowParams.length;i++){
            RowParams rowParam = rowParams[i];
            
            // Every input row must have a destaddress parameter, or a NullPointerException is
            // thrown.
            String destid = rowParam.getParam("destaddress").getValue();
            
            // A bare "9-10" is wrapped as "NE(9-10)" so the bracket-based parsing below finds both
            // numbers.
            if(destid.indexOf("NE(") < 0){
                destid = "NE(" + destid + ')';
            }
            
            // Without '-', the parameter keeps its original value, because the wrapped string is
            // only local.
            int index = destid.indexOf('-');
            if(index >= 0){
                String extendid_str = destid.substring(destid.indexOf('(', 0) + 1, index);
                String neid_str = destid.substring(index + 1, destid.indexOf(')', 0));
                
                // Each decimal part is converted to hex and given width 4, matching the
                // four-plus-four split that modifyOutputParams reads back; for example, 9 becomes
                // "9" and 10 becomes "a" before widening.
                extendid_str = TEStringUtils.createComplteHexStr(Integer.toHexString(Integer.parseInt(extendid_str)), 4);
                neid_str = TEStringUtils.createComplteHexStr(Integer.toHexString(Integer.parseInt(neid_str)), 4);
                
                rowParam.getParam("destaddress").setValue(extendid_str + neid_str);
            }
            
         }
    }

}
