/*
 * Sends the queued line MSP creation commands to an NE and builds a localized text summary of the
 * requested protection group. sendMessage verifies the board, then sends the first operation batch
 * with transaction support enabled on the subfunc. It checks the NE result code and the fault
 * codes of the mapping and verification operations, and sends the second batch only when all of
 * them report success. On failure it trims operationList so the reported rows match what actually
 * ran. getDetailStr reads the first input row and a language-specific ini resource, and uses
 * getVC4Path and getBoardPortPathName to name the work and protection units.
 */
package com.huawei.nglct.nemgr.sdh.logicsys_u2kv1r3c00;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.neinterface.neadapter.TECommuNEMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nemgr.sdh.logicsys_v2r8c01.TECreateLineMspSuper;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.io.File;

public class TECreateLineMsp extends TECreateLineMspSuper {
    
    /**
     * Loaded on each getDetailStr call from the language-specific linemspres ini; it stays null
     * until that method has run.
     */
    private TEResourceUtil res = null;
    
    /**
     * protectionType value for which getDetailStr reads per-unit indexed params (slotid0, port0,
     * au4_0, ...) instead of a single slotid and port.
     */
    private static final String PROTECTION_TYPE_1BN = "1";



	/* (non-Javadoc)
	 * @see com.huawei.nglct.nemgr.sdh.logicsys_v2r8c01.TECreateLineMspSuper#sendMessage(int)
	 */
	public int sendMessage(int neid)
    {
        //先校验单板
        int retCode = verfifyboard();
        // A nonzero board verification code is returned before anything is sent.
        if(retCode!=0)
        {
            return retCode;
        }  
        
		// Operations are picked by position: the first adds the group, the last verifies it, and
		// index 2 is the mapping step, so the batch must hold at least three operations.
		Operation addPGOper = (Operation)firstOperationList.get(0);
        Operation verifyOper = (Operation)firstOperationList.get(firstOperationList.size()-1);

        Operation mapOper = (Operation)firstOperationList.get(2);
        
        // Transaction support is switched on only around this send and reset immediately
        // afterwards.
        subfunc.setTransSupport(true);
        
        OperationResult result = TECommuNEMgr.getInstance().sendCommand(neid,firstOperationList, 60,subfunc);
        
        subfunc.setTransSupport(false);
        
        // A null result leaves retCode at 0 from the board check, so processing goes on to read
        // the fault codes.
        if(null!=result)
        {
            retCode=result.retCode;
        }
        if(0 != retCode)
        {
            return retCode;
        }
        
        //如果协议化命令执行失败，则返回错误码
        if(!mapOper.getOutput(0).getFault(0).getCode().equals("0"))
        {
            return Integer.valueOf(mapOper.getOutput(0).getFault(0).getCode());
        }
        
        String errorCode = verifyOper.getOutput(0).getFault(0).getCode();
        // When verification fails, its fault code is copied onto the add-group operation, and the
        // whole first batch in operationList is replaced by that one operation, so the result
        // shows a single row carrying the verification error.
        if(!errorCode.equals("0"))
        {
        	addPGOper.getOutput(0).getFault(0).setCode(verifyOper.getOutput(0).getFault(0).getCode());
        	operationList.removeAll(firstOperationList);
        	operationList.add(addPGOper);
        }
        
		// The second batch goes out only when the first send returned a non-null, zero result and
		// verification passed. Otherwise the second batch is removed from operationList, so
		// operations that were never sent are not reported.
		if(null != result && 0 == result.retCode && errorCode.equals("0") ) {
			if(0 != secendOperationList.size())
			{
			    result = TENECommMgr.getInstance().sendCommand(neid, secendOperationList, 60);
			    
			    retCode = result.retCode;               
			    
                // On a nonzero code, every second-batch operation gets that code as its first
                // fault, so each row shows the failure.
                if(0!= retCode)
                {
                    int len = secendOperationList.size();
                    for(int i=0;i<len;i++)
                    {                    
                        ((Operation)secendOperationList.get(i)).getOutput(0).getFault(0).setCode(retCode+"");
                    }
                }
			}               
		} else {
		    operationList.removeAll(secendOperationList);
		}
		return retCode;
    }

