/*
 * Finishes a BFD create once the device reply is known. It stops if the reply carries a non-zero
 * error code. Otherwise it takes the new session id from the reply and queries that session back
 * from the module. It rewrites the queried row's port into a comm port, then saves that row to the
 * database. When the save returns 0 and reporting is enabled, it sends an add-BFD report built
 * from the first saved session object. Any exception is logged at info level and swallowed.
 */
package com.huawei.nglct.nemgr.ptn.bfdmanagement.mooperation;

import com.huawei.network.qasn.m_q_ip_bfd_vrrp_op.QAsnAddBfdRpt;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.core.event.Event;
import com.huawei.nglct.explorer.TEWNEMgrBusinessInterface;
import com.huawei.nglct.po.embeddednemgrmo.ptn.bfd.TEPTNBfdSessionObjMOPO;

import java.util.List;

/**
 * <创建BfdMO融合db的接口>
 */
public class TECreateBfdMoOperation implements TEWNEMgrBusinessInterface
{
    @Override
    public void perfomWNEMgrBussinessProcess(int neID, Datainterface inputData, 
        Datainterface outputData)
    {
        try
        {
            TEBFDPoOperationUtil bfdOpertUtil = TEBFDPoOperationUtil.getInstance();
            
            // The error code stays 0 when the output, its error message, or the code is null or
            // empty. A non-numeric code throws NumberFormatException, which the outer catch
            // handles.
            int errorCode = 0;
            if (null != outputData && null != outputData.getErrorMessage()
                && null != outputData.getErrorMessage().getErrorcode()
                && !outputData.getErrorMessage().getErrorcode().equals(""))
            {
                errorCode = Integer.valueOf(outputData.getErrorMessage()
                    .getErrorcode());
            }
            if (0 != errorCode)
            {
                TELogFactory.getNormalLogger().error(
                    "Create Bfd failed,save db operation terminated!");
                return;
            }
            boolean isRPT = true;
            
            // Reads the first input row, so the input must have at least one row. VRF support is
            // true only for the exact value "1"; a missing param means false.
            RowParams rowParams = inputData.getBussinessParams().getRowParams()[0];
            Param param = rowParams.getParam("supportVrf");
            boolean isSupportVrf = (null != param && "1".equals(param.getValue()));
            rowParams = outputData.getBussinessParams().getRowParams(0);
            // The session id comes from the first output row. If it is missing, an exception is
            // thrown and caught below, so nothing is saved.
            param = rowParams.getParam("sessionid");
            int sessionIndex = Integer.valueOf(param.getValue());
            
            rowParams = inputData.getBussinessParams().getRowParams(0);
            param = rowParams.getParam("isRPT");
            // Reporting defaults to on; only an isRPT value of "0" turns it off.
            if (null != param && "0".equals(param.getValue()))
            {
                isRPT = false;
            }
            
            param = rowParams.getParam("port");
            // The data saved is this fresh query result for the session, not the input parameters.
            Datainterface di = TEBFDPoOperationUtil.getInstance()
                .callQueryBfdModule(neID, sessionIndex, false);
            // The input port is parsed as a long and combined with 255 to give the comm port. That
            // value is written into the first queried row before the save.
            long commPort = TEBFDPoOperationUtil.getCommPort(Long.parseLong(param.getValue()),
                255L);
            TEBFDPoOperationUtil.updateByCommPort(commPort, di.getBussinessParams()
                .getRowParams()[0]);
            TEBfdResultObject bfdResultObject = TEBFDPoOperationUtil.getInstance().saveBfdInfo2DB(
                neID, di, 255, true);
            // The report depends on both reporting being enabled and the save returning result 0.
            if (isRPT && 0 == bfdResultObject.getOpertResult())
            {
                
                QAsnAddBfdRpt rpt = new QAsnAddBfdRpt();
                // The cast assumes the save result object is a non-empty list of session objects;
                // the report uses only its first element.
                @SuppressWarnings("unchecked")
                TEPTNBfdSessionObjMOPO bfdMoPo = ((List<TEPTNBfdSessionObjMOPO>) bfdResultObject.getOpertObj()).get(0);
                // VRF support comes from the request, not from the queried data, so it is set on
                // the object before it is translated into the report entry.
                bfdMoPo.setSupportVrf(isSupportVrf);
                rpt.lstBfdDetailInfo.add(bfdOpertUtil.trans2QasnBfdInfo(neID, bfdMoPo));
                Event event = new Event(TEBFDDataConstant.CREATEBFD_RPT_CMD, rpt);
                bfdOpertUtil.createBfdRptEvent(event);
            }
            
        }
        catch (Exception e)
        {
            // Failures are only logged; the caller receives no error.
            TELogFactory.getNormalLogger().info("[Bfd Module]create bfd save db failed!", e);
        }
    }
    
}
