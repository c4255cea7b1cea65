/*
 * Encodes an InterfaceMplsInfo view into a QAsnInterfaceMplsInfo structure and has no decode path.
 * Key fields come from the device ID and FDN. The rest depends on the MPLS capability value: -1
 * only marks TE as unsupported, 0 writes fixed "disabled" values, and any other value copies flags
 * from the view. For those other values it also reads from the default VMF DAO: RSVP interface BFD
 * and authentication settings, TE link affinity names, and SRLG values when the application name
 * is "nemgr_vmf". Every step writes into the same asn object, so fields that no branch sets keep
 * whatever asn already held.
 */
package com.huawei.vmf.adapter.mpls.translation.asn;

import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnNameAndValueString;
import com.huawei.network.qasn.m_q_common.QAsnStrList;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnInterfaceMplsInfo;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnMplsBFDAttr;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnPortBandWidthBCInfo;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnPortBandWidthInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.fdn.FDNUtil;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.OnlyEncodeAsnTranslator;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.RsvpInterface;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.TeLink;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.AdministrativeNameGroup;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.SrlgGroup;
import com.huawei.vmf.adapter.fservice.mpls.view.InterfaceMplsInfo;
import com.huawei.vmf.common.common.VmfCommonContants;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

/**
 * InterfaceMplsInfo InterfaceMplsInfo关系映射器
 */
