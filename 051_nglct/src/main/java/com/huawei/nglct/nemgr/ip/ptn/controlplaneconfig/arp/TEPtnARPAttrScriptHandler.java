/*
 * Exports the static ARP entries stored for an NE as script commands, one command per entry.
 * doExport looks up the NE and reads its ARP records through TEArpDBMgr. For each record it writes
 * a command holding the quoted IP as "dip" and the quoted, dash-separated MAC as "mac". doImport
 * takes no action and returns 0.
 */
package com.huawei.nglct.nemgr.ip.ptn.controlplaneconfig.arp;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.script.TEScriptCmd;
import com.huawei.nglct.cbb.script.TEScriptHandler;
import com.huawei.nglct.cbb.script.TEScriptOperationMgr;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.po.embeddednemgrmo.arp.TEArpMOPO;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;

import java.util.List;

public class TEPtnARPAttrScriptHandler implements TEScriptHandler
{

    @Override
    public int doImport(int neID, int item, List<TEScriptCmd> contents)
    {
        return 0;
    }

    @Override
    public int doExport(int neID, int item)
    {
        int result = 0;
        TENE ne = TENEListMgr.getInstance().getNE(neID);
        
        // An unknown NE is only logged, and export returns 0 with nothing written.
        if (null == ne)
        {
            String tipStr = "TEPtnLPTAttrScriptHandler NE is Not Exist!";
            tipStr += String.format("[neID:%d]", neID);
            TELogFactory.getE2ELogger().info(tipStr);
            return result;
        }
        
        String dip = ""; 
        String mac = "";
        
        //从数据库中查询静态ARP
        TEErrInfoReturn errRet = new TEErrInfoReturn();
        // errRet collects any database error but is not read here. A null or empty list writes no
        // commands.
        List<TEArpMOPO> arpList = TEArpDBMgr.getArpsFromDB(neID, errRet);
        
        if (null != arpList && !arpList.isEmpty())
        {
            for (TEArpMOPO arp : arpList)
            {
                
                TEScriptCmd cmd = new TEScriptCmd();
                cmd.setCmdCode(item);
                
                dip = "\"" + arp.getArpIP()+ "\"";
                cmd.addPara("dip", dip, false, false);
                
                // The stored MAC is expected as 12 characters with no separators and is split into
                // six pairs, so "001122AABBCC" becomes 00-11-22-AA-BB-CC. A shorter value throws
                // StringIndexOutOfBoundsException.
                String arpStr = arp.getArpMAC();
                String arpStr1 = arpStr.substring(0, 2);
                String arpStr2 = arpStr.substring(2, 4);
                String arpStr3 = arpStr.substring(4, 6);
                String arpStr4 = arpStr.substring(6, 8);
                String arpStr5 = arpStr.substring(8, 10);
                String arpStr6 = arpStr.substring(10, 12);
                arpStr = arpStr1 + "-" + arpStr2 + "-" + arpStr3 + "-" + arpStr4 + "-" + arpStr5 + "-" + arpStr6;
                
                mac = "\"" + arpStr + "\"";
                cmd.addPara("mac", mac, false, false); 
                
                // A nonzero write result stops the loop, so later entries are not written.
                result = TEScriptOperationMgr.getInstance().writeCommand(neID, item, cmd);
                if (0 != result)
                {
                    break;
                }
            }
        }
        
        // The write result is discarded here, so the method returns 0 on every path.
        result = 0;
        return result;
    }

}
