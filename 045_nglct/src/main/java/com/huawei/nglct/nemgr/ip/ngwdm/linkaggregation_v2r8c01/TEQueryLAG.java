/*
 * Enriches a link aggregation query result with per-group settings and member status.
 * handleMessage walks the outputs of the first operation and turns each group's packed branch-port
 * field into a comma list. It also queues per-group follow-up queries: hold time and share mode in
 * operList1, and the actually selected ports in operList2. operList1 is sent and merged into the
 * results. querySelectedPortList sends operList2 and fills selectedPortMap, and this must finish
 * before the converted rows are marked. Each row then gets a state for its main port and a
 * refState list for its branch ports, "1" for selected and "0" otherwise.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.linkaggregation_v2r8c01;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.io.IOStreamConvertor;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <p>
 * Description: 查询bean
 * </p>
 */
public class TEQueryLAG extends TENEExplorerBean
{
    
    /** 指定的端口的类型不是聚合端口 */
    private static final int NSERR_CFG_GET_LAG_TYPE_ERR = 41334;
    
    /** 未入组 */
    private static final String NONWORK = "0";
    
    /** 已入组 */
    private static final String WORK = "1";
    
    /** 未知 */
    private static final String UNKNOWN = "255";
    
    /**聚合端口被选中的端口集合*/
    private Map selectedPortMap = new HashMap();
    
    /**
     * Follow-up queries whose operations are added to operationList before conversion: hold time,
     * when the element defines that command, and share mode, for each group returned without
     * fault.
     */
    private ArrayList operList1 = new ArrayList();
    
    /**
     * Selection queries, one per successfully returned group, used only by querySelectedPortList
     * to build selectedPortMap; they are never added to operationList.
     */
    private ArrayList operList2 = new ArrayList();
    
