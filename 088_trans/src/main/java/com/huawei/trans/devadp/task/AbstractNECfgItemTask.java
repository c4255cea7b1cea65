/*
 * Runs one network-element configuration sub-task as a fixed sequence: executeTask stores the
 * framework Task, then calls doPrepare, the abstract doTransact supplied by subclasses,
 * doAfterOperation, encodeRsp and doAfterEncodeRsp in that order. doPrepare copies the NE ID,
 * mission ID and operation type from the request into fields, which the progress notifications and
 * response encoding later read. Subclasses report failures by calling setErrorInfos, and encodeRsp
 * turns the first error code into the response return codes. Progress and finish notifications go
 * back to the sender of the task's message, so they depend on the task field being set first.
 */
package com.huawei.trans.devadp.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.communicate.core.MSGHead;
import com.huawei.network.qasn.asnutil.AsnGuageNotify;
import com.huawei.network.qasn.asnutil.AsnSingleReturn;
import com.huawei.network.qasn.asnutil.AsnTaskFinishNotify;
import com.huawei.trans.asn.config.configdatamgnt.AsnCfgDMCfgMgrSubTaskReq;
import com.huawei.trans.asn.config.configdatamgnt.AsnCfgDMCfgMgrSubTaskRsp;
import com.huawei.trans.common.util.TEResourceBundle;
import com.huawei.trans.devadp.util.TEDaoUtility;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.MdpCommunicationException;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.imap.IMessageSession;
import com.huawei.vmf.adapter.common.imap.MSGCommon;
import com.huawei.vmf.adapter.common.imap.MdpSessionImpl;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.BoardType;

import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.ResourceBundle;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

/**
 * 一键式管理网元抽象类
 * 
 */
