/*
 * Customizes L2VPN schema encoding in two cases and hands everything else to
 * DefaultFeatureSchemaTranslator. For VplsLdpPw, delete-with-create and create-with-delete each
 * write one node with an explicit operation attribute. A delete node gets only the key; a create
 * node gets the key and then its details. For a VpwsInstance outside a get context, if the change
 * records hold both deleted VpwsPw and deleted Reliability MOs, child encoding holds those deleted
 * MOs back. It then writes them after every other child: reliability groups first, then PWs.
 */
package com.huawei.vmf.adapter.l2vpn.translator.schema;

import com.huawei.vmf.adapter.framework.exception.SchemaTransformException;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.translation.schema.INode;
import com.huawei.vmf.adapter.framework.translation.schema.ISchemaTranslationContext;
import com.huawei.vmf.adapter.framework.translation.schema.NodeFactory;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.pwe3.model.Reliability;
import com.huawei.vmf.adapter.fservice.pwe3.model.VpwsInstance;
import com.huawei.vmf.adapter.fservice.pwe3.model.VpwsPw;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.adapter.fservice.vpls.model.VplsLdpPw;
import com.huawei.vmf.adapter.mediation.translator.schema.DefaultFeatureSchemaTranslator;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.springframework.util.CollectionUtils;

public class L2vpnFeatureSchemaTranslator extends DefaultFeatureSchemaTranslator {

    public L2vpnFeatureSchemaTranslator(FeatureName featureName, File schemaTrasnlatorFile) {
        super(featureName, schemaTrasnlatorFile);
    }

    @Override
    protected void encodeMoTypeDeleteWithCreate(VmfMO needEncodeMo, MOType moType, INode parentNode, Set<VmfMO> moDeletes,
            ISchemaTranslationContext context) throws SchemaTransformException {
        if (!isVplsLdpPw(moType)) {
            super.encodeMoTypeDeleteWithCreate(needEncodeMo, moType, parentNode, moDeletes, context);
            return;
        }
        // Encodes only when needEncodeMo is in moDeletes by identity (==, not equals). If it is
        // absent, nothing is written, and the loop stops at the first match.
        for (VmfMO mo : moDeletes) {
            if (mo == needEncodeMo) {
                // The delete node carries only key properties, because encodeDetail is never
                // called on this path.
                INode deleteNode = NodeFactory.createChild(moType.getXpath(), parentNode, false);
                encodeKeyProperty(moType, needEncodeMo, deleteNode, context);
                deleteNode.addAttribute("operation", "delete");
                break;
            }
        }
    }

    @Override
    protected void encodeMoTypeCreateWithDelete(VmfMO needEncodeMo, MOType moType, INode parentNode, Set<VmfMO> moCreates,
            ISchemaTranslationContext context) throws SchemaTransformException {
        if (!isVplsLdpPw(moType)) {
            super.encodeMoTypeCreateWithDelete(needEncodeMo, moType, parentNode, moCreates, context);
            return;
        }
        // Uses the same identity match against moCreates as the delete case. Any other MO is
        // skipped and no node is created for it.
        for (VmfMO mo : moCreates) {
            if (mo != needEncodeMo) {
                continue;
            }
            INode moNode = NodeFactory.createChild(moType.getXpath(), parentNode, false);
            encodeKeyProperty(moType, needEncodeMo, moNode, context);
            moNode.addAttribute("operation", "create");
            encodeDetail(moType, needEncodeMo, moNode, context);
            // In a non-get context, a create node with no child nodes after encoding is removed
            // from parentNode. In a get context it is kept.
            if (!context.isGet() && CollectionUtils.isEmpty(moNode.getNodes())) {
                removeEmptyNode(moNode, parentNode);
            }
            break;
        }
    }

