/*
 * Base class for listeners that turn committed changes to tracked managed objects into report
 * messages. handleChanges fetches the change record of each tracked type from the transaction
 * context and passes it to handleEvent, which calls the subclass hooks doChange, doCreate and
 * doDelete in that order. The constructor asks the subclass to fill two per-class maps: ASN
 * translators keyed by message class, and the attribute names whose change triggers a given
 * report. The notify helpers read those maps, select changed objects through the record, encode
 * them through encode, and send each message with sendNoReliableEvent and a numeric event code.
 */
package com.huawei.vmf.adapter.inventory.notify;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_pms_reschg.QAsnBatchMibindexChangeRpt;
import com.huawei.network.qasn.m_q_pms_reschg.QAsnMibIndexChangedRpt;
import com.huawei.network.qasn.m_q_pms_reschg.QAsnMibindexChangeRpt;
import com.huawei.network.qasn.m_q_pms_reschg.QAsnResAttrChangeRpt;
import com.huawei.network.qasn.m_q_pms_reschg.QAsnResDeleteRpt;
import com.huawei.network.qasn.m_q_pms_reschg.QAsnResMibIndexPair;
import com.huawei.network.qasn.q_pms_base.QAsnResAttr;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.exception.AsnTransformException;
import com.huawei.vmf.adapter.framework.notify.AbstractMOChangeListener;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslator;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.Board;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.PhyEntity;
import com.huawei.vmf.adapter.fservice.model.VmfMO;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.quarania.fstru.FStruct;

import org.apache.commons.collections4.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 物理实体改变通知Listener基类，所有需要上报vmf的PhyEntity 改变Listener继承该类
 * 
 * @param <MoType>
 */
public abstract class AbstractPhyEntityChangeListener<MoType extends VmfMO> extends AbstractMOChangeListener
{

    /**
     * Report-request translator supplied by the subclass through setAsnResReqTranslator during
     * initAsnResReqTranslator; getAsnResReqTranslator throws if it was never set.
     */
    private IAsnTranslator<FStruct, MoType> asnResReqTranslator;

    /**
     * Maps a report message class to the set of attribute names whose change triggers that report;
     * filled through addChangeNotifiedAttributeNames and read by getChangeNotifiedAttributeNames.
     */
    private Map<Class<? extends FStruct>, Set<String>> changeNotifiedAttributeNames = new HashMap<Class<? extends FStruct>, Set<String>>();

    /**
     * Maps an ASN message class to the translator that fills a new instance of it from a managed
     * object; looked up by exact class in encode.
     */
    private Map<Class<? extends FStruct>, IAsnTranslator<FStruct, VmfMO>> translators = new HashMap<Class<? extends FStruct>, IAsnTranslator<FStruct, VmfMO>>();

    private static final Logger LOGGER = LoggerFactory.getLogger(AbstractPhyEntityChangeListener.class);

    /**
     * 构造函数
     */
    protected AbstractPhyEntityChangeListener()
    {
        // These overrides run after this class's field initializers, so the two maps already
        // exist, but before the subclass's own constructor body and field initializers. The order
        // lets attribute registration come after the translators are set.
        initTranslators();
        initAsnResReqTranslator();
        initChangeNotifiedAttributeNames();
    }

    /**
     * 处理唯一的事务管理上下文的变化事件
     * 
     * @param context 事务管理上下文
     * @throws VMFException 处理过程中的异常抛出
     */
    @Override
    public void handleChanges(final Context context)
        throws VMFException
    {
        // Each tracked type yields its own change record, and handleEvent runs once per type, in
        // the order that getTrackMoType returns them.
        for (Object type : getTrackMoType())
        {
            // Unchecked cast: the record is assumed to hold objects of this listener's MoType.
            @SuppressWarnings("unchecked")
            IMOChangeRecord<MoType> record = (IMOChangeRecord<MoType>)context.getChangeRecord((Class<? extends VmfMO>)type);
            handleEvent(record);
        }
    }

