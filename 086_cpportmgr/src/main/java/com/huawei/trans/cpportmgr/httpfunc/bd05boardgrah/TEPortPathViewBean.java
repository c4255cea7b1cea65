/*
 * Builds the path view of one board port. It reads slot, port and subcard from the first input row
 * and gathers the port and the path objects below it as function blocks. It then works out a
 * wavelength text and returns one summary row followed by one row per block. In integrated mode a
 * circuit-pack object query supplies the blocks, port name, absolute port ID and port flags, and a
 * board tip query supplies the wavelength. In standalone mode only name and flags come from local
 * configuration, and the wavelength comes from an NE command. Per-request values live in instance
 * fields shared by these steps, so their call order matters.
 */
package com.huawei.trans.cpportmgr.httpfunc.bd05boardgrah;

import com.huawei.commextend.frameutil.CommonUtil;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.neinterface.neadapter.TECommuNEMgr;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TELCTFunBlock;
import com.huawei.nglct.nelist.model.TEWaveLengthInfoStaticData;
import com.huawei.nglct.nemgr.f_interface.bscfg.AsnGetBoardTipInfoReq;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.convertor.IPAddressUtil;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.trans.cpportmgr.util.TEWavelenConvertUtil;
import com.huawei.trans.fasn.asn_bscfg.ems_bscfg_circuitpack.AsnCPObjInfo;
import com.huawei.trans.fasn.asn_bscfg.ems_bscfg_circuitpack.AsnGetCPObjInfoReq;
import com.huawei.trans.fasn.asn_bscfg.ems_bscfg_circuitpack.AsnGetCPObjInfoRsp;
import com.huawei.trans.fasn.asn_common.ems_common.AsnNameAndValueString;
import com.huawei.trans.fasn.asn_util.asn_util.AsnAttribValue;
import com.huawei.trans.fasn.asn_wdmbs.ems_wdm_tipinfo.AsnBoardTipInfo;
import com.huawei.trans.fasn.asn_wdmbs.ems_wdm_tipinfo.AsnGetBoardTipInfoRsp;
import com.huawei.trans.fasn.asn_wdmbs.ems_wdm_tipinfo.AsnPortTipInfo;
import com.huawei.uflight.qxprotocol.definitions.Fault;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.math.BigInteger;
import java.text.DecimalFormat;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Optional;

import org.slf4j.Logger;

/**
 * Every per-request value is an instance field that the query and format methods read instead of
 * taking parameters. performBussinessProcess sets slot, board type and NE ID at its start, but the
 * flag, name and wavelength fields are not reset there. They keep their last values until a later
 * step overwrites them.
 */
public class TEPortPathViewBean extends TENEExplorerBean {
    
    /**
     * Attribute IDs that setAttrs matches against each AsnAttribValue.attribID of a queried
     * object; any other ID is ignored.
     */
    private static final int ATTR_PORT_CHANGE_CFG     = 0x00000214;
 	private static final int ATTRTYPE_FUN_NAME        = 0x00000203;
    private static final int ATTRTYPE_TTP_NAME        = 0x00000303;
    private static final int ATTR_PORT_LOOPBACK       = 0x00000205;
    private static final int ATTRTYPE_TTP_LOOPBACK    = 0x00000305;	
    private static final int ATTRTYPE_PAYLOAD_INDCT   = 0x00000306;
    private static final int ATTRTYPE_USAGE_STATE     = 0x00000307;
    private static final int ATTRTYPE_ALM_UNCLEARED   = 0x00000311;
    private static final int ATTRTYPE_ALM_UNCONFIRMED = 0x00000312;
    private static final int ATTR_PORT_OPER_STATE     = 0x00000208; 	
    private static final int ATTR_PORT_CAN_FIBERED    = 0x00000210; 
    private static final int ATTR_IS_SUP_ALM_REVERSION     = 0xC0D;
    private static final int ATTR_IS_SUP_ALM_SUPPRESSION   =  0xC17;
    private static final int ATTR_ALL_IS_SUP_ALM                  =	0X502  ;
    /**
     * Passed as the timeout to both TEBD05FInterUtil.sendCommand queries.
     */
    private static final int TIME_OUT =90; 
    private static final int FREQ_WIDTH = 50000;
    private static final int CONVER_BASIS = 1000;
    private static final int ATTR_PORT_DEFAULT_NAME                       = 0x209;
    private static final int ATTR_PORT_SUP_DYN_CFG    = 0x0212;	
    public static final int ATTR_PATHOBJ_PATHID = 0x601;	

   
	/**
	 * Port capability flags reported in the summary row as strings. Standalone mode sets them from
	 * local configuration; integrated mode sets them from the query's extra attributes and from
	 * two port attributes in setAttrs.
	 */
	public int canDynPort =0 ;
    public int canAddPort =0 ;
    public int canDelPort =0 ;
    public int canModifyPort =0;
    /**
     * getWaveLengthOnInter and getPortGenWavelenForInter put NOT_CONFIG in place of a reported
     * wave number of 0x7FFFFFFF before converting or formatting it.
     */
    public static final int NOT_CONFIG = 0x10000;
	public static final int NOT_SUPPORT =0x7FFFFFFF ;
	public static final int SUPPORT = 1;
	public static final int NON_SUPPORT = 0;
    /**
     * Names of the extra name/value attributes in the circuit-pack query response that set
     * canDynPort, canAddPort and canDelPort in turn.
     */
    protected String Is_Sup_Dyn_Port = "Is_Sup_Dyn_Port";
	protected String Is_Sup_Add_Port = "Is_Sup_Add_Port";
	protected String Is_Discard_Port_Del_Menu = "Is_Discard_Port_Del_Menu";

