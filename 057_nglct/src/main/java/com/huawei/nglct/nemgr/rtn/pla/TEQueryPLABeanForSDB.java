/*
 * Loads PLA group data for a network element and adds per-port details to the rows of the
 * response. performBussinessProcess drops some query commands from the sub-function, depending on
 * two support flags for the element. It then hands off to the base bean. handleMessage runs the
 * base handling and then handlePrototypeArr, which sends one batch of member attribute and
 * priority queries. For each kept row it reads that batch and sends one more status batch, writing
 * all results back into the row as new params. The two flags are fields set in
 * performBussinessProcess and read later in handlePrototypeArr, so that call must come first for
 * the flags to match the current element.
 */
package com.huawei.nglct.nemgr.rtn.pla;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.QxMapping;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;

/**
 * Keeps the per-call state it needs in inherited fields (neid, subfunc, inputData, outputData)
 * plus the two support flags below, so one instance serves one request at a time.
 */
public class TEQueryPLABeanForSDB extends TENEExplorerBean
{
    
    /**
     * Per-group status query; its response fills the work, hardware and link status and the slave
     * port count of a row.
     */
    private static final String QUERY_STATUS = "NSCMD_CFG_GET_PLA_STATUS";
    
    /**
     * Per-group query whose response gives the row's minUpLinkTH value.
     */
    private static final String QUERY_MINUPLINKTH = "NSCMD_CFG_GET_PLA_MINUPLINK_TH";
    
    /**
     * Bandwidth query, sent only when the main slot's board reports bandwidth support.
     */
    private static final String QUERY_PORTBANDWIDTH = "NSCMD_CFG_GET_EPLA_BUS_BANDWIDTH";
    
    /**
     * Set from the element's special attributes on each performBussinessProcess call. When true,
     * the service priority threshold query is dropped and no member priority query is sent.
     */
    private boolean isSupportA_Access = false;
    
    /**
     * Set on each call like the flag above. When true, both the service priority threshold query
     * and the schedule type query are dropped.
     */
    private boolean isSupportTransmit = false;
    
    /**
     * 
     * 
     * @param neid int
     * @param subFunc SubFunc
     * @param inputData Datainterface
     * @param memeryData Datainterface
     * @param user String
     * @param ipAddress String
     * @return Datainterface
     */
    @Override
    public Datainterface performBussinessProcess(final int neid, final SubFunc subFunc, final Datainterface inputData,
        final Datainterface memeryData, final String user, final String ipAddress)
    {
        this.neid = neid;
        subfunc = subFunc;
        this.inputData = inputData;
        
        isSupportA_Access =
            TESpecialAttrMgr.getInstance().isNESupport(neid, "TE_FUNC_PLA", "PLA_SUPPORT_SEPLA_A_ACCESS");
        isSupportTransmit =
            TESpecialAttrMgr.getInstance().isNESupport(neid, "TE_FUNC_PLA", "PLA_SUPPORT_SEPLA_TRANSMIT");
        
        if (isSupportA_Access || isSupportTransmit)
        {
            // The loop only runs when either flag is set. Removing a mapping shifts the later ones
            // down, so i is stepped back to recheck the same index. Example: for [A, SERV_PRI_TH,
            // B], SERV_PRI_TH is removed at i=1, i drops to 0 and then rises to 1, so B is still
            // checked.
            for (int i = 0; i < subFunc.getQxMappingCount(); i++)
            {
                QxMapping qx = subFunc.getQxMapping(i);
                // Names are compared ignoring case. SERV_PRI_TH goes whenever either flag is set;
                // SCHEDULE_TYPE goes only with the transmit flag.
                if (subFunc.getQxMapping(i).getContent().equalsIgnoreCase("NSCMD_CFG_GET_EPLA_SERV_PRI_TH"))
                {
                    subFunc.removeQxMapping(qx);
                    i--;
                }
                else if (isSupportTransmit
                    && subFunc.getQxMapping(i).getContent().equalsIgnoreCase("NSCMD_CFG_GET_EPLA_SCHEDULE_TYPE"))
                {
                    subFunc.removeQxMapping(qx);
                    i--;
                }
            }
        }
        
        return super.performBussinessProcess(neid, subFunc, inputData, memeryData, user, ipAddress);
    }
    
