/*
 * Translates an IS-IS site between QAsnIsisSite and IsSite, including its circuits. Decoding first
 * registers the site in the context and logs it as created in the transaction. It then copies the
 * device, instance, level, cost style, BGP-LS flags and any SPF and LSP-generation intervals that
 * are present. Next it decodes the circuit list and builds a default IsSiteMT that holds an IPv4
 * MT-0 entry for each LoopBack interface. Traffic-engineering data goes to MplsService last.
 * Encoding sets isisKey from the site's FDN, fills the ASN fields and circuits, and then stores
 * the operation result. Both directions map optional values three ways: null, 0 and 1.
 */
package com.huawei.vmf.adapter.route.translation.asn.isis;

import com.huawei.network.qasn.m_q_ip_route_model.QAsnIsisCircuit;
import com.huawei.network.qasn.m_q_ip_route_model.QAsnIsisCircuitList;
import com.huawei.network.qasn.m_q_ip_route_model.QAsnIsisSite;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslator;
import com.huawei.vmf.adapter.fservice.ifm.fdn.InterfaceFdnParser;
import com.huawei.vmf.adapter.fservice.route.fdn.IsSiteFdnParser;
import com.huawei.vmf.adapter.fservice.route.model.isis.IsCircMt;
import com.huawei.vmf.adapter.fservice.route.model.isis.IsCircuit;
import com.huawei.vmf.adapter.fservice.route.model.isis.IsSite;
import com.huawei.vmf.adapter.fservice.route.model.isis.IsSiteMT;
import com.huawei.vmf.adapter.mpls.service.MplsService;
import com.huawei.vmf.adapter.route.Activator;
import com.huawei.vmf.adapter.route.common.Utility;

