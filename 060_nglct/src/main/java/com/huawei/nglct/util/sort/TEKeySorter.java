package com.huawei.nglct.util.sort;

import com.huawei.nglct.gencfg.frame.TEGenKey;
import com.huawei.nglct.gencfg.frame.TEGnlRelationMgr;

import java.util.Comparator;

/**
 * This is a common class to provide Sort function of Configuration keys.<br>
 * Firstly, Sort keys by objects
 * <ul>
 * <li>If the number of OIDs is not the same, sort them by the number of OIDs.</li>
 * <li>If the number of OIDs is the same, compare the OIDs one by one from the beginning.</li>
 * </ul>
 * if the ObjectIDs are equal, sort the keys by properties.<br>
 * and then sort the OIDs of the rest of the keys one by one from the beginning.<br>
 */
public class TEKeySorter implements Comparator
{
    public static final int KEYSORTER_DEFAULTLEVEL = -1;
    
    /**
     * Number of leading OIDs compared before the attribute; a negative value compares all OIDs first.
     */
    protected int level;
    
    public TEKeySorter()
    {
        this.level = KEYSORTER_DEFAULTLEVEL;
    }
    
    public TEKeySorter(int aLevel)
    {
        this.level = aLevel;
    }
    
    public TEKeySorter(TEKeySorter aSorter)
    {
        this.level = aSorter.level;
    }
    
    public int compare(Object arg0, Object arg1)
    {
    	TEGenKey gk0 = (TEGenKey)arg0;
    	TEGenKey gk1 = (TEGenKey)arg1;
        int oidSize0 = gk0.objectID.size();
        int oidSize1 = gk1.objectID.size();
        if(oidSize0 != oidSize1)
        {
            // Keys with fewer OIDs always sort first, before any OID or attribute is looked at.
            return (oidSize0  - oidSize1);
        }
        int compareLen = oidSize0;
        // A negative level, or one not below the OID count, compares every OID before the
        // attribute. For example, level 1 with three OIDs compares OID 0, then the attribute, then
        // OIDs 1 and 2.
        if(level >= 0 && level < oidSize0)
        {
            compareLen = level;
        }
        int i =0;
        for(i =0; i < compareLen; i++)
        {
            if(gk0.objectID.get(i) != gk1.objectID.get(i))
            {
                return (gk0.objectID.get(i) - gk1.objectID.get(i));
            }
        }
        // The attribute decides the order only when the first compareLen OIDs are all equal.
        if(gk0.attrID != gk1.attrID)
        {
        	return isAttrPriHigher(gk0.attrID,gk1.attrID);
        }
        // The remaining OIDs break ties between keys with the same attribute; this loop does
        // nothing when compareLen equals the OID count.
        for(i = compareLen; i < oidSize0; i++)
        {
            if(gk0.objectID.get(i) != gk1.objectID.get(i))
            {
                return (gk0.objectID.get(i) - gk1.objectID.get(i));
            }
        }
        return 0;
    }
    
    /**
     * Compares two attributes by their configured sequence; when neither has one (65535), by ID.
     */
    public  int isAttrPriHigher(int attrID1,int attrID2)
    {
    	int piority1 = TEGnlRelationMgr.getSequenceByID(attrID1);
    	int piority2 = TEGnlRelationMgr.getSequenceByID(attrID2);
    
    	// Sequence numbers are compared directly unless both are 65535, in which case the
    	// attribute IDs decide.
    	if(65535 == piority1 && 65535 == piority2)
    	{
    		return (attrID1 - attrID2);
    	}
    	else
    	{
    		return((piority1) - (piority2));
    	}
    }

}
