/*
 * Reconciles the BFD-for-PW sessions stored in the database for one NE with the sessions the NE
 * has just reported. perfomWNEMgrBussinessProcess checks the reply, takes a snapshot of the stored
 * session list, turns the reply rows into session objects through getNEBFDMap, and sorts both
 * lists. It then asks TEPWBFDBeanPluginUtil three times, with modes 0, 1 and 2, for the added,
 * deleted and modified sessions, and raises one report event for each non-empty result when
 * reporting is on. Last, it replaces the stored container with one holding exactly the NE's
 * sessions.
 */
package com.huawei.nglct.nemgr.ip.ptn.pwbfd.beanplugin;

import com.huawei.network.qasn.m_q_ip_bfd_vrrp_model.QAsnBfdInfoExList;
import com.huawei.network.qasn.m_q_ip_bfd_vrrp_model.QAsnBfdInfoList;
import com.huawei.network.qasn.m_q_ip_bfd_vrrp_op.QAsnAddBfdRpt;
import com.huawei.network.qasn.m_q_ip_bfd_vrrp_op.QAsnDeleteBfdRpt;
import com.huawei.network.qasn.m_q_ip_bfd_vrrp_op.QAsnModifyBfdRpt;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.core.event.Event;
import com.huawei.nglct.explorer.TEWNEMgrBusinessInterface;
import com.huawei.nglct.po.embeddednemgrmo.ptn.bfd.TEPTNBfdContainerMOPO;
import com.huawei.nglct.po.embeddednemgrmo.ptn.bfd.TEPTNBfdSessionObjMOPO;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TEPWBFDQueryBeanPlugin implements TEWNEMgrBusinessInterface
{   
    
    public static final int OPER_TYPE_UPLOAD = 3;
    
    /**
     * Runs after the NE answers a query: inputData row 0 carries the request options, and
     * outputData carries one row per session. It returns early and leaves the database untouched
     * when outputData or its rows are missing, when the error code is not 0, or when no stored
     * container is found.
     */
    public void perfomWNEMgrBussinessProcess(int neid, Datainterface inputData, Datainterface outputData)
    {
        TEErrInfoReturn errRet = new TEErrInfoReturn();
        
        if(null == outputData || (null == outputData.getBussinessParams()) || (null == outputData.getBussinessParams().getRowParams()))
        {
            TELogFactory.getNormalLogger().info("[Bfd Module]Query Bfd failed,outputData is null!");
            return;
        }

        // 1.网元返回错误时不更新数据库
        int ret = Integer.valueOf(outputData.getErrorMessage().getErrorcode());
        if(0 != ret)
        {
            TELogFactory.getNormalLogger().info("[Bfd Module]Query Bfd failed,save db operation terminated!");
            return;
        }

        // 2.解析参数:isRPT
        boolean isRPT = true;
        RowParams rowParams = inputData.getBussinessParams().getRowParams(0);
        Param param = rowParams.getParam("isRPT");
        if(null != param)
        {
            if("0".equals(param.getValue()))
            {
                isRPT = false;
            }
        }

        //3.获取数据库中的BFD容器
        TEPTNBfdContainerMOPO bfdContainer = TEPWBFDBeanPluginUtil.getBfdContainer(neid, true);
        if(null == bfdContainer)
        {
            TELogFactory.getNormalLogger().error("[Bfd Module]get bfd container failed,neID:" + "%d", neid);
            return;
        }
        
        // A new list is taken so the snapshot used for diffing does not follow later changes to
        // the container's own list, which is cleared near the end.
        List<TEPTNBfdSessionObjMOPO> bfdListFromDB = new ArrayList<TEPTNBfdSessionObjMOPO>(bfdContainer.getBfdSessionList());
        List<TEPTNBfdSessionObjMOPO> bfdListFromNE = getNEBFDMap(outputData);
        //强制进行排序
        Collections.sort(bfdListFromDB);
        Collections.sort(bfdListFromNE);
        
        QAsnBfdInfoList qBfdInfoList;
        QAsnBfdInfoExList qBfdInfoExList;
        Event event = null;
        
        //3.1 获取增加的bfd Rpt
        qBfdInfoExList = null;
        // Mode 0 yields the added sessions. Its result is cast to QAsnBfdInfoList, as is the
        // result of mode 2, while mode 1 returns a QAsnBfdInfoExList. All three lists are computed
        // even when reporting is off, but each is used only when isRPT is true and the list is
        // non-empty.
        qBfdInfoList = (QAsnBfdInfoList)TEPWBFDBeanPluginUtil.getQasnListForRpt(neid, bfdListFromNE, bfdListFromDB, 0);
        if((isRPT) && (qBfdInfoList.size() > 0))
        {
            QAsnAddBfdRpt createBfdRpt = new QAsnAddBfdRpt();
            createBfdRpt.lstBfdDetailInfo = qBfdInfoList;
            // Each report kind is wrapped in an Event with its own fixed id (65651 for add, 65664
            // for delete, 65663 for modify) and passed to createBfdRptEvent.
            event = new Event(65651, createBfdRpt);
            TEPWBFDBeanPluginUtil.createBfdRptEvent(event);
        }
        
        //3.2 获取删除的bfd Rpt
        qBfdInfoExList = (QAsnBfdInfoExList)TEPWBFDBeanPluginUtil.getQasnListForRpt(neid, bfdListFromNE, bfdListFromDB, 1);
        if((isRPT) && (qBfdInfoExList.size() > 0))
        {
            QAsnDeleteBfdRpt deleteBfdRpt = new QAsnDeleteBfdRpt();
            deleteBfdRpt.lstBfdInfoEx = qBfdInfoExList;
            event = new Event(65664, deleteBfdRpt);
            TEPWBFDBeanPluginUtil.createBfdRptEvent(event);
        }

        //3.3 获取修改的bfd Rpt
        qBfdInfoList = (QAsnBfdInfoList)TEPWBFDBeanPluginUtil.getQasnListForRpt(neid, bfdListFromNE, bfdListFromDB, 2);
        if((isRPT) && (qBfdInfoList.size() > 0))
        {
            QAsnModifyBfdRpt modifyBfdRpt = new QAsnModifyBfdRpt();
            modifyBfdRpt.lstBfdDetailInfo = qBfdInfoList;
            event = new Event(65663, modifyBfdRpt);
            TEPWBFDBeanPluginUtil.createBfdRptEvent(event);
        }

        //删除数据库中的BFD容器
        TEPWBFDBeanPluginUtil.deleteContainerToDB(neid,bfdContainer,errRet);
        if(errRet.isSucess())
        {
            // The container is read again after the delete. If nothing comes back, a fresh empty
            // container is used, so the save still happens.
            bfdContainer = TEPWBFDBeanPluginUtil.getBfdContainer(neid, true);
            if(null == bfdContainer)
            {
                    
                bfdContainer = new TEPTNBfdContainerMOPO();
            }

            // Clearing first makes sure the saved list holds only the NE's sessions, with nothing
            // left over from a container that survived the delete.
            bfdContainer.getBfdSessionList().clear();
            
             // 以网元为基准，以全量的形式更新到DB
           bfdContainer.getBfdSessionList().addAll(bfdListFromNE);
           TEPWBFDBeanPluginUtil.createContainerToDB(neid,bfdContainer,errRet);
        } 
    
    }
    
    /*****************************************************************************
    // 函 数 名: getNEBFDMap
    // 功能描述: 将网元返回的行数据转换为BFD会话列表
    // 输入参数: 网元返回的数据-outputData:RowParams
    // 输出参数: BFD会话列表-List<TEPTNBfdSessionObjMOPO>
    /****************************************************************************/ 
    private List<TEPTNBfdSessionObjMOPO> getNEBFDMap(Datainterface outputData)
    {   
        RowParams[] rowParamsLst = outputData.getBussinessParams().getRowParams();
        List<TEPTNBfdSessionObjMOPO> bfdList = new ArrayList<TEPTNBfdSessionObjMOPO>(rowParamsLst.length);
        for(RowParams rowParams : rowParamsLst)
        {
            TEPTNBfdSessionObjMOPO bfdMo = new TEPTNBfdSessionObjMOPO();
            Param param;

            param = rowParams.getParam("pwIndex");
            final long pwIndex = (TEPWBFDBeanPluginUtil.getLongValue(param.getValue())); 

            bfdMo.setPwIndex(pwIndex);
            bfdMo.setBFDIndex(0L);
            bfdMo.setSessionName(TEPWBFDBeanPluginUtil.getStrValue(rowParams.getParam("sessionname").getValue()));
            bfdMo.setLocalID(TEPWBFDBeanPluginUtil.getLongValue(rowParams.getParam("locallabel").getValue()));
            bfdMo.setRemoteID(TEPWBFDBeanPluginUtil.getLongValue(rowParams.getParam("remotelabel").getValue()));
            bfdMo.setRemotePeerIp(TEPWBFDBeanPluginUtil.getLongValue(rowParams.getParam("endport").getValue()));
            bfdMo.setTtlMode(TEPWBFDBeanPluginUtil.getShortValue(rowParams.getParam("autocalc").getValue()));
            bfdMo.setTtlNumber(TEPWBFDBeanPluginUtil.getIntValue(rowParams.getParam("ttlnumber").getValue()));
            bfdMo.setRxInterval(TEPWBFDBeanPluginUtil.getIntValue(rowParams.getParam("receiveinterval").getValue()));
            bfdMo.setTxInterval(TEPWBFDBeanPluginUtil.getIntValue(rowParams.getParam("sendinterval").getValue())); 
            bfdMo.setDetectMult(TEPWBFDBeanPluginUtil.getIntValue(rowParams.getParam("detectmultiple").getValue()));
            bfdMo.setTosExp(TEPWBFDBeanPluginUtil.getIntValue(rowParams.getParam("tosexp").getValue()));
            bfdMo.setWtr(TEPWBFDBeanPluginUtil.getIntValue(rowParams.getParam("wtr").getValue()));
            bfdMo.setSessionStatus(TEPWBFDBeanPluginUtil.getShortValue(rowParams.getParam("sessionstatus").getValue()));
            bfdMo.setBfdState(TEPWBFDBeanPluginUtil.getShortValue(rowParams.getParam("state").getValue()));
            bfdMo.setPwType(TEPWBFDBeanPluginUtil.getShortValue(rowParams.getParam("serviceType").getValue()));
            bfdMo.setPwID(TEPWBFDBeanPluginUtil.getLongValue(rowParams.getParam("pwID").getValue()));
            bfdMo.setPwRole(Short.valueOf("1"));
            bfdList.add(bfdMo);
        }
        return bfdList;
    }
    
}
