/*
 * Holds, for one function ID, the conditions and three attribute lists parsed by
 * TEConfigModelUtil.parseFunctionDescrib, and filters them for a given NE and version. The
 * filtered getters run each entry through isMatchAttr or isMatchAttrDescrip, which check the
 * version range and then ask TEConfigModelUtil about feature support and board presence. isSupport
 * tests the parsed conditions against caller-supplied match data.
 */
package com.huawei.nglct.nelist.model.configmodel;

import com.huawei.nglct.gencfg.frame.attrvaluernge.ConditionInterface;
import com.huawei.nglct.gencfg.frame.attrvaluernge.MatchData;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 配置模型功能页签的支持的特殊属性描述
 * 
 */
public class TEFunctionDescrib
{

    /**
     * Stays -1 until the parser sets the ID read from functionID.
     */
    private int funID = -1;
    
    private List<TESpecailAttr> supportAttrList = null;

    private List<TESpecailAttr> notSupportAttrList = null;
    
    private List<TESpecialAttrDescrip> attrDescripList = null;
    
    /**
     * Null when the element had no recognised condition attributes; isSupport treats null or empty
     * as matching.
     */
    private List<ConditionInterface> conditions = null;
    
    
    
    /**
     * The lists start empty so the parser can fill them through the getters without setting them.
     */
    public TEFunctionDescrib()
    {
    	
    	this.supportAttrList = new ArrayList<TESpecailAttr>();
    	this.notSupportAttrList = new ArrayList<TESpecailAttr>();
    	this.attrDescripList = new ArrayList<TESpecialAttrDescrip>();
    	
    }
    
    
    public int getFunID()
    {
        return funID;
    }
    public void setFunID(int funID)
    {
        this.funID = funID;
    }
    public List<TESpecailAttr> getSupportSpecailAttrList()
    {
        return supportAttrList;
    }
    
    public void setAttrDescripList(List<TESpecialAttrDescrip> attrDescripList)
	{
		this.attrDescripList = attrDescripList;
	}
    
    

    public List<ConditionInterface> getConditions() {
		return conditions;
	}


	public void setConditions(List<ConditionInterface> conditions) {
		this.conditions = conditions;
	}


	public void setSupportSpecailAttrList(List<TESpecailAttr> supportAttrList)
    {
        this.supportAttrList = supportAttrList;
    }

    
    public List<TESpecailAttr> getNotSupportSpecailAttrList()
    {
        return notSupportAttrList;
    }
    
    public void setNotSupportSpecailAttrList(List<TESpecailAttr> notSupportAttrList)
	{
		this.notSupportAttrList = notSupportAttrList;
	}
    
    
    public List<TESpecialAttrDescrip> getAttrDescripList()
	{
		return attrDescripList;
	}
    
    


	/**
	 * A version of 0 or less returns the internal list itself, so a caller that changes it changes
	 * this description. A positive version returns a new list holding only the entries that match.
	 */
	public List<TESpecailAttr> getSupportSpecailAttrList(int neid,long version)
    {
        if(version>0)
        {
            List<TESpecailAttr> resultList = new ArrayList<TESpecailAttr>();
            for(int i=0,len=supportAttrList.size();i<len;i++)
            {
                if(isMatchAttr(supportAttrList.get(i), neid, version))
                {
                    resultList.add(supportAttrList.get(i));
                }
            }
            return resultList;
        }
        
        return supportAttrList;
    }
    
    
    /**
     * Same rule as the support list: an unfiltered live list for a non-positive version, otherwise
     * a new filtered copy.
     */
    public List<TESpecailAttr> getNotSupportSpecailAttrList(int neid, long version)
    {
        if(version>0)
        {
            List<TESpecailAttr> resultList = new ArrayList<TESpecailAttr>();
            for(int i=0,len=notSupportAttrList.size();i<len;i++)
            {
                if(isMatchAttr(notSupportAttrList.get(i), neid, version))
                {
                    resultList.add(notSupportAttrList.get(i));
                }
            }
            return resultList;
        }
        
        return notSupportAttrList;
    }
    
    /**
     * Union of attribute IDs over all support entries, with no version or NE filtering and
     * duplicates collapsed.
     */
    public Set<String> getSupportAttrList()
    {
        Set<String> supportAttr = new HashSet<String>();
        int len = supportAttrList.size();
        for(int i=0;i<len;i++)
        {
            supportAttr.addAll(supportAttrList.get(i).getAttrList());
        }
        return supportAttr;
    }
    
