/*
 * Loads a fixed series of JSON data files from one directory and hands each decoded record to a
 * static registration method on a descriptor or manager class. The constructor stores the
 * directory prefix, and loadPnpData then calls one load_data_json_ method per file in a fixed
 * order that ends with the doFinish file. A loader that reads data builds its path by plain
 * concatenation, logs an error and returns false when the path is not a regular file, and
 * otherwise uses a Jackson ObjectMapper to turn a JSON array into a list of one record class,
 * passing each record's getters to one target method. A missing file only costs its own step,
 * while malformed or mismatched JSON throws out of loadPnpData and stops every later step.
 */
package sdinfo;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.xmlinterpreter.SDXMLInterpreterMgr;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import sdinfo.pnpdatarecord.ConfigmodelStaticDataMgr_AddCpAttrDescript;
import sdinfo.pnpdatarecord.ConfigmodelStaticDataMgr_AddCpAttrInfo;
import sdinfo.pnpdatarecord.ConfigmodelStaticDataMgr_AddNeAttrDescript;
import sdinfo.pnpdatarecord.ConfigmodelStaticDataMgr_AddNeAttrInfo;
import sdinfo.pnpdatarecord.PtnNewObjectparser_AddPfmMapObject;
import sdinfo.pnpdatarecord.SDXMLInterpreterMgr_AddMacroValue;
import sdinfo.pnpdatarecord.TEAlmDefaultValue_AddBoardSupportFunStr;
import sdinfo.pnpdatarecord.TEAlmDefaultValue_AddInsertableAlm;
import sdinfo.pnpdatarecord.TEAlmDefaultValue_addDecouplingAlarmData;
import sdinfo.pnpdatarecord.TECircuitPackDescription_AddAddibleDefaultPort;
import sdinfo.pnpdatarecord.TECircuitPackDescription_AddAddiblePort;
import sdinfo.pnpdatarecord.TECircuitPackDescription_AddCPDomainRecord;
import sdinfo.pnpdatarecord.TECircuitPackDescription_AddCPMOCount;
import sdinfo.pnpdatarecord.TECircuitPackDescription_AddCPPortPara;
import sdinfo.pnpdatarecord.TECircuitPackDescription_AddCPPysicalPortRecord;
import sdinfo.pnpdatarecord.TECircuitPackDescription_AddCPRecord0;
import sdinfo.pnpdatarecord.TECircuitPackDescription_AddCPSupportModeList;
import sdinfo.pnpdatarecord.TECircuitPackDescription_AddInstallCPPort;
import sdinfo.pnpdatarecord.TECircuitPackDescription_AddMCASupportBoard;
import sdinfo.pnpdatarecord.TECircuitPackDescription_AddMenuItem;
import sdinfo.pnpdatarecord.TECircuitPackDescription_AddODUkMappingRange;
import sdinfo.pnpdatarecord.TECircuitPackDescription_AddPortMode;
import sdinfo.pnpdatarecord.TECircuitPackDescription_AddPortPathModelRecords;
import sdinfo.pnpdatarecord.TECircuitPackDescription_AddPortService;
import sdinfo.pnpdatarecord.TECircuitPackDescription_AddPortStaticAttr;
import sdinfo.pnpdatarecord.TECircuitPackDescription_AddSimplePortRecord;
import sdinfo.pnpdatarecord.TECircuitPackDescription_AddSubCPPort;
import sdinfo.pnpdatarecord.TECircuitPackDescription_AddVrpUSpSharedPnpBoard;
import sdinfo.pnpdatarecord.TECircuitPackDescription_SetCPModelType;
import sdinfo.pnpdatarecord.TECircuitPackDescription_addOdukSpringBoardPort;
import sdinfo.pnpdatarecord.TECircuitPackDescription_doFinish;
import sdinfo.pnpdatarecord.TEEquipmentDescription_AddDefaultInstallCPsRecords;
import sdinfo.pnpdatarecord.TEEquipmentDescription_AddDynXCInfo;
import sdinfo.pnpdatarecord.TEEquipmentDescription_AddInstallCPRecord;
import sdinfo.pnpdatarecord.TEEquipmentDescription_AddInstallSlotList;
import sdinfo.pnpdatarecord.TEEquipmentDescription_AddMOCount;
import sdinfo.pnpdatarecord.TEEquipmentDescription_AddNERecord_Record;
import sdinfo.pnpdatarecord.TEEquipmentDescription_AddNETypeRecord;
import sdinfo.pnpdatarecord.TEEquipmentDescription_AddNEVerRecord;
import sdinfo.pnpdatarecord.TEFunctionTreeMgr_addNESupportFun;
import sdinfo.pnpdatarecord.TEFunctionTreeMgr_addPnpBDSupportFun;
import sdinfo.pnpdatarecord.TEGnlAttrMgr_AddAttrDesc;
import sdinfo.pnpdatarecord.TEGnlCpAttrMgr_AddCPAttr;
import sdinfo.pnpdatarecord.TEGnlPortAttrMgr_AddAttrItem;
import sdinfo.pnpdatarecord.TEPfmBsStaticMgr_AddCPSupportFun;
import sdinfo.pnpdatarecord.TEPfmBsStaticMgr_AddCpSupportCPFBEvent;
import sdinfo.pnpdatarecord.TERMONStaticDataMgr_AddCPPortRMONSupport;
import sdinfo.pnpdatarecord.TEValueRangeMgr_addValueRangeConditions;

public class PnpDataLoader {

	/**
	 * Directory prefix that each loader joins directly to its file name with no separator added,
	 * so it must end with its own separator: "/opt/pnp/" yields
	 * "/opt/pnp/TEGnlAttrMgr_AddAttrDesc.json", while "/opt/pnp" yields
	 * "/opt/pnpTEGnlAttrMgr_AddAttrDesc.json", which fails the isFile check. It is protected, so
	 * subclasses can read or replace it before loading.
	 */
	protected String strPnpRoot = "";
	
	/**
	 * Stores the prefix as given and touches no file; every check happens later in loadPnpData. A
	 * null strDir is not rejected, and string concatenation then makes each path start with the
	 * text "null".
	 */
	public PnpDataLoader(String strDir) {
		strPnpRoot = strDir;
	}
	
	/**
	 * Runs each loader once in the order written, except load_data_json_AddDecouplingCpVec, which
	 * is listed twice. The boolean each loader returns is dropped, so an absent file produces only
	 * a log entry and the sequence moves on. A JsonParseException, JsonMappingException or
	 * IOException from any loader ends the sequence at that point, and the registrations already
	 * made by earlier loaders stay in place because nothing here undoes them. Each step therefore
	 * sees all steps above it already applied to the static targets.
	 */
	public void loadPnpData() throws JsonParseException, JsonMappingException, IOException {
		load_data_json_AddNERecord();
		load_data_json_AddNETypeRecord();
		load_data_json_AddMOCount();
		load_data_json_AddInstallSlotList();
		load_data_json_AddNEVerRecord();
		load_data_json_AddInstallCPRecord();
		load_data_json_AddDefaultInstallCPsRecords();
		load_data_json_AddNeAttrDescript();
		load_data_json_AddNeAttrInfo();
		load_data_json_AddValueRangeConditions();
		load_data_json_AddVrpUSpSharedPnpBoard();
		load_data_json_AddMCASupportBoard();
		// Circuit pack records are registered here, ahead of the model type, port, domain and
		// alarm loaders that follow for the same cp types.
		load_data_json_AddCPRecord();
		load_data_json_AddBrdDetailInfo();
		load_data_json_AddMacroValue();
		load_data_json_AddCPMOCount();
		load_data_json_AddCPSupportModeList();
		load_data_json_AddCPAttr();
		load_data_json_AddAttrItem();
		load_data_json_AddAttrDesc();
		load_data_json_AddCPPysicalRecord();
		load_data_json_SetCPModelType();
		load_data_json_AddCPPysicalPortRecord();
		load_data_json_AddPortMode();
		load_data_json_AddSimplePortRecord();
		load_data_json_AddInstallCPPort();
		load_data_json_AddAddiblePort();
		load_data_json_AddAddibleDefaultPort();
		load_data_json_AddCPPortPara();
		load_data_json_AddPortStaticAttr();
		load_data_json_AddPortService();
		load_data_json_AddCPDomainRecord();
		load_data_json_AddSubCPPort();
		load_data_json_AddODUkMappingRange();
		load_data_json_AddPortPathModelRecords();
		load_data_json_AddCpAttrInfo();
		load_data_json_AddDynXCInfo();
		load_data_json_AddCpAttrDescript();
		load_data_json_AddOdukSpringBoardPort();
		load_data_json_AddMenuItem();
		load_data_json_AddDecouplingAlarmData();
		load_data_json_AddMapObject();
		load_data_json_AddBoardSupportAlm();
		load_data_json_AddDecouplingCpVec();
		load_data_json_AddBoardSupportFunStr();
		load_data_json_AddInsertableAlm();
		load_data_json_AddPfmMapObject();
		load_data_json_AddCpSupportCPFBEvent();
		load_data_json_AddDecouplingCpVec();
		load_data_json_AddCPSupportFun();
		load_data_json_AddCPPortRMONSupport();
		load_data_json_AddCPSupportFBForLpRMON();
		load_data_json_AddInterface();
		load_data_json_AddFunction();
		load_data_json_AddRecord();
		load_data_json_addNESupportFun();
		load_data_json_addPnpBDSupportFun();
		// Runs last, so every TECircuitPackDescription.doFinish call happens after all records
		// from the files above have been handed to their targets.
		load_data_json__doFinish();
	}
	
	
	/**
	 * Sets the pattern that the other loaders repeat: build the path from strPnpRoot, refuse
	 * anything that is not a regular file, decode the whole file as a JSON array of one record
	 * class, then make one static call per element in file order. File.isFile returns false both
	 * for a missing path and for a directory, and in either case nothing is registered and false
	 * is returned.
	 */
	boolean load_data_json_AddNERecord() throws JsonParseException, JsonMappingException, IOException {
		
		boolean bResult = true;
		String strJsonFileName = strPnpRoot + "TEEquipmentDescription_AddNERecord.json";
		File jsonFile = new File(strJsonFileName);
		if ( !(jsonFile.isFile()) )
		{
			TELogFactory.getNormalLogger().error(strJsonFileName + "is not valid file");
			return false;
		}
		
		ObjectMapper mapper = new ObjectMapper();
		// The anonymous TypeReference subclass keeps the full generic type, so Jackson builds
		// TEEquipmentDescription_AddNERecord_Record elements instead of plain maps. The top-level
		// JSON value must be an array; with default ObjectMapper settings a property the record
		// class does not declare raises a JsonMappingException, and broken JSON syntax raises a
		// JsonParseException.
		ArrayList<TEEquipmentDescription_AddNERecord_Record> objList = mapper.readValue(jsonFile, new TypeReference<ArrayList<TEEquipmentDescription_AddNERecord_Record>>(){});
		// An empty array [] gives an empty list, so nothing is registered and the method still
		// returns true. A file holding only the literal null makes readValue return null, and the
		// loop then throws NullPointerException.
		for (TEEquipmentDescription_AddNERecord_Record record: objList) 
		{
			// Each element supplies only its nested NE record; elements are passed in file order
			// and duplicates are passed as many times as they appear.
			TEEquipmentDescription.AddNERecord(record.getNeRecord());
		}		
		// bResult is never changed, so true means only that the file existed and every element was
		// passed on.
		return bResult;
	}

