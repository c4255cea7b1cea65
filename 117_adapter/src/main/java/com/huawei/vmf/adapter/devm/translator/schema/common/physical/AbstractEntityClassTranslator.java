/*
 * Builds EntityClass objects from /devm/entityClasss/entityClass nodes for one device; it only
 * decodes. Before decoding, preDecode fetches the device's system info through the device service
 * and stores four values in the translation context. createMo reads those values back to build
 * each object's product class name and product version, so preDecode must already have run against
 * the same context. decodeKeyAttributes then fills the class name, and decodeOtherAttributes fills
 * the two flags, each read from its own child element.
 */
package com.huawei.vmf.adapter.devm.translator.schema.common.physical;

import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.devm.translator.schema.common.metainfo.EntityClassMetaInfo;
import com.huawei.vmf.adapter.framework.exception.SchemaTransformException;
import com.huawei.vmf.adapter.framework.translation.schema.INode;
import com.huawei.vmf.adapter.framework.translation.schema.ISchemaTranslationContext;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;
import com.huawei.vmf.adapter.fservice.devicemgr.service.IDeviceService;
import com.huawei.vmf.adapter.fservice.inventory.model.EntityClass;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.adapter.mediation.Activator;
import com.huawei.vmf.adapter.mediation.translator.schema.AbstractSingleSchemaTranslator;

import java.util.Collection;

public class AbstractEntityClassTranslator extends AbstractSingleSchemaTranslator<EntityClass> {
    
    /**
     * Device service looked up on first use by getDeviceService and reused afterwards by this
     * translator instance.
     */
    private IDeviceService deviceService; 
    
    /**
     * Basic constructor.
     * 
     */
    protected AbstractEntityClassTranslator() {
        // Every node path used below is absolute and starts with this root path.
        super("/devm/entityClasss/entityClass", FeatureName.DEVM);
        setMetaInfoService(new EntityClassMetaInfo());
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public Class<EntityClass> getMoClass() {
        return EntityClass.class;
    }
    
    /**
     * Resolves the service from the Activator only while the field is still null. A failed lookup
     * throws VMFException, which preDecode turns into a SchemaTransformException.
     */
    private IDeviceService getDeviceService() throws VMFException {
        if (null == deviceService) {
            deviceService = Activator.getService(IDeviceService.class);
        }
        return deviceService;
    }
    
    @Override
    protected EntityClass createMo(EntityClass mo, INode node, ISchemaTranslationContext context) 
                    throws SchemaTransformException {
        // productClassName
        StringBuffer strBuf = new StringBuffer();
        // The Object cast selects StringBuffer.append(Object), which writes "null" for a missing
        // value. For example, devProductName "ABC" and devVersionID "V100" give "ABCV100".
        strBuf.append((Object) context.getValue("devProductName"));
        strBuf.append((Object) context.getValue("devVersionID"));
        String devProductName = strBuf.toString();
         
        // productVersion
        StringBuffer strBufVersion = new StringBuffer();
        strBufVersion.append((Object) context.getValue("realProductVersion"));
        // The patch version is optional. With realProductVersion "V200" and patch "SPC10" the
        // version is "V200SPC10"; with no patch it stays "V200".
        Object devPatchVersion = context.getValue("devPatchVersion");
        if (null != context.getValue("devPatchVersion")) {
            strBufVersion.append(devPatchVersion);
        }
        String devProductVersion = strBufVersion.toString();
        return new EntityClass(devProductName, devProductVersion);
    }

    @Override
    protected void decodeChildrenMos(EntityClass mo, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException {
        // It has no children mos.
    }

    /** Decode className. */
    protected void decodeClassName(EntityClass entityClass, INode node,
            ISchemaTranslationContext context) throws SchemaTransformException {
        String text = getAttributeText(node, "/devm/entityClasss/entityClass/className");
        entityClass.setClassName(text);
    }
    
    /** Decode isResetable. */
    protected void decodeIsResetable(EntityClass entityClass, INode node,
            ISchemaTranslationContext context) throws SchemaTransformException {
        String text = getAttributeText(node, "/devm/entityClasss/entityClass/isResetable");
        // Boolean.parseBoolean yields true only for "true" in any letter case, so a null text or
        // any other value gives false.
        entityClass.setResetable(Boolean.parseBoolean(text));
    }
    
    /** Decode isSwitchoverable. */
    protected void decodeIsSwitchoverable(EntityClass entityClass, INode node,
            ISchemaTranslationContext context) throws SchemaTransformException {
        String text = getAttributeText(node, "/devm/entityClasss/entityClass/isSwitchoverable");
        // Same rule as isResetable: "TRUE" gives true, while "yes" or a null text gives false.
        entityClass.setSwitchoverable(Boolean.parseBoolean(text));
    }
    
    @Override
    protected void decodeKeyAttributes(EntityClass mo, INode node,
            ISchemaTranslationContext context) throws SchemaTransformException {
        // className is the only key attribute of this type.
        decodeClassName(mo, node, context);
    }
    
    @Override
    protected void decodeOtherAttributes(EntityClass mo, INode node,
            ISchemaTranslationContext context) throws SchemaTransformException {
        decodeIsResetable(mo, node, context);
        decodeIsSwitchoverable(mo, node, context);
    }

    @Override
    protected void encodeKeyNodes(EntityClass mo, INode node,
            ISchemaTranslationContext context) throws SchemaTransformException {
    }

    @Override
    protected void encodeOtherNodes(EntityClass mo, INode node,
            ISchemaTranslationContext context) throws SchemaTransformException {
    }
    
    /**
     * Pre-decode: queries the device system info and stores devProductName, realProductVersion,
     * devPatchVersion and devVersionID in the <b>context</b>, where createMo later reads them
     * to build the product class name and the product version.
     */
    @Override
    protected void preDecode(Collection<INode> nodes, ISchemaTranslationContext context) 
        throws SchemaTransformException {
        
        DevSysInfo devInfo = null;
        try {
            // Queries by the context's device ID. A failed service lookup and a failed query both
            // land in the catch below.
            devInfo = getDeviceService().getDevSysInfo(context.getDevID());
        } catch (VMFException e) {
            getLogger().error("query DevSysInfo error. devID=" + context.getDevID());
            // The VMFException is kept as the cause and the device ID is logged first. Decoding
            // stops here, before any value is put into the context.
            throw new SchemaTransformException("query DevSysInfo error. devID=" + context.getDevID(), e);
        }
        // These keys must match the names createMo reads. If a key is renamed here but not there,
        // createMo sees null for that value.
        context.setValue("devProductName", devInfo.getDevProductName());
        context.setValue("realProductVersion", devInfo.getRealProductVersion());
        context.setValue("devPatchVersion", devInfo.getDevPatchVersion());
        context.setValue("devVersionID", devInfo.getDevVersionID());
    }

}
