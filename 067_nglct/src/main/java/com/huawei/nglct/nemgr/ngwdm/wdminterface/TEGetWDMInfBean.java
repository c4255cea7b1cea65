/*
 * Reads WDM configuration values and, where needed, overrides the device (NE) results with values
 * from the network management database. Before the device query, V8 systems whose board supports
 * the rate-mode path attribute drop operations whose path is not allowed for the port's flexrate.
 * Operations with attributes kept in the database are then cloned into nmOperList, with their
 * positions in operationList recorded in nmOperIndexList, and the clones are filled from the
 * database. After the device query, doAfterQuery pairs each clone with the device result at the
 * recorded index and may put the clone into operationList in its place, so the two lists must stay
 * index-aligned.
 */
package com.huawei.nglct.nemgr.ngwdm.wdminterface;

import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.db.jni.dbservice.bean.TEGeneralKeyValue;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nemgr.servicemgr.TEServiceCenter;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.trans.basemoadapter.mo.TETransPort;
import com.huawei.trans.gnlcfg.frame.cmd.TEGenCfgFunCmd;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import gnu.trove.list.array.TIntArrayList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * <查询bean>
 *
 */
public class TEGetWDMInfBean extends TEQueryWDMInfBean {
    /**
     * 传输带宽
     */
    private static final String NSCMD_CFG_GET_MAXSPEED = "NSCMD_CFG_GET_MAXSPEED";

    /**
     * 业务类型
     */
    private static final String W32PORT_ATTR_ST_SERVICETYPE = "W32PORT_ATTR_ST_SERVICETYPE";

    /**
     * 业务类型
     */
    private static final String NSCMD_CFG_GET_PAYLOADTYPE = "NSCMD_CFG_GET_PAYLOADTYPE";

    /**
     * W40 波长 命令传递不在nm数据库中的波长值
     */
    private static final String NSCMD_CFG_GET_WAVELEN_LOG = "NSCMD_CFG_GET_WAVELEN_LOG";
	
	/**
     * W40 波带宽值，命令传递不在nm数据库中的波带宽值
     */
    private static final String NSCMD_CFG_GET_MDWAVE_LOG = "NSCMD_CFG_GET_MDWAVE_LOG";
    
	
	/**
     * W40 工作带宽，命令传递不在nm数据库中的工作带宽
     */
    private static final String NSCMD_CFG_GET_WORKBAND_LOG = "NSCMD_CFG_GET_WORKBAND_LOG";
    
    
	/**
     * ANY
     */
    private static final String SERVICE_TYPE_ANY = "65535";
	
    /**
     * 需要查询网管数据库的oper列表
     */
    private List<Operation> nmOperList = new ArrayList<Operation>();

    /**
     * nmOperList的oper在operationList的index列表
     */
    private TIntArrayList nmOperIndexList = new TIntArrayList();

    /**
     * Read once, in the constructor, and used only to decide whether doBeforeQuery runs path
     * filtering.
     */
    private boolean isV8 = false;

    public TEGetWDMInfBean() {
            isV8 = TESysManagerBean.getInstance().isV8Status();
    }

    /**
     * Path filtering runs before the database operations are picked, because it removes entries
     * from operationList and the indices recorded later must point into the list as filtered. Both
     * lists are cleared first so that a reused bean never pairs a new device result with a clone
     * from an earlier query.
     */
    @Override
    protected void doBeforeQuery(TEGenCfgFunCmd funCmd, int boardType) {
            if (isV8) {
                    boolean isSupportRateModePath = TESpecialAttrMgr.getInstance().isCPSupportByType(boardType, "TE_FUNC_CFG_WDM_UNIT",
                                    "PORTFLEXRATE_ATTR_SURPPORT_PATH");
                    if (isSupportRateModePath) {
                            filterPath(boardType);
                    }
            }
            // 过滤命令
            nmOperList.clear();
            // filterNMQueryAttrOper appends to this field directly, while it returns a new list
            // for nmOperList, so both need clearing here.
            nmOperIndexList.clear();

            nmOperList.addAll(filterNMQueryAttrOper(operationList));
            if (!nmOperList.isEmpty()) {
                    // The database values are written into the clones in nmOperList, and the
                    // entries in operationList stay unchanged until doAfterQuery.
                    getOperFromDB(neid, funCmd, nmOperList);
            }
    }
    