    @Override
    /**
     * handleMessage 处理响应消息前最后的回调函数，这一步处理子功能对应的原型响应块
     * @param neid int网元ID
     * @param operationList ArrayList 操作
     * @param subfunc SubFunc
     */
    public void handleMessage(final int neid, final ArrayList operationList, final SubFunc subfunc)
    {
        // handlePrototypeArr reads outputData, so it runs after the base handling has finished.
        super.handleMessage(neid, operationList, subfunc);
        handlePrototypeArr();
    }
    
    /**
     * handlePrototypeArr
     * 
     */
    private void handlePrototypeArr()
    {
        // Only error codes "0" and "1" go on to enrichment. Any other code, including a null one,
        // leaves the output unchanged.
        if (!"0".equals(outputData.getErrorMessage().getErrorcode())
            && !"1".equals(outputData.getErrorMessage().getErrorcode()))
        {
            return;
        }
        BussinessParams data = outputData.getBussinessParams();
        int rowcount = data.getRowParamsCount();
        // With no rows there is nothing to enrich. Only row 0's row errors are checked before the
        // extra queries are sent; later rows are checked one by one in the loop below.
        if (rowcount <= 0)
        {
            return;
        }
        RowParams row = data.getRowParams(0);
        if (row.getRowErrorsCount() != 0)
        {
            return;
        }
        ArrayList<Operation> operations = new ArrayList<Operation>();
        // Builds two member attribute requests for group id "0", one with group type "5" and one
        // with "7". The first is added as a clone before the same object is switched to "7".
        // Without the clone, the list would hold one object twice, both with type "7".
        Operation operation = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GET_EPLA_MEMBER_ATTR");
        if (operation != null)
        {
            Input input = operation.getInput();
            input.getPart("ggroupid").setValue("0");
            input.getPart("ggrouptype").setValue("5");
            operations.add(TENEExplorerBean.cloneOperation(operation));
            input = operation.getInput();
            input.getPart("ggrouptype").setValue("7");
            operations.add(operation);
        }
        // When A-access is supported, no priority request is built. queryPortPri then finds
        // nothing to match, and rows get no mainportpri or mainworkportpri.
        if (!isSupportA_Access)
        {
            operation = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GET_EPLA_MEMBER_PRI");
            if (operation != null)
            {
                Input input = operation.getInput();
                input.getPart("ggroupid").setValue("0");
                input.getPart("ggrouptype").setValue("5");
                input.getPart("memberslot").setValue("0");
                input.getPart("membersubslot").setValue("0");
                input.getPart("memberport").setValue("0");
                input.getPart("memberchanelid").setValue("0");
                operations.add(TENEExplorerBean.cloneOperation(operation));
                input = operation.getInput();
                input.getPart("ggrouptype").setValue("7");
                operations.add(operation);
            }
        }
        // The return value is not checked here. queryPortChannel and queryPortPri accept only
        // outputs whose own fault code is "0".
        sendMessage(neid, operations);
        TEConfigurationDataMgr mgr = TEConfigurationDataMgr.getInstance();
        // Walks the rows backwards so that removeRowParams(i) shifts only rows already visited.
        for (int i = data.getRowParamsCount() - 1; i >= 0; i--)
        {
            row = data.getRowParams(i);
            
            // Rows carrying row errors are kept as they are, not enriched and not removed.
            if (row.getRowErrorsCount() != 0)
            {
                continue;
            }
            // Only group types "5" and "7" are kept. A row with no ggrouptype param, or with any
            // other value, is removed in the else branch.
            if (row.getParam("ggrouptype") != null
                && (row.getParam("ggrouptype").getValue().equals("5") || row.getParam("ggrouptype").getValue()
                    .equals("7")))
            {
                Param mainslotid = row.getParam("mainslotid");
                // The row must hold numeric mainslotid and mainportid values, because
                // Integer.valueOf throws on anything else.
                int mainslot = Integer.valueOf(mainslotid.getValue()).intValue();
                Param portpar = new Param();
                portpar.setName("mainboardname");
                // The value is the slot followed by the board name, e.g. slot "3" with board name
                // "B" gives "3-B".
                portpar.setValue(mainslotid.getValue() + "-" + mgr.getBoardName(neid, mainslot));
                row.addParam(portpar);
                Param mainportid = row.getParam("mainportid");
                int mainport = Integer.valueOf(mainportid.getValue()).intValue();
                String portname = mgr.getPortNameForPTN(neid, mainslot, mainport);
                
                String grouptype = row.getParam("ggrouptype").getValue();
                String groupid = row.getParam("ggroupid").getValue();
                // "65535" is the value that means no channel suffix. queryPortChannel returns null
                // when no attribute output matches, and the suffix is skipped then too.
                String channelid = "65535";
                if (grouptype.equals("5") || grouptype.equals("7"))
                {
                    // The lookup matches on subslot "255", the same subslot later used for the
                    // priority match and the bandwidth request.
                    channelid =
                        queryPortChannel(operations, row, groupid, grouptype, mainslotid.getValue(), "255",
                            mainportid.getValue());
                }
                // Example: port name "P" with channel "2" becomes "P-2"; with "65535" or null it
                // stays "P".
                if (channelid != null && !channelid.equals("65535"))
                {
                    portname = portname + "-" + channelid;
                }
                
                // The match needs an equal member channel id. A null channelid never matches,
                // because equals(null) is false, so the row then gets no priority params.
                queryPortPri(operations, row, groupid, grouptype, mainslotid.getValue(), "255", mainportid.getValue(),
                    channelid);
                
                // 主端口名称
                portpar = new Param();
                portpar.setName("mainportname");
                portpar.setValue(portname);
                row.addParam(portpar);
                // Sends a separate status batch for each kept row, so the number of round trips
                // grows with the number of rows.
                queryPortStatus(row, channelid);
            }
            else
            {
                // 从返回块中删除组类型不是5或7的行
                data.removeRowParams(i);
            }
        }
        
    }
    
