/*
 * Handles a request to create route global info carrying up to six kinds of route filter: AS-path,
 * community, extended community, IPv4 prefix, IPv6 prefix and RD filters. decode copies the
 * request's device and VR ids into a translator per kind, turns each non-empty request list into
 * MOs and records them in the transaction context as creates, except that community filters
 * already stored in the database are extended and recorded as modifies. encode later reads the
 * operation result from the same transaction context, reports every failed object in the response
 * error list, encodes each kind's created MOs back into the response and derives one overall
 * result code from the failed and total counts. decode must run before encode on the same
 * instance, because encode reads the devID and vrID fields and the change records that decode
 * fills.
 */
package com.huawei.vmf.adapter.route.task.create;

import com.huawei.bsp.log.OssLog;
import com.huawei.bsp.log.OssLogFactory;
import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoList;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_ip_route_model.QAsnAsPathFilterInfoList;
import com.huawei.network.qasn.m_q_ip_route_model.QAsnCommunityFilterInfoList;
import com.huawei.network.qasn.m_q_ip_route_model.QAsnExtcommunityFilterInfoList;
import com.huawei.network.qasn.m_q_ip_route_model.QAsnIpPrefixBaseInfoList;
import com.huawei.network.qasn.m_q_ip_route_model.QAsnRdFilterInfoList;
import com.huawei.network.qasn.m_q_ip_route_op.QAsnCreateRouteGlobalInfoReq;
import com.huawei.network.qasn.m_q_ip_route_op.QAsnCreateRouteGlobalInfoRsp;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.service.DefaultCompositeService;
import com.huawei.vmf.adapter.framework.service.OperResult;
import com.huawei.vmf.adapter.framework.task.AbstractConfigQTask;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.route.model.AsPathFilter;
import com.huawei.vmf.adapter.fservice.route.model.BasicCommunityNode;
import com.huawei.vmf.adapter.fservice.route.model.CommunityFilter;
import com.huawei.vmf.adapter.fservice.route.model.PrefixFilter;
import com.huawei.vmf.adapter.fservice.route.model.RdFilter;
import com.huawei.vmf.adapter.fservice.route.model.rtp.ExtendCommunityFilter;
import com.huawei.vmf.adapter.fservice.route.model.rtp.Ipv6PrefixFilter;
import com.huawei.vmf.adapter.route.translation.asn.QAsnExtcommunityFilterInfoListTranslator;
import com.huawei.vmf.adapter.route.translation.asn.common.QAsnAsPathFilterInfoListTranslator;
import com.huawei.vmf.adapter.route.translation.asn.common.QAsnCommunityFilterInfoListTranslator;
import com.huawei.vmf.adapter.route.translation.asn.common.QAsnIpPrefixBaseInfoListTranslator;
import com.huawei.vmf.adapter.route.translation.asn.common.QAsnIpv6PrefixBaseInfoListTranslator;
import com.huawei.vmf.adapter.route.translation.asn.common.QAsnRdFilterInfoListTranslator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Map;

import org.apache.commons.collections4.CollectionUtils;

/**
 * create routeglobalinfo.
 */
