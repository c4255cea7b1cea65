/*
 * Turns the reply to a hybrid AM query into business data and fills in the first returned row.
 * handleMessage sets the port type and converts the operation list into the inherited outputData.
 * Only when the first fault code is 0 and at least one row exists does it add a display port name
 * and a bandwidth choice list. The NE's 56M attribute decides two things: whether a bandwidth of
 * "6" is shown as "2", and whether 6 is dropped from the choice list. writeLog sets the operation
 * text from the sub-function description, then passes everything to the shared log utility.
 */
package com.huawei.nglct.nemgr.rtn.hybridam;

import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nemgr.necommon.TEOperationLogUtility;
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
    
    @Override
    public void writeLog(int neid, SubFunc subfunc, Datainterface inputData, String user, String ipAddress, Datainterface outputData) {
        // The operation text is set for this NE before the next call writes the log entry.
        TEOperationLogUtility.setOperaStr(subfunc.getSubFuncDes(neid));
        TEOperationLogUtility.writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
    }
    
    /**
     * 
     * @param neid           网元id
     * @param operationList  操作列表
     * @param subfunc        功能SubFunc
     */
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc) {
        // The port type must be set before the conversion below and before getPortName reads it
        // back through subfunc.getPortType().
        subfunc.setPortType(String.valueOf(11));
        outputData = TEDataConverter.convertToDatainterface(neid,
                subfunc, operationList);
        Operation operation = (Operation) operationList.get(0);
        Output output = operation.getOutput(0);
        // Success is judged only by the first fault of the first output of the first operation,
        // and a non-numeric code throws NumberFormatException.
        int faultCode = Integer.parseInt(output.getFault(0).getCode());
        // On a fault or an empty result, outputData stays as converted, with no portname or
        // bandwidthlist added.
        if (0 == faultCode && outputData.getBussinessParams().getRowParamsCount() > 0) {
            RowParams[] rowdatas = outputData.getBussinessParams().getRowParams();
            // 只处理第一行数据
            for (int i = 0; i < 1; i++) {
                // slotid and portid must be present and numeric, since parseInt throws on anything
                // else.
                Param para = rowdatas[i].getParam("slotid");
                // 单板号
                int slotid = Integer.parseInt(para.getValue());
                para = rowdatas[i].getParam("portid");
                int portid = Integer.parseInt(para.getValue());
                // The board's type drives three things: the board name, the port name, and the
                // general-config model that supplies the bandwidth domain.
                TEBoard board = TEConfigurationDataMgr.getInstance().getBoard(neid, slotid);
                StringBuffer name = new StringBuffer();

                // 单板类型
                int boardtype = board.getBoardType();

                String boardname = TEConfigurationDataMgr.getInstance().getBoardTypeName(neid, boardtype);
                String portName = TEDataConverter.getPortName(neid, slotid, boardtype, portid, subfunc.getPortType());
                // Slot 3 gives a name of the form "3-<board type name>-<port name>".
                name.append(slotid).append("-").append(boardname).append("-").append(portName);
                rowdatas[i].addParam("portname", name.toString());
                
                // 网元不支持56M时，带宽值6替换为2
                if (TESpecialAttrMgr.getInstance().isNESupport(neid, "ATTR_NE_NOT_SUPPORT_56M", "ATTR_NOT_SUPPORT_56M")) {
                    // A row without a bandwidth param is skipped by the null check, and only the
                    // exact value "6" is rewritten.
                    para = rowdatas[i].getParam("bandwidth");
                    if (null != para && "6".equals(para.getValue())) {
                        para.setValue("2");
                    }
                }
                // If the board type's model has no SDHBD_ATTR_IFBANDWIDTH attribute, the row gets
                // no bandwidthlist at all.
                TEGenCfgAttribute attribute = TEGenCfgDataMgr.getInstance().getGenCfgMode(board.getBoardType()).getAttrFromId("SDHBD_ATTR_IFBANDWIDTH");
                if (null != attribute) {
                    if (TESpecialAttrMgr.getInstance().isNESupport(neid, "ATTR_NE_NOT_SUPPORT_56M", "ATTR_NOT_SUPPORT_56M")) {
                        List<Integer> newBandList = new ArrayList<Integer>();
                        // Every domain value except 6 is kept in order, so a domain of [1, 6, 7]
                        // gives [1, 7], and each entry is cast to Integer.
                        for (int j = 0; j < attribute.getDomainList().size(); j++) {
                            int bandwidth = (Integer)attribute.getDomainList().get(j);
                            if (6 != bandwidth) {
                                newBandList.add(bandwidth);
                            }
                        }
                        // List.toString stores the choices as bracketed, comma-separated text such
                        // as "[1, 7]".
                        rowdatas[i].addParam("bandwidthlist", newBandList.toString());
                    } else {
                        rowdatas[i].addParam("bandwidthlist", attribute.getDomainList().toString());
                    }
                }
            }
            
        }
    }
    
}
