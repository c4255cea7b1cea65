/*
 * Builds a port's path objects directly from board capabilities and the port's signal type instead
 * of from a structure model. The signal type decides whether CFP or LANE entries are made, how
 * many, and with which fb type. getOCHMModel then decides from the port's OxUCN value and board
 * flags whether to append an OCHM entry (path 1) and an OCH entry (path 2). All objects share the
 * same location fields, sub-slot DEFAULT_VALUE, enable state 1 and zero capacities.
 */
package com.huawei.nglct.nemgr.otn.core.impl.cache;

import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.nelist.model.TECircuitPackDescription;
import com.huawei.nglct.nelist.model.circuitpack.TEInstallCPPortRecord;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nelist.model.datamgr.TEBoardConfigurationDataMgr;
import com.huawei.nglct.nemgr.otn.core.fservice.model.TEOTNPathObj;
import com.huawei.nglct.nemgr.otn.core.simplemodel.TEV8ModelAttrGetter;
import com.huawei.nglct.nemgr.servicemgr.TEOtnCoreServiceCenter;
import com.huawei.trans.basemoadapter.mo.TETransBoard;
import com.huawei.trans.basemoadapter.mo.TETransPort;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgDataMgr;

import java.util.ArrayList;
import java.util.List;

public class TEV8SpecialPathModel {
    /**
     * For signal type 10, CFP entries are built only when the slot supports at least one of these
     * attribute names.
     */
    private static final List<String> CFP_ATTRS = new ArrayList<String>();
    private static final String s400G_16QAM = "34";
    private static final String BAND_100G_D_MBPSK = "21";
    private static final int BDTYPE_TNU3N602 = 3972;
    /**
     * Used as the sub-slot ID of every generated path and of the port objects used for attribute
     * reads.
     */
    private static final int DEFAULT_VALUE = 0xFF;

    static
    {
        CFP_ATTRS.add("W32PORT_ATTR_CFPMININPOW");
        CFP_ATTRS.add("W32PORT_ATTR_CFPMAXINPOW");
        CFP_ATTRS.add("W32PORT_ATTR_CFPMINOUTPOW");
        CFP_ATTRS.add("W32PORT_ATTR_CFPMAXOUTPOW");
        CFP_ATTRS.add("W32PORT_ATTR_CFPMININPOWLOW");
        CFP_ATTRS.add("W32PORT_ATTR_CFPMAXINPOWLOW");
        CFP_ATTRS.add("W32PORT_ATTR_CFPMININPOWHIGH");
        CFP_ATTRS.add("W32PORT_ATTR_CFPMAXINPOWHIGH");
    }

    /**
     * getPathListByPort
     *
     * @param devID  int
     * @param shelfID  int
     * @param slotID  int
     * @param portID int
     * @return List<TEOTNPathObj>
     */
    public static List<TEOTNPathObj> getPathListByPort(int devID, int shelfID, int slotID, int portID){
        // True only when the board is found and its type supports the grey-light lane attribute; a
        // failed board lookup leaves it false.
        boolean isQSFPLane = false;
        String tmp;
        int tmpfb;
        int cfpno;

        Result<TETransBoard> boardret = TEOtnCoreServiceCenter
                .getTEMOService().getBoardBySlot(devID, shelfID, slotID);
        if(!boardret.isFailed() && null != boardret.getResultObj()) {
            int cptype = boardret.getResultObj().getType();
            isQSFPLane = TESpecialAttrMgr.getInstance().isCPSupportByType(cptype,
                    "TE_FUNC_CFG_WDM_UNIT", "ATTR_PORT_SUPPORT_LIGHT_GREY_LANE");
        }else{
            isQSFPLane = false;
        }

        // The signal type is read with device, slot and port only; the shelf is not passed.
        int signal = TEV8ModelAttrGetter.getPortSignalType(devID, slotID, portID);

        // Defaults are CFP entries, fb type 344 and a count of 4; the switch overrides them per
        // signal type. Types 16, 17 and 22 keep all three defaults.
        tmp = "CFP";
        tmpfb = 344;
        cfpno = 4;
        switch(signal){
            // A lane-capable board switches to LANE entries with fb type 869, but if none of the
            // CFP attributes is supported the type is cleared and no entries are made at all.
            case 10:
                boolean ifSupportCFP = false;
                for(String attr : CFP_ATTRS){
                    if(TEGenCfgDataMgr.getInstance().isSupportAttr(devID, slotID, attr)){
                        ifSupportCFP = true;
                        break;
                    }
                }
                // 支持QSFP
                if(isQSFPLane) {
                    tmp = "LANE";
                    tmpfb = 869;
                }

                if(false == ifSupportCFP) {
                    tmp = null;
                }
                break;
            case 18:
            case 19:
                // Types 18 and 19 keep CFP and fb type 344 but make 10 entries.
                cfpno = 10;
                break;
            case 25:
            case 39:
            case 24:
            case 29:
            case 38:
                tmp = "LANE";
                tmpfb = 869;
                break;
            case 37:
                //一个CFP口返回8个IL口
                tmp = "LANE";
                tmpfb = 869;
                cfpno = 8;
                break;
            case 16:
            case 17:
            case 22:
                break;
            default:
                // Any unlisted signal type produces no CFP or LANE entries, though OCHM/OCH
                // entries may still be added below.
                tmp = null;
                break;
        }
        List<TEOTNPathObj> result = new ArrayList<TEOTNPathObj>();
        if(tmp != null) {
            int len = cfpno;
            for(int n=0;n<len;n++) {
                TEOTNPathObj path = new TEOTNPathObj();
                path.setDevID(devID);
                path.setSubrackID(shelfID);
                path.setSlotID(slotID);
                path.setPortID(portID);
                path.setSubSlotID(DEFAULT_VALUE);
                path.setEnableState(1);
                path.setInUseCapacity(0);
                path.setOutUseCapacity(0);

                path.setParentObjType("");
                path.setParentPathID(0);
                path.setPathObjType(tmp);
                // Path IDs start at 1, so n = 0 becomes path 1.
                path.setPathID(n+1);
                path.setFbType(tmpfb);
                result.add(path);
            }
        }

        //处理OCHM基地址
        List<TEOTNPathObj> ochmpathlist = getOCHMModel(devID, shelfID, slotID, portID);
        if(null != ochmpathlist && !ochmpathlist.isEmpty()){
            result.addAll(ochmpathlist);
        }
        return result;
    }

