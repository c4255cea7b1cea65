/*
 * Answers XPIC group queries for a network element from the local database, and stores the
 * device's answers to the same queries back into it. processQxOperationFromDB turns each stored
 * XPIC group record into one output of the operation, with fillOutPut choosing the parts by
 * operation name, or writes a fault code when the read fails or finds nothing.
 * processQxOperationToDB works the other way round: a group query replaces the whole XPIC group
 * table, and a radio-enable query clears that table when XPIC is off and records the flag as a
 * board setting. Every other listed query updates the matching record field by field, or, for the
 * polarization query, may create it. Both paths act only on the operation names in
 * REFERENCE_OPERS.
 */
package com.huawei.nglct.nemgr.rtn.xpic;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.db.jni.dbservice.bean.TEDaoNameValuePair;
import com.huawei.nglct.explorer.beanplugin.TEBeanPluginUtil;
import com.huawei.nglct.explorer.beanplugin.TEMODBMgr;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nemgr.dbmgr.QxOperation2DBMaping;
import com.huawei.nglct.nemgr.dbmgr.TENEQxDbMgrInterface;
import com.huawei.nglct.po.embeddednemgrmo.gencfg.TEWebLCTBoardGenCfgMOPO;
import com.huawei.nglct.po.embeddednemgrmo.rtn.xpic.TEWebLCTRtnXpicGroupMOPO;
import com.huawei.nglct.util.errinfo.TECommonResult;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;
import com.huawei.uflight.qxprotocol.definitions.Fault;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;

/**
 * Implements both directions of the DB-manager interface for XPIC group data. It keeps no per-call
 * state apart from the logger, so each method reads the database afresh through new TEMODBMgr
 * instances.
 */
public class TEGetXpicInfoFromDB implements TENEQxDbMgrInterface {
  
  private final Logger logger = TELogFactory.getNormalLogger();
  
  /**
   * Fault code written into output 0 when the database read succeeds but returns no XPIC group
   * record. The radio-enable query is the exception: it answers "disabled" instead.
   */
  private static final int ERR_QUERY_ISNULL = 38662;
  
  /**
   * Direction value that UpdateMO matches against the W32PORT_ATTR_XPICDIRECTION part. fillOutPut
   * writes the same 0 (H slot) and 1 (V slot) as literal strings, so the constants and those
   * literals must stay in step.
   */
  private static final int DIRECTION_H = 0;
  
  private static final int DIRECTION_V = 1;
  
  /**
   * Operation names that both entry points accept; any other name makes them return at once. The
   * static block fills the list once when the class loads, and each lookup is a linear contains
   * over it.
   */
  private static List<String> REFERENCE_OPERS = new ArrayList<>();
  static {
    REFERENCE_OPERS.add("NSCMD_CFG_GET_XPIC_GROUP");
    REFERENCE_OPERS.add("NSCMD_CFG_GET_XPIC_ATPC_ENABLE");
    REFERENCE_OPERS.add("NSCMD_CFG_GET_XPIC_ATPCAUTOEN");
    REFERENCE_OPERS.add("NSCMD_CFG_GET_XPIC_ATPC_THRESHOLD");
    REFERENCE_OPERS.add("NSCMD_CFG_GET_XPIC_ODU_TXFREQ");
    REFERENCE_OPERS.add("NSCMD_CFG_GET_XPIC_ODU_TXPOWER");
    REFERENCE_OPERS.add("NSCMD_CFG_GET_XPIC_ODU_WORK");
    
    REFERENCE_OPERS.add("NSCMD_CFG_GET_XPIC_BANDWIDTH");
    REFERENCE_OPERS.add("NSCMD_CFG_GET_XPIC_ODUMAXTSL");
    REFERENCE_OPERS.add("NSCMD_CFG_GET_XPIC_ODUTRSPACING");
    REFERENCE_OPERS.add("NSCMD_CFG_GET_XPIC_AMBOOST_ENABLE");
    REFERENCE_OPERS.add("NSCMD_RTN_CFG_GET_EVERYMOD_E1NUM");
    REFERENCE_OPERS.add("NSCMD_CFG_GET_AM_PARAM");
    REFERENCE_OPERS.add("NSCMD_CFG_GET_XPIC_BDPOLAR_WBID");
    REFERENCE_OPERS.add("NSCMD_CFG_GET_RADIO_XPIC_ENABLE");
  }

  /**
   * Answers a listed query from the stored XPIC group records by rewriting the operation's outputs
   * in place.
   */
  public void processQxOperationFromDB(TENE ne, Operation oper, QxOperation2DBMaping mapping) {
    // Unlisted operations return before any database access, so the operation stays exactly as the
    // caller passed it.
    if(!REFERENCE_OPERS.contains(oper.getName())){
      return;
    }
    logger.info("TEGetXpicInfoFromDB:start refactor operation from DB! the operation name is "+oper.getName());
    int neID = ne.getNEID();
    TEMODBMgr<TEWebLCTRtnXpicGroupMOPO> dbmgr = new TEMODBMgr<>();
    // Reads every XPIC group record of this element with no filter; each operation picks what it
    // needs from the records later.
    TECommonResult<List<TEWebLCTRtnXpicGroupMOPO>> result = dbmgr.getMOFromDB(neID, TEWebLCTRtnXpicGroupMOPO.class);
    refactorOper(result, oper);
    logger.info("TEGetXpicInfoFromDB:end refactor operation from DB! the operation name is "+oper.getName());
  }