public abstract class AbstractNECfgItemTask extends
    AbstractQTask<AsnCfgDMCfgMgrSubTaskReq, AsnCfgDMCfgMgrSubTaskRsp>
{
    
    /**
     * 自定义操作信息文件
     */
    public static final String FILE_NAME = "config.txt";
    
    private static final Logger logger =
            LoggerFactory.getLogger(AbstractNECfgItemTask.class);
    
    /**
     * boardtypeID大于此值的BoardType视为脏数据，在返回前端后删除.
     */
    private static final int DIRTY_BOARDTYPEID = 65535;
    
    /**
     * Filled from req.neID in doPrepare and used to look up the NE name and type for the
     * notifications and the response.
     */
    private int devID;
    
    private int missionID;
    
    private int operType;
    
    /**
     * Set by subclasses through setErrorInfos during doTransact; only its first element is read,
     * and null or empty means error code 0.
     */
    private List<ErrorInfo> errorInfos;
    
    /**
     * Loaded in doPrepare and reloaded lazily in getOperationStr if still null; it supplies the
     * localized operation names.
     */
    private ResourceBundle bundle = null;
    
    /**
     * 是否直接从数据库查询网元信息
     */
    protected boolean queryFromDB = Boolean.TRUE;
    
    /**
     * Stored at the start of executeTask. sendNotifyMsg and sendNEFinishedNotice read the sender
     * address from it, so calling them before executeTask fails with a NullPointerException.
     */
    protected Task task = null;
    
    @Override
    protected void executeTask(AsnCfgDMCfgMgrSubTaskReq req,
            AsnCfgDMCfgMgrSubTaskRsp rsp, Task task)
    {
        // Must come first because doPrepare already sends a progress notification that needs the
        // task.
        this.task = task;
        doPrepare(req, rsp);
        doTransact(req, rsp);
        doAfterOperation(req, rsp);
        encodeRsp(req, rsp);
        doAfterEncodeRsp(req, rsp);
    }
    
    protected void doPrepare(AsnCfgDMCfgMgrSubTaskReq req,
            AsnCfgDMCfgMgrSubTaskRsp rsp)
    {
        setDevID(req.neID);
        setMissionID(req.missionID);
        setOperType(req.operationType);
        bundle = TEResourceBundle.getBundle(FILE_NAME, true);
        // Sends the starting progress notification with item 0 at 0 percent. It runs after the
        // fields above are set because it reads missionID and resolves operType through the
        // bundle.
        sendNotifyMsg(devID, operType, null, 0, 0, queryFromDB);
    }
    
    /**
     * 删除脏BoardType数据
     */
    protected void cleanDirtyBdtype()
    {
        // Deletes every BoardType whose ID is above DIRTY_BOARDTYPEID: for example, ID 65536 is
        // deleted and 65535 is kept. The deletions are recorded in a fresh Context and written by
        // merge. A VMFException is logged and not rethrown, so the task still completes.
        Context ctx = new Context();
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(ctx);
        Collection<BoardType> boardTypeMos = null;
        Collection<BoardType> dirtyMos = new ArrayList<BoardType>();
        try
        {
            boardTypeMos = dao.queryAll(BoardType.class);
            if (boardTypeMos == null || boardTypeMos.isEmpty())
            {
                // There is nothing to clean when the query returns null or no rows.
                return;
            }
            for (BoardType boardTypeMo : boardTypeMos)
            {
                if (boardTypeMo.getBoardTypeID() > DIRTY_BOARDTYPEID)
                {
                    dirtyMos.add(boardTypeMo);
                }
            }
            ctx.addChangeRecord(BoardType.class).addDelete(dirtyMos);
            dao.merge(BoardType.class, Boolean.FALSE);
        }
        catch (VMFException e)
        {
            logger.error("delete dirty boardtype failed :", e);
        }
    }
    
    /**
     * 具体调到南向接口实现功能逻辑
     * 
     * @param req
     *            请求数据
     * @param rsp
     *            响应数据
     */
    protected abstract void doTransact(AsnCfgDMCfgMgrSubTaskReq req,
            AsnCfgDMCfgMgrSubTaskRsp rsp);
    
    /**
     * 操作完成后发通知
     * 
     * @param req
     *            请求数据
     * @param rsp
     *            响应数据
     */
    protected void doAfterOperation(AsnCfgDMCfgMgrSubTaskReq req,
            AsnCfgDMCfgMgrSubTaskRsp rsp)
    {
        // Marks the operation done with item 65544 at 100 percent, then sends the separate finish
        // notice. A subclass that overrides this method without calling super sends neither.
        sendNotifyMsg(devID, operType, null, 65544, 100, queryFromDB);
        sendNEFinishedNotice();
    }
    
    /**
     * 编码响应
     * 
     * @param req
     *            请求数据
     * @param rsp
     *            响应数据
     */
    protected void encodeRsp(AsnCfgDMCfgMgrSubTaskReq req,
            AsnCfgDMCfgMgrSubTaskRsp rsp)
    {
        // Looks up the NE again from the same queryFromDB source. When the NE is missing, the
        // error is logged and the response carries NE type 0 and an empty NE name instead of
        // failing.
        DevSysInfo devInfo = TEDaoUtility.doQueryNeInfo(devID, queryFromDB);
        if (devInfo == null)
        {
            getLogger().error("get devinfo failed by devid: {}", devID);
        }
        rsp.realNeType =
                null == devInfo ? 0 : devInfo.getDevTypeID().intValue();
        // Only the first ErrorInfo counts: with errors coded 5 then 7, both return codes get 5 and
        // isSuccess false; with null or empty errorInfos they get 0 and isSuccess true.
        int errorCode = 0;
        if (!CollectionUtils.isEmpty(errorInfos))
        {
            ErrorInfo err = errorInfos.iterator().next();
            errorCode = err.getErrorCode();
        }
        // rsp.errorCode and rsp.retCode.errorCode receive two separate AsnSingleReturn objects
        // with equal values.
        rsp.errorCode = constructAsnRet(errorCode);
        rsp.retCode.errorCode = constructAsnRet(errorCode);
        rsp.retCode.neID = req.neID;
        rsp.retCode.neName =
                null == devInfo ? AsnUtil.getBytes("")
                    : AsnUtil.getBytes(devInfo.getDevName());
    }
    
    /**
     * 编码响应后处理
     * 
     * @param req
     *            请求数据
     * @param rsp
     *            响应数据
     */
    protected void doAfterEncodeRsp(AsnCfgDMCfgMgrSubTaskReq req,
            AsnCfgDMCfgMgrSubTaskRsp rsp)
    {
        /*
         * 清理脏数据
         */
        cleanDirtyBdtype();
    }
    
    /**
     * 发送进度条消息
     * 
     * @param neId
     *            网元id
     * @param operType
     *            操作类型
     * @param strDetail
     *            详述
     * @param ulID
     *            项目id
     * @param ulPercent
     *            百分比
     * @param queryFromDB
     *            查询数据来源标识
     */
    public synchronized void sendNotifyMsg(int neId, int operType,
            String strDetail, int ulID, int ulPercent, boolean queryFromDB)
    {
        // Builds a progress notification from missionID, the NE name (empty when the NE is not
        // found), the localized operation name, an optional detail, the item ID and the
        // percentage. The method is synchronized, so concurrent callers on one instance send one
        // at a time. A send failure is only logged.
        getLogger().info("sendNotifyMsg:queryFromDB:{}", queryFromDB);
        AsnGuageNotify asnNotify = new AsnGuageNotify();
        asnNotify.missionID = BigInteger.valueOf(missionID);
        String neName = "";
        DevSysInfo devSysInfo = TEDaoUtility.doQueryNeInfo(neId, queryFromDB);
        if (null != devSysInfo)
        {
            neName = devSysInfo.getDevName();
        }
        asnNotify.taskName = AsnUtil.getBytes(neName);
        asnNotify.neID = BigInteger.valueOf(neId);
        asnNotify.operType = AsnUtil.getBytes(getOperationStr(operType));
        // A null detail leaves strDetail unset.
        if (null != strDetail)
        {
            asnNotify.strDetail = AsnUtil.getBytes(strDetail);
        }
        asnNotify.ulItemID = BigInteger.valueOf(ulID);
        asnNotify.ulPercent = BigInteger.valueOf(ulPercent);
        MSGHead head = MSGCommon.getMSGHead('\u0bbb',
                (byte) 0, 2109702);
        // The notification is addressed to the desk and process handle that sent the task's
        // message.
        head.receiverDeskID = task.getMsg().mheader.senderDeskID;
        head.receiverProcHandle = task.getMsg().mheader.senderProcHandle;
        IMessageSession session = new MdpSessionImpl();
        try
        {
            session.sendNotification(head, asnNotify);
        }
        catch (MdpCommunicationException e)
        {
            getLogger().error("Error message->fail to send notification to client");
        }
    }
    
    /**
     * 发送完成消息
     */
    public void sendNEFinishedNotice()
    {
        // Sends the completion notice to the same receiver as sendNotifyMsg; a send failure is
        // only logged.
        AsnTaskFinishNotify asnNotify = new AsnTaskFinishNotify();
        asnNotify.missionID = BigInteger.valueOf(devID);
        MSGHead head = MSGCommon.getMSGHead('\u0bbb',
                (byte) 0, 2109703);
        head.receiverDeskID = task.getMsg().mheader.senderDeskID;
        head.receiverProcHandle = task.getMsg().mheader.senderProcHandle;
        IMessageSession session = new MdpSessionImpl();
        try
        {
            session.sendNotification(head, asnNotify);
        }
        catch (MdpCommunicationException e)
        {
            getLogger().error("Error message->fail to send notification to client");
        }
    }
    
    /**
     * 获取操作类型
     * 
     * @param operType
     *            操作类型
     * @return 操作字符串
     */
    private String getOperationStr(int operType)
    {
        // Returns the localized label for operType codes 1, 2, 3, 4, 6, 7, 8 and 10. Any other
        // code, such as 5 or 9, gives an empty string, as does a bundle that can't be loaded. A
        // key absent from the bundle makes ResourceBundle.getString throw
        // MissingResourceException, which is not caught here.
        String operStr = "";
        if (null == bundle)
        {
            bundle = TEResourceBundle.getBundle(FILE_NAME, true);
        }
        if (null != bundle)
        {
            switch (operType)
            {
                case 1:
                    operStr = bundle.getString("DM_OPERATION_INIT_NE");
                    operStr = convertISO2Utf8(operStr);
                    break;
                
                case 2:
                    operStr = bundle.getString("DM_OPERATION_INIT_NM");
                    operStr = convertISO2Utf8(operStr);
                    break;
                
                case 3:
                    operStr = bundle.getString("DM_OPERATION_UPLOAD");
                    operStr = convertISO2Utf8(operStr);
                    break;
                
                case 4:
                    operStr = bundle.getString("DM_OPERATION_DOWNLOAD");
                    operStr = convertISO2Utf8(operStr);
                    break;
                
                case 6:
                    operStr =
                            bundle.getString("DM_OPERATION_CONSISTVERIFY");
                    operStr = convertISO2Utf8(operStr);
                    break;
                
                case 7:
                    operStr = bundle.getString("DM_OPERATION_COPY");
                    operStr = convertISO2Utf8(operStr);
                    break;
                
                case 8:
                    operStr = bundle.getString("DM_OPERATION_BACKUP_NE_DB");
                    operStr = convertISO2Utf8(operStr);
                    break;
                
                case 10:
                    operStr = bundle.getString("DM_OPERATION_NE_DATASYNC");
                    operStr = convertISO2Utf8(operStr);
                    break;
                
                default:
                    break;
            }
        }
        return operStr;
    }
    
    /**
     * 编码转换
     * <p>
     * ISO->UTF-8
     * </p>
     * 
     * @param resourceString
     *            需要转换的字符串
     * @return 转换后的字符串
     */
    private String convertISO2Utf8(String resourceString)
    {
        // Turns each character into one ISO-8859-1 byte and decodes those bytes as UTF-8, so a
        // label whose UTF-8 bytes were read one byte per character comes back as the intended
        // text. If the conversion throws, the empty string is returned.
        String res = "";
        try
        {
            res =
                    new String(resourceString.getBytes("ISO-8859-1"),
                            "UTF-8");
        }
        catch (UnsupportedEncodingException e)
        {
            getLogger().error("Error message->fail to convert encoding",
                    e);
        }
        return res;
    }
    
    /**
     * 构造统一的返回码
     * 
     * @param errorCode
     *            错误码
     * @return 统一返回码
     */
    private AsnSingleReturn constructAsnRet(int errorCode)
    {
        // isSuccess is true only for code 0; any other value, negative ones included, marks
        // failure and is carried unchanged in retCode.
        AsnSingleReturn asnRet = new AsnSingleReturn();
        asnRet.isSuccess = errorCode == 0;
        asnRet.retCode = BigInteger.valueOf(errorCode);
        return asnRet;
    }
    
    public int getDevID()
    {
        return devID;
    }
    
    public void setDevID(int devID)
    {
        this.devID = devID;
    }
    
    public int getMissionID()
    {
        return missionID;
    }
    
    public void setMissionID(int missionID)
    {
        this.missionID = missionID;
    }
    
    public int getOperType()
    {
        return operType;
    }
    
    public void setOperType(int operType)
    {
        this.operType = operType;
    }
    
    public List<ErrorInfo> getErrorInfos()
    {
        return errorInfos;
    }
    
    public void setErrorInfos(List<ErrorInfo> errorInfos)
    {
        this.errorInfos = errorInfos;
    }
    
}
