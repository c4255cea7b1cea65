/*
 * Turns the raw replies of an NE query into display values. handleMessage first lets
 * TEIFODUCommonBean.addServiceCapacityProcess adjust the operation list. filterODUError then
 * writes "/" into the outputs of four sub-queries that failed, and only after that is the list
 * converted into the inherited outputData, so those placeholders reach the converted rows. Each
 * row is then rewritten in place: power and threshold readings become signed tenths, frequency,
 * spacing and range readings become thousandths, "-1" mostly becomes "/", and text fields are
 * cleaned up. getFilterErrorCodeList supplies a fixed list of two error codes.
 */
package com.huawei.nglct.nemgr.rtn.ifoduconfig;

import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nemgr.rtn.ifoduconfig_u2kv1r5global.TEIFODUCommonBean;
import com.huawei.nglct.util.io.IOStreamConvertor;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * 查询接口
 * 
 */
public class TEQueryIFODUInfo extends TENEExplorerBean {
    
    /**
     * Keys used both to look up row params after conversion and to overwrite operation output
     * parts in filterODUError, so each string must match the attribute name exactly; LOWFRE and
     * LOWPOWER are the only keys without the shared prefix.
     */
    private static final String FACTORYINFO = "W32BRD_ATTR_FACTORYINFO";
    private static final String TRANSMITPOWER = "W32BRD_ATTR_TRANSMITPOWER";
    private static final String ACTTRANSMITPOWER = "W32BRD_ATTR_ACTTRANSMITPOWER";
    private static final String ACTRECEIVEPOWER = "W32BRD_ATTR_ACTRECEIVEPOWER";
    private static final String TOBERECEIVEPOWER = "W32BRD_ATTR_RECEIVEPOWER";
    private static final String TRANSMITFRE = "W32BRD_ATTR_TRANSMITFRE";
    private static final String TRINTERVAL = "W32BRD_ATTR_TRINTERVAL";
    private static final String ACTTRANSMITFRE = "W32BRD_ATTR_ACTTRANSMITFRE";
    private static final String ACTTRECEIVEFRE = "W32BRD_ATTR_ACTTRECEIVEFRE";
    private static final String ACTTRINTERVAL = "W32BRD_ATTR_ACTTRINTERVAL";
    private static final String WORKRANGE = "W32BRD_ATTR_WORKRANGE";
    private static final String LOWFRE = "LOWFRE";
    private static final String LOWPOWER = "LOWPOWER";
    private static final String ACTRANGEOFPOWER = "W32BRD_ATTR_ACTRANGEOFPOWER";
    private static final String TXTHRESHOLDHIGH = "W32BRD_ATTR_TXTHRESHOLDHIGH";
    private static final String TXTHRESHOLDLOW = "W32BRD_ATTR_TXTHRESHOLDLOW";
    private static final String RXTHRESHOLDHIGH = "W32BRD_ATTR_RXTHRESHOLDHIGH";
    private static final String RXTHRESHOLDLOW = "W32BRD_ATTR_RXTHRESHOLDLOW";

    
    /**
     * 对获取的数据进行处理
     * 
     * @param neid Neid
     * @param operationList ArrayList
     * @param subfunc SubFunc
     * @param filterErrorCodeList
     *            获取数据时不会抛错误的错误码列表
     */
    @Override
    public void handleMessage(
            int neid,
            ArrayList operationList,
            SubFunc subfunc,
            ArrayList filterErrorCodeList) {
        // The common capacity processing runs on the raw operations before any filtering or
        // conversion, so later steps see its changes.
        TEIFODUCommonBean.addServiceCapacityProcess(operationList);
        // Must run before convertToDatainterface: it writes "/" into operation outputs, and only
        // values already present at conversion time appear in the rows.
        filterODUError(operationList);
        // Replaces the inherited outputData on every call; the early returns below leave whatever
        // the converter produced, including null.
        outputData = TEDataConverter.convertToDatainterface(
                neid,
                subfunc,
                operationList,
                filterErrorCodeList);

        // With no business params or no rows there is nothing to reformat, so the converted result
        // is kept unchanged.
        if (null == outputData || null == outputData.getBussinessParams()) {
            return;
        } else if (outputData.getBussinessParams().getRowParamsCount() == 0) {
            return;
        }
        // The row count is read once; the loop only edits values inside existing rows and never
        // adds or removes rows.
        int len = outputData.getBussinessParams().getRowParamsCount();
        RowParams rowparams = null;
        for (int i = 0; i < len; i++) {
            rowparams = outputData.getBussinessParams().getRowParams(i);

            // A row without params has no attributes to rewrite, so it is skipped.
            if (rowparams.getParamCount() == 0) {
                continue;
            }
            // 不支持56M的网元，工作带宽为6或23时按2M进行转换
            if (null != rowparams.getParam("bandwidth")
                    && TESpecialAttrMgr.getInstance().isNESupport(neid,
                            "ATTR_NE_NOT_SUPPORT_56M", "ATTR_NOT_SUPPORT_56M")) {
                String workmode = rowparams.getParam("bandwidth").getValue();
                if (workmode.equals("6") || workmode.equals("23")) {
                    rowparams.getParam("bandwidth").setValue("2");
                }
            }
            if (null != rowparams.getParam("workmode")) {
                String workmode = rowparams.getParam("workmode").getValue();
                // The cleaned string is written back into the same param, so the row keeps its key
                // and only the value changes.
                workmode = IOStreamConvertor.replaceSpecialStr(workmode);
                rowparams.getParam("workmode").setValue(workmode);
            }
            // temp and value are shared scratch variables reused by every power and threshold
            // block below.
            String transmitpower;
            int temp;
            short value;
            // Raw power is an integer in tenths: it is read through BigInteger, cut to int and
            // cast to short, so a reading of 65526 wraps to -10 and is shown as "-1.0", while 250
            // is shown as "25.0"; "-1" means no value and becomes "/".
            if (null != rowparams.getParam(TRANSMITPOWER)) {
                transmitpower = rowparams.getParam(TRANSMITPOWER).getValue();
                if (!transmitpower.equals("-1")) {
                    temp = new BigInteger(transmitpower).intValue();
                    value = (short) temp;
                    rowparams.getParam(TRANSMITPOWER).setValue(Float.toString(value / 10.0f));
                } else {
                    rowparams.getParam(TRANSMITPOWER).setValue("/");
                }

            }
            // 门限值按有符号16位整数解析，再除以10显示
            String txthresholdhigh;
            if (null != rowparams.getParam(TXTHRESHOLDHIGH)) {
                txthresholdhigh = rowparams.getParam(TXTHRESHOLDHIGH).getValue();
                // Unlike transmit power, an empty or "-1" threshold is left as it is rather than
                // replaced by "/"; the raw text is read with Integer.parseInt, so it must fit in
                // an int before the short cast.
                if (!txthresholdhigh.equals("") && !txthresholdhigh.equals("-1")) {
                    temp = Integer.parseInt(txthresholdhigh);
                    value = (short) temp;
                    rowparams.getParam(TXTHRESHOLDHIGH).setValue(Float.toString(value / 10.0f));
                }

            }
            String txthresholdlow;
            if (null != rowparams.getParam(TXTHRESHOLDLOW)) {
                txthresholdlow = rowparams.getParam(TXTHRESHOLDLOW).getValue();
                if (!txthresholdlow.equals("") && !txthresholdlow.equals("-1")) {
                    temp = Integer.parseInt(txthresholdlow);
                    value = (short) temp;
                    rowparams.getParam(TXTHRESHOLDLOW).setValue(Float.toString(value / 10.0f));
                }

            }

            String rxthresholdhigh;
            if (null != rowparams.getParam(RXTHRESHOLDHIGH)) {
                rxthresholdhigh = rowparams.getParam(RXTHRESHOLDHIGH).getValue();
                if (!rxthresholdhigh.equals("") && !rxthresholdhigh.equals("-1")) {
                    temp = Integer.parseInt(rxthresholdhigh);
                    value = (short) temp;
                    rowparams.getParam(RXTHRESHOLDHIGH).setValue(Float.toString(value / 10.0f));
                }

            }

            String rxthresholdlow;
            if (null != rowparams.getParam(RXTHRESHOLDLOW)) {
                rxthresholdlow = rowparams.getParam(RXTHRESHOLDLOW).getValue();
                if (!rxthresholdlow.equals("") && !rxthresholdlow.equals("-1")) {
                    temp = Integer.parseInt(rxthresholdlow);
                    value = (short) temp;
                    rowparams.getParam(RXTHRESHOLDLOW).setValue(Float.toString(value / 10.0f));
                }
            }
            String acttransmitpower;
            if (null != rowparams.getParam(ACTTRANSMITPOWER)) {
                acttransmitpower = rowparams.getParam(ACTTRANSMITPOWER).getValue();
                // Actual power may already be "/" because filterODUError set it after a failed
                // read, so "", "-1" and "/" are all shown as "/" and only numeric text reaches
                // BigInteger.
                if ("".equals(acttransmitpower) || acttransmitpower.equals("-1")
                        || acttransmitpower.equals("/")) {
                    rowparams.getParam(ACTTRANSMITPOWER).setValue("/");
                } else {
                    temp = new BigInteger(acttransmitpower).intValue();
                    value = (short) temp;
                    rowparams.getParam(ACTTRANSMITPOWER).setValue(Float.toString(value / 10.0f));
                }

            }
            
            
            String actreceivepower;
            if (null != rowparams.getParam(ACTRECEIVEPOWER)) {
                actreceivepower = rowparams.getParam(ACTRECEIVEPOWER).getValue();
                if ("".equals(actreceivepower) || actreceivepower.equals("-1")
                        || actreceivepower.equals("/")) {
                    rowparams.getParam(ACTRECEIVEPOWER).setValue("/");
                } else {
                    temp = new BigInteger(actreceivepower).intValue();
                    value = (short) temp;
                    rowparams.getParam(ACTRECEIVEPOWER).setValue(Float.toString(value / 10.0f));
                }
            }
            
            // The target receive power follows the transmit-power rule: "-1" becomes "/" and
            // anything else is parsed as signed tenths.
            if (null != rowparams.getParam(TOBERECEIVEPOWER)) {
                String tobereceivepower = rowparams.getParam(TOBERECEIVEPOWER).getValue();
                if (!tobereceivepower.equals("-1")) {
                    temp = new BigInteger(tobereceivepower).intValue();
                    value = (short) temp;
                    rowparams.getParam(TOBERECEIVEPOWER).setValue(Float.toString(value / 10.0f));
                } else {
                    rowparams.getParam(TOBERECEIVEPOWER).setValue("/");
                }

            }
            String lowpower;
            if (null != rowparams.getParam(LOWPOWER)) {
                lowpower = rowparams.getParam(LOWPOWER).getValue();
                // Minimum power can be "/" from filterODUError after a failed range query, so both
                // "/" and "-1" are kept as "/" instead of being parsed.
                if (!lowpower.equals("-1") && !lowpower.equals("/")) {
                    temp = new BigInteger(lowpower).intValue();
                    value = (short) temp;
                    rowparams.getParam(LOWPOWER).setValue(Float.toString(value / 10.0f));
                } else {
                    rowparams.getParam(LOWPOWER).setValue("/");
                }

            }
            
            if (null != rowparams.getParam(ACTRANGEOFPOWER)) {
                // lowpower is reused here to hold the power range value, which is handled exactly
                // like minimum power.
                lowpower = rowparams.getParam(ACTRANGEOFPOWER).getValue();
                if (!lowpower.equals("-1") && !lowpower.equals("/")) {
                    temp = new BigInteger(lowpower).intValue();
                    value = (short) temp;
                    rowparams.getParam(ACTRANGEOFPOWER).setValue(Float.toString(value / 10.0f));
                } else {
                    rowparams.getParam(ACTRANGEOFPOWER).setValue("/");
                }

            }
            
            // Frequency values are divided by 1000.0 as a double, so a raw 14500250 is shown as
            // "14500.25"; "-1" becomes "/".
            if (null != rowparams.getParam(TRANSMITFRE)) {
                String transmitfre = rowparams.getParam(TRANSMITFRE).getValue();
                if (!transmitfre.equals("-1")) {
                    long temp1 = Long.parseLong(transmitfre);
                    rowparams.getParam(TRANSMITFRE).setValue(String.valueOf(temp1 / 1000.0));
                } else {
                    rowparams.getParam(TRANSMITFRE).setValue("/");
                }

            }
            if (null != rowparams.getParam(TRINTERVAL)) {
                String trinterval = rowparams.getParam(TRINTERVAL).getValue();
                if (!trinterval.equals("-1")) {
                    long temp2 = Long.parseLong(trinterval);
                    rowparams.getParam(TRINTERVAL).setValue(String.valueOf(temp2 / 1000.0));
                } else {
                    rowparams.getParam(TRINTERVAL).setValue("/");
                }

            }
            // The actual frequencies and spacing can be "/" from filterODUError, so "/" is checked
            // before Long.parseLong, which would throw on it.
            if (null != rowparams.getParam(ACTTRANSMITFRE)) {
                String acttransmitfre = rowparams.getParam(ACTTRANSMITFRE).getValue();
                if (acttransmitfre.equals("-1") || acttransmitfre.equals("/")) {
                    rowparams.getParam(ACTTRANSMITFRE).setValue("/");
                } else {
                    long temp3 = Long.parseLong(acttransmitfre);
                    rowparams.getParam(ACTTRANSMITFRE).setValue(String.valueOf(temp3 / 1000.0));
                }

            }
            if (null != rowparams.getParam(ACTTRECEIVEFRE)) {
                String acttreceivefre = rowparams.getParam(ACTTRECEIVEFRE).getValue();
                if (acttreceivefre.equals("-1") || acttreceivefre.equals("/")) {
                    rowparams.getParam(ACTTRECEIVEFRE).setValue("/");
                } else {
                    long temp4 = Long.parseLong(acttreceivefre);
                    rowparams.getParam(ACTTRECEIVEFRE).setValue(String.valueOf(temp4 / 1000.0));
                }

            }
            if (null != rowparams.getParam(ACTTRINTERVAL)) {
                String acttrinterval = rowparams.getParam(ACTTRINTERVAL).getValue();
                if (acttrinterval.equals("-1") || acttrinterval.equals("/")) {
                    rowparams.getParam(ACTTRINTERVAL).setValue("/");
                } else {
                    long temp5 = Long.parseLong(acttrinterval);
                    rowparams.getParam(ACTTRINTERVAL).setValue(String.valueOf(temp5 / 1000.0));
                }

            }
            // For the work range and LOWFRE, "-1" is left unchanged instead of being shown as "/";
            // other values are scaled by 1000 like the frequencies.
            if (null != rowparams.getParam(WORKRANGE)) {
                String workrange = rowparams.getParam(WORKRANGE).getValue();
                if (!workrange.equals("-1")) {
                    long temp6 = Long.parseLong(workrange);
                    rowparams.getParam(WORKRANGE).setValue(String.valueOf(temp6 / 1000.0));
                }

            }
            if (null != rowparams.getParam(LOWFRE)) {
                String lowfre = rowparams.getParam(LOWFRE).getValue();
                if (!lowfre.equals("-1")) {
                    long temp7 = Long.parseLong(lowfre);
                    rowparams.getParam(LOWFRE).setValue(String.valueOf(temp7 / 1000.0));
                }

            }
            if (null != rowparams.getParam(FACTORYINFO)) {
                String factoryInfo = rowparams.getParam(FACTORYINFO).getValue();
                // The cleaned factory text is also trimmed, so leading and trailing spaces do not
                // reach the display.
                factoryInfo = IOStreamConvertor.replaceSpecialStr(factoryInfo).trim();
                rowparams.getParam(FACTORYINFO).setValue(factoryInfo);
            }
        }
    }

