/*
 * Builds the TL1 operations for creating external controls. The parent's converted operations come
 * first, then one control command per input row. Each row's "defaultstate" picks the release
 * command when it equals "NO" ignoring case, and the operate command otherwise. The row's "AID"
 * fills the first AID part, and the duration is set to "CONTS".
 */
package com.huawei.nglct.nemgr.tl1ngwdm.housekeeping;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.uflight.tl1.tl1operation.TL1Definitions;
import com.huawei.uflight.tl1.tl1operation.TL1Operation;

import java.util.ArrayList;

public class TECreateCtrlBean extends TETL1NEExplorerBean
{
    @Override
    public ArrayList convertToTL1Operation( SubFunc subfunc, Datainterface inputData, TL1Definitions tl1Definitions,
            ArrayList tl1OperNameList )
    {
        // Commands built here are appended after the parent's operations, so that is their order
        // in the returned list.
        ArrayList tl1OperList = super.convertToTL1Operation( subfunc, inputData, tl1Definitions, tl1OperNameList );
        
        
        int size = inputData.getBussinessParams().getRowParamsCount();
        for(int i=0;i<size;i++)
        {
            RowParams inputRow = inputData.getBussinessParams().getRowParams( i );
            // Every row must carry both "defaultstate" and "AID" parameters, since their values
            // are read without checks.
            String ctrlstat=inputRow.getParam("defaultstate").getValue();

            // operate the control unless its default state is "NO", then release it
            String cmdvar="OPR-EXT-CONT";
            if(ctrlstat.equalsIgnoreCase("NO"))
                cmdvar="RLS-EXT-CONT";
            TL1Operation operation =tl1Definitions.getTL1Operation( cmdvar );
            
            // Only AID part 0 is set, and it takes the row's AID value whole.
            operation.getInMsg().getStagBlock().getAID().getPart( 0 ).setValue( inputRow.getParam( "AID" ).getValue() );
            operation.getInMsg().getMsgBlock().getPart( "dur" ).setValue( "CONTS" );
            tl1OperList.add( operation );
        }
        return tl1OperList;
    }

}