    /**
     * -1 marks a value not yet set. portID and subCard are only overwritten when the input row
     * carries them, so otherwise they keep their previous value.
     */
    protected int boardtype=-1;
    protected int slotID=-1;
    protected int portID=-1;
    protected int neID=-1;
    protected int  subCard=-1;
    protected Datainterface outputData;
    
    protected static String WAVELENGTH="waveLength";

 
    protected String portName="";

	/**
	 * Full first aidLoc value of the selected port object, set in queryPathInter. The wavelength
	 * queries match it against each tip info portID, so it must be set before they run; in
	 * standalone mode nothing sets it.
	 */
	protected int absoluteportID = -1;

	/**
	 * Filled by handleOperateSuccess from the matching port tip and then adjusted in place by
	 * getWaveLengthOnInter; midFreq can be divided there.
	 */
	private int bandType=-1;
	private int waveNo=-1;
	private int midFreq=-1;
	private int freqWidth=-1;
 
	private Logger log=TELogFactory.getNormalLogger();
    /**
     * Runs the whole request. getPortPathObj must come before getPortWaveLength because the
     * integrated wavelength lookup matches on absoluteportID, which only the path query sets. Vp
     * blocks are removed after both calls, and each remaining block is written as one output row
     * after the summary row.
     */
    @Override
    public Datainterface performBussinessProcess(int neID,
            SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData, String user, String ipAddress) {
         
        this.neID = neID;
        super.neid = neID;
        this.user = user;
        // Converted once here and passed on to every NE query that needs it.
        int ipAddr = IPAddressUtil.convertIPStrToInt(ipAddress);

        outputData = new Datainterface();
        outputData.setBussinessParams(new BussinessParams());

        // slotID is mandatory: a missing param or non-numeric value makes this line throw before
        // any output is built.
        String slotinfo=inputData.getBussinessParams().getRowParams(0).getParam("slotID").getValue();
        slotID =  Integer.parseInt(slotinfo);
	    TEConfigurationDataMgr cfgDataMgr = TEConfigurationDataMgr.getInstance();
	    // Board type is looked up by slot; the standalone port name and getDetailStr use it.
	    boardtype = cfgDataMgr.getBoardType(neID,slotID);
        Param portIDPara=inputData.getBussinessParams().getRowParams(0).getParam("portID");
        if(portIDPara!=null){
            portID = Integer.parseInt(portIDPara.getValue());
        }
        Param subCardParam=inputData.getBussinessParams().getRowParams(0).getParam("subCard");
        if(subCardParam!=null){
            subCard = Integer.parseInt(subCardParam.getValue());
        }
          
        int i=0;
        // The summary row is added first so it is always row 0, ahead of the block rows added in
        // the loop below.
        RowParams firstRowParam = new RowParams();
        outputData.getBussinessParams().addRowParams(firstRowParam);

        
        List<TELCTFunBlock> funblockList=new ArrayList<TELCTFunBlock>();
        // In integrated mode this also sets portName, absoluteportID and the flag fields that the
        // summary row reports.
        funblockList=getPortPathObj(neID, ipAddr, funblockList);
        getPortAttr();
     
 
        String waveLength="";
        waveLength=getPortWaveLength(ipAddr);
        // Runs after the wavelength lookup, so Vp blocks still took part in setting portName and
        // the flags even though they are not output.
        delVpPort(funblockList);
		firstRowParam.addParam(WAVELENGTH, waveLength);
		firstRowParam.addParam("canDelPort", String.valueOf(canDelPort));
		firstRowParam.addParam("canModifyPort", String.valueOf(canModifyPort));
		firstRowParam.addParam("canAddPort", String.valueOf(canAddPort));
		firstRowParam.addParam("canDynPort", String.valueOf(canDynPort));

		firstRowParam.addParam("portName", String.valueOf(portName));
		firstRowParam.addParam("portId",String.valueOf(absoluteportID));

		// Each element is cast to TEInterFunBlock. queryPathInter only ever adds that type, so an
		// override of getPortPathObj or queryPathInter must do the same.
		int size=funblockList.size();
		TEInterFunBlock fb =null;
        for(i=0;i<size;i++){
        	fb=(TEInterFunBlock)funblockList.get(i);
			RowParams rowParam = new RowParams();
			rowParam.addParam("id", fb.id);
			rowParam.addParam("pid", fb.pid);
			rowParam.addParam("name", fb.name);
			rowParam.addParam("portID", String.valueOf(fb.portid));
			rowParam.addParam("pathID", String.valueOf(fb.pathid));
			rowParam.addParam("functionType", String.valueOf(fb.functionType));
			rowParam.addParam("loopback", String.valueOf(fb.loopback));
			rowParam.addParam("payload", String.valueOf(fb.payload));

			rowParam.addParam("usageState", String.valueOf(fb.usageState));
			rowParam.addParam("portStatus", String.valueOf(fb.portStatus));
			rowParam.addParam("topAlarmLevel", String.valueOf(fb.topAlarmLevel));
			rowParam.addParam("isSupFiber", String.valueOf(fb.IsSupportFiber));
			rowParam.addParam("isSupAlmRe", String.valueOf(fb.isSupportAlarmReversion));
			rowParam.addParam("isSupAlmSup", String.valueOf(fb.isSupportAlarmSuppression));
			rowParam.addParam("unclearedAlarm",String.valueOf(fb.unclearedAlarm));
			rowParam.addParam("unconfirmedAlarm",String.valueOf(fb.unconfirmedAlarm));
			rowParam.addParam("isSupportAlarm",String.valueOf(fb.isSupportAlarm));
            // The three isSup* flags come from binary searches of the function type in the sorted
            // block-type tables below.
            rowParam.addParam("isSupE2E",isSupportQueryTrail(fb.functionType));
			rowParam.addParam("funBlockID", String.valueOf(fb.funBlockID));
			rowParam.addParam("bigPathID", String.valueOf(fb.bigPathID));
            rowParam.addParam("isSupProtectSubnet", isSupportQueryProtectSubNet(fb.functionType));
            rowParam.addParam("isSupQueryOXCByPort", isSupQueryOXCByPort(fb.functionType));
            // The NM fiber flag repeats the fiber flag and is only added when running on the EM
            // side.
            if(CommonUtil.isNodeInEMSide()){
                rowParam.addParam("isSupNMFiber", String.valueOf(fb.IsSupportFiber));
            }
			outputData.getBussinessParams().addRowParams(rowParam);
		}
	 
		// Error code 0 is set whatever happened in the queries. A failed query only shows up as
		// empty or default values in the rows.
		outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
	 
		// isNeedOperationlog returns false in this class, so writeLog only runs in a subclass that
		// overrides it.
		if (isNeedOperationlog()) {
			writeLog(neID, subFunc, inputData, user, ipAddress, outputData);
		}
		 
        return outputData;
	}


