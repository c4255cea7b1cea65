/*
 * Reads board and port parameters as integers from dynamic attributes stored on board, port and
 * OTN path objects, and returns the OTHER constant when a value is absent or unsupported.
 * Refreshing those attributes is a separate step. syncAllDynamicAttrFromNE builds one query
 * Operation for each applicable command name, sends them to the NE in a single batch, and writes
 * each answer back to the object that owns the attribute. It then runs a backup that copies signal
 * types from logical-port data when the port's stored signal type is "1". DYN_ATTRS links query
 * command names to storage attribute names, so both the batch building and the result storing
 * depend on it.
 */
package com.huawei.nglct.nemgr.otn.core.simplemodel;

import com.huawei.core.basemo.model.BaseMO;
import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.gencfg.frame.attrvaluernge.MatchData;
import com.huawei.nglct.neinterface.neadapter.TECommuNEMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nemgr.necommon.workmode.TEWorkModeMgr;
import com.huawei.nglct.nemgr.otn.core.fservice.model.TEOTNPathObj;
import com.huawei.trans.basemoadapter.impl.cache.TEBoardCacheMgr;
import com.huawei.trans.basemoadapter.mo.TETransBoard;
import com.huawei.trans.basemoadapter.mo.TETransNE;
import com.huawei.trans.basemoadapter.mo.TETransPort;
import com.huawei.trans.cpportmgr.impl.netconf.TELogicEntityNetconf;
import com.huawei.trans.gnlcfg.frame.attrdes.valuerange.AttrValueRangeConditions;
import com.huawei.trans.gnlcfg.frame.attrdes.valuerange.TEGnlAttrRangeMgr;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgDataMgr;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.LogicPort;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 获取参数的规则集合
 *
 */
public class TEV8ModelAttrGetter {
    private static final Logger logger = LoggerFactory.getLogger(TEV8ModelAttrGetter.class);

    /**
     * 无效信号类型
     */
    private static final int INVALID_SIGNAL = 1;

    /** netconf attr name of the current signal type */
    private static final String NETCONF_DYN_ATTR_SIGNAL = "cSignalType";

    /**
     * Maps NE query command names to the dynamic attribute names that hold their answers. The sync
     * loop iterates its entries to pick which queries to send, and handleDBRecord looks up the
     * attribute by the executed operation's name.
     */
    private static final Map<String, String> DYN_ATTRS = new HashMap<>();

    /**
     * Together these bounds define isVPort: port numbers from 51 to 254 inclusive, and any number
     * above VETH_BASE, count as virtual. The signal backup skips those ports.
     */
    private static final int MIN_VSDH_PORT = 51;
    private static final int MAX_VSDH_PORT = 254;
    private static final int VETH_BASE = 40000;

    /**
     * getPortWorkModeFor passes this port work mode value through unchanged and reports every
     * other stored mode as OTHER.
     */
    public static final int ODU1_ODU0 = 257;

    /**
     * The fallback every getter returns when it cannot read a value. It is set once in the static
     * block from the static parameter constants map, so class initialisation fails if the "OTHER"
     * entry is missing or is not an Integer.
     */
    private static final int OTHER;

    static {
        // These entries decide which queries syncAllDynamicAttrFromNEAction may send. A new
        // command name also needs a case in handleOpresult, because names without a case are never
        // stored.
        DYN_ATTRS.put("NSCMD_CFG_GET_SUBBDTYPE", "W32BD_ATTR_SUBBDTYPE");
        DYN_ATTRS.put("NSCMD_CFG_GET_PAYLOADTYPE",
                "W32PORT_ATTR_ST_SERVICETYPE");
        DYN_ATTRS.put("NSCMD_CFG_GET_OXUCNSPEEDMODE_EX", "cPortFlexrate");
        DYN_ATTRS.put("NSCMD_CFG_GET_ODU_TSMODE",
                "W32PORT_ATTR_OTN_ODUTSMODE");
        DYN_ATTRS.put("NSCMD_CFG_GET_PORTMODE", "cPortMode");
        OTHER = ((Integer) TEV8StaticCfgData.getInstance().getParamConstsMap().get("OTHER")).intValue();
        DYN_ATTRS.put("NSCMD_CFG_GET_SUBBDTYPE", "W32BD_ATTR_SUBBDTYPE");
        DYN_ATTRS.put("NSCMD_CFG_GET_PAYLOADTYPE",
                "W32PORT_ATTR_ST_SERVICETYPE");
        DYN_ATTRS.put("NSCMD_CFG_GET_OXUCNSPEEDMODE_EX", "cPortFlexrate");
        DYN_ATTRS.put("NSCMD_CFG_GET_ODU_TSMODE",
                "W32PORT_ATTR_OTN_ODUTSMODE");
        DYN_ATTRS.put("NSCMD_CFG_GET_PORTMODE", "cPortMode");
    }

