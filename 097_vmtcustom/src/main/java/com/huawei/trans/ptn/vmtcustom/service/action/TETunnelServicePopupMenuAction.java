/*
 * Supplies the tunnel jump values to the base popup action: command code JMP_TUNNEL_CMD and the
 * tunnel function ID.
 */
package com.huawei.trans.ptn.vmtcustom.service.action;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.vmf.adapter.panel.domain.popupmenu.MenuCmdCode;

import java.util.ArrayList;
import java.util.List;

/**
 * 开局码跳转至服务网管Tunnel服务实现
 * 
 */
public class TETunnelServicePopupMenuAction extends AbstractServicePopupMenuAction
{
    @Override
    public Integer getCmdCode()
    {
        return MenuCmdCode.JMP_TUNNEL_CMD;
    }
    
    @Override
    public int getMenuFunID()
    {
        // Sent in FIELD_TOP_FUNCID as 0x007B.
        return MSG_JMP_NEMGR_TO_TUNNEL;
    }

    @Override
    protected List<QAsnUniResID> getUniResList()
    {
        // Empty list, so the object sequence is sent without entries and count is 0.
        List<QAsnUniResID> resList = new ArrayList<QAsnUniResID>();
        return resList;
    }
}
