/*
 * Base for handlers of one ASN request/response pair. handleRequest copies the command code, user
 * ID, sender IP and the response's result list into fields, resets the response to defaults, then
 * runs the subclass's handleRequestImpl. An exception from that step becomes a fixed error code, a
 * failure entry in the result list and an operation-log record. Helpers turn a Datainterface
 * result's error code and per-row errors into failure entries on that same shared list, and
 * writeLog builds the log record from its first entry.
 */
package com.huawei.nglct.nemgr.marine.e2e.asnmgr;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.nglct.cbb.log.TEAsn1Util;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.core.taskmgr.TETaskInfo;
import com.huawei.nglct.nelist.model.TopoUtility;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnASNReturn;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnASNReturnList;
import com.huawei.nglct.nemgr.marine.common.TEMarineUtil;
import com.huawei.nglct.nemgr.marine.e2e.util.TEMarineLogInfo;
import com.huawei.nglct.nemgr.marine.e2e.util.TEMarineLogMgrUtil;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.math.BigInteger;
import java.util.List;

import net.quarania.fstru.FStruct;

import org.slf4j.Logger;

/**
 * <p>
 * <b>项目名称</b>: TE 
 * <p>
 * <b>描述</b>: 提供了asn模块的代理处理的抽象类
 * <p>
 */
@SuppressWarnings("rawtypes")
public abstract class TEASNHandlerAbstractEx<AsnReq extends FStruct, AsnRsp extends FStruct> implements TEASNHandlerInterfaceEx<AsnReq, AsnRsp>
{
	// 日志对象
	protected static final Logger normalLogger = TELogFactory.getNormalLogger();
	
	// 资源文件
	protected static final TEResourceUtil res = TEASNConstants.RES;
	
	// 命令ID
	protected int cmdID = -1;
	
	// 用户ID
	protected int userID = -1;
	
	// 网元名
	protected String neName = "";
	
	// ip地址
	protected String senderProcIP;
	
	/**
	 * Kept so writeLog can pass the request to getDetailStr.
	 */
	protected AsnReq req;
	
	/**
	 * Read from the response's "resultList" field; every failure entry added by this class goes
	 * here, and writeLog takes its code from the first entry.
	 */
	protected AsnASNReturnList asnASNReturnList;
	
	/** 日志 */
	protected TEMarineLogInfo marineLogInfo;
    
	/**
	 * <p>
	 * <b>描述</b>: 处理流程
	 */
    @Override
    public int handleRequest(AsnReq req, AsnRsp rsp, TaskMgr tm, TETaskInfo info) {
        this.req = req;
    	cmdID = info.getMsgHead().cmdCode;
        // These reads run before the response is reset and before any subclass work, so the fields
        // are set by the time handleRequestImpl and the helpers use them.
        asnASNReturnList = TEMarineUtil.getValue(rsp, "resultList", AsnASNReturnList.class);
        userID = TEMarineUtil.getValue(req, "userID", BigInteger.class).intValue();
        senderProcIP = TopoUtility.ipToString(info.getMsgHead().senderProcIP);
        
        normalLogger.info("TEASNHandlerAbstractEx.handleRequest begin, cmdID = " + cmdID);
		//打印req
		normalLogger.info(TEAsn1Util.getAsn1String(req));
		// 设置返回列表为空
		TEMarineUtil.setDefaultAsnValue(rsp);
        
        int handle = 0;
        try
        {
            handle = handleRequestImpl(req,rsp);
        }catch(Exception e){
            normalLogger.error("handleRequestImpl error!",e);
            // writeLog(handle) adds a failure entry with this code and writes the log record; the
            // same code is also the return value.
            handle = 1090615468;
            writeLog(handle);
        }
        
        //打印rsp
        normalLogger.info(TEAsn1Util.getAsn1String(rsp));
		normalLogger.info("TEASNHandlerAbstractEx.handleRequest end, cmdID = " + cmdID);
		
        return handle;
    }
    
	/**
	 * <p>
	 * <b>描述</b>: 处理命令的方法
	 * <p>
	 * @return 错误码
	 */
	protected abstract int handleRequestImpl(AsnReq req, AsnRsp rsp);
	
	/**
	 * <p>
	 * <b>描述</b>: 处理输出数据，失败时将结果加入返回列表
	 * <p>
	 * @param outputData
	 * @return 错误码
	 */
	protected int dealOutputData(Datainterface outputData) {
		// 返回码
		int err = Integer.parseInt(outputData.getErrorMessage().getErrorcode());
		// Zero means success and adds nothing; with business params each row's own nonzero errors
		// are added, otherwise one entry for neName carries the overall error info. parseInt
		// throws if the code text is not a decimal integer.
		if (0 != err) {
			if(null != outputData.getBussinessParams()){
				List<RowParams> rowParamList = outputData.getBussinessParams().getRowParamList();
				addRetToRsp(rowParamList);
			} else {
			    String reason = outputData.getErrorMessage().getErrorinfo();
			    addRetToRsp(neName, err, reason);
			}
		}
		
		return err;
	}
	
