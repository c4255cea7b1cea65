/*
 * Builds the TL1 parts of the command that sets an NE's time zone and daylight-saving rule from
 * the GUI row. Each part name is matched, ignoring case, and filled from a row parameter. Several
 * parts are derived from the same parameter: ckDst feeds both DSTIME and FLAG, and adjmode chooses
 * the values of ADJMODE, BEGINADJMODE, ENDADJMODE, START_WEEK and END_WEEK. After the command
 * runs, handleMessage converts the reply and, on success, calls getNETimeZone on the switch bean
 * for this NE.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.config.netimelocalization;

import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.gencfg.TETimeTocalizationSwitchBean;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.uflight.tl1.tl1operation.Part;

import java.util.ArrayList;

public class TETL1NETimeTocalizationMgrBean extends TETL1NEExplorerBean  {
    /**
     * These are the numeric adjmode values of the row: 0 means the daylight-saving period is given
     * by week, 1 by date.
     */
    public final static int BYWEEK = 0;
    public final static int BYDATE = 1;
    
	/**
	 * Every branch reads its row parameter without a null check, so the row must hold each
	 * parameter a present part needs. The adjmode branches also need a numeric string, because
	 * Integer.parseInt throws on anything else.
	 */
	protected boolean convertPartValue(Part part, RowParams rowparams) {
	    // DATE and TIME are sent empty in this command.
	    if (part.getName().equalsIgnoreCase("DATE")) {
			part.setValue("");
			return true;
		} else if (part.getName().equalsIgnoreCase("TIME")) {
			part.setValue("");
			return true;
		}
	    else if (part.getName().equalsIgnoreCase("TMZONE")) {
	        String timezone=rowparams.getParam("timezone").getValue();
	        part.setValue(timezone);
			return true;
	    }
	    else if(part.getName().equalsIgnoreCase("DSTIME")){
	        String ckDst =rowparams.getParam("ckDst").getValue();
	       
	        // The comparison ignores case, so "true" or "TRUE" gives "Y"; any other text gives
	        // "N".
	        if(ckDst.equalsIgnoreCase("True"))
	           part.setValue("Y") ;
	        else
	           part.setValue("N") ;
	        return true;

	    }
	    else if(part.getName().equalsIgnoreCase("FLAG")){
	        // FLAG follows the same checkbox as DSTIME, so "True" gives "ENABLE" while DSTIME gets
	        // "Y".
	        String flag=rowparams.getParam("ckDst").getValue();
	       
	        if(flag.equalsIgnoreCase("True")){
	           part.setValue("ENABLE");
	            } else {
	           part.setValue("DISABLE");
	            }
	        return true;
	    }
	    else if(part.getName().equalsIgnoreCase("ADJMODE")){
	        String tmpValue = rowparams.getParam("adjmode").getValue();
	        // For example, adjmode "0" gives "BYWEEK", "1" gives "BYDATE" and "2" gives an empty
	        // value.
	        if (Integer.parseInt(tmpValue) == BYWEEK)//0
	        {
	            part.setValue("BYWEEK");	
	        }
	        else if(Integer.parseInt(tmpValue) == BYDATE)//1
	        {
	            part.setValue("BYDATE");
	        }
	        else
	        {
	            part.setValue("");//if the type is not known
	        }
	        return true;
	    }
	    else if(part.getName().equalsIgnoreCase("BEGINADJMODE") || part.getName().equalsIgnoreCase("ENDADJMODE"))
	    {
	        // The begin and end modes always match each other. For an adjmode other than 0 or 1
	        // the part keeps whatever value it had, and the method still returns true.
	        String tmpValue = rowparams.getParam("adjmode").getValue();
	        if (Integer.parseInt(tmpValue) == BYWEEK)//0
	        {
	            part.setValue("WEEK_FORWARD");
	        }
	        else if(Integer.parseInt(tmpValue) == BYDATE)//1
	        {
	            part.setValue("DATE");	
	        }
	        return true;
	    }
	    else if(part.getName().equalsIgnoreCase("START_WEEK"))
        {
	        // With adjmode 0, startday holds a week number. Otherwise the part still needs a
	        // value, so "1" is sent.
	        String tmpValue = rowparams.getParam("adjmode").getValue();
	        if (Integer.parseInt(tmpValue) == BYWEEK)//0
	        {
	            String startday=rowparams.getParam("startday").getValue();
    			part.setValue(startday);
    			return true;
	        }
	        else
	        {
	          part.setValue("1");//if the type is not by week, give 1
	          return true;
	        }
        }
	    else if(part.getName().equalsIgnoreCase("END_WEEK"))
	    {
	        String tmpValue = rowparams.getParam("adjmode").getValue();
	        if (Integer.parseInt(tmpValue) == BYWEEK)//0
	        {
	            String endday=rowparams.getParam("endday").getValue();
    			part.setValue(endday);
    			return true;
	        }
	        else
	        {
	          part.setValue("1");//if the type is not by week, give 1
	          return true;
	        }
	    }
	    else if (part.getName().equalsIgnoreCase("ADJWAY"))
		{
	        // The adjust direction is fixed, whatever the row holds.
	        part.setValue("FORWARD");
	        
            return true;
		}
	    else if (part.getName().equalsIgnoreCase("ADJ_MINUTE"))
		{
	        // These branches copy the row value unchanged.
	        String tmpValue =  rowparams.getParam("adjminute").getValue();

			part.setValue(tmpValue);
			return true;
		}
	    else if (part.getName().equalsIgnoreCase("START_MONTH"))
		{
	        String tmpValue =  rowparams.getParam("startmonth").getValue();

			part.setValue(tmpValue);
			return true;
		}
	    else if (part.getName().equalsIgnoreCase("START_DAY"))
		{
	        
	        // START_DAY reads the same startday parameter as START_WEEK, so in by-week mode both
	        // parts carry that value.
	        String tmpValue =  rowparams.getParam("startday").getValue();

			part.setValue(tmpValue);
			return true;
		}
	    
        else if (part.getName().equalsIgnoreCase("START_WEEKDAY"))
        {
            

            String tmpValue =  rowparams.getParam("startweekday").getValue();

            part.setValue(tmpValue);
            return true;
        }
        else if (part.getName().equalsIgnoreCase("START_HOUR"))
        {
            

            String tmpValue =  rowparams.getParam("starthour").getValue();

            part.setValue(tmpValue);
            return true;
        }
        else if (part.getName().equalsIgnoreCase("START_MINUTE"))
        {
            

            String tmpValue =  rowparams.getParam("startminute").getValue();

            part.setValue(tmpValue);
            return true;
        }
	    
	    else if (part.getName().equalsIgnoreCase("END_MONTH"))
		{
	        String tmpValue =  rowparams.getParam("endmonth").getValue();

			part.setValue(tmpValue);
			return true;
		}
	    else if (part.getName().equalsIgnoreCase("END_DAY"))
		{
	        String tmpValue =  rowparams.getParam("endday").getValue();
	        
			part.setValue(tmpValue);
			return true;
		}
	    else if (part.getName().equalsIgnoreCase("END_WEEKDAY"))
        {
            String tmpValue =  rowparams.getParam("endweekday").getValue();
            
            part.setValue(tmpValue);
            return true;
        }
	    
	    else if (part.getName().equalsIgnoreCase("END_HOUR")) {

                String tmpValue = rowparams.getParam("endhour").getValue();

                part.setValue(tmpValue);
                return true;
            }
            else if (part.getName().equalsIgnoreCase("END_MINUTE"))
            {
                String tmpValue = rowparams.getParam("endminute").getValue();

                part.setValue(tmpValue);
                return true;
            }
	    
	    // Part names not matched above are filled by the base class.
	    return super.convertPartValue(part, rowparams);
	}
	
	/**
	 * The reply is stored in outputData first, because the error code is read from it. The switch
	 * bean is called only when that code is the string "0".
	 */
	public void handleMessage(int neid, ArrayList tl1OperList, SubFunc subfunc, ArrayList filterErrorCodeList) {
        outputData = convertToDatainterface(neid, subfunc, tl1OperList, filterErrorCodeList);
        String errorCode = outputData.getErrorMessage().getErrorcode();
        if (errorCode.equals("0")) {
            TETimeTocalizationSwitchBean.getTimeZoneDateInstance(neid).getNETimeZone();
        }
    }

}
