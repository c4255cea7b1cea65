/*
 * Deletes one or more EXC crosses on an NE, one per input row. performBussinessProcess first
 * stores the neid and sub-function. It then copies each row's slot, port, path and level into
 * parallel arrays while rewriting the rows' path params to NE-side path IDs. Next it runs
 * preProcess, which queries the NE's SNCP protection pairs and sends a delete for the pair tied to
 * a cross between two auto-create boards, all before the superclass processing runs. getOperation
 * wraps the superclass's operation list in a transaction with the verify step moved last, and
 * handleMessage drops each successfully deleted cross from the shared EXC cache.
 */
package com.huawei.nglct.nemgr.ngwdm.exc;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.neinterface.neadapter.TECommuNEMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.ngwdm_pub.TEOTNModelShowPathMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * <strong>Purpose</strong>: Delete specified exc(s)<br>
 * <strong>Function</strong>:delete specified exc(s)<br>
 * 
 */
public class TEDeleteEXC extends TECommonWriteLogBean {
    /**
     * Parallel per-row arrays, indexed like the input RowParams and filled by
     * setExcArrayFromInput; the path arrays keep the values parsed from the rows before they are
     * converted to NE path IDs.
     */
    protected int[] srcSlotID = null;

    protected int[] srcPortNO = null;

    protected int[] srcPath = null;

    protected int[] snkSlotID = null;

    protected int[] snkPortNO = null;

    protected int[] snkPath = null;

    protected int[] level = null;

    /**
     * Shared singleton cache; handleMessage removes deleted crosses from it.
     */
    private TEExcCacheDataMgr excCacheMgr = TEExcCacheDataMgr.getInstance();
    