    /**
     * 上报事件的通用实现
     * 
     * @param moChangeRecord 数据上下文
     */
    public void handleEvent(IMOChangeRecord<MoType> moChangeRecord)
    {
        LOGGER.info("start handle mo change. moClass=" + moChangeRecord.getClass());

        // Creates and deletes are read up front so the error logs below can print the same sets
        // that were passed on.
        Set<MoType> createMos = moChangeRecord.getCreates();
        Set<MoType> deleteMos = moChangeRecord.getDeletes();

        // 配置改变通知
        try
        {
            // Each of the three steps has its own try block, so a VMFException in the modify step
            // is logged and the create and delete steps still run. Other exception types are not
            // caught here and leave the method.
            if (!CollectionUtils.isEmpty(moChangeRecord.getModifies()))
            {
                doChange(moChangeRecord);
            }
        }
        catch (VMFException e)
        {
            LOGGER.error("notify change report error. modifyMoInfoMap=" + moChangeRecord, e);
        }

        // 配置新增通知
        try
        {
            if (!CollectionUtils.isEmpty(createMos))
            {
                doCreate(createMos);
            }
        }
        catch (VMFException e)
        {
            LOGGER.error("notify create report error. createMos=" + createMos, e);
        }

        // 配置删除通知
        try
        {
            if (!CollectionUtils.isEmpty(deleteMos))
            {
                doDelete(deleteMos);
            }
        }
        catch (VMFException e)
        {
            LOGGER.error("notify delete report error. deleteMos=" + deleteMos, e);
        }
        LOGGER.info("end handle mo change. moClass=" + moChangeRecord.getClass());
    }

    /**
     * 添加产生上报的属性
     * 
     * @param notifyAsnClazz 报文类型
     * @param attributeName 属性名称
     */
    protected void addChangeNotifiedAttributeNames(Class<? extends FStruct> notifyAsnClazz, String attributeName)
    {
        // Lazily creates the set on the first registration for a message class. Because it is a
        // set, registering the same name twice has no effect.
        Set<String> attributeNames = changeNotifiedAttributeNames.get(notifyAsnClazz);
        if (null == attributeNames)
        {
            attributeNames = new HashSet<String>();
            changeNotifiedAttributeNames.put(notifyAsnClazz, attributeNames);
        }
        attributeNames.add(attributeName);
    }

    /**
     * Mo配置变化后，Mo属性变化后要执行的上报动作
     * 
     * @param moChangeRecord Mo数据变化详细信息
     * @throws VMFException 处理过程中的错误抛出
     */
    protected abstract void doChange(IMOChangeRecord<MoType> moChangeRecord)
        throws VMFException;

    /**
     * Mo配置创建后要执行的上报动作
     * 
     * @param createMos 创建的Mo
     * @throws VMFException 处理过程中的错误抛出
     */
    protected abstract void doCreate(Set<MoType> createMos)
        throws VMFException;

    /**
     * Mo配置删除后要执行的上报动作
     * 
     * @param deleteMos 删除的Mo
     * @throws VMFException 处理过程中的错误抛出
     */
    protected abstract void doDelete(Set<MoType> deleteMos)
        throws VMFException;

    /**
     * 根据传入的Mo，编码上报对应的实体
     * 编码出错时记录日志，并返回已编码的部分
     * 
     * @param asnClazz 要编码的类型
     * @param mos 要转换的Mo
     * @return 编码后的列表
     */
    protected List<FStruct> encode(Class<? extends FStruct> asnClazz, Collection<MoType> mos)
    {
        // A null or empty input returns an immutable empty list, so callers must not add to the
        // result in that case.
        if (CollectionUtils.isEmpty(mos))
        {
            return Collections.emptyList();
        }

        List<FStruct> asns = new ArrayList<FStruct>();
        try
        {
            // One translation context is built for the whole batch and shared by every object
            // encoded in the loop.
            IAsnTranslationContext context = createTranslationContext(mos);

            for (MoType mo : mos)
            {
                // Null entries in the collection are skipped rather than encoded.
                if (null == mo)
                {
                    continue;
                }
                asns.add(encode(asnClazz, mo, context));
            }
        }
        catch (VMFException e)
        {
            // The loop stops at the first failure, and the objects already encoded are still
            // returned. For example, with three objects where the second fails, the list holds
            // only the first.
            LOGGER.error("Encode mo to asn error. asnClazz=" + asnClazz.getName() + ", mo=" + mos, e);
        }
        return asns;
    }

