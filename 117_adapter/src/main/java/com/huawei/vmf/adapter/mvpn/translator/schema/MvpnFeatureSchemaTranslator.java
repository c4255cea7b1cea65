/*
 * Encodes MVPN child objects so that additions and updates of the three PMSI tunnel types are
 * written before any of their deletions. For each matching child type, it copies the children,
 * moves those the context marks as deleted into per-type lists, and encodes the rest at once.
 * After all child types are processed, the deletions are encoded per type. Each batch is written
 * one object at a time or as a group, depending on whether its type is split.
 */
package com.huawei.vmf.adapter.mvpn.translator.schema;

import com.huawei.vmf.adapter.framework.exception.SchemaTransformException;
import com.huawei.vmf.adapter.framework.translation.schema.INode;
import com.huawei.vmf.adapter.framework.translation.schema.ISchemaTranslationContext;
import com.huawei.vmf.adapter.fservice.l3vpn.model.MvpnIpmsiTunnelCfg;
import com.huawei.vmf.adapter.fservice.l3vpn.model.MvpnNGSpmsi;
import com.huawei.vmf.adapter.fservice.l3vpn.model.MvpnSpmsiTunnelCfg;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.adapter.mediation.translator.schema.DefaultFeatureSchemaTranslator;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.springframework.util.CollectionUtils;

/**
 * The translator of MVPN
 */
public class MvpnFeatureSchemaTranslator extends DefaultFeatureSchemaTranslator {
	
	/**
	 * Constructor of class {@link MvpnFeatureSchemaTranslator}
	 * @param featureName the feature name
	 * @param schemaTrasnlatorFile the schema translator file
	 */
   public MvpnFeatureSchemaTranslator(FeatureName featureName,File schemaTrasnlatorFile){
	   super(featureName, schemaTrasnlatorFile);
   }

