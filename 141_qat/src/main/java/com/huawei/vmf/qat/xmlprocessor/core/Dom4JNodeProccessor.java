package com.huawei.vmf.qat.xmlprocessor.core;

import com.huawei.vmf.common.schemaprocessor.infomodel.MOType;
import com.huawei.vmf.qat.xmlprocessor.infomodel.LightMO;

import java.util.List;

import org.dom4j.Document;
import org.dom4j.Element;

/**
 * Converts between dom4j trees and LightMO objects in both directions. The MOType passed to
 * parseNode sets XPath resolution, so the same document read under a different MOType may yield
 * different LightMO results.
 */
public interface Dom4JNodeProccessor
{
    
    /**
     * 将Dom4J Document对象转换为  LightMO对象<br>
     * @param document 待解析的dom4j Document对象
     * @param moType 当前document为根节点的MoType，与XPATH定位有关
     * @return List<LightMO>
     */
    List<LightMO> parseNode(Document document, MOType moType);
    
    /**
     * 将LightMO对象转换为Dom4J所能处理的Element对象，不添加<NS_PREFIX>:xc类的属性
     * 
     * @param mo 待解析的mo对象
     * @return Element
     */
    Element revertMOWithoutNS(LightMO mo);
    
    /**
     * 将LightMO对象转换为Dom4J所能处理的Element对象，使用default namespace的情况<br>
     * @param mo 待解析的mo对象
     * @return Element
     */
    Element revertMO(LightMO mo);
    
    /**
     * 将LightMO对象自身转换为Element对象，不处理其子节点，不添加<NS_PREFIX>:xc类的属性
     * 
     * @param mo 待解析的mo对象
     * @return Element
     */
    Element revertMOItselfWithoutNS(LightMO mo);
    
    /**
     * 将LightMO对象自身转换为Element对象，不处理其子节点，添加<NS_PREFIX>:xc类的属性
     * 
     * @param mo 待解析的mo对象
     * @return Element
     */
    Element revertMOItself(LightMO mo);
    
}
