/*
 * Builds and post-processes the port-level Ethernet OAM query for one NE. getOperation expands the
 * caller's first row, used as a template, into one row per port on each queried board, then
 * converts the rows to protocol operations. handleMessage turns the raw replies into display
 * values and passes them to the parent handling. It then fills in port names and sorts the rows in
 * outputData with OutPutComparator. getFilterErrorCodeList adds four device error codes to the
 * codes to be ignored.
 */
package com.huawei.nglct.nemgr.ip.ptn.ethoam.portoam;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TEPort;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 功能描述：EthOam信息-查询端口EthOam
 * 
 */
public class TEPortOamQuery extends TECommonWriteLogBean
{
    
    /**
     * <p>
     * Description: <br>
     * 错误监视周期的无效值
     * </p>
     */
    private static final long VOID_VALUE = 4294967295L;
    
    
/**
 * <p>Description:<br>
 * 不支持查询的单板类型<br>
 * </p>
 */
    private static final List NOTSUPPORT_BORADS;
    
    
    /**
     * Boards whose type is in this list are skipped by getOperation, so no rows are built for any
     * of their ports.
     */
    static
    {
    	
    	NOTSUPPORT_BORADS  = new ArrayList();
    	NOTSUPPORT_BORADS.add(Integer.valueOf(2102));
        NOTSUPPORT_BORADS.add(Integer.valueOf(2439));
	   
    }
    /**
     * <p>
     * Description: <br>
     * 功能描述：查询前执行的操作：将第一行数据框作为模版，循环插入框架槽位号和端口，转化为Operation<br>
     * </p>
     * 
     * @param subFunc SubFunc
     * @param inputData Datainterface
     * @param memeryData Datainterface
     * @param neid int
     * @return ArrayList
     * @see com.huawei.nglct.cbb.log.TECommonWriteLogBean#getOperation(int,
     *      SubFunc, Datainterface, Datainterface)
     */
    @Override
    public ArrayList getOperation(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData)
    {
        
        int slotId = 0;
        TEBoard board = null;
        // The first row is cloned as a template before it is removed. Its existing params are
        // kept, and slotid and port are appended with empty values to be filled per port.
        RowParams row = (RowParams)inputData.getBussinessParams().getRowParams(0).clone();
        row.addParam(new Param("slotid", ""));
        row.addParam(new Param("port", ""));
        
        // After this removal, the rows sent are the generated per-port rows plus any rows after
        // the first that the caller supplied.
        inputData.getBussinessParams().removeRowParams(0);
        List boards = TENEListMgr.getInstance().getNE(neid).getBoardList();
        int m = boards.size();
        List ports = null;
        List pmpports = null;
        for (int i = 0; i < m; i++)
        {
            ports = new ArrayList();
            //PMP端口
            pmpports  = new ArrayList();
            board = (TEBoard)boards.get(i);
            // getBoardType is autoboxed here, so equals against the Integer entries decides
            // membership.
            if(!NOTSUPPORT_BORADS.contains(board.getBoardType()))
            {
            	slotId = board.getSlotID();
            	// Ports of the three port types are merged into one list for this board type. Each
            	// entry is written into the port param with toString.
            	ports.addAll(TEConfigurationDataMgr.getInstance().getPortListFromPortType(neid, board.getBoardType(), 1799));
            	ports.addAll(TEConfigurationDataMgr.getInstance().getPortListFromPortType(neid, board.getBoardType(), 1025));
            	ports.addAll(TEConfigurationDataMgr.getInstance().getPortListFromPortType(neid, board.getBoardType(), 1802));
            	if(ports != null)
                {
                    //循环给第一行数据增加槽位号和端口
                    int n = ports.size();
                    for(int j = 0; j< n; j++)
                    {
                        // The shared template is overwritten and then cloned, so each added row
                        // keeps its own slot and port while the template is reused for the next
                        // one.
                        row.getParam("slotid").setValue(String.valueOf(slotId));
                        row.getParam("port").setValue(ports.get(j).toString());
                        inputData.getBussinessParams().addRowParams((RowParams)row.clone());
                    }
                }
            	try{
            		// PMP ports come from a slot-based lookup instead of the board type. Any
            		// exception here is logged, and only this board's PMP rows are lost; rows
            		// already added stay.
            		pmpports.addAll(TEConfigurationDataMgr.getInstance().getPortList(neid, slotId, 1808));
                	if(pmpports!= null)
                	{
                		int n = pmpports.size();
                		for(int j = 0; j< n; j++)
                		{
                			row.getParam("slotid").setValue(String.valueOf(slotId));
                			// PMP entries are TEPort objects, so the port number comes from
                			// getPortNo rather than from toString.
                			int tempPort = ((TEPort)pmpports.get(j)).getPortNo();
                			row.getParam("port").setValue(String.valueOf(tempPort));
                			inputData.getBussinessParams().addRowParams((RowParams)row.clone());
                		}
                	}
                	
            	}catch (Exception e) {
					TELogFactory.getNormalLogger().error("Query PmP Port Error");
				}
            	
            }
        }
        return TEDataConverter.convertToOperation(subFunc,
                inputData,
                neid);
    }
    
