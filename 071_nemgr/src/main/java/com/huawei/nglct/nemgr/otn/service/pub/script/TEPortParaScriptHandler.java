/*
 * Translates per-port optical parameters of an NE between stored path attributes and script
 * commands, in both directions, using a single command code. Export walks each board of the NE and
 * loads that board's stored path attributes into the filterMap field. It then turns each port's
 * supported attributes into named script parameters, converting numeric codes to names. Import
 * reads one command and rebuilds its parameter map, then loads the port's stored path attributes
 * into a local map used to find each attribute's path. It converts names back to codes and sets
 * them as dynamic attributes on path objects. The paired getX(int) and getX(String) helpers are
 * the code tables both directions share; -1 from the String side means the name is not recognised.
 */
package com.huawei.nglct.nemgr.otn.service.pub.script;

import com.huawei.core.util.database.UserCfgParamMgr;
import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.nelist.model.TECircuitPackDescription;
import com.huawei.nglct.nelist.model.TEWaveLengthInfoStaticData;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nemgr.otn.core.fservice.model.TEOTNPathAttr;
import com.huawei.nglct.nemgr.otn.core.fservice.model.TEOTNPathObj;
import com.huawei.nglct.nemgr.otn.core.simplemodel.TEModelUpdate;
import com.huawei.nglct.nemgr.otn.service.TEOtnServiceCenter;
import com.huawei.nglct.nemgr.otn.service.pub.impl.TEOTNScriptDataMo;
import com.huawei.trans.basemoadapter.mo.TETransBoard;
import com.huawei.trans.basemoadapter.mo.TETransNE;
import com.huawei.trans.basemoadapter.mo.TETransPort;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgDataMgr;
import com.huawei.trans.gnlcfg.fservice.model.TEGenKey;
import com.huawei.trans.gnlcfg.fservice.model.TEGenValue;
import com.huawei.trans.scriptservice.inf.TECmdIndex;
import com.huawei.trans.scriptservice.inf.TEScriptHandlerInf;
import com.huawei.trans.scriptservice.model.TEScriptCmd;
import com.huawei.trans.scriptservice.model.TEScriptFile;
import com.huawei.trans.scriptservice.util.TEScriptDataConstants;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * One instance keeps filterMap between the steps of exporting a board, so export calls on the same
 * instance share that state.
 */
public class TEPortParaScriptHandler implements TEScriptHandlerInf {
    /**
     * Stored attribute values of the board being exported, keyed "portID-attrName", e.g.
     * "3-W32PORT_ATTR_FECTYPE". It is null when the board had no path data, and then
     * constractScriptCmd gives up on a port as soon as it meets a supported attribute that reads
     * it.
     */
    private Map<String, String> filterMap;

    /**
     * Script parameter name for the flex rate level; its value is one of the names in
     * getFlexrate(int), read on export from the port's dynamic attribute PORTATTR_RATELEVEL rather
     * than from filterMap.
     */
    public static final String PN_PORTPARA_RATELEVEL = "RateLevel";
    public static final String PORTATTR_RATELEVEL = "cPortFlexrate";

    /**
     * Script parameter names for the flexible-grid centre frequency and width, send and receive.
     * They map to the W32PORT_ATTR_CFG_MIDFREQ, CFG_FREQWIDTH, RECMIDFREQ and RECFREQWIDTH
     * attributes and are copied as text, unchanged, in both directions.
     */
    public static final String PN_PORTPARA_MIDFREQ = "midfreq";
    public static final String PN_PORTPARA_FREQWIDTH = "freqwidth";
    public static final String PN_PORTPARA_RECMIDFREQ = "rcvmidfreq";
    public static final String PN_PORTPARA_RECFREQWIDTH = "rcvfreqwidth";
    /**
     * Terminal status is exported only when the user setting isSupportTerminalStatus is "1", but
     * is imported whenever the parameter is present.
     */
    public static final String PN_PORTPARA_TERMINALSTATUS = "terminalstatus";
    public static final String PORTATTR_TERMINALSTATUS = "W32PORT_ATTR_OTN_TERMINALSTATUS";
    /**
     * Subslot given to every port built on import; export writes only the ports whose subslot
     * equals this value.
     */
    public static final int VALID_SUBSLOTID = 255;
    private final Logger logger = LoggerFactory.getLogger(TEPortParaScriptHandler.class);
    /**
     * Dispatches on the script item; only the command code also used in the script commands is
     * handled, and any other item returns 0 without touching the file.
     */
    @Override
    public int doExport(int neID, int item, TEScriptFile scriptFile) {
        switch (item){
            case 589828:
                return exportPortParaScript(neID, scriptFile);
            default:
                return 0;
        }
    }

    /**
     * Same dispatch as doExport, for the import direction.
     */
    @Override
    public int doImport(int neID, int item, TEScriptFile scriptFile) {
        switch (item){
            case 589828:
                return importPortParaScript(neID, scriptFile);
            default:
                return 0;
        }
    }

