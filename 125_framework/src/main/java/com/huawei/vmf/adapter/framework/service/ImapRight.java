/*
 * Decides whether the sender of a Task, identified by the token string in its message header, may
 * run a command, either on its own or on one or more device ids, and returns 0 on success or a
 * non-zero code. Overloads that take a userID first validate the token with TokenVertifyUtil.
 * Several overloads then hand the decision to a registered IIMapRightCheck extension. Otherwise
 * they build an IMapRight of (main type, sub type, device id, command id) and ask
 * InterfaceRightCheck, and on failure they write an audit record through writeErrorLog as well as
 * a log line. Collection overloads return the code of the first id that fails, and overloads
 * without a userID skip both the token test and the audit record.
 */
package com.huawei.vmf.adapter.framework.service;

import com.huawei.commextend.frameutil.IMapRight;
import com.huawei.commextend.frameutil.InterfaceRightCheck;
import com.huawei.commextend.taskmgr.Task;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.TokenVertifyUtil;
import com.huawei.vmf.adapter.common.utilty.WriteLog;
import com.huawei.vmf.adapter.framework.Activator;
import com.huawei.vmf.adapter.fservice.devicemgr.service.IDeviceService;
import com.huawei.vmf.extendpoint.framework.IIMapRightCheck;
import com.huawei.vmf.extendpoint.framework.IMapRightDevIDConverter;
import com.huawei.vmf.extendpoint.register.FrameExtendPointServiceMgr;

import java.util.Collection;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

public class ImapRight {
    
    /**
     * Together with SUB_TYPE and device id 0, this type pair is used for checks that authorize
     * only the command and not a particular device.
     */
    public static final int MAIN_TYPE = 201;
    
    public static final int SUB_TYPE = 12;
    
    public static final int SECU_ERR_RIGHT_CHECK_FAIL = 76546017;
    
    public static final int SECU_ERR_INVALIDTOKEN_ERROR = 76541952;
    
    public static final int IM_SUCCESS = 0;
    
    /**
     * Returned for every local precondition failure in this class, such as a null or empty device
     * list or an invalid token, and not only for communication problems.
     */
    public static final int SECU_ERR_COMMUNICATE_FAIL = -1;
    
    private static final String INVALID_TOKEN_ERR = "the token is inValid!";
    
    private static final Logger logger = LoggerFactory.getLogger(ImapRight.class);
    
    
    /**
     * Default object type for device-scoped checks, and also the value put in when a caller passes
     * FAIL_TYPE as the main type; NE_SUB_TYPE plays the same role for the sub type.
     */
    private static final int NE_MAIN_TYPE = 20;
    
	private static final int NE_SUB_TYPE = 200;
	
	/**
	 * Result flag given to WriteLog.writeLog in every audit record written here, and every such
	 * record describes a failed check.
	 */
	private static final int OPER_NOTOK = 2;
	
	/**
     * Command id used for the device-object right check
     */
    private static final int DEVCHECK_CMD = -2;
    
    /**
     * Device id put into an IMapRight when only the command is checked; checkRight(Task, int) also
     * passes it to the extension check.
     */
    private static final int OPERCHECK_DEVID = 0;
    
    /**
     * Sentinel meaning "use the default type"; checkRightForMainType also starts ret at this value
     * so that an invalid token counts as a failure.
     */
    private static final int FAIL_TYPE = -1;
    
    /**
     * Prevents instantiation, since every member is static.
     */
    private ImapRight()
    {
    }
        
    /**
     * 调用该方法时,检查操作对象
     * @param task 任务
     * @param devIDs 逻辑设备id列表
     * @param CmdID 操作码
     * @return 是否成功
     */
    @Deprecated
    public static int checkRight(final Task task, final Collection<Integer> devIDs, final int CmdID) { 
        
        // A null or empty list counts as failure (-1) rather than as a vacuous success.
        if (CollectionUtils.isEmpty(devIDs))
        {
            return SECU_ERR_COMMUNICATE_FAIL;
        }
        
        for (Integer devID : devIDs)
        {
            // Resolves to checkRight(Task, Integer, int), which neither validates the token nor
            // writes an audit record; ids after the first failing one are not checked.
            int ret = checkRight(task, devID, CmdID);
            if (IM_SUCCESS != ret)
            {
                return ret;
            }
        }
        
        return IM_SUCCESS;
    }
    
