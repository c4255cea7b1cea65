/*
 * Maps WDM interface attribute names to row-data processors through one lazily created factory.
 * Callers get the shared factory from getInstance, may hand it a TEResourceUtil with setResource,
 * and then call buildProcessor with an attribute name for each value they need to handle.
 * buildProcessor compares the name against known constants, mostly ignoring case. It then either
 * returns a processor cached in one of the factory's fields, created on first request and reused
 * afterwards, or builds a fresh one for attribute families that carry their name. A name it does
 * not recognise yields null, so callers must check the result.
 */
package com.huawei.nglct.nemgr.ngwdm.wdminterface;

import com.huawei.nglct.util.string.TEResourceUtil;

/**
 * Each processor field below starts null and holds an instance once its build method has stored
 * one. Because the factory is a singleton, a cached processor is shared by every caller for the
 * life of the process, so any state it keeps between calls is seen by all of them.
 */
public class RowDataProcessorFactory {
	/**
	 * The single factory, created by the first getInstance call and null until then.
	 */
	private static RowDataProcessorFactory instance = null;
	/**
	 * One instance serves both W32PORT_ATTR_ST_SERVICETYPE and W32PORT_ATTR_ST_SERVICETYPE_2.
	 */
	private WdmInterfaceRowDataProcessorIF serviceTypeProcessor = null;
	/**
	 * Built with W32PORT_ATTR_NAME; the CRAN name attribute gets its own PortNameRowDataProcessor
	 * in portCranNameProcessor, so the two never share an instance.
	 */
	private WdmInterfaceRowDataProcessorIF portNameProcessor = null;
	
	private WdmInterfaceRowDataProcessorIF portCranNameProcessor = null;
	
	private WdmInterfaceRowDataProcessorIF mdBandLogProcessor = null;
	private WdmInterfaceRowDataProcessorIF mdBandProcessor = null;
	private WdmInterfaceRowDataProcessorIF upDownWaveProcessor = null;
	private WdmInterfaceRowDataProcessorIF mutLossProcessor = null;
	private WdmInterfaceRowDataProcessorIF ratePowerProcessor = null;
	private WdmInterfaceRowDataProcessorIF inFberPowerProcessor = null;
	private WdmInterfaceRowDataProcessorIF gainProcessor = null;
	/**
	 * Serves W32PORT_ATTR_GOALPOWER; rated power goes to ratePowerProcessor and lock power to
	 * pumpProcessor.
	 */
	private WdmInterfaceRowDataProcessorIF powerProcessor = null;
	private WdmInterfaceRowDataProcessorIF pumpProcessor = null;
	
	/**
	 * The normal, receive and CRAN wavelength type attributes each get a separate
	 * WaveLengthTypeRowDataProcess, each built with its own attribute name, so one cache never
	 * serves another attribute.
	 */
	private WdmInterfaceRowDataProcessorIF waveLengthTypeProcessor = null;
	
	private WdmInterfaceRowDataProcessorIF recwaveLengthTypeProcessor = null;
	
	private WdmInterfaceRowDataProcessorIF waveLengthTypeCranProcessor = null;
	
	private WdmInterfaceRowDataProcessorIF clientModeProcessor = null;
	private WdmInterfaceRowDataProcessorIF portSVCProcessor = null;
	private WdmInterfaceRowDataProcessorIF subBDTypeProcessor = null;
	private WdmInterfaceRowDataProcessorIF oduflexToleProcessor = null;
	
	private WdmInterfaceRowDataProcessorIF aseCalibrateProcessor = null;
	
	private WdmInterfaceRowDataProcessorIF dispcoefProcessor = null;
	
	private WdmInterfaceRowDataProcessorIF pmdParamProcessor = null;
	
	private WdmInterfaceRowDataProcessorIF portCamProcessor = null;
	
	private WdmInterfaceRowDataProcessorIF fiberlengthProcessor = null;
	private WdmInterfaceRowDataProcessorIF cntrfreqProcessor = null;
	
	private WdmInterfaceRowDataProcessorIF flexGirdWaveProcessor = null;   //for midfreq processor
	
	private WdmInterfaceRowDataProcessorIF recflexGirdWaveProcessor = null;   //for rec_midfreq processor
	
