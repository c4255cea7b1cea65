/*
 * Attaches QoS, HQoS, CE policy and L2PT records from separate translation contexts to the
 * Interface objects of a main translation context, using addKeyRefMo. The public entry point runs
 * a delete, a create and a modify pass over each sub-context, then merges that sub-context's
 * change map into the main context's map. Each pass attaches a record to every Interface in the
 * main context's Interface change record whose device ID and interface name match. When the main
 * context has no such Interface changes, the pass builds one Interface in the interfaceMo field.
 * It then registers it according to the context's operation type. The field is shared by every
 * helper and never cleared, so all fallback records handled by one instance attach to the same
 * Interface.
 */
package com.huawei.vmf.adapter.ifm.business;

import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.l2pt.model.L2ptIfConfig;
import com.huawei.vmf.adapter.fservice.qos.model.HqosProfileApply;
import com.huawei.vmf.adapter.fservice.qos.model.QosIfQos;
import com.huawei.vmf.adapter.fservice.qos.model.QosPolicyApplyCE;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AddQosIntoInterfaceForEVPN
{
    private static final Logger LOGGER = LoggerFactory.getLogger(AddQosIntoInterfaceForEVPN.class);

    /**
     * Built lazily from the first record that reaches a fallback branch and then reused for every
     * later record, including records from other passes and other calls on this instance. Its
     * device ID and name therefore come from that first record only.
     */
    private Interface interfaceMo = null;

    /**
     * Sets the contextObjects property first, then handles QoS before L2PT. Each sub-context runs
     * delete, create and modify in that order, and its changes are merged into the main context
     * only after its records have been attached. Only the QoS sub-context's failed result is
     * copied back to the main context.
     */
    @SuppressWarnings("unchecked")
    public void addQosIntoInterfaceKeyRef(IAsnTranslationContext context, IAsnTranslationContext qosContext, IAsnTranslationContext l2ptContext)
    {
        // With neither sub-context there is nothing to attach, so contextObjects is not set
        // either.
        if (null == qosContext && null == l2ptContext) {
            return;
        }
        addContexteProperty(context, qosContext, l2ptContext);
        if (null != qosContext) {
            //qos
            addDeleteQosIntoInterfaceKeyRef(context, qosContext);
            addCreateQosIntoInterfaceKeyRef(context, qosContext);
            addModifyQosIntoInterfaceKeyRef(context, qosContext);
            //公用方法，主接口qos变配，需要添加interface context
            addInterfaceContext(context, qosContext);
            // Runs after the merge, so a failed QoS result is added to the main context even
            // though its change records were already copied.
            addQosOperResult(context, qosContext);
            LOGGER.info("end add qos context into context");
        }
        if (null != l2ptContext) {
            //l2pt
            addDeleteL2ptIntoInterfaceKeyRef(context, l2ptContext);
            addCreateL2ptIntoInterfaceKeyRef(context, l2ptContext);
            addModifyL2ptIntoInterfaceKeyRef(context, l2ptContext);
            //公用方法，主接口l2pt变配，需要添加interface context
            addInterfaceContext(context, l2ptContext);
            LOGGER.info("end add l2pt context into context");
        }

    }

    /**
     * Writes a comma-separated list of fully-qualified class names. With both contexts the list is
     * QosIfQos,HqosProfileApply,L2ptIfConfig. With QoS only it is the first two names. The third
     * branch tests only qosContext, because the caller has already returned when both contexts are
     * null, so l2ptContext is non-null there.
     */
    private void addContexteProperty(IAsnTranslationContext context, IAsnTranslationContext qosContext, IAsnTranslationContext l2ptContext){
        if(null != qosContext && null != l2ptContext){
            context.addProperty("contextObjects", QosIfQos.class.getName() + "," +HqosProfileApply.class.getName()+ ","+L2ptIfConfig.class.getName());
        }
        if(null != qosContext && null == l2ptContext){
            context.addProperty("contextObjects", QosIfQos.class.getName() + "," +HqosProfileApply.class.getName());
        }
        if(null == qosContext){
            context.addProperty("contextObjects", L2ptIfConfig.class.getName());
        }

    }

    /**
     * Only a failed result is passed on; a successful QoS result leaves the main context's result
     * untouched.
     */
    private void addQosOperResult(IAsnTranslationContext context, IAsnTranslationContext qosContext) {
        if (qosContext.getTransactionContext().getOperResult().hasFailed()) {
            context.getTransactionContext().getOperResult().addMoOperResults(qosContext.getTransactionContext().getOperResult());
        }
    }

    /**
     * Used for both QoS and L2PT contexts.
     */
    @SuppressWarnings("unchecked")
    private void addInterfaceContext(IAsnTranslationContext context, IAsnTranslationContext cfgContext){
        LOGGER.info("add mos into interface context");
        // The sub-context's changes, keyed by model class.
        Map<Class<?>, IMOChangeRecord<?>> devRecords = (Map<Class<?>, IMOChangeRecord<?>>) cfgContext.getTransactionContext().getAllChanges();
        // Copies only when both maps are non-empty, so with an empty main map nothing is merged
        // even if the sub-context has changes. putAll replaces the main map's record for any class
        // present in both maps, Interface.class included.
        if(!context.getTransactionContext().getAllChanges().isEmpty() && !devRecords.isEmpty()){
            Map<Class<?>, IMOChangeRecord<?>> tmpDevRecords = (Map<Class<?>, IMOChangeRecord<?>>)context.getTransactionContext().getAllChanges();
            tmpDevRecords.putAll(devRecords);
        }
    }

    /**
     * For each of the three QoS record types the sub-context has a change record for, hands the
     * deleted objects to the matching attach helper. A type with no change record is skipped.
     */
    @SuppressWarnings("unchecked")
    private void addDeleteQosIntoInterfaceKeyRef(IAsnTranslationContext context, IAsnTranslationContext qosContext)
    {
        LOGGER.info("add delete qos into interface context");

        if (null != qosContext.getTransactionContext().getChangeRecord(QosIfQos.class)) {
            Collection<QosIfQos> qosDevRecords = (Collection<QosIfQos>) qosContext.getTransactionContext().getChangeRecord(QosIfQos.class).getDeletes();
            addQosIfQos(context, qosDevRecords);
        }
        if (null != qosContext.getTransactionContext().getChangeRecord(HqosProfileApply.class)) {
            Collection<HqosProfileApply> hQosdevecord = (Collection<HqosProfileApply>) qosContext.getTransactionContext().getChangeRecord(HqosProfileApply.class).getDeletes();
            addHQos(context, hQosdevecord);
        }
        if (null != qosContext.getTransactionContext().getChangeRecord(QosPolicyApplyCE.class)) {
            Collection<QosPolicyApplyCE> hQosdevecord = (Collection<QosPolicyApplyCE>) qosContext.getTransactionContext().getChangeRecord(QosPolicyApplyCE.class).getDeletes();
            addQosPolicyCE(context, hQosdevecord);
        }
    }

    /**
     * Mirrors the delete pass with created objects. Because it runs after deletes, a delete record
     * that reached a fallback branch has already fixed interfaceMo's device ID and name.
     */
    @SuppressWarnings("unchecked")
    private void addCreateQosIntoInterfaceKeyRef(IAsnTranslationContext context, IAsnTranslationContext qosContext)
    {
        LOGGER.info("add create qos into interface context");

        if (null != qosContext.getTransactionContext().getChangeRecord(QosIfQos.class)) {
            Collection<QosIfQos> qosDevRecords = (Collection<QosIfQos>) qosContext.getTransactionContext().getChangeRecord(QosIfQos.class).getCreates();
            addQosIfQos(context, qosDevRecords);
        }
        if (null != qosContext.getTransactionContext().getChangeRecord(HqosProfileApply.class)) {
            Collection<HqosProfileApply> hQosdevecord = (Collection<HqosProfileApply>) qosContext.getTransactionContext().getChangeRecord(HqosProfileApply.class).getCreates();
            addHQos(context, hQosdevecord);
        }
        if (null != qosContext.getTransactionContext().getChangeRecord(QosPolicyApplyCE.class)) {
            Collection<QosPolicyApplyCE> qosDevRecords = (Collection<QosPolicyApplyCE>) qosContext.getTransactionContext().getChangeRecord(QosPolicyApplyCE.class).getCreates();
            addQosPolicyCE(context, qosDevRecords);
        }
    }

    /**
     * Mirrors the delete pass with modified objects.
     */
    @SuppressWarnings("unchecked")
    private void addModifyQosIntoInterfaceKeyRef(IAsnTranslationContext context, IAsnTranslationContext qosContext)
    {
        LOGGER.info("add modify qos into interface context");

        if (null != qosContext.getTransactionContext().getChangeRecord(QosIfQos.class)) {
            Collection<QosIfQos> qosDevRecords = (Collection<QosIfQos>) qosContext.getTransactionContext().getChangeRecord(QosIfQos.class).getModifies();
            addQosIfQos(context, qosDevRecords);
        }
        if (null != qosContext.getTransactionContext().getChangeRecord(HqosProfileApply.class)) {
            Collection<HqosProfileApply> hQosdevecord = (Collection<HqosProfileApply>) qosContext.getTransactionContext().getChangeRecord(HqosProfileApply.class).getModifies();
            addHQos(context, hQosdevecord);
        }
        if (null != qosContext.getTransactionContext().getChangeRecord(QosPolicyApplyCE.class)) {
            Collection<QosPolicyApplyCE> qosDevRecords = (Collection<QosPolicyApplyCE>) qosContext.getTransactionContext().getChangeRecord(QosPolicyApplyCE.class).getModifies();
            addQosPolicyCE(context, qosDevRecords);
        }

    }

    /**
     * Does nothing for a null or empty collection.
     */
    @SuppressWarnings("unchecked")
    private void addQosIfQos(IAsnTranslationContext context, Collection<QosIfQos> qosDevRecords){
        if (!(null == qosDevRecords || qosDevRecords.isEmpty())) {
            Map<Class<?>, IMOChangeRecord<?>> devRecords = (Map<Class<?>, IMOChangeRecord<?>>) context.getTransactionContext().getAllChanges();
            // The main context's own Interface changes decide the branch. The sub-context's
            // changes are merged only later, so they are not visible here.
            IMOChangeRecord<Interface> interdevecord = (IMOChangeRecord<Interface>) devRecords.get(Interface.class);
            // Only a present Interface change record with at least one change enables matching.
            // Otherwise each record goes through the fallback below.
            if (null != interdevecord && !interdevecord.getAllChanges().isEmpty()) {
                Set<Interface> setInter = interdevecord.getAllChanges();
                for (QosIfQos qos : qosDevRecords) {
                    for (Interface inter : setInter) {
                        // Both device ID and interface name must be equal. In this branch a record
                        // with no matching Interface is attached nowhere, and a record matching
                        // several Interfaces is attached to each of them. A null device ID or name
                        // on the record throws here.
                        if (qos.getDevID().equals(inter.getDevID()) && qos.getIfName().equals(inter.getIfName())) {
                            LOGGER.info("interface is {}, add qosIfqos: {}", inter.getIfName(), qos.getIfName());
                            inter.addKeyRefMo(qos);
                        }
                    }

                }
            }
            else {
                // No Interface changes to match against, so every record is attached to the single
                // interfaceMo whatever its own device ID and name.
                for (QosIfQos qosIfQos : qosDevRecords) {
                    addInterfaceByOperType(context, qosIfQos);
                    // interfaceMo is non-null here because addInterfaceByOperType creates it when
                    // missing.
                    interfaceMo.addKeyRefMo(qosIfQos);
                    LOGGER.info("interface is {}, add qosIfqos: {}", interfaceMo.getIfName(), qosIfQos.getIfName());
                }
            }
        }
    }

    /**
     * Same matching and fallback as addQosIfQos for CE policy records. The fallback registers the
     * interface through addIfmForCePolicy.
     */
    @SuppressWarnings("unchecked")
    private void addQosPolicyCE(IAsnTranslationContext context, Collection<QosPolicyApplyCE> qosDevRecords){
        if (!(null == qosDevRecords || qosDevRecords.isEmpty())) {
            Map<Class<?>, IMOChangeRecord<?>> devRecords = (Map<Class<?>, IMOChangeRecord<?>>) context.getTransactionContext().getAllChanges();
            IMOChangeRecord<Interface> interdevecord = (IMOChangeRecord<Interface>) devRecords.get(Interface.class);
            if (null != interdevecord && !interdevecord.getAllChanges().isEmpty()) {
                Set<Interface> setInter = interdevecord.getAllChanges();
                for (QosPolicyApplyCE qos : qosDevRecords) {
                    for (Interface inter : setInter) {
                        if (qos.getDevID().equals(inter.getDevID()) && qos.getIfName().equals(inter.getIfName())) {
                            LOGGER.info("interface is {}, add qosIfqos: {}", inter.getIfName(), qos.getIfName());
                            inter.addKeyRefMo(qos);
                        }
                    }

                }
            }
            else {
                for (QosPolicyApplyCE qosIfQos : qosDevRecords) {
                    addIfmForCePolicy(context, qosIfQos);
                    interfaceMo.addKeyRefMo(qosIfQos);
                    LOGGER.info("interface is {}, add qosIfqos: {}", interfaceMo.getIfName(), qosIfQos.getIfName());
                }
            }
        }
    }

    /**
     * Same pairs as addQosIfQos, but Interfaces form the outer loop, so attachments are grouped by
     * Interface rather than by record. Logs name the profile instead of the interface.
     */
    @SuppressWarnings("unchecked")
    private void addHQos(IAsnTranslationContext context, Collection<HqosProfileApply> hQosdevecord){
        if (!(null == hQosdevecord || hQosdevecord.isEmpty())) {
            Map<Class<?>, IMOChangeRecord<?>> devRecords = (Map<Class<?>, IMOChangeRecord<?>>) context.getTransactionContext().getAllChanges();
            IMOChangeRecord<?> interdevecord = devRecords.get(Interface.class);
            if (null != interdevecord && !interdevecord.getAllChanges().isEmpty()) {
                Set<Interface> setInter = (Set<Interface>) interdevecord.getAllChanges();
                for (Interface inter : setInter) {
                    for (HqosProfileApply qos : hQosdevecord) {
                        if (qos.getDevID().equals(inter.getDevID()) && qos.getIfName().equals(inter.getIfName())) {
                            LOGGER.info("interface " + inter.getIfName() + " add hqos: " + qos.getProfileName());
                            inter.addKeyRefMo(qos);
                        }
                    }
                }
            }
            else {
                for (HqosProfileApply hqosProfileApply : hQosdevecord) {
                    addInterfaceByOperType(context, hqosProfileApply);
                    interfaceMo.addKeyRefMo(hqosProfileApply);
                    LOGGER.info("interface " + interfaceMo.getIfName() + " add hqos: " + hqosProfileApply.getProfileName());
                }
            }
        }
    }

    /**
     * Registers interfaceMo in the context. For a main interface on CREATE or DELETE, nothing goes
     * into the Interface change record; the QoS object itself becomes a context property.
     */
    private void addInterfaceByOperType(IAsnTranslationContext context, QosIfQos qosIfQos){
        // 主接口将qos对象作为context属性传递，子接口添加interface变更记录
        if (null == interfaceMo) {
            // Takes device ID and name from this record only when no earlier record has created
            // the field.
            interfaceMo = new Interface();
            interfaceMo.setDevID(qosIfQos.getDevID());
            interfaceMo.setIfName(qosIfQos.getIfName());
        }
        // Always empty, so MODIFY registers the Interface with no changed properties listed.
        Collection<String> modifyProperties = new ArrayList<>();
        boolean isSubIf = isSubInterface(interfaceMo.getIfName());
        LOGGER.info("ifname: " + interfaceMo.getIfName() + "is subif: " + isSubIf);
        // Uses the main context's operation type, not whether the record itself came from the
        // deletes, creates or modifies of the sub-context.
        switch (context.getOperType()) {
            case CREATE:
                if(!isSubIf){
                    LOGGER.info("add create main interface qos if qos: " + qosIfQos.getFeatureName());
                    // The key string equals QosIfQos's fully-qualified name, which is also one of
                    // the names written into contextObjects.
                    context.addProperty("com.huawei.vmf.adapter.fservice.qos.model.QosIfQos",qosIfQos);
                }else{
                    context.getTransactionContext().addChangeRecord(Interface.class).addCreate(interfaceMo);
                }
                break;
            case MODIFY:
                // MODIFY records an Interface modify for main and subinterfaces alike.
                context.getTransactionContext().addChangeRecord(Interface.class).addModify(interfaceMo, modifyProperties);
                break;
            case DELETE:
                if(!isSubIf){
                    LOGGER.info("add delete main interface qos if qos: " + qosIfQos.getFeatureName());
                    context.addProperty("com.huawei.vmf.adapter.fservice.qos.model.QosIfQos",qosIfQos);
                }else{
                    context.getTransactionContext().addChangeRecord(Interface.class).addDelete(interfaceMo);
                }
                break;
            // Any other operation type registers nothing, but the caller still attaches the record
            // to interfaceMo.
            default:
                break;
        }

    }

    /**
     * Same rules as the QosIfQos overload, applied to an HQoS record. The main-interface property
     * key is HqosProfileApply's fully-qualified name.
     */
    private void addInterfaceByOperType(IAsnTranslationContext context, HqosProfileApply hqosProfileApply){
        if (null == interfaceMo) {
            interfaceMo = new Interface();
            interfaceMo.setDevID(hqosProfileApply.getDevID());
            interfaceMo.setIfName(hqosProfileApply.getIfName());
        }
        Collection<String> modifyProperties = new ArrayList<>();
        boolean isSubIf = isSubInterface(interfaceMo.getIfName());
        LOGGER.info("ifname: " + interfaceMo.getIfName() + "is subif: " + isSubIf);
        switch (context.getOperType()) {
            case CREATE:
                if(!isSubIf){
                    LOGGER.info("add delete main interface hqos profile apply: " + hqosProfileApply.getProfileName());
                    context.addProperty("com.huawei.vmf.adapter.fservice.qos.model.HqosProfileApply",hqosProfileApply);
                }else{
                    context.getTransactionContext().addChangeRecord(Interface.class).addCreate(interfaceMo);
                }
                break;
            case MODIFY:
                context.getTransactionContext().addChangeRecord(Interface.class).addModify(interfaceMo, modifyProperties);
                break;
            case DELETE:
                if(!isSubIf){
                    LOGGER.info("add delete main interface hqos profile apply: " + hqosProfileApply.getProfileName());
                    context.addProperty("com.huawei.vmf.adapter.fservice.qos.model.HqosProfileApply",hqosProfileApply);
                }else{
                    context.getTransactionContext().addChangeRecord(Interface.class).addDelete(interfaceMo);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Splits on a literal dot. "eth0.100" gives two parts and is a subinterface; "eth0" gives one
     * part and is not. A trailing dot, as in "eth0.", also yields one part, because split drops
     * trailing empty strings. A null name throws.
     */
    private boolean isSubInterface(String ifName) {
        String[] result = ifName.split("\\.");
        return result.length > 1;
    }

    /**
     * L2PT has a single record type, so each L2PT pass forwards only L2ptIfConfig changes. Like
     * the QoS passes, it skips the type when the sub-context has no change record for it.
     */
    @SuppressWarnings("unchecked")
    private void addDeleteL2ptIntoInterfaceKeyRef(IAsnTranslationContext context, IAsnTranslationContext l2ptContext)
    {
        LOGGER.info("add delete L2pt into interface context");

        if (null != l2ptContext.getTransactionContext().getChangeRecord(L2ptIfConfig.class)) {
            Collection<L2ptIfConfig> l2ptDevRecords = (Collection<L2ptIfConfig>) l2ptContext.getTransactionContext().getChangeRecord(L2ptIfConfig.class).getDeletes();
            addL2pt(context, l2ptDevRecords);
        }
    }

    /**
     * Passes the created L2PT objects; runs after the delete pass.
     */
    @SuppressWarnings("unchecked")
    private void addCreateL2ptIntoInterfaceKeyRef(IAsnTranslationContext context, IAsnTranslationContext l2ptContext)
    {
        LOGGER.info("add create L2pt into interface context");
        if (null != l2ptContext.getTransactionContext().getChangeRecord(L2ptIfConfig.class)) {
            Collection<L2ptIfConfig> l2ptDevRecords = (Collection<L2ptIfConfig>) l2ptContext.getTransactionContext().getChangeRecord(L2ptIfConfig.class).getCreates();
            addL2pt(context, l2ptDevRecords);
        }

    }

    /**
     * Passes the modified L2PT objects; runs last of the three L2PT passes.
     */
    @SuppressWarnings("unchecked")
    private void addModifyL2ptIntoInterfaceKeyRef(IAsnTranslationContext context, IAsnTranslationContext l2ptContext)
    {
        LOGGER.info("add modify L2pt into interface context");
        if (null != l2ptContext.getTransactionContext().getChangeRecord(L2ptIfConfig.class)) {
            Collection<L2ptIfConfig> l2ptDevRecords = (Collection<L2ptIfConfig>) l2ptContext.getTransactionContext().getChangeRecord(L2ptIfConfig.class).getModifies();
            addL2pt(context, l2ptDevRecords);
        }

    }

    /**
     * Same matching and fallback as addQosIfQos. Unmatched records are dropped when Interface
     * changes exist, and all records go to interfaceMo when they do not.
     */
    @SuppressWarnings("unchecked")
    private void addL2pt(IAsnTranslationContext context, Collection<L2ptIfConfig> l2ptDevRecords){
        if (!(null == l2ptDevRecords || l2ptDevRecords.isEmpty())) {

            Map<Class<?>, IMOChangeRecord<?>> devRecords = (Map<Class<?>, IMOChangeRecord<?>>) context.getTransactionContext().getAllChanges();
            IMOChangeRecord<?> interdevecord = devRecords.get(Interface.class);
            if (null != interdevecord && !interdevecord.getAllChanges().isEmpty()) {
                Set<Interface> setInter = (Set<Interface>) interdevecord.getAllChanges();
                for (L2ptIfConfig l2pt : l2ptDevRecords) {
                    for (Interface inter : setInter) {
                        if (l2pt.getDevID().equals(inter.getDevID()) && l2pt.getIfName().equals(inter.getIfName())) {
                            LOGGER.info("interface " + inter.getIfName() + " add l2pt: " + l2pt.getIfName());
                            inter.addKeyRefMo(l2pt);
                        }
                    }

                }
            }
            else {
                // If a QoS pass already created interfaceMo, L2PT records attach to that same
                // Interface.
                for (L2ptIfConfig l2pt : l2ptDevRecords) {
                    addInterfaceByOperTypeForL2pt(context, l2pt);
                    interfaceMo.addKeyRefMo(l2pt);
                    LOGGER.info("interface " + interfaceMo.getIfName() + " add l2pt: " + l2pt.getIfName());
                }
            }
        }
    }

    /**
     * Same operation-type rules as addInterfaceByOperType. The main-interface property key is
     * L2ptIfConfig's fully-qualified name, matching the name listed in contextObjects.
     */
    private void addInterfaceByOperTypeForL2pt(IAsnTranslationContext context, L2ptIfConfig l2pt){
        if (null == interfaceMo) {
            interfaceMo = new Interface();
            interfaceMo.setDevID(l2pt.getDevID());
            interfaceMo.setIfName(l2pt.getIfName());
        }
        Collection<String> modifyProperties = new ArrayList<>();
        boolean isSubIf = isSubInterface(interfaceMo.getIfName());
        LOGGER.info("ifname: " + interfaceMo.getIfName() + "is subif: " + isSubIf);
        switch (context.getOperType()) {
            case CREATE:
                if(!isSubIf){
                    LOGGER.info("add create main interface l2pt: " + l2pt.getFeatureName());
                    context.addProperty("com.huawei.vmf.adapter.fservice.l2pt.model.L2ptIfConfig",l2pt);
                }else{
                    context.getTransactionContext().addChangeRecord(Interface.class).addCreate(interfaceMo);
                }
                break;
            case MODIFY:
                context.getTransactionContext().addChangeRecord(Interface.class).addModify(interfaceMo, modifyProperties);
                break;
            case DELETE:
                if(!isSubIf){
                    LOGGER.info("add delete main interface l2pt: " + l2pt.getFeatureName());
                    context.addProperty("com.huawei.vmf.adapter.fservice.l2pt.model.L2ptIfConfig",l2pt);
                }else{
                    context.getTransactionContext().addChangeRecord(Interface.class).addDelete(interfaceMo);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Same rules as addInterfaceByOperType, applied to a CE policy record.
     */
    private void addIfmForCePolicy(IAsnTranslationContext context, QosPolicyApplyCE qos){
        if (null == interfaceMo) {
            interfaceMo = new Interface();
            interfaceMo.setDevID(qos.getDevID());
            interfaceMo.setIfName(qos.getIfName());
        }
        Collection<String> modifyProperties = new ArrayList<>();
        boolean isSubIf = isSubInterface(interfaceMo.getIfName());
        LOGGER.info("ifname is {} is subif: {}", interfaceMo.getIfName(), isSubIf);
        switch (context.getOperType()) {
            case CREATE:
                if(!isSubIf){
                    LOGGER.info("add create main interface qos if qos： {}", qos.getClass().toString());
                    // The key is Class.toString(), which is "class " followed by the
                    // fully-qualified name. It differs from the bare names the other helpers use,
                    // and QosPolicyApplyCE is not among the contextObjects names.
                    context.addProperty(qos.getClass().toString(),qos);
                }else{
                    context.getTransactionContext().addChangeRecord(Interface.class).addCreate(interfaceMo);
                }
                break;
            case MODIFY:
                context.getTransactionContext().addChangeRecord(Interface.class).addModify(interfaceMo, modifyProperties);
                break;
            case DELETE:
                if(!isSubIf){
                    LOGGER.info("add delete main interface qos if qos： {}", qos.getFeatureName());
                    // Uses the same toString key as the CREATE branch.
                    context.addProperty(qos.getClass().toString(),qos);
                }else{
                    context.getTransactionContext().addChangeRecord(Interface.class).addDelete(interfaceMo);
                }
                break;
            default:
                break;
        }

    }

}
