/*
 * Stores and reads TP-OAM maintenance entity group (Meg) rows and the per-type ME and MIP rows
 * tied to them (PW, TE, TE MIP, VLL MIP, ring, section and IP), using the field-keyed queries
 * inherited from DefaultDao. A read starts from a resource key (NE id plus FDN bytes), finds the
 * ME rows, takes the first row's megName to load the Meg row, and encodes both into a
 * QAsnTPOamInfo through QAsnTPOamMegCfgTranslator. Work that depends on the ME type goes to the
 * DefaultTpOamOper that EnumMeType returns for the type parsed from the FDN, and a null oper ends
 * the call early. Each write or delete builds its own Context, registers a create or delete change
 * record and calls merge on the default DAO. Child MEs are removed before their Meg row, and a Meg
 * is created only when no row with the same devID and megName exists.
 */
package com.huawei.vmf.adapter.tpoam.dao;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_ip_diagnose_model.QAsnL2L3MepBase;
import com.huawei.network.qasn.m_q_ip_tpoam_model.QAsnTPOamInfo;
import com.huawei.network.qasn.m_q_ip_tpoam_model.QAsnTPOamMeCfg;
import com.huawei.network.qasn.m_q_ip_tpoam_model.QAsnTPOamMegCfg;
import com.huawei.network.qasn.m_q_ip_tpoam_model.QAsnTPOamMegIndex;
import com.huawei.network.qasn.m_q_ip_tpoam_model.QAsnTPOamMipCfg;
import com.huawei.network.qasn.m_q_ip_tpoam_model.QAsnTPOamResKey;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.extendpoint.tpoam.task.IDeleteTPOamTaskExtend;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.DefaultDao;
import com.huawei.vmf.adapter.framework.dao.RelationMetaMgr;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.service.OperResult;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.fservice.devicemgr.service.IDeviceService;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.StaticTunnel;
import com.huawei.vmf.adapter.fservice.pwe3.model.VpwsSwitchInstance;
import com.huawei.vmf.adapter.fservice.pwe3.service.IPwe3Service;
import com.huawei.vmf.adapter.fservice.tpoam.fdn.ParserServiceFdn;
import com.huawei.vmf.adapter.fservice.tpoam.model.IpMe;
import com.huawei.vmf.adapter.fservice.tpoam.model.Meg;
import com.huawei.vmf.adapter.fservice.tpoam.model.PwMe;
import com.huawei.vmf.adapter.fservice.tpoam.model.RingMe;
import com.huawei.vmf.adapter.fservice.tpoam.model.SectionMe;
import com.huawei.vmf.adapter.fservice.tpoam.model.TeMe;
import com.huawei.vmf.adapter.fservice.tpoam.model.TeMipMe;
import com.huawei.vmf.adapter.fservice.tpoam.model.TestInstance;
import com.huawei.vmf.adapter.fservice.tpoam.model.VllMipMe;
import com.huawei.vmf.adapter.tpoam.Activator;
import com.huawei.vmf.adapter.tpoam.config.EnumMeType;
import com.huawei.vmf.adapter.tpoam.sync.SyncTpoamDev;
import com.huawei.vmf.adapter.tpoam.translation.asn.QAsnTPOamMegCfgTranslator;
import com.huawei.vmf.adapter.tpoam.util.Constant;
import com.huawei.vmf.adapter.tpoam.util.TPOamUtil;
import com.huawei.vmf.common.extendpoint.ExtendPointServiceMgr;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import org.hibernate.SessionFactory;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

/**
 * @description: TPoam dao文件,此里面只能涉及数据库单表操作
 */
public final class TpoamDao extends DefaultDao {
    /**
     * 日志
     */
    private static final Logger LOGGER = LoggerFactory.getLogger(TpoamDao.class);

    /**
     * TpoamDao的构造器。
     *
     * @param sf 会话工厂实例
     * @param relationMgr 关联关系信息管理
     */
    protected TpoamDao(SessionFactory sf, RelationMetaMgr relationMgr) {
        super(sf, relationMgr);
    }
    
    /**
     * Gets the DAO from DaoFactory for the VMF_DB database, bound to the caller's context, so its
     * queries run inside that context.
     */
    public static TpoamDao newInstance(Context context) {
        return DaoFactory.getInstance().getExtendDao(DaoFactory.VMF_DB, context, TpoamDao.class);
    }
    /**
     * Binds the DAO to a new Context; the query methods below use this to get a separate instance
     * rather than reading through this object.
     */
    public static TpoamDao newInstance() {
        return DaoFactory.getInstance().getExtendDao(DaoFactory.VMF_DB, new Context(), TpoamDao.class);
    }
    
    /**
    * 通过环的RingFDN得到megname
    * @param  resKey 资源标识
    * @param  meDirection ME方向
    * @return megName
    */
    public String  getMegNameByRingFDN (QAsnUniResID resKey, int meDirection) {
        // The empty string is the "not found" result, and callers compare against it instead of
        // null.
        String reMegName = "";
        Collection<RingMe> meList = null;
        try {
            // Any exception from the load, not only VMFException, is caught below and logged, so a
            // failed lookup also returns "".
            meList = loadRingMeMOByKey(resKey, meDirection);
            if (!CollectionUtils.isEmpty(meList)) {
                // 取第一条记录的megName
                RingMe ringMe = meList.iterator().next();
                reMegName = ringMe.getMegName();
            }
        } catch (Exception e) {
            LOGGER.error("TpoamDao getMegNameByRingFDN() error", e); 
        }
        return reMegName;
    }
    
