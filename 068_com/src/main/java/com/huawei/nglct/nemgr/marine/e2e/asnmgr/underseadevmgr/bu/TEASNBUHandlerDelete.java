/*
 * Deletes the BUs whose IDs are listed in a delete request. handleRequestImpl drops duplicate IDs
 * and loads the matching stored BUs into the poList field. It logs their names through
 * getDetailStr, then deletes by ID set once at least one match has been found.
 */
package com.huawei.nglct.nemgr.marine.e2e.asnmgr.underseadevmgr.bu;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.nglct.core.taskmgr.TETaskInfo;
import com.huawei.nglct.nemgr.f_interface.asncommon.AsnIntList;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnDeleteASNBUReq;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnDeleteASNBURsp;
import com.huawei.nglct.nemgr.marine.e2e.asnmgr.TEASNDataMgr;
import com.huawei.nglct.nemgr.marine.e2e.asnmgr.underseadevmgr.TEASNHandlerAbstract;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEASNBUPO;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.quarania.fstru.FStruct;

/**
 * Description: 删除BU接口处理类
 * PackageName: com.huawei.nglct.nemgr.marine.e2e.asnmgr.underseadevmgr.bu
 */
public class TEASNBUHandlerDelete extends TEASNHandlerAbstract {
    /**
     * Filled by getPOListByID during the request and read by getDetailStr for the logged names.
     */
    private List<TEASNBUPO> poList = new ArrayList<>();

    /**
     * 处理删除BU请求消息
     * @param request 请求消息
     * @param response 响应消息
     * @param tm 数据库事务对象
     * @param info 任务对象
     * @return 返回该请求的执行结果码
     */
    @Override
    public int handleRequestImpl(FStruct request, FStruct response, TaskMgr tm, TETaskInfo info) {
        AsnDeleteASNBUReq req = (AsnDeleteASNBUReq) request;
        AsnDeleteASNBURsp rsp = (AsnDeleteASNBURsp) (Object) response;
        // 设置记录门限日志属性值
        marineLogInfo.setOperateName(res.getString("asn_delete_bu"));
        marineLogInfo.setOperateObject(res.getString("asn_delete_bu"));
        marineLogInfo.setUserID(req.userID.intValue());
        // 1.检查待删除的BU的标识是否为空
        AsnIntList idList = req.idList;
        if (idList.isEmpty()) {
            // Empty ID list: success, and nothing is deleted.
            return writeLogSetRsp(0, rsp.result);
        }
        // 2.遍历待删除的BU标识，将其添加到idSet中
        Set<Integer> idSet = new HashSet<>();
        int len = idList.size();
        for (int i = 0; i < len; i++) {
            int buID = idList.get(i);
            idSet.add(buID);
        }
        // 3.根据标识获取系统中待删除的BU
        int retCode = TEASNDataMgr.getInstance().getPOListByID(TEASNBUPO.class, idSet, poList);
        // 记录门限日志详细描述信息
        marineLogInfo.setOperateDesc(getDetailStr(req));
        if (0 != retCode) {
            return writeLogSetRsp(retCode, rsp.result);
        }
        // 4.检查是否存在待删除的BU
        if (poList.isEmpty()) {
            // None of the IDs exists: fixed error code, and nothing is deleted.
            return writeLogSetRsp(1090615466, rsp.result);
        }
        // 5.待删除BU存在则执行删除
        retCode = TEASNDataMgr.getInstance().deletePO(TEASNBUPO.class, idSet);
        return writeLogSetRsp(retCode, rsp.result);
    }

    /**
     * 获取记录门限日志详细描述
     * @param request 请求消息
     * @return 返回记录门限日志详细描述
     */
    @Override
    public String getDetailStr(FStruct request) {
        StringBuilder sb = new StringBuilder();
        sb.append(res.getString("name_str")).append(':');
        for (TEASNBUPO teasnbupo : poList) {
            sb.append(teasnbupo.getName()).append('/');
        }
        // Drops the last slash; if no BU was found, it removes the colon after the label instead.
        sb.setLength(sb.length() - 1);
        return sb.toString();
    }
}
