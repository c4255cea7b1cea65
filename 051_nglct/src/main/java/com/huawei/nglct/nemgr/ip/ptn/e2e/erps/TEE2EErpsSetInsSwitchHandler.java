/*
 * Handles a batch request to switch ERPS ring instances on network elements. handleRequestImpl
 * walks each entry, reads the NE ID from its key, derives slot and ERPS IDs from the entry's FDN,
 * and hands them to switchErps. switchErps packs those values into a single-row Datainterface and
 * runs it through the NE manager bean chosen by the sub-function's class mapping. Lookup failures
 * and device row errors are gathered in the shared errList field, which handleRequestImpl attaches
 * to the response together with an overall result code. Entries that succeed are echoed back in
 * the response list.
 */
package com.huawei.nglct.nemgr.ip.ptn.e2e.erps;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoList;
import com.huawei.network.qasn.m_q_nml_erps.QAsnERPSIndex;
import com.huawei.network.qasn.m_q_nml_erps.QAsnERPSSwitch;
import com.huawei.network.qasn.m_q_nml_erps.QAsnSetERPSInsSwitchReq;
import com.huawei.network.qasn.m_q_nml_erps.QAsnSetERPSInsSwitchRsp;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TENEMgrInterface;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.core.taskmgr.handler.TEWNEMgrHandler;
import com.huawei.nglct.nemgr.ip.ptn.e2e.erps.util.TEE2EErpsUtil;

import net.quarania.fstru.FStruct;

import org.slf4j.Logger;

public class TEE2EErpsSetInsSwitchHandler extends TEWNEMgrHandler
{

    private static final Logger LOG = TELogFactory.getE2ELogger();
    /**
     * Set from the request at the start of each handleRequestImpl call and read by switchErps when
     * it calls the manager bean, so it must be assigned before any switch runs.
     */
    private String userID;
    /**
     * Filled by switchErps with one entry for a missing sub-function or for each device row error
     * that has a code; handleRequestImpl puts this same list into the response when anything
     * failed.
     */
    QAsnErrInfoList errList = new QAsnErrInfoList();
    
    /**
     * Always returns 0, and the outcome is carried in rsp.result instead. The response starts with
     * a fresh error list and result 0, so an empty request yields a success response with no
     * entries.
     */
    @Override
    public int handleRequestImpl(FStruct qReq, FStruct qRsp, TaskMgr tm)
    {
        TELogFactory.getE2ELogger().info("handleRequestImpl: handle QAsnSetERPSInsSwitchReq begin.");
    
        QAsnSetERPSInsSwitchReq req = (QAsnSetERPSInsSwitchReq) qReq;
        QAsnSetERPSInsSwitchRsp rsp = (QAsnSetERPSInsSwitchRsp) qRsp;
    
        rsp.result.errList = new QAsnErrInfoList();
    
        userID = String.valueOf(req.userID);
    
        // succ and fail are flags, not counters: each becomes 1 once any entry succeeds or fails,
        // which is all the final result choice needs.
        int succ = 0;
        int fail = 0;
    
        rsp.erpsSwitchList.clear();

        rsp.result.result = 0;

        if (req.erpsSwitchList.isEmpty())
        {
            TELogFactory.getE2ELogger().info("handleRequestImpl: QAsnSetERPSInsSwitchReq.erpsSwitchList is empty!");
            return 0;
        }

        int len = req.erpsSwitchList.size();
        for (int i = 0; i < len; i++)
        {
            QAsnERPSSwitch erpsswitch = (QAsnERPSSwitch) req.erpsSwitchList.get(i);           
            QAsnERPSIndex erpsindex = erpsswitch.erpsIndex;
            int erpsSwitchType = erpsswitch.erpsSwitchType;
            
            int neID = erpsindex.erpsKey.neID;
            // Slot and ERPS IDs are both parsed by the util class from the same FDN bytes, while
            // the NE ID is read directly from the key.
            int slotID = TEE2EErpsUtil.getSlotID(new String(erpsindex.erpsKey.strFDN));
            int erpsID = TEE2EErpsUtil.getErpsID(new String(erpsindex.erpsKey.strFDN));
        
            int result = switchErps(neID, slotID, erpsID, erpsSwitchType);
            if (result == 0)
            {
               succ = 1;
               rsp.erpsSwitchList.add(erpsswitch);
            }
            else
            {
               fail = 1;
            }
        }
        
        // The result code reflects collected error entries and any non-zero return value of
        // switchErps. A failed entry is dropped from the response.
        if (errList.size() > 0 || fail == 1)
        {
            // The result code separates a total failure from a partial one: with three entries
            // where one fails, succ and fail are both 1, giving 1090650121; if all three fail,
            // succ stays 0 and the code is 1090650122.
            rsp.result.errList = errList;
            if (succ == 0)
            {
                rsp.result.result = 1090650122;
            }
            else
            {
                rsp.result.result = 1090650121;
            }
        }
        
        TELogFactory.getE2ELogger().info("handleRequestImpl: handle QAsnSetERPSInsSwitchReq end.");
    
        return 0;
    }

