/*
 * Runs one profile query in a fixed order. The subclass converts the request into a
 * PTNQosProfileEntity, and the entity's business type is mapped to a profile type. The dispatcher
 * then runs the QUERY handler for that type on the entity, and the returned code is stored on the
 * entity. Last, the subclass fills the response from the entity. The entity is the only state
 * passed between these steps, so query processors write their results into it and processRsp reads
 * them back.
 */
package com.huawei.trans.ptn.qos.qlayer.task.query;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.trans.ptn.qos.qlayer.annotation.QosOperationType;
import com.huawei.trans.ptn.qos.qlayer.model.PTNQosProfileEntity;
import com.huawei.trans.ptn.qos.qlayer.util.PTNQosQLayerTaskDispather;
import com.huawei.trans.ptn.qos.qlayer.util.PTNQosQlayerCommon;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;

import net.quarania.fstru.FStruct;

public abstract class PTNQueryQosProfEntryBaseTask<ReqAsnType extends FStruct, RspAsnType extends FStruct>
        extends AbstractQTask<ReqAsnType, RspAsnType> {
    @Override
    protected void executeTask(ReqAsnType req, RspAsnType rsp, Task task) {
        getLogger().info("[QueryQosProfEntryBaseTask]{}->CParaSet", req.getClass().getName());

        PTNQosProfileEntity inProfileEntity = convertReq2ProfileEntity(req);
        // 根据INBD定义入参向量中ProfileType的值类型映射PTN的公共子业务类型
        int ulErrorCode = 0;
        // Dispatch is keyed by this mapped type and QosOperationType.QUERY, the same pair the
        // processor classes declare in their PTNQosTaskProcAutoWired annotation. The entity
        // travels as the single element of the argument array.
        int nmProfileType =
                PTNQosQlayerCommon.getInstance().getNMProfileType(inProfileEntity.getBusinessType());
        ulErrorCode = PTNQosQLayerTaskDispather.getInstance().dispatch(nmProfileType, QosOperationType.QUERY,
                new Object[] {inProfileEntity});

        // The code must be stored before processRsp, which reads it back from the entity to build
        // the response result.
        inProfileEntity.setErrorInfo(new ErrorInfo(ulErrorCode));
        processRsp(inProfileEntity, rsp);
    }

    /**
     * 将任务的请求内容转化为PTNQosProfileEntity对象
     * 
     * @param req 具体任务的请求内容
     * @return 将请求转化后的profile对象
     */
    protected abstract PTNQosProfileEntity convertReq2ProfileEntity(ReqAsnType req);

    /**
     * 将profile的处理结果封装在RspAsnType中返回前端
     * 
     * @param profileEntity profile处理结果
     * @param rsp 返回结果
     */
    protected abstract void processRsp(PTNQosProfileEntity profileEntity, RspAsnType rsp);
}
