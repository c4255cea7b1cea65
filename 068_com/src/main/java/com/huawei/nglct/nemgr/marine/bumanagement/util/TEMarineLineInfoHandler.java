/*
 * Collects marine line records for a list of NE IDs and hands them back in one of three shapes,
 * along with a list of per-NE errors. Each query entry point clears the format flags, sets at most
 * one, and calls getLineInfo. getLineInfo clears the shared static maps, then either fills
 * marineLineStrMap from TELineExternalInf in integrated status or queries each NE through a
 * SubFunc and turns the returned rows into records keyed by source NE, opposite NE and line ID.
 * changeMarineData then spreads the source and sink ends of each record into per-NE lists or
 * per-NE maps keyed by line ID, and these are copied into the caller's map with putAll. All state
 * is static and shared by every call, and the returned error list is the static field that the
 * next query clears.
 */
package com.huawei.nglct.nemgr.marine.bumanagement.util;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nemgr.marine.e2ecommon.TEMarineLineDaoService;
import com.huawei.nglct.nemgr.marine.slmnewlinemgr.QueryMarineNewLineBean;
import com.huawei.nglct.nemgr.marine.slmnewlinemgr.TELineExternalInf;
import com.huawei.nglct.nemgr.marine.slmnewlinemgr.linee2e.TEMarineLineError;
import com.huawei.nglct.nemgr.marine.slmnewlinemgr.linee2e.TEMarineLinePubFun;
import com.huawei.nglct.nemgr.marine.slmnewlinemgr.linee2e.TEMarineLineStruct;
import com.huawei.nglct.nemgr.marine.slmnewlinemgr.linee2e.TEQueryLineData;
import com.huawei.nglct.po.embeddednemgrmo.marine.TESLMLinePO;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.sysmanager.TESysManagerConstants;
import com.huawei.uflight.qxprotocol.TENECommMgr;

import gnu.trove.list.array.TIntArrayList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.xml.XMLConstants;
import javax.xml.transform.TransformerFactory;

/**
 * @ClassName name:TEMarineLineInfoHandler
 * @Description:Deal with marine devices
 */
public class TEMarineLineInfoHandler{
   
    /**
     * Key is the source NE ID, the opposite NE ID and the line ID joined as text with "_" between
     * them, so both ends of one line meet in the same TEQueryLineData.
     */
    private static Map<String,TEQueryLineData> marineLineStrMap = new HashMap<>();
    /**
     * Per NE ID, every line end found for that NE; changeMarineData fills it only while
     * ifFormatListMap is set, and each query clears it first.
     */
    protected static Map<Integer,List<TEMarineLineStruct>> neLineStrMap = new HashMap<Integer,List<TEMarineLineStruct>>();
    /**
     * Per NE ID, line ends keyed by line ID; filled only while ifFormatLineMap is set, and a later
     * end with the same NE and line ID replaces the earlier one.
     */
    protected static Map<Integer,Map<Integer,TEMarineLineStruct>> neLineInfoMap = new HashMap<>();
    /**
     * Maps each line ID to the struct built from a 30440 row for the NE now being parsed; it is
     * cleared before each NE, so span, equipment and memo rows attach only to lines of the same
     * NE.
     */
    protected static Map<Integer,TEMarineLineStruct> oneNELineStrMap = new HashMap<Integer,TEMarineLineStruct>();
    /**
     * Errors of the current query; getLineInfo clears it and, in integrated status, replaces it
     * with the list the external interface returns.
     */
    protected static List<TEMarineLineError> errorDetialList = new ArrayList<TEMarineLineError>();
    /**
     * An opposite NE ID of 0 is stored as 0 instead of being converted to a logical NE ID.
     */
    protected static final int NO_NEID = 0;