	/**
	 * <p>
	 * <b>描述</b>: 将各行的失败结果添加到返回列表
	 * <p>
	 * @param rowParamList
	 */
	protected void addRetToRsp(List<RowParams> rowParamList) {
		for (RowParams rowParam : rowParamList) {
			RowErrors[] rowErrors = rowParam.getRowErrors();
			for (RowErrors rowError : rowErrors) {
				int errCode = Integer.parseInt(rowError.getErrorMessage().getErrorcode());
				String reason = rowError.getErrorMessage().getErrorinfo();
				String operObj = "";
				if (0 != errCode) {
					// The operated object is the row's "nename" param value, or empty text when
					// the row has none.
					Param param = rowError.getParam("nename");
					if (null != param) {
						operObj = param.getValue();
					}
					
					addRetToRsp(operObj, errCode, reason);
				}
			}
		}
	}
	
	/**
	 * <p>
	 * <b>描述</b>: 写日志
	 * <p>
	 * @return 日志结果
	 */
	protected int writeLog() {
		// 结果
		int errCode = 0;
		// Only the first entry's code decides the result; an empty list counts as success with
		// code 0.
		if(!asnASNReturnList.isEmpty()) {
            AsnASNReturn ret = (AsnASNReturn) asnASNReturnList.get(0);
            errCode = ret.retCode.intValue();
        }
		
		boolean isSuccess = (0 == errCode);
		// The logged result is 0 for success and 2 for failure.
		int result = isSuccess ? 0 : 2;
		
		if (isNeedWriteLog()) {
			marineLogInfo = new TEMarineLogInfo();
			marineLogInfo.setCmdID(cmdID);
			marineLogInfo.setUserID(userID);
			marineLogInfo.setOperateName(getOperateName());
			// The operation name fills both the name and the object of the log record.
			marineLogInfo.setOperateObject(getOperateName());
			marineLogInfo.setIpAddress(senderProcIP);	
			marineLogInfo.setOperateDesc(getDetailStr(req));
			marineLogInfo.setErrCode(errCode);
			marineLogInfo.setResult(result);	
			TEMarineLogMgrUtil.writeLog(marineLogInfo);
		}	
		
		return result;
	}
    
    /**
     * <p>
     * <b>描述</b>: 写日志
     * <p>
     * @param errCode
     */
    protected int writeLog(int errCode) {
        boolean isSuccess = (0 == errCode);
        AsnASNReturn asnSingleReturn = new AsnASNReturn();
        asnSingleReturn.isSuccess = isSuccess;
        asnSingleReturn.retCode = BigInteger.valueOf(errCode);
        // This entry carries only the success flag and code, with no operObj or reason.
        asnASNReturnList.add(asnSingleReturn);
        
        return writeLog();
    }

	/**
	 * <p>
	 * <b>描述</b>: 获取操作详情
	 * <p>
	 * @param req
	 * @return 操作详情
	 */
	protected String getDetailStr(AsnReq req) {
        // 子类可重写以提供各自的操作详情
		return getOperateName();
	}
    
	/**
     * <p>
     * <b>描述</b>: 是否写日志
     * <p>
     * @return 是否写日志
     */
    protected boolean isNeedWriteLog() {
		return true;
	}
	
    /**
     * <p>
     * <b>描述</b>: 获取操作名字
     * <p>
     * @return 操作名字
     */
    protected String getOperateName() {
		// The command code as decimal text is the resource key, e.g. cmdID 42 looks up "42".
		return res.getString(String.valueOf(cmdID));
	}
    
	/**
	 * <p>
	 * <b>描述</b>: 添加返回值
	 * <p>
	 * @param operObj
	 * @param errCode
	 * @param reason
	 */
	private void addRetToRsp(String operObj, int errCode, String reason) {
		
		boolean isSuccess = (0 == errCode);
		// Success codes are never added, so the list holds only failures.
		if (isSuccess) {
			return;
		}
		
		AsnASNReturn asnSingleReturn = new AsnASNReturn();
		// String.getBytes() encodes with the platform default charset; reason stays unset when it
		// is null.
		asnSingleReturn.operObj = operObj.getBytes();
		asnSingleReturn.isSuccess = isSuccess;
		asnSingleReturn.retCode = BigInteger.valueOf(errCode);
		if (null != reason) {
			asnSingleReturn.reason = reason.getBytes();
		}
		asnASNReturnList.add(asnSingleReturn);
	}
    
    protected void addExtraReturnListToRsp(AsnASNReturnList returnList) {
        asnASNReturnList.addAll(returnList); 
    }
	
    protected void setNeName(String neName) {
    	this.neName = neName;
    }
}
