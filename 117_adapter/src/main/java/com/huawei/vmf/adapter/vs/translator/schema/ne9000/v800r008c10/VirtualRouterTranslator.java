/*
 * Maps a virtual system entry from the device schema onto a VirtualRouter model. It takes its path
 * constants and metainfo service from the ne5000e metainfo class, so it reads the same paths as
 * that release's translator. The base class calls decodeKeyAttributes for the name and vsId, and
 * decodeOtherAttributes for the description. Each reader fetches text by path and writes the field
 * only when that text is non-null.
 */
package com.huawei.vmf.adapter.vs.translator.schema.ne9000.v800r008c10;

import com.huawei.vmf.adapter.framework.exception.SchemaTransformException;
import com.huawei.vmf.adapter.framework.translation.schema.INode;
import com.huawei.vmf.adapter.framework.translation.schema.ISchemaTranslationContext;
import com.huawei.vmf.adapter.fservice.lrvr.model.VirtualRouter;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.adapter.mediation.translator.schema.AbstractSingleSchemaTranslator;
import com.huawei.vmf.adapter.vs.translator.schema.ne5000e.v800r003c00.metainfo.VirtualRouterMetaInfo;

@SuppressWarnings("PMD.AvoidThrowingNullPointerException")
public class VirtualRouterTranslator extends AbstractSingleSchemaTranslator<VirtualRouter> {

    public VirtualRouterTranslator() {
        super(VirtualRouterMetaInfo.VIRTUAL_ROUTERS, FeatureName.VS);
        setMetaInfoService(new VirtualRouterMetaInfo());
    }

    @Override
    public Class<VirtualRouter> getMoClass() {
        return VirtualRouter.class;
    }

    @Override
    protected void decodeChildrenMos(VirtualRouter virtualRouter, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException {
    }

    /**
     * Absent description text returns early, so a description set earlier on the object survives.
     */
    protected void decodeDescription(VirtualRouter virtualRouter, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException {
        String description = getAttributeText(node, VirtualRouterMetaInfo.DESCRIPTION);
        if (null == description) {
            return;
        }
        virtualRouter.setDescr(description);
    }

    @Override
    protected void decodeKeyAttributes(VirtualRouter virtualRouter, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException {
        // Name is read before ID, but neither step depends on the other; a missing one is simply
        // skipped.
        decodeVrName(virtualRouter, node, context);
        decodeVrID(virtualRouter, node, context);
    }

    @Override
    protected void decodeOtherAttributes(VirtualRouter virtualRouter, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException {
        decodeDescription(virtualRouter, node, context);
    }

    protected void decodeVrID(VirtualRouter virtualRouter, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException {
        // The ID arrives as text from vsId and is converted by the inherited parseInt before
        // setVrID. With no vsId node, the field is not touched.
        String vrID = getAttributeText(node, VirtualRouterMetaInfo.VRID);
        if (null == vrID) {
            return;
        }
        virtualRouter.setVrID(parseInt(vrID));
    }

    protected void decodeVrName(VirtualRouter virtualRouter, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException {
        // vsName is stored exactly as read, with no trimming or conversion.
        String vrName = getAttributeText(node, VirtualRouterMetaInfo.VRNAME);
        if (null == vrName) {
            return;
        }
        virtualRouter.setVrName(vrName);
    }

    @Override
    protected void encodeKeyNodes(VirtualRouter virtualRouter, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException {
    }

    @Override
    protected void encodeOtherNodes(VirtualRouter virtualRouter, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException {
    }

}
