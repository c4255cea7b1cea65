/*
 * Creates an OSPF instance on a network element in two rounds of commands and builds a readable
 * description of the request for the operation log. performBussinessProcess sets the call order:
 * it parses the protocol definitions, then createOspfInstance sends one create command and reads
 * the instance ID from the reply, then fillOperList builds the follow-up setting commands, then
 * the inherited sendMessage and handleMessage run, and finally the operation log may be written.
 * The ospfID field carries the ID from the create step to the follow-up commands, so fillOperList
 * must run after createOspfInstance succeeds. If the create step fails, the flow returns early
 * with an error message and any collected row errors, and nothing else is sent.
 */
package com.huawei.nglct.nemgr.ptn.controlplaneconfig.ospfprotocol_u2kv1r2c00;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Definitions;
import com.huawei.uflight.qxprotocol.definitions.Fault;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.io.File;
import java.util.ArrayList;

public class TEcreateOSPFBean extends TENEExplorerBean
{
	/**
	 * Read once when the class loads, so the resource file name stays tied to the language in
	 * effect at that moment.
	 */
	private static final String LANGUAGE = (TESysManagerBean.getInstance()).getlanguage();

	/**
	 * If the language were "en", this would name ptn/res/controlplaneconfig/ospfprotocol_en.ini,
	 * joined with the platform separator.
	 */
	private static final String OSPF_PROTOCOL_RES = "ptn" + File.separator + "res" + File.separator
	+ "controlplaneconfig" + File.separator  + "ospfprotocol_" + LANGUAGE + ".ini";
	
	/**
	 * 资源声明类
	 */
	private TEResourceUtil  resourceUtil = null;
	/**
	 * 协议关系
	 */
	private Definitions definitions=null;
	/**
	 * 保存出错信息
	 */
	private ArrayList rowErrorList=new ArrayList();
	
	/**
	 * Passed only to the single create command in createOspfInstance; the follow-up commands go
	 * through the inherited sendMessage.
	 */
	private int TIMEOUT = 20;

	/**
	 * Starts as "0", is overwritten by createOspfInstance from a reply whose fault code is 0, and
	 * is then copied into every follow-up command that fillOperList builds.
	 */
	private String ospfID = "0";
	
