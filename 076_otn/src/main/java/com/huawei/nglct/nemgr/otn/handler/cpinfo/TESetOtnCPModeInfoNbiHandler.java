/*
 * Handles a northbound request that sets OTN port configuration for one or more cards and reports
 * per-port failures in the response. executeTask first removes unknown work modes from lists with
 * more than one entry. Each entry then goes one of two ways. A non-zero cpMode is passed to
 * TESetCPModeInfoHandler.setCPMode. Otherwise setPathViewValue drops ports whose stored cPortMode
 * already matches, and setPortModeListCmd sends one command per remaining port in a single batch
 * and saves successful modes to the MO. FillCurValue2Asn turns failed ports into error entries and
 * an entry code, and the last non-zero entry code becomes aRsp.result.
 */
package com.huawei.nglct.nemgr.otn.handler.cpinfo;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.core.util.errorcode.Result;
import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoList;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_trans_inventory_port.QAsnOTNCPModeInfo;
import com.huawei.network.qasn.m_q_trans_inventory_port.QAsnPortWorkMode;
import com.huawei.network.qasn.m_q_trans_inventory_port.QAsnPortWorkModeList;
import com.huawei.network.qasn.m_q_trans_inventory_port.QAsnSetOTNCPModeInfoReq;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.nemgr.otn.TEOtnQLayerServiceCenter;
import com.huawei.nglct.nemgr.otn.core.simplemodel.TESimplePortModelUpdator;
import com.huawei.nglct.nemgr.otn.util.TEOtnPathValue;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.device.port.TEPortUtil;
import com.huawei.trans.basemoadapter.mo.TETransBoard;
import com.huawei.trans.basemoadapter.mo.TETransNE;
import com.huawei.trans.basemoadapter.mo.TETransPort;
import com.huawei.trans.basemoadapter.service.TETransMOServiceImpl;
import com.huawei.trans.common.util.TEAbstractTaskHandler;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 *
 * TESetOtnCPModeInfoNbiHandler
 * 北向接口入口
 *
 */
public class TESetOtnCPModeInfoNbiHandler extends TEAbstractTaskHandler<QAsnSetOTNCPModeInfoReq, QAsnErrInfoReturn>
{
    private static final Logger logger = LoggerFactory.getLogger(TESetOtnCPModeInfoNbiHandler.class);

    private static final int TIME_OUT = 30; // 超时

    /**
     * Entry code from FillCurValue2Asn when every port in the result list failed.
     */
    private static final int TE_ERR_OPERERROR_FAILED = 0x42008120;

    /**
     * Entry code from FillCurValue2Asn when some, but not all, ports in the result list failed.
     */
    private static final int TE_ERR_OPERERROR_PART_SUCCESS = 0x42008121;

    /**
     * Filled once by the static initializer below and only read by executeTask, which uses it to
     * filter lists holding more than one work mode.
     */
    private static Set<Integer> workModeValueList = new HashSet<Integer>();

    static
    {
        // 当前工作模式合法性检查
        workModeValueList.add(0x0000);

        workModeValueList.add(0x0100);
        workModeValueList.add(0x0101);
        workModeValueList.add(0x0102);
        workModeValueList.add(0x0103);

        workModeValueList.add(0x1000);
        workModeValueList.add(0x1100);
        workModeValueList.add(0x1101);

        workModeValueList.add(0xFFFF);

        workModeValueList.add(0x0001);
        workModeValueList.add(0x0104);
        workModeValueList.add(0x0105);
        workModeValueList.add(0x0200);
        workModeValueList.add(0x0A00);

        workModeValueList.add(0x0002);
        workModeValueList.add(0x0201);
        workModeValueList.add(0x0202);
        workModeValueList.add(0x0A01);

        workModeValueList.add(0xE001);
        workModeValueList.add(0xE002);
        workModeValueList.add(0xE003);
    }

    public TESetOtnCPModeInfoNbiHandler(int cmdcode)
    {
        super(cmdcode);
    }

