/*
 * Answers a protection group query. After the framework's commands have run, it sends one status
 * query per successfully read group, then converts the original results into outputData and
 * enriches each error-free row. queryGroupStatus builds the status commands through
 * getQueryStatusOperationList and sends them using the inherited neid field and TIME_OUT. It packs
 * each group's four status values into one "-" separated string keyed by group id. handleMessage
 * splits those strings back into the groupstatus, switchstatus, wstatus and pstatus params, then
 * adds board and port names for the working and protect sides.
 */
package com.huawei.nglct.nemgr.ip.ptn.elps;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TEELPSQueryBean extends TECommonWriteLogBean
{
    // 错误码，保护组不存在，直接忽略
    private static final int NSERR_ELPS_PG_NOT_EXIST = 57442;
    
    /**
     * Status query command, sent once for each group that was read successfully.
     */
    private static final String NSCMD_PTN_ELPS_PG_GET_STATUS = "NSCMD_PTN_ELPS_PG_GET_STATUS";
    
    /**
     * Name of the group info command whose outputs supply the group ids to query.
     */
    private static final String NSCMD_PTN_ELPS_GET_PGINFO = "NSCMD_PTN_ELPS_GET_PGINFO";
    
    /**
     * This separator both joins the four status values and splits them again, so both sides depend
     * on this one string.
     */
    private static final String SPLIT_CODE = "-";

    /**
     * @see com.huawei.nglct.cbb.log.TECommonWriteLogBean#handleMessage(int ,
     *      java.util.ArrayList, com.huawei.nglct.common.functions.SubFunc,
     *      java.util.ArrayList)
     */
    @Override
    public void handleMessage(int neid, ArrayList operationList,
            SubFunc subfunc, ArrayList filterErrorCodeList)
    {
        
        //1 获取组状态结果
        Map<Integer, String> groupStatusMap = queryGroupStatus(operationList);
        
        //2 将查询结果转换为指定的数据格式
        this.outputData = TEDataConverter.convertToDatainterface(neid, subfunc,
                operationList, filterErrorCodeList);
        
        // Rows here come from the original query results; the status values are filled in
        // afterward from the separate status query.
        BussinessParams bussiness = this.outputData.getBussinessParams();
        RowParams row = null;
        int len = bussiness.getRowParamsCount();
        
        for(int i = 0; i < len; i++)
        {
            row = bussiness.getRowParams(i);
            // Rows that carry errors are left as converted, without status values or names.
            if (row.getRowErrorsCount() <= 0)
            {
            	//1 保护组状态，倒换状态，Woking通道CC状态，Protect通道CC状态
                //将获取到的状态字符串按照“-”进行切分，并按照基础页面定义添加到Row中
                String groupstatus = groupStatusMap.get(Integer.parseInt(row
                        .getParam("groupid").getValue()));
                // A group missing from the map, for example because its status query failed, keeps
                // the values the conversion gave it.
                if (null != groupstatus && !"".equals(groupstatus))
                {
                    String[] statusArray = groupstatus.split(SPLIT_CODE);
                    
                    // A status string such as "1-0-1-1" splits into four parts, which go to
                    // groupstatus, switchstatus, wstatus and pstatus in that order. With fewer
                    // than four parts no field changes. The row must already hold all four params.
                    if (statusArray.length >= 4)
                    {
                        row.getParam("groupstatus").setValue(
                                statusArray[0]);
                        row.getParam("switchstatus").setValue(
                                statusArray[1]);
                        row.getParam("wstatus").setValue(
                                statusArray[2]);
                        row.getParam("pstatus").setValue(
                                statusArray[3]);
                    }
                }
                
                //2 增加Working槽位名称， Working端口名， Protect槽位名称， Protect端口名
                int wslotid = Integer.parseInt(row.getParam("wslotid")
                        .getValue());
                int wportid = Integer.parseInt(row.getParam("wportid")
                        .getValue());
                // The board and port names come from the row's wslotid and wportid, which must be
                // integer strings. The port name also needs the board type of that slot.
                row.addParam(new Param("wboardname", TEConfigurationDataMgr
                        .getInstance().getBoardName(neid, wslotid)));
                String wportname = TEConfigurationDataMgr
                        .getInstance()
                        .getPortNameForPTN(neid, wslotid,
                                (TEConfigurationDataMgr.getInstance().getBoardType(neid,wslotid)),
                                wportid);
                row.addParam(new Param("wportname", wportname));
                
                // The protect side repeats the same lookups with pslotid and pportid.
                int pslotid = Integer.parseInt(row.getParam("pslotid")
                        .getValue());
                int pportid = Integer.parseInt(row.getParam("pportid")
                        .getValue());
                row.addParam(new Param("pboardname", TEConfigurationDataMgr
                        .getInstance().getBoardName(neid, pslotid)));
                String pportname = TEConfigurationDataMgr
                        .getInstance()
                        .getPortNameForPTN(neid, pslotid,
                                (TEConfigurationDataMgr.getInstance().getBoardType(neid,pslotid)),
                                pportid);
                row.addParam(new Param("pportname", pportname));
            }
            
        }
    }

    /**
     * @see com.huawei.nglct.cbb.log.TECommonWriteLogBean#getFilterErrorCodeList()
     */
    @Override
    public ArrayList getFilterErrorCodeList()
    {
        // A new list is built on every call, so a caller that changes it does not affect later
        // calls.
        ArrayList errorList = new ArrayList();
        errorList.add(Integer.valueOf(38662));
        errorList.add(Integer.valueOf(NSERR_ELPS_PG_NOT_EXIST));
        return errorList;
    }
    
    /**
     * 构建查询保护组的命令字
     * @param operationList 获取保护组信息的结果
     * @return List<Operation> 查询保护组信息的命令
     */
    private List<Operation> getQueryStatusOperationList(List<Operation> operationList)
    {
        // One template operation serves every group: each pass sets its groupid and adds a clone.
        // Without the clone, every list entry would be the same object holding the last groupid.
        // The template is built with the inherited neid field.
        Operation operStatus = TECreateObjectFactory.getOperation(neid, NSCMD_PTN_ELPS_PG_GET_STATUS);
        List<Operation> statusOperationList = new ArrayList<Operation>();
        Output output = null;

        int len = operationList.size();
        for (int i = 0; i < len; i++)
        {
            // Only outputs of the group info command are used; other commands in the list are
            // ignored.
            if (operationList.get(i).getName().equals(NSCMD_PTN_ELPS_GET_PGINFO))
            {
                int lenj = operationList.get(i).getOutputCount();
                for (int j = 0; j < lenj; j++)
                {
                    output = operationList.get(i).getOutput(j);
                    
                    // 错误码不为成功，跳过本次组装命令
                    if (!String.valueOf(0)
                            .equals(output.getFault(0).getCode()))
                    {
                        // For example, three group outputs where the second has a non-zero fault
                        // code yield two status commands.
                        continue;
                    }
                    
                    operStatus.getInput().setPartValue("groupid",
                            output.getPartValue("groupid"));
                    statusOperationList.add((Operation) operStatus.clone());
                }
            }
        }
        return statusOperationList;
    }
    
    /**
     * 根据operationList组装查询组状态的命令，并发送查询的命令 并组装查询结果为string类型
     * @param groupOperationList 查询Group信息的命令列表
     * @return Map<Integer, String> 保护组状态组装字符串的map
     */
    private Map<Integer, String> queryGroupStatus(List<Operation> groupOperationList)
    {
        //1 组装查询保护组状态所需要的命令字
        List<Operation> operationList = getQueryStatusOperationList(groupOperationList);

        //2 发送命令（如果没有正确的命令参数，则不发送）       
        Map<Integer, String> groupStatusMap = new HashMap<Integer, String>();
        // With no status commands, nothing is sent, and the empty map leaves every row's converted
        // status as it is.
        if (operationList.isEmpty())
        {
            return groupStatusMap;
        }
        
        // Nothing is read back when retCode is not 0, so the map stays empty in that case.
        OperationResult result = TENECommMgr.getInstance().sendCommand(neid,
                operationList, TIME_OUT);
        
        //3 分析查询结果，获取的状态按照“-”进行组装
        if (result.retCode == 0)
        {
            Output output = null;
            int groupid = 0;
            String groupstatus = "";
            int len = operationList.size();
            for (int i = 0; i < len; i++)
            {
                // The outputs are read from the same operation objects that were sent, taking the
                // first output of each.
                Operation opersec = operationList.get(i);
                
                // 错误码不为成功，跳过
                if (!opersec.getOutput(0).getFault(0).getCode()
                        .equals(String.valueOf(0)))
                {
                    continue;
                }
                output = opersec.getOutput(0);
                groupid = Integer
                        .parseInt(output.getPartValue("groupid"));
                // For example, groupstatus 1, switchstatus 0, wstatus 1 and pstatus 1 give
                // "1-0-1-1", which handleMessage splits back by position.
                groupstatus = output.getPartValue("groupstatus")
                        + SPLIT_CODE
                        + output.getPartValue("switchstatus")
                        + SPLIT_CODE
                        + output.getPartValue("wstatus")
                        + SPLIT_CODE
                        + output.getPartValue("pstatus");
                // A repeated group id overwrites the earlier entry.
                groupStatusMap.put(groupid, groupstatus);
            }
        }
        
        return groupStatusMap;
    }
}
