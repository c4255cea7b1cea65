/*
 * Reads circuit-pack descriptions from a DOM subtree and loads them into process-wide singleton
 * stores: mainly TECircuitPackDescription, with install-slot data going to TEEquipmentDescription
 * and model grades to TEOTNModelDataMgr. interpretXMLTag walks the children of the given node and
 * builds a TESDCircuitPackRecord from the attributes of each circuitpack_desc element. It settles
 * the record's numeric type, with a macro_value attribute winning over cp_type, registers the
 * record, and then passes each known sub-element and that type to one of the interpret methods.
 * Each sub-element handler walks its item children, reads attributes into locals that start from
 * defaults, and registers entries keyed by the circuit-pack type. This class declares no fields,
 * so every result lives in the singletons.
 */
package com.huawei.nglct.cbb.xmlinterpreter;

import com.huawei.core.util.event.NemgrEventManagerIF;
import com.huawei.nglct.bscfg.equipment.TEEquipmentDescription;
import com.huawei.nglct.bscfg.installcp.TECPOccupySlot;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.mo.CfgDataMgr;
import com.huawei.nglct.mo.VerRange;
import com.huawei.nglct.nelist.model.TECircuitPackDescription;
import com.huawei.nglct.nelist.model.circuitpack.TEPackingCircuitPack;
import com.huawei.nglct.nelist.model.circuitpack.TEPortParaRecord;
import com.huawei.nglct.nelist.model.circuitpack.TESDCircuitPackRecord;
import com.huawei.nglct.nelist.model.circuitpack.TESDHCPPortParaRecord;
import com.huawei.nglct.ngwdm_pub.TEOTNModelDataMgr;
import com.huawei.nglct.servicemgr.TEServiceFactory;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.batch.TECollectionOperations;
import com.huawei.nglct.util.convertor.TEVersionConvertUtil;
import com.huawei.nglct.util.device.port.TEVirtualPortUtil;
import com.huawei.uflight.event.client.MapEvent;

import gnu.trove.list.array.TIntArrayList;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Turns the circuit-pack section of the configuration XML into registry calls. The only shared
 * data between its methods is the circuit-pack type number, which interpretXMLTag passes to every
 * handler.
 */
public class SDCircuitPackInterpreter extends XMLInterpreterImpl{
     public SDCircuitPackInterpreter(){
      }

