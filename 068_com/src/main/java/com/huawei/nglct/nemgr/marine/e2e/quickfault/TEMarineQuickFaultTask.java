/*
 * Routes quick-fault requests from the task manager to per-request handlers, and converts fault
 * records and notification-contact records between database PO form and ASN message form. Each
 * @TETaskDes method binds one command code on task manager 1, builds a fresh handler for each call
 * and returns that handler's result unchanged, so no handler state survives between requests. The
 * static converters turn strings into byte arrays and ints into BigInteger for ASN, and back
 * again. The PO-to-ASN fault converter also prefixes the fault area with localized text naming the
 * network element the fault came from.
 */
package com.huawei.nglct.nemgr.marine.e2e.quickfault;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.nglct.core.taskmgr.TETaskDes;
import com.huawei.nglct.core.taskmgr.TETaskInfo;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnClearMarineQuickFaultInfoReq;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnClearMarineQuickFaultInfoRsp;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnCreateMarineQuickFaultMonGrpReq;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnCreateMarineQuickFaultMonGrpRsp;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnDeleteMarineQuickFaultMonGrpReq;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnDeleteMarineQuickFaultMonGrpRsp;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnGetMarineQuickFaultManagerReq;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnGetMarineQuickFaultManagerRsp;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnGetMarineQuickFaultMonGrpReq;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnGetMarineQuickFaultMonGrpRsp;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnGetMarineQuickFaultReq;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnGetMarineQuickFaultRsp;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnGetMarineQuickFaultRunFlagReq;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnGetMarineQuickFaultRunFlagRsp;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnMarineQuickFaultInfo;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnMarineQuickFaultManager;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnSetMarineQuickFaultManagerReq;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnSetMarineQuickFaultManagerRsp;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnSetMarineQuickFaultRunFlagReq;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnSetMarineQuickFaultRunFlagRsp;
import com.huawei.nglct.nemgr.marine.e2ecommon.TEMarineE2EUtil;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineQuickFaultInfoPO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineQuickFaultUserPO;
import com.huawei.nglct.util.device.ne.TENETypeUtil;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.math.BigInteger;
import java.text.MessageFormat;

//======================================================================================
//
// 类名称：TEMarineQuickFaultTask
// 类说明：海缆快速故障点定位任务处理
//
//
//======================================================================================
public class TEMarineQuickFaultTask
{
    /**
     * 功能描述：查询快速故障点信息请求
     * @param req 请求
     * @param rsp 响应
     * @param tm 任务管理
     * @param info 任务信息
     * @return 执行结果
     */
    @TETaskDes(taskmgrID = 1, cmdCode = 2180253, detailMsgFlag = 1)
    public int onGetMarineQuickFaultInfo(AsnGetMarineQuickFaultReq req, AsnGetMarineQuickFaultRsp rsp, TaskMgr tm, TETaskInfo info)
    {
        // Command 2180253: a fault-info query is passed straight to a new info handler.
        return new TEMarineGetQuickFaultInfoHandler().handleRequest(req, rsp, tm, info);
    }
    
    /**
     * 功能描述：设置快速故障点运行标志请求
     * @param req 请求
     * @param rsp 响应
     * @param tm 任务管理
     * @param info 任务信息
     * @return 执行结果
     */
    @TETaskDes(taskmgrID = 1, cmdCode = 2180254, detailMsgFlag = 1)
    public int onSetMarineQuickFaultRunFlag(AsnSetMarineQuickFaultRunFlagReq req, AsnSetMarineQuickFaultRunFlagRsp rsp, TaskMgr tm, TETaskInfo info)
    {
        // Command 2180254: setting the run flag is handled entirely by the set-run-flag handler.
        return new TEMarineSetQuickFaultRunFlagHandler().handleRequest(req, rsp, tm, info);
    }
    
