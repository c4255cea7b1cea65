/*
 * Queries the ODU interface attributes and normalises every non-empty row of the reply for
 * display. After converting the reply with the given error codes filtered, each row gets a "-"
 * default for RF loopback when that attribute is absent. Power fields are rescaled from signed
 * 16-bit tenths into one-decimal strings. Frequency and range fields are divided by 1000, and two
 * of them are padded to three decimals. Factory info is cleaned, and "-1" there becomes "/". Every
 * conversion skips the "/" and "-" placeholders, and all edits are made in place on outputData.
 */
package com.huawei.nglct.nemgr.ptn.oduinterface;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.util.io.IOStreamConvertor;
import com.huawei.trans.gnlcfg.service.explorer.TEGenCfgDataConvertor;
import com.huawei.trans.gnlcfg.service.explorer.TEGenCfgQueryBean;

import java.math.BigInteger;
import java.util.ArrayList;

public class TEQueryOduInterfaceBean extends TEGenCfgQueryBean
{

    /**
     * Cleaned of special characters and trimmed; a value of -1 is shown as "/".
     */
    private static final String FACTORYINFO = "W32BRD_ATTR_FACTORYINFO";

    /**
     * Transmit power and the maximum transmit power below both use the signed-tenths rescale.
     */
    private static final String TRANSMITPOWER = "W32BRD_ATTR_TRANSMITPOWER";

    private static final String MAXTRANSMITPOWER = "W32BRD_ATTR_MAXTRANSMITPOWER";

    // 本端发射光功率上门限
    private static final String TXTHRESHOLDHIGH = "W32BRD_ATTR_TXTHRESHOLDHIGH";

    // 本端发射光功率下门限
    private static final String TXTHRESHOLDLOW = "W32BRD_ATTR_TXTHRESHOLDLOW";

    // 本端接收光功率上门限
    private static final String RXTHRESHOLDHIGH = "W32BRD_ATTR_RXTHRESHOLDHIGH";

    // 本端接收光功率下门限
    private static final String RXTHRESHOLDLOW = "W32BRD_ATTR_RXTHRESHOLDLOW";

    // 实际发射光功率 ACTTRANSMITPOWER
    private static final String ACTTRANSMITPOWER = "W32BRD_ATTR_ACTTRANSMITPOWER";

    // 实际接收光功率 ACTRECEIVEPOWER
    private static final String ACTRECEIVEPOWER = "W32BRD_ATTR_ACTRECEIVEPOWER";

    // 发射频率 单位为KHz
    private static final String TRANSMITFRE = "W32BRD_ATTR_TRANSMITFRE";

    // 收发频偏 单位为KHz 比特格式为整型
    private static final String TRINTERVAL = "W32BRD_ATTR_TRINTERVAL";

    // 工作频率, W32BRD_ATTR_ACTTRANSMITFRE 实际发射频率
    private static final String ACTTRANSMITFRE = "W32BRD_ATTR_ACTTRANSMITFRE";

    // 工作频率， W32BRD_ATTR_ACTTRECEIVEFRE 实际接收频率

    private static final String ACTTRECEIVEFRE = "W32BRD_ATTR_ACTTRECEIVEFRE";

    // 实际频偏 W32BRD_ATTR_ACTTRINTERVAL 单位为KHz 比特格式为整型
    private static final String ACTTRINTERVAL = "W32BRD_ATTR_ACTTRINTERVAL";

    /**
     * Divided by 1000 without padding, in the same way as LOWFRE.
     */
    private static final String WORKRANGE = "W32BRD_ATTR_WORKRANGE";

    // 发射频率下限
    private static final String LOWFRE = "LOWFRE";

    // 收发功率范围
    private static final String LOWPOWER = "LOWPOWER";

    // 接收光功率范围
    private static final String ACTRANGEOFPOWER = "W32BRD_ATTR_ACTRANGEOFPOWER";