    @Override
    public String getDetailStr(RowParams rowparams)
    {
    	
        //取得return ResOperInfo 返回页面国际化名称和值（中英文）字符串
        StringBuffer filePath = new StringBuffer();
        // Builds a relative path such as sdh/res/logicsys/linemspres_<language>.ini using the
        // platform separator.
        filePath.append("sdh").append(File.separator).append("res").append(
                File.separator).append("logicsys").append(File.separator)
                .append("linemspres").append("_").append(TESysManagerBean.getInstance().getlanguage()).append(
                ".ini");
        res = TEGetFilePath.getResource(neid, filePath);
        StringBuffer strBuf = new StringBuffer();
        // Only the first business row is read; a missing param named below makes
        // getParam(...).getValue() or parseInt fail.
        Param[] params = inputData.getBussinessParams().getRowParams(0).getParam();
        String protectionType = Datainterface.getParam(params, "protectionType")
                .getValue();
        String protocolType = Datainterface.getParam(params, "protocolType")
                .getValue();
        // workUnitNum drives both the indexed work-unit loop and the count that getVC4Path uses
        // for the au4 and Pau4 paths.
        int workUnitNum = Integer.parseInt(Datainterface.getParam(params, "workUnitNum").getValue());
        strBuf.append(res.getString("Line_MSP_ID")).append(
                Datainterface.getParam(params, "groupID").getValue()).append(",");
        // Resource keys are formed by appending the raw param value to a prefix; for example,
        // protectionType "1" looks up LINEMSP_PROTECTTYPE1.
        strBuf.append(res.getString("LINEMSP_PROTECTTYPE")).append(
                res.getString("LINEMSP_PROTECTTYPE" + protectionType))
                .append(",");
        strBuf.append(
                res.getString("SWITCH_MODE"
                        + Datainterface.getParam(params, "switchMode")
                                .getValue())).append(",");

        strBuf.append(
                res.getString("RECOVER_MODE"
                        + Datainterface.getParam(params, "revertiveMode")
                                .getValue())).append(",");

        strBuf.append(res.getString("RECOVER_TIME")).append(
                Datainterface.getParam(params, "revertiveTime").getValue())
                .append(",");

        strBuf.append(
                res.getString("SD_ENABLE"
                        + Datainterface.getParam(params, "sdEnable").getValue()))
                .append(",");

        strBuf.append(res.getString("PROTOCOL_TYPE" + protocolType)).append(",");

        // The presence of switchTag controls both the switch tag entry and the switchIndication
        // entry; the switchTag value reuses the SWITCH_MODE key prefix.
        if(Datainterface.getParam(params, "switchTag")!=null) {
            strBuf.append(
                    res.getString("SWITCH_MODE"
                            + Datainterface.getParam(params, "switchTag")
                                    .getValue())).append(",");

            strBuf.append(
                    res.getString("INDICATION"
                            + Datainterface.getParam(params, "switchIndication")
                                    .getValue())).append(",");
        }

        StringBuffer workUnit = new StringBuffer();
        // With two work units this yields "A;B;": each unit is named from slotid i, port i and an
        // optional au4_ i path and ends with a semicolon.
        if (protectionType.equals(PROTECTION_TYPE_1BN)) {
            for (int i = 0; i < workUnitNum; i++) {
                int slotid = Integer.parseInt(
                        Datainterface.getParam(params, "slotid" + i).getValue());
                int portid = Integer.parseInt(
                        Datainterface.getParam(params, "port" + i).getValue());
                String path = "";
                Param param = Datainterface.getParam(params, "au4_" + i);
                if(param!=null&&param.getValue()!=null&& !param.getValue().isEmpty()) {
                    path = param.getValue();
                }
                workUnit.append(getBoardPortPathName(neid, slotid, portid, path)).append(";");
            }
        }
        else {
            // Any other protection type has a single work unit from the unindexed slotid and port,
            // with its path gathered by getVC4Path.
            int wSlotid = Integer.parseInt(Datainterface.getParam(params,
                    "slotid").getValue());
        int wPort = Integer.parseInt(Datainterface.getParam(params, "port")
                .getValue());

            workUnit.append(getBoardPortPathName(neid, wSlotid, wPort, getVC4Path(params, "au4", workUnitNum)));
        }

        int pSlotid = Integer.parseInt(Datainterface.getParam(params,
                "Pslotid").getValue());
        int pPort = Integer.parseInt(Datainterface.getParam(params, "Pport")
                .getValue());
        String protectUnit = getBoardPortPathName(neid, pSlotid, pPort,getVC4Path(params, "Pau4", workUnitNum));

        // Every entry, including the last, ends with a comma.
        strBuf.append(res.getString("WORK_UNIT")).append("(").append(workUnit)
                .append(")").append(",");
        strBuf.append(res.getString("PROTECT_UNIT")).append("(").append(
                protectUnit).append(")").append(",");
        return strBuf.toString();
    }

    /**
     * With one unit, the unsuffixed param is returned as is. Otherwise the non-empty values of
     * name_0 through name_(n-1) are joined by commas; for example, au4_0="1", au4_1 missing and
     * au4_2="3" give "1,3". The result is empty when nothing is found or unitnum is 0.
     */
    private String getVC4Path(Param[] params, String name, int unitnum) {
        String result = "";
        if(unitnum == 1) {
            Param param = Datainterface.getParam(params, name);
            if(param!=null&&param.getValue()!=null&& !param.getValue().isEmpty()) {
                result = param.getValue();
            }
        }
        else {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < unitnum; i++) {
                Param param = Datainterface.getParam(params, name+"_"+i);
                if(param!=null&&param.getValue()!=null&& !param.getValue().isEmpty()) {
                    sb.append(param.getValue()).append(",");
                }
            }
            if(sb.length()>0) {
                result = sb.substring(0, sb.length()-1);
            }
        }
        return result;
    }

    private String getBoardPortPathName(int neid, int slotid, int portid, String pathname) {
        // The board type looked up from the slot is needed to resolve the port name; the result
        // reads "<shelf board>-<port>" plus ":path" when a path is given.
        int boardtype = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotid);
        //端口名
        String boardport = TEBoardUtil.getShelfBoardName(neid, slotid) +"-"+
                TEConfigurationDataMgr.getInstance().getPortName(neid, slotid, boardtype, portid);
        //端口AU-4/TUG-3链路名
        if(pathname!=null&& !pathname.isEmpty()) {
            boardport = boardport+":"+pathname;
        }
        return boardport;
    }

    @Override
    public int getOperResult(RowParams rowparams, RowParams errorRowParams) {
        // No row errors means success; otherwise the first row error's code is parsed as a decimal
        // integer and returned.
        if (errorRowParams.getRowErrorsCount() == 0) {
            return 0;
        }
        return Integer.parseInt(errorRowParams.getRowErrors(0).getErrorMessage().getErrorcode());
    }

}
