/*
 * Exports every MCLAG record of an NE as script commands and adds to each one settings from the
 * MCSP record that shares its path ID. doExport first checks that the NE has been added.
 * writeExportDataToScript then loads both record sets across all slots, indexes the MCSP records
 * by path ID, and passes each MCLAG record to constructScriptCmd. That method builds a command
 * that leaves out unset values. Commands are written in list order, and the first write failure
 * stops the export.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.linkaggregation.mclag.script;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.script.TEScriptCmd;
import com.huawei.nglct.cbb.script.TEScriptHandler;
import com.huawei.nglct.cbb.script.TEScriptOperationMgr;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nemgr.ip.ngwdm.linkaggregation.mclag.db.TEMCLAGDbMgr;
import com.huawei.nglct.nemgr.ip.ngwdm.mcsp.db.TEMCSPDbMgr;
import com.huawei.nglct.po.embeddednemgrmo.otn.TEEtherMCLAGMOPO;
import com.huawei.nglct.po.embeddednemgrmo.otn.TEEtherMCSPMOPO;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;

public class TEMCLAGScriptHandler implements TEScriptHandler{

    private static final Logger logger = TELogFactory.getNormalLogger();
    /**
     * -1 and "" mark an unset field, and such fields are left out of the command.
     */
    private static final int INT_DEFAULT_VALUE = -1;
    private static final String STR_DEFAULT_VALUE = "";
    /**
     * Passed as slotID so that the database lookups drop the board filter.
     */
    private static final int ALL_SLOT = -1;
    
    /**
     * For an NE that has not been added, nothing is written and 0 is returned as success.
     */
    @Override
    public int doExport(int neID, int item) {
        int result = 0;
        if(!TENEListMgr.getInstance().isAddedNE(neID)){
            return result;
        }
        
        return this.writeExportDataToScript(neID, item);
    }

    private int writeExportDataToScript(int neID,int item){
        TEErrInfoReturn errRet = new TEErrInfoReturn();
        // Both lookups report into the same errRet, so a failure in either one makes the export
        // return the fixed failure code below.
        List<TEEtherMCLAGMOPO> molagObjRes = TEMCLAGDbMgr.getAllEtherMCLAGMOFromDB(neID,ALL_SLOT, errRet);
        List<TEEtherMCSPMOPO> mcspObjRes = TEMCSPDbMgr.getAllEtherMCSPMOFromDB(neID, ALL_SLOT, errRet);
        
        if(0 != errRet.getResult()){
            return 1092743443;
        }
        
        // No MCLAG records means there is nothing to export, and this counts as success even when
        // MCSP records exist.
        if(molagObjRes.isEmpty()){
            logger.info("mclagMO is null! neID->" + neID);
            return 0;
        }
        
        // If two MCSP records share a path ID, the later one in the list replaces the earlier in
        // the map.
        Map<Integer,TEEtherMCSPMOPO> pathMap = new HashMap<>(mcspObjRes.size());
        for (TEEtherMCSPMOPO mcspMo : mcspObjRes) {
            pathMap.put(mcspMo.getPathID(), mcspMo);
        }
        
        for(TEEtherMCLAGMOPO mclagMo : molagObjRes){
            int pathID = mclagMo.getPathID();
            TEEtherMCSPMOPO mcspMo = pathMap.get(pathID);
            // A missing MCSP record is only logged; the command is still built, just without
            // pathport and hellointerval.
            if(null == mcspMo){
                logger.info("mcspMO is null! neID->" +neID+" pathID->"+pathID);
            }
            
            TEScriptCmd cmd = this.constructScriptCmd(mclagMo,mcspMo,item);
            
            if(null == cmd){
                return 0;
            }
            
            // Stops at the first nonzero write result and returns it; commands already written for
            // earlier records are not undone here.
            int result = TEScriptOperationMgr.getInstance().writeCommand(neID, item, cmd);
            if (0 != result) {
                return result;
            }
       }
        
        return 0;
    }
    
    /**
     * Builds one command with code item, adding each field only when it differs from its unset
     * value. Example: board 2, lagid 5, other ints -1, assportlist "" and rvtmode 0 yield the
     * parameters board=2, lagid=5 and rvtmode=rvt.
     */
    private TEScriptCmd constructScriptCmd(TEEtherMCLAGMOPO molagObj,
            TEEtherMCSPMOPO mcspObj,int item){
        TEScriptCmd cmd = new TEScriptCmd();
        cmd.setCmdCode(item);
        
        int board = molagObj.getBoard();
        int lagid = molagObj.getLagID();
        int peerport = molagObj.getPeerPort();
        int pathid = molagObj.getPathID();
        int servicetype = molagObj.getServiceType();
        int rvtmode = molagObj.getRvtMode();
        int rvttime = molagObj.getRvtTime();
        String assportlist = molagObj.getASSPortList();
        
        if(INT_DEFAULT_VALUE != board){
            cmd.addPara("board", board, false, false);
        }
        if(INT_DEFAULT_VALUE != lagid){
            cmd.addPara("lagid", lagid, false, false);
        }
        if(INT_DEFAULT_VALUE != peerport){
            cmd.addPara("peerport", peerport, false, false);
        }
        if(INT_DEFAULT_VALUE != pathid){
            cmd.addPara("pathid", pathid, false, false);
       }
        if(INT_DEFAULT_VALUE != servicetype){
            cmd.addPara("servicetype", servicetype, false, false);
       }
        if(!STR_DEFAULT_VALUE.equals(assportlist)){
            cmd.addPara("assportlist", assportlist, false, false);
        }
        if(null != mcspObj){
            int pathport = mcspObj.getPortID();
            int hellointerval = mcspObj.getHelloInterval();
            if(INT_DEFAULT_VALUE != pathport){
                cmd.addPara("pathport", pathport, false, false);
            }
            if(INT_DEFAULT_VALUE != hellointerval){
                cmd.addPara("hellointerval", hellointerval, false, false);
            }
        }
        
        String rvtmodeVal;
        // Maps 0 to "rvt" and 1 to "norvt"; any other mode maps to "" and is therefore omitted.
        switch (rvtmode) {
        case 0:
            rvtmodeVal = "rvt";
            break;
        case 1:
            rvtmodeVal = "norvt";
            break;
        default:
            rvtmodeVal = STR_DEFAULT_VALUE;
            break;
        }
        if(!STR_DEFAULT_VALUE.equals(rvtmodeVal)){
            cmd.addPara("rvtmode", rvtmodeVal, false, false);
        }
        if(INT_DEFAULT_VALUE != rvttime){
            cmd.addPara("rvttime", rvttime, false, false);
        }
        
        return cmd;

    }

    @Override
    public int doImport(int neID, int item, List<TEScriptCmd> contents) {
        return 0;
    }
}
