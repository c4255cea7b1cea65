/*
 * Converts an ingress QoS flow-classification policy between its ASN message form and its model
 * form, in both directions. decode fills the policy from the message's base info, then builds one
 * classifier per traffic classifier entry, then splits each entry's rule string into rule objects.
 * encode walks the same path in reverse: base info, then classifiers, then a rule string joined
 * from the classifier's rules. The device ID is fixed at construction and stamped on every model
 * object decode creates. The DAO is used to assign a policy name on create and to look up a WFQ
 * description on encode.
 */
package com.huawei.trans.ptn.qos.translation.asn;

import com.huawei.trans.asn.ems_ipptn_qos.AsnPTNQosBandwidthLimitEnum;
import com.huawei.trans.asn.ems_ipptn_qos.AsnPTNQosCarInfo;
import com.huawei.trans.asn.ems_ipptn_qos.AsnPTNQosClassifierShareEnum;
import com.huawei.trans.asn.ems_ipptn_qos.AsnPTNQosPlcyBaseInfo;
import com.huawei.trans.asn.ems_ipptn_qos.AsnPTNQosPlcyInfo;
import com.huawei.trans.asn.ems_ipptn_qos.AsnPTNQosTrafficClassifier;
import com.huawei.trans.asn.ems_ipptn_qos.AsnPTNQosTrafficClassifierList;
import com.huawei.trans.ptn.qos.common.QosConst;
import com.huawei.trans.ptn.qos.common.QosUtil;
import com.huawei.trans.ptn.qos.dao.QosDao;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.ptnqos.model.QosIngressClassifier;
import com.huawei.vmf.adapter.fservice.ptnqos.model.QosIngressPlcy;
import com.huawei.vmf.adapter.fservice.ptnqos.model.QosIngressRule;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;

import org.springframework.util.CollectionUtils;

public class AsnPTNQosIngressPlcyInfoTranslator extends AbstractAsnTranslator<AsnPTNQosPlcyInfo, QosIngressPlcy> 
{
    /**
     * Device that all decoded objects belong to; decode logs and does nothing while it is 0.
     */
    private int devID = 0;
    /**
     * Fetched once per translator from the factory; used only by decode on CREATE and by
     * encodeBaseInfo for the WFQ description.
     */
    private QosDao dao = (QosDao) DaoFactory.getInstance().getExtendDao(DaoFactory.VMF_DB, null, QosDao.class);

    /**
     * These symbols are used both to build rule strings in transformToRuleStr and to split them in
     * decodeRuleInfo, so changing one side alone breaks the round trip.
     */
    private static final String STR_CONST_COLON = ":";
    private static final String STR_CONST_AND = "&";
    private static final String STR_CONST_OR = "|";
    
    public AsnPTNQosIngressPlcyInfoTranslator(int devID)
    {   
        this.devID = devID;
    }