    /**
     * queryPortStatus
     * 
     * @param row RowParams
     * @param channelid String
     */
    private void queryPortStatus(RowParams row, String channelid)
    {
        // Reads the group, port and slot from the row. This call comes after mainboardname and
        // mainportname have been added.
        String groupid = row.getParam("ggroupid").getValue();
        
        String mainportid = row.getParam("mainportid").getValue();
        String mainslotid = row.getParam("mainslotid").getValue();
        // 查询端口的工作状态
        Operation operation = TECreateObjectFactory.getOperation(neid, QUERY_STATUS);
        Input input = operation.getInput();
        input.getPart("ggroupid").setValue(groupid);
        
        ArrayList<Operation> operations = new ArrayList<Operation>();
        operations.add(operation);
        // 查询最小上连端口阈值
        operation = TECreateObjectFactory.getOperation(neid, QUERY_MINUPLINKTH);
        input = operation.getInput();
        input.getPart("ggroupid").setValue(groupid);
        operations.add(operation);
        
        // A per-board capability check on the main slot. It decides whether the batch holds two
        // operations or three.
        boolean isSupportBandwidth =
            TESpecialAttrMgr.getInstance().isCPSupport(neid, Integer.valueOf(mainslotid), "TE_FUNC_PLA",
                "TE_ATTR_SDB_SUPPORT_BANDWIDTH");
        if (isSupportBandwidth)
        {
            // 查询带宽
            operation = TECreateObjectFactory.getOperation(neid, QUERY_PORTBANDWIDTH);
            input = operation.getInput();
            input.getPart("ggroupid").setValue(groupid);
            input.getPart("memberslotid").setValue(mainslotid);
            input.getPart("membersubslotid").setValue("255");
            input.getPart("memberportid").setValue(mainportid);
            // The channel is either "65535", the id found by queryPortChannel, or null when no
            // match was found.
            input.getPart("portchannel").setValue(channelid);
            operations.add(operation);
        }
        
        int result2 = this.sendMessage(neid, operations);
        
        // Outputs are read only when the whole batch returns 0. Otherwise the row keeps no status,
        // threshold or bandwidth params.
        if (result2 == 0)
        {
            for (int i = 0; i < operations.size(); i++)
            {
                Operation oper = operations.get(i);
                Output out = oper.getOutput(0);
                String operName = oper.getName();
                // For each operation only output 0 and its fault 0 are looked at; a fault code
                // other than "0" skips that operation's params.
                if (QUERY_STATUS.equals(operName) && "0".equals(out.getFault(0).getCode()))
                {
                    
                    // 主端口工作状态
                    String mainportstut = out.getPartValue("mainportWorkStatus");
                    Param portpar = new Param();
                    portpar.setName("mainportWorkStatus");
                    portpar.setValue(mainportstut);
                    row.addParam(portpar);
                    
                    // 主端口硬件状态
                    String mainportHardStatus = out.getPartValue("mainportHDStatus");
                    portpar = new Param();
                    portpar.setName("mainportHDStatus");
                    portpar.setValue(mainportHardStatus);
                    row.addParam(portpar);
                    
                    // 主端口链路状态
                    String mainportLinkStatus = out.getPartValue("mainportLineStatus");
                    portpar = new Param();
                    portpar.setName("mainportLinkStatus");
                    portpar.setValue(mainportLinkStatus);
                    row.addParam(portpar);
                    
                    // 响应中没有该字段时取默认值
                    String slaveportnum = "0";
                    if (out.getPart("slaveportnum") != null)
                    {
                        slaveportnum = out.getPartValue("slaveportnum");
                    }
                    portpar = new Param();
                    portpar.setName("slaveportnum");
                    portpar.setValue(slaveportnum);
                    row.addParam(portpar);
                }
                if (QUERY_MINUPLINKTH.equals(operName) && "0".equals(out.getFault(0).getCode()))
                {
                    // 最小上连端口阈值
                    String minUpLinkTH = out.getPartValue("minUpLinkTH");
                    Param portpar = new Param();
                    portpar.setName("minUpLinkTH");
                    portpar.setValue(minUpLinkTH);
                    row.addParam(portpar);
                }
                if (QUERY_PORTBANDWIDTH.equals(operName) && "0".equals(out.getFault(0).getCode()))
                {
                    // userbandwidth
                    Param portpar = new Param();
                    String userbandwidth = out.getPartValue("userbandwidth");
                    // The response's bandwidth fields are stored under names prefixed with "main",
                    // e.g. userbandwidth becomes mainuserbandwidth.
                    portpar.setName("mainuserbandwidth");
                    portpar.setValue(userbandwidth);
                    row.addParam(portpar);
                    
                    // curbandwidth
                    String curbandwidth = out.getPartValue("curbandwidth");
                    portpar = new Param();
                    portpar.setName("maincurbandwidth");
                    portpar.setValue(curbandwidth);
                    row.addParam(portpar);
                    
                    // allowbandwidth
                    String allowbandwidth = out.getPartValue("allowbandwidth");
                    portpar = new Param();
                    portpar.setName("mainallowbandwidth");
                    portpar.setValue(allowbandwidth);
                    row.addParam(portpar);
                }
            }
            
        }
    }
    
