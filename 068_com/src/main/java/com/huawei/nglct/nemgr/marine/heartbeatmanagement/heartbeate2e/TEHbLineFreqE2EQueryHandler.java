/*
 * Queries the heartbeat running frequencies for one A-side NE and one group. It builds a one-row
 * request with the neId and lineId params, opens the SBI connection for the NE, and runs
 * QueryHbLineFreqBean with the user id and the sender IP. The reply's error code becomes entries
 * in errorDetialList, and each returned row's frequency is appended to the freq list.
 * errorDetialList is an instance field, so details build up across calls on the same handler
 * object. If any details exist while retCode is still 0, the result is marked failed with code
 * 1090650126. The handler always returns 0.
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
import com.huawei.nglct.nelist.model.TopoUtility;
import com.huawei.nglct.nemgr.f_interface.asncommon.AsnIntList;
import com.huawei.nglct.nemgr.f_interface.marineheartbeatmanagement.AsnMarineGetFreqReq;
import com.huawei.nglct.nemgr.f_interface.marineheartbeatmanagement.AsnMarineGetFreqRsp;
import com.huawei.nglct.nemgr.marine.slmnewlinemgr.linee2e.TEMarineLineError;
import com.huawei.nglct.nemgr.marine.slmnewlinemgr.linee2e.TEMarineLinePubFun;
import com.huawei.nglct.sysmanager.TEHandleSbiInfo;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import net.quarania.fstru.FStruct;

/**
 * 心跳运行频率查询
 */
public class TEHbLineFreqE2EQueryHandler {
    /**
     * 错误详情列表
     */
    protected List<TEMarineLineError> errorDetialList = new ArrayList<>();

    /**
     * 请求处理函数入口
     *
     * @param req  请求参数
     * @param rsp  响应参数
     * @param tm   task相关参数
     * @param info TETaskInfo
     * @return 处理结果返回码
     */
    public int handleRequest(FStruct req, FStruct rsp, TaskMgr tm, TETaskInfo info) {
        //入参转成java的封装类
        AsnMarineGetFreqReq cReq = (AsnMarineGetFreqReq) req;

        //A网元的网元ID
        int neId = cReq.neId.intValue();

        //A网元的网络组ID
        int groupId = cReq.groupId.intValue();

        final Datainterface din = new Datainterface();
        BussinessParams bus = new BussinessParams();
        din.setBussinessParams(bus);
        RowParams rp = new RowParams();
        bus.addRowParams(rp);

        // 构建param (name,vale)
        constructRowParams(neId, groupId, rp);

        // 构建SubFunc,其中sfid为预先定义的子功能标识
        int sfid = 2182392;
        // This subfunction id differs from the one used by the group-id and device queries.
        SubFunc subFunc = TEMarineUtil.getSubFunc(neId, sfid);

        // 执行业务
        TEHandleSbiInfo.getInstance().handleSBIConnectOnInter(neId);
        QueryHbLineFreqBean bean = new QueryHbLineFreqBean();


        // The user id is passed as decimal text, and the sender IP is taken from the task message
        // head and converted to a string.
        Datainterface allData = bean.performBussinessProcess(neId, subFunc, din, null,
            String.valueOf(cReq.userId.intValue()), TopoUtility.ipToString(info.getMsgHead().senderProcIP));

        int err = Integer.parseInt(allData.getErrorMessage().getErrorcode());

        // Code 0 skips detail handling. Codes 1, 2 and 1090650126 are expanded inside
        // getErrorDetial, which then returns 0, so nothing more is added. Any other code, such as
        // 5, comes back unchanged and is recorded as a single detail with value 5.
        if (0 != err) {
            int errCode = getErrorDetial(neId, allData, err);
            if (0 != errCode) {
                setErrorDetail(neId, errCode);
            }
        }

        // Rows are read even after an error, and there is no null check here: the reply must carry
        // business params.
        bus = allData.getBussinessParams();
        RowParams[] rows = bus.getRowParams();
        AsnIntList asnFreqList = new AsnIntList();
        int freqNum = 0;
        // No rows, or a first row with no params, gives freqNum 0 and an empty list. freqNum is
        // overwritten on each row, so the response reports the last row's value.
        if (0 != rows.length && 0 != rows[0].getParamCount()) {
            for (RowParams row : rows) {
                freqNum = Integer.parseInt(row.getParam("freqNum").getValue());
                int freq = Integer.parseInt(row.getParam("frequency").getValue());

                asnFreqList.add(freq);
            }
        }
        AsnMarineGetFreqRsp cRsp = (AsnMarineGetFreqRsp) rsp;
        cRsp.freqNum = BigInteger.valueOf(freqNum);
        cRsp.freqList = asnFreqList;
        cRsp.detailRet = TEMarineLineError.getDetailErrInfo(errorDetialList);
        // For example, error 5 adds one detail; with retCode still 0, the result becomes isSuccess
        // false with retCode 1090650126. A nonzero retCode that is already set is left as it is.
        if (cRsp.detailRet.size() > 0 && 0 == cRsp.result.retCode.intValue()) {
            cRsp.result.isSuccess = false;
            cRsp.result.setRetCode(1090650126);
        }
        return 0;
    }

    /**
     * Adds neId and then lineId to the given row, both as decimal strings.
     */
    private void constructRowParams(int neId, int groupId, RowParams rp) {
        Param
            param = new Param("neId", String.valueOf(neId));
        rp.addParam(param);

        // 组网元Id
        param = new Param("lineId", String.valueOf(groupId));
        rp.addParam(param);
    }

    /**
     * 获取错误详情
     *
     * @param neId    A网元的网元Id
     * @param allData 业务处理返回的信息
     * @param err     错误码
     * @return int 具体错误原因
     */
    protected int getErrorDetial(int neId, Datainterface allData, int err) {
        // Only these three codes are expanded through setOPErrorCode (with false as the last
        // argument) and appended. Every other code is returned unchanged so the caller can record
        // it through setErrorDetail.
        if (2 == err || 1 == err || 1090650126 == err) {
            List<TEMarineLineError> errorDetailList = TEMarineLinePubFun.setOPErrorCode(neId, allData, err, false);
            errorDetialList.addAll(errorDetailList);
        } else {
            return err;
        }
        return 0;
    }

    /**
     * 设置操作错误详情
     * @param neId 网元ID
     * @param err 错误码
     */
    protected void setErrorDetail(int neId, int err) {
        // The detail records command id 0, the NE id as text for the error object, and the raw
        // error code as the value.
        TEMarineLineError errInfo = new TEMarineLineError();
        errInfo.setCmdID(0);
        errInfo.setErrObject(String.valueOf(neId));
        errInfo.setErrValue(err);
        errorDetialList.add(errInfo);
    }
}
