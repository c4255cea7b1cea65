/*
 * Builds one performance-resource record for each TP OAM section ME of a network element, resource
 * type 47/0. The records come from getPmsResouceInfoList, which queries by element ID and keeps
 * only sections with a positive ID. Each record gets an ID of the form "NE=<dev>,SECTION=<id>||",
 * a display name built from the element name and interface name, and a SECTIONID mib_index.
 * isServiceFDN recognises that ID by its ",SECTION=" part.
 */
package com.huawei.trans.ptn.performance.pmsplugin;

import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.extendpoint.ifm.util.IInterfaceUtilExtPoint;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.ptnperformance.model.PmsInstanceResData;
import com.huawei.vmf.adapter.fservice.ptnperformance.service.IFGetPmsResouceInfo;
import com.huawei.vmf.adapter.fservice.tpoam.model.SectionMe;
import com.huawei.vmf.common.extendpoint.ExtendPointServiceMgr;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

/**
 * OAM Section资源插件
 */
public class TETPOAMSectionRes implements IFGetPmsResouceInfo {

    private final Logger logger = LoggerFactory.getLogger(this.getClass());

    @Override
    public void getPmsResouceInfoList(int neID, List<PmsInstanceResData> resList) {

        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        List<Integer> lstNEID = new ArrayList<Integer>();
        lstNEID.add(neID);

        try {
            // The element ID is passed as a single-entry list, and matching rows come back as
            // SectionMe objects.
            Collection<SectionMe> meList = dao.queryByNeID(SectionMe.class, lstNEID, false);

            if (!CollectionUtils.isEmpty(meList)) {
                for (SectionMe sectionMe : meList) {
                    // Sections whose ID is null, zero or negative are skipped and produce no
                    // record.
                    if (sectionMe.getSectionId() != null && sectionMe.getSectionId().signum() > 0) {
                        resList.add(getPmsResData(sectionMe));
                    }
                }
            }
        } catch (VMFException e) {
            // A query failure is only logged, and the list stays as it was.
            logger.error("query BfdCfgSession by devID failed", e);
        }

    }

    /**
     * Main type 47 and sub type 0 match the pair accepted by isSupportType.
     */
    private PmsInstanceResData getPmsResData(SectionMe sectionMe) {
        PmsInstanceResData pmsData = new PmsInstanceResData();
        pmsData.setResID(this.getResID(sectionMe));
        pmsData.setResName(this.getResName(sectionMe));
        pmsData.setExtendAtrributer("mib_index", this.getExtendAtrributer(sectionMe));
        pmsData.setMainType(47);
        pmsData.setSubType(0);
        return pmsData;
    }

    @Override
    public boolean isServiceFDN(String fdnInfo) {

        // Matches the ",SECTION=" part that getResID puts into every ID it builds.
        return fdnInfo.contains(",SECTION=");
    }

    private String getResID(SectionMe sectionMe) {
        StringBuilder strRes = new StringBuilder();
        // For device 5 and section 12 this gives "NE=5,SECTION=12||".
        strRes.append("NE=").append(sectionMe.getDevID())
                .append(",SECTION=").append(sectionMe.getSectionId())
                .append("||");
        return strRes.toString();
    }

    private String getResName(SectionMe sectionMe) {
        // The interface-utility extension point may be unavailable. Then the interface name stays
        // as read from the section. Otherwise packInterfaceNameForPTN is given the Interface
        // object, and its name is read back below.
        IInterfaceUtilExtPoint interfaceUtilExtPoint = (IInterfaceUtilExtPoint) ExtendPointServiceMgr.getInstance()
                .getExtendPoitService(IInterfaceUtilExtPoint.class);

        Interface mo = new Interface();
        mo.setDevID(sectionMe.getDevID());
        mo.setIfName(sectionMe.getIfName());
        mo.setVrID(sectionMe.getVrID());

        if (null != interfaceUtilExtPoint) {
            interfaceUtilExtPoint.packInterfaceNameForPTN(mo);
        }

        StringBuffer br = new StringBuffer();
        String strNeName = TEPMSConstants.queryNeName(sectionMe.getDevID());
        // Result reads "<NE name>-(<interface name>)-Section(<section ID>)".
        br.append(strNeName).append("-(").append(mo.getIfName())
                .append(")-")
                .append("Section(").append(sectionMe.getSectionId())
                .append(")");
        return br.toString();
    }

    private String getExtendAtrributer(SectionMe sectionMe) {
        StringBuilder strRes = new StringBuilder();
        // For section 12 the mib_index is "SECTIONID(12)".
        strRes.append("SECTIONID(")
                .append(sectionMe.getSectionId()).append(")");
        return strRes.toString();
    }

    @Override
    public boolean isSupportType(int mainType, int subType) {
        return (47 == mainType && 0 == subType);
    }

}
