/*
 * Converts linear multiplex-section protection groups between their stored database form and the
 * QAsn interface structures. It also builds the parameter rows for delete, configure,
 * status-query, APS-activation and manual-switch requests, and runs a requested sub-function
 * through a bean loaded by reflection. Stored records become QAsnLMSPInfo objects through
 * transfer2QAsnPGInfo, which fills the working and protecting board lists. Lists of such objects
 * are then turned into BussinessParams, one RowParams per group. A returned Datainterface is
 * grouped by group ID in parseOutputData and turned into QAsnLMSPState entries, which re-read the
 * stored group for each unit to fill in port and slot. The adapter keeps no mutable fields, so
 * each call depends only on its arguments and the database.
 */
package com.huawei.nglct.bundleactivator;

import com.huawei.network.qasn.m_q_common.QAsnTinyIntList;
import com.huawei.network.qasn.m_q_nml_protect.QAsnLMSPBaseInfo;
import com.huawei.network.qasn.m_q_nml_protect.QAsnLMSPBaseInfoList;
import com.huawei.network.qasn.m_q_nml_protect.QAsnLMSPCPMapInfo;
import com.huawei.network.qasn.m_q_nml_protect.QAsnLMSPCPMapInfoList;
import com.huawei.network.qasn.m_q_nml_protect.QAsnLMSPInfo;
import com.huawei.network.qasn.m_q_nml_protect.QAsnLMSPPara;
import com.huawei.network.qasn.m_q_nml_protect.QAsnLMSPParaTemplate;
import com.huawei.network.qasn.m_q_nml_protect.QAsnLMSPState;
import com.huawei.network.qasn.m_q_nml_protect.QAsnLMSPStateList;
import com.huawei.network.qasn.m_q_nml_protect.QAsnLMSPSwichStateInfo;
import com.huawei.network.qasn.m_q_nml_protect.QAsnLMSPSwichStateInfoList;
import com.huawei.network.qasn.m_q_nml_protect.QAsnLMSPTemplate;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TENEMgrInterface;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.db.TEDaoOperationResult;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nemgr.neadapter.functionadapter.TELineMspAdapterInterface;
import com.huawei.nglct.nemgr.sdh.logicsys.mooperation.TELineMspMoOperationUtil;
import com.huawei.nglct.po.embeddednemgrmo.ptn.linemsp.TELineMspBoardMapMOPO;
import com.huawei.nglct.po.embeddednemgrmo.ptn.linemsp.TELineMspMOPO;
import com.huawei.nglct.util.fdn.FDNUtil;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stateless adapter: its only fields are the static constants below.
 */
public class TESDHLineMspAdapter extends TELineMspAdapterInterface
{
    /**
     * Equals the interface protection-type code that transferProtectedType2E2EType produces for
     * internal code 0.
     */
    public static final int LSNTOPO_CHAIN_MSP_PLUS = 2;

    /**
     * Equals the interface protection-type code that transferProtectedType2E2EType produces for
     * internal code 1.
     */
    public static final int LSNTOPO_CHAIN_MSP_COLON = 3;

    public static final String PU = "0";

    /**
     * Equals the internal protection-type code that transferE2EType2ProtectedType returns for
     * interface code 2.
     */
    public static final int ONEPLUSONE = 0;

    /**
     * Equals the internal protection-type code that transferE2EType2ProtectedType returns for
     * interface code 3.
     */
    public static final int ONETOMORE = 1;

    /**
     * 获取接口实现名称.
     * 
     * @return 接口实现名称
     */
    public String getInterfaceName()
    {
        // Returns the name of the extended interface type rather than this class's own name.
        return TELineMspAdapterInterface.class.getName();
    }

    /**
     * 获取网元下的所有LineMsp配置数据.
     * 
     * @param neID 网元ID
     * @return 网元下的所有listMsp配置信息
     */
    public TEDaoOperationResult getNEAllMspData(int neID)
    {
        // Passes straight through to the shared query helper; no filtering or conversion is done
        // here.
        return TELineMspMoOperationUtil.getLMSPDBData(neID);
    }

