package com.huawei.vmf.qat.service.infomgr.impl;

import com.huawei.vmf.common.schemaprocessor.infomodel.AttributeType;
import com.huawei.vmf.common.schemaprocessor.infomodel.PubtypeTypeCustomInfo;
import com.huawei.vmf.common.xmlfile.Dom4jProcessor;
import com.huawei.vmf.qat.common.CommonUtil;
import com.huawei.vmf.qat.extendpoint.entity.IEntityService;
import com.huawei.vmf.qat.extendpoint.ifm.IIfmService;
import com.huawei.vmf.qat.security.support.SessionDataHolder;
import com.huawei.vmf.qat.service.domain.DeviceForm;
import com.huawei.vmf.qat.service.domain.FrameForm;
import com.huawei.vmf.qat.service.domain.feature.FeatureForm;
import com.huawei.vmf.qat.service.infomgr.PubtypeTypeCustomProcessor;
import com.huawei.vmf.qat.service.support.GetExecutor;
import com.huawei.vmf.qat.service.support.MOTypeInfoMgr;
import com.huawei.vmf.qat.xmlprocessor.infomodel.LightMO;
import com.huawei.vmf.qat.xmlprocessor.infomodel.MOXMLBuilder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

/**
 * 需要根据业务附加的逻辑，处理属性格式化抽象类
 * 
 */
public abstract class ValueComposeCustomProcessor implements PubtypeTypeCustomProcessor
{
    private Logger logger = LoggerFactory.getLogger(ValueComposeCustomProcessor.class);
    
    private Dom4jProcessor xmlUtil;
    
    private MOTypeInfoMgr moTypeInfoMgr;
    
    private MOXMLBuilder moXMLBuilder;
    
    private GetExecutor getExecutor;
    
    private IIfmService ifmService;
    
    private IEntityService entityService;
    
    private String pubtypeName;
    
    private String serviceName; 
    
    /**
     * 类型定制文件根目录
     */
    protected static final String CUSTOM_FILE_PARENT_PATH = "default" + File.separator +
    		"guicustom" + File.separator +
    		"pubtypecustom";
    
    /**
     * @param deviceForm 设备
     * @param featureForm 特性
     * @param frameForm 子架
     * @param mo 待格式化属性
     * @param customInfo 类型定制顶层信息
     * @param attrType 公共类型信息
     * @return 格式化后mo
     */
    @Override
    public LightMO valueCompseCustomMO(DeviceForm deviceForm, FeatureForm featureForm,
            FrameForm frameForm, LightMO mo, PubtypeTypeCustomInfo customInfo,
            AttributeType attrType) {
        String customFilePath = getXpathFilePath(deviceForm.getDeviceType(), deviceForm.getDeviceVersion(), deviceForm.getDeviceIp());
        // The path can depend on device type, version and IP; without a custom file the mo is
        // returned unchanged.
        if (!CommonUtil.exists(customFilePath)) {
            // 类型定制文件不存在时不做处理
            return mo;
        }
        // Parsing runs on every call, before checkCondition, so subclasses can read the parsed
        // state in checkCondition and composeAttrValue.
        parseCustomFileInfo(customFilePath);
        boolean checkConditionResult = checkCondition(deviceForm, featureForm, frameForm, mo, customInfo, attrType);
        if (checkConditionResult) {
            // 如果满足条件需要动态增加属性、修改属性值
            attrType.setIsCustomDispType(true);
            composeAttrValue(deviceForm, featureForm, frameForm, mo, customInfo, attrType);
        }
        return mo;
    }
    
    /**
     * @param deviceForm 设备
     * @param featureForm 特性
     * @param frameForm 子架
     * @param mos 待格式化属性
     * @param customInfo 类型定制顶层信息
     * @param attrType 公共类型信息
     * @return 格式化后mo
     */
    @Override
    public List<LightMO> valueCompseCustomMO(DeviceForm deviceForm, FeatureForm featureForm,
            FrameForm frameForm, List<LightMO> mos, PubtypeTypeCustomInfo customInfo,
            AttributeType attrType) {
    	// Query result sets skip all formatting, and this is checked before any file lookup; the
    	// single-mo overload has no such check.
    	if (SessionDataHolder.isQueryRelated()) {
    		// 统一排除查询结果集不需要由格式化处理的节点
			return mos;
		}
        String customFilePath = getXpathFilePath(deviceForm.getDeviceType(), deviceForm.getDeviceVersion(), deviceForm.getDeviceIp());
        if (!CommonUtil.exists(customFilePath)) {
            // 类型定制文件不存在时不做处理
            return mos;
        }
        parseCustomFileInfo(customFilePath);
        // 需要处理的mos列表
        List<LightMO> needComposeMoList = new ArrayList<LightMO>();
        // Every mo is checked first and the matches are composed together in one batch call, not
        // one call per mo.
        for (LightMO mo : mos) {
            // 遍历mos
            boolean checkConditionResult = checkCondition(deviceForm, featureForm, frameForm, mo, customInfo, attrType);
            if (checkConditionResult) {
                // 如果mo满足条件需要动态增加属性、修改属性值
                attrType.setIsCustomDispType(true);
                needComposeMoList.add(mo);
            }
        }
        // The batch composeAttrValue runs only if at least one mo matched, so subclasses never get
        // an empty list.
        if (!CollectionUtils.isEmpty(needComposeMoList)) {
            // 需要特殊处理时
            composeAttrValue(deviceForm, featureForm, frameForm, needComposeMoList, customInfo, attrType);
        }
        // The input list itself is returned; changes are made in place on the matching mos.
        return mos;
    }
    /**
     * 获取类型定制文件地址
     * @param deviceType 设备类型
     * @param deviceVersion 设备版本
     * @param deviceIp 设备IP
     * @return 类型定制文件地址
     */
    protected abstract String getXpathFilePath( String deviceType, String deviceVersion, String deviceIp);
    
