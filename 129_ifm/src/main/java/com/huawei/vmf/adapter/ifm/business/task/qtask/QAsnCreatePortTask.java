/*
 * Handles a port-creation request in a configuration task. decode rejects ports that already exist
 * in the database and records each remaining port as an Interface create; it also records any
 * member port list as a TrunkIf modify. postDecode fills missing Lag and LagMemberIf defaults for
 * LAG-type requests. encode first copies trunk data from the device into the database, then builds
 * a result for each port and an error list. When an IQAsnCreatePortTaskExtPoint service is
 * registered, that service supplies the composite services, the decode step and the encode step.
 * The failedIfs and createIfMap fields are filled by the default decode and read by encode, so
 * decode must run first on the same instance.
 */
package com.huawei.vmf.adapter.ifm.business.task.qtask;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoList;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_interface_model.QAsnCreatePort;
import com.huawei.network.qasn.m_q_interface_model.QAsnPortResultRsp;
import com.huawei.network.qasn.m_q_interface_op.QAsnCreatePortReq;
import com.huawei.network.qasn.m_q_inventory_interface_model.QAsnPortDetailInfo;
import com.huawei.network.qasn.m_q_inventory_interface_model.QAsnPortMemberInfo;
import com.huawei.network.qasn.m_q_inventory_interface_model.QAsnPortResult;
import com.huawei.uflight.neframe.mo.MO;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.extendpoint.ifm.task.IQAsnCreatePortTaskExtPoint;
import com.huawei.vmf.adapter.extendpoint.ifm.task.IQAsnGetPortDetailInfoFor98VRPTaskExtPoint;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.service.DefaultMOService;
import com.huawei.vmf.adapter.framework.service.ICompositeService;
import com.huawei.vmf.adapter.framework.service.IMOService;
import com.huawei.vmf.adapter.framework.service.OperResult;
import com.huawei.vmf.adapter.framework.task.AbstractConfigQTask;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.schema.QuerySchemaTranslatorContext;
import com.huawei.vmf.adapter.fservice.ifm.fdn.InterfaceFdnParser;
import com.huawei.vmf.adapter.fservice.ifm.fdn.TrunkMemberIfFdnParser;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.ifm.model.Ipv4Address;
import com.huawei.vmf.adapter.fservice.ifm.model.Lag;
import com.huawei.vmf.adapter.fservice.ifm.model.LagMemberIf;
import com.huawei.vmf.adapter.fservice.ifm.model.TrunkIf;
import com.huawei.vmf.adapter.fservice.ifm.model.TrunkMemberIf;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.adapter.ifm.business.task.InterfaceCompositeService;
import com.huawei.vmf.adapter.ifm.business.translation.ifm.QAsnPortDetailInfoTranslator;
import com.huawei.vmf.adapter.ifm.business.translation.trunk.QAsnPortMemberInfoTranslator;
import com.huawei.vmf.adapter.ifm.dao.InterfaceDao;
import com.huawei.vmf.common.extendpoint.ExtendPointServiceMgr;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.springframework.util.CollectionUtils;

/**
 * create port的vmf adapter对接处理类。
 */
