/*
 * Creates an XPIC radio link group on an NE and records it in the operation log. sendMessage first
 * sends the first two operations of the inherited operationList. Only when the first reports fault
 * code 0, and on RTN 600-like NEs the second as well, does it send a second batch. That batch
 * holds the remaining operations plus two NSCMD_CFG_SET_RADIO_LINKID operations for the horizontal
 * and vertical boards, filled from row 0 of inputData. Both batches lose their NSCMD_CFG_VERIFY
 * commands unless isRTN600 is true. writeLog loads the resource file that getOperaStr needs, and
 * handleMessage converts replies into outputData, then drops repeated error codes from its last
 * row.
 */
package com.huawei.nglct.nemgr.rtn.xpic;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nemgr.necommon.TEOperationLogUtility;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 *
 * 创建无线链路群
 *
 */
public class TEAddXPIC extends TENEExplorerBean {
    
    /**
     * Resolved once at class load, so the resource file name stays fixed to the language active at
     * that moment.
     */
    private static final String LANGUAGE = TESysManagerBean.getInstance().getlanguage();
    
    /**
     * BASE_PATH
     */
    private static final String BASE_PATH = "rtn" + File.separator + "res" + File.separator;

    /**
     * STRING_SOURCE
     */
    private static final String STRING_SOURCE = BASE_PATH + "xpic" + File.separator
        + "xpicres_" + LANGUAGE + ".ini";
    
    /**
     * Set by writeLog and read by getOperaStr; it stays null until writeLog has run.
     */
    private TEResourceUtil resourceUtil = null;
    

    /**
     * Sends the group creation commands, then the radio link ID commands for both polarizations.
     * 
     * @param neid int
     * @return int
     */
    @Override
    public int sendMessage(int neid) {
        int retCode = 0;
        ArrayList<Operation> firstOperationList = new ArrayList<Operation>();
        // operationList needs at least two entries, or subList(0, 2) throws
        // IndexOutOfBoundsException. Copying into a new list lets the verify filter remove entries
        // without altering operationList.
        firstOperationList.addAll(operationList.subList(0, 2));
        
        // 当网元不为rtn600时，过滤掉NSCMD_CFG_VERIFY命令
        if (!isRTN600(neid)) {
            filterVertifyCommand(firstOperationList);
        }
        
        // A null result leaves retCode at 0, so the method goes on to read the fault code of the
        // first operation.
        OperationResult result = TENECommMgr.getInstance().sendCommand(neid, firstOperationList, getTimeOut());
        if (null != result) {
            retCode = result.retCode;
        }
        if (0 != retCode) {
            return retCode;
        }
        Operation rtnoperation = (Operation) firstOperationList.get(0);
        Output output = rtnoperation.getOutput(0);
        // The first fault's code is parsed as an integer; a non-numeric code throws
        // NumberFormatException.
        int faultCode1 = Integer.parseInt((output.getFault(0)).getCode());
        if (faultCode1 == 0) {
        	// The second operation's fault is checked only on RTN 600-like NEs, where the verify
        	// command was kept. A nonzero code there is returned and the second batch is never
        	// sent.
        	if (isRTN600(neid)) {
        		rtnoperation = (Operation) firstOperationList.get(1);
        		output = rtnoperation.getOutput(0);
        		int faultCode2 = Integer.parseInt((output.getFault(0)).getCode());
        		if (faultCode2 != 0) {
        			return faultCode2;
        		}
        	}      	
            ArrayList<Operation> tmpOperationList = new ArrayList<Operation>();
            // Operations from index 2 onward come first in the second batch, so the two link ID
            // commands appended below are sent last.
            tmpOperationList.addAll(operationList.subList(2, operationList.size()));

            Operation operation1 = null;    //W32PORT_ATTR_RADIOLINKIDh
            Operation operation2 = null;    //W32PORT_ATTR_RADIOLINKIDv
            operation1 = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_SET_RADIO_LINKID");
            operation2 = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_SET_RADIO_LINKID");

            String hPolarBdid = inputData.getBussinessParams().getRowParams(0).getParam("hPolarBdid").getValue();
            // The port is fixed at "1" for both polarizations; only the slot and the link ID come
            // from the input row.
            String hPolarPortid = "1";
            String vPolarBdid = inputData.getBussinessParams().getRowParams(0).getParam("vPolarBdid").getValue();
            String vPolarPortid = "1";
            String W32PORT_ATTR_RADIOLINKIDh = inputData.getBussinessParams().getRowParams(0).getParam("W32PORT_ATTR_RADIOLINKIDh").getValue();
            operation1.getInput().getPart("slotid").setValue(hPolarBdid);
            operation1.getInput().getPart("port").setValue(hPolarPortid);
            operation1.getInput().getPart("W32PORT_ATTR_RADIOLINKID").setValue(W32PORT_ATTR_RADIOLINKIDh);

            String W32PORT_ATTR_RADIOLINKIDv = inputData.getBussinessParams().getRowParams(0).getParam("W32PORT_ATTR_RADIOLINKIDv").getValue();
            operation2.getInput().getPart("slotid").setValue(vPolarBdid);
            operation2.getInput().getPart("port").setValue(vPolarPortid);
            operation2.getInput().getPart("W32PORT_ATTR_RADIOLINKID").setValue(W32PORT_ATTR_RADIOLINKIDv);
            tmpOperationList.add(operation1);
            tmpOperationList.add(operation2);
            
            if (!isRTN600(neid)) {
                filterVertifyCommand(tmpOperationList);
            }

            // The return code of this second send becomes the method result; the fault codes
            // inside its operations are not examined here.
            result = TENECommMgr.getInstance().sendCommand(neid, tmpOperationList, getTimeOut());
            if (null != result) {
                retCode = result.retCode;
            }
        } else if (faultCode1 != 0) {
            retCode = faultCode1;
        }

        return retCode;
    }