    /**
     * 功能描述：清除快速故障点信息请求
     * @param req 请求
     * @param rsp 响应
     * @param tm 任务管理
     * @param info 任务信息
     * @return 执行结果
     */
    @TETaskDes(taskmgrID = 1, cmdCode = 2180255, detailMsgFlag = 1)
    public int onClearMarineQuickFaultRunFlag(AsnClearMarineQuickFaultInfoReq req, AsnClearMarineQuickFaultInfoRsp rsp, TaskMgr tm, TETaskInfo info)
    {
        // Despite "RunFlag" in its name, this method takes the clear-fault-info request and
        // response types and passes them to the clear handler.
        return new TEMarineClearQuickFaultInfoHandler().handleRequest(req, rsp, tm, info);
    }
    
    /**
     * 功能描述：获取故障点通知对象信息请求
     * @param req 请求
     * @param rsp 响应
     * @param tm 任务管理
     * @param info 任务信息
     * @return 执行结果
     */
    @TETaskDes(taskmgrID = 1, cmdCode = 2180279, detailMsgFlag = 1)
    public int onQuickMarineQuickFaultManager(AsnGetMarineQuickFaultManagerReq req, AsnGetMarineQuickFaultManagerRsp rsp, TaskMgr tm, TETaskInfo info)
    {
        // Command 2180279 reads the notification contacts; the handler fills the response.
        return new TEMarineGetQuickFaultManagerHandler().handleRequest(req, rsp, tm, info);
    }
    
    /**
     * 功能描述：设置故障点通知对象信息请求
     * @param req 请求
     * @param rsp 响应
     * @param tm 任务管理
     * @param info 任务信息
     * @return 执行结果
     */
    @TETaskDes(taskmgrID = 1, cmdCode = 2180280, detailMsgFlag = 1)
    public int onSetMarineQuickFaultManager(AsnSetMarineQuickFaultManagerReq req, AsnSetMarineQuickFaultManagerRsp rsp, TaskMgr tm, TETaskInfo info)
    {
        // Command 2180280 writes the notification contacts through the set handler.
        return new TEMarineSetQuickFaultManagerHandler().handleRequest(req, rsp, tm, info);
    }    
    /**
     * 功能描述：创建海缆快速故障点定位检测对象组请求
     * @param req 请求
     * @param rsp 响应
     * @param tm 任务管理
     * @param info 任务信息
     * @return 执行结果
     */
    @TETaskDes(taskmgrID = 1, cmdCode = 2181215, detailMsgFlag = 1)
    public int onCreateMarineMonGrp(AsnCreateMarineQuickFaultMonGrpReq req, AsnCreateMarineQuickFaultMonGrpRsp rsp, TaskMgr tm, TETaskInfo info)
    {
        // Command 2181215 creates a monitor group.
        return new TEMarineCreateQuickFaultMonGrpHandler().handleRequest(req, rsp, tm, info);
    }
    
    /**
     * 功能描述：删除海缆快速故障点定位检测对象组请求
     * @param req 请求
     * @param rsp 响应
     * @param tm 任务管理
     * @param info 任务信息
     * @return 执行结果
     */
    @TETaskDes(taskmgrID = 1, cmdCode = 2181216, detailMsgFlag = 1)
    public int onDeleteMarineMonGrp(AsnDeleteMarineQuickFaultMonGrpReq req, AsnDeleteMarineQuickFaultMonGrpRsp rsp, TaskMgr tm, TETaskInfo info)
    {
        // Command 2181216 deletes a monitor group.
        return new TEMarineDeleteQuickFaultMonGrpHandler().handleRequest(req, rsp, tm, info);
    }
    
