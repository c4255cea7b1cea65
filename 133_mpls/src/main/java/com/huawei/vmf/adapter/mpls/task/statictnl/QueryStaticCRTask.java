/*
 * Answers a static CR tunnel query by FDN on top of the base query-by-FDN task, adding device
 * lookups to the database result before encoding. queryFromDB takes the tunnels the base class
 * loads and fills remainBwCt0 from the device when isQueryRemainBw is set. It then lets an
 * extension point add bandwidth data, and when allowed syncs running status from the device and
 * saves lspStatus. decodeFdns and getFiterFieldNames change their behaviour when extension points
 * are registered. encodeMO depends on the Task stored by executeTask, so executeTask must be
 * entered before any MO is encoded.
 */
package com.huawei.vmf.adapter.mpls.task.statictnl;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnStaticCRTunnelInfoList;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnQueryStaticCRReq;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnQueryStaticCRRsp;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.extendpoint.mpls.task.IQueryStaticCRTask;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.task.DefaultQueryByFDNTask;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslationContext;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.mpls.fdn.IStaticTunnelFdnParserExtPoint;
import com.huawei.vmf.adapter.fservice.mpls.fdn.StaticTunnelFdnParser;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.StaticTunnel;
import com.huawei.vmf.adapter.mpls.common.MplsUtil;
import com.huawei.vmf.adapter.mpls.dao.MplsDao;
import com.huawei.vmf.adapter.mpls.dao.MplsDevDao;
import com.huawei.vmf.adapter.mpls.translation.asn.QAsnStaticCRTunnelInfoTranslator;
import com.huawei.vmf.common.extendpoint.ExtendPointServiceMgr;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.quarania.fstru.FStruct;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.Assert;
import org.springframework.util.CollectionUtils;

/**
 * 查询静态tunnel的handler语义
 * 
 */
