package com.huawei.vmf.adapter.panel.util;

import com.huawei.uflight.platformadapter.EncapImapUtil;
import com.huawei.uflight.platformadapter.asn.OperationCondition;
import com.huawei.vmf.adapter.panel.common.ErrorInfo;
import com.huawei.vmf.adapter.panel.common.OperResult;
import com.huawei.vmf.adapter.panel.common.ResultType;
import com.huawei.vmf.qat.common.json.JSONRPCContextHolder;
import com.huawei.vmf.qat.service.domain.dangerousoper.SecondAuthCheckResultInfo;
import com.huawei.vmf.qat.service.domain.dangerousoper.SecondAuthCheckResultType;
import com.huawei.vmf.qat.service.domain.dangerousoper.SecondAuthUserInfo;
import com.huawei.vmf.qat.service.support.secondauth.impl.SecondAuthOperProcessImpl;
import com.huawei.vmf.qat.service.util.ConfigFrameUtil;

import java.util.List;

/**
 * Second authorisation of the panel's board and port commands, through the platform's check
 * (0 not needed, 1 needed, 2 prohibited, below 0 an error).
 */
public final class PanelSecondAuthUtil
{
    /**
     * Object class of board commands (device 20, board 200).
     */
    private static final String OBJECT_CLASS_NAME = "20_200";

    private PanelSecondAuthUtil()
    {
    }

    /**
     * Whether the operation needs a second authorisation; NOTNEED unless the platform says otherwise.
     */
    public static SecondAuthCheckResultInfo isNeedSecondaryAuth(String objectClassName, String accessName,
        List<OperationCondition> operationConditions)
    {
        // Uses the token of the current JSON-RPC request.
        int result = EncapImapUtil.checkOperationSecondaryAuth(JSONRPCContextHolder.getHeaderToken(),
            objectClassName, accessName, operationConditions);
        // NOTNEED covers a result of 0 and any positive code other than 1 and 2.
        SecondAuthCheckResultInfo resultInfo = new SecondAuthCheckResultInfo(SecondAuthCheckResultType.NOTNEED);
        if (1 == result)
        {
            resultInfo.setResultType(SecondAuthCheckResultType.NEED);
        }
        else if (2 == result)
        {
            resultInfo.setResultType(SecondAuthCheckResultType.PROHIBIT);
            // A prohibition carries this fixed error code instead of the platform's result.
            resultInfo.setErrorCode(1107525835);
        }
        else if (result < 0)
        {
            resultInfo.setResultType(SecondAuthCheckResultType.ERROR);
            // A negative platform result becomes the error code itself.
            resultInfo.setErrorCode(result);
        }
        return resultInfo;
    }

    /**
     * Checks the command's second authorisation with the user's credentials; a refusal sets the
     * result to failed with its error code. Returns the operation log description.
     */
    public static String getSecondAuthResult(SecondAuthUserInfo userInfo, String cmd,
        List<OperationCondition> operationConditions, OperResult<String> operResult, String perDes)
    {
        // Every command is checked under the board commands' object class.
        SecondAuthCheckResultInfo resultInfo = isNeedSecondaryAuth(OBJECT_CLASS_NAME, cmd, operationConditions);
        int errorCode = 0;
        switch (resultInfo.getResultType())
        {
            case NEED:
            // An error in the check is handled like NEED: the user's credentials are checked, so
            // the command is not let through unchecked.
            case ERROR:
                int checkResult = new SecondAuthOperProcessImpl().checkAccess(JSONRPCContextHolder.getHeaderToken(),
                    userInfo);
                if (0 != checkResult)
                {
                    // Only a nonzero check result is mapped to an error code; 0 means the
                    // credentials passed.
                    errorCode = ConfigFrameUtil.getCheckSecondAuthErrorCode(checkResult);
                }
                break;
            case PROHIBIT:
                errorCode = resultInfo.getErrorCode();
                break;
            default:
                break;
        }
        // Only a refusal changes operResult; otherwise it stays as the caller set it.
        if (0 != errorCode)
        {
            operResult.setResultType(ResultType.OPER_NOK);
            operResult.addErrorInfo(new ErrorInfo<String>(errorCode));
        }
        // perDes is returned unchanged whatever the outcome.
        return perDes;
    }
}
