/*
 * Turns one transaction's interface, IPv4 and IPv6 change records into a port-detail change report
 * and sends it. handleChanges gathers the changed interfaces, including placeholder interfaces
 * built from deleted addresses. It can also resync the IPv6 operational rows in the database
 * against a device poll. Each interface is then encoded into a QAsnPortDetailInfo and appended to
 * the report's port list, with operBit flags for address, speed and matched port-name changes.
 * Deleted interfaces are appended with their addresses cleared. The isIPChg field and the
 * inherited neids list are shared state across these steps, so handleChanges must run them in the
 * order it does.
 */
package com.huawei.vmf.adapter.ifm.listener.notify;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnNameAndValueString;
import com.huawei.network.qasn.m_q_inventory_interface_model.QAsnPortDetailInfo;
import com.huawei.network.qasn.m_q_inventory_interface_model.QAsnPortDetailInfoList;
import com.huawei.network.qasn.m_q_inventory_interface_op.QAsnPortDetailInfoChgRpt;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.imap.IMessageSession;
import com.huawei.vmf.adapter.common.imap.MessageSessionFactory;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.extendpoint.ifm.util.IPortTranslatorFunctionExtPoint;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.service.DefaultMOService;
import com.huawei.vmf.adapter.framework.service.IMOService;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.schema.QuerySchemaTranslatorContext;
import com.huawei.vmf.adapter.fservice.ifm.fdn.InterfaceFdnParser;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.ifm.model.Ipv4Address;
import com.huawei.vmf.adapter.fservice.ifm.model.Ipv6AddrOper;
import com.huawei.vmf.adapter.fservice.ifm.model.Ipv6Address;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.adapter.ifm.business.translation.ifm.QAsnPortDetailInfoTranslator;
import com.huawei.vmf.adapter.ifm.common.InterfaceUtil;
import com.huawei.vmf.adapter.ifm.ehcache.manager.impl.InterfaceCacheManager;
import com.huawei.vmf.common.common.DefaultConstants;
import com.huawei.vmf.common.extendpoint.ExtendPointServiceMgr;
import com.huawei.vmf.common.tool.MacAddressUtil;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.regex.Pattern;

import net.quarania.fstru.FStruct;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

public class QAsnPortDetailInfoChgRptNotify extends AbstractQAsnRptNotify {

    private static final Logger LOGGER = LoggerFactory.getLogger(QAsnPortDetailInfoChgRptNotify.class);

    /**
     * Builds the FDN written onto every interface before it is encoded.
     */
    private final InterfaceFdnParser ifmFdnParser = new InterfaceFdnParser();

    private static final String LOOPBACK_DEFAULT = "LoopBack0";

    /**
     * Bit ORed (or, for deletes, assigned) into operBit when an interface's address set changed.
     */
    private static final int PORT_IPADDR_CHANGE = 0x8000;

    private static final String LOOPBACK_PREFIX = "LoopBack";

    /**
     * Per-interface address-change flag: processIPV4 and processIPV6s set it,
     * processModifyAndCreateIfs resets it per interface and finally leaves it as the OR over the
     * batch, which send later reads.
     */
    private boolean isIPChg = false;

    /**
     * Holds the current transaction context for the translator and for
     * InterfaceUtil.isPropertyChanged; handleChanges refreshes it on every call.
     */
    private final IAsnTranslationContext translationContext = new AsnTranslationContext();