      /**
       * Entry point for one circuit-pack section. Each circuitpack_desc child goes through four
       * stages in order: read its attributes, apply macro_value, drop the child if its type is
       * negative, then register the record and dispatch its sub-elements by element name.
       */
      @Override
      public int interpretXMLTag(Node node)  {
          // A section with no children registers nothing. The method returns 0 here and again at
          // the end, so the return value never reports success or failure.
          if(!node.hasChildNodes()) {
	          return 0;
	      }
          SDXMLInterpreterMgr mgr = SDXMLInterpreterMgr.getInstance();

          // The child list is taken before the parameter node is reused as the loop variable
          // below, so the loop still walks the original children.
          NodeList nodeList = node.getChildNodes();
          int m = nodeList.getLength();
          for (int i=0;i<m;++i)
          {
              // The try covers one child. A bad circuit pack is logged and skipped, and the
              // remaining ones are still read. If the exception comes from a sub-element handler,
              // the record registered earlier stays in place, and the sub-elements after the
              // failing one are not read.
              try
              {
                  // A fresh record and list are made for every child, including whitespace text
                  // nodes, which then fail the name test and add nothing.
                  TESDCircuitPackRecord record = new TESDCircuitPackRecord();
                  int icptype = 0;
                  TIntArrayList iList = new TIntArrayList();

                  node = nodeList.item(i);
                  String name = node.getNodeName();

                  // Only elements named circuitpack_desc are interpreted. Text, comment and any
                  // other child nodes fall through without effect.
                  if ("circuitpack_desc".equals(name))
                  {
                      NamedNodeMap namedNodeMap = node.getAttributes();
                      TIntArrayList modelPortList = new TIntArrayList();
                      
                      // -1 marks "no model_grade attribute seen" and decides below whether a board
                      // grade is stored.
                      int modelGrade = -1;
                      int n = namedNodeMap.getLength();
                      for (int j=0;j<n;++j)
                      {
                          Node attr = namedNodeMap.item(j);
                          name = attr.getNodeName();
                          String value = attr.getNodeValue();

                          // This if stands apart from the else-if chain that follows. The
                          // attribute names all differ, so at most one branch still runs per
                          // attribute. cpType is parsed from the trimmed text, but cpTypeName
                          // keeps the raw text, and handleBoardMacroValue later uses it as the
                          // name key.
                          if ("cp_type".equals(name) )
                          {
                        	  record.cpType = mgr.parseInt(value.trim());
                        	  record.cpTypeName = value;
                          }
                          // The loop value of macro_value is set again by handleBoardMacroValue
                          // after the loop, so it wins over cp_type whatever the attribute order.
                          // Integer.valueOf throws NumberFormatException on non-numeric text,
                          // which drops this whole circuit pack in the catch below.
                          if("macro_value".equals(name)){
                        	  record.cpType = Integer.valueOf(value);
                          }else if ("cp_type_name".equals(name))
                          {
                        	  record.cpName = value;
                          }
                          else if ("dynamic_type".equals(name))
                          {
                        	  record.dynamicType = mgr.parseInt(value);
                          }
                          else if ("port_num".equals(name))
                          {
                        	  record.portNumber = Integer.valueOf(value);
                          }
                          else if ("subcp_num".equals(name))
                          {
                        	  record.subCPNumber = Integer.valueOf(value);
                          }
                          else if ("wdm_cp_type".equals(name))
                          {
                              // Every number in the list is OR-ed into wdmType. For example, the
                              // list 1,4 ORs 1 and then 4 into the field, adding 5 to whatever
                              // bits it already holds.
                              mgr.parseIntList(value,iList);
                              int s = iList.size();
                              for(int intIt = 0;intIt < s; ++intIt)
                              {
                            	  record.wdmType |= iList.get(intIt);
                              }
                          }else if ("wdm_cp_logo_type".equals(name))
                          {
                        	  record.m_usWDMFuncType = mgr.parseInt(value);
                          }
                          else if("occupy_slot_num".equals(name)){
                        	  record.occupySlotNumber = Integer.valueOf(value);
                          }
                          else if ("support_xc_level".equals(name))
                          {
                              // iList is one list shared by every list-valued attribute of this
                              // circuit pack in this loop.
                              mgr.parseIntList(value, iList);
                              TECollectionOperations.copyFromTIntArrayList(iList, record.supportLevelList);
                          }
                          else if("support_als_ports".equals(name)){
                        	  ArrayList<Integer> portList = new ArrayList<Integer>();
                              mgr.parseIntList(value,iList);
                              TECollectionOperations.copyFromTIntArrayList(iList, portList);
                              // The ALS ports are stored at once under the value of record.cpType
                              // at this point. If cp_type or macro_value comes later in the
                              // attribute map, or macro handling changes the type, the ports stay
                              // under the earlier number.
                              TECircuitPackDescription.getInstance().addCPSupportALSPortList(record.cpType,portList);
                          }
                          else if("static_contain_fblist".equals(name)){
                        	  mgr.parseIntList(value,iList);
                        	  TECollectionOperations.copyFromTIntArrayList(iList, record.containFBList);
                          }
                          else if ("model_grade".equals(name))
                          {
                              //Model capacity grade
                              modelGrade = Integer.parseInt(value);
                          }
                          else if ("model_port_list".equals(name))
                          {
                              //Port list supported by model
                              mgr.parseIntList(value,modelPortList);
                          }
                          else if("slot_num".equals(name)){
                        	  record.positionNum = Integer.valueOf(value);
                          }
                      }
                      // handle board macro value
                      handleBoardMacroValue(node,record);
                      // The test runs after macro handling, so a usable macro_value makes a
                      // negative cp_type acceptable. A record still negative is logged and
                      // dropped, and its sub-elements are not read.
                      if(record.cpType < 0) {
                        TELogFactory.getNormalLogger().error("record.cpType < 0, cpType = "+record.cpType+";cpName ="+record.cpName);
                        continue;
                      }
                      // The board grade is stored only when model_grade was present. modelPortList
                      // is then passed as read, and it may be empty.
                      if(modelGrade != -1){
                          TEOTNModelDataMgr.getInstance().putBoardGrade(record.cpType, modelGrade, modelPortList);
                      }

                      // The record is registered before its sub-elements are read. Later failures
                      // among the sub-elements therefore do not remove it.
                      TECircuitPackDescription.getInstance().addCPRecord(record);
                      if(!node.hasChildNodes()) continue;
                      
                      NodeList childList = node.getChildNodes();
                      // icptype holds the final type after macro handling, and every sub-element
                      // handler below is keyed by it.
                      icptype = record.cpType;
                      int mn = childList.getLength();
                      for (int k=0;k<mn;++k)
                      {
                          Node aNode = childList.item(k);
                          name = aNode.getNodeName();

                          // Dispatch is by element name. The first group is compared
                          // case-sensitively, while mapping_ability, install_slot and the
                          // port_para variants ignore case. Unknown names are skipped.
                          if ("install_port".equals(name))
                          {
                              interpretInstallPort(icptype, aNode);
                          }
                          else if("addible_port".equals(name))
                          {
                              interpretAddiblePort(icptype, aNode);
                          }else if("addible_default_port".equals(name)){
                        	  
                        	  interpretAddibleDefaultPort(icptype,aNode);
                          }
                          else if("sub_circuitpack".equals(name))
                          {
                              interpretSubCP(icptype, aNode);
                          }
                          else if("packing_circuitpack".equals(name)){
                        	  interprePackingCcircuitpack(icptype,aNode);
                          }
                          else if("relative_slot_port".equals(name))
                          {
                              interpretRelariveSlotPort(icptype, aNode);
                          }
                          else if("cp_contain_mo_count".equals(name))
                          {
                              interpretContainMO(icptype, aNode);
                          }
                          else if("port_para".equals(name))
                          {
                              interpretCPPortPara(icptype, aNode);
                          }
                          else if("cp_mode".equals(name)){
                        	  interpretCPMode(icptype,aNode);
                          }else if("mapping_ability".equalsIgnoreCase(name)) {
                              // Mapping-ability parsing is done by TEVirtualPortUtil under the
                              // same circuit-pack type.
                              TEVirtualPortUtil.interpretMappingAbility(icptype, aNode);
                          } else if("install_slot".equalsIgnoreCase(name)){
                              interpretCPInstallSlot(icptype,aNode);
                          }
                          else if("sdhport_para".equalsIgnoreCase(name) || "ethport_para".equalsIgnoreCase(name)) {
                        	  // SDH and Ethernet port parameters share one handler and one record
                        	  // type.
                        	  interpretSDHCPPortPara(icptype,aNode);
                          }
                      }
                  }
              }
              catch(Exception e)
              {
                  // Logs the exception with its stack and moves on to the next child of the
                  // section.
                  TELogFactory.getNormalLogger().error(
                      "SDCircuitPackInterpreter.interpretXMLTag() fail!", e);
              }
          }
          // Always 0, whether or not any circuit pack was registered.
          return 0;
      }