    /**
     * 创建编码的上下文信息
     * 
     * @param mos 转换的实体
     * @return 转换上下文
     * @throws VMFException 构建编码信息的异常
     */
    protected IAsnTranslationContext createTranslationContext(final Collection<MoType> mos)
        throws VMFException
    {
        // Default context carries nothing batch-specific; subclasses override this to precompute
        // data from the whole collection.
        return new AsnTranslationContext();
    }

    /**
     * 根据传入的Mo，编码上报对应的实体
     * 如果没有找到对应参数的Translator，则抛出异常
     * 
     * @param asnClazz 要编码的类型
     * @param mo 要转换的Mo
     * @param context 上下文信息
     * @return 编码后对象
     * @throws VMFException 编码过程中的异常
     */
    protected FStruct encode(Class<? extends FStruct> asnClazz, VmfMO mo, IAsnTranslationContext context)
        throws VMFException
    {
        // Lookup is by the exact class key, so a translator registered for a superclass does not
        // match a subclass.
        IAsnTranslator<FStruct, VmfMO> asnTranslator = translators.get(asnClazz);
        if (null == asnTranslator)
        {
            throw new VMFException(1107498880, "Can not get translator. asnClazz="
                + asnClazz.getName());
        }
        try
        {
            // Class.newInstance needs an accessible no-argument constructor; the two reflection
            // failures below are rethrown wrapped as AsnTransformException.
            FStruct asn = asnClazz.newInstance();
            asnTranslator.encode(mo, asn, context);
            return asn;
        }
        catch (InstantiationException e)
        {
            throw new AsnTransformException("Create ASN Object error. ASNType=" + asnClazz.getName(), e);
        }
        catch (IllegalAccessException e)
        {
            throw new AsnTransformException("Create ASN Object error. ASNType=" + asnClazz.getName(), e);
        }
    }

    /**
     * 获取ASN上报的请求数据对象转换器
     * 
     * @return ASN上报的请求数据对象转换器
     * @exception VMFException 转换器为空
     */
    protected IAsnTranslator<FStruct, MoType> getAsnResReqTranslator()
        throws VMFException
    {
        // Reports a missing translator as a VMFException instead of letting callers hit a null
        // reference.
        if (null == asnResReqTranslator)
        {
            throw new VMFException(1107498880, "asnResReqTranslator is null.");
        }

        return asnResReqTranslator;
    }

    /**
     * 获取发生特定变化的数据
     * 
     * @param moChangeRecord 变化的事实
     * @param attributeNames 变化的特定属性
     * @return 变化的MO数据
     */
    protected Collection<MoType> getChangedMos(IMOChangeRecord<MoType> moChangeRecord, String... attributeNames)
    {
        // Delegates to the record, which selects the modified objects in which any of the given
        // attributes changed.
        return moChangeRecord.getPropertyChangedMO(attributeNames);
    }

    /**
     * 获取Mo变化后会引起上报的属性
     * 
     * @param notifyAsnClazz 变化后上报报文实体类
     * @return 需要监听的属性列表
     */
    protected String[] getChangeNotifiedAttributeNames(Class<? extends FStruct> notifyAsnClazz)
    {
        // Expects initChangeNotifiedAttributeNames to have registered at least one name for
        // notifyAsnClazz; otherwise the lookup yields null and the next line throws
        // NullPointerException.
        Set<String> attributes = changeNotifiedAttributeNames.get(notifyAsnClazz);
        return attributes.toArray(new String[attributes.size()]);

    }

