/*
 * Queries the database for MOs of one class that match a set of attribute name/value pairs and
 * returns them to the base query task for encoding. queryFromDB builds one filter MO carrying
 * those values and passes it to the DAO together with the same field names. The device query
 * condition is always null, so when the task is built to query devices it returns an empty list.
 */
package com.huawei.vmf.adapter.framework.task;

import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslator;
import com.huawei.vmf.adapter.fservice.model.VmfMO;

import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import net.quarania.fstru.FStruct;

/**
 * 提供根据属性形式的查询
 * 
 *
 * @param <ReqAsnType>
 * @param <RspAsnType>
 * @param <MoType>
 * 
 * @see AbstractSingleMoQueryQTask
 * @see IAsnTranslator
 */
public class DefaultQueryByAttributesTask<ReqAsnType extends FStruct, RspAsnType extends FStruct, MoType extends VmfMO>
        extends AbstractSingleMoQueryQTask<ReqAsnType, RspAsnType, MoType>
{
    /**
     * 待查询的属性名/属性值对
     */
    private LinkedHashMap<String, Object> fieldValues;

    /**
     * The class instantiated to build the filter MO and also the class the DAO is asked to return.
     */
    private Class<MoType> queryMOClazz;

    /**
     * 默认构造器
     * 
     * @param fieldValues 待查询的属性名/属性值对
     * @param translator 协议转换器
     * @param operResult 协议操作结果应答
     * @param rspQueryResults 协议属性应答
     */
    public DefaultQueryByAttributesTask(LinkedHashMap<String, Object> fieldValues, Class<MoType> queryMOClazz,
            IAsnTranslator<?, ?> translator, Collection<?> rspQueryResults, FStruct operResult, boolean quryFromDB,
            boolean queryCascade)
    {
        super(translator, rspQueryResults, operResult, quryFromDB, queryCascade);

        this.fieldValues = fieldValues;
        this.queryMOClazz = queryMOClazz;
    }

    /**
     * @return fieldValues
     */
    protected LinkedHashMap<String, Object> getFieldValues()
    {
        return this.fieldValues;
    }

    /**
     * 返回查询过滤用的属性名/属性值对
     * 
     * @return
     */
    protected LinkedHashMap<String, Object> getFilterFields()
    {
        // Returns the same map as getFieldValues, and queryFromDB uses this method, so a subclass
        // can change the filter by overriding it.
        return this.fieldValues;
    }

    @Override
    protected Map<Integer, Collection<MoType>> getQueryConditionFromDev()
    {
        // A null condition makes the base queryFromDev return an empty list without polling.
        return null;
    }

    protected Class<MoType> getQueryMOClazz()
    {
        return queryMOClazz;
    }

    /**
     * 根据过滤属性从数据库查询
     * 
     * @return
     */
    @Override
    protected Collection<MoType> queryFromDB() throws VMFException
    {
        // The map must not be null here: getFilterMO accepts null, but the keySet call below would
        // throw.
        LinkedHashMap<String, Object> fields = getFilterFields();
        MoType mo = getFilterMO(fields, this.queryMOClazz);

        String[] fieldnameArray = null;
        // The name array follows the map's insertion order, matching the order in which the values
        // were set on the filter MO. For example, {"neId": 1, "name": "a"} gives ["neId", "name"].
        fieldnameArray = new String[fields.keySet().size()];
        fields.keySet().toArray(fieldnameArray);

        // The DAO gets a one-element list holding the filter MO, and the cascade flag comes from
        // the base class.
        Collection<MoType> mos = getDao().queryByFields(this.queryMOClazz, fieldnameArray, Arrays.asList(mo), isQueryCascade());

        return mos;
    }

    /**
     * @param fieldValues 要设置的 fieldValues
     */
    protected void setFieldValues(LinkedHashMap<String, Object> fieldValues)
    {
        this.fieldValues = fieldValues;
    }

    /**
     * @param queryMOClazz 要设置的 queryMOClazz
     */
    protected void setQueryMOClazz(Class<MoType> queryMOClazz)
    {
        this.queryMOClazz = queryMOClazz;
    }
}
