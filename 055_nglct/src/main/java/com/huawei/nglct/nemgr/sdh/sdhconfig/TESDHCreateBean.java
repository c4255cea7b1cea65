/*
 * Turns rows of SDH cross-connect input into one NSCMD_CFG_ADD_XC command per row. Before each
 * command's parts are filled, convertPathID renumbers VC12 path IDs from Lucent-mode to
 * Huawei-mode numbering, but only for the listed board types. If the subfunction lacks
 * transparent-transmission support, a single NSCMD_CFG_VERIFY command is appended at the end of
 * the list. getOperation must run first, because it sets the state the later calls read: currentNE
 * for convertPathID, isSrcSnkSame for sendMessage, and m_currServiceMode for getDetailInfo.
 * handleMessage then rewrites the slot and port numbers in row errors as readable port names.
 */
package com.huawei.nglct.nemgr.sdh.sdhconfig;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.convertor.TETimeSlotConvertUtil;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.io.File;
import java.util.ArrayList;

/**
 * 创建SDH业务业务BEAN
 *
 */
public class TESDHCreateBean extends TECommonWriteLogBean
{
    /**
     * 操作命令列表
     */
    protected ArrayList opernewList = null;

    /**
     * VC12层
     */
    private static final int VC12 = 6;

    /**
     * VC3层
     */
    private static final int VC3  = 7;

    /**
     * VC4层
     */
    private static final int VC4  = 1;
    /**
     * Values of a row's serviceMode; convertPathID renumbers only when the row's mode is not
     * HUAWEIMODE.
     */
    private static final int HUAWEIMODE  = 0;
    private static final int LUCENTMODE  = 1;


    private static final int TUG_COMMON_FLAG = 21;
    /**
     *原VC12时隙模式
     */
    protected int m_serviceMode = HUAWEIMODE;

    /**
     *当前VC12时隙模式
     */
    protected int m_currServiceMode = HUAWEIMODE;

    /** 日志用资源文件 */
    private TEResourceUtil res = null;

    /**
     * 朗迅模式下需要转换时隙的单板类型
     */
    public static ArrayList<String> boardTypeConvertedList =new ArrayList<String>();
    static{
        // Board types are kept as decimal strings, because convertPathID and TESDHDeleteBean both
        // test membership with the String form of an int board type; the list is public and
        // static, so both classes share it.
        boardTypeConvertedList.add("1032");
        boardTypeConvertedList.add("1033");
        boardTypeConvertedList.add("1026");
        boardTypeConvertedList.add("1028");
        boardTypeConvertedList.add("1027");
        boardTypeConvertedList.add("1029");
        boardTypeConvertedList.add("1176");
        boardTypeConvertedList.add("1177");
        boardTypeConvertedList.add("1548");
        boardTypeConvertedList.add("1175");
        boardTypeConvertedList.add("1210");
        boardTypeConvertedList.add("1066");
        boardTypeConvertedList.add("1178");
        boardTypeConvertedList.add("1254");
        boardTypeConvertedList.add("2079");
        boardTypeConvertedList.add("2080");
        boardTypeConvertedList.add("2081");
        boardTypeConvertedList.add("2102");
        boardTypeConvertedList.add("2264");
        boardTypeConvertedList.add("2451");
        boardTypeConvertedList.add("2439");
        boardTypeConvertedList.add("2551");
    }

    /**
     * 当前网元
     */
    protected TENE currentNE = null;

    /**
     * Holds one row's parsed cross-connect endpoints; convertPathID overwrites srcPathID and
     * snkPathID in place before they are copied into the command.
     */
    protected static class xcObject
    {
        /**
         * 源板位
         */
        public int srcSlotID = 0;
        /**
         * 源板位母端口
         */
        public int srcPortID = 0;
        /**
         * 源板位端口下VC4
         */
        public int srcVC4ID = 0;
        /**
         * 源板位子端口
         */
        public int srcPathID = 0;
        /**
         * 宿板位
         */
        public int snkSlotID = 0;
        /**
         * 宿板位母端口
         */
        public int snkPortID = 0;
        /**
         * 宿板位端口下VC4
         */
        public int snkVC4ID = 0;
        /**
         * 宿板位子端口
         */
        public int snkPathID = 0;
        /**
         * 交叉层级 1 VC4 6 VC12 7 VC3
         */
        public int xcLevel = -1;
        /**
         * SDH交叉ID
         */
        public int sdhXCID = -1;

