/*
 * Queries OTU group information from a network element and reshapes each returned row for display.
 * performBussinessProcess first calls modifyInputParams, which checks the work mode and, in flex
 * mode, swaps the QX command and adds start and end frequency outputs. It then builds the
 * operations, sends them with a longer timeout and passes the reply to handleMessage.
 * handleMessage turns the occupancy bit mask into localized text and builds a source name, either
 * from a second per-row query by index or by parsing a slot/port string. modifyOutputParams then
 * fills with "-" the frequency or wavelength columns that do not apply to the mode stored in
 * isFlexMode.
 */
package com.huawei.nglct.nemgr.ason.ngwdm.ason_v2r7c02;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.Param;
import com.huawei.nglct.common.functions.QxMapping;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nemgr.ason.ngwdm.ason.TEAsonGetWorkModeBean;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.io.File;
import java.util.ArrayList;

/**
 * 查询OTU组信息，并将占用状态和源端口转换为界面显示格式。
 */
public class TEQueryOtuGroupInfoBean extends TENEExplorerBean {
    
    /**
     * Occupancy status bits tested in handleMessage. Each set bit adds the resource text whose key
     * is "OCCUPIED_" followed by the bit's decimal value, e.g. DEV_OCC 0x20 maps to OCCUPIED_32.
     */
    private static final int ASON_OCC = 0x01;
    
    private static final int ASON_IRON = 0x02;
    
    private static final int ASON_LOWPRIORITY = 0x04;
    
    private static final int ASON_MESH = 0x08;
    
    private static final int DEV_OCC = 0x20;
    
    private static final int DEV_RES = 0x40;
    
    private static final int PRE_CUT = 0x10000000;
    
    private static final int INVALID = 0x100;
    
    private static final int INNERXC_RES = 0x400;
    
    private static final int OCC_BY_EXC_CHANNEL = 0x800;
    
    /**
     * NE error code that getFilterErrorCodeList returns as the only code to filter.
     */
    private static final int QUERY_RESULT_NULL = 40640;
    
    /**
     * Set by modifyInputParams on each request and read again by modifyOutputParams, so both must
     * run in the same request, with the input side first.
     */
    boolean isFlexMode = false;
    
    /**
     * In flex mode, clears the subfunction's QX mappings and adds the flex command with serial
     * number equal to the count read after clearing plus one. It also adds the long outputs
     * startfreq and endfreq so the reply's frequency fields are read. This must run before
     * getOperation, because the operation list is built from this subfunction.
     */
    protected void modifyInputParams() {
        this.isFlexMode = TEAsonGetWorkModeBean.queryWorkMode(neid);
        
        if (this.isFlexMode) {
            this.subfunc.clearQxMapping();
            
            QxMapping qxMapping = new QxMapping();
            qxMapping.setContent("NSCMD_ION_CSPF_GET_OTU_GROUP_INFO_FLEX");
            int cnt = this.subfunc.getQxMappingCount();
            qxMapping.setSerialno(cnt + 1);
            this.subfunc.addQxMapping(qxMapping);
            
            // 输出参数中增加起始频率
            Param param = new Param();
            param.setType("long");
            param.setName("startfreq");
            this.subfunc.getOutput().addParam(param);
            
            // 输出参数中增加结束频率
            param = new Param();
            param.setType("long");
            param.setName("endfreq");
            this.subfunc.getOutput().addParam(param);
        }
    }
    