    /**
     * 调用该方法时,按指定类型检查操作对象
     * @param task 任务
     * @param devIDs 逻辑设备id列表
     * @param CmdID 操作码
     * @param mainType main类型
     * @param subType sub类型
     * @return 是否成功
     */
    @Deprecated
    public static int checkRight(final Task task, final Collection<Integer> devIDs, final int CmdID, final int mainType, final int subType) { 
        
        if (CollectionUtils.isEmpty(devIDs))
        {
            return SECU_ERR_COMMUNICATE_FAIL;
        }
        
        for (Integer devID : devIDs)
        {
            // Same first-failure loop, here through checkRight(Task, Integer, int, int, int),
            // where a type of -1 falls back to 20 or 200.
            int ret = checkRight(task, devID, CmdID, mainType, subType);
            if (IM_SUCCESS != ret)
            {
                return ret;
            }
        }
        
        return IM_SUCCESS;
    }
    
    /**
     * 调用该方法时,不需要做操作对象鉴权
     * @param userID 用户id,没用到
     * @param task 任务
     * @param cmdID 操作码
     * @return 是否成功
     */
    public static int checkRight(final int userID, final Task task, final int cmdID) {
        // The token is tested before InterfaceRightCheck is asked, so an invalid token returns -1
        // without any audit record.
        if(!TokenVertifyUtil.isTokenValid(task)){
            logger.error(INVALID_TOKEN_ERR);
            return SECU_ERR_COMMUNICATE_FAIL;
        }
        // Command-only check: type (201, 12) with device id 0.
        final IMapRight right = new IMapRight(MAIN_TYPE, SUB_TYPE, OPERCHECK_DEVID, cmdID);
        int ret = InterfaceRightCheck.checkRight(task.getMsg().mheader.getTokenString(), right);
        if(IM_SUCCESS != ret)
        {
            String ipAddress = WriteLog.getClientIpFromTask(task);
            // The audit record takes the user id from the task rather than from the userID
            // argument, and records type (20, 200) with no device, whatever type the right was
            // checked under.
            writeErrorLog(WriteLog.getUserIDFromTask(task), cmdID, ret, 
                    ipAddress, NE_MAIN_TYPE, NE_SUB_TYPE, null);
            logger.error("ImapRight checkRight result is not success. ret = {}, CmdID = {}", ret, cmdID);
        }
        return ret;
    }
    /**
     * 该方法不做操作对象鉴权,只能用于某些特殊场景
     * @param userID 用户id,没用到
     * @param task 任务
     * @param cmdID 操作码
     * @param maintype main类型
     * @param subtype sub类型
     * @return 是否成功
     */
    public static int checkRight(final int userID, final Task task, final int cmdID, final int maintype, final int subtype) {
        if(!TokenVertifyUtil.isTokenValid(task)){
            logger.error(INVALID_TOKEN_ERR);
            return SECU_ERR_COMMUNICATE_FAIL;
        }
        // No -1 substitution happens here, so the caller's type pair goes to InterfaceRightCheck
        // exactly as given.
        final IMapRight right = new IMapRight(maintype, subtype, OPERCHECK_DEVID, cmdID);
        int ret = InterfaceRightCheck.checkRight(task.getMsg().mheader.getTokenString(), right);
        if(IM_SUCCESS != ret)
        {
            String ipAddress = WriteLog.getClientIpFromTask(task);
            writeErrorLog(WriteLog.getUserIDFromTask(task), cmdID, ret, 
                    ipAddress, NE_MAIN_TYPE, NE_SUB_TYPE, null);
            logger.error("ImapRight checkRight result is not success. ret = {}, CmdID = {}", ret, cmdID);
        }
        return ret;
    }
    
