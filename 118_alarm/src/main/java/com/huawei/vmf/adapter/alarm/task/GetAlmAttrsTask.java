/*
 * Answers a request for the alarm attributes of a list of network elements by querying each
 * element's global alarm parameters and translating them into the ASN response. executeTask sends
 * progress updates, then for each element builds a query context, polls it through a
 * DefaultMOService, and either adds failure entries to rsp.errlist or calls getSingleAlmAttrs
 * followed by setOtherAlmAttrsRsp. Those helpers share the response object: getAlmAttrByDevID
 * finds or creates one AsnAlmAttrStru per element in almAttrList. Each attribute helper appends a
 * per-attribute result to errlist and a name/value pair to that structure's attrList. The overall
 * result is set to success after the loop whatever the per-element outcomes, which are reported
 * only through errlist.
 */
package com.huawei.vmf.adapter.alarm.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.communicate.core.MSGHead;
import com.huawei.communicate.core.MSGPacketExt;
import com.huawei.uflight.progressbar.GuageMgr;
import com.huawei.uflight.progressbar.TaskProgressInfo;
import com.huawei.vmf.adapter.alarm.asn.AsnAlmAttrGetRsp;
import com.huawei.vmf.adapter.alarm.asn.AsnAlmAttrStru;
import com.huawei.vmf.adapter.alarm.asn.AsnNEAttrlistSetRet;
import com.huawei.vmf.adapter.alarm.asn.AsnNameAndValueString;
import com.huawei.vmf.adapter.alarm.asn.AsnRecordTypeGetReq;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.uflight.ProcessInfoHelper;
import com.huawei.vmf.adapter.framework.service.DefaultMOService;
import com.huawei.vmf.adapter.framework.service.IMOService;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.schema.QuerySchemaTranslatorContext;
import com.huawei.vmf.adapter.fservice.fm.model.AlarmGobalParams;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GetAlmAttrsTask extends AbstractQTask<AsnRecordTypeGetReq, AsnAlmAttrGetRsp>
{
    private static final Logger LOGGER = LoggerFactory.getLogger(GetAlmAttrsTask.class);

    // 全局告警属性
    final List<String> AttributeNames = Arrays.asList("suppressEnable", "correlationEnable", "inverseMode",
            "hisRecMode", "causeSuppressTime", "clearSuppressTime");

    /**
     * Walks req.neList in order and fills rsp in place; a null request is logged and returns with
     * rsp left untouched, and no progress is sent.
     */
    @Override
    protected void executeTask(AsnRecordTypeGetReq req, AsnAlmAttrGetRsp rsp, Task task)
    {
        if (req == null)
        {
            LOGGER.error("AsnRecordTypeGetReq is null");
            return;
        }
        // Holds the element ID of the current iteration; it is reassigned at the top of every pass
        // and reused by the error and success branches.
        int iNEID = 0;

        // The mission ID ties every progress update in this call to the same progress bar.
        int missionID = req.progress.missionId.intValue();
        MSGPacketExt msgExt = task.getMsg();
        MSGHead mheader = msgExt.mheader;
        // Progress updates are addressed back to the process and handle that sent the incoming
        // message, taken from its header.
        TaskProgressInfo proInfo = new TaskProgressInfo();
        proInfo.totalProgress = 1;
        proInfo.taskName = "";
        proInfo.detailInfo = "";
        proInfo.receiverProcID = mheader.senderProcID;
        proInfo.receiverProcHandle = mheader.senderProcHandle;

        // An initial value of 1 is sent before any element is queried, so the bar moves even if
        // the first query is slow or fails.
        GuageMgr.getInstance(ProcessInfoHelper.APP_NAME).sendProgress(missionID, proInfo);

        // j is the element count and also the divisor for the progress percentage below.
        int j = req.neList.size();
        for (int i = 0; i < j; i++)
        {
            // 设置网元id
            iNEID = ((BigInteger) req.neList.get(i)).intValue();

            // 结果
            AlarmGobalParams mo = new AlarmGobalParams();

            // 构建查询上下文：设置网元id，特征，查询属性
            QuerySchemaTranslatorContext queryContext = new QuerySchemaTranslatorContext(
                    iNEID);
            // The same element ID goes on both the template object and the context; the template
            // is later the key for getErrorInfo.
            mo.setDevID(iNEID);
            // Registers the template's feature with the six attribute names in AttributeNames,
            // which are the only attributes fetched.
            queryContext.addQueryAttributes(mo.getFeatureName(), mo,
                    AttributeNames);
            queryContext.setDevID(iNEID);

            // 查询服务
            IMOService pollService = new DefaultMOService();
            // A new service per element keeps one element's jobs and error info apart from the
            // next.
            pollService.addQueryJob(queryContext);
            try
            {
                // Runs the queued query; results are then read back from queryContext rather than
                // from the service.
                pollService.poll();
            }
            catch (VMFException e)
            {
                // 只打印日志跳过该网元
                getLogger().error("query alarm attrtibutes failed");
                // A poll exception skips the element entirely: no errlist entry, no attribute
                // structure and no progress update are produced for it.
                continue;
            }
            // 结果集
            Collection<AlarmGobalParams> retStructs = queryContext.getQueryResult(AlarmGobalParams.class);
            // Looks up the error recorded for the template object, so success is judged per
            // template rather than per returned object.
            ErrorInfo erInfo = pollService.getErrorInfo(mo);
            if (!AsnTranslatorUtil.isSuccess(erInfo))
            {
                // 查询失败产生一个错误响应对象
                getLogger().error("query alarm attrtibutes failed");
                // Only these four names are reported on failure, each with the query's error code;
                // the two time attributes get no failure entry.
                String[] attrNames = { "DLY", "COR", "INV", "REC" };
                for (String attrName : attrNames)
                {
                    if (null != attrName)
                    {
                        AsnNEAttrlistSetRet almAttrResult = new AsnNEAttrlistSetRet();
                        almAttrResult.neID = BigInteger.valueOf(iNEID);
                        // 设置返回信息
                        almAttrResult.retStru.isSuccess = false;
                        almAttrResult.retStru.retCode = BigInteger.valueOf(erInfo.getErrorCode());
                        almAttrResult.attrName = attrName.getBytes(StandardCharsets.UTF_8);
                        rsp.errlist.add(almAttrResult);
                    }
                }
            }
            else
            {
                // 查询成功将结果转换成原有的ASN对象返回
                // 先将全局告警属性结构体中各个属性赋给单网元告警属性结构体
                getSingleAlmAttrs(retStructs, iNEID, rsp);

                // 设置其他属性
                setOtherAlmAttrsRsp(iNEID, rsp);

                // 进度条显示
                proInfo.totalProgress = 1 + 100 * i / j;
                // The value comes from the index before the increment using integer division, e.g.
                // j = 4 and i = 1 gives 1 + 100 * 1 / 4 = 26, and the last element gives 76; only
                // elements whose query succeeded send an update.
                GuageMgr.getInstance(ProcessInfoHelper.APP_NAME).sendProgress(missionID, proInfo);
            }
        }
        // The final update jumps to 100 whether or not any element succeeded.
        proInfo.totalProgress = 100;
        GuageMgr.getInstance(ProcessInfoHelper.APP_NAME).sendProgress(missionID, proInfo);
        // The overall result is always success with code 0; per-element and per-attribute failures
        // are visible only in errlist.
        rsp.result.isSuccess = true;
        rsp.result.retCode = BigInteger.valueOf(0);
    }

    /**
     * Linear search of almAttrList by neID, skipping null entries; on a miss a new structure is
     * appended and returned. A duplicate ID in neList therefore reuses the same structure, and its
     * attrList grows with a second set of pairs.
     */
    private AsnAlmAttrStru getAlmAttrByDevID(AsnAlmAttrGetRsp rsp, int devID)
    {
        int j = rsp.almAttrList.size();
        for (int i = 0; i < j; i++)
        {
            AsnAlmAttrStru tmp = (AsnAlmAttrStru) rsp.almAttrList.get(i);
            if (null != tmp)
            {
                if (tmp.neID.intValue() == devID)
                {
                    return tmp;
                }
            }
        }
        // 没有找到则新建
        AsnAlmAttrStru almAttr = new AsnAlmAttrStru();
        // The structure is added before neID is set; this is fine because the list holds the same
        // reference, which is filled in next.
        rsp.almAttrList.add(almAttr);
        almAttr.neID = BigInteger.valueOf(devID);
        return almAttr;
    }

    /**
     * Appends a DLYS result to errlist before filling it, which works because the list holds the
     * reference. If the value is null the pair is still added to attrList with name and value
     * unset, and the result carries failure and a fixed error code; the other attribute helpers
     * follow this same pattern.
     */
    private void getCauseSuppressTime(AlarmGobalParams mo, AsnAlmAttrStru almAttr,
            AsnAlmAttrGetRsp rsp)
    {
        AsnNEAttrlistSetRet almAttrResult = new AsnNEAttrlistSetRet();
        almAttrResult.neID = almAttr.neID;
        rsp.errlist.add(almAttrResult);
        almAttrResult.attrName = "DLYS".getBytes(StandardCharsets.UTF_8);

        AsnNameAndValueString tmpCauseSuppressTime = new AsnNameAndValueString();
        if (null != mo.getCauseSuppressTime())
        {
            tmpCauseSuppressTime.name = "DLYS".getBytes(StandardCharsets.UTF_8);
            // The value is sent as the decimal text of the number, e.g. 30 becomes the bytes of
            // "30".
            tmpCauseSuppressTime.value = mo.getCauseSuppressTime().toString().getBytes(StandardCharsets.UTF_8);
            almAttrResult.retStru.isSuccess = true;
            almAttrResult.retStru.retCode = BigInteger.valueOf(0);
        }
        else
        {
            almAttrResult.retStru.isSuccess = false;
            almAttrResult.retStru.retCode = BigInteger.valueOf(1107499878L);
        }
        almAttr.attrList.add(tmpCauseSuppressTime);
    }

    /**
     * Same pattern as the cause suppress time, under the name DLYE and using the clear suppress
     * time.
     */
    private void getClearSuppressTime(AlarmGobalParams mo, AsnAlmAttrStru almAttr,
            AsnAlmAttrGetRsp rsp)
    {
        AsnNEAttrlistSetRet almAttrResult = new AsnNEAttrlistSetRet();
        almAttrResult.neID = almAttr.neID;
        rsp.errlist.add(almAttrResult);
        // 业务结果
        almAttrResult.attrName = "DLYE".getBytes(StandardCharsets.UTF_8);

        // 告警清除抑制时间
        AsnNameAndValueString tmpClearSuppressTime = new AsnNameAndValueString();
        if (null != mo.getClearSuppressTime())
        {
            tmpClearSuppressTime.name = "DLYE".getBytes(StandardCharsets.UTF_8);
            tmpClearSuppressTime.value = mo.getClearSuppressTime().toString().getBytes(StandardCharsets.UTF_8);
            almAttrResult.retStru.isSuccess = true;
            almAttrResult.retStru.retCode = BigInteger.valueOf(0);
        }
        else
        {
            almAttrResult.retStru.isSuccess = false;
            almAttrResult.retStru.retCode = BigInteger.valueOf(1107499878L);
        }
        // 将告警属性名称，值全部从mo中提出后添加进固定属性列表中
        almAttr.attrList.add(tmpClearSuppressTime);

    }

    /**
     * Encodes the boolean inverted: true is sent as "0" and false as "1".
     */
    private void getCorrelationEnable(AlarmGobalParams mo, AsnAlmAttrStru almAttr,
            AsnAlmAttrGetRsp rsp)
    {
        AsnNEAttrlistSetRet almAttrResult = new AsnNEAttrlistSetRet();
        almAttrResult.neID = almAttr.neID;
        rsp.errlist.add(almAttrResult);
        // 业务结果
        almAttrResult.attrName = "COR".getBytes(StandardCharsets.UTF_8);

        // 告警关联使能
        AsnNameAndValueString tmpCorrelationEnable = new AsnNameAndValueString();
        if (null != mo.getCorrelationEnable())
        {
            tmpCorrelationEnable.name = "COR".getBytes(StandardCharsets.UTF_8);
            if (mo.getCorrelationEnable())
            {
                tmpCorrelationEnable.value = "0".getBytes(StandardCharsets.UTF_8);
            }
            else
            {
                tmpCorrelationEnable.value = "1".getBytes(StandardCharsets.UTF_8);
            }
            almAttrResult.retStru.isSuccess = true;
            almAttrResult.retStru.retCode = BigInteger.valueOf(0);
        }
        else
        {
            almAttrResult.retStru.isSuccess = false;
            almAttrResult.retStru.retCode = BigInteger.valueOf(1107499878L);
        }
        // 将告警属性名称，值全部从mo中提出后添加进固定属性列表中
        almAttr.attrList.add(tmpCorrelationEnable);

    }

    /**
     * The saved-mode flag is encoded as true to "0" and false to "1", matching the other boolean
     * attributes.
     */
    private void getHisrecMode(AlarmGobalParams mo, AsnAlmAttrStru almAttr, AsnAlmAttrGetRsp rsp)
    {
        AsnNEAttrlistSetRet almAttrResult = new AsnNEAttrlistSetRet();
        almAttrResult.neID = almAttr.neID;
        rsp.errlist.add(almAttrResult);
        // 业务结果
        almAttrResult.attrName = "REC".getBytes(StandardCharsets.UTF_8);

        // 告警自动保存模式
        AsnNameAndValueString tmpHisRecMod = new AsnNameAndValueString();
        if (null != mo.getHisRecMode())
        {
            tmpHisRecMod.name = "REC".getBytes(StandardCharsets.UTF_8);
            // 0表示自动保存
            if (mo.getHisRecMode())
            {
                tmpHisRecMod.value = "0".getBytes(StandardCharsets.UTF_8);
            }
            else
            {
                tmpHisRecMod.value = "1".getBytes(StandardCharsets.UTF_8);
            }
            almAttrResult.retStru.isSuccess = true;
            almAttrResult.retStru.retCode = BigInteger.valueOf(0);
        }
        else
        {
            almAttrResult.retStru.isSuccess = false;
            almAttrResult.retStru.retCode = BigInteger.valueOf(1107499878L);
        }
        // 将告警属性名称，值全部从mo中提出后添加进固定属性列表中
        almAttr.attrList.add(tmpHisRecMod);

    }

    /**
     * Maps the inverse mode enum onto three text codes; any value other than the two checked
     * constants falls through to "1".
     */
    private void getInverseMode(AlarmGobalParams mo, AsnAlmAttrStru almAttr, AsnAlmAttrGetRsp rsp)
    {
        AsnNEAttrlistSetRet almAttrResult = new AsnNEAttrlistSetRet();
        almAttrResult.neID = almAttr.neID;
        rsp.errlist.add(almAttrResult);
        // 业务结果
        almAttrResult.attrName = "INV".getBytes(StandardCharsets.UTF_8);

        AsnNameAndValueString tmpInverseMode = new AsnNameAndValueString();
        if (null != mo.getInverseMode())
        {
            tmpInverseMode.name = "INV".getBytes(StandardCharsets.UTF_8);
            // Comparison is by intValue on both sides, so the enum constants and the stored number
            // only need equal int values.
            if (AlarmGobalParams.INVERSE_MODE_ENUM.FORBID_REVERSE.intValue() == mo.getInverseMode().intValue())
            {
                // 0 禁止反转
                tmpInverseMode.value = "0".getBytes(StandardCharsets.UTF_8);
            }
            else if (AlarmGobalParams.INVERSE_MODE_ENUM.AUTO_RESUME.intValue() == mo.getInverseMode().intValue())
            {
                // 2 自动恢复
                tmpInverseMode.value = "2".getBytes(StandardCharsets.UTF_8);
            }
            else
            {
                // 1 超时触发反转
                tmpInverseMode.value = "1".getBytes(StandardCharsets.UTF_8);
            }
            almAttrResult.retStru.isSuccess = true;
            almAttrResult.retStru.retCode = BigInteger.valueOf(0);
        }
        else
        {
            almAttrResult.retStru.isSuccess = false;
            almAttrResult.retStru.retCode = BigInteger.valueOf(1107499878L);
        }
        // 将告警属性名称，值全部从mo中提出后添加进固定属性列表中
        almAttr.attrList.add(tmpInverseMode);
    }

    // 从全局告警属性结构体中获取单网元告警属性
    private boolean getSingleAlmAttrs(Collection<AlarmGobalParams> retStructs, int devID, AsnAlmAttrGetRsp rsp)
    {
        // 先从管理链表中查询的对象模型管理链表位置
        AsnAlmAttrStru almAttr = getAlmAttrByDevID(rsp, devID);

        // 根据对象模型中赋值的属性，设置返回的属性
        for (AlarmGobalParams mo : retStructs)
        {
            // Iterating AttributeNames fixes the output order DLY, COR, INV, REC, DLYS, DLYE for
            // each returned object; with several objects each adds a full set, and an empty
            // collection adds nothing while the structure from getAlmAttrByDevID still exists.
            for (String attrItem : AttributeNames)
            {
                if (attrItem.equals("suppressEnable"))
                {
                    getSuppessEnable(mo, almAttr, rsp);
                }
                else if (attrItem.equals("correlationEnable"))
                {
                    getCorrelationEnable(mo, almAttr, rsp);
                }
                else if (attrItem.equals("inverseMode"))
                {
                    getInverseMode(mo, almAttr, rsp);
                }
                else if (attrItem.equals("hisRecMode"))
                {
                    getHisrecMode(mo, almAttr, rsp);
                }
                else if (attrItem.equals("causeSuppressTime"))
                {
                    getCauseSuppressTime(mo, almAttr, rsp);
                }
                else if (attrItem.equals("clearSuppressTime"))
                {
                    getClearSuppressTime(mo, almAttr, rsp);
                }
                else
                {
                    getLogger().error("getSingleAlmAttrs error!");
                    continue;
                }
            }

        }
        return true;
    }

    /**
     * Encodes the suppress flag inverted, true as "0" and false as "1", and reports DLY as its
     * attribute name.
     */
    private void getSuppessEnable(AlarmGobalParams mo, AsnAlmAttrStru almAttr,
            AsnAlmAttrGetRsp rsp)
    {
        AsnNEAttrlistSetRet almAttrResult = new AsnNEAttrlistSetRet();
        almAttrResult.neID = almAttr.neID;
        rsp.errlist.add(almAttrResult);
        // 业务结果
        almAttrResult.attrName = "DLY".getBytes(StandardCharsets.UTF_8);

        // 告警抑制使能
        AsnNameAndValueString tmpSuppressEnable = new AsnNameAndValueString();
        if (null != mo.getSuppressEnable())
        {

            tmpSuppressEnable.name = "DLY".getBytes(StandardCharsets.UTF_8);
            if (mo.getSuppressEnable())
            {
                tmpSuppressEnable.value = "0".getBytes(StandardCharsets.UTF_8);
            }
            else
            {
                tmpSuppressEnable.value = "1".getBytes(StandardCharsets.UTF_8);
            }
            almAttrResult.retStru.isSuccess = true;
            almAttrResult.retStru.retCode = BigInteger.valueOf(0);
        }
        else
        {
            almAttrResult.retStru.isSuccess = false;
            almAttrResult.retStru.retCode = BigInteger.valueOf(1107499878L);
        }
        // 将告警属性名称，值全部从mo中提出后添加进固定属性列表中
        almAttr.attrList.add(tmpSuppressEnable);

    }

    /**
     * Adds four attributes INS, FEEL, FEES and FMTHR that are not queried: each gets a success
     * result with code 0 and the constant value "255". Called after getSingleAlmAttrs, so they
     * follow the queried attributes in both lists.
     */
    private void setOtherAlmAttrsRsp(int devID, AsnAlmAttrGetRsp rsp)
    {
        // 先从管理链表中查询的对象模型管理链表位置
        AsnAlmAttrStru almAttr = getAlmAttrByDevID(rsp, devID);

        // 业务结果
        AsnNEAttrlistSetRet almAttrResultINS = new AsnNEAttrlistSetRet();
        almAttrResultINS.neID = almAttr.neID;
        rsp.errlist.add(almAttrResultINS);
        almAttrResultINS.attrName = "INS".getBytes(StandardCharsets.UTF_8);

        almAttrResultINS.retStru.isSuccess = true;
        almAttrResultINS.retStru.retCode = BigInteger.valueOf(0);
        AsnNameAndValueString tmpINS = new AsnNameAndValueString();
        tmpINS.name = "INS".getBytes(StandardCharsets.UTF_8);
        tmpINS.value = "255".getBytes(StandardCharsets.UTF_8);
        almAttr.attrList.add(tmpINS);

        AsnNEAttrlistSetRet almAttrResultFEEL = new AsnNEAttrlistSetRet();
        almAttrResultFEEL.neID = almAttr.neID;
        rsp.errlist.add(almAttrResultFEEL);
        almAttrResultFEEL.attrName = "FEEL".getBytes(StandardCharsets.UTF_8);

        almAttrResultFEEL.retStru.isSuccess = true;
        almAttrResultFEEL.retStru.retCode = BigInteger.valueOf(0);
        AsnNameAndValueString tmpFEEL = new AsnNameAndValueString();
        tmpFEEL.name = "FEEL".getBytes(StandardCharsets.UTF_8);
        tmpFEEL.value = "255".getBytes(StandardCharsets.UTF_8);
        almAttr.attrList.add(tmpFEEL);

        AsnNEAttrlistSetRet almAttrResulFEES = new AsnNEAttrlistSetRet();
        almAttrResulFEES.neID = almAttr.neID;
        rsp.errlist.add(almAttrResulFEES);
        almAttrResulFEES.attrName = "FEES".getBytes(StandardCharsets.UTF_8);

        almAttrResulFEES.retStru.isSuccess = true;
        almAttrResulFEES.retStru.retCode = BigInteger.valueOf(0);
        AsnNameAndValueString tmpFEES = new AsnNameAndValueString();
        tmpFEES.name = "FEES".getBytes(StandardCharsets.UTF_8);
        tmpFEES.value = "255".getBytes(StandardCharsets.UTF_8);
        almAttr.attrList.add(tmpFEES);

        AsnNEAttrlistSetRet almAttrResultFMTHR = new AsnNEAttrlistSetRet();
        almAttrResultFMTHR.neID = almAttr.neID;
        rsp.errlist.add(almAttrResultFMTHR);
        almAttrResultFMTHR.attrName = "FMTHR".getBytes(StandardCharsets.UTF_8);

        almAttrResultFMTHR.retStru.isSuccess = true;
        almAttrResultFMTHR.retStru.retCode = BigInteger.valueOf(0);
        AsnNameAndValueString tmpFMTHR = new AsnNameAndValueString();
        tmpFMTHR.name = "FMTHR".getBytes(StandardCharsets.UTF_8);
        tmpFMTHR.value = "255".getBytes(StandardCharsets.UTF_8);
        almAttr.attrList.add(tmpFMTHR);
    }

}
