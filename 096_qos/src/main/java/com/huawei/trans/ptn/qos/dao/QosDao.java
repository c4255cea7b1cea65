/*
 * Reads QoS policy records (WFQ, port and service WRED, CAR, DS, and the common QosComPlcy
 * subtypes) and per-service QoS entries for PTN devices, using the queryByFields and queryByKey
 * methods inherited from DefaultDao. Name lookups build a filter object holding the device ID and
 * one key, run one query and return a field of the first hit; a VMFException becomes a logged
 * null. Each assign method first looks for an existing policy with the same description and reuses
 * the smallest numeric name it finds. Only when there is none does it pass the device's whole name
 * list to QosUtil.assignPlcyName. The remaining methods move between QoS entries (SvrQosVuni,
 * SvrQosPw) and L2VPN, VPLS and L3VPN objects by copying the key fields into a new filter object.
 */
package com.huawei.trans.ptn.qos.dao;

import com.huawei.trans.ptn.qos.common.QosUtil;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.DefaultDao;
import com.huawei.vmf.adapter.framework.dao.RelationMetaMgr;
import com.huawei.vmf.adapter.fservice.l3vpn.model.L3vpnIf;
import com.huawei.vmf.adapter.fservice.l3vpn.model.L3vpnInstance;
import com.huawei.vmf.adapter.fservice.ptnqos.model.QosCar;
import com.huawei.vmf.adapter.fservice.ptnqos.model.QosComPlcy;
import com.huawei.vmf.adapter.fservice.ptnqos.model.QosDsPlcy;
import com.huawei.vmf.adapter.fservice.ptnqos.model.QosEgressPlcy;
import com.huawei.vmf.adapter.fservice.ptnqos.model.QosIngressPlcy;
import com.huawei.vmf.adapter.fservice.ptnqos.model.QosPortPlcy;
import com.huawei.vmf.adapter.fservice.ptnqos.model.QosPortWred;
import com.huawei.vmf.adapter.fservice.ptnqos.model.QosPwPlcy;
import com.huawei.vmf.adapter.fservice.ptnqos.model.QosSvrWred;
import com.huawei.vmf.adapter.fservice.ptnqos.model.QosWfq;
import com.huawei.vmf.adapter.fservice.ptnqos.model.SvrQosPw;
import com.huawei.vmf.adapter.fservice.ptnqos.model.SvrQosVuni;
import com.huawei.vmf.adapter.fservice.pwe3.model.L2vpnAc;
import com.huawei.vmf.adapter.fservice.pwe3.model.VpwsInstance;
import com.huawei.vmf.adapter.fservice.pwe3.model.VpwsPw;
import com.huawei.vmf.adapter.fservice.pwe3.model.VpwsSwitchPw;
import com.huawei.vmf.adapter.fservice.vpls.model.VplsAc;
import com.huawei.vmf.adapter.fservice.vpls.model.VplsInstance;
import com.huawei.vmf.adapter.fservice.vpls.model.VplsLdpPw;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.hibernate.SessionFactory;
import org.springframework.util.CollectionUtils;

/**
 * QoS策略及业务QoS数据存取类
 */
public class QosDao extends DefaultDao {
    /**
     * Passes the Hibernate session factory and relation metadata manager straight to DefaultDao.
     * The class declares no fields of its own, so every query here runs on the state the
     * superclass was built with.
     */
    public QosDao(SessionFactory sf, RelationMetaMgr relationMgr) {
        super(sf, relationMgr);
    }
    
    /**
     * Gets the DAO from the DaoFactory singleton for the VMF_DB database, with null as the second
     * argument and QosDao.class as the requested type. The result is cast, so the factory must
     * hand back a QosDao for that class.
     */
    public static QosDao newInstance() {
        return (QosDao)DaoFactory.getInstance().getExtendDao(DaoFactory.VMF_DB, null, QosDao.class);
    }
    
    /**
     * 根据WFQ名称查询 WFQD描述
     * @param devID
     * @param wfqName
     * @return
     */
    public String queryWfqDescrByName(Integer devID, String wfqName) {
        // A name that StringUtil.isEmpty reports as empty ends the call with an error log and null
        // before any query runs. Callers therefore get the same null for a blank name, for a name
        // with no record and for a failed query.
        if (StringUtil.isEmpty(wfqName) || null == wfqName) {
            getLogger().error("queryWfqDescrByName wfqName is empty;");
            return null;
        }
        
        // The filter object carries the two match values. The string array passed to queryByFields
        // names devID and wfqName as the fields to compare, so other properties of filtMo are not
        // part of this lookup.
        QosWfq filtMo = new QosWfq();
        filtMo.setDevID(devID);
        filtMo.setWfqName(wfqName);
        
        Collection<QosWfq> filterConditions = new ArrayList<QosWfq>();
        filterConditions.add(filtMo);
        
        try {
            Collection<QosWfq> wfqMos = queryByFields(QosWfq.class,
                new String[] {"devID", "wfqName"}, filterConditions, true);
            // No match gives null. If several WFQ records match, the description comes from
            // whichever element the returned collection yields first, so the choice depends on
            // that collection's iteration order.
            if (CollectionUtils.isEmpty(wfqMos)) {
                getLogger().error("queryWfqDescrByName wfqMos is null; wfqName = " + wfqName);
                return null;
            }
            
            return wfqMos.iterator().next().getWfqDescription();
        } catch (VMFException e) {
            getLogger().error("queryWfqDescrByName:wfqName = " + wfqName + e);
            return null;
        }
    }
    
    /**
     * 根据端口拥塞控制策略名称查询 拥塞窗口描述
     * @param devID
     * @param wredName
     * @return
     */
    public String queryPortWredDescrByName(Integer devID, String wredName) {
        // Same steps as the WFQ lookup, applied to port WRED records matched on devID and
        // wredName. An empty name, an empty result and a VMFException all end in null.
        if (StringUtil.isEmpty(wredName) || null == wredName) {
            getLogger().error("queryPortWredDescrByName wredName is empty;");
            return null;
        }
        
        QosPortWred filtMo = new QosPortWred();
        filtMo.setDevID(devID);
        filtMo.setWredName(wredName);
        
        Collection<QosPortWred> filterConditions = new ArrayList<QosPortWred>();
        filterConditions.add(filtMo);
        
        try {
            // Port WRED records are matched by device and WRED name. The description returned is
            // taken from the first element of the result.
            Collection<QosPortWred> wredMos = queryByFields(QosPortWred.class,
                new String[] {"devID", "wredName"}, filterConditions, true);
            if (CollectionUtils.isEmpty(wredMos)) {
                getLogger().error("queryPortWredDescrByName wfqMos is null; wredMos = " + wredName);
                return null;
            }
            
            return wredMos.iterator().next().getWredDescription();
        } catch (VMFException e) {
            getLogger().error("queryPortWredDescrByName = " + wredName + e);
            return null;
        }
    }
    
