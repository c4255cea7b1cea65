/*
 * Builds and runs optical-power queries for one board and turns the stored values into one display
 * row per port. getGenKeyList records the NE and slot in the shared singleton and expands the
 * requested attribute IDs into keys, one per port and path, using the board type's configuration
 * model. performBussinessProcess looks those keys up through TEOpticalPowerUtil and groups the
 * values by port. It then adds identity columns and edit flags and emits the rows in ascending
 * port order. The NE and slot stored by the last getGenKeyList call are also used when building
 * the rows, so that call must come before performBussinessProcess for the same board.
 */
package com.huawei.nglct.nemgr.otn.flayer.opticalpower;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.datamgr.TEBoardConfigurationDataMgr;
import com.huawei.nglct.nemgr.otn.core.fservice.model.TEOTNPathObj;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgAttribute;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgDataMgr;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgModel;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgPortAttribute;
import com.huawei.trans.gnlcfg.fservice.model.TEGenKey;
import com.huawei.trans.gnlcfg.fservice.model.TEGenValue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Only one instance is handed out, so every caller shares the neid and slotID fields below.
 */
public class TEGetOpticalPowerImpl
{
    private static Logger log = LoggerFactory.getLogger(TEGetOpticalPowerImpl.class);
    
    /**
     * Slot of the board being queried, set by getGenKeyList and read when keys are built and when
     * rows are filled.
     */
    private int slotID;
    
    /**
     * NE of the board being queried; a value of 0 makes fillPortCols skip the identity columns.
     */
    private int neid;

    private static TEGetOpticalPowerImpl instance = null;

    /**
     * Creates the instance lazily on first call; synchronized so two first callers cannot each
     * create one.
     */
    public static synchronized TEGetOpticalPowerImpl getInstance()
    {
        if (instance == null)
        {
            instance = new TEGetOpticalPowerImpl();

        }
        return instance;
    }
    
    /**
     * Overwrites the shared NE and slot before building keys, because getQueryAttrList and the
     * later row-filling steps read the fields rather than parameters.
     */
    public List<TEGenKey> getGenKeyList(int neid,int slotid, Map<Integer, TEOTNPathObj> mapPortObj, Set<String> setAttrID,boolean bNeedAllData)
    {
        this.neid = neid;
        this.slotID = slotid;
        
        List<TEGenKey> attrKeyList = getQueryAttrList(mapPortObj, setAttrID,bNeedAllData);

        return attrKeyList;
    }
 
