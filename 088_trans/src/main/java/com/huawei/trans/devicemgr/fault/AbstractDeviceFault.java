/*
 * Base type for device trap handlers: each subclass lists the trap IDs it accepts through
 * concernAlarmIDs and processes one matching report in handle, while shared helpers here validate
 * a report and read a device ID from an FDN.
 */
package com.huawei.trans.devicemgr.fault;

import com.huawei.vmf.adapter.common.fdn.NEUniResIDParser;
import com.beldatra.imap.common.asn1.common.update.AsnForwardFaultRptStrc;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * device fault
 *
 */
public abstract class AbstractDeviceFault {
    private static final Logger logger = LoggerFactory.getLogger(AbstractDeviceFault.class);

    /** 关注的告警（trap）ID */
    public abstract List<Integer> concernAlarmIDs();

    /** 处理一条设备 trap */
    public abstract void handle(AsnForwardFaultRptStrc fault);

    /**
     * Returns null for a null FDN; otherwise deserializes it with a new parser and returns the
     * parser's device ID.
     */
    protected Integer getDevID(String fdn) {
        logger.debug("device trap fdn = " + fdn);
        if (null == fdn) {
            return null;
        }
        NEUniResIDParser parser = new NEUniResIDParser();
        parser.deserialize(fdn);
        return parser.getDevID();
    }

    /**
     * Gate called before handling: it returns false for a null report or for a missing or
     * zero-length strPara, so handlers that call it never see an empty parameter array.
     */
    protected boolean check(AsnForwardFaultRptStrc cfgTrap) {
        if (null == cfgTrap) {
            return false;
        }

        if (null == cfgTrap.strPara || 0 == cfgTrap.strPara.length) {
            logger.warn("AsnForwardFaultRptStrc strPara in Trap is invalid!");
            return false;
        }

        return true;
    }
}
