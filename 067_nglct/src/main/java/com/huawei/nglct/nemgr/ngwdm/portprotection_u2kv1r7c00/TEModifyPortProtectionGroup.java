/*
 * Turns each row of business parameters into a list of protocol commands that modify a port
 * protection group on network element neid. createSDSFOperationList walks every row and, for each
 * optional parameter the row carries, appends commands. It sends one command per comma-separated
 * alarm ID to set or clear SD and SF events, and adds confirm time, APS channel and, for client
 * protection rows, an anti-lock recovery mode. createSwitchTypeAndAPSOperationList walks the same
 * rows again, adding a switch type command for rows of any other protection type and an MFAS
 * number command where apsChannel is present. Both methods append to the same operationList, so
 * the order in which they are called decides the order of the commands.
 */
package com.huawei.nglct.nemgr.ngwdm.portprotection_u2kv1r7c00;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.nemgr.ngwdm.portprotection.TEModifyPortProtectionGroupSuper;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Part;

/**
 * <p>
 * Description: 修改端口保护组
 * </p>
 */

public class TEModifyPortProtectionGroup extends TEModifyPortProtectionGroupSuper
{

    // 业务保护
    private static final int CLIENTPROTECTION = 3;

    /**
     * 更新操作列表
     * 
     */
    @Override
    public void createSDSFOperationList()
    {
        // These three locals are reassigned for every command built below, so each one only holds
        // the command currently being filled.
        Operation operation = null;
        Input input = null;
        Part part = null;

        // 行参数集合
        RowParams[] rParams = inputData.getBussinessParams().getRowParams();
        // Each row is handled on its own. An empty row array adds no operations.
        int size = rParams.length;
        // 开始组装SDList、SFList和WTR的List
        for (int i = 0; i < size; i++)
        {
            // SD设置
            if (rParams[i].getParam("sdAlarmList") != null)
            {

                // Each comma-separated piece becomes its own command. For example, "5,7" gives two
                // commands with sdAlarmId "5" then "7". An empty value still splits into one empty
                // element, so one command is built with an empty ID. String.split drops trailing
                // empty pieces, so "5," gives one command.
                String[] eventStrArr = rParams[i].getParam("sdAlarmList").getValue().split(",");
                for (int j = 0, arrLen = eventStrArr.length; j < arrLen; j++)
                {
                    // SD
                    operation = TECreateObjectFactory.getOperation(neid, "NSCMD_PPS_SET_SDEVENT");
                    input = operation.getInput();
                    // 网元ID
                    part = input.getPart("neId");
                    part.setValue(rParams[i].getParam("neId").getValue());

                    // 保护组ID
                    part = input.getPart("groupId");
                    part.setValue(rParams[i].getParam("groupId").getValue());

                    // SDEventID
                    part = input.getPart("sdAlarmId");
                    part.setValue(eventStrArr[j]);

                    // SDEvent设置/去除
                    part = input.getPart("isSDEvent");
                    // The flag "1" sets the SD event. The unsdAlarmList branch below sends the
                    // same command with "0" to clear it.
                    part.setValue("1");
                    operationList.add(operation);
                }
            }

            // Clearing uses the same command and parts as the set branch and differs only in the
            // isSDEvent flag. A row may carry both lists, and its set commands are appended before
            // its clear commands.
            if (rParams[i].getParam("unsdAlarmList") != null)
            {
                String[] eventStrArr = rParams[i].getParam("unsdAlarmList").getValue().split(",");
                for (int j = 0, arrLen = eventStrArr.length; j < arrLen; j++)
                {
                    // SD
                    operation = TECreateObjectFactory.getOperation(neid, "NSCMD_PPS_SET_SDEVENT");
                    input = operation.getInput();
                    // 网元ID
                    part = input.getPart("neId");
                    part.setValue(rParams[i].getParam("neId").getValue());

                    // 保护组ID
                    part = input.getPart("groupId");
                    part.setValue(rParams[i].getParam("groupId").getValue());

                    // SDEventID
                    part = input.getPart("sdAlarmId");
                    part.setValue(eventStrArr[j]);

                    // SDEvent设置/去除
                    part = input.getPart("isSDEvent");
                    part.setValue("0");
                    operationList.add(operation);
                }
            }

            // SF设置
            if (rParams[i].getParam("sfAlarmList") != null)
            {
                // Works like the SD branch but uses NSCMD_PPS_SET_SFEVENT with the sfAlarmId and
                // isSFEvent parts. The flag "1" sets the event.
                String[] eventStrArr = rParams[i].getParam("sfAlarmList").getValue().split(",");
                for (int j = 0, arrLen = eventStrArr.length; j < arrLen; j++)
                {
                    // SF
                    operation = TECreateObjectFactory.getOperation(neid, "NSCMD_PPS_SET_SFEVENT");
                    input = operation.getInput();
                    // 网元ID
                    part = input.getPart("neId");
                    part.setValue(rParams[i].getParam("neId").getValue());

                    // 保护组ID
                    part = input.getPart("groupId");
                    part.setValue(rParams[i].getParam("groupId").getValue());

                    // SFEventID
                    part = input.getPart("sfAlarmId");
                    part.setValue(eventStrArr[j]);

                    // SFEvent设置/去除
                    part = input.getPart("isSFEvent");
                    part.setValue("1");
                    operationList.add(operation);
                }
            }

            // SF去除
            if (rParams[i].getParam("unsfAlarmList") != null)
            {
                // Sends the same SF command with isSFEvent "0" for each listed ID, after any SF
                // set commands of the same row.
                String[] eventStrArr = rParams[i].getParam("unsfAlarmList").getValue().split(",");
                for (int j = 0, arrLen = eventStrArr.length; j < arrLen; j++)
                {
                    // SF
                    operation = TECreateObjectFactory.getOperation(neid, "NSCMD_PPS_SET_SFEVENT");
                    input = operation.getInput();
                    // 网元ID
                    part = input.getPart("neId");
                    part.setValue(rParams[i].getParam("neId").getValue());

                    // 保护组ID
                    part = input.getPart("groupId");
                    part.setValue(rParams[i].getParam("groupId").getValue());

                    // SFEventID
                    part = input.getPart("sfAlarmId");
                    part.setValue(eventStrArr[j]);

                    // SFEvent设置/去除
                    part = input.getPart("isSFEvent");
                    part.setValue("0");
                    operationList.add(operation);
                }
            }

            // WTR
            if (rParams[i].getParam("switchDectTime") != null)
            {
                // The value is not split. One confirm-time command per row carries the text
                // unchanged as switchDectTime.
                String switchDectTime = rParams[i].getParam("switchDectTime").getValue();
                operation = TECreateObjectFactory.getOperation(neid, "NSCMD_PPS_SET_CONFIRMTIME");
                input = operation.getInput();
                // 网元ID
                part = input.getPart("neId");
                part.setValue(rParams[i].getParam("neId").getValue());

                // 保护组ID
                part = input.getPart("groupId");
                part.setValue(rParams[i].getParam("groupId").getValue());

                // hold-off时间
                part = input.getPart("switchDectTime");
                part.setValue(switchDectTime);
                operationList.add(operation);
            }
            // The presence of slotId alone selects the APS channel command. port and path are read
            // without their own null checks, so a row carrying slotId must also carry both.
            if (rParams[i].getParam("slotId") != null)
            {
                String slotId = rParams[i].getParam("slotId").getValue();
                String portId = rParams[i].getParam("port").getValue();
                String path = rParams[i].getParam("path").getValue();

                // Unlike the other commands, this one sets no neId part. It gets only groupId,
                // slot, subcard, port and path.
                operation = TECreateObjectFactory.getOperation(neid, "NSCMD_OPS_SET_APSCHANNEL");
                input = operation.getInput();

                // 保护组id
                part = input.getPart("groupId");
                part.setValue(rParams[i].getParam("groupId").getValue());

                // APS通道的板卡槽位号
                part = input.getPart("slotId");
                part.setValue(slotId);

                // 子卡索引
                part = input.getPart("subCardId");
                // subCardId is fixed at 255 for every row rather than taken from the row.
                part.setValue("255");

                // APS通道的端口号
                part = input.getPart("port");
                part.setValue(portId);

                // APS通道的端口路径
                part = input.getPart("path");
                part.setValue(path);

                operationList.add(operation);
            }

            // Here only client protection rows get a recovery-mode command. For example,
            // protectiontype "3" adds NSCMD_PPS_SET_ANTILOCK here, while "1" is left to
            // createSwitchTypeAndAPSOperationList, which sends NSCMD_PPS_SET_SWITCHTYPE.
            if (rParams[i].getParam("switchType") != null && rParams[i].getParam("protectiontype").getValue() != null)
            {
                String protectionType = rParams[i].getParam("protectiontype").getValue();
                if (String.valueOf(CLIENTPROTECTION).equals(protectionType))
                {
                    // 恢复模式
                    String switchType = rParams[i].getParam("switchType").getValue();

                    operation = TECreateObjectFactory.getOperation(neid, "NSCMD_PPS_SET_ANTILOCK");

                    input = operation.getInput();

                    // 设置网元ID
                    part = input.getPart("neId");
                    part.setValue(rParams[i].getParam("neId").getValue());

                    // 设置保护组ID
                    part = input.getPart("groupId");
                    part.setValue(rParams[i].getParam("groupId").getValue());

                    // 设置恢复模式
                    part = input.getPart("switchType");
                    part.setValue(switchType);

                    // For one row the commands are appended in this order: SD set, SD clear, SF
                    // set, SF clear, confirm time, APS channel, anti-lock.
                    operationList.add(operation);
                }
            }
        }
    }