    /**
     * Returns portID unchanged; devID and slotID are not used.
     */
    public static int getPortID(int devID, int slotID, int portID)
    {
        return portID;
    }

    /**
     * Reads cSignalType from the port at sub-rack 0, sub-slot 255 and parses it as an int,
     * returning OTHER if the read does not succeed. A stored non-numeric value throws
     * NumberFormatException.
     */
    public static int getPortSignalType(int devID, int slotID, int portID) {
        TETransPort tp = new TETransPort(devID, 0, slotID, 255, portID);
        Result<String> ret = tp.getDynamicAttr("cSignalType");
        if (ret.isSucess())
        {
            return Integer.parseInt((String)ret.getResultObj());
        }
        return OTHER;
    }

    /**
     * Returns OTHER without reading the board when the slot does not support W32BD_ATTR_SUBBDTYPE.
     * Otherwise it returns the stored value. If no value is stored, it writes 168 to the board
     * attribute and returns that, so later calls find a stored value.
     */
    public static int getBoardWorkMode(int devID, int slotID, int portID) {
        if (!TEGenCfgDataMgr.getInstance().isSupportAttr(devID, slotID, "W32BD_ATTR_SUBBDTYPE"))
        {
            return OTHER;
        }

        TETransBoard tb = new TETransBoard(devID, 0, slotID);
        Result<String> ret = tb.getDynamicAttr("W32BD_ATTR_SUBBDTYPE");
        if (ret.isValid()) {
            return Integer.parseInt((String)ret.getResultObj());
        }

        tb.setDynamicAttr("W32BD_ATTR_SUBBDTYPE", "168");
        return 168;
    }

    /**
     * Only ports on a cached board whose type supports port mode, with portID below 130, have a
     * port mode; all others get OTHER. A qualifying port with no stored cPortMode logs an error
     * and also returns OTHER.
     */
    public static int getPortWorkMode(int devID, int slotID, int portID) {
        Result<TETransBoard> tb = TEBoardCacheMgr.getInstance().getBoard(devID, 0, slotID);
        if ((!tb.isValid()) || (!TEWorkModeMgr.getInstance().isSupportPortMode(((TETransBoard)tb.getResultObj()).getType())) || portID >= 130)
        {
            return OTHER;
        }

        TETransPort tp = new TETransPort(devID, 0, slotID, 255, portID);
        Result<String> ret = tp.getDynamicAttr("cPortMode");
        if (ret.isValid()) {
            return Integer.parseInt((String)ret.getResultObj());
        }

        logger.error("port mode not in db. neid={},slotID={},portID={}", new Object[] { Integer.valueOf(devID), Integer.valueOf(slotID), Integer.valueOf(portID) });
        return OTHER;
    }

    /**
     * Applies the same checks as getPortWorkMode but accepts port IDs up to 130 inclusive, and it
     * narrows the result. A stored mode equal to ODU1_ODU0 (257) is returned as is, and any other
     * stored mode becomes OTHER.
     */
    public static int getPortWorkModeFor(int devID, int slotID, int portID)
    {
        Result<TETransBoard> tb = TEBoardCacheMgr.getInstance().getBoard(devID, 0, slotID);
        if (!tb.isValid() || !TEWorkModeMgr.getInstance().isSupportPortMode(((TETransBoard)tb.getResultObj()).getType()) || portID > 130)
        {
            return OTHER;
        }

        TETransPort tp = new TETransPort(devID, 0, slotID, 255, portID);
        Result<String> ret = tp.getDynamicAttr("cPortMode");
        if (!ret.isValid()) {
            logger.error("port mode not in db. neid={},slotID={},portID={}", new Object[] { Integer.valueOf(devID), Integer.valueOf(slotID), Integer.valueOf(portID) });
            return OTHER;
        }

        int portMode = Integer.parseInt((String)ret.getResultObj());
      if (portMode == ODU1_ODU0)
      {
          return ODU1_ODU0;
      }
      return OTHER;
  }


