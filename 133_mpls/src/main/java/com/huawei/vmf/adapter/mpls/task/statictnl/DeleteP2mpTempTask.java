/*
 * Deletes the P2MP TE templates named by the request keys, along with the leaf lists they
 * reference and the explicit paths used by those leaves. decode parses each key, loads the
 * matching stored templates and records their deletion in the transaction context. Keys with no
 * stored template get an operation result and are kept in a context property. For each stored
 * template with a leaf list name, decode builds a leaf-list key, links it to the template and
 * records its deletion, then records deletes for the explicit paths named by that leaf list's
 * stored leaves. encode reads the deleted templates and the kept missing set from the same context
 * and writes one response entry per template.
 */
package com.huawei.vmf.adapter.mpls.task.statictnl;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_ip_p2mptemplate_model.QAsnP2mpLeafList;
import com.huawei.network.qasn.m_q_ip_p2mptemplate_model.QAsnP2mpTemplate;
import com.huawei.network.qasn.m_q_ip_p2mptemplate_op.QAsnDeleteP2mpTemplateReq;
import com.huawei.network.qasn.m_q_ip_p2mptemplate_op.QAsnDeleteP2mpTemplateRsp;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.service.DefaultCompositeService;
import com.huawei.vmf.adapter.framework.service.OperResult;
import com.huawei.vmf.adapter.framework.task.AbstractConfigQTask;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.mpls.fdn.P2mpTemplateFdnParser;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.ExplicitPath;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.P2mpLeafList;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.P2mpTeTemplate;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.Leaf;
import com.huawei.vmf.adapter.mpls.dao.MplsDao;
import com.huawei.vmf.adapter.mpls.translation.asn.QAsnP2mpLeafListTranslator;
import com.huawei.vmf.adapter.mpls.translation.asn.QAsnP2mpTeTemplateTranslator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;
import org.springframework.util.CollectionUtils;

/**
 * <pre>
 * 删除p2mp templates  对应的模板对象
 * 模板关联的leafList及leaf下的ExplicitPath一并删除
 * leafList:vrID,devID,leafListName
 *      |----leafs
 *         |---explicit path:vrID,devID,explicitPathName
 * </pre>
 */
public class DeleteP2mpTempTask extends AbstractConfigQTask<QAsnDeleteP2mpTemplateReq, QAsnDeleteP2mpTemplateRsp>
{
    /**
     * Context property key: processNotExistTemp stores the set of missing templates under it, and
     * encode reads that set back.
     */
    private static final String NOT_EXIST_IN_DB = "p2mp templates  not exist in db";

    public DeleteP2mpTempTask()
    {
        super(EOperationType.DELETE);
        // Only P2mpTeTemplate gets a composite service here; leaf lists and explicit paths are
        // reached through the change records that decode adds.
        addMoCompositeService(P2mpTeTemplate.class, new DefaultCompositeService<P2mpTeTemplate>(P2mpTeTemplate.class));
    }
    