    /**
     * Mutates the request in place by removing work modes and defaulting shelfID. It always
     * returns success, so failures reach the caller only through aRsp.result and aRsp.errList.
     */
    @Override
    protected Result<?> executeTask(QAsnSetOTNCPModeInfoReq aReq, QAsnErrInfoReturn aRsp, Task task)
    {
        // 列表中有多个工作模式时，剔除不在合法值集合中的工作模式
        QAsnOTNCPModeInfo qasnOTNCPModeInfo = new QAsnOTNCPModeInfo();
        QAsnPortWorkMode qasnPortWorkMode = new QAsnPortWorkMode();
        for (int i = 0; i < aReq.cpModeInfoList.size(); i++)
        {
            qasnOTNCPModeInfo = (QAsnOTNCPModeInfo)(aReq.cpModeInfoList.get(i));
            int workModeListCount = qasnOTNCPModeInfo.portWorkModeList.size();
            // A single-entry list is never filtered, so a lone unknown mode still goes to the
            // device. Example: [0x0100, 0x1234] becomes [0x0100], while [0x1234] stays as it is.
            if (workModeListCount > 1)
            {
                // Walking backwards keeps the indexes of entries not yet visited valid after
                // remove(j).
                for (int j = workModeListCount - 1; j >= 0; j--)
                {
                    qasnPortWorkMode = (QAsnPortWorkMode)(qasnOTNCPModeInfo.portWorkModeList.get(j));
                    if (!workModeValueList.contains(qasnPortWorkMode.workMode))
                    {
                        qasnOTNCPModeInfo.portWorkModeList.remove(j);
                    }
                }
            }
        }

        // 总的错误码
        int totalErrCode = 0;

        for (Object obj : aReq.cpModeInfoList)
        {
            QAsnOTNCPModeInfo cpModeInfo = (QAsnOTNCPModeInfo) obj;
            int neID = cpModeInfo.cpIndex.neID;
            // shelfID must be set before neToSlotIDNM receives it.
            if (null == cpModeInfo.cpIndex.shelfID)
            {
                // 默认为0
                cpModeInfo.cpIndex.shelfID = 0;
            }
            int slotID = TEBoardUtil.neToSlotIDNM(cpModeInfo.cpIndex.shelfID, cpModeInfo.cpIndex.slotID);

            // With a non-zero cpMode, portWorkModeList is ignored. An entry with cpMode 0 and an
            // empty list sends nothing and leaves totalErrCode unchanged.
            if (cpModeInfo.cpMode != 0)
            {
                // A non-zero code replaces totalErrCode, so aRsp.result holds the code of the
                // last entry that failed.
                int entryErrCode = TESetCPModeInfoHandler.setCPMode(cpModeInfo);
                totalErrCode = (0 != entryErrCode) ? entryErrCode : totalErrCode;
            }
            else if (0 != cpModeInfo.portWorkModeList.size())
            {
                QAsnPortWorkModeList modeList = cpModeInfo.portWorkModeList;
                List<TEOtnPathValue> valueList = Asn2ValEms(modeList);
                long startTime = System.currentTimeMillis();
                Result<List<TEOtnPathValue> > totalResult=  setPathViewValue(neID, slotID,valueList);
                long useTime = System.currentTimeMillis() - startTime;
                logger.info("TESetOtnCPModeInfoNbiHandler setPathViewValue used: " + useTime);
                // Failed ports of this entry are appended to aRsp.errList, which is shared by all
                // entries.
                int entryErrCode = FillCurValue2Asn(neID, slotID,totalResult,aRsp);
                totalErrCode = (0 != entryErrCode) ? entryErrCode : totalErrCode;
            }
        }
        aRsp.result = totalErrCode;
        return Result.SUCESS();
    }

