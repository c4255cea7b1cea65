/*
 * Supplies the default query hooks. getConditionMo decodes an entry into a condition MO, and
 * getFilteNames picks the database fields that condition is matched on. getTopMos then wraps the
 * result MOs under their parent MOs, one level per parent xpath in the context. preProcessMos and
 * postProcessMos do nothing here. The DAO is fetched from DaoFactory with a null context and used
 * for persistent-property and relation metadata.
 */
package com.huawei.vmf.qat.persistence.vmtdb;

import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.dao.IRelationMeta;
import com.huawei.vmf.adapter.fservice.model.DeployableMO;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.qat.xmlprocessor.infomodel.LightMO;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.util.CollectionUtils;

public class DefaultVmtQueryDataProcessor extends AbstractVmtQueryDataProcessor {

    @Override
    protected VmfMO getConditionMo(Class<?> clz, LightMoData lightMoData, MoDataContext context) throws VMFException {
        Map<Class<?>, Collection<VmfMO>> vmfMoMap;

        // Rpc XML wins over the node when both are set. The filterFlag property, turned into a
        // String, reaches only the node-based decode, so with rpc XML present both branches behave
        // alike.
        if (null != context.getProperties().get("filterFlag")) {
            if (null != lightMoData.getRpcXml()) {
                vmfMoMap = moTranslator.decode(context.getDevID(), context.getVrID(), lightMoData.getRpcXml());
            } else {
                String filterFlag = String.valueOf(context.getProperties().get("filterFlag"));
                vmfMoMap = moTranslator.decode(context.getDevID(), context.getVrID(), lightMoData.getNode(), filterFlag);
            }
        } else {
            if (null != lightMoData.getRpcXml()) {
                vmfMoMap = moTranslator.decode(context.getDevID(), context.getVrID(), lightMoData.getRpcXml());
            } else {
                vmfMoMap = moTranslator.decode(context.getDevID(), context.getVrID(), lightMoData.getNode());
            }
        }

        // Unlike the config processor, a missing MO of the context's class is an error here rather
        // than a null result.
        if (CollectionUtils.isEmpty(vmfMoMap) || CollectionUtils.isEmpty(vmfMoMap.get(context.getMoClass()))) {
            logger.error("DefaultVmtQueryDataProcessor getConditionMo, vmfMoMap is empty or not contain this class mo,"
                    + " context={} ", context);
            throw new VMFException(1107498880);
        }

        // Only the first decoded MO of the class is used as the condition.
        return vmfMoMap.get(clz).iterator().next();
    }

    @Override
    protected void preProcessMos(Collection<VmfMO> mos, MoDataContext context) {

    }

    @Override
    protected void postProcessMos(Collection<VmfMO> mos, List<LightMO> lightMos, MoDataContext context) {

    }

    @Override
    protected String[] getFilteNames(LightMoData lightMoData, VmfMoData vmfMoData, MoDataContext context) throws VMFException {
        logger.info("begin DefaultVmtQueryDataProcessor getFilteNames, context={} ", context);

        //1.添加devID,vrID,deployStatus字段
        VmfMO mo = vmfMoData.getMo();
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        Collection<String> dbPropertyNames = dao.getPersistentProperties(mo.getClass());
        logger.info("DefaultVmtQueryDataProcessor getFilteNames, dbPropertyNames={} ", dbPropertyNames);
        List<String> fieldNames = new ArrayList<>();

        // devID is always a filter field; vrID and deployStatus are added only when the MO's class
        // persists them. For example, a non-deployable MO with vrID persisted and filter map {x to
        // ipAddr} yields [devID, vrID, ipAddr].
        fieldNames.add("devID");
        if (dbPropertyNames.contains("vrID")) {
            fieldNames.add("vrID");
        }

        if ((mo instanceof DeployableMO) && dbPropertyNames.contains("deployStatus")) {
            fieldNames.add("deployStatus");
            ((DeployableMO)mo).setDeployStatus(1);
        }

        //2.添加用户指定的FilterAtrr的数据库字段
        Map<String, String> filteAttrMap = VmtDataProcessorUtil.getFilteAtrrMap(context.getDevID(),
                                                                                context.getFeatureName(),
                                                                                context.getXpath(),
                                                                                lightMoData.getAttrs());
        // Only the map's values are appended, after the fixed fields and without removing
        // duplicates.
        Collection<String> vmtFilteNames = filteAttrMap.values();
        fieldNames.addAll(vmtFilteNames);
        logger.info("DefaultVmtQueryDataProcessor getFilteNames, fieldNames={}, vmtFilteNames={}  ",
                fieldNames, vmtFilteNames);

        String[] fieldNamesArr = new String[fieldNames.size()];
        for(int i=0; i<fieldNames.size(); i++) {
            fieldNamesArr[i] = fieldNames.get(i);
        }
        logger.info("end DefaultVmtQueryDataProcessor getFilteNames, context={} ", context);
        return fieldNamesArr;
    }

    @Override
    protected Collection<VmfMO> getTopMos(Collection<VmfMO> mos, MoDataContext context) throws VMFException {
        logger.info("begin DefaultVmtQueryDataProcessor getTopMos, context={} ", context);

        // Null or empty input returns a new empty list rather than throwing.
        if (CollectionUtils.isEmpty(mos)) {
            logger.error("DefaultVmtQueryDataProcessor getTopMos, mos is empty, context={} ", context);
            return new ArrayList<>();
        }

        Collection<VmfMO> tmpMos = mos;
        List<String> parentXpaths = context.getParentXpaths();
        if (!CollectionUtils.isEmpty(parentXpaths)) {
            // Each pass takes the previous pass's parents as its children, so the list order sets
            // the nesting from the MOs outward. An xpath with no resolvable class is skipped and
            // leaves the current level unchanged.
            for (String parentXpath : parentXpaths) {
                Class<?> parentClz = VmtDataProcessorUtil.getMoClass(context.getDevID(),
                                                             context.getFeatureName(),
                                                             parentXpath);
                if (null != parentClz) {
                    tmpMos = setParentRelation(tmpMos, parentClz, context);
                }
            }
        }

        logger.info("end DefaultVmtQueryDataProcessor getTopMos, context={} ", context);
        return tmpMos;
    }

    /**
     * Builds one parent MO per distinct parent key, fills its key fields from each child, and
     * attaches the child to it. The parents are returned in HashMap iteration order.
     */
    private Collection<VmfMO> setParentRelation(Collection<VmfMO> mos, Class<?> parentClz, MoDataContext context) {
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        Map<VmfMO, VmfMO> parents = new HashMap<>();
        IRelationMeta parentRelationMeta = dao.getRelationMeta(parentClz);
        for (VmfMO mo : mos) {
            VmfMO parentKey = (VmfMO) parentRelationMeta.newInstance(parentClz);
            parentRelationMeta.setParentKeyByChildKey(parentKey, mo);
            // Children whose parent keys are equal under VmfMO's equals and hashCode share the
            // first parent instance created. Later copies are replaced by the lookup below.
            if (!parents.containsKey(parentKey)) {
                parents.put(parentKey, parentKey);
            }
            parentKey = parents.get(parentKey);
            parentRelationMeta.setChildren(parentKey, mo.getClass(), Arrays.asList(mo));
        }

        return new ArrayList<>(parents.keySet());
    }
}
