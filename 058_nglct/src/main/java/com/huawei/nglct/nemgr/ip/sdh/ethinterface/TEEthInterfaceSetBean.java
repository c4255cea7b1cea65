/*
 * Builds and post-processes the set commands for Ethernet interface attributes on SDH and PTN
 * ports. When one of the five VCG encapsulation attributes changes, it picks one set command from
 * the mapping protocol value (GFP, LAPS or HDLC, with a separate variant for four NE type codes)
 * and writes all present group attributes into one log entry; other attributes go to the parent
 * class. Before sending, each level-mode set operation triggers a query of that port's current
 * level, which is cached by slot and port. After replies arrive, handleMessage reads that cache to
 * enable the MPLS tunnel on ports moved from level 2, or an unknown level, to level 3.
 */
package com.huawei.nglct.nemgr.ip.sdh.ethinterface;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.log.TELogInfo;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.util.convertor.IPAddressUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.trans.gnlcfg.frame.cmd.TEGenCfgFunCmd;
import com.huawei.trans.gnlcfg.service.explorer.TEGenCfgSetBean;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * add get and set ethinterface common managered Class
 *
 */
public class TEEthInterfaceSetBean extends TEGenCfgSetBean {
    
    /**
     * Protocol codes compared with the numeric value of ATTR_ETHOVERSDH_VCG_MAPPING_PROTOCOL in
     * row 0 of the input.
     */
    private static final int GFP_PROTOCOL = 5;
    private static final int LAPS_PROTOCOL = 24;
    private static final int HDLC_PROTOCOL = 1;
    
    private static final String ATTR_ETHOVERSDH_VCG_SCRAMBLE = "ATTR_ETHOVERSDH_VCG_SCRAMBLE";
    
    private static final String ATTR_ETHOVERSDH_VCG_INVERSE_CRC = "ATTR_ETHOVERSDH_VCG_INVERSE_CRC";
    
    private static final String ATTR_ETHOVERSDH_VCG_EXTENSION_OPTION = "ATTR_ETHOVERSDH_VCG_EXTENSION_OPTION";
    
    private static final String ATTR_ETHOVERSDH_VCG_FIELD_LENGTH = "ATTR_ETHOVERSDH_VCG_FIELD_LENGTH";
    
    private static final String ATTR_ETHOVERSDH_VCG_FCS_SEQUENCE = "ATTR_ETHOVERSDH_VCG_FCS_SEQUENCE";
    
    /**
     * Attributes that share one protocol-specific set command; the static block fills it once, and
     * membership decides whether getSetAttrOperationList handles an attribute itself.
     */
    private static ArrayList set_protocol_attr = new ArrayList();
    
    private static final String NSCMD_PTNETY_GET_LEVELMODE_EX = "NSCMD_PTNETY_GET_LEVELMODE_EX";
    
    private static final String NSCMD_PTNETY_SET_LEVELMODE_EX = "NSCMD_PTNETY_SET_LEVELMODE_EX";
    
    private static final String NSCMD_PTN_PORT_L3_SET_MPLSEN_EX = "NSCMD_PTN_PORT_L3_SET_MPLSEN_EX";
    
    private static final String PORT_LEVEL3 = "3";
    
    private static final String PORT_LEVEL2 = "2";
    
    private static final String SDHPORT_ATTR_MODE = "SDHPORT_ATTR_MODE";
    
    private static final String TUNNEL_ENABLE = "1";
    
    static {
        set_protocol_attr.add(ATTR_ETHOVERSDH_VCG_SCRAMBLE);
        set_protocol_attr.add(ATTR_ETHOVERSDH_VCG_INVERSE_CRC);
        set_protocol_attr.add(ATTR_ETHOVERSDH_VCG_EXTENSION_OPTION);
        set_protocol_attr.add(ATTR_ETHOVERSDH_VCG_FIELD_LENGTH);
        set_protocol_attr.add(ATTR_ETHOVERSDH_VCG_FCS_SEQUENCE);
    }
    /**
     * Equals 2^32 - 1, all 32 bits set; specialHandle compares both the IP address and the mask
     * against it.
     */
    private static final long INVALID_IP = 4294967295L;
    
    /**
     * Suffix for the resource key of the unset text, e.g.
     * ATTR_ETHOVERPTN_MAC_SPECIFYIPADDRESS_255.
     */
    private static final int IPTYPE_UNSET = 255;
    
    /**
     * Port level before the set, keyed "slotid-port" (e.g. "3-1"); getCurrentPortLevel writes it
     * and handleMessage reads it, and nothing here removes entries.
     */
    private Map<String, String> currentPortLevel = new HashMap<String, String>();
    