	   /**
     * encodeChildMos
     * @param moType moType
     * @param mo mo
     * @param node node
     * @param context context
     * @throws SchemaTransformException SchemaTransformException
     */
    @Override
    protected void encodeChildMo(MOType moType, VmfMO mo, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException
    {
        // A missing type or a type with no children writes nothing.
        if (null == moType || null == moType.getChildren())
        {
            return;
        }
        MOType mvpnSpmsiTunnelCfgType = null;
        MOType mvpnIpmsiTunnelCfgType = null;
        MOType mvpnNgSpmsiType = null;
        // These lists collect deleted children across the whole loop so they can be written after
        // every non-deleted child.
        List<MvpnSpmsiTunnelCfg> deleteSpmsiTunnels = new ArrayList<MvpnSpmsiTunnelCfg>();
        List<MvpnIpmsiTunnelCfg> deleteMvpnIpmsiTunnelCfgs = new ArrayList<MvpnIpmsiTunnelCfg>();
        List<MvpnNGSpmsi> deleteMvpnNgSpmsis = new ArrayList<MvpnNGSpmsi>();
        for (MOType childMoType : moType.getChildren())
        {
            if (notNeedEncode(childMoType, context))
            {
                continue;
            }
            // A null or empty child collection skips the type, leaving its type variable null so
            // its deletion step later does nothing.
            Collection<?> childrenMos = getChild(mo, childMoType);
            if(CollectionUtils.isEmpty(childrenMos))
            	continue;
            // Only these three classes are encoded here. Children of any other type are passed
            // over.
            if (MvpnSpmsiTunnelCfg.class.getName().equals(childMoType.getMoClazz().getName()))
            {
                mvpnSpmsiTunnelCfgType = childMoType;
                // The copy lets removeDeleteMos strip entries without changing the collection
                // getChild returned.
                Collection<MvpnSpmsiTunnelCfg> tmpChildrenMos = new ArrayList<MvpnSpmsiTunnelCfg>((Collection<MvpnSpmsiTunnelCfg>) childrenMos);
                deleteSpmsiTunnels.addAll(removeDeleteMos(tmpChildrenMos, context));
                // For example, with S-PMSI children A (kept), B (deleted) and C (kept), A and C
                // are encoded now and B after the loop.
                encode(mo, node, context, childMoType, tmpChildrenMos);
            }
            if (MvpnIpmsiTunnelCfg.class.getName().equals(childMoType.getMoClazz().getName()))
            {
                mvpnIpmsiTunnelCfgType = childMoType;
                Collection<MvpnIpmsiTunnelCfg> tmpChildrenMos = new ArrayList<MvpnIpmsiTunnelCfg>((Collection<MvpnIpmsiTunnelCfg>) childrenMos);
                deleteMvpnIpmsiTunnelCfgs.addAll(removeDeleteMos(tmpChildrenMos, context));
                encode(mo, node, context, childMoType, tmpChildrenMos);
            }
            if (MvpnNGSpmsi.class.getName().equals(childMoType.getMoClazz().getName()))
            {
                mvpnNgSpmsiType = childMoType;
                Collection<MvpnNGSpmsi> tmpChildrenMos = new ArrayList<MvpnNGSpmsi>((Collection<MvpnNGSpmsi>) childrenMos);
                deleteMvpnNgSpmsis.addAll(removeDeleteMos(tmpChildrenMos, context));
                encode(mo, node, context, childMoType, tmpChildrenMos);
            }
        }
        // Deletions are written in a fixed order: S-PMSI, then NG S-PMSI, then I-PMSI. The raw
        // casts let the typed lists pass as List<VmfMO>.
        encodeDeleteMos((List) deleteSpmsiTunnels, mvpnSpmsiTunnelCfgType, mo, node, context);
        encodeDeleteMos((List) deleteMvpnNgSpmsis, mvpnNgSpmsiType, mo, node, context);
        encodeDeleteMos((List) deleteMvpnIpmsiTunnelCfgs, mvpnIpmsiTunnelCfgType, mo, node, context);
    }
    
    /**
     * 
     * encode
     * 
     *
     * @param mo mo
     * @param node node
     * @param context context
     * @param childMoType childMoType
     * @param tmpChildrenMos tmpChildrenMos
     * @throws SchemaTransformException SchemaTransformException
     */
    private <T> void encode(VmfMO mo, INode node, ISchemaTranslationContext context, MOType childMoType,
            Collection<T> tmpChildrenMos)
        throws SchemaTransformException
    {
        // A split type encodes each child through encodeDetail separately. Otherwise the whole
        // batch goes to encodeMoType together with the parent.
        if (childMoType.isSplit())
        {
            for (Object tmpChildrenMo : tmpChildrenMos)
            {
                encodeDetail(childMoType, (VmfMO) tmpChildrenMo, node, context);
            }
        }
        else
        {
            encodeMoType((Collection) tmpChildrenMos, childMoType, mo, node, context);
        }
    }

    /**
     * removeDeleteMos
     * 
     *
     * @param tmpChildrenMos tmpChildrenMos
     * @return the removed MOs that are marked for deletion
     */
    private <T> List<T> removeDeleteMos(Collection<T> tmpChildrenMos, ISchemaTranslationContext context)
    {
        // Filters in place through the iterator, so the input keeps only non-deleted entries. The
        // removed ones are returned in their original order.
        List<T> deleteMos = new ArrayList<T>();
        Iterator<T> it = tmpChildrenMos.iterator();
        while (it.hasNext())
        {
            T next = it.next();
            if (context.isDelete(next))
            {
                it.remove();
                deleteMos.add(next);
            }
        }
        return deleteMos;
    }

    /**
     * encodeDeleteMos
     * 
     *
     * @param deleteMos deleteMos
     * @param deleteMOType deleteMOType
     * @param mo mo
     * @param node node
     * @param context context
     * @throws SchemaTransformException SchemaTransformException
     */
    private void encodeDeleteMos(List<VmfMO> deleteMos, MOType deleteMOType, VmfMO mo, INode node,
            ISchemaTranslationContext context)
        throws SchemaTransformException
    {
        // A null type means no children of that class were seen, and an empty list means none were
        // deleted, so there is nothing to write.
        if (null == deleteMOType || deleteMos.isEmpty())
            return;
        if (deleteMOType.isSplit())
        {
            for (Object deleteMo : deleteMos)
            {
                encodeDetail(deleteMOType, (VmfMO) deleteMo, node, context);
            }
        }
        else
        {
            encodeMoType(deleteMos, deleteMOType, mo, node, context);
        }
    }
}
