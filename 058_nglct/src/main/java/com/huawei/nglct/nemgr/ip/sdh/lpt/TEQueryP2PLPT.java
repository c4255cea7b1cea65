/*
 * Builds the point-to-point LPT query table for one NE by merging the NNI and UNI replies from the
 * first two operations into beans keyed by service type and index. Each merged bean with a UNI
 * slot becomes a row. Rows are kept only when they are error-free, have carrierType "1", tagNum
 * "0", a non-empty param3, and sit on a board that supports groups. For each kept row, bind,
 * state, optional auth-info and port-state queries are sent in one batch. constructOutputData then
 * merges each reply into the row whose slot-port key matches and fills in the peer port or PW
 * name. The rows live in the inherited outputData, which each step reads and rewrites in turn.
 */
package com.huawei.nglct.nemgr.ip.sdh.lpt;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * P2P LPT信息查询
 */
public class TEQueryP2PLPT extends TENEExplorerBean
{
    /**
     * Holds the NE id passed to the most recent handleMessage call.
     */
    int neID = 0;
        
    private static final String IS_TRANSPARENT = "0";
    
    private static final String PW = "1";
    
    /**
     * 查询对接PW信息时使用的缓存
     */
    private Map<String, String> pwMap = new HashMap<String, String>();
    