	/**
	 * 干去读json文件
	 */
	boolean load_data_json_AddNETypeRecord() throws JsonParseException, JsonMappingException, IOException {
		// Reads TEEquipmentDescription_AddNETypeRecord.json; each element carries a devID and a
		// neID, passed to TEEquipmentDescription.AddNETypeRecord in that order.
		boolean bResult = true;
		
		String strJsonFileName = strPnpRoot + "TEEquipmentDescription_AddNETypeRecord.json";
		File jsonFile = new File(strJsonFileName);
		if ( !(jsonFile.isFile()) )
		{
			TELogFactory.getNormalLogger().error(strJsonFileName + " is not valid file");
			return false;
		}
		
		
		ObjectMapper mapper = new ObjectMapper();
		ArrayList<TEEquipmentDescription_AddNETypeRecord> objList = mapper.readValue(jsonFile, new TypeReference<ArrayList<TEEquipmentDescription_AddNETypeRecord>>(){});
		for (TEEquipmentDescription_AddNETypeRecord record: objList) 
		{
			TEEquipmentDescription.AddNETypeRecord(record.getDevID(), record.getNeID());
		}
		
		return bResult;
	}
	
	
	/**
	 * 从json文件添加
	 */
	boolean load_data_json_AddMOCount() throws JsonParseException, JsonMappingException, IOException {
		// Reads TEEquipmentDescription_AddMOCount.json; each element names an NE type, an MO name
		// and a count, passed by position to TEEquipmentDescription.AddMOCount.
		boolean bResult = true;
		
		String strJsonFileName = strPnpRoot + "TEEquipmentDescription_AddMOCount.json";
		File jsonFile = new File(strJsonFileName);
		if ( !(jsonFile.isFile()) )
		{
			TELogFactory.getNormalLogger().error(strJsonFileName + " is not valid file");
			return false;
		}
		
		ObjectMapper mapper = new ObjectMapper();
		ArrayList<TEEquipmentDescription_AddMOCount> objList = mapper.readValue(jsonFile, new TypeReference<ArrayList<TEEquipmentDescription_AddMOCount>>(){});
		for (TEEquipmentDescription_AddMOCount record: objList) 
		{
			TEEquipmentDescription.AddMOCount(record.getNeType(), record.getMoName(), record.getMoCount());
		}
		return bResult;
	}
	
	/**
	 * Each element of TEEquipmentDescription_AddInstallSlotList.json gives an NE type, the
	 * one-shelf value and the complete install slot list; the list Jackson decoded is passed as
	 * the same object reference, with no copy made here.
	 */
	boolean load_data_json_AddInstallSlotList() throws JsonParseException, JsonMappingException, IOException {
		boolean bResult = true;
		
		String strJsonFileName = strPnpRoot + "TEEquipmentDescription_AddInstallSlotList.json";
		File jsonFile = new File(strJsonFileName);
		if ( !(jsonFile.isFile()) )
		{
			TELogFactory.getNormalLogger().error(strJsonFileName + " is not valid file");
			return false;
		}
		
		ObjectMapper mapper = new ObjectMapper();
		ArrayList<TEEquipmentDescription_AddInstallSlotList> objList = mapper.readValue(jsonFile, new TypeReference<ArrayList<TEEquipmentDescription_AddInstallSlotList>>(){});
		for (TEEquipmentDescription_AddInstallSlotList record: objList) 
		{
			TEEquipmentDescription.AddInstallSlotList(record.getNeType(), record.getOneShelf(), record.getAllInstallSlotList());
		}
		
		return bResult;
	}
	
	/**
	 * Registers version bounds per NE type and shelf from
	 * TEEquipmentDescription_AddNEVerRecord.json.
	 */
	boolean load_data_json_AddNEVerRecord() throws JsonParseException, JsonMappingException, IOException {
		boolean bResult = true;
		
		String strJsonFileName = strPnpRoot + "TEEquipmentDescription_AddNEVerRecord.json";
		File jsonFile = new File(strJsonFileName);
		if ( !(jsonFile.isFile()) )
		{
			TELogFactory.getNormalLogger().error(strJsonFileName + " is not valid file");
			return false;
		}
		
		ObjectMapper mapper = new ObjectMapper();
		ArrayList<TEEquipmentDescription_AddNEVerRecord> objList = mapper.readValue(jsonFile, new TypeReference<ArrayList<TEEquipmentDescription_AddNEVerRecord>>(){});
		for (TEEquipmentDescription_AddNEVerRecord record: objList) 
		{
			// Floor version comes before ceiling version; swapping the two getters would pass the
			// bounds in reverse with no error raised here.
			TEEquipmentDescription.AddNEVerRecord(record.getNeType(), record.getOneShelf(), record.getFloorVersion(), record.getCeilVersion());
		}
		
		return bResult;
	}
	
	/**
	 * Each element ties an NE type and shelf type to a cp type and the slots that cp occupies,
	 * passed to TEEquipmentDescription.AddInstallCPRecord.
	 */
	boolean load_data_json_AddInstallCPRecord() throws JsonParseException, JsonMappingException, IOException {
		boolean bResult = true;
		
		String strJsonFileName = strPnpRoot + "TEEquipmentDescription_AddInstallCPRecord.json";
		File jsonFile = new File(strJsonFileName);
		if ( !(jsonFile.isFile()) )
		{
			TELogFactory.getNormalLogger().error(strJsonFileName + " is not valid file");
			return false;
		}
		
		ObjectMapper mapper = new ObjectMapper();
		ArrayList<TEEquipmentDescription_AddInstallCPRecord> objList = mapper.readValue(jsonFile, new TypeReference<ArrayList<TEEquipmentDescription_AddInstallCPRecord>>(){});
		for (TEEquipmentDescription_AddInstallCPRecord record: objList) 
		{
			TEEquipmentDescription.AddInstallCPRecord(record.getNeType(), record.getShelfType(), record.getCpType(), record.getCpOccupySlots());
		}
		
		return bResult;
	}
	