    /**
     * 将板卡映射数据库对象转换为接口板卡信息.
     * 
     * @param mo 数据库对象
     * @return 子网保护板卡数据
     */
    public QAsnLMSPCPMapInfo transfer2QAsnCPMapInfo(TELineMspBoardMapMOPO mo)
    {
        // A null record yields null rather than an empty map entry.
        if (mo == null)
        {
            return null;
        }

        QAsnLMSPCPMapInfo cpMapInfo = new QAsnLMSPCPMapInfo();
        // Only the west-side port, slot and sub-slot are copied, each narrowed to int with a cast.
        // Unlike transfer2QAsnCPMapInfoContainFDN, no FDN is set here.
        cpMapInfo.portID = (int) mo.getWestPortID();
        cpMapInfo.slotID = (int) mo.getWestSlotID();
        cpMapInfo.subCPID = (int) mo.getWestSubSlotID();

        return cpMapInfo;
    }

    /**
     * 将数据库对象转换成第二版接口数据结构.
     * 
     * @param neID neID
     * @param mo 含第二数据结构接口转换方法的数据库对象
     * @return 第二版数据接口子网配置类型数据结构实例化对象
     */
    public QAsnLMSPInfo transfer2QAsnPGInfo(int neID, TELineMspMOPO mo)
    {
        // 如果数据为null,则不处理
        if (mo == null)
        {
            return null;
        }

        // The base and detail structures are filled separately and joined into asn at the end.
        QAsnLMSPInfo asn = new QAsnLMSPInfo();
        // 线性保护基本数据
        QAsnLMSPBaseInfo baseInfo = new QAsnLMSPBaseInfo();
        // 线性保护详细数据
        QAsnLMSPPara detailInfo = new QAsnLMSPPara();

        baseInfo.neID = neID;
        baseInfo.pgNO = (int) mo.getLineMspID();// 保护组号
        // Internal protection type 0 becomes 2 and 1 becomes 3; other values pass through
        // unchanged.
        baseInfo.type = transferProtectedType2E2EType(mo.getProtectType());// 保护方式
        // The serial number is always zero here. A status query later reads serial numbers from
        // its request list through parseSeriesNo, not from this record.
        baseInfo.serialNo = BigInteger.ZERO;
        baseInfo.level = 0;// 保护级别默认为0
        // The same helper builds both lists; its boolean chooses between the working set (true)
        // and the protecting set (false).
        baseInfo.w1 = transfer2QAsnLMSPCPMapInfoList(neID, mo, true);// 工作板列表
        baseInfo.w2 = transfer2QAsnLMSPCPMapInfoList(neID, mo, false);// 保护板列表

        // String.getBytes() encodes with the platform default charset, so owner and label bytes
        // depend on the JVM's encoding.
        baseInfo.pgOwner = mo.getOwner().getBytes();// 保护组拥有者
        baseInfo.pgUserLabel = mo.getUserLabel().getBytes();
        // The group FDN is built only from the NE ID and the group number that was just set.
        String fdnValue = FDNUtil.getLSMPGFdnStr(neID, baseInfo.pgNO);
        baseInfo.fdn = fdnValue.getBytes();
        // 转换详细信息
        detailInfo.revertive = transferRecoverMode2E2EType(mo.getRecoverMode());// 恢复模式
        detailInfo.wtrtime = mo.getWRTTime();// 等待恢复时间
        detailInfo.switchMode = transferSwitchMode2E2EType(mo.getSwitchMode());// 倒换方式
        detailInfo.sdFlag = transferSdFlag2E2EType(mo.getSdflag());// SD使能flag
        detailInfo.mspID = mo.getPSNID();
        detailInfo.protocalType = transferProtocolType2E2EType(mo.getProtocolType());
        detailInfo.poSDSFPriTag = (int) mo.getSDSFPriSwitchFlag();
        // Switch indication and activation state have no stored value, so both are set to -1.
        // SetPGPara later sends these as the string "-1".
        detailInfo.poSwitchIndication = - 1;
        detailInfo.poActivationState = - 1;
        asn.pgInfo = baseInfo;
        asn.pgPara = detailInfo;
        return asn;
    }

