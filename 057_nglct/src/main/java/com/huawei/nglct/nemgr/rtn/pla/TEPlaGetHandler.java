/*
 * Answers a LAG group query for one NE and fills an AsnPTNGetXDSLPortResRsp with the groups found.
 * It looks the NE up in the NE list, asks for an SBI connection when the NE is not logged in, and
 * picks a command code and query bean by NE type. It then builds a single input row that asks for
 * every group and runs the bean's business process. The result is accepted only when the output
 * holds row params; fillResData then turns each returned row into one port entry and sets the
 * result code.
 */
package com.huawei.nglct.nemgr.rtn.pla;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.core.taskmgr.handler.TEWNEMgrHandler;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nemgr.f_interface.ptn.infconfig.AsnPTNCommonPort;
import com.huawei.nglct.nemgr.f_interface.ptn.infconfig.dsl.AsnPTNGetXDSLPortResReq;
import com.huawei.nglct.nemgr.f_interface.ptn.infconfig.dsl.AsnPTNGetXDSLPortResRsp;
import com.huawei.nglct.nemgr.rtn.pla_smart.TEQueryPLABean_Smart;
import com.huawei.nglct.sysmanager.TEHandleSbiInfo;
import com.huawei.nglct.util.string.TEStringUtils;

import java.math.BigInteger;

import net.quarania.fstru.FStruct;

import org.slf4j.Logger;

/**
 * RTN LAG组查询处理类, 按网元类型选用TEQueryPLABean或TEQueryPLABean_Smart完成查询.
 */
public class TEPlaGetHandler extends TEWNEMgrHandler {
    /**
     * Logs the request when handling starts and the filled response when it succeeds.
     */
    private static final Logger e2eLogger = TELogFactory.getE2ELogger();

    /**
     * RTN查询LAG组的命令码
     */
    public final static int TECMDCODE_RTN_QUERY_PLA_GROUP = 2179777;

    /**
     * RTN查询LAG-EX组的命令码
     */
    public final static int TECMDCODE_RTN_QUERY_PLA_GROUP_EXT = 2180150;

    /**
     * Returns 2 when the NE is not in the NE list, 0 once the response is filled, and -1 when the
     * bean output has no row params, in which case rsp is left untouched.
     */
    @Override
    protected int handleRequestImpl(FStruct qReq, FStruct qRsp, TaskMgr tm) {
        int errorCode = -1;
        AsnPTNGetXDSLPortResReq req = (AsnPTNGetXDSLPortResReq)qReq;
        AsnPTNGetXDSLPortResRsp rsp = (AsnPTNGetXDSLPortResRsp)qRsp;
        int neid = req.neID.intValue();
        e2eLogger.info("handleRequestImpl: begin: req->" + req.toString()); //$NON-NLS-1$
        TENEExplorerBean bean = null;
        TENE neObjPlaFo = TENEListMgr.getInstance().getNE(neid);
        if (null == neObjPlaFo) {
            TELogFactory.getNormalLogger().info("The NE Not Fount in NEList:" + neid); //$NON-NLS-1$
            return 2;
        }
        // Any log status other than 1 triggers an SBI connect on this NE before the query is sent;
        // the query goes ahead whatever that call does.
        if (1 != neObjPlaFo.getLogStatus()) {
            TEHandleSbiInfo.getInstance().handleSBIConnectOnInter(neid);
        }
        int neType = neObjPlaFo.getNEType();
        SubFunc subFunc;
        // NE types 95, 92 and 115 use the extended command code with TEQueryPLABean_Smart, and
        // every other type uses the plain code with TEQueryPLABean; both anonymous beans turn off
        // operation logging for this read-only query.
        if (neType != 95 && 
            (neType != 92 && neType != 115)) {
            subFunc = createSubFunc(neid, TECMDCODE_RTN_QUERY_PLA_GROUP);
            bean = new TEQueryPLABean() {
                @Override
                public boolean isNeedOperationlog() {
                    return false;
                }
            };
        } else {
            subFunc = createSubFunc(neid, TECMDCODE_RTN_QUERY_PLA_GROUP_EXT);
            bean = new TEQueryPLABean_Smart() {
                @Override
                public boolean isNeedOperationlog() {
                    return false;
                }
            };
        }
        Datainterface inputData = createInputData(neid);
        // A fresh empty Datainterface is passed as the second data argument, and both trailing
        // arguments are null.
        Datainterface outputData = bean.performBussinessProcess(neid, subFunc, inputData, new Datainterface(),
                                                                null, null);
        // All three levels must be non-null before fillResData is called, because it iterates the
        // row params directly.
        if (null != outputData && null != outputData.getBussinessParams()
            && null != outputData.getBussinessParams().getRowParams()) {
            fillResData(outputData, rsp);
            e2eLogger.info("handleRequestImpl: end. rsq->" + rsp.toString()); //$NON-NLS-1$
            return 0;
        } else {
            return errorCode;
        }
    }

