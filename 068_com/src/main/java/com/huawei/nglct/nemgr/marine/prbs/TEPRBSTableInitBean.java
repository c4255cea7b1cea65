/*
 * Builds the PRBS test table for one board from the slot in the first input row. It resolves the
 * board's general-config model and that model's PRBS-test port list, then asks the NE for the
 * board's sub-type, which serves as its work mode. It filters the ports by board type and mode,
 * and for each port and path that remains it looks up a cached test record keyed by port name.
 * Each port becomes a row of defaults or of the cached values. A missing model, attribute or port
 * list ends the call early with no rows, and every return sets the same error message.
 */
package com.huawei.nglct.nemgr.marine.prbs;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nemgr.necommon.workmode.QueryWDMMode;
import com.huawei.nglct.util.device.board.TEQueryBoardInfoBean;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgAttribute;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgDataMgr;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgModel;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgPortAttribute;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TEPRBSTableInitBean extends TENEExplorerBean
{
    /**
     * 单板板卡槽位id
     */
    private int slotid = 0;
    
    /**
     * 12L_QMS单板类型
     */
    private static final int BOARD_TYPE_12LQMS = 1185;
    
    /**
     * 11TOM单板类型
     */
    private static final int BOARD_TYPE_11TOM = 1194;
    
    /**
     * CONNECT单板模式
     */
    private static final int BOARD_MODE_CONNECT = 162;
    
    /**
     * ALONE单板模式
     */
    private static final int BOARD_MODE_ALONE = 163;
    
    /**
     * NS1-L4单板模式
     */
    private static final int BOARD_MODE_NS1 = 164;
    
    /**
     * relay中继模式
     */
    private static final int BOARD_MODE_RELAY = 169;
    
    /**
     * opticalrelay光层中继模式
     */
    private static final int BOARD_MODE_OPTICALRELAY = 170;
    
    /**
     * 52TOM单板型号
     */
    private static final int BOARD_TYPE_52TOM = 1573;
    
    /**
     * 52ND2单板型号
     */
    private static final int BOARD_TYPE_52ND2 = 1566;
    
    /**
     * 54NS3单板型号
     */
    private static final int BOARD_TYPE_54NS3 = 2209;
    
    /**
     * 54NQ2单板型号
     */
    private static final int BOARD_TYPE_54NQ2 = 2211;
    
	/**
     * BDTYPE_TN96TOA
     */
    private static final int BDTYPE_TN96TOA = 2348;
    
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
        Datainterface memeryData, String user, String ipAddress)
    {
        // Stored in the inherited field because getBoardMode, queryPortMode, getBlankData and
        // getSaveData read neid from the field, not from a parameter.
        this.neid = neid;
        
        RowParams rowpara = inputData.getBussinessParams().getRowParams(0);
        BussinessParams bussiness = new BussinessParams();
        outputData = new Datainterface();
        Param para = rowpara.getParam("slotid");
        RowParams rowdata = null;
        TEPRBSData testdata = null;
        String hashvalue = null;
        TEGenCfgPortAttribute portObj = null;
        int portid = -1;
        
        // Must be set before the helpers run, since they read slotid from the field; a non-numeric
        // value throws NumberFormatException here.
        slotid = Integer.parseInt(para.getValue());
        
        TEBoard board = TEConfigurationDataMgr.getInstance().getBoard(neid, slotid);
        
        TEGenCfgModel genCfgModel = TEGenCfgDataMgr.getInstance().getGenCfgMode(board.getBoardType());
        if (null == genCfgModel)
        {
            TELogFactory.getNormalLogger().error("the gencfgmodel of the board is not exist");
            
            outputData.setBussinessParams(bussiness);
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 0));
            return outputData;
        }
        
        // The PRBS attribute's port list decides which ports can appear in the table; the later
        // filters can only remove entries from it.
        TEGenCfgAttribute attrObj = genCfgModel.getAttrFromId("W32PORT_ATTR_PRBSTEST");
        
        if (null == attrObj)
        {
            TELogFactory.getNormalLogger().error("the TEGenCfgAttribute of the board is not exist");
            
            outputData.setBussinessParams(bussiness);
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 0));
            return outputData;
        }
        
        ArrayList portList = attrObj.getPortList();
        
        if (null == portList || 0 == portList.size())
        {
            TELogFactory.getNormalLogger().error("there is not port");
            
            outputData.setBussinessParams(bussiness);
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 0));
            return outputData;
        }
        
        List<Integer> slotIdList = new ArrayList<Integer>();
        slotIdList.add(slotid);
        // Queries board info for this one slot before the mode query below.
        TEQueryBoardInfoBean.queryBoardInfo(neid, slotIdList);
        
        // Gives -1 when the operation is unavailable or fails, which matches no mode constant. An
        // 11TOM board with mode -1 is treated as not ALONE, so ports 52 to 54 and those above 201
        // are dropped.
        int boardMode = getBoardMode();
        
        // Port-to-allowed-paths map, fetched with the 52TOM type whatever the real board type is;
        // only the 52TOM case reads it.
        HashMap<Integer, List<Integer>> nePortPathMap = TEConfigurationDataMgr.getInstance().getBoardPortPathMap(neid,
            BOARD_TYPE_52TOM, slotid);
        
        // Null unless the board is one of the three types checked at the second filter below,
        // which is the only place it is read.
        HashMap<Integer, Integer> portModeMap = queryPortMode(board.getBoardType());
        
		int portMode = -1;
        int len = portList.size();
        for (int i = 0; i < len; i++)
        {
            portObj = (TEGenCfgPortAttribute)portList.get(i);
            portid = portObj.getPort();
            // 按单板类型和工作模式过滤不参与误码测试的端口
            switch (board.getBoardType())
            {
                case BOARD_TYPE_11TOM:
                
                    // On 11TOM, port 51 keeps only path 1 in CONNECT mode, ports 52 to 54 and
                    // above 201 are dropped outside ALONE mode, and in ALONE mode ports 201 and 203
                    // keep paths 1 to 4 while 202 and 204 keep paths 1 to 2.
                    if ((BOARD_MODE_CONNECT == boardMode && 51 == portid && 1 != portObj.getPath()) ||
						(BOARD_MODE_ALONE != boardMode && portid > 201) || 
						(BOARD_MODE_ALONE != boardMode && portid > 51 && portid <= 54) || 
						(BOARD_MODE_ALONE == boardMode && 
						((portid >= 51 && portid <= 54 && 1 != portObj.getPath()) || 
						((201 == portid || 203 == portid) && portObj.getPath() > 4) || 
						((202 == portid || 204 == portid) && portObj.getPath() > 2))))
                    {
                        continue;
                    }
                    
                    break;
                
                case BOARD_TYPE_12LQMS:
                    // In NS1 mode every port from 201 upward is skipped; in other modes all ports
                    // stay.
                    if (BOARD_MODE_NS1 == boardMode && portid >= 201)
                    {
                        continue;
                    }
                    
                    break;
                
                case BOARD_TYPE_52TOM:
                    // Keeps a port and path only when the map lists that path for that port. For
                    // example, if port 3 maps to [1, 2], paths 1 and 2 are kept and path 3 is
                    // skipped.
                    if (!(nePortPathMap.containsKey(portid) && nePortPathMap.get(portid).contains(portObj.getPath())))
                    {
                        continue;
                    }
                    
                    break;
                
                case BOARD_TYPE_52ND2:
                case BOARD_TYPE_54NS3:
                case BOARD_TYPE_54NQ2:
				case 2425:
                    // In relay or optical-relay mode every port of these types is skipped, so the
                    // table comes back with no rows.
                    if (BOARD_MODE_RELAY == boardMode || BOARD_MODE_OPTICALRELAY == boardMode)
                    {
                        continue;
                    }
                
					break;	
                
                default:
					
                    break;
            }
			
			// This second filter runs after the switch. For these three board types, a port whose
			// mode is not 260 keeps only paths up to 1.
			if (board.getBoardType() == BDTYPE_TN96TOA || board.getBoardType() == 2279 ||
				 board.getBoardType() == 2280)
			{
				portMode = portModeMap.get(portid);
				if (portMode != 260 && portObj.getPath() > 1)
				{
					continue;
				}
				
			}
			
            // The port name is the cache key. TEPRBSTotalBean and the notice handler build it with
            // the same call, so their keys match this row's.
            hashvalue = TEPRBSUtility.getPortName(neid, slotid, portid, portObj.getPath());
            testdata = TEPRBSCache.getInstance().getCahce(hashvalue);
            if(testdata == null)
            {
                // No cached test gives a default row; getBlankData adds no path, which is why it
                // is added just below.
                rowdata = getBlankData(portid,portObj.getPath());
                
                //增加path
                rowdata.addParam("path", String.valueOf(portObj.getPath()));
            }
            else
            {
                // getSaveData may first change the cached record's test state in place.
                rowdata = getSaveData(testdata);
            }

            bussiness.addRowParams(rowdata);
        
        }
        
        outputData.setBussinessParams(bussiness);
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 0));
        
        return outputData;
    }
    
    /**
     * Returns the NE's port-mode map only for the three board types that need it, and null for any
     * other type.
     */
    private HashMap queryPortMode(int boardType)
    {
        if (2280 != boardType && 2279 != boardType &&
            BDTYPE_TN96TOA != boardType)
        {
            return null;
        }
        
        return QueryWDMMode.queryPortMode(neid, slotid);
    }
    
    /**
     * 获取板卡子类型，子类型代表了板卡的工作模式
     * 
     * @return the board sub type
     */
    private int getBoardMode()
    {
        ArrayList list = new ArrayList();
        // A null operation means the NE offers no sub-type query, and the method reports -1.
        Operation oper = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GET_SUBBDTYPE");
        if (null == oper)
        {
            return -1;
        }
        
        oper.getInput().getPart("slotid").setValue(String.valueOf(slotid));
        
        list.add(oper);
        
        int result = sendMessage(neid, list);
        // Success needs both a zero send result and fault code "0" in the first output; otherwise
        // the result is -1.
        if (0 == result)
        {
            Output temp = oper.getOutput(0);
            
            if (temp.getFault(0).getCode().equals("0"))
            {
                return Integer.parseInt(temp.getPart("W32BD_ATTR_SUBBDTYPE").getValue());
            }
        }
        
        return -1;
    }
    
    /**
     * Default row for a port with no cached test: test time 1 with time unit 1, progress 0%, no
     * errors, accumulation off and test state 0.
     */
    private RowParams getBlankData(int portid,int path)
    {
        RowParams param = new RowParams();
        String portname = TEPRBSUtility.getPortName(neid, slotid, portid,path);
        param.addParam("portid", portid+"");
        param.addParam("portname", portname);
        param.addParam("channel", "-");
        param.addParam("timeunit", "1");
        param.addParam("testtime", "1");
        param.addParam("starttime", "-");
        param.addParam("progress", "0%");
        param.addParam("totalErrNum", "0");
        param.addParam("isaccu","0");
        param.addParam("teststate", "0");

        return param;
    }
    
    /**
     * Unlike the default row, this one carries path but no channel; progress gets a "%" suffix,
     * and isaccu is the string form of isAccumulation().
     */
    private RowParams getSaveData(TEPRBSData testdata)
    {
        
        handledata(testdata);
        RowParams param = new RowParams();
        String portname = TEPRBSUtility.getPortName(neid, slotid, testdata.getPortid(),testdata.getPath());
        param.addParam("portid", testdata.getPortid()+"");
        param.addParam("portname", portname);
        param.addParam("path", testdata.getPath()+"");
        
        param.addParam("timeunit", testdata.getTimeUnit()+"");
        param.addParam("testtime", testdata.getTesttime()+"");
        
        param.addParam("starttime", testdata.getStartTime());
        param.addParam("progress", testdata.getProgress() + "%");

        
        param.addParam("totalErrNum", testdata.getTotalErrNum() + "");
        param.addParam("isaccu",testdata.isAccumulation()+ "");
        param.addParam("teststate", testdata.getTeststate() + "");
        
        return param;
    }
    
    /**
     * A record in state 0 is left alone. A record in any other state that has no last report time
     * and an empty query list is set to state 1; all other records are unchanged.
     */
    private void handledata(TEPRBSData testdata)
    {
        if (testdata.getTeststate() == 0)
        {
            return;
        }
        long lastreporttime = testdata.getLastreportTime();
        // 未收到上报且没有查询记录时，标记为异常状态
        if (lastreporttime == 0 && testdata.getQueryList().size() <= 0)
        {
            testdata.setTeststate(1);
            return;
        }
    }
    
    @Override
    public boolean isNeedOperationlog()
    {
        // Reading the table writes no operation log.
        return false;
    }
}
