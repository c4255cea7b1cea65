/*
 * Answers a clock performance object query. Performance types 0 and 1 are rejected at once, with
 * an error for the first element ID only. Otherwise each ID is checked for ClockStatus rows. When
 * rows exist, every PmsInstanceResData that GetClockPmsResourceInfo collects becomes one
 * QAsnClockPfmObj in the response. IDs without status rows add nothing and no error. A
 * VMFException for one ID becomes an error entry and the loop continues with the rest. The result
 * is 0 only if the error list stays empty.
 */
package com.huawei.trans.ptn.ptnclock.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoList;
import com.huawei.network.qasn.m_q_nml_clock_model.QAsnClockPfmObj;
import com.huawei.network.qasn.m_q_nml_clock_op.QAsnQueryClockPfmObjReq;
import com.huawei.network.qasn.m_q_nml_clock_op.QAsnQueryClockPfmObjRsp;
import com.huawei.trans.ptn.ptnclock.common.ClockUtil;
import com.huawei.trans.ptn.ptnclock.pmsresource.GetClockPmsResourceInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.fservice.ptnclock.model.ClockStatus;
import com.huawei.vmf.adapter.fservice.ptnperformance.model.PmsInstanceResData;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 
 * 时钟性能对象查询
 * 
 */
public class ClockPmsResQueryTask extends AbstractQTask<QAsnQueryClockPfmObjReq, QAsnQueryClockPfmObjRsp> {
    @Override
    protected void executeTask(QAsnQueryClockPfmObjReq request, QAsnQueryClockPfmObjRsp response, Task task) {
        int qryType = 0;

        qryType = request.pfmType;
        // 性能类型为0或1时不支持查询
        if (0 == qryType || 1 == qryType) {
            getLogger().error("System Clock not support Current performence");
            // Only the first ID in the list is named in the rejection error.
            int iDevID = (Integer) request.neIDList.get(0);
            String devName = ClockUtil.getDevNameByID(iDevID);
            response.result.result = 1090646028;
            addErrInfo(response.result, 1090646028, iDevID, devName, 1090646028, "");
            return;
        }
        // The error list must exist before addErrInfo and the final isEmpty check in the loop
        // path.
        if (null == response.result.errList) {
            response.result.errList = new QAsnErrInfoList();
        }

        int size = request.neIDList.size();
        for (int i = 0; i < size; i++) {
            int iDevID = (Integer) request.neIDList.get(i);
            String devName = ClockUtil.getDevNameByID(iDevID);
            try {
                // 检查db是否存在对应的时钟数据对象
                if (this.checkClockResExist(iDevID)) {
                    GetClockPmsResourceInfo PmsResinfo = new GetClockPmsResourceInfo();
                    List<PmsInstanceResData> resList = new ArrayList<PmsInstanceResData>();
                    // resList is filled in place by the resource collector.
                    PmsResinfo.getPmsResouceInfoList(iDevID, resList);
                    // 从DB中取得时钟对象
                    for (PmsInstanceResData emsResData : resList) {
                        QAsnClockPfmObj pmsClockPtpRes = new QAsnClockPfmObj();

                        pmsClockPtpRes.neID = iDevID;

                        pmsClockPtpRes.resID = emsResData.getResID().getBytes();

                        pmsClockPtpRes.mainType = emsResData.getMainType();

                        pmsClockPtpRes.subType = emsResData.getSubType();

                        pmsClockPtpRes.resName = emsResData.getResName().getBytes();

                        // 固定填充V8PTN
                        pmsClockPtpRes.tdtName = "V8PTN".getBytes();

                        response.clockPfmObjList.add(pmsClockPtpRes);
                    }

                }
            }
            catch (VMFException e) {
                getLogger().error(
                        "query clock failed, className=" + this.getClass().getName() + ", methodName="
                                + "executeTask, " + "iDevID=" + iDevID);
                // The exception code fills both code arguments, and the remaining IDs are still
                // processed.
                addErrInfo(response.result, e.getErrorCode(), iDevID, devName, e.getErrorCode(), "");
            }
        }

        if (response.result.errList.isEmpty()) {
            response.result.result = 0;
        }
        else {
            // Objects already added for other IDs remain in clockPfmObjList.
            response.result.result = 547401483;
        }
    }

    /**
     * <查询指定的ClockStatus是否存在>
     * @param iDevID 网元标识
     * @return boolean
     * @throws VMFException VMF异常
     */
    private boolean checkClockResExist(int iDevID) throws VMFException {
        // 获得VMF DAO 实例
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        List<Integer> lstDevID = new ArrayList<Integer>();
        lstDevID.add(iDevID);

        // 通过键值从内存里加载对象
        Collection<ClockStatus> clockStatusInfoList = dao.queryByNeID(ClockStatus.class, lstDevID, true);
        // Returns true when at least one ClockStatus row exists. Query exceptions propagate to the
        // catch block in executeTask.
        return !clockStatusInfoList.isEmpty();
    }
}
