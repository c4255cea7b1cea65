/*
 * Translates MPLS tunnel OAM settings in both directions between the QAsnTunnelOAMInfo message and
 * the MplsOamTunnelExt model. decode fills the model from the message and takes its deploy status
 * from the tunnel named by the OAM key. It then records a create or a property-level modify in the
 * transaction's change record, depending on whether the record is already stored. encode works the
 * other way and adds the deploy, run and operation-result fields. Most fields depend on the
 * detection direction (bidirectional, ingress or egress), and OPER_MASK bits tie the message's
 * change mask to model properties.
 */
package com.huawei.vmf.adapter.mpls.translation.asn;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnTunnelOAMInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.extendpoint.mpls.task.IConfigOamPwInfoForModifyTaskExtPoint;
import com.huawei.vmf.adapter.extendpoint.mpls.translation.asn.IQAsnTunnelOAMExtInfoTranslator;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.model.DeployableMO;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.mpls.fdn.StaticTunnelFdnParser;
import com.huawei.vmf.adapter.fservice.mpls.fdn.TunnelKey;
import com.huawei.vmf.adapter.fservice.mpls.fdn.TunnelKeyFdnParser;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.RsvpTeTunnel;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.MplsOamTunnelExt;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.StaticTunnel;
import com.huawei.vmf.adapter.mpls.common.MplsUtil;
import com.huawei.vmf.adapter.mpls.dao.MplsDao;
import com.huawei.vmf.adapter.mpls.translation.asn.spec.QAsnTunnelOAMExtInfoSpecTranslator;
import com.huawei.vmf.common.extendpoint.ExtendPointServiceMgr;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.Objects;

import org.springframework.util.CollectionUtils;