    /**
     * Reads exactly one command. An empty file or another command code returns the same error
     * code, and an unknown NE returns a different one. An unknown board type logs and returns 0,
     * so that command is skipped as if it had succeeded.
     */
    private int importPortParaScript(int neID, TEScriptFile scriptFile){
        List<TEScriptCmd> cmdList = new ArrayList<>();
        if(!scriptFile.getOneCommand(cmdList)){
            return 1090614027;
        }
        TEScriptCmd cmd = cmdList.get(0);
        if (cmd.getCmdCode() != 589828) {
            return 1090614027;
        }

        TETransNE neObj = TEOtnServiceCenter.getTENEListIF().getNE(neID);
        if (neObj == null) {
            return 1090646020;
        }

        // get all parameters
        Map<String, String> paramMap = new HashMap<String, String>();
        // Parameters that getPara cannot read are skipped, and a repeated name keeps its last
        // value.
        int len = cmd.getSize();
        for (int n = 0; n < len; n++) {
            StringBuffer sbName = new StringBuffer();
            StringBuffer sbValue = new StringBuffer();
            if (cmd.getPara(n, sbName, sbValue)) {
                String sbValueStr = sbValue.toString();
                // A value that starts with a quote loses its first and last character, e.g.
                // "\"FEC\"" becomes FEC, so the name tables below can match it.
                if(sbValueStr.startsWith("\"")){
                    sbValueStr = sbValueStr.substring(1, sbValueStr.length()-1);
                }
                paramMap.put(sbName.toString(), sbValueStr);
            }
        }

        // The board parameter is read as slot, then board name, separated by '-'; e.g. "3-abc"
        // gives slot 3 and the upper-cased name ABC for the board type lookup.
        String[] bd = paramMap.get("board").split("-");
        int slot = Integer.parseInt(bd[0]);
        int boardType = TECircuitPackDescription.getInstance().getBoardType(bd[1].toUpperCase());
        if (boardType == -1) {
            logger.debug("Can't get boardType." + "BdName:" + bd[1]);
            return 0;
        }
        int port = Integer.parseInt(paramMap.get("port"));

        // Subrack 0 is assumed here and for the TETransPort built later in doSendCmdAndSave.
        Result<List<TEOTNPathAttr>> atts = TEOTNScriptDataMo.getInstance().getNePortPathAttrsByPort(neID,0, slot, port);
        if(atts.isFailed()){
            logger.debug("DB fail! getNePortPathAttrsByPort:" + neID + " " + slot + " "+ port);
            return 1090614027;
        }

        // Keys use the same "portID-attrName" form as filterMap, so doSendCmdAndSave can find the
        // existing path of each attribute. A missing entry makes doSendCmdAndSaveSigle fall back
        // to path ID 1.
        Map<String,TEOTNPathAttr> filter = new HashMap<String,TEOTNPathAttr>();
        for(TEOTNPathAttr att:atts.getResultObj()){
            filter.put(att.getPortID()+"-"+att.getName(),att);
        }
        return doSendCmdAndSave(neID, slot, boardType, port, paramMap, filter);
    }

    /**
     * Sets one attribute value on a path object of the port. An existing stored path keeps its
     * path ID and object type; without one, a new object on path 1 is used. For the FEC enable and
     * FEC type attributes, the path ID is then replaced by the OTU path ID looked up from device,
     * subrack, slot, port and current path, when that lookup returns a value.
     */
    private void doSendCmdAndSaveSigle(TETransPort pt, String attrID, String val, TEOTNPathAttr pathatt){
        TEOTNPathObj obj;
        if (pathatt == null){
            obj = new TEOTNPathObj(pt);
            obj.setPathID(1);
        } else {
            obj = new TEOTNPathObj(pt, pathatt.getPathID(),pathatt.getPathObjType());
        }
        if(attrID.equals("W32PORT_ATTR_FECENABLE") ||
                attrID.equals("W32PORT_ATTR_FECTYPE")){
            Result<Integer> res = TEOTNScriptDataMo.getInstance().getOTUPathID(obj.getDevID(),obj.getSubrackID(),obj.getSlotID(),
                    obj.getPortID(),obj.getPathID());
            if(res.getResultObj() != null){
                obj.setPathID(res.getResultObj());
            }
        }
        // "waveNo-bandType" values carry both the wavelength and the WDM band
        if (val.indexOf("-")>0){

            // Any value with a '-' after its first character is split this way whatever attrID is.
            // E.g. "12-1" sets the wavelength attribute to 12 and the WDM type to 1; this is how
            // doSendCmdAndSave passes the wave number and band together.
            String[] part = val.split("-");

            obj.setDynamicAttr("W32BRD_ATTR_CFGWDMTYPE", part[1]);
            obj.setDynamicAttr("W32PORT_ATTR_CFGWAVELENTYPE", part[0]);

        } else {
            obj.setDynamicAttr(attrID, String.valueOf(val));
        }

    }

