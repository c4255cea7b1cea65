/*
 * Supplies the description that TEOrderWireCommonBean.writeLog stores for the auxiliary-parameter
 * setting: the localized SETAUXILIARYPARAM text followed by a literal "1", without reading any
 * input rows.
 */
package com.huawei.nglct.nemgr.marine.orderwire;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.util.string.TEResourceUtil;

/** 公务辅助参数设置操作的描述信息. */
public class TEOrderWireAuxiliaryBean extends TEOrderWireCommonBean {
    /**
     * 生成SETAUXILIARYPARAM的操作描述.
     * @param inputDataNEI 输入参数
     * @param res 资源文件
     * @return 生成SETAUXILIARYPARAM的操作描述
     */
    @Override
    public String getOperationDesc(Datainterface inputDataNEI, TEResourceUtil res) {
        // 字符拼接
        StringBuffer strBuf = new StringBuffer();

        // 将需要显示给用户的内容拼接成字符串
        strBuf.append(res.getString("SETAUXILIARYPARAM")).append("1");

        return strBuf.toString();
    }

}