    /**
     * 根据业务拥塞策略名称查询 拥塞窗口描述
     * @param devID
     * @param wredName
     * @return
     */
    public String querySvrWredDescrByName(Integer devID, String wredName) {
        // Works like the port WRED lookup, but queries the QosSvrWred records instead of
        // QosPortWred. Port and service WRED names are therefore looked up separately, even on the
        // same device.
        if (StringUtil.isEmpty(wredName) || null == wredName) {
            getLogger().error("querySvrWredDescrByName wredName is empty;");
            return null;
        }
        
        QosSvrWred filtMo = new QosSvrWred();
        filtMo.setDevID(devID);
        filtMo.setWredName(wredName);
        
        Collection<QosSvrWred> filterConditions = new ArrayList<QosSvrWred>();
        filterConditions.add(filtMo);
        
        try {
            Collection<QosSvrWred> wredMos = queryByFields(QosSvrWred.class,
                new String[] {"devID", "wredName"}, filterConditions, true);
            if (CollectionUtils.isEmpty(wredMos)) {
                getLogger().error("querySvrWredDescrByName wfqMos is null; wredMos = " + wredName);
                return null;
            }
            
            return wredMos.iterator().next().getWredDescription();
        } catch (VMFException e) {
            getLogger().error("querySvrWredDescrByName = " + wredName + e);
            return null;
        }
    }
    
    /**
     * 根据CAR名称查询 带宽策略描述
     * @param devID
     * @param carName
     * @return
     */
    public String queryCarDescrByName(Integer devID, String carName) {
        // Resolves a CAR name on one device to its carDescription, using the same guard, query and
        // null-on-failure flow as the WRED and WFQ lookups.
        if (StringUtil.isEmpty(carName) || null == carName) {
            getLogger().error("queryCarDescrByName carName is empty;");
            return null;
        }
        
        QosCar filtMo = new QosCar();
        filtMo.setDevID(devID);
        filtMo.setCarName(carName);
        
        Collection<QosCar> filterConditions = new ArrayList<QosCar>();
        filterConditions.add(filtMo);
        
        try {
            Collection<QosCar> carMos = queryByFields(QosCar.class, new String[] {"devID", "carName"},
                filterConditions, true);
            if (CollectionUtils.isEmpty(carMos)) {
                getLogger().error("querySvrWredDescrByName wfqMos is null; carMos = " + carName);
                return null;
            }
            
            return carMos.iterator().next().getCarDescription();
        } catch (VMFException e) {
            getLogger().error("querySvrWredDescrByName = " + carName + e);
            return null;
        }
    }
    
    /**
     * 根据QoS输入策略名称查询 策略描述
     * @param devID
     * @param qosIngressName
     * @return
     */
    public String queryIngressDescrByName(Integer devID, String qosIngressName) {
        // For ingress policies the key is held in the common policyName field, and the value
        // returned is policyDescription rather than a type-specific description field.
        if (StringUtil.isEmpty(qosIngressName) || null == qosIngressName) {
            getLogger().error("queryIngressDescrByName ingressName is empty");
            return null;
        }
        
        QosIngressPlcy filtMo = new QosIngressPlcy();
        filtMo.setDevID(devID);
        filtMo.setPolicyName(qosIngressName);
        
        Collection<QosIngressPlcy> filterConditions = new ArrayList<QosIngressPlcy>();
        filterConditions.add(filtMo);
        
        try {
            Collection<QosIngressPlcy> ingressMos = queryByFields(QosIngressPlcy.class,
                new String[] {"devID", "policyName"}, filterConditions, true);
            if (CollectionUtils.isEmpty(ingressMos)) {
                getLogger().error("queryIngressDescrByName ingressMos is null; ingressMos = " + qosIngressName);
                return null;
            }
            
            return ingressMos.iterator().next().getPolicyDescription();
        } catch (VMFException e) {
            getLogger().error("queryIngressDescrByName = " + qosIngressName + e);
            return null;
        }
    }

    /**
     * Returns the description of the egress policy whose policyName matches on the given device.
     * It returns null for an empty name, for no match and when the query throws a VMFException.
     */
    public String queryEgressDescrByName(Integer devID, String qosEgressName) {
        if (StringUtil.isEmpty(qosEgressName) || null == qosEgressName) {
            getLogger().error("queryEgressDescrByName egressName is empty;");
            return null;
        }
        
        QosEgressPlcy filtMo = new QosEgressPlcy();
        filtMo.setDevID(devID);
        filtMo.setPolicyName(qosEgressName);
        
        Collection<QosEgressPlcy> filterConditions
            = new ArrayList<QosEgressPlcy>();
        filterConditions.add(filtMo);
        
        try {
            Collection<QosEgressPlcy> egressMos = queryByFields(QosEgressPlcy.class,
                new String[] {"devID", "policyName"}, filterConditions, true);
            if (CollectionUtils.isEmpty(egressMos)) {
                getLogger().error("queryEgressDescrByName egressMos is null; egressMos = " + qosEgressName);
                return null;
            }
            
            return egressMos.iterator().next().getPolicyDescription();
        } catch (VMFException e) {
            getLogger().error("queryEgressDescrByName = " + qosEgressName + e);
            return null;
        }
    }
    
    /**
     * Returns the description of the PW policy whose policyName matches on the device. The flow is
     * the same as the egress lookup, including the log texts it writes.
     */
    public String queryPwPlcyDescrByName(Integer devID, String qosPwPlcyName) {
        if (StringUtil.isEmpty(qosPwPlcyName) || null == qosPwPlcyName) {
            getLogger().error("queryEgressDescrByName egressName is empty;");
            return null;
        }
   
        QosPwPlcy filtMo = new QosPwPlcy();
        filtMo.setDevID(devID);
        filtMo.setPolicyName(qosPwPlcyName);
        
        Collection<QosPwPlcy> filterConditions = new ArrayList<QosPwPlcy>();
        filterConditions.add(filtMo);
        
        try {
            Collection<QosPwPlcy> pwMos = queryByFields(QosPwPlcy.class,
                new String[] {"devID", "policyName"}, filterConditions, true);
            if (CollectionUtils.isEmpty(pwMos)) {
                getLogger().error("queryEgressDescrByName egressMos is null; egressMos = " + qosPwPlcyName);
                return null;
            }
            
            return pwMos.iterator().next().getPolicyDescription();
        } catch (VMFException e) {
            getLogger().error("queryEgressDescrByName = " + qosPwPlcyName + e);
            return null;
        }
    }
    
