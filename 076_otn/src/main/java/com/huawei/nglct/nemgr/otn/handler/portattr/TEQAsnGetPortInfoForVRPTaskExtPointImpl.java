/*
 * Adapts port inventory records for an OTN network element before they are sent on as ASN port
 * info. It supplies function-block lists, the OTN/SDH port type tests, the rate multiple and the
 * client model for a port. It also rewrites `QAsnPortInfo` records in place (port ID domain, type,
 * name, FDN, extended attributes) and writes the new name and type back to the stored
 * `TETransPort` through `startModify`/`save`. Wavelength tips are added in a batch by
 * `QueryPortTipInfo`: each NE is read once into a map keyed by "slot-port", which `fillPortTip`
 * then consumes. Optical power queries and settings are handed to whichever `NEOpticalPowerIF`
 * adapter is registered.
 */
package com.huawei.nglct.nemgr.otn.handler.portattr;

import com.huawei.core.basemo.model.DynamicMOIF;
import com.huawei.core.util.errorcode.Result;
import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnNameAndValueString;
import com.huawei.network.qasn.m_q_common.QAsnTinyIntList;
import com.huawei.network.qasn.m_q_inventory_port.QAsnPortInfo;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.nelist.model.TECircuitPackDescription;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TEWaveLengthInfoStaticData;
import com.huawei.nglct.nelist.model.circuitpack.TEPortParaRecord;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nelist.model.datamgr.TEBoardConfigurationDataMgr;
import com.huawei.nglct.nelist.model.datamgr.TEPortModelConfigurationDataMgr;
import com.huawei.nglct.nemgr.ngwdm.wdminterface.TEWDMInfUtil;
import com.huawei.nglct.nemgr.otn.TEOtnQLayerServiceCenter;
import com.huawei.nglct.nemgr.otn.core.fservice.model.TEOTNPathAttr;
import com.huawei.nglct.nemgr.otn.core.fservice.model.TEOTNPathObj;
import com.huawei.nglct.nemgr.otn.service.pub.impl.TEOTNMoServiceImpl;
import com.huawei.nglct.nemgr.otn.service.vpportmapping.TEPort2TimeSlotGroup;
import com.huawei.nglct.nemgr.otn.service.vpportmapping.TEVPortMappingDBMgr;
import com.huawei.nglct.ngwdm_pub.TEOTNModelDataMgr;
import com.huawei.nglct.ngwdm_pub.TEOTNModelShowPathMgr;
import com.huawei.nglct.util.device.port.TEPortUtil;
import com.huawei.nglct.util.device.port.TEVirtualPortUtil;
import com.huawei.trans.asn.config.powermanage.AsnStdPowNew;
import com.huawei.trans.basemoadapter.mo.TETransBoard;
import com.huawei.trans.basemoadapter.mo.TETransPort;
import com.huawei.trans.common.inventory.IQAsnGetPortInfoForVRPTaskExtPoint;
import com.huawei.trans.common.opticalpower.NEOpticalPowerIF;
import com.huawei.trans.util.adapter.FunctionAdapterInterface;
import com.huawei.trans.util.adapter.TEFunctionAdapterMgr;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.inventory.model.OpticalInfo;
import com.huawei.vmf.adapter.fservice.inventory.model.Port;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import gnu.trove.list.array.TIntArrayList;
import org.slf4j.Logger;

public class TEQAsnGetPortInfoForVRPTaskExtPointImpl implements IQAsnGetPortInfoForVRPTaskExtPoint 
{	
    /**
     * Names of the four path attributes fetched in one batch per NE by `QueryPortTipInfo`;
     * `fillPortTip` reads the same names back out of the grouped map. The list is filled once by
     * the static block below and is shared by all instances.
     */
    private static List<String> waveLengthAttList = new ArrayList(11);
    private static final Logger LOGGER = TELogFactory.getNormalLogger();

	static
	{
		waveLengthAttList.add("W32BRD_ATTR_CFGWDMTYPE");
		waveLengthAttList.add("W32PORT_ATTR_CFGWAVELENTYPE");
		waveLengthAttList.add("W32PORT_ATTR_CFG_FREQWIDTH");
		waveLengthAttList.add("W32PORT_ATTR_CFG_MIDFREQ");
	}
	