    /**
     * 转换工作板列表.
     * 
     * @param neID neID
     * @param mo 线性保护组数据库对象
     * @param workOrprotected 是否为工作板
     * @return 子网配置板卡信息列表
     */
    private QAsnLMSPCPMapInfoList transfer2QAsnLMSPCPMapInfoList(int neID, TELineMspMOPO mo,
            boolean workOrprotected)
    {

        // Each board record in the chosen set adds one entry, in the set's iteration order. A null
        // record adds a null entry.
        QAsnLMSPCPMapInfoList workList = new QAsnLMSPCPMapInfoList();
        Set<TELineMspBoardMapMOPO> lineMspBoardMapMOPOLst = null;
        if (workOrprotected == true)
        {
            lineMspBoardMapMOPOLst = mo.getWorkBoardMapList();
        }

        else
        {
            lineMspBoardMapMOPOLst = mo.getProtectBoardMapList();
        }

        for (TELineMspBoardMapMOPO tmp : lineMspBoardMapMOPOLst)
        {
            workList.add(transfer2QAsnCPMapInfoContainFDN(neID, tmp));
        }

        return workList;
    }

    /**
     * 获取QAsnLMSPCPMapInfoList的QAsnLMSPCPMapInfo.
     * 
     * @param neID neID
     * @param mo 含第二数据结构接口转换方法的数据库对象
     * @return 子网配置板卡信息数据结构
     */
    private QAsnLMSPCPMapInfo transfer2QAsnCPMapInfoContainFDN(int neID, TELineMspBoardMapMOPO mo)
    {
        if (mo == null)
        {
            return null;
        }

        // Copies the same fields as transfer2QAsnCPMapInfo and adds a port FDN.
        QAsnLMSPCPMapInfo cpMapInfo = new QAsnLMSPCPMapInfo();
        cpMapInfo.portID = (int) mo.getWestPortID();
        cpMapInfo.slotID = (int) mo.getWestSlotID();
        cpMapInfo.subCPID = (int) mo.getWestSubSlotID();
        // The port FDN uses only NE ID, slot and port; the sub-CP ID is not part of it.
        String fdnValue = FDNUtil.getLSMPGPortFdnStr(neID, cpMapInfo.slotID, cpMapInfo.portID);
        cpMapInfo.fdn = fdnValue.getBytes();
        return cpMapInfo;

    }

    /**
     * 设置保护组APS激活请求.
     * 
     * @param pgInfoList 线性保护组列表
     * @param proApsState 线性保护激活请求
     * @return 设置保护的激活请求参数
     */
    public BussinessParams setPSNProAps(List<QAsnLMSPInfo> pgInfoList, int proApsState)
    {
        // Each group adds one row of neid, startFlag and groupID, and every row gets the same
        // proApsState. An empty list yields params with no rows.
        BussinessParams bus = new BussinessParams();
        for (Object pgInfo : pgInfoList)
        {
            QAsnLMSPInfo pginfo = (QAsnLMSPInfo) pgInfo;
            // The row is attached to bus before its params are added, and the params are added to
            // the same rp object afterwards.
            RowParams rp = new RowParams();
            bus.addRowParams(rp);
            Param p = null;
            p = new Param("neid", String.valueOf(pginfo.pgInfo.neID));
            rp.addParam(p);

            p = new Param("startFlag", String.valueOf(proApsState));
            rp.addParam(p);

            p = new Param("groupID", String.valueOf(pginfo.pgInfo.pgNO));
            rp.addParam(p);
        }

        return bus;
    }

    /**
     * 设置保护组人工倒换.
     * 
     * @param pgInfoList 线性保护组列表
     * @param switchType 人工切换类型
     * @param protectUnit 保护板或者工作板
     * @return 设置保护的人工切换参数
     */
    public BussinessParams SetActPSNSwitch(List<QAsnLMSPInfo> pgInfoList, int switchType,
        int protectUnit)
    {
        // Each group adds one row of neid, groupID, protectUnit and switchType. The same
        // switchType and protectUnit are used for every group.
        BussinessParams bus = new BussinessParams();
        for (Object pgInfo : pgInfoList)
        {
            QAsnLMSPInfo pginfo = (QAsnLMSPInfo) pgInfo;
            RowParams rp = new RowParams();
            bus.addRowParams(rp);
            Param p = null;
            p = new Param("neid", String.valueOf(pginfo.pgInfo.neID));
            rp.addParam(p);

            p = new Param("groupID", String.valueOf(pginfo.pgInfo.pgNO));
            rp.addParam(p);

            p = new Param("protectUnit", String.valueOf(protectUnit));
            rp.addParam(p);

            p = new Param("switchType", String.valueOf(switchType));
            rp.addParam(p);
        }

        return bus;
    }

