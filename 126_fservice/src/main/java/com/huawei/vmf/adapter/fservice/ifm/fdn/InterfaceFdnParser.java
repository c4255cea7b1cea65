/*
 * Converts Interface objects to and from FDNs. When an IInterfaceFdnParserExtPoit service is
 * registered, getFdn, both string getIndexMo overloads and getIndexMos hand the work to it, and
 * the rules here do not run. getFdn chooses a port, logical-interface or sub-interface parser from
 * the type derived from the interface name. getIndexMo(String) parses according to the FDN type,
 * then re-serializes through getFdn so that the result carries the FDN getFdn builds. The bundle,
 * trunk, LAG member and CPOS parsers all route through this class.
 */
package com.huawei.vmf.adapter.fservice.ifm.fdn;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_common.QAsnUniResIDList;
import com.huawei.vmf.adapter.common.fdn.FDNUtil;
import com.huawei.vmf.adapter.common.fdn.InterfaceUniResIDParser;
import com.huawei.vmf.adapter.common.fdn.NEUniResIDParser;
import com.huawei.vmf.adapter.common.fdn.PortUniResIDParser;
import com.huawei.vmf.adapter.common.fdn.SubInterfaceResIDParser;
import com.huawei.vmf.adapter.common.fdn.UniResIDParser;
import com.huawei.vmf.adapter.common.global.U2KInterfaceTypeMapping;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.service.AbstractFdnParser;
import com.huawei.vmf.common.extendpoint.ExtendPointServiceMgr;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public class InterfaceFdnParser extends AbstractFdnParser<Interface> {
	
	/**
	 * Returned by getFdn when the name gives no known type; it is a non-null value, unlike the
	 * null returned for a known type that is not handled.
	 */
	private static final String DEFAULT_BANK = "";
	
	/**
	 * getFdn compares the name-derived type with this value; a match is logged as an error.
	 */
	private static final int INVALID_IF_TYPE = 0;
	
	/**
	 * VR assigned when the FDN carries none: NE, PP and port-parented sub-interfaces.
	 */
	private static final int ADMIN_VR = 0;
	
	/**
	 * 通用查询，输出Interface类型
	 */
	@Override
	public Interface getIndexMo(QAsnUniResID resID) {

		// The parent builds the Interface from resID. The FDN is then rebuilt with getFdn and
		// replaced only when the result is non-empty, so the original stays otherwise.
		Interface mo = (Interface) super.getIndexMo(resID);
		if (null != mo) {
			String newFdn = getFdn(mo);
			if (!StringUtil.isEmpty(newFdn)) {
				mo.setFdn(newFdn);
			}
		}
		return mo;
	}
	
	/**
	 * Collects each distinct neID in the order first seen and skips duplicates. The cast needs
	 * fdnLst to be a List at runtime.
	 */
	public List<Integer> getDevIDList(QAsnUniResIDList fdnLst) {
		List<Integer> devIDs = new ArrayList<Integer>();
		for (QAsnUniResID asnUniResID : (List<QAsnUniResID>) fdnLst) {
			if(!devIDs.contains(asnUniResID.neID)) {
				devIDs.add(asnUniResID.neID);
			}
		}
		return devIDs;
	}
	
	public String getFdn(Interface mo) {
		// The extension point is looked up on every call; when one is present, its result is
		// returned as it is.
		IInterfaceFdnParserExtPoit interfaceFdnParserExtPoit = (IInterfaceFdnParserExtPoit)ExtendPointServiceMgr.getInstance().getExtendPoitService(IInterfaceFdnParserExtPoit.class);
	    if (null != interfaceFdnParserExtPoit) {
	    	return interfaceFdnParserExtPoit.getFdn(mo);
	    }
	    
	    UniResIDParser parser = null;

		// The type comes from the name alone and is checked in order: physical, logical, invalid,
		// a dotted name, then null.
		int type = U2KInterfaceTypeMapping.getInterfaceTypeFromIfName(mo.getIfName());

		if ((U2KInterfaceTypeMapping.getPhysicalInterfaceType()).contains(type)) {

			// Physical ports are keyed by device and name only; the VR is not part of their FDN.
			parser = new PortUniResIDParser(mo.getDevID(), mo.getIfName());

		} else if ((U2KInterfaceTypeMapping.getLogicalInterfaceType()).contains(type)) {
			// A logical type with a dot is a sub-interface; for example, a name "A.5" gets
			// SubInterfaceResIDParser with device, VR and name.
			if (mo.getIfName().contains(".")) {
				// 特殊处理：ifName是子接口
				parser = new SubInterfaceResIDParser(mo.getDevID(), mo.getVrID(), mo.getIfName());
			} else {
				parser = new InterfaceUniResIDParser(mo.getDevID(), mo.getVrID(), mo.getIfName());
			}
		} else if (INVALID_IF_TYPE == type) {

			getLogger().error("InterfaceFdnParser getFdn is error. ifType is not exsit. ifName = " + mo.getIfName());

			return DEFAULT_BANK;
			
		}else if (mo.getIfName().contains(".")){
		    // 子接口，不区分接口类型
		    parser = new SubInterfaceResIDParser(mo.getDevID(), mo.getVrID(), mo.getIfName());
		}else {
			// 没有类型匹配，且不是子接口，则不输出视图
			return null;
		}
		
		return parser.serialize();
	}
	
	/**
	 * 带fdn到接口映射的查询，存在扩展点时交由扩展点处理
	 */
	public Interface getIndexMo(String fdn, Map<String, Interface> fdnToInfMap) {
		// A null or empty FDN returns null before any extension point is consulted.
		if (fdn == null || fdn.equals("")) {
			return null;
		}
	    IInterfaceFdnParserExtPoit interfaceFdnParserExtPoit = (IInterfaceFdnParserExtPoit)ExtendPointServiceMgr.getInstance().getExtendPoitService(IInterfaceFdnParserExtPoit.class);
	    if (null != interfaceFdnParserExtPoit) {
	    	return interfaceFdnParserExtPoit.getIndexMo(fdn, fdnToInfMap);
	    }
		// Without an extension point the map is ignored and plain parsing is used.
		return this.getIndexMo(fdn);
	}
	
	/**
	 * 输出Interface实例
	 */
	@Override
	public Interface getIndexMo(String fdn) {
		if (fdn == null || fdn.equals(""))
			return null;
		
		IInterfaceFdnParserExtPoit interfaceFdnParserExtPoit = (IInterfaceFdnParserExtPoit)ExtendPointServiceMgr.getInstance().getExtendPoitService(IInterfaceFdnParserExtPoit.class);
		if (null != interfaceFdnParserExtPoit) {
			return interfaceFdnParserExtPoit.getIndexMo(fdn);
		}

		Interface index = new Interface();
		
		String moType = FDNUtil.getFdnType(fdn);
		
		// The incoming FDN is stored first, so it remains when re-serialization gives nothing or
		// an exception cuts parsing short.
		index.setFdn(fdn);
		
			// Any exception from parsing or getFdn is logged with the FDN and swallowed; the
			// partly filled index is still returned.
			try {
			//NE FDN 
			if ("NE".equals(moType)) {	
			
					NEUniResIDParser parser = new NEUniResIDParser();
		
					parser.deserialize(fdn);
		
					index.setDevID(parser.getDevID());
		
					index.setVrID(ADMIN_VR);
					
				// 物理接口
			} else if ("PP".equals(moType)) {
				PortUniResIDParser parser = new PortUniResIDParser();

				parser.deserialize(fdn);

				index.setDevID(parser.getDevID());

				index.setVrID(ADMIN_VR);

				index.setIfName(parser.getCliName());
					
			// 逻辑接口
			} else if ("LP".equals(moType)) {
					
					// Unlike PP, an LP FDN keeps its own VR.
					InterfaceUniResIDParser parser = new InterfaceUniResIDParser();
				
					parser.deserialize(fdn);
				
					index.setDevID(parser.getDevID());
					
					index.setVrID(parser.getVrID());
					
					index.setIfName(parser.getIfName());
			
			// 物理接口向上
			} else if ("S".equals(moType) 
					|| "SS".equals(moType)
					|| "FR".equals(moType)) {
				// This is the only built-in path that returns null for a non-empty FDN.
				return null;
					
			// 子接口
			} else {

			    // Every type not matched above is parsed as a sub-interface FDN.
			    SubInterfaceResIDParser parser = new SubInterfaceResIDParser();

	            parser.deserialize(fdn);
	            
	            parseSubInterface(parser, index);
				
				}
			
			// Replaces the stored FDN with the one getFdn builds from the parsed fields, unless
			// that result is null or empty.
			String newFdn = getFdn(index);
			if (!StringUtil.isEmpty(newFdn)) {
				index.setFdn(newFdn);
			}
		} catch (Exception e) {
			getLogger().error(fdn, e);
		}
		return index;
	}
	
	/**
	 * 在接口查询时，mo入参为QAsnUniResID列表的特殊查询
	 * @param fdns
	 * @return
	 */
	public List<Interface> getIndexMos(Collection<QAsnUniResID> fdns) {
	    // With no extension point, each strFDN is converted through globalString and getIndexMo.
	    // Null results, such as S, SS or FR FDNs, are dropped, and input order is kept.
	    IInterfaceFdnParserExtPoit interfaceFdnParserExtPoit = (IInterfaceFdnParserExtPoit)ExtendPointServiceMgr.getInstance().getExtendPoitService(IInterfaceFdnParserExtPoit.class);
	    if (null != interfaceFdnParserExtPoit) {
	    	return interfaceFdnParserExtPoit.getIndexMos(fdns);
	    }
		List<Interface> filterMos = new ArrayList<Interface>();
		for (QAsnUniResID asn : fdns) {
			Interface mo = getIndexMo(StringUtil.globalString(asn.strFDN));
			if(null != mo) {
				filterMos.add(mo);
			}
		}
		return filterMos;
	}
	
	public Class<Interface> getMoClass() {
		return Interface.class;
	}

	private void parseSubInterface(SubInterfaceResIDParser parser, Interface index) {
	    String parentIfName = null;

	    // The sub-interface number is set first because the full name below is built from it.
	    index.setIfNumber(String.valueOf(parser.getSubIfNum()));

	    // A port parent wins over a logical parent. A port parent forces the admin VR; a logical
	    // parent passes on its own VR.
	    if (parser.getPpUniResParser() != null) {
	        parentIfName = parser.getPpUniResParser().getCliName();
	        index.setDevID(parser.getPpUniResParser().getDevID());
	        index.setIfParentIfName(parentIfName);
	        index.setVrID(ADMIN_VR);
	    } else if (parser.getLpUniResParser() != null) {
	        parentIfName = parser.getLpUniResParser().getIfName();
	        index.setDevID(parser.getLpUniResParser().getDevID());
	        index.setVrID(parser.getLpUniResParser().getVrID());
	        index.setIfParentIfName(parentIfName);
	    }
        
	    // With a parent name "A" and number 5, the name becomes "A.5". With neither parent, the
	    // name stays unset while the number is set.
	    if (parentIfName != null) {
	        index.setIfName(parentIfName + "." + index.getIfNumber()); 
	    }
	}
}
