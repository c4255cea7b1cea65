package com.huawei.trans.devicemgr.translator.asn;

import com.huawei.network.qasn.q_pms_base.QAsnResAttr;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.fdn.NEUniResIDParser;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;

/**
 * 任务描述
 * <p>
 *    ASN翻译器: 设备属性统一转换
 * </p>
 *
 */
public class QAsnDeviceResAttrTranslator extends AbstractAsnTranslator<QAsnResAttr, DevSysInfo> {

    /**
     * 从ASN对象转换为MO对象，不做处理
     *
     * @param src ASN对象
     * @param dest MO对象
     * @param ctx ASN转换上下文
     * @throws VMFException VMF标准异常
     */
    @Override
    public void decode(QAsnResAttr src, DevSysInfo dest, IAsnTranslationContext ctx) throws VMFException {

    }

    /**
     * 从MO对象转换为ASN对象
     *
     * @param src MO对象
     * @param dest ASN对象
     * @param ctx ASN转换上下文
     * @throws VMFException VMF标准异常
     */
    @Override
    public void encode(DevSysInfo src, QAsnResAttr dest, IAsnTranslationContext ctx) throws VMFException {
        // A missing source or target leaves dest untouched instead of throwing.
        if (null == src || null == dest){
            return;
        }
        //赋值devid
        dest.resID.neID = src.getDevID();
        //解析modFDN
        String strFDN = new NEUniResIDParser(src.getDevID()).serialize() ;
        // The FDN is derived from the device ID alone, so it always matches neID.
        dest.resID.strFDN = null == strFDN ? null : strFDN.getBytes();
        //赋值modType
        String modMoc = "NE";
        // The MOC is the fixed string "NE", so this branch always yields its bytes.
        dest.resID.strMOC = null == modMoc || modMoc.isEmpty() ? null : modMoc.getBytes();
        //赋值resName
        dest.resName = null == src.getDevName() ? null : src.getDevName().getBytes();
    }

    /**
     * 获取Asn对应的类对象
     *
     * @return 类对象
     */
    @Override
    public Class< QAsnResAttr> getAsnClass() {
        return QAsnResAttr.class;
    }

    /**
     * 获取Mo对应的类对象
     *
     * @return 类对象
     */
    @Override
    public Class<DevSysInfo> getMoClass() {
        return DevSysInfo.class;
    }
}