	private WdmInterfaceRowDataProcessorIF flexGirdCfgWaveProcessor = null;   //for cfgmidfreq processor
	
	private WdmInterfaceRowDataProcessorIF flexGirdRecWaveProcessor = null; //for recmidfreq
	
	private WdmInterfaceRowDataProcessorIF fecTypeProcessor = null;
	
	/**
	 * One instance serves MINOUTPOWERRANGE, MAXOUTPOWERRANGE and CFGOUTPOWER.
	 */
	private WdmInterfaceRowDataProcessorIF cfgOutpowRangeProcessor = null;

	private WdmInterfaceRowDataProcessorIF otnOHTransProcessor = null;

	private WdmInterfaceRowDataProcessorIF reflectionPowerShutdownRowDataProcessor = null;

	private WdmInterfaceRowDataProcessorIF reflectionPowerAlarmRowDataProcessor = null;


	/**
	 * Serves W32PORT_ATTR_PERCENT_DETECTEN; the absolute variant is cached in
	 * fcsAbsoluteAlmthProcessor.
	 */
	private WdmInterfaceRowDataProcessorIF fcsAlmthProcessor = null;

	private WdmInterfaceRowDataProcessorIF fcsAbsoluteAlmthProcessor = null;

	private WdmInterfaceRowDataProcessorIF osnrWaveRowDataProcess = null;

	private WdmInterfaceRowDataProcessorIF tdcPrepareProcessor = null; 

	
	/**
	 * Serves W32PORT_ATTR_OTN_LINKMARGIN.
	 */
	private WdmInterfaceRowDataProcessorIF ochLossHandler = null;
	/**
	 * Handed to the output power range processor when it is first built; null until setResource is
	 * called.
	 */
	private TEResourceUtil resource = null;
	
	/**
	 * Static synchronization stops two threads making their first call together from each creating
	 * a factory.
	 */
	public static synchronized RowDataProcessorFactory getInstance(){
		if(null == instance){
			instance = new RowDataProcessorFactory();
		}
		return instance;
	}
	
	/**
	 * Private, so getInstance is the only way to obtain a factory.
	 */
	private RowDataProcessorFactory(){
		
	}
	
	/**
	 * The value is read only when buildcfgOutpowRangeProcessor first creates its processor. Call
	 * this before the first output power range attribute is requested; a processor that is already
	 * cached was constructed with the earlier value.
	 */
	public void setResource(TEResourceUtil res) {
		this.resource = res;
	}
	
