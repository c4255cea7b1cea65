/*
 * Turns current-performance query replies into per-port optical power rows and tidies them for
 * display. getOperationList runs first. It unpacks the packed record bytes of each
 * NSCMD_PER_GET_CURDATA_1 reply into outputs keyed by slot, port and path. Input and output power
 * readings for the same port are merged into one output. handleMessage passes that list to
 * TEGenCfgDataConvertor, keeps the result in the inherited outputData, drops rows with no usable
 * slot or port, and rewrites four threshold attributes from tenths into decimal text, or into "/"
 * when the value is an invalid marker.
 */
package com.huawei.nglct.nemgr.ngwdm.opticalpower;

import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.util.io.IOStreamConvertor;
import com.huawei.trans.gnlcfg.service.explorer.TEGenCfgDataConvertor;
import com.huawei.trans.gnlcfg.service.explorer.TEGenCfgQueryBean;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.math.BigInteger;
import java.util.ArrayList;

/**
 * The five event-type constants pick which 18-byte records are kept. FILTER_MAX and FILTER_MIN
 * equal Integer.MAX_VALUE and Integer.MIN_VALUE and mark a threshold value as invalid.
 */
public class OpticalPowerQueryBean extends TEGenCfgQueryBean
{
    /**
     * 输入总光功率事件类型
     */
    private static final int SUM_INPOWER_EVENT = 0xd4;
    
    /**
     * 输出总光功率事件类型
     */
    private static final int SUM_OUTPOWER_EVENT = 0xd7;
    
    /**
     * 电特性盘输出总光功率事件类型
     */
    private static final int EDTPL_OUTPOWER_EVENT = 0x7b;
    
    /**
     * 输入光功率事件类型
     */
    private static final int INPOWER_EVENT = 0xcb;
    
    /**
     * 输出光功率
     */
    private static final int OUTPOWER_EVENT = 0xc8;
    
    /**
     * 上限临界值
     */
    private static final int FILTER_MAX = 2147483647;
    
    /**
     * 下限临界值
     */
    private static final int FILTER_MIN = -2147483648;
    
    /**
     * 没有报告
     */
    private static final int FIND_NULL_ERROR_CODE_38410 = 0x960a;
    
    /**
     * 不存在记录
     */
    private static final int FIND_NULL_ERROR_CODE_38662 = 0x9706;
    
