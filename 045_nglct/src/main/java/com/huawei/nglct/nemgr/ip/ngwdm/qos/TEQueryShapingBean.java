/*
 * Builds the operation-log text for a shaping query. writeLog hands the shared log writer an
 * anonymous subclass, and that subclass's description callback reads this bean's input and output
 * data. The text names the board from the first input row's slot, then adds one segment per output
 * row: shaping ID, port name, priority and the three rate values. Labels come from a
 * language-specific resource file chosen by the NE ID in the input.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.qos;

import com.huawei.nglct.cbb.log.TEWriteLogCommonImpl;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;
import java.util.ArrayList;

public class TEQueryShapingBean extends TENEExplorerBean{
	private TEResourceUtil res = null;



    /*(non-Javadoc)
     * @see com.huawei.nglct.explorer.TEExplorerBean#getFilterErrorCodeList()
     */
    @Override
	 public ArrayList getFilterErrorCodeList() {
    // A new list is built on each call, so a caller may change it freely; it holds the single code
    // 0x9706.
    ArrayList filterErrorCodeList = new ArrayList(1);
        filterErrorCodeList.add(new Integer(0x9706));
        return filterErrorCodeList;
    }
	@Override
	public void  writeLog(int neid,SubFunc subfunc,Datainterface inputData,String user,String ipAddress,Datainterface outputData){
		// getOperationDescribtion delegates to addProtectionToString, which reads this bean's
		// inputData and outputData, so both must be filled before the writer asks for the
		// description.
		new TEWriteLogCommonImpl(){
			public String getOperationDescribtion(){
				return TEQueryShapingBean.this.addProtectionToString();
			}
			
		}.writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
	}
	private String addProtectionToString() {
	StringBuffer strBuf = new StringBuffer();
	// Each output row becomes one segment; with zero rows the result is only the board part.
	int rowCount = outputData.getBussinessParams().getRowParamsCount();
	
	Param[] params1 = inputData.getBussinessParams().getRowParams(0).getParam();
	// The first input row must carry a numeric neId, or parseInt throws NumberFormatException.
	// This ID only selects the resource file, while the board name below uses the inherited neid
	// field.
	int neId = Integer.parseInt(Datainterface.getParam(params1, "neId").getValue());
	StringBuffer queryShappingfilePath=new StringBuffer();
    // The path is ip/ngwdm/<profile path>/qos/qosloginres_<language>.ini, joined with the platform
    // separator, so the labels follow the system language.
    queryShappingfilePath.append("ip").append(File.separator).append("ngwdm").append(File.separator).append(TEPathManager.RESOURCE_PROFILE_PATH).append(File.separator).append("qos").append(File.separator).append("qosloginres_").append(TESysManagerBean.getInstance().getlanguage()).append(".ini");
    res = TEGetFilePath.getResource(neId, queryShappingfilePath);
    
	RowParams[] rParams= inputData.getBussinessParams().getRowParams();
	
	// 槽位号
     
	String slotid = rParams[0].getParam("slotid").getValue();
	// The slot is read from the first input row only, so one board name heads the segments of all
	// output rows.
	int slot = Integer.parseInt(slotid);
	strBuf.append(res.getString("board")).append(":").append(TEBoardUtil.getShelfBoardName(neid,slot)).append(";");
	for(int i = 0; i <rowCount; i++){
		Param[] params = outputData.getBussinessParams().getRowParams(i).getParam();
		// 流量描述ID
		String shapingid = Datainterface.getParam(params, "shapingid").getValue();
		int port = Integer.parseInt(Datainterface.getParam(params, "port").getValue());//端口索引号
		// 端口名称
		String portname ;
		// Only indexes above 0x8000 are treated as VCTRUNK ports, numbered from that offset:
		// 0x8003 gives VCTRUNK3, while 5 gives port5.
		if(port > 0x8000){
			 portname = "VCTRUNK"+ (port - 0x8000);    
		}else {
			 portname = "port" + port;
		}
		// 优先级
		String pri = Datainterface.getParam(params, "pri").getValue();
		// 承诺信息速率
		String cir = Datainterface.getParam(params, "cir").getValue();
		// 突发尺寸
		String cbs = Datainterface.getParam(params, "cbs").getValue();
		// 峰值信息速率
		String pir = Datainterface.getParam(params, "pir").getValue();
		// 添加
		strBuf.append(res.getString("Shaping_Shapingid")).append(":").append(shapingid)
		      .append(",").append(res.getString("Port_name"))
		      .append(":").append(portname).append(",").append(res.getString("flow_Pri "))
		      .append(":").append(pri).append(",")
		      .append(res.getString("car_Cir ")).append(":").append(cir)
		      .append(",").append(res.getString("car_dcbs  ")).append(":").append(cbs)
		      .append(",").append(res.getString("car_pir")).append(":").append(pir).append(";");
	}
	return strBuf.toString();
}

}
