/*
 * Exports a preconfigured NE's DCN settings as a single script command, while import does nothing
 * and returns 0. doExport writes a comment and then builds a command from the VLAN ID and an
 * optional RSTP state. It adds per-port-type bandwidth subcommands from buildDCNBandWidth and
 * per-interface subcommands from buildDCNIF. Each helper reads the NE or board database through
 * its own TEWebLCTDBGenCfgUtil and maps stored codes through static tables. If the VLAN ID is
 * missing or either list is empty, export stops with 0 after logging.
 */
package com.huawei.nglct.nemgr.necommon.necommunication.db.dcn;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.script.TEScriptCmd;
import com.huawei.nglct.cbb.script.TEScriptHandler;
import com.huawei.nglct.cbb.script.TEScriptOperationMgr;
import com.huawei.nglct.db.jni.dbservice.bean.TEDaoNameValuePair;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nemgr.dbmgr.TEWebLCTDBGenCfgUtil;
import com.huawei.nglct.po.embeddednemgrmo.gencfg.TEWebLCTBoardGenCfgMOPO;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class TEDCNParamScriptHandler implements TEScriptHandler {
    /**
     *    协议模式
     */
    public static final Map<String, String> PROTOCOL_MODE_CONVERT = new HashMap<String, String>();
    static {
        // Maps a stored protocol-mode code to the script keyword, so a stored "8" is written as
        // "l2dcn". Any code missing from the table yields null from get.
        PROTOCOL_MODE_CONVERT.put("1", "ip");
        PROTOCOL_MODE_CONVERT.put("2", "OSI");
        PROTOCOL_MODE_CONVERT.put("3", "hwecc");
        PROTOCOL_MODE_CONVERT.put("8", "l2dcn");
    }

    @Override
    public int doExport(int neId, int cmdCode){
        TENE neobj = TENEListMgr.getInstance().getNE(neId);
        // Only preconfigured NEs get a DCN section; all others return 0 before anything is
        // written.
        if(!neobj.isPreConfig()){
            return 0;
        }

        // The comment is written before any required value is checked, so a later failure leaves
        // the comment without a command after it.
        TEScriptOperationMgr.getInstance().writeComment(neId,cmdCode,"//ne dcn cfg");
        TEWebLCTDBGenCfgUtil dbutil = new TEWebLCTDBGenCfgUtil(neId);
        TEScriptCmd tmpCmd = new TEScriptCmd();
        tmpCmd.setCmdCode(cmdCode);

        // The VLAN ID is mandatory, and when it is null the else branch logs and returns 0.
        String vlanID = dbutil.getAttrValueFromNeDB("NE_ATTR_DCN_VLANID");
        if(null != vlanID) {
            //配置命令
            tmpCmd.addPara("vlanid", vlanID, false, false);

            //配置rstp使能
            String rstpEnable = dbutil.getAttrValueFromNeDB("NE_ATTR_DCN_RSTPSTATE");
            if (null != rstpEnable) {
                // The RSTP state is optional, and the stored value goes through ENABLE_CONVERT
                // before it is added.
                tmpCmd.addPara("l2dcnrstp", TEProcessDCNParamWithDBBean.ENABLE_CONVERT.get(rstpEnable), false, false);
            }

            // The bandwidth list and the interface list are both required. If either one is empty,
            // the partly built command is dropped and 0 is returned.
            List<TEScriptCmd> bandWidthCmdList = buildDCNBandWidth(neId, cmdCode);
            if (bandWidthCmdList.isEmpty()) {
                TELogFactory.getNormalLogger().info("Script export error because not found dcnbandwidth,but it is need!");
                return 0;
            }
            tmpCmd.addPara("dcnbandwidth", bandWidthCmdList);

            List<TEScriptCmd> dcnIFCmdList = buildDCNIF(neId, cmdCode);
            if (dcnIFCmdList.isEmpty()) {
                TELogFactory.getNormalLogger().info("Script export error because not found dcnif,but it is need!");
                return 0;
            }
            tmpCmd.addPara("dcnif", dcnIFCmdList);

            TELogFactory.getNormalLogger().info("DCN Param Script:" + tmpCmd.toString());
            // The export result is whatever writeCommand returns for the finished command.
            return TEScriptOperationMgr.getInstance().writeCommand(neId, cmdCode, tmpCmd);
        } else {
            TELogFactory.getNormalLogger().info("Script export error because not found vlanid,but it is need!");
            return 0;
        }
    }

    @Override
    public int doImport(int neId, int cmdCode, List<TEScriptCmd> contents) {
        // The contents are ignored, so no DCN settings are restored from a script.
        return 0;
    }


    /**
     * Emits one subcommand for each DCN_TYPE_ATTR_CONVERT entry whose bandwidth attribute has an
     * NE value and whose port type is set. Entries that fail either check are skipped silently, so
     * the list can be empty. The order follows that map's value iteration.
     */
    private List<TEScriptCmd> buildDCNBandWidth(int neId, int cmdCode){
        TEWebLCTDBGenCfgUtil dbutil = new TEWebLCTDBGenCfgUtil(neId);
        List<TEScriptCmd> list = new ArrayList<TEScriptCmd>();
        Collection<BandWidthStringPair> co = TEProcessDCNParamWithDBBean.DCN_TYPE_ATTR_CONVERT.values();
        Iterator<BandWidthStringPair> it = co.iterator();
        while(it.hasNext()) {
            BandWidthStringPair value = it.next();

            String bandWidth = dbutil.getAttrValueFromNeDB(value.bandWidthAttrName);
            if (null != bandWidth && null != value.portType)
            {
                TEScriptCmd cmd = new TEScriptCmd();
                cmd.setCmdCode(cmdCode);
                cmd.addPara("dcntype", value.portType, false, false);
                cmd.addPara("bandwidth", bandWidth, false, false);
                list.add(cmd);
            }
        }
        return list;
    }

    /**
     * For each interface entry, reads every board row holding that entry's DCN enable attribute
     * and emits one subcommand per row. Three rows in total across the entries give three
     * subcommands.
     */
    private List<TEScriptCmd> buildDCNIF(int neId, int cmdCode){
        TEWebLCTDBGenCfgUtil dbutil = new TEWebLCTDBGenCfgUtil(neId);
        List<TEScriptCmd> list = new ArrayList<TEScriptCmd>();
        Collection<DCNPortParamStringPair> co = TEProcessDCNParamWithDBBean.DCN_IF_ATTR_CONVERT.values();
        Iterator<DCNPortParamStringPair> it = co.iterator();
        while(it.hasNext()){
            DCNPortParamStringPair value = it.next();

            List<TEWebLCTBoardGenCfgMOPO> mopoList = dbutil.getAttrValueListFromBoardDB(value.dcnEnableAttrName);
            TELogFactory.getNormalLogger().info("Get board cfg:\r\n" + mopoList.toString());

            for (int i = 0; i < mopoList.size(); i++){
                // The row's raw enable value is converted through ENABLE_CONVERT before it becomes
                // the status parameter.
                String enableStr = TEProcessDCNParamWithDBBean.ENABLE_CONVERT.get(mopoList.get(i).getAttrValue());
                int slotid = mopoList.get(i).getSlotId();
                int portid = mopoList.get(i).getPort();
                int pathid = mopoList.get(i).getPath();
                // The protocol mode is read from the same slot, filtered by this row's port and
                // path, which matches each enable row to its own mode.
                List<TEDaoNameValuePair> criteria = new ArrayList<TEDaoNameValuePair>();
                TEDaoNameValuePair aPair = new TEDaoNameValuePair(("Port"),(String.valueOf(portid)));
                criteria.add(aPair);
                aPair = new TEDaoNameValuePair(("Path"),(String.valueOf(pathid)));
                criteria.add(aPair);
                String protocolMode = dbutil.getAttrValueFromBoardDB(criteria, slotid, value.protocolModleAttrName);

                TEScriptCmd cmd = new TEScriptCmd();
                cmd.setCmdCode(cmdCode);
                cmd.addPara("board", String.valueOf(slotid), false, false);
                // The subboard is always written as 255, whatever the row holds.
                cmd.addPara("subboard", String.valueOf(255), false, false);
                cmd.addPara("port", String.valueOf(portid), false, false);
                cmd.addPara("path", String.valueOf(pathid), false, false);
                cmd.addPara("iftype", value.portType, false, false);
                cmd.addPara("status", enableStr, false, false);
                // A protocol mode that is missing or unmapped is passed on as null.
                cmd.addPara("protocolmode", PROTOCOL_MODE_CONVERT.get(protocolMode), false, false);
                list.add(cmd);
            }
        }

        return list;
    }
}
