/*
 * Translates a serial-type interface between the Interface MO and the QAsnSAP record, on top of
 * the generic SAP translator. Both directions first run the generic interface mapping. They then
 * branch on the numeric type that U2KInterfaceTypeMapping derives from the interface name. Decode
 * attaches the matching port MO (E1, STM, Cpos or Cpos trunk) as a key-reference MO, and encode
 * fills the CES CTP label from such an MO or delegates to QAsnSerialTranslator. Whether the STM
 * port extension point is present switches the port classes used, the port-level rule and the
 * types reported by getType.
 */
package com.huawei.vmf.adapter.ifm.business.translation.serial;

import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnCesCtp;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnCesLbl;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnLinkProtocol;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnSAP;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.global.U2KInterfaceTypeMapping;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.extendpoint.ifm.task.IQAsnGetPortDetailInfoFor98VRPTaskExtPoint;
import com.huawei.vmf.adapter.extendpoint.ifm.translation.asn.serial.IQAsnE1t1PortTranslatorExtPoint;
import com.huawei.vmf.adapter.extendpoint.ifm.translation.asn.serial.IQAsnStmPortTranslatorExtPoint;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslator;
import com.huawei.vmf.adapter.fservice.ifm.fdn.InterfaceFdnParser;
import com.huawei.vmf.adapter.fservice.ifm.model.CposPort;
import com.huawei.vmf.adapter.fservice.ifm.model.E1t1Port;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.ifm.model.StmPort;
import com.huawei.vmf.adapter.fservice.ifm.model.cpostrunk.CposTrunkIf;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.ifm.business.translation.factory.ISAPTranslator;
import com.huawei.vmf.adapter.ifm.business.translation.ifm.QAsnSapTranslator;
import com.huawei.vmf.adapter.ifm.common.InterfaceUtil;
import com.huawei.vmf.common.extendpoint.ExtendPointServiceMgr;

import java.util.List;
import java.util.Vector;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

/**
 * 串口类接口SAP翻译
 */

public class QAsnSerialSapTranslator implements ISAPTranslator
{
    /**
     * Each sub-translator is held in a field and reused across calls, and each maps one ASN
     * structure to one MO class.
     */
    private IAsnTranslator<QAsnCesLbl, CposPort> cposTranslator = new QAsnCposTranslator();

    private IAsnTranslator<QAsnCesLbl, CposTrunkIf> cposTrunkTranslator = new QAsnCposTrunkTranslator();

    private IAsnTranslator<QAsnCesLbl, E1t1Port> e1t1Translator = new QAsnE1T1Translator();

    private IAsnTranslator<QAsnSAP, Interface> interfaceTranslator = new QAsnSapTranslator();

    private IAsnTranslator<QAsnCesCtp, Interface> serialTranslator = new QAsnSerialTranslator();

    /**
     * Port-level codes written to poPortLevel: getPortLevel picks among E1, T1 and VC4, and
     * encodePortLevelEx picks between E1 and CPOSE1.
     */
    private int PROT_LEVEL_E1 = 1;
    
    private int PROT_LEVEL_T1 = 3;

    private int PROT_LEVEL_VC4 = 11;
    
    private int PROT_LEVEL_CPOSE1 = 7;
    
    private int PROT_LEVEL_CPOST1 = 9;
    
    private Logger logger = LoggerFactory.getLogger(QAsnSerialSapTranslator.class);

    @Override
    public Interface decode(IAsnTranslationContext context, QAsnSAP asn)
            throws VMFException
    {
        // When asn is null the three-argument overload returns at once, so the caller gets an
        // empty Interface.
        Interface mo = new Interface();
        this.decode(context, asn, mo);

        return mo;
    }

