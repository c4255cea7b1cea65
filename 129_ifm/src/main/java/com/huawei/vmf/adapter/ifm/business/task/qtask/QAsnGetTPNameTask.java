/*
 * Answers a request for termination-point names by resolving each requested FDN to stored
 * interface records. It returns them to the superclass, which was given QAsnTPNameTranslator and
 * the response's name-pair list at construction. The path depends on whether an
 * IQAsnGetTPNameTaskExtPoint is registered. Without it, decodeFdns parses the FDNs into index
 * objects and queryInfoForRoute resolves them. With it, decodeFdns yields nothing, queryInfoForPTN
 * reads the request keys directly, and packPTNName merges the names. The querying also fills
 * devIDLst, which getSubcardInfoList reads, and lagFdnList, which doAfterEncodeRsp hands to the
 * extension point, so both sets are empty until the query has run.
 */
package com.huawei.vmf.adapter.ifm.business.task.qtask;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_ip_common_op.QAsnGetTPNameReq;
import com.huawei.network.qasn.m_q_ip_common_op.QAsnGetTPNameRsp;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.fdn.FDNUtil;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.extendpoint.ifm.task.IQAsnGetTPNameTaskExtPoint;
import com.huawei.vmf.adapter.extendpoint.ifm.util.IInterfaceUtilExtPoint;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.service.QueryResult;
import com.huawei.vmf.adapter.framework.task.DefaultQueryByFDNTask;
import com.huawei.vmf.adapter.fservice.ifm.fdn.IInterfaceFdnParserExtPoit;
import com.huawei.vmf.adapter.fservice.ifm.fdn.InterfaceFdnParser;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.SubCard;
import com.huawei.vmf.adapter.ifm.business.translation.ifm.QAsnTPNameTranslator;
import com.huawei.vmf.adapter.ifm.dao.InterfaceDao;
import com.huawei.vmf.common.extendpoint.ExtendPointServiceMgr;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

/**
 * 获取接口映射名称业务实现类<br>
 * <p/>
 * 实现步骤如下：<br>
 * 1、解码fdn，获取对应的接口数据<br>
 * 2、封装返回结果<br>
 * 3、编码结果，返回答复
 */
