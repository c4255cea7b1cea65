/*
 * Post-processes the replies to one NE's batch of protection queries before they are turned into
 * table rows. handleMessage walks the reply operations once. It collects group numbers from two
 * protection-pair queries, moves protection-unit fields under "p"-prefixed names, converts path
 * IDs and attaches board and port names to each output. If any group numbers were found, it clones
 * a second batch of per-group queries, sends them and appends them to the same list. Everything is
 * then converted into the inherited outputData, which addSubrackInfo enriches with subrack columns
 * before rows are filtered by status or error code.
 */
package com.huawei.nglct.nemgr.ngwdm.exc_v2r7c02;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nemgr.ngwdm.exc.TEWDMEXCUtil;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Definitions;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;
import java.util.List;

/**
 * SNC protection query bean.
 *
 */
public class TESNCQueryBean extends TENEExplorerBean
{

    /*
     * 
     * @see com.huawei.nglct.explorer.TENEExplorerBean#handleMessage(int, java.util.ArrayList, com.huawei.nglct.common.functions.SubFunc, java.util.ArrayList)
     */
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc, ArrayList filterArrayList)
    {
        // 第二次下发用的operationlist
        ArrayList  secondOperationList= new ArrayList();
        // 当前激活的共享保护组号
        List pgNoList = new ArrayList();
        // IP业务当前激活的共享保护组号
        List itgpgNoList = new ArrayList();
        // These holders are declared once and reused for every output of every operation, so each
        // branch must reassign the ones it reads before using them.
        Operation operation = null;
        Output output = null;
        Part part = null;
        Part part_sourceslot = null;
        Part part_sourceport = null;
        Part part_sourcepath = null;
        Part part_sourceServiceType = null;
        Part part_sinkslot = null;
        Part part_sinkport = null;
        Part part_sinkpath = null;
        Part part_southportslot = null;
        Part part_southport = null;
        TEBoard board_source = null;
        TEBoard board_sink = null;
        TEBoard board_southport = null;
        String portname = "";
        String boardname = "";
        String operName = "";
        // 业务最初源：-1：全部；1：IP业务；0：非IP业务同源；
        int serviceSource = -1;
        int len = operationList.size();
        for (int i = 0; i < len; i++)
        {
            operation = (Operation)operationList.get(i);
            operName = operation.getName();
            // Reset per operation; it is only read in the two protection-pair branches below.
            int protectType = -1;
            //找到这个当前激活的共享保护组号
            if(operName.equalsIgnoreCase("NSCMD_OPS_GET_WXCPS_PROTPAIR")){
                // Outputs are scanned from last to first, so group numbers land in pgNoList in
                // reverse reply order; outputs without a pgno value are skipped.
                for(int ii=operation.getOutputCount()-1;ii>=0;ii--){
                    output = operation.getOutput(ii);
                
                    part = Definitions.getParam(output.getPart(), "pgno");
                    
                    if(null != part && null!=part.getValue())
                    {
                        // Assumes any output carrying pgno also carries a numeric protectType.
                        // Only the values 3 and 4 keep the group number, which is stored as the
                        // raw string, and duplicates are not removed.
                        protectType = Integer.parseInt(Definitions.getParam(output.getPart(), "protectType").getValue());
                        if(protectType == 3 || protectType == 4){
                            pgNoList.add(part.getValue());
                        }
                    }
                }
            }
            //找到这个当前IP业务激活的共享保护组号
            if(operName.equalsIgnoreCase("NSCMD_OPS_GET_ITGWXCPS_PROTPAIR")){
                // Same scan as above, but the numbers go to itgpgNoList, which later drives the
                // OTN-level and south-port follow-up queries instead of the TCM and confirm-time
                // ones.
                for(int ii=operation.getOutputCount()-1;ii>=0;ii--){
                    output = operation.getOutput(ii);
                
                    part = Definitions.getParam(output.getPart(), "pgno");
                    
                    if(null != part && null!=part.getValue())
                    {
                        protectType = Integer.parseInt(Definitions.getParam(output.getPart(), "protectType").getValue());
                        if(protectType == 3 || protectType == 4){
                            itgpgNoList.add(part.getValue());
                        }
                    }
                }
            }
            // Both cross-connect parameter replies share one path; only serviceSource differs. For
            // example, an ITGSNCPS reply sets it to 1 and the SNCPS reply leaves it at 0, so -1 is
            // never written from here.
            if("NSCMD_OPS_GET_SNCPS_PROTPAIR_XCPARA".equalsIgnoreCase(operName)||"NSCMD_OPS_GET_ITGSNCPS_PROTPAIR_XCPARA".equalsIgnoreCase(operName)){
            	serviceSource = 0;
            	if("NSCMD_OPS_GET_ITGSNCPS_PROTPAIR_XCPARA".equalsIgnoreCase(operName)){
            		serviceSource = 1;
            	}
                // An output without a protectUnit value is left untouched and gets none of the
                // added parts, including serSource.
                for(int j=operation.getOutputCount()-1;j>=0;j--){
                    output = operation.getOutput(j);
                    part = Definitions.getParam(output.getPart(), "protectUnit");
                    
                    if(null != part && null!=part.getValue())
                    {
                        // protectUnit 1 marks the protection-unit output. Its slot, port, path and
                        // service-type parts are renamed with a "p" prefix so they fill separate
                        // columns from the working unit's plain-named ones. Slot and port numbers
                        // are parsed before the rename, and every one of these parts must exist
                        // with a numeric value.
                        if(Integer.parseInt(part.getValue()) == 1){
                            part_sourceslot = Definitions.getParam(output.getPart(), "sourceSlot");
                            int sourceSlot = Integer.parseInt(part_sourceslot.getValue());
                            part_sinkslot = Definitions.getParam(output.getPart(), "sinkSlot");
                            int sinkSlot = Integer.parseInt(part_sinkslot.getValue());
                            part_sourceslot.setName("pSourceSlot");
                            part_sinkslot.setName("pSinkSlot");
                            part_sourceport = Definitions.getParam(output.getPart(), "sourcePort");
                            int sourcePort = Integer.parseInt(part_sourceport.getValue());
                            part_sinkport = Definitions.getParam(output.getPart(), "sinkPort");
                            int sinkPort = Integer.parseInt(part_sinkport.getValue());
                            part_sourceport.setName("pSourcePort");
                            part_sinkport.setName("pSinkPort");
                            part_sourcepath = Definitions.getParam(output.getPart(), "sourcePath");
                            part_sinkpath = Definitions.getParam(output.getPart(), "sinkPath");
                           
                            part_sourcepath.setName("pSourcePath");
                            int neSourcePath = Integer.parseInt(part_sourcepath.getValue());
                            // The raw path from the NE is passed through convertPathIDNe2NM
                            // together with its slot and port, and the result overwrites the same
                            // part. The row therefore never holds the NE's original path value.
                            int sourcePath = TEWDMEXCUtil.convertPathIDNe2NM(neid, sourceSlot, sourcePort, neSourcePath);
                            part_sourcepath.setValue(String.valueOf(sourcePath));
                            part_sinkpath.setName("pSinkPath");
                            int neSinkPath = Integer.parseInt(part_sinkpath.getValue());
                            int sinkPath = TEWDMEXCUtil.convertPathIDNe2NM(neid, sinkSlot, sinkPort, neSinkPath);
                            part_sinkpath.setValue(String.valueOf(sinkPath));
                            
                            part_sourceServiceType = Definitions.getParam(output.getPart(), "serviceType");
                            part_sourceServiceType.setName("pServiceType");
                            // The "0" default for oduflexslot is added only on protection-unit
                            // outputs; working-unit outputs keep whatever the NE returned.
                            if(output.getPart("oduflexslot")==null){
                                part = new Part();
                                part.setName("oduflexslot");
                                part.setValue("0");
                                output.addPart(part);
                            }
                            // Boards come from the cached configuration data. When a slot has no
                            // board, the board and port-name parts are not added at all, so those
                            // columns are absent rather than empty.
                            board_source = TEConfigurationDataMgr.getInstance().getBoard(neid,Integer.parseInt(part_sourceslot.getValue()));
                            board_sink = TEConfigurationDataMgr.getInstance().getBoard(neid, Integer.parseInt(part_sinkslot.getValue()));
                            
                            if(null != board_source)
                            {
                                boardname = board_source.getBoardName();
                                part = new Part();
                                part.setName("pSourceBoard");
                                part.setValue(boardname);
                                output.addPart(part);
                                // The port name is resolved from the board's own slot ID and type
                                // plus the port number still held in the renamed pSourcePort part.
                                portname = TEConfigurationDataMgr.getInstance().getPortName(neid,board_source.getSlotID(),board_source.getBoardType(),Integer.parseInt(part_sourceport.getValue()));
                                part = new Part();
                                part.setName("pSourcePortName");
                                part.setValue(portname);
                                output.addPart(part);
                            }
                            if(null != board_sink)
                            {
                                boardname = board_sink.getBoardName();
                                part = new Part();
                                part.setName("pSinkBoard");
                                part.setValue(boardname);
                                output.addPart(part);
                                portname = TEConfigurationDataMgr.getInstance().getPortName(neid,board_sink.getSlotID(),board_sink.getBoardType(),Integer.parseInt(part_sinkport.getValue()));
                                part = new Part();
                                part.setName("pSinkPortName");
                                part.setValue(portname);
                                output.addPart(part);
                            }
                        }else{
                            // Working-unit output: the same path conversion and name lookup run,
                            // but the parts keep their plain names, and the added parts are
                            // sourceBoard/sinkBoard and sourcePortName/sinkPortName.
                            part_sourceslot = Definitions.getParam(output.getPart(), "sourceSlot");
                            part_sinkslot = Definitions.getParam(output.getPart(), "sinkSlot");
                            part_sourceport = Definitions.getParam(output.getPart(), "sourcePort");
                            part_sinkport = Definitions.getParam(output.getPart(), "sinkPort");
                            board_source = TEConfigurationDataMgr.getInstance().getBoard(neid,Integer.parseInt(part_sourceslot.getValue()));
                            board_sink = TEConfigurationDataMgr.getInstance().getBoard(neid, Integer.parseInt(part_sinkslot.getValue()));
                            part_sourcepath = Definitions.getParam(output.getPart(), "sourcePath");
                            part_sinkpath = Definitions.getParam(output.getPart(), "sinkPath");
                            int neSourcePath = Integer.parseInt(part_sourcepath.getValue());
                            int sourcePath = TEWDMEXCUtil.convertPathIDNe2NM(neid, Integer.parseInt(part_sourceslot.getValue()),Integer.parseInt(part_sourceport.getValue()), neSourcePath);
                            part_sourcepath.setValue(String.valueOf(sourcePath));
                            int neSinkPath = Integer.parseInt(part_sinkpath.getValue());
                            int sinkPath = TEWDMEXCUtil.convertPathIDNe2NM(neid, Integer.parseInt(part_sinkslot.getValue()),Integer.parseInt(part_sinkport.getValue()), neSinkPath);
                            part_sinkpath.setValue(String.valueOf(sinkPath));
                            if(null != board_source)
                            {
                                boardname = board_source.getBoardName();
                                part = new Part();
                                part.setName("sourceBoard");
                                part.setValue(boardname);
                                output.addPart(part);
                                portname = TEConfigurationDataMgr.getInstance().getPortName(neid,board_source.getSlotID(), board_source.getBoardType(),Integer.parseInt(part_sourceport.getValue()));
                                part = new Part();
                                part.setName("sourcePortName");
                                part.setValue(portname);
                                output.addPart(part);
                                
                            }
                            
                            if(null != board_sink)
                            {
                                boardname = board_sink.getBoardName();
                                part = new Part();
                                part.setName("sinkBoard");
                                part.setValue(boardname);
                                output.addPart(part);
                                portname = TEConfigurationDataMgr.getInstance().getPortName(neid,board_sink.getSlotID(), board_sink.getBoardType(),Integer.parseInt(part_sinkport.getValue()));
                                part = new Part();
                                part.setName("sinkPortName");
                                part.setValue(portname);
                                output.addPart(part);
                            }                          
                        }
                        // Both unit kinds pass through here. A missing oduflexsevrate becomes "-".
                        // A present one is hex text converted to decimal, e.g. "1A" becomes "26"
                        // and "0" becomes "-". Text that is not valid hex makes Long.decode throw,
                        // and nothing in this method catches that.
                        if(output.getPart("oduflexsevrate")==null){
                            //当取不到这个值时赋一个为初始值
                            part = new Part();
                            part.setName("oduflexsevrate");
                            part.setValue("-");
                            output.addPart(part);
                        }else{
                            //当odusevrate为0时，赋值为“-”
                            String hexvalue = output.getPart("oduflexsevrate").getValue();
                            if (hexvalue != null)
                            {
                                long value = Long.decode("0x" + hexvalue).longValue();
                                if (0 != value)
                                {
                                    output.getPart("oduflexsevrate").setValue(String.valueOf(value));
                                }
                                else
                                {
                                    output.getPart("oduflexsevrate").setValue("-");
                                }
                            }
                        }
                        //添加业务最初源：-1：全部；1：IP业务；0：非IP业务同源；
                        part = new Part();
                        // Every output with a protectUnit gets serSource, so rows from the IP and
                        // non-IP cross-connect replies can be told apart after conversion.
                        part.setName("serSource");
                        part.setValue(String.valueOf(serviceSource));
                        output.addPart(part);
                    }
                }
            
            }
          //面板新添: slave flow time
            if("NSCMD_CFG_GET_SNCPS_DELAYTIME".equalsIgnoreCase(operName)){
            	// Only the protection-unit output's delayTime is renamed to pDelayTime; that
            	// output must carry a delayTime part, and working-unit outputs keep the plain
            	// name.
            	for(int j=operation.getOutputCount()-1;j>=0;j--){
            		output = operation.getOutput(j);
            		part = Definitions.getParam(output.getPart(), "protectUnit");
            		if(null != part && null!=part.getValue())
            		{
            			if(Integer.parseInt(part.getValue()) == 1)
            			{
            				part = Definitions.getParam(output.getPart(), "delayTime");
            				part.setName("pDelayTime");
            			}
            		}
            	}
            }
            // 共享接口保护组单盘保护查询，汇聚板光口的槽位号和端口号
            if("NSCMD_MSSNCP_GET_SOUTHPORTOFDBPS".equalsIgnoreCase(operName)){
                // A slot of "0" or a missing slot adds no board name. The port name additionally
                // needs a board, taken from board_southport, which is only reassigned when a
                // non-zero slot is present.
                for(int j=operation.getOutputCount()-1;j>=0;j--){
                    output = operation.getOutput(j);
                    part_southportslot = Definitions.getParam(output.getPart(), "southPortSlot");
                    if(null != part_southportslot && null != part_southportslot.getValue() && !"0".equals(part_southportslot.getValue()))
                    {
                        board_southport = TEConfigurationDataMgr.getInstance().getBoard(neid,Integer.parseInt(part_southportslot.getValue()));
                        if(board_southport != null){                        
                            boardname = board_southport.getBoardName();
                            part = new Part();
                            part.setName("southPortBoard");
                            part.setValue(boardname);
                            output.addPart(part);
                        }
                    }
                    part_southport = Definitions.getParam(output.getPart(), "southPort");
                    if(null != part_southport && null != part_southport.getValue() && !"0".equals(part_southport.getValue()) && board_southport!=null)
                    {                  
                        portname = TEConfigurationDataMgr.getInstance().getPortName(neid,board_southport.getSlotID(),board_southport.getBoardType(),Integer.parseInt(part_southport.getValue()));
                        part = new Part();
                        part.setName("southPortName");
                        part.setValue(portname);
                        output.addPart(part);                   
                    }
                }
            }
        }
    	// The second round runs only if some group was collected. Each query template is created
    	// once, its pgno input is overwritten, and a clone is stored, so every list entry carries
    	// its own group number. For example, pgNoList ["5","7"] yields two TCMLEVEL and two
    	// CONFIRMTIME clones.
    	if(!pgNoList.isEmpty()||!itgpgNoList.isEmpty()){
        	//第二次下发
            try {
                operation = TECreateObjectFactory.getOperation(neid, "NSCMD_OPS_GET_SNCPS_TCMLEVEL");
                int n = pgNoList.size();
                for(int m=0;m<n;m++){
                	// 设置第二次查询的入参：共享保护组号
                	operation.getInput().getPart("pgno").setValue((String)pgNoList.get(m));
                    secondOperationList.add(operation.clone());
                }
                
                // 设置第二次查询的入参：共享保护组号，确认时间
                operation = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GET_SNCPS_CONFIRMTIME");
                int n1 = pgNoList.size();
                for(int m=0;m<n1;m++){
                    // 设置第二次查询的入参：共享保护组号
                    operation.getInput().getPart("pgno").setValue((String)pgNoList.get(m));
                    secondOperationList.add(operation.clone());
                }
               //查询IP业务的OTN等级的操作
                operation = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GET_ITGSNCPS_OTNLEVEL");
                int nn = itgpgNoList.size();
                for(int mm=0;mm<nn;mm++){
                    // 设置第二次查询的入参：共享保护组号
                    operation.getInput().getPart("pgno").setValue((String)itgpgNoList.get(mm));
                    secondOperationList.add(operation.clone());
                }
                // 共享接口保护组单盘保护模式
               operation = TECreateObjectFactory.getOperation(neid, "NSCMD_MSSNCP_GET_SOUTHPORTOFDBPS");
                int nn1 = itgpgNoList.size();
                for(int mm=0;mm<nn1;mm++){
                    // 设置第二次查询的入参：共享保护组号
                    operation.getInput().getPart("pgno").setValue((String)itgpgNoList.get(mm));
                    secondOperationList.add(operation.clone());
                }                
                // The clones are passed to sendMessage and then appended to operationList, so the
                // conversion below sees first-round and second-round operations together in one
                // list.
                sendMessage(neid, secondOperationList);
                operationList.addAll(secondOperationList);
            } catch (Exception e) {
                TELogFactory.getNormalLogger().error("getOperation fail!", e);
                return;
            }
    	}
        // filterArrayList is passed straight through to the converter, which produces outputData,
        // including its overall error code.
        outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList, filterArrayList);
        // Runs before the error check below; it returns at once unless the overall error code is
        // "0".
        addSubrackInfo();
      
        // On a non-"0" code, the first row whose first row error is 37926 promotes that message to
        // the overall error. All of that row's errors are then removed and the method returns;
        // other error codes are left as the converter set them.
        if(!outputData.getErrorMessage().getErrorcode().equals("0"))
        {
            BussinessParams bussinessParams = outputData.getBussinessParams();
            RowParams[] rowParams = bussinessParams.getRowParams();
            RowParams rowparam = null;
            RowErrors rowErrors = null;
            int len1 = rowParams.length;
            for (int i = 0; i < len1; i++)
            {
                rowparam = rowParams[i];
                
                if (0 != rowparam.getRowErrorsCount())
                {
                    rowErrors = rowparam.getRowErrors(0);
                    if(rowErrors.getErrorMessage().getErrorcode().equals("37926"))
                    {
                       outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(Integer.parseInt("37926")));
                       // Errors are removed from the highest index down, so each removal leaves
                       // the indices still to be visited unchanged.
                       for(int j = rowparam.getRowErrorsCount() - 1; j >= 0; j--){
                            rowparam.removeRowErrors(rowparam.getRowErrors(j));
                       }
                       
                       return;
                    }
                }
            }
        }
        else
        {
            //将正在增加或者正在删除的交叉存储
            for(int k=outputData.getBussinessParams().getRowParamsCount()-1;k>=0;k--)
            {
                //如果连接状态为正在增加或者正在删除
                if(isAddingOrDeleting(Integer.parseInt(outputData.getBussinessParams().getRowParams(k).getParam("protectStatus").getValue())))
                {
                    // Any row whose status is not 3 is dropped here, because isAddingOrDeleting
                    // returns true for every other value.
                    outputData.getBussinessParams().removeRowParams(k);
                }
            }
        }
        
   
    }
    

    /**
     * add Subrack Info
     */
    protected void addSubrackInfo()
    {
        // Only a fully successful conversion gets subrack columns; error results are returned
        // unchanged.
        if(!outputData.getErrorMessage().getErrorcode().equals("0"))
        {
            return;
        }
        //获得businesparams业务参数
        BussinessParams bussinessParams = outputData.getBussinessParams();
        RowParams rowparam = null;
        // The loop runs backwards because rows are removed in place. A row with an empty
        // sourceSlot is discarded; any other row must hold numeric sourceSlot, sinkSlot,
        // pSourceSlot and pSinkSlot, so the working and protection values have to end up in the
        // same row.
        for(int i=bussinessParams.getRowParamsCount()-1;i>=0;i--)
        {
            rowparam =  bussinessParams.getRowParams(i);
            
            if(rowparam.getParam("sourceSlot").getValue().equals(""))
            {
                bussinessParams.removeRowParams(i);
            }
            else
            {
                //源槽位号
                int srcSlot = Integer.parseInt(rowparam.getParam("sourceSlot").getValue());
                //宿槽位号
                int snkSlot = Integer.parseInt(rowparam.getParam("sinkSlot").getValue());
                // 添加支持保护类型的显示，如果显示源、宿光口，就添加保护单元的源、宿光口和源、宿槽位的显示
                //保护单元的源槽位号
                int psrcSlot = Integer.parseInt(rowparam.getParam("pSourceSlot").getValue());
                //保护单元的宿槽位号
                int psnkSlot = Integer.parseInt(rowparam.getParam("pSinkSlot").getValue());
            	
                //源ID
                rowparam.addParam("srcSubrackid" , String.valueOf(TEBoardUtil
                         .getSubrackIDFromSlot(neid, srcSlot)));
                //源名称
                rowparam.addParam("srcSubrackname" , TEBoardUtil
                         .getSubrackNameFromSlot(neid, srcSlot));
                // Each slot number is mapped through TEBoardUtil to three columns: subrack ID,
                // subrack name and the slot ID to show. The same triple is built for sink,
                // protection source and protection sink with the matching prefixes.
                rowparam.addParam("srcShowslotid" , String.valueOf(TEBoardUtil.getSlotIDFromSlot(neid, srcSlot)));
                
                //宿ID
                rowparam.addParam("snkSubrackid" , String.valueOf(TEBoardUtil
                         .getSubrackIDFromSlot(neid, snkSlot)));
                //宿名称
                rowparam.addParam("snkSubrackname" , TEBoardUtil
                         .getSubrackNameFromSlot(neid, snkSlot));
                rowparam.addParam("snkShowslotid" , String.valueOf(TEBoardUtil.getSlotIDFromSlot(neid, snkSlot)));
                
                //保护单元的源ID
                rowparam.addParam("psrcSubrackid" , String.valueOf(TEBoardUtil
                         .getSubrackIDFromSlot(neid, psrcSlot)));
                //保护单元的源名称
                rowparam.addParam("psrcSubrackname" , TEBoardUtil
                         .getSubrackNameFromSlot(neid, psrcSlot));
                rowparam.addParam("psrcShowslotid" , String.valueOf(TEBoardUtil.getSlotIDFromSlot(neid, psrcSlot)));
                
                //保护单元的宿ID
                rowparam.addParam("psnkSubrackid" , String.valueOf(TEBoardUtil
                         .getSubrackIDFromSlot(neid, psnkSlot)));
                //保护单元的宿名称
                rowparam.addParam("psnkSubrackname" , TEBoardUtil
                         .getSubrackNameFromSlot(neid, psnkSlot));
                rowparam.addParam("psnkShowslotid" , String.valueOf(TEBoardUtil.getSlotIDFromSlot(neid, psnkSlot)));

                // South-port columns are added only when that parameter exists and is non-empty,
                // so rows without it keep fewer columns.
                if(rowparam.getParam("southPortSlot")!=null && !rowparam.getParam("southPortSlot").getValue().isEmpty()){
                	//汇聚板光口槽位号
                    int spSlot = Integer.parseInt(rowparam.getParam("southPortSlot").getValue());                    
                    //汇聚板光口槽位
                    rowparam.addParam("spSubrackid" , String
                           .valueOf(TEBoardUtil.getSubrackIDFromSlot(neid, spSlot)));
                    //名字
                    rowparam.addParam("spSubrackname" , TEBoardUtil
                           .getSubrackNameFromSlot(neid, spSlot));
                    rowparam.addParam("spShowslotid" , String.valueOf(TEBoardUtil.getSlotIDFromSlot(neid, spSlot)));
                }
            }
        }
    }

	 /**
     * 判断连接状态
     * 
     * @param connectStatus 连接状态
     * @return 如果拆除或者建立状态，返回true，否则返回false
     */
    public boolean isAddingOrDeleting(int connectStatus)
    {
        // Only status 3 returns false. Any other value, including negatives, returns true, so
        // after a successful query only rows with status 3 remain.
        if(connectStatus==3)
        {
            return false;
        }
       
        return true;
        
    }

    /*
     * 
     * @see com.huawei.nglct.explorer.TENEExplorerBean#getFilterErrorCodeList()
     */
    @Override
    public ArrayList getFilterErrorCodeList()
    {
    	// A fresh list of boxed Integer codes is built on each call. 39326 is added twice, so the
    	// list has seven entries for six distinct codes.
    	ArrayList filterArrayList = new ArrayList();

    	filterArrayList.add(39298);
    	filterArrayList.add(38662);
    	filterArrayList.add(39326);
    	filterArrayList.add(39815);
    	filterArrayList.add(39326);
    	filterArrayList.add(37898);
    	filterArrayList.add(39297);
        return filterArrayList;
    }

    /*
     * 
     * @see com.huawei.nglct.explorer.TENEExplorerBean#getDetailStr(com.huawei.nglct.common.datainterface.RowParams)
     */
    @Override
    public String getDetailStr(RowParams rowparams)
    {
        // The row argument is not used; the text comes from the overall error code, which must be
        // numeric or parseInt throws.
        int errorCode = Integer.parseInt(outputData.getErrorMessage().getErrorcode());             
        return TEErrorResourceUtil.getErrCodeResWithDot(errorCode);
    }
}