public class CreateRouteGlobalInfoTask
    extends AbstractConfigQTask<QAsnCreateRouteGlobalInfoReq, QAsnCreateRouteGlobalInfoRsp> {

    /** logger instance. */
    private static final OssLog LOGGER = OssLogFactory.getLogger(CreateRouteGlobalInfoTask.class);

    /**
     * AS-path translator used in both directions: decodeAsPathFilter gives it the ids and decodes
     * request entries, and encodeAsPathFilter encodes the created MOs back into the response.
     */
    private final QAsnAsPathFilterInfoListTranslator asPathFilterTranslator =
        new QAsnAsPathFilterInfoListTranslator();

    /**
     * Community translator; its decoded MOs also serve as the query templates for the database
     * lookup in decodeCommunityFilter.
     */
    private final QAsnCommunityFilterInfoListTranslator communityFilterTranslator =
        new QAsnCommunityFilterInfoListTranslator();

    /**
     * Extended community translator, given the ids in decodeExtcommunityFilter and reused by
     * encodeExtendCommunityFilter.
     */
    private final QAsnExtcommunityFilterInfoListTranslator extCommunityFilterTranslator =
        new QAsnExtcommunityFilterInfoListTranslator();

    /**
     * IPv4 prefix translator behind lstIpPrefixInfo in both the request and the response.
     */
    private final QAsnIpPrefixBaseInfoListTranslator ipPrefixTranslator =
        new QAsnIpPrefixBaseInfoListTranslator();

    /**
     * IPv6 prefix translator; on the response side it encodes into the same list type as the IPv4
     * translator, QAsnIpPrefixBaseInfoList.
     */
    private final QAsnIpv6PrefixBaseInfoListTranslator ipv6PrefixTranslator =
        new QAsnIpv6PrefixBaseInfoListTranslator();

    /**
     * RD filter translator; failures for its MOs are reported by rdIndex turned into a string.
     */
    private final QAsnRdFilterInfoListTranslator rdFilterTranslator =
        new QAsnRdFilterInfoListTranslator();

    /**
     * Number of objects found failed, summed by checkErrorInfo and by each encode step; a failure
     * is error info that is present with a non-zero code. Starts at zero and is only increased in
     * this class.
     */
    private int failedNum;

    /**
     * Number of objects considered, the total against which failedNum is compared in encode:
     * creates are added per kind by the encode steps, and every other entry of the operation
     * result is added by checkErrorInfo.
     */
    private int moNum;

    /**
     * Device id taken from the request in decode, pushed into each translator before it decodes,
     * and written back into the response in encode.
     */
    private Integer devID;

    /**
     * VR id, carried from request to translators to response in the same way as devID.
     */
    private Integer vrID;

    /**
     * Constructor.
     * 
     */
    public CreateRouteGlobalInfoTask() {
        // The task starts as a CREATE; decodeCommunityFilter switches it to MODIFY when it extends
        // a community filter that is already stored.
        super(EOperationType.CREATE);
        // 设置ASN编解码业务与MO对象的对应关系,即创建MO对象时,使用使用哪个Service去创建MO对象;
        // 创建MO(CRUD)的设置;
        this.addMoCompositeService(AsPathFilter.class, new DefaultCompositeService(
            AsPathFilter.class));
        this.addMoCompositeService(CommunityFilter.class, new DefaultCompositeService(
            CommunityFilter.class));
        this.addMoCompositeService(ExtendCommunityFilter.class, new DefaultCompositeService(
            ExtendCommunityFilter.class));
        this.addMoCompositeService(PrefixFilter.class, new DefaultCompositeService(
            PrefixFilter.class));
        this.addMoCompositeService(Ipv6PrefixFilter.class, new DefaultCompositeService(
            Ipv6PrefixFilter.class));
        // Six MO kinds are registered, one for each filter list that decode can turn into MOs.
        this.addMoCompositeService(RdFilter.class, new DefaultCompositeService(RdFilter.class));

    }

    /**
     * Decodes only the lists that are present and non-empty. A missing or empty list gets no
     * translator call, and no change record is added for its kind here. The kinds are handled one
     * after another, and a failure in one kind is logged inside its helper without stopping the
     * rest.
     */
    @Override
    protected void decode(QAsnCreateRouteGlobalInfoReq req, Task task, IAsnTranslationContext context)
        throws VMFException {
        // 把设备ID和vrID保存到Translator中(统一传递给下面翻译的MO,统一设置其devID和vrID)
        LOGGER.info("CreateRouteGlobalInfoTask decode begin! req: {}", req.toString());
        // The ids are stored before any list is decoded because every decode helper copies them
        // into its translator first, so all MOs built from one request carry the same device and
        // VR id.
        this.devID = req.oRouteGlobalInfo.iDevID;
        this.vrID = req.oRouteGlobalInfo.poVrID;

        if (null != req.oRouteGlobalInfo.lstAsPathFilterInfo
            && 0 < req.oRouteGlobalInfo.lstAsPathFilterInfo.size()) {
            decodeAsPathFilter(req, context);
        }

        if (null != req.oRouteGlobalInfo.lstCommunityFilterInfo
            && 0 < req.oRouteGlobalInfo.lstCommunityFilterInfo.size()) {
            decodeCommunityFilter(req, context);
        }

        if (null != req.oRouteGlobalInfo.lstExtcommunityFilterInfo
            && 0 < req.oRouteGlobalInfo.lstExtcommunityFilterInfo.size()) {
            decodeExtcommunityFilter(req, context);
        }

        if (null != req.oRouteGlobalInfo.lstIpPrefixInfo
            && 0 < req.oRouteGlobalInfo.lstIpPrefixInfo.size()) {
            decodeIpPrefix(req, context);
        }

        if (null != req.oRouteGlobalInfo.lstIpv6PrefixInfo
            && 0 < req.oRouteGlobalInfo.lstIpv6PrefixInfo.size()) {
            decodeIpv6Prefix(req, context);
        }

        if (null != req.oRouteGlobalInfo.lstRdFilterInfo
            && 0 < req.oRouteGlobalInfo.lstRdFilterInfo.size()) {
            decodeRdFilter(req, context);
        }
    }

    /**
     * Turns the AS-path entries into AsPathFilter MOs and records all of them as creates. A
     * VMFException from the translator is only logged, so the record receives whatever MOs were
     * added before the failure, possibly none, and decode moves on to the next kind.
     */
    private void decodeAsPathFilter(QAsnCreateRouteGlobalInfoReq req,
        IAsnTranslationContext context) {
        this.asPathFilterTranslator.setDevID(this.devID);
        this.asPathFilterTranslator.setVrID(this.vrID);
        Collection<AsPathFilter> mos = new ArrayList<>();
        try {
            this.asPathFilterTranslator.decode(req.oRouteGlobalInfo.lstAsPathFilterInfo, mos,
                context);
        } catch (VMFException e) {
            LOGGER.error("lstAsPathFilterInfo decode failed :{}", e);

        }
        // 编解码操作首先保存到事务上下文中;
        Context ctx = context.getTransactionContext();
        // addChangeRecord returns the AsPathFilter record that encodeAsPathFilter later reads back
        // through getChangeRecord to find the creates it must encode and count.
        IMOChangeRecord<AsPathFilter> record = ctx.addChangeRecord(AsPathFilter.class);
        // decode 创建的机会,只能存储修改的MO,而不能修改已经存在的MO的状态;
        record.addCreate(mos);
    }

    /**
     * Unlike the other decode helpers, this one consults the database before recording anything.
     * If no stored filter matches the decoded ones, every decoded filter is recorded as a create.
     * If any stored filter matches, the matching ones are extended with the decoded basic
     * community nodes and recorded as modifies, and their nodes go into a separate
     * BasicCommunityNode record. A translator failure is only logged, as in the other helpers.
     */
    private void decodeCommunityFilter(QAsnCreateRouteGlobalInfoReq req,
        IAsnTranslationContext context) throws VMFException {
        this.communityFilterTranslator.setDevID(this.devID);
        this.communityFilterTranslator.setVrID(this.vrID);
        Collection<CommunityFilter> mos = new ArrayList<>();
        try {
            this.communityFilterTranslator.decode(req.oRouteGlobalInfo.lstCommunityFilterInfo, mos,
                context);
        } catch (VMFException e) {
            LOGGER.error("lstCommunityFilterInfo decode failed :{}", e);

        }

        // 查询数据库中已存在的团体过滤器
        IDao dao = DaoFactory.getInstance().getDefaultDao(null);
        // Stored filters are looked up by device, VR and community name or number together, using
        // the decoded MOs as templates for these three fields.
        String[] fieldNames = {"devID", "vrID", "cmntyNameOrNum"};

        Collection<CommunityFilter> moDBs =
            dao.queryByFields(CommunityFilter.class, fieldNames, mos, false);

        // 编解码操作首先保存到事务上下文中;
        Context ctx = context.getTransactionContext();
        IMOChangeRecord<CommunityFilter> record = ctx.addChangeRecord(CommunityFilter.class);
        // When the lookup returns any row, only decoded filters whose name or number matches a
        // stored one and that bring at least one basic community node lead to a record entry; the
        // else branch, taken on an empty or null result, records every decoded filter as a create.
        if (!CollectionUtils.isEmpty(moDBs)) {
            LOGGER.info("CreateRouteGlobalInfoTask decode baseRecord begin! mos: {}",
                mos.toString());
            for (CommunityFilter dbMo : moDBs) {
                for (CommunityFilter mo : mos) {
                    // Matching here compares cmntyNameOrNum only; devID and vrID are among the
                    // query fields used to find the stored filters.
                    if (mo.getCmntyNameOrNum().equals(dbMo.getCmntyNameOrNum())
                        && !CollectionUtils.isEmpty(mo.getBasicCommunityNodes())) {

                        // Example: a stored filter with nodes [A] and a decoded one with [B] leave
                        // the stored list as [A, B]; a stored filter with no nodes simply takes
                        // the decoded list [B].
                        if (CollectionUtils.isEmpty(dbMo.getBasicCommunityNodes())) {
                            dbMo.setBasicCommunityNodes(mo.getBasicCommunityNodes());
                        } else {
                            dbMo.getBasicCommunityNodes().addAll(mo.getBasicCommunityNodes());
                        }
                        // The task's operation type becomes MODIFY because a stored filter is
                        // being changed instead of a new one created.
                        super.setOperType(EOperationType.MODIFY);
                        // The nodes get their own BasicCommunityNode change record;
                        // isEncodedCreate does not cover that type, so checkErrorInfo is what
                        // counts and reports their results.
                        IMOChangeRecord<BasicCommunityNode> baseRecord =
                            ctx.addChangeRecord(BasicCommunityNode.class);
                        baseRecord.addCreate(dbMo.getBasicCommunityNodes());

                        // Only basicCommunityNodes is named as the changed property. As a modify
                        // and not a create, the filter is not seen by encodeCommunityFilter, and
                        // its outcome is counted in checkErrorInfo instead.
                        record.addModify(dbMo, Arrays.asList("basicCommunityNodes"));
                    }
                }
            }
        } else {
            record.addCreate(mos);
        }
    }

    /**
     * Same shape as decodeAsPathFilter for extended community filters: a decode failure is logged,
     * and whatever was decoded is recorded as creates.
     */
    private void decodeExtcommunityFilter(QAsnCreateRouteGlobalInfoReq req,
        IAsnTranslationContext context) {
        this.extCommunityFilterTranslator.setDevID(this.devID);
        this.extCommunityFilterTranslator.setVrID(this.vrID);
        Collection<ExtendCommunityFilter> mos = new ArrayList<>();
        try {
            this.extCommunityFilterTranslator.decode(
                req.oRouteGlobalInfo.lstExtcommunityFilterInfo, mos, context);
        } catch (VMFException e) {
            LOGGER.error("lstExtcommunityFilterInfo decode failed: {}", e);
        }

        // 编解码操作首先保存到事务上下文中;
        Context ctx = context.getTransactionContext();
        IMOChangeRecord<ExtendCommunityFilter> record =
            ctx.addChangeRecord(ExtendCommunityFilter.class);
        // decode 创建的机会,只能存储修改的MO,而不能修改已经存在的MO的状态;
        record.addCreate(mos);
    }

    /**
     * Decodes IPv4 prefix entries into PrefixFilter creates in the same way, logging a decode
     * failure and recording whatever was built.
     */
    private void decodeIpPrefix(QAsnCreateRouteGlobalInfoReq req, IAsnTranslationContext context) {
        this.ipPrefixTranslator.setDevID(this.devID);
        this.ipPrefixTranslator.setVrID(this.vrID);
        Collection<PrefixFilter> mos = new ArrayList<>();
        try {
            this.ipPrefixTranslator.decode(req.oRouteGlobalInfo.lstIpPrefixInfo, mos, context);
        } catch (VMFException e) {
            LOGGER.error("lstIpPrefixInfo decode failed {}", e);
        }

        // 编解码操作首先保存到事务上下文中;
        Context ctx = context.getTransactionContext();
        IMOChangeRecord<PrefixFilter> record = ctx.addChangeRecord(PrefixFilter.class);
        // decode 创建的机会,只能存储修改的MO,而不能修改已经存在的MO的状态;
        record.addCreate(mos);
    }

    /**
     * Decodes IPv6 prefix entries into Ipv6PrefixFilter creates; a failed decode leaves the
     * collection with what was added before the error.
     */
    private void decodeIpv6Prefix(QAsnCreateRouteGlobalInfoReq req, IAsnTranslationContext context) {
        this.ipv6PrefixTranslator.setDevID(this.devID);
        this.ipv6PrefixTranslator.setVrID(this.vrID);
        Collection<Ipv6PrefixFilter> mos = new ArrayList<>();
        try {
            this.ipv6PrefixTranslator.decode(req.oRouteGlobalInfo.lstIpv6PrefixInfo, mos, context);
        } catch (VMFException e) {
            LOGGER.error("lstIpv6PrefixInfo decode failed {}", e);
        }

        // 编解码操作首先保存到事务上下文中;
        Context ctx = context.getTransactionContext();
        IMOChangeRecord<Ipv6PrefixFilter> record = ctx.addChangeRecord(Ipv6PrefixFilter.class);
        // decode 创建的机会,只能存储修改的MO,而不能修改已经存在的MO的状态;
        record.addCreate(mos);
    }

    /**
     * Decodes RD filter entries into RdFilter creates, with decode errors logged instead of
     * thrown.
     */
    private void decodeRdFilter(QAsnCreateRouteGlobalInfoReq req, IAsnTranslationContext context) {
        this.rdFilterTranslator.setDevID(this.devID);
        this.rdFilterTranslator.setVrID(this.vrID);
        Collection<RdFilter> mos = new ArrayList<>();
        try {
            this.rdFilterTranslator.decode(req.oRouteGlobalInfo.lstRdFilterInfo, mos, context);
        } catch (VMFException e) {
            LOGGER.error("lstRdFilterInfo decode failed {}", e);
        }

        // 编解码操作首先保存到事务上下文中;
        Context ctx = context.getTransactionContext();
        IMOChangeRecord<RdFilter> record = ctx.addChangeRecord(RdFilter.class);
        // decode 创建的机会,只能存储修改的MO,而不能修改已经存在的MO的状态;
        record.addCreate(mos);
    }

    /**
     * Builds the response in a fixed order: it echoes the ids, starts a fresh result with an empty
     * error list, collects errors and counts in two passes, checkErrorInfo for every result that
     * is not an encoded create and then the six encode steps for created MOs, and finally chooses
     * the result code from the totals.
     */
    @Override
    protected void encode(QAsnCreateRouteGlobalInfoRsp rsp, IAsnTranslationContext context)
        throws VMFException {
        // devID and vrID come from the fields set in decode, so encode relies on decode having run
        // on this instance.
        rsp.oRouteGlobalInfo.iDevID = this.devID;
        rsp.oRouteGlobalInfo.poVrID = this.vrID;

        // 初始化响应
        rsp.oResult = new QAsnErrInfoReturn();
        // The error list has to exist before checkErrorInfo and the encode steps run, since all of
        // them append to it.
        rsp.oResult.errList = new QAsnErrInfoList();

        // 检查流程执行中是否存在错误信息;
        checkErrorInfo(context, rsp);

        // Translate the MO collection to QAsnMo collection
        encodeAsPathFilter(context, rsp);

        // Each encode step builds its response list only when its kind has creates; otherwise this
        // class leaves that list of the response unset.
        encodeCommunityFilter(context, rsp);

        encodeExtendCommunityFilter(context, rsp);

        encodePrefixFilter(context, rsp);

        encodeIpv6PrefixFilter(context, rsp);

        encodeRdFilter(context, rsp);

        // Example: moNum 5 with failedNum 2 takes the middle branch and gives 1107499879; moNum 5
        // with failedNum 5 gives 1107499878; moNum 0 with failedNum 0 gives 0.
        if (0 == this.failedNum) {
            rsp.oResult.result = 0;
        } else if (this.failedNum < this.moNum) {
            rsp.oResult.result = 1107499879;
        } else {
            rsp.oResult.result = 1107499878;
        }
    }

    /**
     * Every object in the transaction result adds to moNum, whatever its type, unless it is a
     * create that an encode step counts. An object counts as failed only when its error info is
     * present and its code is non-zero.
     */
    private void checkErrorInfo(IAsnTranslationContext context, QAsnCreateRouteGlobalInfoRsp rsp) {
        Context ctx = context.getTransactionContext();

        OperResult operResult = ctx.getOperResult();
        // A null operation result or a null result map leaves both counters untouched here, so
        // only the encode steps contribute to them.
        if (null != operResult && null != operResult.getAllMoOperResults()) {
            for (Map.Entry<VmfMO, ErrorInfo> entry : operResult.getAllMoOperResults().entrySet()) {
                ErrorInfo errorInfo = entry.getValue();
                // Skipping encoded creates keeps them from being counted twice. Example: three
                // AsPathFilter creates with one failing are skipped here, and encodeAsPathFilter
                // adds 3 to moNum and 1 to failedNum; counting them here as well would give 6 and
                // 2.
                if (isEncodedCreate(ctx, entry.getKey())) {
                    continue;
                }
                this.moNum++;
                if (null != errorInfo && 0 != errorInfo.getErrorCode()) {
                    this.failedNum++;
                    // 使用通用的处理;
                    checkBasicCommunityNodeError(entry, rsp);
                    // All the check methods are called for every failing entry; each acts only
                    // when the key is an instance of its own type, so a failing entry of a type
                    // none of them names is counted as failed but adds nothing to the error list.
                    checkCommunityFilterError(entry, rsp);
                    checkAsPathFilterError(entry, rsp);
                    checkExtendCommunityFilterError(entry, rsp);
                    checkPrefixFilterError(entry, rsp);
                    checkIpv6PrefixFilterError(entry, rsp);
                    checkRdFilterError(entry, rsp);
                }
            }
        }
    }

    /**
     * Returns true when the MO is an instance of one of the six filter types and is in that type's
     * create list; BasicCommunityNode entries and community filters recorded as modifies fall
     * through to false. The lookup uses Collection.contains, so membership follows the MOs'
     * equals.
     */
    private boolean isEncodedCreate(Context ctx, VmfMO mo) {
        for (Class<? extends VmfMO> type : Arrays.asList(AsPathFilter.class, CommunityFilter.class,
            ExtendCommunityFilter.class, PrefixFilter.class, Ipv6PrefixFilter.class,
            RdFilter.class)) {
            if (type.isInstance(mo) && ctx.getChangeRecord(type).getCreates().contains(mo)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Reports a failed basic community node under its device id and community name or number, both
     * for the log and for the response error entry.
     */
    private void checkBasicCommunityNodeError(Map.Entry<VmfMO, ErrorInfo> entry,
        QAsnCreateRouteGlobalInfoRsp rsp) {
        if (entry.getKey() instanceof BasicCommunityNode) {
            ErrorInfo errorInfo = entry.getValue();
            BasicCommunityNode basicCommunityNode = (BasicCommunityNode) entry.getKey();
            LOGGER.error(
                "CreateRouteGlobalInfo basicCommunityNode failed, devId :{} , nodeName :{}",
                basicCommunityNode.getDevID(), basicCommunityNode.getCmntyNameOrNum());
            rsp.oResult.errList.add(AsnTranslatorUtil.translate2QAsnErrInfo(errorInfo,
                basicCommunityNode.getDevID(), basicCommunityNode.getCmntyNameOrNum()));
        }
    }

    /**
     * Reports a failed RD filter, using its rdIndex turned into a string as the key in the error
     * entry.
     */
    private void checkRdFilterError(Map.Entry<VmfMO, ErrorInfo> entry,
        QAsnCreateRouteGlobalInfoRsp rsp) {
        if (entry.getKey() instanceof RdFilter) {
            ErrorInfo errorInfo = entry.getValue();
            RdFilter rdFilter = (RdFilter) entry.getKey();

            LOGGER.error("CreateRouteGlobalInfo rdFilter failed, devId :{}, index:{}",
                rdFilter.getDevID(), rdFilter.getRdIndex());
            rsp.oResult.errList.add(AsnTranslatorUtil.translate2QAsnErrInfo(errorInfo,
                rdFilter.getDevID(), rdFilter.getRdIndex().toString()));
        }
    }

    /**
     * Reports a failed IPv6 prefix filter, keyed by device id and filter name.
     */
    private void checkIpv6PrefixFilterError(Map.Entry<VmfMO, ErrorInfo> entry,
        QAsnCreateRouteGlobalInfoRsp rsp) {
        if (entry.getKey() instanceof Ipv6PrefixFilter) {
            ErrorInfo errorInfo = entry.getValue();
            Ipv6PrefixFilter ipv6PrefixFilter = (Ipv6PrefixFilter) entry.getKey();

            LOGGER.error("CreateRouteGlobalInfo ipv6PrefixFilter failed, devId :{} , nodeName :{ ",
                ipv6PrefixFilter.getDevID(), ipv6PrefixFilter.getName());
            rsp.oResult.errList.add(AsnTranslatorUtil.translate2QAsnErrInfo(errorInfo,
                ipv6PrefixFilter.getDevID(), ipv6PrefixFilter.getName()));
        }

    }

    /**
     * Reports a failed IPv4 prefix filter, keyed by device id and filter name.
     */
    private void checkPrefixFilterError(Map.Entry<VmfMO, ErrorInfo> entry,
        QAsnCreateRouteGlobalInfoRsp rsp) {
        if (entry.getKey() instanceof PrefixFilter) {
            ErrorInfo errorInfo = entry.getValue();
            PrefixFilter prefixFilter = (PrefixFilter) entry.getKey();

            LOGGER.error(
                "CreateRouteGlobalInfo prefixFilter failed, devId :{} , nodeName :{}",
                prefixFilter.getDevID(), prefixFilter.getName());
            rsp.oResult.errList.add(AsnTranslatorUtil.translate2QAsnErrInfo(errorInfo,
                prefixFilter.getDevID(), prefixFilter.getName()));
        }

    }

    /**
     * Reports a failed extended community filter, keyed by device id and index view.
     */
    private void checkExtendCommunityFilterError(Map.Entry<VmfMO, ErrorInfo> entry,
        QAsnCreateRouteGlobalInfoRsp rsp) {
        if (entry.getKey() instanceof ExtendCommunityFilter) {
            ErrorInfo errorInfo = entry.getValue();
            ExtendCommunityFilter extendCommunityFilter =
                (ExtendCommunityFilter) entry.getKey();

            LOGGER.error(
                "CreateRouteGlobalInfo extendCommunityFilter failed, devId :{} , IndexView :{}",
                extendCommunityFilter.getDevID(), extendCommunityFilter.getIndexView());
            rsp.oResult.errList.add(AsnTranslatorUtil.translate2QAsnErrInfo(errorInfo,
                extendCommunityFilter.getDevID(), extendCommunityFilter.getIndexView()));
        }

    }

    /**
     * Reports a failed AS-path filter, keyed by device id and AS-path index.
     */
    private void checkAsPathFilterError(Map.Entry<VmfMO, ErrorInfo> entry,
        QAsnCreateRouteGlobalInfoRsp rsp) {
        if (entry.getKey() instanceof AsPathFilter) {
            ErrorInfo errorInfo = entry.getValue();
            AsPathFilter asPathFilter = (AsPathFilter) entry.getKey();

            LOGGER.error("CreateRouteGlobalInfo asPathFilter failed, devId: {}, pathIndex:{}",
                asPathFilter.getDevID(), asPathFilter.getAsPathIndex());
            rsp.oResult.errList.add(AsnTranslatorUtil.translate2QAsnErrInfo(errorInfo,
                asPathFilter.getDevID(), asPathFilter.getAsPathIndex()));
        }

    }

    /**
     * Reports a failed community filter by name or number; this is reached for community filters
     * recorded as modifies, such as stored ones extended in decodeCommunityFilter.
     */
    private void checkCommunityFilterError(Map.Entry<VmfMO, ErrorInfo> entry,
        QAsnCreateRouteGlobalInfoRsp rsp) {
        if (entry.getKey() instanceof CommunityFilter) {
            ErrorInfo errorInfo = entry.getValue();
            CommunityFilter communityFilter = (CommunityFilter) entry.getKey();

            LOGGER.error("CreateRouteGlobalInfo communityFilter failed, devId:{}, nameOrNum :{}",
                communityFilter.getDevID(), communityFilter.getCmntyNameOrNum());
            rsp.oResult.errList.add(AsnTranslatorUtil.translate2QAsnErrInfo(errorInfo,
                communityFilter.getDevID(), communityFilter.getCmntyNameOrNum()));
        }
    }

    /**
     * Reads the AS-path creates that decode recorded, encodes them into a new response list and
     * counts them. Every create adds to moNum whether or not it failed; one adds to failedNum only
     * when getMoWithRefOperResult yields error info with a non-zero code, and then an error entry
     * keyed by device id and AS-path index is appended.
     */
    private void encodeAsPathFilter(IAsnTranslationContext context,
        QAsnCreateRouteGlobalInfoRsp rsp) {
        Context ctx = context.getTransactionContext();
        OperResult operResult = ctx.getOperResult();

        IMOChangeRecord<AsPathFilter> record = ctx.getChangeRecord(AsPathFilter.class);
        Collection<AsPathFilter> mos = record.getCreates();
        if (null != mos && 0 < mos.size()) {
            try {
                // The list is set on the response before encoding, so if the translator throws,
                // the response keeps the list with whatever had been added; the exception is
                // logged and counting still goes on.
                rsp.oRouteGlobalInfo.lstAsPathFilterInfo = new QAsnAsPathFilterInfoList();
                this.asPathFilterTranslator.encode(mos, rsp.oRouteGlobalInfo.lstAsPathFilterInfo,
                    context);
            } catch (VMFException e) {
                LOGGER.error("lstAsPathFilterInfo encode failed :{}", e);
            }

            // Counting happens after encoding and does not depend on whether encoding succeeded,
            // so an encode failure changes neither moNum nor failedNum.
            this.moNum = this.moNum + mos.size();
            for (AsPathFilter mo : mos) {
                ErrorInfo error = AsnTranslatorUtil.getMoWithRefOperResult(mo, operResult);
                if (null != error && 0 != error.getErrorCode()) {
                    this.failedNum++;
                    LOGGER.error("AsPathFilter failed devId:{}, index:{}", mo.getDevID(),
                        mo.getAsPathIndex());
                    rsp.oResult.errList.add(AsnTranslatorUtil.translate2QAsnErrInfo(error,
                        mo.getDevID(), mo.getAsPathIndex()));
                }
            }
        }
    }

    /**
     * Encodes and counts community filter creates; these exist only when decodeCommunityFilter
     * found no stored filter, so extended stored filters are not handled here.
     */
    private void encodeCommunityFilter(IAsnTranslationContext context,
        QAsnCreateRouteGlobalInfoRsp rsp) {
        // 错误信息通用处理
        Context ctx = context.getTransactionContext();
        OperResult operResult = ctx.getOperResult();

        IMOChangeRecord<CommunityFilter> record = ctx.getChangeRecord(CommunityFilter.class);
        Collection<CommunityFilter> mos = record.getCreates();
        if (null != mos && 0 < mos.size()) {
            try {
                rsp.oRouteGlobalInfo.lstCommunityFilterInfo = new QAsnCommunityFilterInfoList();
                this.communityFilterTranslator.encode(mos,
                    rsp.oRouteGlobalInfo.lstCommunityFilterInfo, context);
            } catch (VMFException e) {
                LOGGER.error("lstCommunityFilterInfo encode failed {}", e);
            }

            this.moNum = this.moNum + mos.size();
            for (CommunityFilter mo : mos) {
                ErrorInfo error = AsnTranslatorUtil.getMoWithRefOperResult(mo, operResult);
                if (null != error && 0 != error.getErrorCode()) {
                    this.failedNum++;
                    LOGGER.error("CommunityFilter failed, devId:{}, nameOrNum:{}", mo.getDevID(),
                        mo.getCmntyNameOrNum());
                    rsp.oResult.errList.add(AsnTranslatorUtil.translate2QAsnErrInfo(error,
                        mo.getDevID(), mo.getCmntyNameOrNum()));
                }
            }
        }
    }

    /**
     * Encodes and counts extended community filter creates, reporting failures by device id and
     * index view, with an encode failure only logged.
     */
    private void encodeExtendCommunityFilter(IAsnTranslationContext context,
        QAsnCreateRouteGlobalInfoRsp rsp) {
        // 错误信息通用处理
        Context ctx = context.getTransactionContext();
        OperResult operResult = ctx.getOperResult();

        IMOChangeRecord<ExtendCommunityFilter> record =
            ctx.getChangeRecord(ExtendCommunityFilter.class);
        Collection<ExtendCommunityFilter> mos = record.getCreates();
        if (null != mos && 0 < mos.size()) {
            try {
                rsp.oRouteGlobalInfo.lstExtcommunityFilterInfo =
                    new QAsnExtcommunityFilterInfoList();
                this.extCommunityFilterTranslator.encode(mos,
                    rsp.oRouteGlobalInfo.lstExtcommunityFilterInfo, context);
            } catch (VMFException e) {
                LOGGER.error("lstExtcommunityFilterInfo encode failed {}", e);
            }

            this.moNum = this.moNum + mos.size();
            for (ExtendCommunityFilter mo : mos) {
                ErrorInfo error = AsnTranslatorUtil.getMoWithRefOperResult(mo, operResult);
                if (null != error && 0 != error.getErrorCode()) {
                    this.failedNum++;
                    LOGGER.error("ExtendCommunityFilter failed devId:{}, index:{}",
                        mo.getDevID(), mo.getIndexView());
                    rsp.oResult.errList.add(AsnTranslatorUtil.translate2QAsnErrInfo(error,
                        mo.getDevID(), mo.getIndexView()));
                }
            }
        }

    }

    /**
     * Encodes and counts IPv4 prefix filter creates into lstIpPrefixInfo, reporting failures by
     * device id and name.
     */
    private void encodePrefixFilter(IAsnTranslationContext context,
        QAsnCreateRouteGlobalInfoRsp rsp) {
        // 错误信息通用处理
        Context ctx = context.getTransactionContext();
        OperResult operResult = ctx.getOperResult();

        IMOChangeRecord<PrefixFilter> record = ctx.getChangeRecord(PrefixFilter.class);
        Collection<PrefixFilter> mos = record.getCreates();
        if (null != mos && 0 < mos.size()) {
            try {
                rsp.oRouteGlobalInfo.lstIpPrefixInfo = new QAsnIpPrefixBaseInfoList();
                this.ipPrefixTranslator.encode(mos, rsp.oRouteGlobalInfo.lstIpPrefixInfo, context);
            } catch (VMFException e) {
                LOGGER.error("lstIpPrefixInfo encode failed :{}", e);
            }

            this.moNum = this.moNum + mos.size();
            for (PrefixFilter mo : mos) {
                ErrorInfo error = AsnTranslatorUtil.getMoWithRefOperResult(mo, operResult);
                if (null != error && 0 != error.getErrorCode()) {
                    this.failedNum++;
                    LOGGER.error("PrefixFilter failed, devId:{}, moName:{}", mo.getDevID(),
                        mo.getName());
                    rsp.oResult.errList.add(AsnTranslatorUtil.translate2QAsnErrInfo(error,
                        mo.getDevID(), mo.getName()));
                }
            }
        }

    }

    /**
     * Encodes and counts IPv6 prefix filter creates; the response list it builds is of the IPv4
     * prefix list type, filled by the IPv6 translator.
     */
    private void encodeIpv6PrefixFilter(IAsnTranslationContext context,
        QAsnCreateRouteGlobalInfoRsp rsp) {
        // 错误信息通用处理
        Context ctx = context.getTransactionContext();
        OperResult operResult = ctx.getOperResult();

        IMOChangeRecord<Ipv6PrefixFilter> record = ctx.getChangeRecord(Ipv6PrefixFilter.class);
        Collection<Ipv6PrefixFilter> mos = record.getCreates();
        if (null != mos && 0 < mos.size()) {
            try {
                rsp.oRouteGlobalInfo.lstIpv6PrefixInfo = new QAsnIpPrefixBaseInfoList();

                this.ipv6PrefixTranslator.encode(mos, rsp.oRouteGlobalInfo.lstIpv6PrefixInfo,
                    context);
            } catch (VMFException e) {
                LOGGER.error("lstIpv6PrefixInfo encode failed {}", e);
            }

            this.moNum = this.moNum + mos.size();
            for (Ipv6PrefixFilter mo : mos) {
                ErrorInfo error = AsnTranslatorUtil.getMoWithRefOperResult(mo, operResult);
                if (null != error && 0 != error.getErrorCode()) {
                    this.failedNum++;
                    LOGGER.error("Ipv6PrefixFilter failed, devId:{}, moName:{}", mo.getDevID(),
                        mo.getName());
                    rsp.oResult.errList.add(AsnTranslatorUtil.translate2QAsnErrInfo(error,
                        mo.getDevID(), mo.getName()));
                }
            }
        }

    }

    /**
     * Encodes and counts RD filter creates, reporting failures by device id and rdIndex turned
     * into a string.
     */
    private void encodeRdFilter(IAsnTranslationContext context, QAsnCreateRouteGlobalInfoRsp rsp) {
        // 错误信息通用处理
        Context ctx = context.getTransactionContext();
        OperResult operResult = ctx.getOperResult();

        IMOChangeRecord<RdFilter> record = ctx.getChangeRecord(RdFilter.class);
        Collection<RdFilter> mos = record.getCreates();
        if (null != mos && 0 < mos.size()) {
            try {
                rsp.oRouteGlobalInfo.lstRdFilterInfo = new QAsnRdFilterInfoList();
                this.rdFilterTranslator.encode(mos, rsp.oRouteGlobalInfo.lstRdFilterInfo, context);
            } catch (VMFException e) {
                LOGGER.error("lstRdFilterInfo encode failed {}", e);
            }

            this.moNum = this.moNum + mos.size();
            for (RdFilter mo : mos) {
                ErrorInfo error = AsnTranslatorUtil.getMoWithRefOperResult(mo, operResult);
                if (null != error && 0 != error.getErrorCode()) {
                    this.failedNum++;
                    LOGGER.error("RdFilter failed devId:{}, RdIndex:{}", mo.getDevID(),
                        mo.getRdIndex());
                    rsp.oResult.errList.add(AsnTranslatorUtil.translate2QAsnErrInfo(error,
                        mo.getDevID(), mo.getRdIndex().toString()));
                }
            }
        }

    }

    /**
     * No best-effort value is read from the request; null is returned for every request.
     */
    @Override
    protected Integer getAsnBestEffort(QAsnCreateRouteGlobalInfoReq req) {

        return null;
    }

    /**
     * The task flag is passed on exactly as the request carries it.
     */
    @Override
    protected byte[] getAsnTaskFlag(QAsnCreateRouteGlobalInfoReq req) {

        return req.strTaskFlag;
    }

}