    @Override
    public void decode(AsnPTNQosPlcyInfo asn, QosIngressPlcy mo, IAsnTranslationContext context) throws VMFException
    {
        // Null input is only logged, not thrown, so the caller gets mo back unchanged.
        if(null == asn || null == mo)
        {
            getLogger().error("decode asn or mo is null! devid is:" + devID);
            return ;
        }
        if(0 == devID)
        {
            getLogger().error("devID is 0! pls set it before use AsnPTNQosPlcyInfoTranslator");
            return ;
        }

        mo.setDevID(devID);
        //policyName
        String plcyDescr = AsnUtil.strValue(asn.oPlcyBase.strPolicyName);
        mo.setPolicyDescription(plcyDescr);
        String plcyName = "";
        // On CREATE the message has no usable policy ID yet, so the DAO assigns a name from the
        // description; any other operation reuses the ID carried in the message.
        if(EOperationType.CREATE == context.getOperType())
        {  
            plcyName = dao.assignComPlcyName(devID, plcyDescr, QosIngressPlcy.class);
        }
        else
        {
            // The numeric ID is read back as a string; encodeBaseInfo turns the same name back
            // into iPlcyID, so both directions share one value.
            plcyName = AsnUtil.strValue(asn.oPlcyBase.iPlcyID);
        }
        mo.setPolicyName(plcyName);

        //shareMode
        if(null != asn.oPlcyBase.poiClassifierShare)
        {
            // When the message omits the share mode, the model's share mode is left as it was.
            mo.setShareMode((int)asn.oPlcyBase.poiClassifierShare.value);
        }

        //对象分类
        mo.setQosIngressClassifiers(decodeClassifier(asn, plcyName));        

    }
  
    
    /**
     * Returns null, not an empty collection, when the message has no classifiers, so decode then
     * sets the policy's classifiers to null.
     */
    protected Collection<QosIngressClassifier> decodeClassifier(AsnPTNQosPlcyInfo asnPlcy, String policyName)
    {
        if(CollectionUtils.isEmpty(asnPlcy.poClassifierList))
        {
            getLogger().error("the poClassifierList is empty ");
            return null;
        }
        Collection<QosIngressClassifier> classifiers = new ArrayList<QosIngressClassifier>(asnPlcy.poClassifierList.size());
        for(Object asn: asnPlcy.poClassifierList)
        {
            // The list is untyped, so every element must be a traffic classifier or the cast
            // throws.
            AsnPTNQosTrafficClassifier asnClassifier = (AsnPTNQosTrafficClassifier)asn;
            QosIngressClassifier mo = new QosIngressClassifier();
            mo.setDevID(devID);
            mo.setPolicyName(policyName);
            mo.setClassId(asnClassifier.id.intValue());
            mo.setOperator((int)asnClassifier.iRuleRelation.value);
            mo.setConfigIndex(asnClassifier.iOrder.intValue());
            mo.setQosAclPermitOrDeny((int)asnClassifier.iAction.value);
            mo.setQosServiceClass((int)asnClassifier.oTrafficAction.iCosType.value);
            mo.setBandWidthEnable((int)asnClassifier.oTrafficAction.poiBindwidthLimit.value);
            if(null != asnClassifier.oTrafficAction.poCarInfo)
            {
                // The invalid marker means "not set": the model field stays null, matching
                // encodeClassifier, which writes the marker for a null field.
                if (asnClassifier.oTrafficAction.poCarInfo.iCIR.longValue() != QosConst.INVALID_LONG_VALUE) {
                    mo.setCir(asnClassifier.oTrafficAction.poCarInfo.iCIR.longValue());
                }
                if (asnClassifier.oTrafficAction.poCarInfo.iPIR.longValue() != QosConst.INVALID_LONG_VALUE) {
                    mo.setPir(asnClassifier.oTrafficAction.poCarInfo.iPIR.longValue());
                }
                if (asnClassifier.oTrafficAction.poCarInfo.iCBS.longValue() != QosConst.INVALID_LONG_VALUE) {
                    mo.setCbs(asnClassifier.oTrafficAction.poCarInfo.iCBS.longValue());
                }
                if (asnClassifier.oTrafficAction.poCarInfo.iPBS.longValue() != QosConst.INVALID_LONG_VALUE) {
                    mo.setPbs(asnClassifier.oTrafficAction.poCarInfo.iPBS.longValue());
                }
                mo.setGreenAction((int)asnClassifier.oTrafficAction.poCarInfo.iGreenHandleMode.value);
                mo.setGreenColor((int)asnClassifier.oTrafficAction.poCarInfo.iGreenRemarkColor.value);
                mo.setGreenServiceClass((int)asnClassifier.oTrafficAction.poCarInfo.iGreenRemarkQueue.value);
                mo.setRedAction((int)asnClassifier.oTrafficAction.poCarInfo.iRedHandleMode.value);
                mo.setRedColor((int)asnClassifier.oTrafficAction.poCarInfo.iRedRemarkColor.value);
                mo.setRedServiceClass((int)asnClassifier.oTrafficAction.poCarInfo.iRedRemarkQueue.value);
                mo.setYellowAction((int)asnClassifier.oTrafficAction.poCarInfo.iYellowHandleMode.value);
                mo.setYellowColor((int)asnClassifier.oTrafficAction.poCarInfo.iYellowRemarkColor.value);
                mo.setYellowServiceClass((int)asnClassifier.oTrafficAction.poCarInfo.iYellowRemarkQueue.value);
               /* Compatibility device,如果适配器上报的Asn.iColorModle.value=-1，将数据库的color-aware设置为盲包
                */
                if (-1 == asnClassifier.oTrafficAction.poCarInfo.iColorModle.value)
                {
                    mo.setColorAware(QosIngressClassifier.COLOR_AWARE_ENUM.BLIND);
                }
                else
                {
                    mo.setColorAware((int)asnClassifier.oTrafficAction.poCarInfo.iColorModle.value);
                }
                
            }
            else
            {
                // The classifier is still decoded for its rules and added, just without any CAR
                // values.
                getLogger().error("asnClassifier.oTrafficAction.poCarInfo is null ");
            }
            // The operator was set on mo a few lines above, so it is read back here as the default
            // rule separator.
            decodeRuleInfo(mo, mo.getOperator(), AsnUtil.strValue(asnClassifier.strRuleInfo));
            classifiers.add(mo);   
        }
        return classifiers;
    }

