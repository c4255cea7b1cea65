/*
 * Pulls a service's auto-test report from a network element and converts its raw fields into a
 * TEAutoTestData. The report parser fills the same result lists that live notices fill in the
 * cache. Helper methods decode loss percentages, hexadecimal timestamps, 16-byte packet counters
 * and the highest reported load level. Raw fields equal to BYTE_INVALID, INT_INVALID or
 * LONG_INVALID mark values that the parser leaves out. Every method is static and the class cannot
 * be instantiated.
 */
package com.huawei.nglct.nemgr.ip.ptn.ethservice.autotest;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.util.datetime.TEDateUtils;
import com.huawei.nglct.util.io.IOStreamConvertor;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TEAutoTestUtils {

	/**
	 * Sentinels that mark a raw field as empty; values equal to them are skipped.
	 */
	public static final int BYTE_INVALID = 0xFF;

	public static final int INT_INVALID = 0xFFFF;

	public static final long LONG_INVALID = 0xFFFFFFFFL;

    public static final int TEST_TYPE_NORMAL = 0;

    public static final int TEST_TYPE_LONG = 1;
    
    public static final int PROCESS_FINISH = 100;
	

	/**
	 * Equals 2^32, the weight of the high part in getPktValue.
	 */
	private static final double FLAG = 4294967296.0D;

	public static final int INIT_VALUE = -1;

	public static final int TEST_STOP = 0;

	public static final int TEST_START = 1;

	public static final int TIME_OUT = 20;

	private static final String NSCMD_ETH_SRV_GET_AUTOTEST_REPORT = "NSCMD_ETH_SRV_GET_AUTOTEST_REPORT";

	private TEAutoTestUtils() {
	}

	/**
	 * Sends one report command with 20 as the limit argument. It returns null when there is no
	 * result or retCode is not 0. Otherwise it parses the operation in the list, which the send
	 * call is expected to fill with outputs.
	 */
	public static TEAutoTestData queryTestDataFromNE(int neid, String serviceIndex) {
		
		Operation oper = TECreateObjectFactory.getOperation(neid, NSCMD_ETH_SRV_GET_AUTOTEST_REPORT);
		oper.getInput().setPartValue("serviceIndex", String.valueOf(serviceIndex));
        List<Operation> operList = new ArrayList<Operation>();
        operList.add(oper);
        OperationResult result = TENECommMgr.getInstance().sendCommand(neid, operList, 20);
        TEAutoTestData testdata = null;
        if (result != null && result.retCode == 0){
        	testdata = parseAutoTestOperation(operList.get(0));
        }
		return testdata;
	}

	/**
	 * Returns an empty data object for a null operation rather than null. Rows whose first fault
	 * code is not "0", or whose process equals BYTE_INVALID, are skipped. Each accepted row
	 * overwrites the service index, so the last accepted row's value is kept.
	 */
	public static TEAutoTestData parseAutoTestOperation(final Operation oper) {

	    TEAutoTestData testdata = new TEAutoTestData();
	    if (oper == null) {
	        return testdata;
	    }
	    
	    

		int len = oper.getOutputCount();
		for (int i = 0; i < len; i++) {
			Output output = oper.getOutput(i);
			if (output.getFault(0).getCode().equals(String.valueOf(0))){
			    int testtype = Integer.parseInt(output.getPartValue("testtype"));
			    int process = Integer.parseInt(output.getPartValue("process"));
			    if (process != BYTE_INVALID){
	                String serviceIndex = output.getPartValue("serviceIndex");
	                testdata.setServiceIndex(serviceIndex);
	                int framesize = Integer.parseInt(output.getPartValue("framesize"));
	                String starttime = convertTime(output.getPartValue("starttime"));
                    String endtime = convertTime(output.getPartValue("endtime"));
                    
                    // For normal tests the largest process wins. The type stays normal only while
                    // it is below PROCESS_FINISH; for example, rows with 30 then 100 leave process
                    // 100 and the type reset to TEST_TYPE_INVALID.
                    if (testtype == TEST_TYPE_NORMAL){
                        if (testdata.getProcess() < process){
                            testdata.setProcess(process);
                        }
                        if (testdata.getProcess() < PROCESS_FINISH){
                            testdata.setTestType(TEST_TYPE_NORMAL);
                        }else {
                            testdata.setTestType(TEAutoTestData.TEST_TYPE_INVALID);
                        }
                        long thruput = Long.parseLong(output.getPartValue("thruput"));
                        if (thruput != LONG_INVALID){
                            testdata.getThroughPutData().add(new TEThroughPutData(framesize, thruput, starttime, endtime));
                        }
                        int[] thtypevalue = getThruputTypeValue(output);
                        if (thtypevalue[0] != INT_INVALID){
                            testdata.getPacketLossData().add(new TEPacketLossData(framesize, thtypevalue[0],
                                    convertLoss(thtypevalue[1]), starttime, endtime));
                        }
                        long[] delayvalue = getDelayTypeValue(output);
                        if (delayvalue[0] != LONG_INVALID){
                            testdata.getLatencyData().add(new TELatencyData(framesize, (int)delayvalue[0], 
                                    delayvalue[1], starttime, endtime));
                        }
                    }else if (testtype == TEST_TYPE_LONG){
                        if (process < PROCESS_FINISH){
                            testdata.setProcess(process);
                            testdata.setTestType(TEST_TYPE_LONG);
                        }
                        double sendpkt = getPktValue(output.getPartValue("sendpkt").getBytes());
                        double recpkt = getPktValue(output.getPartValue("recpkt").getBytes());
                        int[] thtypevalue = getThruputTypeValue(output);
                        if (thtypevalue[0] != INT_INVALID){                            
                            testdata.getLongPacketLossData().add(new TELongPacketLossData(framesize, thtypevalue[0],
                                    convertLoss(thtypevalue[1]), sendpkt, recpkt, starttime, endtime));
                        }
                    }
			    }
			}
		}
		
		return testdata;
	}

	
	/**
	 * Divides by 100 and formats to two decimals, e.g. 1234 gives "12.34" and 5 gives "0.05"; the
	 * value 65534 is returned as "-".
	 */
	public static String convertLoss(int loss){
		if (loss == 65534){
			return "-";
		}else {
			float floss = loss / (float)100;
			DecimalFormat df = new DecimalFormat("0.00");
			return df.format(floss);
		}
	}

	
	/**
	 * Each field is hexadecimal: four digits of year, then two digits each for month, day, hour,
	 * minute and second. Month is lowered by one because Calendar months start at 0; input shorter
	 * than 14 characters yields "".
	 */
	private static String convertTime(String time) {
		if (time.length() >= 14) {
			int year = Integer.parseInt(time.substring(0, 4),16);
			int month = Integer.parseInt(time.substring(4, 6),16);
			int day = Integer.parseInt(time.substring(6, 8),16);
			int hour = Integer.parseInt(time.substring(8, 10),16);
			int minute = Integer.parseInt(time.substring(10, 12),16);
			int second = Integer.parseInt(time.substring(12, 14),16);
			Calendar cal = Calendar.getInstance();
			cal.set(year, month - 1, day, hour, minute, second);
			return TEDateUtils.calendarToStr(cal);
		}else {
		    return "";
		}
	}	
	
	/**
	 * Bytes 0–7 form the high value and bytes 8–15 the low value; the result is high * 2^32 + low,
	 * so a high of 1 and a low of 5 give 4294967301. Fewer than 16 bytes makes arraycopy throw.
	 */
	public static double getPktValue(byte[] bValue) {
		byte[] bTmp = new byte[8];
		System.arraycopy(bValue, 0, bTmp, 0, 8);
		long lHighValue = IOStreamConvertor.readUnSignedPositiveLong(bTmp, 0);
		double highValue = lHighValue * FLAG;
		bTmp = new byte[8];
		System.arraycopy(bValue, 8, bTmp, 0, 8);
		long lLowValue = IOStreamConvertor.readUnSignedPositiveLong(bTmp, 0);
		double result = highValue + lLowValue;
		return result;
	}
	
	/**
	 * Returns {load level, loss}, with later valid levels overriding earlier ones. For example,
	 * lr80 = 5, lr90 invalid and lr100 = 7 give {100, 7}; all invalid leaves {INT_INVALID,
	 * INT_INVALID}.
	 */
	private static int[] getThruputTypeValue(Output output){
		int[] result = {TEAutoTestUtils.INT_INVALID, TEAutoTestUtils.INT_INVALID};
		int lr80 = Integer.parseInt(output.getPartValue("lr80"));
		if (lr80 != TEAutoTestUtils.INT_INVALID){
			result[0] = 80;
			result[1] = lr80;
		}
		int lr90 = Integer.parseInt(output.getPartValue("lr90"));
		if (lr90 != TEAutoTestUtils.INT_INVALID){
			result[0] = 90;
			result[1] = lr90;
		}
		int lr100 = Integer.parseInt(output.getPartValue("lr100"));
		if (lr100 != TEAutoTestUtils.INT_INVALID){
			result[0] = 100;
			result[1] = lr100;
		}
		return result;
	}
	
	/**
	 * Same selection as for throughput, but on delay fields and long values, so the highest valid
	 * level of 80, 90 and 100 wins.
	 */
	private static long[] getDelayTypeValue(Output output){
		long[] result = {TEAutoTestUtils.LONG_INVALID, TEAutoTestUtils.LONG_INVALID};
		long delay80 = Long.parseLong(output.getPartValue("delay80"));
		if (delay80 != TEAutoTestUtils.LONG_INVALID){
			result[0] = 80;
			result[1] = delay80;
		}
		long delay90 = Long.parseLong(output.getPartValue("delay90"));
		if (delay90 != TEAutoTestUtils.LONG_INVALID){
			result[0] = 90;
			result[1] = delay90;
		}
		long delay100 = Long.parseLong(output.getPartValue("delay100"));
		if (delay100 != TEAutoTestUtils.LONG_INVALID){
			result[0] = 100;
			result[1] = delay100;
		}
		return result;
	}
}
