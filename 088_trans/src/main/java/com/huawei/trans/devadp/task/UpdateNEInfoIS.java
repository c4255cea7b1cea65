/*
 * Refreshes cached device records from the NE list for every NE ID in the request. For each ID it
 * copies the name, real NE ID and type from the NE list manager's entry into the device cache
 * entry, then pushes that entry through BaseOper.updateDevInfo. A one-line summary per NE is
 * collected and logged once after the loop. The response object is not written here.
 */
package com.huawei.trans.devadp.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.trans.common.devicecache.TEDeviceCache;
import com.huawei.trans.devicemgr.common.BaseOper;
import com.huawei.trans.fasn.asn_common.ems_common.AsnNEListReq;
import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class UpdateNEInfoIS extends AbstractQTask<AsnNEListReq, AsnSingleReturn>
{
    private static final Logger LOGGER = LoggerFactory.getLogger(UpdateNEInfoIS.class);

    @Override
    protected void executeTask(AsnNEListReq req, AsnSingleReturn rsp, Task task)
    {
        List<String> devInfoList = new ArrayList<String>();
        // The list size is read once before the loop; each entry must be a BigInteger, or the cast
        // below throws ClassCastException.
        for (int i = 0, len = req.neList.size(); i < len; i++)
        {
            // intValue keeps only the low 32 bits of the BigInteger.
            int neID = ((BigInteger) req.neList.get(i)).intValue();
            
            TENE ne = TENEListMgr.getInstance().getNE(neID);
            
            DevSysInfo devInfo = TEDeviceCache.getInstance().getDevice(neID);
            
            // Both lookups must return an entry for neID; otherwise this dereference throws, and
            // the remaining NEs in the list are not processed.
            devInfo.setDevName(ne.getNEName());
            devInfo.setDevPhyID(ne.getRealNEID());
            devInfo.setDevTypeID(ne.getNEType());
            
            // The summary shows the values just copied, plus the unique ID that BaseOper derives
            // from the real NE ID.
            devInfoList.add("{ip:" + devInfo.getDevIP() + " name:" + ne.getNEName() + " phyID:"
                 + ne.getRealNEID() + " type:" + ne.getNEType()
                 + " unique_id:" + BaseOper.getUniqueID(ne.getRealNEID()) + "}");
            
            BaseOper.updateDevInfo(devInfo);
        }
        // An empty neList produces no log line.
        if (!devInfoList.isEmpty())
        {
            LOGGER.info("DevInfoList is:{}", devInfoList);
        }
    }

}
