/*
 * Prepares an RSVP protocol modification for a network element and builds the text that describes
 * one changed row. performBussinessProcess scans every input row for slotID and clears certpas
 * when certtype is "0". It then passes the edited input to the inherited TENEExplorerBean
 * processing. The sendMessage override sends a command list without communication logging and
 * returns its code. The getDetailStr override loads a language-specific resource file for the NE
 * and turns a row into label:value pairs, starting with the port name resolved from slotid,
 * subslotid and port.
 */
package com.huawei.nglct.nemgr.ptn.controlplaneconfig.rsvpprotocol;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;

import java.io.File;
import java.util.ArrayList;

public class TEModifyRsvpprotocolBean  
		extends TENEExplorerBean {
	
	/**
	 * Holds the slotID found in the input; each row that carries one overwrites it, so the last
	 * row wins.
	 */
	private int slotID = -1; 
	
	private String operObj = "";

	/**
	 * Resource file loaded in getDetailStr; it is reloaded on every call, and the field keeps the
	 * latest one.
	 */
	private TEResourceUtil res=null;

	TEConfigurationDataMgr configurDataMgr=TEConfigurationDataMgr.getInstance();
		
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData, String user,
            String ipAddress) {

		RowParams[] rowParams=inputData.getBussinessParams().getRowParams();
	
		int lenRow = rowParams.length;
		
		for (int i = 0; i < lenRow; i++) {
			
			Param[] paramArr = rowParams[i].getParam();
			int len = paramArr.length;
			
			for (int j = 1; j < len; j++) {
				
				String name = paramArr[j].getName();
				String value =paramArr[j].getValue();
				// The name match ignores letter case, so slotID and SLOTID are both read; parseInt
				// is not guarded and throws on a non-numeric value.
				if (name.equalsIgnoreCase("slotID")) {
					this.slotID = Integer.parseInt(value);
				}
			}
			
			// When certtype is "0", the password value is blanked in place before the input is
			// handed on.
			if (rowParams[i].getParam("certtype")!= null && rowParams[i].getParam("certtype").getValue().equals("0"))
		{
			rowParams[i].getParam("certpas").setValue("");
		}
			
		}

		// The inherited processing receives the same inputData object, including any certpas
		// values cleared above.
		return super.performBussinessProcess(neid, subFunc, inputData, memeryData,
		        user, ipAddress);

    }
	
    
    @Override
    public int sendMessage(int neid, ArrayList operationList) {
        // Stays 0 when the communication manager returns no result.
        int retCode = 0;

        // Sends with the inherited timeout and keeps only retCode from the result.
        OperationResult result = TENECommMgr.getInstance().sendCommandNoLog(neid,
                operationList, getTimeOut());
        if (null != result) {
            retCode = result.retCode;
        }

        return retCode;
    }

    @Override
    public String getDetailStr(RowParams rowParams) {

    	
    	/**
    	 * FRR保护忽略时间	
    	 */
    	String FRRctimer = "";

    	String ctimer = "";
    	
    	String czlb = "";
    	
    	String dzcb = "";
    	
    	/**
    	 * 消息刷新定时器	
    	 */
    	String stimerrefresh = "";
    	
    	String stimercb = "";
    	
    	/**
    	 * 证书类型	
    	 */
    	String certtype = "";
    	
    	/**
    	 * RSVP-HELLO 报文发送间隔	
    	 */
    	String hellosendintertime = "";
    	
    	/**
    	 * RSVP-HELLO 邻接节点检测次数	
    	 */
    	String hellopaglost = "";

        StringBuffer operDesc = new StringBuffer();
        // Relative path built with the platform separator, with the current UI language in the
        // file name, as in rsvpprotocol_<language>.ini.
        String SERVICE_OAM_RES = "ptn" + File.separator + "res"
				+ File.separator + "controlplaneconfig" + File.separator
				+ "rsvpprotocol" + File.separator + "rsvpprotocol_"
				+ TESysManagerBean.getInstance().getlanguage() + ".ini";

		// 本地化
		res = TEGetFilePath.getResource(neid, SERVICE_OAM_RES);

        // get port info
        operDesc.append(res.getString("port")).append(":");
        // port, slotid and subslotid are read without checks and parsed with parseInt, so they
        // must be present numeric strings or this method throws.
        String port = rowParams.getParam("port").getValue();
        int slotid = Integer.parseInt(rowParams.getParam("slotid").getValue());
        int subslotid = Integer.parseInt(rowParams.getParam("subslotid").getValue());
        int iPort = Integer.parseInt(port);
        operDesc.append(configurDataMgr.getPTNPortName(neid, slotid,
                subslotid, iPort)).append(" ");

        // Each optional field appends its label, a colon, its value and a space only when the row
        // carries it, in this fixed order.
        if (null != rowParams.getParam("FRRctimer")) {
        	FRRctimer  = rowParams.getParam("FRRctimer").getValue();
        	operDesc.append(res.getString("FRRctimer")).append(":")
        	.append(FRRctimer).append(" ");
		}
        
        if (null != rowParams.getParam("FRRctimer")) {
        	FRRctimer  = rowParams.getParam("FRRctimer").getValue();
        	operDesc.append(res.getString("FRRctimer")).append(":")
        	.append(FRRctimer).append(" ");
		}
        
        if (null != rowParams.getParam("ctimer")) {
        	ctimer  = rowParams.getParam("ctimer").getValue();
        	operDesc.append(res.getString("ctimer")).append(":")
        	.append(ctimer).append(" ");
		}
        
        if (null != rowParams.getParam("czlb")) {
        	czlb  = rowParams.getParam("czlb").getValue();
        	operDesc.append(res.getString("czlb")).append(":")
        	.append(czlb).append(" ");
		}
        
        if (null != rowParams.getParam("dzcb")) {
        	dzcb  = rowParams.getParam("dzcb").getValue();
        	operDesc.append(res.getString("dzcb")).append(":")
        	.append(dzcb).append(" ");
		}
        
        if (null != rowParams.getParam("stimerrefresh")) {
        	stimerrefresh  = rowParams.getParam("stimerrefresh").getValue();
        	operDesc.append(res.getString("stimerrefresh")).append(":")
        	.append(stimerrefresh).append(" ");
		}
        
        if (null != rowParams.getParam("stimercb")) {
        	stimercb  = rowParams.getParam("stimercb").getValue();
        	operDesc.append(res.getString("stimercb")).append(":")
        	.append(stimercb).append(" ");
		}
        
        // certtype is not printed raw: its value is appended to the key, so a value of 1 prints
        // the resource text for certtype1.
        if (null != rowParams.getParam("certtype")) {
        	certtype  = "certtype"+rowParams.getParam("certtype").getValue();
        	operDesc.append(res.getString("certtype")).append(":")
        	.append(res.getString(certtype)).append(" ");
		}
        
        if (null != rowParams.getParam("hellosendintertime")) {
        	hellosendintertime  = rowParams.getParam("hellosendintertime").getValue();
        	operDesc.append(res.getString("hellosendintertime")).append(":")
        	.append(hellosendintertime).append(" ");
		}
        if (null != rowParams.getParam("hellopaglost")) {
        	hellopaglost  = rowParams.getParam("hellopaglost").getValue();
        	operDesc.append(res.getString("hellopaglost")).append(":")
        	.append(hellopaglost).append(" ");
		}
        // rsvprefresh is resolved the same way, with its value selecting the key
        // rsvprefresh<value>.
        if (null != rowParams.getParam("rsvprefresh")) {
        	hellopaglost  = rowParams.getParam("rsvprefresh").getValue();
        	operDesc.append(res.getString("rsvprefresh")).append(":")
        	.append(res.getString("rsvprefresh" + hellopaglost)).append(" ");
		}
        // The text ends with a trailing space after the last field appended.
        return operDesc.toString();
    
    
    
    
    }

}
