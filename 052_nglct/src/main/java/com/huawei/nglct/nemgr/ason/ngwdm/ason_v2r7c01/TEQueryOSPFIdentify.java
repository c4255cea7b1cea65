/*
 * Rewrites the "authCode" value of each successful OSPF authentication reply, first replacing
 * special characters and then escaping it, before the parent builds the result; it also supplies
 * the error codes the parent is given to filter.
 */
package com.huawei.nglct.nemgr.ason.ngwdm.ason_v2r7c01;

import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.util.io.IOStreamConvertor;
import com.huawei.nglct.util.string.EscapeUnescape;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;

/**
 * Description:查询光层网元上的OSPF身份认证信息<br>
 */
@SuppressWarnings("unchecked")
public class TEQueryOSPFIdentify extends TENEExplorerBean
{
    private static final int ERRORCODE_RETURN_NULL = 40544;
    
    /**
     * 功能描述: 处理认证码后再交给父类处理 <br>
     * @param neid <br>
     * @param operationList <br>
     * @param subfunc <br>
     */
    @Override
    public void handleMessage(int neid, ArrayList operationList, final SubFunc subfunc)
    {
        // 取得OperationList
        Operation operation = (Operation)operationList.get(0);

        Output[] outputs = operation.getOutput();

        Output output = null;

        String authCode = null;

        int outputCount = outputs.length;

        for (int i = 0; i < outputCount; i++)
        {
            output = outputs[i];
            // Only outputs whose first fault code is "0" are rewritten; failed outputs keep their
            // data as the device returned it.
            if (output.getFault(0).getCode().equals("0"))
            {
                // 替换认证码中的特殊字符后再转义
                authCode = EscapeUnescape
                        .escape(IOStreamConvertor.replaceSpecialStr(output.getPartValue("authCode")));
                output.setPartValue("authCode", authCode);
            }
        }

        // The parent runs last so it reads the escaped codes.
        super.handleMessage(neid, operationList, subfunc);
    }

    /**
     * 功能描述: 返回需要过滤的错误码列表 <br>
     * @return <br>
     */
    @Override
    @SuppressWarnings("unchecked")
    public ArrayList getFilterErrorCodeList()
    {
        // With no sub-function set, an empty list is returned instead of the three codes.
        if (null == subfunc)
        {
            return new ArrayList();
        }
        ArrayList errorCodeList = new ArrayList();
        errorCodeList.add(new Integer(ERRORCODE_RETURN_NULL));
        errorCodeList.add(Integer.valueOf(38737));
        errorCodeList.add(Integer.valueOf(37898));
        return errorCodeList;
    }
}
