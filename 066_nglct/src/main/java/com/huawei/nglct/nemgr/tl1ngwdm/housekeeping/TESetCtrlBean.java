/*
 * Builds the TL1 operations for changing external control states. The parent's converted
 * operations come first; each input row then adds one operate or release command, whose AID comes
 * from the row's "AID" parameter and whose duration is "CONTS".
 */
package com.huawei.nglct.nemgr.tl1ngwdm.housekeeping;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.uflight.tl1.tl1operation.TL1Definitions;
import com.huawei.uflight.tl1.tl1operation.TL1Operation;

import java.util.ArrayList;

public class TESetCtrlBean extends TETL1NEExplorerBean
{
    @Override
    public ArrayList convertToTL1Operation( SubFunc subfunc, Datainterface inputData, TL1Definitions tl1Definitions,
            ArrayList tl1OperNameList )
    {
        ArrayList tl1OperList = super.convertToTL1Operation( subfunc, inputData, tl1Definitions, tl1OperNameList );
        
        
        // With zero rows, only the parent's list is returned.
        int size = inputData.getBussinessParams().getRowParamsCount();
        for(int i=0;i<size;i++)
        {
            RowParams inputRow = inputData.getBussinessParams().getRowParams( i );
            // Every row must carry "defaultstate" and "AID", since their values are read without
            // checks.
            String ctrlstat=inputRow.getParam("defaultstate").getValue();

            // operate the control unless its state is "NO" or "RLS", then release it
            String cmdvar="OPR-EXT-CONT";
            // Unlike creation, "RLS" also means release. Example: "rls" gives RLS-EXT-CONT, while
            // "OPR" or any other text gives OPR-EXT-CONT.
            if(ctrlstat.equalsIgnoreCase("NO")||ctrlstat.equalsIgnoreCase("RLS"))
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
