/*
 * Strips a surrounding backslash-quote pair from every port-memo param in one row. Param names are
 * matched ignoring case, and the result is written back in place.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.config.wdminterface;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;

public class TEPortNameProcessor implements TEWdmInterfaceRowDataProcessorIF
{
	@Override
	public void specialProcessRowData(Datainterface outputData, int neid, int rowPosition)
	{
		RowParams rowParams = outputData.getBussinessParams().getRowParams(rowPosition);
		Param tempParam ;
		String portName = null;
		int size = rowParams.getParamCount();
		for(int j=0; j<size; j++)
		{
			tempParam = rowParams.getParam(j);
			if("DWDMTL1_ATTRPORT_PORTMEMO".equalsIgnoreCase(tempParam.getName())) 
			{
				portName = tempParam.getValue();
				portName = replacePortName(portName);
				tempParam.setValue(portName);
			}
		}
    }
	
	/**
	 * 去掉端口名称的转义字符
	 * @param portName  名称
	 * @return 去除后的名称
	 */
	private String replacePortName(String portName)
	{
		// Only values of four or more characters that both start and end with a backslash followed
		// by a quote are changed. The inner text is kept, and a value made of exactly two such
		// pairs becomes empty. Shorter values pass through unchanged.
		if (portName.length() >= 4) {
			String strFirst = portName.substring(0, 2);
			String strLast = portName.substring(portName.length() - 2);
			if ("\\\"".equals(strFirst) && "\\\"".equals(strLast)) {
				if (portName.length() == 4) {
					portName = "";
				} else {
					portName = portName.substring(2,
							portName.length() - 2);
				}
			}
		}
		return portName;
	}
}
