/*
 * Translates a PTN device's system-information schema node to and from a DevSysInfo model,
 * building on AbstractDevSysInfoTranslator. On decode, decodeOtherAttributes runs one reader per
 * attribute against the same node. Each reader defined here takes text from a DevSysInfoMetaInfo
 * path with getAttributeText and copies it into a DevSysInfo setter; patch versions are trimmed to
 * their SPC, SPH, CP or HP part. On encode, encodeOtherNodes writes back only the system name,
 * character set and location, and skips any value that getText returns as null.
 */
package com.huawei.vmf.adapter.system.translator.schema.ptn7900.v100r006c00;

import com.huawei.vmf.adapter.framework.exception.SchemaTransformException;
import com.huawei.vmf.adapter.framework.translation.schema.INode;
import com.huawei.vmf.adapter.framework.translation.schema.ISchemaTranslationContext;
import com.huawei.vmf.adapter.framework.translation.schema.NodeFactory;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;
import com.huawei.vmf.adapter.system.translator.schema.ne5000e.v800r002c01.AbstractDevSysInfoTranslator;
import com.huawei.vmf.adapter.system.translator.schema.ne5000e.v800r002c01.metainfo.DevSysInfoMetaInfo;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 系统信息translator抽象类
 */
public class AbstractPTNDevSysInfoTranslator extends AbstractDevSysInfoTranslator
{

	/**
	 * Per-instance logger that records the decoded view versions and software name.
	 */
	final Logger Log = LoggerFactory.getLogger(AbstractPTNDevSysInfoTranslator.class);

	@Override
	protected void decodeMac(DevSysInfo mo, INode node, ISchemaTranslationContext aContext) throws SchemaTransformException
	{
		String textValue = getAttributeText(node, DevSysInfoMetaInfo.MAC);
		// Stores the MAC text exactly as read, with no reformatting and no null check.
		mo.setDevMac(textValue);
	}

	@Override
	protected void decodeOtherAttributes(DevSysInfo mo, INode node, ISchemaTranslationContext aContext) throws SchemaTransformException
	{
		// Each call fills one attribute of mo from the same node; decodeMac,
		// decodeRealSysObjectId, decodeSysName and decodePatchVersion resolve to the overrides in
		// this class.
		decodeDevLocation(mo, node, aContext);
		decodeSysContact(mo, node, aContext);
		decodeSysDesc(mo, node, aContext);
		decodeSysName(mo, node, aContext);
		decodeRealSysObjectId(mo, node, aContext);
		decodePlatformName(mo, node, aContext);
		decodePlatformVersion(mo, node, aContext);
		decodeProductName(mo, node, aContext);
		decodeProductVer(mo, node, aContext);
		decodePatchVersion(mo, node, aContext);
		decodeEsn(mo, node, aContext);
		decodeMac(mo, node, aContext);
		decodeCharSet(mo, node, aContext);
		decodeViewProductVer(mo, node, aContext);
		decodeViewPatchVersion(mo, node, aContext);
		decodeDevSoftwareName(mo,node,aContext);
	}

    protected void decodeViewPatchVersion(DevSysInfo mo, INode node, ISchemaTranslationContext aContext)
            throws SchemaTransformException
    {
        // Unlike decodePatchVersion, this keeps the whole text, so a value such as
        // V100R006C00SPC100 is stored as is.
        String viewDevPatchVersion = getAttributeText(node, DevSysInfoMetaInfo.RELEASE_PATCH_VER);
        Log.info("AbstractPTNDevSysInfoTranslator decodeViewPatchVersion viewDevProductVersion : "
                + viewDevPatchVersion);
        mo.setViewDevPatchVersion(viewDevPatchVersion);
    }

  protected void decodeDevSoftwareName(DevSysInfo mo, INode node, ISchemaTranslationContext aContext)
	      throws SchemaTransformException
	  {
	      String devSoftwareName = getAttributeText(node, DevSysInfoMetaInfo.SYS_SOFTWARENAME);
	      // The placeholder means SLF4J builds the message only when info logging is enabled.
	      Log.info("AbstractPTNDevSysInfoTranslator decodeDevSoftwareName devSoftwareName : {}",
	              devSoftwareName);
	      mo.setDevSoftwareName(devSoftwareName);
	  }
	
	protected void decodeViewProductVer(DevSysInfo mo, INode node, ISchemaTranslationContext aContext)
			throws SchemaTransformException
	{
		String viewDevProductVersion = getAttributeText(node, DevSysInfoMetaInfo.CUSTOMER_PRODUCT_VER);
		Log.info("AbstractPTNDevSysInfoTranslator decodeViewProductVer viewDevProductVersion : " + viewDevProductVersion);
		mo.setViewDevProductVersion(viewDevProductVersion);
	}

