/*
 * Builds the TL1 command that adds a MAC filter entry, made of a MAC address, an optional VLAN and
 * a filter mode, to a VB. performBussinessProcess saves the NM slot from input row 0 before
 * delegating, and convertPartValue reads it to form the VB-<shelf-slot>-<vbid> AID. VLANID,
 * MACADDR and FLTRMODE come from the row's vlanid, macaddr and forbidtype. When one of those
 * params is absent, that part falls through to the superclass conversion.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.ip.ethlanservice_u2000v1r2c01;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.uflight.tl1.tl1operation.Part;

public class TECreateMacDisable extends TETL1NEExplorerBean {

	private int nmSlotID = -1;
    private String VBprefix = "VB";
    
	@Override
    public Datainterface performBussinessProcess(int nodeid, SubFunc subFunc, Datainterface input, Datainterface oldData,
        String user, String ip) {
        RowParams row = input.getBussinessParams().getRowParams(0);
        // A non-numeric slotid throws NumberFormatException here, before the superclass runs.
        nmSlotID = Integer.parseInt(row.getParam("slotid").getValue());
        return super.performBussinessProcess(nodeid, subFunc, input, oldData, user, ip);
    }

    @Override
    protected boolean convertPartValue(Part partMac, RowParams rowparams) {
    	String str="";
        if (partMac.getName().equalsIgnoreCase("AID")) {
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
            partMac.setValue(str);
            return true;
        }
	    else if (partMac.getName().equalsIgnoreCase("VLANID")) {
			Param temp = rowparams.getParam("vlanid");
			if(temp!=null){
				// A vlanid of "-" leaves the part's value untouched but returns true, so the
				// superclass does not fill it either.
				if(temp.getValue().equals("-")){
					//如果是-就不下发，或者创建。
					return true;
				}else{
					partMac.setValue(rowparams.getParam("vlanid").getValue());
					return true;
				}
			}
		}
		else if (partMac.getName().equalsIgnoreCase("MACADDR")) {
			Param temp = rowparams.getParam("macaddr");
			if(temp!=null){
				partMac.setValue(rowparams.getParam("macaddr").getValue());
				return true;
			}
		}
		else if (partMac.getName().equalsIgnoreCase("FLTRMODE")) {
			// The filter mode is copied from forbidtype as given; unlike TESetVLANUnicast, it is
			// not forced to FORWARD.
			Param temp = rowparams.getParam("forbidtype");
			if(temp!=null){
				partMac.setValue(rowparams.getParam("forbidtype").getValue());
				return true;
			}
		}
		// Reached for unhandled part names and for handled names whose row param is missing.
		boolean flag= super.convertPartValue(partMac, rowparams);
        return flag;
    }
}
