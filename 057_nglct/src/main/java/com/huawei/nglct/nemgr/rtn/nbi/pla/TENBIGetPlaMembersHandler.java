/*
 * Reads the member ports of one PLA group and returns them as a single group-and-members entry.
 * execute uses only the first port index, and it asks for a connection when the element is not
 * logged in, but it does not check the result of that call. queryPLAMemberInfo runs sub-function
 * 2182134 for the group. parseOutputData checks the code and lets dealPlaMemberAttriAndExAttr turn
 * every returned row into one member. The final code depends on whether rsp.memberInfoList ended
 * up empty.
 */
package com.huawei.nglct.nemgr.rtn.nbi.pla;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.core.util.asn.AsnUtil;
import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnNameAndValueString;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_inventory_interface_model.QAsnPortAndMember;
import com.huawei.network.qasn.m_q_inventory_interface_model.QAsnPortMemberInfo;
import com.huawei.network.qasn.m_q_inventory_interface_op.QAsnGetAggrPortMemberReq;
import com.huawei.network.qasn.m_q_inventory_interface_op.QAsnGetAggrPortMemberRsp;
import com.huawei.nglct.cbb.log.TEAsn1Util;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.sysmanager.TEHandleSbiInfo;

import org.slf4j.Logger;

/**
 * 查询PLA组成员
 *
 */
public class TENBIGetPlaMembersHandler
{
    /**
     * e2elogger
     */
    protected static final Logger E2ELOGGER = TELogFactory.getE2ELogger();
    
    public void execute(QAsnGetAggrPortMemberReq req, QAsnGetAggrPortMemberRsp rsp, Task task)
    {
        E2ELOGGER.info(TEAsn1Util.getAsn1String(req));
        
        if (req == null || req.portIndexList.isEmpty())
        {
            // This path fills code 0, unlike the other early exits, and it does not log the
            // response.
            TENBIPlaUtil.fillQAsnSingleReturn(0 ,rsp.result);
            
            E2ELOGGER.info("TENBIGetPlaMembersHandler req is null!");
            return;
        }
        
        QAsnUniResID portIndex = (QAsnUniResID) req.portIndexList.get(0);
        int neID = portIndex.neID;
        //该网元是否存在
        TENE ne = TENEListMgr.getInstance().getNE(neID);
        
        //网元未登录成功，则发送登录消息
        if (null != ne && 1 != ne.getLogStatus())
        {
            // The return value of this connect call is not used, so the query runs even if
            // connecting fails.
            TEHandleSbiInfo.getInstance().handleSBIConnectOnInter(neID);
        }
        
        Datainterface outputData = this.queryPLAMemberInfo(req, rsp);

        //处理BackDate
        this.parseOutputData(neID,outputData, req, rsp);
        E2ELOGGER.info(TEAsn1Util.getAsn1String(rsp));
    }
    
    protected Datainterface queryPLAMemberInfo(QAsnGetAggrPortMemberReq req, QAsnGetAggrPortMemberRsp rsp)
    {
        Datainterface inputData = new Datainterface();
        BussinessParams bussiness = new BussinessParams();
        inputData.setBussinessParams(bussiness);

        RowParams rowparams =null;
        QAsnUniResID portIndex = (QAsnUniResID) req.portIndexList.get(0);
        rowparams = new RowParams();
        int ggroupid = TENBIPlaUtil.getPlaIDFromFdn(new String(portIndex.strFDN));
        // Zero is rejected here as well as negative ids, which is stricter than the group query
        // handler, where a negative id becomes 0.
        if(ggroupid<=0)
        {
            rsp.result.result=1107427165;
            E2ELOGGER.info("TENBIGetPlaMembersHandler invalid ggroupid!");
            return null;
        }
        int neID = portIndex.neID;
        rowparams = new RowParams();
        
        
        
        rowparams.addParam("neid", String.valueOf(neID));
       
        rowparams.addParam("ggroupid", String.valueOf(ggroupid));
        
        bussiness.addRowParams(rowparams);
        Datainterface outputData = TENBIPlaUtil.performSubFunc(neID, 2182134, inputData);
        
        return outputData;
    }
    
