/*
 * Response to a resource fetch, made of a single status return, a detailed error list, the mixed
 * line resources and a list of BUs with their types. Its member types come from three packages:
 * the common return package, BU management and marine line management. Each member is created with
 * the object, so none is null on a fresh instance.
 */
package com.huawei.nglct.nemgr.f_interface.marineocaeline;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;
import com.huawei.nglct.nemgr.f_interface.marinebumanagement.AsnMarineBUAndTypeList;
import com.huawei.nglct.nemgr.f_interface.marinelinemgr.AsnDetailErrList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 获取资源——响应
 */
@NiClass
public class AsnGetAvaMarineOcaeLineResourceRsp extends BaseFStruct {

    /**
     * 返回结果
     */
    public AsnSingleReturn result = new AsnSingleReturn();
    
    /**
     * 具体地址的错误
     */
    public AsnDetailErrList detailErr = new AsnDetailErrList();

    /**
     * 返回的混合资源
     */
    public AsnMarineOcaeLineResList lineResource = new AsnMarineOcaeLineResList();
    
    
    /**
     * BU及其类型列表
     */
    public AsnMarineBUAndTypeList buAndTypeList = new AsnMarineBUAndTypeList();

    /**
     * 构造函数
     */
    public AsnGetAvaMarineOcaeLineResourceRsp()
    {
        super();
    }

    /**
     * 拷贝构造函数
     * 
     * @param asnGetAvaMarineOcaeLineResourceRspThat
     *            被拷贝的对象
     */
    public AsnGetAvaMarineOcaeLineResourceRsp(AsnGetAvaMarineOcaeLineResourceRsp asnGetAvaMarineOcaeLineResourceRspThat)
    {
        super();
        // This runs after super() and the field initializers, so the copied values replace the
        // four freshly created defaults rather than being overwritten by them.
        copy(asnGetAvaMarineOcaeLineResourceRspThat);
    }
}
