/*
 * Exports the stored VLAN-group records for one NE as script commands; import is accepted but does
 * nothing and returns 0. doExport first checks that the NE is known, then reads every VLAN-group
 * record from the database. It writes one command per record, carrying board, port, VLAN ID and
 * VLAN count, each as a string parameter, under the given item code.
 */
package com.huawei.nglct.nemgr.ngwdm.wdminterface.script;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.script.TEScriptCmd;
import com.huawei.nglct.cbb.script.TEScriptHandler;
import com.huawei.nglct.cbb.script.TEScriptOperationMgr;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nemgr.ip.ngwdm.vlangroup.db.TEVlangroupDbMgr;
import com.huawei.nglct.po.embeddednemgrmo.otn.TEWebLCTVlanGroupMOPO;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;

import java.util.List;

public class TEVlanGroupScriptHandler implements TEScriptHandler {

    @Override
    public int doImport(int neID, int item, List<TEScriptCmd> contents) {
        return 0;
    }

    @Override
    public int doExport(int neID, int item) {
        // Returns 0 when the NE is missing; a failed write returns its nonzero result.
        int result = 0;
        TENE ne = TENEListMgr.getInstance().getNE(neID);
        if(ne == null)
        {
            String tipStr = "TECircuitpackScriptHandler NE is Not Exist!";
            tipStr = tipStr + String.format("[neID:%d]", neID);
            TELogFactory.getE2ELogger().info(tipStr);
            return result;
        }

        TEErrInfoReturn errRet = new TEErrInfoReturn();
        List<TEWebLCTVlanGroupMOPO> bPathData = TEVlangroupDbMgr.getVlanGroupMOFromDB(neID, errRet);
        // Each record becomes its own command, written immediately rather than batched.
        for(TEWebLCTVlanGroupMOPO tmpMO : bPathData)
        {
            TEScriptCmd cmd = new TEScriptCmd();
            cmd.setCmdCode(item);
            cmd.addPara("board", String.valueOf(tmpMO.getBoard()), false, false);
            cmd.addPara("port", String.valueOf(tmpMO.getPort()), false, false);
            cmd.addPara("vlanid", String.valueOf(tmpMO.getVlanid()), false, false);
            cmd.addPara("vlannum", String.valueOf(tmpMO.getVlannum()), false, false);
            result = TEScriptOperationMgr.getInstance().writeCommand(neID, item, cmd);
            // Stopping here means records after the first failed write are not exported.
            if(0 != result)
            {
                break;
            }
        }
        return result;
    }
}