    /**
    * 查询环网TPoam
    * @param  resKey 资源标识
    * @param  meDirection ME方向
    * @return oamInfo 查询出来的TpoamInfo
    * @throws VMFException 错误值
    */
    public QAsnTPOamInfo queryRingTPOamInfo(QAsnUniResID resKey, int meDirection) throws VMFException {
        // Created up front so the encoder can fill oMeg.lstMep directly. It is replaced by null on
        // three paths: no ring ME, an empty megName, or no matching Meg row.
        QAsnTPOamInfo oamInfo = new QAsnTPOamInfo();
        QAsnTPOamMegCfgTranslator megTranslator = new QAsnTPOamMegCfgTranslator();
        String strMegName = "";
        // Loads by NE id, ring id decoded from the FDN, and direction, on a DAO with a new
        // Context.
        Collection<RingMe> meList = TpoamDao.newInstance().loadRingMeMOByKey(resKey,  meDirection);
        
        if (!CollectionUtils.isEmpty(meList)) {
            // Ring MEPs are encoded before the Meg fields, so encodeMeg2Asn gets an object that
            // already holds its MEP list; false is passed as the deploy flag.
            megTranslator.encodeRingMe2Asn(meList, oamInfo.oMeg.lstMep, oamInfo.oMeg);
            
            // 取第一条记录的megName
            RingMe ringMe = meList.iterator().next();
            strMegName = ringMe.getMegName();
        } else {
            oamInfo = null;
        }
        
        // When no ring ME was found, strMegName is still "", so this branch also covers that case
        // and the result stays null.
        if (!strMegName.equals("")) {
            // The Meg lookup key is the NE id plus the name taken from the ring ME.
            Collection<Meg> megList = TpoamDao.newInstance().loadMegMOByKey(resKey.neID,  strMegName);
            if (CollectionUtils.isEmpty(megList)) {
                oamInfo = null;
            } else {
                if (null != oamInfo) {
                    megTranslator.encodeMeg2Asn(false, megList, oamInfo);
                }
            }
        } else {
            oamInfo = null;
        }
        
        return oamInfo;
    }
    /**
    * 删除指定的FDN的TPOam
    * @param  oResKey 资源的结构体
    * @throws VMFException 错误值
    * @return 错误MAP
    */
    public HashMap<String, ErrorInfo> deleteTPOamByFDN(QAsnUniResID oResKey) throws VMFException {
        LOGGER.error("deleteTPOamByFDN start");
        // 通过FDN获取megname
        String strMegName = queryMegNameFromMeTable(oResKey);
        QAsnTPOamMegIndex megIndex = new QAsnTPOamMegIndex();
        megIndex.neID = oResKey.neID;
        
        // Encoded as UTF-8 because every delete helper decodes strMegName back with the same
        // charset.
        megIndex.strMegName = strMegName.getBytes(StandardCharsets.UTF_8);
        
        LOGGER.error("deleteTPOamByFDN start delete, the QAsnUniResID is :  " + new String(oResKey.strFDN, StandardCharsets.UTF_8));
        LOGGER.error("deleteTPOamByFDN start delete, the delete megName is :  " + strMegName);
        // The map holds at most the FDN of this resource and the error from deleting its Meg row.
        // An empty map means that merge reported no error.
        HashMap<String, ErrorInfo> reMap = deleteTPOamInfo(megIndex, oResKey);
        LOGGER.error("deleteTPOamByFDN start end");
        return reMap;
    }
    /**
    * 查询TPoam的相关信息
    * @param  isDeploy 是否下发的标志
    * @param  resKey 资源标识
    * @return oamInfo QAsnTPOamInfo查询出来的TpoamInfo
    * @throws VMFException 错误值
    */
    public QAsnTPOamInfo queryTPOamInfo(boolean isDeploy, QAsnUniResID resKey) throws VMFException {
        // The ME type is parsed from the FDN text, and the oper for that type does the
        // type-specific part of the query.
        int iMeType = Constant.getMeTypeByFDNForPtn(new String(resKey.strFDN, StandardCharsets.UTF_8));
        DefaultTpOamOper defaultOper = EnumMeType.getTpOamOper(iMeType);
        if (defaultOper == null) {
            return null;
        }
        QAsnTPOamInfo oamInfo = new QAsnTPOamInfo();
        // The resource key is placed in oamInfo before the oper runs, so the oper gets it through
        // oamInfo and fills the ME part into the same object.
        oamInfo.oKey = new QAsnTPOamResKey();
        oamInfo.oKey.oResKey = resKey;
        String strMegName = defaultOper.queryMegNameAndMe(oamInfo);
        // A null return means one of three things: no oper for the type, no megName, or no Meg
        // row.
        if (strMegName.equals("")) {
            LOGGER.error("query megName is null");
            return null;
        }
        
        // The Meg row is found by the NE id and the name that the oper returned.
        Collection<Meg> megList = TpoamDao.newInstance().loadMegMOByKey(resKey.neID, strMegName);
        if (CollectionUtils.isEmpty(megList)) {
            LOGGER.error("query megList is empty.");
            return null;
        }
        
        // 输出
        QAsnTPOamMegCfgTranslator megTranslator = new QAsnTPOamMegCfgTranslator();
        // isDeploy is passed straight to the encoder and is the only thing that differs between
        // callers of this method.
        megTranslator.encodeMeg2Asn(isDeploy, megList, oamInfo);
        return oamInfo;
    }
    
    /**
    * 查询megName
    * @param  strMegID 唯一标识
    * @param  iServiceType 业务对象的类型
    * @param  resKey 资源标识
    * @param  error 透传给device的错误
    * @return megName 查询的megName
    */
    public String queryMegName(String strMegID, int iServiceType, QAsnUniResID resKey, ErrorInfo error) {
        // Returns "" when every path fails. Lookup errors are logged and swallowed, so the caller
        // never sees an exception.
        String strMegName = "";
        // 类型3按段层ME查询
        if (3 == iServiceType) {
            try {
                Collection<SectionMe> meList = TpoamDao.newInstance().loadSectionMeMOByKey(resKey);
                if (!CollectionUtils.isEmpty(meList)) {
                    // 取第一条记录的megName
                    SectionMe secMe = meList.iterator().next();
                    strMegName = secMe.getMegName();
                }
            } catch (VMFException e) {
                LOGGER.error("queryMegName syncMegName() error", e);
            }
        } else {
            // strMegName was just set to "", so the table lookup always runs on this path.
            if (strMegName.isEmpty()) {
                try {
                    strMegName = queryMegNameFromMeTable(resKey);
                } catch (VMFException e1) {
                    LOGGER.error("TpoamDao queryMegName queryMegNameFromMeTable() error", e1);
                }
            }
            // The device sync runs only when the table has no name. The error object is passed
            // through so the sync can report into it.
            if (strMegName.isEmpty()) {
                try {
                    strMegName = SyncTpoamDev.newInstance().syncMegName(resKey.neID, resKey, error);
                } catch (VMFException e) {
                    LOGGER.error("TpoamDao queryMegName syncMegName() error", e);
                }
            }
        }
        return strMegName;
    }
    
