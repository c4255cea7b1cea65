/*
 * Drives QX protocol exchanges with network elements: logging in and out, opening and closing the
 * QX connection, and querying login state, software version, patch list, charset and PnP file
 * path. Most queries follow one pattern. An Operation template is loaded by command name from the
 * conf/qxdescrib.xml description and its input Parts are filled. It is then put in a list and sent
 * with a timeout through TENECommMgr or TENECommMgrFacade. The reply is read back from the
 * Operation held in that list, where a Fault code of "0" marks success. queryNELoginStatus builds
 * on sendDcnTestCmd and isLogin. createQXConnectWithNe registers an NE state listener, and
 * closeQXConectWithNe unregisters one and deletes the NE ID from TENECommMgr.
 */
package com.huawei.nglct.service.impl;

import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.neinterface.neadapter.TECommuNEMgr;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENECommMgrFacade;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.nemgr.TENEUtil;
import com.huawei.nglct.service.ITENEQxCommonOperationService;
import com.huawei.nglct.servicemgr.TEServiceFactory;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.trans.basemoadapter.mo.TETransNE;
import com.huawei.trans.communication.para.service.ITECommuNEService;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Fault;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class TENEQxCommonOperationServiceImpl implements
		ITENEQxCommonOperationService
{
	/**
	 * neqx描述文件路径
	 */
	private static final String QX_DES_PATH = "conf" + File.separator
			+ "qxdescrib.xml";
	
	/**
	 * Timeout passed to sendCommand by sendDcnTestCmd; the other commands use 10, 20 or the
	 * explorer bean timeout instead.
	 */
	private static final int TIME_OUT = 30;
	/* (non-Javadoc)
	 * @see com.huawei.nglct.service.ITENEQxCommonOperationService#loginNe(int)
	 */
	@Override
	public Result loginNe(int neID)
	{
		TENE ne = TENEListMgr.getInstance().getNE(neID);
		// Fills the transport NE with its stored communication parameters, which supply the device
		// user name and encrypted password used for the login below.
		TETransNE transNE = new TETransNE(neID);
        TEServiceFactory.getTECommuParaService().filledTranseNEForCommuPara(transNE);
        byte[] bytes = transNE.getDevEncryptPassword();
		if(ne == null){
			// An unknown NE yields error 1090646019, the same code createQXConnectWithNe returns
			// when the SBI port cannot be read.
			return new Result(1090646019);
		}
		int iret = ne.login(transNE.getDevNEUser(), bytes, 0);
		// Once login has returned, the encrypted password bytes are overwritten with zeros so they
		// do not remain in this array.
		if (bytes != null) {
			int length = bytes.length;
			for (int i = 0; i < length; i++) {
				bytes[i] = 0;
			}
		}
		return new Result(iret);
	}

	/* (non-Javadoc)
	 * @see com.huawei.nglct.service.ITENEQxCommonOperationService#loginNe(int, java.lang.String, byte[])
	 */
	@Override
	public Result loginNe(int neID, String strUser, byte[] strPassword)
	{
		TENE ne = TENEListMgr.getInstance().getNE(neID);
		// Passes the caller's credentials straight to TENE.login with the same trailing 0 as the
		// other overload.
		int iret = ne.login(strUser, strPassword, 0);
		return new Result(iret);
	}

	/* (non-Javadoc)
	 * @see com.huawei.nglct.service.ITENEQxCommonOperationService#logoutNe(int)
	 */
	@Override
	public Result logoutNe(int neID)
	{
		TENE ne = TENEListMgr.getInstance().getNE(neID);
		int iret = ne.logout();
		return new Result(iret);
	}

	/* (non-Javadoc)
	 * @see com.huawei.nglct.service.ITENEQxCommonOperationService#setAutoLogoutTime(int, int)
	 */
	@Override
	public Result setAutoLogoutTime(int neID, int ulTime)
	{
		ArrayList operationList = new ArrayList();
		// This initial value is replaced by the sendCommand result before it is read.
		OperationResult retCode = new OperationResult(1090650120, null);
		String QX_DES_PATH = "conf"+File.separator+"qxdescrib.xml";
		
		Operation oper = TECreateObjectFactory
				.getOperation(QX_DES_PATH, "NSCMD_SM_EDIT_AUTOTIME_V01");
		
		Input input = oper.getInput();
		Part partArr[] = input.getPart();
		int partCount = partArr.length;
		// Input parts are filled by name. userName gets the device user from a TETransNE built
		// only from neID, without the filledTranseNEForCommuPara call that loginNe makes. timeout
		// gets ulTime as decimal text. Any other part keeps its template value.
		for (int partIndex = 0; partIndex < partCount; partIndex++)
		{
			Part part = partArr[partIndex];
			if (part.getName().equals("userName"))
			{
	            TETransNE transNE = new TETransNE(neID);
	            part.setValue(transNE.getDevNEUser());
			}
			else if (part.getName().equals("timeout"))
			{
				part.setValue(String.valueOf(ulTime));
			}

		}
		
		// A clone is sent, so the reply lands in the copy; only retCode is returned and no output
		// Parts are read.
		operationList.add(oper.clone());
		// Sent through the facade with a timeout of 10.
		retCode = TENECommMgrFacade.getInstance().sendCommand(neID,
				operationList,
				10);

		return new Result(retCode.retCode);
	}

	/* (non-Javadoc)
	 * @see com.huawei.nglct.service.ITENEQxCommonOperationService#sendDcnTestCmd(int, com.huawei.uflight.qxprotocol.definitions.Operation)
	 */
	@Override
	public Result sendDcnTestCmd(int neid, Operation operation)
	{
		ArrayList operationList = new ArrayList();
		// The caller's operation is never sent; a clone of the NSCMD_SM_GET_USERS template is sent
		// instead, and the caller's operation only receives reply output.
		Operation oper = (Operation)TECreateObjectFactory.getOperation(QX_DES_PATH, "NSCMD_SM_GET_USERS").clone();
		if(oper == null){
			TELogFactory.getInterfaceLogger().error(
					"queryNEStatus Operation is null!neid = " + neid);
			return Result.FAILED();
		}
		
		Input input = oper.getInput();
		Part partArr[] = input.getPart();
		int partCount = partArr.length;
		for(int partIndex = 0; partIndex < partCount; partIndex++){
			Part part = partArr[partIndex];
			if (part.getName().equals("neuser")){
				part.setValue("DcnTest");
			}
		}
		
		operationList.add(oper);
		OperationResult result = TENECommMgr.getInstance().sendCommand(neid, operationList, TIME_OUT);
		TELogFactory.getNormalLogger().debug("NE[" + neid + "] NSCMD_CFG_GET_NE_STATE sendCommand result:" + result.retCode);
		
		// On a send failure a synthetic Output carrying Fault code 70 is put into the caller's
		// operation, so a caller inspecting it sees the same code that isLogin treats as not
		// logged in.
		if(result.retCode != 0){// 未连上
			Output ot = new Output();
			Fault ft = new Fault();
			ot.addFault(0,ft);
			ft.setCode(String.valueOf(70));
			operation.addOutput(0, ot);
			return Result.FAILED();
		}
		
		// A code of 70 in the NE's own first fault also counts as failure; this read needs the
		// reply to have at least one output with one fault.
		if(oper.getOutput(0).getFault(0).getCode().equals(String.valueOf(70))){
			return Result.FAILED();
		}
		
		// The list entry is the same clone as oper, so this is the reply just checked; only its
		// first output is copied to the caller's operation.
		Operation opera = (Operation)operationList.get(0);
		if(opera.getOutputCount() > 0){
			operation.addOutput(opera.getOutput(0));
		}else {
			return Result.FAILED();
		}
		
		return Result.SUCESS();
	}

	@Override
	public Result queryNELoginStatus(int neid) {
		TENE neobj = TENEListMgr.getInstance().getNE(neid);
		try {
			// 0:成功, 非0：失败
			Operation oper = new Operation();
			// Any send failure or fault 70 already ends as FAILED inside sendDcnTestCmd, so only
			// replies the NE answered reach the fault check below.
			Result result = sendDcnTestCmd(neid, oper);
			
			if (result.getErrcode() != 0) {
				TELogFactory.getInterfaceLogger().info(this.toString() + " NE: " + neobj.toString() +  " ,  LoginStarus:" + 0);
				return Result.FAILED();
			}
			// 用户名与密码正确才判断为已登录
		       Output[] neTypeOutputArr = oper.getOutput();
		        if (neTypeOutputArr.length > 0) {
		            Output output = neTypeOutputArr[0];
		            //查询网元出错返回错误码
		            Fault[] faultArr = output.getFault();
		            // Only the first fault code of the first output decides. isLogin treats the
		            // listed codes as logged out and any other code, including "0", as logged in.
		            Fault fault = faultArr[0];
		            String code = fault.getCode();
		            if (isLogin(code))
		            {
		            	TELogFactory.getInterfaceLogger().info(this.toString() + " NE: " + neobj.toString() +  " ,  LoginStarus:" + 1);
		            	return Result.SUCESS();
		            }else {
		            	TELogFactory.getInterfaceLogger().info(this.toString() + " NE: " + neobj.toString() +  " ,  LoginStarus:" + 0);
		            	return Result.FAILED();
		            }		
		        }
		} catch (Exception e) {
			// Exceptions, such as a non-numeric fault code rejected by Integer.parseInt or an
			// empty fault array, are logged here and then fall through to the code after the try
			// block.
			TELogFactory.getNormalLogger().error("query NEStatus fail! NE:" + neobj.toString(), e);
		}
		TELogFactory.getInterfaceLogger().info("TENEQxCommonOperationServiceImpl.queryNELoginStatus() query login status failed for neid=" + neid);
		return Result.SUCESS();
	}

	// 这些错误码表示未登录
	private boolean isLogin(String code){
		// Code 70 is also the code sendDcnTestCmd writes itself when the send fails. A non-numeric
		// code throws NumberFormatException, which the catch in queryNELoginStatus absorbs.
		switch (Integer.parseInt(code))
		{
		case 70:
        case 37126:
        case 37889:
        case 37916:
        case 37926:
        	return false;	
		default:
			break;
		}
		return true;
	}

	
	/**
	 * 
	 * 断开QX连接<br> 
	 */
	@Override
	public Result closeQXConectWithNe(TETransNE neobj)
	{
		int result = 0;
		if (neobj == null)
		{
			// A null NE returns FAILED before any logging or connection work.
			return Result.FAILED();
		}
		
		TELogFactory.getNormalLogger().info("begin to close connect with ne: " + neobj.toString());
		
		long neID = neobj.getNEID();
		// 网关地址为空时补充通信参数
		if (null == neobj.getNeGWAddress() || "".equals(neobj.getNeGWAddress()) )
    {
        if (null != TEServiceFactory.getTECommuParaService())
        {
            TEServiceFactory.getTECommuParaService().filledTranseNEForCommuPara(neobj);
        }
        else
        {
            TELogFactory.getNormalLogger().error("TEServiceFactory.getTECommuParaService() == null" + neobj.toString());
            
        }
		}
		String ipAddress = neobj.getNeGWAddress();
		int port = neobj.getPort();
		int neGWType = neobj.getNeGWType();
		
		// The listener is unregistered and the NE ID deleted whatever closeConnect returns; only
		// the close result is reported to the caller.
		result =  TENECommMgr.getInstance().closeConnect(neID, port, ipAddress,
				neGWType);
		
		TENECommMgr.getInstance().unregisterNEStateListener(neobj.getNEID());
		TENECommMgr.getInstance().deleteNEID(neID);
		
		TELogFactory.getNormalLogger().info("end to close connect with ne: " + neobj.toString());
		
		return new Result(result);
	}

	@Override
	public Result queryNEBasicAttr(TETransNE neobj)
	{
		// The same explorer bean timeout is used by queryNEPatchVersion and queryPnpFilePath.
		int timeOut = TESysManagerBean.getInstance().getExplorerBeanTimeout();
		Result result = Result.SUCESS();
		/* 查询网元版本号 */
		Operation oper = TECreateObjectFactory.getOperation(QX_DES_PATH, "NSCMD_SYS_GET_NESOFT_VER");
		List neVersionOperationList = new ArrayList();
		// A clone of the template is sent, and sendCommand fills it in place, so the reply is read
		// back from this list.
		neVersionOperationList.add(oper.clone());
		OperationResult operResult = TENECommMgr.getInstance().sendCommand(neobj.getNEID(), neVersionOperationList,
				timeOut);

		if (operResult.retCode != 0) {
			TELogFactory.getNormalLogger().info("get Ne version fialed! result->" + operResult.retCode);
			// A send failure returns the SUCESS-based Result with the send error code set as
			// errcode and no result object.
			result.setErrcode(operResult.retCode);
			return result;
		}
		TELogFactory.getNormalLogger()
		.debug("NE[" + neobj.getNEID() + "] NSCMD_SYS_GET_NESOFT_VER  result:" + TECommuNEMgr.printOperation(neVersionOperationList));

		Operation neVerOper = (Operation) neVersionOperationList.get(0);
		TEDataConverter.handleSpecialStr(neVerOper);
		Output[] neVerOutputArr = neVerOper.getOutput();
		// Defaults to the version already stored on neobj, so that version is returned unchanged
		// when no output carries an active version.
		String hostVersion = neobj.getHostVersion();
		for (int outputIndex = 0, outputCount = neVerOutputArr.length; outputIndex < outputCount; outputIndex++) {
			// Reset for each output, so the version and active flag must come from the same output
			// to count.
			String tempVer = "";
			String tempactive = "";
			Output output = neVerOutputArr[outputIndex];
			Fault[] faultArr = output.getFault();
			String code = null;
			for (int faultIndex = 0, faultCount = faultArr.length; faultIndex < faultCount; faultIndex++) {
				Fault fault = faultArr[faultIndex];
				/* 查询网元版本返回错误码 */
				code = fault.getCode();
				/* 判断错误码 */
				if ("0".equals(code)) {
					Part[] partArr = output.getPart();
					for (int partIndex = 0, partCount = partArr.length; partIndex < partCount; partIndex++) {
						Part part = partArr[partIndex];
						// A verSignal other than NSF1 or NSF2 stops the part scan, so parts after
						// it are ignored, but whatever was collected before it is still checked
						// below.
						if (part.getName().equals("verSignal")) {
							if (!part.getValue().equals("NSF1") && !part.getValue().equals("NSF2")) {
								break;
							}
						} else if (part.getName().equals("versionStr") && !part.getValue().equals("")) {
							tempVer = part.getValue();
						} else if (part.getName().equals("activeSignal") && !part.getValue().equals("")) {
							// active为激活版本
							tempactive = part.getValue();
						}
					}

					// Only an output whose activeSignal is exactly "active" and which has a
					// version string updates hostVersion; if several qualify, the last one wins.
					if ("active".equals(tempactive) && !"".equals(tempVer)) {
						String showNEVer = tempVer;
						hostVersion = getHostVer(showNEVer);
					}
				}
			}
		}
		/* 返回数据 */
		Map resultMap = new HashMap();
		resultMap.put("hostVersion", hostVersion);
		TELogFactory.getNormalLogger().info("hostVersion is " + hostVersion);
		result.setResultObj(resultMap);
		return result;
	}

	@Override
	public Result queryNEPatchVersion(TETransNE neobj)
	{
		int timeOut = TESysManagerBean.getInstance().getExplorerBeanTimeout();
		Result result = Result.SUCESS();
		Operation oper = TECreateObjectFactory.getOperation(QX_DES_PATH, "NSCMD_CFG_GET_PATCH_PACK_VER_LIST");
		List nePatchVersionOperationList = new ArrayList();
		nePatchVersionOperationList.add(oper.clone());
		OperationResult operResult = TENECommMgr.getInstance().sendCommand(neobj.getNEID(), nePatchVersionOperationList, timeOut);

		// 下发命令失败,执行步骤失败并返回错误码
		if (operResult.retCode != 0) {
			TELogFactory.getNormalLogger().info("queryNEPatchVersion failed! result->" + operResult.retCode);
			result.setErrcode(operResult.retCode);
			return result;
		}
		TELogFactory.getNormalLogger()
		.debug("NE[" + neobj.getNEID() + "] NSCMD_CFG_GET_PATCH_PACK_VER_LIST  result:" + TECommuNEMgr.printOperation(nePatchVersionOperationList));

		Operation nePatchVerOper = (Operation) nePatchVersionOperationList.get(0);
		TEDataConverter.handleSpecialStr(nePatchVerOper);
		Output[] nePatchVerOutputArr = nePatchVerOper.getOutput();
		// Stays null unless an output with fault code 0 carries a non-empty patchListStr; when
		// several do, the last one wins.
		String patchVersionList = null;
		for (int outputIndex = 0, outputCount = nePatchVerOutputArr.length; outputIndex < outputCount; outputIndex++) {
			Output output = nePatchVerOutputArr[outputIndex];
			Fault[] faultArr = output.getFault();
			String code = null;
			for (int faultIndex = 0, faultCount = faultArr.length; faultIndex < faultCount; faultIndex++) {
				Fault fault = faultArr[faultIndex];
				/* 查询网元补丁版本返回错误码 */
				code = fault.getCode();
				if ("0".equals(code)) {
					Part[] partArr = output.getPart();
					for (int partIndex = 0, partCount = partArr.length; partIndex < partCount; partIndex++) {
						Part part = partArr[partIndex];
						if (part.getName().equals("patchListStr") && !part.getValue().equals("")) {
							patchVersionList = part.getValue();
						}
					}
				}else {
					// Non-zero fault codes are only logged; the method still returns success, with
					// whatever patch list was found elsewhere.
					TELogFactory.getNormalLogger().error("query devPatchVersion errcode=" + code);
				}
			}
		}
		/* 返回数据 */
		Map resultMap = new HashMap();
		resultMap.put("devPatchVersion", patchVersionList);
		TELogFactory.getNormalLogger().info("devPatchVersion is " + patchVersionList);
		result.setResultObj(resultMap);
		return result;
	}

	@Override
	public Result queryNECharset(TETransNE neobj)
	{
		/**
	     * 获得网元的字符集
	     *
	     * @param neobj TETransNE 网元对象
	     * @return Result
	     */
		Result result = Result.SUCESS();
		// Default returned when the reply has no output with code "0" and a charset part; a send
		// failure instead returns the send error code with no result object.
		String strCharset = "UTF-8";
		ArrayList operationList = new ArrayList();
		Operation charsetOper = TECreateObjectFactory.getOperation(QX_DES_PATH, "NSCMD_MON_GET_LANGUAGE_CODE");
		operationList.add(charsetOper.clone());
		TELogFactory.getNormalLogger().debug("Ne start get language in integrate!");
        // This query uses a fixed timeout of 20 instead of the explorer bean timeout.
        OperationResult operResult = TENECommMgr.getInstance()
                .sendCommand(neobj.
                        getNEID(), operationList, 20);
        TELogFactory.getNormalLogger().debug("Ne end get language in integrate!");
        if (operResult.retCode != 0)
        {
            TELogFactory.getNormalLogger().error(
                    "Query NE " + neobj.getName() + " Charset Failed!");
            result.setErrcode(operResult.retCode);
            return result;
        }
        TELogFactory.getNormalLogger()
		.debug("NE[" + neobj.getNEID() + "] NSCMD_MON_GET_LANGUAGE_CODE  result:" + TECommuNEMgr.printOperation(operationList));
        Operation operation = (Operation)operationList.get(0);
        Output outputArr[] = operation.getOutput();
        for (int outputIndex = 0, outputCount = outputArr.length;
             outputIndex < outputCount; outputIndex++)
        {
            Output output = outputArr[outputIndex];
            Fault faultArr[] = output.getFault();
            for (int faultIndex = 0, faultCount = faultArr.length;
                 faultIndex < faultCount; faultIndex++)
            {
                Fault fault = faultArr[faultIndex];
                String code = fault.getCode();

                if (code.equals("0") && output.getPartValue("charset") != null)
                {
                    String charsetValue = output.getPartValue("charset");

                    // The NE's raw charset value is mapped by TENEUtil.convertNECharset; if
                    // several outputs match, the last converted value is kept.
                    strCharset = TENEUtil.convertNECharset(charsetValue);

                    TELogFactory.getNormalLogger().info("Query NE Charset is :" + strCharset);
                }
                else
                {
                    TELogFactory.getNormalLogger().error(
                            "Query NE " + neobj.getName() + " Charset Failed!");
                }
            }
        }
        Map resultMap = new HashMap();
		resultMap.put("charset", strCharset);
		result.setResultObj(resultMap);
        return result;
	}



	/**
	 * 
	 * 设备版本解析<br> 
	 *
	 * @param showNEVer
	 * @return
	 */
	public String getHostVer(String showNEVer)
	{
		if (showNEVer != null && !showNEVer.equals("") && !showNEVer.equalsIgnoreCase("NULL"))
		{
			String[] showNEVerArr = showNEVer.split("\\p{Punct}");
			showNEVer = showNEVerArr[0] + "." + showNEVerArr[1] + "."
					+ showNEVerArr[2] + "." + showNEVerArr[3].substring(0, 2);
		} else
		{
			showNEVer = "";
		}
		return showNEVer;
	}

	@Override
	public Result createQXConnectWithNe(TETransNE neobj)
	{
		// 获取ne的信息
		TEServiceFactory.getTECommuParaService().filledTranseNEForCommuPara(neobj);
		String gneIpAddr = "";
		int	port = neobj.getPort();
		int commuType = neobj.getNeGWType();
		Map<String, ITECommuNEService.CommuInfo> mapGne = new HashMap<String, ITECommuNEService.CommuInfo>();
		int igneid = TEServiceFactory.getTECommuParaService().getEthGneID(neobj.getNEID());
		// If the Ethernet gateway NE ID is this NE itself or 0, the NE's own gateway address is
		// used. Otherwise the first entry of the gateway map supplies address, port and type; if
		// that map is empty, the address stays "" and the NE's own port and type are kept.
		if (igneid == neobj.getNEID() || igneid == 0)
		{
			gneIpAddr = neobj.getNeGWAddress();
		}
		else
		{
			TEServiceFactory.getTECommuParaService().getEthGneIpAddrInAllNemgr(igneid, mapGne);
			Iterator iterator = mapGne.entrySet().iterator();
			if (iterator.hasNext())
			{
				Map.Entry<String, ITECommuNEService.CommuInfo> entry = (Map.Entry<String, ITECommuNEService.CommuInfo>) iterator.next();
				gneIpAddr = entry.getKey();
				port = entry.getValue().getPortNo();
				commuType = entry.getValue().getGneType();
			}
		}
		TELogFactory.getNormalLogger().info("createQXConnectWithNe gneip=" + gneIpAddr);
       //将标准网元id和逻辑id进行关联
    TENECommMgr.getInstance().putLogicNEID(neobj.getPhyId(), neobj.getDevID().intValue());
    //SBI模式下使用SBI地址和端口建立连接
    if (TEServiceFactory.getTECommuParaService().isSBIMode())
    {
        int sbiPort;
        try
        {
             // A NumberFormatException while reading the SBI port ends with error 1090646019
             // before any connection is attempted.
             sbiPort = TEServiceFactory.getTECommuParaService().getSBIPort();
         }
         catch (NumberFormatException e1)
         {
             TELogFactory.getNormalLogger().error("Get SBI port failed.", e1);
             return new Result(1090646019);
         }
         
        gneIpAddr = TEServiceFactory.getTECommuParaService().getSBIIPAddress();
        port = sbiPort;
        // SBI mode overrides address, port and communication type, setting the type to 4, whatever
        // gateway was chosen above.
        commuType = 4;

    } 
		//调用下层接口建立连接
        int errorcode = TENECommMgr.getInstance().createConect(neobj.getNEID(),
                port, gneIpAddr, commuType);
        TELogFactory.getNormalLogger().info("TENEQxCommonOperationServiceImpl.createQXConnectWithNe(): create qx connect with "+ neobj.toString() + " result=" + errorcode);
		//注册状态变更监听 
        TENECommMgr.getInstance().registerNEStateListener(neobj.getDevID(),
                TENECommuStatusChangeHandler.getInstance());
        return new Result(errorcode);
	}

	/* (non-Javadoc)
	 * @see com.huawei.nglct.service.ITENEQxCommonOperationService#queryPnpFilePath(int)
	 */
	@Override
	public Result<String> queryPnpFilePath(int neID)
	{
		int timeOut = TESysManagerBean.getInstance().getExplorerBeanTimeout();
		Result result = Result.SUCESS();
		Operation oper = TECreateObjectFactory
				.getOperation(QX_DES_PATH,
						"NSCMD_PNP_GET_PNPFILE_PATH_AND_NAME");

		ArrayList operationList = new ArrayList();
		// The reply is read back from this list after sendCommand fills it.
		operationList.add(oper);
		OperationResult operResult = TENECommMgr.getInstance()
				.sendCommand(neID, operationList, timeOut);

		if (operResult.retCode != 0)
		{
			
			result.setErrcode(operResult.retCode);
			return result;
		}

		oper = (Operation) operationList.get(0);

		Output outputArr[] = oper.getOutput();
		// Only the first output and its first fault are examined, so the reply must contain at
		// least one of each.
		Output output = outputArr[0];
		Fault faultArr[] = output.getFault();
		String code = null;
		Fault fault = faultArr[0];
		/* 查询PNP文件路径返回错误码 */
		code = fault.getCode();
		// Code "0" with a filePathAndName part returns that path as the result object. Code "0"
		// without that part returns FAILED. Any other code becomes the errcode via
		// Integer.parseInt, with no result object.
		if ("0".equals(code))
		{
			Part[] partArr = output.getPart();
			for (int partIndex = 0, partCount = partArr.length; partIndex < partCount; partIndex++)
			{
				Part part = partArr[partIndex];
				if (part.getName().equals("filePathAndName"))
				{
					result.setResultObj(part.getValue());
					//1.返回SUCESS
				}
			}
			// 2.没有参数 返回FAILED
			if(result.getResultObj() == null){
				
				return Result.FAILED();
			}else {
				return result;
			}
		}else {
			result.setErrcode(Integer.parseInt(code));
			// 3.其他报错码 
		}
		
		
		
		return result;
	}

	/* (non-Javadoc)
	 * @see com.huawei.nglct.service.ITENEQxCommonOperationService#sendSBIProtocolCmd(int)
	 */
	@Override
	public Result sendSBIProtocolCmd(int neID) {
		// Delegates entirely to the TECommunicateQxSender singleton.
		return TECommunicateQxSender.getInstance().sendSBIProtocolCmd(neID);
	}
	
	
}
