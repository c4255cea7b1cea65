/*
 * For each A-side NE id in the request, runs a device query through QueryDeviceBean with that NE
 * id and the group id at the same index. It adds the number of device rows returned to the
 * response's device count list. The two request lists are read in parallel, so the group id list
 * must be at least as long as the NE id list. A reply carrying the no-device code, or one without
 * business params, counts as zero devices. The handler always returns 0.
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
import com.huawei.nglct.nemgr.f_interface.marineheartbeatmanagement.AsnMarineGetDeviceReq;
import com.huawei.nglct.nemgr.f_interface.marineheartbeatmanagement.AsnMarineGetDeviceRsp;

import java.util.ArrayList;
import java.util.List;

import net.quarania.fstru.FStruct;

/**
 * 设备查询 处理器类
 */
public class TEHbGroupE2EQueryDeviceHandler {
    /**
     * The device query returns this error code when it finds no device; such a reply is counted as
     * 0 rather than read.
     */
    private static final int NSERR_SLM_HB_DEVICE_NULL = 58910;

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
        AsnMarineGetDeviceReq cReq = (AsnMarineGetDeviceReq) req;
        // 构造参数
        // A 网元组网元Id集合
        List<Integer> groupIdList = new ArrayList<>();
        for (int i = 0; i < cReq.groupIdList.size(); i++) {
            groupIdList.add((int) cReq.groupIdList.get(i));
        }
        // A 网元网元Id集合
        List<Integer> neIdList = new ArrayList<>();
        for (int i = 0; i < cReq.neIdList.size(); i++) {
            neIdList.add((int) cReq.neIdList.get(i));
        }
        // 构建Asn结构体，广告中网元数量集合
        AsnIntList asnDeviceNumList = new AsnIntList();
        // The counts list gets exactly one entry per NE id, in request order. For example, NE ids
        // [5, 7] with group ids [0, 3] produce two queries, (5, 0) and (7, 3), and two counts; a
        // group list shorter than the NE list throws IndexOutOfBoundsException at
        // groupIdList.get(i).
        for (int i = 0; i < neIdList.size(); i++) {
            int neId = neIdList.get(i);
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
            int groupId = groupIdList.get(i);
            param = new Param("lineId", String.valueOf(groupId));
            rp.addParam(param);

            // 构造subFunc
            int sfid = 2182373;
            // The same subfunction id is used by the group-id query; only the bean that runs it
            // differs.
            final SubFunc subFunc = TEMarineUtil.getSubFunc(neId, sfid);
            // 创建bean 执行实体
            final QueryDeviceBean queryAllDeviceBean = new QueryDeviceBean();
            final Datainterface allData = queryAllDeviceBean.performBussinessProcess(neId, subFunc, din,
                null, null, null);
            // 设备查询返回错误码
            int err = Integer.parseInt(allData.getErrorMessage().getErrorcode());
            // The error code above is parsed with Integer.parseInt, so a non-numeric code throws
            // before the count is taken.
            bus = allData.getBussinessParams();
            // Otherwise the count is the row count, one row per device entry; for example, three
            // rows add 3.
            if (err != NSERR_SLM_HB_DEVICE_NULL && bus != null) {
                // 设备表中的设备条目
                RowParams[] deviceRows = bus.getRowParams();
                asnDeviceNumList.add(deviceRows.length);
            } else {
                asnDeviceNumList.add(0);
            }
        }

        // set 网元数量列表
        AsnMarineGetDeviceRsp cRsp = (AsnMarineGetDeviceRsp) rsp;
        cRsp.deviceNumList = asnDeviceNumList;
        return 0;
    }
}