      /**
       * Reads install_slot items for one circuit pack. Each item gives the slots the pack may sit
       * in, for an NE type, shelf type and version range. Single-slot and multi-slot records go to
       * addInstallCPRecord, and the occupy_slot_list form goes to addOccupyCPRecord.
       */
      private void interpretCPInstallSlot(int cpType, Node aNode)
      {
          VerRange verRange = null;  
          String unSupportLanguages = null;
          List<TECPOccupySlot> recordList = new ArrayList<>(); // 单槽位 双槽位单板的安装信息
          // The UI language is read once and compared against each item's unsupported-language
          // list.
          String language = TESysManagerBean.getInstance().getlanguage();
          List<TIntArrayList> multiSlot = new ArrayList<>();
          List<TIntArrayList> occupySlot = new ArrayList<>();
          // iList, multiSlot, occupySlot, verRange, neType and shelfType are created once, outside
          // the item loop, so verRange, neType and shelfType carry over into later items; the
          // lists are emptied at the start of each item.
          TIntArrayList iList = new TIntArrayList();
          int neType = 0;
          int shelfType = 0;
          NodeList nodeList = aNode.getChildNodes();
          int m = nodeList.getLength();
          for(int i=0; i<m; i++){
              Node iNode = nodeList.item(i);
              String nodeName = iNode.getNodeName();
              // Only item children are read. Other child nodes leave all carried-over values
              // unchanged.
              if("item".equals(nodeName)){
                  unSupportLanguages = null;
                  // Each item starts a new list because the previous one was handed to the
                  // equipment store.
                  recordList = new ArrayList<>();
                  iList.clear();
                  // Clearing the outer lists only drops their references. The inner TIntArrayList
                  // objects of the previous item remain held by the records built from them.
                  multiSlot.clear();
                  occupySlot.clear();
                  NamedNodeMap namedNodeMap = iNode.getAttributes();
                  int n = namedNodeMap.getLength();
                  for(int j=0; j<n; j++){
                      Node attr = namedNodeMap.item(j);
                      String name = attr.getNodeName();
                      String value = attr.getNodeValue();
                      if("install_slot_list".equals(name)){
                          SDXMLInterpreterMgr.getInstance().parseIntList(value, iList);
                      }
                      else if("multi_slot_list".equals(name)){
                          SDXMLInterpreterMgr.getInstance().parseNestingList(value, multiSlot);
                      }
                      else if("occupy_slot_list".equals(name)){
                          SDXMLInterpreterMgr.getInstance().parseNestingList(value, occupySlot);
                      }
                      else if("neVersion".equals(name)){
                          int[] from = new int[1];
                          int[] to = new int[1];
                          // A return of 0 is treated as a good parse. Otherwise verRange keeps the
                          // previous item's range, or null if there was none.
                          if(0 == TEVersionConvertUtil.parseVerFromTo(value, from, to)){
                              verRange = new VerRange(0, 0);
                          
                              // The range is built empty and then set to the parsed from/to
                              // bounds.
                              verRange.init(from[0], to[0]);
                          }
                      }
                      else if("shelf_type".equals(name)){
                          shelfType = SDXMLInterpreterMgr.getInstance().parseInt(value);
                      }
                      else if("ne_type".equals(name)){
                          neType = SDXMLInterpreterMgr.getInstance().parseInt(value);
                      }
                      else if("unsupport_language_list".equals(name)){
                          unSupportLanguages = value;
                      }
                  }
                  // A type of 0 leaves the whole method at the first item, after its attributes
                  // were read, so nothing is registered for this circuit pack.
                  if(cpType == 0){
                    return;
                  }
                  // A plain substring test against the raw attribute text; an item that lists the
                  // current UI language is skipped, and later items are still read.
                  if( null != unSupportLanguages &&  unSupportLanguages.contains( language)){
                    continue;
                  }
                  // One record is made per listed slot. Every record of this item shares the same
                  // verRange object.
                  int mm = iList.size();
                  for(int k=0; k<mm; k++){
                      TECPOccupySlot record = new TECPOccupySlot();
                      record.setM_SlotID(iList.get(k));
                      record.setVerRange(verRange);
                      recordList.add(record);
                  }
                  // Each nested list becomes one record whose slot ID is the list's first element
                  // and whose occupied slots are the whole list. For example, [5,6] gives slot 5,
                  // occupying 5 and 6.
                  if(multiSlot.size() > 0){
                      int mn = multiSlot.size();
                      for(int ii=0; ii<mn; ii++){
                          TECPOccupySlot record = new TECPOccupySlot();
                          record.setM_SlotID(multiSlot.get(ii).get(0));
                          record.setM_OccupySlotList(multiSlot.get(ii));
                          record.setVerRange(verRange);
                          recordList.add(record);
                      }
                  }
                  // recordList is passed in and then replaced by a new list below, so the list
                  // handed over is not changed afterwards.
                  TEEquipmentDescription.getInstance().addInstallCPRecord(neType,shelfType,cpType,recordList);
                  // 添加另一种形式的安装槽位信息
                  if(occupySlot.size()>0){
                      // Occupy-slot records get no version range and are registered separately
                      // from the install records above.
                      recordList = new ArrayList<>();
                      int nn = occupySlot.size();
                      for(int jj=0; jj<nn; jj++){
                          TECPOccupySlot record = new TECPOccupySlot();
                          
                          // The same first-element rule as the multi-slot records applies: the
                          // first entry is the anchor slot.
                          record.setM_SlotID(occupySlot.get(jj).get(0));
                          record.setM_OccupySlotList(occupySlot.get(jj));
                          recordList.add(record);
                      }
                      TEEquipmentDescription.getInstance().addOccupyCPRecord(neType,shelfType,cpType,recordList);
                  }
              } 
          }   
      }
      /**
       * Applies the macro_value attribute as the final circuit-pack type and publishes the
       * name/number pairing. Because it runs after the attribute loop, it overrides any cp_type
       * value.
       */
      private void handleBoardMacroValue( Node subNode, TESDCircuitPackRecord record){
        // The caller passes only nodes named circuitpack_desc, which are element nodes, so the
        // cast holds for that caller.
        Element elem = (Element) subNode;
          if (elem.hasAttribute("macro_value")){
              String macroValue = elem.getAttribute("macro_value");
              // An empty macro_value changes nothing, leaving the type taken from cp_type.
              if (null != macroValue && !macroValue.isEmpty()){
        	    // Integer.parseInt throws on non-numeric text. interpretXMLTag catches it and
        	    // drops the whole circuit pack.
        	    record.cpType = Integer.parseInt(macroValue);
                // Records the pairing in both directions: name to number in the interpreter
                // manager, and number to name in the circuit-pack description.
                SDXMLInterpreterMgr.getInstance().addMacorValue(record.cpTypeName,record.cpType );
                TECircuitPackDescription.getInstance().addCPType2MacroName(record.cpType,record.cpTypeName);
                
                // The event is raised only when the event service exists. The registrations above
                // happen either way.
                NemgrEventManagerIF eventif = TEServiceFactory.getNemgrEventService();
                if (eventif != null){
                    MapEvent event = new MapEvent("com.huawei.nglct.cbb.xmlinterpreter.ADD_NEW_BOARD_TYPE");
                    // The event carries cpName, taken from the cp_type_name attribute, not the
                    // cp_type text that was used as the registration key.
                    event.setObject("cp_type_name", record.cpName);
                    event.setObject("macro_value", record.cpType);
                    // The same event object is sent first asynchronously and then synchronously.
                    eventif.sendAsyncEvent(event);
                    eventif.sendSyncEvent(event);
                }
             }
          }
      }
      
