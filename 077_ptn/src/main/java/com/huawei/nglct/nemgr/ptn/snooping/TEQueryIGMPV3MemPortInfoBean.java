/*
 * Queries IGMPv3 group member ports and expands each reply row into one row per port. getOperation
 * converts group IPs to integer form, as the member query does. handleMessage skips rows with a
 * negative indexID. From portData it reads a port count that follows a 14-character prefix, then
 * one 12-byte record per port. Each record becomes a new row carrying the original indexID, vlanID
 * and groupip. A separate port source query is sent for every such row, and its compatibility mode
 * and host live times are added when it succeeds. The business params are finally replaced by the
 * expanded rows, so a reply row with zero ports leaves no row behind.
 */
package com.huawei.nglct.nemgr.ptn.snooping;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.util.convertor.IPAddressUtil;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * 查询IGMPV3的组成员端口信息.
 * 
 *<br> 
 */
public class TEQueryIGMPV3MemPortInfoBean extends TENEExplorerBean
{
    
	
    /**
     * 该函数在发送消息之前调用
     * @param neid NE id.
     * @param subFunc 功能.
     * @param inputData 请求数据.
     * @param memeryData 其他内存数据.
     * @return Operation List.
     * @see com.huawei.nglct.explorer.TENEExplorerBean#getOperation
     * (int, com.huawei.nglct.common.functions.SubFunc, 
     * com.huawei.nglct.common.datainterface.Datainterface, 
     * com.huawei.nglct.common.datainterface.Datainterface)
     */
    @Override
    public ArrayList getOperation(int neid, SubFunc subFunc, 
    		Datainterface inputData, Datainterface memeryData)
    {
  
    	BussinessParams business = inputData.getBussinessParams();
    	RowParams row = null;
    	int len = business.getRowParamsCount();
    	// Every request row's groupip is converted to its integer form before the operations are
    	// built.
    	for(int i = 0; i < len; i++){
    		row = business.getRowParams(i);
    		refreshInputIPParam(row, "groupip");
    	}
    	return super.getOperation(neid, subFunc, inputData, memeryData);
    
    }
    
    /**
     * 格式化输入IP参数
     *<br>
     */
    private void refreshInputIPParam(RowParams row,String name){
    	// A missing parameter or a null value is left unchanged; otherwise the dotted IP text is
    	// replaced by its integer form as a decimal string.
    	Param ipParam = row.getParam(name);
    	if(ipParam != null && ipParam.getValue() != null){
    		ipParam.setValue(String.valueOf(IPAddressUtil.convertIPStrToInt(ipParam.getValue())));
    	}
    }
    /**
     * 该函数在接收到回复消息之后调用
     * @param neid NE id.
     * @param operationList 协议的回复消息列表.
     * @param subfunc 功能.
     * @see TENEExplorerBean#handleMessage(int, java.util.ArrayList,
     * com.huawei.nglct.common.functions.SubFunc)
     */
    @Override
    public void handleMessage(int neid, ArrayList operationList,
            SubFunc subfunc)
    {
        // Convert query result into Datainterface.
        outputData = TEDataConverter.convertToDatainterface(neid, subfunc,
                operationList);
    	
        // Go on only when the query fully or partly succeeded.
        int errorCode = Integer.parseInt(outputData.getErrorMessage().getErrorcode());

        if (0 != errorCode
                && 1 != errorCode)
        {
            return;
        }
        BussinessParams bp= outputData.getBussinessParams();
        
        /**
         * 保存由indexid,vlanid,groupip决定的一条记录的行参数列表.
         */
        ArrayList tmpRowParamList=new ArrayList();     
        
        // Reply rows are read from this list while the expanded rows collect in tmpRowParamList,
        // which replaces them all at the end.
        ArrayList rowList = bp.getRowParamList();
        RowParams row =null;
        RowParams tmpRow =null;
        // indexID, vlanID and groupip are read from each row, and those same Param objects are
        // shared by every row expanded from it.
        Param index=null;
        Param vlan=null;
        Param groupip=null;
        String portData;
        StringBuffer portDataBuf;
        int portNum=-1;
        int offset=0;
 
        Iterator iter =  rowList.iterator();
       
        while(iter.hasNext()){
        	row=(RowParams)iter.next();
        	index=row.getParam("indexID");
        	vlan=row.getParam("vlanID");
        	groupip=row.getParam("groupip");
    		// The check uses this row's indexID and drops the row when it is negative.
    		BigInteger indexIDLong=new BigInteger(index.getValue());
    		if(0L>indexIDLong.longValue()){
    			iter.remove();
    			continue; 
    		}    		
        	// The first 14 hex characters are dropped; these are the same seven bytes that the
        	// member query decodes as its timestamp.
        	offset=14;
            portData=row.getParam("portData").getValue();
            portDataBuf=new StringBuffer(portData);
            portDataBuf.delete(0, offset);
           /**
            * 2字节源端口个数
            */
            portNum=Integer.parseInt(portDataBuf.substring(0, 4),16);
            offset=4;
            portDataBuf.delete(0, offset);
            
            int portID;
            int portSrcType;
            int portType;
            int remaintime;
            int grouptimer;
            int fitermode;
           
            // The buffer now starts at the first record, so offsets restart at 0 and advance 24
            // characters per port.
            offset=0;
            for(int i=0;i<portNum;i++){
                tmpRow=new RowParams();
                tmpRow.addParam(index);
                tmpRow.addParam(vlan);
                tmpRow.addParam(groupip);
               
            	/**
            	 * 1 字节端口类型
            	 */
                portType=Integer.parseInt(portDataBuf.substring(offset, offset+2), 16);
                tmpRow.addParam("porttype",String.valueOf(portType));
                offset=offset+2;
                /**
                 * 2 字节端口ID
                 */
                portID=Integer.parseInt(portDataBuf.substring(offset, offset+4), 16);
                tmpRow.addParam("portid",String.valueOf(portID));
                offset=offset+4;
                /**
                 * 1字节端口来源类型
                 */
                portSrcType=Integer.parseInt(portDataBuf.substring(offset, offset+2), 16);
                tmpRow.addParam("portSrcType",String.valueOf(portSrcType));
                offset=offset+2;
                /**
                 * 1字节剩余时间
                 */
                remaintime=Integer.parseInt(portDataBuf.substring(offset, offset+2), 16);
                tmpRow.addParam("remaintime",String.valueOf(remaintime));
                offset=offset+2;
                /**
                 * 4字节group定时器
                 */
                grouptimer=Integer.parseInt(portDataBuf.substring(offset, offset+8), 16);
                tmpRow.addParam("grouptimer",String.valueOf(grouptimer));
                offset=offset+8;
                /**
                 * 1字节过滤模式
                 */
                fitermode=Integer.parseInt(portDataBuf.substring(offset, offset+2), 16);
                tmpRow.addParam("fitermode",String.valueOf(fitermode));
                offset=offset+2;  
                
                /**
                 * 发送获取IGMPSNOOPING源信息消息，获得组加入端口属性
                 */
                queryPortParams(tmpRow);
                
                tmpRowParamList.add(tmpRow);
            }
        }
        
        // The original reply rows, including those dropped by the negative check, are replaced
        // wholesale by the expanded per-port rows.
        bp.clearRowParams();
        int size=tmpRowParamList.size();
        for(int i=0;i<size;i++){
        	bp.addRowParams((RowParams)tmpRowParamList.get(i));
        }
          
        

    }
    