    /**
     * 执行公共的业务处理：根据sfid实例化业务对象并执行业务处理，将结果返回.
     * 
     * @param neID neID
     * @param din 输入数据接口
     * @param sfid 功能码
     * 
     * @return 返回Datainterface结构
     */
    public Datainterface performBussinessProcess(int neID, Datainterface din, int sfid)
    {
        // Stays null on every failure path, so null means lookup, loading or processing produced
        // nothing.
        Datainterface allData = null;
        SubFunc subFunc = null;
        try
        {
            // Resolves the sub-function for this NE and function code. An exception is only logged
            // and leaves subFunc null.
            subFunc = TECreateObjectFactory.getSubFunc(neID, sfid);
        }
        catch (Exception e1)
        {
            TELogFactory.getNormalLogger().error("The query LMSP subFunc exception", e1);

        }
        if (null == subFunc)
        {
            // Without a sub-function nothing is run and the caller gets null.
            return null;
        }
        String classMapping = subFunc.getClassMapping();
        TENEMgrInterface neMgrBean = null;

        try
        {
            // When no class mapping is configured, the default explorer bean class is loaded
            // instead.
            if (classMapping == null)
            {
                neMgrBean =
                        (TENEMgrInterface)
                        (TENEMgrInterface) Class.forName("com.huawei.nglct.explorer.TENEExplorerBean")
                                .newInstance();
            }

            else
            {
                // Loaded by class name and built with its public no-argument constructor. Any
                // failure is logged and leaves neMgrBean null.
                neMgrBean = (TENEMgrInterface) (TENEMgrInterface) Class.forName(classMapping)
                        .newInstance();
            }
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("The LMSP neMgrBean is not find ", e);
        }
        if (neMgrBean != null)
        {
            // The last three arguments are always null and two empty strings; only neID, subFunc
            // and din vary.
            allData = neMgrBean.performBussinessProcess(neID, subFunc, din, null, "", "");
        }

        return allData;
    }

    /**
     * 获取删除保护组的QX信令码.
     * 
     * @return QX信令码
     */
    public int getDeletePGQXCMD()
    {
        return 2180079;
    }

    /**
     * 删除线性保护组，生成删除的数据接口部分数据.
     * 
     * @param pgInfoList 线性保护组列表
     * @return 删除保护的参数
     */
    public BussinessParams getDeletePGDataInterface(List<QAsnLMSPInfo> pgInfoList)
    {
        // One row per group, holding only neid and groupID; this is the minimum that identifies a
        // group to delete.
        BussinessParams bus = new BussinessParams();
        for (Object pgInfo : pgInfoList)
        {
            QAsnLMSPInfo pginfo = (QAsnLMSPInfo) pgInfo;
            int lineID = pginfo.pgInfo.pgNO;

            RowParams rp = new RowParams();
            bus.addRowParams(rp);
            Param p = null;
            p = new Param("neid", String.valueOf(pginfo.pgInfo.neID));
            rp.addParam(p);

            p = new Param("groupID", String.valueOf(lineID));
            rp.addParam(p);
        }
        return bus;
    }

