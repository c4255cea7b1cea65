/*
 * Applies a stored QoS profile to ports on the network elements named in a request, and sends one
 * reply per port. executeTask checks the request, turns it into a profile entity and, for each
 * parameter set, picks the port-policy path or the DS-mapping path by business type. Each path
 * looks up the stored profile for that element, decodes each port's hex private info into a port
 * structure, dispatches a modify-apply request and reports that port's result at once. A nonzero
 * final code from a path makes executeTask send one more error reply. Every reply reuses the
 * request header held by the task.
 */
package com.huawei.trans.ptn.qos.qlayer.task.add;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.communicate.core.MSGHead;
import com.huawei.communicate.proxy.MSGHeadBuilder;
import com.huawei.communicate.proxy.MsgProxy;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoList;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_profile.QAsnProfileCommParaARsp;
import com.huawei.network.qasn.m_q_profile.QAsnProfileCommParaCReq;
import com.huawei.trans.asn.ems_ipptn_qos.AsnPTNDSMappingApplyObj;
import com.huawei.trans.asn.ems_ipptn_qos.AsnPTNModifyDSMappingApplyObjReq;
import com.huawei.trans.asn.ems_ipptn_qos.AsnPTNModifyDSMappingApplyObjRsp;
import com.huawei.trans.asn.ems_ipptn_qos.AsnPTNModifyPortPolicyApplyObjReq;
import com.huawei.trans.asn.ems_ipptn_qos.AsnPTNModifyPortPolicyApplyObjRsp;
import com.huawei.trans.asn.ems_ipptn_qos.AsnPTNQosPort;
import com.huawei.trans.asn.ems_ipptn_qos.AsnPTNQosPortPolicyApplyObj;
import com.huawei.trans.common.devicecache.TEDeviceCache;
import com.huawei.trans.ptn.qos.qlayer.model.PTNQlayerTaskContext;
import com.huawei.trans.ptn.qos.qlayer.model.PTNQosProfileAParaSet;
import com.huawei.trans.ptn.qos.qlayer.model.PTNQosProfileEntity;
import com.huawei.trans.ptn.qos.qlayer.util.PTNQosQLayerTaskDispather;
import com.huawei.trans.ptn.qos.qlayer.util.PTNQosQlayerCommon;
import com.huawei.vmf.adapter.common.uflight.ProcessInfoHelper;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;

import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;

import net.quarania.fstru.FStruDecoder;
import net.quarania.fstru.FStruException;

import org.springframework.util.CollectionUtils;

/**
 * 应用Profile到Port任务
 * 
 */
public class PTNSetProfileToPortTask extends AbstractQTask<QAsnProfileCommParaCReq, QAsnSingleReturn> {

