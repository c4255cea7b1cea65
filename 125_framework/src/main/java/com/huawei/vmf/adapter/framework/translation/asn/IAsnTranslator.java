package com.huawei.vmf.adapter.framework.translation.asn;

import com.huawei.vmf.adapter.common.exception.VMFException;

import java.util.Collection;

import net.quarania.fstru.FStruct;

/**
 * 北向转换器接口<br>
 * <br>
 *
 * @param <AsnType> 北向ASN构造
 * @param <MoType>  MO对象类
 */
public interface IAsnTranslator<AsnType extends FStruct, MoType> {
    /**
     * 将ASN类型数据转换为MO类型对象<br>
     *
     * @param asnValue ASN类型数据
     * @param context  转换器上下文
     * @return 转换后的MO对象
     */
    MoType decode(AsnType asnValue, IAsnTranslationContext context) throws VMFException;

    /**
     * 将ASN类型数据转换为MO类型对象<br>
     *
     * @param asnValue ASN类型数据
     * @param moValue  MO对象
     * @param context  转换器上下文
     */
    void decode(AsnType asnValue, MoType moValue, IAsnTranslationContext context) throws VMFException;

    /**
     * 将ASN类型数据转换为MO类型对象<br>
     *
     * @param asnValues ASN类型数据
     * @param context   转换器上下文
     * @return 转换后的MO对象
     */
    Collection<MoType> decode(Collection<AsnType> asnValues, IAsnTranslationContext context) throws VMFException;

    /**
     * 将MO类型对象转换为ASN类型数据<br>
     *
     * @param moValues MO对象
     * @param context  转换器上下文
     * @return 转换后的ASN对象
     */
    Collection<AsnType> encode(Collection<MoType> moValues, IAsnTranslationContext context) throws VMFException;

    /**
     * 将MO类型对象转换为ASN类型数据<br>
     *
     * @param moValue  MO对象
     * @param asnValue ASN类型数据
     * @param context  转换器上下文
     */
    void encode(MoType moValue, AsnType asnValue, IAsnTranslationContext context) throws VMFException;

    /**
     * 将MO类型对象转换为ASN类型数据<br>
     *
     * @param moValue MO对象
     * @param context 转换器上下文
     * @return 转换后的ASN对象
     */
    AsnType encode(MoType moValue, IAsnTranslationContext context) throws VMFException;

    /**
     * 获取ASN类型<br>
     *
     */
    Class<AsnType> getAsnClass();

    /**
     * 获取MO类型<br>
     *
     */
    Class<MoType> getMoClass();

}
