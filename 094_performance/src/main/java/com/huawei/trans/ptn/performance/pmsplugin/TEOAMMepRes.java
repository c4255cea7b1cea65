/*
 * Lists the Ethernet OAM MEPs configured on one network element as performance-resource records of
 * main type 18 and sub type 0. getPmsResouceInfoList loads the element's Mep objects through the
 * default DAO and appends one record per MEP to the caller's list. Each record takes as its ID a
 * comma-separated string of NE, MD, MA and MEP values. It also gets a display name built from the
 * NE name and those same values, and an MD/MA/MEPID description as its extended attribute.
 * isServiceFDN recognises such IDs by the three key markers that getResID writes, so the two
 * methods must keep the same format.
 */
package com.huawei.trans.ptn.performance.pmsplugin;

import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.fservice.ethoam.model.Mep;
import com.huawei.vmf.adapter.fservice.ptnperformance.model.PmsInstanceResData;
import com.huawei.vmf.adapter.fservice.ptnperformance.service.IFGetPmsResouceInfo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

public class TEOAMMepRes implements IFGetPmsResouceInfo {
    private final Logger logger = LoggerFactory.getLogger(TEOAMMepRes.class);

    @Override
    public void getPmsResouceInfoList(int neID, List<PmsInstanceResData> resList) {
        // The DAO query takes a list of NE IDs, so the single ID is wrapped in a one-element list.
        ArrayList<Integer> lstNEID = new ArrayList<Integer>();
        lstNEID.add(neID);
        logger.info("begin getPmsResouceInfoList neId is:" + neID);

        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        try {
            // Unlike TELagRes, no null check is made here, so resList must be non-null whenever
            // MEPs are found.
            Collection<Mep> mepInstance = dao.queryByNeID(Mep.class, lstNEID, false);
            if (!CollectionUtils.isEmpty(mepInstance)) {
                for (Mep mep : mepInstance) {
                    resList.add(getPmsResData(mep));
                }
            }
        } catch (VMFException e) {
            logger.error("query BfdCfgSession by devID failed", e);
        }
    }

    private PmsInstanceResData getPmsResData(Mep mep) {
        PmsInstanceResData pmsData = new PmsInstanceResData();
        pmsData.setResID(getResID(mep));
        pmsData.setResName(getResName(mep));
        pmsData.setMainType(TEPMSConstants.MAIN_TYPE_ID);
        pmsData.setSubType(TEPMSConstants.SUB_TYPE_ID);
        pmsData.setExtendAtrributer(TEPMSConstants.EXTEND_ATRRIBUTER_ID, getExtendAtrributer(mep));
        return pmsData;
    }

    @Override
    public boolean isServiceFDN(String fdnInfo) {
        // fdnInfo must be non-null. The check looks for ",MD=" and ",MA=" without the pipe, so
        // "NE=7,MD=|md1,MA=|ma1,MEP=2" passes.
        return (fdnInfo.contains(",MD=")) && (fdnInfo.contains(",MA=")) && (fdnInfo.contains(",MEP="));
    }

    private String getResID(Mep mep) {
        StringBuilder strRes = new StringBuilder();
        // Example: device 7, MD "md1", MA "ma1", MEP ID 2 give "NE=7,MD=|md1,MA=|ma1,MEP=2"; the
        // markers must stay in step with isServiceFDN.
        strRes.append("NE=").append(mep.getDevID()).append(",MD=|").append(mep.getMdName()).append(",MA=|")
                .append(mep.getMaName()).append(",MEP=").append(mep.getMepId());
        return strRes.toString();
    }

    private String getResName(Mep mep) {
        StringBuilder strRes = new StringBuilder();
        String strNeName = TEPMSConstants.queryNeName(mep.getDevID());
        // Example: NE name "NE7" with the same MEP gives "NE7-md1-ma1-MEP ID(2)".
        strRes.append(strNeName).append(TEPMSConstants.LINE).append(mep.getMdName()).append(TEPMSConstants.LINE)
                .append(mep.getMaName()).append(TEPMSConstants.LINE).append("MEP ID").append(TEPMSConstants.BRACKET_LEFT)
                .append(mep.getMepId()).append(TEPMSConstants.BRACKET_RIGHT);
        return strRes.toString();
    }

    private String getExtendAtrributer(Mep mep) {
        StringBuilder strRes = new StringBuilder();
        // Example: the same MEP gives "MD(md1)-MA(ma1)-MEPID(2)", stored under the "mib_index"
        // key.
        strRes.append("MD").append(TEPMSConstants.BRACKET_LEFT).append(mep.getMdName()).append(TEPMSConstants.BRACKET_RIGHT)
                .append(TEPMSConstants.LINE).append("MA").append(TEPMSConstants.BRACKET_LEFT).append(mep.getMaName())
                .append(TEPMSConstants.BRACKET_RIGHT).append(TEPMSConstants.LINE).append("MEPID")
                .append(TEPMSConstants.BRACKET_LEFT).append(mep.getMepId()).append(TEPMSConstants.BRACKET_RIGHT);
        return strRes.toString();
    }

    @Override
    public boolean isSupportType(int mainType, int subType) {
        return TEPMSConstants.MAIN_TYPE_ID == mainType && TEPMSConstants.SUB_TYPE_ID == subType;
    }
}