import java.util.Arrays;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class QAsnIsisSiteTranslator
        extends AbstractAsnTranslator<QAsnIsisSite, IsSite>
{

    private static Logger logger = LoggerFactory.getLogger(QAsnIsisSiteTranslator.class);

    /**
     * One circuit translator handles the whole circuit list in both directions.
     */
    private IAsnTranslator<QAsnIsisCircuit, IsCircuit> qasnIsisCircuitTranslator = new QAsnIsisCircuitTranslator();

    @Override
    public Class<QAsnIsisSite> getAsnClass()
    {
        return QAsnIsisSite.class;
    }

    @Override
    public Class<IsSite> getMoClass()
    {
        return IsSite.class;
    }

    @Override
    public void decode(QAsnIsisSite asn, IsSite mo,
	    IAsnTranslationContext context) throws VMFException
    {
	if (asn == null || mo == null)
	{
	    return;
	}

	// Logs the whole received struct at info level for every decoded site.
	logger.info("QAsnIsisSite:{}", asn.toString());
	
	// Stored before any nested decoding so that translators given this context can look the site
	// up by class name; the neighbor and net-entity translators depend on this.
	context.addProperty(IsSite.class.getName(), mo);
	// Every decoded site is recorded as a create in the transaction's change record.
	IMOChangeRecord<IsSite> recorder = context.getTransactionContext().addChangeRecord(IsSite.class);
	recorder.addCreate(mo);
	
	mo.setDevID(asn.neId);
	// Reads the signed int as unsigned 32-bit: an instanceId of -1 becomes 0x100000000 - 1 =
	// 4294967295, and non-negative values stay as they are.
	long longInstID = asn.instanceId < 0 ? 0x100000000L
	                + asn.instanceId :
	                asn.instanceId;
	mo.setInstanceId(longInstID);
        mo.setIsLevel(asn.nodeLevel);
	mo.setCostStyle(asn.costStyle);
	// BGPLS
	decodeBgpLs(asn, mo);
	// SR
	mo.setIsSREnableMPLS(true);

	// When an optional interval is absent, the model field keeps its current value.
	if (null != asn.poSpfIncrInterval) {
	    mo.setSpfIncrInterval(longValue(asn.poSpfIncrInterval));
	}

	if (null != asn.poSpfInitInterval) {
	    mo.setSpfInitInterval(longValue(asn.poSpfInitInterval));
	}

	if (null != asn.poSpfMaxInterval) {
	    mo.setSpfMaxInterval(longValue(asn.poSpfMaxInterval));
	}

	// LSP-generation intervals go into the level-1 or level-2 fields according to the nodeLevel
	// set above.
	decodeLspGeneration(asn, mo);
	decodeIsisCircuitList(asn, mo, context);
	
        // 创建默认的mt地址族
        IsSiteMT isSiteMT = Utility.newDefaultIsSiteMT(mo);
	isSiteMT.setDevID(asn.neId);
	isSiteMT.setInstanceId(longInstID);
        mo.addIsSiteMTs(Arrays.asList(isSiteMT));

        // Isis loopack 接口
        if (null != asn.poIsisCircuitList && false == asn.poIsisCircuitList.isEmpty()) {
            // Circuits were already decoded above; this pass only collects interfaces whose name
            // contains "LoopBack" (case-sensitive) as IPv4, MT-0 IsCircMt entries under the
            // default MT.
            for (Object object : asn.poIsisCircuitList) {
                QAsnIsisCircuit isisCircuit = (QAsnIsisCircuit) object;
                InterfaceFdnParser parser = new InterfaceFdnParser();
                String ifName = parser.getIndexMo(isisCircuit.interfaceKey).getIfName();
                if ((null != ifName) && ifName.contains("LoopBack")) {
                    IsCircMt isCircMt = new IsCircMt();
                    isCircMt.setDevID(asn.neId);
                    isCircMt.setInstanceId(longInstID);
                    isCircMt.setAddressFamily(IsSiteMT.ADDRESS_FAMILY_ENUM.AF_IPV4);
                    isCircMt.setMtId(0L);
                    isCircMt.setIfName(ifName);
                    isSiteMT.addIsCircMts(Arrays.asList(isCircMt));
                }
            }
        }
    
	// TE decoding is handed to MplsService, obtained through the route Activator, with the
	// unsigned instance ID and the site.
	MplsService mplsService = Activator.getService(MplsService.class);
        mplsService.decodeIsisTe(asn.neId, longInstID, asn.trafficEngLevel, mo, context);
    }

    /**
     * Each present interval goes to the level-1 or level-2 setter that matches nodeLevel; for any
     * other nodeLevel nothing is stored.
     */
    private void decodeLspGeneration(QAsnIsisSite asn, IsSite mo) {
	// nodeLevel
	if (asn.polspGenIncrInterval != null) {
	    if (asn.nodeLevel == IsSite.IS_LEVEL_ENUM.LEVEL_1.intValue()) {
		mo.setLevel1LspGenIncrInterval(longValue(asn.polspGenIncrInterval));
	    }
	    if (asn.nodeLevel == IsSite.IS_LEVEL_ENUM.LEVEL_2.intValue()) {
		mo.setLevel2LspGenIncrInterval(longValue(asn.polspGenIncrInterval));
	    }
	}

	if (asn.polspGenInitInterval != null) {
	    if (asn.nodeLevel == IsSite.IS_LEVEL_ENUM.LEVEL_1.intValue()) {
		mo.setLevel1LspGenInitInterval(longValue(asn.polspGenInitInterval));
	    }
	    if (asn.nodeLevel == IsSite.IS_LEVEL_ENUM.LEVEL_2.intValue()) {
		mo.setLevel2LspGenInitInterval(longValue(asn.polspGenInitInterval));
	    }
	}

	if (asn.polspGenMaxInterval != null) {
	    if (asn.nodeLevel == IsSite.IS_LEVEL_ENUM.LEVEL_1.intValue()) {
		mo.setLevel1LspGenMaxInterval(longValue(asn.polspGenMaxInterval));
	    }
	    if (asn.nodeLevel == IsSite.IS_LEVEL_ENUM.LEVEL_2.intValue()) {
		mo.setLevel2LspGenMaxInterval(longValue(asn.polspGenMaxInterval));
	    }
	}
    }

    /**
     * Maps 1 to true and 0 to false; any other value, such as the -1 that encodeBgpLs writes for
     * null, becomes null. An absent field leaves the model unchanged.
     */
    private void decodeBgpLs(QAsnIsisSite asn, IsSite mo)
    {
	if (null != asn.poL1bgpLsEnable) {
	    if (asn.poL1bgpLsEnable.intValue() == 1) {
		mo.setL1BgpLsEnable(true);
	    } else if (asn.poL1bgpLsEnable.intValue() == 0) {
		mo.setL1BgpLsEnable(false);
	    } else {
		mo.setL1BgpLsEnable(null);
	    }
	}

	if (null != asn.poL2bgpLsEnable) {
	    if (asn.poL2bgpLsEnable.intValue() == 1) {
		mo.setL2BgpLsEnable(true);
	    } else if (asn.poL2bgpLsEnable.intValue() == 0) {
		mo.setL2BgpLsEnable(false);
	    } else {
		mo.setL2BgpLsEnable(null);
	    }
	}
    }

    /**
     * Decoded circuits are added to the site, which is then marked changed under "isCircuits" with
     * the resulting list.
     */
    private void decodeIsisCircuitList(QAsnIsisSite asn, IsSite mo,
	    IAsnTranslationContext context) throws VMFException
    {
        if (null == asn.poIsisCircuitList)
        {
            return;
        }
        
	mo.addIsCircuits(qasnIsisCircuitTranslator.decode(asn.poIsisCircuitList, context));
	setChanged(mo, "isCircuits", mo.getIsCircuits(), context);
    }

    @Override
    public void encode(IsSite mo, QAsnIsisSite asn, IAsnTranslationContext context)
            throws VMFException
    {
	if (asn == null || mo == null)
	{
	    return;
        }

	// The FDN parser derives the ASN key from the site before any field is encoded.
	IsSiteFdnParser fdnParser = new IsSiteFdnParser();
	
	asn.isisKey = fdnParser.getUniResID(mo);
	
	encodeIsisSite(mo, asn, context);

	// The operation result comes from the model and context after all fields are encoded.
	asn.poOperResult = getQAsnSingleReturn(mo, context);
    }
    
    private void encodeIsisSite(IsSite mo, QAsnIsisSite asn,
	    IAsnTranslationContext context) throws VMFException
    {
	asn.neId = mo.getDevID();

	asn.instanceId = this.intValue(mo.getInstanceId());

	asn.nodeLevel = this.intValue(mo.getIsLevel());

	asn.costStyle = this.intValue(mo.getCostStyle());

	encodeBgpLs(mo, asn);

       // Each SPF interval is filled only while its ASN field is still null, so a value already in
       // asn takes precedence over the model.
       if(null==asn.poSpfMaxInterval)
       {
	   if (mo.getSpfMaxInterval() != null) {
	       asn.poSpfMaxInterval = AsnTranslatorUtil.integerValue(mo.getSpfMaxInterval().intValue());
	   }
	}

       if(null==asn.poSpfInitInterval)
       {
	if (mo.getSpfInitInterval() != null) {
	    asn.poSpfInitInterval = AsnTranslatorUtil.integerValue(mo.getSpfInitInterval().intValue());
	}
	}

       if(null==asn.poSpfIncrInterval)
       {
	if (mo.getSpfIncrInterval() != null) {
	    asn.poSpfIncrInterval = AsnTranslatorUtil.integerValue(mo.getSpfIncrInterval().intValue());
	}
       }
       
	encodeLspGeneration(mo, asn);
	encodeIsisCircuitList(mo, asn, context);
    }

    /**
     * With a null level nothing is written; level 1 and level 2 read their own getters, and any
     * other level writes nothing.
     */
    private void encodeLspGeneration(IsSite mo, QAsnIsisSite asn) {
        if (null == mo.getIsLevel()) {
            return;
        }

        if (mo.getIsLevel().intValue() == IsSite.IS_LEVEL_ENUM.LEVEL_1.intValue()) {
            if (null != mo.getLevel1LspGenIncrInterval()) {
                asn.polspGenIncrInterval =
                        AsnTranslatorUtil.integerValue(mo.getLevel1LspGenIncrInterval().intValue());
            }
            if (null != mo.getLevel1LspGenInitInterval()) {
                asn.polspGenInitInterval =
                        AsnTranslatorUtil.integerValue(mo.getLevel1LspGenInitInterval().intValue());
            }
            if (null != mo.getLevel1LspGenMaxInterval()) {
                asn.polspGenMaxInterval =
                        AsnTranslatorUtil.integerValue(mo.getLevel1LspGenMaxInterval().intValue());
            }
        } else if (mo.getIsLevel().intValue() == IsSite.IS_LEVEL_ENUM.LEVEL_2.intValue()) {
            if (null != mo.getLevel2LspGenIncrInterval()) {
                asn.polspGenIncrInterval =
                        AsnTranslatorUtil.integerValue(mo.getLevel2LspGenIncrInterval().intValue());
            }
            if (null != mo.getLevel2LspGenInitInterval()) {
                asn.polspGenInitInterval =
                        AsnTranslatorUtil.integerValue(mo.getLevel2LspGenInitInterval().intValue());
            }
            if (null != mo.getLevel2LspGenMaxInterval()) {
                asn.polspGenMaxInterval =
                        AsnTranslatorUtil.integerValue(mo.getLevel2LspGenMaxInterval().intValue());
            }
        }
    }

    /**
     * Inverse of decodeBgpLs: true gives 1, false gives 0 and null gives -1.
     */
    private void encodeBgpLs(IsSite mo, QAsnIsisSite asn)
    {
	if (null != mo.getL1BgpLsEnable()) {
	    if (mo.getL1BgpLsEnable().booleanValue()) {
		asn.poL1bgpLsEnable = 1;} else {
		asn.poL1bgpLsEnable = 0;}

        } else {
	    asn.poL1bgpLsEnable = -1; // ENUM_BOOLEANTYPE_DTYPE_EMPTY
        }

	if (null != mo.getL2BgpLsEnable()) {
	    if (mo.getL2BgpLsEnable().booleanValue()) {
		asn.poL2bgpLsEnable = 1;} else {
		asn.poL2bgpLsEnable = 0;}

        } else {
	    asn.poL2bgpLsEnable = -1; // ENUM_BOOLEANTYPE_DTYPE_EMPTY
        }
    }

    /**
     * Null circuits leave the ASN list alone; otherwise the list is created if missing and encoded
     * circuits are appended, keeping entries already in it.
     */
    private void encodeIsisCircuitList(IsSite mo, QAsnIsisSite asn,
	    IAsnTranslationContext context) throws VMFException
    {
        if (null == mo.getIsCircuits())
        {
            return;
        }

        if (null == asn.poIsisCircuitList)
        {
            asn.poIsisCircuitList = new QAsnIsisCircuitList();
        }

	asn.poIsisCircuitList.addAll(qasnIsisCircuitTranslator.encode(mo.getIsCircuits(), context));
    }
}