	/**
	 * Uses the same NE type, shelf type and cp type keys as the install record loader just before
	 * it, but carries a slot list for default installation; it runs after that loader in
	 * loadPnpData.
	 */
	boolean load_data_json_AddDefaultInstallCPsRecords() throws JsonParseException, JsonMappingException, IOException {
		boolean bResult = true;
		
		String strJsonFileName = strPnpRoot + "TEEquipmentDescription_AddDefaultInstallCPsRecords.json";
		File jsonFile = new File(strJsonFileName);
		if ( !(jsonFile.isFile()) )
		{
			TELogFactory.getNormalLogger().error(strJsonFileName + " is not valid file");
			return false;
		}
		
		ObjectMapper mapper = new ObjectMapper();
		ArrayList<TEEquipmentDescription_AddDefaultInstallCPsRecords> objList = mapper.readValue(jsonFile, new TypeReference<ArrayList<TEEquipmentDescription_AddDefaultInstallCPsRecords>>(){});
		for (TEEquipmentDescription_AddDefaultInstallCPsRecords record: objList) 
		{
			TEEquipmentDescription.AddDefaultInstallCPsRecords(record.getNeType(), record.getShelfType(), record.getCpType(), record.getSlotList());
		}
		
		return bResult;
	}	

	/**
	 * Moves from equipment data to ConfigmodelStaticDataMgr: each element pairs NE info with its
	 * list of function attribute descriptions.
	 */
	boolean load_data_json_AddNeAttrDescript() throws JsonParseException, JsonMappingException, IOException {
		boolean bResult = true;
		
		String strJsonFileName = strPnpRoot + "ConfigmodelStaticDataMgr_AddNeAttrDescript.json";
		File jsonFile = new File(strJsonFileName);
		if ( !(jsonFile.isFile()) )
		{
			TELogFactory.getNormalLogger().error(strJsonFileName + " is not valid file");
			return false;
		}
		
		ObjectMapper mapper = new ObjectMapper();
		ArrayList<ConfigmodelStaticDataMgr_AddNeAttrDescript> objList = mapper.readValue(jsonFile, new TypeReference<ArrayList<ConfigmodelStaticDataMgr_AddNeAttrDescript>>(){});
		for (ConfigmodelStaticDataMgr_AddNeAttrDescript record: objList) 
		{
			ConfigmodelStaticDataMgr.AddNeAttrDescript(record.getNeInfo(), record.getLstFuncAttrDesc());
		}
		
		return bResult;
	}
	
	/**
	 * Runs directly after the NE attribute descriptions and passes the same kind of NE info key,
	 * this time with a function list.
	 */
	boolean load_data_json_AddNeAttrInfo() throws JsonParseException, JsonMappingException, IOException {
		boolean bResult = true;
		
		String strJsonFileName = strPnpRoot + "ConfigmodelStaticDataMgr_AddNeAttrInfo.json";
		File jsonFile = new File(strJsonFileName);
		if ( !(jsonFile.isFile()) )
		{
			TELogFactory.getNormalLogger().error(strJsonFileName + " is not valid file");
			return false;
		}
		
		ObjectMapper mapper = new ObjectMapper();
		ArrayList<ConfigmodelStaticDataMgr_AddNeAttrInfo> objList = mapper.readValue(jsonFile, new TypeReference<ArrayList<ConfigmodelStaticDataMgr_AddNeAttrInfo>>(){});
		for (ConfigmodelStaticDataMgr_AddNeAttrInfo record: objList) 
		{
			ConfigmodelStaticDataMgr.AddNeAttrInfo(record.getNeInfo(), record.getLstFunction());
		}
		
		return bResult;
	}
	
	/**
	 * Each element maps an attribute ID to a range object for
	 * TEValueRangeMgr.addValueRangeConditions, whose name starts with a lower-case add.
	 */
	boolean load_data_json_AddValueRangeConditions() throws JsonParseException, JsonMappingException, IOException {
		boolean bResult = true;
		
		String strJsonFileName = strPnpRoot + "TEValueRangeMgr_addValueRangeConditions.json";
		File jsonFile = new File(strJsonFileName);
		if ( !(jsonFile.isFile()) )
		{
			TELogFactory.getNormalLogger().error(strJsonFileName + " is not valid file");
			return false;
		}
		
		ObjectMapper mapper = new ObjectMapper();
		ArrayList<TEValueRangeMgr_addValueRangeConditions> objList = mapper.readValue(jsonFile, new TypeReference<ArrayList<TEValueRangeMgr_addValueRangeConditions>>(){});
		for (TEValueRangeMgr_addValueRangeConditions record: objList) 
		{
			TEValueRangeMgr.addValueRangeConditions(record.getAttrId(), record.getObjRange());
		}
		
		return bResult;
	}
	
	/**
	 * Each element contributes only a cp type, registered through
	 * TECircuitPackDescription.AddVrpUSpSharedPnpBoard.
	 */
	boolean load_data_json_AddVrpUSpSharedPnpBoard() throws JsonParseException, JsonMappingException, IOException {
		boolean bResult = true;
		
		String strJsonFileName = strPnpRoot + "TECircuitPackDescription_AddVrpUSpSharedPnpBoard.json";
		File jsonFile = new File(strJsonFileName);
		if ( !(jsonFile.isFile()) )
		{
			TELogFactory.getNormalLogger().error(strJsonFileName + " is not valid file");
			return false;
		}
		
		ObjectMapper mapper = new ObjectMapper();
		ArrayList<TECircuitPackDescription_AddVrpUSpSharedPnpBoard> objList = mapper.readValue(jsonFile, new TypeReference<ArrayList<TECircuitPackDescription_AddVrpUSpSharedPnpBoard>>(){});
		for (TECircuitPackDescription_AddVrpUSpSharedPnpBoard record: objList) 
		{
			TECircuitPackDescription.AddVrpUSpSharedPnpBoard(record.getCpType());
		}
		
		return bResult;
	}
	
	/**
	 * The file name uses a lower-case addMCASupportBoard while the method name uses
	 * AddMCASupportBoard; on a case-sensitive file system the file must match the lower-case
	 * spelling exactly or this step logs and returns false.
	 */
	boolean load_data_json_AddMCASupportBoard() throws JsonParseException, JsonMappingException, IOException {
		boolean bResult = true;
		
		String strJsonFileName = strPnpRoot + "TECircuitPackDescription_addMCASupportBoard.json";
		File jsonFile = new File(strJsonFileName);
		if ( !(jsonFile.isFile()) )
		{
			TELogFactory.getNormalLogger().error(strJsonFileName + " is not valid file");
			return false;
		}
		
		ObjectMapper mapper = new ObjectMapper();
		ArrayList<TECircuitPackDescription_AddMCASupportBoard> objList = mapper.readValue(jsonFile, new TypeReference<ArrayList<TECircuitPackDescription_AddMCASupportBoard>>(){});
		for (TECircuitPackDescription_AddMCASupportBoard record: objList) 
		{
			TECircuitPackDescription.addMCASupportBoard(record.getCpType());
		}
		
		return bResult;
	}
	
	/**
	 * Reads the file ending in AddCPRecord0.json, not AddCPRecord.json, and passes each element's
	 * sdRecord to TECircuitPackDescription.AddCPRecord0.
	 */
	boolean load_data_json_AddCPRecord() throws JsonParseException, JsonMappingException, IOException {
		boolean bResult = true;
		
		String strJsonFileName = strPnpRoot + "TECircuitPackDescription_AddCPRecord0.json";
		File jsonFile = new File(strJsonFileName);
		if ( !(jsonFile.isFile()) )
		{
			TELogFactory.getNormalLogger().error(strJsonFileName + " is not valid file");
			return false;
		}
		
		ObjectMapper mapper = new ObjectMapper();
		ArrayList<TECircuitPackDescription_AddCPRecord0> objList = mapper.readValue(jsonFile, new TypeReference<ArrayList<TECircuitPackDescription_AddCPRecord0>>(){});
		for (TECircuitPackDescription_AddCPRecord0 record: objList) 
		{
			TECircuitPackDescription.AddCPRecord0(record.getSdRecord());
		}
		
		return bResult;
	}
	
	/**
	 * Returns false with a log entry when TESimuBrdInfoMgr_AddBrdDetailInfo.json is not a regular
	 * file and true otherwise; it opens no file and declares no checked exception.
	 */
	boolean load_data_json_AddBrdDetailInfo() {
		boolean bResult = true;
		
		String strJsonFileName = strPnpRoot + "TESimuBrdInfoMgr_AddBrdDetailInfo.json";
		File jsonFile = new File(strJsonFileName);
		if ( !(jsonFile.isFile()) )
		{
			TELogFactory.getNormalLogger().error(strJsonFileName + " is not valid file");
			return false;
		}
		
		return bResult;
	}
	
	/**
	 * The only loader that reaches its target through SDXMLInterpreterMgr.getInstance() instead of
	 * a static call; getInstance is called once per element, and each element passes a full board
	 * name and a cp type to addMacorValue.
	 */
	boolean load_data_json_AddMacroValue() throws JsonParseException, JsonMappingException, IOException {
		boolean bResult = true;
		
		String strJsonFileName = strPnpRoot + "SDXMLInterpreterMgr_AddMacroValue.json";
		File jsonFile = new File(strJsonFileName);
		if ( !(jsonFile.isFile()) )
		{
			TELogFactory.getNormalLogger().error(strJsonFileName + " is not valid file");
			return false;
		}
		
		ObjectMapper mapper = new ObjectMapper();
		ArrayList<SDXMLInterpreterMgr_AddMacroValue> objList = mapper.readValue(jsonFile, new TypeReference<ArrayList<SDXMLInterpreterMgr_AddMacroValue>>(){});
		for (SDXMLInterpreterMgr_AddMacroValue record: objList) 
		{
			SDXMLInterpreterMgr.getInstance().addMacorValue(record.getBoardFullName(), record.getCpType());
		}
		
		return bResult;
	}
	
