package com.huawei.trans.ptn.qos.pmsresource;

import com.huawei.trans.common.util.TECommonUtils;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.RunLogger;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.fservice.ptnperformance.model.PmsInstanceResData;
import com.huawei.vmf.adapter.fservice.ptnperformance.service.IFGetPmsResouceInfo;
import com.huawei.vmf.adapter.fservice.ptnqos.model.QosIngressClassifier;
import com.huawei.vmf.adapter.fservice.ptnqos.model.SvrQosVuni;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.slf4j.Logger;

/**
 * Builds performance-monitoring resource records for the classifiers of the ingress VUNI QoS
 * policies on one device. getPmsResouceInfoList first queries the device's SvrQosVuni bindings of
 * the ingress policy type. For each binding it queries the QosIngressClassifier rows with the same
 * device and policy name, and pairs the binding with each classifier in a
 * VUNIClassifierPmsUsingInfo. Each pair becomes one PmsInstanceResData with an FDN ending
 * ",COS=<classId>", a display name and a mib_index. Unlike the port-priority provider, the
 * caller's list is not read as a filter. It is cleared and refilled only when at least one pair
 * exists, and otherwise left as it was.
 */
public class GetVUNIClassifierResourceInfo implements IFGetPmsResouceInfo {
    private static final int vuniClassifierMainType = 32;
    private static final int vuniClassifierSubType = 0;
    private static final String HYPHEN = "-";
    private static final String FDN_EQUAL = "=";
    private static final String FDN_COMMA = ",";
    /**
     * Token placed after the interface FDN to name a classifier instance.
     */
    private static final String FDN_MOC_VUNI_CLASSSFIIER = "COS";

    private final Logger logger = RunLogger.getLogger(this.getClass());

    @Override
    public boolean isSupportType(int mainType, int subType) {
        // Returns true only for main type 32 and sub type 0.
        if (vuniClassifierMainType == mainType && vuniClassifierSubType == subType) {
            return true;
        }
        return false;
    }

    /*
     * (non-Javadoc)
     * @see com.huawei.vmf.adapter.fservice.ptnperformance.service.
     * IFGetPmsResouceInfo
     * #getPmsResouceInfoList(int, java.util.List)
     */
    @Override
    public void getPmsResouceInfoList(int neID, List<PmsInstanceResData> resList) {
        // Each stage turns a null or empty result from the previous stage into "no data" instead
        // of failing.
        Collection<SvrQosVuni> svrQosVuniList = getSvrQosVuniInfoList(neID);
        List<VUNIClassifierPmsUsingInfo> pmsUuniResList = getVUNIClassifierPmsUsingInfobySrvQosVuni(svrQosVuniList);
        // When no classifier pairs are found, resList keeps whatever the caller put in it.
        getPmsInstanceResDataLstbyEmsInfo(pmsUuniResList, resList);
    }

    /*
     * (non-Javadoc)
     * @see com.huawei.vmf.adapter.fservice.ptnperformance.service.
     * IFGetPmsResouceInfo#isServiceFDN(java.lang.String)
     */
    @Override
    public boolean isServiceFDN(String fdnInfo) {
        // Requires the comma and the equals sign around the token, so "...,COS=5" matches but a
        // bare "COS" elsewhere in the string does not.
        return fdnInfo.contains(FDN_COMMA + FDN_MOC_VUNI_CLASSSFIIER + FDN_EQUAL);
    }

