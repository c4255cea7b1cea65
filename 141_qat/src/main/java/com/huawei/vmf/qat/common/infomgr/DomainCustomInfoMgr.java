package com.huawei.vmf.qat.common.infomgr;

import com.huawei.vmf.common.schemaprocessor.infomodel.CustomInfoType;
import com.huawei.vmf.common.schemaprocessor.infomodel.FeatureDomainInfo;
import com.huawei.vmf.common.schemaprocessor.infomodel.SchemaId;

import org.dom4j.DocumentException;

/**
 * <p>
 * Title: 特性域定制信息管理类
 * </p>
 * <p>
 * Description: 定义获取特性域定制信息结构接口
 * </p>
 * 
 */
public interface DomainCustomInfoMgr {
    /**
     * 获取featuredomain定制信息
     * 
     * @param schemaId 系统ID
     * @param type CustomInfoType.GUICUSTOM_IN/HMWCUSTOM_IN 就是CFGVIEWCUSTOM_2.0或者HMWVIEWCUSTOM_1.0;
     * @return featuredomain对应定制信息;featuredomain信息
     * @throws DocumentException
     */
    FeatureDomainInfo getDomainCustomInfo(SchemaId schemaId, CustomInfoType type)
            throws DocumentException;

    /**
     * 判断当前版本是否支持featuredomain，如果支持featuredomain形式的pnp，则
     * 包所在路径的featuredomain目录有该releaseInfo对应的文件夹;
     * 
     * @param schemaId 系统ID
     * @return 是否支持featuredomain
     */
    boolean isSupportDomainCustom(SchemaId schemaId);

}
