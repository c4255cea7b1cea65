/*
 * Writes one operation-log record for an alarm inter-sending task. It sets a result flag from the
 * Result, takes the user ID from the message token or the task context, and remaps one command
 * code. These go to WriteLog with the error code, the sender IP and fixed object type and subtype
 * constants.
 */
package com.huawei.core.alarm.intersender.util;

import com.huawei.commextend.frameutil.TokenUtil;
import com.huawei.commextend.taskmgr.Task;
import com.huawei.communicate.util.UserInfo;
import com.huawei.core.util.commonconst.LogConstants;
import com.huawei.core.util.errorcode.Result;
import com.huawei.core.util.threadlocal.TaskContext;
import com.huawei.vmf.adapter.common.utilty.WriteLog;

/**
 *
 * Writes operation logs for the alarm inter-sending function.
 *
 */
public class AlarmInterLog {

    public static void makeLog(Result<?> iReturn, Task task, String operateObject, String operateDesc){

        // The result flag is 0 on success and 2 when iReturn reports failure.
        int result=0;
        if (iReturn.isFailed()){
            result=2;
        }

        String strToken=task.getMsg().mheader.getTokenString();
        int userID = -1;
        // With a token, the user comes from it, and userID stays -1 if no UserInfo is found.
        // Without a token, the ID comes from the thread-bound TaskContext.
        if(null != strToken){
            UserInfo userInfo = TokenUtil.getUserInfo(strToken);
            if (null != userInfo) {
                userID = userInfo.getUserID();
            }
        }else {
            userID = TaskContext.getUserID();
        }
        int cmdCode = task.getMsg().getCmdCode();
        if(cmdCode == 0x00B00211) { // pCmd=0x00B00211 is logged as cmdCode 0x00200843 so the log can identify the command name
            cmdCode = 0x00200843;
        }
        // The sender IP is boxed to a Long for the log call.
        WriteLog.writeLog(userID,cmdCode,iReturn.getErrcode(),result,
                Long.valueOf(task.getMsg().mheader.getSenderIP()),LogConstants.OT_DEV_TRANSMIT,
                LogConstants.ST_TM_DEVICEMGR,operateObject,operateDesc);
    }
}
