/*
 * Answers a profile-parameter query by listing, for each network element and policy pair in the
 * request, the objects that policy is applied to, as name/value records in the response. At
 * construction the singleton scans its own public methods for the PTNQosTaskProcAutoWired
 * annotation and records which profile types each one serves. executeTask parses the request,
 * builds a per-element query entity, maps the business type to a profile type and lets invoke pick
 * and reflectively call the matching query method. Each query method dispatches one request
 * through PTNQosQLayerTaskDispather and flattens the returned apply objects into
 * QAsnProfileCommParaData entries, which executeTask appends to the response only when the error
 * code is 0.
 */
package com.huawei.trans.ptn.qos.qlayer.task.query;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnNameAndValueString;
import com.huawei.network.qasn.m_q_profile.QAsnProfileCommParaAReq;
import com.huawei.network.qasn.m_q_profile.QAsnProfileCommParaCRsp;
import com.huawei.network.qasn.m_q_profile.QAsnProfileCommParaData;
import com.huawei.trans.asn.ems_ipptn_qos.AsnPTNQosPWPolicyApplyObj;
import com.huawei.trans.asn.ems_ipptn_qos.AsnPTNQueryPWPolicyApplyObjReq;
import com.huawei.trans.asn.ems_ipptn_qos.AsnPTNQueryPWPolicyApplyObjRsp;
import com.huawei.trans.asn.ems_ipptn_qos.QAsnPTNDSMappingApplyObj;
import com.huawei.trans.asn.ems_ipptn_qos.QAsnPTNGetDSMappingApplyObjReq;
import com.huawei.trans.asn.ems_ipptn_qos.QAsnPTNGetDSMappingApplyObjRsp;
import com.huawei.trans.asn.ems_ipptn_qos.QAsnPTNGetPortPolicyApplyObjReq;
import com.huawei.trans.asn.ems_ipptn_qos.QAsnPTNGetPortPolicyApplyObjRsp;
import com.huawei.trans.asn.ems_ipptn_qos.QAsnPTNQosPortPolicyApplyObj;
import com.huawei.trans.asn.ems_ipptn_qos.QAsnPTNQosVUNIPolicyApplyObj;
import com.huawei.trans.asn.ems_ipptn_qos.QAsnPTNQueryVUNIPolicyApplyObjReq;
import com.huawei.trans.asn.ems_ipptn_qos.QAsnPTNQueryVUNIPolicyApplyObjRsp;
import com.huawei.trans.ptn.qos.qlayer.annotation.PTNQosTaskProcAutoWired;
import com.huawei.trans.ptn.qos.qlayer.model.PTNQlayerTaskContext;
import com.huawei.trans.ptn.qos.qlayer.model.PTNQosProfileAParaSet;
import com.huawei.trans.ptn.qos.qlayer.model.PTNQosProfileEntity;
import com.huawei.trans.ptn.qos.qlayer.util.PTNQosQLayerTaskDispather;
import com.huawei.trans.ptn.qos.qlayer.util.PTNQosQlayerCommon;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.common.utilty.Pair;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections4.CollectionUtils;

/**
 * Used as a single shared instance from getInstance. The only mutable state is the descriptor
 * list, which is filled in the constructor and only read afterwards.
 */
public class PTNQueryPortDRETask extends AbstractQTask<QAsnProfileCommParaAReq, QAsnProfileCommParaCRsp> {
    
    /**
     * Registry of annotated query methods with the profile types each serves. invoke searches it
     * by profile type on every element of a request.
     */
    private List<QueryPortDREDesc> queryPortDREDescList = new ArrayList<QueryPortDREDesc>();
    
    /**
     * Request parameter name whose value carries an element ID and a policy ID joined by a colon,
     * read by convertReq2NEPolicyIDMap.
     */
    private static final String ASSIGNEDWITHNBI_KEYNAME = "neIDAndProfileIndex";
    /**
     * 单实例
     */
    private static volatile PTNQueryPortDRETask uniqueInstance = null;
    