    /**
    * 从数据库找出megName
    * @param  resKey 资源标识
    * @throws VMFException 错误值
    * @return megName 查询的megName
    */
    public String queryMegNameFromMeTable(QAsnUniResID resKey) throws VMFException {
        LOGGER.error("queryMegNameFromMeTable start..., the resID : " + new String(resKey.strFDN, StandardCharsets.UTF_8));
        String strMegName = "";
        // Uses the same type resolution as queryTPOamInfo; unknown types return "" without
        // touching the database.
        int iMeType = Constant.getMeTypeByFDNForPtn(new String(resKey.strFDN, StandardCharsets.UTF_8));
        DefaultTpOamOper defaultOper = EnumMeType.getTpOamOper(iMeType);
        if (defaultOper == null) {
            return strMegName;
        }
        QAsnTPOamInfo oamInfo = new QAsnTPOamInfo();
        oamInfo.oKey.oResKey = resKey;
        // The oper fills a scratch QAsnTPOamInfo; only the megName it returns is kept.
        strMegName = defaultOper.queryMegNameAndMe(oamInfo);
        LOGGER.error("queryMegNameFromMeTable end. the strMegName is " + strMegName);
        return strMegName;
    }
    
    /**
    * 删除ME，并按需删除meg
    * @param  iMeType ME的类型
    * @param  megIndex MEG索引
    * @param  isDelMaster 是否删除主表
    * @return reCode 删除的结果
    */
    public int deleteTPOamInfo(int iMeType, QAsnTPOamMegIndex megIndex, boolean isDelMaster) {
        // Returns 0 on success, a VMFException error code from a failed merge, or -1 for a type
        // that has neither an oper nor a special case.
        int reCode = 0;
        // This context is used only for the Meg delete. The ME delete uses its own context through
        // the oper or the ring/section helpers.
        Context ctx = new Context();
        DefaultTpOamOper defaultOper = EnumMeType.getTpOamOper(iMeType);
        if (defaultOper == null) {
            // Types without an oper are handled here: 6 deletes ring MEs and 3 deletes section
            // MEs. Any other type returns -1 before the Meg row is touched, even when isDelMaster
            // is true.
            if (6 == iMeType) {
                reCode = deleteRingMe(megIndex);
            } else if (3 == iMeType) {
                reCode = deleteSectionMe(megIndex);
            } else {
                return -1;
            }
        } else {
            reCode = defaultOper.delteMe(megIndex);
        }
        
        // Passing false lets a caller clear several ME types first and remove the Meg row only
        // once, as delTPOamInfo does.
        if (!isDelMaster) {
            return reCode;
        }
        
        // 删除meg
        Meg meg = new Meg();
        meg.setDevID(megIndex.neID);
        meg.setMegName(new String(megIndex.strMegName, StandardCharsets.UTF_8));
    
        IMOChangeRecord<Meg> record = ctx.addDBChangeRecord(Meg.class);
        record.addDelete(meg);
        try {
            // If this merge throws, its error code replaces the result of the ME delete.
            DaoFactory.getInstance().getDefaultDao(DaoFactory.VMF_DB, ctx).merge(false, Meg.class);
        } catch (VMFException e) {
            LOGGER.error("TpoamDao getDefaultDao() error ", e);
            reCode = e.getErrorCode();
        }
        return reCode;
    }
    
    /**
    * 删除 TPOamInfo
    * @param  megIndex MEG索引
    * @param  oResKey UniResID
    * @return 错误MAP
    */
    public HashMap<String, ErrorInfo> deleteTPOamInfo(QAsnTPOamMegIndex megIndex, QAsnUniResID oResKey) {
        // Keyed by the FDN string. Every failing Meg change uses the same key, so a later failure
        // overwrites an earlier one.
        HashMap<String, ErrorInfo> errMap = new HashMap<String, ErrorInfo>();
        Context ctx = new Context();
        // The return code is not used. Errors are read from the Meg change record that
        // delTPOamInfo registered in ctx.
        delTPOamInfo(megIndex, ctx);
        OperResult operResult = ctx.getOperResult();
        // Only Meg changes are inspected. The child ME deletes ran in their own contexts, so their
        // failures do not appear in this map.
        Set<?> mos = ctx.getChangeRecord(Meg.class).getAllChanges();
        if (null != mos) {
            for (Object mo : mos) {
                ErrorInfo errorInfo = operResult.getMoOperResult((Meg) mo);
                // A null result or code 0 counts as success.
                if (null != errorInfo && 0 != errorInfo.getErrorCode()) {  
                    errMap.put(new String(oResKey.strFDN, StandardCharsets.UTF_8), errorInfo);
                }
            }
        }
        return errMap;
    }
    
    /**
     * Deletes in this order: MEs of types 1, 2, 8 and 7 through their opers without the Meg, then
     * ring and section MEs, then IP MEs, and last the Meg row in the caller's ctx. Each step
     * overwrites reCode, so the return value reflects the last step that set it.
     */
    private int delTPOamInfo(QAsnTPOamMegIndex megIndex, Context ctx) {
        // 删除tpoam的子ME
        int reCode = deleteTPOamInfo(1, megIndex, false);
        reCode = deleteTPOamInfo(2, megIndex, false);
        reCode = deleteTPOamInfo(8, megIndex, false);
        reCode = deleteTPOamInfo(7, megIndex, false);
        
        reCode = deleteRingMe(megIndex);
        reCode = deleteSectionMe(megIndex);
        // IP MEs are removed only when an IDeleteTPOamTaskExtend service is registered.
        Object taskObj = ExtendPointServiceMgr.getInstance().getExtendPoitService(IDeleteTPOamTaskExtend.class);
        if (taskObj != null) {
            reCode = deleteIpMe(megIndex);
        }
        
        Meg meg = new Meg();
        meg.setDevID(megIndex.neID);
        meg.setMegName(new String(megIndex.strMegName, StandardCharsets.UTF_8));

        // The Meg delete is recorded in the caller's context so the caller can read its per-object
        // result afterwards.
        IMOChangeRecord<Meg> record = ctx.addDBChangeRecord(Meg.class);
        record.addDelete(meg);

        try {
            DaoFactory.getInstance().getDefaultDao(DaoFactory.VMF_DB, ctx).merge(false, Meg.class);
        } catch (VMFException e) {
            LOGGER.error("updateDB error ", e);
            reCode = e.getErrorCode();
        }
        LOGGER.debug("TpoamDao deleteTPOamInfo() {}", reCode);
        return reCode;
    }
    
    /**
    * 删除 TPOamInfo
    * @param  megIndex MEG索引
    * @return reCode 删除的结果
    */
    public int deleteTPOamInfo(QAsnTPOamMegIndex megIndex) {
        // The context is thrown away, so the integer code is the only result returned.
        int reCode = 0;
        Context ctx = new Context();
        reCode = delTPOamInfo(megIndex, ctx);
        return reCode;
    }
    
