/*
 * Applies a batch of PW OAM changes one entry at a time and reports a result for each entry plus
 * one for the whole batch. For each entry, the PW FDN decides whether existing OAM data is looked
 * up as a VPLS PW or as a plain PW. An entry with no existing OAM must activate OAM; otherwise its
 * detection type and period are checked against the stored records. Entries that pass go, based on
 * the PW's deploy status, to a deploy subtask or a database-only subtask that writes into a
 * private per-entry response. Successful subtasks are counted and compared with the request size
 * to choose success, failure or partial success.
 */
package com.huawei.vmf.adapter.mpls.task.oam;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoList;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_common.QAsnTinyIntList;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_ip_pwe3_model.QAsnPwe3ModifyPwOam;
import com.huawei.network.qasn.m_q_ip_pwe3_op.QAsnModifyPwOamReq;
import com.huawei.network.qasn.m_q_ip_pwe3_op.QAsnModifyPwOamRsp;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.MplsOamPw;
import com.huawei.vmf.adapter.fservice.pwe3.model.VpwsPw;
import com.huawei.vmf.adapter.fservice.pwe3.service.IPwe3Service;
import com.huawei.vmf.adapter.fservice.vpls.model.VplsLdpPw;
import com.huawei.vmf.adapter.fservice.vpls.service.IVplsService;
import com.huawei.vmf.adapter.mpls.Activator;
import com.huawei.vmf.adapter.mpls.dao.MplsDao;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

import org.springframework.util.CollectionUtils;

/**
 * 修改PW OAM配置任务
 *
 */
public class ModifyPwOAMTask extends AbstractQTask<QAsnModifyPwOamReq, QAsnModifyPwOamRsp>
{
    /**
     * [关键字]oam状态修改操作bit位
     */
    public static final int PWOAMATTR_OAMSTATE_CHG = 1;
    
    /**
     * [关键字]检测报文类型修改操作bit位
     */
    public static final int PWOAMATTR_CHECKMSGTYPE_CHG = 4;
    
    /**
     * [关键字]检测时间间隔修改操作bit位
     */
    public static final int PWOAMATTR_CHECKFREQUE_CHG = 8;
    
    /**
     * FDN中的PW标识
     */
    public static final String EML_PW_EQUAL_STRING = "PW=";
    
    /**
     * 错误码
     */
    private static final int ERR_CODE = 0x4200821f;
    
    /**
     * 数字常量 8
     */
    private static final int NUM_8 = 8;
    
    /**
     * 数字常量 2
     */
    private static final int NUM_2 = 2;
    
    
    /**
     * 构造函数
     */
    public ModifyPwOAMTask()
    {
        
    }
    
