/*
 * Lazily created singleton that maps a TL1 attribute name, compared without regard to case, to a
 * row processor for that column. Each processor is built on first request and the same instance is
 * returned afterwards. buildProcessor is synchronized, so concurrent callers share one instance
 * per slot. Names that match no branch give null, so callers must check. The
 * isSupportQueryPortType flag set on the factory is copied into the service-type processor each
 * time SERVICE_TYPE is requested.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.config.wdminterface;

import java.util.HashMap;

public class TL1RowDataProcessorFactory
{

    /**
     * Created on the first getInstance call and kept for the life of the class.
     */
    private static TL1RowDataProcessorFactory instance = null;

    /**
     * One cached processor per group of attribute names. PSTProcessor serves three names: port,
     * advanced port and board PST.
     */
    private TEWdmInterfaceRowDataProcessorIF PSTProcessor = null;
    private TEWdmInterfaceRowDataProcessorIF PortNameProcessor = null;
    private TEWdmInterfaceRowDataProcessorIF WorkModeProcessor = null;
    private TEWdmInterfaceRowDataProcessorIF monBandTypeProcessor = null;
    private TEServiceTypeRowDataProcessor serviceTypeProcessor = null;
    private TEWdmInterfaceRowDataProcessorIF aseCalibrateProcessor = null;
    /**
     * 中心频率列数据处理类
     */
    private TEWdmInterfaceRowDataProcessorIF cntrfreqProcessor = null;

    /**
     * 显示柔性栅格的列数据处理类
     */
    private TEWdmInterfaceRowDataProcessorIF showFlexGirdProcessorST = null;
    /**
     * The three flex-grid processors share a class but are cached separately, each built with the
     * attribute name it handles.
     */
    private TEWdmInterfaceRowDataProcessorIF showFlexGirdProcessorEXP = null;
    private TEWdmInterfaceRowDataProcessorIF showFlexGirdProcessorACT = null;
    /**
     * 单板模式
     */
    private String boardMode;

    /**
     * 单板端口类型map
     */
    private HashMap boardPortModelMap;

    /**
     * 是否支持查询单板端口类型
     */
    private boolean isSupportQueryPortType;

    /**
     * Getter method
     *
     * @return Returns the boardMode.
     */
    public String getBoardMode()
    {
        return boardMode;
    }

    /**
     * Setter method
     *
     * @param boardMode The boardMode to set.
     */
    public void setBoardMode(String boardMode)
    {
        this.boardMode = boardMode;
    }

    /**
     * Getter method
     *
     * @return Returns the boardPortModelMap.
     */
    public HashMap getBoardPortModelMap()
    {
        return boardPortModelMap;
    }

    /**
     * Setter method
     *
     * @param boardPortModelMap The boardPortModelMap to set.
     */
    public void setBoardPortModelMap(HashMap boardPortModelMap)
    {
        this.boardPortModelMap = boardPortModelMap;
    }

    /**
     * Getter method
     *
     * @return Returns the isSupportQueryPortType.
     */
    public boolean isSupportQueryPortType()
    {
        return isSupportQueryPortType;
    }

    /**
     * Setter method
     *
     * @param isSupportQueryPortType The isSupportQueryPortType to set.
     */
    public void setSupportQueryPortType(boolean isSupportQueryPortType)
    {
        this.isSupportQueryPortType = isSupportQueryPortType;
    }

    /**
     * 获取实例方法
     *
     * @return 实例
     */
    public static synchronized TL1RowDataProcessorFactory getInstance()
    {
        // Synchronizing the whole method means two threads cannot each build a separate instance.
        if (instance == null)
        {
            instance = new TL1RowDataProcessorFactory();
        }
        return instance;
    }

    /**
     * Private, so getInstance is the only way to get the factory.
     */
    private TL1RowDataProcessorFactory()
    {

    }

    /**
     * 根据属性Id返回对应的处理类
     * @param attributeName设置属性名称
     * @return 对应的处理类
     */
    public synchronized TEWdmInterfaceRowDataProcessorIF buildProcessor( String attributeName)
    {
        // attributeName must not be null, since equalsIgnoreCase is called on it. Matching ignores
        // case, so "dwdmtl1_attrport_pst" also returns the PST processor.
        if(attributeName.equalsIgnoreCase("DWDMTL1_ATTRPORT_PST") 
                || attributeName.equalsIgnoreCase("DWDMTL1_ATTRPORT_ADVANCED_PST")
                || attributeName.equalsIgnoreCase("DWDMTL1_ATTRPORT_BOARD_PST")){
            // Built only on first request. Later calls for any of the three PST names return this
            // same object.
            if(PSTProcessor == null){
                PSTProcessor = new TEPSTProcessor();
            }
            return PSTProcessor;
        }
        if(attributeName.equalsIgnoreCase("DWDMTL1_ATTRPORT_PORTMEMO")){
            if(PortNameProcessor == null){
                PortNameProcessor = new TEPortNameProcessor();
            }
            return PortNameProcessor;
        }
        if(attributeName.equalsIgnoreCase("DWDMTL1_ATTRPORT_WORKMODE")){
            if(WorkModeProcessor == null){
                WorkModeProcessor = new TEWorkModeProcessor();
            }
            return WorkModeProcessor;
        }
        if(attributeName.equalsIgnoreCase("DWDMTL1_ATTRPORT_MONBANDTYPE")){
            if(monBandTypeProcessor == null){
                monBandTypeProcessor = new TEMonBandTypeProcessor();
            }
            return monBandTypeProcessor;
        }
        if(attributeName.equalsIgnoreCase("DWDMTL1_ATTRPORT_ASECALIBRATE")){
            if(aseCalibrateProcessor == null){
                aseCalibrateProcessor = new TEASECalibrateProcessor();
            }
            return aseCalibrateProcessor;
        }
        //中心频率
        if(attributeName.equalsIgnoreCase("DWDMTL1_ATTRPORT_CNTRFREQ")){
            if(cntrfreqProcessor == null){
                cntrfreqProcessor = new TECenterFreqRowDataProcess();
            }
            return cntrfreqProcessor;
        }
        //显示状态中心频率,实际中心频率,预置中心频率
        if(attributeName.equalsIgnoreCase("DWDMTL1_ATTRPORT_STCNTRFREQ")){
            if(showFlexGirdProcessorST == null){
                showFlexGirdProcessorST = new TEShowGridFlexWaveLenRowDataProcess("DWDMTL1_ATTRPORT_STCNTRFREQ");
            }
            return showFlexGirdProcessorST;
        }
        //显示状态中心频率,实际中心频率,预置中心频率
        if(attributeName.equalsIgnoreCase("DWDMTL1_ATTRPORT_EXPCNTRFREQ")){
            if(showFlexGirdProcessorEXP == null){
                showFlexGirdProcessorEXP = new TEShowGridFlexWaveLenRowDataProcess("DWDMTL1_ATTRPORT_EXPCNTRFREQ");
            }
            return showFlexGirdProcessorEXP;
        }
        //显示状态中心频率,实际中心频率,预置中心频率
        if(attributeName.equalsIgnoreCase("DWDMTL1_ATTRPORT_ACTCNTRFREQ")){
            if(showFlexGirdProcessorACT == null){
                showFlexGirdProcessorACT = new TEShowGridFlexWaveLenRowDataProcess("DWDMTL1_ATTRPORT_ACTCNTRFREQ");
            }
            return showFlexGirdProcessorACT;
        }
        // 业务类型
        if(attributeName.equalsIgnoreCase("SERVICE_TYPE")){
            if(serviceTypeProcessor == null){
                serviceTypeProcessor = new TEServiceTypeRowDataProcessor();
            }
            // Refreshes the flag on the cached processor with the factory's current value before
            // returning it.
            serviceTypeProcessor.isSupportQueryPortType = this.isSupportQueryPortType();
            return serviceTypeProcessor;
        }
        // Reached for any name not listed above. No processor is created or cached in that case.
        return null;
    }

}
