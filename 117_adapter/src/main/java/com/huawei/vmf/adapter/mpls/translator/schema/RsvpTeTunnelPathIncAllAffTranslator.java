/*
 * Translates an RSVP-TE tunnel path's include-all affinity entry between the model object and the
 * tunnel path schema tree. Encoding first searches existing tunnel path nodes for one whose
 * pathType decodes to the object's path type and adds only the affinity name there. Otherwise it
 * writes both pathType and affinityName under the given node. Decoding reads affinityName from the
 * node, tunnelName from its fourth ancestor and pathType from its grandparent. Encoding maps path
 * type text through PathTypeMetaInfo, while decoding maps it with a literal switch.
 */
package com.huawei.vmf.adapter.mpls.translator.schema;

import com.huawei.vmf.adapter.framework.exception.SchemaTransformException;
import com.huawei.vmf.adapter.framework.translation.schema.INode;
import com.huawei.vmf.adapter.framework.translation.schema.ISchemaTranslationContext;
import com.huawei.vmf.adapter.framework.translation.schema.NodeFactory;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.RsvpTeTunnelPathIncAllAff;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.adapter.mediation.translator.schema.AbstractSingleSchemaTranslator;

import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RsvpTeTunnelPathIncAllAffTranslator
		extends AbstractSingleSchemaTranslator<RsvpTeTunnelPathIncAllAff> {
	private static final Logger logger = LoggerFactory.getLogger(RsvpTeTunnelPathIncAllAffTranslator.class);

    public RsvpTeTunnelPathIncAllAffTranslator()
    {
        super("/mpls/mplsTe/rsvpTeTunnels/rsvpTeTunnel/tunnelPaths/tunnelPath", FeatureName.MPLS);
        // encodeKeyNodes calls getMetaInfoService(), so the table must be set here before any
        // encoding.
        setMetaInfoService(new PathTypeMetaInfo());
    }

    @Override
	public Class<RsvpTeTunnelPathIncAllAff> getMoClass() {
	    return RsvpTeTunnelPathIncAllAff.class;
	}

	@Override
	protected void encodeKeyNodes(RsvpTeTunnelPathIncAllAff mo, INode node, ISchemaTranslationContext context) throws SchemaTransformException {
		// 在create mo的时候,先去文件查询是否存在pathType,如果存在直接添加includeAllAff下的affinityName节点
		INode pathsNode = NodeFactory
				.getNode("/mpls/mplsTe/rsvpTeTunnels/rsvpTeTunnel/tunnelPaths/tunnelPath");
		// If no tunnel path node exists yet, or it has no children, the search is skipped and
		// fresh pathType and affinityName nodes are created below.
		if (pathsNode != null && pathsNode.getNodes() != null) {
			for (INode object : pathsNode.getNodes()) {
				String strType = getAttributeText(object, PathTypeMetaInfo.PATH_TYPE);
				// The null check on strType comes first, so paths without a pathType are passed
				// over. The object's path type must be set, since equals is invoked on it.
				if (null != strType && mo.getPathType().equals(getMetaInfoService().decode("pathType", strType))) {
					INode child = NodeFactory.createChild(
							"/mpls/mplsTe/rsvpTeTunnels/rsvpTeTunnel/tunnelPaths/tunnelPath/includeAllAffNames/includeAllAffName/affinityName",
							object, true);
					child.setText(mo.getAffinityName());


					// Returning here keeps a second pathType/affinityName pair from also being
					// written under node.
					return;
				}
			}
		}

		INode nodeType = NodeFactory.createChild(
				"/mpls/mplsTe/rsvpTeTunnels/rsvpTeTunnel/tunnelPaths/tunnelPath/pathType", node, true);
		String encode = getMetaInfoService().encode("pathType", mo.getPathType());
		// If the path type has no row in the table, the pathType node is still created but left
		// without text.
		if (encode != null) {
			nodeType.setText(encode);
		}

		INode nodeAff = NodeFactory.createChild(
				"/mpls/mplsTe/rsvpTeTunnels/rsvpTeTunnel/tunnelPaths/tunnelPath/includeAllAffNames/includeAllAffName/affinityName",
				node, true);
		nodeAff.setText(mo.getAffinityName());
	}

	@Override
	protected void encodeOtherNodes(RsvpTeTunnelPathIncAllAff mo, INode node, ISchemaTranslationContext context) throws SchemaTransformException {}
	
	@Override
	protected void decodeChildrenMos(RsvpTeTunnelPathIncAllAff mo, INode node, ISchemaTranslationContext context) throws SchemaTransformException {}

	@Override
	protected void decodeKeyAttributes(RsvpTeTunnelPathIncAllAff mo, INode node, ISchemaTranslationContext context) throws SchemaTransformException {

		// A missing affinityName child yields an empty string rather than null.
		mo.setAffinityName((node.getNode("affinityName") == null) ? "" : node.getNode("affinityName").getText());
		// 若第四级父节点下存在tunnelName,则从中取tunnelName
		if (nodeParentFourTimesTunnelNameNotNull(node)) {
			// Reached only when the helper has confirmed all four ancestors exist and the fourth
			// holds tunnelName. Otherwise the object's tunnel name is left unchanged.
			mo.setTunnelName(node.getParent().getParent().getParent().getParent().getNode("tunnelName").getText());
		}
		
		// 从祖父节点下取pathType
		INode iNode = Objects.requireNonNull(Objects.requireNonNull(node.getParent())).getParent().getNode("pathType");
        // A missing pathType node clears the object's path type and ends decoding.
        if (iNode == null){
            logger.error("iNode is null !");
            mo.setPathType(null);
            return;
        }
		String pathType = iNode.getText();
        if (pathType == null){
            logger.error("pathType is null !");
            mo.setPathType(null);
            return;
        }

		// Unmatched text leaves this null. For example, "hot_standby" maps to HOT_STANDBY, but
		// "standby" sets a null path type.
		Integer pathTypeValue = null;
		switch (pathType) {
		case "primary":
			pathTypeValue = RsvpTeTunnelPathIncAllAff.PATH_TYPE_ENUM.PRIMARY;
			break;
		case "hot_standby":
			pathTypeValue = RsvpTeTunnelPathIncAllAff.PATH_TYPE_ENUM.HOT_STANDBY;
			break;
		case "ordinary":
			pathTypeValue = RsvpTeTunnelPathIncAllAff.PATH_TYPE_ENUM.ORDINARY;
			break;
		case "best_effort":
			pathTypeValue = RsvpTeTunnelPathIncAllAff.PATH_TYPE_ENUM.BEST_EFFORT;
			break;
		default:
			break;
		}
		mo.setPathType(pathTypeValue);
	}

	/**
	 * @Function nodeParentFourTimesTunnelNameNotNull
	 * @param node node
	 * @return boolean
	 */
	private boolean nodeParentFourTimesTunnelNameNotNull(INode node) {
		// Short-circuit order checks each ancestor before the next getParent() call dereferences
		// it.
		return nodeParentParentParentNotNull(node)
				&& node.getParent().getParent().getParent().getParent() != null
				&& node.getParent().getParent().getParent().getParent().getNode("tunnelName") != null;
	}

	/**
	 * @Function nodeParentParentParentNotNull
	 * @param node node
	 * @return boolean
	 */
	private boolean nodeParentParentParentNotNull(INode node) {
		return node.getParent() != null
				&& node.getParent().getParent() != null
				&& node.getParent().getParent().getParent() != null;
	}

	@Override
	protected void decodeOtherAttributes(RsvpTeTunnelPathIncAllAff mo, INode node, ISchemaTranslationContext context) throws SchemaTransformException {}
	
}