    /**
     * 比较常用的调用本方法时,同时对操作码和操作对象逻辑id鉴权
     * @param userID 用户id,没用到
     * @param task 任务
     * @param devID 逻辑设备id
     * @param cmdID 操作码
     * @return 是否成功
     */
    public static int checkRight(final int userID, final Task task, final Integer devID, final int cmdID) {
        if(!TokenVertifyUtil.isTokenValid(task)){
            logger.error(INVALID_TOKEN_ERR);
            return SECU_ERR_COMMUNICATE_FAIL;
        }
        // When an IIMapRightCheck extension is registered, its answer is final: the built-in check
        // and the audit logging are both skipped.
        Object rightcheck = FrameExtendPointServiceMgr.getInstance().getExtendPoitService(IIMapRightCheck.class);
		if(null != rightcheck) {
			return ((IIMapRightCheck)rightcheck).checkRight(task.getMsg().mheader.getTokenString(), devID, cmdID);
		}
		
		// The built-in path checks the command against this device id under the fixed type (20,
		// 200).
		final IMapRight right = new IMapRight(NE_MAIN_TYPE, NE_SUB_TYPE, devID, cmdID);
        int ret = InterfaceRightCheck.checkRight(task.getMsg().mheader.getTokenString(), right);
        if(IM_SUCCESS != ret)
        {
            String ipAddress = WriteLog.getClientIpFromTask(task);
            writeErrorLog(WriteLog.getUserIDFromTask(task), cmdID, ret, ipAddress, 
                    NE_MAIN_TYPE, NE_SUB_TYPE, devID);
            logger.error("ImapRight checkRight result is not success. ret = {}, devID = {}, CmdID = {}", ret, devID, cmdID);
        }
        return ret;
    }
    
    /**
     * Same as checkRight(int, Task, Integer, int) but without the token validity test; its only
     * caller is the list overload, which validates the token once for the whole list.
     */
    private static int checkRightWithOutToken(final Task task, final Integer devID, final int cmdID) {
    	Object rightcheck = FrameExtendPointServiceMgr.getInstance().getExtendPoitService(IIMapRightCheck.class);
		if(null != rightcheck) {
			return ((IIMapRightCheck)rightcheck).checkRight(task.getMsg().mheader.getTokenString(), devID, cmdID);
		}
    	
		final IMapRight right = new IMapRight(NE_MAIN_TYPE, NE_SUB_TYPE, devID, cmdID);
        int ret = InterfaceRightCheck.checkRight(task.getMsg().mheader.getTokenString(), right);
        if(IM_SUCCESS != ret)
        {
            String ipAddress = WriteLog.getClientIpFromTask(task);
            writeErrorLog(WriteLog.getUserIDFromTask(task), cmdID, ret, ipAddress, 
                    NE_MAIN_TYPE, NE_SUB_TYPE, devID);
            logger.error("ImapRight checkRight result is not success. ret = {}, devID = {}, CmdID = {}", ret, devID, cmdID);
        }
        return ret;
    }
    
    /**
     * 比较常用的调用本方法时,同时对操作码和操作对象逻辑id列表鉴权
     * @param userID 用户id,没用到
     * @param task 任务
     * @param devIDs 逻辑设备id列表,其中有一个失败则退出循环并且返回错误码
     * @param cmdID 操作码
     * @return 是否成功
     */
    public static int checkRight(final int userID,final Task task, final Collection<Integer> devIDs, final int cmdID) {
        
        // The empty-list test runs before the token test, so both cases return the same -1.
        if (CollectionUtils.isEmpty(devIDs))
        {
            return SECU_ERR_COMMUNICATE_FAIL;
        }
        
        if(!TokenVertifyUtil.isTokenValid(task)){
            logger.error(INVALID_TOKEN_ERR);
            return SECU_ERR_COMMUNICATE_FAIL;
        }
        
        for (Integer devID : devIDs)
        {
            int ret = checkRightWithOutToken(task, devID, cmdID);
            // Stops at the first non-zero code, so the ids after it are left unchecked.
            if (0 != ret)
            {
                return ret;
            }
        }
        
        return 0;
    }
    