    /**
     * 生成下发操作集合
     *   ArrayList operationsList, To generate setting attribute oper set.
     *   TEGenCfgFunCmd funCmd attribute datail information
     *   Datainterface inputData function input parameters
     */
    @Override
    public void getSetAttrOperationList(TEGenCfgFunCmd funCmd,
                                        ArrayList operationList,
                                        String attrId,
                                        Datainterface inputData)
    {
        // Zero matches no protocol code, so if the protocol param is missing or unknown no command
        // name is added.
        int protocolType = 0;
        StringBuffer detailDes = new StringBuffer();
        // The NE type matters only for LAPS and HDLC, where it selects the _WBID command variant.
        int neType = TEConfigurationDataMgr.getInstance().getNE(neid).getNEType();
        
        //If not a group attrid, call super class deal, or deal yourself
        if (set_protocol_attr.contains(attrId))
        {
            //the format of set cmd for protocol type is same
            ArrayList operNameList = new ArrayList();
            if (inputData.getBussinessParams().getRowParams(0).getParam("ATTR_ETHOVERSDH_VCG_MAPPING_PROTOCOL")
                != null)
            {
                // Integer.parseInt throws NumberFormatException if the protocol value is not a
                // decimal integer.
                protocolType = Integer.parseInt(inputData.getBussinessParams().getRowParams(0).getParam("ATTR_ETHOVERSDH_VCG_MAPPING_PROTOCOL")
                                                .getValue());
                
                if (protocolType == GFP_PROTOCOL)
                {
                    operNameList.add("NSCMD_ETHN_SET_GFPPARA");
                }
                else if (protocolType == LAPS_PROTOCOL)
                {
                    if (isRTN900(neType))
                    {
                        operNameList.add("NSCMD_ETHN_SET_LAPSPARA_WBID");
                    }
                    else
                    {
                        operNameList.add("NSCMD_ETHN_SET_LAPSPARA");
                    }
                }
                else if (protocolType == HDLC_PROTOCOL)
                {
                    if (isRTN900(neType))
                    {
                        operNameList.add("NSCMD_ETHN_SET_HDLCPARA_WBID");
                    }
                    else
                    {
                        operNameList.add("NSCMD_ETHN_SET_HDLCPARA");
                    }
                }
            }

            // Whichever group attribute changed, the same command is built; e.g. protocol 24 on NE
            // type 77 gives NSCMD_ETHN_SET_LAPSPARA_WBID.
            ArrayList subOperationList = TEDataConverter.convertToOperation(null,
                                                                            inputData,
                                                                            neid,
                                                                            operNameList); // Oper command list
            if ((null != subOperationList) && (0 != subOperationList.size()))
            {
                operationList.addAll(subOperationList);
                // Only the first built operation's input part is recorded in inputList.
                inputList.add(((Operation)subOperationList.get(0)).getInput().getPart());
                
                String value = inputData.getBussinessParams().getRowParams(0).getParam(attrId).getValue();
                // A lookup result equal to the key itself means no display text exists, which the
                // next check relies on.
                String attrValue = res.getString(attrId + "_" + value);
                // Check if the value of attribute is none
                if (attrValue.equalsIgnoreCase(attrId + "_" + value))
                {
                    // if the value has no resouce value.get value of param.
                    attrValue = value;
                }
                detailDes.append(getAttrDescribe(attrId, attrValue));
            }
            
            String groupAttr = "";
            Param param = null;
            int size = set_protocol_attr.size();
            
            // Adds each other group attribute present in row 0 to the description after a comma
            // and clears its modify flag, since the command above covers the whole group.
            for (int i = 0; i < size; i++)
            {
                groupAttr = (String)set_protocol_attr.get(i);
                
                if (!groupAttr.equalsIgnoreCase(attrId))
                {
                    param = Datainterface.getParam(inputData.getBussinessParams().getRowParams(0).getParam(),
                                                   groupAttr);
                    
                    if (null != param)
                    {
                        String attrValue1 = res.getString(param.getName() + "_" + param.getValue());
                        if (attrValue1.equalsIgnoreCase(param.getName() + "_" + param.getValue()))
                        {
                            // if the value has no resouce value.get value of param.
                            attrValue1 = param.getValue();
                        }
                        detailDes.append(",").append(getAttrDescribe(param.getName(), attrValue1));
                        param.setModifyFlag(false);
                    }
                }
            }
            // Log text has the form "operObject:attr1,attr2,..." and is only logged when at least
            // one attribute was described.
            TENE neObj = TENEListMgr.getInstance().getNE(neid);
            String operObj = getOperObjStr(neObj, inputData);
            
            String details = detailDes.toString();
            if (!details.equals(""))
            {
                TELogInfo loginfo = new TELogInfo();
                loginfo.setOperateDesc(operObj + ":" + details);
                logInfoList.add(loginfo);
            }
            
        }
        else
        {
            super.getSetAttrOperationList(funCmd, operationList, attrId, inputData);
        }
    }
    
    
    @Override
    protected String getAttrDescribe(String attrId, String attrValue) {
    	// Values are unsigned decimal strings; parsing as long and casting to int keeps the low 32
    	// bits, so 4294967295 becomes -1 before conversion to dotted form.
    	if(attrId.equalsIgnoreCase("ATTR_ETHOVERPTN_MAC_IPADDRESS")||attrId.equalsIgnoreCase("ATTR_ETHOVERPTN_MAC_IPMARSK")){
    			return res.getString(attrId) + ":" + IPAddressUtil.convertIPIntToStr((int) Long.parseLong(attrValue));
    	}
    	else{    		
    		return super.getAttrDescribe(attrId, attrValue);
    	}
	}

    
    /**
     * Only the specify-IP attribute needs special display handling; attrValue is not consulted.
     */
    public boolean isNeedHandle(String attrId, String attrValue){
		if(attrId.equalsIgnoreCase("ATTR_ETHOVERPTN_MAC_SPECIFYIPADDRESS")){
			return true;
			
		}else{
			return false;
		}
		
	}
    
    
    
    
    public String specialHandle(String attrId, String attrValue,Datainterface inputData,String value,TEResourceUtil res1){
		if(attrId.equalsIgnoreCase("ATTR_ETHOVERPTN_MAC_SPECIFYIPADDRESS")){
			
			String tempValue = res.getString(attrId + "_" + value);
			
			// When the display text for the value matches and both address and mask equal
			// INVALID_IP, the unset text (key suffix 255) is shown instead.
			if(attrValue.equals(tempValue)){
				String ipadrres = inputData.getBussinessParams().getRowParams(0).getParam("ATTR_ETHOVERPTN_MAC_IPADDRESS").getValue();
				String macadrres = inputData.getBussinessParams().getRowParams(0).getParam("ATTR_ETHOVERPTN_MAC_IPMARSK").getValue();
				// Long.parseLong throws NumberFormatException if either the address or the mask
				// value is not numeric.
				if(Long.parseLong(ipadrres)==INVALID_IP&&Long.parseLong(macadrres)==INVALID_IP){
				   return res.getString(attrId + "_" + IPTYPE_UNSET);
				}else{
					return attrValue;
				}
				
			}else{
				return attrValue;
			}
			
		}else{
			
			return attrValue;
		}
		
	}
    