    /**
     * Applies each parameter found in the map, in a fixed order, and mostly only where
     * TEGenCfgDataMgr reports the attribute as supported for this NE, board type and port.
     * Enumerated values go through the name-to-code helpers and are dropped when those return -1.
     * It always returns 0, so unsupported, absent or unrecognised parameters are skipped without
     * an error.
     */
    private int doSendCmdAndSave(int neID, int slot, int cpType, int port, Map<String, String> paramMap,
                                 Map<String, TEOTNPathAttr> filter){
        //command send
        TETransPort pt = new TETransPort(neID,0,slot,VALID_SUBSLOTID,port);
        // Terminal status is applied before, and without, any support check, unlike the attributes
        // below.
        if (paramMap.containsKey(PN_PORTPARA_TERMINALSTATUS)){
            doSendCmdAndSaveSigle(pt, PORTATTR_TERMINALSTATUS,paramMap.get(PN_PORTPARA_TERMINALSTATUS),filter.get(port+"-"+ PORTATTR_TERMINALSTATUS));
        }
        if (TEGenCfgDataMgr.getInstance().isSupportAttr(neID, cpType, port, "W32PORT_ATTR_PAYLOADTYPE")){
            if (paramMap.containsKey("payloadtype") ){
                doSendCmdAndSaveSigle(pt, "W32PORT_ATTR_PAYLOADTYPE",paramMap.get("payloadtype"),filter.get(port+"-"+"W32PORT_ATTR_PAYLOADTYPE"));
            }
        }

        if (TEGenCfgDataMgr.getInstance().isSupportAttr(neID, cpType, port, "W32PORT_ATTR_FECMODE")){
            if (paramMap.containsKey("fecmode")){
                doSendCmdAndSaveSigle(pt, "W32PORT_ATTR_FECMODE",paramMap.get("fecmode"),filter.get(port+"-"+"W32PORT_ATTR_FECMODE"));
            }
        }

        if (TEGenCfgDataMgr.getInstance().isSupportAttr(neID, cpType, port, "W32PORT_ATTR_ODDEVENTYPE")){
            if (paramMap.containsKey("eventtype")){
                // E.g. "Odd" becomes 1 and is sent as the text "1".
                int oddEvent = getOddEvenTypeName(paramMap.get("eventtype"));
                if (oddEvent != -1){
                    doSendCmdAndSaveSigle(pt, "W32PORT_ATTR_ODDEVENTYPE",String.valueOf(oddEvent),filter.get(port+"-"+"W32PORT_ATTR_ODDEVENTYPE"));
                }
            }
        }

        //PN_PORTPARA_MIDFREQ
        boolean isFlexgridWave = TEGenCfgDataMgr.getInstance().isSupportAttr(neID, cpType, port, "W32PORT_ATTR_MIDFREQ");
        boolean isStandWave = TEGenCfgDataMgr.getInstance().isSupportAttr(neID, cpType, port, "W32PORT_ATTR_CFGWAVELENTYPE");
        // Flexible-grid support is tested with W32PORT_ATTR_MIDFREQ, while the values are written
        // to the CFG_ and REC attributes. Each of the four values is applied independently when
        // present.
        if(isFlexgridWave){
            String feq = paramMap.get(PN_PORTPARA_MIDFREQ);
            if(feq != null){
                doSendCmdAndSaveSigle(pt, "W32PORT_ATTR_CFG_MIDFREQ", feq, filter.get(port+"-"+ "W32PORT_ATTR_CFG_MIDFREQ"));
            }

            String feqwidth = paramMap.get(PN_PORTPARA_FREQWIDTH);
            if(feqwidth != null){
                doSendCmdAndSaveSigle(pt, "W32PORT_ATTR_CFG_FREQWIDTH", feqwidth, filter.get(port+"-"+ "W32PORT_ATTR_CFG_FREQWIDTH"));
            }

            String recfeq = paramMap.get(PN_PORTPARA_RECMIDFREQ );
            if(recfeq != null){
                doSendCmdAndSaveSigle(pt, "W32PORT_ATTR_RECMIDFREQ", recfeq, filter.get(port+"-"+ "W32PORT_ATTR_RECMIDFREQ"));
            }
            String recfeqwidth = paramMap.get(PN_PORTPARA_RECFREQWIDTH);
            if( recfeqwidth != null){
                doSendCmdAndSaveSigle(pt, "W32PORT_ATTR_RECFREQWIDTH", recfeqwidth, filter.get(port+"-"+ "W32PORT_ATTR_RECFREQWIDTH"));
            }

        }

        // The fixed-grid wavelength is set only when a wave number or a frequency is given. The
        // band code comes from the workband parameter. When both are present the wave number wins,
        // and export writes both.
        if (isStandWave &&
                (paramMap.containsKey("waveno")
                || paramMap.containsKey("frequency")) ){

            int bandType = TEOTNScriptDataMo.getInstance().getBandType(paramMap.get("workband"));
            String wavenum = paramMap.get("waveno");
            if (wavenum != null){
                if (isStandWave){
                    doSendCmdAndSaveSigle(pt, "W32PORT_ATTR_CFGWAVELENTYPE",wavenum+"-"+bandType,filter.get(port+"-"+"W32PORT_ATTR_CFGWAVELENTYPE"));
                }
            } else{
                String feq = paramMap.get("frequency");
                if (feq !=null && isStandWave ){
                    // The frequency is converted to a wave number within the band; "-1" means no
                    // match, and then nothing is set.
                    wavenum = this.convertFreqToWaveNoForMDS6630(bandType,feq);
                    if(!"-1".equals(wavenum)){
                        doSendCmdAndSaveSigle(pt, "W32PORT_ATTR_CFGWAVELENTYPE",wavenum+"-"+bandType,filter.get(port+"-"+"W32PORT_ATTR_CFGWAVELENTYPE"));
                    }
                }
            }
        }

        if (TEGenCfgDataMgr.getInstance().isSupportAttr(neID, cpType, port, "W32PORT_ATTR_PAYLOADMODE")){
            if (paramMap.containsKey("otn_workmode")){
                doSendCmdAndSaveSigle(pt, "W32PORT_ATTR_PAYLOADMODE",paramMap.get("otn_workmode"),filter.get(port+"-"+"W32PORT_ATTR_PAYLOADMODE"));
            }
        }

        // FEC type and FEC enable are written on the OTU path that doSendCmdAndSaveSigle looks up,
        // when that lookup succeeds, rather than on the stored path.
        if (TEGenCfgDataMgr.getInstance().isSupportAttr(neID, cpType, port, "W32PORT_ATTR_FECTYPE")){
            if (paramMap.containsKey("fectype")){
                int fecType =  getFECTypeName(paramMap.get("fectype"));
                if (fecType != -1){
                    doSendCmdAndSaveSigle(pt, "W32PORT_ATTR_FECTYPE",String.valueOf(fecType),filter.get(port+"-"+ "W32PORT_ATTR_FECTYPE"));
                }
            }
        }

        if (TEGenCfgDataMgr.getInstance().isSupportAttr(neID, cpType, port, "W32PORT_ATTR_FECENABLE")){
            if (paramMap.containsKey("fecenable")){
                int fecEnable = getFECEnableName(paramMap.get("fecenable"));
                if(fecEnable != -1){
                    doSendCmdAndSaveSigle(pt, "W32PORT_ATTR_FECENABLE", String.valueOf(fecEnable), filter.get(port+"-"+ "W32PORT_ATTR_FECENABLE"));
                }
            }
        }

        if (TEGenCfgDataMgr.getInstance().isSupportAttr(neID, cpType, port, "W32PORT_ATTR_MODULEMODE")){
            if (paramMap.containsKey("modulemode")){
                int moduleMode = getModuleMode(paramMap.get("modulemode"));
                if(moduleMode != -1){
                    doSendCmdAndSaveSigle(pt, "W32PORT_ATTR_MODULEMODE",String.valueOf(moduleMode),filter.get(port+"-"+ "W32PORT_ATTR_MODULEMODE"));
                }
            }
        }

        //for PORT_ATTR_SURPPORT_FLEXRATE
        boolean bSupportFlexRate = TESpecialAttrMgr.getInstance().isCPSupportByType(cpType, "TE_FUNC_CFG_WDM_UNIT", "PORT_ATTR_SURPPORT_FLEXRATE");
        // Flex rate support is a board-type capability, not a per-port attribute check. The rate
        // bypasses doSendCmdAndSaveSigle: a separate port object carries it as cPortFlexrate and
        // is pushed with key ATTR_FLEXRATE through the simple-model update. This happens only when
        // the board in the slot can be read, and a failed board lookup skips it without an error.
        if (bSupportFlexRate){
            if (paramMap.containsKey(PN_PORTPARA_RATELEVEL)){
                int rateLevel = getFlexrate(paramMap.get(PN_PORTPARA_RATELEVEL));
                if(rateLevel != -1){
                    TETransPort portmo = new TETransPort(neID,0,slot,VALID_SUBSLOTID,port);
                    portmo.setDynamicAttr( PORTATTR_RATELEVEL, String.valueOf(rateLevel));

                    Result<TETransBoard> result1 = TEOtnServiceCenter.getTEMOService().getBoardBySlot(neID,0, slot);
                    if (result1.isSucess()) {
                        TETransBoard board = result1.getResultObj();

                        TEGenKey key=  new TEGenKey(portmo, "ATTR_FLEXRATE");
                        TEGenValue value=  new TEGenValue();
                        value.setsValue(String.valueOf(rateLevel));
                        TEModelUpdate.getInstance().onUpdateSimpleModelTTP(board, portmo, key, value);
                    }
                }
            }
        }
        return 0;
    }

