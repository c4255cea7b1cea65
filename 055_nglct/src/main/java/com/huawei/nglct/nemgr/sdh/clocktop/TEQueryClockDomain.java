/*
 * Builds and post-processes a clock-domain query for one network element. performBussinessProcess
 * appends one request row per slot and clock-domain number to the input business params, then
 * hands them to the superclass. Slots come from getProcessingBoard, and which domains are asked
 * depends on the NE type set and two special-attribute checks. handleMessage turns each reply row
 * into display values: port name, hidden raw slot and board name. The log keeps only the first
 * row, and 43324 is always added to the filtered error codes.
 */
package com.huawei.nglct.nemgr.sdh.clocktop;

import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Vector;

/**
 * processingBoardList holds slot ids as strings, appended by getProcessingBoard and read by
 * performBussinessProcess, so getProcessingBoard must run before the row loop.
 */
public class TEQueryClockDomain extends TENEExplorerBean   {


	private ArrayList processingBoardList = new ArrayList();
    /**
     * Board type codes, compared in handleMessage against TEBoard.getBoardType to choose SDH port
     * naming.
     */
    private static final int BDTYPE_SSR1ML1 = Integer.parseInt("84D", 16);
    private static final int BDTYPE_SS48CXP = Integer.parseInt("E2", 16);
    /**
     * NE types listed here are treated like NEs with the 4-line attribute: they query domains 4
     * and 5 per slot instead of domains 6 to 9 on slot 65535.
     */
    private static final List<Integer> NETYPE_SUPPURT_4LINECLOCKSOURCE= new ArrayList<Integer>();
    
    // 支持4路线路接口时钟的网元类型
    static{
    	NETYPE_SUPPURT_4LINECLOCKSOURCE.add(76);
	    NETYPE_SUPPURT_4LINECLOCKSOURCE.add(77);
	    NETYPE_SUPPURT_4LINECLOCKSOURCE.add(114);
	    NETYPE_SUPPURT_4LINECLOCKSOURCE.add(83);
	    
	    NETYPE_SUPPURT_4LINECLOCKSOURCE.add(95);
	    
	    NETYPE_SUPPURT_4LINECLOCKSOURCE.add(29);
	    NETYPE_SUPPURT_4LINECLOCKSOURCE.add(36);
	    NETYPE_SUPPURT_4LINECLOCKSOURCE.add(41);
	    NETYPE_SUPPURT_4LINECLOCKSOURCE.add(37);
	    
	    NETYPE_SUPPURT_4LINECLOCKSOURCE.add(82);
	    NETYPE_SUPPURT_4LINECLOCKSOURCE.add(81);
	    NETYPE_SUPPURT_4LINECLOCKSOURCE.add(62);
	    NETYPE_SUPPURT_4LINECLOCKSOURCE.add(67);
	
	}
    