  /**
   * Chooses the response from the database result. A read error or an empty result ends in a
   * single fault. A non-empty list replaces all outputs with one output per record, in list order;
   * for example, two stored groups give two outputs, each starting with fault code 0 and its own
   * groupid.
   */
  private void refactorOper(TECommonResult<List<TEWebLCTRtnXpicGroupMOPO>> result, Operation oper) {
    TEErrInfoReturn errInfo = result.getErrInfoRet();
    if (errInfo.getResult() == 0) {
      // With no stored group, the radio-enable query does not report an error. It answers XPIC
      // disabled (value "0") for the slot that was asked, so the caller still gets a valid port
      // answer.
      if (result.getReturnObject() == null || result.getReturnObject().isEmpty()) {
        if(oper.getName().equalsIgnoreCase("NSCMD_CFG_GET_RADIO_XPIC_ENABLE")){
          // A non-numeric slotid throws NumberFormatException here. The value is parsed and
          // printed again, so an input of "007" comes back as "7".
          int slot = Integer.valueOf(oper.getInput().getPartValue("slotid"));
          Output output = new Output();
          Fault fault = new Fault();
          fault.setCode(String.valueOf(0));
          output.addFault(fault);
          Part part=new Part();
          part.setName ("slotid");
          part.setValue (String.valueOf(slot));
          output.addPart (part);
          
          part=new Part();
          part.setName("subslotid");
          part.setValue("255");
          output.addPart(part);

          part=new Part();
          part.setName("port");
          part.setValue("1");
          output.addPart(part);

          part=new Part();
          part.setName("W32PORT_ATTR_XPICENABLED");
          part.setValue("0");
          output.addPart(part);
          
          // Clearing the outputs before adding leaves exactly one output, the one built here.
          oper.clearOutput();
          oper.addOutput(output);
          return;
        }
        // Every other operation gets a new error object carrying ERR_QUERY_ISNULL. refactorFault
        // then writes it into the output the operation already holds at index 0.
        errInfo = new TEErrInfoReturn();
        errInfo.setResult(ERR_QUERY_ISNULL);
        logger.info("TEGetXpicInfoFromDB:no data return from DB!");
        refactorFault(oper, errInfo);
        return;
      }
      String operName = oper.getName();
      // Outputs are cleared only after the emptiness check, so the fault paths above can still
      // find the caller's output at index 0.
      oper.clearOutput();
      int size = result.getReturnObject().size();
      for (int i = 0; i < size; i++) {
        TEWebLCTRtnXpicGroupMOPO xpicMO = result.getReturnObject().get(i);
        Output output = new Output();
        fillOutPut(operName,xpicMO, oper.getInput(),output);
        oper.addOutput(output);
      }
    }
    else {
      // A failed read passes the database's own nonzero code through as the fault code.
      refactorFault(oper, errInfo);
    }
  }
  
