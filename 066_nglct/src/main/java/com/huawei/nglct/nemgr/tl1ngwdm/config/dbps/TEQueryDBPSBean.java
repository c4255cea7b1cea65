/*
 * Fills each query result parameter from the part map of a TL1 response, picking the part and the
 * conversion by parameter name. Slot parameters turn FIRSTBOARD or SECONDBOARD into NM slot
 * numbers. Board-name parameters map that slot to its board type name. BRAS and communication
 * parameters join a relative-id board label with a port value. "&"-separated lists become
 * comma-separated, and the protocol text becomes a number. Any other name is copied from the part
 * of the same name.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.config.dbps;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.uflight.tl1.tl1operation.Part;

import java.util.HashMap;

public class TEQueryDBPSBean extends TETL1NEExplorerBean
{
	/**
	 * The Param passed in is changed in place and returned. Each branch needs its part key in
	 * partmap; a missing key gives null, and the getValue call then throws.
	 */
	protected Param convertParamValue( Param oldParam, HashMap partmap )
	{
		if( oldParam.getName().equals( "wslotid" ) )
		{
			Part workPart = (Part) partmap.get( "FIRSTBOARD" );
			int wslotid = TETL1CommonUtil.neShelfIDSlotIDToSlotIDNM( workPart.getValue() );
			oldParam.setValue( Integer.toString( wslotid ) );
		}
		else if( oldParam.getName().equals( "wboardname" ) )
		{
			Part workPart = (Part) partmap.get( "FIRSTBOARD" );
			int wboardname = TETL1CommonUtil.neShelfIDSlotIDToSlotIDNM( workPart.getValue() );
			// This gives only the board type name, with no relative port id in front, unlike
			// getBoardName.
			String workboard = getBoardNameForBand( wboardname );
			oldParam.setValue( workboard );
		}
		else if( oldParam.getName().equals( "pslotid" ) )
		{
			Part workPart = (Part) partmap.get( "SECONDBOARD" );
			int pslotid = TETL1CommonUtil.neShelfIDSlotIDToSlotIDNM( workPart.getValue() );
			oldParam.setValue( Integer.toString( pslotid ) );
		}
		else if( oldParam.getName().equals( "pboardname" ) )
		{
			Part protectPart = (Part) partmap.get( "SECONDBOARD" );
			int pboardname = TETL1CommonUtil.neShelfIDSlotIDToSlotIDNM( protectPart.getValue() );
			String protectboard = getBoardNameForBand( pboardname );
			oldParam.setValue( protectboard );
		}
		else if( oldParam.getName().equals( "wbras" ) )
		{
			Part workPartforbras = (Part) partmap.get( "FIRSTBOARD" );
			int wbras = TETL1CommonUtil.neShelfIDSlotIDToSlotIDNM( workPartforbras.getValue() );
			String workboardforbras = getBoardName( wbras );
			Part workportbras = (Part) partmap.get( "FIRSTBOARDBRASPORT" );
			// For example, relative id 2, type name "BRD" and BRAS port 1 give "2-BRD-1".
			oldParam.setValue( workboardforbras + "-" + workportbras.getValue() );
		}
		else if( oldParam.getName().equals( "pbras" ) )
		{
			Part protectPartforbras = (Part) partmap.get( "SECONDBOARD" );
			int pbras = TETL1CommonUtil.neShelfIDSlotIDToSlotIDNM( protectPartforbras.getValue() );
			String protectboardforbras = getBoardName( pbras );
			Part protectportbras = (Part) partmap.get( "SECONDBOARDBRASPORT" );
			oldParam.setValue( protectboardforbras + "-" + protectportbras.getValue() );
		}
		else if( oldParam.getName().equals( "wcomm" ) )
		{
			Part workPartforport = (Part) partmap.get( "FIRSTBOARD" );
			int wcomm = TETL1CommonUtil.neShelfIDSlotIDToSlotIDNM( workPartforport.getValue() );
			String workboardforport = getBoardName( wcomm );
			Part workport = (Part) partmap.get( "FIRSTBOARDPROPORT" );
			oldParam.setValue( workboardforport + "-" + workport.getValue() );
		}
		else if( oldParam.getName().equals( "pcomm" ) )
		{
			Part protectPartforport = (Part) partmap.get( "SECONDBOARD" );
			int pcomm = TETL1CommonUtil.neShelfIDSlotIDToSlotIDNM( protectPartforport.getValue() );
			String protectboardforport = getBoardName( pcomm );
			Part protectport = (Part) partmap.get( "SECONDBOARDPROPORT" );
			oldParam.setValue( protectboardforport + "-" + protectport.getValue() );
		}
		else if( oldParam.getName().equals( "vlanlist" ) )
		{
			Part vlanid = (Part) partmap.get( "VLANID" );
			// For example, "10&20&30" becomes "10,20,30".
			String vlanstr = changeTheSign( vlanid );
			oldParam.setValue( vlanstr );
		}
		else if( oldParam.getName().equals( "portlist" ) )
		{
			Part mssnid = (Part) partmap.get( "MSSNCPPORT" );
			String mssnvar = changeTheSign( mssnid );
			oldParam.setValue( mssnvar );
		}
		else if( oldParam.getName().equals( "protocol" ) )
		{
			Part protocolpar = (Part) partmap.get( "PROTOCOLTYPE" );
			// Matching is case-sensitive, and any text not listed below keeps 0, the same as
			// "disable".
			int protocolvar = 0;
			if( protocolpar.getValue().equals( "disable" ) )
			{
				protocolvar = 0;
			}
			else if( protocolpar.getValue().equals( "arp" ) )
			{
				protocolvar = 1;
			}
			else if( protocolpar.getValue().equals( "vrrp" ) )
			{
				protocolvar = 2;
			}
			else if( protocolpar.getValue().equals( "all" ) )
			{
				protocolvar = 3;
			}
			oldParam.setValue( String.valueOf( protocolvar ) );
		}
		else if( oldParam.getName().equals( "wstatus" ) )
		{
			Part mssnid = (Part) partmap.get( "FIRSTBOARDSTATE" );
			// The board state text is passed through unchanged.
			oldParam.setValue( mssnid.getValue() );
		}
		else if( oldParam.getName().equals( "pstatus" ) )
		{
			Part mssnid = (Part) partmap.get( "SECONDBOARDSTATE" );
			oldParam.setValue( mssnid.getValue() );
		}
		else
		{
			String parname = oldParam.getName();
			// Here the parameter name itself is the part key, so it must match the TL1 part name
			// exactly, including case.
			Part newpart = (Part) partmap.get( parname );
			oldParam.setValue( newpart.getValue() );
		}
		return oldParam;
	}

	private String changeTheSign( Part signPart )
	{
		// A value with no "&" comes back unchanged, and split drops trailing empty pieces, so
		// "10&" yields "10".
		String[] signIDlist = signPart.getValue().split( "&" );
		StringBuffer signbuff = new StringBuffer( signIDlist[0] );
		for( int i = 1; i < signIDlist.length; i++ )
		{
			signbuff.append( "," ).append( signIDlist[i] );
		}
		return signbuff.toString();
	}

	private String getBoardNameForBand( int srcPart )
	{
		int tempxid = TEConfigurationDataMgr.getInstance().getBoardType( neid, srcPart );
		return TEConfigurationDataMgr.getInstance().getBoardTypeName( neid, tempxid );
	}

	private String getBoardName( int srcPart )
	{
		int tempid = TEConfigurationDataMgr.getInstance().getBoardType( neid, srcPart );
		// The relative id is computed from the slot number alone; neid is not used.
		int returnportid = TEConfigurationDataMgr.getPortRelativeID( srcPart );
		return returnportid + "-" + TEConfigurationDataMgr.getInstance().getBoardTypeName( neid, tempid );
	}

}