    /**
     * Fetches values for the given keys and converts them into a Datainterface with one RowParams
     * per port; if nothing comes back, the result has no BussinessParams set at all.
     */
    public Datainterface performBussinessProcess(List<TEGenKey> attrKeyList)
    {
        Datainterface outputData = new Datainterface();

        // A null or empty result skips the remapping loop below and leaves fillAttrCols with
        // nothing to add.
        Map<TEGenKey, TEGenValue> attrValMap = TEOpticalPowerUtil.getAttrsValueFromDB(attrKeyList);
        if (null != attrValMap && !attrValMap.isEmpty()){
        	TEOTNPathObj pathObj = null;  
        	for (Map.Entry<TEGenKey, TEGenValue> entry : attrValMap.entrySet()) {
        		
        		// Each key built by getQueryAttrList carries a TEOTNPathObj, so the cast holds for
        		// keys from that method.
        		pathObj=(TEOTNPathObj) entry.getKey().getGenAttrObject();

        		TEBoard board=TEConfigurationDataMgr.getInstance().getBoard(pathObj.getDevID(), pathObj.getSlotID());
        		// A board that cannot be found keeps type 0, which matches none of the codes
        		// below, so its ports are left unchanged.
        		int boardtype=0;
				if(board!=null){
					boardtype=board.getBoardType();
				}
        		
                  // For these board type codes the row is keyed by path rather than port. The path
                  // object's port ID is overwritten with its path ID before grouping. A key built
                  // as port 1, path 2 therefore lands in row 2, and a port-3, path-1 key lands in
                  // row 1.
                  if( boardtype == 3738 
                          || boardtype == 3740 
                          || boardtype == 3749 
                          || boardtype == 3751 
                          || boardtype== 3739 
                          || boardtype == 3750 
                          || boardtype == 3741 
                          || boardtype== 3752 
                          || boardtype ==4748 
                          || boardtype ==4749)
                  {
                            pathObj.setPortID(pathObj.getPathID());
                }
  
        		 
        	} 
        	}
        
        // Grouping happens after the remap so that rows are formed from the adjusted port IDs.
        fillAttrCols(attrValMap, outputData);

        return outputData;
    }

  
    /**
     * Expands each attribute ID into TEGenKey entries for this board's ports. With bNeedAllData
     * every configured port is used; otherwise only ports that are keys of mapPortObj are used. An
     * unknown board or a board type without a configuration model yields an empty list.
     */
    public List<TEGenKey> getQueryAttrList(Map<Integer, TEOTNPathObj> mapPortObj, Set<String> setAttrID,boolean bNeedAllData)
    {
        List<TEGenKey> attrKeyList = new ArrayList<TEGenKey>();

        // Relies on neid and slotID already set by getGenKeyList.
        TEBoard boardObj = TEBoardConfigurationDataMgr.getInstance().getBoard(neid, slotID);

        if (null != boardObj){
            TEGenCfgModel genCfgModel =TEGenCfgDataMgr.getInstance().getGenCfgMode(boardObj.getBoardType());

            if (null != genCfgModel){                
            
                String attrId = "";
                List<String> nmAttrArray = new ArrayList<String>();
                List<TEGenCfgPortAttribute> portList = null;
                List<TEGenCfgPortAttribute> inPowerPortList = new ArrayList<TEGenCfgPortAttribute>();
                TEGenCfgAttribute attrObj = null;
                TEGenKey key = null;
                TEOTNPathObj pathObj=new TEOTNPathObj();
                // Each attribute ID is handled in one of three ways. IDs found in the model get
                // keys per supported port. IDs absent from the model but listed in
                // NM_DB_ATTR_ARRAY are deferred, and any other ID is dropped.
                for (Object obj : setAttrID){
                    attrId = (String) obj;
                    
                    attrObj = genCfgModel.getAttrFromId(attrId);
                    if (null == attrObj){
                        // These database-only attributes have no port list of their own, so they
                        // are held until the input-power port list is known.
                        if (Arrays.asList(TEOpticalPowerUtil.NM_DB_ATTR_ARRAY).contains(attrId)){
                            nmAttrArray.add(attrId);
                        }
                    }
                    else{
                        // A model attribute with no port list produces no keys, only a log entry.
                        if (null == attrObj.getPortList()){
                            log.error("{} no port support {}", boardObj.getBoardType(), attrId);
                        }
                        else{
                            // When the set contains both of these IDs, whichever is visited last
                            // supplies the port list used for the deferred attributes.
                            if (TEOpticalPowerUtil.OTHER_ATTR_ARRAY[0].equals(attrId) || TEOpticalPowerUtil.OTHER_ATTR_ARRAY[1].equals(attrId)){
                                inPowerPortList = attrObj.getPortList();
                            }
                            portList = attrObj.getPortList();
                            
                            for (TEGenCfgPortAttribute port : portList) {
                                
                                //全量查询获取所有port的属性值，增量查询只获取相应port的属性
                                if(bNeedAllData)
                                {
                                        // A fresh path object per key is needed because each key
                                        // keeps its own object; reusing one would make all keys
                                        // point at the last port set.
                                        pathObj=new TEOTNPathObj();
                                        pathObj.setDevID(neid);
                                        pathObj.setSubrackID(TEBoardUtil.getSubrackIDFromSlot(neid, slotID));
                                        pathObj.setSlotID(slotID);
                                        // Every key uses sub-slot 255 and path 1. Only the extra
                                        // key below uses path 2.
                                        pathObj.setSubSlotID(255);
                                        pathObj.setPortID(port.getPort());
                                        pathObj.setPathID(1);//默认它的pathid?
                                        key = new TEGenKey(pathObj, attrId);
                                        attrKeyList.add(key);    
                                        
                                        // Boards with these names also get a second key on port 1,
                                        // path 2. It is added once per matching port, so a board
                                        // with three ports adds three such keys for the same
                                        // attribute.
                                        if(boardObj.getBoardName().equals("U1NP800")
                                          || boardObj.getBoardName().equals("U1NP800S")
                                          || boardObj.getBoardName().equals("U1NP800E")
                                          || boardObj.getBoardName().equals("U1NP800SE")
                                          || boardObj.getBoardName().equals("X1NP800")
                                          || boardObj.getBoardName().equals("X1NP800S")
                                          || boardObj.getBoardName().equals("X1NP800E")
                                          || boardObj.getBoardName().equals("X1NP800SE")
                                          || boardObj.getBoardName().equals("S3NP800S")
                                          || boardObj.getBoardName().equals("S3NP800SE")
                                          ) {
                                            pathObj=new TEOTNPathObj();
                                            pathObj.setDevID(neid);
                                            pathObj.setSubrackID(TEBoardUtil.getSubrackIDFromSlot(neid, slotID));
                                            pathObj.setSlotID(slotID);
                                            pathObj.setSubSlotID(255);
                                            pathObj.setPortID(1);
                                            pathObj.setPathID(2);
                                            key = new TEGenKey(pathObj, attrId);
                                            attrKeyList.add(key);                                            
                                        }
                                       
                                }
                                else
                                {
                                    // Incremental mode keeps only ports present in mapPortObj; a
                                    // port configured for the attribute but absent from the map
                                    // gets no key.
                                    if( mapPortObj.containsKey(port.getPort())){
                                        

                                        pathObj=new TEOTNPathObj();
                                        pathObj.setDevID(neid);
                                        pathObj.setSubrackID(TEBoardUtil.getSubrackIDFromSlot(neid, slotID));
                                        pathObj.setSlotID(slotID);
                                        pathObj.setSubSlotID(255);
                                        pathObj.setPortID(port.getPort());
                                        pathObj.setPathID(1);//默认它的pathid?
                                        key = new TEGenKey(pathObj, attrId);
                                         attrKeyList.add(key); 
                                         
                                         // Same extra port-1, path-2 key as in the full query,
                                         // added for each selected port.
                                         if(boardObj.getBoardName().equals("U1NP800")
                                           || boardObj.getBoardName().equals("U1NP800S")
                                           || boardObj.getBoardName().equals("U1NP800E")
                                           || boardObj.getBoardName().equals("U1NP800SE")
                                           || boardObj.getBoardName().equals("X1NP800")
                                           || boardObj.getBoardName().equals("X1NP800S")
                                           || boardObj.getBoardName().equals("X1NP800E")
                                           || boardObj.getBoardName().equals("X1NP800SE")
                                           || boardObj.getBoardName().equals("S3NP800S")
                                           || boardObj.getBoardName().equals("S3NP800SE")
                                           ) {
                                             pathObj=new TEOTNPathObj();
                                             pathObj.setDevID(neid);
                                             pathObj.setSubrackID(TEBoardUtil.getSubrackIDFromSlot(neid, slotID));
                                             pathObj.setSlotID(slotID);
                                             pathObj.setSubSlotID(255);
                                             pathObj.setPortID(1);
                                             pathObj.setPathID(2);
                                             key = new TEGenKey(pathObj, attrId);
                                             attrKeyList.add(key);                                            
                                         }
                                     
                                    }
                                }
                               
                            }                
                        }
                    }
                } 
                


                // Runs after the main loop so that the input-power port list is final whatever
                // order the set yields. If neither of the two input-power IDs was requested the
                // list stays empty, and the deferred attributes produce no keys.
                for (String attr : nmAttrArray){
                    for (TEGenCfgPortAttribute port : inPowerPortList) {
                        // The same full versus incremental port filter as above, merged into one
                        // condition.
                        if(bNeedAllData || mapPortObj.containsKey(port.getPort()))
                        {					
                                pathObj=new TEOTNPathObj();
                                pathObj.setDevID(neid);
                                pathObj.setSubrackID(TEBoardUtil.getSubrackIDFromSlot(neid, slotID));
                                pathObj.setSlotID(slotID);
                                pathObj.setSubSlotID(255);
                                pathObj.setPortID(port.getPort());
                                pathObj.setPathID(1);//默认它的pathid?
                                 key = new TEGenKey(pathObj, attr);
                                 attrKeyList.add(key); 
                                 
                                 // The same extra path-2 key for the listed board names applies to
                                 // the deferred attributes as well.
                                 if(boardObj.getBoardName().equals("U1NP800")
                                   || boardObj.getBoardName().equals("U1NP800S")
                                   || boardObj.getBoardName().equals("U1NP800E")
                                   || boardObj.getBoardName().equals("U1NP800SE")
                                   || boardObj.getBoardName().equals("X1NP800")
                                   || boardObj.getBoardName().equals("X1NP800S")
                                   || boardObj.getBoardName().equals("X1NP800E")
                                   || boardObj.getBoardName().equals("X1NP800SE")
                                   || boardObj.getBoardName().equals("S3NP800S")
                                   || boardObj.getBoardName().equals("S3NP800SE")
                                   ) {
                                        pathObj=new TEOTNPathObj();
                                        pathObj.setDevID(neid);
                                        pathObj.setSubrackID(TEBoardUtil.getSubrackIDFromSlot(neid, slotID));
                                     pathObj.setSlotID(slotID);
                                     pathObj.setSubSlotID(255);
                                     pathObj.setPortID(1);
                                     pathObj.setPathID(2);
                                     key = new TEGenKey(pathObj, attr);
                                     attrKeyList.add(key);                                            
                                 }                             
                                 
                                 
                        }
                       }             
                    
                 }
            }
        }

        return attrKeyList;
    }

