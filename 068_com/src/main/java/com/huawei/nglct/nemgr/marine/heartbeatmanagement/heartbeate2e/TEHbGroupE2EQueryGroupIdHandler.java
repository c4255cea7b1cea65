/*
 * Collects the distinct group ids configured on a set of A-side NEs. For each NE id, it sends
 * lineId 0 through QueryGroupIdBean, which asks for every group entry of that NE, and reads the
 * lineId param of each returned row. The ids from all NEs are merged into one HashSet and copied
 * into the response list. The reply's error code is never read; only the presence of business
 * params decides whether rows are used. The handler always returns 0.
 */
package com.huawei.nglct.nemgr.marine.heartbeatmanagement.heartbeate2e;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.nglct.nemgr.marine.common.TEMarineUtil;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.core.taskmgr.TETaskInfo;
import com.huawei.nglct.nemgr.f_interface.asncommon.AsnIntList;
import com.huawei.nglct.nemgr.f_interface.marineheartbeatmanagement.AsnMarineGetGroupIdReq;
import com.huawei.nglct.nemgr.f_interface.marineheartbeatmanagement.AsnMarineGetGroupIdRsp;

import java.util.HashSet;
import java.util.Set;

import net.quarania.fstru.FStruct;

/**
 * 网元组查询 处理器类
 */
public class TEHbGroupE2EQueryGroupIdHandler {
    /**
     * handleRequest
     *
     * @param req     请求
     * @param rsp     响应
     * @param tm      TaskMgr
     * @param info    TETaskInfo
     * @return 处理结果
     */
    public int handleRequest(FStruct req, FStruct rsp, TaskMgr tm, TETaskInfo info) {
        // 入参转为java的封装类
        AsnMarineGetGroupIdReq cReq = (AsnMarineGetGroupIdReq) req;
        // 构造参数
        // A 网元网元Id集合
        int[] neIdArr = new int[cReq.neIdList.size()];
        for (int i = 0; i < cReq.neIdList.size(); i++) {
            neIdArr[i] = (int) cReq.neIdList.get(i);
        }

        // Merges ids shared by several NEs; for example, NE 5 returning groups 1 and 2 and NE 7
        // returning 2 and 3 gives {1, 2, 3}.
        Set<Integer> groupSet = new HashSet<>();

        for (int neId : neIdArr) {
            // 入参转为Fstruct
            final Datainterface din = new Datainterface();
            BussinessParams bus = new BussinessParams();
            din.setBussinessParams(bus);
            final RowParams rp = new RowParams();
            bus.addRowParams(rp);

            Param param = null;

            // 网元Id
            param = new Param("neId", String.valueOf(neId));
            rp.addParam(param);

            // 组网元Id，如果组网元Id为0，则查询A网元组网元所有条目
            param = new Param("lineId", String.valueOf(0));
            rp.addParam(param);

            // 构造subFunc
            int sfid = 2182373;
            // The subfunction id is the same one the device count query uses.
            final SubFunc subFunc = TEMarineUtil.getSubFunc(neId, sfid);
            // 创建bean 执行实体
            final QueryGroupIdBean queryAllGroupIdBean = new QueryGroupIdBean();
            final Datainterface allData = queryAllGroupIdBean.performBussinessProcess(neId, subFunc, din,
                null, null, null);
            bus = allData.getBussinessParams();
            // A reply with no business params contributes nothing; any rows it does carry are used
            // whatever its error code.
            if (bus != null) {
                // 查询心跳监视广告中的组网元Id条目
                RowParams[] planIdRows = bus.getRowParams();
                for (RowParams planIdRow : planIdRows) {
                    // Each row must carry a numeric lineId param; otherwise getParam or parseInt
                    // fails and aborts the whole request.
                    int groupId = Integer.parseInt(planIdRow.getParam("lineId").getValue());
                    groupSet.add(groupId);
                }
            }
        }

        // 广告网元组Id去重并赋值
        AsnIntList asnGroupIdList = new AsnIntList();
        // The output order is the HashSet's iteration order, not the order of the request or the
        // replies.
        for (int groupId : groupSet) {
            asnGroupIdList.add(groupId);
        }

        // set 网元组Id列表
        AsnMarineGetGroupIdRsp cRsp = (AsnMarineGetGroupIdRsp) rsp;
        cRsp.groupIdList = asnGroupIdList;
        return 0;
    }
}
