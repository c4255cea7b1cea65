/*
 * Builds the port bind and unbind commands for priority-mapping configuration, and the text that
 * describes them in the operation log. getOperation first adds up to two command mappings to the
 * SubFunc's mapping list, depending on what the network element reports it supports, and then
 * returns the parent's result. getDetailStr reloads the language resource for the current neid on
 * each call. It turns one row into a label followed by a slot-board-port path, or a
 * slot-board-subboard-subboardname-port path when a sub-board is given.
 */
package com.huawei.nglct.nemgr.ip.ptn.diffserv;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.QxMapping;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;
import java.util.ArrayList;

/**
 * 优先级映射配置-端口绑定/取消端口绑定
 */
public class TEConfigPortsBean extends TENEExplorerBean
{
    /**
     * The language is read once, when the class is loaded, so the resource path below stays fixed
     * for the JVM's lifetime even if the language setting changes later.
     */
    private static final String LANGUAGE = TESysManagerBean.getInstance()
            .getlanguage();
    /**
     * Compared against the subBaordid parameter, not the slot: the value "255" selects the branch
     * that names the port against the main board, with no sub-board in the path.
     */
    private static final String INVALID_SLOTID = "255";
    // 资源文件
    private static final String DIFFSERV_RES = "ip" + File.separator + "ptn"
            + File.separator + "res" + File.separator
            + "diffserv"
            + File.separator
            + "diffserv_" + LANGUAGE + ".ini";

    /**
     * Reassigned on every getDetailStr call, so it always matches the neid field current at that
     * call.
     */
    private TEResourceUtil resourceUtil = null;

    //按网元支持情况追加命令映射
    @Override
    public ArrayList getOperation(int neid,SubFunc subFunc,Datainterface inputData,Datainterface memeryData){
      //启用e - phb  网元支持
      if(TESpecialAttrMgr.getInstance().isNESupport(neid,"TE_FUNC_CFG_NE_ATTRIBUTE","QOS_NEW_DIFF_SUPPORT_EPHB")){
          // Added only when the element reports the e-PHB support attribute; otherwise the mapping
          // list is left unchanged.
          subFunc.getQxMappingList().add(new QxMapping("NSCMD_PTNETH_SET_PRIREMARK_ENABLE"));
      }
      //优先级转换配置 出端口缺省转发 网元支持
      if(TESpecialAttrMgr.getInstance().isNESupport(neid,"TECMDCODE_QUERY_FOPORTQOS","QOS_CONFIG_DEFFORWARD_TYPE")){
          // Added only when the element reports support for the egress default-forward type.
          subFunc.getQxMappingList().add(new QxMapping("NSCMD_PTNETH_SET_DEFFORWARD_TYPE"));
      }
      // The extra mappings are added before this delegation, so they are already in the list when
      // the parent call runs.
      return super.getOperation(neid,subFunc,inputData,memeryData);
    }

    /**
     * Always true, so logging is requested for every operation of this bean.
     */
    @Override
    public boolean isNeedOperationlog(){
        return true;
    }

    /**
     * 功能：优先级映射配置-端口绑定/取消端口绑定的操作描述信息
     */
    @Override
    public String getDetailStr(RowParams rowparams)
    {
        // Uses the inherited neid field, so neid must be set before this method is called.
        resourceUtil = TEGetFilePath.getResource(neid, DIFFSERV_RES);
        StringBuffer operDesc = new StringBuffer();
        // Only "addPorts" and "deletePorts" produce text; any other flag returns an empty string.
        String operateFlag = rowparams.getParam("operateFlag").getValue();
        TEConfigurationDataMgr configurDataMgr = TEConfigurationDataMgr
                .getInstance();

        // Example: slotid "3", subBaordid "255" and port "1" give "<addPorts label> 3-<board
        // name>-<port name> ".
        if ("addPorts".equals(operateFlag))
        {
            operDesc.append(resourceUtil.getString("addPorts")).append(" ");
            String slotidTemp = rowparams.getParam("slotid").getValue();
            // Integer.parseInt throws NumberFormatException on a non-numeric slot, and the board
            // returned by getBoard is dereferenced without a null check.
            int boardType = configurDataMgr.getBoard(neid, Integer.parseInt(slotidTemp)).getBoardType();
            String boardName = configurDataMgr.getBoardTypeName(neid, boardType);
            String subBaordid = rowparams.getParam("subBaordid").getValue();
            String portTemp = rowparams.getParam("port").getValue();
            // When the flag is "255", the port name is resolved with the main board type.
            if (INVALID_SLOTID.equals(subBaordid))
            {
                String portNameTemp = configurDataMgr.getPortNameForPTN(neid,
                        Integer.parseInt(slotidTemp), boardType,
                        Integer.parseInt(portTemp));
                operDesc.append(slotidTemp).append("-").append(boardName).append(
                        "-").append(portNameTemp).append(" ");
            }
            else
            {
                // When a real sub-board number is given, its type, not the main board's, is used
                // to resolve the port name, and both names appear in the path.
                int subBoardTypeTemp = configurDataMgr.getSubboardType(neid,
                        Integer.parseInt(slotidTemp), Integer
                                .parseInt(subBaordid));
                String subBoardName = configurDataMgr.getBoardTypeName(neid,
                        subBoardTypeTemp);
                String portName = configurDataMgr.getPortNameForPTN(neid,
                        Integer.parseInt(slotidTemp), subBoardTypeTemp,
                        Integer.parseInt(portTemp));
                operDesc.append(slotidTemp).append("-").append(boardName).append(
                        "-").append(subBaordid).append("-").append(
                        subBoardName).append("-").append(portName)
                        .append(" ");
            }
        }

        // This is a separate if rather than else-if, but a flag can equal only one of the two
        // strings, so at most one branch runs.
        if ("deletePorts".equals(operateFlag))
        {
            operDesc.append(resourceUtil.getString("deletePorts")).append(" ");
            String slotid = rowparams.getParam("slotid").getValue();
            int boardType = configurDataMgr.getBoard(neid, Integer.parseInt(slotid)).getBoardType();
            String boardName = configurDataMgr.getBoardTypeName(neid, boardType);
            String subBaordid = rowparams.getParam("subBaordid").getValue();
            String port = rowparams.getParam("port").getValue();
            if (INVALID_SLOTID.equals(subBaordid))
            {
                String portName = configurDataMgr.getPortNameForPTN(neid,
                        Integer.parseInt(slotid), boardType, Integer
                                .parseInt(port));
                operDesc.append(slotid).append("-").append(boardName)
                        .append("-").append(portName).append(" ");
            }
            else
            {
                int subBoardType = configurDataMgr.getSubboardType(neid,
                        Integer.parseInt(slotid), Integer
                                .parseInt(subBaordid));
                String subBoardName = configurDataMgr.getBoardTypeName(neid,
                        subBoardType);
                String portName = configurDataMgr.getPortNameForPTN(neid,
                        Integer.parseInt(slotid), subBoardType, Integer
                                .parseInt(port));
                operDesc.append(slotid).append("-").append(boardName)
                        .append("-").append(subBaordid).append("-")
                        .append(subBoardName).append("-")
                        .append(portName).append(" ");
            }
        }

        // The string ends with a trailing space whenever a branch ran.
        return operDesc.toString();
    }
}
