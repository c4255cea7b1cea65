/*
 * Handles a request to add an amplifier device under an existing RPT record. It loads the parent
 * TEASNRPTPO by the request's rptID and rejects a missing parent. It treats an empty device list
 * as success and rejects a name already used under that parent. It then takes a free ID from
 * TEASNDataMgr, appends the new device and saves the whole parent through modifyPO. Each exit
 * passes its code to writeLogSetRsp together with rsp.result, and getDetailStr builds the log
 * description from the request.
 */
package com.huawei.nglct.nemgr.marine.e2e.asnmgr.underseadevmgr.rpt;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.nglct.core.taskmgr.TETaskInfo;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnASNRPTAmp;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnASNRPTAmpList;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnCreateASNRPTAmpReq;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnCreateASNRPTAmpRsp;
import com.huawei.nglct.nemgr.marine.e2e.asnmgr.TEASNDataMgr;
import com.huawei.nglct.nemgr.marine.e2e.asnmgr.underseadevmgr.TEASNHandlerAbstract;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEASNRPTAmpPO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEASNRPTPO;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import net.quarania.fstru.FStruct;

import org.apache.commons.lang3.StringUtils;

public class TEASNRPTAmpHandlerCreate extends TEASNHandlerAbstract {

    @Override
    public int handleRequestImpl(FStruct request, FStruct response,
            TaskMgr tm, TETaskInfo info) {
        AsnCreateASNRPTAmpReq req = (AsnCreateASNRPTAmpReq)request;
        AsnCreateASNRPTAmpRsp rsp = (AsnCreateASNRPTAmpRsp)response;

        // Log name, object and user are set before any check, so they are already filled whenever
        // an exit calls writeLogSetRsp.
        marineLogInfo.setOperateName(res.getString("asn_create_rptamp"));
        marineLogInfo.setOperateObject(res.getString("asn_create_rptamp"));
        marineLogInfo.setUserID(req.userID.intValue());

        // 查询是否有主消息中转器，若没有，返回错误
        int rtpID = req.rptID.intValue();
        TEASNRPTPO orgRPTPO = TEASNDataMgr.getInstance().getPOByID(TEASNRPTPO.class, rtpID);
        if (null == orgRPTPO) {
            // 没有主消息中转器，则返回错误码
            return writeLogSetRsp(
                    1092743443,
                    rsp.result);
        }

        // 列表为空，返回成功
        AsnASNRPTAmpList asnRPTAmpList = req.asnRPTAmpList;
        // An empty list is reported as success without touching the parent or setting generateID.
        if (asnRPTAmpList.isEmpty()) {
            return writeLogSetRsp(0,
                    rsp.result);
        }

        // 获取当前消息中转器下的全部设备ID和设备名称
        List<String> nameList = new ArrayList<String>(orgRPTPO.getAmpList().size());
        List<Integer> idList = new ArrayList<Integer>(orgRPTPO.getAmpList().size());
        for (TEASNRPTAmpPO rptAmpPO : orgRPTPO.getAmpList()) {
            idList.add(rptAmpPO.getRptAmpID());
            nameList.add(rptAmpPO.getName());
        }

        // 仅取第一个待新增的消息中转器设备
        AsnASNRPTAmp asnASNRPTAmp = (AsnASNRPTAmp)asnRPTAmpList.get(0);
        TEASNRPTAmpPO rptAmpPO = TEASNRPTAmpUtil.createPoFromAsn(asnASNRPTAmp);
        // 判断待新增的消息中转器设备名称是否已经在当前列表中存在
        if (nameList.contains(rptAmpPO.getName())) {
            // 存在则返回错误码，新增失败
            return writeLogSetRsp(1090615465, rsp.result);
        }

        // 从id列表中取得最小未使用的id
        int nextID = TEASNDataMgr.getInstance().getAvailableIDFromList(
                idList);

        // -1 from getAvailableIDFromList means no ID is free, and the handler then returns the
        // same code as for a missing parent.
        if (-1 == nextID) {
            // 没有可用的id，则返回错误码
            return writeLogSetRsp(1092743443,
                    rsp.result);
        }

        // 赋值id
        rptAmpPO.setRptAmpID(nextID);
        // generateID is set before modifyPO runs, so the response carries it even when saving
        // returns a non-zero code.
        rsp.generateID = BigInteger.valueOf(nextID);

        marineLogInfo.setOperateDesc(getDetailStr(req));

        // 将新设备加入消息中转器后修改消息中转器
        orgRPTPO.getAmpList().add(rptAmpPO);

        // The new device is persisted by saving the whole parent with its extended amplifier list,
        // and the return code of modifyPO becomes the handler's result.
        int retCode = TEASNDataMgr.getInstance().modifyPO(
                orgRPTPO);

        return writeLogSetRsp(retCode, rsp.result);
    }

