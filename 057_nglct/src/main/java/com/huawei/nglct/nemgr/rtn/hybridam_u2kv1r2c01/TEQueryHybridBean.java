/*
 * Reshapes the reply to a hybrid AM query before the base class converts it, then fills in every
 * error-free row. handleMessage first reads the AM and E1 enable states from earlier operations,
 * found by name. If the last operation succeeded, its outputs are cut down to exactly two: a
 * guaranteed output (e1cap renamed guaranteenum) and a full output (e1cap renamed fullnum), chosen
 * by those states. After super.handleMessage fills outputData, each row without errors gains
 * portname and bandwidthlist, and a bandwidth of 6 becomes 2 where the NE lacks 56M support.
 * Listed mode and capacity attributes holding -1 or blank are shown as "/".
 */
package com.huawei.nglct.nemgr.rtn.hybridam_u2kv1r2c01;

import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgAttribute;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgDataMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.List;

/**
 * 混合AM查询功能
 */
public class TEQueryHybridBean extends TENEExplorerBean {
    
    /**
     * Marks an e1cap count as invalid: such outputs are dropped, and this value is written into
     * the full output when AM and E1 are not both enabled.
     */
    private static final int E1CAP_INVALID = 0xff;
    /**
     * The states are compared as strings, so a state of null matches neither ENABLE nor DISABLE.
     */
    private static final String ENABLE = "1";
    private static final String DISABLE = "0";
    /**
     * Attribute value that is shown as "/" together with blank values.
     */
    private static final String ATTR_VAL_NULL = "-1";

    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc) {
        subfunc.setPortType(String.valueOf(11));
        // Either state is null when no operation with that name is in the list, which sends the
        // choice below to the invalid-count branch.
        String amStatus = getParamValueInOper(operationList, "NSCMD_CFG_GET_AM_PARAM", "amstate");
        String e1Status = getParamValueInOper(operationList, "NSCMD_CFG_GET_E1PRIENABLE", "e1enable");
        // Only the last operation is checked and reshaped, and only its first fault code decides
        // success.
        Operation oper = (Operation) operationList.get(operationList.size() - 1);
        int errCode = Integer.valueOf(oper.getOutput(0).getFault(0).getCode());
        //成功
        if (0 == errCode) {
            Output output = null;
            // Walking backwards keeps the not-yet-visited indexes stable after removeOutput, and
            // the count check means at least one output always remains: outputs [invalid, invalid]
            // end as [invalid], and [invalid, valid] end as [valid].
            for (int i = oper.getOutputCount() - 1; i >= 0; i--) {
                output = oper.getOutput(i);
                
                // Each output must carry a numeric e1cap part, since Integer.valueOf throws
                // otherwise.
                int e1Cap = Integer.valueOf(output.getPartValue("e1cap"));
                //路数无效的输出，去除
                if (E1CAP_INVALID == e1Cap && oper.getOutputCount() > 1) {
                    oper.removeOutput(i);
                }
                
            }
            //第一个output作为保证路数
            output = (Output) oper.getOutput(0).clone();
            Output fullOutput = null;
            int outputCount = oper.getOutputCount();
            // With states "1"/"1", the last remaining output becomes the full one; with "1"/"0", a
            // copy of the first; in any other case, including null states, a copy of the first
            // with e1cap and maxe1cap set to 255. If only one output remains, the first and last
            // are the same.
            if (ENABLE.equals(amStatus) && ENABLE.equals(e1Status)) {
                //AM使能、E1使能：取最后一个output
                fullOutput = (Output) oper.getOutput(outputCount - 1).clone();
            } else if (ENABLE.equals(amStatus) && DISABLE.equals(e1Status)) {
                //AM使能、E1去使能：取第一个output
                fullOutput = (Output) output.clone();
            } else {
                //其它情况：路数设置为无效
                fullOutput = (Output) output.clone();
                fullOutput.getPart("e1cap").setValue(String.valueOf(E1CAP_INVALID));
                fullOutput.getPart("maxe1cap").setValue(String.valueOf(E1CAP_INVALID));
            }
            //修改参数名为guaranteenum
            output.getPart("e1cap").setName("guaranteenum");
            //修改参数名为fullnum
            fullOutput.getPart("e1cap").setName("fullnum");
            //去除原数据
            oper.clearOutput();
            //增加上述修改过的参数
            
            oper.addOutput(output);
            oper.addOutput(fullOutput);
        }
        // Runs on failure too, in which case the reply is converted unchanged, and it fills the
        // outputData read below.
        super.handleMessage(neid, operationList, subfunc);
        //对返回数据，设置portname
        RowParams rowParams = null;
        RowParams[] rowParamses = outputData.getBussinessParams().getRowParams();
        TEConfigurationDataMgr cfgDataMgr = TEConfigurationDataMgr.getInstance();
        for (int j = 0, m =  rowParamses.length; j < m; j++) {
            rowParams = rowParamses[j];
            // Rows that carry errors get no portname, bandwidth changes or "/" substitution.
            if(rowParams.getRowErrorsCount() > 0){
                continue;
            }
            Param para = rowParams.getParam("slotid");
            // 单板号
            int slotid = Integer.valueOf(para.getValue());
            para = rowParams.getParam("portid");
            int portid = Integer.valueOf(para.getValue());
            TEBoard board = cfgDataMgr.getBoard(neid, slotid);
            StringBuffer name = new StringBuffer();
            
            // 单板类型
            int boardtype = board.getBoardType();
            
            String boardname = cfgDataMgr.getBoardTypeName(neid, boardtype);
            String portName = TEDataConverter.getPortName(neid, slotid, boardtype, portid, subfunc.getPortType());
            // Slot 2 gives "2-<board type name>-<port name>".
            name.append(slotid).append("-").append(boardname).append("-").append(portName);
            rowParams.addParam("portname", name.toString());
            
            // 网元不支持56M时，带宽值6替换为2
            if (TESpecialAttrMgr.getInstance().isNESupport(neid, "ATTR_NE_NOT_SUPPORT_56M", "ATTR_NOT_SUPPORT_56M")) {
                para = rowParams.getParam("bandwidth");
                if (null != para && "6".equals(para.getValue())) {
                    para.setValue("2");
                }
            }
            // No bandwidthlist is added when the board type's model lacks SDHBD_ATTR_IFBANDWIDTH,
            // and with the 56M attribute set a domain of [1, 6, 7] is listed as "[1, 7]".
            TEGenCfgAttribute attribute = TEGenCfgDataMgr.getInstance().getGenCfgMode(board.getBoardType())
                    .getAttrFromId("SDHBD_ATTR_IFBANDWIDTH");
            if (null != attribute) {
                if (TESpecialAttrMgr.getInstance().isNESupport(neid, "ATTR_NE_NOT_SUPPORT_56M", "ATTR_NOT_SUPPORT_56M")) {
                    List<Integer> newBandList = new ArrayList<Integer>();
                    for (int i = 0; i < attribute.getDomainList().size(); i++) {
                        int bandwidth = (Integer) attribute.getDomainList().get(i);
                        if (6 != bandwidth) {
                            newBandList.add(bandwidth);
                        }
                    }
                    rowParams.addParam("bandwidthlist", newBandList.toString());
                } else {
                    rowParams.addParam("bandwidthlist", attribute.getDomainList().toString());
                }
            }
            // Values are trimmed before the test, so fullcapacity "-1" or "  " is shown as "/",
            // while other values are left untrimmed in the row.
            int l = getFilterAttrList().size();
            for(int k =0;k < l; k++){
                String attrName = getFilterAttrList().get(k);
                String attrVal = rowParams.getParam(attrName).getValue().trim();
                if(ATTR_VAL_NULL.equals(attrVal) || "".equals(attrVal)){
                    attrVal = "/";
                    rowParams.getParam(attrName).setValue(attrVal);
                }
            }
        }
    }
    
    /**
     * Every operation is scanned, so if several share the name the last one's first output wins;
     * null is returned when none match.
     */
    private String getParamValueInOper(ArrayList opers, String operName, String param){
        String res = null;
        int len = opers.size();
        for(int i=0;i<len;i++){
            Operation oper = (Operation)opers.get(i);
            if(operName.equals(oper.getName())){
                Output output = oper.getOutput(0);
                res = output.getPartValue(param);
            }
        }
        return res;
    }
    
    /**
     * Returns a new list of the six attribute names on each call, so callers may change it freely.
     */
    public List<String> getFilterAttrList(){
        List<String> filterAttr = new ArrayList<String>();
        filterAttr.add("sendmode");
        filterAttr.add("receivemode");
        filterAttr.add("ensurecapacity");
        filterAttr.add("fullcapacity");
        filterAttr.add("sendcapacity");
        filterAttr.add("receivecapacity");
        return filterAttr;
    }
}