public class QAsnCreatePortTask
        extends AbstractConfigQTask<QAsnCreatePortReq, QAsnPortResultRsp>
{
    /**
     * eth-trunk类型的端口类型值
     */
    private static final int LAG_PORT_TYPE = 65539;

    /**
     * eth-trunk的允许最小的UP成员端口数量
     */
    private static final int DEFAULT_MIN_UP_NUM = 1;

    /**
     * eth-trunk的成员端口优先级默认值：32768
     */
    private static final int DEFAULT_PRIORITY = 32768;

    /**
     * Interface类型FDN解析器
     */
    private final InterfaceFdnParser fdnParser = new InterfaceFdnParser();

    /**
     * IfTrunkMember类型FDN解析器
     */
    private final TrunkMemberIfFdnParser fdnMemParser = new TrunkMemberIfFdnParser();

    /**
     * 处理失败的接口信息
     */
    private final Map<Interface, ErrorInfo> failedIfs = new HashMap<>();

    /**
     * QAsnPortDetailInfo到Interface的转换器
     */
    private final IAsnTranslator<QAsnPortDetailInfo, Interface> translator;

    /**
     * QAsnPortMemberInfo到TrunkMemberIf的转换器
     */
    private final QAsnPortMemberInfoTranslator memTranslator;

    /**
     * 新建接口与其端口详细信息的映射
     */
    private final Map<Interface, QAsnPortDetailInfo> createIfMap = new HashMap<>();

    /**
     * 构造方法
     */
    public QAsnCreatePortTask()
    {
        super(EOperationType.CREATE);
        translator = new QAsnPortDetailInfoTranslator();
        memTranslator = new QAsnPortMemberInfoTranslator();

        // A registered extension point supplies every composite service from its map; the default
        // InterfaceCompositeService for Interface is added only when no extension point exists.
        IQAsnCreatePortTaskExtPoint extPnt = (IQAsnCreatePortTaskExtPoint)ExtendPointServiceMgr
                .getInstance().getExtendPoitService(IQAsnCreatePortTaskExtPoint.class);

        if (null != extPnt)
        {
            Map<Class<? extends VmfMO>, ICompositeService> moCompositeServices = extPnt
                    .getMoCompositeService();

            Collection<Map.Entry<Class<? extends VmfMO>, ICompositeService>> services = moCompositeServices
                    .entrySet();

            for (Map.Entry<Class<? extends VmfMO>, ICompositeService> service : services)
            {
                addMoCompositeService(service.getKey(), service.getValue());
            }
        }
        else
        {
            addMoCompositeService(Interface.class,
                    new InterfaceCompositeService(Interface.class));
        }
    }

    @Override
    protected void decode(QAsnCreatePortReq req, Task task,
            IAsnTranslationContext asnTranslatorContext)
    {
        // The lookup is repeated on each call. When the extension point handles decoding,
        // failedIfs and createIfMap stay empty, so the default encode path would report only the
        // change-record interfaces.
        IQAsnCreatePortTaskExtPoint extPnt = (IQAsnCreatePortTaskExtPoint)ExtendPointServiceMgr
                .getInstance().getExtendPoitService(IQAsnCreatePortTaskExtPoint.class);

        // 定义了扩展点走扩展点处理，否则走默认处理
        if (null != extPnt)
        {
            extPnt.decode(req, asnTranslatorContext);
        }
        else
        {
            // One create record collects every new Interface in the request, and encode later
            // reads its results from this record.
            IMOChangeRecord<Interface> moChangeRecord = asnTranslatorContext
                    .getTransactionContext().addChangeRecord(Interface.class);

            try
            {
                for (Object object : req.portInfoList)
                {
                    // Each list element is cast to QAsnCreatePort; an element of another type
                    // throws ClassCastException, which the VMFException handler does not catch.
                    QAsnCreatePort port = (QAsnCreatePort)object;

                    // A port whose index yields no Interface is skipped without any trace, so it
                    // appears in neither the result list nor the error list.
                    Interface indexMo = fdnParser.getIndexMo(port.portInfo.portIndex);

                    if (null != indexMo)
                    {
                        // 进行冲突校验，新增端口必须是不存在的端口
                        List<Interface> filterMos = new ArrayList<Interface>();
                        filterMos.add(indexMo);

                        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
                        Collection<Interface> mos = dao.queryByKey(Interface.class, filterMos,
                                false);

                        // A port found in the database gets no create record. It is kept in
                        // failedIfs with its error code and reported by encode as a failed result
                        // and an error entry.
                        if (!CollectionUtils.isEmpty(mos))
                        {
                            // 现网已存在该端口，不允许新增
                            failedIfs.put(indexMo,
                                    new ErrorInfo(1107498865));
                            continue;
                        }

                        // 对QIFNM_PORTDETAIL_INFO进行转换
                        translator.decode(port.portInfo, indexMo, asnTranslatorContext);
                        moChangeRecord.addCreate(indexMo);

                        // 对于TRUNK类型的端口，可能会携带成员端口信息，所以在此进行转换一份
                        decodeMemberInfoList(port, indexMo, asnTranslatorContext);

                        // 用于返回时的IP地址信息查询
                        createIfMap.put(indexMo, port.portInfo);
                    }
                }
            }
            catch (VMFException e)
            {
                // A VMFException stops the loop: ports already recorded stay in the change record,
                // later ports are never decoded, and the exception is only logged.
                getLogger().error("QAsnCreatePortReq decode failed.", e);
            }
        }
    }

    @Override
    protected void postDecode(QAsnCreatePortReq req, Task task,
            IAsnTranslationContext asnTranslatorContext)
    {
        // 是否支持获取设备子端口信息
        Object getPortDetailInfoTaskForVRP = ExtendPointServiceMgr.getInstance()
                .getExtendPoitService(IQAsnGetPortDetailInfoFor98VRPTaskExtPoint.class);
        // Defaults are filled only when the VRP port-detail extension point is registered and the
        // request's portType equals LAG_PORT_TYPE; otherwise Lag values stay as decoded.
        if (null != getPortDetailInfoTaskForVRP && req.portType == LAG_PORT_TYPE)
        {
            // ---------------------- Trunk专属的参数默认值填充 ----------------------
            // 在执行此步骤可以保证req对应的mo实体以及被执行了translator的decode
            // 转换结果在asnTranslatorContext中的mo结构中

            Set<Lag> mos = asnTranslatorContext.getTransactionContext()
                    .getChangeRecord(Lag.class).getAllChanges();

            // A null or empty change set leaves nothing to fill.
            if (mos != null && !mos.isEmpty())
            {
                for (Lag lagMo : mos)
                {
                    processLag(lagMo);
                }
            }

            // 对于trunk类型的端口，将其成员端口中与mo无关的且必填的值进行默认填充
            Set<LagMemberIf> lagMemberMos = asnTranslatorContext.getTransactionContext()
                    .getChangeRecord(LagMemberIf.class).getAllChanges();

            if (lagMemberMos != null && !lagMemberMos.isEmpty())
            {
                for (LagMemberIf lagMember : lagMemberMos)
                {
                    processLagMember(lagMember);
                }
            }
        }
    }

    /**
     * 对eth-trunk的成员端口进行参数默认值填充
     * 
     * @param lagMember 成员端口
     */
    private void processLagMember(LagMemberIf lagMember)
    {
        // Only null fields are filled, so any value set by decode is kept; for example, a member
        // decoded with priority 100 keeps 100, while a null priority becomes DEFAULT_PRIORITY.
        if (lagMember.getIfState() == null)
        {
            lagMember.setIfState(LagMemberIf.IF_STATE_ENUM.DOWN);
        }

        if (lagMember.getStatus() == null)
        {
            lagMember.setStatus(LagMemberIf.STATUS_ENUM.UN_SELECTED);
        }

        if (lagMember.getActorPortPriority() == null)
        {
            lagMember.setActorPortPriority(DEFAULT_PRIORITY);
        }
    }

    /**
     * 对eth-trunk进行参数默认值填充
     * 
     * @param lagMo eth-trunk
     */
    private void processLag(Lag lagMo)
    {

        // rcvTimeOutType默认为慢速
        if (lagMo.getRcvTimeoutType() == null)
        {
            // Each Lag field gets its default only when it is still null after decode, which
            // follows the same rule as processLagMember.
            lagMo.setRcvTimeoutType(Lag.RCV_TIMEOUT_TYPE_ENUM.SLOW);
        }

        // 最小活动端口数量，默认为1
        if (lagMo.getMinUpNum() == null)
        {
            lagMo.setMinUpNum(DEFAULT_MIN_UP_NUM);
        }

        // 接受模式，默认接受
        if (lagMo.getReceiveMode() == null)
        {
            lagMo.setReceiveMode(Lag.RECEIVE_MODE_ENUM.DOUBLE);
        }

        // 工作模式
        if (lagMo.getWorkMode() == null)
        {
            lagMo.setWorkMode(Lag.WORK_MODE_ENUM.STATIC);
        }

        // 恢复模式
        if (lagMo.getRevertMode() == null)
        {
            lagMo.setRevertMode(Lag.REVERT_MODE_ENUM.ENABLE);
        }

        // 负载分担模式和哈希方法
        if (lagMo.getLoadType() == null)
        {
            // The hash type is set only together with a missing load type, so a request that
            // carries a load type but no hash type leaves the hash type null.
            lagMo.setLoadType(Lag.LOAD_TYPE_ENUM.NOSHARE);
            lagMo.setHashType(Lag.HASH_TYPE_ENUM.AUTO);
        }

        // eth-trunk优先级 默认为32768
        if (lagMo.getPriority() == null)
        {
            lagMo.setPriority(DEFAULT_PRIORITY);
        }
    }

    /**
     * TrunkMemberIf2TrunkMember
     * 
     * @param port port对象
     * @param indexMo interface对象
     * @param asnTranslatorContext 上下文
     */
    private void decodeMemberInfoList(QAsnCreatePort port, Interface indexMo,
            IAsnTranslationContext asnTranslatorContext)
    {
        try
        {
            // 非trunk类型端口不处理
            if (null == port.memberInfoList)
            {
                // A port without a member list is not treated as a trunk, and no TrunkIf record is
                // made.
                return;
            }

            // 先构建出trunk
            TrunkIf mo = (TrunkIf)asnTranslatorContext.getProperty(TrunkIf.class.getName());

            // The TrunkIf is cached in a context property under its class name, so several port
            // entries in one request share one object. The first entry builds it from indexMo's
            // devID, vrID and ifName.
            if (null == mo)
            {
                mo = new TrunkIf();

                mo.setDevID(indexMo.getDevID());
                mo.setVrID(indexMo.getVrID());
                mo.setIfName(indexMo.getIfName());
            }

            /*
             * 因为mo的返回结果中成员端口列表是不可更改的，此处需要先获取再操作，否则重复的转换会导致出错
             */
            Collection<TrunkMemberIf> trunkMemberIfs = mo.getTrunkMemberIfs();
            // The existing member collection is reused so that later entries append to it; a fresh
            // list is sized to this port's member count.
            if (null == trunkMemberIfs)
            {
                trunkMemberIfs = new ArrayList<>(port.memberInfoList.size());
            }

            // 每个Interface的成员端口列表都是trunk的modify操作,并且每个独占一个change record
            IMOChangeRecord<TrunkIf> moChangeRecord = asnTranslatorContext
                    .getTransactionContext().addChangeRecord(TrunkIf.class);

            // 因为可能在多个端口段中，所以这里需要放入属性中
            asnTranslatorContext.addProperty(TrunkIf.class.getName(), mo);

            // Each element is cast to QAsnPortMemberInfo; its memberPortIndex is parsed into a
            // TrunkMemberIf, and the member takes the trunk's ifName before translation.
            for (Object obj : port.memberInfoList)
            {
                // memberInfo中只会携带idx，不需要再去初始化其他属性
                QAsnPortMemberInfo portMember = (QAsnPortMemberInfo)obj;

                TrunkMemberIf moMem = (TrunkMemberIf)fdnMemParser.getIndexMo(portMember.memberPortIndex);
                // 设备ifName 需要与trunk名字保持一致
                moMem.setIfName(mo.getIfName());

                memTranslator.decode(portMember, moMem, asnTranslatorContext);
                // Members from every port entry accumulate in the same collection because the
                // TrunkIf object is shared.
                trunkMemberIfs.add(moMem);
            }

            // 设置mo的成员端口
            mo.setTrunkMemberIfs(trunkMemberIfs);

            // 添加修改
            List<String> lstChg = new ArrayList<String>();
            lstChg.add("trunkMemberIfs");
            // Each call adds a separate change record with a modify of the shared TrunkIf limited
            // to the trunkMemberIfs attribute.
            moChangeRecord.addModify(mo, lstChg);
        }
        catch (VMFException e)
        {
            getLogger().error("QAsnCreatePortReq decode decodeMemberInfoList failed.", e);
        }
    }

    @Override
    protected void encode(QAsnPortResultRsp rsp, IAsnTranslationContext asnTranslatorContext)
    {
        // The device-to-database trunk sync runs before the extension-point check, so it runs on
        // both the extension and the default path.
        syncTrunkIfInDev(asnTranslatorContext);
        
        IQAsnCreatePortTaskExtPoint extPoint = (IQAsnCreatePortTaskExtPoint)ExtendPointServiceMgr
                .getInstance().getExtendPoitService(IQAsnCreatePortTaskExtPoint.class);

        if (null != extPoint)
        {
            extPoint.encode(rsp, asnTranslatorContext);
        }
        else
        {
            OperResult operResult = asnTranslatorContext.getTransactionContext()
                    .getOperResult();

            Set<Interface> interfaces = asnTranslatorContext.getTransactionContext()
                    .getChangeRecord(Interface.class).getAllChanges();

            // Each Interface in the change record yields exactly one port result. Its status comes
            // from the operation result for that object, which may be a failure even when the
            // outer return code was normal.
            for (Interface inf : interfaces)
            {
                QAsnPortResult portResult = new QAsnPortResult();
                // 填充索引信息
                portResult.portIndex = fdnParser.getUniResID(inf);

                // 外层可能是正常返回码，此时等到mo结果转换过后有可能不是正常返回码，此时则需要进行处理
                portResult.result = AsnTranslatorUtil.getMoQAsnSingleReturn(inf,
                        operResult);
                rsp.portResultList.add(portResult);

                // 成功的端口需处理无编号地址
                if (portResult.result.isSuccess)
                {
                    // Only interfaces created by this task's decode have an entry here; the null
                    // check skips any other interface.
                    QAsnPortDetailInfo portDetail = createIfMap.get(inf);

                    // 只有本次新建的接口才有端口详细信息
                    if (null != portDetail)
                    {
                        insertUnnumberIPAddr(inf, portDetail);
                    }
                }
            }

            QAsnErrInfoList errlist = new QAsnErrInfoList();

            // Each pre-check failure adds a failed port result and an error entry carrying the
            // interface's devID and FDN, placed after the results for the change-record
            // interfaces.
            for (Map.Entry<Interface, ErrorInfo> interfaceErrorInfoEntry : this.failedIfs.entrySet())
            {
                QAsnPortResult portResult = new QAsnPortResult();
                portResult.portIndex = fdnParser.getUniResID(interfaceErrorInfoEntry.getKey());
                ErrorInfo errorInfo = interfaceErrorInfoEntry.getValue();
                portResult.result = AsnTranslatorUtil.translate2QAsnSingleReturn(errorInfo);
                rsp.portResultList.add(portResult);
                errlist.add(AsnTranslatorUtil.translate2QAsnErrInfo(
                        errorInfo, interfaceErrorInfoEntry.getKey().getDevID(),
                        interfaceErrorInfoEntry.getKey().getFdn()));
            }

            // The overall return is built from the change-record interfaces alone. A null error
            // list is replaced with an empty one so the pre-check errors can be appended.
            QAsnErrInfoReturn oResult = AsnTranslatorUtil.getMosQAsnErrInfoReturn(
                    interfaces, asnTranslatorContext.getTransactionContext().getOperResult());

            if (null == oResult.errList)
            {
                oResult.errList = new QAsnErrInfoList();
            }

            oResult.errList.addAll(errlist);

            if (!errlist.isEmpty())
            {
                // Any pre-check failure replaces the overall result code with this fixed value,
                // even when every recorded interface succeeded.
                oResult.result = 1107499878;
            }

            // 需要返回错误列表，此处进行填充
            rsp.result = oResult;
        }
    }

    /**
     * Queries the device for trunk attributes of each created interface and inserts into the
     * database any device TrunkIf that the database lacks, in a transaction of its own.
     */
    private void syncTrunkIfInDev(IAsnTranslationContext asnTranslatorContext)
    {
        // 查询设备中的数据,确认数据库中的trunk是否是最新的,如果是,就不进行同步,如果不是,就更新数据库中的信息
        IMOService moService = new DefaultMOService();
        Set<Interface> queryMos = asnTranslatorContext
                .getTransactionContext().getChangeRecord(Interface.class).getAllChanges();
        List<String> queryProperties = Arrays.asList("ifName", "trunkType", "maxUpNum", "promptDelay", "minUpNum", "supportPrmpt");
        // One query job is added per interface, keyed by its devID and limited to the trunk
        // attributes listed above.
        queryMos.forEach(ifm -> {
            QuerySchemaTranslatorContext queryContext = new QuerySchemaTranslatorContext(ifm.getDevID());
            queryContext.addQueryAttributes(FeatureName.IFMTRUNK, ifm, queryProperties);
            moService.addQueryJob(queryContext);
        });
        try {
            // A failed device query is logged and ends the sync, but encode still goes on to build
            // the response.
            moService.poll();
        } catch (VMFException e) {
            getLogger().error("query trunk interface in dev failed", e);
            return;
        }
        // Results are collected once per distinct devID, so a device with several created
        // interfaces is read once, and the TrunkIf results of all devices are merged into one set.
        Set<TrunkIf> trunkInDev = queryMos.stream()
                .map(MO::getDevID)
                .collect(Collectors.toSet())
                .stream()
                .map(devID -> moService.getQueryContext(devID).getQueryResult(TrunkIf.class))
                .flatMap(Collection::stream)
                .collect(Collectors.toSet());
        if (trunkInDev.isEmpty()) {
            getLogger().info("query trunk interface from device is empty.");
            return;
        }

        // A separate Context holds the inserts; it is committed on success and rolled back on any
        // VMFException, and neither outcome affects the port results.
        Context context = new Context(true);
        try {
            // 根据设备侧的查询语句构建条件一致的TrunkIf集合
            Set<TrunkIf> queryCondition = constructQueryCondition(queryMos);
            // Database trunks are matched on ifName, devID and vrID against one condition per
            // created interface.
            Collection<TrunkIf> trunkInDB = DaoFactory.getInstance().
                    getDefaultVmfDao(null).queryByFields(TrunkIf.class, new String[]{"ifName", "devID", "vrID"}, queryCondition, false);

            generateMOChanges(context, trunkInDB, trunkInDev, queryCondition);
            DaoFactory.getInstance().getDefaultDao(context).merge(TrunkIf.class, false);
            context.commit();
        } catch (VMFException e) {
            getLogger().error("insert into trunkIf failed", e);
            context.rollback();
        }
    }

    /**
     * 根据接口的devID、vrID和ifName构建TrunkIf查询条件
     */
    private Set<TrunkIf> constructQueryCondition(Collection<Interface> queryMos) {
        // Each condition holds only devID, vrID and ifName; because they are collected into a set,
        // interfaces that are equal under TrunkIf.equals give one condition.
        return queryMos.stream().map(ifm -> {
            TrunkIf trunkIf = new TrunkIf();
            trunkIf.setDevID(ifm.getDevID());
            trunkIf.setVrID(ifm.getVrID());
            trunkIf.setIfName(ifm.getIfName());
            return trunkIf;
        }).collect(Collectors.toSet());
    }

    /**
     * 添加TrunkIf
     * @param context 本次事务context
     * @param trunkInDB 数据库查询到的trunk接口
     * @param trunkInDev 设备侧查询到的trunk接口
     * @param queryCondition 设备侧查询语句条件
     */
    private void generateMOChanges(Context context, Collection<TrunkIf> trunkInDB, Set<TrunkIf> trunkInDev, Set<TrunkIf> queryCondition) {
        // 数据库中没有对应的trunk信息
        if (CollectionUtils.isEmpty(trunkInDB)) {
            // With no trunk in the database, only device trunks equal under TrunkIf.equals to one
            // of the conditions are created.
            context.addChangeRecord(TrunkIf.class).addCreate(
                    trunkInDev.stream().filter(
                            devRecord -> queryCondition.stream().anyMatch(
                                    queryItem -> queryItem.equals(devRecord))
                    ).collect(Collectors.toSet())
            );
            return;
        }
        // Equal counts are taken to mean the database is current, and the contents are not
        // compared; for example, two trunks in the database and two on the device add nothing.
        if (trunkInDB.size() == trunkInDev.size()) {
            return;
        }
        // 设备中存在数据库中没有的trunk，将其新增入库
        context.addChangeRecord(TrunkIf.class).addCreate(
                trunkInDev.stream().filter(
                        devRecord -> trunkInDB.stream().noneMatch(
                                dbRecord -> dbRecord.equals(devRecord))
                ).collect(Collectors.toSet())
        );
    }

    @Override
    protected Integer getAsnBestEffort(QAsnCreatePortReq req)
    {
        // Every request is run with best-effort value 1.
        return 1;
    }

    @Override
    protected byte[] getAsnTaskFlag(QAsnCreatePortReq req)
    {
        // The request's own task flag is passed through unchanged.
        return req.poTaskFlg;
    }

    private void insertUnnumberIPAddr(Interface indexmo, QAsnPortDetailInfo port)
    {
        // The address is copied only when the interface has an unnumbered interface name, bit
        // 0x8000 of operBit is set, and poOperMask has bit 2 set. For example, operBit 0x8001
        // passes that test but 0x0001 does not.
        String strUnNumberIf = indexmo.getUnNumIfName();

        // 正常场景才需入库
        if ((null != strUnNumberIf) && ((port.operBit & 0x8000) != 0)
                && (null != port.poIpAddress) && (null != port.poIpAddress.poOperMask)
                && ((port.poIpAddress.poOperMask.intValue() & 2) != 0))
        {
            getLogger().error("Start deal to unnumber address into database!");
            // 创建足够的关键字，以查到之前存在的地址处理.
            Interface unnumberInfo = new Interface();
            // The lookup key is the new interface's devID and vrID with the unnumbered interface's
            // name, so it finds the interface whose address is borrowed.
            unnumberInfo.setDevID(indexmo.getDevID());
            unnumberInfo.setVrID(indexmo.getVrID());
            unnumberInfo.setIfName(strUnNumberIf);

            // 无编号接口地址类型已经存在或者地址不存在则在address 表中插入状态为无编号的接口
            InterfaceDao dao = (InterfaceDao)DaoFactory.getInstance()
                    .getExtendDao(DaoFactory.VMF_DB, null, InterfaceDao.class);

            try
            {
                Collection<Interface> unnumberIfs = dao.queryByKey(Interface.class,
                        Collections.singletonList(unnumberInfo), true);
                for (Interface unnumberIf : unnumberIfs)
                {
                    // 找到该地址
                    Collection<Ipv4Address> ipv4Lst = unnumberIf.getIpv4Addresss();
                    // 数据库中不存在除通配符外的某个地址
                    if (CollectionUtils.isEmpty(ipv4Lst))
                    {
                        // An interface with no addresses ends the whole method, not just this loop
                        // iteration.
                        return;
                    }
                    for (Ipv4Address ipv4addr : ipv4Lst)
                    {
                        // Only the first MAIN address is used. It is renamed to the new interface,
                        // retyped UNNUMBER, and inserted only if no address with the same key
                        // exists; the loop then breaks either way.
                        if (Ipv4Address.ADDR_TYPE_ENUM.MAIN.intValue() == ipv4addr.getAddrType()
                                .intValue())
                        {
                            // 添加地址
                            ipv4addr.setIfName(indexmo.getIfName());
                            // 地址类型为无编号接口
                            ipv4addr.setAddrType(Ipv4Address.ADDR_TYPE_ENUM.UNNUMBER);

                            // 直接入库
                            Context ctx = new Context();
                            // The insert uses its own Context that is not shared with the task's
                            // transaction.
                            IMOChangeRecord<Ipv4Address> changeRecord = ctx.addDBChangeRecord(Ipv4Address.class);
                            // 获取dao服务
                            IDao getDao = DaoFactory.getInstance().getDefaultVmfDao(ctx);
                            if (CollectionUtils.isEmpty(getDao.queryByKey(Ipv4Address.class,
                                    Collections.singletonList(ipv4addr), false)))
                            {
                                changeRecord.addCreate(ipv4addr);
                                getDao.merge(Ipv4Address.class, false);
                            }

                            break;
                        }
                    }
                }
            }
            catch (VMFException e)
            {
                // Query or insert failures are only logged; the port result built by encode is not
                // changed.
                getLogger().error("failed to query unnumber address for create portdeail!",
                        e);
            }
        }
    }
}
