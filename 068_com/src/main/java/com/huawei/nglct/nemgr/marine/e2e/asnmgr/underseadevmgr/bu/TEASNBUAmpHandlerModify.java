/*
 * Replaces chosen optical amplifier group entries of an existing BU with the values from a modify
 * request, then saves the BU. handleRequestImpl loads the BU by ID and converts the request list
 * to PO objects through TEASNBUAmpUtil. Every converted entry must match one the BU already holds.
 * It then builds a new set in which matched entries are swapped for the request's version and
 * stores the BU with modifyPO. The converted list stays in the chgList field, so getDetailStr,
 * called later in the same request, can write the changed entries into the log description.
 */
package com.huawei.nglct.nemgr.marine.e2e.asnmgr.underseadevmgr.bu;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.nglct.core.taskmgr.TETaskInfo;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnASNBUAmpList;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnModifyASNBUAmpReq;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnModifyASNBUAmpRsp;
import com.huawei.nglct.nemgr.marine.e2e.asnmgr.TEASNDataMgr;
import com.huawei.nglct.nemgr.marine.e2e.asnmgr.underseadevmgr.TEASNHandlerAbstract;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEASNBUAmpPO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEASNBUPO;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.quarania.fstru.FStruct;

import org.apache.commons.lang3.StringUtils;

/**
 * Description: 修改BU下的光放组接口处理类
 * PackageName: com.huawei.nglct.nemgr.marine.e2e.asnmgr.underseadevmgr.bu
 */
public class TEASNBUAmpHandlerModify extends TEASNHandlerAbstract {
    /**
     * Set by handleRequestImpl at step 3 and read by getDetailStr. It stays null if the request
     * returns before conversion, and then getDetailStr returns an empty string.
     */
    List<TEASNBUAmpPO> chgList = null;

    /**
     * 处理修改BU下的光放组的请求消息
     * @param request 请求消息
     * @param response 响应消息
     * @param tm 数据库事务对象
     * @param info 任务对象
     * @return 返回该请求的执行结果码
     */
    @Override
    public int handleRequestImpl(FStruct request, FStruct response, TaskMgr tm, TETaskInfo info) {
        AsnModifyASNBUAmpReq req = (AsnModifyASNBUAmpReq) request;
        AsnModifyASNBUAmpRsp rsp = (AsnModifyASNBUAmpRsp) (Object) response;
        // 设置记录门限日志属性值
        marineLogInfo.setOperateName(res.getString("asn_modify_buamp"));
        marineLogInfo.setOperateObject(res.getString("asn_modify_buamp"));
        // Log fields are filled before any check, so each early return below is still logged under
        // this operation and user.
        marineLogInfo.setUserID(req.userID.intValue());
        // 1.检查所属BU是否存在
        int rtpID = req.buID.intValue();
        TEASNBUPO orgBUPO = TEASNDataMgr.getInstance().getPOByID(TEASNBUPO.class, rtpID);
        if (null == orgBUPO) {
            // Unknown BU: returns this fixed error code and changes no amplifier data.
            return writeLogSetRsp(1092743443, rsp.result);
        }
        // 2.若修改数量为空时直接返回成功
        AsnASNBUAmpList asnASNBUAmpList = req.asnBUAmpList;
        if (asnASNBUAmpList.isEmpty()) {
            // An empty request counts as success and nothing is written; chgList keeps whatever
            // value it had before.
            return writeLogSetRsp(0, rsp.result);
        }
        // 3.将Asn格式的BUAmpList转换为PO格式的BUAmpList
        chgList = TEASNBUAmpUtil.createPoListFromAsnList(asnASNBUAmpList);
        // 4.检查被修改的光放组是否都已存在，否则修改失败
        Set<TEASNBUAmpPO> orgList = orgBUPO.getAmpList();
        List<TEASNBUAmpPO> orglist = new ArrayList<>(orgList);
        // Matching uses TEASNBUAmpPO.equals, so each request entry must equal an existing entry.
        // If any one does not, nothing is changed and the fixed error code is returned.
        if (!orglist.containsAll(chgList)) {
            return writeLogSetRsp(1090615466, rsp.result);
        }
        // 5.找到修改后的光放组
        Set<TEASNBUAmpPO> newList = new HashSet<>();
        // Walks the BU's current entries, so the result has the same members with the matched ones
        // replaced. Example: stored {a, b, c} and request [b2], where b2 equals b, gives {a, b2,
        // c}.
        for (TEASNBUAmpPO orgPO : orgList) {
            // indexOf also relies on equals; if the request holds duplicates, the first matching
            // one is used.
            int index = chgList.indexOf(orgPO);
            if (-1 == index) {
                newList.add(orgPO);
            } else {
                newList.add(chgList.get(index));
            }
        }
        // 6.将修改后的光放组设置到所属BUPO中
        orgBUPO.setAmpList(newList);
        // 记录门限日志详细描述信息
        marineLogInfo.setOperateDesc(getDetailStr(req));
        // 7.更新所属BUPO数据
        int retCode = TEASNDataMgr.getInstance().modifyPO(orgBUPO);
        // The status from modifyPO is passed through as the request result.
        return writeLogSetRsp(retCode, rsp.result);
    }

