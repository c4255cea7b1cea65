/*
 * Builds the option list for a port picker on one slot. It reads the slot id and port type from
 * the first input row and looks up the board type and name through the shared configuration
 * manager. It then collects port numbers for that type and adds each one as an option of a single
 * "portid" parameter, labelled slot-boardname-port. A port type of "ip" uses the deduplicated,
 * sorted dynamic port list, "vctrunk" uses the VC trunk list, and any other value, null included,
 * joins both.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.config.dbps;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Option;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

public class TEDBPSGetAvailPortBean extends TETL1NEExplorerBean
{
	private TEConfigurationDataMgr mgr = TEConfigurationDataMgr.getInstance();

	public Datainterface performBussinessProcess( int neid, SubFunc subFunc,
			Datainterface inputData, Datainterface memeryData, String user, String ipAddress )
	{
		this.neid = neid;
		this.subfunc = subFunc;
		this.inputData = inputData;

		outputData = new Datainterface();
		outputData.setBussinessParams( new BussinessParams() );
		RowParams row = new RowParams();
		// The parameter starts with an empty value; the loop below adds one option to it per port.
		Param param = new Param( "portid", "" );
		row.addParam( param );

		RowParams rowParam = inputData.getBussinessParams().getRowParams( 0 );

		// Integer.parseInt throws NumberFormatException if slotid is not a decimal integer, so the
		// first input row must carry a numeric slot.
		int slotId = Integer.parseInt( rowParam.getParam( "slotid" ).getValue() );
		int boardType = mgr.getBoardType( neid, slotId );
		String boardName = mgr.getBoardTypeName( neid, boardType );
		String portType = rowParam.getParam( "porttype" ).getValue( );
		List portList = getPortList( portType, boardType );

		StringBuffer sb = null;
		int m = portList.size( );
		for( int i = 0; i < m; i++ )
		{
			sb = new StringBuffer( );
			// A new buffer is made for each port, so labels never run together; for example slot
			// 5, board name "BRD" and port 12 give "5-BRD-12".
			sb.append( slotId ).append( "-" );
			sb.append( boardName ).append( "-" );
			// The cast requires every list from the manager to hold Integer port numbers.
			Integer portId = (Integer) portList.get( i );
			sb.append( portId );


			param.addOption( new Option( sb.toString() ) );
		}

		outputData.getBussinessParams().addRowParams( row );
		// The message for code 0 is always set here, because this method has no path that reports
		// a different result.
		outputData.setErrorMessage( TEErrorResourceUtil.getErrorMessage( 0 ) );

		return outputData;
	}

	private List getPortList( String portType, final int boardType )
	{
		if( "ip".equalsIgnoreCase( portType ) )
		{
			return getIpPortList( boardType );
		}
		else if( "vctrunk".equalsIgnoreCase( portType ) )
		{
			return getVctrunkPortList( boardType );
		}
		else
		{
			// The IP ports come first, sorted, and the VC trunk ports are appended after them in
			// their own order; a port number found in both lists appears twice.
			List retList = getIpPortList( boardType );
			retList.addAll( getVctrunkPortList( boardType ) );
			return retList;
		}
	}

	private List getIpPortList( final int boardType )
	{

		// Passing through a HashSet removes duplicate port numbers, for example [3,1,3] becomes
		// {1,3}, and the sort then restores ascending order.
		List portList = new ArrayList( new HashSet( mgr
				.getSupportedDynPortList( neid, boardType ) ) );
		Collections.sort( portList );

		return portList;
	}

	private List getVctrunkPortList( final int boardType )
	{
		return mgr.getETHVCTrunkPort( neid, boardType );
	}
}