    @Override
    protected void decode(QAsnDeleteP2mpTemplateReq asn, Task task, IAsnTranslationContext asnTranslatorContext)
            throws VMFException
    {
        P2mpTemplateFdnParser p2mpTemplateFdnParser = new P2mpTemplateFdnParser();
        List<P2mpTeTemplate> p2mpTeTemplateKeys = new ArrayList<>();
        // The request list is raw-typed, so each element is cast to QAsnUniResID, and any other
        // element type throws ClassCastException.
        for (Object qAsnUniResID : asn.p2mpTemplateKeyList)
        {
            QAsnUniResID uniResID = (QAsnUniResID) qAsnUniResID;
            P2mpTeTemplate p2mpTeTemplate = p2mpTemplateFdnParser.getIndexMo(uniResID);
            p2mpTeTemplateKeys.add(p2mpTeTemplate);
        }
        MplsDao dao = MplsDao.newInstance();
        // The result holds only stored templates, so it can be shorter than the key list; for
        // example, three keys with one unknown give two templates.
        Collection<P2mpTeTemplate> dbP2mpTemplates = dao.queryByKey(P2mpTeTemplate.class, p2mpTeTemplateKeys, true);
        Context transactionContext = asnTranslatorContext.getTransactionContext();
        IMOChangeRecord<P2mpTeTemplate> p2mpTemplateRecord = transactionContext.addChangeRecord(P2mpTeTemplate.class);
        // Only stored templates are recorded for deletion; keys without a stored template are
        // handled by processNotExistTemp instead.
        p2mpTemplateRecord.addDelete(dbP2mpTemplates);
        // 处理数据库不存在的模板
        processNotExistTemp(p2mpTeTemplateKeys, dbP2mpTemplates, asnTranslatorContext);
        // Sized to the stored templates because each one contributes at most one leaf list.
        List<P2mpLeafList> p2mpLeafLists = new ArrayList<P2mpLeafList>(dbP2mpTemplates.size());
        // Maps each built key to itself, so a stored leaf list equal to it can be turned back into
        // the instance that was linked to the template.
        Map<P2mpLeafList, P2mpLeafList> leafListMap = new HashMap<>();
        for (P2mpTeTemplate dbP2mpTemp : dbP2mpTemplates)
        {
            String leaflistName = dbP2mpTemp.getLeafListName();
            // A template with no leaf list name adds no leaf-list or explicit-path deletes.
            if (StringUtils.isEmpty(leaflistName))
            {
                continue;
            }
            P2mpLeafList p2mpLeafList = new P2mpLeafList();
            p2mpLeafList.setVrID(dbP2mpTemp.getVrID());
            p2mpLeafList.setDevID(dbP2mpTemp.getDevID());
            p2mpLeafList.setLeafListName(leaflistName);
            p2mpLeafLists.add(p2mpLeafList);
            // This link is how encode later finds the leaf list through getKeyRefMos and puts it
            // in the response.
            dbP2mpTemp.addKeyRefMo(p2mpLeafList);
            leafListMap.put(p2mpLeafList, p2mpLeafList);
        }
        IMOChangeRecord<P2mpLeafList> P2mpLeafListRecord = transactionContext.addChangeRecord(P2mpLeafList.class);
        // Leaf-list deletes come from the built keys, before the stored leaf lists are queried.
        P2mpLeafListRecord.addDelete(p2mpLeafLists);
        // Only leaf lists found in the database are expanded into explicit-path deletes.
        Collection<P2mpLeafList> dbLeaflists = dao.queryByKey(P2mpLeafList.class, p2mpLeafLists, true);
        // ExplicitPath按VMF方式删除
        IMOChangeRecord<ExplicitPath> leafRecord = transactionContext.addChangeRecord(ExplicitPath.class);
        for (P2mpLeafList dbLeaflist : dbLeaflists)
        {
            List<ExplicitPath> exPaths = new ArrayList<ExplicitPath>();
            // Each leaf with an explicit path name gives a path key that uses the leaf list's vrID
            // and devID; leaves with no name are skipped.
            for (Leaf leaf : dbLeaflist.getLeafs())
            {
                String exPathName = leaf.getExplicitPathName();
                if (StringUtils.isEmpty(exPathName))
                {
                    continue;
                }
                ExplicitPath explicitPath = new ExplicitPath();
                explicitPath.setVrID(dbLeaflist.getVrID());
                explicitPath.setDevID(dbLeaflist.getDevID());
                explicitPath.setExplicitPathName(exPathName);
                exPaths.add(explicitPath);
            }
            // Equality lookup returns the instance built in the earlier loop, so the explicit
            // paths are attached to the object linked to the template, not to the database copy.
            P2mpLeafList p2mpLeafList = leafListMap.get(dbLeaflist);
            p2mpLeafList.addKeyRefMos(exPaths);
            // When no leaf names a path, an empty list is attached and recorded.
            leafRecord.addDelete(exPaths);
        }
    }

    /**
     * 
     * 处理数据库不存在的模板
     * @param tempKeys 页面请求模板
     * @param dbTemps  数据库模板
     * @param asnTranslationContext asn上下文
     */
     private void processNotExistTemp(Collection<P2mpTeTemplate> tempKeys, Collection<P2mpTeTemplate> dbTemps, IAsnTranslationContext  asnTranslationContext) {
        // Equal sizes are taken to mean every key was found, so nothing is recorded and no
        // property is set; for example, two keys and two stored templates return here.
        if (tempKeys.size() == dbTemps.size()) {
            return;
        }
         Context context = asnTranslationContext.getTransactionContext();
        // The set gives fast membership checks and depends on equality between the parsed keys and
        // the stored objects.
        Set<P2mpTeTemplate> dbTempSet = new HashSet<>();
        Set<P2mpTeTemplate> notDbTempSet = new HashSet<>();
        dbTempSet.addAll(dbTemps);
        for (P2mpTeTemplate teTemplate : tempKeys)
        {
            if (dbTempSet.contains(teTemplate))
                continue;
            getLogger().info(String.format("p2mp template[%d,%s] not exist ", teTemplate.getDevID(), teTemplate.getTemplateName()));
            // 设置错误信息
            context.addMoOperResult(teTemplate, 0);
            notDbTempSet.add(teTemplate);
        }
        // The property exists only when the sizes differ; otherwise encode finds it null and skips
        // the missing-template loop.
        context.addProperty(NOT_EXIST_IN_DB, notDbTempSet);
    }
     