    /**
     * Keeps an operation whose port or path part is missing, or whose port has no flexrate read.
     * Example: with entry "2:3|5-7" and port 1 at flexrate 2, path 6 is kept, path 4 is removed,
     * and path 1 is always kept. A port or path value that is not numeric makes parseInt throw
     * NumberFormatException.
     */
    private void filterPath(int boardType) {
        List<String> portFlexrateList = TESpecialAttrMgr.getInstance().getCPAttrListValueByType(boardType, "TE_FUNC_CFG_WDM_UNIT",
                "PORTFLEXRATE_ATTR_SURPPORT_PATH");
        HashMap<Integer, ArrayList<Integer>> pathMap = parseToPathList(portFlexrateList);
        HashMap<Integer, Integer> portFlearateMap = getPortFlexrateMap();
        
        Operation oper = null;
        Iterator<Operation> iter = operationList.iterator();
        while (iter.hasNext()) {
            oper = iter.next();
            Part portPart = oper.getInput().getPart("port");
            Part pathPart = oper.getInput().getPart("path");
            if (null == portPart || null == pathPart) {
                continue;
            }
            Integer portID = Integer.parseInt(portPart.getValue());
            Integer pathID = Integer.parseInt(pathPart.getValue());
            Integer flexrate = portFlearateMap.get(portID);
            if (null == flexrate) {
                continue;
            } else {
                ArrayList<Integer> pathList = pathMap.get(flexrate);
                
                //路径不为1且不在该速率支持的路径列表中时，移除本命令
                if (pathID != 1 && (null == pathList || !pathList.contains(pathID))) {
                    // Removing through the iterator avoids a ConcurrentModificationException while
                    // walking operationList.
                    iter.remove();
                }
            }
        }
    }
    
    /**
     * Parses entries such as "2:3|5-7" into the map 2 → [3, 5, 6, 7], where each item is a single
     * number or an inclusive "start-end" range. An entry without ':' throws
     * ArrayIndexOutOfBoundsException, and a range whose start is above its end adds nothing.
     */
    private HashMap<Integer, ArrayList<Integer>> parseToPathList(List<String> portFlexrateList) {
        HashMap<Integer, ArrayList<Integer>> pathMap = new HashMap<Integer, ArrayList<Integer>>();
        for (String portFlexratePath : portFlexrateList) {
            String[] pathArray = portFlexratePath.split(":");
            Integer portFlexrate = Integer.valueOf(pathArray[0]);
            
            String[] pathList = pathArray[1].split("\\|");
            ArrayList<Integer> pathArrayList = new ArrayList<Integer>();
            for (int i = 0; i < pathList.length; i++) {
                String pathRange = pathList[i];
                //可能需要处理0-8这样的情形
                if (pathRange.contains("-")) {
                    String[] pathRangeArray = pathRange.split("-");
                    int startPathIndex = Integer.valueOf(pathRangeArray[0]);
                    // Uses the last split piece as the end, so "5-7" runs from 5 to 7.
                    int endPathIndex = Integer.valueOf(pathRangeArray[pathRangeArray.length-1]);
                    for (int pathIndex = startPathIndex; pathIndex <= endPathIndex; pathIndex++) {
                        pathArrayList.add(pathIndex);
                    }
                } else {
                    pathArrayList.add(Integer.valueOf(pathRange));
                }
            }
            
            // When two entries give the same rate, the first one wins and the later list is
            // dropped.
            if (!pathMap.containsKey(portFlexrate)) {
                pathMap.put(portFlexrate, pathArrayList);
            }
        }
        return pathMap;
    }
    