public class QAsnTunnelOAMExtInfoTranslator 
		extends AbstractAsnTranslator<QAsnTunnelOAMInfo, MplsOamTunnelExt>
{
	
	/**
	 * Maps MO property names to the OPER_MASK bit that marks them changed; decode passes it to
	 * setChanged with poOperMask, and decodeiOAMEnable passes it when reading oamActiveState.
	 * Several properties share a bit: the three reverse tunnel fields use OAM_BackwardTunnel, and
	 * the two enable flags plus oamActiveState use OAM_OAMEnable. OAM_AvailableState has no entry
	 * here and is handled separately in decode.
	 */
	private static final Object[][] z_mplsOamTunnelMasks = new Object[][]{
		{"bdiFrequence", OPER_MASK.OAM_BDIFrequency},
		{"detectFrequence", OPER_MASK.OAM_Frequency},
		{"detectMode", OPER_MASK.OAM_DectectMode},
		{"detectPktType", OPER_MASK.OAM_DectectType},
		{"ccExp", OPER_MASK.OAM_CcExp},
		{"autoModeOverTime", OPER_MASK.OAM_Overtime},
		{"compatibilityMode", OPER_MASK.OAM_CompatibilityMode},
		{"reverseMode", OPER_MASK.OAM_BackwardShareMode},
		{"reverseIngrLsrId", OPER_MASK.OAM_BackwardTunnel},
		{"reverseTunnelId",OPER_MASK.OAM_BackwardTunnel},
		{"reverseTunnelName", OPER_MASK.OAM_BackwardTunnel},
		{"receiveEnable",OPER_MASK.OAM_OAMEnable},
		{"sendEnable",OPER_MASK.OAM_OAMEnable},
		{"oamActiveState", OPER_MASK.OAM_OAMEnable},
		{"oamLossSd", OPER_MASK.OAM_LOSS_SD},
		{"oamLossSf", OPER_MASK.OAM_LOSS_SF}
		};
	/**
	 * 映射OAM的屏蔽字
	 */
	public static final Object[][] z_qasnTunnelOAMInfoMasks = new Object[][] {};
	
	/**
	 *  双向隧道检测参数定义
	 */
	private static final int BIDOAM_ENABLE_ALL = 1;

	/**
	 * With BIDOAM_ENABLE_ALL these form the bidirectional iOAMEnable codes: 1 for both directions,
	 * 2 for send only, 3 for receive only.
	 */
	private static final int BIDOAM_ENABLE_SEND = 2;

	private static final int BIDOAM_ENABLE_REV = 3;
	
	/**
	 * UNI单向隧道检测OAM参数定义：0不使能,1使能
	 */
	private static final int UNBIDOAM_DISABLE = 0;
	/**
	 * Unidirectional detection uses only 0 and 1; encodeiOAMEnable also sends 0 for a
	 * bidirectional tunnel with both flags off.
	 */
	private static final int UNBIDOAM_ENABLE = 1;

	/**
	 * A compatibility mode of 0 is treated as absent and is never decoded into the MO.
	 */
	private static final Integer INVALID_COMPATI_MODE = 0;
	
	/**
	 * Handles the key properties and the ICV/FFD status fields, for both decode and encode.
	 */
	private QAsnTunnelOAMExtInfoSpecTranslator  qasnTunnelOAMExtInfoSpecTranslator = new QAsnTunnelOAMExtInfoSpecTranslator();

    /**
     * Does nothing when either argument is null. isExistsOamExt queries by the MO's key, so it
     * runs after the key properties and fields are decoded.
     */
    public void decode(QAsnTunnelOAMInfo asn, MplsOamTunnelExt mo, IAsnTranslationContext context) throws VMFException
    {
        if(asn != null && mo != null){
        	qasnTunnelOAMExtInfoSpecTranslator.decodeKeyProperties(asn, mo, context);
        	//查找关联隧道并设置部署状态
        	DeployableMO tunnelInfo = getTunnelInfo(asn);
            mo.setDeployStatus(tunnelInfo.getDeployStatus());

        	decodeMplsOamTunnelExt(asn, mo, context);
        	qasnTunnelOAMExtInfoSpecTranslator.decodeICVFFDStatus(asn, mo, context);
        	// A stored record with the same key makes this a modify; otherwise the MO is logged as
        	// a create.
        	boolean isExistsOamExt = isExistsOamExt(mo);
        	// The record obtained here is used only on the create path; the modify path looks its
        	// recorder up again below.
        	IMOChangeRecord<MplsOamTunnelExt> changeRecord = context.getTransactionContext().addChangeRecord(MplsOamTunnelExt.class);
        	// 是否PTN7900 使能/去使能ICB检测    	
        	boolean isPTN7900ConfOam = false;
            // Only whether the modify-task extension point is registered matters; the returned
            // service object is not used.
            Object extPoint = ExtendPointServiceMgr.getInstance().getExtendPoitService(IConfigOamPwInfoForModifyTaskExtPoint.class);
            if(null != extPoint){
            	isPTN7900ConfOam = true;
            }
        	if(isExistsOamExt){
                // Properties are marked changed from the message's poOperMask through the table
                // above, so a single shared bit can mark several properties at once.
                setChanged( mo, z_mplsOamTunnelMasks, asn.poOperMask, context);
            	IMOChangeRecord<MplsOamTunnelExt> recorder = context.getTransactionContext().getChangeRecord(mo.getClass());
            	//可用状态变更时，同时记录发送和接收使能的修改
                if(isPTN7900ConfOam && OPER_MASK.OAM_AvailableState == (OPER_MASK.OAM_AvailableState & asn.poOperMask) 
                        && null != recorder){
                	recorder.addModify(mo, new PropertyChangeItem("sendEnable", null, null));
                    recorder.addModify(mo, new PropertyChangeItem("receiveEnable", null, null));
                }
            }else{
            	// A new record is logged as a create, and any modify entry for the same MO is
            	// cancelled, leaving only the create.
            	changeRecord.addCreate(mo);
                changeRecord.cancelModify(mo);
            }
        }
    }
    
    /**
     * {@inheritDoc}
     */
    public void encode(MplsOamTunnelExt mo, QAsnTunnelOAMInfo asn, IAsnTranslationContext context)
        throws VMFException
    { 
        // Does nothing when either argument is null. Fields are encoded before the status fields,
        // and the poOperResult that encodeMplsOamTunnelExt may have set is overwritten below by
        // getAsnOperResult.
        if(asn != null && mo != null){
        	//编码隧道OAM的唯一标识
        	qasnTunnelOAMExtInfoSpecTranslator.encodeKeyProperties(mo, asn, context);
        	
        	encodeMplsOamTunnelExt(mo, asn, context);
        	qasnTunnelOAMExtInfoSpecTranslator.encodeICVFFDStatus(mo, asn, context);
        	//设置部署状态
			asn.poIDeployStatus = mo.getDeployStatus();
			// The run status is taken from the model's local detection status.
			asn.poIRunStatus = mo.getLocalDetectStatus();
            asn.poOperResult = getAsnOperResult(mo, context);
        }
    }

    /**
     * {@inheritDoc}
     */
    public Class<QAsnTunnelOAMInfo> getAsnClass()
    {
        return QAsnTunnelOAMInfo.class;
    }

    /**
     * {@inheritDoc}
     */
    public Class<MplsOamTunnelExt> getMoClass()
    {
        return MplsOamTunnelExt.class;
    }
	    
	/**
	 * Skipped for bidirectional detection, which carries no reverse path. A reverse LSP counts as
	 * present only when oBackwardTunnel exists and has a non-empty FDN. canConfigReverseLsp only
	 * drives the error logs: private reverse mode without a reverse LSP is logged in both
	 * directions, but decoding carries on.
	 */
	private void decodeiBackwardShareMode(QAsnTunnelOAMInfo asn, MplsOamTunnelExt mo,
			IAsnTranslationContext context) throws VMFException 
	{
		if(mo.isDetectBidirectionalTunnel()){
			return;
		}
		mo.setReverseMode(AsnTranslatorUtil.integerValue(asn.iBackwardShareMode));
		boolean hasReverseLsp = null != asn.oBackwardTunnel
				&& !StringUtil.isEmpty(AsnUtil.strValue(asn.oBackwardTunnel.strFDN));
		boolean canConfigReverseLsp = false;
		if (mo.isDetectIngressTunnel())
		{
		    canConfigReverseLsp = Objects.equals(mo.getReverseMode(), MplsOamTunnelExt.REVERSE_MODE_ENUM.PRIVATE);
		    if (canConfigReverseLsp && !hasReverseLsp)
                getLogger().error("there is no reverseLsp for private ingress-detect {}",mo);
		}
		else
		{
		    canConfigReverseLsp = true; //egress：公有模式对应polsp，私有对应反向lsp
		    if(Objects.equals(mo.getReverseMode(), MplsOamTunnelExt.REVERSE_MODE_ENUM.PRIVATE) && !hasReverseLsp)
		        getLogger().error("there is no reverseLsp for private egress-detect {}",mo);
		}
		
		if(hasReverseLsp){
            // The backward FDN is parsed into a TunnelKey, and the fields it fills decide how the
            // reverse tunnel is stored.
            TunnelKey reverseTunnelKey = (TunnelKey)new TunnelKeyFdnParser().getIndexMo(asn.oBackwardTunnel);
            // For egress detection only a name is stored: the key's tunnel name, or else the name
            // of the static tunnel parsed from the same FDN.
            if (!mo.isDetectIngressTunnel())
            {
                // FTN-FRR-OAM，oBackwardShareTunnel的fdn存放的主隧道，这里通过主隧道找到静态备隧道放到reverseTunnelName
                if (!StringUtil.isEmpty(reverseTunnelKey.getTunnelName()))
                {
                    mo.setReverseTunnelName(reverseTunnelKey.getTunnelName());
                }
                else
                {
                    StaticTunnelFdnParser parser = new StaticTunnelFdnParser();
                    StaticTunnel staticTunnel = (StaticTunnel)parser.getIndexMo(asn.oBackwardTunnel);
                    mo.setReverseTunnelName(staticTunnel.getTunnelName());
                }
            }
            else // ingress hasReverseLsp
            {
                // An RSVP-TE egress key identifies the reverse tunnel by ingress LSR ID and tunnel
                // ID, so the name is cleared; encodeiBackwardShareMode rebuilds the same kind of
                // key from these two fields.
                if (reverseTunnelKey.isRsvpTeEgressTunnel()) // nbi:私有隧道
                {
                    mo.setReverseIngrLsrId(reverseTunnelKey.getIngressLsrID());
                    mo.setReverseTunnelId(reverseTunnelKey.getTunnelID());
                    mo.setReverseTunnelName(null);
                }
                else if (reverseTunnelKey.isRsvpTeIngressTunnel())
                {
                    // An RSVP-TE ingress key is not accepted as the reverse of ingress detection;
                    // it is logged and no reverse fields are set.
                    getLogger().error("invalid reverse tunnel {} for ingress-oam {}", reverseTunnelKey, mo);
                }
                else
                {
                    // STATIC_ByRemoteID
                    if (!StringUtil.isEmpty(reverseTunnelKey.getIngressLsrID()) && reverseTunnelKey.getTunnelID() != null)
                    {
                        // For static keys, LSR ID plus tunnel ID is preferred. The local name is
                        // used only when either of them is missing, and the static FDN is parsed
                        // only when there is no name either.
                        mo.setReverseIngrLsrId(reverseTunnelKey.getIngressLsrID());
                        mo.setReverseTunnelId(reverseTunnelKey.getTunnelID());
                    }
                    // STATIC_ByLocalName
                    else if (!StringUtil.isEmpty(reverseTunnelKey.getTunnelName()))
                    {
                        mo.setReverseTunnelName(reverseTunnelKey.getTunnelName());
                    }
                    else // 什么分支都不中 ： 即只有静态FDN
                    {
                        StaticTunnelFdnParser parser = new StaticTunnelFdnParser();
                        StaticTunnel staticTunnel = (StaticTunnel)parser.getIndexMo(asn.oBackwardTunnel);
                        mo.setReverseTunnelName(staticTunnel.getTunnelName());                        
                    }
                }
            }
		}
	}

	private void decodeiBDIFrequency(QAsnTunnelOAMInfo asn, MplsOamTunnelExt mo,
			IAsnTranslationContext context) throws VMFException 
	{
		mo.setBdiFrequence(AsnTranslatorUtil.integerValue(asn.iBDIFrequency));
	}
	
	private void decodeiOamLossSD(QAsnTunnelOAMInfo asn, MplsOamTunnelExt mo,
			IAsnTranslationContext context) throws VMFException {
		mo.setOamLossSd(AsnTranslatorUtil.integerValue(asn.iSDValue));
	}
	
	private void decodeiOamLossSF(QAsnTunnelOAMInfo asn, MplsOamTunnelExt mo,
			IAsnTranslationContext context) throws VMFException {
		mo.setOamLossSf(AsnTranslatorUtil.integerValue(asn.iSFValue));
	}
	
	/**
	 * The guard returns for ingress-only detection, so the mode is decoded only for bidirectional
	 * or egress detection; for ingress-only, !(false || !true) is true and the method returns. In
	 * auto mode it clears the send and receive flags that decodeiOAMEnable set earlier, so that
	 * step must run first; in manual mode the overtime is cleared instead.
	 */
	private void decodeiDectectMode(QAsnTunnelOAMInfo asn, MplsOamTunnelExt mo,
			IAsnTranslationContext context) throws VMFException
	{
	    if( ! (mo.isDetectBidirectionalTunnel() || !mo.isDetectIngressTunnel()) )
	        return;
	    
		mo.setDetectMode(AsnTranslatorUtil.integerValue(asn.iDectectMode));
		if(Objects.equals(mo.getDetectMode(), MplsOamTunnelExt.DETECT_MODE_ENUM.AUTO))
		{
			mo.setAutoModeOverTime(AsnTranslatorUtil.integerValue(asn.iOvertime));
			mo.setSendEnable(null);
			mo.setReceiveEnable(null);
		}
		else
		{
		    mo.setAutoModeOverTime(null);// 手工模式下，将AutoModeOverTime 清空
		}
	}
	
	/**
	 * Egress-only auto detection ignores the message and fixes CV at a 1 s interval; this reads
	 * the detectMode decoded just before. In every other case, CV always forces the 1 s interval
	 * and any other packet type takes iFrequency.
	 */
	private void decodeiDectectType(QAsnTunnelOAMInfo asn, MplsOamTunnelExt mo,
			IAsnTranslationContext context) throws VMFException
	{
	    if( !(mo.isDetectBidirectionalTunnel() || mo.isDetectIngressTunnel()) && 
	            Objects.equals(MplsOamTunnelExt.DETECT_MODE_ENUM.AUTO, mo.getDetectMode()))
	    {
	        mo.setDetectPktType(MplsOamTunnelExt.DETECT_PKT_TYPE_ENUM.CV);
	        mo.setDetectFrequence(MplsOamTunnelExt.DETECT_FREQUENCE_ENUM.INTERVAL1S);
	        return;
	    }
	    
		mo.setDetectPktType(AsnTranslatorUtil.integerValue(asn.iDectectType));
		if(Objects.equals(MplsOamTunnelExt.DETECT_PKT_TYPE_ENUM.CV,mo.getDetectPktType()))
			mo.setDetectFrequence(MplsOamTunnelExt.DETECT_FREQUENCE_ENUM.INTERVAL1S);
		else
			mo.setDetectFrequence(AsnTranslatorUtil.integerValue(asn.iFrequency));	
	}
	
	/**
	 * A null poExp leaves the MO's existing ccExp unchanged rather than clearing it.
	 */
	private void decodeiCcExp(QAsnTunnelOAMInfo asn, MplsOamTunnelExt mo,
			IAsnTranslationContext context)
	{
		if(null != asn.poExp)
			mo.setCcExp(AsnTranslatorUtil.integerValue(asn.poExp));
	}
	
    /**
     * oamActiveState keeps the raw iOAMEnable value, and the send and receive flags are derived
     * from it by direction. Bidirectional: 1 sets both, 2 sets send only, 3 sets receive only, and
     * any other value sets neither. Ingress keeps only a send flag and egress only a receive flag,
     * each true just for value 1, with the other flag set to null.
     */
    private void decodeiOAMEnable(QAsnTunnelOAMInfo asn, MplsOamTunnelExt mo, IAsnTranslationContext context)
        throws VMFException
    {
        mo.setOamActiveState(integerValue(asn.iOAMEnable, "oamActiveState", z_mplsOamTunnelMasks, mo, context));
        if (mo.isDetectBidirectionalTunnel())
        {
            switch (asn.iOAMEnable)
            {
                case BIDOAM_ENABLE_ALL:
                    mo.setSendEnable(true);
                    mo.setReceiveEnable(true);
                    break;
                case BIDOAM_ENABLE_SEND:
                    mo.setSendEnable(true);
                    mo.setReceiveEnable(false);
                    break;
                case BIDOAM_ENABLE_REV:
                    mo.setSendEnable(false);
                    mo.setReceiveEnable(true);
                    break;
                default:
                    mo.setSendEnable(false);
                    mo.setReceiveEnable(false);
            }
        }
        else if(mo.isDetectIngressTunnel())
        {
            mo.setReceiveEnable(null);
            mo.setSendEnable(Objects.equals(UNBIDOAM_ENABLE, asn.iOAMEnable));
        }
        else // egresstunnel
        {
            mo.setSendEnable(null);
            mo.setReceiveEnable(Objects.equals(UNBIDOAM_ENABLE,asn.iOAMEnable));
        }
    }
    
	/**
	 * The call order is required: the detect mode step clears flags set by the OAM enable step,
	 * and the detect type step reads the detect mode decoded just before it.
	 */
	private void decodeMplsOamTunnelExt(QAsnTunnelOAMInfo asn, MplsOamTunnelExt mo,
			IAsnTranslationContext context) throws VMFException 
	{
		decodeiOAMEnable(asn, mo, context);
		decodeiDectectMode(asn, mo, context);
		decodeiBDIFrequency(asn, mo, context);
		decodeiDectectType(asn, mo, context);
		decodeiCcExp(asn, mo, context);
		decodepoCompatibilityMode(asn, mo, context);
		decodeiBackwardShareMode(asn, mo, context);
		decodeiOamLossSD(asn, mo, context);
		decodeiOamLossSF(asn, mo, context);
	}
	
	/**
	 * The compatibility mode is copied only for bidirectional or ingress detection, and only when
	 * it is non-null and not 0; otherwise the MO keeps its current value.
	 */
	private void decodepoCompatibilityMode(QAsnTunnelOAMInfo asn,
			MplsOamTunnelExt mo, IAsnTranslationContext context) throws VMFException {
		if(null != asn.poCompatibilityMode
				&& 0 != asn.poCompatibilityMode
				&& (mo.isDetectBidirectionalTunnel() || mo.isDetectIngressTunnel()) 
				&& !INVALID_COMPATI_MODE.equals(asn.poCompatibilityMode))
		{
			mo.setCompatibilityMode(AsnTranslatorUtil.integerValue(asn.poCompatibilityMode));
		}
	}

	/**
	 * Mirror of decodeiBackwardShareMode, also skipped for bidirectional detection. When neither
	 * the LSR ID and tunnel ID pair nor a matching stored tunnel name is available,
	 * oBackwardTunnel is left as it was.
	 */
	private void encodeiBackwardShareMode(QAsnTunnelOAMInfo asn, MplsOamTunnelExt mo) throws VMFException 
	{
		// 双向隧道不需要配置
	    if(mo.isDetectBidirectionalTunnel()){ 
			return;
		}
	    
	    asn.iBackwardShareMode = intValue(mo.getReverseMode());
	    if(!StringUtil.isEmpty(mo.getReverseIngrLsrId())
		   && mo.getReverseTunnelId() != null
		   && mo.getReverseTunnelId() != -1)
		{
			// A reverse LSR ID with a tunnel ID other than null or -1 is sent as an RSVP-TE egress
			// tunnel key with transport type 1, the form decode reads back into these two fields.
			TunnelKey tunnelKey = new TunnelKey();
			tunnelKey.setDevID(mo.getDevID());
			tunnelKey.setSignalType(TunnelKey.SIGNAL_TYPE_ENUM.RSVP_TE);
			tunnelKey.setTransportType(1);
			tunnelKey.setIngressLsrID(mo.getReverseIngrLsrId());
			tunnelKey.setPosition(TunnelKey.POSITION_ENUM.EGRESS);
			tunnelKey.setTunnelID(mo.getReverseTunnelId());
			asn.oBackwardTunnel = new TunnelKeyFdnParser().getUniResID(tunnelKey);
		}
	    else if(!StringUtil.isEmpty(mo.getReverseTunnelName())){
	    	// A name is resolved against stored tunnels and sent as a TUNNEL resource ID carrying
	    	// the device's NE ID and that tunnel's FDN; a null result leaves the field as it was.
	    	VmfMO reserveTunnel = MplsDao.queryTunnelByName(mo, mo.getReverseTunnelName(), false);
	    	if(reserveTunnel != null){
	    		asn.oBackwardTunnel = new QAsnUniResID();
	    		asn.oBackwardTunnel.neID = mo.getDevID();
	    		asn.oBackwardTunnel.strFDN = AsnUtil.getBytes(MplsUtil.getTunnelFdn(reserveTunnel));
	    		asn.oBackwardTunnel.strMOC = AsnUtil.getBytes("TUNNEL");
	    	}
	    }
	}
	
	private void encodeiBDIFrequency(QAsnTunnelOAMInfo asn, MplsOamTunnelExt mo,
			IAsnTranslationContext context) throws VMFException
	{
		asn.iBDIFrequency = intValue(mo.getBdiFrequence());
	}
	
	private void encodeiOamLossSD(QAsnTunnelOAMInfo asn, MplsOamTunnelExt mo,
			IAsnTranslationContext context) throws VMFException
	{
		asn.iSDValue = intValue(mo.getOamLossSd());
	}
	
	private void encodeiOamLossSF(QAsnTunnelOAMInfo asn, MplsOamTunnelExt mo,
			IAsnTranslationContext context) throws VMFException
	{
		asn.iSFValue = intValue(mo.getOamLossSf());
	}
	
	/**
	 * Uses the same direction guard as decodeiDectectMode, so ingress-only detection leaves
	 * iDectectMode and iOvertime untouched. Manual mode sends -1 as the overtime.
	 */
	private void encodeiDectectMode(QAsnTunnelOAMInfo asn, MplsOamTunnelExt mo,
			IAsnTranslationContext context) throws VMFException 
	{
	    if( ! (mo.isDetectBidirectionalTunnel() || !mo.isDetectIngressTunnel()) )
            return;
	    
		asn.iDectectMode = intValue(mo.getDetectMode());
		if(Objects.equals(mo.getDetectMode(), MplsOamTunnelExt.DETECT_MODE_ENUM.AUTO))
		{
			asn.iOvertime = intValue(mo.getAutoModeOverTime());
            // In the call path shown, this method runs only when no extension is registered. Auto
            // mode therefore replaces the iOAMEnable written earlier by encodeiOAMEnable with -1.
            Object extPoint = ExtendPointServiceMgr.getInstance().getExtendPoitService(IQAsnTunnelOAMExtInfoTranslator.class);
            if(null == extPoint){
            	asn.iOAMEnable=-1;
            }
		}
		else
		{
		    asn.iOvertime = -1;// 手工模式下，将iOvertime 修改为-1
		}
	}
	
	/**
	 * Egress-only auto detection sends -1 for both type and frequency, the counterpart of decode
	 * fixing them to CV at 1 s. Otherwise CV always sends the 1 s interval, whatever frequency is
	 * stored.
	 */
	private void encodeiDectectType(QAsnTunnelOAMInfo asn, MplsOamTunnelExt mo,
			IAsnTranslationContext context) throws VMFException
	{
	    if( !(mo.isDetectBidirectionalTunnel() || mo.isDetectIngressTunnel()) 
	            && Objects.equals(MplsOamTunnelExt.DETECT_MODE_ENUM.AUTO, mo.getDetectMode()))
	    {
	        asn.iFrequency = -1;
	        asn.iDectectType = -1;
	        return;
	    }
	    
	    asn.iDectectType = intValue(mo.getDetectPktType());
        if(Objects.equals(MplsOamTunnelExt.DETECT_PKT_TYPE_ENUM.CV,mo.getDetectPktType()))
        	asn.iFrequency = MplsOamTunnelExt.DETECT_FREQUENCE_ENUM.INTERVAL1S;
        else
        	asn.iFrequency = AsnTranslatorUtil.intValue(mo.getDetectFrequence());
	}
	
	private void encodeiCcExp(QAsnTunnelOAMInfo asn, MplsOamTunnelExt mo,
			IAsnTranslationContext context)
	{
		// Unlike decode, which skips a null poExp, the value is always written here.
		asn.poExp = AsnTranslatorUtil.intValue(mo.getCcExp());
	}
	
    /**
     * Inverse of decodeiOAMEnable; a null flag counts as false because only Boolean.TRUE matches.
     * Bidirectional example: send true and receive false gives 2, both true gives 1, and neither
     * gives 0. Ingress looks only at the send flag and egress only at the receive flag, giving 1
     * or 0.
     */
    private void encodeiOAMEnable(QAsnTunnelOAMInfo asn, MplsOamTunnelExt mo, IAsnTranslationContext context)
        throws VMFException
    {
        if (mo.isDetectBidirectionalTunnel())
        {
            if (Boolean.TRUE.equals(mo.getSendEnable()) && Boolean.TRUE.equals(mo.getReceiveEnable()))
            {
                asn.iOAMEnable = BIDOAM_ENABLE_ALL;
            }
            else if (Boolean.TRUE.equals(mo.getSendEnable()))
            {
                asn.iOAMEnable = BIDOAM_ENABLE_SEND;
            }
            else if (Boolean.TRUE.equals(mo.getReceiveEnable()))
            {
                asn.iOAMEnable = BIDOAM_ENABLE_REV;
            }
            else
            {
                asn.iOAMEnable = UNBIDOAM_DISABLE;
            }
        }
        else if(mo.isDetectIngressTunnel())
        {
            if (Boolean.TRUE.equals(mo.getSendEnable()))
            {
                asn.iOAMEnable = UNBIDOAM_ENABLE;
            }
            else
            {
                asn.iOAMEnable = UNBIDOAM_DISABLE;
            }
        }
        else
        {
            if (Boolean.TRUE.equals(mo.getReceiveEnable()))
            {
                asn.iOAMEnable = UNBIDOAM_ENABLE;
            }
            else
            {
                asn.iOAMEnable = UNBIDOAM_DISABLE;
            }
        }
    }
	
	/**
	 * A registered IQAsnTunnelOAMExtInfoTranslator extension replaces both the OAM enable step and
	 * the detect mode step. Detect mode is encoded after OAM enable because in auto mode it may
	 * overwrite iOAMEnable.
	 */
	private void encodeMplsOamTunnelExt(MplsOamTunnelExt mo, 
			QAsnTunnelOAMInfo asn, IAsnTranslationContext context)
			throws VMFException 
	{
	    encodeiBackwardShareMode(asn, mo);
		encodeiBDIFrequency(asn, mo, context);
		encodeiDectectType(asn, mo, context);
		encodeiCcExp(asn, mo, context);
		//扩展点接口定义
		IQAsnTunnelOAMExtInfoTranslator extPoint = (IQAsnTunnelOAMExtInfoTranslator)ExtendPointServiceMgr.getInstance().getExtendPoitService(
					IQAsnTunnelOAMExtInfoTranslator.class); 
		if(null != extPoint){	
			extPoint.encodeiOAMEnable(asn, mo, context);
		}else{
			encodeiOAMEnable(asn, mo, context);
		}
		encodepoCompatibilityMode(asn, mo, context);
		encodeiOamLossSD(asn, mo, context);
		encodeiOamLossSF(asn, mo, context);
		//扩展点接口定义
		if(null != extPoint){
		    extPoint.encodeiDectectMode(asn, mo, context);
		}else{
			encodeiDectectMode(asn, mo, context);
		}
		// Skipped when context is null; encode later overwrites this field with getAsnOperResult.
		if(null != context)
		{
		    asn.poOperResult = AsnTranslatorUtil.getMoQAsnErrInfo(mo, 
		            context.getTransactionContext().getOperResult());
		}
	}
	
	/**
	 * Only bidirectional and ingress detection carry a compatibility mode, matching
	 * decodepoCompatibilityMode; for egress the field is left as it was.
	 */
	private void encodepoCompatibilityMode(QAsnTunnelOAMInfo asn,
			MplsOamTunnelExt mo, IAsnTranslationContext context) throws VMFException {
		if(mo.isDetectBidirectionalTunnel() || mo.isDetectIngressTunnel())
		{
			asn.poCompatibilityMode = intValue(mo.getCompatibilityMode());
		}
	}
	
	// 根据OAMFDN的相关信息，查询OAM对应部署状态
	private DeployableMO getTunnelInfo(QAsnTunnelOAMInfo asn) throws VMFException
	{
		// Decode uses only the deploy status of the result. RSVP-TE keys, ingress or egress, are
		// not looked up and yield a fresh RsvpTeTunnel with status 1. Static keys are queried by
		// FDN, giving the first match, or a fresh StaticTunnel with status 0 when nothing is
		// stored.
		TunnelKey tunnelKey = (TunnelKey)new TunnelKeyFdnParser().getIndexMo(asn.oOAMKey);
		DeployableMO tunnelInfo;
		if( tunnelKey.isRsvpTeEgressTunnel() || tunnelKey.isRsvpTeIngressTunnel() ){
			tunnelInfo = new RsvpTeTunnel();
			tunnelInfo.setDeployStatus(1);
		} else {
			Collection<StaticTunnel> staticTunnelResults = 
					(Collection<StaticTunnel>)MplsDao.newInstance().queryStaticTunnelByFdn(Arrays.asList(tunnelKey.getFdn()), true);
			if(CollectionUtils.isEmpty(staticTunnelResults)){
				tunnelInfo = new StaticTunnel();
				tunnelInfo.setDeployStatus(0);
			}else{
				Iterator<StaticTunnel> itor = staticTunnelResults.iterator();
				tunnelInfo = itor.next();
			}
		}
		
		return tunnelInfo;
	}
	
	/**
	 * Queries the default store by the MO's key; any result means the OAM record already exists,
	 * which decode treats as a modify.
	 */
	private boolean isExistsOamExt(MplsOamTunnelExt mplsOamTunnelExt) throws VMFException{
		IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
		Collection<MplsOamTunnelExt> existOams = 
				(Collection<MplsOamTunnelExt>)dao.queryByKey(MplsOamTunnelExt.class, Arrays.asList(mplsOamTunnelExt), true);
		return !CollectionUtils.isEmpty(existOams);
	}
	
    /**
     * Bit flags tested against the message's poOperMask, each a separate bit from 0 to 12. They
     * combine with OR and are tested with AND, as decode does for OAM_AvailableState.
     */
    public static class OPER_MASK
    {
        
        public static final int OAM_OAMEnable = 1 << 0;
        
        public static final int OAM_DectectMode = 1 << 1;
        
        public static final int OAM_Overtime = 1 << 2;
        
        public static final int OAM_DectectType = 1 << 3;
        
        public static final int OAM_Frequency = 1 << 4;
        
        public static final int OAM_BackwardTunnel = 1 << 5;
        
        public static final int OAM_LOSS_SD = 1 << 6;

        public static final int OAM_LOSS_SF = 1 << 7;

        public static final int OAM_BackwardShareMode = 1 << 8;
        
        public static final int OAM_BDIFrequency = 1 << 9;
        
        public static final int OAM_AvailableState = 1 << 10;
        
        public static final int OAM_CompatibilityMode = 1 << 11;
        
        public static final int OAM_CcExp = 1 << 12;
    }
}
