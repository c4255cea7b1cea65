/*
 * Sends MIMO, ACM and related interface settings to an NE and logs what was set. getOperation
 * takes the operations built by the base class and hands them to processAfterGetOpers. That method
 * moves the set operations named in OPERS_NEDDING_ADD_TRANS to the end and wraps them between a
 * transaction-begin and a transaction-end operation. writeLog loads the language-specific string
 * resource into resourceUtil before getOperaStr turns each input row into a readable description,
 * so the two must run in that order. The bean also adds two filtered error codes and uses a
 * 180-second timeout.
 */
package com.huawei.nglct.nemgr.rtn.mimo;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nemgr.necommon.TEOperationLogUtility;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 下发设置MIMO参数、ACM参数的Bean类
 */
public class TESetMimoParamBean extends TENEExplorerBean{
   
    /**
     * 语言
     */
    private static final String LANGUAGE= TESysManagerBean.getInstance().getlanguage();
    
    /**
     * 操作超时时间：180s
     */
    private static final int TIME_OUT = 180;
    
    /**
     * 资源文件的基路径: rtn + '\' + res + '\'
     */ 
    private static final String BASE_PATH = "rtn" + File.separator + "res"
        + File.separator;
    
    /**
     * 字符串资源文件的相对路径
     */
    private static final String STRING_SOURCE = BASE_PATH + "mimo" + File.separator + "mimores_" + LANGUAGE + ".ini";

    /**
     * 字符串资源解析utility类
     */
    private TEResourceUtil resourceUtil = null;
    
    /**
     * 需要添加事务的操作集合
     */
    private static final List<String> OPERS_NEDDING_ADD_TRANS = new ArrayList<String>();
    
    /**
     * 设置到单板的事务操作和解事务操作
     */
    private static final String TRASN_START = "NSCMD_CFG_TRANSACTION_BEGIN";
    /**
     * Both transaction operations are created by name through TECreateObjectFactory only when at
     * least one listed set operation is present in the list.
     */
    private static final String TRASN_END = "NSCMD_CFG_TRANSACTION_END";
    
    static{
        //需要带事务下发的设置操作
        OPERS_NEDDING_ADD_TRANS.add("NSCMD_CFG_SET_MIMO_BANDWIDTH");
        // Membership is tested by exact operation name, so only these five set operations move
        // into the transaction block; every other operation keeps its place at the front.
        OPERS_NEDDING_ADD_TRANS.add("NSCMD_CFG_SET_MIMO_ACM_PARAM");
        OPERS_NEDDING_ADD_TRANS.add("NSCMD_CFG_SET_HYBRID_STM1CAPACITY_WBID");
        OPERS_NEDDING_ADD_TRANS.add("NSCMD_RTN_CFG_SET_ACM_E1NUM_FORHOP");
        OPERS_NEDDING_ADD_TRANS.add("NSCMD_CFG_SET_E1PRIENABLE_CFG");
    }
    
    /**
     * 构造函数
     */
    public TESetMimoParamBean()
    {
    }
    
    @Override
    public ArrayList getOperation(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData) 
    {
        // The base class builds the operations from the input; the list is then reordered in
        // place, and the same list object is returned in its new order.
        ArrayList<Operation> opers = super.getOperation(neid, subFunc, inputData, memeryData);
        processAfterGetOpers(opers);
        return opers;   
    }
    
    /**
     * 将需要事务的操作移到末尾，并在其前后加上事务开始和事务结束操作
     * @param opers
     */
    private void processAfterGetOpers(List<Operation> opers){
        
        // A null list, or one with fewer than two operations, is returned unchanged, so a single
        // listed set operation is sent on its own with no transaction operations around it.
        if(opers == null || opers.size() < 2){
            return;
        }
        
        List<Operation> tmpOpers = new ArrayList<Operation>();
        //找到需要加添事务操作的操作
        Iterator<Operation> iter = opers.iterator();
        // Removal goes through the iterator so the list can shrink while it is walked, and the
        // moved operations keep their relative order.
        while (iter.hasNext()){
            Operation oper = iter.next();
            if(TESetMimoParamBean.OPERS_NEDDING_ADD_TRANS.contains(oper.getName())){
                tmpOpers.add(oper);
                iter.remove();
            }
        }
        // If nothing matched, opers has lost no entries and no transaction operations are created.
        if(tmpOpers.isEmpty()){
            return;
        }
        
        //将加入事务操作的操作加入到原opers中
        Operation trans_start_oper = TECreateObjectFactory.getOperation(neid, TRASN_START);
        Operation trans_end_oper = TECreateObjectFactory.getOperation(neid, TRASN_END);
        // Example: [A, SET_MIMO_BANDWIDTH, B, SET_MIMO_ACM_PARAM] becomes [A, B,
        // TRANSACTION_BEGIN, SET_MIMO_BANDWIDTH, SET_MIMO_ACM_PARAM, TRANSACTION_END].
        tmpOpers.add(0, trans_start_oper);
        tmpOpers.add(trans_end_oper);
        opers.addAll(tmpOpers);
    }
    
