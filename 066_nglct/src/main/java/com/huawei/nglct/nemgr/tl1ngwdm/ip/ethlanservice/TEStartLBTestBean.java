/*
 * Converts a loopback test request from screen params into TL1 parts, and converts the answer
 * back. Outgoing, the AID is MP-<shelf-slot>-<decimal MP id> from slotid and the hex srcmp. LBTYPE
 * carries byMac itself, and byMac picks where snkmp goes: into DSTMPID as a decimal MP id when it
 * is MP, or into DSTMACADDR as given when it is MACADDR. Incoming, the AID, LBTYPE, DSTMPID,
 * DSTMACADDR and OAMRESULT parts become slotid, srcmp, snkmp and testresult, with MP ids shown as
 * upper-case hex split by dashes. Both directions rely on the inherited neid for the slot
 * translation.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.ip.ethlanservice;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.nglct.util.string.TEStringUtils;
import com.huawei.uflight.tl1.tl1operation.Part;

import java.util.HashMap;

public class TEStartLBTestBean extends TETL1NEExplorerBean {
    @Override
    protected boolean convertPartValue(Part part, RowParams rowparams) {
        boolean flag = true;
        Param slotIDParam = null;
        Param mpIDParam = null;
     

        StringBuffer sb = new StringBuffer();
        sb.append("MP-");
        // AID=MP-SLOT-MPID
        // DSTMPID=VALUE;LBTYPE=MP;DSTMACADDR=/;
        if (part.getName().equalsIgnoreCase("AID")) {
            slotIDParam = rowparams.getParam("slotid");
            mpIDParam = rowparams.getParam("srcmp");
            if (slotIDParam == null || mpIDParam == null) {
                // Missing slotid or srcmp returns false and leaves the AID unset.
                return false;
            }
            // srcmp is hex text; for example 1A becomes 26, giving an AID ending in -26.
            long mpID = Long.parseLong(mpIDParam.getValue(), 16);
            // 这里使用页面展示的slotid，需要转换为NE的shelf-slot；
            String shelfSlotID = TETL1CommonUtil.slotIDNMToNEShelfIDSlotID(neid, Integer.parseInt(slotIDParam.getValue()));
            sb.append(shelfSlotID);
            sb.append("-").append(mpID);

            part.setValue(sb.toString());
        } else if (part.getName().equalsIgnoreCase("DSTMPID")) {
            Param type = rowparams.getParam("byMac");
            if (type == null) {
                return false;
            }
            // When byMac is anything other than MP, DSTMPID keeps its existing value but the
            // method still returns true.
            if (type.getValue().equals("MP")) {
                Param snkmp = rowparams.getParam("snkmp");
                if (snkmp == null) {
                    return false;
                }
                // 十六进制转换为十进制
                part.setValue(String.valueOf(Long.parseLong(snkmp.getValue(), 16)));
            }

        } else if (part.getName().equalsIgnoreCase("LBTYPE")) {
            Param type = rowparams.getParam("byMac");
            if (type == null) {
                return false;
            }
            // LBTYPE is byMac copied unchanged, so it carries MP or MACADDR to the NE.
            part.setValue(type.getValue());
        } else if (part.getName().equalsIgnoreCase("DSTMACADDR")) {
            Param type = rowparams.getParam("byMac");
            if (type == null) {
                return false;
            }
            // A MAC address is passed through as typed, with no format change.
            if (type.getValue().equals("MACADDR")) {
                Param snkmp = rowparams.getParam("snkmp");
                if (snkmp == null) {
                    return false;
                }                
                part.setValue(snkmp.getValue());
            }

        }

        else {
            // Parts not handled here are converted by the base class, whose result is returned
            // directly.
            return super.convertPartValue(part, rowparams);
        }

        return flag;
    }
    
    @Override
    public Param convertParamValue(Param oldParamLB, @SuppressWarnings("rawtypes") HashMap partmap) {
        if(oldParamLB.getName().equalsIgnoreCase("slotid"))
        {
            Part AID = (Part)partmap.get("AID");
            // getNMSlotStr maps the NE shelf-slot inside the AID back to the display slot number.
            int slotid  = TETL1CommonUtil.getNMSlotStr(AID.getValue(), neid);
            oldParamLB.setValue(String.valueOf(slotid));
            return oldParamLB;
        }
        else if(oldParamLB.getName().equalsIgnoreCase("srcmp"))
        {
            Part AID = (Part)partmap.get("AID");
            // The fourth parsed element is the decimal MP id. It is turned back to hex, padded by
            // fillMpId and split after the second and fourth characters, so a padded value of
            // 00001a is shown as 00-00-1A. The substring calls need the padded id to have at least
            // four characters.
            String []str = TETL1CommonUtil.parseAID(AID.getValue(), neid);
            //将十进制的内容转为十六进制
			String mpid = Long.toHexString(Long.parseLong(str[3]));
			//补全mpid位数
			mpid = TEStringUtils.fillMpId(mpid);
			//给mpid每两位用-分隔
			String cmpid = mpid.substring(0,2)+"-"+mpid.substring(2,4)+"-"+mpid.substring(4);
			//大写
			cmpid = cmpid.toUpperCase();
            oldParamLB.setValue(cmpid);
            return oldParamLB;
        }
        else if(oldParamLB.getName().equalsIgnoreCase("snkmp"))
        {
            Part type = (Part)partmap.get("LBTYPE");
            Part id = (Part)partmap.get("DSTMPID");
            Part mac = (Part)partmap.get("DSTMACADDR");
            // The slash is shown when LBTYPE is absent or is neither MP nor MACADDR.
            String value = "/";
            if(type!=null && type.getValue().equals("MP"))
            {
            	// DSTMPID comes back in decimal and is reformatted the same way as srcmp.
            	String mpid = Long.toHexString(Long.parseLong(id.getValue()));
                //补全mpid位数
                mpid = TEStringUtils.fillMpId(mpid);
                //给mpid每两位用-分隔
                String cmpid = mpid.substring(0,2)+"-"+mpid.substring(2,4)+"-"+mpid.substring(4);
                //大写
                cmpid = cmpid.toUpperCase();
                value= cmpid;
            }
            else if(type!=null && type.getValue().equals("MACADDR"))
            {                
                value=mac.getValue();
            }
            oldParamLB.setValue(value);
            return oldParamLB;
        }
        else if(oldParamLB.getName().equalsIgnoreCase("testresult"))
        {
            Part temp = (Part)partmap.get("OAMRESULT");
            // A null test result is shown as an empty string.
            oldParamLB.setValue(isNull(temp.getValue()));
            return oldParamLB;
        }
        
        return super.convertParamValue(oldParamLB,partmap);
    }
	/**
	 * Returns the input, or an empty string when it is null.
	 */
	private String isNull(String temp){
		if(temp == null){
			temp = "";
		}
		return temp;
	}    
}