    /**
     * When true, changeMarineData writes ends into neLineInfoMap.
     */
    private static boolean ifFormatLineMap = false;
    /**
     * When true, changeMarineData writes ends into neLineStrMap.
     */
    private static boolean ifFormatListMap = false;
    /**
     * User and IP passed with each LCT-mode NE query; only findMarineLineInfo sets them, so other
     * entry points reuse the last values, or this class name before any such call.
     */
    private static String userID = "TEMarineLineInfoHandler";
    private static String ip = "TEMarineLineInfoHandler";
    

    /**
     * Initialize format type flags
     */
    private static void initFormatType(){
        // The flags are static, so they are cleared before every query; otherwise a flag left by
        // an earlier call would also fill the other map.
        ifFormatLineMap = false;
        ifFormatListMap = false;
    }

    /**
     * Get an instance of TransformerFactory
     * @return
     */
    public static TransformerFactory xformer(){
        // An empty string allows no protocol for external DTD and stylesheet access, so
        // transformers from this factory do not load either; a factory that does not support an
        // attribute throws IllegalArgumentException.
        TransformerFactory tf = TransformerFactory.newInstance();
        tf.setAttribute(XMLConstants.ACCESS_EXTERNAL_DTD, "");
        tf.setAttribute(XMLConstants.ACCESS_EXTERNAL_STYLESHEET,"");
        return tf;
    }

    /**
     * Query the marine lines of the given NEs
     *                    Single or full NE
     * @return Failed NE exception list
     */
    public static List<TEMarineLineError> findMarineLineInfo(TIntArrayList neids,Map<String,TEQueryLineData> marineLineStrMap,String userId,String ip){
        // Both values stay in static fields after this call, so later queries through the other
        // entry points use them too.
        userID = userId;
        TEMarineLineInfoHandler.ip = ip;
        // No flag is set, so changeMarineData builds neither per-NE view; only the keyed records
        // are copied out.
        initFormatType();
        getLineInfo(neids);
        if (null != marineLineStrMap) {
            // Entries are copied, not records: the caller's map refers to the same TEQueryLineData
            // objects, while the static map itself is cleared by the next query.
            marineLineStrMap.putAll(TEMarineLineInfoHandler.marineLineStrMap);
        }
        return errorDetialList;
    }
    /**
     * Query the marine lines of the given NEs, grouped by NE
     *                    Single or full NE
     * @return Failed NE exception list
     */
    public static List<TEMarineLineError> findMarineLineByNeId(TIntArrayList neids,Map<Integer,List<TEMarineLineStruct>> neLineStrMap){
        initFormatType();
        // List format: each NE's ends are grouped in neLineStrMap and then copied into the
        // caller's map by NE ID.
        ifFormatListMap = true;
        getLineInfo(neids);
        if (null != neLineStrMap) {
            neLineStrMap.putAll(TEMarineLineInfoHandler.neLineStrMap);
        }
        return errorDetialList;
    }
    /**
     * Query the marine lines of the given NEs, mapped by NE and line ID
     *                    Single or full NE
     * @return Failed NE exception list
     */
    public static List<TEMarineLineError> findMarineLineMapByNeId(TIntArrayList neids,Map<Integer,Map<Integer,TEMarineLineStruct>> neLineMap){
        initFormatType();
        ifFormatLineMap = true;
        getLineInfo(neids);
        // neLineMap is used without a null check, so callers must pass a map.
        neLineMap.putAll(neLineInfoMap);
        return errorDetialList;
    }
    
    /*
     * @function: get SLMLinePO by neid and lineId
     * @param:neId,lineId
     * @return: null or SLMLinePO
     */
    public static TESLMLinePO getSLMLinePO(int logicNEId, int lineId){
        // In integration status the line is read from the database by logical NE ID and line ID;
        // otherwise the NE is queried live and the matching struct is converted to a PO.
        if (TESysManagerBean.getInstance().getSysStauts() == TESysManagerConstants.SYS_INTEGRATION_STATUS) {
            return TEMarineLineDaoService.getInstance().getALinePOFromDB(logicNEId, lineId);
        }
        TEMarineLineStruct s = getMarineLineStruct(logicNEId, lineId);
        // Null when the NE has no line with this ID or the query failed.
        if (s == null) {
            return null;
        }
        return TEMarineLineStruct.convertStruct(s);
    }
    