    /**
     * 配置线性保护组，生成配置的数据接口部分.
     * 
     * @param pgInfoList 线性保护组列表
     * @param attrTemplate 保护模板
     * @return 设置保护的配置结果
     */
    public BussinessParams SetPGPara(List<QAsnLMSPInfo> pgInfoList, QAsnLMSPTemplate attrTemplate)
    {
        BussinessParams bus = new BussinessParams();
        // With a null template no rows are built, so the result carries no parameters at all.
        if (null != attrTemplate)
        {
            // Each group yields one row with eleven params in a fixed order.
            for (Object pgInfo : pgInfoList)
            {
                QAsnLMSPInfo pginfo = (QAsnLMSPInfo) pgInfo;
                QAsnLMSPPara pgPara = pginfo.pgPara;

                RowParams rp = new RowParams();
                bus.addRowParams(rp);
                Param p = null;
                p = new Param("neid", String.valueOf(pginfo.pgInfo.neID));
                rp.addParam(p);

                p = new Param("groupID", String.valueOf(pginfo.pgInfo.pgNO));
                // groupID and protectionType are always marked unmodified, because they identify
                // the group rather than change it.
                p.setModifyFlag(false);
                rp.addParam(p);

                // The interface code is mapped back to the internal code, so 3 is sent as 1 and 2
                // as 0.
                p = new Param("protectionType", String.valueOf(
                        transferE2EType2ProtectedType(pginfo.pgInfo.type)));
                p.setModifyFlag(false);
                rp.addParam(p);

                p = new Param("switchMode", String.valueOf(pgPara.switchMode));
                // The template works as a mask: a param is flagged as modified only when the
                // matching template field is non-null. The value itself always comes from pgPara,
                // not from the template.
                p.setModifyFlag(getModifyFlag(attrTemplate.pgPara, "switchMode"));
                rp.addParam(p);

                p = new Param("revertiveMode", String.valueOf(pgPara.revertive));
                p.setModifyFlag(getModifyFlag(attrTemplate.pgPara, "revertiveMode"));
                rp.addParam(p);

                p = new Param("revertiveTime", String.valueOf(pgPara.wtrtime));
                p.setModifyFlag(getModifyFlag(attrTemplate.pgPara, "revertiveTime"));
                rp.addParam(p);

                p = new Param("sdEnable", String.valueOf(pgPara.sdFlag));
                p.setModifyFlag(getModifyFlag(attrTemplate.pgPara, "sdEnable"));
                rp.addParam(p);

                p = new Param("protocolType", String.valueOf(pgPara.protocalType));
                p.setModifyFlag(getModifyFlag(attrTemplate.pgPara, "protocolType"));
                rp.addParam(p);

                p = new Param("switchTag", String.valueOf(pgPara.poSDSFPriTag));
                p.setModifyFlag(getModifyFlag(attrTemplate.pgPara, "switchTag"));
                rp.addParam(p);

                p = new Param("switchIndication", String.valueOf(pgPara.poSwitchIndication));
                p.setModifyFlag(getModifyFlag(attrTemplate.pgPara, "switchIndication"));
                rp.addParam(p);

                p = new Param("activationStatus", String.valueOf(pgPara.poActivationState));
                p.setModifyFlag(getModifyFlag(attrTemplate.pgPara, "activationStatus"));
                rp.addParam(p);

                // isLogFlag is the one param whose modify flag is left at Param's default.
                p = new Param("isLogFlag", "0");
                rp.addParam(p);
            }
        }

        return bus;
    }

    /**
     * 设置字段的是否为修改的标志位.
     * 
     * @param pgPara 关键参数
     * @param para 字段名
     * @return true代表修改，false代表未修改
     */
    private Boolean getModifyFlag(QAsnLMSPParaTemplate pgPara, String para)
    {
        // Maps a param key to the template field that controls it. The three identifying keys are
        // always false.
        if ("neid".equals(para))
        {
            return Boolean.FALSE;
        }

        if ("groupID".equals(para))
        {
            return Boolean.FALSE;
        }

        if ("protectionType".equals(para))
        {
            return Boolean.FALSE;
        }

        if ("switchMode".equals(para))
        {
            // Template fields are object-typed, so null means "leave unchanged". Any set value,
            // including 0, means "modify".
            return pgPara.switchMode != null ? Boolean.TRUE : Boolean.FALSE;
        }

        if ("revertiveMode".equals(para))
        {
            return pgPara.revertive != null ? Boolean.TRUE : Boolean.FALSE;
        }

        if ("revertiveTime".equals(para))
        {
            return pgPara.wtrtime != null ? Boolean.TRUE : Boolean.FALSE;
        }

        if ("sdEnable".equals(para))
        {
            return pgPara.sdFlag != null ? Boolean.TRUE : Boolean.FALSE;
        }

        if ("protocolType".equals(para))
        {
            return pgPara.protocalType != null ? Boolean.TRUE : Boolean.FALSE;
        }

        if ("switchTag".equals(para))
        {
            return pgPara.poSDSFPriTag != null ? Boolean.TRUE : Boolean.FALSE;
        }

        if ("switchIndication".equals(para))
        {
            return pgPara.poSwitchIndication != null ? Boolean.TRUE : Boolean.FALSE;
        }

        if ("activationStatus".equals(para))
        {
            return pgPara.poActivationState != null ? Boolean.TRUE : Boolean.FALSE;
        }

        // Any key that is not listed counts as modified.
        return true;
    }