    /**
     * Expands the operations before conversion, so each slot/port/path becomes its own row. It
     * then edits outputData in place.
     */
    @Override
    public void handleMessage(int neid, SubFunc subfunc, ArrayList operationList, ArrayList filterErrorCodeList)
    {
        ArrayList tempOperationList = getOperationList(neid, operationList);
        this.outputData = TEGenCfgDataConvertor.convertToDatainterface(neid, subfunc, tempOperationList, filterErrorCodeList);
        RowParams rows = null;
        
        // 首行参数少于10个时移除该行
        if (this.outputData.getBussinessParams().getRowParamsCount() > 0)
        {
            rows = this.outputData.getBussinessParams().getRowParams(0);
            // A first row with fewer than 10 parameters is dropped, and only row 0 gets this
            // check.
            if (10 > rows.getParamCount())
            {
                this.outputData.getBussinessParams().removeRowParams(0);
            }
        }
        
        // Walks backwards so that removing row i does not shift rows still to be visited. A row is
        // dropped when it is empty, has slotid "0", or lacks a non-"0" port. It is kept if it
        // carries row errors, so those errors still reach the output.
        for (int i = this.outputData.getBussinessParams().getRowParamsCount() - 1; i >= 0; i--)
        {
            rows = this.outputData.getBussinessParams().getRowParams(i);
            
            if (rows.getParamCount() == 0 || rows.getParam("slotid").getValue().equals("0")
                || null == rows.getParam("port") || rows.getParam("port").getValue().equals("0"))
            {
                if (0 == rows.getRowErrorsCount())
                {
                    this.outputData.getBussinessParams().removeRowParams(i);
                }
            }
            else
            {
                if (isIntValue(rows, "W32PORT_ATTR_MININPOW"))
                {
                    String strMinInpow = rows.getParam("W32PORT_ATTR_MININPOW").getValue();
                    // BigInteger.intValue keeps only the low 32 bits, so an out-of-range value
                    // wraps instead of failing. Non-numeric text makes the BigInteger constructor
                    // throw NumberFormatException.
                    int intMinInpow = (new BigInteger(strMinInpow)).intValue();
                    // Either int extreme marks an invalid value and is shown as "/".
                    if ((FILTER_MAX == intMinInpow) || (FILTER_MIN == intMinInpow))
                    {
                        // 参数无效
                        rows.getParam("W32PORT_ATTR_MININPOW").setValue("/");
                    }
                    else
                    {
                        // Values are in tenths: 35 becomes "3.5" and -120 becomes "-12.0".
                        float minInpow = intMinInpow / 10.0F;
                        rows.getParam("W32PORT_ATTR_MININPOW").setValue("" + minInpow);
                    }
                }
                
                // Same marker check and tenths scaling as above, for the maximum input power.
                if (isIntValue(rows, "W32PORT_ATTR_MAXINPOW"))
                {
                    String strMaxInpow = rows.getParam("W32PORT_ATTR_MAXINPOW").getValue();
                    int intMaxInpow = (new BigInteger(strMaxInpow)).intValue();
                    if ((FILTER_MAX == intMaxInpow) || (FILTER_MIN == intMaxInpow))
                    {
                        // 参数无效
                        rows.getParam("W32PORT_ATTR_MAXINPOW").setValue("/");
                    }
                    else
                    {
                        float maxInpow = intMaxInpow / 10.0F;
                        rows.getParam("W32PORT_ATTR_MAXINPOW").setValue("" + maxInpow);
                    }
                }
                
                // Same conversion, for the minimum pump output power.
                if (isIntValue(rows, "W32PORT_ATTR_PUMP_OPMIN"))
                {
                    String strMinInpow = rows.getParam("W32PORT_ATTR_PUMP_OPMIN").getValue();
                    int intMinInpow = (new BigInteger(strMinInpow)).intValue();
                    if ((FILTER_MAX == intMinInpow) || (FILTER_MIN == intMinInpow))
                    {
                        // 参数无效
                        rows.getParam("W32PORT_ATTR_PUMP_OPMIN").setValue("/");
                    }
                    else
                    {
                        float minInpow = intMinInpow / 10.0F;
                        rows.getParam("W32PORT_ATTR_PUMP_OPMIN").setValue("" + minInpow);
                    }
                }
                
                // Same conversion, for the maximum pump output power.
                if (isIntValue(rows, "W32PORT_ATTR_PUMP_OPMAX"))
                {
                    String strMaxInpow = rows.getParam("W32PORT_ATTR_PUMP_OPMAX").getValue();
                    int intMaxInpow = (new BigInteger(strMaxInpow)).intValue();
                    if ((FILTER_MAX == intMaxInpow) || (FILTER_MIN == intMaxInpow))
                    {
                        // 参数无效
                        rows.getParam("W32PORT_ATTR_PUMP_OPMAX").setValue("/");
                    }
                    else
                    {
                        float maxInpow = intMaxInpow / 10.0F;
                        rows.getParam("W32PORT_ATTR_PUMP_OPMAX").setValue("" + maxInpow);
                    }
                }
            }
        }
    }
    
    /**
     * Returns a fresh list of four codes on each call: the two named not-found codes plus 38752
     * and 38664.
     */
    @Override
    public ArrayList getFilterErrorCodeList()
    {
        ArrayList errorCodeList = new ArrayList();
        errorCodeList.add(Integer.valueOf(FIND_NULL_ERROR_CODE_38410));
        errorCodeList.add(Integer.valueOf(FIND_NULL_ERROR_CODE_38662));
        errorCodeList.add(Integer.valueOf(38752));
        errorCodeList.add(Integer.valueOf(38664));
        return errorCodeList;
    }
    
