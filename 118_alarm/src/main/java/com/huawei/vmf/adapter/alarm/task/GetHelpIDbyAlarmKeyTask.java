/*
 * Fills in a help ID for each alarm key in the request and returns the same key objects in the
 * response. Keys whose reason ID is eight digits starting with 9 use the alarm and reason IDs;
 * others use the alarm name looked up by alarm ID, falling back to the reason ID when no name is
 * found. Every ID is then prefixed and lower-cased.
 */
package com.huawei.vmf.adapter.alarm.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.asn1alarmdefinition.QAsnAlarmKeyAndHelpID;
import com.huawei.network.qasn.asn1alarmdefinition.QAsnGetHelpIDbyAlarmKeyReq;
import com.huawei.network.qasn.asn1alarmdefinition.QAsnGetHelpIDbyAlarmKeyRsp;
import com.huawei.vmf.adapter.alarm.common.AlarmStaticInfo;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;

import java.nio.charset.StandardCharsets;
import java.util.Locale;

public class GetHelpIDbyAlarmKeyTask extends AbstractQTask<QAsnGetHelpIDbyAlarmKeyReq, QAsnGetHelpIDbyAlarmKeyRsp>
{

    @Override
    protected void executeTask(QAsnGetHelpIDbyAlarmKeyReq req, QAsnGetHelpIDbyAlarmKeyRsp rsp, Task task)
    {
        // The result code is set to 0 before the loop and is not changed by any key.
        rsp.result.result = 0;
        // 遍历请求中的告警链表
        for (Object asnAlarmKey : req.alarmIndexList)
        {
            // 定义每次循环存放结果的对象
            QAsnAlarmKeyAndHelpID tmpAlarmKey = (QAsnAlarmKeyAndHelpID) asnAlarmKey;
            String strHelpId = "";
            // 当原因id长度为8同时以九开头,helpid生成规则为：alarm_alm_[alarmID]_[reasonID]
            if (tmpAlarmKey.reasonID.toString().length() == 8 && tmpAlarmKey.reasonID.toString().startsWith("9"))
            {
                strHelpId = "alarm_alm_" + tmpAlarmKey.alarmID + "_" + tmpAlarmKey.reasonID;
            }
            else
            {
                strHelpId = AlarmStaticInfo.getAlarmNameByID(tmpAlarmKey.alarmID.intValue());
            }
            // 未找到告警名称时按原因id生成
            if (null == strHelpId)
            {
                strHelpId = "alarm_alm_" + tmpAlarmKey.reasonID;
            }
            strHelpId = "ptn_mg_topic_" + strHelpId;
            // A fixed locale keeps lower-casing independent of the default locale; the request's
            // key object is modified and added to the response.
            tmpAlarmKey.helpID = strHelpId.toLowerCase(Locale.ENGLISH).getBytes(StandardCharsets.UTF_8);
            rsp.alarmHelpIDList.add(tmpAlarmKey);
        }

    }

}
