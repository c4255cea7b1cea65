/*
 * Turns the rows of a CoS priority-mapping request into NE commands (the name command and the
 * INCOSPRIMAP delete and set commands), sends them as one batch, and writes one operation-log
 * entry per input row. performBussinessProcess stores its arguments in inherited fields and resets
 * the output and operation list. It then sends each row, by its operateFlag, to a builder that
 * adds an Operation to operationList. If nothing was built it returns success without sending.
 * Otherwise the send result decides between handleMessage and an error message, and writeLog
 * finally builds the log entries, using getDetailStr for each row's text.
 */
package com.huawei.nglct.nemgr.ip.ptn.diffserv;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.log.TELogInfo;
import com.huawei.nglct.cbb.log.TELogMgr;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.security.TESecurityVerify;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.sysmanager.TESysManagerConstants;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.io.File;
import java.util.ArrayList;

public class TESetDiffservBean extends TENEExplorerBean
{
	/**
	 * 功能描述: 下发入口CoS优先级映射配置操作 <br>
	 * @param neid 网元ID
	 * @param subFunc
	 * @param inputData
	 * @param memeryData
	 * @param user
	 * @param ipAddress
	 * @return <br>
	 */
	@Override
	public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData, String user,
            String ipAddress)
    {
        // The builders read neid and operationList from these inherited fields, and the subfunc
        // field is what is later passed to writeLog.
        this.neid = neid;
        subfunc = subFunc;
        // 对外接口大数据
        this.inputData = inputData;
        outputData = new Datainterface();
        // A new list on every call, so operations built for an earlier request are not part of
        // this batch.
        operationList = new ArrayList();
        // qos cos 修改 前置QoS基于用户的二层流分类配置
        BussinessParams businessparams = inputData.getBussinessParams();
        RowParams rowparams = null;
        int len = businessparams.getRowParamsCount();
        // A row whose operateFlag is not modifyName, deleteMap or modifyMap adds no operation, so
        // a request made only of such rows returns success without contacting the NE.
        for (int i = 0; i < len; i++)
        {
            rowparams = businessparams.getRowParams(i);
            // operateFlag字段的作用，标识此次修改哪一个参数
            String operateFlag = rowparams.getParam("operateFlag").getValue();
            // 获取修改CoS名称
            if ("modifyName".equals(operateFlag))
            {
                getModifyNameOper(rowparams);
            }
            // 获取删除映射关系
            if ("deleteMap".equals(operateFlag))
            {
                getDeleteMapOper(rowparams);
            }
            // 获取修改映射关系
            if ("modifyMap".equals(operateFlag))
            {
                getModifyMapOper(rowparams);
            }
        }
        // 如果operationList为空,则不下发
        if (null == operationList || operationList.size() == 0)
        {
            // 操作结果的错误码为默认的成功
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
            return outputData;
        }
        // A non-zero result means the send itself failed; that code becomes the error message and
        // handleMessage is skipped.
        int iiresult = sendMessage(neid);

        if (iiresult == 0)
        {
            handleMessage(neid, operationList, subFunc,getFilterErrorCodeList());
        }
        else
        {
        	
            // 发送失败
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(iiresult));
        }

        // 如果需要记录日志，则调用记录日志接口
        if (isNeedOperationlog())
        {
            // Runs after both outcomes, so a failed send still logs one entry per input row
            // carrying the send's error code, unless that code is 1 or 2, which writeLog handles
            // per row.
            writeLog(neid, subfunc, inputData, user, ipAddress, outputData);

        }

        return outputData;
    }

    /**
     * 功能描述: 获取修改QoS CoS名称操作 <br>
     * @param rowparams
     */

    private void getModifyNameOper(RowParams rowparams)
    {
        // 修改前置QoS基于用户的二层流分类配置，需要构造修改映射关系的公共参数
        Operation oper = TECreateObjectFactory.getOperation(neid,
                "NSCMD_PTN_QOS_SET_COSPRIMAPNAME");
        // cosID picks the mapping whose name changes; both values are passed through as the row's
        // strings.
        Input iinput = oper.getInput();

        // CoS优先级映射配置
        iinput.setPartValue("cosID", rowparams.getParam("cosID").getValue());
        // CoS名称
        iinput.setPartValue("cosName", rowparams.getParam("cosName").getValue());
        // Appended, so name changes keep row order and come after any deletions placed at the
        // front.
        operationList.add(oper);
    }

    /**
     * 功能描述: 获取删除QoS映射关系操作 <br>
     * @param rowparams
     */

    private void getDeleteMapOper(RowParams rowparams)
    {
        Operation opera = TECreateObjectFactory.getOperation(neid,
                "NSCMD_PTN_QOS_DEL_INCOSPRIMAP");
        // Because this operation is inserted at index 0 below, deletions go before every name or
        // map change, in reverse row order: rows modify, delete A, delete B give the list [B, A,
        // modify].
        Input input = opera.getInput();
        input.setPartValue("cosID", rowparams.getParam("cosID").getValue()); // CoS优先级映射
                                                                                // 配置
        input.setPartValue("cosMapType", rowparams.getParam("cosMapType")
                .getValue());// 动态配置的映射类型
        input.setPartValue("encapsValue", rowparams.getParam("encapsValue")
                .getValue());// 动态配置的映射封装值
        // 删除操作排在列表最前面下发
        operationList.add(0, opera);
    }

    /**
     * 功能描述: 获取修改QoS映射关系操作 <br>
     * @param rowparams
     */

    private void getModifyMapOper(RowParams rowparams)
    {
        // Sets one mapping entry: the same three keys a deletion uses, plus the cos value it maps
        // to.
        Operation oper = TECreateObjectFactory.getOperation(neid,
                "NSCMD_PTN_QOS_SET_INCOSPRIMAP");
        Input input = oper.getInput();
        input.setPartValue("cosID", rowparams.getParam("cosID").getValue()); // CoS优先级映射
                                                                                // 配置
        input.setPartValue("cosMapType", rowparams.getParam("cosMapType")
                .getValue());// 动态配置的映射类型
        input.setPartValue("encapsValue", rowparams.getParam("encapsValue")
                .getValue());// 动态配置的映射封装值
        input.setPartValue("cos", rowparams.getParam("cos").getValue());// 动态配置的CoS关系映射值

        // Appended in row order behind any deletions already at the front of the list.
        operationList.add(oper);
    }

	/**
	 * Builds all entries first, taking each row's result and error code from outputData, then
	 * stamps the shared user, NE and function fields on every entry and writes them one by one.
	 */
	@Override
	public void writeLog(int neid, SubFunc subfunc, Datainterface inputData,
			String user, String ipAddress, Datainterface outputData) {
		// A non-numeric error code or an index out of range in the first loop jumps to the catch
		// blocks below, so no entry for this request is written.
		try {
			// 获得错误码
			int errorCodeTemp = Integer.parseInt(outputData.getErrorMessage()
					.getErrorcode());
			ArrayList loginfoList = new ArrayList();// 存放单参数，多记录的日志信息
			TELogInfo loginfoTemp = null; // 日志中的具体信息
			// Stays 0 on a single-machine system; otherwise it is taken from the user string.
			int userIDParam = 0;
			// 判断是否是单机系统
			if (TESysManagerConstants.SYS_SINGLE_STATUS != TESysManagerBean
					.getInstance().getSysStauts())

			{
				try {
					userIDParam = Integer.parseInt(user);
				} catch (NumberFormatException e) {
					// A user string that is not a number falls back to the super-user ID instead
					// of stopping the log.
					userIDParam = TESecurityVerify.getSuperUserID();
				}
			}
			// 理论上网元应该存在
			TENE neObj = TENEListMgr.getInstance().getNE(neid);
			// The logged object is the NE name, or the neid as text when the NE is not in the NE
			// list.
			String operObjStr = "";
			if (null == neObj) {
				operObjStr = String.valueOf(neid);
			} else {
				operObjStr = neObj.getNEName();
			}
			RowParams rowparams = null;
			RowParams errorRowParams = null; // 错误码记录参数
			int tmpErrorCodeInt = 0;

			// 遍历所有的公共参数
			int len = inputData.getBussinessParams().getRowParamsCount();
			// Starts at 0, so every input row gets a log entry.
			for (int i = 0; i < len; i++) {
				loginfoTemp = new TELogInfo();
				rowparams = inputData.getBussinessParams().getRowParams(i);
				// The entry's description comes from getDetailStr, so its wording follows the
				// row's operateFlag.
				loginfoTemp.setOperateDesc(getDetailStr(rowparams));
				// 如果设置前置QoS基于用户的二层流分类配置操作结果是成功或者非正确
				if (errorCodeTemp == 0 || errorCodeTemp == 2
						|| errorCodeTemp == 1) {
					// 所有操作结果都成功
					if (errorCodeTemp == 0) {
						// Overall code 0 logs every row as success with code 0.
						loginfoTemp.setResult(0);
						loginfoTemp.setErrCode(errorCodeTemp);
						loginfoTemp.setErrInfo(TEErrorResourceUtil
								.getErrCodeResWithDot(errorCodeTemp));
					} else {
						// 记录遍历时最后一步的错误码
						int outputRowCount = outputData.getBussinessParams()
								.getRowParamsCount();
						// For overall codes 1 and 2 the last row of outputData is read, and
						// getOperResult derives this input row's own code from it and the row.
						errorRowParams = outputData.getBussinessParams()
								.getRowParams((outputRowCount - 1));
						tmpErrorCodeInt = getOperResult(rowparams,
								errorRowParams);
						// A non-zero row code gives result 2 and zero gives 0, so under overall
						// code 1 or 2 some rows can be logged as success and others as failure.
						if (tmpErrorCodeInt != 0) {
							loginfoTemp.setResult(2);
						} else {
							loginfoTemp.setResult(0);
						}
						loginfoTemp.setErrCode(tmpErrorCodeInt);
						loginfoTemp.setErrInfo(TEErrorResourceUtil
								.getErrCodeResWithDot(tmpErrorCodeInt));
					}
				} else {
					// Any other overall code, for example 5 from a failed send, marks every row as
					// result 2 with that same code.
					loginfoTemp.setResult(2);
					loginfoTemp.setErrCode(errorCodeTemp);
					loginfoTemp.setErrInfo(TEErrorResourceUtil
							.getErrCodeResWithDot(errorCodeTemp));
				}
				loginfoList.add(loginfoTemp);

			}
			// Second pass: the user, location, command, operation name and object are the same for
			// every entry of this request.
			int size = loginfoList.size();
			for (int i = 0; i < size; i++) {
				loginfoTemp = (TELogInfo) loginfoList.get(i);
				loginfoTemp.setCmdID(subfunc.getCode());
				loginfoTemp.setLocation(ipAddress);
				loginfoTemp.setUserID(userIDParam);
				loginfoTemp.setUserName(TESysManagerBean.getInstance()
						.getSysUser());
				loginfoTemp.setOperateName(subfunc.getSubFuncDes(neid));
				loginfoTemp.setOperateObject(operObjStr);
				// Each entry is written separately, so a request of three rows produces three log
				// records.
				TELogMgr.writeLog((TELogInfo) loginfoList.get(i));
			}
		} catch (NumberFormatException e) {
			// The fault only goes to the normal logger; outputData and the operation result are
			// not changed.
			TELogFactory.getNormalLogger().error("Writer Log Fault:\n", e);
		} catch (IndexOutOfBoundsException e) {
			// Table参数获取越界异常
			TELogFactory.getNormalLogger().error("Writer Log Fault:\n", e);
		}
	}

	/**
	 * Describes one row in the resource file's language; a row with an unrecognised operateFlag
	 * gives an empty string.
	 */
	@Override
	public String getDetailStr(RowParams rowparams) {
		// 即时操作的细节字符串
		StringBuffer operDescBuff = new StringBuffer();
		
		// Read on every call, so the resource path follows the current system language: ip, ptn,
		// res, diffserv, then diffserv_ plus the language and .ini, joined with the platform
		// separator.
		String LANGUAGE =  TESysManagerBean.getInstance().getlanguage();
		String DIFFSERV_RES = "ip" + File.separator + "ptn"
		+ File.separator + "res" + File.separator + "diffserv"
		+ File.separator + "diffserv_" + LANGUAGE + ".ini";
		TEResourceUtil resourceUtil = TEGetFilePath.getResource(neid, DIFFSERV_RES);

		String stroperateFlag = rowparams.getParam("operateFlag").getValue();
		// 修改CoS优先级映射配置的名称
		if ("modifyName".equals(stroperateFlag)) {
			// Example with cosID 3 and cosName abc: the modifyName text, a space, then cosID text
			// ":3," and cosName text ":abc".
			operDescBuff.append(resourceUtil.getString("modifyName"))
					.append(" ").append(resourceUtil.getString("cosID"))
					.append(":")
					.append(rowparams.getParam("cosID").getValue()).append(",")
					.append(resourceUtil.getString("cosName")).append(":")
					.append(rowparams.getParam("cosName").getValue());
		}
		// 删除映射关系
		if ("deleteMap".equals(stroperateFlag)) {
			// cosMapType is shown through its own resource key, so value 1 looks up "cosMapType1",
			// while cosID and encapsValue are shown as given.
			String cosMapType = rowparams.getParam("cosMapType")
					.getValue();
			operDescBuff.append(resourceUtil.getString("deleteMap"))
					.append(" ").append(resourceUtil.getString("cosID"))
					.append(":").append(
							rowparams.getParam("cosID").getValue()).append(",")
					.append(resourceUtil.getString("cosMapType"))
					.append(":").append(
							resourceUtil.getString("cosMapType"+cosMapType)).append(",")
					.append(resourceUtil.getString("encapsValue"))
					.append(":").append(
							rowparams.getParam("encapsValue").getValue());
		}
		// 修改映射关系
		if ("modifyMap".equals(stroperateFlag)) {
			String cosMapType = rowparams.getParam("cosMapType")
					.getValue();
			// cos is localized the same way, through the key "cos" followed by its value.
			String cos = rowparams.getParam("cos")
					.getValue();
			operDescBuff.append(resourceUtil.getString("modifyMap")).append(" ")
					.append(resourceUtil.getString("cosID")).append(":")
					.append(rowparams.getParam("cosID").getValue()).append(",")
					.append(resourceUtil.getString("cosMapType")).append(":")
					.append(resourceUtil.getString("cosMapType"+cosMapType))
					.append(",")
					.append(resourceUtil.getString("encapsValue")).append(":")
					.append(rowparams.getParam("encapsValue").getValue()).append(
							",").append(resourceUtil.getString("cos")).append(
							":").append(resourceUtil.getString("cos"+cos));
		}

		return operDescBuff.toString();
	}

}
