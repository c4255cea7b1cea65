/*
 * Resolves the stored managed object for each element decoded during an incremental sync, and
 * records whether that object was created, deleted or modified. findPersistObject looks the object
 * up in the shared context cache, and clones and caches it when it is absent. It then reads the
 * element's difference type and passes both to combination. combination merges the new type with
 * any change already held for the object in the context's per-class change record, and rejects
 * some conflicting sequences. The cache and the change records live on the shared context, so
 * later calls for an equal object see what earlier calls registered.
 */
package com.huawei.vmf.adapter.framework.translation.schema;

import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.exception.SchemaTransformException;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.transaction.ConfigContext;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.model.VmfMO;

import org.apache.commons.lang3.StringUtils;

public class IncreaseSyncTranslationContext extends AbstractSyncTranslationContext
{
    public IncreaseSyncTranslationContext(int devID, IDao dao, Context context) {
        // Fixes the operation type passed to the parent as INC_SYNC.
        super(devID, dao, context, EOperationType.INC_SYNC);
    }

    @Override
    public Object findPersistObject(Object object, INode element, ISchemaTranslationContext context) throws SchemaTransformException
    {

        //增量同步will use it
        Object resultMo = null;
        Object cacheDevMo = this.context.getCacheMo(object);
        if(null == cacheDevMo)//means is new,add to cache directly
        {
            // The clone, not the incoming object, is what gets cached and returned, so later
            // elements that resolve to an equal object reach this instance.
            resultMo = ((VmfMO)object).clone();
            this.context.addCacheMo(resultMo);
        }
        else
        {
            resultMo = cacheDevMo;
        }

        // Any tag other than the three keywords, including null or an empty string, becomes NONE,
        // and NONE registers nothing new in the change record.
        EOperationType type = EOperationType.NONE;
        String diffTag = this.getDifferenceValue(element, context);
        if("delete".equals(diffTag))
        {
            type = EOperationType.DELETE;
        }
        else if("create".equals(diffTag))
        {
            type = EOperationType.CREATE;
        }
        else if("modify".equals(diffTag))
        {
            type = EOperationType.MODIFY;
        }
        else
        {
            type = EOperationType.NONE;
        }


        return this.combination(resultMo, type);
    }



    //根据type登记变更记录,修改时返回代理对象
    private Object combination(Object obj, EOperationType operationType) throws SchemaTransformException
    {
        Object rs = obj;
        // One change record per runtime class of obj is fetched or created on the shared context.
        @SuppressWarnings("unchecked")
        IMOChangeRecord<Object> record = this.context.addChangeRecord((Class<Object>) obj.getClass());
        // Read before the record is touched, so the fallback branch below can restore the earlier
        // operation.
        EOperationType old = this.getOldChangeType(obj,record);

        EOperationType type = operationType;

        // On first sight only CREATE and DELETE are registered; MODIFY is not recorded here but
        // still yields a proxy below.
        if(!record.contains(obj))
        {
            if(type == EOperationType.CREATE)
            {
                record.addCreate(obj);
            }
            else if(type == EOperationType.DELETE)
            {
                record.addDelete(obj);
            }

        }
        else
        {
            {
                // Example: an object deleted earlier and now reported as created has its delete
                // cancelled and is treated as modified, so a proxy is returned.
                if(record.isDeleted(obj) && (type == EOperationType.CREATE))//该对象已删除,接着重刷了
                {
                    record.cancelDelete(obj);
                    type = EOperationType.MODIFY;
                }
                else if((record.isCreated(obj) && type == EOperationType.DELETE)
                        || (record.isModified(obj) && type == EOperationType.DELETE)
                        || (record.isDeleted(obj) && type == EOperationType.MODIFY))//非法的前后操作组合
                {
                    throw new SchemaTransformException("that device return difference " + old + " after "
                            + type + " is illegal:" + obj);
                }
                else//其他情况,将操作变更为前次操作
                {
                    // Example: an object created earlier and now reported as modify keeps CREATE,
                    // so the plain object is returned rather than a proxy.
                    type = old;
                }
            }
        }

        // Only MODIFY leads to a proxy; CREATE, DELETE and NONE return the object itself.
        if(type == EOperationType.MODIFY)
        {
            rs = getProxyInstance(obj);
        }
        else
        {
            rs = obj;
        }
        return rs;
    }


    private String getDifferenceValue(INode element,ISchemaTranslationContext context)
    {
        // Outside a ConfigContext, or with a null context, the tag comes from the element's
        // "difference" attribute. Inside a ConfigContext it comes from "operation", falling back
        // to the context's default operation.
        String differenceValue = null;
        //从difference属性获取差异类型
        if(null == context || !(context.getContext() instanceof ConfigContext))
        {
            differenceValue = element.getAttributeValue("difference");
            if(StringUtils.isEmpty(differenceValue))
            {
                // A missing "difference" becomes "modify" whenever "isAttrGroupChanged" holds any
                // non-null value. With a null context the empty or null attribute value is
                // returned as is.
                if(context != null)
                {
                    Object attrGroupDifferenceValue = context.getValue("isAttrGroupChanged");
                    differenceValue = null == attrGroupDifferenceValue ? null : "modify";
                }
            }
        }
        else //配置上下文下从operation属性获取差异类型
        {
            String operationValue = element.getAttributeValue("operation");
            //operation为空时,从配置上下文的默认操作获取差异类型
            if(StringUtils.isEmpty(operationValue))
            {
                String defaultOperation = ((ConfigContext)context.getContext()).getDefaultOperation();
                operationValue = defaultOperation;
            }
            // Example: an operation of "merge" becomes "modify", while "delete" or "create" pass
            // through unchanged and match the keywords in findPersistObject.
            differenceValue = this.operation2Difference(operationValue);
        }

        return differenceValue;
    }


    /**
     * Checks run in a fixed order: created, then deleted, then modified. An object in none of
     * these states yields NONE rather than null.
     */
    private EOperationType getOldChangeType(Object obj,IMOChangeRecord<Object> record)
    {
        EOperationType old = null;
        if(record.isCreated(obj))
        {
            old = EOperationType.CREATE;
        }
        else if(record.isDeleted(obj))
        {
            old = EOperationType.DELETE;
        }
        else if(record.isModified(obj))
        {
            old = EOperationType.MODIFY;
        }
        else
        {
            old = EOperationType.NONE;
        }

        return old;
    }

    private String operation2Difference(String operationValue)
    {
        return "merge".equals(operationValue) ? "modify" : operationValue;
    }


}
