/*
 * On an integrated system, this class registers itself as the business mapping for VLAN queries
 * and then post-processes the query result. Each error-free result row is marked isactive 1. Rows
 * for the inactive VLANs of the queried VB are then built, completed through TERowParamAppender
 * and appended after the existing rows. Outside integrated status every step returns without
 * changing anything.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.ethlanservice.observer;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.ethxc.TEEthXCUtil;
import com.huawei.nglct.nemgr.ip.ngwdm.ethlanservice.TEVBBeanOberverSuper;
import com.huawei.nglct.nemgr.ip.ngwdm.ethlanservice.db.TEInactiveVBMgr;
import com.huawei.nglct.nemgr.ip.ngwdm.ethlanservice.db.TERowParamAppender;
import com.huawei.nglct.nemgr.ip.ngwdm.ethlanservice.db.TEVBInfoListUtil;
import com.huawei.nglct.sysmanager.TESysManagerBean;

import java.util.List;

/**
 * VLAN查询beanobserver类
 */
public class TEQueryVLANBeanObserver extends TEVBBeanOberverSuper
{

    @Override
    public void doBeforePerfomBussinessProcess(int neID,
        SubFunc subFunc,
        Datainterface inputData,
        Datainterface outputData)
    {
        if (!TESysManagerBean.getInstance().isIntegratedStatus())
        {
            return;
        }
        addWnemgrBusClassMapping(subFunc);
    }

    @Override
    public void perfomWNEMgrBussinessProcess(int neID, Datainterface inputData, Datainterface outputData)
    {
        if (!TESysManagerBean.getInstance().isIntegratedStatus())
        {
            return;
        }
        // Without result rows there is nothing to mark or to append to.
        if (outputData == null || outputData.getBussinessParams() == null)
        {
            return;
        }
        
        //给vlan查询请求出手row添加isactive标识符为1，表示vlan状态为active
        Param param = null;
        RowParams[] rowparams = outputData.getBussinessParams().getRowParams();
        int len = rowparams.length;
        for (int i = 0; i < len; i++)
        {
            // Rows carrying errors are left unmarked so they are not reported as active VLANs.
            if (0 == rowparams[i].getRowErrorsCount())
            {
                param = new Param("isactive", "1");
                rowparams[i].addParam(param);
            }
        }
        
        int slotID = TEVBInfoListUtil.getSlotID(inputData);
        // TEQueryVBBeanObserver.getVBID returns the ID as text; parseInt throws on a non-numeric
        // value.
        int vbID = Integer.parseInt(TEQueryVBBeanObserver.getVBID(inputData));
        List<RowParams> inactiveVBRowList = TEInactiveVBMgr.buildInactiveVlanRow(neID, slotID, vbID);
        // A single SubFunc is built for this NE and reused for every inactive row.
        SubFunc subFunc = TEEthXCUtil.createSubFunc(neID, 2108741);
        int len1 = inactiveVBRowList.size();
        for (int i = 0; i < len1; i++)
        {
            // Inactive rows are completed here and appended only after the marking loop, which
            // walked just the original rows, so they never receive isactive 1.
            TERowParamAppender.handleRowData(neID, subFunc, inactiveVBRowList.get(i));
        }
        //追加未激活的VLAN行
        for (RowParams row : inactiveVBRowList)
        {
            outputData.getBussinessParams().addRowParams(row);
        }
    }

    @Override
    public void addWnemgrBusClassMapping(SubFunc subFunc)
    {
        if (!TESysManagerBean.getInstance().isIntegratedStatus())
        {
            return;
        }
        // Records this class's fully qualified name on subFunc as its wnemgr business mapping.
        subFunc.setWnemgrBussinessMapping(getClass().getName());
    }

}
