/*
 * Derives the allowed modulation work-mode range of a radio port and stores it as two board
 * configuration records. When an operation's replies are handled for the database, the port's
 * channel-space attribute is read from the board database and matched against the bandwidth
 * entries in each output's "capacity" text. The first and last modulations of the matching entry
 * are converted to integers. These are saved as the min and max range attributes, updating
 * existing records or creating new ones. The slot comes from "slotid", or from "ifslotid" when
 * that is empty; with neither, nothing is written.
 */
package com.huawei.nglct.nemgr.rtn.interfreinterface_u2kv1r3c00;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.db.jni.dbservice.bean.TEDaoNameValuePair;
import com.huawei.nglct.explorer.beanplugin.TEMODBMgr;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nemgr.dbmgr.QxOperation2DBMaping;
import com.huawei.nglct.nemgr.dbmgr.TENEQxDBMgrSuperBean;
import com.huawei.nglct.nemgr.dbmgr.TEWebLCTDBGenCfgUtil;
import com.huawei.nglct.nemgr.rtn.interfreinterface.TEIfCfgDataMgr;
import com.huawei.nglct.po.embeddednemgrmo.gencfg.TEWebLCTBoardGenCfgMOPO;
import com.huawei.nglct.util.errinfo.TECommonResult;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;
import com.huawei.nglct.util.string.TEStringUtils;
import com.huawei.uflight.qxprotocol.definitions.Fault;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;

/**
 * modulation threshold as the board's attribute after query and set Ne port config
 * 
 */
public class TEConvertModulationWorkThreshold extends TENEQxDBMgrSuperBean
{
    //---object type of a board port, used for the workmode range MOs saved in database
    private int ID_OBJECT_TYPE_NE_BOARD_PORT = 61443;
	private final Logger logger = TELogFactory.getNormalLogger();
    protected String QXATTRNAME_REPLACEABLE_PORTID = "port";

    
    /**
     * Any output already on the operation is dropped and replaced by one output holding one fault,
     * so a read of this operation served from the database carries only that fault code and no
     * data.
     */
    @Override
    public void processQxOperationFromDB(TENE ne, Operation oper,
            QxOperation2DBMaping mapping)
    {
        //clear output
        oper.clearOutput();
        Output output = new Output();
        //create fault
        Fault fault = new Fault();
        //fault code returned for operations read from the database
        fault.setCode(String.valueOf(1090777617));
        output.addFault(fault);
        oper.addOutput(output);    
    }