    /**
     * When the board supports absolute rate, the CP attribute value is mapped through rate2oxucn.
     * A result of 4 or more is reported only for port 1, and every other port gets 0. For example,
     * code 24 maps to 5, so port 1 returns 5 and port 2 returns 0. Results below 4 are returned
     * for any port.
     */
    public static int getPortOxucn(int devID, int slotID, int portID) {
        if (TESpecialAttrMgr.getInstance().isCPSupport(devID, slotID, "TE_FUNC_CFG_WDM_UNIT", "PORT_ATTR_SURPPORT_ABSOLUTE_RATE"))
        {
            int cfgNo = Integer.parseInt(TESpecialAttrMgr.getInstance().getCPAttrValue(devID, slotID, "TE_FUNC_CFG_WDM_UNIT", "PORT_ATTR_SURPPORT_ABSOLUTE_RATE"));

            int oxucn = rate2oxucn(cfgNo);
            if (oxucn >= 4)
            {
            	return portID == 1 ? oxucn : 0;
            }
            
            return oxucn;
        } 
        
        // The flexrate path first tries the port's stored cPortFlexrate. If none is stored, it
        // uses the default from the attribute range table for the board type and port. OTHER is
        // returned when neither is available, or when flexrate is not supported either.
        if (TESpecialAttrMgr.getInstance().isCPSupport(devID, slotID, "TE_FUNC_CFG_WDM_UNIT", "PORT_ATTR_SURPPORT_FLEXRATE"))
        {
            TETransPort tp = new TETransPort(devID, 0, slotID, 255, portID);
            Result<String> ret = tp.getDynamicAttr("cPortFlexrate");
            if (ret.isValid())
            {
                int oxucn = rate2oxucn(Integer.parseInt((String)ret.getResultObj()));
                return oxucn;
            }

            Result<TETransBoard> tb = TEBoardCacheMgr.getInstance().getBoard(devID, 0, slotID);
            if (tb.isValid()) {
                MatchData data = new MatchData();
                data.setBoardType(((TETransBoard)tb.getResultObj()).getType());
                data.setPortid(portID);
                AttrValueRangeConditions condition = TEGnlAttrRangeMgr.getInstance().getAttrValueRageCondition("PORT_ATTR_SURPPORT_FLEXRATE", data);
                if ((condition != null) && (condition.getDefaultValue() != null))
                {
                    int oxucn = rate2oxucn(Integer.parseInt(condition.getDefaultValue()));
                    return oxucn;
                }
            }
        }
        return OTHER;
    }

    /**
     * Converts a rate code to an integer through a fixed table. Several codes share a result; for
     * example 9, 12 and 3 all give 2, 23 gives 4, and 32 gives 32. A code not in the table logs a
     * warning and returns 0, which getPortOxucn passes on unchanged.
     */
    private static int rate2oxucn(int rate)
    {
        int oxucn = 0;

        switch (rate) {
        case 21:
            oxucn = 1;
            break;
        case 9:
            oxucn = 2;
            break;
        case 12:
            oxucn = 2;
            break;
        case 28:
            oxucn = 2;
            break;
        case 29:
            oxucn = 2;
            break;
        case 3:
            oxucn = 2;
            break;
        case 2:
            oxucn = 2;
            break;
        case 6:
            oxucn = 2;
            break;
        case 19:
            oxucn = 3;
            break;
        case 22:
            oxucn = 3;
            break;
        case 23:
            oxucn = 4;
            break;
        case 7:
            oxucn = 4;
            break;
        case 27:
            oxucn = 4;
            break;
        case 18:
            oxucn = 4;
            break;
        case 4:
            oxucn = 4;
            break;
        case 5:
            oxucn = 4;
            break;
        case 15:
            oxucn = 4;
            break;
        case 24:
            oxucn = 5;
            break;
        case 10:
            oxucn = 6;
            break;
        case 32:
            oxucn = 32;
            break;
        case 25:
            oxucn = 2;
            break;
        case 11:
            oxucn = 2;
            break;
        case 13:
            oxucn = 4;
            break;
        case 16:
            oxucn = 2;
            break;
        case 1:
            oxucn = 1;
            break;
        case 31:
            oxucn = 4;
            break;
        case 17:
            oxucn = 2;
            break;
        case 33:
            oxucn = 33;
            break;

        case 26:
            oxucn = 1;
            break;
        case 20:
            oxucn = 6;
            break;
        case 14:
            oxucn = 4;
            break;

        default:
            logger.warn("rate=" + rate);
        }
        return oxucn;
    }