public class InterfaceMplsInfo2InterfaceMplsInfoTranslator
    extends OnlyEncodeAsnTranslator<QAsnInterfaceMplsInfo, InterfaceMplsInfo>
{
    /**
     * Value -1 marks "not supported". It is compared with the MPLS capability and also written to
     * iTunnelStatus, iInterfaceMplsTe and poiLabelAdvertiseMode.
     */
    public static final int NEMPLS_CAPABILITY_NOSUPPORT = -1;

    /**
     * Value 0 marks "not enabled". When the MPLS capability equals it, the interface gets the
     * all-disabled defaults.
     */
    public static final int NEMPLS_CAPABILITY_UNENABLE = 0;

    /**
     * Name of the extra attribute whose value is the comma-joined list of SRLG values, added to
     * poExAttrList.
     */
    public static final String QUERY_TE_IF_SRLG_VALUE = "queryTeIfSrlgValue";

    /**
     * With capability -1, only the keys, iInterfaceMpls, iTunnelStatus, iInterfaceMplsTe and a
     * missing poOperResult are written, so LDP, RSVP and bandwidth fields keep their incoming
     * values.
     */
    @Override
    public void encode(InterfaceMplsInfo mo, QAsnInterfaceMplsInfo asn, IAsnTranslationContext context)
        throws VMFException
    {
        // keys
        asn.iInterfaceKey.neID = mo.getDevID();
        // The FDN is turned into bytes with StringUtil.globalByte, the same helper used for the
        // other string fields.
        asn.iInterfaceKey.strFDN = StringUtil.globalByte(mo.getFdn());
        // The MOC is not a separate field of the view. FDNUtil derives it from the FDN's type.
        asn.iInterfaceKey.strMOC = StringUtil.globalByte(FDNUtil.getFdnType(mo.getFdn()));
        
        // iInterfaceMpls
        asn.iInterfaceMpls = mo.getMplsCapability();
        
        // iTunnelStatus
        asn.iTunnelStatus = NEMPLS_CAPABILITY_NOSUPPORT;

        // An existing result is kept. A new one is created only when absent, with error code 0.
        if (null == asn.poOperResult)
        {
            asn.poOperResult = new QAsnErrInfo();
            asn.poOperResult.errCode = 0;
        }

        // 1.iInterfaceMplsTe(不填写默认为0，即不使能TE特性)
        if (NEMPLS_CAPABILITY_NOSUPPORT == mo.getMplsCapability())
        {
            // MPLS为-1，TE特性，poRSVPTEHello，poRSVPTE，其他域不填写
            asn.iInterfaceMplsTe = NEMPLS_CAPABILITY_NOSUPPORT;
        }
        // 2.MPLS为0，iInterfaceMplsTe,poiLdpProtocolBinding,poRSVPTEAuthMode,poRSVPTEHello,poRSVPTE
        else if (NEMPLS_CAPABILITY_UNENABLE == mo.getMplsCapability())
        {
            
            // 接口的TE特性，0：不使能，1:使能
            asn.iInterfaceMplsTe = NEMPLS_CAPABILITY_UNENABLE;

            // 每个隧道是否占满带宽
            asn.iTunnelStatus = NEMPLS_CAPABILITY_NOSUPPORT;
            // 接口关联的LDP 0:没有关联ldp协议 1:关联ldp协议
            asn.poiInterfaceLDP = (int)NEMPLS_CAPABILITY_UNENABLE;

            // LDP标签分发机制 -1:不支持 0:独立模式 1:有序模式
            asn.poiLabelAdvertiseMode = NEMPLS_CAPABILITY_NOSUPPORT;

            // 接口RSVPTE认证模式 0:不认证 1:简单认证 2:KEYED-MD5认证
            asn.poRSVPTEAuthMode = (int)NEMPLS_CAPABILITY_UNENABLE;

            // 接口RSVPTE认证密码
            asn.poRSVPTEAuthPassword = StringUtil.globalByte("");

            // 该接口的RSVPTE HELLO特性的使能状态
            asn.poRSVPTEHello = (int)NEMPLS_CAPABILITY_UNENABLE;

            // 该接口的RSVPTE 信令特性使能状态 0：不使能 1：使能
            asn.poRSVPTE = (int)NEMPLS_CAPABILITY_UNENABLE;
        }
        else
        {
        	// 1.接口的TE特性，0：不使能，1:使能
        	asn.iInterfaceMplsTe = intValue(mo.getMplsTEEnable());
            // 2.每个隧道是否占满带宽
        	asn.iTunnelStatus = NEMPLS_CAPABILITY_NOSUPPORT;
            // 3.接口关联的LDP 0:没有关联ldp协议 1:关联ldp协议
            asn.poiInterfaceLDP = (mo.getLdpEnable() == null) ? -1 : (mo.getLdpEnable() ? 1 : 0);
            // 4.LDP标签分发机制 -1:不支持 0:独立模式 1:有序模式
            asn.poiLabelAdvertiseMode = 2;
            // 5.接口RSVPTE认证模式
            asn.poRSVPTEAuthMode = 2;
            // The lookup key carries only the device ID, the VR ID and the interface name, so
            // queryByKey matches the RSVP interface on those values.
            RsvpInterface rsvpIfKey = new RsvpInterface();
            AsnTranslatorUtil.copyDevAndVrId(mo, rsvpIfKey);
            rsvpIfKey.setInterfaceName(mo.getInterfaceName());
			Collection<RsvpInterface> rsvpIfs = DaoFactory.getInstance().getDefaultVmfDao(null)
					.queryByKey(RsvpInterface.class, Arrays.asList(rsvpIfKey), false);
			// Each returned RSVP interface overwrites only the BFD fields it has non-null. If
			// several rows come back, the last non-null value wins for each field. The BFD
			// attribute is created and defaulted only when at least one row exists.
			for (RsvpInterface rsvpInterface : rsvpIfs)
            {
                if (null == asn.poRSVPBFDAttr)
                {
                    asn.poRSVPBFDAttr = new QAsnMplsBFDAttr();
                    AsnUtil.setDefaultAsnValue(asn.poRSVPBFDAttr);
                }
                if (null != rsvpInterface.getBfdAbility())
                {
                    asn.poRSVPBFDAttr.enableType = rsvpInterface.getBfdAbility();
                }
                if (null != rsvpInterface.getBfdDetectMultiplier())
                {
                    asn.poRSVPBFDAttr.detectMultiplier = rsvpInterface.getBfdDetectMultiplier();
                }
                if (null != rsvpInterface.getBfdMinRxInterval())
                {
                    asn.poRSVPBFDAttr.minReceiveInterval = rsvpInterface.getBfdMinRxInterval();
                }
                if (null != rsvpInterface.getBfdMinTxInterval())
                {
                    asn.poRSVPBFDAttr.minSendInterval = rsvpInterface.getBfdMinTxInterval();
                }
            }
			// This resets the mode written just above. The mode becomes 2 only when the first RSVP
			// row has authEnable exactly TRUE, so no row, null or false all give 0.
			asn.poRSVPTEAuthMode = 0;
			if (!CollectionUtils.isEmpty(rsvpIfs)) {
				RsvpInterface rsvpIf = rsvpIfs.iterator().next(); 
				if(Boolean.TRUE.equals(rsvpIf.getAuthEnable()))
					asn.poRSVPTEAuthMode = 2;
			}
			
			// 6.接口RSVPTE认证密码
			asn.poRSVPTEAuthPassword = StringUtil.globalByte("");
			// The password stays as empty bytes unless the view holds an MD5 key.
			if (null != mo.getAuthMD5Key())
			{
				asn.poRSVPTEAuthPassword = StringUtil.globalByte(mo.getAuthMD5Key());
			}
			// 7.该接口的RSVPTE HELLO特性的使能状态
			asn.poRSVPTEHello = mo.getHelloEnable() == null ? 0 : mo.getHelloEnable() ? 1 : 0;
			// 8.该接口的RSVPTE 信令特性使能状态 0：不使能 1：使能
			asn.poRSVPTE = mo.getRsvpTEEnable() == null ? 0 : mo.getRsvpTEEnable() ? 1 : 0;
			 //TE接口支持的最大预留带宽
			if (null == asn.poPortBandWidthInfo)
	        {
				// The bandwidth info is created only if missing, so the constraint entries added
				// below go onto any list it already holds.
				asn.poPortBandWidthInfo = new QAsnPortBandWidthInfo();
	        }
			// intValue() narrows the maximum reservable bandwidth to an int. When the view has no
			// value, maxReservableVale keeps its previous or default content.
			if (null != mo.getTeIfMaxreservablebandwidth())
	        {
				asn.poPortBandWidthInfo.maxReservableVale = mo.getTeIfMaxreservablebandwidth().intValue();
	        }
			
			// Two bandwidth constraint entries are appended on every encode: type 0 and type 1,
			// both with value -1.
			QAsnPortBandWidthBCInfo bw0 = new QAsnPortBandWidthBCInfo();
			bw0.iType = 0;
			bw0.iValue = -1;
			QAsnPortBandWidthBCInfo bw1 = new QAsnPortBandWidthBCInfo();
			bw1.iType = 1;
			bw1.iValue = -1;
			asn.poPortBandWidthInfo.bclist.add(bw0);
			asn.poPortBandWidthInfo.bclist.add(bw1);

            // The MPLS MTU is written only when the view has one. Otherwise poMplsMtu is left as
            // it was.
            if(mo.getMtuValue() != null){
                asn.poMplsMtu = mo.getMtuValue();
            }
            
            //获取亲和属性名称组
            encodeAffinityName(mo, asn, context);
            //仅nemgr_vmf应用下加载srlg
            if ("nemgr_vmf".equals(VmfCommonContants.APP_NAME))
            {
            	//获取srlg
            	SrlgGroup srlgKey = new SrlgGroup();
    			// The SRLG key copies the device and VR IDs plus the interface name. These are the
    			// three fields named in strFieldName.
    			AsnTranslatorUtil.copyDevAndVrId(mo, srlgKey);
    			srlgKey.setInterfaceName(mo.getInterfaceName());
    			String[] strFieldName = new String[]{"devID","vrID","interfaceName"};
    			// queryByFields matches on the listed field names instead of the full key, so
    			// every SRLG row for this interface is returned.
    			List<SrlgGroup> srlgIfs = (List<SrlgGroup>) DaoFactory.getInstance().getDefaultVmfDao(null).queryByFields(SrlgGroup.class, strFieldName, Arrays.asList(srlgKey), false);
    			if (!CollectionUtils.isEmpty(srlgIfs))
    			{
    				// The rows are sorted in ascending numeric order so the joined string has a
    				// fixed order. For example, values 30, 5 and 12 become "5,12,30".
    				Collections.sort(srlgIfs, (arg0, arg1) -> Long.compare(arg0.getTeIfSrlgValue(), arg1.getTeIfSrlgValue()));
    				
    				QAsnNameAndValueString nameAndValue = new QAsnNameAndValueString();
    				nameAndValue.name = QUERY_TE_IF_SRLG_VALUE.getBytes(StandardCharsets.UTF_8);
    				StringBuilder builder = new StringBuilder();
    				for(SrlgGroup srlg : srlgIfs)
    				{
    					// A comma is added only before the second and later values. This avoids a
    					// leading separator: a single value of 7 gives "7".
    					if (builder.length() > 0)
    					{
    						builder.append(",").append(srlg.getTeIfSrlgValue().toString());
    					}
    					else
    					{
    						builder.append(srlg.getTeIfSrlgValue().toString());
    					}
    				}
    				nameAndValue.value = builder.toString().getBytes(StandardCharsets.UTF_8);
    				// A new list is created when poExAttrList is null or empty, so an existing
    				// empty list is replaced rather than reused.
    				if (CollectionUtils.isEmpty(asn.poExAttrList))
    				{
    					asn.poExAttrList = new QAsnNVSList();
    				}
    				asn.poExAttrList.add(nameAndValue);
    			}
            }
            
        }
    }
    
    /**
     * Looks up the TE link by device ID, VR ID and interface name and uses only the first match.
     * Each non-null affinity name is appended as bytes to poAdministrativeNameGroup. The list is
     * created on first use, so the field stays untouched when there is no link, no group, or only
     * null names.
     */
    private void encodeAffinityName(InterfaceMplsInfo mo, QAsnInterfaceMplsInfo asn, IAsnTranslationContext context)
    	throws VMFException
    {
        //获取亲和属性名称组
        TeLink link = new TeLink();
        AsnTranslatorUtil.copyDevAndVrId(mo, link);
        link.setInterfaceName(mo.getInterfaceName());

			Collection<TeLink> telinks = DaoFactory.getInstance().getDefaultVmfDao(null)
					.queryByKey(TeLink.class, Arrays.asList(link),true);
			// Without a TE link there are no affinity names to add, so the ASN field is left
			// unset.
			if(CollectionUtils.isEmpty(telinks))
				return;
			TeLink telink = telinks.iterator().next();
        if(CollectionUtils.isEmpty(telink.getAdministrativeNameGroups()))
            return;
        for(AdministrativeNameGroup administrativeNameGroup : telink.getAdministrativeNameGroups())
        {
            // Groups without an affinity name are skipped, so they never create the list or add an
            // entry.
            if(null == administrativeNameGroup.getAffinityName())
                {continue;}
            if(null == asn.poAdministrativeNameGroup)
            {
                asn.poAdministrativeNameGroup = new QAsnStrList();
            }
            asn.poAdministrativeNameGroup.add(StringUtil.globalByte(administrativeNameGroup.getAffinityName()));
        }
    }
    
    @Override
    public Class<QAsnInterfaceMplsInfo> getAsnClass()
    {
        return QAsnInterfaceMplsInfo.class;
    }

    @Override
    public Class<InterfaceMplsInfo> getMoClass()
    {
        return InterfaceMplsInfo.class;
    }

}