public class QAsnGetTPNameTask extends
        DefaultQueryByFDNTask<QAsnGetTPNameReq, QAsnGetTPNameRsp, Interface> {
    /**
     * 日志
     */
    private static final Logger LOGGER = LoggerFactory
            .getLogger(QAsnGetTPNameTask.class);

    /**
     * 存放设备ID集合
     */
    private final Set<Integer> devIDLst = new HashSet<Integer>();
    /**
     * 存放lag fdn 集合
     */
    private final Set<String> lagFdnList = new HashSet<String>();

    /**
     * 接口请求
     */
    private final QAsnGetTPNameReq req;

    /**
     * 构造函数<br>
     * 依次设置fdn列表，fdn解析器，filter，transtor，pair类型数据结果，返回值结果
     *
     * @param req 请求值
     * @param rsp 返回值
     */
    public QAsnGetTPNameTask(final QAsnGetTPNameReq req, final QAsnGetTPNameRsp rsp) {
        // Passes the request's TP keys as the FDN list, plus the response's name-pair list and
        // result for the superclass to fill; the filter argument is null.
        super(req.lstTPKey, new InterfaceFdnParser(), null,
                new QAsnTPNameTranslator(), rsp.lstTPNameParir, rsp.result, true,
                true);
        //设置dao
        setDao(DaoFactory.getInstance().getExtendDao(DaoFactory.VMF_DB,
                null, InterfaceDao.class));
        // Kept because queryInfoForPTN reads lstTPKey directly, since on the PTN path decodeFdns
        // supplies no index objects.
        this.req = req;
    }

    @Override
    protected List<Interface> decodeFdns(final Collection<QAsnUniResID> fdns) {

        InterfaceFdnParser fdnPaser = new InterfaceFdnParser();
        List<Interface> filterMos = new ArrayList<Interface>();
        // The same extension point decides the path in queryPortInfoFromDB and doAfterEncodeRsp,
        // so skipping FDN parsing here matches the PTN query, which ignores the parsed indexes.
        IQAsnGetTPNameTaskExtPoint getTPNameTaskExtPoint = (IQAsnGetTPNameTaskExtPoint) ExtendPointServiceMgr
                .getInstance().getExtendPoitService(IQAsnGetTPNameTaskExtPoint.class);
        if (null != getTPNameTaskExtPoint) {
            //存在扩展点时直接返回空列表
            return filterMos;
        }
        // An FDN the parser cannot map yields null and is dropped, so the list can be shorter than
        // the input.
        for (QAsnUniResID uniResID : fdns) {
            Interface mo = fdnPaser.getIndexMo(StringUtil.globalString(uniResID.strFDN));
            if (null != mo) {
                filterMos.add(mo);
            }
        }
        return filterMos;
    }

    @Override
    protected void doAfterEncodeRsp(final QAsnGetTPNameReq req, final QAsnGetTPNameRsp rsp,
                                    final QueryResult result) {
        IQAsnGetTPNameTaskExtPoint getTPNameTaskExtPoint = (IQAsnGetTPNameTaskExtPoint) ExtendPointServiceMgr
                .getInstance().getExtendPoitService(IQAsnGetTPNameTaskExtPoint.class);
        // lagFdnList holds the LAG FDNs that queryInfoForPTN kept out of the database queries;
        // they reach the extension point here, together with the already encoded response and
        // result.
        if (null != getTPNameTaskExtPoint) {
            getTPNameTaskExtPoint.getLagNameInfo(lagFdnList, rsp, result);
        }
    }

    @Override
    protected void encodeRspQueryDatas(final QAsnGetTPNameReq req, final QAsnGetTPNameRsp rsp,
                                       final Collection<Interface> mos) throws VMFException {
        //去掉list中为null的元素
        mos.remove(null);
        super.encodeRspQueryDatas(req, rsp, mos);

    }

    /**
     * Overrides the superclass query step; queryPortInfoFromDB catches VMFException, so a failed
     * query yields an empty collection rather than an exception.
     */
    protected Collection<Interface> queryFromDB() throws VMFException {
        return queryPortInfoFromDB(this.getFilterMos());
    }

    /**
     * PTN接口名称计算并合并
     *
     * @param ifms 接口列表
     * @return 计算并合并后的接口列表
     */
    private Collection<Interface> packPTNName(final Collection<Interface> ifms) {
        Collection<Interface> ifmList = new ArrayList<Interface>();
        IInterfaceUtilExtPoint interfaceUtilExtPoint = (IInterfaceUtilExtPoint) ExtendPointServiceMgr
                .getInstance().getExtendPoitService(IInterfaceUtilExtPoint.class);
        //U2000若未配置该扩展点，则不进入该分支
        if (null != interfaceUtilExtPoint && !CollectionUtils.isEmpty(ifms)) {
            //1.过滤无fdn的接口
            for (Interface ifm : ifms) {
                // Interfaces with an empty FDN or the placeholder "--" are logged and left out of
                // both the merge step and the returned list.
                if (StringUtil.isEmpty(ifm.getFdn()) || "--".equals(ifm.getFdn())) {
                    LOGGER.error("QAsnGetTPNameTask packPTNName ifName fdn is null, ifName={}, fPosition={}, fdn=null!",
                    		ifm.getIfName(), ifm.getIfPosition());
                    continue;
                }
                ifmList.add(ifm);
            }
            //2.合并ifName
            interfaceUtilExtPoint.packInterfaceNameForPTN(ifmList);
        } else {
            // Without the utility extension point, or when the input is empty, the input
            // collection is returned as it is, without FDN filtering or name merging.
            ifmList = ifms;
        }
        return ifmList;
    }

    /**
     * Maps "devID_chassisID_slotID_subSlotID" to the sub-card vendor type for every device in
     * devIDLst; e.g. device 12, chassis 0, slot 3, sub-slot 1 gives key "12_0_3_1". It must be
     * called after the query has filled devIDLst.
     */
    public Map<String, String> getSubcardInfoList() {
        Map<String, String> map = new HashMap<String, String>();
        // An empty device set returns an empty map without touching the database.
        if(CollectionUtils.isEmpty(devIDLst)) {
            return map;
        }
        IDao dao = DaoFactory.getInstance()
                .getDefaultVmfDao(null);
        try {
            Collection<SubCard> subcardLst = dao.queryByNeID(SubCard.class, devIDLst, false);
            if(!CollectionUtils.isEmpty(subcardLst)) {
                for(SubCard subcard : subcardLst) {
                    // Two sub-cards with the same four-part key collide, and the later one's
                    // vendor type overwrites the earlier.
                    map.put(subcard.getDevID()+"_"+subcard.getChassisID()+"_"+subcard.getSlotID()+"_"+subcard.getSubSlotID(), subcard.getVendorType());
                }
            }
        } catch (VMFException e) {
            // A query failure is logged and the map is returned as filled so far instead of
            // throwing.
            LOGGER.error("QAsnGetTPNameTask getBoardInfoList fail! ", e);
        }
        return map;
    }

    /**
     * 查询数据库中接口为路由器或者PTN端口信息
     * @param indexes 端口index查询条件
     * @return 查询结果
     */
    private Collection<Interface> queryPortInfoFromDB(final Collection<Interface> indexes) {
        Collection<Interface> interfaces = new ArrayList<Interface>();

        try {
            IQAsnGetTPNameTaskExtPoint getTPNameTaskExtPoint = (IQAsnGetTPNameTaskExtPoint) ExtendPointServiceMgr
                    .getInstance().getExtendPoitService(IQAsnGetTPNameTaskExtPoint.class);

            // indexes must be non-null here, since its size is logged before either path runs.
            LOGGER.info("QAsnGetTPNameTask queryPortInfoFromDB ifm req num = {}", indexes.size());
            if (null != getTPNameTaskExtPoint) {
                //存在扩展点时，走PTN查询逻辑
                interfaces = queryInfoForPTN(indexes, getTPNameTaskExtPoint);
                LOGGER.info("QAsnGetTPNameTask queryPortInfoFromDB PTN queryresult num = {}", interfaces.size());
                interfaces = packPTNName(interfaces);
            } else {
                //默认情况：若接口是路由器接口，则查询逻辑无变化
                interfaces = queryInfoForRoute(indexes);
                LOGGER.info("QAsnGetTPNameTask queryPortInfoFromDB Router queryresult num = {}", interfaces.size());
            }
            LOGGER.info("QAsnGetTPNameTask queryPortInfoFromDB finish.");
        } catch (VMFException e) {
            // A VMFException from either query leaves interfaces as the empty list created above.
            LOGGER.error("QAsnGetTPNameTask queryPortInfoFromDB error.", e);
        }
        return interfaces;
    }

    /**
     * 查询PTN接口信息
     * @param indexes 接口index唯一标识
     * @param getTPNameTaskExtPoint PTN扩展点
     * @return 查询结果
     */
    private Collection<Interface> queryInfoForPTN(final Collection<Interface> indexes,
                                                  final Object getTPNameTaskExtPoint) throws VMFException {

        Collection<Interface> interfaces = new ArrayList<Interface>();

        // The PTN path works from req.lstTPKey, not from the indexes parameter; an empty key list
        // gives an empty result.
        if (CollectionUtils.isEmpty(req.lstTPKey)) {
            return interfaces;
        }
        Collection<Integer> devIDs = new ArrayList<Integer>();

        IQAsnGetTPNameTaskExtPoint expoit = (IQAsnGetTPNameTaskExtPoint) getTPNameTaskExtPoint;
        IInterfaceFdnParserExtPoit iInterfaceFdnParserExtPoit = (IInterfaceFdnParserExtPoit) ExtendPointServiceMgr
                .getInstance().getExtendPoitService(IInterfaceFdnParserExtPoit.class);
        // This extension point is only checked for presence; without it nothing is queried.
        if(null== iInterfaceFdnParserExtPoit){
            LOGGER.error("get IInterfaceFdnParserExtPoit failed.");
            return interfaces;
        }
        List<Interface> imfFdns = new ArrayList<Interface>(req.lstTPKey.size());
        for(Object tpkey : req.lstTPKey){
            QAsnUniResID asn = (QAsnUniResID)tpkey;
            String fdn = StringUtil.globalString(asn.strFDN);
            // Keys with neID 0 or a null or empty FDN are logged and skipped, contributing neither
            // a device ID nor a query condition.
            if(0 == asn.neID || null == fdn || "".equals(fdn)){
                LOGGER.info("[queryInfoForPTN]req.lstTPKey.neID={}, fdn={}",asn.neID,fdn);
                continue;
            }
            // Recorded before the LAG check, so LAG keys still add their device to
            // getSubcardInfoList's lookup.
            devIDLst.add(asn.neID);
            if (expoit.isLagFdn(fdn)) {
                //若是LAG类型，接口名称信息按照LAG接口单独处理
                lagFdnList.add(fdn);
                continue;
            }
            // A non-NE FDN becomes a probe carrying only that FDN, for an exact match on the fdn
            // column; an NE FDN instead asks for every interface of its device.
            String moType = FDNUtil.getFdnType(fdn);
            if(!"NE".equals(moType)){
                Interface ifmTemp = new Interface();
                ifmTemp.setFdn(fdn);
                imfFdns.add(ifmTemp);
                continue;
            }
            // NE fdn
            devIDs.add(asn.neID);
        }
        // Only ifName, fdn and ifDescr are loaded; other fields of the returned interfaces stay
        // unset.
        if(!CollectionUtils.isEmpty(imfFdns)) {
            //根据fdns获取接口信息
            Collection<Interface> imfs = this.getDao().querySpecFieldsByConditionFileds(Interface.class,
                    new String[]{"fdn"}, imfFdns,
                    new String[]{"ifName", "fdn", "ifDescr"}, false);
            if (!CollectionUtils.isEmpty(imfs)) {
                interfaces.addAll(imfs);
            }
        }
        // devIDs is a list, so repeated NE keys produce repeated devID probes in the condition
        // list.
        if(!CollectionUtils.isEmpty(devIDs)) {
            Collection<Interface> ifmListsCon = new ArrayList<Interface>();
            for(Integer integer : devIDs){
                int devID = integer.intValue();
                Interface ifm  = new Interface();
                ifm.setDevID(devID);
                ifmListsCon.add(ifm);
            }
            //根据设备id，获取接口信息
            Collection<Interface> devResult = queryInterfaceSpecFieldFrmDBbySpcField( new String[] {"devID"},
                    ifmListsCon,new String[] {"ifName", "fdn", "ifDescr"});
            // The helper returns null on failure, which isEmpty treats like an empty result.
            if (!CollectionUtils.isEmpty(devResult)) {
                interfaces.addAll(devResult);
            }
        }
        return interfaces;
    }

    /**
     * 查询接口指定属性
     *
     * @param conditionFields 条件
     * @param ifmLists      条件对应的值
     * @param specFields    需查询的属性
     * @return  查询结果
     */
    private Collection<Interface> queryInterfaceSpecFieldFrmDBbySpcField(final String[] conditionFields,
                                                                          final Collection<Interface> ifmLists,final String[] specFields){
        // Any exception is logged and becomes a null result, so callers must accept null; elapsed
        // time and result size are logged in every case.
        long time1 = System.currentTimeMillis();
        Collection<Interface> ifmResult= null;
        try {
            ifmResult =   this.getDao().querySpecFieldsByConditionFileds(Interface.class, conditionFields, ifmLists,specFields, false);
        } catch (Exception e) {
            LOGGER.error("querySpecFieldFrmDBbySpcField failed",e);
        }
        long timeElapsed = System.currentTimeMillis() - time1;
        LOGGER.error("querySpecFieldFrmDBbySpcField cost {} ms",timeElapsed);
        LOGGER.error("size={}",null==ifmResult?0:ifmResult.size());
        return ifmResult;

    }
    /**
     * 查询接口为路由器情况
     * @param indexes 接口索引
     * @return 查询结果
     */
    private Collection<Interface> queryInfoForRoute(final Collection<Interface> indexes) throws VMFException {
        Collection<Interface> interfaces = new ArrayList<Interface>();
        // A null or empty input is returned as given rather than the new list.
        if (CollectionUtils.isEmpty(indexes)) {
            return indexes;
        }		
        for (Interface index : indexes) {
            String moType = FDNUtil.getFdnType(index.getFdn());
	    // Every index adds its device ID, NE-level or not, for getSubcardInfoList.
	    devIDLst.add(index.getDevID());
            // Non-NE indexes are kept without a database read, but only if they already carry an
            // interface name.
            if(!"NE".equals(moType)){
                if(!StringUtil.isEmpty(index.getIfName())){
                    interfaces.add(index);
                }
                continue;
            }
	    
            //根据设备id查询接口
	        List<Interface> devIDIndexes = new ArrayList<Interface>();
            Interface mo = new Interface();
            mo.setDevID(index.getDevID());
            // The index itself serves as the condition, so the lookup uses its devID and returns
            // all interfaces stored for that device; one query runs per NE index.
            devIDIndexes.add(index);
		
            Collection<Interface> interfaceins = this.getDao().queryByFields(Interface.class,
                    new String[]{"devID"},
                    devIDIndexes,
                    false);

            if (!CollectionUtils.isEmpty(interfaceins)) {
                interfaces.addAll(interfaceins);
            }
		
        }
	
        return interfaces;	
    }
	
}
