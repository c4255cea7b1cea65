/*
 * Reads optical-transport port attributes for one NE slot and turns them into OtnPortAttrInfo
 * records. prepare resolves the NE and board type and picks the candidate ports. For each port,
 * getQueryWhat builds the attribute list from the template bit mask and the board's capabilities.
 * query then fetches the values, either by attribute name from the generic configuration database
 * (bFromNM true) or by numeric ID from the element through WdmCP_IF. getInfoItem folds the values
 * into portinfo; when the board cannot report configured flexgrid values, it first sends NS
 * commands to read the real centre frequency and width of each path. getQueryWhat sets cpType,
 * portinfo and the wave flags that query and getInfoItem read, so it must run first for each port.
 */
package com.huawei.nglct.nemgr.otn.ifcfg.portinfo;

import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.gencfg.frame.attrvaluernge.MatchData;
import com.huawei.nglct.mo.CfgDataMgr;
import com.huawei.nglct.mo.PayloadTranf;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.model.TECircuitPackDescription;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TEWaveLengthInfo;
import com.huawei.nglct.nelist.model.TEWaveLengthInfoStaticData;
import com.huawei.nglct.nelist.model.circuitpack.TEPortParaRecord;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nelist.model.datamgr.TEBoardConfigurationDataMgr;
import com.huawei.nglct.nemgr.necommon.workmode.TEWorkModeMgr;
import com.huawei.nglct.nemgr.otn.core.fservice.TEOTNPathIF;
import com.huawei.nglct.nemgr.otn.core.fservice.model.TEOTNPathObj;
import com.huawei.nglct.nemgr.otn.service.TEOtnServiceCenter;
import com.huawei.nglct.nemgr.staticdata.TEStaticDataMgr;
import com.huawei.trans.basemoadapter.mo.TETransBoard;
import com.huawei.trans.basemoadapter.mo.TETransPort;
import com.huawei.trans.gnlcfg.frame.attrdes.valuerange.TEGnlAttrRangeMgr;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgDataMgr;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgPortAttribute;
import com.huawei.trans.gnlcfg.fservice.model.TEGenKey;
import com.huawei.trans.gnlcfg.fservice.model.TEGenValue;
import com.huawei.trans.gnlcfg.service.IGnlCfgCommonService;
import com.huawei.trans.gnlcfg.service.impl.TEGnlCommonServiceImpl;
import com.huawei.trans.util.convert.TEDomainMgr;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Fault;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;
import com.huawei.vmf.adapter.common.utilty.XmlParser;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import org.dom4j.Document;
import org.dom4j.Element;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The constructor fixes the NE, slot, port, template and source. cpType, portID, portinfo and the
 * flexgrid and wave flags are then overwritten as each port is processed, so one instance carries
 * the state of the port it handled last.
 */
public class WdmPortAttr_OTU extends WdmPortAttrRetriever {
	private final Logger logger = LoggerFactory.getLogger(WdmPortAttr_OTU.class);
    /**
     * NE whose ports are read; prepare and query pass it to every service lookup.
     */
    protected int neID;
    /**
     * Slot of the board. Zero makes prepare list the enabled ports of slot zero, and makes
     * getQueryWhat and query re-read the board type from each port's own slot.
     */
    protected int slotID;
    /**
     * Port to read: zero selects every OTN port of the slot. getQueryWhat and getW32PortLoopBack
     * overwrite it with the absolute domain-3 number of the current port, which the element
     * queries then use.
     */
    protected int portID;
    /**
     * Bit mask of attribute groups: 1 laser state, 2 loopback, 0x4000 auto shutdown, 0xf00
     * wavelength, 0xf0 service type, 8 port kind, and 0x8000 extra attributes. Bits 8, 0x100 and
     * 0x8000 also enable the signal-type lookup.
     */
    protected int template;
    /**
     * True requests attributes by name from the configuration database. False requests them by
     * numeric ID from the element.
     */
    protected boolean bFromNM;
    /**
     * Board type of the slot. Zero means not yet known, and getQueryWhat and query then look it up
     * again.
     */
    protected int cpType = 0;
    /**
     * NE object found by prepare. query adds NE type and version to the match data only when it is
     * set.
     */
    protected TENE tene;
    /**
     * Result record of the current port. getQueryWhat recreates it and getInfoItem fills it.
     */
    protected OtnPortAttrInfo portinfo;
    /**
     * True when the board is marked as unable to configure flexgrid wavelengths. query then merges
     * centre frequency and width read from the element into the database result.
     */
    private boolean isNotSupportFlexgridWavelenConfig = false;
    /**
     * Set from the board's special attributes in prepare. When true, getQueryWhat adds
     * SupportGhao=1 to the extra attributes.
     */
    private boolean isSupportGhao = false;
    /**
     * True when any of the four flexgrid attribute pairs is supported. getInfoItem then
     * post-processes frequency sets instead of wave numbers.
     */
    private boolean isSupportFlexgridWave = false;
    /**
     * True only for the configured or receive flexgrid pairs. When false, getInfoItem takes
     * MIDFREQ and REC_MIDFREQ pairs from per-path element commands instead of the query map.
     */
    private boolean isSupportCFGFlexgridWave = false;
    /**
     * Set by getSupportWaveLength; selects the 96-wave frequency bounds in changeRange.
     */
    private boolean isSupport96Wave = false;
    /**
     * Set by getSupportWaveLength when the board reports 120 waves; its bounds override the
     * 96-wave ones in changeRange.
     */
    private boolean isSupport120Wave = false;
    
    public static final int ALL_PARITY = 0;
    public static final int CWDM_BAND_WAVE_NUM_NGWDM = 18;
    public static final int DIFFER_IN_OUT_VALUE = 1;
    
    public static final int LAYERTYPE_WDM_CLIENT = 0;
    public static final int LAYERTYPE_WDM_LINE = 1;
    public static final int SET_NULL_RECWAVELEN = 0xff00ff;
    public static final int DEFAULT_RECWAVELEN = 65536;
    
    //网管专用属性ID
    public static final int W32PORT_ATTR_RECWAVELEN = 272438;// ID, 外部输入波长标称（32端口收） 
    public static final String W32PORT_ATTR_MIDFREQ = "274438";//输入波长的中心频率
    public static final String W32PORT_ATTR_FREQWIDTH = "274439";//输入波长的频率宽度
    public static final String W32PORT_ATTR_REC_MIDFREQ = "270993";//接收波长中心频率
    public static final String W32PORT_ATTR_REC_FREQWIDTH = "270994";//接收波长频率宽度
    //配置域的南向属性ID
    public static final String W32PORT_ATTR_CFG_MIDFREQ = "11000001";//波长中心频率
    public static final String W32PORT_ATTR_CFG_FREQWIDTH = "11000002";//波长频率宽度
    public static final String W32PORT_ATTR_RECFREQWIDTH = "11000007";//接收波长频率宽度
    public static final String W32PORT_ATTR_RECMIDFREQ = "11000008";//接收波长中心频率
    
    /**
     * Serves both as the capability name checked in getQueryWhat and as the attribute name
     * requested when bFromNM is true.
     */
    public static final String ATTR_SERVICETYPE = "W32PORT_ATTR_ST_SERVICETYPE";

    public static final int W32BRD_ATTR_CFGWDMTYPE = 266271;// ID
    /**
     * Bit flags ORed into issupportotnspeed: 1 for ODU2, 2 for ODU3, so a port with both reports
     * "3".
     */
    public static final int OTN_SPEED_ODU2 = 1;
    public static final int OTN_SPEED_ODU3 = 2;

    private static final int TIME_OUT = 120;
    /**
     * Values written to pwmIsSupportM depending on whether the board type supports setting the
     * port mode.
     */
    private static final String SUPSETWORKMODE = "1";
    private static final String NOTSUPSETWORKMODE = "0";
    /**
     * Error code from reading cPortMode for which portWorkingMode is left absent instead of set to
     * an empty string.
     */
    private static final int NOTMATCHBOARDMODE = 2;
    /**
     * Capacity value that must appear in the line-capacity range before the ODU3 bit is set.
     */
    private static final int ADV_MODE = 2;
    /**
     * Path ID placed in the match data when looking up the line-capacity value range.
     */
    private static final int PATH_ODU3 = 20993;

    protected OperationResult results;
    public ArrayList<Operation> operationList = new ArrayList<>();

    private static final int CLEANED_FLEXGRID_DATABASE_VALUE = -1;
    private static final int CLEANED_FLEXGRID_TRANSFERED_VALUE = 0;

    /**
     * Frequency bounds copied into FreqRange by changeRange. When both wave flags are set, the
     * 120-wave pair wins because it is applied last.
     */
    public static final int MINFREQ_80 = 192050000;
    public static final int MAXFREQ_80 = 196075000;
    public static final int MINFREQ_96 = 191250000;
    public static final int MAXFREQ_96 = 196075000;
    public static final int MINFREQ_120 = 190675000;
    public static final int MAXFREQ_120 = 196675000;