    /**
     * 流程处理入口
     * 
     * @param operationList
     *            操作报文列表
     * @param neid
     *            网元编号
     * @param subfunc
     *            具体function功能点
     */
    public void handleMessage(final int neid, final SubFunc subfunc, final ArrayList operationList,
            final ArrayList filterErrorCodeList)
    {

        // 获取报文中的数据
        outputData = TEGenCfgDataConvertor.convertToDatainterface(neid, subfunc, operationList,
                filterErrorCodeList);

        // A null result or missing business params returns early, leaving outputData as converted
        // and nothing normalised.
        if (null == outputData || null == outputData.getBussinessParams())
        {
            return;
        }

        if (0 == outputData.getBussinessParams().getRowParamsCount())
        {
            return;
        }

        RowParams rowparams = null;

        // The row count is read once; each row is edited in place, and rows with no params are
        // skipped entirely.
        int len = outputData.getBussinessParams().getRowParamsCount();

        for (int i = 0; i < len; i++)
        {
            rowparams = outputData.getBussinessParams().getRowParams(i);

            // 添加rf环回开关默认值
            if (rowparams.getParamCount() != 0)
            {
                // The default is added only when the attribute is missing, so every row that has
                // params ends up with an RF loopback entry; an existing value is never
                // overwritten.
                if (null == rowparams.getParam("W32BRD_ATTR_RFLOOPBACK"))
                {
                    Param param = new Param("W32BRD_ATTR_RFLOOPBACK", "-");
                    rowparams.addParam(param);
                }

                if (null != rowparams.getParam(TRANSMITPOWER))
                {
                    String transmitpower = rowparams.getParam(TRANSMITPOWER).getValue();

                    // "/" and "-" pass through unchanged. Any other non-numeric text makes the
                    // BigInteger constructor throw NumberFormatException.
                    if (!"/".equals(transmitpower)
                            && !"-".equals(transmitpower))
                    {
                        // The short cast keeps the low 16 bits as signed, so "65501" becomes -35,
                        // which is shown as "-3.5". A plain "-35" gives the same result.
                        final int temp = (new BigInteger(transmitpower)).intValue();
                        final short value = (short)temp;
                        rowparams.getParam(TRANSMITPOWER).setValue(
                                        Float.toString(value / 10.0f));
                    }
                }

                // Same signed-tenths rescale as transmit power; for example, "120" becomes "12.0".
                if (null != rowparams.getParam(MAXTRANSMITPOWER))
                {
                    String transmitpower = rowparams.getParam(MAXTRANSMITPOWER)
                            .getValue();

                    if (!"/".equals(transmitpower)
                            && !"-".equals(transmitpower))
                    {
                        final int temp = (new BigInteger(transmitpower)).intValue();
                        final short value = (short)temp;
                        rowparams.getParam(MAXTRANSMITPOWER)
                                .setValue(Float.toString(value / 10.0f));
                    }
                }

                // The transmit threshold high and low values use the same rescale; for example,
                // "-20" becomes "-2.0".
                if (null != rowparams.getParam(TXTHRESHOLDHIGH))
                {
                    String txthresholdhigh = rowparams.getParam(TXTHRESHOLDHIGH)
                            .getValue();
                    if (!"/".equals(txthresholdhigh)
                            && !"-".equals(txthresholdhigh))
                    {
                        final int temp = (new BigInteger(txthresholdhigh)).intValue();
                        final short value = (short)temp;
                        rowparams.getParam(TXTHRESHOLDHIGH).setValue(
                                        Float.toString(value / 10.0f));
                    }
                }

                if (null != rowparams.getParam(TXTHRESHOLDLOW))
                {
                    String txthresholdlow = rowparams.getParam(TXTHRESHOLDLOW)
                            .getValue();

                    if (!"/".equals(txthresholdlow)
                            && !"-".equals(txthresholdlow))
                    {
                        final int temp = (new BigInteger(txthresholdlow)).intValue();
                        final short value = (short)temp;
                        rowparams.getParam(TXTHRESHOLDLOW).setValue(
                                        Float.toString(value / 10.0f));
                    }
                }

                // The receive thresholds follow the same rescale. Both bounds are converted
                // independently, so their relative order is not checked here.
                if (null != rowparams.getParam(RXTHRESHOLDHIGH))
                {
                    String rxthresholdhigh = rowparams.getParam(RXTHRESHOLDHIGH)
                            .getValue();

                    if (!"/".equals(rxthresholdhigh)
                            && !"-".equals(rxthresholdhigh))
                    {
                        final int temp = (new BigInteger(rxthresholdhigh)).intValue();
                        final short value = (short)temp;
                        rowparams.getParam(RXTHRESHOLDHIGH).setValue(
                                        Float.toString(value / 10.0f));

                    }
                }

                if (null != rowparams.getParam(RXTHRESHOLDLOW))
                {
                    String rxthresholdlow = rowparams.getParam(RXTHRESHOLDLOW)
                            .getValue();

                    if (!"/".equals(rxthresholdlow)
                            && !"-".equals(rxthresholdlow))
                    {
                        final int temp = (new BigInteger(rxthresholdlow)).intValue();
                        final short value = (short)temp;
                        rowparams.getParam(RXTHRESHOLDLOW).setValue(
                                        Float.toString(value / 10.0f));
                    }
                }

                // Actual transmit power gets the same rescale as the configured power, so the two
                // can be compared in the same unit.
                if (null != rowparams.getParam(ACTTRANSMITPOWER))
                {
                    String acttransmitpower = rowparams.getParam(ACTTRANSMITPOWER)
                            .getValue();

                    if (!"/".equals(acttransmitpower)
                            && !"-".equals(acttransmitpower))
                    {
                        final int temp = (new BigInteger(acttransmitpower)).intValue();
                        final short value = (short)temp;
                        rowparams.getParam(ACTTRANSMITPOWER).setValue(
                                        Float.toString(value / 10.0f));
                    }
                }

                // The same rescale is applied here as in TEQueryODUPower for this attribute.
                if (null != rowparams.getParam(ACTRECEIVEPOWER))
                {
                    // 接收功率范围 接收光功率范围
                    String actreceivepower = rowparams.getParam(ACTRECEIVEPOWER)
                            .getValue();

                    if (!"/".equals(actreceivepower)
                            && !"-".equals(actreceivepower))
                    {
                        final int temp = (new BigInteger(actreceivepower)).intValue();
                        final short value = (short)temp;
                        rowparams.getParam(ACTRECEIVEPOWER).setValue(
                                        Float.toString(value / 10.0f));
                    }
                }

                // LOWPOWER is also treated as signed tenths; for example, "-600" becomes "-60.0".
                if (null != rowparams.getParam(LOWPOWER))
                {

                    // 收发功率范围
                    String lowpower = rowparams.getParam(LOWPOWER).getValue();

                    if (!"/".equals(lowpower)
                            && !"-".equals(lowpower))
                    {
                        final int temp = (new BigInteger(lowpower)).intValue();
                        final short value = (short)temp;
                        rowparams.getParam(LOWPOWER).setValue(
                                        Float.toString(value / 10.0f));
                    }
                }

                // The actual receive power range gets the same signed-tenths rescale.
                if (null != rowparams.getParam(ACTRANGEOFPOWER))
                {

                    // 接收光功率范围
                    String lowpower = rowparams.getParam(ACTRANGEOFPOWER).getValue();

                    if (!"/".equals(lowpower)
                            && !"-".equals(lowpower))
                    {
                        final int temp = (new BigInteger(lowpower)).intValue();
                        final short value = (short)temp;
                        rowparams.getParam(ACTRANGEOFPOWER).setValue(
                                        Float.toString(value / 10.0f));
                    }
                }

                if (null != rowparams.getParam(TRANSMITFRE))
                {

                    // 发射频率 kHZ*10E^-3=MHZ
                    String transmitfre = rowparams.getParam(TRANSMITFRE).getValue();

                    if (!"/".equals(transmitfre)
                            && !"-".equals(transmitfre))
                    {
                        // Long.parseLong throws NumberFormatException for text other than the two
                        // placeholders.
                        final long temp = Long.parseLong(transmitfre);
                        // String.valueOf of a double always gives at least one decimal digit. For
                        // example, 14500000 becomes "14500.0".
                        StringBuffer trInterval = new StringBuffer(String.valueOf(temp / 1000.0));

                        // 补足三位小数
                        for (int j = trInterval.length()
                                - trInterval.indexOf(".") - 1; j < 3; j++)
                        {
                            trInterval.append("0");
                        }

                        rowparams.getParam(TRANSMITFRE).setValue(trInterval.toString());
                    }
                }

                if (null != rowparams.getParam(TRINTERVAL))
                {
                    // 收发频偏 kHZ*10E^-3=MHZ
                    String trinterval = rowparams.getParam(TRINTERVAL).getValue();

                    // Same division and padding as the transmit frequency; for example, "119000"
                    // becomes "119.0" and then "119.000".
                    if (!"/".equals(trinterval)
                            && !"-".equals(trinterval))
                    {
                        final long temp = Long.parseLong(trinterval);
                        StringBuffer trInterval = new StringBuffer(String.valueOf(temp / 1000.0));
                        for (int j = trInterval.length()
                                - trInterval.indexOf(".") - 1; j < 3; j++)
                        {
                            trInterval.append("0");
                        }
                        rowparams.getParam(TRINTERVAL).setValue(trInterval.toString());
                    }
                }

                // The actual frequencies and interval are divided by 1000 but not padded, so
                // 14500000 shows as "14500.0" here.
                if (null != rowparams.getParam(ACTTRANSMITFRE))
                {
                    // 发射频率
                    String acttransmitfre = rowparams.getParam(ACTTRANSMITFRE)
                            .getValue();

                    if (!"/".equals(acttransmitfre)
                            && !"-".equals(acttransmitfre))
                    {
                        final long temp = Long.parseLong(acttransmitfre);
                        rowparams.getParam(ACTTRANSMITFRE).setValue(
                                        String.valueOf(temp / 1000.0));
                    }
                }

                // Same unpadded division as the actual transmit frequency.
                if (null != rowparams.getParam(ACTTRECEIVEFRE))
                {
                    // 接收频率
                    String acttreceivefre = rowparams.getParam(ACTTRECEIVEFRE)
                            .getValue();
                    if (!"/".equals(acttreceivefre)
                            && !"-".equals(acttreceivefre))
                    {
                        final long temp = Long.parseLong(acttreceivefre);
                        rowparams.getParam(ACTTRECEIVEFRE).setValue(
                                        String.valueOf(temp / 1000.0));
                    }
                }

                // Same unpadded division; for example, "-5000" becomes "-5.0".
                if (null != rowparams.getParam(ACTTRINTERVAL))
                {
                    // 实际频偏
                    String acttrinterval = rowparams.getParam(ACTTRINTERVAL)
                            .getValue();

                    if (!"/".equals(acttrinterval)
                            && !"-".equals(acttrinterval))
                    {
                        final long temp = Long.parseLong(acttrinterval);
                        rowparams.getParam(ACTTRINTERVAL).setValue(
                                        String.valueOf(temp / 1000.0));
                    }
                }

                // lowfre
                if (null != rowparams.getParam(LOWFRE))
                {

                    // Divided by 1000 with no padding; for example, 7000 becomes "7.0".
                    String workrange = rowparams.getParam(LOWFRE).getValue();

                    if (!"/".equals(workrange)
                            && !"-".equals(workrange))
                    {
                        final long temp = Long.parseLong(workrange);
                        rowparams.getParam(LOWFRE).setValue(String.valueOf(temp / 1000.0));
                    }
                }

                if (null != rowparams.getParam(WORKRANGE))
                {

                    // WORKRANGE uses the same unpadded division as LOWFRE.
                    String workrange = rowparams.getParam(WORKRANGE).getValue();

                    if (!"/".equals(workrange)
                            && !"-".equals(workrange))
                    {
                        final long temp = Long.parseLong(workrange);
                        rowparams.getParam(WORKRANGE).setValue(String.valueOf(temp / 1000.0));
                    }
                }

                if (null != rowparams.getParam(FACTORYINFO))
                {
                    String factoryInfo = rowparams.getParam(FACTORYINFO).getValue();
                    // 替换各种特殊字符
                    factoryInfo = IOStreamConvertor.replaceSpecialStr(factoryInfo)
                            .trim();
                    // The device value -1 is shown as "/", the same placeholder the numeric
                    // conversions above pass through.
                    if (factoryInfo.equalsIgnoreCase("-1"))
                    {
                        rowparams.getParam(FACTORYINFO).setValue("/");
                    }
                    else
                    {
                        // Other values are stored in their cleaned and trimmed form.
                        rowparams.getParam(FACTORYINFO).setValue(factoryInfo);
                    }
                }

            }
        }
    }

}
