/*
 * Gives every MO customizer the same two entry points, and each one follows the same steps. It
 * rejects a null MO, does nothing when no custom info is given, checks that the info's custom type
 * matches the type set at construction, and then hands off to a subclass hook. genCustomMo passes
 * the MO to customMo, which changes it in place. genOriginalReqMsg asks genOriginalMO for an
 * additional MO and wraps it in a RequestMessage with the error option read from the commitType
 * attribute. Subclasses also get helpers that detect query MOs and custom info that names no
 * feature.
 */
package com.huawei.vmf.qat.xmlprocessor.infomodel.impl;

import com.huawei.vmf.common.schemaprocessor.infomodel.CustomInfoType;
import com.huawei.vmf.common.schemaprocessor.infomodel.TypeCustomInfo;
import com.huawei.vmf.qat.common.CommonUtil;
import com.huawei.vmf.qat.xmlprocessor.infomodel.ErrorOption;
import com.huawei.vmf.qat.xmlprocessor.infomodel.LightMO;
import com.huawei.vmf.qat.xmlprocessor.infomodel.MOCustomProcessor;
import com.huawei.vmf.qat.xmlprocessor.infomodel.RequestMessage;

import org.springframework.util.Assert;

/**
 * MO定制器的抽象父类，封装了一些公共实现。
 *
 */
public abstract class AbstractMOCustomProcessor implements MOCustomProcessor {
    
    private CustomInfoType customType;
    
    protected AbstractMOCustomProcessor(CustomInfoType customType) {
        setCustomType(customType);
    }
    
    @Override
    public void genCustomMo(LightMO originalMo, TypeCustomInfo typeCustomInfo) {
        Assert.notNull(originalMo, "originalMo must not be null.");
        // Missing custom info means there is nothing to customize, so the MO is left unchanged and
        // no error is raised.
        if (null == typeCustomInfo) {
            return;
        }
        // The type check runs before the hook so a subclass never gets custom info meant for
        // another customizer; a mismatch throws IllegalArgumentException naming the concrete
        // class.
        checkTypeCustomInfo(typeCustomInfo);   
        customMo(originalMo, typeCustomInfo);
    }
    
    
    @Override
    public RequestMessage genOriginalReqMsg(LightMO mo, TypeCustomInfo typeCustomInfo) {
        Assert.notNull(mo, "mo must not be null.");
        if (null == typeCustomInfo) {
            return null;
        }
        checkTypeCustomInfo(typeCustomInfo);
        LightMO additionalMo = genOriginalMO(mo, typeCustomInfo);
        // A null from genOriginalMO means no additional MO was produced, and the caller then
        // receives no request message at all.
        return null == additionalMo ? null : new RequestMessage(additionalMo, getMoErrorOption(typeCustomInfo));
    }

    /**
     * 为某个类型的Mo的属性或子节点实现定制逻辑。
     * @param originalMo 原始Mo。
     * @param typeCustomInfo 定制信息。
     */
    protected abstract void customMo(LightMO originalMo, TypeCustomInfo typeCustomInfo);
    
    /**
     * 生成一个原始Mo。
     * @param mo 父节点Mo。
     * @param typeCustomInfo 定制信息。
     * @return 原始Mo。
     */
    protected abstract LightMO genOriginalMO(LightMO mo, TypeCustomInfo typeCustomInfo);
    
    protected CustomInfoType getCustomType() {
        return customType;
    }
    
    /**
     * Walks from the MO up through its parents looking for an "operation" property. The first MO
     * that has one makes the result false, and passing the root without finding one makes it true.
     * For example, a child without the property whose parent sets operation is not a query MO.
     */
    protected boolean isQueryMo(LightMO mo) {
        LightMO tmpParentMo = mo;
        String operation = tmpParentMo.getPropertyValue("operation");
        while (null == operation) {
            tmpParentMo = tmpParentMo.getParent();
            if (null == tmpParentMo) {
                return true;
            }
            operation = tmpParentMo.getPropertyValue("operation");
        }
        return false;
    }
    
    /**
     * Custom info whose featureName attribute is absent or empty (the default here is "") counts
     * as the same schema.
     */
    protected boolean isSameSchema(TypeCustomInfo typeCustomInfo) {
        return CommonUtil.isEmpty(typeCustomInfo.getCustomAttributeValue("featureName", ""));
    }
    
    protected void setCustomType(CustomInfoType customType) {
        this.customType = customType;
    }
    
    /**
     * 检查定制信息是否能被当前定制器处理。
     */
    private void checkTypeCustomInfo(TypeCustomInfo typeCustomInfo) {
        if (typeCustomInfo.getCustomType() != getCustomType()) {
            throw new IllegalArgumentException(getClass().getName() + " can't custom this type. CustomType="
                    + typeCustomInfo.getCustomType());    
        }
    }
    
    /**
     * 获取节点的错误处理选项。
     */
    private ErrorOption getMoErrorOption(TypeCustomInfo typeCustomInfo) {
        String commitType = (String) typeCustomInfo.getCustomAttributes().get("commitType");
        // A missing commitType gives a null error option; otherwise CommonUtil.valueOf turns the
        // string into an ErrorOption.
        return null == commitType ? null : CommonUtil.valueOf(ErrorOption.class, commitType);
    }
}
