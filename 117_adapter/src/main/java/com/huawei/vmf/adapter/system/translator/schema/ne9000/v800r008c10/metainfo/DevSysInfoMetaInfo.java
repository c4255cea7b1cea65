package com.huawei.vmf.adapter.system.translator.schema.ne9000.v800r008c10.metainfo;

import com.huawei.vmf.adapter.framework.translation.schema.AbstractSchemaMetaInfoService;

/**
 * system模块DevSysInfo在V800R008C10版本的schema节点转换的路径定义类。 
 */
public class DevSysInfoMetaInfo extends AbstractSchemaMetaInfoService
{
    /*
    设备序列号
    */
    public static final String ESN = "/system/systemInfo/esn";
    
    /*
    设备MAC地址
    */
    public static final String MAC = "/system/systemInfo/mac";
    
    /*
    设备补丁版本
    */
    public static final String PATCH_VER = "/system/systemInfo/patchVer";
    
    /*
    设备平台名字
    */
    public static final String PLATFORM_NAME = "/system/systemInfo/platformName";
    
    /*
    设备平台版本
    */
    public static final String PLATFORM_VER = "/system/systemInfo/platformVer";
    
    /*
    设备产品名称
    */
    public static final String PRODUCT_NAME = "/system/systemInfo/productName";
    
    /*
    设备产品版本
    */
    public static final String PRODUCT_VER = "/system/systemInfo/productVer";
    
    /*
    设备联系人
    */
    public static final String SYS_CONTACT = "/system/systemInfo/sysContact";
    
    /*
    设备sysDesc
    */
    public static final String SYS_DESC = "/system/systemInfo/sysDesc";
    
    /*
    设备sysLocation
    */
    public static final String SYS_LOCATION = "/system/systemInfo/sysLocation";
    
    /*
    设备sysName
    */
    public static final String SYS_NAME = "/system/systemInfo/sysName";
    
    /*
    设备sysObjectId
    */
    public static final String SYS_OBJECT_ID = "/system/systemInfo/sysObjectId";
    
    /*
    设备System信息
    */
    public static final String SYSTEM_INFO = "/system/systemInfo";
    
    /*
    设备字符集
    */
    public static final String CHAR_SET = "/system/systemInfo/characterSet";

}