  /**
   * Builds one output from one record. Every output first gets one fault with code 0 and a groupid
   * part, and the operation name then picks the remaining parts. The fault is added before the
   * branches, so a later setCode on it still changes the code the output carries.
   */
  private void fillOutPut(String operName, TEWebLCTRtnXpicGroupMOPO xpicMO, Input input, Output output) {
    Fault fault = new Fault();
    fault.setCode(String.valueOf(0));
    output.addFault(fault);
    
    Part part = new Part();
    part.setName("groupid");
    part.setValue(String.valueOf(xpicMO.getGroupID()));
    output.addPart(part);
    
    
    // The group query reports both polarizations: the H and V slot and port come from the record,
    // subcard is fixed at 255 and activeFlag is fixed at 3.
    if("NSCMD_CFG_GET_XPIC_GROUP".equals(operName)){

      part = new Part();
      part.setName("hPolarBdid");
      part.setValue(String.valueOf(xpicMO.getHSlotID()));
      output.addPart(part);
      
      part = new Part();
      part.setName("subcard1");
      part.setValue("255");
      output.addPart(part);
      
      part = new Part();
      part.setName("hPolarPortid");
      part.setValue(String.valueOf(xpicMO.getHPortID()));
      output.addPart(part);

      part = new Part();
      part.setName("vPolarBdid");
      part.setValue(String.valueOf(xpicMO.getVSlotID()));
      output.addPart(part);
      
      part = new Part();
      part.setName("subcard2");
      part.setValue("255");
      output.addPart(part);

      part = new Part();
      part.setName("vPolarPortid");
      part.setValue(String.valueOf(xpicMO.getVPortID()));
      output.addPart(part);


      part = new Part();
      part.setName("activeFlag");
      part.setValue("3");
      output.addPart(part);
    }
    else if ("NSCMD_CFG_GET_XPIC_ATPC_ENABLE".equals(operName)) {
      part = new Part();
      part.setName("atpcEnableStatus");
      part.setValue(String.valueOf(xpicMO.getAtpcEnabledStatus()));
      output.addPart(part);
    }
    else if ("NSCMD_CFG_GET_XPIC_ATPCAUTOEN".equals(operName)) {
      part = new Part();
      part.setName("atpcAutoEnable");
      part.setValue(String.valueOf(xpicMO.getAtpcAutoStatus()));
      output.addPart(part);
    }
    else if ("NSCMD_CFG_GET_XPIC_ATPC_THRESHOLD".equals(operName)) {
      // The upper threshold comes from getAtpcUpTh and the lower one from getAtpcDwTh. UpdateMO
      // reads both part names back when it stores a device answer.
      part = new Part();
      part.setName("atpcUpperThreshold");
      part.setValue(String.valueOf(xpicMO.getAtpcUpTh()));
      output.addPart(part);
      part = new Part();
      part.setName("atpcLowerThreshold");
      part.setValue(String.valueOf(xpicMO.getAtpcDwTh()));
      output.addPart(part);
    }
    else if ("NSCMD_CFG_GET_XPIC_ODU_TXFREQ".equals(operName)) {
      part = new Part();
      part.setName("transmitFrequency");
      part.setValue(String.valueOf(xpicMO.getTFrequency()));
      output.addPart(part);
    }
    else if ("NSCMD_CFG_GET_XPIC_ODU_TXPOWER".equals(operName)) {
      part = new Part();
      part.setName("transmitPower");
      part.setValue(String.valueOf(xpicMO.getTPower()));
      output.addPart(part);
    }
    else if ("NSCMD_CFG_GET_XPIC_ODU_WORK".equals(operName)) {
      part = new Part();
      part.setName("workStatus");
      part.setValue(String.valueOf(xpicMO.getWorkStatus()));
      output.addPart(part);
    }
    else if ("NSCMD_CFG_GET_XPIC_BANDWIDTH".equals(operName)) {
      part = new Part();
      part.setName("bandwidth");
      part.setValue(String.valueOf(xpicMO.getBandWidth()));
      output.addPart(part);
    }
    else if ("NSCMD_CFG_GET_XPIC_ODUMAXTSL".equals(operName)) {
      part = new Part();
      part.setName("maxTransmitPower");
      part.setValue(String.valueOf(xpicMO.getMaxTPower()));
      output.addPart(part);
    }
    else if ("NSCMD_CFG_GET_XPIC_ODUTRSPACING".equals(operName)) {
      part = new Part();
      part.setName("trInterval");
      part.setValue(String.valueOf(xpicMO.getTrInterval()));
      output.addPart(part);
    }
    else if ("NSCMD_CFG_GET_XPIC_AMBOOST_ENABLE".equals(operName)) {
      part = new Part();
      part.setName("W32PORT_ATTR_XPICAMBOOSTSTATUS");
      part.setValue(String.valueOf(xpicMO.getAmBoostStatus()));
      output.addPart(part);
    }
    else if ("NSCMD_CFG_GET_AM_PARAM".equals(operName)) {
      // These defaults are what the output carries when the requested slot matches neither
      // polarization of this record: amstate 0, ensuremode 255, fullmode 255 and manualmode 1.
      String amState = "0";
      String ensureMode = "255";
      String fullMode = "255";
      String manualMode = "1";
      int slot = Integer.valueOf(input.getPartValue("slotid"));
      // H is checked first, so a record whose H and V slots are equal always answers with its H
      // values. For example, with H slot 5 and V slot 6, input slotid 5 returns the H state and
      // modes, slotid 6 returns the V ones, and slotid 9 returns the defaults.
      if(slot == xpicMO.getHSlotID()){
       amState = String.valueOf(xpicMO.getHAmStatus());
       ensureMode = String.valueOf(xpicMO.getHEnsureMode());
       fullMode = String.valueOf(xpicMO.getHFullMode());
       manualMode = String.valueOf(xpicMO.getHManualMode());
      }
      else if(slot == xpicMO.getVSlotID()){
        amState = String.valueOf(xpicMO.getVAmStatus());
        ensureMode = String.valueOf(xpicMO.getVEnsureMode());
       fullMode = String.valueOf(xpicMO.getVFullMode());
        manualMode = String.valueOf(xpicMO.getVManualMode());
      }
      
      part = new Part();
      part.setName("amstate");
      part.setValue(amState);
      output.addPart(part);
      
      part = new Part();
      part.setName("ensuremode");
      part.setValue(ensureMode);
      output.addPart(part);
      
      part = new Part();
      part.setName("fullmode");
      part.setValue(fullMode);
      output.addPart(part);
      
      part = new Part();
      part.setName("manualmode");
      part.setValue(manualMode);
      output.addPart(part); 
    }
    else if ("NSCMD_RTN_CFG_GET_EVERYMOD_E1NUM".equals(operName)) {
      // This query gets no data parts. Only the code of the fault already added changes, from 0 to
      // 38737, so the output carries groupid and that code.
      fault.setCode(String.valueOf(38737));  
    }
    else if ("NSCMD_CFG_GET_RADIO_XPIC_ENABLE".equals(operName)) {
      // A stored record is taken to mean XPIC is on, so this branch always reports
      // W32PORT_ATTR_XPICENABLED as "1". refactorOper writes "0" when no record exists. Subslot
      // 255 and port 1 are fixed values.
      int slot = Integer.valueOf(input.getPartValue("slotid"));
      
      part=new Part();
      part.setName ("slotid");
      part.setValue (String.valueOf(slot));
      output.addPart (part);
      
      part=new Part();
      part.setName("subslotid");
      part.setValue("255");
      output.addPart(part);

      part=new Part();
      part.setName("port");
      part.setValue("1");
      output.addPart(part);

      part=new Part();
      part.setName("W32PORT_ATTR_XPICENABLED");
      part.setValue("1");
      output.addPart(part);
    }
    else if ("NSCMD_CFG_GET_XPIC_BDPOLAR_WBID".equals(operName)) {
            
      // The direction is 0 when the requested slot is this record's H slot and 1 when it is the V
      // slot; if both match, H wins.
      int slot = Integer.valueOf(input.getPartValue("slotid"));
      part=new Part();
      part.setName ("slotid");
      part.setValue (String.valueOf(slot));
      output.addPart (part);
      
      part=new Part();
      part.setName("subslotid");
      part.setValue("255");
      output.addPart(part);

      part=new Part();
      part.setName("port");
      part.setValue("1");
      output.addPart(part);
          
      if(xpicMO.getHSlotID() == slot){
        part=new Part();
        part.setName("W32PORT_ATTR_XPICDIRECTION");
        part.setValue("0");
        output.addPart(part);
      }
      else if(xpicMO.getVSlotID() == slot){
        part=new Part();
        part.setName("W32PORT_ATTR_XPICDIRECTION");
        part.setValue("1");
        output.addPart(part);
      }
      else{
        // When neither slot matches, no direction part is added and the fault code becomes 38153.
        // One output of the operation can therefore carry this code while the output of another
        // record carries a direction.
        logger.error("Connot found H or V XPIC board in db for " + slot);
        fault.setCode(String.valueOf(38153));
      }
    }
  }