    /**
     * resourceUtil must be loaded from STRING_SOURCE before getOperaStr runs, because every label
     * in the description is read from it; the finished description is passed to
     * TEOperationLogUtility before writeAllLog is called.
     */
    @Override
    public void writeLog(int neid, SubFunc subfunc, Datainterface inputData, String user, String ipAddress, Datainterface outputData)
    {
        // 定制日志描述操作
        resourceUtil = TEGetFilePath.getResource(neid, STRING_SOURCE);
        TEOperationLogUtility.setOperaStr(getOperaStr());
        TEOperationLogUtility.writeAllLog(neid, subfunc, inputData, user, ipAddress, outputData);
    }
    
    /**
     * 为日志拼装操作描述信息
     * @return String 日志中的详细信息
     */
    private String getOperaStr()
    {
        
        StringBuilder des = new StringBuilder();
        
        RowParams rowParams = inputData.getBussinessParams().getRowParams(0);
        // The method reads the bean's inputData field and describes every row in turn. Each row
        // must carry groupid, and the text for all rows is joined into one string.
        int len = inputData.getBussinessParams().getRowParams().length;

        for (int i = 0; i < len; i++)
        {
            rowParams = inputData.getBussinessParams().getRowParams(i);
            String groupid = rowParams.getParam("groupid").getValue();
            // Rows whose groupid is "-1" add nothing to the description.
            if("-1".equals(groupid))
            {
                continue;
            }
            
            // 获取组ID
            des.append(resourceUtil.getString("groupid") + ":" + rowParams.getParam("groupid").getValue() + ",");
            
            // 获取带宽
            if(null != rowParams.getParam("bandWidth"))
            {
                // Labels come from resourceUtil by fixed keys, and coded values by a prefixed key:
                // a bandWidth of "2" is shown as the string stored under "bandwidth_2". Most
                // entries are written as label:value and end with ";".
                String bandWidth = rowParams.getParam("bandWidth").getValue();
                des.append(resourceUtil.getString("bandwidth"))
                    .append(":")
                    .append(resourceUtil.getString("bandwidth_" + bandWidth))
                    .append(";");
            }
            
            // ACM使能
            if(null != rowParams.getParam("amState"))
            {
                // When amState is "1", guaranteedAm and fullAm are described through amMode_ keys;
                // with any other amState, manualAm is described instead. Each is described only if
                // that parameter is present.
                String amState = rowParams.getParam("amState").getValue();
                des.append(resourceUtil.getString("amState"))
                    .append(":")
                    .append(resourceUtil.getString("enableState_" + amState)).append(";");
                
                // 调制方式的描述信息
                if ("1".equals(amState))
                {
                    
                    if (null != rowParams.getParam("guaranteedAm"))
                    {
                        String guaranteedAm = rowParams.getParam("guaranteedAm").getValue();
                        des.append(resourceUtil.getString("guaranteedAm"))
                            .append(":")
                            .append(resourceUtil.getString("amMode_" + guaranteedAm))
                            .append(";");
                    }
                    
                    if (null != rowParams.getParam("fullAm"))
                    {
                        String fullAm = rowParams.getParam("fullAm").getValue();
                        des.append(resourceUtil.getString("fullAm"))
                            .append(":")
                            .append(resourceUtil.getString("amMode_" + fullAm))
                            .append(";");
                    }
                }
                // 人工调制方式
                else if (null != rowParams.getParam("manualAm"))
                {
                    String manualAm = rowParams.getParam("manualAm").getValue();
                    des.append(resourceUtil.getString("manualAm"))
                        .append(":")
                        .append(resourceUtil.getString("amMode_" + manualAm))
                        .append(";");
                }
            }
            
            // atpcState uses the same enableState_ keys as amState, so both enable flags read the
            // same words.
            if(null != rowParams.getParam("atpcState"))
            {
                String manualAm = rowParams.getParam("atpcState").getValue();
                des.append(resourceUtil.getString("atpcState"))
                    .append(":")
                    .append(resourceUtil.getString("enableState_" + manualAm)).append(";");
            }
            
            // 获取ATPC上限发射功率并转换为dbm为单位并显示
            if(null != rowParams.getParam("maxtxpower"))
            {
                // Power values are given in tenths of a dBm: a maxtxpower of "-105" prints as
                // -10.5dBm. A non-numeric value makes Long.valueOf throw NumberFormatException.
                String maxtxpower = rowParams.getParam("maxtxpower").getValue();
                des.append(resourceUtil.getString("maxtxpower"))
                    .append(":")
                    .append(String.valueOf(Long.valueOf(maxtxpower).longValue()/10.0))
                    .append("dBm");
            }
            
            // 获取发送功率并转换为dbm为单位并显示
            if(null != rowParams.getParam("txpower"))
            {
                String txpower = rowParams.getParam("txpower").getValue();
                des.append(resourceUtil.getString("txpower"))
                    .append(":")
                    .append(String.valueOf(Long.valueOf(txpower).longValue()/10.0))
                    .append("dBm;");
            }
            
            // 获取ODU工作频率并转换为MHz为单位并显示
            if(null != rowParams.getParam("txfre"))
            {
                // Frequency and spacing are divided by 1000: a txfre of "15000000" prints as
                // 15000.0MHz, and a trspace of "420000" prints as 420.0MHz.
                String txfre = rowParams.getParam("txfre").getValue();
                des.append(resourceUtil.getString("txfre"))
                    .append(":")
                    .append(String.valueOf(Long.valueOf(txfre).longValue()/1000.0))
                    .append("MHz;");
            }
            
            // 获取ODU收发间隔并转换为MHz为单位并显示
            if(null != rowParams.getParam("trspace"))
            {
                String trspace = rowParams.getParam("trspace").getValue();
                des.append(resourceUtil.getString("trspace"))
                    .append(":")
                    .append(String.valueOf(Long.valueOf(trspace).longValue()/1000.0))
                    .append("MHz;");
            }
            
            // 获取E1状态
            if(null != rowParams.getParam("IFPORT_ATTR_E1STATUS"))
            {
                String e1Status = rowParams.getParam("IFPORT_ATTR_E1STATUS").getValue();
                // An empty E1 status is left out, and so are empty guaranteed E1 and STM-1 counts,
                // instead of printing an empty value.
                if(!"".equals(e1Status)){
                    des.append(resourceUtil.getString("IFPORT_ATTR_E1STATUS") +":" + resourceUtil.getString("IFPORT_ATTR_E1STATUS_" + e1Status) + ";");
                }
            }
            
            // 获取静默状态
            if(null != rowParams.getParam("muteState"))
            {
                String muteState = rowParams.getParam("muteState").getValue();
                des.append(resourceUtil.getString("muteState"))
                    .append(":")
                    .append(resourceUtil.getString("muteState_" + muteState)).append(";");
            }
            
            // 获取全线E1保证数目
            if(null != rowParams.getParam("IFPORT_ATTR_ENSUREE1NUM"))
            {
                String ensureE1Num = rowParams.getParam("IFPORT_ATTR_ENSUREE1NUM").getValue();
                if(!"".equals(ensureE1Num)){
                    des.append(resourceUtil.getString("IFPORT_ATTR_ENSUREE1NUM") +":" + ensureE1Num + ";");
                }
            }
            
            // 获取全线E1最大数目
            if(null != rowParams.getParam("IFPORT_ATTR_FULLE1NUM"))
            {
                String fullE1Num = rowParams.getParam("IFPORT_ATTR_FULLE1NUM").getValue();
                // A full E1 count of "255" is left out, just like an empty one.
                if(!"".equals(fullE1Num) && !"255".equals(fullE1Num)){
                    des.append(resourceUtil.getString("IFPORT_ATTR_FULLE1NUM") + ":" + fullE1Num + ";");
                }
            }
            
            // 获取STM-1数目
            if(null != rowParams.getParam("IFPORT_ATTR_STM1NUM"))
            {
                String stm1Num = rowParams.getParam("IFPORT_ATTR_STM1NUM").getValue();
                if(!"".equals(stm1Num)){
                    des.append(resourceUtil.getString("IFPORT_ATTR_STM1NUM") + ":" + stm1Num + ";");
                }
            }
        }
        // If every row is skipped, the description is the empty string.
        return des.toString();
    }
    
    @Override
    public ArrayList getFilterErrorCodeList()
    {
        ArrayList<Integer> errorList = new ArrayList<Integer>();
        errorList.addAll(super.getFilterErrorCodeList());
        // 额外需要过滤的错误码
        errorList.add(Integer.valueOf(37898));
        // Both extra codes are appended after the base class's codes in a new list, so the list
        // returned by the base class is not changed.
        errorList.add(Integer.valueOf(38737));
        return errorList;
    }
    
    /**
     * 下发时设置超时时间
     * @return
     */
    @Override
    public int getTimeOut()
    {
        // Returns the constant TIME_OUT of 180 seconds in place of the base class's value.
        return TIME_OUT;
    }
}