    /**
     * Splits a rule string such as "A:1:0&B:2" into rules, each segment being type:value or
     * type:value:wildcard, and adds each valid one to mo.
     */
    protected void decodeRuleInfo(QosIngressClassifier mo, int operRel, String strRuleInfo)
    {
        // This is only the fallback used when the string contains neither symbol, for example a
        // single-rule string.
        String operRelSymbol = operRel == (QosIngressClassifier.OPERATOR_ENUM.AND)? STR_CONST_AND: STR_CONST_OR;
        // the separator found in the rule string takes precedence over the operator
        if(strRuleInfo.contains(STR_CONST_AND))
        {
          operRelSymbol = STR_CONST_AND;
        }
        else if(strRuleInfo.contains(STR_CONST_OR))
        { 
          operRelSymbol = STR_CONST_OR;
        }
        // split takes a regex, and a bare "|" is an empty alternation that would split between
        // every character, so the symbol is escaped; "A:1:0&B:2" yields "A:1:0" and "B:2".
        String[] strRules = strRuleInfo.split("\\" + operRelSymbol);
        int i = 1;
        for(String r: strRules)
        {
            // Each rule carries the classifier's device, policy and class keys so it can be stored
            // under that classifier.
            QosIngressRule rule = new QosIngressRule();
            rule.setDevID(mo.getDevID());
            rule.setPolicyName(mo.getPolicyName());
            rule.setClassId(mo.getClassId());
            i ++;
            rule.setRuleIndex(i + 1);//ruleindex 1个classifier中规则的顺序值
            // "A:1:0" gives three parts (type, value, wildcard); "B:2" gives two and leaves the
            // wildcard unset.
            String[] s = r.split("\\" + STR_CONST_COLON);
            if(3 == s.length)
            {
                rule.setMatchType(QosUtil.matchTypeProfile2Ne(s[0]));
                rule.setMatchValue(s[1]);
                rule.setWildcard(s[2]);
                mo.addQosIngressRule(rule);
            }
            else if(2 == s.length)
            {
                rule.setMatchType(QosUtil.matchTypeProfile2Ne(s[0]));
                rule.setMatchValue(s[1]);
                mo.addQosIngressRule(rule);
            }
            else
            {
                // A malformed segment is skipped, not fatal; an empty rule string yields one empty
                // segment and lands here.
                getLogger().error("the rule info is error, value = " + r);
            }
        }
        
    }
    
    
    @Override
    public void encode(QosIngressPlcy mo, AsnPTNQosPlcyInfo asn, IAsnTranslationContext context) 
            throws VMFException
    {
        // Unlike decode, encode does not check devID; it is used only for the WFQ description
        // lookup.
        if(null == asn || null == mo)
        {
            getLogger().error("encode asn or mo is null! neid is:" + devID);
            return ;
        }
        
        asn.oPlcyBase = this.encodeBaseInfo(mo);       
        asn.poClassifierList = this.encodeClassifier(mo.getQosIngressClassifiers());  
        asn.errCode = QosUtil.getMoAsnSingleReturn(mo, context);
    }