	/**
	 * Builds the port's function-block list with `TEGetPortDetailInfoTaskImpl` and returns an
	 * empty list when the port is not found. For port numbers 51 to 130 with no encoded blocks,
	 * the list is derived from the `cPortMode` dynamic attribute instead. The result can be null
	 * if the encoder returns null and no fallback applies.
	 */
	@Override
    public QAsnTinyIntList getFbList(int neID, int shelfID, int slotID, int portID)
    {
    	 QAsnTinyIntList fbList =  new QAsnTinyIntList();
    	 
    	 // The port is looked up with domain 0xFF and the raw port ID; every stored-port lookup in
    	 // this class uses domain 0xFF.
    	 TETransPort portIndex = new TETransPort(neID, shelfID, slotID, 0xFF, portID);  
         Result<TETransPort> res = TEOtnQLayerServiceCenter.getTEMOService().getPortByNO(portIndex);

         if ( res.isSucess() && (res.getResultObj() != null))
         {
        	TETransPort port = res.getResultObj();
        	TEGetPortDetailInfoTaskImpl tpd = new TEGetPortDetailInfoTaskImpl();
        	fbList = tpd.encodeFBList(port);
        	
        	// Fallback only when encoding gave nothing and the number falls in 51..130. Example:
        	// mode "513" gives [201, 202, 821, 822]; mode "65535" adds nothing, so an empty list
        	// is returned.
        	if((fbList == null || fbList.isEmpty())
        	&& (port.getPortid() >= 51 && port.getPortid() <= 130))
        	{
        		// 进行查询端口模式
        		Result<String> pret = port.getDynamicAttr("cPortMode");
        		LOGGER.error("portId={}, portmode={}", port.getPortid(), pret.getResultObj());
        		if(pret.isSucess() && pret.getResultObj() != null)
        		{
        			String portMode = pret.getResultObj();
        			// The encoder may have returned null, so a list is created here before
        			// anything is added to it.
        			if(fbList == null)
        			{
        				fbList = new QAsnTinyIntList();
        			}
        			// Every mode except "65535" gets 201 and 202; the checks below add at most one
        			// more mode-specific pair, because each compares against a different string.
        			if(!portMode.equals("65535"))
        			{       			
        				fbList.add(201);
        				fbList.add(202);
        			}
        			if(portMode.equals("1"))
        			{
        				fbList.add(833);
        				fbList.add(834);
        			}
        			if(portMode.equals("261"))
        			{
        				fbList.add(830);
        				fbList.add(831);
        			}
        			if(portMode.equals("512"))
        			{
        				fbList.add(824);
        				fbList.add(825);
        			}
        			if(portMode.equals("513"))
        			{
        				fbList.add(821);
        				fbList.add(822);
        			}
        			if(portMode.equals("514"))
        			{
        				fbList.add(839);
        				fbList.add(840);
        			}
        			if(portMode.equals("2560"))
        			{
        				fbList.add(842);
        				fbList.add(843);
        			}
        		}        		
        	}        	
         }	
         return fbList;
    }

	/**
	 * Returns false when the lookup fails or finds no port; otherwise it classifies by the stored
	 * port type.
	 */
	@Override
    public boolean isOtnPort(int neID, int shelfID, int slotID, int portID)
    {
    	TETransPort portIndex = new TETransPort(neID, shelfID, slotID, 0xFF, portID);   
        Result<TETransPort> res = TEOtnQLayerServiceCenter.getTEMOService().getPortByNO(portIndex);
        if ( ! res.isSucess() || (res.getResultObj() == null))
        {
        	return false;
        }        
        return isOtnPort(res.getResultObj());        
    }
    
    /**
     * Type 769 is always OTN; the listed types and any type at or below 60000 are not; any other
     * type above 60000 is. Example: 63500 is not listed and is above 60000, so it gives true;
     * 63800 gives false.
     */
    private boolean isOtnPort(TETransPort port)
    {
    	if(port.getPortType()==769)
    	{
    		return true;
    	}
    	else if ((port.getPortType() == 63210)
    	||(port.getPortType() == 63213)
    	||(port.getPortType() == 263)
    	||(port.getPortType() == 1804)
    	||(port.getPortType() == 1025)
    	||(port.getPortType() == 63800)
        ||(port.getPortType() <= 60000) )
    	{
    		return false;
    	}  	    	
    	return true;
    }
	
	/**
	 * Lets a configured port type be tested without a stored port, by wrapping it in a blank
	 * `TETransPort`.
	 */
	private boolean isOtnPort(int portType)
	{
		TETransPort port = new TETransPort();
		port.setPortType(portType);
		return isOtnPort(port);    		
	}
	
	/**
	 * Physical means the port number part of the ID, as extracted by `TEPortUtil.getPortNo`, is 50
	 * or less; for example, port number 51 gives false.
	 */
	@Override
    public boolean getPortIsPhysical(int portID) {
		if (TEPortUtil.getPortNo(portID) <= 50) {
			return true;
		} else {
			return false;
		}
	}
	
	/**
	 * Replaces every occurrence of "PP=" with "LP="; a null argument throws.
	 */
	@Override
	public String reCheckFDN(String oldFDN)
	{
		return oldFDN.replace("PP=", "LP=");
	}

	/**
	 * A board type supports rate N if either the absolute-rate or the flex-rate WDM capability is
	 * set for it.
	 */
	@Override
	public boolean isBDSurportRateN(int bdtype)
	{
		return TESpecialAttrMgr.getInstance().isCPSupportByType(
				bdtype, "TE_FUNC_CFG_WDM_UNIT",
				"PORT_ATTR_SURPPORT_ABSOLUTE_RATE")
			||TESpecialAttrMgr.getInstance().isCPSupportByType(
				bdtype, "TE_FUNC_CFG_WDM_UNIT",
				"PORT_ATTR_SURPPORT_FLEXRATE");
	}
	
