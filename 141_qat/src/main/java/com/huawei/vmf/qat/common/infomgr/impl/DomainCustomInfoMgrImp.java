/*
 * Loads and caches per-feature domain customisations read from a "<name>_domain.xml" file located
 * under the PNP directory by device type and version. getDomainCustomInfo looks in the cache first
 * and parses on a miss. The parse collects one TypeCustomInfo per domain element plus a list of
 * layer types, and stores the result under its SchemaId. Callers may filter the result by custom
 * type. isSupportDomainCustom answers from the cache or from whether the file exists. setXmlUtil
 * must be called before anything is parsed.
 */
package com.huawei.vmf.qat.common.infomgr.impl;

import com.huawei.vmf.common.common.FileGenerator;
import com.huawei.vmf.common.pnp.constants.PnpConstants;
import com.huawei.vmf.common.schemaprocessor.infomodel.CustomInfoType;
import com.huawei.vmf.common.schemaprocessor.infomodel.DomainInstanceType;
import com.huawei.vmf.common.schemaprocessor.infomodel.DomainLayerType;
import com.huawei.vmf.common.schemaprocessor.infomodel.FeatureDomainInfo;
import com.huawei.vmf.common.schemaprocessor.infomodel.NENameAdapter;
import com.huawei.vmf.common.schemaprocessor.infomodel.SchemaId;
import com.huawei.vmf.common.schemaprocessor.infomodel.TypeCustomInfo;
import com.huawei.vmf.common.tool.StringUtil;
import com.huawei.vmf.common.xmlfile.Dom4jProcessor;
import com.huawei.vmf.qat.common.CommonUtil;
import com.huawei.vmf.qat.common.domain.GUIType;
import com.huawei.vmf.qat.common.infomgr.DomainCustomInfoMgr;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.Node;

@SuppressWarnings("PMD.UseConcurrentHashMap")
public class DomainCustomInfoMgrImp implements DomainCustomInfoMgr {
    /** 保存SchemaId和对应的域的映射信息 */
    private Map<SchemaId, FeatureDomainInfo> domainCustomInfoMap = new HashMap<SchemaId, FeatureDomainInfo>();
    
    /** xml工具 */
    private Dom4jProcessor xmlUtil;
    
    @Override
    public FeatureDomainInfo getDomainCustomInfo(SchemaId schemaId, CustomInfoType customType) throws DocumentException {
        FeatureDomainInfo domainInfo = domainCustomInfoMap.get(schemaId);
        if(domainInfo == null) {
            // On a miss the parse also stores its result in the cache.
            domainInfo = parseDomainCustomFile(schemaId, getDomainCustomFilePath(schemaId));
        }
        
        if(null == customType){
            // With no filter the cached object itself is returned, not a copy.
            return domainInfo;
        }
        
        // Filtering builds a new FeatureDomainInfo holding only the matching customs, and reuses
        // the unfiltered layer list.
        List<TypeCustomInfo> customInfoList = new ArrayList<TypeCustomInfo>();
        for(TypeCustomInfo customInfo :  domainInfo.getDomainCustoms()){
            if(customInfo.getCustomType() == customType){
                customInfoList.add(customInfo);
            }
        }
        return new  FeatureDomainInfo( customInfoList,  domainInfo.getLayers());
    }
    
    @Override
    public boolean isSupportDomainCustom(SchemaId schemaId) {
        if(null != domainCustomInfoMap.get(schemaId)){
            // A cached entry proves a file was parsed, so the disk check is skipped.
            return true;
        }
        
        String domainFilePath = getDomainCustomFilePath(schemaId);
        File domainFile = FileGenerator.generate(domainFilePath);
        return domainFile.exists();
    }
    
    private String getDomainCustomFilePath(SchemaId schemaId){
        // For example, device type "dev", version "v1" and name "feat" give
        // PNP_DIR/dev/v1/schema/feat_domain.xml, with the platform separator.
        return 
             (new StringBuilder()).append(PnpConstants.PNP_DIR).append(File.separator)
                                  .append(schemaId.getDeviceType()).append(File.separator)
                                  .append(schemaId.getDeviceVersion()).append(File.separator)
                                  .append("schema").append(File.separator)
                                  .append(schemaId.getName()).append("_domain.xml")
                                  .toString();
    }

