/*
 * Converts WDM cross-connection path IDs between NE numbering and the NM numbering used for
 * simple-model boards, and sends a few NE queries: cross-connection list, port speed mode and
 * sub-board type. convertPath handles the 2.5G special case from the cached speed mode and
 * otherwise delegates to convertPathIDNe2NM. That method may call getPortSpeedMode to detect 100G
 * rate mode before falling back to a grade-based simple-model mapping. convertPathIDNM2Ne reverses
 * the mapping, using getLayer for grade-2 boards. All members are static and share no mutable
 * state; each NE query builds an Operation, sends it through TENECommMgr and reads its Output,
 * yielding -1 or an empty or partial list on failure.
 */
package com.huawei.nglct.nemgr.ngwdm.exc;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.neinterface.cache.ITEV8InvCacheItf;
import com.huawei.nglct.neinterface.cache.TEV8PortCacheObj;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nemgr.neadapter.TENEFuntionAdapterMgr;
import com.huawei.nglct.nemgr.neadapter.functionadapter.WDMSpeedModeListAdapterIF;
import com.huawei.nglct.nemgr.neadapter.functionadapter.WDMSpeedModeRangeKey;
import com.huawei.nglct.ngwdm_pub.TEOTNModelDataMgr;
import com.huawei.nglct.ngwdm_pub.TESimpleModelUtil;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgDataMgr;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.List;

import org.osgi.framework.BundleContext;
import org.osgi.framework.FrameworkUtil;
import org.osgi.framework.ServiceReference;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings("rawtypes")
public class TEWDMEXCUtil
{
    
    /**
     * Part names passed to getPart when reading cross-connection output; getAllODU2EXC reads
     * SERVICETYPE and the source and sink slot, port and path parts.
     */
    public static final String SOURCEPORT = "sourcePort";
    
    public static final String PROTECTUNIT = "protectUnit";
    
    public static final String SINKSLOT = "sinkSlot";
    
    public static final String SINKPORT = "sinkPort";
    
    public static final String SOURCEPATH = "sourcePath";
    
    public static final String SOURCESLOT = "sourceSlot";
    
    public static final String SINKPATH = "sinkPath";
    
    public static final String SERVICETYPE = "serviceType";
    
    public static final String PSOURCESLOT = "pSourceSlot";
    
    public static final String PSOURCEPATH = "pSourcePath";
    
    public static final String PSINKPATH = "pSinkPath";
    
    public static final String SOURCEBOARD = "sourceBoard";
    
    public static final String PSERVICETYPE = "pServiceType";
    
    public static final String SINKBOARD = "sinkBoard";
    
    public static final String PSOURCEBOARD = "pSourceBoard";
    
    public static final String PSINKSLOT = "pSinkSlot";
    
    public static final String PSOURCEPORT = "pSourcePort";
    
    public static final String PSINKPORT = "pSinkPort";
    
    public static final String PSINKBOARD = "pSinkBoard";
    
    public static final String SOURCEPORTNAME = "sourcePortName";
    
    public static final String DELAYTIME = "delayTime";
    
    public static final String PDELAYTIME = "pDelayTime";
    
    public static final String SNCPSTATUS = "protectStatus";
    
    public static final String ODUFLEXSLOT = "oduflexslot";
    
    public static final String SINKPORTNAME = "sinkPortName";

    public static final String PSOURCEPORTNAME = "pSourcePortName";

    public static final String PSINKPORTNAME = "pSinkPortName";
    
    public static final String SNCPSERVICESOURCE = "serSource";
    
    public static final int SERVICE_SOURCE_HAND = 0;
    
    public static final int SERVICE_SOURCE_ITG = 1;
    
    public static final int PROTECT_TYPE_SNCN = 3;
    
    public static final int PROTECT_TYPE_SNCS = 4;
    
    public static final String SOUTHPORTSLOT = "southPortSlot";
    
    public static final String SOUTHPORT = "southPort";
    
    public static final String SOUTHPORTBOARD = "southPortBoard";
    
    public static final String SOUTHPORTNAME = "southPortName";

    
    public static final int SIMPLEMODEBOARDPATH = 1200;

    public static final String FIXED_STATUS = "1";

    /**
     * getAllODU2EXC keeps only outputs whose SERVICETYPE part equals this value as a decimal
     * string, "530".
     */
    public static final int SERVICE_TYPE_ODU2 = 530;
    
