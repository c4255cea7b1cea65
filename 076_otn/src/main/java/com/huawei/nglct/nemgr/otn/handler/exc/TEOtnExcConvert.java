/*
 * Converts stored OTN cross-connection records into the ASN list structures that are sent as
 * notifications. fillToAsn turns each record into a QAsnOTNXC through getQAsnOTNXC, toQAsnTTP,
 * nmPath2Asn and getQAsnNVList. It then pairs records that share a protection group into one
 * QAsnOTNXCPair. fillStaticXC2Asn and getStaticXC2Asn build the same pair list from static
 * cross-connections, and getStaticXC2Asn first gathers them per board and per port mode through
 * getPortModes. The only state is the class-wide static fields, so the three-argument fillToAsn
 * changes QUERY_TYPE for every caller.
 */
package com.huawei.nglct.nemgr.otn.handler.exc;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnNameAndValueString;
import com.huawei.network.qasn.m_q_common.QAsnOTNLevelPathList;
import com.huawei.network.qasn.m_q_otnxc.QAsnOTNXC;
import com.huawei.network.qasn.m_q_otnxc.QAsnOTNXCClientAttr;
import com.huawei.network.qasn.m_q_otnxc.QAsnOTNXCPair;
import com.huawei.network.qasn.m_q_otnxc.QAsnOTNXCPairList;
import com.huawei.network.qasn.m_q_otnxc.QAsnOTNXCTP;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nemgr.otn.core.fservice.TEOTNPathIF;
import com.huawei.nglct.nemgr.otn.core.fservice.TEOTNSingleXC;
import com.huawei.nglct.nemgr.otn.service.exc.fservice.model.TEWDMEXC;
import com.huawei.nglct.nemgr.otn.util.TEMoToQAsnObjConvertor;
import com.huawei.nglct.nemgr.otn.util.TEOAsnValueConvert;
import com.huawei.nglct.nemgr.staticdata.TEStaticDataMgr;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.trans.basemoadapter.fservice.model.TEPortAttr;
import com.huawei.trans.basemoadapter.mo.TETransBoard;
import com.huawei.trans.util.convert.TEDomainMgr;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.transaction.Context;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TEOtnExcConvert {

    private static final Logger logger = LoggerFactory.getLogger(TEOtnExcConvert.class);
    public static final int DEFAULT_SUBCARDID = 0xff;
    /**
     * Public static map that is filled once when the class loads with the six fixed key/value
     * pairs below; callers can still modify it afterwards.
     */
    public static Map<Integer, Integer> velocityConverMap;

    static {
        velocityConverMap = new HashMap<Integer, Integer>();
        velocityConverMap.put(12332, 1250);
        velocityConverMap.put(12329, 2500);
        velocityConverMap.put(12327, 10000);
        velocityConverMap.put(12326, 40000);
        velocityConverMap.put(12325, 100000);
        velocityConverMap.put(12328, 5000);

    }

    /**
     * One static value shared by all callers and threads; each call to the three-argument
     * fillToAsn overwrites it before converting.
     */
    private static int QUERY_TYPE = 0;
    private static final int EXC_ODUFLEX = 534;  // 534=ODUFlex
    /**
     * Written as the text "255" in place of an OTN level or switch mode that is -1 or null.
     */
    private static final int DEFAULT_NOT_SURPPORT = 0xff;

    /**
     * Records queryType in the shared QUERY_TYPE field, then runs the same conversion as the
     * two-argument overload.
     */
    public static void fillToAsn(QAsnOTNXCPairList asnlist,
        List<TEWDMEXC> exclist, int queryType) {
        QUERY_TYPE = queryType;
        fillToAsn(asnlist, exclist);
    }

    /**
     * Appends one pair per unprotected record (PGID 0) to asnlist in input order, and one pair per
     * protection group. Group pairs are added after the loop in HashMap order, so their order
     * relative to each other is not fixed.
     */
    public static void fillToAsn(QAsnOTNXCPairList asnlist,
        List<TEWDMEXC> exclist) {
        Map<String, QAsnOTNXCPair> pgfilter = new HashMap<String, QAsnOTNXCPair>();
        for (TEWDMEXC exc : exclist) {
            QAsnOTNXC qxc = getQAsnOTNXC(exc);

            // A record without a protection group becomes its own pair with only workXC set.
            if (exc.getPGID().intValue() == 0) {
                QAsnOTNXCPair xcpair = new QAsnOTNXCPair();
                xcpair.workXC = qxc;
                asnlist.add(xcpair);
                continue;
            }

            // Groups by protection group and device together. For example, PGID 5 on device 7
            // gives the key "5-7", so both members of that group land in one pair.
            String key = exc.getPGID() + "-" + exc.getDevID();
            QAsnOTNXCPair dealedXC = pgfilter.get(key);
            QAsnOTNXCPair xcpair = null;

            if (dealedXC == null) {
                xcpair = new QAsnOTNXCPair();
                xcpair.sncpPGID = exc.getPGID();
            }
            else {
                xcpair = dealedXC;
            }
            // XC type 2 fills the working slot and type 1 fills the related slot. A record of any
            // other type still creates or keeps the pair, but leaves both slots untouched. A
            // second record of the same type replaces the first.
            if (exc.getXCType().intValue() == 2) {
                xcpair.workXC = qxc;
            }
            else if (exc.getXCType().intValue() == 1) {
                xcpair.relatedXC = qxc;
            }
            pgfilter.put(key, xcpair);
        }

        // Group pairs are only added once every record has been seen, so each pair holds both
        // members whatever order they arrived in.
        if (!pgfilter.isEmpty()) {
            asnlist.addAll(pgfilter.values());
        }
    }

    /**
     * Builds one cross-connection from a record. Direction is fixed at 1, oneID and serialID are
     * 0, and the source and sink points, extra attributes and client attributes are filled by the
     * helpers below.
     */
    public static QAsnOTNXC getQAsnOTNXC(TEWDMEXC exc) {
        QAsnOTNXC qxc = new QAsnOTNXC();
        qxc.activeState = exc.getActiveState();
        qxc.direction = 1;
        qxc.access = exc.getXCMode();
        qxc.neID = exc.getDevID();
        qxc.oneID = 0;
        qxc.serialID = 0;

        int xcType = TEOAsnValueConvert.getOAsnLevelValue(exc.getXCLevel());
        qxc.level = xcType;
        // Any level that TEOTNPathIF does not accept as an OTU/ODUk service is sent as the fixed
        // level 12342. The converted value kept in xcType is still used for the client attributes.
        if (!(TEOTNPathIF.isOTUODUkService(exc.getXCLevel()))) {
            qxc.level = 12342;
        }
        toQAsnTTP(qxc.srcTTP, exc, true);
        toQAsnTTP(qxc.snkTTP, exc, false);
        qxc.exAttrList = getQAsnNVList(exc);
        qxc.clientXCAttr = getClientXCAttr(xcType);
        return qxc;
    }

    /**
     * The client service is the converted level, and its velocity is looked up for that level in
     * TEStaticDataMgr.
     */
    private static QAsnOTNXCClientAttr getClientXCAttr(int level) {
        QAsnOTNXCClientAttr client = new QAsnOTNXCClientAttr();
        client.clientService = level;
        client.clientVelocity = TEStaticDataMgr.getInstance().getVelocity(level);
        return client;
    }

    /**
     * Picks the source or sink slot, port and path from the record and writes them into tp. The
     * slot number is split into a relative shelf ID and a small slot ID, and the port goes through
     * TEDomainMgr.getAbsolutPort with domain 3.
     */
    private static void toQAsnTTP(QAsnOTNXCTP tp, TEWDMEXC exc, boolean isSrc) {
        int slot = -1, port = -1, path = -1;

        if (isSrc) {
            slot = exc.getSrcSlotID();
            port = exc.getSrcPortID();
            path = exc.getSrcPathID();
        }
        else {
            slot = exc.getSnkSlotID();
            port = exc.getSnkPortID();
            path = exc.getSnkPathID();
        }

        tp.shelfID = TEBoardUtil.getRelativeShelfID(slot);
        tp.slotID = TEBoardUtil.bigSlotToSmall(slot);
        tp.portID = TEDomainMgr.getAbsolutPort(3,
            port);

        nmPath2Asn(tp, path);
    }

    /**
     * Stores the raw path number in location1 by default. When TEMoToQAsnObjConvertor yields a
     * path list, location1 is reset to 0 and the path is carried by oPathIDList instead.
     */
    private static void nmPath2Asn(QAsnOTNXCTP tp, int path) {
        tp.location1 = path;
        QAsnOTNLevelPathList pthList = TEMoToQAsnObjConvertor
            .getQAsnPathList(path);
        if (pthList != null) {
            tp.location1 = 0;
            tp.oPathIDList = pthList;
        }
    }
    
    /**
     * Builds the name/value attribute list. Names and values are encoded with String.getBytes,
     * which uses the platform default charset. PGType, isASONXC, oxcflag, OtnLevel and SwitchMode
     * are always present. XCRemark appears only when the description contains "|". ODUflex records
     * add svcType, svcRate and ratelevel, and records with a nonzero PGType add the protection
     * attributes.
     */
    private static QAsnNVSList getQAsnNVList(TEWDMEXC exc) {
        QAsnNVSList atts = new QAsnNVSList();

        // pggroup type
        QAsnNameAndValueString att = new QAsnNameAndValueString();
        att.name = "PGType".getBytes();
        att.value = String.valueOf(exc.getPGType()).getBytes();
        atts.add(att);

        att = new QAsnNameAndValueString();
        att.name = "isASONXC".getBytes();
        // A null ASON flag is sent as 0.
        att.value = String.valueOf(exc.getIsOsnExc() == null ? 0 : exc
            .getIsOsnExc()).getBytes();
        atts.add(att);

        // oxcflag
        att = new QAsnNameAndValueString();
        att.name = "oxcflag".getBytes();
        att.value = "0".getBytes();
        atts.add(att);

        // XCRemark
        String PGDescription = exc.getPGDescription();
        // Only the text after the first "|" is sent. For example, "grp|east link" gives "east
        // link", and a description without "|" adds no XCRemark attribute.
        if (null != PGDescription && PGDescription.indexOf("|") >= 0) {
            att = new QAsnNameAndValueString();
            att.name = "XCRemark".getBytes();
            att.value = PGDescription.substring(PGDescription.indexOf("|") + 1)
                .getBytes();
            atts.add(att);
        }

        // OtnLevel
        att = new QAsnNameAndValueString();
        att.name = "OtnLevel".getBytes();
        // An OTN level of -1 is sent as "255".
        if (exc.getOtnlevel() == -1) {
            att.value = String.valueOf(DEFAULT_NOT_SURPPORT).getBytes();
        }
        else {
            att.value = String.valueOf(exc.getOtnlevel()).getBytes();
        }
        atts.add(att);

        // SwitchMode
        att = new QAsnNameAndValueString();
        att.name = "SwitchMode".getBytes();
        // A null switch mode and -1 are both sent as "255".
        if (exc.getSwitchMode() == null || exc.getSwitchMode() == -1) {
            att.value = String.valueOf(DEFAULT_NOT_SURPPORT).getBytes();
        }
        else {
            att.value = String.valueOf(exc.getSwitchMode()).getBytes();
        }
        atts.add(att);

        // The ODUflex-only attributes describe the client service type, rate and time-slot count.
        if (EXC_ODUFLEX == exc.getXCLevel()) {
            // svcType
            att = new QAsnNameAndValueString();
            att.name = "svcType".getBytes();
            att.value = String.valueOf(
                TEOAsnValueConvert.getNmLevelByNeLevel(exc.getSvcType()))
                .getBytes();
            atts.add(att);

            // svcRate
            att = new QAsnNameAndValueString();
            att.name = "svcRate".getBytes();
            String svcRateStr = exc.getSvcRate(); // 十六进制
            // svcRate is stored as a hexadecimal string and sent in decimal. For example, "1F"
            // becomes "31", and a string that is not valid hex throws NumberFormatException.
            att.value = new BigInteger(svcRateStr, 16).toString().getBytes();
            // For a zero rate, the value is derived from the slot count. The rate scales linearly
            // with timeSlots, so one slot gives roughly 1.249e9. Adding 0.5 and then taking floor
            // rounds it to the nearest whole number.
            if ("0".equals(svcRateStr)) {//当客户业务带宽为0时，按时隙数给出速率
            	double odtu2 = 1249409620.246862d;
                Double rate = 
                	0.9998686974789915 * odtu2 * exc.getTimeSlots() + 0.5;
                // BigDecimal.toPlainString keeps the large value out of scientific notation, which
                // Double.toString would use.
                BigDecimal bd = new BigDecimal(Math.floor(rate));
                String str = bd.toPlainString();
            	att.value = str.getBytes();
            }
            atts.add(att);

            // ratelevel
            att = new QAsnNameAndValueString();
            att.name = "ratelevel".getBytes();
            att.value = String.valueOf(exc.getTimeSlots()).getBytes();
            atts.add(att);
        }
        // wDelayTime/pDelayTime
        if (exc.getPGType() != 0) {
            // resumeMode
            att = new QAsnNameAndValueString();
            // Records with a nonzero PGType also carry the revertive mode, WTR time, delay time
            // and SD flag.
            att.name = "resumeMode".getBytes();
            att.value = String.valueOf(exc.getRetMode()).getBytes();
            atts.add(att);

            // wtrTime
            att = new QAsnNameAndValueString();
            att.name = "wtrTime".getBytes();
            att.value = String.valueOf(exc.getWTRTime()).getBytes();
            atts.add(att);
            String delayStringName = null;
            // The delay attribute is named after the member's role: type 2 gives wDelayTime and
            // type 1 gives pDelayTime. Any other type sends no delay attribute.
            if (exc.getXCType() == 2) {
                delayStringName = "wDelayTime";
            }
            if (exc.getXCType() == 1) {
                delayStringName = "pDelayTime";
            }
            if (null != delayStringName) {
                att = new QAsnNameAndValueString();
                att.name = delayStringName.getBytes();
                att.value = String.valueOf(exc.getDelayTime()).getBytes();
                atts.add(att);
            }
            // sdFlag
            att = new QAsnNameAndValueString();
            att.name = "sdFlag".getBytes();
            att.value = String.valueOf(exc.getSDFlag()).getBytes();
            atts.add(att);
        }
        return atts;
    }

    /**
     * Converts static cross-connections without the shelf, slot and port translation that
     * toQAsnTTP applies. Each one becomes an active, direction-1 working-only pair.
     */
    public static void fillStaticXC2Asn(List<TEOTNSingleXC> xcs,
        QAsnOTNXCPairList asnlist) {
        if (asnlist == null) {
            asnlist = new QAsnOTNXCPairList();
        }

        for (TEOTNSingleXC xc : xcs) {
            QAsnOTNXC qxc = new QAsnOTNXC();
            qxc.oneID = 0;
            qxc.neID = xc.getNeID();
            qxc.serialID = 0;

            qxc.activeState = 1;
            qxc.direction = 1;
            qxc.level = xc.getIfLevel();
            qxc.access = xc.getXcMode();

            // Both ends take the same subrack ID, so a static cross-connection never spans
            // shelves.
            qxc.srcTTP.shelfID = xc.getSubrackID();
            qxc.srcTTP.slotID = xc.getSrcSlotID();
            qxc.srcTTP.portID = xc.getSrcPortID();
            nmPath2Asn(qxc.srcTTP, xc.getSrcPathID());

            qxc.snkTTP.shelfID = xc.getSubrackID();
            qxc.snkTTP.slotID = xc.getSnkSlotID();
            qxc.snkTTP.portID = xc.getSnkPortID();
            nmPath2Asn(qxc.snkTTP, xc.getSnkPathID());

            QAsnOTNXCPair xcpair = new QAsnOTNXCPair();
            xcpair.workXC = qxc;
            asnlist.add(xcpair);
        }
    }

    /**
     * Gathers the static cross-connections for one board, converts each into a working-only pair
     * appended to asnlist, and returns 0.
     */
    public static int getStaticXC2Asn(QAsnOTNXCPairList asnlist,TETransBoard board) {
        List<TEOTNSingleXC> xcs = new ArrayList<TEOTNSingleXC>();
        
        // Only the low byte of the board mode is compared. For example, a mode of 0x1A9 gives 0xA9
        // (169), which passes the check below.
        int cpmode = board.getMode() & 0xFF;
        
        // Cross-connections keyed by board type and mode are added only for modes above 168.
        if (cpmode > 168) {
            xcs.addAll( TEStaticXcHolder.getInstance().
                getStaticXcByBDType(board, cpmode));
        }
        //自动创建特殊业务开关
        boolean isSupportImpPort = TESpecialAttrMgr.getInstance().isCPSupportByType(board.getType(), "TE_FUNC_CFG_WDM_UNIT",
                "ATTR_SUPPORT_IMP_PORT");
        // Adds each port's static cross-connections according to the cPortMode value read for this
        // board.
        Map<Integer, Integer> attrMap = getPortModes(board.getDevID(), board.getSubrackid(), board.getSlotid());
         if (null != attrMap) {
        		 for (Map.Entry<Integer, Integer> pt : attrMap.entrySet()) {
        			 xcs.addAll(TEStaticXcHolder.getInstance()
        					 .getStaticXcByBDTypeAndPT(board, pt.getKey(), pt.getValue()));
        			 // 支持IMP端口且端口号不大于50时，添加单板内交叉
        			 if(isSupportImpPort && (pt.getKey() <= 50))
        			 {
        				// On boards whose type supports IMP ports, ports 1 through 50 also get one
        				// IMP-port cross-connection, requested with arguments 1 and 12342.
        				xcs.addAll(TEStaticXcHolder.getInstance().getOneImpPortXCs(board, pt.getKey(), 
                          1, 12342));
        			 }
        		 }                              
         } 
        
        
        // Same conversion as fillStaticXC2Asn, applied to the collected list.
        for (TEOTNSingleXC xc : xcs) {
            QAsnOTNXC qxc = new QAsnOTNXC();
            qxc.oneID = 0;
            qxc.neID = xc.getNeID();
            qxc.serialID = 0;

            qxc.activeState = 1;
            qxc.direction = 1;
            qxc.level = xc.getIfLevel();
            qxc.access = xc.getXcMode();

            qxc.srcTTP.shelfID = xc.getSubrackID();
            qxc.srcTTP.slotID = xc.getSrcSlotID();
            qxc.srcTTP.portID = xc.getSrcPortID();
            nmPath2Asn(qxc.srcTTP, xc.getSrcPathID());

            qxc.snkTTP.shelfID = xc.getSubrackID();
            qxc.snkTTP.slotID = xc.getSnkSlotID();
            qxc.snkTTP.portID = xc.getSnkPortID();
            nmPath2Asn(qxc.snkTTP, xc.getSnkPathID());

            QAsnOTNXCPair xcpair = new QAsnOTNXCPair();
            xcpair.workXC = qxc;
            asnlist.add(xcpair);
        }
        return 0;
    }
    
    /**
     * Returns a map from port ID to its cPortMode value for one board slot. When the query throws
     * VMFException, the error is logged and whatever was collected so far is returned, so the
     * result is never null.
     */
    private static Map<Integer, Integer> getPortModes(int neID, int shelfID, int slotID) {
        Map<Integer, Integer> attrMap = new HashMap<Integer, Integer>();
        Collection<TEPortAttr> fieldCond = new ArrayList<TEPortAttr>();
        TEPortAttr attrCond = new TEPortAttr();
        attrCond.setDevID(neID);
        attrCond.setChassisID(shelfID);
        attrCond.setSlotID(slotID);
        // Sub-slot 255 is part of the query condition, so only attributes stored with that
        // sub-slot value match.
        attrCond.setSubSlotID(255);
        attrCond.setName("cPortMode");
        fieldCond.add(attrCond);

        Context ctx = new Context();
        IDao dao = DaoFactory.getInstance().getDefaultDao(ctx);
        String[] fieldNames = {"devID", "slotID", "subSlotID","chassisID", "name" };
        try {
            Collection<TEPortAttr> portAttrs = dao.queryByFields(TEPortAttr.class, 
                fieldNames, fieldCond, false);
            for (TEPortAttr tePortAttr : portAttrs) {
            	// Ports whose stored value is null or empty are left out of the map.
            	if (tePortAttr.getValue() == null || tePortAttr.getValue().isEmpty()) {
            		continue;
            	}
            	// Values are parsed as decimal integers. A non-numeric value throws
            	// NumberFormatException, which the VMFException catch does not handle.
            	attrMap.put(tePortAttr.getPortID(), Integer.parseInt(tePortAttr.getValue()));
            }
        }catch (VMFException e) {
            logger.error("getPortModes failed! neID=" + neID  + " slotID=" + slotID, e);
        }

        return attrMap;
    }
}
