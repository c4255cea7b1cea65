/*
 * Works out which PRBS rate levels (MOD2 values) a port offers and which one to send for a test,
 * and processes PRBS test reports. getQueryPRBSMod2 chooses a path by NE type, returns the
 * distinct supported MOD2 values and, as a side effect, writes the port's AID into the operation's
 * input message. getSetPRBSMod2 picks a single MOD2 for a set command. getPortNameFormAid builds a
 * display name that also serves as the TEPRBSCache key. One static handler receives REPT_EVT_PRBS
 * notices after registerListener and creates or refreshes cached test data, using the last MOD2 it
 * was given.
 */
package com.huawei.nglct.tl1.eventinterpret.prbs;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListUtils;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.ngwdm_pub.TEOTNModelShowPathMgr;
import com.huawei.nglct.ngwdm_pub.TETL1SimpleAID;
import com.huawei.nglct.tl1.TEAIDAndTypeList;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.util.datetime.TEDateUtils;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.uflight.tl1.TETL1NECommMgr;
import com.huawei.uflight.tl1.TL1NoticeHandler;
import com.huawei.uflight.tl1.tl1operation.OutMsg;
import com.huawei.uflight.tl1.tl1operation.Part;
import com.huawei.uflight.tl1.tl1operation.TL1Definitions;
import com.huawei.uflight.tl1.tl1operation.TL1Operation;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

/**
 * 
 * PRBS工具类<br/>
 * 1、获取PRBS测试<br/>
 * 
 */
public class TEPRBSUtility
{
    /**
     * Default MOD2 values accepted for PRBS on the non-66 path; only getPRBSMod2 reads it, and
     * values outside it pass only through the board-type exceptions there.
     */
    private static ArrayList supportPrbsMod2 = new ArrayList();
    static
    {
        supportPrbsMod2.add("OC3");
        supportPrbsMod2.add("OC12");
        supportPrbsMod2.add("OC48");
        supportPrbsMod2.add("OC192");
        supportPrbsMod2.add("OC768");
        supportPrbsMod2.add("STM1");
        supportPrbsMod2.add("STM4");
        supportPrbsMod2.add("STM16");
        supportPrbsMod2.add("STM64");
        supportPrbsMod2.add("STM256");
        supportPrbsMod2.add("OTU1");
        supportPrbsMod2.add("OTU2");
        supportPrbsMod2.add("OTU3");
        supportPrbsMod2.add("OTU4");
        supportPrbsMod2.add("OTU5G");
    }
    
    /**
     * portChannel holds the port and optionally the channel as decimal strings, so a non-numeric
     * entry throws NumberFormatException. Both branches return distinct MOD2 values in order of
     * first appearance and set the "AID" part of tl1Operation's input message.
     */
    public static ArrayList getQueryPRBSMod2(int neid, int slotID,
            TEAIDAndTypeList aidAndTypeList, TL1Operation tl1Operation,
            String[] portChannel, String mod2)
    {
        TENE ne = TENEListUtils.getNEObj(neid);
        // NE type 66 goes to get1800PRBSMod2, which filters the payload MOD2 string by per-board
        // support; every other type goes to getPRBSMod2, which filters all MOD2 values by the
        // static list.
        if (ne.getNEType() == 66)
        {
            return get1800PRBSMod2(neid, slotID, aidAndTypeList, tl1Operation,
                    portChannel, mod2);
        }
        else
        {
            return getPRBSMod2(neid, slotID, aidAndTypeList, tl1Operation,
                    portChannel, mod2);
        }
    }
    
    /**
     * Splits the port's payload MOD2 string on "|" and keeps the values the board supports. For
     * example, payload "OTU2|ODU2|OTU2" with supported list [OTU2] yields [OTU2].
     */
    private static ArrayList get1800PRBSMod2(int neid, int slotID,
            TEAIDAndTypeList aidAndTypeList, TL1Operation tl1Operation,
            String[] portChannel, String mod2)
    {
        List mod2List;
        ArrayList mode2List = new ArrayList();
        String mod2s;
        // More than one element means a channel is given; only the first two elements are used.
        if (portChannel.length > 1)
        {
            mod2s = aidAndTypeList.getPayLoadMod2(neid, slotID,
                    Integer.parseInt(portChannel[0]),
                    Integer.parseInt(portChannel[1]));
            tl1Operation.getInMsg()
                    .getPart("AID")
                    .setValue(
                            aidAndTypeList.getAID(neid, slotID,
                                    Integer.parseInt(portChannel[0]),
                                    Integer.parseInt(portChannel[1])));
        }
        else
        {
            mod2s = aidAndTypeList.getPayLoadMod2(neid, slotID,
                    Integer.parseInt(portChannel[0]));
            tl1Operation.getInMsg()
                    .getPart("AID")
                    .setValue(
                            aidAndTypeList.getAID(neid, slotID,
                                    Integer.parseInt(portChannel[0])));
        }
        mod2List = TETL1CommonUtil.parseString(mod2s, "|");
        int bdtype = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotID);
        