    /**
     * Port types that, with the literal types in isOtnPort, are excluded from the OTN port list.
     */
    public static final int PORTTYPE_SDH_V = 263;
    public static final int PORTTYPE_PTN_ETH_V = 1804;
    public static final int PORTTYPE_ETH_VP = 65571;

    public int getTimeOut() {
        return TIME_OUT;
    }
	
	/**
	 * Only stores the arguments; no lookup happens until prepare is called.
	 */
	public WdmPortAttr_OTU(int neID,int slotID,int portID,int template,boolean bFromNM)
	{
		this.neID = neID;
		this.slotID = slotID;
		this.portID = portID;
		this.template = template;
		this.bFromNM = bFromNM;
	}
	
	@Override
	protected Result<List<TETransPort>> prepare(){
		m_cpPortInfo.neID = neID;
		m_cpPortInfo.slotID = slotID;
		
		// A missing NE yields null rather than a failed Result, and getW32PortLoopBack checks for
		// that null.
		tene = TEConfigurationDataMgr.getInstance().getNE(neID);
		if( tene == null){
            logger.error("[WdmPortAttr_OTU] Get ne fail, neID="+neID);
            return null;
		}
		
		List<TETransPort> portlist = new ArrayList<TETransPort>();
		Result<TETransPort> retPort; 
		if( TEOtnServiceCenter.getTEMOService() == null ){
            logger.error("TEServiceCenter.getTEMOService() is null");
			return null;
		}
		
		// The board type and its flexgrid and GHAO support are read before port selection so later
		// steps can use them.
		Result<TETransBoard> cpRet = TEOtnServiceCenter.getTEMOService().getBoardBySlot(neID, 0, slotID);
		if (cpRet.isSucess() && cpRet.getResultObj() != null) {
            cpType = cpRet.getResultObj().getType();
            // The negative check: true means the board is listed as not supporting flexgrid
            // wavelength configuration.
            isNotSupportFlexgridWavelenConfig = TESpecialAttrMgr.getInstance().isCPNotSupportByType(cpType, "TE_FUNC_CFG_WDM_UNIT", "W32PORT_ATTR_FLEXGRIDWAVE_NOTSUPPORT_CONFIG");
            isSupportGhao = TESpecialAttrMgr.getInstance().isCPSupportByType(cpType,"TE_FUNC_CFG_WDM_UNIT", "PORT_ATTR_SUPPORT_GHAO");
        }
		
		if( slotID == 0 || portID == 0){		
            Result<List<TETransPort>> ret = TEOtnServiceCenter.getPortService().getEnablePortListBySlot(neID, 0, slotID);
            if( ret.isSucess() && ret.getResultObj() != null){
                // Only domain types 3 and 0 are converted to a relative ID; a port number in
                // another domain is compared unchanged.
                int portid = portID;
                if(portID != 0) {
                    int domain = TEDomainMgr.getPortDomainType(portID);
                    if(3 == domain || 0 == domain){
                        portid = TEDomainMgr.getPortRelativeID(portID);
                    }
                }
                
                for( TETransPort port : ret.getResultObj()){
                    // A port ID of zero keeps every OTN port; otherwise the loop stops at the
                    // first port with the same relative ID.
                    if( portID == 0){
                        if(isOtnPort(port)) {
                            portlist.add( port);
                        }

                    }else if( portid == port.getPortid() && isOtnPort(port)){
                        portlist.add( port);
                        break;
                    }
                }
                // Sorts by the natural ordering of TETransPort so ports are processed in a stable
                // order.
                Collections.sort(portlist);
            }else{
                // A failed or empty enabled-port query is reported as success with no ports, not
                // as an error.
                return Result.SUCESS(portlist);
            }

        }else if (portID != 0){
            int portid = portID;
            int domain = TEDomainMgr.getPortDomainType(portID);
            
            // Re-reads the board type for the single-port case; if this read fails, the value from
            // the first read stays.
            cpRet = TEOtnServiceCenter.getTEMOService().getBoardBySlot(neID, 0, slotID);
            if(cpRet.isSucess() && cpRet.getResultObj() != null) {
                cpType = cpRet.getResultObj().getType();
            }
            if(3 == domain || 0 == domain){
                portid = TEDomainMgr.getPortRelativeID(portID);
            }
            // Key for a direct port lookup built from the NE, slot and relative port number.
            TETransPort portIndex = new TETransPort(neID,0,slotID,255,portid);
            retPort = TEOtnServiceCenter.getTEMOService().getPortByNO(portIndex);
            // The port is kept only if the lookup succeeds and its type passes isOtnPort;
            // otherwise an empty list is returned.
            if( retPort.isSucess() && retPort.getResultObj() != null && isOtnPort(retPort.getResultObj())){
                portlist.add( retPort.getResultObj());
            }else{

                return Result.SUCESS(portlist);
            }
			
		}
		return Result.SUCESS(portlist);
	}
    