    /**
     * Collects the dsName of every DS policy on the device, in the order the query returns them,
     * keeping duplicates. Unlike the description lookups above, it lets VMFException reach the
     * caller. assignDsName passes this list to QosUtil.assignPlcyName when no existing name can be
     * reused.
     */
    public List<String> queryAllDsNameByDevID(Integer devID) throws VMFException {
        QosDsPlcy mo = new QosDsPlcy();
        mo.setDevID(devID);
        
        Collection<QosDsPlcy> filterConditions = new ArrayList<QosDsPlcy>();
        filterConditions.add(mo);
        Collection<QosDsPlcy> queryResult = queryByFields(QosDsPlcy.class,
            new String[]{"devID" }, filterConditions, true);
        
        // The list is presized to the result count because exactly one name is added per record.
        List<String> lstDsName = new ArrayList<String>(queryResult.size());
        for (QosDsPlcy ds : queryResult) {
            lstDsName.add(ds.getDsName());
        }
        return lstDsName;
    }
    
    /**
     * 获取DS名称
     * @param devID
     * @param dsDescr
     * @return
     * @throws VMFException
     */
    public String queryDsNameByDescr(Integer devID, String dsDescr) throws VMFException {
        // Matches on the description rather than the name, so several DS policies on one device
        // can come back for a single description.
        QosDsPlcy filtMo = new QosDsPlcy();
        filtMo.setDevID(devID);
        filtMo.setDsDescription(dsDescr);
        
        Collection<QosDsPlcy> filterConditions = new ArrayList<QosDsPlcy>();
        filterConditions.add(filtMo);
        
        Collection<QosDsPlcy> dsMos = queryByFields(QosDsPlcy.class,
            new String[] {"devID", "dsDescription"}, filterConditions, true);
        // Each matching record's name goes through AsnUtil.integerValue and is kept only when that
        // returns non-null. This also keeps nulls out of Collections.sort below, which would
        // otherwise fail when comparing a null element.
        List<Integer> lstDsID = new ArrayList<Integer>();
        // A null result is handled the same as an empty one, and the method falls through to
        // return null.
        if (null != dsMos && !dsMos.isEmpty()) {
            for (QosDsPlcy mo : dsMos) {
                Integer dsID = AsnUtil.integerValue(mo.getDsName());
                if (null != dsID) {
                    lstDsID.add(dsID);
                }
            }
        }
        
        // An ascending sort followed by the first element picks the smallest value. For example,
        // converted values 7, 2 and 5 sort to 2, 5, 7, and the method returns AsnUtil.strValue(2).
        // With no convertible names it returns null, which assignDsName treats as the signal to
        // allocate a new name.
        if (!lstDsID.isEmpty()) {
            Collections.sort(lstDsID);
            
            return AsnUtil.strValue(lstDsID.iterator().next());
        }
        
        return null;
    }
    
    /**
     * 分配DS名称
     * @param devID
     * @param dsDescr
     * @return
     * @throws VMFException
     */
    public String assignDsName(Integer devID, String dsDescr) throws VMFException {
        // Reuse comes first: if a DS policy with this description already exists, its smallest
        // numeric name is returned. Repeated calls with one description therefore give the same
        // name for as long as that record exists. This method stores nothing itself, so a newly
        // assigned name is not recorded here.
        String dsName = queryDsNameByDescr(devID, dsDescr);
        if (null == dsName) {
            // Only reached when the description matched no convertible name. The device's full DS
            // name list is passed to QosUtil.assignPlcyName, and its result is returned unchanged.
            return QosUtil.assignPlcyName(queryAllDsNameByDevID(devID));
        }
        return dsName;
    }
    
    /**
     * Lists every service WRED name on the device in query order. assignSvrWredName uses this list
     * when no existing policy shares the description.
     */
    public List<String> queryAllSvrWredByDevID(Integer devID) throws VMFException {
            QosSvrWred mo = new QosSvrWred();
            mo.setDevID(devID);
            
            Collection<QosSvrWred> filterConditions = new ArrayList<QosSvrWred>();
            filterConditions.add(mo);
            Collection<QosSvrWred> queryResult = queryByFields(QosSvrWred.class,
                new String[]{"devID" }, filterConditions, true);
            
            List<String> lstName = new ArrayList<String>(queryResult.size());
            for (QosSvrWred wred : queryResult) {
                lstName.add(wred.getWredName());
            }
            return lstName;
        }
        
        /**
         * 获取业务拥塞策略名称
         * @param devID
         * @param wredDescr
         * @return
         * @throws VMFException
         */
        public String querySvrWredByDescr(Integer devID, String wredDescr) throws VMFException {
            // Matches service WRED records on devID and wredDescription, so any number of policies
            // can share one description.
            QosSvrWred filtMo = new QosSvrWred();
            filtMo.setDevID(devID);
            filtMo.setWredDescription(wredDescr);
            
            Collection<QosSvrWred> filterConditions = new ArrayList<QosSvrWred>();
            filterConditions.add(filtMo);
            
            Collection<QosSvrWred> mos = queryByFields(QosSvrWred.class,
                new String[] {"devID", "wredDescription"}, filterConditions, true);
            // Only names for which AsnUtil.integerValue returns non-null take part in the choice.
            // A matching record whose name does not convert is skipped and never returned.
            List<Integer> lstPlcyID = new ArrayList<Integer>();
            if (null != mos && !mos.isEmpty()) {
                for (QosSvrWred mo : mos) {
                    Integer plcyID = AsnUtil.integerValue(mo.getWredName());
                    if (null != plcyID) {
                        lstPlcyID.add(plcyID);
                    }
                }
            }
            
            // The smallest converted value wins. For example, values 12 and 4 give
            // AsnUtil.strValue(4).
            if (!lstPlcyID.isEmpty()) {
                Collections.sort(lstPlcyID);
                return AsnUtil.strValue(lstPlcyID.iterator().next());
            }
            
            return null;
        }
        
        /**
         * 分配业务拥塞策略名称
         * @param devID
         * @param wredDescr
         * @return
         * @throws VMFException
         */
        public String assignSvrWredName(Integer devID, String wredDescr) throws VMFException {
            // Returns the existing service WRED name for this description when there is one.
            // Otherwise it asks QosUtil.assignPlcyName to choose from the device's current names.
            // Both the lookup and the listing can throw VMFException to the caller.
            String wredName = querySvrWredByDescr(devID, wredDescr);
            if (null == wredName) {
                return QosUtil.assignPlcyName(queryAllSvrWredByDevID(devID));
            }
            
            return wredName;
        }
        
        /**
         * Lists every port WRED name on the device in query order, as input for
         * assignPortWredName.
         */
        public List<String> queryAllPortWredByDevID(Integer devID) throws VMFException {
            QosPortWred mo = new QosPortWred();
            mo.setDevID(devID);
            
            Collection<QosPortWred> filterConditions = new ArrayList<QosPortWred>();
            filterConditions.add(mo);
            Collection<QosPortWred> queryResult = queryByFields(QosPortWred.class,
                new String[]{"devID" }, filterConditions, true);
            
            List<String> lstName = new ArrayList<String>(queryResult.size());
            for (QosPortWred wred : queryResult) {
                lstName.add(wred.getWredName());
            }
            return lstName;
        }
        