    /**
     * The framework calls this with the decoded request and its task. Replies go out directly
     * through sendRspMsg, and the rsp argument is never filled here.
     */
    @Override
    protected void executeTask(QAsnProfileCommParaCReq req, QAsnSingleReturn rsp, Task task) {
        // A null or empty list ends the task with a single error reply, and no device request is
        // made.
        if (CollectionUtils.isEmpty(req.lstProfileCommParaData)) {
            getLogger().error("QCMD_SETPROFILETOPORT pReq->lstProfileCommParaData is invalid!");
            QAsnProfileCommParaARsp asnCurRsp = new QAsnProfileCommParaARsp();
            // The result carries an empty error list and not a null one.
            asnCurRsp.result = buildQAsnErrReturn();
            // 参数错误
            asnCurRsp.result.result = 1090646016;
            sendRspMsg(asnCurRsp, task);
            return;
        }

        // The entity holds the request's parameters as indexed parameter sets, and that index is
        // the depth passed to both handlers.
        PTNQosProfileEntity inProfileEntity =
                PTNQosQlayerCommon.getInstance().getAsnToProfEntityConvertor().convertReq2InProfileEntity(req);
        // 参数集的个数
        int paraSetCount = inProfileEntity.getQosCommandParaSet().getParaSetCount();
        int businessType = inProfileEntity.getBusinessType();
        // 循环处理多个网元的情况
        for (int paraSetIndex = 1; paraSetIndex < paraSetCount; paraSetIndex++) {
            PTNQosProfileEntity outProfileEntity = new PTNQosProfileEntity();
            int ulErrorCode = 0;
            // Every business type other than 3001 takes the DS-mapping path.
            if (3001 == businessType) {// businessType 3001 --端口策略
                ulErrorCode = handleOneNeApplyPortPolicy(inProfileEntity, outProfileEntity, paraSetIndex, task);
            } else {// 映射策略
                ulErrorCode = handleOneNeApplyDSMapPolicy(inProfileEntity, outProfileEntity, paraSetIndex, task);
            }

            // The handlers have already sent one reply per port. This extra reply is built from
            // outProfileEntity and is sent only when the handler returned a nonzero code, which is
            // the last port's code.
            if (0 != ulErrorCode) {
                // 处理错误返回
                QAsnProfileCommParaARsp asnCurRsp = PTNQosQlayerCommon.getInstance().getProfEntityToAsnConvertor()
                        .convertParaSet2CommParaARsp(outProfileEntity.getQosCommandParaSet());
                asnCurRsp.result.result = ulErrorCode;
                sendRspMsg(asnCurRsp, task);
            }
        }
    }