    @Override
    protected void encode(QAsnDeleteP2mpTemplateRsp rsp, IAsnTranslationContext asnTranslatorContext) throws VMFException
    {
        QAsnP2mpTeTemplateTranslator qAsnP2mpTeTemplateTranslator = new QAsnP2mpTeTemplateTranslator();
        QAsnP2mpLeafListTranslator qAsnP2mpLeafListTranslator = new QAsnP2mpLeafListTranslator();
        Context ctx = asnTranslatorContext.getTransactionContext();
        // Uses the deletes from the DB change record when one exists for P2mpTeTemplate; otherwise
        // it uses the change record filled in decode.
        Set<P2mpTeTemplate> p2mpTeTemplates = (ctx.getDBChangeRecord(P2mpTeTemplate.class) != null) ? ctx.getDBChangeRecord(P2mpTeTemplate.class).getDeletes(): ctx.getChangeRecord(P2mpTeTemplate.class).getDeletes();

        OperResult operResult = ctx.getOperResult();
        // Starts at 0, and getOperResult overwrites it with each failing template's code, so the
        // last failure wins; for example, failures with codes A then B leave B.
        rsp.result.result = 0;
        for (P2mpTeTemplate p2mpTeTemplate :p2mpTeTemplates)
        {
            ErrorInfo err =  AsnTranslatorUtil.getMoWithRefOperResult(p2mpTeTemplate,operResult);
            QAsnP2mpTemplate asn = (QAsnP2mpTemplate) qAsnP2mpTeTemplateTranslator.encode(p2mpTeTemplate, asnTranslatorContext);
            // decode links at most one leaf list to each template, so only the first entry is
            // encoded into the response.
            List<P2mpLeafList> p2mpLeafLists = p2mpTeTemplate.getKeyRefMos(P2mpLeafList.class);
            if (!CollectionUtils.isEmpty(p2mpLeafLists))
            {
                asn.p2mpLeafList = (QAsnP2mpLeafList) qAsnP2mpLeafListTranslator.encode(p2mpLeafLists.get(0), asnTranslatorContext);
            }
            asn.poOperResult = getOperResult(err, rsp);
            rsp.p2mpTemplateList.add(asn);
        }
        // 数据库不存在的模板
        Set<P2mpTeTemplate> notDbTempSet = (Set<P2mpTeTemplate>) ctx.getProperty(NOT_EXIST_IN_DB);
        // Covers both a property that was never set and an empty set.
        if (CollectionUtils.isEmpty(notDbTempSet))
        {
            return;
        }
        for (P2mpTeTemplate p2mpTeTemplate :notDbTempSet)
        {
            QAsnP2mpTemplate asn = (QAsnP2mpTemplate) qAsnP2mpTeTemplateTranslator.encode(p2mpTeTemplate, asnTranslatorContext);
            // Reads the result recorded for this key in processNotExistTemp.
            ErrorInfo err =  operResult.getMoOperResult(p2mpTeTemplate);
            asn.poOperResult = getOperResult(err, rsp);
            rsp.p2mpTemplateList.add(asn);
        }
    }
    

    /**
     * Builds the result for one template; a failure also sets the response-wide result code, so
     * any failing template marks the whole response with its code.
     */
    private QAsnSingleReturn getOperResult(ErrorInfo err, QAsnDeleteP2mpTemplateRsp rsp)
    {
        QAsnSingleReturn asnOperResult = new QAsnSingleReturn();
        if (!AsnTranslatorUtil.isSuccess(err))
        {
            asnOperResult.isSuccess = false;
            asnOperResult.retCode = err.getErrorCode();
            asnOperResult.reason = AsnUtil.getBytes(err.getErrorMessage());
            rsp.result.result = err.getErrorCode();
        } else
        {
            asnOperResult.isSuccess = true;
        }
        return asnOperResult;
    }
    
    @Override
    protected Integer getAsnBestEffort(QAsnDeleteP2mpTemplateReq req)
    {
        // Returns a best-effort value of 1 whatever the request contains.
        return 1;
    }

    @Override
    protected byte[] getAsnTaskFlag(QAsnDeleteP2mpTemplateReq req)
    {
        // The task flag comes straight from the request's poTaskFlg.
        return req.poTaskFlg;
    }

}
