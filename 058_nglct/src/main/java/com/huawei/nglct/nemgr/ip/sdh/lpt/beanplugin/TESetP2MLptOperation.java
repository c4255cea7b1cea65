/*
 * Applies a batch of leaf changes to one point-to-multipoint PTM LPT object. The steps only run
 * after TEPtnLPTUtil confirms that the "SetP2MPLPT" output succeeded. Row 0 of the input names the
 * object by topCarryMode, slot, subslot and port, and the object is fetched. Each later row then
 * adds or removes a leaf built from param1 to param3. Finally the whole object is written back
 * once with updatePTNPTMLPT.
 */
package com.huawei.nglct.nemgr.ip.sdh.lpt.beanplugin;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.TEWNEMgrBusinessInterface;
import com.huawei.nglct.po.embeddednemgrmo.lpt.TEPTNPTMLPTLeafMOPO;
import com.huawei.nglct.po.embeddednemgrmo.lpt.TEPTNPTMLPTMOPO;

/**
 * 设置点到多点LPT
 */
public class TESetP2MLptOperation implements TEWNEMgrBusinessInterface {
    
    /**
     * 设置点到多点LPT<BR>
     * 设置点到多点LPT
     */
    @Override
    @SuppressWarnings({"unchecked"})
    public void perfomWNEMgrBussinessProcess(int neID, Datainterface inputData,
            Datainterface outputData) {
        
        /** 检查输出是否成功 **/
        if (false == TEPtnLPTUtil
                .checkOutputSuccess(neID, inputData, outputData, "SetP2MPLPT")) {
            // When the output check fails, nothing is read or changed.
            return;
        }
        
        RowParams[] rows = inputData.getBussinessParams().getRowParams(); 
        
        /** 获取第0行的值，是主表中的值 **/
        int topCarryMode = TEPtnLPTUtil.getParamIntValue(rows[0], "topCarryMode");
        long slotid = TEPtnLPTUtil.getParamLongValue(rows[0], "slotid");
        long subslotid = TEPtnLPTUtil.getParamLongValue(rows[0], "subslotid");
        long port = TEPtnLPTUtil.getParamLongValue(rows[0], "port");
        
        /** 获取当前PTM LPTMO数据 **/
        TEPTNPTMLPTMOPO mopo = TEPtnLPTUtil.getPTNPTMLPT(neID, topCarryMode, slotid, subslotid, port);
        // If no object exists at that location, the leaf rows are dropped and no update is sent.
        if(null == mopo) {
            return;
        }
        
        /** 从第二行开始，后面的行是子表 **/
        int len = rows.length;
        // Starts at 1 because row 0 holds the main-table keys. With only one row, the object is
        // written back unchanged.
        for (int i = 1; i < len; i++) {
            long param1 = TEPtnLPTUtil.getParamLongValue(rows[i], "param1");    
            long param2 = TEPtnLPTUtil.getParamLongValue(rows[i], "param2");    
            long param3 = TEPtnLPTUtil.getParamLongValue(rows[i], "param3");    
            TEPTNPTMLPTLeafMOPO lptleaf = new TEPTNPTMLPTLeafMOPO();
            lptleaf.setLeafpara1(param1);
            lptleaf.setLeafpara2(param2);
            lptleaf.setLeafpara3(param3);
            String flag = rows[i].getParam("flag").getValue();
            // Only the exact flags "adding" and "delete" act, and any other value leaves the list
            // as it was. Removal goes through List.remove, which matches the freshly built leaf
            // against the stored leaves with equals.
            if(flag.equals("adding")) {
                mopo.getPtmLptLeafList().add(lptleaf);
            }else if(flag.equals("delete")){
                mopo.getPtmLptLeafList().remove(lptleaf);
            }            
        }
        
        /** 更新当前PTM LPTMO **/
        TEPtnLPTUtil.updatePTNPTMLPT(neID, mopo);
        
    }

}
