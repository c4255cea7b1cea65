/*
 * Holds the schema paths of the device system-information node as string constants. Each path is a
 * leaf under /system/systemInfo, and SYSTEM_INFO names that parent on its own. The PTN translator
 * reads an attribute by passing one of these paths to getAttributeText, and writes one back by
 * passing it to NodeFactory.createChild.
 */
package com.huawei.vmf.adapter.system.translator.schema.ne5000e.v800r002c01.metainfo;

import com.huawei.vmf.adapter.framework.translation.schema.AbstractSchemaMetaInfoService;

public class DevSysInfoMetaInfo extends AbstractSchemaMetaInfoService
{
    public static final String ESN = "/system/systemInfo/esn";
    public static final String MAC = "/system/systemInfo/mac";
    public static final String PATCH_VER = "/system/systemInfo/patchVer";
    public static final String PLATFORM_NAME = "/system/systemInfo/platformName";
    public static final String PLATFORM_VER = "/system/systemInfo/platformVer";
    public static final String PRODUCT_NAME = "/system/systemInfo/productName";
    public static final String PRODUCT_VER = "/system/systemInfo/productVer";
    /**
     * The constant name differs from its leaf: this path points at cmptProductVer, which the PTN
     * translator stores as the view product version.
     */
    public static final String CUSTOMER_PRODUCT_VER = "/system/systemInfo/cmptProductVer";
    /**
     * This path points at cmptPatchVer, which the PTN translator stores untrimmed as the view
     * patch version.
     */
    public static final String RELEASE_PATCH_VER = "/system/systemInfo/cmptPatchVer";
    public static final String SYS_SOFTWARENAME = "/system/systemInfo/softwareName";
    
    public static final String SYS_CONTACT = "/system/systemInfo/sysContact";
    public static final String SYS_DESC = "/system/systemInfo/sysDesc";
    public static final String SYS_LOCATION = "/system/systemInfo/sysLocation";
    public static final String SYS_NAME = "/system/systemInfo/sysName";
    public static final String SYS_OBJECT_ID = "/system/systemInfo/sysObjectId";
    public static final String SYSTEM_INFO = "/system/systemInfo";
    public static final String CHAR_SET = "/system/systemInfo/characterSet";
  
}
