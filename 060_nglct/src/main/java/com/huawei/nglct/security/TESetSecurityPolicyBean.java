/*
 * Applies a security-policy change request. The first row of the incoming parameters is checked
 * field by field, copied into the shared TESecurityPolicyBean singleton, saved through its
 * writeFile, and recorded in the security log with a readable description of the new values.
 * Validation runs before any setter, so a rejected row leaves the singleton untouched. The result
 * is a Datainterface that carries only an error message, built from code 0 on success or when no
 * rows were sent.
 */
package com.huawei.nglct.security;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.common.functions.TECheckInputParam;
import com.huawei.nglct.nelist.TENEListInterface;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEStringUtils;

/**
 * 设置安全策略 安全策略信息内部对象
 * <br>
 */
public class TESetSecurityPolicyBean implements TENEListInterface
{
    /**
     * 最小密码长度
     */
    private static final int PASSWORD_LEN_MIN = 8;
    
    /**
     * 最大密码长度
     */
    private static final int PASSWORD_LEN_MAX = 16;
    
    /**
     * 新密码支持最小有效天数
     */
    private static final int PASSWORD_VALID_DAY_MIN = 10;
    
    /**
     * 新密码支持最大有效天数
     */
    private static final int PASSWORD_VALID_DAY_MAX = 999;
    
    /**
     * 新密码有效天数允许的另一取值
     */
    private static final int PASSWORD_VALID_DAY_OTHER = 0;
    
    /**
     * 最小登录失败次数
     */
    private static final int LOGIN_FAIL_MIN = 0;
    
    /**
     * 最大登录失败次数
     */
    private static final int LOGIN_FAIL_MAX = 99;
    
    /**
     * 最小锁定时间
     */
    private static final int LOCK_TIME_MIN = 1;
    
    /**
     * 最大锁定时间
     */
    private static final int LOCK_TIME_MAX = 999;
    
    /**
     * 构造方法
     */
    public TESetSecurityPolicyBean()
    {
        super();
    }