    /**
     * Any port type not in this exclusion list counts as an OTN port, including types this code
     * does not know.
     */
    private boolean isOtnPort(TETransPort  port){
        if( port.getPortType() != 63210
            && port.getPortType() != 63213
            && port.getPortType() != 256
            && port.getPortType() != PORTTYPE_SDH_V
            && port.getPortType() != PORTTYPE_PTN_ETH_V
            && port.getPortType() != PORTTYPE_ETH_VP
            && port.getPortType() != 1025
            && port.getPortType() != 63800
            && port.getPortType() != 1
          ){
            return true;
        }
        return false;
    }

    
    /*
	 * 作用;获得从NE查询的属性项.
	 * return	Result<Vector<String>>	包含的属性列表;
	 * note		1：如果板类型改变，需要重新获取特殊属性列表;
	 * */
 	@Override
 	protected Result<Vector<String>> getQueryWhat(TETransPort port) {
        // With slotID zero, ports may come from different slots, so the board type is re-read from
        // the port's own slot.
        if (slotID == 0 || cpType == 0) {
            Result<TETransBoard> cpRet = TEOtnServiceCenter.getTEMOService().getBoardBySlot(neID, 0, port.getSlotid());
            if(cpRet.isSucess() && cpRet.getResultObj() != null) {
                cpType = cpRet.getResultObj().getType();
                
                //初始化特殊属性的支持情况
                isNotSupportFlexgridWavelenConfig = TESpecialAttrMgr.getInstance().isCPNotSupportByType(cpType, "TE_FUNC_CFG_WDM_UNIT", "W32PORT_ATTR_FLEXGRIDWAVE_NOTSUPPORT_CONFIG");
            }
        }
        
	    // portID becomes the absolute number in domain 3. The element queries in query and
	    // setRealWaveInfo use this value, so it must be set before they run.
	    portID = TEDomainMgr.getAbsolutPort(3, port.getPortid());
        portinfo = new OtnPortAttrInfo(portID);

        // 端口业务类型
        getSingalType(port);
        // 设置端口类型
        getPortKind(port);
        
        Vector<String> attrlist = new Vector<>();
        
        // Each bit adds one attribute. For example, template 3 with bFromNM true adds
        // W32PORT_ATTR_LSTATE and W32PORT_ATTR_LOOPBACK.
        if( (template&1) != 0) 
        	attrlist.add(bFromNM ? "W32PORT_ATTR_LSTATE" : String.valueOf(270393));	//激光器
        if( (template&2) != 0) 
        	attrlist.add(bFromNM ? "W32PORT_ATTR_LOOPBACK" : String.valueOf(270354));	//环回
        if( (template&0x4000) != 0) 
        	attrlist.add(bFromNM ? "W32PORT_ATTR_AUTOSHUT" : String.valueOf(270356)); //自动关断

        if( (template&0xf00) != 0) {  //波长属性
            // Both flags are reset so a flexgrid board seen for a previous port does not carry
            // over to this one.
            isSupportFlexgridWave = false;
            isSupportCFGFlexgridWave = false;
            if (bFromNM) {
                // Configured and receive flexgrid pairs set both flags. The plain MIDFREQ and
                // REC_MIDFREQ pairs set only isSupportFlexgridWave, which later routes them
                // through the element commands.
                if(TEGenCfgDataMgr.getInstance().isBoardSupportAttr(neID, cpType, "W32PORT_ATTR_CFG_MIDFREQ")) {
                    isSupportFlexgridWave = true;
                    isSupportCFGFlexgridWave = true;
                    attrlist.add("W32PORT_ATTR_CFG_MIDFREQ");
                    attrlist.add("W32PORT_ATTR_CFG_FREQWIDTH");
                }
                
                //接收灵活栅格
                if(TEGenCfgDataMgr.getInstance().isBoardSupportAttr(neID, cpType, "W32PORT_ATTR_RECMIDFREQ")) {
                    isSupportFlexgridWave = true;
                    isSupportCFGFlexgridWave = true;
                    attrlist.add("W32PORT_ATTR_RECMIDFREQ");
                    attrlist.add("W32PORT_ATTR_RECFREQWIDTH");
                }
                
                if(TEGenCfgDataMgr.getInstance().isBoardSupportAttr(neID, cpType, "W32PORT_ATTR_MIDFREQ")) {
                    isSupportFlexgridWave = true;
                    attrlist.add("W32PORT_ATTR_MIDFREQ");
                    attrlist.add("W32PORT_ATTR_FREQWIDTH");
                }
                
                if(TEGenCfgDataMgr.getInstance().isBoardSupportAttr(neID, cpType, "W32PORT_ATTR_REC_MIDFREQ")) {
                    isSupportFlexgridWave = true;
                    attrlist.add("W32PORT_ATTR_REC_MIDFREQ");
                    attrlist.add("W32PORT_ATTR_REC_FREQWIDTH");
                }
                
                // The fixed-grid band type, sending wave and receiving wave are requested only
                // when no flexgrid pair is supported.
                if( !isSupportFlexgridWave) {
                // 1：查CWDM/DWDM/OTN等，类型,不要通过PortInfo判断类型; 2：发出波、收入波(有些波道器、WAVEPORT不配)、Flex
                    attrlist.add("W32BRD_ATTR_CFGWDMTYPE");
                    attrlist.add("W32PORT_ATTR_CFGWAVELENTYPE");
                    attrlist.add("W32PORT_ATTR_RECWAVELEN");
                }
                
                // Called after the attribute checks; it decides the 96- or 120-wave bounds used in
                // getInfoItem's post-processing.
                getSupportWaveLength();
            } else {
                //配置灵活栅格
                if(TEGenCfgDataMgr.getInstance().isBoardSupportAttr(neID, cpType, "W32PORT_ATTR_CFG_MIDFREQ")) {
                    isSupportFlexgridWave = true;
                    isSupportCFGFlexgridWave = true;
                    attrlist.add(String.valueOf("11000001"));
                    attrlist.add(String.valueOf("11000002"));
                }
                
                //接收灵活栅格
                if(TEGenCfgDataMgr.getInstance().isBoardSupportAttr(neID, cpType, "W32PORT_ATTR_RECMIDFREQ")) {
                    isSupportFlexgridWave = true;
                    isSupportCFGFlexgridWave = true;
                    attrlist.add(String.valueOf("11000008")); //11000008 对应 W32PORT_ATTR_RECMIDFREQ 
                    attrlist.add(String.valueOf("11000007"));//11000007 对应 W32PORT_ATTR_RECFREQWIDTH
                }

                if(TEGenCfgDataMgr.getInstance().isBoardSupportAttr(neID, cpType, "W32PORT_ATTR_MIDFREQ")) {
                  isSupportFlexgridWave = true;
                  attrlist.add(String.valueOf("274438"));
                  attrlist.add(String.valueOf("274439"));
                }
                    
                if(TEGenCfgDataMgr.getInstance().isBoardSupportAttr(neID, cpType, "W32PORT_ATTR_REC_MIDFREQ")) {
                  isSupportFlexgridWave = true;
                  attrlist.add(String.valueOf("270993"));
                  attrlist.add(String.valueOf("270994"));
                 }
                
                if( !isSupportFlexgridWave) {
                    // In this branch getInfoItem reads the band type under the numeric name
                    // "266271" and forces band 1 for signal types 8 and 7.
                    attrlist.add(String.valueOf(266271)); // 266271 对应 W32BRD_ATTR_CFGWDMTYPE
                    attrlist.add(String.valueOf(266271));
                    attrlist.add(String.valueOf(270338));//270338 对应 W32PORT_ATTR_CFGWAVELENTYPE
                    attrlist.add(String.valueOf(272438));//272438 对应 W32PORT_ATTR_RECWAVELEN
                }
                getSupportWaveLength();
            }
        }
        
        // The service type is added only when the board supports it; getInfoItem turns it into
        // client service and velocity.
        if( (template&0xf0) != 0) {
            if (TEGenCfgDataMgr.getInstance().isBoardSupportAttr(neID, cpType, ATTR_SERVICETYPE)) { // 业务信息
                attrlist.add(bFromNM ? ATTR_SERVICETYPE : String.valueOf(271534)); // type
            }
        }

        // Path use and capacity are added by name even when bFromNM is false; getInfoItem only
        // interprets them when bFromNM is true.
        attrlist.add("W32PORT_ATTR_PATHUSE");  //通路使用情况

        attrlist.add("W32BRD_ATTR_CAPACITY");  //客户侧速率

        logger.error("Board {} isSupportGhao: {}",cpType,isSupportGhao);
        
        // exAttrib may still be null here because portinfo was just recreated, so it is created on
        // demand.
        if (isSupportGhao) {
            if (null == portinfo.exAttrib) {
                portinfo.exAttrib = new HashMap<>();
            }
            portinfo.exAttrib.put("SupportGhao", "1");
        }
        
        // Both helpers act only when template bit 0x8000 is set, and both add keys to
        // portinfo.exAttrib.
        getOptionalExAttribToRsp(port.getPortid());
        
        getNBIExAttribtoRsp(port);
		return Result.SUCESS(attrlist);
	}

    /**
     * A board with the 96-wave attribute is treated as 120-wave only if its special attribute
     * value is exactly 120. Any other value, including -1 for not found, gives 96. Neither flag is
     * set when the attribute is unsupported.
     */
    private void getSupportWaveLength() {
        if (TEGenCfgDataMgr.getInstance().isBoardSupportAttr(neID, cpType,
                "W32PORT_ATTR_OTN_SUPPORT_96WAVELEN")) {
            int maxvave = TESpecialAttrMgr.getInstance().getCPAttrIntValue(neID, slotID, "TE_FUNC_CFG_WDM_UNIT",
                    "W32PORT_ATTR_OTN_SUPPORT_96WAVELEN");
            if ((maxvave != -1) && (maxvave == 120)) {
                // 支持120
                isSupport120Wave = true;
            } else {
                // 支持96
                isSupport96Wave = true;
            }
        }
    }
    
    /**
     * Adds the port working mode, its English label and whether the board supports setting the
     * mode. It runs only with template bit 0x8000.
     */
    private void getNBIExAttribtoRsp(TETransPort port){
        if((template & 0x8000) == 0){
            return;
        }
        
        if( portinfo.exAttrib == null ){
            portinfo.exAttrib = new HashMap<String, String>();
        }
        
        // The mode is read from the port's dynamic attribute cPortMode and stored both raw and as
        // its label.
        Result<String> portmode = port.getDynamicAttr("cPortMode");
        if(portmode.isSucess() && portmode.getResultObj() != null){
            portinfo.exAttrib.put("WorkingModel", portmode.getResultObj());
            portinfo.exAttrib.put("portWorkingMode", setModeAndSup(portmode.getResultObj()));
            
            // pwmIsSupportM is written only if the board reference is found in the configuration
            // data.
            TEBoard boardMO = TEBoardConfigurationDataMgr.getInstance().getBoardRef(neID, slotID);
            if(boardMO != null) {
                boolean supPortModeSet = TEWorkModeMgr.getInstance().isSupportPortMode(boardMO.getBoardType());
                if(supPortModeSet) {
                    portinfo.exAttrib.put("pwmIsSupportM",SUPSETWORKMODE);
                } else {
                    portinfo.exAttrib.put("pwmIsSupportM",NOTSUPSETWORKMODE);
                }
            }
        }else{
            // On a failed read, portWorkingMode is set to "" unless the error code is
            // NOTMATCHBOARDMODE, in which case the key is left out.
            if(portmode.getErrcode() != NOTMATCHBOARDMODE)
                portinfo.exAttrib.put("portWorkingMode", "");
        }
    }
    
    /**
     * Looks up the English label of a port mode by parsing the static-data XML under APP_ROOT on
     * every call. It scans desc children of each portmode element and takes the en attribute of
     * the one whose id equals mode. It returns "" when nothing matches or parsing fails.
     */
    private String setModeAndSup(String mode) {
        String modeStr = "";
        String filePath4Port = System.getenv().get("APP_ROOT") + "/rtsp/CBBTrans/cbb/trans/core/conf/xml/model/public_static_data.xml";
        File file = new File(filePath4Port);
        Document doc;
        try {
            doc = XmlParser.parse(file);
            Element root = null;
            if (doc != null) {
                root = doc.getRootElement();
            }
            if (root != null) {
                List<Element> param = root.elements();
                for (Element element : param) {
                    if (element.getName().equals("portmode")) 
                    {
                        Iterator<Element> nodes = element.elementIterator("desc");
                        while (nodes.hasNext()) {
                            Element nodeMsg = (Element)nodes.next();
                            // A desc element without an id or en attribute causes a
                            // NullPointerException, which the catch below logs; the label found so
                            // far, or "", is then returned.
                            String idValue = nodeMsg.attribute("id").getValue();
                            if(idValue != null) {
                                if(idValue.equals(mode)) 
                                {
                                    modeStr = nodeMsg.attribute("en").getValue();
                                    // The break ends only the desc scan of this portmode element;
                                    // later portmode elements are still scanned, and a later match
                                    // replaces modeStr.
                                    break;
                                } 
                            }
                        }
                    }
                }    
            } 
        } catch (Exception e) {
            logger.error("parse XML failed:",e);
        }
        return modeStr;
    }
    
