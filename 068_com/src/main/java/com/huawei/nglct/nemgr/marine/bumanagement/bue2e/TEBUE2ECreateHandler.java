/*
 * Creates a BU from a request. The ASN.1 BU is converted to a TEMarineBUPO and its position is
 * computed, and then it is stored through TEBUDataBaseOperService. The store result fills the
 * response, and the log entry is built from that response. Topology is notified of the BU only
 * when storing succeeded, while the operation log is written on both outcomes. The helper methods
 * format the request into log detail text and resolve bound NE IDs to names through TENEListMgr.
 * handleRequest returns 0 in every case.
 */
package com.huawei.nglct.nemgr.marine.bumanagement.bue2e;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.core.taskmgr.TETaskInfo;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TopoUtility;
import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;
import com.huawei.nglct.nemgr.f_interface.marinebumanagement.AsnMarineBU;
import com.huawei.nglct.nemgr.f_interface.marinebumanagement.AsnMarineBUBondLine;
import com.huawei.nglct.nemgr.f_interface.marinebumanagement.AsnMarineBUPort;
import com.huawei.nglct.nemgr.f_interface.marinebumanagement.AsnMarineBUPortList;
import com.huawei.nglct.nemgr.f_interface.marinebumanagement.AsnMarineCreateBUReq;
import com.huawei.nglct.nemgr.f_interface.marinebumanagement.AsnMarineCreateBURsp;
import com.huawei.nglct.nemgr.marine.bumanagement.budataoperation.TEBUDataBaseOperService;
import com.huawei.nglct.nemgr.marine.bumanagement.budataoperation.TEBUDataOperationInterface;
import com.huawei.nglct.nemgr.marine.bumanagement.util.TEMarineBUE2EUtil;
import com.huawei.nglct.nemgr.marine.bumanagement.util.TEMarineBUUtil;
import com.huawei.nglct.nemgr.marine.e2e.util.TEMarineLogInfo;
import com.huawei.nglct.nemgr.marine.e2e.util.TEMarineLogMgrUtil;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineBUPO;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import net.quarania.fstru.FStruct;

/**
 * 
 * 创建BU类
 *
 */
class TEBUE2ECreateHandler {

	/** 
     * 处理创建BU请求
     *
     */
    public int handleRequest(FStruct req, FStruct rsp, TaskMgr tm,TETaskInfo tETaskInfo){
        TELogFactory.getNormalLogger().info("TEBUE2ECreateHandler begin !");
        
        // 类型转换
        AsnMarineCreateBUReq cReq = (AsnMarineCreateBUReq)req;

        // 类型转换
        AsnMarineCreateBURsp cRsp = (AsnMarineCreateBURsp)rsp;
        
        // The position is computed before storing, so the saved BU already holds it.
        TEMarineBUPO bu = this.getNewBU(cReq.bu);
        
        // 创建数据库操作接口
        TEBUDataOperationInterface dataBaseService = new TEBUDataBaseOperService();
        int result = dataBaseService.createBUInfo(bu);
        
        AsnSingleReturn singleRtn = cRsp.result;
        // isSuccess and retCode come from the same result, so getLogInfo, which reads only
        // retCode, logs the database outcome.
        singleRtn.isSuccess = 0 == result;
        singleRtn.retCode = BigInteger.valueOf(result);

		List<TEMarineLogInfo> logInfoList = this.getLogInfo(cReq, cRsp, tETaskInfo);
		
        if(0 != result){
            TELogFactory.getNormalLogger().info("TEBUE2ECreateHandler: Create bu into database failed! Result code is " + result);
            TELogFactory.getNormalLogger().info("TEBUE2ECreateHandler end !");
        }else{
            // 通知拓扑BU已创建
            TEMarineBUUtil.sendMessageToTopo(bu);
            TELogFactory.getNormalLogger().info("TEBUE2ECreateHandler: Create bu result is successfule!");
            TELogFactory.getNormalLogger().info("TEBUE2ECreateHandler end !");
        }

		// 写入设备操作日志
		this.writeLog(cReq.userID.intValue(),TopoUtility.ipToString(tETaskInfo.getMsgHead().senderProcIP), logInfoList);
        
		return 0;
    }
    
