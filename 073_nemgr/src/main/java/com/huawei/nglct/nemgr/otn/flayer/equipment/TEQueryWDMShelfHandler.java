/*
 * Tells which of the requested NEs are WDM shelves that ONE can use. Each NE ID is looked up in
 * the NE list and its type is classified with TEConfigUtil. Types that can be used as a whole get
 * a plain entry in rsp.wdmShelfList, DWDM NE shelf types get an entry with the onlyCPUseByONE
 * flags set, and other types are left out. An unknown NE ID adds no entry and makes the result
 * code nonzero.
 */
package com.huawei.nglct.nemgr.otn.flayer.equipment;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.bscfg.equipment.TEConfigUtil;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.util.datastruct.TEASNConvertor;
import com.huawei.trans.common.util.TEAbstractTaskHandler;
import com.huawei.trans.fasn.asn_bscfg.ems_bscfg_equipmentinfo.AsnCheckIsWDMShelfReq;
import com.huawei.trans.fasn.asn_bscfg.ems_bscfg_equipmentinfo.AsnCheckIsWDMShelfRsp;
import com.huawei.trans.fasn.asn_bscfg.ems_bscfg_equipmentinfo.AsnShelfUseByONEInfo;

import java.math.BigInteger;

/**
 * 查询网元或机框是否是WDM机框.
 */
public class TEQueryWDMShelfHandler extends TEAbstractTaskHandler<AsnCheckIsWDMShelfReq, AsnCheckIsWDMShelfRsp> {
    /** WDMShelfHandler. 
     * @param cmdcode : 命令码 */
    public TEQueryWDMShelfHandler(int cmdcode) {
        super(cmdcode);
    }

    @Override
    protected Result<?> executeTask(AsnCheckIsWDMShelfReq req, AsnCheckIsWDMShelfRsp rsp, Task task) {
        boolean isAllSucc = true;
        int len = req.neIDList.size();
        for (int i = 0; i < len; i++) {
            // IDs are parsed from their string form, so any integer-valued element works.
            int neID = Integer.parseInt(String.valueOf(req.neIDList.get(i)));
            TENE ne = TENEListMgr.getInstance().getNE(neID);
            // An unknown ID is skipped, but the loop goes on with the rest of the list.
            if (ne == null) {
                isAllSucc = false;
            } else if (TEConfigUtil.IsNECanBeUsedBYONE(ne.getNEType())) {
                AsnShelfUseByONEInfo asn = new AsnShelfUseByONEInfo();
                asn.neID = BigInteger.valueOf(neID);
                rsp.wdmShelfList.add(asn);
            } else if (TEConfigUtil.IsDWDMNEShelf(ne.getNEType())) {
                AsnShelfUseByONEInfo asn = new AsnShelfUseByONEInfo();
                asn.neID = BigInteger.valueOf(neID);
                // Both onlyCPUseByONE and _onlyCPUseByONE are set together for this case.
                asn.onlyCPUseByONE = true;
                asn._onlyCPUseByONE = true;
                rsp.wdmShelfList.add(asn);
            }
        }
        // Only lookup misses change this code; NEs of other types are left out without counting as
        // errors.
        int ret = isAllSucc ? 0 : 1090584589;
        TEASNConvertor.cfgFillRspRslt(ret, rsp.result);
        return Result.SUCESS();
    }
}