	protected void decodeCharSet(DevSysInfo mo, INode node, ISchemaTranslationContext aContext) throws SchemaTransformException
	{
		// The text is stored unchanged; encodeCharSet writes the charset field back to this same
		// path.
		String textValue = getAttributeText(node, DevSysInfoMetaInfo.CHAR_SET);
		mo.setCharset(textValue);
	}

	@Override
	protected void decodePatchVersion(DevSysInfo mo, INode node, ISchemaTranslationContext aContext) throws SchemaTransformException
	{
		String devPatchVersion = getAttributeText(node, DevSysInfoMetaInfo.PATCH_VER);
		// With no patch text, the method returns and leaves the model's patch version as it was.
		if (null == devPatchVersion)
		{
			return;
		}
		int sphIndex = devPatchVersion.indexOf("SPH");
		int spcIndex = devPatchVersion.indexOf("SPC");
		int cpIndex = devPatchVersion.indexOf("CP");
		int hpIndex = devPatchVersion.indexOf("HP");

		// The branch order sets the priority: SPC wins over SPH, SPH over CP, and CP over HP. The
		// value is cut from the chosen marker to the end. Example: V100R006C00SPC100SPH001 has SPC
		// at index 11, so SPC100SPH001 is stored.
		if (spcIndex >= 0)
		{
			mo.setDevPatchVersion(devPatchVersion.substring(spcIndex));
		}
		else if (sphIndex >= 0)
		{
			mo.setDevPatchVersion(devPatchVersion.substring(sphIndex));
		}
		else if (cpIndex >= 0)
		{
			mo.setDevPatchVersion(devPatchVersion.substring(cpIndex));
		}
		else if (hpIndex > 0)
		{
			mo.setDevPatchVersion(devPatchVersion.substring(hpIndex));
		}
		else
		{
			// No marker was found, so the full text is kept.
			mo.setDevPatchVersion(devPatchVersion);
		}
	}

	@Override
	protected void decodeRealSysObjectId(DevSysInfo mo, INode node, ISchemaTranslationContext aContext) throws SchemaTransformException
	{
		String dummySysObjectId = getAttributeText(node, DevSysInfoMetaInfo.SYS_OBJECT_ID);
		// The sysObjectId leaf is stored directly as the device OID.
		mo.setDevSysOID(dummySysObjectId);
	}
	
	@Override
    protected void decodeSysName(DevSysInfo mo, INode node, ISchemaTranslationContext aContext)
            throws SchemaTransformException
    {
        String textValue = getAttributeText(node, DevSysInfoMetaInfo.SYS_NAME);
        // The sysName leaf becomes the device name; encodeSysName writes devName back to this
        // path.
        mo.setDevName(textValue);
    }

	@Override
	protected void encodeOtherNodes(DevSysInfo vmObj, INode parNode, ISchemaTranslationContext aContext) throws SchemaTransformException
	{
	    // Only these three fields are encoded here, in this order, each under parNode.
	    encodeSysName(vmObj, parNode, aContext);
		encodeCharSet(vmObj, parNode, aContext);
		encodeLoc(vmObj,parNode,aContext);
	}
	private void encodeSysName(DevSysInfo vmObj, INode parNode, ISchemaTranslationContext aContext)
	{
	    // getText receives the field name, its current value and the object. A null result returns
	    // before createChild, so no sysName node is added.
	    String sysName = getText("devName", vmObj.getDevName(), false, vmObj, aContext);
        if (sysName == null)
        {
            return;
        }
        // 查找或，若没有创建
        INode child = NodeFactory.createChild(DevSysInfoMetaInfo.SYS_NAME, parNode, false);
        child.setText(sysName);
	}
    private void encodeCharSet(DevSysInfo vmObj, INode parNode, ISchemaTranslationContext aContext) throws SchemaTransformException
    {
        // A null charset returns early and leaves parNode without a characterSet child.
        String charSet = getText("charset", vmObj.getCharset(), false, vmObj, aContext);
        if (charSet == null)
        {
            return;
        }

        // 查找或，若没有创建
        INode child = NodeFactory.createChild(DevSysInfoMetaInfo.CHAR_SET, parNode, false);
        child.setText(charSet);

    }
	
    private void encodeLoc(DevSysInfo vmObj, INode parNode, ISchemaTranslationContext aContext) throws SchemaTransformException
    {
        // The location is read from devLocation but written to the sysLocation path; a null value
        // adds no node.
        String location = getText("devLocation", vmObj.getDevLocation(), false, vmObj, aContext);
        if (location == null)
        {
            return;
        }

        // 查找或，若没有创建
        INode child = NodeFactory.createChild(DevSysInfoMetaInfo.SYS_LOCATION, parNode, false);
        child.setText(location);
    }
}
