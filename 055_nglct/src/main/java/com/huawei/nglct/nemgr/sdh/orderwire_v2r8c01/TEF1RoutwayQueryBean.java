/*
 * Rewrites the reply of an F1 route query before it reaches the client. handleMessage walks the
 * output rows of the first operation. For each row whose first fault code is 0, it removes the row
 * if the ingress slot is 65535 and the ingress port is 0. It then adds "firstdatarouteway" and
 * "seconddatarouteway" parts naming the ingress and egress slot/port pairs. The result is
 * converted into outputData. setRoutewayData reads the neid field that handleMessage sets first,
 * and getFilterErrorCodeList supplies two codes for filtering.
 */
package com.huawei.nglct.nemgr.sdh.orderwire_v2r8c01;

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
    //默认线路名称
    private String F1_ROUTEWAY = "F1";
    
    /**
     * Set at the start of handleMessage and read by setRoutewayData.
     */
    private int neid;
    
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc, ArrayList filterErrorCodeList)
    {
        Output output = null;
    	this.neid = neid;
        // Only the first operation in the list is examined.
        Operation tmpOper = (Operation) operationList.get(0);
        
        // Walking from the last index down means removeOutput does not shift the rows still to be
        // visited.
        for (int len = tmpOper.getOutputCount() - 1; len >= 0; len--)
        {
            output = (Output) tmpOper.getOutput(len);
            // 若返回码是0且未配置则舍弃本行数据
            if (0 == Integer.parseInt(output.getFault(0).getCode()))
            {
                // Each id part must exist and hold a decimal integer, or parseInt throws
                // NumberFormatException.
                int ingressslot = (Integer.parseInt(output.getPart("ingressslotid").getValue()));
                int ingressport = Integer.parseInt(output.getPart("ingressportid").getValue());
                if (ingressslot == 65535 && ingressport == 0)
                {
                	//槽位为65535且端口为0时,查询的数据丢掉
                	tmpOper.removeOutput(output);
                }
                //若是查询成功的则处理后台返回的业务槽位和业务端口
                handleRoutewayData(output);
            }
        }
        //给输出数据框赋值
        outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList,
            filterErrorCodeList);
    }
    
    //处理后台返回的逻辑板槽位号和逻辑端口号
    private void handleRoutewayData(Output output)
    {
        // The ids are parsed again here, so all four parts, including egress, must be present and
        // numeric.
        int ingressslot = Integer.parseInt(output.getPart("ingressslotid").getValue());
        int ingressport = Integer.parseInt(output.getPart("ingressportid").getValue());
        int egressslot = Integer.parseInt(output.getPart("egressslotid").getValue());
        int egressport = Integer.parseInt(output.getPart("egressportid").getValue());
        Part tmpPart = null;
        //开销线路1
        String ingressportname = setRoutewayData(ingressslot,ingressport);
        // The new parts are appended to the row, and the numeric id parts are left in place.
        tmpPart = new Part();
        tmpPart.setName("firstdatarouteway");
        tmpPart.setValue(ingressportname);
        output.addPart(tmpPart);
        //开销线路2
        String egressportname = setRoutewayData(egressslot,egressport);
        tmpPart = new Part();
        tmpPart.setName("seconddatarouteway");
        tmpPart.setValue(egressportname);
        output.addPart(tmpPart);
    }
    
    @Override
    public ArrayList getFilterErrorCodeList()
    {
        ArrayList list = new ArrayList();
        // Two codes are returned: 0x9706 and 0xA2CA.
        list.add(new Integer(0x9706));
        list.add(new Integer(0xA2CA));/*槽位号或端口号不存在*/
        return list;
    }
    
    private String setRoutewayData(int routewayslot, int routewayport)
    {
        // The board type, board name and port name are looked up before the F1 case is tested, so
        // those lookups run for that pair too.
        int type = TEConfigurationDataMgr.getInstance().getBoardType(neid, routewayslot);
        String boardname = TEConfigurationDataMgr.getInstance().getBoardTypeName(neid, type);
        String portname = TEConfigurationDataMgr.getInstance().getPortName(neid, routewayslot, type, routewayport);
        //槽位号65535和端口号65280时显示为F1
        if(routewayslot==65535&&routewayport==65280){
        	// Example: slot 65535 with port 65280 shows "F1". Slot 3, board name "B" and port name
        	// "P1" show "3-B-P1".
        	return F1_ROUTEWAY;
        }else{
            //将"slot"-"boardname"-"port"格式给前台显示             
            return routewayslot + "-" + boardname + "-" + portname;
        }
    }
    
}
