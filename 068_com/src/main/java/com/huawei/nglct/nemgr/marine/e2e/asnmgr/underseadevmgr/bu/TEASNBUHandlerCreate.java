/*
 * Adds one BU from a create request. handleRequestImpl converts the first list element to a PO
 * with TEASNBUUtil and loads every stored BU to reject a duplicate name. It then asks the data
 * manager for a free ID, writes that ID into both the PO and the response, and stores the PO with
 * createPO. The converted PO stays in the buPO field, which getDetailStr reads for port directions
 * and line status, so getDetailStr must run after buPO is set. The other logged values come
 * straight from the request.
 */
package com.huawei.nglct.nemgr.marine.e2e.asnmgr.underseadevmgr.bu;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.nglct.core.taskmgr.TETaskInfo;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnASNBU;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnASNBUList;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnCreateASNBUReq;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnCreateASNBURsp;
import com.huawei.nglct.nemgr.marine.e2e.asnmgr.TEASNDataMgr;
import com.huawei.nglct.nemgr.marine.e2e.asnmgr.underseadevmgr.TEASNHandlerAbstract;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEASNBUPO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEASNBUPortPO;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import net.quarania.fstru.FStruct;

import org.apache.commons.lang3.StringUtils;

/**
 * Description: 增加BU接口处理类
 * PackageName: com.huawei.nglct.nemgr.marine.e2e.asnmgr.underseadevmgr.bu
 */
public class TEASNBUHandlerCreate extends TEASNHandlerAbstract {
    /**
     * The BU being created for the current request; set at step 2 and read by getDetailStr.
     */
    private TEASNBUPO buPO;

    /**
     * 处理增加BU请求消息
     * @param request 请求消息
     * @param response 响应消息
     * @param tm 数据库事务对象
     * @param info 任务对象
     * @return 返回该请求的执行结果码
     */
    @Override
    public int handleRequestImpl(FStruct request, FStruct response, TaskMgr tm, TETaskInfo info) {
        AsnCreateASNBUReq req = (AsnCreateASNBUReq) request;
        AsnCreateASNBURsp rsp = (AsnCreateASNBURsp) (Object) response;
        // 设置记录门限日志属性值
        marineLogInfo.setOperateName(res.getString("asn_create_bu"));
        marineLogInfo.setOperateObject(res.getString("asn_create_bu"));
        // Filled first, so every return below is logged with this operation and user.
        marineLogInfo.setUserID(req.userID.intValue());
        // 1.判断待新增BU列表是否为空
        AsnASNBUList asnASNBUList = req.asnBUList;
        if (asnASNBUList.isEmpty()) {
            // Empty request: success, nothing is created and generateID is not set.
            return writeLogSetRsp(0, rsp.result);
        }
        // 2.创建PO格式的BU
        AsnASNBU asnASNBU = (AsnASNBU) asnASNBUList.get(0);
        // Only element 0 is converted and stored; getDetailStr still loops over every element in
        // the request.
        buPO = TEASNBUUtil.createPoFromAsn(asnASNBU);
        // 3.从数据库中获取当前BU列表，查看待新增的BU是否已存在系统当中，存在则新增失败，否则新增成功
        List<TEASNBUPO> poList = new ArrayList<>();
        int ret = TEASNDataMgr.getInstance().getALLPOListByClass(TEASNBUPO.class, poList);
        // A failed load is reported as the fixed code 1092743443, not as the data manager's own
        // status.
        if (0 != ret) {
            return writeLogSetRsp(1092743443, rsp.result);
        }
        // 如果名称相同
        for (TEASNBUPO oldBuPo : poList) {
            // The name check is exact and case-sensitive through String.equals; a stored BU with a
            // null name throws here.
            if (oldBuPo.getName().equals(buPO.getName())) {
                return writeLogSetRsp(1090615465, rsp.result);
            }
        }
        // 4.生成BU新的标识并设置
        int nextID = TEASNDataMgr.getInstance().getAvailableIDByClass(TEASNBUPO.class, poList);
        if (-1 == nextID) {
            return writeLogSetRsp(1092743443, rsp.result);
        }
        buPO.setBuID(nextID);
        // 5.将BU的ID返回
        rsp.generateID = BigInteger.valueOf(nextID);
        // 记录门限日志详细描述信息
        marineLogInfo.setOperateDesc(getDetailStr(req));
        // 6.新增BU
        int retCode = TEASNDataMgr.getInstance().createPO(buPO);
        return writeLogSetRsp(retCode, rsp.result);
    }