        // The board type is looked up as a string key in the per-NE support manager.
        ArrayList suppMod2List = TEPRBSSupportPortMgr.getInstance(neid).getBoardSupportMod2s(neid, String.valueOf(bdtype));
        // Null means no board-specific entry exists, so the manager's general PRBS list applies
        // instead.
        if (suppMod2List == null)
        {
            suppMod2List = TEPRBSSupportPortMgr.getInstance(neid).getSupportPrbsMod2();
        }
        int n = mod2List.size();
        for (int i = 0; i < n; i++)
        {
            String tempMod2 = (String) mod2List.get(i);
            // The contains check on mode2List drops repeats, so the first occurrence fixes the
            // order.
            if(suppMod2List.contains(tempMod2) && !mode2List.contains(tempMod2)){
                mode2List.add(tempMod2);
            }
        }
        return mode2List;
    }
    
    /**
     * Unlike the 66 path, this starts from getAllMod2 and filters against supportPrbsMod2, with
     * board-type exceptions. Types 1196 and 60035 keep every value containing "ODU", and on the
     * port-only path type 3762 also keeps "100GETH".
     */
    private static ArrayList getPRBSMod2(int neid, int slotID,
            TEAIDAndTypeList aidAndTypeList, TL1Operation tl1Operation,
            String[] portChannel, String mod2)
    {
        List mod2List;
        ArrayList mode2List = new ArrayList();
        String tempMod2;
        
        TENE ne = TENEListUtils.getNEObj(neid);
        // The loops call board.getBoardType(), so the slot must hold a board on this NE.
        TEBoard board = ne.getBoard(slotID);
        if (portChannel.length > 1)
        {
            mod2List = aidAndTypeList.getAllMod2(neid, slotID,
                    Integer.parseInt(portChannel[0]),
                    Integer.parseInt(portChannel[1]));
            int n = mod2List.size();
            for (int i = 0; i < n; i++)
            {
                tempMod2 = (String) mod2List.get(i);
                // ODU levels are offered without filtering on these board types
                if ((board.getBoardType() == 1196
                        || board.getBoardType() == 60035)
                        && tempMod2.indexOf("ODU") != -1)
                {
                    if (!mode2List.contains(tempMod2))
                    { 
                        mode2List.add(tempMod2);
                    }
                }
                else
                {
                    // On other boards, or for non-ODU values, a value survives only if it is in
                    // the static list. For example, "STM64" is kept and "ODU2" is dropped.
                    if(supportPrbsMod2.contains(tempMod2))
                    {
                    	if(!mode2List.contains(tempMod2))
                    	{
                    		mode2List.add(tempMod2);
                    	}
                    }
                    
                }
            }
            // The AID is written after the list is built and addresses the same port and channel
            // that were used for the lookup.
            tl1Operation.getInMsg()
                    .getPart("AID")
                    .setValue(
                            aidAndTypeList.getAID(neid, slotID,
                                    Integer.parseInt(portChannel[0]),
                                    Integer.parseInt(portChannel[1])));
        }
        else
        {
            mod2List = aidAndTypeList.getAllMod2(neid, slotID,
                    Integer.parseInt(portChannel[0]));
            int n = mod2List.size();
            for (int i = 0; i < n; i++)
            {
                tempMod2 = (String) mod2List.get(i);
                // ODU levels are offered without filtering on these board types
                if ((board.getBoardType() == 1196
                        || board.getBoardType() == 60035)
                        && tempMod2.indexOf("ODU") != -1)
                {
                    if (!mode2List.contains(tempMod2))
                    { 
                        mode2List.add(tempMod2);
                    }
                }
                else if(board.getBoardType() == 3762 && tempMod2.equals("100GETH"))
                {
                    // Only on the port-only path does board type 3762 accept "100GETH", which is
                    // not in supportPrbsMod2.
                    mode2List.add(tempMod2);
                }
                else
                { 
                	if(supportPrbsMod2.contains(tempMod2))
                	{
                		if(!mode2List.contains(tempMod2))
                    	{
                    		mode2List.add(tempMod2);
                    	}
                	}
                    
                }
            }
            tl1Operation.getInMsg()
                    .getPart("AID")
                    .setValue(
                            aidAndTypeList.getAID(neid, slotID,
                                    Integer.parseInt(portChannel[0])));
            
        }
        return mode2List;
    }
    
    /**
     * Returns the MOD2 to use for a set command, falling back to the mod2 argument when nothing
     * below matches. Boards 1196 and 60035 are handled by test mode first. "SPLTF" always returns
     * "ODU2". "SPLTE" returns "OC192" if the payload lists it, else "STM64" if listed, else the
     * argument.
     */
    public static String getSetPRBSMod2(int neid, int slotID,
            TEAIDAndTypeList aidAndTypeList, int portid, int channelId,
            String mod2, String testMod)
    {
        String mod2s = "";
        List mod2List;
        String tempMod2 = "";
            
        TENE ne = TENEListUtils.getNEObj(neid);
        TEBoard board = ne.getBoard(slotID);
        // A channelId of -1 selects the port-only payload lookup.
        if(channelId !=-1){
            mod2s = aidAndTypeList.getPayLoadMod2(neid, slotID, portid,channelId);
        }else{
            mod2s = aidAndTypeList.getPayLoadMod2(neid, slotID, portid);
        }
            mod2List = TETL1CommonUtil.parseString(mod2s, "|");
            if(board.getBoardType() == 1196 || board.getBoardType() == 60035)
            {
            	// A null testMod skips both special modes and falls through to the payload scan.
            	if(testMod!= null && testMod.equals("SPLTF"))
            	{
            		mod2 = "ODU2";
            		return mod2;
            	}
            	else if(testMod!= null && testMod.equals("SPLTE"))
            	{
            		if(mod2List.contains("OC192"))
            		{
            			mod2 = "OC192";
            		}
            		else if(mod2List.contains("STM64"))
            		{
            			mod2 = "STM64";
            		}
            		return mod2;
            	}
            }
            int n = mod2List.size();
            // The scan overwrites mod2 on every match, so the last matching entry wins. For
            // example, "ODU2|OTU2|STM64" gives "STM64". The matching is by substring, so any value
            // containing "OTU", "OC" or "STM" qualifies.
            for(int i=0; i< n; i++)
            {
                tempMod2 = (String)mod2List.get(i); 
                if(tempMod2.indexOf("OTU")!= -1 ||tempMod2.indexOf("OC")!= -1 ||tempMod2.indexOf("STM")!= -1 ){
                      mod2 = tempMod2 ;
                  }
            }      
            return mod2;          
    }

    /**
     * Joins NE name, subrack name, displayed slot, board type name and port name with "-", then
     * appends a suffix. handleNotice uses the result as the cache key, so changing the format
     * changes which cache entry a report refreshes.
     */
    public static String getPortNameFormAid(int neid, String aid, String mode2)
    {
        TETL1SimpleAID sAid = new TETL1SimpleAID(aid, neid);
        String aidPref = sAid.getAidPre();
        int slot = sAid.getNmSlotID();
        int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neid, slot);
        int port = sAid.getPortID();
        int path = sAid.getNmPath(mode2);
        StringBuffer buffer = new StringBuffer();
        
        String neName = TEConfigurationDataMgr.getInstance().getNEName(neid);
        buffer.append(neName).append("-");
        String shelfName = TEBoardUtil.getSubrackNameFromSlot(neid, slot);
        buffer.append(shelfName).append("-");
        int showSlot = TEBoardUtil.getSlotIDFromSlot(neid, slot);
        buffer.append(showSlot).append("-");
        String boardName = TEConfigurationDataMgr.getInstance().getBoardTypeName(neid, boardType);
        buffer.append(boardName).append("-");
        String portName = TETL1CommonUtil.getPortNameFromNEPort(aidPref,
        Integer.valueOf(slot).intValue(), port, neid);
        buffer.append(portName);
        int neType = TENEListUtils.getNEObj(neid).getNEType();
        // The OTN suffix applies only when all of these hold: mode2 contains "OTU" or "ODU" or
        // equals "OCH", the AID is for a simple board, the prefix is "FAC", and the path is
        // positive. The show path from TEOTNModelShowPathMgr then replaces both mode2 and the raw
        // path number.
        if ((mode2.indexOf("OTU") != -1 || mode2.indexOf("ODU") != -1|| mode2.equalsIgnoreCase("OCH"))&& sAid.isSimplesBoard()&& sAid.getAidPre().equalsIgnoreCase("FAC") && path > 0)
        {
            buffer.append("-");
            String showPath = TEOTNModelShowPathMgr.getInstance().getOTNModelShowPath(path);
            buffer.append(showPath);
        }
        else
        {
            // NE type 66 and an empty mode2 both omit the MOD2 part, and a path of 0 or less is
            // omitted. For example, mode2 "STM16" with path 2 on another NE type appends
            // "-STM16-2".
            if (!mode2.equals("") && neType != 66)
            {
                buffer.append("-");
                buffer.append(mode2);
            }
            if (path > 0)
            {
                buffer.append("-");
                buffer.append(path);
            }
        }
        return buffer.toString();
    }
    
    /**
     * 过滤上报
     */
    private static TENormalTestNoticeHandler normalNotice = new TENormalTestNoticeHandler();
    
    /**
     * Parses the common event description file, takes the REPT_EVT_PRBS operation from it and
     * registers the shared handler with TETL1NECommMgr. Any exception is only logged, so
     * registration failure leaves no listener and raises no error.
     */
    public static void registerListener()
    {
        try
        {
            String TL1_DES_PATH_MAIN = "conf" + File.separator
                    + "eventtl1describ.xml";
            TL1Definitions definitions = 
                TECreateObjectFactory.parseTL1DesFile("com.huawei.weblct.common", TL1_DES_PATH_MAIN);
            TL1Operation oper = definitions.getTL1Operation("REPT_EVT_PRBS");
            TETL1NECommMgr.getInstance().registerListener(oper, normalNotice);
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("TEBitTestCache registerListener error", e);
        }
    }
    
    /**
     * The operation passed to unregisterListener comes from a different definition source than
     * registration used, and errors are only logged.
     */
    public static void unregisterListener(int neID)
    {
        try
        {
            // This removes the shared handler using the NE's definition file.
            TL1Definitions definitions = TECreateObjectFactory.parseTL1DesFile(neID);
            TL1Operation oper = definitions.getTL1Operation("REPT_EVT_PRBS");
            TETL1NECommMgr.getInstance().unregisterListener(oper,
                    normalNotice);
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("TEBitTestCache registerListener error", e);
        }
    }
    
    /**
     * The stored value persists across notices. handleNotice uses it whenever a report carries no
     * non-empty MOD2, and a report that does carry one overwrites it.
     */
    public static void setCurrentTestMod2(String currMod2)
    {
        normalNotice.setMod2(currMod2);
    }
    
    /**
     * A single instance serves every NE, so its fields hold the values of the row being processed.
     * createPRBSTestData reads slotid, portid and pathid, so they must be set before it is called.
     */
    static class TENormalTestNoticeHandler implements TL1NoticeHandler
    {
        private String mod2 = "";
        
        private int slotid = 0;
        
        private String portid = "";
        
        private int pathid = 0;
        
        private int testtime = 0;
        
        private String aid = "";
        
        private void setMod2(String testMod2)
        {
            mod2 = testMod2;
        }
        
        /**
         * Processes each output row. It resolves slot, port and path from the AID, derives
         * timestamps, then looks up the cache entry by the name from getPortNameFormAid. The first
         * report for a name only creates and caches a fresh entry and returns from the whole
         * method, so that row's counters and any later rows in the notice are not applied.
         */
        public void handleNotice(String cmdKey, long neid, TL1Operation oper)
        {
            int neID = (int) neid;
            long st = 0;
            String et = "";
            String eslss = "";
            String tbe = "";
            String starttime="";

            long totalerrnum = 0;
            String testStatus = "";
            //AID:AID
            //ST:yyyy-mm-dd hh-nn-ss
            //MOD2:"OTU2" | "ODU2" | "STM16" | "STM64" | "oc48" | "oc192"
            //ET: hh-nn-ss
            //ESLSS:long
            //TBE:long
            //IPFLAG:N连M检 通道状态
            OutMsg[] outmsg = oper.getOutMsg();
            TENE ne = TENEListUtils.getNEObj(neID);
            
            for (int i = 0; i < outmsg.length; i++)
            {
                HashMap hm = TETL1CommonUtil.getOutMsgPart(outmsg[i]);
                Part part = (Part) hm.get("AID");
                aid = part.getValue();
                TETL1SimpleAID sAid = new TETL1SimpleAID(aid,neID);
                slotid = sAid.getNmSlotID();
                portid= String.valueOf(sAid.getPortID());
                // When getServerOrClient is false and the NE has a time zone, the report date is
                // converted from NE time to NM time; otherwise it is used as is.
                if (!ne.getServerOrClient()&& ne.getTimeZome() != null)
                {
                    st = TEDateUtils.getTL1NMTimeFromNETime(neID, oper.getDate().getTime()).getTimeInMillis();
                }
                else
                {
                    st = oper.getDate().getTime();
                }
                
                part= (Part) hm.get("MOD2");
                // This must run before getNmPath and getPortNameFormAid, because both depend on
                // mod2 and so on the path and cache key.
                if(part!=null && part.getValue()!=null&&!part.getValue().isEmpty()){
                	mod2 = part.getValue();
                }
                
                pathid = sAid.getNmPath(mod2);
                // The ST, ET, ESLSS, TBE and IPFLAG parts are dereferenced without a null check,
                // so each report must carry all of them.
                part= (Part) hm.get("ST");
                starttime = part.getValue();
                part = (Part) hm.get("ET");
                et = part.getValue();
                part = (Part) hm.get("ESLSS");
                eslss = part.getValue();
                part = (Part) hm.get("TBE");
                tbe = part.getValue();               
                part = (Part) hm.get("IPFLAG");
                testStatus = part.getValue();

                TEPRBSCache testcache = TEPRBSCache.getInstance();
                String hashvalue = TEPRBSUtility.getPortNameFormAid(neID,aid, mod2);
                long starttimeL;
                // The start time comes from the converted report date when getServerOrClient is
                // false. Otherwise ST is parsed with pattern "yyyy-MM-dd HH-mm-ss", where hyphens
                // also separate the time fields.
                if (!ne.getServerOrClient())
                {
                    starttimeL = TEDateUtils.getTL1NMTimeFromNETime(neID, oper.getDate().getTime()).getTimeInMillis();
                }
                else
                {
                    Calendar cal =TEDateUtils.strToCalendar(starttime, "yyyy-MM-dd HH-mm-ss");
                    starttimeL = cal.getTimeInMillis();
                }
                
                TEPRBSData testdata = testcache.getCahce(hashvalue);
                if(testdata == null){
                    testdata = createPRBSTestData(neID); 
                    TEPRBSCache.getInstance().addCahce(hashvalue, testdata);
                    return;
                }else{
                    if (totalerrnum <= 0)
                    {
                        totalerrnum = 0;
                    }
                    // "COMPLD" in IPFLAG sets test state 10 before refreshdata receives the
                    // status.
                    if(testStatus.equals("COMPLD")){
                        testdata.setTeststate(10);
                    }
                    testdata.setElapsedperiod(et);
                    testdata.setStartTime(starttimeL);
                    // TBE must parse as a long, or this throws NumberFormatException.
                    testdata.refreshdata(st,testtime, Long.parseLong(tbe) , eslss,testStatus,et);
                }
            }
        }
        
        /**
         * New entries take their NE, slot, port and path from the current row, with fixed
         * defaults: time unit 3, test time 1, accumulation 1, state 1 and sum time 0. portid is
         * stored as a string and parsed back to an int here.
         */
        private TEPRBSData createPRBSTestData(int neID){
            TEPRBSData testdata = new TEPRBSData();
            testdata.setNeid(neID);
            testdata.setSlotid(slotid);
            testdata.setPortid(Integer.parseInt(portid));
            testdata.setPath(pathid);
            testdata.setTimeUnit(3);
            testdata.setTesttime(1);
            testdata.setAccumulation(1);
            testdata.setTeststate(1);
            testdata.setSumTime(0);
            return testdata;
        }
    }
}