    /**
     * Uses its own Context, so this merge is separate from the Meg delete. Returns 0 or the error
     * code of the VMFException.
     */
    private int deleteRingMe(QAsnTPOamMegIndex megIndex) {
        int reCode = 0;
        Context ctx = new Context();
        
        // All ring ME rows of this MEG on the device are matched by devID and megName only.
        RingMe ring = new RingMe();
        ring.setDevID(megIndex.neID);
        ring.setMegName(new String(megIndex.strMegName, StandardCharsets.UTF_8));
        IMOChangeRecord<RingMe> record = ctx.addDBChangeRecord(RingMe.class);
        record.addDelete(ring);

        // 更新数据库
        try {
            DaoFactory.getInstance().getDefaultDao(DaoFactory.VMF_DB, ctx).merge(false, RingMe.class);
        } catch (VMFException e) {
            LOGGER.error("TpoamDao deleteRingMe() error ", e);
            reCode = e.getErrorCode();
        }
        
        return reCode;
    }
    
    /**
     * Same pattern as deleteRingMe, applied to section ME rows with the same devID and megName.
     */
    private int deleteSectionMe(QAsnTPOamMegIndex megIndex) {
        int reCode = 0;
        Context ctx = new Context();
        
        SectionMe section = new SectionMe();
        section.setDevID(megIndex.neID);
        section.setMegName(new String(megIndex.strMegName, StandardCharsets.UTF_8));
        IMOChangeRecord<SectionMe> record = ctx.addDBChangeRecord(SectionMe.class);
        record.addDelete(section);

        // 更新数据库
        try {
            DaoFactory.getInstance().getDefaultDao(DaoFactory.VMF_DB, ctx).merge(false, SectionMe.class);
        } catch (VMFException e) {
            LOGGER.error("TpoamDao deleteSectionMe() error ", e);
            reCode = e.getErrorCode();
        }
        
        return reCode;
    }
    
    /**
     * 删除IP me表
     * @param  megIndex MEG索引
     * @return reCode 删除的结果
     */
    public int deleteIpMe(QAsnTPOamMegIndex megIndex) {
        // Same pattern as the ring and section helpers, applied to IP ME rows; public so that code
        // outside the full MEG delete can call it.
        int reCode = 0;
        Context ctx = new Context();
        
        IpMe ipMe = new IpMe();
        ipMe.setDevID(megIndex.neID);
        ipMe.setMegName(new String(megIndex.strMegName, StandardCharsets.UTF_8));
        IMOChangeRecord<IpMe> record = ctx.addDBChangeRecord(IpMe.class);
        record.addDelete(ipMe);

        // 更新数据库
        try {
            DaoFactory.getInstance().getDefaultDao(DaoFactory.VMF_DB, ctx).merge(false, IpMe.class);
        } catch (VMFException e) {
            LOGGER.error("TpoamDao deleteIpMe() error ", e);
            reCode = e.getErrorCode();
        }
        
        return reCode;
    }

    /**
    * 更新状态
    * @param  iServiceType  业务类型
    * @param  oamInfo MEG配置
    */
    public void updateMeStatus(int iServiceType, QAsnTPOamMegCfg oamInfo) {
        // An unknown service type is ignored and nothing is updated.
        DefaultTpOamOper defaultOper = EnumMeType.getTpOamOper(iServiceType);
        if (defaultOper == null) {
            return;
        }

        defaultOper.updateMeStatus(oamInfo);
    }
    
    /**
    * 根据Devid和megName一起查询
    * @param  devID 路由器id
    * @param  strMegName megName
    * @throws VMFException 错误值
    * @return List<Meg>
    */
    public Collection<Meg> loadMegMOByKey(int devID,String strMegName) throws VMFException {
        // A query by example on devID and megName; a missing row gives an empty or null
        // collection, and callers check for both with CollectionUtils.
        Meg meg = new Meg();
        meg.setDevID(devID);
        meg.setMegName(strMegName);
        String[] fieldNames = {"devID", "megName"};
        Collection<Meg> megList = queryByFields(Meg.class, fieldNames, Arrays.asList(meg), false);
        return megList;
    }

    /**
     * 查询PW
    * @param  resKey UniResID
    * @throws VMFException 错误值
    * @return PwMe
     */
    public Collection<PwMe> loadPwMeMOByKey(QAsnUniResID resKey) throws VMFException {
        // decodePwFdnNew fills the VC fields of pwMe from the FDN. If it yields no VC id, this
        // returns null instead of an empty collection, so callers must check for null.
        PwMe pwMe = new PwMe();
        pwMe.setDevID(resKey.neID);
        TPOamUtil.decodePwFdnNew(resKey, pwMe);
        if(null!=pwMe.getPwVcId()){
            // PW MEs are keyed by device, VC id and VC type; megName is not part of the lookup.
            String[] fieldNames = {"devID", "pwVcId", "pwVcType"};
            Collection<PwMe> meList = queryByFields(PwMe.class, fieldNames, Arrays.asList(pwMe), false);
            return meList;
        }else {
            getLogger().error("pwVcId is null!");
            return null;
        }
    }
    
    /**
     * 查询PW
    * @param  pwMe PW ME对象
    * @throws VMFException 错误值
    * @return PwMe
     */
    public Collection<PwMe> loadPwMeByMeKey(PwMe pwMe) throws VMFException {
         // The caller must have set devID, pwVcId and pwVcType on pwMe, because only those three
         // fields form the query key.
         String[] fieldNames = {"devID", "pwVcId", "pwVcType"};
         Collection<PwMe> meList = queryByFields(PwMe.class, fieldNames, Arrays.asList(pwMe), false);
         return meList;
    }
    
    /**
     * 查询TE ME
    * @param  staticTunnel 隧道对象
    * @throws VMFException 错误值
    * @return TeMe
     */
    public Collection<TeMe> loadTeMeMOByKey(StaticTunnel staticTunnel) throws VMFException {
        // Returns null for a null tunnel, a null or non-positive devID, or a null or empty tunnel
        // name; otherwise queries by devID and tunnelName.
        if((null ==staticTunnel) || (null ==staticTunnel.getDevID()) || staticTunnel.getDevID().intValue()<=0) {
            getLogger().error("TpoamDao'loadTeMeMOByKey paramter vaild.");
            return null;
        }
        
        if((null == staticTunnel.getTunnelName()) ||(staticTunnel.getTunnelName().equals(""))) {
            getLogger().error("TpoamDao'loadTeMeMOByKey paramter vaild.");
            return null;
        }
        
        TeMe teMe = new TeMe();
        LOGGER.info("TpoamDao loadTeMeMOByKey()'s the tunnelName is " + staticTunnel.getTunnelName());
        teMe.setDevID(staticTunnel.getDevID());
        teMe.setTunnelName(staticTunnel.getTunnelName());
        String[] fieldNames = {"devID", "tunnelName"};
        Collection<TeMe> meList = queryByFields(TeMe.class, fieldNames, Arrays.asList(teMe), false);
        return meList;
    }
    