    /**
     * Reads W32PORT_ATTR_OTN_ODUTSMODE from an OTN path object built on the port. handleOpresult
     * builds the same kind of object when it stores this attribute during sync, so reads and
     * writes refer to the same place. Returns OTHER if the read does not succeed.
     */
    public static int getPortTsMode(int devID, int slotID, int portID)
    {
        TETransPort tp = new TETransPort(devID, 0, slotID, 255, portID);
        TEOTNPathObj path = new TEOTNPathObj(tp, 1, null);
        Result<String> ret = path.getDynamicAttr("W32PORT_ATTR_OTN_ODUTSMODE");
        if (ret.isSucess()) {
            return Integer.parseInt((String)ret.getResultObj());
        }
        return OTHER;
    }

    /**
     * Uses the same path object and fallback as getPortTsMode but reads the stored service type.
     */
    public static int getPortPayload(int devID, int slotID, int portID) {
        TETransPort tp = new TETransPort(devID, 0, slotID, 255, portID);
        TEOTNPathObj path = new TEOTNPathObj(tp, 1, null);
        Result<String> ret = path.getDynamicAttr("W32PORT_ATTR_ST_SERVICETYPE");
        if (ret.isSucess()) {
            return Integer.parseInt((String)ret.getResultObj());
        }
        return OTHER;
    }

    /**
     * Looks up the interface level in configuration data by board type and port instead of reading
     * dynamic attributes. Returns OTHER when the board result or its object is null, or when no
     * level is defined.
     */
    public static int getPortStaticInterface(int devID, int slotID, int portID)
    {
        Result<TETransBoard> tb = TEBoardCacheMgr.getInstance().getBoard(devID, 0, slotID);

        Integer interfaceLevel = null;

        if ((null != tb) && (tb.getResultObj() != null)) {
            interfaceLevel = TEConfigurationDataMgr.getInstance().getPortIterfaceLevel(0, ((TETransBoard)tb.getResultObj()).getType(), portID);
        }

        return interfaceLevel != null ? interfaceLevel.intValue() : OTHER;
    }

    /**
     * Does nothing while the NE is importing or exporting a script. Otherwise it queries the NE
     * and stores the answers first, then runs a backup that queries the slot's logical ports
     * itself.
     */
    public static void syncAllDynamicAttrFromNE(int devID, int slotID, int portID)
    {
        TETransNE neobj = new TETransNE(devID);
        if (neobj.isImportScriptStatus()) {
            logger.info("syncAllDynamicAttrFromNE blocked by script import or export.");
            return;
        }
        syncAllDynamicAttrFromNEAction(devID, slotID, portID);
        backupSetSignaltoDB(devID, slotID, portID);
    }


    /**
     * Works like the other overload, except the backup uses the caller's logical ports instead of
     * querying them. logicPorts must therefore be non-null whenever the stored signal type is "1".
     */
    public static void syncAllDynamicAttrFromNE(int devID, int slotID, int portID, Collection<LogicPort> logicPorts)
    {
        TETransNE neobj = new TETransNE(devID);
        if (neobj.isImportScriptStatus()) {
            logger.info("syncAllDynamicAttrFromNE blocked by script import or export.");
            return;
        }
        syncAllDynamicAttrFromNEAction(devID, slotID, portID);
        backupSetSignaltoDBWithLogicPorts(devID, slotID, portID, logicPorts);
    }

