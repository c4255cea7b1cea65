/*
 * Builds the TL1 edit commands for dispersion compensation settings, row by row. Each row yields
 * up to two operations, in order: one named "ED-" plus the row's OCH, OC or WDM modifier, which
 * carries SVTIMER, and one ED-TDC. The returned list keeps this row order, and an empty list comes
 * back when no row has any of the three values set.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.config.tdc_u2000v1r2c00;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.uflight.tl1.tl1operation.TL1Definitions;
import com.huawei.uflight.tl1.tl1operation.TL1Operation;

import java.util.ArrayList;
import java.util.StringTokenizer;

/**
 * 色散补偿 调整设置
 */
public class TETDCSetAttBean extends TETL1NEExplorerBean
{
    public TETDCSetAttBean(){
        bQueryAidAndType = true;
    }
    /**
     * Builds the operations directly from tl1Definitions for every row of inputData.
     */
    public ArrayList convertToTL1Operation(SubFunc subfunc, Datainterface inputData, TL1Definitions tl1Definitions,
            ArrayList tl1OperNameList)
    {
        ArrayList tempTl1OperList = new ArrayList();
        BussinessParams businessparams = inputData.getBussinessParams();
        RowParams rowparams = null;
        int rowlen = businessparams.getRowParamsCount();
        for ( int row = 0; row < rowlen; row++ )
        {
            rowparams = businessparams.getRowParams(row);
            Param tmpAIDParam = rowparams.getParam("AID");
            String aid = tmpAIDParam.getValue();
            String[] aidarr = TETL1CommonUtil.parseAID(aid, neid);  
            // The slot comes from the NM form of the AID, while parseAID index 3 gives the port
            // and index 4 the channel, the same split the query bean uses.
            int curSlotID = TETL1CommonUtil.getNMSlotStr(aid, neid);
            int curPortID = Integer.parseInt(aidarr[3]);
            int curChannlID = Integer.parseInt(aidarr[4]);
            String mod2 = this.getMod2(neid,curSlotID,curPortID,curChannlID,"");
            StringTokenizer st = new StringTokenizer(mod2, "|");
            String curMod2 = "";
            // The first OCH, OC or WDM token is kept, e.g. "X|OC" gives "OC".
            while( st.hasMoreTokens())
            {
                String modifier = st.nextToken();
                if( modifier.equalsIgnoreCase("OCH") || modifier.equalsIgnoreCase("OC") || modifier.equalsIgnoreCase("WDM") )
                {
                   curMod2 = modifier;
                   break;
                }
            }
            
            
            
            Param tmpParam = rowparams.getParam("SVTIMER");

            // curMod2 may still be empty here, which makes the command name "ED-"; getTL1Operation
            // may then return nothing, and the command is then skipped.
            if(tmpParam != null && !tmpParam.getValue().equals(""))
            {
            // For example, modifier "OCH" gives the command "ED-OCH".
            String cmdvar = "ED-" + curMod2;
                
            TL1Operation portStateOper = tl1Definitions
            .getTL1Operation(cmdvar);
            if(portStateOper != null)
            {
            portStateOper.getInMsg().getStagBlock()
            .getAID().getPart(0).setValue(aid);
            portStateOper.getInMsg().getMsgBlock().getPart("SVTIMER")
                    .setValue(tmpParam.getValue());
            tempTl1OperList.add(portStateOper);
            }
            }
            // TDCVAL、AUTOADJ 有值时生成 ED-TDC 命令，只填写有值的参数
            Param tmpTdcvalParam = rowparams.getParam("TDCVAL");
            Param tmpAutoadjParam = rowparams.getParam("AUTOADJ");
            // Because && binds tighter than ||, this reads as (TDCVAL set) or (AUTOADJ set). A row
            // with only AUTOADJ still produces an ED-TDC command, with TDCVAL left untouched.
            if(tmpTdcvalParam != null && !tmpTdcvalParam.getValue().equals("") || tmpAutoadjParam != null && !tmpAutoadjParam.getValue().equals(""))
            {
	            TL1Operation tdcOper = tl1Definitions
	                    .getTL1Operation("ED-TDC");
	            tdcOper.getInMsg().getStagBlock()
	                    .getAID().getPart(0).setValue(aid);
	            if(tmpTdcvalParam != null && !tmpTdcvalParam.getValue().equals("")){
	                tdcOper.getInMsg().getMsgBlock().getPart("TDCVAL")
	                .setValue(tmpTdcvalParam.getValue());
	            }
	
	            if(tmpAutoadjParam != null && !tmpAutoadjParam.getValue().equals("")){
	                tdcOper.getInMsg().getMsgBlock().getPart("AUTOADJ")
	                .setValue(tmpAutoadjParam.getValue());
	            }
	            tempTl1OperList.add(tdcOper);
            }
        }

        // If several rows are given, their operations are queued one after another in the same
        // list.
        return tempTl1OperList;
    }

}