    @Override
    public void decode(IAsnTranslationContext context, QAsnSAP asn,
            Interface mo) throws VMFException
    {     
        // Null input leaves mo unchanged and returns without touching the context.
        if (null == asn || null == mo)
        {
            return;
        }
        
        // The generic mapping runs before the type lookup below, which reads mo.getIfName().
        interfaceTranslator.decode(asn, mo, context);
        
        if (EOperationType.UNDEPLOY == context.getOperType())
        {        	
            // 去部署时只翻译接口本身，直接返回
            return;
        }

        // By operator precedence this reads as (protocol and CES CTP both present) OR delete. For
        // a delete, a missing protocol, CES CTP or label is created empty below, so
        // sub-translators always receive a non-null label. These objects are written into the
        // caller's asn.
        if(null != asn.poLinkProtocol 
            && null != asn.poLinkProtocol.poCesCtp
            || EOperationType.DELETE == context.getOperType())
        {
            if(null == asn.poLinkProtocol)
            {
                asn.poLinkProtocol = new QAsnLinkProtocol();
            }
            
            if(null == asn.poLinkProtocol.poCesCtp)
            {
                asn.poLinkProtocol.poCesCtp = new QAsnCesCtp();
            }
            
            if (null == asn.poLinkProtocol.poCesCtp.cesLbl)
            {
                asn.poLinkProtocol.poCesCtp.cesLbl = new QAsnCesLbl();
            }
            
            // 将当前接口放入上下文，供子翻译器使用
            context.addProperty(Interface.class.getName(),mo);
            // The name-derived type picks the branch. A type not listed here, such as 2050, gets
            // nothing beyond the generic mapping.
            int ifType = U2KInterfaceTypeMapping.getInterfaceTypeFromIfName(mo.getIfName());
            if(128 == ifType)
            {
                //E1接口
                if (InterfaceUtil.isHasStmPortExtPoint())
                {
                	// With the STM extension point present, the E1 label goes through the
                	// extension's E1/T1 translator instead of e1t1Translator. Either way a new
                	// E1t1Port is attached to mo.
                	IQAsnE1t1PortTranslatorExtPoint e1t1PortTranslatorExtPoint = (IQAsnE1t1PortTranslatorExtPoint) ExtendPointServiceMgr
                	        .getInstance().getExtendPoitService(IQAsnE1t1PortTranslatorExtPoint.class);
                	E1t1Port E1port = new E1t1Port();
                	e1t1PortTranslatorExtPoint.decode(asn.poLinkProtocol.poCesCtp.cesLbl,E1port , context);
                	mo.addKeyRefMo(E1port);
                } 
                else
                {
                	E1t1Port e1port = new E1t1Port();
                	e1t1Translator.decode(asn.poLinkProtocol.poCesCtp.cesLbl, e1port, context);
                	mo.addKeyRefMo(e1port);
                }
            }            
            else if (2049 == ifType|| (65564 == ifType))
            {
                if (InterfaceUtil.isHasStmPortExtPoint())
                {
                    //cpos接口
                    IQAsnStmPortTranslatorExtPoint stmPortTranslatorExtPoint=(IQAsnStmPortTranslatorExtPoint) ExtendPointServiceMgr
                            .getInstance().getExtendPoitService(IQAsnStmPortTranslatorExtPoint.class);

                    // Under the extension point, both 2049 and 65564 decode into an StmPort, so
                    // the Cpos-trunk split below applies only without it.
                    StmPort STMport = new StmPort();
                    stmPortTranslatorExtPoint.decode(asn.poLinkProtocol.poCesCtp.cesLbl,STMport , context);
                    mo.addKeyRefMo(STMport);
                }
                else
                {
                    // Trunks are told apart by name prefix, not by ifType: a name starting
                    // "Cpos-Trunk" yields a CposTrunkIf even when ifType is 2049.
                    if (mo.getIfName().startsWith("Cpos-Trunk"))
                    {
                        CposTrunkIf cposTrunkIf = new CposTrunkIf(); 
                        cposTrunkTranslator.decode(asn.poLinkProtocol.poCesCtp.cesLbl, cposTrunkIf, context);
                        mo.addKeyRefMo(cposTrunkIf);
                    } 
                    else
                    {
                        CposPort cposPort = new CposPort(); 
                        cposTranslator.decode(asn.poLinkProtocol.poCesCtp.cesLbl, cposPort, context);
                        mo.addKeyRefMo(cposPort);
                        
                        // Only a plain Cpos port with the fast alarm field set also goes through
                        // serialTranslator, which records the alarm flag on mo as a TdmIf.
                        if (null != asn.poLinkProtocol.poCesCtp.pofastAlmDetectEnable)
                        {
                            //串口
                            serialTranslator.decode(asn.poLinkProtocol.poCesCtp, mo, context);
                        }
                    }
                }
            }
            else if(65543 == ifType)
            {                
                // Type 65543 hands the whole CES CTP to serialTranslator, which resolves the port
                // MO itself from the interface name.
                serialTranslator.decode(asn.poLinkProtocol.poCesCtp, mo, context);
            }
        }
    
    }

