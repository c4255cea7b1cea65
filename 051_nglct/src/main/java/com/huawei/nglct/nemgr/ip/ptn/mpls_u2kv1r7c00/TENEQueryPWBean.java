/*
 * Extends the earlier pseudowire query by tagging each result row with an oamType and blanking
 * tunnel fields on rows whose pwSignalType is "2". handleMessage first moves the PW OAM and
 * MPLS-TP MEG query results out of the operation list into two index lists, lets the parent handle
 * the rest, then edits outputData rows. While doing so, getMSpwList sends one extra command to
 * collect forward and backward indexes of ms pseudowires, which never get an OAM label.
 */
package com.huawei.nglct.nemgr.ip.ptn.mpls_u2kv1r7c00;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 伪线查询
 * 
 */
public class TENEQueryPWBean extends com.huawei.nglct.nemgr.ip.ptn.mpls_u2kv1r3c00.TENEQueryPWBean
{
    /**
     * Filled by fillOAMPWList and not cleared in this class, so entries build up over repeated
     * calls on one instance.
     */
    List<String> mplsOAMPWList = new ArrayList<String>();
    
    /**
     * Holds megindex values, compared later against each row's pwIndex.
     */
    List<String> mplsTPOAMPWList = new ArrayList<String>();
    
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc)
    {
        // Order matters: the OAM operations must leave operationList before the parent sees it,
        // and addOAMTypeToPW reads outputData after the parent call.
        fillOAMPWList(operationList);
        super.handleMessage(neid, operationList, subfunc);
        addOAMTypeToPW();
    }
    
    private void fillOAMPWList(List<Operation> opers)
    {
        Iterator<Operation> iter = opers.iterator();
        while (iter.hasNext())
        {
            Operation oper = iter.next();
            // Outputs count only if their first fault code is "0"; the operation is then removed
            // through the iterator, which avoids ConcurrentModificationException.
            if ("NSCMD_ETHN_PWOAM_GET_OAMATTR".equals(oper.getName()))
            {
                int len = oper.getOutputCount();
                for (int i = 0; i < len; i++)
                {
                    Output output = oper.getOutput(i);
                    if (output.getFault(0).getCode().equals(String.valueOf(0)))
                    {
                        mplsOAMPWList.add(output.getPartValue("pwIndex"));
                    }
                }
                iter.remove();
            }
            else if ("NSCMD_MPLSTP_OAM_GET_MEG_PW".equals(oper.getName()))
            {
                int len = oper.getOutputCount();
                for (int i = 0; i < len; i++)
                {
                    Output output = oper.getOutput(i);
                    if (output.getFault(0).getCode().equals(String.valueOf(0)))
                    {
                        mplsTPOAMPWList.add(output.getPartValue("megindex"));
                    }
                }
                iter.remove();
            }
        }
    }
    
    private void addOAMTypeToPW()
    {
        // Queried once per call, before any row is edited.
        List<String> msPwList = getMSpwList();
        BussinessParams bus = outputData.getBussinessParams();
        int len = bus.getRowParamsCount();
        for (int i = 0; i < len; i++)
        {
            RowParams row = bus.getRowParams(i);
            Param tennelIndexParam = row.getParam("pwIndex");
            //返回错误码时pwIndex为空，此时不添加OAM类型
            if (tennelIndexParam != null && !"".equals(tennelIndexParam.getValue()))
            {
                Param tempParam = new Param();
                tempParam.setName("oamType");
                // Y.1711 wins when an index is in both lists, and ms pseudowire indexes get "-".
                // Example: index "7" only in mplsTPOAMPWList and not an ms pseudowire gets the
                // Y.1731 label.
                if (mplsOAMPWList.contains(tennelIndexParam.getValue()) && !msPwList.contains(tennelIndexParam.getValue()))
                {
                    tempParam.setValue("MPLS OAM(Y.1711)");
                }
                else if (mplsTPOAMPWList.contains(tennelIndexParam.getValue()) && !msPwList.contains(tennelIndexParam.getValue()))
                {
                    tempParam.setValue("MPLS-TP OAM(Y.1731)");
                }
                else
                {
                    tempParam.setValue("-");
                }
                row.addParam(tempParam);
            }
            
            //手动更新ms伪线的tunnelpolicy和tunnelid_e
            if (row.getParam("pwSignalType")!=null)
            {
                // Both fields are set to "-", added when absent, so every such row carries both
                // columns.
                if (row.getParam("pwSignalType").getValue().equals("2"))
                {   
                    if (row.getParam("tunnelpolicy") != null)
                    {
                        row.getParam("tunnelpolicy").setValue("-");
                    }
                    else
                    {
                        Param tempParam = new Param();
                        tempParam.setName("tunnelpolicy");
                        tempParam.setValue("-");
                        row.addParam(tempParam);
                    }
                    if (row.getParam("tunnelid_e") != null)
                    {
                        row.getParam("tunnelid_e").setValue("-");
                    }
                    else
                    {
                        Param tempParam = new Param();
                        tempParam.setName("tunnelid_e");
                        tempParam.setValue("-");
                        row.addParam(tempParam);
                    }
                }
            }
            
        }
    }
    
    private List<String> getMSpwList()
    {
        List<String> pwList = new ArrayList<String>();
        ArrayList operList = new ArrayList();
        Operation oper = TECreateObjectFactory.getOperation(neid, "NSCMD_PTN_MPLS_PW_GET_MSPW");
        if (oper == null)
        {
            // Without an operation for this element the list is empty and no pseudowire is
            // excluded.
            return pwList;
        }
        Input input = oper.getInput();
        input.setPartValue("mspwindex", "0");
        operList.add(oper.clone());
        TENECommMgr.getInstance().sendCommand(neid, operList, 60);
        // Results are read from the clone placed in operList, not from oper.
        Operation tmpOper = (Operation)operList.get(0);
        Output[] outputArr = tmpOper.getOutput();
        int len = outputArr.length;
        for (int i=0; i<len; i++)
        {
            Output output = outputArr[i];
            if (Integer.valueOf(output.getFault(0).getCode()).intValue() == 0)
            {
                // Each successful output adds two indexes, forward and backward.
                pwList.add(output.getPartValue("forwardpwindex"));
                pwList.add(output.getPartValue("backwardpwindex"));
            }
        }
        
        return pwList;
    }
    
    
}
