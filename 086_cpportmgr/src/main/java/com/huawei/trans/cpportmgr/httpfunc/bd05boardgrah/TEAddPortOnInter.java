/*
 * Creates a control-plane port on a board and then, where the board supports it, sends wave-module
 * settings for that port; it reports one combined result. performBussinessProcess validates four
 * input parameters and fills an AsnCreateCPPortReq. It may adopt the port ID and type of a
 * matching entry from the board's installable-port query, sends the request, and turns the reply
 * into a 0/1/2 error message plus per-port row errors. sendWaveModule then sends LSR-type and
 * logical-wavelength operations and collects distinct fault codes in errCodeList. dealErrorInfo
 * merges both outcomes and adds rows for those codes. neID, slotID, output and errCodeList are
 * instance fields set during the request, and every helper reads them.
 */
package com.huawei.trans.cpportmgr.httpfunc.bd05boardgrah;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TENEMgrInterface;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TEQueryPortForDataMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.util.convertor.IPAddressUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.trans.fasn.asn_bscfg.ems_bscfg_port.AsnCreateCPPortReq;
import com.huawei.trans.fasn.asn_bscfg.ems_bscfg_port.AsnCreateCPPortRsp;
import com.huawei.trans.fasn.asn_bscfg.ems_bscfg_port.AsnGetAvailableInstallPortsReq;
import com.huawei.trans.fasn.asn_bscfg.ems_bscfg_port.AsnGetAvailableInstallPortsRsp;
import com.huawei.trans.fasn.asn_common.ems_common.AsnPortInfoExt;
import com.huawei.trans.fasn.asn_common.ems_common.AsnPortInfoExtList;
import com.huawei.trans.fasn.asn_common.ems_common.AsnPortResult;
import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述：添加控制平面端口
 */
public class TEAddPortOnInter implements TENEMgrInterface
{
    /**
     * Replaces the requested speed level for both EOS addible types.
     */
    private static final int PORT_LEVEL_EOS = 16388;
    
    /**
     * Returned by getPortType for non-SDH types. At 248 it also stops a matched installable port's
     * type from being adopted.
     */
    private static final int WDM_PORTTYPE = 769;
    
    private static final int SDH_PORTTYPE = 256;
    
    private static final int SDH_ELECTRICAL_PORT = 2;
    
    /**
     * 超时时间
     */
    private static final int TIME_OUT = 120;
    
    /**
     * Every exit of performBussinessProcess returns this object, including the early returns,
     * which have empty business params and no error message.
     */
    private Datainterface output = new Datainterface();
    
    /**
     * Holds each distinct non-zero fault code from the wave-module operations, in the order seen.
     * constructError writes one row per entry.
     */
    private ArrayList<String> errCodeList = new ArrayList<String>();
    
    /**
     * Both IDs stay -1 until performBussinessProcess sets them, and the request builders and error
     * rows read them from here.
     */
    private int neID = -1;
    
    private int slotID = -1;
    
    @Override
    public boolean isNeedOperationlog()
    {
        return false;
    }
    
