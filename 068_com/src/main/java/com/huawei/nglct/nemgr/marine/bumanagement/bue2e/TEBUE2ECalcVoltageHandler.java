/*
 * Calculates the voltage of one BU. The request is copied into a TEMarineCalcBUVoltageData,
 * TEMarineBUUtil.getBUVoltage computes on it, and the result code and voltage of the returned
 * object are written into the response. handleRequest returns 0 whatever the calculation result;
 * the code is only logged.
 */
package com.huawei.nglct.nemgr.marine.bumanagement.bue2e;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.nemgr.f_interface.marinebumanagement.AsnMarineCalcBUVoltageReq;
import com.huawei.nglct.nemgr.f_interface.marinebumanagement.AsnMarineCalcBUVoltageRsp;
import com.huawei.nglct.nemgr.marine.bumanagement.model.TEMarineCalcBUVoltageData;
import com.huawei.nglct.nemgr.marine.bumanagement.util.TEMarineBUE2EUtil;
import com.huawei.nglct.nemgr.marine.bumanagement.util.TEMarineBUUtil;

import java.math.BigInteger;

import net.quarania.fstru.FStruct;

/**
 * 海工 计算电压
 * 
 */
public class TEBUE2ECalcVoltageHandler {

	/** 
     * 处理计算BU电压请求
     *
     */
    public int handleRequest(FStruct req, FStruct rsp, TaskMgr tm)
    {    
        TELogFactory.getNormalLogger().info("TEBUE2ECalcVoltageHandler begin !");

        AsnMarineCalcBUVoltageReq request = (AsnMarineCalcBUVoltageReq)req;
        AsnMarineCalcBUVoltageRsp response = (AsnMarineCalcBUVoltageRsp) rsp;

        //获取数据，交给工具类处理
        TEMarineCalcBUVoltageData buVoltageData = this.initCalcBUVoltageToData(request);
        //调用工具类接口
        buVoltageData = TEMarineBUUtil.getBUVoltage(buVoltageData);
        
        // Reads the object returned by getBUVoltage, not the one built from the request, so its
        // result code must be non-null for intValue to succeed.
        int ret = this.doCalcBUVoltageToAsn(response,buVoltageData);
        
        TELogFactory.getNormalLogger().info("TEBUE2ECalcVoltageHandler handle result is : " + ret);
        TELogFactory.getNormalLogger().info("TEBUE2ECalcVoltageHandler end !");

		return 0;
    }
    
    /**
     * 组装计算结果响应消息
     *
     */
    private int doCalcBUVoltageToAsn(AsnMarineCalcBUVoltageRsp rsp, TEMarineCalcBUVoltageData buVoltageData){
    	int retCode = buVoltageData.getResultCode().intValue();
    	rsp.result.setRetCode(retCode);
    	// isSuccess is true only for retCode 0; any other code marks failure, but the voltage
    	// field is still copied into the response.
    	rsp.result.isSuccess = 0 == retCode;
    	rsp.voltage = buVoltageData.getBuVoltage();
    	
    	return retCode;
    }
    
    /**
     * 组装计算结果信息
     *
     */
    private TEMarineCalcBUVoltageData initCalcBUVoltageToData(AsnMarineCalcBUVoltageReq req){  	
    	// Voltage and result code start at 0, so if getBUVoltage leaves them unchanged the
    	// response reports success with voltage 0.
    	TEMarineCalcBUVoltageData buVoltageData = new TEMarineCalcBUVoltageData();
    	
    	// 用户ID
    	buVoltageData.setUserID(req.userID);    	
    	// 强制启动标志
    	buVoltageData.setForceSwitch(req.forceSwitch);    	
    	// 故障标识
    	buVoltageData.setFaultType(req.faultType);    	
    	// 控制单元
    	buVoltageData.setControlUnit(req.controlUnit);   	
    	// 故障长度
    	buVoltageData.setFaultLength(req.faultLength);    	
    	// 故障所在连接组
    	buVoltageData.setLineID(req.lineID);
    	// BU
    	buVoltageData.setMarineBUPO(TEMarineBUE2EUtil.convertAsn1ToBUPO(req.marineBU));   	   	
    	// 返回BU电压
    	buVoltageData.setBuVoltage(BigInteger.valueOf(0));   	
    	// 返回码
    	buVoltageData.setResultCode(BigInteger.valueOf(0));    	
    	
    	return buVoltageData;
    }
}