    /**
     * 
     * 私有构造函数
     */
    private PTNQueryPortDRETask() {
        // Fills the registry while the instance is built, so it is complete before getInstance
        // hands the instance out.
        if (CollectionUtils.isEmpty(queryPortDREDescList)) {
            initQueryPortDescList();
        }
    }

    /**
     * Registers every public method carrying PTNQosTaskProcAutoWired, whether declared here or
     * inherited, because getMethods returns public members only. A query method made non-public
     * would silently drop out of the registry and its profile types would no longer resolve.
     */
    private void initQueryPortDescList() {
        // getMethods returns methods in no fixed order, so registry order, and therefore which
        // descriptor wins when two declare the same type, is not fixed either.
        Method[] methods = getClass().getMethods();
        
        for (Method method : methods) {
            boolean isDoTaskMethod = method.isAnnotationPresent(PTNQosTaskProcAutoWired.class);
            if (isDoTaskMethod) {
                PTNQosTaskProcAutoWired taskProcDesc = method.getAnnotation(PTNQosTaskProcAutoWired.class);
                QueryPortDREDesc queryPortDREDesc = new QueryPortDREDesc();
                queryPortDREDesc.setMethod(method);
                // The annotation's type array is stored as returned; the four query methods here
                // declare {11}, {1}, {4} and {2,3}.
                queryPortDREDesc.setSupportProfileTypes(taskProcDesc.supportProfileTypes());
                getLogger().info("add to queryPortDREDescList.{}", queryPortDREDesc);
                queryPortDREDescList.add(queryPortDREDesc);
            }
        }
    }

    /**
     * 
     * <取得函数执行器实例>
     */
    synchronized public static PTNQueryPortDRETask getInstance() {
        // The static method is synchronized, so two threads cannot both see null and build two
        // instances with separate registries.
        if ( null == uniqueInstance ) {
            uniqueInstance = new PTNQueryPortDRETask();
        }
        return uniqueInstance;
    }
    
    /**
     * Returns the result of the query method registered for profileType, or null when no method
     * lists that type or the reflective call throws one of the three caught exceptions. Callers
     * must therefore treat null as no data.
     */
    private NBIPortDREResultSet invoke(int profileType, PTNQosProfileEntity queryEntity) {
        
        NBIPortDREResultSet result = null;
        
        QueryPortDREDesc queryDREDesc = null;
        
        // 查找支持该模板类型的查询方法
        for(QueryPortDREDesc o : queryPortDREDescList) {
            int[] supportProfileType = o.getSupportProfileTypes();
            for (int i : supportProfileType) {
                // The break leaves only the inner loop; the outer loop keeps scanning, so a later
                // descriptor that also lists profileType replaces an earlier match. With the
                // current annotations each type appears once, so the choice is unique.
                if (i == profileType) {
                    queryDREDesc = o;
                    break;
                }
            }
        }
        
        // No registered method serves this type, so nothing is queried for this element and null
        // goes back to executeTask, which skips it.
        if ( null == queryDREDesc ) {
            getLogger().error("cannot find queryDREDesc.ProfileType is:{}",profileType);
            return result;
        }
        
        Method taskMethod = queryDREDesc.getMethod();
        try {
            // Calls the query method on this singleton with the entity as its single argument;
            // every annotated method must therefore take exactly one PTNQosProfileEntity.
            Object retvalue = taskMethod.invoke(this, queryEntity);
            // The return value is kept only if it is an NBIPortDREResultSet; any other return type
            // leaves result null.
            if ( NBIPortDREResultSet.class.isAssignableFrom(retvalue.getClass()) ) {
                result = (NBIPortDREResultSet)retvalue;
            }
        } catch (IllegalAccessException e) {
            // An exception thrown inside the query method arrives wrapped in
            // InvocationTargetException and is logged here with the descriptor's types; none is
            // rethrown, so one failing element does not stop the loop in executeTask.
            getLogger().error("invoid queryDREDesc:" + queryDREDesc.toString() + ") fail!", e);
        } catch (IllegalArgumentException e) {
            getLogger().error("invoid queryDREDesc:" + queryDREDesc.toString() + ") fail!", e);
        } catch (InvocationTargetException e) {
            getLogger().error("invoid queryDREDesc:" + queryDREDesc.toString() + ") fail!", e);
        }

        return result;
    }
    