    /**
     * Any exception, including a NumberFormatException from a non-numeric user or parameter, is
     * logged, and output is returned in whatever state it has reached.
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData, String user, String ipAddress)
    {
        try
        {
            BussinessParams bussiness = new BussinessParams();
            this.output.setBussinessParams(bussiness);
            
            this.neID = neid;

            RowParams rParams = inputData.getBussinessParams().getRowParams()[0];
            // All four parameters must be present. A missing one returns output with no error
            // message and no rows.
            if (rParams.getParam("slotID") == null)
            {
                TELogFactory.getNormalLogger().error("slotID is null!");
                return this.output;
            }
            if (rParams.getParam("portID") == null)
            {
                TELogFactory.getNormalLogger().error("portID is null!");
                return this.output;
            }
            if (rParams.getParam("portType") == null)
            {
                TELogFactory.getNormalLogger().error("portType is null!");
                return this.output;
            }
            if (rParams.getParam("speedLevel") == null)
            {
                TELogFactory.getNormalLogger().error("speedLevel is null!");
                return this.output;
            }
            this.slotID = Integer.parseInt(rParams.getParam("slotID").getValue());
            AsnCreateCPPortReq req = new AsnCreateCPPortReq();
            req.userID = BigInteger.valueOf(Integer.parseInt(user));
            req.neID = BigInteger.valueOf(this.neID);
            req.slotID = BigInteger.valueOf(this.slotID);
            
            AsnPortInfoExt portInfoExt = new AsnPortInfoExt();
            int portNo = Integer.parseInt(rParams.getParam("portID").getValue());
            int addibleType = Integer.parseInt(rParams.getParam("portType").getValue());
            portInfoExt.ifLevel = BigInteger.valueOf(Integer.parseInt(rParams.getParam("speedLevel").getValue()));
            // Addible type 2 is sent as 0 and every other value as given. For example, 2 becomes 0
            // and 5 stays 5.
            portInfoExt.addibleType = BigInteger.valueOf(addibleType == 2 ? 0 : addibleType);
            // For example, 262400 is sent as addible type 0 and 262401 as 1, both at level
            // PORT_LEVEL_EOS whatever speedLevel says.
            if (addibleType == 262400)
            {
                //EOS端口
                portInfoExt.addibleType = BigInteger.valueOf(0);
                portInfoExt.ifLevel = BigInteger.valueOf(PORT_LEVEL_EOS);
            }
            if (addibleType == 262401)
            {
                //EOS端口
                portInfoExt.addibleType = BigInteger.valueOf(1);
                portInfoExt.ifLevel = BigInteger.valueOf(PORT_LEVEL_EOS);
            }
            // getPortType receives the raw requested type, not the mapped one. So type 2 gets
            // WDM_PORTTYPE although it is sent as addible type 0.
            portInfoExt.portType = BigInteger.valueOf(getPortType(addibleType));
            TEBoard board = TEConfigurationDataMgr.getInstance().getBoard(neID, this.slotID);
            // If the board is unknown, portID is left unset unless a matching installable port
            // supplies it below.
            if (board != null)
            {
                portInfoExt.portID = BigInteger.valueOf(getPortIdByDomain(addibleType, board.getBoardType(), portNo));
            }
            //查询单板当前可安装的端口，匹配到时沿用其端口ID和端口类型
            int ipAddr = IPAddressUtil.convertIPStrToInt(ipAddress);
            // The query matches on the mapped addible type and level. An EOS request therefore
            // looks for addible type 0 or 1 at PORT_LEVEL_EOS.
            AsnPortInfoExt currentPortInfo = getCurrentPortInfo(portNo, portInfoExt.addibleType.intValue(), portInfoExt.ifLevel.intValue(), user, ipAddr);
            // With this board attribute, any match is adopted. Without it, only a match whose type
            // is not WDM_PORTTYPE is adopted.
            if (currentPortInfo != null && TESpecialAttrMgr.getInstance().isCPSupport(neid, this.slotID, "TE_FUNC_CFG_PATH_GRAPH", "ATTR_CP_SUPPORT_ADD_SDH_AND_ETH_PORT")) {
                portInfoExt.portID = currentPortInfo.portID;
                portInfoExt.portType = currentPortInfo.portType;
            }
            else if (currentPortInfo != null && currentPortInfo.portType.intValue() != WDM_PORTTYPE) {
                portInfoExt.portID = currentPortInfo.portID;
                portInfoExt.portType = currentPortInfo.portType;
            }
            
            // This runs after the match step, so EOS requests keep an adopted port ID but always
            // use this fixed port type.
            if (addibleType == 262400 || addibleType == 262401)
            {
                portInfoExt.portType = BigInteger.valueOf(1025); //EOS端口
            }
            AsnPortInfoExtList portInfoList = new AsnPortInfoExtList();
            portInfoList.add(portInfoExt);
            req.portInfoList = portInfoList;
            AsnCreateCPPortRsp rsp = new AsnCreateCPPortRsp();
            
            TENE ne = TENEListMgr.getInstance().getNE(neid);
            // A non-zero return means the command exchange failed, and that is reported as full
            // failure (code 2) with no per-port rows.
            int result = TEBD05FInterUtil.sendCommand(this.neID, ipAddr, req, rsp, 2105369, TIME_OUT);
            
            if (result == 0)
            {
                // Only an explicit success flag is success; a failure without a return code goes
                // to the per-port details like any other failure.
                if (rsp.result.isSuccess)
                {
                    // result is 0 on this branch, so this sets the message for code 0.
                    ErrorMessage errorMessage = TEErrorResourceUtil.getErrorMessage(this.neID, result);
                    this.output.setErrorMessage(errorMessage);
                }
                else
                {
                    handleErrorMessage(rsp, bussiness, ne);
                }
            }
            else
            {
                ErrorMessage errorMessage = TEErrorResourceUtil.getErrorMessage(this.neID, 2);
                this.output.setErrorMessage(errorMessage);
            }
            
            //下发波长模块参数
            int retCode = sendWaveModule(neid, rParams);
            
            //确认最终的错误码
            dealErrorInfo(retCode, this.output, rParams);
            
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("performBussinessProcess fail!", e);
        }
        return this.output;
    }
    
    /**
     * A wave-module code of -1 means nothing was sent, so the creation message stands. Otherwise:
     * creation 0 with wave 0 is success; creation 0 with any wave failure is 1; creation failure
     * with wave 2 is 2; creation failure with wave 0 or 1 is 1. For example, creation 2 with wave
     * 0 becomes partial failure 1.
     */
    private void dealErrorInfo(int errorCode, Datainterface output, RowParams rParams)
    {
        if (-1 == errorCode)
        {
            return;
        }
        
        //结合创建结果确认最终错误码
        int preErroCode = Integer.parseInt(output.getErrorMessage().getErrorcode());
        if (preErroCode == 0)
        {
            if (errorCode == 0)
            {
                return; //成功
            }
            else
            {
                //部分失败，单独处理
                ErrorMessage errorMessage = TEErrorResourceUtil.getErrorMessage(this.neID, 1);
                output.setErrorMessage(errorMessage);
            }
        }
        else
        {
            if (errorCode == 2)
            {
                //全部失败
                ErrorMessage errorMessage = TEErrorResourceUtil.getErrorMessage(this.neID, 2);
                output.setErrorMessage(errorMessage);
            }
            else
            {
                //部分失败，单独处理
                ErrorMessage errorMessage = TEErrorResourceUtil.getErrorMessage(this.neID, 1);
                output.setErrorMessage(errorMessage);
            }
        }
        // Runs for every combined non-success outcome. The new rows are added after any rows
        // handleErrorMessage already put in the same business params.
        constructError(this.neID, rParams, output);
    }
    