    /**
     * 查询线性保护组，生成查询的数据接口部分.
     * 
     * @param pgInfoList 线性保护组列表
     * @return 查询保护的配置结果
     */
    public BussinessParams getQueryPGStatusDataInterface(List<QAsnLMSPBaseInfo> pgInfoList)
    {
        // One row per base info, with neid, groupID and isLogFlag "0".
        BussinessParams bus = new BussinessParams();
        for (Object tmp : pgInfoList)
        {
            QAsnLMSPBaseInfo baseInfo = (QAsnLMSPBaseInfo) tmp;
            int lineID = baseInfo.pgNO;

            RowParams rp = new RowParams();
            bus.addRowParams(rp);
            Param p = null;
            p = new Param("neid", String.valueOf(baseInfo.neID));
            rp.addParam(p);

            p = new Param("groupID", String.valueOf(lineID));
            rp.addParam(p);

            p = new Param("isLogFlag", "0");
            rp.addParam(p);
        }
        return bus;
    }

    /**
     * 获取查询线性保护组状态的QX信令码.
     * 
     * @return QX信令码
     */
    public int getQueryPGStatusQXCMD()
    {
        return 2180084;
    }

    /**
     * 线性保护组状态信息，生成查询的数据接口部分.
     * 
     * @param allData 所有数据
     * @param reqbaseInfoLst 线性保护组块结合
     * @param neID neID
     * @return 查询保护的配置结果
     */
    public QAsnLMSPStateList parseOutputData4PGStatus(Datainterface allData,
            QAsnLMSPBaseInfoList reqbaseInfoLst, int neID)
    {
        // Starts empty, so a reply with a rejected error code returns an empty list rather than
        // null.
        QAsnLMSPStateList pgStatusInfoLst = new QAsnLMSPStateList();
        // parseOutputData returns null unless the reply's error code is 0 or 1.
        Map<Long, ArrayList<ProtecedUnitObj>> gourpMap = parseOutputData(allData);

        if (gourpMap != null)
        {
            Long pgID;
            // Groups come out in HashMap order, so the order of the output list does not follow
            // the order of the request.
            for (Long l : gourpMap.keySet())
            {
                pgID = l;
                QAsnLMSPState pgstatus = new QAsnLMSPState();
                // The serial number is looked up by group number in the request list; an unmatched
                // group gets -1.
                pgstatus.serialNo = BigInteger.valueOf(parseSeriesNo(pgID.intValue(),
                        reqbaseInfoLst));
                ArrayList<ProtecedUnitObj> pg = gourpMap.get(pgID);
                // The group-level protocol state comes from the first unit in that group. The list
                // always has at least one element, because parseOutputData creates it holding one
                // unit.
                pgstatus.protocolState = transferProtocolStatus2E2EType(pg.get(0)
                        .getProtocolStatus());
                pgstatus.channelState = new QAsnTinyIntList();
                pgstatus.swichStateInfoList = new QAsnLMSPSwichStateInfoList();
                QAsnLMSPSwichStateInfo swichStateInfo = null;
                for (ProtecedUnitObj obj : pg)
                {
                    swichStateInfo = new QAsnLMSPSwichStateInfo();
                    swichStateInfo.protectedUnit = transferProtectedUnit2E2EType(obj
                            .getProtectUnit());
                    // The switch request is copied from the group's protocol state, not read from
                    // the unit's own row.
                    swichStateInfo.switchReq = pgstatus.protocolState;

                    // reason and swOldState are always 0, because the reply rows carry neither.
                    swichStateInfo.reason = 0;
                    swichStateInfo.switchState = transferSwitchState2E2EType(obj.getSwitchStatue());
                    swichStateInfo.farnear = obj.getEndIndication();

                    swichStateInfo.swOldState = 0;
                    // Runs one database query per unit to fill in port and slot. The same object
                    // comes back, possibly updated.
                    swichStateInfo = parsePortInfo(obj.getProtectUnit(), swichStateInfo, pgID,
                            neID);
                    pgstatus.swichStateInfoList.add(swichStateInfo);
                }

                pgStatusInfoLst.add(pgstatus);
            }
        }

        return pgStatusInfoLst;
    }