    /**
     * 解析类型定制文件
     * @param customFilePath 类型定制文件绝对路径
     */
    protected abstract void parseCustomFileInfo(String customFilePath);
    
    /**
     * 检查属性或属性列表值是否需要处理
     * @param deviceForm 设备
     * @param featureForm 特性
     * @param frameForm 子架
     * @param mo 待格式化属性
     * @param customInfo 类型定制顶层信息
     * @param attrType 公共类型信息
     * @return 是否需要处理
     */
    protected abstract boolean checkCondition(DeviceForm deviceForm,
            FeatureForm featureForm, FrameForm frameForm, LightMO mo,
            PubtypeTypeCustomInfo customInfo, AttributeType attrType);
    
    /**
     * 修改属性或属性列表值
     * @param deviceForm 设备
     * @param featureForm 特性
     * @param frameForm 子架
     * @param mo 待格式化属性
     * @param customInfo 类型定制顶层信息
     * @param attrType 公共类型信息
     */
    protected abstract void composeAttrValue(DeviceForm deviceForm,
            FeatureForm featureForm, FrameForm frameForm, LightMO mo,
            PubtypeTypeCustomInfo customInfo, AttributeType attrType);
    /**
     * 修改属性或属性列表值
     * @param deviceForm 设备
     * @param featureForm 特性
     * @param frameForm 子架
     * @param mos 待格式化属性
     * @param customInfo 类型定制顶层信息
     * @param attrType 公共类型信息
     */
    protected abstract void composeAttrValue(DeviceForm deviceForm,
            FeatureForm featureForm, FrameForm frameForm, List<LightMO> mos,
            PubtypeTypeCustomInfo customInfo, AttributeType attrType);

    /**
     * @return logger
     */
    public Logger getLogger()
    {
        return logger;
    }

    /**
     * @return xmlUtil
     */
    public Dom4jProcessor getXmlUtil()
    {
        return xmlUtil;
    }

    /**
     * @return moTypeInfoMgr
     */
    public MOTypeInfoMgr getMoTypeInfoMgr()
    {
        return moTypeInfoMgr;
    }

    /**
     * @return moXMLBuilder
     */
    public MOXMLBuilder getMoXMLBuilder()
    {
        return moXMLBuilder;
    }

    /**
     * @return getExecutor
     */
    public GetExecutor getGetExecutor()
    {
        return getExecutor;
    }

    /**
     * @return ifmService
     */
    public IIfmService getIfmService()
    {
        return ifmService;
    }

    /**
     * @return entityService
     */
    public IEntityService getEntityService()
    {
        return entityService;
    }
    
    /**
     * @return pubtypeName
     */
    public String getPubtypeName()
    {
        return pubtypeName;
    }
    
    /**
     * @return serviceName
     */
    public String getServiceName()
    {
        return serviceName;
    }
    
    /**
     * @param xmlUtil 要设置的 xmlUtil
     */
    public void setXmlUtil(Dom4jProcessor xmlUtil)
    {
        this.xmlUtil = xmlUtil;
    }

    /**
     * @param moTypeInfoMgr 要设置的 moTypeInfoMgr
     */
    public void setMoTypeInfoMgr(MOTypeInfoMgr moTypeInfoMgr)
    {
        this.moTypeInfoMgr = moTypeInfoMgr;
    }

    /**
     * @param moXMLBuilder 要设置的 moXMLBuilder
     */
    public void setMoXMLBuilder(MOXMLBuilder moXMLBuilder)
    {
        this.moXMLBuilder = moXMLBuilder;
    }
    /**
     * @param getExecutor 要设置的 getExecutor
     */
    public void setGetExecutor(GetExecutor getExecutor)
    {
        this.getExecutor = getExecutor;
    }

    /**
     * @param ifmService 要设置的 ifmService
     */
    public void setIfmService(IIfmService ifmService)
    {
        this.ifmService = ifmService;
    }

    /**
     * @param entityService 要设置的 entityService
     */
    public void setEntityService(IEntityService entityService)
    {
        this.entityService = entityService;
    }
    
    /**
     * @param pubtypeName 要设置的 pubtypeName
     */
    @Override
    public void setPubtypeName(String pubtypeName)
    {
        this.pubtypeName = pubtypeName;
    }
    
    /**
     * @param serviceName 要设置的 serviceName
     */
    @Override
    public void setServiceName(String serviceName)
    {
        this.serviceName = serviceName;
    }
    
}
