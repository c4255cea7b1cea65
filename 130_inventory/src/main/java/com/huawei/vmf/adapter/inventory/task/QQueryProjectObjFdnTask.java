/*
 * Resolves, for a batch of resource descriptors, the project objects they belong to. Each
 * descriptor is decoded into a ProjectObj key with the task's own translator and looked up through
 * queryMoInfosNoCheck. The found objects are encoded back into QAsnImportObjInfo elements for
 * objDescList. A failure sets the overall result code and adds one error entry.
 */
package com.huawei.vmf.adapter.inventory.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoList;
import com.huawei.network.qasn.m_q_projectalm.QAsnGetImportObjFdnReq;
import com.huawei.network.qasn.m_q_projectalm.QAsnGetImportObjFdnRsp;
import com.huawei.network.qasn.m_q_projectalm.QAsnImportObjInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.task.AbstractQQuerySingleMoTypeTask;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslator;
import com.huawei.vmf.adapter.fservice.inventory.projectobj.model.ProjectObj;
import com.huawei.vmf.adapter.inventory.translation.asn.QAsnImportObjInfoTranslator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import net.quarania.fstru.FStruct;

/**
 * 
 * 根据资源ID批量查询资源对象所属的项目（通过.Q接口）
 *
 */
public class QQueryProjectObjFdnTask
        extends AbstractQQuerySingleMoTypeTask<QAsnGetImportObjFdnReq, QAsnGetImportObjFdnRsp, ProjectObj>
{
    protected QQueryProjectObjFdnTask ()
    {
        super(new QAsnImportObjInfoTranslator());

    }

    //提供对应的asn类型
    protected Class<? extends FStruct> getQueryAsnType ()
    {
        return QAsnImportObjInfo.class;
    }

    @Override
    protected void handleErrorResult (VMFException e, QAsnGetImportObjFdnRsp rsp)
    {
        // The exception's error code becomes the overall result, and the error list is created
        // only when absent, so earlier entries are kept.
        rsp.result.result = e.getErrorCode();
        if (rsp.result.errList == null)
        {
            rsp.result.errList = new QAsnErrInfoList();
        }

        // Only one entry is added per failure, and it carries just the error code, with no object
        // name.
        rsp.result.errList.add(genAsnErrorInfo(e));

    }

    @Override
    protected void initRspResult (QAsnGetImportObjFdnRsp rsp)
    {
        // Zero marks the starting success state before the query runs.
        rsp.result.result = 0;

    }

    @Override
    protected Collection<?> queryMoInfo (QAsnGetImportObjFdnReq req, QAsnGetImportObjFdnRsp rsp, Task task)
            throws VMFException
    {
        List<ProjectObj> moIndexs = new ArrayList<ProjectObj>(req.objDescList.size());
        IAsnTranslationContext context = new AsnTranslationContext();
        for (Object asn : req.objDescList)
        {
            ProjectObj tmpProjectObj = new ProjectObj();
            ((IAsnTranslator) getAsnTranslator()).decode((QAsnImportObjInfo)asn, tmpProjectObj, context);
            moIndexs.add(tmpProjectObj);
        }

        // The decoded keys go to the inherited lookup, and the same context is used for both
        // decoding and encoding.
        Collection<ProjectObj> mos = queryMoInfosNoCheck(moIndexs);
        return encode(mos, context);
    }

    @Override
    protected void setQueryResults (Collection<?> queryAsns, QAsnGetImportObjFdnRsp rsp)
    {
        // Appends the encoded objects to the response's objDescList.
        rsp.objDescList.addAll(queryAsns);

    }

    private QAsnErrInfo genAsnErrorInfo (VMFException e)
    {
        QAsnErrInfo err = new QAsnErrInfo();
        err.errCode = e.getErrorCode();
        return err;
    }
}