    /**
     * Groups values into a port-to-(attribute name to value) map. It then writes one row per port
     * in ascending port order, each holding identity columns, the attribute values and the edit
     * flags.
     */
    private void fillAttrCols(Map<TEGenKey, TEGenValue> attrValMap, Datainterface outputData)
    {
        TEOTNPathObj pathObj = null;
        Map<Integer, Map<String, String>> portAttrsMap = null;
        Map<String, String> attrsMap = null;
        if (null != attrValMap && !attrValMap.isEmpty()){
            int portId = 0;
            portAttrsMap = new HashMap<Integer, Map<String,String>>();
            for (Map.Entry<TEGenKey, TEGenValue> entry : attrValMap.entrySet()) {
                pathObj = (TEOTNPathObj) entry.getKey().getGenAttrObject();
                portId = pathObj.getPortID();
                // The inner map is created on the first value seen for a port and reused for later
                // values of that port.
                if (null == portAttrsMap.get(portId)){
                    attrsMap = new HashMap<String, String>();
                    portAttrsMap.put(portId, attrsMap);
                }
                else{
                    attrsMap = portAttrsMap.get(portId);
                }
                // Two keys with the same port and attribute name, such as keys differing only by
                // path, collapse here, and the later entry overwrites the earlier one.
                attrsMap.put(entry.getKey().getAttrName(), entry.getValue().getsValue());
            } 
            
        }
        

        // BussinessParams is created only when there is at least one port, so empty input leaves
        // outputData without it.
        if (null != portAttrsMap && !portAttrsMap.isEmpty()){
            
            outputData.setBussinessParams(new BussinessParams());
            RowParams rowParam = null;
            List<Integer> portList = new ArrayList<Integer>(portAttrsMap.keySet());
            // Sorting gives a stable row order: ports {3, 1, 2} become rows for 1, 2 and 3.
            Collections.sort(portList);
            for (Integer portKey : portList)
            {
                int portId = portKey;
                attrsMap = portAttrsMap.get(portId);
                rowParam = new RowParams();
                // The columns are added in a fixed order: identity first, then the attribute
                // values, then the edit flags.
                fillPortCols(neid, slotID,  portId, rowParam);
                fillRowParam(attrsMap, rowParam);
               
                fillAttrSupport(rowParam);
                
                outputData.getBussinessParams().addRowParams(rowParam);
            }
        }
    }
    
    
    /**
     * Adds one Param per attribute; a null value is written as "/" so the row never carries a null
     * value.
     */
    private void fillRowParam(Map<String, String> attrsMap, RowParams rowParam)
    {
        Param param = null;
        if (null != attrsMap &&!attrsMap.isEmpty())  
        {
        String val ="/";
        for (Map.Entry<String, String> entry : attrsMap.entrySet()){
            
            val = entry.getValue();
            if (null == val){
                val = "/";
            }
            
            param = new Param(entry.getKey(),val);
            rowParam.addParam(param);
        }
        }
    }
    
    
    /**
     * Adds NE name, NE ID, slot, port, board name and port name; the names are looked up in
     * TEConfigurationDataMgr for each row.
     */
    private void fillPortCols(int neID,int slotID,  int portId, RowParams rowParam){
        
       
        // With NE 0 the row gets no identity columns, only attribute values and flags.
        if (neID == 0 )
        {
            return ;
        }
        Param param = new Param("nename", TEConfigurationDataMgr.getInstance().getNE(neID).getNEName());
        rowParam.addParam(param);

        param = new Param("neid", String.valueOf(neID));
        rowParam.addParam(param);

        param = new Param("slotid", String.valueOf(slotID));
        rowParam.addParam(param);

        param = new Param("port", String.valueOf(portId));
        rowParam.addParam(param);
     
        //board name
        param = new Param("boardname",TEConfigurationDataMgr.getInstance().getBoard(neID, slotID).getBoardName());
        rowParam.addParam(param);
         
         //port name        
        param= new Param("portname",TEConfigurationDataMgr.getInstance().getPortName(neID, slotID, portId));
        rowParam.addParam(param);
    }
    
