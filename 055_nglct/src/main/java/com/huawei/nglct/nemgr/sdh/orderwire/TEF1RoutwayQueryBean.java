/*
 * After a query reply, adds readable names for the F1 data routeway's ingress and egress ports to
 * each successful output, then converts the operations into outputData. Each port arrives as one
 * integer with the slot in the high byte and the port in the low byte. setRoutewayData unpacks
 * this value and looks up the board name. Slot 255 with port 0 is shown as F1.
 */
package com.huawei.nglct.nemgr.sdh.orderwire;

import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;

public class TEF1RoutwayQueryBean extends TENEExplorerBean
{
    /** F1_ROUTEWAY */
    private String F1_ROUTEWAY ="F1";

    /** neid */
    private int neid;

	@Override
    public void handleMessage(int neid,ArrayList operationList,SubFunc subfunc,ArrayList filterErrorCodeList)
    {
		Output output = null;
        this.neid = neid;
		// Only the first operation is read; each of its outputs whose first fault code is 0 gets
		// the two extra parts.
		Operation tmpOper = (Operation) operationList.get(0);
		int len = tmpOper.getOutputCount();
        for (int i=0;i<len;i++){
        	output = tmpOper.getOutput(i);
        	if(0 == Integer.parseInt(output.getFault(0).getCode())){
        		handleRoutewayData(output);
        	}        	
        }

		// Conversion runs after the parts are added, so the names are carried into outputData.
		outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList, filterErrorCodeList);
    }

	/** 处理Routway Data
	 *  @param output
	 *  */
	private void handleRoutewayData(Output output)
	{
		int ingressport = Integer.parseInt(output.getPart("ingressport").getValue());
		int egressport = Integer.parseInt(output.getPart("egressport").getValue());
        Part tmpPart = null;
        String ingressportname = setRoutewayData(ingressport);
        tmpPart = new Part();
        tmpPart.setName("firstdatarouteway");
        tmpPart.setValue(ingressportname);
        output.addPart(tmpPart);

        String egressportname = setRoutewayData(egressport);
        tmpPart = new Part();
        tmpPart.setName("seconddatarouteway");
        tmpPart.setValue(egressportname);
        output.addPart(tmpPart);
	}

	/** this method is used to return
	 * the filter error code list.
	 * @return ArrayList */
    @Override
	public ArrayList getFilterErrorCodeList()
    {
        ArrayList list=new ArrayList();
        list.add(new Integer(38662));
        list.add(new Integer(41674));
        return list;
    }
    
    /** 
	 * 设置routwayname
	 * two byte
	 * high byte is slot.
	 * low byte is port.
	 *  @param routewayport
	 *  @return String */
	private String setRoutewayData(int routewayport)
	{
		// Example: 1795 (0x0703) gives slot 7 and port 3, so 7-name-3; 65280 (0xFF00) gives slot
		// 255 and port 0, so F1.
		int slotid = (routewayport>>8)&0xff;
		int portid = routewayport&0xff;
		// The board lookup runs even in the F1 case, where its result goes unused.
		int type =  TEConfigurationDataMgr.getInstance().getBoardType(neid, slotid);
		String boardname = TEConfigurationDataMgr.getInstance().getBoardTypeName(neid, type);
		if(slotid==255&&portid==0)
		{
			return F1_ROUTEWAY;
		}
		else
		{
			return slotid+"-"+boardname+"-"+portid;
		}
	}

}
