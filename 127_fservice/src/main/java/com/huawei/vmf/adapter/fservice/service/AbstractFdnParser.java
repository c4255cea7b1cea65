/*
 * Converts between the ASN resource identifier QAsnUniResID and a typed VmfMO, in both directions.
 * When the identifier carries FDN text, getIndexMo hands that text to the getIndexMo(String)
 * overload; otherwise it builds an empty MO of getMoClass() and copies only the device ID and
 * serial number. getUniResID and setUniResID go the other way, deriving the FDN through getFdn(mo)
 * and the MOC through FDNUtil.getFdnType.
 */
package com.huawei.vmf.adapter.fservice.service;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.vmf.adapter.common.fdn.FDNUtil;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.common.utilty.RunLogger;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.fservice.model.VmfMO;

import org.slf4j.Logger;
import org.springframework.util.StringUtils;

public abstract class AbstractFdnParser<T extends VmfMO> implements IFdnParser<T> {
    private Logger logger = RunLogger.getLogger(getClass());

    @Override
    public T getIndexMo(QAsnUniResID resID) {
        if (null == resID) {
            return null;
        }
        
        String fdn = StringUtil.globalString(resID.strFDN);
        // A non-blank FDN wins: the overload's result gets the FDN stamped on it, but neID and
        // poSerialNum are not copied in this branch, and a null result is passed straight back.
        if (StringUtils.hasText(fdn)) {
            T indexMo = getIndexMo(fdn);
            if (indexMo != null) {
                indexMo.setFdn(fdn);
            }
            return indexMo;
        }
        
        T mo;
        try {
            if (null == getMoClass()) {
                return null;
            }
            // newInstance needs an accessible no-argument constructor; any failure is logged and
            // turned into a null return instead of an exception.
            mo = getMoClass().newInstance();
        } catch (Exception e) {
            if (null != getMoClass()) {
                this.getLogger().error("parse FDN, new MO error. moClass=" + getMoClass().getName());
            } else {
                this.getLogger().error("parse FDN, new MO error. moClass=null");
            }
            return null;
        }
        mo.setDevID(resID.neID);
        mo.setSerialNum(AsnUtil.strValue(resID.poSerialNum));
        return mo;
        
    }

    @Override
    public QAsnUniResID getUniResID(T mo) {
        String fdn = getFdn(mo);
        QAsnUniResID asn = new QAsnUniResID();
        asn.strFDN = StringUtil.globalByte(fdn);
        // A null or empty FDN skips FDNUtil.getFdnType, and the MOC is encoded from the same FDN
        // value.
        if (null == fdn || fdn.isEmpty()) {
            asn.strMOC = StringUtil.globalByte(fdn);
        } else {
            
            asn.strMOC = StringUtil.globalByte(FDNUtil.getFdnType(fdn));
        }
        asn.neID = mo.getDevID();
        asn.poSerialNum = AsnUtil.getBytes(mo.getSerialNum());
        return asn;
    }
    
    @Override
    public void setUniResID(QAsnUniResID resID, T mo) {
        // Fills the caller's existing resID in place; a null argument on either side makes the
        // call a silent no-op.
        if (null == resID || null == mo) {
            return;
        }
        String fdn = getFdn(mo);
        resID.strFDN = StringUtil.globalByte(fdn);
        resID.strMOC = StringUtil.globalByte(FDNUtil.getFdnType(fdn));
        resID.neID = mo.getDevID();
        resID.poSerialNum = AsnUtil.getBytes(mo.getSerialNum());
    }

    protected Logger getLogger() {
        return this.logger;
    }
}