    private Collection<SvrQosVuni> getSvrQosVuniInfoList(int neID) {
        Collection<SvrQosVuni> svrQosVuniIndexs = new ArrayList<SvrQosVuni>();
        SvrQosVuni svrQosVuniIndex = new SvrQosVuni();
        svrQosVuniIndex.setDevID(neID);
        // Restricts the query to ingress VUNI policy bindings of this device.
        svrQosVuniIndex.setPolicyType(SvrQosVuni.POLICY_TYPE_ENUM.VUNI_INGRESS);
        svrQosVuniIndexs.add(svrQosVuniIndex);

        Collection<SvrQosVuni> svrQosVuniList = null;
        String[] condition = { "devID", "policyType" };
        try {
            IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
            svrQosVuniList = dao.queryByFields(SvrQosVuni.class, condition, svrQosVuniIndexs, false);
        } catch (VMFException e) {
            // A query failure returns null, which the next stage treats as no data.
            logger.error("getSvrQosVuniInfoList query svrQosVuniList by devID failed", e);
        }
        return svrQosVuniList;
    }

    private List<VUNIClassifierPmsUsingInfo> getVUNIClassifierPmsUsingInfobySrvQosVuni(Collection<SvrQosVuni> qosUniLst) {
        if (null == qosUniLst || qosUniLst.isEmpty()) {
            logger.info("getVUNIClassifierPmsUsingInfobySrvQosVuni SvrQosVuni no Data");
            return new ArrayList<VUNIClassifierPmsUsingInfo>(0);
        }

        // The size is only a capacity hint; the list can grow past it because one binding may
        // yield several classifiers.
        List<VUNIClassifierPmsUsingInfo> pmsUsingInfoLst = new ArrayList<VUNIClassifierPmsUsingInfo>(qosUniLst.size());

        VUNIClassifierPmsUsingInfo vuniClassifier = null;

        for (SvrQosVuni svrQosVuni : qosUniLst) {
            // Issues one database query per binding, keyed by device and policy name.
            Collection<QosIngressClassifier> QosInClsList = getQosIngressClassifierbyPolicyName(svrQosVuni.getDevID(),
                    svrQosVuni.getPolicyName());

            if (null == QosInClsList || QosInClsList.isEmpty()) {
                logger.info("getVUNIClassifierPmsUsingInfobySrvQosVuni don't get Qos info NE =" + svrQosVuni.getDevID() + " PolicyName "
                        + svrQosVuni.getPolicyName());
                // Bindings whose policy has no classifiers produce no records.
                continue;
            }

            // Example: two interfaces bound to a policy with classifiers 1 and 2 give four
            // entries. A new object is created for each entry, so no entries share state.
            for (QosIngressClassifier qosCls : QosInClsList) {
                vuniClassifier = new VUNIClassifierPmsUsingInfo();
                addSvrQosVuniToVuniClsPmsInfo(svrQosVuni, vuniClassifier);
                vuniClassifier.setClassId(qosCls.getClassId());
                pmsUsingInfoLst.add(vuniClassifier);
            }
        }

        return pmsUsingInfoLst;
    }

    private void getPmsInstanceResDataLstbyEmsInfo(List<VUNIClassifierPmsUsingInfo> pmsUuniResList, List<PmsInstanceResData> resList) {

        if (null == pmsUuniResList || pmsUuniResList.isEmpty()) {
            return;
        }

        if (null == resList) {
            resList = new ArrayList<PmsInstanceResData>(pmsUuniResList.size());
        }
        // Clears the list so that it holds only the records built below.
        resList.clear();

        PmsInstanceResData resData = null;

        for (VUNIClassifierPmsUsingInfo emsInfo : pmsUuniResList) {
            resData = new PmsInstanceResData();
            resData.setResID(formatVuniClsFdn(emsInfo));
            resData.setResName(formatVuniClsResName(emsInfo));
            resData.setMainType(vuniClassifierMainType);
            resData.setSubType(vuniClassifierSubType);
            // The mib_index takes the form "<ifName>-<classId>", with no middle direction field.
            resData.setExtendAtrributer("mib_index", formatPortPriMibIndex(emsInfo));
            resList.add(resData);
        }

        logger.info("PmsResData size is " + resList.size());
    }

