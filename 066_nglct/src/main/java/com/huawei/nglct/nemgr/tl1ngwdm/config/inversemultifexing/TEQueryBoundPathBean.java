/*
 * Handles the bound-path query in three steps. It builds the request AID from the row's slot and
 * port, translates AID values in the reply back into slot, shelf name, port and board name, and
 * then splits each reply row into an up row and a down row. For a row without errors, the board
 * type found for the AID's shelf and slot selects the service level from the shared board table.
 * That level prefixes the bound-path text built from the UPPATH and DOWNPATH values.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.config.inversemultifexing;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.uflight.tl1.tl1operation.Part;

import java.util.ArrayList;
import java.util.HashMap;

public class TEQueryBoundPathBean extends TETL1NEExplorerBean {
	/**
	 * The configuration data manager is fetched once per bean instance and used to look up board
	 * types by combined slot key.
	 */
	TEConfigurationDataMgr mgr = TEConfigurationDataMgr.getInstance();
    
    private static final String PREFIX_CLNT = "CLNT-";

    /**
     * This fixed port name is written into the portname of every split row, whatever the port.
     */
    private static final String PORTNAME_TSXL_151 = "151(imp/imp)";

    /**
     * These direction values are written into the split rows; they equal UP_DIRECTION and
     * DOWN_DIRECTION of TEInverseMultifexingConstants as text.
     */
    private static final String DIRECTION_UP = "1";

    private static final String DIRECTION_DOWN = "2";

    private static final String SLOTID_VALUE_ALL = "ALL";

    /** 覆盖了父类的“aid”convert方法，需要特殊处理 */
    @Override
    protected boolean convertPartValue(final Part part, final RowParams rowparams) {
        Param slotParam = null;
        Param portParam = null;
        int slotId = 0;
        StringBuffer sbQuery = null;
        String tempStr = "";
        // 额外处理，构造出端口的Part的AID
        if (part.getName().equalsIgnoreCase("AID")) {
            slotParam = rowparams.getParam("slotid");
            portParam = rowparams.getParam("port");
            if (slotParam != null && portParam != null) {
                // 生成aid "CLNT-shelf-slot-portid"
                tempStr = slotParam.getValue();
                // This uses the same AID rule as the configuration bean: ALL is kept as text,
                // giving CLNT-ALL-<port>, and any other slotid must be an int that is turned into
                // shelf-slot text.
                if (!tempStr.equals(SLOTID_VALUE_ALL)) {
                    slotId = Integer.parseInt(tempStr);
                    tempStr = TETL1CommonUtil.slotIDNMToNEShelfIDSlotID(neid, slotId);
                }
                sbQuery = new StringBuffer();
                sbQuery.append(PREFIX_CLNT).append(tempStr);
                tempStr = portParam.getValue();
                sbQuery.append("-").append(tempStr);
                part.setValue(sbQuery.toString());
            } else {
                return false;
            }
        } else {
            return super.convertPartValue(part, rowparams);
        }
        return true;
    }
    /**
     * 根据AID翻译槽位、子架名、端口和单板名参数，其余交给父类处理
     */
    @Override
    public Param convertParamValue(final Param oldParam, final HashMap partmap) {
        Part part = null;
        String tempStr = null;
        String slotIdStr = "";
		int slotId=0;
		String boardname="";
		// Each branch below reads the AID part from partmap, and that part must be present or
		// part.getValue() throws a NullPointerException.
		if(oldParam.getName().equals("slotid")){
			part = (Part) partmap.get("AID");
			slotIdStr = String.valueOf(TETL1CommonUtil.getNMSlotStr(part.getValue(),neid));
			oldParam.setValue(slotIdStr);			
			return oldParam;
		}else if(oldParam.getName().equals("shelfname")){
			part = (Part) partmap.get("AID");
			int slotid = TETL1CommonUtil.getNMSlotStr(part.getValue(),neid);
			String showSlot = TEBoardUtil.getSubrackNameFromSlot(neid,slotid);
			oldParam.setValue(showSlot);
			return oldParam;
		}else if(oldParam.getName().equals("port")){
			part = (Part)partmap.get("AID");
			String[] aidSplit = TETL1CommonUtil.parseAID(part.getValue(),neid );
			// parseAID splits the AID into pieces; index 3 is taken as the port, while
			// handleMessage reads indexes 1 and 2 as shelf and slot.
			tempStr = aidSplit[3];
			oldParam.setValue(tempStr);		
			return oldParam;
		}else if(oldParam.getName().equals("boardname")){
			part = (Part)partmap.get("AID");
			TETL1CommonUtil.parseAID(part.getValue(),neid );
			slotId = TETL1CommonUtil.getNMSlotStr(part.getValue(),neid);
			// The board name comes from the configuration data for the NM slot, not from the
			// reply.
			boardname = TEConfigurationDataMgr.getInstance().getBoard(neid,slotId).getBoardName();
			oldParam.setValue(boardname);	
			return oldParam;
		}
        return super.convertParamValue(oldParam,partmap);
    }

    /**
     * 处理接口返回变量，将每行结果拆分为上行、下行两行
     */
    @Override
    public void handleMessage(final int neid, final ArrayList operationList, final SubFunc subfunc,
            final ArrayList filterErrorCodeList) {
        // 父类convert，取得信息
        outputData = super.convertToDatainterface(neid, subfunc, operationList, filterErrorCodeList);
        // Here neid is the method parameter, which shadows the inherited field; parseAID and
        // addRow below use the field instead.
        TEParseInverseMultifexingBoardTypeXML m_instance = TEParseInverseMultifexingBoardTypeXML.getInstance(neid);

        RowParams rowparams = null;
        RowParams tempRow = null;
        Param param = null;
        String pathStr = "";
        int boundpathnum = 0;
        RowErrors rowerrors = null;
        String errorCode = "";
        boolean rowHasError = false;
        BussinessParams bussiness = new BussinessParams();
        int len = outputData.getBussinessParams().getRowParamsCount();

        for (int i = 0; i < len; i++) {
            rowHasError = false;
            rowparams = outputData.getBussinessParams().getRowParams(i);
            int size = rowparams.getRowErrorsCount();
            for (int j = 0; j < size; j++) {
                rowerrors = rowparams.getRowErrors(j);
                errorCode = rowerrors.getErrorMessage().getErrorcode();

                // 不等于0，就算错误
                if (!errorCode.equals("0")) {
                    rowHasError = true;
                    break;
                }
            }
            // A row with any error code other than 0 is kept as returned, with no split and no
            // board lookup.
            if (rowHasError) {
                bussiness.addRowParams(rowparams);
                continue;
            }

    		param = rowparams.getParam("AID");
    		String[] aidSplit = TETL1CommonUtil.parseAID(param.getValue(),this.neid );
    		int shelfId = Integer.parseInt( aidSplit[ 1 ]  );
    		int slotId = Integer.parseInt( aidSplit[ 2 ]  );
    		// Shelf and slot are combined into one key as shelf * 65536 + slot, which is the key
    		// passed to getBoardType. For example, shelf 1 and slot 3 give 65539.
    		slotId = shelfId * 65536 + slotId;
    		
    		int boardType = mgr.getBoardType(neid,slotId);
    		// An unknown board type gives an empty service level, so the bound-path text then
    		// starts with the bare parenthesis.
    		String serviceLevel = m_instance.getServiceLevel(boardType);
    		
            // 取得上行、下行 边界通道
                param = rowparams.getParam("UPPATH");
                pathStr = param.getValue();
            // The UPPATH value is split into port entries, and their count becomes boundpathnum,
            // which decides whether addRow fills the row.
            Object[] portArr = TETL1CommonUtil.getPorts( pathStr ); 
            boundpathnum = portArr.length;
    
              //获取当前通道的信息
              StringBuffer boundpath = new StringBuffer("");
              boundpath.append(serviceLevel).append("(");
              // Entries are joined with commas inside parentheses after the service level, so
              // level L with entries 1 and 2 gives L(1,2).
              for(int j=0;j<boundpathnum;j++){
            	  boundpath.append(portArr[j]);
            	  if(j<boundpathnum-1)
            		  boundpath.append(",");
              }
              boundpath.append(")");
              tempRow = new RowParams();
            // The up row is added before the down row, so each split reply row becomes two
            // consecutive output rows.
            addRow(rowparams, tempRow, DIRECTION_UP, boundpathnum,boundpath.toString());
            bussiness.addRowParams(tempRow);
        
            param = rowparams.getParam("DOWNPATH");
            pathStr = param.getValue();
            portArr = TETL1CommonUtil.getPorts( pathStr ); 
            boundpathnum = portArr.length;
            
            //获取当前通道的信息
            boundpath = new StringBuffer("");
            boundpath.append(serviceLevel).append("(");
            for(int j=0;j<boundpathnum;j++){
          	  boundpath.append(portArr[j]);
          	  if(j<boundpathnum-1)
          		  boundpath.append(",");
            }
            boundpath.append(")");
            tempRow = new RowParams();
            addRow(rowparams, tempRow, DIRECTION_DOWN,  boundpathnum, boundpath.toString());
            bussiness.addRowParams(tempRow);
        }

        // Replacing the business params drops the converter's original list, so only the
        // pass-through rows and split rows remain.
        outputData.setBussinessParams(bussiness);
    }
    
    /**
     * Fills sinkRowParams from the source row. The source must carry slotid, shelfname, boardname,
     * boardtype, port, PST and SST, because each getParam result is dereferenced.
     */
    public void addRow(RowParams srcRowParams, RowParams sinkRowParams, String direction, int boundpathnum, String boundpath) {
        String pst = null;
        String sst = null;
        // A count of zero or less returns before any parameter is added.
        if (boundpathnum <= 0) { // 边界数目为0，单板不显示
            return;
        }
        // The NE id comes from the inherited neid field, not from the parameter of handleMessage.
        Param tempParam = new Param("neid", String.valueOf(neid));
        sinkRowParams.addParam(tempParam);
        tempParam = new Param("slotid", srcRowParams.getParam("slotid").getValue());
        sinkRowParams.addParam(tempParam);
        tempParam = new Param("shelfname", srcRowParams.getParam("shelfname").getValue());
        sinkRowParams.addParam(tempParam);
    
        tempParam = new Param("boardname", srcRowParams.getParam("boardname").getValue());
        sinkRowParams.addParam(tempParam);
    
        tempParam = new Param("boardtype", srcRowParams.getParam("boardtype").getValue());
        sinkRowParams.addParam(tempParam);
    
        tempParam = new Param("portname", PORTNAME_TSXL_151);
        sinkRowParams.addParam(tempParam);
    
        tempParam = new Param("port", srcRowParams.getParam("port").getValue());
        sinkRowParams.addParam(tempParam);
    
        // The port value is written twice, once as port and once as portid.
        tempParam = new Param("portid", srcRowParams.getParam("port").getValue());
        sinkRowParams.addParam(tempParam);
    
        pst = srcRowParams.getParam("PST").getValue();
        sst = srcRowParams.getParam("SST").getValue();
        // PST and SST are joined with a comma and a space, so A and B give "A, B".
        tempParam = new Param("PST", pst+ ", " +sst);
        sinkRowParams.addParam(tempParam);
        
        // The same bound-path text goes into both pathid and boundpath.
        tempParam = new Param("pathid", boundpath);
        sinkRowParams.addParam(tempParam);
    
        tempParam = new Param("direction", direction);
        sinkRowParams.addParam(tempParam);
    
        tempParam = new Param("boundpathnum", String.valueOf(boundpathnum));
        sinkRowParams.addParam(tempParam);
    
        tempParam = new Param("boundpath", boundpath);
        sinkRowParams.addParam(tempParam);
    }
}
