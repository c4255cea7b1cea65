/*
 * Answers one page of a MAC address query on a slot and VB, filtered either by port and VLAN or by
 * a MAC address, and caches pages in TEMACAddressCache. performBussinessProcess copies the request
 * values into instance fields and builds a cache key from element, slot, VB and filter, plus a
 * page key that adds the page number. From queryType it decides whether to clear the cache, serve
 * a cached page or ask the element. A live query goes through getOperation, the inherited
 * sendMessage and then handleMessage, which turns the reply into rows with getOutputData and
 * caches the page.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.ethlanservice;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Fault;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;

/**
 * 查询NE下某种条件的mac地址
 * */
public class TEQueryMACByConditionBean extends TENEExplorerBean
{
    
    /*按端口号过滤类型*/
    private static final int FILTER_BY_PORT = 1;
    
    /*按端口号和实例过滤类型*/
    private static final int FILTER_BY_PORTVLAN = 2;
    
    /*查询操作类型*/
    private int queryType = -1;
    
    /*过滤条件*/
    private int filterCondition = -1;
    
    /*实例*/
    private String vbid = "-1";
    
    /*slotid*/
    private String slotid = "-1";
    
    /*页码*/
    private String pageNum = "1";
    
    /*查询类型开始*/
    private int  QUERY_TYPE_BEGIN = 1;
    
    /*查询接下去几页*/
    private int QUERY_TYPE_NEXT = 2;
    