    private Collection<QosIngressClassifier> getQosIngressClassifierbyPolicyName(int neID, String policyName) {
        Collection<QosIngressClassifier> qosInClsIndexs = new ArrayList<QosIngressClassifier>();
        QosIngressClassifier qosInClsIndex = new QosIngressClassifier();
        qosInClsIndex.setDevID(neID);
        qosInClsIndex.setPolicyName(policyName);
        qosInClsIndexs.add(qosInClsIndex);

        Collection<QosIngressClassifier> QosInClsList = null;
        String[] condition = { "devID", "policyName" };
        try {
            IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
            // The template pairs devID with policyName, so bindings that share a policy name get
            // the same classifier set.
            QosInClsList = dao.queryByFields(QosIngressClassifier.class, condition, qosInClsIndexs, false);
        } catch (VMFException e) {
            logger.error("getSvrQosVuniInfoList query svrQosVuniList by devID failed", e);
        }

        return QosInClsList;
    }

    /**
     * Copies the binding's identifying fields; the caller sets the class ID separately for each
     * classifier.
     */
    private void addSvrQosVuniToVuniClsPmsInfo(SvrQosVuni svrQosVuni, VUNIClassifierPmsUsingInfo vuniClassifier) {
        vuniClassifier.setDevID(svrQosVuni.getDevID());
        vuniClassifier.setIfName(svrQosVuni.getIfName());
        vuniClassifier.setPolicyName(svrQosVuni.getPolicyName());
        vuniClassifier.setPolicyType(svrQosVuni.getPolicyType());
        vuniClassifier.setServiceName(svrQosVuni.getServiceName());
        vuniClassifier.setServiceType(svrQosVuni.getServiceType());
    }

    private String formatVuniClsFdn(VUNIClassifierPmsUsingInfo vuniInfo) {
        StringBuffer vuniClsFdn = new StringBuffer();
        // Passes 0 as the second argument to the interface FDN helper; the display name uses the
        // same value.
        String portFDN = TECommonUtils.getIfFdn(vuniInfo.getDevID(), 0, vuniInfo.getIfName());
        vuniClsFdn.append(portFDN);
        vuniClsFdn.append(FDN_COMMA);
        vuniClsFdn.append(FDN_MOC_VUNI_CLASSSFIIER);
        vuniClsFdn.append(FDN_EQUAL);
        // Example: port FDN P and class 4 give "P,COS=4". A null class ID is appended as the text
        // "null".
        vuniClsFdn.append(vuniInfo.getClassId());

        return vuniClsFdn.toString();
    }

    private String formatVuniClsResName(VUNIClassifierPmsUsingInfo vuniInfo) {
        StringBuffer vuniClsResName = new StringBuffer();
        String neName = TECommonUtils.getDevName(vuniInfo.getDevID());
        String portName = TECommonUtils.getPTNFormatPortNamebyIfName(vuniInfo.getDevID(), 0, vuniInfo.getIfName());
        vuniClsResName.append(neName);
        vuniClsResName.append(HYPHEN);
        vuniClsResName.append(portName);
        vuniClsResName.append(HYPHEN);
        vuniClsResName.append("(");
        // A null service name leaves the parentheses empty, for example
        // "NE1-port-()-classifer(4)"; with a name it reads "NE1-port-(svcA)-classifer(4)".
        if (null != vuniInfo.getServiceName()) {
            vuniClsResName.append(vuniInfo.getServiceName());
        }
        vuniClsResName.append(")");
        vuniClsResName.append(HYPHEN);
        vuniClsResName.append("classifer(");
        vuniClsResName.append(vuniInfo.getClassId());
        vuniClsResName.append(")");

        return vuniClsResName.toString();
    }

    private String formatPortPriMibIndex(VUNIClassifierPmsUsingInfo vuniInfo) {
        StringBuffer vuniClsMibIndex = new StringBuffer();
        vuniClsMibIndex.append(vuniInfo.getIfName());
        vuniClsMibIndex.append(HYPHEN);
        vuniClsMibIndex.append(vuniInfo.getClassId());
        return vuniClsMibIndex.toString();
    }

}
