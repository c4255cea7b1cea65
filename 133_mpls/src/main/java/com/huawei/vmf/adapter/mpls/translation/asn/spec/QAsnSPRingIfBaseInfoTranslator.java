/*
 * Encode-only translator that fills a QAsnSPRingIfBaseInfo from an Interface. It writes the
 * interface key, a type derived from the interface name, a slot name from the first referenced
 * Board, admin and running status, the first IPv4 address and the port name. Then two helpers add
 * the MPLS status flags and the slice list. When a source collection is empty, the matching ASN
 * field is left untouched.
 */
package com.huawei.vmf.adapter.mpls.translation.asn.spec;

import com.huawei.network.qasn.m_q_common.QAsnTinyIntList;
import com.huawei.network.qasn.m_q_ip_spring_model.QAsnSPRingIfBaseInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.global.U2KInterfaceTypeMapping;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.OnlyEncodeAsnTranslator;
import com.huawei.vmf.adapter.fservice.ifm.fdn.InterfaceFdnParser;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.ifm.model.Ipv4Address;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.Board;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.MplsInterface;
import com.huawei.vmf.adapter.fservice.service.IFdnParser;

import java.util.Collection;

import org.springframework.util.CollectionUtils;

public class QAsnSPRingIfBaseInfoTranslator extends OnlyEncodeAsnTranslator<QAsnSPRingIfBaseInfo, Interface>
{

    /**
     * Builds the interface's unique resource id that serves as the ASN key.
     */
    private final IFdnParser<Interface> fdnParser = new InterfaceFdnParser();

    public Class<QAsnSPRingIfBaseInfo> getAsnClass()
    {
        return QAsnSPRingIfBaseInfo.class;
    }

    public Class<Interface> getMoClass()
    {
        return Interface.class;
    }

    @Override
    public void encode(Interface mo, QAsnSPRingIfBaseInfo asn, IAsnTranslationContext context)
        throws VMFException
    {
        asn.oInterfaceKey = this.fdnParser.getUniResID(mo);

        // 接口类型单独转换
        asn.iInterfaceType = U2KInterfaceTypeMapping.getInterfaceTypeFromIfName(mo.getIfName());
        // Only the first Board in the referenced collection supplies the slot name; with no boards
        // strSlotName is not set.
        Collection<Board> boards = mo.getKeyRefMos(Board.class);
        if (!CollectionUtils.isEmpty(boards))
        {
            Board board = boards.iterator().next();
            asn.strSlotName = AsnUtil.getBytes(board.getName());
        }
        asn.iAdminStatus = AsnUtil.intValue(mo.getIfAdminStatus());

        asn.iRunningStatus = AsnUtil.intValue(mo.getIfOperStatus());

        // 只取第一个元素
        Collection<Ipv4Address> addrs = mo.getIpv4Addresss();
        if (!CollectionUtils.isEmpty(addrs))
        {
            // Only the first address the collection's iterator returns is sent; the others are
            // dropped.
            asn.strAddress = AsnUtil.getBytes(addrs.iterator().next().getIpAddr());
        }
        asn.strPortName = AsnUtil.getBytes(mo.getIfName());

        encodeMplsStatus(mo, asn);
        encodeSPRingSliceInstanceIds(mo, asn, context);

    }

    private void encodeSPRingSliceInstanceIds(Interface mo, QAsnSPRingIfBaseInfo asn,
        IAsnTranslationContext context) {

        // With no slice ids the list stays untouched. Null entries are skipped, and the list is
        // created only for the first non-null id, so [3, null, 7] yields a list of 3 and 7, while
        // [null] leaves it null.
        if (CollectionUtils.isEmpty(mo.getSliceInstanceIds())) {
            return;
        }
        for (Integer sliceInstanceId : mo.getSliceInstanceIds()) {
            if (sliceInstanceId == null) {
                continue;
            }
            if (asn.poSliceList == null) {
                asn.poSliceList = new QAsnTinyIntList();
            }
            asn.poSliceList.add(sliceInstanceId);
        }
    }
    private void encodeMplsStatus(Interface mo, QAsnSPRingIfBaseInfo asn)
    {

        // MPLS status is 1 when at least one MplsInterface is referenced. TE status is 1 only if
        // the first of them has TE enable equal to true; a null or false flag gives 0.
        int mplsStatus = 0;

        int mplsTeStatus = 0;

        MplsInterface mifm = null;
        Collection<MplsInterface> mifms = mo.getKeyRefMos(MplsInterface.class);
        if (CollectionUtils.isEmpty(mifms))
        {
            mplsStatus = 0;
        }
        else
        {
            // iMplsStatus=0时,表示mplsifm不存在,iMplsTeStatus和iTunnelStatus都取缺省值
            mplsStatus = 1;
            // iMplsTeStatus = 1时,表示mplsifm存在且mplsTEEnable=true
            mifm = mifms.iterator().next();
            mplsTeStatus = null != mifm.getMplsTEEnable() && mifm.getMplsTEEnable() ? 1 : 0;

        }
        asn.iMplsStatus = mplsStatus;
        asn.iMplsTeStatus = mplsTeStatus;
        // iTunnelStatus不做转换，统一填写-1
        asn.iTunnelStatus = -1;
    }

    public static class EnableEnum {
        public static final int ENABLE = 1;
        public static final int DISABLE = 0;
    }

}