    /**
     * 该方法做对下面设备和操作对象逻辑id共同鉴权，但使用时一定要注意逻辑ID的类型一定要是(20, 200)
     * @param userID 用户id,没用到
     * @param task 任务
     * @param devID 逻辑id,设备对应的逻辑id
     * @param cmdID 操作的cmdid
     * @param operMainType 操作对象的主类型
     * @param operSubType 操作对象的子类型
     * @return 是否成功
     */
    public static int checkRight(final int userID, final Task task, final Integer devID, final int cmdID, final int operMainType, final int operSubType) {
        
        if(!TokenVertifyUtil.isTokenValid(task)){
            logger.error(INVALID_TOKEN_ERR);
            return SECU_ERR_COMMUNICATE_FAIL;
        }
    
        // With an extension registered, operMainType and operSubType are ignored, because the
        // extension receives only the token, devID and cmdID.
        Object rightcheck = FrameExtendPointServiceMgr.getInstance().getExtendPoitService(IIMapRightCheck.class);
		if(null != rightcheck) {
			return ((IIMapRightCheck)rightcheck).checkRight(task.getMsg().mheader.getTokenString(), devID, cmdID);
		}
		
        // Example: operMainType -1 and operSubType 5 give the right type (20, 5); any other value,
        // including negatives other than -1, is used unchanged.
        int mainType = operMainType;
        if (FAIL_TYPE == mainType)
        {
            mainType = NE_MAIN_TYPE;
        }
        
        int subType = operSubType;
        if (FAIL_TYPE == subType)
        {
            subType = NE_SUB_TYPE;
        }
        
        IMapRight right = new IMapRight(mainType, subType, devID, cmdID);
        int ret = InterfaceRightCheck.checkRight(task.getMsg().mheader.getTokenString(), right);
        if(IM_SUCCESS != ret)
        {
            String ipAddress = WriteLog.getClientIpFromTask(task);
            writeErrorLog(WriteLog.getUserIDFromTask(task), cmdID, ret, ipAddress, mainType, subType, devID);
            logger.error("ImapRight checkRight result is not success. ret = {}, devID = {}, CmdID = {}, mainType = {}, subType = {}", 
                    ret, devID, cmdID, mainType, subType);
        }
        return ret;
    }
    
    /**
     * Two-stage check that needs both stages to pass: first the device, using DEVCHECK_CMD under
     * the device type, then the command under the operation type with device id 0. A device
     * failure returns at once without the second stage. The IIMapRightCheck extension is not
     * consulted here, only the device-id converter.
     */
    public static int checkRightForMainType(final int userID, final Task task, final Integer devID, final int cmdID, 
            final int devMainType, final int devSubType, final int operMainType, final int operSubType) {
        
        int devMainTypeUsed = 0;
        int devSubTypeUsed = 0;
        // Type mapping: a value above -1 is kept, -1 becomes 20 (or 200 for the sub type), and
        // anything below -1 stays 0; for example, devMainType -5 gives 0.
        if(FAIL_TYPE < devMainType)
        {
            devMainTypeUsed = devMainType;
        }
        if(FAIL_TYPE < devSubType)
        {
            devSubTypeUsed = devSubType;
        }
        if (FAIL_TYPE == devMainType)
        {
            devMainTypeUsed = NE_MAIN_TYPE;
        }
        if (FAIL_TYPE == devSubType)
        {
            devSubTypeUsed = NE_SUB_TYPE;
        }

    	// A registered converter maps devID to the id used in the device right, while the audit
    	// records below still carry the caller's devID.
    	Object converter = FrameExtendPointServiceMgr.getInstance().getExtendPoitService(IMapRightDevIDConverter.class);
		// Unboxing makes a null devID throw NullPointerException here.
		int imapRightDevID = devID;
		if (converter != null) {
			imapRightDevID = ((IMapRightDevIDConverter)converter).getIMapRightDevID(devID);
		}
    	
    	IMapRight devRight = new IMapRight(devMainTypeUsed, devSubTypeUsed, imapRightDevID, DEVCHECK_CMD);
        int ret = FAIL_TYPE;
        // Unlike the other overloads, an invalid token does not return early: ret stays -1, so the
        // failure branch writes an audit record and returns -1.
        if(TokenVertifyUtil.isTokenValid(task)){
            ret = InterfaceRightCheck.checkRight(task.getMsg().mheader.getTokenString(), devRight);
        }else{
            logger.error(INVALID_TOKEN_ERR);
        }
        if(IM_SUCCESS != ret)
        {
            String ipAddress = WriteLog.getClientIpFromTask(task);
            writeErrorLog(WriteLog.getUserIDFromTask(task), cmdID, ret, 
                    ipAddress, devMainTypeUsed, devSubTypeUsed, devID);
            logger.error("ImapRight checkDevRight result is not success. ret = {}, devID = {}, CmdID = {}, mainType = {}, subType = {}",
                    ret, devID, cmdID, devMainTypeUsed, devSubTypeUsed);
            return ret;
        }
        
        // The operation types are used as given, with no -1 substitution.
        IMapRight operRight = new IMapRight(operMainType, operSubType, OPERCHECK_DEVID, cmdID);
        ret = InterfaceRightCheck.checkRight(task.getMsg().mheader.getTokenString(), operRight);
        if(IM_SUCCESS != ret)
        {
            String ipAddress = WriteLog.getClientIpFromTask(task);
            // The audit record carries the device types, while the log line below reports the
            // operation types.
            writeErrorLog(WriteLog.getUserIDFromTask(task), cmdID, ret, ipAddress, 
                    devMainTypeUsed, devSubTypeUsed, devID);
            logger.error("ImapRight checkOperRight result is not success. ret = {}, devID = {}, CmdID = {}, mainType = {}, subType = {}",
                    ret, devID, cmdID, operMainType, operSubType);
        }
        return ret;
    }
    