    /**
     * Queries each element and policy pair found in the request and appends all successful results
     * to rsp.lstProfileCommParaData; failures are logged or dropped and do not change rsp.result.
     */
    @Override
    protected void executeTask(QAsnProfileCommParaAReq req,
            QAsnProfileCommParaCRsp rsp, Task task) {
        
        // The converted entity supplies the business type and, when present, the profile name;
        // both are shared by every element queried below.
        PTNQosProfileEntity inProfileEntity = PTNQosQlayerCommon.getInstance().getAsnToProfEntityConvertor().convertReq2InProfileEntity(req);
        
        // 得到需要查询的网元id和PolicyID
        Map<Integer, Integer> nePolicyIDMap = convertReq2NEPolicyIDMap(req);
        
        // The same business type drives every per-element query, so one request cannot mix profile
        // types.
        int iBusinessType = inProfileEntity.getBusinessType();
        
        //得到ProfileName
        String strProfileName = "";
        
        // checkParaKeyValid returns whether the key exists and at which index; the index is then
        // used to read the value. When the name is absent, the empty string set above is sent as
        // the policy name.
        Pair<Boolean, Integer> bParaContain = inProfileEntity.checkParaKeyValid("ProfileName");
        if (bParaContain.getKey()) {
            strProfileName = inProfileEntity.getParaStringValue("ProfileName", bParaContain.getValue());
        }
        
        // 初始化结果
        rsp.result = PTNQosQlayerCommon.getInstance().buildQAsnErrInfoReturn(0, 0);
        
        // HashMap iteration order is not fixed, so entries for different elements can appear in
        // the response in any order.
        for(Map.Entry<Integer, Integer> entry :nePolicyIDMap.entrySet()) {
            
            int neID = entry.getKey();
            int policyID = entry.getValue();
            
            // Builds a fresh entity per element holding only BusinessType, ProfileName and
            // PolicyID; the query methods read these three values, and the device ID comes from
            // the parameter set's constructor argument.
            PTNQosProfileEntity queryEntity = new PTNQosProfileEntity();
            PTNQosProfileAParaSet aParaSet = new PTNQosProfileAParaSet(neID);
            aParaSet.setParaValue("BusinessType", String.valueOf(iBusinessType), -1);
            aParaSet.setParaValue("ProfileName", strProfileName, -1);
            aParaSet.setParaValue("PolicyID", String.valueOf(policyID), -1);
            queryEntity.initParams(aParaSet);
            
            // The profile type depends only on the business type, so it is the same on every pass
            // of this loop.
            int nmProfileType = PTNQosQlayerCommon.getInstance().getNMProfileType(iBusinessType);
            
            // For example, if getNMProfileType yields 4, invoke calls queryPWApplyObject, because
            // it is the method annotated with type 4.
            NBIPortDREResultSet resultSet = invoke(nmProfileType,queryEntity);
            if ( null != resultSet ) {
                int errorCode = resultSet.getErrorCode();
                // A nonzero code means the device-side query failed; that element's entries are
                // dropped and the loop moves on to the next element.
                if (0 == errorCode) {
                    rsp.lstProfileCommParaData.addAll(resultSet.getAsnCommParaDataList());
                }
            }
        }
    }