    @Override
    public QAsnSAP encode(IAsnTranslationContext context, Interface mo)
            throws VMFException
    {
        QAsnSAP asn = new QAsnSAP();
        // Defaults are applied before encoding, so fields the translators leave unset still carry
        // AsnUtil's default values.
        AsnUtil.setDefaultAsnValue(asn);
        this.encode(context, mo, asn);
        return asn;
    }

    @Override
    public void encode(IAsnTranslationContext context, Interface mo,
            QAsnSAP asn) throws VMFException
    {
        // Generic fields go first. The link protocol, CES CTP and label are then created on
        // demand, so every later step can write into them without null checks.
        interfaceTranslator.encode(mo, asn, context);

        if (null == asn.poLinkProtocol)
        {
            asn.poLinkProtocol = new QAsnLinkProtocol();
        }    
        // The link protocol type is always set to 4 on encode, whatever the interface type.
        asn.poLinkProtocol.type = 4;
        
        if (null == asn.poLinkProtocol.poCesCtp)
        {
            asn.poLinkProtocol.poCesCtp = new QAsnCesCtp();
        }
        
        if (null == asn.poLinkProtocol.poCesCtp.cesLbl)
        {
            asn.poLinkProtocol.poCesCtp.cesLbl = new QAsnCesLbl();
        }

        // 有STM端口扩展点时下发poPortLevel
        if (InterfaceUtil.isHasStmPortExtPoint())
        {
            // With the extension point, poPortLevel comes from the name alone. Without it, only
            // serial types get a level, through encodePortLevelEx below.
            encodePortLevel(mo, asn.poLinkProtocol.poCesCtp, context);
        }
        
        int  ifType = U2KInterfaceTypeMapping.getInterfaceTypeFromIfName(mo.getIfName());        
        if((65543 == ifType)
                || (3841 == ifType)
                || (65633 == ifType))
        {
            //串口类接口
            this.serialTranslator.encode(mo, asn.poLinkProtocol.poCesCtp, context);
            // This runs only after serialTranslator.encode, which sets mo's parent interface name
            // from the resolved Cpos, trunk, STM or E1 MO.
            if (!InterfaceUtil.isHasStmPortExtPoint())
            {
                encodePortLevelEx(mo,asn.poLinkProtocol.poCesCtp,context);
            }
            // Reads the parent name just set by serialTranslator.encode. When it is present, the
            // FDN of that parent interface on the same device and VR is stored as mainPortFdn;
            // otherwise mainPortFdn is left as it was.
            Interface interfaceMo ;
            if(null != mo.getIfParentIfName())
            {        
                interfaceMo = new Interface();
                interfaceMo.setDevID(mo.getDevID());
                interfaceMo.setVrID(mo.getVrID());
                
                interfaceMo.setIfName(mo.getIfParentIfName());
                InterfaceFdnParser interfaceFdnParser = new InterfaceFdnParser();
                String fdn = interfaceFdnParser.getFdn(interfaceMo);
                asn.mainPortFdn = AsnUtil.getBytes(fdn);
            }
        }
        else{
        	
            //查找CposE1或者E1
            Class<? extends VmfMO> clazz = InterfaceUtil.getCesClass(mo);
            List<? extends VmfMO> mos = mo.getKeyRefMos(clazz);
            // With no port MO attached, only the VC4 index is filled. The method then returns
            // before setLinkProtocolChange, so the SAP mask is left as it is.
            if (CollectionUtils.isEmpty(mos)) { 
                //获取VC4编号
                String ifName = mo.getIfName();
                // String.matches needs a full match, so "VC4 1/0/0:3" sets highPath to 3, while a
                // four-part slot name fails this test.
                if(null != ifName && ifName.matches("VC4 \\d+/\\d+/\\d+:\\d+")){
                    String vc4Number=ifName.replaceFirst("VC4 \\d+/\\d+/\\d+:", "");
                    asn.poLinkProtocol.poCesCtp.cesLbl.highPath=Integer.parseInt(vc4Number);
                }
                
                Object obj =ExtendPointServiceMgr
                             .getInstance().getExtendPoitService(IQAsnGetPortDetailInfoFor98VRPTaskExtPoint.class);
                // The four-part form is used only when the 98VRP port-detail extension service is
                // registered; for example "VC4 1/0/0/1:2" gives highPath 2. A digit run beyond int
                // range makes parseInt throw NumberFormatException.
                if(null != obj && null != ifName && ifName.matches("VC4 \\d+/\\d+/\\d+/\\d+:\\d+")){
                    String vc4Number=ifName.replaceFirst("VC4 \\d+/\\d+/\\d+/\\d+:", "");
                    asn.poLinkProtocol.poCesCtp.cesLbl.highPath=Integer.parseInt(vc4Number);
                }              
                return;
            }
            // Only the first attached MO is encoded. The casts below assume getCesClass returned
            // the class each branch expects: StmPort or CposPort for 2049, CposTrunkIf for 65564,
            // and E1t1Port otherwise.
            VmfMO cposOrE1Mo = mos.iterator().next();

            if(2049 == ifType){
                //Cpos接口
                if (InterfaceUtil.isHasStmPortExtPoint())
                {
                    IQAsnStmPortTranslatorExtPoint stmPortTranslatorExtPoint = (IQAsnStmPortTranslatorExtPoint) ExtendPointServiceMgr
                    .getInstance().getExtendPoitService(IQAsnStmPortTranslatorExtPoint.class);
                    stmPortTranslatorExtPoint.encode((StmPort)cposOrE1Mo, asn.poLinkProtocol.poCesCtp.cesLbl, context);
                }
                else
                {
                    // 无STM端口扩展点时按Cpos端口下发参数
                    cposTranslator.encode((CposPort)cposOrE1Mo,asn.poLinkProtocol.poCesCtp.cesLbl, context);
                }
            }
            else if(65564 == ifType){
                cposTrunkTranslator.encode((CposTrunkIf)cposOrE1Mo,asn.poLinkProtocol.poCesCtp.cesLbl, context);
            }
            else{            	
            	//E1接口
            	if (InterfaceUtil.isHasStmPortExtPoint())
                {
                	IQAsnE1t1PortTranslatorExtPoint e1t1PortTranslatorExtPoint=(IQAsnE1t1PortTranslatorExtPoint) ExtendPointServiceMgr
                        .getInstance().getExtendPoitService(IQAsnE1t1PortTranslatorExtPoint.class);
                	E1t1Port e1port=(E1t1Port)(cposOrE1Mo);
                    e1t1PortTranslatorExtPoint.encode(e1port,asn.poLinkProtocol.poCesCtp.cesLbl,context);
                }            	
                else
                {
                    e1t1Translator.encode((E1t1Port)cposOrE1Mo, asn.poLinkProtocol.poCesCtp.cesLbl, context);
                }
            }
        }
    
        // 设置属性变化标识
        setLinkProtocolChange(asn.poLinkProtocol.poCesCtp.poOperMask, asn);
    }
    
    
    /**
     * 映射POTos域属性poPortLevel
     * @param mo
     * @param asn
     * @param context
     * @throws VMFException
     */
    private void encodePortLevel(Interface mo,QAsnCesCtp asn,IAsnTranslationContext context) throws VMFException{
        // Overwrites any poPortLevel set earlier with the result of getPortLevel's substring
        // checks.
        asn.poPortLevel = getPortLevel(mo.getIfName());
    }
    
    
    /**
     * 本方法只在没有stm端口扩展点的情况下才执行
     * 串口挂在Cpos下时poPortLevel赋为CposE1，否则赋为E1
     * @param mo
     * @param asn
     * @param context
     */
    private void encodePortLevelEx(Interface mo, QAsnCesCtp asn,
            IAsnTranslationContext context)
    {
        int ifType = U2KInterfaceTypeMapping
                .getInterfaceTypeFromIfName(mo.getIfName());
        // Non-serial types return without touching poPortLevel.
        if ((65543 != ifType)
                && (3841 != ifType)
                && (65633 != ifType))
        {
            return;
        }
        asn.poPortLevel = PROT_LEVEL_E1;
        Class<? extends VmfMO> clazz = InterfaceUtil.getCposOrE1ClassBySerial(mo);
        // A serial interface whose carrier class resolves to CposPort gets level 7; any other
        // resolved class gets 1.
        if (clazz.equals(CposPort.class))
        {
            asn.poPortLevel = PROT_LEVEL_CPOSE1;
        }
        else
        {
            asn.poPortLevel = PROT_LEVEL_E1;
        }
        
    }

