/*
 * Turns TL1 AIDs and NE path numbers into network-management (NM) path forms for simple-model
 * boards. AID expansion splits the AID with TETL1SimpleAID, which also resolves the board type and
 * asks the translation rules for each mod2 type's NM path. Numeric conversion asks
 * TEOTNModelDataMgr whether the port supports simple mode and how a layer and grade map. Otherwise
 * it shifts OCH paths by 65536. The class is stateless, and every method is static.
 */
package com.huawei.nglct.ngwdm_pub;

import com.huawei.nglct.gencfg.frame.attrvaluernge.MatchData;

import java.util.ArrayList;
import java.util.StringTokenizer;

public class TESimpleModelUtil
{
    public static final int INVALID_PATH = -1;

    /**
     * Equals convertToNMOCHPath(1).
     */
    public static final int NMPATHDEFAULT = 65537;

    /**
     * Offset between NE and NM OCH path numbers, and an exclusive lower bound in isNMOCHPath.
     */
    public static final int MIN_NM_OCHPATH = 65536;

    /**
     * Exclusive upper bound in isNMOCHPath.
     */
    public static final int MAX_NM_OCHPATH = 66560;

    public static final int MAX_NE_OCHPATH = 1024;

    public static final int SIMPLEPATH = 1200;

    /**
     * Ports numbered above this are never mapped by either getSimplePath overload; their path is
     * returned unchanged.
     */
    public static final int PORT = 51;

    public static ArrayList<String> handleTL1SimpleModelPath(String aid, String typeStr,
        int neid)
    {
        TETL1SimpleAID sAid = new TETL1SimpleAID(aid, neid);
        return handleTL1SimpleModelPathAbstract(aid, sAid, typeStr);
    }

    public static ArrayList<String> handleTL1SimpleModelPathBySymbol(String aid,
        String typeStr, int neid, boolean hasShelf, int boardType)
    {
        TETL1SimpleAID sAid = new TETL1SimpleAID(aid, neid, hasShelf, boardType);
        return handleTL1SimpleModelPathAbstract(aid, sAid, typeStr);
    }

    /**
     * Expansion happens only for a simple board with prefix FAC and a non-empty typeStr. Each
     * "|"-separated mod2 token gives "FAC-[shelf-]slot-port", plus "-nmPath" when the rules
     * resolve one. Otherwise the list holds just the original aid. Tokens resolving to the same
     * string add one entry, so "A|B" with no path for either yields only "FAC-1-3-2".
     */
    public static ArrayList<String> handleTL1SimpleModelPathAbstract(String aid,
        TETL1SimpleAID sAid, String typeStr)
    {
        String mod2 = "";
        ArrayList<String> list = new ArrayList<String>();
        StringTokenizer st = new StringTokenizer(typeStr, "|");

        if (sAid.isSimplesBoard() && (sAid.getAidPre().equalsIgnoreCase("FAC") && !typeStr.isEmpty()))
        {
            while (st.hasMoreTokens())
            {
                StringBuffer sb = new StringBuffer();
                sb.append(sAid.getAidPre());
                sb.append("-");
                // shelfID stays -1 when the AID was parsed without a shelf, so the shelf part is
                // written only for shelf AIDs.
                if (sAid.getShelfID() != INVALID_PATH)
                {
                    sb.append(sAid.getShelfID());
                    sb.append("-");
                }
                sb.append(sAid.getSlotID());
                sb.append("-");
                sb.append(sAid.getPortID());
                mod2 = st.nextToken();
                int nmPath = sAid.getNmPath(mod2);
                if (nmPath != INVALID_PATH)
                {
                    sb.append("-");
                    sb.append(nmPath);
                }
                // Keeps duplicates out while preserving token order.
                if (!(list.contains(sb.toString())))
                {
                	list.add(sb.toString());
                }
            }
        }
        else
        {
            list.add(aid);
        }
        return list;
    }

    /**
     * Checks run in order: a mapping from the data manager for this layer and grade wins. Boards
     * 2427, 2428 and 4742, and paths above 1024, pass through unchanged. Any other path gets the
     * 65536 offset, so path 5 becomes 65541. Unsupported ports return the path as given.
     */
    public static int getSimplePath(int boardType, int port, int path, int layer,
        int grade)
    {
        TEOTNModelDataMgr instance = TEOTNModelDataMgr.getInstance();
        if (instance.isSupportSimpleModePort(boardType, port)&&port <= PORT)
        {
            int nmPath = instance.getNmPath(layer, grade, path, boardType);
            if (nmPath != INVALID_PATH)
            {
                return nmPath;
            }
            if (boardType == 2427 || boardType == 2428 || 
            		boardType == 4742)
            {
            	return path;
            }
            if (path > 1024)
            {
            	return path;
            }
            return convertToNMOCHPath(path);
        }
        return path;
    }

    /**
     * Both bounds are exclusive: 65536 (NE path 0) gives false, 65537 through 66559 give true.
     */
    public static boolean isNMOCHPath(int path)
    {
        if (path > MIN_NM_OCHPATH && path < MAX_NM_OCHPATH)
        {
            return true;
        }
        return false;
    }

    public static int convertToNMOCHPath(int neochpath)
    {
        return MIN_NM_OCHPATH + neochpath;
    }

    /**
     * Inverse of convertToNMOCHPath; no range check, so non-OCH input gives a negative or
     * unrelated number.
     */
    public static int convertToNEOCHPath(int nmochpath)
    {
        return nmochpath - MIN_NM_OCHPATH;
    }
    
    /**
     * Same condition that gates expansion in handleTL1SimpleModelPathAbstract, minus the non-empty
     * typeStr check; the shelf is looked up from the NE.
     */
    public static boolean isUseTypeStr(String aid, int neID)
    {
        TETL1SimpleAID sAid = new TETL1SimpleAID(aid, neID);
        return sAid.isSimplesBoard() && (sAid.getAidPre().equalsIgnoreCase("FAC"));
    }

    public static boolean isUseTypeStrByParameters(String aid, int neID, boolean hasShelf,
        int boardType)
    {
        TETL1SimpleAID sAid = new TETL1SimpleAID(aid, neID, hasShelf, boardType);
        return sAid.isSimplesBoard() && (sAid.getAidPre().equalsIgnoreCase("FAC"));
    }
    
    /**
     * First checks support with the NE- and slot-aware overload. The delegated overload then
     * checks again using only board type and port, so both must accept before a path is mapped.
     */
    public static int getSimplePath(MatchData neData, int slotId, int layer, int grade) 
    {
        TEOTNModelDataMgr instance = TEOTNModelDataMgr.getInstance();
        int neId = neData.getNeID();
        int boardType = neData.getBoardType();
        int port = neData.getPortid();
        int path = neData.getPathid();
        
        if (instance.isSupportSimpleModePort(neId, slotId, boardType, port)
                && neData.getPortid() <= PORT) {
            return getSimplePath(boardType, port, path, layer, grade);
        }
        return path;
    }
}
