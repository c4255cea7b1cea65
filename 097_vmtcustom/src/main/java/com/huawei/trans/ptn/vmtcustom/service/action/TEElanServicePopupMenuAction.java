/*
 * Supplies the E-LAN jump values to the base popup action: command code JMP_ELAN_CMD and the VPLS
 * function ID.
 */
package com.huawei.trans.ptn.vmtcustom.service.action;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.vmf.adapter.panel.domain.popupmenu.MenuCmdCode;

import java.util.ArrayList;
import java.util.List;

/**
 * 开局码跳转至服务网管VPLS服务实现
 * 
 */
public class TEElanServicePopupMenuAction extends AbstractServicePopupMenuAction
{
    @Override
    protected List<QAsnUniResID> getUniResList()
    {
        // Returned empty, so the object field built by the base class carries an empty sequence.
        List<QAsnUniResID> servList = new ArrayList<QAsnUniResID>();
        return servList;
    }
    
    @Override
    public Integer getCmdCode()
    {
        return MenuCmdCode.JMP_ELAN_CMD;
    }
    
    @Override
    public int getMenuFunID()
    {
        // Goes into the FIELD_TOP_FUNCID field as 0x007C.
        return MSG_JMP_NEMGR_TO_VPLS;
    }
}
