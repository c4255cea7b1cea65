/*
 * Uploads the virtual port mapping item of an NE by connecting to the NE, querying it, and turning
 * the result into an error code. upLoad first checks the southbound connection and returns that
 * code unchanged if it is nonzero. queryFromDev then resolves the query subfunction and builds one
 * input row per slot whose board type supports virtual port mapping. It runs
 * TEQueryVPortMappingOnV8 in upload mode with the current user ID and the local host address.
 * printLog and getDetailErrorCode derive the returned code from the output and log every row
 * error.
 */
package com.huawei.nglct.nemgr.otn.service.vpportmapping;

import com.huawei.core.util.errorcode.Result;
import com.huawei.core.util.threadlocal.TaskContext;
import com.huawei.nglct.cbb.datamanage.integration.handler.TECIUpLoadHandler;
import com.huawei.nglct.cbb.datamanage.integration.handler.TECfgItem;
import com.huawei.nglct.cbb.datamanage.integration.model.TEDataCfgNEInfo;
import com.huawei.nglct.cbb.datamanage.integration.model.TEDataCfgUploadPara;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nemgr.otn.service.TEOtnServiceCenter;
import com.huawei.nglct.sysmanager.TEHandleSbiInfo;
import com.huawei.trans.basemoadapter.mo.TETransBoard;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 上报虚端口数据的处理类. <br/>
 */
public class TEVPMappingUploadHandler implements TECIUpLoadHandler {
    
    private static final int UPLOAD_ITEM_VP_MAPPING = 589800;
    
    /**
     * Subfunction code used to look up the vport query through TECreateObjectFactory; the info log
     * below reports it when no description is found.
     */
    private static final int TECMDCODE_QUERY_VPORT_INFO = 2180345;
    
    private static final Logger logger = LoggerFactory.getLogger(TEVPMappingUploadHandler.class);
    
    @Override
    public TECfgItem getOperIF(int OperType) {
        return null;
    }
    
    @Override
    public String getItemName() {
        return "vp_mapping";
    }
    
    @Override
    public int getItemID() {
        return UPLOAD_ITEM_VP_MAPPING;
    }
    
    @Override
    public int upLoad(TEDataCfgUploadPara pPara) {
        // The NE ID comes from the old NE info of the upload parameters, and no query is sent
        // unless the connection step returns 0.
        TEDataCfgNEInfo neInfo = pPara.getOldNEInfo();
        int neID = neInfo.getNeID();
        int retCode = TEHandleSbiInfo.getInstance().handleSBIConnectOnInter2(neID);
        if (0 != retCode) {
            logger.error(" TEVPMappingUploadHandler End Login ne fail!", retCode);
            return retCode;
        }
        
        logger.info("Upload vitrual port mapping begin. neID->" + neID);
        
        // A null result here, when no subfunction was found, makes printLog return its fixed
        // nonzero code instead of 0.
        Datainterface outputData = queryFromDev(neID);
        
        retCode = printLog(outputData);
        
        logger.info("Upload vitrual port mapping end. neID->" + neID);
        
        return retCode;
    }
    
    private Datainterface queryFromDev(int neId) {
        SubFunc subFunc = null;
        try {
            // Exceptions from the factory are logged and treated like a missing subfunction, so
            // this method returns null rather than throwing.
            subFunc = TECreateObjectFactory.getSubFunc(neId, TECMDCODE_QUERY_VPORT_INFO);
        }
        catch (Exception e) {
            logger.error("TEVPMappingUploadHandler queryFromDev neid=" + neId, e);
        }
        
        if (null == subFunc) {
            logger.info("Don't found subfunction(sfid = " + TECMDCODE_QUERY_VPORT_INFO
                + ") description in Functions description file!");
            return null;
        }
        Datainterface inputData = buildInputData(neId);
        TEQueryVPortMappingOnV8 bean = new TEQueryVPortMappingOnV8();
        // Upload mode is set before the business process runs; the server IP passed with it is
        // null when the local host cannot be resolved.
        bean.setUpload(true);
        
        return bean.performBussinessProcess(neId, subFunc, inputData, null,
            String.valueOf(TaskContext.getUserID()), getServerIP());
    }
    