	/**
	 * Chooses the wavelength source by mode: the integrated path uses the board tip query and
	 * absoluteportID; standalone uses the NE wavelength command with slot and the input port ID.
	 */
	private String getPortWaveLength(int ip) {
		String waveLength;
		if (TESysManagerBean.getInstance().isIntegratedStatus())
		{
			waveLength = getWaveLengthOnInter(ip);
		}
		else
		{
			waveLength = getWaveLenOnSingle(slotID,portID);
		}
		return waveLength;
	}
	 
 /**
  * In integrated mode the list comes from the NE query and replaces the argument when the query is
  * sent; a failed send keeps the argument. In standalone mode the argument is returned unchanged,
  * and only the port name and the dynamic-port flags are filled from local configuration.
  */
 protected List<TELCTFunBlock> getPortPathObj(int neID, int ipAddr, List<TELCTFunBlock> functionBlockList){
        if(TESysManagerBean.getInstance().isIntegratedStatus())
        {
            List<TELCTFunBlock> queriedList = queryPathInter(ipAddr);
            if (queriedList != null) {
                functionBlockList = queriedList;
            }
        }
        else
        {
        	portName = TEConfigurationDataMgr.getInstance().getPortName( neID,  slotID,  boardtype,  portID);
       
			// canDynPort becomes 1 or 0, and add and delete simply mirror it. canModifyPort is
			// left as it was.
			canDynPort =TEConfigurationDataMgr.getInstance().isDynPort(neID, boardtype, portID)?1:0;
			canAddPort =canDelPort =canDynPort;
        }
	 return functionBlockList;
}




	 /**
	  * Removes every block whose name contains "Vp" (case-sensitive). Stepping i back after a
	  * removal rechecks the element that slid into that index. For example, with [A, Vp1, Vp2, B],
	  * removing Vp1 at index 1 brings Vp2 to index 1, which is checked next.
	  */
	 private void delVpPort(List<TELCTFunBlock> fblist){
	 	for(int i = 0 ;i<fblist.size();i++){
			TEInterFunBlock fb =(TEInterFunBlock)fblist.get(i);
			if(fb.name.indexOf("Vp")>=0){
				fblist.remove(i);
				i--;
			}
		}
	 }

	
    /**
     * Function types whose rows get isSupE2E = "1". Arrays.binarySearch needs the array sorted
     * ascending, so new values must be inserted in order or lookups can miss.
     */
    private static final int[] trailSupportBlock = new int[] {
         1, 2, 3, 4, 5,
         10, 11, 12, 14, 19,
         21, 25, 61, 71, 200,
         203, 206, 209, 210, 342,
         351, 352, 353, 354, 355,
         358, 359, 453, 456, 735,
         750, 751, 752, 755, 801,
         804, 807, 810, 813, 816,
         820, 823, 826, 829, 832,
         838, 841, 844, 871, 874,
         880, 883, 892, 893, 894,
         1072, 1075, 1078, 1081, 1084,
         1087, 1090, 1093, 1096, 1102,
         1105, 1108, 1111, 1114, 1117,
         1120, 1129, 1509, 1515, 1518,
         1521, 1525, 1529, 1530, 1541,
         1544, 1547, 1550, 1600, 1700,
         1800, 1900, 2000, 3019, 4297,
         4306, 5339, 10256};
    
    /**
     * Function types that get isSupProtectSubnet = "1"; kept sorted for the same binary search.
     */
    private static final int[] protectedSubnetBlock =  new int[] {
         1, 2, 3, 4
    };

    /**
     * Only this one function type gets isSupQueryOXCByPort = "1".
     */
    private static final int[] queryOXCByPortBlock = new int[]{0x000028B0};
    
    private static final int BANDWIDTH_50G = 50000;

    public static final int BANDWIDTH_75G = 75000;

    private static final int TMP_50G = 1000;

    public static final int TMP_75G = 100;

    /**
     * Returns "1" when blockType is in trailSupportBlock and "0" otherwise; binarySearch gives a
     * non-negative index only on a hit.
     */
    private String isSupportQueryTrail(int blockType){
        int ret =  Arrays.binarySearch(trailSupportBlock,blockType);
        return ret >= 0 ? "1" : "0";
    }

