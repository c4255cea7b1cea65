/*
 * Converts line multiplex-section protection groups between stored managed-object records and the
 * QAsn structures, and builds row-based request parameters for device commands.
 * transfer2QAsnPGInfo turns a stored group, with its work and protect board maps, into a
 * QAsnLMSPInfo. The setter and query builders each emit one RowParams per group carrying neid,
 * groupID and a no-log flag. performBussinessProcess resolves a sub-function and hands the request
 * to a bean loaded by class name. Status replies are grouped by parseOutputData into per-group
 * ProtecedUnitObj lists, which parseOutputData4PGStatus turns into QAsnLMSPState entries using the
 * request list and the database record. Protection type maps 0↔2 and 1↔3 between the two
 * encodings, while every other transfer method returns its input unchanged.
 */
package com.huawei.nglct.nemgr.device.ptn.bundleactivator;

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
import com.huawei.nglct.nemgr.ptn.logicsys.mooperation.TELineMspMoOperationUtil;
import com.huawei.nglct.po.embeddednemgrmo.ptn.linemsp.TELineMspBoardMapMOPO;
import com.huawei.nglct.po.embeddednemgrmo.ptn.linemsp.TELineMspMOPO;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

/**
 * SDH线路保护adapter
 */
public class TEPTNLineMspAdapter extends TELineMspAdapterInterface
{
    /**
     * 1+1
     */
    public static final int LSNTOPO_CHAIN_MSP_PLUS = 2;
    
    /**
     * 1:1
     */
    public static final int LSNTOPO_CHAIN_MSP_COLON = 3;
    
    /**
     * 不写日志
     */
    private static final String NO_LOG = "0";
    
    /**
     * 正常
     */
    private static final int NORMAL =0;
    
    @Override
    public String getInterfaceName()
    {
        // The key returned is the parent interface's class name, not this adapter's own class
        // name.
        return TELineMspAdapterInterface.class.getName();
    }
    
    @Override
    public TEDaoOperationResult getNEAllMspData(int neID)
    {
        // All protection-group records for the NE come straight from the MO operation utility,
        // with no filtering here.
        return TELineMspMoOperationUtil.getLMSPDBData(neID);
    }
    
    @Override
    public QAsnLMSPCPMapInfo transfer2QAsnCPMapInfo(TELineMspBoardMapMOPO mo)
    {
        // A null board map gives a null entry, and transfer2QAsnLMSPCPMapInfoList adds that null
        // to its list as is.
        if (mo == null)
        {
            return null;
        }
        QAsnLMSPCPMapInfo cpMapInfo = new QAsnLMSPCPMapInfo();
        // Only the west-side port, slot and sub-slot are copied. The int casts keep just the low
        // 32 bits of each long value.
        cpMapInfo.portID = (int)mo.getWestPortID();
        cpMapInfo.slotID = (int)mo.getWestSlotID();
        cpMapInfo.subCPID = (int)mo.getWestSubSlotID();
        return cpMapInfo;
    }
    