    protected AsnPTNQosPlcyBaseInfo encodeBaseInfo(QosIngressPlcy mo)
    {
        AsnPTNQosPlcyBaseInfo asn = new AsnPTNQosPlcyBaseInfo();
        // The policy name is converted back into the numeric policy ID that decode reads on
        // non-create operations.
        asn.iPlcyID = AsnUtil.bigIntegerValue(mo.getPolicyName());
        asn.iType.value = 2;//流分类策略
        asn.poiWrrID = BigInteger.valueOf(-1);

        //policyName:plcyDescription    策略名称
        asn.strPolicyName = AsnUtil.getBytes(mo.getPolicyDescription());
        asn.errCode = QosUtil.getRetCode(0);
        // shareMode:classifierShare 分类共享
        if (null != mo.getShareMode())
        {
        asn.poiClassifierShare = new AsnPTNQosClassifierShareEnum(mo.getShareMode().intValue());
        }
        // The WFQ ID and its description are sent only when a WFQ name is set; the description
        // comes from the DAO for this device.
        if (null != mo.getWfqName())
        {
            asn.poiWfqID = AsnUtil.bigIntegerValue(mo.getWfqName());
            asn.postrWfqName = AsnUtil.getBytes(dao.queryWfqDescrByName(devID, mo.getWfqName()));
        }
        return asn;
        
    }

    /**
     * Mirrors decodeClassifier: an empty or null collection gives a null list, and each model
     * classifier becomes one ASN entry.
     */
    protected AsnPTNQosTrafficClassifierList encodeClassifier(Collection<QosIngressClassifier> mos)
    {
        if(CollectionUtils.isEmpty(mos))
        {
            this.getLogger().debug("traffic classifier is empty");
            return null;
        }
        AsnPTNQosTrafficClassifierList lstAsnClassifier = new AsnPTNQosTrafficClassifierList();
        for(QosIngressClassifier classifiMo: mos)
        {
            AsnPTNQosTrafficClassifier asnTraffClass=new AsnPTNQosTrafficClassifier();
            // classId, configIndex and bandWidthEnable are unboxed here and below, so each must be
            // non-null.
            asnTraffClass.id = AsnUtil.bigIntegerValue(Long.valueOf(classifiMo.getClassId().longValue()));
            asnTraffClass.iAction.value = classifiMo.getQosAclPermitOrDeny();
            asnTraffClass.iOrder = AsnUtil.bigIntegerValue(Long.valueOf(classifiMo.getConfigIndex().longValue()));
            asnTraffClass.iRuleRelation.value = classifiMo.getOperator();          
            asnTraffClass.oTrafficAction.iCosType.value = classifiMo.getQosServiceClass();
            asnTraffClass.oTrafficAction.poiBindwidthLimit =
                    new AsnPTNQosBandwidthLimitEnum(classifiMo.getBandWidthEnable().intValue());

            asnTraffClass.errCode = QosUtil.getRetCode(0);
            // The same operator is written to iRuleRelation above, so the separator in the string
            // matches the relation the receiver sees.
            String rule = transformToRuleStr(classifiMo.getQosIngressRules(), classifiMo.getOperator());
            asnTraffClass.strRuleInfo = AsnUtil.getBytes(rule);

            // CAR info is always created, so the receiver gets it even when no bandwidth values
            // are set; null values go out as the invalid marker, which decode maps back to null.
            asnTraffClass.oTrafficAction.poCarInfo = new AsnPTNQosCarInfo();
            // unset bandwidth values are sent as the invalid marker
            if (classifiMo.getCbs() == null)
            {
                asnTraffClass.oTrafficAction.poCarInfo.iCBS = BigInteger.valueOf(QosConst.INVALID_LONG_VALUE);
            }
            else
            {
                asnTraffClass.oTrafficAction.poCarInfo.iCBS = BigInteger.valueOf(classifiMo.getCbs());
            }
            
            if (classifiMo.getPbs() == null)
            {
                asnTraffClass.oTrafficAction.poCarInfo.iPBS = BigInteger.valueOf(QosConst.INVALID_LONG_VALUE);
            }
            else
            {
                asnTraffClass.oTrafficAction.poCarInfo.iPBS = BigInteger.valueOf(classifiMo.getPbs());
            }
            
            if (classifiMo.getCir() == null)
            {
                asnTraffClass.oTrafficAction.poCarInfo.iCIR = BigInteger.valueOf(QosConst.INVALID_LONG_VALUE);
            }
            else
            {
                asnTraffClass.oTrafficAction.poCarInfo.iCIR = BigInteger.valueOf(classifiMo.getCir());
            }
            
            if (classifiMo.getPir() == null)
            {
                asnTraffClass.oTrafficAction.poCarInfo.iPIR = BigInteger.valueOf(QosConst.INVALID_LONG_VALUE);
            }
            else
            {
                asnTraffClass.oTrafficAction.poCarInfo.iPIR = BigInteger.valueOf(classifiMo.getPir());
            }
            
            asnTraffClass.oTrafficAction.poCarInfo.iGreenHandleMode.value = classifiMo.getGreenAction();
            asnTraffClass.oTrafficAction.poCarInfo.iGreenRemarkColor.value = classifiMo.getGreenColor();
            asnTraffClass.oTrafficAction.poCarInfo.iGreenRemarkQueue.value = classifiMo.getGreenServiceClass();
            asnTraffClass.oTrafficAction.poCarInfo.iRedHandleMode.value = classifiMo.getRedAction();
            asnTraffClass.oTrafficAction.poCarInfo.iRedRemarkColor.value = classifiMo.getRedColor();
            asnTraffClass.oTrafficAction.poCarInfo.iRedRemarkQueue.value = classifiMo.getRedServiceClass();
            asnTraffClass.oTrafficAction.poCarInfo.iYellowHandleMode.value = classifiMo.getYellowAction();
            asnTraffClass.oTrafficAction.poCarInfo.iYellowRemarkColor.value = classifiMo.getYellowColor();
            asnTraffClass.oTrafficAction.poCarInfo.iYellowRemarkQueue.value = classifiMo.getYellowServiceClass();
            // Written as stored; decode maps a -1 it receives to BLIND only in the other
            // direction.
            asnTraffClass.oTrafficAction.poCarInfo.iColorModle.value = classifiMo.getColorAware();
            lstAsnClassifier.add(asnTraffClass);      
        }
        return lstAsnClassifier;
    }

