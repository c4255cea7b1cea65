/*
 * Creates one port on a board through the network element. It reads slotID, portID, portType and
 * speedLevel from the first input row, and maps the board-relative port number to an abstract port
 * id by the board type held for that slot. Before the create command is sent, getCurrentPortInfo
 * queries the element's installable ports; when the matching port has a type other than the WDM
 * type, its id and type replace the defaults. The response picks code 0 on success. A failure with
 * a return code is handed to handleErrorMessage for per-port rows and an all/partial/none verdict,
 * and any other failure gets code 2.
 */
package com.huawei.nglct.nemgr.ngwdm.bd05boardgrah;

import com.huawei.nglct.common.TENEMgrInterface;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TEQueryPortForDataMgr;
import com.huawei.nglct.nemgr.f_interface.asncommon.AsnPortInfoExt;
import com.huawei.nglct.nemgr.f_interface.asncommon.AsnPortInfoExtList;
import com.huawei.nglct.nemgr.f_interface.asncommon.AsnPortResult;
import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;
import com.huawei.nglct.nemgr.f_interface.bscfg.port.AsnCreateCPPortReq;
import com.huawei.nglct.nemgr.f_interface.bscfg.port.AsnCreateCPPortRsp;
import com.huawei.nglct.nemgr.f_interface.bscfg.port.AsnGetAvailableInstallPortsReq;
import com.huawei.nglct.nemgr.f_interface.bscfg.port.AsnGetAvailableInstallPortsRsp;
import com.huawei.nglct.util.convertor.IPAddressUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.math.BigInteger;

public class TEAddPortOnInter implements TENEMgrInterface
{
	
	//波分类型
	private static final int WDM_PORTTYPE = 769;

	/**
	 * 出参数据
	 */
	private Datainterface output = new Datainterface();
	
	/**
	 * 网元id
	 */
	private int neID = -1;
	
	/**
	 * 槽位号
	 */
	private int slotID = -1;
	
    public boolean isNeedOperationlog() {
        return false;
    }