      /**
       * Collects the supported board modes of a circuit pack from its item children.
       */
      void interpretCPMode(int cpType, Node node)
      {
          if(!node.hasChildNodes()) return;
          
          NodeList nodeList = node.getChildNodes();
          int m = nodeList.getLength();
          for(int i=0; i<m; i++){
              node = nodeList.item(i);
              if("item".equals(node.getNodeName())){
                  NamedNodeMap namedNodeMap = node.getAttributes();
                  int n = namedNodeMap.getLength();
                  for(int j=0; j<n; j++){
                      node = namedNodeMap.item(j);
                      String name = node.getNodeName();
                      String value = node.getNodeValue();
                      
                      // Each support_cpmode attribute is parsed into its own list. Only non-empty
                      // lists are registered, and each item adds its own list for the same type.
                      if("support_cpmode".equals(name)){
                    	  TIntArrayList iCpmodeList = new TIntArrayList();
                    	  SDXMLInterpreterMgr.getInstance().parseIntList(value, iCpmodeList);
                    	  if(!iCpmodeList.isEmpty())
                    	  {
                    		  TECircuitPackDescription.getInstance().addCPSupportModeList(cpType, iCpmodeList);
                    	  }
                      }                  
                  }
              }
          }
      }
      /**
       * Reads install_port items and registers one installed-port group per item through
       * addInstallCPPort. Missing attributes use the defaults set below.
       */
      void interpretInstallPort(int cpType, Node node)
      {
          if(!node.hasChildNodes()) return;
          
          NodeList nodeList = node.getChildNodes();
          SDXMLInterpreterMgr mgr = SDXMLInterpreterMgr.getInstance();
          int m = nodeList.getLength();
          for(int i=0; i<m; i++){
              // All locals are recreated for every child, so one item's values never leak into the
              // next.
              TIntArrayList  iList             = new TIntArrayList();
              // Defaults for absent attributes are signal type 255, usage 4, dynamic type 1, mode
              // 0, sub-card 0xFF, an empty AID prefix and offset 0.
              int            Signaltype        = 255;
              int            pathdefine        = 0;
              int            usage             = 4;
              int            portType          = 0;
              int            subfbgroup        = 0;
              int            level             = 0;
              ArrayList      portList          = new ArrayList();
              int            dynType           = 1;
              int            cpMode            = 0;
              int default_subcard_id  = 0xFF;
              String         aid_frefix        = "";
              int            port_offset       = 0;

              node = nodeList.item(i);
              if("item".equals(node.getNodeName())){
                  NamedNodeMap namedNodeMap = node.getAttributes();
                  int n = namedNodeMap.getLength();
                  for(int j=0; j<n; j++){
                      node = namedNodeMap.item(j);
                      String name = node.getNodeName();
                      String value = node.getNodeValue();
                      
                      // This if stands apart from the chain. Both cp_mode and board_mode write
                      // cpMode, so when both are present the one later in the attribute map wins.
                      if("cp_mode".equals(name)){
                    	  cpMode = mgr.parseInt(value);
                      }
                      
                      if("port_type".equals(name)){
                          portType = mgr.parseInt(value);
                      }
                      else if("path_define".equals(name)){
                          pathdefine = mgr.parseInt(value);
                      }
                      else if("subfbgroup".equals(name)){
                          subfbgroup = mgr.parseInt(value);
                      }
                      else if("interface_level".equals(name)){
                          level = mgr.parseInt(value);
                      }
                      else if("port_no_list".equals(name)){
                          mgr.parseIntList(value, iList);
                          // The parsed ports are copied into a boxed ArrayList, the form
                          // addInstallCPPort takes.
                          TECollectionOperations.copyFromTIntArrayList(iList, portList);
                      }
                      else if("signal_type".equals(name)){
                          Signaltype = mgr.parseInt(value);
                      }
                      else if("port_usage".equals(name) ){
                          usage = mgr.parseInt(value);
                      }
                      else if("port_dyntype".equals(name))
                      {
                          dynType = mgr.parseInt(value);
                      }
                      else if ("aid_frefix".equals(name)){
                        aid_frefix = value;
                      }
                      else if("port_offset".equals(name) ){
                        port_offset = mgr.parseInt(value);
                      }
                      else if("board_mode".equals(name)){
                        cpMode = mgr.parseInt(value);
                      }
                      else if ("default_subcard_id".equals(name)){
                      default_subcard_id = mgr.parseInt(value);
                      TELogFactory.getNormalLogger().debug("default_subcard_id=" + default_subcard_id);
                      }
                      
                      
                  }
                  // Both branches register the same values: the else branch runs only when cpMode
                  // is 0 and passes a literal 0.
                  if(0 != cpMode){
                    TECircuitPackDescription.getInstance().addInstallCPPort(cpType,portType,pathdefine,
                        subfbgroup,level,portList,Signaltype,usage,dynType,cpMode,aid_frefix, port_offset, default_subcard_id );
                  }else{
                      TECircuitPackDescription.getInstance().addInstallCPPort(cpType,portType,pathdefine,
                        subfbgroup,level,portList,Signaltype,usage,dynType,0, aid_frefix, port_offset, default_subcard_id );
                  }
              }
          }
      }
      /**
       * Reads addible_port items: ports that can be added to a circuit pack, per interface level.
       * It registers each combination with addAddiblePort and records its virtual flag through
       * TEVirtualPortUtil.
       */
      void interpretAddiblePort(int cpType, Node node)
      {
          if(!node.hasChildNodes()) return;
          
          SDXMLInterpreterMgr mgr = SDXMLInterpreterMgr.getInstance();
          TECircuitPackDescription pCPD = TECircuitPackDescription.getInstance();


          NodeList nodeList = node.getChildNodes();
          int m = nodeList.getLength();
          for(int i=0; i<m; i++){
              
              // Only the exact text "yes" marks the ports as virtual. Any other value, or no
              // attribute, gives false.
              String         virtualFlg        = "no";
              TIntArrayList  iList             = new TIntArrayList();
              TIntArrayList  iPortList         = new TIntArrayList();
              TIntArrayList  dependPortList    = new TIntArrayList();
              TIntArrayList  iboardModeList    = new TIntArrayList();
              ArrayList      boardModeList     = new ArrayList();
              int            signaltype        = 255;
              int            usage             = 4;
              int            portType          = 0;
              int            subfbgroup        = 0;
              // The default dynamic type here is 2, while installed ports default to 1.
              int            dynType           = 2;
              //版本
              List<VerRange> verRangeList      = null;
              VerRange       verRange          = null;
              node = nodeList.item(i);
              if("item".equals(node.getNodeName())){
                  NamedNodeMap namedNodeMap = node.getAttributes();
                  int n = namedNodeMap.getLength();
                  for(int j=0; j<n; j++){
                      node = namedNodeMap.item(j);
                      String name = node.getNodeName();
                      String value = node.getNodeValue();

                      if("port_no_list".equals(name)){
                          mgr.parseIntList(value, iPortList);
                      }
                      else if("dependport_no_list".equals(name)){
                          mgr.parseIntList(value, dependPortList);
                      }
                      else if("port_type".equals(name)){
                          portType = mgr.parseInt(value);
                      }
                      else if("subfbgroup".equals(name)){
                          subfbgroup = mgr.parseInt(value);
                      }
                      else if("interface_level_list".equals(name)){
                            mgr.parseIntList(value, iList);
                      }
                      else if("board_mode".equals(name)){
                          mgr.parseIntList(value, iboardModeList);
                          TECollectionOperations.copyFromTIntArrayList(iboardModeList,
                              boardModeList);
                      }
                      else if("signal_type".equals(name)){
                          signaltype = mgr.parseInt(value);
                      }
                      else if("port_usage".equals(name) ){
                          usage = mgr.parseInt(value);
                      }
                      else if("port_dyntype".equals(name))
                      {
                          dynType = mgr.parseInt(value);
                      }
                      else if("ne_version".equals(name)){
                          // The list is created before parsing. A failed parse therefore leaves an
                          // empty list, and an absent attribute leaves null, and the store
                          // receives whichever applies.
                          verRangeList = new ArrayList<VerRange>();
                          int[] from = new int[1];
                          int[] to = new int[1];
                          if(0 == TEVersionConvertUtil
                              .parseSplitVerFromTo(value, from, to, ",")){
                              verRange = new VerRange(0, 0);
                              verRange.init(from[0], to[0]);
                              verRangeList.add(verRange);
                          }
                      }
                      else if ("virtualport".equals(name)) {
                          virtualFlg = value;
                      }
                      
                  }
                  // With no dependent ports, every port is paired with every interface level, with
                  // dependency 0. For example, ports 1,2 and levels 5,7 give four entries: (1,5),
                  // (1,7), (2,5), (2,7). An empty level list registers nothing.
                  if(dependPortList.isEmpty()){
                      int s = iPortList.size();
                      for(int k=0; k<s; k++){
                          int mm = iList.size();
                          for(int iIt=0; iIt<mm; iIt++){
                              pCPD.addAddiblePort(cpType,iPortList.get(k),
                                  portType,subfbgroup,iList.get(iIt),signaltype,usage,dynType,0,verRangeList,boardModeList);
                              // The virtual flag is recorded for the same port/level combination
                              // just added.
                              TEVirtualPortUtil.addVirtualInfoToAddiblePort(cpType,iPortList.get(k),
                                  iList.get(iIt),"yes".equals(virtualFlg));
                          }
                      }
                  }else{
                      // Dependent ports are matched to ports by position, and the walk stops at
                      // the shorter list. For example, ports 1,2,3 and dependents 9,8 give (1,9)
                      // and (2,8), and port 3 is not registered. Each pair is still crossed with
                      // every level.
                      int t1 = 0, t2 = 0;
                      int mn = iPortList.size();
                      int nn = dependPortList.size();
                      for(;t1<mn && t2<nn; t1++,t2++){
                          int mm = iList.size();
                          for(int iIt=0; iIt<mm; iIt++){
                              pCPD.addAddiblePort(cpType,iPortList.get(t1),portType,subfbgroup,iList.get(iIt),signaltype,usage,dynType,dependPortList.get(t2),verRangeList,boardModeList);
                              TEVirtualPortUtil.addVirtualInfoToAddiblePort(cpType,iPortList.get(t1),
                                  iList.get(iIt),"yes".equals(virtualFlg));
                          }
                      }
                  }
              }
          }
      }
      /**
       * Same combination rules as interpretAddiblePort, registering default addible ports through
       * addAddibleDefaultPort. There is no version range and no virtual flag.
       */
      void interpretAddibleDefaultPort(int cpType, Node node){
          
          if(!node.hasChildNodes()) return;
          
          SDXMLInterpreterMgr mgr = SDXMLInterpreterMgr.getInstance();
          TECircuitPackDescription pCPD = TECircuitPackDescription.getInstance();
          
          NodeList nodeList = node.getChildNodes();
          int m = nodeList.getLength();
          for(int i = 0;i<m ;++i){
              TIntArrayList iList = new TIntArrayList();
              TIntArrayList iPortList = new TIntArrayList();
              TIntArrayList dependPortList = new TIntArrayList();
              TIntArrayList iboardModeList = new TIntArrayList();
              ArrayList boardModeList = new ArrayList();
              int signaltype = 255;
              int usage = 4;
              int portType = 0;
              int subfbgroup = 0;
              // The dynamic type defaults to 2, as for addible ports.
              int dynType = 2;
              node = nodeList.item(i);
              if("item".equals(node.getNodeName())){
            	  NamedNodeMap namedNodeMap = node.getAttributes();
            	  int n = namedNodeMap.getLength();
            	  for(int j=0;j<n;j++){
            		 node = namedNodeMap.item(j);
            		 String name1 = node.getNodeName();
            		 String value = node.getNodeValue();
            		 if("port_no_list".equals(name1)){
            			 mgr.parseIntList(value, iPortList);
            		 }else if("dependport_no_list".equals(name1)){
            			 mgr.parseIntList(value, dependPortList);
            		 }else if("port_type".equals(name1)){
            			 portType = mgr.parseInt(value);
            		 }else if("subfbgroup".equals(name1)){
            			 subfbgroup = mgr.parseInt(value);
            		 }else if("interface_level_list".equals(name1)){
            			 mgr.parseIntList(value, iList);
            		 }else if("board_mode".equals(name1)){
            			 mgr.parseIntList(value,iboardModeList);
            			 TECollectionOperations.copyFromTIntArrayList(iboardModeList,boardModeList);
            		 }else if("signal_type".equals(name1)){
            			 signaltype = mgr.parseInt(value);
            		 }else if("port_usage".equals(name1)){
            			 usage = mgr.parseInt(value);
            		 }else if("port_dyntype".equals(name1)){
            			 dynType = mgr.parseInt(value);
            		 }
            	  }
            	  // Without dependents, each port is crossed with each level using dependency 0.
            	  // With dependents, ports and dependents are paired by index up to the shorter
            	  // list.
            	  if(dependPortList.isEmpty()){
            		  int s = iPortList.size();
            		  for(int k=0;k<s;k++){
            			  int mm = iList.size();
            			  for(int iIt=0;iIt<mm;iIt++){
            				  // boardModeList is the same list object for every entry registered
            				  // from this item.
            				  pCPD.addAddibleDefaultPort(cpType, iPortList.get(k), portType, subfbgroup, iList.get(iIt), signaltype, usage, dynType, 0, boardModeList);     
            			  }
            		  }  
            	  }else{
            		  int t1=0,t2=0;
            		  int mn = iPortList.size();
            		  int nn =  dependPortList.size();
            		  for(;t1<mn && t2<nn;t1++,t2++ ){
            			  int mm =iList.size();
            			  for(int iIt = 0;iIt<mm;iIt++){
            				  pCPD.addAddibleDefaultPort(cpType, iPortList.get(t1), portType, subfbgroup, iList.get(iIt), signaltype, usage, dynType, dependPortList.get(t2), boardModeList);
            			  }
            		  }
            	  }
                  
            }
        }
    
    }
      /**
       * Reads sub_circuitpack items: for each sub-slot, which sub-card types may fit and the first
       * port number they take. Each is registered with addSubCPPort.
       */
      void interpretSubCP(int cpType, Node node)
      {
          int     subSlot;
          int     startPortNo;
          // iList is reused across items and cleared at the start of each. subCPTypeList is made
          // new per item because it is handed to the store.
          TIntArrayList iList = new TIntArrayList();
          
          if(!node.hasChildNodes()) return;
          
          SDXMLInterpreterMgr mgr = SDXMLInterpreterMgr.getInstance();
          
          NodeList nodeList = node.getChildNodes();
          int m = nodeList.getLength();
          for(int i=0; i<m; i++){
              
              node = nodeList.item(i);
              if("item".equals(node.getNodeName())){
                  subSlot = 0;
                  startPortNo = 0;
                  iList.clear();
                  ArrayList      subCPTypeList            = new ArrayList();
                  NamedNodeMap namedNodeMap = node.getAttributes();
                  int n = namedNodeMap.getLength();
                  for(int j=0; j<n; j++){
                      node = namedNodeMap.item(j);
                      String name = node.getNodeName();
                      String value = node.getNodeValue();
                      
                      if("sub_slot".equals(name)){
                          subSlot = mgr.parseInt(value);
                      }
                      else if("start_port_no".equals(name)){
                          startPortNo = mgr.parseInt(value);
                      }
                      else if("sub_cp_type_list".equals(name)){
                    	  mgr.parseIntList(value, iList);
                    	  TECollectionOperations.copyFromTIntArrayList(iList,subCPTypeList);
                      }
                  }
                  // Registered for every item, even one with no attributes, which gives sub-slot
                  // 0, start port 0 and an empty type list.
                  TECircuitPackDescription.getInstance().addSubCPPort(cpType,subSlot,subCPTypeList,startPortNo);
              }
          }
      }
      /**
       * Reads relative_slot_port items, linking this circuit pack to interface circuit-pack types
       * in a slot at a relative offset, with a starting port number.
       */
      void interpretRelariveSlotPort(int cpType, Node node)
      {
          int     relativeSlot = 0;
          int     startPortNo = 0;
          
          if(!node.hasChildNodes()) return;
          
          SDXMLInterpreterMgr mgr = SDXMLInterpreterMgr.getInstance();
          
          NodeList nodeList = node.getChildNodes();
          int m = nodeList.getLength();
          for(int i=0; i<m; i++){
              
              node = nodeList.item(i);
              if("item".equals(node.getNodeName())){
                  relativeSlot = 0;
                  startPortNo = 0;
                  TIntArrayList iCPTypeList = new TIntArrayList();
                  NamedNodeMap namedNodeMap = node.getAttributes();
                  int n = namedNodeMap.getLength();
                  for(int j=0; j<n; j++){
                      node = namedNodeMap.item(j);
                      String name = node.getNodeName();
                      String value = node.getNodeValue();
                      
                      if("relative_slot".equals(name)){
                          // Integer.valueOf throws on non-numeric text. The exception reaches
                          // interpretXMLTag, which stops reading the remaining sub-elements of
                          // this circuit pack.
                          relativeSlot = Integer.valueOf(value);
                      }
                      else if("icp_type_list".equals(name)){
                          mgr.parseIntList(value, 
                               iCPTypeList);
                      }
                      else if("start_port_no".equals(name)){
                          startPortNo = Integer.valueOf(value);
                      }
                  }
                  // One entry is added per listed interface type. With no icp_type_list, a single
                  // entry with type 255 is added.
                  if(iCPTypeList.size() > 0){
                      int s = iCPTypeList.size();
                      for(int k=0; k<s; k++){
                          TECircuitPackDescription.getInstance()
                              .addItfCPPort(cpType, iCPTypeList.get(k),relativeSlot,startPortNo);
                      }
                  }else{
                      TECircuitPackDescription.getInstance()
                          .addItfCPPort(cpType, 255,relativeSlot,startPortNo);
                  }
              }
          }
      }
      /**
       * Gathers all packing_circuitpack items of a circuit pack into one list and registers them
       * in a single call.
       */
      void interprePackingCcircuitpack(int cpType,Node node){
    	  
   		  if(!node.hasChildNodes()) return;
          
          SDXMLInterpreterMgr mgr = SDXMLInterpreterMgr.getInstance();
          
          NodeList nodeList = node.getChildNodes();
   	   	  List<TEPackingCircuitPack> packingBorads = new ArrayList<TEPackingCircuitPack>();
   	   	  TEPackingCircuitPack packingBorad = null;
          int m = nodeList.getLength();
          for(int i=0; i<m; i++){
        	  node = nodeList.item(i);
        	  if("item".equals(node.getNodeName())){
        		  // Each item gets its own object, so an attribute missing from an item leaves
        		  // that object's default untouched.
        		  packingBorad = new TEPackingCircuitPack();
        		  
        		  NamedNodeMap namedNodeMap = node.getAttributes();
        		  int n = namedNodeMap.getLength();
        		  for(int j=0;j<n;j++){
        			  node = namedNodeMap.item(j);
        			  String name = node.getNodeName();
        			  String value = node.getNodeValue();
        			  if("packing_index".equals(name)){
        				  // The index is read with Integer.valueOf, and the type with the
        				  // manager's parseInt.
        				  int vboardIndex = Integer.valueOf(value);
        				  packingBorad.setBoardIndex(vboardIndex);
        			  }else if("packing_cptype".equals(name)){
        			      int vboardType = mgr.parseInt(value);
        				  packingBorad.setBoardType(vboardType);
        			  }
        		  }
        		  packingBorads.add(packingBorad);
        	  }

        	  
          }
          // Nothing is registered when no item child was found.
          if(!packingBorads.isEmpty()){  
	          TECircuitPackDescription.getInstance().addPackingCircuitPackRecord(cpType,packingBorads);
          }
      }
      
