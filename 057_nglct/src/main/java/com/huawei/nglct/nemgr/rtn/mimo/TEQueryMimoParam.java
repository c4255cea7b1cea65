/*
 * Builds the MIMO parameter queries for one group and turns the replied transmit powers into
 * signed values. getOperation reads the first input row and appends the operation names of each
 * static list whose flag (isIFParam, isODUParam, isATPCParam) is "true". It then creates one
 * Operation per name, each carrying that row's groupid. handleMessage converts the replies into
 * outputData and rewrites txpower and maxtxpower in every non-empty row from unsigned to signed
 * 16-bit form. Queries write no operation log.
 */
package com.huawei.nglct.nemgr.rtn.mimo;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

/**
 * mimo参数查询的Bean类
 */
public class TEQueryMimoParam extends TENEExplorerBean {
    
    /**
     * The three name lists are static and shared by every instance, and the static block fills
     * them once; getOperation only copies them with addAll, so they do not change after the class
     * is loaded.
     */
    private static List<String> mimoIfOpers = new ArrayList<String>();// 特性参数操作名
    
    private static List<String> mimoOduOpers = new ArrayList<String>();//ODU的操作名
    
    private static List<String> mimoAtpcOpers = new ArrayList<String>();//动态ATPC的操作名
    
    static{
        // 特性参数操作名
        mimoIfOpers.add("NSCMD_CFG_GET_MIMO_BANDWIDTH");
        mimoIfOpers.add("NSCMD_CFG_GET_MIMO_ACM_PARAM");
        // ODU参数的操作名
        mimoOduOpers.add("NSCMD_CFG_GET_MIMO_ODUMAXTSL");
        mimoOduOpers.add("NSCMD_CFG_GET_MIMO_ODUTXFREQ");
        mimoOduOpers.add("NSCMD_CFG_GET_MIMO_ODUTXPOWER");
        mimoOduOpers.add("NSCMD_CFG_GET_MIMO_ODUWORK");
        mimoOduOpers.add("NSCMD_CFG_GET_MIMO_ODUTRSPACING");
        // 动态ATPC的操作名
        mimoAtpcOpers.add("NSCMD_CFG_GET_MIMO_ATPCADJEN");
    }
    
    /**
     * 构造函数
     */
    public TEQueryMimoParam()
    {
        super();
    }
    
    @Override
    public ArrayList getOperation(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData) {
        
        List<String> operNames = new ArrayList<String>();
        ArrayList opers = new ArrayList();
        Operation op = null;
            
        // 设置要查询的操作名
        RowParams rp = inputData.getBussinessParams().getRowParams(0);
        // A flag counts only when the parameter exists and equals "true" ignoring case, so a
        // missing flag or any other text selects nothing. Names are added in IF, ODU, ATPC order,
        // and with no flag set the returned list is empty.
        if(null != rp.getParam("isIFParam") && "true".equalsIgnoreCase(rp.getParam("isIFParam").getValue()))
        {
            operNames.addAll(mimoIfOpers);
        }
        
        if(null != rp.getParam("isODUParam") && "true".equalsIgnoreCase(rp.getParam("isODUParam").getValue()))
        {
            operNames.addAll(mimoOduOpers);
        }
        
        if(null != rp.getParam("isATPCParam") && "true".equalsIgnoreCase(rp.getParam("isATPCParam").getValue()))
        {
            operNames.addAll(mimoAtpcOpers);
        }

        // 创建操作
        for (String qxName : operNames) {
            
            // Every operation takes the groupid of the first input row, so all selected queries
            // target the same group.
            op = TECreateObjectFactory.getOperation(neid, qxName);
            op.getInput().getPart("groupid").setValue(rp.getParam("groupid").getValue());
            opers.add(op);
        }
        return opers;
    }
    
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc, ArrayList filterErrorCodeList) {

        // outputData is the inherited result field; when the converter yields null, no business
        // params or no rows, it is left as returned and no power conversion is done.
        outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList, filterErrorCodeList);
        if(null == outputData || null == outputData.getBussinessParams()||(outputData.getBussinessParams().getRowParamsCount() == 0)) {
            return;
        }
        
        RowParams rowparams = null;
        int len = outputData.getBussinessParams().getRowParamsCount();
        for (int i = 0; i < len; i++) {
            
            rowparams = outputData.getBussinessParams().getRowParams(i);
            // Rows without any parameters are skipped.
            if(rowparams.getParamCount() != 0){
                
                // 单位转换,参数上报模块中的服务选择中的发射功率和ATPC上限发射功率下发的是有符号数
                int temp = 0;
                short value = 0;
                // 将上报的无符号发射功率数据转换成有符号数据
                if(null != rowparams.getParam("txpower"))
                {
                    String transmitpower = rowparams.getParam("txpower").getValue();
                    if(!transmitpower.equals("-1") && !transmitpower.equals("")) {
                        // BigInteger parses decimal strings of any length, and the cast to short
                        // keeps the low 16 bits: "65526" gives 65526, then (short) -10, so the row
                        // shows "-10". Values of "-1" and empty values are left untouched, and a
                        // non-numeric value makes the BigInteger constructor throw
                        // NumberFormatException.
                        temp = (new BigInteger(transmitpower)).intValue();
                        value = (short) temp;
                        rowparams.getParam("txpower").setValue(String.valueOf(value));
                    }
                }
                
                if(null != rowparams.getParam("maxtxpower"))
                {
                    String transmitpower = rowparams.getParam("maxtxpower").getValue();
                    if(!transmitpower.equals("-1") && !transmitpower.equals("")) {
                        temp = (new BigInteger(transmitpower)).intValue();
                        value = (short) temp;
                        rowparams.getParam("maxtxpower").setValue(String.valueOf(value));
                    }
                }
            } 
        }
    }

    @Override
    public boolean isNeedOperationlog() {
        // 查询接口，不需要记录操作日志
        return false;
    }

}