    private Datainterface buildInputData(int neId) {
        Datainterface inputData = new Datainterface();
        
        BussinessParams bussinessParams = new BussinessParams();
        RowParams rowparams = null;
        
        // If no board qualifies, the loop adds no rows and the query runs with empty business
        // parameters.
        List<Integer> slotList = getMixedBoardList(neId);
        
        for (Integer slotId : slotList) {
            rowparams = new RowParams();
            rowparams.addParam("neid", String.valueOf(neId));
            rowparams.addParam("slotid", String.valueOf(slotId));
            // Each row queries one slot with vPort and isLogFlag both sent as "0"; e.g. NE 12 with
            // qualifying boards in slots 3 and 5 gives two rows.
            rowparams.addParam("vPort", String.valueOf(0));
            rowparams.addParam("isLogFlag", String.valueOf(0));
            bussinessParams.addRowParams(rowparams);
        }
        
        inputData.setBussinessParams(bussinessParams);
        
        return inputData;
    }
    
    private List<Integer> getMixedBoardList(int neId) {
        List<Integer> slotList = new ArrayList<>();
        Result<List<TETransBoard>> result = TEOtnServiceCenter.getTEMOService().getBoardByNe(neId);
        if (null != result && result.isSucess() && null != result.getResultObj()) {
            for (TETransBoard board : result.getResultObj()) {
                // A board is kept only when its type supports VPORT_ATTR_SUPPORT_VPORT of
                // TE_FUNC_VPORT_MAPPING_MGR; a failed, null or empty board lookup yields an empty
                // list.
                if (TESpecialAttrMgr.getInstance()
                    .isCPSupportByType(board.getType(), "TE_FUNC_VPORT_MAPPING_MGR",
                        "VPORT_ATTR_SUPPORT_VPORT")) {
                    slotList.add(board.getSlotid());
                }
            }
        }
        return slotList;
    }
    
    private int printLog(Datainterface outputData) {
        int errorCode = 0;
        if (null == outputData) {
            // Null output means the query never ran, which is reported with this fixed nonzero
            // code.
            errorCode = 1090646019;
        }
        else {
            // The code is fixed before row errors are logged; logging only reports messages and
            // never changes it.
            errorCode = getDetailErrorCode(outputData);
            if (null != outputData.getBussinessParams()) {
                for (RowParams rowParam : outputData.getBussinessParams().getRowParams()) {
                    if (rowParam.getRowErrorsCount() > 0) {
                        for (RowErrors rowError : rowParam.getRowErrors()) {
                            logger.error("TEVPMappingUploadHandler.query vitrual port mapping error"
                                + rowError.getErrorMessage());
                        }
                    }
                }
                
            }
        }
        return errorCode;
    }
    
    /**
     * get the detail error code<br/>
     * 
     * @param outputData -
     *            the output data after uploading
     * @return Detail error code
     */
    public int getDetailErrorCode(Datainterface outputData) {
        int errorCode = 0;
        // A null top-level code leaves the result 0, and a non-numeric one makes Integer.parseInt
        // throw NumberFormatException.
        if (null != outputData.getErrorMessage().getErrorcode()) {
            errorCode = Integer.parseInt(outputData.getErrorMessage().getErrorcode());
        }
        // A row-level code replaces a nonzero top-level code only with exactly one row whose first
        // row error has a nonzero code; e.g. top "5" with row error "7" returns 7, with row error
        // "0" returns 5, and with two rows returns 5.
        if (null != outputData.getBussinessParams() && errorCode != 0
            && 1 == outputData.getBussinessParams().getRowParamsCount()) {
            RowErrors rowError = outputData.getBussinessParams().getRowParams(0).getRowErrors(0);
            if (null != rowError) {
                int retCode = Integer.parseInt(rowError.getErrorMessage().getErrorcode());
                if (retCode != 0) {
                    errorCode = retCode;
                }
            }
        }
        return errorCode;
    }
    
    /**
     * get server ip<br/>
     * 
     * @return local host address, or null if it cannot be resolved
     */
    private String getServerIP() {
        String ipAdress = null;
        try {
            ipAdress = InetAddress.getLocalHost().getHostAddress();
        }
        catch (UnknownHostException e) {
            logger.info("Fail to get server ip address");
        }
        return ipAdress;
    }
}