    /**
     * Adds edit flags as "1" or "0" columns. Six of them come from the board type's read/write
     * map, where a non-null entry means editable. The working-range flags are fixed at "1" and the
     * reference-output flags at "0".
     */
    private void fillAttrSupport(RowParams rowParams){
       
        
        int bdtype =TEConfigurationDataMgr.getInstance().getBoardType(neid, slotID);
        Map<String, Boolean> attrAccessMap=TEOpticalPowerUtil.getReadWriteAttrs(bdtype);
        
        // Indices 0 to 3 and 6 to 7 of READ_WRITE_ATTRS are checked; indices 4 and 5 are not read
        // here.
        boolean canminbeEdit = attrAccessMap.get(TEOpticalPowerUtil.READ_WRITE_ATTRS[0])!=null;
        boolean canmaxbeEdit = attrAccessMap.get(TEOpticalPowerUtil.READ_WRITE_ATTRS[1])!=null;
        boolean canminOutbeEdit = attrAccessMap.get(TEOpticalPowerUtil.READ_WRITE_ATTRS[2])!=null;
        boolean canmaxOutbeEdit = attrAccessMap.get(TEOpticalPowerUtil.READ_WRITE_ATTRS[3])!=null;
        boolean canCFPMinBeEdit = attrAccessMap.get(TEOpticalPowerUtil.READ_WRITE_ATTRS[6])!=null;
        boolean canCFPMaxBeEdit = attrAccessMap.get(TEOpticalPowerUtil.READ_WRITE_ATTRS[7])!=null;

       
        Param param = new Param();
        param.setName("canminbeEdit");
        param.setValue(canminbeEdit? "1" : "0");
        rowParams.addParam(param);
        
        param = new Param();
        param.setName("canmaxbeEdit");
        param.setValue(canmaxbeEdit? "1" : "0");
        rowParams.addParam(param);
        
        param = new Param();
        param.setName("canminOutbeEdit");
        param.setValue(canminOutbeEdit? "1" : "0");
        rowParams.addParam(param);
        
      
        param = new Param();
        param.setName("canmaxOutbeEdit");
        param.setValue(canmaxOutbeEdit? "1" : "0");
        rowParams.addParam(param);
   
        //先默认所有的单板都可以编辑
        
        param = new Param();
        // Fixed value, not looked up from the read/write map.
        param.setName("canminWorkbeEdit");
        param.setValue("1");
        rowParams.addParam(param);
        
        param = new Param();
        param.setName("canmaxWorkbeEdit");
        param.setValue("1");
        rowParams.addParam(param);

        
        // Fixed at "0" for every board.
        param = new Param();
        param.setName("canminRefOutbeEdit");
        param.setValue("0");
        rowParams.addParam(param);
        
        param = new Param();
        param.setName("canmaxRefOutbeEdit");
        param.setValue("0");
        rowParams.addParam(param);

		param = new Param();
		param.setName("canCFPMinBeEdit");
		param.setValue(canCFPMinBeEdit? "1" : "0");
		rowParams.addParam(param);


		param = new Param();
		param.setName("canCFPMaxBeEdit");
		param.setValue(canCFPMaxBeEdit? "1" : "0");
		rowParams.addParam(param);

    }
    
