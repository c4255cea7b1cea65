/*
 * Post-processes a query reply by rewriting raw parameter values into display form, in place.
 * handleMessage first turns the operation list into outputData. It then walks every row and
 * applies a separate block to each known key. Frequency, interval and range values are divided by
 * 1000, and power and threshold values are read as tenths and divided by 10. workmode text goes
 * through a special-character filter, and bandwidth codes are remapped on network elements flagged
 * by the special-attribute manager. Sentinel values are left untouched, and a key missing from a
 * row is simply skipped, so a row may carry any subset of these attributes.
 */
package com.huawei.nglct.nemgr.rtn.ifoduconfig_v2r8c01;

import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.util.io.IOStreamConvertor;

import java.math.BigInteger;
import java.util.ArrayList;

public class TEQueryIFODUInfo extends TENEExplorerBean {

	/**
	 * Keys looked up in each returned row: the frequency group, including LOWFRE and WORKRANGE, is
	 * scaled by 1000, and the power group, including LOWPOWER, is scaled by 10. LOWFRE and
	 * LOWPOWER have no W32BRD_ATTR_ prefix.
	 */
	private static final String TRANSMITFRE = "W32BRD_ATTR_TRANSMITFRE";
	private static final String ACTTRANSMITFRE = "W32BRD_ATTR_ACTTRANSMITFRE";
	private static final String RECEIVEPOWER = "W32BRD_ATTR_RECEIVEPOWER";
	private static final String ACTTRECEIVEFRE = "W32BRD_ATTR_ACTTRECEIVEFRE";
	private static final String TRINTERVAL = "W32BRD_ATTR_TRINTERVAL";
	private static final String ACTTRINTERVAL = "W32BRD_ATTR_ACTTRINTERVAL";
	private static final String LOWFRE = "LOWFRE";
	private static final String WORKRANGE = "W32BRD_ATTR_WORKRANGE";
	private static final String TRANSMITPOWER = "W32BRD_ATTR_TRANSMITPOWER";
	private static final String TXTHRESHOLDHIGH = "W32BRD_ATTR_TXTHRESHOLDHIGH";
	private static final String TXTHRESHOLDLOW = "W32BRD_ATTR_TXTHRESHOLDLOW";
	private static final String RXTHRESHOLDHIGH = "W32BRD_ATTR_RXTHRESHOLDHIGH";
	private static final String RXTHRESHOLDLOW = "W32BRD_ATTR_RXTHRESHOLDLOW";
	private static final String ACTTRANSMITPOWER = "W32BRD_ATTR_ACTTRANSMITPOWER";
	private static final String ACTRECEIVEPOWER = "W32BRD_ATTR_ACTRECEIVEPOWER";
	private static final String LOWPOWER = "LOWPOWER";
	private static final String ACTRANGEOFPOWER = "W32BRD_ATTR_ACTRANGEOFPOWER";
	private static final String MAXTRANSMITPOWER = "W32BRD_ATTR_MAXTRANSMITPOWER";