	/**
	 * Tests run top to bottom and the first match wins, so each name must appear in only one
	 * branch. A null attributeName throws NullPointerException at the first equalsIgnoreCase call.
	 * Synchronization on the factory stops two threads from each creating and storing a cached
	 * processor. Example: "w32brd_attr_gain" matches W32BRD_ATTR_GAIN regardless of case and
	 * returns the cached GainRowDataProcess.
	 */
	public synchronized WdmInterfaceRowDataProcessorIF buildProcessor(String attributeName ){
		
		if(attributeName.equalsIgnoreCase("W32PORT_ATTR_ST_SERVICETYPE")
				||attributeName.equalsIgnoreCase("W32PORT_ATTR_ST_SERVICETYPE_2")){
			
			return buildServiceTypeProcessor();
		}
		
		if(attributeName.equalsIgnoreCase("W32PORT_ATTR_NAME")){
			
			// The constant is passed instead of the caller's spelling, so the processor sees the
			// upper-case name even when the caller used a different case.
			return buildPortNameProcessor("W32PORT_ATTR_NAME");
		}
		
		if(attributeName.equalsIgnoreCase("W32PORT_ATTR_CRAN_NAME")){
			
			return buildCranPortNameProcessor("W32PORT_ATTR_CRAN_NAME");
		}
		
		if(attributeName.equalsIgnoreCase("W32PORT_ATTR_PORTCAM")){
			
			return buildPortCamProcessor();
		}
		
		if(attributeName.equalsIgnoreCase("W32BRD_ATTR_MDBANDLOG")){
			return buildMDBandLogProcessor();
		}else if(attributeName.equalsIgnoreCase("W32BRD_ATTR_MDBAND")){
			return buildMDBandProcessor();
		}else if(attributeName.equalsIgnoreCase("W32BRD_ATTR_UPDOWNWAVE")){
			return  buildUpDownWaveProcessor();
		}else if(attributeName.equalsIgnoreCase("W32PORT_ATTR_MUTLOSSIN")){
			return buildMutLossINProcessor();
		}else if(attributeName.equalsIgnoreCase("W32PORT_ATTR_RATEDPOWER")){
			return buildRatedPowerProcessor();
		}else if(attributeName.equalsIgnoreCase("W32PORT_ATTR_INFIBERPOW")){
			return buildInFiberPowerProcessor();
		}else if(attributeName.equalsIgnoreCase("W32BRD_ATTR_GAIN")){
			return buildGainProcessor();
		}else if(attributeName.equalsIgnoreCase("W32PORT_ATTR_GOALPOWER")){
			return buildGoalPowerProcessor();
		}else if(attributeName.equalsIgnoreCase("W32PORT_ATTR_LOCKPOWER")){
			return buildPumpLockPowerProcessor();
		}else if(attributeName.equalsIgnoreCase("W32PORT_ATTR_STARTUPTH")
				|| attributeName.equalsIgnoreCase("W32PORT_ATTR_STARTDOWNTH")
			    || attributeName.equalsIgnoreCase("W32PORT_ATTR_RUNALARMUPTH")
			    || attributeName.equalsIgnoreCase("W32PORT_ATTR_RUNALARMDOWNTH")){
			// Threshold attributes are not cached: each call builds a new StartTHRowDataProcess
			// carrying attributeName exactly as the caller gave it, case included.
			return new StartTHRowDataProcess(attributeName);
		}else if(attributeName.equalsIgnoreCase("W32PORT_ATTR_MAINBACKINIT")
			    || attributeName.equalsIgnoreCase("W32PORT_ATTR_DISPCOEF")
			    || attributeName.equalsIgnoreCase("W32PORT_ATTR_PMD_TH")
			    || attributeName.equalsIgnoreCase("W32PORT_ATTR_PMD_TH_EX")
			    || attributeName.equalsIgnoreCase("W32PORT_ATTR_OAMSPOWER_VALUE") 
			    || attributeName.equalsIgnoreCase("W32PORT_ATTR_OAWORKVALUE")){
			// A new NegativeRowDataProcess is built on every call, with the name as passed. Plain
			// DISPCOEF lands here, while DISPCOEF_EX goes to the cached dispcoef processor further
			// down.
			return new NegativeRowDataProcess(attributeName);
		}else if(attributeName.equalsIgnoreCase("W32PORT_ATTR_WAVELENTYPE")){
			return buildWaveLengthTypeProcessor("W32PORT_ATTR_WAVELENTYPE");
		}else if(attributeName.equalsIgnoreCase("W32PORT_ATTR_REC_WAVELENTYPE")){
			return buildRecWaveLengthTypeProcessor("W32PORT_ATTR_REC_WAVELENTYPE");
		}else if(attributeName.equalsIgnoreCase("W32PORT_ATTR_CRAN_WAVELENTYPE")){
			return buildWaveLengthTypeCranProcessor("W32PORT_ATTR_CRAN_WAVELENTYPE");
		}else if(attributeName.equalsIgnoreCase("W32PORT_ATTR_CLIENTSERVICEMODE")){
			return buildClientServiceModeProcessor();
		}else if(attributeName.equalsIgnoreCase("W32PORT_ATTR_PORTSVCMODE")){
			return buildPortSVCModeProcessor();
		}else if(attributeName.equalsIgnoreCase("W32BD_ATTR_SUBBDTYPE")){
			return buildSubBDTypeProcessor();
		}else if(attributeName.equalsIgnoreCase("W32PORT_ATTR_TOLERANCE")){
			return buildODUFlexToleProcessor();
		}else if(attributeName.equalsIgnoreCase("W32PORT_ATTR_ASECALIBRATE")){
			return buildASECalibrateProcessor();
		}else if(attributeName.equalsIgnoreCase("W32PORT_ATTR_DCVALUE")){
			// A new instance on each call; it takes no attribute name.
			return new DCValueRowDataProcess();
		}else if(attributeName.equalsIgnoreCase("W32PORT_ATTR_DCMVALUE") 
				|| attributeName.equalsIgnoreCase("W32PORT_ATTR_DCMVALUE1") 
				|| attributeName.equals("W32PORT_ATTR_STDGAIN") 
				|| attributeName.equals("W32PORT_ATTR_ATTENUATION")){
			return new DBValueRowDataProcess(attributeName);
		}else if(attributeName.equalsIgnoreCase("W32PORT_ATTR_DISPCOEF_EX")){
			return buildDispcoefProcessor();
		}else if(attributeName.equalsIgnoreCase("W32PORT_ATTR_PMDCOEF")){
			return buildPmdParameter();
		}else if(attributeName.equalsIgnoreCase("W32PORT_ATTR_FIBERLENGTH")){
			return buildFiberlengthProcessorProcessor();
		}else if(attributeName.equalsIgnoreCase("W32PORT_ATTR_GRIDLESS_CNTRFREQ")){
			return buildCntrfreqProcessorProcessor();
		}else if(attributeName.equalsIgnoreCase("W32PORT_ATTR_MIDFREQ")){
			// MIDFREQ, REC_MIDFREQ, CFG_MIDFREQ and RECMIDFREQ each have their own cache.
			// REC_MIDFREQ, with the underscore, uses FlexGridWaveRowDataProcess, while RECMIDFREQ
			// uses FlexGridRecWaveRowDataProcess.
			return buildflexGirdWaveProcessor();
		}else if(attributeName.equalsIgnoreCase("W32PORT_ATTR_REC_MIDFREQ")){
			return recbuildflexGirdWaveProcessor();
		}else if(attributeName.equalsIgnoreCase("W32PORT_ATTR_CFG_MIDFREQ")){
			return buildflexGirdCfgWaveProcessor() ;
		}else if(attributeName.equalsIgnoreCase("W32PORT_ATTR_RECMIDFREQ")){
			return buildflexGirdRecWaveProcessor() ;
		}else if(attributeName.equalsIgnoreCase("W32PORT_ATTR_FECTYPE")){
			return buildFecTypeProcessor();
		}
		else if(attributeName.equalsIgnoreCase("W32PORT_ATTR_MINOUTPOWERRANGE")
				|| attributeName.equalsIgnoreCase("W32PORT_ATTR_MAXOUTPOWERRANGE")
				|| attributeName.equalsIgnoreCase("W32PORT_ATTR_CFGOUTPOWER")){
			// All three output power attributes share one cached processor, built with whatever
			// resource was set at its first request.
			return buildcfgOutpowRangeProcessor();
		}else if(attributeName.equalsIgnoreCase("W32PORT_ATTR_TDCVALUE")) {
			return  buildTdcPrepareProcessor();
		}else if(attributeName.equalsIgnoreCase("W32PORT_ATTR_OTN_OHTRANS")){
			return buildotnOHTransProcessor();
		}else if(attributeName.equalsIgnoreCase("W32PORT_ATTR_RPSHUT_DOWNTH")
				|| attributeName.equalsIgnoreCase("W32PORT_ATTR_RPSHUT_UPTH")){
			// Both reflection power shutdown thresholds share one processor, which is built
			// without an argument and so is not told which of the two it is handling.
			return buildReflectionPowerShutdownRowDataProcessor();
		}else if(attributeName.equalsIgnoreCase("W32PORT_ATTR_RPALM_DOWNTH")
				|| attributeName.equalsIgnoreCase("W32PORT_ATTR_RPALM_UPTH")) {
			return buildReflectionAlarmPowerRowDataProcessor();
		} else if(attributeName.equalsIgnoreCase("W32PORT_ATTR_PERCENT_DETECTEN")
				|| attributeName.equalsIgnoreCase("W32PORT_ATTR_ABSOLUTE_DETECTEN")){
			// The name is passed on so the builder can choose between the absolute and the percent
			// cache.
			return buildFCSAlmthRowDataProcessor(attributeName);
		}else if(attributeName.equalsIgnoreCase("W32WAVE_ATTR_CENTERFRE")) {
			return buildOSNRWaveRowDataProcess();
		} else if(attributeName.equalsIgnoreCase("W32PORT_ATTR_OTN_LINKMARGIN")) {
			return buildOchLossRowDataProcess();
		}
		
		// Reached for any unrecognised name, including the empty string; the caller gets null
		// rather than an exception.
		return null;
	}
	/**
	 * Same lazy pattern as the builders below: create the processor on the first call, then return
	 * the stored instance. These private helpers are called only from buildProcessor and rely on
	 * its lock.
	 */
	private WdmInterfaceRowDataProcessorIF buildOchLossRowDataProcess() {
		if(null==ochLossHandler){
			ochLossHandler = new OchLossHandler();
		}
		return ochLossHandler;
	}
	private WdmInterfaceRowDataProcessorIF buildotnOHTransProcessor() {
		if(null == otnOHTransProcessor){
			otnOHTransProcessor = new TEOtnOHTransRowDataProcessor();
		}
		return otnOHTransProcessor;
	}
	private WdmInterfaceRowDataProcessorIF buildFecTypeProcessor() {
		if(null == fecTypeProcessor){
			fecTypeProcessor = new TEFecTypeRowDataProcessor();
		}
		return fecTypeProcessor;
	}
	/**
	 * ABSOLUTE_DETECTEN is checked first and returns its own instance. The only other name
	 * buildProcessor sends here is PERCENT_DETECTEN, which falls through to the general cache.
	 */
	private WdmInterfaceRowDataProcessorIF buildFCSAlmthRowDataProcessor(String attributeName){
		if(attributeName.equalsIgnoreCase("W32PORT_ATTR_ABSOLUTE_DETECTEN")){
			if(null == fcsAbsoluteAlmthProcessor){
				fcsAbsoluteAlmthProcessor = new TEFCSAlmthRowDataProcessor(attributeName);
			}
			return fcsAbsoluteAlmthProcessor;
		}
		if(null == fcsAlmthProcessor){
			// PERCENT_DETECTEN and ABSOLUTE_DETECTEN each have their own cached processor, which
			// keeps the attribute name it was first built with.
			fcsAlmthProcessor = new TEFCSAlmthRowDataProcessor(attributeName);
		}
		return fcsAlmthProcessor;
	}
	
