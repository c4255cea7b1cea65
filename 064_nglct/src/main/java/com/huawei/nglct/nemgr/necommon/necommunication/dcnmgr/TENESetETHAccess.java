/*
 * Sets up Ethernet access channels on an NE, converting input channel numbers first and ordering
 * the generated commands before sending. When user-defined time slot mode is on,
 * performBussinessProcess converts each row's channel value in the caller's input in place, then
 * hands off to the base flow. The sendMessage override moves every interface-disable command ahead
 * of all other commands and sends the reordered list.
 */
package com.huawei.nglct.nemgr.necommon.necommunication.dcnmgr;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.util.convertor.TETimeSlotConvertUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;
import java.util.List;

/**
 * NE的以太网接入通道设置。
 */
public class TENESetETHAccess extends TENEExplorerBean {
    /**
     * Index of the input part that holds the enable status in a DCN interface enable command.
     */
    private static final int ACCESS_TYPE = 5;

    /**
     * 公有方法 供业务调用子业务处理
     *
     * @param neid 网元ID
     * @param subFunc 子功能枚举值
     * @param inputData 输入数据
     * @param memeryData 选择数据
     * @param user 当前用户,操作日志使用
     * @param ipAddress 操作ip地址,保存操作日志使用
     * @return datainterface
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData, String user, String ipAddress) {
        // 若为用户定义时隙模式则需将时隙转为华为时隙
        if (TETimeSlotConvertUtil.getUserDefineTimeSlotMode() == 1) {
            // Values are changed in the caller's own rows; rows without a channel param are left
            // untouched.
            ArrayList<RowParams> paramList = inputData.getBussinessParams().getRowParamList();
            int size = paramList.size();
            for (int i = 0; i < size; i++) {
                RowParams row = paramList.get(i);
                Param param = row.getParam("channel");
                if (param != null) {
                    param.setValue(String.valueOf(
                            TETimeSlotConvertUtil.convertLangxunToHuaweiMode(Integer.parseInt(param.getValue()))));
                }
            }
        }
        return super.performBussinessProcess(neid, subFunc, inputData, memeryData, user, ipAddress);
    }

    @Override
    public int sendMessage(int neid) {
        //首先发使能状态改变到去使能
        int accessStatusDisable = 0;
        List<Operation> firstSendOpers = new ArrayList<Operation>();
        List<Operation> otherSendOpers = new ArrayList<Operation>();

        // Example: [enable 1 A, other B, enable 0 C] is sent as [C, A, B]; the order within each
        // group is kept.
        for (Operation oper : (List<Operation>) operationList) {
            if (oper.getName().equals("NSCMD_DCN_SET_DCNIFENABLE_EX")) {
                long enableStatus = Long.parseLong(oper.getInput().getPart(ACCESS_TYPE).getValue());
                if (accessStatusDisable == enableStatus) {
                    firstSendOpers.add(oper);
                }
                else {
                    otherSendOpers.add(oper);
                }
            }
            else {
                otherSendOpers.add(oper);
            }
        }

        // operationList is reordered in place, so afterwards the field holds the order in which
        // commands were sent.
        operationList.clear();
        operationList.addAll(firstSendOpers);
        operationList.addAll(otherSendOpers);
        return sendMessage(neid, operationList);
    }
}