    /**
     * Each row carries the error code, its text, the NE name, NE ID, slot, board name and the
     * requested port ID. One row is written per code in errCodeList.
     */
    private void constructError(int neid, RowParams rParams, Datainterface output)
    {
        TENE neObj = TENEListMgr.getInstance().getNE(neid);
        
        for (int i = 0; i < this.errCodeList.size(); i++)
        {
            RowErrors rowError = new RowErrors();
            
            ErrorMessage errorMessage = new ErrorMessage();
            Param neparam = null;
            errorMessage.setErrorcode(this.errCodeList.get(i));
            
            //需要确认当前错误码对应的翻译是什么
            errorMessage.setErrorinfo(TEErrorResourceUtil.getErrCodeResWithDot(Integer.parseInt(this.errCodeList.get(i))));
            rowError.setErrorMessage(errorMessage);
            
            //neName
            neparam = new Param("nename", neObj.getNEName());
            rowError.addParam(neparam);
            
            //neid,slotID,boardname,portID
            Param neidparam = new Param("neid", String.valueOf(neid));
            rowError.addParam(neidparam);
            
            Param slotparam = new Param("slotID", String.valueOf(this.slotID));
            rowError.addParam(slotparam);
            
            Param boardnmparam =
                    new Param("boardname", TEConfigurationDataMgr.getInstance().getBoardName(neid, this.slotID));
            rowError.addParam(boardnmparam);
            Param ptparam = new Param("portID", rParams.getParam("portID").getValue());
            rowError.addParam(ptparam);
            RowParams rowParam = new RowParams();
            rowParam.addRowErrors(rowError);
            output.getBussinessParams().addRowParams(rowParam);
        }
    }
    