	private WdmInterfaceRowDataProcessorIF buildDispcoefProcessor() {
		if(dispcoefProcessor == null ){
			dispcoefProcessor = new DispcoefRowDataProcess();
		}
		return dispcoefProcessor;
	}
	private WdmInterfaceRowDataProcessorIF buildPmdParameter(){
		if(pmdParamProcessor == null){
			pmdParamProcessor = new PmdParameterRowDataProcess();
		}
		return pmdParamProcessor;
	}
	private WdmInterfaceRowDataProcessorIF buildASECalibrateProcessor(){
		if(null == aseCalibrateProcessor){
			aseCalibrateProcessor = new ASECalibrateRowDataProcess();
		}
		return aseCalibrateProcessor;
	}
	
	private WdmInterfaceRowDataProcessorIF buildODUFlexToleProcessor(){
		if(null == oduflexToleProcessor){
			oduflexToleProcessor = new ODUFlexToleRowDataProcess();
		}
		return oduflexToleProcessor;
	}
	
	private WdmInterfaceRowDataProcessorIF buildSubBDTypeProcessor(){
		if(null == subBDTypeProcessor){
			subBDTypeProcessor = new SUBBDTYPERowDataProcess();
		}
		return subBDTypeProcessor;
	}
	
	private WdmInterfaceRowDataProcessorIF buildPortSVCModeProcessor(){
		if(null == portSVCProcessor){
			portSVCProcessor = new PortSVCModeRowDataProcess();
		}
		return portSVCProcessor;
	}