    /**
     * queryPortChannel
     * 
     * @param operations ArrayList<Operation>
     * @param row RowParams
     * @param groupid String
     * @param grouptype String
     * @param slot String
     * @param subslot String
     * @param port String
     * @return String
     */
    private String queryPortChannel(final ArrayList<Operation> operations, final RowParams row, final String groupid,
        final String grouptype, final String slot, final String subslot, final String port)
    {
        // Scans every output of every operation in the batch, but only member attribute outputs
        // with fault code "0" count. A match needs equal group id, group type, channel slot,
        // subslot and port. The first match adds mainportchannelid to the row and returns its
        // channel id; with no match nothing is added and null is returned.
        for (int i = 0; i < operations.size(); i++)
        {
            Operation oper = operations.get(i);
            for (int j = 0; j < oper.getOutput().length; j++)
            {
                Output out = oper.getOutput(j);
                if ("NSCMD_CFG_GET_EPLA_MEMBER_ATTR".equals(oper.getName())
                    && "0".equals(out.getFault(0).getCode()))
                {
                    
                    String tmpgroupid = out.getPartValue("ggroupid");
                    String tmpgrouptype = out.getPartValue("ggrouptype");
                    String channelslot = out.getPartValue("channelslot");
                    String channelsubslot = out.getPartValue("channelsubslot");
                    String channelport = out.getPartValue("channelport");
                    String channelchanelid = out.getPartValue("channelchanelid");
                    
                    if (tmpgroupid != null && tmpgroupid.equals(groupid) && tmpgrouptype != null
                        && tmpgrouptype.equals(grouptype) && channelslot != null && channelslot.equals(slot)
                        && channelsubslot != null && channelsubslot.equals(subslot) && channelport != null
                        && channelport.equals(port))
                    {
                        Param portpar = new Param();
                        portpar.setName("mainportchannelid");
                        portpar.setValue(channelchanelid);
                        row.addParam(portpar);
                        return channelchanelid;
                    }
                }
            }
        }
        return null;
    }
    
