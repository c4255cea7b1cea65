package com.huawei.vmf.adapter.fservice.tpoam.service;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_common.QAsnUniResIDList;
import com.huawei.network.qasn.m_q_ip_pwe3_model.QAsnPwInfo;
import com.huawei.network.qasn.m_q_ip_pwe3_model.QAsnPwSwitchInfo;
import com.huawei.network.qasn.m_q_ip_spring_model.QAsnSPRingOAMInfoList;
import com.huawei.network.qasn.m_q_ip_tpoam_model.QAsnNEOamTypeList;
import com.huawei.network.qasn.m_q_ip_tpoam_model.QAsnTPOamInfo;
import com.huawei.network.qasn.m_q_ip_vpls_model.QAsnVplsVsi;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.fservice.vpls.model.VplsInstance;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * The TP OAM service (MPLS-TP OAM of tunnels, PWs and rings) that the other features call; the
 * error maps are keyed by resource FDN.
 */
public interface ITpoamService
{
    HashMap<String, ErrorInfo> modifyRingY1731(QAsnSPRingOAMInfoList modifyOAMList) throws VMFException;

    /**
     * Adds the OAM type of each NE of neIDList to oamTypeList; returns the result code.
     */
    int getNEOamType(Collection<Integer> neIDList, QAsnNEOamTypeList oamTypeList);

    HashMap<String, ErrorInfo> createTPOAM(QAsnTPOamInfo qasnTPOamInfo) throws VMFException;

    HashMap<String, ErrorInfo> deployTPOAM(int iServiceType, QAsnUniResIDList oResKeyLst) throws VMFException;

    HashMap<String, ErrorInfo> undeployTPOAM(int iServiceType, QAsnUniResID oResKey) throws VMFException;

    HashMap<String, ErrorInfo> deleteTPOAM(int iServiceType, QAsnUniResID oResKey) throws VMFException;

    /**
     * The TP OAM of the resource, or null when it has none.
     */
    QAsnTPOamInfo queryPOAM(QAsnUniResID oResKey) throws VMFException;

    int initSwtichTPOamInfo(QAsnUniResIDList oResKeyLst) throws VMFException;

    /**
     * The MEG names of the MEs of the resource.
     */
    Collection<String> queryMegNameListFromMe(QAsnUniResID oResKey) throws VMFException;

    /**
     * Like getNEOamType, but it fills a map keyed by device ID instead of a list; it also returns
     * a result code.
     */
    int getNEOamTypeMap(Collection<Integer> devIDs, Map<Integer, Integer> oamTypeMap);

    /**
     * Overload of createTPOAM with a flag for dynamic OAM; the returned error map is keyed by
     * resource FDN as well.
     */
    HashMap<String, ErrorInfo> createTPOAM(QAsnTPOamInfo qasnTPOamInfo, boolean isDynamic) throws VMFException;

    /**
     * Overloads for a PW and for a switched PW. Both write into the given ASN object and take the
     * caller's error map rather than returning one.
     */
    void encodeTPOamInfo(QAsnPwInfo pwAsn, HashMap<String, ErrorInfo> errMap) throws VMFException;

    void encodeTPOamInfo(QAsnPwSwitchInfo pwSwAsn, HashMap<String, ErrorInfo> errMap) throws VMFException;

    void decodeTPOAM(VplsInstance vpls, QAsnVplsVsi asn, Object context) throws VMFException;

    void encodeTPOAM(VplsInstance vpls, QAsnVplsVsi asn, Object context) throws VMFException;

    /**
     * Unlike the other encoders, it declares no checked exception, so failures can only surface
     * through errMap.
     */
    void encodeVplsPwTPOAM(QAsnVplsVsi asn, HashMap<String, ErrorInfo> errMap, Object context);
}
