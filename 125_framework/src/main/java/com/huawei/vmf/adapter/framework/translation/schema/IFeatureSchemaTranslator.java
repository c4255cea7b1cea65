package com.huawei.vmf.adapter.framework.translation.schema;

import com.huawei.vmf.adapter.framework.exception.SchemaTransformException;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.common.mediation.IAdaptable;
import com.huawei.vmf.netconf.common.service.IRpcReply;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

/**
 * 需要从rpc到mo双向转换的feature相关代码<p>
 *
 */
public interface IFeatureSchemaTranslator extends IAdaptable {

    /**
     * Decodes device replies to MOs while they are read from the iterator; the warning suppression
     * allows the declared exception.
     */
    @SuppressWarnings("squid:S1130")
    void decode(Iterator<IRpcReply> replies, ISchemaTranslationContext schemaTranslationContext)
        throws SchemaTransformException;

    /**
     * 把数据转换成 MO
     * 
     * @param replyDates
     *            设备返回的数据
     * @param schemaTranslationContext
     *            Schema 转换上下文
     */
    void decode(Collection<INode> replyDates, ISchemaTranslationContext schemaTranslationContext)
        throws SchemaTransformException;

    /**
     * 把数据转换成 MO
     * 
     * @param replyDates
     *            设备返回的数据
     * @param schemaTranslationContext
     *            Schema 转换上下文
     * @param filterXpath
     *            此提交下发到哪个xpath路径下的数据
     */
    void decode(Collection<INode> replyDates, ISchemaTranslationContext schemaTranslationContext,
        String filterXpath) throws SchemaTransformException;

    /**
     * 把MO树转换成netconf Request报文
     * 
     * @param moMap
     *            MO树
     * @param schemaTranslationContext
     *            schema转换上下文
     * @return netconf Request请求报文
     */
    ReqMsg encode(Map<Class<? extends VmfMO>, Collection<VmfMO>> moMap,
        ISchemaTranslationContext schemaTranslationContext) throws SchemaTransformException;

    /**
     * 把MO树转换成节点树
     * 
     * @param moMap
     *            MO树
     * @param schemaTranslationContext
     *            schema转换上下文
     * @return netconf Request请求节点树
     */
    INode encodeNode(Map<Class<? extends VmfMO>, Collection<VmfMO>> moMap,
        ISchemaTranslationContext schemaTranslationContext) throws SchemaTransformException;

    /**
     * Returns the property name map for the MO class of the given name.
     */
    @SuppressWarnings("squid:S1130")
    Map<String, String> getMoPropNameMap(String moClzName);
    
    @SuppressWarnings("squid:S1130")
    Class<?> getMoClass(String moClzName);

}
