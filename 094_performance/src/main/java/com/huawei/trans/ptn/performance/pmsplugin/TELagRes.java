/*
 * Turns the LAGs stored for one network element into performance-resource records of main type 17
 * and sub type 0, and recognises LAG FDNs. getPmsResouceInfoList loads the element's Lag objects
 * through the default DAO and appends one PmsInstanceResData per LAG to the caller's list. Each
 * record is built by getPmsResData from three helpers: an FDN from LagFdnParser as its ID, a
 * readable name that includes the NE name, and a "lag<ID>" string as its extended attribute.
 * isServiceFDN defers to TEPMSConstants.isLagType to decide whether an FDN belongs to this
 * plug-in.
 */
package com.huawei.trans.ptn.performance.pmsplugin;

import com.huawei.vmf.adapter.common.utilty.RunLogger;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.fservice.ifm.fdn.LagFdnParser;
import com.huawei.vmf.adapter.fservice.ifm.model.Lag;
import com.huawei.vmf.adapter.fservice.ptnperformance.model.PmsInstanceResData;
import com.huawei.vmf.adapter.fservice.ptnperformance.service.IFGetPmsResouceInfo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.slf4j.Logger;
import org.springframework.util.CollectionUtils;

public class TELagRes implements IFGetPmsResouceInfo {
    private final Logger logger = RunLogger.getLogger(getClass());

    /*
     * (non-Javadoc)
     *
     * @see com.huawei.vmf.adapter.fservice.ptnperformance.service.
     * IFGetPmsResouceInfo#isSupportType(int, int)
     */
    @Override
    public boolean isSupportType(int mainType, int subType) {
        // Claims only main type 17 with sub type 0; TEOAMMepRes claims main type 18 with the same
        // sub type, so the two plug-ins never answer for the same pair.
        return TEPMSConstants.MAIN_TYPE_LAG == mainType && TEPMSConstants.SUB_TYPE_ID == subType;
    }

    /*
     * (non-Javadoc)
     *
     * @see com.huawei.vmf.adapter.fservice.ptnperformance.service.
     * IFGetPmsResouceInfo#getPmsResouceInfoList(int, java.util.List)
     */
    @Override
    public void getPmsResouceInfoList(int neID, List<PmsInstanceResData> resList) {
        // A null argument is replaced by a local list so the adds in the loop below never hit
        // null.
        if (null == resList) {
            resList = new ArrayList<PmsInstanceResData>();
        }
        // The DAO query takes a list of NE IDs, so the single ID is wrapped in a one-element list.
        List<Integer> lstNEID = new ArrayList<>();
        lstNEID.add(neID);
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        try {
            Collection<Lag> lagList = dao.queryByNeID(Lag.class, lstNEID, false);

            // A null or empty result adds nothing and skips the size log.
            if (!CollectionUtils.isEmpty(lagList)) {

                for (Lag lag : lagList) {
                    resList.add(getPmsResData(lag));
                }
                // The logged size counts the whole list, including entries that were already in it
                // before this call.
                logger.info("PmsResData size is " + resList.size());
            }

        } catch (Exception e) {

            // Any exception, including one thrown while building a record, is logged and
            // swallowed; records added before the failure stay in the list.
            logger.error("query lag by devID failed", e);
        }
    }

    /**
     * Example: LAG ID 5 gives "lag5"; the ID is unboxed, so it must be non-null.
     */
    private String getHostName(Lag lag) {
        StringBuffer strRes = new StringBuffer();
        strRes.append("lag").append(lag.getLagID().intValue());
        return strRes.toString();
    }

    private PmsInstanceResData getPmsResData(Lag lag) {

        PmsInstanceResData pmsData = new PmsInstanceResData();

        pmsData.setResID(getResID(lag));
        pmsData.setResName(getResName(lag));
        // The host-name string is stored under the shared "mib_index" key.
        pmsData.setExtendAtrributer(TEPMSConstants.EXTEND_ATRRIBUTER_ID, getHostName(lag));
        pmsData.setMainType(TEPMSConstants.MAIN_TYPE_LAG);
        pmsData.setSubType(TEPMSConstants.SUB_TYPE_ID);
        return pmsData;
    }

    private String getResID(Lag lag) {
        LagFdnParser parser = new LagFdnParser();
        return parser.getFdn(lag);
    }

    /**
     * Example: NE name "NE1", LAG ID 3 and empty LAG name give "NE1-3(LAG-3)", while LAG name
     * "uplink" gives "NE1-3(LAG-uplink)".
     */
    private String getResName(Lag lag) {
        StringBuilder strRes = new StringBuilder();
        // queryNeName returns "" when the lookup throws, and the name then starts with "-".
        String strNeName = TEPMSConstants.queryNeName(lag.getDevID());
        strRes.append(strNeName);
        strRes.append(TEPMSConstants.LINE).append(lag.getLagID().intValue());
        strRes.append(TEPMSConstants.BRACKET_LEFT).append("LAG").append(TEPMSConstants.LINE);
        if (null != lag.getLagName() && !lag.getLagName().isEmpty()) {
            strRes.append(lag.getLagName());
        } else {
            strRes.append(lag.getLagID().intValue());
        }
        strRes.append(TEPMSConstants.BRACKET_RIGHT);
        return strRes.toString();
    }

    @Override
    public boolean isServiceFDN(String fdnInfo) {
        // A null or empty FDN returns false before any parsing is attempted.
        if (!StringUtil.isEmpty(fdnInfo) && TEPMSConstants.isLagType(fdnInfo)) {
            return true;
        }
        return false;
    }

}
