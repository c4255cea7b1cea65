/*
 * Encodes MPLS-TP OAM feature objects by overriding encodeDetail to run the inherited steps in a
 * fixed sequence. It first skips objects that need no encoding, then writes direct properties,
 * child objects, components and composites, all into the same node.
 */
package com.huawei.vmf.adapter.mplstpoam.translator.schema;

import com.huawei.vmf.adapter.framework.exception.SchemaTransformException;
import com.huawei.vmf.adapter.framework.translation.schema.INode;
import com.huawei.vmf.adapter.framework.translation.schema.ISchemaTranslationContext;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.adapter.mediation.translator.schema.DefaultFeatureSchemaTranslator;

import java.io.File;

public class TpOamFeatureSchemaTranslator extends DefaultFeatureSchemaTranslator {
	/**
	 * create the Object
	 * @param feature FeatureName object
	 * @param schemaTrasnlatorFile schemaTrasnlatorFile object
	 */
	public TpOamFeatureSchemaTranslator(FeatureName feature, File schemaTrasnlatorFile) {
		super(feature, schemaTrasnlatorFile);
	}

	/**
     * @Function encodeDetail
     * @param moType moType
	 * @param node node
	 * @param context context
     * @throws SchemaTransformException SchemaTransformException
	 */
	@Override
	protected void encodeDetail(MOType moType, VmfMO mo, INode node, ISchemaTranslationContext context)
			throws SchemaTransformException {
		// When the inherited check says this object needs no encoding, nothing is written for it,
		// its children included.
		if (notNeedEncode(mo, moType, context)) {
			return;
		}
		
		encodeDirectProperties(moType, mo, node, context);
		
		// Child objects are written after the object's own properties and before its components
		// and composites.
		encodeChildMo(moType, mo, node, context);
		
		encodeComponent(moType, mo, node, context);
		
		encodeComposite(moType, mo, node, context);
	}
}
