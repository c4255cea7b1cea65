/*
 * Answers a profile-parameter query by looking up the ports a device supports for a business type,
 * and returns them as name/value lists. executeTask turns the request into a profile entity and
 * reads the business type from its ProfileName parameter. It builds a port-info request with the
 * user and device IDs, then sends it through the task dispatcher with a command code chosen by
 * that type. It sets the outer result from the query's return code, and convertQueryPortRsp2QRsp
 * copies each returned port into one entry of rsp's parameter data list. When the business type
 * matches neither known value, no query is sent and this code sets neither rsp's result nor its
 * list.
 */
package com.huawei.trans.ptn.qos.qlayer.task.query;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnNameAndValueString;
import com.huawei.network.qasn.m_q_profile.QAsnProfileCommParaAReq;
import com.huawei.network.qasn.m_q_profile.QAsnProfileCommParaCRsp;
import com.huawei.network.qasn.m_q_profile.QAsnProfileCommParaData;
import com.huawei.network.qasn.m_q_profile.QAsnProfileCommParaDatalist;
import com.huawei.trans.asn.ems_ipptn_qos.AsnPTNQosPort;
import com.huawei.trans.asn.ems_ipptn_qos.AsnPTNQosPortList;
import com.huawei.trans.asn.ems_ipptn_qos.QAsnPTNQueryPortInfoReq;
import com.huawei.trans.asn.ems_ipptn_qos.QAsnPTNQueryPortInfoRsp;
import com.huawei.trans.ptn.qos.qlayer.model.PTNQlayerTaskContext;
import com.huawei.trans.ptn.qos.qlayer.model.PTNQosProfileEntity;
import com.huawei.trans.ptn.qos.qlayer.util.PTNQosQLayerTaskDispather;
import com.huawei.trans.ptn.qos.qlayer.util.PTNQosQlayerCommon;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;

import java.math.BigInteger;