    /**
     * Looks up each port used by operationList through the MO service, on the board's relative
     * shelf, and reads its "cPortFlexrate" dynamic attribute from the same port object passed to
     * getPortByNO. A port whose lookup or attribute read fails is left out of the map, so
     * filterPath keeps its operations.
     */
    private HashMap<Integer, Integer> getPortFlexrateMap() {
        if (null == operationList || operationList.isEmpty()) {
            return new HashMap<Integer, Integer> ();
        }
        HashMap<Integer, Integer> result = new HashMap<Integer, Integer> ();

        int portID = 0;
        int subrackid = TEBoardUtil.getRelativeShelfID(slotId);
        for (Object o : operationList) {
            Operation op = (Operation) o;
            Part portPart = op.getInput().getPart("port");
            if (null == portPart) {
                continue;
            }
            portID = Integer.valueOf(portPart.getValue()).intValue();
            // Only ports found with a flexrate are recorded, so a port whose lookup failed is
            // looked up again for each later operation on it.
            if (result.containsKey(portID)) {
                continue;
            }
            TETransPort port = new TETransPort(neid, subrackid, slotId, 255, portID);
            Result<TETransPort> portres = TEServiceCenter.getTEMOService().getPortByNO(port);
            if (portres.isSucess() && null != portres.getResultObj()) {
                Result<String> res = port.getDynamicAttr("cPortFlexrate");
                if (res.isSucess() && null != res.getResultObj()) {
                    result.put(portID, Integer.parseInt(res.getResultObj()));
                }
            }
        }
        return result;
    }

	/**
	 * The result decides whether a successful database value may replace the device result. A
	 * failed device result is always replaced. A successful one is replaced unless it belongs to
	 * one of the three listed commands.
	 */
	private boolean isNeedReplaceAttriNeData(Operation sysOper){
	    /*
	     * 如果操作失败，进行替换
	     */
	    if (!"0".equals(sysOper.getOutput(0).getFault(0).getCode())) {
	        return true;
        }
        
        if ("NSCMD_CFG_GET_SUBBDTYPE".equals(sysOper.getName())
                || "NSCMD_CFG_GET_RECSLICEWAVELEN".equals(sysOper.getName())
                || NSCMD_CFG_GET_PAYLOADTYPE.equals(sysOper.getName())){
        	// 以下三个命令操作成功时不替换
        	return false;
        }
        return true;
    }

    /**
     * Each pair i is made of the clone nmOperList[i] and the device result at
     * operationList[nmOperIndexList[i]]. Three rules apply: max speed, the three W40 log commands,
     * and all other commands.
     */
    @Override
    protected void doAfterQuery(TEGenCfgFunCmd funCmd, int boardType) {
        if (null == nmOperList || nmOperList.isEmpty()) {
            return;
        }
        // 用网管数据库替换错误oper
        int errorCode = -1; // 默认错误码
        int operIndex = -1;
        Operation neOper = null;
        Operation nmOper = null;
        int size = nmOperList.size();
        for (int i = 0; i < size; i++) {
            operIndex = nmOperIndexList.get(i);
            neOper = (Operation) operationList.get(operIndex);
            // A fault code that is not numeric makes parseInt throw here.
            errorCode = Integer.parseInt(neOper.getOutput(0).getFault(0).getCode());
            // Max speed is taken from the database only when the device query succeeded and the
            // cached payload-type clone with the same input shows the service type
            // SERVICE_TYPE_ANY.
            if (neOper.getName().equals(NSCMD_CFG_GET_MAXSPEED)) {
                if (0 == errorCode) {
                    if (isServiceTypeAny(neOper)) { // 查网管数据库
                        nmOper = nmOperList.get(i);
                        operationList.set(operIndex, nmOper);
                    }
                }
			}  else if (neOper.getName().equals(NSCMD_CFG_GET_WAVELEN_LOG)
					|| neOper.getName().equals(NSCMD_CFG_GET_MDWAVE_LOG)
					|| neOper.getName().equals(NSCMD_CFG_GET_WORKBAND_LOG)) { // 特殊的替换逻辑
				// 网管查询某域出错 或者（网管查询某域成功但实际值是值域）  则case change
                String neNeType = null;
				nmOper = nmOperList.get(i);
				String nmOperError = nmOper.getOutput(0).getFault(0).getCode();				
				// Whether the device returned error code 42296 or succeeded with a type value
				// other than "255", the clone replaces it only when its fault code is a non-empty
				// string.
				if(42296 == errorCode){
					if(!"".equals(nmOperError)){
						// 查网管数据库
						operationList.set(operIndex, nmOper);
					}
				}else if(0 == errorCode){					
					// getNeTypeValue returns "" when the part is absent, which differs from "255",
					// so such a result is also open to replacement.
					neNeType = getNeTypeValue(neOper);
					if(!"255".equals(neNeType)){// 网元实际值为值域，需要case change 
						if(!"".equals(nmOperError)){
							// 查网管数据库
							operationList.set(operIndex, nmOper);
						}
					}
				}
			}else{
                // On V8, a pair with matching cmdid enters the replacement branch even when the
                // device query failed.
                boolean flag = false;
                nmOper = nmOperList.get(i);
                if (TESysManagerBean.getInstance().isV8Status() && neOper.getCmdid() == nmOper.getCmdid()) {
                    flag = true;
                }
                if (0 == errorCode || flag) { // 查网管数据库
                    Operation sysOper = (Operation) operationList.get(operIndex);
                    // Replacement needs a successful database query, and isNeedReplaceAttriNeData
                    // must allow it for the device result.
                    if ("0".equals(nmOper.getOutput(0).getFault(0).getCode())) {
                   		if(isNeedReplaceAttriNeData(sysOper)){
                   			operationList.set(operIndex, nmOper);
                   		}
                    }
					/* 网管数据库查询NSCMD_CFG_GET_RECWAVELEN命令W32PORT_ATTR_RECWAVELEN的域值，返回“/”，按255处理 */
					if (nmOper.getName().equals("NSCMD_CFG_GET_RECWAVELEN")) {
						// nmOper is the same object that may have been set into operationList just
						// above, so this rewrite shows in the result only when that replacement
						// took place.
						Part part = nmOper.getOutput(0).getPart("W32PORT_ATTR_RECWAVELEN");
					    if(null != part && "/".equals(part.getValue())){
						    nmOper.getOutput(0).setPartValue("W32PORT_ATTR_RECWAVELEN", "255");
					    }
					} 
                }
			}	
        }
    }




