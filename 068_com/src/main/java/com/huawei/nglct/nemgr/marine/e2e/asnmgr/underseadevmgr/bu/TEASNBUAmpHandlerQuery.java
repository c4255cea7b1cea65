/*
 * Reads a BU by ID and returns every one of its optical amplifier group entries in the response
 * list, converted to wire form by TEASNBUAmpUtil. isNeedWriteLog returns false, so the log fields
 * are not filled for this read-only request.
 */
package com.huawei.nglct.nemgr.marine.e2e.asnmgr.underseadevmgr.bu;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.nglct.core.taskmgr.TETaskInfo;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnASNBUAmp;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnASNBUAmpList;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnQueryASNBUAmpReq;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnQueryASNBUAmpRsp;
import com.huawei.nglct.nemgr.marine.e2e.asnmgr.TEASNDataMgr;
import com.huawei.nglct.nemgr.marine.e2e.asnmgr.underseadevmgr.TEASNHandlerAbstract;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEASNBUAmpPO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEASNBUPO;

import java.util.Set;

import net.quarania.fstru.FStruct;

/**
 * Description: 查询BU下的光放组接口处理类
 * PackageName: com.huawei.nglct.nemgr.marine.e2e.asnmgr.underseadevmgr.bu
 */
public class TEASNBUAmpHandlerQuery extends TEASNHandlerAbstract {

    /**
     * 处理查询BU下的光放组的请求消息
     * @param request 请求消息
     * @param response 响应消息
     * @param tm 数据库事务对象
     * @param info 任务对象
     * @return 返回该请求的执行结果码
     */
    @Override
    public int handleRequestImpl(FStruct request, FStruct response, TaskMgr tm, TETaskInfo info) {
        AsnQueryASNBUAmpReq req = (AsnQueryASNBUAmpReq) (Object) request;
        AsnQueryASNBUAmpRsp rsp = (AsnQueryASNBUAmpRsp) (Object) response;
        // 设置记录门限日志属性值
        if (isNeedWriteLog()) {
            marineLogInfo.setOperateName(res.getString("asn_query_buamp"));
            marineLogInfo.setOperateObject(res.getString("asn_query_buamp"));
            marineLogInfo.setUserID(req.userID.intValue());
        }
        // 1.检查所属BU是否存在
        int rtpID = req.buID.intValue();
        TEASNBUPO orgBUPO = TEASNDataMgr.getInstance().getPOByID(TEASNBUPO.class, rtpID);
        if (null == orgBUPO) {
            // Unknown BU: the fixed error code and an empty response list.
            return writeLogSetRsp(1092743443, rsp.result);
        }
        // 2.将PO格式的BUAmpList转换为Asn格式的BUAmpList
        Set<TEASNBUAmpPO> ampPOSet = orgBUPO.getAmpList();
        // Entries are appended to the list the response already holds, not to a new list. Their
        // order follows iteration over the BU's set.
        AsnASNBUAmpList asnBUAmpList = rsp.asnBUAmpList;
        for (TEASNBUAmpPO buPO : ampPOSet) {
            // 创建Asn格式的BUAmp对象
            AsnASNBUAmp asnBUAmp = TEASNBUAmpUtil.createAsnFromPo(buPO);
            asnBUAmpList.add(asnBUAmp);
        }
        // A BU with no entries still succeeds, with an empty list.
        return writeLogSetRsp(0, rsp.result);
    }

    /**
     * Turns off operation logging for queries; handleRequestImpl above also reads it.
     */
    @Override
    public boolean isNeedWriteLog() {
        return false;
    }
}
