/*
 * Handles NE login, logout, current-user query, user switch and password change for one device at
 * a time. Each operation picks its path by comparing the runtime process ID with a fixed character
 * constant. In the matching process, work is forwarded as an ASN request through ForwardToSvc, and
 * login also goes through the common operation service. Elsewhere the NETCONF client factory or
 * NETCONF service is called directly, except logout, which always forwards. Device details come
 * from the device cache, replaced by the DAO record when one exists, and the NE user name comes
 * from the stored TECommuNE record. setModifyNEPWD must be called before modifyNEPassword, and
 * login, logout and switch send NE_LOGIN_STATUS_EVENT only when the login status service reports a
 * change.
 */
package com.huawei.trans.ptn.vmtcustom.security;

import com.huawei.communicate.core.info.ProcessInfo;
import com.huawei.core.util.common.TEServiceManager;
import com.huawei.core.util.event.NemgrEventManagerIF;
import com.huawei.core.util.threadlocal.TaskContext;
import com.huawei.nglct.service.ITENEQxCommonOperationService;
import com.huawei.nglct.util.convertor.IPAddressUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.trans.asn.common.AsnBulkReturn;
import com.huawei.trans.asn.common.AsnOneReturn;
import com.huawei.trans.asn.nesecurity.AsnBulkRequest;
import com.huawei.trans.asn.nesecurity.nesecurityasn.AsnSetCurNeUserReq;
import com.huawei.trans.common.devicecache.TEDeviceCache;
import com.huawei.trans.common.util.ForwardToSvc;
import com.huawei.trans.communication.para.service.ITENELoginStatusService;
import com.huawei.trans.ptn.vmtcustom.common.TEPtnResourceMgr;
import com.huawei.trans.ptn.vmtcustom.inf.TEModifyNEPWDInf;
import com.huawei.trans.ptn.vmtcustom.inf.TEUserLoginMgrInf;
import com.huawei.uflight.event.client.MapEvent;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.uflight.ProcessInfoHelper;
import com.huawei.vmf.adapter.common.utilty.WriteLog;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;
import com.huawei.vmf.adapter.fservice.devicemgr.model.TECommuNE;
import com.huawei.vmf.adapter.fservice.netconf.para.service.INetConfService;
import com.huawei.vmf.common.tool.PlatformCipherTool;
import com.huawei.vmf.common.tool.StringUtil;
import com.huawei.vmf.netconf.common.service.NetconfAccessInfo;
import com.huawei.vmf.netconf.service.INetconfClientFactory;
import com.huawei.vmf.qat.common.rsp.OperErrorInfo;
import com.huawei.vmf.qat.common.rsp.OperResult;
import com.huawei.vmf.qat.common.rsp.OperResultType;
import com.huawei.vmf.qat.security.support.SessionDataHolder;
import com.huawei.vmf.qat.security.support.UserInfo;
import com.huawei.vmf.qat.security.util.FrameCipherUtil;
import com.huawei.vmf.qat.service.domain.DeviceForm;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * NE's security management module
 */
public class TEUserLoginMgrBean implements TEUserLoginMgrInf
{
    /** log */
    private static final Logger LOGGER = LoggerFactory.getLogger(TEUserLoginMgrBean.class);

    /** NE not exist */
    public static final int NE_NOT_EXIST = 1090596385;