    /**
     * 从上下文的数据记录中获取修改的数据
     * 
     * @param moChangeRecord 上下文的数据记录
     * @return 变化数据
     */
    protected List<MoType> getModifyMos(IMOChangeRecord<MoType> moChangeRecord)
    {
        // Copies the record's modify set into a new list, so callers can reorder or change it
        // without touching the record.
        return new ArrayList<MoType>(moChangeRecord.getModifies());
    }

    /**
     * 初始化ASN数据转换器
     */
    protected abstract void initAsnResReqTranslator();

    /**
     * 初始化需要触发上报的属性
     */
    protected abstract void initChangeNotifiedAttributeNames();

    /**
     * 初始化ASN数据转换器
     */
    protected abstract void initTranslators();

    /**
     * 触发批量mibindex同步上报
     * 
     * @param neID 网元id
     * @param typeID 网元类型
     */
    protected void notifyBatchMibindexChangeToPms(int neID, int typeID)
    {
        QAsnBatchMibindexChangeRpt batMibIndChgrpt = new QAsnBatchMibindexChangeRpt();
        batMibIndChgrpt.neID = neID;
        batMibIndChgrpt.neTypeID = BigInteger.valueOf(typeID);
        // Carries only the NE ID and type; no per-object data is included.
        sendNoReliableEvent(65543, batMibIndChgrpt);
    }

    /**
     * 上报索引同步信息至PMS
     * 
     * @param moChangeRecord Mo变化信息
     */
    protected void notifyIndexChangedToPms(IMOChangeRecord<MoType> moChangeRecord)
    {
        QAsnMibIndexChangedRpt mibIndexChgRpt = new QAsnMibIndexChangedRpt();
        // Objects count as changed only if one of the attributes registered for
        // QAsnMibIndexChangedRpt changed; nothing is sent when none did.
        Collection<MoType> indexChgMos = getChangedMos(moChangeRecord,
            getChangeNotifiedAttributeNames(QAsnMibIndexChangedRpt.class));
        if (null == indexChgMos || indexChgMos.isEmpty())
        {
            return;
        }
        // Each changed object becomes one QAsnResMibIndexPair through the translator registered
        // under that class. If encoding fails partway, the report carries only the pairs encoded
        // before the failure.
        mibIndexChgRpt.changedResMibIndexPairList.addAll(encode(QAsnResMibIndexPair.class, indexChgMos));
        sendNoReliableEvent(65545, mibIndexChgRpt);
    }

    /**
     * 发送实体mib索引单独一条信息的上报
     * 
     * @param motype mo数据信息
     */
    protected void notifyMibindexChangeToPms(MoType motype)
    {
        QAsnMibindexChangeRpt mibIndexChgRpt = new QAsnMibindexChangeRpt();
        // The cast assumes MoType is a PhyEntity; any other type throws ClassCastException here.
        PhyEntity entity = (PhyEntity)motype;
        // The index is sent as the UTF-8 bytes of its decimal text, e.g. entIndex 17 becomes the
        // two bytes of "17".
        mibIndexChgRpt.mibIndex = String.valueOf(entity.getEntIndex()).getBytes(StandardCharsets.UTF_8);
        mibIndexChgRpt.neID = entity.getDevID();
        // The resource ID is a new QAsnUniResID whose fields are not set here.
        mibIndexChgRpt.resID = new QAsnUniResID();
        sendNoReliableEvent(65544, mibIndexChgRpt);
    }

