/*
 * Queries port link aggregation groups on a network element and adds display data to each returned
 * row. performBussinessProcess reads the element's feature flags into fields. Depending on those
 * flags, it appends extra QX mappings and output parameters to the sub-function before the base
 * class runs it. When the base class passes the reply to handleMessage, handlePrototypeArr uses
 * the same flags to drop hidden group types, add board and port names, and send follow-up queries:
 * member channel and priority, link status and uplink threshold, capacity, CC state and WTR state.
 * The flag fields link the two phases and keep their false defaults until performBussinessProcess
 * has run on this instance.
 */
package com.huawei.nglct.nemgr.rtn.pla;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.Param;
import com.huawei.nglct.common.functions.QxMapping;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.configmodel.TEConfigModelUtil;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;

/**
 * 功能描述 : 端口链路聚合查询Bean
 *
 */
public class TEQueryPLABean extends TENEExplorerBean {
    private boolean isSupportSEPLA = false;//设备是否支持增强端口链路聚合
    private boolean isSupportSEPLA_New = false;//设备是否支持增强端口链路聚合新方案

    /**
     * Operation names passed to TECreateObjectFactory; queryPortStatus also compares them with
     * operation.getName() to tell which reply it is reading.
     */
    private static final String QUERY_STATUS          ="NSCMD_CFG_GET_PLA_STATUS";            //链路状态
    private static final String QUERY_MINUPLINKTH     ="NSCMD_CFG_GET_PLA_MINUPLINK_TH";      //最小上行链路数门限
    private static final String QUERY_CCSTATUS  = "NSCMD_CFG_GET_EPLA_CC_STATE";  //查询增强端口链路聚合CC状态
    /**
     * Only ever overwritten, never reset, so a call whose first input row lacks ggrouptype keeps
     * the value from an earlier call.
     */
    private String ggrouptype = "";//组类型
    /**
     * Set on each call from the TE_FUNC_PTN_CFG_PLA attribute; when true, every kept row also gets
     * a cceplaenable parameter from queryEplaCcState.
     */
    private boolean isSupportEPLACc;
    /**
     * Set on each call; combined with group type 5 or 7 in the first input row, it adds the group
     * capacity mapping and a long bandwidth output.
     */
    private boolean isSupportCAPACITY = false;

    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData, String user, String ipAddress) {
        isSupportCAPACITY = TESpecialAttrMgr.getInstance().isNESupport(neid, "TE_FUNC_PLA", "PLA_SUPPORT_QUERY_EPLA_GROUP_CAPACITY");
        // SEPLA needs both the PLA attribute and the L3VPN feature; the same flag later controls
        // the member queries and the channel suffix in handlePrototypeArr.
        isSupportSEPLA = TESpecialAttrMgr.getInstance().isNESupport(neid, "TE_FUNC_PLA", "PLA_SUPPORT_SEPLA") && TEConfigModelUtil.isNeSupportL3VPN(neid,"FEATURE_ATTR_L3VPN");
        isSupportSEPLA_New = TESpecialAttrMgr.getInstance().isNESupport(neid, "TE_FUNC_PLA", "PLA_SUPPORT_SEPLA_NEW");
        isSupportEPLACc = TESpecialAttrMgr.getInstance().isNESupport(neid, "TE_FUNC_PTN_CFG_PLA", "RTN_ATTR_SUPPORT_EPLA_CCSTATE");
        // The group type is read only from row 0, so other input rows have no effect on which
        // mappings are added.
        if (null != inputData.getBussinessParams().getRowParams(0) && null != inputData.getBussinessParams().getRowParams(0).getParam("ggrouptype")){
            ggrouptype = inputData.getBussinessParams().getRowParams(0).getParam("ggrouptype").getValue();
        }
        if(isSupportCAPACITY&&(ggrouptype.equals("5")||ggrouptype.equals("7")))
        {
            // 新增QX映射(增强端口链路聚合的组类型、带宽)
            QxMapping qxMapping = new QxMapping();
            qxMapping.setContent("NSCMD_CFG_GET_EPLA_GROUP_CAPACITY");
            int cnt = subFunc.getQxMappingCount();
            // The serial number continues after the existing mappings; for example, with 3
            // mappings already present this one gets 4.
            qxMapping.setSerialno(cnt + 1);
            subFunc.addQxMapping(qxMapping);
            Param param = new Param();

            param = new Param();
            param.setType("long");
            param.setName("bandwidth");
            subFunc.getOutput().addParam(param);
        }
        if (isSupportSEPLA) {
            // 新增QX映射(增强端口链路聚合的服务优先门限、调度类型，主用带宽)
            QxMapping qxMapping = new QxMapping();
            qxMapping.setContent("NSCMD_CFG_GET_EPLA_SERV_PRI_TH");
            // The count is re-read before each addition so the three new entries get consecutive
            // numbers; for example, 3 existing mappings give 4, 5 and 6.
            int cnt = subFunc.getQxMappingCount();
            qxMapping.setSerialno(cnt + 1);
            subFunc.addQxMapping(qxMapping);
            qxMapping = new QxMapping();
            qxMapping.setContent("NSCMD_CFG_GET_EPLA_SCHEDULE_TYPE");
            cnt = subFunc.getQxMappingCount();
            qxMapping.setSerialno(cnt + 1);
            subFunc.addQxMapping(qxMapping);
            // 新增QX映射(增强端口链路聚合的组类型、带宽)
            qxMapping = new QxMapping();
            qxMapping.setContent("NSCMD_CFG_GET_EPLA_GROUP_CAPACITY");
            cnt = subFunc.getQxMappingCount();
            qxMapping.setSerialno(cnt + 1);
            subFunc.addQxMapping(qxMapping);

            // Byte outputs for servprith, scheduletype and workscheduletype, then a long
            // bandwidth, are appended in this order to the sub-function output.
            Param param = new Param();
            param.setType("byte");
            param.setName("servprith");
            subFunc.getOutput().addParam(param);

            param = new Param();
            param.setType("byte");
            param.setName("scheduletype");
            subFunc.getOutput().addParam(param);

            param = new Param();
            param.setType("byte");
            param.setName("workscheduletype");
            subFunc.getOutput().addParam(param);


            param = new Param();
            param.setType("long");
            param.setName("bandwidth");
            subFunc.getOutput().addParam(param);
        }
        // The mappings and outputs above were added to the passed subFunc itself before the base
        // class processes it.
        return super.performBussinessProcess(neid, subFunc, inputData, memeryData, user, ipAddress);
    }

    /**
     * 处理MO消息
     * @param neid NeId
     * @param operationList 消息数组
     * @param subfunc 当前BEAN所在子功能
     */
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc) {
        // The base class must fill outputData first; handlePrototypeArr then reads and edits its
        // rows in place.
        super.handleMessage(neid, operationList, subfunc);
        handlePrototypeArr();
    }
    private void handlePrototypeArr(){
        // Continues only when the overall error code is 0 or 1; any other code, an empty result or
        // errors in the first row leave the output untouched.
        if(!"0".equals(outputData.getErrorMessage().getErrorcode())&&!"1".equals(outputData.getErrorMessage().getErrorcode())){
           return;
        }
        BussinessParams data=outputData.getBussinessParams();
        int rowcount=data.getRowParamsCount();
        if(rowcount<=0){
            return ;
        }
        RowParams row=data.getRowParams(0);
        if(row.getRowErrorsCount()!=0){
            return ;
        }
        ArrayList<Operation> operations=new ArrayList<Operation>();
        if(isSupportSEPLA){
            // Requests member attributes for group id 0 in both enhanced types: a clone taken with
            // type 5 is added before the original is switched to 7, so the list holds two separate
            // requests.
            Operation operation=TECreateObjectFactory.getOperation(neid,"NSCMD_CFG_GET_EPLA_MEMBER_ATTR");
            if(operation!=null) {
                Input input = operation.getInput();
                input.getPart("ggroupid").setValue("0");
                input.getPart("ggrouptype").setValue("5");
                operations.add(TENEExplorerBean.cloneOperation(operation));
                input = operation.getInput();
                input.getPart("ggrouptype").setValue("7");
                operations.add(operation);
            }

            // The member priority request is built the same way, with slot, subslot, port and
            // channel all set to 0 as input keys.
            operation=TECreateObjectFactory.getOperation(neid,"NSCMD_CFG_GET_EPLA_MEMBER_PRI");
            if(operation!=null) {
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

            // One send covers all queued requests, and the replies stay in operations, which
            // queryPortChannel and queryPortPri later search for each row; without SEPLA the list
            // stays empty and unsent.
            sendMessage(neid, operations);// 两次发不同类型组
        }
        TEConfigurationDataMgr mgr=TEConfigurationDataMgr.getInstance();
        // Walks from the last row down so that removeRowParams(i) does not shift rows not yet
        // visited.
        for(int i=data.getRowParamsCount()-1;i>=0;i--){
            row=data.getRowParams(i);
            // Rows carrying their own errors are skipped and left as they are.
            if(row.getRowErrorsCount()!=0){
                continue;
            }
            //过滤：支持新方案时组类型为5或7的不显示，组类型为6或8的也不显示
            if(null == row.getParam("ggrouptype")
                    || !(isSupportSEPLA_New && (row.getParam("ggrouptype").getValue().equals("5") || row.getParam("ggrouptype").getValue().equals("7")))
                    && !(row.getParam("ggrouptype").getValue().equals("6")
                    || row.getParam("ggrouptype").getValue().equals("8"))){
                //以下构造界面不识别的参数
                //得到主板的名称
                com.huawei.nglct.common.datainterface.Param mainslotid=row.getParam("mainslotid");
                // Reached for rows with no ggrouptype, or whose type is neither 6 nor 8 and not 5
                // or 7 under the new scheme; because && binds tighter than ||, type 5 without the
                // new scheme is kept and type 6 is removed. mainslotid must parse as an integer.
                int mainslot= Integer.valueOf(mainslotid.getValue());
                com.huawei.nglct.common.datainterface.Param portpar=new com.huawei.nglct.common.datainterface.Param();
                portpar.setName("mainboardname");
                // Built from the slot number, a dash and the board name; for example, slot 3 gives
                // "3-" followed by the name TEConfigurationDataMgr returns.
                portpar.setValue(mainslotid.getValue()+"-"+mgr.getBoardName(neid,mainslot));
                row.addParam(portpar);
                //通过mainslotid和mainportid配置模块,得到端口名称
                com.huawei.nglct.common.datainterface.Param mainportid=row.getParam("mainportid");
                int mainport=Integer.valueOf(mainportid.getValue());
                String portname= mgr.getPortNameForPTN(neid,mainslot,mainport);
                if(isSupportSEPLA){
                    //得到链路通道号
                    String grouptype=row.getParam("ggrouptype").getValue();
                    String groupid=row.getParam("ggroupid").getValue();
                    // 65535 means no channel; only types 5 and 7 look one up, and both the default
                    // and a null result (no matching member) leave the port name unchanged, while
                    // channel 2 turns port name P into P-2.
                    String channelid="65535";
                    if(grouptype.equals("5")||grouptype.equals("7")){
                        // The subslot is the fixed string 255, which must equal the channelsubslot
                        // in a member attribute reply for a match.
                        channelid=queryPortChannel(operations,row,groupid,grouptype,mainslotid.getValue(),"255",mainportid.getValue());
                    }
                    if(channelid!=null&&!channelid.equals("65535")){
                        portname+=("-"+channelid);
                    }
                    //得到成员优先级
                    queryPortPri(operations,row,groupid,grouptype,mainslotid.getValue(),"255",mainportid.getValue(),channelid);
                }

                // mainportname carries the channel suffix when one was appended above.
                portpar=new com.huawei.nglct.common.datainterface.Param();
                portpar.setName("mainportname");
                portpar.setValue(portname);
                row.addParam(portpar);
                //查询链路状态信息
                queryPortStatus(row);
                // Separate TEQueryInterfreCapacity instances run the capacity query and the WTR
                // state query, each given neid and the row to fill.
                TEQueryInterfreCapacity temp = new TEQueryInterfreCapacity();
                temp.queryCapacityAllPort(neid,row);
                if(isSupportEPLACc) {
                    queryEplaCcState(row);//查询增强端口链路聚合CC状态
                }
                TEQueryInterfreCapacity temp1 = new TEQueryInterfreCapacity();
                temp1.queryEplaWtrState(neid, row);
            } else {
                // Rows that fail the filter are removed from the output.
                data.removeRowParams(i);
            }

        }
    }

    /**
     * 查询增强端口链路聚合CC状态
     * @param row
     *          主用表的某一行数据
     */
    private void queryEplaCcState(RowParams row){
        // Sends one CC state request for each row, keyed by that row's group id and type.
        String groupid = row.getParam("ggroupid").getValue();
        String ggrouptype=row.getParam("ggrouptype").getValue();
        ArrayList<Operation> operations = new ArrayList<>();
        Operation operation = TECreateObjectFactory.getOperation(neid,QUERY_CCSTATUS);
        Input input=operation.getInput();
        input.getPart("ggroupid").setValue(groupid);
        input.getPart("ggrouptype").setValue(ggrouptype);
        operations.add(operation);

        int result = sendMessage(neid,operations);
        // On a non-zero send result the row gets no cceplaenable parameter at all; on success a
        // missing value is stored as "-".
        if(result == 0 ) {
            for(int i=0;i<operations.size();i++){
                operation=operations.get(i);
                Output out=operation.getOutput(0);
                String cceplaenable = out.getPartValue("cceplaenable");//CC使能状态
                com.huawei.nglct.common.datainterface.Param ccEplaState = new com.huawei.nglct.common.datainterface.Param();
                ccEplaState.setName("cceplaenable");
                if (cceplaenable != null) {
                    ccEplaState.setValue(cceplaenable);
                }else {
                    ccEplaState.setValue("-");
                }
                row.addParam(ccEplaState);
            }
        }
    }

    /**
     * Sends the link status and minimum uplink threshold requests for the row's group in one send,
     * then copies fields from each reply whose first fault code is 0.
     */
    private void queryPortStatus(RowParams row){
        String groupid=row.getParam("ggroupid").getValue();
        //查询链路状态
        Operation operation=TECreateObjectFactory.getOperation(neid,QUERY_STATUS);
        Input input=operation.getInput();
        input.getPart("ggroupid").setValue(groupid);
        ArrayList<Operation> operations=new ArrayList<Operation>();
        operations.add(operation);
        //查询最小上行链路数门限
        operation=TECreateObjectFactory.getOperation(neid,QUERY_MINUPLINKTH);
        input=operation.getInput();
        input.getPart("ggroupid").setValue(groupid);
        operations.add(operation);
        // A non-zero result discards both replies, leaving the row without any status parameters.
        int result=sendMessage(neid,operations);
        if(result!=0){
            return;
        }
        for(int i=0;i<operations.size();i++){
            operation=operations.get(i);
            Output out=operation.getOutput(0);
            String operName=operation.getName();
            // Replies are recognised by operation name rather than position in the list.
            if(QUERY_STATUS.equals(operName)&&"0".equals(out.getFault(0).getCode())){
                //主用端口状态
                String mainportstut=out.getPartValue("mainportWorkStatus");
                com.huawei.nglct.common.datainterface.Param portpar=new com.huawei.nglct.common.datainterface.Param();
                portpar.setName("mainportWorkStatus");
                portpar.setValue(mainportstut);
                row.addParam(portpar);
                //主用端口硬件状态
                String mainportHardStatus=out.getPartValue("mainportHDStatus");
                portpar=new com.huawei.nglct.common.datainterface.Param();
                portpar.setName("mainportHDStatus");
                portpar.setValue(mainportHardStatus);
                row.addParam(portpar);
                //主用端口链路状态
                String mainportLinkStatus=out.getPartValue("mainportLineStatus");
                portpar=new com.huawei.nglct.common.datainterface.Param();
                // The reply's mainportLineStatus value is stored under the name
                // mainportLinkStatus.
                portpar.setName("mainportLinkStatus");
                portpar.setValue(mainportLinkStatus);
                row.addParam(portpar);
                //从用端口个数
                String slaveportnum="0";
                if(out.getPart("slaveportnum")!=null){
                    slaveportnum=out.getPartValue("slaveportnum");
                }
                portpar=new com.huawei.nglct.common.datainterface.Param();
                portpar.setName("slaveportnum");
                portpar.setValue(slaveportnum);
                row.addParam(portpar);
            }
            if(QUERY_MINUPLINKTH.equals(operName)&&"0".equals(out.getFault(0).getCode())){
               //最小上连口数
                String minUpLinkTH=out.getPartValue("minUpLinkTH");
                com.huawei.nglct.common.datainterface.Param portpar=new com.huawei.nglct.common.datainterface.Param();
                portpar.setName("minUpLinkTH");
                portpar.setValue(minUpLinkTH);
                row.addParam(portpar);
            }
        }
    }
    /**
     * Scans every output of the member attribute replies with fault code 0 for one matching group
     * id, type, slot, subslot and port. The first match's channel id is added as mainportchannelid
     * and returned. Without a match, null is returned and the row is unchanged.
     */
    private String queryPortChannel(ArrayList<Operation> operations,RowParams row,String groupid ,String grouptype,String slot,String subslot,String port)
    {
        for(int i=0;i<operations.size();i++){
            Operation oper=operations.get(i);
            for(int j=0;j<oper.getOutput().length;j++){
                Output out=oper.getOutput(j);
                if("NSCMD_CFG_GET_EPLA_MEMBER_ATTR".equals(oper.getName())&&"0".equals(out.getFault(0).getCode())) {
                    String tmpgroupid = out.getPartValue("ggroupid");
                    String tmpgrouptype = out.getPartValue("ggrouptype");
                    String channelslot = out.getPartValue("channelslot");
                    String channelsubslot = out.getPartValue("channelsubslot");
                    String channelport = out.getPartValue("channelport");
                    String channelchanelid = out.getPartValue("channelchanelid");
                    if (tmpgroupid.equals(groupid) && tmpgrouptype.equals(grouptype) && channelslot.equals(slot) && channelsubslot.equals(subslot) && channelport.equals(port)) {
                        com.huawei.nglct.common.datainterface.Param portpar = new com.huawei.nglct.common.datainterface.Param();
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
     * Works like queryPortChannel over the member priority replies, but also matches the channel
     * id; the first match adds mainportpri and mainworkportpri and ends the search, and with no
     * match nothing is added.
     */
    private void queryPortPri(ArrayList<Operation> operations,RowParams row,String groupid ,String grouptype,String slot,String subslot,String port,String channelid)
    {
        for(int i=0;i<operations.size();i++){
            Operation oper=operations.get(i);
            int len=oper.getOutput().length;
            for(int j=0;j<len;j++){
                Output out=oper.getOutput(j);
                if("NSCMD_CFG_GET_EPLA_MEMBER_PRI".equals(oper.getName())&&"0".equals(out.getFault(0).getCode())) {
                    String tmpgroupid=out.getPartValue("ggroupid");
                    String tmpgrouptype=out.getPartValue("ggrouptype");
                    String memberslot=out.getPartValue("memberslot");
                    String membersubslot=out.getPartValue("membersubslot");
                    String memberport=out.getPartValue("memberport");
                    String memberchanelid=out.getPartValue("memberchanelid");
                    String memberpri=out.getPartValue("memberpri");
                    String workmemberpri=out.getPartValue("workmemberpri");
                    if(tmpgroupid.equals(groupid)&&tmpgrouptype.equals(grouptype)&&memberslot.equals(slot)&&membersubslot.equals(subslot)&&memberport.equals(port)&&memberchanelid.equals(channelid))
                    {
                        com.huawei.nglct.common.datainterface.Param portpar=new com.huawei.nglct.common.datainterface.Param();
                        portpar.setName("mainportpri");
                        portpar.setValue(memberpri);
                        row.addParam(portpar);
                        portpar=new com.huawei.nglct.common.datainterface.Param();
                        portpar.setName("mainworkportpri");
                        portpar.setValue(workmemberpri);
                        row.addParam(portpar);
                        return;
                    }
                }
            }
        }
    }
    /**
     * 返回需要过滤的错误码
     */
    @Override
    public ArrayList getFilterErrorCodeList(){
        // A new list holding these two codes is built on each call.
        ArrayList list=new ArrayList<Integer>();
        list.add(Integer.valueOf(38662));
        list.add(Integer.valueOf(58232));
        return list;
    }
}