      /**
       * Reads how many managed objects of each named kind a circuit pack contains, one
       * addCPMOCount call per item.
       */
      void interpretContainMO(int cpType, Node node)
      {
          if(!node.hasChildNodes()) return;
          
          NodeList nodeList = node.getChildNodes();
          int m = nodeList.getLength();
          for(int i=0; i<m; i++){
              
              node = nodeList.item(i);
              if("item".equals(node.getNodeName())){
                  // Defaults mean an item with no attributes registers a count of 1 under an empty
                  // name.
                  String strName = "";
                  int usCount = 1;
                  NamedNodeMap namedNodeMap = node.getAttributes();
                  int n = namedNodeMap.getLength();
                  for(int j=0; j<n; j++){
                      node = namedNodeMap.item(j);
                      String name = node.getNodeName();
                      String value = node.getNodeValue();
                      
                      if("mo_name".equals(name) ){
                          strName = value;
                      }
                      else if("mo_count".equals(name)){
                          usCount = Integer.valueOf(value);
                      }
                  }
                  
                  TECircuitPackDescription.getInstance().addCPMOCount(cpType,strName,usCount);
              }
          }
      }
      
      /**
       * Builds one TEPortParaRecord per port_para item from its attributes, then registers a
       * separate clone for each listed port, with per-port in/out names derived from name
       * templates.
       */
      void interpretCPPortPara(int cpType, Node node)
      {
          if(!node.hasChildNodes()) return;
          
          SDXMLInterpreterMgr mgr = SDXMLInterpreterMgr.getInstance();
          
          NodeList nodeList = node.getChildNodes();
          int m = nodeList.getLength();
          for(int i=0; i<m; i++){
              node = nodeList.item(i);
              if("item".equals(node.getNodeName())){
                  // inName and outName hold templates from the *_id attributes. They are separate
                  // from record.inName and record.outName, which in_name and out_name set
                  // directly.
                  String         inName           = "";
                  String         outName          = "";
                  int offsetID = 0;
                  TIntArrayList  iList            = new TIntArrayList();
                  TIntArrayList  portIDList       = new TIntArrayList();
                  // One record serves the whole item. It is changed for each port and then cloned,
                  // so every port is stored with its own copy.
                  TEPortParaRecord  record        = new TEPortParaRecord();
                  
                  NamedNodeMap namedNodeMap = node.getAttributes();
                  int n = namedNodeMap.getLength();
                  for(int j=0; j<n; j++){
                      node = namedNodeMap.item(j);
                      String name = node.getNodeName();
                      String value = node.getNodeValue();
                      
                      if("port_no_list".equals(name)){
                          mgr.parseIntList(value, portIDList);
                      }
                      else if("port_type".equals(name) ){
                          record.portType = mgr.parseInt(value);
                      }
                      else if("layer_type".equals(name))
                      {
                          record.layerType = mgr.parseInt(value);
                      }
                      else if("xc_cfg_type".equals(name))
                      {
                          record.supXCCfgType = mgr.parseInt(value);
                      }
                      else if("support_xc_level".equals(name))
                      {
                          // Level lists are given in NM service types and converted to NE service
                          // types before storing.
                          iList.clear();
                          mgr.parseIntList(value, iList);
                          TIntArrayList neSerList = convertFromNMToNE(iList);
                          TECollectionOperations.copyFromTIntArrayList(neSerList, record.supXCLevelList);
                      }
                      else if("support_tl1xc_level".equals(name))
                      {
                          iList.clear();
                          mgr.parseIntList(value, iList);
                          TIntArrayList neSerList = convertFromNMToNE(iList);
                          TECollectionOperations.copyFromTIntArrayList(neSerList, record.supTl1XCLevelList);
                      }
                      else if("path_list".equals(name))
                      {
                          iList.clear();
                          mgr.parseIntList(value,iList);
                          // path_list fills both the source and sink path lists with the same IDs.
                          TECollectionOperations.copyFromTIntArrayList(iList, record.srcPathIDList);
                          TECollectionOperations.copyFromTIntArrayList(iList, record.snkPathIDList);
                      }
                      else if("src_path_list".equals(name))
                      {
                          iList.clear();
                          mgr.parseIntList(value,iList);
                          TECollectionOperations.copyFromTIntArrayList(iList, record.srcPathIDList);
                      }
                      else if("snk_path_list".equals(name))
                      {
                          iList.clear();
                          mgr.parseIntList(value,iList);
                          TECollectionOperations.copyFromTIntArrayList(iList, record.snkPathIDList);
                      }
                      else if("in_name".equals(name))
                      {
                          record.inName = value;
                      }
                      else if("out_name".equals(name))
                      {
                          record.outName = value;
                      }
                      else if("in_name_id".equals(name))
                      {
                          inName = value;
                      }
                      else if("out_name_id".equals(name))
                      {
                          outName = value;
                      }
                      else if("name_offset_id".equals(name))
                      {
                          offsetID = mgr.parseInt(value);
                      }
                      else if("ts_cfg_type".equals(name))
                      {
                          record.supTSCfgType = mgr.parseInt(value);
                      }
                      else if("ts_support_path".equals(name))
                      {
                          iList.clear();
                          mgr.parseIntList(value, iList);
                          TECollectionOperations.copyFromTIntArrayList(iList, record.tsPathIDList);
                      }
                      else if("ts_total_num".equals(name))
                      {
                          record.tsTotalNum = mgr.parseInt(value);
                      }else if("board_mode".equals(name)){                    	  
                    	  iList.clear();
                    	  mgr.parseIntList(value,iList);
                    	  // A new list replaces any existing boardModeList before the parsed modes
                    	  // are copied in.
                    	  record.boardModeList = new ArrayList();
                          TECollectionOperations.copyFromTIntArrayList(iList,(ArrayList)record.boardModeList);
                      }
                  }
                  
                  String name  = "";
                  int mn = portIDList.size();
                  for(int k=0; k<mn; k++)
                  {
                      int portId = portIDList.get(k);
                      // A template keeps the text before its last "%d" and appends
                      // portId+offsetID. For example, "IN%d" with port 3 and offset 1 gives "IN4".
                      // Any text after "%d" is dropped.
                      if(!"".equals(inName))
                      {
                    	  // A template without "%d" makes lastIndexOf return -1, and substring
                    	  // then throws StringIndexOutOfBoundsException, which is caught in
                    	  // interpretXMLTag.
                    	  name = inName.substring(0, inName.lastIndexOf("%d")) + (portId+offsetID);
                          record.inName = name;
                      }
                      if(!"".equals(outName))
                      {
                    	  name = outName.substring(0, outName.lastIndexOf("%d")) + (portId+offsetID);
                          record.outName = name;
                      }
                      // The clone fixes this port's names. The next loop pass overwrites
                      // record.inName and record.outName, and an empty port list registers
                      // nothing.
                      TECircuitPackDescription.getInstance().addCPPortPara(
                          cpType,portId,(TEPortParaRecord)record.clone());
                  }
              }
          }
      }
      
