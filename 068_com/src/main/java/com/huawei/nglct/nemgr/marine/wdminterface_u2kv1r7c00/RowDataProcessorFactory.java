/*
 * Maps a configuration attribute name to the processor that post-processes table rows for that
 * attribute, through one process-wide factory. Callers get the factory from getInstance and pass
 * the attribute name to buildProcessor. The name is matched as a whole string against a fixed set,
 * mostly ignoring case, and null means no processor handles it. Most processors are created on
 * first request, kept in a field and returned again on later requests, so all callers share one
 * instance of each. A few kinds are instead created anew on every call and given the attribute
 * name.
 */
package com.huawei.nglct.nemgr.marine.wdminterface_u2kv1r7c00;

import com.huawei.nglct.nemgr.ngwdm.wdminterface.PumpLockRowDataProcess;

/**
 * ROW数据处理器简单工厂类
 *
 */
public class RowDataProcessorFactory {

    /**
     * Lazily created single instance. It is written only inside the synchronized getInstance, so
     * two threads cannot each create their own factory.
     */
    private static RowDataProcessorFactory instance;
    
    //业务类型	W32PORT_ATTR_ST_SERVICETYPE
    private WdmInterfaceRowDataProcessorIF serviceTypeProcessor;

    //W32PORT_ATTR_NAME
    private WdmInterfaceRowDataProcessorIF portNameProcessor;

    //W32PORT_ATTR_PORTCAM
    private WdmInterfaceRowDataProcessorIF portCamProcessor;

    //W32BRD_ATTR_MDBANDLOG
    private WdmInterfaceRowDataProcessorIF mdBandLogProcessor;

    //标签:主备光功率比例及告警门限	W32BRD_ATTR_MDBAND
    private WdmInterfaceRowDataProcessorIF mdBandProcessor;

    //标签:上下波线路备份功能	W32BRD_ATTR_UPDOWNWAVE
    private WdmInterfaceRowDataProcessorIF upDownWaveProcessor;

    //标签:输入端最大衰减值	W32PORT_ATTR_MUTLOSSIN
    private WdmInterfaceRowDataProcessorIF mutLossProcessor;

    //标签:光模块额定发送光功率	W32PORT_ATTR_RATEDPOWER
    private WdmInterfaceRowDataProcessorIF ratePowerProcessor;

    //标签:输入光纤光功率值	W32PORT_ATTR_INFIBERPOW
    private WdmInterfaceRowDataProcessorIF inFberPowerProcessor;

    //标签:放大板增益	W32BRD_ATTR_GAIN
    private WdmInterfaceRowDataProcessorIF gainProcessor;

    //标签:泵浦目标光功率	W32PORT_ATTR_GOALPOWER
    private WdmInterfaceRowDataProcessorIF powerProcessor;

    //标签:泵浦锁定光功率	W32PORT_ATTR_LOCKPOWER
    private WdmInterfaceRowDataProcessorIF pumpProcessor;

    //标签:波长类型	W32PORT_ATTR_WAVELENTYPE
    private WdmInterfaceRowDataProcessorIF waveLengthTypeProcessor;

    //标签:ODUk客户信号业务模式	W32PORT_ATTR_CLIENTSERVICEMODE
    private WdmInterfaceRowDataProcessorIF clientModeProcessor;

    //标签:OTU端口业务模式	W32PORT_ATTR_PORTSVCMODE
    private WdmInterfaceRowDataProcessorIF portSVCProcessor;

    //标签:子板模式	W32BD_ATTR_SUBBDTYPE
    private WdmInterfaceRowDataProcessorIF subBDTypeProcessor;

    //标签:ODUFlex公差容量	W32PORT_ATTR_TOLERANCE
    private WdmInterfaceRowDataProcessorIF oduflexToleProcessor;

    //W32PORT_ATTR_ASECALIBRATE
    private WdmInterfaceRowDataProcessorIF aseCalibrateProcessor;
    
    //W32PORT_ATTR_DISPCOEF_EX
    private WdmInterfaceRowDataProcessorIF dispcoefProcessor;
    
    //W32PORT_ATTR_FIBERLENGTH
    private WdmInterfaceRowDataProcessorIF fiberlengthProcessor;
    
    //W32PORT_ATTR_GRIDLESS_CNTRFREQ
    private WdmInterfaceRowDataProcessorIF cntrfreqProcessor;