    /**
     * 
     * <下发端口策略模板>
     * 
     * @param inProfileEntity 请求实体
     * @param outProfileEntity 输出实体
     * @param depth 参数集序号
     * @param task 任务
     * @return 错误码
     */
    private int handleOneNeApplyPortPolicy(PTNQosProfileEntity inProfileEntity, PTNQosProfileEntity outProfileEntity,
            int depth, Task task) {
        // 从实体信息获得devid和profilename
        int ulErrorCode = 0;
        // DevID comes from the parameter set at depth. The cache entry supplies the device name
        // that is echoed in each reply.
        int devID = inProfileEntity.getParaIntValue("DevID", depth);
        DevSysInfo devSysInfo = TEDeviceCache.getInstance().getDevice(devID);
        String devName = devSysInfo.getDevName();

        int userID = inProfileEntity.getiUserID();
        // 注意这里的Profilename是从请求传过来的
        String strPfName = inProfileEntity.getParaStringValue("{ProfileName}0", depth);
        int iBusinessType = inProfileEntity.getBusinessType();
        int devType = inProfileEntity.getDevType();
        // The profile type depends on business type and device type together, and the query below
        // is keyed on both.
        int iProfileType = PTNQosQlayerCommon.getInstance().getQosProfileType(iBusinessType, devType);

        // 构造查询的profileentity
        PTNQosProfileEntity queryCondition = new PTNQosProfileEntity();
        queryCondition.setProfileName(strPfName);
        queryCondition.setProfileType(iProfileType);
        queryCondition.setiUserID(userID);
        queryCondition.setiDevID(devID);
        queryCondition.setiBusinessType(iBusinessType);
        queryCondition.setDevType(devType);
        queryCondition.setQosCommandParaSet(new PTNQosProfileAParaSet(devID));
        // profileprofile中的内容是以键值对的形式组合的，所以这里需要填写
        queryCondition.setParaPathValue("ProfileName", strPfName);// 设置Profile名称
        queryCondition.setParaPathValue("BusinessType", String.valueOf(iBusinessType));// 设置业务类型
        queryCondition.setParaPathValue("DevType", String.valueOf(devType));// 设置设备类型

        // There is one query per network element. Its result supplies neID, userID and the policy
        // base to every port request below, so all ports of this element get the same profile.
        PTNQosProfileEntity queryPfEntity =
                PTNQosQlayerCommon.getInstance().queryProfileDetailByPhyCmd(queryCondition);

        // The port count is read from parameter set 1 whatever depth is. With a count of 0 nothing
        // is dispatched, no reply is sent and 0 is returned.
        int iOperatorCount = inProfileEntity.getParaIntValue("PrivateInfoCount", 1);

        for (int portIndex = 0; portIndex < iOperatorCount; portIndex++) {
            // 获取指定key的值
            String privateKeyInfo = inProfileEntity.getParaStringValue("{PrivateInfo}" + portIndex, depth);
            // A fresh request is built for each port, so each dispatch carries exactly one apply
            // object.
            AsnPTNModifyPortPolicyApplyObjReq applyPortReq = new AsnPTNModifyPortPolicyApplyObjReq();
            applyPortReq.neID = BigInteger.valueOf(queryPfEntity.getiDevID());
            applyPortReq.userID = BigInteger.valueOf(queryPfEntity.getiUserID());
            applyPortReq.oPlcyBase =
                    PTNQosQlayerCommon.getInstance().getProfEntityToAsnConvertor()
                            .convertPlcyBaseProf2QAsn(queryPfEntity);

            // 调用私有方法，传入portinfo，得到qosport
            AsnPTNQosPort asnQosPort = convertPrivateInfo2AsnQosPort(privateKeyInfo);
            applyPortReq.oAddApplyObjList.add(convertAsnQosPort2AsnApplyObj(asnQosPort));

            // The reply content is read from the returned context straight after the call, and its
            // result field is used without a null check.
            PTNQlayerTaskContext<AsnPTNModifyPortPolicyApplyObjRsp> outputResult =
                    PTNQosQLayerTaskDispather.getInstance().dispatch(2180744,
                            applyPortReq, new AsnPTNModifyPortPolicyApplyObjRsp());
            AsnPTNModifyPortPolicyApplyObjRsp rsp = outputResult.getRspContent();

            // 错误码
            ulErrorCode = rsp.result.retCode.intValue();
            // Per-object codes are checked only when the overall code is 0. Each one overwrites
            // ulErrorCode, so the value kept is the last object's code, and earlier failures show
            // only in the log.
            if (0 == ulErrorCode) {
                for (Object o : rsp.oApplyObjList) {
                    AsnPTNQosPortPolicyApplyObj asnApplyObj = (AsnPTNQosPortPolicyApplyObj) o;
                    ulErrorCode = asnApplyObj.errCode.retCode.intValue();
                    if (0 != ulErrorCode) {
                        getLogger().error(
                                "settoport error!AsnApplyObj is:{},errorCode:{}",
                                AsnUtil.toString(asnApplyObj, AsnUtil.getAsnPrintTruncateSize()),
                                ulErrorCode);
                    }
                }
            }
            // The alias stays empty when the port has none or its decoding stopped before setting
            // it.
            String portName = "";
            if (null != asnQosPort.strPortAlais) {
                portName = new String(asnQosPort.strPortAlais);
            }

            getLogger().info("[ApplyPortPolicyToObject]begin to process apply port.neID:{},portName:{},depth:{}",
                    queryPfEntity.getiDevID(), portName, depth);

            // Each port gets its own result set, and TotalRspNum carries the port count in every
            // reply for this element.
            PTNQosProfileAParaSet aParaSet = new PTNQosProfileAParaSet(devID);
            aParaSet.setParaValue("iResult", String.valueOf(ulErrorCode), -1);
            aParaSet.setParaValue("ProfileName", strPfName, -1);
            aParaSet.setParaValue("Name", devName, -1);

            aParaSet.setParaValue("PortName", portName, -1);
            aParaSet.setParaValue("TotalRspNum", String.valueOf(iOperatorCount), -1);
            // initParams runs on every pass with that port's set, and executeTask later builds its
            // error reply from outProfileEntity.
            outProfileEntity.initParams(aParaSet);
            QAsnProfileCommParaARsp aRsp =
                    PTNQosQlayerCommon.getInstance().getProfEntityToAsnConvertor()
                            .convertParaSet2CommParaARsp(aParaSet);
            // The reply's result code matches the iResult value set above.
            aRsp.result.result = ulErrorCode;
            sendRspMsg(aRsp, task);
        }

        // Returns the last port's code, or 0 when there were no ports.
        return ulErrorCode;
    }

