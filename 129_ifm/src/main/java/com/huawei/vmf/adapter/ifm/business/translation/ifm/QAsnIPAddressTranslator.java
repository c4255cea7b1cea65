/*
 * Translates between the QAsnIPAddress message and the Ipv4Address model. Decoding copies the
 * address, lets setAddOrDeleted choose the operation, then looks the address up in the default
 * DAO. The lookup both cancels a pending create for an address already stored and decides whether
 * a PREDEPLOY run records a create. The mask is normalised to dotted form, and the address type
 * comes from the Interface in the context or from isMaster. Encoding writes address, mask and
 * isMaster back and applies the change mask.
 */
package com.huawei.vmf.adapter.ifm.business.translation.ifm;

import com.huawei.network.qasn.m_q_common.QAsnIPAddress;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.IpAddressUtil;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.extendpoint.l3vpn.task.ITaskSpecialAction;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.ifm.model.Ipv4Address;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.common.extendpoint.ExtendPointServiceMgr;

import java.util.Arrays;
import java.util.Collection;

import org.springframework.util.CollectionUtils;

public class QAsnIPAddressTranslator extends AbstractAsnTranslator<QAsnIPAddress, Ipv4Address>
{
    private static final Object[][] qasnIPAddressMasks = new Object[][]
                               {
                                   new Object[]{"ipAddr", 1},
                                   new Object[]{"subnetMask", 2},
                                   new Object[]{"addrType", 4}
                               };


    private static final Object[][] am4CfgAddrMasks = new Object[][]
                                {
                                };

    public QAsnIPAddressTranslator()
    {

    }

    @Override
    public void decode(QAsnIPAddress asn, Ipv4Address mo, IAsnTranslationContext context)
        throws VMFException
    {
        decodeAm4CfgAddr(asn, mo, context);
    }

    public void decodeAm4CfgAddr(QAsnIPAddress asn, Ipv4Address mo, IAsnTranslationContext context)
        throws VMFException
    {

        // Set by QAsnCreatePortTranslator.decodeInterface; it can be null, and that only affects
        // the address type chosen below.
        Interface oInterface = (Interface)context.getProperty(Interface.class.getName());

        // The address is set before setAddOrDeleted and before the DAO lookup, which uses mo
        // itself as the key.
        mo.setIpAddr(this.strValue(asn.address));
        EOperationType operType = setAddOrDeleted(mo, 0, 0, context);
        if (operType.equals(EOperationType.DELETE))
        {
            return;
        }

        // One lookup serves two checks: cancelling a duplicate create and the PREDEPLOY create
        // further down.
        Collection<Ipv4Address> oIpv4Address = DaoFactory.getInstance().getDefaultVmfDao(null)
            .queryByKeyNoCheck(Ipv4Address.class, Arrays.asList(mo), false);

        if (operType.equals(EOperationType.CREATE))
        {
            IMOChangeRecord<Ipv4Address> moRecode =
                context.getTransactionContext().getChangeRecord(Ipv4Address.class);
            // A create for an address the store already holds is withdrawn from the change record,
            // and only when such a record exists.
            if (!CollectionUtils.isEmpty(oIpv4Address) && null != moRecode)
            {
                moRecode.cancelCreate(mo);
            }
        }

        if (!StringUtil.isNumeric(this.strValue(asn.mask)))
        {
            mo.setSubnetMask(this.strValue(asn.mask));
        }
        else
        {
            mo.setSubnetMask(IpAddressUtil.intMask2DotMask(Integer.valueOf(this.strValue(asn.mask))));
        }

        // An unnumbered Interface overrides isMaster. Otherwise only an isMaster equal to MAIN
        // gives MAIN, and any other value, null included, gives SUB.
        Integer iAddrType = Ipv4Address.ADDR_TYPE_ENUM.MAIN;
        if (null != oInterface && null != oInterface.getUnNumIfName())
        {
            iAddrType = Ipv4Address.ADDR_TYPE_ENUM.UNNUMBER;
        }
        else
        {
            if (Ipv4Address.ADDR_TYPE_ENUM.MAIN.equals(asn.isMaster))
            {
                iAddrType = Ipv4Address.ADDR_TYPE_ENUM.MAIN;
            }
            else
            {
                iAddrType = Ipv4Address.ADDR_TYPE_ENUM.SUB;
            }
        }

        mo.setAddrType(iAddrType);

        // The network address uses the raw address bytes and the normalised mask, so this step
        // must come after the mask is set.
        mo.setNetAddr(IpAddressUtil.getNetAddress(this.strValue(asn.address), mo.getSubnetMask()));
        // poOperType 1 records a create and 2 records a delete; other values are only logged. With
        // no poOperType, a create is recorded only when the address is not stored and the context
        // operation is PREDEPLOY.
        if (null != asn.poOperType)
        {
            if (1 == asn.poOperType)
            {
                context.getTransactionContext().addChangeRecord(Ipv4Address.class).addCreate(mo);
            }
            else if (2 == asn.poOperType)
            {
                context.getTransactionContext().addChangeRecord(Ipv4Address.class).addDelete(mo);
            }
            else
            {
                this.getLogger().error("invalid opertype");
            }
        }
        else
        {
            if (CollectionUtils.isEmpty(oIpv4Address) && EOperationType.PREDEPLOY == context.getOperType())
            {
                context.getTransactionContext().addChangeRecord(Ipv4Address.class).addCreate(mo);
            }
        }
    }


    @Override
    public void encode(Ipv4Address mo, QAsnIPAddress asn, IAsnTranslationContext context)
        throws VMFException
    {
        encodeAm4CfgAddr(mo, asn, context);
    }

    public void encodeAm4CfgAddr(Ipv4Address mo, QAsnIPAddress asn,
                                 IAsnTranslationContext context)
        throws VMFException
    {
        // A null model leaves asn unchanged, with no change mask set.
        if (null == mo)
        {
            return;
        }

        if (null != mo.getIpAddr())
        {
            asn.address = this.getBytes(mo.getIpAddr());
        }
        else
        {
            asn.address = this.getBytes("");
        }

        if (null != mo.getSubnetMask())
        {
            asn.mask = this.getBytes(mo.getSubnetMask());
        }
        else
        {
            asn.mask = this.getBytes("");
            // With no subnet mask, a registered ITaskSpecialAction extension point replaces the
            // empty mask with a fixed 255.255.255.252.
            Object itaskSpecialAction = ExtendPointServiceMgr.getInstance()
                .getExtendPoitService(ITaskSpecialAction.class);
            if (null != itaskSpecialAction)
            {
                asn.mask = this.getBytes("255.255.255.252");
            }
        }

        // Address type 5 or 1 gives isMaster 1; any other type, or none, gives 0. For example,
        // type 2 gives 0.
        if (null != mo.getAddrType() && 5 == mo.getAddrType().intValue())
        {
            asn.isMaster = 1;
        }
        else
        {
            asn.isMaster = 0;
            if (null != mo.getAddrType())
            {
                asn.isMaster =
                    this.intValue(Integer.valueOf(mo.getAddrType().intValue() == 1 ? 1 : 0));
            }
        }

        // The change mask is applied last, after every field of asn has been written.
        setChangeMask(mo, context, am4CfgAddrMasks, 0, 0);
    }

    public Class<QAsnIPAddress> getAsnClass()
    {
        return QAsnIPAddress.class;
    }

    public Class<Ipv4Address> getMoClass()
    {
        return Ipv4Address.class;
    }

}
