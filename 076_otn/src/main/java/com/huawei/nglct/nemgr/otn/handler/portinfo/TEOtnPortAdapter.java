/*
 * Reads OTN port data for a network element through one shared instance: port attribute records
 * per slot, the line attributes of a single port, a frequency and wave numbers derived from those
 * line attributes, and a port's client model string. Board and port lists come from the MO service
 * held by TEOtnQLayerServiceCenter, per-port attributes from WdmPortAttr_OTU.retriveInfo, and wave
 * data from TEWaveLengthInfoStaticData. getPortLineAttr supplies the OtnLinePortAttr that
 * getPortfrequency and tranceWaveLen take, and the client model lookup writes any value it derives
 * back onto the port as a dynamic attribute.
 */
package com.huawei.nglct.nemgr.otn.handler.portinfo;

import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.nelist.model.TECircuitPackDescription;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TEWaveLengthInfo;
import com.huawei.nglct.nelist.model.TEWaveLengthInfoStaticData;
import com.huawei.nglct.nelist.model.circuitpack.TEPortParaRecord;
import com.huawei.nglct.nemgr.otn.TEOtnQLayerServiceCenter;
import com.huawei.nglct.nemgr.otn.ifcfg.portinfo.OtnLinePortAttr;
import com.huawei.nglct.nemgr.otn.ifcfg.portinfo.OtnPortAttrInfo;
import com.huawei.nglct.nemgr.otn.ifcfg.portinfo.TECPPortAttrInfo;
import com.huawei.nglct.nemgr.otn.ifcfg.portinfo.WdmPortAttr_OTU;
import com.huawei.trans.basemoadapter.mo.TETransBoard;
import com.huawei.trans.basemoadapter.mo.TETransPort;
import com.huawei.trans.basemoadapter.service.IMOService;
import com.huawei.trans.util.convert.TEDomainMgr;

