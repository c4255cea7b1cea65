/*
 * Converts one AsnWDMEXC record from a network element into a TEWDMEXCP model, copying its
 * BigInteger fields as ints and stamping it with the element ID. TEOTNPExcMo calls the static,
 * package-private convToMo for each OTNP record it keeps from a response, so the lazily created
 * instance is not used for that path.
 */
package com.huawei.nglct.nemgr.ngwdm.excotnp.impl.mo;

import com.huawei.nglct.nemgr.ngwdm.excotnp.consts.TEExcConsts;
import com.huawei.nglct.nemgr.ngwdm.excotnp.fservice.model.TEWDMEXCP;
import com.huawei.nglct.util.device.port.TEPortUtil;
import com.huawei.trans.fasn.asn_otn.ems_wdm_exc.AsnWDMEXC;

/**
 * 传送网N网元层交叉连接ASN转换类
 */
public final class TEEXCPAsnConvertor {
    // 预留值无效时使用的默认值
    private static final int MAX = 65535;

    /**
     * Created on first call to getInstance and reused afterwards.
     */
    private static TEEXCPAsnConvertor instance;

    private TEEXCPAsnConvertor() {
    }

    /**
     * Fills the model one field at a time. Direction is always 1, whatever the record says. Port
     * IDs go through TEPortUtil.getPortNo, while slot and path IDs are copied as they are. The
     * source and sink levels are looked up in TEExcConsts.LEVMAP_NMS_TO_NE rather than copied.
     */
    static TEWDMEXCP convToMo(long neid, AsnWDMEXC asnxc) {
        TEWDMEXCP exc = new TEWDMEXCP();
        exc.setCNEID(neid);
        exc.setXcID(asnxc.xcID.intValue());
        exc.setDirection(1);
        exc.setSrcSlotID(asnxc.srcSlotID.intValue());
        exc.setSrcPortID(TEPortUtil.getPortNo(asnxc.srcPortID.intValue()));
        exc.setSrcODUkPathID(asnxc.srcPathID.intValue());
        exc.setSnkPortID(TEPortUtil.getPortNo(asnxc.snkPortID.intValue()));
        exc.setSnkSlotID(asnxc.snkSlotID.intValue());
        exc.setSnkODUkPathID(asnxc.snkPathID.intValue());
        exc.setSncpXcType(asnxc.xcType.intValue());
        exc.setActiveState(asnxc.activeState.intValue());
        exc.setPgID(asnxc.pgID.intValue());
        exc.setPgType(asnxc.pgType.intValue());
        exc.setOtnLev(asnxc.otnlevel.intValue());
        exc.setRetMode(asnxc.revertMode.intValue());
        exc.setWaitRecoveryTime(asnxc.wtrTime.intValue());
        exc.setDelayTime(asnxc.delayTime.intValue());
        exc.setCreateByAson(asnxc.isosnexc.intValue());
        exc.setLockState(asnxc.isLock.intValue());
        exc.setConfirmtime(asnxc.confirmTime.intValue());
        exc.setSdFlag(asnxc.sdFlag.intValue());
        exc.setSrcOTNPNum(asnxc.srcpropathid);
        // ASN中的srcproctsnum直接赋值给flexts
        exc.setSrcFlexTs(asnxc.srcproctsnum);
        exc.setSrcLevel(TEExcConsts.LEVMAP_NMS_TO_NE.get(asnxc.srcproxclevel).intValue());
        // A reserved value of zero or less is replaced by MAX. For example, srcres 0 or -3 becomes
        // 65535, and srcres 12 stays 12. The sink side below follows the same rule.
        exc.setSrcResv(asnxc.srcres <= 0 ? MAX : asnxc.srcres);
        exc.setSnkOTNPNum(asnxc.snkpropathid);
        exc.setSnkFlexTs(asnxc.snkproctsnum);
        exc.setSnkLevel(TEExcConsts.LEVMAP_NMS_TO_NE.get(asnxc.snkproxclevel).intValue());
        exc.setSnkResv(asnxc.snkres <= 0 ? MAX : asnxc.snkres);
        exc.setLatencyLev(asnxc.tdlevel);
        exc.setXcBand(asnxc.bandwidth);
        // commresv is optional; when it is null, the model's commResv is simply not set.
        if (null != asnxc.commresv) {
            exc.setCommResv(new String(asnxc.commresv));
        }
        return exc;
    }

    /**
     * 获取类实例
     *
     * @return 单实例
     */
    public static synchronized TEEXCPAsnConvertor getInstance() {
        // The check and the creation both run inside the synchronized method, so concurrent first
        // callers get the same instance.
        if (null == instance) {
            instance = new TEEXCPAsnConvertor();
        }
        return instance;
    }
}
