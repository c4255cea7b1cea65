/*
 * Shared create flow for QoS profiles, parameterised by request and response ASN types.
 * executeTask builds in and out profile entities through the subclass converters and queries the
 * profile detail by physical command. It then dispatches an ADD for the profile type derived from
 * the queried business type. The dispatch error code, profile name, policy ID and device name are
 * written to the out entity, which the subclass's processRsp maps into the response.
 */
package com.huawei.trans.ptn.qos.qlayer.task.add;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.trans.ptn.qos.qlayer.annotation.QosOperationType;
import com.huawei.trans.ptn.qos.qlayer.model.PTNQosProfileEntity;
import com.huawei.trans.ptn.qos.qlayer.util.PTNQosQLayerTaskDispather;
import com.huawei.trans.ptn.qos.qlayer.util.PTNQosQlayerCommon;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;

import net.quarania.fstru.FStruct;

/**
 * <PTN qos策略创建基础任务>
 */
public abstract class PTNAddQosProfEntryBaseTask<ReqAsnType extends FStruct, RspAsnType extends FStruct> extends
        AbstractQTask<ReqAsnType, RspAsnType>
{
    
    /**
     * ATRR_CMD_TASK_EXECUTE 本任务的处理函数
     *
     * @param req       请求体
     * @param rsp       响应体
     * @param task      所处的task对象
     */
    @Override
    protected void executeTask(ReqAsnType req, RspAsnType rsp, Task task) {
        getLogger().info("[AddQosProfEntryBaseTask]{}->CParaSet", req.getClass().getName());
        // 创建内外层对象
        PTNQosProfileEntity inProfileEntity = convertReq2InProfileEntity(req);
        PTNQosProfileEntity outProfileEntity = convertReq2OutProfileEntity(req);
        // Private info is read from the in entity and later copied onto the queried entity,
        // because only the queried entity is passed to the dispatched processor.
        String strPrivateInfo = inProfileEntity.getPrivateInfo(0);
        String strPfName = "";
        String strPfNameKey = "";
        int ulErrorCode = 0;
        // Only entry 0 is handled: the name is read from key "{ProfileName}0", and results are
        // written at index 0.
        int index = 0;
        strPfNameKey = "{ProfileName}" + index;
        strPfName = inProfileEntity.getParaStringValue(strPfNameKey);
        // The indexed name is copied to the plain ProfileName path before the detail query reads
        // the in entity.
        inProfileEntity.setParaPathValue("ProfileName", strPfName);
        getLogger().info("[CreateQosProfileHandler]QueryProfileDetail starts..NO:{}.ProfileName:{}", index, strPfName);
        // 先查询
        PTNQosProfileEntity queryPfEntity = PTNQosQlayerCommon.getInstance().queryProfileDetailByPhyCmd(
                inProfileEntity);
        queryPfEntity.setParaPathValue("PrivateInfo", strPrivateInfo);
        int nmProfileType = PTNQosQlayerCommon.getInstance().getNMProfileType(queryPfEntity.getBusinessType());
        // Dispatch returns the error code of the ADD processor chosen by nmProfileType. For
        // example, the processors for types 5 and 12 in this package return 0.
        ulErrorCode = PTNQosQLayerTaskDispather.getInstance().dispatch(nmProfileType, QosOperationType.ADD,
                new Object[] { queryPfEntity });
        outProfileEntity.setParaPathValue("iResult", String.valueOf(ulErrorCode), index);
        String strLocalID = queryPfEntity.getParaStringValue("PolicyID");
        outProfileEntity.setParaPathValue("ProfileIDName", strLocalID);
        outProfileEntity.setParaPathValue("{ProfileName}" + index, strPfName, index);
        // The queried PolicyID is stored both as ProfileIDName and as the indexed ProfileIndex,
        // which pairs the returned name with its local ID.
        outProfileEntity.setParaPathValue("{ProfileIndex}" + index, strLocalID, index);
        String strDevName = inProfileEntity.getDevSysInfo().getDevName();
        outProfileEntity.setParaPathValue("Name", strDevName);
        // ErrorInfo is set even when the code is 0, so processRsp always receives one from this
        // flow.
        outProfileEntity.setErrorInfo(new ErrorInfo(ulErrorCode));
        //根据不同的类型对out类型的profile对象做处理
        processRsp(outProfileEntity, rsp);
    
    }
    
    /**
     * 请求对象转入profileEntity
     * @param req 请求对象
     * @return  PTNQosProfileEntity
     */
    protected abstract PTNQosProfileEntity convertReq2InProfileEntity(ReqAsnType req);
    /**
     * 请求对象转出profileEntity
     * @param req 请求对象
     * @return  PTNQosProfileEntity
     */
    protected abstract PTNQosProfileEntity convertReq2OutProfileEntity(ReqAsnType req);
    
    /**
     * 根据不同的类型对out类型的profile对象做处理
     * @param outProfileEntity  out类型的profile对象
     * @param rsp               响应数据
     */
    protected abstract void processRsp(PTNQosProfileEntity outProfileEntity, RspAsnType rsp);
    
}