    /**
     * Derives an input power state from the row's reading and three thresholds taken from the raw
     * values map, and passes all four to TEOpticalPowerUtil.getPowStat.
     */
    private String getInPowStateVal(RowParams rowParams, Map<String, String> attrValMap){
        // Each threshold keeps this default when its value is missing, "/" or not a number.
        float power = 65535.0f;
        float stdInPower = 65535.0f;
        float minRefInPower = 65535.0f;
        float maxRefInPower = 65535.0f;
        
        // The standard, minimum and maximum thresholds come from NM_DB_ATTR_ARRAY indices 0, 4 and
        // 5 respectively.
        String stdIn = attrValMap.get(TEOpticalPowerUtil.NM_DB_ATTR_ARRAY[0]);
        if (null != stdIn && !stdIn.equalsIgnoreCase("/")){
            try{
                 stdInPower = Float.valueOf(stdIn);
            }
            catch(NumberFormatException ex){
            	TELogFactory.getNormalLogger().info("#####getInPowStateVal(): start check->"+ex);
        }
         }
        
        String minRefIn = attrValMap.get(TEOpticalPowerUtil.NM_DB_ATTR_ARRAY[4]);
        if (null != minRefIn && !minRefIn.equalsIgnoreCase("/")){
            try{
                minRefInPower = Float.valueOf(minRefIn);
            }
            catch(NumberFormatException e){
            }
        }
        
        String maxRefIn = attrValMap.get(TEOpticalPowerUtil.NM_DB_ATTR_ARRAY[5]);
        if (null != maxRefIn && !maxRefIn.equalsIgnoreCase("/")){
            try{
                maxRefInPower = Float.valueOf(maxRefIn);
            }
            catch(NumberFormatException e){
            }
        }
    
        // The reading itself is taken from the row already built, under the first input-power
        // attribute name.
        Param param = rowParams.getParam(TEOpticalPowerUtil.OTHER_ATTR_ARRAY[0]);
        if (null != param){
            // A null or "/" reading sets a separate marker value, distinct from the 65535 default.
            if (null == param.getValue() || "/".equals(param.getValue())){
                //不检测功率状态
                power = 2147483648f;
            }
            else{
                // "-" and a missing column both leave power at 65535.
                if ("-".equals(param.getValue())){
                    power = 65535.0f;
                }
                else{
                    try{
                        // Parsed as an integer, so a decimal reading such as "-3.5" throws, is
                        // ignored, and power stays 65535.
                        power = Integer.valueOf(param.getValue());
                    }
                    catch(NumberFormatException e){
                    }
                }
            }        
        }
        
        // The result depends only on the value returned by getPowStat.
        return TEOpticalPowerUtil.getPowStat(power, stdInPower, minRefInPower, maxRefInPower);        
    }
    