    /***
     * 
     * <下发映射模板>
     * 
     * @param inProfileEntity 请求实体
     * @param outProfileEntity 输出实体
     * @param depth 参数集序号
     * @param task 任务
     * @return 错误码
     */
    private int handleOneNeApplyDSMapPolicy(PTNQosProfileEntity inProfileEntity, PTNQosProfileEntity outProfileEntity,
            int depth, Task task) {
        // 从实体信息获得devid和profilename
        int ulErrorCode = 0;
        // Same steps as the port-policy path. Only the request type, the base conversion, the
        // apply-object mapping and command code 2180753 differ.
        int devID = inProfileEntity.getParaIntValue("DevID", depth);
        DevSysInfo devSysInfo = TEDeviceCache.getInstance().getDevice(devID);
        String devName = devSysInfo.getDevName();

        int userID = inProfileEntity.getiUserID();
        // 注意这里的Profilename是从请求传过来的
        String strPfName = inProfileEntity.getParaStringValue("{ProfileName}0", depth);
        int iBusinessType = inProfileEntity.getBusinessType();
        int devType = inProfileEntity.getDevType();
        int iProfileType = PTNQosQlayerCommon.getInstance().getQosProfileType(iBusinessType, devType);

        // 构造查询的profileentity
        PTNQosProfileEntity queryCondition = new PTNQosProfileEntity();
        queryCondition.setProfileName(strPfName);
        queryCondition.setProfileType(iProfileType);
        queryCondition.setiUserID(userID);
        queryCondition.setiDevID(devID);
        queryCondition.setiBusinessType(iBusinessType);
        queryCondition.setDevType(devType);
        queryCondition.setQosCommandParaSet(new PTNQosProfileAParaSet(devID));
        // profileprofile中的内容是以键值对的形式组合的，所以这里需要填写
        queryCondition.setParaPathValue("ProfileName", strPfName);// 设置Profile名称
        queryCondition.setParaPathValue("BusinessType", String.valueOf(iBusinessType));// 设置业务类型
        queryCondition.setParaPathValue("DevType", String.valueOf(devType));// 设置设备类型

        PTNQosProfileEntity queryPfEntity =
                PTNQosQlayerCommon.getInstance().queryProfileDetailByPhyCmd(queryCondition);

        // As above, the port count is read from parameter set 1 and not from depth.
        int iOperatorCount = inProfileEntity.getParaIntValue("PrivateInfoCount", 1);

        for (int portIndex = 0; portIndex < iOperatorCount; portIndex++) {
            // 获取指定key的值
            String privateKeyInfo = inProfileEntity.getParaStringValue("{PrivateInfo}" + portIndex, depth);
            AsnPTNModifyDSMappingApplyObjReq applyPortReq = new AsnPTNModifyDSMappingApplyObjReq();
            applyPortReq.neID = BigInteger.valueOf(queryPfEntity.getiDevID());
            applyPortReq.userID = BigInteger.valueOf(queryPfEntity.getiUserID());
            applyPortReq.oDSMappingBase =
                    PTNQosQlayerCommon.getInstance().getProfEntityToAsnConvertor()
                            .convertMapBaseProf2QAsn(queryPfEntity);

            // 调用私有方法，传入portinfo，得到qosport
            AsnPTNQosPort asnQosPort = convertPrivateInfo2AsnQosPort(privateKeyInfo);
            // 需将QosPort映射成AsnDSMappingApplyObj
            applyPortReq.oAddApplyObjList.add(convertAsnQosDSMap2AsnApplyObj(asnQosPort));

            // The reply is read right away from the context and typed to the DS-mapping response.
            PTNQlayerTaskContext<AsnPTNModifyDSMappingApplyObjRsp> outputResult =
                    PTNQosQLayerTaskDispather.getInstance().dispatch(2180753,
                            applyPortReq, new AsnPTNModifyDSMappingApplyObjRsp());
            AsnPTNModifyDSMappingApplyObjRsp rsp = outputResult.getRspContent();

            // 错误码
            ulErrorCode = rsp.result.retCode.intValue();
            // Same rule as the port-policy path: the last apply object's code is kept, and earlier
            // failures appear only in the log.
            if (0 == ulErrorCode) {
                for (Object o : rsp.oApplyObjList) {
                    AsnPTNDSMappingApplyObj asnApplyObj = (AsnPTNDSMappingApplyObj) o;
                    ulErrorCode = asnApplyObj.errCode.retCode.intValue();
                    if (0 != ulErrorCode) {
                        getLogger().error(
                                "settoport error!AsnApplyObj is:{},errorCode:{}",
                                AsnUtil.toString(asnApplyObj, AsnUtil.getAsnPrintTruncateSize()),
                                ulErrorCode);
                    }
                }
            }
            String portName = "";
            if (null != asnQosPort.strPortAlais) {
                portName = new String(asnQosPort.strPortAlais);
            }

            getLogger().info("[ApplyDSPolicyToObject]begin to process apply port.neID:{},portName:{},depth:{}",
                    queryPfEntity.getiDevID(), portName, depth);

            PTNQosProfileAParaSet aParaSet = new PTNQosProfileAParaSet(devID);
            aParaSet.setParaValue("iResult", String.valueOf(ulErrorCode), -1);
            aParaSet.setParaValue("ProfileName", strPfName, -1);
            aParaSet.setParaValue("Name", devName, -1);

            aParaSet.setParaValue("PortName", portName, -1);
            aParaSet.setParaValue("TotalRspNum", String.valueOf(iOperatorCount), -1);
            // Each port's set is handed to outProfileEntity in turn, so the set from the last pass
            // is the one executeTask can report.
            outProfileEntity.initParams(aParaSet);
            QAsnProfileCommParaARsp aRsp =
                    PTNQosQlayerCommon.getInstance().getProfEntityToAsnConvertor()
                            .convertParaSet2CommParaARsp(aParaSet);
            aRsp.result.result = ulErrorCode;
            sendRspMsg(aRsp, task);
        }

        // Returns the last port's code, or 0 when PrivateInfoCount is 0.
        return ulErrorCode;
    }