	@Override
	public Datainterface performBussinessProcess(int neid,
			SubFunc subfunc, Datainterface inputData, Datainterface memeryData,
			String user, String ipAddress) {
		this.neid = neid;

		TENE ne = TENEListMgr.getInstance().getNE(neid);
		int neType = ne.getNEType();
		

		BussinessParams bussinessParams = inputData.getBussinessParams();
		
		RowParams rowParams = null;

        // 设置时钟域			
		rowParams = new RowParams();
		// Slot 65535 stands for no specific board; handleMessage shows such rows as "/".
		rowParams.addParam("clockDomainSlotid", "65535");
		rowParams.addParam("clockDomain", "1");
		rowParams.addParam("isNoLog", "1");
        bussinessParams.addRowParams(rowParams);
		
		//获取对应的单板对象
		getProcessingBoard();

        boolean isNESupport= TESpecialAttrMgr.getInstance().isNESupport(neid, "TE_FUNC_TOP_CLOCKDOMAIN", "SDH_ATTR_SUPPORT_CLOCKDOMAIN_4LINESOURCE");

		boolean is16LineNESupport = TESpecialAttrMgr.getInstance().isNESupport(neid, "TE_FUNC_CFG_IPPTN_PW", "RTN_ATTR_SUPPORT_CESTOP_SRC");
		
		
		// Example: boards in slots 1 and 3, NE type 76, no 16-line support gives 65535/1, 1/2,
		// 1/3, 1/4, 1/5, 3/2, 3/3, 3/4, 3/5, nine rows. The same boards on an unlisted type
		// without either attribute give 65535/1, 1/2, 1/3, 3/2, 3/3, 65535/6 to 65535/9, also
		// nine.
		int len=processingBoardList.size();
		// 对外时钟源
		for (int i = 0; i < len; i++) {
			
			rowParams = new RowParams();
			rowParams.addParam("clockDomainSlotid",
					(String) processingBoardList.get(i));
			rowParams.addParam("clockDomain", "2");
			rowParams.addParam("isNoLog", "1");
	        bussinessParams.addRowParams(rowParams);

			// 扩展时钟源
			rowParams = new RowParams();
			rowParams.addParam("clockDomainSlotid",
					(String) processingBoardList.get(i));
			rowParams.addParam("clockDomain", "3");
			rowParams.addParam("isNoLog", "1");
	        bussinessParams.addRowParams(rowParams);

			// 支持4路线路接口时钟
			if (NETYPE_SUPPURT_4LINECLOCKSOURCE.contains(neType) || isNESupport) {
				// 线路时钟
						rowParams = new RowParams();				
						rowParams.addParam("clockDomainSlotid",
								(String) processingBoardList.get(i));
						rowParams.addParam("clockDomain", "4");
						rowParams.addParam("isNoLog", "1");
				        bussinessParams.addRowParams(rowParams);
												
						rowParams = new RowParams() ;
						rowParams.addParam("clockDomainSlotid",
								(String) processingBoardList.get(i));
						rowParams.addParam("clockDomain", "5");
						rowParams.addParam("isNoLog", "1");
				        bussinessParams.addRowParams(rowParams);
			}
			if (is16LineNESupport) {
				// Twelve extra domain numbers, 10 through 21 inclusive, for every slot.
				for (int j = 10; j <= 21; j++) {
					rowParams = new RowParams();				
					rowParams.addParam("clockDomainSlotid",
							(String) processingBoardList.get(i));
					rowParams.addParam("clockDomain", Integer.toString(j));
					rowParams.addParam("isNoLog", "1");
			        bussinessParams.addRowParams(rowParams);
				}
			}
		}
		
		// This is the exact negation of the per-slot 4/5 condition, so each NE gets either the
		// per-slot 4/5 rows or the four slot-65535 rows 6 to 9, never both.
		if (!NETYPE_SUPPURT_4LINECLOCKSOURCE.contains(neType) && !isNESupport)
		{
			for (int i=6; i< 10; i++)
			{
				rowParams=new RowParams();
				rowParams.addParam("clockDomainSlotid","65535");
				rowParams.addParam("clockDomain",i+"");
				rowParams.addParam("isNoLog", "1");
				bussinessParams.addRowParams(rowParams);
			}
		}
				
		return super.performBussinessProcess(neid, subfunc, inputData,
				memeryData, user, ipAddress);
	}

    
    @Override
    public void writeLog(int neid, SubFunc subfunc, Datainterface inputData, String user, String ipAddress,
                    Datainterface outputData)
    {
       
        // Passes a reduced copy of the input so that a query with many rows logs once rather than
        // once per row.
        super.writeLog(neid, subfunc, getWriteLogInputData(inputData), user, ipAddress, outputData);
    }
    
    /**
     * 多行业务数据时只取第一行用于记录日志
     * @param inputData 传入的业务数据
     * @return 用于记录日志的业务数据
     */
    private Datainterface getWriteLogInputData(Datainterface inputData)
    {
    
        Datainterface newData = new Datainterface();
        BussinessParams newBussinessParams = new BussinessParams();
        newData.setBussinessParams(newBussinessParams);
        if (null != inputData && (null != inputData.getBussinessParams()))
        {
            List<RowParams> rowparamsList = inputData.getBussinessParams().getRowParamList();
            int paramSize = rowparamsList.size();
            if (0 == paramSize || 1 == paramSize)
            {
                // With zero or one row the original object is logged unchanged.
                return inputData;
            }
            else
            {
                // The first row is cloned into a fresh Datainterface; only its business params are
                // set, so other fields of inputData are not carried into the log data.
                newBussinessParams.addRowParams((RowParams)rowparamsList.get(0).clone());
                return newData;
            }
        }
        return inputData;
        
    }
	
	private void getProcessingBoard() {
	    
		//从tenelist中获取单板列表
		TENE ne = TENEListMgr.getInstance().getNE(neid);
		// Sorting relies on TEBoard's natural ordering, so rows are emitted in that board order. A
		// slot string already in the list is skipped, so several boards in one slot produce one
		// set of rows.
		Vector boardList = ne.getClonedBoardList();
		// 进行升序排序
		Collections.sort(boardList);
		int size = boardList.size();
		for (int i = 0; i < size; i++) {
			TEBoard board = (TEBoard) boardList.get(i);
			String slotidStr=board.getSlotID()+"";
			if(!processingBoardList.contains(slotidStr)) { 
				processingBoardList.add(slotidStr);
			}
		}
	}
	