  /**
   * Replaces the faults of output 0 with a single fault whose code is the result in decimal; for
   * example, 38662 becomes "38662" and 0 becomes "0". This needs the operation to already hold at
   * least one output. Any other outputs are left as they are.
   */
  private void refactorFault(Operation oper, TEErrInfoReturn result) {
    Output out = oper.getOutput(0);
    out.clearFault();
    
    Fault newFault = new Fault();
    if (0 == result.getResult()) {
      newFault.setCode(String.valueOf(0));
    }
    else {
      newFault.setCode(String.valueOf(result.getResult()));
    }
    oper.getOutput(0).addFault(newFault);
  }

  
  /**
   * Stores a device answer for a listed operation. A null element, an unlisted name or an empty
   * output array returns without touching the database. The group and radio-enable queries first
   * require fault code "0" on the first fault of output 0. All other listed queries go to
   * UpdateMO, which checks each output's own fault instead.
   */
  @Override
  public void processQxOperationToDB(TENE ne, Operation oper, QxOperation2DBMaping mapping) {
    if(ne == null){
      return;
    }
    
    if(!REFERENCE_OPERS.contains(oper.getName())){
      return;
    }

    if(oper.getOutput().length<=0){
      return;
    }
    
    logger.info("TEGetXpicInfoFromDB: start query xpic from device! the operation name is "+oper.getName());
    if("NSCMD_CFG_GET_XPIC_GROUP".equals(oper.getName())){
      // A failed group answer leaves the stored table as it was; only a successful answer replaces
      // it.
      if(!oper.getOutput(0).getFault()[0].getCode().equals("0")){
        return;
      }
      
      // Clearing before creating makes the table match the device's answer, so groups the device
      // no longer reports disappear. A failed clear is only logged, and creation still runs.
      clearXpicMo(ne);
      newXpicMO(ne, oper);
    }
    else if("NSCMD_CFG_GET_RADIO_XPIC_ENABLE".equals(oper.getName())){
      if(!oper.getOutput(0).getFault()[0].getCode().equals("0")){
        return;
      }
      // Order of steps: newSpanXpicMO may first clear the group table when XPIC is off.
      // newSpanXpicGenMO then stores the enable flag itself as a board setting for the requested
      // slot and port.
      newSpanXpicMO(ne, oper);
      newSpanXpicGenMO(ne, oper);
    }
    else{
      UpdateMO(ne, oper);   
    }   
      
    logger.info("TEGetXpicInfoFromDB: start query xpic from device! the operation name is "+oper.getName());

  }