        /**
         * 获取端口拥塞控制策略名称
         * @param devID
         * @param wredDescr
         * @return
         * @throws VMFException
         */
        public String queryPortWredByDescr(Integer devID, String wredDescr) throws VMFException {
            // Finds port WRED records on the device with the given description and reduces their
            // names to one value: the smallest one AsnUtil.integerValue can convert.
            QosPortWred filtMo = new QosPortWred();
            filtMo.setDevID(devID);
            filtMo.setWredDescription(wredDescr);
            
            Collection<QosPortWred> filterConditions = new ArrayList<QosPortWred>();
            filterConditions.add(filtMo);
            
            Collection<QosPortWred> mos = queryByFields(QosPortWred.class,
                new String[] {"devID", "wredDescription"}, filterConditions, true);
            List<Integer> lstPlcyID = new ArrayList<Integer>();
            if (null != mos && !mos.isEmpty()) {
                for (QosPortWred mo : mos) {
                    Integer plcyID = AsnUtil.integerValue(mo.getWredName());
                    if (null != plcyID) {
                        lstPlcyID.add(plcyID);
                    }
                }
            }
            
            // Returns null when nothing matched or no matching name converted. Otherwise it
            // returns the first element after an ascending sort, which is the minimum.
            if (!lstPlcyID.isEmpty()) {
                Collections.sort(lstPlcyID);
                return AsnUtil.strValue(lstPlcyID.iterator().next());
            }
            
            return null;
        }
        
        /**
         * 分配端口拥塞控制策略名称
         * @param devID
         * @param wredDescr
         * @return
         * @throws VMFException
         */
        public String assignPortWredName(Integer devID, String wredDescr) throws VMFException {
            // Port WRED names are reused by description and allocated only when no match exists.
            // Because this lookup reads QosPortWred records, a service WRED with the same
            // description is never reused here.
            String wredName = queryPortWredByDescr(devID, wredDescr);
            if (null == wredName) {
                return QosUtil.assignPlcyName(queryAllPortWredByDevID(devID));
            }
            
            return wredName;
        }
        
        /**
         * Lists every WFQ name on the device in query order, as input for assignWfqName.
         */
        public List<String> queryAllWfqByDevID(Integer devID) throws VMFException {
            QosWfq mo = new QosWfq();
            mo.setDevID(devID);
            
            Collection<QosWfq> filterConditions = new ArrayList<QosWfq>();
            filterConditions.add(mo);
            Collection<QosWfq> queryResult = queryByFields(QosWfq.class,
                new String[]{"devID" }, filterConditions, true);
            
            List<String> lstName = new ArrayList<String>(queryResult.size());
            for (QosWfq wfq : queryResult) {
                lstName.add(wfq.getWfqName());
            }
            return lstName;
        }
        
        /**
         * 获取WFQ策略名称
         * @param devID
         * @param wfqDescr
         * @return
         * @throws VMFException
         */
        public String queryWfqByDescr(Integer devID, String wfqDescr) throws VMFException {
            // Looks for existing WFQ policies on the device with this exact description. The
            // result is what lets assignWfqName reuse a name instead of allocating another.
            QosWfq filtMo = new QosWfq();
            filtMo.setDevID(devID);
            filtMo.setWfqDescription(wfqDescr);
            
            Collection<QosWfq> filterConditions = new ArrayList<QosWfq>();
            filterConditions.add(filtMo);
            
            Collection<QosWfq> mos = queryByFields(QosWfq.class,
                new String[] {"devID", "wfqDescription"}, filterConditions, true);
            // Names that AsnUtil.integerValue maps to null are dropped before sorting. For
            // example, converted values 3 and 1 give AsnUtil.strValue(1).
            List<Integer> lstPlcyID = new ArrayList<Integer>();
            if (null != mos && !mos.isEmpty()) {
                for (QosWfq mo : mos) {
                    Integer plcyID = AsnUtil.integerValue(mo.getWfqName());
                    if (null != plcyID) {
                        lstPlcyID.add(plcyID);
                    }
                }
            }
            
            if (!lstPlcyID.isEmpty()) {
                Collections.sort(lstPlcyID);
                return AsnUtil.strValue(lstPlcyID.iterator().next());
            }
            
            return null;
        }
        
        /**
         * 分配WFQ策略名称
         * @param devID
         * @param wfqDescr
         * @return
         * @throws VMFException
         */
        public String assignWfqName(Integer devID, String wfqDescr) throws VMFException {
            // Describing the same WFQ twice on one device returns the existing name as long as a
            // record with that description exists. A new name comes from QosUtil.assignPlcyName
            // only on a miss.
            String wfqName = queryWfqByDescr(devID, wfqDescr);
            if (null == wfqName) {
                return QosUtil.assignPlcyName(queryAllWfqByDevID(devID));
            }
            
            return wfqName;
        }
        
        /**
         * Lists every CAR name on the device in query order, as input for assignCarName.
         */
        public List<String> queryAllCarNameByDevID(Integer devID) throws VMFException {
            QosCar mo = new QosCar();
            mo.setDevID(devID);
            
            Collection<QosCar> filterConditions = new ArrayList<QosCar>();
            filterConditions.add(mo);
            Collection<QosCar> queryResult = queryByFields(QosCar.class,
                new String[]{"devID" }, filterConditions, true);
            
            List<String> lstName = new ArrayList<String>(queryResult.size());
            for (QosCar car : queryResult) {
                lstName.add(car.getCarName());
            }
            return lstName;
        }
        
        /**
         * 获取CAR策略名称
         * @param devID
         * @param carDescr
         * @return
         * @throws VMFException
         */
        public String queryCarByDescr(Integer devID, String carDescr) throws VMFException {
            // Matches CAR records on devID and carDescription and keeps only the names that
            // AsnUtil.integerValue converts to non-null.
            QosCar filtMo = new QosCar();
            filtMo.setDevID(devID);
            filtMo.setCarDescription(carDescr);
            
            Collection<QosCar> filterConditions = new ArrayList<QosCar>();
            filterConditions.add(filtMo);
            
            Collection<QosCar> mos = queryByFields(QosCar.class,
                new String[] {"devID", "carDescription"}, filterConditions, true);
            List<Integer> lstPlcyID = new ArrayList<Integer>();
            if (null != mos && !mos.isEmpty()) {
                for (QosCar mo : mos) {
                    Integer plcyID = AsnUtil.integerValue(mo.getCarName());
                    if (null != plcyID) {
                        lstPlcyID.add(plcyID);
                    }
                }
            }
            
            // Picks the lowest converted CAR name; for example, 9, 6 and 8 give
            // AsnUtil.strValue(6). It returns null when none qualify.
            if (!lstPlcyID.isEmpty()) {
                Collections.sort(lstPlcyID);
                return AsnUtil.strValue(lstPlcyID.iterator().next());
            }
            
            return null;
        }
        