    /**
     * 更新操作列表
     * 
     */
    @Override
    public void createSwitchTypeAndAPSOperationList()
    {
        Operation operation = null;
        Input input = null;
        Part part = null;

        // 行参数集合
        RowParams[] rParams = inputData.getBussinessParams().getRowParams();
        // Reads the same row array as createSDSFOperationList. The commands added here follow
        // whatever that method already appended, or come before it, depending on which method is
        // called first.
        int size = rParams.length;
        for (int i = 0; i < size; i++)
        {
            // Same outer test as in createSDSFOperationList, but with the inner test negated. When
            // both methods run, each row carrying switchType yields exactly one recovery-mode
            // command, either ANTILOCK or SWITCHTYPE.
            if (rParams[i].getParam("switchType") != null && rParams[i].getParam("protectiontype").getValue() != null)
            {
                String protectionType = rParams[i].getParam("protectiontype").getValue();
                if (!String.valueOf(CLIENTPROTECTION).equals(protectionType))
                {
                    String switchTypeValue = rParams[i].getParam("switchType").getValue();
                    // 恢复模式
                    operation = TECreateObjectFactory.getOperation(neid, "NSCMD_PPS_SET_SWITCHTYPE");
                    input = operation.getInput();
                    // 网元ID
                    part = input.getPart("neId");
                    part.setValue(rParams[i].getParam("neId").getValue());

                    // 保护组ID
                    part = input.getPart("groupId");
                    part.setValue(rParams[i].getParam("groupId").getValue());
                    // switchType
                    part = input.getPart("switchType");
                    part.setValue(switchTypeValue);
                    // The switch type text is passed through unchanged. No check is made against
                    // allowed values.
                    operationList.add(operation);
                }
            }

            // Independent of protection type: any row with apsChannel adds an MFAS number command,
            // placed after that row's switch type command if there is one.
            if (rParams[i].getParam("apsChannel") != null)
            {
                String apsChannelValue = rParams[i].getParam("apsChannel").getValue();
                // APS通道行号
                operation = TECreateObjectFactory.getOperation(neid, "NSCMD_PPS_SET_MFASNUM");
                input = operation.getInput();
                // 网元ID
                part = input.getPart("neId");
                part.setValue(rParams[i].getParam("neId").getValue());

                // 保护组ID
                part = input.getPart("groupId");
                part.setValue(rParams[i].getParam("groupId").getValue());
                // apsChannel
                part = input.getPart("apsChannel");
                // The apsChannel value goes out as text in the apsChannel part, with the row's
                // neId and groupId.
                part.setValue(apsChannelValue);
                operationList.add(operation);
            }

        }
    }
}