	/**
	 * Returns null when the query fails or the multiple is 0. Otherwise, for example, a multiple
	 * of 4 yields name "RateMultiple_N" and value "4".
	 */
	@Override
	public QAsnNameAndValueString getOtnPortRateMultiple(int neID, int slotID, int portID)
	{
		TEOTNMoServiceImpl msi = new TEOTNMoServiceImpl();
		Result<Integer> res=msi.getOtnPortRateMultiple(neID, slotID, portID);
		if ((res.isSucess()) && (res.getResultObj() != 0))
    	{
    		QAsnNameAndValueString nv = new QAsnNameAndValueString();    		
    		nv.name = "RateMultiple_N".getBytes();
    		nv.value = String.valueOf(res.getResultObj()).getBytes();
    		
    		return nv;
    	}
    	return null;
	}
	
	/**
	 * Converts a port whose configured type counts as OTN and whose ID still has domain 0xFF into
	 * a domain-3 port of type 769. Other ports only gain an empty extended-attribute list if they
	 * had none.
	 */
	@Override
    public void reCheckPtAsn(QAsnPortInfo ptAsn, int boardType)
    {
		int portID = ptAsn.portIndex.portID;
		int devID = ptAsn.portIndex.neID;
		int shelfID = ptAsn.portIndex.shelfID;
		int slotID = ptAsn.portIndex.slotID;
		int portNumber = TEPortUtil.getPortNo(portID); 
		int portDomain = TEPortUtil.getDomain(portID);	
		if (ptAsn.exAttribList == null)
		{
			ptAsn.exAttribList  = new QAsnNVSList();
		}
		
		// The type comes from the port model configuration for this board type and port number,
		// not from the type already in the ASN record.
		int portType = TEPortModelConfigurationDataMgr.getInstance().getPortType(devID, boardType, portNumber);
		if(isOtnPort(portType)
		&& (portDomain == 0xFF))
		{		
			// The new ID keeps the port number and replaces the domain with 3; `QueryPortTipInfo`
			// later handles only IDs whose domain is 3.
			ptAsn.portIndex.portID = TEPortUtil.getPortID(3, portNumber);		
			ptAsn.type = 769;
			
        	String ptName = TEConfigurationDataMgr.getInstance().getPortName(
            		ptAsn.portIndex.neID, ptAsn.portIndex.slotID, boardType, portNumber);
	        ptAsn.name = ptName.getBytes();
	        // The FDN is edited as text, so only the literal "P=255|" becomes "P=3|"; an FDN
	        // without it is left as is.
	        ptAsn.poFDN = new String(ptAsn.poFDN).replace("P=255|", "P=3|").getBytes();
	        
	        // Replaces the whole list, so attributes already present, including a list created
	        // just above, are dropped.
	        ptAsn.exAttribList = rebuildExAttrs();
	        
			// The stored port is still found under domain 0xFF and the bare port number, and gets
			// the same name and configured type written to the ASN record.
			TETransPort portIndex = new TETransPort(devID, shelfID, slotID,  0xFF, portNumber); 
			Result<TETransPort> res = TEOtnQLayerServiceCenter.getTEMOService().getPortByNO(portIndex);
			if(res.isSucess() && (res.getResultObj() != null))
			{
				TETransPort pt = res.getResultObj();
				pt.startModify();
				pt.setName(ptName);
				pt.setPortType(portType);
				pt.save();			
			}
		}
    }

	/**
	 * Fixed OTN attribute set: level "12289", fiber direction "2", signal type "255"; the strings
	 * are encoded with the platform default charset.
	 */
	private QAsnNVSList rebuildExAttrs()
	{
		QAsnNVSList nvs = new QAsnNVSList();	    	
		QAsnNameAndValueString nv1 = new QAsnNameAndValueString();
	    nv1.name = "portLevel".getBytes();
	    nv1.value = "12289".getBytes();
	    nvs.add(nv1);
	    	
	    QAsnNameAndValueString nv2 = new QAsnNameAndValueString();
	    nv2.name = "portFiberDir".getBytes();
	    nv2.value = "2".getBytes();
	    nvs.add(nv2);
	    	
	    QAsnNameAndValueString nv3 = new QAsnNameAndValueString();
	    nv3.name = "signalType".getBytes();
	    nv3.value = "255".getBytes();
	    nvs.add(nv3);
	    return nvs;
	}

	/**
	 * The port ID is masked to its low 8 bits before the mapping lookup. A mapping type of 2 gives
	 * level 0x1940; any other type, including no mapping, gives 0x1910.
	 */
	@Override
	public int getVPortLevelByPort(int neID, int subrackID, int slotID,
			int portID)
	{
		portID = portID & 0xff;
		int type = TEVPortMappingDBMgr.getVPortTypeByPort(neID, subrackID, slotID, portID);
		int level = 0x1910;
		if (type == 1)
		{
			level = 0x1910;
		}
		else if (type == 2)
		{
		    level = 0x1940;
		}
		
		return level;
	}

	
	/**
	 * Only the port type decides; SDH virtual port types are 1 and 63210.
	 */
	@Override
	public boolean isSdhVport(int porttype, int portid)
	{
		if (porttype == 1
				|| porttype == 63210)
		{
			return true;
		}
		return false;
	}
	
