/*
 * Adds a 1+1 protection group through the inherited add flow and then, if that succeeded, enables
 * PGRDI on the new group. performBussinessProcess reads the first input row; when the protection
 * mode is not FD, it stores the group id in pgGroupId and sends a single enable command. The reply
 * to that command then determines outputData. writeLog describes the operation with localized
 * labels built from the input row's group, slots, protection mode and revertive settings.
 */
package com.huawei.nglct.nemgr.rtn.fastconfig;

import com.huawei.nglct.cbb.log.TEWriteLogCommonImpl;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.io.File;

/**
 * 增加1+1保护配置信息、并使能其PGRDI功能
 * 
 */
public class TERTNAddIF1J1ProtectionBean extends TERTNAddXCBean
{

    /**
     * 恢复模式：非恢复式
     */
    private int NON_REVERTIVE = 0;

    /**
     * 恢复模式：恢复式
     */
    private int REVERTIVE = 1;

    /**
     * 保护模式：SD
     */
    private int SDMODE = 0;

    /**
     * 保护模式：FD
     */
    private int FDMODE = 1;

    /**
     * 保护模式：HSB
     */
    private int HSBMODE = 2;
    
    /**
     * 为解析properties文件保存数据
     */
    private TEResourceUtil res = null;
    
    /**
     * 配置数据管理，用于获取网元名称
     */
    private TEConfigurationDataMgr mgr = TEConfigurationDataMgr.getInstance();

    /**
     * 待使能PGRDI的保护组ID
     */
    private String pgGroupId = null;

    /**
     * Resolved once at class load, and used only to build FUNC_DES_RES.
     */
    private static final String LANGUAGE = TESysManagerBean.getInstance().getlanguage();

    private static final String BASE_PATH = "res" + File.separator;

    private static final String FUNC_DES_RES = BASE_PATH + "funcdesres_" + LANGUAGE + ".ini";

    /**
     * 主要流程函数
     * 
     * @param neid
     *            网元neid
     * @param subFunc
     *            命令码
     * @param inputData
     *            输入的Datainterface对象
     * @param memeryData
     *            当前可用的内存结构静态数据
     * @param user
     * @param ipAddress
     * @return 输出到客户端的Datainterface对象
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData, String user, String ipAddress)
    {
        // The superclass call fills the inherited outputData, which must carry a numeric error
        // code for the check below.
        super.performBussinessProcess(neid, subFunc, inputData, memeryData, user, ipAddress);

        ErrorMessage errorMessage = outputData.getErrorMessage();
        int errorCode = Integer.parseInt(errorMessage.getErrorcode());
        if (0 == errorCode)
        {
            // Only the first row is read; it must contain wMode, and groupId when the mode is not
            // FD.
            Param[] params = inputData.getBussinessParams().getRowParams(0).getParam();
            // 非FD模式时配置PGRDI使能信息
            int protection_mode = Integer.parseInt(Datainterface.getParam(params, "wMode").getValue());
            // wMode 0 (SD) or 2 (HSB), or any other value except 1, triggers the PGRDI enable; FD
            // skips it.
            if (FDMODE != protection_mode)
            {
                pgGroupId = Datainterface.getParam(params, "groupId").getValue();
                set1J1PGRDIEnable(user, ipAddress);
            }
        }
        return outputData;
    }

    /**
     * PGRDI使能
     * 
     * @param user
     * @param ipAddress
     */
    private void set1J1PGRDIEnable(String user, String ipAddress)
    {
        // Builds the operation for the inherited neid; pgGroupId must already be set by
        // performBussinessProcess.
        Operation operation = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_SET_RADIO_1J1PG_RDI_ENABLE");
        Input input = operation.getInput();
        // Targets the groupId the input carried.
        input.setPartValue("groupId", pgGroupId);
        // "1" switches PGRDI on.
        input.setPartValue("switchEnable", "1");
        // Clearing the list drops the add operations, so only the enable command is sent and
        // handled.
        operationList.clear();
        operationList.add(operation);
        int result = sendMessage(neid);
        if (0 == result)
        {
            // On success, handleMessage rebuilds outputData from this command's reply alone.
            handleMessage(neid, operationList, subfunc);
        }
        else
        {
            // On failure, outputData is replaced by a fresh object that holds only this error, so
            // the caller sees the PGRDI failure even though the group was added.
            outputData = new Datainterface();
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
        }
    }

