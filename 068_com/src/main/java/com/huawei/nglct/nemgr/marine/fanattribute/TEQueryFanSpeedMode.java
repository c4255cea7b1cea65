/*
 * Configures reply handling and operation logging for the fan speed mode query bean. Replies are
 * handled by the base class with a filter list containing only code 38662, and every login IP is
 * treated as needing an operation log. writeLog maps the output's error code to TELogInfo records
 * and writes them one by one through TELogMgr. Output code 1090646019 produces no log, and any
 * exception during logging ends the method without further writes.
 */
package com.huawei.nglct.nemgr.marine.fanattribute;

import com.huawei.nglct.cbb.log.TELogInfo;
import com.huawei.nglct.cbb.log.TELogMgr;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.sysmanager.TESysManagerConstants;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.util.ArrayList;

/**
 * 查询风扇调速模式
 * 
 */
public class TEQueryFanSpeedMode extends TENEExplorerBean {
    
    private final static int FIND_NULL_ERROR_CODE = 38662;
    
    @Override
    public void handleMessage(int neid, ArrayList oplist, SubFunc sf) {
        super.handleMessage(neid, oplist, sf, getFilterErrorCodeList());
    }
    
    @Override
    public ArrayList getFilterErrorCodeList() {
        ArrayList errlist = new ArrayList();
        // Each call returns a newly built list.
        errlist.add(new Integer(FIND_NULL_ERROR_CODE));
        return errlist;
        
    }
    
    public boolean isNeedOperationlog(String ip) {
        return true;
    }
    
    /**
     * <记录特定日志>
     * @param neid 网元ID
     * @param sf 功能号
     * @param in 输入参数
     * @param userID 用户
     * @param loginIP 登录IP
     * @param out 输出结果
     */
    @Override
    public void writeLog(int neid, SubFunc sf, Datainterface in, String userID, String loginIP,
            Datainterface out) {
        try {
            
            // This text check returns before any log object is built.
            if (out.getErrorMessage().getErrorcode().equals(String.valueOf(1090646019))) {
                return;
            }
            
            ArrayList loglist = new ArrayList();
            TELogInfo log = new TELogInfo();
            log.setCmdID(sf.getCode());
            log.setLocation(loginIP);
            // Outside integration status no user id is set on the log. Inside it, userID is parsed
            // and falls back to 0 when it is not numeric.
            if (TESysManagerConstants.SYS_INTEGRATION_STATUS == TESysManagerBean.getInstance()
                    .getSysStauts()) {
                int uid = 0;
                try {
                    uid = Integer.parseInt(userID);
                } catch (Exception e) {
                    uid = 0;
                }
                log.setUserID(uid);
            }
            log.setUserName(TESysManagerBean.getInstance().getSysUser());
            
            // The object is cleared first, then set to the element's name, or to its id as text
            // when the element list has no such element.
            log.setOperateObject("");
            
            TENE ne = TENEListMgr.getInstance().getNE(neid);
            if (null == ne) {
                log.setOperateObject(String.valueOf(neid));
            } else {
                log.setOperateObject(ne.getNEName());
            }
            
            String operateName = sf.getSubFuncDes(neid);
            log.setOperateName(operateName);
            log.setOperateDesc(operateName);
            
            // Parsing the code as an int can throw for non-numeric text; the outer catch absorbs
            // that, so no log is written.
            int errCode = Integer.parseInt(out.getErrorMessage().getErrorcode());
            if (errCode == 0) {
                log.setResult(0);
                log.setErrCode(0);
                log.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(errCode));
                loglist.add(log);
            } else {
                // Every non-zero code is marked with result 2 before the code-specific handling
                // below.
                log.setResult(2);
                if (errCode == 1090646019) {
                    return;
                } else if (errCode == 2 || errCode == 1) {
                    if (null == out.getBussinessParams()
                            || out.getBussinessParams().getRowParamsCount() == 0) {
                        log.setErrCode(errCode);
                    }
                    
                    int rown = out.getBussinessParams().getRowParamsCount();
                    for (int i = 0; i < rown; i++) {
                        RowErrors[] rowerr = out.getBussinessParams().getRowParams(i)
                                .getRowErrors();
                        for (int j = 0, len = rowerr.length; j < len; j++) {
                            log.setErrCode(Integer
                                    .parseInt(rowerr[j].getErrorMessage().getErrorcode()));
                            log.setErrInfo(rowerr[j].getErrorMessage().getErrorinfo());
                            loglist.add(log);
                        }
                        
                    }
                } else {
                    
                    // Any remaining code, e.g. 3, is logged once with that code and its resource
                    // text.
                    log.setErrCode(errCode);
                    log.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(errCode));
                    loglist.add(log);
                }
            }
            // Writing starts only after the list is complete, so an exception while building
            // entries leaves nothing written.
            int size = loglist.size();
            for (int i = 0; i < size; i++) {
                TELogMgr.writeLog((TELogInfo) loglist.get(i));
            }
            
        } catch (Exception e) {
            return;
        }
        
    }
    
}
