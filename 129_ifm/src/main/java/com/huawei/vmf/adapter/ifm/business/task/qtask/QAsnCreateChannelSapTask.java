/*
 * Turns a channel-SAP create request into subinterface MOs, creates them through the create
 * pipeline, and builds the response from the per-interface results. decode parses each SAP's FDN
 * into an Interface MO and picks the subinterface name in one of two ways. When auto-pick is 1, it
 * first tries the VLAN ID as the subinterface number and, if that name is already stored, takes
 * the lowest free number under the main interface. When auto-pick is 0, it uses the VLAN ID
 * directly. The registered composite service then validates and sends the created interfaces, and
 * encode reports success or error for every changed interface.
 */
package com.huawei.vmf.adapter.ifm.business.task.qtask;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoList;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_ip_slice_model.QAsnChannelSap;
import com.huawei.network.qasn.m_q_ip_slice_model.QAsnChannelSapList;
import com.huawei.network.qasn.m_q_ip_slice_op.QAsnCreateChannelSapReq;
import com.huawei.network.qasn.m_q_ip_slice_op.QAsnCreateChannelSapRsp;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.CommonUtil;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.service.DefaultCompositeService;
import com.huawei.vmf.adapter.framework.service.OperResult;
import com.huawei.vmf.adapter.framework.task.AbstractConfigQTask;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.transaction.NestingContext;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.ifm.fdn.InterfaceFdnParser;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.ifm.business.translation.ifm.QAsnChannelSapTranslator;
import com.huawei.vmf.adapter.ifm.dao.InterfaceDao;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

/**
 * <ul>
 * <li>处理QAsnCreateChannelSapReq请求，创建通道SAP对应的子接口</li>
 * </ul>
 */

public class QAsnCreateChannelSapTask extends AbstractConfigQTask<QAsnCreateChannelSapReq, QAsnCreateChannelSapRsp>
{
    
    private static final Logger LOGGER = LoggerFactory.getLogger(QAsnCreateChannelSapTask.class);
    
    /**
     * decode and encode share this one translator instance, so it turns SAPs into MOs and back in
     * the same way.
     */
    private final QAsnChannelSapTranslator sapTranslator = new QAsnChannelSapTranslator();
    
    public QAsnCreateChannelSapTask()
    {
        super(EOperationType.CREATE);
        // Created interfaces are handled by the nested service below, not by a generic default.
        addMoCompositeService(Interface.class, new InterfaceDefaultCompositeService());
    }
    
    @Override
    protected void encode(QAsnCreateChannelSapRsp rsp, IAsnTranslationContext asnTranslatorContext)
        throws VMFException
    {
        try
        {
            Context context = asnTranslatorContext.getTransactionContext();
            OperResult operResult = context.getOperResult();
            
            QAsnChannelSapList channelSaps = new QAsnChannelSapList();
            QAsnErrInfoList errlist = new QAsnErrInfoList();
            // The response covers every changed interface in the record, not only the created
            // ones.
            Set<Interface> interfaces = context.getChangeRecord(Interface.class).getAllChanges();
            
            for (Interface inf : interfaces)
            {
                ErrorInfo errorInfo = operResult.getMoOperResult(inf);
                QAsnChannelSap sap = sapTranslator.encode(inf, asnTranslatorContext);
                // A missing ErrorInfo is reported as code 0 when the interface did not succeed.
                int errCode = (errorInfo == null) ? 0 : errorInfo.getErrorCode();
                
                if (AsnTranslatorUtil.isSuccess(errorInfo))
                {
                    sap.result.isSuccess = true;
                    sap.result.retCode = 0;
                }
                else
                {
                    sap.result.isSuccess = false;
                    sap.result.retCode = errCode;
                    // Each failure is recorded twice: in the SAP's own result and, with its device
                    // and interface name, in the shared error list.
                    sap.result.reason = StringUtil.globalByte(errorInfo.getErrorMessage());
                    errlist.add(AsnTranslatorUtil.translate2QAsnErrInfo(errorInfo, inf.getDevID(), inf.getIfName()));
                }
                
                channelSaps.add(sap);
            }
            
            rsp.neCtpList = channelSaps;
            
            // The overall result starts from the summary over all interfaces. When any interface
            // failed, the collected errors replace the summary's list and the top-level result
            // code is overwritten.
            QAsnErrInfoReturn oResult = AsnTranslatorUtil.getMosQAsnErrInfoReturn(interfaces, operResult);
            if (!errlist.isEmpty())
            {
                if (null == oResult.errList)
                {
                    oResult.errList = new QAsnErrInfoList();
                }
                
                oResult.errList.clear();
                oResult.errList.addAll(errlist);
                oResult.result = 1107499878;
            }
            rsp.result = oResult;
        }
        catch (VMFException e)
        {
            // The exception is logged but not rethrown, so the caller gets the response with only
            // the fields set before the failure.
            getLogger().error("QAsnCreateChannelSapRsp encode failed.", e);
        }
    }
    