    @Override
    @SuppressWarnings("unchecked")
    public ArrayList getSetOperationList(TEGenCfgFunCmd funCmd, Datainterface inputData)
    {
        // The parent builds the full list; each level-mode set operation then triggers a query of
        // the port's level before any command is sent, so the cache holds the level prior to the
        // change.
        ArrayList tempList = super.getSetOperationList(funCmd, inputData);
        Operation oper = null;
        
        int len = tempList.size();
        
        for (int i = 0; i < len; i++)
        {
            oper = (Operation)tempList.get(i);
            if (NSCMD_PTNETY_SET_LEVELMODE_EX.equals(oper.getName()))
            {
                // The returned level is ignored; the result is kept in currentPortLevel.
                getCurrentPortLevel(oper);
            }
        }
        
        return tempList;
    }
    
    @SuppressWarnings("unchecked")
    private String getCurrentPortLevel(Operation setOper)
    {
        String portLevel = null;
        // If the query operation cannot be created, nothing is cached and handleMessage later sees
        // a null level.
        Operation oper = TECreateObjectFactory.getOperation(neid, NSCMD_PTNETY_GET_LEVELMODE_EX);
        ArrayList<Operation> cmds = new ArrayList<Operation>();
        
        if (oper == null)
        {
            return null;
        }
        
        cmds.add(oper);
        
        Part part = null;
        int len = oper.getInput().getPartCount();
        
        // Input parts are copied by name from the set operation, so the query targets the same
        // slot and port.
        for (int i = 0; i < len; i++)
        {
            part = oper.getInput().getPart(i);
            part.setValue(setOper.getInput().getPartValue(part.getName()));
        }
        
        int result = TENECommMgr.getInstance().sendCommand(neid, cmds, TIME_OUT).retCode;
        
        // Success needs both a zero transport return code and a first fault code of "0"; otherwise
        // null is returned and nothing is cached.
        if ((0 == result) && String.valueOf(0).equals(oper.getOutput(0).getFault(0).getCode()))
        {
            portLevel = oper.getOutput(0).getPart(SDHPORT_ATTR_MODE).getValue();
            // The key is built from the copied inputs, giving the same "slotid-port" string that
            // handleMessage builds from the set operation.
            currentPortLevel.put(oper.getInput().getPartValue("slotid") + "-" + oper.getInput().getPartValue("port"),
                                 portLevel);
        }
        
        return portLevel;
    }
    