  /**
   * Handles each output on its own and skips any output whose first fault code is not "0". Each
   * remaining output is matched to a stored record through getMOByID and changed in memory
   * according to the operation name. The record is then written back with updateMOToDB, or with
   * createMOToDB when a new record was built.
   */
  private void UpdateMO(TENE ne, Operation oper) {
    for(Output output : oper.getOutput()){
      boolean isNeedCreate = false;
      if(output.getFault()[0].getCode().equals("0")){
        TEWebLCTRtnXpicGroupMOPO xpicMO = getMOByID(ne,output);

        // Without a matching record, only the polarization query goes on, because it can build a
        // new record below; for all other operations the output is logged and skipped. Every
        // branch below except that one uses xpicMO directly, and this check keeps it non-null for
        // them.
        if(xpicMO == null && !"NSCMD_CFG_GET_XPIC_BDPOLAR_WBID".equals(oper.getName())){
          logger.info("TEGetXpicInfoFromDB: update failed, can not find MO!the operation name is "+oper.getName());
        }
        else{
          // No branch catches parse exceptions. A non-numeric or out-of-range value throws out of
          // UpdateMO, and any outputs after it are not processed.
          String operName = oper.getName();
          if("NSCMD_CFG_GET_XPIC_ODU_TXPOWER".equals(operName)){
            // Power is stored as a signed 16-bit number: a reported "65526" becomes -10 before it
            // is set on the record and synchronised to the board setting.
            String transmitPower = getIntValueFromUnint(TEBeanPluginUtil.getOutputPartValueStr(output, "transmitPower", "0"));
            xpicMO.setTPower(Integer.parseInt(transmitPower));
            TESynXpicMOtoGenCfgMOUtil.synXpicMOtoGenCfgMO(ne,xpicMO,"transmitPower",transmitPower);
          }
          else if("NSCMD_CFG_GET_XPIC_ODU_WORK".equals(operName)){
            String workStatus =TEBeanPluginUtil.getOutputPartValueStr(output, "workStatus", "0");
            xpicMO.setWorkStatus(Short.parseShort(workStatus));
            TESynXpicMOtoGenCfgMOUtil.synXpicMOtoGenCfgMO(ne,xpicMO,"workStatus",workStatus);
          }
          else if("NSCMD_CFG_GET_XPIC_ATPC_ENABLE".equals(operName)){
            String atpcEnableStatus = TEBeanPluginUtil.getOutputPartValueStr(output, "atpcEnableStatus", "0");
            xpicMO.setAtpcEnabledStatus(Short.parseShort(atpcEnableStatus));
            TESynXpicMOtoGenCfgMOUtil.synXpicMOtoGenCfgMO(ne,xpicMO,"atpcEnableStatus",atpcEnableStatus);
          }
          else if("NSCMD_CFG_GET_XPIC_ATPCAUTOEN".equals(operName)){
            // ATPC auto-enable, maximum transmit power and AM boost only update the record. Unlike
            // the other fields, they are not passed to synXpicMOtoGenCfgMO.
            String atpcAutoEnable = TEBeanPluginUtil.getOutputPartValueStr(output, "atpcAutoEnable", "0");
            xpicMO.setAtpcAutoStatus(Short.parseShort(atpcAutoEnable));
          }
          else if("NSCMD_CFG_GET_XPIC_ATPC_THRESHOLD".equals(operName)){
            String atpcUpperThreshold = TEBeanPluginUtil.getOutputPartValueStr(output, "atpcUpperThreshold", "0");
            String atpcLowerThreshold = TEBeanPluginUtil.getOutputPartValueStr(output, "atpcLowerThreshold", "0");
            xpicMO.setAtpcUpTh(Integer.parseInt(atpcUpperThreshold));
            xpicMO.setAtpcDwTh(Integer.parseInt(atpcLowerThreshold));
            TESynXpicMOtoGenCfgMOUtil.synXpicMOtoGenCfgMO(ne,xpicMO,"atpcUpperThreshold",atpcUpperThreshold);
            TESynXpicMOtoGenCfgMOUtil.synXpicMOtoGenCfgMO(ne,xpicMO,"atpcLowerThreshold",atpcLowerThreshold);
          }
          else if("NSCMD_CFG_GET_XPIC_ODU_TXFREQ".equals(operName)){
            String transmitFrequency = TEBeanPluginUtil.getOutputPartValueStr(output, "transmitFrequency", "0");
            xpicMO.setTFrequency(Long.valueOf(transmitFrequency));
            TESynXpicMOtoGenCfgMOUtil.synXpicMOtoGenCfgMO(ne,xpicMO,"transmitFrequency",transmitFrequency);
          }
          else if("NSCMD_CFG_GET_XPIC_BANDWIDTH".equals(operName)){
            String bandwidth = TEBeanPluginUtil.getOutputPartValueStr(output, "bandwidth", "0");
            xpicMO.setBandWidth(Integer.parseInt(bandwidth));
            TESynXpicMOtoGenCfgMOUtil.synXpicMOtoGenCfgMO(ne,xpicMO,"bandwidth",bandwidth);
          }
          else if("NSCMD_CFG_GET_XPIC_ODUTRSPACING".equals(operName)){
            String trInterval = TEBeanPluginUtil.getOutputPartValueStr(output, "trInterval", "0");
            xpicMO.setTrInterval(Long.parseLong(trInterval));
            TESynXpicMOtoGenCfgMOUtil.synXpicMOtoGenCfgMO(ne,xpicMO,"trInterval",trInterval);
          }
          else if("NSCMD_CFG_GET_XPIC_ODUMAXTSL".equals(operName)){
            String maxTransmitPower = TEBeanPluginUtil.getOutputPartValueStr(output, "maxTransmitPower", "0");
            xpicMO.setMaxTPower(Integer.parseInt(maxTransmitPower));
          }
          else if("NSCMD_CFG_GET_XPIC_AMBOOST_ENABLE".equals(operName)){
            String AmBoostStatus = TEBeanPluginUtil.getOutputPartValueStr(output, "W32PORT_ATTR_XPICAMBOOSTSTATUS", "0");
            xpicMO.setAmBoostStatus(Short.parseShort(AmBoostStatus));
          }
          else if("NSCMD_CFG_GET_AM_PARAM".equals(operName)){
            // These defaults match the ones fillOutPut uses when a slot matches no polarization:
            // 0, 255, 255 and 1.
            String amstate = TEBeanPluginUtil.getOutputPartValueStr(output, "amstate", "0");
            String ensuremode = TEBeanPluginUtil.getOutputPartValueStr(output, "ensuremode", "255");
            String fullmode = TEBeanPluginUtil.getOutputPartValueStr(output, "fullmode", "255");
            String manualmode = TEBeanPluginUtil.getOutputPartValueStr(output, "manualmode", "1");
            
            // The same four values are written to both the H and V fields, so afterwards
            // fillOutPut returns them for either slot of the group.
            xpicMO.setHAmStatus(Short.parseShort(amstate));
            xpicMO.setHEnsureMode(Short.parseShort(ensuremode));
            xpicMO.setHFullMode(Short.parseShort(fullmode));
            xpicMO.setHManualMode(Short.parseShort(manualmode));
            
            xpicMO.setVAmStatus(Short.parseShort(amstate));
            xpicMO.setVEnsureMode(Short.parseShort(ensuremode));
            xpicMO.setVFullMode(Short.parseShort(fullmode));
            xpicMO.setVManualMode(Short.parseShort(manualmode));
            
            TESynXpicMOtoGenCfgMOUtil.synXpicMOtoGenCfgMO(ne,xpicMO,"amstate",amstate);
            TESynXpicMOtoGenCfgMOUtil.synXpicMOtoGenCfgMO(ne,xpicMO,"ensuremode",ensuremode);
            TESynXpicMOtoGenCfgMOUtil.synXpicMOtoGenCfgMO(ne,xpicMO,"fullmode",fullmode);
            TESynXpicMOtoGenCfgMOUtil.synXpicMOtoGenCfgMO(ne,xpicMO,"manualmode",manualmode);
          }
          else if("NSCMD_CFG_GET_XPIC_BDPOLAR_WBID".equals(operName)){
            // The direction is stored first as a W32PORT_ATTR_XPICDIRECTION board setting. The
            // lookup uses the slot and port from the operation input, while a new setting takes
            // its slot and port from the output.
            TEMODBMgr<TEWebLCTBoardGenCfgMOPO> dbmgr = new TEMODBMgr<>();   
            // -1 marks an absent part for all three values. A direction of -1 is stored as "-1" in
            // the board setting and does not set a slot on the record.
            int direction = TEBeanPluginUtil.getOutputPartValueInt(output,"W32PORT_ATTR_XPICDIRECTION",-1);
            int slotid = TEBeanPluginUtil.getOutputPartValueInt(output,"slotid",-1);
            int portid = TEBeanPluginUtil.getOutputPartValueInt(output,"port",-1);
            TEWebLCTBoardGenCfgMOPO xpicDirectionMO = queryBoardGenCfgMO(ne,oper,"W32PORT_ATTR_XPICDIRECTION");
            if(xpicDirectionMO != null){
              xpicDirectionMO.setAttrValue(String.valueOf(direction));
              dbmgr.updateMOToDB(ne.getNEID(), slotid, xpicDirectionMO);
            }
            else{
              createBoardGenCfgMO(ne.getNEID(),slotid,portid,dbmgr,"W32PORT_ATTR_XPICDIRECTION",String.valueOf(direction));
            }
            
            if(xpicMO == null){
              isNeedCreate = true;
              xpicMO = new TEWebLCTRtnXpicGroupMOPO();
            }             
            // A newly created MO has all four slot and port fields reset to -1 before the reported
            // direction is written, so any direction other than 0 or 1 leaves both at -1. An
            // existing MO keeps the other polarization.
            if(isNeedCreate){
              xpicMO.setHSlotID(-1);
              xpicMO.setHPortID((short)(-1));
              xpicMO.setVSlotID(-1);
              // For example, with direction 1, slot 5 and port 1, a new MO gets H = (-1, -1) and
              // V = (5, 1).
              xpicMO.setVPortID((short)(-1));
            }
            if(direction == DIRECTION_H){
              xpicMO.setHSlotID(TEBeanPluginUtil.getOutputPartValueInt(output,"slotid",-1));
              xpicMO.setHPortID((short) TEBeanPluginUtil.getOutputPartValueInt(output,"port",-1));
            }
            else if(direction == DIRECTION_V){
              xpicMO.setVSlotID(TEBeanPluginUtil.getOutputPartValueInt(output,"slotid",-1));
              xpicMO.setVPortID((short) TEBeanPluginUtil.getOutputPartValueInt(output,"port",-1));
            }
            
            // The reported amstate, or "0" when the output has none, is synchronised for the
            // record as it stands after the slot update.
            String amstate = TEBeanPluginUtil.getOutputPartValueStr(output, "amstate", "0");
            TESynXpicMOtoGenCfgMOUtil.synXpicMOtoGenCfgMO(ne,xpicMO,"amstate",amstate);
          }
          
          // The record is written once per output, after the branch. isNeedCreate is set only in
          // the polarization branch, so every other operation ends in an update.
          TEMODBMgr<TEWebLCTRtnXpicGroupMOPO> dbmgr = new TEMODBMgr<>();          
          if(isNeedCreate){
            dbmgr.createMOToDB(ne.getNEID(), xpicMO);
          }
          else{
            dbmgr.updateMOToDB(ne.getNEID(), xpicMO);
          }
        }
      }
    }
  }


