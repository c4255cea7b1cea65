/*
 * Adds service type and PW protection details to the ATM service rows produced by the base query.
 * After the inherited handling succeeds, every APS group and protect pair on the element is read
 * once. Each row then gets its atmType from a VNNI query and its NNI-side PW index from a service
 * port query. When that PW is the work PW of a protection entry, the row also gets the entry's APS
 * id, protect PW and type. Finally the rows are passed to the ATM ID cache, and all queries use
 * the inherited neid field.
 */
package com.huawei.nglct.nemgr.ip.ptn.atm_u2kv1r3c00;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nemgr.ip.ptn.atm.TEATMIDUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class TEQueryATMServiceBean extends TENEExplorerBean {

    /**
     * atmType values: 1 for a service with no VNNI, 2 for one with a VNNI. NNI is compared against
     * porttype instead, so sharing the value 1 with UNIUNI links nothing.
     */
    private static final int UNIUNI = 1;

    private static final int UNIsNNI = 2;

    private static final int NNI = 1;

    /**
     * Written as pwIndex when a row has no NNI PW or when its port query output is faulted.
     */
    private static final int PWINDEX_INVALID = 0;

    /**
     * protecttype codes: 0 for no protection, 1 for an APS group, 2 for a protect pair.
     */
    private static final int NO_PROTECT = 0;

    private static final int PW_APS = 1;

    private static final int PROTECT_PAIRS = 2;

    public static final String NSCMD_ETHN_PWAPS_GET_APSPG = "NSCMD_ETHN_PWAPS_GET_APSPG";

    public static final String NSCMD_ETHN_PWAPS_GET_APSPAIR = "NSCMD_ETHN_PWAPS_GET_APSPAIR";

    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc, ArrayList filterErrorCodeList) {
        super.handleMessage(neid, operationList, subfunc, filterErrorCodeList);

        String errorCode = (outputData.getErrorMessage()).getErrorcode();

        // Nothing is added when the base query failed, and its error message is kept.
        if (Integer.parseInt(errorCode) != 0) {
            return;
        }

        RowParams[] rowParamses = outputData.getBussinessParams().getRowParams();

        // Read once for all rows. If the list is empty, each row with a PW gets protecttype 0
        // without a search.
        List apsList = queryAllAPS();

        // Walks the rows from last to first and skips null or empty rows. A failed per-row query
        // overwrites the error message in outputData, but the loop still goes on to the remaining
        // rows.
        for (int i = rowParamses.length - 1; i >= 0; i--) {
            RowParams rowParams = rowParamses[i];
            if (null == rowParams || 0 == rowParams.getParamCount()) {
                continue;
            }
            String atmIndex = (rowParams.getParam("atmIndex")).getValue();
            // Must run before queryServiceInfo, which reads the atmType set here.
            queryServiceType(atmIndex, rowParams);
            String pwIndex = queryServiceInfo(atmIndex, rowParams);
            if (pwIndex != null) {
                if (!apsList.isEmpty())
                {//如果存在PW保护，则查询该PW的保护信息
                    queryPWIndex(atmIndex, pwIndex, rowParams, apsList);
                }
                else{
                    rowParams.addParam(new Param("pwIndex", pwIndex));
                    rowParams.addParam(new Param("protecttype", String.valueOf(NO_PROTECT)));
                }
            }
        }

        // 更新缓存
        TEATMIDUtil.refreshATMIDCache(neid, rowParamses);

    }



    /**
     * Sends the APS group read and the protect pair read in one batch. If the batch result is
     * non-zero, an empty list is returned. Otherwise the outputs of each command are converted in
     * order, and that command's loop stops at the first output whose fault code is not 0. Groups
     * come before pairs in the list, and that order decides which entry matches first in
     * queryPWIndex.
     */
    private List queryAllAPS() {
        List operList = new ArrayList();

        Operation apspgOper = TECreateObjectFactory.getOperation(neid, NSCMD_ETHN_PWAPS_GET_APSPG);
        Operation apspairOper = TECreateObjectFactory.getOperation(neid, NSCMD_ETHN_PWAPS_GET_APSPAIR);
        
        operList.add(apspgOper);
        operList.add(apspairOper);

        int retCode = TENECommMgr.getInstance().sendCommand(neid, (ArrayList) operList, null, TIME_OUT, false).retCode;

        List<TEPWInfo> pwInfoList = new ArrayList<TEPWInfo>();
        if (0 == retCode) {
            Output output = null;
            TEPWInfo pwInfo = null;   
            
            int length = apspgOper.getOutputCount();
			for (int i = 0; i < length; ++i)
			{
				output = apspgOper.getOutput(i);
				
                if (Integer.valueOf(output.getFault()[0].getCode()).intValue() != 0)
                {
					break;
                }
                pwInfo = new TEPWInfo();
                pwInfo.setApsid(output.getPartValue("apsid"));
                pwInfo.setWorkpw(output.getPartValue("workpw"));
                pwInfo.setProtectpw(output.getPartValue("protectpw"));
                pwInfo.setProtecttype(String.valueOf(PW_APS));
                pwInfoList.add(pwInfo);
            }  
            
            length = apspairOper.getOutputCount();
			for (int i = 0; i < length; ++i)
			{
				output = apspairOper.getOutput(i);
				
                if (Integer.valueOf(output.getFault()[0].getCode()).intValue() != 0)
                {
                	break;
                }
                pwInfo = new TEPWInfo();
                pwInfo.setApsid(output.getPartValue("apsid"));
                pwInfo.setWorkpw(output.getPartValue("workpw"));
                pwInfo.setProtectpw(output.getPartValue("protectpw"));
                pwInfo.setProtecttype(String.valueOf(PROTECT_PAIRS));
                pwInfoList.add(pwInfo);
            }  
        }
        return pwInfoList;
        
    }



    /**
     * Searches for the first entry whose work PW equals pwIndex. Because groups are listed before
     * pairs, a PW that is the work PW of both gets the APS group entry. On a match, the row gets
     * the key apsID plus pwIndex, protectpwIndex and protecttype. With no match, it gets only
     * pwIndex and protecttype 0.
     */
    private void queryPWIndex(String atmindex, String pwIndex, RowParams rowParam, List<TEPWInfo> pwInfoList) {
    	boolean no_protect=true;
        Iterator<TEPWInfo> it = pwInfoList.iterator();
        TEPWInfo pwInfo = null;
        while (it.hasNext()) {
            pwInfo = it.next();
            
            //如果PW在PWPairs中不存在，该域为0
            if (pwInfo.getWorkpw().equals(pwIndex)) {
                rowParam.addParam(new Param("apsID", pwInfo.getApsid()));
                rowParam.addParam(new Param("pwIndex", pwInfo.getWorkpw()));
                rowParam.addParam(new Param("protectpwIndex", pwInfo.getProtectpw()));
                rowParam.addParam(new Param("protecttype", pwInfo.getProtecttype()));
                no_protect=false;
                break;
            }
        }
        //不存在相同项
        if(no_protect)
        {
            rowParam.addParam(new Param("pwIndex", pwIndex));
			rowParam.addParam(new Param("protecttype", String.valueOf(NO_PROTECT)));
        }
    }


    /**
     * Returns the PW index on the row's NNI port, or null. A UNI-to-UNI row gets pwIndex 0 with no
     * query. Otherwise each output of the service port query is examined. A faulted output adds
     * pwIndex 0, and an output with porttype 1 sets the result, so the last NNI output wins. A
     * failed send records the error and returns null.
     */
    private String queryServiceInfo(String atmindex, RowParams rowParam) {
        String pwIndex = null;
        
        
        if (rowParam.getParam("atmType").getValue().equals(String.valueOf(UNIUNI)))
        {
            rowParam.addParam(new Param("pwIndex", String.valueOf(PWINDEX_INVALID)));
            return null;
        }

        // 根据ATM业务索引查询出PW
        String cmdCode = "NSCMD_PTN_ATM_GET_SRVPINFO";
        Operation operation = TECreateObjectFactory.getOperation(neid, cmdCode);

        if (null == operation) {
            return null;
        }
        operation.getInput().getPart("atmindex").setValue(atmindex);

        ArrayList<Operation> list = new ArrayList<Operation>();
        list.add(operation);
        int result = sendMessage(this.neid, list);

        if (result == 0) {
            int size = operation.getOutputCount();
            for (int i = 0; i < size; i++) {
                if (!"0".equals(operation.getOutput(i).getFault(0).getCode())) {
                    rowParam.addParam(new Param("pwIndex", String.valueOf(PWINDEX_INVALID)));
                } else {
                    String porttype = operation.getOutput(i).getPart("porttype").getValue();
                    if (Integer.parseInt(porttype) == NNI) {
                        pwIndex = (operation.getOutput(i).getPart("pwindex")).getValue();
                    }
                }
            }
        } else {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
        }
        return pwIndex;

    }

    /**
     * Sets atmType to 1 when the VNNI query for this service returns no servIndex, and to 2 when
     * it does return one. If the command cannot be built, atmType keeps the value from the base
     * query.
     */
    private void queryServiceType(String atmindex, RowParams rowParam) {

        String cmdCode = "NSCMD_PTN_ATM_GET_VNNI";
        Operation operation = TECreateObjectFactory.getOperation(neid, cmdCode);

        if (null == operation) {
            return;
        }
        operation.getInput().getPart("servIndex").setValue(atmindex);

        ArrayList<Operation> list = new ArrayList<Operation>();
        list.add(operation);
        int result = sendMessage(this.neid, list);

        if (result == 0) {
            if ((operation.getOutput(0).getPart("servIndex")).getValue() == null) {
                (rowParam.getParam("atmType")).setValue(String.valueOf(UNIUNI));
            } else {
                (rowParam.getParam("atmType")).setValue(String.valueOf(UNIsNNI));
            }

        } else {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
        }

    }
}
