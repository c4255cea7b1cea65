package com.huawei.trans.fasn.asn_wdmbs.ems_wdm_pgreport;

import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 获取WDM保护组上报
 * { SEQ 返回参数 }
 */
@NiClass
public class AsnGetWDMPGRsp extends BaseFStruct {
    /**
     * 操作结果
     * <br/>字段名称： result
     */
    public AsnSingleReturn result = new AsnSingleReturn();

    /**
     * 获取到的保护组信息值对列表
     * <br/>字段名称： wdmpgList
     */
    public AsnWdmPGStateList wdmpgList = new AsnWdmPGStateList();

    /**
     * 获取实时动态状态错误信息
     * <br/>字段名称： errList
     */
    public AsnPGErrDetailList errList = new AsnPGErrDetailList();

    /**
     * 默认构造函数，对可选结构体成员初始化。
     */
    public AsnGetWDMPGRsp() {
    }

    /**
     * 通过已有的成员值<br/>
     * 数据赋值构造函数。
     *
     * @param rval STRUCT对象实际值
     */
    public AsnGetWDMPGRsp(AsnGetWDMPGRsp rval) {
        // The inherited copy moves result, wdmpgList and errList from rval. A response can carry
        // state entries and error entries at the same time.
        this.copy(rval);
    }
}