        /**
         * 分配CAR策略名称
         * @param devID
         * @param carDescr
         * @return
         * @throws VMFException
         */
        public String assignCarName(Integer devID, String carDescr) throws VMFException {
            // Reuses an existing CAR name for the description, or else allocates one from the
            // device's full CAR name list through QosUtil.assignPlcyName.
            String carName = queryCarByDescr(devID, carDescr);
            if (null == carName) {
                return QosUtil.assignPlcyName(queryAllCarNameByDevID(devID));
            }
            
            return carName;
        }
        
        /**
         * Generic name listing for any QosComPlcy subtype; clazz selects which records are read.
         * The filter instance is built reflectively, so clazz needs an accessible no-argument
         * constructor. If creation fails, the method logs and returns null rather than an empty
         * list.
         */
        public <T extends QosComPlcy> List<String> queryAllComPlcyNameByDevID(Integer devID,
            Class<T> clazz) throws VMFException {
            T mo = createQosPlcyMo(clazz);
            if (null == mo) {
                getLogger().error("fill to createQosPlcyMo.");
                return null;
            }
            mo.setDevID(devID);
            
            Collection<T> filterConditions = new ArrayList<T>();
            filterConditions.add(mo);
            // The query uses clazz as the record type, so the same code serves every common policy
            // subtype.
            Collection<T> queryResult = queryByFields(clazz,
                new String[]{"devID" }, filterConditions, true);
            
            List<String> lstName = new ArrayList<String>(queryResult.size());
            
            for (T plcy : queryResult) {
                lstName.add(plcy.getPolicyName());
            }
            return lstName;
        }
        
        /**
         * 获取公共类型策略名称
         * @param devID
         * @param plcyDescr
         * @param clazz
         * @return
         * @throws VMFException
         */
        public <T extends QosComPlcy> String queryComPlcyByDescr(Integer devID, String plcyDescr,
            Class<T> clazz) throws VMFException {
            // Generic form of the description lookup for QosComPlcy subtypes. It matches devID and
            // policyDescription on a reflectively created filter, and returns null when that
            // filter cannot be built.
            T filtMo = createQosPlcyMo(clazz);
            if (null == filtMo) {
                getLogger().error("fill to createQosPlcyMo.");
                return null;
            }
            filtMo.setDevID(devID);
            filtMo.setPolicyDescription(plcyDescr);
            
            Collection<T> filterConditions = new ArrayList<T>();
            filterConditions.add(filtMo);
            
            Collection<T> mos = queryByFields(clazz,
                new String[] {"devID", "policyDescription"}, filterConditions, true);
            // Keeps the policy names that AsnUtil.integerValue converts to non-null, then sorts
            // them so the smallest is returned. For example, 5 and 2 give AsnUtil.strValue(2).
            List<Integer> lstPlcyID = new ArrayList<Integer>();
            if (null != mos && !mos.isEmpty()) {
                for (T mo : mos) {
                    Integer plcyID = AsnUtil.integerValue(mo.getPolicyName());
                    if (null != plcyID) {
                        lstPlcyID.add(plcyID);
                    }
                }
            }
            
            if (!lstPlcyID.isEmpty()) {
                Collections.sort(lstPlcyID);
                return AsnUtil.strValue(lstPlcyID.iterator().next());
            }
            return null;
        }

        
        /**
         * The second argument is compared against policy descriptions, not names. It is first
         * resolved through queryComPlcyByDescr to the smallest numeric port policy name, and that
         * name then loads the full QosPortPlcy record. It returns null when no name resolves or
         * when the second query finds nothing.
         */
        public QosPortPlcy queryPortPlcyByName(Integer devID, String plcyDescr) throws VMFException {
            String plcyName = queryComPlcyByDescr(devID, plcyDescr, QosPortPlcy.class);
            if (StringUtils.isEmpty(plcyName) || null == plcyName) {
                getLogger().error("plcyName is empty");
                return null;
            }
            
            QosPortPlcy condition = new QosPortPlcy();
            condition.setDevID(devID);
            condition.setPolicyName(plcyName);
            
            // Collections.singletonList gives an immutable one-element condition list, which is
            // enough for one device and policy name pair.
            Collection<QosPortPlcy> plcyMos = queryByFields(QosPortPlcy.class,
                new String[] { "devID", "policyName" }, Collections.singletonList(condition), false);
            return CollectionUtils.isEmpty(plcyMos) ? null : plcyMos.iterator().next();
        }
        
        /**
         * 分配公共类型策略名称
         * @param devID
         * @param plcyDescr
         * @param clazz
         * @return
         * @throws VMFException
         */
        public <T extends QosComPlcy> String assignComPlcyName(Integer devID, String plcyDescr,
            Class<T> clazz) throws VMFException {
            // Generic reuse-or-allocate for common policies. The description lookup runs first,
            // and only on a null result is the name list for clazz passed to
            // QosUtil.assignPlcyName.
            String plcyName = queryComPlcyByDescr(devID, plcyDescr, clazz);
            if (null == plcyName) {
                return QosUtil.assignPlcyName(queryAllComPlcyNameByDevID(devID,clazz));
            }
            
            return plcyName;
        }
        
        /**
         * Maps an L2VPN AC to its UNI QoS key. The AC's interfaceName becomes ifName and its
         * instanceType becomes serviceType, alongside devID and vrID. A null AC returns null
         * without querying.
         */
        public Collection<SvrQosVuni> queryPwe3VUniQosByAc(L2vpnAc ac) throws VMFException {
            if (null == ac) {
                return null;
            }
            SvrQosVuni mo = new SvrQosVuni();
            mo.setDevID(ac.getDevID());
            mo.setVrID(ac.getVrID());
            mo.setIfName(ac.getInterfaceName());
            mo.setServiceType(ac.getInstanceType());
            Collection<SvrQosVuni> filterConditions = new ArrayList<SvrQosVuni>();
            filterConditions.add(mo);
            return queryByFields(SvrQosVuni.class, new String[] {"devID", "vrID", "ifName", "serviceType"}, filterConditions, true);
        }
        
        /**
         * Builds one filter per AC and sends them all in a single queryByFields call rather than
         * one query per AC. A null or empty list returns null, not an empty collection. Every
         * element must be non-null because each one is dereferenced.
         */
        public Collection<SvrQosVuni> queryPwe3VUniQosByAc(Collection<L2vpnAc> acList) throws VMFException {
            if (null == acList || CollectionUtils.isEmpty(acList)) {
                return null;
            }
            Collection<SvrQosVuni> filterConditions = new ArrayList<SvrQosVuni>(acList.size());
            for (L2vpnAc ac : acList) {
                SvrQosVuni mo = new SvrQosVuni();
                mo.setDevID(ac.getDevID());
                mo.setVrID(ac.getVrID());
                mo.setIfName(ac.getInterfaceName());
                mo.setServiceType(ac.getInstanceType());
                filterConditions.add(mo);
            }
            return queryByFields(SvrQosVuni.class, new String[] {"devID", "vrID", "ifName", "serviceType"}, filterConditions, true);
        }
        
