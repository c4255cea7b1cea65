/*
 * Turns the NE's replies to a time synchronisation query into one output row for the client.
 * handleMessage converts cloned copies of the reply operations into a Datainterface. Only if that
 * yields rows does it build a fresh row with the NTP enable flag, the management host's current
 * time, the NE identity, the stored settings from TENESynFileMgr, and the NE's current time
 * rebuilt from its date and time replies. Any field that cannot be filled keeps an empty value
 * instead of failing the whole reply.
 */
package com.huawei.nglct.nemgr.necommon.netimesyn_v2r7c01;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.gencfg.TETimeTocalizationSwitchBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

public class TENESynTimeQueryBean extends TENEExplorerBean
{

	@Override
	public void handleMessage(int neid, ArrayList<Operation> operationList, SubFunc subfunc)
	{
		// The conversion works on clones; the original list is read again below for the NTP flag
		// and for the NE date and time.
		ArrayList<Operation> tempOperationList = new ArrayList<Operation>();
		int len = operationList.size();
		for (int t = 0; t < len; t++)
		{
			tempOperationList.add((Operation) operationList.get(t).clone());
		}
		Datainterface tempOutputData = TEDataConverter.convertToDatainterface(
		        neid, subfunc, tempOperationList);
		BussinessParams bParams = tempOutputData.getBussinessParams();
		// If no rows were converted, the method returns without replacing outputData.
		if (null != bParams
		        && bParams.getRowParamsCount() != 0)
		{
			String ntpidenable = "";
			try
			{
				// The NTP flag comes from the first part of the first output of the third
				// operation; if the list is shorter or the part is absent, the error is logged and
				// the flag stays empty.
				Operation op = operationList.get(2);
				ntpidenable = op.getOutput(0).getPart(0).getValue();
			} catch (Exception e)
			{
				TELogFactory.getNormalLogger().error(
				        "TENESynTimeQueryBean.handleMessage() fail!", e);
			}
			outputData = new Datainterface();
			outputData.setErrorMessage(tempOutputData.getErrorMessage());
			outputData.setBussinessParams(new BussinessParams());
			outputData.getBussinessParams().addRowParams(new RowParams());

			RowParams outPutRowparams = outputData.getBussinessParams()
			        .getRowParams(0);
			RowParams[] tempRParams = bParams.getRowParams();
			// Row errors are copied from the last converted row.
			outPutRowparams.setRowErrors(tempRParams[tempRParams.length - 1]
			        .getRowErrors());
			// Placeholders are added first so that later steps can fill them through
			// getParam(...).setValue; any that are never set stay empty.
			outPutRowparams.addParam("sychronmode", "");
			outPutRowparams.addParam("necurrtime", "");
			outPutRowparams.addParam("netimeyear", "");
			outPutRowparams.addParam("netimemon", "");
			outPutRowparams.addParam("netimeday", "");
			outPutRowparams.addParam("netimehour", "");
			outPutRowparams.addParam("netimemin", "");
			outPutRowparams.addParam("netimesec", "");
			Param ntpidenableParam = new Param();
			ntpidenableParam.setName("ntpidenable");
			ntpidenableParam.setValue(ntpidenable);
			outPutRowparams.addParam(ntpidenableParam);
			//Add NMTime to rowParams
	        long nmTime =new GregorianCalendar().getTimeInMillis();
			outPutRowparams.addParam("nmtime", String.valueOf(nmTime));
			SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",Locale.ENGLISH);
		    TELogFactory.getNormalLogger().info("NM current Time: " + formatter.format(new Date(nmTime)));
		    Calendar nmtimeCal = Calendar.getInstance();
		    nmtimeCal.setTimeInMillis(nmTime);
		    // Month here is Calendar's zero-based value (January is 0), and the netime fields
		    // below follow the same convention.
		    outPutRowparams.addParam("nmtimeyear", String.valueOf(nmtimeCal.get(Calendar.YEAR)));
		    outPutRowparams.addParam("nmtimemon", String.valueOf(nmtimeCal.get(Calendar.MONTH)));
		    outPutRowparams.addParam("nmtimeday", String.valueOf(nmtimeCal.get(Calendar.DAY_OF_MONTH)));
		    outPutRowparams.addParam("nmtimehour", String.valueOf(nmtimeCal.get(Calendar.HOUR_OF_DAY)));
		    outPutRowparams.addParam("nmtimemin", String.valueOf(nmtimeCal.get(Calendar.MINUTE)));
		    outPutRowparams.addParam("nmtimesec", String.valueOf(nmtimeCal.get(Calendar.SECOND)));
			
			// When the reply carries an neid, the output gets the NE's real ID, looked up from
			// TENEListMgr using this bean's neid field, and the reply's nename is copied across.
			if (bParams.getRowParams(0).getParam("neid") != null)
			{
				Param neparam = new Param();
				TENE ne = TENEListMgr.getInstance().getNE(this.neid);
				neparam.setName("neid");
				neparam.setValue(String.valueOf(ne.getRealNEID()));
				outPutRowparams.addParam(neparam);
				outPutRowparams.addParam(bParams.getRowParams(0).getParam(
				        "nename"));
			}
			TENESynTimeData synTimeData = TENESynFileMgr.getNeSynTimeInfo(neid);
			// If the stored settings cannot be read, the message becomes error resource 3843 and
			// sychronmode stays empty; otherwise the mode, start time and cycle are added.
			if(synTimeData==null){
			    outputData.setErrorMessage(TEErrorResourceUtil
	                    .getErrorMessage(3843));
			}else{
				outPutRowparams.getParam("sychronmode").setValue(synTimeData.getSynMode());
				outPutRowparams.addParam("synstarttime", synTimeData.getSynStartDate());
				outPutRowparams.addParam("aoutsyncycle", synTimeData.getAutoSynCycle());
			}
			try
			{
			    String neYear = "";
                String neMonth = "";
                String neDay = "";
                String neHour = "";
                String neMinute = "";
                String neSecond = "";
			    int size = operationList.size();
			    // If several operations share a name, the last one wins; if none matches, its
			    // strings stay empty.
			    for(int j = 0; j < size; j++){
	                Operation operation = operationList.get(j);
	                // NE date and time replies
	                if (operation.getName().equals("NSCMD_CFG_GET_DATE")){
	                    neYear = operation.getOutput(0).getPartValue("neyear");
	                    neMonth = operation.getOutput(0).getPartValue("nemonth");
	                    neDay = operation.getOutput(0).getPartValue("neday");
	                }
	                if (operation.getName().equals("NSCMD_CFG_GET_TIME")){
	                    neHour = operation.getOutput(0).getPartValue("nehour");
	                    neMinute = operation.getOutput(0).getPartValue("neminute");
	                    neSecond = operation.getOutput(0).getPartValue("nesecond");
	                }
	            }
			    // The NE's fields are turned into epoch milliseconds through the NE's
			    // TETimeTocalizationSwitchBean instance. An empty or non-numeric field makes
			    // parseInt throw, and the catch then clears necurrtime and leaves every netime
			    // field empty.
			    long time = TETimeTocalizationSwitchBean.getTimeZoneDateInstance(neid).
			    		getNECurrentTime( Integer.parseInt(neYear),
			    						Integer.parseInt(neMonth),
			    						Integer.parseInt(neDay),
			    						Integer.parseInt(neHour),
			    						Integer.parseInt(neMinute),
			    						Integer.parseInt(neSecond));
				outPutRowparams.getParam("necurrtime")
				        .setValue(String.valueOf(time));
				TELogFactory.getNormalLogger().info("NE current Time: " + formatter.format(new Date(time)));
			    Calendar netimeCal = Calendar.getInstance();
			    netimeCal.setTimeInMillis(time);
			    outPutRowparams.getParam("netimeyear").setValue(String.valueOf(netimeCal.get(Calendar.YEAR)));
			    outPutRowparams.getParam("netimemon").setValue(String.valueOf(netimeCal.get(Calendar.MONTH)));
			    outPutRowparams.getParam("netimeday").setValue(String.valueOf(netimeCal.get(Calendar.DAY_OF_MONTH)));
			    outPutRowparams.getParam("netimehour").setValue(String.valueOf(netimeCal.get(Calendar.HOUR_OF_DAY)));
			    outPutRowparams.getParam("netimemin").setValue(String.valueOf(netimeCal.get(Calendar.MINUTE)));
			    outPutRowparams.getParam("netimesec").setValue(String.valueOf(netimeCal.get(Calendar.SECOND)));
			}catch(Exception e)
			{
				outPutRowparams.getParam("necurrtime").setValue("");
			}
			return;
		}
		
	}
}