    /**
     * Name-to-code inverse of getFlexrate(int); e.g. "400G_QPSK" gives 5, "2_5G" gives 33, and an
     * unknown name gives -1.
     */
    private int getFlexrate(String rateLevel) {
        if (rateLevel.equals("NONE")){
            return 0;
        }
        if (rateLevel.equals("100G_QPSK")){
            return 1;
        }
        if (rateLevel.equals("200G_16QAM")){
            return 2;
        }
        if (rateLevel.equals("200G_QPSK")){
            return 3;
        }
        if (rateLevel.equals("400G_16QAM")){
            return 4;
        }
        if (rateLevel.equals("400G_QPSK")){
            return 5;
        }

        if (rateLevel.equals("200G_8QAM")){
            return 6;
        }

        if (rateLevel.equals("400G_8QAM")){
            return 7;
        }

        if (rateLevel.equals("10G")){
            return 32;
        }

        if (rateLevel.equals("2_5G")){
            return 33;
        }
        return -1;
    }

    /**
     * Parses a frequency with its unit and asks TEWaveLengthInfoStaticData for the wave number in
     * the given band. "THz" must be tested before "Hz", because a THz string also contains "Hz". A
     * THz value is scaled by 1000 and an Hz value by 100; e.g. "193.1THz" gives the float 193100.0
     * and then the integer 193100. Text with neither unit leaves the base at 0.
     */
    private String convertFreqToWaveNoForMDS6630(int waveBandType, String feq){
        String result = null;
        Float feqbase = 0.0f;
        if(feq.indexOf("THz")>0){
            feqbase = Float.parseFloat(feq.split("THz")[0])*1000;
        }else if(feq.indexOf("Hz") > 0){
            feqbase = Float.parseFloat(feq.split("Hz")[0])*100;
        }
        // BigDecimal gives the float's exact value in plain notation without exponent, so an
        // integral result such as 193100 parses directly as an int.
        int frequency = Integer.parseInt((new BigDecimal(feqbase.floatValue())).toPlainString());
        TEWaveLengthInfoStaticData dat = TEWaveLengthInfoStaticData.getInstance();


        int waneno = dat.getWaveNoByFrequency(waveBandType, frequency);
        result = String.valueOf(waneno);

        return result;
    }