    /** {@inheritDoc} */
    @Override
	public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc, ArrayList filterErrorCodeList)
    {
    	// 查询聚合分担模式
        Operation operation1 = TECreateObjectFactory.getOperation(neid, "NSCMD_ETHN_CFG_GET_LAGSHAREMODE");
        // 查询聚合端口实际选中的端口
        Operation operation2 = TECreateObjectFactory.getOperation(neid, "NSCMD_ETHN_GET_LINKAGGREAL");
        // 查询生存时长
        Operation operationHottime = TECreateObjectFactory.getOperation(neid,"NSCMD_ETHN_CFG_GET_LAGHOTIME");
        // Only the first operation's outputs are examined; each output describes one group,
        // identified by slotid and aggregationNO.
        Output output = null;         
        Operation oper = (Operation)operationList.get(0);
        //取得结果集中output的个数
        int len = oper.getOutputCount();
        for(int i = 0; i < len; i ++){
        	// 循环处理每个结果集中的output
        	output = oper.getOutput(i);
            // 操作结果成功
            if("0".equals(output.getFault(0).getCode()))
            {
                // Only outputs with fault code "0" reach here; failed ones get no follow-up query
                // and keep their raw branchPort value.
                String slotid = output.getPartValue("slotid");
                String aggNo = output.getPartValue("aggregationNO");
                
                // 增加生存时长查询命令
                if(null != operationHottime)
                {
                    // Reached only when the element defines the hold-time command; otherwise only
                    // share mode and selection are queried for the group.
                    operationHottime.getInput().setPartValue("slotid", slotid);
                    operationHottime.getInput().setPartValue("aggregationNO", aggNo);
                    operList1.add(operationHottime.clone());
                }
                // The same template operations are refilled for each group, and a clone is queued
                // each time, giving one query per group in each list.
                operation1.getInput().setPartValue("slotid", slotid);
                operation1.getInput().setPartValue("aggregationNO", aggNo);
                operation2.getInput().setPartValue("slotid", slotid);
                operation2.getInput().setPartValue("aggregationNO", aggNo);
                
                operList1.add(operation1.clone());
                operList2.add(operation2.clone());
                // 分支端口数量
                int branchPortNum = Integer.parseInt(output.getPartValue("branchPortNum"));
                // With no branch ports, the field becomes an empty string, which later gives an
                // empty refState.
                if(branchPortNum > 0)
                {
                    StringBuffer sb = new StringBuffer();
                    // branchPort is read as bytes in 6-byte records, and bytes 2 to 5 of each
                    // record form a positive int port id. For example, 12 bytes give two ids, read
                    // at offsets 2 and 8 and joined as "id1,id2"; a trailing partial record is
                    // ignored.
                    byte[] bValue = output.getPartValue("branchPort").getBytes();
                    int nCount = 6;
                    int nParaSize = bValue.length;
                    for (int nPos = 0; nPos + nCount <= nParaSize; nPos += nCount)
                    {
                        byte[] bTmp = new byte[4];
                        System.arraycopy(bValue, nPos + 2, bTmp, 0, 4);
                        int portId = IOStreamConvertor.readPositiveInt(bTmp, 0);
                        sb.append(portId).append(",");
                    }
                    // The last character is the trailing comma, so it is cut off before the
                    // decoded list replaces the raw value.
                    output.setPartValue("branchPort", sb.substring(0, sb.length() - 1));
                }
                else
                {
                	// 分支端口
                    output.setPartValue("branchPort", "");
                }
            }
        }
        
        if(null != operList1)
        {
            if (null != operList1 && operList1.size() > 0)
            {
                // All hold-time and share-mode queries go out in one sendCommand call, and they
                // are then passed to the converter together with the original query.
                TENECommMgr.getInstance().sendCommand(neid, operList1, getTimeOut());
            }
            operationList.addAll(operList1);
        }
        if(null != operList2)
        {
            //查询聚合端口实际选中的端口
            if (null != operList2 && operList2.size() > 0)
            {
                // Must run before the marking loop below, because the loop reads the
                // selectedPortMap this fills.
                querySelectedPortList();
            }
        }
        // Conversion uses the whole operationList; rows are marked only for error codes 0 and 1,
        // and any other code leaves the output as converted.
        outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList, filterErrorCodeList);
        int errorCode = Integer.parseInt(outputData.getErrorMessage().getErrorcode());
        if (0 == errorCode || 1 == errorCode)
        {
            
            for (RowParams rowParams : outputData.getBussinessParams().getRowParams())
            {
                // Rows without params are left unmarked.
                if (rowParams.getParamCount() != 0)
                {
                    // 聚合号
                    String aggNo = Integer.valueOf(rowParams.getParam("slotid").getValue()) + "_"
                        + Integer.valueOf(rowParams.getParam("aggregationNO").getValue());
                    // The key is built from integer-parsed slot and group numbers, matching the
                    // keys querySelectedPortList builds; for example, slotid "03" with
                    // aggregationNO "1" gives "3_1".
                    if(this.selectedPortMap.containsKey(aggNo))
                    {
                        List selectedPortList = (List)this.selectedPortMap.get(aggNo);
                        Param param = null;
                        // A key whose list is null or empty means the group has no selected
                        // members, which is handled like a missing key: both state and refState
                        // become "0".
                        if(selectedPortList != null && selectedPortList.size() > 0)
                        {
                        	// 是否已入组
                            Integer portId = Integer.valueOf(rowParams.getParam("mainPort").getValue());
                            // state tells whether the row's main port itself is in the selected
                            // list.
                            String state = selectedPortList.contains(portId) ? WORK : NONWORK;
                            param = new Param("state", state);
                            rowParams.addParam(param);
                            
                            StringBuffer sb = new StringBuffer();
                            String portes = rowParams.getParam("branchPort").getValue();
                            if (null != portes && !"".equals(portes))
                            {
                                // refState follows branchPort order: branchPort "5,6,7" with
                                // selected ports [5, 7] gives "1,0,1".
                                String[] portIds = portes.split(",");
                                int portCount = portIds.length;
                                for (int i = 0; i < portCount; i++)
                                {
                                    portId = Integer.valueOf(portIds[i]);
                                    state = (selectedPortList.contains(portId) ? WORK : NONWORK);
                                    sb.append(state).append(",");
                                }
                                param = new Param("refState", sb.substring(0, sb.length() - 1));
                            }
                            else
                            {
                                // An empty branch-port list gives refState the same empty value.
                                param = new Param("refState", portes);
                            }
                            rowParams.addParam(param);
                        }
                        else
                        {
                            param = new Param("state", NONWORK);
                            rowParams.addParam(param);
                            param = new Param("refState", NONWORK);
                            rowParams.addParam(param);
                        }
                    }
                    else
                    {
                        // No selection answer exists for this group, so both states default to
                        // "0".
                        Param param = new Param("state", NONWORK);
                        rowParams.addParam(param);
                        param = new Param("refState", NONWORK);
                        rowParams.addParam(param);
                    }
                }
            }
        }
        
    }
    
    /**
     * <p>
     * Description: 获取已选中的端口列表
     * </p>
     */
    private void querySelectedPortList()
    {
        // All selection queries go out in one call; the map is filled only when the call returns a
        // result whose retCode is 0.
        OperationResult result = TENECommMgr.getInstance().sendCommand(neid, operList2, getTimeOut());
        
        if(null != result && 0 == result.retCode)
        {
            Operation operation = null;
            Output output = null;
            int m = operList2.size();
            for(int i = 0; i < m; i++)
            {
                operation = (Operation)operList2.get(i);
                // Only each query's first output is used, and failed ones add nothing, so their
                // rows fall back to "0".
                output = operation.getOutput(0);
                
                if(output.getFault(0).getCode().equals("0"))
                {
                    // The slot comes from the query's own input and the group number from its
                    // output, both parsed as integers so the key matches the one handleMessage
                    // builds.
                    String aggNo = Integer.valueOf(operation.getInput().getPartValue("slotid")) + "_"
                        + Integer.valueOf(output.getPartValue("aggregationNO"));
                    int portNum = Integer.parseInt(output.getPartValue("portNum"));
                    if (portNum > 0)
                    {
                        // Same decoding as branchPort: 6-byte records with the port id in bytes 2
                        // to 5, with a trailing partial record ignored.
                        byte[] bValue = output.getPartValue("portList").getBytes();
                        int nCount = 6;
                        int nParaSize = bValue.length;
                        for (int nPos = 0; nPos + nCount <= nParaSize; nPos += nCount)
                        {
                            byte[] bTmp = new byte[4];
                            System.arraycopy(bValue, nPos + 2, bTmp, 0, 4);
                            Integer portId = IOStreamConvertor.readPositiveInt(bTmp, 0);
                            List portList = null;
                            if(selectedPortMap.containsKey(aggNo))
                            {
                                // Ids accumulate per slot and aggregation number, so each
                                // slot keeps its own list.
                                portList = (ArrayList)selectedPortMap.get(aggNo);
                                portList.add(portId);
                            }
                            else
                            {
                                portList = new ArrayList();
                                portList.add(portId);
                                selectedPortMap.put(aggNo, portList);
                            }
                        }
                    }
                    else
                    {// 该聚合端口组中无成员
                        // A null entry records that the group answered with no members;
                        // handleMessage then marks both states "0".
                        selectedPortMap.put(aggNo, null);
                    }
                }
            }
        }
        
    }
    
	@Override
	public String getDetailStr(RowParams rowparams) {
		// The detail text is the shelf and board name for the row's slot, so slotid must be an
		// integer string or parseInt throws.
		int slotId = Integer.parseInt(rowparams.getParam("slotid").getValue());
		return TEBoardUtil.getShelfBoardName(neid, slotId);
	}
	
	@Override
    public ArrayList getFilterErrorCodeList() {
        // A fresh list of three error codes is built on each call; one of them is the code meaning
        // that the given port is not an aggregation port.
        ArrayList list = new ArrayList();
        list.add(38662);
        // 指定的端口的类型不是聚合端口
        list.add(Integer.valueOf(NSERR_CFG_GET_LAG_TYPE_ERR));
        list.add(Integer.valueOf(38737));
        return list;
    }
}
