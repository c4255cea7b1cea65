/*
 * Builds the CPRI loopback queries for an NE and turns their replies into one row of output per
 * port. getOperation always queries fixed port 3, and adds ports 4 and 5 when the NE supports
 * multiple CPRI ports. It also adds the two laser-state queries per port when the NE supports the
 * real-laser feature. That support result is kept in a field, and handleMessage uses it to pick
 * its parsing branch, so getOperation must run first for the same NE.
 */
package com.huawei.nglct.nemgr.rtn.cpri;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEStringUtils;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Cpri Loopback query<br>
 */
public class TEQueryCpriLoopbackBean extends TENEExplorerBean {
    /**
     * Set by getOperation from the NE list; a null result there makes getOperation return an empty
     * list.
     */
    TENE ne = null;
    /**
     * handleMessage sorts replies by comparing each operation's name with this and the other
     * command constants below.
     */
    private static final String NSCMD_PTN_CFG_GET_MUXLOOP = "NSCMD_PTN_CFG_GET_MUXLOOP";

    private static final String W32PORT_ATTR_COMPOSITELOOPBACK = "W32PORT_ATTR_COMPOSITELOOPBACK";

    private static final String NSCMD_CFG_GET_REAL_LASER_STATE = "NSCMD_CFG_GET_REAL_LASER_STATE";

    private static final String SDHPORT_ATTR_LASERINTERFACEREALITYSTATUS = "SDHPORT_ATTR_LASERINTERFACEREALITYSTATUS";
    
    private static final String NSCMD_CFG_GET_LASER_EX2 = "NSCMD_CFG_GET_LASER_EX2";    

    private static final String SDHPORT_ATTR_LASERINTERFACESTATUS = "SDHPORT_ATTR_LASERINTERFACESTATUS";    
    
    /**
     * These are the slot and subslot for every query; ports 4 and 5 reuse them with only the port
     * changed.
     */
    private static final String SLOTID = "1";
    
    private static final String SUBSLOTID = "255";
    
    private static final String PORTID = "3";
    /**
     * Written by each getOperation call and read by handleMessage. It decides both which laser
     * queries are sent and which parsing branch runs.
     */
    private boolean isNESupportLASER = false;