    /**
     * 将 AsnPTNQosPort类型的参数转换成 AsnPTNDSMappingApplyObj
     * 
     * @param asnQosPort 端口信息
     * @return 映射应用对象
     */
    private AsnPTNDSMappingApplyObj convertAsnQosDSMap2AsnApplyObj(AsnPTNQosPort asnQosPort) {
        // Copies slot, packet type and port ID but not the sub-slot, which the port-policy object
        // takes instead.
        AsnPTNDSMappingApplyObj dsPlcyApplyObj = new AsnPTNDSMappingApplyObj();
        dsPlcyApplyObj.iSlotID = (asnQosPort.iSlotID);
        dsPlcyApplyObj.iPacketType = (asnQosPort.iPacketType);
        // The enable state is not taken from the port; it is fixed at -1.
        dsPlcyApplyObj.iEnableState = BigInteger.valueOf(-1);
        dsPlcyApplyObj.iPortID = (asnQosPort.iPortID);
        return dsPlcyApplyObj;
    }

    /**
     * 将AsnPTNQosPort类型的参数转换成AsnPTNQosPortPolicyApplyObj。
     * 
     * @param asnQosPort 端口信息
     * @return 端口策略应用对象
     */
    private AsnPTNQosPortPolicyApplyObj convertAsnQosPort2AsnApplyObj(AsnPTNQosPort asnQosPort) {
        // Copies slot, sub-slot and port ID; packet type and enable state are left unset on this
        // object.
        AsnPTNQosPortPolicyApplyObj portPlcyApplyObj = new AsnPTNQosPortPolicyApplyObj();
        portPlcyApplyObj.iSlotID = (asnQosPort.iSlotID);
        portPlcyApplyObj.iSubSlotID = (asnQosPort.iSubSlotID);
        portPlcyApplyObj.iPortID = (asnQosPort.iPortID);
        return portPlcyApplyObj;
    }

