/*
 * Converts a loopback or link trace request whose destination is always an MP id. The AID is built
 * from slotid and the hex srcmp, DSTMPID holds the hex snkmp in decimal form, and every other part
 * goes to the base class. On the response, AID, DSTMPID, RSPMPID and RSPMACADDR become slotid,
 * srcmp, snkmp and responsemp, with MP ids shown as upper-case dashed hex and a slash where no
 * value came back. The inherited neid links display slot numbers and NE shelf-slot text in both
 * directions.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.ip.ethlanservice;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.nglct.util.string.TEStringUtils;
import com.huawei.uflight.tl1.tl1operation.Part;

import java.util.HashMap;

public class TEStartLBorLTTestBean extends TETL1NEExplorerBean{
	@Override
	protected boolean convertPartValue(Part part, RowParams rowparams)
	{
		boolean flag = true;
		Param slotIDParam = null;
		Param mpIDParam = null;

		StringBuffer sb = new StringBuffer();
		sb.append("MP-");
		if (part.getName().equalsIgnoreCase("AID"))
		{
			slotIDParam = rowparams.getParam("slotid");
			mpIDParam = rowparams.getParam("srcmp");
			if (slotIDParam == null || mpIDParam == null)
			{
				return false;
			}
			// Hex srcmp becomes decimal in the AID, so FF gives MP-<shelf-slot>-255.
			long mpID = Long.parseLong(mpIDParam.getValue(), 16);
			// 这里使用页面展示的slotid，需要转换为NE的shelf-slot；
			String shelfSlotID = TETL1CommonUtil.slotIDNMToNEShelfIDSlotID(neid, Integer.parseInt(slotIDParam.getValue()));
			sb.append(shelfSlotID);
			sb.append("-").append(mpID);

			part.setValue(sb.toString());
		}
		else if (part.getName().equalsIgnoreCase("DSTMPID"))
		{
			// Missing snkmp returns false; otherwise its hex value, say 10, is sent as 16.
			Param snkmp = rowparams.getParam("snkmp");
			if (snkmp == null)
			{
				return false;
			}
			// 十六进制转换为十进制
			part.setValue(String.valueOf(Long.parseLong(snkmp.getValue(),16)));
		}
		else
		{
			return super.convertPartValue(part, rowparams);
		}

		return flag;
	}
	@SuppressWarnings("rawtypes")
	@Override
    public Param convertParamValue(Param oldParam, HashMap partmap) 
	{
        if (oldParam.getName().equalsIgnoreCase("slotid")) 
        {
            Part AID = (Part)partmap.get("AID");
            int slotid  = TETL1CommonUtil.getNMSlotStr(AID.getValue(), neid);
            oldParam.setValue(String.valueOf(slotid));
            return oldParam;
        }
        else if (oldParam.getName().equalsIgnoreCase("srcmp")) 
        {
            Part AID = (Part)partmap.get("AID");
            // The fourth parsed element holds the decimal MP id. It becomes padded, dash-split,
            // upper-case hex, which needs at least four characters after fillMpId.
            String []str = TETL1CommonUtil.parseAID(AID.getValue(),neid);
            //将十进制的内容转为十六进制
			String mpid = Long.toHexString(Long.parseLong(str[3]));
			//补全mpid位数
			mpid = TEStringUtils.fillMpId(mpid);		
			//给mpid每两位用-分隔
			String cmpid = mpid.substring(0,2)+"-"+mpid.substring(2,4)+"-"+mpid.substring(4);
			//大写
			cmpid = cmpid.toUpperCase();
            oldParam.setValue(cmpid);
            return oldParam;
        }
        else if (oldParam.getName().equalsIgnoreCase("snkmp")) 
        {
            Part dspmpid = (Part)partmap.get("DSTMPID");
            // A null DSTMPID value is shown as a slash, but the DSTMPID part itself has to be
            // present in the map.
            if(dspmpid.getValue()!=null)
            {
                String mpid = Long.toHexString(Long.parseLong(dspmpid.getValue()));
                //补全mpid位数
                mpid = TEStringUtils.fillMpId(mpid);
                //给mpid每两位用-分隔
                String cmpid = mpid.substring(0,2)+"-"+mpid.substring(2,4)+"-"+mpid.substring(4);
                //大写
                cmpid = cmpid.toUpperCase();
                oldParam.setValue(cmpid);
            }else{
                oldParam.setValue("/");
            }

            return oldParam;
        }
        else if (oldParam.getName().equalsIgnoreCase("responsemp"))
        {
            Part rspmpid = (Part)partmap.get("RSPMPID");
            Part rspmpAdd = (Part)partmap.get("RSPMACADDR");
            // The responder is shown by MP id when RSPMPID has a value, otherwise by RSPMACADDR as
            // given, otherwise as a slash, so the MP id wins when both are present.
            if(rspmpid!=null &&rspmpid.getValue()!=null)
            {
                String mpid = Long.toHexString(Long.parseLong(rspmpid.getValue()));
                //补全mpid位数
                mpid = TEStringUtils.fillMpId(mpid);
                //给mpid每两位用-分隔
                String cmpid = mpid.substring(0,2)+"-"+mpid.substring(2,4)+"-"+mpid.substring(4);
                //大写
                cmpid = cmpid.toUpperCase();
                oldParam.setValue(cmpid);
            }
            else if(rspmpAdd!=null &&rspmpAdd.getValue()!=null)
            {
                oldParam.setValue(rspmpAdd.getValue());
            }
            else
            {
                oldParam.setValue("/");
            }
            return oldParam;
        }
        return super.convertParamValue(oldParam,partmap);
    }
}