    /**
     * Output counterpart of getInPowStateVal: it uses a single standard threshold from
     * NM_DB_ATTR_ARRAY index 1 and the reading under the second input-power attribute name.
     */
    private String getOutPowStateVal(RowParams rowParams, Map<String, String> attrValMap){
        float power = 65535.0f;
        float stdOutPower = 65535.0f;
        
        // A missing, "/" or unparsable standard leaves 65535; only a parse failure is logged.
        String stdIn = attrValMap.get(TEOpticalPowerUtil.NM_DB_ATTR_ARRAY[1]);
        if (null != stdIn && !stdIn.equalsIgnoreCase("/")){
            try{
                stdOutPower = Float.valueOf(stdIn);
        }
        catch(NumberFormatException ex){
            TELogFactory.getNormalLogger().info("#####getOutPowStateVal(): start check->"+ex);
        }      
        }
        
        // Null or "/" gives the same marker value as for input, and "-" gives 65535. An integer
        // string is parsed, while decimals fail silently and keep 65535.
        Param param = rowParams.getParam(TEOpticalPowerUtil.OTHER_ATTR_ARRAY[1]);
        if (null != param){
            if (null == param.getValue() || "/".equals(param.getValue())){
                //不检测功率状态
                power = 2147483648f;
            }
            else{
                if ("-".equals(param.getValue())){
                    power = 65535.0f;
                }
                else{
                    try{
                        power = Integer.valueOf(param.getValue());
                    }
                    catch(NumberFormatException e){
                    }
                }
            }        
        }
        
        // Output has no reference range, so both range arguments are passed as 65535.
        return TEOpticalPowerUtil.getPowStat(power, stdOutPower, 65535.0f, 65535.0f);
    }
}
