/*
 * Builds the operation-log detail for adding a member to an IP filter list. ipindexid is shown as
 * given. ipaddr and netmask arrive as decimal numbers and are turned into dotted-quad text:
 * TEConvertNumber.tenToHex pads the value to eight hex digits, and each pair of digits is read as
 * one octet. Labels come from an ldpprotocol resource file chosen by language.
 */
package com.huawei.nglct.nemgr.ptn.controlplaneconfig.ldpprotocol_u2kv1r2c00;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;

public class TEAddLDPIPFltlstMbr extends TENEExplorerBean {
	 //语言类型
    private static final String LANGUAGE = TESysManagerBean.getInstance()
            .getlanguage();
    
    /**
     * LANGUAGE is fixed when the class loads, so a later language change does not alter this path.
     */
    private static final String RESOURCEFILE =
        "ptn" + File.separator + "res" + File.separator + "controlplaneconfig"+ File.separator + "ldpprotocol" + 
        File.separator + "ldpprotocol_" + LANGUAGE +".ini";
	
	public String getDetailStr(RowParams rowparams) {
    	 
    	// The resource is fetched on each call, using the current neid.
    	TEResourceUtil resourceUtil = TEGetFilePath.getResource(neid, RESOURCEFILE);
    	
        StringBuffer operDesc = new StringBuffer();
        Param param = rowparams.getParam("ipindexid");
        if (null != param)
        {
        	String ipindex = rowparams.getParam("ipindexid").getValue();
            operDesc.append(resourceUtil.getString("ipindexid")).append(":").append(ipindex).append(" ");
        }
        
        param = rowparams.getParam("ipaddr");
        if (null != param)
        {
        	StringBuffer buffer = new StringBuffer();
        	// Example: "3232235777" gives "C0A80101", which becomes 192.168.1.1. Text that is not
        	// a number gives "" and is padded to "00000000", so it shows as 0.0.0.0. A hex result
        	// longer than eight digits is not trimmed, so only its leading eight digits are read.
        	String ipindex = TEConvertNumber.tenToHex(rowparams.getParam("ipaddr").getValue(),8);
            buffer.append(Integer.parseInt(ipindex.substring(0,2),16))
                    	.append(".")
                    	.append(Integer.parseInt(ipindex.substring(2,4),16))
                        .append(".")
                        .append(Integer.parseInt(ipindex.substring(4,6),16))
                        .append(".")
                        .append(Integer.parseInt(ipindex.substring(6,8),16));
            operDesc.append(resourceUtil.getString("ipaddr")).append(":").append(buffer).append(" ");
        }
        
        param = rowparams.getParam("netmask");
        if (null != param)
        {
        	StringBuffer buffer = new StringBuffer();
        	// Same conversion as ipaddr: for example "4294967040" gives "FFFFFF00", which becomes
        	// 255.255.255.0.
        	String ipindex = TEConvertNumber.tenToHex(rowparams.getParam("netmask").getValue(),8);
        	buffer.append(Integer.parseInt(ipindex.substring(0,2),16))
            		.append(".")
            		.append(Integer.parseInt(ipindex.substring(2,4),16))
            		.append(".")
            		.append(Integer.parseInt(ipindex.substring(4,6),16))
            		.append(".")
            		.append(Integer.parseInt(ipindex.substring(6,8),16));
        	operDesc.append(resourceUtil.getString("netmask")).append(":").append(buffer).append(" ");
        }
        
        return operDesc.toString();
    }

}
