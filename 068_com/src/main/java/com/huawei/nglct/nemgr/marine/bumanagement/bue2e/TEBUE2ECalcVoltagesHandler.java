/*
 * Handles a request to calculate voltages for several BUs by passing the request and response
 * straight to TEMarineBUUtil.getBUVoltages, which fills the response. Unlike the single-BU
 * handler, this handler returns that code to its caller as well as logging it.
 */
package com.huawei.nglct.nemgr.marine.bumanagement.bue2e;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.nemgr.f_interface.marinebumanagement.AsnMarineCalcBUsVoltageReq;
import com.huawei.nglct.nemgr.f_interface.marinebumanagement.AsnMarineCalcBUsVoltageRsp;
import com.huawei.nglct.nemgr.marine.bumanagement.util.TEMarineBUUtil;

import net.quarania.fstru.FStruct;

/**
 * 海工 计算电压
 * 
 */
public class TEBUE2ECalcVoltagesHandler {

	/** 
     * 处理计算多个BU电压请求
     *
     */
    public int handleRequest(FStruct req, FStruct rsp, TaskMgr tm)
    {    
        TELogFactory.getNormalLogger().info("TEBUE2ECalcVoltagesHandler begin !");

        AsnMarineCalcBUsVoltageReq request = (AsnMarineCalcBUsVoltageReq)req;
        AsnMarineCalcBUsVoltageRsp response = (AsnMarineCalcBUsVoltageRsp) rsp;
        int ret = TEMarineBUUtil.getBUVoltages(request, response);
        TELogFactory.getNormalLogger().info("TEBUE2ECalcVoltagesHandler handle result is : " + ret);
        TELogFactory.getNormalLogger().info("TEBUE2ECalcVoltagesHandler end !");

		return ret;        
    }
}