	/**
	 * Uses only the low 8 bits of the port ID, as `getVPortLevelByPort` does.
	 */
	@Override
	public boolean isVportMapped(int neID, int subrackID, int slotID, int portID)
	{
		boolean vportmapped = false;
		portID = portID & 0xff;
		
		vportmapped  = TEVPortMappingDBMgr.isVPortMappingByPort(neID, subrackID, slotID, portID);
		return vportmapped;
	}
	
	private boolean isSdhPort(int porttype)
	{
		if (256 == porttype)
		{
			return true;
		}
		return false;
	}
	
	/**
	 * Rewrites SDH ports (configured type 256) and SDH virtual ports (type 1 or 63210). A record
	 * already of type 63210 is left untouched, so the method can run twice on the same record.
	 */
	@Override
	public void reCheckSDHPort(QAsnPortInfo ptinf, int boardType)
	{
        int devID = ptinf.portIndex.neID;    
        int portNumber = TEPortUtil.getPortNo(ptinf.portIndex.portID); 
        
        if (ptinf.type == 63210)
        {
        	return;
        }
        
		// A board type of -1 means the caller did not know it, so it is read from the board
		// configuration by slot.
		if (boardType == -1)
        {
			boardType = TEBoardConfigurationDataMgr.getInstance().getBoardType(devID, ptinf.portIndex.slotID);
        }
    	
		int portType  = TEPortModelConfigurationDataMgr.getInstance().getPortType(devID, boardType, portNumber);
		// When the port model has no type for this port, the addible port type table is tried
		// next; if that also fails to match, neither branch runs.
		if (portType == -1)
			portType = TEPortModelConfigurationDataMgr.getInstance().getAddiblePortType(devID, boardType, portNumber);
        if (isSdhPort(portType))
        {
        	rebuildSDHPortAttr(ptinf, devID, boardType, portNumber, portType);        	
        }
        else if(isSdhVport(portType, portNumber))
        {
        	rebuildSDHVPortAttr(ptinf, devID, boardType, portNumber, portType);        	
        }			
	}
	
	/**
	 * Sets the ID to domain 1 with the same port number, names the port "SDH-" plus its number
	 * (port 5 gives "SDH-5"), and takes the level from the board's configured port speed.
	 */
	private void rebuildSDHPortAttr(QAsnPortInfo ptinf, int devID, int boardType, int portNumber, int portType)
	{
		ptinf.portIndex.portID = TEPortUtil.getPortID(1, portNumber);
    	String portName = new String("SDH-" + portNumber);
        ptinf.name = portName.getBytes();
        ptinf.type = portType;
        int portLevel = TEPortModelConfigurationDataMgr.getInstance().getBoardPortSpeed(devID, boardType, portType);
        ptinf.level = portLevel;
        
        // Unlike the OTN path, these three attributes are appended, so attributes already in the
        // list are kept; fiber direction is "1" here against "2" there.
        if (ptinf.exAttribList == null)
        {
        	ptinf.exAttribList  = new QAsnNVSList();	       
        }
        QAsnNameAndValueString nv1 = new QAsnNameAndValueString();
        nv1.name = "portLevel".getBytes();
        nv1.value = String.valueOf(portLevel).getBytes();
        ptinf.exAttribList.add(nv1);
        
        QAsnNameAndValueString nv2 = new QAsnNameAndValueString();
        nv2.name = "portFiberDir".getBytes();
        nv2.value = "1".getBytes();
        ptinf.exAttribList.add(nv2);
        
        QAsnNameAndValueString nv3 = new QAsnNameAndValueString();
        nv3.name = "signalType".getBytes();
        nv3.value = "255".getBytes();
        ptinf.exAttribList.add(nv3);
        
		TETransPort portIndex = new TETransPort(ptinf.portIndex.neID, ptinf.portIndex.shelfID,
				ptinf.portIndex.slotID, 0xFF, portNumber);
		Result<TETransPort> res = TEOtnQLayerServiceCenter.getTEMOService()
				.getPortByNO(portIndex);
		if (res.isSucess() && (res.getResultObj() != null))
		{
			TETransPort pt = res.getResultObj();
			pt.startModify();
			pt.setName(portName);
			pt.setPortType(ptinf.type);
		    pt.save();			
		}
	}
	
	/**
	 * Only the stored port is changed, named by `TEVirtualPortUtil` and typed 63210; the ASN
	 * record itself is left as it was.
	 */
	private void rebuildSDHVPortAttr(QAsnPortInfo ptinf, int devID, int boardType, int portNumber, int portType)
	{
		String portName = TEVirtualPortUtil.getVirtualPortName(portNumber);
		
		TETransPort portIndex = new TETransPort(ptinf.portIndex.neID, ptinf.portIndex.shelfID,
				ptinf.portIndex.slotID, 0xFF, portNumber);
		Result<TETransPort> res = TEOtnQLayerServiceCenter.getTEMOService()
				.getPortByNO(portIndex);
		if (res.isSucess() && (res.getResultObj() != null))
		{
			TETransPort pt = res.getResultObj();
			pt.startModify();
			pt.setName(portName);
			pt.setPortType(63210);
		    pt.save();			
		}	
	}
	
