/*
 * Post-processes an IF slot attribute query and builds its detail log text. After the base query
 * fills outputData, handleMessage walks the rows, drops rows whose port is "0", and adds
 * W32PORT_ATTR_IFRUNNINGMODE to rows that carry both slotid and port. It gets that value by
 * sending a separate NE command per row through getIFRunMode. getRowDetailInfo formats the ATPC
 * attributes for the log; upper and lower thresholds are read as signed 16-bit values and divided
 * by ten. outputData, neid and res are inherited from the base query bean.
 */
package com.huawei.nglct.nemgr.rtn.interfreinterface;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.trans.gnlcfg.service.explorer.TEGenCfgQueryBean;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

/**
 * 
 * 查询IF Slot Attr属性列表的动作类<br>
 * <p>
 * 
 */
public class TEQueryAPTCBean extends TEGenCfgQueryBean {

    /**
     * Timeout handed to sendCommand for each running-mode query.
     */
    private static final int SEND_TIME_OUT = 40;

    // 查询时始终输出详细日志
    public boolean isNeedQeuryDetailLog() {
        return true;
    }

    
    @Override
    public void handleMessage(int neid, SubFunc subfunc, ArrayList operationList, ArrayList filterErrorCodeList) {
        super.handleMessage(neid, subfunc, operationList, filterErrorCodeList);
        RowParams rowparams = null;
        // The loop runs from the last row down because rows are removed inside it; counting upward
        // would skip the row that slides into a removed row's index.
        for (int i = outputData.getBussinessParams().getRowParamsCount() - 1; i >= 0; i--) {
            rowparams = outputData.getBussinessParams().getRowParams(i);
            // Rows with no params are neither removed nor enriched.
            if (rowparams.getParamCount() == 0) {
                continue;
            }
            else if(null != rowparams.getParam("port") && "0".equals(rowparams.getParam("port").getValue())){
                outputData.getBussinessParams().removeRowParams(rowparams);
                continue;
            }
            Param slotid = rowparams.getParam("slotid");
            Param port = rowparams.getParam("port");

            if((null != slotid) && (null != port)){
                String slotidvalue = slotid.getValue();
                String portvalue = port.getValue();
                // If either value is null, the row is kept without a running-mode param.
                if((slotidvalue == null)||(portvalue==null))
                {
                    continue;
                }
                // A non-numeric slotid or port throws NumberFormatException. If the query fails,
                // runmode is null and a param with a null value is still added.
                String runmode = getIFRunMode(Integer.parseInt(slotidvalue),Integer.parseInt(portvalue));
                Param portParam = new Param("W32PORT_ATTR_IFRUNNINGMODE",runmode);
                rowparams.addParam(portParam);
            }
        }
    }

        private String getIFRunMode(int slotid, int portid) {
            String runmode = null;
            // neid here is the inherited field, not the handleMessage argument, because this
            // method has no parameter of that name.
            Operation operation = TECreateObjectFactory.getOperation(neid,
                    "NSCMD_CFG_GET_IF_RUNNINGMODE");
            if (operation != null) {
                operation.getInput().getPart("slotid").setValue(String.valueOf(slotid));
                // The subslot is fixed at 255 for every request.
                operation.getInput().getPart("subslotid").setValue("255");
                operation.getInput().getPart("port").setValue(String.valueOf(portid));
                ArrayList operationList = new ArrayList();
                operationList.add(operation);
                OperationResult result = TENECommMgr.getInstance().sendCommand(neid,
                        operationList, SEND_TIME_OUT);
                // On success, the result is read back from the same Operation object that was
                // sent, so sendCommand is relied on to fill its output in place.
                if (result.retCode == 0) {
                    Operation oper = (Operation) operationList.get(0);
                    runmode = oper.getOutput(0).getPartValue(
                            "W32PORT_ATTR_IFRUNNINGMODE");  
                }
                else {
                    // A failed query is only logged, and the method returns null.
                    TELogFactory.getNormalLogger().info("Query IFrunmode failed!");
                }

            }

            return runmode;
        }

        @Override
        protected String getRowDetailInfo(TEResourceUtil res, RowParams rowparams, List<String> notLogAttrlist) {
            StringBuffer sbAttr = new StringBuffer();
            Param param = null;
            String attrValue = null;

            // The enable flag is logged through its resource text when present.
            if (rowparams.getParam("W32PORT_ATTR_ATPCENABLE") != null) {
                param = rowparams.getParam("W32PORT_ATTR_ATPCENABLE");
                sbAttr.append(getParamDescribe(param)).append(",");
            }

            if (rowparams.getParam("W32PORT_ATTR_ATPCENABLE") != null) {
                // Thresholds are logged only when ATPC is enabled ("1"); otherwise both are shown
                // as "-". Example: a raw upper value of "65526" becomes short -10, and -10 / 10.0
                // logs as -1.0.
                if ("1".equals(rowparams.getParam("W32PORT_ATTR_ATPCENABLE").getValue())) {
                    param = rowparams.getParam("W32PORT_ATTR_ATPCUPPER");
                    attrValue = String.valueOf(getShortAtpc(param.getValue()) / 10.0);
                    sbAttr.append(getAttrDescribe(param.getName(), attrValue)).append(",");
                    param = rowparams.getParam("W32PORT_ATTR_ATPCLOWER");
                    attrValue = String.valueOf(getShortAtpc(param.getValue()) / 10.0);
                    sbAttr.append(getAttrDescribe(param.getName(), attrValue)).append(",");
                } else {
                    sbAttr.append(getAttrDescribe("W32PORT_ATTR_ATPCUPPER", "-")).append(",");
                    sbAttr.append(getAttrDescribe("W32PORT_ATTR_ATPCLOWER", "-")).append(",");
                }
            }

            // The auto-enable entry comes last and gets no trailing comma.
            if (rowparams.getParam("W32PORT_ATTR_ATPCAUTOENABLE") != null) {
                param = rowparams.getParam("W32PORT_ATTR_ATPCAUTOENABLE");
                sbAttr.append(getParamDescribe(param));
            }

            return sbAttr.toString();
        }

        private short getShortAtpc(String atpcValue) {
            // BigInteger accepts any length of digits; intValue keeps the low 32 bits and the
            // short cast keeps the low 16, so values above 32767 wrap to negatives.
            int temp = new BigInteger(atpcValue).intValue();
            short value = (short) (temp);
            return value;
        }

        /**
         * 获取详细参数描述.
         * 获取操作描述
         * @param param 参数
         * @return String 操作日志
         */
        private String getParamDescribe(Param param) {
        	// The resource key is name_value, for example W32PORT_ATTR_ATPCENABLE_1. If the lookup
        	// returns an empty string or the key itself, which means there is no text for it, the
        	// raw value is logged instead.
        	String attrValue = res.getString(param.getName() + "_"+param.getValue());
        	if(attrValue.isEmpty() || attrValue.equalsIgnoreCase(param.getName() + "_"+param.getValue())){
        		attrValue = param.getValue();
        	}
            return getAttrDescribe(param.getName(), attrValue);
        }

    }