    @SuppressWarnings("unchecked")
    private void setTunnelEnable(Operation setOper)
    {
        Operation oper = TECreateObjectFactory.getOperation(neid, NSCMD_PTN_PORT_L3_SET_MPLSEN_EX);
        ArrayList<Operation> cmds = new ArrayList<Operation>();
        
        if (oper == null)
        {
            TELogFactory.getNormalLogger().error("can't create operation");
            return;
        }
        
        cmds.add(oper);
        
        Part part = null;
        int len = oper.getInput().getPartCount();
        
        // Copies every input part except the last by name from the level-mode set operation; the
        // last part is assumed to be the enable flag and is set to "1".
        for (int i = 0; i < len - 1; i++)
        {
            part = oper.getInput().getPart(i);
            part.setValue(setOper.getInput().getPartValue(part.getName()));
        }
        
        oper.getInput().getPart(oper.getInput().getPartCount() - 1).setValue(TUNNEL_ENABLE);
        
        // Failures are only logged; no exception reaches the caller and the level-mode result is
        // unaffected.
        int result = TENECommMgr.getInstance().sendCommand(neid, cmds, TIME_OUT).retCode;
        
        if (result != 0)
        {
            TELogFactory.getNormalLogger().error("set Tunnel enable failed");
            return;
        }
        
        if (!String.valueOf(0).equals(oper.getOutput(0).getFault(0).getCode()))
        {
            TELogFactory.getNormalLogger().error("set Tunnel enable failed");
        }
    }
    
    //Enables the tunnel on ports successfully switched from level 2 to level 3
    @Override
    @SuppressWarnings("unchecked")
    public void handleMessage(int neid,
        SubFunc subfunc,
        ArrayList operationList,
        ArrayList filterErrorCodeList)
    {
        Operation oper = null;
        String key = null;
        String prePortLevel = null;
        
        int len = operationList.size();
        for (int i = 0; i < len; i++)
        {
            oper = (Operation) operationList.get(i);
            if (NSCMD_PTNETY_SET_LEVELMODE_EX.equals(oper.getName()))
            {
                key = oper.getInput().getPartValue("slotid") + "-"
                    + oper.getInput().getPartValue("port");
                prePortLevel = (String) currentPortLevel.get(key);
                // A null cached level, from a failed or missing query, is treated like level 2;
                // the set itself must have returned fault code "0".
                if (((prePortLevel == null) || prePortLevel.equals(PORT_LEVEL2))
                    && String.valueOf(0).equals(oper.getOutput()[0].getFault(0).getCode()))
                {
                    // The tunnel is enabled only when the requested mode is level 3, e.g. a port
                    // cached as "2" and set to "3".
                    if (PORT_LEVEL3.equals(oper.getInput().getPartValue(SDHPORT_ATTR_MODE)))
                    {
                        setTunnelEnable(oper);
                    }
                }
            }
        }
        // The parent handles the replies only after any tunnel enable commands have been sent.
        super.handleMessage(neid, subfunc, operationList, filterErrorCodeList);
    }
    // NE type codes of the RTN900 family
    private boolean isRTN900(int netype){
    	boolean flag = false;
    	if(netype == 76|| netype == 77 ||netype == 114||netype == 83){
    		flag = true;
    	}
    	return flag;
    }
    
    @Override
    public String getOperObjStr(TENE neObj, Datainterface inputData){
    	String operObj ="";
    	// Without a slotid param the operation object text stays empty.
    	if(null!=inputData.getBussinessParams().getRowParams(0).getParam("slotid")){
	    	int slotid = Integer.parseInt(
	        	      inputData.getBussinessParams().getRowParams(0).getParam("slotid").getValue());
	    	
	    	// Slot value 65535 is shown as "NMS-1" instead of the parent's object text; any other
	    	// value uses the parent's text.
	    	if(slotid == 65535)
	    	{
	    		operObj="NMS"+"-"+"1";
	    	}
	    	else{
	    		operObj=super.getOperObjStr(neObj, inputData) ;
	    	}
	        	        
	    }
    	
    	return operObj;
    	
    }
}