    @Override
    public QAsnLMSPInfo transfer2QAsnPGInfo(int neID, TELineMspMOPO mo)
    {
        if (mo == null)
        {
            return null;
        }
        // The identity and member part (baseInfo) and the parameter part (detailInfo) are filled
        // separately and attached to the result at the end.
        QAsnLMSPInfo asn = new QAsnLMSPInfo();
        QAsnLMSPBaseInfo baseInfo = new QAsnLMSPBaseInfo();
        QAsnLMSPPara detailInfo = new QAsnLMSPPara();
        baseInfo.neID = neID;
        baseInfo.pgNO = (int)mo.getLineMspID();
        // Record type 0 becomes 2 and 1 becomes 3; any other value passes through unchanged.
        baseInfo.type = transferProtectedType2E2EType(mo.getProtectType());
        // Serial number and level are fixed at zero here. The status path instead reads serialNo
        // from the caller's request list through parseSeriesNo.
        baseInfo.serialNo = BigInteger.ZERO;
        baseInfo.level = 0;
        // true selects the work board maps for w1, and false selects the protect board maps for
        // w2.
        baseInfo.w1 = transfer2QAsnLMSPCPMapInfoList(mo, true);
        baseInfo.w2 = transfer2QAsnLMSPCPMapInfoList(mo, false);
        // Owner and user label must be non-null or getBytes throws. The bytes use the platform
        // default charset.
        baseInfo.pgOwner = mo.getOwner().getBytes();
        baseInfo.pgUserLabel = mo.getUserLabel().getBytes();
        
        detailInfo.revertive = transferRecoverMode2E2EType(mo.getRecoverMode());
        detailInfo.wtrtime = mo.getWRTTime();
        detailInfo.switchMode = transferSwitchMode2E2EType(mo.getSwitchMode());
        detailInfo.sdFlag = transferSdFlag2E2EType(mo.getSdflag());
        // The record's PSN ID is carried in the mspID field.
        detailInfo.mspID = mo.getPSNID();
        detailInfo.protocalType = transferProtocolType2E2EType(mo.getProtocolType());
        detailInfo.poSDSFPriTag = (int)mo.getSDSFPriSwitchFlag();
        detailInfo.poSwitchIndication = (int)mo.getSwitchModeIndication();
        detailInfo.poActivationState = (int)mo.getActivationStatus();
        asn.pgInfo = baseInfo;
        asn.pgPara = detailInfo;
        
        return asn;
    }
    
    /**
     * Builds one entry per board map in either the work set (true) or the protect set (false) by
     * calling transfer2QAsnCPMapInfo. A null set throws NullPointerException, and an empty set
     * gives an empty list.
     */
    private QAsnLMSPCPMapInfoList transfer2QAsnLMSPCPMapInfoList(TELineMspMOPO mo, boolean workOrprotected)
    {
        QAsnLMSPCPMapInfoList workList = new QAsnLMSPCPMapInfoList();
        Set<TELineMspBoardMapMOPO> lineMspBoardMapMOPOLst = null;
        if (workOrprotected)
        {
            lineMspBoardMapMOPOLst = mo.getWorkBoardMapList();
        }
        else
        {
            lineMspBoardMapMOPOLst = mo.getProtectBoardMapList();
        }
        for (TELineMspBoardMapMOPO tmp : lineMspBoardMapMOPOLst)
        {
            workList.add(transfer2QAsnCPMapInfo(tmp));
        }
        
        return workList;
    }
    
    @Override
    public BussinessParams setPSNProAps(List<QAsnLMSPInfo> pgInfoList, int proApsState)
    {
        // Each group gets one row with neid, startFlag set to proApsState, groupID, and isLogFlag
        // set to "0". An empty list gives params with no rows.
        BussinessParams bus = new BussinessParams();
        for (Object pgInfo : pgInfoList)
        {
            // Each element is cast to QAsnLMSPInfo, and its pgInfo must be non-null because neID
            // and pgNO are read from it.
            QAsnLMSPInfo pginfo = (QAsnLMSPInfo)pgInfo;
            RowParams rp = new RowParams();
            bus.addRowParams(rp);
            Param p = null;
            p = new Param("neid", String.valueOf(pginfo.pgInfo.neID));
            rp.addParam(p);
            p = new Param("startFlag", String.valueOf(proApsState));
            rp.addParam(p);
            p = new Param("groupID", String.valueOf(pginfo.pgInfo.pgNO));
            rp.addParam(p);
            p = new Param("isLogFlag", NO_LOG);
            rp.addParam(p);
        }
        
        return bus;
    }
    
    @Override
    public BussinessParams SetActPSNSwitch(List<QAsnLMSPInfo> pgInfoList, int switchType, int protectUnit)
    {
        // The same switchType and protectUnit go into every group's row. Only neid and groupID
        // vary from row to row.
        BussinessParams bus = new BussinessParams();
        for (Object pgInfo : pgInfoList)
        {
            QAsnLMSPInfo pginfo = (QAsnLMSPInfo)pgInfo;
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
            p = new Param("isLogFlag", NO_LOG);
            rp.addParam(p);
        }
        return bus;
    }
    