import java.util.List;
import java.util.Set;
import java.util.Vector;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TEOtnPortAdapter {
    private final Logger logger = LoggerFactory.getLogger(TEOtnPortAdapter.class);

    /**
     * Volatile so that the unsynchronized first check in getInstance sees a fully built instance
     * once another thread has published it.
     */
    private static volatile TEOtnPortAdapter uniqueInstance = null;

    private TEOtnPortAdapter() {
    }

    /**
     * Double-checked locking: the lock is taken only while no instance exists, and the second
     * check inside it stops two racing threads from each creating one.
     */
    public static TEOtnPortAdapter getInstance() {
        if (null == uniqueInstance) {
            synchronized (TEOtnPortAdapter.class) {
                if (null == uniqueInstance) {
                    uniqueInstance = new TEOtnPortAdapter();
                }
            }
        }
        return uniqueInstance;
    }

    /**
     * Collects one TECPPortAttrInfo per slot: slotID 0 means every board of the NE that isOtuCP
     * accepts, and any other value means that slot alone. The first slot whose retrieval fails or
     * yields null ends the loop, and its error code is returned with the records gathered so far,
     * so a caller can receive a partial vector together with a failure code.
     */
    public Result<Vector<TECPPortAttrInfo>> getPortAttr(int neID, int slotID, int portID, int template, boolean bFromNM) {
        // A zero NE ID is rejected at once with a fixed error code, before any service call.
        if (neID == 0) {
            return new Result<>(1090646016);
        }
        Vector<Integer> slotlist = new Vector<Integer>();
        if (slotID == 0) {
            IMOService iMOService = TEOtnQLayerServiceCenter.getTEMOService();
            Result<List<TETransBoard>> cpRet = new Result<>();
            // Without an MO service, the default Result built above is what gets checked instead
            // of a board query.
            if (iMOService != null) {
                cpRet = iMOService.getBoardByNe(neID);
            }
            if (cpRet.isFailed() || null == cpRet.getResultObj()) {
                return new Result<>(cpRet.getErrcode());
            }

            for (TETransBoard board : cpRet.getResultObj()) {
                if (isOtuCP(board.getType())) {
                    slotlist.add(board.getSlotid());
                }
            }
        } else {
            slotlist.add(slotID);
        }
        Vector<TECPPortAttrInfo> cpvec = new Vector<>();
        for (int slotid : slotlist) {
            WdmPortAttr_OTU otu = new WdmPortAttr_OTU(neID, slotid, portID, template, bFromNM);
            Result<TECPPortAttrInfo> ret = otu.retriveInfo();
            if (ret.isFailed() || null == ret.getResultObj()) {
                return new Result<>(ret.getErrcode(), cpvec);
            }
            cpvec.add(ret.getResultObj());
        }
        return Result.SUCESS(cpvec);
    }

    public Result<OtnLinePortAttr> getPortLineAttr(int neID, int slotID, int portID) {
        // Template 3840 is 0xf00, the line-port bit range in TEOtnPortConvert. The retrieval error
        // code is passed through unchanged, and the line attributes come from the first
        // vecPortAttrInfo entry cast to OtnPortAttrInfo, staying null on failure or an empty list.
        WdmPortAttr_OTU otu = new WdmPortAttr_OTU(neID, slotID, portID, 3840, true);
        Result<TECPPortAttrInfo> ret = otu.retriveInfo();
        int errcode = ret.getErrcode();

        OtnLinePortAttr lineattr = null;
        if (ret.isSucess() && !ret.getResultObj().vecPortAttrInfo.isEmpty()) {
            lineattr = ((OtnPortAttrInfo) ret.getResultObj().vecPortAttrInfo.get(0)).lineAttr;
        }
        return new Result<>(errcode, lineattr);
    }

    /**
     * Only the first element the iterator yields from setOutWaveNo is converted, together with
     * workBand; an empty set gives a failed result.
     */
    public Result<Integer> getPortfrequency(OtnLinePortAttr lineAttr) {
        if (lineAttr.setOutWaveNo.isEmpty()) {
            return Result.FAILED();
        }
        TEWaveLengthInfoStaticData mgr = TEWaveLengthInfoStaticData.getInstance();
        Integer fr = mgr.getFrequencybyWaveNoBy(lineAttr.workBand, lineAttr.setOutWaveNo.iterator().next());
        return Result.SUCESS(fr);
    }

    /**
     * When bIsCover is set, returns the masked outgoing waves followed by the masked incoming
     * ones, duplicates kept. Otherwise it returns every wave from the static table for the port's
     * band and odd/even type, with argument 80, whose low 16 bits are not among the incoming
     * waves.
     */
    public Result<Vector<Integer>> tranceWaveLen(OtnLinePortAttr lineattr) {
        Vector<Integer> realWaveLenList = new Vector<>();
        if (lineattr.bIsCover) {
            realWaveLenList.addAll(getRealWavelen(lineattr.setOutWaveNo));
            realWaveLenList.addAll(getRealWavelen(lineattr.setInWaveNo));
        } else {
            Vector<Integer> realInWave = getRealWavelen(lineattr.setInWaveNo);
            TEWaveLengthInfoStaticData mgr = TEWaveLengthInfoStaticData.getInstance();
            List<TEWaveLengthInfo> allwave = mgr.getWaveInfoList(lineattr.workBand, lineattr.oddEvenType, 80);
            for (TEWaveLengthInfo wave : allwave) {
                // Only the low 16 bits count, as in getRealWavelen, so a table entry of 0x10005
                // compares as 5.
                int realWave = wave.getWaveNo() & 0xffff;
                if (!realInWave.contains(realWave)) {
                    realWaveLenList.add(realWave);
                }
            }
        }
        return Result.SUCESS(realWaveLenList);
    }

    /**
     * Keeps the low 16 bits of each wave number and drops those that become zero, so 0x20000 is
     * skipped while 0x20003 yields 3; order follows the set's iteration.
     */
    private Vector<Integer> getRealWavelen(Set<Integer> waveset) {
        Vector<Integer> realWaveLen = new Vector<>();
        for (int wave: waveset) {
            int realWave = wave & 0xffff;
            if (realWave != 0) {
                realWaveLen.add(realWave);
            }
        }
        return realWaveLen;
    }

    /**
     * Converts the absolute port ID with TEDomainMgr.getPortRelativeID, lists the ports of the
     * slot, and resolves the client model of the first port with that relative ID. A failed query
     * is only logged; both that case and a missing port return a result carrying the query's error
     * code and no value.
     */
    public Result<String> getPortMappingMode(int neID, int shelfID, int slotID, int portID) {
        int portid = TEDomainMgr.getPortRelativeID(portID);
        Result<List<TETransPort>> portRet = TEOtnQLayerServiceCenter.getTEMOService().getPortBySlot(neID, shelfID, 0xff, slotID);
        int errCode = portRet.getErrcode();
        if (!portRet.isSucess() || portRet.getResultObj() == null) {
            logger.error("getPortBySlot fail, slot="
                    + neID + "-" + shelfID + "-" + slotID + ", portID=" + portID);
        } else {
            for (TETransPort port : portRet.getResultObj()) {
                if (port.getPortid() == portid) {
                    return getPortClientModel(port);
                }
            }
        }
        return new Result<>(errCode);
    }

    private Result<String> getPortClientModel(TETransPort port) {
        // A client model already stored on the port is returned without reading any board data.
        Result<String> cRet = port.getDynamicAttr("cClientModel");
        if (cRet.isSucess()) {
            return cRet;
        }
        logger.error("get cClientModel fail, port=" + port.toString());

        // Fallback: the board type decides whether the model may be derived from the port speed
        // level; if no branch yields a value, the original failed cRet is returned.
        Result<TETransBoard> cpRet = TEOtnQLayerServiceCenter.getTEMOService().getBoardBySlot(
                port.getDevID(), port.getSubrackid(), port.getSlotid());
        if (cpRet.isFailed() || cpRet.getResultObj() == null) {
            logger.error("getBoardBySlot fail, port=" + port.toString());
        } else {
            int cpType = cpRet.getResultObj().getType();
            int funcType = TECircuitPackDescription.getInstance().getCPWDMType(cpType);
            // For this function type every port is tried, with no port parameter record consulted.
            if (2097152 == funcType) {
                String cstr = setClientModelByPortLevel(cpType, port);
                if (cstr != null) {
                    return Result.SUCESS(cstr);
                }
            } else if (16 == funcType) {
                // Only ports of layer type 1 derive the client model from the port level
                TEPortParaRecord record = TECircuitPackDescription.getInstance().getCPPortPara(cpType, port.getPortid());
                if (record != null && 1 == record.layerType) {
                    String cstr = setClientModelByPortLevel(cpType, port);
                    if (cstr != null) {
                        return Result.SUCESS(cstr);
                    }
                }
            }
        }
        return cRet;
    }

    /**
     * Maps the board port speed level, looked up by device, board type and port type, to a client
     * model string and stores it on the port under cClientModel, the key getPortClientModel reads
     * first. Unknown levels are logged and return null without changing the port.
     */
    private String setClientModelByPortLevel(int cpType, TETransPort port) {
        int level = TEConfigurationDataMgr.getInstance().getBoardPortSpeed(
                port.getDevID(), cpType, port.getPortType());

        if (level == 12311) {
            String cstr = String.valueOf(8192);
            port.setDynamicAttr("cClientModel", cstr);
            return cstr;
        }
        if (level == 12310) {
            String cstr = String.valueOf(12288);
            port.setDynamicAttr("cClientModel", cstr);
            return cstr;
        }
        if (level == 12309) {
            String cstr = String.valueOf(16384);
            port.setDynamicAttr("cClientModel", cstr);
            return cstr;
        }
        if (level == 12308) {
            String cstr = String.valueOf(0);
            // Level 12308 yields "49152" only for port ID 1 and "0" for every other port; both are
            // stored.
            if (port.getPortid() == 1) {
                cstr = String.valueOf(49152);
            }
            port.setDynamicAttr("cClientModel", cstr);
            return cstr;
        }
        logger.info("getPortLevel return " + level + ", port=" + port.toString());
        return null;
    }

    /**
     * True for three WDM function types; getPortAttr uses it to pick the slots to query, and
     * getPortClientModel derives models only for two of these types.
     */
    public boolean isOtuCP(int cpType) {
        int funcType = TECircuitPackDescription.getInstance().getCPWDMType(cpType);
        if (4 == funcType
                || 16 == funcType
                || 2097152 == funcType) {
            return true;
        }
        return false;
    }
}