    private String isSupportQueryProtectSubNet(int blockType){
        int ret =  Arrays.binarySearch(protectedSubnetBlock,blockType);
        return ret >= 0 ? "1" : "0";
    }

    private String isSupQueryOXCByPort(int blockType){
        int ret =  Arrays.binarySearch(queryOXCByPortBlock, blockType);
        return ret >= 0 ? "1" : "0";
    }

    /**
     * Row data for one queried object. IsSupportFiber and isSupportAlarm start at 1 and both alarm
     * levels at 7, so an object that reports none of these attributes still shows fiber and alarm
     * support. Its top alarm level is then min(7, 7) = 7.
     */
    class TEInterFunBlock  extends TELCTFunBlock{
    	int IsSupportFiber = 1;
        int isSupportAlarmReversion =0,isSupportAlarmSuppression=0;
        int unclearedAlarm=7,unconfirmedAlarm=7,isSupportAlarm = 1;
        String funBlockID = "";
		int bigPathID=-1;
    }
    
    /**
     * Builds the operation description from the fields of the last request; rowparams is not read.
     * The NE ID stands in when the NE is not in the list. For example NE "NE1", subrack "S", slot
     * 3, board "B", port 2 give "NE1-S-3-B-2".
     */
    public String getDetailStr(RowParams rowparams)
    {
    	TENE neObj  = TENEListMgr.getInstance().getNE(neID);
    	String boardName = TEConfigurationDataMgr.getInstance().getBoardTypeName(neID, boardtype);
		String subrackName=TEBoardUtil.getSubrackNameFromSlot(neID, slotID);
    	StringBuffer sb = new StringBuffer();
    	if (null==neObj){
    		sb.append(String.valueOf(neID));
    	}else{
    		sb.append(neObj.getNEName());
    	}
    	if(!subrackName.equals("")){
			sb.append("-").append(subrackName).append("-");
		}
    	sb.append(TEBoardUtil.getSlotIDFromSlot(neID, slotID))
    	.append("-").append(boardName).append("-").append(String.valueOf(portID));
    	return sb.toString();
    }

    @Override
    public boolean isNeedOperationlog() {
        return false;
    }

    /** Hook for subclasses that read additional port attributes. */
    protected void getPortAttr() {
    }

    /**
     * Sends one circuit-pack object query for the slot and returns null when the send fails, which
     * makes getPortPathObj keep its argument. It returns an empty list when the response reports
     * failure. Otherwise every object under the selected port becomes a block, and the extra
     * attributes set the flags. user must parse as an integer or this throws.
     */
    protected List<TELCTFunBlock> queryPathInter(int ipAddr) {
        AsnGetCPObjInfoReq req = new AsnGetCPObjInfoReq();
        req.userID = BigInteger.valueOf(Integer.parseInt(user));
        req.neID = BigInteger.valueOf(neID);
        req.slotID = BigInteger.valueOf(slotID);
        req.queryFromNE = BigInteger.valueOf(0L);
        List<TELCTFunBlock> functionBlockList = new ArrayList<TELCTFunBlock>();
        AsnGetCPObjInfoRsp rsp = new AsnGetCPObjInfoRsp();
        int result = sendAsnGetCPObjInfo(ipAddr, req, rsp);
        if (result != 0) {
            return null;
        }
        if (rsp.result.isSuccess) {
            functionBlockList.clear();
            int size = rsp.ttpList.size();
            for (int i = 0; i < size; i++) {
                AsnCPObjInfo objInfo = (AsnCPObjInfo) rsp.ttpList.get(i);
                if (isSelectPort(objInfo)) {
                    // path object below the port
                    if (objInfo.aidLoc.size() > 1) {
                        TEInterFunBlock fb = new TEInterFunBlock();
                        StringBuilder parentId = new StringBuilder();
                        StringBuilder pathIdBuilder = new StringBuilder();
                        // id ends with the function type and one more element; everything before
                        // those two is the parent chain. For example, with id [10, 20, 5, 7] and
                        // aidLoc [65538, 3]: pid "1020", functionType 5, id "102053", funBlockID
                        // "10,20,5,7" and pathid 3.
                        int jsize = objInfo.id.size() - 2;
                        for (int j = 0; j < jsize; j++) {
                            parentId.append(objInfo.id.get(j));
                            pathIdBuilder.append(objInfo.id.get(j)).append(',');
                        }
                        fb.pid = parentId.toString();
                        fb.functionType = Integer.parseInt(String.valueOf(objInfo.id.get(objInfo.id.size() - 2)));
                        fb.id = parentId.toString() + fb.functionType + objInfo.aidLoc.get(objInfo.aidLoc.size() - 1);
                        pathIdBuilder.append(fb.functionType).append(',')
                                .append(objInfo.id.get(objInfo.id.size() - 1));
                        fb.funBlockID = pathIdBuilder.toString();
                        // The path ID is the last aidLoc element, the same value appended to the
                        // block id above.
                        fb.pathid = Integer.parseInt(String.valueOf(objInfo.aidLoc.get(objInfo.aidLoc.size() - 1)));
                        fb.portid = portID;
                        fb.seqenceLevel = objInfo.aidLoc.size();
                        setAttrs(objInfo, fb);
                        functionBlockList.add(fb);
                    }
                    // the port itself
                    if (objInfo.aidLoc.size() == 1) {
                        TEInterFunBlock fb = new TEInterFunBlock();
                        fb.functionType = Integer.parseInt(String.valueOf(objInfo.id.get(objInfo.id.size() - 2)));
                        // For the port itself id and pid are the same value. For example, function
                        // type 1 and aidLoc [65538] give id and pid "165538", funBlockID "1,65538"
                        // and absoluteportID 65538.
                        fb.id = fb.functionType + "" + objInfo.aidLoc.get(0);
                        fb.pid = fb.functionType + "" + objInfo.aidLoc.get(0);
                        fb.funBlockID = fb.functionType + "," + objInfo.aidLoc.get(0);
                        fb.portid = portID;
                        absoluteportID = Integer.parseInt(String.valueOf(objInfo.aidLoc.get(0)));
                        fb.seqenceLevel = objInfo.aidLoc.size();
                        setAttrs(objInfo, fb);
                        // The default name from ATTR_PORT_DEFAULT_NAME comes first, with the
                        // reported name in brackets when it is non-blank. For example "P1" and "
                        // line " give "P1(line)".
                        fb.name = fb.name.trim();
                        if (fb.name.length() > 0) {
                            fb.name = fb.portName + "(" + fb.name + ")";
                        } else {
                            fb.name = fb.portName;
                        }
                        // The bean's portName takes the last port-level object that matched, since
                        // each one overwrites it.
                        portName = fb.name;
                        functionBlockList.add(fb);
                    }
                }
            }
            // Only entries with non-empty name and value are read. Names are trimmed and matched
            // exactly, unknown names are skipped, and a value that is not an integer after
            // trimming throws.
            int size1 = rsp.nExAttribList.size();
            for (int i = 0; i < size1; i++) {
                AsnNameAndValueString nvs = (AsnNameAndValueString) rsp.nExAttribList.get(i);
                if (nvs.name != null && nvs.value != null && nvs.name.length > 0 && nvs.value.length > 0) {
                    String name = new String(nvs.name).trim();
                    if (Is_Sup_Dyn_Port.equals(name)) {
                        canDynPort = Integer.parseInt(new String(nvs.value).trim());
                    } else if (Is_Sup_Add_Port.equals(name)) {
                        canAddPort = Integer.parseInt(new String(nvs.value).trim());
                    } else if (Is_Discard_Port_Del_Menu.equals(name)) {
                        canDelPort = Integer.parseInt(new String(nvs.value).trim());
                    }
                }
            }
        }
        return functionBlockList;
    }