    /**
     * Protection pairs of service type 529, keyed by the protection group number string;
     * initSNCPMap fills the map and deleteAutoCreateExc searches it.
     */
    private Map<String,TESNCPObjectInfo> odu1SncpMap = new HashMap<String,TESNCPObjectInfo>();

    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData, String user, String ipAddress) {
        // The neid and subfunc fields must be set before the steps below, because
        // setExcArrayFromInput and initSNCPMap read the fields, not the arguments.
        this.neid = neid;
        this.subfunc = subFunc;
        RowParams[] rowParams = inputData.getBussinessParams().getRowParams();
        
        // Must run before preProcess, which indexes the arrays this call fills.
        setExcArrayFromInput(rowParams);
        
        // A non-zero result stops the delete and returns an error output instead of the superclass
        // result; preProcess in this class always returns 0.
        int ret = preProcess(neid, rowParams);
        if (ret != 0) {
            return addReturnErrCode(neid, ret);
        }
        return super.performBussinessProcess(neid, subFunc, inputData, memeryData, user, ipAddress);
    }

    protected int preProcess(int neid, RowParams[] rowParams) {
        initSNCPMap();
        for (int i = 0; i < rowParams.length; i++) {
            // Only a cross whose source and sink boards are both auto-create types gets its SNCP
            // pair deleted. Both paths are converted from the array values to NE path IDs so that
            // they compare with the NE output values stored by initSNCPMap.
            if (TEWDMEXCUtil.isAutoCreateBoard(TEConfigurationDataMgr.getInstance().getBoardType(
                    neid, srcSlotID[i]))
                    && TEWDMEXCUtil.isAutoCreateBoard(TEConfigurationDataMgr.getInstance()
                            .getBoardType(neid, snkSlotID[i]))) {
                deleteAutoCreateExc(srcSlotID[i], srcPortNO[i], TEWDMEXCUtil.convertPathIDNM2Ne(neid, srcSlotID[i], srcPortNO[i], srcPath[i]),
                        snkSlotID[i], snkPortNO[i], TEWDMEXCUtil.convertPathIDNM2Ne(neid, snkSlotID[i], snkPortNO[i], snkPath[i]));
            }
        }
        return 0;
    }

    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc) {
        try {
            int len = operationList.size();
            for (int i = 0; i < len; i++) {
                Operation oper = (Operation) operationList.get(i);
                // Only delete-cross operations that returned output are examined. The code of the
                // first output's first fault is read, and 0 means the NE accepted the delete.
                if (oper.getName().equals("NSCMD_CFG_NGWDM_DEL_XC") && oper.getOutputCount() > 0) {
                    int faultCode = Integer.parseInt(oper.getOutput(0).getFault(0).getCode());
                    if (0 == faultCode) {
                        // The cache key uses the sink slot, port and path, with level as the
                        // service type. The path read from the Input is an NE path ID, so it is
                        // converted back to the NM form before the key is built.
                        int slotid = Integer.parseInt(oper.getInput().getPartValue("snkSlotID"));
                        int portid = Integer.parseInt(oper.getInput().getPartValue("snkPortNO"));
                        int pathid = Integer.parseInt(oper.getInput().getPartValue("snkPath"));
                        pathid =TEWDMEXCUtil.convertPathIDNe2NM(neid, slotid, portid, pathid);
                        int sevType = Integer.parseInt(oper.getInput().getPartValue("level"));
                        ExcResourceKey exc = new ExcResourceKey(neid, slotid, portid, pathid, sevType);
                        excCacheMgr.removeExc(exc);
                    }
                }
            }
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error(
                    "Delete Exc Cache Error! :\n",e);
        }
        super.handleMessage(neid, operationList, subfunc);
    }

    /**
     * Sends one query for SNCP protection-pair cross parameters with a timeout argument of 10 and,
     * on return code 0, reads every output row. Rows without pgno are skipped, and only rows whose
     * serviceType parses to 529 are kept. Rows sharing a pgno merge into one object: protectUnit
     * "2" fills its protect side and any other value fills its work side. For example, two rows
     * with pgno "5" and protectUnit "1" and "2" give one entry holding both sides.
     */
    private void initSNCPMap() {
        ArrayList operListAutoExc = new ArrayList();
        Operation oper = TECreateObjectFactory.getOperation(neid,
                "NSCMD_OPS_GET_SNCPS_PROTPAIR_XCPARA");
        operListAutoExc.add(oper);
        OperationResult result = TECommuNEMgr.getInstance().sendCommand(neid,
                operListAutoExc, 10, subfunc);
        String pgno, protectUnit, serviceType, sourceSlot, sourcePort, sourcePath, sinkSlot, sinkPort, sinkPath;
        if(result.retCode == 0){
            Output[] outputs = oper.getOutput();
            for (int i = 0, iLength = outputs.length; i < iLength; i++) {
                pgno = outputs[i].getPartValue("pgno");
                if(null == pgno){
                    continue;
                }
                protectUnit = outputs[i].getPartValue("protectUnit");
                serviceType = outputs[i].getPartValue("serviceType");
                sourceSlot = outputs[i].getPartValue("sourceSlot");
                sourcePort = outputs[i].getPartValue("sourcePort");
                sourcePath = outputs[i].getPartValue("sourcePath");
                sinkSlot = outputs[i].getPartValue("sinkSlot");
                sinkPort = outputs[i].getPartValue("sinkPort");
                sinkPath = outputs[i].getPartValue("sinkPath");
                                
                if(529 == Integer.parseInt(serviceType)){
                    // A new object gets the group ID, but an entry already stored for the same
                    // pgno replaces it, so the side filled by an earlier row is kept.
                    TESNCPObjectInfo sncpObj = new TESNCPObjectInfo();
                    sncpObj.setProtectGroupId(Integer.parseInt(pgno));
                    if(odu1SncpMap.containsKey(pgno)){
                        sncpObj = odu1SncpMap.get(pgno);
                    }
                    if("2".equals(protectUnit)){
                        sncpObj.setProtectSinkPath(Integer.parseInt(sinkPath));
                        sncpObj.setProtectSinkPort(Integer.parseInt(sinkPort));
                        sncpObj.setProtectSinkSlot(Integer.parseInt(sinkSlot));
                        sncpObj.setProtectSourcePath(Integer.parseInt(sourcePath));
                        sncpObj.setProtectSourcePort(Integer.parseInt(sourcePort));
                        sncpObj.setProtectSourceSlot(Integer.parseInt(sourceSlot));
                    }else{
                        sncpObj.setWorkSinkPath(Integer.parseInt(sinkPath));
                        sncpObj.setWorkSinkPort(Integer.parseInt(sinkPort));
                        sncpObj.setWorkSinkSlot(Integer.parseInt(sinkSlot));
                        sncpObj.setWorkSourcePath(Integer.parseInt(sourcePath));
                        sncpObj.setWorkSourcePort(Integer.parseInt(sourcePort));
                        sncpObj.setWorkSourceSlot(Integer.parseInt(sourceSlot));
                    }
                    odu1SncpMap.put(pgno, sncpObj);
                }               
            }
        }
    }

    /**
     * Acts only when both ends are on the same slot and the source port number is exactly 20 above
     * the sink port, for example source port 21 and sink port 1 on slot 3. It then looks for the
     * first stored pair whose work or protect source equals this cross's sink slot, port and NE
     * path. It puts that pair's group number into a delete command and sends the command with a
     * timeout argument of 10.
     */
    private void deleteAutoCreateExc(int srcSlotID, int srcPortNO, int srcPath, int snkSlotID,
            int snkPortNO, int snkPath) {
        if (srcSlotID == snkSlotID && srcPortNO - snkPortNO == 20) {
            // Delete the SNCP protection pair whose source matches the sink of this cross
            ArrayList operListDelSncp = new ArrayList();
            Operation oper = TECreateObjectFactory.getOperation(neid,
                    "NSCMD_OPS_DEL_SNCPS_PROTPAIR");
            Iterator<Map.Entry<String,TESNCPObjectInfo>> itor = odu1SncpMap.entrySet().iterator();
            Map.Entry<String, TESNCPObjectInfo> entry = null;
            TESNCPObjectInfo sncpObj = null;
            while(itor.hasNext()){
                entry = itor.next();
                sncpObj = entry.getValue();
                if((sncpObj.getWorkSourceSlot() == snkSlotID &&
                        sncpObj.getWorkSourcePort() == snkPortNO &&
                        sncpObj.getWorkSourcePath() == snkPath) ||
                   (sncpObj.getProtectSourceSlot() == snkSlotID &&
                           sncpObj.getProtectSourcePort() == snkPortNO &&
                           sncpObj.getProtectSourcePath() == snkPath)){
                    
                    // The map key is the pgno string, so it goes straight into the command; break
                    // stops at the first matching pair.
                    oper.getInput().setPartValue("pgno", entry.getKey());
                    break;
                }
            }
            operListDelSncp.add(oper);
            TECommuNEMgr.getInstance().sendCommand(neid, operListDelSncp, 10, subfunc);
        }
    }

    protected boolean isSingletonLog() {
        return false;
    }

    @Override
    public String getDetailInfo(RowParams[] rowParams) {

        // The sizes are only initial capacities; both buffers grow as text is appended.
        StringBuffer operDesc = new StringBuffer(27);

        StringBuffer filePath = new StringBuffer(25);

        // Builds the language-specific resource path from ngwdm, a separator, the resource profile
        // path, exc, a separator, then wdmexcInfo_ followed by the current language and .ini.
        filePath
                .append("ngwdm")
                .append(File.separator)
                .append(TEPathManager.RESOURCE_PROFILE_PATH)
                .append("exc")
                .append(File.separator)
                .append("wdmexcInfo_")
                .append(TESysManagerBean.getInstance().getlanguage())
                .append(".ini");

        TEResourceUtil resngwdm = TEGetFilePath.getResource(neid, filePath);
        // Appends one description per row, reading the row params rather than the arrays, and ends
        // each description with a space.
        for (int i = 0; i < rowParams.length; i++) {
            int srcSlotID = Integer.parseInt(rowParams[i].getParam("srcSlotID").getValue());
            String inSlotName = TEBoardUtil.getShelfBoardName(neid, srcSlotID);
            int snkSlotID = Integer.parseInt(rowParams[i].getParam("snkSlotID").getValue());
            String outSlotName = TEBoardUtil.getShelfBoardName(neid, snkSlotID);
            int srcPortNO = Integer.parseInt(rowParams[i].getParam("srcPortNO").getValue());
            int snkPortNO = Integer.parseInt(rowParams[i].getParam("snkPortNO").getValue());
            String srcPortName = TEConfigurationDataMgr.getInstance().getPortName(neid, srcSlotID,
                    srcPortNO);
            String snkPortName = TEConfigurationDataMgr.getInstance().getPortName(neid, snkSlotID,
                    snkPortNO);
            String srcPath = rowParams[i].getParam("srcPath").getValue();
            String snkPath = rowParams[i].getParam("snkPath").getValue();
            String level = rowParams[i].getParam("level").getValue();
            // Levels outside these eight codes are prefixed with the service-type label and ANY;
            // the level label and the serviceType<level> text still follow for every row.
            if (!level.equals("257") && !level.equals("261")
                    && !level.equals("263") && !level.equals("513")
                    && !level.equals("528") && !level.equals("529")
                    && !level.equals("530") && !level.equals("534")) {
                operDesc.append(resngwdm.getString("serviceType")).append(":")
                        .append("ANY").append(",");
            }
            // Each end reads as board name, port name and display path joined by dashes.
            String srcObj = inSlotName + "-"
                    + srcPortName + "-" + TEOTNModelShowPathMgr.getInstance().getOTNModelShowPath(Integer.parseInt(srcPath));
            String snkObj = outSlotName + "-"
                    + snkPortName + "-" + TEOTNModelShowPathMgr.getInstance().getOTNModelShowPath(Integer.parseInt(snkPath));

            operDesc.append(resngwdm.getString("level")).append(':')
                    .append(resngwdm.getString("serviceType" + level))
                    .append(',').append(resngwdm.getString("srcPath"))
                    .append(':').append(srcObj).append(',')
                    .append(resngwdm.getString("snkPath")).append(':')
                    .append(snkObj).append(' ');
        }
        return operDesc.toString();
    }
    
    @SuppressWarnings("unchecked")
    @Override
    public ArrayList getOperation(int neid, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData) {
        // The superclass list is treated as Operations. Each NSCMD_CFG_VERIFY is removed and i is
        // stepped back, so the element shifted into its place is not skipped.
        ArrayList<Operation> res = (ArrayList<Operation>) super.getOperation(neid, subFunc, inputData, memeryData);
        Operation tmp = null;
        Operation veryOper = null;
        for(int i = 0; i< res.size() ; i++){
            tmp = res.get(i);
            if("NSCMD_CFG_VERIFY".equals(tmp.getName())){
                // A clone of the last verify found is kept; if there are several, only that one is
                // added back.
                veryOper = (Operation) tmp.clone();
                res.remove(i);
                i--;
            }
        }
        // The final order is transaction begin, the other operations in their original order, the
        // verify, then commit; for example, [A, VERIFY, B] becomes [BEGIN, A, B, VERIFY, COMMIT].
        if(null != veryOper){
            res.add(veryOper);
        }
        Operation transBegin = TECreateObjectFactory.getOperation(neid,
                "QX5_TRANS_BEGIN");
        Operation transEnd = TECreateObjectFactory.getOperation(neid,
                "QX5_TRANS_COMMIT");
        res.add(0, transBegin);
        res.add(transEnd);
        return res;
    }

    /**
     * Reallocates all seven arrays to the row count, then scans each row's params from index 1, so
     * the first param of a row is never read here. Names match case-insensitively, and a name
     * missing from a row leaves that array slot at 0. After the scan, the row's srcPath and
     * snkPath params are overwritten with NE path IDs converted from the values just parsed, while
     * the arrays keep the original values.
     */
    protected void setExcArrayFromInput(RowParams[] rowParams) {
        int lenRow = rowParams.length;
        srcSlotID = new int[lenRow];
        srcPortNO = new int[lenRow];
        srcPath = new int[lenRow];
        snkSlotID = new int[lenRow];
        snkPortNO = new int[lenRow];
        snkPath = new int[lenRow];
        level = new int[lenRow];

        int j = 0;
        int len = 0;
        String name = null;
        String value = null;
        Param[] paramArr = null;

        for (int i = 0; i < lenRow; i++) {
            paramArr = rowParams[i].getParam();
            len = paramArr.length;
            for (j = 1; j < len; j++) {
                name = paramArr[j].getName();
                value = paramArr[j].getValue();
                if (name.equalsIgnoreCase("srcSlotID")) {
                    srcSlotID[i] = Integer.parseInt(value);
                }
                if (name.equalsIgnoreCase("srcPortNO")) {
                    srcPortNO[i] = Integer.parseInt(value);
                }
                if (name.equalsIgnoreCase("srcPath")) {
                    srcPath[i] = Integer.parseInt(value);
                }
                if (name.equalsIgnoreCase("snkSlotID")) {
                    snkSlotID[i] = Integer.parseInt(value);
                }
                if (name.equalsIgnoreCase("snkPortNO")) {
                    snkPortNO[i] = Integer.parseInt(value);
                }
                if (name.equalsIgnoreCase("snkPath")) {
                    snkPath[i] = Integer.parseInt(value);
                }
                if (name.equalsIgnoreCase("level")) {
                    level[i] = Integer.parseInt(value);
                }
            }
            // The conversion uses the neid field, so that field must already hold this request's
            // NE.
            rowParams[i].getParam("srcPath").setValue(
                    String.valueOf(TEWDMEXCUtil.convertPathIDNM2Ne(neid, srcSlotID[i],
                            srcPortNO[i], srcPath[i])));
            rowParams[i].getParam("snkPath").setValue(
                    String.valueOf(TEWDMEXCUtil.convertPathIDNM2Ne(neid, snkSlotID[i],
                            snkPortNO[i], snkPath[i])));
        }

    }

    /**
     * Builds an error result with the message for code 2 as the overall error and one row error
     * that carries the message for errCode plus the NE name as the nename param.
     */
    protected Datainterface addReturnErrCode(int neid, int errCode) {
        String nename = TEConfigurationDataMgr.getInstance().getNE(neid).getNEName();
        Datainterface output = new Datainterface();
        output.setBussinessParams(new BussinessParams());
        output.setErrorMessage(TEErrorResourceUtil
                .getErrorMessage(2));
        RowParams rowparams = new RowParams();
        RowErrors error = new RowErrors();
        Param param = new Param("nename", nename);
        error.setErrorMessage(TEErrorResourceUtil.getErrorMessage(errCode));
        error.addParam(param);
        rowparams.addRowErrors(error);
        output.getBussinessParams().addRowParams(rowparams);
        return output;
    }

    @SuppressWarnings("unchecked")
    @Override
    public ArrayList getFilterErrorCodeList() {
        ArrayList errcodeList = new ArrayList();
        if (null != subfunc) {
            errcodeList.addAll(subfunc.getFilterErrCodeList());
        }
        errcodeList.add(Integer.valueOf(42290));
        return errcodeList;
    }
}