    /**
     * 根据ifName获取接口层级
     * @param strIfName
     * @return int 接口层级
     */
    private int getPortLevel(String strIfName)
    {
        // The checks run in order, so "Cpos" wins over the later tests, and a name containing both
        // "Cpos" and "T1" gives 11. Examples: "T1 1/0/0" gives 3, "VC4 1/0/0:3" gives 11, and
        // "Serial1/0/0:0" or a null name falls through to 1.
        if (null != strIfName && 0 <= strIfName.indexOf("Cpos"))
        {
            return PROT_LEVEL_VC4;
        }
        else if (null != strIfName && 0 <= strIfName.indexOf("T1"))
        {
            return PROT_LEVEL_T1;
        }
        else if (null != strIfName && 0 <= strIfName.indexOf("VC4"))
        {
            return PROT_LEVEL_VC4;
        }
        else
        {
            logger.debug("QAsnSerialSapTranslator getPortLevel do noting.");
        }
        return PROT_LEVEL_E1;
    }

    /**
     * 设置POTos域属性变化标识位
     * @param poOperMask
     * @param asn
     */
    
    private void setLinkProtocolChange(Integer poOperMask, QAsnSAP asn)
    {
        // Only a positive CES CTP mask marks the SAP, and a null SAP mask starts at 0. The OR
        // keeps bits already present: SAP mask 1 with inner mask 2 gives 1 | 4 = 5.
        if (null != poOperMask && 0 < poOperMask.intValue())
        {
            if (null == asn.poOperMask)
            {
                asn.poOperMask = 0;
            }
            asn.poOperMask = asn.poOperMask.intValue()
                    | 4;
        }
    }

    @Override
    public Vector<Integer> getType()
    {
        // 128, 65543, 2049 and 65564 are reported in both cases. The extension point only changes
        // the last pair: 2050 and 2051 with it, 3841 and 65633 without.
        Vector<Integer> types = new Vector<Integer>();
        types.add(128);
        types.add(65543);
        if (InterfaceUtil.isHasStmPortExtPoint())
        {
            types.add(2049);
            types.add(65564);
            types.add(2050);
            types.add(2051);
        }
        else
        {
            types.add(2049);
            types.add(65564);
            types.add(3841);
            types.add(65633);
        }
        
        return types;
    }

}
