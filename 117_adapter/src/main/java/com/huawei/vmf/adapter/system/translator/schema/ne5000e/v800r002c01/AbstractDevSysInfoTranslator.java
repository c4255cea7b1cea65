/*
 * Decodes the system info node of a reply into a single DevSysInfo. Each descriptive attribute is
 * read by its full path and stored through the model's setters. decodeOtherAttributes is the entry
 * point that calls the per-field decoders in a fixed order. Only the MAC address and patch version
 * are reshaped before storing; the other fields are stored as read. The key, child and encode
 * hooks are empty, so only decoding fills the model. The per-model subclasses reuse this class
 * unchanged.
 */
package com.huawei.vmf.adapter.system.translator.schema.ne5000e.v800r002c01;

import com.huawei.vmf.adapter.framework.exception.SchemaTransformException;
import com.huawei.vmf.adapter.framework.translation.schema.INode;
import com.huawei.vmf.adapter.framework.translation.schema.ISchemaTranslationContext;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.adapter.mediation.translator.schema.AbstractSingleSchemaTranslator;
import com.huawei.vmf.adapter.system.translator.schema.ne5000e.v800r002c01.metainfo.DevSysInfoMetaInfo;

import java.util.Locale;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AbstractDevSysInfoTranslator extends AbstractSingleSchemaTranslator<DevSysInfo>
{
    
    /**
     * The base receives the /system/systemInfo root path, and the metadata service is installed
     * before any decode runs.
     */
    public AbstractDevSysInfoTranslator()
    {
        super("/system/systemInfo", FeatureName.SYSTEM);
        setMetaInfoService(new DevSysInfoMetaInfo());
    }
    
    @Override
    public Class<DevSysInfo> getMoClass()
    {
        return DevSysInfo.class;
    }
    
    /**
     * No child MOs are decoded from the node.
     */
    @Override
    protected void decodeChildrenMos(DevSysInfo mo, INode node, ISchemaTranslationContext context)
        throws SchemaTransformException
    {
        
    }
    
    protected void decodeDevLocation(DevSysInfo mo, INode node, ISchemaTranslationContext context)
        throws SchemaTransformException
    {
        // Every field decoder passes the full path starting at /system, matching the root path
        // given to the base constructor.
        String value = getAttributeText(node, "/system/systemInfo/sysLocation");
        mo.setDevLocation(value);
    }
    
    protected void decodeEsn(DevSysInfo mo, INode node, ISchemaTranslationContext context)
        throws SchemaTransformException
    {
        String value = getAttributeText(node, "/system/systemInfo/esn");
        mo.setDevESN(value);
    }
    
    /**
     * Empty, so no key attributes are taken from the node.
     */
    @Override
    protected void decodeKeyAttributes(DevSysInfo mo, INode node, ISchemaTranslationContext context)
        throws SchemaTransformException
    {
        
    }
    
    /**
     * Normalizes the MAC to upper-case hex pairs separated by colons.
     */
    protected void decodeMac(DevSysInfo mo, INode node, ISchemaTranslationContext context)
        throws SchemaTransformException
    {
        String value = getAttributeText(node, "/system/systemInfo/mac");
        // A null or empty MAC leaves devMac untouched instead of storing an empty value.
        if (null == value || value.isEmpty())
        {
            return;
        }
        // A fixed locale keeps upper-casing independent of the JVM default. Dashes are then
        // dropped, leaving only the digits to regroup.
        String strMacAddrTmp = value.toUpperCase(Locale.ENGLISH);
        strMacAddrTmp = strMacAddrTmp.replaceAll("-", "");
        
        StringBuffer strNewMacAddr = new StringBuffer();
        int iLength = strMacAddrTmp.length();
        for (int iCurr = 0; iCurr < iLength; iCurr++)
        {
            strNewMacAddr.append(strMacAddrTmp.charAt(iCurr));
            // A colon follows each odd index except the last character. For example, 00E0FC123456
            // (12 chars) becomes 00:E0:FC:12:34:56, and an odd-length ABCDE gives AB:CD:E.
            if ((iCurr & 0x01) == 1 && iCurr != iLength - 1)
            {
                strNewMacAddr.append(':');
            }
        }
        mo.setDevMac(strNewMacAddr.toString());
    }
    
    /**
     * Fills every descriptive field by calling the per-field decoders. A subclass can change how
     * one field is read by overriding its protected method.
     */
    @Override
    protected void decodeOtherAttributes(DevSysInfo mo, INode node, ISchemaTranslationContext context)
        throws SchemaTransformException
    {
        decodeDevLocation(mo, node, context);
        decodeSysContact(mo, node, context);
        decodeSysDesc(mo, node, context);
        decodeSysName(mo, node, context);
        decodePlatformName(mo, node, context);
        decodePlatformVersion(mo, node, context);
        decodeProductName(mo, node, context);
        decodeProductVer(mo, node, context);
        decodePatchVersion(mo, node, context);
        decodeEsn(mo, node, context);
        decodeMac(mo, node, context);
        
    }
    
    /**
     * Keeps the patch version from its marker onward, dropping any leading prefix.
     */
    protected void decodePatchVersion(DevSysInfo mo, INode node, ISchemaTranslationContext context)
        throws SchemaTransformException
    {
        String value = getAttributeText(node, "/system/systemInfo/patchVer");
        // Null leaves the patch version unset. An empty string matches no marker and is stored as
        // empty.
        if (null == value)
        {
            return;
        }

        int sphIndex = value.indexOf("SPH");
        int spcIndex = value.indexOf("SPC");
        int shpIndex = value.indexOf("SHP");
        // SPC is checked first, then SPH, then SHP, so SPC wins even when another marker appears
        // earlier. For example, V8SPC100SPH001 gives SPC100SPH001, and V800R005C00SPH002 gives
        // SPH002.
        if (spcIndex >= 0)
        {
            mo.setDevPatchVersion(value.substring(spcIndex));
        }
        else if (sphIndex >= 0)
        {
            mo.setDevPatchVersion(value.substring(sphIndex));
        }
        else if (shpIndex >= 0)
        {
            mo.setDevPatchVersion(value.substring(shpIndex));
        }
        else
        {
            // Without any marker, the full text is kept.
            mo.setDevPatchVersion(value);
        }
    }
    
    protected void decodePlatformName(DevSysInfo mo, INode node, ISchemaTranslationContext context)
        throws SchemaTransformException
    {
        String value = getAttributeText(node, "/system/systemInfo/platformName");
        mo.setDevPlatformName(value);
    }
    
    protected void decodePlatformVersion(DevSysInfo mo, INode node, ISchemaTranslationContext context)
        throws SchemaTransformException
    {
        String value = getAttributeText(node, "/system/systemInfo/platformVer");
        mo.setDevPlatformVersion(value);
    }
    
    protected void decodeProductName(DevSysInfo mo, INode node, ISchemaTranslationContext context)
        throws SchemaTransformException
    {
        String value = getAttributeText(node, "/system/systemInfo/productName");
        mo.setDevProductName(value);
    }
    
    protected void decodeProductVer(DevSysInfo mo, INode node, ISchemaTranslationContext context)
        throws SchemaTransformException
    {
        String value = getAttributeText(node, "/system/systemInfo/productVer");
        // Logs the raw product version at info level before storing it.
        Logger logger = LoggerFactory.getLogger(AbstractDevSysInfoTranslator.class);
        logger.info("DevSysInfoTranslator decodeProductVer devProductVersion : " + value);
        mo.setDevProductVersion(value);
    }
    
    protected void decodeRealSysObjectId(DevSysInfo mo, INode node, ISchemaTranslationContext context)
        throws SchemaTransformException
    {
        
    }
    
    protected void decodeSysContact(DevSysInfo mo, INode node, ISchemaTranslationContext context)
        throws SchemaTransformException
    {
        String value = getAttributeText(node, "/system/systemInfo/sysContact");
        mo.setDevContact(value);
    }
    
    protected void decodeSysDesc(DevSysInfo mo, INode node, ISchemaTranslationContext context)
        throws SchemaTransformException
    {
        String value = getAttributeText(node, "/system/systemInfo/sysDesc");
        mo.setDevDescr(value);
    }
    
    protected void decodeSysName(DevSysInfo mo, INode node, ISchemaTranslationContext context)
        throws SchemaTransformException
    {
        String value = getAttributeText(node, "/system/systemInfo/sysName");
        mo.setDevSysName(value);
    }
    
    /**
     * Encoding adds no key nodes to the node for DevSysInfo.
     */
    @Override
    protected void encodeKeyNodes(DevSysInfo mo, INode node, ISchemaTranslationContext context)
        throws SchemaTransformException
    {
        
    }
    
    /**
     * No other nodes are written either, so encoding a DevSysInfo leaves the node unchanged.
     */
    @Override
    protected void encodeOtherNodes(DevSysInfo mo, INode node, ISchemaTranslationContext context)
        throws SchemaTransformException
    {
        
    }
}