    /**
     * Writes the operation log with the group creation details.
     * 
     * @param neid int
     * @param subfunc SubFunc
     * @param inputData Datainterface
     * @param user String
     * @param ipAddress String
     * @param outputData Datainterface
     */
    @Override
    public void writeLog(final int neid, final SubFunc subfunc, final Datainterface inputData, final String user, final String ipAddress,
        final Datainterface outputData) {
        // getOperaStr reads resourceUtil, so it has to be loaded here before the description is
        // built.
        resourceUtil = TEGetFilePath.getResource(neid, STRING_SOURCE);
        // The description is handed to the log utility through setOperaStr before writeAllLog is
        // called.
        TEOperationLogUtility.setOperaStr(getOperaStr());
        TEOperationLogUtility.writeAllLog(neid, subfunc, inputData, user, ipAddress, outputData);
    }


    /**
     * Builds the operation description from the input parameters.
     * 
     * @return String
     */
    private String getOperaStr() {
        String des = "";
        RowParams rowParams = null;
        rowParams = inputData.getBussinessParams().getRowParams(0);

        // Both slot IDs are parsed without an isValidParam check, so they must be present and
        // numeric, unlike the optional fields below.
        int hPolarBdid = Integer.parseInt(rowParams.getParam("hPolarBdid").getValue());
        int vPolarBdid = Integer.parseInt(rowParams.getParam("vPolarBdid").getValue());
        // The work mode is always written as the "workModeSeven" text. Each polarization then
        // shows its slot number, the "sep" text, the board type name and ";". For example, slot 3
        // gives "3", then the sep text, then that board's type name.
        des = resourceUtil.getString("workMode") + ":" +  resourceUtil.getString("workModeSeven") + ";" + resourceUtil.getString("pDH") + ":";
        des = des + String.valueOf(hPolarBdid) + resourceUtil.getString("sep") + getBoardName(hPolarBdid) + ";";
        des = des + resourceUtil.getString("pDV") + ":" +String.valueOf(vPolarBdid) + resourceUtil.getString("sep") + getBoardName(vPolarBdid) + ";";

        if (isValidParam(rowParams.getParam("transmitPower"))) {
            int transmitPower = Integer.parseInt(rowParams.getParam("transmitPower").getValue());
            // Integer division drops the fraction, so a power of 125 is logged as 12.
            des = des + resourceUtil.getString("transmitPower") + ";" + String.valueOf(transmitPower / 10) + ";";
        }
        if (isValidParam(rowParams.getParam("transmitFrequency"))) {
            long transmitFrequency = Long.parseLong(rowParams.getParam("transmitFrequency").getValue());
            // Long integer division by 1000, so 7425500 is logged as 7425.
            des = des + resourceUtil.getString("transmitFrequency") + ":" + String.valueOf(transmitFrequency / 1000) + ";";
        }
        if (isValidParam(rowParams.getParam("workStatus"))) {
            int workStatus = Integer.parseInt(rowParams.getParam("workStatus").getValue());
            // Work status values other than 0 and 1 add nothing to the description.
            if (0 == workStatus) {
                des = des + resourceUtil.getString("workStatus") + ":" + resourceUtil.getString("sleep") + ";";
            } else if (1 == workStatus) {
                des = des + resourceUtil.getString("workStatus") + ":" + resourceUtil.getString("shoot") + ";";
            }
        }
        if (isValidParam(rowParams.getParam("atpcEnableStatus"))) {
            int atpcEnableStatus = Integer.parseInt(rowParams.getParam("atpcEnableStatus").getValue());
            if (0 == atpcEnableStatus) {
                des = des + resourceUtil.getString("atpcEnableStatus") + ":" + resourceUtil.getString("disable") + ";"; 
            } else if (1 == atpcEnableStatus) {
                des = des + resourceUtil.getString("atpcEnableStatus") + ":" + resourceUtil.getString("enable") + ";";
            }
            // The adjustment and both thresholds are parsed only when ATPC is enabled, and then
            // without isValidParam, so they must be present and numeric.
            if (1 == atpcEnableStatus) {
                int atpcAdjustment = Integer.parseInt(rowParams.getParam("atpcAdjustment").getValue());
                // The thresholds are widened to double before the division, so -455 logs as -45.5,
                // while atpcAdjustment stays an int and 25 logs as 2.
                double atpcUpperThreshold = Integer.parseInt(rowParams.getParam("atpcUpperThreshold").getValue());
                double atpcLowerThreshold = Integer.parseInt(rowParams.getParam("atpcLowerThreshold").getValue());
                des = des + resourceUtil.getString("atpcAdjustment") + ":" + String.valueOf(atpcAdjustment / 10) + ";";
                des = des + resourceUtil.getString("atpcUpperThreshold") + ":" + String.valueOf(atpcUpperThreshold / 10) + ";";
                des = des + resourceUtil.getString("atpcLowerThreshold") + ":" + String.valueOf(atpcLowerThreshold / 10) + ";";
            }
        }
        return des;
    }