    /**
     * Reports which OTN line speeds the port supports as issupportotnspeed. It is skipped without
     * bit 0x8000 or when template is -1, which has every bit set and so needs its own test.
     */
    private void getOptionalExAttribToRsp(int portno){
        if((template & 0x8000) == 0 || template == -1){
            return;
        }
        
        if( null == portinfo.exAttrib){
            portinfo.exAttrib = new HashMap<>();
        }
        
        int supportType = 0;
        // These signal types always report "0".
        if ((portinfo.signalType == 6)
                || (portinfo.signalType == 7)
                || (portinfo.signalType == 9)
                || (portinfo.signalType == 17)
                || (portinfo.signalType == 18)
                || (portinfo.signalType == 22)
                || (portinfo.signalType == 25)
                || (portinfo.signalType == 29)
                || (portinfo.signalType == 24)
                || (portinfo.signalType == 39)
                || (portinfo.signalType == 38)
                || (portinfo.signalType == 42)
                || (portinfo.signalType == 37)) {
                //这些业务类型不显示otn业务类型
                //do nothing
        } else {
            // The port's line-capacity attributes and the value range for path PATH_ODU3 together
            // decide the two speed bits.
            List<TEGenCfgPortAttribute> attrlist = TEGenCfgDataMgr.getInstance().getAttrSupportCPPortAttr(neID, "W32PORT_ATTR_LINE_CAPACITY", cpType, portno);
            MatchData data = new MatchData();
            data.setBoardType(cpType);
            data.setPortid(portno);
            data.setPathid(PATH_ODU3);
            List<Integer> speedMode = TEGnlAttrRangeMgr.getInstance().getAttrValueRageByList("W32PORT_ATTR_LINE_CAPACITY", data);
            for(TEGenCfgPortAttribute attr : attrlist) {
                // Any attribute of this fbtype sets the ODU2 bit; one match is enough.
                if(attr.getFbtype() == 823) {
                    supportType |= OTN_SPEED_ODU2;
                    break;
                }
            }
            
            if (speedMode != null && !speedMode.isEmpty()) {
                for (TEGenCfgPortAttribute attr : attrlist) {
                    // ODU3 needs both an attribute of this fbtype and ADV_MODE in the range. For
                    // example, with both fbtypes present and range [1, 2], supportType becomes 3.
                    if (attr.getFbtype() == 0x334) {
                        if (speedMode.contains(ADV_MODE)) {
                            supportType |= OTN_SPEED_ODU3;
                        }
                    }
                }
            }
        }
        portinfo.exAttrib.put("issupportotnspeed", String.valueOf(supportType));
	}
    
    //获取端口类型
    private void getSingalType(TETransPort port) {
        // Only templates with bit 8, 0x100 or 0x8000 read cSignalType. A value that fails to parse
        // is logged and signalType keeps its earlier value.
        if ((template & 8) != 0 
                || (template & 0x100) != 0 
                || (template & 0x8000) != 0) {
            Result<String> cRet = port.getDynamicAttr("cSignalType");
            if (cRet.isSucess() && cRet.getResultObj() != null) {
                try {
                    portinfo.signalType = Integer.parseInt(cRet.getResultObj());
                } catch (Exception ex) {
                    logger.error("signalType is " + cRet.getResultObj() + " port is " + port.toString());
                }
            }
            // Signal type 1 is refined by the port's layer: a client layer gives 6 and a line
            // layer gives 8. Without a port record it stays 1.
            if(1 == portinfo.signalType)
            {
                TEPortParaRecord record = TECircuitPackDescription.getInstance().getCPPortPara(cpType, port.getPortid());
                if(record != null)
                {
                    if(LAYERTYPE_WDM_CLIENT == record.layerType)
                    {
                        portinfo.signalType = 6;
                    }else if(LAYERTYPE_WDM_LINE == record.layerType)
                    {
                        portinfo.signalType = 8;
                    }
                }
            }
        }
    }
    
    //获取端口的类型
    private void getPortKind(TETransPort port) {
        // Maps signal types 8 and 10 to kind 1; 0, 1, 255 and 1025 to kind 2; and every other type
        // to 0. Only template bit 8 sets the kind. Because getSingalType already turned 1 into 6
        // or 8 when a layer record exists, 1 only reaches this test without a record.
        if ((template & 8) != 0) {
            if (8 == portinfo.signalType
                    || 10 == portinfo.signalType) {
                portinfo.portKind = 1;
            } else if (0 == portinfo.signalType
                    || 1 == portinfo.signalType
                    || 255 == portinfo.signalType
                    || 1025 == portinfo.signalType) {
                portinfo.portKind = 2;
            } else {
                portinfo.portKind = 0;
            }
        }
    }
    
    /*
     * 作用;获取端口的属性值;
     * */
    @Override
    protected Result<Map<TEGenKey, TEGenValue>> query(TETransPort port, Vector<String> espectedAttrList) {
        // An empty list returns an empty map when extra attributes exist, so getInfoItem still
        // returns portinfo; otherwise it returns a success with no object.
        if (espectedAttrList.isEmpty()) {
            if (portinfo.exAttrib != null) {
                // 特殊属性自己构建,如果存在即返回
                return Result.SUCESS(new HashMap<TEGenKey, TEGenValue>());
            }
            return Result.SUCESS();
        }
        if (slotID == 0 || cpType == 0) {
            Result<TETransBoard> cpRet = TEOtnServiceCenter.getTEMOService().getBoardBySlot(neID, 0, port.getSlotid());
            if (cpRet.isSucess() && cpRet.getResultObj() != null) {
                cpType = cpRet.getResultObj().getType();

                // 初始化特殊属性的支持情况
                isNotSupportFlexgridWavelenConfig = TESpecialAttrMgr.getInstance().isCPNotSupportByType(cpType,
                        "TE_FUNC_CFG_WDM_UNIT", "W32PORT_ATTR_FLEXGRIDWAVE_NOTSUPPORT_CONFIG");
            }
        }
        Result<Map<TEGenKey, TEGenValue>> genRet = Result.SUCESS();
        IGnlCfgCommonService genCfgImpl = TEGnlCommonServiceImpl.getInstance();

		if( bFromNM){
			// Database keys are bound to path 1 of the port; the match data lets the configuration
			// service pick the value ranges for this NE and board.
			TEOTNPathObj path = new TEOTNPathObj(port);
			path.setPathID(1);
			
			if( tene != null){
				MatchData match = new MatchData();
				match.setNeID( neID);
				match.setNeType( tene.getNEType());
				match.setNeVersion( tene.getNEVersion());
				match.setBoardType( cpType);
				match.setPortid( port.getPortid());
				match.setPathid( 0x0001 );
				path.setMoTempBuffer(match);
			}
			
			List<TEGenKey> keylist = new ArrayList<>(espectedAttrList.size());
			for ( String attrname : espectedAttrList) {
                keylist.add(new TEGenKey(path, attrname));
            }
			
			genRet = genCfgImpl.getGnlAttrsFromDB(keylist);
			// For boards that cannot configure flexgrid, the element's own centre frequency and
			// width are added to the database values.
			if(isNotSupportFlexgridWavelenConfig) setRealWaveInfo(genRet);
			
		}else{
		    Vector<Integer> attrIDList = new Vector<>();
			// Parsing stops at the first non-numeric entry; the IDs parsed before it are still
			// queried.
			try {
			    for( String attr : espectedAttrList){
			          attrIDList.add( Integer.parseInt(attr));
                }
			} catch (NumberFormatException ex) {
			    logger.error("parseInt fail, cpType=" + cpType + ", String is " + espectedAttrList.toString());
			}

			// Uses the instance slotID and the absolute portID set by getQueryWhat, not the slot
			// and number of the port argument.
			genRet = WdmCP_IF.queryPortAttr(neID, slotID, portID, attrIDList);
		 
		}
		return genRet;
	}
    