    /**
     * 
     * 批量修改pwOAM
     * 
     */
    @Override
    protected void executeTask(QAsnModifyPwOamReq req, QAsnModifyPwOamRsp rsp, Task task)
    {
        // 正常业务流程逻辑
        rsp.pwOamInfoList = req.pwOamInfoList;
        // These are declared outside the loop and reassigned for each entry. Because
        // rsp.pwOamInfoList now refers to the same list object as the request, every poResult set
        // on an entry below is what the caller sees in the response.
        VplsLdpPw pw;
        Map<String, VplsLdpPw> vplsPwDeployStatus;
        Map<String, VpwsPw> vpwsPwDeployStatus;
        VpwsPw vpwsPw;
        try
        {
            // Counts entries whose subtask left tempRsp.result.result at 0; entries dropped by a
            // continue never add to it.
            int iSucessCount = 0;
            // 执行任务
            for (Object qasnPwOAMInfo : rsp.pwOamInfoList)
            {
                // A fresh response per entry keeps one PW's outcome separate. Its result is preset
                // to 0, so a subtask signals failure only by setting a nonzero code, and a subtask
                // that leaves it untouched counts as a success.
                QAsnModifyPwOamRsp tempRsp = new QAsnModifyPwOamRsp();
                tempRsp.result.result = 0;
                QAsnPwe3ModifyPwOam asnPwOAMInfo = (QAsnPwe3ModifyPwOam) qasnPwOAMInfo;
                // keyFDN，数据获取
                QAsnUniResID pwOAMInfoKey = asnPwOAMInfo.pwKey;
                
                boolean isVplsPw = false;
                // Starts empty, so an FDN without the PW marker is treated as having no OAM
                // configuration and later takes the non-VPLS path.
                Collection<MplsOamPw> oamResults = new ArrayList<MplsOamPw>();
                String strFdn = new String(pwOAMInfoKey.strFDN, StandardCharsets.UTF_8);
                // Only FDNs containing "PW=" are looked up. The VPLS service then decides whether
                // the PW is a VPLS PW, which selects both the DAO query here and the subtask
                // family later.
                if (strFdn.contains(EML_PW_EQUAL_STRING))
                {
                    IVplsService vplsService = Activator.getService(IVplsService.class);
                    if (vplsService.isVplsPw(strFdn))
                    {
                        isVplsPw = true;
                        oamResults = MplsDao.newInstance().queryVplsPwOAMByQAsnUniResID(pwOAMInfoKey);
                    }
                    else
                    {
                        // 根据设备ID，PW名查询PW OAM信息
                        oamResults = MplsDao.newInstance().queryPwOAMByQAsnUniResID(pwOAMInfoKey);
                    }
                }
                
                // 查询结果非空表示该PW已存在OAM配置
                boolean exitsFlag = !oamResults.isEmpty();
                boolean verifyFrequI = false;
                // With no stored OAM, the entry may only turn OAM on. For example, poOperBit 4
                // fails verifyOamStatus, and the entry gets ERR_CODE with its NE ID in objID.
                if (!exitsFlag)
                {
                    // 不存在OAM配置时，只允许激活OAM
                    if (!verifyOamStatus(asnPwOAMInfo))
                    {
                        getLogger().info("ModifyPwOAMTask::verifyOamStatus The data source has changed, please query again. FDN:" + new String(pwOAMInfoKey.strFDN, StandardCharsets.UTF_8));
                        asnPwOAMInfo.poResult = new QAsnErrInfo();
                        asnPwOAMInfo.poResult.errCode = ERR_CODE;
                        // objID is created only when the new QAsnErrInfo does not already hold
                        // one; it then receives the NE ID so the caller can tell which device the
                        // failed entry belongs to.
                        if (null == asnPwOAMInfo.poResult.objID)
                        {
                            asnPwOAMInfo.poResult.objID = new QAsnTinyIntList();                         
                        }
                        asnPwOAMInfo.poResult.objID.add(pwOAMInfoKey.neID);
                        // This `continue` skips only this PW; later PWs in the list are still
                        // processed, and the overall result falls into the failed or
                        // partial-success branch.
                        continue;
                       
                    }
                }
                else
                {
                    // 校验请求中的检测类型和检测周期
                    verifyFrequI = verifycheckFreque(asnPwOAMInfo, oamResults);
                    // verifycheckFreque returns true on failure. Before returning, it has already
                    // copied the requested packet type, and possibly the period, into the queried
                    // records.
                    if (verifyFrequI)
                    {
                        getLogger().info("ModifyPwOAMTask::verifycheckFreque The data source has changed, please query again. FDN:" + new String(pwOAMInfoKey.strFDN, StandardCharsets.UTF_8));
                        asnPwOAMInfo.poResult = new QAsnErrInfo();
                        asnPwOAMInfo.poResult.errCode = ERR_CODE;
                        if (null == asnPwOAMInfo.poResult.objID)
                        {
                            asnPwOAMInfo.poResult.objID = new QAsnTinyIntList();                        
                        }
                        asnPwOAMInfo.poResult.objID.add(pwOAMInfoKey.neID);
                        // As with the check above, this `continue` skips only this PW; only the
                        // PW that failed gets `poResult` and `ERR_CODE` set.
                        continue;
                    } 
                }
                if (isVplsPw)
                {
                    IVplsService vplsService = Activator.getService(IVplsService.class);
                    
                    Collection<String> fdnList = new ArrayList<String>();
                    fdnList.add(new String(pwOAMInfoKey.strFDN, StandardCharsets.UTF_8));
                    // The lookup takes a collection but is given only this FDN. An empty map means
                    // the deploy status is unknown, so the entry is dropped without a poResult and
                    // without counting as a success.
                    vplsPwDeployStatus = vplsService.queryVplsPwDeployStatusByPwFdn(fdnList);
                    if (CollectionUtils.isEmpty(vplsPwDeployStatus))
                    {
                        getLogger().info("ModifyPwOAMTask queryVplsPwDeployStatusByPwFdn result is empty. FDN:" + new String(pwOAMInfoKey.strFDN, StandardCharsets.UTF_8));
                        continue;
                    }
                    pw = vplsPwDeployStatus.get(new String(pwOAMInfoKey.strFDN, StandardCharsets.UTF_8));
                    // Defaults to 0, so a PW missing from the map goes to the database-only
                    // subtask with a null pw. Only status 1 selects the deploy subtask.
                    Integer deployStatus = 0;
                    if (null != pw)
                    {
                        deployStatus = pw.getDeployStatus();
                    }
                    if (null != deployStatus && deployStatus == 1)
                    {
                        // The deploy subtask also receives exitsFlag, which tells it whether OAM
                        // already exists for this PW. Both subtask kinds get the whole request but
                        // write their outcome only into tempRsp.
                        ConfigOamVplsPwInfoForModifyTask configDeployTask = new ConfigOamVplsPwInfoForModifyTask(asnPwOAMInfo, new String(pwOAMInfoKey.strFDN, StandardCharsets.UTF_8), exitsFlag, pw);
                        configDeployTask.execute(req, tempRsp, task);
                    }
                    else
                    {
                        // The database-only subtask takes no existence flag and serves both VPLS
                        // and VPWS PWs whose deploy status is not 1.
                        ConfigOamPwInfoForModifyDBTask configCreatTask = new ConfigOamPwInfoForModifyDBTask(asnPwOAMInfo, new String(pwOAMInfoKey.strFDN, StandardCharsets.UTF_8), pw);
                        configCreatTask.execute(req, tempRsp, task);
                    }
                }
                else
                {
                    // Non-VPLS PWs, including FDNs without the PW marker, follow the same
                    // deploy-status choice through the PWE3 service and the VPWS subtask classes.
                    IPwe3Service pwe3Service = Activator.getService(IPwe3Service.class);
                    
                    Collection<String> fdnList = new ArrayList<String>();
                    fdnList.add(new String(pwOAMInfoKey.strFDN, StandardCharsets.UTF_8));
                    vpwsPwDeployStatus = pwe3Service.queryVpwsPwDeployStatusByPwFdn(fdnList);
                    if (CollectionUtils.isEmpty(vpwsPwDeployStatus))
                    {
                        getLogger().info("ModifyPwOAMTask queryVpwsPwDeployStatusByPwFdn result is empty. FDN:" + new String(pwOAMInfoKey.strFDN, StandardCharsets.UTF_8));
                        continue;
                    }
                    vpwsPw = vpwsPwDeployStatus.get(new String(pwOAMInfoKey.strFDN, StandardCharsets.UTF_8));
                    Integer deployStatus = 0;
                    if (null != vpwsPw)
                    {
                        deployStatus = vpwsPw.getDeployStatus();
                    }
                    if (null != deployStatus && deployStatus == 1)
                    {
                        ConfigOamPwInfoForModifyTask configDeployTask = new ConfigOamPwInfoForModifyTask(asnPwOAMInfo, new String(pwOAMInfoKey.strFDN, StandardCharsets.UTF_8), exitsFlag, vpwsPw);
                        configDeployTask.execute(req, tempRsp, task);
                    }
                    else
                    {
                        ConfigOamPwInfoForModifyDBTask configCreatTask = new ConfigOamPwInfoForModifyDBTask(asnPwOAMInfo, new String(pwOAMInfoKey.strFDN, StandardCharsets.UTF_8), vpwsPw);
                        configCreatTask.execute(req, tempRsp, task);
                    } 
                }

                // 当前PW处理成功，则iSucessCount加一
                if (0 == tempRsp.result.result)
                {
                    iSucessCount++;
                    getLogger().info("iSuccessCount={}", iSucessCount);
                }
                
                getLogger().info("TempRes: errorCode={}", tempRsp.result);
                
                // The batch result and its error list are created lazily by the first entry that
                // reaches this point, so entries dropped earlier do not create them.
                if (null == rsp.result)
                {
                    rsp.result = new QAsnErrInfoReturn();
                }
                if (null == rsp.result.errList)
                {
                    rsp.result.errList = new QAsnErrInfoList();
                }
                // 汇总错误列表，并将第一个错误回填到当前PW的结果中
                if (tempRsp.result.result != 0 && null != tempRsp.result.errList
                    && !tempRsp.result.errList.isEmpty())
                {
                    // All errors from a failed entry go into the batch list, while only the first
                    // becomes the entry's own poResult. A nonzero result with an empty error list
                    // leaves poResult unset.
                    rsp.result.errList.addAll(tempRsp.result.errList);
                    asnPwOAMInfo.poResult = (QAsnErrInfo) tempRsp.result.errList.iterator().next();
                }
            }
            
            // The count is compared with the request list size, but a PW skipped by `continue` (no
            // deploy status found) never increments it, so one skipped PW makes the batch at best
            // partial success; a PW that fails a check is skipped by `continue` and is not counted
            // either.
            if (iSucessCount == req.pwOamInfoList.size())
            {
                // An empty request list also lands here, since a count of 0 equals a size of 0.
                getLogger().info("ExecuteTask QAsnModifyPwOamReq success.");
                rsp.result.result = 0;
            }
            else if (0 == iSucessCount)
            {
                getLogger().info("ExecuteTask QAsnModifyPwOamReq failed.");
                // For a two-entry batch, counts of 2, 0 and 1 select success, this failure code
                // and the partial-success code below, in that order.
                rsp.result.result = 0x42031b66;
            }
            else
            {
                getLogger().info("ExecuteTask QAsnModifyPwOamReq part success.");
                rsp.result.result = 0x42031b67;
            }
        }
        catch (VMFException e)
        {
            // A VMFException from any entry stops the loop, so later entries get no poResult and
            // the count branches above are skipped. The exception is recorded on rsp.result
            // instead.
            getLogger().error("ConfigOAMInfoTask executeTask failed!", e);
            
            AsnTranslatorUtil.addRspResultError(rsp.result, e);
            
        }
    }
    