    @Override
    public Datainterface performBussinessProcess(int neID, Datainterface din, int sfid)
    {
        // Stays null and is returned as null when the sub-function or the bean cannot be obtained.
        Datainterface allData = null;
        SubFunc subFunc = null;
        try
        {
            // An exception from the lookup is logged and handled the same as a missing
            // sub-function, so the method returns null.
            subFunc = TECreateObjectFactory.getSubFunc(neID, sfid);
        }
        catch (Exception e1)
        {
            TELogFactory.getNormalLogger().error("The query LMSP subFunc exception", e1);
        }
        if (null == subFunc)
        {
            return null;
        }
        String classMapping = subFunc.getClassMapping();
        TENEMgrInterface neMgrBean = null;
        try
        {
            // Without a class mapping, a fixed default bean class is loaded by name. newInstance
            // needs an accessible no-argument constructor, and any failure is logged and leaves
            // the bean null.
            if (classMapping == null)
            {
                neMgrBean = (TENEMgrInterface)Class.forName("com.huawei.nglct.explorer.TENEExplorerBean").newInstance();
            }
            else
            {
                neMgrBean = (TENEMgrInterface)Class.forName(classMapping).newInstance();
            }
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("The LMSP neMgrBean is not find ", e);
            
        }
        if (neMgrBean != null)
        {
            // The sub-function and the caller's input are passed on, with null and two empty
            // strings for the remaining arguments.
            allData = neMgrBean.performBussinessProcess(neID, subFunc, din, null, "", "");
        }
        return allData;
    }
    
    @Override
    public int getDeletePGQXCMD()
    {
        // A fixed command code paired with the rows built by getDeletePGDataInterface.
        return 2109645;
    }
    
    @Override
    public BussinessParams getDeletePGDataInterface(List<QAsnLMSPInfo> pgInfoList)
    {
        BussinessParams bus = new BussinessParams();
        for (Object pgInfo : pgInfoList)
        {
            QAsnLMSPInfo pginfo = (QAsnLMSPInfo)pgInfo;
            // The group number becomes the groupID parameter, so deletion is identified by neid
            // plus group number only.
            int lineID = pginfo.pgInfo.pgNO;
            RowParams rp = new RowParams();
            bus.addRowParams(rp);
            Param p = null;
            p = new Param("neid", String.valueOf(pginfo.pgInfo.neID));
            rp.addParam(p);
            p = new Param("groupID", String.valueOf(lineID));
            rp.addParam(p);
            p = new Param("isLogFlag", NO_LOG);
            rp.addParam(p);
        }
        return bus;
    }
    
    @Override
    public BussinessParams SetPGPara(List<QAsnLMSPInfo> pgInfoList, QAsnLMSPTemplate attrTemplate)
    {
        // A null attrTemplate returns params with no rows, so nothing is set.
        BussinessParams bus = new BussinessParams();
        if (null != attrTemplate)
        {
            for (Object pgInfo : pgInfoList)
            {
                QAsnLMSPInfo pginfo = (QAsnLMSPInfo)pgInfo;
                QAsnLMSPPara pgPara = pginfo.pgPara;
                RowParams rp = new RowParams();
                bus.addRowParams(rp);
                Param p = null;
                p = new Param("neid", String.valueOf(pginfo.pgInfo.neID));
                rp.addParam(p);
                p = new Param("groupID", String.valueOf(pginfo.pgInfo.pgNO));
                // groupID, protectionType and isLogFlag are always marked unmodified, because they
                // identify the group rather than change it.
                p.setModifyFlag(false);
                rp.addParam(p);
                // The QAsn type is converted back to the record encoding, for example 2 becomes 0
                // and 3 becomes 1.
                p = new Param("protectionType", String.valueOf(transferProtectedType2PTNType(pginfo.pgInfo.type)));
                p.setModifyFlag(false);
                rp.addParam(p);
                
                p = new Param("switchMode", String.valueOf(pgPara.switchMode));
                // Values come from each group's own pgPara, but the modified flag comes from the
                // shared template. A template with only wtrtime non-null marks only revertiveTime
                // as modified in every row.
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
                p = new Param("isLogFlag", NO_LOG);
                p.setModifyFlag(false);
                rp.addParam(p);
                
            }
        }
        return bus;
    }
    