    /**
     * 获取记录门限日志详细描述
     * @param request 请求消息
     * @return 返回记录门限日志详细描述信息
     */
    @Override
    public String getDetailStr(FStruct request) {
        // Guards calls made before any request has been converted.
        if (null == chgList) {
            return "";
        }
        // Each entry is written as label:value- pairs for name, address, the six conversion
        // parameters, the six reverse parameters and the memo. A blank value leaves only label:
        // with no dash.
        StringBuilder sb = new StringBuilder();
        for (TEASNBUAmpPO po : chgList) {
            sb.append(res.getString("name_str")).append(':');
            String name = po.getName(); // 获取BU下的光放组名称
            if (StringUtils.isNotBlank(name)) {
                sb.append(name).append('-');
            }
            sb.append(res.getString("addr_str")).append(':');
            String addr = po.getAddr(); // 获取BU下的光放组器件地址
            if (StringUtils.isNotBlank(addr)) {
                sb.append(addr).append('-');
            }
            sb.append(res.getString("conversParaA1")).append(':');
            String conversParaA1 = po.getConversParaA1(); // 获取BU下的光放组A1转换参数
            if (StringUtils.isNotBlank(conversParaA1)) {
                sb.append(conversParaA1).append('-');
            }
            sb.append(res.getString("conversParaA2")).append(':');
            String conversParaA2 = po.getConversParaA2(); // 获取BU下的光放组A2转换参数
            if (StringUtils.isNotBlank(conversParaA2)) {
                sb.append(conversParaA2).append('-');
            }
            sb.append(res.getString("conversParaB1")).append(':');
            String conversParaB1 = po.getConversParaB1(); // 获取BU下的光放组B1转换参数
            if (StringUtils.isNotBlank(conversParaB1)) {
                sb.append(conversParaB1).append('-');
            }
            sb.append(res.getString("conversParaB2")).append(':');
            String conversParaB2 = po.getConversParaB2(); // 获取BU下的光放组B2转换参数
            if (StringUtils.isNotBlank(conversParaB2)) {
                sb.append(conversParaB2).append('-');
            }
            sb.append(res.getString("conversParaC1")).append(':');
            String conversParaC1 = po.getConversParaC1(); // 获取BU下的光放组C1转换参数
            if (StringUtils.isNotBlank(conversParaC1)) {
                sb.append(conversParaC1).append('-');
            }
            sb.append(res.getString("conversParaC2")).append(':');
            String conversParaC2 = po.getConversParaC2(); // 获取BU下的光放组C2转换参数
            if (StringUtils.isNotBlank(conversParaC2)) {
                sb.append(conversParaC2).append('-');
            }
            sb.append(res.getString("conversParaA1Ret")).append(':');
            String conversParaA1Ret = po.getConversParaA1Ret(); // 获取BU下的光放组A1反转换参数
            if (StringUtils.isNotBlank(conversParaA1Ret)) {
                sb.append(conversParaA1Ret).append('-');
            }
            sb.append(res.getString("conversParaA2Ret")).append(':');
            String conversParaA2Ret = po.getConversParaA2Ret(); // 获取BU下的光放组A2反转换参数
            if (StringUtils.isNotBlank(conversParaA2Ret)) {
                sb.append(conversParaA2Ret).append('-');
            }
            sb.append(res.getString("conversParaB1Ret")).append(':');
            String conversParaB1Ret = po.getConversParaB1Ret(); // 获取BU下的光放组B1反转换参数
            if (StringUtils.isNotBlank(conversParaB1Ret)) {
                sb.append(conversParaB1Ret).append('-');
            }
            sb.append(res.getString("conversParaB2Ret")).append(':');
            String conversParaB2Ret = po.getConversParaB2Ret(); // 获取BU下的光放组B2反转换参数
            if (StringUtils.isNotBlank(conversParaB2Ret)) {
                sb.append(conversParaB2Ret).append('-');
            }
            sb.append(res.getString("conversParaC1Ret")).append(':');
            String conversParaC1Ret = po.getConversParaC1Ret(); // 获取BU下的光放组C1反转换参数
            if (StringUtils.isNotBlank(conversParaC1Ret)) {
                sb.append(conversParaC1Ret).append('-');
            }
            sb.append(res.getString("conversParaC2Ret")).append(':');
            String conversParaC2Ret = po.getConversParaC2Ret(); // 获取BU下的光放组C2反转换参数
            if (StringUtils.isNotBlank(conversParaC2Ret)) {
                sb.append(conversParaC2Ret).append('-');
            }
            sb.append(res.getString("memo")).append(':');
            String memo = po.getMemo(); // 获取备注
            if (StringUtils.isNotBlank(memo)) {
                sb.append(memo).append("-");
            }
            // This extra dash separates entries, so an entry with a non-blank memo ends with two
            // dashes. Example: one entry with memo x ends in ...:x-- before trimming.
            sb.append("-");
        }
        // Drops the last character, the separator after the final entry, which gives ...:x- in the
        // example above. handleRequestImpl only sets chgList from a non-empty request, so there is
        // always a character to drop.
        sb.setLength(sb.length() - 1);
        return sb.toString();
    }
}
