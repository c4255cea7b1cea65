/*
 * Registers three report handlers for Erps changes: create, delete and change. Each
 * EventReportRegisterInfo couples a flag, an ASN report class, a translator, an event ID and the
 * list path the ASN constructor fills. The base class uses them to report Erps changes. Create and
 * change reports encode full instance info into erpsInfoList, while delete reports encode only
 * index keys into erpsIndexList. The change handler re-reads the stored instance from the database
 * and overlays the changed attributes before encoding, so each change report carries a complete
 * record.
 */
package com.huawei.trans.ptn.erps.notify;

import com.huawei.network.qasn.m_q_nml_erps.QAsnAddERPSInsRpt;
import com.huawei.network.qasn.m_q_nml_erps.QAsnChgERPSInsRpt;
import com.huawei.network.qasn.m_q_nml_erps.QAsnDelERPSInsRpt;
import com.huawei.network.qasn.m_q_nml_erps.QAsnERPSInfo;
import com.huawei.trans.ptn.erps.common.ErpsUtil;
import com.huawei.trans.ptn.erps.task.ErpsCmdCode;
import com.huawei.trans.ptn.erps.translation.asn.AsnERPSIndexTranslator;
import com.huawei.trans.ptn.erps.translation.asn.AsnERPSInfoTranslator;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.notify.reportfm.DefaultRptAsn1constructor;
import com.huawei.vmf.adapter.framework.notify.reportfm.EventReportFrameOnMoChanged;
import com.huawei.vmf.adapter.framework.notify.reportfm.EventReportRegisterInfo;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.OnlyEncodeAsnTranslator;
import com.huawei.vmf.adapter.fservice.erps.model.Erps;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

/**
 * ErpsEventHandler
 * <p>
 */
public class ErpsEventHandler extends EventReportFrameOnMoChanged {

    public ErpsEventHandler() {
        /**
         * ERps 创建
         */
        EventReportRegisterInfo createErps = new EventReportRegisterInfo();
        // Every field is set before registerEventHandler hands the info to the base class; the
        // flag values are kept as given.
        createErps.setFlag(9L);
        createErps.setReportAsnClazz(QAsnAddERPSInsRpt.class);
        createErps.setTranslator(new AsnERPSInfoTranslator());
        createErps.setEventId(ErpsCmdCode.QEVENT_ERPS_CREATE_RPT);
        createErps.setAsnConstructor(new DefaultRptAsn1constructor("/erpsInfoList/"));
        registerEventHandler(Erps.class, createErps);

        /**
         * ERPS 删除
         */
        EventReportRegisterInfo deleteErpsEvent = new EventReportRegisterInfo();
        deleteErpsEvent.setFlag(12L);
        deleteErpsEvent.setReportAsnClazz(QAsnDelERPSInsRpt.class);
        // Deleted instances are reported by index only, so the index translator is used and
        // results go to the erpsIndexList path.
        deleteErpsEvent.setTranslator(new AsnERPSIndexTranslator());
        deleteErpsEvent.setEventId(ErpsCmdCode.QEVENT_ERPS_DELETE_RPT);
        deleteErpsEvent.setAsnConstructor(new DefaultRptAsn1constructor("/erpsIndexList/"));
        registerEventHandler(Erps.class, deleteErpsEvent);

        /**
         * ERPS 修改
         */
        EventReportRegisterInfo modifyErpsEvent = new EventReportRegisterInfo();
        modifyErpsEvent.setFlag(10L);
        modifyErpsEvent.setReportAsnClazz(QAsnChgERPSInsRpt.class);

        //建立OnlyEncode Translator
        OnlyEncodeAsnTranslator translator = new OnlyEncodeAsnTranslator<QAsnERPSInfo, Erps>() {

            // Builds an index-only Erps holding the device and ring ID, queries the full stored
            // instance and takes the first result. An empty result makes iterator().next() throw
            // NoSuchElementException.
            @Override
            public void encode(Erps mo, QAsnERPSInfo asn, IAsnTranslationContext context) throws VMFException {
                // 1.获取db最新数据
                List<Erps> moIndexes = new ArrayList<Erps>();
                Erps moIndex = new Erps();
                moIndex.setDevID(mo.getDevID());
                moIndex.setRingID(mo.getRingID());
                moIndexes.add(moIndex);
                Collection<Erps> mos = ErpsUtil.queryErpsMoInfosNoCheck(moIndexes);
                Erps moo = mos.iterator().next();
                // 2.更新有变更的属性
                if (null != mo.getControlVlanID()) {
                    moo.setControlVlanID(mo.getControlVlanID());
                }
                if (null != mo.getVersion()) {
                    moo.setVersion(mo.getVersion());
                }
                // 3.转换成asn-ie
                new AsnERPSInfoTranslator().encode(moo, asn, context);
            }

            /**
             * 获取asn
             */
            @Override
            public Class<QAsnERPSInfo> getAsnClass() {
                return QAsnERPSInfo.class;
            }

            /**
             * 获取MO
             */
            @Override
            public Class<Erps> getMoClass() {
                return Erps.class;
            }
        };

        modifyErpsEvent.setTranslator(translator);

        modifyErpsEvent.setEventId(ErpsCmdCode.QEVENT_ERPS_CHANGE_RPT);
        // Limits this handler to changes of controlVlanID and version, the same two properties
        // that encode overlays onto the stored record.
        modifyErpsEvent.setOnChangedProperties(Arrays.asList("controlVlanID", "version"));
        modifyErpsEvent.setAsnConstructor(new DefaultRptAsn1constructor("/erpsInfoList/"));
        registerEventHandler(Erps.class, modifyErpsEvent);
    }
}