    /**
     * Returns -1 if the board lacks the wave-module attribute, no operation was built, or an
     * exception occurs before the send. After a send it returns 0, 1 or 2.
     */
    private int sendWaveModule(int neid, RowParams rParams)
    {
        int retCode = -1;
        
        if (!TESpecialAttrMgr.getInstance().isCPSupport(neid, this.slotID, "TE_FUNC_CFG_PATH_GRAPH", "ATTR_OTN_ISSUPPORT_WAVEMODULECAP"))
            return retCode;
        try
        {
        	ArrayList<Operation> operationList = new ArrayList<Operation>();
        	
        	//设置逻辑lsr
        	if(rParams.getParam("W32PORT_ATTR_OTN_LSRTYPE") != null)
        	{
    	        Operation oper =
    	        TECreateObjectFactory.getOperation(this.neID, "NSCMD_SET_LOGIC_LSR");
    	        if (null != oper)
    	        {
    	            oper.getInput().setPartValue("slotID", String.valueOf(this.slotID));
    	            oper.getInput().setPartValue("portID", rParams.getParam("portID").getValue());
    	            oper.getInput().setPartValue("W32PORT_ATTR_OTN_LSRTYPE", rParams.getParam("W32PORT_ATTR_OTN_LSRTYPE").getValue());
    	            operationList.add(oper);
    	        }
        	}
            //设置逻辑波长
        	if(rParams.getParam("waveno") != null)
        	{
        		String tempVal = rParams.getParam("waveno").getValue();
        		Operation oper =
    	        TECreateObjectFactory.getOperation(this.neID, "NSCMD_CFG_SET_LOGICWAVELEN");
    	        
    	        // The wavelength read back from the device is used first. The requested waveno is
    	        // used only when getWaveNo returns null.
    	        String waveLen = getWaveNo(this.slotID, Integer.parseInt(rParams.getParam("portID").getValue()));
    	        if (null != oper)
    	        {
    	            oper.getInput().setPartValue("slotID", String.valueOf(this.slotID));
    	            oper.getInput().setPartValue("portID", rParams.getParam("portID").getValue());
    	            if (null != waveLen)
    	            {
    	            	oper.getInput().setPartValue("waveno", waveLen);
    	            }
    	            else
    	            {
    	            	oper.getInput().setPartValue("waveno", tempVal);
    	            }
    	        }
    	        operationList.add(oper);
        	}
	        
	        if (!operationList.isEmpty())
	        {
	            //下发操作
	            int result = TENECommMgr.getInstance().sendCommand(this.neID, operationList, 20).retCode; 
	            if (0 == result)
	            {
	                boolean allSucFlag = true;
	                boolean partSucFlag = false;
	                for (Operation op : operationList)
	                {
	                    // An operation counts as successful only when the first fault of its first
	                    // output has code "0". Any other code is added to errCodeList once.
	                    if (!op.getOutput(0).getFault(0).getCode().equals("0")) //失败
	                    {
	                        //记录不重复的错误码
	                        if (null != op.getOutput(0).getFault(0).getCode())
	                        {
	                            if (!this.errCodeList.contains(op.getOutput(0).getFault(0).getCode()))
	                            {
	                                this.errCodeList.add(op.getOutput(0).getFault(0).getCode());
	                            }
	                        }
	                        allSucFlag = false;
	                    }
	                    else
	                    {
	                        partSucFlag = true;
	                    }
	                }
	                
	                // For example, with two operations where one succeeds and one fails, both
	                // flags end true/false as needed for code 1; if both fail, the code is 2.
	                if (!allSucFlag && !partSucFlag)
	                {
	                	//failed
	                    retCode = 2;
	                }
	                else if (!allSucFlag && partSucFlag)
	                {
	                	//partially failed
	                    retCode = 1;
	                }
	                else
	                {
	                	//success
	                    retCode = 0;
	                }
	            }
	            else
	            {
                    // A failed send is a full failure, and no fault codes are recorded, so
                    // constructError adds no rows for it.
                    retCode = 2;
                }
	        }
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("sendWaveModule() failed!", e);
        }
        return retCode;
    }
    
    /**
     * 获取波长号
     * 
     * @param slot 板卡id
     * @param port 接口id
     * @return string 波长号
     */
    public String getWaveNo(int slot, int port)
    {
        // Returns null if the operation cannot be created, the send fails, or the first fault code
        // is not "0". Otherwise it returns the wavelength part of the reply.
        Operation oper = TECreateObjectFactory.getOperation(this.neID, "NSCMD_CFG_GET_WAVELEN_EX");
        List<Operation> operList = new ArrayList<Operation>();
        if (null != oper)
        {
            Input input = oper.getInput();
            Part part = input.getPart("slotid");
            part.setValue(String.valueOf(slot));

            part = input.getPart("port");
            part.setValue(String.valueOf(port));
            operList.add(oper);
        }

        if (!operList.isEmpty())
        {
            int result = TENECommMgr.getInstance().sendCommand(this.neID, operList, 20).retCode;
            if (0 == result)
            {
                Operation temOper = operList.get(0);
                if (temOper.getOutput(0).getFault(0).getCode().equals("0")) // 成功
                {
                    String waveType = temOper.getOutput(0).getPartValue("W32BRD_ATTR_CFGWDMTYPE");
                    String waveNo = temOper.getOutput(0).getPartValue("W32PORT_ATTR_CFGWAVELENTYPE");
                    if (waveType.equals(waveType))
                    {
                        return waveNo;
                    }
                }
            }
        }
        return null;
    }
    