    /**
     * Matches on the fully qualified class name, so a subclass of VplsLdpPw does not match.
     */
    private boolean isVplsLdpPw(MOType moType) {
        return VplsLdpPw.class.getName().equals(moType.getMoClazz().getName());
    }
    
    
    /**
     * 对VPn 中绑定pw 进行特殊处理：删除的可靠性组和pw在其余子MO之后编码
     */
    @Override
    protected void encodeChildMo(MOType moType, VmfMO mo, INode moNode, ISchemaTranslationContext context)
            throws SchemaTransformException {
        // Without both kinds of deletion, the superclass encodes children in its own order.
        if (!hasDeleteProtectPwAndReliability(moType, context)) {
            super.encodeChildMo(moType, mo, moNode, context);
            return;
        }
        MOType vpwsPwMOType = null;
        List<VpwsPw> deleteVpwsPws = new ArrayList<VpwsPw>();
        MOType reliabilityMOType = null;
        List<Reliability> deleteReliabilitys = new ArrayList<>();
        for (MOType childMoType : moType.getChildren()) {
            if (notNeedEncode(childMoType, context)) { // 无需encode的子MO跳出
                continue;
            }
            Collection<VmfMO> childrenMos = getChild(mo, childMoType);
            if (CollectionUtils.isEmpty(childrenMos)) { // 子MO为空跳出
                continue;
            }
            // 暂存
            Collection<VmfMO> tmpChildrenMos = new ArrayList<VmfMO>(childrenMos);
            // removeDeleteMos strips deleted PWs out of the copy, so the encoding after this block
            // sees only the surviving ones. The removed PWs are kept for the end.
            if (VpwsPw.class.getName().equals(childMoType.getMoClazz().getName())) { // 对删除的vpw暂存
                vpwsPwMOType = childMoType;
                deleteVpwsPws.addAll(convert(removeDeleteMos(tmpChildrenMos, context), VpwsPw.class));
            }
            if (Reliability.class.getName().equals(childMoType.getMoClazz().getName())) { // 对删除的reliability暂存
                reliabilityMOType=childMoType;
                deleteReliabilitys.addAll(convert(removeDeleteMos(tmpChildrenMos, context), Reliability.class));
            }
            // Split child types are encoded one MO at a time with encodeDetail directly under
            // moNode. Other child types pass the whole collection to encodeMoType.
            if (childMoType.isSplit()) {// 需要对子MO进行详细赋值
                for (VmfMO tmpChildrenMo : tmpChildrenMos) {
                    encodeDetail(childMoType, tmpChildrenMo, moNode, context);
                }
            }
            else {
                encodeMoType(tmpChildrenMos, childMoType, mo, moNode, context);
            }
        }
        // Runs after the loop, so deleted reliability groups come after every other child and
        // deleted PWs come last. The raw List cast is needed because List<Reliability> is not a
        // List<VmfMO>.
        encodeDeleteMos((List) deleteReliabilitys,reliabilityMOType,mo,moNode,context); // 删除可靠性组
        encodeDeleteMos((List) deleteVpwsPws,vpwsPwMOType,mo,moNode,context); // 删除绑定pw
    }


    /**
     * clazType only fixes T. The cast on each element is unchecked, so no type check happens in
     * this method.
     */
    private <T> List<T> convert(List<VmfMO> mos,Class<T> clazType){
        List<T> result= new ArrayList<T>();
        for (VmfMO mo : mos) {
            result.add((T)mo);
        }
        return result;
    }

    /**
     * Does nothing if this child type never occurred under the instance (MOType still null) or if
     * nothing was deleted. Otherwise it makes the same split or whole-collection choice as the
     * main loop.
     */
    private void encodeDeleteMos(List<VmfMO> deleteMos,MOType deleteMOType,VmfMO mo,INode moNode,ISchemaTranslationContext context) throws SchemaTransformException{
        if(null==deleteMOType || deleteMos.isEmpty()){
            return;
        }
        if (deleteMOType.isSplit()) {// 需要对子MO进行详细赋值
            for (VmfMO deleteMo : deleteMos) {
                encodeDetail(deleteMOType,  deleteMo, moNode, context);
            }
        }
        else {
            encodeMoType(deleteMos,  deleteMOType, mo, moNode, context);
        }
    }


    /**
     * Removes matching elements in place through the iterator, which avoids
     * ConcurrentModificationException, and returns them in iteration order. For example, [a, b, c]
     * with only b deleted leaves [a, c] and returns [b].
     */
    private <T> List<T> removeDeleteMos(Collection<T> tmpChildrenMos, ISchemaTranslationContext context) {
        List<T> deleteMos = new ArrayList<T>();
        Iterator<T> it=tmpChildrenMos.iterator();
        while(it.hasNext()){
            T next = it.next();
            if(context.isDelete(next)){
                it.remove();
                deleteMos.add(next);
            }
        }
        return deleteMos;
    }

    /**
     * Returns true only for a VpwsInstance with children, outside a get context, when both delete
     * sets are non-empty. If only PWs or only reliability groups were deleted, the default order
     * is used.
     */
    private boolean hasDeleteProtectPwAndReliability(MOType moType, ISchemaTranslationContext context) {
        if (context.isGet() || !VpwsInstance.class.getName().equals(moType.getMoClazz().getName())
                || null == moType.getChildren()) {
            return false;
        }
        // Change records are fetched per class from the context and are not filtered down to this
        // instance's children.
        IMOChangeRecord<VpwsPw> vpwsPwChangeRecord =  context.getContext().getChangeRecord(VpwsPw.class); // 获取改变后的删除pw记录
        Set<VpwsPw> deleteVpwsPws = vpwsPwChangeRecord.getDeletes();
        IMOChangeRecord<Reliability> reliabilityChangeRecord =  context.getContext().getChangeRecord(Reliability.class); // 获取改变后的删除可靠性组记录
        Set<Reliability> deleteReliabilitys = reliabilityChangeRecord.getDeletes();
        return !CollectionUtils.isEmpty(deleteVpwsPws) && !CollectionUtils.isEmpty(deleteReliabilitys);
    }


}
