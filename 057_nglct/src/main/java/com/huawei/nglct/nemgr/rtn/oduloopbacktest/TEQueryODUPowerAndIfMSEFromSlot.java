/*
 * Provides explorer queries for ODU transmit and receive power and for IF MSE. `getOperation`
 * turns each input row into up to two NE operations, and `handleMessage` turns each successful
 * reply into an output row. For an ODU row, the command depends on whether the slot is a MODU RF
 * unit, which needs a port and a path, and on whether the board supports multiple RF ports.
 * `handleMessage` tells the replies apart by operation name and converts raw power and MSE values
 * to decimals through `resetParamValue`. Operation logging is turned off.
 */
package com.huawei.nglct.nemgr.rtn.oduloopbacktest;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nemgr.rtn.ifoduconfig_u2kv1r5global.TEIFODUCommonBean;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.math.BigInteger;
import java.util.ArrayList;

public class TEQueryODUPowerAndIfMSEFromSlot extends TENEExplorerBean
{
    private static String NSCMD_PTN_CFG_GET_ODU_RPOWER = "NSCMD_PTN_CFG_GET_ODU_RPOWER";
    
    /**
     * Channel-level power query used for MODU RF units, which are addressed by slot, port and
     * path.
     */
    private static String NSCMD_RTN_CFG_GET_ODU_CHN_RPOWER = "NSCMD_RTN_CFG_GET_ODU_CHN_RPOWER_HOP";
    
    private static String NSCMD_CFG_GET_ACM_MSE_WBID = "NSCMD_CFG_GET_ACM_MSE_WBID";
    
    /**
     * Serves both as the part name read from the reply and as the output column name.
     */
    private static final String  ACTTXPOWER = "W32BRD_ATTR_ACTTRANSMITPOWER";
    private static final String  ACTRXPOWER = "W32BRD_ATTR_ACTRECEIVEPOWER";
    private static final String MSE = "mse";
    
    @SuppressWarnings("rawtypes")
    @Override
    public ArrayList getOperation(int neid, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData)
    {
        // Each row yields an ODU operation if it has "oduSlotid" and an IF operation if it has
        // "ifSlotid", in that order. A row may therefore produce zero, one or two operations.
        RowParams[] rowParamsArr = inputData.getBussinessParams().getRowParams();
        ArrayList operList = new ArrayList();//operation集合
        int len = rowParamsArr.length;
        for(int i = 0; i < len; i++)
        {
            Param oduSlotidParam = rowParamsArr[i].getParam("oduSlotid");
            // The row's "port" value is read here for the non-channel ODU case and again later as
            // the IF port.
            Param oduPortidParam = rowParamsArr[i].getParam("port");
            Operation oduOperation = null;
            int oduPortid = 0;
            if(oduSlotidParam != null)//模板中的param如果隐藏，举例模板中包含了xx param，form表单filter中去掉了xx param的字段新增，查询置灰 。 那么 rowParamsArr[i].getParam（xx param） 为null
            {
                int oduSlotid = Integer.parseInt(oduSlotidParam.getValue());
                //MODU射频单元按端口和通道查询
                boolean isChnODU = TEIFODUCommonBean.isMODURFUnit(neid, oduSlotid);
                Param oduPathParam = rowParamsArr[i].getParam("oduPathid");
                if (isChnODU)
                {
                    // This branch requires the row to carry both "oduPortid" and "oduPathid"; it
                    // reads them directly without a null check.
                    oduPortid = Integer.parseInt(rowParamsArr[i].getParam("oduPortid").getValue());
                    int oduPathid = Integer.parseInt( oduPathParam.getValue());
                    oduOperation = TECreateObjectFactory.getOperation(neid,
                            NSCMD_RTN_CFG_GET_ODU_CHN_RPOWER);
                    oduOperation.getInput().setPartValue("slotid", String.valueOf(oduSlotid));
                    oduOperation.getInput().setPartValue("port", String.valueOf(oduPortid));
                    oduOperation.getInput().setPartValue("path", String.valueOf(oduPathid));
                }
                else
                {
                    // The plain branch takes its port from the row's "port" param. It sends that
                    // port only when the board supports multiple RF ports; otherwise only the slot
                    // is sent.
                    oduPortid = Integer.parseInt(oduPortidParam.getValue());
                    oduOperation = TECreateObjectFactory.getOperation(neid,
                            NSCMD_PTN_CFG_GET_ODU_RPOWER);
                    oduOperation.getInput().setPartValue("slotid", String.valueOf(oduSlotid));
                    if( TESpecialAttrMgr.getInstance().isCPSupport(neid, 
                                    oduSlotid, "TE_FUNC_RTN_CFG_ODUINTERFACE", "TE_ATTR_BOARD_SUPPORT_MUTIL_RFPORT"))
                    {
                        oduOperation.getInput().setPartValue("port", String.valueOf(oduPortid));
                    }
                }
                operList.add(oduOperation);
            }
            Param ifSlotidParam = rowParamsArr[i].getParam("ifSlotid");
            Param portParam = rowParamsArr[i].getParam("port");
            if(ifSlotidParam != null)
            {
                
                int ifSlotid = Integer.parseInt(ifSlotidParam.getValue());
                
                // The MSE query gets a port only when the row has a "port" param.
                Operation ifOperation =  TECreateObjectFactory.getOperation(neid,NSCMD_CFG_GET_ACM_MSE_WBID);
                ifOperation.getInput().setPartValue("slotid", String.valueOf(ifSlotid));
                if(portParam != null)
                {
                    ifOperation.getInput().setPartValue("port", portParam.getValue());
                }
                operList.add(ifOperation);
            }
        }
        
        return operList;
    }
    
