/*
 * Queries the users of one network element in two stages. A browse command returns one output per
 * user name. A copy of the get-users command is then built for each name, and the copies are sent
 * in batches of up to ten. The fields neid, subfunc, inputData, operationList and outputData are
 * not declared here, so they come from the base bean. They carry state from
 * performBussinessProcess through queryUserEncryptType to handleMessage, so handleMessage must run
 * after operationList is filled. handleMessage drops commands whose first fault is 37121, converts
 * the rest into a Datainterface and rewrites four time fields from two-byte values into digit
 * strings.
 */
package com.huawei.nglct.nemgr.necommon.nesecurity.neusermgr;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.util.io.IOStreamConvertor;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;

/**
 * 该类是网元用户管理管理类,主要完成网元用户查询功能。<br>
 */
public class TEQueryUserBean extends TENEExplorerBean
{
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData, String user, String ipAddress)
    {
        /* memeryData 未使用 */
        this.neid = neid;
        this.subfunc = subFunc;
        this.inputData = inputData;
        // A fresh list is made for each call. The first send uses it to carry only the browse
        // command. Afterwards it collects every get-users command that was sent successfully, for
        // handleMessage.
        this.operationList = new ArrayList<Operation>();
        outputData = new Datainterface();
        
        try
        {
            /* 1. 构造qx命令，并发送给底层 */
            Operation operation0 = TECreateObjectFactory.getOperation(neid,
                    "NSCMD_SM_BROWSE_V01");
            // This command serves only as a template and is never sent itself. Each user gets a
            // clone that carries that user's name.
            Operation operation1 = TECreateObjectFactory.getOperation(neid,
                    "NSCMD_SM_GET_USERS_V01");
            
            operationList.add(operation0);
            
            ArrayList<Operation> operationListTemp = new ArrayList<Operation>();
            
            // The one-argument sendMessage sends whatever operationList holds, which here is only
            // the browse command, and its reply fills operation0's outputs.
            int result = super.sendMessage(neid);
            
            int errorCode1 = 0;
            
            if (result != 0)
            {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
                return outputData;
            }
            else
            {
                // The list is cleared so the browse command does not reach handleMessage. From
                // here on it only receives batches whose send returned 0.
                operationList.clear();
                
                Output[] output = operation0.getOutput();
                int len = output.length;
                for (int i = 0; i < len; i++)
                {
                    // Only the first fault of each output is read. A non-zero code ends the whole
                    // query with that code's message, and no user rows are produced.
                    errorCode1 = Integer.parseInt(output[i].getFault(0).getCode());
                    if (0 != errorCode1)
                    {
                        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(errorCode1));
                        return outputData;
                    }
                    
                    // get userName from the browse result
                    String userName = output[i].getPartValue("neUserName");
                    
                    // A browse output without a neUserName part ends the query. The message is
                    // built from errorCode1, which the check above has just left at 0.
                    if (null == userName)
                    {
                        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(errorCode1));
                        return outputData;
                    }
                    
                    /* 去掉用户名中'\0'及其后的字符 */
                    int leng = userName.length();
                    // Cuts the name at the first NUL, so "admin\0\0xyz" becomes "admin". A name
                    // without a NUL is kept whole.
                    for (int m = 0; m < leng; m++)
                    {
                        char temp = userName.charAt(m);
                        if (temp == '\0')
                        {
                            userName = userName.substring(0, m);
                            break;
                        }
                    }
                    
                    Operation tempOper = (Operation) operation1.clone();
                    tempOper.getInput().getPart("neUserName").setValue(userName);
                    operationListTemp.add(tempOper);
                    
                    int size = operationListTemp.size();
                    // Flushes every ten users. With 23 users, two batches of 10 are sent here and
                    // the last 3 are sent after the loop.
                    if (size >= 10)
                    {
                        result = sendMessage(neid, operationListTemp);
                        if (result != 0)
                        {
                            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
                            return outputData;
                        }
                        else
                        {
                            // A batch is kept for handleMessage only after its send succeeds.
                            // Clearing the temporary list then starts the next batch.
                            operationList.addAll(operationListTemp);
                            operationListTemp.clear();
                        }
                    }
                }
                
                // Sends the remainder of fewer than ten. With zero browse outputs nothing is sent
                // here and operationList stays empty.
                if (!operationListTemp.isEmpty())
                {
                    result = sendMessage(neid, operationListTemp);
                    if (result != 0)
                    {
                        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
                        return outputData;
                    }
                    else
                    {
                        operationList.addAll(operationListTemp);
                    }
                }
            }
            
            /* 查询用户密码加密类型 */
            queryUserEncryptType();
            
            /* 2.处理底层发送来的消息并转换成集中层统一的消息格式返回给上一层 */
            handleMessage(neid, operationList, subfunc);
            
            /** 收集消息日志 */
            if (isNeedOperationlog())
            {
                // outputData here is the object built by handleMessage, so the log records the
                // converted result. The early error returns above skip logging.
                writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
            }
        }
        catch (Exception e)
        {
            // Any exception, such as parseInt failing on a fault code, is logged and turned into
            // the message for error code 2 instead of being propagated.
            TELogFactory.getNormalLogger().error("query users of " + neid + "failed");
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(2));
            return outputData;
        }
        
        return outputData;
    }
    
    /**
     * 用户密码加密类型查询，若有返回结果的错误码不是37898，则将此命令加入命令集合
     */
    private void queryUserEncryptType()
    {
        // 查询用户信息的加密方式的命令
        ArrayList<Operation> operListTemp = new ArrayList<Operation>();
        // Uses its own one-element list and the two-argument sendMessage. operationList is
        // therefore touched only once the reply has been judged.
        Operation operation = TECreateObjectFactory.getOperation(neid,
                "NSCMD_SM_GET_USER_ENCRYPT_TYPE");
        // If no operation is created, nothing is sent and operationList is left as it was.
        if (operation != null)
        {
            operListTemp.add(operation);
            int result = sendMessage(neid, operListTemp);
            if (result == 0)
            {
                Output output[] = operation.getOutput();
                int len = output.length;
                for (int i = 0; i < len; i++)
                {
                    // The command is added at most once. The first output whose first fault code
                    // is not 37898 adds it and returns. If every output has 37898, or there are no
                    // outputs, it is left out and handleMessage never sees it.
                    if (Integer.parseInt(output[i].getFault(0).getCode()) != 37898)
                    {// 给后面批处理命令集合加上使用
                        operationList.addAll(operListTemp);
                        return;
                    }
                }
            }
        }
    }
    
    /**
     * Walks the list from the end so that remove(i) does not shift indexes still to be visited.
     * Only the first fault of each command's first output is checked against 37121.
     */
    @Override
    public void handleMessage(int neid, ArrayList<Operation> operationList, SubFunc subfunc)
    {
        Operation operation;
        
        /* 过滤错误码为37121的命令 */
        
        for (int i = operationList.size() - 1; i >= 0; i--)
        {
            operation = operationList.get(i);
            Output output = operation.getOutput(0);
            int faultCode = Integer.parseInt(output.getFault(0).getCode());
            if (faultCode == 37121)
            {
                operationList.remove(i);
            }
        }
        
        RowParams rowparams = null;
        Param param = null;
        // Replaces the outputData field with the converted result. The loop below edits its rows
        // in place.
        outputData = TEDataConverter.convertToDatainterface(neid, subfunc,
                operationList);
        
        for (int i = outputData.getBussinessParams().getRowParamsCount() - 1; i >= 0; i--)
        {
            rowparams = outputData.getBussinessParams().getRowParams(i);
            // Rows without params are skipped. A field missing from a row gives handlertime a
            // param that it ignores when null.
            if (rowparams.getParam().length == 0)
            {
                continue;
            }
            
            /* 将sdate */
            param = Datainterface.getParam(rowparams.getParam(), "sdate");
            
            handlertime(param);
            /* 将edate */
            param = Datainterface.getParam(rowparams.getParam(), "edate");
            handlertime(param);
            /* 将pswmoditime */
            param = Datainterface.getParam(rowparams.getParam(), "pswmoditime");
            handlertime(param);
            /* 将lastLoginDateTime */
            param = Datainterface.getParam(rowparams.getParam(), "lastLoginDateTime");
            handlertime(param);
        }
    }
    
    /**
     * 将后台byte字节处理为字符串后下发设定组包处理为字符串
     * 
     * @param param 输入，输出参数
     */
    public void handlertime(Param param)
    {
        if (param == null)
        {
            return;
        }
        String loctime;
        
        String timeStr = param.getValue();
        // getBytes uses the platform default charset, so the byte pairs line up with the sent
        // bytes only when every char encodes to one byte.
        byte[] timeChar = timeStr.getBytes();
        StringBuffer temp = new StringBuffer();
        int len = timeChar.length;
        // Each pair of bytes is read by readPositiveShort as one number. If the byte count is odd,
        // the last byte is dropped.
        for (int j = 0; j + 2 <= len; j += 2)
        {
            byte[] bTmp = new byte[2];
            System.arraycopy(timeChar, j + 0, bTmp, 0, 2);
            int tempValue = IOStreamConvertor.readPositiveShort(bTmp, 0);
            
            // Values below 10 get a leading zero, and the pieces are joined without separators.
            // For example, values 2023, 5 and 9 give "20230509".
            if (tempValue < 10)
            {
                String paddedValue = "0" + tempValue;
                temp.append(paddedValue);
                continue;
            }
            temp.append(tempValue);
        }
        
        loctime = temp.toString();
        param.setValue(loctime);
    }
}
