/*
 * Supplies the CES jump values to the base popup action: command code JMP_CES_CMD and the PWE3
 * function ID.
 */
package com.huawei.trans.ptn.vmtcustom.service.action;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.vmf.adapter.panel.domain.popupmenu.MenuCmdCode;

import java.util.ArrayList;
import java.util.List;

/**
 * 开局码跳转至服务网管CES服务实现
 * 
 */
public class TECESServicePopupMenuAction extends AbstractServicePopupMenuAction
{
    @Override
    public Integer getCmdCode()
    {
        return MenuCmdCode.JMP_CES_CMD;
    }
    
    @Override
    public int getMenuFunID()
    {
        // Same value as the E-Line action, 0x007D, so both send the same function ID.
        return MSG_JMP_NEMGR_TO_PWE3;
    }

    @Override
    protected List<QAsnUniResID> getUniResList()
    {
        // Returned empty, so the object field sent by process holds no service entries.
        List<QAsnUniResID> resList = new ArrayList<QAsnUniResID>();
        return resList;
    }
}