    /*
     * 作用;外部接口获取端口回环值;
     * */
    public Result<TECPPortAttrInfo> getW32PortLoopBack() {
        Result<?> ret = prepare();
        if (ret != null && ret.isSucess() && ret.getResultObj() != null) {
            for (TETransPort port : (List<TETransPort>) ret.getResultObj()) {
                HashMap<TEGenKey, TEGenValue> portMap = getPortLoopBack(port);

                // portinfo is rebuilt after the loopback read, so getInfoItem fills a new record
                // for this port.
                portID = TEDomainMgr.getAbsolutPort(3, port.getPortid());
                
                portinfo = new OtnPortAttrInfo(portID);
                /* 填充获取的结果 */
                ret = getInfoItem(portMap);
                if(ret.isSucess() && ret.getResultObj() != null) {
                    /* 填充回环结果 */
                    m_cpPortInfo.vecPortAttrInfo.add((OtnPortAttrInfo) ret.getResultObj());
                }
            }
        }

        // A null from prepare gives a default Result with no port information.
        return ret != null ? new Result<TECPPortAttrInfo>(ret.getErrcode(), m_cpPortInfo) : new Result<TECPPortAttrInfo>();
    }
    
    /*
     * 作用;从端口的通路对象上获取回环值;
     * */
    HashMap<TEGenKey, TEGenValue> getPortLoopBack(TETransPort port) {
        Result<List<TEOTNPathObj>> ret = TEOTNPathIF.getPathObjByPort( port.getDevID(),
                                                                   port.getSubrackid(),
                                                                   port.getSlotid(),
                                                                   port.getSubSlotid(),
                                                                   port.getPortid());

        HashMap<TEGenKey, TEGenValue> mapLoopBack = new HashMap<>();
        if ((ret.isFailed()) || (ret.getResultObj() == null)) {
            logger.error("getPathObjByPort return " + ret.getErrcode() + ",port=" + port.toString());
            return mapLoopBack;
        }

        for (TEOTNPathObj path : ret.getResultObj()) {
            String attr = (path.getPathID().intValue() == 1) ? "W32PORT_ATTR_LOOPBACK" : "W32PORT_ATTR_PATHLOOPBACK";
            Result<String> pathRet = path.getDynamicAttr(attr);
            try {
                if (pathRet.isSucess() && pathRet.getResultObj() != null) {
                    TEGenKey key = new TEGenKey(path, attr);
                    TEGenValue value = new TEGenValue();
                    value.setErrCode(0);
                    value.setAttrName(attr);
                    value.setsValue(pathRet.getResultObj());
                    mapLoopBack.put(key, value);
                }
            } catch (NumberFormatException e) {
                logger.error("Can not parse: " + pathRet.getResultObj() + ", path=" + path.toString());
            }
        }
        return mapLoopBack;
    }

	/**
	 * Queries the element for centre frequency and width by numeric ID. It renames the returned
	 * keys and values to the attribute names getInfoItem looks for, then adds them to the database
	 * result. If the element query fails, the database result is left as it was.
	 */
	private void setRealWaveInfo(Result<Map<TEGenKey, TEGenValue>> genRet) {
        Vector<Integer> attrIDList = new Vector<>();
        Result<Map<TEGenKey, TEGenValue>> tempGenRet = Result.SUCESS();
        attrIDList.add(Integer.valueOf(W32PORT_ATTR_MIDFREQ));
        attrIDList.add(Integer.valueOf(W32PORT_ATTR_FREQWIDTH));
        tempGenRet = WdmCP_IF.queryPortAttr(neID, slotID, portID, attrIDList);
        if (tempGenRet.isSucess()) {
            Map<TEGenKey, TEGenValue> queryFromNEMap = tempGenRet.getResultObj();
            Iterator<Map.Entry<TEGenKey, TEGenValue>> iter = queryFromNEMap.entrySet().iterator();
            while (iter.hasNext()) {
                Map.Entry<TEGenKey, TEGenValue> entry = iter.next();
                TEGenKey key = entry.getKey();
                TEGenValue val = entry.getValue();
                // The element returns keys named by numeric ID; without the renaming,
                // fillOneInfoItem would match these entries only through its numeric comparisons.
                if (W32PORT_ATTR_MIDFREQ.equals(key.getAttrName())) {
                    key.setAttrName("W32PORT_ATTR_MIDFREQ");
                    val.setAttrName("W32PORT_ATTR_MIDFREQ");
                } else if (W32PORT_ATTR_FREQWIDTH.equals(key.getAttrName())) {
                    key.setAttrName("W32PORT_ATTR_FREQWIDTH");
                    val.setAttrName("W32PORT_ATTR_FREQWIDTH");
                }
                genRet.getResultObj().put(key, val);
            }
        }
}

    @Override
    protected Result<OtnPortAttrInfo> getInfoItem(Map<TEGenKey, TEGenValue> queryResultList) {
        if ((null != queryResultList) && !queryResultList.isEmpty()) {
            // 过程
            for (Map.Entry<TEGenKey, TEGenValue> ety : queryResultList.entrySet()) {
                String name = ety.getKey().getAttrName();
                String value = ety.getValue().getValue();
                // One slot per path; isBuildOprationList sends at most two commands, one per path.
                int[] speValue = new int[2];
                
                // When the board cannot report configured flexgrid values, these four names are
                // read again from the element per path, whatever the map holds.
                if ((name.equals("W32PORT_ATTR_MIDFREQ") || name.equals("W32PORT_ATTR_FREQWIDTH") || name.equals("W32PORT_ATTR_REC_MIDFREQ") || name.equals("W32PORT_ATTR_REC_FREQWIDTH"))&& !isSupportCFGFlexgridWave) {
                    speValue = queryRealFlexWaveFromNE(ety.getKey(), name, speValue);
                }
                
                // A missing value with no element value is skipped; only the band-type default for
                // signal types 8 and 7 is applied.
                if(null == value ) {
                	if(0 == speValue[0]) {
                        fillLineWorkBand(name);
                        continue;
                	}
                }

                if ((name.equals("W32PORT_ATTR_MIDFREQ") || name.equals("W32PORT_ATTR_FREQWIDTH") || name.equals("W32PORT_ATTR_REC_MIDFREQ") || name.equals("W32PORT_ATTR_REC_FREQWIDTH")) && !isSupportCFGFlexgridWave) {
                	// 单板不支持灵活栅格配置时，使用从单板查询到的实际值
                	fillOneInfoItemNotSupportCFGMIDFEEQ( portinfo, name, speValue);
                } else {
                	fillOneInfoItem( portinfo, name, value);
                }

                // The name form also records per-path loopback, path use and capacity, which only
                // appear here under their names.
                if (bFromNM) {
                    fillOneInfoItem( portinfo, name, value);
                    
                    if (name.equals("W32PORT_ATTR_PATHLOOPBACK")) {
                        if (portinfo.exAttrib == null) {
                            portinfo.exAttrib = new HashMap<String, String>();
                        }
                               
                        if (ety.getKey().getGenAttrObject() instanceof TEOTNPathObj) {
                            TEOTNPathObj obj = (TEOTNPathObj) ety.getKey().getGenAttrObject();
                            
                            // Path loopbacks are stored under the path ID as text, for example "2"
                            // for path 2.
                            portinfo.exAttrib.put(obj.getPathID().toString(), value);                 
                        }
                    } else if (name.equals("W32PORT_ATTR_PATHUSE")) {
                        if (portinfo.exAttrib == null) {
                            portinfo.exAttrib = new HashMap<String, String>();
                        }

                        portinfo.exAttrib.put("ChannelUseStatus", value);
                    } else if (name.equals("W32BRD_ATTR_CAPACITY")) {
                        // Capacity is divided by 100 with integer division: "1000000" gives 10000,
                        // and a missing value gives -1/100, which is 0.
                        portinfo.clientAttr.clientVelocity = Integer.parseInt(null == value ? "-1" : value) / 100;
                        portinfo.clientAttr.clientMaxVelocity = portinfo.clientAttr.clientVelocity;
                        portinfo.clientAttr.clientMinVelocity = portinfo.clientAttr.clientVelocity;
                    }
                } else {
                    // The numeric form maps a missing value to -1; a non-numeric value makes
                    // parseInt throw.
                    Integer iValue = Integer.parseInt(null == value ? "-1" : value);
                    /* 波道器，线路板使用 */
                    if (String.valueOf(266271).equals(name)) {
                        portinfo.lineAttr.workBand = iValue;
                        // Signal types 8 and 7 always get band 1, whatever the element reports.
                        if((portinfo.signalType == 8) || (portinfo.signalType == 7)) {
                        	portinfo.lineAttr.workBand = 1;
                        }
                    } else if (String.valueOf(270338).equals(name)) {
                        portinfo.lineAttr.setOutWaveNo.add(iValue);
                    } else if (String.valueOf(272438).equals(name)) {
                        portinfo.lineAttr.setInWaveNo.add(iValue);
                    } else if (String.valueOf(271534).equals(name)) {
                        fillClientAttr(portinfo.clientAttr, iValue);
                    } else if (String.valueOf(270393).equals(name)) {
                        portinfo.laserStatus = iValue;
                    } else if (String.valueOf(270354).equals(name)) {
                        portinfo.loopBackMode = iValue;
                    } else if (String.valueOf(270356).equals(name)) {
                        portinfo.laserAutoShut = iValue;
                    }
                }
            }
            // 后处理
            if (isSupportFlexgridWave) {
                Set<FreqInfo> outFreqList = portinfo.lineAttr.setOutFreqInfo;
                Set<FreqInfo> inFreqList = portinfo.lineAttr.setInFreqInfo;
                int sendWaveFreq = 0;
                int sendWaveWidth = 0;
                if (outFreqList.size() > 0) {
                    FreqRange range = new FreqRange();
                    FreqInfo outFreqInfo = portinfo.lineAttr.setOutFreqInfo.iterator().next();
                    range.freqWidth = outFreqInfo.freqWidth;
                    changeRange(range, isSupport96Wave, isSupport120Wave);
                    portinfo.lineAttr.flexFreqRange.add(range);
                    
                    sendWaveFreq = outFreqInfo.midFreq;
                    sendWaveWidth = outFreqInfo.freqWidth;
                } else if (inFreqList.size() > 0) {
                    FreqRange range = new FreqRange();
                    FreqInfo inFreqInfo = portinfo.lineAttr.setInFreqInfo.iterator().next();
                    range.freqWidth = inFreqInfo.freqWidth;
                    changeRange(range, isSupport96Wave, isSupport120Wave);
                    portinfo.lineAttr.flexFreqRange.add(range);
                }
                // A receive entry without a centre frequency copies the sending frequency and
                // width.
                if (inFreqList.size() > 0 && outFreqList.size() > 0) {
                    FreqInfo inFreqInfo = portinfo.lineAttr.setInFreqInfo.iterator().next();
                    if(inFreqInfo.midFreq == 0) {
                        inFreqInfo.midFreq = sendWaveFreq;
                        inFreqInfo.freqWidth = sendWaveWidth;   
                    }
                } else if (outFreqList.size() == 0 && inFreqList.size() == 0) {
                    portinfo.lineAttr.bIsFlexFreq = true;
                    portinfo.lineAttr.flexFreqSlice = 0;

                    FreqInfo freqInfo = new FreqInfo();
                    freqInfo.freqWidth = 0;
                    freqInfo.midFreq = 0;
                    portinfo.lineAttr.setOutFreqInfo.add(freqInfo);

                    freqInfo = new FreqInfo();
                    freqInfo.freqWidth = 0;
                    freqInfo.midFreq = 0;
                    portinfo.lineAttr.setInFreqInfo.add(freqInfo);

                    FreqRange range = new FreqRange();
                    range.freqWidth = 0;
                    changeRange(range, isSupport96Wave, isSupport120Wave);
                    portinfo.lineAttr.flexFreqRange.add(range);
                }
            } else {
                /*接收波长类型为空内部填充0*/
                if (portinfo.lineAttr.setInWaveNo.isEmpty()) {
                    portinfo.lineAttr.setInWaveNo.add(0);
                }
                fiterCanchangeFrequency(portinfo.lineAttr);
            }

            // The larger of the two wave counts: for example 1 receive and 2 sending waves give 2.
            portinfo.lineAttr.maxNumberOCh = java.lang.Math.max(portinfo.lineAttr.setInWaveNo.size(), portinfo.lineAttr.setOutWaveNo.size());
            return Result.SUCESS(portinfo);
        }
        if (portinfo.exAttrib != null) {
            // 特殊属性自己构建,如果存在即返回
            return Result.SUCESS(portinfo);
        }
        return Result.SUCESS();
    }
    