    /**
     * Runs checkRightForMainType for each id, forwarding userID and all four types, and returns
     * the first non-zero code.
     */
    public static int checkRight(final int userID, final Task task, final Collection<Integer> devIDs, final int cmdID, 
            final int DevMainType, final int DevSubType, final int operMainType, final int operSubType) {
        
        if (CollectionUtils.isEmpty(devIDs))
        {
            return SECU_ERR_COMMUNICATE_FAIL;
        }
        
        for (Integer devID : devIDs)
        {
            int ret = checkRightForMainType(userID, task, devID, cmdID, 
                    DevMainType, DevSubType, operMainType, operSubType);
            if (0 != ret)
            {
                return ret;
            }
        }
        
        return IM_SUCCESS;
    }
    
    /**
     * Each id goes through the six-argument overload, so the token is validated again for every
     * id.
     */
    public static int checkRight(final int userID, final Task task, final Collection<Integer> devIDs, final int cmdID, final int mainType, final int subType) {
        
        if (CollectionUtils.isEmpty(devIDs))
        {
            return SECU_ERR_COMMUNICATE_FAIL;
        }
        
        for (Integer devID : devIDs)
        {
            int ret = checkRight(userID, task, devID, cmdID, mainType, subType);
            if (0 != ret)
            {
                return ret;
            }
        }
        
        return IM_SUCCESS;
    }
    
    /**
     * Overload taking the client IP as a Long, which ImapRightForVmt calls; calls inside this
     * class pass a String and so select the overload below.
     */
    public static void writeErrorLog(final int userID, final int cmdID, final int ret, 
    		final Long ipAddress, final int mainType, final int subType, final Integer devID)
    {
    	// The operation-object text is looked up by key through WriteLog.getString.
    	final String operObj = WriteLog.getString("checkrightmodule");
    	final String operateDesc = getOperDescFail(devID);
        WriteLog.writeLog(userID, cmdID, ret, OPER_NOTOK, ipAddress, mainType, subType, operObj, operateDesc);
    }
    
    public static void writeErrorLog(final int userID, final int cmdID, final int ret, 
    		final String ipAddress, final int mainType, final int subType, final Integer devID)
    {
    	final String operObj = WriteLog.getString("checkrightmodule");
    	final String operateDesc = getOperDescFail(devID);
        WriteLog.writeLog(userID, cmdID, ret, OPER_NOTOK, ipAddress, mainType, subType, operObj, operateDesc);
    }
    