public class PTNGetSupportPortListTask
        extends AbstractQTask<QAsnProfileCommParaAReq, QAsnProfileCommParaCRsp> {
    @Override
    protected void executeTask(QAsnProfileCommParaAReq req, QAsnProfileCommParaCRsp rsp,
            Task task) {
        // 根据ASN Req 构建 ProfileEntity
        PTNQosProfileEntity inProfileEntity =
                PTNQosQlayerCommon.getInstance().getAsnToProfEntityConvertor()
                        .convertReq2InProfileEntity(req);

        // 业务类型取自 ProfileName 参数，缺省为 3001
        int iBusinessType = 3001;
        // checkParaKeyValid returns an object whose key holds the validity flag as an Object,
        // hence the Boolean cast; the int value is read only when that flag is true, so a missing
        // ProfileName keeps the default.
        if ((Boolean) inProfileEntity.checkParaKeyValid("ProfileName").getKey()) {
            iBusinessType = inProfileEntity.getParaIntValue("ProfileName");
        }

        inProfileEntity.setiBusinessType(iBusinessType);

        int neID = inProfileEntity.getDevID();

        // 构建查询端口的请求对象
        QAsnPTNQueryPortInfoReq queryPortReq = new QAsnPTNQueryPortInfoReq();
        // Both IDs are widened to BigInteger because the request fields take that type.
        queryPortReq.userID = BigInteger.valueOf(inProfileEntity.getiUserID());
        queryPortReq.neID = BigInteger.valueOf(neID);

        // 按业务类型选择查询端口的命令码，其他业务类型不查询
        int cmdCode = 0;
        // Example: a ProfileName of 3011 selects 2180752, while any other value such as 3005
        // leaves cmdCode at 0, so the dispatch block is skipped and queryRsp stays null.
        if (3001 == iBusinessType) {
            cmdCode = 2180743;
        } else if (3011 == iBusinessType) {
            cmdCode = 2180752;
        }

        QAsnPTNQueryPortInfoRsp queryRsp = null;
        if (0 != cmdCode) {
            PTNQlayerTaskContext<QAsnPTNQueryPortInfoRsp> outputResult = PTNQosQLayerTaskDispather
                    .getInstance().dispatch(cmdCode, queryPortReq, new QAsnPTNQueryPortInfoRsp());

            // Both the return code and the port list are read from this response.
            queryRsp = outputResult.getRspContent();

            // The outer result is set to success with code 0 here; a failing query then marks
            // rsp with its error code.
            rsp.result = PTNQosQlayerCommon.getInstance()
                    .buildQAsnErrInfoReturn(0, 0);
            // The query's retCode is passed as both arguments, so a failure code of 5 gives
            // buildQAsnErrInfoReturn(5, 5) and replaces the success result set just before.
            int ulErrorCode = queryRsp.result.retCode.intValue();
            if (0 != ulErrorCode) {
                rsp.result = PTNQosQlayerCommon.getInstance()
                        .buildQAsnErrInfoReturn(ulErrorCode, ulErrorCode);
            }
        }

        // This runs even when no query was made, because the converter returns at once for a null
        // response.
        convertQueryPortRsp2QRsp(queryRsp, rsp);
    }

    /**
     * Each port of the query response becomes one QAsnProfileCommParaData holding seven name/value
     * pairs in a fixed order: SlotID, SubSlotID, PortID, PortNo, SlotName, SubSlotName, PortAlais.
     */
    private void convertQueryPortRsp2QRsp(QAsnPTNQueryPortInfoRsp queryRsp,
            QAsnProfileCommParaCRsp rsp) {
        // With no response or no port list, rsp.lstProfileCommParaData is left as it was rather
        // than set to an empty list.
        if (null == queryRsp || null == queryRsp.oPortInfoList) {
            return;
        }

        AsnPTNQosPortList asnQosPortList = queryRsp.oPortInfoList;
        // QAsn Port对象列表
        QAsnProfileCommParaDatalist commParaDataList = new QAsnProfileCommParaDatalist();
        // The list is attached before it is filled, so a response whose port list is empty still
        // gets an empty data list.
        rsp.lstProfileCommParaData = commParaDataList;

        AsnPTNQosPort asnQosPort = null;
        // The port list is iterated as raw Objects and each element is cast, so an element of
        // another type throws ClassCastException.
        for (Object o : asnQosPortList) {
            asnQosPort = (AsnPTNQosPort) o;
            QAsnProfileCommParaData oQAsnProfileCommParaData =
                    new QAsnProfileCommParaData();

            oQAsnProfileCommParaData.name = "".getBytes();
            commParaDataList.add(oQAsnProfileCommParaData);

            QAsnNameAndValueString pNVstingSlotID = new QAsnNameAndValueString();
            // Each pair is added to the list before its name and value are set; the list holds the
            // reference, so the later assignments still show in it.
            oQAsnProfileCommParaData.lstNVSList.add(pNVstingSlotID);
            pNVstingSlotID.name = "SlotID".getBytes();
            // Numeric IDs are sent as the bytes of their toString text.
            pNVstingSlotID.value = asnQosPort.iSlotID.toString().getBytes();

            QAsnNameAndValueString pNVstingSubSlotID = new QAsnNameAndValueString();
            oQAsnProfileCommParaData.lstNVSList.add(pNVstingSubSlotID);
            pNVstingSubSlotID.name = "SubSlotID".getBytes();
            pNVstingSubSlotID.value = asnQosPort.iSubSlotID.toString().getBytes();

            QAsnNameAndValueString pNVstingPortID = new QAsnNameAndValueString();
            oQAsnProfileCommParaData.lstNVSList.add(pNVstingPortID);
            pNVstingPortID.name = "PortID".getBytes();
            pNVstingPortID.value = asnQosPort.iPortID.toString().getBytes();

            QAsnNameAndValueString pNVstingPortNo = new QAsnNameAndValueString();
            oQAsnProfileCommParaData.lstNVSList.add(pNVstingPortNo);
            pNVstingPortNo.name = "PortNo".getBytes();
            pNVstingPortNo.value = asnQosPort.iPortNo.toString().getBytes();

            QAsnNameAndValueString pNVstingSlotName = new QAsnNameAndValueString();
            oQAsnProfileCommParaData.lstNVSList.add(pNVstingSlotName);
            pNVstingSlotName.name = "SlotName".getBytes();
            // The name fields are assigned as the port's own byte arrays, so the array is shared
            // with the query response rather than copied.
            pNVstingSlotName.value = asnQosPort.strSlotName;

            QAsnNameAndValueString pNVstingSubSlotName = new QAsnNameAndValueString();
            oQAsnProfileCommParaData.lstNVSList.add(pNVstingSubSlotName);
            pNVstingSubSlotName.name = "SubSlotName".getBytes();
            pNVstingSubSlotName.value = asnQosPort.strSubSlotName;

            QAsnNameAndValueString pNVstingPortAlais = new QAsnNameAndValueString();
            oQAsnProfileCommParaData.lstNVSList.add(pNVstingPortAlais);
            pNVstingPortAlais.name = "PortAlais".getBytes();
            pNVstingPortAlais.value = asnQosPort.strPortAlais;
        }
    }
}