    /**
     * 过滤掉部分网元不支持的错误，但是对应属性设置成"/"
     * @param operationList 待过滤的操作列表
     */
    private void filterODUError(ArrayList operationList) {
        // errCode is reused across iterations; each matched operation overwrites it before it is
        // tested.
        Operation oper = null;
        int errCode = 0;
        // Only the first output and its first fault are checked for each operation; operations
        // with any other name pass through untouched.
        for (Iterator iterator = operationList.iterator(); iterator.hasNext();) {
            oper = (Operation)iterator.next();
            if ("NSCMD_CFG_GET_ODU_RPOWER".equals(oper.getName())) {
                // 获取当前发端功率和接收功率失败时，将返回值设为"/"，不影响其他属性的显示
                errCode = Integer.valueOf(oper.getOutput(0).getFault(0).getCode());
                // A non-zero code means the read failed; only that operation's own attributes are
                // replaced by "/", so the remaining attributes still display.
                if (0 != errCode) {
                    // 出错时将两个功率相关的属性都设置为"/"
                    oper.getOutput(0).setPartValue(ACTTRANSMITPOWER, "/");
                    oper.getOutput(0).setPartValue(ACTRECEIVEPOWER, "/");
                }
            } else if ("NSCMD_CFG_GET_ODU_RFREQ".equals(oper.getName())) {
                // 获取当前发端频率和收端频率失败时，将返回值设为"/"，不影响其他属性的显示
                errCode = Integer.valueOf(oper.getOutput(0).getFault(0).getCode());
                if (0 != errCode) {
                    oper.getOutput(0).setPartValue(ACTTRANSMITFRE, "/");
                    oper.getOutput(0).setPartValue(ACTTRECEIVEFRE, "/");
                }
            } else if ("NSCMD_CFG_GET_ODU_RTRSPACING".equals(oper.getName())) {
                // 获取当前发收间隔(MHZ)，当该操作的执行结果为失败，将该属性设置为"/"
                errCode = Integer.valueOf(oper.getOutput(0).getFault(0).getCode());
                // Only the actual spacing attribute is blanked here, because this operation
                // returns just that one value.
                if (0 != errCode) {
                    oper.getOutput(0).setPartValue(ACTTRINTERVAL, "/");
                }
            } else if ("NSCMD_CFG_GET_ODU_TXPOWER_RG".equals(oper.getName())) {
                // 获取发射功率可调范围的命令失败时，设置最小功率和功率范围为"/"
                errCode = Integer.valueOf(oper.getOutput(0).getFault(0).getCode());
                // A failed range query blanks both the minimum power and the range, which
                // handleMessage later keeps as "/".
                if (0 != errCode) {
                    oper.getOutput(0).setPartValue(LOWPOWER, "/");
                    oper.getOutput(0).setPartValue(ACTRANGEOFPOWER, "/");
                }
            }
        }
    }

    /**
     * Builds a new list on each call holding two autoboxed Integer codes; callers receive their
     * own copy and can change it without affecting later calls.
     */
    @Override
    public ArrayList getFilterErrorCodeList()
    {
    	ArrayList errorList = new ArrayList();
    	errorList.add(38737);
    	errorList.add(37898);
        return errorList;
    }
}
