package com.huawei.vmf.qat.xmlprocessor.infomodel;

import com.huawei.vmf.adapter.framework.translation.schema.INode;
import com.huawei.vmf.common.schemaprocessor.infomodel.AttributeType;
import com.huawei.vmf.common.schemaprocessor.infomodel.MOType;
import com.huawei.vmf.common.schemaprocessor.infomodel.Schema;
import com.huawei.vmf.common.schemaprocessor.infomodel.Type;
import com.huawei.vmf.qat.common.data.XmlMOMap;
import com.huawei.vmf.qat.common.domain.ErrorTypeInfo;
import com.huawei.vmf.qat.common.rsp.QatOperException;

import java.util.List;

import org.dom4j.Node;

/**
 * This interface refers to Builder XML&MO entity, it can create and parse MO
 * rebuild XML.
 */
public interface MOXMLBuilder {
    /**
     * according to xml,build LightMOTree.
     * 
     * @param xml
     *            xml data
     * @param schema
     *            schema
     * @return LightMOTree object to be built
     */
    LightMOTree buildMOXML(String xml, Schema schema);
    
    /**
     * according to url,build LightMOTree.
     * 
     * @param url
     *            url to be obtained
     * @param schema
     *            schema data
     * @return lightMOTree object to be got
     */
    LightMOTree buildMOXMLByURL(String url, Schema schema);
    
    /**
     * To create MO object.
     * 
     * @param type type to be created
     * @return LightMO object to be created
     */
    LightMO createMO(Type type);

    /** @description the method is ensure create list of LightMO by the xml and MoType. 
     * @param xml         the xml for create the list. 
     * @param moType      the moType for the object to get the schema.  
     * @param removeKey   true : remove key attribute; false : not remove key attribute; 
     * @return List<LightMO>; 
     */
    List<LightMO> createMos(String xml, MOType moType, boolean removeKey);
    
    /**
     * convert Node to LightMO object.<br>
     * 
     * @param node
     *          the dom4j Node data to be converted
     * @param moType
     *          the mo type for use to parse the xml data
     * @param removeKey
     *          it is defined whether MOParser will remove key for MO or not
     * @return LightMO object converted
     */ 
    LightMO convert(Node node, MOType moType, boolean removeKey);
    
    /**
     * get all attribute properties of an MO.
     * 
     * @param lightMO
     *            LightMO
     */
    void genCustomMo(LightMO lightMO);
   
    /**
     * Builds error-type information for the operated MO. The tail string is passed through
     * unchanged.
     */
    ErrorTypeInfo getOperObjInfo(LightMO lightMO, String tail);
    
    /**
     * Big MO may contain large number of children, lead to too many recursive
     * calls to SQL API when build XMLs, so we need to split these MOs, parse
     * them separately(split uses the count value which comes from select count
     * from xx) and then merge them.
     * 
     * @param removedBySelectRootArray
     *            the big MO
     * @return value
     */
    List<XmlMOMap> parseBigMOToXML(LightMO removedBySelectRootArray);
    
    /**
     * Convert lightMO list into XML list for operation type.
     * 
     * @param mos
     *            need convert to XML mo
     * @return java.util.List<RequestMessage> converted RequestMessage
     *         list
     */
    List<RequestMessage> parseMosToCommitXmls(List<LightMO> mos);

    /**
     * 将Mo list转成requestion message 列表（只适应于批配置），RequestMessage也来自游标
     * 
     * @param moList
     *            需要转换的对象
     * @return 转换后的结果
     */
    List<RequestMessage> parseMosToBatchCommitXmls(List<LightMO> moList);

    /**
     * 将Mo list转成request message列表（只适应于批查询）
     * 
     * @param mos
     *            需要转换的对象
     * @return 转换后的结果
     */
    List<RequestMessage> parseMosToQueryXmls(List<LightMO> mos);
    
    /** @description parse LightMO to Node.
     * @param mo  LightMO. 
     * @return Node
     */
    INode parseMosToNode(LightMO mo);
    
    /**
     * MO 数据转换为xml数据返回.
     * 
     * @param mos
     *            mos
     * @return xml字符串的形式进行返回
     */
    List<XmlMOMap> parseMOsToXML(List<LightMO> mos);
    
    /**
     * 将一个Mo转换为对应的RequestMessage列表.
     * 
     * @param mo
     *            需要转换的Mo
     * @return 转换之后的RequestMessage列表
     */
    List<RequestMessage> parseMoToCommitXml(LightMO mo);
    
    /**
     * entry parse to xml from mo entity.
     * 
     * @param mo
     *            LightMO
     * @param ancestors
     *            ancestors
     * @return xml parsed by LightMO entity
     */
    List<RequestMessage> parseMOToCommitXML(LightMO mo, List<LightMO> ancestors);
    
    /**
     * parse MO xml from MO objects.
     * 
     * @param mo
     *            LightMO
     * @return RequestMessage which XML parsed from MO objects
     */
    RequestMessage parseMoToQueryXml(LightMO mo);
    
    /**
     * parse MO to Node.
     * 
     * @param mo
     *            LightMO
     * @return Node parse from mo
     */
    INode parseMoToNode(LightMO mo);
    
    /**
     * parse MO xml from MO objects.
     * 
     * @param lo
     *            LightMO
     * @return xml parsed from mo
     */
    String parseMOToQueryXML(LightMO lo);
    
    /**
     * entry parse to xml from mo entity.
     * 
     * @param lo
     *            LightMO
     * @return xml parsed by LightMO entity
     */
    String parseMOToXML(LightMO lo);
    
    /**
     * obtain file related operation attribute message.
     * 
     * @param lightMO
     *            LightMO
     * @param methodName
     *            methodName
     */
    void updateXMLByURL(LightMO lightMO, String methodName)
            throws QatOperException;
    
    /**
     * parse lightMOs with redundant parent to XML message.
     * 
     * @param lightMos
     *            lightMos with redundant parent
     * @return XMLs whose data are for RequestMessage
     */
    List<RequestMessage> parseMOsWithRedundantParent(List<LightMO> lightMos);

    /**
     * build xml structure for redundant parent mo.
     * 
     * @param attr
     *            attribute schama type
     * @param values
     *            values need convert to xml
     * @return converted xml
     */
    String convertValue(AttributeType attr, String values);
    
    /**
     * Convert a lightMO into XML.
     * 
     * @param lightMo
     *            need convert to XML mos
     * @param batchCfg
     *            conversion type
     * @return java.util.List<RequestMessage> converted RequestMessage
     *         list
     */
    List<RequestMessage> parseMoToCommitXml(LightMO lightMo, boolean batchCfg);

}
