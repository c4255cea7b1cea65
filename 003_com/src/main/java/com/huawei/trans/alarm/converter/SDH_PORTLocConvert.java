/*
 * Turns the port number in a trap parameter into a port display name. Ports up to 50 get the
 * "$3$(SDH-$3$)" template with both placeholders filled. Higher ports take their name from
 * TEVirtualPortUtil. A format that yields no parameter numbers is logged and gives "".
 */
package com.huawei.trans.alarm.converter;

import com.huawei.core.alarm.overqx.buffer.almbuffer.AEData;
import com.huawei.core.alarm.overqx.parser.hwitut.paramconverter.AbstractParamConverter;
import com.huawei.core.alarm.overqx.parser.hwitut.trapdesc.TrapDescItemParam;
import com.huawei.core.util.exception.NemgrException;
import com.huawei.nglct.util.device.port.TEVirtualPortUtil;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * $3$(SDH-$3$)
 */
public class SDH_PORTLocConvert extends AbstractParamConverter{
	public static final String Label="SDH_PORT_";
	
	private static final Logger logger = LoggerFactory.getLogger(SDH_PORTLocConvert.class);

	@Override
	public String convert(String format, List<TrapDescItemParam> paramDef, AEData alarm)
		throws NemgrException 
	{
		String portStr = "";	
		
		Integer[] paramList=getParamList(format);
		if(paramList.length==0){
			logger.error(String.format("Wrong fromat for param: %s", format));
			return "";
		}
		int portID=getParamIntValue(paramDef, paramList[0], alarm);
		
		// 50 is the boundary used here: 50 itself still gets the SDH template, and 51 upward gets
		// a virtual port name.
		if( portID <= 50 )
		{
			// Both occurrences of $3$ are replaced. For example, port 7 gives "7(SDH-7)".
			portStr = "$3$(SDH-$3$)".replace("$3$", "" + portID);
		}
		else
		{
			portStr = TEVirtualPortUtil.getVirtualPortName(portID);
		}
		
		return portStr;		
	}
}
