/*
 * Decides which UAT records a query keeps, applying checks in a fixed order: same slot as the
 * requested object, event id present in the model's event list, monitored-object match, end flag,
 * then main type. The object check also copies fbID1 and fbID2 onto the record, so a kept record
 * is changed by filtering. The requested object is held by the PfmFilter parent and must be set
 * before filter runs.
 */
package com.huawei.nglct.nemgr.necommon.performance.pfmbrowse;

import com.huawei.nglct.nelist.model.TEPfmUtility;
import com.huawei.nglct.nelist.model.performance.PfmFilter;
import com.huawei.nglct.nelist.model.performance.TEPfmBsEvent;
import com.huawei.nglct.nelist.model.performance.TEPfmMonObjID;

import java.util.ArrayList;

public class TEUATPfmFilter extends PfmFilter implements Cloneable
{
	 private boolean isFb = false;
	private ArrayList<String> mainTypeList = new ArrayList<String>();
	private int endFlag = 0;
	
	public void setMainTypeList(String typeStr)
	{
		mainTypeList = TEPfmUtility.getTokensFromStr(typeStr);
	}
	
	public boolean filter(TEUATPfmRecord record,ArrayList<TEPfmMonObjID> pfmMonObjIDs,ArrayList<Integer> eventList)
    {  
    	if(record.pfmmonobj.m_usSlotID != this.getPfmmonobj().m_usSlotID)
    	{
    		return false;
    	}
    	
    	if(!eventList.contains(record.peid))
    	{
    		return false;
    	}
    	    	
    	// In FB mode the record must equal the requested object and takes its FB ids; otherwise it
    	// must appear in the model's object list and takes the matching entry's FB ids.
    	if(isFb)
    	{
    		if(! record.pfmmonobj.equals(this.getPfmmonobj()))
    		{
    			return false;
    			
    		}  
    		record.pfmmonobj.fbID1 = pfmmonobj.fbID1;
    		record.pfmmonobj.fbID2 = pfmmonobj.fbID2;
    	}
    	else
    	{
    		int index = pfmMonObjIDs.indexOf(record.pfmmonobj);
    		if(index < 0)
    		{   			
    			return false;
    		}
    		record.pfmmonobj.fbID1 = pfmMonObjIDs.get(index).fbID1;
    		record.pfmmonobj.fbID2 = pfmMonObjIDs.get(index).fbID2;
    	}
    	
    	// endFlag 0 rejects every record; 1 or 2 keeps only records whose type equals the flag;
    	// any other value keeps both types.
    	if(endFlag == 0)
    	{
    		return false;
    	}
    	// 结束标志为1或2时只保留相同类型的记录
    	if((endFlag == 2||endFlag == 1)&&(endFlag != record.ucType))
    	{   		
    		return false;
    	}   	
    	   	
    	// A null or empty list skips this check; otherwise the record's event must be UAT and have
    	// a main type equal to one of the tokens parsed as int.
    	if(null != mainTypeList && (false == mainTypeList.isEmpty()))
    	{
    		boolean bContains = false;
    		int size = mainTypeList.size();
    		for(int i=0;i<size;i++)
    		{
    			int mainType = Integer.parseInt(mainTypeList.get(i));
    			TEPfmBsEvent event = TEPfmUtility.getPfmBsEvent(record.pfmmonobj.m_ulNEID, record.pfmmonobj.m_usSlotID, record.peid);
    			if(event.isUAT() && event.m_usMainType==mainType)
    			{
    				bContains = true;
    				break;
    			}
    		}
    		if(false == bContains)
    		{
    			return false;
    		}
    	}  	
		return true;
    }

	public boolean isFb()
	{
		return isFb;
	}

	public void setFb(boolean isFb)
	{
		this.isFb = isFb;
	}
	
	/**
	 * The copy shares mainTypeList and the monitored object with the original instead of
	 * duplicating them.
	 */
	@Override
	public Object clone()
    {
    	try
        {
            TEUATPfmFilter para = (TEUATPfmFilter) super.clone();
            para.endFlag = this.endFlag;
            para.mainTypeList = this.mainTypeList;
            para.isFb = this.isFb;
            para.pfmmonobj = this.pfmmonobj;
            return para;
        }
        catch (CloneNotSupportedException cpe)
        {
            throw new InternalError();
        }
    }

	public ArrayList<String> getMainTypeList()
	{
		return mainTypeList;
	}

	public int getEndFlag()
	{
		return endFlag;
	}
	

	public void setEndFlag(int endFlag)
	{
		this.endFlag = endFlag;
	}
	
	
}
