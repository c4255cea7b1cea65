/*
 * Handles a request to delete amplifier devices by ID from an existing RPT record. After checking
 * that the parent exists, it treats an empty ID list as success and requires every requested ID to
 * be present. It then removes the matching devices from the parent's amplifier list and saves the
 * parent through modifyPO. The removed devices are kept in poList, so getDetailStr, which runs
 * after the removal, can list their names for the log.
 */
package com.huawei.nglct.nemgr.marine.e2e.asnmgr.underseadevmgr.rpt;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.nglct.core.taskmgr.TETaskInfo;
import com.huawei.nglct.nemgr.f_interface.asncommon.AsnIntList;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnDeleteASNRPTAmpReq;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnDeleteASNRPTAmpRsp;
import com.huawei.nglct.nemgr.marine.e2e.asnmgr.TEASNDataMgr;
import com.huawei.nglct.nemgr.marine.e2e.asnmgr.underseadevmgr.TEASNHandlerAbstract;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEASNRPTAmpPO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEASNRPTPO;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import net.quarania.fstru.FStruct;

public class TEASNRPTAmpHandlerDelete extends TEASNHandlerAbstract {
    private List<TEASNRPTAmpPO> poList = new ArrayList<TEASNRPTAmpPO>();

    @Override
    public int handleRequestImpl(FStruct request, FStruct response,
            TaskMgr tm, TETaskInfo info) {
        AsnDeleteASNRPTAmpReq req = (AsnDeleteASNRPTAmpReq)request;
        AsnDeleteASNRPTAmpRsp rsp = (AsnDeleteASNRPTAmpRsp)response;

        marineLogInfo.setOperateName(res.getString("asn_delete_rptamp"));
        marineLogInfo.setOperateObject(res.getString("asn_delete_rptamp"));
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
        AsnIntList idList = req.idList;
        if (idList.isEmpty()) {
            return writeLogSetRsp(0,
                    rsp.result);
        }

        // 待删除的消息中转器设备ID转换为set
        Set<Integer> idSet = new HashSet<Integer>();
        int len = idList.size();
        for (int i = 0; i < len; i++) {
            int rptID = (Integer)idList.get(i);
            idSet.add(rptID);
        }
        // 待删除的消息中转器设备ID
        List<Integer> delIDList = new ArrayList<Integer>(idSet);
        // 获取当前消息中转器下的全部设备ID
        List<Integer> oldIDList = new ArrayList<Integer>(orgRPTPO.getAmpList().size());
        for (TEASNRPTAmpPO rptAmpPO : orgRPTPO.getAmpList()) {
            oldIDList.add(rptAmpPO.getRptAmpID());
        }
        // 判断待删除的ID是否都已经在当前列表中存在
        if (!oldIDList.containsAll(delIDList)) {
            // 不存在则返回错误码，删除失败
            return writeLogSetRsp(1090615466, rsp.result);
        }

        // 移除待删除的消息中转器设备，并保存到列表中，后续日志记录使用
        for (Iterator<TEASNRPTAmpPO> rptAmpPOIter = orgRPTPO.getAmpList().iterator(); rptAmpPOIter.hasNext();) {
            TEASNRPTAmpPO rptAmpPO = rptAmpPOIter.next();
            if (idSet.contains(rptAmpPO.getRptAmpID())) {
                poList.add(rptAmpPO);
                rptAmpPOIter.remove();
            }
        }

        marineLogInfo.setOperateDesc(getDetailStr(req));

        int retCode = TEASNDataMgr.getInstance().modifyPO(
                orgRPTPO);

        return writeLogSetRsp(retCode, rsp.result);
    }

    @Override
    public String getDetailStr(FStruct request) {
        StringBuilder sb = new StringBuilder();

        // 名称
        sb.append(res.getString("name_str")).append(':');
        // Names are joined with '/', for example "R1/R2", and setLength then drops the last '/'.
        // When handleRequestImpl calls this, poList holds at least one device, because the ID list
        // was non-empty and all of its IDs matched.
        for (TEASNRPTAmpPO teasnateqpo : poList) {
            sb.append(teasnateqpo.getName()).append('/');
        }
        sb.setLength(sb.length() - 1);

        return sb.toString();
    }
}