    /**
     * Starts the batch with a port-mode query when the cached board supports port mode and portID
     * is at most 130. It adds a flexrate query when the CP attribute is supported and the board is
     * valid. It then adds one query for each remaining DYN_ATTRS entry that the board type
     * supports for this port. Operations the factory cannot create are skipped.
     */
    private static void syncAllDynamicAttrFromNEAction(int devID, int slotID, int portID)
    {
        logger.info("enter syncAllDynamicAttrFromNE:{}-{}-{}", new Object[] { Integer.valueOf(devID), Integer.valueOf(slotID), Integer.valueOf(portID) });
        ArrayList<Operation> operList = new ArrayList<>();
        Result<TETransBoard> tb = TEBoardCacheMgr.getInstance().getBoard(devID, 0, slotID);
        if ((tb.isValid()) && (TEWorkModeMgr.getInstance().isSupportPortMode(((TETransBoard)tb.getResultObj()).getType())) && portID <= 130) {
            Operation oper = getOper(devID, slotID, portID, "NSCMD_CFG_GET_PORTMODE");
            if (oper != null)
            {
                operList.add(oper);
            }
        }

        if ((tb.isValid()) && (TESpecialAttrMgr.getInstance().isCPSupport(devID, slotID, "TE_FUNC_CFG_WDM_UNIT", "PORT_ATTR_SURPPORT_FLEXRATE")) && portID <= 130)
        {
            Operation oper = getOper(devID, slotID, portID, "NSCMD_CFG_GET_OXUCNSPEEDMODE_EX");
            if (oper != null)
            {
                operList.add(oper);
            }
        }

        // HashMap iteration order is unspecified, so the order of queries in the batch can vary.
        // handleOpresult matches results by operation name, not by position, so the order does not
        // affect storage.
        Iterator iter = DYN_ATTRS.entrySet().iterator();

        while (iter.hasNext()) {
            Map.Entry attr = (Map.Entry)iter.next();
            // port mode is queried above; other attributes need a valid board that supports them
            if ("NSCMD_CFG_GET_PORTMODE".equals(attr.getKey()) || (!tb.isValid()) || (!TEGenCfgDataMgr.getInstance().isSupportAttr(devID, ((TETransBoard)tb.getResultObj()).getType(), portID, (String)attr.getValue()))) {
                continue;
            }
            Operation oper = getOper(devID, slotID, portID, (String)attr.getKey());
            if (oper != null)
            {
                operList.add(oper);
            }
        }

        if (!operList.isEmpty())
        {
            // All operations go out in one command. An empty batch sends nothing. On a nonzero
            // retCode no answers are stored, so existing attributes keep their values.
            OperationResult result = TECommuNEMgr.getInstance().sendCommand(devID, operList, 20, null);
            if (result.retCode == 0)
            {
                handleOpresult(devID, slotID, portID, operList);
            }
        }
    }

    /**
     * Locks on an interned string built from the NE and slot, such as "Lockmark5-3" for devID 5
     * and slot 3, so both backup methods exclude each other for the same slot. Ports whose
     * cInterfaceLevel contains "STM" are left unchanged, and so are virtual ports. A failed
     * NETCONF logical-port query logs the error and returns without writing anything.
     */
    private static void backupSetSignaltoDB(int devID, int slotID, int portID) {
        String lock = ("Lockmark" + devID + "-" + slotID).intern();
        synchronized (lock) {
            TETransPort tmpKey = new TETransPort();
            tmpKey.setDevID(devID);
            tmpKey.setSubrackid(0);
            tmpKey.setSubSlotid(255);
            tmpKey.setSlotid(slotID);
            tmpKey.setPortid(portID);
            Result<String> interfaceret = tmpKey.getDynamicAttr("cInterfaceLevel");
            if(interfaceret!=null&& interfaceret.getResultObj()!=null&&(((String)interfaceret.getResultObj()).contains("STM"))){
                return;
            }

            if(isVPort(portID)){
                return;
            }

            Result<String> sigret = tmpKey.getDynamicAttr("cSignalType");
            logger.info("sigret:" + (String)sigret.getResultObj());
            // The stored signal type must equal the string "1" exactly. Any other value, or an
            // invalid result, skips the backup.
            if ((sigret.isValid()) && (((String)sigret.getResultObj()).equals(String.valueOf(1)))) {
                logger.info("backup set Signal to db.");

                Result<Collection<LogicPort>> neRes = null;
                try {
                    neRes = TELogicEntityNetconf.getInstance().queryLogicPort(devID, 0, slotID);
                } catch (VMFException e) {
                    logger.error("syncAllDynamicAttrFromNE getSignal error.", e);
                    return;
                }
                if ((neRes.isSucess()) && (neRes.getResultObj() != null)) {
                    Iterator iter = ((Collection)neRes.getResultObj()).iterator();
                    while (iter.hasNext())
                    {
                        LogicPort lp = (LogicPort)iter.next();
                        if ((lp.getSubSlotID() == null) || (lp.getSubSlotID().intValue() == 255)) {
                            // Each logical port without a sub-slot, or with sub-slot 255, has its
                            // port type written as cSignalType on the port at its parent relative
                            // position. tmpKey is reused for every write, so it ends on the last
                            // port that matched.
                            tmpKey.setPortid(lp.getParentRelPosition());
                            tmpKey.setDynamicAttr("cSignalType", String.valueOf(lp.getPortType()));
                        }
                    }
                }
            }
        }
    }

    /**
     * vPort： 端口号为：51-254
     * veth：40000以上
     */
    private static boolean isVPort(int portNo)
    {
        // For example, 51 and 254 are virtual and 255 is not. 40000 is not virtual because the
        // test is strictly greater, while 40001 is.
        if ((portNo >= MIN_VSDH_PORT && portNo <= MAX_VSDH_PORT) || portNo > VETH_BASE)
            return true;
        else
            return false;
    }

