/*
 * Applies a modify request for one extended community filter by adding and removing its
 * match-condition nodes, then answers with the filter as stored afterwards. decode builds the
 * filter object, puts delete records for removed nodes into the transaction context, and queues
 * add requests in toCreateNodes. encode sends each queued add to the device one by one, then polls
 * the device and merges its node list into the database, and reads the filter back to fill the
 * response. encode reads toEncodeMo, toCreateNodes and toDeleteNodes, which only decode fills, so
 * decode must run first on the same instance. The first non-zero error from the adds overrides the
 * result code.
 */
package com.huawei.vmf.adapter.route.task.modify;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_ip_route_model.QAsnExtCommunityFilterBasicInfo;
import com.huawei.network.qasn.m_q_ip_route_model.QAsnMatchConditionInfo;
import com.huawei.network.qasn.m_q_ip_route_op.QAsnModifyExtCommunityFilterBasicReq;
import com.huawei.network.qasn.m_q_ip_route_op.QAsnModifyExtCommunityFilterBasicRsp;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.common.utilty.CommonUtil;
import com.huawei.vmf.adapter.common.utilty.RunLogger;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.service.DefaultCompositeService;
import com.huawei.vmf.adapter.framework.service.DefaultMOService;
import com.huawei.vmf.adapter.framework.service.IMOService;
import com.huawei.vmf.adapter.framework.service.OperResult;
import com.huawei.vmf.adapter.framework.task.AbstractConfigQTask;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.schema.MethodSchemaTranslatorContext;
import com.huawei.vmf.adapter.framework.translation.schema.QuerySchemaTranslatorContext;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.route.method.CreateExtCommFilterMethodMO;
import com.huawei.vmf.adapter.fservice.route.model.rtp.ExtendCommunityFilter;
import com.huawei.vmf.adapter.fservice.route.model.rtp.ExtendCommunityFilterNode;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.adapter.route.translation.asn.QAsnExtCommunityFilterInfoTranslator;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.springframework.util.CollectionUtils;

