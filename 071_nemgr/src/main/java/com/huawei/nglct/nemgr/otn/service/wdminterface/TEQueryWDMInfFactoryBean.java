/*
 * Picks one of two WDM query beans from the "queryflag" parameter in the first input row, runs it,
 * and returns its output unchanged. If that output reports error code "0", it also sends a
 * board-state refresh notification for the same NE to clients. getQueryFlag supplies the choice
 * and notifyClient sends the notification.
 */
package com.huawei.nglct.nemgr.otn.service.wdminterface;

import com.huawei.nglct.common.TENEMgrInterface;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.trans.fasn.asn_bscfg.ems_bscfg_circuitpack.AsnQueryNeCPStateReq;
import com.huawei.trans.gnlcfg.service.explorer.TEGenCfgQueryBean;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.imap.MdpSessionImpl;

import java.math.BigInteger;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 功能描述：查询W32刀片的WDM信息参数
 */
public class TEQueryWDMInfFactoryBean implements TENEMgrInterface {
    /**
     * 日志对象
     */
    private final Logger logger = LoggerFactory.getLogger(TEQueryWDMInfFactoryBean.class);
    /**
     * 查询设备参数
     */
    private static final int QUERY_FROM_NE = 1;

    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
        Datainterface memeryData, String user, String ipAddress) {
        // 是否查询参数标识，值为 0 时通过从表库一次获取；值为 1 时通过以太网向单板逐条查询参数内容
        int queryflag = getQueryFlag(inputData);
        TEGenCfgQueryBean bean = null;
        // A flag of 1, including the default when none is given, queries the board through
        // TEV8QueryWDMInfOnIBean; every other value, such as 0, goes to TEV8GetWDMInfBean.
        if (queryflag == QUERY_FROM_NE) {
            bean = new TEV8QueryWDMInfOnIBean();
        } else {
            bean = new TEV8GetWDMInfBean();
        }
        Datainterface outputData = bean.performBussinessProcess(neid, subFunc, inputData, memeryData, user, ipAddress);
        // A null output, a null error message or any code other than "0" skips the notification.
        if (null != outputData && null != outputData.getErrorMessage()
            && outputData.getErrorMessage().getErrorcode().equals("0")) {
            notifyClient(neid);
        }
        return outputData;
    }

    private void notifyClient(int neid) {
        AsnQueryNeCPStateReq neStateRefreshNtf = new AsnQueryNeCPStateReq();
        neStateRefreshNtf.userID = BigInteger.ZERO;
        neStateRefreshNtf.neID = BigInteger.valueOf(neid);
        try {
            MdpSessionImpl session = new MdpSessionImpl();
            // A failed send is only logged, so the query result is still returned to the caller.
            session.sendMessageToClient(0x00203153, neStateRefreshNtf);
        } catch (VMFException e) {
            logger.error("notifyClient refresh board state failed!", e);
        }
    }

    private int getQueryFlag(Datainterface inputData) {
        // Falls back to QUERY_FROM_NE when the input, its business params, its first row or the
        // "queryflag" param is missing; a present but non-numeric value makes Integer.parseInt
        // throw NumberFormatException out of performBussinessProcess.
        int queryflag = QUERY_FROM_NE;
        if (null != inputData) {
            BussinessParams bussiness = inputData.getBussinessParams();
            if (null != bussiness && 0 < bussiness.getRowParamsCount()) {
                Param param = bussiness.getRowParams(0).getParam("queryflag");
                if (null != param) {
                    String flagStr = param.getValue();
                    queryflag = Integer.parseInt(flagStr);
                }
            }
        }
        return queryflag;
    }

    public boolean isNeedOperationlog() {
        return false;
    }
}