    public static TEMarineLineStruct getMarineLineStruct(int neid, int lineid){
        // Uses list format so the NE's ends land in neLineStrMap, which is then scanned for the
        // first entry with this line ID.
        initFormatType();
        ifFormatListMap = true;
        TIntArrayList neids = new TIntArrayList();
        neids.add(neid);
        getLineInfo(neids);
        TEMarineLineStruct line = null;
        try {
            // If the NE returned no lines, get yields null and the loop throws; that exception,
            // like any other here, becomes a null result.
            for (TEMarineLineStruct temp : neLineStrMap.get(neid)) {
                if (temp.getLineID() == lineid) {
                    line = temp;
                    break;
                }
            }
        } catch (Exception e) {
            return null;
        }
        return line;
    }
    
    /**
     * Query the line data of the given NEs and format it
     * 
     * @param neids
     *            Single or full NE
     */
    private static void getLineInfo(TIntArrayList neids) {
        // Clearing first makes each query start empty; results of an earlier call survive only in
        // maps the caller copied them into.
        errorDetialList.clear();
        neLineStrMap.clear();
        marineLineStrMap.clear();
        neLineInfoMap.clear();

        if (TESysManagerBean.getInstance().isIntegratedStatus()) {
            // In integrated status the external interface fills marineLineStrMap directly and
            // supplies the error list through an unchecked raw cast.
            errorDetialList = (List) TELineExternalInf.getLineInfoByNeIdList(neids, marineLineStrMap);
            changeMarineData();
        } else {
            // Both branches end in changeMarineData, which builds the per-NE views from
            // marineLineStrMap.
            queryMarineLineInLCTMode(neids);
            changeMarineData();
        }

        return;
    }
   
    private static void queryMarineLineInLCTMode(final TIntArrayList neList){
        if (null == neList) {
            return;
        }

        int errCode = 0;
        int len = neList.size();
        for (int i = 0; i < len; i++) {
           try {
                //Clear variables used for last loop
                oneNELineStrMap.clear();

                int neID = neList.get(i);

                //Status query
                Datainterface din = new Datainterface();
                BussinessParams bus = new BussinessParams();
                din.setBussinessParams(bus);
                final RowParams rp = new RowParams();
                bus.addRowParams(rp);
                Param p = null;
                // The request is a single row carrying this NE's ID and a lineID of 0.
                p = new Param("neid", String.valueOf(neID));
                rp.addParam(p);
                p = new Param("lineID", String.valueOf(0));
                rp.addParam(p);

                Datainterface allData = null;
                // Subfunction ID handed to TECreateObjectFactory to get the query function for
                // this NE.
                int sfid = 2179382;
                SubFunc subFunc = null;

                //Get the function instance
                subFunc = TECreateObjectFactory.getSubFunc(neID,sfid);
                // When no function is available, the NE is skipped without an error entry.
                if (subFunc != null) {
                    QueryMarineNewLineBean bean = new QueryMarineNewLineBean();
                    allData = bean.performBussinessProcess(neID, subFunc, din, null, userID, ip);
                    // The error code arrives as text; a non-numeric value throws and is handled by
                    // the catch below.
                    int err = Integer.parseInt(allData.getErrorMessage().getErrorcode());
                    if (0 != err) {
                        errCode = getErrorDetial(neID, allData, err);
                        // A nonzero result from getErrorDetial records one error for the NE and
                        // skips its rows; zero means detailed errors were already added, and the
                        // rows are still converted.
                        if (0 != errCode) {
                            setErrorDetail(neID, errCode);
                            continue;
                        }
                    }

                    bus = allData.getBussinessParams();
                    RowParams[] rows = bus.getRowParams();
                    convertRowsData(rows, neID);
                }
            } catch (Exception e1) {
                // Any exception for one NE is only logged and the loop moves on, so that NE adds
                // neither lines nor an error entry.
                TELogFactory.getNormalLogger().info("Can't get marine line of NE( neid:" + neList.get(i) + ")");
            }
        }
    }

