/*
 * Rewrites one row for display around a single wavelength attribute chosen at construction. The
 * code 255 is shown as "/" in that attribute, in the transmit and receive WDM type attributes, and
 * in the power threshold. When either WDM type is "3", the wavelength is lowered by 20. The
 * receive check applies only when the transmit type is not "3", so the wavelength is reduced at
 * most once. The WDM type handling runs only when the chosen attribute exists in the row, while
 * the power threshold is checked for every row.
 */
package com.huawei.nglct.nemgr.ngwdm.wdminterface;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;

/**
 * 配置波长，实配波长，单板实际类型，收发波长特殊处理，待机状态255显示为/
 * 
 *
 */
class WaveLengthTypeRowDataProcess implements WdmInterfaceRowDataProcessorIF
{
	private static final String INVAILIDVALUE_255 = "255";

	/**
	 * Name of the row parameter holding the wavelength to adjust; it is fixed per instance, so
	 * each processor handles one attribute.
	 */
	private String attributeName;

	public WaveLengthTypeRowDataProcess(String attributeName)
	{
		this.attributeName = attributeName;
	}

	/* (non-Javadoc)
	 * @see com.huawei.nglct.nemgr.ngwdm.wdminterface.WdmInterfaceRowDataProcessorIF#specialProcessRowData(com.huawei.nglct.common.datainterface.Datainterface, int, int)
	 */
	@Override
	public void specialProcessRowData(Datainterface outputData, int neid, int rowposition)
	{
		RowParams row = outputData.getBussinessParams().getRowParams(rowposition);
		if (null != row.getParam(attributeName))
		{
			// This runs before the type checks, so a wavelength of 255 is already "/" and the
			// subtraction guards below skip it.
			if (INVAILIDVALUE_255.equals(row.getParam(attributeName).getValue()))
			{
				row.getParam(attributeName).setValue("/");
			}
			
			if(null != row.getParam("W32BRD_ATTR_WDMTYPE")){
			    if (INVAILIDVALUE_255.equals(row.getParam("W32BRD_ATTR_WDMTYPE")
				                .getValue()))
				{
					row.getParam("W32BRD_ATTR_WDMTYPE").setValue("/");
				}
			    if (String.valueOf(3)
	                        .equals(row.getParam("W32BRD_ATTR_WDMTYPE").getValue())) {
	                    // Example: transmit type "3" with wavelength "40" stores "20".
	                    String waveLen = row.getParam(attributeName).getValue();
	                    if(waveLen != null && !"".equals(waveLen) && !"/".equals(waveLen)) {
	                        row.getParam(attributeName).setValue(
	                            "" + (Integer.parseInt(waveLen) - 20));
	                    }
	              }
			    
			}
			
			// If both WDM type and receive WDM type are 3, the wavelength is reduced by 20 only once.
			if(null != row.getParam("W32BRD_ATTR_REC_WDMTYPE"))
			{
			    if (INVAILIDVALUE_255.equals(row.getParam("W32BRD_ATTR_REC_WDMTYPE")
                                .getValue()))
                {
                    row.getParam("W32BRD_ATTR_REC_WDMTYPE").setValue("/");
                }
			  
			    // A missing transmit type counts as not "3", so a row whose only type is a receive
			    // type of "3" is still reduced once.
			    if (null != row.getParam("W32BRD_ATTR_REC_WDMTYPE") && String
                        .valueOf(3)
    	                .equals(row.getParam("W32BRD_ATTR_REC_WDMTYPE").getValue())
    	                && (null == row.getParam("W32BRD_ATTR_WDMTYPE") || !String.valueOf(3)
    	                .equals(row.getParam("W32BRD_ATTR_WDMTYPE").getValue()))) {
    	                    String waveLen = row.getParam(attributeName).getValue();
    	                    if(waveLen != null && !"".equals(waveLen) && !"/".equals(waveLen)) {
    	                        row.getParam(attributeName).setValue(
    	                            "" + (Integer.parseInt(waveLen) - 20));
	             }
	          }
			}
			

							

		}
		
		String powTh = null;
		if (null != row.getParam("W32PORT_ATTR_POWTH"))
		{
			powTh = row.getParam("W32PORT_ATTR_POWTH").getValue();
			if(INVAILIDVALUE_255.equals(powTh))
			{
				row.getParam("W32PORT_ATTR_POWTH").setValue("/");
			}
		}
	}
}