        public xcObject()
        {

        }

        /**
         * All four endpoint coordinates must match; xcLevel and sdhXCID are ignored. For example,
         * slot 5, port 1, VC4 1, path 3 on both ends gives true, while a sink path of 4 gives
         * false.
         */
        public boolean isSrcSnkSame()
        {
            if (srcSlotID == snkSlotID && srcPortID == snkPortID
                    && srcVC4ID == snkVC4ID && srcPathID == snkPathID)
            {
                return true;
            }
            return false;
        }
    }

    /**
     * Set to true by getOperation and read by sendMessage; nothing in this class sets it back to
     * false.
     */
    protected boolean isSrcSnkSame = false; // 源归属端口与宿归属端口相同

    /**
     * When getOperation has flagged identical source and sink endpoints, returns the fixed error
     * code without sending anything; otherwise sending is left to the base class.
     */
    @Override
    public int sendMessage(int neid)
    {
        if (isSrcSnkSame)
        {
            return 0x41012515;// 配置时物理源不能与物理宿相同
        }
        return super.sendMessage(neid);
    }

    /**
     * Builds the command list from every input row and records neid, subFunc, inputData and
     * currentNE in fields, which later calls on this bean depend on.
     */
    @Override
    public ArrayList getOperation(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData)
    {
        this.neid = neid;
        this.subfunc = subFunc;
        this.inputData = inputData;
        // currentNE must be set before the loop, because convertPathID reads board types from it.
        currentNE = TENEListMgr.getInstance().getNE(neid);
        RowParams[] rParams = inputData.getBussinessParams().getRowParams();

        opernewList = new ArrayList();
        Operation operTemp = null;
        xcObject xcobj = null;
        TESDHQueryDataCache xcCacheInstance = TESDHQueryDataCache.getInstance();
        // The mode the cache holds for this NE is passed to convertPathID as destMode.
        m_serviceMode = xcCacheInstance.getVC12Mode(neid);
        // Seeds m_currServiceMode from the first row; the loop overwrites it for each row, so
        // after the loop it holds the last row's mode, which getDetailInfo prints.
        RowParams row = inputData.getBussinessParams().getRowParams(0);
        int currServiceMode =
                Integer.parseInt(row.getParam("serviceMode").getValue());
        m_currServiceMode = currServiceMode;
        int isize = rParams.length;
        for (int i = 0; i < isize; i++)
        {
            // Each row must carry all ten numeric parameters, or Integer.parseInt throws.
            xcobj = new xcObject();
            xcobj.srcSlotID =
                    Integer.parseInt(rParams[i].getParam("srcSlotID")
                            .getValue());
            xcobj.srcPortID =
                    Integer.parseInt(rParams[i].getParam("srcPort").getValue());
            xcobj.srcVC4ID =
                    Integer.parseInt(rParams[i].getParam("srcVC4").getValue());
            xcobj.srcPathID =
                    Integer.parseInt(rParams[i].getParam("srcPathID")
                            .getValue());
            xcobj.snkSlotID =
                    Integer.parseInt(rParams[i].getParam("snkSlotID")
                            .getValue());
            xcobj.snkPortID =
                    Integer.parseInt(rParams[i].getParam("snkPort").getValue());
            xcobj.snkVC4ID =
                    Integer.parseInt(rParams[i].getParam("snkVC4").getValue());
            xcobj.snkPathID =
                    Integer.parseInt(rParams[i].getParam("snkPathID")
                            .getValue());
            xcobj.xcLevel =
                    Integer.parseInt(rParams[i].getParam("xcLevel").getValue());
            xcobj.sdhXCID =
                    Integer.parseInt(rParams[i].getParam("sdhXCID").getValue());
            // Logdirection is optional; the empty default makes the equals check below false, so
            // rows without it never set the flag.
            String direction = "";
            if(rParams[i].getParam("Logdirection") != null){
                direction = rParams[i].getParam("Logdirection").getValue();
            }
            // Only direction "1" with identical endpoints flags the request; a row with direction
            // "0" and the same endpoints passes.
            if (xcobj.isSrcSnkSame() && direction.equals("1")){
                isSrcSnkSame = true;
            }
            currServiceMode =
                    Integer.parseInt(rParams[i].getParam("serviceMode")
                            .getValue());
            m_currServiceMode = currServiceMode;
            // Converts before the parts are copied, so the command carries Huawei-mode path IDs.
            convertPathID(xcobj, currServiceMode, m_serviceMode);
            operTemp =
                    TECreateObjectFactory.getOperation(neid,
                            "NSCMD_CFG_ADD_XC");
            operTemp.getInput().setPartValue("srcSlotID",
                    String.valueOf(xcobj.srcSlotID));
            operTemp.getInput().setPartValue("srcPort",
                    String.valueOf(xcobj.srcPortID));
            operTemp.getInput().setPartValue("srcVC4",
                    String.valueOf(xcobj.srcVC4ID));
            operTemp.getInput().setPartValue("srcPathID",
                    String.valueOf(xcobj.srcPathID));
            operTemp.getInput().setPartValue("snkSlotID",
                    String.valueOf(xcobj.snkSlotID));
            operTemp.getInput().setPartValue("snkPort",
                    String.valueOf(xcobj.snkPortID));
            operTemp.getInput().setPartValue("snkVC4",
                    String.valueOf(xcobj.snkVC4ID));
            operTemp.getInput().setPartValue("snkPathID",
                    String.valueOf(xcobj.snkPathID));
            operTemp.getInput().setPartValue("xcLevel",
                    String.valueOf(xcobj.xcLevel));
            operTemp.getInput().setPartValue("sdhXCID",
                    String.valueOf(xcobj.sdhXCID));
            opernewList.add(operTemp);
        }

        // 如果网元不支持透传，则创建时下发verify命令
        if (!subFunc.getTransSupport())
        {
            // Appended after all add commands, so handleMessage finds it as the last element of
            // the list.
            operTemp =
                    TECreateObjectFactory.getOperation(neid,
                            "NSCMD_CFG_VERIFY");
            opernewList.add(operTemp);
        }

        // Raises the inherited TIME_OUT to 60 for this request.
        TIME_OUT = 60;
        return opernewList;
    }