    /**
     * Converts the returned data from the subsequent formatted list
     * 
     * @param rows
     *            To return to the list of data
     * @param neid
     *            NE ID
     */
    private static void convertRowsData(final RowParams[] rows, int neid) {
        //Traverse the return data
        for (RowParams row : rows) {
        	Param param = null;
            // Rows without a cmdCode are skipped.
            param = row.getParam("cmdCode");
            if (null != param) {
            	int cmdCode = Integer.parseInt(row.getParam("cmdCode").getValue());
            	//set data
            	switch (cmdCode) {
					case 30440:
						setMarineLineInfo(row, neid);
						break;
					case 30409:
						setLineSpanNum(row,neid);
						break;
					case 30443:
						setLineEqptNum(row,neid);
						break;
					case 30405:
						setLineMemo(row,neid);
						break;
					case 30411:
						setLineFiberPara(row,neid);
						break;
					case 30445:
						setLineEqptPos(row,neid);
						break;
					default:
						break;
				}
            }
        }
    }

    /**
     * Format the converted data into a fiberline
     */
    protected static void changeMarineData(){
        // Both ends of every record are visited; a line seen from only one end yields a single
        // struct, and with neither flag set nothing is built.
        Iterator<Map.Entry<String,TEQueryLineData>> itMap = marineLineStrMap.entrySet().iterator();
        TEQueryLineData marineLine = null;
        
        if(marineLineStrMap.isEmpty()){
            return;
        }
        
        Map.Entry<String,TEQueryLineData> entry = null;
        int len = marineLineStrMap.size();
        // Loops over the size taken before iterating, calling next once per entry.
        for(int i = 0;i < len;i++){
            entry = itMap.next();
            marineLine = entry.getValue();
            if(null != marineLine.getLineStrSrc()){
                if(ifFormatListMap){
                    addneLineStrList(marineLine.getLineStrSrc());
                }
                
                if(ifFormatLineMap){
                    addneLineInfoMap(marineLine.getLineStrSrc());
                }
            }
            if(null != marineLine.getLineStrSnk()){
                if(ifFormatListMap){
                    addneLineStrList(marineLine.getLineStrSnk());
                }
                
                if(ifFormatLineMap){
                    addneLineInfoMap(marineLine.getLineStrSnk());
                }
            }
        }
    }

    /**
     * Add the fiberline to the line list of the NE where it is located
     * 
     * @param lineStr
     *            Fiberline
     */
    private static void addneLineStrList(TEMarineLineStruct lineStr) {
        List<TEMarineLineStruct> neLineStrList = null;
        // The NE ID stored on the struct, not the queried one, decides which list the struct
        // joins.
        int neID = (int) lineStr.getNeID();

        neLineStrList = neLineStrMap.get(neID);
        if (null == neLineStrList) {
            neLineStrList = new ArrayList<TEMarineLineStruct>();
            
        }
        
        // Structs are appended without a duplicate check; putting the list back matters only when
        // it was just created.
        neLineStrList.add(lineStr);
        neLineStrMap.put(neID, neLineStrList);
    }
    
    private static void addneLineInfoMap(TEMarineLineStruct lineStr) {
        int neID = (int) lineStr.getNeID();

        Map<Integer,TEMarineLineStruct> lineMap = neLineInfoMap.get(neID);
        if (lineMap == null) {
            lineMap = new HashMap<Integer,TEMarineLineStruct>();
            neLineInfoMap.put(neID, lineMap);
        }

        // A struct whose line ID is already present for this NE replaces the earlier one, so which
        // one survives follows the iteration order of marineLineStrMap.
        lineMap.put(lineStr.getLineID(),lineStr);
    }