    /**
     * 去创建一个BU对象
     *
     */
    private TEMarineBUPO getNewBU(AsnMarineBU asnBU){
        TEMarineBUPO bu = TEMarineBUE2EUtil.getBUE2EUtilInstance().convertAsn1ToBUPO(asnBU);

        // 计算BU位置
        TEMarineBUUtil.calcBUE2EPos(bu);
        return bu;
    }
    
	/**
	 * 组装日志信息
	 *
	 */
	private List<TEMarineLogInfo> getLogInfo(AsnMarineCreateBUReq req,AsnMarineCreateBURsp rsp, TETaskInfo tETaskInfo){
		TEResourceUtil res = TEMarineBUE2EUtil.getBUE2EUtilInstance().getLogRes();
		List<TEMarineLogInfo> logInfoList = new ArrayList<TEMarineLogInfo>();
				
		TEMarineLogInfo logInfo = new TEMarineLogInfo();
		logInfo.setCmdID(tETaskInfo.getMsgHead().cmdCode);
		// The result, error code and error text all derive from retCode, so a successful create
		// logs code 0.
		logInfo.setErrCode(rsp.result.retCode.intValue());
		logInfo.setResult(rsp.result.retCode.intValue());
		logInfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(rsp.result.retCode.intValue()));
		logInfo.setOperateName(res.getString("CREATE_BU"));
		logInfo.setOperateObject(new String(req.bu.buname));
		logInfo.setOperateDesc(this.getDetailStr(req));
		logInfoList.add(logInfo);
		