    /**
     * neid, groupID and protectionType always return false. Each attribute name returns true only
     * when the matching template field is non-null, and unknown names return true. pgPara must be
     * non-null whenever an attribute name is checked.
     */
    private Boolean getModifyFlag(QAsnLMSPParaTemplate pgPara, String para)
    {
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
        return true;
    }
    
    @Override
    public BussinessParams getQueryPGStatusDataInterface(List<QAsnLMSPBaseInfo> pgInfoList)
    {
        // Each base info gets one row with neid, groupID and the no-log flag.
        BussinessParams bus = new BussinessParams();
        for (Object tmp : pgInfoList)
        {
            QAsnLMSPBaseInfo baseInfo = (QAsnLMSPBaseInfo)tmp;
            int lineID = baseInfo.pgNO;
            RowParams rp = new RowParams();
            bus.addRowParams(rp);
            Param p = null;
            p = new Param("neid", String.valueOf(baseInfo.neID));
            rp.addParam(p);
            p = new Param("groupID", String.valueOf(lineID));
            rp.addParam(p);
            p = new Param("isLogFlag", NO_LOG);
            rp.addParam(p);
        }
        
        return bus;
    }
    
    @Override
    public int getQueryPGStatusQXCMD()
    {
        // A fixed command code paired with the rows built by getQueryPGStatusDataInterface.
        return 2109650;
    }
    
    @Override
    public QAsnLMSPStateList parseOutputData4PGStatus(Datainterface allData, QAsnLMSPBaseInfoList reqbaseInfoLst, int neID)
    {
        // Returned empty when the reply carries a non-zero error code, because parseOutputData
        // then returns null.
        QAsnLMSPStateList pgStatusInfoLst = new QAsnLMSPStateList();
        HashMap<Long, ArrayList<ProtecedUnitObj>> gourpMap = parseOutputData(allData);
        if (gourpMap != null)
        {
            // HashMap key order is not defined, so the order of groups in the result does not
            // follow the reply.
            for (long pgID : gourpMap.keySet())
            {
                QAsnLMSPState pgstatus = new QAsnLMSPState();
                // The serial number is copied from the request entry whose pgNO matches the group,
                // or -1 when none matches. The long group ID is narrowed to int for the match.
                pgstatus.serialNo =BigInteger.valueOf(parseSeriesNo((int)pgID, reqbaseInfoLst));
            
                ArrayList<ProtecedUnitObj> pg = gourpMap.get(pgID);
                // The group state starts from the first unit's protocol status. Each later unit
                // with a non-zero status overwrites it, so statuses [0, 5, 3] end as 3.
                pgstatus.protocolState = transferProtocolStatus2E2EType(pg.get(0).getProtocolStatus());
                pgstatus.channelState = new QAsnTinyIntList();
                pgstatus.swichStateInfoList = new QAsnLMSPSwichStateInfoList();
                QAsnLMSPSwichStateInfo swichStateInfo = null;
                for (ProtecedUnitObj obj : pg)
                {
                    swichStateInfo = new QAsnLMSPSwichStateInfo();
                    swichStateInfo.protectedUnit = transferProtectedUnit2E2EType(obj.getProtectUnit());
                    swichStateInfo.switchReq = transferProtocolStatus2E2EType(obj.getProtocolStatus());
                    if (NORMAL != swichStateInfo.switchReq)
                    {
                        pgstatus.protocolState = swichStateInfo.switchReq;
                    }
                    // reason and swOldState are not in the reply, so both are fixed at 0.
                    swichStateInfo.reason = 0;
                    swichStateInfo.switchState = transferSwitchState2E2EType(obj.getSwitchStatue());
                    // The far/near value is taken directly from the row's endIndication.
                    swichStateInfo.farnear = obj.getEndIndication();
                    swichStateInfo.swOldState = 0;
                    // Each unit triggers its own database lookup of the group record to fill in
                    // port and slot.
                    swichStateInfo = parsePortInfo(obj.getProtectUnit(), swichStateInfo, pgID, neID);
                    pgstatus.swichStateInfoList.add(swichStateInfo);
                    
                }
                pgStatusInfoLst.add(pgstatus);
            }
        }
        
        return pgStatusInfoLst;
    }
    
