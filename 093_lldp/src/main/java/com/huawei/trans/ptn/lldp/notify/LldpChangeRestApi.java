/*
 * Builds one LLDP change notification from a port LLDP change report and posts it as JSON to a
 * fixed REST topic path. sendRestUrl stamps the current time, wraps the report in a Message whose
 * operation is looked up from the report's event type, puts the notification in a one-element
 * list, and hands the serialized JSON to RestfulUtil.post.
 */
package com.huawei.trans.ptn.lldp.notify;

import com.huawei.network.qasn.m_q_trans_inventory_port.QAsnPortLLDPChgRpt;
import com.huawei.trans.common.util.restful.RestfulUtil;
import com.huawei.trans.ptn.lldp.notify.model.Message;
import com.huawei.trans.ptn.lldp.notify.model.Notification;
import com.huawei.vmf.common.util.JsonUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LldpChangeRestApi {
    public static final String REST_TOPIC_LLDP_RPT = "/restconf/nbi-ns/v1/notification/topics/resources/lldpinfo";

    private static final Logger LOGGER = LoggerFactory.getLogger(LLDPChangeEventHandler.class);

    /**
     * Maps report eventType codes to operation names. A code outside 0 to 2 makes get return null,
     * which leaves the message's operation null.
     */
    private static Map<Integer, String> operMap = new HashMap<>();

    static {
        operMap.put(0, "create");
        operMap.put(1, "delete");
        operMap.put(2, "update");
    }

    private LldpChangeRestApi() {
    }

    public static void sendRestUrl(QAsnPortLLDPChgRpt rpt) {

        Notification notification = new Notification();

        long time = new Date().getTime();
        // A new formatter is made on each call because SimpleDateFormat instances are not
        // thread-safe, so sharing one between concurrent callers would need synchronization.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        notification.setEventtime(sdf.format(time));

        Message message = new Message();
        message.setObjecttype("lldpinfo");
        message.setOperation(operMap.get(rpt.eventType));
        message.setTarget("huawei-nce-lldpinfo:lldpinfo");
        message.setTopic("resources");
        message.setVersion("v1");
        message.getContent().add(rpt);

        notification.setMessage(message);

        List<Notification> notifications = new ArrayList<>();

        notifications.add(notification);

        String rptJson = JsonUtil.toJson(notifications);

        LOGGER.warn("send rest super json : {}", rptJson);

        RestfulUtil.post(REST_TOPIC_LLDP_RPT, rptJson);

    }



}