    /**
     * Advertises the single command this handler reads and writes, and only for NE configuration
     * scripts; every other script type gets an empty list.
     */
    @Override
    public List<TECmdIndex> getSupportCmdList(int scriptType) {
        List<TECmdIndex> cmdList = new ArrayList<TECmdIndex>();

        if(TEScriptDataConstants.SCRIPT_TYPE.ST_NECFG.getValue() == scriptType) {
            TECmdIndex cmdIndex = new TECmdIndex(589828,
                    9, scriptType);
            cmdList.add(cmdIndex);
        }

        return cmdList;
    }

    /**
     * Reuses the map, clearing it when it exists, and fills it with each attribute's stored value
     * under "portID-attrName". A later entry with the same port and name overwrites the earlier
     * one.
     */
    private void parseResultToFilterMap(List<TEOTNPathAttr> atts){
        if(this.filterMap == null){
            this.filterMap = new HashMap<String,String>();
        }else{
            this.filterMap.clear();
        }
        for(TEOTNPathAttr at : atts){
            this.filterMap.put(at.getPortID()+"-"+at.getName(),at.getValue());
        }
    }

    /**
     * Writes one command per exported port. It returns 0, the error code of the board lookup, or
     * the error code of the first port lookup that fails. That failure breaks the board loop, so
     * no later board is exported.
     */
    private int exportPortParaScript(int neID, TEScriptFile scriptFile){
        logger.debug("ExportPortParaScript neid:"+neID);
        int result = 0;
        Result<List<TETransBoard>> boards = TEOtnServiceCenter.getTEMOService().getBoardByNe(neID);
        String userCfg = null;
        if(boards.isSucess()){
            // Read once per export and applied to every board.
            userCfg = UserCfgParamMgr.getInstance().GetTransValueByName("isSupportTerminalStatus");
            for(TETransBoard b : boards.getResultObj()){
                // The terminal status gate checks support for W32PORT_ATTR_NAME on the slot, not
                // for the terminal status attribute itself.
                boolean isSupportTerminalAttr = TEGenCfgDataMgr.getInstance().isSupportAttr(neID, b.getSlotid(), "W32PORT_ATTR_NAME");
                Result<List<TEOTNPathAttr>> atts = TEOTNScriptDataMo.getInstance().getNePortPathAttrsByBoard(neID, b.getSubrackid(), b.getSlotid());
                // The filter map is refreshed per board from its path data and reset when there is
                // none. Boards without path data continue only if they support flex rate or
                // terminal status.
                if (!atts.isFailed() && !atts.getResultObj().isEmpty()){
                    this.parseResultToFilterMap(atts.getResultObj());
                } else {
                    this.filterMap = null;
                    boolean bSupportFlexRate = TESpecialAttrMgr.getInstance().isCPSupportByType(b.getType(), "TE_FUNC_CFG_WDM_UNIT", "PORT_ATTR_SURPPORT_FLEXRATE");
                    if (!(bSupportFlexRate || isSupportTerminalAttr)){
                        logger.debug("TEOTNScriptDataMo.getNePortPathAttrsByBoard data empty. neID:"+neID+" shelfID:"+b.getSubrackid() + " slotID:"+b.getSlotid());
                        continue;
                    }
                }

                //get ports
                Result<List<TETransPort>> portsByCP = TEOtnServiceCenter.getTEMOService().getPortBySlot(b);
                if(portsByCP.isFailed()){
                    logger.debug("Get ports failed."+"slot:"+b.getSlotid());
                    result = portsByCP.getErrcode();
                    break;
                } else {
                    // The same board string is used for every port of this board; import splits it
                    // back into slot and board name.
                    String boardName = TEOTNScriptDataMo.getInstance().getBoardNameAndSlotForScript(neID, b.getSubrackid(), b.getSlotid(),0,false);

                    //write to scriptfile
                    TEScriptCmd cmd = new TEScriptCmd();
                    // One command object is reused for all ports of the board and emptied by
                    // deleteAllPara after each port, so board and port are added again for every
                    // port.
                    cmd.setCmdCode(589828);

                    // Ports are sorted in their natural order, and that is the order in which they
                    // appear in the file.
                    Collections.sort(portsByCP.getResultObj());
                    for (TETransPort tp : portsByCP.getResultObj()) {
                        if(VALID_SUBSLOTID != tp.getSubSlotid()){
                            continue;
                        }

                        cmd.addPara("board", boardName,true, false);
                        cmd.addPara("port", tp.getPortid(), false, false);

                        // A false result means a supported attribute was met while filterMap was
                        // null; the port is logged and skipped, and its partly filled parameters
                        // are cleared below.
                        if(constractScriptCmd(cmd, tp, b.getType())){
                            // A stored terminal status that is missing is written as "0".
                            if(null != userCfg && "1".equals(userCfg) && isSupportTerminalAttr && filterMap != null){
                                String val = filterMap.get(tp.getPortid() + "-" + PORTATTR_TERMINALSTATUS);
                                if(val == null){
                                    val = "0";
                                }
                                cmd.addPara(PN_PORTPARA_TERMINALSTATUS, val, false, false);
                            }
                            // board and port alone carry no port parameters
                            if(cmd.getSize() >2){
                                scriptFile.writeCommand(cmd);
                            }
                        } else {
                            logger.debug("Export script failed.");
                        }
                        cmd.deleteAllPara();
                    }
                }
            }
        } else {
            result = boards.getErrcode();
        }

        return result;
    }