    /**
     * <获取波长或者带宽具体值>
     * 
     */
    private String getNeTypeValue(Operation neOper) {
        // Picks the output part for each of the three W40 log commands and returns "" for any
        // other name or a missing part.
        Part part = null;
        if (neOper.getName().equals(NSCMD_CFG_GET_WAVELEN_LOG)) {
            part = neOper.getOutput(0).getPart("W32BRD_ATTR_CFGWDMTYPE");
        } else if (neOper.getName().equals(NSCMD_CFG_GET_MDWAVE_LOG)) {
            part = neOper.getOutput(0).getPart("W32BRD_ATTR_CFGUPDOWNWDMTYPE");
        } else if (neOper.getName().equals(NSCMD_CFG_GET_WORKBAND_LOG)) {
            part = neOper.getOutput(0).getPart("W32BRD_ATTR_CFGWORKBAND");
        }
        if (null != part) {
            return part.getValue();
        }
        return "";
    }


	

    /**
	 * <判断ST 是否为any 而且B值一致>
	 *
	 */
	private boolean isServiceTypeAny(Operation neOper) {
		
		// The first payload-type clone whose input matches decides the result, and its value comes
		// from the database-filled output. With no match the result is false.
		Input neInput = neOper.getInput();
		Input nmInput = null;
	    String serviceType = null;	
       
		for(Operation nmOper : nmOperList){
	        if (NSCMD_CFG_GET_PAYLOADTYPE.equals(nmOper.getName())) {
	            nmInput = nmOper.getInput();
	            if (isEqual(neInput, nmInput)) {
	                serviceType = nmOper.getOutput(0).getPartValue(W32PORT_ATTR_ST_SERVICETYPE);
	                if (SERVICE_TYPE_ANY.equals(serviceType)) {
	                    return true;
	                } else {
	                    return false;
	                }
	            }
	        }
        }
        return false;
	}