    protected static void setErrorDetail(int neid, int err) {
        TEMarineLineError errInfo = new TEMarineLineError();
        // An NE-level entry: command ID 0, the NE ID as text for the error object, and the raw
        // code as the value.
        errInfo.setCmdID(0);
        errInfo.setErrObject(String.valueOf(neid));
        errInfo.setErrValue(err);
        errorDetialList.add(errInfo);
    }

    protected static int getErrorDetial(int neid, Datainterface allData, int err) {
        //NE SUMMARY AND EXCEPTION STATUS
        if (2 != err && 1 != err && 1090650126 != err) {
            return err;
        }

        // The details join the shared list, and returning 0 tells queryMarineLineInLCTMode to go
        // on parsing the rows.
        List<TEMarineLineError> errorDetailList = TEMarineLinePubFun.setOPErrorCode(neid, allData, err, false);
        errorDetialList.addAll(errorDetailList);
        return 0;
    }

    protected static void setMarineLineInfo(RowParams row,int neid){
        //line general data
        TEMarineLineStruct lineStruct = new TEMarineLineStruct();
        // Every field is parsed from text, so a non-numeric value throws and stops the parsing of
        // this NE's remaining rows.
        lineStruct.setLineID(Integer.parseInt(row.getParam("lineID").getValue()));
        int lineID = lineStruct.getLineID();
        lineStruct.setNeID(neid);
        lineStruct.setLmuSlot(Integer.parseInt(row.getParam("lmuSlot").getValue()));
        // The LMU and LMI port numbers are fixed at 1 and 2; only their slots come from the row.
        lineStruct.setLmuPort(1L);
        lineStruct.setLasSlot(Integer.parseInt(row.getParam("lasSlot").getValue()));
        lineStruct.setLasPort(Integer.parseInt(row.getParam("lasPort").getValue()));
        lineStruct.setLmiSlot(Integer.parseInt(row.getParam("lmiSlot").getValue()));
        lineStruct.setLmiPort(2L);

        int phyNeID = Integer.parseInt(row.getParam("opNeID").getValue());
        // The opposite NE arrives as a physical ID and is stored as a logical one; 0 skips the
        // lookup and stays 0.
        int logicNeID = (NO_NEID == phyNeID) ?  NO_NEID : TENECommMgr.getInstance().getLogicNEID(phyNeID);
        lineStruct.setOpNeID(logicNeID);
        lineStruct.setOpLmiSlot(Integer.parseInt(row.getParam("opLmiSlot").getValue()));
        lineStruct.setDirection(Integer.parseInt(row.getParam("lineDirection").getValue()));
        int direction = lineStruct.getDirection();
        // Registers the line for this NE so later rows with the same line ID can find it.
        oneNELineStrMap.put(lineID, lineStruct);
        
        //Add data of the next end to the fiberline
        String lineKey = "";
        // Direction 1 makes this NE the source, so its ID comes first in the key. Example: NE 12,
        // opposite NE 3, line 4 gives "12_3_4". From NE 3 with any other direction, the same line
        // also gives "12_3_4", so both ends fill one record.
        if(1 == direction){
            lineKey = String.valueOf(neid) + "_" + logicNeID + "_" + lineID;
        } else {
            lineKey = String.valueOf(logicNeID) + "_" + neid + "_" + lineID;
        }
        // The record may already exist from the line's other end; only this end's side is set on
        // it.
        TEQueryLineData marineLine = marineLineStrMap.get(lineKey);
        if(null == marineLine){
            marineLine = new TEQueryLineData();
        }
        if(1 == direction){
            marineLine.setLineStrSrc(lineStruct);
        } else {
            marineLine.setLineStrSnk(lineStruct);
        }
        marineLineStrMap.put(lineKey, marineLine);
        return;
    }
    protected static TEMarineLineStruct getMarineLineStruct(RowParams row,int neid){
        int lineID = Integer.parseInt(row.getParam("lineID").getValue());
        // Returns null when no 30440 row for this line ID has been seen on this NE.
        TEMarineLineStruct neLine = (TEMarineLineStruct)oneNELineStrMap.get(lineID);
        if(null == neLine){
            return null;
        }
        int direction = neLine.getDirection();
        int opNEID = (int)neLine.getOpNeID();

        //Get marine line data
        String lineKey = "";
        // Uses the same key rule as setMarineLineInfo, built from the stored direction and
        // opposite NE, so it finds the record that row created.
        if(1 == direction){
            lineKey = String.valueOf(neid) + "_" + opNEID + "_" + lineID;
        } else {
            lineKey = String.valueOf(opNEID) + "_" + neid + "_" + lineID;
        }
        TEQueryLineData marineLine = marineLineStrMap.get(lineKey);
        TEMarineLineStruct lineStr = null;
        if(null != marineLine){
            if(1 == direction){
                lineStr = marineLine.getLineStrSrc();
            } else {
                lineStr = marineLine.getLineStrSnk();
            }
        }
        return lineStr;
    }

