/*
 * Post-processes the reply to an F1 data routeway query before it is converted for display.
 * handleMessage takes the first operation and walks its outputs from last to first. For each
 * output whose first fault code is 0, handleRoutewayData adds four parts: fid and sid as slot-port
 * ids, and firstdatarouteway and seconddatarouteway as readable port names built by
 * setRoutewayData. Outputs with ingress slot 65535 and ingress port 0 are removed from the
 * operation. The edited operation list is then converted into outputData together with the filter
 * error code list.
 */
package com.huawei.nglct.nemgr.ngwdm.orderwire_v1r2c01;

import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;

public class TEF1RoutwayQueryBean extends TENEExplorerBean
{
    
    /**
     * Text returned for an endpoint of slot 65535 and port 65280 instead of a
     * subrack-slot-board-port name.
     */
    private String F1_ROUTEWAY ="F1";
    /**
     * Set at the start of handleMessage and read by setRoutewayData for the board and subrack
     * lookups.
     */
    private int neid;
    
    @Override
    public void handleMessage(int neid, ArrayList operationList,
            SubFunc subfunc, ArrayList filterErrorCodeList)
    {
        Operation tmpOper = null;
        Output    output = null;
        this.neid = neid;
       
        tmpOper = (Operation) operationList.get(0);
        
        // Iterating from the last index down keeps the indices still to be visited valid when
        // removeOutput drops the current output.
        for (int len=tmpOper.getOutputCount()-1;len>=0;len--)
        {
            output =tmpOper.getOutput(len);
            // Only the first fault's code is checked, and its code string must parse as an
            // integer.
            if (0 ==Integer.parseInt(output.getFault(0).getCode()))
            {
                int ingressslot = (Integer.parseInt(output.getPart("ingressslotid").getValue()));
                int ingressport = (Integer.parseInt(output.getPart("ingressportid").getValue()));
                if (ingressslot == 65535 && ingressport ==0)
                {
                    tmpOper.removeOutput(output);
                }
                handleRoutewayData(output);
            }
            
          
        }
       
        outputData = TEDataConverter.convertToDatainterface(neid, subfunc,
                operationList, filterErrorCodeList);

    }
    
    private void handleRoutewayData(Output output)
    {
       
        // All four id parts must be present and hold integers, or parsing throws.
        int ingressslot = (Integer.parseInt(output.getPart("ingressslotid").getValue()));
        int ingressport = (Integer.parseInt(output.getPart("ingressportid").getValue()));
       
        
        int egressslot = (Integer.parseInt(output.getPart("egressslotid").getValue()));
        int egressport = (Integer.parseInt(output.getPart("egressportid").getValue()));
         
        Part tmpPart = new Part();
        tmpPart.setName("fid");
        // For ingress slot 3 and port 1, fid becomes 3-1; sid below is built the same way from the
        // egress ids.
        tmpPart.setValue(ingressslot+"-"+ingressport);
        output.addPart(tmpPart);
        
        String ingressportname =setRoutewayData(ingressslot,ingressport);
        tmpPart = new Part();
        tmpPart.setName("firstdatarouteway");
        tmpPart.setValue(ingressportname);
        output.addPart(tmpPart);
        
        tmpPart = new Part();
        tmpPart.setName("sid");
        tmpPart.setValue(egressslot+"-"+egressport);
        output.addPart(tmpPart);
        
        String egressportname =setRoutewayData(egressslot,egressport);
        tmpPart = new Part();
        tmpPart.setName("seconddatarouteway");
        tmpPart.setValue(egressportname);
        output.addPart(tmpPart);
       
    }

    

    @Override
    public ArrayList getFilterErrorCodeList()
    {
        ArrayList  list = new ArrayList();
        // A fresh list of three error codes is built on each call, so a caller changing it does
        // not affect later calls.
        list.add(new Integer(38662));
        list.add(new Integer(41674));
        list.add(new Integer(38737));
        return list;
     
    }
    
 
    
    private String setRoutewayData(int routewayslot,int routewayport)
    {
       
        
        
        int type = TEConfigurationDataMgr.getInstance().getBoardType(neid, routewayslot);
        String boardname = TEConfigurationDataMgr.getInstance().getBoardTypeName(neid,type);

        // The board type and name above are looked up before this check, so the lookup also runs
        // for slot 65535.
        if(routewayslot == 65535 && routewayport == 65280)
        {
           return F1_ROUTEWAY;
            
        }
       
       String data ="";
       String subrackName = TEBoardUtil.getSubrackNameFromSlot(neid, routewayslot);
       if (!"".equals(subrackName))
       {
           data += (subrackName + "-");
       }
       
       // Same layout as the available port query: subrack-slot-board-port, or slot-board-port when
       // the subrack name is empty, e.g. 3-B-1.
       data +=( TEBoardUtil.getSlotIDFromSlot(neid, routewayslot) + "-" + boardname + "-"
       + routewayport);
       
       return data;
    }
    
   
   
}
