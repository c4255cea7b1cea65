/*
 * Answers a backplane cross-connect limit query for each NE ID in the request. Each NE the NE list
 * manager knows gets a record with its ID and a list of slot lists read from the OTN configuration
 * data, keyed by the NE's type. Unknown NEs are skipped and produce no record.
 */
package com.huawei.nglct.nemgr.otn.handler.exclimit;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.core.util.errorcode.Result;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoList;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_common.QAsnNEIDList;
import com.huawei.network.qasn.m_q_common.QAsnSlotIDList;
import com.huawei.network.qasn.m_q_otnxc.QAsnGetOTNXCBackPlaneLimitReq;
import com.huawei.network.qasn.m_q_otnxc.QAsnGetOTNXCBackPlaneLimitRsp;
import com.huawei.network.qasn.m_q_otnxc.QAsnOTNCPXCBackPlaneLimitList;
import com.huawei.network.qasn.m_q_otnxc.QAsnOTNNEXCBackPlaneLimit;
import com.huawei.network.qasn.m_q_otnxc.QAsnOTNNEXCBackPlaneLimitList;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nemgr.otn.util.cfg.TECfgItem;
import com.huawei.nglct.nemgr.otn.util.cfg.TECfgPrimaryKey;
import com.huawei.nglct.nemgr.otn.util.cfg.TECfgSubkey;
import com.huawei.nglct.nemgr.otn.util.cfg.TEOTNCfgData;
import com.huawei.trans.common.util.TEAbstractTaskHandler;

import java.util.Iterator;
import java.util.List;

public class TEOTNXcSlotLimitServiceHandler
        extends
        TEAbstractTaskHandler<QAsnGetOTNXCBackPlaneLimitReq, QAsnGetOTNXCBackPlaneLimitRsp> {
    
    public TEOTNXcSlotLimitServiceHandler(int cmdcode) {
        super(cmdcode);
    }
    
    @Override
    protected Result<?> executeTask(QAsnGetOTNXCBackPlaneLimitReq req,
            QAsnGetOTNXCBackPlaneLimitRsp rsp, Task task) {
        QAsnErrInfoReturn err = new QAsnErrInfoReturn();
        QAsnErrInfoList errInfoList = new QAsnErrInfoList();
        err.result = 0;
        err.errList = errInfoList;
        rsp.errInfo = err;
        QAsnOTNNEXCBackPlaneLimitList result =new  QAsnOTNNEXCBackPlaneLimitList();
        QAsnNEIDList neIDList = req.neIDList;
        Iterator< ? >  neidIt= neIDList.iterator();
        while (neidIt.hasNext())
        {
            // Each element is cast to Integer and unboxed, so the list is expected to hold only
            // integer NE IDs.
            int neid= (Integer)neidIt.next();
            TENE ne = TENEListMgr.getInstance().getNE(neid);
            if (ne==null)
            {
                continue;
            }
            QAsnOTNNEXCBackPlaneLimit limitMatrix= new QAsnOTNNEXCBackPlaneLimit();
            limitMatrix.neID=neid;
            // The configuration is read once per NE, even when several NEs share a type.
            limitMatrix.cpXCBackPlaneLimitList=otnCfgGetBackPlanetXCList(ne.getNEType(), neid );
            result.add(limitMatrix);
        }
        rsp.neXCBackPlaneLimitList=result;
        return new Result<Object>(0);
    }
    
    
    
    /**
     * Uses a primary key of the NE type and 6 with a fixed subkey, so the result depends only on
     * the type, and neid does not affect the lookup.
     */
    private QAsnOTNCPXCBackPlaneLimitList otnCfgGetBackPlanetXCList( int neType, int neid)
    {
        QAsnOTNCPXCBackPlaneLimitList list=new QAsnOTNCPXCBackPlaneLimitList();
        // backplane cross-connect limit configuration for the NE type
        TECfgPrimaryKey pKey= new TECfgPrimaryKey(neType,6);
        TECfgSubkey sKey=new TECfgSubkey(1409,
                136,-1);
        List<TECfgItem> res = TEOTNCfgData.getInstance().getItems(pKey,sKey);
        if (null!=res)
        {
            for (TECfgItem item : res)
            {
                // Items with null values are dropped entirely rather than added as a
                // single-element list.
                if (item.getItemValues() != null) {
                    // first entry is the item name, followed by its values
                    QAsnSlotIDList slots = new QAsnSlotIDList();
                    slots.add(item.getItemName());
                    // For example, an item named 3 with values 5 and 6 becomes the slot list 3, 5,
                    // 6.
                    slots.addAll(item.getItemValues());
                    list.add(slots);
                }
            }
        }
        return list;
    }
}
