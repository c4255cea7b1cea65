/*
 * Queries IF port attributes and adapts both the request and the reply. getOperation drops the
 * XPIC-enable query when the first input row has an isIFX2 param whose value is not "1".
 * handleMessage sets the port type on subfunc and converts the results into outputData while
 * filtering listed error codes. It then rescales the two ATPC thresholds in each non-empty row
 * from a signed 16-bit count of tenths to a decimal string. getFilterErrorCodeList supplies the
 * single code to hide.
 */
package com.huawei.nglct.nemgr.rtn.ifinterface;

import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.math.BigInteger;
import java.util.ArrayList;

public class TEQueryIFAttributeInfo extends TENEExplorerBean
{
    /**
     * Parameter names looked up in each reply row.
     */
    private static final String atpcUpThreshold = "atpcUpThreshold";
    private static final String atpcLowerThreshold = "atpcLowerThreshold";
    /**
     * 获取操作指令，非IFX2单板时去掉XPIC使能查询指令
     * 
     * @param neid int 网元ID
     * @param subFunc SubFunc 节点信息
     * @param inputData Datainterface 配置数据
     * @param memeryData Datainterface 缓存数据
     * @return ArrayList 操作
     */
    @SuppressWarnings("rawtypes")
	@Override
    public ArrayList getOperation(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData)
    {
        // Starts from the base class's list and removes entries from it in place.
        ArrayList list = super.getOperation(neid, subFunc, inputData, memeryData);
        // Stays false when the isIFX2 param is absent or equals "1", so the XPIC query is kept in
        // both cases.
        boolean ifDelXPICEnable = false;
        // Only the first input row is inspected, so the input needs at least one row.
        RowParams rowParams = inputData.getBussinessParams().getRowParams(0);
        for (int i = 0; i < rowParams.getParamCount(); i++)
        {
            Param tmpParam = rowParams.getParam(i);
            if (tmpParam != null && "isIFX2".equals(tmpParam.getName()))
            {
                String isIFX2 = tmpParam.getValue();
                if (!"1".equals(isIFX2))
                {
                    ifDelXPICEnable = true;
                }
            }
        }
        
        // Iterates backwards so that removing index i does not shift the entries still to be
        // visited.
        for (int i = list.size() - 1; i >= 0; i--)
        {
            Operation oper = (Operation)list.get(i);
            if (oper != null)
            {
                String operName = oper.getName();
                if ("NSCMD_CFG_GET_RADIO_XPIC_ENABLE".equals(operName))
                {
                    if (ifDelXPICEnable)
                    {
                        list.remove(i);
                    }
                }
            }
        }
        return list;
    }
    /**
     * 处理操作指令结果
     * 
     * @param neid int 网元id
     * @param operationList ArrayList 操作指令结果集
     * @param subfunc SubFunc 操作节点信息
     */
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc)
    {
        // Set on subfunc before subfunc is handed to the converter below.
        subfunc.setPortType(String.valueOf(11));
        // 把指令返回的结果转化为输出
        outputData =
            TEDataConverter.convertToDatainterface(neid, subfunc, operationList, getFilterErrorCodeList());
        // 如果返回结果为空，直接返回
        if (null == outputData || null == outputData.getBussinessParams())
        {
            return;
        }
        // No rows means there is nothing to rescale.
        if (outputData.getBussinessParams().getRowParamsCount() == 0)
        {
            return;
        }
        RowParams rowparams = null;
        // 获得返回信息的行
        int len = outputData.getBussinessParams().getRowParamsCount();
        for (int i = 0; i < len; i++)
        {
            rowparams = outputData.getBussinessParams().getRowParams(i);
            //容错处理,接口返回结果是所有子板卡的参数，对于0槽位的无效子板，outputData.getBussinessParams().getRowParamsCount()==1,
            //但rowparam.getParamCount() = 0
            if(rowparams.getParamCount() == 0)
            {
                // Rows with no params, such as an invalid sub-board in slot 0, are skipped.
                continue;
            }
            String upThreshold;
            if (null != rowparams.getParam(atpcUpThreshold))
            {
                upThreshold = rowparams.getParam(atpcUpThreshold).getValue();
                // "/" and "-" are placeholders kept unchanged; any other value must parse as an
                // integer.
                if(!upThreshold.equals("/") && !upThreshold.equals("-"))
                {
                    // 获取到的ATPC参数需转换后传给前台
                    int temp = (new BigInteger(upThreshold)).intValue(); 
                    // Narrowing to short reads the low 16 bits as signed: "65526" becomes -10 and
                    // is written as "-1.0", while "25" becomes "2.5".
                    short value = (short) temp;
                    rowparams.getParam(atpcUpThreshold).setValue(Float.toString(value / 10f));
                }
            }
            
            String lowerThreshold;
            if(null != rowparams.getParam(atpcLowerThreshold))
            {
                lowerThreshold = rowparams.getParam(atpcLowerThreshold).getValue();
                if(!lowerThreshold.equals("/") && !lowerThreshold.equals("-"))
                {
                 // 获取到的ATPC参数需转换后传给前台
                    int temp = (new BigInteger(lowerThreshold)).intValue(); 
                    short value = (short) temp;
                    // Same conversion as the upper threshold.
                    rowparams.getParam(atpcLowerThreshold).setValue(Float.toString(value / 10f));
                }
            }
        }
    }
    
    /**
     * 方法getFilterErrorCodeList的描述：屏蔽没有订阅权限的错误码，不向客户端返回没有订阅权限的错误
     * @return ArrayList
     */
    @Override
    public ArrayList getFilterErrorCodeList()
    {
        // Holds the one error code that the conversion filters out of the reply.
        ArrayList< Integer> errList = new ArrayList<Integer>();
        
        errList.add(38737);
        
        return errList;
    }
}
