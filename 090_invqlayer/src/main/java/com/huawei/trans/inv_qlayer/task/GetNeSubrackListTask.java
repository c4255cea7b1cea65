/*
 * Answers a subrack-list request for one NE. It reads the NE's subracks from the managed-object
 * service and copies each subrack's ID, memo (as the name), type and license details into the
 * response. The list is filled only when subracks exist, and the response is then marked
 * successful with return code 0.
 */
package com.huawei.trans.inv_qlayer.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.trans.asn.base.data.configuration.AsnSubrackInfo;
import com.huawei.trans.asn.base.data.configuration.AsnSubrackInfoList;
import com.huawei.trans.asn.topo.chassisview.AsnGetNeSubrackListReq;
import com.huawei.trans.asn.topo.chassisview.AsnGetNeSubrackListRsp;
import com.huawei.trans.basemoadapter.mo.TETransSubrack;
import com.huawei.trans.inv_qlayer.servicemgr.TEServiceCenter;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;

import java.math.BigInteger;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class GetNeSubrackListTask
{
    /**
     * Holds the NE ID of the latest request; each execute call overwrites it.
     */
    private int devID;

    public void execute(AsnGetNeSubrackListReq req, AsnGetNeSubrackListRsp rsp, Task task)
    {
        devID = req.neID.intValue();
        List<TETransSubrack> mos = TEServiceCenter.getTEMOService().getSubrackByNe(devID);
        
        // 有子架时才填充子架列表
        if(null != mos && !mos.isEmpty())
        {
            Map<Integer, Integer> chassisTypeMap = initChassisType(devID);
            AsnSubrackInfoList asnSubrackList = new AsnSubrackInfoList();
            AsnSubrackInfo asnSubrack = null;
            TETransSubrack mo = null;
            Iterator<TETransSubrack> itr = mos.iterator();
            while(itr.hasNext())
            {
                mo = itr.next();
                asnSubrack = new AsnSubrackInfo();
                asnSubrack.subrackID = mo.getSubrackid();
                asnSubrack.subrackName = AsnUtil.getBytes(mo.getMemo());
                asnSubrack.subrackType = getChassisType(chassisTypeMap, mo.getSubrackid());
                
                //--begin--License特性
                SubrackUtil.FilllSubrackLicenseInfo(mo, asnSubrack);
                //--end--
                
                asnSubrackList.add(asnSubrack);
            }
            rsp.subrackInfoList = asnSubrackList;
        }
        
        initRsp(rsp, 0);
    }

    private Map<Integer, Integer> initChassisType(int devID)
    {
        // 从MO中获取当前网元子架对应的子架类型(MO中是值是当前类型，数据库中是规格)
        Map<Integer, Integer> chassisTypeMap = new HashMap<Integer, Integer>();
        // The subracks are fetched again here rather than passed in, and the loop expects a
        // non-null list; for a repeated subrack ID the last type wins.
        List<TETransSubrack> moSubracks = TEServiceCenter.getTEMOService().getSubrackByNe(devID);
        for (TETransSubrack mo : moSubracks)
        {
            chassisTypeMap.put(mo.getSubrackid(),mo.getType());
        }
        return chassisTypeMap;
    }

    private int getChassisType(Map<Integer, Integer> chassisTypeMap, int chassisID)
    {
        // 136 is returned for a subrack ID missing from the map.
        int type = 136;
        if (chassisTypeMap.containsKey(chassisID))
            type = chassisTypeMap.get(chassisID);
        return type;
    }

    private void initRsp(AsnGetNeSubrackListRsp rsp, int errorCode)
    {
        // Error code 0 means success; any other code marks failure, and the code is written to
        // retCode in both cases.
        rsp.result.isSuccess = (errorCode == 0 ? true : false);
        rsp.result.retCode = BigInteger.valueOf(errorCode);
    }
}
