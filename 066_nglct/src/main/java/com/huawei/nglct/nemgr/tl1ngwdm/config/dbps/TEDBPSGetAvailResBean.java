/*
 * Finds protection-capable boards that are not yet used in an existing pair. handleMessage walks
 * every output message of every TL1 operation, and each successful message adds its FIRSTBOARD and
 * SECONDBOARD slots to usedSet as NM slot ids in string form. createRowParams then lists the
 * boards of two fixed board types and writes one output row, with slot id, board type and board
 * name, for each board whose slot is not in that set.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.config.dbps;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.uflight.tl1.tl1operation.OutMsg;
import com.huawei.uflight.tl1.tl1operation.Part;
import com.huawei.uflight.tl1.tl1operation.TL1Operation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class TEDBPSGetAvailResBean extends TETL1NEExplorerBean
{

	/**
	 * This set is never cleared, so slots recorded by earlier handleMessage calls on the same
	 * instance still count as used.
	 */
	private final Set usedSet = new HashSet();

	public void handleMessage( int neid, ArrayList operationList, SubFunc subfunc,
			ArrayList filterErrorCodeList )
	{
		OutMsg output = null;
		TL1Operation tl1operation = null;
		int m = operationList.size();
		for( int i = 0; i < m; i++ )
		{
			tl1operation = (TL1Operation) operationList.get( i );
			int n = tl1operation.getOutMsgCount();
			for( int j = 0; j < n; j++ )
			{
				output = tl1operation.getOutMsg( j );
				HashMap partmap = TETL1CommonUtil.getOutMsgPart( output );
				// A message counts only when the completion code is 0 and both the error code and
				// the description are empty; any other message adds no slots.
				if( output.getFault().getCompletionCode() == 0
						&& output.getFault().getErrCode().equals( "" )
						&& output.getFault().getErrDesc().equals( "" ) )
				{
					Part wslotid = (Part) partmap.get( "FIRSTBOARD" );
					int wslotidex = TETL1CommonUtil
							.neShelfIDSlotIDToSlotIDNM( wslotid.getValue() );
					Part pslotid = (Part) partmap.get( "SECONDBOARD" );
					int pslotidex = TETL1CommonUtil
							.neShelfIDSlotIDToSlotIDNM( pslotid.getValue() );
					// Slots are stored as strings because createRowParams checks them with
					// String.valueOf(slotId).
					usedSet.add( Integer.toString( wslotidex ) );
					usedSet.add( Integer.toString( pslotidex ) );
				}
			}
		}

		outputData = new Datainterface();
		outputData.setBussinessParams( new BussinessParams() );

		// Only these two board type codes are offered, and the output rows come out grouped by
		// type in this order.
		List suppBoardTypeList = new ArrayList();
		suppBoardTypeList.add( new Integer( 60010 ) );
		suppBoardTypeList.add( new Integer( 60031 ) );
		createRowParams( suppBoardTypeList, usedSet );
	}

	private void createRowParams( List bdTypeList, Set usedSlotIDSet )
	{
		TEConfigurationDataMgr mgr = TEConfigurationDataMgr.getInstance();

		RowParams rowParams = null;
		int m = bdTypeList.size();
		for( int i = 0; i < m; i++ )
		{
			int boardType = ((Integer) bdTypeList.get( i )).intValue();
			List boardList = mgr.getBoardList( neid, boardType );

			if( boardList.size() > 0 )
			{
				int n = boardList.size();
				for( int j = 0; j < n; j++ )
				{
					TEBoard board = (TEBoard) boardList.get( j );
					int slotId = board.getSlotID();
					// For example, if the existing pairs use slots 3 and 4 and boards of this type
					// sit in slots 3, 4 and 7, only slot 7 gets a row.
					if( !usedSlotIDSet.contains( String.valueOf( slotId ) ) )
					{
						rowParams = new RowParams();
						rowParams.addParam( "slotid", String.valueOf( slotId ) );
						rowParams.addParam( "boardtype", String.valueOf( board.getBoardType() ) );
						rowParams.addParam( "boardname", board.getBoardName() );
						outputData.getBussinessParams().addRowParams( rowParams );
					}
				}
			}
		}
	}
}