    /**
     * Appends the port's parameters to cmd from filterMap, translating stored codes to names
     * through the get*Name helpers and getModuleMode. Each block runs only when its attribute is
     * supported for the device, board type and port, and a missing stored value adds nothing. It
     * returns false at the first supported block that needs filterMap while filterMap is null;
     * parameters added by earlier blocks stay in cmd until the caller clears it.
     */
    private boolean constractScriptCmd(TEScriptCmd cmd, TETransPort tp, int boardType){

        int portID = tp.getPortid();

        if (TEGenCfgDataMgr.getInstance().isSupportAttr(tp.getDevID(), boardType, tp.getPortid(), "W32PORT_ATTR_PAYLOADTYPE")){
            if (filterMap == null) return false;
            String val = filterMap.get(portID+ "-" + "W32PORT_ATTR_PAYLOADTYPE");
            if(val != null){
                cmd.addPara("payloadtype", val, true, true);
            }
        }

        if (TEGenCfgDataMgr.getInstance().isSupportAttr(tp.getDevID(), boardType, tp.getPortid(), "W32PORT_ATTR_FECMODE")){
            if (filterMap == null) return false;
            String val = filterMap.get(portID+"-"+"W32PORT_ATTR_FECMODE");
            if (val != null){
                cmd.addPara("fecmode", val, true, true);
            }
        }

        if (TEGenCfgDataMgr.getInstance().isSupportAttr(tp.getDevID(), boardType, tp.getPortid(), "W32PORT_ATTR_ODDEVENTYPE")){
            if (filterMap == null) return false;
            String val = filterMap.get(portID+"-"+"W32PORT_ATTR_ODDEVENTYPE");
            if (val != null){
                val = getOddEvenTypeName(Integer.parseInt(val));
                cmd.addPara("eventtype", val, true, true);
            }
        }

        // The band is always written when the WDM type is supported. Without a stored value, band
        // code 1 is used and no frequency or wave number follows. With a value, the fixed-grid
        // frequency and wave number are added only when a wave number is stored as well.
        if (TEGenCfgDataMgr.getInstance().isSupportAttr(tp.getDevID(), boardType, tp.getPortid(), "W32BRD_ATTR_CFGWDMTYPE")){
            if (filterMap == null) return false;
            String val = filterMap.get(portID+"-"+ "W32BRD_ATTR_CFGWDMTYPE");
            if (val == null){
                cmd.addPara("workband", TEOTNScriptDataMo.getInstance().getBandType(1), true, true);
            } else {
                cmd.addPara("workband", TEOTNScriptDataMo.getInstance().getBandType(Integer.parseInt(val)), true, true);
                if (TEGenCfgDataMgr.getInstance().isSupportAttr(tp.getDevID(), boardType, tp.getPortid(), "W32PORT_ATTR_CFGWAVELENTYPE")){
                    String waveNo = filterMap.get(portID+"-"+"W32PORT_ATTR_CFGWAVELENTYPE");
                    if (waveNo != null){
                        // Both frequency and wave number are exported; on import the wave number
                        // is used first.
                        String frequency = encodeFrequencyWithUSP(val, waveNo);
                        cmd.addPara("frequency", frequency, true, true);
                        cmd.addPara("waveno", waveNo, false, false);
                    }
                }
            }
        }

        //PN_PORTPARA_MIDFREQ
        if (TEGenCfgDataMgr.getInstance().isSupportAttr(tp.getDevID(), boardType, tp.getPortid(), "W32PORT_ATTR_CFG_MIDFREQ")){
            if (filterMap == null) return false;
            String frequency = filterMap.get(portID+"-"+ "W32PORT_ATTR_CFG_MIDFREQ");
            if (frequency != null){
                cmd.addPara(PN_PORTPARA_MIDFREQ, frequency, false, false);
            }

            String width = filterMap.get(portID+"-"+ "W32PORT_ATTR_CFG_FREQWIDTH");
            if (width != null){
                cmd.addPara(PN_PORTPARA_FREQWIDTH, width, false, false);
            }

            String recfreq = filterMap.get(portID+"-"+ "W32PORT_ATTR_RECMIDFREQ");
            if (recfreq != null){
                cmd.addPara(PN_PORTPARA_RECMIDFREQ, recfreq, false, false);
            }

            String recwidth = filterMap.get(portID + "-" + "W32PORT_ATTR_RECFREQWIDTH");
            if (recwidth != null) {
                cmd.addPara(PN_PORTPARA_RECFREQWIDTH, recwidth, false, false);
            }
        }

        if (TEGenCfgDataMgr.getInstance().isSupportAttr(tp.getDevID(), boardType, tp.getPortid(), "W32PORT_ATTR_PAYLOADMODE")){
            if (filterMap == null) return false;
            String val = filterMap.get(portID+"-"+"W32PORT_ATTR_PAYLOADMODE");
            if (val != null) {
                cmd.addPara("otn_workmode", val, true, true);
            }
        }

        if (TEGenCfgDataMgr.getInstance().isSupportAttr(tp.getDevID(), boardType, tp.getPortid(), "W32PORT_ATTR_FECTYPE")){
            if (filterMap == null) return false;
            String val = filterMap.get(portID+"-"+ "W32PORT_ATTR_FECTYPE");
            if (val != null) {
                val = getFECTypeName(Integer.parseInt(val));
                cmd.addPara("fectype", val, true, true);
            }
        }

        if (TEGenCfgDataMgr.getInstance().isSupportAttr(tp.getDevID(), boardType, tp.getPortid(), "W32PORT_ATTR_FECENABLE")){
            if (filterMap == null) return false;
            String val = filterMap.get(portID+"-"+ "W32PORT_ATTR_FECENABLE");
            if (val != null) {
                val = this.getFECEnableName(Integer.parseInt(val));
                cmd.addPara("fecenable", val, true, true);
            }
        }

        if (TEGenCfgDataMgr.getInstance().isSupportAttr(tp.getDevID(), boardType, tp.getPortid(), "W32PORT_ATTR_MODULEMODE")){
            if (filterMap == null) return false;
            String val = filterMap.get(portID+"-"+ "W32PORT_ATTR_MODULEMODE");
            if(val != null){
                val = getModuleMode(Integer.parseInt(val));
                cmd.addPara("modulemode", val, true, true);
            }
        }

        //  for PORT_ATTR_SURPPORT_FLEXRATE
        boolean bSupportFlexRate = TESpecialAttrMgr.getInstance().isCPSupportByType(boardType, "TE_FUNC_CFG_WDM_UNIT", "PORT_ATTR_SURPPORT_FLEXRATE");
        // The rate comes from the port's cPortFlexrate dynamic attribute, so it works for boards
        // without path data. A missing value is exported as code 1, "100G_QPSK", and a failed port
        // lookup adds no rate parameter.
        if (bSupportFlexRate){
            Result<TETransPort> result = TEOtnServiceCenter.getTEMOService().getPortByNO(tp);
            if(result.isSucess() && result.getResultObj() != null){
                Result<String> res = result.getResultObj().getDynamicAttr(PORTATTR_RATELEVEL);
                if(res.isSucess() && res.getResultObj()!=null){
                    String val = getFlexrate(Integer.parseInt(res.getResultObj()));
                    cmd.addPara(PN_PORTPARA_RATELEVEL, val, true, true);
                }else{
                    String val = getFlexrate(1);
                    cmd.addPara(PN_PORTPARA_RATELEVEL, val, true, true);
                }
            }
        }
        return true;
    }
    /**
     * Looks up the frequency of the wave number within band val, multiplies it by 10, and formats
     * it with two decimals followed by "Hz"; e.g. a looked-up "19310" becomes "193100.00Hz". Any
     * parse or lookup failure is logged and returns an empty string, because nothing has been
     * appended yet.
     */
    private String encodeFrequencyWithUSP(String val, String waveno){
        StringBuffer sbuf = new StringBuffer();
        try {
            DecimalFormat df = new DecimalFormat("#.00");
            String frequency = df.format(Double.parseDouble(TEWaveLengthInfoStaticData.getInstance()
                    .getFrequency(Integer.parseInt(val), Integer.parseInt(waveno))) * 10);
            sbuf.append(frequency);
            sbuf.append("Hz");
        } catch (Exception e){
            logger.error("formatFrequencyWithUSP failed,");
        }
        return sbuf.toString();
    }

