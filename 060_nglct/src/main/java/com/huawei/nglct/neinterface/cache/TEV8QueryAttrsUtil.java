/*
 * Builds cache objects for a network element by querying it in two ways. Device-model queries
 * through an OSGi NETCONF service give shelf, board and port lists read from position strings.
 * Protocol operations sent through TECommuNEMgr give board work modes and per-port attributes. The
 * service is looked up, or the command sent, again on every call. The service-based methods return
 * an empty list when the service is absent, the query fails or the reply is not a list. The
 * port-attribute path sends every name in qxOpers as one batch, then handleRet merges the replies
 * into one object per port and fills blank display names.
 */
package com.huawei.nglct.neinterface.cache;

import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.neinterface.neadapter.Iv8NetconfOperForSingle;
import com.huawei.nglct.neinterface.neadapter.TECommuNEMgr;
import com.huawei.nglct.nelist.model.TECircuitPackDescription;
import com.huawei.nglct.nelist.model.datamgr.TEPortModelConfigurationDataMgr;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.osgi.framework.BundleContext;
import org.osgi.framework.FrameworkUtil;
import org.osgi.framework.ServiceReference;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TEV8QueryAttrsUtil
{
  private static final Logger logger = LoggerFactory.getLogger(TEV8QueryAttrsUtil.class);
  /**
   * Maps a port's entVendorType to its signal type code. Several types share a code (cbwport and
   * otnfixcport both give 6), and both port-list methods fall back to 1 for any type not listed
   * here.
   */
  private static final Map<String, Integer> staticVendorToSignal = new HashMap();
  /**
   * Operation names sent together for one board's ports, in this order. handleRet stores each of
   * these five names into a different field, so a name added here also needs a branch there.
   */
  private static final List<String> qxOpers = new ArrayList();
  private static final int TIME_OUT = 20;
  
  static {
      qxOpers.add("NSCMD_CFG_GET_PORTMODE");
      qxOpers.add("NSCMD_CFG_GET_ODU_TSMODE");
      qxOpers.add("NSCMD_CFG_GET_OXUCNSPEEDMODE");
      qxOpers.add("NSCMD_CFG_GET_PAYLOADTYPE");
      qxOpers.add("NSCMD_CFG_GET_PORT_NAME");
      staticVendorToSignal.put("cbwport", 6);
      staticVendorToSignal.put("ccport", 7);
      staticVendorToSignal.put("lcport", 8);
      staticVendorToSignal.put("ceport", 9);
      staticVendorToSignal.put("lbwport", 10);
      staticVendorToSignal.put("lcport_fixed", 11);
      staticVendorToSignal.put("voaport", 12);
      staticVendorToSignal.put("cfp4x10g", 16);
      staticVendorToSignal.put("cfp4x25g", 17);
      staticVendorToSignal.put("cfp4x28g", 22);
      staticVendorToSignal.put("cfp10x10g", 18);
      staticVendorToSignal.put("cxp10x10g", 19);
      staticVendorToSignal.put("otnfixlport", 8);
      staticVendorToSignal.put("otnfixcport", 6);
  }
  
  /**
   * Reads every chassis entry into a shelf object. The shelf id is the integer after the first
   * five characters of the position, so a null, shorter or non-numeric position throws and aborts
   * the whole list.
   */
  protected static List<TEV8ShelfCacheObj> getShelfListByNE(int neid)
  {
    List<TEV8ShelfCacheObj> shelflist = new ArrayList<TEV8ShelfCacheObj>();
    BundleContext context = FrameworkUtil.getBundle(Iv8NetconfOperForSingle.class).getBundleContext();
    ServiceReference ref = context.getServiceReference(Iv8NetconfOperForSingle.class.getName());
    if (ref != null)
    {
    	Iv8NetconfOperForSingle netconfService = (Iv8NetconfOperForSingle)context.getService(ref);
      Result<?> qChassis = netconfService.sendQueryDevm(neid, "chassis");
      if (qChassis.isSucess() && qChassis.getResultObj() instanceof List)
      {
        @SuppressWarnings("unchecked")
		List<Map<String, String>> resChassis = (List)qChassis.getResultObj();
        for (Map<String, String> map : resChassis)
        {
          TEV8ShelfCacheObj co = new TEV8ShelfCacheObj();
          co.setPosition(map.get("position"));
          Integer position = Integer.parseInt(co.getPosition().substring(5));
          String entMemo = map.get("entMemo");
          co.setShelfid(position);
          co.setShelfName(entMemo);
          co.setVendorType(map.get("entVendorType"));
          shelflist.add(co);
        }
      }
    }
    return shelflist;
  }
  
  /**
   * Reads every lpuModule entry into a board object. The first position segment gives the shelf
   * (again after five characters) and the second gives the slot. neToSlotIDNM folds the two into
   * the slot id stored on the board.
   */
  protected static List<TEV8BoardCacheObj> getBoardListByNE(int neid)
  {
    List<TEV8BoardCacheObj> boardlist = new ArrayList<TEV8BoardCacheObj>();
    BundleContext context = FrameworkUtil.getBundle(Iv8NetconfOperForSingle.class).getBundleContext();
    ServiceReference ref = context.getServiceReference(Iv8NetconfOperForSingle.class.getName());
    if (ref != null)
    {
    	Iv8NetconfOperForSingle netconfService = (Iv8NetconfOperForSingle)context.getService(ref);
      Result<?> qBoard = netconfService.sendQueryDevm(neid, "lpuModule");
      if (qBoard.isSucess() && qBoard.getResultObj() instanceof List)
      {
        @SuppressWarnings("unchecked")
		List<Map<String, String>> resBoard = (List)qBoard.getResultObj();
        for (Map<String, String> map : resBoard)
        {
          TEV8BoardCacheObj co = new TEV8BoardCacheObj();
          co.setPosition(map.get("position"));
          String[] position = co.getPosition().split("/");
          Integer slotID = TEBoardUtil.neToSlotIDNM(Integer.parseInt(position[0].substring(5)), Integer.parseInt(position[1]));
          String entVendorType = map.get("entVendorType");
          co.setSlotID(slotID);
          co.setBdName(entVendorType);
          // The first two characters of the vendor type are dropped before the board-type lookup,
          // so a vendor type shorter than two characters throws.
          co.setBdtype(TECircuitPackDescription.getInstance().getBoardType(entVendorType.substring(2)));
          boardlist.add(co);
        }
      }
    }
    return boardlist;
  }
  
  /**
   * Keeps only four-segment positions whose third segment is "255", and uses the fourth segment as
   * the port id. For example, A/B/255/3 becomes port 3, while A/B/2/3 or a three-segment position
   * is skipped.
   */
  protected static List<TEV8PortCacheObj> getPortWithSignalListByNE(int neid)
  {
    List<TEV8PortCacheObj> portlist = new ArrayList();
    BundleContext context = FrameworkUtil.getBundle(Iv8NetconfOperForSingle.class).getBundleContext();
    ServiceReference ref = context.getServiceReference(Iv8NetconfOperForSingle.class.getName());
    if (ref != null)
    {
    	Iv8NetconfOperForSingle netconfService = (Iv8NetconfOperForSingle)context.getService(ref);
      Result<?> qPort = netconfService.sendQueryDevm(neid, "port");
      if (qPort.isSucess() && qPort.getResultObj() instanceof List)
      {
		List<Map<String, String>> resPort = (List)qPort.getResultObj();      
    	for (Map<String, String> map : resPort)
        {
          String[] position = map.get("position").split("/");
          if ((position.length == 4) && (position[2].equals("255")))
          {
            TEV8PortCacheObj co = new TEV8PortCacheObj();
            co.setPosition(map.get("position"));
            co.setPortid(Integer.parseInt(position[3]));
            String entVendorType = map.get("entVendorType");
            // For example, "ccport" gives 7, and an unlisted vendor type gives 1.
            Integer sig = staticVendorToSignal.get(entVendorType);
            if (sig == null) {
				sig = 1;
			}
            co.setSignaltype(sig);
            portlist.add(co);
          }
        }
      }
    }
    return portlist;
  }
  
  /**
   * Does the same as getPortWithSignalListByNE but queries only the logic ports of one board's
   * slot id. The filter and signal mapping are duplicated, so a change to one method must also be
   * made in the other.
   */
  protected static List<TEV8PortCacheObj> getPortWithSignalListByBoard(int neid, int bigSlot)
  {
    List<TEV8PortCacheObj> portlist = new ArrayList();
    BundleContext context = FrameworkUtil.getBundle(Iv8NetconfOperForSingle.class).getBundleContext();
    ServiceReference ref = context.getServiceReference(Iv8NetconfOperForSingle.class.getName());
    if (ref != null)
    {
    	Iv8NetconfOperForSingle netconfService = (Iv8NetconfOperForSingle)context.getService(ref);
      Result<?> qPort = netconfService.sendQueryLogicPortByBoard(neid, bigSlot);
      if (qPort.isSucess() && qPort.getResultObj() instanceof List)
      {
        List<Map<String, String>> resPort = (List)qPort.getResultObj();
        for (Map<String, String> map : resPort)
        {
          String[] position = map.get("position").split("/");
          if ((position.length == 4) && (position[2].equals("255")))
          {
            TEV8PortCacheObj co = new TEV8PortCacheObj();
            co.setPosition(map.get("position"));
            co.setPortid(Integer.parseInt(position[3]));
            String entVendorType = map.get("entVendorType");
            Integer sig = staticVendorToSignal.get(entVendorType);
            if (sig == null) {
				sig = 1;
			}
            co.setSignaltype(sig);
            portlist.add(co);
          }
        }
      }
    }
    return portlist;
  }
  
  /**
   * Sends a single NSCMD_CFG_GET_SUBBDTYPE operation and maps each reply's slotid to its value.
   * One request can therefore fill several slots. Only the fault code of the first output is
   * checked: if it is non-zero nothing is read, and a communication error also leaves the map
   * empty.
   */
  protected static Map<Integer, Integer> getBoardWorkModeByNe(int neid)
  {
    Map<Integer, Integer> result = new HashMap();
    ArrayList<Operation> operList = new ArrayList();
    Operation oper = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GET_SUBBDTYPE");
    oper.getInput().setPartValue("slotid", String.valueOf(0));
    operList.add(oper);
    OperationResult ret = TECommuNEMgr.getInstance().sendCommand(neid, operList, 20, null);
    if (ret.retCode == 0)
    {
      int opcode = Integer.parseInt(oper.getOutput(0).getFault(0).getCode());
      if (opcode == 0)
      {
        int slotid;
        for (Output out : oper.getOutput())
        {
          // The value is taken from the last part of each output and must parse as an integer,
          // otherwise NumberFormatException leaves this method.
          int val = Integer.parseInt(out.getPart(out.getPartCount() - 1).getValue());
          slotid = Integer.parseInt(out.getPartValue("slotid"));
          result.put(slotid, val);
        }
      }
      else
      {
        logger.error("TEV8QueryAttrsUtil getBoardWorkModeByNe,oper exec failed,opercmd and errcode:" + oper.getName() + opcode);
      }
    }
    else
    {
      logger.error("TEV8QueryAttrsUtil communication error,neid:" + neid);
    }
    return result;
  }
  
  /**
   * Converts shelf and slot into the board's slot id and sends one operation per qxOpers name in a
   * single command. Operations that come back null are logged and left out. The result is empty if
   * no operation was built or the send failed.
   */
  protected static Map<Integer, TEV8PortCacheObj> getPortsAttrsByBoard(int neid, int shelfid, int slotid)
  {
    Map<Integer, TEV8PortCacheObj> result = new ConcurrentHashMap();
    
    int bigslot = TEBoardUtil.neToSlotIDNM(shelfid, slotid);
    ArrayList<Operation> operList = new ArrayList();
    for (String attr : qxOpers)
    {
      Operation oper = getBoardLevPortAttrsOper(neid, bigslot, attr);
      if (oper == null)
      {
        logger.error("TEV8QueryAttrsUtil getBoardLevPortAttrsOper create oper failed,neid:" + neid + attr);
      }
      else
      {
        operList.add(oper);
      }
    }
    if (!operList.isEmpty())
    {
      OperationResult ret = TECommuNEMgr.getInstance().sendCommand(neid, operList, 20, null);
      if (ret.retCode == 0) {
        handleRet(neid, bigslot, operList, result);
      } else {
        logger.error("TEV8QueryAttrsUtil communication error,neid:" + neid);
      }
    }
    return result;
  }
  
  /**
   * Asks for port 0 on the given slot id. The path part is set to 0 only when the operation
   * defines it.
   */
  private static Operation getBoardLevPortAttrsOper(int neid, int bigslot, String attr)
  {
    Operation oper = TECreateObjectFactory.getOperation(neid, attr);
    oper.getInput().setPartValue("slotid", String.valueOf(bigslot));
    oper.getInput().setPartValue("port", String.valueOf(0));
    if (oper.getInput().getPart("path") != null) {
      oper.getInput().setPartValue("path", String.valueOf(0));
    }
    return oper;
  }
  
  /**
   * Handles each operation whose first fault code is 0. The last part of every output is the
   * value, keyed by that output's port part. A port object is created the first time any
   * successful operation mentions it, so fields that came from failed operations stay unset.
   */
  private static void handleRet(int neid, int bigslot, ArrayList<Operation> operList, Map<Integer, TEV8PortCacheObj> result)
  {
    for (Operation oper : operList)
    {
      int opcode = Integer.parseInt(oper.getOutput(0).getFault(0).getCode());
      if (opcode == 0)
      {
        String val;
        for (Output out : oper.getOutput())
        {
          val = out.getPart(out.getPartCount() - 1).getValue();
          
          int port = Integer.parseInt(out.getPartValue("port"));
          TEV8PortCacheObj portCache = result.get(port);
          if (portCache == null)
          {
            portCache = new TEV8PortCacheObj();
            portCache.setPortid(port);
            result.put(port, portCache);
          }
          // The branch is chosen by operation name. Every value except the port name must parse as
          // an integer, and the port name is trimmed.
          if (oper.getName().equals("NSCMD_CFG_GET_PORTMODE")) {
            portCache.setPortmode(Integer.parseInt(val));
          } else if (oper.getName().equals("NSCMD_CFG_GET_ODU_TSMODE")) {
            portCache.setOtumode(Integer.parseInt(val));
          } else if (oper.getName().equals("NSCMD_CFG_GET_OXUCNSPEEDMODE")) {
            portCache.setOducnspeed(Integer.parseInt(val));
          } else if (oper.getName().equals("NSCMD_CFG_GET_PORT_NAME")) {
            portCache.setPortShowName(val.trim());
          } else if (oper.getName().equals("NSCMD_CFG_GET_PAYLOADTYPE")) {
            portCache.setServicetype(Integer.parseInt(val));
          }
        }
      }
      else
      {
        logger.error("TEV8QueryAttrsUtil handleRet,oper exec failed,opercmd and errcode:" + oper.getName() + opcode);
      }
    }
    // Blank names are filled from the port model configuration, using the board type cached under
    // "neid/bigslot". If that board is not cached, the name stays blank. Non-blank names get the
    // port id in front, so port 3 named "IN" becomes "3(IN)". The objects are new on every call,
    // so the id is added only once.
    if (result != null) {
      for (TEV8PortCacheObj co : result.values()) {
        if ((co.getPortShowName() == null) || (co.getPortShowName().trim().equals("")))
        {
          TEV8BoardCacheObj bd = TEV8DynamicAttrsCache.getInstance().getBD(neid + "/" + bigslot);
          if (bd != null) {
            co.setPortShowName(TEPortModelConfigurationDataMgr.getInstance().getPortName(neid, bigslot, bd.getBdtype(), co.getPortid()));
          }
        }
        else
        {
          co.setPortShowName(co.getPortid() + "(" + co.getPortShowName() + ")");
        }
      }
    }
  }
  
  /**
   * Runs the full board query and picks one port, so each call sends the whole batch. Returns null
   * when the port is absent or the query failed.
   */
  protected static TEV8PortCacheObj getPortsAttrsByPort(int neID, int shelfID, int slotID, int portID)
  {
    Map<Integer, TEV8PortCacheObj> res = getPortsAttrsByBoard(neID, shelfID, slotID);
    return res.get(portID);
  }
}