        /**
         * Finds the UNI QoS entries of a VPWS instance by devID, vrID, serviceType and
         * serviceName, where serviceName holds the instance name. ifName is not part of the match,
         * so entries for several interfaces of the instance can be returned.
         */
        public Collection<SvrQosVuni> queryPwe3VUniQosBySvr(VpwsInstance pwe3) throws VMFException {
            if (null == pwe3) {
                return null;
            }
            SvrQosVuni mo = new SvrQosVuni();
            mo.setDevID(pwe3.getDevID());
            mo.setVrID(pwe3.getVrID());
            mo.setServiceType(pwe3.getInstanceType());
            mo.setServiceName(pwe3.getInstanceName());
            Collection<SvrQosVuni> filterConditions = new ArrayList<SvrQosVuni>();
            filterConditions.add(mo);
            return queryByFields(SvrQosVuni.class, new String[] {"devID", "vrID", "serviceType", "serviceName"}, filterConditions, true);
        }
        
        /**
         * A switch PW's pwType and pwId are stored in the QoS entry as vcType and vcId. The
         * filter's own pwType is set to VLL, and the peer IP is copied as is.
         */
        public Collection<SvrQosPw> querySwitchPwQosBySwitchPw(VpwsSwitchPw vpnSwitchPw) throws VMFException {
            if (null == vpnSwitchPw) {
                return null;
            }
            SvrQosPw mo = new SvrQosPw();
            mo.setDevID(vpnSwitchPw.getDevID());
            mo.setVrID(vpnSwitchPw.getVrID());
            mo.setPwType(SvrQosPw.PW_TYPE_ENUM.VLL);
            mo.setPeerIp(vpnSwitchPw.getPeerIp());
            mo.setVcType(vpnSwitchPw.getPwType());
            mo.setVcId(vpnSwitchPw.getPwId());
            Collection<SvrQosPw> filterConditions = new ArrayList<SvrQosPw>();
            filterConditions.add(mo);
            return queryByFields(SvrQosPw.class, new String[] {"devID", "vrID", "peerIp", "vcType", "vcId"}, filterConditions, true);
        }
        
        /**
         * Same mapping for a VPWS PW: pwType goes to vcType, pwId goes to vcId, and pwType on the
         * filter is fixed to VLL. A null PW returns null.
         */
        public Collection<SvrQosPw> queryPwe3PwQosByPw(VpwsPw pw) throws VMFException {
            if (null == pw) {
                return null;
            }
            SvrQosPw mo = new SvrQosPw();
            mo.setDevID(pw.getDevID());
            mo.setVrID(pw.getVrID());
            mo.setPwType(SvrQosPw.PW_TYPE_ENUM.VLL);
            mo.setPeerIp(pw.getPeerIp());
            mo.setVcType(pw.getPwType());
            mo.setVcId(pw.getPwId());
            Collection<SvrQosPw> filterConditions = new ArrayList<SvrQosPw>();
            filterConditions.add(mo);
            return queryByFields(SvrQosPw.class, new String[] {"devID", "vrID", "peerIp", "vcType", "vcId"}, filterConditions, true);
        }
        
        /**
         * Batch form of the single-PW lookup, with one filter per PW and a single query. A null or
         * empty list returns null, and each element must be non-null.
         */
        public Collection<SvrQosPw> queryPwe3PwQosByPw(Collection<VpwsPw> pwList) throws VMFException {
            if (null == pwList || CollectionUtils.isEmpty(pwList)) {
                return null;
            }
            Collection<SvrQosPw> filterConditions = new ArrayList<SvrQosPw>(pwList.size());
            for (VpwsPw pw : pwList) {
                SvrQosPw mo = new SvrQosPw();
                mo.setDevID(pw.getDevID());
                mo.setVrID(pw.getVrID());
                mo.setPwType(SvrQosPw.PW_TYPE_ENUM.VLL);
                mo.setPeerIp(pw.getPeerIp());
                mo.setVcType(pw.getPwType());
                mo.setVcId(pw.getPwId());
                filterConditions.add(mo);
            }
            return queryByFields(SvrQosPw.class, new String[] {"devID", "vrID", "peerIp", "vcType", "vcId"}, filterConditions, true);
        }
        
        /**
         * Reverse of queryPwe3VUniQosBySvr: the QoS entry's serviceName and serviceType become the
         * VPWS instanceName and instanceType.
         */
        public Collection<VpwsInstance> queryPwe3InstanceByUniQos(SvrQosVuni uniQos) throws VMFException {
            if (null == uniQos) {
                return null;
            }
            VpwsInstance mo = new VpwsInstance();
            mo.setDevID(uniQos.getDevID());
            mo.setVrID(uniQos.getVrID());
            mo.setInstanceName(uniQos.getServiceName());
            mo.setInstanceType(uniQos.getServiceType());
            Collection<VpwsInstance> filterConditions = new ArrayList<VpwsInstance>();
            filterConditions.add(mo);
            return queryByFields(VpwsInstance.class, new String[] {"devID", "vrID", "instanceName", "instanceType"}, filterConditions, true);
        }
        
        /**
         * Returns the L2VPN ACs on the entry's device and VR whose interfaceName equals the
         * entry's ifName. The service name and type are not used in this match.
         */
        public Collection<L2vpnAc> queryPwe3L2vpnAcByUniQos(SvrQosVuni uniQos) throws VMFException {
            if (null == uniQos) {
                return null;
            }
            L2vpnAc mo = new L2vpnAc();
            mo.setDevID(uniQos.getDevID());
            mo.setVrID(uniQos.getVrID());
            mo.setInterfaceName(uniQos.getIfName());
            Collection<L2vpnAc> filterConditions = new ArrayList<L2vpnAc>();
            filterConditions.add(mo);
            return queryByFields(L2vpnAc.class, new String[] {"devID", "vrID", "interfaceName"}, filterConditions, true);
        }

        /**
         * For each UNI QoS entry, its serviceName is used as an L3VPN vrfName, and all entries go
         * into a single query. A null or empty input returns null.
         */
        public Collection<L3vpnInstance> queryL3vpnInstancesByUniQos(Collection<SvrQosVuni> uniQosList) throws VMFException {
            if (null == uniQosList || CollectionUtils.isEmpty(uniQosList)) {
                return null;
            }
            Collection<L3vpnInstance> filterConditions = new ArrayList<L3vpnInstance>(uniQosList.size());
            for (SvrQosVuni uniQos : uniQosList) {
                L3vpnInstance mo = new L3vpnInstance();
                mo.setDevID(uniQos.getDevID());
                mo.setVrID(uniQos.getVrID());
                mo.setVrfName(uniQos.getServiceName());
                filterConditions.add(mo);
            }
            return queryByFields(L3vpnInstance.class, new String[] { "devID", "vrID", "vrfName"}, filterConditions, true);
        }
        
