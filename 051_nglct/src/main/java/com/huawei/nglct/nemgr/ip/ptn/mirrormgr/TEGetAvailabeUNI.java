/*
 * Post-processes UNI query results. The operation outputs are converted to rows, and every
 * error-free row gets a port name built from its slot and port. Its tag IDs are then either copied
 * as they are or turned from a hex list into ID ranges. Rows with no tag ID are dropped on that
 * second path. getFilterErrorCodeList supplies the fault codes treated as non-errors, and
 * operation logging is turned off.
 */
package com.huawei.nglct.nemgr.ip.ptn.mirrormgr;

import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TESubBoard;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

/**
 * GetAvailabeUNI的逻辑处理 功能描述：UNI获取
 */
public class TEGetAvailabeUNI extends TENEExplorerBean {
    /**
     * Both codes are returned by getFilterErrorCodeList as errors to ignore.
     */
    public static final String QUERY_RESULT_NULL = "38662";

    public static final String QUERY_VUNI_RESULT_NULL = "42326";
    @Override
    public boolean isNeedOperationlog() {
        return false;
    }

    /**
     * Rows are visited from last to first, so removing row i does not shift any row not yet
     * visited.
     */
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc, ArrayList filterErrorCodeList) {
        outputData = TEDataConverter.convertToDatainterface(neid, subfunc,
                                                            operationList, filterErrorCodeList);
        RowParams row = null;
        
        int tagNum = 0;
        String tagID = "";
        int slotidvar = -1;
        int portidvar = -1;
        String portname = "";
        String serviceflag="";
        for (int i =outputData.getBussinessParams().getRowParamsCount()-1; i >= 0  ; --i) {
            row = outputData.getBussinessParams().getRowParams(i);
            if (row.getRowErrorsCount() == 0) {
            	//对于录入UNI接入环TAGID字段需要显示成字符类型，对于在用UNI，需要显示成流水号
            	slotidvar = Integer.parseInt(row.getParam("slotid").getValue());
            	portidvar = Integer.parseInt(row.getParam("portid").getValue());
            	// Sub-slot 255 is always passed, so the name always comes from the board in that
            	// slot and never from a sub-board.
            	portname = getPortNameForPTN(slotidvar,255,portidvar);
            	row.addParam("portname", portname);
            	serviceflag = row.getParam("serviceflag").getValue();
            	// A serviceflag above 0 copies tagID into tagids unchanged. An empty or
            	// non-positive flag decodes the hex list instead, and an empty tagID removes the
            	// row.
            	if (!"".equals(serviceflag) && Integer.parseInt(serviceflag)>0) 
            	{
            		tagID = row.getParam("tagID").getValue();
            		row.addParam("tagids",tagID);
            	}
            	else 
            	{
            		tagID = row.getParam("tagID").getValue();
            		if (tagID.equals("")) 
            		{
						outputData.getBussinessParams().removeRowParams(i);
					}
            		else 
            		{
                       // A tagNum of 0 or less leaves the row without a tagids value.
                       tagNum = Integer.parseInt(row.getParam("tagNum").getValue());
                       if (tagNum>0) {
					      int tagidlength = 8;
                          // Each tag ID takes 8 hex characters in tagID.
                          String interval = parsePortPathNum(tagID, tagNum,tagidlength);
                          String tagid;
                          if (interval.length()<1) 
                          {
				              tagid = "";
					      }
                          else
                          {
                    	      tagid = interval;
                          }
					      row.addParam("tagids",tagid);
                       }
				    }
            		
            	}
            }
        }
    }

    /**
     * 将十六进制的tagid串转换成流水号，连续的流水号合并为区间，如“1-3,5”
     *
     * @param valueStr 十六进制tagid串
     * @param tagnum tagid个数
     * @param interval 每个tagid所占字符数
     * @return String
     */
    protected String parsePortPathNum(String valueStr, int tagnum, int interval) {
        // Reads tagnum fields of interval hex characters each, skips zero values, and joins runs
        // of values that rise by exactly one into ranges. For example, with tagnum 4, interval 8
        // and "00000001000000020000000300000005", the values are [1,2,3,5], the groups are [1,2,3]
        // and [5], and the result is "1-3,5". A null or empty input gives "".
        if (valueStr != null && valueStr.length() != 0) {
            ArrayList<Integer> strList = new ArrayList<Integer>();
            int index = 0;
            for (int i = 0; i < tagnum; ++i) {
                int tmp = Integer.parseInt(valueStr.substring(index, index + interval), 16);
                if (tmp != 0) {
                    strList.add(Integer.valueOf(tmp));
                }
                index += interval;
            }
            ArrayList<ArrayList<Integer>> allList = new ArrayList<ArrayList<Integer>>();
            ArrayList<Integer> dstList = new ArrayList<Integer>();
            int size = strList.size();
            for (int i = 0; i < size; ++i) {
                int pathNum = strList.get(i).intValue();
                // Input order is kept, so a descending pair such as 3,2 gives "3,2" rather than a
                // range.
                if (!dstList.isEmpty() && dstList.get(dstList.size() - 1).intValue() + 1 != pathNum) {
                    allList.add(dstList);
                    dstList = new ArrayList<Integer>();
                    dstList.add(Integer.valueOf(pathNum));
                } else {
                    dstList.add(Integer.valueOf(pathNum));
                }
                // The last group is added when the last value is reached, since no later value
                // would close it.
                if (i == size - 1) {
                    allList.add(dstList);
                }
            }
            StringBuilder strBuilder = new StringBuilder();
            int size1 = allList.size();
            for (int i = 0; i < size1; ++i) {
                dstList = allList.get(i);
                if (dstList.size() == 1) {
                    strBuilder.append(",");
                    strBuilder.append(dstList.get(0));
                } else {
                    strBuilder.append(",");
                    strBuilder.append(dstList.get(0));
                    strBuilder.append("-");
                    strBuilder.append(dstList.get(dstList.size() - 1));
                }
            }
            if (strBuilder.length() == 0) {
                return "";
            }
            // Drops the comma written before the first group.
            return strBuilder.toString().substring(1, strBuilder.toString().length());
        }
        return "";
    }

    /**
     * Uses the same board lookup as the port naming in TEGetAvailabeService. 255 means the board
     * type is used, and a matching sub-board means only the configuration manager's port name is
     * returned. Without a sub-board type, the result is "slot-boardTypeName-port".
     */
    public String getPortNameForPTN(int slotid,int subslotid,int portid) {
    	TEConfigurationDataMgr cfgDataMgr = TEConfigurationDataMgr.getInstance();
    	TENE neObj = TENEListMgr.getInstance().getNE(neid);
    	Vector logBoardList = neObj.getClonedBoardList();
    	int boardType = 0;
    	int subBoardType = 0;
    	int len = logBoardList.size();
		for (int i = 0; i < len; ++i) 
		{
			TEBoard board = (TEBoard)logBoardList.get(i);
			int boardSlot = board.getSlotID();
			
			if(boardSlot == slotid)
			{
				if (subslotid != 255) 
				{
					List subBoardList = board.getSubBoardList();
					int size = subBoardList.size();
					for (int k = 0; k < size; ++k) 
					{
						TESubBoard subBoard = (TESubBoard)subBoardList.get(k);
						int subBoardId = subBoard.getSubSlotID();
						if (subBoardId == subslotid) 
						{
							subBoardType = subBoard.getSubBoardType();
							break;
						}
					}
				} 
				else 
				{
					boardType = board.getBoardType();
				}
				continue;
			}
		}
		
		String portName;
		if (subBoardType == 0) 
		{
      portName = TEConfigurationDataMgr.getInstance().getPortNameForPTN(neid, slotid, boardType, portid);
      portName = slotid + "-" + TEConfigurationDataMgr.getInstance().getBoardTypeName(neid, boardType) + '-' + portName;
		} 
		else 
		{
    	      portName = cfgDataMgr.getPortNameForPTN(neid, slotid, subBoardType, portid);
		}
 	return portName;
	}
    
    /**
     * Returns a fresh list of the two query codes that are treated as non-errors.
     */
    @Override
    public ArrayList getFilterErrorCodeList() {
        ArrayList list = new ArrayList();
        list.add(Integer.valueOf(TEGetAvailabeUNI.QUERY_RESULT_NULL));
        list.add(Integer.valueOf(TEGetAvailabeUNI.QUERY_VUNI_RESULT_NULL));
        return list;
    }

}
