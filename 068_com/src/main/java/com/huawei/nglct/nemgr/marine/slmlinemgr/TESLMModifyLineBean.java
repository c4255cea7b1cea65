/*
 * Modifies a line with up to two commands, NSCMD_SLM_SET_LINE and NSCMD_SLM_SET_SPANNUMBER.
 * performBussinessProcess reads the flags modifyCommand1 and modifyCommand2 from the first input
 * row into fields, normalises the NE ids and delegates to the parent. getOperation reads those
 * fields to decide which converted operations to keep, so it depends on performBussinessProcess
 * having stored them first. getDetailStr describes the LMU, LOA and LSU ends, taking board names
 * from the configuration data.
 */
package com.huawei.nglct.nemgr.marine.slmlinemgr;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.io.File;
import java.util.ArrayList;

public class TESLMModifyLineBean extends TENEExplorerBean
{
    /**
     * Set on each performBussinessProcess call. The value "0" removes every NSCMD_SLM_SET_LINE
     * operation; any other value keeps them.
     */
    private String modifyCommand1;

    /**
     * Set on each performBussinessProcess call. The value "0" removes every
     * NSCMD_SLM_SET_SPANNUMBER operation; any other value keeps them.
     */
    private String modifyCommand2;

    private static final String COMMANDNAME1 = "NSCMD_SLM_SET_LINE";// 更改方式1的命令字

    private static final String COMMANDNAME2 = "NSCMD_SLM_SET_SPANNUMBER";// 更改方式2的命令字

    /**
     * 构造函数
     * 
     */
    public TESLMModifyLineBean()
    {
        TIME_OUT = 120;
    }

    /**
     * 业务处理
     */
    @SuppressWarnings("deprecation")
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData, String user, String ipAddress)
    {
        RowParams rowParams = inputData.getBussinessParams().getRowParams(0);
        modifyCommand1 = rowParams.getParam("modifyCommand1").getValue();// 更改方式
        modifyCommand2 = rowParams.getParam("modifyCommand2").getValue();// 更改方式
        // LMU物理网元标识
        int lmuPhyNEID = Integer.parseInt(rowParams.getParam("lmuneid").getValue());
        // Parsing and re-formatting turns "007" into "7", and non-numeric text throws. Unlike the
        // create bean, lmineid is not touched here.
        rowParams.getParam("lmuneid").setValue(String.valueOf(lmuPhyNEID));

        // LSU的物理网元ID
        int lsuPhyNEID = Integer.parseInt(rowParams.getParam("lsuneid").getValue());
        rowParams.getParam("lsuneid").setValue(String.valueOf(lsuPhyNEID));

        // LOA的物理网元ID
        int loaPhyNEID = Integer.parseInt(rowParams.getParam("loaneid").getValue());
        rowParams.getParam("loaneid").setValue(String.valueOf(loaPhyNEID));
        return super.performBussinessProcess(neid, subFunc, inputData, memeryData, user, ipAddress);
    }

    public ArrayList getOperation(int neid, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData)
    {
        ArrayList operationSet = null;
        // When both flags are "0" there is nothing to change, so null is returned without
        // converting any operations.
        if ((modifyCommand1.equals("0")) && (modifyCommand2.equals("0")))
        {
            return operationSet;
        }
        else
        {
            try
            {
                // Assigns the inherited operationList field, so the filtered list is also what the
                // bean keeps.
                operationList = TEDataConverter.convertToOperation(subFunc, inputData, neid);
                if (null == operationList || 0 == operationList.size())
                {
                    return operationList;
                }
                Operation oper = null;
                // Walks backwards so that removing index i cannot shift entries not yet visited.
                // The two command names differ, so at most one removal happens per index. For
                // example, with [SET_LINE, SET_SPANNUMBER], flag1 "1" and flag2 "0", index 1 is
                // removed and [SET_LINE] remains.
                for (int i = operationList.size() - 1; i >= 0; i--)
                {
                    oper = (Operation) operationList.get(i);
                    if (modifyCommand1.equals("0") && oper.getName().equals(COMMANDNAME1))
                    {
                        operationList.remove(i);
                    }
                    if (modifyCommand2.equals("0") && oper.getName().equals(COMMANDNAME2))
                    {
                        operationList.remove(i);
                    }
                }

                // Operations with any other name are always kept.
                return operationList;
            }
            catch (Exception e)
            {
                // Any exception during conversion or filtering is logged, and the method falls
                // through to return null.
                TELogFactory.getNormalLogger().error("getOperation fail!", e);
            }
            return null;
        }

    }

    /**
     * Each end is written as "NE name-slot-board name-port". Unlike the create bean, the board
     * name is looked up from the configuration by logical NE id and slot instead of being read
     * from the row. Only the LMU, LOA and LSU ends are listed, and there is no remark.
     */
    public String getDetailStr(RowParams rowparams)
    {
        // 资源文件路径
        StringBuffer filePath = new StringBuffer();
        // The path joins "marine", File.separator, RESOURCE_PROFILE_PATH, "slmlinemgr",
        // File.separator and "slmlinemgr_<language>.ini".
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
                + lmuSlotId + "-"
                + TEConfigurationDataMgr.getInstance().getBoard(lmuneid, lmuSlotId).getBoardName()
                + "-" + rowparams.getParam("lmuPortId").getValue();
        // LOA的物理ID
        int loaPhyNeid = Integer.parseInt(rowparams.getParam("loaneid").getValue());
        // 获取LOA的本端网元ID
        int loaneid = TENECommMgr.getInstance().getLogicNEID(loaPhyNeid);
        // LOA槽位号
        int loaSlotId = Integer.parseInt(rowparams.getParam("loaSlotId").getValue());
        // 获取LOA端口名字
        String loaMap = TEConfigurationDataMgr.getInstance().getNE(loaneid).getNEName() + "-"
                + loaSlotId + "-"
                + TEConfigurationDataMgr.getInstance().getBoard(loaneid, loaSlotId).getBoardName()
                + "-" + rowparams.getParam("loaPortId").getValue();
        // LSU的物理ID
        int lsuPhyNeid = Integer.parseInt(rowparams.getParam("lsuneid").getValue());
        // 获取LSU的本端网元ID
        int lsuneid = TENECommMgr.getInstance().getLogicNEID(lsuPhyNeid);
        // LSU槽位号
        int lsuSlotId = Integer.parseInt(rowparams.getParam("lsuSlotId").getValue());
        // 获取LSU端口名字
        String lsuMap = TEConfigurationDataMgr.getInstance().getNE(lsuneid).getNEName() + "-"
                + lsuSlotId + "-"
                + TEConfigurationDataMgr.getInstance().getBoard(lsuneid, lsuSlotId).getBoardName()
                + "-" + rowparams.getParam("lsuPortId").getValue();
        // Each label is followed directly by its value, and the pairs are joined with commas: line
        // id, LMU, LOA, LSU.
        detailStr.append(res.getString("LINE_ID")).append(rowparams.getParam("lineID").getValue())
                .append(",").append(res.getString("LMU_MAP")).append(lmuMap).append(",").append(
                        res.getString("LOA_MAP")).append(loaMap).append(",").append(
                        res.getString("LSU_MAP")).append(lsuMap);
        return detailStr.toString();
    }

}
