/*
 * Runs a profile modify for any request/response pair. Subclasses convert the request into input
 * and output profile entities; executeTask queries the stored profile detail, dispatches the
 * modify by profile type and writes the outcome into the output entity. Subclasses then copy that
 * entity into the response. Only the first parameter set, index 0, is processed.
 */
package com.huawei.trans.ptn.qos.qlayer.task.modify;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.trans.ptn.qos.qlayer.annotation.QosOperationType;
import com.huawei.trans.ptn.qos.qlayer.model.PTNQosProfileEntity;
import com.huawei.trans.ptn.qos.qlayer.util.PTNQosQLayerTaskDispather;
import com.huawei.trans.ptn.qos.qlayer.util.PTNQosQlayerCommon;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;

import net.quarania.fstru.FStruct;

/**
 * <p>
 * important Qos 业务模板修改任务基类,这里实现的是通用逻辑,具体转换逻辑交由子类实现<br>
 * </p>
 * 
 * 
 */
public abstract class PTNModifyQosProfEntryBaseTask<ReqAsnType extends FStruct, RspAsnType extends FStruct>
        extends AbstractQTask<ReqAsnType, RspAsnType> {

    @Override
    protected void executeTask(ReqAsnType req, RspAsnType rsp, Task task) {
        getLogger().info("[ModifyQosProfEntryBaseTask]{}->CParaSet", req.getClass().getName());

        // important 将输入输出ASN转换为业务模板对象
        PTNQosProfileEntity inProfileEntity = convertReq2InProfileEntity(req);
        PTNQosProfileEntity outProfileEntity = convertReq2OutProfileEntity(req);

        // important 只处理第一条CommonParaSet记录
        int index = 0;

        // 首先记录从请求中获取的私有信息
        String strPrivateInfo = inProfileEntity.getParaStringValue("{PrivateInfo}"
                + index);

        // 接着获得ProfileName
        String strPfName = inProfileEntity.getProfileName(0);

        int ulIResult = 0;

        // 设置ProfileName
        inProfileEntity.setParaPathValue("ProfileName", strPfName,
                index);
        // 读取模板详情
        getLogger().info("[CreateQosProfileHandler]QueryProfileDetail starts..NO:{}.ProfileName:{}",
                index, strPfName);

        // The queried entity, not the input entity, is the one dispatched. The private info from
        // the request is written onto it as PolicyID, so the processor and the response see the
        // request's local ID.
        PTNQosProfileEntity queryPfEntity = PTNQosQlayerCommon.getInstance()
                .queryProfileDetailByPhyCmd(inProfileEntity);

        // 重新设置本地意义的ID
        queryPfEntity.setParaPathValue("PolicyID", strPrivateInfo);

        // 调用对应的分发器
        int nmProfileType = PTNQosQlayerCommon.getInstance().getNMProfileType(
                queryPfEntity.getBusinessType());

        // The dispatch return value becomes iResult in the output entity, and it is also the error
        // code passed on to processRsp.
        ulIResult = PTNQosQLayerTaskDispather.getInstance().dispatch(nmProfileType,
                QosOperationType.MODIFY, new Object[] { queryPfEntity });

        // 收集执行结果
        outProfileEntity.setParaPathValue("iResult", String.valueOf(ulIResult), index);

        // 获取模板本地id
        String strLocalID = queryPfEntity.getParaStringValue("PolicyID");

        // The local ID read back from the queried entity fills both ProfileIDName and the indexed
        // ProfileIndex, and the request's profile name is echoed under the indexed ProfileName
        // key.
        outProfileEntity.setParaPathValue("ProfileIDName", strLocalID);
        outProfileEntity.setParaPathValue("{ProfileName}" + index,
                strPfName, index);
        outProfileEntity.setParaPathValue("{ProfileIndex}" + index,
                strLocalID, index);

        // 更新网元名称
        String strDevName = inProfileEntity.getDevSysInfo().getDevName();
        outProfileEntity.setParaPathValue("Name", strDevName);
        // Error info is set on every run, even when the result is 0, just before processRsp is
        // called.
        outProfileEntity.setErrorInfo(new ErrorInfo(ulIResult));

        processRsp(outProfileEntity, rsp);
    }

    /**
     * <p>
     * important 将请求对象Req转换为输入模板ProfileEntity
     * </p>
     * 
     * @param req
     * @return
     */
    protected abstract PTNQosProfileEntity convertReq2InProfileEntity(ReqAsnType req);

    /**
     * <p>
     * important 将请求对象Req转换为输出模板ProfileEntity
     * </p>
     * 
     * @param req
     * @return
     */
    protected abstract PTNQosProfileEntity convertReq2OutProfileEntity(ReqAsnType req);

    /**
     * <p>
     * important 处理Rsp对象
     * </p>
     * 
     * @param outProfileEntity
     * @param rsp
     */
    protected abstract void processRsp(PTNQosProfileEntity outProfileEntity, RspAsnType rsp);

}