    /**
     * Error code "0" or "1" counts as success; any other code is parsed as a long into retCode.
     * Only rows with a non-empty ggroupid become entries, with slotID taken from the group id and
     * portID from the group type. For example, ggroupid "3" with ggrouptype "" gives slotID 3 and
     * portID 0.
     */
    private void fillResData(Datainterface outputData, AsnPTNGetXDSLPortResRsp rsp) {
        String errCode = outputData.getErrorMessage().getErrorcode();
        if ("0".equals(errCode) || "1".equals(errCode)) {
            for (RowParams rows : outputData.getBussinessParams().getRowParams()) {
                Param ggroupid = rows.getParam("ggroupid");
                Param ggrouptype = rows.getParam("ggrouptype");
                if (!TEStringUtils.isParamEmpty(ggroupid)) {
                    AsnPTNCommonPort pla = new AsnPTNCommonPort();
                    pla.slotID = BigInteger.valueOf(Long.parseLong(ggroupid.getValue()));
                    int gtype = 0;
                    // A missing, null or empty group type falls back to 0 instead of being parsed.
                    if (null != ggrouptype && null != ggrouptype.getValue() && !"".equals(ggrouptype.getValue())) {
                        gtype = Integer.parseInt(ggrouptype.getValue());
                    }
                    pla.portID = BigInteger.valueOf(gtype);
                    rsp.portList.add(pla);
                }
            }
            rsp.result.isSuccess = true;
            rsp.result.retCode = BigInteger.valueOf(0);
        } else {
            rsp.result.isSuccess = false;
            rsp.result.retCode = BigInteger.valueOf(Long.parseLong(errCode));
        }
    }

    /**
     * Builds one row holding the NE id and ggroupid "0", which asks the bean for every group at
     * once.
     */
    private Datainterface createInputData(int neID) {
        Datainterface inputData = new Datainterface();
        BussinessParams bussiness = new BussinessParams();
        inputData.setBussinessParams(bussiness);
        RowParams rowparams = new RowParams();
        appendParam(rowparams, "neid", String.valueOf(neID));
        appendParam(rowparams, "ggroupid", "0"); // 0 标识查询所有
        bussiness.addRowParams(rowparams);
        return inputData;
    }

    private void appendParam(RowParams rowParams, String paramName, String paramValue) {
        Param param = null;
        param = new Param();
        param.setName(paramName);
        param.setValue(paramValue);
        rowParams.addParam(param);
    }

    /**
     * 创建子任务<br/>
     * @param neID 网元ID
     * @param sfid 子任务ID
     * @return SubFunc 子任务
     */
    public static SubFunc createSubFunc(int neID, int sfid) {
        // Returns null when the factory throws; the error is logged and not rethrown.
        SubFunc subFunc = null;
        try {
            subFunc = TECreateObjectFactory.getSubFunc(neID, sfid);
        } catch (Exception e) {
            TELogFactory.getE2ELogger().error("createSubFunc: Get SubFunc fail!", e);
        }
        return subFunc;
    }
}
