/*
 * Records in the stored MO the phone numbers and meeting number that successful order-wire set
 * commands wrote to a network element. doAfterSendMessage clears the per-call flags and loads the
 * MO list through TEOrderWireModeDbMgr. It then scans the operations for set commands whose first
 * fault code is "0" and keeps each accepted number in a field with its flag raised. updateMO
 * copies only the flagged fields onto the first MO and saves it for the NE id kept in neID, so the
 * two methods share state and run in that order within one call.
 */
package com.huawei.nglct.nemgr.ngwdm.orderwire.beanplugin;

import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.beanplugin.TEBeanPlugin;
import com.huawei.nglct.explorer.beanplugin.TEBeanPluginUtil;
import com.huawei.nglct.po.embeddednemgrmo.otn.TEOrderWireMOPO;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.List;

public class TEOrderWireGeneralBeanPlugin extends TEBeanPlugin
{
    
    /**
     * Stays at its previous value unless a successful meeting-number set is seen, and is written
     * back only when set in the same call.
     */
    private long confCallNum = 0L;
    
    /**
     * Phone slot values, together with phone2 and phone3 below, filled from the input of a
     * successful set command and written only when the matching flag is raised in the same call.
     */
    private long phone1 = 0L;
    
    private long phone2 = 0L;
    
    private long phone3 = 0L;
    
    /**
     * Kept from the current doAfterSendMessage call so updateMO saves to the same NE.
     */
    private int  neID   = 0;
    
    /**
     * Per-call flags telling updateMO which fields to write; all four are cleared at the start of
     * every doAfterSendMessage call.
     */
    private boolean confSet, phone1Set, phone2Set, phone3Set;
    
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
        confSet = phone1Set = phone2Set = phone3Set = false;
        
        TEErrInfoReturn resultInfo = new TEErrInfoReturn();
        // With no operations, nothing is loaded or saved and a result of 0 is returned.
        if (operationList.isEmpty())
        {
            resultInfo.setResult(0);
            return resultInfo;
        }
        
        // Any load failure is already recorded in resultInfo, and an empty list, failed or not,
        // ends the call without a save.
        List<TEOrderWireMOPO> moList = TEOrderWireModeDbMgr.getMoFromDB(neid, resultInfo);
        if (moList.isEmpty())
        {
            return resultInfo;
        }
        for (Operation operation : operationList)
        {
            if (operation.getName().equals("NSCMD_CFG_SET_TELSRL_TELNUM")
                || operation.getName().equals("NSCMD_CFG_SET_TELSRL_TELNUM_EX"))
            {
                int len = operation.getOutput().length;
                for (int i = 0; i < len; i++)
                {
                    Output output = operation.getOutput()[i];
                    // Only outputs whose first fault code is "0" count, and the number itself
                    // comes from the operation input, not from the output.
                    if (output.getFault()[0].getCode().equals("0"))
                    {
                        // Without an input there is no serial or number to record, so the output
                        // is skipped.
                        if (operation.getInput() != null)
                        {
                            // The phoneserial input picks the slot: 1, 2 and 3 map to phone1,
                            // phone2 and phone3, and any other value is ignored. For example,
                            // serial 2 with phonenumber "8001" sets phone2 to 8001 and raises
                            // phone2Set.
                            int count = TEBeanPluginUtil.getInputPartValueInt(operation,
                                    "phoneserial",
                                    0);
                            switch (count)
                            {
                                case 1:
                                    phone1 = Long.parseLong(operation.getInput()
                                            .getPart("phonenumber")
                                            .getValue());
                                    phone1Set = true;
                                    break;
                                case 2:
                                    phone2 = Long.parseLong(operation.getInput()
                                            .getPart("phonenumber")
                                            .getValue());
                                    phone2Set = true;
                                    break;
                                case 3:
                                    phone3 = Long.parseLong(operation.getInput()
                                            .getPart("phonenumber")
                                            .getValue());
                                    phone3Set = true;
                                    break;
                                default:
                                    break;
                            }
                            
                        }
                    }
                }
            }
            else if (operation.getName().equals("NSCMD_CFG_SET_MEETNUM"))
            {
                // Only the first output's first fault is checked, and on success the number comes
                // from the confphonenum input part.
                Output output = operation.getOutput()[0];
                
                if (output.getFault()[0].getCode().equals("0"))
                {
                    confCallNum = Long.parseLong(operation.getInput()
                            .getPart("confphonenum")
                            .getValue());
                    confSet = true;
                }
            }
        }
        
        // Only the first MO in the list is updated, and it is updated even when no operation
        // matched, writing only the numbers set in this call.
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
        // A null MO leaves the database untouched and resultInfo unchanged.
        if (mopo == null)
        {
            return;
        }
        
        if (confSet)
        {
            mopo.setConfPhoneNum(confCallNum);
        }
        if (phone1Set)
        {
            mopo.setPhone1Num(phone1);
        }
        if (phone2Set)
        {
            mopo.setPhone2Num(phone2);
        }
        if (phone3Set)
        {
            mopo.setPhone3Num(phone3);
        }
        // The save runs even when no flag is raised, rewriting the MO as loaded, and any failure
        // is added to resultInfo.
        TEOrderWireModeDbMgr.updateMOToDB(neID, mopo, resultInfo);
        
    }
    
}
