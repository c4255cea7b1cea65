/*
 * Copies into its stored MO the phone numbers and meeting number that order-wire query commands
 * read back from a network element. doAfterSendMessage clears the per-call read flags, loads the
 * MO list through TEOrderWireModeDbMgr and walks the operations, keeping each successfully read
 * value in a field and raising its flag. updateMO then writes only the flagged fields onto the
 * first MO and saves it for the NE id held in neID. Each operation is handled inside its own try
 * block, so an error in one is logged and the rest are still processed.
 */
package com.huawei.nglct.nemgr.ngwdm.orderwire.beanplugin;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.beanplugin.TEBeanPlugin;
import com.huawei.nglct.po.embeddednemgrmo.otn.TEOrderWireMOPO;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.List;

public class TEQueryGeneralBeanPlugin extends TEBeanPlugin
{
    
    /**
     * A read phone number equal to this value is stored as 0.
     */
    private static long INVALID_NUM = 4294967295L;
    
    private long confCallNum = 0L;
    
    private long phone1 = 0L;
    
    private long phone2 = 0L;
    
    private long phone3 = 0L;
    
    private int  neID   = 0;
    
    /**
     * Read flags tell updateMO which fields came from this call, and all four are cleared at the
     * start of each call, so values left from an earlier call are not written again.
     */
    private boolean confRead = false;
    
    private boolean phone1Read = false;
    
    private boolean phone2Read = false;
    
    private boolean phone3Read = false;
    
    /** 
     * 接收到北向消息后,将结果处理后,得到结果可能需要存的mo,在这里面处理.
     * 
     * @param subFunc 子功能值
     * @param operationList  返回操作列表
     * @return TEErrInfoReturn 错误信息
     */
    public TEErrInfoReturn doAfterSendMessage(final int neid, final SubFunc subFunc,
            final List<Operation> operationList)
    {
        neID = neid;
        confRead = false;
        phone1Read = false;
        phone2Read = false;
        phone3Read = false;
        
        TEErrInfoReturn resultInfo = new TEErrInfoReturn();
        // With no operations, the MO is neither loaded nor saved and result 0 is returned.
        if (operationList.isEmpty())
        {
            resultInfo.setResult(0);
            return resultInfo;
        }
        
        List<TEOrderWireMOPO> moList = TEOrderWireModeDbMgr.getMoFromDB(neid, resultInfo);
        // Load failures are already recorded in resultInfo, and an empty list ends the call
        // without a save.
        if (moList.isEmpty())
        {
            return resultInfo;
        }
        for (Operation operation : operationList)
        {
            try
            {
                if (operation.getName().equals("NSCMD_CFG_GET_TELSRL_TELNUM")
                    || operation.getName().equals("NSCMD_CFG_GET_TELSRL_TELNUM_EX"))
                    
                {
                    for (int i = 0; i < operation.getOutput().length; i++)
                    {
                        Output output = operation.getOutput()[i];
                        
                        // Outputs with a non-zero first fault code, or without a phonenumber part,
                        // leave their slot unread.
                        if (output.getFault()[0].getCode().equals("0"))
                        {
                            if (output.getPart("phonenumber") != null)
                            {
                                // Unlike the set plugin, the slot comes from the output's
                                // position: indexes 0, 1 and 2 fill phone1, phone2 and phone3, and
                                // further outputs are ignored. For example, three outputs where
                                // only the second has a fault update phone1 and phone3 and leave
                                // phone2 in the MO as stored.
                                switch (i)
                                {
                                    case 0:
                                        phone1 = Long.parseLong(output.getPart("phonenumber")
                                                .getValue());
                                        if (phone1 == INVALID_NUM)
                                        {
                                            phone1 = 0L;
                                        }
                                        // The flag is raised only after parsing succeeds, so a bad
                                        // number throws to the catch and leaves this slot unread,
                                        // while slots read earlier in the same operation stay
                                        // flagged.
                                        phone1Read = true;
                                        break;
                                    case 1:
                                        phone2 = Long.parseLong(output.getPart("phonenumber")
                                                .getValue());
                                        if (phone2 == INVALID_NUM)
                                        {
                                            phone2 = 0L;
                                        }
                                        phone2Read = true;
                                        break;
                                    case 2:
                                        phone3 = Long.parseLong(output.getPart("phonenumber")
                                                .getValue());
                                        if (phone3 == INVALID_NUM)
                                        {
                                            phone3 = 0L;
                                        }
                                        phone3Read = true;
                                        break;
                                    default:
                                        break;
                                }
                                
                            }
                            
                        }
                        
                    }
                    
                }
                else if (operation.getName().equals("NSCMD_CFG_GET_MEETNUM"))
                {
                    Output output = operation.getOutput()[0];
                    
                    if (output.getFault()[0].getCode().equals("0"))
                    {
                        // The meeting number is the first part of the first output, checked
                        // against that output's first fault only.
                        confCallNum = Long.parseLong(output.getPart(0).getValue());
                        confRead = true;
                    }
                }
            }
            catch (Exception e)
            {
                // The error is only logged, without changing resultInfo, and the loop moves on to
                // the next operation.
                TELogFactory.getNormalLogger()
                        .error(" doAfterSendMessage fail! neID->" + neid, e);
            }
            
        }
        
        // The first MO is updated only with the values read successfully in this call.
        updateMO(moList.get(0), resultInfo);
        return resultInfo;
    }
    
    /** 
     * 更新数据库, 获取的电话需要记录的话就需要更新数据库.
     * 
     * @param mopo  MO
     * @param resultInfo 错误信息返回
     */
    private void updateMO(TEOrderWireMOPO mopo, TEErrInfoReturn resultInfo)
    {
        // A null MO ends the call without a save.
        if (mopo == null)
        {
            return;
        }
        
        if (confRead)
        {
            mopo.setConfPhoneNum(confCallNum);
        }
        if (phone1Read)
        {
            mopo.setPhone1Num(phone1);
        }
        if (phone2Read)
        {
            mopo.setPhone2Num(phone2);
        }
        if (phone3Read)
        {
            mopo.setPhone3Num(phone3);
        }
        // The save runs even if nothing was read, and any failure is added to resultInfo.
        TEOrderWireModeDbMgr.updateMOToDB(neID, mopo, resultInfo);
        
    }
    
}