    /**
     * Static synchronized locks on the class, so the null check and the assignment act as one
     * step. Every call after the first returns the same factory, and with it the same cached
     * processors.
     */
    public synchronized static RowDataProcessorFactory getInstance()
    {
        if (instance == null) {
            instance = new RowDataProcessorFactory();
        }
        return instance;
    }

    /**
     * Private, so instances come only from getInstance.
     */
    private RowDataProcessorFactory()
    {
    }

    /**
     * 创建对象方法
     * @param attributeName 属性名称
     * @return 对应的处理器，无匹配时返回null
     */
    public synchronized WdmInterfaceRowDataProcessorIF buildProcessor(String attributeName)
    {
        // Each branch compares the whole name, so W32BRD_ATTR_MDBAND does not catch
        // W32BRD_ATTR_MDBANDLOG and W32PORT_ATTR_DISPCOEF does not catch W32PORT_ATTR_DISPCOEF_EX;
        // the order of the branches does not change the result. A null attributeName throws
        // NullPointerException at this first call. Because this method is synchronized on the
        // factory and is the only caller of the private build methods, their check-then-create
        // steps cannot interleave.
        if (attributeName.equalsIgnoreCase("W32PORT_ATTR_ST_SERVICETYPE")
                || attributeName.equalsIgnoreCase("W32PORT_ATTR_ST_SERVICETYPE_2")) {
            return buildServiceTypeProcessor();
        }
        if (attributeName.equalsIgnoreCase("W32PORT_ATTR_NAME")) {
            return buildPortNameProcessor();
        }
        if (attributeName.equalsIgnoreCase("W32PORT_ATTR_PORTCAM")) {//PORTCAM
            return buildPortCamProcessor();
        }
        if (attributeName.equalsIgnoreCase("W32BRD_ATTR_MDBANDLOG")) {
            return buildMDBandLogProcessor();
        }
        if (attributeName.equalsIgnoreCase("W32BRD_ATTR_MDBAND")) {
            return buildMDBandProcessor();
        }
        if (attributeName.equalsIgnoreCase("W32BRD_ATTR_UPDOWNWAVE")) {
            return buildUpDownWaveProcessor();
        }
        if (attributeName.equalsIgnoreCase("W32PORT_ATTR_MUTLOSSIN")) {
            return buildMutLossINProcessor();
        }
        if (attributeName.equalsIgnoreCase("W32PORT_ATTR_RATEDPOWER")) {
            return buildRatedPowerProcessor();
        }
        if (attributeName.equalsIgnoreCase("W32PORT_ATTR_INFIBERPOW")) {
            return buildInFiberPowerProcessor();
        }
        if (attributeName.equalsIgnoreCase("W32BRD_ATTR_GAIN")) {
            return buildGainProcessor();
        }
        if (attributeName.equalsIgnoreCase("W32PORT_ATTR_GOALPOWER")) {
            return buildGoalPowerProcessor();
        }
        if (attributeName.equalsIgnoreCase("W32PORT_ATTR_LOCKPOWER")) {
            return buildPumpLockPowerProcessor();
        }
        // The four threshold names each get a new StartTHRowDataProcess on every call. It carries
        // the name as the caller passed it, so one class serves all four attributes, and nothing
        // is cached for them.
        if (attributeName.equalsIgnoreCase("W32PORT_ATTR_STARTUPTH")
               ||attributeName.equalsIgnoreCase("W32PORT_ATTR_STARTDOWNTH")
               ||attributeName.equalsIgnoreCase("W32PORT_ATTR_RUNALARMUPTH")
               ||attributeName.equalsIgnoreCase("W32PORT_ATTR_RUNALARMDOWNTH")) {
            return new StartTHRowDataProcess(attributeName);
        }
        // Same pattern as the threshold branch: a fresh NegativeRowDataProcess per call,
        // parameterised by the attribute name, for these five attributes.
        if (attributeName.equalsIgnoreCase("W32PORT_ATTR_MAINBACKINIT")
               ||attributeName.equalsIgnoreCase("W32PORT_ATTR_DISPCOEF")
               ||attributeName.equalsIgnoreCase("W32PORT_ATTR_PMD_TH")
               ||attributeName.equalsIgnoreCase("W32PORT_ATTR_OAMSPOWER_VALUE")
               ||attributeName.equalsIgnoreCase("W32PORT_ATTR_OAWORKVALUE")) {
            return new NegativeRowDataProcess(attributeName);
        }
        if (attributeName.equalsIgnoreCase("W32PORT_ATTR_WAVELENTYPE")) {
            
            return buildWaveLengthTypeProcessor();
        }
        if (attributeName.equalsIgnoreCase("W32PORT_ATTR_CLIENTSERVICEMODE")) {
            
            return buildClientServiceModeProcessor();
        }
        if (attributeName.equalsIgnoreCase("W32PORT_ATTR_PORTSVCMODE")) {
            
            return buildPortSVCModeProcessor();
        }
        
        if (attributeName.equalsIgnoreCase("W32BD_ATTR_SUBBDTYPE")) {
            
            return buildSubBDTypeProcessor();
        }
        
        if (attributeName.equalsIgnoreCase("W32PORT_ATTR_TOLERANCE")) {
            
            return buildODUFlexToleProcessor();
        }
       
        if (attributeName.equalsIgnoreCase("W32PORT_ATTR_ASECALIBRATE")) {
            
            return buildASECalibrateProcessor();
        }
        // DCValueRowDataProcess takes no name, yet it is still built anew on each call rather than
        // cached.
        if (attributeName.equalsIgnoreCase("W32PORT_ATTR_DCVALUE")) {
            
            return new DCValueRowDataProcess();
        }
        // Returns a new DBValueRowDataProcess per call, built with the attribute name. The last
        // two names are tested with equals, so unlike the rest they match only in the exact case
        // written here; for example "w32port_attr_stdgain" falls through to null.
        if (attributeName.equalsIgnoreCase("W32PORT_ATTR_DCMVALUE1")||
        		attributeName.equalsIgnoreCase("W32PORT_ATTR_DCMVALUE") ||
        		attributeName.equalsIgnoreCase("W32PORT_ATTR_PMDCOEF") ||
        		attributeName.equals("W32PORT_ATTR_STDGAIN") ||
        		attributeName.equals("W32PORT_ATTR_ATTENUATION")) {
            
            return new DBValueRowDataProcess(attributeName);
        }
        if (attributeName.equalsIgnoreCase("W32PORT_ATTR_DISPCOEF_EX")) {
        	
        	return buildDispcoefProcessor();
        }
        if (attributeName.equalsIgnoreCase("W32PORT_ATTR_FIBERLENGTH")) {
        	
        	return buildFiberlengthProcessorProcessor();
        }
        if (attributeName.equalsIgnoreCase("W32PORT_ATTR_GRIDLESS_CNTRFREQ")) {
        	
        	return buildCntrfreqProcessorProcessor();
        }

        // Any name not matched above ends here, so callers must handle the null before using the
        // result.
        return null;
    }
    
