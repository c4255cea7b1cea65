/*
 * Sets the MAC address capacity for a VLAN on a VB through a TL1 command. performBussinessProcess
 * stores the NM slot number from input row 0 in nmSlotID and then delegates to the superclass.
 * convertPartValue reads that field to build the VB-<shelf-slot>-<vbid> AID, so it relies on the
 * earlier call having set it. VLANID and MACNUMLIMIT are copied from the row's vlanid and
 * maccapacity.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.ip.ethlanservice_u2000v1r2c01;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.uflight.tl1.tl1operation.Part;

public class TEApplyMACCapacityBean extends TETL1NEExplorerBean {
	/**
	 * Holds -1 until performBussinessProcess parses slotid; each call overwrites it on this
	 * instance.
	 */
	private int nmSlotID = -1;
    private String VBprefix = "VB";
	 @Override
	 public Datainterface performBussinessProcess(int nodeid, SubFunc subFunc, Datainterface input, Datainterface oldData, String user, String ip) {
	        RowParams row = input.getBussinessParams().getRowParams(0);
	        // Only row 0 is read, and a non-numeric slotid makes parseInt throw
	        // NumberFormatException before the superclass runs.
	        nmSlotID = Integer.parseInt(row.getParam("slotid").getValue());
	        return super.performBussinessProcess(nodeid, subFunc, input, oldData, user, ip);
	    }
	/**
	 * 转换参数的值
	 * 
	 * @param part
	 *            TL1命令参数
	 * 
	 * @return 是否不需要父类赋值
	 */
	@Override
    protected boolean convertPartValue(Part part, RowParams rowparams) {
        String str="";
        if (part.getName().equalsIgnoreCase("AID")) {
            // 始节点VB-<shflm>-<slot>-<vbid>           
            String slelfandslot = TETL1CommonUtil.slotIDNMToNEShelfIDSlotID(neid, nmSlotID);            
	    	String erpsid = rowparams.getParam("vbid").getValue();
            StringBuffer sb = new StringBuffer();
            sb.append(VBprefix);
            sb.append("-");
            sb.append(slelfandslot);
            sb.append("-");
            sb.append(erpsid);
            str=sb.toString();
            part.setValue(str);
            return true;
        }
	    else if (part.getName().equalsIgnoreCase("VLANID")) {
			// VLANID is filled from the vlanid parameter.
			String vlanid = rowparams.getParam("vlanid").getValue();
	    	part.setValue(vlanid);
			return true;
		}
		else if (part.getName().equalsIgnoreCase("MACNUMLIMIT")) {
			// The capacity is copied as given; no range check is made here.
			String maccap = rowparams.getParam("maccapacity").getValue();
	    	part.setValue(maccap);
			return true;
		}
		return super.convertPartValue(part, rowparams);
    }
}