    /**
     * 获取记录门限日志详细描述
     * @param request 请求消息
     * @return 返回记录门限日志详细描述
     */
    @Override
    public String getDetailStr(FStruct request) {
        AsnCreateASNBUReq req = (AsnCreateASNBUReq) request;
        // For each BU it writes name, version, the three device addresses, the two amplifier list
        // sizes and the memo from the request, plus the three port directions and the status taken
        // from buPO.
        StringBuilder sb = new StringBuilder();
        // 获取待新增的BU列表
        AsnASNBUList asnBUList = req.asnBUList;
        int len = asnBUList.size();
        for (int i = 0; i < len; i++) {
            AsnASNBU asnBU = (AsnASNBU) asnBUList.get(i);
            sb.append(res.getString("name_bu")).append(':');
            String name = new String(asnBU.name);   // 获取BU名称
            if (StringUtils.isNotBlank(name)) {
                sb.append(name).append('-');
            }
            sb.append(res.getString("version_bu")).append(':');
            String version = new String(asnBU.version); // 获取BU版本号
            if (StringUtils.isNotBlank(version)) {
                sb.append(version).append('-');
            }
            sb.append(res.getString("switchAddr")).append(':');
            String switchAddr = new String(asnBU.switchAddr);   // 获取BU交换板器件地址
            if (StringUtils.isNotBlank(switchAddr)) {
                sb.append(switchAddr).append('-');
            }
            sb.append(res.getString("spurLatchAddr")).append(':');
            String spurLatchAddr = new String(asnBU.spurLatchAddr); // 获取BU支路锁存器件地址
            if (StringUtils.isNotBlank(spurLatchAddr)) {
                sb.append(spurLatchAddr).append('-');
            }
            sb.append(res.getString("trunkLatchAddr")).append(':');
            String trunkLatchAddr = new String(asnBU.trunkLatchAddr);   // 获取BU干线锁存器件地址
            if (StringUtils.isNotBlank(trunkLatchAddr)) {
                sb.append(trunkLatchAddr).append('-');
            }
            sb.append(res.getString("diretion")).append(':');
            // 3 is used for any of ports A, B or C missing from buPO's port list. Each value
            // selects the resource key bu_direction_ followed by the number, for example
            // bu_direction_3.
            int direction_a = 3;
            int direction_b = 3;
            int direction_c = 3;
            Set<TEASNBUPortPO> portList = buPO.PortList;
            for (TEASNBUPortPO port : portList) {
                // Port names are matched exactly as A, B and C; other names are ignored, and if a
                // name repeats, the last one seen wins.
                if ("A".equals(port.Name)) {
                    direction_a = port.ElecDirection;
                } else if ("B".equals(port.Name)) {
                    direction_b = port.ElecDirection;
                } else if ("C".equals(port.Name)) {
                    direction_c = port.ElecDirection;
                }
            }
            sb.append(res.getString("port")).append("A").append(':').append(res.getString("bu_direction_" + direction_a)).append('-');   // 获取BU A端方向
            sb.append(res.getString("port")).append("B").append(':').append(res.getString("bu_direction_" + direction_b)).append('-');   // 获取BU B端方向
            sb.append(res.getString("port")).append("C").append(':').append(res.getString("bu_direction_" + direction_c)).append('-');   // 获取BU C端方向
            // The status text comes from the key status followed by buPO.PrimaryLine, for example
            // status1 when it is 1.
            sb.append(res.getString("status")).append(':').append(res.getString("status" + buPO.PrimaryLine)).append('-'); // 获取BU状态
            sb.append(res.getString("ampNum")).append(':');
            // Only the sizes of the two amplifier lists are logged, not their contents.
            int ampNum = asnBU.asnBUAmpList.size();  // 获取BU下的光放组数量
            sb.append(ampNum).append('-');
            sb.append(res.getString("addAmpNum")).append(':');
            int addAmpNum = asnBU.asnBUAddAmpList.size();    // 获取asnBUAddAmpList的数量
            sb.append(addAmpNum).append('-');
            sb.append(res.getString("memo")).append(':');
            String memo = new String(asnBU.memo);   // 获取备注
            if (StringUtils.isNotBlank(memo)) {
                // Memo is the last field and gets no trailing dash, so with several BUs the next
                // BU's name label follows directly.
                sb.append(memo);
            }
        }
        return sb.toString();
    }
}