    /**
     * Create pipeline for Interface MOs, registered by the constructor.
     */
    private static class InterfaceDefaultCompositeService extends DefaultCompositeService<Interface>
    {
        public InterfaceDefaultCompositeService()
        {
            super(Interface.class);
        }
        
        protected boolean isConflictWithFullSync()
        {
            return true;
        }
        
        /**
         * Takes only the creates from the change record and checks state, device capability and
         * conflicts before anything is sent. Each later step works only on the MOs that passed the
         * step before it.
         */
        @Override
        public void create(Context context)
        {
            List<Interface> mos = new ArrayList<Interface>(context.getChangeRecord(getMoClass()).getCreates());
            checkDeployMoState(mos, context);
            checkDevCapability(mos, context);
            checkCreateMoConflict(mos, context);
            
            List<NestingContext> nestingContexts = composeCreateNestingContext(mos, context);
            // sendConfig returns the MOs whose configuration was sent without error, and
            // getDevOperSuccessMos narrows that list further.
            List<Interface> operSuccessMos = sendConfig(nestingContexts, mos, EOperationType.CREATE, context);
            List<Interface> devOperSuccessMos =
                getDevOperSuccessMos(operSuccessMos, EOperationType.CREATE, context);
            // Stored device data is synced and changes are reported only for MOs that the device
            // accepted.
            syncDevMoInfos(devOperSuccessMos, context);
            reportMoConfigChanges(devOperSuccessMos, context);
        }
    }
    