  /**
   * Builds one record for each successful output of the group query and creates it; failed outputs
   * are skipped. Slot and port parts default to -1, and groupid and transmitFrequency default to
   * 0. Short.valueOf throws NumberFormatException for a groupid or port outside the 16-bit range.
   */
  private void newXpicMO(TENE ne, Operation oper) {
    for(Output output : oper.getOutput()){
      if(output.getFault()[0].getCode().equals("0")){
        TEWebLCTRtnXpicGroupMOPO xpicMO=new TEWebLCTRtnXpicGroupMOPO();
        xpicMO.setGroupID(Short.valueOf(TEBeanPluginUtil.getOutputPartValueStr(output,"groupid","0")));
        xpicMO.setHSlotID(TEBeanPluginUtil.getOutputPartValueInt(output,"hPolarBdid",-1));
        xpicMO.setHPortID(Short.valueOf(TEBeanPluginUtil.getOutputPartValueStr(output,"hPolarPortid","-1")));
        xpicMO.setVSlotID(TEBeanPluginUtil.getOutputPartValueInt(output,"vPolarBdid",-1));
        xpicMO.setVPortID(Short.valueOf(TEBeanPluginUtil.getOutputPartValueStr(output,"vPolarPortid","-1")));
        
        xpicMO.setTFrequency(Long.valueOf(TEBeanPluginUtil.getOutputPartValueStr(output, "transmitFrequency", "0")));
        
        TEMODBMgr<TEWebLCTRtnXpicGroupMOPO> dbmgr = new TEMODBMgr<>();          
        TEErrInfoReturn result = dbmgr.createMOToDB(ne.getNEID(), xpicMO);
        if(result.getResult() == 0){
          // After a successful create, the transmit frequency is copied to the
          // W32BRD_ATTR_TRANSMITFRE board setting of both slots. These values come from the
          // operation input, not from the output used for the record, so every output of one
          // operation synchronises the same slots.
          int hSlotID = TEBeanPluginUtil.getInputPartValueInt(oper, "hPolarBdid", -1);
          int vSlotID = TEBeanPluginUtil.getInputPartValueInt(oper, "vPolarBdid", -1);
          TESynXpicMOtoGenCfgMOUtil.synchronizeGencfgMoWithXpicMO(ne.getNEID(),hSlotID,"W32BRD_ATTR_TRANSMITFRE",TEBeanPluginUtil.getInputPartValueStr(oper, "transmitFrequency", "0"));
          TESynXpicMOtoGenCfgMOUtil.synchronizeGencfgMoWithXpicMO(ne.getNEID(),vSlotID,"W32BRD_ATTR_TRANSMITFRE",TEBeanPluginUtil.getInputPartValueStr(oper, "transmitFrequency", "0"));
        }         
      }
    }
  }