    /**
     * 实现逻辑：<br/>
     * 1、合并NNI与UNI查询结果，组成一个map：
     * key：业务类型（servType）+“-”+业务索引（servIndex）<br/>
     * value：TELptBean对象<br/>
     * 2、对满足条件的记录下发绑定关系、LPT状态、认证信息、端口状态查询。<br/>
     * 3、将查询结果合并到对应的记录中。<br/>
     */
    @Override
    public void handleMessage(int neid, ArrayList operationList,
            SubFunc subfunc, ArrayList getf)
    {
        neID = neid;
        // The PW cache is emptied on every query, so lookups made through getLPTPW are reused only
        // within one handleMessage call.
        pwMap.clear();
        TENE ne = TENEListMgr.getInstance().getNE(neid);
        // Precondition: operationList holds the NNI query at index 0 and the UNI query at index 1.
        Operation nniOper = (Operation)operationList.get(0);
        Operation uniOper = (Operation)operationList.get(1);
        Map<String, TELptBean> resultMap = new HashMap<String, TELptBean>();
        
        //表格数据为空时，直接返回空数据
        if (nniOper.getOutputCount() == 0 || uniOper.getOutputCount() == 0)
        {
            // If either query returned nothing, no row can be joined, so an empty table with the
            // code-0 message is returned and no device command is sent.
            outputData = new Datainterface();
            outputData.setBussinessParams(new BussinessParams());               
            // process the error information 
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
            return;        
        }        
           

        // prepare the data first---step1
        // handle the messages from comm manager
        int iLength = nniOper.getOutput().length;
        // Each NNI output becomes one bean; servType "1" and servIndex "5" give key "1-5", and a
        // later output with the same key replaces the earlier bean.
        for (int i = 0; i < iLength; i++)
        {
            Output out = nniOper.getOutput()[i];
            String key = out.getPartValue("servType") + "-"
                    + out.getPartValue("servIndex");
            TELptBean lptBean = new TELptBean();
            lptBean.setServType(out.getPartValue("servType"));
            lptBean.setServIndex(out.getPartValue("servIndex"));
            lptBean.setVnniId(out.getPartValue("vnniId"));
            lptBean.setRole(out.getPartValue("role"));
            lptBean.setCarrierType(out.getPartValue("carrierType"));
            lptBean.setParam1(out.getPartValue("param1"));
            lptBean.setParam2(out.getPartValue("param2"));
            lptBean.setParam3(out.getPartValue("param3"));
            resultMap.put(key, lptBean);
        }
       
        int iLength1 = uniOper.getOutput().length;
        for (int i = 0; i < iLength1; i++)
        {
            Output out = uniOper.getOutput()[i];
            String key = out.getPartValue("servType") + "-"
                    + out.getPartValue("servIndex");
            // UNI outputs with no NNI bean of the same key are dropped, and NNI beans never
            // matched here keep a null slotid.
            TELptBean lptBean = resultMap.get(key);
            if (lptBean == null)
            {
                continue;
            }

            lptBean.setVuniId(out.getPartValue("vuniId"));
            lptBean.setSlotid(out.getPartValue("slotid"));
            lptBean.setPort(out.getPartValue("port"));
            lptBean.setTagNum(out.getPartValue("tagNum"));
            lptBean.setTagIds(out.getPartValue("tagIds"));
        }
        
        // prepare the data first---step2
        // create the exactly return data
        outputData = new Datainterface();
        outputData.setBussinessParams(new BussinessParams());               
        // process the error information 
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));

        Iterator<Map.Entry<String, TELptBean>> itor = resultMap.entrySet()
                .iterator();
        while (itor.hasNext())
        {
            Map.Entry<String, TELptBean> entry = itor.next();
            TELptBean lptBean = entry.getValue();
            RowParams row = new RowParams();

            // A null slotid marks an NNI bean with no UNI match, so it produces no row.
            if (lptBean.getSlotid() == null)
            {
                continue; 
            }
                     
            // slotid and, further down, port are parsed as decimal ints to look up board type and
            // port name.
            int slotid = Integer.parseInt(lptBean.getSlotid());
            int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotid);
            
            addParam(row, "servType", lptBean.getServType());
            addParam(row, "servIndex", lptBean.getServIndex());
            addParam(row, "vnniId", lptBean.getVnniId());
            addParam(row, "role", lptBean.getRole());
            addParam(row, "carrierType", lptBean.getCarrierType());
            addParam(row, "param1", lptBean.getParam1());
            addParam(row, "param2", lptBean.getParam2());
            addParam(row, "param3", lptBean.getParam3());

            addParam(row, "vuniId", lptBean.getVuniId());
            addParam(row, "slotid", lptBean.getSlotid());
            addParam(row, "port", lptBean.getPort());
            addParam(row, "tagNum", lptBean.getTagNum());
            addParam(row, "tagIds", lptBean.getTagIds());

            // The subslot is always "255", the same value later set on every queued command.
            addParam(row, "subslotid", "255");
            addParam(row, "neid", String.valueOf(neid));
            addParam(row, "boardtype", String.valueOf(boardType));
            
            String portname = TEConfigurationDataMgr.getInstance()
                    .getPortName(neid, slotid, boardType, Integer.parseInt(lptBean.getPort()));
            addParam(row, "portname", portname);
            addParam(row, "boardname", TEConfigurationDataMgr.getInstance()
                    .getBoardTypeName(neid, boardType));
            
            outputData.getBussinessParams().addRowParams(row);
        }

        // filter the data which has error information
        ArrayList tempOperList = new ArrayList();
        Operation operation = null;
        TEBoard tempbd = null;
        
        // Rows are walked from the end so that removeRowParams(i) never shifts the index of a row
        // not yet visited; the rows array still holds the removed objects, which are not touched
        // again.
        RowParams[] rows = outputData.getBussinessParams().getRowParams();
        for (int i = rows.length - 1; i >= 0; i--)
        {
            if (rows[i].getRowErrorsCount() > 0)
            {
                outputData.getBussinessParams().removeRowParams(i);
            }
            else
            {
                String tagNum = rows[i].getParam("tagNum").getValue();
                String carrierType = rows[i].getParam("carrierType").getValue();

                String param3 = rows[i].getParam("param3").getValue();
                
                // A row survives only with a non-empty param3, carrierType "1" and tagNum "0"; for
                // example carrierType "1", tagNum "2" is removed.
                if ("".equals(param3) ||
                     !"1".equals(carrierType) || !"0".equals(tagNum))
                {
                    outputData.getBussinessParams().removeRowParams(i);
                }
                else
                {
                    String slotid = rows[i].getParam("slotid").getValue();
                    String subslotid = "255";
                    String port = rows[i].getParam("port").getValue();

                    // Rows whose slot has no board, or whose board type fails isSupportGroupBoard,
                    // are removed and send no command.
                    tempbd = ne.getBoard(Integer.valueOf(slotid));
                    if (null == tempbd || !TEIPUtils.isSupportGroupBoard(neid,
                            tempbd.getBoardType()))
                    {
                        outputData.getBussinessParams().removeRowParams(i);
                        continue;
                    }
                    
                    // The key "slot-port", e.g. "3-2", is what join matches replies against.
                    rows[i].addParam("key", slotid + "-" + port);
                    // These defaults show when no reply later overwrites lptFlag, lptstate or
                    // uniportstatus.
                    rows[i].addParam("lptFlag", "0");
                    rows[i].addParam("lptstate", "-");
                    rows[i].addParam("uniportstatus", "-");
                    //查询绑定关系
                    operation = TECreateObjectFactory.getOperation(neid,
                            "NSCMD_CFG_ETHN_PTPLPT_GET_BIND");
                    Input input = operation.getInput();
                    input.setPartValue("slotid", slotid);
                    input.setPartValue("subslotid", subslotid);
                    input.setPartValue("port", port);
                    // A clone of each prepared operation is queued; constructOutputData later
                    // reads replies from these queued objects.
                    tempOperList.add(operation.clone());

                    //状态
                    operation = TECreateObjectFactory.getOperation(neid,
                            "NSCMD_CFG_ETHN_LPT_GET_STATE");
                    input = operation.getInput();
                    input.setPartValue("topCarryMode", "1");
                    input.setPartValue("slotid", slotid);
                    input.setPartValue("subslotid", subslotid);
                    input.setPartValue("port", port);
                    tempOperList.add(operation.clone());

                    //获取认证模式
                    boolean isSupportHMAC_256 = TESpecialAttrMgr
                            .getInstance()
                            .isNESupport(neid, "TE_FUNC_CFG_ETH_LPT",
                                    "TE_ATTR_SUPPORT_HMAC_256");
                    
                    // The auth-info query is added only when the NE has the
                    // TE_ATTR_SUPPORT_HMAC_256 attribute and its NE type is not 67, so each kept
                    // row queues three or four operations.
                    if (isSupportHMAC_256 && ne.getNEType() != 67)
                    {
                        operation = TECreateObjectFactory.getOperation(neid,
                                "NSCMD_CFG_ETHN_LPT_GET_AUTHINFO");
                        input = operation.getInput();
                        input.setPartValue("topCarryMode", "1");
                        input.setPartValue("slotid", slotid);
                        input.setPartValue("subslotid", subslotid);
                        input.setPartValue("port", port);

                        tempOperList.add(operation.clone());
                    }

                    //获取UNI 上面的LPT状态端口状态
                    operation = TECreateObjectFactory.getOperation(neid,
                            "NSCMD_CFG_ETHN_LPT_GET_PORTSTATE");
                    input = operation.getInput();
                    input.setPartValue("slotid", slotid);
                    input.setPartValue("subslotid", subslotid);
                    input.setPartValue("port", port);

                    tempOperList.add(operation.clone());
                }
            }
        }

        Datainterface returnData = new Datainterface();
        if (null != tempOperList && !tempOperList.isEmpty())
        {
            int retCode = 0;
            // All queued operations for all rows go to the NE in one sendCommand call with a
            // timeout argument of 60.
            OperationResult result = TENECommMgr.getInstance().sendCommand(neid,
                    tempOperList, 60);
            // A null result leaves retCode at 0, so it takes the same path as success.
            if (null != result)
            {
                retCode = result.retCode;
            }
            
            if (retCode == 0)
            {
                constructOutputData(neid, tempOperList);
                return;
            }
            else
            {
                // On a non-zero code the rows built so far are discarded; outputData becomes a
                // fresh object carrying only the error message.
                returnData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(retCode));
                outputData = returnData;
                return;
            }
        }
        else 
        {
            // An empty list means every row was filtered out, because each kept row queues at
            // least three operations, so an empty result with the code-0 message is returned.
            returnData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0)); 
            outputData = returnData;
            return;
        }        
    }

    /**
     * Stores a null value as "" so that later getParam(...).getValue() calls on this row return a
     * string.
     */
    private void addParam(RowParams row, String name, String value)
    {
        if (value == null)
        {
            row.addParam(name, "");
        }
        else
        {
            row.addParam(name, value);
        }
    }
    
    /**
     * Runs after a successful send: merges every reply into the matching rows, fills
     * connectPortName, then appends rows the converter flags with errors.
     */
    private void constructOutputData(int neid, ArrayList operList)
    {    
        // The NE is needed for board lookups; without it the rows are left as built, with no
        // replies merged.
        TENE ne = TENEListMgr.getInstance().getNE(neid);
        if(null == ne)
        {
            return;
        }
        
        Operation operation = null;
        Output[] outputArr = null;
        Output output = null;
        int len = 0;
        
        // prepare the data first
        // handle the messages from comm manager
        for (int i = operList.size() - 1; i >= 0; i--)
        {
            // Operations are visited last to first; since join overwrites params of the same name,
            // values from earlier-queued operations, such as the bind query, win over later ones.
            operation = (Operation)operList.get(i);
            outputArr = operation.getOutput();
            len = outputArr.length;
            for (int j = 0; j < len; j++)
            {
                output = (Output)outputArr[j];
                join(output);
            }            
        }

        RowParams[] rows = outputData.getBussinessParams().getRowParams();
        try
        {   
            Param param = null;
            for (int i = rows.length - 1; i >= 0; i--)
            {  
                // Any merged reply that supplied bottomCarryMode turns the row's lptFlag from "0"
                // to "1".
                if ( null != rows[i].getParam("bottomCarryMode"))
                {
                    rows[i].getParam("lptFlag").setValue("1");
                }
                
                rows[i].addParam("connectPortName", "");
                
                param = rows[i].getParam("carrierType");  
                // For carrierType "1" the peer name is the PW found from param3 through
                // TEIPUtils.getLPTPW, which shares the per-query pwMap cache.
                if ("1".equals(param.getValue()))
                {
                    //获取对接PW信息
                    rows[i].getParam("connectPortName").setValue(TEIPUtils.getLPTPW(neid,
                            rows[i].getParam("param3").getValue(), pwMap));
                }
                else
                {
                    // Otherwise param1 is read as the peer slot and param3 as the peer port; slot
                    // 4 with board name B and port name P gives "4-B-P".
                    int slotid = Integer.valueOf(rows[i].getParam("param1").getValue());
                    int port = Integer.valueOf(rows[i].getParam("param3").getValue());
                           
                    TEBoard board = ne.getBoard(slotid);
                    
                    // If the peer slot has no board, connectPortName stays "".
                    if (null != board)
                    {
                        String boardname = board.getBoardName();
                        
                        String portname = TEConfigurationDataMgr.getInstance()
                                .getPortName(neid, slotid, board.getBoardType(), port);
                        rows[i].getParam("connectPortName").setValue(
                                slotid + "-" + boardname + "-" + portname);
                    }
                }
            }
        }
        catch (Exception e)
        {
            // The try wraps the whole loop, so an exception such as a non-numeric param1 is logged
            // and the rows not yet visited, those with lower indexes, keep connectPortName "".
            TELogFactory.getNormalLogger().error("TEQueryP2PLPT fail!", e);
        }       
        
        // The queued operations are filtered with filterQueryLPTStateError before they are
        // converted.
        TEIPUtils.filterQueryLPTStateError(operList);
        
        Datainterface outputDataTemp = TEDataConverter.convertToDatainterface(
                neid, subfunc, operList, getFilterErrorCodeList());
        // The converted data is used only when its error code is not "0"; then its message
        // replaces outputData's, and each of its rows that carries errors is appended.
        if (!outputDataTemp.getErrorMessage().getErrorcode().equals("0"))
        {
            outputData.setErrorMessage(outputDataTemp.getErrorMessage());    
            rows = outputDataTemp.getBussinessParams().getRowParams();
            
            for (int i = rows.length - 1; i >= 0; i--)
            {
                if (rows[i].getRowErrorsCount() > 0)
                {
                    outputData.getBussinessParams().addRowParams(rows[i]);
                }
            }
        }
    }

    /**
     * 功能：将查询结果合并到key相同的记录中
     * 
     * @param p2pLptOutput
     */
    private void join( Output p2pLptOutput)
    {       
        // Replies whose first fault code is not "0" are ignored; this assumes each output carries
        // at least one fault entry.
        if ( !p2pLptOutput.getFault()[0].getCode().equals("0"))
        {
            return;
        }
        
        String slotid = "";
        String port = "";

        slotid = p2pLptOutput.getPartValue("slotid");
        port = p2pLptOutput.getPartValue("port");
        
        // A reply for slot 3, port 2 gives key "3-2", matching the key param added in
        // handleMessage.
        String inkey = slotid + "-" + port; // new key
        String name = null;
        String value = null;              
        // 重新构造记录
        RowParams[] p2pLptRows = outputData.getBussinessParams().getRowParams();

        // get the value by this field
        for (int i = p2pLptRows.length - 1; i >= 0; i--)
        {                 
            // Every row with this key is updated, not just the first.
            if ( p2pLptRows[i].getParam("key").getValue().equals(inkey))
            {  
                for (int index = p2pLptOutput.getPartCount() - 1; index >= 0; index--)
                {                                                                                                         
                    name = p2pLptOutput.getPart(index).getName();
                    value = p2pLptOutput.getPart(index).getValue();

                    // Parts already present in the row are overwritten; new part names are added
                    // as new params.
                    if (null != p2pLptRows[i].getParam(name))
                    {
                        p2pLptRows[i].getParam(name).setValue(value);
                    }
                    else
                    {                       
                        // Newly added values are trimmed only when the NE has the
                        // TE_ATTR_SUPPORT_HMAC_256 attribute; overwritten values are never
                        // trimmed.
                        if ( TESpecialAttrMgr.getInstance().isNESupport(
                                neid, "TE_FUNC_CFG_ETH_LPT",
                                "TE_ATTR_SUPPORT_HMAC_256"))
                        {
                            p2pLptRows[i].addParam(name, value.trim());
                        }
                        else
                        {
                            p2pLptRows[i].addParam(name, value);
                        }                        
                    }
                }
            }
        }
    }

    /**
     * 此表格进行错误码过滤
     */
    @Override
    public ArrayList getFilterErrorCodeList()
    {
        // These two codes are passed to TEDataConverter.convertToDatainterface in
        // constructOutputData as this table's filter list.
        ArrayList list = new ArrayList();
        list.add(Integer.valueOf(38662));
        list.add(Integer.valueOf(44406));
        return list;
    }

}
