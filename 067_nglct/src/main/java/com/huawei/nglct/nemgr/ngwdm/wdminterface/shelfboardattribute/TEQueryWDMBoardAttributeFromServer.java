/*
 * Lets wavelength-log replies be taken from stored data instead of the device. Before the device
 * query, and only in V8 status, it first drops path operations that a port's flex rate does not
 * allow. It then clones every NSCMD_CFG_GET_WAVELEN_LOG operation, remembers its position in
 * operationList, and passes each clone's key attributes to TEWDMInfUtil.getOperFromDB. After the
 * query, each clone is compared with the device reply at that position and put in its place when
 * the device error code and wave type allow it. doAfterQuery relies on the parallel lists built by
 * doBeforeQuery for the same operationList.
 */
package com.huawei.nglct.nemgr.ngwdm.wdminterface.shelfboardattribute;

import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.db.jni.dbservice.bean.TEGeneralKeyValue;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nemgr.ngwdm.wdminterface.TEWDMInfStaticData;
import com.huawei.nglct.nemgr.ngwdm.wdminterface.TEWDMInfUtil;
import com.huawei.nglct.nemgr.servicemgr.TEServiceCenter;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.string.TEStringUtils;
import com.huawei.trans.basemoadapter.mo.TETransPort;
import com.huawei.trans.gnlcfg.frame.cmd.TEGenCfgFunCmd;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class TEQueryWDMBoardAttributeFromServer extends TEQueryWDMBoardAttributeBasicBean {
   
    /**
     * Clones of the wavelength-log operations; element i pairs with element i of
     * operationIndexList.
     */
    private List<Operation> dataFromServer = new ArrayList<>();
    
    /**
     * Position in operationList of each clone, used to put the clone in place of the device reply.
     */
    private List<Integer> operationIndexList = new ArrayList<>();
    
    /**
     * Caches the flex-rate path capability by board type for the life of this object, so each type
     * is checked only once.
     */
    private Map<Integer,Boolean> isSupporRateModeMap = new HashMap<>();
    
    @Override
    protected void doBeforeQuery(TEGenCfgFunCmd funCmd) {
        // Each board whose type supports flex-rate paths filters operationList, and only in V8
        // status.
        if (isV8Status) {
            boolean isSupportRateModePath = false;
            for(TEBoard currentBoard : this.currentBoardList) 
            {
              int currentBoardType = currentBoard.getBoardType();
              if(isSupporRateModeMap.containsKey(currentBoardType))
              {
                  isSupportRateModePath = isSupporRateModeMap.get(currentBoardType);
              }
              else
              {
                  isSupportRateModePath = TESpecialAttrMgr.getInstance().isCPSupportByType(
                      currentBoardType, "TE_FUNC_CFG_WDM_UNIT",
                      "PORTFLEXRATE_ATTR_SURPPORT_PATH");
                  isSupporRateModeMap.put(currentBoardType, isSupportRateModePath);
              }
              if(isSupportRateModePath)  filterPathByFlexRate(currentBoard);
            } 
        }
        // The lists are cleared and rebuilt after filtering, so the recorded indices refer to
        // operationList after operations were removed.
        operationIndexList.clear();
        dataFromServer.clear();
        queryServerAttributes();
        // With no wavelength-log operation, nothing is read from storage and doAfterQuery returns
        // at once.
        if (!this.dataFromServer.isEmpty()) {
            queryDataFromServer(neid, funCmd);
        }
    }

    private void queryServerAttributes() {
        for (int index = 0; index < this.operationList.size(); index++) {
            Operation currentOperation = (Operation)this.operationList.get(index);
            if (currentOperation.getName().equals("NSCMD_CFG_GET_WAVELEN_LOG")) {
                // The clone keeps the stored-data result in a separate object from the operation
                // sent to the device.
                this.dataFromServer.add((Operation)currentOperation.clone());
                this.operationIndexList.add(index);
            }
        }
    }
    
    @Override
    protected void doAfterQuery(TEGenCfgFunCmd funCmd) {
        if (null == this.dataFromServer || this.dataFromServer.isEmpty()) {
            return;
        }
        int errcodeFromDevice = 0;
        String errcodeValueFromServer = null;
        int restoredIndex = -1;
        Operation operationFromDevice = null, operationFromServer = null;
        int size = this.dataFromServer.size();
        for (int i = 0; i < size; ++i) {
            restoredIndex = this.operationIndexList.get(i);
            operationFromDevice = (Operation)this.operationList.get(restoredIndex);
            operationFromServer = this.dataFromServer.get(i);
            // A code that is not a number is mapped to 1090646019, which matches neither branch
            // below, so the device reply is kept.
            if (TEStringUtils.isNumber(operationFromDevice.getOutput(0).getFault(0).getCode())) {
                errcodeFromDevice = Integer.parseInt(operationFromDevice.getOutput(0).getFault(0).getCode());
            } else {
                errcodeFromDevice = 1090646019;
            }
            errcodeValueFromServer = operationFromServer.getOutput(0).getFault(0).getCode();
            // On device code 42296, the stored copy replaces the device reply unless its own fault
            // code is the empty string. A null code is not equal to "", so it also leads to
            // replacement.
            if (42296 == errcodeFromDevice) {
                if(!"".equals(errcodeValueFromServer)) {
                    this.operationList.set(restoredIndex, operationFromServer);
                }
            } else if (0 == errcodeFromDevice) {
                String neWaveValue = getPartValue(operationFromDevice);
                if (!"255".equals(neWaveValue) && !"".equals(errcodeValueFromServer)) {
                    this.operationList.set(restoredIndex, operationFromServer);
                }
            }
        }
    }

    private String getPartValue(Operation operationFromDevice) {
        Part part = operationFromDevice.getOutput(0).getPart("W32BRD_ATTR_CFGWDMTYPE");
        return part == null ? "" : part.getValue();
    }
    
    /**
     * Removes each operation whose port has a known flex rate and whose path is neither 1 nor
     * listed for that rate. Operations without a port or path part, or whose port has no flex
     * rate, are kept. For example, with entry "3:2-4|7" and port 5 at rate 3, path 6 is removed,
     * while paths 1, 3 and 7 stay. Operations are matched by their port part only.
     */
    private void filterPathByFlexRate(TEBoard currentBoard)
    {
      List<String> portFlexrateList = TESpecialAttrMgr.getInstance().getCPAttrListValueByType(currentBoard.getBoardType(),
          "TE_FUNC_CFG_WDM_UNIT",
          "PORTFLEXRATE_ATTR_SURPPORT_PATH");
      HashMap<Integer, ArrayList<Integer>> pathMap = parseToPathList(portFlexrateList);
      HashMap<Integer, Integer> portFlearateMap = getPortFlexrateMap(currentBoard);
      Operation oper = null;
      // The iterator's remove lets entries be dropped during the loop.
      Iterator<Operation> iter = operationList.iterator();
      Integer portID, pathID;
      ArrayList<Integer> pathList;
      while(iter.hasNext())
      {
        oper = iter.next();
        Part portPart = oper.getInput().getPart("port");
        Part pathPart = oper.getInput().getPart("path");
        if(portPart == null || pathPart == null) continue;
        portID = Integer.parseInt(portPart.getValue());
        pathID = Integer.parseInt(pathPart.getValue());
        Integer flexrate = portFlearateMap.get(portID);
        if(flexrate == null) continue;
        
        pathList = pathMap.get(flexrate);
        if(pathID != 1 && ( pathList == null  || !pathList.contains(pathID)))
        {
          iter.remove();
        }
      }
    }
    
    /**
     * Parses entries of the form rate:paths, where paths are separated by | and a-b is an
     * inclusive range; "3:2-4|7" maps 3 to [2, 3, 4, 7]. With more than one dash, only the first
     * and last numbers bound the range. The first entry for a rate wins, and later ones are
     * ignored.
     */
    private HashMap<Integer, ArrayList<Integer>> parseToPathList(List<String> portFlexrateList)
    {
      HashMap<Integer, ArrayList<Integer>> pathMap = new HashMap<>();
      for(String portFlexratePath : portFlexrateList)
      {
        String[] pathArray = portFlexratePath.split(":");
        Integer portFlexrate = Integer.valueOf(pathArray[0]);
        String[] pathList = pathArray[1].split("\\|");
        ArrayList<Integer> pathArrayList = new ArrayList<Integer>();
        for(int i = 0; i< pathList.length; i++)
        {
         String pathRange = pathList[i];
         if(pathRange.contains("-"))
         {
           String[] pathRangeArray = pathRange.split("-");
           int startPathIndex = Integer.valueOf(pathRangeArray[0]);
           int endPathIndex = Integer.valueOf(pathRangeArray[pathRangeArray.length-1]);
           for(int pathIndex = startPathIndex; pathIndex <= endPathIndex; pathIndex++)
           {
             pathArrayList.add(Integer.valueOf(pathIndex));
           }
         }
         else
         {
           pathArrayList.add(Integer.valueOf(pathRange));
         }
        }  
        if(!pathMap.containsKey(portFlexrate))
        {
          pathMap.put(portFlexrate, pathArrayList);
        }
      }
      return pathMap;
    }
    
    /**
     * Maps each port number in the operations' input to the integer value of its cPortFlexrate
     * dynamic attribute. A port is added only when the MO lookup and the attribute read both
     * succeed with a value. A port already mapped is not looked up again.
     */
    private HashMap<Integer, Integer> getPortFlexrateMap(TEBoard currentBoard)
    {
      if (null == operationList || operationList.isEmpty()) {
        return new HashMap<Integer, Integer>();
      }
      HashMap<Integer, Integer> result = new HashMap<Integer, Integer>();
      int portID = 0;
      // The port key uses the board's relative shelf ID as subrack and 255 as path.
      int subrackid = TEBoardUtil.getRelativeShelfID(currentBoard.getSlotID());
      TETransPort port = null;
      for (Object o : operationList) {
          Operation op = (Operation) o;
          Part portPart = op.getInput().getPart("port");
          if(portPart == null) continue;
          portID = Integer.valueOf(portPart.getValue());
          if(result.containsKey(portID)) continue;
          port = new TETransPort(neid, subrackid, currentBoard.getSlotID(), 255, portID);
          Result<TETransPort> portres = TEServiceCenter.getTEMOService().getPortByNO(port);
          if (portres.isSucess() && portres.getResultObj() != null) {
              Result<String> res =  port.getDynamicAttr("cPortFlexrate");
              if (res.isSucess() && res.getResultObj() != null) {
                  result.put(portID, Integer.parseInt(res.getResultObj())); 
              }
          }
      }
    return result;
  }
    
    /**
     * For each clone, builds a key-to-operation map from the parts whose converted name is a key
     * attribute. It then passes that map to TEWDMInfUtil.getOperFromDB, making one call per clone.
     */
    protected void queryDataFromServer(int neid, TEGenCfgFunCmd funCmd) {
        Output output = null;
        Part part = null;
        String attrName = null;
        for (Operation currentOperation : this.dataFromServer) {
            Map<TEGeneralKeyValue, Operation> keyOperMap = new HashMap<>();
            int len = currentOperation.getOutputCount();
            for (int i = 0; i < len; i++) {
                output = currentOperation.getOutput(i);
                for (int nextIndex = 0; nextIndex < output.getPartCount(); nextIndex++) {
                    part = output.getPart(nextIndex);
                    attrName = TEWDMInfUtil.convertCfgAttrName(neid, part.getName(), false, false);
                    if (TEWDMInfStaticData.getKeySets().contains(attrName)) {
                        keyOperMap.putAll(TEWDMInfUtil.getKeyOperMap(neid, funCmd, attrName, currentOperation));
                    }
                }
            }
            TEWDMInfUtil.getOperFromDB(keyOperMap);
        }
    }
}
