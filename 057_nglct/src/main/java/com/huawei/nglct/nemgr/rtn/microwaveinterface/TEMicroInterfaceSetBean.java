/*
 * Applies microwave interface settings and keeps related state in step with them.
 * getSetOperationList lets the parent build the set operations; for each port level-mode set, it
 * queries the port's current level from the NE and caches it in currentPortLevel under
 * "slotid-port". handleMessage then goes through the executed operations. Successful port renames
 * are copied into TEConfigurationDataMgr, and a successful change to level 3 from level 2, or from
 * an uncached level, triggers a separate command that enables the port's tunnel. The cache is
 * filled only in getSetOperationList, so that call must come first for the previous level to be
 * known. Finally the operations are converted into outputData.
 */
package com.huawei.nglct.nemgr.rtn.microwaveinterface;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.trans.gnlcfg.frame.cmd.TEGenCfgFunCmd;
import com.huawei.trans.gnlcfg.service.explorer.TEGenCfgDataConvertor;
import com.huawei.trans.gnlcfg.service.explorer.TEGenCfgSetBean;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class TEMicroInterfaceSetBean extends TEGenCfgSetBean{
	private static final String NSCMD_PTNETY_GET_LEVELMODE_EX = "NSCMD_PTNETY_GET_LEVELMODE_EX";
	private static final String NSCMD_PTNETY_SET_LEVELMODE_EX = "NSCMD_PTNETY_SET_LEVELMODE_EX";
	private static final String NSCMD_PTN_PORT_L3_SET_MPLSEN_EX = "NSCMD_PTN_PORT_L3_SET_MPLSEN_EX";
	private static final String PORT_LEVEL3 = "3";
    private static final String PORT_LEVEL2 = "2";
	private static final String SDHPORT_ATTR_MODE = "SDHPORT_ATTR_MODE";
	private static final String TUNNEL_ENABLE = "1";
	/**
	 * Map<String, String> key格式为"slotid-portid"
	 */
	private Map<String, String> currentPortLevel = new HashMap<String, String>();
	
	 /**
     * 处理操作集合对象，将执行结果与当前业务参数集合进行比较，生成新的操作结果
     *
     * @param neid 网元ID
     * @param subfunc 功能列表对象
     * @param operationList 操作对象集合
     * @param filterErrorCodeList 过滤的错误码
     */
	@Override
    @SuppressWarnings("unchecked")
    public void handleMessage(int neid, SubFunc subfunc,
            ArrayList operationList, ArrayList filterErrorCodeList)
    {
        String operName = "";
        String portName = "";
        int portid = 0;
        int slotid = 0;
        String key = null;
        String prePortLevel = null;
        
        for (int i = 0, len = operationList.size(); i < len; i++)
        {
            Operation operation = (Operation) operationList.get(i);
            // Fault codes are decimal strings; a non-numeric code throws NumberFormatException and
            // stops the whole loop.
            int errorCode = Integer.parseInt(operation.getOutput()[0]
                    .getFault(0).getCode());
            // 仅处理成功的操作，以及返回38669的子板类型设置操作
            if(errorCode == 0 || "NSCMD_CFG_SET_SUBBDTYPE".equalsIgnoreCase(operation.getName())){
                if((errorCode == 0 || errorCode == 38669 
                		|| !"NSCMD_CFG_SET_SUBBDTYPE".equalsIgnoreCase(operation.getName()))) {
	                operName = operation.getName();
	                // The two rename commands carry the new name in different input parts,
	                // SDHPORT_ATTR_NAME here and PTNIF_PORT_ATTR_PORTNAME below, and both push it
	                // into the TEConfigurationDataMgr port list.
	                if ("NSCMD_PTN_PORT_SET_NAME_EX2".equalsIgnoreCase(operName))
	                {
	                    // 获得要修改端口的新名称
	                    portName = operation.getInput().getPart("SDHPORT_ATTR_NAME").getValue();
	                    // 获得修改的端口号
	                    portid = Integer.parseInt(operation.getInput().getPart(
	                            "port").getValue());
	                    slotid = Integer.parseInt(operation.getInput().getPart(
	                            "slotid").getValue());
	                    // 将修改的端口名称同步到当前端口集合中
	                    TEConfigurationDataMgr.getInstance().fillModifyPortName(
	                            neid, slotid, 0, portid, portName);
	                }
	                if ("NSCMD_PTN_PORT_SET_NAME".equalsIgnoreCase(operName))
	                {
	                    // 获得要修改端口的新名称
	                    portName = operation.getInput().getPart(
	                            "PTNIF_PORT_ATTR_PORTNAME").getValue();
	                    // 获得修改的端口号
	                    portid = Integer.parseInt(operation.getInput().getPart(
	                            "port").getValue());
	                    slotid = Integer.parseInt(operation.getInput().getPart(
	                            "slotid").getValue());
	                    // 将修改的端口名称同步到当前端口集合中
	                    TEConfigurationDataMgr.getInstance().fillModifyPortName(
	                            neid, slotid, 0, portid, portName);
	                }
	                
	                /** 创建tunnel以太网*/
	                if(NSCMD_PTNETY_SET_LEVELMODE_EX.equals(operName)){
	                    // Same slotid-port key format as getCurrentPortLevel uses, e.g. "5-2".
	                    key = operation.getInput().getPartValue("slotid") + "-" + operation.getInput().getPartValue("port");
	                    prePortLevel = currentPortLevel.get(key);
	                    // Tunnel enabling runs only when the port was at level 2 or its level is
	                    // unknown, the set returned "0" and the requested mode is "3"; a port
	                    // already cached at level 3 is left alone.
	                    if((prePortLevel == null || prePortLevel.equals(PORT_LEVEL2))
	                       && String.valueOf(0).equals(operation.getOutput()[0].getFault(0).getCode())
	                       && PORT_LEVEL3.equals(operation.getInput().getPartValue(SDHPORT_ATTR_MODE))){
	                        setTunnelEnable(operation);
	                    }
	                    
	                }
                }
            }
        }
        outputData = TEGenCfgDataConvertor.convertToDatainterface(neid,
                subfunc, operationList, filterErrorCodeList);
    }

    /** 
     * 以太网入端口属于二级端口的情况下,设置为三级端口时，会默认创建tunnel以太网，网管会默认使能该tunnel以太网
     * 
     * @param setOper
     */
	private void setTunnelEnable(Operation setOper) {
		// Copies every input part but the last from the level-mode set operation by matching name,
		// and sends the new operation as its own command. A failure of the send or of the
		// operation is only logged and does not change the set's reported result.
		Operation oper = TECreateObjectFactory.getOperation(this.neid,
				NSCMD_PTN_PORT_L3_SET_MPLSEN_EX);
		ArrayList<Operation> cmds = new ArrayList<Operation>();
		if(oper == null){
			TELogFactory.getNormalLogger().error("can't create operation");
			return;
		}
		cmds.add(oper);
		Part part = null;
		//设置Operation的值
		for (int i = 0, len = oper.getInput().getPartCount() ; i < len - 1; i ++)
        {
			part = oper.getInput().getPart(i);
			part.setValue(setOper.getInput().getPartValue(part.getName()));
        }
		// The last input part always gets TUNNEL_ENABLE, "1", instead of a copied value.
		oper.getInput().getPart(oper.getInput().getPartCount() - 1).setValue(TUNNEL_ENABLE);
		int result = TENECommMgr.getInstance().sendCommand(this.neid, cmds,
				TIME_OUT).retCode;
		if (result != 0) {
			TELogFactory.getNormalLogger().error("set Tunnel enable failed");
		} else {
			if (!String.valueOf(0).equals(oper.getOutput(0).getFault(0).getCode())) {
				TELogFactory.getNormalLogger().error("set Tunnel enable failed");	
			}
			
		}
	}

	/** 
	 * 获取当前使用的网元设置功能暨作
	 * 
	 * @param funCmd 功能命令
	 * @param inputData 页面传入数据
	 */
	@Override
    public ArrayList getSetOperationList(TEGenCfgFunCmd funCmd,
            Datainterface inputData)
    {
        Operation oper = null;
        // Only NSCMD_PTNETY_SET_LEVELMODE_EX operations trigger a level query, one NE round trip
        // each, before the list is returned; the returned level is ignored here and only the cache
        // is used later.
        ArrayList tempList = super.getSetOperationList(funCmd, inputData);
        
        for(int i = 0, len = tempList.size(); i < len; i++){
            oper = (Operation) tempList.get(i);
            if(NSCMD_PTNETY_SET_LEVELMODE_EX.equals(oper.getName())){
                this.getCurrentPortLevel(oper);
            }
        }
        return tempList;
    }

	/** 
	 * 获取当前端口属于几级端口
	 * 
	 * @param setOper
	 * @return 端口级别，查询失败时为null
	 */
	private String getCurrentPortLevel(Operation setOper) {
		// Copies all input parts of the set operation, by name, into an
		// NSCMD_PTNETY_GET_LEVELMODE_EX query and sends it. Only when both the send and the
		// operation report 0 is the SDHPORT_ATTR_MODE output cached and returned; otherwise null
		// is returned and nothing is cached.
		String portLevel = null;
		Operation oper = TECreateObjectFactory.getOperation(this.neid,
				NSCMD_PTNETY_GET_LEVELMODE_EX);
		ArrayList<Operation> cmds = new ArrayList<Operation>();
		if(oper == null){
			return null;
		}
		cmds.add(oper);
		Part part = null;
		//设置Operation的值
		for (int i = 0, len = oper.getInput().getPartCount() ; i < len ; i ++)
        {
			part = oper.getInput().getPart(i);
			part.setValue(setOper.getInput().getPartValue(part.getName()));
        }
		int result = TENECommMgr.getInstance().sendCommand(this.neid, cmds,
				TIME_OUT).retCode;
		if (0 == result) {
			if (String.valueOf(0).equals(oper.getOutput(0).getFault(0).getCode())) {
				portLevel = oper.getOutput(0).getPart(SDHPORT_ATTR_MODE).getValue();
				currentPortLevel.put(oper.getInput().getPartValue("slotid") + "-" + oper.getInput().getPartValue("port"), portLevel);
			} 
		}
		return portLevel;
	}
	
	/**
	 * getAttrDescribe:(将读出来的属性和属性值拼接成描述，共显示列表或资源中添加的标题显示使用). <br/>
	 * @param attrId -  属性ID
	 * @param attrValue - 属性值
	 * @return - 属性和属性值拼接成描述
	 */
	@Override
	protected String getAttrDescribe(String attrId, String attrValue){
	    //把属性值是16进制的IP地址转换成字符串
        if(attrId.equals("ATTR_ETHOVERPTN_MAC_IPADDRESS") || attrId.equals("ATTR_ETHOVERPTN_MAC_IPMARSK")){
    		long ipHex = Long.parseLong(attrValue);
    		String ipstr = this.convertIPLongToStr(ipHex);
    		String outstr = this.res.getString(attrId) + ":"+ ipstr;
            return outstr;    		
    	}else{
    		return super.getAttrDescribe(attrId, attrValue);
    	}
    }
	
    /** 将16进制的IP地址转换成字符串
	 */
	private String convertIPLongToStr(long ip){
    	// Shifts and masks out one octet at a time, most significant first: 0xC0A80101 gives 192,
    	// 168, 1 and 1.
    	long ip1 = ((ip >> 24 )& 0xFF);
    	long ip2 = ((ip >> 16) & 0xFF);
    	long ip3 =((ip >> 8) & 0xFF);
    	long ip4 = (ip & 0xFF);
    	return ""+ ip1 + "." + ip2 + "." + ip3 + "." + ip4;
    }
}