	/**
	 * A negative shelf ID is treated as shelf 0. The board exists only when the slot lookup
	 * succeeds and returns a board.
	 */
	public boolean isBDExists(int neID, int shelfID, int slotID) 
	{
		if (shelfID < 0)
		{			
			shelfID = 0;
		}
		Result<TETransBoard> res = TEOtnQLayerServiceCenter.getTEMOService().getBoardBySlot(neID, shelfID, slotID);
		if (res.isSucess() && (res.getResultObj() != null))
		{
			return true;
		}
		else
		{
			return false;
		}
	}
	
	/**
	 * Returns null when no adapter is registered under the `NEOpticalPowerIF` name or the one
	 * found does not implement it.
	 */
	@Override
	public OpticalInfo queryConvertoToOptical(Port port, ArrayList<String> errorList) {
		// 获取处理光功率的adapter
		FunctionAdapterInterface funI = TEFunctionAdapterMgr.getInstance().findFunctionInterface(NEOpticalPowerIF.class.getName());
		if (funI instanceof NEOpticalPowerIF) {
			NEOpticalPowerIF queryOpticalInfoMgr = (NEOpticalPowerIF)funI;
			OpticalInfo opticalInfo = queryOpticalInfoMgr.doOpticalInfoQuery(port, errorList);	
			return opticalInfo;
		}
		
		return null;
	}

	/**
	 * Does nothing when no suitable adapter is registered; exceptions from the adapter pass
	 * through to the caller.
	 */
	@Override
	public void doSetNePowerByPort(OpticalInfo opticalInfo) throws Exception {
		// 获取处理光功率的adapter
		FunctionAdapterInterface funI = TEFunctionAdapterMgr.getInstance().findFunctionInterface( NEOpticalPowerIF.class.getName());
		if (funI instanceof NEOpticalPowerIF) {
			NEOpticalPowerIF queryOpticalInfoMgr = (NEOpticalPowerIF)funI;
			queryOpticalInfoMgr.doSetNePowerByPort(opticalInfo);
		}
	}
	
	/**
	 * Prefers the port's `cClientModel` dynamic attribute and otherwise derives the model from
	 * board configuration. "0" is returned when the port itself is not found.
	 */
	@Override
	public String getClientModel(QAsnPortInfo ptinf) {
		 TETransPort portIndex = new TETransPort(ptinf.portIndex.neID, ptinf.portIndex.shelfID,
				 ptinf.portIndex.slotID, 0xFF, ptinf.portIndex.portID);
		 Result<TETransPort> res = TEOtnQLayerServiceCenter.getTEMOService()
					.getPortByNO(portIndex);
		 if (res.isSucess() && res.getResultObj() != null) 
		 {
			 TETransPort port = res.getResultObj();
			 Result<String> cmRe = port.getDynamicAttr("cClientModel");
			 if (cmRe.isSucess() && cmRe.getResultObj() != null) {
				 return cmRe.getResultObj();
			 }
			 
			 return getClientModelByModel(port);
		 }
		 
		 return "0";
	}

	/**
	 * Maps the configured port speed level to a client model string; unmatched levels, a missing
	 * port record and every other fallthrough give "0".
	 */
	private String getClientModelByModel(TETransPort port) {
		TEConfigurationDataMgr configurDataMgr = TEConfigurationDataMgr.getInstance();
		int boardType = configurDataMgr.getBoardType(port.getDevID(), port.getSlotid());
		
		TEPortParaRecord record = TECircuitPackDescription.getInstance().getCPPortPara(boardType, port.getPortid());
		if (record != null) {
			// Layer type 1 example: level 12310 gives "12288". Level 12308 gives "49152" only for
			// port ID 1 and "0" for every other port.
			if (1 == record.layerType) {
				int level = TEConfigurationDataMgr.getInstance().getBoardPortSpeed(port.getDevID(), boardType, port.getPortType());
				if (level == 12311) {
					String cstr = String.valueOf(8192);
					return cstr;
				} else if (level == 12310) {
					String cstr = String.valueOf(12288);
					return cstr;
				} else if (level == 12309) {
					String cstr = String.valueOf(16384);
					return cstr;
				} else if (level == 12308) {
					String cstr = String.valueOf(port.getPortid() == 1 ? 49152 : 0);
					return cstr;
				}
			} else {
				// For the other layer types the level picks one of four fixed codes; for example,
				// 12311 gives "77863". Level 12312 is not matched and falls through to "0".
				int level = TEConfigurationDataMgr.getInstance().getBoardPortSpeed(port.getDevID(), boardType, port.getPortType());
				int CLIENT_ODU1 = 77865; 
				int CLIENT_ODU2 = 77863; 
				int CLIENT_ODU3 = 77862;
				int CLIENT_ODU4 = 77861; 
				switch(level) 
				{
				case 12309:
					String cstr = String.valueOf(CLIENT_ODU4);
					return cstr;
				case 12310:
					cstr = String.valueOf(CLIENT_ODU3);
					return cstr;
				case 12311:
					cstr = String.valueOf(CLIENT_ODU2);
					return cstr;
				case 12313:
					cstr = String.valueOf(CLIENT_ODU1);
					return cstr;
				}
			}
		} 
		return "0";
	}