    /**
     * Nothing is written unless a slot id is present, the operation has at least one output, a
     * channel-space record exists for the port, and some capacity entry matches that channel
     * space.
     */
    @Override
    public void processQxOperationToDB(TENE ne, Operation oper,
            QxOperation2DBMaping mapping)
    {
        String slotStr = oper.getInput().getPartValue("slotid");
        if (TEStringUtils.isEmpty(slotStr))
        {
            slotStr = oper.getInput().getPartValue("ifslotid");
        }
        if (TEStringUtils.isEmpty(slotStr))
        {
            return;
        }
        // The slot text must be a decimal integer; otherwise Integer.parseInt throws
        // NumberFormatException.
        int slotid = Integer.parseInt(slotStr);

        String portid = oper.getInput().getPartValue("port");
        //---query the channel space of the port from db.
        List<TEDaoNameValuePair> criteriaList = new ArrayList<TEDaoNameValuePair>();
        TEDaoNameValuePair pair = new TEDaoNameValuePair();
        //---set port id
        pair.setName("Port");
        pair.setValue(portid);
        criteriaList.add(pair);
        TEWebLCTDBGenCfgUtil util = new TEWebLCTDBGenCfgUtil(ne.getNEID());
        // Looks up the port's channel-space attribute on this slot, filtered by the "Port"
        // criterion; its value selects which bandwidth entry of the capacity text applies.
        TEWebLCTBoardGenCfgMOPO bandwidthMO = util.queryAttrFromBoardDB(criteriaList, slotid, "W32PORT_ATTR_CHANNELSPACE");
        if (oper.getOutput() == null || oper.getOutput().length == 0){
        	logger.info("TEConvertModulationWorkThreshold: oper.getOutput() == null || oper.getOutput().length == 0.");
        	return;
        }
        
        if(bandwidthMO == null){
        	logger.info("TEConvertModulationWorkThreshold: bandwidthMO == null.");
        	return;
        }
        
        String bandwidthValue = bandwidthMO.getAttrValue();
        // -1 means no matching bandwidth entry has been found yet; both values must be replaced
        // before anything is saved.
        int minWorkModeVal = -1;
        int maxWorkModeVal = -1;
        for (int i=0; i <oper.getOutputCount(); i++)
        {
            //get capacity
            String capacityAscStr = oper.getOutput(i).getPartValue("capacity");
            if (TEStringUtils.isEmpty(capacityAscStr))
            {
                continue;
            }
            String capacityStr =TEStringUtils.delInvalidSeq(capacityAscStr);
            //entries are "bandwidth:modulation%...%modulation", each modulation as "x,level"
            String[] bandwidthLevelArr = capacityStr.split(";");
            for (int j = 0; j < bandwidthLevelArr.length; j++)
            {
            	// Blank pieces, such as the empty piece a trailing ";" would leave, are skipped,
            	// and entries without a ":" part are ignored.
            	if(bandwidthLevelArr[j].trim().length() > 0){
	                String[] bandwidhtMixModulationLevelArr = bandwidthLevelArr[j].split(":");
	                if(bandwidhtMixModulationLevelArr.length>= 2){
		                String bandWidthValInString = bandwidhtMixModulationLevelArr[0].trim();
		                // The entry's bandwidth text is converted to an integer and compared as a
		                // string with the stored channel-space value, so a stored "28" matches
		                // only when the conversion returns 28.
		                if(bandwidthValue.equals(""+convertBandWidthStringToValue(bandWidthValInString))){
		                	String[] modulationLevel = bandwidhtMixModulationLevelArr[1].trim().split("%");
		                	String minWorkModeString = modulationLevel[0];
		                    String maxWorkModeString = modulationLevel[modulationLevel.length - 1];
		                    // For "X:0,qpsk%1,16qam%2,64qam" the first modulation "0,qpsk" gives
		                    // "QPSK" and the last "2,64qam" gives "64QAM". Only the text after the
		                    // first comma is used, so each modulation must contain a comma.
		                    minWorkModeVal = convertModulationStringToValue(minWorkModeString.trim().split(",")[1].trim().toUpperCase());
		                    maxWorkModeVal = convertModulationStringToValue(maxWorkModeString.trim().split(",")[1].trim().toUpperCase());
		                    // This leaves only the entry loop, so a later output with a matching
		                    // entry overrides the values found in an earlier one.
		                    break;
		                }
	                }
            	}
            }
        }
        
        // The two values are written only as a pair, never one bound alone.
        if(minWorkModeVal != -1 && maxWorkModeVal != -1){
        	TEMODBMgr<TEWebLCTBoardGenCfgMOPO> dbmgr = new TEMODBMgr<TEWebLCTBoardGenCfgMOPO>();
            this.createOrUpdateWorkModeToDB(dbmgr, ne, oper, String.valueOf(minWorkModeVal), String.valueOf(maxWorkModeVal));
        }else{
        	logger.info("TEConvertModulationWorkThreshold:minWorkModeVal == -1 || maxWorkModeVal == -1.");
        	return;
        }

    }
 
    /**
     * Maps a bandwidth label to its integer code through the shared interface configuration data.
     */
    public int convertBandWidthStringToValue(String strVal)
    {
        return TEIfCfgDataMgr.getInstance().getBandWidthIntValue(strVal);
    }
    
    /**
     * Maps an upper-cased modulation name to its integer work-mode code through the shared
     * interface configuration data.
     */
    public int convertModulationStringToValue(String strVal)
    {
        return TEIfCfgDataMgr.getInstance().getModeIntValue(strVal);
    }
    