	/**
	 * The cp-level counterpart of the NE-level MO count loader: each element gives a cp type, MO
	 * name and MO count for TECircuitPackDescription.AddCPMOCount.
	 */
	boolean load_data_json_AddCPMOCount() throws JsonParseException, JsonMappingException, IOException {
		boolean bResult = true;
		
		String strJsonFileName = strPnpRoot + "TECircuitPackDescription_AddCPMOCount.json";
		File jsonFile = new File(strJsonFileName);
		if ( !(jsonFile.isFile()) )
		{
			TELogFactory.getNormalLogger().error(strJsonFileName + " is not valid file");
			return false;
		}
		
		ObjectMapper mapper = new ObjectMapper();
		ArrayList<TECircuitPackDescription_AddCPMOCount> objList = mapper.readValue(jsonFile, new TypeReference<ArrayList<TECircuitPackDescription_AddCPMOCount>>(){});
		for (TECircuitPackDescription_AddCPMOCount record: objList) 
		{
			TECircuitPackDescription.AddCPMOCount(record.getCpType(), record.getMOName(), record.getMOCount());
		}
		
		return bResult;
	}

	/**
	 * Each element lists the modes one cp type supports, passed as a whole list to
	 * TECircuitPackDescription.AddCPSupportModeList.
	 */
	boolean load_data_json_AddCPSupportModeList() throws JsonParseException, JsonMappingException, IOException {
		boolean bResult = true;
		
		String strJsonFileName = strPnpRoot + "TECircuitPackDescription_AddCPSupportModeList.json";
		File jsonFile = new File(strJsonFileName);
		if ( !(jsonFile.isFile()) )
		{
			TELogFactory.getNormalLogger().error(strJsonFileName + " is not valid file");
			return false;
		}
		
		ObjectMapper mapper = new ObjectMapper();
		ArrayList<TECircuitPackDescription_AddCPSupportModeList> objList = mapper.readValue(jsonFile, new TypeReference<ArrayList<TECircuitPackDescription_AddCPSupportModeList>>(){});
		for (TECircuitPackDescription_AddCPSupportModeList record: objList) 
		{
			TECircuitPackDescription.AddCPSupportModeList(record.getCpType(), record.getModeList());
		}
		
		return bResult;
	}
	
	/**
	 * Keys each element by its newCPTypeEX value rather than a plain cp type and passes its
	 * intNMAttrs to TEGnlCpAttrMgr.AddCPAttr.
	 */
	boolean load_data_json_AddCPAttr() throws JsonParseException, JsonMappingException, IOException {
		boolean bResult = true;
		
		String strJsonFileName = strPnpRoot + "TEGnlCpAttrMgr_AddCPAttr.json";
		File jsonFile = new File(strJsonFileName);
		if ( !(jsonFile.isFile()) )
		{
			TELogFactory.getNormalLogger().error(strJsonFileName + " is not valid file");
			return false;
		}
		
		ObjectMapper mapper = new ObjectMapper();
		ArrayList<TEGnlCpAttrMgr_AddCPAttr> objList = mapper.readValue(jsonFile, new TypeReference<ArrayList<TEGnlCpAttrMgr_AddCPAttr>>(){});
		for (TEGnlCpAttrMgr_AddCPAttr record: objList) 
		{
			TEGnlCpAttrMgr.AddCPAttr(record.getNewCPTypeEX(), record.getIntNMAttrs());
		}
		
		return bResult;
	}	
	
	/**
	 * Each element of TEGnlPortAttrMgr_AddAttrItem.json gives NE type, newCPTypeEX and a tpAttr,
	 * passed in that order.
	 */
	boolean load_data_json_AddAttrItem() throws JsonParseException, JsonMappingException, IOException {
		boolean bResult = true;
		
		String strJsonFileName = strPnpRoot + "TEGnlPortAttrMgr_AddAttrItem.json";
		File jsonFile = new File(strJsonFileName);
		if ( !(jsonFile.isFile()) )
		{
			TELogFactory.getNormalLogger().error(strJsonFileName + " is not valid file");
			return false;
		}
		
		ObjectMapper mapper = new ObjectMapper();
		ArrayList<TEGnlPortAttrMgr_AddAttrItem> objList = mapper.readValue(jsonFile, new TypeReference<ArrayList<TEGnlPortAttrMgr_AddAttrItem>>(){});
		for (TEGnlPortAttrMgr_AddAttrItem record: objList) 
		{
			TEGnlPortAttrMgr.AddAttrItem(record.getNeType(), record.getNewCPTypeEX(), record.getTpAttr());
		}
		
		return bResult;
	}
	
	/**
	 * Each element carries one attribute description for TEGnlAttrMgr.AddAttrDesc, with no cp or
	 * NE key alongside it.
	 */
	boolean load_data_json_AddAttrDesc() throws JsonParseException, JsonMappingException, IOException {
		boolean bResult = true;
		
		String strJsonFileName = strPnpRoot + "TEGnlAttrMgr_AddAttrDesc.json";
		File jsonFile = new File(strJsonFileName);
		if ( !(jsonFile.isFile()) )
		{
			TELogFactory.getNormalLogger().error(strJsonFileName + " is not valid file");
			return false;
		}
		
		ObjectMapper mapper = new ObjectMapper();
		ArrayList<TEGnlAttrMgr_AddAttrDesc> objList = mapper.readValue(jsonFile, new TypeReference<ArrayList<TEGnlAttrMgr_AddAttrDesc>>(){});
		for (TEGnlAttrMgr_AddAttrDesc record: objList) 
		{
			TEGnlAttrMgr.AddAttrDesc(record.getAttrDesc());
		}
		
		return bResult;
	}
	
	/**
	 * Returns false with a log entry when TECircuitPackDescription_AddCPPysicalRecord.json is not
	 * a regular file and true otherwise; no content is read.
	 */
	boolean load_data_json_AddCPPysicalRecord(){
		boolean bResult = true;
		
		String strJsonFileName = strPnpRoot + "TECircuitPackDescription_AddCPPysicalRecord.json";
		File jsonFile = new File(strJsonFileName);
		if ( !(jsonFile.isFile()) )
		{
			TELogFactory.getNormalLogger().error(strJsonFileName + " is not valid file");
			return false;
		}
		
		return bResult;
	}
	
	/**
	 * Sets a model type per cp type; in loadPnpData it runs after the cp records and before the
	 * physical port, port mode and port records.
	 */
	boolean load_data_json_SetCPModelType() throws JsonParseException, JsonMappingException, IOException{
		boolean bResult = true;
		
		String strJsonFileName = strPnpRoot + "TECircuitPackDescription_SetCPModelType.json";
		File jsonFile = new File(strJsonFileName);
		if ( !(jsonFile.isFile()) )
		{
			TELogFactory.getNormalLogger().error(strJsonFileName + " is not valid file");
			return false;
		}
		
		ObjectMapper mapper = new ObjectMapper();
		ArrayList<TECircuitPackDescription_SetCPModelType> objList = mapper.readValue(jsonFile, new TypeReference<ArrayList<TECircuitPackDescription_SetCPModelType>>(){});
		for (TECircuitPackDescription_SetCPModelType record: objList) 
		{
			TECircuitPackDescription.SetCPModelType(record.getCpType(), record.getCpMode());
		}
		
		return bResult;
	}
	
	/**
	 * Each element gives a cp type and its physical port list for
	 * TECircuitPackDescription.AddCPPysicalPortRecord.
	 */
	boolean load_data_json_AddCPPysicalPortRecord() throws JsonParseException, JsonMappingException, IOException{
		boolean bResult = true;
		
		String strJsonFileName = strPnpRoot + "TECircuitPackDescription_AddCPPysicalPortRecord.json";
		File jsonFile = new File(strJsonFileName);
		if ( !(jsonFile.isFile()) )
		{
			TELogFactory.getNormalLogger().error(strJsonFileName + " is not valid file");
			return false;
		}
		
		ObjectMapper mapper = new ObjectMapper();
		ArrayList<TECircuitPackDescription_AddCPPysicalPortRecord> objList = mapper.readValue(jsonFile, new TypeReference<ArrayList<TECircuitPackDescription_AddCPPysicalPortRecord>>(){});
		for (TECircuitPackDescription_AddCPPysicalPortRecord record: objList) 
		{
			TECircuitPackDescription.AddCPPysicalPortRecord(record.getCpType(), record.getPhysicalPortList());
		}
		return bResult;
	}
	