    /**
     * 解析请求中的通道SAP，确定对应的子接口并转换为接口MO
     */
    @Override
    protected void decode(QAsnCreateChannelSapReq req, Task task, IAsnTranslationContext asnTranslatorContext)
        throws VMFException
    {
        InterfaceFdnParser fdnParser = new InterfaceFdnParser();
        try
        {
            String strMainIf = "";
            Collection<Integer> subifs = new TreeSet<Integer>();
            // Caches the used subinterface numbers per main interface, keyed by device ID and
            // interface name. Several SAPs on the same main interface in one request then share
            // one set and get different numbers, because allocateSubif adds each number it picks.
            Map<String, Collection<Integer>> subifMap = new HashMap<String, Collection<Integer>>();
            
            for (Object object : req.ctpList)
            {
                QAsnChannelSap sap = (QAsnChannelSap) object;
                Interface moIndex = fdnParser.getIndexMo(StringUtil.globalString(sap.ctpKey.strFDN));
                // A missing flag stops the whole decode. The exception is logged below and passed
                // on, so the request fails.
                if (null == sap.poAutopickSapID)
                {
                    LOGGER.error("QAsnCreateChannelSapTask sap.poAutopickSapID is null.");
                    throw new VMFException(1107498880);
                }
                
                // Auto-pick 1 prefers the VLAN ID as the subinterface number and falls back to
                // allocation only if that name is already stored. Values other than 0 and 1 leave
                // moIndex as parsed from the FDN.
                if (1 == sap.poAutopickSapID.intValue())
                {
                    Integer result = getSubIfInfoForVlanID(moIndex, sap);
                    
                    // A non-zero result means the VLAN-based name is taken. moIndex still holds
                    // the main interface name, which becomes the cache key and the prefix for the
                    // allocated number.
                    if (0 != result.intValue())
                    {
                        // subifs保存的是主接口下已有的子接口号
                        // 如下:
                        //
                        // ---+ Interface=1/1/2
                        // ---++ Interface=1/1/2.1
                        // ---++ Interface=1/1/2.3
                        // ---++ Interface=1/1/2.2
                        // ---++ Interface=1/1/2.5
                        //
                        // allocateSubif(moIndex, subifs)返回
                        // Interface=1/1/2.4
                        
                        strMainIf = moIndex.getDevID() + "/" + moIndex.getIfName();
                        // The database is queried only the first time each main interface appears
                        // in the request.
                        subifs = subifMap.get(strMainIf);
                        if (null == subifs)
                        {
                            subifs = querySubifByMainif(moIndex);
                            subifMap.put(strMainIf, subifs);
                        }
                        
                        allocateSubif(moIndex, subifs);
                    }
                }
                else if (0 == sap.poAutopickSapID.intValue())
                {
                    // Builds the name from the VLAN ID without checking the database. For example,
                    // main interface GE1/0/1 with VLAN 100 becomes GE1/0/1.100, with number 100
                    // and parent GE1/0/1.
                    LOGGER.info("V8 construct subInterface.");
                    BigInteger vlanID = sap.vlanID;
                    String mainIfName = moIndex.getIfName();
                    String ifName = moIndex.getIfName() + "." + vlanID;
                    moIndex.setIfName(ifName);
                    moIndex.setIfNumber(vlanID.toString());
                    moIndex.setIfParentIfName(mainIfName);
                    
                    LOGGER.info("V8 construct subInterface. moIndex is {}", moIndex);
                }
                
                // The FDN is always rebuilt from the final interface name, so it matches the
                // chosen subinterface whichever branch ran.
                String fdn = fdnParser.getFdn(moIndex);
                moIndex.setFdn(fdn);
                
                // The translator fills the rest of the MO from the SAP only after the name and FDN
                // are final.
                sapTranslator.decode(sap, moIndex, asnTranslatorContext);
            }
        }
        catch (VMFException e)
        {
            getLogger().error("QAsnCreateCTPInfoReq decode failed.", e);
            // The exception is rethrown, so one bad SAP fails the whole request.
            throw e;
        }
    }
    
    /**
     * Checks whether the VLAN-based subinterface name is free on the device and VR of mo. It
     * returns 0 and renames mo to that subinterface when no stored interface matches. Otherwise it
     * returns a non-zero code and leaves mo unchanged.
     */
    private Integer getSubIfInfoForVlanID(Interface mo, QAsnChannelSap sap)
        throws VMFException
    {
        BigInteger vlanID = sap.vlanID;
        
        Interface subIf = new Interface();
        subIf.setDevID(mo.getDevID());
        subIf.setVrID(mo.getVrID());
        
        String mainIfName = mo.getIfName();
        // For example, main interface GE1/0/1 and VLAN 100 give the key name GE1/0/1.100.
        String ifName = mo.getIfName() + "." + vlanID;
        subIf.setIfName(ifName);
        
        Collection<Interface> ifMos = new ArrayList<Interface>();
        ifMos.add(subIf);
        
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        Collection<Interface> resIfs;
        try
        {
            // The lookup uses only device ID, VR ID and interface name as the key.
            resIfs = dao.queryByKey(Interface.class, ifMos, false);
        }
        catch (VMFException e)
        {
            LOGGER.error("getSubIfInfoForVlanID query subIf by vlanID fail: ", e);
            // The original exception is logged here, and only its error code is passed on in the
            // new exception.
            throw new VMFException(e.getErrorCode());
            
        }
        
        // An empty or null result means the name is free.
        if (CollectionUtils.isEmpty(resIfs))
        {
            mo.setIfName(ifName);
            mo.setIfNumber(vlanID.toString());
            mo.setIfParentIfName(mainIfName);
            
            return 0;
        }
        
        LOGGER.info("The subIf by VlanID is used.");
        
        return 1107498865;
    }
    