    /**
     * 根据保护单元填充端口号和槽位号.
     * 
     * @param protectUnit 工作保护板
     * @param swichStateInfo 线性保护交换信息
     * @param groupID 线性保护ID
     * @param neID neID
     * @return 线性保护交换信息
     */
    private QAsnLMSPSwichStateInfo parsePortInfo(int protectUnit,
            QAsnLMSPSwichStateInfo swichStateInfo, long groupID, int neID)
    {

        // Re-reads the stored group. If none is found, swichStateInfo is returned unchanged, with
        // port and slot left as they were.
        TELineMspMOPO mo = TELineMspMoOperationUtil.queryTELineMspMOPOFromDB(neID, groupID);

        if (null != mo)
        {
            Set<TELineMspBoardMapMOPO> portObjLst = null;
            // Unit 0 selects the protecting board set; any other value selects the working set.
            if (protectUnit == 0)
            {
                portObjLst = mo.getProtectBoardMapList();
            }

            else
            {
                portObjLst = mo.getWorkBoardMapList();
            }

            for (TELineMspBoardMapMOPO portObj : portObjLst)
            {
                // Only boards whose map type equals protectUnit are used. If several match, the
                // last one in set order wins; if none match, port and slot stay unset.
                if (portObj.getBoardMapType() == protectUnit)
                {
                    swichStateInfo.portId = (int) portObj.getWestPortID();
                    swichStateInfo.slotId = (int) portObj.getWestSlotID();
                }
            }
        }

        return swichStateInfo;
    }

    /**
     * 解析返回数据.
     * 
     * @param allData 所有返回组
     * @return 返回map
     */
    public Map<Long, ArrayList<ProtecedUnitObj>> parseOutputData(Datainterface allData)
    {
        // The error code must parse as an int. Only 0 and 1 are accepted; any other code makes the
        // whole result null.
        int err = Integer.parseInt(allData.getErrorMessage().getErrorcode());
        if (err != 0 && err != 1)
        {
            return null;
        }
        RowParams[] rowParamList = allData.getBussinessParams().getRowParams();
        HashMap<Long, ArrayList<ProtecedUnitObj>> gourpMap = new HashMap<Long, ArrayList<ProtecedUnitObj>>();
        int len = rowParamList.length;
        for (int i = 0; i < len; i++)
        {
            RowParams rowParam = rowParamList[i];
            // Rows that report their own errors are skipped rather than failing the whole reply.
            if (rowParam.getRowErrorsCount() == 0)
            {
                // Each accepted row must carry all six params as numeric strings.
                Long groupID = Long.parseLong(rowParam.getParam("groupID").getValue());
                int protectUnit = Integer.parseInt(rowParam.getParam("protectUnit").getValue());
                int protocolStatus = Integer.parseInt(rowParam.getParam("protocolStatus")
                        .getValue());
                int switchStatue = Integer.parseInt(rowParam.getParam("switchStatue").getValue());
                int protectedUnit = Integer.parseInt(rowParam.getParam("protectedUnit").getValue());
                int endIndication = Integer.parseInt(rowParam.getParam("endIndication").getValue());
                ProtecedUnitObj protecedUnitobj =
                        new ProtecedUnitObj(groupID, protectUnit, protocolStatus, switchStatue,
                                protectedUnit, endIndication);
                // Groups units by group ID while keeping row order. For example, rows (5, unit 0),
                // (5, unit 1), (7, unit 0) give {5: [unit 0, unit 1], 7: [unit 0]}.
                ArrayList<ProtecedUnitObj> protecedUnitobjLst = gourpMap.get(protecedUnitobj
                        .getGroupID());
                if (protecedUnitobjLst == null)
                {
                    protecedUnitobjLst = new ArrayList<ProtecedUnitObj>();
                    protecedUnitobjLst.add(protecedUnitobj);
                    gourpMap.put(protecedUnitobj.getGroupID(), protecedUnitobjLst);
                }

                else
                {
                    protecedUnitobjLst.add(protecedUnitobj);
                }
            }
        }

        return gourpMap;
    }

    /**
     * This converter and those for switch state, protocol status, protocol type, recover mode,
     * switch mode and SD flag all return their input unchanged.
     */
    public int transferProtectedUnit2E2EType(int moType)
    {
        return moType;
    }

    public int transferSwitchState2E2EType(int moType)
    {
        return moType;
    }

    public int transferProtocolStatus2E2EType(int moType)
    {
        return moType;
    }

    public int transferProtocolType2E2EType(int moType)
    {
        return moType;
    }