    /**
     * Every build method follows one pattern: create on first use, store in its field, and return
     * the stored object afterwards. The stored processor is shared by all callers of the
     * singleton, so any state it keeps carries over between rows and between callers.
     */
    private WdmInterfaceRowDataProcessorIF buildDispcoefProcessor() {
    	 if (dispcoefProcessor == null) {
    		 dispcoefProcessor = new DispcoefRowDataProcess();
         }
         return dispcoefProcessor;
	
	}
	private WdmInterfaceRowDataProcessorIF buildASECalibrateProcessor() {
        if (aseCalibrateProcessor == null) {
            aseCalibrateProcessor = new ASECalibrateRowDataProcess();
        }
        return aseCalibrateProcessor;
    
    }
    private WdmInterfaceRowDataProcessorIF buildODUFlexToleProcessor() {
        if (oduflexToleProcessor == null) {
            oduflexToleProcessor = new ODUFlexToleRowDataProcess();
        }
        return oduflexToleProcessor;
    
    }
    private WdmInterfaceRowDataProcessorIF buildSubBDTypeProcessor() {
        if (subBDTypeProcessor == null) {
            subBDTypeProcessor = new SUBBDTYPERowDataProcess();
        }
        return subBDTypeProcessor;
    
    }
    private WdmInterfaceRowDataProcessorIF buildPortSVCModeProcessor() {
        if (portSVCProcessor == null) {
            portSVCProcessor = new PortSVCModeRowDataProcess();
        }
        return portSVCProcessor;
    
    }
    private WdmInterfaceRowDataProcessorIF buildClientServiceModeProcessor() {
        if (clientModeProcessor == null) {
            clientModeProcessor = new ClientServiceModeRowDataProcess();
        }
        return clientModeProcessor;
    
    }
    private WdmInterfaceRowDataProcessorIF buildWaveLengthTypeProcessor() {
        if (waveLengthTypeProcessor == null) {
            waveLengthTypeProcessor = new WaveLengthTypeRowDataProcess();
        }
        return waveLengthTypeProcessor;
    
    }
    /**
     * PumpLockRowDataProcess is adapted with a bound method reference. One instance is created
     * here and captured, and the interface method forwards to its specialProcessRowData. This
     * compiles only while the interface has a single abstract method whose parameters fit that
     * method.
     */
    private WdmInterfaceRowDataProcessorIF buildPumpLockPowerProcessor() {
        if (pumpProcessor == null) {
            pumpProcessor = new PumpLockRowDataProcess()::specialProcessRowData;
        }
        return pumpProcessor;
    
    }
    /**
     * The goal-power processor is cached in powerProcessor. The similarly named pumpProcessor
     * belongs to the lock-power attribute instead.
     */
    private WdmInterfaceRowDataProcessorIF buildGoalPowerProcessor() {
        if (powerProcessor == null) {
            powerProcessor = new GoalPowerRowDataProcess();
        }
        return powerProcessor;
    
    }