    /**
     * Returns null when a flex-rate board's port reports the s400G_16QAM rate. Otherwise it
     * returns a list of zero to two entries chosen by the port's OxUCN value.
     */
    private static List<TEOTNPathObj> getOCHMModel(int devID, int subrackID, int slotID, int portID){
        if (TESpecialAttrMgr.getInstance().isCPSupport(devID, slotID,
                "TE_FUNC_CFG_WDM_UNIT", "PORT_ATTR_SURPPORT_FLEXRATE")){
            TETransPort tp = new TETransPort(devID, 0, slotID, DEFAULT_VALUE, portID);
            Result<String> ret = tp.getDynamicAttr("cPortFlexrate");
            // isValid is checked before the value is compared; any other rate, or a board without
            // flex-rate support, goes on to the OxUCN check.
            if (ret.isValid() && ret.getResultObj().equals(s400G_16QAM))
            {
                return null;
            }
        }
        int oxucn = TEV8ModelAttrGetter.getPortOxucn(devID, slotID, portID);
        boolean isOchm = false;
        boolean isOCH2 = false;
        switch(oxucn) {
            case 1:
                // OxUCN 1 gives OCHM only for the special case tested in getSpecialOCHMModel.
                if (getSpecialOCHMModel(devID, subrackID, slotID, portID)){
                    isOchm = true;
                }
                break;
            case 4:
            case 5:
            case 6:
                // OxUCN 4, 5 and 6 always set OCHM. OCH is added as well when any install-port
                // record for the board type lists exactly one port ID.
                isOchm = true;
                Result<TETransBoard> boardRes = TEOtnCoreServiceCenter
                        .getTEMOService().getBoardBySlot(devID, subrackID, slotID);
                if(boardRes.isSucess() && boardRes.getResultObj() != null){
                    List<TEInstallCPPortRecord> installPort =
                            TECircuitPackDescription.getInstance().getInstallCPPort(boardRes.getResultObj().getType());
                    for(TEInstallCPPortRecord ptcfg : installPort){
                        if(ptcfg.getPortIDList().size() == 1){
                            isOCH2 = true;
                            break;
                        }
                    }
                }
            default:
                break;
        }
        List<TEOTNPathObj> result = new ArrayList<>();
        // Boards whose type supports the imp-port attribute return an empty list, overriding both
        // flags set above.
        int cptype = TEBoardConfigurationDataMgr.getInstance().getBoardType(devID, slotID);
        boolean isSupportImpPort = TESpecialAttrMgr.getInstance().isCPSupportByType(cptype,
                "TE_FUNC_CFG_WDM_UNIT", "ATTR_SUPPORT_IMP_PORT");
        if (isSupportImpPort){
            return result;
        }
        if(isOchm) {
            TEOTNPathObj path = new TEOTNPathObj();
            path.setDevID(devID);
            path.setSubrackID(subrackID);
            path.setSlotID(slotID);
            path.setPortID(portID);
            path.setSubSlotID(DEFAULT_VALUE);
            path.setEnableState(1);
            path.setInUseCapacity(0);
            path.setOutUseCapacity(0);
            path.setParentObjType("");
            path.setParentPathID(0);
            // OCHM is path 1 with fb type 0x2710 and no parent; OCH, when added, follows as path 2
            // with fb type 0xC.
            path.setPathObjType("OCHM");
            path.setPathID(1);
            path.setFbType(0x2710);
            result.add(path);
        }
        if(isOCH2){
            TEOTNPathObj path = new TEOTNPathObj();
            path.setDevID(devID);
            path.setSubrackID(subrackID);
            path.setSlotID(slotID);
            path.setPortID(portID);
            path.setSubSlotID(DEFAULT_VALUE);
            path.setEnableState(1);
            path.setInUseCapacity(0);
            path.setOutUseCapacity(0);
            path.setParentObjType("");
            path.setParentPathID(0);
            path.setPathObjType("OCH");
            path.setPathID(2);
            path.setFbType(0xC);
            result.add(path);
        }
        return result;
    }

    /**
     * True only when the slot supports flex rate, the port's "cPortFlexrate" read succeeds and
     * equals BAND_100G_D_MBPSK, and the board type equals BDTYPE_TNU3N602.
     */
    private static boolean getSpecialOCHMModel(int devID, int subrackID, int slotID, int portID){
        if (TESpecialAttrMgr.getInstance().isCPSupport(devID, slotID,
                "TE_FUNC_CFG_WDM_UNIT", "PORT_ATTR_SURPPORT_FLEXRATE")){
            TETransPort tp = new TETransPort(devID, subrackID, slotID, DEFAULT_VALUE, portID);
            Result<String> ret = tp.getDynamicAttr("cPortFlexrate");
            int cptype = TEBoardConfigurationDataMgr.getInstance().getBoardType(devID, slotID);
            if (ret.isSucess() && BAND_100G_D_MBPSK.equals(ret.getResultObj())
                && BDTYPE_TNU3N602 == cptype)
            {
                return true;
            }
        }
        return false;
    }
}