	/* (non-Javadoc)
	 * @see com.huawei.nglct.common.TENEMgrInterface#performBussinessProcess(int, com.huawei.nglct.common.functions.SubFunc, com.huawei.nglct.common.datainterface.Datainterface, com.huawei.nglct.common.datainterface.Datainterface, java.lang.String, java.lang.String)
	 */
	@Override
	public Datainterface performBussinessProcess(int neid,
			SubFunc subFunc, Datainterface inputData,
			Datainterface memeryData, String user, String ipAddress)
	{
		//消息内容
		BussinessParams bussiness = new BussinessParams();
		output.setBussinessParams(bussiness);
		
		//网元id
		this.neID = neid;
		
		// 行对象
		RowParams[] rParams = inputData.getBussinessParams().getRowParams();
		
		//插槽号
		this.slotID =  Integer.parseInt(rParams[0].getParam("slotID").getValue());
		
		// The board type for the slot comes from configuration data and is needed to turn the port
		// number into an abstract id.
		int boardtype =TEConfigurationDataMgr.getInstance().getBoardType(neid, slotID);
		// 转化IP地址
        int ipAddr = IPAddressUtil.convertIPStrToInt(ipAddress);
        //端口请求对象
        AsnCreateCPPortReq req = new AsnCreateCPPortReq();

        // The user string must parse as an int, or parseInt throws before any command is sent.
        req.userID = BigInteger.valueOf(Integer.parseInt(user)); 
        req.neID = BigInteger.valueOf(this.neID);
        req.slotID = BigInteger.valueOf(slotID);
        
        //设置端口列表内容
        AsnPortInfoExtList portInfoList = new AsnPortInfoExtList();
        //端口元数据信息
        AsnPortInfoExt portInfoExt = new AsnPortInfoExt() ;
        
        portInfoExt = new AsnPortInfoExt();

        //设置所需增加端口的端口信息
        int portNo = Integer.parseInt(rParams[0].getParam("portID").getValue());
        // The abstract id is built from the board type and the relative port number given in the
        // input.
        portInfoExt.portID = TEQueryPortForDataMgr.getBoardAbstractPortID(this.neID, boardtype, portNo) ;
        
        portInfoExt.addibleType = Integer.parseInt(rParams[0].getParam("portType").getValue());
        portInfoExt.ifLevel = Integer.parseInt(rParams[0].getParam("speedLevel").getValue());
        portInfoExt.portType = WDM_PORTTYPE;
        // A second command goes to the element before the create request. A null result, from a
        // failed query or no matching port, leaves the default id and type.
        AsnPortInfoExt currentPortInfo = getCurrentPortInfo(portNo, user, ipAddr);
        if (currentPortInfo != null)
        {
        	// Example: if the element reports the port with type 769, the defaults stay; any other
        	// type makes the request use the element's own port id and type.
        	if (currentPortInfo.portType != WDM_PORTTYPE)
            {
            	portInfoExt.portID = currentPortInfo.portID ;
                portInfoExt.portType = currentPortInfo.portType;
            }
        }
        
        // The request always carries exactly one port.
        portInfoList.add(portInfoExt);
        
        //添加端口列表
        req.portInfoList = portInfoList;

        //端口相应对象
        AsnCreateCPPortRsp rsp = new AsnCreateCPPortRsp();
        
        //网元对象
        TENE ne = TENEListMgr.getInstance().getNE(neid);
        
        //网元返回值
        int result = TEBD05FInterUtil.sendCommand(this.neID, ipAddr, req, rsp,
                2105369, 120);
		
        // A non-zero transport result is not mapped as itself; it becomes the fixed code 2.
        if(result == 0)
        {
            //执行失败
            if (!rsp.result.isSuccess && null != rsp.result.retCode)
            {
                // Per-port details are examined only when the element reports failure with a
                // return code. A failure without a return code is reported as a failure.
                handleErrorMessage(rsp, bussiness, ne);
            }
            else if (!rsp.result.isSuccess)
            {
                // This is the same code 2 that constructErrorMessage uses when every port failed.
                ErrorMessage errorMessage = TEErrorResourceUtil.getErrorMessage(this.neID, 2);
                output.setErrorMessage(errorMessage);
            }
            //执行成功
            else 
            {
                //错误码对象赋值
                ErrorMessage errorMessage = TEErrorResourceUtil.getErrorMessage(this.neID, result);
                // Here result is 0, so this is the success message.
                output.setErrorMessage(errorMessage);
            }
        }
        else
        {	
            //错误码对象赋值
            ErrorMessage errorMessage = TEErrorResourceUtil.getErrorMessage(this.neID,
                    2);
            output.setErrorMessage(errorMessage);
        }
        
        return output;
	}
	