    /**
     * 解析端口信息
     * 
     * @param protectUnit 保护单元信息
     * @param swichStateInfo 线路保护信息
     * @param groupID 线路保护组ID
     * @param neID 逻辑网元ID
     * @return 线路保护信息
     */
    private QAsnLMSPSwichStateInfo parsePortInfo(int protectUnit, QAsnLMSPSwichStateInfo swichStateInfo, long groupID, int neID)
    {
        // If no record is found, portId and slotId are left as they were on the passed-in object.
        TELineMspMOPO mo = TELineMspMoOperationUtil.queryTELineMspMOPOFromDB(neID, groupID);
        if (null != mo)
        {
            Set<TELineMspBoardMapMOPO> portObjLst = null;
            // Protect unit 0 searches the protect board maps, and any other value searches the
            // work board maps. Only maps whose board map type equals protectUnit match, and the
            // last match wins.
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
                if (portObj.getBoardMapType() == protectUnit)
                {
                    swichStateInfo.portId = (int)portObj.getWestPortID();
                    swichStateInfo.slotId = (int)portObj.getWestSlotID();
                }
            }
        }
        return swichStateInfo;
    }
    
    /**
     * 把网管底层接口得到的数据转换成相同的pggroupID 的组
     * 
     * @param allData 底层接口数据
     * @return pggroupID和信息的分组
     */
    
    public HashMap<Long, ArrayList<ProtecedUnitObj>> parseOutputData(Datainterface allData)
    {
        // 错误码
        int err = Integer.parseInt(allData.getErrorMessage().getErrorcode());
        // The error code must be a numeric string, or parseInt throws NumberFormatException. Any
        // non-zero code returns null.
        if (err == 0)
        {
            RowParams[] rowParamList = allData.getBussinessParams().getRowParams();
            
            HashMap<Long, ArrayList<ProtecedUnitObj>> gourpMap = new HashMap<Long, ArrayList<ProtecedUnitObj>>();
            // 把从工程获取的参数按组保护的PGID分组
            int len = rowParamList.length;
            for (int i = 0; i < len; i++)
            {
                RowParams rowParam = rowParamList[i];
                // Every row must carry all six named parameters as numbers. A missing parameter or
                // a non-numeric value throws instead of skipping the row.
                Long groupID = Long.parseLong(rowParam.getParam("groupID").getValue());
                int protectUnit = Integer.parseInt(rowParam.getParam("protectUnit").getValue());
                int protocolStatus = Integer.parseInt(rowParam.getParam("protocolStatus").getValue());
                int switchStatue = Integer.parseInt(rowParam.getParam("switchStatue").getValue());
                int protectedUnit = Integer.parseInt(rowParam.getParam("protectedUnit").getValue());
                int endIndication = Integer.parseInt(rowParam.getParam("endIndication").getValue());
                ProtecedUnitObj protecedUnitobj =
                    new ProtecedUnitObj(groupID, protectUnit, protocolStatus, switchStatue, protectedUnit, endIndication);
                // Rows are grouped by groupID, keeping reply order within each group. Rows for
                // groups 7, 8, 7 give {7: [row0, row2], 8: [row1]}.
                ArrayList<ProtecedUnitObj> protecedUnitobjLst = gourpMap.get(protecedUnitobj.groupID);
                if (protecedUnitobjLst == null)
                {
                    protecedUnitobjLst = new ArrayList<ProtecedUnitObj>();
                    protecedUnitobjLst.add(protecedUnitobj);
                    gourpMap.put(protecedUnitobj.groupID, protecedUnitobjLst);
                }
                else
                {
                    protecedUnitobjLst.add(protecedUnitobj);
                }
            }
            return gourpMap;
        }
        
        return null;
    }
    
    /**
     * 一个保护单元的状态数据
     */
    class ProtecedUnitObj
    {
        
        /**
         * Group ID parsed from the reply row's groupID parameter.
         */
        private long groupID;
        
        /**
         * The unit selector used by parsePortInfo. It is stored separately from protectedUnit,
         * which comes from its own reply parameter.
         */
        private int protectUnit;
        
        private int protocolStatus;
        
        private int switchStatue;
        
        private int protectedUnit;
        
        private int endIndication;
        
        /**
         * Stores the six parsed row values as given, without checks. The assignment order does not
         * matter because each argument goes to its matching field.
         */
        public ProtecedUnitObj(
            long groupID1, int protectUnit1, int protocolStatus1, int switchStatue1, int protectedUnit1, int endIndication1)
        {
            groupID = groupID1;
            protectedUnit = protectedUnit1;
            protectUnit = protectUnit1;
            protocolStatus = protocolStatus1;
            endIndication = endIndication1;
            switchStatue = switchStatue1;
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
     * Pass-through, since unit values share one encoding on both sides.
     * transferSwitchState2E2EType, transferProtocolStatus2E2EType and transferProtocolType2E2EType
     * below work the same way.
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
        // Record type 0 maps to LSNTOPO_CHAIN_MSP_PLUS (2) and 1 to LSNTOPO_CHAIN_MSP_COLON (3).
        // Because other values pass through, a raw 2 stays 2 and later converts back to 0 in
        // transferProtectedType2PTNType.
        switch (moType)
        {
            case 0:
                return LSNTOPO_CHAIN_MSP_PLUS;
            case 1:
                return LSNTOPO_CHAIN_MSP_COLON;
            default:
                return moType;
        }
    }
    
    /**
     * 把E2E保护类型转换成PTN保护类型
     * 
     * @param moType E2E保护类型
     * @return PTN保护类型
     */
    public int transferProtectedType2PTNType(int moType)
    {
        // Inverse of transferProtectedType2E2EType for 2 and 3. Any other value is returned
        // unchanged.
        switch (moType)
        {
            case LSNTOPO_CHAIN_MSP_PLUS:
                return 0;
            case LSNTOPO_CHAIN_MSP_COLON:
                return 1;
            default:
                return moType;
        }
    }
    
    /**
     * Pass-through for the revertive mode. transferSwitchMode2E2EType and transferSdFlag2E2EType
     * below likewise return their input unchanged.
     */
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
     * 解析一条线路保护系列号
     * 
     * @param groupID 保护组ID
     * @param reqbaseInfoLst 信息列表
     * @return 系列号
     */
    public int parseSeriesNo(int groupID, QAsnLMSPBaseInfoList reqbaseInfoLst)
    {
        // A linear search where the first entry with a matching pgNO wins. A null or empty list,
        // or no match, gives -1.
        if (null != reqbaseInfoLst && !reqbaseInfoLst.isEmpty())
        {
            for (Object obj : reqbaseInfoLst)
            {
                QAsnLMSPBaseInfo pgBaseInfo = (QAsnLMSPBaseInfo)obj;
                if (groupID == pgBaseInfo.pgNO)
                {
                    // intValue keeps only the low 32 bits of the BigInteger serial number.
                    return pgBaseInfo.serialNo.intValue();
                }
            }
        }
        return -1;
    }
    
	@Override
	public int getAbsolutePortID(QAsnLMSPCPMapInfo switchInfo) {
        // The port ID is converted through the configuration manager with a fixed first argument
        // of 16.
        int absolutePortID = TEConfigurationDataMgr.getAbsolutPort(16, switchInfo.portID);
        
        // Sub-CP IDs of -1 and 255 are skipped, and any other value is ORed into the top byte. For
        // example, subCPID 2 with absolute port 0x105 gives 0x02000105.
        if (-1 != switchInfo.subCPID && switchInfo.subCPID != 255)
        {
            // 单板资源，最高的单板标识必须加进去
            absolutePortID = (switchInfo.subCPID << 24) | absolutePortID;
        }
        return absolutePortID;
	}

	@Override
	public int getSetPGProApsQXCMD() {
		// A fixed command code reported for setting APS state on groups, used alongside
		// setPSNProAps.
		return 2109651;
	}

	@Override
	public int getSetActPSNSwitchWQXCMD() {
		// A fixed command code reported for switch operations, used alongside SetActPSNSwitch.
		return 2109649;
	}

	@Override
	public int getSetPGParaQXCMD() {
		// A fixed command code reported for parameter updates, used alongside SetPGPara.
		return 2109648;
	}
}