    /**
     * 将请求中的检测报文类型和检测周期同步到查询结果中，并校验检测周期是否合法
     * @param asnPwOAMInfo 请求中的PW OAM信息
     * @param oamResults 查询到的PW OAM信息
     * @return true表示校验不通过
     */
    private boolean verifycheckFreque(QAsnPwe3ModifyPwOam asnPwOAMInfo, Collection<MplsOamPw> oamResults)
    {
        // A missing operation bitmask counts as a failed check, so an entry with existing OAM must
        // state which attributes change.
        if (null == asnPwOAMInfo.newPwOamAttr.poOperBit)
        {
            return true;
        }
        // setDetectPktType
        if ((asnPwOAMInfo.newPwOamAttr.poOperBit & PWOAMATTR_CHECKMSGTYPE_CHG) == PWOAMATTR_CHECKMSGTYPE_CHG)
        {
            // When bit 4 is set, the requested packet type overwrites the type of every queried
            // record first. The period check below therefore runs against the new type, not the
            // stored one.
            for (MplsOamPw oam : oamResults)
            {
                oam.setDetectPktType(AsnTranslatorUtil
                    .integerValue(asnPwOAMInfo.newPwOamAttr.checkMsgType));
            } 
        }
        if ((asnPwOAMInfo.newPwOamAttr.poOperBit & PWOAMATTR_CHECKFREQUE_CHG) == PWOAMATTR_CHECKFREQUE_CHG)
        {
            // For example, a type-1 record with requested period 5 fails, while period 8 or -1
            // passes and leaves the stored period alone. For type 2, a period of -1 keeps the
            // stored value, and any other value, such as 10, replaces it.
            for (MplsOamPw oam : oamResults)
            {
                // 检测报文类型为1时，检测周期只能为-1或8
                if (null != oam.getDetectPktType() && oam.getDetectPktType() == 1
                    && checkFrequeNotMinusOneNeitherEight(asnPwOAMInfo))
                {
                    // The first type-1 record with a disallowed period ends the check; records
                    // already updated earlier in this loop keep their changes.
                    return true;
                }
                // 检测报文类型为2且检测周期为-1时不修改
                if (null != oam.getDetectPktType() && oam.getDetectPktType() == NUM_2
                    && (asnPwOAMInfo.newPwOamAttr.checkFreque == -1))
                {
                    // 不赋值
                }
                else if (null != oam.getDetectPktType() && oam.getDetectPktType() == NUM_2)
                {
                    // 同步检测时长
                    oam.setDetectFrequence(AsnTranslatorUtil.integerValue(asnPwOAMInfo.newPwOamAttr.checkFreque));    
                }  
            } 
        }
        // Reached when bit 8 is not set or every record passes; records whose type is neither 1
        // nor 2 are left unchanged.
        return false;
    }
    