	/**
	 * Keyed by cpEX rather than cpType, like the other port-mode-based loaders below; each element
	 * passes a port mode description.
	 */
	boolean load_data_json_AddPortMode() throws JsonParseException, JsonMappingException, IOException{
		boolean bResult = true;
		
		String strJsonFileName = strPnpRoot + "TECircuitPackDescription_AddPortMode.json";
		File jsonFile = new File(strJsonFileName);
		if ( !(jsonFile.isFile()) )
		{
			TELogFactory.getNormalLogger().error(strJsonFileName + " is not valid file");
			return false;
		}
		
		ObjectMapper mapper = new ObjectMapper();
		ArrayList<TECircuitPackDescription_AddPortMode> objList = mapper.readValue(jsonFile, new TypeReference<ArrayList<TECircuitPackDescription_AddPortMode>>(){});
		for (TECircuitPackDescription_AddPortMode record: objList) 
		{
			TECircuitPackDescription.AddPortMode(record.getCpEX(), record.getPortModeDesc());
		}
		return bResult;
	}
	
	/**
	 * Each simple port record is addressed by cpEX, port ID and port mode, the same three-part key
	 * used by the port static attribute, port service and ODUk mapping range loaders.
	 */
	boolean load_data_json_AddSimplePortRecord() throws JsonParseException, JsonMappingException, IOException{
		boolean bResult = true;
		
		String strJsonFileName = strPnpRoot + "TECircuitPackDescription_AddSimplePortRecord.json";
		File jsonFile = new File(strJsonFileName);
		if ( !(jsonFile.isFile()) )
		{
			TELogFactory.getNormalLogger().error(strJsonFileName + " is not valid file");
			return false;
		}
		
		ObjectMapper mapper = new ObjectMapper();
		ArrayList<TECircuitPackDescription_AddSimplePortRecord> objList = mapper.readValue(jsonFile, new TypeReference<ArrayList<TECircuitPackDescription_AddSimplePortRecord>>(){});
		for (TECircuitPackDescription_AddSimplePortRecord record: objList) 
		{
			TECircuitPackDescription.AddSimplePortRecord(record.getCpEX(), record.getPortID(), record.getPortMode(), record.getSimplePortParaRecord());
		}
		
		return bResult;
	}
	
	/**
	 * Reads install-time port definitions, each covering a list of port IDs of one type for one cp
	 * type.
	 */
	boolean load_data_json_AddInstallCPPort() throws JsonParseException, JsonMappingException, IOException{
		boolean bResult = true;
		
		String strJsonFileName = strPnpRoot + "TECircuitPackDescription_AddInstallCPPort.json";
		File jsonFile = new File(strJsonFileName);
		if ( !(jsonFile.isFile()) )
		{
			TELogFactory.getNormalLogger().error(strJsonFileName + " is not valid file");
			return false;
		}
		
		ObjectMapper mapper = new ObjectMapper();
		ArrayList<TECircuitPackDescription_AddInstallCPPort> objList = mapper.readValue(jsonFile, new TypeReference<ArrayList<TECircuitPackDescription_AddInstallCPPort>>(){});
		for (TECircuitPackDescription_AddInstallCPPort record: objList) 
		{
			// Nine values are passed by position, so the getter order has to match the parameter
			// order of AddInstallCPPort: cp type, port type, sub FB group, port level, port ID
			// list, signal type, usage, dyn type, cp mode. The iSubFBGroup getter is spelled
			// getiSubFBGroup.
			TECircuitPackDescription.AddInstallCPPort(
					record.getCpType(),
					record.getPortType(),
					record.getiSubFBGroup(),
					record.getPortLevel(),
					record.getPortIDList(),
					record.getSignalType(),
					record.getPortUsage(),
					record.getDynType(),
					record.getCpMode());
		}
		
		return bResult;
	}
	/**
	 * Reads addible port definitions, one port ID per element, with a dependent port ID, a virtual
	 * port flag and an offset ID beyond the fields the install port loader uses.
	 */
	boolean load_data_json_AddAddiblePort() throws JsonParseException, JsonMappingException, IOException{
		boolean bResult = true;
		
		String strJsonFileName = strPnpRoot + "TECircuitPackDescription_AddAddiblePort.json";
		File jsonFile = new File(strJsonFileName);
		if ( !(jsonFile.isFile()) )
		{
			TELogFactory.getNormalLogger().error(strJsonFileName + " is not valid file");
			return false;
		}
		
		ObjectMapper mapper = new ObjectMapper();
		ArrayList<TECircuitPackDescription_AddAddiblePort> objList = mapper.readValue(jsonFile, new TypeReference<ArrayList<TECircuitPackDescription_AddAddiblePort>>(){});
		for (TECircuitPackDescription_AddAddiblePort record: objList) 
		{
			// Twelve values are passed by position. The signal type is cast to short at the call;
			// if its getter returns a wider integer type, only the low 16 bits are kept, so 40000
			// would arrive as -25536, while values from -32768 to 32767 pass unchanged.
			TECircuitPackDescription.AddAddiblePort(
					record.getCpType(),
					record.getPortID(),
					record.getPortType(),
					record.getiSubFBGroup(),
					record.getPortLevel(),
					(short)(record.getSignalType()),
					record.getPortUsage(),
					record.getDynType(),
					record.getCpMode(),
					record.getDependPortID(),
					record.getIsVirPort(),
					record.getOffsetID());
		}
		
		return bResult;
	}
	/**
	 * Same shape as the addible port loader without the dependent port ID: eleven positional
	 * values, the signal type passed with no cast, and the virtual port flag read through
	 * isVirPort instead of getIsVirPort.
	 */
	boolean load_data_json_AddAddibleDefaultPort() throws JsonParseException, JsonMappingException, IOException{
		boolean bResult = true;
		
		String strJsonFileName = strPnpRoot + "TECircuitPackDescription_AddAddibleDefaultPort.json";
		File jsonFile = new File(strJsonFileName);
		if ( !(jsonFile.isFile()) )
		{
			TELogFactory.getNormalLogger().error(strJsonFileName + " is not valid file");
			return false;
		}
		
		ObjectMapper mapper = new ObjectMapper();
		ArrayList<TECircuitPackDescription_AddAddibleDefaultPort> objList = mapper.readValue(jsonFile, new TypeReference<ArrayList<TECircuitPackDescription_AddAddibleDefaultPort>>(){});
		for (TECircuitPackDescription_AddAddibleDefaultPort record: objList) 
		{
			TECircuitPackDescription.AddAddibleDefaultPort(
					record.getCpType(),
					record.getPortID(),
					record.getPortType(),
					record.getiSubFBGroup(),
					record.getPortLevel(),
					record.getSignalType(),
					record.getPortUsage(),
					record.getDynType(),
					record.getCpMode(),
					record.isVirPort(),
					record.getOffsetID());
		}
		
		return bResult;
	}
	/**
	 * Each element attaches a port parameter record to a cp type and port ID, with the cp mode
	 * passed last.
	 */
	boolean load_data_json_AddCPPortPara() throws JsonParseException, JsonMappingException, IOException{
		boolean bResult = true;
		
		String strJsonFileName = strPnpRoot + "TECircuitPackDescription_AddCPPortPara.json";
		File jsonFile = new File(strJsonFileName);
		if ( !(jsonFile.isFile()) )
		{
			TELogFactory.getNormalLogger().error(strJsonFileName + " is not valid file");
			return false;
		}
		
		ObjectMapper mapper = new ObjectMapper();
		ArrayList<TECircuitPackDescription_AddCPPortPara> objList = mapper.readValue(jsonFile, new TypeReference<ArrayList<TECircuitPackDescription_AddCPPortPara>>(){});
		for (TECircuitPackDescription_AddCPPortPara record: objList) 
		{
			TECircuitPackDescription.AddCPPortPara(record.getCpType(), record.getPortID(), record.getPortParaRecord(), record.getCpMode());
		}
		
		return bResult;
	}
	/**
	 * Each element attaches a port configuration to the cpEX, port ID and port mode key.
	 */
	boolean load_data_json_AddPortStaticAttr() throws JsonParseException, JsonMappingException, IOException{
		boolean bResult = true;
		
		String strJsonFileName = strPnpRoot + "TECircuitPackDescription_AddPortStaticAttr.json";
		File jsonFile = new File(strJsonFileName);
		if ( !(jsonFile.isFile()) )
		{
			TELogFactory.getNormalLogger().error(strJsonFileName + " is not valid file");
			return false;
		}
		
		ObjectMapper mapper = new ObjectMapper();
		ArrayList<TECircuitPackDescription_AddPortStaticAttr> objList = mapper.readValue(jsonFile, new TypeReference<ArrayList<TECircuitPackDescription_AddPortStaticAttr>>(){});
		for (TECircuitPackDescription_AddPortStaticAttr record: objList) 
		{
			TECircuitPackDescription.AddPortStaticAttr(record.getCpEX(), record.getPortID(), record.getPortMode(), record.getPortCfg());
		}
		
		return bResult;
	}
	/**
	 * Each element attaches a port service value to the cpEX, port ID and port mode key.
	 */
	boolean load_data_json_AddPortService() throws JsonParseException, JsonMappingException, IOException{
		boolean bResult = true;
		
		String strJsonFileName = strPnpRoot + "TECircuitPackDescription_AddPortService.json";
		File jsonFile = new File(strJsonFileName);
		if ( !(jsonFile.isFile()) )
		{
			TELogFactory.getNormalLogger().error(strJsonFileName + " is not valid file");
			return false;
		}
		
		ObjectMapper mapper = new ObjectMapper();
		ArrayList<TECircuitPackDescription_AddPortService> objList = mapper.readValue(jsonFile, new TypeReference<ArrayList<TECircuitPackDescription_AddPortService>>(){});
		for (TECircuitPackDescription_AddPortService record: objList) 
		{
			TECircuitPackDescription.AddPortService(record.getCpEX(), record.getPortID(), record.getPortMode(), record.getPortService());
		}
		
		return bResult;
	}
	
