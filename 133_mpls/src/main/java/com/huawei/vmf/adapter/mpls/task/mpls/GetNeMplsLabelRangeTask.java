/*
 * Reports the usable MPLS label ranges for a list of NEs. executeTask queries label segments from
 * the devices and hands rsp.oResult to the DAO. It turns each segment into a QAsnUseableMplsLabel.
 * encodeResult then adds one error entry per item in oResult's errList. It also picks an overall
 * result code that tells an all-NE failure apart from a partial one.
 */
package com.huawei.vmf.adapter.mpls.task.mpls;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_ip_spring_model.QAsnUseableMplsLabel;
import com.huawei.network.qasn.m_q_ip_spring_op.QAsnGetNeMplsLabelRangeReq;
import com.huawei.network.qasn.m_q_ip_spring_op.QAsnGetNeMplsLabelRangeRsp;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.MplsLabelStatistic;
import com.huawei.vmf.adapter.mpls.dao.MplsDevDao;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;

import org.springframework.util.CollectionUtils;

/**
 * 获取网元上使能MPLS特性的动态IGP协议支持的MPLS标签可用范围
 */
public class GetNeMplsLabelRangeTask
    extends AbstractQTask<QAsnGetNeMplsLabelRangeReq, QAsnGetNeMplsLabelRangeRsp> {

    @Override
    protected void executeTask(QAsnGetNeMplsLabelRangeReq req, QAsnGetNeMplsLabelRangeRsp rsp, Task task) {
        rsp.oResult.result = 0;
        //查询可用的label
        Collection<MplsLabelStatistic> segList = null;
        try {
            // rsp.oResult is passed into the query, and encodeResult later reads its errList.
            segList = MplsDevDao.newInstance().queryMplsStaticLabelSegById(req.neIDList,rsp.oResult);
        }catch(VMFException e){
            getLogger().error("GetNeMplsLabelRangeTask query form dev failed!",e);
            AsnTranslatorUtil.addRspResultError(
            		rsp.oResult, e);
            return;
        }
        Collection<QAsnUseableMplsLabel> asns = new ArrayList<QAsnUseableMplsLabel>();
        if(!CollectionUtils.isEmpty(segList)){
            for(MplsLabelStatistic label : segList){
                QAsnUseableMplsLabel asn = new QAsnUseableMplsLabel();
                // The segment bounds are narrowed to int with intValue.
                asn.first =  label.getMinValue().intValue();
                asn.last = label.getMaxValue().intValue();
                asn.mask = "".getBytes(StandardCharsets.UTF_8);
                asn.neID = label.getDevID();
                asns.add(asn);
            }
            rsp.ringSwitchList.addAll(asns);
        }
        encodeResult(req,rsp);
    }
    /**
     * 设置批量错误错误码
     * @param req
     * @param rsp
     */
    private void encodeResult(QAsnGetNeMplsLabelRangeReq req,QAsnGetNeMplsLabelRangeRsp rsp){
        // With no per-NE errors the result stays 0.
        if(CollectionUtils.isEmpty(rsp.oResult.errList)){
            return ;
        }
        for(Object obj:rsp.oResult.errList){
            QAsnErrInfo err = (QAsnErrInfo)obj;
            QAsnUseableMplsLabel asn = new QAsnUseableMplsLabel();
            // Each error entry starts from default field values and then carries the error as
            // poResult.
            AsnUtil.setDefaultAsnValue(asn);
            asn.poResult = err;
            rsp.ringSwitchList.add(asn);
        }
        // 全部网元失败与部分网元失败使用不同的结果码
        if(rsp.oResult.errList.size() == req.neIDList.size()){
            rsp.oResult.result = 1107499878;
        }else if(rsp.oResult.errList.size() < req.neIDList.size()){
            rsp.oResult.result = 1107499879;
        }
    }
    
}