public class QueryStaticCRTask
        extends DefaultQueryByFDNTask<QAsnQueryStaticCRReq, QAsnQueryStaticCRRsp, StaticTunnel> {
    private static final Logger LOGGER = LoggerFactory.getLogger(QueryStaticCRTask.class);
    
    /**
     * When true, queryFromDB copies each tunnel's CT0 remaining bandwidth from the device and
     * calls the extension point for extra bandwidth data.
     */
    private boolean isQueryRemainBw;
    
    /**
     * When true, queryFromDB syncs tunnel status from the device and saves lspStatus, but only if
     * the extension point is absent or reports support.
     */
    private boolean isQueryRunningStatus;
    
    /**
     * 
     * 静态tunnel查询请求的接口描述：若查询运行状态，则需要查询设备并保存到数据库
     * 
     * @param fdns 待查询对象的fdn
     * @param rspQueryResults 查询结果
     * @param operResult 操作结果
     * @param isQueryRemainBw 是否查询剩余带宽
     * @param isQueryRunningStatus 是否查询隧道运行状态
     */
    public QueryStaticCRTask(Collection<QAsnUniResID> fdns,
            QAsnStaticCRTunnelInfoList rspQueryResults, QAsnErrInfoReturn operResult,
            Boolean isQueryRemainBw, Boolean isQueryRunningStatus) {
        // The null third argument and the two trailing true flags are passed to the base task
        // unchanged.
        super(fdns, MplsUtil.getStaticTunnelFdnParser(), null,
                new QAsnStaticCRTunnelInfoTranslator(), rspQueryResults, operResult, true, true);
        // A null Boolean turns the lookup on, so passing (null, false) gives isQueryRemainBw true
        // and isQueryRunningStatus false.
        this.isQueryRemainBw = (null == isQueryRemainBw) ? true : isQueryRemainBw;
        this.isQueryRunningStatus = (null == isQueryRunningStatus) ? true : isQueryRunningStatus;
    }
    
    /**
     * Holds the task of the current run; encodeMO dereferences it to read the sender of the
     * request message.
     */
    private Task task;
    
    @Override
    protected void executeTask(QAsnQueryStaticCRReq req, QAsnQueryStaticCRRsp rsp, Task task) {
        // Stored before delegating so that encodeMO sees the current task rather than null during
        // the base run.
        this.task = task;
        super.executeTask(req, rsp, task);
    }
    
    @Override
    protected FStruct encodeMO(QAsnQueryStaticCRReq req, QAsnQueryStaticCRRsp rsp, VmfMO mo)
            throws VMFException {
        
        Assert.notNull(getTranslator(), "translator must not be null!");
        
        FStruct asn = null;
        
        // 进行Asn的转换
        AsnTranslationContext context = new AsnTranslationContext();
        Context cxt = new Context();
        // Records the task's current error code against this MO in a fresh transaction context,
        // which reaches the translator through the translation context.
        cxt.addMoOperResult(mo, this.getResult().getErrorCode());
        context.setTransactionContext(cxt);
        
        // 请求来自NBI进程时，标记不返回LstBandWidthAttr
        if (this.task.getMsg().mheader.senderProcID == '\u0400') {
            // Only a property is set here; leaving the attribute out is up to the translator, and
            // the error-level log is written for every such encode.
            context.addProperty("lspHopAsnLstBandWidthAttr", "nbi");
            LOGGER.error("QAsnQueryStaticCRReq from NBI, rsp will not have LstBandWidthAttr when tunnel is EGRESS and UNIDIRECTIONAL");
        }
        
        asn = getTranslator().encode(mo, context);
        
        return asn;
    }
    
    /**
     * 覆盖父类方法，存在扩展点时通过静态隧道fdn解析器获取对象
     */
    @Override
    protected List<StaticTunnel> decodeFdns(Collection<QAsnUniResID> fdns) {
        // Only the presence of this extension point is checked; none of its methods is called
        // here.
        IStaticTunnelFdnParserExtPoint ext =
                (IStaticTunnelFdnParserExtPoint) ExtendPointServiceMgr.getInstance().getExtendPoitService(
                        IStaticTunnelFdnParserExtPoint.class);
        
        // 如果存在扩展点：通过getIndexMos(fdns)方法获取对象
        if (ext != null) {
            StaticTunnelFdnParser fdnPaser = new StaticTunnelFdnParser();
            // Each strFDN is converted with StringUtil.globalString and kept in request order for
            // the parser.
            Collection<String> fdnStrs = new ArrayList<String>(fdns.size());
            for (QAsnUniResID asn : fdns) {
                fdnStrs.add(StringUtil.globalString(asn.strFDN));
            }
            Collection<StaticTunnel> tunnels = fdnPaser.getIndexMos(fdnStrs);
            
            // A null or empty parse result becomes a new empty list rather than null, and any
            // other result is copied into a new ArrayList.
            return CollectionUtils.isEmpty(tunnels) ? new ArrayList<StaticTunnel>(0)
                    : new ArrayList<StaticTunnel>(tunnels);
            
        }
        else {
            // Without the extension point, decoding is left entirely to the base class.
            return super.decodeFdns(fdns);
        }
    }
    
    /**
     * 获取指定字段的过滤字段
     * 
     * @return 过滤字段名
     */
    protected String[] getFiterFieldNames() {
        
        // Looked up on every call, so the field names follow whichever extension point is
        // registered at that moment.
        IQueryStaticCRTask extPoint =
                (IQueryStaticCRTask) ExtendPointServiceMgr.getInstance().getExtendPoitService(
                        IQueryStaticCRTask.class);
        if (null != extPoint) {
            getLogger().info("extPoint is not null.");
            return extPoint.getFiterFieldNames();
        }
        else {
            getLogger().info("extPoint is null.");
            return new String[] {"devID", "vrID", "tunnelName"};
        }
    }
    
    /**
     * 
     * 查询数据库，由于需要解析指定的参数，因此需要实现查询方法 支持的隧道类型：静态隧道
     * 
     * @return {@inheritDoc}
     * @throws VMFException
     */
    @Override
    protected Collection<StaticTunnel> queryFromDB() throws VMFException {
        try {
            // The base result is changed in place, and the same tunnel objects are returned with
            // the extra fields set.
            Collection<StaticTunnel> dbStaticTunnels = super.queryFromDB();
            if (isQueryRemainBw) {
                Collection<StaticTunnel> devStaticTunnels =
                        MplsDevDao.newInstance().queryRemainBw(dbStaticTunnels);
                // Nested scan matched by equals, which copies only remainBwCt0 from the first
                // matching device tunnel. A DB tunnel with no match keeps its stored value, and 3
                // DB with 3 device tunnels take up to 9 comparisons.
                for (StaticTunnel dbStaticTunnel : dbStaticTunnels) {
                    for (StaticTunnel devStaticTunnel : devStaticTunnels) {
                        if (devStaticTunnel.equals(dbStaticTunnel)) {
                            dbStaticTunnel.setRemainBwCt0(devStaticTunnel.getRemainBwCt0());
                            break;
                        }
                    }
                    
                }
                
                // 通过扩展点补充带宽信息
                queryExtendBandWidth(dbStaticTunnels);
            }
            
            IQueryStaticCRTask extPoint =
                    (IQueryStaticCRTask) ExtendPointServiceMgr.getInstance().getExtendPoitService(
                            IQueryStaticCRTask.class);
            
            // Both conditions must hold, so a registered extension returning false skips the sync
            // even when isQueryRunningStatus is true.
            if (null == extPoint || extPoint.isSupportStaticTnlRunningStatus()) {
                if (isQueryRunningStatus) {
                    Map<VmfMO, ErrorInfo> moResults = new HashMap<VmfMO, ErrorInfo>();
                    // The device DAO fills moResults with a per-tunnel outcome, which
                    // saveStaticState uses to choose which tunnels to persist.
                    MplsDevDao.newInstance().syncStaticTunnelStatus(dbStaticTunnels, moResults);
                    saveStaticState(dbStaticTunnels, moResults);
                }
            }
            return dbStaticTunnels;
        }
        catch (VMFException e) {
            // Any VMFException from the DB query, bandwidth lookup, extension point or status sync
            // is rethrown as this single code without the original cause.
            throw new VMFException(VMF_ADP_QUERY_RECORD_NOT_EXIST);
        }
    }
    
    /**
     * 查询记录不存在的错误码
     */
    public static final int VMF_ADP_QUERY_RECORD_NOT_EXIST = 1107498866;
    
    /**
     * Persists only the lspStatus field through a change record merged by MplsDao, for tunnels
     * whose sync result has error code 0; tunnels with any other code are logged and left out.
     */
    private void saveStaticState(Collection<StaticTunnel> mos, Map<VmfMO, ErrorInfo> moResults) {
        if (CollectionUtils.isEmpty(mos)) {
            getLogger().error("mos is empty.");
            return;
        }
        Context ctx = new Context();
        IMOChangeRecord<StaticTunnel> record = ctx.addChangeRecord(StaticTunnel.class);
        Collection<String> fieldNames = Arrays.asList(new String[] {"lspStatus"});
        for (StaticTunnel mo : mos) {
            ErrorInfo err = MplsUtil.getMOOperResult(mo, moResults);
            if (err.getErrorCode() != 0) {
                getLogger()
                        .error(
                                "sync revp tunnel status fialed, tunnel = {}, error = {}",
                                mo,
                                err);
                continue;
            }
            record.addModify(mo, fieldNames);
        }
        try {
            // Failures are logged but not rethrown, so a failed save does not make the query
            // itself fail.
            MplsDao.newInstance(ctx).merge(false, StaticTunnel.class);
        }
        catch (VMFException e) {
            getLogger().error("QueryTnlRunStatusFromNETask saveState failed!", e);
        }
    }
    
    /**
     * 通过扩展点查询隧道的扩展带宽
     * 
     * @param dbStaticTunnels 静态隧道
     * @throws VMFException VMF异常
     */
    private void queryExtendBandWidth(Collection<StaticTunnel> dbStaticTunnels)
            throws VMFException {
        // With no registered extension point, no extra bandwidth is added and the tunnels are left
        // as they are.
        IQueryStaticCRTask extPoint =
                (IQueryStaticCRTask) ExtendPointServiceMgr.getInstance().getExtendPoitService(
                        IQueryStaticCRTask.class);
        if (null != extPoint) {
            extPoint.queryExtendBandWidth(dbStaticTunnels);
        }
    }
}
