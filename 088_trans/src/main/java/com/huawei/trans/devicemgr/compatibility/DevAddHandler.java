/*
 * Prepares a device for creation under compatible identity values. The handler keeps one
 * DevSysInfo that all its methods share. initCompatibleInfo saves the device's own sysOID and
 * product version into the real fields, then overwrites them with compatible values from
 * DevCompatibleInfoMgr. addCompatibleInfo2Asn then attaches a six-entry attribute list to either
 * create-request type, carrying both the compatible and the real values.
 */
package com.huawei.trans.devicemgr.compatibility;

import com.huawei.trans.common.devicecache.TEDeviceCache;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevTypeInfo;
import com.beldatra.imap.common.asn1.common.create.AsnEmsIfCreateDevExReq;
import com.beldatra.imap.common.asn1.common.create.AsnEmsIfCreateDevReq;
import com.beldatra.imap.common.asn1.common.refresh.AsnResAttrList;
import com.beldatra.imap.common.asn1.common.refresh.AsnResAttrTab;

import java.math.BigInteger;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DevAddHandler {
    private static final Logger logger = LoggerFactory.getLogger(DevAddHandler.class);

    /**
     * Shared, mutable state: initCompatibleInfo changes this object in place, and the attribute
     * list is built from its current fields.
     */
    private DevSysInfo devInfo = null;

    /**
     * When a list is needed it replaces any lstAttr already on the request rather than appending
     * to it.
     */
    public void addCompatibleInfo2Asn(AsnEmsIfCreateDevExReq ifcreatedevreq) {
        if (needAddCompInfo2Asn()) {
            ifcreatedevreq.lstAttr = getAttrTabList();
        }

    }


    public void addCompatibleInfo2Asn(AsnEmsIfCreateDevReq ifcreatedevreq) {
        if (needAddCompInfo2Asn()) {
            ifcreatedevreq.lstAttr = getAttrTabList();
        }
    }


    /**
     * The order matters: the real fields must be copied before the compatible values overwrite the
     * originals, or the device's own sysOID and version would be lost. The real type name is not
     * set here.
     */
    public void initCompatibleInfo()
            throws VMFException {
        DevSysInfo compatibledevInfo = DevCompatibleInfoMgr.getDevCompatibleInfoFromUflight(devInfo);
        devInfo.setRealSysOID(devInfo.getDevSysOID());
        devInfo.setRealProductVersion(devInfo.getDevProductVersion());
        devInfo.setDevSysOID(compatibledevInfo.getDevSysOID());
        logger.info("DevAddHandler compatibledevInfo devProductVersion : " + compatibledevInfo.getDevProductVersion());
        devInfo.setDevProductVersion(compatibledevInfo.getDevProductVersion());
    }

    /**
     * Builds tabs with IDs 222 to 227, all in group ATTR_GID. Type name (223) comes from the
     * device type cache, keyed by the current sysOID, and is encoded with String.getBytes. If no
     * type is cached it is an empty byte array. The other five use StringUtil.globalByte.
     */
    private AsnResAttrList getAttrTabList() {
        AsnResAttrList lstAttr = new AsnResAttrList();
        AsnResAttrTab tab = new AsnResAttrTab();
        tab.iAttrGID = Constants.ATTR_GID;
        tab.iResAttrID = BigInteger.valueOf(222L);
        tab.strValue = StringUtil.globalByte(devInfo.getDevSysOID());
        lstAttr.add(tab);

        // A new tab object is needed for each entry because the previous one is already held by
        // the list; reusing it would overwrite that entry.
        tab = new AsnResAttrTab();
        tab.iAttrGID = Constants.ATTR_GID;
        tab.iResAttrID = BigInteger.valueOf(223L);
        String devVersion = "";
        DevTypeInfo typeInfo = TEDeviceCache.getInstance().getDevTypeBySysOID(devInfo.getDevSysOID());
        if (null != typeInfo) {
            devVersion = typeInfo.getDevVersionName();
        }
        tab.strValue = devVersion.getBytes();
        lstAttr.add(tab);

        tab = new AsnResAttrTab();
        tab.iAttrGID = Constants.ATTR_GID;
        tab.iResAttrID = BigInteger.valueOf(224L);
        tab.strValue = StringUtil.globalByte(devInfo.getDevProductVersion());
        lstAttr.add(tab);

        tab = new AsnResAttrTab();
        tab.iAttrGID = Constants.ATTR_GID;
        tab.iResAttrID = BigInteger.valueOf(225L);
        tab.strValue = StringUtil.globalByte(devInfo.getRealSysOID());
        lstAttr.add(tab);

        tab = new AsnResAttrTab();
        tab.iAttrGID = Constants.ATTR_GID;
        tab.iResAttrID = BigInteger.valueOf(226L);
        tab.strValue = StringUtil.globalByte(devInfo.getRealTypeName());
        lstAttr.add(tab);

        tab = new AsnResAttrTab();
        tab.iAttrGID = Constants.ATTR_GID;
        tab.iResAttrID = BigInteger.valueOf(227L);
        tab.strValue = StringUtil.globalByte(devInfo.getRealProductVersion());
        lstAttr.add(tab);

        return lstAttr;
    }

    /**
     * Returns true when the real sysOID is null or empty, or when it differs from the current one.
     * For example, current "A" with real "B" gives true, while "A" with "A" gives false and the
     * request is left untouched.
     */
    private boolean needAddCompInfo2Asn() {
        return (StringUtils.isEmpty(devInfo.getRealSysOID())) || (!devInfo.getDevSysOID().equals(devInfo.getRealSysOID()));
    }

    public DevAddHandler(DevSysInfo devInfo) {
        this.devInfo = devInfo;
    }
}