    /**
     * 功能描述：查询海缆快速故障点定位检测对象组请求
     * @param req 请求
     * @param rsp 响应
     * @param tm 任务管理
     * @param info 任务信息
     * @return 执行结果
     */
    @TETaskDes(taskmgrID = 1, cmdCode = 2181217, detailMsgFlag = 1)
    public int onQueryMarineMonGrp(AsnGetMarineQuickFaultMonGrpReq req, AsnGetMarineQuickFaultMonGrpRsp rsp, TaskMgr tm, TETaskInfo info)
    {
        // Command 2181217 is also the cmdID that TEMarineGetQuickFaultMonGrpHandler writes to its
        // operator log entry.
        return new TEMarineGetQuickFaultMonGrpHandler().handleRequest(req, rsp, tm, info);
    }
    
    /**
     * 功能描述：查询快速故障点运行标志请求
     * @param req 请求
     * @param rsp 响应
     * @param tm 任务管理
     * @param info 任务信息
     * @return 执行结果
     */
    @TETaskDes(taskmgrID = 1, cmdCode = 2181239, detailMsgFlag = 1)
    public int onGetMarineQuickFaultRunFlag(AsnGetMarineQuickFaultRunFlagReq req, AsnGetMarineQuickFaultRunFlagRsp rsp, TaskMgr tm, TETaskInfo info)
    {
        // Command 2181239 returns the run flag read by TEMarineGetQuickFaultRunFlagHandler.
        return new TEMarineGetQuickFaultRunFlagHandler().handleRequest(req, rsp, tm, info);
    }
    
    /**
     * 功能描述：故障点PO信息转换成ASN信息
     * @param faultInfoPO 故障点PO信息
     * @return ASN故障点信息
     */
    public static AsnMarineQuickFaultInfo poFaultInfo2AsnFaultInfo(TEMarineQuickFaultInfoPO faultInfoPO)
    {
        // The ASN object is filled field by field from the PO getters. Each String getter result
        // is dereferenced to take its bytes.
        AsnMarineQuickFaultInfo asnFaultInfo = new AsnMarineQuickFaultInfo();
        
        // String.getBytes() uses the platform default charset, and the reverse converter decodes
        // with new String(byte[]), which uses the same default. Text therefore round-trips only
        // when both sides share that charset.
        asnFaultInfo.faultTime = faultInfoPO.getFaultTime().getBytes();
        // The PO keeps the source NE ID as a long; it is narrowed to int because that is the type
        // the NE list lookup takes.
        long neid = faultInfoPO.getPursuantNe();
        TENE ne = TENEListMgr.getInstance().getNE((int) neid);
        TEResourceUtil res = TEMarineE2EUtil.getQuickFaultResourceUtil();
        // Stays empty when the NE is not in the list, so the fault area is then sent without any
        // source prefix.
        String faultPursuant = "";
        if (null != ne)
        {
            // PFE device types use the from_pfe_ne pattern and every other type uses from_slm_ne.
            // In both cases the NE name is the single argument MessageFormat fills in.
            if (TENETypeUtil.isPFEDeviceType(ne.getNEType()))
            {
                faultPursuant = MessageFormat.format(res.getString("from_pfe_ne"), ne.getNEName());
            }
            else
            {
                faultPursuant = MessageFormat.format(res.getString("from_slm_ne"), ne.getNEName());
            }
        }
        // The prefix and the stored area are joined with no separator. For example, prefix P and
        // area A give PA. asnFaultInfo2POFaultInfo stores the ASN area as it is, so converting
        // back keeps the prefix in the PO.
        asnFaultInfo.faultArea = (faultPursuant + faultInfoPO.getFaultArea()).getBytes();
        // The int and long PO values become BigInteger because the ASN fields are BigInteger. The
        // same applies to distance and depth below.
        asnFaultInfo.clearanceStatue = BigInteger.valueOf(faultInfoPO.getClearanceStatue());
        asnFaultInfo.clearanceTime = faultInfoPO.getClearanceTime().getBytes();
        asnFaultInfo.clearanceUser = faultInfoPO.getClearanceUser().getBytes();
        asnFaultInfo.latitude = faultInfoPO.getLatitude().getBytes();
        asnFaultInfo.longitude = faultInfoPO.getLongitude().getBytes();
        asnFaultInfo.distance = BigInteger.valueOf(faultInfoPO.getDistance());
        asnFaultInfo.depth = BigInteger.valueOf(faultInfoPO.getDepth());
        asnFaultInfo.toAddressee = faultInfoPO.getToAddressee().getBytes();
        asnFaultInfo.theme = faultInfoPO.getTheme().getBytes();
        asnFaultInfo.content = faultInfoPO.getContent().getBytes();
        
        return asnFaultInfo;
    }
    
