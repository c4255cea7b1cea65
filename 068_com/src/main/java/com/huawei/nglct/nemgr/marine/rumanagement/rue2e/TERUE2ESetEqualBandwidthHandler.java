/*
 * Sets equalization bandwidth on an RU end to end, using command code 2182305. handleRequest reads
 * the request fields and converts the hex RU address and the decimal initial center frequency to
 * integers. It packs seven params into one row of a Datainterface, resolves the SubFunc on the
 * target NE, and runs it through a manager bean picked by processBeanBussiness. The result is
 * written to the response as isSuccess and retCode. getLogInfo and getErrDetail build a log entry
 * from a request and a filled-in response, and writeLog forwards the list.
 */
package com.huawei.nglct.nemgr.marine.rumanagement.rue2e;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TENEMgrInterface;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.core.taskmgr.TETaskInfo;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.TopoUtility;
import com.huawei.nglct.nemgr.f_interface.marinerumanagement.AsnMarineSetRUFixWaveplanReq;
import com.huawei.nglct.nemgr.f_interface.marinerumanagement.AsnMarineSetRUFixWaveplanRsp;
import com.huawei.nglct.nemgr.marine.e2e.util.TEMarineLogInfo;
import com.huawei.nglct.nemgr.marine.e2e.util.TEMarineLogMgrUtil;
import com.huawei.nglct.nemgr.marine.rumanagement.util.TEMarineRUE2EUtil;
import com.huawei.nglct.sysmanager.TEHandleSbiInfo;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.util.ArrayList;
import java.util.List;

import net.quarania.fstru.FStruct;

// 海工项目,设置均衡带宽
public class TERUE2ESetEqualBandwidthHandler {
    /**
     * Task info of the current call; handleRequest sets it first and later reads the sender IP
     * from its message head.
     */
    private TETaskInfo info = null;

    // 设置均衡带宽 2182305
    private static int TECMDCODE_SLM_SET_ROADM_FIX_WAVEPLAN = 2182305;


    /**
     * Returns 2 only when no SubFunc is found and 0 in every other case, including device errors,
     * which appear only in cRsp.result.
     */
    public int handleRequest(FStruct req, FStruct rsp, TaskMgr tm, TETaskInfo info) {
        TELogFactory.getNormalLogger().info("TERUE2EQueryRUWSSBackupHandler begin !");
        AsnMarineSetRUFixWaveplanReq cReq = (AsnMarineSetRUFixWaveplanReq) req;
        AsnMarineSetRUFixWaveplanRsp cRsp = (AsnMarineSetRUFixWaveplanRsp) rsp;
        this.info = info;

        int lineId = cReq.lineId.intValue();

        int neId = cReq.neId.intValue();

        int userId = cReq.userId.intValue();

        // The raw address is parsed later by skipping two characters and reading hex, so "0x1A"
        // gives 26. Shorter or non-hex input throws NumberFormatException.
        String address = new String(cReq.address);

        int wpTypeId = cReq.wpTypeId.intValue();

        // Converted below by multiplying by 1000, dividing by 3.125 and truncating toward zero;
        // "196.0" gives 196000 / 3.125 = 62720. Text that is not a number makes Double.valueOf
        // throw.
        String initCenterFreq = new String(cReq.initCenterFreq);

        int bandWidthParm = cReq.bandWidthParm.intValue();

        int waveChannelSum = cReq.waveChannelSum.intValue();

        int mode = cReq.mode.intValue();

        // RU地址 处理
        int addressInt = Integer.parseInt(address.substring(2), 16);

        //initCenterFreq处理 initCenterFreq = INT(initCenterFreq * 1000 /3.125 )
        int initCenterFreqInt = (int) (Double.valueOf(initCenterFreq) * 1000 / 3.125);

        // 定义参数实体模型DataInterface
        Datainterface din = new Datainterface();
        BussinessParams bus = new BussinessParams();
        din.setBussinessParams(bus);
        // A single row carries all seven params; their names are the keys the SubFunc receives.
        RowParams rp = new RowParams();
        bus.addRowParams(rp);
        Param p = null;

        p = new Param("lineID", String.valueOf(lineId));
        rp.addParam(p);

        p = new Param("address", String.valueOf(addressInt));
        rp.addParam(p);

        // The request's wpTypeId is sent under the name wpID.
        p = new Param("wpID", String.valueOf(wpTypeId));
        rp.addParam(p);

        p = new Param("initCenterFreq", String.valueOf(initCenterFreqInt));
        rp.addParam(p);

        p = new Param("bandWidthParm", String.valueOf(bandWidthParm));
        rp.addParam(p);

        p = new Param("waveChannelSum", String.valueOf(waveChannelSum));
        rp.addParam(p);

        p = new Param("testMode", String.valueOf(mode));
        rp.addParam(p);

        Datainterface allData = null;

        // sfid 下发命令代码
        int sfid = TECMDCODE_SLM_SET_ROADM_FIX_WAVEPLAN;

        SubFunc subFunc = null;
        try {
            // A lookup exception is logged and then treated like a null SubFunc.
            subFunc = TECreateObjectFactory.getSubFunc(neId, sfid);
        } catch (Exception e1) {
            TELogFactory.getNormalLogger().error("performBussinessProcess fail!",e1);
        }
        if (subFunc == null) {
            TELogFactory.getNormalLogger().info("TERUE2ESetEqualBandwidthHandler fail!subFunc is null ");
            // 前台消息队列中存储返回错误码
            cRsp.result.isSuccess = false;
            // Fails before any SBI handling or business call reaches the NE.
            cRsp.result.setRetCode(37926);
            return 2;
        }

        // Runs before the command is executed, for the same NE id.
        TEHandleSbiInfo.getInstance().handleSBIConnectOnInter(neId);

        // The user id is sent as a string along with the converted sender IP. The overall error
        // code that follows is parsed as an int, with "0" meaning success.
        allData = processBeanBussiness(neId, subFunc, din, String.valueOf(userId), TopoUtility.ipToString(this.info.getMsgHead().senderProcIP));

        // 根据allData中result.errCodeStr判断是否继续执行
        int err = Integer.parseInt(allData.getErrorMessage().getErrorcode());
        TELogFactory.getNormalLogger().info("TERUE2ESetEqualBandwidthHandler result is -> " + err);

        // 返回码不为0,表示发送失败,拼装报文
        if (err != 0) {

            // 前台消息队列中存储返回错误码
            cRsp.result.isSuccess = false;

            // A row error on the first row overrides the overall code; overall "5" with row error
            // "1234" yields retCode 1234.
            if ((null != allData.getBussinessParams()) && (0 != allData.getBussinessParams().getRowParamsCount())
                    && (0 != allData.getBussinessParams().getRowParams()[0].getRowErrorsCount())) {
                RowParams[] rowparam = allData.getBussinessParams().getRowParams();
                err=Integer.valueOf(rowparam[0].getRowErrors(0).getErrorMessage().getErrorcode());
            }
            cRsp.result.setRetCode(err);
        } else {
            // 命令执行成功，前台消息队列中存储返回成功码
            cRsp.result.isSuccess = true;
            cRsp.result.setRetCode(0);
        }

        TELogFactory.getNormalLogger().info("TERUE2ESetEqualBandwidthHandler end !");
        return 0;
    }