    /**向单板查询实际的灵活栅格数据  */
    private int[] queryRealFlexWaveFromNE(TEGenKey key, String name, int[] speValue) {
        operationList.clear(); 
        if(isBuildOprationList(key, name)) {
            int neid = key.getGenAttrObject().getDevID();
            TENECommMgr.getInstance().sendCommand(neid, operationList, 20);

            // The values are read back from the same Operation objects after sending, so the reply
            // has to be written into them.
            speValue = setValueFromOperationList(operationList, name, speValue);
        }
        return speValue;
    }

    /**
     * Operation x fills slot x, so path 1 goes to slot 0 and path 2 to slot 1. Only the first
     * output of each operation is searched for a part with the requested name; a null value gives
     * 0.
     */
    private int[] setValueFromOperationList(ArrayList<Operation> operationList, String name, int[] speValue) {
        int y = operationList.size();
        for (int x = 0; x < y; x++) {
            Operation operation = operationList.get(x);
            if (null != operation) {
                Output[] output = operation.getOutput();
                if (null != output) {
                    Part[] partList = output[0].getPart();
                    for (int m = 0; m < partList.length; m++) {
                        if (name.equals(partList[m].getName())) {
                            if (null == partList[m].getValue()) {
                                speValue[x] = 0;
                            } else {
                                speValue[x] = Integer.valueOf(partList[m].getValue());
                            }
                        }
                    }
                }
            }
        }
        return speValue;
    }

    /**
     * Builds one command per path: two for the boards matched by isNP800BD, one otherwise. The
     * key's object is cast to TEOTNPathObj, and its NE, slot, port and path must all be non-zero
     * or nothing is built and false is returned.
     */
    private boolean isBuildOprationList(TEGenKey key, String name){
        int pathNum = isNP800BD() ? 2 : 1;
        TEOTNPathObj tePathObj = (TEOTNPathObj)key.getGenAttrObject();
        if ((tePathObj != null) && (0 != tePathObj.getDevID()) && (0 != tePathObj.getSlotID())
            && (0 != tePathObj.getPortID()) && (0 != tePathObj.getPathID())) {
            //构建NPCMD包
            for (int path = 1; path <= pathNum; path++) {
                boolean isMIDFREQNUM = false;
                // Send-side centre and width use one command; every other name uses the
                // receive-side command.
                if (name.equals("W32PORT_ATTR_MIDFREQ") || name.equals("W32PORT_ATTR_FREQWIDTH")) {
                    isMIDFREQNUM = true;
                }
                Operation operation = new Operation();
                Input input = new Input();
                Output output = new Output();
                operation.setName(isMIDFREQNUM ? "NSCMD_CFG_GET_SLICEWAVELEN_EX" : "NSCMD_CFG_GET_BD_RECSLICEWAVELEN");
                operation.setCmdid(isMIDFREQNUM ? 0x9FB2 : 0x98DC);

                setInputToOperation(operation, input, tePathObj, name, path);
                setOutputToOperation(operation, output, tePathObj, name);

                operationList.add(operation);
            }
            return true;
        }

        return false;
    }

    /**
     * Describes the reply layout as seven parts in fixed order, all with null values to be filled
     * from the reply. The last two part names match the attribute names setValueFromOperationList
     * searches for.
     */
    private void setOutputToOperation(Operation operation, Output output, TEOTNPathObj tePathObj, String name) {
        boolean isMIDFREQNUM = false;
        if (name.equals("W32PORT_ATTR_MIDFREQ") || name.equals("W32PORT_ATTR_FREQWIDTH")) {
            isMIDFREQNUM = true;
        }
        Fault fault = new Fault();
        fault.setCode("");
        fault.setLenght(2);
        fault.setType("int");
        fault.setValue(null);
        
        Part partOne = new Part();
        partOne.setLength(2);
        partOne.setName("slotid");
        partOne.setType("int");
        partOne.setValue(null);

        Part partTwo = new Part();
        partTwo.setDefault("255");
        partTwo.setLength(1);
        partTwo.setName("subCardID");
        partTwo.setType("byte");
        partTwo.setValue(null);

        Part partThr = new Part();
        partThr.setLength(1);
        partThr.setName("port");
        partThr.setType("byte");
        partThr.setValue(null);

        Part partfour = new Part();
        partfour.setLength(2);
        partfour.setName("path");
        partfour.setType("int");
        partfour.setValue(null);

        Part partfive = new Part();
        partfive.setLength(2);
        // Each reply also carries the number of frequencies, which is not read back.
        partfive.setName(isMIDFREQNUM ? "W32PORT_ATTR_FREQNUM" : "W32PORT_ATTR_REC_FREQNUM");
        partfive.setType("int");
        partfive.setValue(null);

        Part partsix = new Part();
        partsix.setLength(4);
        partsix.setName(isMIDFREQNUM ? "W32PORT_ATTR_MIDFREQ" : "W32PORT_ATTR_REC_MIDFREQ");
        partsix.setType("long");
        partsix.setValue(null);

        Part partsev = new Part();
        partsev.setLength(4);
        partsev.setName(isMIDFREQNUM ? "W32PORT_ATTR_FREQWIDTH" : "W32PORT_ATTR_REC_FREQWIDTH");
        partsev.setType("long");
        partsev.setValue(null);

        output.addPart(0, partOne);
        output.addPart(1, partTwo);
        output.addPart(2, partThr);
        output.addPart(3, partfour);
        output.addPart(4, partfive);
        output.addPart(5, partsix);
        output.addPart(6, partsev);
        output.addFault(fault);

        operation.addOutput(output);
    }