  /**
   * Removes every XPIC group record of the element. The outcome is only logged, so callers carry
   * on either way.
   */
  private void clearXpicMo(TENE ne) {
    TEErrInfoReturn result = TEMODBMgr.clearMOTODB(ne.getNEID(), TEWebLCTRtnXpicGroupMOPO.class);
    if(0 == result.getResult()){
      logger.info("TEGetXpicInfoFromDB:clear mo from db successed. neid = "+ne.getNEID());
    }
    else{
      logger.info("TEGetXpicInfoFromDB:clear mo from db failed. neid = "+ne.getNEID());
    }
  }

  /**
   * Records the device's XPIC enable flag as a board setting. The slot comes from input slotid, or
   * from ifslotid when slotid is null or empty; the port comes from input port, and the value
   * comes from output 0. If any of the three is missing, the method returns without writing.
   */
  private void newSpanXpicGenMO(TENE ne, Operation oper) {
    try{
      TEMODBMgr<TEWebLCTBoardGenCfgMOPO> dbmgr = new TEMODBMgr<>();
      String slotidStr = oper.getInput().getPartValue("slotid");
      if(null == slotidStr || slotidStr.equals("")){
        slotidStr = oper.getInput().getPartValue("ifslotid");
      }
      if(null == slotidStr || slotidStr.equals("")){
        return;
      }
      // Any exception, including a NumberFormatException from this parse or the port parse below,
      // is caught and logged, so processQxOperationToDB still completes.
      int slotid = Integer.parseInt(slotidStr);
      String portid = oper.getInput().getPartValue("port");
      if(null == portid || portid.equals("")){
        return;
      }
      String xpicEnableValue = oper.getOutput()[0].getPartValue("W32PORT_ATTR_XPICENABLED");
      if(null == xpicEnableValue || xpicEnableValue.equals("")){
        return;
      }
      
      // The existing setting is found by the same slot and port rules in queryBoardGenCfgMO. When
      // none exists, a new one is built with the same fixed fields that createBoardGenCfgMO uses.
      TEWebLCTBoardGenCfgMOPO ethBandMO = queryBoardGenCfgMO(ne,oper,"W32PORT_ATTR_XPICENABLED");
      if(ethBandMO != null){
        ethBandMO.setAttrValue(xpicEnableValue);
        dbmgr.updateMOToDB(ne.getNEID(), slotid, ethBandMO);
      }
      else{
        ethBandMO = new TEWebLCTBoardGenCfgMOPO();
          ethBandMO.setAttrName("W32PORT_ATTR_XPICENABLED");
          ethBandMO.setAttrValue(xpicEnableValue);
          ethBandMO.setExtendPara1("");
          ethBandMO.setExtendPara2("");
          ethBandMO.setExtendPara3("");
          ethBandMO.setGrade(-1);
          ethBandMO.setLevel(-1);
          ethBandMO.setObjectType(61443);
          ethBandMO.setPath(-1);
          ethBandMO.setPort(Integer.parseInt(portid));
          ethBandMO.setSlotId(slotid);
          dbmgr.createMOToDB(ne.getNEID(), slotid, ethBandMO);
      }           
    } catch(Exception e){
      TELogFactory.getNormalLogger().error("TEGetXpicInfoFromDB.newSpanXpicMO() fail!", e);
    }
  }
  
  /**
   * Looks up a board setting under the element and slot, filtered by port and attribute name, and
   * returns the first hit. It returns null when the slot or port input is missing or empty, when
   * the read fails, or when nothing matches. For example, an empty slotid with ifslotid "3" and
   * port "1" searches slot 3 for Port=1 and the given AttrName.
   */
  private TEWebLCTBoardGenCfgMOPO queryBoardGenCfgMO(TENE ne, Operation oper, String attrName) {
    TEWebLCTBoardGenCfgMOPO resultMO = null;
    TEMODBMgr<TEWebLCTBoardGenCfgMOPO> dbmgr = new TEMODBMgr<>();
    String slotidStr = oper.getInput().getPartValue("slotid");
    if(null == slotidStr || slotidStr.equals("")){
      slotidStr = oper.getInput().getPartValue("ifslotid");
    }
    if(null == slotidStr || slotidStr.equals("")){
      return null;
    }
    int slotid = Integer.parseInt(slotidStr);
    String portid = oper.getInput().getPartValue("port");
    if(null == portid || portid.equals("")){
      return null;
    }
    List<TEDaoNameValuePair> criteriaList = new ArrayList<>();
    TEDaoNameValuePair pair = new TEDaoNameValuePair();
    pair.setName("Port");
    pair.setValue(portid);
    criteriaList.add(pair);
    
    pair = new TEDaoNameValuePair();
    pair.setName("AttrName");
    pair.setValue(attrName);
    criteriaList.add(pair);
    
    TECommonResult<List<TEWebLCTBoardGenCfgMOPO>> moResult = dbmgr.getMOFromDB(ne.getNEID(), slotid, TEWebLCTBoardGenCfgMOPO.class, criteriaList);
    if(moResult.getErrInfoRet().getResult() == 0 && moResult.getReturnObject() != null && moResult.getReturnObject().size() > 0){
      resultMO = moResult.getReturnObject().get(0);
    }
    return resultMO;
  }