        /**
         * Maps each entry's ifName to an L3VPN interface on the same device and VR. The service
         * fields of the entries are not copied.
         */
        public Collection<L3vpnIf> queryL3vpnIfByUniQos(Collection<SvrQosVuni> uniQosList) throws VMFException {
            if (null == uniQosList || CollectionUtils.isEmpty(uniQosList)) {
                return null;
            }
            Collection<L3vpnIf> filterConditions = new ArrayList<L3vpnIf>(uniQosList.size());
            for (SvrQosVuni uniQos : uniQosList) {
                L3vpnIf mo = new L3vpnIf();
                mo.setDevID(uniQos.getDevID());
                mo.setVrID(uniQos.getVrID());
                mo.setIfName(uniQos.getIfName());
                filterConditions.add(mo);
            }
            return queryByFields(L3vpnIf.class, new String[] {"devID", "vrID", "ifName"}, filterConditions, true);
        }

        /**
         * Uses each entry's serviceName as the VPLS instanceName. The entries' serviceType is not
         * copied, so the caller decides which entries are treated as VPLS.
         */
        public Collection<VplsInstance> queryVplsInstanceByUniQos(Collection<SvrQosVuni> uniQosList) throws VMFException {
            if (null == uniQosList || CollectionUtils.isEmpty(uniQosList)) {
                return null;
            }
            Collection<VplsInstance> filterConditions = new ArrayList<VplsInstance>(uniQosList.size());
            for (SvrQosVuni uniQos : uniQosList) {
                VplsInstance mo = new VplsInstance();
                mo.setDevID(uniQos.getDevID());
                mo.setVrID(uniQos.getVrID());
                mo.setInstanceName(uniQos.getServiceName());
                filterConditions.add(mo);
            }
            return queryByFields(VplsInstance.class, new String[] { "devID", "vrID", "instanceName"}, filterConditions, true);
        }

        /**
         * Maps each UNI QoS entry's ifName to a VPLS AC interfaceName on the same device and VR,
         * all in one query.
         */
        public Collection<VplsAc> queryVplsAcByUniQos(Collection<SvrQosVuni> uniQosList) throws VMFException {
            if (null == uniQosList || CollectionUtils.isEmpty(uniQosList)) {
                return null;
            }
            Collection<VplsAc> filterConditions = new ArrayList<VplsAc>(uniQosList.size());
            for (SvrQosVuni uniQos : uniQosList) {
                VplsAc mo = new VplsAc();
                mo.setDevID(uniQos.getDevID());
                mo.setVrID(uniQos.getVrID());
                mo.setInterfaceName(uniQos.getIfName());
                filterConditions.add(mo);
            }
            return queryByFields(VplsAc.class, new String[] { "devID", "vrID", "interfaceName"}, filterConditions, true);
        }
        
        /**
         * Reverse of the VPLS PW mapping: vcType goes to encapsulateType and vcId goes to
         * negotiationPwId, together with peerIp, devID and vrID.
         */
        public Collection<VplsLdpPw> queryVplsLdpPwByPwQos(Collection<SvrQosPw> pwQosList) throws VMFException {
            if (null == pwQosList || CollectionUtils.isEmpty(pwQosList)) {
                return null;
            }
            Collection<VplsLdpPw> filterConditions = new ArrayList<VplsLdpPw>(pwQosList.size());
            for (SvrQosPw pwQos : pwQosList) {
                VplsLdpPw mo = new VplsLdpPw();
                mo.setDevID(pwQos.getDevID());
                mo.setVrID(pwQos.getVrID());
                mo.setEncapsulateType(pwQos.getVcType());
                mo.setNegotiationPwId(pwQos.getVcId());
                mo.setPeerIp(pwQos.getPeerIp());
                filterConditions.add(mo);
            }
            return queryByFields(VplsLdpPw.class, new String[] {"devID", "vrID", "encapsulateType", "negotiationPwId", "peerIp"}, filterConditions, true);
        }
        
        /**
         * 根据 VPLS LDP PW 查询 VPLS Instance
         * @param pwList
         * @return
         * @throws VMFException
         */
        public Collection<VplsInstance> queryVplsInstanceByVplsLdpPw(Collection<VplsLdpPw> pwList) throws VMFException {
            // Collects the VPLS instances that own the given LDP PWs, using each PW's
            // instanceName. PWs of the same instance produce repeated filters in one query.
            if (null == pwList || CollectionUtils.isEmpty(pwList)) {
                return null;
            }
            Collection<VplsInstance> filterConditions = new ArrayList<VplsInstance>(pwList.size());
            for (VplsLdpPw pw : pwList) {
                VplsInstance mo = new VplsInstance();
                mo.setDevID(pw.getDevID());
                mo.setVrID(pw.getVrID());
                mo.setInstanceName(pw.getInstanceName());
                filterConditions.add(mo);
            }
            return queryByFields(VplsInstance.class, new String[] { "devID", "vrID", "instanceName"}, filterConditions, true);
        }
        
        /**
         * 根据 PW 服务质量查询 VPWS PW
         * @param pwQos
         * @return
         * @throws VMFException
         */
        public Collection<VpwsPw> queryPwe3PwByPwQos(SvrQosPw pwQos) throws VMFException {
            // Reverse of the VPWS PW mapping: the QoS entry's vcType and vcId become the PW's
            // pwType and pwId. A null entry returns null.
            if (null == pwQos) {
                return null;
            }
            VpwsPw mo = new VpwsPw();
            mo.setDevID(pwQos.getDevID());
            mo.setVrID(pwQos.getVrID());
            mo.setPwType(pwQos.getVcType());
            mo.setPeerIp(pwQos.getPeerIp());
            mo.setPwId(pwQos.getVcId());
            Collection<VpwsPw> filterConditions = new ArrayList<VpwsPw>();
            filterConditions.add(mo);
            return queryByFields(VpwsPw.class, new String[] {"devID", "vrID", "pwType", "peerIp", "pwId"}, filterConditions, true);
        }
        
        /**
         * For VPLS ACs the serviceType is fixed to VPLS rather than read from the AC, and the AC's
         * interfaceName becomes ifName.
         */
        public Collection<SvrQosVuni> queryVplsVUniQosByAc(VplsAc ac) throws VMFException {
            if (null == ac) {
                return null;
            }
            SvrQosVuni mo = new SvrQosVuni();
            mo.setDevID(ac.getDevID());
            mo.setVrID(ac.getVrID());
            mo.setIfName(ac.getInterfaceName());
            mo.setServiceType(SvrQosVuni.SERVICE_TYPE_ENUM.VPLS);
            Collection<SvrQosVuni> filterConditions = new ArrayList<SvrQosVuni>();
            filterConditions.add(mo);
            return queryByFields(SvrQosVuni.class, new String[] {"devID", "vrID", "ifName", "serviceType"}, filterConditions, true);
        }
        
