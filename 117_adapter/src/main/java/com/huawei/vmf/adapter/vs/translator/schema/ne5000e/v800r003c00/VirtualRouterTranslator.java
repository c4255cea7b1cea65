/*
 * Decodes a device's virtual system entry into a VirtualRouter model object. The constructor binds
 * the translator to the entry path and the VS feature, and installs the matching metainfo service.
 * The base class then drives decoding through two methods: decodeKeyAttributes fills the name and
 * ID, and decodeOtherAttributes fills the description. Each field is read by path with
 * getAttributeText and copied onto the object only when text is present.
 */
package com.huawei.vmf.adapter.vs.translator.schema.ne5000e.v800r003c00;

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
     * A missing description node leaves any description already on the object unchanged rather
     * than clearing it.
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
        // Name and ID are read independently, so a missing name does not stop the ID from being
        // decoded.
        decodeVrName(virtualRouter, node, context);
        decodeVrID(virtualRouter, node, context);
    }

    @Override
    protected void decodeOtherAttributes(VirtualRouter virtualRouter, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException {
        decodeDescription(virtualRouter, node, context);
    }

    protected void decodeVrID(VirtualRouter virtualRouter, INode node,  ISchemaTranslationContext context)
            throws SchemaTransformException {
        // A missing vsId leaves vrID untouched. Present text goes through the inherited parseInt,
        // so that method's handling of non-numeric text decides what happens to a malformed ID.
        String vrID = getAttributeText(node, VirtualRouterMetaInfo.VRID);
        if (null == vrID) {
            return;
        }
        virtualRouter.setVrID(parseInt(vrID));
    }

    protected void decodeVrName(VirtualRouter virtualRouter, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException {
        // As with the other fields, an absent vsName is skipped rather than stored as null.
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
