/*
 * Turns the reply to a heartbeat-detection port query into table rows, and builds the log detail
 * text for that query. handleMessage resets the output business parameters and walks the outputs
 * of the first operation. On success it hands the heartdetectports string to
 * decodeheartdetectports, which cuts it into fixed 14-character hex records laid out by
 * TEHeartDetectportsConst. A failed output stops the walk and, except for code 38662, becomes one
 * error row built by constructRowErrors. getDetailStr loads the language-specific erps resource
 * file into the res field each time it runs, then labels the row by its ERPS ID.
 */
package com.huawei.nglct.nemgr.ip.ptn.erps_u2kv1r8c00;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.io.File;
import java.util.ArrayList;

/**<p>
 * 心跳检测口查询实现
 *</p>
 * */
public class TEERPSHeartDetectQueryBean extends TENEExplorerBean {
    /**
     * Replaced on every getDetailStr call, so it holds the resources for whichever NE and language
     * were used last.
     */
    private TEResourceUtil res = null;
    
    /**
     * {@inheritDoc}
     */
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc) 
    {
        // A fresh BussinessParams is set first, so rows from any earlier reply are dropped, and
        // both the success and the failure paths below add into this one object.
        outputData.setBussinessParams(new BussinessParams());
        
        // 从业务层的操作数据集合中获取要处理的操作，目前为一个
        Operation operation = (Operation) operationList.get(0);
        // 获取操作传递过来的输出信息
        int len = operation.getOutputCount();
        for (int i = 0; i < len; i++) 
        {
            Output output = operation.getOutput(i);
            // The first fault's code decides the outcome: 0 means success, and any other value is
            // treated as a device error code.
            int errCode = Integer.parseInt(output.getFault(0).getCode());
            // 查询成功
            if (errCode == 0) 
            {
                // Each successful output appends its decoded rows and sets the error message from
                // code 0, so with several outputs the last successful one sets the message.
                decodeheartdetectports(neid, output.getPart("heartdetectports").getValue(), outputData.getBussinessParams());
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(errCode));
            } 
            // 查询失败
            else 
            {
                // 不过滤的错误码，该错误码页面单独处理
                // 若为查询失败，则显示错误码描述
                if(errCode != 38662)
                {
                    // The error row holds no params, only the RowErrors object built below.
                    RowParams newRowParams = new RowParams();
                    outputData.getBussinessParams().addRowParams(newRowParams);
                    
                    newRowParams.addRowErrors(constructRowErrors(errCode));
                }

                // The loop ends at the first failure, including the filtered 38662, so later
                // outputs are never decoded.
                break;
            }
        }
    }
    
    /**
     * 构造行错误对象
     * 
     * @param errCode 错误码
     * @return RowErrors 构造的行错误对象
     */
    private RowErrors constructRowErrors(int errCode)
    {
        // Pairs the code, as a decimal string, with its text from TEErrorResourceUtil in a single
        // RowErrors object.
        RowErrors rowError = new RowErrors();
        ErrorMessage errorMessage = new ErrorMessage();
        errorMessage.setErrorcode(String.valueOf(errCode));
        errorMessage.setErrorinfo(TEErrorResourceUtil.getErrCodeResWithDot(errCode));
        rowError.setErrorMessage(errorMessage);
        return rowError;
    }
    
    /**
     * 对心跳检测口进行解析
     * 
     * @param neid 网元ID
     * @param heartdetectportsContent 心跳检测口内容
     * @param businessParams 返回数据
     */
    private void decodeheartdetectports(int neid, String heartdetectportsContent, BussinessParams businessParams) 
    {   
        // A reply whose heartdetectports part has no value yields no rows; an empty string also
        // skips the loop.
        if(heartdetectportsContent == null)
        {
            return;
        }
        
        // Each record is HEART_DETECT_PORTS_DATA_LENGTH (14) hex characters: slot 4, subslot 2,
        // port 4, enable 2 and period 2. A content length that is not a multiple of 14 makes the
        // last substring throw StringIndexOutOfBoundsException.
        for(int i=0; i< heartdetectportsContent.length(); i+=TEHeartDetectportsConst.HEART_DETECT_PORTS_DATA_LENGTH)
        {
            // 对心跳检测口进行循环解析并返回
            RowParams newRowParams = new RowParams();
            String heartdetectportsData = heartdetectportsContent.substring(i,i+TEHeartDetectportsConst.HEART_DETECT_PORTS_DATA_LENGTH);
            // 解析心跳检测口单板槽位号
            int startIndex = 0;
            Param param = new Param();
            param.setName("slotid");
            // Fields are read as hex and stored as decimal strings. For the record 00050100030105
            // this gives slotid 5, subslotid 1, portid 3, detectenable 1 and detectperiod 5.
            int slotid = Integer.parseInt(heartdetectportsData.substring(startIndex, TEHeartDetectportsConst.SLOTID_LENGTH), 16);
            param.setValue(String.valueOf(slotid));
            newRowParams.addParam(param);
            
            // 解析心跳检测口单板子卡号
            param = new Param();
            // startIndex advances by each field's width, so the fields must be read in this order
            // to match the record layout.
            startIndex += TEHeartDetectportsConst.SLOTID_LENGTH;
            param.setName("subslotid");
            param.setValue(String.valueOf(Integer.parseInt(heartdetectportsData.substring(startIndex, startIndex+TEHeartDetectportsConst.SUB_SLOTID_LENGTH), 16)));
            newRowParams.addParam(param);
            
            // 解析心跳检测口单板端口号
            param = new Param();
            startIndex += TEHeartDetectportsConst.SUB_SLOTID_LENGTH;
            param.setName("portid");
            int portid = Integer.parseInt(heartdetectportsData.substring(startIndex, startIndex+TEHeartDetectportsConst.PORTID_LENGTH), 16);
            param.setValue(String.valueOf(portid));
            newRowParams.addParam(param);
            
            // 解析心跳检测口状态
            param = new Param();
            startIndex += TEHeartDetectportsConst.PORTID_LENGTH;
            param.setName("detectenable");
            param.setValue(String.valueOf(Integer.parseInt(heartdetectportsData.substring(startIndex, startIndex+TEHeartDetectportsConst.DETECT_STATUS_LENGTH), 16)));
            newRowParams.addParam(param);
            
            // 解析心跳检测口周期
            param = new Param();
            startIndex += TEHeartDetectportsConst.DETECT_STATUS_LENGTH;
            param.setName("detectperiod");
            param.setValue(String.valueOf(Integer.parseInt(heartdetectportsData.substring(startIndex, startIndex+TEHeartDetectportsConst.DETECT_PERIOD_LENGTH), 16)));
            newRowParams.addParam(param);
            
            // 判断槽位号对应的单板是否在该网元上存在
            if(null != TEConfigurationDataMgr.getInstance().getBoard(neid, slotid))
            {
                // 把单板名称增加到所需输出中
                param = new Param();
                param.setName("boardname");
                param.setValue(TEConfigurationDataMgr.getInstance().getBoard(neid, slotid).getBoardName());
                newRowParams.addParam(param);
                // 把端口名称增加到所需输出中
                param = new Param();
                param.setName("portname");
                //PTN里面的端口号不能直接使用，需要转换成名字进行显示
                int boardType = TENEListMgr.getInstance().getNE(neid).getBoard(slotid).getBoardType();
                param.setValue(TEConfigurationDataMgr.getInstance().getPortNameForPTN(neid, slotid, boardType, portid, 16));
                newRowParams.addParam(param);
                businessParams.addRowParams(newRowParams);
            }
        }
    }
    /**
     * Three device error codes are reported to the base class as filtered; a new list is built on
     * each call.
     */
    @Override
    public ArrayList getFilterErrorCodeList()
    {
        ArrayList list = new ArrayList();
        //slotid不在范围以内
        list.add(38662); 
        //终端不支持该功能
        list.add(44092);
        //网元忙，请稍后重试
        list.add(37898); 
        return list;
    }
    
    @Override
    public String getDetailStr(RowParams rowparams)
    {
        StringBuffer filePath = new StringBuffer();
        filePath.append("ip").append(File.separator).append("ptn").append(File.separator).append("res")
            .append(File.separator).append("erps").append(File.separator).append("erps_")
            .append(TESysManagerBean.getInstance().getlanguage()).append(".ini");
        // The path is relative, for example ip/ptn/res/erps/erps_<language>.ini with the platform
        // separator, and it is resolved per NE.
        res = TEGetFilePath.getResource(neid, filePath);
        Param[] params = rowparams.getParam();
        String erpsID = Datainterface.getParam(params, "erpsid").getValue();
        StringBuffer sb = new StringBuffer();
        // ERPS ID 0 is logged as the subfunction description; any other ID is written as '<erpsid
        // label>: <id>'.
        if ("0".equals(erpsID))
        {
            sb.append(subfunc.getSubFuncDes(neid));
        } 
        else
        {
            sb.append(res.getString("erpsid")).append(": ");
            sb.append(erpsID);
        }
        return sb.toString();
    }
}
