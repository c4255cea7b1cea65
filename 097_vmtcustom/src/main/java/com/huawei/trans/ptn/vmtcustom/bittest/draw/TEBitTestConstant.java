/*
 * TEBitTestConstant gathers the constants shared by the bit-test data, the drawing code and the
 * PRBS device requests. It covers result capacity, test-length units, chart modes, invalid and
 * normal markers, XPath strings for VC4 and VC12 test fields, action words and result-type codes.
 */
package com.huawei.trans.ptn.vmtcustom.bittest.draw;

public class TEBitTestConstant
{
	/**
	 * Capacity of a test's result list. addReportResult evicts the oldest sample beyond this, and
	 * the chart's 100 x-axis ticks and five time labels assume it.
	 */
	public final static int MAXRESULTNUM = 100;
	/**
	 * refreshdata multiplies testtime by 1, 10 or 60 for these three units when computing
	 * progress.
	 */
	public static final int SHORTTIMETEST = 1;
	public static final int LONGTIMETEST = 2;
	public static final int SUPERLONGTIMETEST = 3;
	/**
	 * Accumulation mode chooses whether bars show each sample's count or a running total.
	 */
	public static final int PICNOACCUMODE = 0;
	public static final int PICACCUMODE = 1;

	public static final int MICSECOND = 1000;
	/**
	 * refreshdata sets the state to STOP once progress reaches 100 and to NORMAL otherwise.
	 */
	public static final int TESTSTATENORMAL = 1;
	public static final int TESTSTATESTOP = 0;

	/**
	 * Error counts at or above this value are treated as invalid samples: they count as zero in
	 * totals and are drawn as yellow bars.
	 */
	public static final long Invalidnum = 16777215;
	/**
	 * Markers in the chart's bar data: -1 marks an invalid sample and 0 a sample with no errors.
	 */
	public static final int Invalidflag = -1;
	public static final int Normalflag = 0;
	
	/**
	 * Distinguishes VC4 from VC12 PRBS tests.
	 */
	public static final int VC4_PRBS_TEST		= 0;
	public static final int VC12_PRBS_TEST		= 1;

	public static final int DEFAULT_INVALID = -1;

	/**
	 * Feature name that is also the root element of every XPath below.
	 */
	public static final String PRBS_FEATURE_NAME = "devm";

    /**
     * Leaf paths of the VC4 PRBS test container.
     */
    public static final String positionXpath =          "/devm/prbsTestVc4/portPosition"; 
    public static final String vc4IfNumberXpath =       "/devm/prbsTestVc4/vc4Number"; 
    public static final String vc4directionXpath =      "/devm/prbsTestVc4/direction";             
    public static final String vc4actionXpath =         "/devm/prbsTestVc4/action"; 
    public static final String vc4testModeXpath =       "/devm/prbsTestVc4/testMode"; 
    public static final String vc4testPeriodXpath =       "/devm/prbsTestVc4/testPeriod";
    public static final String vc4codeTypeXpath =       "/devm/prbsTestVc4/codeType";

    /**
     * Leaf paths of the VC12 PRBS test container, which also carries a VC12 number and a frame
     * mode.
     */
    public static final String vc12positionXpath =      "/devm/prbsTestVc12/portPosition"; 
    public static final String vc12vc4IfNumberXpath =        "/devm/prbsTestVc12/vc4Number"; 
    public static final String vc12IfNumberXpath =      "/devm/prbsTestVc12/vc12Number"; 
    public static final String vc12directionXpath =     "/devm/prbsTestVc12/direction";             
    public static final String vc12frameModeXpath =     "/devm/prbsTestVc12/framMode";
    public static final String vc12testModeXpath =       "/devm/prbsTestVc12/testMode"; 
    public static final String vc12testPeriodXpath =       "/devm/prbsTestVc12/testPeriod";
    public static final String vc12actionXpath =        "/devm/prbsTestVc12/action";

    /**
     * Values written to the action leaf to start or stop a test.
     */
    public static final String PRBS_ACTION_START = "start";
    public static final String PRBS_ACTION_STOP  = "stop";

	/**
	 * Text forms matching the three test-length units above.
	 */
	public static final String PRBS_SHORTTIMETEST = "shortterm";
	public static final String PRBS_LONGTIMETEST = "longterm";
	public static final String PRBS_SUPERLONGTIMETEST = "longlongterm";
	
	/**
	 * Result classification codes: normal, invalid or error.
	 */
	public static final int PRBS_RESULT_TYPE_NORMAL  = 0;
	public static final int PRBS_RESULT_TYPE_INVALID = 1;
	public static final int PRBS_RESULT_TYPE_ERROR   = 2;

	
	/**
	 * Fixed index constants for the VC4 and VC12 field layouts; VC4_TRAP_VC12ID shares index 0
	 * with the slot index.
	 */
	public static final int VC4_TRAP_SLOTID = 0;
	public static final int VC4_TRAP_PORTID = 2;
	public static final int VC4_TRAP_VC4ID = 3;
	public static final int VC4_TRAP_TESTTIME = 6;
	public static final int VC4_TRAP_ERRNUM = 7;
	
	public static final int VC4_TRAP_VC12ID = 0;
	
	public static final int VC12_TRAP_SLOTID = 0;
	public static final int VC12_TRAP_PORTID = 2;
	public static final int VC12_TRAP_VC4ID = 3;
	public static final int VC12_TRAP_VC12ID = 4;
	public static final int VC12_TRAP_TESTTIME = 5;
	public static final int VC12_TRAP_ERRNUM = 6;
    
    public static final int POSITION_SLOTID = 1;
    public static final int POSITION_PORTID = 3;
}