  /**
   * Creates a board setting for one slot and port with the given name and value. The other fields
   * get the same fixed values as in newSpanXpicGenMO: empty extend parameters, grade, level and
   * path set to -1, and object type 61443.
   */
  private void createBoardGenCfgMO(int neID, int slotID, int portID, TEMODBMgr<TEWebLCTBoardGenCfgMOPO> dbmgr,
      String attrName, String attrValue) {
    TEWebLCTBoardGenCfgMOPO mo = new TEWebLCTBoardGenCfgMOPO();
    mo.setAttrName(attrName);
    mo.setAttrValue(attrValue);
    mo.setExtendPara1("");
    mo.setExtendPara2("");
    mo.setExtendPara3("");
    mo.setGrade(-1);
    mo.setLevel(-1);
    mo.setObjectType(61443);
    mo.setPath(-1);
    mo.setPort(portID);
    mo.setSlotId(slotID);
    dbmgr.createMOToDB(neID, slotID, mo);
  }
  
  /**
   * Returns the first stored record whose group id equals the output's groupid, or whose H or V
   * slot equals the output's slotid; a missing part counts as 0. It returns null on a read error,
   * a null list or no match. For example, an output with slotid 7 and no groupid returns whichever
   * comes first in the list: a record with group 0 or a record using slot 7.
   */
  private TEWebLCTRtnXpicGroupMOPO getMOByID(TENE ne,Output output) {
    TEWebLCTRtnXpicGroupMOPO pgMO = null;
    TEMODBMgr<TEWebLCTRtnXpicGroupMOPO> dbmgr = new TEMODBMgr<TEWebLCTRtnXpicGroupMOPO>();
    TECommonResult<List<TEWebLCTRtnXpicGroupMOPO>> result = dbmgr.getMOFromDB(ne.getNEID(), TEWebLCTRtnXpicGroupMOPO.class);
    int groupId =TEBeanPluginUtil.getOutputPartValueInt(output,"groupid",0);
    int slotid = TEBeanPluginUtil.getOutputPartValueInt(output,"slotid",0);
    if (result.getErrInfoRet().getResult() == 0) {
      if (result.getReturnObject() == null) {
        return null;
      }
      for (TEWebLCTRtnXpicGroupMOPO mo : result.getReturnObject()) {
        if (mo.getGroupID() == groupId 
            || mo.getHSlotID() == slotid
            || mo.getVSlotID() == slotid) {
          return mo;
        }
      }
    }
    return pgMO;
  }

  /**
   * Finds the first stored record of the given element with this group id. It returns null on a
   * read error, a null list or no match.
   */
  public TEWebLCTRtnXpicGroupMOPO getMOByGroupID(int neid,int groupId) {
    TEWebLCTRtnXpicGroupMOPO pgMO = null;
    TEMODBMgr<TEWebLCTRtnXpicGroupMOPO> dbmgr = new TEMODBMgr<TEWebLCTRtnXpicGroupMOPO>();
    TECommonResult<List<TEWebLCTRtnXpicGroupMOPO>> result = dbmgr.getMOFromDB(neid, TEWebLCTRtnXpicGroupMOPO.class);

    if (result.getErrInfoRet().getResult() == 0) {
      if (result.getReturnObject() == null) {
        return null;
      }
      for (TEWebLCTRtnXpicGroupMOPO mo : result.getReturnObject()) {
        if (mo.getGroupID() == groupId) {
          return mo;
        }
      }
    }
    
    return pgMO;
  }
  
  /**
   * Sets the capacity on the group's record and writes it back. With no record, it logs and
   * returns without creating one.
   */
  public void UpdateCapcityMO(int neid,int groupId,int capcity) {
    TEWebLCTRtnXpicGroupMOPO xpicMO = getMOByGroupID(neid, groupId);
    if(xpicMO == null){
      logger.info("TEGetXpicInfoFromDB: update failed, can not find MO!");
      return;
    }
    xpicMO.setCapacity(capcity);
    TEMODBMgr<TEWebLCTRtnXpicGroupMOPO> dbmgr = new TEMODBMgr<>();          
    dbmgr.updateMOToDB(neid, xpicMO);
  }
  
  /**
   * Treats XPIC as disabled unless output 0 has W32PORT_ATTR_XPICENABLED set to exactly "1"; a
   * missing part or a null value counts as "0". When XPIC is disabled, it deletes every XPIC group
   * record of the element, so a later read through refactorOper finds none.
   */
  private void newSpanXpicMO(TENE ne, Operation oper){
    String xpicEnable = "0";
    Part part = oper.getOutput(0).getPart("W32PORT_ATTR_XPICENABLED");
    if(part != null && part.getValue() != null){
      xpicEnable = part.getValue();
    }    
    if(!"1".equals(xpicEnable)){
      TEMODBMgr<TEWebLCTRtnXpicGroupMOPO> dbmgr = new TEMODBMgr<>();
      TEMODBMgr.clearMOTODB(ne.getNEID(), TEWebLCTRtnXpicGroupMOPO.class); 
    }
  }
  
  // Reinterprets an unsigned value as a signed 16-bit number
  public static String getIntValueFromUnint(String uint){
    // For example, "65535" gives 65535 as an int and -1 after the cast to short, and "40000" gives
    // -25536. intValue keeps only the low 32 bits of larger values, and the short cast keeps only
    // the low 16 in any case. Non-numeric input throws NumberFormatException.
    int temp = new BigInteger(uint).intValue();
    short value = (short)temp;
    return String.valueOf(value);        
  }
  
}