    /**
     * 查询TE MIP
    * @param  staticTunnel 隧道对象
    * @throws VMFException 错误值
    * @return TeMipMe
     */
    public Collection<TeMipMe> loadTeMipMeMOByKey(StaticTunnel staticTunnel) throws VMFException {
        // Same checks as loadTeMeMOByKey. The tunnel name is matched against the teMipLspName
        // column.
        if((null ==staticTunnel) || (null ==staticTunnel.getDevID()) || staticTunnel.getDevID().intValue()<=0) {
            getLogger().error("TpoamDao'loadTeMipMeMOByKey paramter vaild.");
            return null;
        }
        
        if((null == staticTunnel.getTunnelName()) ||(staticTunnel.getTunnelName().equals(""))) {
            getLogger().error("TpoamDao'loadTeMipMeMOByKey paramter vaild.");
            return null;
        }
        
        TeMipMe teMe = new TeMipMe();
        teMe.setDevID(staticTunnel.getDevID());
        teMe.setTeMipLspName(staticTunnel.getTunnelName());
        String[] fieldNames = {"devID", "teMipLspName"};
        Collection<TeMipMe> meList = queryByFields(TeMipMe.class, fieldNames, Arrays.asList(teMe), false);
        return meList;
    }
    
    /**
     * 全量查询mip表
    * @return TeMipMe
     */
    public Collection<TeMipMe> loadTeMipMeMOAll() throws VMFException {
        // No filter is applied: every TE MIP row on every device is returned.
        return queryAll(TeMipMe.class);
    }
    
    /**
     * 查询pwsw，按第一个实例名查询。
    * @return VllMipMe
     */
    public Collection<VllMipMe> loadVllMipMeMOByKey(QAsnUniResID resKey) throws VMFException {
        
        // The switch instance is looked up through IPwe3Service. A lookup error is logged and
        // treated like no instance, and the first instance returned is used.
        VllMipMe mipMe = new VllMipMe();
        mipMe.setDevID(resKey.neID);
        IPwe3Service pwe3Service = Activator.getService(IPwe3Service.class);
        Collection<VpwsSwitchInstance> instances = null;
        try {
            instances = pwe3Service.getVpwsSwitchInstances(Arrays.asList(resKey));
        } catch (VMFException e) {
            getLogger().error("CreateMipTask.configVllMipMe() pwe3Service.getVpwsSwitchInstances() error");
        }
        if (!CollectionUtils.isEmpty(instances)) {
            VpwsSwitchInstance vpwsSwitchInstance = instances.iterator().next();
            mipMe.setVllMipInstanceName(vpwsSwitchInstance.getInstanceName());
        }
        
        String mipstanceName = mipMe.getVllMipInstanceName();
        // Without an instance name there is no key to query, so null is returned.
        if((null ==mipstanceName) ||(mipstanceName.equals(""))) {
            getLogger().error("TpoamDao.loadVllMipMeMOByKey(pwsw) paramter vaild.");
            return null;
        }
        
        String[] fieldNames = {"devID", "vllMipInstanceName"};
        Collection<VllMipMe> meList = queryByFields(VllMipMe.class, fieldNames, Arrays.asList(mipMe), false);
        return meList;
    }
    
    /**
     * 查询环网 RingMe
     * @param  resKey UniResID
     * @param  meDirection ME方向
     * @return RingMe
     */
     public Collection<RingMe> loadRingMeMOByKey(QAsnUniResID resKey, int meDirection) throws VMFException {
         // The ring id is decoded from the FDN text and the direction comes from the caller.
         // megName is not a key field, so several rows can match.
         RingMe ringMe = new RingMe();
         ringMe.setDevID(resKey.neID);
         ParserServiceFdn.decodeRingFdn(new String(resKey.strFDN, StandardCharsets.UTF_8), ringMe);
         ringMe.setRingDirection(meDirection);
         String[] fieldNames = {"devID", "ringId", "ringDirection"};
         
         Collection<RingMe> meList = queryByFields(RingMe.class, fieldNames, Arrays.asList(ringMe), false);
         return meList;
     }
     
     /**
     * 查询段层ME
    * @param  resKey UniResID
    * @return SectionMe
     */
    public Collection<SectionMe> loadSectionMeMOByKey(QAsnUniResID resKey) throws VMFException {
         SectionMe seMe = new SectionMe();
         String strFDN = new String(resKey.strFDN, StandardCharsets.UTF_8);
         seMe.setDevID(resKey.neID);
         ParserServiceFdn.decodeSectionFdn(strFDN, seMe); 
         String[] fieldNames = null;
         // If the FDN decodes to an interface name, the key is devID plus ifName plus
         // sectionPeerIp; otherwise it is devID plus sectionId. For example, an FDN that yields no
         // ifName falls back to the two-field key.
         if (null != seMe.getIfName() && !"".equals(seMe.getIfName())) {
             fieldNames = new String[] {"devID", "ifName", "sectionPeerIp"};
         } else {
             fieldNames = new String[] {"devID", "sectionId"};
         }
         Collection<SectionMe> meList = queryByFields(SectionMe.class, fieldNames, Arrays.asList(seMe), false);
         return meList;
    }
    
    /**
     * 按网元查询段层ME
    * @param  neID 网元id
    * @return SectionMe
     */
    public Collection<SectionMe> querySectionMeMOByNEID(Integer  neID) throws VMFException {
         // Returns every section ME of one network element, filtered by devID alone.
         SectionMe seMe = new SectionMe();
         seMe.setDevID(neID);
         String[] fieldNames = null;
         fieldNames = new String[] {"devID"};
         Collection<SectionMe> meList = queryByFields(SectionMe.class, fieldNames, Arrays.asList(seMe), false);
         return meList;
    }
    
    /**
     * 查询 lm会话实例
    * @param  oIndex oIndex
    * @return TestInstance
     */
     public Collection<TestInstance> loadDualLmInfoByKey(QAsnTPOamMegIndex oIndex) throws VMFException {
         // Matches test instances by devID and megName, with the name decoded from UTF-8 bytes.
         TestInstance instance = new TestInstance();
         instance.setDevID(oIndex.neID);
         instance.setMegName(new String(oIndex.strMegName, StandardCharsets.UTF_8));
         
         String[] fieldNames = {"devID", "megName"};
         Collection<TestInstance> meList = queryByFields(TestInstance.class, fieldNames, Arrays.asList(instance), false);
         return meList;
     }
     