    /**
     * 上报资源别名变化信息至PMS
     * 
     * @param moChangeRecord Mo变化信息
     */
    protected void notifyNameChangeToPms(IMOChangeRecord<MoType> moChangeRecord)
    {
        QAsnResAttrChangeRpt resAttrChgRpt = new QAsnResAttrChangeRpt();
        // Uses the attribute names registered for QAsnResAttrChangeRpt; each matching object
        // becomes one QAsnResAttr entry.
        Collection<MoType> nameChgMos = getChangedMos(moChangeRecord,
            getChangeNotifiedAttributeNames(QAsnResAttrChangeRpt.class));
        if (null == nameChgMos || nameChgMos.isEmpty())
        {
            return;
        }
        resAttrChgRpt.changedResAttrList.addAll(encode(QAsnResAttr.class, nameChgMos));
        sendNoReliableEvent(65549, resAttrChgRpt);
    }

    /**
     * 上报删除信息至PMS
     * 
     * @param deleteMos 删除实例集合
     */
    protected void notifyResDelToPms(Collection<MoType> deleteMos)
    {
        QAsnResDeleteRpt resDelRpt = new QAsnResDeleteRpt();

        // A null or empty deleteMos gives an empty list, and the report below is still sent with
        // no entries.
        List<FStruct> deletedResIDList = encode(QAsnUniResID.class, deleteMos);

        // 去除Fdn或MOC为空的数据
        for (FStruct asnObj : deletedResIDList)
        {
            QAsnUniResID oAsnResID = (QAsnUniResID)asnObj;
            // Keeps only IDs where both strFDN and strMOC were filled by the translator; others
            // are dropped silently.
            if (null != oAsnResID.strFDN && null != oAsnResID.strMOC)
            {
                resDelRpt.deletedResIDList.add(oAsnResID);
            }
        }

        sendNoReliableEvent(65546, resDelRpt);
    }

    /**
     * 操作数据转换的Transform
     * 
     * @param asnResReqTranslator ASN数据转换器
     */
    @SuppressWarnings("unchecked")
    protected void setAsnResReqTranslator(IAsnTranslator<?, ?> asnResReqTranslator)
    {
        // Unchecked cast: the caller must pass a translator whose types match FStruct and MoType,
        // or a ClassCastException appears later at use.
        this.asnResReqTranslator = (IAsnTranslator<FStruct, MoType>)asnResReqTranslator;
    }

    /**
     * 添加ASN转换器
     * 
     * @param asnClazz ASN定义的数据类型
     * @param translator 转换器构造参数
     */
    @SuppressWarnings("unchecked")
    protected void setTranslator(Class<? extends FStruct> asnClazz, IAsnTranslator<?, ?> translator)
    {
        // A later registration for the same message class replaces the earlier translator.
        translators.put(asnClazz, (IAsnTranslator<FStruct, VmfMO>)translator);
    }

    /**
     * 主备倒换发送备状态通知
     * 
     * @param moChangeRecord Mo变化信息
     */
    protected void notifyPmsMPUStandByChg(IMOChangeRecord<MoType> moChangeRecord)
    {
        // The trigger attributes are the ones registered under QAsnMibindexChangeRpt, the same
        // message class that is sent below.
        Collection<MoType> standbyStatusChgMos = getChangedMos(moChangeRecord,
            getChangeNotifiedAttributeNames(QAsnMibindexChangeRpt.class));
        if (null == standbyStatusChgMos || standbyStatusChgMos.isEmpty())
        {
            return;
        }
        int iBoardIndex = 0;
        Board boardMO = null;
        for (MoType mo : standbyStatusChgMos)
        {
            // Picks only the first Board whose entity class is "mpuModule" and whose standby
            // status is 0 or 3; the break ignores any later matches.
            if (mo instanceof Board && ((Board)mo).getEntityClass().equals("mpuModule")
                && (0 == ((Board)mo).getStandbyStatus() || 3 == ((Board)mo).getStandbyStatus()))
            {
                iBoardIndex = ((Board)mo).getEntIndex();
                boardMO = ((Board)mo);
                break;
            }
        }

        // Sending depends on the index, not on the match: a matching board whose entIndex is 0
        // produces no report.
        if (0 != iBoardIndex)
        {
            //定义变量
            QAsnMibindexChangeRpt neCPUCollectIndexChg = new QAsnMibindexChangeRpt();
            // boardMO is always set whenever iBoardIndex is nonzero, since both are assigned
            // together in the loop.
            if (boardMO != null)
            {
                neCPUCollectIndexChg.neID = boardMO.getDevID();
                neCPUCollectIndexChg.mibIndex = String.valueOf(boardMO.getEntIndex()).getBytes(StandardCharsets.UTF_8);
            }
            neCPUCollectIndexChg.resID = new QAsnUniResID();
            //初始化QAsnUniResID 的ID和mocs
            neCPUCollectIndexChg.resID.neID = neCPUCollectIndexChg.neID;
            String strMOC = "";
            // getStrMOC reads neID from the message, so neID must be set before this call.
            strMOC = getStrMOC(neCPUCollectIndexChg);
            neCPUCollectIndexChg.resID.strMOC = strMOC.getBytes(StandardCharsets.UTF_8);
            // The FDN is "NE=" followed by the decimal NE ID, e.g. NE ID 5 gives "NE=5".
            neCPUCollectIndexChg.resID.strFDN = ("NE=" + neCPUCollectIndexChg.neID).getBytes(StandardCharsets.UTF_8);

            sendNoReliableEvent(65544, neCPUCollectIndexChg);
        }
    }