    /**
     * Compared with the first fault code of each output in getAllODU2EXC; a match makes that
     * output be skipped.
     */
    public static final int RESULT_IS_NULL = 38662; //当前无交叉

    private static final Logger logger = LoggerFactory.getLogger(TEWDMEXCUtil.class);
    
    /**
     * Used together in convertPathIDNe2NM: when the speed-mode adapter list contains RATEMODE_100G
     * and the port's queried speed mode equals it, the NM path is NMBASEPATH_100G plus the NE
     * path, e.g. NE path 3 becomes 2179.
     */
    public static final int RATEMODE_100G = 1;

    public static final int NMBASEPATH_100G = 2176;

    public static final int ODU1_PATH = 1409;

    /**
     * convertPath returns ODU1_PATH for any path on a port whose cached speed mode equals
     * SPEED_MODE_2_5G.
     */
    public static final int SPEED_MODE_2_5G = 33;

    /**
     * Description:Get Path Id list from path string
     * 
     * @param:path format like 1-1524,1-1329,1-512
     * @return:ArrayList format like 1,2,3,...
     */
    public static ArrayList convertPathData(String pathStr)
    {
        // Each comma-separated item is a single number or a range whose first and last
        // dash-separated numbers are the bounds, swapped when reversed; every value in between is
        // added, so "1-3,7,5-4" yields 1,2,3,7,4,5. Overlapping items add duplicates, and a
        // non-numeric item throws NumberFormatException.
        ArrayList pathList = new ArrayList();
        String[] arr = pathStr.split(",");
        int len=arr.length;
        for (int i = 0; i < len; i++)
        {
            String s = arr[i];
            String[] arr1 = s.split("-");
            int start = Integer.parseInt(arr1[0]);
            int end = Integer.parseInt(arr1[arr1.length - 1]);
            if (start > end)
            {
                start = end;
                end = Integer.parseInt(arr1[0]);
            }
            for (int j = start; j <= end; j++)
            {
                pathList.add(new Integer(j));
            }
        }
        return pathList;
    }

    /**
     * Description:Converts an NE path ID to the NM path ID of a simple-model board.
     */
    public static int convertPathIDNe2NM(int neid, int slotid, int portid, int pathid)
    {
        // IDs above 0x1100 are returned unchanged before any board or NE lookup.
        if (pathid>0x1100) return pathid;
        TEOTNModelDataMgr otnModelInstance = TEOTNModelDataMgr.getInstance();
        int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotid);
        if (!otnModelInstance.isSimpleModelBoard(boardType))
        {
            return pathid;
        }
        // The NE returned here is used without a null check, so neid must name an NE known to
        // TENEListMgr.
        TENE ne = TENEListMgr.getInstance().getNE(neid);
        // V8: ports with these signal types keep the NE path ID
        if(TESysManagerBean.getInstance().isV8Ver(ne.getHostVersion()))
        {
            // If the inventory cache service is not registered, or the port or its signal type is
            // not cached, the signal-type check is skipped and conversion goes on to the
            // speed-mode step.
            BundleContext context = FrameworkUtil.getBundle(ITEV8InvCacheItf.class).getBundleContext();
            ServiceReference ref = context.getServiceReference(ITEV8InvCacheItf.class.getName());
            if(ref != null)
            {
                ITEV8InvCacheItf itf = (ITEV8InvCacheItf) context.getService(ref);
                // slotid carries both subrack and slot, which TEBoardUtil splits for the cache
                // lookup.
                TEV8PortCacheObj pt = itf.getPortFromCache(neid, TEBoardUtil.getSubrackIDFromSlot(slotid), TEBoardUtil.getSlotIDFromSlot(slotid), portid);
                if(pt != null && pt.getSignaltype() != null && isGBoardClient(pt.getSignaltype()))
                {
                    return pathid;
                }
            }
        }
        // ports running in 100G rate mode use their own NM path base
        WDMSpeedModeListAdapterIF adpaterIF=(WDMSpeedModeListAdapterIF)TENEFuntionAdapterMgr.getInstance().findFunctionInterface(neid,WDMSpeedModeListAdapterIF.class.getName());
        WDMSpeedModeRangeKey key=new WDMSpeedModeRangeKey(-1,neid,slotid, portid, pathid);
        // getPortSpeedMode sends an NE command, and it is only issued when the adapter list for
        // this key contains RATEMODE_100G; a failed query returns -1 and falls through to the
        // grade-based mapping.
        List<Integer> tempSerList=adpaterIF.getWDMSpeeModeList(key);
        if(null!=tempSerList && tempSerList.contains(RATEMODE_100G)){
           int portSpeedMode = getPortSpeedMode(neid, slotid, portid);
           if(RATEMODE_100G == portSpeedMode){
               return NMBASEPATH_100G+pathid;
           }
        }
        
