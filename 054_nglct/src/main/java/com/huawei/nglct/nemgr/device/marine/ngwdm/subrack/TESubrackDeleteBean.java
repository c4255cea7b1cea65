/*
 * Finishes a subrack delete on the cached NE model. When the first command's reply code is "0", or
 * the NE reports that the subrack does not exist, every cached subrack with the deleted ID is
 * removed. This class also adds that not-exist code to the inherited filter list.
 */
package com.huawei.nglct.nemgr.device.marine.ngwdm.subrack;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.TESubrack;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;
import java.util.Vector;

/**
 * <p>
 * Title: TESubrackDeleteBean.java
 * </p>
 * <p>
 * Description: Deletes a subrack and updates the subrack list of the NE.
 * </p>
 */
public class TESubrackDeleteBean extends TECommonWriteLogBean
{
    /**
     * Operation success.
     */
    private static final String OPERATION_SUCESS = "0";

    /**
     * The return error code:The subrack is not exist in db object.
     */
    private static final String SUBRACK_IS_NOT_EXIST = "43350";

    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc)
    {
        Operation oOper = (Operation)operationList.get(0);
        String errorCode = oOper.getOutput()[0].getFault(0).getCode();
        // Treating "43350" like success keeps the cache in line with the NE when the subrack is
        // already gone.
        if(OPERATION_SUCESS.equals(errorCode)
                || SUBRACK_IS_NOT_EXIST.equals(errorCode))
        {
            Input inPut = oOper.getInput();
            String subrackID = inPut.getPartValue("subrackID");
            
            TENE ne = TENEListMgr.getInstance()
                .getNE(neid);
            Vector subrackList = ne.getClonedSubrackList();
            // Walking from the end means remove(i) shifts only entries already checked, so every
            // match is removed, not just the first.
            for(int i = subrackList.size() - 1; i >= 0; i--)
            {
                TESubrack sigleSubrack = (TESubrack)subrackList.get(i);
                
                if(sigleSubrack.getSubrackID().equals(subrackID))
                {
                    subrackList.remove(i);
                }
            }
            // 设置neList中新的机框信息
            ne.setSubrackList(subrackList);
        }
        // Parent handling runs in every case, including failures.
        super.handleMessage(neid, operationList, subfunc);
    }
    
    /**
     * 过滤自动跳转的错误码.
     * 
     * @return ArrayList
     */
    @Override
    public ArrayList getFilterErrorCodeList()
    {
        // The code is added as an Integer to the list from the parent.
        ArrayList list = super.getFilterErrorCodeList();
        // 不能删除不存在的子架
        list.add(new Integer(SUBRACK_IS_NOT_EXIST));
        return list;
    }
}