	/**
	 * 处理端口错误码
	 *
	 * @param rsp 网元创建端口响应
	 * @param bussiness 输出对象
	 * @param ne 网元
	 */
	private void handleErrorMessage(AsnCreateCPPortRsp rsp, BussinessParams bussiness,TENE ne) 
	{
		//是否全部成功
        boolean allSucc = true;
        
        //是否全部失败
        boolean allFail = true;
        
        //错误码集合数量
        int size = rsp.addPortfailDetail.size();
        // Each detail entry with a non-zero code adds its own row carrying the code, its text and
        // the NE name; a zero code only clears allFail.
        for (int i = 0; i < size; i++)
        {
            AsnPortResult portResult = (AsnPortResult) rsp.addPortfailDetail.get(i);
            AsnSingleReturn retCode = portResult.result;
            // The return code is compared as text against "0".
            String errorCode = String.valueOf(retCode.getRetCode());
            //操作非成功
            if (!String.valueOf(0).equals(errorCode))
            {
                allSucc = false;
                RowParams row = new RowParams();
                RowErrors error = new RowErrors();
                
                ErrorMessage errorMessage = new ErrorMessage();
                errorMessage.setErrorcode(errorCode);
                errorMessage.setErrorinfo(TEErrorResourceUtil.getErrCodeResWithDot(Integer.parseInt(errorCode)));
                error.setErrorMessage(errorMessage);
                
                // 提取错误数据
                Param errorparam = null;
                errorparam = new Param("nename", ne.getNEName());

                error.addParam(errorparam);
                // 将参数进行填充
                row.addRowErrors(error);
                // bussiness is the params object already set on output, so these rows are returned
                // with it.
                bussiness.addRowParams(row);
            }
            else
            {
            	allFail = false;
            }
        }
        
        // An empty detail list is reported as a full failure.
        if (size == 0)
        {
            // With no entries the loop never runs: allSucc is forced false and allFail stays true,
            // which gives code 2.
            allSucc = false;
        }
        // Example: three entries with one failure leave both flags false and give code 1. If every
        // entry reports 0, the result is code 0 even though the element flagged a failure.
        constructErrorMessage(allSucc,allFail);
	}
	
	/**
	 * 构造错误消息
	 * @param allSucc 是否全部成功
	 * @param allFail 是否全部失败
	 */
	private void constructErrorMessage(boolean allSucc,boolean allFail)
	{
		//错误码对象
        ErrorMessage errorMessage;
        //全部成功
        if (allSucc)
        {
            //设置成功
            errorMessage = TEErrorResourceUtil.getErrorMessage(0);
            // Unlike the other branches of performBussinessProcess, these codes use the
            // getErrorMessage overload without the NE id.
            output.setErrorMessage(errorMessage);
        }
        //全部失败
        else if (allFail)
        {
            errorMessage = TEErrorResourceUtil.getErrorMessage(2);
            output.setErrorMessage(errorMessage);
        }
        // 部分失败
        else
        {
            //设置部分失败
            errorMessage = TEErrorResourceUtil.getErrorMessage(1);
            output.setErrorMessage(errorMessage);
        }
	}

	/***
	 * 查询当前端口信息
	 * @param portID 端口id
	 * @param user 用户ID
	 * @param ipAddr ip地址
	 * @return AsnPortInfoExt 端口信息 
	 */
	private AsnPortInfoExt getCurrentPortInfo(int portID,String user,
                                               int ipAddr)
	{
        
        //网元获取逻辑端口命令
		AsnGetAvailableInstallPortsReq req = new AsnGetAvailableInstallPortsReq();
		
		//设置用户ID
		req.userID =Integer.parseInt(user) ;
				
		//设置网元ID
		req.neID = this.neID;
				
		//设置槽位号
		req.slotID = this.slotID;
		
		//设置相应		
		AsnGetAvailableInstallPortsRsp rsp = new AsnGetAvailableInstallPortsRsp();
		
        int relativePortID = -1;//端口号
		
		//向网元发送命令
		int result = TEBD05FInterUtil.sendCommand(this.neID, ipAddr, req, rsp,2105464, 
    			120);
		
		//执行成功
		if(result == 0 && rsp.result.isSuccess)
		{
			// Scans in order and returns the first port whose relative id equals the requested
			// port number. For example, a request for 3 with entries mapping to 1 and 3 returns
			// the second entry.
			int size =  rsp.portList.size();
			for (int i= 0; i < size; i++)
			{
                AsnPortInfoExt portInfo = (AsnPortInfoExt) rsp.portList.get(i);
                relativePortID = TEConfigurationDataMgr.getPortRelativeID(Integer.valueOf(portInfo.portID));
                if (relativePortID == portID)
				{
					return portInfo;
				}
			}
		}
		
		// Also reached when the query fails, so callers cannot tell "not found" from "query
		// failed".
		return null;
	}
	
}