        // Flexrate-capable board types take the grade per port, others per board; getSimplePath
        // then maps board type, port and NE path to the NM path for that grade.
        int grade = -1;
        boolean isSupportFlexrate = TESpecialAttrMgr.getInstance().isCPSupportByType(boardType,"TE_FUNC_CFG_WDM_UNIT", "PORT_ATTR_SURPPORT_FLEXRATE");
        if (isSupportFlexrate)
        {
            // 端口精确切换下，通过port查询boardMode 和 ODU顶端速率
            grade = otnModelInstance.getGradeFromPort(neid, 0, slotid, portid, boardType);
        }
        else
        {
            // 普通通过boardType查询ODU顶端速率
            grade = otnModelInstance.getGradeFromBoard(boardType);
        }
        return TESimpleModelUtil.getSimplePath(boardType, portid, pathid, 1, grade);
    }
    
    /**
     * True for a fixed set of thirteen signal type codes; convertPathIDNe2NM keeps the NE path for
     * V8 ports whose cached signal type is in this set.
     */
    public static boolean isGBoardClient(int sig)
    {
        return sig == 6 || sig == 7 || sig == 17 || sig == 18 || sig == 22 || sig == 25 || sig == 29 || sig == 24
                || sig == 39 || sig == 38 || sig == 37 || sig == 42 || sig == 9;
    }
    
    /**
     * Description: Whether the signal type is a line signal
     */
    public static boolean isSignalLine(int sig)
    {
        // Returns true for signal types 8 and 10 and false for every other value, including 1.
        if(sig == 8 || sig == 10){
            return true;
        }
        
        if(sig == 1)
        {
            return false;
        }
        return false;
    }
    
    public static int convertPath(int neid, int slotid, int portid, int pathid) {
        // Boards without the special speed-mode capability go straight to convertPathIDNe2NM; only
        // boards with it reach the cache lookup below.
        boolean isSupportVarSpeedMode = TESpecialAttrMgr.getInstance().isCPSupport(neid, slotid, "TE_FUNC_CFG_WDM_UNIT", "ATTR_SUPPORT_SPECIAL_SPEEDMODE");
        if (!isSupportVarSpeedMode) {
            return TEWDMEXCUtil.convertPathIDNe2NM(neid, slotid, portid, pathid);
        }
        int curBoardType = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotid);
        
        boolean isPortSupportPortMode = TEGenCfgDataMgr.getInstance().isSupportAttr(neid, curBoardType, portid, "W32PORT_ATTR_OTN_SPEEDMODE");
        // cachedSpeedMode stays -1 when the port lacks the speed-mode attribute, and -1 never
        // equals SPEED_MODE_2_5G, so such ports also fall through.
        int cachedSpeedMode = -1;
        if (isPortSupportPortMode) {
            cachedSpeedMode = TEExcCacheDataMgr.getInstance().getCachedSpeedMode(neid, slotid, portid);
        }
        if (cachedSpeedMode == SPEED_MODE_2_5G) {
            // The input pathid plays no part here: every path on a 2.5G port maps to ODU1_PATH
            // (1409).
            return TEWDMEXCUtil.ODU1_PATH;
        }
        return TEWDMEXCUtil.convertPathIDNe2NM(neid, slotid, portid, pathid);
    }
    
    /**
     * Description:Converts an NM path ID of a simple-model board back to the NE path ID, with the
     * board-level grade (as port 0).
     */
    public static int convertPathIDNM2Ne(int neid, int slotid, int pathid)
    {
        return convertPathIDNM2Ne(neid, slotid, 0, pathid);
    }

    /**
     * Description:Converts an NM path ID of a simple-model board back to the NE path ID.
     */
    public static int convertPathIDNM2Ne(int neid, int slotid, int portid, int pathid)
    {
        int nepath = pathid;
        // Only NM IDs from 0x500 to 0x1000 inclusive are converted; any other ID is returned
        // unchanged.
        if(pathid>=0x500&&pathid<=0x1000){
            TEOTNModelDataMgr otnModelInstance = TEOTNModelDataMgr.getInstance();
            int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotid);
            if (!otnModelInstance.isSimpleModelBoard(boardType))
            {
                return pathid;
            }
            int grade = -1;
            boolean isSupportFlexrate = TESpecialAttrMgr.getInstance().isCPSupportByType(boardType,
                    "TE_FUNC_CFG_WDM_UNIT", "PORT_ATTR_SURPPORT_FLEXRATE");
            // portid 0, which the three-argument overload passes, forces the board-level grade
            // even on flexrate boards, whereas convertPathIDNe2NM always asks the port on such
            // boards.
            if (isSupportFlexrate&&portid!=0)
            {
                // 端口精确切换下，通过port查询boardMode 和 ODU顶端速率
                grade = otnModelInstance.getGradeFromPort(neid, 0, slotid, portid, boardType);
            }
            else
            {
                // 普通通过boardType查询ODU顶端速率
                grade = otnModelInstance.getGradeFromBoard(boardType);
            }
            // For any grade other than 2 the NE path is the low seven bits, e.g. 0x7A3 gives 0x23,
            // which is 35.
            if(grade!=2){
                nepath = pathid&0x7f;
                return nepath;
            }
            // Grade-2 boards need the layer from getLayer plus a model lookup; when getNePath
            // returns -1 the failure is logged and the NM ID is returned as is.
            int layer=getLayer(pathid, boardType);
            nepath=otnModelInstance.getNePath(layer, grade, pathid, boardType);
            if(nepath==-1){
                logger.info("getNePath fail, BoardType="+boardType+", pathID="+pathid);
                return pathid;
            }
        }
        return nepath;
    }
    
    /**
     * Description: get layer base on that in nm:path+layer board info
     * @param nmPathID
     * @param boardType
     * @return
     */
    private static int getLayer(int nmPathID,int boardType)
    {
        // The seven listed IDs map to layer 8 on every board type. IDs from 0x602 to 0x680 map to
        // 8 only on board types 2427 and 2428, and every other ID maps to 1. For example, 0x610
        // gives 8 on board 2427 and 1 on board 2000.
        switch(nmPathID)
        {
            case  0x501:
            case  0x601:
            case  0x641:
            case  0x701:
            case  0x801:
            case  0x901:
            case  0x902:
                return 8;
            default:
                if(nmPathID>0x601&&nmPathID<=0x680)
                {
                    if(boardType==2427||boardType==2428)
                    {
                        return 8;
                    }
                }
                return 1;
        }
    }
    /**
     * Description: alarm also use same function
     */
    public static int alarmconvertPathIDNM2Ne(int neid, int slotid,int pathid){
        int nepath = pathid;
        // Applies the same range and seven-bit mask as the non-grade-2 case of convertPathIDNM2Ne,
        // with no board or grade lookup, so IDs of grade-2 boards are masked rather than mapped
        // through getNePath.
        if(nepath>=0x500&&nepath<=0x1000){
            nepath=pathid&0x7f;
        }
        return nepath;
    }
    
    /**
     * Description:transfer slot id to subrackid string
     */
    public static String getSlotName(int neid, String s)
    {
        StringBuilder sb = new StringBuilder();
        // s must be a decimal slot number, or parseInt throws an uncaught NumberFormatException;
        // the subrack prefix is added only when its name is non-empty, giving "subrack-slot" or
        // just the slot.
        int slotid = Integer.parseInt(s);
        String subrackName = TEBoardUtil.getSubrackNameFromSlot(neid, slotid);
        if(!"".equals(subrackName))
        {
            sb.append(subrackName).append("-");
        }

        sb.append(TEBoardUtil.getSlotIDFromSlot(neid, slotid));
        return sb.toString();
    }
    
    public static List getAllODU2EXC(int neid, boolean isUfixed)
    {
        ArrayList list = new ArrayList();
        List listResult = new ArrayList();
         try
         {
             // One read command fetches every cross-connection of the NE; each kept result is
             // formatted as sourceSlot-sourcePort-sourcePath:sinkSlot-sinkPort-sinkPath, e.g.
             // 3-1-1:5-2-1.
             Operation oper = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_NGWDM_GET_XC");
             list.add(oper);
             OperationResult result = TENECommMgr.getInstance().sendCommand(neid, list, 30);
             if (result.retCode == 0)
             {
                 Output temp = null;
                 String sourceSlot = "";
                 String sourcePort = "";
                 String sourcePath = "";
                 String sinkSlot = "";
                 String sinkPort = "";
                 String sinkPath = "";
                 int size = oper.getOutputCount();
                 for (int i = 0; i < size; i++)
                 {
                     temp = oper.getOutput(i);
                     // A non-numeric fault code throws, and the catch below then ends the scan and
                     // returns the entries collected so far.
                     if (temp.getFaultCount() > 0 && RESULT_IS_NULL == Integer.parseInt(temp.getFault(0).getCode()))
                     {
                         continue;
                     }
                     if (temp.getPart(SERVICETYPE).getValue().equals(String.valueOf(SERVICE_TYPE_ODU2)))
                     {
                         // With isUfixed set, entries whose xctype part equals FIXED_STATUS are
                         // left out.
                         if(isUfixed && temp.getPart("xctype").getValue().equals(FIXED_STATUS))
                         {
                             continue;
                         }
                         sourceSlot = temp.getPart(SOURCESLOT).getValue();
                         sourcePort = temp.getPart(SOURCEPORT).getValue();
                         sourcePath = temp.getPart(SOURCEPATH).getValue();
                         sinkSlot = temp.getPart(SINKSLOT).getValue();
                         sinkPort = temp.getPart(SINKPORT).getValue();
                         sinkPath = temp.getPart(SINKPATH).getValue();
                         listResult.add(sourceSlot+"-"+sourcePort+"-"+sourcePath+":"+sinkSlot+"-"+sinkPort+"-"+sinkPath);
                     }
                 }
             }
         }
         catch (Exception e)
         {
             TELogFactory.getNormalLogger().error("getAllODU2EXC() fail!", e);
         }
        return listResult;
    }

    public static boolean isAutoCreateBoard(int boardType)
    {
        boolean isResult = false;
        // True only for the five listed board type codes.
        if (boardType == 1199 || boardType == 1200 
                || boardType == 1574 || boardType == 1599 || boardType == 2426) 
        {
            isResult = true;
        }
        return isResult;
    }

    public static int getPortSpeedMode(int neid, int slotid, int port)
    {
        ArrayList list = new ArrayList();
        try
        {
            // Queries the port's speed mode with a timeout argument of 10. It returns -1 when the
            // operation can't be built, the command fails, the W32PORT_ATTR_OTN_SPEEDMODE part is
            // absent, or anything throws, including a non-numeric value; convertPathIDNe2NM
            // compares the result with RATEMODE_100G.
            Operation oper = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GET_OXUCNSPEEDMODE_EX");
            if (null == oper)
            {
                return -1;
            }
            Input input = oper.getInput();
            input.setPartValue("slotid", String.valueOf(slotid));
            input.setPartValue("port", String.valueOf(port));
            list.add(oper);
            OperationResult result = TENECommMgr.getInstance().sendCommand(neid, list, 10);
            if (result.retCode != 0)
            {
                return -1;
            }
            Output output = oper.getOutput(0);
            if (null == output.getPartValue("W32PORT_ATTR_OTN_SPEEDMODE"))
            {
                return -1;
            }
           
            return Integer.valueOf(output.getPartValue("W32PORT_ATTR_OTN_SPEEDMODE"));
        
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("getPortSpeedMode() fail!", e);
        }
        return -1;
    }
    
    public static int getSubBoardMode(int neid, int slotid, int port)
    {
        ArrayList<Operation> list = new ArrayList<Operation>();
        try
        {
            // Follows the same request pattern as getPortSpeedMode but sets only slotid on the
            // input, so the port argument doesn't affect the result; every failure gives -1.
            Operation oper = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GET_SUBBDTYPE");
            if (null == oper)
            {
                return -1;
            }
            Input input = oper.getInput();
            input.setPartValue("slotid", String.valueOf(slotid));
            list.add(oper);
            OperationResult result = TENECommMgr.getInstance().sendCommand(neid, list, 10);
            if (result.retCode != 0)
            {
                return -1;
            }
            Output output = oper.getOutput(0);
            if (null == output.getPartValue("W32BD_ATTR_SUBBDTYPE"))
            {
                return -1;
            }

            return Integer.valueOf(output.getPartValue("W32BD_ATTR_SUBBDTYPE"));

        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("getSubBoardMode() fail!", e);
        }
        return -1;
    }
}