    public QAsnPortDetailInfoChgRptNotify() {
        // The value 65670 passed here is the same report number that appears in this class's log
        // lines.
        super(Interface.class, new QAsnPortDetailInfoChgRpt(), new QAsnPortDetailInfoTranslator(),
                InterfaceType.MAIN_IF, 65670, true);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void handleChanges(Context context) throws VMFException {
        // neids is rebuilt per call so device ids from an earlier transaction are not reported
        // again.
        neids = new ArrayList<>();
        translationContext.setTransactionContext(context);

        IMOChangeRecord<Interface> ifChangeRecord = context.getChangeRecord(Interface.class);
        Set<Ipv4Address> deletedIpv4s = context.getChangeRecord(Ipv4Address.class).getDeletes();
        Set<Ipv6Address> deletedIpv6s = context.getChangeRecord(Ipv6Address.class).getDeletes();

        // 接口的修改和增加
        Set<Interface> modifyIfs = ifChangeRecord.getModifies();
        // A HashSet, so an interface that shows up both as a modify and through a deleted address
        // can collapse into one entry, depending on Interface equality.
        Collection<Interface> modifyAndCreateIfs = new HashSet<>();
        // IPV4、IPV6的删除关联到所属接口
        ifmMoHandle(deletedIpv4s, deletedIpv6s, modifyAndCreateIfs);

        if (!CollectionUtils.isEmpty(modifyIfs)) {
            modifyAndCreateIfs.addAll(modifyIfs);
        }

        Set<Interface> createdIfs = ifChangeRecord.getCreates();
        if (!CollectionUtils.isEmpty(createdIfs)) {
            modifyAndCreateIfs.addAll(createdIfs);
        }

        // IPV6变更关联Oper变更
        Set<Ipv6Address> createdIpv6s = context.getChangeRecord(Ipv6Address.class).getCreates();
        // The IPv6 operational-row resync runs only under the application name tested here; it may
        // add more interface keys to modifyAndCreateIfs before filtering.
        if ("nemgr_vmf".equals(DefaultConstants.getAppName())) {
            handleV6OperChange(context, createdIpv6s, deletedIpv6s, modifyAndCreateIfs);
        }

        // 过滤接口
        modifyAndCreateIfs = (Collection<Interface>) filteMos(modifyAndCreateIfs);
        // 获取IPV4、IPV6的增和删
        Set<Ipv4Address> createdIpv4s = context.getChangeRecord(Ipv4Address.class).getCreates();
        // Address changes leave only key-only placeholder interfaces, so the batch is reloaded
        // from the database by devID, vrID and ifName to get full fields; on failure the error is
        // logged and the unreloaded collection is used.
        if (!CollectionUtils.isEmpty(createdIpv4s) || !CollectionUtils.isEmpty(deletedIpv4s)
                || !CollectionUtils.isEmpty(createdIpv6s) || !CollectionUtils.isEmpty(deletedIpv6s)) {
            IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
            // 从DB查询完整的接口信息
            String[] fieldNames = {"devID", "vrID", "ifName"};
            try {
                modifyAndCreateIfs = dao.queryByFields(Interface.class, fieldNames, modifyAndCreateIfs, true);
            } catch (VMFException vmfException) {
                LOGGER.error("QAsnPortDetailInfoChgRpt getIfmInfo is fail: ", vmfException);
            }
        }
        LOGGER.info("QAsnPortDetailInfoChgRpt 65670 modify ifm num :{}", modifyIfs.size());
        // Must run before the deletes and before send: it fills the report list and leaves isIPChg
        // set when any interface had an address change.
        processModifyAndCreateIfs(modifyAndCreateIfs, createdIpv4s, deletedIpv4s, createdIpv6s, deletedIpv6s);

        // 接口的删除
        Collection<VmfMO> deletedIfs = new HashSet<>();
        // Deleted interfaces are reported after the modify/create entries, so they land later in
        // the same port list.
        if (!CollectionUtils.isEmpty(ifChangeRecord.getDeletes())) {
            deletedIfs.addAll(ifChangeRecord.getDeletes());
        }
        // 过滤接口
        deletedIfs = (Collection<VmfMO>) filteMos(deletedIfs);

        LOGGER.info("QAsnPortDetailInfoChgRpt 65670 deleted ifm num :{}", deletedIfs.size());
        for (VmfMO mo : deletedIfs) {
            deleteHandle(mo);
        }

        // Sends one report holding both the modify/create and delete entries; send returns early
        // when modifyAndCreateIfs is empty.
        send(modifyAndCreateIfs);
    }

    // 由删除的IPV4、IPV6地址构造所属接口
    private void ifmMoHandle(Set<Ipv4Address> deletedIpv4s, Set<Ipv6Address> deletedIpv6s,
                             Collection<Interface> modifyAndCreateIfs) {
        // Each deleted address becomes a placeholder interface carrying only devID, vrID and
        // ifName, so its owning interface is re-encoded with the address removed.
        for (Ipv4Address ipv4 : deletedIpv4s) {
            Interface ifm = new Interface();
            ifm.setDevID(ipv4.getDevID());
            ifm.setVrID(ipv4.getVrID());
            ifm.setIfName(ipv4.getIfName());
            modifyAndCreateIfs.add(ifm);
        }

        for (Ipv6Address ipv6 : deletedIpv6s) {
            Interface ifm = new Interface();
            ifm.setDevID(ipv6.getDevID());
            ifm.setVrID(ipv6.getVrID());
            ifm.setIfName(ipv6.getIfName());
            modifyAndCreateIfs.add(ifm);
        }
    }

    /**
     * Appends a delete entry for one interface to the report and records its device id once in
     * neids.
     */
    private void deleteHandle(VmfMO mo) throws VMFException {
        Interface ifm = (Interface) mo;

        LOGGER.info("QAsnPortDetailInfoChgRpt 65670 deleted ifm is :{}", ifm.toString());

        // 带IPV4地址的loopback0不上报
        if (!StringUtil.isEmpty(ifm.getIfName()) && LOOPBACK_DEFAULT.equals(ifm.getIfName())
                && !CollectionUtils.isEmpty(ifm.getIpv4Addresss())) {
            return;
        }
        // Any name starting with LoopBack is skipped too, so "LoopBack3" is never reported as
        // deleted even without addresses.
        if (ifm.getIfName().startsWith(LOOPBACK_PREFIX)) {
            return;
        }
        ifm.setFdn(ifmFdnParser.getFdn(ifm));
        // 清空接口的IPV4、IPV6地址
        ifm.setIpv4Addresss(Collections.emptySet());
        // Addresses are emptied before encoding so the delete entry carries no address lists.
        ifm.setIpv6Addresss(Collections.emptySet());

        QAsnPortDetailInfo asnPort = new QAsnPortDetailInfo();
        ((QAsnPortDetailInfoTranslator) translator).encode(ifm, asnPort, translationContext);

        // Plain assignment, not OR, so any bits encode set on a delete entry are replaced by this
        // single flag.
        asnPort.operBit = PORT_IPADDR_CHANGE;
        ((QAsnPortDetailInfoList) getResultAsn()).add(asnPort);

        if (!neids.contains(mo.getDevID())) {
            neids.add(mo.getDevID());
        }
    }

    /**
     * handleV6OperChange
     * 在IF和IPV6变化时更新IPV6ADR
     *
     * @param context CONTEXT 通知监听器上下文
     * @param createdIpv6s SET<IPV6ADDRESS> 新建的Ipv6Address列表
     * @param deletedIpv6s SET< IPV6ADDRESS> 删除的Ipv6Address列表
     * @param modifyAndCreateIfs COLLECTION<INTERFACE> modifyAndCreateIfs
     * @throws VMFException
     *             VMFException
     */
    private void handleV6OperChange(Context context, Set<Ipv6Address> createdIpv6s, Set<Ipv6Address> deletedIpv6s,
                                    Collection<Interface> modifyAndCreateIfs) throws VMFException {
        // Order of the four resync steps: creates, IPv6 property modifies, deletes, then MAC
        // changes on interfaces.
        LOGGER.info("start Ipv6AddrOperListener");
        // 单条IF的IPV6 ADD 更新
        Set<Interface> createIfms = context.getChangeRecord(Interface.class).getCreates();
        createIpV6Oper(createIfms, createdIpv6s);
        // 单条IF的IPV6 MODIFY 更新
        Collection<Ipv6Address> modifyIpv6s = context.getChangeRecord(Ipv6Address.class).
                getPropertyChangedMO("algorithmType", "addrPrefixLen");
        modifyIpv6Oper(modifyIpv6s, modifyAndCreateIfs);
        // 单条IF的IPV6 DELETE 更新
        Set<Interface> deleteIfms = context.getChangeRecord(Interface.class).getDeletes();
        deleteIpv6Oper(deleteIfms, deletedIpv6s);
        // IF修改MAC
        Collection<Interface> modifyIfms = context.getChangeRecord(Interface.class).
                getPropertyChangedMO("ifCfgMac");
        modifyIfmMac(modifyIfms, modifyAndCreateIfs);
    }

    /**
     * modifyIfmMac
     * 处理修改MAC事件
     *
     * @param modifyIfms COLLECTION INTERFACE
     * @param modifyAndCreateIfs COLLECTION INTERFACE
     * @throws VMFException
     */
    private void modifyIfmMac(Collection<Interface> modifyIfms, Collection<Interface> modifyAndCreateIfs) throws VMFException {
        if (!CollectionUtils.isEmpty(modifyIfms)) {
            // The first interface's devID keys the whole query context and the later result
            // lookup.
            int devId = modifyIfms.stream().findFirst().map(Interface::getDevID).get();
            QuerySchemaTranslatorContext queryContext = new QuerySchemaTranslatorContext(devId);
            Collection<Ipv6AddrOper> ipv6AddrOperAll = new ArrayList<>();
            // Each changed interface gets a key-only interface (queried with its Ipv6AddrOper
            // children) and a key-only Ipv6AddrOper; the interface key is also added to the report
            // batch.
            modifyIfms.forEach(ifmOper -> {
                Interface ifmMo = new Interface();
                ifmMo.setDevID(ifmOper.getDevID());
                ifmMo.setIfName(ifmOper.getIfName());

                Ipv6AddrOper ipV6Mo = new Ipv6AddrOper();
                ipV6Mo.setDevID(ifmOper.getDevID());
                ipV6Mo.setIfName(ifmOper.getIfName());

                ipv6AddrOperAll.add(ipV6Mo);
                modifyAndCreateIfs.add(ifmMo);

                queryContext.addQueryAttributes(FeatureName.IFM, ifmMo, Collections.singletonList("Ipv6AddrOper"));
                queryContext.addQueryAttributes(FeatureName.IFM, ipV6Mo, null);
            });
            upDateHandle(devId, queryContext, ipv6AddrOperAll);
        }
    }

    /**
     * upDateHandle
     * DB更新处理
     *
     * @param devId int 
     * @param queryContext QUERYSCHEMATRANSLATORCONTEXT
     * @param ipv6AddrOperAll COLLECTION IPV6ADDROPER
     * @throws VMFException
     */
    private void upDateHandle(int devId, QuerySchemaTranslatorContext queryContext,
                              Collection<Ipv6AddrOper> ipv6AddrOperAll) throws VMFException {
        // Uses a fresh Context, so this database merge is separate from the transaction being
        // reported.
        Context ctx = new Context();
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(ctx);
        String[] conditionFields = {"devID", "vrID", "ifName"};
        Collection<Ipv6AddrOper> queryFromDB =
                dao.queryByFields(Ipv6AddrOper.class, conditionFields, ipv6AddrOperAll, false);
        Collection<Ipv6AddrOper> queryFromDev = getAddrOpersFromDev(devId, queryContext);
        // A failed device poll returns null here, and the database is left unchanged.
        if (queryFromDev == null) {
            return;
        }

        Collection<Ipv6AddrOper> resultOld = new ArrayList<>();
        // Database rows absent from the device result become deletes; e.g. DB {A, B} and device
        // {B, C} give delete {A}.
        queryFromDB.stream().filter(Objects::nonNull).forEach(ipv6AddrOper -> {
            if (queryFromDev.contains(ipv6AddrOper)) {
                return;
            }
            resultOld.add(ipv6AddrOper);
        });

        Collection<Ipv6AddrOper> resultNew = new ArrayList<>();
        // Device rows absent from the database become creates; with the same example this gives
        // create {C}, and B is left alone.
        queryFromDev.stream().filter(Objects::nonNull).forEach(ipv6AddrOper -> {
            if (queryFromDB.contains(ipv6AddrOper)) {
                return;
            }
            resultNew.add(ipv6AddrOper);
        });
        IMOChangeRecord<Ipv6AddrOper> record = ctx.addDBChangeRecord(Ipv6AddrOper.class);
        record.addDelete(resultOld);
        record.addCreate(resultNew);
        DaoFactory.getInstance().getDefaultDao(DaoFactory.VMF_DB, ctx).merge(false, Ipv6AddrOper.class);
    }

    /**
     * deleteIpv6Oper
     * 处理IPV6删除事件
     *
     * @param deleteIfms SET<INTERFACE>
     * @param deletedIpv6s SET<IPV6ADDRESS>
     * @throws VMFException
     */
    private void deleteIpv6Oper(Set<Interface> deleteIfms, Set<Ipv6Address> deletedIpv6s) throws VMFException {
        // Operational rows of deleted interfaces are always removed first.
        deleteIfmHandle(deleteIfms);
        // Deleted IPv6 addresses are resynced against the device only when no interface was
        // deleted in this transaction.
        if (CollectionUtils.isEmpty(deleteIfms) && !CollectionUtils.isEmpty(deletedIpv6s)) {
            int devId = deletedIpv6s.stream().findFirst().map(Ipv6Address::getDevID).get();
            QuerySchemaTranslatorContext queryContext = new QuerySchemaTranslatorContext(devId);
            Collection<Ipv6AddrOper> ipv6AddrOperAll = new ArrayList<>();
            deletedIpv6s.forEach(ifmOper -> {
                Interface ifmMo = new Interface();
                ifmMo.setDevID(ifmOper.getDevID());
                ifmMo.setIfName(ifmOper.getIfName());

                Ipv6AddrOper ipV6Mo = new Ipv6AddrOper();
                ipV6Mo.setDevID(ifmOper.getDevID());
                ipV6Mo.setIfName(ifmOper.getIfName());
                ipv6AddrOperAll.add(ipV6Mo);

                queryContext.addQueryAttributes(FeatureName.IFM, ifmMo, Collections.singletonList("Ipv6AddrOper"));
                queryContext.addQueryAttributes(FeatureName.IFM, ipV6Mo, null);
            });
            upDateHandle(devId, queryContext, ipv6AddrOperAll);
        }
    }

    /**
     * deleteIfmHandle
     * 处理IFM删除事件
     *
     * @param deleteIfms SET<INTERFACE>
     * @throws VMFException
     */
    private void deleteIfmHandle(Set<Interface> deleteIfms) throws VMFException {
        // Every database row matching the deleted interfaces' keys is removed without polling the
        // device.
        if (!CollectionUtils.isEmpty(deleteIfms)) {
            Collection<Ipv6AddrOper> ipv6AddrOperAll = new ArrayList<>();
            deleteIfms.forEach(ifmOper -> {
                Ipv6AddrOper ipV6Mo = new Ipv6AddrOper();
                ipV6Mo.setDevID(ifmOper.getDevID());
                ipV6Mo.setIfName(ifmOper.getIfName());
                ipv6AddrOperAll.add(ipV6Mo);
            });
            // DB查询数据
            Context ctx = new Context();
            IDao dao = DaoFactory.getInstance().getDefaultVmfDao(ctx);
            String[] conditionFields = {"devID", "vrID", "ifName"};
            Collection<Ipv6AddrOper> queryFromDB =
                    dao.queryByFields(Ipv6AddrOper.class, conditionFields, ipv6AddrOperAll, false);
            // 计算要删除的数据
            IMOChangeRecord<Ipv6AddrOper> record = ctx.addDBChangeRecord(Ipv6AddrOper.class);
            record.addDelete(queryFromDB);
            DaoFactory.getInstance().getDefaultDao(DaoFactory.VMF_DB, ctx).merge(false, Ipv6AddrOper.class);
        }
    }

    /**
     * modifyIpv6Oper
     * 处理IPV6修改事件
     *
     * @param modifyIpv6s COLLECTION IPV6ADDRESS
     * @param modifyAndCreateIfs COLLECTION IF
     * @throws VMFException
     */
    private void modifyIpv6Oper(Collection<Ipv6Address> modifyIpv6s,
                                Collection<Interface> modifyAndCreateIfs) throws VMFException {
        // Same pattern as modifyIfmMac, except the keys come from the modified IPv6 addresses.
        if (!CollectionUtils.isEmpty(modifyIpv6s)) {
            int devId = modifyIpv6s.stream().findFirst().map(Ipv6Address::getDevID).get();
            QuerySchemaTranslatorContext queryContext = new QuerySchemaTranslatorContext(devId);
            Collection<Ipv6AddrOper> ipv6AddrOperAll = new ArrayList<>();
            modifyIpv6s.forEach(ifmOper -> {
                Interface ifmMo = new Interface();
                ifmMo.setDevID(ifmOper.getDevID());
                ifmMo.setIfName(ifmOper.getIfName());

                Ipv6AddrOper ipV6Mo = new Ipv6AddrOper();
                ipV6Mo.setDevID(ifmOper.getDevID());
                ipV6Mo.setIfName(ifmOper.getIfName());

                ipv6AddrOperAll.add(ipV6Mo);
                modifyAndCreateIfs.add(ifmMo);

                queryContext.addQueryAttributes(FeatureName.IFM, ifmMo, Collections.singletonList("Ipv6AddrOper"));
                queryContext.addQueryAttributes(FeatureName.IFM, ipV6Mo, null);
            });
            upDateHandle(devId, queryContext, ipv6AddrOperAll);
        }
    }

    /**
     * createIpV6Oper
     * 处理IPV6的增加
     *
     * @param createIfms SET<INTERFACE>
     * @param createdIpv6s SET<IPV6ADDRESS>
     * @exception VMFException
     */
    private void createIpV6Oper(Set<Interface> createIfms, Set<Ipv6Address> createdIpv6s) throws VMFException {
        // 单条IF的IPV6 ADD 更新
        if (!CollectionUtils.isEmpty(createIfms)) {
            // Only the first created interface in iteration order is checked; if it has no IPv6
            // addresses, the created IPv6 addresses are not resynced at all.
            Optional<Collection<Ipv6Address>> createIpv6Addr = createIfms.stream().findFirst().map(Interface::getIpv6Addresss);
            if (!createIpv6Addr.isPresent() || CollectionUtils.isEmpty(createIpv6Addr.get())) {
                return;
            }
        }
        // Created-IPv6 owners are not added to the report batch here; they reach it through the
        // IPv6 create record later.
        if (!CollectionUtils.isEmpty(createdIpv6s)) {
            int devId = createdIpv6s.stream().findFirst().map(Ipv6Address::getDevID).get();
            QuerySchemaTranslatorContext queryContext = new QuerySchemaTranslatorContext(devId);
            Collection<Ipv6AddrOper> ipv6AddrOperAll = new ArrayList<>();
            createdIpv6s.forEach(ifmOper -> {
                Interface ifmMo = new Interface();
                ifmMo.setDevID(ifmOper.getDevID());
                ifmMo.setIfName(ifmOper.getIfName());

                Ipv6AddrOper ipV6Mo = new Ipv6AddrOper();
                ipV6Mo.setDevID(ifmOper.getDevID());
                ipV6Mo.setIfName(ifmOper.getIfName());
                ipv6AddrOperAll.add(ipV6Mo);

                queryContext.addQueryAttributes(FeatureName.IFM, ifmMo, Collections.singletonList("Ipv6AddrOper"));
                queryContext.addQueryAttributes(FeatureName.IFM, ipV6Mo, null);
            });
            upDateHandle(devId, queryContext, ipv6AddrOperAll);
        }
    }

    /**
     * A failed poll is logged and null is returned; otherwise the result is read from the query
     * context.
     */
    private Collection<Ipv6AddrOper> getAddrOpersFromDev(int devId, QuerySchemaTranslatorContext queryContext) {
        // A new service instance per call, with this one query job, so the poll covers only this
        // request.
        IMOService pollService = new DefaultMOService();
        pollService.addQueryJob(queryContext);
        try {
            pollService.poll();
        } catch (VMFException exception) {
            LOGGER.error("query from device failed! Exception Occurs!", exception);
            return null;
        }
        // The result is looked up with the same devId that built the query context.
        return pollService.getQueryContext(devId).getQueryResult(Ipv6AddrOper.class);
    }

    @Override
    protected Collection<VmfMO> getChangeRecords(Context context) {
        // Returns nothing because handleChanges reads the interface and address change records
        // from the context itself.
        return Collections.emptySet();
    }

    @Override
    protected FStruct getResultAsn() {
        LOGGER.debug("QAsnPortDetailInfoChgRpt : {}",
                AsnUtil.toString(rptAsn, AsnUtil.getRequestAsnPrintTruncateSize()));
        // The returned list is the one deleteHandle and ipChgHandle append to, and the one send
        // tags with a serial number.
        return ((QAsnPortDetailInfoChgRpt) rptAsn).portInfoList;
    }

    private void saveIfMac2DB(Interface ifm) throws VMFException {
        String ifName = ifm.getIfName();
        // Only names containing Global-VE with a configured MAC are written; ifMac copies ifCfgMac
        // and ifVMTMac holds it in NMS MAC format.
        if (null != ifName && ifName.contains("Global-VE") && null != ifm.getIfCfgMac()) {
            ifm.setIfMac(ifm.getIfCfgMac());
            ifm.setIfVMTMac(MacAddressUtil.convertToNmsMac(ifm.getIfMac()));

            // 更新db
            Context ifmContext = new Context();
            IDao ifmDao = DaoFactory.getInstance().getDefaultVmfDao(ifmContext);
            IMOChangeRecord<Interface> ifmRecord = ifmContext.addChangeRecord(Interface.class);
            LOGGER.info("QAsnPortDetailInfoChgRpt ifCfgMac is {}", ifm.getIfCfgMac());
            List<String> lstChg = new ArrayList<>();
            lstChg.add("ifMac");
            lstChg.add("ifVMTMac");
            // Only ifMac and ifVMTMac are listed as changed, so the merge writes just those two
            // fields in a separate Context.
            ifmRecord.addModify(ifm, lstChg);
            ifmDao.merge(Interface.class, false);
        }
    }

    private void processSpeedChanged(boolean isChange, Interface mo) {
        // Speed is reloaded only when a speed or bandwidth change was detected but both values are
        // null on the object; a query failure is logged and the object is left as it is.
        if (isChange && mo.getIfBandwidth() == null && mo.getIfOperSpeed() == null) {
            String[] conditionFields = {"devID", "vrID", "ifName"};
            String[] specFields = {"ifOperSpeed"};
            try {
                Collection<Interface> results = DaoFactory.getInstance().getDefaultVmfDao(null)
                        .querySpecFieldsByConditionFileds(Interface.class, conditionFields, Collections.singletonList(mo),
                                specFields, false);
                if (!CollectionUtils.isEmpty(results)) {
                    // Only the first matching row's ifOperSpeed is used.
                    mo.setIfOperSpeed(results.iterator().next().getIfOperSpeed());
                }
            } catch (VMFException e) {
                logger.warn("processSpeedChanged fail:", e);
            }
        }
    }

    private void send(Collection<Interface> modifyAndCreateIfs) {
        if (modifyAndCreateIfs.isEmpty()) {
            return;
        }
        // 附加随机序列号并缓存接口
        QAsnPortDetailInfoChgRpt asn = (QAsnPortDetailInfoChgRpt) rptAsn;
        // The serial number goes on the first port entry's extended attributes only, creating that
        // list if it is absent.
        if (asn != null && !CollectionUtils.isEmpty(asn.portInfoList)) {
            QAsnNVSList list = ((QAsnPortDetailInfo) asn.portInfoList.get(0)).poExAttrList;
            if (list == null) {
                list = new QAsnNVSList();
                ((QAsnPortDetailInfo) asn.portInfoList.get(0)).poExAttrList = list;
            }

            QAsnNameAndValueString keyValue = new QAsnNameAndValueString();
            keyValue.name = "serialNO".getBytes(StandardCharsets.UTF_8);
            String serilNo = InterfaceUtil.getRandomUuid();
            keyValue.value = serilNo.getBytes(StandardCharsets.UTF_8);
            list.add(keyValue);
            // The whole batch is cached under the first interface's device id, together with the
            // same serial number that is sent in the report.
            new InterfaceCacheManager().put(modifyAndCreateIfs.iterator().next().getDevID().toString(),
                    modifyAndCreateIfs, true, serilNo);
        }

        sendReport();

        // isIPChg here is set when any interface processed in the batch had an address change.
        sendNoReliableEventForCrossDomain(asn);
    }

    /**
     * Builds the new IPv6 set in ipv6Addrs: old addresses, minus deleted ones, plus created ones
     * that match this interface by devID and ifName.
     */
    private void processIPV6s(Interface ifm, Collection<Ipv6Address> oldIpv6Addrs, Set<Ipv6Address> ipv6Addrs,
            Set<Ipv6Address> createdIpv6s, Set<Ipv6Address> deletedIpv6s) {
        if (!CollectionUtils.isEmpty(oldIpv6Addrs)) {
            ipv6Addrs.addAll(oldIpv6Addrs);
        }
        // 移除该接口已删除的IPV6地址，加入新建的IPV6地址
        for (Ipv6Address ipv6 : deletedIpv6s) {
            // Removal runs before addition, so an address that is both deleted and created in one
            // transaction ends up present.
            if (ifm.getDevID().equals(ipv6.getDevID()) && ifm.getIfName().equals(ipv6.getIfName())) {
                ipv6Addrs.remove(ipv6);
                isIPChg = true;
                LOGGER.info("The delete ipv6Address is [{}", ipv6);
            }
        }
        for (Ipv6Address ipv6 : createdIpv6s) {
            if (ifm.getDevID().equals(ipv6.getDevID()) && ifm.getIfName().equals(ipv6.getIfName())) {
                ipv6Addrs.add(ipv6);
                isIPChg = true;
                LOGGER.info("The new ipv6Address is [{}", ipv6);
            }
        }
    }

    private void processModifyAndCreateIfs(Collection<Interface> modifyAndCreateIfs, Set<Ipv4Address> createdIpv4s,
            Set<Ipv4Address> deletedIpv4s, Set<Ipv6Address> createdIpv6s, Set<Ipv6Address> deletedIpv6s)
            throws VMFException {
        // Also logs the current report at debug level through getResultAsn.
        QAsnPortDetailInfoList resultAsnList = (QAsnPortDetailInfoList) getResultAsn();
        boolean isAnyIPChg = false;
        for (Interface ifm : modifyAndCreateIfs) {
            // Reset per interface so the operBit for each entry reflects only its own address
            // changes.
            isIPChg = false;
            LOGGER.info("QAsnPortDetailInfoChgRpt 65670 modify ifm is :{}", ifm.toString());
            // VE口修改MAC
            saveIfMac2DB(ifm);

            // 带IPV4地址的loopback0不上报
            if (LOOPBACK_DEFAULT.equals(ifm.getIfName()) && !CollectionUtils.isEmpty(ifm.getIpv4Addresss())) {
                continue;
            }

            ifm.setFdn(ifmFdnParser.getFdn(ifm));

            String ifName = ifm.getIfName();
            // IPv4 is merged before IPv6; both may set isIPChg.
            Set<Ipv4Address> ipv4Addrs = processIPV4(createdIpv4s, deletedIpv4s, ifm, ifName);
            ifm.setIpv4Addresss(ipv4Addrs);

            Set<Ipv6Address> ipv6Addrs = new HashSet<>();
            Collection<Ipv6Address> oldIpv6Addrs = ifm.getIpv6Addresss();

            processIPV6s(ifm, oldIpv6Addrs, ipv6Addrs, createdIpv6s, deletedIpv6s);

            ifm.setIpv6Addresss(ipv6Addrs);

            QAsnPortDetailInfo asnPort = new QAsnPortDetailInfo();
            // A change in either ifOperSpeed or ifBandwidth counts as a speed change.
            boolean isSpeedChange =
                    InterfaceUtil.isPropertyChanged(ifm, Collections.singletonList("ifOperSpeed"), translationContext)
                            > 0
                            || InterfaceUtil.isPropertyChanged(ifm, Collections.singletonList("ifBandwidth"),
                                    translationContext) > 0;
            processSpeedChanged(isSpeedChange, ifm);
            ((QAsnPortDetailInfoTranslator) translator).encode(ifm, asnPort, translationContext);

            ipChgHandle(resultAsnList, ifm, asnPort, isSpeedChange);
            isAnyIPChg |= isIPChg;
        }
        // Leaves isIPChg true when any interface in the batch had an address change, for
        // sendNoReliableEventForCrossDomain.
        isIPChg = isAnyIPChg;
    }

    /**
     * ORs the flag bits onto whatever encode set, appends the entry and records its device id
     * once.
     */
    private void ipChgHandle(QAsnPortDetailInfoList resultAsnList, Interface ifm, QAsnPortDetailInfo asnPort,
            boolean isSpeedChange) {
        if (isIPChg) {
            asnPort.operBit |= PORT_IPADDR_CHANGE;
        }

        // The pattern must cover the whole name, e.g. "100GE1/0/2" matches (prefix 100GE, then
        // "1/0/2"), while "GE1/0/2" does not; "50\\|100G" matches a literal "50|100G".
        if (Pattern.compile("^(FlexE-400G|FlexE-200GE|FlexE-50\\|100G|FlexE-100G|FlexE-50G|200GE|400GE|HPGE|100GE|50\\|100GE|50GE)([0-9/]+)$")
                .matcher(ifm.getIfName()).find()) {
            String[] tempString = ifm.getIfName().split("/");
            Object portTranslatorExtPoint = ExtendPointServiceMgr.getInstance()
                    .getExtendPoitService(IPortTranslatorFunctionExtPoint.class);
            // The name is replaced only when the port-translator extension point is registered:
            // the description if it is set, else "PORT-" plus the last slash segment, e.g.
            // "PORT-2" for "100GE1/0/2".
            if (null != portTranslatorExtPoint) {
                if (!StringUtil.isEmpty(ifm.getIfDescr())) {
                    asnPort.name = ifm.getIfDescr().getBytes(StandardCharsets.UTF_8);
                } else {
                    asnPort.name = ("PORT-" + tempString[tempString.length - 1]).getBytes(StandardCharsets.UTF_8);
                }
            }
            // Matched names always get 0x40 and 8, whether or not the extension point exists.
            asnPort.operBit |= 0x40;
            asnPort.operBit |= 8;
        }

        // Worked example: with an address change, a matched name and a speed change, the bits
        // added are 0x8000 | 0x40 | 8 | 0x8000000 = 0x8008048.
        if (isSpeedChange) {
            int operTmpbit = asnPort.operBit;
            operTmpbit |= 0x8000000;
            asnPort.operBit = operTmpbit;
        }

        resultAsnList.add(asnPort);

        if (!neids.contains(ifm.getDevID())) {
            neids.add(ifm.getDevID());
        }
    }

    /**
     * Returns a new set: old addresses, minus this interface's deleted ones, plus its created
     * ones; e.g. old {a, b}, deleted {b}, created {c} gives {a, c} and sets isIPChg.
     */
    private Set<Ipv4Address> processIPV4(Set<Ipv4Address> createdIpv4s, Set<Ipv4Address> deletedIpv4s, Interface ifm,
            String ifName) {
        Set<Ipv4Address> ipv4Addrs = new HashSet<>();
        Collection<Ipv4Address> oldIpv4Addrs = ifm.getIpv4Addresss();

        if (!CollectionUtils.isEmpty(oldIpv4Addrs)) {
            ipv4Addrs.addAll(oldIpv4Addrs);
        }

        for (Ipv4Address ipv4 : deletedIpv4s) {
            // The match is on devID and ifName only; vrID is not compared.
            if (ifm.getDevID().equals(ipv4.getDevID()) && ifName.equals(ipv4.getIfName())) {
                ipv4Addrs.remove(ipv4);
                isIPChg = true;
                LOGGER.info("The delete ipAddress is [{}", ipv4);
            }
        }

        for (Ipv4Address ipv4 : createdIpv4s) {
            if (ifm.getDevID().equals(ipv4.getDevID()) && ifName.equals(ipv4.getIfName())) {
                ipv4Addrs.add(ipv4);
                isIPChg = true;
                LOGGER.info("The new ipAddress is [{}", ipv4);
            }
        }
        return ipv4Addrs;
    }

    private void sendNoReliableEventForCrossDomain(QAsnPortDetailInfoChgRpt rptAsn) {
        // Sent only on V8 routers and only when any interface processed had an address
        // change. A send failure is logged, not thrown.
        if (isIPChg && InterfaceUtil.isV8Router()) {
            IMessageSession session = MessageSessionFactory.getSession();
            try {
                // Sends the same report object that sendReport used, including the serial-number
                // attribute.
                session.sendNoReliableEvent(69818, rptAsn);
                logger.info("sendNoReliableEvent:{}", rptAsn.getClass().getName());
            } catch (VMFException e) {
                logger.error("sendNoReliableEvent error. rpt={} ", rptAsn, e);
            }
        }
    }
}
