/*
 * Declares the contract between INode trees and MO objects: decoding a node collection into MOs,
 * decoding one node into a supplied MO, encoding MOs under a parent node, and reporting the MO
 * class and xpaths a translator handles.
 */
package com.huawei.vmf.adapter.mediation.translator.schema;

import com.huawei.vmf.adapter.framework.exception.SchemaTransformException;
import com.huawei.vmf.adapter.framework.translation.schema.INode;
import com.huawei.vmf.adapter.framework.translation.schema.ISchemaTranslationContext;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.common.mediation.IAdaptable;

import java.util.Collection;
import java.util.Set;

/**
 * 通信协议适配器
 */
public interface ISchemaTranslator<MoType extends VmfMO> extends IAdaptable {

    public abstract Collection<MoType> decode(Collection<INode> inodes, ISchemaTranslationContext context)
            throws SchemaTransformException;

    /**
     * Fills tmpMo from inode and returns the resulting MO, which may be a different instance.
     */
    public abstract MoType decode(MoType tmpMo, INode inode, ISchemaTranslationContext context)
            throws SchemaTransformException;

    public abstract void encode(Collection<MoType> mos, INode pnode, ISchemaTranslationContext context)
            throws SchemaTransformException;

    /**
     * The class the base implementation instantiates when decoding a node collection.
     */
    public Class<MoType> getMoClass();

    public Set<String> getXpaths();

}