    /**
     * Hook that sends the query. Callers treat 0 as a sent command and fill rsp only in that case.
     */
    protected int sendAsnGetCPObjInfo(int ipAddr, AsnGetCPObjInfoReq req, AsnGetCPObjInfoRsp rsp) {
        int result = TEBD05FInterUtil.sendCommand(neID, ipAddr, req, rsp, 2109572, TIME_OUT);
        return result;
    }

    /**
     * Selects an object when its first aidLoc value has a positive domain type, its low 16 bits
     * equal the requested portID, and the full value is above 1. For example 65538 has low bits 2,
     * so it matches port 2. The domain type is taken from the full value before masking.
     */
    protected boolean isSelectPort( AsnCPObjInfo objInfo)
    {
	    int parentPortID = Integer.parseInt(String.valueOf(objInfo.aidLoc.get(0)));
	    final int domainType = TEConfigurationDataMgr.getPortDomainType(parentPortID);
	    // the low 16 bits hold the port number
	    parentPortID = parentPortID & 0xFFFF;
            
	    return (domainType > 0 && parentPortID == portID 
		&& Integer.parseInt(String.valueOf(objInfo.aidLoc.get(0))) > 1);
    }
    
    /**
     * Copies each known attribute onto the block; if an ID repeats, the later value wins. Two IDs
     * write bean fields instead. ATTR_PORT_SUP_DYN_CFG sets canDelPort for any object.
     * ATTR_PORT_CHANGE_CFG sets the bean's canModifyPort only for the port object, whose aidLoc
     * has one element.
     */
    private void setAttrs(AsnCPObjInfo asn, TEInterFunBlock fb)
    {
	AsnAttribValue state;
	int count=asn.info.size();
	int attrID;
        for(int k=0; k<count; k++)
        {
	    state =(AsnAttribValue)asn.info.get(k);
	    attrID = state.attribID.intValue();
	    switch(attrID)
	    {
		case ATTRTYPE_FUN_NAME:
		case ATTRTYPE_TTP_NAME:
		    fb.name = new String(state.strValue);
		    break;
		case ATTR_ALL_IS_SUP_ALM:
		    fb.isSupportAlarm =state.intValue.intValue();
		    break;
		case ATTR_PORT_OPER_STATE:
		    fb.portStatus = state.intValue.intValue();
		    break;
		case ATTR_PORT_DEFAULT_NAME:
			fb.portName = new String(state.strValue);
			break;
		case ATTR_PORT_LOOPBACK:
		case ATTRTYPE_TTP_LOOPBACK:
		    fb.loopback = state.intValue.intValue();
		    break;
		case ATTR_PORT_CAN_FIBERED:
		    fb.IsSupportFiber = state.intValue.intValue();
		    break;
                case ATTRTYPE_PAYLOAD_INDCT:
                    fb.payload = state.intValue.intValue();
                    break;
		case ATTRTYPE_USAGE_STATE:
		    fb.usageState = state.intValue.intValue();
		    break;
		case ATTRTYPE_ALM_UNCLEARED:
		    fb.unclearedAlarm =  state.intValue.intValue();
		    break;
		case ATTRTYPE_ALM_UNCONFIRMED:
		    fb.unconfirmedAlarm =  state.intValue.intValue();
		    break;
		case ATTR_IS_SUP_ALM_REVERSION:
			fb.isSupportAlarmReversion = state.intValue.intValue();
			break;
	    	case ATTR_IS_SUP_ALM_SUPPRESSION:
			fb.isSupportAlarmSuppression = state.intValue.intValue();
			break;
		case ATTR_PATHOBJ_PATHID:
			fb.bigPathID=state.intValue.intValue();
			break;
		case ATTR_PORT_SUP_DYN_CFG:
			canDelPort =state.intValue.intValue();
			break;
		case ATTR_PORT_CHANGE_CFG:
			fb.canModifyPort = state.intValue.intValue();
			if(asn.aidLoc.size() == 1){
				canModifyPort = fb.canModifyPort;
			}

			break;
		default:
			break;
	    }
        }

	// The lower of the two alarm values is taken as the top level. For example uncleared 3 and
	// unconfirmed 7 give 3, and an object without either keeps 7.
	fb.topAlarmLevel = Math.min(fb.unclearedAlarm,fb.unconfirmedAlarm);
    }

