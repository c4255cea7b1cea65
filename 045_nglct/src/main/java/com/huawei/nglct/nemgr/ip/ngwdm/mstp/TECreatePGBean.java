/*
 * Builds the single network-element command that adds an MSTP port group, and produces the
 * per-port text for its operation log. getOperation reads the business rows in a fixed layout: row
 * 0 supplies portNumber, row 1 fills the command's built-in slotid, subslotid and port fields, and
 * each later row is appended as three extra parts. getSinleDetailInfo walks the same rows from
 * index 1 to build the log text, so both methods depend on that row order.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.mstp;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.io.File;
import java.util.ArrayList;

/**
 * 
 * 功能描述: 创建端口组
 * 
 */
public class TECreatePGBean extends TECommonWriteLogBean {

    public ArrayList getOperation(int neid, SubFunc subFunc,Datainterface inputData, Datainterface memeryData) {
        BussinessParams bussinessparams = inputData.getBussinessParams();
        ArrayList operationList = new ArrayList();
        RowParams rowparams = null;
        
        //设置创建端口组的输入参数
        Operation oper = TECreateObjectFactory.getOperation(neid, "NSCMD_PTN_ADD_MSTPPORTGROUP");
        Input input = oper.getInput();         

        // idFlag and portGroupID are both always sent as "0"; no group number is taken from the
        // input rows.
        input.setPartValue("idFlag", "0");
        input.setPartValue("portGroupID", "0");

        // Row 0 is read only for portNumber and holds no member port; the getRowParams(1) call
        // below assumes at least two rows exist.
        rowparams = bussinessparams.getRowParams(0);
        input.setPartValue("portNumber", rowparams.getParam("portNumber").getValue());

        //设置成员信息：第二条参数为第一个成员端口
        rowparams = bussinessparams.getRowParams(1);
      
        input.setPartValue("slotid", rowparams.getParam("slotid").getValue());
        input.setPartValue("subslotid", rowparams.getParam("subslotid").getValue());
        input.setPartValue("port", rowparams.getParam("port").getValue());
        
        //其余成员端口以追加参数的方式加入
        int len = bussinessparams.getRowParamsCount();
        // Starts at 2 because rows 0 and 1 were used above, so with exactly two rows nothing is
        // appended; with four rows, rows 2 and 3 each add three parts, six in all.
        for (int i = 2; i < len; i++)
        {
            rowparams = bussinessparams.getRowParams(i);
            
            // Each extra member is written as slotid (byte, length 1), subslotid (byte, length 1)
            // and port (int, length 2), in the same order as the built-in fields set above.
            Part part = createPart("slotid", "byte", 1, 
            		rowparams.getParam("slotid").getValue());
            input.addPart(part);
            		
            part = createPart("subslotid", "byte", 1, 
            		rowparams.getParam("subslotid").getValue());
            input.addPart(part);
            		
            part = createPart("port", "int", 2, 
            		rowparams.getParam("port").getValue());
            input.addPart(part);
        }

        // One operation is returned whatever the number of members; all of them travel as parts of
        // this one input.
        operationList.add(oper);
        return operationList;
    }

    protected boolean isSingletonLog() {
        return true;
    }
    
    /**
     * Makes a new Part from the given name, type, length and string value so it can be appended to
     * the input.
     */
    private Part createPart(String name, String type, int length, String value)
    {
    	Part part = new Part();
    	part.setLength(length);
		part.setName(name);
		part.setType(type);
		part.setValue(value);
		
		return part;    	
    }
    
	/**
	 * @return 返回 粒度日志详细信息.
	 */
	@SuppressWarnings("unchecked")
    public String getSinleDetailInfo(RowParams[] rParamsArr)
	{
		
		//获取当前语言环境
        String LANGUAGE = TESysManagerBean.getInstance().getlanguage();
        
        //定义IP RES下的MSTP配置信息
        String MSTP_RES = "res" + File.separator + "config" + File.separator + "ethprotocolconfig" + File.separator + "MSTP_" + LANGUAGE + ".ini";
        //从文件中获取MSTP的多语言，方便后面使用
        TEResourceUtil resourceUtil = TEGetFilePath.getResource(neid, MSTP_RES);
        
        // The text begins with the localized "port" label read from the language-specific MSTP ini
        // file, followed by a colon.
        StringBuffer operDesc = new StringBuffer();
		operDesc.append(resourceUtil.getString("port")).append(':');
     
        RowParams rowparams = null;
        
        TEConfigurationDataMgr configurDataMgr = TEConfigurationDataMgr.getInstance();
    	//从第二条轮询到最后一条获取机框号、槽位号、端口号
    	int len = rParamsArr.length;	 
        // Index 0 is skipped because it is the portNumber row, not a port; each other row adds
        // shelf-board name, a dash, the port name and a space, as in "label:boardA-port1
        // boardB-port2 ".
        for (int i = 1; i < len; i++)
        {
            rowparams = rParamsArr[i];
            // Integer.parseInt throws NumberFormatException if slotid is missing a number; the
            // board type is fetched first because getPortName needs it.
            int slotid = Integer.parseInt(rowparams.getParam("slotid").getValue());
            //获取单板类型
            int boardType = configurDataMgr.getBoardType(this.neid, slotid);
            String port = rowparams.getParam("port").getValue();
            //获取端口名字
            String portName = configurDataMgr.getPortName(this.neid, slotid, boardType, Integer.parseInt(port));
            
            operDesc.append(TEBoardUtil.getShelfBoardName(neid, slotid)).append('-').append(portName).append(' ');
        }
		// With only rows 0 and 1 the text holds one port entry; with a single row it is just the
		// label and colon.
		return operDesc.toString();
	}
}