    /**
     * save the parse to db.
     * @param dbmgr       MO database mgr.
     * @param ne          current NE.
     * @param oper        operation carrying slot and port.
     * @param minWorkMode min workmode value.
     * @param maxWorkMode max workmode value.
     */
    private TEErrInfoReturn createOrUpdateWorkModeToDB( TEMODBMgr<TEWebLCTBoardGenCfgMOPO> dbmgr, 
                                                TENE ne, 
                                                Operation oper, String minWorkMode, String maxWorkMode)
    {
        // These results are replaced by the update or create results below; the empty objects are
        // only defaults.
        TEErrInfoReturn result_min = new TEErrInfoReturn();
        TEErrInfoReturn result_max = new TEErrInfoReturn();
        // The slot is resolved the same way as in the caller, with "ifslotid" as the fallback.
        String slotStr = oper.getInput().getPartValue("slotid");
        if (TEStringUtils.isEmpty(slotStr))
        {
            slotStr = oper.getInput().getPartValue("ifslotid");
        }
        if (TEStringUtils.isEmpty(slotStr))
        {
            return null;
        }
        int slotid = Integer.parseInt(slotStr);

        String portid = oper.getInput().getPartValue("port");
        //---query originalMO from db.
        TEWebLCTBoardGenCfgMOPO minWorkModeMO = queryBoardGenCfgMO(ne, oper, "W32PORT_ATTR_AMWORKMODE_RANGE_MIN");
        TEWebLCTBoardGenCfgMOPO maxWorkModeMO = queryBoardGenCfgMO(ne, oper, "W32PORT_ATTR_AMWORKMODE_RANGE_MAX");
        
        // An existing min record is updated in place; otherwise a new port-level record is built
        // with its unused fields set to "" or -1.
        if(minWorkModeMO != null)
        {
            minWorkModeMO.setAttrValue(minWorkMode);
            result_min = dbmgr.updateMOToDB(ne.getNEID(), slotid, minWorkModeMO);
        }
        else
        {
            minWorkModeMO = new TEWebLCTBoardGenCfgMOPO();
            minWorkModeMO.setAttrName("W32PORT_ATTR_AMWORKMODE_RANGE_MIN");
            minWorkModeMO.setAttrValue(minWorkMode);
            minWorkModeMO.setExtendPara1("");
            minWorkModeMO.setExtendPara2("");
            minWorkModeMO.setExtendPara3("");
            minWorkModeMO.setGrade(-1);
            minWorkModeMO.setLevel(-1);
            minWorkModeMO.setObjectType(ID_OBJECT_TYPE_NE_BOARD_PORT);
            minWorkModeMO.setPath(-1);
            // Creating a record needs the "port" input to parse as an integer, or
            // NumberFormatException is thrown.
            minWorkModeMO.setPort(Integer.parseInt(portid));
            minWorkModeMO.setSlotId(slotid);
            result_min = dbmgr.createMOToDB(ne.getNEID(), slotid, minWorkModeMO);
        }
        
        // The max record is written independently of the min write's outcome, so a failed min
        // write still lets the max write run.
        if(maxWorkModeMO != null)
        {
            maxWorkModeMO.setAttrValue(maxWorkMode);
            result_max = dbmgr.updateMOToDB(ne.getNEID(), slotid, maxWorkModeMO);
        }
        else
        {
            maxWorkModeMO = new TEWebLCTBoardGenCfgMOPO();
            maxWorkModeMO.setAttrName("W32PORT_ATTR_AMWORKMODE_RANGE_MAX");
            maxWorkModeMO.setAttrValue(maxWorkMode);
            maxWorkModeMO.setExtendPara1("");
            maxWorkModeMO.setExtendPara2("");
            maxWorkModeMO.setExtendPara3("");
            maxWorkModeMO.setGrade(-1);
            maxWorkModeMO.setLevel(-1);
            maxWorkModeMO.setObjectType(ID_OBJECT_TYPE_NE_BOARD_PORT);
            maxWorkModeMO.setPath(-1);
            maxWorkModeMO.setPort(Integer.parseInt(portid));
            maxWorkModeMO.setSlotId(slotid);
            result_max = dbmgr.createMOToDB(ne.getNEID(), slotid, maxWorkModeMO);
        }
        
        
        
        // If the min write returned 0, the max write's result is passed on; otherwise the min
        // write's result is returned, so a min error takes precedence.
        return (result_min.getResult() == 0)?result_max:result_min;
    }
    
    /**
     * query board general configuration mo.
     * @param ne    current NE
     * @param oper  operation carrying slot and port
     * @param attrName attrName
     * @return board general configuration mo pojo.
     */
    private TEWebLCTBoardGenCfgMOPO queryBoardGenCfgMO(TENE ne, Operation oper, String attrName)
    {
        // Null is returned when there is no slot, when the query fails, or when nothing matches,
        // and the caller then creates a new record.
        TEWebLCTBoardGenCfgMOPO resultMO = null;
        TEMODBMgr<TEWebLCTBoardGenCfgMOPO> dbmgr = new TEMODBMgr<TEWebLCTBoardGenCfgMOPO>();
        String slotStr = oper.getInput().getPartValue("slotid");
        if (TEStringUtils.isEmpty(slotStr))
        {
            slotStr = oper.getInput().getPartValue("ifslotid");
        }
        if (TEStringUtils.isEmpty(slotStr))
        {
            return null;
        }
        int slotid = Integer.parseInt(slotStr);

        String portid = oper.getInput().getPartValue("port");
        //---query originalMO from db.
        List<TEDaoNameValuePair> criteriaList = new ArrayList<TEDaoNameValuePair>();
        TEDaoNameValuePair pair = new TEDaoNameValuePair();
        //---set port id
        pair.setName("Port");
        pair.setValue(portid);
        criteriaList.add(pair);
        //---query the existing modulation threshold.
        pair = new TEDaoNameValuePair();
        pair.setName("AttrName");
        pair.setValue(attrName);
        criteriaList.add(pair);
        TECommonResult<List<TEWebLCTBoardGenCfgMOPO>> moResult = dbmgr.getMOFromDB(ne.getNEID(), slotid, 
                                                                                    TEWebLCTBoardGenCfgMOPO.class, criteriaList);
        // Only a zero result code with a non-empty list counts as found, and then only the first
        // matching record is used.
        if (moResult.getErrInfoRet().getResult() == 0 && moResult.getReturnObject() != null && moResult.getReturnObject().size() > 0){
            resultMO = moResult.getReturnObject().get(0);
        }
        return resultMO;
    }
}