	private WdmInterfaceRowDataProcessorIF buildClientServiceModeProcessor(){
		if(null == clientModeProcessor){
			clientModeProcessor = new ClientServiceModeRowDataProcess();
		}
		return clientModeProcessor;
	}
	
	/**
	 * attributeName matters only on the first call, because later calls return the cached
	 * instance. buildProcessor always passes the same constant, so the stored name stays
	 * consistent.
	 */
	private WdmInterfaceRowDataProcessorIF buildWaveLengthTypeProcessor(String attributeName){
		if(null == waveLengthTypeProcessor){
			waveLengthTypeProcessor = new WaveLengthTypeRowDataProcess(attributeName);
		}
		
		return waveLengthTypeProcessor;
	}
	
	private WdmInterfaceRowDataProcessorIF buildRecWaveLengthTypeProcessor(String attributeName){
		if(null == recwaveLengthTypeProcessor){
			recwaveLengthTypeProcessor = new WaveLengthTypeRowDataProcess(attributeName);
		}
		
		return recwaveLengthTypeProcessor;
	}
	
	private WdmInterfaceRowDataProcessorIF buildWaveLengthTypeCranProcessor(String attributeName){
		if(null == waveLengthTypeCranProcessor){
			waveLengthTypeCranProcessor = new WaveLengthTypeRowDataProcess(attributeName);
		}
		
		return waveLengthTypeCranProcessor;
	}
	
