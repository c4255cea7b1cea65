/*
 * Computes delta MSE and fade margin for each requested slot, locally rather than from the
 * device's answer. For each input row it parses the receive power, mset and sensitivity, and
 * passes num and rslmse to TENESystemParamsUtils, which returns two points. It derives a threshold
 * from those points and emits one output row per input row. The rows produced by the base class
 * are thrown away, so the output holds only the computed rows.
 */
package com.huawei.nglct.nemgr.rtn.fagemargin;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;

public class TERTNQueryFadeMarginBean extends TENEExplorerBean {
	 private static final String SLOTFLAG = "slotFlag";

    public Datainterface performBussinessProcess(
    		int neid, SubFunc subFunc,
    		Datainterface inputData, Datainterface memeryData,
    		String user, String ipAddress) {
    	// The base call fills the inherited outputData field, and the lines below then work on
    	// that object.
    	outputData = super.performBussinessProcess(
    			 neid, subFunc, inputData,
    			 memeryData, user, ipAddress);

    	 // A fresh, empty BussinessParams replaces whatever rows the base produced, so only the
    	 // rows added in the loop are returned.
    	 BussinessParams bussinessParam = new BussinessParams();
    	 outputData.setBussinessParams(bussinessParam);

		 BussinessParams bussinessParamsinputData=inputData.getBussinessParams();
		 int len = bussinessParamsinputData.getRowParamsCount();
	     RowParams irowparams = null;
	     RowParams orowparams = null;
	     for(int i=0;i<len;i++){
	    	 irowparams = bussinessParamsinputData.getRowParams(i);
	    	 String slotid=irowparams.getParam("slotid").getValue();
	    	 String num=irowparams.getParam("num").getValue();
	    	 String rslmse=irowparams.getParam("rslmse").getValue();
	    	 String slotflag=irowparams.getParam("slotFlag").getValue();

	    	 TELogFactory.getNormalLogger().info("<--FADEMARGIN--> : SLOTFLAG = "
	    			 +slotflag+SLOTFLAG+" slotid = "+slotid);

	    	 // These three parses sit outside the try block in getFademarginValues. A missing or
	    	 // non-numeric value therefore throws out of this method instead of giving zeros.
	    	 double rxPower=Double.valueOf(irowparams.getParam("rxPower").getValue());
	    	 double systemParam_mset=Double.valueOf(irowparams.getParam("mset").getValue());
	    	 double systemParam_sensitivity=Double.valueOf(irowparams.getParam("sensitivity").getValue());

	    	 double fadematginValue[]=getFademarginValues(rxPower,
	    			 systemParam_mset,systemParam_sensitivity,num,rslmse);
				
			 orowparams = new RowParams();
			 orowparams.addParam("neid",irowparams.getParam("neid").getValue());
			 orowparams.addParam("slotid",slotid);
			 orowparams.addParam("slotFlag",slotflag);
			 orowparams.addParam("deltamse",String.valueOf(fadematginValue[0]));
			 orowparams.addParam("fademargin",String.valueOf(fadematginValue[1]));
			 outputData.getBussinessParams().addRowParams(orowparams);		
	     }

         return outputData;
    }

	/**
	 * Computes the delta MSE and the fade margin.
	 *
	 * @return double[] with delta MSE at index 0 and fade margin at index 1
	 */
	private double[] getFademarginValues(double RSL0,
			double systemParam_mset, double systemParam_sensitivity,
			String num, String rslmse) {

		double  defaultValue[] = {0,0};
		try {
				// At least two points are needed. With fewer, the index access below throws, the
				// catch turns it into {0, 0}, and the row still gets written.
				TENEPoint[] pointsArray = TENESystemParamsUtils.getValidPointsFromData(num,rslmse);
				
				  TELogFactory.getNormalLogger().info("<--FADEMARGIN--> : rslmse = "+rslmse);
				  TELogFactory.getNormalLogger().info("<--FADEMARGIN--> : rxPower0 = "+
							  RSL0+ " systemParam_mset = "+systemParam_mset+
							  " systemParam_sensitivity = "+systemParam_sensitivity);
				  
				  TELogFactory
							.getNormalLogger()
							.info("<--FADEMARGIN--> : the 2 points = "+pointsArray[0].toString()+""
									+pointsArray[1].toString());
				  
				 double MSE1=pointsArray[0].getCoordinate_y();
				 double MSE2=pointsArray[1].getCoordinate_y();
				 // The second point is passed first. RSL_c is the receive level the utility
				 // derives from the two points and mset.
				 double RSL_c = TENESystemParamsUtils.CalculateDeltaRSLValue(pointsArray[1],pointsArray[0],systemParam_mset);
				
				 TELogFactory.getNormalLogger().info("<--FADEMARGIN--> : RSL_c = "+RSL_c);

				 // The margin is measured against the higher of RSL_c and sensitivity. For
				 // example, RSL0 = -40, RSL_c = -70 and sensitivity = -75 give -40 - (-70) = 30.
				 double fademargin = RSL0-Math.max(RSL_c, systemParam_sensitivity);

				// delta MSE is zero when the first point is the origin
				 if(0.0 ==pointsArray[0].getCoordinate_x()&& 0.0 ==pointsArray[0].getCoordinate_y()){
					 defaultValue[0] = 0;
				 }else{	
					 defaultValue[0] = Math.abs(MSE1-MSE2);
				 }
				
				defaultValue[1] = fademargin;
			} catch (Exception e) {
				TELogFactory.getNormalLogger().error("<--FADEMARGIN--> Err" ,e);
				defaultValue[0] = 0;
				defaultValue[1] = 0;
			}
        return defaultValue;

	}

}