    protected void parseOutputData(int neID, Datainterface outputData, QAsnGetAggrPortMemberReq req, QAsnGetAggrPortMemberRsp rsp)
    {
        if (outputData == null)
        {
            TENBIPlaUtil.fillQAsnSingleReturn( 1090593060 ,rsp.result);
            return;
        }
        int errorCode = Integer.parseInt(outputData.getErrorMessage().getErrorcode());
        if (0 != errorCode  
            && 1 != errorCode)
        {//构造异常的反馈
            TENBIPlaUtil.fillQAsnSingleReturn(errorCode,rsp.result);
            return;
        }
        // A row error inside this call leaves memberInfoList empty, so the check below then fills
        // the empty-result code as well.
        this.dealPlaMemberAttriAndExAttr(neID, outputData, rsp);
        
        // An absent business section leaves the list empty and gives the empty-result code. A
        // business section with no rows still adds one group entry with no members, which gives
        // code 0.
        if(rsp.memberInfoList.isEmpty())
        {
            TENBIPlaUtil.fillQAsnSingleReturn(1090650122 ,rsp.result);
        }
        else
        {
            TENBIPlaUtil.fillQAsnSingleReturn(0 ,rsp.result);
        }
    }
    
    /**
     * Collects all rows into one QAsnPortAndMember. Each row's ggroupid sets the group FDN, so the
     * last row that has one decides it. The entry is added to the response only once, after the
     * loop, and only if no row carried errors.
     */
    private void dealPlaMemberAttriAndExAttr(int neID, Datainterface outputData, QAsnGetAggrPortMemberRsp rsp){
    	 BussinessParams bussiness = outputData.getBussinessParams();
         RowParams row;
         
         if (bussiness != null)
         {
        	 QAsnPortAndMember portMemberInfo=new QAsnPortAndMember();
        	 AsnUtil.setDefaultAsnValue(portMemberInfo);
        	 int len = bussiness.getRowParamsCount();
             for (int i = 0; i < len; i++)
             {
                 row = bussiness.getRowParams(i);
                 if (row.getRowErrorsCount() != 0)
                 {//构造赋值异常的反馈
                     int retCode = Integer.parseInt(row.getRowErrors(0).getErrorMessage().getErrorcode());
                     TENBIPlaUtil.fillQAsnSingleReturn(retCode,rsp.result);
                     return;
                 }
                //portIndex
                 if(null!=row.getParam("ggroupid") )//附加属性
                 {
                     portMemberInfo.portIndex.strFDN=TENBIPlaUtil.constructPlaFdnID(neID,Integer.valueOf(row.getParam("ggroupid").getValue()));
                     portMemberInfo.portIndex.neID=neID;
                 }
                
                
                 //成员
                 {
                	 QAsnPortMemberInfo memberInfo=new QAsnPortMemberInfo();
                     AsnUtil.setDefaultAsnValue(memberInfo);
                     //获取端口id
                     memberInfo.memberPortIndex=TENBIPlaUtil.constructPortUniResID(neID,Integer.valueOf(row.getParam("slotid").getValue()), Integer.valueOf(row.getParam("portid").getValue()));
                     
                     //扩展属性
                     if(memberInfo.poExAttrList==null)
                     {
                         memberInfo.poExAttrList=new QAsnNVSList();
                     }
                     this.dealPlaExAttr(row, memberInfo);
                     // Members are added in the same order as the rows that were returned.
                     portMemberInfo.memberInfoList.add(memberInfo);
                 }
               
        	 }
             rsp.memberInfoList.add(portMemberInfo);
          }
    }
    
    /**
     * 拓展属性
     * @param row
     * @param memberInfo
     */
    private void dealPlaExAttr(RowParams row, QAsnPortMemberInfo memberInfo){
    	 // Unlike the group query, "-1" values are copied here; only null and empty values are
    	 // skipped. Attributes copied before an exception stay on the member.
    	 try
         {
             for (int j = 0; j < row.getParamCount(); j++)
             {
                 QAsnNameAndValueString portDefaultNameAndValue = new QAsnNameAndValueString();
                 if(row.getParam(j).getValue() == null || row.getParam(j).getValue().equals("")){
                 	continue;
                 }
                 portDefaultNameAndValue.name = row.getParam(j).getName().getBytes("utf-8");
                 portDefaultNameAndValue.value = row.getParam(j).getValue().getBytes("utf-8");
                 memberInfo.poExAttrList.add(portDefaultNameAndValue);
             }
         } catch (Exception e)
         {
             this.E2ELOGGER.error("dealPtpClockPortAttriAndExAttr", e);
         }
    }
}