    /**
     * <ul>
     * <li>查询数据库中该接口下的所有子接口号</li>
     * </ul>
     * 
     * @param mo
     * @return 子接口集合
     */
    protected Collection<Integer> querySubifByMainif(Interface mo)
    {
        // A TreeSet keeps the numbers in ascending order, which allocateSubif needs to find gaps
        // in one pass.
        Collection<Integer> subif = new TreeSet<Integer>();
        InterfaceDao dao =
            (InterfaceDao) DaoFactory.getInstance().getExtendDao(DaoFactory.VMF_DB, null, InterfaceDao.class);
        try
        {
            Collection<Interface> subIfs = dao.querySubIfByMainIf(CommonUtil.genList(mo));
            
            for (Interface _if : subIfs)
            {
                String strIfNumber = _if.getIfNumber();
                // Stored subinterfaces without a number are ignored, so they never block a number.
                if (null != strIfNumber)
                {
                    subif.add(StringUtil.getInteger(strIfNumber));
                }
            }
        }
        catch (VMFException e)
        {
            // A failed query is logged and gives an empty set, so allocation then starts at 1.
            getLogger().error("failed to querySubIfByMainIf!", e);
        }
        return subif;
    }
    
    /**
     * <ul>
     * <li>当接口号发生空洞时填补空洞，如果没有空洞则返回新的最大子接口号</li>
     * </ul>
     * 
     * @param mo
     * @param subifs
     */
    protected void allocateSubif(Interface mo, Collection<Integer> subifs)
    {
        // Walks the sorted numbers with a counter that starts at 1. The first number larger than
        // the counter shows a gap. For example, {1,2,3,5} gives 4, {1,2,3} gives 4 after the loop,
        // and an empty set gives 1.
        Integer oldId = 0;
        Iterator<Integer> iter = subifs.iterator();
        while (iter.hasNext())
        {
            Integer newId = iter.next();
            oldId++;
            if (oldId < newId)
            {
                String strSubif = mo.getIfName() + "." + oldId.toString();
                // 父接口沿用原来的接口
                mo.setIfParentIfName(mo.getIfName());
                mo.setIfName(strSubif);
                mo.setIfNumber(oldId.toString());
                InterfaceFdnParser fdnParser = new InterfaceFdnParser();
                String fdn = fdnParser.getFdn(mo);
                mo.setFdn(fdn);
                // The chosen number is added to the shared set so the next SAP on this main
                // interface skips it. The method returns at once, so the iterator is not used
                // after the set changes.
                subifs.add(oldId);
                return ;
            }
        }
        // No gap was found, so the next number after the highest one is taken.
        oldId++;
        String strSubif = mo.getIfName() + "." + oldId.toString();
        // 父接口沿用原来的接口
        mo.setIfParentIfName(mo.getIfName());
        mo.setIfName(strSubif);
        mo.setIfNumber(oldId.toString());
        InterfaceFdnParser fdnParser = new InterfaceFdnParser();
        String fdn = fdnParser.getFdn(mo);
        mo.setFdn(fdn);
        subifs.add(oldId);
    }
    
    /**
     * Neither override looks at the request, so every request gets the same null best-effort value
     * and an empty task flag.
     */
    @Override
    protected Integer getAsnBestEffort(QAsnCreateChannelSapReq req)
    {
        return null;
    }
    
    @Override
    protected byte[] getAsnTaskFlag(QAsnCreateChannelSapReq req)
    {
        return new byte[0];
    }
    
}
