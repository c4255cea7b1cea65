/*
 * Rewrites an F1 routeway set request before the base bean sends it. For each input row, slotid,
 * routwayid and any route names are copied, and ingressport and egressport are added as packed
 * integers with the slot in the high byte and the port in the low byte. This packing is the
 * reverse of the unpacking in the routeway query bean. getDetailStr builds the log text from a
 * language-specific resource file.
 */
package com.huawei.nglct.nemgr.sdh.orderwire;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;

public class TEF1RoutwaySetBean extends TENEExplorerBean
{
    /** file path*/
    static String filePath="sdh"+File.separator+"res"+File.separator+"orderwire"+ File.separator + "f1datarouteway_" + TESysManagerBean.getInstance().getlanguage()+".ini";

    /**newinput*/
    private Datainterface newinput=null;
    
	@Override
    public Datainterface performBussinessProcess(int neid,SubFunc subFunc,Datainterface inputData,Datainterface memeryData,String user,String ipAddress)
    {
		// neid is the inherited field; it is set here so that getDetailStr can load resources for
		// this NE.
		this.neid=neid;
		newinput=new Datainterface();
		BussinessParams bParmas = new BussinessParams();
		newinput.setBussinessParams(bParmas);
		// newinput must be fully built before the base call, which receives it in place of
		// inputData.
		initData(inputData);
		return super.performBussinessProcess(neid,subFunc,newinput,memeryData,user,ipAddress);
    }

	/** init data for this Datainterface
	 *  @param inputData */
	private void initData(Datainterface inputData)
	{
		int slotid=0;
		int portid=0;
		RowParams rowpara = null;
		RowParams[] rowParamsArr=inputData.getBussinessParams().getRowParams();
		int len = rowParamsArr.length;
		for (int i=0;i<len;i++)
		{
			rowpara = new RowParams();
			rowpara.addParam(rowParamsArr[i].getParam("slotid"));
			rowpara.addParam(rowParamsArr[i].getParam("routwayid"));
			if(null != rowParamsArr[i].getParam("firstdatarouteway"))
			{
				rowpara.addParam(rowParamsArr[i].getParam("firstdatarouteway"));
			}
			if(null != rowParamsArr[i].getParam("seconddatarouteway"))
			{
				rowpara.addParam(rowParamsArr[i].getParam("seconddatarouteway"));
			}
			// firstslotid, firstportid, secondslotid and secondportid must all be present and hold
			// integer text, or parsing throws.
			slotid = new Integer(rowParamsArr[i].getParam("firstslotid").getValue()).intValue();
			portid = new Integer(rowParamsArr[i].getParam("firstportid").getValue()).intValue();
			String ingressport="";
			// Slot 255 maps to 65280, which is 255 in the high byte with port 0, whatever port was
			// given.
			if (255 == slotid)
			{
				ingressport = "65280";
			}
			else
			{
				// Example: slot 7 with port 3 gives (7 << 8) + 3 = 1795.
				int firstroutwayport = this.initPortData(slotid, portid);
				ingressport = new Integer(firstroutwayport).toString();
			}
			rowpara.addParam("ingressport", ingressport);
			slotid = new Integer(rowParamsArr[i].getParam("secondslotid").getValue()).intValue();
			portid = new Integer(rowParamsArr[i].getParam("secondportid").getValue()).intValue();
			String egressport = "";
			if(255 == slotid)
			{
				egressport = "65280";
			}
			else
			{
				int secondroutwayport = this.initPortData(slotid, portid);
				egressport =  new Integer(secondroutwayport).toString();
			}
			rowpara.addParam("egressport", egressport);
			newinput.getBussinessParams().addRowParams(rowpara);
		}
	}

	/** 初始化数据：槽位为高字节，端口为低字节 */
	private int initPortData(int slotid,int portid)
	{
		/**routwayport*/
		int routwayport = (slotid << 8) + portid;
		// The port is added, not masked, so it must stay within 0 to 255 to leave the slot byte
		// intact.
		return routwayport;
	}

	/** @see com.huawei.nglct.explorer.TENEExplorerBean#getDetailStr(com.huawei.nglct.common.datainterface.RowParams) */
    @Override
	public String getDetailStr(RowParams rowparams) {
        // The path embeds the language that was read once when the class was loaded.
        TEResourceUtil res = TEGetFilePath.getResource(neid, filePath);
        StringBuffer sb = new StringBuffer();
        
        sb.append(res.getString("routwayid")).append(":");
        sb.append(rowparams.getParam("routwayid").getValue()).append(",");
      
        // Route names are logged only when ingressport is not "0"; every row reaching here must
        // carry ingressport and routwayid.
        if(!rowparams.getParam("ingressport").getValue().equals("0"))
        {
            if(null != rowparams.getParam("firstdatarouteway"))
            {
        	    sb.append(res.getString("firstdatarouteway")).append(":");
                sb.append(rowparams.getParam("firstdatarouteway").getValue()).append(",");
            }
            if(null != rowparams.getParam("seconddatarouteway"))
            {
                sb.append(res.getString("seconddatarouteway")).append(":");
                sb.append(rowparams.getParam("seconddatarouteway").getValue()).append(",");
            }
        }      
 
        // Each appended item ends with a comma, including the last one.
        return sb.toString();
    }
}