    /*上翻页*/
    private int  PORT_TYPE_PRE = 0;
    
    
    /**
     * 执行查询MAC地址操作
     * */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData, String user, String ipAddress)
    {
        try
        {
            this.neid = neid;
            this.subfunc = subFunc;
            this.inputData = inputData;
            outputData = new Datainterface();
            
            //从inputData获取queryType
            RowParams rowParams = inputData.getBussinessParams().getRowParams()[0];
            // These fields must be set before getOperation and handleMessage run, because both
            // read them rather than the input rows; a non-numeric filterCondition or queryType
            // makes parseInt throw, and the catch below then returns null.
            filterCondition = Integer.parseInt(rowParams.getParam("filterCondition").getValue());
            queryType = Integer.parseInt(rowParams.getParam("queryType").getValue());
            vbid = rowParams.getParam("vbid").getValue();
            slotid = rowParams.getParam("slotid").getValue();
            pageNum = rowParams.getParam("pageNum").getValue();
            // For example, neid 5, slot "3", vbid "1" and filter 1 give "5_3_1_1", and page "2"
            // gives "5_3_1_1_2"; handleMessage rebuilds the same keys when storing.
            String key = neid + "_" + slotid + "_" + vbid + "_" + filterCondition;
            String keyPageNum = key + "_" + pageNum;
            //查询用户第一次进入此页面
            if(QUERY_TYPE_BEGIN == queryType)
            {
                //清除缓存
                TEMACAddressCache.getInstance().clearCache(key);
            }
            else
            {
                //点击上翻页
                if(PORT_TYPE_PRE == queryType || 3 == queryType)
                {
                    // queryType 0 or 3 is answered only from the cache, and no command is sent for
                    // these types.
                    return TEMACAddressCache.getInstance().getCahce(key, keyPageNum);
                }
                //点击下翻页
                else if(QUERY_TYPE_NEXT == queryType 
                    && (null != TEMACAddressCache.getInstance().getCahce(key, keyPageNum)))
                {
                    // queryType 2 goes to the element only when this page is not cached yet, while
                    // queryType 1 always clears the cached pages for the key first and then
                    // queries.
                    return TEMACAddressCache.getInstance().getCahce(key, keyPageNum);
                }
            }
            // Reached by queryType 1, by 2 without a cached page, and by any other value except 0
            // and 3.
            operationList = getOperation(neid, subFunc, inputData, memeryData);
            
            //发送消息到网元，返回结果
            int result = sendMessage(neid);
            
            // A nonzero sendMessage result skips parsing and caching and reports the message for
            // that code.
            if (result == 0)
            {
                //接收消息结果，处理返回数据
                handleMessage(neid, operationList, subFunc);
            }
            else
            {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
            }
            
            /* 写日志 */
            writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
            
        }
        catch (Exception e)
        {
            // Any exception, such as a non-numeric fault code, is logged, and the caller gets null
            // instead of a partial result.
            TELogFactory.getNormalLogger().error("TEQueryMACByConditionBean performBussinessProcess fail!", e); 
            return null;
        }
        
        return outputData;
    }
    
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc)
    {
        TEMACAddressCache instance = TEMACAddressCache.getInstance();
        //判断是否缓存页面数据
        String keyPart = this.neid + "_" + slotid + "_" + vbid + "_" + filterCondition;
        String keyPageNum = keyPart + "_" + pageNum;
        // Replaces outputData with the parsed reply, which is cached only when it has rows and its
        // first row carries no row errors.
        outputData = getOutputData((Operation)operationList.get(0));
        //数据没有错误的缓存数据
        if((outputData.getBussinessParams().getRowParamsCount() > 0)
            && (outputData.getBussinessParams().getRowParams(0).getRowErrorsCount()==0))
        {
            instance.addCahce(keyPart, keyPageNum, outputData);
        }    
    }
    
    /**
     * 提取返回的数据fill到OutputData里
     * */
    private Datainterface getOutputData(Operation operation)
    {
        //创建输出数据对象
        Datainterface outputTemp = new Datainterface();
        outputTemp.setBussinessParams(new BussinessParams());
        
        //创建存放错误信息的RowParams
        RowParams errRowParams = new RowParams();
        
        //解析数据
        Output[] outputArr = operation.getOutput();
        Output output;
        Fault fault;
        Fault[] faultArr;
        int errCode;
        String portno;
        String vlanid;
        String macaddress;
        String macaddressflag;
        RowParams rowParams; 
        // Set once any zero-code fault produces a row; it decides between the messages for code 0
        // and code 2 at the end.
        boolean successFlag = false;
        
        int len = outputArr.length;
        for(int i = 0;i < len; i++)
        {
            output = outputArr[i];
            faultArr = output.getFault();
            errCode = -1;
            
            int len2 = faultArr.length;
            // Rows are produced per zero-code fault entry, so an output with no faults adds no
            // row.
            for(int j = 0; j < len2; j++)
            {
                fault = faultArr[j];
                errCode = Integer.parseInt(fault.getCode());
                //返回值不为0，查询失败，返回结束标志
                if(errCode != 0)
                {
                    // The end-marker row is appended after any rows from earlier outputs, and the
                    // message and trailing empty row steps below are skipped.
                    rowParams = new RowParams();
                    rowParams.addParam("endflag", "true");
                    
                    outputTemp.getBussinessParams().addRowParams(rowParams);
                    return outputTemp;
                }
                
                //只要存在成功状态的RowParams则返回成功
                successFlag = true;
                //port port port
                portno = output.getPartValue("portno");
                //vlan vlan vlan
                vlanid = output.getPartValue("vlanid");
                //mac mac mac
                macaddress = output.getPartValue("macaddress");
                //对MAC地址进行转换
                macaddress = getMacAddress(macaddress);
                
                //macaddressflag
                macaddressflag = output.getPartValue("macaddressflag");
                
                //添加到返回的BussinessParams中
                rowParams = new RowParams();
                // Only row 0 can be marked as the end, and only when fewer than 20 outputs came
                // back: 7 outputs give "true" on row 0 and "false" on the rest, while 20 outputs
                // give "false" everywhere.
                if(i == 0 && outputArr.length < 20)
                {
                    rowParams.addParam("endflag", "true");
                }
                else
                {
                    rowParams.addParam("endflag", "false");
                }
                rowParams.addParam("portno", portno);
                rowParams.addParam("vlanid", vlanid);
                rowParams.addParam("macaddress", macaddress);
                rowParams.addParam("macaddressflag", macaddressflag);
                outputTemp.getBussinessParams().addRowParams(rowParams);
            }
        }
        
        if(successFlag)
        {
            outputTemp.setErrorMessage(TEErrorResourceUtil.getErrorMessage(this.neid,0));
        }
        else
        {
            outputTemp.setErrorMessage(TEErrorResourceUtil.getErrorMessage(this.neid,2));
        }
        //将错误信息添加到BussinessParams.
        outputTemp.getBussinessParams().addRowParams(errRowParams);
        
        // On this path the empty errRowParams is the last row, so the result has at least one row
        // even when no output produced data.
        return outputTemp;
    }
    
    /**对MAC地址转换*/
    private String getMacAddress(String partValue)
    {
        // Needs at least 12 characters and turns them into six dash-separated pairs, e.g.
        // "A1B2C3D4E5F6" gives "A1-B2-C3-D4-E5-F6"; a shorter value makes substring throw.
        StringBuffer macStr = new StringBuffer("");
        
        for (int k = 0; k <=  5; k++)
        {
            if(k < 6)
            {
                macStr.append(partValue.substring(k * 2, k * 2 + 2));
            }
            else
            {
                macStr.append(partValue.substring(k * 2));
            }
            
            if (k < 5)
            {
                macStr.append('-');
            }
        }
        
        return macStr.toString();
    }
    /**
     * 组装数据包
     * */
    @Override
    public ArrayList getOperation(int neid, SubFunc subFunc,
        Datainterface inputData, Datainterface memeryData)
    {
        ArrayList operationList = new ArrayList();
        Operation operation = null;
        Input input = null;
        
        //过滤掉辅助数据
        RowParams rowParams = inputData.getBussinessParams().getRowParams()[0];
        
        
        //组装nscmd_ethn_get_portvlan_by_mac或nscmd_ethn_get_mac_by_portvlan数据包
        if(FILTER_BY_PORT != filterCondition && FILTER_BY_PORTVLAN != filterCondition)
        {
            //组装nscmd_ethn_get_portvlan_by_mac
            operation = TECreateObjectFactory.getOperation(neid, "NSCMD_ETHN_GET_PORTVLAN_BY_MAC");
            // Filter values other than 1 and 2, including the default -1, query by the MAC address
            // taken from the first input row.
            input = operation.getInput();
            input.setPartValue("slotid", slotid);
            input.setPartValue("vbid", vbid);
            input.setPartValue("macaddress", rowParams.getParam("macaddress").getValue());
            // queryType is forwarded unchanged, so 2 is sent as "2"; slotid and vbid come from the
            // fields set in performBussinessProcess.
            input.setPartValue("queryType", String.valueOf(queryType));
            operationList.add(operation);
        }
        else
        {
            //组装nscmd_ethn_get_mac_by_portvlan
            operation = TECreateObjectFactory.getOperation(neid,  "NSCMD_ETHN_GET_MAC_BY_PORTVLAN");
            input= operation.getInput();
            input.setPartValue("slotid", slotid);
            input.setPartValue("vbid", vbid);
            // Filters 1 and 2 both use the port-and-VLAN command and read portno and vlanid from
            // the first input row.
            input.setPartValue("portno", rowParams.getParam("portno").getValue());
            input.setPartValue("vlanid", rowParams.getParam("vlanid").getValue());
            input.setPartValue("queryType", String.valueOf(queryType));
            operationList.add(operation);
        }
        // The list holds exactly one operation, which handleMessage reads at index 0.
        return operationList;
 
    }
    
}
