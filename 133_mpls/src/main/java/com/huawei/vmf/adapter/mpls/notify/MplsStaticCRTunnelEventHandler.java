/*
 * Registers, in its constructor, the reports sent when StaticTunnel objects are created, modified
 * or deleted, and when their deployStatus or trafficEnable values change. The general modify
 * report is filtered so that a tunnel whose only changes are to trafficEnable or deployStatus is
 * left out of it. Those two fields are covered instead by dedicated registrations that are given
 * the field name. The trafficEnable registration is made only when an IEnableTunnelTaskExtPoint
 * service is found and reports that traffic enable must be configured.
 */
package com.huawei.vmf.adapter.mpls.notify;

import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnCreateStaticCRTunnelIngressRpt;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnDeleteTunnelRpt;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnDeployStatusChangeTunnelRpt;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnEnableStatusChangeTunnelRpt;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnModifyStaticCRTunnelRpt;
import com.huawei.vmf.adapter.extendpoint.mpls.task.IEnableTunnelTaskExtPoint;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.framework.notify.reportfm.DefaultRptAsn1constructor;
import com.huawei.vmf.adapter.framework.notify.reportfm.EventReportFrameOnMoChanged;
import com.huawei.vmf.adapter.framework.notify.reportfm.EventReportRegisterInfo;
import com.huawei.vmf.adapter.framework.notify.reportfm.MOFilter;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.StaticTunnel;
import com.huawei.vmf.adapter.mpls.translation.asn.QAsnStaticCRTunnelChangeAttrTranslator;
import com.huawei.vmf.adapter.mpls.translation.asn.QAsnStaticCRTunnelInfoTranslator;
import com.huawei.vmf.adapter.mpls.translation.asn.QAsnStaticTunnelDeployStatusInfoTranslator;
import com.huawei.vmf.adapter.mpls.translation.asn.QAsnStaticTunnelEnableStatusInfoTranslator;
import com.huawei.vmf.adapter.mpls.translation.asn.QAsnTunnelKeyAndSignalTypeInfoStaticTunnelTranslator;
import com.huawei.vmf.common.extendpoint.ExtendPointServiceMgr;

import java.util.Arrays;
import java.util.Collection;

/**
 * 静态tunnel上报的事件处理类。
 * 
 *
 */