	// 按"单板号-端口号"分组端口提示属性
	private Map<String, Map<String, String>> createPortTipQueryMap(Collection<DynamicMOIF> res)
	{
        // Each element must be a `TEOTNPathAttr` or the cast fails. Slot 3, port 1 gives key
        // "3-1"; when a name repeats within one key, the later value replaces the earlier one. A
        // null collection yields an empty map.
        Map<String, Map<String, String>> ret = new HashMap();

        if (res != null)
        {
            for (DynamicMOIF moif : res)
            {

                TEOTNPathAttr pathAttr = (TEOTNPathAttr)moif;
                String key = pathAttr.getSlotID() + "-" + pathAttr.getPortID();
                Map innerMap = (Map)ret.get(key);
                if (innerMap == null)
                {
                    innerMap = new HashMap();
                }
                innerMap.put(pathAttr.getName(), pathAttr.getValue());
                ret.put(key, innerMap);
            }
        }

        return ret;
	}
	
	//查询端口提示信息填入
	private void fillPortTip(QAsnPortInfo ptinf, Map<String, String> pathAttrsGroup)
	{

  		// Attributes are added to the existing list, which is created first if missing.
  		if (ptinf.exAttribList == null)
		{
  			ptinf.exAttribList  = new QAsnNVSList();
		}
		String waveNoStr = (String)pathAttrsGroup.get("W32PORT_ATTR_CFGWAVELENTYPE");
        String waveTypeStr = (String)pathAttrsGroup.get("W32BRD_ATTR_CFGWDMTYPE");
        
        String freqWidthStr = (String)pathAttrsGroup.get("W32PORT_ATTR_CFG_FREQWIDTH");
        String midFreqStr = (String)pathAttrsGroup.get("W32PORT_ATTR_CFG_MIDFREQ");
        //固定波长
        if (waveNoStr != null && waveTypeStr != null && freqWidthStr ==null && midFreqStr == null)
        {
        	// Fixed-wavelength case: both wave number and band are present and neither frequency
        	// attribute is. Any mix of the two cases adds nothing. The values must be decimal
        	// integers or parsing throws.
        	int waveNoNum = Integer.parseInt(waveNoStr);
        	int waveTypeNum = Integer.parseInt(waveTypeStr);
        	// A zero or negative wave number means no fixed wavelength, so nothing is added.
        	if (waveNoNum <= 0)
        	{
        		return;
        	}
        	TEWaveLengthInfoStaticData wavemgr = TEWaveLengthInfoStaticData.getInstance();    
            // Only the low 16 bits index the wavelength tables; the original unmasked string is
            // still what is shown as the wave number.
            int gnwaveNO = waveNoNum & 0xFFFF;
            String frenquencyString = wavemgr.getFrequency(waveTypeNum, gnwaveNO);
            String wavelengthString = wavemgr.getWaveLengthInfo(waveTypeNum, gnwaveNO);
            String definednoString = wavemgr.getCustomizeWaveNo(waveTypeNum, gnwaveNO);
      
    		QAsnNameAndValueString nv4 = new QAsnNameAndValueString();
    		nv4.name = "nmclient_TRANS_ShowWaveno".getBytes();
    		nv4.value = waveNoStr.getBytes();
    		ptinf.exAttribList.add(nv4);
    		
    		QAsnNameAndValueString nv5 = new QAsnNameAndValueString();
    		nv5.name = "nmclient_TRANS_ShowWaveband".getBytes();
    		nv5.value = waveTypeStr.getBytes();
    		ptinf.exAttribList.add(nv5);
    		
    		QAsnNameAndValueString nv6 = new QAsnNameAndValueString();
    		nv6.name = "nmclient_TRANS_ShowFrequency".getBytes();
    		nv6.value = frenquencyString.getBytes();
    		ptinf.exAttribList.add(nv6);
    		
    		QAsnNameAndValueString nv7 = new QAsnNameAndValueString();
    		nv7.name = "nmclient_TRANS_ShowWavelength".getBytes();
    		nv7.value = wavelengthString.getBytes();
    		ptinf.exAttribList.add(nv7);
    		
    		QAsnNameAndValueString nv8 = new QAsnNameAndValueString();
    		nv8.name = "nmclient_TRANS_ShowDefinedno".getBytes();
    		nv8.value = definednoString.getBytes();
    		ptinf.exAttribList.add(nv8);
	    }
        //非固定波长
        else if (waveNoStr == null && waveTypeStr == null && freqWidthStr !=null && midFreqStr != null)
        {	    		       		  
    		// Gridless case: only the frequency width and the centre frequency are present.
    		int freqWidth = Integer.parseInt(freqWidthStr);
    		int midFreq = Integer.parseInt(midFreqStr);
    		int waveNo = -1;
    		
    		// The wave number is looked up in band 1 only when the width is 50000 and the centre
    		// frequency is a multiple of 1000 as a decimal string; for example, 1234000 becomes
    		// 1234. Otherwise the wave number stays -1 and the undivided frequency is passed on.
    		if (freqWidth == 50000 && String.valueOf(midFreq).endsWith("000"))
    		{
    			midFreq = midFreq/1000;
    			waveNo = TEWaveLengthInfoStaticData.getInstance().getWaveNoByFrequency(1, midFreq);    				    			
    		}
    		String showWave = TEWDMInfUtil.getGridLessShowWavelenth(1, midFreq, freqWidth, waveNo);
    		
    		QAsnNameAndValueString nv10 = new QAsnNameAndValueString();
    		nv10.name = "nmclient_TRANS_ShowFrequency_MinAndWidth".getBytes();
    		// Keeps the text after the last '/', or the whole string when there is no '/', because
    		// `lastIndexOf` then returns -1.
    		nv10.value = showWave.substring(showWave.lastIndexOf('/') + 1).getBytes();
    		ptinf.exAttribList.add(nv10);
        }
		
	}
	
