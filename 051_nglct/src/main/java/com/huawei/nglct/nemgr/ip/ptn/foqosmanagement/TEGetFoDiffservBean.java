/*
 * Builds a 16-row DiffServ mapping table for one NE from query results. Each row starts with empty
 * cvlan, svlan, ipdscp and mplsexp fields and a cos of 1 to 16. Each successful output appends its
 * encapsValue to the field that its cosMapType selects, in the row for its cos, and
 * parseEncapsValueList then sorts each field and compresses it into ranges. Each failed output
 * becomes an error-only row appended after the 16 data rows, and processErrInfo picks the result
 * message from two flags gathered during the scan. For type 92 NEs at or below a given version,
 * rows with cos 3, 6, 9 and 12 are removed last.
 */
package com.huawei.nglct.nemgr.ip.ptn.foqosmanagement;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.util.string.TEConvertUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Fault;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public class TEGetFoDiffservBean extends TECommonWriteLogBean
{
    
    // CHECKSTYLE:OFF
    private final static int SERVICE_LEVEL_COUNT = 16;
    
    /**
     * cosMapType codes that select a row field; any other code is logged and its encapsValue is
     * dropped.
     */
    private static final int CVLAN = 1;
    
    private static final int SVLAN = 2;
    
    private static final int IP_DSCP = 4;
    
    private static final int MPLS_EXP = 5;
    
    /**
     * Cos values whose rows processUnsupportCos removes; they are compared as strings against each
     * row's cos param.
     */
    private static final String AF12_COSID = "3";
    
    private static final String AF22_COSID = "6";
    
    private static final String AF32_COSID = "9";
    
    private static final String AF42_COSID = "12";
    
    private static final int OPRATE_SUCCESS = 0;
    
    // CHECKSTYLE:ON
    
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc)
    {
        // The NE is fetched once and reused for the version here and the type check at the end.
        TENE ne = TENEListMgr.getInstance().getNE(neid);
        
        int ulVersion = TEConvertUtil.convertVerStrToInt(ne.getHostVersion());
        // A fresh BussinessParams is installed so that indexes 0..15 hold exactly the rows built
        // below, which the cos-1 lookup depends on.
        outputData.setBussinessParams(new BussinessParams());
        Operation operation = null;
        Output outputTemp = null;
        RowParams rrparams = null;
        Param tmppparam = null;
        // allSuccess is cleared by any failed output and allFault by any successful one; with no
        // outputs at all both stay true, which processErrInfo reports as partial failure.
        boolean allSuccess = true;
        boolean allFault = true;
        List rowErrorList = new ArrayList();
        String tempStr = "";
        
        // 服务编号
        for (int i = 1; i <= SERVICE_LEVEL_COUNT; i++)
        {
            rrparams = new RowParams();
            tmppparam = new Param("cvlan", "");
            rrparams.addParam(tmppparam);
            tmppparam = new Param("svlan", "");
            rrparams.addParam(tmppparam);
            tmppparam = new Param("ipdscp", "");
            rrparams.addParam(tmppparam);
            tmppparam = new Param("mplsexp", "");
            rrparams.addParam(tmppparam);
            tmppparam = new Param("cos", i + "");
            rrparams.addParam(tmppparam);
            // Row i-1 holds cos i, so index 0 has cos "1" and index 15 has cos "16".
            outputData.getBussinessParams().addRowParams((i - 1), rrparams);
        }
        
        // 解析operationList，其中要处理两种情况：
        // 1. operation的入参有多个，所以需要处理多次，即多个子函数，都公用一个编号和参数
        // 2. fault返回值不唯一，所有子函数执行成功、失败或部分成功部分失败时，需要区分不同情况的提示信息
        int len = operationList.size();
        for (int iIndex = 0; iIndex < len; iIndex++)
        {
            operation = (Operation)operationList.get(iIndex);
            int size = operation.getOutputCount();
            
            for (int rowIndex = 0; rowIndex < size; rowIndex++)
            {
                outputTemp = operation.getOutput(rowIndex);
                Fault[] faultArr = outputTemp.getFault();
                
                // 对于同步事务，每个子函数只有一条outpot，一条fault，而且正常时，fault的pname也为空
                // 但是为了预防:如果是一个子函数出现多个返回值的情况，则outpot为多个，每个output有多个fault情况，但是pname为空的有且只有一个
                
                int code = 0;
                // code ends nonzero at the first failing fault and stays 0 when every fault
                // reports 0 or the array is empty.
                for (int j = 0, len2 = faultArr.length; j < len2; j++)
                {
                    Fault fault = faultArr[j];
                    code = Integer.parseInt(fault.getCode());
                    if (0 == code)
                    {
                        continue;
                    }
                    else
                    {
                        TELogFactory.getNormalLogger()
                            .info(TEErrorResourceUtil.getErrCodeResWithDot(neid, code));
                        allSuccess = false;
                        // One error row per failed output, carrying the NE name and the message
                        // for its code.
                        RowErrors rowError = new RowErrors();
                        Param errorParam = new Param("nename", TENEListMgr.getInstance()
                            .getNE(neid)
                            .getNEName());
                        rowError.addParam(errorParam);
                        rowError.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid,
                            code));
                        rowErrorList.add(rowError);
                        break;
                    }
                }
                if (0 == code)
                {
                    allFault = false;
                }
                else
                {
                    // Failed outputs add nothing to the table.
                    continue;
                }
                
                // 这里分为5中情况:即外端返回是cvlan,svlan,ipdscp,mplsexp都没有配置，此时pname为空
                int cos = Integer.parseInt(outputTemp.getPartValue("cos"));
                int emsType = Integer.parseInt(outputTemp.getPartValue("cosMapType"));
                rrparams = outputData.getBussinessParams().getRowParams(cos - 1);
                
                // tmppparam is reset per output, so an unknown cosMapType leaves it null and this
                // output's encapsValue is skipped.
                tmppparam = null;
                switch (emsType)
                {
                    case CVLAN:
                        tmppparam = rrparams.getParam("cvlan");
                        break;
                    case SVLAN:
                        tmppparam = rrparams.getParam("svlan");
                        break;
                    case IP_DSCP:
                        tmppparam = rrparams.getParam("ipdscp");
                        break;
                    case MPLS_EXP:
                        tmppparam = rrparams.getParam("mplsexp");
                        break;
                    default:
                        TELogFactory.getNormalLogger()
                            .info("TEQueryIngressBean.handleMessage() cosMapType:"
                                + emsType + " not in case!");
                        break;
                }
                if (null == tmppparam)
                {
                    continue;
                }
                else
                {
                    tempStr = tmppparam.getValue();
                    // Values build up with a trailing comma: outputs 10 then 12 for the same cos
                    // and type give "10,12,". String.split later drops the trailing empty piece.
                    tmppparam.setValue(tempStr
                        + outputTemp.getPartValue("encapsValue") + ",");
                }
            }
        }
        
        // 进行数据处理
        for (int i = 0; i < SERVICE_LEVEL_COUNT; i++)
        {
            rrparams = outputData.getBussinessParams().getRowParams(i);
            tmppparam = rrparams.getParam("cvlan");
            tmppparam.setValue(parseEncapsValueList(tmppparam));
            tmppparam = rrparams.getParam("svlan");
            tmppparam.setValue(parseEncapsValueList(tmppparam));
            tmppparam = rrparams.getParam("ipdscp");
            tmppparam.setValue(parseEncapsValueList(tmppparam));
            tmppparam = rrparams.getParam("mplsexp");
            tmppparam.setValue(parseEncapsValueList(tmppparam));
        }
        
        // 添加错误信息
        int size = rowErrorList.size();
        // Error rows go after the 16 data rows, so the cos-1 indexes used above stay valid.
        for (int i = 0; i < size; i++)
        {
            RowParams rParam = new RowParams();
            RowErrors rError = (RowErrors)rowErrorList.get(i);
            rParam.addRowErrors(rError);
            outputData.getBussinessParams().addRowParams(rParam);
        }
        
        processErrInfo(neid, allSuccess, allFault);
        
        // 类型为92且版本不高于该版本的网元，去掉AF12/AF22/AF32/AF42对应的cos行
        if (ne.getNEType() == 92
            && ulVersion <= TEConvertUtil.neVersion(5, 92, 2, 99))
        {
            // Runs after error rows are added; those rows have no cos param and are skipped by the
            // null check.
            processUnsupportCos();
        }
    }
    
    /**
     * Code 0 only when nothing failed and at least one output succeeded; code 2 only when every
     * output failed; everything else, including no outputs, gets code 1.
     */
    private void processErrInfo(int neid, boolean alllSuccess, boolean allFault)
    {
        outputData.setErrorMessage(new ErrorMessage());
        
        // 全部成功的处理
        if (alllSuccess && !allFault)
        {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid,
                OPRATE_SUCCESS));
        }
        else if ((!alllSuccess) && allFault)
        {
            // 全部失败的情况
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 2));
        }
        else
        {
            // 部分失败的处理
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 1));
        }
    }
    
    private void processUnsupportCos()
    {
        RowParams[] rowParas = outputData.getBussinessParams().getRowParams();
        
        for (int i = 0; i < rowParas.length; i++)
        {
            Param cosPara = rowParas[i].getParam("cos");
            String cosIdString = null;
            if (null != cosPara)
            {
                cosIdString = cosPara.getValue();
                if (AF12_COSID.equals(cosIdString) || AF22_COSID.equals(cosIdString)
                    || AF32_COSID.equals(cosIdString) || AF42_COSID.equals(cosIdString))
                {
                    // removeRowParams shifts later rows down, so the array is fetched again and i
                    // is decremented to examine the row that moved into this index.
                    outputData.getBussinessParams().removeRowParams(i);
                    rowParas = outputData.getBussinessParams().getRowParams();
                    i--;
                }
            }
        }
    }
    
    private String parseEncapsValueList(Param param)
    {
        // An empty field stays empty, with no parsing.
        if (param.getValue().equals(""))
        {
            return "";
        }
        // Every piece must be an integer; Integer.parseInt throws on any other text.
        String[] stringArray = param.getValue().split(",");
        int[] intArray = new int[stringArray.length];
        
        for (int j = 0, len = stringArray.length; j < len; j++)
        {
            intArray[j] = Integer.parseInt(stringArray[j]);
        }
        // 将数组按照大小进行排序
        Arrays.sort(intArray);
        ArrayList encapsValue = new ArrayList();
        for (int j = 0, len = stringArray.length; j < len; j++)
        {
            encapsValue.add(intArray[j] + "");
        }
        
        String result = "";
        // Two or more values are compressed. For "10,3,4,5," the sorted values are 3,4,5,10.
        // Starting from "3", the values 4 and 5 raise offset to 2, and 10 breaks the run,
        // appending "-5,10". The result is "3-5,10".
        if (encapsValue.size() >= 2)
        {
            /*
             * 对VLAN、TCI、IP DSCP进行连续化处理 vlan会存在这些情况：1、vlan...vlan,无短杠连接 2、vlan...vlan,有短杠连接 3、两者都有
             * 同样处理，标号连续化，显示使用短杠来显示
             */
            Iterator it = encapsValue.iterator();
            int curNum = Integer.parseInt((String)it.next());
            int offset = 0;
            StringBuffer temp = new StringBuffer(String.valueOf(curNum));
            int tmpNum = -1;
            while (it.hasNext())
            {
                int nextNum = Integer.parseInt((String)it.next());
                // A value continues the run only if it equals curNum+offset+1. A duplicate such as
                // 3,3 does not, so it is appended again, giving "3,3".
                if (nextNum == (curNum + offset + 1))
                {
                    // 连续编号
                    offset++;
                    continue;
                }
                if (offset != 0)
                {
                    // 断连
                    tmpNum = curNum + offset;
                    temp.append("-").append(tmpNum);
                    temp.append(",").append(nextNum);
                }
                else
                {
                    // 新连续编号段开始
                    temp.append(",").append(nextNum);
                }
                offset = 0;
                curNum = nextNum;
            }
            // while循环结束处理没有被连接到temp里面的连续编号段
            if (offset > 0)
            {
                tmpNum = curNum + offset;
                temp.append("-").append(tmpNum);
            }
            result = temp.toString();
        }
        else if (encapsValue.size() == 1)
        {
            result = encapsValue.get(0).toString();
        }
        return result;
    }
}