    /**
     * Sends the same board tip query as getWaveLengthOnInter but keeps bandType and waveNo in
     * locals and returns the converted general wave number. The break only leaves the inner port
     * loop, so a match on a later board overwrites an earlier one. Without any match both stay -1
     * before conversion; a failed send returns -1 and logs the error.
     */
    protected int getPortGenWavelenForInter(int ipAddr)
	{
        AsnGetBoardTipInfoReq req = new AsnGetBoardTipInfoReq();
        req.userID = BigInteger.valueOf(Integer.parseInt(user));
        req.neID = BigInteger.valueOf(neID);
        req.boardList.add(BigInteger.valueOf(slotID));

        AsnGetBoardTipInfoRsp rsp = new AsnGetBoardTipInfoRsp();
        int result = TEBD05FInterUtil.sendCommand(neID, ipAddr, req, rsp, 2106037, TIME_OUT);
        int bandType = -1;
        int waveNo = -1;
		int genWavelen=-1;
        if (result == 0)
        {
        	int size = rsp.boardInfoList.size();
            for (int i = 0; i < size; i++)
            {
                final AsnBoardTipInfo boardTip = (AsnBoardTipInfo)rsp.boardInfoList.get(i);
            	int jsize = boardTip.portInfoList.size();
                for (int j = 0; j < jsize; j++)
                {
                    final AsnPortTipInfo portTip = (AsnPortTipInfo)boardTip.portInfoList.get(j);
                    if (portTip.portID.intValue() == absoluteportID)
                    {
                        bandType = portTip.workband.intValue();
                        waveNo = portTip.gnlwaveno.intValue();
		    	 		break;
                    }
                }
            }
            if (waveNo == 0x7FFFFFFF)
            {
                waveNo = NOT_CONFIG;

            }
			genWavelen=TEWavelenConvertUtil.getGenWaveNo(bandType,waveNo);
        }
        else
        {
            log.debug("getWaveLengthOnInter failed"+TEErrorResourceUtil.getErrorMessage(result));
        }

   
		return genWavelen; 
		
	}
    
    
    /**
     * Returns an empty string when the send fails. Otherwise handleOperateSuccess loads the port's
     * band, wave number and flexible-grid frequency and width into fields. A positive width and
     * frequency take the flexible-grid branches first, and otherwise the tip wave number is
     * formatted.
     */
    protected String getWaveLengthOnInter(int ipAddr) {

        String finalWaveLength = "";

        AsnGetBoardTipInfoReq req = new AsnGetBoardTipInfoReq();
        req.userID = BigInteger.valueOf(Integer.parseInt(user));
        req.neID = BigInteger.valueOf(neID);
        req.boardList.add(BigInteger.valueOf(slotID));

        AsnGetBoardTipInfoRsp rsp = new AsnGetBoardTipInfoRsp();

        int result = TEBD05FInterUtil.sendCommand(neID, ipAddr, req, rsp, 2106037, TIME_OUT);
        if (result != 0) {
            if (log.isDebugEnabled()) {
                log.debug(
                    "{} {}","getWaveLengthOnInter failed".toString(),TEErrorResourceUtil.getErrorMessage(result).toString());
            }
            return finalWaveLength;
        }

        AsnPortTipInfo portTip = handleOperateSuccess(rsp);

        if (waveNo == 0x7FFFFFFF) {
            waveNo = NOT_CONFIG;
        }
        
        if(freqWidth>0 && midFreq>0){
            // A 50000 width with a frequency ending in "000" is scaled down by 1000 and looked up
            // on band 1. For example 193100000 becomes 193100, and when a wave number is found it
            // is shown as "C/193.10000THz+-25GHz".
            if (freqWidth == 50000 && String.valueOf(midFreq).endsWith("000")) {
                midFreq /= 1000;
                waveNo =TEWaveLengthInfoStaticData.getInstance().getWaveNoByFrequency(1, midFreq);
                                               
            }
            // A 75000 width with a frequency ending in "500" is divided by 100 and looked up on
            // band 0xC. This branch always returns, using the fixed ±37.5 GHz form or the flexible
            // fallback.
            if(freqWidth == 75000 && String.valueOf(midFreq).endsWith("500")){
                
                midFreq = midFreq / 100;
                waveNo = TEWaveLengthInfoStaticData.getInstance().getWaveNoByFrequency(0xC, midFreq);
            	return dealWithStandardWaveLength(waveNo, midFreq, 0xC, freqWidth);
            }
            // waveNo here may still be the value from the tip info when neither scaling rule
            // matched, and then the unscaled frequency is formatted.
            if (waveNo != -1) {
            	finalWaveLength = formatWaveLenFlex(midFreq, freqWidth);
            	return finalWaveLength;
            }
            else{
            	// No wave number was found, so band 1 and waveNo -1 fall through to the negative
            	// branch below.
            	bandType=1;
            }
        }

        // A negative wave number is formatted only when the port tip carries name/value entries,
        // with every "-" turned into "E" (e.g. "/-4/" becomes "/E4/"). A non-negative one is
        // converted first, and a converted 0 shows as empty.
        if (waveNo <= -1) {
            finalWaveLength = portTip.nvList.isEmpty() ? "" : formatWaveLenTip(bandType, waveNo).replace("-","E");
        } else {
            waveNo = TEWavelenConvertUtil.getRealWaveNo(waveNo);
            finalWaveLength = waveNo == 0 ? "" : formatWaveLenTip(bandType, waveNo);
        }
        return finalWaveLength;
    }

