/*
 * Creates a monitored line on the NE. performBussinessProcess takes a new line index from
 * TESLMOTDRDataMgr, stores it as "lineID" in the first input row and rewrites the four NE id
 * parameters as plain integers before handing the mutated input to the parent bean. sendMessage
 * sends the operations in two steps. The first operation goes alone, and operations 1 and 2 follow
 * together only when that step succeeds. It then leaves in operationList just the operations that
 * were actually sent. getDetailStr turns the row into a labelled text from the language-specific
 * resource file, and getFilterErrorCodeList returns a single error code.
 */
package com.huawei.nglct.nemgr.marine.slmlinemgr;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.otdr.TESLMOTDRDataMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.io.File;
import java.util.ArrayList;

public class TESLMCreateLineBean extends TENEExplorerBean
{

    /**
     * Kept as text and parsed with Integer.valueOf in getFilterErrorCodeList, so it must stay a
     * valid decimal number.
     */
    private static final String NSERR_SLM_IDX_NOTEXIST = "42781";

    /**
     * 构造函数
     * 
     */
    public TESLMCreateLineBean()
    {
        // Overrides the inherited TIME_OUT for this bean; sendMessage passes getTimeOut() to both
        // sendCommand calls.
        TIME_OUT = 120;
    }

    /**
     * 业务处理
     * 
     */
    @SuppressWarnings("deprecation")
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData, String user, String ipAddress)
    {
        // 新线路索引
        int id = TESLMOTDRDataMgr.getNewLineIndexID(neid);

        // Only row 0 is read or changed. Adding "lineID" here is what lets getDetailStr read it
        // back later.
        RowParams rowParams = inputData.getBussinessParams().getRowParams(0);
        Param tmpParam = new Param("lineID", String.valueOf(id));
        rowParams.addParam(tmpParam);

        // LMU物理网元标识
        int lmuPhyNEID = Integer.parseInt(rowParams.getParam("lmuneid").getValue());
        // Parsing and re-formatting normalises the text, so "007" becomes 7 and is written back as
        // "7". Non-numeric text throws NumberFormatException before anything is sent.
        rowParams.getParam("lmuneid").setValue(String.valueOf(lmuPhyNEID));
        // LSU的物理网元ID
        int lsuPhyNEID = Integer.parseInt(rowParams.getParam("lsuneid").getValue());
        rowParams.getParam("lsuneid").setValue(String.valueOf(lsuPhyNEID));
        // LOA的物理网元ID
        int loaPhyNEID = Integer.parseInt(rowParams.getParam("loaneid").getValue());
        rowParams.getParam("loaneid").setValue(String.valueOf(loaPhyNEID));
        // LMI的物理网元ID
        int lmiPhyNEID = Integer.parseInt(rowParams.getParam("lmineid").getValue());
        rowParams.getParam("lmineid").setValue(String.valueOf(lmiPhyNEID));

        // The parent receives the same inputData object, so it sees the added lineID and the
        // rewritten NE ids.
        return super.performBussinessProcess(neid, subFunc, inputData, memeryData, user, ipAddress);

    }

    /**
     * 执行青侠协议
     * @param neid 网元物理ID
     * @return 青侠协议操作结果
     */
    public int sendMessage(int neid)
    {
        // Stays 0 when sendCommand returns null, which leaves the fault code as the only test of
        // success.
        int retCode = 0;
        ArrayList firstOperationList = new ArrayList();
        ArrayList secendOperationList = new ArrayList();
        OperationResult result;
        // Expects operationList to hold at least three operations; indexes 0, 1 and 2 are read
        // without a size check.
        firstOperationList.add(operationList.get(0));
        
        // 第一步执行 创建线路，如果失败，则直接退出
        result = TENECommMgr.getInstance().sendCommand(neid, firstOperationList, getTimeOut());
        if(null != result)
        {
        	retCode = result.retCode;
        }
        
        // 解析返回错误码
        String errorCode = ((Operation) firstOperationList.get(0)).getOutput(0).getFault(0).getCode();
        // Both checks must pass. For example, retCode 0 with fault code "42781" counts as failure,
        // and the second step is skipped.
        if ( (0 == retCode) 
               && (0 == Integer.parseInt(errorCode)) )
        {
            secendOperationList.add(operationList.get(1));
            secendOperationList.add(operationList.get(2));
            // 如果第二步操作列表为空，则默认第二步下发成功
            if (secendOperationList.isEmpty())
            {
                operationList.clear();
                operationList.addAll(firstOperationList);
            }
            // 如果第二步不为空，则下发方式二的操作列表
            else
            {
                // Operations 1 and 2 go in one command. Its retCode replaces the first step's and
                // becomes the method's return value.
                retCode = TENECommMgr.getInstance().sendCommand(neid, secendOperationList, getTimeOut()).retCode;
                if (0 != retCode)
                {
                    // On a failed second step, each of its operations gets its first fault code
                    // overwritten with the protocol code. For example, retCode 5 leaves both with
                    // fault code "5".
                    int len = secendOperationList.size();
                    for (int i = 0; i < len; i++)
                    {
                        ((Operation) secendOperationList.get(i)).getOutput(0).getFault(0).setCode(retCode + "");
                    }
                }
                // 将结果合并
                operationList.clear();
                // Rebuilt in sending order: operation 0, then 1 and 2. Any operation after index 2
                // is dropped without being sent.
                operationList.addAll(firstOperationList);
                operationList.addAll(secendOperationList);
            }
        }
        // 第一步失败，不下发第二步
        else
        {
        	// Only operation 0 is kept, so operations 1 and 2 are neither sent nor reported.
        	operationList.clear();
            operationList.addAll(firstOperationList);
        }
        // Returns the protocol code of the last command sent. When the first step fails only by
        // its fault code, this is still 0 and the fault remains in the operation.
        return retCode;
    }

    /**
     * Each end is written as "NE name-slot-board name-port", for example "NE1-3-BRD-1". The
     * physical NE id in the row is mapped to a logical id to look up the NE name, while the board
     * name comes straight from the row.
     */
    public String getDetailStr(RowParams rowparams)
    {
        // 资源文件路径
        StringBuffer filePath = new StringBuffer();
        // The path joins "marine", File.separator, RESOURCE_PROFILE_PATH, "slmlinemgr",
        // File.separator and "slmlinemgr_<language>.ini". No separator is added after
        // RESOURCE_PROFILE_PATH.
        filePath.append("marine").append(File.separator)
                .append(TEPathManager.RESOURCE_PROFILE_PATH).append("slmlinemgr")
                .append(File.separator).append("slmlinemgr_")
                .append(TESysManagerBean.getInstance().getlanguage()).append(".ini");

        // 获取资源文件
        TEResourceUtil res = TEGetFilePath.getResource(neid, filePath);

        // 详细信息
        StringBuffer detailStr = new StringBuffer();

        // LMU的物理ID
        int lmuPhyNeid = Integer.parseInt(rowparams.getParam("lmuneid").getValue());
        // 获取LMU的本端网元ID
        int lmuneid = TENECommMgr.getInstance().getLogicNEID(lmuPhyNeid);
        // LMU槽位号
        int lmuSlotId = Integer.parseInt(rowparams.getParam("lmuSlotId").getValue());
        // 获取LMU端口名字
        String lmuMap = TEConfigurationDataMgr.getInstance().getNE(lmuneid).getNEName() + "-"
                + lmuSlotId + "-" + rowparams.getParam("lmuBoardName").getValue() + "-"
                + rowparams.getParam("lmuPortId").getValue();
        // LOA的物理ID
        int loaPhyNeid = Integer.parseInt(rowparams.getParam("loaneid").getValue());
        // 获取LOA的本端网元ID
        int loaneid =  TENECommMgr.getInstance().getLogicNEID(loaPhyNeid);
        // LOA槽位号
        int loaSlotId = Integer.parseInt(rowparams.getParam("loaSlotId").getValue());
        // 获取LOA端口名字
        String loaMap = TEConfigurationDataMgr.getInstance().getNE(loaneid).getNEName() + "-"
                + loaSlotId + "-" + rowparams.getParam("loaBoardName").getValue() + "-"
                + rowparams.getParam("loaPortId").getValue();
        // LSU的物理ID
        int lsuPhyNeid = Integer.parseInt(rowparams.getParam("lsuneid").getValue());
        // 获取LSU的本端网元ID
        int lsuneid = TENECommMgr.getInstance().getLogicNEID(lsuPhyNeid);
        // LSU槽位号
        int lsuSlotId = Integer.parseInt(rowparams.getParam("lsuSlotId").getValue());
        // 获取LSU端口名字
        String lsuMap = TEConfigurationDataMgr.getInstance().getNE(lsuneid).getNEName() + "-"
                + lsuSlotId + "-" + rowparams.getParam("lsuBoardName").getValue() + "-"
                + rowparams.getParam("lsuPortId").getValue();
        // LMI的物理ID
        int lmiPhyeid = Integer.parseInt(rowparams.getParam("lmineid").getValue());
        // 获取LMI的本端网元ID
        int lmineid = TENECommMgr.getInstance().getLogicNEID(lmiPhyeid);
        // LMI槽位号
        int lmiSlotId = Integer.parseInt(rowparams.getParam("lmiSlotId").getValue());
        // 获取LMI端口名字
        String lmiMap = TEConfigurationDataMgr.getInstance().getNE(lmineid).getNEName() + "-"
                + lmiSlotId + "-" + rowparams.getParam("lmiBoardName").getValue() + "-" +
                rowparams.getParam("lmiPortId").getValue();
        // Each resource label is followed directly by its value, and the pairs are joined with
        // commas in this order: line id, LMU, LOA, LSU, LMI, remark. Any text between a label and
        // its value must come from the resource string.
        detailStr.append(res.getString("LINE_ID"))
                .append(rowparams.getParam("lineID").getValue()).append(",")
                .append(res.getString("LMU_MAP")).append(lmuMap).append(",")
                .append(res.getString("LOA_MAP")).append(loaMap).append(",")
                .append(res.getString("LSU_MAP")).append(lsuMap).append(",")
                .append(res.getString("LMI_MAP")).append(lmiMap).append(",")
                .append(res.getString("REMARK")).append(rowparams.getParam("remark").getValue());

        return detailStr.toString();
    }
    
    /**
     * Builds a new list on each call holding one Integer, 42781.
     */
    public ArrayList getFilterErrorCodeList()
    {
        ArrayList errorCodeList = new ArrayList();
        errorCodeList.add(Integer.valueOf(NSERR_SLM_IDX_NOTEXIST));
        return errorCodeList;
    }
}