     /**
      * The MEP id is widened to long to match the ipMepId field, then the query runs with a
      * one-element example list.
      */
     public Collection<IpMe> loadIPMeMo(QAsnL2L3MepBase req) throws VMFException {
         IpMe ipMe = new IpMe();
         ipMe.setDevID(req.neID);
         ipMe.setIpMepId((long) req.mepid);
         ipMe.setIpType(req.mepType);
         ArrayList<IpMe> ipMes = new ArrayList<IpMe>();
         ipMes.add(ipMe);
         return queryIPMeMo(ipMes);
         
     }
     
     /**
      * Writes one PwMe row per MEP in lstMep, each merged in its own Context. The first failing
      * merge is rethrown, and rows merged in earlier iterations are not undone here.
      */
     public void savePwMeInfo(QAsnTPOamInfo oamInfo) throws VMFException {
         String strMegName = new String(oamInfo.oMeg.oIndex.strMegName, StandardCharsets.UTF_8);
         getLogger().info("TpoamService Create pw ME the megName is " + strMegName);
 
         QAsnTPOamMeCfg qAsnMe = null;
         PwMe me = null;
 
         for (Object obj : oamInfo.oMeg.lstMep) {
             qAsnMe = (QAsnTPOamMeCfg) obj;
             me = new PwMe();
             me.setDevID(oamInfo.oKey.oResKey.neID);
             me.setMegName(strMegName);
             me.setPwMepId((long) qAsnMe.iMepId);
             me.setPwRemoteMepId((long) qAsnMe.iRmepId);
             me.setPwGalMode(qAsnMe.poGalValue);
             // LM mode is copied even when null, unlike saveTeMeInfo, which skips a null mode.
             me.setPwLmMode(oamInfo.oMeg.poLMMode);
             if (null != oamInfo.oMeg.poRDIStatus) {
                 // RDI counts as enabled only when the status is exactly 1; a null status leaves
                 // the field unset.
                 me.setPwRdiEnable(oamInfo.oMeg.poRDIStatus.intValue() == 1);
             }
             // 设置方向
             if (-1 != qAsnMe.iDirection) {
                 if (qAsnMe.iDirection == 1) {
                     me.setPwMeDirection(PwMe.PW_ME_DIRECTION_ENUM.DUAL);// 双向
                 } else if (qAsnMe.iDirection == 2) {
                     me.setPwMeDirection(PwMe.PW_ME_DIRECTION_ENUM.INGRESS);// 入口
                 } else if (qAsnMe.iDirection == 3) {
                     me.setPwMeDirection(PwMe.PW_ME_DIRECTION_ENUM.EGRESS);// 出口
                 } else {
                     me.setPwMeDirection(PwMe.PW_ME_DIRECTION_ENUM.NONE);
                 }
             }

             // Called after the MEP fields are copied; it fills the PW key fields (VC id, VC type,
             // peer IP) that the check below tests.
             TPOamUtil.decodePwFdnNew(oamInfo.oKey.oResKey, me);
             if (null != qAsnMe.poPwCfg) {
                 if (null != qAsnMe.poPwCfg.poStrRemotePeerIP) {
                     me.setRemotePeerIp(new String(qAsnMe.poPwCfg.poStrRemotePeerIP, StandardCharsets.UTF_8));
                 }
                 if (null != qAsnMe.poPwCfg.poIRemotePwID) {
                     // The remote PW id goes through intValue() and is then widened to long.
                     me.setRemoteVcId((long) qAsnMe.poPwCfg.poIRemotePwID.intValue());
                 }
             }

             // A MEP is skipped, with only a log entry, when the VC id is null or negative, the
             // peer IP is null or empty, or the VC type is negative.
             if ((null == me.getPwVcId() || me.getPwVcId() < 0 || null == me.getPwPeerIp())
                     || ((null != me.getPwPeerIp()) && me.getPwPeerIp().equals(""))
                     || (me.getPwVcType() < 0)) {
                 LOGGER.error("TpoamDao savePwMeInfo pw' vc Id or peer ip, or vcType is error. ");
                 continue;
             }

             Context ctx = new Context();
             IMOChangeRecord<PwMe> record = ctx.addDBChangeRecord(PwMe.class);
             record.addCreate(me);

             try {
                 DaoFactory.getInstance().getDefaultDao(DaoFactory.VMF_DB, ctx).merge(false, PwMe.class);
             } catch (VMFException e) {
                 LOGGER.error("TpoamDao savePwMeInfo pw me status is error,", e);
                 throw e;
             }
         }
     }
     
     /**
      * Each element of the list is used as an example on devID, ipMepId and ipType.
      */
     public Collection<IpMe> queryIPMeMo(ArrayList<IpMe>  ipMe) throws VMFException  {
         String[] fieldNames = { "devID", "ipMepId", "ipType" };
         return queryByFields(IpMe.class, fieldNames, ipMe, false);
     }
     
     public Collection<IpMe> queryIpMe(IpMe  ipMe) throws VMFException  {
         // The key is built from what is set: devID always, vlanId only if non-null, ipType
         // always, and ipIfName only if non-null.
         List<String> fieldNames = new ArrayList<String>();
         fieldNames.add("devID");
         if(ipMe.getVlanId() != null){
             fieldNames.add("vlanId");
         }
         fieldNames.add("ipType");
         if(ipMe.getIpIfName() != null){
             fieldNames.add("ipIfName");
         }else{
             // A missing interface name is logged, but the query still runs without that field.
             getLogger().error("TpoamDao.queryIpMe(IpMe) error, IpMe ifName is invaled");
         }
         String[] strFieldNames = new String[fieldNames.size()];
         // toArray fills the exact-size array passed in.
         return queryByFields(IpMe.class, fieldNames.toArray(strFieldNames), Arrays.asList(ipMe), false);
     }
     