    /**
     * 查表得到strMOC
     * 
     * @param neCPUCollectIndexChg mib索引变化上报信息
     * @return strMOC
     */
    private String getStrMOC(QAsnMibindexChangeRpt neCPUCollectIndexChg)
    {
        String strMOC = "";
        // Looks up DevSysInfo rows matching only the devID field of the condition object.
        IDao dao = DaoFactory.getInstance().getDefaultDao(DaoFactory.VMF_DB, null);
        DevSysInfo devSysInfo = new DevSysInfo();
        devSysInfo.setDevID(neCPUCollectIndexChg.neID);
        Collection<DevSysInfo> devSysInfoConds = new ArrayList<DevSysInfo>();
        Collection<DevSysInfo> devSysInfoResults = new ArrayList<DevSysInfo>();
        //初始化查询条件
        devSysInfoConds.add(devSysInfo);
        String[] fieldNames = { "devID" };//指定查询属性为devID
        //根据设备id查表，得到设备类型，为拼接strMOC作准备
        try
        {
            //查询数据
            devSysInfoResults = dao.queryByFields(DevSysInfo.class, fieldNames, devSysInfoConds, false);
        }
        catch (VMFException e)
        {
            // On failure the results keep their initial empty list, which the next check turns
            // into an empty strMOC.
            LOGGER.error("queryByFields fail: " + e);
        }
        // Takes the first row returned for the devID; if the query failed or found no row, an
        // empty strMOC is returned.
        if (CollectionUtils.isEmpty(devSysInfoResults))
        {
            LOGGER.error("no DevSysInfo found. devID=" + neCPUCollectIndexChg.neID);
            return strMOC;
        }
        DevSysInfo devSysInfores = devSysInfoResults.iterator().next();
        //子系统ID标识,默认为1
        String mainType = "1";
        //给strMOC成员devType赋值，取查询出来的网元类型ID
        String devType = devSysInfores.getDevTypeID().toString();
        //给strMOC成员subsystem赋值,虚拟机进程V8PTN/VMF
        String proName = System.getProperty("appName"); //采用查询appName的方法
        // Requires the appName system property to be set; if it is absent, proName is null and the
        // indexOf call throws NullPointerException.
        String subSystem = "VMF";
        //如果名字中没有nemgr_vmf则使用V8PTN
        if (0 > proName.indexOf("nemgr_vmf"))
        {
            subSystem = "V8PTN";
        }
        //拼接3个数据，构造strMOC
        strMOC = mainType.concat(",").concat(devType).concat(",").concat(subSystem); //10进制，中间给逗号分隔
        return strMOC;
    }
}