        /**
         * VPLS PW QoS lookup: pwType is fixed to VPLS and is one of the matched fields, along with
         * peerIp and the LDP PW's encapsulateType and negotiationPwId stored as vcType and vcId.
         */
        public Collection<SvrQosPw> queryVplsPwQosByPw(VplsLdpPw pw) throws VMFException {
            if (null == pw) {
                return null;
            }
            SvrQosPw mo = new SvrQosPw();
            mo.setDevID(pw.getDevID());
            mo.setVrID(pw.getVrID());
            mo.setPwType(SvrQosPw.PW_TYPE_ENUM.VPLS);
            mo.setPeerIp(pw.getPeerIp());
            mo.setVcType(pw.getEncapsulateType());
            mo.setVcId(pw.getNegotiationPwId());
            Collection<SvrQosPw> filterConditions = new ArrayList<SvrQosPw>();
            filterConditions.add(mo);
            return queryByFields(SvrQosPw.class, new String[] {"devID", "vrID", "pwType", "peerIp", "vcType", "vcId"}, filterConditions, true);
        }

    /**
     * Each L3VPN interface becomes a filter with serviceType fixed to L3VPN. A null input returns
     * null. An empty collection is not stopped here, as it is in the other batch methods, and
     * reaches queryByFields with no filter objects.
     */
    public Collection<SvrQosVuni> queryL3VPNVUniQosByL3vpnIf(Collection<L3vpnIf> unis) throws VMFException {
        if (null == unis) {
            return null;
        }

        Collection<SvrQosVuni> filterConditions = new ArrayList<>(unis.size());
        for (L3vpnIf uni : unis) {
            SvrQosVuni mo = new SvrQosVuni();
            mo.setDevID(uni.getDevID());
            mo.setVrID(uni.getVrID());
            mo.setIfName(uni.getIfName());
            mo.setServiceType(SvrQosVuni.SERVICE_TYPE_ENUM.L3VPN);
            filterConditions.add(mo);
        }

        return queryByFields(SvrQosVuni.class, new String[] {"devID", "vrID", "ifName", "serviceType"},
                filterConditions, true);
    }

    /**
     * 按主键查询 PW 服务质量是否存在
     * @param pw
     * @return
     * @throws VMFException
     */
        public Boolean checkPwQosIsExist(SvrQosPw pw) throws VMFException {
            // Looks the record up by key, handing the caller's own object to queryByKey as the
            // condition rather than a copy, so the key values it carries decide the match. A null
            // input answers false, and any non-empty result answers true.
            if (null == pw) {
                return false;
            }
            Collection<SvrQosPw> filterConditions = new ArrayList<SvrQosPw>();
            filterConditions.add(pw);
            Collection<SvrQosPw> results = queryByKey(SvrQosPw.class, filterConditions, false);
            if (CollectionUtils.isEmpty(results)) {
                return false;
            }
            return true;
        }

    /**
     * 按主键查询 UNI 侧服务质量是否存在
     * @param uni
     * @return
     * @throws VMFException
     */
        public Boolean checkUniQosIsExist(SvrQosVuni uni) throws VMFException {
            // Key lookup for a UNI QoS entry, using the caller's object as the condition. It
            // returns false for null input or an empty result, and true otherwise.
            if (null == uni) {
                return false;
            }
            Collection<SvrQosVuni> filterConditions = new ArrayList<SvrQosVuni>();
            filterConditions.add(uni);
            Collection<SvrQosVuni> results = queryByKey(SvrQosVuni.class, filterConditions, false);
            if (CollectionUtils.isEmpty(results)) {
                return false;
            }
            return true;
        }
        
    /**
     * Loads one policy of the subtype given by clazz by key, with devID and policyName set on a
     * reflectively created instance. A failed creation and a missing record both log and return
     * null. A VMFException from queryByKey reaches the caller.
     */
    public <T extends QosComPlcy> T getPlcyMoByName(int devID, String plcyName, Class<T> clazz) throws VMFException {
        T filterMo = createQosPlcyMo(clazz);

        if (null == filterMo) {
            getLogger().error("fill to createQosPlcyMo.");
            return null;
        }
        Collection<T> conditions = new ArrayList<T>();
        filterMo.setDevID(devID);
        filterMo.setPolicyName(plcyName);
        conditions.add(filterMo);

        Collection<T> policys = null;

        policys = queryByKey(clazz, conditions, true);

        if (CollectionUtils.isEmpty(policys)) {
            getLogger().error("the policy is not exist. name = " + plcyName);
            return null;
        }
        return policys.iterator().next();


    }

    /**
     * Creates an instance through Class.newInstance, which needs an accessible no-argument
     * constructor. InstantiationException (for example, for an abstract class) and
     * IllegalAccessException are logged and turned into null, and each caller in this class checks
     * for that null. An exception thrown by the constructor itself is not caught here.
     */
    public <T extends QosComPlcy> T createQosPlcyMo(Class<T> clazz) {
        T filterMo = null;
        try {
            filterMo = clazz.newInstance();
           return filterMo;
        } catch (InstantiationException e) {
            getLogger().error(e.toString());
           return null;
        } catch (IllegalAccessException e) {
            getLogger().error(e.toString());
           return null;
        }
    }

    /**
     * 根据UNI侧接口（设备、VR、接口名）查询服务质量
     */
    public Collection<SvrQosVuni> queryVUniQosByUniInfo(SvrQosVuni uniInfo) throws VMFException {
        // Only devID, vrID and ifName are copied into a fresh filter, so the serviceType and
        // serviceName of uniInfo play no part. Entries of every service type on that interface can
        // match.
        if (null == uniInfo) {
            getLogger().error("queryVUniQosByIfname uniInfo is empty;");
            return null;
        }

        SvrQosVuni filtMo = new SvrQosVuni();
        filtMo.setDevID(uniInfo.getDevID());
        filtMo.setVrID(uniInfo.getVrID());
        filtMo.setIfName(uniInfo.getIfName());

        Collection<SvrQosVuni> filterConditions = new ArrayList<SvrQosVuni>();
        filterConditions.add(filtMo);

        return queryByFields(SvrQosVuni.class, new String[] {"devID", "vrID", "ifName"}, filterConditions, true);
    }

    /**
     * Copies the five PW key values into a new filter. pwType is neither set nor listed among the
     * match fields. A null input returns null without logging, unlike the UNI lookup above.
     */
    public Collection<SvrQosPw> queryPwQosByPwInfo(SvrQosPw pwInfo) throws VMFException {
        if (null == pwInfo) {
            return null;
        }
        SvrQosPw filtMo = new SvrQosPw();
        filtMo.setDevID(pwInfo.getDevID());
        filtMo.setVrID(pwInfo.getVrID());
        filtMo.setVcId(pwInfo.getVcId());
        filtMo.setVcType(pwInfo.getVcType());
        filtMo.setPeerIp(pwInfo.getPeerIp());

        Collection<SvrQosPw> filterConditions = new ArrayList<SvrQosPw>();
        filterConditions.add(filtMo);

        return queryByFields(SvrQosPw.class, new String[] {"devID", "vrID", "vcId", "vcType", "peerIp"}, filterConditions, true);

    }
}