     /**
      * mo must be a StaticTunnel because it is cast to get the tunnel name. One TeMe per MEP is
      * merged in its own Context, and the first failure is rethrown.
      */
     public void saveTeMeInfo(QAsnTPOamInfo oamInfo, VmfMO mo) throws VMFException {
         String strMegName = new String(oamInfo.oMeg.oIndex.strMegName, StandardCharsets.UTF_8);
         getLogger().info("TpoamService Create Te Me the megName is " + strMegName);

         QAsnTPOamMeCfg meCfg = null;

         for (Object obj : oamInfo.oMeg.lstMep) {
             meCfg = (QAsnTPOamMeCfg) obj;
             TeMe me = new TeMe();
             me.setDevID(oamInfo.oKey.oResKey.neID);
             me.setMegName(strMegName);
             me.setTunnelName(((StaticTunnel) mo).getTunnelName());
             // 设置方向
             if (-1 != meCfg.iDirection) {
                 if (meCfg.iDirection == 1) {
                     me.setTeMeDirection(TeMe.TE_ME_DIRECTION_ENUM.DUAL);// 双向
                 } else if (meCfg.iDirection == 2) {
                     me.setTeMeDirection(TeMe.TE_ME_DIRECTION_ENUM.INGRESS);// 入口
                 } else if (meCfg.iDirection == 3) {
                     me.setTeMeDirection(TeMe.TE_ME_DIRECTION_ENUM.EGRESS);// 出口
                 } else {
                     me.setTeMeDirection(TeMe.TE_ME_DIRECTION_ENUM.NONE);
                 }
             }
             me.setTeMepId((long) meCfg.iMepId);
             me.setTeRemoteMepId((long) meCfg.iRmepId);
             if (null != oamInfo.oMeg.poLMMode) {
                 me.setTeLmMode(oamInfo.oMeg.poLMMode);
             }

             if (null != oamInfo.oMeg.poRDIStatus) {
                 me.setTeRdiEnable(oamInfo.oMeg.poRDIStatus.intValue() == 1);
             }

             // 更新数据库
             Context ctx = new Context();
             IMOChangeRecord<TeMe> record = ctx.addDBChangeRecord(TeMe.class);
             record.addCreate(me);

             try {
                 DaoFactory.getInstance().getDefaultDao(DaoFactory.VMF_DB, ctx).merge(false, TeMe.class);
             } catch (VMFException e) {
                 LOGGER.error("TpoamDao saveTeMeInfo() te me status is error,", e);
                 throw e;
             }
         }
     }
     
     /**
      * Writes one VllMipMe per MIP in lstMip. The instance lookup uses the same resource key on
      * every pass, so every MIP gets the same instance name.
      */
     public void saveVllMipInfo(QAsnTPOamInfo oamInfo) throws VMFException {
         String strMegName = new String(oamInfo.oMeg.oIndex.strMegName, StandardCharsets.UTF_8);
         getLogger().info("TpoamService Create  VLL Mip the megName is " + strMegName);
         QAsnTPOamMipCfg mipCfg = null;

         for (Object obj : oamInfo.oMeg.lstMip) {
             // 根据fdn匹配pwsw实例，不管返回几条记录，都取第一个来配置。
             mipCfg = (QAsnTPOamMipCfg) obj;
             VllMipMe me = new VllMipMe();
             me.setDevID(oamInfo.oKey.oResKey.neID);
             me.setMegName(strMegName);

             IPwe3Service pwe3Service = Activator.getService(IPwe3Service.class);
             Collection<VpwsSwitchInstance> instances = null;
             try {
                 instances = pwe3Service.getVpwsSwitchInstances(Arrays.asList(oamInfo.oKey.oResKey));
             } catch (VMFException e) {
                 getLogger().error("CreateMipTask.configVllMipMe() pwe3Service.getVpwsSwitchInstances() error");
             }
             if (!CollectionUtils.isEmpty(instances)) {
                 VpwsSwitchInstance vpwsSwitchInstance = instances.iterator().next();
                 me.setVllMipInstanceName(vpwsSwitchInstance.getInstanceName());
             }

             String mipstanceName = me.getVllMipInstanceName();
             // A MIP with no resolvable instance name is skipped and logged at info level; the
             // loop continues.
             if ((null == mipstanceName) || (mipstanceName.equals(""))) {
                 getLogger().info("TpoamService Create VllMip mipstanceName is error. ");
                 continue;
             }

             me.setVllMipMipId((long) mipCfg.iMipId);

             Context ctx = new Context();
             IMOChangeRecord<VllMipMe> record = ctx.addDBChangeRecord(VllMipMe.class);
             record.addCreate(me);

             try {
                 DaoFactory.getInstance().getDefaultDao(DaoFactory.VMF_DB, ctx).merge(false, VllMipMe.class);
             } catch (VMFException e) {
                 LOGGER.error("TpoamDao saveVllMipInfo vll mip status is error,", e);
                 throw e;
             }
         }
     }
     
     /**
      * Same per-MIP pattern as saveVllMipInfo, but the LSP name is the tunnel name from mo, which
      * must be a StaticTunnel, and there is no skip check.
      */
     public void saveTeMipInfo(QAsnTPOamInfo oamInfo, VmfMO mo) throws VMFException {
         String strMegName = new String(oamInfo.oMeg.oIndex.strMegName, StandardCharsets.UTF_8);
         getLogger().info("TpoamService Create Te Mip the megName is " + strMegName);
         QAsnTPOamMipCfg mipCfg = null;

         for (Object obj : oamInfo.oMeg.lstMip) {
             mipCfg = (QAsnTPOamMipCfg) obj;
             TeMipMe me = new TeMipMe();
             me.setDevID(oamInfo.oKey.oResKey.neID);
             me.setMegName(strMegName);
             me.setTeMipLspName(((StaticTunnel) mo).getTunnelName());
             me.setTeMipMipId((long) mipCfg.iMipId);

             Context ctx = new Context();
             IMOChangeRecord<TeMipMe> record = ctx.addDBChangeRecord(TeMipMe.class);
             record.addCreate(me);

             try {
                 DaoFactory.getInstance().getDefaultDao(DaoFactory.VMF_DB, ctx).merge(false, TeMipMe.class);
             } catch (VMFException e) {
                 LOGGER.error("TpoamDao saveTeMipInfo te mip status is error,", e);
                 throw e;
             }

         }
     }