    /**
     * Code-to-name table for the rate level. Codes other than 0 to 7, 32 and 33 give "unknown";
     * getFlexrate(String) maps that to -1, so such a value is dropped on import.
     */
    private String getFlexrate(int flexrate) {
        String  rateLevel  = "unknown";
        switch(flexrate){
            case 0:
                rateLevel = "NONE";
                break;
            case 1:
                rateLevel = "100G_QPSK";
                break;
            case 2:
                rateLevel = "200G_16QAM";
                break;
            case 3:
                rateLevel = "200G_QPSK";
                break;
            case 4:
                rateLevel = "400G_16QAM";
                break;
            case 5:
                rateLevel = "400G_QPSK";
                break;
            case 6:
                rateLevel = "200G_8QAM";
                break;
            case 7:
                rateLevel = "400G_8QAM";
                break;
            case 32:
                rateLevel = "10G";
                break;
            case 33:
                rateLevel = "2_5G";
                break;
            default:
                break;
        }
        return rateLevel;
    }

    /**
     * Stored odd/even code to script name. Any other code exports as "unknown", which the String
     * overload rejects with -1 on import.
     */
    private String getOddEvenTypeName(int type){
        String name= "unknown";
        switch(type){
            case 0:
                name = "All";
                break;
            case 1:
                name = "Odd";
                break;
            case 2:
                name = "Even";
                break;
            default:
                break;
        }
        return name;
    }