    protected static void setLineSpanNum(RowParams row,int neid){
        int lineID = Integer.parseInt(row.getParam("lineID").getValue());
        TEMarineLineStruct neLine = (TEMarineLineStruct)oneNELineStrMap.get(lineID);
        TEMarineLineStruct lineStr = getMarineLineStruct(row, neid);
        if(null != lineStr){
            lineStr.setSpanNum(Integer.parseInt(row.getParam("spanNum").getValue()));
            neLine.setEqptNum(lineStr.getEqptNum());
        }
    }
    
    protected static void setLineMemo(RowParams row,int neid){
        TEMarineLineStruct lineStr = getMarineLineStruct(row, neid);
        if(null != lineStr){
            // The remark is trimmed; rows for a line not registered on this NE are ignored.
            lineStr.setRemark(row.getParam("lineRemark").getValue().trim());
        }
    }
    
    protected static void setLineEqptNum(RowParams row,int neid){
        int lineID = Integer.parseInt(row.getParam("lineID").getValue());
        // getMarineLineStruct returns non-null only when this line ID is registered, so neLine is
        // set whenever it is used below.
        TEMarineLineStruct neLine = oneNELineStrMap.get(lineID);
        TEMarineLineStruct lineStr = getMarineLineStruct(row, neid);
        if(null != lineStr){
            lineStr.setEqptNum(Integer.parseInt(row.getParam("eqptNum").getValue()));
            // setLineEqptPos reads the equipment count from the struct in oneNELineStrMap, so the
            // count is stored there too.
            neLine.setEqptNum(lineStr.getEqptNum());
        }
    }
    
    protected static void setLineFiberPara(RowParams row,int neid){
        int lineID = Integer.parseInt(row.getParam("lineID").getValue());
        TEMarineLineStruct neLine = oneNELineStrMap.get(lineID);
        if (null == neLine){
            return;
        }
        
        int direction = neLine.getDirection();
        int opNEID = (int)neLine.getOpNeID();
        int spanNum = neLine.getSpanNum();
        String lineKey = "";
        if(1 == direction){
            lineKey = String.valueOf(neid) + "_" + opNEID + "_" + lineID;
        } else {
            lineKey = String.valueOf(opNEID) + "_" + neid + "_" + lineID;
        }
        List<TEMarineLineStruct.SpanStruct> spanList = null;
        TEMarineLineStruct.SpanStruct spanStr = new TEMarineLineStruct.SpanStruct();
        // A source end keeps spanNo as is; any other end mirrors it against the stored span count:
        // with 5 spans, spanNo 2 gives 5 - 2 + 1 = 4.
        int spanID = Integer.parseInt(row.getParam("spanNo").getValue());
        if(1 == direction){
            spanStr.setSpanID(spanID);
        } else {
            spanStr.setSpanID(spanNum - spanID + 1);
        }
        
        spanStr.setFiberType(row.getParam("fiberType").getValue().trim());
        spanStr.setrefractiveIndex(Integer.parseInt(row.getParam("refraction").getValue()));
        int fiberLenth = Integer.parseInt(row.getParam("fiberLenth").getValue());
        spanStr.setFiberLenth(fiberLenth);
        neLine.setFiberLenth(fiberLenth);
        
        spanStr.setAtteCoefficient(Integer.parseInt(row.getParam("attenuation").getValue()));
        
        //Get marine line data
        TEQueryLineData marineLine = marineLineStrMap.get(lineKey);
        // A span is attached only when the line's record exists; the span list is created on first
        // use and kept on the struct.
        if(null != marineLine){
            TEMarineLineStruct lineStr = null;
            if(1 == direction){
                lineStr = marineLine.getLineStrSrc();
            } else {
                lineStr = marineLine.getLineStrSnk();
            }
            
            spanList = lineStr.getSpanStrList();
            if(null == spanList){
                spanList = new ArrayList<TEMarineLineStruct.SpanStruct>();
                lineStr.setSpanStrList(spanList);
            }
            spanList.add(spanStr);
        }
    }
    