	@Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc, ArrayList filterErrorCodeList)
    {
		TENE ne = TENEListMgr.getInstance().getNE(neid);
		int neType = ne.getNEType();
        outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList, filterErrorCodeList);
        TEConfigurationDataMgr cfgDataMgr = TEConfigurationDataMgr.getInstance();
        // Rows are processed only when the converted reply's error code differs from the value
        // compared here; otherwise outputData is left as converted.
        if(!outputData.getErrorMessage().getErrorcode().equals(1090605056))
        {	
        	RowParams[] rowParams = outputData.getBussinessParams().getRowParams();
        	int len=rowParams.length;
			
			for (int i=0; i< len; i++)
			{				
				RowParams rowParam = rowParams[i];
				// Empty rows are skipped. Every other row must carry clockDomainSlotid, slotid,
				// port and portname for the parsing and setValue calls below.
				if(rowParam.getParamCount() == 0)
				{
					continue;
				}
				//处理时钟域单板
                int clockDomainSlotid = Integer.parseInt(rowParam.getParam("clockDomainSlotid").getValue());
                // 为列表提供隐藏值
                rowParam.addParam("hideClockDomainSlotid" , rowParam.getParam("clockDomainSlotid").getValue());

                
                //处理端口显示
                String portName = "";
                int slotId = Integer.parseInt(rowParam.getParam("slotid").getValue());
                int port = Integer.parseInt(rowParam.getParam("port").getValue());               
                TEBoard board = cfgDataMgr.getBoard(neid, slotId);
                // When the board is not found, -1 is passed to the PTN name lookup and neither SDH
                // branch below can match.
                int boardType = -1;
                if(board != null)
                {
                    boardType = board.getBoardType();
                }
                portName = cfgDataMgr.getPortNameForPTN(neid, slotId, boardType, port);
                // 当时SS48单板作为路由, 端口号减10, ZNC2U, slotid:10, 端口号, 10~21, 但要显示SDH E1或者SDH STM1名字, 需要做此特殊处理
                if(boardType == BDTYPE_SS48CXP && neType == 37)
                {	
                	// Example: on NE type 37 an SS48CXP port 12 is named as SDH port 2, since its
                	// routed ports run from 10 to 21.
                	portName = cfgDataMgr.getPortNameForSDH(neid, slotId, boardType, port - 10);
                }
                // 非CXP, 而是, SSR1ML1
                else if(boardType == BDTYPE_SSR1ML1 && neType == 36)
                {	
                	portName = cfgDataMgr.getPortNameForSDH(neid, slotId, boardType, port);
                }
                
                Param highpathParam = rowParam.getParam("highpath");
                // A path is appended only when present, non-empty and not -1. Example: highpath
                // "1" and lowpath "5" turn name P into "P-VC4:1-VC12:5".
                if (null != highpathParam 
                        && !"".equals(highpathParam.getValue()) 
                        && Integer.valueOf(highpathParam.getValue()).intValue() != -1)
                {
                    portName = portName + "-VC4:" + rowParam.getParam("highpath").getValue();
                }
                Param lowpathParam = rowParam.getParam("lowpath");
                if (null != lowpathParam 
                        && !"".equals(lowpathParam.getValue()) 
                        && Integer.valueOf(lowpathParam.getValue()).intValue() != -1)
                {
                    portName = portName + "-VC12:" + rowParam.getParam("lowpath").getValue();
                }
                rowParam.getParam("portname").setValue(portName);

                // Both 255 and 65535 mean no domain board, so the slot shows "/" with an empty
                // board name.
                if(clockDomainSlotid == 255 || clockDomainSlotid == 65535) {
                    rowParam.getParam("clockDomainSlotid").setValue("/");
                    rowParam.addParam("clockDomainSlotidName", "");
                }
                else {
                    // 此处显示正常
                    String boardName = cfgDataMgr.getBoardTypeName(neid, cfgDataMgr.getBoardType(neid, clockDomainSlotid));
                    rowParam.addParam("clockDomainSlotidName", boardName);
                }
			}     
        }
    }
	
    @Override
    public ArrayList getFilterErrorCodeList(){
    	ArrayList<Integer> list = new ArrayList<Integer>();
        // Copies the subfunction's filter codes when there are any, then always appends 43324, so
        // the list is never empty.
        if (subfunc != null && subfunc.getFilterErrCodeList() != null && !subfunc.getFilterErrCodeList().isEmpty())
        {
            list.addAll(subfunc.getFilterErrCodeList());
        }
        list.add(43324);
    	return list;
	}
}
