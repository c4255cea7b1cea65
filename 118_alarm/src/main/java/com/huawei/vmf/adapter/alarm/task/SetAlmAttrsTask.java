/*
 * Applies the global alarm parameters given per device in a request and reports a result for each
 * attribute. executeTask takes each AsnAlmAttrStru in turn. decodeForTask turns its name/value
 * pairs, through generalsinglemo, into one AlarmGobalParams and records the properties that were
 * set as a MODIFY change. service runs that context through ModifyAlmAttrService, and
 * encodeForTask adds one result per attribute to rsp.errlist. After all entries it sends a
 * completion progress report if the request asked for one, then writes an operation log naming the
 * devices, which are looked up through the lazily cached IDeviceService.
 */
package com.huawei.vmf.adapter.alarm.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.communicate.core.MSGHead;
import com.huawei.communicate.core.MSGPacketExt;
import com.huawei.uflight.progressbar.GuageMgr;
import com.huawei.uflight.progressbar.TaskProgressInfo;
import com.huawei.vmf.adapter.alarm.Activator;
import com.huawei.vmf.adapter.alarm.asn.AsnAlmAttrSetReq;
import com.huawei.vmf.adapter.alarm.asn.AsnAlmAttrSetRsp;
import com.huawei.vmf.adapter.alarm.asn.AsnAlmAttrStru;
import com.huawei.vmf.adapter.alarm.asn.AsnNEAttrlistSetRet;
import com.huawei.vmf.adapter.alarm.asn.AsnNameAndValueString;
import com.huawei.vmf.adapter.alarm.common.AlarmCommon;
import com.huawei.vmf.adapter.alarm.service.ModifyAlmAttrService;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.uflight.ProcessInfoHelper;
import com.huawei.vmf.adapter.common.utilty.WriteLog;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.service.OperResult;
import com.huawei.vmf.adapter.framework.task.AbstractConfigQTask;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.framework.util.ReflectHelper;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;
import com.huawei.vmf.adapter.fservice.devicemgr.service.IDeviceService;
import com.huawei.vmf.adapter.fservice.fm.model.AlarmGobalParams;
import com.huawei.vmf.adapter.fservice.model.EOperationType;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Set;

import org.springframework.util.CollectionUtils;

public class SetAlmAttrsTask extends AbstractConfigQTask<AsnAlmAttrSetReq, AsnAlmAttrSetRsp>
{
    /**
     * Stays null until getDeviceService first runs, then holds the cached service.
     */
    private IDeviceService deviceService = null;

    public SetAlmAttrsTask(EOperationType operType)
    {
        super(operType);
        addMoCompositeService(AlarmGobalParams.class, new ModifyAlmAttrService());
    }

    @Override
    protected void decode(AsnAlmAttrSetReq req, Task task, IAsnTranslationContext asnTranslatorContext)
    {

    }

    @Override
    protected void encode(AsnAlmAttrSetRsp rsp, IAsnTranslationContext asnTranslatorContext)
    {

    }

    @Override
    protected void executeTask(AsnAlmAttrSetReq req, AsnAlmAttrSetRsp rsp, Task task)
    {
        if (req == null)
        {
            this.getLogger().error("AsnAlmAttrSetReq is null");
            return;
        }
        boolean bProgressEnable = false;
        // Progress reporting is on only when the request carries a progress block, whose missionId
        // identifies the report.
        if (null != req.progress)
        {
            bProgressEnable = true;
        }
        int missionID = 0;
        MSGPacketExt msgExt = task.getMsg();
        MSGHead mheader = msgExt.mheader;
        int cmdID = mheader.cmdCode;

        // proInfo is sent only when progress is enabled; its receiver is the sender of the
        // incoming message.
        TaskProgressInfo proInfo = new TaskProgressInfo();

        if (bProgressEnable)
        {
            missionID = req.progress.missionId.intValue();
            proInfo.totalProgress = 1;
            proInfo.taskName = "任务名称";
            proInfo.detailInfo = "任务详细描述";
            proInfo.receiverProcID = mheader.senderProcID;
            proInfo.receiverProcHandle = mheader.senderProcHandle;
        }
        
        // Collects each entry's device ID, duplicates included, for the operation log.
        List<Integer> neList = new ArrayList<Integer>(req.almAttrList.size());
        int j = req.almAttrList.size();
        for (int i = 0; i < j; i++)
        {
            AsnAlmAttrStru asnalmattr = (AsnAlmAttrStru) req.almAttrList.get(i);
            neList.add(Integer.valueOf(asnalmattr.neID.intValue()));
            // Each entry gets its own context and is serviced before the next one is decoded, so
            // entries are applied independently of each other.
            IAsnTranslationContext asnTranslatorContext = this.decodeForTask(asnalmattr);
            this.service(asnTranslatorContext);
            this.encodeForTask(asnalmattr, asnTranslatorContext, rsp);
        }

        if (bProgressEnable)
        {
            // Only one progress report is sent, after all entries, with value 100; the earlier
            // value of 1 is never sent.
            proInfo.totalProgress = 100;
            GuageMgr.getInstance(ProcessInfoHelper.APP_NAME).sendProgress(missionID, proInfo);
        }

        // The overall result is set to success with code 0 whatever the per-entry outcomes were;
        // failures show only in rsp.errlist, and the log below records this code.
        rsp.result.isSuccess = true;
        rsp.result.retCode = BigInteger.valueOf(0);

        /** 组装操作日志信息 **/
        String operateObject = WriteLog.getString("setAlarmAttribute");
        String devNameRes = WriteLog.getString("devname");
        String devNameAndIps = getDevNameAndIps(neList);
        String operateDesc = devNameRes + devNameAndIps;
        // The user ID for the log is taken from the request's token.
        String strToken = task.getMsg().mheader.getTokenString();
        int userID = AlarmCommon.getUserIDFromToken(strToken);
        WriteLog.writeLog(userID, cmdID, rsp.result.retCode.intValue(), 0, task,
                20, 200, operateObject,
                operateDesc);
    }