    /**
     * 发送获取IGMPSNOOPING源信息消息
     *<br>
     */
    private void queryPortParams(RowParams tmpRow){
       	/**
    	 * 发送获取IGMPSNOOPING源信息消息
    	 */
		ArrayList<Operation> operations = new ArrayList<Operation>();
        // Built from the inherited neid; the five key values indexID, vlanID, groupip, porttype
        // and portid are copied from the expanded row into the input parts.
        Operation operation = TECreateObjectFactory.getOperation(neid,
                "NSCMD_ETHN_GET_IGSP_PORTSRCIPINFO");
		Input input = operation.getInput();		
		input.getPart("indexID").setValue(tmpRow.getParam("indexID").getValue());
		input.getPart("vlanID").setValue(tmpRow.getParam("vlanID").getValue());
		input.getPart("groupip").setValue(tmpRow.getParam("groupip").getValue());
		input.getPart("porttype").setValue(tmpRow.getParam("porttype").getValue());
		input.getPart("portid").setValue(tmpRow.getParam("portid").getValue());		
		operations.add(operation);
    	// The query is sent with its own list, and only result 0 lets the three output values be
    	// parsed as integers and added back as decimal text. Any other result leaves the row
    	// without compatmode, v1hostlivetime and v2hostlivetime.
    	int result=sendMessage(neid,operations);
    	int compatmode;
    	int v1hostlivetime;
    	int v2hostlivetime;
    	
    	if(0==result){
    		 Operation oper = operations.get(0);
    		 Output out=oper.getOutput(0);  
    		 compatmode=Integer.parseInt(out.getPartValue("compatmode"));
    		 tmpRow.addParam("compatmode",String.valueOf(compatmode));
    		 v1hostlivetime=Integer.parseInt(out.getPartValue("v1hostlivetime"));
    		 tmpRow.addParam("v1hostlivetime",String.valueOf(v1hostlivetime));
    		 v2hostlivetime=Integer.parseInt(out.getPartValue("v2hostlivetime"));
    		 tmpRow.addParam("v2hostlivetime",String.valueOf(v2hostlivetime));  		 
    	}
    	
     
    }
}