		return logInfoList;
	}

	/**
	 * 组装日志详细信息
	 *
	 */
	private String getDetailStr(AsnMarineCreateBUReq req){
		TEResourceUtil res = TEMarineBUE2EUtil.getBUE2EUtilInstance().getLogRes();

		// The text lists name, MAC, type and pressure, then the SLM and PFE bindings of ports A, B
		// and C, then one fragment per bond line; when the request carries no BU, only the name
		// label remains.
		StringBuilder logDetailSB = new StringBuilder(res.getString("BU_NAME"));
		AsnMarineBU bu = req.bu;
		if(null != bu){
			logDetailSB.append(":").append(new String(bu.buname)).append(",");
			logDetailSB.append(res.getString("bumac")).append(":").append(new String(bu.macAddr)).append(",");
            // The numeric BU type is turned into display text by TEMarineBUUtil.getBUTypeString.
            logDetailSB.append(res.getString("butype")).append(":").append(TEMarineBUUtil.getBUTypeString(bu.type.intValue())).append(",");
            logDetailSB.append(res.getString("pressure")).append(":").append(bu.pressure).append(";");
            logDetailSB.append(res.getString("bondslmunit")).append(",").append(res.getString("porta")).append(":");
            logDetailSB.append(this.getBondSLMNEName(bu.portList,"A")).append(";");
            logDetailSB.append(res.getString("portb")).append(":");
            logDetailSB.append(this.getBondSLMNEName(bu.portList,"B")).append(";");
            logDetailSB.append(res.getString("portc")).append(":");
            logDetailSB.append(this.getBondSLMNEName(bu.portList,"C")).append(";");
            logDetailSB.append(res.getString("bondpfeunit")).append(",").append(res.getString("porta")).append(":");
            logDetailSB.append(this.getBondPFENEName(bu.portList,"A")).append(";");
            logDetailSB.append(res.getString("portb")).append(":");
            logDetailSB.append(this.getBondPFENEName(bu.portList,"B")).append(";");
            logDetailSB.append(res.getString("portc")).append(":");
            logDetailSB.append(this.getBondPFENEName(bu.portList,"C")).append(";");

			AsnMarineBUBondLine bondline = null;
			int len = bu.bondLineList.size();
			for(int i = 0; i < len; i++){
				bondline = (AsnMarineBUBondLine)bu.bondLineList.get(i);
				logDetailSB.append(this.getBondLineStr(bondline));
			}
		}

		return logDetailSB.toString();
	}

	/**
	 * 获取端口绑定的SLM网元名称
	 *
	 */
	private String getBondSLMNEName(AsnMarineBUPortList buPortList,String portName){
		// Stays empty when no port has this name, and the check below turns that into a dash.
		String bondNeStrings = "";
		AsnMarineBUPort buPort = null;
		int len = buPortList.size();
		for(int i = 0; i < len; i++){
			buPort = (AsnMarineBUPort)buPortList.get(i);
			// Only the first port whose name matches is used.
			if(portName.equals(new String(buPort.portName))){
				bondNeStrings = new String(buPort.bondSLM);
				break;
			}		
		}

		StringBuilder bondNeStr = new StringBuilder("");
		// Empty, -1 and 0 all mean no binding and print as a dash.
		if(bondNeStrings.equals("") || bondNeStrings.equals("-1") || bondNeStrings.equals("0")){
			bondNeStr.append("-");
		}else{
			// Otherwise the value is a comma-separated list of NE IDs. Each ID is parsed with
			// Integer.parseInt, so a non-numeric entry throws NumberFormatException, and IDs with
			// no known NE are skipped. For example, "12,15" where only 12 is known prints just the
			// name of NE 12; if none is known, the result is an empty string, not a dash.
			String[] bondNeIDs = bondNeStrings.split(",");
			for(int i = 0; i < bondNeIDs.length; i++){
				TENE ne = TENEListMgr.getInstance().getNE(Integer.parseInt(bondNeIDs[i]));
				if(null != ne){
					if(!bondNeStr.toString().equals("")){
						bondNeStr.append(",");
					}
					bondNeStr.append(ne.getNEName());
				}			
			}		
		}

		return bondNeStr.toString();
	}

	/**
	 * 获取端口绑定的PFE
	 *
	 */
	private String getBondPFENEName(AsnMarineBUPortList buPortList,String portName){
		// Unlike the SLM binding, the PFE binding is printed as stored, without resolving IDs to
		// names.
		String bondNeStrings = "";
		AsnMarineBUPort buPort = null;
		int len = buPortList.size();
		for(int i = 0; i < len; i++){
			buPort = (AsnMarineBUPort)buPortList.get(i);
			if(portName.equals(new String(buPort.portName))){
				bondNeStrings = new String(buPort.bondPFE);
				break;
			}
		}

		// Only empty and 0 become a dash here; -1 is printed unchanged.
		if(("").equals(bondNeStrings) || ("0").equals(bondNeStrings)){
			bondNeStrings = "-";
		}

		return bondNeStrings;
	}

	/**
	 * 获取连接组描述字符串
	 *
	 */
	private String getBondLineStr(AsnMarineBUBondLine bondline){
		// Uses getPhyNE with the IDs nested in srcLineStr and snkLineStr, unlike the modify
		// handler, which calls getNE on flat IDs.
		int srcNEID = bondline.srcLineStr.neID.intValue();
		TENE ne = TENEListMgr.getInstance().getPhyNE(srcNEID);
		String bondLineStr = "";
		if(null == ne){
			bondLineStr += ((0 == srcNEID) ? "" : "UNKNOWN-");
		}else{
			bondLineStr += (ne.getNEName() + "-");
		}

		int snkNEID = bondline.snkLineStr.neID.intValue();
		ne = TENEListMgr.getInstance().getPhyNE(snkNEID);
		if(null == ne){
			bondLineStr += ((0 == snkNEID) ? "" : "UNKNOWN-");
		}else{
			bondLineStr += (ne.getNEName() + "-");
		}
		bondLineStr += bondline.lineId.intValue();

		return bondLineStr;
	}

	/**
	 * 设备操作日志写入
	 *
	 */
	private void writeLog(int userID, String ipAddress, List<TEMarineLogInfo> logInfoList){
		TEMarineLogMgrUtil.writeLog(userID, ipAddress, logInfoList);
	}
}