    /**
     * Uses a fixed "+-37.5GHz" suffix whatever freqWidth holds. When the lookup found no wave
     * number (-1) it falls back to the flexible format of midFreq and freqWidth.
     */
    private String dealWithStandardWaveLength(int waveNo, int midFreq, int bandType, int freqWidth) {
         StringBuilder showValue = new StringBuilder();
         TEWaveLengthInfoStaticData instance = TEWaveLengthInfoStaticData.getInstance();
         if (waveNo != -1) {
         	String strFreq = instance.getFrequency(bandType, waveNo);
             String strWaveLen = instance.getWaveLengthInfo(bandType, waveNo);
             showValue.append('C').append('/').append(waveNo).append('/').append(strWaveLen)
                 .append("nm").append('/').append(strFreq).append("THz+-37.5GHz");
             return showValue.toString();
         }
         return formatWaveLenFlex(midFreq, freqWidth);

    }

    /**
     * Scans every board and port with no early exit, so the last port matching absoluteportID
     * supplies the fields. With no match it returns a new empty tip, and the fields keep their
     * earlier values. Null frequency or width become 0, which skips the flexible-grid branches.
     */
    private AsnPortTipInfo handleOperateSuccess(AsnGetBoardTipInfoRsp rsp) {
        AsnPortTipInfo result = new AsnPortTipInfo();
        for (int i = 0; i < rsp.boardInfoList.size(); i++) {
            final AsnBoardTipInfo boardTip = (AsnBoardTipInfo) rsp.boardInfoList.get(i);
            for (int j = 0; j < boardTip.portInfoList.size(); j++) {
                final AsnPortTipInfo portTip = (AsnPortTipInfo) boardTip.portInfoList.get(j);
                if (portTip.portID.intValue() == absoluteportID) {
                    bandType = portTip.workband.intValue();
                    waveNo = portTip.gnlwaveno.intValue();
                    midFreq = Optional.ofNullable(portTip.midFreq).orElse(BigInteger.ZERO).intValue();
                    freqWidth = Optional.ofNullable(portTip.freqWidth).orElse(BigInteger.ZERO).intValue();
                    result = portTip;
                }
            }
        }
        return result;
    }

    
    