    /**
     * 记日志
     * 
     * @param neid
     *            网元neid
     * @param subfunc
     *            命令码
     * @param inputData
     *            输入的Datainterface对象
     * @param user
     *            操作用户
     * @param ipAddress
     * @param outputData
     *            输出Datainterface对象
     */
    @Override
    public void writeLog(int neid, SubFunc subfunc, Datainterface inputData, String user, String ipAddress,
            Datainterface outputData)
    {
        // A final copy of the input, so the anonymous logger can read it.
        final Datainterface fastinputData = inputData;
        // Keeps the common log writer but supplies this operation's own description text.
        new TEWriteLogCommonImpl()
        {
            @Override
            public String getOperationDescribtion()
            {
                return addProtectionToString(fastinputData);
            }
        }.writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
    }

    /**
     * 拼写要显示的信息
     * 
     * @param inputData
     *            输入的Datainterface对象
     * @return 要显示的信息
     */
    private String addProtectionToString(Datainterface inputData)
    {
        StringBuffer strBuf = new StringBuffer();

        Param[] params = inputData.getBussinessParams().getRowParams(0).getParam();
        // The NE name comes from the row's neId param, while the resource file is resolved with
        // the inherited neid field.
        int neId = Integer.parseInt(Datainterface.getParam(params, "neId").getValue());
        String groupId = Datainterface.getParam(params, "groupId").getValue();
        String neName = mgr.getNE(neId).getNEName();
        
        StringBuffer filePath = new StringBuffer(24);
        filePath.append(TEPathManager.RESOURCE_PROFILE_PATH).append("config")
            .append(File.separator).append("fastconfigres_")
            .append(TESysManagerBean.getInstance().getlanguage()).append(".ini");
        res = TEGetFilePath.getResource(neid, filePath.toString());
        
        // For example, group 5 on NE1 with working slot 3, protection slot 4, wMode 2, rMode 1 and
        // wtrTime 600 yields labels joined as
        // "...:NE1-5,...,...:3,...:4,HSB,<revertive>,<wtr_time>:600<time_unit>".
        strBuf.append(res.getString("protection_group_name")).append(':').append(neName). append("-")
                .append(groupId).append(',').append(res.getString("protection_type")).append(',');

        String workingSlotId = Datainterface.getParam(params, "workingSlotId").getValue();
        String protectionSlotId = Datainterface.getParam(params, "protectionSlotId").getValue();
        strBuf.append(res.getString("workingboard_slotid")).append(':').append(workingSlotId).append(',')
                .append(res.getString("protectionboard_slotid")).append(':').append(protectionSlotId).append(',');

        // A wMode other than 0, 1 or 2 appends no mode text.
        int protection_mode = Integer.parseInt(Datainterface.getParam(params, "wMode").getValue());
        if (SDMODE == protection_mode)
        {
            strBuf.append("SD").append(',');
        }

        if (FDMODE == protection_mode)
        {
            strBuf.append("FD").append(',');
        }

        if (HSBMODE == protection_mode)
        {
            strBuf.append("HSB").append(',');
        }

        // An rMode other than 0 or 1 appends nothing, so the text ends with the comma left after
        // the mode.
        int revertive_mode = Integer.parseInt(Datainterface.getParam(params, "rMode").getValue());
        if (NON_REVERTIVE == revertive_mode)
        {
            strBuf.append(res.getString("non_revertive"));
        }

        if (REVERTIVE == revertive_mode)
        {
            strBuf.append(res.getString("revertive"));
            String wtrTime = Datainterface.getParam(params, "wtrTime").getValue();
            strBuf.append(",").append(res.getString("wtr_time")).append(":").append(wtrTime)
                    .append(res.getString("time_unit"));
        }

        return strBuf.toString();
    }

}
