/*
 * Reads RSVP protocol parameters for every board of a network element plus its virtual ports,
 * hiding the authentication password and naming the virtual ports in the result.
 * performBussinessProcess replaces the input rows with one row per board, one row for slot 65535
 * and subslot 255, and one row per virtual port found by addVInter, then builds and sends
 * operations from those rows. handleMessage masks certpas and converts the replies into outputData
 * with two error codes filtered out. Unless conversion ended with error code 2, it then sends a
 * port-name query and writes names into the virtual-port rows. A single operation log entry is
 * written when logging is needed.
 */
package com.huawei.nglct.nemgr.ip.ptn.controlplaneconfig.rsvpprotocol;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Definitions;
import com.huawei.uflight.qxprotocol.definitions.Fault;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.Vector;

/**
 *<p>Title: RSVP>>RSVP协议参数</p>
 *<p>Description: RSVP协议参数查询</p>
 */
public class TEQueryRsvpprotocolBean extends TECommonWriteLogBean
{
    /** 非法槽位号 */
    private static final String INVALID_SLOTID = "65535";
    
    /** 非法子槽位号 */
    private static final String INVALID_SUBSLOTID = "255";
    
    /** {@inheritDoc} */
	@Override
	public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
			Datainterface inputData, Datainterface memeryData, String user,
			String ipAddress) {

		this.neid = neid;
		this.subfunc = subFunc;
		// The port type is set to 4 on the shared SubFunc before any operations are built from it.
		this.subfunc.setPortType(String.valueOf(4));
		TENE ne = TENEListMgr.getInstance().getNE(neid);
		Vector boardlist = ne.getBoardList();

		// 手动添加inputData数据
		inputData.getBussinessParams().clearRowParams();
		// Any rows the caller sent were cleared above; each board now yields one query row with
		// subslot 0 and port 0.
		for (int i = 0; i < boardlist.size(); i++) {
			RowParams onerow = new RowParams();
			onerow.addParam("neid", String.valueOf(neid));
			onerow.addParam("slotid", String
					.valueOf(((TEBoard) boardlist.get(i)).getSlotID()));
			onerow.addParam("subslotid", String.valueOf(0));
			onerow.addParam("port", String.valueOf(0));
			inputData.getBussinessParams().addRowParams(onerow);
		}
		// 将槽位号为65535的虚拟槽位也添加到输入数据中
		RowParams onerowparam = new RowParams();
		// This extra row addresses slot 65535 with subslot 255 and port 0, the same address the
		// virtual-port queries use.
		onerowparam.addParam("neid", String.valueOf(neid));
		onerowparam.addParam("slotid", INVALID_SLOTID);
		onerowparam.addParam("subslotid", INVALID_SUBSLOTID);
		onerowparam.addParam("port", String.valueOf(0));
		inputData.getBussinessParams().addRowParams(onerowparam);
		// Virtual-port rows are appended after the fixed rows, so the rows built here decide what
		// getOperation turns into commands.
		addVInter(inputData);

        boolean isSupportHMAC_256 = TESpecialAttrMgr.getInstance().isNESupport(neid, "TE_FUNC_CFG_RSVP_TUNNEL_MGR", "TE_ATTR_SUPPORT_HMAC_256");
        // Same extended-command swap as in the modify bean, here for the auth-info get command;
        // handleMessage masks the password for both command names.
        if (isSupportHMAC_256) {
            for (int i = 0; i < subFunc.getQxMappingCount(); i++) {
	                        if (subFunc.getQxMapping(i).getContent().equalsIgnoreCase("NSCMD_MPLS_RSVP_GET_AUTHINFO_EX")) {
	                            subFunc.getQxMapping(i).setContent("NSCMD_MPLS_RSVP_GET_AUTHINFO_EXTINFO");
	                            break;
	                        }
	                    }
	                }

	        // 构造operation命令
		this.operationList = getOperation(neid, subFunc, inputData, memeryData);

		// A null or empty operation list is reported as success with error code 0, and no query is
		// sent.
		if (null != this.operationList && this.operationList.size() != 0) {

			// 发送获取RSVP信息命令
			int result = sendMessage(neid);
			if (result == 0) {
				// 处理返回信息
				handleMessage(neid, this.operationList, subFunc);
			} // 返回正常
			else {
				outputData
						.setErrorMessage(TEErrorResourceUtil
								.getErrorMessage(result));
			} // 返回错误

			// 记录操作日志
			if (isNeedOperationlog()) {
				writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
			}
			return this.outputData;
		}
		this.outputData.setErrorMessage(TEErrorResourceUtil
				.getErrorMessage(0));
		return this.outputData;

	}
    
    /**
     * 是否为单条日志
     * 
     * @return boolean true
     */
    protected boolean isSingletonLog()
    {
        // Marks the operation log as one entry for the whole query.
        return true;
    }
    
    /**
     * 查询虚拟接口并添加到输入数据中
     * @param inputData     输入数据对象
     */
    private void addVInter(Datainterface inputData)
    {
        ArrayList operationList = new ArrayList();
        
        // The virtual-port query is sent directly through TENECommMgr with its own local list, not
        // through this.operationList.
        Operation operation = TECreateObjectFactory.getOperation(neid, "NSCMD_ETHN_PORT_GET_VPORT");
        Input input = operation.getInput();
        input.setPartValue("slotid", INVALID_SLOTID);
        input.setPartValue("subslotid", INVALID_SUBSLOTID);
        input.setPartValue("vport", "0");
        
        operationList.add(operation);
        
        TENECommMgr.getInstance().sendCommand(neid, operationList, TIME_OUT);
        
        Operation tmpOper = (Operation)operationList.get(0);
        // Clearing the local list after taking the operation does not touch this.operationList.
        operationList.clear();
        
        Output[] outputArr = tmpOper.getOutput();
        
        Output output = null;
        boolean isEmpty = false;
        Fault fault = null;
        RowParams onerowparam = null;
        
        int len = outputArr.length;
        for (int i = 0; i < len; i++)
        {
            output = outputArr[i];
            
            Fault[] faultArr = output.getFault();
            
            // Reset for each output; a single fault with a null, empty or non-zero code marks that
            // output as having no port.
            isEmpty = false;
            
            int len2 = faultArr.length;
            for (int j = 0; j < len2; j++)
            {
                fault = faultArr[j];
                
                String code = fault.getCode();
                // An output with an empty fault array counts as success and still adds a row.
                if (null == code || code.isEmpty() || Integer.parseInt(code) != 0)
                {
                    isEmpty = true;
                    break;
                }
            }
            
            if (!isEmpty)
            {
                // Example: outputs reporting ports 3 and 7 without faults add two rows at slot
                // 65535 and subslot 255, with ports 3 and 7.
                int vport = Integer.parseInt(output.getPartValue("port"));
                
                onerowparam = new RowParams();
                
                onerowparam.addParam("neid", String.valueOf(neid));
                onerowparam.addParam("slotid", INVALID_SLOTID);
                onerowparam.addParam("subslotid", INVALID_SUBSLOTID);
                onerowparam.addParam("port", vport+"");
                
                inputData.getBussinessParams().addRowParams(onerowparam);
            }
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public ArrayList getFilterErrorCodeList()
    {
        // 需要过滤的错误码
        ArrayList errorList = new ArrayList();
        // Error codes handed to TEDataConverter so that they are filtered out of the converted
        // result.
        errorList.add(Integer.valueOf(38662));
        errorList.add(Integer.valueOf(38737));
        return errorList;
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc)
    {
        // 先屏蔽密码字段
        int size = operationList.size();
        // Masking happens before conversion, so the converted rows carry ****** in place of the
        // certpas value read from the element.
        for (int i = 0; i < size; i++)
        {
            Operation opertion = (Operation)operationList.get(i);
            
            // 密码置换成*
            if ("NSCMD_MPLS_RSVP_GET_AUTHINFO_EX".equals(opertion.getName()) || ("NSCMD_MPLS_RSVP_GET_AUTHINFO_EXTINFO".equals(opertion.getName())))
            {
                // 找到certpas字段并替换成******
                Output[] outputArr = opertion.getOutput();
                int len = outputArr.length; 
                for (int j = 0; j < len; j++)
                {
                    Output output = outputArr[j];
                    // Only outputs that contain a certpas part are changed.
                    if (Definitions.getParam(output.getPart(), "certpas") != null)
                    {
                        Definitions.getParam(output.getPart(), "certpas").setValue("******");
                    }
                }
            }
        }
        
        // outputData is replaced here, discarding anything set on it before.
        this.outputData =
            TEDataConverter.convertToDatainterface(neid, subfunc, operationList, getFilterErrorCodeList());
        
        // 错误码为2时直接返回
        if (Integer.parseInt(this.outputData.getErrorMessage().getErrorcode()) == 2)
        {
            // With error code 2, no port-name query is sent and virtual-port names are not filled
            // in.
            return;
        }
        
        // When called from performBussinessProcess this is the same list object as
        // this.operationList, so the reply operations are dropped from it and the name query
        // becomes its only entry.
        operationList.clear();
        // The row list is taken from outputData, so names set on these rows below appear in the
        // returned result.
        ArrayList rowList = this.outputData.getBussinessParams().getRowParamList();
        // 获取虚拟端口名字
        Operation oper = TECreateObjectFactory.getOperation(neid, "NSCMD_PTN_PORT_GET_NAME_EX");
        Input input = oper.getInput();
        input.setPartValue("slotid", INVALID_SLOTID);
        input.setPartValue("subslotid", INVALID_SUBSLOTID);
        input.setPartValue("port", "0");
        
        operationList.add(oper);
        // A send failure replaces the conversion result's error with the element error code.
        int result = sendMessage(neid);
        if (result != 0)
        {
            // 返回错误
            this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
            return;
        }
        
        Operation tmpOper = (Operation)operationList.get(0);
        
        Output[] output = tmpOper.getOutput();
        Fault[] faultArr = output[0].getFault();
        
        int len2 = faultArr.length;
        // Only the first output's faults are checked; any non-zero code sets the generic error 1
        // and leaves names unset.
        for (int j = 0; j < len2; j++)
        {
            Fault fault = faultArr[j];
            
            int code = Integer.parseInt(fault.getCode());
            if (code != 0)
            {
                ErrorMessage bigErr = TEErrorResourceUtil.getErrorMessage(1);
                this.outputData.setErrorMessage(bigErr);
                return;
            }
        }
        String portname = null;
        int size1 = rowList.size();
        for (int i = 0; i < size1; i++)
        {
            RowParams row = (RowParams)rowList.get(i);
            // Only rows at slot 65535 and subslot 255 are virtual-port rows, and only they get a
            // name.
            if (row.getParam("slotid") != null && row.getParam("slotid").getValue().equals(INVALID_SLOTID)
                && row.getParam("subslotid") != null && row.getParam("subslotid").getValue().equals(INVALID_SUBSLOTID))
            {
                int len = output.length;
                for (int j = 0; j < len; j++)
                {
                    // Example: a row with port 5, matched against name-query outputs for ports 2
                    // and 5, matches the second output and stops there.
                    int portId = Integer.parseInt(row.getParam("port").getValue());
                    int portId2 = Integer.parseInt(output[j].getPartValue("port"));
                    if (portId == portId2)
                    {
                        portname =
                            TEConfigurationDataMgr.getInstance().getPortNameForPTN(neid,
                                Integer.parseInt(INVALID_SLOTID),
                                portId2);
                        // The row must already carry a portname param from the conversion for the
                        // name to be stored.
                        row.getParam("portname").setValue(portname);
                        break;
                    }
                }
            }
        }
    }
    
}