    /**
     * 通过NE列表取得网元名和IP 格式如下 n1: 192.168.2.2;n2: 192.168.2.3
     * 
     * @param nes 网元ID列表
     * @return 网元名和IP
     */
    private String getDevNameAndIps(List<Integer> nes)
    {
        // Returns an empty string when the device lookup throws VMFException or finds no devices,
        // so the log description then holds only the resource label.
        List<DevSysInfo> devInfos = null;
        try
        {
            devInfos = this.getDeviceService().getDevices(nes);
        }
        catch (VMFException e)
        {
            this.getLogger().error(e.getErrorMessage());
            return "";
        }

        if (CollectionUtils.isEmpty(devInfos))
        {
            return "";
        }
        // For devices A at ipA and B at ipB, the builder holds "A: ipA;B: ipB;" and the trailing
        // semicolon is then cut off.
        StringBuilder sb = new StringBuilder();
        for (DevSysInfo devInfo : devInfos)
        {
            sb.append(devInfo.getDevName());
            sb.append(": ");
            sb.append(devInfo.getDevIP());
            sb.append(";");
        }
        // 去掉最后一个分号
        return sb.substring(0, sb.length() - 1);
    }

    /**
     * Looks up the service through Activator on the first call and reuses it afterwards; a
     * VMFException from the lookup propagates to the caller.
     */
    public IDeviceService getDeviceService() throws VMFException
    {
        if (deviceService == null)
        {
            deviceService = (IDeviceService) Activator.getService(IDeviceService.class);

        }
        return deviceService;
    }

    @Override
    protected Integer getAsnBestEffort(AsnAlmAttrSetReq req)
    {
        return null;
    }

    @Override
    protected byte[] getAsnTaskFlag(AsnAlmAttrSetReq req)
    {
        return new byte[0];
    }

    /**
     * Builds a MODIFY context holding at most one changed AlarmGobalParams for the entry's device.
     * Every name/value pair is applied to the same object, so a repeated name keeps its last
     * value. Reflection then keeps only those of the six listed properties that are non-null and,
     * for collections, non-empty. The object is recorded as modified in just those properties;
     * with no attributes, or none set, nothing is recorded.
     */
    IAsnTranslationContext decodeForTask(AsnAlmAttrStru asnalmattr)
    {
        int iDevID = asnalmattr.neID.intValue();
        IAsnTranslationContext asnTranslatorContext = new AsnTranslationContext();

        // 创建事务上下文
        Context context = new Context();
        asnTranslatorContext.setTransactionContext(context);
        asnTranslatorContext.setOperType(EOperationType.MODIFY);
        // 对象映射
        IMOChangeRecord<AlarmGobalParams> record = asnTranslatorContext.getTransactionContext()
                .addChangeRecord(AlarmGobalParams.class);
        AlarmGobalParams mo = new AlarmGobalParams();
        int i = asnalmattr.attrList.size();
        for (int j = 0; j < i; j++)
        {
            AsnNameAndValueString tmp = (AsnNameAndValueString) asnalmattr.attrList.get(j);
            // 填充MO
            mo.setDevID(iDevID);
            this.generalsinglemo(mo, tmp);
        }

        Collection<String> propertyNames = Arrays.asList(new String[] { "suppressEnable", "correlationEnable",
                "inverseMode", "hisRecMode", "causeSuppressTime", "clearSuppressTime" });
        Collection<String> propertyNamesNew = new ArrayList<String>();

        for (String propertyName : propertyNames)
        {
            Object propertyValue = ReflectHelper.getInstance().getPropertyValue(mo, propertyName);
            boolean isCollection = propertyValue instanceof Collection<?>;
            if (isCollection && CollectionUtils.isEmpty((Collection<?>) propertyValue))
            {
                continue;
            }
            if (null == propertyValue)
            {
                continue;
            }
            propertyNamesNew.add(propertyName);
        }

        if (!CollectionUtils.isEmpty(propertyNamesNew))
        {
            record.addModify(mo, propertyNamesNew);
        }

        return asnTranslatorContext;
    }