      /**
       * Handles sdhport_para and ethport_para items. Each gives a function-block type, a port list
       * and two object lists, and is stored once per listed port.
       */
      void interpretSDHCPPortPara(int cpType, Node node){
          if(!node.hasChildNodes()) return;
          
          SDXMLInterpreterMgr mgr = SDXMLInterpreterMgr.getInstance();
          
          NodeList nodeList = node.getChildNodes();
          int m = nodeList.getLength();
          for(int i=0; i<m; i++){
              node = nodeList.item(i);
              if("item".equals(node.getNodeName())){
                  TIntArrayList  portIDList       = new TIntArrayList();
                  TIntArrayList  iList            = new TIntArrayList();
                  TESDHCPPortParaRecord  record        = new TESDHCPPortParaRecord();
                  
                  NamedNodeMap namedNodeMap = node.getAttributes();
                  int n = namedNodeMap.getLength();
                  for(int j=0; j<n; j++){
                      node = namedNodeMap.item(j);
                      String name = node.getNodeName();
                      String value = node.getNodeValue();
                      
                      if("fb_type".equals(name)){
                         record.fbType = value;
                      }else if("port".equals(name) ){
                          mgr.parseIntList(value, portIDList);
                          // The port IDs are both kept in the record and used below to choose
                          // which ports receive a copy.
                          TECollectionOperations.copyFromTIntArrayList(portIDList, record.portIDList);
                      }else if("obj1".equals(name))
                      {
                          iList.clear();
                          mgr.parseIntList(value,iList);
                          TECollectionOperations.copyFromTIntArrayList(iList, record.obj1List);
                      }else if("obj2".equals(name)){
                          iList.clear();
                          mgr.parseIntList(value,iList);
                          TECollectionOperations.copyFromTIntArrayList(iList, record.obj2List);
                      }
                  }
                  
                  // Each port is given its own clone of the item's record. An item without a port
                  // attribute registers nothing.
                  for(int k=0,size=portIDList.size(); k<size; ++k)
                  {
                      int portId = portIDList.get(k);
                      TECircuitPackDescription.getInstance().addSDHCPPortPara(
                          cpType,portId,(TESDHCPPortParaRecord)record.clone());
                  }
              }
          }
      }
     
      /**
       * with regard to conversion of service type between NM and NE
       * @param nmServiceTypeList
       *            the service type list specified by NM
       * @return the corresponding service type list of NE
       */
      private TIntArrayList convertFromNMToNE(TIntArrayList nmServiceTypeList){
          // Maps each NM service type to its NE type through CfgDataMgr, in order. The result has
          // the same length as the input and keeps duplicates.
          CfgDataMgr dataMgr = CfgDataMgr.getInstance();
          
          TIntArrayList tempArr = new TIntArrayList();
          
          int size = nmServiceTypeList.size();
          for(int i = 0; i < size; ++i){
              int nmServiceType = nmServiceTypeList.get(i);
              int neServiceType = dataMgr.getNESerTypeByNM(nmServiceType);
              // Whatever getNESerTypeByNM returns is added as is, at the same position as its NM
              // value.
              tempArr.add(neServiceType);
          }
          
          return tempArr;
      }
  }