    /**
     * <p>
     * Description: <br>
     * 功能描述：查询后执行的操作，转换错误监视信号范围和错误监视周期，并调整端口名称<br>
     * </p>
     * 
     * @param neid int
     * @param operationList ArrayList
     * @param subfunc SubFunc
     * @see com.huawei.nglct.cbb.log.TECommonWriteLogBean#handleMessage(int,
     *      ArrayList, SubFunc)
     */
    @Override
    public void handleMessage(int neid, ArrayList operationList,
            SubFunc subfunc)
    {        
        
        Operation oper = null;
        Output output = null;
        int len = operationList.size();
        for (int i = 0; i < len; i++) {
        	
        	oper = (Operation)operationList.get(i);
        	// Only replies of this command whose first output has fault code "0" are rewritten.
        	// Other operations pass to the parent unchanged.
        	if("NSCMD_ETHN_GET_EFMOAM_PFMPARA_EX".equals(oper.getName())){
        		
        		output = oper.getOutput()[0];
        		if("0".equals(output.getFault(0).getCode())){
        			//取出Long 值
                	String val = output.getPart("errormonitorsignalrange").getValue();
                	//处理 String to Byte
                	byte byteValue[] = new byte[8];
                	for (int j = 0; j < byteValue.length; j++){
                		String arg = val.substring(j*2, j*2+2);
                		byteValue[j] = Integer.valueOf(arg, 16).byteValue();
                	}
                	// The signal range arrives as a hex string and is stored back in decimal, e.g.
                	// 0000000000000010 becomes 16. TEPortOamSet converts it back to padded hex
                	// when setting.
                	output.getPart("errormonitorsignalrange").setValue(String.valueOf(new BigInteger(val, 16)));
                	val = output.getPart("errormonitorperiod").getValue();
                	// A period equal to VOID_VALUE, the largest unsigned 32-bit number, is shown
                	// as "/". Any other value is left as received.
                	if((Long.valueOf(val)).longValue() == VOID_VALUE)
                    {
                		output.getPart("errormonitorperiod").setValue("/");
                    }
                	
        		}
        	}
        	
		}
      //调用父类处理方法
        super.handleMessage(neid, operationList, subfunc);
        
        // Port names and ordering are applied last, to the rows in outputData after the parent's
        // handling.
        adjustAttributes(neid);
    }
    

    
    /**
     * <p>
     * Description: <br>
     * 功能描述：返回需屏蔽的错误码列表 <br>
     * </p>
     * 
     * @return ArrayList
     * @see com.huawei.nglct.cbb.log.TECommonWriteLogBean#getFilterErrorCodeList()
     */
    @Override
    public ArrayList getFilterErrorCodeList()
    {
        ArrayList result = null;
        // When subfunc is null, a new list is used. Otherwise the four codes are appended to the
        // list that subfunc returns.
        if (null == subfunc)
        {
            result = new ArrayList();
        }
        else
        {
            result = subfunc.getFilterErrCodeList();
        }
        result.add(Integer.valueOf(39732));
        result.add(Integer.valueOf(41574));
        result.add(Integer.valueOf(42165));
        result.add(Integer.valueOf(37898));
        return result;
    }
    
    /**
     * <p>
     * Description: <br>
     * 功能描述：设置每行的端口名称，并按子框、槽位、端口排序 <br>
     * 
     * </p>
     */
    private void adjustAttributes(int neid){
    	BussinessParams bussinessParams = outputData.getBussinessParams();
    	RowParams[] rowParamses = bussinessParams.getRowParams();
    	
    	RowParams rowParams = null;
    	boolean issucc = true;
    	int slotid = 0;
    	int portId = 0;
    	int boardtype = 0;
    	String portName ="";
    	ArrayList<RowParams> rowList = new ArrayList<RowParams>();
        // Rows are walked from last to first, but the final sort decides the order. Because
        // Collections.sort is stable, rows with equal keys end up in the reverse of their incoming
        // order.
        for (int i = bussinessParams.getRowParamsCount() - 1; i >= 0; i--)
        {
            rowParams = rowParamses[i];
            //空对象直接加入结果链表
            if(rowParams.getParamCount() <= 0)
            {
                // Rows with no params skip naming and go straight to the result; OutPutComparator
                // places them first.
                rowList.add(rowParams);
                continue;
            }
            //取出槽位号
            if(null != rowParams.getParam("slotid"))
            {
                slotid = Integer.parseInt(rowParams.getParam("slotid").getValue());
            }
            else
            {
                issucc = false;
            }
            
            if(null != rowParams.getParam("boardtype"))
            {
            	boardtype = Integer.parseInt(rowParams.getParam("boardtype").getValue());
            }
            else
            {
                issucc = false;
            }
            
            if(null != rowParams.getParam("port"))
            {
            	
            	portId =Integer.parseInt(rowParams.getParam("port").getValue());
            }
            else
            {
                issucc = false;
            }
            
            //处理portname
            if(issucc)
            {
            	// A name is looked up only when slotid, boardtype and port are all present.
            	// Otherwise the row keeps its existing portname value.
            	portName = TEConfigurationDataMgr.getInstance().getPortNameForPTN(neid, slotid, boardtype, portId);
            	rowParams.getParam("portname").setValue(portName);                
            }

            // 重置变量
            issucc = true;
            // Resetting the flag and values for each row keeps one row's missing field from
            // suppressing the names of later rows.
            slotid = 0;
            portId = 0;
            boardtype = 0;
            //数据插入到结果链表里面
            rowList.add(rowParams);
           
        }
        
        // With no rows, the business params are left untouched.
        if(rowList.size() > 0)
        {
            Collections.sort(rowList, new OutPutComparator());
            outputData.getBussinessParams().setRowParams(rowList);
        }
    }
}