    /**
     * Joins rules as type:value[:wildcard], using "&" when the operator equals AND and "|" for any
     * other value; two rules under AND give "A:1&B:2:0", and no rules give an empty string.
     */
    protected String transformToRuleStr(Collection<QosIngressRule> ruleMos, Integer operRel)
    {
        String operRelSymbol = (operRel.equals(QosIngressClassifier.OPERATOR_ENUM.AND))?
                STR_CONST_AND: STR_CONST_OR;
        StringBuilder sb = new StringBuilder();
        boolean bNotFirst = false;
        for(QosIngressRule ruleMo: ruleMos)
        {
            // The separator goes before every rule except the first, so there is no leading or
            // trailing symbol.
            if(bNotFirst)
            {
                sb.append(operRelSymbol);
            }
            sb.append(QosUtil.matchTypeNe2Profile(ruleMo.getMatchType()));
            sb.append(STR_CONST_COLON);
            sb.append(ruleMo.getMatchValue());
            // The wildcard part is written only when set, giving the two-part form that
            // decodeRuleInfo also accepts.
            if(null != ruleMo.getWildcard())
            {
                sb.append(STR_CONST_COLON);
                sb.append(ruleMo.getWildcard());
            }
            bNotFirst = true;
        }
        return sb.toString();
    }
    
    /**
     * Together with getMoClass, reports the ASN and model types this translator converts between.
     */
    public Class<AsnPTNQosPlcyInfo>  getAsnClass() 
    {
        return AsnPTNQosPlcyInfo.class;
    }
    
    public Class<QosIngressPlcy> getMoClass()
    {
        return QosIngressPlcy.class ;
    }  
}