    /**
     * Exact, case-sensitive match on the names produced by getOddEvenTypeName(int); anything else
     * gives -1.
     */
    private int getOddEvenTypeName(String type){
        if (type.equals("All")){
            return 0;
        }
        if (type.equals("Odd")){
            return 1;
        }
        if (type.equals("Even")){
            return 2;
        }
        return -1;
    }

    /**
     * The FEC type codes are not contiguous (1, 2, 5, 11, 12, 149, 160). The String overload must
     * stay in step with this table, because import sends back whatever code it returns.
     */
    private String getFECTypeName(int type){
        String name= "unknown";
        switch(type){
            case 1:
                name = "FEC";
                break;
            case 2:
                name = "AFEC";
                break;
            case 5:
                name = "HFEC";
                break;
            case 11:
                name = "HFEC2";
                break;
            case 12:
                name = "HFEC PLUS";
                break;
            case 149:
                name = "SDFEC";
                break;
            case 160:
                name = "SDFEC2";
                break;
            default:
                break;
        }
        return name;
    }

    /**
     * Case-sensitive; "HFEC PLUS" keeps its space, as in the code-to-name table above.
     */
    private int getFECTypeName(String type){
        if(type.equals("FEC")){
            return 1;
        }
        if(type.equals("AFEC")){
            return 2;
        }
        if(type.equals("HFEC")){
            return 5;
        }
        if(type.equals("HFEC2")){
            return 11;
        }
        if (type.equals("HFEC PLUS")){
            return 12;
        }
        if (type.equals("SDFEC")){
            return 149;
        }
        if (type.equals("SDFEC2")){
            return 160;
        }

        return -1;
    }

    /**
     * Maps code 0 or 1 to a name and every other code to "unknown", which getFECEnableName(String)
     * turns into -1, so import skips it.
     */
    private String getFECEnableName(int type){
        String name= "unknown";
        switch(type){
            case 0:
                name = "Disable";
                break;
            case 1:
                name = "Enable";
                break;
            default:
                break;
        }

        return name;
    }

    /**
     * Code-to-name table for module mode; unmatched codes export as "unknown" and are then skipped
     * on import.
     */
    private String getModuleMode(int type){
        String name= "unknown";
        switch(type){
            case 0:
                name = "QPSK";
                break;
            case 1:
                name = "QPSK_wDCM";
                break;
            default:
                break;
        }

        return name;
    }


    /**
     * Inverse of getModuleMode(int); -1 marks an unrecognised name.
     */
    private int getModuleMode(String type){
        if (type.equals("QPSK")){
            return 0;
        }
        if (type.equals("QPSK_wDCM")){
            return 1;
        }

        return -1;
    }

    /**
     * Case-sensitive match; "enable" in lower case returns -1, and the FEC enable parameter is
     * skipped.
     */
    private int getFECEnableName(String type){
        if (type.equals("Disable")){
            return 0;
        }
        if (type.equals("Enable")){
            return 1;
        }

        return -1;
    }

    @Override
    public int getSequence() {
        return 100;
    }

}