    /**
     * Each non-zero per-port return code adds a row error with the NE name; an empty detail list
     * is reported as a full failure.
     */
    private void handleErrorMessage(AsnCreateCPPortRsp rsp, BussinessParams bussiness, TENE ne)
    {
        
        // allFail and allSucc both start true. Each non-zero per-port code clears allSucc, and
        // each zero code clears allFail.
        boolean allFail = true;
        boolean allSucc = true;
        
        int size = rsp.addPortfailDetail.size();
        for (int i = 0; i < size; i++)
        {
            AsnPortResult portResult = (AsnPortResult)rsp.addPortfailDetail.get(i);
            AsnSingleReturn retCode = portResult.result;
            String errorCode = String.valueOf(retCode.retCode);
            if (!String.valueOf(0).equals(errorCode))
            {
                allSucc = false;
                RowParams row = new RowParams();
                RowErrors error = new RowErrors();
                ErrorMessage errorMessage = new ErrorMessage();
                errorMessage.setErrorcode(errorCode);
                errorMessage.setErrorinfo(TEErrorResourceUtil.getErrCodeResWithDot(Integer.parseInt(errorCode)));
                error.setErrorMessage(errorMessage);
                Param errorparam = null;
                errorparam = new Param("nename", ne.getNEName());
                error.addParam(errorparam);
                row.addRowErrors(error);
                bussiness.addRowParams(row);
            }
            else
            {
                allFail = false;
            }
        }
        
        if (size == 0)
        {
            allSucc = false;
        }
        constructErrorMessage(allSucc, allFail);
    }
    
    /**
     * allSucc is checked first, and a mix of successes and failures gives code 1.
     */
    private void constructErrorMessage(boolean allSucc, boolean allFail)
    {
        if (allSucc)
        {
            this.output.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
        }
        else if (allFail)
        {
            this.output.setErrorMessage(TEErrorResourceUtil.getErrorMessage(2));
        }
        else
        {
            this.output.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1));
        }
    }
    
    /**
     * Returns the first installable port whose relative ID, taken from the absolute ID in the
     * reply, equals the requested port number and whose level and addible type also match. Returns
     * null if the query fails or nothing matches.
     */
    private AsnPortInfoExt getCurrentPortInfo(int portID, int addibleType, int ifLevel, String user, int ipAddr)
    {
        AsnGetAvailableInstallPortsReq req = new AsnGetAvailableInstallPortsReq();
        req.userID = BigInteger.valueOf(Integer.parseInt(user));
        req.neID = BigInteger.valueOf(this.neID);
        req.slotID = BigInteger.valueOf(this.slotID);
        
        AsnGetAvailableInstallPortsRsp rsp = new AsnGetAvailableInstallPortsRsp();
        int relativePortID = -1;
        
        int result = TEBD05FInterUtil.sendCommand(this.neID, ipAddr, req, rsp, 2105464, TIME_OUT);
        if (result == 0 && rsp.result.isSuccess)
        {
            int size = rsp.portList.size();
            for (int i = 0; i < size; i++)
            {
                AsnPortInfoExt portInfo = (AsnPortInfoExt)rsp.portList.get(i);
                relativePortID = TEConfigurationDataMgr.getPortRelativeID(portInfo.portID.intValue());
                // For example, a reply entry whose absolute ID maps to relative 3, at the
                // requested level and addible type, matches a request for port 3.
                if (relativePortID == portID && portInfo.ifLevel.intValue() == ifLevel && addibleType == portInfo.addibleType.intValue())
                {
                    return portInfo;
                }
            }
        }
        
        return null;
    }
    
    /**
     * 根据可添加类型转化为cp使用的端口类型
     * addibleType 为0或1时是SDH端口类型，其余为WDM端口类型
     */
    private int getPortType(int addibleType)
    {
        if( (addibleType == 0) || (addibleType == 1))
        {
            return SDH_PORTTYPE;
        }
        else
        {
            return WDM_PORTTYPE;
        }
    }
    
    /**
     * 获取指定的添加端口的abstractPortId值 <br>
     * 参数说明：<br>
     * @param portType 可添加类型，0或1时按SDH端口计算
     */
    private int getPortIdByDomain(int portType, int boardType, int portNo)
    {
        // The caller passes the raw requested type, so type 2 and both EOS types take the
        // board-query path rather than the SDH formula.
        if( (portType == 0) || (portType == 1))
        {
            return TEConfigurationDataMgr.getAbsolutPort(1, portNo);
        }
        else
        {
        	// 通用接口的板卡查询端口信息
        	return TEQueryPortForDataMgr.getBoardAbstractPortID(neID, boardType, portNo);
        }
    }
}