    private WdmInterfaceRowDataProcessorIF buildGainProcessor() {
        if (gainProcessor == null) {
            gainProcessor = new GainRowDataProcess();
        }
        return gainProcessor;
    }

    private WdmInterfaceRowDataProcessorIF buildInFiberPowerProcessor() {
        if (inFberPowerProcessor == null) {
            inFberPowerProcessor = new InFberPowerRowDataProcessor();
        }
        return inFberPowerProcessor;
    }
    private WdmInterfaceRowDataProcessorIF buildRatedPowerProcessor() {
        if (ratePowerProcessor == null) {
            // W32PORT_ATTR_RATEDPOWER is served by PowerRowDataProcessor and cached in
            // ratePowerProcessor.
            ratePowerProcessor = new PowerRowDataProcessor();
        }
        return ratePowerProcessor;
    }

    private WdmInterfaceRowDataProcessorIF buildMutLossINProcessor() {
        if (mutLossProcessor == null) {
            mutLossProcessor = new MutLossINRowDataProcessor();
        }
        return mutLossProcessor;
    }

    private WdmInterfaceRowDataProcessorIF buildUpDownWaveProcessor() {
        if (upDownWaveProcessor == null) {
            upDownWaveProcessor = new UPDownWaveRowDataProcessor();
        }
        return upDownWaveProcessor;
    }

    private WdmInterfaceRowDataProcessorIF buildMDBandProcessor() {
        if (mdBandProcessor == null) {
            mdBandProcessor = new MDBandRowDataProcessor();
        }
        return mdBandProcessor;
    }

    private WdmInterfaceRowDataProcessorIF buildMDBandLogProcessor() {
        if (mdBandLogProcessor == null) {
            mdBandLogProcessor = new MDBandLogRowDataProcessor();
        }
        return mdBandLogProcessor;
    }

    private WdmInterfaceRowDataProcessorIF buildPortCamProcessor() {
        if (portCamProcessor == null) {
            portCamProcessor = new PortCAMowDataProcessor();
        }
        return portCamProcessor;
    }

    private WdmInterfaceRowDataProcessorIF buildPortNameProcessor() {
        if (portNameProcessor == null) {
            portNameProcessor = new PortNameRowDataProcessor();
        }
        return portNameProcessor;
    }
    
    /**
     * Serves both W32PORT_ATTR_ST_SERVICETYPE and its _2 variant, so the two names share one
     * ServiceTypeRowDataProcessor.
     */
    private WdmInterfaceRowDataProcessorIF buildServiceTypeProcessor() {
        if (serviceTypeProcessor == null) {
            serviceTypeProcessor = new ServiceTypeRowDataProcessor();
        }
        return serviceTypeProcessor;
    }
    
    private WdmInterfaceRowDataProcessorIF buildFiberlengthProcessorProcessor() {
        if (fiberlengthProcessor == null) {
        	fiberlengthProcessor = new FiberlengthRowDataProcess();
        }
        return fiberlengthProcessor;
    }
    /**
     * Handles W32PORT_ATTR_GRIDLESS_CNTRFREQ. Like the other cached builders, it creates
     * CenterFreqRowDataProcess once per factory.
     */
    private WdmInterfaceRowDataProcessorIF buildCntrfreqProcessorProcessor() {
        if (cntrfreqProcessor == null) {
        	cntrfreqProcessor = new CenterFreqRowDataProcess();
        }
        return cntrfreqProcessor;
    }

}