	/**
	 * The map key is the NE ID and each value holds that NE's port records. For each NE the
	 * wavelength attributes are read in one batch and grouped by "slot-port"; matching records
	 * then get their tip attributes.
	 */
	@Override
	public void QueryPortTipInfo(Map<Integer, List<Object>> sdhMap)
	{
		if(sdhMap.isEmpty())
		{
			return;
		}
		Iterator<Map.Entry<Integer, List<Object>>> iter =  sdhMap.entrySet().iterator();  
        StringBuilder sb = new StringBuilder();
		sb.append("TEQAsnGetPortInfoForVRPTaskExtPointImpl get PortTipInfo from DB failed,devID=");
		while(iter.hasNext())
		{
			Map.Entry<Integer, List<Object>> entry = iter.next();
			int neIDTemp = entry.getKey();
			List<Object> Listsdh = entry.getValue();
			
			TEOTNPathObj pathObj = new TEOTNPathObj();
    		pathObj.setDevID(neIDTemp);
    		// When the batch read fails, the NE ID is appended to the message builder and all of
    		// that NE's ports are skipped.
    		Result<Collection<DynamicMOIF>> result_NE = pathObj.getBatchDynamicAttr(waveLengthAttList);
        	if (result_NE.isFailed())
        	{   	        	
        		sb.append(neIDTemp).append(",");
        		continue;
        	}
            
            Map<String, Map<String, String>> pathAttrQueryMap = createPortTipQueryMap(result_NE.getResultObj());
            for(Object ob :Listsdh)
            {
            	if(ob instanceof QAsnPortInfo)
            	{
            		QAsnPortInfo ptinf = (QAsnPortInfo)ob;
            		int portIDTemp = ptinf.portIndex.portID;
            		// Only domain 3 is handled, the domain that `reCheckPtAsn` writes into the IDs
            		// of the OTN ports it converts.
            		int domain = TEPortUtil.getDomain(portIDTemp);
            		if(domain!=3)
            		{
            			continue;
            		}
            		
            		// The lookup key uses the slot and the port number part of the ID, so it
            		// matches only groups built under the same slot-port pair.
            		Map<String, String> pathAttrsGroup = pathAttrQueryMap.get(ptinf.portIndex.slotID + "-" + TEPortUtil.getPortNo(portIDTemp));
                    if (pathAttrsGroup != null && !pathAttrsGroup.isEmpty())
                    {
                    	fillPortTip(ptinf, pathAttrsGroup);
                    }
            	}
            }
		}
	}
    
	/**
	 * Boards of grade 8 count as multi-wave unless they have at most one simple port and are not
	 * in the `isNP800BD` set. Any other grade depends on flex-rate support alone.
	 */
	@Override
	public boolean isCPMultiWave(int bdType)
	{
        int grade = TEOTNModelDataMgr.getInstance().getGradeFromBoard(bdType);
        if(8 == grade)
        {
        	TIntArrayList portlist = TEOTNModelDataMgr.getInstance().getSimplePortList(bdType);
        	if(portlist.size() <= 1 && !isNP800BD(bdType))
        	{
        		return false;
        	}
        	return true;
        }	
        return TESpecialAttrMgr.getInstance().isCPSupportByType(
				bdType, "TE_FUNC_CFG_WDM_UNIT",
				"PORT_ATTR_SURPPORT_FLEXRATE"); 
			
	}
	
	/**
	 * Membership test over eight fixed board type codes.
	 */
	public boolean isNP800BD(int bdType)
	{
		if(bdType == 0x00000E9A 
				|| bdType == 0x00000E9B
				|| bdType == 0x00000E9C
				|| bdType == 0x00000E9D
				|| bdType == 0x00000EA5
				|| bdType == 0x00000EA6
				|| bdType == 0x00000EA7
				|| bdType == 0x00000EA8)
		{
			return true;
		}
		return false;
	}
	