    /**
     * Builds element ID to policy ID pairs from every neIDAndProfileIndex parameter. For example
     * "12:5" gives 12 → 5, "12:5:7" also gives 12 → 5 because parts past the second are ignored,
     * and "12" alone is skipped. A second value for the same element replaces the first.
     */
    private Map<Integer, Integer> convertReq2NEPolicyIDMap(
            QAsnProfileCommParaAReq req) {
        
        Map<Integer, Integer> nePolicyIDMap = new HashMap<Integer, Integer>();
        
        QAsnNVSList asnNVSList = req.lstNVSList;
        // Each list item is cast to QAsnNameAndValueString; an item of another type would throw
        // ClassCastException.
        for(Object o: asnNVSList) {
            QAsnNameAndValueString asnNVString = (QAsnNameAndValueString)o;
            // Names and values arrive as byte arrays and are decoded with the platform default
            // charset.
            String keyName = new String(asnNVString.name);
            String val = new String(asnNVString.value);
            if (ASSIGNEDWITHNBI_KEYNAME.equals(keyName)) {
                String[] splitVals = val.split(":");
                if ( splitVals.length >= 2 ) {
                    getLogger().info("add to nePolicyIDMap.neid:{},policyID:{}",splitVals[0],splitVals[1]);
                    // Integer.valueOf throws NumberFormatException on a non-numeric part, which is
                    // not caught here and ends executeTask.
                    nePolicyIDMap.put(Integer.valueOf(splitVals[0]), Integer.valueOf(splitVals[1]));
                }
            }
        }
        
        return nePolicyIDMap;
    }
    
    /**
     * Serves profile type 11 by querying where the DS mapping given by PolicyID and ProfileName is
     * applied, and returns one record per apply object with NEID, PortFDN, PortMOC and
     * PackageType.
     */
    @PTNQosTaskProcAutoWired(supportProfileTypes={11})
    public NBIPortDREResultSet queryDSMAPPINGApplyObject(PTNQosProfileEntity queryEntity) {
        NBIPortDREResultSet queryResultSet = new NBIPortDREResultSet();
        
        QAsnPTNGetDSMappingApplyObjReq req = new QAsnPTNGetDSMappingApplyObjReq();
        req.neID = BigInteger.valueOf(queryEntity.getDevID());
        req.userID = BigInteger.ZERO;
        // getParaIntValue must find a numeric PolicyID; executeTask always sets one from the
        // parsed request.
        req.oDSMappingBase.iMapID = BigInteger.valueOf(queryEntity.getParaIntValue("PolicyID"));
        req.oDSMappingBase.strName = AsnUtil.getBytes(queryEntity.getParaStringValue("ProfileName"));
        
        // Sends the request with code 90000031 and a fresh response object that the dispatcher
        // fills; its return code is checked before anything is read from the list.
        PTNQlayerTaskContext<QAsnPTNGetDSMappingApplyObjRsp> outputResult = PTNQosQLayerTaskDispather.getInstance().dispatch(90000031, req, new QAsnPTNGetDSMappingApplyObjRsp());
        QAsnPTNGetDSMappingApplyObjRsp rsp = outputResult.getRspContent();
        // On failure the result set carries the device's return code and an empty data list, which
        // executeTask treats as no data.
        if ( 0 != rsp.result.retCode.intValue() ) {
            queryResultSet.setErrorCode(rsp.result.retCode.intValue());
        }else {
            QAsnPTNDSMappingApplyObj asnApplyObj = null;
            int neID = queryEntity.getDevID();
            // Each apply object becomes one QAsnProfileCommParaData whose pairs are always written
            // in the order NEID, PortFDN, PortMOC, PackageType.
            for(Object o : rsp.oApplyObjList) {
                asnApplyObj = (QAsnPTNDSMappingApplyObj)o;
                
                QAsnProfileCommParaData asnCommParaData = new QAsnProfileCommParaData();
                // The entry is added to the result set before it is filled; the set holds the
                // reference, so the fields set below are visible in it.
                queryResultSet.addAsnCommParaData(asnCommParaData);
                // The record name is left empty; the record's content is carried entirely by the
                // name/value list.
                asnCommParaData.name = "".getBytes();
                
                QAsnNVSList asnNVList = new QAsnNVSList();
                asnCommParaData.lstNVSList = asnNVList;
                
                QAsnNameAndValueString asnNVPair = new QAsnNameAndValueString();
                asnNVList.add(asnNVPair);
                asnNVPair.name = AsnUtil.getBytes("NEID");
                // NEID comes from the query entity, not from the apply object, so every record of
                // one call shows the same element.
                asnNVPair.value = AsnUtil.getBytes(neID);
                
                asnNVPair = new QAsnNameAndValueString();
                asnNVList.add(asnNVPair);
                asnNVPair.name = AsnUtil.getBytes("PortFDN");
                // The port FDN bytes from the device response are passed through unchanged,
                // whereas PortMOC below is the fixed text PW.
                asnNVPair.value = asnApplyObj.oPortFDN;
                
                asnNVPair = new QAsnNameAndValueString();
                asnNVList.add(asnNVPair);
                asnNVPair.name = AsnUtil.getBytes("PortMOC");
                asnNVPair.value = AsnUtil.getBytes("PW");
                
                asnNVPair = new QAsnNameAndValueString();
                asnNVList.add(asnNVPair);
                asnNVPair.name = AsnUtil.getBytes("PackageType");
                asnNVPair.value = AsnUtil.getBytes(asnApplyObj.iPacketType.value);
            }
        }
        
        return queryResultSet;
    }
    
