/*
 * Casts both arguments to TEPathViewTreeOBJ, so sorting a list with any other element type throws
 * ClassCastException. Ties on seqenceLevel fall to index, then portid, then compreMod2. compreMod2
 * orders names that share the same prefix before "-" by their numeric suffix.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.channel;

import java.util.Comparator;

/**
 * 路径视图树排序比较
 * 先按序列分组排序，同一分组内按portid升序，portid相同时比较mod2。
 */
public class TEPathViewTreeOBJComparator implements Comparator
{

    @Override
    public int compare(Object o1, Object o2)
    {
        TEPathViewTreeOBJ fb1 = (TEPathViewTreeOBJ) o1;
        TEPathViewTreeOBJ fb2 = (TEPathViewTreeOBJ) o2;

        if (fb1.getSeqenceLevel()!= fb2.getSeqenceLevel())
        {
            return fb1.getSeqenceLevel() - fb2.getSeqenceLevel(); // 按照序列分组大小排序
        }
        // 属于同一个小分组
        if (fb1.getIndex().equals(fb2.getIndex()))
        {
            // 按照portid升序排列
            if (fb1.getPortid() > fb2.getPortid())
            {
                return 1;
            }
            else if (fb1.getPortid() == fb2.getPortid())
            {
        	    //比较mod2,比如LINE、LINE-1、LINE-2排序
        	    return compreMod2(fb1.getMod2(), fb2.getMod2());
            }
            else
            {
                return -1;
            }
        }
        else
        {
            // Index is compared as text, so "10" sorts before "9".
            if (fb1.getIndex().compareTo(fb2.getIndex()) > 0)
            {
                return 1;
            }
            if (fb1.getIndex().compareTo(fb2.getIndex()) < 0)
            {
                return -1;
            }
            return 0;
        }
    }
    
    public int compreMod2(String firstMod,String secondMod)
    {
    	// Example: "LINE" vs "LINE-2" both split to prefix LINE, with suffixes 0 and 2, so the
    	// result is -1. A missing suffix counts as 0, and a non-numeric one throws
    	// NumberFormatException.
    	String[] firstsplits = firstMod.split("-"); 
    	String[] secondsplits = secondMod.split("-");
    	if(firstsplits[0].equals(secondsplits[0]))
    	{
    		int firstId = 0;
    		int secondId = 0;
    		if(firstsplits.length > 1)
    		{
    			firstId = Integer.parseInt(firstsplits[1]);
    		}
    		
    		if(secondsplits.length > 1)
    		{
    			secondId = Integer.parseInt(secondsplits[1]);
    		}
    		// Equal suffixes return 0, so equal mod2 values are reported as equal.
    		if(firstId < secondId )
        	{
        	    return -1;
        	}
        	else
        	{
        	    return firstId == secondId ? 0 : 1;
        	}
    	}
    	else
    	{
    		// The prefixes differ here, so the strings differ and plain text order decides, e.g.
    		// "LINE" before "OCH".
    		if(firstMod.compareTo(secondMod) > 0)
    		{
    			return 1;
    		}
    		else
    		{
    			return -1;
    		}
    	}
    	
    }
}