	/**
	 * Only interfaces of physical type "Vp" are handled. Level and speed come from the first
	 * virtual port mapping found for the port: first reset to 0 and "0", then set from the ODU
	 * level of the mapped path.
	 */
	@Override
	public void encodePortLevelAndSpeedForOSN98VpMppingPort(Interface inf,
			Port port, QAsnPortInfo asn) {
		
		if((null==inf )||(null==port )){
			return;
		}
		
		if(inf.getIfPhyType().equals("Vp")){
			
			// The port ID is the fourth '/'-separated field of the interface position; for
			// example, "0/1/2/7" gives "7", which must parse as an integer.
			String strPortid = inf.getIfPosition().split("/")[3];
			Result<List<TEPort2TimeSlotGroup>> moList = null;
			moList = TEVPortMappingDBMgr.getInstance()
					.getVPortMappingByPort(inf.getDevID(),
							port.getChassisID(), port.getSlotID(),
							0xFF,
							Integer.parseInt(strPortid));
			
			TEPort2TimeSlotGroup vpPortMappingMo = null;
			// Only the first mapping in the result list is used; an empty list leaves the reset
			// values in place.
			if (((List<TEPort2TimeSlotGroup>) moList.getResultObj()).size() > 0)
				vpPortMappingMo = ((List<TEPort2TimeSlotGroup>) moList
						.getResultObj()).get(0);
			
			// These defaults stay in effect when there is no mapping or the path level matches
			// none of the strings below.
			asn.level = (int)0;
	     	asn.poSpeed = getBytes("0");
	     	
			if(null==vpPortMappingMo){
				return;
			}
			
			int pathid = vpPortMappingMo.getBingObj();
			int tsNum = vpPortMappingMo.getTimeSlot();
			
			String strLevel = TEOTNModelShowPathMgr.getInstance().getODULevelFormPath(pathid);

	     	// For "ODUflex" the timeslot count decides. For example, 1 gives 0x4004; 5 gives
	     	// 0x4005; 20 gives 0x4007; 0 or 40 gives 0x4008. The separate chain below matches none
	     	// of its strings for "ODUflex", so these values stay.
	     	if(strLevel.equals("ODUflex")){
	     		if(tsNum == 1){
	     			asn.level = (int)0x4004;
	                asn.poSpeed = getBytes("1000000000");
	     		}
	     		else if(tsNum>1 && tsNum <9){
	     			asn.level = (int)0x4005;
	                asn.poSpeed = getBytes("10000000000");
	     		}
	     		else if(tsNum>8 && tsNum <33){
	     			asn.level = (int)0x4007;
	                asn.poSpeed = getBytes("40000000000");
	     		}
	     		else{
	     			asn.level = (int)0x4008;
	                asn.poSpeed = getBytes("100000000000");
	     		}
	     	}
	     	// Fixed ODU levels map directly: ODU0 gives 0x4004, ODU1 and ODU2 share 0x4005, ODU3
	     	// gives 0x4007 and ODU4 gives 0x4008.
	     	if(strLevel.equals("ODU0")){
	     		asn.level = (int)0x4004;
	            asn.poSpeed = getBytes("1000000000");
	     	}
	     	else if(strLevel.equals("ODU2") || strLevel.equals("ODU1")){
	     		 asn.level = (int)0x4005;
	             asn.poSpeed = getBytes("10000000000");
	     	}
	     	else if(strLevel.equals("ODU3")){
	     		asn.level = (int)0x4007;
	            asn.poSpeed = getBytes("40000000000");
	     	}
	     	else if(strLevel.equals("ODU4")){
	     		asn.level = (int)0x4008;
	            asn.poSpeed = getBytes("100000000000");
	     	}	
		}
	}
	
	/**
	 * Encodes through `AsnUtil` rather than `String.getBytes`; it is protected so subclasses can
	 * change the encoding.
	 */
	protected byte[] getBytes(String str) 
	{
		return AsnUtil.getBytes(str);
	}

	/**
	 * Like `queryConvertoToOptical`, but returns the adapter's ASN power object; null when no
	 * `NEOpticalPowerIF` adapter is registered.
	 */
	public AsnStdPowNew queryConvertoToAsnObj(Port port,
			ArrayList<String> errorList) {
		FunctionAdapterInterface funI = TEFunctionAdapterMgr.getInstance().findFunctionInterface(NEOpticalPowerIF.class.getName());
		if (funI instanceof NEOpticalPowerIF) {
			NEOpticalPowerIF queryOpticalInfoMgr = (NEOpticalPowerIF)funI;
			AsnStdPowNew opticalInfo = queryOpticalInfoMgr.doOpticalAsnQuery(port, errorList);	
			return opticalInfo;
		}
		
		return null;
	}

	/**
	 * The overload taking an error list passes it to the adapter and declares no checked
	 * exception; it does nothing when no adapter is found.
	 */
	public void doSetNePowerByPort(OpticalInfo opticalInfo,
			ArrayList<String> errorList) {
		FunctionAdapterInterface funI = TEFunctionAdapterMgr.getInstance()
				.findFunctionInterface(NEOpticalPowerIF.class.getName());
		if (funI instanceof NEOpticalPowerIF) {
			NEOpticalPowerIF queryOpticalInfoMgr = (NEOpticalPowerIF)funI;
			queryOpticalInfoMgr.doSetNePowerByPort(opticalInfo, errorList);
		}
		
	}

	
}