    protected static void setLineEqptPos(RowParams row,int neid){
        List<TEMarineLineStruct.EqptStruct> eqptStrList = null;
        int lineID = Integer.parseInt(row.getParam("lineID").getValue());
        TEMarineLineStruct neLine = oneNELineStrMap.get(lineID);
        if (null == neLine){
            return;
        }
        int direction = neLine.getDirection();
        int opNEID = (int)neLine.getOpNeID();
        // Both counts come from earlier 30443 and 30409 rows of this line; the row's IDs are
        // converted through TEMarineLinePubFun using these counts and the direction.
        int eqptNum =neLine.getEqptNum();
        int spanNum =neLine.getSpanNum();
        String lineKey = "";
        if(1 == direction){
            lineKey = String.valueOf(neid) + "_" + opNEID + "_" + lineID;
        } else {
            lineKey = String.valueOf(opNEID) + "_" + neid + "_" + lineID;
        }
       
       TEQueryLineData marineLine =marineLineStrMap.get(lineKey);
       if(null != marineLine){
           TEMarineLineStruct lineStr = null;
           if(1 == direction){
               lineStr = marineLine.getLineStrSrc();
           } else {
               lineStr = marineLine.getLineStrSnk();
           }
          
           eqptStrList = lineStr.getEqptStrList();
           
           if(null == eqptStrList){
               eqptStrList = new ArrayList<TEMarineLineStruct.EqptStruct>();
           }
           TEMarineLineStruct.EqptStruct eqptStr = new TEMarineLineStruct.EqptStruct();
           int eqptID = TEMarineLinePubFun.getNERelID(Integer.parseInt(row.getParam("eqptId").getValue()), eqptNum, direction);
           int spanID = TEMarineLinePubFun.getNERelID(Integer.parseInt(row.getParam("spanId").getValue()), spanNum, direction);
           // The fiber length is looked up for the converted span ID, and the equipment position
           // is converted against that length, so these steps must stay in this order.
           int fiberLen = TEMarineLinePubFun.getFiberLenth(neLine, spanID);
           int eqptPos = TEMarineLinePubFun.getEqptRelPos(Integer.parseInt(row.getParam("eqptPos").getValue()), fiberLen, direction);
           eqptStr.setEqptID(eqptID);
           eqptStr.setEqptSpan(spanID);
           eqptStr.setEqptPos(eqptPos);
           eqptStr.setEqptType(Integer.parseInt(row.getParam("eqptType").getValue()));
           eqptStr.setEqptName(row.getParam("eqptName").getValue().trim());
           eqptStrList.add(eqptStr);

           // Setting the list back matters when it was created just above; otherwise it is already
           // the struct's list.
           lineStr.setEqptStrList(eqptStrList);
       }
    }
}
