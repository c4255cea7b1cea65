/*
 * Post-processes the results of a microwave interface query before they reach the page.
 * handleMessage drops every operation of a slot-port pair whose first fault code is the decimal
 * form of 0xA6C5. It then lets the parent convert the remaining operations, passing a list of
 * error codes to filter. adjustAttributes then rewrites the rows: it joins port and port name,
 * spaces QinQ type digits, dashes MAC addresses and derives a bandwidth mode from the channel
 * spacing. It also removes some layer-2 rows and turns numeric IP address and mask values into
 * dotted form.
 */
package com.huawei.nglct.nemgr.rtn.microwaveinterface;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.util.string.TEConvertUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.trans.gnlcfg.service.explorer.TEGenCfgQueryBean;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class TEMicroInterfaceQueryBean extends TEGenCfgQueryBean {
    private static final String INVALID_ATTRI = "/";
    private static final String REGMENT = " ";
    private static final String REGMENT1 = "-";
    public static final long INVALID_IP = 0xFFFFFFFFL;
    public static final int IPTYPE_UNSET = 0xFF;
    public static final String LAYER3_ATTRI = "3";
    public static final String LAYER2_ATTRI = "2";

    @Override
    public void handleMessage(int neid, SubFunc subfunc, ArrayList operationList, ArrayList filterList)
    {
        // 设置当前查询的subfunc.portType
        subfunc.setPortType(String.valueOf(11));
        
        // These codes are passed to the parent handleMessage as its filter list.
        ArrayList filterErrorCodeList = new ArrayList();
        filterErrorCodeList.add(Integer.valueOf(0x940A));
        filterErrorCodeList.add(Integer.valueOf(0xA7C5));
        filterErrorCodeList.add(Integer.valueOf(0x975F));
        filterErrorCodeList.add(Integer.valueOf(0x9751));
        filterErrorCodeList.add(Integer.valueOf(0xA6C5));
        filterErrorCodeList.add(Integer.valueOf(0xA4B5));
        filterErrorCodeList.add(Integer.valueOf(0x9708));
        // String.valueOf(0xA6C5) is "42693", which is compared with the fault code string; ports
        // are keyed as slotid + "-" + port, e.g. "5-2".
        List<String> errports = errCodeIsExsit(operationList,String.valueOf(0xA6C5));
        if(!errports.isEmpty()){
        	// Removes every operation of those ports, including their other attribute reads, so
        	// those ports are absent from the result.
        	processOpersPre(operationList,errports);
        }
        // 空对象处理
        if (operationList == null || operationList.isEmpty())
        {
            // With no operations left, the output carries only the error message for code 0 and no
            // rows.
            outputData.setErrorMessage(
                TEErrorResourceUtil.getErrorMessage(0));
        }
        else
        {
            super.handleMessage(neid, subfunc, operationList, filterErrorCodeList);
            
            // Nothing to adjust when the parent produced no output or no rows.
            if(outputData == null || outputData.getBussinessParams() == null){
            	return;
            }
            
            if(outputData.getBussinessParams().getRowParamsCount() == 0){
            	return;
            }
           // 调整参数属性
            this.adjustAttributes();
        }
    }

    /** 根据IP属性调整IP地址,子网掩码参数值 
     */
    private void adjustAttributes()
    {

        BussinessParams bussinessParams = outputData.getBussinessParams();
        RowParams[] rowParamses = bussinessParams.getRowParams();
        RowParams rowParams = null;
        String temp = "";
        String portId = "";
        String portName = "";
        long ip = 0;
        Param param = null;
        int paramlength = bussinessParams.getRowParamsCount() - 1;
        
        // Rows are walked from last to first so that removeRowParams(i) on the current row does
        // not shift the indexes of rows not yet visited.
        for (int i = paramlength; i >=0; i--)
        {
        	rowParams = rowParamses[i];
        	
            if (rowParams.getParamCount() == 0)
            {
                  continue;//过滤掉所有参数项为空的数据
            }    
                /** 
                 * 将port和portname拼接成一个参数保存(port(portname))
                 */  
                if(null != rowParams.getParam("port"))
                {
                	portId = rowParams.getParam("port").getValue();
                	
                }
                if(null != rowParams.getParam("SDHPORT_ATTR_NAME"))
                {
                	portName = rowParams.getParam("SDHPORT_ATTR_NAME").getValue();
                	
                }
                // When a name is known, the portname parameter becomes port(name), e.g. port "3"
                // with name "east" gives "3(east)"; the row must then have a portname parameter.
                if(!("").equals(portName))
                {
                	rowParams.getParam("portname").setValue(portId + "(" + portName + ")");
                }                
 
           
            if (null != rowParams.getParam("ATTR_ETHOVERPTN_MAC_QINQ_TYPE"))
            {
                temp = rowParams.getParam("ATTR_ETHOVERPTN_MAC_QINQ_TYPE").getValue();
                // The value "/" is left as it is; any other value has its characters split in
                // pairs, e.g. "8100" becomes "81 00".
                if (!INVALID_ATTRI.equals(temp))
                {
                    rowParams.getParam("ATTR_ETHOVERPTN_MAC_QINQ_TYPE").setValue(
                            this.insertToValue(temp, REGMENT, 2));
                }
            }
            
            if (null != rowParams.getParam("ATTR_ETHOVERPTN_MAC_PORTMAC"))
            {
                temp = rowParams.getParam("ATTR_ETHOVERPTN_MAC_PORTMAC").getValue();
                // A MAC such as "001122334455" becomes "00-11-22-33-44-55".
                if (!INVALID_ATTRI.equals(temp))
                {
                    rowParams.getParam("ATTR_ETHOVERPTN_MAC_PORTMAC").setValue(
                            this.insertToValue(temp, REGMENT1, 2));
                }
            }
            
            //根据信道间隔确定通道模式
            if(null != rowParams.getParam("W32PORT_ATTR_CHANNELSPACE") && null != rowParams.getParam("W32PORT_ATTR_CHANNELSPACE").getValue()
            		&& !rowParams.getParam("W32PORT_ATTR_CHANNELSPACE").getValue().isEmpty()){
            	// Channel spacing codes 7, 8 and 9 map to the "FCC" bandwidth mode and every other
            	// number to "ETSI"; a non-numeric value throws NumberFormatException.
            	int channelwidth = Integer.parseInt(rowParams.getParam("W32PORT_ATTR_CHANNELSPACE").getValue());
            	if(channelwidth == 0x09 || channelwidth == 0x08 || channelwidth == 0x07){
            		rowParams.addParam("IFPORTNA_ATTR_IFBDWIDTHMODE", "FCC");
            	}else{
            		rowParams.addParam("IFPORTNA_ATTR_IFBDWIDTHMODE", "ETSI");
            	}
            	
            }
            //将QINQ类型为空的二层端口数据删去
            if(null != rowParams.getParam("SDHPORT_ATTR_MODE") && null != rowParams.getParam("ATTR_ETHOVERPTN_MAC_TUNNEL_ENABLE") &&
            		null == rowParams.getParam("ATTR_ETHOVERPTN_MAC_QINQ_TYPE")
            		&& LAYER2_ATTRI.equals(rowParams.getParam("SDHPORT_ATTR_MODE").getValue())){
            	bussinessParams.removeRowParams(i);
            }else{
            	param = rowParams.getParam("ATTR_ETHOVERPTN_MAC_IPADDRESS");
            	// Conversion is skipped when the address is "/" or empty.
            	if (null != param && !INVALID_ATTRI.equals(param.getValue()) 
                		&& !("").equals(param.getValue()))
            	{
            		ip = Long.valueOf(param.getValue());
            		// When the address equals INVALID_IP, 0xFFFFFFFF or 4294967295,
            		// SPECIFYIPADDRESS is set to "255" (IPTYPE_UNSET); the address itself is still
            		// converted below.
            		if (TEMicroInterfaceQueryBean.INVALID_IP == ip)
                    {
                        rowParams.getParam("ATTR_ETHOVERPTN_MAC_SPECIFYIPADDRESS").setValue(
                                String.valueOf(TEMicroInterfaceQueryBean.IPTYPE_UNSET));
                    }
                    param.setValue(TEConvertUtil.ipToString(Long.valueOf(param.getValue())));
                    // The mask parameter must exist whenever the address is converted, and it is
                    // converted the same way.
                    param = rowParams.getParam("ATTR_ETHOVERPTN_MAC_IPMARSK");
                    param.setValue(TEConvertUtil.ipToString(Long.valueOf(param.getValue())));  
            	}
            }
          
        }
        
    }

    /** 每隔intervalcount个长度插入一个分隔符
     */
    private String insertToValue(String value, String regment, int intervalcount)
    {
        // Cuts value into chunks of intervalcount characters, each followed by regment, then drops
        // the final separator: "ab12" with " " builds "ab 12 " and returns "ab 12". An empty value
        // leaves the buffer empty and yields "/". The length must be a multiple of intervalcount,
        // or substring runs past the end.
        StringBuffer temp = new StringBuffer(0);
        for (int i = 0; i < value.length(); i += intervalcount)
        {
            temp.append(value.substring(i,i+intervalcount)).append(regment);           
        }
        if(temp.length()>1){
            return temp.toString().substring(0, temp.length()-1);
        }else{
            return INVALID_ATTRI;
        }
    }

    public boolean isNeedExpandOperObj(String attrId){
        // Returns true for every attribute id.
        return true;  
    }
 
    /**
     * 删除异常端口的操作
     *
     * @param opers
     * @param errports
     */
    private void processOpersPre(ArrayList opers, List<String> errports) {
        // Iterator.remove lets operations be dropped from the list while it is walked, without a
        // ConcurrentModificationException.
        Iterator iter = opers.iterator();
        while (iter.hasNext()) {
            Operation oper = (Operation) iter.next();
            Input in = oper.getInput();
            String port = in.getPartValue("slotid") + REGMENT1 + in.getPartValue("port");
            if (errports.contains(port)) {
                iter.remove();
            }
        }
    }
    private List<String> errCodeIsExsit(ArrayList opers, String code) {
        // Collects each matching slot-port key once; only the first fault of the first output of
        // each operation is compared, so every operation must have one.
        List<String> errPorts = new ArrayList(0);
        int len = opers.size();
        Operation oper = null;
        String port = "";
        for (int i = 0; i < len; i++) {
            oper = (Operation) opers.get(i);
            if (code.equals(oper.getOutput()[0].getFault()[0].getCode())) {
                Input in = oper.getInput();
                port = in.getPartValue("slotid") + REGMENT1
                        + in.getPartValue("port");
                if (!errPorts.contains(port)) {
                    errPorts.add(port);
                }
            }
        }
        return errPorts;
    }
}