    /**
     * 功能描述：ASN故障点信息转换成PO信息
     * @param asnFaultInfo ASN故障点告警信息
     * @return 故障点PO信息
     */
    public static TEMarineQuickFaultInfoPO asnFaultInfo2POFaultInfo(AsnMarineQuickFaultInfo asnFaultInfo)
    {
        // The mirror of poFaultInfo2AsnFaultInfo, except that it does no NE lookup and strips no
        // prefix.
        TEMarineQuickFaultInfoPO faultInfoPO = new TEMarineQuickFaultInfoPO();
        
        faultInfoPO.setFaultTime(new String(asnFaultInfo.faultTime));
        faultInfoPO.setFaultArea(new String(asnFaultInfo.faultArea));
        // BigInteger.intValue keeps only the low-order 32 bits, so an ASN value outside the int
        // range arrives changed. The same holds for distance and depth.
        faultInfoPO.setClearanceStatue(asnFaultInfo.clearanceStatue.intValue());
        faultInfoPO.setClearanceTime(new String(asnFaultInfo.clearanceTime));
        faultInfoPO.setClearanceUser(new String(asnFaultInfo.clearanceUser));
        faultInfoPO.setLatitude(new String(asnFaultInfo.latitude));
        faultInfoPO.setLongitude(new String(asnFaultInfo.longitude));
        faultInfoPO.setDistance(asnFaultInfo.distance.intValue());
        faultInfoPO.setDepth(asnFaultInfo.depth.intValue());
        faultInfoPO.setToAddressee(new String(asnFaultInfo.toAddressee));
        faultInfoPO.setTheme(new String(asnFaultInfo.theme));
        faultInfoPO.setContent(new String(asnFaultInfo.content));
        
        return faultInfoPO;
    }
    
    /**
     * 功能描述：故障点通知对象PO信息转换成ASN信息
     * @param faultManagerPO 故障点通知对象PO信息
     * @return ASN故障点通知对象信息
     */
    public static AsnMarineQuickFaultManager poFaultManagerAsnFaultManager(TEMarineQuickFaultUserPO faultManagerPO)
    {
        // Copies only the name, send type and address, with no lookups, so a PO-to-ASN-to-PO round
        // trip keeps these three values when the charsets match.
        AsnMarineQuickFaultManager asnFaultUser = new AsnMarineQuickFaultManager();
        
        asnFaultUser.name = faultManagerPO.getUserName().getBytes();
        asnFaultUser.type = BigInteger.valueOf(faultManagerPO.getSendType());
        asnFaultUser.address = faultManagerPO.getSendAddress().getBytes();
        
        return asnFaultUser;
    }
    
    /**
     * 功能描述：ASN信息转换故障点通知对象PO信息
     * @param asnFaultManager ASN故障点通知对象信息
     * @return 故障点通知对象PO信息
     */
    public static TEMarineQuickFaultUserPO asnFaultManager2POFaultManager(AsnMarineQuickFaultManager asnFaultManager)
    {
        TEMarineQuickFaultUserPO faultManagerPO = new TEMarineQuickFaultUserPO();
        
        // The mirror of the converter above: bytes are decoded with the default charset and the
        // type is narrowed with intValue.
        faultManagerPO.setUserName(new String(asnFaultManager.name));
        faultManagerPO.setSendType(asnFaultManager.type.intValue());
        faultManagerPO.setSendAddress(new String(asnFaultManager.address));
        
        return faultManagerPO;
    }
}