     /**
      * The megName comes from the caller rather than from oamInfo. decodeAsn2RingMe fills the
      * remaining ring fields from each MEP and the resource key.
      */
     public void saveRingMeInfo(String strMegName, QAsnTPOamInfo oamInfo) throws VMFException {
         QAsnTPOamMegCfgTranslator megCfgTranslator = new QAsnTPOamMegCfgTranslator();
         QAsnTPOamMeCfg meCfg = null;
         RingMe me = null;
         for (Object obj : oamInfo.oMeg.lstMep) {
             meCfg = (QAsnTPOamMeCfg) obj;
             me = new RingMe();
             me.setDevID(oamInfo.oKey.oResKey.neID);
             me.setMegName(strMegName);
             megCfgTranslator.decodeAsn2RingMe(meCfg, oamInfo.oKey.oResKey, me);

             Context ctx = new Context();
             IMOChangeRecord<RingMe> record = ctx.addDBChangeRecord(RingMe.class);
             record.addCreate(me);

             try {
                 DaoFactory.getInstance().getDefaultDao(DaoFactory.VMF_DB, ctx).merge(false, RingMe.class);
             } catch (VMFException e) {
                 LOGGER.error("TpoamDao saveRingMeInfo ring me status is error,", e);
                 throw e;
             }
         }
     }
    
    /**
    * 根据DevID获取Dev
    * @param  iDevID 路由器id
    * @return 路由器名字
    */
    public String getDevNameByID(int iDevID) {
        // Returns "" when the device service throws.
        String devName = "";
        IDeviceService deviceService = Activator.getService(IDeviceService.class);
        try {
            devName = deviceService.getDevNameByID(iDevID);
        } catch (VMFException e) {
            LOGGER.error("getDevNameByID failed: ", e);
        }
        return devName;
    }
    
    /**
     * 查询接口名称
     * 
     * @param devID
     * @param ifIndex
     * @return ifname
     */
    public String queryInterfaceName(Integer devID, Long ifIndex) {
        // The result defaults to "--" when nothing matches or the query fails. If several rows
        // match, the loop keeps the last row's name.
        Interface ifindex = new Interface();
        ifindex.setDevID(devID);
        ifindex.setIfIndex(ifIndex);
        String ifName = "--";
        // 获取接口名字
        try {
            String[] fieldNames = {"devID", "ifIndex"};
            Collection<Interface> ifList = queryByFields(Interface.class, fieldNames, Arrays.asList(ifindex), false);
            for (Interface inf : ifList) {
                ifName = inf.getIfName();
            }
            
        } catch (VMFException e) {
            LOGGER.error("queryInterfaceName is error,", e);
        }
        return ifName;
    }
    
    /**
     * 查询接口对象
     * 
     * @param devID
     * @param ifName
     * @return Interface
     */
    public Interface queryInterfaceMo(Integer devID, String ifName) {
        // Returns the first match. When nothing matches or the query fails, it returns the blank
        // Interface made here rather than null.
        Interface ifindex = new Interface();
        ifindex.setDevID(devID);
        ifindex.setIfName(ifName);
        Interface mo = new Interface();
        // 获取接口对象
        try {
            String[] fieldNames = {"devID", "ifName"};
            Collection<Interface> ifList = queryByFields(Interface.class, fieldNames, Arrays.asList(ifindex), false);
            for (Interface inf : ifList) {
                mo = inf;
                break;
            }
            
        } catch (VMFException e) {
            LOGGER.error("queryInterfaceMo is error,", e);
        }
        return mo;
    }
    /**
    * 创建TPOAM的入口。
    * @param  qasnTPOamInfo TPOamInfo
    * @throws VMFException 错误值
    * @return 错误MAP
    */
    public HashMap<String, ErrorInfo> createTPOAM(QAsnTPOamInfo qasnTPOamInfo) throws VMFException {
        
        LOGGER.info("Enter into TpoamService createTPOAM().");
        // Logs the request, shortened to the configured print size.
        AsnUtil.toString(qasnTPOamInfo, AsnUtil.getRequestAsnPrintTruncateSize());
        
        HashMap<String, ErrorInfo> errMap = new HashMap<String, ErrorInfo>();
        String fdn = new String(qasnTPOamInfo.oKey.oResKey.strFDN, StandardCharsets.UTF_8); 
        String strMegName = new String(qasnTPOamInfo.oMeg.oIndex.strMegName, StandardCharsets.UTF_8);
        Meg meg = new Meg();
        meg.setDevID(qasnTPOamInfo.oKey.oResKey.neID);
        meg.setMegName(strMegName);
        // On creation, megId is set to the same string as megName.
        meg.setMegId(strMegName);

        // 查询，meg的信息存在，就报错
        Collection<Meg> megDB = loadMegMOByKey(meg.getDevID(), meg.getMegName());
        // An existing Meg with the same devID and megName ends the call with a fixed error code
        // under the FDN, and nothing is written.
        if (!CollectionUtils.isEmpty(megDB)) {
            ErrorInfo errorInfo = new ErrorInfo();
            errorInfo.setErrorCode(603979961);
            errMap.put(fdn, errorInfo);
            return errMap;
        }

        // 通过fdn获取TPOAM类型
        int iMeType = Constant.getMeTypeByFDNForPtn(fdn);
        DefaultTpOamOper defaulOper = EnumMeType.getTpOamOper(iMeType);
        // When the ME type has no oper, the map returned is still empty and no Meg row is written.
        if (defaulOper == null) {
            LOGGER.info(" get defaulOper error.");
            return errMap;
        }
        // The type-specific oper handles the ME part before the Meg row is built.
        defaulOper.createMe(qasnTPOamInfo);
        // The stored ME type is derived from both the optional PW type in the key and the type
        // parsed from the FDN.
        meg.setMeType(TPOamUtil.getMeTypeNew(qasnTPOamInfo.oKey.poPwType, iMeType));
        QAsnTPOamMegCfgTranslator megCfgTranslator = new QAsnTPOamMegCfgTranslator();
        megCfgTranslator.decodeAsn2Meg(qasnTPOamInfo, meg);
        // New Meg rows start with deploy status 0.
        meg.setDeployStatus(0);

        Context ctx = new Context();
        IMOChangeRecord<Meg> record = ctx.addDBChangeRecord(Meg.class);
        record.addCreate(meg);

        // Unlike the delete helpers, a VMFException from this merge is not caught; it propagates
        // to the caller.
        DaoFactory.getInstance().getDefaultDao(DaoFactory.VMF_DB, ctx).merge(false, Meg.class);

        OperResult operResult = ctx.getOperResult();
        // Any Meg change with a non-zero result code is reported in the map under the FDN.
        Set<Meg> mos = ctx.getChangeRecord(Meg.class).getAllChanges();
        if (null != mos) {
            for (Meg mo : mos) {
                ErrorInfo errorInfo = operResult.getMoOperResult(mo);
                if (null != errorInfo && 0 != errorInfo.getErrorCode()) {
                    errMap.put(fdn, errorInfo);
                }
            }
        }
        
        return errMap;
    }
}