    public Set<String> getNotSupportAttrList()
    {
        Set<String> notsupportAttr = new HashSet<String>();
        int len = notSupportAttrList.size();
        for(int i=0;i<len;i++)
        {
            notsupportAttr.addAll(notSupportAttrList.get(i).getAttrList());
        }
        return notsupportAttr;
    }
    
    
	/**
	 * Returns the live list when the version is not positive, otherwise a new list of the
	 * descriptors that pass isMatchAttrDescrip.
	 */
	public List<TESpecialAttrDescrip> getAttrDescripList(int neid, long version)
	{
    	if(version>0)
    	{
    		List<TESpecialAttrDescrip> resultList = new ArrayList<TESpecialAttrDescrip>();
    		for(int i=0,len=attrDescripList.size();i<len;i++)
    		{
    			if(isMatchAttrDescrip(attrDescripList.get(i), neid, version))
    			{
    				resultList.add(attrDescripList.get(i));
    			}
    		}
    		return resultList;
    	}
    	
    	return attrDescripList;
    	
	}

	/**
	 * Returns the first descriptor with this ID that passes the filter, or null. When the version
	 * is 0 or less, the first ID match is returned without any feature or board check.
	 */
	public TESpecialAttrDescrip getAttrDescrip(int attrID, int neid, long version)
	{
		TESpecialAttrDescrip attr = null;
		
		if(attrDescripList == null || attrDescripList.isEmpty())
			return attr;
		
		for(int i=0,len=attrDescripList.size();i<len;i++)
    		{
			TESpecialAttrDescrip attrTmp = attrDescripList.get(i);
			if(attrTmp.getId()==attrID)
			{
				if(version<=0 || isMatchAttrDescrip(attrTmp, neid, version))
				{
					attr = attrDescripList.get(i);
					return attr;
				}
			}
			
    		}
		
		return attr;
	}
    
    /**
     * The version range applies only when both bounds and the version are positive, and it is
     * inclusive: with 100 to 200, a version of 200 passes and 250 fails. The feature and board
     * checks are skipped when neid is -1, when no feature ID is set, or when no boards are listed.
     */
    public boolean isMatchAttr(TESpecailAttr attr,int neid, long version)
    {
    	
        
        if(attr.getStartVersion()>0&&attr.getEndVersion()>0&&version>0)
        {
            if(version<attr.getStartVersion()||version>attr.getEndVersion())
            {
                return false;
            }
        }
        
        if(attr.getNeOptFeatureId() != -1 && neid != -1 && !TEConfigModelUtil.isSupportFeature(neid, attr.getNeOptFeatureId()))
        {
            return false;
        }
        
        if(!attr.getDependExistBd().isEmpty() && neid != -1 && !TEConfigModelUtil.isExistBoardType(neid, attr.getDependExistBd()))
        {
            return false;
        }
        
        return true;
    }

    /**
     * Applies the same three checks as isMatchAttr, but to attribute descriptions.
     */
    public boolean isMatchAttrDescrip(TESpecialAttrDescrip attr,int neid, long version)
	{

		if(attr.getStartVersion()>0&&attr.getEndVersion()>0&&version>0)
		{
			if(version<attr.getStartVersion()||version>attr.getEndVersion())
			{
				return false;
			}
		}
		
		if(attr.getNeOptFeatureId() != -1 && neid != -1 && !TEConfigModelUtil.isSupportFeature(neid, attr.getNeOptFeatureId()))
		{
			return false;
		}
		
		if(!attr.getDependExistBd().isEmpty() && neid != -1 && !TEConfigModelUtil.isExistBoardType(neid, attr.getDependExistBd()))
		{
			return false;
		}
		
		return true;
	}

	/**
	 * Conditions are ORed together: one matching condition is enough. For example, a netype
	 * condition together with a version condition passes if either one matches.
	 */
	public boolean isSupport(MatchData matchData) {
		if(getConditions()==null||getConditions().isEmpty())
		{
			return true;
		}
		int length = getConditions().size();
		for(int i=0;i<length;i++)
		{
			if(getConditions().get(i).isMatchCondition(matchData))
			{
				return true;
			}
		}
		
		return false;
	}
    
    
}