    /**
     * Serves profile type 1 by querying the ports a policy is applied to, and returns records with
     * NEID, PortFDN, PortMOC and SignalType.
     */
    @PTNQosTaskProcAutoWired(supportProfileTypes={1})
    public NBIPortDREResultSet queryPortApplyObject(PTNQosProfileEntity queryEntity) {
        
        NBIPortDREResultSet queryResultSet = new NBIPortDREResultSet();
        
        QAsnPTNGetPortPolicyApplyObjReq req = new QAsnPTNGetPortPolicyApplyObjReq();
        req.neID = BigInteger.valueOf(queryEntity.getDevID());
        req.userID = BigInteger.ZERO;
        req.oPlcyBase.iPlcyID = BigInteger.valueOf(queryEntity.getParaIntValue("PolicyID"));
        // The policy type sent to the device is set to 1, the same number as the profile type this
        // method serves.
        req.oPlcyBase.iType.value = 1;
        req.oPlcyBase.strPolicyName = AsnUtil.getBytes(queryEntity.getParaStringValue("ProfileName"));
        
        // Dispatched with code 90000034; the response is read only after its return code is
        // checked below.
        PTNQlayerTaskContext<QAsnPTNGetPortPolicyApplyObjRsp> outputResult = PTNQosQLayerTaskDispather.getInstance().dispatch(90000034, req, new QAsnPTNGetPortPolicyApplyObjRsp());
        QAsnPTNGetPortPolicyApplyObjRsp rsp = outputResult.getRspContent();
        if ( 0 != rsp.result.retCode.intValue() ) {
            queryResultSet.setErrorCode(rsp.result.retCode.intValue());
        }else {
            QAsnPTNQosPortPolicyApplyObj asnApplyObj = null;
            int neID = queryEntity.getDevID();
            for(Object o : rsp.oApplyObjList) {
                asnApplyObj = (QAsnPTNQosPortPolicyApplyObj)o;
                
                QAsnProfileCommParaData asnCommParaData = new QAsnProfileCommParaData();
                queryResultSet.addAsnCommParaData(asnCommParaData);
                asnCommParaData.name = "".getBytes();
                
                QAsnNVSList asnNVList = new QAsnNVSList();
                asnCommParaData.lstNVSList = asnNVList;
                
                QAsnNameAndValueString asnNVPair = new QAsnNameAndValueString();
                asnNVList.add(asnNVPair);
                asnNVPair.name = AsnUtil.getBytes("NEID");
                asnNVPair.value = AsnUtil.getBytes(neID);
                
                asnNVPair = new QAsnNameAndValueString();
                asnNVList.add(asnNVPair);
                asnNVPair.name = AsnUtil.getBytes("PortFDN");
                asnNVPair.value = asnApplyObj.oPortFDN;
                
                asnNVPair = new QAsnNameAndValueString();
                asnNVList.add(asnNVPair);
                asnNVPair.name = AsnUtil.getBytes("PortMOC");
                asnNVPair.value = AsnUtil.getBytes("PW");
                
                asnNVPair = new QAsnNameAndValueString();
                asnNVList.add(asnNVPair);
                asnNVPair.name = AsnUtil.getBytes("SignalType");
                // SignalType is filled from the apply object's oPortMOC bytes, while PortMOC
                // itself is the fixed text PW.
                asnNVPair.value = asnApplyObj.oPortMOC;
            }
        }
        
        return queryResultSet;
    }
    