    /**
     * Checks the last operation. If it is the verify command and its first fault code is 0, it is
     * removed so that only the add commands reach base handling. A non-zero verify code is kept,
     * and after base handling the error message is replaced with error resource 2. If the last
     * operation is not a verify, errCode stays 0.
     */
    @Override
    public void handleMessage(int neid, ArrayList operationList,
            SubFunc subfunc, ArrayList filterErrorCodeList)
    {
        int errCode = 0;
        Operation oper =
                (Operation) operationList.get(operationList.size() - 1);


        if ("NSCMD_CFG_VERIFY".equals(oper.getName()))
        {
            errCode = Integer.valueOf(oper.getOutput(0).getFault(0).getCode());
            if (0 == errCode)
            {
                operationList.remove(oper);
            }
        }

        super.handleMessage(neid, operationList, subfunc, filterErrorCodeList);
        // Works on the outputData that super.handleMessage has just filled.
        appendPortName2Error(outputData);
        if (0 != errCode)
        {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(2));
        }

    }

    /**
     * For each row error that has srcSlotID and srcPort, replaces the numeric srcPort with the
     * port name derived from slot, board type and port; srcPathID must also be present. The sink
     * is renamed the same way, but only inside the source branch, so an error lacking source
     * fields keeps its numeric sink port.
     */
    private void appendPortName2Error(Datainterface outputData)
    {
        RowParams row = null;
        int len = outputData.getBussinessParams().getRowParamsCount();
        for (int i = 0; i < len; i++)
        {
            row = outputData.getBussinessParams().getRowParams(i);
            int lenj = row.getRowErrorsCount();
            for (int j = 0; j < lenj; j++)
            {

                if (row.getRowErrors(j).getParam("srcSlotID") != null
                        && row.getRowErrors(j).getParam("srcPort") != null)
                {

                    int slotid =
                            Integer.parseInt(row.getRowErrors(j)
                                    .getParam("srcSlotID").getValue());
                    int portid =
                            Integer.parseInt(row.getRowErrors(j)
                                    .getParam("srcPort").getValue());
                    int pathid =
                            Integer.parseInt(row.getRowErrors(j)
                                    .getParam("srcPathID").getValue());
                    int boardType =
                            TEConfigurationDataMgr.getInstance().getBoardType(
                                    neid, slotid);
                    String portname =
                            TEDataConverter.getPortName(neid, slotid,
                                    boardType, portid, String.valueOf(1));
                    // For a branch board with path 0 the suffix is added; for example, a name "X"
                    // becomes "X-PPI-1". Any non-zero path leaves the name unchanged.
                    if (TEConfigurationDataMgr.getInstance().isBranchBoardBybdType(
                            neid, boardType) && pathid == 0)
                    {
                        portname += "-PPI-1";
                    }
                    row.getRowErrors(j).getParam("srcPort").setValue(portname);
                    if (row.getRowErrors(j).getParam("snkSlotID") != null
                            && row.getRowErrors(j).getParam("snkPort") != null)
                    {
                        slotid =
                                Integer.parseInt(row.getRowErrors(j).getParam(
                                        "snkSlotID").getValue());
                        portid =
                                Integer.parseInt(row.getRowErrors(j).getParam(
                                        "snkPort").getValue());
                        pathid =
                                Integer.parseInt(row.getRowErrors(j).getParam(
                                        "snkPathID").getValue());
                        boardType =
                                TEConfigurationDataMgr.getInstance().getBoardType(
                                        neid, slotid);
                        portname =
                                TEDataConverter.getPortName(neid, slotid,
                                        boardType, portid, String.valueOf(1));
                        if (TEConfigurationDataMgr.getInstance().isBranchBoardBybdType(
                                neid, boardType) && pathid == 0)
                        {
                            portname += "-PPI-1";
                        }
                        row.getRowErrors(j).getParam("snkPort")
                                .setValue(portname);
                    }
                }
            }

        }
    }

    /**
     * Returns at once for levels other than VC12 (for example VC4 = 1 or VC3 = 7) and for Huawei
     * source mode. Otherwise the source and sink boards are checked separately, so a cross-connect
     * between a listed and an unlisted board converts only one path ID. destMode is not read.
     */
    public void convertPathID(xcObject singlexc, int sourceMode, int destMode){
        if (singlexc.xcLevel != VC12){
            return;
        }
        if (sourceMode == HUAWEIMODE){
            return;
        }
        TEBoard srcBoard = currentNE.getBoard(singlexc.srcSlotID);
        // Concatenation with "" turns the int board type into the string form the list holds.
        String srcBoardType = "" + srcBoard.getBoardType();
        if (boardTypeConvertedList.contains(srcBoardType)){
            singlexc.srcPathID = TETimeSlotConvertUtil.convertLangxunToHuaweiMode(singlexc.srcPathID);
        }

        TEBoard snkBoard = currentNE.getBoard(singlexc.snkSlotID);
        String snkBoardType = "" + snkBoard.getBoardType();
        if (boardTypeConvertedList.contains(snkBoardType)){
            singlexc.snkPathID = TETimeSlotConvertUtil.convertLangxunToHuaweiMode(singlexc.snkPathID);
        }
    }
    /**
     * 是否写单模块日志
     *
     * @see com.huawei.nglct.cbb.log.TEWriteLogBean#isSingletonLog()
     */
    @Override
    protected boolean isSingletonLog()
    {
        return true;
    }

    /*
     * (non-Javadoc)
     *
     * @see
     * com.huawei.nglct.cbb.log.TEWriteLogBean#getDetailInfo(com.huawei.nglct
     * .common.datainterface.RowParams[])
     */
    @Override
    public String getDetailInfo(RowParams[] rParamsArr)
    {
        // Ignores rParamsArr and reads only the first row of the inputData saved by getOperation.
        // It loads the language's sdhconfig resource file and builds "label:value," pairs for
        // level, source and sink board, path names and direction; a missing parameter prints "-".
        // It ends with the current mode label.
        StringBuffer strBuf = new StringBuffer(16 + 3); // 存储日志的StringBuffer
        //获取语言资源参数
        StringBuffer filePath = new StringBuffer(29);
        filePath.append("sdh").append(File.separator).append("res")
            .append(File.separator).append("sdhconfig").append(File.separator)
            .append("sdhconfig_").append(TESysManagerBean.getInstance().getlanguage())
            .append(".ini");
        // Stored in the res field, so each call reloads it for the current system language.
        res= TEGetFilePath.getResource(neid,filePath);
        RowParams rowsParam = inputData.getBussinessParams().getRowParams(0);
        //xcLevel  1：VC4 6:VC12 7：VC3
        String xcLevel = rowsParam.getParam("xcLevel").getValue();
        // A level of 6 prints the VC12 label; any value other than 1, 6 or 7 prints "-".
        switch (Integer.parseInt(xcLevel))
        {
            case VC4:
                strBuf.append(res.getString("xcLevel")).append(':').append(res.getString("VC4")).append(',');
                break;
            case VC12:
                strBuf.append(res.getString("xcLevel")).append(':').append(res.getString("VC12")).append(',');
                break;
            case VC3:
                strBuf.append(res.getString("xcLevel")).append(':').append(res.getString("VC3")).append(',');
                break;
            default:
                strBuf.append(res.getString("xcLevel")).append(":-,");
                break;
        }
        //源板位
        Param paramtemp = rowsParam.getParam("srcSlotID");
        if (paramtemp != null)
        {
            int slotid = Integer.parseInt(paramtemp.getValue());
            StringBuffer boardName = new StringBuffer();
            // Combines the shelf/board name with the raw srcPort value from the row; unlike
            // appendPortName2Error, no port-name conversion is done here.
            boardName.append(TEBoardUtil.getShelfBoardName(neid, slotid)).append('-');
            boardName.append(rowsParam.getParam("srcPort").getValue());
            strBuf.append(res.getString("srcBoardName")).append(':').append(boardName);
            strBuf.append(',');
        }
        else
        {
            strBuf.append(res.getString("srcBoardName")).append(":-,");
        }
        //宿板位
        paramtemp = rowsParam.getParam("snkSlotID");
        if (paramtemp != null)
        {
            int slotid = Integer.parseInt(paramtemp.getValue());
            StringBuffer boardName = new StringBuffer();
            boardName.append(TEBoardUtil.getShelfBoardName(neid, slotid)).append('-');
            boardName.append(rowsParam.getParam("snkPort").getValue());
            strBuf.append(res.getString("snkBoardName")).append(':').append(boardName);
            strBuf.append(',');
        }
        else
        {
            strBuf.append(res.getString("snkBoardName")).append(":-,");
        }
        //源端口
        paramtemp = rowsParam.getParam("LogsrcPathName");
        if (paramtemp != null)
        {
            String LogsrcPathName = paramtemp.getValue();
            strBuf.append(res.getString("LogsrcPathName")).append(':').append(LogsrcPathName);
            strBuf.append(',');
        }
        else
        {
            strBuf.append(res.getString("LogsrcPathName")).append(":-,");
        }
        //宿端口
        paramtemp = rowsParam.getParam("LogsnkPathName");
        if (paramtemp != null)
        {
            String LogsnkPathName = paramtemp.getValue();
            strBuf.append(res.getString("LogsnkPathName")).append(':').append(LogsnkPathName);
            strBuf.append(',');
        }
        else
        {
            strBuf.append(res.getString("LogsnkPathName")).append(":-,");
        }
        //交叉方向
        paramtemp = rowsParam.getParam("Logdirection");
        if (paramtemp != null)
        {
            String Logdirection = paramtemp.getValue();
            strBuf.append(res.getString("Logdirection")).append(':');
            // The direction value becomes part of the resource key; for example, direction "1"
            // looks up "Logdirection1".
            strBuf.append(res.getString("Logdirection"+String.valueOf(Logdirection)));
            strBuf.append(',');
        }
        else
        {
            strBuf.append(res.getString("Logdirection")).append(":-,");
        }
        //时隙模式 ,0：华为模式  1：朗迅模式
        if(m_currServiceMode == 0){
            strBuf.append(res.getString("currMode")).append(':').append(res.getString("huaweiMode"));
        }else{
            strBuf.append(res.getString("currMode")).append(':').append(res.getString("lucentMode"));
        }
        // Ends the detail text with a space instead of a comma.
        strBuf.append(' ');
        return strBuf.toString();
    }
}