	/**
	 * Each element supplies a single cp physical record, registered through
	 * TECircuitPackDescription.AddCPDomainRecord.
	 */
	boolean load_data_json_AddCPDomainRecord() throws JsonParseException, JsonMappingException, IOException{
		boolean bResult = true;
		
		String strJsonFileName = strPnpRoot + "TECircuitPackDescription_AddCPDomainRecord.json";
		File jsonFile = new File(strJsonFileName);
		if ( !(jsonFile.isFile()) )
		{
			TELogFactory.getNormalLogger().error(strJsonFileName + " is not valid file");
			return false;
		}
		
		ObjectMapper mapper = new ObjectMapper();
		ArrayList<TECircuitPackDescription_AddCPDomainRecord> objList = mapper.readValue(jsonFile, new TypeReference<ArrayList<TECircuitPackDescription_AddCPDomainRecord>>(){});
		for (TECircuitPackDescription_AddCPDomainRecord record: objList) 
		{
			TECircuitPackDescription.AddCPDomainRecord(record.getCpPhyRecord());
		}
		
		return bResult;
	}
	
	/**
	 * Each element gives a cp type, a sub slot, the list of sub cp types allowed there and a start
	 * port, passed in that order.
	 */
	boolean load_data_json_AddSubCPPort() throws JsonParseException, JsonMappingException, IOException{
		boolean bResult = true;
		
		String strJsonFileName = strPnpRoot + "TECircuitPackDescription_AddSubCPPort.json";
		File jsonFile = new File(strJsonFileName);
		if ( !(jsonFile.isFile()) )
		{
			TELogFactory.getNormalLogger().error(strJsonFileName + " is not valid file");
			return false;
		}
		
		ObjectMapper mapper = new ObjectMapper();
		ArrayList<TECircuitPackDescription_AddSubCPPort> objList = mapper.readValue(jsonFile, new TypeReference<ArrayList<TECircuitPackDescription_AddSubCPPort>>(){});
		for (TECircuitPackDescription_AddSubCPPort record: objList) 
		{
			TECircuitPackDescription.AddSubCPPort(record.getCpType(), record.getSubSlot(), record.getSubCPTypeList(), record.getStartPort());
		}
		
		return bResult;
	}
	/**
	 * Each element attaches an ODUk mapping range to the cpEX, port ID and port mode key.
	 */
	boolean load_data_json_AddODUkMappingRange() throws JsonParseException, JsonMappingException, IOException{
		boolean bResult = true;
		
		String strJsonFileName = strPnpRoot + "TECircuitPackDescription_AddODUkMappingRange.json";
		File jsonFile = new File(strJsonFileName);
		if ( !(jsonFile.isFile()) )
		{
			TELogFactory.getNormalLogger().error(strJsonFileName + " is not valid file");
			return false;
		}
		
		ObjectMapper mapper = new ObjectMapper();
		ArrayList<TECircuitPackDescription_AddODUkMappingRange> objList = mapper.readValue(jsonFile, new TypeReference<ArrayList<TECircuitPackDescription_AddODUkMappingRange>>(){});
		for (TECircuitPackDescription_AddODUkMappingRange record: objList) 
		{
			TECircuitPackDescription.AddODUkMappingRange(record.getCpEX(), record.getPortID(), record.getPortMode(), record.getODUkMappingRange());
		}
		
		return bResult;
	}
	/**
	 * The file name starts with lower-case addPortPathModelRecords, unlike the method name; each
	 * element passes a cp type and its port paths to addPortPathModelRecords.
	 */
	boolean load_data_json_AddPortPathModelRecords() throws JsonParseException, JsonMappingException, IOException{
		boolean bResult = true;
		
		String strJsonFileName = strPnpRoot + "TECircuitPackDescription_addPortPathModelRecords.json";
		File jsonFile = new File(strJsonFileName);
		if ( !(jsonFile.isFile()) )
		{
			TELogFactory.getNormalLogger().error(strJsonFileName + " is not valid file");
			return false;
		}
		
		ObjectMapper mapper = new ObjectMapper();
		ArrayList<TECircuitPackDescription_AddPortPathModelRecords> objList = mapper.readValue(jsonFile, new TypeReference<ArrayList<TECircuitPackDescription_AddPortPathModelRecords>>(){});
		for (TECircuitPackDescription_AddPortPathModelRecords record: objList) 
		{
			TECircuitPackDescription.addPortPathModelRecords(record.getCpType(), record.getPortPaths());
		}
		
		return bResult;
	}
	
	/**
	 * Back to ConfigmodelStaticDataMgr at cp level: each element pairs its ne_cp_info value with a
	 * function list.
	 */
	boolean load_data_json_AddCpAttrInfo()  throws JsonParseException, JsonMappingException, IOException{
		boolean bResult = true;
		
		String strJsonFileName = strPnpRoot + "ConfigmodelStaticDataMgr_AddCpAttrInfo.json";
		File jsonFile = new File(strJsonFileName);
		if ( !(jsonFile.isFile()) )
		{
			TELogFactory.getNormalLogger().error(strJsonFileName + " is not valid file");
			return false;
		}
		
		ObjectMapper mapper = new ObjectMapper();
		ArrayList<ConfigmodelStaticDataMgr_AddCpAttrInfo> objList = mapper.readValue(jsonFile, new TypeReference<ArrayList<ConfigmodelStaticDataMgr_AddCpAttrInfo>>(){});
		for (ConfigmodelStaticDataMgr_AddCpAttrInfo record: objList) 
		{
			ConfigmodelStaticDataMgr.AddCpAttrInfo(record.getNe_cp_info(), record.getLstFunction());
		}
			
		return bResult;
	}
	
	/**
	 * Although it reads a TEEquipmentDescription file, it is keyed by cp type and passes each
	 * element's xcs to AddDynXCInfo; it runs between the two cp attribute loaders.
	 */
	boolean load_data_json_AddDynXCInfo()  throws JsonParseException, JsonMappingException, IOException{
		boolean bResult = true;
		
		String strJsonFileName = strPnpRoot + "TEEquipmentDescription_AddDynXCInfo.json";
		File jsonFile = new File(strJsonFileName);
		if ( !(jsonFile.isFile()) )
		{
			TELogFactory.getNormalLogger().error(strJsonFileName + " is not valid file");
			return false;
		}
		
		ObjectMapper mapper = new ObjectMapper();
		ArrayList<TEEquipmentDescription_AddDynXCInfo> objList = mapper.readValue(jsonFile, new TypeReference<ArrayList<TEEquipmentDescription_AddDynXCInfo>>(){});
		for (TEEquipmentDescription_AddDynXCInfo record: objList) 
		{
			TEEquipmentDescription.AddDynXCInfo(record.getCpType(), record.getXcs());
		}
		
		return bResult;
	}
	
	/**
	 * Pairs each ne_cp_info value with a list of attribute descriptions, the cp-level counterpart
	 * of the NE attribute description loader.
	 */
	boolean load_data_json_AddCpAttrDescript() throws JsonParseException, JsonMappingException, IOException{
		boolean bResult = true;
		
		String strJsonFileName = strPnpRoot + "ConfigmodelStaticDataMgr_AddCpAttrDescript.json";
		File jsonFile = new File(strJsonFileName);
		if ( !(jsonFile.isFile()) )
		{
			TELogFactory.getNormalLogger().error(strJsonFileName + " is not valid file");
			return false;
		}
		
		ObjectMapper mapper = new ObjectMapper();
		ArrayList<ConfigmodelStaticDataMgr_AddCpAttrDescript> objList = mapper.readValue(jsonFile, new TypeReference<ArrayList<ConfigmodelStaticDataMgr_AddCpAttrDescript>>(){});
		for (ConfigmodelStaticDataMgr_AddCpAttrDescript record: objList) 
		{
			ConfigmodelStaticDataMgr.AddCpAttrDescript(record.getNe_cp_info(), record.getLstAttrDescrip());
		}
		
		return bResult;
	}
			
