/*
 * Sends an acknowledge or clear operation for the alarms named in the input rows and reports which
 * of them failed. sendAsnMsg gathers the evtSerialNum values from inputData and posts them with
 * the system user and the subfunction code through TEAlarmUtil. It then reads failedNum and
 * failureIdList from the JSON reply. Failed ids become error rows in the returned Datainterface,
 * and an operation log is written when the bean is set to need one.
 */
package com.huawei.nglct.nemgr.necommon.fault;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.huawei.bsp.roa.util.restclient.RestfulResponse;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.integrateexplorer.TEInterNEExplorerBean;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

/**
 * 告警确认/清除bean<br>
 * 
 */
public class TEInterAckClearAlarmBean extends TEInterNEExplorerBean
{
    private static final int ACK_ALARM_ERROR_CODE = 150994912;
    
    /**
     * Error message code 2 marks a transport or parse failure and code 1 a partial failure. On
     * full success no message is set and the row params are empty.
     */
    public Datainterface sendAsnMsg()
    {
        Datainterface output = new Datainterface();
        BussinessParams bussiness = new BussinessParams();
        List<BigInteger> allList = getAlarmSerialNo();
        ArrayList<Object> failList = new ArrayList<Object>();
        
        String username = TESysManagerBean.getInstance().getSysUser();        
        RestfulResponse response = TEAlarmUtil.sendAlramOperaton(allList, username, this.subfunc.getCode());
        // A null response or any status other than 200 counts as the whole operation failing, with
        // no per-alarm error rows.
        if (null == response || response.getStatus() != 200)
        {
            output.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 2));
        }
        else
        {
            String resultStr = response.getResponseContent();
            try
            {
                JSONObject resultObject = JSON.parseObject(resultStr);
                // A reply without failedNum throws when toString is called on null, which lands in
                // the catch below and reports code 2.
                Integer failedNum = Integer.valueOf(resultObject.get("failedNum").toString());
                if (0 < failedNum)
                {
                    // When failedNum is positive but failureIdList is not a JSON array, no error
                    // message and no failure rows are produced.
                    if (resultObject.get("failureIdList") instanceof JSONArray)
                    {
                        JSONArray failureIdArray = (JSONArray)resultObject.get("failureIdList");
                        for (int i = 0; i < failureIdArray.size(); ++i)
                        {
                            // Ids are parsed as Integer, so an id outside int range throws into
                            // the catch with code 2. Ids already added stay in failList and still
                            // become error rows.
                            failList.add(Integer.valueOf(failureIdArray.get(i).toString()));
                        }
                        output.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 1));
                    }
                }
            }
            catch (Exception e)
            {
                TELogFactory.getNormalLogger().error("parse alarm operation response fail!", e);
                output.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 2));
            }
        }
        
        // This runs on every path, so an empty failList still yields one empty RowParams.
        bussiness.addRowParams(convertToRowParams(failList));
        output.setBussinessParams(bussiness);
        
        if (this.isNeedOperationlog())
        {
            this.writeLog(neid, this.subfunc, this.inputData, this.user, this.ipAddress, output);
        }
        
        return output;
    }
    
    @SuppressWarnings("unused")
    private int getCmd()
    {
        int cmd = 4506;
        
        switch (this.subfunc.getCode())
        {
            case 2099264:
                cmd = 4506;
                break;
            case 2180104:
                cmd = 4507;
                break;
            case 2180105:
                cmd = 4530;
                break;
            default:
                cmd = 4506;
                break;
                
        }
        
        return cmd;
    }
    
    /**
     * Collects every param named evtSerialNum from every row, in row order, so a row holding two
     * such params adds two numbers. BigInteger rejects non-numeric text with
     * NumberFormatException.
     */
    private ArrayList<BigInteger> getAlarmSerialNo()
    {
        ArrayList<BigInteger> serialNoList = new ArrayList<BigInteger>();
        
        RowParams[] rParams = inputData.getBussinessParams().getRowParams();
        int size = rParams.length;
        // 取得每一行参数的名称和值
        for (int i = 0; i < size; i++)
        {
            // 此行的参数个数
            int len = rParams[i].getParam().length;
            // 遍历此行参数的名称和值
            for (int j = 0; j < len; j++)
            {
                Param[] params = rParams[i].getParam();
                Param param = params[j];
                String name = param.getName();
                String value = param.getValue();
                if (name.equals("evtSerialNum"))
                {
                    serialNoList.add(new BigInteger(value));
                }
            }
        }
        return serialNoList;
    }

    // 参数转换
    private RowParams convertToRowParams(ArrayList<Object> failList)
    {
        // One RowParams is shared by all failures: the NE name param is added to it once per
        // failed id. Each id gets its own RowErrors holding its evtSerialNum and error message
        // code 2.
        RowParams rowParams = new RowParams();
        int jsize = failList.size();
        for (int j = 0; j < jsize; j++)
        {
            RowErrors rowErr = new RowErrors();
            Param param = new Param();
            param.setName("nename");
            param.setValue(TEConfigurationDataMgr.getInstance().getNE(neid).getNEName());
            rowParams.addParam(param);
            
            param = new Param();
            param.setName("evtSerialNum");
            param.setValue(String.valueOf(failList.get(j)));
            
            rowErr.addParam(param);
            rowErr.setErrorMessage(TEErrorResourceUtil.getErrorMessage(2));
            rowParams.addRowErrors(rowErr);
        }
        return rowParams;
    }
}