public class MplsStaticCRTunnelEventHandler extends EventReportFrameOnMoChanged
{
    /**
     * Passed only to setMaxAsnDataSize of the modify registration; the other registrations set no
     * maximum.
     */
    private static final int ONE_HUNDRED = 100;
    /**
     * 构造函数，
     */
    public MplsStaticCRTunnelEventHandler()
    {

        // create静态隧道信息
        EventReportRegisterInfo createStaticTunnelIngress = new EventReportRegisterInfo();
        createStaticTunnelIngress.setFlag(9L);
        createStaticTunnelIngress.setReportAsnClazz(QAsnCreateStaticCRTunnelIngressRpt.class);
        createStaticTunnelIngress.setTranslator(new QAsnStaticCRTunnelInfoTranslator());
        createStaticTunnelIngress.setEventId(65687);
        // The concatenation yields the path /lstStaticCRTunnelInfoList/.
        createStaticTunnelIngress
            .setAsnConstructor(new DefaultRptAsn1constructor("/" + "lstStaticCRTunnelInfoList/"));
        this.registerEventHandler(StaticTunnel.class, createStaticTunnelIngress);

        // modify更改静态隧道信息
        EventReportRegisterInfo modifyStaticTunnel = new EventReportRegisterInfo();
        StaticCRTunnelModifyMOFilter tunnelModifyFilter = new StaticCRTunnelModifyMOFilter();
        modifyStaticTunnel.setFlag(10L);
        modifyStaticTunnel.setReportAsnClazz(QAsnModifyStaticCRTunnelRpt.class);
        modifyStaticTunnel.setTranslator(new QAsnStaticCRTunnelChangeAttrTranslator());
        modifyStaticTunnel.setEventId(65693);
        modifyStaticTunnel.setAsnConstructor(new DefaultRptAsn1constructor("/"
            + "lstStaticCRTunnelChangeAttr/"));
        // With this filter, tunnels whose changes touch only trafficEnable or deployStatus are
        // left out of the general modify report.
        modifyStaticTunnel.setFilter(tunnelModifyFilter);
        modifyStaticTunnel.setMaxAsnDataSize(ONE_HUNDRED);
        this.registerEventHandler(StaticTunnel.class, modifyStaticTunnel);

        // delete删除静态隧道信息
        EventReportRegisterInfo deleteTtunnelEvent = new EventReportRegisterInfo();
        deleteTtunnelEvent.setFlag(12L);
        deleteTtunnelEvent.setReportAsnClazz(QAsnDeleteTunnelRpt.class);
        deleteTtunnelEvent.setTranslator(new QAsnTunnelKeyAndSignalTypeInfoStaticTunnelTranslator());
        deleteTtunnelEvent.setEventId(65696);
        deleteTtunnelEvent.setAsnConstructor(new DefaultRptAsn1constructor("/"
            + "lstNotifyTnlKeyAndSignalType/"));
        this.registerEventHandler(StaticTunnel.class, deleteTtunnelEvent);

        // delpoystatus变化,隧道状态改变
        registerEventHandler(StaticTunnel.class,
            10L,
            QAsnDeployStatusChangeTunnelRpt.class,
            new QAsnStaticTunnelDeployStatusInfoTranslator(),
            "/lstTunnelStatusInfo/",
            65691,
            Arrays.asList("deployStatus"));

        // enable变化，启动状态改变
        ExtendPointServiceMgr extPointServiceMgr = ExtendPointServiceMgr.getInstance();
        // The extension point is looked up once, while the constructor runs, so whether
        // trafficEnable changes are registered is fixed for this handler instance.
        IEnableTunnelTaskExtPoint taskExtPoint = (IEnableTunnelTaskExtPoint) extPointServiceMgr.getExtendPoitService(IEnableTunnelTaskExtPoint.class);
        // The null check guards the call when no service is registered, in which case no
        // trafficEnable report is registered at all.
        if (null != taskExtPoint && taskExtPoint.isNeedConfigTrafficEnable())
        {
            // Like the deployStatus registration above, this overload takes the flag, report
            // class, translator, list path, event ID and a list of attribute names; both use flag
            // 10L and the path /lstTunnelStatusInfo/.
            registerEventHandler(StaticTunnel.class,
                10L,
                QAsnEnableStatusChangeTunnelRpt.class,
                new QAsnStaticTunnelEnableStatusInfoTranslator(),
                "/lstTunnelStatusInfo/",
                65689,
                Arrays.asList("trafficEnable"));
        }

    }

    /**
     * 修改静态tunnel过滤器
     * 
     *
     */
    private static class StaticCRTunnelModifyMOFilter implements MOFilter<StaticTunnel>
    {
        /*
         * 只有这两个属性改变的静态tunnel，不做修改上报
         */
        private static String[] fieldNames = new String[] {"trafficEnable", "deployStatus"};

        /**
         * {@inheritDoc}
         */
        public Collection<StaticTunnel> filte(Collection<StaticTunnel> mos,
                                              IAsnTranslationContext asnTranslationContext)
        {
            // A tunnel is removed when isSimpleFieldModify finds no change outside fieldNames:
            // deployStatus alone removes it, while deployStatus plus any other property keeps it;
            // null elements are always kept.
            mos.removeIf(mo ->
            {
                return mo != null && !isSimpleFieldModify(mo, asnTranslationContext);
            });
            return mos;
        }

        /*
         * 该静态tunnel是否有fieldNames以外的属性发生了变化
         */
        private boolean isSimpleFieldModify(StaticTunnel mo, IAsnTranslationContext asnTranslationContext)
        {
            // The change record is fetched from the transaction context on every call, once per
            // tunnel.
            IMOChangeRecord<StaticTunnel> record = asnTranslationContext.getTransactionContext()
                .getChangeRecord(StaticTunnel.class);
            // Returns true as soon as one modified property is not in fieldNames; an empty item
            // list returns false, so such a tunnel is removed from the report.
            Collection<PropertyChangeItem> items = record.getModifyPropertyItems(mo);
            for (PropertyChangeItem item : items)
            {
                boolean isSimpleField = false;
                for (String fieldName : fieldNames)
                {
                    if (fieldName.equals(item.getPropertyName()))
                    {
                        // 如果修改的属性在fieldNames中
                        isSimpleField = true;
                        break;
                    }
                }
                if (!isSimpleField)
                {
                    // 只要修改的属性中有一个不在fieldNames中，就有其他属性修改
                    return true;
                }
            }
            return false;
        }
    }
}