	/**
	 * The file name starts with lower-case addOdukSpringBoardPort; each element passes a pg type,
	 * a cp type and port and path lists given as strings.
	 */
	boolean load_data_json_AddOdukSpringBoardPort()  throws JsonParseException, JsonMappingException, IOException{
		boolean bResult = true;
		
		String strJsonFileName = strPnpRoot + "TECircuitPackDescription_addOdukSpringBoardPort.json";
		File jsonFile = new File(strJsonFileName);
		if ( !(jsonFile.isFile()) )
		{
			TELogFactory.getNormalLogger().error(strJsonFileName + " is not valid file");
			return false;
		}
		
		ObjectMapper mapper = new ObjectMapper();
		ArrayList<TECircuitPackDescription_addOdukSpringBoardPort> objList = mapper.readValue(jsonFile, new TypeReference<ArrayList<TECircuitPackDescription_addOdukSpringBoardPort>>(){});
		for (TECircuitPackDescription_addOdukSpringBoardPort record: objList) 
		{
			TECircuitPackDescription.addOdukSpringBoardPort(record.getPgType(), record.getCpType(), record.getPortListStr(), record.getPathListStr());
		}
				
		return bResult;
	}
	
	/**
	 * Each element gives a cp type and the menu items registered for it.
	 */
	boolean load_data_json_AddMenuItem()  throws JsonParseException, JsonMappingException, IOException{
		boolean bResult = true;
		
		String strJsonFileName = strPnpRoot + "TECircuitPackDescription_AddMenuItem.json";
		File jsonFile = new File(strJsonFileName);
		if ( !(jsonFile.isFile()) )
		{
			TELogFactory.getNormalLogger().error(strJsonFileName + " is not valid file");
			return false;
		}
		
		ObjectMapper mapper = new ObjectMapper();
		ArrayList<TECircuitPackDescription_AddMenuItem> objList = mapper.readValue(jsonFile, new TypeReference<ArrayList<TECircuitPackDescription_AddMenuItem>>(){});
		for (TECircuitPackDescription_AddMenuItem record: objList) 
		{
			TECircuitPackDescription.AddMenuItem(record.getCpType(), record.getItems());
		}		
		return bResult;
	}
	
	/**
	 * Starts the alarm data group; the file name starts with lower-case addDecouplingAlarmData.
	 */
	boolean load_data_json_AddDecouplingAlarmData()  throws JsonParseException, JsonMappingException, IOException{
		boolean bResult = true;
		
		String strJsonFileName = strPnpRoot + "TEAlmDefaultValue_addDecouplingAlarmData.json";
		File jsonFile = new File(strJsonFileName);
		if ( !(jsonFile.isFile()) )
		{
			TELogFactory.getNormalLogger().error(strJsonFileName + " is not valid file");
			return false;
		}
		
		
		ObjectMapper mapper = new ObjectMapper();
		ArrayList<TEAlmDefaultValue_addDecouplingAlarmData> objList = mapper.readValue(jsonFile, new TypeReference<ArrayList<TEAlmDefaultValue_addDecouplingAlarmData>>(){});
		for (TEAlmDefaultValue_addDecouplingAlarmData record: objList) 
		{
			// Six values are passed per element: cp type, port list, path list, aeid, object type
			// and FB type.
			TEAlmDefaultValue.addDecouplingAlarmData(record.getCpType(), record.getPortList(), record.getPathList(), record.getAeid(), record.getObjType(), record.getFbType());
		}		
		return bResult;
	}	
	
	/**
	 * Returns false with a log entry when PtnNewObjectparser_AddMapObject.json is not a regular
	 * file and true otherwise; no content is read.
	 */
	boolean load_data_json_AddMapObject() {
		boolean bResult = true;
		
		String strJsonFileName = strPnpRoot + "PtnNewObjectparser_AddMapObject.json";
		File jsonFile = new File(strJsonFileName);
		if ( !(jsonFile.isFile()) )
		{
			TELogFactory.getNormalLogger().error(strJsonFileName + " is not valid file");
			return false;
		}
		
		return bResult;
	}	
	
	/**
	 * Returns false with a log entry when TEAlmDefaultValue_AddBoardSupportAlm.json is not a
	 * regular file and true otherwise; no content is read.
	 */
	boolean load_data_json_AddBoardSupportAlm() {
		boolean bResult = true;
		
		String strJsonFileName = strPnpRoot + "TEAlmDefaultValue_AddBoardSupportAlm.json";
		File jsonFile = new File(strJsonFileName);
		if ( !(jsonFile.isFile()) )
		{
			TELogFactory.getNormalLogger().error(strJsonFileName + " is not valid file");
			return false;
		}
		
		return bResult;
	}
	
	/**
	 * Returns false with a log entry when TEAlmDefaultValue_AddDecouplingCpVec.json is not a
	 * regular file and true otherwise; no content is read.
	 */
	boolean load_data_json_AddDecouplingCpVec() {
		boolean bResult = true;
		
		String strJsonFileName = strPnpRoot + "TEAlmDefaultValue_AddDecouplingCpVec.json";
		File jsonFile = new File(strJsonFileName);
		if ( !(jsonFile.isFile()) )
		{
			TELogFactory.getNormalLogger().error(strJsonFileName + " is not valid file");
			return false;
		}
		
		return bResult;
	}
	
	/**
	 * Each element carries one alarm function value for TEAlmDefaultValue.AddBoardSupportFunStr,
	 * with no separate cp type argument.
	 */
	boolean load_data_json_AddBoardSupportFunStr()  throws JsonParseException, JsonMappingException, IOException{
		boolean bResult = true;
		
		String strJsonFileName = strPnpRoot + "TEAlmDefaultValue_AddBoardSupportFunStr.json";
		File jsonFile = new File(strJsonFileName);
		if ( !(jsonFile.isFile()) )
		{
			TELogFactory.getNormalLogger().error(strJsonFileName + " is not valid file");
			return false;
		}
		
		ObjectMapper mapper = new ObjectMapper();
		ArrayList<TEAlmDefaultValue_AddBoardSupportFunStr> objList = mapper.readValue(jsonFile, new TypeReference<ArrayList<TEAlmDefaultValue_AddBoardSupportFunStr>>(){});
		for (TEAlmDefaultValue_AddBoardSupportFunStr record: objList) 
		{
			TEAlmDefaultValue.AddBoardSupportFunStr(record.getAlmFunc());
		}		
		return bResult;
	}		
	
	/**
	 * Each element gives a cp type and its list of insertable alarm records.
	 */
	boolean load_data_json_AddInsertableAlm()  throws JsonParseException, JsonMappingException, IOException{
		boolean bResult = true;
		
		String strJsonFileName = strPnpRoot + "TEAlmDefaultValue_AddInsertableAlm.json";
		File jsonFile = new File(strJsonFileName);
		if ( !(jsonFile.isFile()) )
		{
			TELogFactory.getNormalLogger().error(strJsonFileName + " is not valid file");
			return false;
		}
		
		ObjectMapper mapper = new ObjectMapper();
		ArrayList<TEAlmDefaultValue_AddInsertableAlm> objList = mapper.readValue(jsonFile, new TypeReference<ArrayList<TEAlmDefaultValue_AddInsertableAlm>>(){});
		for (TEAlmDefaultValue_AddInsertableAlm record: objList) 
		{
			TEAlmDefaultValue.AddInsertableAlm(record.getCpType(), record.getAlmInsertRecList());
		}		
		return bResult;
	}	
	
	/**
	 * Each element maps a cp type with port, path and peid lists to an object type for
	 * PtnNewObjectparser.AddPfmMapObject.
	 */
	boolean load_data_json_AddPfmMapObject()  throws JsonParseException, JsonMappingException, IOException{
		boolean bResult = true;
		
		String strJsonFileName = strPnpRoot + "PtnNewObjectparser_AddPfmMapObject.json";
		File jsonFile = new File(strJsonFileName);
		if ( !(jsonFile.isFile()) )
		{
			TELogFactory.getNormalLogger().error(strJsonFileName + " is not valid file");
			return false;
		}
		
		ObjectMapper mapper = new ObjectMapper();
		ArrayList<PtnNewObjectparser_AddPfmMapObject> objList = mapper.readValue(jsonFile, new TypeReference<ArrayList<PtnNewObjectparser_AddPfmMapObject>>(){});
		for (PtnNewObjectparser_AddPfmMapObject record: objList) 
		{
			// The object type is cast to short; if its getter returns a wider integer type, values
			// outside -32768 to 32767 wrap, for example 32768 arrives as -32768.
			PtnNewObjectparser.AddPfmMapObject(record.getCpType(), record.getPortlist(), record.getPathlist(), record.getPeidlist(), (short)(record.getObjType()));
		}		
		return bResult;
	}	
	
