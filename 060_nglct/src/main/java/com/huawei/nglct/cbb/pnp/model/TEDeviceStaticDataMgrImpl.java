/*
 * Keeps, per device type, the list of PNP versions already accepted and decides whether a
 * candidate is newer than all of them. Lists grow only through AddPnpVersion, and PnpVersionIsNew
 * compares the candidate with each stored entry through ComparePnpVersion.
 */
package com.huawei.nglct.cbb.pnp.model;

import com.huawei.trans.util.pnp.AbstractSDMgrImpl;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class TEDeviceStaticDataMgrImpl extends AbstractSDMgrImpl
{
    /* key: device type
    * value: device PNPVersion array
    */
    private Map<Integer, List<TEPnpVersion>> versionMap = new ConcurrentHashMap<Integer, List<TEPnpVersion>>();

    private static int PNP_VERSION_EQUAL = 0;
    private static int PNP_VERSION_BIGGER = 1;
    private static int PNP_VERSION_LESS = -1;

    /**
     * Appends without checking for duplicates, so callers run PnpVersionIsNew first.
     */
    public synchronized void AddPnpVersion(int devType , TEPnpVersion PnpVer) {

        if (versionMap.containsKey(devType)) {
            versionMap.get(devType).add(PnpVer);
        } else {
            List<TEPnpVersion> tmpVec = new ArrayList<TEPnpVersion>();
            tmpVec.add(PnpVer);
            versionMap.put(devType, tmpVec);
        }
    }

    /*
     * find version list of devType
     */
    public void GetPnpVersion(int devType, List<TEPnpVersion> vetPnpVer){
        // Appends the stored entries to the caller's list; an unknown type leaves that list
        // untouched.
        if (versionMap.containsKey(devType)) {
            vetPnpVer.addAll(versionMap.get(devType));
        }
    }

    public synchronized boolean PnpVersionIsNew(int devType, TEPnpVersion pnpVer){

        List<TEPnpVersion> vetPnpVer = versionMap.get(devType);

        if (null == vetPnpVer) {
            return true;
        }

        for (TEPnpVersion tmpVer : vetPnpVer)
        {
            // Any stored entry with the same base and format versions and a pnpVersion at least as
            // large rejects the candidate. Example: with stored (base 3, format 2, version 5),
            // candidate version 5 gives EQUAL and false, and version 6 gives BIGGER. A candidate
            // with base 4 counts as BIGGER whatever its version.
            if (ComparePnpVersion(pnpVer, tmpVer) <= 0)
            {
                return false;
            }
        }
        return true;

    }
    /*
    * compare the srcVersion version with dstVersion
    */
    private int ComparePnpVersion(TEPnpVersion srcVersion , TEPnpVersion dtsVersion) {
        int iResult = PNP_VERSION_BIGGER;

        if (srcVersion.getPnpBaseVer() == dtsVersion.getPnpBaseVer()
                && srcVersion.getPnpBaseFormatVer() == dtsVersion.getPnpBaseFormatVer()) {
            if (srcVersion.getPnpVersion() > dtsVersion.getPnpVersion()) {
                iResult = PNP_VERSION_BIGGER;
            } else if (srcVersion.getPnpVersion() < dtsVersion.getPnpVersion()) {
                iResult = PNP_VERSION_LESS;
            } else {
                iResult = PNP_VERSION_EQUAL;
            }
        } else {
            iResult = PNP_VERSION_BIGGER;
        }

        return iResult;

    }
}
