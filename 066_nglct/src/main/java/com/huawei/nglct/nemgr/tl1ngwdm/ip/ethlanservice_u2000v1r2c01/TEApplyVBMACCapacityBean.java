/*
 * Sets a MAC capacity for one VB link port through a TL1 command. performBussinessProcess stores
 * the NM slot from input row 0, and convertPartValue later uses it to build the AID
 * VBLP-<shelf-slot>-<vbid>-<vbport>. VBLPMACLIMIT takes the row's maccapacity, and all other parts
 * go to the superclass.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.ip.ethlanservice_u2000v1r2c01;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.uflight.tl1.tl1operation.Part;

public class TEApplyVBMACCapacityBean extends TETL1NEExplorerBean {
	private int nmSlotID = -1;
    /**
     * The prefix here is VBLP, so the AID addresses a link port, not the VB itself.
     */
    private String VBprefix = "VBLP";
	 @Override
	 public Datainterface performBussinessProcess(int nodeid, SubFunc subFunc, Datainterface input, Datainterface oldData, String user, String ip) {
	        RowParams row = input.getBussinessParams().getRowParams(0);
	        // Read before delegating because convertPartValue has no other source for the slot; a
	        // non-numeric slotid throws NumberFormatException.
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
            // VBLP-<shflm>-<slot>-<vbid>-<vbport>           
            String slelfandslot = TETL1CommonUtil.slotIDNMToNEShelfIDSlotID(neid, nmSlotID); 
            String vbid = rowparams.getParam("vbid").getValue();
            // vbport is used as given, with no VBPORT_FLAG offset removed, unlike the FWDVBLP
            // conversion in TESetVLANUnicast.
            String vbportid = rowparams.getParam("vbport").getValue();
            StringBuffer sb = new StringBuffer();
            sb.append(VBprefix);
            sb.append("-");
            sb.append(slelfandslot);
            sb.append("-");
            sb.append(vbid);
            sb.append("-");
            sb.append(vbportid);
            str=sb.toString();
            part.setValue(str);
            return true;
        }
		else if (part.getName().equalsIgnoreCase("VBLPMACLIMIT")) {
			String maccap = rowparams.getParam("maccapacity").getValue();
	    	part.setValue(maccap);
			return true;
		}
		return super.convertPartValue(part, rowparams);
    }
}
