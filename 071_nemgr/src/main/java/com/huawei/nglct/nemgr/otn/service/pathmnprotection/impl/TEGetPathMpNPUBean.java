/*
 * Answers a request for the protection units of one path protection group. It reads the group ID
 * from the first input row and loads that group's units for the device from TEPathMNPGMo. Each
 * unit is turned into a display row with TEMNPathMgrUtil.getParamShowFromPU, and the error message
 * for the lookup's error code is attached to the same output.
 */
package com.huawei.nglct.nemgr.otn.service.pathmnprotection.impl;

import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nemgr.otn.service.pathmnprotection.impl.mo.TEPathMNPGMo;
import com.huawei.nglct.nemgr.otn.service.pathmnprotection.model.TEOTNPathMNPU;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.util.List;

public class TEGetPathMpNPUBean extends TENEExplorerBean {

    /**
     * 获取指定保护组下的PU列表.
     * @param  neid      设备ID
     * @param subFunc  子机能
     * @param  inputData 入参
     * @param  memeryData 临时缓存数据
     * @param  user 用户信息，机能间调用时用
     * @param  ipAddress ip地址，机能间调用时用
     * @return Datainterface  存入返回结果的缓存
     * 
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
        Datainterface memeryData, String user, String ipAddress) {
        // 业务信息
        BussinessParams bussinessParams = new BussinessParams();
        outputData.setBussinessParams(bussinessParams);
        // Only row 0 is read. pgid defaults to 0 when the row has no such parameter, and a
        // non-numeric value throws NumberFormatException from parseInt.
        RowParams row = inputData.getBussinessParams().getRowParams(0);
        int pgid=0;
        if (row.getParam("pgid") != null) {
        	//取得当前设置组id
        	pgid=Integer.parseInt(row.getParam("pgid").getValue());
        }
      //获取PG的PU列表，只是获取PU的数据库数据
        Result<List<TEOTNPathMNPU>> result=TEPathMNPGMo.getInstance().getPUListByPGID(neid, pgid);
        // Rows are added only when the lookup succeeded with a non-null list, and an empty list
        // adds no rows. The error code below is taken from the same result in every case, so a
        // failed lookup still sets its message.
        if(result.isSucess()&&result.getResultObj()!=null){
        	List<TEOTNPathMNPU> pulist=result.getResultObj();
        	for(TEOTNPathMNPU pu: pulist){
        		RowParams rowparam=TEMNPathMgrUtil.getInstance().getParamShowFromPU(pu);
        		//展示数据补齐
        		outputData.getBussinessParams().addRowParams(rowparam);
        	}
        }

        // 获取错误码
        int errorCode = result.getErrcode();
        ErrorMessage errorMessage = TEErrorResourceUtil.getErrorMessage(errorCode);
        // 设置反馈信息
        outputData.setErrorMessage(errorMessage);
        return outputData;
    }

}
