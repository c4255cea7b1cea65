/*
 * Reply to the template-name request, holding a result and a list of template objects. Both start
 * as empty instances, so neither is null on a new object.
 */
package com.huawei.trans.fasn.asn_perform.ems_perform;

import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 获取基站监控模板名称回复消息
 */
@NiClass
public class AsnPfmGetBsThrTempNameRsp extends BaseFStruct {

    /** 操作结果 */
    public AsnSingleReturn result = new AsnSingleReturn();

    /** 模板对象列表 */
    public AsnPfmBsThrTemplateObjectList thrTmpObjList = new AsnPfmBsThrTemplateObjectList();

    public AsnPfmGetBsThrTempNameRsp() {
    }

    /**
     * Copy constructor delegating to the inherited copy method.
     */
    public AsnPfmGetBsThrTempNameRsp(AsnPfmGetBsThrTempNameRsp o) {
        this.copy(o);
    }

}