    /**
     * 下发查询消息并处理返回结果
     *
     * @param neid int 网元ID
     * @param subFunc SubFunc 功能子场景
     * @param inputData Datainterface 输入参数
     * @param memeryData Datainterface 界面缓存数据
     * @param user String 登录用户名
     * @param ipAddress String 客户端主机IP地址
     * 
     * @return Datainterface 界面显示参数，异常时返回null
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
        Datainterface memeryData, String user, String ipAddress) {
        
        try {
            this.neid = neid;
            this.subfunc = subFunc;
            this.inputData = inputData;
            
            modifyInputParams();
            
            // Gives each request a fresh output object, so error and row data from an earlier
            // request are not carried over.
            this.outputData = new Datainterface();
            
            this.operationList = getOperation(neid, subFunc, inputData, memeryData);
            
            // A null or empty operation list is reported as the error message for code 0 and
            // returned without sending anything or writing a log.
            if (null == this.operationList || this.operationList.size() == 0) {
                this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
                return this.outputData;
            }
            
            int result = 0;
            // Raises the inherited TIME_OUT to 120 before sending. The field is not reset, so the
            // per-row sends in querySlotPortByIdx use the same value.
            super.TIME_OUT = 2 * 60;
            result = sendMessage(neid, this.operationList);
            // Only a zero send result reaches handleMessage; any other code becomes the output's
            // error message, and modifyOutputParams still runs on whatever rows the output holds.
            if (0 == result) {
                handleMessage(neid, this.operationList, subFunc);
            }
            else {
                this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
            }
            
            modifyOutputParams();
            
            // Logging stays on unless the first input row carries isLogFlag equal to "0", and
            // isNeedOperationlog must also agree. A failed send is therefore still logged when
            // both allow it.
            com.huawei.nglct.common.datainterface.Param isLogFlagParam = inputData.getBussinessParams()
                .getRowParams(0).getParam("isLogFlag");
            if (isLogFlagParam != null && isLogFlagParam.getValue().equals("0")) {
                this.isLogFlag = false;
            }
            if (this.isLogFlag && isNeedOperationlog()) {
                writeLog(neid, this.subfunc, inputData, user, ipAddress, this.outputData);
            }
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("performBussinessProcess fail!", e);
            return null;
        }
        
        return this.outputData;
    }
    
    /**
     * 将网元返回消息转换为界面参数
     * @param neid int 网元ID
     * @param operationList ArrayList 从网元发送的QX消息列表
     * @param subfunc SubFunc 功能子场景
     */
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc) {
        
        // 获取输入参数
        RowParams currentRowParam = this.inputData.getBussinessParams().getRowParams(0);
        // The tag is read before the parent handler runs. A value of 1 selects board-based source
        // names; any other value selects the plain shelf-slot-port form.
        int tag = Integer.parseInt(currentRowParam.getParam("tag").getValue());
        
        super.handleMessage(neid, operationList, subfunc);
        
        // 若接口操作失败，则直接返回outputData
        int errCode = Integer.parseInt(this.outputData.getErrorMessage().getErrorcode());
        // When the parent handler has recorded a non-zero error code, the rows are left exactly as
        // the NE returned them.
        if (0 != errCode) {
            return;
        }
        
        // 系统配置
        TEConfigurationDataMgr mgr = TEConfigurationDataMgr.getInstance();
        
        // 从资源文件中读取occStatus中文
        StringBuffer filePath = new StringBuffer();
        // The resource path is "ason/ngwdm/", then RESOURCE_PROFILE_PATH, then "ason/asonres_"
        // plus the current UI language and ".ini". The occupancy texts are read from this file.
        filePath.append("ason").append(File.separator).append("ngwdm").append(File.separator).append(
            TEPathManager.RESOURCE_PROFILE_PATH).append("ason").append(File.separator).append("asonres_").append(
            TESysManagerBean.getInstance().getlanguage()).append(".ini");
        TEResourceUtil res = TEGetFilePath.getResource(neid, filePath);
        
        int len = this.outputData.getBussinessParams().getRowParamsCount();
        for (int i = 0; i < len; ++i) {
            
            // 获取每条数据
            RowParams rowparam = this.outputData.getBussinessParams().getRowParams(i);
            
            // 获取occStatus原始int
            int srcStatus = Integer.parseInt(rowparam.getParam("occuStatus").getValue());
            
            // 将索引转换为16进制字符串
            rowparam.getParam("index").setValue("0x" + rowparam.getParam("index").getValue());
            
            // occStatusDes预设值为空
            rowparam.addParam(new com.huawei.nglct.common.datainterface.Param("occStatusDes", ""));
            
            // 将occStatus原始数据转换为中文
            StringBuffer occStatus = new StringBuffer();
            // Bits are tested in a fixed order, and the text follows that order; PRE_CUT's text
            // comes before INVALID's even though its bit is higher. For srcStatus 0x21 the result
            // is the OCCUPIED_1 text, a comma, then the OCCUPIED_32 text.
            if (0 != (srcStatus & ASON_OCC)) {
                occStatus.append(res.getString("OCCUPIED_1") + ",");
            }
            if (0 != (srcStatus & ASON_IRON)) {
                occStatus.append(res.getString("OCCUPIED_2") + ",");
            }
            if (0 != (srcStatus & ASON_LOWPRIORITY)) {
                occStatus.append(res.getString("OCCUPIED_4") + ",");
            }
            if (0 != (srcStatus & ASON_MESH)) {
                occStatus.append(res.getString("OCCUPIED_8") + ",");
            }
            if (0 != (srcStatus & DEV_OCC)) {
                occStatus.append(res.getString("OCCUPIED_32") + ",");
            }
            if (0 != (srcStatus & DEV_RES)) {
                occStatus.append(res.getString("OCCUPIED_64") + ",");
            }
            
            if (0 != (srcStatus & PRE_CUT)) {
                occStatus.append(res.getString("OCCUPIED_268435456") + ",");
            }
            
            if (0 != (srcStatus & INVALID)) {
                occStatus.append(res.getString("OCCUPIED_256") + ",");
            }
            
            if (0 != (srcStatus & INNERXC_RES)) {
                occStatus.append(res.getString("OCCUPIED_1024") + ",");
            }
            if (0 != (srcStatus & OCC_BY_EXC_CHANNEL)) {
                occStatus.append(res.getString("OCCUPIED_2048") + ",");
            }
            // 去掉末尾的逗号，无任何占用状态时保持为空
            if (occStatus.lastIndexOf(",") >= 0) {
                rowparam.getParam("occStatusDes").setValue(
                    occStatus.substring(0, occStatus.lastIndexOf(",")));
            }
            
            // 增加rID-sID-bName-pID-portName格式显示的源名称字段
            rowparam.addParam(new com.huawei.nglct.common.datainterface.Param("slotid", ""));
            rowparam.addParam(new com.huawei.nglct.common.datainterface.Param("boardname", ""));
            rowparam.addParam(new com.huawei.nglct.common.datainterface.Param("port", ""));
            rowparam.addParam(new com.huawei.nglct.common.datainterface.Param("portname", ""));
            rowparam.addParam(new com.huawei.nglct.common.datainterface.Param("srcName", ""));
            
            int slotid = 0;
            int portid = 0;
            String srcIndexName = "";
            if (rowparam.getParam("slotPort") != null) {
                srcIndexName = rowparam.getParam("slotPort").getValue();
            }
            int[] slotPort;
            // With no slotPort string and tag 1, the slot and port come from an extra NE query by
            // the row's numeric index, one query per such row. Otherwise the slotPort string is
            // parsed.
            if (srcIndexName.equals("") && (1 == tag)) {
                // 通过index查询获取slotid,port
                int index = Integer.valueOf(rowparam.getParam("index").getValue().substring(2),
                    16);
                slotPort = querySlotPortByIdx(index);
            }
            else {
                // 获取slotid,port
                slotPort = com.huawei.nglct.nemgr.ason.ngwdm.ason.TEASONCommon.getPortFromIndex(srcIndexName);
            }
            
            // Tag 1 builds "subrack-slot-board-port-portname". The subrack, board and port names
            // are looked up with the full slotid, while the slot part shows only its low 16 bits,
            // e.g. slotid 0x10005 shows as 5.
            if (1 == tag) {
                slotid = slotPort[0];
                portid = slotPort[1];
                String subrackname = TEBoardUtil.getSubrackNameFromSlot(neid, slotid);
                
                String boardName = mgr.getBoardTypeName(neid, mgr.getBoardType(neid,
                    slotid));
                String portname = mgr.getPortName(neid, slotid,
                    mgr.getBoardType(neid, slotid), portid);
                rowparam.getParam("srcName").setValue(
                    subrackname + "-" + (slotid % 0x10000) + "-" + boardName + "-"
                    + portid + "-" + portname);
            }
            else {
                // Other tags re-parse the string with this class's parser and show shelf, slot and
                // port as plain numbers, e.g. "R=1,B=3,P=2" shows "1-3-2". An empty string gives
                // "0-0-0".
                slotPort = getPortFromIndex(srcIndexName);
                rowparam.getParam("srcName").setValue(
                    slotPort[0] + "-" + slotPort[1] + "-" + slotPort[2]);
            }
        }
    }
    
    /**
     * 从网元侧返回的index中拆解slot和port
     *
     * @param inexName String
     * @return int[] slot和port
     */
    public static int[] getPortFromIndex(String inexName) {
        // Splits comma-separated name=value entries and matches R, B and P case-insensitively into
        // shelf, slot and port. Unknown names are ignored, and a repeated name keeps its last
        // value. Null or empty input returns {0,0,0}. Each entry must contain "=" followed by an
        // integer, otherwise substring or parseInt throws.
        int[] slotAndPort = new int[3];
        
        if ((null == inexName) || inexName.equals("")) {
            return slotAndPort;
        }
        
        String[] nameValueArr = inexName.split(",");
        
        int shelf = 0;
        int slot = 0;
        int port = 0;
        int len = nameValueArr.length;
        
        for (int i = 0; i < len; ++i) {
            int index = nameValueArr[i].indexOf("=");
            String name = nameValueArr[i].substring(0, index);
            int value = Integer.parseInt(nameValueArr[i].substring(index + 1));
            
            if ("R".equalsIgnoreCase(name)) {
                shelf = value;
            }
            else if ("B".equalsIgnoreCase(name)) {
                slot = value;
            }
            else if ("P".equalsIgnoreCase(name)) {
                port = value;
            }
        }
        slotAndPort[0] = shelf;
        slotAndPort[1] = slot;
        slotAndPort[2] = port;
        return slotAndPort;
        
    }
    
    /**
     * 通过索引查询slot和port接口
     * 
     * @param index int 所要查询的端口索引号
     * 
     * @return int[] 返回{slot,port}的数组
     */
    private int[] querySlotPortByIdx(int index) {
        
        // Sends a separate NE query for one board-port index and reads slotid and port from its
        // first output.
        Operation queryLSPOper = TECreateObjectFactory.getOperation(neid,
            "NSCMD_ION_LIM_GET_TE_BOARDPORT_EX");
        Input queryLSPInput = queryLSPOper.getInput();
        queryLSPInput.setPartValue("index", Integer.toString(index));
        // 向网元发送消息
        ArrayList queryLSPOperationList = new ArrayList();
        queryLSPOperationList.add(queryLSPOper);
        
        int retCode = sendMessage(neid, queryLSPOperationList);
        
        // 对查询结果做识别
        int[] slotPort = new int[2];
        
        if ((0 == retCode)
            && (0 == Integer.parseInt(queryLSPOper.getOutput(0).getFault(0).getCode()))) {
            slotPort[0] = Integer.valueOf(queryLSPOper.getOutput(0).getPartValue("slotid"));
            slotPort[1] = Integer.valueOf(queryLSPOper.getOutput(0).getPartValue("port"));
            return slotPort;
        }
        
        TELogFactory.getNormalLogger().error("query slotPort By Index fail! retCode");
        return slotPort;
        
    }
    
    /**
     * 过滤错误码重写
     *
     */
    @Override
    public ArrayList getFilterErrorCodeList() {
        // Returns a new list holding only QUERY_RESULT_NULL.
        ArrayList errList = new ArrayList();
        errList.add(new Integer(QUERY_RESULT_NULL));
        return errList;
    }
    
    /**
     * Runs after handleMessage even when the query failed. In flex mode, wavNO is forced to "-"
     * and added if absent. Otherwise startfreq and endfreq, which only flex mode requests, are
     * added as "-", so every row has the same columns.
     */
    protected void modifyOutputParams() {
        int len = this.outputData.getBussinessParams().getRowParamsCount();
        for (int i = 0; i < len; ++i) {
            RowParams rowparam = this.outputData.getBussinessParams().getRowParams(i);
            if (this.isFlexMode) {
                if (null == rowparam.getParam("wavNO")) {
                    rowparam.addParam("wavNO", "-");
                }
                else {
                    rowparam.getParam("wavNO").setValue("-");
                }
            }
            else {
                rowparam.addParam("startfreq", "-");
                rowparam.addParam("endfreq", "-");
            }
        }
    }
    
}