    /**
     * Serves profile type 4 by querying the PWs a policy is applied to, and returns records with
     * NEID, PWFDN, PWMOC, SignalType, Direction and ActDirection.
     */
    @PTNQosTaskProcAutoWired(supportProfileTypes={4})
    public NBIPortDREResultSet queryPWApplyObject(PTNQosProfileEntity queryEntity) {
        
        NBIPortDREResultSet queryResultSet = new NBIPortDREResultSet();
        
        AsnPTNQueryPWPolicyApplyObjReq req = new AsnPTNQueryPWPolicyApplyObjReq();
        req.neID = BigInteger.valueOf(queryEntity.getDevID());
        req.userID = BigInteger.ZERO;
        req.oPlcyBase.iPlcyID = BigInteger.valueOf(queryEntity.getParaIntValue("PolicyID"));
        // The policy type sent is 4, again matching the served profile type.
        req.oPlcyBase.iType.value = 4;
        req.oPlcyBase.strPolicyName = AsnUtil.getBytes(queryEntity.getParaStringValue("ProfileName"));
        
        // This query uses a differently named request and response pair and dispatch code
        // 11538539; the return-code handling matches the other query methods.
        PTNQlayerTaskContext<AsnPTNQueryPWPolicyApplyObjRsp> outputResult = PTNQosQLayerTaskDispather.getInstance().dispatch(11538539, req, new AsnPTNQueryPWPolicyApplyObjRsp());
        AsnPTNQueryPWPolicyApplyObjRsp rsp = outputResult.getRspContent();
        if ( 0 != rsp.result.retCode.intValue() ) {
            queryResultSet.setErrorCode(rsp.result.retCode.intValue());
        }else {
            AsnPTNQosPWPolicyApplyObj asnApplyObj = null;
            int neID = queryEntity.getDevID();
            for(Object o : rsp.oApplyObjList) {
                asnApplyObj = (AsnPTNQosPWPolicyApplyObj)o;
                
                QAsnProfileCommParaData asnCommParaData = new QAsnProfileCommParaData();
                queryResultSet.addAsnCommParaData(asnCommParaData);
                asnCommParaData.name = "".getBytes();
                
                QAsnNVSList asnNVList = new QAsnNVSList();
                asnCommParaData.lstNVSList = asnNVList;
                
                QAsnNameAndValueString asnNVPair = new QAsnNameAndValueString();
                asnNVList.add(asnNVPair);
                asnNVPair.name = AsnUtil.getBytes("NEID");
                asnNVPair.value = AsnUtil.getBytes(neID);
                
                asnNVPair = new QAsnNameAndValueString();
                asnNVList.add(asnNVPair);
                asnNVPair.name = AsnUtil.getBytes("PWFDN");
                // The PW FDN is not taken from the device; it is built from the element ID and the
                // apply object's PW ID and type by combPWFDN.
                asnNVPair.value = AsnUtil.getBytes(combPWFDN(neID,asnApplyObj.iPWID.intValue(),asnApplyObj.iPWType.intValue()));
                
                asnNVPair = new QAsnNameAndValueString();
                asnNVList.add(asnNVPair);
                asnNVPair.name = AsnUtil.getBytes("PWMOC");
                asnNVPair.value = AsnUtil.getBytes("PW");
                
                asnNVPair = new QAsnNameAndValueString();
                asnNVList.add(asnNVPair);
                asnNVPair.name = AsnUtil.getBytes("SignalType");
                asnNVPair.value = AsnUtil.getBytes(asnApplyObj.iSignalType);
                
                asnNVPair = new QAsnNameAndValueString();
                asnNVList.add(asnNVPair);
                asnNVPair.name = AsnUtil.getBytes("Direction");
                asnNVPair.value = AsnUtil.getBytes(asnApplyObj.iPWDrection);
                
                asnNVPair = new QAsnNameAndValueString();
                asnNVList.add(asnNVPair);
                asnNVPair.name = AsnUtil.getBytes("ActDirection");
                asnNVPair.value = AsnUtil.getBytes(asnApplyObj.iActDrection);
            }
        }
        
        return queryResultSet;
    }
    