    @Override
    public boolean isNeedOperationlog()
    {
        // These read-only queries are not written to the operation log.
        return false;
    }
    
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc,
            ArrayList filterErrorCodeList)
    {
        // A new `outputData` is created on each call, so rows from earlier calls are dropped. The
        // error message is set for code 0.
        outputData = new Datainterface();
        outputData.setBussinessParams(new BussinessParams());
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid,0));
        for(int i = 0; i < operationList.size(); i++)
        {
            Operation oper = (Operation)operationList.get(i);
            // Operations whose first output is not a success are skipped and add no row.
            if(super.isOutputSuccess(oper.getOutput(0)))
            {
                Output output = oper.getOutput()[0];
                // Slot, port and path are read from the reply, not from the request. A non-null
                // path marks a reply from the channel command.
                String slotid = output.getPartValue("slotid");
                String portid = output.getPartValue("port");
                String pathid = output.getPartValue("path");

                // Both power commands yield the same row shape. Names are compared without regard
                // to case.
                if (oper.getName().equalsIgnoreCase(NSCMD_PTN_CFG_GET_ODU_RPOWER) || oper.getName().equalsIgnoreCase(NSCMD_RTN_CFG_GET_ODU_CHN_RPOWER))
                {
                    String tsl = oper.getOutput()[0].getPartValue(ACTTXPOWER);
                    String rsl = oper.getOutput()[0].getPartValue(ACTRXPOWER);
                    RowParams oduParams = new RowParams();
                    oduParams.addParam(ACTTXPOWER, tsl);
                    oduParams.addParam(ACTRXPOWER, rsl);
                    oduParams.addParam("oduSlotid", slotid);
                    if(pathid!=null)
                    {
                        oduParams.addParam("oduPortid", portid);
                        oduParams.addParam("oduPathid", pathid);
                    }
                    else if( TESpecialAttrMgr.getInstance().isCPSupport(neid, 
                                    Integer.valueOf(slotid), "TE_FUNC_RTN_CFG_ODUINTERFACE", "TE_ATTR_BOARD_SUPPORT_MUTIL_RFPORT"))
                    {
                        oduParams.addParam("oduPortid", portid);
                    }
                    
                    // The conversion runs after the columns are added, because `resetParamValue`
                    // looks the value up by name in the row.
                    resetParamValue(oduParams,ACTTXPOWER);
                    resetParamValue(oduParams,ACTRXPOWER);
                    outputData.getBussinessParams().addRowParams(oduParams);
                }
                else if(oper.getName().equalsIgnoreCase(NSCMD_CFG_GET_ACM_MSE_WBID))
                {
                    RowParams ifParams = new RowParams();
                    String mse = oper.getOutput()[0].getPartValue(MSE);
                    ifParams.addParam(MSE, mse);
                    ifParams.addParam("ifSlotid", slotid);
                    ifParams.addParam("port", portid);
                    // MSE gets the same tenths conversion as the power values.
                    resetParamValue(ifParams,MSE);
                    outputData.getBussinessParams().addRowParams(ifParams);
                }
                
            }
        }
    }
    
    /**
     * 需要将qx数据转化为实际数据
     * @param rowparams
     * @param name
     */
    private void resetParamValue(RowParams rowparams, String name)
    {
        // A missing param is left alone, and the placeholders "/" and "-" are kept as they are.
        if (null != rowparams.getParam(name))
        {
            String value = rowparams.getParam(name).getValue();
            if (!"/".equals(value) && !"-".equals(value))
            {
                // Keeps the low 16 bits as a signed value and divides by ten. For example, "123"
                // becomes "12.3", and "65486" becomes short -50, which is "-5.0". A non-numeric
                // value throws `NumberFormatException`.
                int temp = new BigInteger(value).intValue();
                short svalue = (short) temp;
                rowparams.getParam(name).setValue(Float.toString(svalue / 10.0F));
            }
        }
    }
}
