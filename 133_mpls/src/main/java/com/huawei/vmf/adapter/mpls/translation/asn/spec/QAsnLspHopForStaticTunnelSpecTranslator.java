/*
 * Converts a static tunnel model to and from a QAsnLspHop message, with a decode and an encode
 * method for each field of the message. The incoming and outgoing interface keys are the most
 * involved part. Each key's FDN resolves either to an SR-TE tunnel name or to an interface. For an
 * interface, the link's TE BC0 available bandwidth is debited by the tunnel's CIR, and the TeLink
 * change is recorded in the transaction context. During predeploy, the remaining bandwidth for
 * each interface FDN is kept in ifAvailableBwMap, which both directions share for the life of the
 * instance. A bandwidth shortfall adds an error to the transaction result instead of throwing. The
 * ring decoders and the interface-key decoders write overlapping model fields, so whichever runs
 * later decides their final values.
 */
package com.huawei.vmf.adapter.mpls.translation.asn.spec;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnBandWidthAttr;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnBandWidthAttrList;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnLspHop;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnTnlBindRing;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.uflight.VMFResourceManger;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.common.utilty.CommonUtil;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.extendpoint.ifm.util.IInterfaceUtilExtPoint;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.framework.service.OperResult;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnSpecTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.ifm.fdn.InterfaceFdnParser;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.mpls.fdn.SRTeTunnelFdnParser;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.SrTeTunnel;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.TeLink;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.StaticTunnel;
import com.huawei.vmf.adapter.fservice.service.IFdnParser;
import com.huawei.vmf.adapter.mpls.common.MplsAsnUtil;
import com.huawei.vmf.adapter.mpls.common.MplsConstant;
import com.huawei.vmf.adapter.mpls.common.MplsUtil;
import com.huawei.vmf.adapter.mpls.dao.MplsDao;
import com.huawei.vmf.adapter.mpls.translation.asn.QAsnBandWidthAttrForStaticTunnelTranslator;
import com.huawei.vmf.adapter.mpls.translation.asn.QAsnLspHopForStaticTunnelTranslator;
import com.huawei.vmf.adapter.mpls.translation.asn.QAsnTunnelBaseForStaticTunnelTranslator;
import com.huawei.vmf.common.extendpoint.ExtendPointServiceMgr;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.springframework.util.CollectionUtils;

/**
 * 
 * 静态隧道LSP跳与QAsnLspHop之间的转换
 * 
 */