	/**
	 * Each element describes which FB events a cp type supports in one domain, with port and path
	 * ID lists and NE event IDs.
	 */
	boolean load_data_json_AddCpSupportCPFBEvent()  throws JsonParseException, JsonMappingException, IOException{
		boolean bResult = true;
		
		String strJsonFileName = strPnpRoot + "TEPfmBsStaticMgr_AddCpSupportCPFBEvent.json";
		File jsonFile = new File(strJsonFileName);
		if ( !(jsonFile.isFile()) )
		{
			TELogFactory.getNormalLogger().error(strJsonFileName + " is not valid file");
			return false;
		}
		
		ObjectMapper mapper = new ObjectMapper();
		ArrayList<TEPfmBsStaticMgr_AddCpSupportCPFBEvent> objList = mapper.readValue(jsonFile, new TypeReference<ArrayList<TEPfmBsStaticMgr_AddCpSupportCPFBEvent>>(){});
		for (TEPfmBsStaticMgr_AddCpSupportCPFBEvent record: objList) 
		{
			// Seven values are passed by position, ending with the object type cast to short in
			// the same way as the performance map loader.
			TEPfmBsStaticMgr.AddCpSupportCPFBEvent(record.getCpType(), record.getDomain(), record.getPortidlist(), record.getPathidlist(), record.getFbType(), record.getNeeventidlist(), (short)(record.getObjType()));
		}	
				
		return bResult;
	}	
	
	/**
	 * Each element carries one cp support function value for TEPfmBsStaticMgr.AddCPSupportFun.
	 */
	boolean load_data_json_AddCPSupportFun()  throws JsonParseException, JsonMappingException, IOException{
		boolean bResult = true;
		
		String strJsonFileName = strPnpRoot + "TEPfmBsStaticMgr_AddCPSupportFun.json";
		File jsonFile = new File(strJsonFileName);
		if ( !(jsonFile.isFile()) )
		{
			TELogFactory.getNormalLogger().error(strJsonFileName + " is not valid file");
			return false;
		}
		
		ObjectMapper mapper = new ObjectMapper();
		ArrayList<TEPfmBsStaticMgr_AddCPSupportFun> objList = mapper.readValue(jsonFile, new TypeReference<ArrayList<TEPfmBsStaticMgr_AddCPSupportFun>>(){});
		for (TEPfmBsStaticMgr_AddCPSupportFun record: objList) 
		{
			TEPfmBsStaticMgr.AddCPSupportFun(record.getCpSupportFunc());
		}		
		return bResult;
	}	
	
	/**
	 * Each element gives a cp type and the values passed to
	 * TERMONStaticDataMgr.AddCPPortRMONSupport.
	 */
	boolean load_data_json_AddCPPortRMONSupport()  throws JsonParseException, JsonMappingException, IOException{
		boolean bResult = true;
		
		String strJsonFileName = strPnpRoot + "TERMONStaticDataMgr_AddCPPortRMONSupport.json";
		File jsonFile = new File(strJsonFileName);
		if ( !(jsonFile.isFile()) )
		{
			TELogFactory.getNormalLogger().error(strJsonFileName + " is not valid file");
			return false;
		}
		
		ObjectMapper mapper = new ObjectMapper();
		ArrayList<TERMONStaticDataMgr_AddCPPortRMONSupport> objList = mapper.readValue(jsonFile, new TypeReference<ArrayList<TERMONStaticDataMgr_AddCPPortRMONSupport>>(){});
		for (TERMONStaticDataMgr_AddCPPortRMONSupport record: objList) 
		{
			TERMONStaticDataMgr.AddCPPortRMONSupport(record.getCpType(), record.getValues());
		}		
		return bResult;
	}	
	
	/**
	 * Returns false with a log entry when TERMONStaticDataMgr_AddCPSupportFBForLpRMON.json is not
	 * a regular file and true otherwise; no content is read.
	 */
	boolean load_data_json_AddCPSupportFBForLpRMON() {
		boolean bResult = true;
		
		String strJsonFileName = strPnpRoot + "TERMONStaticDataMgr_AddCPSupportFBForLpRMON.json";
		File jsonFile = new File(strJsonFileName);
		if ( !(jsonFile.isFile()) )
		{
			TELogFactory.getNormalLogger().error(strJsonFileName + " is not valid file");
			return false;
		}
		
		return bResult;
	}	
	
	/**
	 * Returns false with a log entry when TEVerAdapterInfoData_AddInterface.json is not a regular
	 * file and true otherwise; no content is read.
	 */
	boolean load_data_json_AddInterface() {
		boolean bResult = true;
		
		String strJsonFileName = strPnpRoot + "TEVerAdapterInfoData_AddInterface.json";
		File jsonFile = new File(strJsonFileName);
		if ( !(jsonFile.isFile()) )
		{
			TELogFactory.getNormalLogger().error(strJsonFileName + " is not valid file");
			return false;
		}
		
		return bResult;
	}	
	
	/**
	 * Returns true without building a path or checking any file.
	 */
	boolean load_data_json_AddFunction() {
		boolean bResult = true;
		
		return bResult;
	}	
	
	/**
	 * Returns false with a log entry when TEGnlRelationMgr_AddRecord.json is not a regular file
	 * and true otherwise; no content is read.
	 */
	boolean load_data_json_AddRecord() {
		boolean bResult = true;
		
		String strJsonFileName = strPnpRoot + "TEGnlRelationMgr_AddRecord.json";
		File jsonFile = new File(strJsonFileName);
		if ( !(jsonFile.isFile()) )
		{
			TELogFactory.getNormalLogger().error(strJsonFileName + " is not valid file");
			return false;
		}
		
		return bResult;
	}	
	
	/**
	 * Each element gives a device type and an NE object for TEFunctionTreeMgr.addNESupportFun.
	 */
	boolean load_data_json_addNESupportFun()  throws JsonParseException, JsonMappingException, IOException{
		boolean bResult = true;
		
		String strJsonFileName = strPnpRoot + "TEFunctionTreeMgr_addNESupportFun.json";
		File jsonFile = new File(strJsonFileName);
		if ( !(jsonFile.isFile()) )
		{
			TELogFactory.getNormalLogger().error(strJsonFileName + " is not valid file");
			return false;
		}
		
		ObjectMapper mapper = new ObjectMapper();
		ArrayList<TEFunctionTreeMgr_addNESupportFun> objList = mapper.readValue(jsonFile, new TypeReference<ArrayList<TEFunctionTreeMgr_addNESupportFun>>(){});
		for (TEFunctionTreeMgr_addNESupportFun record: objList) 
		{
			TEFunctionTreeMgr.addNESupportFun(record.getDevType(), record.getObjNE());
		}		
		return bResult;
	}		
	
	/**
	 * Each element gives a cp type and a board object for TEFunctionTreeMgr.addPnpBDSupportFun; it
	 * is the last data loader before the finishing step.
	 */
	boolean load_data_json_addPnpBDSupportFun()  throws JsonParseException, JsonMappingException, IOException{
		boolean bResult = true;
		
		String strJsonFileName = strPnpRoot + "TEFunctionTreeMgr_addPnpBDSupportFun.json";
		File jsonFile = new File(strJsonFileName);
		if ( !(jsonFile.isFile()) )
		{
			TELogFactory.getNormalLogger().error(strJsonFileName + " is not valid file");
			return false;
		}
		
		ObjectMapper mapper = new ObjectMapper();
		ArrayList<TEFunctionTreeMgr_addPnpBDSupportFun> objList = mapper.readValue(jsonFile, new TypeReference<ArrayList<TEFunctionTreeMgr_addPnpBDSupportFun>>(){});
		for (TEFunctionTreeMgr_addPnpBDSupportFun record: objList) 
		{
			TEFunctionTreeMgr.addPnpBDSupportFun(record.getCpType(), record.getObjBD());
		}			
		return bResult;
	}	
	
	/**
	 * Calls TECircuitPackDescription.doFinish once for each cp type listed in
	 * TECircuitPackDescription_doFinish.json, so only cp types named in that file are finished.
	 * When the file is absent, no doFinish call happens at all and only false is returned.
	 */
	boolean load_data_json__doFinish()  throws JsonParseException, JsonMappingException, IOException{
		boolean bResult = true;
		
		String strJsonFileName = strPnpRoot + "TECircuitPackDescription_doFinish.json";
		File jsonFile = new File(strJsonFileName);
		if ( !(jsonFile.isFile()) )
		{
			TELogFactory.getNormalLogger().error(strJsonFileName + " is not valid file");
			return false;
		}
		
		ObjectMapper mapper = new ObjectMapper();
		ArrayList<TECircuitPackDescription_doFinish> objList = mapper.readValue(jsonFile, new TypeReference<ArrayList<TECircuitPackDescription_doFinish>>(){});
		for (TECircuitPackDescription_doFinish record: objList) 
		{
			// A cp type listed twice in the file gets doFinish called twice; this loop does not
			// remove duplicates.
			TECircuitPackDescription.doFinish(record.getCpType());
		}				
		return bResult;
	}

}