    @Override
    public ArrayList getOperation(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData) {
    	isNESupportLASER = TESpecialAttrMgr.getInstance().isNESupport(neid, "TE_FUNC_CFG_NE_SUPPORT_REALITYLASER",
    			"TE_ATTR_SUPPORT_REALITYLASER");
        ArrayList<Operation> operationList = new ArrayList<Operation>();
        Operation oper = TECreateObjectFactory.getOperation(neid, NSCMD_PTN_CFG_GET_MUXLOOP);
        Operation oper01 = null;
        Operation oper02 = null;
        oper01 = TECreateObjectFactory.getOperation(neid, NSCMD_CFG_GET_REAL_LASER_STATE);
        oper02 = TECreateObjectFactory.getOperation(neid, NSCMD_CFG_GET_LASER_EX2);
        ne = TENEListMgr.getInstance().getNE(neid);
        // Only the loopback command and the NE are required. If either laser command is missing,
        // that query is just left out.
        if (oper == null || ne == null) {
            TELogFactory.getNormalLogger().error("TEQueryCpriLoopbackBean Operation is null!");
            return operationList;
        }
    	
        oper.getInput().setPartValue("slotid", SLOTID);
        oper.getInput().setPartValue("subslotid", SUBSLOTID);
        oper.getInput().setPartValue("port", PORTID);
        // Cloned because the same template is re-addressed to ports 4 and 5 below. Adding it
        // uncloned would make the earlier entries take the later port.
        operationList.add((Operation) oper.clone());   
        if (isNESupportLASER) {
            if (oper01 != null) {
                oper01.getInput().setPartValue("slotid", SLOTID);
                oper01.getInput().setPartValue("subslotid", SUBSLOTID);
                oper01.getInput().setPartValue("port", PORTID);
                operationList.add((Operation) oper01.clone());
            }
        }
        if (isNESupportLASER) {
            if (oper02 != null) {
                oper02.getInput().setPartValue("slotid", SLOTID);
                oper02.getInput().setPartValue("subslotid", SUBSLOTID);
                oper02.getInput().setPartValue("port", PORTID);
                operationList.add((Operation) oper02.clone());
            }
        }
        // NEs with multiple CPRI ports also query ports 4 and 5
        if (TESpecialAttrMgr.getInstance().isNESupport(neid, "TE_FUNC_CPRI_MODE_SETTING",
                "TE_ATTR_SUPPORT_MUTIL_CPRI")) {
            // With both supports the list ends with nine operations: loopback, real laser and
            // laser queries for port 3, then the same three for ports 4 and 5.
            oper.getInput().setPartValue("slotid", SLOTID);
            oper.getInput().setPartValue("subslotid", SUBSLOTID);
            oper.getInput().setPartValue("port", "4");
            operationList.add((Operation) oper.clone());
            if (isNESupportLASER) {
                if (oper01 != null) {
                    oper01.getInput().setPartValue("slotid", SLOTID);
                    oper01.getInput().setPartValue("subslotid", SUBSLOTID);
                    oper01.getInput().setPartValue("port", Integer.toString(4));
                    operationList.add((Operation) oper01.clone());
                }
            }
            if (isNESupportLASER) {
                if (oper02 != null) {
                    oper02.getInput().setPartValue("slotid", SLOTID);
                    oper02.getInput().setPartValue("subslotid", SUBSLOTID);
                    oper02.getInput().setPartValue("port", Integer.toString(4));
                    operationList.add((Operation) oper02.clone());
                }
            }
            oper.getInput().setPartValue("slotid", SLOTID);
            oper.getInput().setPartValue("subslotid", SUBSLOTID);
            oper.getInput().setPartValue("port", "5");
            operationList.add((Operation) oper.clone());
            if (isNESupportLASER) {
                if (oper01 != null) {
                    oper01.getInput().setPartValue("slotid", SLOTID);
                    oper01.getInput().setPartValue("subslotid", SUBSLOTID);
                    oper01.getInput().setPartValue("port", Integer.toString(5));
                    operationList.add((Operation) oper01.clone());
                }
            }
            if (isNESupportLASER) {
                if (oper02 != null) {
                    oper02.getInput().setPartValue("slotid", SLOTID);
                    oper02.getInput().setPartValue("subslotid", SUBSLOTID);
                    oper02.getInput().setPartValue("port", Integer.toString(5));
                    operationList.add((Operation) oper02.clone());
                }
            }
        }
        return operationList;
    }

    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc) {
        // Output is reset before parsing, so rows from an earlier call don't carry over.
        outputData.setBussinessParams(new BussinessParams());
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
    	if (isNESupportLASER) {
    		// one row per port, merged from the loopback and laser replies
    		Map<String,RowParams> map = new HashMap<String, RowParams>();
    		Output output = null;
    		// Each operation may return several outputs. Only outputs whose first fault code is
    		// "0" are used, and failed replies are skipped without a message.
    		for (int i = 0; i < operationList.size(); i++) {
    			Operation oper = (Operation) operationList.get(i);    		
    			int size =oper.getOutputCount();
    			for (int j = 0; j < size; j++) {
    				output = oper.getOutput(j);
    				if (output.getFault(0).getCode().equals(String.valueOf(0))) {
    					output = oper.getOutput(j);
    					String port = output.getPartValue("port");
    					String slotid = output.getPartValue("slotid");
    					if (TEStringUtils.isEmpty(port) || TEStringUtils.isEmpty(slotid)) {
    						// In this branch the map is copied to the output only at the end, so
    						// returning here yields no rows at all.
    						return;
    					}
    					// The first successful reply for a port creates its row, whichever command
    					// it came from, and later replies add their attributes to it. For example,
    					// the loopback and both laser replies for port "4" all land in the row
    					// keyed "4".
    					if (!map.containsKey(port)) {
    						map.put(port, new RowParams());
    						map.get(port).addParam("slotid", slotid);
    						map.get(port).addParam("subslotid", output.getPartValue("subslotid"));
    						map.get(port).addParam("port", port);
    					}

    					if (oper.getName().equals(NSCMD_PTN_CFG_GET_MUXLOOP)) {
    						TEConfigurationDataMgr cfgData = TEConfigurationDataMgr.getInstance();
    						// Integer.parseInt throws NumberFormatException if the slot or port
    						// text is not a plain integer.
    						map.get(port).addParam("boardname",
    								cfgData.getBoardName(neid, Integer.parseInt(slotid)));
    						map.get(port)
    						.addParam("portname",
    								cfgData.getPortName(neid, Integer.parseInt(slotid), Integer.parseInt(port)));
    						map.get(port)
    						.addParam(W32PORT_ATTR_COMPOSITELOOPBACK,
    								output.getPartValue(W32PORT_ATTR_COMPOSITELOOPBACK));
    					}
    					if (oper.getName().equals(NSCMD_CFG_GET_REAL_LASER_STATE)) {
    						map.get(port).addParam(SDHPORT_ATTR_LASERINTERFACEREALITYSTATUS,
    								output.getPartValue(SDHPORT_ATTR_LASERINTERFACEREALITYSTATUS));
     					}
    					// This reply also adds board and port names, so a port still gets them
    					// when its loopback reply failed.
    					if (oper.getName().equals(NSCMD_CFG_GET_LASER_EX2)) {
    						TEConfigurationDataMgr cfgData = TEConfigurationDataMgr.getInstance();
    						map.get(port).addParam("boardname",
    								cfgData.getBoardName(neid, Integer.parseInt(slotid)));
    						map.get(port)
    						.addParam("portname",
    								cfgData.getPortName(neid, Integer.parseInt(slotid), Integer.parseInt(port)));
    						map.get(port)
    						.addParam(SDHPORT_ATTR_LASERINTERFACESTATUS,
    								output.getPartValue(SDHPORT_ATTR_LASERINTERFACESTATUS));
     					}
    				}
    			}
    		}

    		// HashMap iteration has no fixed key order, so rows need not come out in port order 3,
    		// 4, 5.
    		Iterator<Map.Entry<String, RowParams> >iter = map.entrySet().iterator();
    		while(iter.hasNext()){
    			Map.Entry<String, RowParams> entry = iter.next();
    			outputData.getBussinessParams().addRowParams(entry.getValue());
    		}
    	} else {
	        // Without laser support only loopback replies are read. Each successful output becomes
	        // its own row, with no merging by port.
	        for (int i = 0; i < operationList.size(); i++) {
	            Operation oper = (Operation) operationList.get(i);   
	           if (oper.getName().equals(NSCMD_PTN_CFG_GET_MUXLOOP)) {
	                Output output = null;    
	                int size =oper.getOutputCount();
	                for (int j = 0; j < size; j++) {
	                    output = oper.getOutput(j);
	                    if (output.getFault(0).getCode().equals(String.valueOf(0))) {
	                        String port = output.getPartValue("port");
	                        String slotid = output.getPartValue("slotid");
	                        if (TEStringUtils.isEmpty(port) || TEStringUtils.isEmpty(slotid)) {
	                            // Unlike the laser branch, rows added before this point stay in
	                            // the output.
	                            return;
	                        }
	                        RowParams param = new RowParams();
	                        param.addParam("slotid", slotid);
	                        param.addParam("subslotid", output.getPartValue("subslotid"));
	                        param.addParam("port", port);
	                        TEConfigurationDataMgr cfgData = TEConfigurationDataMgr.getInstance();
	                        param.addParam("boardname",
	                                cfgData.getBoardName(neid, Integer.parseInt(slotid)));
	                        param
	                                .addParam("portname",
	                                        cfgData.getPortName(neid, Integer.parseInt(slotid), Integer.parseInt(port)));
	                        param
	                                .addParam(W32PORT_ATTR_COMPOSITELOOPBACK,
	                                        output.getPartValue(W32PORT_ATTR_COMPOSITELOOPBACK));
	
	                        outputData.getBussinessParams().addRowParams(param);
	                    }
	                }

	            }
	            
	        }
    	}
    }
}