public class ModifyExtCommunityFilterTask
    extends AbstractConfigQTask<QAsnModifyExtCommunityFilterBasicReq, QAsnModifyExtCommunityFilterBasicRsp>
{
    
    /**
     * Value of poOperMask that marks a match condition to be added; OPER_MASK_DELETE marks one to
     * be removed, and any other value is ignored by decodeFilterNode.
     */
    private static final int OPER_MASK_ADD = 1;
    
    private static final int OPER_MASK_DELETE = 2;
    
    /**
     * Basic info of the request, kept by decode so encode can echo it back when reading the filter
     * from the database returns nothing.
     */
    private QAsnExtCommunityFilterBasicInfo reqBasicInfo;
    
    /**
     * 待编码返回的扩展团体过滤器
     */
    private ExtendCommunityFilter toEncodeMo = null;
    
    /**
     * 待下发的创建filter节点请求 列表
     */
    private List<CreateExtCommFilterMethodMO> toCreateNodes = new ArrayList<CreateExtCommFilterMethodMO>();
    
    /**
     * 下发创建filter节点时 返回的错误码，针对同一批节点，统计一个错误码
     */
    private ErrorInfo sendMethodErrCode = null;
    
    /**
     * 待删除的节点列表
     */
    private List<ExtendCommunityFilterNode> toDeleteNodes = new ArrayList<ExtendCommunityFilterNode>();
    
    public ModifyExtCommunityFilterTask()
    {
        super(EOperationType.MODIFY);
        // Registers the composite service below for ExtendCommunityFilter, which reports this
        // task's name as its description and declares a conflict with full sync.
        addMoCompositeService(ExtendCommunityFilter.class, new ExtendCommunityFilterCompositeService());
    }
    
    @Override
    protected void executeTask(QAsnModifyExtCommunityFilterBasicReq req, QAsnModifyExtCommunityFilterBasicRsp rsp,
        Task task)
    {
        super.executeTask(req, rsp, task);
    }
    
    @Override
    protected void decode(QAsnModifyExtCommunityFilterBasicReq req, Task task,
        IAsnTranslationContext asnTranslatorContext)
        throws VMFException
    {
        // Stored before decodeMo runs, so the fallback for encode is set even if decoding the
        // conditions stops partway.
        reqBasicInfo = req.extCmtyFilerBasicInfo;
        decodeMo(req, asnTranslatorContext);
    }
    
    @Override
    protected void encode(QAsnModifyExtCommunityFilterBasicRsp rsp, IAsnTranslationContext asnTranslatorContext)
        throws VMFException
    {
        // 创建需要下发到设备上的filter节点
        createFilterNodes(toCreateNodes);
        // 将设备上过滤节点信息 同步到VMF
        syncNodes();
        // 查询VMF中此时已经更新完成的数据
        // 这里需要查询扩展团体过滤器以及其节点的数据
        Collection<ExtendCommunityFilter> extendCommunityFilters =
            DaoFactory.getInstance().getDefaultDao(DaoFactory.VMF_DB, null)
                .queryByKey(ExtendCommunityFilter.class, Arrays.asList(toEncodeMo), true);
        // Only the first translated entry is used, because the request names a single filter by
        // device, type and name.
        Collection<QAsnExtCommunityFilterBasicInfo> extCommunityFilterBasicInfoList =
            new QAsnExtCommunityFilterInfoTranslator().encode(extendCommunityFilters, asnTranslatorContext);
        // 设置基本信息
        if (CollectionUtils.isEmpty(extCommunityFilterBasicInfoList))
        {
            getLogger().info("extCommunityFilterBasicInfoList is empty.");
            rsp.extCmtyFilerBasicInfo = reqBasicInfo;
        }
        else
        {
            getLogger().info("extCommunityFilterBasicInfoList is not empty.");
            rsp.extCmtyFilerBasicInfo = extCommunityFilterBasicInfoList.iterator().next();
        }
        
        // The result is taken from the first changed filter in the transaction record; decodeMo
        // registers exactly one modify for it, so this set is expected to hold that filter.
        OperResult operResult = asnTranslatorContext.getTransactionContext().getOperResult();
        Set<ExtendCommunityFilter> changedCommunityFilters =
            asnTranslatorContext.getTransactionContext().getChangeRecord(ExtendCommunityFilter.class).getAllChanges();
        List<VmfMO> mos = new ArrayList<VmfMO>();
        mos.addAll(changedCommunityFilters);
        VmfMO mo = mos.iterator().next();
        rsp.result = AsnTranslatorUtil.getMoQAsnSingleReturn(mo, operResult);
        
        // A zero error code counts as success, so only a non-zero code from one of the sent adds
        // overrides the success flag, code and reason in the result.
        if (sendMethodErrCode != null && sendMethodErrCode.getErrorCode() != 0)
        {
            rsp.result.isSuccess = false;
            rsp.result.retCode = sendMethodErrCode.getErrorCode();
            if (null != sendMethodErrCode.getErrorMessage())
            {
                // The reason is sent as UTF-8 bytes, and it stays unchanged when the error carries
                // no message.
                rsp.result.reason = sendMethodErrCode.getErrorMessage().getBytes(StandardCharsets.UTF_8);
            }
        }
    }
    
    @Override
    protected Integer getAsnBestEffort(QAsnModifyExtCommunityFilterBasicReq req)
    {
        // Returns null, so no best-effort value is taken from the request.
        return null;
    }
    
    @Override
    protected byte[] getAsnTaskFlag(QAsnModifyExtCommunityFilterBasicReq req)
    {
        // Returns the request's own task flag bytes unchanged.
        return req.poTaskFlag;
    }
    
    /**
     * 生成匹配条件 扩展团体过滤器
     * @param req
     */
    private void decodeMo(QAsnModifyExtCommunityFilterBasicReq req, IAsnTranslationContext asnTranslatorContext)
    {
        // Builds the filter key from the request index: device ID, filter type and name, with VR
        // ID fixed at 0. The same object becomes toEncodeMo and is later used as the key to read
        // the filter back and to poll the device.
        ExtendCommunityFilter filerMo = new ExtendCommunityFilter();
        filerMo.setDevID(req.extCmtyFilerBasicInfo.extCmtyFilterNameIdx.neID);
        filerMo.setVrID(0);
        filerMo.setFilterType(req.extCmtyFilerBasicInfo.extCmtyFilterNameIdx.extCmtyFilterType);
        filerMo.setIndexView(AsnUtil.strValue(req.extCmtyFilerBasicInfo.extCmtyFilterNameIdx.extCmtyFilterName));
        
        IMOChangeRecord<ExtendCommunityFilter> filerChangeRecord =
            asnTranslatorContext.getTransactionContext().addChangeRecord(ExtendCommunityFilter.class);
        filerChangeRecord.addModify(filerMo, Arrays.asList("filterType", "extendCommunityFilterNodes"));
        // 创建 解析 扩展团体过滤器的子结点
        for (int i = 0; i < req.extCmtyFilerBasicInfo.matchConditionList.size(); i++)
        {
            QAsnMatchConditionInfo condition = (QAsnMatchConditionInfo) req.extCmtyFilerBasicInfo.matchConditionList.get(i);
            decodeFilterNode(filerMo, condition, asnTranslatorContext);
        }
        // 将待删除的节点加入过滤器的节点列表
        filerMo.addExtendCommunityFilterNodes(toDeleteNodes);
        toEncodeMo = filerMo;
    }
    
    /**
     * 生成过滤条件的节点
     * @param filerMo
     * @param asn
     */
    private void decodeFilterNode(ExtendCommunityFilter filerMo, QAsnMatchConditionInfo asn,
        IAsnTranslationContext asnTranslatorContext)
    {
        // A condition with no operation mask is skipped entirely, so it is neither added nor
        // deleted.
        if (null == asn.poOperMask)
        {
            return;
        }
        
        if (asn.poOperMask.intValue() == OPER_MASK_ADD)
        {
            // 生成待添加的 method对象
            CreateExtCommFilterMethodMO nodeToBeAdd = getMethodMo(filerMo, asn);
            toCreateNodes.add(nodeToBeAdd);
        }
        // A delete first looks up the stored node that matches the condition, because the delete
        // needs its nodeSequence. If no match is found, or the query fails, nothing is deleted for
        // that condition.
        if (asn.poOperMask.intValue() == OPER_MASK_DELETE)
        {
            // 拼装匹配条件节点，用作查询 原始节点信息
            ExtendCommunityFilterNode nodeInDB = getNodeSequence(filerMo, asn);
            // 数据库中存在该节点时，从节点列表中删除
            if (nodeInDB != null)
            {
                // The delete record is a fresh node with only device ID, name and node sequence
                // copied from the stored node, so it identifies the row without carrying any other
                // field.
                ExtendCommunityFilterNode node = new ExtendCommunityFilterNode();
                node.setDevID(nodeInDB.getDevID());
                node.setIndexView(nodeInDB.getIndexView());
                node.setNodeSequence(nodeInDB.getNodeSequence());
                IMOChangeRecord<ExtendCommunityFilterNode> changeRecord =
                    asnTranslatorContext.getTransactionContext().addChangeRecord(ExtendCommunityFilterNode.class);
                changeRecord.addDelete(node);
                toDeleteNodes.add(node);
            }
        }
    }
    
    /**
     * Builds a node used only as a query template: the filter's device and VR IDs and name, the
     * condition's match mode, and up to 16 route-target strings split from asn.rt.
     */
    private ExtendCommunityFilterNode getExtendCommunityFilterNode(ExtendCommunityFilter filerMo,
        QAsnMatchConditionInfo asn)
    {
        ExtendCommunityFilterNode filerNode = new ExtendCommunityFilterNode();
        AsnTranslatorUtil.copyDevAndVrId(filerMo, filerNode);
        filerNode.setIndexView(filerMo.getIndexView());
        filerNode.setMatchMode(asn.matchMode);
        String[] strValues = getStringValues(AsnUtil.strValue(asn.rt));
        // Each split value goes into the next free string slot and any slot past the count stays
        // null; for two values only stringValue1 and stringValue2 are set. Values after the
        // sixteenth are dropped.
        if (strValues.length > 0)
        {
            filerNode.setStringValue1(strValues[0]);
        }
        if (strValues.length > 1)
        {
            filerNode.setStringValue2(strValues[1]);
        }
        if (strValues.length > 2)
        {
            filerNode.setStringValue3(strValues[2]);
        }
        if (strValues.length > 3)
        {
            filerNode.setStringValue4(strValues[3]);
        }
        if (strValues.length > 4)
        {
            filerNode.setStringValue5(strValues[4]);
        }
        if (strValues.length > 5)
        {
            filerNode.setStringValue6(strValues[5]);
        }
        if (strValues.length > 6)
        {
            filerNode.setStringValue7(strValues[6]);
        }
        if (strValues.length > 7)
        {
            filerNode.setStringValue8(strValues[7]);
        }
        if (strValues.length > 8)
        {
            filerNode.setStringValue9(strValues[8]);
        }
        if (strValues.length > 9)
        {
            filerNode.setStringValue10(strValues[9]);
        }
        if (strValues.length > 10)
        {
            filerNode.setStringValue11(strValues[10]);
        }
        if (strValues.length > 11)
        {
            filerNode.setStringValue12(strValues[11]);
        }
        if (strValues.length > 12)
        {
            filerNode.setStringValue13(strValues[12]);
        }
        if (strValues.length > 13)
        {
            filerNode.setStringValue14(strValues[13]);
        }
        if (strValues.length > 14)
        {
            filerNode.setStringValue15(strValues[14]);
        }
        if (strValues.length > 15)
        {
            filerNode.setStringValue16(strValues[15]);
        }
        return filerNode;
    }
    
    /**
     * 将以 " rt " 分隔的字符串拆分为数组
     * @param colonSplitValues
     * @return
     */
    private String[] getStringValues(String colonSplitValues)
    {
        // A null or empty input gives an empty array, so the callers set no string values.
        if (colonSplitValues == null || colonSplitValues.isEmpty())
        {
            return new String[0];
        }
        // For example "1:1 rt 2:2" gives ["1:1", "2:2"]. String.split drops trailing empty
        // entries, so a trailing " rt " adds no element.
        return colonSplitValues.split(" rt ");
    }
    
    /**
     * 获取某个过滤节点对应的NodeSequence
     * @param filerMo
     * @param asn
     * @return
     */
    private ExtendCommunityFilterNode getNodeSequence(ExtendCommunityFilter filerMo, QAsnMatchConditionInfo asn)
    {
        // Which columns are matched depends on which string values the template has set, as
        // getColumns shows.
        ExtendCommunityFilterNode condition = getExtendCommunityFilterNode(filerMo, asn);
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        try
        {
            // The last argument is passed as false to this field query. When several rows match,
            // only the first one returned is used.
            Collection<ExtendCommunityFilterNode> nodes =
                dao.queryByFields(ExtendCommunityFilterNode.class,
                    getColumns(condition),
                    Arrays.asList(condition),
                    false);
            if (CollectionUtils.isEmpty(nodes))
            {
                return null;
            }
            return nodes.iterator().next();
        }
        catch (VMFException e)
        {
        }
        return null;
    }
    
    /**
     * 调用method 创建filter节点
     * @param toCreateNodes
     */
    private void createFilterNodes(List<CreateExtCommFilterMethodMO> toCreateNodes)
    {
        // Nodes are sent in list order, one method call each, so a failure on one node does not
        // stop the next.
        for (CreateExtCommFilterMethodMO node : toCreateNodes)
        {
            createFilterNode(node);
        }
    }
    
    /**
     * 下发 创建filter 节点
     * @param node
     */
    private void createFilterNode(CreateExtCommFilterMethodMO node)
    {
        // Each node gets its own service and method context keyed by the node's device ID, so its
        // error can be read back with that node alone.
        IMOService moService = new DefaultMOService();
        MethodSchemaTranslatorContext methodContext = new MethodSchemaTranslatorContext(node.getDevID());
        methodContext.addMethod(FeatureName.RTP, node);
        moService.addMethodJob(methodContext);
        try
        {
            moService.sendMethod();
            // 获取错误信息， 只统计第一个错误码
            ErrorInfo errInfo = moService.getErrorInfo(node);
            // The first non-zero code is kept. Later results do not replace it.
            if (sendMethodErrCode == null || sendMethodErrCode.getErrorCode() == 0)
            {
                sendMethodErrCode = errInfo;
            }
            // 将节点信息更新到VMF
            Context ctx = new Context();
            IMOChangeRecord<ExtendCommunityFilterNode> changeRecord =
                ctx.addChangeRecord(ExtendCommunityFilterNode.class);
            changeRecord.addCreate((ExtendCommunityFilterNode)null);
            IDao dao = DaoFactory.getInstance().getDefaultDao(ctx);
            dao.merge(false, ExtendCommunityFilterNode.class);
        }
        catch (VMFException e)
        {
            // A failed send is only logged. It does not set sendMethodErrCode, so the response may
            // still report success for this node.
            RunLogger.getLogger(ModifyExtCommunityFilterTask.class).error("sendMethod of createFilterNode failed!", e);
        }
    }
    
    /**
     * 构造节点查询的字段
     * @param condition
     * @return
     */
    private String[] getColumns(ExtendCommunityFilterNode condition)
    {
        List<String> columns = new ArrayList<String>();
        columns.add("devID");
        columns.add("indexView");
        columns.add("matchMode");
        if (condition.getStringValue1() != null)
        {
            columns.add("stringValue1");
        }
        if (condition.getStringValue2() != null)
        {
            columns.add("stringValue2");
        }
        if (condition.getStringValue3() != null)
        {
            columns.add("stringValue3");
        }
        if (condition.getStringValue4() != null)
        {
            columns.add("stringValue4");
        }
        if (condition.getStringValue5() != null)
        {
            columns.add("stringValue5");
        }
        if (condition.getStringValue6() != null)
        {
            columns.add("stringValue6");
        }
        if (condition.getStringValue7() != null)
        {
            columns.add("stringValue7");
        }
        if (condition.getStringValue8() != null)
        {
            columns.add("stringValue8");
        }
        if (condition.getStringValue9() != null)
        {
            columns.add("stringValue9");
        }
        if (condition.getStringValue10() != null)
        {
            columns.add("stringValue10");
        }
        if (condition.getStringValue11() != null)
        {
            columns.add("stringValue11");
        }
        if (condition.getStringValue12() != null)
        {
            columns.add("stringValue12");
        }
        if (condition.getStringValue13() != null)
        {
            columns.add("stringValue13");
        }
        if (condition.getStringValue14() != null)
        {
            columns.add("stringValue14");
        }
        if (condition.getStringValue15() != null)
        {
            columns.add("stringValue15");
        }
        if (condition.getStringValue16() != null)
        {
            columns.add("stringValue16");
        }
        return columns.toArray(new String[columns.size()]);
    }
    
    /**
     * 生成 方法对象
     * @param filerMo
     * @param asn
     * @return
     */
    private CreateExtCommFilterMethodMO getMethodMo(ExtendCommunityFilter filerMo, QAsnMatchConditionInfo asn)
    {
        CreateExtCommFilterMethodMO methodMo = new CreateExtCommFilterMethodMO();
        methodMo.setMethodName("createExtCommFilter");
        methodMo.setDevID(filerMo.getDevID());
        methodMo.setVrID(0);
        methodMo.setFilterType(filerMo.getFilterType());
        methodMo.setIndex(filerMo.getIndexView());
        methodMo.setMatchMode(asn.matchMode);
        String[] strValues = getStringValues(AsnUtil.strValue(asn.rt));
        // The route-target strings fill slots in order, in the same way as
        // getExtendCommunityFilterNode, with at most 16 used.
        if (strValues.length > 0)
        {
            methodMo.setStringValue1(strValues[0]);
        }
        if (strValues.length > 1)
        {
            methodMo.setStringValue2(strValues[1]);
        }
        if (strValues.length > 2)
        {
            methodMo.setStringValue3(strValues[2]);
        }
        if (strValues.length > 3)
        {
            methodMo.setStringValue4(strValues[3]);
        }
        if (strValues.length > 4)
        {
            methodMo.setStringValue5(strValues[4]);
        }
        if (strValues.length > 5)
        {
            methodMo.setStringValue6(strValues[5]);
        }
        if (strValues.length > 6)
        {
            methodMo.setStringValue7(strValues[6]);
        }
        if (strValues.length > 7)
        {
            methodMo.setStringValue8(strValues[7]);
        }
        if (strValues.length > 8)
        {
            methodMo.setStringValue9(strValues[8]);
        }
        if (strValues.length > 9)
        {
            methodMo.setStringValue10(strValues[9]);
        }
        if (strValues.length > 10)
        {
            methodMo.setStringValue11(strValues[10]);
        }
        if (strValues.length > 11)
        {
            methodMo.setStringValue12(strValues[11]);
        }
        if (strValues.length > 12)
        {
            methodMo.setStringValue13(strValues[12]);
        }
        if (strValues.length > 13)
        {
            methodMo.setStringValue14(strValues[13]);
        }
        if (strValues.length > 14)
        {
            methodMo.setStringValue15(strValues[14]);
        }
        if (strValues.length > 15)
        {
            methodMo.setStringValue16(strValues[15]);
        }
        return methodMo;
    }
    
    /**
     * 从设备捞回数据，更新到VMF
     */
    private void syncNodes()
    {
        Context nodeContext = new Context();
        IDao dao = DaoFactory.getInstance().getDefaultDao(nodeContext);
        try
        {
            // 这里需要查询扩展团体过滤器以及其节点的数据
            Collection<ExtendCommunityFilter> extendCommunityFilters =
                DaoFactory.getInstance().getDefaultDao(DaoFactory.VMF_DB, null)
                    .queryByKey(ExtendCommunityFilter.class, Arrays.asList(toEncodeMo), true);
            // If the filter is not in the database, nothing is synced; the error is only logged.
            if (CollectionUtils.isEmpty(extendCommunityFilters))
            {
                getLogger().error("extendCommunityFilters is empty.");
                return;
            }
            Collection<ExtendCommunityFilterNode> dbNodes = extendCommunityFilters.iterator().next().getExtendCommunityFilterNodes();
            Map<String, ExtendCommunityFilterNode> dbNodeMap = new HashMap<String, ExtendCommunityFilterNode>();
            for (ExtendCommunityFilterNode dbNode : dbNodes)
            {
                // This key leaves out the filter name, so two nodes of this filter match only when
                // device, VR and sequence are equal.
                String key = CommonUtil.composeTmpKey(dbNode.getDevID(), dbNode.getVrID(), dbNode.getNodeSequence());
                dbNodeMap.put(key, dbNode);
            }
            Collection<ExtendCommunityFilterNode> devNodes = queryNodesFromDev();
            IMOChangeRecord<ExtendCommunityFilterNode> nodeRecord =
                nodeContext.addChangeRecord(ExtendCommunityFilterNode.class);
            Collection<String> propertyNames = CommonUtil.genList(ExtendCommunityFilterNode.getUniqueFields());
            for (ExtendCommunityFilterNode devNode : devNodes)
            {
                String key = CommonUtil.composeTmpKey(devNode.getDevID(), devNode.getVrID(), devNode.getNodeSequence());
                ExtendCommunityFilterNode dbNode = dbNodeMap.get(key);
                if (dbNode != null)
                {
                    nodeRecord.addModify(devNode, propertyNames);
                }
                else
                {
                    nodeRecord.addCreate(devNode);
                }
            }
            // Merges into the separate nodeContext created at the top, not into the request's
            // transaction.
            dao.merge(false, ExtendCommunityFilterNode.class);
        }
        catch (VMFException e)
        {
            // Any failure here is only logged, so encode goes on and answers with whatever the
            // database holds.
            getLogger().error("syncDevMoInfos failed!", e);
        }
        
    }
    
    /**
     * 从设备查询过滤器节点数据。
     */
    private Collection<ExtendCommunityFilterNode> queryNodesFromDev()
    {
        // The query template copies the filter's device and VR IDs, name and type from toEncodeMo,
        // and asks for just its node list.
        ExtendCommunityFilter condition = new ExtendCommunityFilter();
        AsnTranslatorUtil.copyDevAndVrId(toEncodeMo, condition);
        condition.setIndexView(toEncodeMo.getIndexView());
        condition.setFilterType(toEncodeMo.getFilterType());
        IMOService pollService = new DefaultMOService();
        QuerySchemaTranslatorContext queryContext = new QuerySchemaTranslatorContext(condition.getDevID());
        queryContext.addQueryAttributes(FeatureName.RTP, condition, Arrays.asList("extendCommunityFilterNodes"));
        pollService.addQueryJob(queryContext);
        try
        {
            
            pollService.poll();
        }
        catch (VMFException e)
        {
            // A failed poll gives an empty list, so syncNodes then records no changes.
            return new ArrayList<ExtendCommunityFilterNode>();
        }
        List<ExtendCommunityFilterNode> interfeces = new ArrayList<ExtendCommunityFilterNode>();
        QuerySchemaTranslatorContext resultontext = pollService.getQueryContext(condition.getDevID());
        Collection<ExtendCommunityFilter> ifms = resultontext.getQueryResult(ExtendCommunityFilter.class);
        if (!CollectionUtils.isEmpty(ifms))
        {
            // Only the node list of the first filter in the result is returned; an empty result
            // gives an empty list.
            interfeces.addAll(ifms.iterator().next().getExtendCommunityFilterNodes());
        }
        return interfeces;
    }
    
    private static class ExtendCommunityFilterCompositeService
        extends DefaultCompositeService<ExtendCommunityFilter>
    {
        
        /**
         * <默认构造函数>
         */
        public ExtendCommunityFilterCompositeService()
        {
            super(ExtendCommunityFilter.class);
        }
        
        protected String getOperDescription()
        {
            return "ModifyExtCommunityFilterTask";
        }
        
        /**
         * Returns true; this is the only behavior besides the description that this service sets.
         */
        protected boolean isConflictWithFullSync()
        {
            return true;
        }
    }
}