    /**
     * Builds the PW FDN text; the last three fields are always empty. For example devID 12, pwID
     * 100 and pwTyp 1 give "NE=12,PW=100|1||||".
     */
    private String combPWFDN(int devID,int pwID,int pwTyp) {
        StringBuilder sb = new StringBuilder();
        sb.append("NE").append("=").append(devID).append(",")
        .append("PW").append("=").append(pwID)
        .append("|").append(pwTyp).append("|")
        .append("").append("|").append("").append("|")
        .append("").append("|");
        return  sb.toString();
    }
    /**
     * Serves profile types 2 and 3 with one query; the business type chooses the policy type sent
     * and the Direction written into each record.
     */
    @PTNQosTaskProcAutoWired(supportProfileTypes={2,3})
    public NBIPortDREResultSet  queryVunApplyObj(PTNQosProfileEntity queryEntity) {
        NBIPortDREResultSet queryResultSet = new NBIPortDREResultSet();
        int businessType = queryEntity.getBusinessType();
        int neID = queryEntity.getDevID();
        QAsnPTNQueryVUNIPolicyApplyObjReq req = new QAsnPTNQueryVUNIPolicyApplyObjReq();
        req.neID = BigInteger.valueOf(queryEntity.getDevID());
        req.userID = BigInteger.ZERO;
        req.oPlcyBase.iPlcyID = BigInteger.valueOf(queryEntity.getParaIntValue("PolicyID"));
        // Business type 3002 sends policy type 2; any other value, 3003 included, sends 3.
        if (3002 == businessType) {
            req.oPlcyBase.iType.value = 2;
        }else {
            req.oPlcyBase.iType.value = 3;
        }
        req.oPlcyBase.strPolicyName = AsnUtil.getBytes(queryEntity.getParaStringValue("ProfileName"));
        
        // Dispatched with code 90000033; the SAP FDN and MOC are copied from each apply object,
        // and NEID comes from the query entity.
        PTNQlayerTaskContext<QAsnPTNQueryVUNIPolicyApplyObjRsp> outputResult = PTNQosQLayerTaskDispather.getInstance().dispatch(90000033, req, new QAsnPTNQueryVUNIPolicyApplyObjRsp());
        QAsnPTNQueryVUNIPolicyApplyObjRsp rsp = outputResult.getRspContent();
        if ( 0 != rsp.result.retCode.intValue() ) {
            queryResultSet.setErrorCode(rsp.result.retCode.intValue());
        }else {
            QAsnPTNQosVUNIPolicyApplyObj asnVUNIApplyObj = null;
            for(Object o : rsp.oApplyObjList) {
                asnVUNIApplyObj = (QAsnPTNQosVUNIPolicyApplyObj)o;
                
                QAsnProfileCommParaData asnCommParaData = new QAsnProfileCommParaData();
                queryResultSet.addAsnCommParaData(asnCommParaData);
                asnCommParaData.name = "".getBytes();
                
                QAsnNVSList asnNVList = new QAsnNVSList();
                asnCommParaData.lstNVSList = asnNVList;
                
                QAsnNameAndValueString asnNVPair = new QAsnNameAndValueString();
                asnNVList.add(asnNVPair);
                asnNVPair.name = AsnUtil.getBytes("NEID");
                asnNVPair.value = AsnUtil.getBytes(neID);
                
                asnNVPair = new QAsnNameAndValueString();
                asnNVList.add(asnNVPair);
                asnNVPair.name = AsnUtil.getBytes("SAPFDN");
                asnNVPair.value = asnVUNIApplyObj.oEthSrvFDN;
                
                asnNVPair = new QAsnNameAndValueString();
                asnNVList.add(asnNVPair);
                asnNVPair.name = AsnUtil.getBytes("SAPMOC");
                asnNVPair.value = asnVUNIApplyObj.oEthSrvMOC;
                
                asnNVPair = new QAsnNameAndValueString();
                asnNVList.add(asnNVPair);
                asnNVPair.name = AsnUtil.getBytes("Direction");
                // Direction is always "1" for business type 3003 and "2" for every other value, so
                // 3002 gives "2".
                if (3003 == businessType) {
                    asnNVPair.value = AsnUtil.getBytes("1");
                }else {
                    asnNVPair.value = AsnUtil.getBytes("2");
                }
            }
        }
        
        return queryResultSet;
        
    }
    
