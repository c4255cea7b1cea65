/*
 * Splits a TL1 AID of the form FAC-[shelf-]slot-port-path into shelf, slot, port and path parts.
 * It resolves the board type lazily and passes those parts to TETL1AIDTranslateRuleMgr to decide
 * whether the board is simple and which NM path a mod2 type maps to. Shelf presence comes from the
 * NE or from the caller. Any fields after the port are rejoined with "-" as the TL1 path, or
 * "65535" when there are none. An AID with too few fields keeps every part at -1 or "".
 */
package com.huawei.nglct.ngwdm_pub;

import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.tl1.TETL1CommonUtil;

public class TETL1SimpleAID
{
    private int nmSlotID = -1;
    
    private int portID = -1;
    
    private int shelfID = -1;
    
    private String tl1Path = "";
    
    private String aidPre = "";
    
    private String fullAid = "";
    
    private int neSlotID = -1;
    
    private int neID = -1;
    
    private boolean hasShelf = false;
    
    private int boardType = -1;
    
    /**
     * Text used when an AID carries no path; getNmPath also turns a numeric result of 65535 into
     * -1.
     */
    public static final int INVALIDPATH = 65535;
    
    /**
     * Fetched at field initialisation, so the first construction triggers loading the rule file.
     */
    private TETL1AIDTranslateRuleMgr instance =
        TETL1AIDTranslateRuleMgr.getInstance();
    
	/**
	 * Shelf presence comes from the NE; boardType stays -1 until isSimplesBoard or getNmPath first
	 * needs it.
	 */
	public TETL1SimpleAID(String _fullAid, int _neID)
    {
        this.fullAid = _fullAid;
        this.neID = _neID;
        initHasShelf();
        initAid();
    }

    /**
     * A boardType of -1 here is still looked up lazily later.
     */
    public TETL1SimpleAID(String _fullAid, int _neID, boolean hasShelf, int boardType)
    {
        this.fullAid = _fullAid;
        this.neID = _neID;
        this.hasShelf = hasShelf;
        this.boardType = boardType;
        initAid();
    }

    private void initHasShelf()
    {
        hasShelf = TETL1CommonUtil.hasShelfNE(neID);
    }

    private void initAid()
    {
        // With a shelf, "FAC-1-3-2-5" gives shelf 1, slot 3, nmSlotID 1*65536+3=65539, port 2 and
        // TL1 path "5". Without a shelf, "FAC-3-2" gives slot 3, port 2 and TL1 path "65535". A
        // non-numeric field in these positions throws NumberFormatException.
        String[] aidArr = fullAid.split("-");
        int len = aidArr.length;
        int pathBeginIndex = 4;
        if (hasShelf)
        {
            // FAC-{shelfID}-{neSlotID}-{portID}-xxxxxx
            if (len < 4)
            {
                // Returning early leaves aidPre "", so the FAC checks elsewhere fail for this AID.
                return;
            }
            shelfID = Integer.parseInt(aidArr[1]);
            neSlotID = Integer.parseInt(aidArr[2]);
            // The NM slot packs the shelf into the upper 16 bits.
            nmSlotID = shelfID * 65536 + neSlotID;
            portID = Integer.parseInt(aidArr[3]);
        }
        else
        {
            // FAC-{neSlotID}-{portID}-xxxxxx
            if (len < 3)
            {
                return;
            }
            neSlotID = Integer.parseInt(aidArr[1]);
            nmSlotID = Integer.parseInt(aidArr[1]);
            portID = Integer.parseInt(aidArr[2]);
            pathBeginIndex = 3;
        }
        aidPre = aidArr[0];
        tl1Path = handleTL1Path(aidArr, pathBeginIndex);
    }

    private String handleTL1Path(String[] aidArr, int pathBeginIndex)
    {
        StringBuffer sb = new StringBuffer();
        int len = aidArr.length;
        for (int i = pathBeginIndex; i < len; i++)
        {
            sb.append(aidArr[i]);
            if (i != len - 1)
            {
                sb.append("-");
            }
        }
        // No fields after the port.
        if (sb.toString().equals(""))
        {
            sb.append(INVALIDPATH);
        }
        return sb.toString();
    }

    public int getNmSlotID()
    {
        return nmSlotID;
    }

    public int getPortID()
    {
        return portID;
    }

    public String getTl1Path()
    {
        return tl1Path;
    }

    public String getAidPre()
    {
        return aidPre;
    }

    /**
     * Looks up the board type from the NE and nmSlotID on first use and caches it. It then returns
     * the rule's NM path for this mod2, or -1 when the rules find none.
     */
    public int getNmPath(String mod2)
    {
    	if(boardType == -1)
    	{
    		boardType = TEConfigurationDataMgr.getInstance().getBoardType(neID, getNmSlotID());
    	}
        int path = instance.getSimplePath(boardType, mod2, aidPre, getTl1Path());
        if (path == INVALIDPATH)
        {
            return -1;
        }
        return path;
    }

    public boolean hasShelf()
    {
        return hasShelf;
    }

    public int getShelfID()
    {
        return shelfID;
    }

    /**
     * Shares the lazily cached boardType with getNmPath; true only when the rule file lists that
     * board type.
     */
    public boolean isSimplesBoard()
    {
    	if(boardType == -1)
    	{
    		boardType = TEConfigurationDataMgr.getInstance().getBoardType(neID, getNmSlotID());
    	}
        return instance.isSimpleBoard(boardType);
    }

    public int getSlotID()
    {
        return neSlotID;
    }
    
    /**
     * The NE-side helper computes the NM port number from the prefix, the packed NM slot, the port
     * and the NE.
     */
    public int getNMPortID()
    {
        return TETL1CommonUtil.getNMPortNOFromNEPort(aidPre, nmSlotID, portID, neID);
    }
}
