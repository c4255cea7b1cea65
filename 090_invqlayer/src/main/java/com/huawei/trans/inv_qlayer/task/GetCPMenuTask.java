/*
 * Builds the menu ID list for a board type from the TECircuitPackDescription menu record. IDs in
 * filterMenuIDs and repeated IDs are dropped. Menu 146 is also dropped unless the request's sender
 * process is CLIENT_PROC_ID. NM_FIBER is inserted just before 154. The response always reports
 * success, with bNERelate and canBeSave set to zero.
 */
package com.huawei.trans.inv_qlayer.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.nglct.mo.TECPMenuRecord;
import com.huawei.nglct.nelist.model.TECircuitPackDescription;
import com.huawei.trans.fasn.asn_bscfg.ems_bscfg_circuitpackresource.AsnGetCpMenuReq;
import com.huawei.trans.fasn.asn_bscfg.ems_bscfg_circuitpackresource.AsnGetCpMenuRsp;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 
 * 获取单板菜单集合<BR>
 */
public class GetCPMenuTask extends AbstractQTask<AsnGetCpMenuReq, AsnGetCpMenuRsp> {

    /**
     * 客户端id
     */
    private final static char CLIENT_PROC_ID = 0x0bbb;
    
    /**
     * 需要过滤的单板菜单id
     */
    private final int[] filterMenuIDs = { 
        202, 
        204};
    
    /**
     * 夹层散纤单板菜单id
     */
    private final static int NM_FIBER = 0x19F;
    
    
    /* (non-Javadoc)
     * @see com.huawei.vmf.adapter.framework.task.AbstractQTask#executeTask(com.huawei.vmf.adapter.framework.evt.QEvt, com.huawei.vmf.adapter.framework.evt.QEvt, com.huawei.commextend.taskmgr.Task)
     */
    @Override
    protected void executeTask(AsnGetCpMenuReq req, AsnGetCpMenuRsp rsp, Task task) {
        
        int cpType = req.cpType.intValue();
        // Holds IDs already emitted so repeats in the record are skipped; NM_FIBER is never added
        // here.
        List<Integer> menuIDList = new ArrayList<Integer>();
        TECPMenuRecord menuRecord = TECircuitPackDescription.getInstance().getCPMenuRecordList(cpType);

        // With no record for the type, the menu list stays empty but the response still reports
        // success.
        if (null != menuRecord) {
            int[] ids = menuRecord.m_CPMenuList.toArray();
            int len = ids.length;
            for (int i = 0; i < len; i++) {
                // filterMenuIDs须递增，供二分查找
                if (Arrays.binarySearch(filterMenuIDs, ids[i]) < 0 && !menuIDList.contains(ids[i])) {
                    // 菜单146仅对客户端进程返回
                    if ((null != task && task.getMsg().mheader.senderProcID == CLIENT_PROC_ID) 
                            || ids[i] != 146) {
                        // NM_FIBER goes in just before 154; for ids [154, 202, 154] the output is
                        // [0x19F, 154], because 202 is filtered and the second 154 is a repeat.
                        if (ids[i] == 154) {
                            rsp.menuList.add(BigInteger.valueOf(NM_FIBER));
                        }
                        rsp.menuList.add(BigInteger.valueOf(ids[i]));
                        menuIDList.add(ids[i]);
                    }
                }
            }
        }

        // These two fields are always zero, whatever the board type.
        rsp.bNERelate = BigInteger.ZERO;
        rsp.canBeSave = BigInteger.ZERO;
        rsp.errCode.isSuccess = true;
    }

}