    /**
     * Returns "/" unless the command is sent, the first fault code is "0", no output has a
     * non-empty non-zero fault code, and both frequency and width parts are present. For example a
     * frequency of 193100000 and width 50000 give "C/193.10000THz+-25.000GHz". outputArr and its
     * first fault list must be non-empty.
     */
    public String getRealWaveLengthFromNE(final int slotId, final int portId) {
        String thisWaveLen = "/";
        ArrayList<Operation> operationList = new ArrayList<Operation>();

        Operation oper = TECreateObjectFactory
        .getOperation(neID, "NSCMD_CFG_GET_SLICEWAVELEN_EX");

        Input input = oper.getInput();
        input.setPartValue("slotid", String.valueOf(slotId));
        input.setPartValue("port", String.valueOf(portId));

        // A clone is sent, so the results are read back from the list element, not from the
        // original operation.
        operationList.add(TENEExplorerBean.cloneOperation(oper));

        int sendret = TECommuNEMgr.getInstance().sendCommand(neID, operationList, getTimeOut(), subfunc).retCode;

        if (sendret == 0) {
            oper = operationList.get(0);
            Output[] outputArr = oper.getOutput();

            Output out = outputArr[0];
            Fault[] faultList = out.getFault();
            if (faultList[0].getCode().equals("0")) {
                int len = outputArr.length;
                Long freq = null;
                Long freqWidth = null;
                for (int i = 0; i < len; i++) {
                    out = outputArr[i];
                    Fault[] faults = out.getFault();
                    int count = faults.length;
                    for(int j = 0; j < count; j++ ) {
                        if (!"".equals(faults[j].getCode())
                            && Integer.parseInt(faults[j].getCode()) != 0) {
                            return thisWaveLen;
                        }
                    }
                    Part[] parts = out.getPart();
                    for (Part part : parts) {
                	    if (null != part.getValue()) {
                		    if (part.getName().equals("W32PORT_ATTR_MIDFREQ")) {
                			    freq = Long.parseLong(part.getValue());
                		    }
                		    if (part.getName().equals("W32PORT_ATTR_FREQWIDTH")) {
                			    freqWidth = Long.parseLong(part.getValue());
                		    }
                	    }
                    }
                }
                if (freq != null && freqWidth != null) {
                    final DecimalFormat df = new DecimalFormat("0.00000");
                    double dFreq = freq / 1000000.0;
                    String strFreq = df.format(dFreq);
                    final DecimalFormat df2 = new DecimalFormat("0.000");
                    double dFreqWidth = freqWidth / 2000.0;
                    String strFreqWidth = df2.format(dFreqWidth);
                    thisWaveLen = "C"+"/"+strFreq+"THz+-"+strFreqWidth+"GHz";
                }
            }
        }
        return thisWaveLen;

    }

    
    /**
     * The send result is not checked; any non-empty non-zero fault code in an output returns "".
     * For output i, only its part at index i is checked for each name. Board type and wavelength
     * number default to 0 when not found, and the static wavelength table turns them into the
     * text.
     */
    private String getWaveLenOnSingle(final int slotId, final int portId){
        String thisWaveLen = "";
        ArrayList<Operation> operationList = new ArrayList<Operation>();

        Operation oper = TECreateObjectFactory
        .getOperation(neID, "NSCMD_CFG_GET_WAVELEN");

        Input input = oper.getInput();
        input.setPartValue("slotid", String.valueOf(slotId));
        input.setPartValue("port", String.valueOf(portId));

        operationList.add(TENEExplorerBean.cloneOperation(oper));

         TECommuNEMgr.getInstance().sendCommand(neID, operationList, getTimeOut(), subfunc);


        oper = operationList.get(0);
        Output[] outputArr = oper.getOutput();
        Output out= null;
        int waveType=0;
        int waveNum=0;
        int len = outputArr.length;
        for (int i = 0; i < len; i++) {
            out = outputArr[i];
            Fault[] faults = out.getFault();
            int count = faults.length;
            for(int j = 0; j < count; j++ ){
                if (!"".equals(faults[j].getCode())
                    && Integer.parseInt(faults[j].getCode()) != 0) {
                    return thisWaveLen;
                }
            }
            if (outputArr[i].getPart(i).getName().equals("W32BRD_ATTR_WDMTYPE")) {
                waveType=Integer.parseInt(outputArr[i].getPartValue("W32BRD_ATTR_WDMTYPE"));
            }
            if ( outputArr[i].getPart(i).getName().equals("W32PORT_ATTR_WAVELENTYPE"))
            {
                waveNum=Integer.parseInt(outputArr[i].getPartValue("W32PORT_ATTR_WAVELENTYPE"));
            }

        }
        TEWaveLengthInfoStaticData waveLeninfo = TEWaveLengthInfoStaticData.getInstance();
        thisWaveLen=waveLeninfo.getNumberWaveLengthFrequency(waveType, waveNum);

        return thisWaveLen;

    }




    /**
     * Frequency and wavelength text are looked up with the number as given, and only the shown
     * number is adjusted. -1 shows as "/-0/". Numbers below -1 are raised by one, so -5 shows as
     * "/-4/" or, in V8 status, as "/E4/". Non-negative numbers show unchanged.
     */
    protected String formatWaveLenTip(int inputBandType, int inputWaveNo) {

        TEWaveLengthInfoStaticData instance = TEWaveLengthInfoStaticData.getInstance();
        String strFreq = instance.getFrequency(inputBandType, inputWaveNo);
        String strWaveLen = instance.getWaveLengthInfo(inputBandType, inputWaveNo);
        String WaveBandTypeName = TEWaveLengthInfoStaticData.getWaveBandTypeName(inputBandType);
        String retVal;

        StringBuilder buf = new StringBuilder();

        int waveNumber = inputWaveNo;
        if (waveNumber < -1) {
            waveNumber++;
        }else if (waveNumber == -1) {
            waveNumber++;
            buf.append(WaveBandTypeName);
            buf.append("/-");
            buf.append(waveNumber);
            buf.append('/');
            buf.append(strWaveLen);
            buf.append("nm/");
            buf.append(strFreq);
            buf.append("THz");
            retVal = buf.toString();
            return retVal;
        }
        
        if (waveNumber > -1 || !TESysManagerBean.getInstance().isV8Status()) {
            buf.append(WaveBandTypeName);
            buf.append('/');
            buf.append(waveNumber);
            buf.append('/');
            buf.append(strWaveLen);
            buf.append("nm/");
            buf.append(strFreq);
            buf.append("THz");
        } else {
            buf.append(WaveBandTypeName);
            buf.append("/E");
            buf.append(waveNumber < 0 ? -waveNumber : waveNumber);
            buf.append('/');
            buf.append(strWaveLen);
            buf.append("nm/");
            buf.append(strFreq);
            buf.append("THz");
        }
        retVal = buf.toString();
        return retVal;
    }


	/**
	 * Scales midFreq by 100000 and, if the result has at least 8 digits, shows its first 3 digits,
	 * a point and the next 5. Shorter values return midFreq as plain digits. For example 193100
	 * gives "193.10000", and freqWidth 75000 / 2000 gives 37.5, so the output is
	 * "C/193.10000THz+-37.5GHz".
	 */
	protected String formatWaveLenFlex(final int midFreq, final int freqWidth) {
		long freqLong = midFreq * 100000L;
		String waveFreqStr = String.valueOf(freqLong);
		if (waveFreqStr.length() < 8) {
			return String.valueOf(midFreq);
		}
        String frontFreq = waveFreqStr.substring(0, 3);
		String behindFreq = waveFreqStr.substring(3, 8);
		String freqStr = frontFreq + "." + behindFreq;
		return MessageFormat.format("C/{0}THz+-{1}GHz", freqStr, freqWidth / 2000.f);
	}

}