    /**
     * 将PrivateInfo转换成AsnPTNQosPort类型的参数。
     * 
     * @param privateKeyInfo 十六进制字符串形式的端口信息
     * @return 端口信息
     */
    private AsnPTNQosPort convertPrivateInfo2AsnQosPort(String privateKeyInfo) {
        AsnPTNQosPort asnQosPort = new AsnPTNQosPort();

        // Two hex digits make one char, so "1A2B" gives 2 chars. An odd length makes the second
        // charAt throw StringIndexOutOfBoundsException.
        char[] chars = new char[privateKeyInfo.length() / 2];
        int i = 0, high, low;

        // 字符串的解析，解析成为16进制的数据
        for (int len = privateKeyInfo.length(); i < len;) {
            char ch = privateKeyInfo.charAt(i++);
            // Digits are read as uppercase hex: a character at or above 'A' counts from 10, others
            // from '0'. For example "4F" gives high 4 and low 15, so the char value is 79.
            high = ch >= 'A' ? (ch - 'A' + 10) : (ch - '0');
            ch = privateKeyInfo.charAt(i++);
            low = ch >= 'A' ? (ch - 'A' + 10) : (ch - '0');
            // After the two increments i is even, so i/2-1 is the index of the pair just read: i=2
            // gives 0 and i=4 gives 1.
            chars[i / 2 - 1] = (char) (high * 16 + low);
        }
        // The decoded values pass through an ISO-8859-1 encode before reaching the decoder, so
        // every char becomes exactly one byte in the buffer.
        FStruDecoder decoder = new FStruDecoder(getBytes(chars));
        try {
            asnQosPort.deserialize(decoder);
        } catch (FStruException e) {
            getLogger().error("decode privateKeyInfo error.");
        }

        return asnQosPort;
    }

    /**
     * 获取byte数组.
     * 
     * @param chars 字符数组形式的字节流
     * @return 对应的byte数组
     */
    private byte[] getBytes(char[] chars) {
        // ISO-8859-1 maps code points 0 to 255 onto single bytes, and two hex digits never exceed
        // 255.
        Charset cs = Charset.forName("ISO-8859-1");
        CharBuffer cb = CharBuffer.allocate(chars.length);
        cb.put(chars);
        // flip sets the limit to the number of chars written and the position to 0, so encode
        // reads exactly chars.length values.
        cb.flip();
        ByteBuffer bb = cs.encode(cb);
        // The decoder receives the encoder buffer's backing array.
        return bb.array();
    }

    /**
     * <发送响应消息>
     * 
     * @param rsp 响应内容
     * @param task 任务
     */
    private void sendRspMsg(QAsnProfileCommParaARsp rsp, Task task) {
        // The reply is logged before sending, cut to the request print size.
        getLogger().info("PortRsp is:{}",
                AsnUtil.toString(rsp, AsnUtil.getRequestAsnPrintTruncateSize()));
        // 创建响应消息头
        MSGHead head = MSGHeadBuilder.convertToResoponseMSGHead(task.getMsg().mheader);
        // The reply goes out through the proxy for the running process. Every call answers the
        // same request header, so one request can receive several replies.
        MsgProxy.getProxyService(ProcessInfoHelper.getRuntimeProcessInfo()).sendResponseMessage(head, rsp);
    }

    /**
     * <获取错误返回>
     * 
     * @return 带空错误列表的错误返回
     */
    private QAsnErrInfoReturn buildQAsnErrReturn() {
        // Fills only the error list; the caller sets the result code afterwards.
        QAsnErrInfoReturn errReturn = new QAsnErrInfoReturn();
        errReturn.errList = new QAsnErrInfoList();
        return errReturn;
    }
}
