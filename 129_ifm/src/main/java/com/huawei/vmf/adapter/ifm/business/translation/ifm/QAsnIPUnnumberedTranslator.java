/*
 * Translates between the QAsnIPUnnumbered message and the Ipv4Address model for interfaces that
 * borrow another interface's address. Decoding needs the Interface that QAsnCreatePortTranslator
 * put in the context. It copies that interface's keys onto the address and lets
 * QAsnIPUnnumberedSpecTranslator handle the unnumbered interface part. When a lending interface is
 * named, its stored main address is copied in as an UNNUMBER address and change records are added.
 * Encoding acts only for an Interface with an unnumbered name: the spec translator writes the
 * interface part and QAsnIPAddressTranslator writes the address into unnumberedAddr.
 */
package com.huawei.vmf.adapter.ifm.business.translation.ifm;

import com.huawei.network.qasn.m_q_common.QAsnIPAddress;
import com.huawei.network.qasn.m_q_common.QAsnIPUnnumbered;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslator;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.ifm.model.Ipv4Address;
import com.huawei.vmf.adapter.ifm.business.translation.ifm.spec.QAsnIPUnnumberedSpecTranslator;

import java.util.Collection;
import java.util.Collections;

import org.springframework.util.CollectionUtils;

public class QAsnIPUnnumberedTranslator
    extends AbstractAsnTranslator<QAsnIPUnnumbered, Ipv4Address>
{
    private static final Object[][] IPV4_ADDRESS_MASKS = new Object[][]
                                 {
                                   };

    private final IAsnTranslator<QAsnIPAddress, Ipv4Address> qasnIPAddressTranslator =
        new QAsnIPAddressTranslator();

    private final QAsnIPUnnumberedSpecTranslator qasnIPUnnumberedSpecTranslator =
        new QAsnIPUnnumberedSpecTranslator();

    public QAsnIPUnnumberedTranslator()
    {

    }

    @Override
    public void decode(QAsnIPUnnumbered masterAsn, Ipv4Address masterMo,
                       IAsnTranslationContext context)
        throws VMFException
    {
        decodeIpv4Address(masterAsn, masterMo, context);
    }

    public void decodeIpv4Address(QAsnIPUnnumbered asn, Ipv4Address mo,
                                  IAsnTranslationContext context)
        throws VMFException
    {
        Interface inf = (Interface)context.getProperty(Interface.class.getName());
        // Without an Interface in the context nothing is decoded, and no Ipv4Address is published
        // for later steps.
        if (null == inf)
        {
            return;
        }

        mo.setDevID(inf.getDevID());
        mo.setVrID(inf.getVrID());
        mo.setIfName(inf.getIfName());
        // The check below reads unNumIfName after this call, so the order of the two must stay.
        this.qasnIPUnnumberedSpecTranslator.decodeUnnumberedIf(asn, inf, context);
        if (null != inf.getUnNumIfName())
        {
            // The probe key uses this interface's device and VR, the lender's interface name and
            // MAIN type, so it matches the lender's main address.
            Ipv4Address moDb = new Ipv4Address();
            moDb.setDevID(inf.getDevID());
            moDb.setVrID(inf.getVrID());
            moDb.setIfName(inf.getUnNumIfName());
            moDb.setAddrType(Ipv4Address.ADDR_TYPE_ENUM.MAIN);
            Collection<Ipv4Address> oIpv4Address = DaoFactory.getInstance().getDefaultVmfDao(null)
                .queryByKeyNoCheck(Ipv4Address.class, Collections.singletonList(moDb), false);
            if (!CollectionUtils.isEmpty(oIpv4Address))
            {
                // Only the first match is used; the borrowed IP, mask and network address are
                // copied and the type is set to UNNUMBER.
                moDb = oIpv4Address.iterator().next();
                mo.setAddrType(Ipv4Address.ADDR_TYPE_ENUM.UNNUMBER);
                mo.setIpAddr(moDb.getIpAddr());
                mo.setSubnetMask(moDb.getSubnetMask());
                mo.setNetAddr(moDb.getNetAddr());

                // An "NBI" trigger records the create through addDBChangeRecord; any other value,
                // or none, uses the regular change record.
                String trigger = context.getProperty("trigger") != null ? context.getProperty("trigger").toString() : null;

                IMOChangeRecord<Ipv4Address> ipv4DBRec;
                if ("NBI".equals(trigger))
                {
                    ipv4DBRec =
                            context.getTransactionContext().addDBChangeRecord(Ipv4Address.class);
                }
                else
                {
                    ipv4DBRec =
                            context.getTransactionContext().addChangeRecord(Ipv4Address.class);
                }

                ipv4DBRec.addCreate(mo);

                IMOChangeRecord<Interface> ifmRec =
                    context.getTransactionContext().addChangeRecord(Interface.class);

                // The Interface is also marked modified under "ipv4Addresss", with null old and
                // new values, so the change reaches the interface record too.
                ifmRec.addModify(inf, new PropertyChangeItem("ipv4Addresss", null, null));
            }
        }

        // The address is published even when no lender address was found, carrying only the copied
        // keys.
        context.addProperty(Ipv4Address.class.getName(), mo);
    }

    @Override
    public void encode(Ipv4Address masterMo, QAsnIPUnnumbered masterAsn,
                       IAsnTranslationContext context)
        throws VMFException
    {
        Interface ifm = (Interface)context.getProperty(Interface.class.getName());
        // When the "isIPUnNeedQueryIf" property is "true", the context Interface is replaced by
        // its stored copy; if nothing is stored, encoding stops and masterAsn is left untouched.
        String isNeedQuery = (String)context.getProperty("isIPUnNeedQueryIf");
        if("true".equals(isNeedQuery)){
            IDao dao =  DaoFactory.getInstance().getDefaultVmfDao(null);
            Collection<Interface> ifmsDB = dao.queryByKey(Interface.class, Collections.singletonList(ifm), false);
            if (CollectionUtils.isEmpty(ifmsDB))
            {
                return;
            }
            ifm = ifmsDB.iterator().next();
        }
        // For an Interface with no unnumbered name neither part is encoded, so masterAsn is left
        // as it came in.
        if(null != ifm && null != ifm.getUnNumIfName()){
            this.qasnIPUnnumberedSpecTranslator.encodeUnnumberedIf(masterAsn, ifm, context);
            encodeIpv4Address(masterMo, masterAsn, context);
        }



    }

    public void encodeIpv4Address(Ipv4Address mo, QAsnIPUnnumbered asn,
                                  IAsnTranslationContext context)
        throws VMFException
    {
        setChangeMask(mo, context, IPV4_ADDRESS_MASKS);
        encodeUnnumberedAddr(mo, asn, context);
    }

    private void encodeUnnumberedAddr(Ipv4Address mo, QAsnIPUnnumbered asn,
                                      IAsnTranslationContext context)
        throws VMFException
    {
        // A new unnumberedAddr gets AsnUtil defaults first, so fields the address encoder does not
        // set keep those defaults; an existing one is reused.
        if (null == asn.unnumberedAddr)
        {
            asn.unnumberedAddr = new QAsnIPAddress();
            AsnUtil.setDefaultAsnValue(asn.unnumberedAddr);
        }
        this.qasnIPAddressTranslator.encode(mo, asn.unnumberedAddr, context);
    }

    public Class<QAsnIPUnnumbered> getAsnClass()
    {
        return QAsnIPUnnumbered.class;
    }

    public Class<Ipv4Address> getMoClass()
    {
        return Ipv4Address.class;
    }

}
