/*
 * Maps the device's /system/systemInfo data to and from a DevSysInfo object for this PTN release,
 * building on the NE5000E system-info translator. Decoding reads each attribute by its path and
 * stores it on the object, with the patch version cut down to start at its patch marker. Encoding
 * writes back only the system name, character set and location, and skips each one when getText
 * yields null.
 */
package com.huawei.vmf.adapter.system.translator.schema.ptn7900.v100r006c00;

import com.huawei.vmf.adapter.framework.exception.SchemaTransformException;
import com.huawei.vmf.adapter.framework.translation.schema.INode;
import com.huawei.vmf.adapter.framework.translation.schema.ISchemaTranslationContext;
import com.huawei.vmf.adapter.framework.translation.schema.NodeFactory;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;
import com.huawei.vmf.adapter.system.translator.schema.ne5000e.v800r002c01.AbstractDevSysInfoTranslator;

public class AbstractPTNDevSysInfoTranslator extends AbstractDevSysInfoTranslator
{
    protected void decodeMac(DevSysInfo mo,INode node,ISchemaTranslationContext context) throws SchemaTransformException
    {
        // Whatever getAttributeText returns, null included, is stored as devMac.
        String value = getAttributeText(node, "/system/systemInfo/mac");
        mo.setDevMac(value);
        return;
    }
    
    @Override
    protected void decodeOtherAttributes(DevSysInfo mo,INode node,ISchemaTranslationContext context) throws SchemaTransformException
    {
        // Decoders run in this fixed sequence on the same node. The sysObjectId, sysName, patch
        // version, MAC and character set are handled by this class, and the rest are inherited.
        decodeDevLocation(mo, node, context);
        decodeSysContact(mo, node, context);
        decodeSysDesc(mo, node, context);
        decodeSysName(mo, node, context);
        decodeRealSysObjectId(mo, node, context);

        decodePlatformName(mo, node, context);
        decodePlatformVersion(mo, node, context);
        
        decodeProductName(mo, node, context);
        decodeProductVer(mo, node, context);
        
        decodePatchVersion(mo, node, context);
        decodeEsn(mo, node, context);
        decodeMac(mo, node, context);
        
        decodeCharSet(mo, node, context);

        return;
    }
    
    protected void decodeCharSet(DevSysInfo mo, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException
    {
        String value = getAttributeText(node, "/system/systemInfo/characterSet");
        mo.setCharset(value);
        return;
    }
    
    protected void decodePatchVersion(DevSysInfo mo, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException
    {
        String value = getAttributeText(node, "/system/systemInfo/patchVer");
        // Without a patchVer value, the object's patch version is left untouched.
        if(null == value)
        {
           return; 
        }
        /*
         * 示例   SPH303:V300R006C20 SPH105:V100R006C00 SPC306:V300R006C20
         */
        //7900 补丁包有 SPH SPC  CP HP格式
        //补丁包以第一个符合条件的值为准
        int SPH = value.indexOf("SPH");
        int SPC = value.indexOf("SPC");
        int CP = value.indexOf("CP");
        int HP = value.indexOf("HP");
        // Markers are tried by kind, not by position: SPC wins over SPH, then CP, then HP, and the
        // kept text runs from the marker to the end. For "SPH105 SPC306", SPC is at 7 so "SPC306"
        // is stored; for "SPH303:V300R006C20", SPH is at 0 and the whole string is kept.
        if (SPC >= 0)
        {
            mo.setDevPatchVersion(value.substring(SPC));
        }
        else if (SPH >= 0)
        {
            mo.setDevPatchVersion(value.substring(SPH));
        }
        else if (CP >= 0)
        {
            mo.setDevPatchVersion(value.substring(CP));
        }
        else if (HP > 0)
        {
            mo.setDevPatchVersion(value.substring(HP));
        }
        else
        {
            // With no known marker, the whole patchVer text is stored unchanged.
            mo.setDevPatchVersion(value);
        }
        return;
    }
    protected void decodeRealSysObjectId(DevSysInfo mo,INode node,ISchemaTranslationContext context) throws SchemaTransformException
    {
        String value = getAttributeText(node, "/system/systemInfo/sysObjectId");
        mo.setDevSysOID(value);
        return;
    }
    
    protected void decodeSysName(DevSysInfo mo,INode node,ISchemaTranslationContext context) throws SchemaTransformException
    {
        String value = getAttributeText(node, "/system/systemInfo/sysName");
        mo.setDevName(value);
        return;
    }  
    
    /**
     * encode system name, character set and location
     * 
     * @param mo
     *            mo
     * @param node
     *            node
     * @param context
     *            context
     */
    @Override
    protected void encodeOtherNodes(DevSysInfo mo, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException
    {
      // Only these three fields are encoded here; the other decoded attributes are not written
      // back by this method.
      encodeSysName(mo, node, context);
      encodeCharSet(mo, node, context);
      encodeLoc(mo, node, context);
    }

    private void encodeSysName(DevSysInfo mo, INode node, ISchemaTranslationContext context)
    {
        // A null from getText means no sysName child is made; the same guard applies to the
        // character set and location.
        String text = getText("devName", mo.getDevName(), false, mo, context);
        if (text == null)
        {
            return;
        }
        INode child = NodeFactory.createChild("/system/systemInfo/sysName", node, false);
        child.setText(text);
    }

    private void encodeCharSet(DevSysInfo mo, INode node, ISchemaTranslationContext context) throws SchemaTransformException
    {
        String text = getText("charset", mo.getCharset(), false, mo, context);
        if (text == null)
        {
            return;
        }
        INode child = NodeFactory.createChild("/system/systemInfo/characterSet", node, false);
        child.setText(text);
    }

    private void encodeLoc(DevSysInfo mo, INode node, ISchemaTranslationContext context) throws SchemaTransformException
    {
        String text = getText("devLocation", mo.getDevLocation(), false, mo, context);
        if (text == null)
        {
            return;
        }
        INode child = NodeFactory.createChild("/system/systemInfo/sysLocation", node, false);
        child.setText(text);
    }
}
