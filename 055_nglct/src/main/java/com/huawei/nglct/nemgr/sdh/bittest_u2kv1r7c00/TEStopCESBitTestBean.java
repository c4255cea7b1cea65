/*
 * Stops a CES bit error test on one port. The command is chosen the same way as for a start, from
 * board support for the new PRBS command and the port mode. After the reply, handleMessage checks
 * the first fault code and, only when it is 0, marks the test's entries in TECESBitTestCache and
 * TEBitTestCache with state 0. TERefreshTableDataBean then reports the stopped state once and
 * removes the first entry. writeLog records slot, port and, where supported, the CPRI path.
 */
package com.huawei.nglct.nemgr.sdh.bittest_u2kv1r7c00;

import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nemgr.necommon.TEOperationLogUtility;
import com.huawei.nglct.nemgr.sdh.bittest.TEBitTestCache;
import com.huawei.nglct.nemgr.sdh.bittest.TEBitTestData;
import com.huawei.nglct.nemgr.sdh.bittest.TEBitTestUtility;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.io.File;
import java.util.ArrayList;

public class TEStopCESBitTestBean extends TENEExplorerBean {
    
    private static final String LANGUAGE = TESysManagerBean.getInstance().getlanguage();
    
    private static final String BASE_PATH = "sdh"+File.separator + "res" + File.separator;
    
    private static final String STRING_SOURCE =  BASE_PATH+"bittest" + File.separator + "bittestres_"+LANGUAGE+".ini";
    
    private TEResourceUtil resourceUtil = null;
    
    private  boolean isSupportNewPrbs = false;
    
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData, String user,
            String ipAddress) {
        
        String portMode = inputData.getBussinessParams().getRowParams(0).getParam("portmode").getValue();
        RowParams rowpara = inputData.getBussinessParams().getRowParams(0);
        int slotid = Integer.parseInt(rowpara.getParam("slotid").getValue());
        isSupportNewPrbs = TEBitTestUtility.isSupportNewPrbsCommand(neid, slotid);
        // The new PRBS command takes priority over the port mode, just as when a test is started.
        if (isSupportNewPrbs) {
            subFunc.getQxMapping(0).setContent("NSCMD_CFG_SET_IF_PRBS_EN");
        } else {
            // Mode "1" and other modes keep the mapping content they already have.
            if ("0".equals(portMode)) {
                subFunc.getQxMapping(0).setContent("NSCMD_CFG_BIT_TEST_EX2_WBID");
  
            }else if ("2".equals(portMode)) {
                
                Param isE1PRBSTest = inputData.getBussinessParams().getRowParams(0).getParam("isE1PRBSTest");
                // A missing isE1PRBSTest flag, or any value other than "1", selects the interface
                // bit test command.
                if (isE1PRBSTest!=null && isE1PRBSTest.getValue().equals("1")) {
                    subFunc.getQxMapping(0).setContent("NSCMD_CFG_SET_MV_E1PRBS_TEST_EX");
                } else {
                    subFunc.getQxMapping(0).setContent("NSCMD_CFG_SET_IF_BITTEST_EX_WBID");
                }
                
            }            
        }
        
        return super.performBussinessProcess(neid,  subFunc, inputData, memeryData, user,
                ipAddress);
    }

    
    public void writeLog(int neid,SubFunc subfunc,Datainterface inputData,String user,String ipAddress,Datainterface outputData){
        // The resource must be loaded before getOperaStr, which reads every label from
        // resourceUtil.
        resourceUtil = TEGetFilePath.getResource(neid, STRING_SOURCE);
        TEOperationLogUtility.setOperaStr(getOperaStr());
        TEOperationLogUtility.writeLog( neid, subfunc, inputData, user, ipAddress, outputData);
        
    }
    
    /**
     * Builds text such as the slot label plus 3, separator, then the port label plus 1, from the
     * inherited inputData. A path part is appended only on NEs with multi-CPRI support and when
     * the row has a pathid.
     */
    private String getOperaStr(){
        String des = "";
        String word_saperate_comma = resourceUtil.getString("word_saperate_comma");

        RowParams rowpara = inputData.getBussinessParams().getRowParams(0);
        Param para = rowpara.getParam("slotid");
        int slotid = Integer.parseInt(para.getValue());
        para = rowpara.getParam("portid");
        int portid = Integer.parseInt(para.getValue());
        des = des + resourceUtil.getString("slot") + slotid + word_saperate_comma
                + resourceUtil.getString("port") + portid;
        
        if (TESpecialAttrMgr.getInstance().isNESupport(neid, 
                "TE_FUNC_CPRI_MODE_SETTING", "TE_ATTR_SUPPORT_MUTIL_CPRI")) {
            Param pathidParam = rowpara.getParam("pathid");
            if (null != pathidParam) {
                int pathid = Integer.parseInt(pathidParam.getValue());
                des = des + word_saperate_comma + resourceUtil.getString("pathid")
                        + resourceUtil.getString("cpripathid" + pathid);
            }

        }

        return des;
    
    }
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc) {
        outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList);
        // Reads only the first fault of the first operation's first output. A non-zero code leaves
        // both caches unchanged, so the test still shows as running.
        Operation operation = (Operation) operationList.get(0);
        Output output = operation.getOutput(0);
        int faultCode = Integer.parseInt(output.getFault(0).getCode());
        if (faultCode == 0) {
            handleData(inputData);
        }

    }

    private void handleData(Datainterface inputData) {
        RowParams rowpara = inputData.getBussinessParams().getRowParams(0);
        Param para = rowpara.getParam("slotid");
        int slotid = Integer.parseInt(para.getValue());
        // The NE id is taken from the input row's neid param, not from the inherited field, so the
        // row must carry it.
        para = rowpara.getParam("neid");
        int neid = Integer.parseInt(para.getValue());
        para = rowpara.getParam("portid");
        int portid = Integer.parseInt(para.getValue());
        TECESBitTestData testdata = TECESBitTestCache.getInstance().getBitTestCache(neid, slotid, portid);
        if (testdata != null) {
            // Only the state changes; the entry stays so the refresh bean can report the stopped
            // test before removing it.
            testdata.setTestState(0);
        }
        String portName = TEBitTestUtility.getPortName(neid, slotid,portid);
        // The TEBitTestCache entry is looked up by a key built from NE, slot and port without a
        // path.
        TEBitTestData testdata1 = TEBitTestCache.getInstance().getCahce(portName);
        if (testdata1 != null) {

            testdata1.setTeststate(0);
        }

    }
}