    /**
     * Builds the failure description from the "failReason" and "checkRightFail" texts, followed by
     * the device name and IP when devID is not null.
     */
    private static String getOperDescFail(final Integer devID)
    {
    	final StringBuffer operateDescFail = new StringBuffer();
    	operateDescFail.append(WriteLog.getString("failReason")).append(WriteLog.getString("checkRightFail"));
		if (null != devID)
		{
			try
			{
				// Device details are appended only after both lookups succeed, so one failing
				// lookup leaves no partial device information.
				final IDeviceService service = Activator.getDeviceService();
				final String devName = service.getDevNameByID(devID);
				final String devIP = service.getDevIPByID(devID);
				operateDescFail.append('\n').append(WriteLog.getString("devname"))
					.append(devName).append(',').append(WriteLog.getString("devip")).append(devIP);
			}
			catch (VMFException e)
			{
				// A lookup failure is only logged; the description still holds the generic reason
				// text.
				logger.error("getDevSysInfo fail. ", e);
			}
		}
		return operateDescFail.toString();
    }
    
    /**
     * No token validity test and no audit record; the extension, if registered, is given device id
     * 0.
     */
    public static int checkRight(final Task task, final int cmdID)
    {
    	Object rightcheck = FrameExtendPointServiceMgr.getInstance().getExtendPoitService(IIMapRightCheck.class);
		if(null != rightcheck) {
			return ((IIMapRightCheck)rightcheck).checkRight(task.getMsg().mheader.getTokenString(), OPERCHECK_DEVID, cmdID);
		}

        IMapRight right = new IMapRight(MAIN_TYPE, SUB_TYPE, OPERCHECK_DEVID, cmdID);
        int ret = InterfaceRightCheck.checkRight(task.getMsg().mheader.getTokenString(), right);
        if(IM_SUCCESS != ret)
        {
            logger.error("ImapRight checkRight result is not success. ret = {}, CmdID = {}", ret, cmdID);
        }
        return ret;
    }
    
    /**
     * Device-scoped check under the fixed type (20, 200), with no token validity test and no audit
     * record.
     */
    public static int checkRight(final Task task, Integer devID, final int cmdID)
    {
    	Object rightcheck = FrameExtendPointServiceMgr.getInstance().getExtendPoitService(IIMapRightCheck.class);
		if(null != rightcheck) {
			return ((IIMapRightCheck)rightcheck).checkRight(task.getMsg().mheader.getTokenString(), devID, cmdID);
		}
    	
        IMapRight right = new IMapRight(NE_MAIN_TYPE, NE_SUB_TYPE, devID, cmdID);
        int ret = InterfaceRightCheck.checkRight(task.getMsg().mheader.getTokenString(), right);
        if(IM_SUCCESS != ret)
        {
            logger.error("ImapRight checkRight result is not success. ret = {}, devID = {}, CmdID = {}", ret, devID, cmdID);
        }
        return ret;
    }
    
    /**
     * Same as the six-argument userID overload except that it has no token test and writes no
     * audit record; a type of -1 still falls back to 20 or 200.
     */
    public static int checkRight(final Task task, Integer devID, final int cmdID, final int devMainType, final int devSubType)
    {
    	Object rightcheck = FrameExtendPointServiceMgr.getInstance().getExtendPoitService(IIMapRightCheck.class);
		if(null != rightcheck) {
			return ((IIMapRightCheck)rightcheck).checkRight(task.getMsg().mheader.getTokenString(), devID, cmdID);
		}
    	
        int mainType = devMainType;
        if (FAIL_TYPE == mainType)
        {
            mainType = NE_MAIN_TYPE;
        }
        
        int subType = devSubType;
        if (FAIL_TYPE == subType)
        {
            subType = NE_SUB_TYPE;
        }
        
        IMapRight right = new IMapRight(mainType, subType, devID, cmdID);
        int ret = InterfaceRightCheck.checkRight(task.getMsg().mheader.getTokenString(), right);
        if(IM_SUCCESS != ret)
        {
            logger.error("ImapRight checkRight result is not success. ret = {}, devID = {}, CmdID = {}, mainType = {}, subType = {}", 
                    ret, devID, cmdID, mainType, subType);
        }
        return ret;
    }        
}