    /**
     * True when the attribute exists and is not already "/". It does not check that the text is
     * numeric.
     */
    private boolean isIntValue(RowParams rowParams, String attrId)
    {
        if ((null != rowParams.getParam(attrId)) && (!rowParams.getParam(attrId).getValue().equals("/")))
        {
            return true;
        }
        return false;
    }
    
    /**
     * Returns clones of all operations in their original order, with each NSCMD_PER_GET_CURDATA_1
     * reply rewritten. Its record string is split into 18-byte records, and each kept record
     * creates or updates one output for its slot, port and path. The source operations are changed
     * too, because parts and outputs are removed from them and added to them before cloning.
     */
    private ArrayList getOperationList(int neID, ArrayList operationList)
    {
        TEConfigurationDataMgr mgr = TEConfigurationDataMgr.getInstance();
        ArrayList operList = new ArrayList();
        Operation oper = null;
        Output output = null;
        Part part = null;
        if (null != operationList)
        {
            int len = operationList.size();
            for (int i = 0; i < len; i++)
            {
                oper = (Operation)operationList.get(i);
                if ((oper.getName().equalsIgnoreCase("NSCMD_PER_GET_CURDATA_1")))
                {
                    Input input = oper.getInput();
                    // The slot comes from the request input, so all records in this reply are
                    // credited to that one slot. The slot also gives the board type used by the
                    // 935 rule below.
                    int slotID = Integer.parseInt((input.getPart("slotid")).getValue());

                    int boardType=mgr.getBoardType(neID,slotID);

                    // Only output 0 is read. It acts as the template from which per-port outputs
                    // are cloned.
                    output = oper.getOutput(0);
                    Part[] partArrs = output.getPart();
                    int k = 0;
                    int len2 = partArrs.length;
                    while (k < len2)
                    {
                        if (!(partArrs[k].getName().equalsIgnoreCase("record")))
                        {
                            k++;
                            continue;
                        }
                        
                        // A null record value returns the caller's list at once instead of
                        // operList. Operations handled earlier in the loop are therefore not
                        // cloned into the result.
                        if (partArrs[k].getValue() == null)
                        {
                            return operationList;
                        }

                        // Record bytes come from the string value, encoded with the platform
                        // default charset.
                        byte[] bValue = partArrs[k].getValue().getBytes();
                        int nParaSize = bValue.length;
                        // The record part is removed and the template is detached before cloning.
                        // Clones therefore carry no record and an empty periodstime, and the
                        // template is no longer among oper's outputs.
                        output.removePart(partArrs[k]);
                        output.getPart("periodstime").setValue("");
                        oper.removeOutput(output);

                        // 每条记录18字节：事件类型4字节、端口2字节、通道4字节、功率值8字节
                        int nCount = 18;
                        // Steps through whole 18-byte records only. A 40-byte value yields records
                        // at 0 and 18, and the last 4 bytes are ignored.
                        for (int nPos = 0; nPos + nCount <= nParaSize; nPos += nCount)
                        {
                            Output tmpOut = (Output)output.clone();
                            byte[] byteTmp = new byte[4];
                            System.arraycopy(bValue, nPos + 0, byteTmp, 0, 4);
                            int eventType = IOStreamConvertor.readPositiveInt(byteTmp, 0);
                            
                            // A record with any event type other than the five constants is
                            // skipped.
                            if (eventType == INPOWER_EVENT || eventType == OUTPOWER_EVENT || eventType == SUM_INPOWER_EVENT
                                    || eventType == SUM_OUTPOWER_EVENT || eventType == EDTPL_OUTPOWER_EVENT)
                            {
                                byteTmp = new byte[2];
                                System.arraycopy(bValue, nPos + 4, byteTmp, 0, 2);
                                int port = IOStreamConvertor.readPositiveShort(byteTmp, 0);

                                byteTmp = new byte[4];
                                System.arraycopy(bValue, nPos + 6, byteTmp, 0, 4);
                                int path = IOStreamConvertor.readPositiveInt(byteTmp, 0);

                                // Looks in oper's current outputs for one with the same slot, port
                                // and path, so an input-power record and an output-power record
                                // for one port fill the same output. Outputs lacking any of the
                                // three parts are passed over.
                                boolean flag = false;
                                int count = oper.getOutputCount();
                                for (int j = 0; j < count; j++)
                                {
                                    Output out = oper.getOutput(j);
                                    String slot = out.getPartValue("slotid");
                                    String portid = out.getPartValue("port");
                                    String pathid = out.getPartValue("path");

                                    if (slot != null && portid != null && pathid != null)
                                    {
                                        if ((Integer.parseInt(slot) == slotID) && (Integer.parseInt(portid) == port)
                                                && (Integer.parseInt(pathid) == path))
                                        {
                                            tmpOut = out;
                                            flag = true;
                                            break;
                                        }
                                    }
                                }

                                byteTmp = new byte[8];
                                System.arraycopy(bValue, nPos + 10, byteTmp, 0, 8);
                                // Power is in tenths, so a raw 125 becomes "12.5".
                                int powerValue = IOStreamConvertor.readPositiveLong(byteTmp, 0);

                                if (eventType == INPOWER_EVENT || eventType == SUM_INPOWER_EVENT)
                                {
                                    float inputPower = powerValue / 10.0F;
                                    // The power part is added once and overwritten by later
                                    // records for the same port, so the last record wins.
                                    if (tmpOut.getPart("W32PORT_ATTR_INPUTPOWER") == null)
                                    {
                                        part = new Part();
                                        part.setType("int");
                                        part.setLength(2);
                                        part.setName("W32PORT_ATTR_INPUTPOWER");
                                        part.setValue(inputPower + "");
                                        tmpOut.addPart(part);
                                    }
                                    else
                                    {
                                        tmpOut.getPart("W32PORT_ATTR_INPUTPOWER").setValue(inputPower + "");
                                    }
                                }
                                else if (eventType == OUTPOWER_EVENT || eventType == SUM_OUTPOWER_EVENT || eventType == EDTPL_OUTPOWER_EVENT)
                                {
                                    float outputPower = powerValue / 10.0F;
                                    // 盘类型935不处理输出总光功率
                                    if (935 == boardType && SUM_OUTPOWER_EVENT == eventType)
                                    {
                                        // continue skips the rest of this record, including
                                        // creating a new port output for it.
                                        continue;
                                    }
                                    if (tmpOut.getPart("W32PORT_ATTR_OUTPUTPOWER") == null)
                                    {
                                        part = new Part();
                                        part.setType("int");
                                        part.setLength(2);
                                        part.setName("W32PORT_ATTR_OUTPUTPOWER");
                                        part.setValue(outputPower + "");
                                        tmpOut.addPart(part);
                                    }
                                    else
                                    {
                                        tmpOut.getPart("W32PORT_ATTR_OUTPUTPOWER").setValue(outputPower + "");
                                    }
                                }

                                // With no match, port and path parts are added and a clone is
                                // appended to oper. Later records for the same port then find and
                                // update that appended output directly.
                                if (!flag)
                                {
                                    part = new Part();
                                    part.setType("byte");
                                    part.setLength(1);
                                    part.setName("port");
                                    part.setValue(port + "");
                                    tmpOut.addPart(part);

                                    part = new Part();
                                    part.setType("int");
                                    part.setLength(2);
                                    part.setName("path");
                                    part.setValue(path + "");
                                    tmpOut.addPart(part);
                                    oper.addOutput((Output)tmpOut.clone());
                                }
                            }
                        }
                        // Only the first part named record is processed.
                        break;
                    }
                    
                    // The operation is cloned even if it had no record part, and then it reaches
                    // the result unexpanded.
                    operList.add(oper.clone());
                }
                else
                {
                    // Other operations pass through as clones.
                    operList.add(oper.clone());
                }
            }
        }
        return operList;
    }
}