    /**
     * Carries one query method's outcome back to invoke and executeTask: an error code, 0 unless a
     * query method sets it, and the records built so far.
     */
    class NBIPortDREResultSet {
        
        private int errorCode = 0;
        
        private List<QAsnProfileCommParaData> asnCommParaDataList = new ArrayList<QAsnProfileCommParaData>();
        
        public void addAsnCommParaData(QAsnProfileCommParaData asnCommParaData){
            this.asnCommParaDataList.add(asnCommParaData);
        }

        public NBIPortDREResultSet(){
            
        }
        
        public int getErrorCode() {
            return errorCode;
        }
        
        /**
         * Returns the live list, not a copy; executeTask copies its entries into the response with
         * addAll.
         */
        public List<QAsnProfileCommParaData> getAsnCommParaDataList(){
            return asnCommParaDataList;
        }

        public void setErrorCode(int errorCode) {
            this.errorCode = errorCode;
        }
        
    }
    
    /**
     * Pairs a registered query method with the profile types its annotation declares; invoke reads
     * both when choosing a method.
     */
    class QueryPortDREDesc {
        private int[] supportProfileTypes;

        private Method method;

        /**
         * Hashing and equality use the owning task instance and the type array but not the method,
         * so two descriptors with the same types but different methods compare equal.
         */
        @Override
        public int hashCode() {
            final int prime = 31;
            int result = 1;
            result = prime * result + getOuterType().hashCode();
            result = prime * result + Arrays.hashCode(supportProfileTypes);
            return result;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj)
                return true;
            if (obj == null)
                return false;
            if (getClass() != obj.getClass())
                return false;
            QueryPortDREDesc other = (QueryPortDREDesc) obj;
            // Descriptors created by different task instances never compare equal, even with
            // identical type arrays.
            if (!getOuterType().equals(other.getOuterType())) {
                return false;
            }
            if (!Arrays.equals(supportProfileTypes, other.supportProfileTypes)) {
                return false;
            }
            return true;
        }

        private PTNQueryPortDRETask getOuterType() {
            return PTNQueryPortDRETask.this;
        }

        @Override
        public String toString() {
            // Only the type array is printed; this is the text that invoke's error log shows when
            // a reflective call fails.
            return "PTNQueryPortDRETask.QueryPortDREDesc(" + "supportProfileTypes=" + Arrays.toString(getSupportProfileTypes()) + ")";
        }

        public int[] getSupportProfileTypes() {
            return supportProfileTypes;
        }

        public Method getMethod() {
            return method;
        }

        public void setSupportProfileTypes(int[] supportProfileTypes) {
            this.supportProfileTypes = supportProfileTypes;
        }

        public void setMethod(Method method) {
            this.method = method;
        }
    }
}
