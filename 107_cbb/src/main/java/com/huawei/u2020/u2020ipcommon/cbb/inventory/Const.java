package com.huawei.u2020.u2020ipcommon.cbb.inventory;

/**
 * 常量定义接口
 */
public interface Const {
    /**
     * 资产ID
     */
    public static final String RES_ID = "resId";

    /**
     *  厂家资产ID
     */
    public static final String NATIVE_ID = "nativeId";

    /**
     * 父资产id
     */
    public static final String REF_PARENT_NE = "refParentNE";

    /**
     * 服务信息：资产节点ID
     */
    public static final String SAP_REF_SERVICE = "SAP.refService";

    /**
     * 服务信息：资产类型
     */
    public static final String SAP_REF_SERVICE_TYPE = "SAP.refServiceType";

    /**
     * 资产名称
     */
    public static final String NAME = "name";

    /**
     * 版本名称
     */
    public static final String VERSION = "version";

    /**
     * 产品名称
     */
    public static final String PRODUCT_NAME = "productName";

    /**
     * 查询参数缺省分页大小
     */
    public static final int DEFAULT_LIMIT = 1000;

    /**
     * 资产类型
     */
    public static final String NE_TYPE_ID = "typeId";

    /**
     * 细分设备类型名称
     */
    public static final String NE_DETAIL_TYPE_NAME = "detailDevTypeName";

    /**
     * 是否子LTP
     */
    public static final String IS_SUBLTP = "isSubLTP";
}