    /**
     * queryPortPri
     * 
     * @param operations ArrayList<Operation>
     * @param row RowParams
     * @param groupid String
     * @param grouptype String
     * @param slot String
     * @param subslot String
     * @param port String
     * @param channelid String
     */
    private void queryPortPri(final ArrayList<Operation> operations, final RowParams row, final String groupid,
        final String grouptype, final String slot, final String subslot, final String port, final String channelid)
    {
        // Scans the batch the same way, but only member priority outputs with fault code "0". A
        // match must also have the member channel id equal to channelid. The first match adds
        // mainportpri and mainworkportpri to the row and stops the scan; with no match the row is
        // left unchanged.
        for (int i = 0; i < operations.size(); i++)
        {
            Operation oper = operations.get(i);
            
            int len = oper.getOutput().length;
            for (int j = 0; j < len; j++)
            {
                Output out = oper.getOutput(j);
                if ("NSCMD_CFG_GET_EPLA_MEMBER_PRI".equals(oper.getName()) && "0".equals(out.getFault(0).getCode()))
                {
                    String tmpgroupid = out.getPartValue("ggroupid");
                    String tmpgrouptype = out.getPartValue("ggrouptype");
                    String memberslot = out.getPartValue("memberslot");
                    String membersubslot = out.getPartValue("membersubslot");
                    String memberport = out.getPartValue("memberport");
                    String memberchanelid = out.getPartValue("memberchanelid");
                    String memberpri = out.getPartValue("memberpri");
                    String workmemberpri = out.getPartValue("workmemberpri");
                    
                    if (tmpgroupid != null && tmpgroupid.equals(groupid) && tmpgrouptype != null
                        && tmpgrouptype.equals(grouptype) && memberslot != null && memberslot.equals(slot)
                        && membersubslot != null && membersubslot.equals(subslot) && memberport != null
                        && memberport.equals(port) && memberchanelid != null && memberchanelid.equals(channelid))
                    {
                        Param portpar = new Param();
                        portpar.setName("mainportpri");
                        portpar.setValue(memberpri);
                        row.addParam(portpar);
                        portpar = new Param();
                        portpar.setName("mainworkportpri");
                        portpar.setValue(workmemberpri);
                        row.addParam(portpar);
                        return;
                    }
                }
            }
        }
    }
    
    @Override
    public ArrayList getFilterErrorCodeList()
    {
        // Builds a new list on each call, holding the four error codes boxed as Integer values.
        ArrayList list = new ArrayList();
        list.add(Integer.valueOf(0x9706));
        list.add(Integer.valueOf(0xE378));
        list.add(Integer.valueOf(0x940A));
        list.add(Integer.valueOf(0x9751));
        return list;
    }
}