    /**
     * Runs one instance switch through the NE manager bean for sub-function 2179961. Returns the
     * device error code, where 0 means success, or 2 when no sub-function exists for this NE or
     * the manager bean cannot be created.
     * Error details go into errList.
     */
    private int switchErps(int neID, int slotid, int erpsID, int switchtype)
    {
        // err stays 0 only if the bean runs and reports error code 0; a bean creation failure sets
        // it to 2 and skips the business call.
        int err = 0;
        Datainterface din = new Datainterface();
        BussinessParams bus = new BussinessParams();
        din.setBussinessParams(bus);
        RowParams rowParam = new RowParams();
        bus.addRowParams(rowParam);
        Param p = null;
    
        // The keys neid, slotid, erpsid and switchtype are read by the sub-function from the one
        // row; all values are passed as decimal strings.
        p = new Param("neid", String.valueOf(neID));
        rowParam.addParam(p);
        p = new Param("slotid", String.valueOf(slotid));
        rowParam.addParam(p);
        p = new Param("erpsid", String.valueOf(erpsID));
        rowParam.addParam(p);
        p = new Param("switchtype", String.valueOf(switchtype));
        rowParam.addParam(p);

        int sfid = 2179961;//ERPS实例倒换的sfid是2179961(十六进制是0x214379)
        SubFunc subFunc = null;
        try
        {
            subFunc = TECreateObjectFactory.getSubFunc(neID, sfid);
        }
        catch (Exception e1)
        {
            LOG.info("handleRequestImpl:get subFunc fail.");
        }
        // A missing sub-function, whether the factory returned null or threw, is recorded in
        // errList with code 40921 against this NE.
        if (null == subFunc)
        {
            QAsnErrInfo errInfo = new QAsnErrInfo();
            errInfo.objID.add(neID);            
            errInfo.errCode = 40921;
            errList.add(errInfo);
            return 2;//若subFunc为空返回一个失败的值
        }

        String classMapping = subFunc.getClassMapping();
        TENEMgrInterface neMgrBean = null;
        try
        {
            // With no class mapping, the default explorer bean is used. If the bean cannot be
            // created, no error is recorded and the method returns 2.
            if (classMapping == null)
            {
                neMgrBean = (TENEMgrInterface) Class
                        .forName("com.huawei.nglct.explorer.TENEExplorerBean").newInstance();
            }
            else
            {
                neMgrBean = (TENEMgrInterface) Class.forName(classMapping)
                        .newInstance();
            }
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("neMgrBean", e);
            err = 2;
        }
        Datainterface allData = null;
        if (null != neMgrBean)
        {
            allData = neMgrBean.performBussinessProcess(neID, subFunc, din,
                    null, userID, null);
            // The bean's top-level error code becomes the return value; row errors are only read
            // when it is non-zero.
            err = Integer.parseInt(allData.getErrorMessage().getErrorcode());
    
            if (0 != err && null != allData.getBussinessParams()
                    && allData.getBussinessParams().getRowParamsCount() > 0)
            {
                int len = allData.getBussinessParams().getRowParamsCount();
                for (int i = 0; i < len; i++)
                {
                    RowParams vRowParams = allData.getBussinessParams()
                            .getRowParams(i);
                    int jLen = vRowParams.getRowErrorsCount();
                    for (int j = 0; j < jLen; j++)
                    {
                        RowErrors vRowError = vRowParams.getRowErrors(j);
                        ErrorMessage errorMessage = vRowError.getErrorMessage();
                        // Rows with a null or empty error code are skipped, so each errList entry
                        // added here has a numeric code and the row's error text as bytes.
                        if (null == errorMessage.getErrorcode()
                                || "".equals(errorMessage.getErrorcode()))
                        {
                            continue;
                        }
                        QAsnErrInfo errInfo = new QAsnErrInfo();
                        errInfo.objID.add(neID);
                        errInfo.errCode = Integer.parseInt(errorMessage.getErrorcode());
                        errInfo.strOperDesc = errorMessage.getErrorinfo().getBytes();
                        errList.add(errInfo);
                    }
                }
            }
        }
        return err;
    }
    
    
}