public class QAsnLspHopForStaticTunnelSpecTranslator extends
        AbstractAsnSpecTranslator<QAsnLspHopForStaticTunnelTranslator>{
	/**
	 * Builds the tunnel's QAsnUniResID in encodeKeyProperties.
	 */
	private IFdnParser<StaticTunnel> staticTunnFdnParser;
	/**
	 * Resolves interface FDNs to Interface objects when decoding and builds interface keys when
	 * encoding; the raw IFdnParser cast lets InterfaceFdnParser fit the generic field.
	 */
	private IFdnParser<Interface> ifmFdnParser;
	/**
	 * One bandwidth translator serves both lists: it encodes the forward and reverse entries from
	 * the same model, and decodes the first entry of either list into that model.
	 */
	private QAsnBandWidthAttrForStaticTunnelTranslator qasnBandWidthAttrTranslator;
	/**
	 * Remaining BC0 bandwidth per interface FDN during predeploy, written by both the incoming and
	 * the outgoing helper. It is created once per instance and never cleared here, so deductions
	 * build up across every hop this instance decodes. Example: a link with 1000, a first hop with
	 * CIR 300 stores 700, and a second hop on the same FDN with CIR 200 starts from 700 and stores
	 * 500.
	 */
	private Map<String, Long> ifAvailableBwMap;
	/**
	 * Resolves and builds SR-TE tunnel keys in ROUTER mode; used whenever an incoming or outgoing
	 * key has MOC TUNNEL.
	 */
	private IFdnParser<SrTeTunnel> fdnParser;
	
	/**
	 * All helpers are built here, and ifAvailableBwMap starts empty, so bandwidth totals are per
	 * translator instance.
	 */
	public QAsnLspHopForStaticTunnelSpecTranslator() {
		super();
		staticTunnFdnParser = MplsUtil.getStaticTunnelFdnParser();
		ifmFdnParser =  (IFdnParser) new InterfaceFdnParser();
		qasnBandWidthAttrTranslator = new QAsnBandWidthAttrForStaticTunnelTranslator();
		ifAvailableBwMap = new HashMap<String , Long>();
		fdnParser = new SRTeTunnelFdnParser(SRTeTunnelFdnParser.SBI_TYPE.ROUTER);
	}

	/** 错误消息 */
	public static final String ERROR_MESSAGE = "MPLS.StaticCr.NotEnoughBandwidth";
	
	public void decodeISignalType(QAsnLspHop dataEntity,
											StaticTunnel model,
										    IAsnTranslationContext context)
			throws VMFException {

	}

/**
 * 功能描述：解码Key属性
 * @param  dataEntity 参数
 * @param  model 参数
 * @param  context 参数
 * @see com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnSpecTranslator#decodeKeyProperties(java.io.Serializable, com.huawei.vmf.adapter.framework.app.Model, com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext)
 */
	public void decodeKeyProperties(QAsnLspHop dataEntity,
			StaticTunnel model, IAsnTranslationContext context)
			throws VMFException {
		// Only oTunnelKey feeds the model's key fields; every other hop field is handled by its
		// own decoder.
		MplsAsnUtil.decodeStaticCRTunnelKeys(dataEntity.oTunnelKey,
				model, context);
	}
	
	public void decodeLstBandWidthAttr(QAsnLspHop dataEntity,
			StaticTunnel model, IAsnTranslationContext context)throws VMFException {
		// A null or empty list leaves the model's bandwidth fields untouched.
		if (CollectionUtils.isEmpty(dataEntity.lstBandWidthAttr)) {
			return;
		}
		// Only the first entry is decoded; any later entries in the list are ignored.
		qasnBandWidthAttrTranslator.decode((QAsnBandWidthAttr) dataEntity.lstBandWidthAttr.iterator().next(),
				model,
				context);
		if(dataEntity.lstBandWidthAttr.iterator().next() != null)
		{
			// The key is composed from whatever device ID, VR ID and tunnel name the model holds
			// at this point, so it depends on the key fields having been decoded already.
			String key = CommonUtil.composeTmpKey(new Object[]{
				model.getDevID(), model.getVrID(), model.getTunnelName()
			});
			 QAsnBandWidthAttr qAsnBandWidthAttr = (QAsnBandWidthAttr) dataEntity.lstBandWidthAttr.iterator().next();
			 // Stores the first entry's operation mask in the context, so code that composes the
			 // same three values can read which bandwidth fields changed.
			 context.addProperty(key, qAsnBandWidthAttr.poOperMask);
			 
		}	
	}
	
	public void decodePoLstBandWidthAttr(QAsnLspHop dataEntity,
			StaticTunnel model, IAsnTranslationContext context)throws VMFException {
		// The reverse list is handled like the forward list: first entry only, decoded into the
		// same model fields, and no mask is stored for it.
		if (CollectionUtils.isEmpty(dataEntity.polstRevBandWidth)) {
			return;
		}
		qasnBandWidthAttrTranslator.decode((QAsnBandWidthAttr) dataEntity.polstRevBandWidth.iterator().next(),
				model,
				context);
	}
	
	/**
	 * 设置Qasn的poDirection值到MO
	 * @param dataEntity qasn对象
	 * @param model 目标mo对象
	 * @param context 资源上下文
	 * @throws VMFException 转换异常
	 */
	public void decodePoDirection(QAsnLspHop dataEntity,
			StaticTunnel model, IAsnTranslationContext context) throws VMFException {

		// A null direction leaves the model's current direction in place; otherwise the value
		// passes through the mask-aware integerValue with the LSP-hop mask table.
		if (null != dataEntity.poDirection) {
			model.setDirection(AsnTranslatorUtil.integerValue(dataEntity.poDirection
	                , "direction"
	                , QAsnLspHopForStaticTunnelTranslator.getZStaticTunnelMasks()
	                , model
	                , context));
		}
    }
	
	
	
	/**
	 * 设置Qasn的poInTnlType值到MO
	 * @param dataEntity qasn对象
	 * @param model 目标mo对象
	 * @param context 资源上下文
	 * @throws VMFException 转换异常
	 */
	public void decodePoInTnlType(QAsnLspHop dataEntity,
			StaticTunnel model, IAsnTranslationContext context) throws VMFException {
		// A null value leaves inBearerType as it is.
		if (null != dataEntity.poInTnlType) {
			model.setInBearerType(AsnTranslatorUtil.integerValue(dataEntity.poInTnlType
	                , "inBearerType"
	                , QAsnLspHopForStaticTunnelTranslator.getZStaticTunnelMasks()
	                , model
	                , context));
		}	
    }
	
	/**
	 * 设置Qasn的poOutTnlType值到MO
	 * @param dataEntity qasn对象
	 * @param model 目标mo对象
	 * @param context 资源上下文
	 * @throws VMFException 转换异常
	 */
	public void decodePoOutTnlType(QAsnLspHop dataEntity,
			StaticTunnel model, IAsnTranslationContext context) throws VMFException {
		// A null value leaves outBearerType as it is.
		if (null != dataEntity.poOutTnlType) {
			model.setOutBearerType(AsnTranslatorUtil.integerValue(dataEntity.poOutTnlType
	                , "outBearerType"
	                , QAsnLspHopForStaticTunnelTranslator.getZStaticTunnelMasks()
	                , model
	                , context));
		}	
    }
	
	/**
	 * 设置Qasn的poSnkRing值到MO
	 * @param dataEntity qasn对象
	 * @param model 目标mo对象
	 * @param context 资源上下文
	 * @throws VMFException 转换异常
	 */
	public void decodePoSnkRing(QAsnLspHop dataEntity,
			StaticTunnel model, IAsnTranslationContext context) throws VMFException {
		// An absent ring, or a ring ID and direction that are both 0, means no entry ring: no
		// field is written and no change is recorded.
		if (null == dataEntity.poSnkRing) {
			return;
		} else if ((0 == dataEntity.poSnkRing.ringID) && (0 == dataEntity.poSnkRing.bandingRingDirection)) {
			return;
		}
		// Entry-ring (sink) data goes to the enterRing fields. decodeOOutgoingIfKey resets these
		// same fields to -1 when the outgoing side is an interface.
		model.setEnterRingId(AsnUtil.intValue(dataEntity.poSnkRing.ringID));
		model.setEnterRingSinkNodeId(dataEntity.poSnkRing.peerNodeID);
		int direction = dataEntity.poSnkRing.bandingRingDirection;
		model.setEnterRingDirection(direction);
		//当“出接口类型”改为环时，记录入环相关属性的修改
		if (EOperationType.MODIFY == context.getOperType()) {
			IMOChangeRecord<StaticTunnel> recorder = context.getTransactionContext()
					.addChangeRecord(StaticTunnel.class);
			if (AsnTranslatorUtil.isMaskChanged(dataEntity.poOperMask,
					524288)) {
				// A direction of -1 or 0 leaves enterRingDirection out of the modify record, which
				// then lists only the ring ID and sink node. Example: direction 1 lists all three
				// fields.
				if ((-1 == direction) || (0 == direction)) {
					recorder.addModify(model, Arrays.asList("enterRingId",
							"enterRingSinkNodeId"));
				} else {
					recorder.addModify(model, Arrays
							.asList("enterRingDirection", "enterRingId",
									"enterRingSinkNodeId"));
				}
				// A changed entry ring also switches outBearerType to the ring value and records
				// that change with a null old value.
				model.setOutBearerType(StaticTunnel.IN_BEARER_TYPE_ENUM.RING);
				MplsUtil.addModifyChangeRecord(
						StaticTunnel.IN_BEARER_TYPE_ENUM.RING, null,
						"outBearerType", model, context);
			}
		}
	}
	
	/**
	 * 设置Qasn的poSrcRing值到MO
	 * @param dataEntity qasn对象
	 * @param model 目标mo对象
	 * @param context 资源上下文
	 * @throws VMFException 转换异常
	 */
	public void decodePoSrcRing(QAsnLspHop dataEntity,
			StaticTunnel model, IAsnTranslationContext context) throws VMFException {
		// Mirrors decodePoSnkRing for the exit ring: skipped when absent, or when the ring ID and
		// direction are both 0.
		if (null == dataEntity.poSrcRing) {
			return;
		} else if ((0 == dataEntity.poSrcRing.ringID) && (0 == dataEntity.poSrcRing.bandingRingDirection)) {
			return;
		}
		// Exit-ring (source) data goes to the quitRing fields. decodeOIncomingIfKey resets these
		// fields to -1 when the incoming side is an interface.
		model.setQuitRingId(AsnUtil.intValue(dataEntity.poSrcRing.ringID));
		model.setQuitRingSrcNodeId(dataEntity.poSrcRing.peerNodeID);
		Integer direction = dataEntity.poSrcRing.bandingRingDirection;
		model.setQuitRingDirection(direction);
		//当“入接口类型”改为环时，记录出环相关属性的修改
		if (EOperationType.MODIFY == context.getOperType()) {
			IMOChangeRecord<StaticTunnel> recorder = context.getTransactionContext()
					.addChangeRecord(StaticTunnel.class);
			// Uses mask bit 262144. When it is set, the quitRing fields are recorded (leaving out
			// the direction when it is -1 or 0), and inBearerType is set to ring and recorded.
			if (AsnTranslatorUtil.isMaskChanged(dataEntity.poOperMask,
					262144)) {
				if ((-1 == direction) || (0 == direction)) {
					recorder.addModify(model, Arrays.asList("quitRingId",
							"quitRingSrcNodeId"));
				} else {
					recorder.addModify(model, Arrays
							.asList("quitRingDirection", "quitRingId",
									"quitRingSrcNodeId"));
				}
				model.setInBearerType(StaticTunnel.IN_BEARER_TYPE_ENUM.RING);
				MplsUtil.addModifyChangeRecord(
						StaticTunnel.IN_BEARER_TYPE_ENUM.RING, null,
						"inBearerType", model, context);
			}
		}
	}
	
	
	public void decodePoTPOam(QAsnLspHop dataEntity,
			StaticTunnel model, IAsnTranslationContext context) throws VMFException
	{
		
	}

	public void encodeISignalType(StaticTunnel model,
												QAsnLspHop dataEntity,
												IAsnTranslationContext context)
			throws VMFException {
		// The signal type is always encoded as 1, whatever the model holds.
		dataEntity.iSignalType = 1;
	}

	public void encodeKeyProperties(StaticTunnel model,
											     QAsnLspHop dataEntity,
											     IAsnTranslationContext context)
			throws VMFException {
		// The key comes from the static tunnel parser, and its poSerialNum is then overwritten
		// with the model's serial number.
		dataEntity.oTunnelKey = staticTunnFdnParser.getUniResID(model);
		dataEntity.oTunnelKey.poSerialNum =AsnUtil.getBytes(model.getSerialNum());
		// The deploy status is encoded together with the key.
		dataEntity.iDeployStatus = AsnUtil.intValue(model.getDeployStatus());
	}

	public void encodeLstBandWidthAttr(StaticTunnel model, QAsnLspHop dataEntity,
			IAsnTranslationContext context) throws VMFException {
		// Each call appends one new entry. The list is created only when absent, so calling twice
		// on the same message leaves two entries.
		QAsnBandWidthAttr bandWidthAttrAsn = (QAsnBandWidthAttr) qasnBandWidthAttrTranslator.encode(model, context);
		if (dataEntity.lstBandWidthAttr == null) {
			dataEntity.lstBandWidthAttr = new QAsnBandWidthAttrList();
		}
		dataEntity.lstBandWidthAttr.add(bandWidthAttrAsn);
		
	}
	
	public void encodePoLstBandWidthAttr(StaticTunnel model, QAsnLspHop dataEntity,
			IAsnTranslationContext context) throws VMFException {
		// The reverse entry is encoded from the same model as the forward entry, so both lists
		// carry the same values.
		QAsnBandWidthAttr bandWidthAttrAsn = (QAsnBandWidthAttr) qasnBandWidthAttrTranslator.encode(model, context);
		if (dataEntity.polstRevBandWidth == null) {
			dataEntity.polstRevBandWidth = new QAsnBandWidthAttrList();
		}
		dataEntity.polstRevBandWidth.add(bandWidthAttrAsn);
		
	}
	
	
	public void encodePoDirection(StaticTunnel model, QAsnLspHop dataEntity,
			IAsnTranslationContext context) throws VMFException {
		 // Copied as is, null included.
		 dataEntity.poDirection = model.getDirection();
	}
	
	
	public void encodePoInTnlType(StaticTunnel model, QAsnLspHop dataEntity,
			IAsnTranslationContext context) throws VMFException  {
        // Maps the model's in-bearer enum to the wire values of TNL_TYPE_ENUM (interface 0, ring
        // 1, tunnel 2); any other value, null included, encodes as null. Example: TUNNEL on the
        // model gives poInTnlType 2.
        Integer qasnInType = null;
		if (StaticTunnel.IN_BEARER_TYPE_ENUM.INTERFACE.equals(model.getInBearerType()))
        {
            qasnInType = TNL_TYPE_ENUM.INTERFACE;
        }
        else if (StaticTunnel.IN_BEARER_TYPE_ENUM.RING.equals(model.getInBearerType()))
        {
            qasnInType = TNL_TYPE_ENUM.RING;
        }
        else if (StaticTunnel.IN_BEARER_TYPE_ENUM.TUNNEL.equals(model.getInBearerType()))
        {
            qasnInType = TNL_TYPE_ENUM.TUNNEL;
        }
        else
        {
            qasnInType = null;
        }
		dataEntity.poInTnlType = qasnInType;
		
	}
	
	public void encodePoOutTnlType(StaticTunnel model, QAsnLspHop dataEntity,
			IAsnTranslationContext context) throws VMFException  {
		
		// Same mapping for the outgoing side, tested against OUT_BEARER_TYPE_ENUM.
		Integer qasnOutType = null;
		
		if (StaticTunnel.OUT_BEARER_TYPE_ENUM.INTERFACE.equals(model.getOutBearerType()))
        {
			qasnOutType = TNL_TYPE_ENUM.INTERFACE;
        }
        else if (StaticTunnel.OUT_BEARER_TYPE_ENUM.RING.equals(model.getOutBearerType()))
        {
        	qasnOutType = TNL_TYPE_ENUM.RING;
        }
        else if (StaticTunnel.OUT_BEARER_TYPE_ENUM.TUNNEL.equals(model.getOutBearerType()))
        {
        	qasnOutType = TNL_TYPE_ENUM.TUNNEL;
        }
        else
        {
        	qasnOutType = null;
        }
		
		dataEntity.poOutTnlType = qasnOutType;
	}
	
	
	public void encodePoSnkRing(StaticTunnel model, QAsnLspHop dataEntity,
			IAsnTranslationContext context) throws VMFException  { 
		// A ring ID of -1 is the cleared value written by updateSndRingInfo, so a hop whose
		// outgoing side is an interface sends no entry ring, and poSnkRing keeps whatever it held.
		if (-1 == AsnUtil.intValue(model.getEnterRingId())) {
			return;
		}
		// An existing poSnkRing object is reused and its three fields are overwritten.
		if (dataEntity.poSnkRing ==null) {
			dataEntity.poSnkRing = new QAsnTnlBindRing();
		}
		dataEntity.poSnkRing.ringID = AsnUtil.intValue(model.getEnterRingId());
		dataEntity.poSnkRing.peerNodeID = AsnUtil.intValue(model.getEnterRingSinkNodeId());
		dataEntity.poSnkRing.bandingRingDirection = model.getEnterRingDirection();
	}
	
	public void encodePoSrcRing(StaticTunnel model, QAsnLspHop dataEntity,
			IAsnTranslationContext context) throws VMFException  {
		// Same rule for the exit ring, whose ID is cleared to -1 by updateSrcRingInfo.
		if (-1 == AsnUtil.intValue(model.getQuitRingId())) {
			return;
		}
		if (dataEntity.poSrcRing ==null) {
			dataEntity.poSrcRing = new QAsnTnlBindRing();
		}
		dataEntity.poSrcRing.ringID = AsnUtil.intValue(model.getQuitRingId());
		dataEntity.poSrcRing.peerNodeID = AsnUtil.intValue(model.getQuitRingSrcNodeId());
		dataEntity.poSrcRing.bandingRingDirection = model.getQuitRingDirection();
	}
	
	
	public void encodePoTPOam(StaticTunnel model, QAsnLspHop dataEntity,
			IAsnTranslationContext context) throws VMFException  {
		
	}

	
	public void decodeILsrType(QAsnLspHop dataEntity, StaticTunnel model,IAsnTranslationContext context) throws VMFException {
		// Uses the mask table of the tunnel-base translator, not the LSP-hop translator's table.
		model.setLsrRole(AsnTranslatorUtil.integerValue(dataEntity.iLsrType,
						                    "lsrRole",
						                    QAsnTunnelBaseForStaticTunnelTranslator.getZStaticTunnelMasks(),
						                    model,
						                    context));	
	}
	
	public void decodePoHardPipe(QAsnLspHop dataEntity, StaticTunnel model,IAsnTranslationContext context) throws VMFException {
		if (null == dataEntity.poPipeType) {
			model.setHardPipeEnable(Boolean.FALSE);
		}
		model.setHardPipeEnable(AsnTranslatorUtil.parseBoolean(dataEntity.poPipeType));
	}
	
	public void encodeILsrType(StaticTunnel model, QAsnLspHop dataEntity,IAsnTranslationContext context) throws VMFException {
		dataEntity.iLsrType = AsnTranslatorUtil.intValue(model.getLsrRole());
	}
	
	public void encodePoHardPipe(StaticTunnel model, QAsnLspHop dataEntity,IAsnTranslationContext context) throws VMFException {
		// Only an explicit TRUE selects a hard pipe; null and FALSE both encode as a soft pipe.
		if (Boolean.TRUE.equals(model.getHardPipeEnable())) {
			dataEntity.poPipeType = MplsConstant.HARD_PIPE;
		}else {
			dataEntity.poPipeType = MplsConstant.SOFT_PIPE;
		}
	}

	public void decodeOOutgoingIfKey(QAsnLspHop dataEntity,
			StaticTunnel model, IAsnTranslationContext context) {
		// 空值不转换
        String fdn = getIfFdn(dataEntity.oOutgoingIfKey);
        if (StringUtil.isEmpty(fdn))
        {
            return;
        }

        // 隧道不拼接接口名
        if (isTnlKey(dataEntity.oOutgoingIfKey))
        {
            decodeOOutgoingTnlKey(dataEntity, model, context);
            return;
        }
        // 查询接口信息
        Interface ifm = ifmFdnParser.getIndexMo(fdn);
        // 接口名称为空，则不进行处理
        String ifName = ifm.getIfName();
        // 设备id
        Integer devid = ifm.getDevID();
        // An interface with no name, or with a device ID that is null or -1, is treated as
        // unresolved and ignored.
        if (StringUtil.isEmpty(ifName) || null == devid || devid.equals(-1)) {
            return;
        }
        // The interface name and the bearer type are stored through mask-aware helpers that use
        // the LSP-hop mask table.
        model.setOutgoingIfName(AsnTranslatorUtil.strValue(ifm.getIfName()
                , "outgoingIfName"
                , QAsnLspHopForStaticTunnelTranslator.getZStaticTunnelMasks()
                , model
                , context));
        model.setOutBearerType(AsnTranslatorUtil.integerValue(StaticTunnel.OUT_BEARER_TYPE_ENUM.INTERFACE
                , "outBearerType"
                , QAsnLspHopForStaticTunnelTranslator.getZStaticTunnelMasks()
                , model
                , context));
        //增加修改通知
        if (EOperationType.MODIFY == context.getOperType() && AsnTranslatorUtil.isMaskChanged(dataEntity.poOperMask, 8))
        {
        	 // Recorded only for MODIFY when mask bit 8, which this method tests for the outgoing
        	 // key, reports a change.
        	 MplsUtil.addModifyChangeRecord(StaticTunnel.IN_BEARER_TYPE_ENUM.INTERFACE,
        			 null, "outBearerType", model, context);
        }
		/* 清除入环相关信息 */
		updateSndRingInfo(model, context);
		
        // The entry-ring fields were reset just above because the outgoing side is an interface.
        // The link's available bandwidth comes from calIfBc0AvailableBw; with no link or no
        // bandwidth value, the method stops before any bandwidth change is recorded.
        TeLink link = MplsDao.newInstance().calIfBc0AvailableBw(ifm);
        
        if (null == link ||  null == link.getTeIfBc0AvailableBw()) {
        	return;
		}
        // 预下发时计算可用带宽
        if (context.getOperType().equals(EOperationType.PREDEPLOY))
        {
        	// Predeploy deducts from the running total for this FDN. A true result means a
        	// shortfall that has already been reported, so the link is not recorded.
        	Boolean boolean1 = outgoingBwPreDeploy(model, context, fdn, ifm, link);
			if(boolean1){
				return;
			}
        }
        // 修改隧道时的处理
        if (context.getOperType().equals(EOperationType.MODIFY))
        {
        	// For MODIFY with the outgoing key changed (bit 8) and the entry ring unchanged (bit
        	// 524288), the stored tunnel's previous interface gets its old CIR back and the
        	// current link is debited the new CIR. Example: the old link goes from 400 to 500 when
        	// the old CIR is 100; the new link goes from 800 to 500 when the new CIR is 300.
        	if (AsnTranslatorUtil.isMaskChanged(dataEntity.poOperMask,
    				8)
    				&& !AsnTranslatorUtil.isMaskChanged(dataEntity.poOperMask,
    						524288)) {
    			try {
    				// The stored tunnel is found by the model's key. When none is found, or when
    				// the query throws, the link keeps its computed bandwidth and is still
    				// recorded at the end.
    				Collection<StaticTunnel> staticTunnel = DaoFactory.getInstance()
    						.getDefaultDao(DaoFactory.VMF_DB, null)
    						.queryByKey(StaticTunnel.class,
    								Arrays.asList(model), false);
    				if (!CollectionUtils.isEmpty(staticTunnel)) {
    					StaticTunnel tempStaticTunnel = staticTunnel.iterator().next();
    					// A probe TeLink built from the stored tunnel's device, VR and outgoing
    					// interface name locates the link used before the change.
    					TeLink tempTeLink = new TeLink();
    					tempTeLink.setDevID(tempStaticTunnel.getDevID());
    					tempTeLink.setVrID(tempStaticTunnel.getVrID());
    					tempTeLink.setInterfaceName(tempStaticTunnel.getOutgoingIfName());
    					Collection<TeLink> telinks = DaoFactory.getInstance()
								.getDefaultDao(DaoFactory.VMF_DB, null)
								.queryByKey(TeLink.class,
										Arrays.asList(tempTeLink), false);
					if (!CollectionUtils.isEmpty(telinks)) {
						TeLink oldLink = telinks.iterator().next();
						Long oldLinkBw = oldLink.getTeIfBc0AvailableBw();
						long newLinkBw = link.getTeIfBc0AvailableBw();
						// The old link is credited only when both the stored CIR and its bandwidth
						// are known; it is then attached to the model and recorded as modified.
						if (null != tempStaticTunnel.getCir() && null != oldLinkBw) {
							oldLinkBw = oldLinkBw +tempStaticTunnel.getCir();
							oldLink.setTeIfBc0AvailableBw(oldLinkBw);
							model.addKeyRefMo(oldLink);
							context.getTransactionContext().addDBChangeRecord(TeLink.class)
									.addModify(oldLink,
		                            new PropertyChangeItem(
		                                    "teIfBc0AvailableBw"));
						}
						// A null CIR on the model means nothing is debited.
						newLinkBw = null != model.getCir()?newLinkBw
								- model.getCir(): newLinkBw;
						// A shortfall is reported and the method returns without recording the new
						// link; the old link's credit, recorded just above, stays in the
						// transaction.
						if (newLinkBw < 0) {
							bwNotValid(model, context, ifm,
									model.getOutgoingIfName());
							return;
						}
						link.setTeIfBc0AvailableBw(newLinkBw);
					}
    				}
    			} catch (VMFException e) {
    				getLogger()
					.debug("QAsnLspHopForStaticTunnelSpecTranslator decodeOOutgoingIfKey queryStaticTunnel error");
    			}
			}else {
				// In every other MODIFY case, the adjustment happens on the current link alone:
				// the stored CIR is added back and the new CIR is taken off. Example: with 500
				// available, a stored CIR of 100 and a new CIR of 300 give 300; a new CIR of 700
				// gives -100 and an error.
				try{
					Collection<StaticTunnel> staticTunnel = DaoFactory
	    					.getInstance().getDefaultDao(DaoFactory.VMF_DB, null)
							.queryByKey(StaticTunnel.class,Arrays.asList(model), false);
		    		if (!CollectionUtils.isEmpty(staticTunnel)) {
		    			StaticTunnel tempStaticTunnel = staticTunnel.iterator().next();
		    			long availableBw = link.getTeIfBc0AvailableBw();
		    			// If either CIR is null, the available bandwidth is written back
		    			// unchanged.
		    			if (null != tempStaticTunnel && null != tempStaticTunnel.getCir() && null != model.getCir()){
		    				availableBw = availableBw+ tempStaticTunnel.getCir()-model.getCir();
		    				if (availableBw < 0) {
		    					bwNotValid(model, context, ifm,
										model.getOutgoingIfName());
		    					return;
		    				}
		    			}
		    			link.setTeIfBc0AvailableBw(availableBw);
		    		}
				}catch(VMFException e){
					getLogger()
					.debug("QAsnLspHopForStaticTunnelSpecTranslator decodeOOutgoingIfKey queryStaticTunnel error");
				}
			}
        }
        else
        {
        	// Every operation type other than MODIFY reaches this branch, predeploy included; the
        	// branch only writes a debug log.
        	getLogger().debug("decodeOOutgoingIfKey context.getOperType() is {}.",context.getOperType());
        }
        // The link, with whatever bandwidth the branches left it, is attached to the model and
        // recorded as a teIfBc0AvailableBw modification.
        model.addKeyRefMo(link);
        // 增加变更记录
        context.getTransactionContext()
                .addDBChangeRecord(TeLink.class)
                .addModify(link,
                new PropertyChangeItem(
                        "teIfBc0AvailableBw"));
	}

	/**
	 * 预下发时扣减出接口的可用带宽，带宽不足时返回true
	 */
	private boolean outgoingBwPreDeploy(StaticTunnel model,IAsnTranslationContext context, String fdn, Interface ifm, TeLink link) {
		// The starting value is the link's bandwidth, unless the map already holds a non-null
		// total for this FDN from an earlier hop.
		boolean boolean1 = false;
		long availableBw = link.getTeIfBc0AvailableBw();
		if (ifAvailableBwMap.containsKey(fdn)){
			availableBw = null == ifAvailableBwMap.get(fdn)?link.getTeIfBc0AvailableBw():ifAvailableBwMap.get(fdn);
		}
		if (null != model.getCir()) {
			// A null CIR deducts nothing, but the total is still stored.
			availableBw = availableBw-model.getCir();
		}
		// A negative result records the error, leaves both the map and the link unchanged, and
		// returns true. Example: 400 remaining with a CIR of 500 gives -100.
		if (availableBw < 0) {
			bwNotValid(model, context, ifm, model.getOutgoingIfName());
			boolean1 = true;
			return boolean1;
		}
		// On success, the link and the running total for this FDN both take the new value.
		link.setTeIfBc0AvailableBw(availableBw);
		ifAvailableBwMap.put(fdn, availableBw);
		return boolean1;
	}
	
	/**
	 * 记录带宽不足的错误结果
	 */
	private void bwNotValid(StaticTunnel model, IAsnTranslationContext context,
			Interface ifm, String ifName) {
		// 给出提示接口上已无足够的可用带宽
		OperResult operResult = new OperResult();
		// The error is added to the transaction's result rather than thrown, so each caller
		// returns on its own right after this call.
		ErrorInfo errorInfo = new ErrorInfo();
		errorInfo.setErrorCode(1090593323);
		String errorMessage = ERROR_MESSAGE;
		// The name argument is only null-checked; the formatted text uses the name held by ifm.
		// With a null name, the bare resource key becomes the message.
		if (ifName != null) {
			errorMessage = getErrMessage(errorMessage, ifm);
		}
		errorInfo.setErrorMessage(errorMessage);
		operResult.addMoOperResult(model, errorInfo);
		context.getTransactionContext().getOperResult().addMoOperResults(operResult);
	}

	/**
     * 出接口是隧道的处理
     */
    private void decodeOOutgoingTnlKey(QAsnLspHop dataEntity,
            StaticTunnel model, IAsnTranslationContext context)
    {
        // The key resolves to an SR-TE tunnel whose name is stored with bearer type TUNNEL, with
        // no mask handling and no change record.
        SrTeTunnel tnl = fdnParser.getIndexMo(dataEntity.oOutgoingIfKey);
        model.setOutgoingTnlName(tnl.getTunnelName());
        model.setOutBearerType(StaticTunnel.OUT_BEARER_TYPE_ENUM.TUNNEL);
    }

    /**
     * 根据接口key，获取fdn
     */
    private String getIfFdn(QAsnUniResID resId)
    {
        // A null key gives null, which callers treat as empty.
        if (resId == null)
        {
            return null;
        }
        return AsnUtil.strValue(resId.strFDN);
    }
    
    
    public void decodeOIncomingIfKey(QAsnLspHop dataEntity,
    		StaticTunnel model, IAsnTranslationContext context) {
        // The incoming-side twin of decodeOOutgoingIfKey. It tests bit 2 for the key change and
        // bit 262144 for the exit ring, and it clears the exit-ring fields instead of the
        // entry-ring fields.
        String fdn = getIfFdn(dataEntity.oIncomingIfKey);
        // 空值不转换
        if (StringUtil.isEmpty(fdn))
        {
            return;
        }

        // 隧道ID,不进行拼接
        if (isTnlKey(dataEntity.oIncomingIfKey))
        {
            decodeOIncomingTnlKey(dataEntity, model, context);
            return;
        }

        // 查询接口信息
        Interface ifm = ifmFdnParser.getIndexMo(fdn);

        // 接口名称为空，则不进行处理
        String ifName = ifm.getIfName();
        // 设备id
        Integer devid = ifm.getDevID();
        // A missing name, or a device ID that is null or -1, leaves the model unchanged.
        if (StringUtil.isEmpty(ifName) || null == devid || devid.equals(-1)) {
            return;
        }
        model.setIncomingIfName(AsnTranslatorUtil.strValue(ifm.getIfName()
                , "incomingIfName"
                , QAsnLspHopForStaticTunnelTranslator.getZStaticTunnelMasks()
                , model
                , context));
        model.setInBearerType(AsnTranslatorUtil.integerValue(StaticTunnel.IN_BEARER_TYPE_ENUM.INTERFACE,
                                                      "inBearerType",
                                                      QAsnLspHopForStaticTunnelTranslator.getZStaticTunnelMasks(),
                                                      model,
                                                      context));
        //增加修改通知
        if (EOperationType.MODIFY == context.getOperType() && AsnTranslatorUtil.isMaskChanged(dataEntity.poOperMask, 2))
        {
         	// Recorded only for MODIFY when mask bit 2 reports the incoming key changed.
         	MplsUtil.addModifyChangeRecord(
         			StaticTunnel.IN_BEARER_TYPE_ENUM.INTERFACE, null,
					"inBearerType", model, context);       
        }
        
        /* 清除出环相关信息 */
        updateSrcRingInfo(model, context);
        // The exit-ring fields were reset above. From here on, the bandwidth handling matches the
        // outgoing side, keyed on the incoming interface.
        TeLink link = MplsDao.newInstance().calIfBc0AvailableBw(ifm);
        if (null == link ||  null == link.getTeIfBc0AvailableBw()) {
        	return;
		}
        // 预下发时计算可用带宽
        if (context.getOperType().equals(EOperationType.PREDEPLOY))
        {
        	// A true result means a shortfall that has already been reported, so the link is not
        	// recorded.
        	Boolean boolean1 = incomingBwPreDeploy(model, context, fdn, ifm, link);
			if (boolean1)
			{
				return;
			}
        }
        
        if (context.getOperType().equals(EOperationType.MODIFY))
        {
        	// The previous link is found from the stored tunnel's incoming interface name,
        	// credited with its old CIR, and the current link is debited the new CIR.
        	if (AsnTranslatorUtil.isMaskChanged(dataEntity.poOperMask,
    				2)
    				&& !AsnTranslatorUtil.isMaskChanged(dataEntity.poOperMask,
    						262144)) {
    			try {
    				Collection<StaticTunnel> staticTunnel = DaoFactory.getInstance()
    						.getDefaultDao(DaoFactory.VMF_DB, null)
    						.queryByKey(StaticTunnel.class,
    								Arrays.asList(model), false);
    				if (!CollectionUtils.isEmpty(staticTunnel)) {
    					StaticTunnel tempStaticTunnel = staticTunnel.iterator().next();
    					TeLink tempTeLink = new TeLink();
    					tempTeLink.setDevID(tempStaticTunnel.getDevID());
    					tempTeLink.setVrID(tempStaticTunnel.getVrID());
    					tempTeLink.setInterfaceName(tempStaticTunnel.getIncomingIfName());
    					Collection<TeLink> telinks = DaoFactory.getInstance()
								.getDefaultDao(DaoFactory.VMF_DB, null)
								.queryByKey(TeLink.class,
										Arrays.asList(tempTeLink), false);
					if (!CollectionUtils.isEmpty(telinks)) {
						TeLink oldLink = telinks.iterator().next();
						Long oldLinkBw = oldLink.getTeIfBc0AvailableBw();
						long newLinkBw = link.getTeIfBc0AvailableBw();
						if (null != tempStaticTunnel.getCir() && null != oldLinkBw) {
							oldLinkBw = oldLinkBw +tempStaticTunnel.getCir();
							oldLink.setTeIfBc0AvailableBw(oldLinkBw);
							model.addKeyRefMo(oldLink);
							context.getTransactionContext().addDBChangeRecord(TeLink.class)
									.addModify(oldLink,
		                            new PropertyChangeItem(
		                                    "teIfBc0AvailableBw"));
						}
						// A null CIR on the model leaves the new link's bandwidth unchanged.
						newLinkBw = null != model.getCir()?newLinkBw
								- model.getCir(): newLinkBw;
						if (newLinkBw < 0) {
							bwNotValid(model, context, ifm,
									model.getIncomingIfName());
							return;
						}
						link.setTeIfBc0AvailableBw(newLinkBw);
					}
    				}
    			} catch (VMFException e) {
    				getLogger()
					.debug("QAsnLspHopForStaticTunnelSpecTranslator decodeOIncomingIfKey queryStaticTunnel error");
    			}
			}else {
				try{
					Collection<StaticTunnel> staticTunnel = DaoFactory
	    					.getInstance().getDefaultDao(DaoFactory.VMF_DB, null)
							.queryByKey(StaticTunnel.class,Arrays.asList(model), false);
		    		if (!CollectionUtils.isEmpty(staticTunnel)) {
		    			StaticTunnel tempStaticTunnel = staticTunnel.iterator().next();
		    			// Same-link adjustment: available + stored CIR - new CIR, applied only
		    			// when both CIRs are present.
		    			long availableBw = link.getTeIfBc0AvailableBw();
		    			if (null != tempStaticTunnel && null != tempStaticTunnel.getCir() && null != model.getCir())
		    			{
		    				availableBw = availableBw+ tempStaticTunnel.getCir()-model.getCir();
		    				if(availableBw < 0)
		    				{
		    					bwNotValid(model, context, ifm,
										model.getIncomingIfName());
		    					return;
		    				}
		    			}
		    			link.setTeIfBc0AvailableBw(availableBw);
		    		}
				}catch(VMFException e){
					getLogger()
					.debug("QAsnLspHopForStaticTunnelSpecTranslator decodeOIncomingIfKey queryStaticTunnel error");
				}
			}
        }
        else
        {
        	// Reached by every operation type other than MODIFY, predeploy included.
        	getLogger().debug("decodeOIncomingIfKey context.getOperType() is {}.",context.getOperType());
        }
        // Recorded even when the branches above left the bandwidth unchanged.
        model.addKeyRefMo(link);
        // 增加变更记录
        context.getTransactionContext()
                .addDBChangeRecord(TeLink.class)
                .addModify(link,
                new PropertyChangeItem(
                        "teIfBc0AvailableBw"));
	}
    
	
    /**
	 * 预下发时扣减入接口的可用带宽，带宽不足时返回true
	 */
	private boolean incomingBwPreDeploy(StaticTunnel model,IAsnTranslationContext context, String fdn, Interface ifm, TeLink link) {
		// Same logic as outgoingBwPreDeploy; the map is written before the link here, with the
		// same end result.
		boolean boolean1 = false;
		long availableBw = link.getTeIfBc0AvailableBw();
		if (ifAvailableBwMap.containsKey(fdn)){
			availableBw = null == ifAvailableBwMap.get(fdn)?link.getTeIfBc0AvailableBw():ifAvailableBwMap.get(fdn);
		}
		if (null != model.getCir()) {
			availableBw = availableBw-model.getCir();
		}
		if (availableBw < 0) {
			bwNotValid(model, context, ifm, model.getIncomingIfName());
			boolean1 = true;
			return boolean1;
		}
		 ifAvailableBwMap.put(fdn, availableBw);
		link.setTeIfBc0AvailableBw(availableBw);
		return boolean1;
	}


	private void decodeOIncomingTnlKey(QAsnLspHop dataEntity, StaticTunnel model,
			IAsnTranslationContext context) {
		// The tunnel name goes to incomingTnlName and the bearer type becomes TUNNEL, with no
		// change record.
		SrTeTunnel tnl = fdnParser.getIndexMo(dataEntity.oIncomingIfKey);
        model.setIncomingTnlName(tnl.getTunnelName());
        model.setInBearerType(StaticTunnel.IN_BEARER_TYPE_ENUM.TUNNEL);
	     
	}


	/**
     * 判断是否是隧道的key，依据为MOC是否为TUNNEL
     */
    private boolean isTnlKey(QAsnUniResID resID)
    {
        // MOC为空则不是隧道key
        if (StringUtils.isEmpty(AsnUtil.strValue(resID.strMOC)))
        {
            // A missing or empty MOC counts as an interface key.
            return false;
        }
        // Only an exact, case-sensitive MOC of TUNNEL marks a tunnel key.
        return "TUNNEL".equals(AsnUtil.strValue(resID.strMOC));
    }

	
    /**
     * 承载类型常量类
     */
    private static class TNL_TYPE_ENUM
    {
        /** 接口类型 */
        public static final Integer INTERFACE = 0;

        /** 环类型 */
        public static final Integer RING = 1;

        /** 隧道类型 */
        public static final Integer TUNNEL = 2;
    }
	
    /**
     * 编码入接口key，入接口为空时使用入隧道
     */
    public void encodeOIncomingIfKey(StaticTunnel model, QAsnLspHop dataEntity,
    		IAsnTranslationContext context) {
    	    //入口接口为空
    	if (StringUtil.isEmpty(model.getIncomingIfName()) &&
    			!StringUtil.isEmpty(model.getIncomingTnlName())) {
    		   // A tunnel key is built only when the interface name is empty and a tunnel name is
    		   // set; an interface name always takes precedence.
    		   SrTeTunnel tnl = new SrTeTunnel();
               AsnTranslatorUtil.copyDevAndVrId(model, tnl);
               tnl.setTunnelName(model.getIncomingTnlName());
               dataEntity.oIncomingIfKey = fdnParser.getUniResID(tnl);
               return;
    	}
    	//入口接口为空则不编码
    	if (StringUtil.isEmpty(model.getIncomingIfName())){
    			// When neither name is set, oIncomingIfKey keeps whatever it held.
    			return;
    	}
    	// The probe carries only the device ID and VR ID copied from the model, plus the incoming
    	// interface name.
    	Interface ifm = new Interface();
        AsnTranslatorUtil.copyDevAndVrId(model, ifm);
        ifm.setIfName(model.getIncomingIfName());
        dataEntity.oIncomingIfKey = ifmFdnParser.getUniResID(ifm);
		
	}

	public void encodeOOutgoingIfKey(StaticTunnel model, QAsnLspHop dataEntity,
			IAsnTranslationContext context) {
		// Same precedence on the outgoing side: a tunnel key only when there is no interface name
		// and a tunnel name exists.
		if (StringUtil.isEmpty(model.getOutgoingIfName()) &&
				!StringUtil.isEmpty(model.getOutgoingTnlName())) {
			SrTeTunnel tnl = new SrTeTunnel();
            AsnTranslatorUtil.copyDevAndVrId(model, tnl);
            tnl.setTunnelName(model.getOutgoingTnlName());
            dataEntity.oOutgoingIfKey = fdnParser.getUniResID(tnl);
            return;
		}
		//出口接口为空
		if (StringUtil.isEmpty(model.getOutgoingIfName()) ){
			// When neither name is set, oOutgoingIfKey keeps whatever it held.
			return;
		}
		Interface ifm = new Interface();
        AsnTranslatorUtil.copyDevAndVrId(model, ifm);
        ifm.setIfName(model.getOutgoingIfName());
        dataEntity.oOutgoingIfKey = ifmFdnParser.getUniResID(ifm);
		
	}

    	public void decodePoSliceInstanceId(QAsnLspHop dataEntity,
    			StaticTunnel model, IAsnTranslationContext context) {
    		// A null slice ID leaves the model's slice instance ID unchanged.
    		if (null == dataEntity.poSliceID) {
				return;
			}
    		model.setSliceInstanceId(dataEntity.poSliceID);
    	}
    	
        public void encodePoSliceInstanceId(StaticTunnel model,
    			QAsnLspHop dataEntity, IAsnTranslationContext context) {
    		// A null slice ID on the model leaves poSliceID unchanged.
    		if (null == model.getSliceInstanceId()) {
				return;
			}
    		dataEntity.poSliceID = model.getSliceInstanceId();
    	}

    /**
     * Setting the exit-ring fields to -1 marks "no ring", which makes encodePoSrcRing skip the
     * ring. For MODIFY, all three fields go into a DB change record, while the ring decoders use
     * addChangeRecord.
     */
    private void updateSrcRingInfo(StaticTunnel staticTunnel, IAsnTranslationContext context) {
        staticTunnel.setQuitRingId(-1);
        staticTunnel.setQuitRingSrcNodeId(-1);
        staticTunnel.setQuitRingDirection(-1);
        if (EOperationType.MODIFY == context.getOperType())
        {
            IMOChangeRecord<StaticTunnel> recorder = context.getTransactionContext().addDBChangeRecord(StaticTunnel.class);
            recorder.addModify(staticTunnel, Arrays.asList("quitRingDirection", "quitRingId", "quitRingSrcNodeId"));
        }
    }
    
    /**
     * Mirror of updateSrcRingInfo for the entry-ring fields, which encodePoSnkRing then skips.
     */
    private void updateSndRingInfo(StaticTunnel staticTunnel, IAsnTranslationContext context) {
        staticTunnel.setEnterRingId(-1);
        staticTunnel.setEnterRingSinkNodeId(-1);
        staticTunnel.setEnterRingDirection(-1);
        if (EOperationType.MODIFY == context.getOperType())
        {
            IMOChangeRecord<StaticTunnel> recorder = context.getTransactionContext().addDBChangeRecord(StaticTunnel.class);
            recorder.addModify(staticTunnel, Arrays.asList("enterRingDirection", "enterRingId", "enterRingSinkNodeId"));
        }
    }
    
	private String getErrMessage(String tpl, Interface modelMo) {
        // The extension point is optional. When present, it receives modelMo before the name is
        // read, so any change it makes to the name appears in the message.
        IInterfaceUtilExtPoint interfaceUtilExtPoint = (IInterfaceUtilExtPoint) ExtendPointServiceMgr.getInstance()
                .getExtendPoitService(IInterfaceUtilExtPoint.class);
        if (interfaceUtilExtPoint != null)
        {
            interfaceUtilExtPoint.packInterfaceNameForPTN(modelMo);
        }
        // The resource template is looked up by key and formatted with the interface name as its
        // only argument.
        String errTemplate = VMFResourceManger.getResString(tpl);
        String errMessage = String.format(errTemplate, modelMo.getIfName());
        return errMessage;
	}
}