    /**
     * FillCurValue2Asn:将设置失败的端口填入响应的错误列表，并返回错误码。
     * @param neID neID
     * @param slotID slotID
     * @param totalResult Set返回的结果
     * @param aRsp RSP
     * @return 0表示全部成功，否则为部分成功或全部失败的错误码
     */
    private int FillCurValue2Asn(int neID, int slotID,Result<List<TEOtnPathValue> > totalResult,QAsnErrInfoReturn aRsp)
    {
        // Splits the combined slot ID into the relative shelf and slot used in objID and in the
        // object name.
        int subrackid = TEBoardUtil.getRelativeShelfID(slotID);
        int smallSlotid = TEBoardUtil.bigSlotToSmall(slotID);
        int errCode = 0;
        int iErrCount = 0;

        // Created only when absent, so error entries from several request entries accumulate in
        // one list.
        if(null==aRsp.errList)
        {
            aRsp.errList = new QAsnErrInfoList();
        }
        // The result list holds only ports that were actually sent or marked failed; unchanged
        // ports skipped earlier are not counted. Example: with 3 ports and 2 failures the code is
        // PART_SUCCESS; with 3 failures the third one sets FAILED. A list with no failure,
        // including an empty one, gives 0.
        for(TEOtnPathValue pathRet : totalResult.getResultObj()) {
            if(0!= pathRet.getGenValue().getErrCode())
            {
                iErrCount++;
                errCode = TE_ERR_OPERERROR_PART_SUCCESS;
                if(iErrCount == totalResult.getResultObj().size())
                {
                    errCode = TE_ERR_OPERERROR_FAILED;
                }
                QAsnErrInfo pCur = new QAsnErrInfo();
                pCur.objID.add(neID);//objID NE 设备
                pCur.objID.add(subrackid);//objID 子框  相对子框
                pCur.objID.add(smallSlotid);//objID 槽位  相对槽位
                pCur.objID.add(pathRet.getPortID() + 0x30000);//objID Port

                pCur.errCode = pathRet.getGenValue().getErrCode();
                pCur.objName = constructObjName(neID,subrackid,smallSlotid,pathRet.getPortID()).getBytes();

                aRsp.errList.add(pCur);
            }
        }
        return errCode;
    }

    
    /**
     * Builds "device-slot-board-port(portName)". Each name falls back to an empty string when its
     * lookup fails or returns null. Example: NE "NE1", slot 3, board "B", port 5, port name "P"
     * gives "NE1-3-B-5(P)".
     */
    private String constructObjName(int neID,int subrackid,int smallSlotid,int portid)  {
        StringBuilder objName = new StringBuilder();
        TETransPort portIndex = new TETransPort(neID,subrackid, smallSlotid, 255, portid);
        Result<TETransPort> result = TEOtnQLayerServiceCenter.getTEMOService().getPortByNO(portIndex);
        String portName = "";
        if (result.isSucess() && result.getResultObj() !=null) 
        {
        	portName = result.getResultObj().getName();
        }
        String boardName = "";
        Result<TETransBoard> resultBoard = TEOtnQLayerServiceCenter.getTEMOService().getBoardBySlot(neID,subrackid,smallSlotid);
		if (resultBoard.isSucess() && resultBoard.getResultObj() != null) 
		{
			boardName = resultBoard.getResultObj().getName();
		}
        String devName = "";
        TETransNE ne=TEOtnQLayerServiceCenter.getTENEListIF().getNE(neID);
        if (ne != null)
        {
            devName = ne.getName();
        }
        objName.append(devName).append("-")
               .append(smallSlotid).append("-")
               .append(boardName).append("-")
               .append(portid).append("(")
        	   .append(portName).append(")");
        return objName.toString();
    }
	/**
	 * setPathViewValue
	 * 设置端口工作模式，跳过与MO中当前值相同的端口
	 * @param neID neid
	 * @param slotID slotid
	 * @param valueList 要设置的值
	 * @return 设置结果，包含各端口的错误码
	 */
	private Result<List<TEOtnPathValue>>  setPathViewValue(int neID,int slotID,List<TEOtnPathValue> valueList)
	{
		Result<List<TEOtnPathValue>> tmpResult= Result.SUCESS();
		int subrackid = TEBoardUtil.getRelativeShelfID(slotID);
		int smallSlotid = TEBoardUtil.bigSlotToSmall(slotID);
    	// If the board or its port list cannot be read, no command is sent, and each requested
    	// port carries the lookup error code.
    	Result<TETransBoard> board = TEOtnQLayerServiceCenter.getTEMOService().getBoardBySlot(neID, subrackid, smallSlotid);
    	// On lookup failure, every requested port is given the lookup error code before the list
    	// is returned. FillCurValue2Asn then reads those per-port error codes.
    	if(0 != board.getErrcode()){
    		tmpResult.setErrcode(board.getErrcode());
    		markPortsFailed(valueList, board.getErrcode());
    		tmpResult.setResultObj(valueList);
    		return tmpResult;
    	}
        Result<List<TETransPort>> portListResult =TETransMOServiceImpl.getInstance().getPortBySlot(board.getResultObj());        
    	if(0 != portListResult.getErrcode()){
    		tmpResult.setErrcode(portListResult.getErrcode());
    		markPortsFailed(valueList, portListResult.getErrcode());
    		tmpResult.setResultObj(valueList);
    		return tmpResult;
    	}
    	List<TEOtnPathValue>  setPathList = new ArrayList<TEOtnPathValue>();
    	// Maps port ID to the numeric cPortMode stored in the MO. Ports whose attribute is missing
    	// or unreadable are absent from the map and are therefore always sent. A non-numeric value
    	// makes Integer.parseInt throw NumberFormatException out of this method.
    	Map<Integer,Integer> valFilter = new HashMap<Integer,Integer>();
    	for (TETransPort transPort :  portListResult.getResultObj()) {
    	    Result<String> ret = transPort.getDynamicAttr("cPortMode");
            if (ret.isSucess() && ret.getResultObj() != null)
            {
                 valFilter.put(transPort.getPortid(), Integer.parseInt(ret.getResultObj()));
            }
        }    	
    	// Example: if the MO stores port 5 as 256, a request for port 5 with 256 is skipped and
    	// left out of the result, while a request for port 6 is sent.
    	for (TEOtnPathValue pathValue : valueList) {
    		Integer pathVal = valFilter.get(pathValue.getPortID());
			if( null != pathVal){
    			if(pathValue.getGenValue().getiValue() == pathVal){
    				continue;
    			}
    		}
			setPathList.add(pathValue);
    	}
    	Result<List<TEOtnPathValue>> setErrcode =setPortModeListCmd(neID,slotID,setPathList);
    	return setErrcode;
	}
	/**
	 * An empty list returns success with that same empty list and does not contact the NE.
	 * Otherwise all operations go out in one sendCommand call. If the batch call fails, every port
	 * gets the returned code.
	 */
	public static Result<List<TEOtnPathValue> > setPortModeListCmd(int neID,int slotID,List<TEOtnPathValue> setPathList){
	   if(setPathList.isEmpty()){
		   return Result.SUCESS(setPathList);
	   }
	   int subrackid = TEBoardUtil.getRelativeShelfID(slotID);
	   int smallSlotid = TEBoardUtil.bigSlotToSmall(slotID);
	   List<TEOtnPathValue> retList = new ArrayList<TEOtnPathValue> (setPathList.size());
	   Result<List<TEOtnPathValue>> iret = Result.SUCESS();
	   try {
	   ArrayList<Operation> operationList = new ArrayList<Operation>();
	   for	(TEOtnPathValue pathValue : setPathList) {
	         Operation operation = TECreateObjectFactory.getOperation(neID, "NSCMD_CFG_SET_PORTMODE");
	         Input input = operation.getInput();
	         // The response loop reads part 2 (port) and part 4 (portworkmodel) by position, so
	         // this order of setPartValue calls must be kept.
	         input.setPartValue("slotid", String.valueOf(slotID));
	         input.setPartValue("subCardId", String.valueOf(0xFF));
	         input.setPartValue("port", String.valueOf(TEPortUtil.getPortNo(pathValue.getPortID())));
	         input.setPartValue("path", String.valueOf(1));
	         input.setPartValue("portworkmodel", String.valueOf(pathValue.getGenValue().getiValue()));
	         // A clone is stored rather than the operation obtained from the factory.
	         operationList.add((Operation) operation.clone());
	     }
	   int result = TENECommMgr.getInstance().sendCommand(neID,operationList,TIME_OUT).retCode;
	   if (0 != result) {
	        markPortsFailed(setPathList, result);
	        iret.setResultObj(setPathList);
	        iret.setErrcode(result);
	        return iret;
	    }
	    iret.setErrcode(result);
	    List<TETransPort> portModeList = new ArrayList<TETransPort>();
	    // Each operation's own fault code, read from its first output, decides the result for that
	    // port.
	    for (Object obj : operationList) {
	    	Operation operation = (Operation)obj;
	        TEOtnPathValue aValue = new TEOtnPathValue();
	        Output output = operation.getOutput(0);	        
	        Input input = operation.getInput();  
	        int portID = Integer.valueOf(input.getPart(2).getValue());
	        int errCode = Integer.valueOf(output.getFault(0).getCode());
	        String strModel =  input.getPart(4).getValue();

	        if(0 == errCode){
	        	// A device success is confirmed only if the mode is also saved to the MO as
	        	// cPortMode. If saving fails, the port is reported with the save error code and
	        	// left out of the model rebuild.
	        	TETransPort port = new TETransPort(neID,subrackid,smallSlotid,0xFF,TEPortUtil.getPortNo(portID));
	        	Result<?> saveRet = port.setDynamicAttr("cPortMode", strModel);
			    if(saveRet.isSucess() && null != saveRet.getResultObj())
				{
					portModeList.add(port);
				}
				else{
					errCode = saveRet.getErrcode();
					logger.info("setPortModeListCmd：save cPortMode to MO fail");
				}
	        }
	        aValue.setPortID(portID);
	        aValue.getGenValue().setErrCode(errCode);
	        retList.add(aValue);
	    }
	    // The rebuild code overwrites iret's error code. FillCurValue2Asn reads only per-port
	    // codes, so this code does not reach the response.
	    if(!portModeList.isEmpty()){
			Result<?> ret = TESimplePortModelUpdator.getInstance().reBuildSimplePortLevelModel(portModeList);
			iret.setErrcode(ret.getErrcode());
	    }
	   }
	   catch (Exception e) {
	   			iret.setResultObj(setPathList);
				// Any exception gives error code 2. resultObj is then replaced below by retList,
				// to which the ports not handled before the exception are added with that code.
				iret.setErrcode(2);
				// Starting the subList at retList.size() avoids adding ports that were already put
				// into retList before the exception. If the exception happens while operations are
				// built, retList is empty and every port gets code 2.
				markPortsFailed(setPathList.subList(retList.size(), setPathList.size()), 2);
				retList.addAll(setPathList.subList(retList.size(), setPathList.size()));
	   			TELogFactory.getNormalLogger().error("[QAsnSetOTNCPModeInfoRsp] setPortMode fail!", e);
		}
	    iret.setResultObj(retList);
		return iret;
	}
	/**
	 * Keeps the request order and converts each portID with TEPortUtil.getPortNo before pairing it
	 * with its requested workMode.
	 */
	private List<TEOtnPathValue> Asn2ValEms(QAsnPortWorkModeList modeList){
		List<TEOtnPathValue> valList = new ArrayList<TEOtnPathValue>(modeList.size());    
	        for (Object obj : modeList) {
		        QAsnPortWorkMode portMode = (QAsnPortWorkMode) obj;
		        TEOtnPathValue val = new TEOtnPathValue(TEPortUtil.getPortNo(portMode.portID), portMode.workMode);
		        valList.add(val);
		    }
	        return valList;
	}
	/**
	 * Overwrites the error code of each element in place; an empty list leaves nothing changed.
	 */
	private static void markPortsFailed(List<TEOtnPathValue> pathList, int errCode)
	{
		for (TEOtnPathValue pathValue : pathList)
		{
			pathValue.getGenValue().setErrCode(errCode);
		}
	}
    
    
}
