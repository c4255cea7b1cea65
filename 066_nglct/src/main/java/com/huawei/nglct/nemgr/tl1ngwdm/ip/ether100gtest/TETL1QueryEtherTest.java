/*
 * Serves the Ethernet test screen for one board in one of two ways. When the first input row
 * carries report=true, it returns the rows already collected by the matching TEEtherTestReport.
 * Otherwise it expands the selected slot into one row per test-capable port and runs the inherited
 * TL1 processing. getTL1Operation adds a retrieve command per port, and convertParamValue maps
 * response parts back to screen parameters, filling defaults for missing ones. The mod2 field set
 * in getTL1Operation is read when building the port parameter, so command building must come
 * before response conversion.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.ip.ether100gtest;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgDataMgr;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgPortAttribute;
import com.huawei.uflight.tl1.tl1operation.Part;
import com.huawei.uflight.tl1.tl1operation.TL1Definitions;
import com.huawei.uflight.tl1.tl1operation.TL1Operation;

import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.ValidationException;

public class TETL1QueryEtherTest extends TETL1NEExplorerBean {
    private static final String MODEL_ATTRNAME = "DWDMTL1_ATTRPORT_ETHTEST";  

    /**
     * Copied from the first input row by getTL1Operation and appended to the port text in
     * convertParamValue. It is null until getTL1Operation runs.
     */
    private String mod2 = null;
    
    
	/**
	 * 覆盖父类同名方法.<br>
	 * 根据板卡刷新.<br>
	 * 
	 */
	@Override
	public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
			Datainterface inputData, Datainterface memeryData, String user,
			String ipAddress) {

        // Sets neid first, then the slot list and the port-type lookup (aidAndTypeList).
        // createInputDataAddPort reads all three fields, and it reads the neid field rather than
        // its argument, so these assignments must come before that call.
        this.neid = neid;
        
        // 板卡在选中维度取,无需解析
        this.slotIDList = getSlotIDFromInputDdata(inputData);

        // 根据neid和slotidlist再重新构造
        this.aidAndTypeList = TETL1CommonUtil.queryPortType(neid, slotIDList);
        
		// 上报
		Param reportParam = Datainterface.getParam(inputData.getBussinessParams()
				.getRowParams(0).getParam(), "report");
		// In report mode no TL1 command is sent. The result is a copy of the rows kept for this NE
		// and slot, using slot 0 when the row has no slotid.
		if (null != reportParam && "true".equals(reportParam.getValue())) {
			// 用静态类保留上报信息
			Param slotidParam = inputData.getBussinessParams()
					.getRowParams(0).getParam("slotid");
			int slotID =0;
			if(slotidParam!=null)
			 slotID = Integer.parseInt(slotidParam.getValue());	
			
			TEEtherTestReport ethTestReport = TEEtherTestReport
				.getTthTestReport(neid, slotID);
			
			
			// 如果没有注册
			if (!ethTestReport.hasRegisterd()) {
				// Registering only sets the instance's flag; the same instance is reused by later
				// report queries for this NE and slot.
				ethTestReport.register();
			}
			
			return reportData(ethTestReport);
		}
		
		// After expansion, row 0 holds an AID when at least one port passed the filter. Otherwise
		// the original input is kept, and without an AID it yields an empty result below.
		inputData = createInputDataAddPort(neid,inputData);
		
		// slot维度只作过滤，不作为后续TL1命令的上下文.
		if(null == inputData.getBussinessParams().getRowParams(0).getParam("AID")) {
			return new Datainterface();
        }
		return super.performBussinessProcess(neid, subFunc, inputData, memeryData, user, ipAddress);
	}
	
	/**
	 * 在父类命令的基础上, 为每个支持测试的端口加入查询命令.
	 */
	@Override
	public ArrayList getTL1Operation(int neid, SubFunc subFunc,
			Datainterface inputData, Datainterface memeryData) {

		TL1Definitions definitions = null;
    	TEGenCfgPortAttribute portAttribute = null;
    	    	
        try
        {
            // If the description file cannot be parsed, the error is logged, definitions stays
            // null, and only the inherited operations are returned.
            definitions = TECreateObjectFactory.parseTL1DesFile(neid);
        }
        catch (MarshalException e)
        {
            TELogFactory.getNormalLogger().error("TEPRBSSetStateBean.getTL1Operation() fail!", e);
        }
        catch (FileNotFoundException e)
        {
            TELogFactory.getNormalLogger().error("TEPRBSSetStateBean.getTL1Operation() fail!");
        }
        catch (ValidationException e)
        {
            TELogFactory.getNormalLogger().error("TEPRBSSetStateBean.getTL1Operation() fail!", e);
        }
        
		ArrayList tmpList = super.getTL1Operation(neid, subFunc, inputData, memeryData);
				
        // boardType, mod2 and slotid must all be present in the first input row, and boardType and
        // slotid must parse as ints.
        Param bdtype = inputData.getBussinessParams()
				.getRowParams(0).getParam("boardType");
        
        int boardtype = Integer.parseInt(bdtype.getValue());
        
		// Each port of this board type that supports the test attribute gets one extra retrieve
		// command below.
		List<TEGenCfgPortAttribute> list = 
	            TEGenCfgDataMgr.getInstance().getAttrSupportCPPortAttr(neid, MODEL_ATTRNAME, boardtype);
		
        mod2 = inputData.getBussinessParams().getRowParams(0).getParam("mod2").getValue();
        String slotidParam = inputData.getBussinessParams().getRowParams(0).getParam("slotid").getValue();
        
	    TL1Operation operstate = null;

        // 对每一个端口加入查询命令
        int len = list.size();
        for(int i = 0; i < len; i++)
        {
            portAttribute = list.get(i);
            String aid = TETL1CommonUtil.combineAID(neid, Integer.parseInt(slotidParam), 
                    portAttribute.getPort(), portAttribute.getPath());
            String tempMod2 = TETL1CommonUtil.getTL1CmdMod2("RTRV-" + mod2);
            if(null != definitions)
            {
                operstate = definitions.getTL1Operation(tempMod2);
                TETL1CommonUtil.modifyMOD2(operstate, mod2);
                // The port's AID goes into the first AID part of the command's input block, so
                // each added operation targets a single port.
                operstate.getInMsg().getStagBlock().getAID().getPart(0).setValue(aid);
                tmpList.add(operstate);
            }
        }
		return tmpList;
	}
	
	

	/**
	 * 组织上报的数据.
	 */
	private Datainterface reportData(TEEtherTestReport ethTestReport) {
		Datainterface reportData = ethTestReport.getReportData();
		Datainterface returnReportData = new Datainterface();
		
		BussinessParams bussinessParams = new BussinessParams();
		returnReportData.setBussinessParams(bussinessParams);

		// Walks the stored rows from last to first, so stored rows A, B, C come back as C, B, A.
		// Each is a clone rather than the stored object.
		for(int len = reportData.getBussinessParams().getRowParamsCount()-1; len >= 0; len--) {
			RowParams rowparams = (RowParams) reportData.getBussinessParams()
			.getRowParams(len).clone();

			bussinessParams.addRowParams(rowparams);
		}
		
		return returnReportData;
	}
	
	/**
	 * 根据输入的params 产生一个 inputData,每个端口一行, 根据slotid和端口类型筛选
	 * 
	 * @param neID
	 * @param inputData
	 */
	private Datainterface createInputDataAddPort(int neID,
			Datainterface inputData) {

		// slotID falls back to 0 when the row has no slotid.
		Param slotidParam = inputData.getBussinessParams()
				.getRowParams(0).getParam("slotid");
		int slotID =0;
		if(slotidParam!=null)
		 slotID = Integer.parseInt(slotidParam.getValue());
		
		// Unlike getTL1Operation, this takes the board type from the configuration data, not from
		// the input row.
		int boardType = TEConfigurationDataMgr.getInstance().getBoardType(
				neID, slotID);
        List<TEGenCfgPortAttribute> list = TEGenCfgDataMgr.getInstance().getAttrSupportCPPortAttr(neid, MODEL_ATTRNAME, boardType);
		BussinessParams bussiness = new BussinessParams();
		RowParams row = null;
		TEGenCfgPortAttribute portAttribute = null;

		int len = list.size();
		for (int i = 0; i < len; i++) {
			portAttribute = list.get(i);

			String aid = TETL1CommonUtil.combineAID(neID, slotID,
					portAttribute.getPort(), portAttribute.getPath());
			// 根据端口类型筛选, 只保留100GETH和40GETH端口
			if(aidAndTypeList.getAllMod2(neid, slotID, portAttribute.getPort()).contains("100GETH")||
				aidAndTypeList.getAllMod2(neid, slotID, portAttribute.getPort()).contains("40GETH"))
			{
				// 来自页面的填入表单数据.
				row = (RowParams)inputData.getBussinessParams()
						.getRowParams(0).clone();

				// Each port that passes the filter gets a clone of the first input row plus its
				// own AID. If ports 1 and 3 of four pass, the result is two rows that differ only
				// in AID.
				row.addParam("AID", aid);

				bussiness.addRowParams(row);
			}						
		}
		
		// slotid+端口纬度
		if(bussiness.getRowParamsCount()!=0)
			inputData.setBussinessParams(bussiness);
		// If no port passed, the input is returned unchanged.
		return inputData;
	}
	
    @Override
    protected Param convertParamValue(Param oldParam, HashMap partmap)
    {
        // port is built from the board structure of the AID, then "-", then the mod2 saved by
        // getTL1Operation. For example, structure S with mod2 100GETH gives S-100GETH.
        if (oldParam.getName().equals("port"))
        {
            Part part = (Part) partmap.get("AID");
            if (part != null && part.getValue() != null)
            {
                String aidStruct = TETL1CommonUtil.
                    getBoardStructFromAID(part.getValue(), neid, false);
               aidStruct = aidStruct + "-" + mod2;
                oldParam.setValue(aidStruct);
            }
            return oldParam;
        }
        else if (oldParam.getName().equals("aid"))
        {
            Part part = (Part) partmap.get("AID");
            if (part != null && part.getValue() != null)
            {
                oldParam.setValue(part.getValue());
            }
            return oldParam;
        }
        else if (oldParam.getName().equals("teststate"))
        {
            Part part = (Part) partmap.get("IPFLAG");
            if (part != null && part.getValue() != null)
            {
                oldParam.setValue(part.getValue());
            }
            
            return oldParam;
        }
        else if (oldParam.getName().equals("sendDirection"))
        {
            // When the response lacks the part, this setting and the next two fall back to the
            // defaults SPLTE, IDLE and FIXED, and the frame count falls back to 0.
            Part part = (Part) partmap.get("TSTMOD");
            if (part != null && part.getValue() != null)
            {
                oldParam.setValue(part.getValue());
            }
            else
            {
                oldParam.setValue("SPLTE");
            }
            return oldParam;
        }
        else if (oldParam.getName().equals("sendFlag"))
        {
            Part part = (Part) partmap.get("SENDMOD");
            if (part != null && part.getValue() != null)
            {
                oldParam.setValue(part.getValue());
            }
            else
            {
                oldParam.setValue("IDLE");
            }
            return oldParam;
        }
        else if (oldParam.getName().equals("testFrameFormat"))
        {
            Part part = (Part) partmap.get("PKTTYPE");
            if (part != null && part.getValue() != null)
            {
                oldParam.setValue(part.getValue());
            }
            else
            {
                oldParam.setValue("FIXED");
            }
            return oldParam;
        }
        else if (oldParam.getName().equals("testFrameNum"))
        {
            Part part = (Part) partmap.get("PKTNUM");
            if (part != null && part.getValue() != null)
            {
                oldParam.setValue(part.getValue());
            }
            else
            {
                oldParam.setValue("0");
            }
            return oldParam;
        }
        else if (oldParam.getName().equals("testFramePackLen"))
        {
            Part part = (Part) partmap.get("PKTLEN");
            // A length of 0 is treated like a missing one and replaced by 1024.
            if (part != null && part.getValue() != null && !"0".equals(part.getValue()))
            {
                oldParam.setValue(part.getValue());
            }
            else
            {
                oldParam.setValue("1024");
            }
            return oldParam;
        }
        else if(oldParam.getName().equals("pst"))
        {
            // Joins PST and SST with a comma: P and S give P,S; only S gives ,S; neither gives an
            // empty string.
            Part partpst = (Part) partmap.get("PST");
            Part partsst = (Part) partmap.get("SST");
            String pst = "";
            if (partpst != null && partpst.getValue() != null)
            {
                pst = partpst.getValue();
                
            }
            
            if (partsst != null && partsst.getValue() != null)
            {
                pst = pst + "," + partsst.getValue();
            }
            oldParam.setValue(pst);
            //参数中配置了pst和sst，所以此处使用return语句，不进入super
            return oldParam;
        } 
        else 
        {
            return super.convertParamValue(oldParam, partmap);
        }
    }
    
    @Override
    protected void changeMod2(TL1Operation tl1Operation, RowParams rowparams)
    {
        // Reads slotid from the first input row (0 if absent) and looks up that board's type. For
        // board type 2313, both mod2 and the command name switch to the 40GETH form; for any other
        // type the operation is left as it is.
        Param slotidParam = inputData.getBussinessParams()
        .getRowParams(0).getParam("slotid");
        int slotID =0;
        if(slotidParam!=null)
         slotID = Integer.parseInt(slotidParam.getValue());
        if(TEConfigurationDataMgr.getInstance().getBoardType(neid, slotID) == 2313)
        {
            tl1Operation.setMod2("40GETH");
            tl1Operation.setName("RTRV-RSLT-40GETH");
        }
    }
    
    @Override
    public ArrayList getFilterErrorCodeList()
    {
        // A new list is built on every call, holding the two response texts.
        ArrayList list = new ArrayList();
        list.add("INVALID DATA PARAMETER, Unsupported command returned by card");  
        list.add("INVALID DATA PARAMETER, Command not supported");  
        return list;
    }
}
