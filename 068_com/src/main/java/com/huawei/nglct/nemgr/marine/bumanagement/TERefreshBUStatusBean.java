/*
 * Applies a two-step status refresh to the stored BU named in the first input row. Step 0 sets the
 * main line to 0 and isEarth to 1 on every port; any other step copies the main line and the A/B/C
 * port direction and earth values from the input row. The changed BU is saved through the data
 * handler, and only if that succeeds, in integrated mode, is the PFE binding redone for the same
 * BU object, which is kept in the bu field. The output carries only an error message, with no data
 * rows.
 */
package com.huawei.nglct.nemgr.marine.bumanagement;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nemgr.marine.bumanagement.budataoperation.TEBUDataOperationInterface;
import com.huawei.nglct.nemgr.marine.bumanagement.util.TEBUPFEOperations;
import com.huawei.nglct.nemgr.marine.bumanagement.util.TEMarineBUUtil;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEBUPortPO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineBUPO;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * BU状态刷新操作实现类
 *
 */
public class TERefreshBUStatusBean extends TENEExplorerBean
{
    /**
     * 当前刷新的BU
     */
    private TEMarineBUPO bu = null;

    /**
     * modifyInputParams runs before anything reads inputData. resetPFEBingding depends on the bu
     * field set by resetBUStatus, and that field is not cleared at the start of a call.
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData, String user, String ipAddress)
    {
        try
        {
            this.neid = neid;
            this.subfunc = subFunc;
            this.inputData = inputData;
            modifyInputParams();
            // 创建DataInterface对象，用于存放操作结果
            this.outputData = new Datainterface();
            // 执行第一步、第二步刷新BU状态操作
            int errCode = resetBUStatus();
            // Rebinding is skipped on failure, so the reported code comes from the first step that
            // fails.
            if(0 == errCode)
            {
                //重新绑定PFE
                errCode = resetPFEBingding();
            }
            
            // 设置操作结果
            this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(errCode));
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("performBussinessProcess fail!", e);
            return null;
        }
        setNeIdParams();
        return this.outputData;
    }
    
    /**
     * 刷新BU状态
     * 
     * @return 错误码
     */
    private int resetBUStatus()
    {
        // Missing input or zero rows returns 2 without any query.
        if (null == inputData || null == inputData.getBussinessParams()
                || 0 == inputData.getBussinessParams().getRowParamsCount())
        {
            return 2;
        }
        int errCode = 0;

        RowParams rowParam = inputData.getBussinessParams().getRowParams(0);
        String buName = rowParam.getParam("buname").getValue();
        TEBUDataOperationInterface dataOperService = TEMarineBUUtil.getBUDataOperationHandler();
        List<TEMarineBUPO> buList = new ArrayList<TEMarineBUPO>();
        // If no BU is found, this query code is returned as is and bu is not reassigned. If one is
        // found, the code is replaced by the update result.
        errCode = dataOperService.queryBUInfoByName(buName, buList);

        if (!buList.isEmpty())
        {
            // 第一步设置主干线路为0，第二步更新传入的参数信息
            bu = buList.get(0);
            // The step is parsed only when a BU was found: 0 selects the reset, and every other
            // value selects secondStepSetBUStatus.
            int step = Integer.parseInt(rowParam.getParam("step").getValue());
            if (0 == step)
            {
                bu.setPrimaryLine(0);
                Set<TEBUPortPO> buPortSet = bu.getPortList();
                Iterator<TEBUPortPO> it = buPortSet.iterator();
                while (it.hasNext())
                {
                    TEBUPortPO buPort = it.next();
                    // 重置是否入地状态
                    buPort.setIsEarth(1);
                }
            }
            else
            {
                secondStepSetBUStatus();
            }

            // 更新BU列表
            errCode = dataOperService.updateBUInfo(bu);
        }
        return errCode;
    }
    
    /**
     * 点击刷新BU状态第二步，更新传入的信息
     */
    private void secondStepSetBUStatus()
    {
        // Ports are dispatched by the first character of their name, so a port named "B2" reads
        // "belecdir" and "bisearth". Ports not starting with A, B or C keep their stored values,
        // because currency and isEarth start from them. charAt(0) needs a non-empty port name.
        RowParams rowParam = inputData.getBussinessParams().getRowParams(0);
        // 更新port信息： 电流方向和是否入地
        Set<TEBUPortPO> buPortSet = bu.getPortList();
        Iterator<TEBUPortPO> it = buPortSet.iterator();
        while (it.hasNext())
        {
            TEBUPortPO buPort = it.next();
            char buPortName = buPort.getPortName().charAt(0);
            int currency = buPort.getElecDirection();
            int isEarth = buPort.getIsEarth();
            // 按端口名首字母取对应的前台参数
            switch (buPortName) 
            {
                case 'A':
                    currency = Integer.parseInt(rowParam.getParam("aelecdir").getValue());
                    isEarth = Integer.parseInt(rowParam.getParam("aisearth").getValue());
                    break;
                case 'B':
                    currency = Integer.parseInt(rowParam.getParam("belecdir").getValue());
                    isEarth = Integer.parseInt(rowParam.getParam("bisearth").getValue());
                    break;
                case 'C':
                    currency = Integer.parseInt(rowParam.getParam("celecdir").getValue());
                    isEarth = Integer.parseInt(rowParam.getParam("cisearth").getValue());
                    break;
                default :
                    break;
            }
            // 更新port信息
            buPort.setElecDirection(currency);
            buPort.setIsEarth(isEarth);
        }
        // 更新主干线路信息
        bu.setPrimaryLine(Integer.parseInt(rowParam.getParam("mainbridge").getValue()));
    }
    
    /**
     * 刷新PFE绑定关系
     * @return pfe绑定操作的错误码
     */
    private int resetPFEBingding()
    {
        // Outside integrated mode this returns 0 without rebinding.
        int errCode = 0;
        if (TESysManagerBean.getInstance().isIntegratedStatus())
        {
            // 刷新完bu状态再刷新PFE绑定关系
            errCode = TEBUPFEOperations.reBindPFE(bu);
        }
        return errCode;
    }
}