    /**
     * Checks one way only: every part of neInput must exist in nmInput with an equal value, and
     * extra parts in nmInput are ignored. An neInput with no parts therefore matches any input.
     */
    private boolean isEqual(Input neInput, Input nmInput) {
       
        Part nePart = null;
        String nePartName = null;
        String nePartValue = null;

        Part nmPart = null;
        String nmPartValue = null;
        
        int len = neInput.getPartCount();
        for (int i = 0; i < len; i++) {
            nePart = neInput.getPart(i);
            nePartName = nePart.getName();
            nePartValue = nePart.getValue();

            nmPart = nmInput.getPart(nePartName);
            if (null == nmPart) {
                return false;
            }

            nmPartValue = nmPart.getValue();
            if (!nmPartValue.equals(nePartValue)) {
                return false;
            }
        }
        return true;
    }

    /**
     * 遍历操作列表，找出需要从网管获取的命令oper
     * @param operationList 待过滤的命令列表
     * @return 过滤出来的属性同名命令oper列表
     */
    private List<Operation> filterNMQueryAttrOper(List operationList) {
        // The parameter hides the field of the same name. The index advances for every operation,
        // including those not picked, so each recorded index is a real position in operationList.
        // Clones are stored so that the database values do not overwrite the device results before
        // they are compared.
        List<Operation> nmOperList = new ArrayList<Operation>();
        //判断网元是否需要转换
        boolean needConvert = TESpecialAttrMgr.getInstance().isNESupport(neid, "TE_FUNC_CFG_WDM_UNIT", "W32PORT_ATTR_OTN_BANDTYPE_SUPPORT_CONVERT");
        boolean needConvertUpdown = TESpecialAttrMgr.getInstance().isNESupport(neid, "TE_FUNC_CFG_WDM_UNIT", "W32PORT_ATTR_OTN_UPDOWNBANDTYPE_SUPPORT_CONVERT");
        
        Operation oper = null;
        Iterator<Operation> iter = operationList.iterator();
        int index = 0;
        while (iter.hasNext()) {
            oper = iter.next();
            
            // The last argument is true when either band-type conversion is supported on the NE.
            if (TEWDMInfUtil.isOutputContainNMQueryAttr(neid, oper, false, needConvert, (needConvert || needConvertUpdown))) {
                nmOperList.add((Operation) oper.clone());
                nmOperIndexList.add(index);
            }

            index++;
        }
        return nmOperList;
    }

    /**
     * <查询网管数据库>
     * 
     */
    protected void getOperFromDB(int neid, TEGenCfgFunCmd funCmd, List<Operation> nmOperList) {
        // Collects, for every output part whose converted name is a key attribute, the
        // key-to-operation pairs, then fills them all with one batched database call. Since putAll
        // is used, a later operation with the same key replaces an earlier one in the map.
        Output output = null;
        Part part = null;
        String attrName = null;
        
        //判断网元是否需要转换
        boolean needConvert = TESpecialAttrMgr.getInstance().isNESupport(neid, "TE_FUNC_CFG_WDM_UNIT", "W32PORT_ATTR_OTN_BANDTYPE_SUPPORT_CONVERT");
        boolean needConvertUpdown = TESpecialAttrMgr.getInstance().isNESupport(this.neid, "TE_FUNC_CFG_WDM_UNIT", "W32PORT_ATTR_OTN_UPDOWNBANDTYPE_SUPPORT_CONVERT");
        
        Map<TEGeneralKeyValue, Operation> keyOperMap = new HashMap<TEGeneralKeyValue, Operation>();
        for (Operation oper : nmOperList) {
            int len = oper.getOutputCount();
            for (int i = 0; i < len; i++) {
                output = oper.getOutput(i);
                int jLen = output.getPartCount();
                for (int j = 0; j < jLen; j++) {
                    part = output.getPart(j);
                    attrName = TEWDMInfUtil.convertCfgAttrName(neid, part.getName(), needConvert, (needConvert || needConvertUpdown));
                    if (TEWDMInfStaticData.getKeySets().contains(attrName)) {
                        keyOperMap.putAll(TEWDMInfUtil.getKeyOperMap(neid, funCmd, attrName, oper));
                    }
                }
            }
        }
        TEWDMInfUtil.getOperFromDB(keyOperMap);
    }
}