    /** vmf dao */
    private final IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);

    /** modify ne password */
    private TEModifyNEPWDInf modifyNEPWD = null;

    /** NE login status -UNCONNECTED */
    public static final byte LOGIN_STATUS_N = 1;
    /** NE login status -CONNECTED */
    public static final byte LOGIN_STATUS_Y = 0;
    
    /** NE login status change event */
    public static final String NE_LOGIN_STATUS_EVENT = "NE_LOGIN_STATUS_EVENT";

    /** TE_SMCMD_SETCURNEUSER_OFFLINE */
    private static final int TE_SMCMD_SETCURNEUSER_OFFLINE = 2187442;
    /** TE_SMCMD_SETCURNEUSER */
    private static final int TE_SMCMD_SETCURNEUSER = 2117639;
    /** TE_SMCMD_NELOGIN */
    private static final int TE_SMCMD_NELOGIN = 2117634;
    /** TE_SMCMD_NELOGOUT */
    private static final int TE_SMCMD_NELOGOUT = 2117635;
    /** TE_SMCMD_SETNEUSERPWD */
    private static final int TE_SMCMD_SETNEUSERPWD = 2117651;

    /**
     * getNEQxCommonOperationService
     * 
     * @return service<br>
     * 
     */
    public static ITENEQxCommonOperationService getNEQxCommonOperationService()
    {
        // Looked up from TEServiceManager on each call rather than cached. loginNE and logoutNE
        // use it to apply the NE login or logout once the forwarded request has returned 0.
        return TEServiceManager.getInstance().getService(ITENEQxCommonOperationService.class);
    }
    
    /**
     * getNeCommuStatusService
     * 
     * @return service<br>
     * 
     */
    public static ITENELoginStatusService getNeCommuStatusService()
    {
        // Supplies the stored login status and the changed-or-not check that gates
        // NE_LOGIN_STATUS_EVENT in loginNE, logoutNE and switchNEUser.
        return TEServiceManager.getInstance().getService(ITENELoginStatusService.class);
    }

    /**
     * getNemgrEventService
     * 
     * @return service<br>
     * 
     */
    public static NemgrEventManagerIF getNemgrEventService()
    {
        // Event sender for NE_LOGIN_STATUS_EVENT. Each status change is sent twice through it,
        // once synchronously and once asynchronously.
        return TEServiceManager.getInstance().getService(NemgrEventManagerIF.class);
    }

    /**
     * query current login user
     * 
     * @param deviceID device ID <br>
     * @return OperResult<br>
     * 
     */
    @Override
    public OperResult<TENELoginInfo, String> queryCurLoginUser(String deviceID)
    {
        OperResult<TENELoginInfo, String> operResult = new OperResult<TENELoginInfo, String>();
        // deviceID must be a decimal string, or Integer.parseInt throws NumberFormatException. The
        // cached device must also exist, because getDevID is called on it at once.
        DevSysInfo devInfo = TEDeviceCache.getInstance().getDevice(Integer.parseInt(deviceID));
        int devID = devInfo.getDevID();
        Collection<DevSysInfo> devInfos = getDevSysInfos(devID);

        // Prefers the DAO record when the DAO returns one. getDevSysInfos returns an empty
        // collection on query failure, so in that case the cached entry is used.
        devInfo = devInfos.isEmpty() ? devInfo : devInfos.iterator().next();
        ProcessInfo procInfo = ProcessInfoHelper.getRuntimeProcessInfo();
        // Chooses the path by running process. In the process whose ID equals this constant, the
        // state is read from the login status service instead of testing a live connection.
        if ('\u0fbb' == procInfo.getProcID())
        {
            // query in comm query process
            List<Integer> neIDs = new ArrayList<Integer>();
            neIDs.add(devID);
            Collection<TECommuNE> commuNEs = getCommuNEs(neIDs);
            TECommuNE commuNE = commuNEs.isEmpty() ? null : commuNEs.iterator().next();
            // A missing TECommuNE record gives an empty user name. Unlike the other branch, an
            // empty name is not treated as an error here.
            String neUserForComm = (commuNE == null) ? "" : commuNE.getDevNEUser();

            // ne user return
            int iLoginStatus = getNeCommuStatusService().getNeLoginStatus(devID);
            TENELoginInfo neLoginInfo = new TENELoginInfo();
            neLoginInfo.setDevID(devID);
            neLoginInfo.setDevIP(devInfo.getDevIP());
            neLoginInfo.setDevName(devInfo.getDevName());
            neLoginInfo.setDevUserName(neUserForComm);
            // Status 0 equals LOGIN_STATUS_Y (connected). Any other value, for example 1, is
            // reported as logged out.
            neLoginInfo.setLoginState(0 == iLoginStatus);
            operResult.setReturnObj(neLoginInfo);
            return operResult;
        }

        String devName = devInfo.getDevName();
        String neUser = getNELoginUserName(devInfo);
        // Outside the forwarding process, a device with no stored NE user cannot be queried. The
        // result is OPER_NOK with the fixed error code below and has no return object.
        if (neUser == null || neUser.isEmpty())
        {
            // ne user is empty return nok
            LOGGER.info("NE User Name is empty");
            operResult.setResultType(OperResultType.OPER_NOK);
            OperErrorInfo<String> operObj = new OperErrorInfo<String>(devName, 1107499878);
            operResult.addError(operObj);
            return operResult;
        }

        // test connective
        INetconfClientFactory<NetconfAccessInfo> netconfClientFactory = TEServiceManager.getInstance().getService(
                INetconfClientFactory.class);
        NetconfAccessInfo netconfAccessInfo = new NetconfAccessInfo(devID, devInfo.getDevIP());
        // The live connectivity check decides loginState. A nonzero code is only logged, so the
        // query still succeeds and reports loginState false.
        int ireturn = netconfClientFactory.testConnective(netconfAccessInfo);
        if (ireturn != 0)
        {
            // just print error log info
            LOGGER.info("NE User Name " + neUser + " login failed. errorcode = " + ireturn);
        }

        TENELoginInfo neLoginInfo = new TENELoginInfo();
        neLoginInfo.setDevID(devID);
        neLoginInfo.setDevIP(devInfo.getDevIP());
        neLoginInfo.setDevName(devInfo.getDevName());
        neLoginInfo.setDevUserName(neUser);
        neLoginInfo.setLoginState((ireturn == 0) ? true : false);

        // Only this success path sets a return object; both earlier returns leave it unset.
        operResult.setReturnObj(neLoginInfo);       
        return operResult;
    }

    /**
     * Get NE user name<br>
     * 
     * @param devInfo The device information<br>
     * @return The NE user name<br>
     */
    private String getNELoginUserName(DevSysInfo devInfo)
    {
        // get ne user name from db in querry operation
        List<Integer> neIDs = new ArrayList<Integer>();
        neIDs.add(devInfo.getDevID());
        Collection<TECommuNE> commuNEs = getCommuNEs(neIDs);
        TECommuNE commuNE = commuNEs.isEmpty() ? null : commuNEs.iterator().next();
        // Uses the first TECommuNE returned for the device ID. When none is found, the result is
        // an empty string.
        String neUserForComm = (commuNE == null) ? "" : commuNE.getDevNEUser();

        return neUserForComm;
    }

    /**
     * Get NE information<br>
     * 
     * @param neIDs The NE ID collection<br>
     * @return The NE information collection<br>
     */
    private Collection<TECommuNE> getCommuNEs(Collection<Integer> neIDs)
    {
        Collection<TECommuNE> mos = null;
        try
        {
            // A null or empty ID list queries every TECommuNE record instead of none, so passing
            // an empty list yields all NEs.
            if (neIDs != null && !neIDs.isEmpty())
            {
                mos = dao.queryByNeID(TECommuNE.class, neIDs, false);
            }
            else
            {
                mos = dao.queryAll(TECommuNE.class);
            }
        }
        catch (VMFException e)
        {
            String errInfo = "query TECommuNE mo info error in TEUserLoinMgrBean.";
            // Query failures are logged and swallowed, so callers cannot tell a failed query from
            // a device that has no records.
            LOGGER.error(errInfo, e);
        }
        finally
        {
            // Runs on success and on VMFException alike, so every normal return is a non-null
            // collection and callers can call isEmpty directly.
            if (null == mos)
            {
                mos = new ArrayList<TECommuNE>();
            }
        }
        return mos;
    }

    /**
     * Get device information<br>
     * 
     * @param devID device ID<br>
     * @return device system information collection<br>
     */
    private Collection<DevSysInfo> getDevSysInfos(int devID)
    {
        List<Integer> neIDs = new ArrayList<Integer>();
        // The list holds exactly this one ID, so the lookup is limited to a single device.
        neIDs.add(devID);
        Collection<DevSysInfo> mos = null;
        try
        {
            if (neIDs.isEmpty())
            {
                mos = dao.queryAll(DevSysInfo.class);
            }
            else
            {
                mos = dao.queryByNeID(DevSysInfo.class, neIDs, false);
            }
        }
        catch (VMFException e)
        {
            String errInfo = "query DevSysInfo mo info error in TEUserLoinMgrBean.";
            LOGGER.error(errInfo, e);
        }
        finally
        {
            // As in getCommuNEs, a failed or null query becomes an empty list, which callers read
            // as "no DAO record for this device".
            if (null == mos)
            {
                mos = new ArrayList<DevSysInfo>();
            }
        }
        return mos;
    }

    /**
     * login NE
     * 
     * @param neLoginInfo login information<br>
     * @return OperResult<br>
     * 
     */
    @Override
    public OperResult<TENELoginInfo, String> loginNE(TENELoginInfo neLoginInfo)
    {
        OperResult<TENELoginInfo, String> operResult = new OperResult<TENELoginInfo, String>();
        int devID = neLoginInfo.getDevID();
        DevSysInfo devInfo = TEDeviceCache.getInstance().getDevice(devID);
        Collection<DevSysInfo> devInfos = getDevSysInfos(devID);
        // Uses the same cache-then-DAO selection as queryCurLoginUser. If the DAO has no record,
        // the cached device must be present or getDevIP below fails.
        devInfo = devInfos.isEmpty() ? devInfo : devInfos.iterator().next();
        String devIP = devInfo.getDevIP();
        String devName = devInfo.getDevName();
        String neUser = "";
        // Starts at 0 (success); each branch overwrites it with the result of its own steps.
        int ireturn = 0;

        ProcessInfo procInfo = ProcessInfoHelper.getRuntimeProcessInfo();
        // In the forwarding process, login is first forwarded to the service side. The common
        // operation service login runs only if forwarding returned 0, so a forwarding failure
        // skips it and its own code is reported.
        if ('\u0fbb' == procInfo.getProcID())
        {
			List<Integer> neIDs = new ArrayList<Integer>();
            neIDs.add(devID);
            Collection<TECommuNE> commuNEs = getCommuNEs(neIDs);
            TECommuNE commuNE = commuNEs.isEmpty() ? null : commuNEs.iterator().next();
            neUser = (commuNE == null) ? "" : commuNE.getDevNEUser();

            // forward login to svc
            ireturn = forwardLoginToSvc(devID, TE_SMCMD_NELOGIN);

            // login ne in qx common service
            if (ireturn == 0)
            {
                // getErrcode of the common service result becomes the final code, where 0 means
                // logged in.
                ireturn = getNEQxCommonOperationService().loginNe(devID).getErrcode();
            }
		}
        else
        {
            // Outside the forwarding process no login command is sent; a successful NETCONF
            // connectivity test counts as logged in.
            neUser = getNELoginUserName(devInfo);

            INetconfClientFactory<NetconfAccessInfo> netconfClientFactory = TEServiceManager.getInstance()
                    .getService(INetconfClientFactory.class);
            NetconfAccessInfo netconfAccessInfo = new NetconfAccessInfo(devID, devIP);
            // test and login netconn connect, no need ne service
            ireturn = netconfClientFactory.testConnective(netconfAccessInfo);
        }

        // A mismatch between the caller's user name and the stored one is only logged. The
        // returned info carries the stored name.
        if (!neUser.equals(neLoginInfo.getDevUserName()))
        {
        	LOGGER.info("client user name and server user name are different, cusername : "
        			+ neLoginInfo.getDevUserName() + ", susername : " + neUser);
        }
        TENELoginInfo newNeLoginInfo = new TENELoginInfo();
        newNeLoginInfo.setDevID(devID);
        newNeLoginInfo.setDevIP(devIP);
        newNeLoginInfo.setDevName(devInfo.getDevName());
        newNeLoginInfo.setDevUserName(neUser);
        newNeLoginInfo.setLoginState((ireturn == 0) ? true : false);
        // The new info is returned only if TENELoginInfo.equals says it differs from the caller's.
        // An unchanged state gives a result with no return object.
        if (!newNeLoginInfo.equals(neLoginInfo))
        {
            operResult.setReturnObj(newNeLoginInfo);
        }

        if (ireturn != 0)
        {
            LOGGER.info(devName + " NE Login failed!");
            operResult.setResultType(OperResultType.OPER_NOK);
            // Looks up the error text by device and code, so the client gets a readable message
            // along with the raw code.
            String errMsg = TEErrorResourceUtil.getErrorMessage(devID, ireturn).getErrorinfo();
            OperErrorInfo<String> operObj = new OperErrorInfo<String>(devName, ireturn, errMsg);
            operResult.addError(operObj);
        }

        // send NE_LOGIN_STATUS_EVENT
        boolean bLoginStatusChanged = false;
        // Maps the result to the status encoding: 0 becomes LOGIN_STATUS_Y (0) and any failure
        // becomes LOGIN_STATUS_N (1). For example, a testConnective result of 3 gives status 1.
        int iloginstate = (ireturn == 0) ? LOGIN_STATUS_Y : LOGIN_STATUS_N;
        // The status service is asked before sending, so a repeated login that leaves the state
        // unchanged fires no event. The event object is built either way but sent only on a
        // change.
        bLoginStatusChanged = getNeCommuStatusService().isLoginStatusChanged(devID, iloginstate);
        MapEvent loginEvent = new MapEvent(NE_LOGIN_STATUS_EVENT, devID);
        loginEvent.setObject("status", iloginstate);
        // send events only when login status changed
        if (bLoginStatusChanged)
        {
            getNemgrEventService().sendSyncEvent(loginEvent);
            getNemgrEventService().sendAsyncEvent(loginEvent);
        }

        // Written whether login succeeded or failed, with an empty description; writeDeviceOperLog
        // reduces the code to a success or failure flag.
        writeDeviceOperLog(devID, TE_SMCMD_NELOGIN, ireturn, "");
                
        return operResult;
    }

    /**
     * logout NE
     * 
     * @param neLoginInfo login information<br>
     * @return OperResult<br>
     * 
     */
    @Override
    public OperResult<TENELoginInfo, String> logoutNE(TENELoginInfo neLoginInfo)
    {
        OperResult<TENELoginInfo, String> operResult = new OperResult<TENELoginInfo, String>();
        int devID = neLoginInfo.getDevID();
        Collection<DevSysInfo> devInfos = getDevSysInfos(devID);
        // With no DAO record, logout returns NE_NOT_EXIST and writes no operation log entry.
        if (devInfos.isEmpty())
        {
            LOGGER.info(neLoginInfo.getDevName() + " NE Login failed!");
            operResult.setResultType(OperResultType.OPER_NOK);
            OperErrorInfo<String> operObj = new OperErrorInfo<String>(neLoginInfo.getDevName(), NE_NOT_EXIST);
            operResult.addError(operObj);
            return operResult;
        }

        DevSysInfo devInfo = devInfos.iterator().next();

        // An NE already in LOGIN_STATUS_N is reported as logged out without being contacted. The
        // log records success and no status event is sent.
        int currLoginState = getNeCommuStatusService().getNeLoginStatus(devID);
        // current State is unconnected, return OK directly
        if (currLoginState == LOGIN_STATUS_N)
        {
            operResult.setResultType(OperResultType.OPER_OK);
            writeDeviceOperLog(devID, TE_SMCMD_NELOGOUT, 0, "");
            return operResult;
        }

        // forward logout to svc
        int ireturn = forwardLoginToSvc(devID, TE_SMCMD_NELOGOUT);

        // Unlike login, logout is forwarded in every process. The common service logout runs only
        // if forwarding returned 0 and the service is registered; otherwise the forwarded result
        // stands.
        if (ireturn == 0 && null != getNEQxCommonOperationService())
        {
            ireturn = getNEQxCommonOperationService().logoutNe(devID).getErrcode();
        }
        if (ireturn != 0)
        {
            LOGGER.info(devInfo.getDevName() + " NE Logout failed!");
            operResult.setResultType(OperResultType.OPER_NOK);
            // Unlike loginNE, the error carries only the code, with no looked-up message.
            OperErrorInfo<String> operObj = new OperErrorInfo<String>(devInfo.getDevName(), ireturn);
            operResult.addError(operObj);
        }
        else
        {
            // return new login information when logout success
            TENELoginInfo newNeLoginInfo = new TENELoginInfo();
            newNeLoginInfo.setDevID(devID);
            newNeLoginInfo.setDevIP(devInfo.getDevIP());
            newNeLoginInfo.setDevName(devInfo.getDevName());
            // Keeps the caller's user name, because logout does not read the stored NE user.
            newNeLoginInfo.setDevUserName(neLoginInfo.getDevUserName());
            newNeLoginInfo.setLoginState(false);
            operResult.setReturnObj(newNeLoginInfo);

            // send NE_LOGIN_STATUS_EVENT
            boolean bLoginStatusChanged = false;
            // A successful logout always targets LOGIN_STATUS_N. The event is sent only if the
            // status service reports this as a change.
            int iloginstate = LOGIN_STATUS_N;
            bLoginStatusChanged = getNeCommuStatusService().isLoginStatusChanged(devID, iloginstate);
            MapEvent loginEvent = new MapEvent(NE_LOGIN_STATUS_EVENT, devID);
            loginEvent.setObject("status", iloginstate);
            // send events only when login status changed
            if (bLoginStatusChanged)
            {
                getNemgrEventService().sendSyncEvent(loginEvent);
                getNemgrEventService().sendAsyncEvent(loginEvent);
            }
        }
        writeDeviceOperLog(devID, TE_SMCMD_NELOGOUT, ireturn, "");
        return operResult;
    }

    /**
     * login as netconf user<br>
     * 
     * @param neLoginInfo The NE security information<br>
     * @param isOffLine The Offline operation flag<br>
     * @return The operation result information<br>
     */
    @Override
    public OperResult<TENELoginInfo, String> switchNEUser(TENELoginInfo neLoginInfo, boolean isOffLine)
    {
        OperResult<TENELoginInfo, String> operResult = new OperResult<TENELoginInfo, String>();
        // Starts at 2, a nonzero value. If the call below throws VMFException before assigning,
        // the method still reports failure with code 2.
        int result = 2;
        int devID = neLoginInfo.getDevID();

        // get ne ip
        DevSysInfo devInfo = TEDeviceCache.getInstance().getDevice(devID);
        Collection<DevSysInfo> devInfos = getDevSysInfos(devID);
        devInfo = devInfos.isEmpty() ? devInfo : devInfos.iterator().next();
        String devIP = devInfo.getDevIP();
        String devName = devInfo.getDevName();
        // The user name comes from the caller, not from the stored TECommuNE record.
        String neUserName = neLoginInfo.getDevUserName();

        // re-encrypt the password with the platform cipher
        String encryNEPWD = neLoginInfo.getDevUserPWD();
        // The plain password bytes exist only between decrypt and clearBytes. The platform-cipher
        // string is used only in the NETCONF branch, while the forwarded request takes
        // getDevUserPWD as received.
        byte[] tmpPassword = FrameCipherUtil.decrypt(encryNEPWD);
        encryNEPWD = PlatformCipherTool.encrypt(tmpPassword);
        StringUtil.clearBytes(tmpPassword);
        
        // connect to ne
        INetConfService netConfService = TEServiceManager.getInstance().getService(INetConfService.class);
        ProcessInfo procInfo = ProcessInfoHelper.getRuntimeProcessInfo();
        // An offline switch uses its own command code, which is recorded in both the forwarded
        // request and the operation log.
        int cmdCode = isOffLine ? TE_SMCMD_SETCURNEUSER_OFFLINE : TE_SMCMD_SETCURNEUSER;
        try
        {
        	if ('\u0fbb' == procInfo.getProcID())
        	{
        		result = forwardSwitchToSvc(neLoginInfo.getDevID(), neLoginInfo.getDevUserName(), neLoginInfo
        				.getDevUserPWD(), cmdCode);
        	}
        	else
        	{
        		// isOffLine is also passed to the NETCONF service. This call may throw
        		// VMFException, which is caught below and leaves result at 2.
        		result = netConfService.modifyNetconfUserPWD(devID, neUserName, encryNEPWD, isOffLine);
        	}

            if (result == 0)
            {
                TENELoginInfo newNeLoginInfo = new TENELoginInfo();
                newNeLoginInfo.setDevID(devID);
                newNeLoginInfo.setDevIP(devIP);
                newNeLoginInfo.setDevName(devInfo.getDevName());
                newNeLoginInfo.setDevUserName(neUserName);
                // An offline switch reports loginState false and status LOGIN_STATUS_N; an online
                // switch reports true and LOGIN_STATUS_Y.
                newNeLoginInfo.setLoginState(!isOffLine);

                operResult.setReturnObj(newNeLoginInfo);

                // send NE_LOGIN_STATUS_EVENT
                boolean bLoginStatusChanged = false;
                int iloginstate = isOffLine ? LOGIN_STATUS_N : LOGIN_STATUS_Y;
                bLoginStatusChanged = getNeCommuStatusService().isLoginStatusChanged(devID, iloginstate);
                MapEvent loginEvent = new MapEvent(NE_LOGIN_STATUS_EVENT, devID);
                loginEvent.setObject("status", iloginstate);
                // send events only when login status changed
                if (bLoginStatusChanged)
                {
                    getNemgrEventService().sendSyncEvent(loginEvent);
                    getNemgrEventService().sendAsyncEvent(loginEvent);
                }
            }
        }
        catch (VMFException e)
        {
            // If the exception is thrown after a successful switch, for example while sending the
            // event, result is already 0 and the operation still counts as a success.
            LOGGER.error("switch ne user failed!", e);
        }

        if (result != 0)
        {
            LOGGER.info(devName + " switch ne user failed!");
            operResult.setResultType(OperResultType.OPER_NOK);
            String errMsg = TEErrorResourceUtil.getErrorMessage(devID, result).getErrorinfo();
            OperErrorInfo<String> operObj = new OperErrorInfo<String>(devName, result, errMsg);
            operResult.addError(operObj);
        }

        writeDeviceOperLog(devID, cmdCode, result, "");
        return operResult;
    }

    /**
     * modify NE password<br>
     * 
     * @param deviceForm The device information form<br>
     * @param neLoginInfo The NE security information<br>
     * @return The operation result information<br>
     */
    @Override
    public OperResult<TENELoginInfo, String> modifyNEPassword(DeviceForm deviceForm, TENELoginInfo neLoginInfo)
    {
        OperResult<TENELoginInfo, String> operResult = new OperResult<TENELoginInfo, String>();
        int devID = neLoginInfo.getDevID();
        DevSysInfo devInfo = TEDeviceCache.getInstance().getDevice(devID);
        Collection<DevSysInfo> devInfos = getDevSysInfos(devID);

        devInfo = devInfos.isEmpty() ? devInfo : devInfos.iterator().next();

        String devIP = devInfo.getDevIP();
        String devName = devInfo.getDevName();
        String neUserName = neLoginInfo.getDevUserName();
        // Builds the log description from the localized user-name label, "=", and the user name;
        // no password goes into it.
        String operateDesc = TEPtnResourceMgr.getInstance().getRes("NESECURITY_USERNAME") + "=" + neUserName; 
       
        // modify ne user
        String encryNEPWD = neLoginInfo.getDevUserPWD();
        byte[] tmpPassword = FrameCipherUtil.decrypt(encryNEPWD);
        encryNEPWD = PlatformCipherTool.encrypt(tmpPassword);
        StringUtil.clearBytes(tmpPassword);
        // Replaces the current password on the caller's object with its platform-cipher form
        // before modifyNEPWD receives it.
        neLoginInfo.setDevUserPWD(encryNEPWD);
        encryNEPWD = neLoginInfo.getNewPWD();
        // Keeps the new password in its original frame-cipher form for the forwarded ASN request,
        // before the field is overwritten with the platform-cipher form below.
        String encryNEPWDforwd = neLoginInfo.getNewPWD(); //AsnSetCurNeUserReq encrypt new pass word
        tmpPassword = FrameCipherUtil.decrypt(encryNEPWD);
        encryNEPWD = PlatformCipherTool.encrypt(tmpPassword);
        StringUtil.clearBytes(tmpPassword);
        neLoginInfo.setNewPWD(encryNEPWD);
        // Password change comes first. The user switch below runs only if this call returns
        // OPER_OK, and modifyNEPWD must already have been set through setModifyNEPWD.
        OperResult<String, String> moResult = modifyNEPWD.modifyNEPWD(deviceForm, neLoginInfo);
        // clear the user password once the modification has been attempted
        neLoginInfo.setDevUserPWD("");
        
        if (!moResult.getResultType().equals(OperResultType.OPER_OK))
        {
            LOGGER.info(devName + " modify ne pasword failed!");
            operResult.setResultType(OperResultType.OPER_NOK);
            // Expects a non-OK result to carry at least one error. The first error is copied under
            // this device's name, and its NE message heads the log description, separated by a
            // newline.
            OperErrorInfo<String> operError = moResult.getErrors().iterator().next();
            OperErrorInfo<String> operObj = new OperErrorInfo<String>(devName, operError.getErrorCode(), operError
                    .getNeErrorMsg());
            operResult.addError(operObj);

            String descrption = operError.getNeErrorMsg() + "\n" + operateDesc;

            writeDeviceOperLog(devID, TE_SMCMD_SETNEUSERPWD, operError.getErrorCode(), descrption);
            return operResult;
        }

        // Starts at -1, so a VMFException thrown before assignment is reported as a failure with
        // code -1.
        int result = -1;
        // connect to ne
        INetConfService netConfService = TEServiceManager.getInstance().getService(INetConfService.class);
        ProcessInfo procInfo = ProcessInfoHelper.getRuntimeProcessInfo();
        try
        {
        	if ('\u0fbb' == procInfo.getProcID())
        	{
        		// The forwarded request carries the new password in its frame-cipher form and
        		// always uses the online switch command.
        		result = forwardSwitchToSvc(neLoginInfo.getDevID(), neLoginInfo.getDevUserName(), encryNEPWDforwd, TE_SMCMD_SETCURNEUSER);
        	}
        	else
        	{
        		// Switches the NETCONF user with the new platform-encrypted password, always
        		// online (isOffLine false).
        		result = netConfService.modifyNetconfUserPWD(devID, neUserName, encryNEPWD, false);
        	}

            if (result == 0)
            {
                TENELoginInfo newNeLoginInfo = new TENELoginInfo();
                newNeLoginInfo.setDevID(devID);
                newNeLoginInfo.setDevIP(devIP);
                newNeLoginInfo.setDevName(devInfo.getDevName());
                newNeLoginInfo.setDevUserName(neUserName);
                newNeLoginInfo.setLoginState(true);

                // At this point neLoginInfo holds an empty current password and the re-encrypted
                // new one, and the new info is returned only if equals reports a difference from
                // it.
                if (!newNeLoginInfo.equals(neLoginInfo))
                {
                    operResult.setReturnObj(newNeLoginInfo);
                }
            }
        }
        catch (VMFException e)
        {
            LOGGER.error("switch ne user failed!", e);
        }

        if (result != 0)
        {
            LOGGER.info(devName + " switch ne user failed!");
            operResult.setResultType(OperResultType.OPER_NOK);

            // Only the code is reported here, without a looked-up message.
            OperErrorInfo<String> operObj = new OperErrorInfo<String>(devName, result);
            operResult.addError(operObj);
        }

        // Both the success path and the switch-failure path log operateDesc with no NE error
        // message.
        writeDeviceOperLog(devID, TE_SMCMD_SETNEUSERPWD, result, operateDesc);
        return operResult;
    }

    /**
     * forward modify ne uer password to service<br>
     * 
     * @param neID The NE ID<br>
     * @param userName The user name<br>
     * @param pwd The password<br>
     * @param cmdCode command code<br>
     * @return the operation result<br>
     */
    private int forwardSwitchToSvc(int neID, String userName, String pwd, int cmdCode)
    {
        // compose request and response message
        // create request
        AsnSetCurNeUserReq req = new AsnSetCurNeUserReq();
        // The request targets a single NE. The user name and password are sent as bytes in the
        // platform default charset.
        req.neIdList.add(BigInteger.valueOf(neID));
        req.neUser = userName.getBytes();
        req.pwd = pwd.getBytes();
        req.userId = BigInteger.valueOf(-1);

        // create response
        AsnBulkReturn svcrsp = new AsnBulkReturn();

        // do forward operation
        int ret = ForwardToSvc.forward(req, svcrsp, cmdCode, TaskContext.getSenderTask());
        // A nonzero transport code is returned unchanged before any per-NE result is read.
        if (ret != 0)
        {
            return ret;
        }

        // retrive and return result
        int size1 = svcrsp.size();
        // Returns the retCode of the first entry marked unsuccessful. The result is 0 only if
        // every entry succeeded or the response is empty; for example, entries "success" then
        // "failure with code 5" give 5.
        for (int i = 0; i < size1; ++i)
        {
            AsnOneReturn nersp = (AsnOneReturn)svcrsp.get(i);

            if (!nersp.ret.isSuccess)
            {
                return nersp.ret.retCode.intValue();
            }
        }
        return 0;
    }

    /**
     * forward login/logout operation to target comm instance
     * 
     * @param neID The NE ID<br>
     * @param cmdCode command code<br>
     * @return The operation result<br>
     */
    private int forwardLoginToSvc(int neID, int cmdCode)
    {
        // compose request and response message
        // create request
        AsnBulkRequest req = new AsnBulkRequest();
        req.neIdList.add(BigInteger.valueOf(neID));
        req.userId = BigInteger.valueOf(-1);

        // create response
        AsnBulkReturn svcrsp = new AsnBulkReturn();

        // do forward operation
        int ret = ForwardToSvc.forward(req, svcrsp, cmdCode);
        // Result handling matches forwardSwitchToSvc, but this forward call does not pass the
        // sender task from TaskContext.
        if (ret != 0)
        {
            return ret;
        }

        // retrive and return result
        int size2 = svcrsp.size();
        for (int i = 0; i < size2; ++i)
        {
            AsnOneReturn nersp = (AsnOneReturn)svcrsp.get(i);

            if (!nersp.ret.isSuccess)
            {
                return nersp.ret.retCode.intValue();
            }
        }

        return 0;
    }

    /**
     * write device operation log
     * 
     * @param neID The NE ID<br>
     * @param cmdID The command ID<br>
     * @param ireturn The operation result information<br>
     * @param operateDesc The operate description<br>
     */
	private void writeDeviceOperLog(int neID, int cmdID, int ireturn, String operateDesc)
	{
		// Requires session user info. Its IP string is converted to a long for the log entry, and
		// its user ID must parse as an int.
		UserInfo operUserInfo = SessionDataHolder.getUserInfo();
		long ipAddr = IPAddressUtil.convertIPStrToLong(operUserInfo.getIpAddr());
		int useID = Integer.parseInt(operUserInfo.getUserID());
		int result = -1;
		// The raw code is logged unchanged and is also reduced to a flag: 0 for success, 2 for any
		// nonzero code. For example, -1 and 5 both give 2.
		if (0 != ireturn)
		{
			result = 2; // failed
		}
		else
		{
			result = 0; // success
		}

		Collection<DevSysInfo> devInfos = getDevSysInfos(neID);
		// Writes no entry when the DAO has no record for the NE, because the device name is needed
		// as the operation object.
		if (devInfos.isEmpty()) 
		{
			return;
		}

		DevSysInfo devInfo = devInfos.iterator().next();
        String operateObject = devInfo.getDevName();

		int otid = 201;
		int ostid = 3;

		WriteLog.writeLog(useID, cmdID, ireturn, result, Long.valueOf(ipAddr), otid, ostid, operateObject, operateDesc);
	}

    /**
     * 
     * @return modifyNEPWD<br>
     * 
     */
    public TEModifyNEPWDInf getModifyNEPWD()
    {
        return modifyNEPWD;
    }

    /**
     * 
     * @param modifyNEPWD <br>
     * 
     */
    public void setModifyNEPWD(TEModifyNEPWDInf modifyNEPWD)
    {
        // Must be called before modifyNEPassword, which relies on this implementation to change
        // the NE password.
        this.modifyNEPWD = modifyNEPWD;
    }
}