	private WdmInterfaceRowDataProcessorIF buildPumpLockPowerProcessor(){
		if(null == pumpProcessor){
			pumpProcessor = new PumpLockRowDataProcess();
		}
		return pumpProcessor;
	}
	
	private WdmInterfaceRowDataProcessorIF buildGoalPowerProcessor(){
		if(null == powerProcessor){
			powerProcessor = new GoalPowerRowDataProcess();
		}
		return powerProcessor;
	}
	private WdmInterfaceRowDataProcessorIF buildGainProcessor(){
		if(null == gainProcessor){
			gainProcessor = new GainRowDataProcess();
		}
		return gainProcessor;
	}
	private WdmInterfaceRowDataProcessorIF buildInFiberPowerProcessor(){
		if(null == inFberPowerProcessor){
			inFberPowerProcessor = new InFberPowerRowDataProcessor();
		}
		return inFberPowerProcessor;
	}
	private WdmInterfaceRowDataProcessorIF buildRatedPowerProcessor(){
		if(null == ratePowerProcessor){
			ratePowerProcessor = new PowerRowDataProcessor();
		}
		return ratePowerProcessor;
	}
	private WdmInterfaceRowDataProcessorIF buildMutLossINProcessor(){
		if(null == mutLossProcessor){
			mutLossProcessor = new MutLossINRowDataProcessor();
		}
		return mutLossProcessor;
	}
	private WdmInterfaceRowDataProcessorIF buildUpDownWaveProcessor(){
		if(null == upDownWaveProcessor){
			upDownWaveProcessor = new UPDownWaveRowDataProcessor();
		}
		return upDownWaveProcessor;
	}
	private WdmInterfaceRowDataProcessorIF buildMDBandProcessor(){
		if(null == mdBandProcessor){
			mdBandProcessor = new MDBandRowDataProcessor();
		}
		return mdBandProcessor;
	}
	
	private WdmInterfaceRowDataProcessorIF buildMDBandLogProcessor(){
		if(null == mdBandLogProcessor){
			mdBandLogProcessor = new MDBandLogRowDataProcessor();
		}
		return mdBandLogProcessor;
	}
	
	private WdmInterfaceRowDataProcessorIF buildPortCamProcessor(){
		if(null == portCamProcessor){
			portCamProcessor = new PortCAMowDataProcessor();
		}
		
		return portCamProcessor;
	}
	
	/**
	 * portName is used only when the cache is empty; later calls ignore it.
	 */
	private WdmInterfaceRowDataProcessorIF buildPortNameProcessor(String portName){
		if(null == portNameProcessor){
			portNameProcessor = new PortNameRowDataProcessor(portName);
		}
		
		return portNameProcessor;
	}
	
	private WdmInterfaceRowDataProcessorIF buildCranPortNameProcessor(String portName){
		if(null == portCranNameProcessor){
			portCranNameProcessor = new PortNameRowDataProcessor(portName);
		}
		
		return portCranNameProcessor;
	}
	