    /**
     * The request addresses one path of the port by slot, sub card 255, port number and path
     * number.
     */
    private void setInputToOperation(Operation operation, Input input, TEOTNPathObj tePathObj, String name, int path) {
        //Input部分
        Part partOne = new Part();
        partOne.setLength(2);
        partOne.setName("slotid");
        partOne.setType("int");
        partOne.setValue(tePathObj.getSlotID() + "");

        Part partTwo = new Part();
        partTwo.setDefault("255");
        partTwo.setLength(1);
        partTwo.setName("subCardID");
        partTwo.setType("byte");
        partTwo.setValue("255");

        Part partThr = new Part();
        partThr.setLength(1);
        partThr.setName("port");
        partThr.setType("byte");
        partThr.setValue(tePathObj.getPortID() + "");

        Part partfour = new Part();
        partfour.setLength(2);
        partfour.setName("path");
        partfour.setType("int");
        partfour.setValue(path + "");

        input.addPart(0, partOne);
        input.addPart(1, partTwo);
        input.addPart(2, partThr);
        input.addPart(3, partfour);

        operation.setInput(input);
    }
    
    /*单板不支持波长标称配置的解析设置*/
    private void fillOneInfoItemNotSupportCFGMIDFEEQ(OtnPortAttrInfo portinfo, String name, int[] speValue ) {
        if (null == speValue) {
            return ;
        }
        int pathSize=speValue.length;
        for (int path=1; path <= pathSize;path++){
            Integer iValue = speValue[path - 1];
            FreqInfo inFreqInfo = new FreqInfo();
            FreqInfo outFreqInfo = new FreqInfo();
            { /* 灵活栅格，部分NGWDM使用 */
                if (name.equals("W32PORT_ATTR_MIDFREQ") || String.valueOf(W32PORT_ATTR_MIDFREQ).equals(name)) {
                    portinfo.lineAttr.bIsFlexFreq = true;
                    Set<FreqInfo> outFreqList = portinfo.lineAttr.setOutFreqInfo;
                    if (0 == outFreqList.size()) {
                        outFreqInfo.midFreq = iValue;
                        portinfo.lineAttr.setOutFreqInfo.add(outFreqInfo);
                    } else {
                        Iterator<FreqInfo> outFreqInfoIt = portinfo.lineAttr.setOutFreqInfo.iterator();
                        outFreqInfo = outFreqInfoIt.next();
                        if (0 != outFreqInfo.midFreq && 0 == outFreqInfo.freqWidth) {
                            FreqInfo anotherOutFreqInfo = new FreqInfo();
                            anotherOutFreqInfo.midFreq = iValue;
                            portinfo.lineAttr.setOutFreqInfo.add(anotherOutFreqInfo);
                        } else if (0 == outFreqInfo.midFreq && 0 != outFreqInfo.freqWidth) {
                            outFreqInfo.midFreq = iValue;
                        } else if (0 != outFreqInfo.midFreq && 0 != outFreqInfo.freqWidth && outFreqInfoIt.hasNext()) {
                            outFreqInfo = outFreqInfoIt.next();
                            outFreqInfo.midFreq = iValue;
                        }
                    }
                } else if (name.equals("W32PORT_ATTR_FREQWIDTH") || String.valueOf(W32PORT_ATTR_FREQWIDTH).equals(name)) {
                    portinfo.lineAttr.bIsFlexFreq = true;
                    Set<FreqInfo> outFreqList = portinfo.lineAttr.setOutFreqInfo;
                    if (0 == outFreqList.size()) {
                        outFreqInfo.freqWidth = iValue;
                        portinfo.lineAttr.setOutFreqInfo.add(outFreqInfo);
                    } else {
                        Iterator<FreqInfo> outFreqInfoIt = portinfo.lineAttr.setOutFreqInfo.iterator();
                        outFreqInfo = outFreqInfoIt.next();
                        if (0 != outFreqInfo.freqWidth && 0 == outFreqInfo.midFreq) {
                            FreqInfo anotherOutFreqInfo = new FreqInfo();
                            anotherOutFreqInfo.freqWidth = iValue;
                            portinfo.lineAttr.setOutFreqInfo.add(anotherOutFreqInfo);
                        } else if (0 == outFreqInfo.freqWidth && 0 != outFreqInfo.midFreq) {
                            outFreqInfo.freqWidth = iValue;
                        } else if (0 != outFreqInfo.freqWidth && 0 != outFreqInfo.midFreq && outFreqInfoIt.hasNext()) {
                            outFreqInfo = outFreqInfoIt.next();
                            outFreqInfo.freqWidth = iValue;
                        }
                    }
                } else if (name.equals("W32PORT_ATTR_REC_MIDFREQ") || String.valueOf(W32PORT_ATTR_REC_MIDFREQ).equals(name)) {
                    portinfo.lineAttr.bIsFlexFreq = true;
                    Set<FreqInfo> inFreqList = portinfo.lineAttr.setInFreqInfo;
                    // An empty receive set starts with two entries of width 50000, and the first
                    // path's centre goes into the first one. A second path then finds that entry
                    // complete and fills the next.
                    if (0 == inFreqList.size()) {
                        inFreqInfo.freqWidth = 50000;
                        portinfo.lineAttr.setInFreqInfo.add(inFreqInfo);
                        
                        FreqInfo anotherInFreqInfo = new FreqInfo();
                        anotherInFreqInfo.freqWidth = 50000;
                        portinfo.lineAttr.setInFreqInfo.add(anotherInFreqInfo);
                        
                        Iterator<FreqInfo> inFreqInfoIt = portinfo.lineAttr.setInFreqInfo.iterator();
                        inFreqInfo = inFreqInfoIt.next();
                        inFreqInfo.midFreq = iValue;
                    } else {
                        Iterator<FreqInfo> inFreqInfoIt = portinfo.lineAttr.setInFreqInfo.iterator();
                        inFreqInfo = inFreqInfoIt.next();
                        if (0 != inFreqInfo.midFreq && 0 == inFreqInfo.freqWidth) {
                            FreqInfo anotherInFreqInfo = new FreqInfo();
                            anotherInFreqInfo.midFreq = iValue;
                            portinfo.lineAttr.setInFreqInfo.add(anotherInFreqInfo);
                        } else if (0 == inFreqInfo.midFreq && 0 != inFreqInfo.freqWidth) {
                            inFreqInfo.midFreq = iValue;
                        } else if (0 != inFreqInfo.midFreq && 0 != inFreqInfo.freqWidth && inFreqInfoIt.hasNext()) {
                            inFreqInfo = inFreqInfoIt.next();
                            inFreqInfo.midFreq = iValue;
                        }
                    }
                } else if(name.equals("W32PORT_ATTR_REC_FREQWIDTH") || String.valueOf(W32PORT_ATTR_REC_FREQWIDTH).equals(name)) {
                    portinfo.lineAttr.bIsFlexFreq = true;
                    Set<FreqInfo> inFreqList = portinfo.lineAttr.setInFreqInfo;
                    if (0 == inFreqList.size()) {
                        inFreqInfo.freqWidth = iValue;
                        portinfo.lineAttr.setInFreqInfo.add(inFreqInfo);
                    } else {
                        Iterator<FreqInfo> inFreqInfoIt = portinfo.lineAttr.setInFreqInfo.iterator();
                        inFreqInfo = inFreqInfoIt.next();
                        if (0 != inFreqInfo.freqWidth && 0 == inFreqInfo.midFreq) {
                            FreqInfo anotherInFreqInfo = new FreqInfo();
                            anotherInFreqInfo.freqWidth = iValue;
                            portinfo.lineAttr.setInFreqInfo.add(anotherInFreqInfo);
                        } else if (0 == inFreqInfo.freqWidth && 0 != inFreqInfo.midFreq) {
                            inFreqInfo.freqWidth = iValue;
                        } else if (0 != inFreqInfo.freqWidth && 0 != inFreqInfo.midFreq && inFreqInfoIt.hasNext()) {
                            inFreqInfo = inFreqInfoIt.next();
                            inFreqInfo.freqWidth = iValue;
                        }
                    }
                }   
            }
        }
    }

    /**
     * The 96-wave bounds are applied first and the 120-wave bounds override them. With neither
     * flag, the range keeps whatever bounds it was created with.
     */
    private void changeRange(FreqRange range, boolean is96Wave, boolean is120Wave) {
        if (is96Wave){
        	range.minFreq = MINFREQ_96;
        	range.maxFreq = MAXFREQ_96;        
        } 
        if (is120Wave){
        	range.minFreq = MINFREQ_120;
        	range.maxFreq = MAXFREQ_120;
        }
    }
	