    /**
     * 
     * <p>
     *     解释domain自定义文件
     * </p>
     * @param schemaId feature的Id
     * @param domainFilePath domian自定义文件路径
     * @return 自定义列表
     * @throws DocumentException 文件解析失败
     */
    private FeatureDomainInfo parseDomainCustomFile(SchemaId schemaId, String domainFilePath) throws DocumentException {
        List<TypeCustomInfo> domainCustomInfoList = new ArrayList<TypeCustomInfo>();
        Document customDoc = xmlUtil.getDocument(domainFilePath);
        
        // Matches every domain element at any depth below any domains element.
        List<Node> eleTypeCustoms = customDoc.selectNodes("//domains//domain"); 
                
        if(!CommonUtil.isEmpty(eleTypeCustoms)){
            for(Node eleTypeCustom : eleTypeCustoms){
               domainCustomInfoList.add(parseDomainCustomInfo((Element) eleTypeCustom));
            }
        }
        // Layer elements are collected from anywhere in the document, not only under domains.
        List<Node> layerElements = customDoc.selectNodes("//layer");
        List<DomainLayerType> layers = new ArrayList<DomainLayerType>();
        if (!CommonUtil.isEmpty(layerElements)) {
            for (Node layerNode : layerElements) {
                Element layerElement = (Element) layerNode;
                // Segments are split on commas without trimming, so a space after a comma stays in
                // the next segment.
                String[] layerArray = layerElement.getTextTrim().split(",");
                for (String layerStr : layerArray) {
                  //全部大写化，-换成_，以兼容旧的文件内容
                    layerStr = StringUtil.toDefaultLocaleUpperCase(layerStr.replaceAll("-", "_"));
                    layers.add(NENameAdapter.getDomainLayerType(layerStr));
                }
            }
        }
        FeatureDomainInfo domianInfo = new FeatureDomainInfo( domainCustomInfoList, layers );
        domainCustomInfoMap.put(schemaId, domianInfo);
        return domianInfo;
    }
    /**
     * 
     * <p>
     *   根据domain自定义节点信息解析结果
     * </p>
     * @param domainCustomElement domains下解释的节点
     * @return 自定义类型列表
     */
    private TypeCustomInfo parseDomainCustomInfo(Element domainCustomElement) {
        
        //属性定义的
        String xpath = domainCustomElement.attributeValue("xpath");
        //全部大写化，-换成_，以兼容旧的文件内容
        String originalLayer = domainCustomElement.attributeValue("layer");
        // The layer attribute gets the same normalisation as the layer elements.
        String layer = StringUtil.toDefaultLocaleUpperCase(originalLayer.replaceAll("-", "_"));
        DomainLayerType domainType = NENameAdapter.getDomainLayerType(layer);
        if (domainType != null) {
            // A recognised layer is replaced by its canonical name; an unrecognised one keeps the
            // normalised text.
            layer = domainType.getLayerName();
        }
        // A domain without an instance attribute applies to the ANY instance type.
        String instance = domainCustomElement.attributeValue("instance", DomainInstanceType.ANY.getInstanceTypeName());
        //文本定义的
        String domainValue = domainCustomElement.getTextTrim();
        
        //domain自定义都适用于所有界面
        List<String> guiTypes = new ArrayList<String>();
        guiTypes.add(GUIType.QUERY.getDescription());
        guiTypes.add(GUIType.CREATE.getDescription());
        guiTypes.add(GUIType.MODIFY.getDescription());
        guiTypes.add(GUIType.CLONE.getDescription());
        
        // Element text is compared case-insensitively: "unsupported" becomes a delete type,
        // "readonly" a read-only change, and any other text stays OTHER_UNSUPPORT_TYPE.
        CustomInfoType customType = CustomInfoType.OTHER_UNSUPPORT_TYPE;
        if(StringUtil.toDefaultLocaleLowerCase(domainValue).equals("unsupported")){
            customType = CustomInfoType.DELETE_UNSUPPORT_TYPE_IN_DOMAIN; 
        }else if(StringUtil.toDefaultLocaleLowerCase(domainValue).equals("readonly")){
            customType = CustomInfoType.CHANGE_READONLY_IN_DOMAIN;
        }
        
        Map<String, String> customAttributes = new HashMap<String, String>();
        // Layer and instance travel to TypeCustomInfo as attributes under these two keys.
        customAttributes.put("layer", layer); 
        customAttributes.put("instance", instance); 
        
        TypeCustomInfo customInfo = new TypeCustomInfo(xpath, guiTypes, customType, customAttributes);
        // The raw element text is kept as the description, whatever type it mapped to.
        customInfo.setCustomTypeDescribe(domainValue);
        return customInfo;
    }

    public Dom4jProcessor getXmlUtil() {
        return xmlUtil;
    }

    public void setXmlUtil(Dom4jProcessor xmlUtil) {
        this.xmlUtil = xmlUtil;
    }

}
