/*
 * Overrides the write-log bean's input hook to rewrite the C-VLAN parameters of every input row.
 * The cvlanlist text becomes a VLAN count in cvlannum and a concatenated hexadecimal string in
 * cvlanlist.
 */
package com.huawei.nglct.nemgr.ip.ptn.ethservice.elan_u2kv1r8c00;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.util.string.TEStringUtils;

import java.util.ArrayList;
import java.util.List;

public class TESetElanLoopcycDetectBean extends TECommonWriteLogBean {
    /**
     * Lists with more than this many parsed VLAN IDs are left exactly as entered.
     */
    private static final int MAX_VLANS = 20;
    /**
     * 修改LOG中参数
     */
    @Override
    protected void modifyInputParams() {
        RowParams rows[] = inputData.getBussinessParams().getRowParams();
        RowParams row = null;
        String tempIDStr = "";
        for(int i = 0 ;i < rows.length; i++)
        {
            row = rows[i];
            List<Integer> vlans = new ArrayList<Integer>(0);
            String cvlanlist = row.getParam("cvlanlist").getValue();
            // A null list is written as zero VLANs with the fixed empty-list string, the same
            // result as a list that parses to no IDs.
            if(cvlanlist == null){
                row.getParam("cvlannum").setValue("0");
                row.getParam("cvlanlist").setValue("000000010001");
            }else{
                // strToNumList fills vlans from the text. Each ID is then turned into hex, for
                // example VLAN 100 into "64", before the width-4 conversion below.
                TEStringUtils.strToNumList(row.getParam("cvlanlist").getValue(), vlans);
                Integer[] vlanIDArray = new Integer[vlans.size()];
                vlans.toArray(vlanIDArray);

                int vlanid_num = vlanIDArray.length;
                if(vlanid_num >= 1){
                    StringBuffer vlanIdbuffer = new StringBuffer();
                    // Above MAX_VLANS neither cvlannum nor cvlanlist is changed.
                    if (vlanid_num <= MAX_VLANS) {
                        for (int j = 0; j < vlanIDArray.length; j++) {
                            //整型转换为字符串
                            tempIDStr = Integer.toHexString(vlanIDArray[j]);
                            vlanIdbuffer.append(TEStringUtils.convertStringToProtolType(tempIDStr,4));
                        }

                        // The fixed suffix follows the last VLAN entry, and cvlannum is set to the
                        // number of IDs parsed.
                        vlanIdbuffer.append("00010001");
                        row.getParam("cvlannum").setValue(String.valueOf(vlanid_num));
                        row.getParam("cvlanlist").setValue(vlanIdbuffer.toString());
                    }
                }else{
                    row.getParam("cvlannum").setValue("0");
                    row.getParam("cvlanlist").setValue("000000010001");
                }
            }
        }
    }
}