    public int transferProtectedType2E2EType(int moType)
    {
        // 内部 0:1+1, 1:1:N
        // 接口 2:1+1, 3:1:N
        int moType2;
        switch (moType)
        {
        case 0:
            moType2 = 2;
            break;

        case 1:
            moType2 = 3;
            break;

        // Codes other than 0 and 1 pass through as they are, so an input of 2 stays 2.
        default:
            moType2 = moType;
        }

        return moType2;
    }

    public int transferE2EType2ProtectedType(int moType)
    {
        // 接口 2:1+1, 3:1:N
        // 内部 0:1+1, 1:1:N
        int moType2;
        switch (moType)
        {
        case 2:
            moType2 = 0;
            break;

        case 3:
            moType2 = 1;
            break;

        // The inverse of transferProtectedType2E2EType for 2 and 3, so 1 maps to 3 and back to 1.
        // Other codes pass through, so an internal 0 given here stays 0.
        default:
            moType2 = moType;
            break;
        }

        return moType2;
    }

    public int transferRecoverMode2E2EType(int moType)
    {
        return moType;
    }

    public int transferSwitchMode2E2EType(int moType)
    {
        return moType;
    }

    public int transferSdFlag2E2EType(int moType)
    {
        return moType;
    }

    /**
     * 保护单元状态对象.
     */
    class ProtecedUnitObj
    {
        /**
         * Holds one error-free reply row from parseOutputData, and has no setters. As a non-static
         * inner class, each instance also holds a reference to its enclosing adapter.
         */
        private long groupID;

        private int protectUnit;

        private int protocolStatus;

        private int switchStatue;

        private int protectedUnit;

        private int endIndication;

        public ProtecedUnitObj(long groupID, int protectUnit, int protocolStatus, int switchStatue,
                int protectedUnit, int endIndication)
        {
            this.groupID = groupID;
            this.protectedUnit = protectedUnit;
            this.protectUnit = protectUnit;
            this.protocolStatus = protocolStatus;
            this.endIndication = endIndication;
            this.switchStatue = switchStatue;
        }

        public long getGroupID()
        {
            return groupID;
        }

        public int getProtectUnit()
        {
            return protectUnit;
        }

        public int getProtocolStatus()
        {
            return protocolStatus;
        }

        public int getSwitchStatue()
        {
            return switchStatue;
        }

        public int getProtectedUnit()
        {
            return protectedUnit;
        }

        public int getEndIndication()
        {
            return endIndication;
        }

    }

    /**
     * Returns the serial number of the first request entry whose pgNO equals groupID, narrowed
     * with BigInteger.intValue(). It returns -1 when the list is null or empty or nothing matches.
     */
    public int parseSeriesNo(int groupID, QAsnLMSPBaseInfoList reqbaseInfoLst)
    {
        if (reqbaseInfoLst != null && !reqbaseInfoLst.isEmpty())
        {
            for (Object obj : reqbaseInfoLst)
            {
                QAsnLMSPBaseInfo pgBaseInfo = (QAsnLMSPBaseInfo) obj;
                if (groupID == pgBaseInfo.pgNO)
                {
                    return pgBaseInfo.serialNo.intValue();
                }
            }
        }

        return - 1;
    }

    /**
     * 获取某板某端口的绝对端口号.
     * 
     * @param switchInfo 保护交换板的信息
     * @return 绝对端口号
     */
    public int getAbsolutePortID(QAsnLMSPCPMapInfo switchInfo)
    {

        // The absolute port is computed from the constant 16 and the port ID; the slot ID is not
        // used.
        int absolutePortID =
                TEConfigurationDataMgr.getAbsolutPort(16,
                        switchInfo.portID);
        // A sub-CP of -1 or 255 is treated as absent, and the absolute port is returned as is.
        if ((- 1 == switchInfo.subCPID) || (255 == switchInfo.subCPID))
        {
            // 子CP无效，不拼接
        }
        else
        {
            // 拼FacilityID
            absolutePortID = switchInfo.subCPID << 24 | absolutePortID;
        }
        return absolutePortID;
    }

    public int getSetPGProApsQXCMD()
    {
        return 2180085;
    }

    public int getSetActPSNSwitchWQXCMD()
    {
        return 2180083;
    }

    public int getSetPGParaQXCMD()
    {
        return 2180082;
    }
}