	/*************************************************************************
	* 函数功能 ： 过滤可设置修改的发波波长
	* 参数： 
	*       lineAttr - 线路属性信息
	***************************************************************************/
	private void fiterCanchangeFrequency(OtnLinePortAttr lineAttr ) {
           if(255 == lineAttr.workBand) {
                return;
            }

            int iWaveNum = 80;
            //CWDM需要设置为18个波长
            if(6 == lineAttr.workBand) iWaveNum = CWDM_BAND_WAVE_NUM_NGWDM;
            TEWaveLengthInfoStaticData mgr = TEWaveLengthInfoStaticData.getInstance();
            List<TEWaveLengthInfo> wavelist = mgr.getWaveInfoList(lineAttr.workBand, 0, iWaveNum);
            for(TEWaveLengthInfo waveinfo : wavelist) {
                lineAttr.canChangeWaveList.add(waveinfo.getBaseFrequency());
            }
        }
	
    /**
     * Applied when the band type has no value: signal types 8 and 7 still get band 1.
     */
    private void fillLineWorkBand(String name) {
        if(name.equals("W32BRD_ATTR_CFGWDMTYPE") && ((portinfo.signalType == 8) || (portinfo.signalType == 7))) {
            {
                portinfo.lineAttr.workBand = 1;
            }
        }
    }
	
	/**
	 * Maps one named value into portinfo, covering fixed-grid waves, client service, laser and
	 * loopback fields, and flexgrid centre and width. For flexgrid pairs, the first entry of the
	 * matching set is filled or created. Configured and send-side values of -1 become 0.
	 */
	private void fillOneInfoItem( OtnPortAttrInfo portinfo, String name, String value) {
	    // 只处理能转换成int的数值，过长或超过2147483647的字符串直接舍弃
	    if( (value != null) && (( value.length() <= 11) && !(value.length() == 10 && (value.compareTo("2147483647") >= 1)) ) ){
            Integer iValue = Integer.parseInt(value);
            FreqInfo inFreqInfo = new FreqInfo();
            FreqInfo outFreqInfo = new FreqInfo();

            /* 波道器，线路板使用 */
            if (name.equals("W32BRD_ATTR_CFGWDMTYPE")) {
                portinfo.lineAttr.workBand = iValue;
            } else if (name.equals("W32PORT_ATTR_CFGWAVELENTYPE")) {
                // Signal types 6 and 10 always report sending wave 255 instead of the read value.
                if ((portinfo.signalType == 6) || (portinfo.signalType == 10)){
                    portinfo.lineAttr.setOutWaveNo.add(255);                    
                } else {
                    portinfo.lineAttr.setOutWaveNo.add(iValue);
                }
            } else if (name.equals("W32PORT_ATTR_RECWAVELEN")) {
                portinfo.lineAttr.setInWaveNo.add(iValue);
            } else if (name.equals(ATTR_SERVICETYPE)) {
                fillClientAttr(portinfo.clientAttr, iValue);
            } else if (name.equals("W32PORT_ATTR_LSTATE")) {
                portinfo.laserStatus = iValue;
            } else if (name.equals("W32PORT_ATTR_LOOPBACK")) {
                portinfo.loopBackMode = iValue;
            } else if (name.equals("W32PORT_ATTR_AUTOSHUT")) {
                portinfo.laserAutoShut = iValue;
            } else { /* 灵活栅格，部分NGWDM使用 */
                if (name.equals("W32PORT_ATTR_CFG_MIDFREQ") || String.valueOf(W32PORT_ATTR_CFG_MIDFREQ).equals(name)) {
                    portinfo.lineAttr.bIsFlexFreq = true;
                    Set<FreqInfo> outFreqList = portinfo.lineAttr.setOutFreqInfo;
                    if(iValue == -1){
                    	iValue = 0;
                    }
                    if (0 == outFreqList.size()) {
                        outFreqInfo.midFreq = iValue;
                        portinfo.lineAttr.setOutFreqInfo.add(outFreqInfo);
                    } else {
                        outFreqInfo = portinfo.lineAttr.setOutFreqInfo.iterator().next();
                        outFreqInfo.midFreq = iValue;
                    }
                } else if (name.equals("W32PORT_ATTR_CFG_FREQWIDTH") || String.valueOf(W32PORT_ATTR_CFG_FREQWIDTH).equals(name)) {
                    portinfo.lineAttr.bIsFlexFreq = true;
                    if(iValue == -1){
                    	iValue = 0;
                    }
                    Set<FreqInfo> outFreqList = portinfo.lineAttr.setOutFreqInfo;
                    if (0 == outFreqList.size()) {
                        outFreqInfo.freqWidth = iValue;
                        portinfo.lineAttr.setOutFreqInfo.add(outFreqInfo);
                    } else {
                        outFreqInfo = portinfo.lineAttr.setOutFreqInfo.iterator().next();
                        outFreqInfo.freqWidth = iValue;
                    }
                } else if(isNotSupportFlexgridWavelenConfig && (name.equals("W32PORT_ATTR_MIDFREQ") || String.valueOf(W32PORT_ATTR_MIDFREQ).equals(name))) {
                    portinfo.lineAttr.bIsFlexFreq = true;
                    Set<FreqInfo> outFreqList = portinfo.lineAttr.setOutFreqInfo;
                    if(iValue == -1){
                        iValue = 0;
                    }
                    if (0 == outFreqList.size()) {
                        outFreqInfo.midFreq = iValue;
                        portinfo.lineAttr.setOutFreqInfo.add(outFreqInfo);
                    } else {
                        outFreqInfo = portinfo.lineAttr.setOutFreqInfo.iterator().next();
                        outFreqInfo.midFreq = iValue;
                    }
                } else if(isNotSupportFlexgridWavelenConfig && (name.equals("W32PORT_ATTR_FREQWIDTH") || String.valueOf(W32PORT_ATTR_FREQWIDTH).equals(name))) {
                    portinfo.lineAttr.bIsFlexFreq = true;
                    if(iValue == -1){
                        iValue = 0;
                    }
                    Set<FreqInfo> outFreqList = portinfo.lineAttr.setOutFreqInfo;
                    if (0 == outFreqList.size()) {
                        outFreqInfo.freqWidth = iValue;
                        portinfo.lineAttr.setOutFreqInfo.add(outFreqInfo);
                    } else {
                        outFreqInfo = portinfo.lineAttr.setOutFreqInfo.iterator().next();
                        outFreqInfo.freqWidth = iValue;
                    }
                } else if (name.equals("W32PORT_ATTR_RECMIDFREQ") || String.valueOf(W32PORT_ATTR_RECMIDFREQ).equals(name)) {
                    portinfo.lineAttr.bIsFlexFreq = true;
                    Set<FreqInfo> inFreqList = portinfo.lineAttr.setInFreqInfo;
                    if (0 == inFreqList.size()) {
                        inFreqInfo.midFreq = iValue;
                        portinfo.lineAttr.setInFreqInfo.add(inFreqInfo);
                    } else {
                        inFreqInfo = portinfo.lineAttr.setInFreqInfo.iterator().next();
                        inFreqInfo.midFreq = iValue;
                    }
                } else if(name.equals("W32PORT_ATTR_RECFREQWIDTH")|| String.valueOf(W32PORT_ATTR_RECFREQWIDTH).equals(name)) {
                    portinfo.lineAttr.bIsFlexFreq = true;
                    Set<FreqInfo> inFreqList = portinfo.lineAttr.setInFreqInfo;
                    if (0 == inFreqList.size()) {
                        inFreqInfo.freqWidth = iValue;
                        portinfo.lineAttr.setInFreqInfo.add(inFreqInfo);
                    } else {
                        inFreqInfo = portinfo.lineAttr.setInFreqInfo.iterator().next();
                        inFreqInfo.freqWidth = iValue;
                    }
                }

            }
        }
	}
	
	/**
	 * Maps the payload type to the generic service type; if the mapping fails, clientService keeps
	 * its value. The velocity comes from the static table only when none is set yet, and the
	 * maximum and minimum velocity always equal it.
	 */
	private void fillClientAttr(OtnClientPortAttr clientAttr, Integer ngPayload)
	{
        PayloadTranf payload = new PayloadTranf();
        payload.m_NGpayloadtype = ngPayload;
        if(CfgDataMgr.getInstance().getCurbyNG(payload)) {
            clientAttr.clientService = payload.m_Currencypayloadtype;
        }

        if(clientAttr.clientVelocity == 0) { 
            // only when velocity is not set will try to use constant table 
            clientAttr.clientVelocity = TEStaticDataMgr.getInstance().getVelocity( clientAttr.clientService);
        }
        clientAttr.clientMaxVelocity = clientAttr.clientVelocity;
        clientAttr.clientMinVelocity = clientAttr.clientVelocity;
	}

    /**
     * The board types listed here make isBuildOprationList send commands for two paths instead of
     * one.
     */
    private boolean isNP800BD() {
        if ((cpType == 3738) || (cpType == 3739) || (cpType == 3740) || (cpType == 3741)
            || (cpType == 3749) || (cpType == 3750) || (cpType == 3751) || (cpType == 3752)) {
            return true;
        }
        return false;
    }
}
