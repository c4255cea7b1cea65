/*
 * Supplies the default config hooks: the modified MO is decoded from the entry's rpc XML, and the
 * changed field names are the schema-mapped names of the attributes the entry carries.
 */
package com.huawei.vmf.qat.persistence.vmtdb;

import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.fservice.model.VmfMO;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

import org.springframework.util.CollectionUtils;

public class DefaultVmtConfigDataProcessor extends AbstractVmtConfigDataProcessor {

    @Override
    protected VmfMO getModifyMo(Class<VmfMO> clz, LightMoData lightMoData, MoDataContext context) throws VMFException {
        logger.info("begin DefaultVmtConfigDataProcessor getModifyMo, context={} ", context);

        Map<Class<?>, Collection<VmfMO>> vmfMoMap = moTranslator.decode(context.getDevID(),
                                                                        context.getVrID(),
                                                                        lightMoData.getRpcXml());
        // Checks for the context's MO class. mergeDB passes that same class as clz, so the lookup
        // below then finds a non-empty collection. Returning null here makes mergeDB skip the
        // merge for the whole batch.
        if (CollectionUtils.isEmpty(vmfMoMap) || CollectionUtils.isEmpty(vmfMoMap.get(context.getMoClass()))) {
            logger.error("DefaultVmtConfigDataProcessor getModifyMo, vmfMoMap is empty or not contain this class mo,"
                    + " context={} ", context);
            return null;
        }

        logger.info("end DefaultVmtConfigDataProcessor getModifyMo, context={} ", context);
        // Only the first decoded MO of the class is used; any others in the XML are ignored.
        return vmfMoMap.get(clz).iterator().next();
    }

    @Override
    protected Collection<String> getModifyFieldNames(VmfMO mo, LightMoData lightMoData, MoDataContext context)
            throws VMFException {
        logger.info("begin DefaultVmtConfigDataProcessor getModifyFieldNames, context={} ", context);

        //从schema文件获取属性名映射
        Map<String, String> adpSchemaPropNameMap = VmtDataProcessorUtil.getPropNameMap(context.getDevID(),
                                                                                       context.getFeatureName(),
                                                                                       context.getXpath());
        //从vmt数据获取属性集合
        Map<String, String> vmtAttrMap = lightMoData.getAttrs();

        // Both maps must hold entries; a null or empty map on either side falls through to the
        // exception below.
        if (!CollectionUtils.isEmpty(adpSchemaPropNameMap) && !CollectionUtils.isEmpty(vmtAttrMap)) {
            logger.error("DefaultVmtQueryDataProcessor getModifyFieldNames, adpSchemaPropNameMap or arrtMap is empty, "
                    + "adpSchemaPropXpath={}, vmtAttrXpath={} ", adpSchemaPropNameMap.entrySet(), vmtAttrMap.entrySet());
            Collection<String> fieldNames = new ArrayList<>();
            // Keeps only attributes that the schema map knows and adds their mapped names. For
            // example, attrs {name, mtu} with schema map {name to ifName} gives [ifName], and mtu
            // is dropped. The result follows the attribute map's iteration order and is empty when
            // no key matches.
            for(Map.Entry<String, String> entry: vmtAttrMap.entrySet()) {
                if (adpSchemaPropNameMap.containsKey(entry.getKey())) {
                    fieldNames.add(adpSchemaPropNameMap.get(entry.getKey()));
                }
            }
            logger.info("end DefaultVmtConfigDataProcessor getModifyFieldNames, context={}, fieldNames={}", context, fieldNames);
            return fieldNames;
        }

        logger.error("DefaultVmtQueryDataProcessor getModifyFieldNames, adpSchemaPropNameMap or arrtMap is empty, "
                + "adpSchemaPropNameMap={}, vmtAttrMap={} ", adpSchemaPropNameMap, vmtAttrMap);
        throw new VMFException(1107495864);
    }

}