    /**
     * Appends one AsnNEAttrlistSetRet per attribute for each changed object. With the single
     * object that decodeForTask records, an entry of three attributes yields three results sharing
     * that object's outcome, and an entry that recorded no change yields none. retCode is filled
     * only when the object has an ErrorInfo, and attrName copies the raw name bytes from the
     * request.
     */
    void encodeForTask(AsnAlmAttrStru asnalmattr, IAsnTranslationContext asnTranslatorContext, AsnAlmAttrSetRsp rsp)
    {
        Context context = asnTranslatorContext.getTransactionContext();
        IMOChangeRecord<AlarmGobalParams> RspRecord = context.getChangeRecord(AlarmGobalParams.class);
        Set<AlarmGobalParams> mos = RspRecord.getAllChanges();

        OperResult result = asnTranslatorContext.getTransactionContext().getOperResult();
        int i = asnalmattr.attrList.size();
        for (int j = 0; j < i; j++)
        {
            AsnNameAndValueString tmp = (AsnNameAndValueString) asnalmattr.attrList.get(j);
            for (AlarmGobalParams sinlgemo : mos)
            {
                AsnNEAttrlistSetRet asnBrdAttrSetRet = new AsnNEAttrlistSetRet();
                asnBrdAttrSetRet.attrName = tmp.name;
                asnBrdAttrSetRet.neID = asnalmattr.neID;
                asnBrdAttrSetRet.retStru.isSuccess = !result.hasFailed(sinlgemo);
                ErrorInfo aa = result.getMoOperResult(sinlgemo);
                if (aa != null)
                {
                    // 失败
                    asnBrdAttrSetRet.retStru.retCode = BigInteger.valueOf(aa.getErrorCode());
                }
                rsp.errlist.add(asnBrdAttrSetRet);
            }
        }
    }

    /**
     * Maps one attribute onto AlarmGobalParams by its UTF-8 name. For REC, "1" clears hisRecMode
     * and any other value sets it. For INV, "0" forbids reverse, "1" selects manual resume and any
     * other value auto resume. For COR and DLY, "0" enables correlation or suppression and any
     * other value disables it. DLYS sets causeSuppressTime, and any other name sets
     * clearSuppressTime; both numeric cases use Integer.parseInt, which throws
     * NumberFormatException on a non-numeric value.
     */
    private void generalsinglemo(AlarmGobalParams mo, AsnNameAndValueString singleMap)
    {
        String strValue = new String(singleMap.value, StandardCharsets.UTF_8);
        String strName = new String(singleMap.name, StandardCharsets.UTF_8);
        if (strName.equals("REC"))
        {
            if (strValue.equals("1"))
            {
                mo.setHisRecMode(false);
            }
            else
            {
                mo.setHisRecMode(true);
            }
        }
        else if (strName.equals("INV"))
        {
            if (strValue.equals("0"))
            {
                mo.setInverseMode(AlarmGobalParams.INVERSE_MODE_ENUM.FORBID_REVERSE);
            }
            else if (strValue.equals("1"))
            {
                mo.setInverseMode(AlarmGobalParams.INVERSE_MODE_ENUM.MANUAL_RESUME);
            }
            else
            {
                mo.setInverseMode(AlarmGobalParams.INVERSE_MODE_ENUM.AUTO_RESUME);
            }
        }
        else if (strName.equals("COR"))
        {
            if (strValue.equals("0"))
            {
                mo.setCorrelationEnable(true);
            }
            else
            {
                mo.setCorrelationEnable(false);
            }
        }
        else if (strName.equals("DLY"))
        {
            if (strValue.equals("0"))
            {
                mo.setSuppressEnable(true);
            }
            else
            {
                mo.setSuppressEnable(false);
            }
        }
        else if (strName.equals("DLYS"))
        {
            mo.setCauseSuppressTime(Integer.parseInt(strValue));
        }
        else
        {
            // Every unmatched name lands here: name "X" with value "5" sets clearSuppressTime to
            // 5.
            mo.setClearSuppressTime(Integer.parseInt(strValue));
        }
    }
}
