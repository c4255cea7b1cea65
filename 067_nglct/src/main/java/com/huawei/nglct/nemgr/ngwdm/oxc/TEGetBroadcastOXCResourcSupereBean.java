/*
 * Abstract bean that gathers edge ports per slot and answers with source and sink choices, each
 * with its bands. performBussinessProcess first runs the superclass processing, then groups port
 * ids from the outputData rows by slot. A port goes into srcEdgePortMap when inPort is above 0 and
 * into snkEdgePortMap when outPort is above 0. setWaveBandMap fills waveBandMap per slot, either
 * from a static work-band list or through query Operations that getWaveBand sends and parses.
 * setRowParams then builds a fresh output with all source rows followed by all sink rows.
 */
package com.huawei.nglct.nemgr.ngwdm.oxc;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Option;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class TEGetBroadcastOXCResourcSupereBean extends
		TENEExplorerBean {
    // 保存所有源属性入边端口的时隙/端口Map
    private Map srcEdgePortMap = null;
    // 保存所有宿属性出边端口的时隙/端口Map
    private Map snkEdgePortMap = null;
    // 保存时隙与规格的Map
    private Map waveBandMap = new HashMap();
    private TEConfigurationDataMgr cfgData = TEConfigurationDataMgr.getInstance();

	@Override
	public boolean isNeedOperationlog() {
		// 不需要写操作日志
		return false;
	}

	/**
	 * 重载performBussinessProcess，首先从入参中取出入边端口和出边端口，然后调用协议接口获取端口的规格，最后将规格信息添加到出参
	 */
	@Override
	public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
			Datainterface inputData, Datainterface memeryData, String user,
			String ip) {
		// The return value is ignored; the rows are read afterwards from the inherited outputData
		// field.
		super.performBussinessProcess(neid, subFunc, inputData, memeryData,
				user, ip);
		// The port maps and operationList are rebuilt on each call, so only this call's rows and
		// queries are used.
		srcEdgePortMap = new HashMap();
        snkEdgePortMap = new HashMap();
        operationList = new ArrayList();        
        List slotList = new ArrayList();
        
        BussinessParams bParams = outputData.getBussinessParams();
        if (bParams != null) {
             int rowCount = bParams.getRowParamsCount();
            if(rowCount > 0) {
                 RowParams rParams = null;
                for(int i=0; i<rowCount; i++) {
                    rParams = bParams.getRowParams(i);
                    // 获取时隙号
                    Integer slot = Integer.valueOf(rParams.getParam("Slot").getValue());
                    if(null != slot && !"".equals(slot.toString())) {
                        // 获取端口号
                        Integer portId = Integer.valueOf(rParams.getParam("Port").getValue());
                        int inAttr = Integer.parseInt(rParams.getParam("inPort").getValue());
                        int outAttr = Integer.parseInt(rParams.getParam("outPort").getValue());
                        // A port can go into both maps when both attributes are positive, and a
                        // port repeated within a slot is stored once. For example, rows (slot 2,
                        // port 1, in 1, out 0) and (slot 2, port 1, in 1, out 1) give src {2:[1]}
                        // and snk {2:[1]}.
                        if(inAttr > 0) {
                            if(srcEdgePortMap.containsKey(slot)) {
                                 List portList = (List)srcEdgePortMap.get(slot);
                                if(!portList.contains(portId)) {
                                    portList.add(portId);
                                }
                            } else {
                                 List portList = new ArrayList();
                                portList.add(portId);
                                srcEdgePortMap.put(slot, portList);
                            }
                        }
                        if(outAttr > 0) {
                            if(snkEdgePortMap.containsKey(slot)) {
                                 List portList = (List)snkEdgePortMap.get(slot);
                                if(!portList.contains(portId)) {
                                    portList.add(portId);
                                }
                            } else {
                                 List portList = new ArrayList();
                                portList.add(portId);
                                snkEdgePortMap.put(slot, portList);
                            }
                        }
                        // Every row's slot is recorded once, in first-seen order, even when
                        // neither attribute put it into a map.
                        if(!slotList.contains(slot)) {
                            slotList.add(slot);
                        }
                    }
                }
            }
        }
        // waveBandMap is not cleared between calls, so slots whose bands were found by an earlier
        // call on this instance are reused without a new query.
        setWaveBandMap(slotList);
        
        Datainterface outputDatainterface = new Datainterface();
        outputDatainterface.setBussinessParams(new BussinessParams());

        // Source rows are added before sink rows.
        setRowParams(outputDatainterface, true);
        setRowParams(outputDatainterface, false);

		return outputDatainterface;
	}
	/**
	 * 应用重载performBussinessProcess方法的入参，按源、宿属性遍历生成对应的出参对象
	 */
	private void setRowParams(Datainterface output,boolean srcFlag){
        // ID前缀
        String prefix = "snk";
        if (srcFlag) {
            prefix = "src";
        }       
        
        // Each map entry becomes one row with the params <prefix>slot, <prefix>port and
        // <prefix>band. HashMap iteration gives the rows no defined slot order.
        Set entrySet = null;
        if(srcFlag){
            entrySet = srcEdgePortMap.entrySet();
        }else{
            entrySet = snkEdgePortMap.entrySet();
        }

        Iterator iter = entrySet.iterator();
        while (iter.hasNext()) {
            RowParams rowParams = new RowParams();
            Map.Entry entry = (Map.Entry) iter.next();
            int slotId = ((Integer) entry.getKey()).intValue();
            int boardType = cfgData.getBoardType(
                    neid, slotId);
            String boardName = cfgData.getBoardTypeName(neid,boardType);
            // 时隙名称
            Param param = new Param(prefix + "slot", slotId + "-" + boardName);
            rowParams.addParam(param);
            
            // 端口名称
            List portList = (List) entry.getValue();
            // Sorts the map's own list in place. The first port name becomes the param value and
            // the others become options; for example, ports [3,1,2] give the value name(1) and the
            // options name(2) and name(3).
            Collections.sort(portList);
            param = new Param(prefix + "port", "");
            int m = portList.size();
            for(int i=0; i<m; i++) {
                int portId = ((Integer)portList.get(i)).intValue();
                String portName = cfgData.getPortName(neid, slotId,
                        boardType,portId);
                if ("".equals(param.getValue())) {
                    param.setValue(portName);
                } else {
                    Option option = new Option(portName);
                    param.addOption(option);
                }
            }
            rowParams.addParam(param);
            
            // 规格
            List bandList = (List)waveBandMap.get(slotId);
            param = new Param(prefix + "band", "");
            int n = (bandList == null) ? 0 : bandList.size();
            for(int j=0; j<n; j++) {
                String bandId = (String)bandList.get(j);
                if ("".equals(param.getValue())) {
                    param.setValue(bandId);
                } else {
                    Option option = new Option(bandId);
                    param.addOption(option);
                }
            }
            rowParams.addParam(param);
            // 将生成的对象放入出参
            output.getBussinessParams().addRowParams(rowParams);
        }  
    
	}
	/**
	 * 遍历slotList，根据每块板卡信息组装协议，并执行后处理
	 */
	private void setWaveBandMap(List slotList) {
        int m = slotList.size();
        for(int i=0; i<m; i++) {
            int slotid = ((Integer)slotList.get(i)).intValue();
            // Slots already in waveBandMap are skipped. An empty command name means the board has
            // no band query, so its static work-band list is stored at once; otherwise a query is
            // queued for getWaveBand.
            if(!waveBandMap.containsKey(slotid)) {
                int boardType = cfgData.getBoardType(neid,slotid);
                // 获取单板查询规格的协议
                String cmdName = TEWDMOXCCommon.getFindWaveBandCmd(neid, boardType, 0);
                if("".equals(cmdName)) {
                    List bandList = TEWDMOXCCommon.getInstance().
                                getWorkBandList(boardType);
                    waveBandMap.put(slotid, bandList);
                } else {                    
                    setOperationList(cmdName, slotid);
                }
            }
        }
        // getWaveBand runs once, after the loop, for all queued queries.
        getWaveBand();
	}

	/**
	 * 创建获取规格的协议，加入operationList
	 */
	private void setOperationList(String cmdName, int slotid) {
        Operation operation = TECreateObjectFactory.getOperation(neid,
                cmdName);
        Input input = operation.getInput();
        // Each query targets port 0 of the slot, and the two commands named below also set path to
        // 1.
        input.setPartValue("slotid", String.valueOf(slotid));
        input.setPartValue("port", "0");
        if ("NSCMD_CFG_GET_WAVELEN_LOG".equals(cmdName) ||
        		"NSCMD_CFG_GET_MDBANDWAVE_LOG".equals(cmdName)) {
            input.setPartValue("path", String.valueOf(1));
        }
        operationList.add(operation);
	}
	/**
	 * 后处理协议的返回值，获取规格值，放到waveBandMap
	 */
	private void getWaveBand() {
        try {
             // Replies are read only when sendMessage returns 0; otherwise the queued slots get no
             // band entry here.
             int result = this.sendMessage(neid);
            if (result == 0) {
                 Output output = null;
                int m = operationList.size();
                for(int i=0; i<m; i++) {
                    Operation operation = (Operation)operationList.get(i);
                    String cmdName = operation.getName();
                    int n = operation.getOutputCount();
                    for(int j=0; j<n; j++) {
                        output = operation.getOutput(j);
                        if (null != output) {
                            // Only outputs whose first fault code is "0" are used, and the slot is
                            // taken from the reply's slotid part.
                            if(output.getFault(0).getCode().equals("0")) {
                                Integer slotId = Integer.valueOf(
                                				output.getPartValue("slotid"));
                                List bandList = new ArrayList();
                                // The part that holds the band depends on the command: CFGWDMTYPE,
                                // CFGUPDOWNWDMTYPE or MDWORKBAND for the three named commands, and
                                // CFGWORKBAND for any other.
                                if(cmdName.equalsIgnoreCase
                                        ("NSCMD_CFG_GET_WAVELEN_LOG")) {
                                    bandList.add(output.getPartValue
                                            ("W32BRD_ATTR_CFGWDMTYPE"));
                                } else if(cmdName.equalsIgnoreCase
                                        ("NSCMD_CFG_GET_MDWAVE_LOG")) {
                                    bandList.add(output.getPartValue
                                            ("W32BRD_ATTR_CFGUPDOWNWDMTYPE"));
                                } else if(cmdName.equalsIgnoreCase
                                		("NSCMD_CFG_GET_MDBANDWAVE_LOG")) {
                                	bandList.add(output.getPartValue
                                            ("W32BRD_ATTR_MDWORKBAND"));
                                }else {
                                    bandList.add
                                    (output.getPartValue("W32BRD_ATTR_CFGWORKBAND"));
                                }
                                if (0 >= bandList.size()){
                                    int boardType = cfgData.getBoardType
                                                            (neid, slotId);
                                    if((951 ==
                                        boardType) || 
                                        (952 
                                        == boardType)) {
                                        bandList.add(String.valueOf
                                        			(6));
                                    }  else  {
                                        bandList.add("1");
                                    }
                                }
                                // The first successful reply for a slot is kept, and later replies
                                // for that slot are ignored.
                                if(!waveBandMap.containsKey(slotId)) {
                                    waveBandMap.put(slotId, bandList);
                                }    
                            }                        
                        }                            
                    }
                }                
            }
        } catch (IndexOutOfBoundsException e) {
            // Either exception stops the parsing and is logged; slots stored before the exception
            // keep their bands.
            TELogFactory.getNormalLogger().error
                                ("TEGetBroadcastOXCResourceBean.getWaveBand() fail!", e);
        } catch (NumberFormatException e) {
            TELogFactory.getNormalLogger().error
                                ("TEGetBroadcastOXCResourceBean.getWaveBand() fail!", e);
        }
	}

}