    /**
     * Returns the board type name in the given slot, or an empty string if there is no board.
     * 
     * @param slotid int
     * @return String
     */
    private String getBoardName(int slotid) {

        // The board is looked up for the inherited neid. An empty slot yields an empty name, so
        // the description still shows the slot number.
        TEBoard board = TEConfigurationDataMgr.getInstance().getBoard(this.neid, slotid);
        if (board == null) {
            return "";
        }
        int boardtype = board.getBoardType();
        String boardname = TEConfigurationDataMgr.getInstance().getBoardTypeName(neid, boardtype);
        return boardname;
    }

    /**
     * 
     * 错误代码信息过滤，过滤有重复错误码的信息错误项
     * 
     * @param output Datainterface
     */
    public void distinctErrorCodeItemFilter(Datainterface output) {
        int Paramscount = output.getBussinessParams().getRowParamsCount();
        // Only the last row is deduplicated. With zero rows the index would be -1, which
        // handleMessage avoids by checking the count first.
        RowParams rowParams = output.getBussinessParams().getRowParams()[Paramscount - 1];
        RowErrors[] rowErrors = rowParams.getRowErrors();
        int len = rowErrors.length;
        RowErrors tmp_rowerrors = null;
        RowErrors tmp_rowerrors_1 = null;
        // Keeps the first error of each code. For each position i, it walks the later positions
        // from the end back to i+1 and removes from rowParams any error whose code equals the code
        // at i, shrinking len for each removal. With codes A, B, A, the third entry is removed,
        // leaving A, B.
        for (int i = 0; i < len; i++) {
            tmp_rowerrors = rowErrors[i];
            for (int j = len - 1; j > i; j--) {
                tmp_rowerrors_1 = rowErrors[j];
                if (tmp_rowerrors.getErrorMessage().getErrorcode().equals(tmp_rowerrors_1.getErrorMessage().getErrorcode())) {
                    rowParams.removeRowErrors(rowErrors[j]);
                    len -= 1;
                }
            }

        }
    }

    /**
     * Removes the NSCMD_CFG_VERIFY commands from the list.
     * 
     * @param opers List<Operation>
     */
    private void filterVertifyCommand(List<Operation> opers) {
        Iterator<Operation> iter = opers.iterator();
        while (iter.hasNext()) {
            Operation oper = iter.next();
            // The name is compared ignoring case, and removal goes through the iterator, which
            // avoids ConcurrentModificationException.
            if ("NSCMD_CFG_VERIFY".equalsIgnoreCase(oper.getName())) {
                iter.remove();
            }
        }
    }
    
    /**
     * Checks whether the NE is handled like an RTN 600.
     * 
     * @param neid int
     * @return boolean
     */
    private boolean isRTN600(int neid) {
        boolean isrtn600 = false;
        TENE neObj = TENEListMgr.getInstance().getNE(neid);
        // NE types 60, 54 and 55, or an NE that the special attribute manager marks with the
        // packet-microwave hop attribute, count as RTN 600-like and keep their verify commands.
        int netype = neObj.getNEType();
        // 当是rtn600类网元或者为分组微波网元时，发送NSCMD_CFG_VERIFY命令
        if (60 == netype || 54 == netype || 55 == netype || TESpecialAttrMgr.getInstance().isNESupport(neid, 
            "TE_FUNC_RTN_CFG_HOPMGR", "TE_ATTR_RTN_HOPMGR_IS_PACKETMICROWAVE_NE")) {
            isrtn600 = true;
        }	
        return isrtn600;
    }
    /**
     * handleMessage
     * 
     * @param neid int
     * @param operationList ArrayList
     * @param subfunc SubFunc
     */
    @Override
    public void handleMessage(final int neid, final ArrayList operationList, final SubFunc subfunc) {

        // outputData is replaced by the converted replies before any filtering.
        this.outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList);
        // Filtering runs only when at least one row exists. Any exception it throws is logged, and
        // outputData is kept as far as it was filtered.
        if (outputData.getBussinessParams().getRowParamsCount() > 0) {
            try {
                distinctErrorCodeItemFilter(outputData);
            } catch (Exception e) {
                TELogFactory.getNormalLogger().error("handleMessage fail!", e);
            }
        }
    }

    /**
     * A parameter counts only when it exists and has a non-empty value, so blank optional fields
     * are left out of the description.
     */
    private boolean isValidParam(Param param) {
        return null != param && null != param.getValue() && !param.getValue().isEmpty();
    }

}
