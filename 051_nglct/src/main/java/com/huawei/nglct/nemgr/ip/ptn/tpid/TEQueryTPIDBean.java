/*
 * Turns the replies to the two TPID query commands into display rows and an overall result code.
 * handleMessage first loads the localized label file once through getResourse. It then adds one
 * row for each reply from a matching command, filled on success or carrying row errors on failure.
 * A failure code of 38737 leaves its row empty. The final error message depends on whether any
 * reply succeeded and whether any counted failure was recorded.
 */
package com.huawei.nglct.nemgr.ip.ptn.tpid;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.io.File;
import java.util.ArrayList;

/**
 * <br>
 * <b>类描述：</b>TPID<br>
 * <b>功能：</b>查询TPID<br>
 * <b>用法：</b>查询TPID<br>
 */
public class TEQueryTPIDBean extends TECommonWriteLogBean
{
    /**
     * resource object
     */
    public TEResourceUtil res = null;

    /**
     * 获取资源文件
     */
    public void getResourse()
    {
        // Loads the file only once per bean instance. The path has RESOURCE_PROFILE_PATH between
        // "ptn" and "tpid", so the exact layout depends on that constant.
        if(null == res)
        {
            StringBuffer filePath = new StringBuffer();
            
            filePath.append("ip").append(File.separator).append("ptn")
                .append(File.separator).append(TEPathManager.RESOURCE_PROFILE_PATH)
                .append("tpid").append(File.separator).append("tpiddisplay_")
                .append(TESysManagerBean.getInstance().getlanguage()).append(".ini");
            
            res = TEGetFilePath.getResource(neid, filePath);
            
        }
    }
    
    /**
     * 
     *<br>
     *<b>功能：</b>overwitten method for handling message.<br>
     *
     * @param neid neid
     * @param operationList operationList
     * @param subfunc subfunc
     */
    @Override
    @SuppressWarnings("unchecked")
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc)
    {
        // res must be loaded before rows are filled, because each successful row reads its label
        // from it.
        getResourse();
        // A fresh output is built on every call, so rows from an earlier call are not kept.
        outputData = new Datainterface();
        outputData.setBussinessParams(new BussinessParams());
        boolean success = false;
        boolean hasFalut = false;
        for (int i = 0; i < operationList.size(); i++)
        {
            Operation oper = (Operation) operationList.get(i);
            // Only these two GET commands are handled; any other operation in the list adds no
            // row.
            if (oper.getName().equals("NSCMD_PTN_MPLS_PW_GET_ETH_NETPID")
                || oper.getName().equals("NSCMD_PTNETH_GET_NEQINQTPID"))
            {
                RowParams rowparams = new RowParams();
                Output[] outputs = oper.getOutput();
                // The status is the code of the first fault of the first output, parsed as an int;
                // 0 means the query succeeded.
                int errCode = Integer.valueOf(oper.getOutput(0).getFault(0).getCode());
                if (0 == errCode)
                {
                    success = true;
                    rowparams.addParam("neid", String.valueOf(neid));
                    TENE neObj = TENEListMgr.getInstance().getNE(neid);
                    String nename = neObj.getNEName();
                    rowparams.addParam("nename", nename);
                    // tpidname is the localized label keyed by the command name. tpidtype keeps
                    // the raw command name, which TESetTPIDBean later matches to choose the SET
                    // command.
                    rowparams.addParam("tpidname", res.getString(oper.getName()));
                    rowparams.addParam("tpID", outputs[0].getPart("tpID").getValue());
                    rowparams.addParam("tpidtype", oper.getName());
                }
                else
                {
                    // 38737：网元不支持该命令，不作为错误处理
                    if (38737 != errCode)
                    {
                        hasFalut = processErroroutput(oper,rowparams,errCode);
                    }
                }
                // A row is added in every case, so a 38737 reply produces a row with neither
                // params nor errors.
                outputData.getBussinessParams().addRowParams(rowparams);
            }
        }
        // Example: one success plus one 38737 gives code 0; one success plus another failure gives
        // code 1. No success at all (only failures, only 38737, or no matching operations) gives
        // code 2.
        if (success && !hasFalut)
        {
            outputData.setErrorMessage(TEErrorResourceUtil
                            .getErrorMessage(0));
        }
        else if(success && hasFalut)
        {
            outputData.setErrorMessage(TEErrorResourceUtil
                            .getErrorMessage(1));
        }
        else
        {
            outputData.setErrorMessage(TEErrorResourceUtil
                            .getErrorMessage(2));
        }
    }
    /**
    *   处理命令层返回的错误信息
    * @param oper：Operation
    * @param rowparams： 记录域
    * @param errCode： 错误返回码
    */
    @SuppressWarnings("unchecked")
    private boolean processErroroutput(Operation oper, RowParams rowparams, int errCode)
    {
        // Uses the inherited neid and subfunc fields rather than values passed in. It attaches the
        // converted errors to the row and always returns true.
        RowErrors rowErrors = TEDataConverter.handleErrorData(neid, subfunc, 
                                        oper.getInput(), oper.getOutput(0));
        rowparams.addRowErrors(rowErrors);
        return true;
    }
}