    /**
     * A null class mapping selects TENEExplorerBean; otherwise the named class is instantiated by
     * reflection. A failure is logged and results in null being returned.
     */
    private static Datainterface processBeanBussiness(int neid, SubFunc subFunc, Datainterface inputData,
                                                      String nmUser, String ipAddress) {
        Datainterface allData = null;
        String classMapping = subFunc.getClassMapping();
        TENEMgrInterface neMgrBean = null;
        if (classMapping == null) {
            neMgrBean = new TENEExplorerBean();
        } else {
            try {
                // Needs an accessible no-argument constructor and a class implementing
                // TENEMgrInterface; otherwise the exception or failed cast is logged in the catch.
                neMgrBean = (TENEMgrInterface) (TENEMgrInterface) (Class.forName(classMapping)).newInstance();
            } catch (Exception e) {
                TELogFactory.getNormalLogger().error(e.toString());
            }
        }
        if (null != neMgrBean) {
            allData = neMgrBean.performBussinessProcess(neid, subFunc, inputData, null, nmUser, ipAddress);
        }
        return allData;
    }

    // 记录日志信息
    private List<TEMarineLogInfo> getLogInfo(AsnMarineSetRUFixWaveplanReq req, AsnMarineSetRUFixWaveplanRsp rsp,
                                             TETaskInfo info) {
        // Builds one log entry whose operated object is the raw address string from the request.
        TEResourceUtil res = TEMarineRUE2EUtil.getRUE2EUtilInstance().getLogRes();
        List<TEMarineLogInfo> logInfoList = new ArrayList<TEMarineLogInfo>();
        String address = new String(req.address);
        // 记日志
        TEMarineLogInfo logInfo = new TEMarineLogInfo();
        logInfo.setCmdID(info.getMsgHead().cmdCode);
        logInfo.setOperateName(res.getString("bondLine")); // 操作对象描述
        logInfo.setOperateObject(address); // 操作对象
        // Uses retCode from the response, so call this only after handleRequest has set it.
        int ret = rsp.result.retCode.intValue(); // 错误码
        logInfo.setResult(ret);
        logInfo.setOperateDesc(this.getErrDetail(req));
        logInfo.setErrCode(ret);
        logInfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(ret)); // 错误信息国际化
        logInfoList.add(logInfo);
        return logInfoList;
    }

    // 每个属性的值写到日志中desc中
    private String getErrDetail(AsnMarineSetRUFixWaveplanReq req) {
        TEResourceUtil res = TEMarineRUE2EUtil.getRUE2EUtilInstance().getLogRes();
        // Starts with the RU_NAME label and the raw address, then adds the lineIDStr label and a
        // colon.
        StringBuilder logDetailSB = new StringBuilder(res.getString("RU_NAME"));
        logDetailSB.append(":").append(new String(req.address)).append("; ");
        logDetailSB.append(res.getString("lineIDStr")).append(":");
        return logDetailSB.toString();
    }

    // 操作日志，写入sysmgr
    private void writeLog(int userID, String ipAddress, List<TEMarineLogInfo> logInfoList) {
        // Forwards the user id, IP and entries unchanged to TEMarineLogMgrUtil.
        TEMarineLogMgrUtil.writeLog(userID, ipAddress, logInfoList);
    }
}
