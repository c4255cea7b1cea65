/*
 * Writes the operation log for a port-group MSTP setting. writeLog hands the request to a
 * multi-row log writer whose result and description callbacks call this bean's getOperResult and
 * getDetailStr. getDetailStr reads the MSTP resource file for the current language and turns each
 * recognised parameter into localized text. It resolves slot, sub-slot and port numbers into board
 * and port names through the configuration data manager.
 */
package com.huawei.nglct.nemgr.ip.ptn.ethprotocolconfig.mstp;

import com.huawei.nglct.cbb.log.TEMultiWriteLogCommonImpl;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;

public class TESetPGBean extends TENEExplorerBean
{
    /**
     * Read once when the class loads, so MSTP_RES keeps the language that was set at that moment.
     */
    private static final String LANGUAGE = TESysManagerBean.getInstance()
            .getlanguage();

    /**
     * Relative path of the MSTP resource file for that language, looked up per device in
     * getDetailStr.
     */
    private static final String MSTP_RES = "ip" + File.separator + "ptn"
            + File.separator + "res" + File.separator + "ethprotocolconfig"
            + File.separator + "MSTP_" + LANGUAGE + ".ini";

    private TEResourceUtil resourceUtil = null;

    /**
     * Sub-slot value that makes getDetailStr resolve the port name against the board itself
     * instead of a sub-board.
     */
    private static final String INVALID_SLOTID = "255";

    @Override
    public boolean isNeedOperationlog()
    {
        return true;
    }

    @Override
    public void writeLog(int neid, SubFunc subfunc, Datainterface indata,
            String userName, String userIP, Datainterface outputData)
    {
        // The anonymous writer calls back into this bean for each row's operation result and
        // description.
        new TEMultiWriteLogCommonImpl()
        {
            public int getOperationResult(RowParams rowparams,
                    RowParams errorRowParams)
            {
                return TESetPGBean.this.getOperResult(rowparams, errorRowParams);
            }

            public String getOperationDescribtion(RowParams rowparams)
            {
                return TESetPGBean.this.getDetailStr(rowparams);
            }
        }.writeLog(neid, subfunc, indata, userName, userIP, outputData);

    }

    @Override
    public String getDetailStr(RowParams rowparams)
    {
        TEConfigurationDataMgr configurDataMgr = TEConfigurationDataMgr
                .getInstance();
        // The resource is fetched again on every call, using the current neid.
        resourceUtil = TEGetFilePath.getResource(neid, MSTP_RES);
        StringBuffer operDesc = new StringBuffer();
        Param param = null;
        int len = rowparams.getParamCount();
        // Parameter 0 is skipped, and names not matched below add nothing to the text.
        for (int i = 1; i < len; i++)
        {
            param = rowparams.getParam(i);
            String value = param.getValue();
            String name = param.getName();
            String tempStr = "";

            if ("portGroupID".equals(name))
            {
                operDesc.append(resourceUtil.getString(name)).append(":")
                        .append(value).append(" ");
            }
            else if ("protocolType".equals(name))
            {
                // Enumerated values are shown through resource keys made of the name plus the
                // value, so protocolType with value 1 reads the key "protocolType1".
                tempStr = "protocolType" + value;
                operDesc.append(resourceUtil.getString(name)).append(":")
                        .append(resourceUtil.getString(tempStr)).append(" ");
            }
            else if ("protocolEnable".equals(name))
            {
                tempStr = "protocolEnable" + value;
                operDesc.append(resourceUtil.getString(name)).append(":")
                        .append(resourceUtil.getString(tempStr)).append(" ");
            }
            else if ("slotid".equals(name))
            {
                // A slotid parameter needs subSlotid and port in the same row, and slotid and port
                // must parse as integers.
                String slotidStr = rowparams.getParam("slotid").getValue();
                int boardType = configurDataMgr.getBoard(neid,
                        Integer.parseInt(slotidStr)).getBoardType();
                String boardName = configurDataMgr.getBoardTypeName(neid,
                        boardType);
                String subBaordid = rowparams.getParam("subSlotid").getValue();
                int port = Integer.parseInt(rowparams.getParam("port")
                        .getValue());
                // For example, slot 3 with sub-slot 255 gives "3-<board>-<port> ". Any other
                // sub-slot also adds the sub-slot number and sub-board name, and the port is
                // resolved against the sub-board type.
                if (INVALID_SLOTID.equals(subBaordid))
                {
                    String portName = configurDataMgr.getPortNameForPTN(neid,
                            Integer.parseInt(slotidStr), boardType, port);
                    operDesc.append(slotidStr).append("-").append(boardName)
                            .append("-").append(portName).append(" ");
                }
                else
                {
                    int subBoardType = configurDataMgr.getSubboardType(neid,
                            Integer.parseInt(slotidStr),
                            Integer.parseInt(subBaordid));
                    String subBoardName = configurDataMgr.getBoardTypeName(
                            neid, subBoardType);
                    String portName = configurDataMgr.getPortNameForPTN(neid,
                            Integer.parseInt(slotidStr), subBoardType, port);
                    operDesc.append(slotidStr).append("-").append(boardName)
                            .append("-").append(subBaordid).append("-")
                            .append(subBoardName).append("-").append(portName)
                            .append(" ");
                }
            }
            else if ("portProtocolEnable".equals(name))
            {
                tempStr = "portProtocolEnable" + value;
                operDesc.append(resourceUtil.getString(name)).append(":")
                        .append(resourceUtil.getString(tempStr)).append(" ");
            }
        }
        return operDesc.toString();
    }

}