    @Override
    public String getDetailStr(FStruct request) {
        AsnCreateASNRPTAmpReq req = (AsnCreateASNRPTAmpReq)request;

        StringBuilder sb = new StringBuilder();

        AsnASNRPTAmpList asnRPTList = req.asnRPTAmpList;

        int len = asnRPTList.size();

        for (int i = 0; i < len; i++) {
            AsnASNRPTAmp asnRPT = (AsnASNRPTAmp)asnRPTList.get(i);
            // 名称
            sb.append(res.getString("name_str")).append(':');
            String name = new String(asnRPT.name);
            if (StringUtils.isNotBlank(name)) {
                sb.append(name).append('-');
            }

            // 设备地址
            sb.append(res.getString("addr_str")).append(':');
            String addr = new String(asnRPT.addr);
            if (StringUtils.isNotBlank(addr)) {
                sb.append(addr).append('-');
            }

            // 转换参数
            sb.append(res.getString("conversParaA1")).append(':');
            String conversParaA1 = new String(asnRPT.conversParaA1);
            if (StringUtils.isNotBlank(conversParaA1)) {
                sb.append(conversParaA1).append('-');
            }

            sb.append(res.getString("conversParaA2")).append(':');
            String conversParaA2 = new String(asnRPT.conversParaA2);
            if (StringUtils.isNotBlank(conversParaA2)) {
                sb.append(conversParaA2).append('-');
            }

            sb.append(res.getString("conversParaB1")).append(':');
            String conversParaB1 = new String(asnRPT.conversParaB1);
            if (StringUtils.isNotBlank(conversParaB1)) {
                sb.append(conversParaB1).append('-');
            }

            sb.append(res.getString("conversParaB2")).append(':');
            String conversParaB2 = new String(asnRPT.conversParaB2);
            if (StringUtils.isNotBlank(conversParaB2)) {
                sb.append(conversParaB2).append('-');
            }

            sb.append(res.getString("conversParaC1")).append(':');
            String conversParaC1 = new String(asnRPT.conversParaC1);
            if (StringUtils.isNotBlank(conversParaC1)) {
                sb.append(conversParaC1).append('-');
            }

            sb.append(res.getString("conversParaC2")).append(':');
            String conversParaC2 = new String(asnRPT.conversParaC2);
            if (StringUtils.isNotBlank(conversParaC2)) {
                sb.append(conversParaC2).append('-');
            }

            // 反向转换参数
            sb.append(res.getString("conversParaA1Ret")).append(':');
            String conversParaA1Ret = new String(asnRPT.conversParaA1Ret);
            if (StringUtils.isNotBlank(conversParaA1Ret)) {
                sb.append(conversParaA1Ret).append('-');
            }

            sb.append(res.getString("conversParaA2Ret")).append(':');
            String conversParaA2Ret = new String(asnRPT.conversParaA2Ret);
            if (StringUtils.isNotBlank(conversParaA2Ret)) {
                sb.append(conversParaA2Ret).append('-');
            }

            sb.append(res.getString("conversParaB1Ret")).append(':');
            String conversParaB1Ret = new String(asnRPT.conversParaB1Ret);
            if (StringUtils.isNotBlank(conversParaB1Ret)) {
                sb.append(conversParaB1Ret).append('-');
            }

            sb.append(res.getString("conversParaB2Ret")).append(':');
            String conversParaB2Ret = new String(asnRPT.conversParaB2Ret);
            if (StringUtils.isNotBlank(conversParaB2Ret)) {
                sb.append(conversParaB2Ret).append('-');
            }

            sb.append(res.getString("conversParaC1Ret")).append(':');
            String conversParaC1Ret = new String(asnRPT.conversParaC1Ret);
            if (StringUtils.isNotBlank(conversParaC1Ret)) {
                sb.append(conversParaC1Ret).append('-');
            }

            sb.append(res.getString("conversParaC2Ret")).append(':');
            String conversParaC2Ret = new String(asnRPT.conversParaC2Ret);
            if (StringUtils.isNotBlank(conversParaC2Ret)) {
                sb.append(conversParaC2Ret).append('-');
            }

            // 备注
            sb.append(res.getString("memo")).append(':');
            String memo = new String(asnRPT.memo);
            if (StringUtils.isNotBlank(memo)) {
                sb.append(memo);
            }
        }

        return sb.toString();
    }

}