    /**
     * Only row 0 is read, and any further rows are ignored. There are three outcomes. A failed
     * check returns the validation error without touching the policy. A failed write logs the
     * attempt with the write error code and returns that code's message. Otherwise the code-0
     * message is returned.
     */
    @Override
    public Datainterface subFuncProcessed(SubFunc subFunc, 
                                          Datainterface inputData,
                                          String ipAddress)
    {
        Datainterface outputData = new Datainterface();
        
        BussinessParams bussiness = inputData.getBussinessParams();
        
        if (bussiness.getRowParamsCount() > 0)
        {
            RowParams row = bussiness.getRowParams(0);
            
            // This check must stay before the setters below, because their parse calls rely on
            // every field having passed the numeric and range checks.
            if (!checkParamValidate(row))
            {
                outputData.setErrorMessage(TEErrorResourceUtil
                                            .getErrorMessage(1107427165));
                return outputData;
            }
                
            // The setters change the process-wide policy object, so the new values are already
            // held in memory before writeFile is called.
            TESecurityPolicyBean policy = TESecurityPolicyBean.getInstance();
            policy.setPwdMinLength(Integer.parseInt(row.getParam("pwdminlength").getValue()));
            policy.setPwdMaxLength(Integer.parseInt(row.getParam("pwdmaxlength").getValue()));
            policy.setLoginFail(Integer.parseInt(row.getParam("loginfail").getValue()));
            policy.setLockTime(Integer.parseInt(row.getParam("locktime").getValue()));
            // pwvalidate goes through Integer.valueOf while the other fields use parseInt; for
            // input that passed validation both give the same number.
            policy.setPwvalidate(Integer.valueOf(row.getParam("pwvalidate").getValue()));

            TESecurityLogMgr secLogMgr = TESecurityLogMgr.getInstance();
            String gap = ";";
            // The description reads the values back from the policy and joins the entries with
            // ";", ending with "."; for example, a minimum length of 8 adds the "pwdminlength"
            // resource text followed by "8;".
            StringBuilder operDes = new StringBuilder();
            operDes.append(secLogMgr.getLogRes("pwdminlength")).append( policy.getPwdMinLength()).append(gap);
            operDes.append(secLogMgr.getLogRes("pwdmaxlength")).append( policy.getPwdMaxLength()).append(gap);
            operDes.append(secLogMgr.getLogRes("pwvalidatetitle1")).append( policy.getPwvalidate()).append(secLogMgr.getLogRes("pwvalidatetitle2")).append(gap);
            operDes.append(secLogMgr.getLogRes("loginfail1")).append( policy.getLoginFail()).append(secLogMgr.getLogRes("loginfail2")).append(gap);
            operDes.append(secLogMgr.getLogRes("locktime")).append( policy.getLockTime()).append(".");

            // The log entry is written in both branches with the same description; only the last
            // two numeric arguments differ, 0 on success and the write error code on failure.
            if (policy.writeFile())
            {
                TESecurityLogMgr.getInstance().writeLog(ipAddress, 0, secLogMgr.getLogRes("configsecpolicy"), operDes.toString(), 0, 0);                
            } else 
            {
                TESecurityLogMgr.getInstance().writeLog(ipAddress, 0, secLogMgr.getLogRes("configsecpolicy"), operDes.toString(), 1090605056, 1090605056);                
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1090605056));
                return outputData;
            }
        }

        // This is reached both when the row was applied and saved and when there were no rows.
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
        
        return outputData;
    }

    /**
     * Returns false at the first field that is not numeric or is outside its range. Both length
     * fields allow 8 to 16, and the minimum must be at most the maximum.
     */
    private boolean checkParamValidate(RowParams row)
    {
        boolean isvalidate=true;

        /* 最小密码长度*/
        if(!TEStringUtils.isNumeric(row.getParam("pwdminlength").getValue()))
        {
            return false;
        }
        // Parsing happens only after isNumeric accepts the string, and each field returns false as
        // soon as it fails, so later fields are never examined.
        int pwdMinLength = Integer.parseInt(row.getParam("pwdminlength").getValue());
        isvalidate = TECheckInputParam.digitalCheck(pwdMinLength,
        		PASSWORD_LEN_MIN,PASSWORD_LEN_MAX,PASSWORD_LEN_MIN);
        if(!isvalidate)
        {
            return false;
        }
        
        /* 最大密码长度*/
        if(!TEStringUtils.isNumeric(row.getParam("pwdmaxlength").getValue()))
        {
            return false;
        }
        int pwdMaxLength = Integer.parseInt(row.getParam("pwdmaxlength").getValue());
        isvalidate = TECheckInputParam.digitalCheck(pwdMaxLength,
        		PASSWORD_LEN_MIN,PASSWORD_LEN_MAX,PASSWORD_LEN_MIN);
        // This is a cross-field rule: a minimum of 12 with a maximum of 10 fails here even though
        // both values lie in 8..16.
        if(!isvalidate || pwdMinLength > pwdMaxLength)
        {
            return false;
        }
        
        /* 最大允许登录失败次数*/
        if(!TEStringUtils.isNumeric(row.getParam("loginfail").getValue()))
        {
            return false;
        }
        // The constants bound the login failure count to 0..99.
        int loginfail = Integer.parseInt(row.getParam("loginfail").getValue());
        isvalidate = TECheckInputParam.digitalCheck(loginfail,
        		LOGIN_FAIL_MIN,LOGIN_FAIL_MAX,LOGIN_FAIL_MIN);
        if(!isvalidate)
        {
            return false;
        }
        
        /* 帐户连续登录失败后禁用时间*/
        if(!TEStringUtils.isNumeric(row.getParam("locktime").getValue()))
        {
            return false;
        }
        // The constants bound the lock time to 1..999.
        int locktime = Integer.parseInt(row.getParam("locktime").getValue());
        isvalidate = TECheckInputParam.digitalCheck(locktime,
        		LOCK_TIME_MIN,LOCK_TIME_MAX,LOCK_TIME_MIN);
        if(!isvalidate)
        {
            return false;
        }
        
        /* 密码有效天数*/
        if(!TEStringUtils.isNumeric(row.getParam("pwvalidate").getValue()))
        {
            return false;
        }
        int pwvalidate = Integer.parseInt(row.getParam("pwvalidate").getValue());
        // The bounds passed are 10 and 999, with 0 as the fourth argument, which the constant's
        // own comment calls the other allowed value.
        isvalidate = TECheckInputParam.digitalCheck(pwvalidate,
        		PASSWORD_VALID_DAY_MIN,PASSWORD_VALID_DAY_MAX,PASSWORD_VALID_DAY_OTHER);
        if(!isvalidate)
        {
            return false;
        }
        
        return true;
    }
}