    /**
     * Uses the same lock, signal check and per-logical-port writes as backupSetSignaltoDB. It
     * iterates the supplied collection instead of querying, and it does not skip STM or virtual
     * ports.
     */
    private static void backupSetSignaltoDBWithLogicPorts(int devID, int slotID, int portID, Collection<LogicPort> logicPorts)
    {
        String lock = ("Lockmark" + devID + "-" + slotID).intern();
        synchronized (lock) {
            TETransPort tmpKey = new TETransPort();
            tmpKey.setDevID(devID);
            tmpKey.setSubrackid(0);
            tmpKey.setSubSlotid(255);
            tmpKey.setSlotid(slotID);
            tmpKey.setPortid(portID);
            Result<String> sigret = tmpKey.getDynamicAttr("cSignalType");
            logger.info("sigret:" + (String)sigret.getResultObj());
            if ((sigret.isValid()) && (((String)sigret.getResultObj()).equals(String.valueOf(1)))) {
                logger.info("backup set Signal to db.");

                Iterator iter = logicPorts.iterator();
                while (iter.hasNext())
                {
                    LogicPort lp = (LogicPort)iter.next();
                    if ((lp.getSubSlotID() == null) || (lp.getSubSlotID().intValue() == 255)) {
                        tmpKey.setPortid(lp.getParentRelPosition());
                        tmpKey.setDynamicAttr("cSignalType", String.valueOf(lp.getPortType()));
                    }
                }
            }
        }
    }

    /**
     * Sets input part 0 to the slot. When portID is not -1 and the input has at least three parts,
     * it sets part 1 to "255" and part 2 to the port. Returns null when the factory has no
     * operation for the command name, and callers leave that entry out of the batch.
     */
    private static Operation getOper(int devID, int slotID, int portID, String attr) {
        Operation oper = TECreateObjectFactory.getOperation(devID, attr);
        if (oper != null) {
            oper.getInput().getPart(0).setValue(String.valueOf(slotID));
            if ((portID != -1) && (oper.getInput().getPartCount() >= 3)) {
                oper.getInput().getPart(1).setValue("255");
                oper.getInput().getPart(2).setValue(String.valueOf(portID));
            }
        }
        return oper;
    }

    /**
     * Routes each answered operation to the object that owns its attribute. The sub-board type
     * goes to the board, flexrate and port mode to the port, and payload and ODU timeslot mode to
     * the OTN path on the port. Names without a case are ignored.
     */
    private static void handleOpresult(int devID, int slotID, int portID, ArrayList<Operation> operList) {
        Iterator iter = operList.iterator();
        while (iter.hasNext()) {
            Operation oper = (Operation)iter.next();
            switch (oper.getName()) {
            case "NSCMD_CFG_GET_SUBBDTYPE":
                TETransBoard tb = new TETransBoard(devID, 0, slotID);
                handleDBRecord(tb, oper);
                break;
            case "NSCMD_CFG_GET_OXUCNSPEEDMODE_EX":
            case "NSCMD_CFG_GET_PORTMODE":
                TETransPort tp = new TETransPort(devID, 0, slotID, 255, portID);
                handleDBRecord(tp, oper);
                break;
            case "NSCMD_CFG_GET_PAYLOADTYPE":
            case "NSCMD_CFG_GET_ODU_TSMODE":
                TEOTNPathObj path = new TEOTNPathObj(new TETransPort(devID, 0, slotID, 255, portID), 1, null);
                handleDBRecord(path, oper);
            }
        }
    }

    /**
     * If the fault code in the first output is 0, the value of that output's last part is stored
     * under the attribute mapped from the operation name. Any other code deletes the attribute, so
     * getters fall back to OTHER instead of reading an old value. A non-numeric code throws
     * NumberFormatException.
     */
    private static void handleDBRecord(BaseMO mo, Operation oper) {
        int faultCode = Integer.parseInt(oper.getOutput(0).getFault(0).getCode());
        String attrName = (String)DYN_ATTRS.get(oper.getName());
        if (faultCode == 0) {
            mo.setDynamicAttr(attrName, String.valueOf(oper.getOutput(0).getPart(oper.getOutput(0).getPartCount() - 1).getValue()));
        } else {
            mo.delDynamicAttr(attrName);
        }
    }
}