    private boolean checkFrequeNotMinusOneNeitherEight(QAsnPwe3ModifyPwOam asnPwOAMInfo)
    {
        // True when the requested period is neither -1 nor 8, the only periods accepted for packet
        // type 1.
        return (asnPwOAMInfo.newPwOamAttr.checkFreque != -1 && asnPwOAMInfo.newPwOamAttr.checkFreque != NUM_8);
    }
    
    /**
     * 
     * 验证请求是否为激活OAM
     * 
     * @param asnPwOAMInfo 请求中的PW OAM信息
     */
    private boolean verifyOamStatus(QAsnPwe3ModifyPwOam asnPwOAMInfo)
    {
        // A missing bitmask cannot express activation, so the entry is rejected.
        if (null == asnPwOAMInfo.newPwOamAttr.poOperBit)
        {
            return false;
        }
        // Passes only when bit 1 is set and the new state is 1. For example, poOperBit 13 (bits 1,
        // 4 and 8) with oamState 1 passes, while poOperBit 12 fails even with oamState 1.
        if (((asnPwOAMInfo.newPwOamAttr.poOperBit & PWOAMATTR_OAMSTATE_CHG) == PWOAMATTR_OAMSTATE_CHG)
            && (asnPwOAMInfo.newPwOamAttr.oamState == 1))
        {
            return true;
        }
        
        return false;
    }
}
