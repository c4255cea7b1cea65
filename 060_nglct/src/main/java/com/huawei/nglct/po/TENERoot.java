/*
 * Keeps two sync settings behind synchronized accessors and checks network elements against the
 * neid-to-phyId cache. validate adds an existence rule on top of TENEPO.validate, and allocTL1NeID
 * searches that cache for a free number.
 */
package com.huawei.nglct.po;

import com.huawei.nglct.core.necoordinator.TENEIDCacheMgr;

public class TENERoot {

	private int id;
	
	private int supportSync = -1;
	
	private int syncType = -1;
    
    public TENERoot()
    {
        supportSync = 1;
        syncType = 1;
    }
    
	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

    public synchronized int getSyncType()
    {
        return syncType;
    }
    
    public synchronized void setSyncType(int val)
    {
        this.syncType = val;
    }

    public synchronized int getSupportSync()
    {
        return this.supportSync;
    }
    
    public synchronized void setSupportSync(int val)
    {
        this.supportSync = val;
    }
    
    /**
     * A getPhyID result of 0 means the neid is not cached. Creation needs 0, otherwise 1090593026
     * is returned. An update needs a non-zero entry, otherwise 1090646020 is returned.
     */
    public int validate( TENEPO ne,boolean bIsCreate )
    {
        int errCode = 0;

        errCode = ne.validate();
        if( errCode != 0 )
        {
            return errCode;
        }

        //检查NEID重复
        int oNE = TENEIDCacheMgr.getInstance().getPhyID( ne.getNeid() );
        if( bIsCreate == true && oNE!=0 )
        {
        	return 1090593026;
        }
        if( bIsCreate == false && oNE==0)
        {
            return 1090646020;
        }

        return errCode;
    }

    /**
     * Writes into neID[0] the first candidate from 0x04000001 upward for which the cache returns
     * 0, then returns 0. If that candidate passes 0x04FFFFFF, it returns 1090597423 with the
     * candidate still written. A null or empty array returns 0 untouched.
     */
    public int allocTL1NeID( int[] neID )
    {
        if( neID != null && neID.length > 0 )
        {
            // first free TL1 NE ID, searched upward
            neID[0] = 0x04000001;
            while( TENEIDCacheMgr.getInstance().getPhyID(neID[0]) != 0 )
            {
                neID[0]++;
            }

            if( neID[0] > 0x04FFFFFF )
            {
                return 1090597423;
            }
        }

        return 0;
    }

    
}