	/**
	 * Fills outputData from the reply and then mutates its RowParams in place; nothing is
	 * returned, so callers read the converted values from outputData afterwards.
	 */
	@Override
	public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc) {
		outputData = TEDataConverter.convertToDatainterface(neid, subfunc,
				operationList);

		// A null result, missing business params or zero rows leaves outputData exactly as
		// converted, with no rewriting.
		if (null != outputData
				&& null != outputData.getBussinessParams()
				&& 0 != outputData.getBussinessParams().getRowParamsCount()) {
			RowParams rowparams_rtn = null;

			int len = outputData.getBussinessParams().getRowParamsCount();

			for (int i = 0; i < len; i++) {
				rowparams_rtn = outputData.getBussinessParams().getRowParams(i);

				// Rows with no parameters are skipped. In the other rows, each block looks its key
				// up again and does nothing when the key is absent.
				if (0 != rowparams_rtn.getParamCount()) {
					/**
					 * 根据规格不支持56M的网元，专项特性。
					 */
					if (null != rowparams_rtn.getParam("bandwidth")
							&& TESpecialAttrMgr.getInstance().isNESupport(
									neid, "ATTR_NE_NOT_SUPPORT_56M",
									"ATTR_NOT_SUPPORT_56M")) {
						String bandwidth = rowparams_rtn.getParam("bandwidth")
								.getValue();
						// Only the codes "6" and "23" are replaced, both by "2". Any other
						// bandwidth value passes through, and on network elements without the
						// special attribute nothing is replaced.
						if (bandwidth.equals("6") || bandwidth.equals("23")) {
							rowparams_rtn.getParam("bandwidth").setValue("2");
						}
					}

					// workmode 过滤掉特殊字符
					if (null != rowparams_rtn.getParam("workmode")) {
						String workmode = rowparams_rtn.getParam("workmode")
								.getValue();
						// The filtered text replaces the original workmode value in the same
						// parameter object.
						rowparams_rtn.getParam("workmode").setValue(
								IOStreamConvertor.replaceSpecialStr(workmode));
					}

					// Shared scratch for the divide-by-1000 blocks below. Each block overwrites it
					// before use, so no value carries over from one parameter to the next.
					long temp = 0;

					// transmitfre按照规则转换。
					if (null != rowparams_rtn.getParam(TRANSMITFRE)) {
						String transmitfre = rowparams_rtn.getParam(TRANSMITFRE)
								.getValue();

						// "-1" marks an invalid value and is kept as is. Otherwise the text is
						// parsed as a long and divided by 1000.0, so "7000125" becomes "7000.125"
						// and "18000" becomes "18.0" through String.valueOf(double).
						if (!transmitfre.equals("-1")) {
							temp = Long.parseLong(transmitfre);
							rowparams_rtn.getParam(TRANSMITFRE).setValue(
									String.valueOf((temp / (1000.0))));
						}
					}

					// 校验ACTTRANSMITFRE字符串是否有效，有效的话，就进行转换
					if (null != rowparams_rtn.getParam(ACTTRANSMITFRE)) {
						String acttransmitfre = rowparams_rtn.getParam(
								ACTTRANSMITFRE).getValue();

						if (!acttransmitfre.equals("-1")) {
							temp = Long.parseLong(acttransmitfre);
							rowparams_rtn.getParam(ACTTRANSMITFRE).setValue(
									String.valueOf((temp / (1000.0))));
						}
					}

					// 校验ACTTRECEIVEFRE字符串是否有效，有效的话，就进行转换。
					if (null != rowparams_rtn.getParam(ACTTRECEIVEFRE)) {
						String acttreceivefre = rowparams_rtn.getParam(
								ACTTRECEIVEFRE).getValue();

						if (!acttreceivefre.equals("-1")) {
							temp = Long.parseLong(acttreceivefre);
							rowparams_rtn.getParam(ACTTRECEIVEFRE).setValue(
									String.valueOf((temp / (1000.0))));
						}
					}

					// 校验TRINTERVAL字符串是否有效，有效的话，就进行转换
					if (null != rowparams_rtn.getParam(TRINTERVAL)) {
						String trinterval = rowparams_rtn.getParam(TRINTERVAL)
								.getValue();

						if (!trinterval.equals("-1")) {
							temp = Long.parseLong(trinterval);
							rowparams_rtn.getParam(TRINTERVAL).setValue(
									String.valueOf((temp / (1000.0))));
						}
					}

					// 校验ACTTRINTERVAL字符串是否有效，有效的话，就进行转换
					if (null != rowparams_rtn.getParam(ACTTRINTERVAL)) {
						String acttrinterval = rowparams_rtn.getParam(
								ACTTRINTERVAL).getValue();

						if (!acttrinterval.equals("-1")) {
							temp = Long.parseLong(acttrinterval);
							rowparams_rtn.getParam(ACTTRINTERVAL).setValue(
									String.valueOf((temp / (1000.0))));
						}
					}

					// 校验LOWFRE字符串是否有效，有效的话，就进行转换
					if (null != rowparams_rtn.getParam(LOWFRE)) {
						String lowfre = rowparams_rtn.getParam(LOWFRE)
								.getValue();

						if (!lowfre.equals("-1")) {
							// Same rule as the prefixed keys: "-1" stays, and anything else is
							// parsed as a long and divided by 1000.0.
							temp = Long.parseLong(lowfre);
							rowparams_rtn.getParam(LOWFRE).setValue(
									String.valueOf((temp / (1000.0))));
						}
					}

					// 校验WORKRANGE字符串是否有效，有效的话，就进行转换
					if (null != rowparams_rtn.getParam(WORKRANGE)) {
						String workrange = rowparams_rtn.getParam(WORKRANGE)
								.getValue();

						if (!workrange.equals("-1")) {
							// WORKRANGE shares the frequency scaling, so "25000" is shown as
							// "25.0".
							temp = Long.parseLong(workrange);
							rowparams_rtn.getParam(WORKRANGE).setValue(
									String.valueOf((temp / (1000.0))));
						}
					}

					// Shared scratch for the tenths blocks. The cast to short keeps only the low
					// 16 bits of the parsed int, so a raw 65386 becomes -150 before scaling.
					short power = 0;

					// TRANSMITPOWER按照规则转换
					if (null != rowparams_rtn.getParam(TRANSMITPOWER)) {
						String transmitpower = rowparams_rtn.getParam(
								TRANSMITPOWER).getValue();

						// Power values are tenths: "-150" becomes Float.toString(-15.0f), that is
						// "-15.0", and "235" becomes "23.5".
						if (!transmitpower.equals("")
								&& !transmitpower.equals("-1")) { // 先判断字符串是否有效，无效情况下，为 "" 或者 -1
																	// 有效的话，再进行转换
							power = (short) (Integer.parseInt(transmitpower));
							rowparams_rtn.getParam(TRANSMITPOWER).setValue(
									Float.toString(power / 10.0f));
						}
					}

					// TXTHRESHOLDHIGH 按照规则转换
					if (null != rowparams_rtn.getParam(TXTHRESHOLDHIGH)) {
						String txthresholdhigh = rowparams_rtn.getParam(
								TXTHRESHOLDHIGH).getValue();

						if (!txthresholdhigh.equals("")
								&& !txthresholdhigh.equals("-1")) { // 先判断字符串是否有效，无效情况下，为 "" 或者 -1
																	// 有效的话，再进行转换
							power = (short) (Integer.parseInt(txthresholdhigh));
							rowparams_rtn.getParam(TXTHRESHOLDHIGH).setValue(
									Float.toString(power / 10.0f));
						}

					}

					// TXTHRESHOLDLOW 按照规则转换
					if (null != rowparams_rtn.getParam(TXTHRESHOLDLOW)) {
						String txthresholdlow = rowparams_rtn.getParam(
								TXTHRESHOLDLOW).getValue();

						if (!txthresholdlow.equals("")
								&& !txthresholdlow.equals("-1")) { // 先判断字符串是否有效，无效情况下，为 "" 或者 -1
																	// 有效的话，再进行转换
							power = (short) (Integer.parseInt(txthresholdlow));
							rowparams_rtn.getParam(TXTHRESHOLDLOW).setValue(
									Float.toString(power / 10.0f));
						}

					}

					// RXTHRESHOLDHIGH 按照规则转换
					if (null != rowparams_rtn.getParam(RXTHRESHOLDHIGH)) {
						String rxthresholdhigh = rowparams_rtn.getParam(
								RXTHRESHOLDHIGH).getValue();

						if (!rxthresholdhigh.equals("")
								&& !rxthresholdhigh.equals("-1")) { // 先判断字符串是否有效，无效情况下，为 "" 或者 -1
																	// 有效的话，再进行转换
							power = (short) (Integer.parseInt(rxthresholdhigh));
							rowparams_rtn.getParam(RXTHRESHOLDHIGH).setValue(
									Float.toString(power / 10.0f));
						}

					}

					// RXTHRESHOLDLOW 按照规则转换
					if (null != rowparams_rtn.getParam(RXTHRESHOLDLOW)) {
						String rxthresholdlow = rowparams_rtn.getParam(
								RXTHRESHOLDLOW).getValue();

						if (!rxthresholdlow.equals("")
								&& !rxthresholdlow.equals("-1")) { // 先判断字符串是否有效，无效情况下，为 "" 或者 -1
																	// 有效的话，再进行转换
							power = (short) (Integer.parseInt(rxthresholdlow));
							rowparams_rtn.getParam(RXTHRESHOLDLOW).setValue(
									Float.toString(power / 10.0f));
						}
					}

					// MAXTRANSMITPOWER按照规则转换
					if (null != rowparams_rtn.getParam(MAXTRANSMITPOWER)) {
						String maxtransmitpower = rowparams_rtn.getParam(
								MAXTRANSMITPOWER).getValue();

						if (!maxtransmitpower.equals("")
								&& !maxtransmitpower.equals("-1")) { // 先判断字符串是否有效，无效情况下，为 "" 或者 -1
																		// 有效的话，再进行转换
							power = (short) (Integer.parseInt(maxtransmitpower));
							// Same tenths rule as the other power keys: "" and "-1" stay, and
							// anything else goes through the short cast and is divided by 10.0f.
							rowparams_rtn.getParam(MAXTRANSMITPOWER).setValue(
									Float.toString(power / 10.0f));
						}
					}

					// ACTTRANSMITPOWER按照规则转换
					if (null != rowparams_rtn.getParam(ACTTRANSMITPOWER)) {
						String acttransmitpower = rowparams_rtn.getParam(
								ACTTRANSMITPOWER).getValue();

						if (!acttransmitpower.equals("")
								&& !acttransmitpower.equals("-1")) { // 先判断字符串是否有效，无效情况下，为 "" 或者 -1
																		// 有效的话，再进行转换
							power = (short) (Integer.parseInt(acttransmitpower));
							rowparams_rtn.getParam(ACTTRANSMITPOWER).setValue(
									Float.toString(power / 10.0f));
						}

					}

					// ACTRECEIVEPOWER按照规则转换
					if (null != rowparams_rtn.getParam(ACTRECEIVEPOWER)) {
						String actreceivepower = rowparams_rtn.getParam(
								ACTRECEIVEPOWER).getValue();

						if (!actreceivepower.equals("")
								&& !actreceivepower.equals("-1")) { // 先判断字符串是否有效，无效情况下，为 "" 或者 -1
																	// 有效的话，再进行转换
							power = (short) (Integer.parseInt(actreceivepower));
							rowparams_rtn.getParam(ACTRECEIVEPOWER).setValue(
									Float.toString(power / 10.0f));
						}

					}

					// LOWPOWER按照规则转换
					if (null != rowparams_rtn.getParam(LOWPOWER)) {
						String lowpower = rowparams_rtn.getParam(LOWPOWER)
								.getValue();

						if (!lowpower.equals("") && !lowpower.equals("-1")) { // 先判断字符串是否有效，无效情况下，为 "" 或者 -1
																				// 有效的话，再进行转换
							power = (short) (Integer.parseInt(lowpower));
							rowparams_rtn.getParam(LOWPOWER).setValue(
									Float.toString(power / 10.0f));
						}
					}

					// ACTRANGEOFPOWER按照规则转换。
					if (null != rowparams_rtn.getParam(ACTRANGEOFPOWER)) {
						String actrangeofpower = rowparams_rtn.getParam(
								ACTRANGEOFPOWER).getValue();

						if (!actrangeofpower.equals("")
								&& !actrangeofpower.equals("-1")) { // 先判断字符串是否有效，无效情况下，为 "" 或者 -1
																	// 有效的话，再进行转换
							power = (short) (Integer
									.parseInt(actrangeofpower));
							rowparams_rtn.getParam(ACTRANGEOFPOWER).setValue(
									Float.toString(power / 10.0f));
						}

					}

					// RECEIVEPOWER按照规则转换。
					if (null != rowparams_rtn.getParam(RECEIVEPOWER)) {
						String receivepower = rowparams_rtn.getParam(
								RECEIVEPOWER).getValue();

						// RECEIVEPOWER uses different sentinels, "/" and "-", instead of "-1".
						// An empty string is also left as it is.
						if (!receivepower.equals("/")
								&& !receivepower.equals("-")
								&& !receivepower.equals("")) {
							// BigInteger parses the text and intValue keeps its low 32 bits; the
							// short cast then keeps the low 16. The same tenths scaling follows,
							// so "-53" becomes "-5.3".
							int powerinteger = new BigInteger(receivepower)
									.intValue();
							power = (short) powerinteger;

							rowparams_rtn.getParam(RECEIVEPOWER).setValue(
									Float.toString(power / 10.0f));
						}

					}
				}
			}
		}
	}

}