	private WdmInterfaceRowDataProcessorIF buildServiceTypeProcessor(){
		if(null == serviceTypeProcessor){
			serviceTypeProcessor = new ServiceTypeRowDataProcessor();
		}
		
		return serviceTypeProcessor;
	}
	
	private WdmInterfaceRowDataProcessorIF buildFiberlengthProcessorProcessor() {
		if(null == fiberlengthProcessor){
			fiberlengthProcessor = new FiberlengthRowDataProcess();
		}
		
		return fiberlengthProcessor;
	}
	//center frequency
	private WdmInterfaceRowDataProcessorIF buildCntrfreqProcessorProcessor() {
		if(null == cntrfreqProcessor){
			cntrfreqProcessor = new CenterFreqRowDataProcess();
		}
		
		return cntrfreqProcessor;
	}
	//for midfreq
	private WdmInterfaceRowDataProcessorIF buildflexGirdWaveProcessor() {
		if(null == flexGirdWaveProcessor){
			flexGirdWaveProcessor = new FlexGridWaveRowDataProcess();
		}
		
		return flexGirdWaveProcessor;
	}
	
	//for rec_midfreq
	private WdmInterfaceRowDataProcessorIF recbuildflexGirdWaveProcessor() {
		if(null == recflexGirdWaveProcessor){
			recflexGirdWaveProcessor = new FlexGridWaveRowDataProcess();
		}
		
		return recflexGirdWaveProcessor;
		
	}
	private WdmInterfaceRowDataProcessorIF buildflexGirdCfgWaveProcessor() {
		if(null == flexGirdCfgWaveProcessor){
			flexGirdCfgWaveProcessor = new FlexGridCfgWaveRowDataProcess();
		}
		
		return flexGirdCfgWaveProcessor;
		
	}
	
		private WdmInterfaceRowDataProcessorIF buildflexGirdRecWaveProcessor() {
			if(null == flexGirdRecWaveProcessor){
				flexGirdRecWaveProcessor = new FlexGridRecWaveRowDataProcess();
			}
			
			return flexGirdRecWaveProcessor;
			
		}
		
	/**
	 * resource is read only at first construction. If setResource has not run yet, the processor
	 * is built with null, and a later setResource does not rebuild it.
	 */
	private WdmInterfaceRowDataProcessorIF buildcfgOutpowRangeProcessor() {
			if(null == cfgOutpowRangeProcessor){
				cfgOutpowRangeProcessor = new CFGOutPowerRangeRowDataProcess(resource);
			}
			
			return cfgOutpowRangeProcessor;
			
		}

	/**
	 * Build TdcPrepare Processor; a new instance is returned while none is cached.
	 */
	private WdmInterfaceRowDataProcessorIF buildTdcPrepareProcessor() {
		if(null == tdcPrepareProcessor){
			return (new TdcPrepareRowDataProcess());
		}
		return tdcPrepareProcessor;
	}

	/**
	 * Shared by RPSHUT_DOWNTH and RPSHUT_UPTH.
	 */
	private WdmInterfaceRowDataProcessorIF buildReflectionPowerShutdownRowDataProcessor(){
		if (null == reflectionPowerShutdownRowDataProcessor){
			reflectionPowerShutdownRowDataProcessor = new ReflectionPowerShutdownRowDataProcessor();
		}

		return reflectionPowerShutdownRowDataProcessor;
	}

	/**
	 * Shared by RPALM_DOWNTH and RPALM_UPTH, and built without an argument.
	 */
	private WdmInterfaceRowDataProcessorIF buildReflectionAlarmPowerRowDataProcessor(){
		if (null == reflectionPowerAlarmRowDataProcessor){
			reflectionPowerAlarmRowDataProcessor = new ReflectionPowerAlarmRowDataProcessor();
		}

		return reflectionPowerAlarmRowDataProcessor;
	}

	/**
	 * Serves W32WAVE_ATTR_CENTERFRE, the only W32WAVE attribute buildProcessor recognises.
	 */
	private WdmInterfaceRowDataProcessorIF buildOSNRWaveRowDataProcess(){
		if (null == osnrWaveRowDataProcess){
			osnrWaveRowDataProcess = new OSNRWaveRowDataProcess();
		}

		return osnrWaveRowDataProcess;
	}
	
}