	@Override
	public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
				Datainterface memeryData, String user, String ipAddress) {
        
        this.neid = neid;
		this.subfunc = subFunc;
		this.inputData = inputData;
		operationList = new ArrayList();
		outputData = new Datainterface();
		outputData.setBussinessParams(new BussinessParams());
               
		//解析配置文件
		try
		{
			// A parse failure is only logged, and the flow goes on with whatever definitions
			// currently holds.
			definitions = TECreateObjectFactory.parseQxDesFile(neid);
		}
		catch (Exception e)
		{
			TELogFactory.getNormalLogger().error("getOperation fail!", e);
		}
		
		int resultCode = -1;
		//下发NSCMD_PROT_CRT_OSPF命令
		resultCode = createOspfInstance();

		// A non-zero code is either the communication return code or the first non-zero fault code
		// from the create reply; in both cases no follow-up command is sent and no operation log
		// is written.
		if(resultCode != 0)
		{
			ErrorMessage bigErr = TEErrorResourceUtil.getErrorMessage(resultCode);
			outputData.setErrorMessage(bigErr);
			int size = rowErrorList.size();
			// Each row error goes into its own RowParams, so the client receives one row per
			// error.
			for (int i=0; i<size; i++)
			{
				RowParams rParam = new RowParams();
				RowErrors rError = (RowErrors)rowErrorList.get(i);
				rParam.addRowErrors(rError);
				outputData.getBussinessParams().addRowParams(rParam);
			}
			return outputData;
        }
        
        fillOperList();
        
		if(null == operationList || operationList.size() == 0)
		{
			outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
			return outputData;
		}
		
		// The inherited sendMessage sends the whole operationList, and only a result of 0 lets
		// handleMessage read the replies into outputData.
		int result = sendMessage(neid);
		if (result == 0)
		{
			handleMessage(neid, operationList, subFunc);
		}
		else
		{
			outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
		}
		

		// Reached both when the follow-up send succeeds and when it fails, but not after a failed
		// create step, because that path has already returned.
		if(isNeedOperationlog())
		{
			//归档操作日志
			writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
		}

		//返回结果给客户端
		return outputData;
	}
    
    /**
     * Reads only the first row and builds, in order, the SPF delay, TE enable and GR enable
     * commands, plus the GR time command when GR is enabled; for example, restarterEnable "1"
     * gives four commands and "0" gives three. Every command carries the same flag and the ospfID
     * returned by the create step.
     */
    private void fillOperList()
    {
        RowParams rowparams = inputData.getBussinessParams().getRowParams(0);
        Operation oper = definitions.getOperation("NSCMD_OSPF_SET_SPFDELAY");
        Input input = oper.getInput();

        input.setPartValue("flag", rowparams.getParam("flag").getValue());
        input.setPartValue("ospfID", ospfID);
        input.setPartValue("spfinterval", rowparams.getParam("spfinterval").getValue());
        operationList.add(oper);   

        oper = definitions.getOperation("NSCMD_OSPF_SET_TEENABLE");
        input = oper.getInput();
        
        input.setPartValue("flag", rowparams.getParam("flag").getValue());
        input.setPartValue("ospfID", ospfID);
        input.setPartValue("teEnable", rowparams.getParam("teEnable").getValue());
        operationList.add(oper); 

        oper = definitions.getOperation("NSCMD_PTN_OSPF_SET_GR_ENABLE");
        input = oper.getInput();
        
        input.setPartValue("flag", rowparams.getParam("flag").getValue());
        input.setPartValue("ospfID", ospfID);
        // The device part is named grEnable, but its value comes from the row parameter
        // restarterEnable.
        input.setPartValue("grEnable", rowparams.getParam("restarterEnable").getValue());
        operationList.add(oper); 

        //当GR使能时才设置GR时间
        if(!rowparams.getParam("restarterEnable").getValue().equals("0"))
        {
            oper = definitions.getOperation("NSCMD_PTN_OSPF_SET_GR_TIME");
            input = oper.getInput();
            
            input.setPartValue("flag", rowparams.getParam("flag").getValue());
            input.setPartValue("ospfID", ospfID);
            input.setPartValue("grTime", rowparams.getParam("restarterGrTime").getValue());
            operationList.add(oper); 
        }
    }

    /**
     * 创建OSPF实例ID
     */
    private int createOspfInstance()
    {
        // Returns 0 on success, or else the communication return code or the first non-zero fault
        // code from the reply.
        int resultNode = 0;

        ArrayList operList = new ArrayList();
        Operation oper = definitions.getOperation("NSCMD_PROT_CRT_OSPF");
        Input input = oper.getInput();

        // flag1 is always sent as "0" for the create command.
        input.setPartValue("flag1", "0");
        
        //取出指定行参数信息
		int count = inputData.getBussinessParams().getRowParamsCount();

		// Every row writes to the same input parts of the one operation, so with several rows only
		// the last row's vpnID, flag and ospfID are sent.
		for (int i = 0; i < count; i++)
		{
			RowParams rowparams = inputData.getBussinessParams().getRowParams(i);
            input.setPartValue("vpnID", rowparams.getParam("vpnID").getValue());      //vpn的ID
            input.setPartValue("flag", rowparams.getParam("flag").getValue());
            input.setPartValue("ospfID", rowparams.getParam("ospfID").getValue());      //OSPF ID
		}
		
		//放进操作列表
		operList.add(oper);

        // The reply is read back from the same Operation object in operList after this call, which
        // is why the operation is taken from operList below.
        OperationResult result = TENECommMgr.getInstance().sendCommand(neid, operList, TIMEOUT);

        // A failed exchange returns its retCode at once, before any fault is examined.
        if(result.retCode != 0)
        {
            resultNode = result.retCode;
            return resultNode;
        }

        //取回字段信息进行解析
		Operation tmpOper = (Operation)operList.get(0);
        Output[] outputArr = tmpOper.getOutput();
        
        int len = outputArr.length;
		// Walks every output and each of its faults in order. Code 0 stores that output's ospfID,
		// and the first non-zero code is returned. For example, faults "0" then "5" store the ID
		// and then return 5, and the stored ID stays in the field.
		for(int i=0; i<len; i++)
		{
			Output output = outputArr[i];
			Fault[] faultArr = output.getFault();
            int len2 = faultArr.length;
            for(int j=0; j<len2; j++)
            {
                Fault fault = faultArr[j];
                int code = Integer.parseInt(fault.getCode());
                if(code == 0)
                {
                    this.ospfID = output.getPart("ospfID").getValue();
                }
                else
                {
                    resultNode = code;
                    return resultNode;
                }
            }
		}

		operList.clear();
        return resultNode;
    }

	@Override
	public String getDetailStr(RowParams rowparams)
	{
		// Loads the resource with the neid field, which performBussinessProcess sets.
		resourceUtil = TEGetFilePath.getResource(neid,OSPF_PROTOCOL_RES);
		StringBuffer operDesc=new StringBuffer();
		//OSPF ID，为0时显示为自动
        String ospfID = rowparams.getParam("ospfID").getValue();

        // An ID of "0" is shown as the localized "auto" text rather than as the number.
        if("0".equals(ospfID))
        {
            ospfID = resourceUtil.getString("auto");
        }

		operDesc.append(resourceUtil.getString("OSPFID")).append(":").append(ospfID).append(" ");
        
        //SPF时间间隔
        Param param = rowparams.getParam("spfinterval");
        // Each optional parameter is appended only when the row contains it.
        if(null != param)
        {
            operDesc.append(resourceUtil.getString("spfinterval")).append(":").append(param.getValue()).append(" ");
        }
    
        //是否使能TE功能
        param = rowparams.getParam("teEnable");
        if(null != param)
        {
    		// Enum values are shown through a key built from the name plus the value; for example,
    		// teEnable "1" is looked up as "teEnable1".
    		String reskey = "teEnable" + param.getValue();
            operDesc.append(resourceUtil.getString("teEnable")).append(":").append(resourceUtil.getString(reskey)).append(" ");
        }
        
		//是否使能该路由的GR功能
        param = rowparams.getParam("restarterEnable");
        if(null != param)
        {
		    String reskey = "restarterEnable" + param.getValue();
    		operDesc.append(resourceUtil.getString("restarterEnable")).append(":").append(resourceUtil.getString(reskey)).append(" ");
            
        }
        
		//GR时间
        param = rowparams.getParam("restarterGrTime");
        if(null != param)
        {
            // The GR time value itself is used as the resource key for the text that is shown.
            operDesc.append(resourceUtil.getString("restarterGrTime")).append(":").append(resourceUtil.getString(param.getValue())).append(" ");
        }
		
		return operDesc.toString();
	}
}
