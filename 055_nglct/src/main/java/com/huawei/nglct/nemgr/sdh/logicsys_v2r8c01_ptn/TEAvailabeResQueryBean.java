package com.huawei.nglct.nemgr.sdh.logicsys_v2r8c01_ptn;

import com.huawei.nglct.nelist.model.TEQueryLogicPort;
import com.huawei.nglct.nemgr.sdh.logicsys.TEAvailabeResQuerySuperBean;

import java.util.ArrayList;

/**
 * /查逻辑子端口项总入口类  PTN接口类
 */
public class TEAvailabeResQueryBean extends TEAvailabeResQuerySuperBean
{

    /**
     * 
     * /调用PTN实现类获取逻辑子端口
     * @param neid 
     * @param slotid 
     * @param boardType 
     * @param porttype LM业务的端口类型
     * @return ArrayList 逻辑子端口列表
     */
    @SuppressWarnings("unchecked")
    @Override
    protected ArrayList getLogicPortList(int neid, int slotid, int boardType, int porttype)
    {
        // The porttype argument is accepted for the superclass signature but not passed on; the
        // PTN lookup uses only neid, slotid and boardType.
        return TEQueryLogicPort.getLogicPortList(neid, slotid, boardType);
        
    }

}
