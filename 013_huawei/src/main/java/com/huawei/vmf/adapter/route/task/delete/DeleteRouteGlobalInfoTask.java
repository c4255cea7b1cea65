/*
 * Turns a route-global-info request into delete entries for six kinds of route filter, then builds
 * the reply from the result for each object. decode reads the device and VR IDs from the request.
 * For each non-empty filter list it sets those IDs on the matching translator, decodes the list
 * into model objects and records them in that class's change record in the transaction context.
 * encode runs later on the same instance: it reuses the stored IDs, checks each class's recorded
 * deletes against the transaction's operation result and adds an error entry for each failed
 * object.
 */
package com.huawei.vmf.adapter.route.task.delete;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoList;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_common.QAsnNameAndValueString;
import com.huawei.network.qasn.m_q_ip_route_model.QAsnCommunityFilterInfo;
import com.huawei.network.qasn.m_q_ip_route_model.QAsnCommunityFilterInfoList;
import com.huawei.network.qasn.m_q_ip_route_op.QAsnCreateRouteGlobalInfoReq;
import com.huawei.network.qasn.m_q_ip_route_op.QAsnCreateRouteGlobalInfoRsp;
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

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DeleteRouteGlobalInfoTask extends AbstractConfigQTask<QAsnCreateRouteGlobalInfoReq, QAsnCreateRouteGlobalInfoRsp> {
    private static final Logger LOGGER = LoggerFactory.getLogger(DeleteRouteGlobalInfoTask.class);


    /**
     * Each filter kind has one list translator, created once per task. Its device and VR IDs are
     * set just before its list is decoded, so the current request's IDs are the ones applied.
     */
    private final QAsnAsPathFilterInfoListTranslator asPathFilterTranslator;

    private final QAsnCommunityFilterInfoListTranslator communityFilterTranslator;

    private final QAsnExtcommunityFilterInfoListTranslator extCommunityFilterTranslator;

    private final QAsnIpPrefixBaseInfoListTranslator ipPrefixTranslator;

    private final QAsnIpv6PrefixBaseInfoListTranslator ipv6PrefixTranslator;

    private final QAsnRdFilterInfoListTranslator rdFilterTranslator;


    /**
     * Copied from the request in decode and written back into the response in encode, so decode
     * must run on this instance before encode. The field holds null until decode sets it.
     */
    private Integer devID;


    /**
     * VR ID kept from decode for encode, with the same ordering need as devID.
     */
    private Integer vrID;

    /**
     * Creates the six translators and registers a default composite service for each of the six
     * filter classes that decode records changes for.
     */
    public DeleteRouteGlobalInfoTask() {
        // Marks the task as a delete; the by-index community path in decode can switch it to
        // MODIFY.
        super(EOperationType.DELETE);

        this.asPathFilterTranslator = new QAsnAsPathFilterInfoListTranslator();
        this.communityFilterTranslator = new QAsnCommunityFilterInfoListTranslator();
        this.extCommunityFilterTranslator = new QAsnExtcommunityFilterInfoListTranslator();
        this.ipPrefixTranslator = new QAsnIpPrefixBaseInfoListTranslator();
        this.ipv6PrefixTranslator = new QAsnIpv6PrefixBaseInfoListTranslator();
        this.rdFilterTranslator = new QAsnRdFilterInfoListTranslator();
        //数据库相关

        this.addMoCompositeService(AsPathFilter.class, new DefaultCompositeService<AsPathFilter>(AsPathFilter.class));
        this.addMoCompositeService(CommunityFilter.class, new DefaultCompositeService<CommunityFilter>(CommunityFilter.class));
        this.addMoCompositeService(ExtendCommunityFilter.class, new DefaultCompositeService<ExtendCommunityFilter>(ExtendCommunityFilter.class));
        this.addMoCompositeService(PrefixFilter.class, new DefaultCompositeService<PrefixFilter>(PrefixFilter.class));
        this.addMoCompositeService(Ipv6PrefixFilter.class, new DefaultCompositeService<Ipv6PrefixFilter>(Ipv6PrefixFilter.class));
        this.addMoCompositeService(RdFilter.class, new DefaultCompositeService<RdFilter>(RdFilter.class));
    }

    @Override
    protected void decode(QAsnCreateRouteGlobalInfoReq req, Task task, IAsnTranslationContext context) throws VMFException {

        //从消息结构中获取devId， vrId;
        this.devID = req.oRouteGlobalInfo.iDevID;
        this.vrID  = req.oRouteGlobalInfo.poVrID;
        Collection<AsPathFilter> mos;

        // Each block below runs only when its list is non-null and non-empty. An absent or empty
        // list adds no change record for that class.
        if(null != req.oRouteGlobalInfo.lstAsPathFilterInfo && 0 < req.oRouteGlobalInfo.lstAsPathFilterInfo.size()) {
            this.asPathFilterTranslator.setDevID(this.devID);
            this.asPathFilterTranslator.setVrID(this.vrID);
            mos = new ArrayList();
            try {
                this.asPathFilterTranslator.decode(req.oRouteGlobalInfo.lstAsPathFilterInfo, mos, context);

            } catch (VMFException e) {
                // A decode failure is logged and rethrown, so no change record is added.
                LOGGER.error("lstAsPathFilterInfo decode failed {}", e);
                throw e;
            }
            Context ctx = context.getTransactionContext();
            IMOChangeRecord<AsPathFilter> record = ctx.addChangeRecord(AsPathFilter.class);
            record.addDelete(mos);

        }
        Collection<CommunityFilter> mos2;
        // Unlike the AS-path block, here and in the blocks after it a decode failure is only
        // logged. Execution goes on and records whatever the translator had already put into mos2,
        // which may be nothing.
        if(null != req.oRouteGlobalInfo.lstCommunityFilterInfo && 0 < req.oRouteGlobalInfo.lstCommunityFilterInfo.size()) {
            this.communityFilterTranslator.setDevID(this.devID);
            this.communityFilterTranslator.setVrID(this.vrID);
            mos2 = new ArrayList();
            try {
                this.communityFilterTranslator.decode(req.oRouteGlobalInfo.lstCommunityFilterInfo, mos2, context);
            } catch (VMFException e) {
                LOGGER.error("lstCommunityFilterInfo decode failed:{}", e);
            }

            Context ctx = context.getTransactionContext();
            IMOChangeRecord<CommunityFilter> record = ctx.addChangeRecord(CommunityFilter.class);
            // If any entry in the list carries the deleteCommunityByIndex attribute set to true,
            // the whole list is handled as a delete of basic community nodes rather than of the
            // filters themselves.
            boolean isBase = getAsnsDeleteCommunityByIndex(req.oRouteGlobalInfo.lstCommunityFilterInfo);
            if(isBase) {
                LOGGER.info("DeleteRouteGlobalTask decode baseRecord begin!");
                // For each decoded filter that has basic community nodes, three things happen. The
                // task's operation type becomes MODIFY, the nodes go into a BasicCommunityNode
                // delete record, and the filter is recorded as modified on its basicCommunityNodes
                // field. A filter whose node collection is null gets no record at all.
                for (CommunityFilter mo : mos2) {
                    if (null != mo.getBasicCommunityNodes()) {
                        setOperType(EOperationType.MODIFY);
                        IMOChangeRecord<BasicCommunityNode> baseRecord = ctx.addChangeRecord(BasicCommunityNode.class);
                        baseRecord.addDelete(mo.getBasicCommunityNodes());
                        record.addModify(mo, Arrays.asList("basicCommunityNodes"));
                    }
                }
            } else {
                // Without the by-index attribute, the decoded filters themselves are deleted.
                record.addDelete(mos2);
            }
        }

        Collection<ExtendCommunityFilter> mos3;

        // The extended community, IPv4 prefix, IPv6 prefix and RD blocks follow one pattern: set
        // the IDs, decode, log any failure, and record the decoded objects as deletes.
        if(null != req.oRouteGlobalInfo.lstExtcommunityFilterInfo && 0 < req.oRouteGlobalInfo.lstExtcommunityFilterInfo.size()) {
            this.extCommunityFilterTranslator.setDevID(this.devID);
            this.extCommunityFilterTranslator.setVrID(this.vrID);
            mos3 = new ArrayList();
            try {
                this.extCommunityFilterTranslator.decode(req.oRouteGlobalInfo.lstExtcommunityFilterInfo, mos3, context);
            } catch (VMFException e) {
                LOGGER.error("lstExtcommunityFilterInfo decode failed:{}", e);
            }
            Context ctx = context.getTransactionContext();
            IMOChangeRecord<ExtendCommunityFilter> record = ctx.addChangeRecord(ExtendCommunityFilter.class);
            record.addDelete(mos3);

        }

        Collection<PrefixFilter> mos4;
        if(null != req.oRouteGlobalInfo.lstIpPrefixInfo && 0 < req.oRouteGlobalInfo.lstIpPrefixInfo.size()) {
            this.ipPrefixTranslator.setDevID(this.devID);
            this.ipPrefixTranslator.setVrID(this.vrID);
            mos4 = new ArrayList();
            try {
                this.ipPrefixTranslator.decode(req.oRouteGlobalInfo.lstIpPrefixInfo, mos4, context);
            } catch (VMFException e) {
                LOGGER.error("lstIpPrefixInfo decode failed:{}", e);           }
            Context ctx = context.getTransactionContext();
            IMOChangeRecord<PrefixFilter> record = ctx.addChangeRecord(PrefixFilter.class);
            record.addDelete(mos4);

        }

        Collection<Ipv6PrefixFilter> mos5;
        if(null != req.oRouteGlobalInfo.lstIpv6PrefixInfo && 0 < req.oRouteGlobalInfo.lstIpv6PrefixInfo.size()) {
            this.ipv6PrefixTranslator.setDevID(this.devID);
            this.ipv6PrefixTranslator.setVrID(this.vrID);
            mos5 = new ArrayList();
            try {
                this.ipv6PrefixTranslator.decode(req.oRouteGlobalInfo.lstIpv6PrefixInfo, mos5, context);
            } catch (VMFException e) {
                LOGGER.error("lstIpv6PrefixInfo decode failed:{}", e);
            }
            Context ctx = context.getTransactionContext();
            IMOChangeRecord<Ipv6PrefixFilter> record = ctx.addChangeRecord(Ipv6PrefixFilter.class);
            record.addDelete(mos5);
        }

        Collection<RdFilter> mos6;
        if(null != req.oRouteGlobalInfo.lstRdFilterInfo && 0 < req.oRouteGlobalInfo.lstRdFilterInfo.size()) {
            this.rdFilterTranslator.setDevID(this.devID);
            this.rdFilterTranslator.setVrID(this.vrID);
            mos6 = new ArrayList();
            try {
                this.rdFilterTranslator.decode(req.oRouteGlobalInfo.lstRdFilterInfo, mos6, context);
            } catch (VMFException e) {
                LOGGER.error("lstRdFilterInfo decode failed:{}", e);
            }
            Context ctx = context.getTransactionContext();
            IMOChangeRecord<RdFilter> record = ctx.addChangeRecord(RdFilter.class);
            record.addDelete(mos6);
        }


    }

    @Override
    protected void encode(QAsnCreateRouteGlobalInfoRsp rsp, IAsnTranslationContext context) throws VMFException {
        // Echoes back the IDs stored by decode.
        rsp.oRouteGlobalInfo.iDevID = devID;
        rsp.oRouteGlobalInfo.poVrID = vrID;
        Context ctx = context.getTransactionContext();
        // Holds the outcome for each object in the transaction; it is looked up for every recorded
        // delete below.
        OperResult operResult = ctx.getOperResult();
        // failedNum counts objects with a nonzero error code and moNum counts every object
        // checked; together they pick the overall result code.
        int failedNum = 0;
        int moNum = 0;
        // A fresh result holder with an empty error list is created so that each failure can be
        // appended to it.
        rsp.oResult = new QAsnErrInfoReturn();
        rsp.oResult.errList = new QAsnErrInfoList();
        //AsPathFilter
        IMOChangeRecord<AsPathFilter> record = ctx.getChangeRecord(AsPathFilter.class);
        // Only delete entries are read. Community filters that the by-index path of decode
        // recorded as modifies are neither counted nor checked here.
        Collection<AsPathFilter> mos = record.getDeletes();
        moNum +=mos.size();
        for(AsPathFilter mo : mos){
            // A null error or an error code of 0 counts as success. Otherwise an error entry keyed
            // by the device ID and the AS-path index is added.
            ErrorInfo error = AsnTranslatorUtil.getMoWithRefOperResult(mo, operResult);
            if(null != error && 0 != error.getErrorCode()) {
                failedNum++;
                LOGGER.error("AsPathFilter failed devId:{}, index:{}", mo.getDevID(), mo.getAsPathIndex());
                rsp.oResult.errList.add(AsnTranslatorUtil.translate2QAsnErrInfo(error, mo.getDevID(), mo.getAsPathIndex()));
            }

        }

        //CommunityFilter
        IMOChangeRecord<CommunityFilter> record1 = ctx.getChangeRecord(CommunityFilter.class);
        Collection<CommunityFilter> mos1 = record1.getDeletes();
        moNum +=mos1.size();
        for(CommunityFilter mo : mos1){
            ErrorInfo error = AsnTranslatorUtil.getMoWithRefOperResult(mo, operResult);
            if(null != error && 0 != error.getErrorCode()) {
                failedNum++;
                LOGGER.error("CommunityFilter failed, devId:{}, nameOrNum:{}", mo.getDevID(), mo.getCmntyNameOrNum());
                // Community filter errors are keyed by the community name or number.
                rsp.oResult.errList.add(AsnTranslatorUtil.translate2QAsnErrInfo(error, mo.getDevID(), mo.getCmntyNameOrNum()));
            }

        }
        //ExtendCommunityFilter
        IMOChangeRecord<ExtendCommunityFilter> record2 = ctx.getChangeRecord(ExtendCommunityFilter.class);
        Collection<ExtendCommunityFilter> mos2 = record2.getDeletes();
        moNum +=mos2.size();
        for(ExtendCommunityFilter mo : mos2){
            ErrorInfo error = AsnTranslatorUtil.getMoWithRefOperResult(mo, operResult);
            if(null != error && 0 != error.getErrorCode()) {
                failedNum++;
                LOGGER.error("ExtendCommunityFilter failed devId:{}, index:{}", mo.getDevID(), mo.getIndexView());
                // Extended community errors are keyed by the index view.
                rsp.oResult.errList.add(AsnTranslatorUtil.translate2QAsnErrInfo(error, mo.getDevID(), mo.getIndexView()));
            }

        }

        //PrefixFilter
        IMOChangeRecord<PrefixFilter> record3 = ctx.getChangeRecord(PrefixFilter.class);
        Collection<PrefixFilter> mos3 = record3.getDeletes();
        moNum +=mos3.size();
        for(PrefixFilter mo : mos3){
            ErrorInfo error = AsnTranslatorUtil.getMoWithRefOperResult(mo, operResult);
            if(null != error && 0 != error.getErrorCode()) {
                failedNum++;
                LOGGER.error("PrefixFilter failed, devId:{},moName:{}", mo.getDevID(), mo.getName());
                // Prefix filter errors are keyed by the filter name; the IPv6 block below does the
                // same.
                rsp.oResult.errList.add(AsnTranslatorUtil.translate2QAsnErrInfo(error, mo.getDevID(), mo.getName()));
            }

        }

        //Ipv6PrefixFilter
        IMOChangeRecord<Ipv6PrefixFilter> record4 = ctx.getChangeRecord(Ipv6PrefixFilter.class);
        Collection<Ipv6PrefixFilter> mos4 = record4.getDeletes();
        moNum +=mos4.size();
        for(Ipv6PrefixFilter mo : mos4){
            ErrorInfo error = AsnTranslatorUtil.getMoWithRefOperResult(mo, operResult);
            if(null != error && 0 != error.getErrorCode()) {
                failedNum++;
                LOGGER.error("Ipv6PrefixFilter failed, devId:{},moName:{}", mo.getDevID(), mo.getName());
                rsp.oResult.errList.add(AsnTranslatorUtil.translate2QAsnErrInfo(error, mo.getDevID(), mo.getName()));
            }

        }

        //RdFilter
        IMOChangeRecord<RdFilter> record5 = ctx.getChangeRecord(RdFilter.class);
        Collection<RdFilter> mos5 = record5.getDeletes();
        moNum +=mos5.size();
        for(RdFilter mo : mos5){
            ErrorInfo error = AsnTranslatorUtil.getMoWithRefOperResult(mo, operResult);
            if(null != error && 0 !=  error.getErrorCode()) {
                failedNum++;
                LOGGER.error("RdFilter failed, devId:{},rdIndex:{}", mo.getDevID(), mo.getRdIndex());
                // The RD index is converted to a string for the error entry.
                rsp.oResult.errList.add(AsnTranslatorUtil.translate2QAsnErrInfo(error, mo.getDevID(), mo.getRdIndex().toString()));
            }

        }

        // Example with 4 recorded deletes: 0 failures give result 0, 1 failure satisfies 1 < 4 and
        // selects the middle code, and 4 failures fall through to the last code. With no recorded
        // deletes both counters are 0, so the result is 0.
        if(0 == failedNum) {
            rsp.oResult.result = 0;
        } else if(failedNum < moNum) {
            rsp.oResult.result = 1107499879;
        } else {
            rsp.oResult.result = 1107499878;
        }
    }

    @Override
    protected Integer getAsnBestEffort(QAsnCreateRouteGlobalInfoReq req) {
        // Supplies no best-effort value for this request type.
        return null;
    }

    @Override
    protected byte[] getAsnTaskFlag(QAsnCreateRouteGlobalInfoReq req) {
        // Supplies an empty task flag.
        return new byte[0];
    }

    /**
     * Returns true as soon as any community entry has an extra attribute named
     * deleteCommunityByIndex with the value true, comparing the strings that AsnUtil.strValue
     * produces. A null list, entries without extra attributes, or no match give false.
     */
    public boolean getAsnsDeleteCommunityByIndex(QAsnCommunityFilterInfoList asns) throws VMFException {
        if(null == asns) {
            LOGGER.error("isDeleteCommunityByIndex  asn is null!");
            return false;
        }
        for (Object objAsn : asns) {
            // The list elements are raw objects and are cast directly, so an element of another
            // type would throw ClassCastException.
            QAsnCommunityFilterInfo asn = (QAsnCommunityFilterInfo) objAsn;
            if(null != asn.poExAttrList) {
                for(Object obj : asn.poExAttrList) {
                    QAsnNameAndValueString asnString =(QAsnNameAndValueString) obj;
                    if("deleteCommunityByIndex".equals(AsnUtil.strValue(asnString.name)) && "true".equals(AsnUtil.strValue(asnString.value))) {
                        return true;
                    }
                }
            }

        }
        return false;
    }

}
