/*
 * Converts XML into trees of LightMO objects for a Schema, and turns such trees back into request
 * and log XML strings, split so that no package passes a byte limit. Incoming XML, given as a
 * string, a file or a dom4j node, goes through the injected XmlToMoConverter. Custom processors,
 * looked up by CustomInfoType, then add derived MOs along the parent chain and the subtree.
 * Outgoing, a tree is rooted and the processors produce additional request messages, and messages
 * that share a root are merged. The main tree is rendered through Dom4JNodeProccessor and split
 * into packages, each paired with a log copy whose password attributes are reset. Splitting first
 * tries equal-sized groups of children and otherwise falls back to the inner HeavyMO class, which
 * grows dom4j trees child by child and flushes a package whenever the size estimate reaches the
 * limit. Every collaborator comes in through a setter and must be set before any build or parse
 * method is called.
 */
package com.huawei.vmf.qat.xmlprocessor.infomodel.impl;

import com.huawei.vmf.adapter.framework.translation.schema.INode;
import com.huawei.vmf.adapter.framework.translation.schema.NodeFactory;
import com.huawei.vmf.common.common.FileGenerator;
import com.huawei.vmf.common.schemaprocessor.infomodel.AttributeType;
import com.huawei.vmf.common.schemaprocessor.infomodel.CustomInfoType;
import com.huawei.vmf.common.schemaprocessor.infomodel.CustomMOType;
import com.huawei.vmf.common.schemaprocessor.infomodel.MOType;
import com.huawei.vmf.common.schemaprocessor.infomodel.Schema;
import com.huawei.vmf.common.schemaprocessor.infomodel.SchemaId;
import com.huawei.vmf.common.schemaprocessor.infomodel.Type;
import com.huawei.vmf.common.schemaprocessor.infomodel.TypeCustomInfo;
import com.huawei.vmf.common.schemaprocessor.util.TextTools;
import com.huawei.vmf.qat.common.CommonUtil;
import com.huawei.vmf.qat.common.SystemConfiguration;
import com.huawei.vmf.qat.common.data.XmlMOMap;
import com.huawei.vmf.qat.common.domain.ErrorTypeInfo;
import com.huawei.vmf.qat.common.domain.GUIType;
import com.huawei.vmf.qat.common.rsp.QatOperException;
import com.huawei.vmf.qat.xmlprocessor.convert.XmlToMoConverter;
import com.huawei.vmf.qat.xmlprocessor.core.Dom4JNodeProccessor;
import com.huawei.vmf.qat.xmlprocessor.core.NamespaceProcessor;
import com.huawei.vmf.qat.xmlprocessor.infomodel.ErrorOption;
import com.huawei.vmf.qat.xmlprocessor.infomodel.LightMO;
import com.huawei.vmf.qat.xmlprocessor.infomodel.LightMOTree;
import com.huawei.vmf.qat.xmlprocessor.infomodel.MOAttributeCustomHandler;
import com.huawei.vmf.qat.xmlprocessor.infomodel.MOCustomProcessor;
import com.huawei.vmf.qat.xmlprocessor.infomodel.MOMerger;
import com.huawei.vmf.qat.xmlprocessor.infomodel.MOXMLBuilder;
import com.huawei.vmf.qat.xmlprocessor.infomodel.MOXMLBuilderHelper;
import com.huawei.vmf.qat.xmlprocessor.infomodel.RequestMessage;
import com.huawei.vmf.qat.xmlprocessor.util.XMLTools;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.dom4j.Attribute;
import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.Node;
import org.dom4j.io.OutputFormat;
import org.dom4j.io.XMLWriter;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.Assert;

/**
 * MO组Xml串构造者<br>
 * 
 */
public class LightMOXMLBuilderImpl implements MOXMLBuilder
{
    /**
     * Attribute stripped from cloned key elements, so the key-only skeleton that carries ancestors
     * into later packages does not repeat the original operation.
     */
    private static final String ATTRIBUTE_OPERATION = "operation";
    
    /**
     * Encoding given to the pretty-print format when updateXMLByURL writes a file.
     */
    private static final String ENCODE_FORMMAT = "UTF-8";
    
    /**
     * Fixed byte overhead per path label in getFilterLabelsSize, added to twice the label length;
     * "<b></b>" is 2*1 + 5 = 7 bytes.
     */
    private static final int LABEL_STATIC_SIZE = 5;
    
    private static final Logger logger =
        LoggerFactory.getLogger(LightMOXMLBuilderImpl.class);
    
    /**
     * Upper bound of one package in bytes, and the value used whenever configuration gives nothing
     * acceptable.
     */
    private static final int MAX_PACKAGE_SIZE = 180000;
    
    /**
     * Lowest package size accepted from configuration.
     */
    private static final int MIN_PACKAGE_SIZE = 1000;
    
    /**
     * Resolved once, when the class loads; later configuration changes are not seen.
     */
    private static final int XML_PACKAGE_SIZE = getMaxPackageSize();
    
    /**
     * Applied to each heavy clone in the query and node paths before their trees are reshaped.
     */
    private MOAttributeCustomHandler moAttributeCustomHandler = null;
    /**
     * Maps a customization kind to its processor; kinds without an entry are skipped wherever the
     * map is used.
     */
    private Map<CustomInfoType, MOCustomProcessor> moCustomProcessores;
    private MOMerger moMerger;
    private MOXMLBuilderHelper moXmlBuilderHelper;
    private NamespaceProcessor namespaceProcessor;
    /**
     * Customization kinds whose processors need descendant MOs, so conversion builds children even
     * when the caller asks only for the MO itself.
     */
    private Set<CustomInfoType> needParseChildren;
    private Dom4JNodeProccessor nodeProcessor;
    private XmlToMoConverter xmlToMoConverter;
    
    /**
     * A configured value is kept only inside [1000, 180000]; for example 50000 is kept, while 500
     * or 200000 both give 180000.
     */
    private static int getMaxPackageSize()
    {
        int value = SystemConfiguration.getIntProperty("maxPackageSize", MAX_PACKAGE_SIZE);
        if (value >= MIN_PACKAGE_SIZE && value <= MAX_PACKAGE_SIZE)
        {
            return value;
        }
        return MAX_PACKAGE_SIZE;
    }
    
    /**
     * 将Xml串转换为MOTree
     * @param xmlString:xml字符串
     * @param schema:schema类
     * @return LightMOTree
     */
    @Override
    public synchronized LightMOTree buildMOXML(String xmlString, Schema schema)
    {
        // Parameters rejected by checkPara give null rather than an exception.
        if (!CommonUtil.checkPara(xmlString, schema))
        {
            return null;
        }
        
        LightMO rootMo = null;
        try
        {
            // Only the schema's first root MO type and the first converted MO are used, and the
            // third argument asks for descendants. No custom MOs are generated on this path.
            rootMo = xmlToMoConverter.convert(xmlString,
                (MOType)schema.getRootMOTypes().get(0),
                true).get(0);
        }
        catch (QatOperException e)// 当转换为Mo出现问题时,返回null
        {
            logger.error("Convert the XML to MO exception", e);
            return null;
        }
        return new LightMOTreeImpl(rootMo);
    }
    
    /**
    * 通过XML文件生成MO树
    * @param xmlURL XML文件的绝对路径或相对于QAT主目录的相对路径
    * @param schema 待生成MO树对应的Schema
    * @return LightMOTree
    */
    @Override
    public synchronized LightMOTree buildMOXMLByURL(String xmlURL, Schema schema)
    {
        if (!CommonUtil.checkPara(xmlURL, schema))
        {
            return null;
        }
        
        // A path that does not resolve to an existing file gives null, and nothing is logged.
        File xmlFile = FileGenerator.generate(xmlURL);
        if (!xmlFile.exists())
        {
            return null;
        }
        LightMO rootMo = null;
        try
        {
            rootMo = xmlToMoConverter.convert(xmlFile,
                (MOType)schema.getRootMOTypes().get(0),
                true).get(0);
            // Custom MOs are generated for the whole tree, starting from the root.
            genCustomMo(rootMo);
        }
        catch (QatOperException e) // 当转换为Mo出现问题时,返回null
        {
            logger.error("Convert the XML to MO exception", e);
            return null;
        }
        return new LightMOTreeImpl(rootMo);
    }
    
    /**
     * 根据MO类构造<br> 
     * @param type         MO类
     * @return             根据MO类构造的MO
     */
    @Override
    public LightMO createMO(Type type)
    {
        // A null type still gives an MO, one built with no MO type.
        if (null == type)
        {
            logger.warn("type is null");
            return new LightMOImpl(null);
        }// end if
        MOType parent = null;
        // A type that is not an MO type, such as an attribute type, yields an MO of its parent MO
        // type.
        if (type instanceof MOType)
        {
            parent = (MOType)type;
        }
        else
        {
            parent = type.getParent();
        }// end if
        return new LightMOImpl(parent);
    }// end createMO
    
    /**
     * 根据Xml构造MO
     * @param xml          用于构造MO的Xml
     * @param moType       构造出的MO所属的MOType
     * @param createChildren true表示需要创建子孙Mo,false表示只需要创建指定的moType对应的Mo
     * @return 根据Xml串构造的MO
     */
    @Override
    public List<LightMO> createMos(String xml, MOType moType, boolean createChildren)
    {
        // Null inputs or empty XML give Collections.emptyList(), which is immutable, so callers
        // must not add to the result.
        if ((moType == null) || (xml == null) || (xml.equals("")))
        {
            return Collections.emptyList();
        }
        List<LightMO> originalMos = null;
        try
        {
            // Descendants are also converted when the type carries a customization in
            // needParseChildren, because those processors work on the children.
            originalMos = xmlToMoConverter.convert(xml,
                moType,
                (createChildren || needParseChildren(moType)));
        }
        catch (QatOperException e)// 当转换为Mo出现问题时,返回空
        {
            logger.error("Convert the XML to MO exception", e);
            return Collections.emptyList();
        }
        // Custom MOs are generated for each converted MO and its subtree before the list is
        // returned.
        genCustomMos(originalMos);
        return originalMos;
    }
    
    /**
     * 根据Dom4j的节点构造MO
     * @param node         Dom4j节点
     * @param moType       构造出的MO所属的MOType
     * @param createChildren true表示需要创建子孙Mo,false表示只需要创建指定的moType对应的Mo
     * @return             根据Dom4j的节点构造的MO
     */
    @Override
    public LightMO convert(Node node, MOType moType, boolean createChildren)
    {
        try
        {
            // No custom MO generation is done here, and a failed conversion gives null.
            return xmlToMoConverter.convert(node,
                moType,
                (createChildren || needParseChildren(moType)));
        }
        catch (QatOperException e)// 当转换为Mo出现问题时,返回空
        {
            logger.error("Convert the XML to MO exception", e);
            return null;
        }
    }
    
    /**
     * 生成指定Mo类型及其所在子树对应的定制Mo
     * @param originalMo             需要生成定制Mo的Mo
     */
    @Override
    public void genCustomMo(LightMO originalMo)
    {
        if (null == originalMo)
        {
            return;
        }
        
        // 首先处理直接父节点(父节点的子节点及父节点本身已经处理过)
        for (LightMO parent = originalMo.getParent(); null != parent; parent =
            parent.getParent())
        {
            genCustomMoItself(parent);
        }
        
        // 生成Mo本身的定制Mo
        genCustomMoItself(originalMo);
        // 生成子树的定制Mo
        genCustomMos(originalMo.getAllChildren());
    }
    
    /**
     * 构成给定mo的ErrorTypeInfo
     * @param mo 被操作或查询的对象
     * @param currentMoXpath 若要屏蔽部分错误信息,现阶段指定了当前要操作的功能路径
     * @return 构成的ErrorTypeInfo对象
     */
    @Override
    public ErrorTypeInfo getOperObjInfo(LightMO mo, String currentMoXpath)
    {
        // Spring's Assert throws IllegalArgumentException for a null MO.
        Assert.notNull(mo, "mo must not be null.");
        // The LinkedHashMap keeps insertion order: the MO's own keys come first, then the
        // ancestors going outward, then the descendants. A later put for the same attribute XPath
        // replaces the value but keeps the first position.
        Map<String, String> keyAttributeInfos =
            new LinkedHashMap<String, String>();
        // 添加mo及其所有父辈的关键属性信息(包含其自身)
        LightMO parentMo = mo;
        while (parentMo != null)
        {
            MOType parentMoType = parentMo.getMOType();
            List<AttributeType> parentKeyAttrList =
                parentMoType.getKeyAttributeTypeList();
            // A type without key attributes falls back to all of its attributes.
            if (CommonUtil.isEmpty(parentKeyAttrList))
            {
                parentKeyAttrList = parentMoType.getAllAttributeTypeList();
            }
            for (AttributeType parentKeyAttrType : parentKeyAttrList)
            {
                // Null attribute types and password attributes are skipped, so password values
                // never reach the error info.
                if (null != parentKeyAttrType && true == parentKeyAttrType.isPassword() ||parentKeyAttrType ==null)
                {
                    continue;
                }
                
                String tmpKeyAttribtueValue =
                    parentMo.getAttributeValue(parentKeyAttrType);
                
                // 对于值为空的属性信息(Key属性值都有默认值,知无法作为消息屏蔽的条件),将不作为错误信息
                if (!CommonUtil.isEmpty(tmpKeyAttribtueValue))
                {
                    keyAttributeInfos.put(parentKeyAttrType.getXPath(),
                        tmpKeyAttribtueValue);
                }// end if
            }// end for
            parentMo = parentMo.getParent();
            if (parentMo == null)
            {
                break;
            }
        }// end while();
        
     // 补充mo子孙的关键属性信息
        MOType moType = mo.getMOType();
        SchemaId schemaId = moType.getSchema().getSchemaId();
        // Keys of all descendants, depth first, are appended after the ancestor chain.
        getOperObjAllKeyAttributeInfos(mo, keyAttributeInfos);
        String currentFeatureName =
            TextTools.getFeatureNameFromXpath(currentMoXpath);
        String objXpath = currentMoXpath;
        // 若当前操作的对象为非主功能
        if (null != currentFeatureName
            && (!currentFeatureName.equals(schemaId.getName())))
        {
            objXpath = moType.getXPath();
        }// end if
        
        return new ErrorTypeInfo(schemaId.getDeviceType(),
            schemaId.getDeviceVersion(),
            schemaId.getName(),
            objXpath,
            keyAttributeInfos);
    }
    
    /**
     * 将大型MO进行分包<br>
     * @param mo MO组
     * @return List<XML串, XML串对应的日志串> 分包后的Netconf消息列表
     */
    @Override
    public List<XmlMOMap> parseBigMOToXML(LightMO mo)
    {
        List<XmlMOMap> netconfXMLs = new ArrayList<XmlMOMap>();
        // getRoot can attach a new top-level MO, or return null when the ancestor chain is broken;
        // null gives an empty list.
        LightMO root = getRoot(mo);
        if (null == root)
        {
            return netconfXMLs;
        }// end if
        
        // All children of the root are packaged under the root.
        List<XmlMOMap> tmpResults =
            parseMOsToXML(root, root.getAllChildren());
        // A null or empty result is replaced by the fresh mutable list.
        if (CommonUtil.isEmpty(tmpResults))
        {
            return netconfXMLs;
        }
        return tmpResults;
    }// end parseBigMOToXML
    
    /**
     * 将一组MO批量生成XML串
     * @param mos         MO组
     * @return List<RequestMessage>         Netconf请求消息列表
     */
    @Override
    public List<RequestMessage> parseMosToBatchCommitXmls(List<LightMO> mos)
    {
        List<RequestMessage> originalAdditionalReqMsgs = new ArrayList<RequestMessage>();
        LightMO reqMO = null;
        // Each MO is packaged on its own with isBatchOper true, so no STOP_ON_ERROR is forced, and
        // the messages keep the MO order. A null list throws NullPointerException at size().
        for (int i = 0; i < mos.size(); i++)
        {
            reqMO = mos.get(i);
            originalAdditionalReqMsgs.addAll(parseMoToCommitXml(reqMO, true));
        }
        List<RequestMessage> totalReqMsgs = new ArrayList<RequestMessage>();
        totalReqMsgs.addAll(originalAdditionalReqMsgs);
        return totalReqMsgs;
    }
    
    /**
     * 将一组MO(存在重复父级)生成XML串
     * @param mos 根Mo
     * @return List<RequestMessage>
     */
    @Override
    public List<RequestMessage> parseMosToCommitXmls(List<LightMO> mos)
    {
        // The list returned by the helper is discarded; parseMOsWithRedundantParent receives the
        // original list.
        moXmlBuilderHelper.removeRedundantParent(mos);
        return parseMOsWithRedundantParent(mos);
    }// end parseMosToCommitXmls
    
    @Override
    public List<RequestMessage> parseMosToQueryXmls(List<LightMO> mos)
    {
        // Spring's Assert throws IllegalArgumentException for a null or empty list.
        Assert.notEmpty(mos, "mos must not be empty.");
        
        List<LightMO> cloneMos = new ArrayList<LightMO>(mos.size());
        
        for (LightMO mo : mos)
        {
            // Each MO is replaced by its createHeavyClone result, and the attribute handler and
            // parent removal below act on those results rather than on the given list.
            LightMO createHeavyClone = (LightMO)mo.createHeavyClone();
            cloneMos.add(createHeavyClone);
            moAttributeCustomHandler.customMO(createHeavyClone);
        }
        
        List<LightMO> mosWithOneParent =
            moXmlBuilderHelper.removeRedundantParent(cloneMos);
        moXmlBuilderHelper.checkCompleteMoTree(mosWithOneParent);
        // The XPath is read before the query message is built, and later picks the children of
        // that type from the message's MO.
        String currentMoTypeXpath =
            mosWithOneParent.get(0).getMOType().getXPath();
        // Only the MO of this query message is used further; its children of the current type are
        // then packaged again by size, and each package becomes one message.
        RequestMessage reqMsg = parseMoToQueryXml(mosWithOneParent.get(0));
        LightMO mo = reqMsg.getMo();
        List<XmlMOMap> originalpackagedMosToXmls =
            parseMOsToXML(mo, mo.getChildren(currentMoTypeXpath));
        List<RequestMessage> reqMsgs = getPackagedReqMsgs(originalpackagedMosToXmls);
        return reqMsgs;
    }// end parseMosToQueryXmls
    
    @Override
    public INode parseMosToNode(LightMO mo)
    {
        // Follows the same clone, customize and reduce steps as parseMosToQueryXmls for one MO,
        // but returns a node tree instead of messages.
        List<LightMO> cloneMos = new ArrayList<LightMO>();
        LightMO createHeavyClone = (LightMO)mo.createHeavyClone();
        cloneMos.add(createHeavyClone);
        moAttributeCustomHandler.customMO(createHeavyClone);
        List<LightMO> mosWithOneParent =
            moXmlBuilderHelper.removeRedundantParent(cloneMos);
        moXmlBuilderHelper.checkCompleteMoTree(mosWithOneParent);
        return parseMoToNode(mosWithOneParent.get(0));
    }// end parseMosToNode
    
    /**
     * 将一组MO生成XML串
     * @param mos 根Mo
     * @return List<XmlMOMap>
     */
    @Override
    public List<XmlMOMap> parseMOsToXML(List<LightMO> mos)
    {
        // getCommonParent gives null for an empty list or for MOs of different type XPaths, and
        // parseMOsToXML then returns an empty list.
        return parseMOsToXML(getCommonParent(mos), mos);
    }// end parseMOsToXML
    
    /**
     * 将一批MO生成XML串，这些MO都属于一个更大MO树的不同子树，但是这些子树的根Mo才能生成XML（其它Mo没有父对象）
     * @param mos          MO列表
     * @return List<RequestMessage>         请求消息列表
     */
    @Override
    public List<RequestMessage> parseMOsWithRedundantParent(List<LightMO> mos)
    {
        moXmlBuilderHelper.checkCompleteMoTree(mos);
        List<RequestMessage> originalAdditionalReqMsgs = null;
        // Only the root of the first MO is used; the other MOs take part only through the children
        // of that root.
        LightMO combinationMO = XMLTools.getRoot(mos.get(0));
        List<LightMO> originalMos = new ArrayList<LightMO>();
        originalMos.add(combinationMO);
        // Additional messages come from custom processors over the whole tree and are gathered
        // before the main packaging.
        originalAdditionalReqMsgs = genOriginalAdditionalReqMsgs(originalMos);
        List<LightMO> moWithSameParentList =
            combinationMO.getAllChildren();
        List<XmlMOMap> originalpackagedMosToXmls =
            parseMOsToXML(combinationMO, moWithSameParentList);
        List<RequestMessage> originalPackagedReqMsgs =
            getPackagedReqMsgs(originalpackagedMosToXmls);
        List<RequestMessage> totalReqMsgs = new ArrayList<RequestMessage>(originalPackagedReqMsgs);
        
        Element tmpRootEle = null;
        Element tmpLogRootEle = null;
        LightMO logMO = null;
        // Each additional message gets its request XML from its MO's root, and a log XML rendered
        // from a clone whose passwords are reset.
        for (RequestMessage originalAdditionalReqMsg : originalAdditionalReqMsgs)
        {
            tmpRootEle =
                nodeProcessor.revertMO(getRoot(originalAdditionalReqMsg.getMo()));
            originalAdditionalReqMsg.setRequestXml(XMLTools.toFormatXML(tmpRootEle));
            // 设置日志串(密码属性已重置)
            logMO=getRoot((LightMO)originalAdditionalReqMsg.getMo().createHeavyClone());
            logMO.resetPasswordAttributeValue();
            tmpLogRootEle=nodeProcessor.revertMO(logMO);
            originalAdditionalReqMsg.setLogXml(XMLTools.toFormatXML(tmpLogRootEle));
        }// end for
        // Empty additional messages are dropped, and the rest follow the main packages in the
        // result.
        moXmlBuilderHelper.removeEmptyReqMsgs(originalAdditionalReqMsgs);
        totalReqMsgs.addAll(originalAdditionalReqMsgs);
        return totalReqMsgs;
    }// end parseMOsWithRedundantParent
    
    /**
     * 将一个新建/修改/删除的MO生成Xml串<br>
     * @param mo           MO组
     * @return ReqMessage  请求消息列表
     */
    @Override
    public List<RequestMessage> parseMoToCommitXml(LightMO mo)
    {
        return parseMoToCommitXml(mo, false);
    }// end parseMoToCommitXml
    
    /**
     * 将一个新建/修改/删除的MO生成Xml串<br>
     * @param mo           MO组
     * @param isBatchOper  true：批量操作， false：非批量操作
     * @return ReqMessage  请求消息列表
     */
    @Override
    public List<RequestMessage> parseMoToCommitXml(LightMO mo, boolean isBatchOper)
    {
        moXmlBuilderHelper.checkCompleteMoTree(mo);
        List<RequestMessage> totalReqMsgs = new ArrayList<RequestMessage>();
        LightMO rootMo = XMLTools.getRoot(mo);// 获取根节点
        List<LightMO> originalMos = new ArrayList<LightMO>();
        originalMos.add(rootMo);
        // Additional messages are collected before packaging, while the tree still holds all of
        // its children.
        List<RequestMessage> originalAdditionalReqMsgs =
            genOriginalAdditionalReqMsgs(originalMos);
        
        List<XmlMOMap> tmpResults =
            parseMOsToXML(rootMo, rootMo.getAllChildren());
        List<RequestMessage> reqMsgs = new ArrayList<RequestMessage>();
        List<String> tmpXmls = null;
        List<String> tmpLogXmls = null;
        List<LightMO> tmpMos = null;
        RequestMessage tmpReqMsg = null;
        // Turns each package entry into messages, in the same way as getPackagedReqMsgs.
        for (XmlMOMap packagedMosToXml : tmpResults)
        {
            int n = packagedMosToXml.getXmlMoMapSize();
            for (int i = 0; i < n; i++)
            {
                tmpXmls = packagedMosToXml.getDispatchXmlList(i);
                tmpLogXmls = packagedMosToXml.getLogXmlList(i);
                tmpMos = packagedMosToXml.getMoList(i);
                tmpMos = moXmlBuilderHelper.removeRedundantParent(tmpMos);
                // An entry with several XML strings, produced when a single MO was split across
                // packages, gives one message per string, each carrying the first MO left after
                // parent removal. An entry with one XML string gives one message that holds all of
                // its MOs.
                if (tmpXmls.size() > 1)
                {
                    reqMsgs.addAll(genMultiXmlsReqMsgs(tmpXmls,
                        tmpLogXmls,
                        tmpMos.get(0)));
                }
                else
                {
                    tmpReqMsg = new RequestMessage(tmpMos);
                    tmpReqMsg.setRequestXml(tmpXmls.get(0));
                    tmpReqMsg.setLogXml(tmpLogXmls.get(0));
                    reqMsgs.add(tmpReqMsg);
                }
            }
        }// end for
        totalReqMsgs.addAll(reqMsgs);
        
        // 仅将大于等于2个Request的RequestMessage的ErrorOption设置为Stop
        if (false == isBatchOper)
        {
            if (totalReqMsgs.size() > 1)
            {
                for (RequestMessage reqMsg : totalReqMsgs)
                {
                    reqMsg.setErrorOption(ErrorOption.STOP_ON_ERROR);
                }
            }
        }
        
        Element tmpRootEle = null;
        // Only the request XML of the additional messages is produced here; their log XML is not
        // set on this path.
        for (RequestMessage originalAdditionalReqMsg : originalAdditionalReqMsgs)
        {
            tmpRootEle =
                nodeProcessor.revertMO(getRoot(originalAdditionalReqMsg.getMo()));
            originalAdditionalReqMsg.setRequestXml(XMLTools.toFormatXML(tmpRootEle));
        }
        
        moXmlBuilderHelper.removeEmptyReqMsgs(originalAdditionalReqMsgs);
        totalReqMsgs.addAll(originalAdditionalReqMsgs);
        
        return totalReqMsgs;
    }// end parseMoToCommitXml
    
    @Override
    public List<RequestMessage> parseMOToCommitXML(LightMO mainMO, List<LightMO> relatedMOs)
    {
        List<RequestMessage> mainRequestMessages = parseMoToCommitXml(mainMO);
        // With no related MOs, every main message is set to ROLLBACK_ON_ERROR.
        if(CommonUtil.isEmpty(relatedMOs))
        {
            for(RequestMessage request : mainRequestMessages)
            {
                request.setErrorOption(ErrorOption.ROLLBACK_ON_ERROR);
            }
            return mainRequestMessages;
        }
        
        List<RequestMessage> allRequestMessages = new ArrayList<RequestMessage>();
        allRequestMessages.addAll(mainRequestMessages);
        RequestMessage lastRequestMessage = null;
        // The first message of each related MO is joined to the last message so far when the two
        // XMLs together fit the package size. For example, 100000 + 70000 = 170000 under 180000
        // joins them, while 100000 + 90000 = 190000 keeps them apart.
        for(LightMO relatedMO : relatedMOs)
        {
            List<RequestMessage> relatedRequestMessages = parseMoToCommitXml(relatedMO);
            if(CommonUtil.isEmpty(relatedRequestMessages))
            {
                continue;
            }
            // The list must be non-empty here, since remove(-1) would throw
            // IndexOutOfBoundsException.
            lastRequestMessage = allRequestMessages.remove(allRequestMessages.size() - 1);
            int lastRequestSize = lastRequestMessage.getRequestXml().getBytes(StandardCharsets.UTF_8).length;
            RequestMessage firstRequestMessage = relatedRequestMessages.remove(0);
            int firstRequestSize = firstRequestMessage.getRequestXml().getBytes(StandardCharsets.UTF_8).length;
            int tempRequestSize = lastRequestSize + firstRequestSize;
            // Only a strictly larger total keeps the two messages apart; a total equal to the
            // limit is joined.
            if(XML_PACKAGE_SIZE < tempRequestSize)
            {
                allRequestMessages.add(lastRequestMessage);
                allRequestMessages.add(firstRequestMessage);
                if(!CommonUtil.isEmpty(relatedRequestMessages))
                {
                    allRequestMessages.addAll(relatedRequestMessages);
                }
                continue;
            }
            // Two complete XML strings are concatenated as text, the log XMLs likewise, and the
            // absorbed message's MOs move to the last message.
            StringBuilder reqBuf = new StringBuilder(lastRequestMessage.getRequestXml());
            reqBuf.append(firstRequestMessage.getRequestXml());
            lastRequestMessage.setRequestXml(reqBuf.toString());
            StringBuilder logBuf = new StringBuilder(lastRequestMessage.getLogXml());
            logBuf.append(firstRequestMessage.getLogXml());
            lastRequestMessage.setLogXml(logBuf.toString());
            lastRequestMessage.addMOs(firstRequestMessage.getMos());
            allRequestMessages.add(lastRequestMessage);
            if(!CommonUtil.isEmpty(relatedRequestMessages))
            {
                allRequestMessages.addAll(relatedRequestMessages);
            }
        }
        // Every message, merged or not, ends with ROLLBACK_ON_ERROR, which replaces any
        // STOP_ON_ERROR set by parseMoToCommitXml.
        for(RequestMessage request : allRequestMessages)
        {
            request.setErrorOption(ErrorOption.ROLLBACK_ON_ERROR);
        }
        return allRequestMessages;
    }
    
    /**
     * 根据节点获取查询的Xml串
     * @param mo 查询所用MO<br> 
     * @return RequestMessage
     */
    @Override
    public RequestMessage parseMoToQueryXml(LightMO mo)
    {
        moXmlBuilderHelper.checkCompleteMoTree(mo);
        // The first entry is the root MO's own message, holding no XML yet; any additional custom
        // messages follow it.
        List<RequestMessage> originalReqMsgs = genOriginalReqMsgs(mo);
        int reqMsgSize = originalReqMsgs.size();
        RequestMessage originalReqMsg = null;
        // With several messages the last one is chosen, so for three messages index 2, an
        // additional message, is rendered and the root's own message is not.
        if (reqMsgSize == 1)
        {
            originalReqMsg = originalReqMsgs.get(0);
        }
        else
        {
            originalReqMsg = originalReqMsgs.get(reqMsgSize - 1); 
        }
     
        LightMO topMO = getRoot(originalReqMsg.getMo());
        // The root of the chosen message's MO is marked as a query before rendering, and that
        // marking is kept on the MO.
        topMO.setGUIType(GUIType.QUERY);
        Element tmpRootEle = nodeProcessor.revertMO(topMO);
        originalReqMsg.setRequestXml(XMLTools.toFormatXML(tmpRootEle));
        
        // The log XML comes from a clone whose password values are reset, so passwords stay out of
        // logs.
        LightMO logMO=getRoot((LightMO)originalReqMsg.getMo().createHeavyClone());
        logMO.resetPasswordAttributeValue();
        Element tmplogRootEle=nodeProcessor.revertMO(logMO);
        originalReqMsg.setLogXml(XMLTools.toFormatXML(tmplogRootEle));
        
        return originalReqMsg;
    }// end parseMoToQueryXml
    
    @Override
    public INode parseMoToNode(LightMO mo)
    {
        moXmlBuilderHelper.checkCompleteMoTree(mo);
        // Picks the message in the same way as parseMoToQueryXml, but without the query marking
        // and without building strings.
        List<RequestMessage> originalReqMsgs = genOriginalReqMsgs(mo);
        int reqMsgSize = originalReqMsgs.size();
        RequestMessage originalReqMsg = null;
        if (reqMsgSize == 1)
        {
            originalReqMsg = originalReqMsgs.get(0);
        }
        else
        {
            originalReqMsg = originalReqMsgs.get(reqMsgSize - 1);
        }
        
        Element tmpRootEle =
            nodeProcessor.revertMO(getRoot(originalReqMsg.getMo()));
        
        // Only the root element's name is carried over; its attributes and text are not copied.
        INode rootNode = NodeFactory.createNode(tmpRootEle.getName());
        
        covertElement2Node(tmpRootEle, rootNode);
        
        return rootNode;
    }// end parseMoToNode
    
    /**
     * Recursively copies child elements into INode children, in document order. Only element names
     * and non-empty text are kept, and attributes and non-element nodes are dropped.
     */
    private void covertElement2Node(Element oRootElement, INode parentNode)
    {
        
        int iNodeCount = oRootElement.nodeCount();
        
        for (int i = 0; i < iNodeCount; i++)
        {
            Node oEleNode = oRootElement.node(i);
            
            if ((oEleNode instanceof Element))
            {
                Element oChildElement = (Element)oEleNode;
                
                INode cnode = NodeFactory.createNode(oChildElement.getName());
                
                parentNode.addNode(cnode);
                // The link is set on both sides: the parent lists the child, and the child points
                // to its parent.
                cnode.setParent(parentNode);
                
                if (null != oChildElement.getText()
                    && !oChildElement.getText().isEmpty())
                {
                    cnode.setText(oChildElement.getText());
                }
                
                covertElement2Node(oChildElement, cnode);
                
            }
            
        }
    }
    
    /**
    * 根据节点获取查询的Xml串
    * @param mo 查询所用MO<br> 
    * @return String
    */
    @Override
    public String parseMOToQueryXML(LightMO mo)
    {
        // Delegates unchanged to parseMOToXML; no query marking is applied here.
        return parseMOToXML(mo);
    }// end parseMOToQueryXML
    
    /**
     * 构造单个XML串,不支持一个MO对象下存在多个同名的单条子Mo的情况,如果存在,则只会生成第一个节点
     * @param mo           用于转换XML串的节点
     * @return XML串          转换后的XML串            
     */
    @Override
    public String parseMOToXML(LightMO mo)
    {
        // Rendering starts at the root, so the output always holds the full path down to the MO; a
        // null element gives "".
        Element node = nodeProcessor.revertMO(getRoot(mo));
        if (null == node)
        {
            return "";
        }
        return XMLTools.toFormatXML(node);// 将dom转换为xml串
    }// end parseMOToXML
     
    /**
     * 根据MO生成XML文件,覆盖原有同名XML文件
     * @param mo MO对象
     * @param xmlURL XML文件的绝对路径或相对于QAT主目录的相对路径
     */
    @Override
    public void updateXMLByURL(LightMO mo, String xmlURL) throws QatOperException
    {
        File file = FileGenerator.generate(xmlURL);
        String strFile = "";
        try
        {
            // A failure to resolve the canonical path is only logged, and the write goes on with
            // the empty path.
            strFile = file.getCanonicalPath();
        }
        catch (Exception e)
        {
            logger.error("get file path failed. filename : {}", file.getName());
        }
        
        // A new document normally has no root; the detach clears one if present before the
        // rendered tree is added.
        Document document = DocumentHelper.createDocument();
        Element root = document.getRootElement();
        if(null != root)
        {
            root.detach();
        }
        document.add(nodeProcessor.revertMO(getRoot(mo)));
        // Pretty-printed with a four-space indent and UTF-8 encoding.
        OutputFormat format = OutputFormat.createPrettyPrint();
        format.setIndent("    ");
        format.setEncoding(ENCODE_FORMMAT);
        XMLWriter writer = null;
        FileOutputStream fos = null;
        try
        {
            fos = FileGenerator.generateFileOutputStream(strFile);
            writer = new XMLWriter(fos, format);
            writer.write(document);
        }
        catch (IOException e)
        {
            // An IOException becomes a QatOperException and is logged with the relative path,
            // while failures while closing are only logged.
            QatOperException ex = new QatOperException(1107525631, "Write XML error.", e);
            logger.error("Write XML error. xmlURL=" + CommonUtil.getRelativePath(xmlURL), ex);
            throw ex;
        }
        finally
        {
            if(null != writer)
            {
                try
                {
                    writer.close();
                }
                catch (IOException e)
                {
                    logger.error("close output writer failed. 1107525631", e);
                }
            }
            
            if(null != fos)
            {
                try
                {
                    fos.close();
                }
                catch (IOException e)
                {
                    logger.error("Close FileOutputStream failed! ", e);
                }
            }
        }
    }
    
    /**
     * Snapshots moDiv and logMoDiv into a new XmlMOMap and then clears them, so the same lists can
     * gather the next package. tmpMOs is passed without cloning, so callers start a new list when
     * they keep adding MOs.
     */
    private void addNetconfXML(List<XmlMOMap> dividedMOs,
        List<String> moDiv,
        List<String> logMoDiv,
        List<LightMO> tmpMOs)
    {
        XmlMOMap dividedMO = new XmlMOMap();
        dividedMO.put((List<String>)CommonUtil.clone(moDiv),
            (List<String>)CommonUtil.clone(logMoDiv),
            tmpMOs);
        dividedMOs.add(dividedMO);
        moDiv.clear();
        logMoDiv.clear();
    }
    
    /**
     * Copies the element's whole document tree and returns the element at the same relative path
     * in the copy, so the copy keeps its ancestors.
     */
    private Element cloneElement(Element element)
    {
        Element root = XMLTools.getRoot(element);
        Element copyRoot = root.createCopy();
        return (Element)copyRoot.selectSingleNode(XMLTools.getRelativeXPath(root.getPath(),element.getPath()));
    }
    
    /**
     * Follows the first-child chain of HeavyMOs and points each one's element at the matching
     * element inside the cloned key tree; it stops when a link has no child.
     */
    private void cloneKeyElement(HeavyMO pMO, Element pKeyElement)
    {
        HeavyMO childMO = pMO.getChildMO();
        if(null != childMO && CommonUtil.checkPara(childMO, pKeyElement))
        {
            Element childKeyElement = (Element)pKeyElement.selectSingleNode(XMLTools.getRelativeXPath(pMO.getMOType(), childMO.getMOType()));
            childMO.setElement(childKeyElement);
            cloneKeyElement(childMO, childKeyElement);
        }// end if
    }// end cloneKeyElement()
    
    /**
     * Replaces the request tree of the whole chain with a copy of the root's key-only tree, so the
     * next package starts with just the ancestors' keys.
     */
    private void cloneKeyElements(HeavyMO mo)
    {
        HeavyMO rootMO = getRoot(mo);
        if(null == rootMO)
        {
            return;
        }
        Element rootKeyElement = cloneElement(rootMO.getKeyElement());
        rootMO.setElement(rootKeyElement);
        cloneKeyElement(rootMO, rootKeyElement);
    }// end cloneKeyElements
    
    /**
     * After asLogXML, the children already logged leave the log trees along the same chain that
     * cloneKeyElements follows, so the next package's log holds only its own children.
     */
    private void clearLoggedChildren(HeavyMO mo)
    {
        // On each link of the chain, child MO elements under the log element are detached, except
        // the one belonging to the next link, which keeps the path for the MO still being filled.
        for (HeavyMO tmpMO = getRoot(mo); null != tmpMO; tmpMO = tmpMO.getChildMO())
        {
            HeavyMO childMO = tmpMO.getChildMO();
            for (String childMOPath : tmpMO.childrenMOPaths)
            {
                for (Node tmpNode : tmpMO.logElement.selectNodes(XMLTools.getRelativeXPath(childMOPath)))
                {
                    if (null == childMO || tmpNode != childMO.logElement)
                    {
                        tmpNode.detach();
                    }// end if
                }// end for
            }// end for
        }// end for
    }// end clearLoggedChildren

    /**
     * Attaches currentMO under parentMO in the working trees and recurses into its children,
     * keeping a running byte estimate of the package. It returns the new size, or -1 when the
     * limit is reached while isInOneMO is false, which tells the caller to start a new package
     * with this MO. The size grows by the MO's own rendering plus the tags still missing between
     * parent and child.
     */
    private int divideMOs(HeavyMO parentMO,
                          HeavyMO currentMO,
                          int oldSize,
                          boolean isInOneMO,
                          List<String> moDiv,
                          List<String> logMoDiv)
    {
        int newSize = oldSize + currentMO.getItemSelfSize() + getFilterLabelsSize(parentMO, currentMO);
        // A package is flushed only when more than the parent's key skeleton has been added. For
        // example, with a limit of 180000, an old size of 150000 and an MO of 40000, the estimate
        // is 190000, so a flush resets the size to the key size, say 2000, and the retry counts
        // 42000.
        if (newSize >= XML_PACKAGE_SIZE && oldSize > parentMO.getKeyMOSize())
        {
            if (false == isInOneMO)
            {
                return -1;
            }
            // asXML snapshots the request tree and resets it to the key skeleton; asLogXML
            // snapshots the log tree and then clears the logged children.
            moDiv.add(parentMO.asXML());
            logMoDiv.add(parentMO.asLogXML());
            newSize = parentMO.getKeyMOSize();
            // Retries the same MO against the fresh size. If the MO alone is still larger than the
            // limit, the retry attaches it to the fresh package as it is.
            return divideMOs(parentMO,
                             currentMO,
                newSize,
                 isInOneMO,
                                    moDiv,
                                    logMoDiv);
        }// end if
        // setParent hangs all three element trees under the parent and adds the parent's key size,
        // so the skeleton size covers the whole chain.
        currentMO.setParent(parentMO);
        List<HeavyMO> childrenMO = currentMO.getDirectChildrenMO();
        for(HeavyMO childMO : childrenMO)
        {
            newSize = divideMOs(currentMO,
                childMO,
                newSize,
                isInOneMO,
                moDiv,
                logMoDiv);
            if (-1 == newSize)
            {
                return -1;
            }// end if
            // After each child, the child MO elements leave this MO's key tree and its attached
            // list, so the skeleton used at the next flush holds only keys.
            currentMO.removeAllChildrenKeyMO();
        }// end for
        
        return newSize;
    }// end divideMOs()
    
    /**
     * 生成指定的Mo本身的定制Mo
     * @param originalMo             需要生成定制Mo的Mo
     */
    private void genCustomMoItself(LightMO originalMo)
    {
        // Only MOs of a CustomMOType are handled; each customization that has a registered
        // processor is applied in list order.
        MOType customMoType = originalMo.getMOType();
        if (!(customMoType instanceof CustomMOType))
        {
            return;
        }// end if
        
        MOCustomProcessor tmpMoCustomProcessor = null;
        List<TypeCustomInfo> typeCustomInfos =
            ((CustomMOType)customMoType).getTypeCustomInfos();
        for (TypeCustomInfo typeCustomInfo : typeCustomInfos)
        {
            tmpMoCustomProcessor = getMoCustomProcessor(typeCustomInfo);
            if (null == tmpMoCustomProcessor)
            {
                continue;
            }// end if
            tmpMoCustomProcessor.genCustomMo(originalMo, typeCustomInfo);
        }// end for
        
        return;
    }// end genCustomMoItself
    
    /**
     * 生成指定Mo列表对应的定制Mo
     * @param originalMos             需要生成定制Mo的Mo列表
     */
    private void genCustomMos(List<LightMO> originalMos)
    {
        if (CommonUtil.isEmpty(originalMos))
        {
            return;
        }
        
        // 逐个递归处理
        for (LightMO originalMo : originalMos)
        {
            genCustomMo(originalMo);
        }
        
        return;
    }// end genCustomMos
    
    /**
     * 根据拆分的XML串生成多个请求消息<br> 
     * 已知问题：单个LightMO存在两个或两个以上的拆分XML时,需要对其进行重建,如某业务类型下存在两个管理对象 <br>
     * @param xmls         拆分的XML串
     * @param mo           LightMO
     * @return List<RequestMessage>         多个请求消息
     */
    private List<RequestMessage> genMultiXmlsReqMsgs(List<String> xmls,
        List<String> logXmls,
        LightMO mo)
    {
        // Pairs the i-th request XML with the i-th log XML, so logXmls must be at least as long as
        // xmls; every message carries the same MO.
        List<RequestMessage> reqMsgs =
            new ArrayList<RequestMessage>(xmls.size());
        RequestMessage tmpReqMsg = null;
        for (int i = 0; i < xmls.size(); i++)
        {
            tmpReqMsg = new RequestMessage(mo);
            tmpReqMsg.setRequestXml(xmls.get(i));
            tmpReqMsg.setLogXml(logXmls.get(i));
            reqMsgs.add(tmpReqMsg);
        }
        return reqMsgs;
    }// end genMultiXmlsReqMsgs
    
    /**
     * 生成指定的定制Mo的原始Netconf消息
     * @param customMos             需要生成定制Mo的Mo列表
     */
    private List<RequestMessage> genOriginalAdditionalReqMsgs(List<LightMO> customMos)
    {
        if (CommonUtil.isEmpty(customMos))
        {
            // An empty input gives Collections.emptyList(), which is immutable.
            return Collections.emptyList();
        }// end if
        
        List<RequestMessage> additionalReqMsgs =
            new ArrayList<RequestMessage>();
        MOType tmpMoType = null;
        List<TypeCustomInfo> tmpCustomInfos = null;
        MOCustomProcessor tmpMoCustomProcessor = null;
        TypeCustomInfo tmpCustomInfo = null;
        List<LightMO> newAdditionalMos = new ArrayList<LightMO>();
        List<RequestMessage> tmpNewAdditionalReqMsgs =
            new ArrayList<RequestMessage>();
        RequestMessage tmpAdditinalReqMsg = null;
        
        // 首先生成当前对象的定制Xml串
        for (LightMO customMo : customMos)
        {
            tmpMoType = customMo.getMOType();
            if (!(tmpMoType instanceof CustomMOType))
            {
                continue;
            }// end if
            
            // 当前Mo可能存在多个定制,倒序取
            tmpCustomInfos =
                ((CustomMOType)tmpMoType).getTypeCustomInfos();
            // Walking the customizations backwards while inserting at index 0 restores their
            // order: [a, b, c] is processed c, b, a and ends as [a, b, c].
            for (int customInfoIndex = tmpCustomInfos.size() - 1; customInfoIndex >= 0; customInfoIndex--)
            {
                tmpCustomInfo = tmpCustomInfos.get(customInfoIndex);
                tmpMoCustomProcessor =
                    getMoCustomProcessor(tmpCustomInfo);
                if (null == tmpMoCustomProcessor)
                {
                    continue;
                }// end if
                
                // 生成附属Xml消息
                tmpAdditinalReqMsg =
                    tmpMoCustomProcessor.genOriginalReqMsg(customMo,
                        tmpCustomInfo);
                if (null == tmpAdditinalReqMsg)
                {
                    continue;
                }
                tmpNewAdditionalReqMsgs.add(0, tmpAdditinalReqMsg);
                newAdditionalMos.add(0, tmpAdditinalReqMsg.getMo());
            }// end for
            
            // 可以尝试将同类型的设置MO生成一个RequestMessage
            mergeAdditionReqMsgs(tmpNewAdditionalReqMsgs, additionalReqMsgs);
            tmpNewAdditionalReqMsgs.clear();
        }// end for
        
        // 递归处理子孙节点
        for (LightMO customMo : customMos)
        {
            // Messages from descendants are appended without merging.
            additionalReqMsgs.addAll(genOriginalAdditionalReqMsgs(customMo.getAllChildren()));
        }// end for
        
        // 将新生成的附属Mo的定制消息附在列表后面
        additionalReqMsgs.addAll(genOriginalAdditionalReqMsgs(newAdditionalMos));
        return additionalReqMsgs;
    }// end genOriginalAdditionalReqMsgs
    
    /**
     * 生成指定的MO的原始Netconf消息，包括本身，定制子节点
     * @param customMo             需要生成定制Mo的Mo
     */
    private List<RequestMessage> genOriginalReqMsgs(LightMO customMo)
    {
        List<RequestMessage> originalReqMsgs =
            new ArrayList<RequestMessage>();
        // The message is built for the tree root, not for the MO passed in.
        LightMO rootMo = XMLTools.getRoot(customMo);
        
        // 将MO自身加入到Dispatch消息列表
        originalReqMsgs.add(new RequestMessage(rootMo));
        
        // 生成定制Xml消息
        List<LightMO> originalMos = new ArrayList<LightMO>();
        originalMos.add(rootMo);
        originalReqMsgs.addAll(genOriginalAdditionalReqMsgs(originalMos));
        
        return originalReqMsgs;
    }// end genOriginalReqMsgs
    
    /**
     * 获取给定MO列表mos在MO树中共有的父辈，若xpath都相同，返回它们的父辈，即原mos的元素个数必须大于或等2个才能生成Xml，若只存在1个元素，就无需此方法，直接生成对应的XML即可
     * @param mos             MO列表
     * @return LightMO        若xpath都相同，返回它们的父辈
     */
    private LightMO getCommonParent(List<LightMO> mos)
    {
        // Returns null for an empty list or when type XPaths differ. Otherwise it takes the first
        // MO; an MO without a parent is returned itself. An MO with a parent gives that parent,
        // after all of the parent's children are removed, so callers must add back the ones they
        // want.
        if (CommonUtil.isEmpty(mos))
        {
            return null;
        }// end if
        String xpath = null;
        LightMO currentMO = null;
        for (LightMO mo : mos)
        {
            if (CommonUtil.isEmpty(xpath))
            {
                currentMO = mo;
                xpath = XMLTools.getOriginalMoType(mo).getXPath();
            }
            else
            {
                if (!xpath.equals(XMLTools.getOriginalMoType(mo).getXPath()))
                {
                    return null;
                }
            }// end if
        }// end for
        // getRoot may attach a new top-level MO to the tree; here its result only serves as a null
        // check.
        if(null == getRoot(currentMO))
        {
            return null;
        }
        LightMO commonParentMO =
            (currentMO == null) ? null : currentMO.getParent();
        if (null == commonParentMO)
        {
            return currentMO;
        }
        commonParentMO.removeAllChildrenMO();
        return commonParentMO;
    }// end getCommonParent
    
    /**
     * Estimates the bytes of the intermediate tags between the parent and child types that the
     * parent's element does not yet contain. For parent /a and child /a/b/c the labels are "", "b"
     * and "c", giving 7 + 7 = 14. It gives 0 when the tags already exist, and also when the child
     * path does not contain the parent path.
     */
    private int getFilterLabelsSize(HeavyMO parentMO, HeavyMO childMO)
    {
        String parentXPath = parentMO.getMOType().getXPath();
        String childXPath = childMO.getMOType().getXPath();
        if(-1 == childXPath.indexOf(parentXPath))
        {
            return 0;
        }// end if
        
        String relativePath =
            XMLTools.getRelativeXPath(parentXPath, childXPath);
        if(!CommonUtil.isEmpty(parentMO.getElement().selectNodes(relativePath)))
        {
            return 0;
        }// end if
        
        String[] labels =
            childXPath.substring(parentXPath.getBytes(StandardCharsets.UTF_8).length).split("/");
        
        int totalSize = 0;
        if(CommonUtil.isEmpty(labels))
        {
            return totalSize;
        }// end if
        
        for(String label : labels)
        {
            if(CommonUtil.isEmpty(label))
            {
                continue;
            }// end if
            totalSize = totalSize
                + (label.getBytes(StandardCharsets.UTF_8).length * 2)
                + LABEL_STATIC_SIZE;
        }// end for
        
        return totalSize;
    }// end getFilterLabelsSize
    
    /**
     * 根据属性定制方式获取定制Mo处理器<br>
     * @param typeCustomInfo  属性定制方式
     * @return Mo处理器(若无对应的处理器，返回null)
     */
    private MOCustomProcessor getMoCustomProcessor(TypeCustomInfo typeCustomInfo)
    {
        // Gives null for kinds without a processor, and callers skip those.
        return this.moCustomProcessores.get(typeCustomInfo.getCustomType());
    }// end getMoCustomProcessor
    
    /**
     * 获取待操作对象的所有关键属性信息,包括其子节点
     * @param currentMO 当前操作的根节点
     * @param keyAttributeInfos 返回的结果集
     */
    private void getOperObjAllKeyAttributeInfos(LightMO currentMO,
        Map<String, String> keyAttributeInfos)
    {
        // Depth-first over all descendants, with the same fallback and filtering as
        // getOperObjInfo; an equal attribute XPath replaces the earlier value.
        List<LightMO> childrenMOs = currentMO.getAllChildren();
        String tmpKeyAttribtueValue = null;
        for(LightMO childMO : childrenMOs)
        {
            MOType moType = childMO.getMOType();
            List<AttributeType> keyAttributeTypes =
                moType.getKeyAttributeTypeList();
            if (CommonUtil.isEmpty(keyAttributeTypes))
            {
                keyAttributeTypes = moType.getAllAttributeTypeList();
            }// end if
            tmpKeyAttribtueValue = null;
            for(AttributeType keyAttributeType : keyAttributeTypes)
            {
                if (null != keyAttributeType && true == keyAttributeType.isPassword() || keyAttributeType ==null)
                {
                    continue;
                }// end if
                tmpKeyAttribtueValue =
                    childMO.getAttributeValue(keyAttributeType);
                // 对于值为空的属性信息(Key属性值都有默认值,知无法作为消息屏蔽的条件),将不作为错误信息
                if (!CommonUtil.isEmpty(tmpKeyAttribtueValue))
                {
                    keyAttributeInfos.put(keyAttributeType.getXPath(),
                        tmpKeyAttribtueValue);
                }// end if
            }// end for
            //递归调用
            getOperObjAllKeyAttributeInfos(childMO,keyAttributeInfos);
        }// end for
    }// end getOperObjAllKeyAttributeInfos
    
    /**
     * 将拆分后的多个请求消息列表(包含多分拆分XML)转换为原型请求消息列表
     * @param packagedMosToXmls
     * @return List<RequestMessage>
     */
    private List<RequestMessage> getPackagedReqMsgs(List<XmlMOMap> packagedMosToXmls)
    {
        // Each package entry with several XML strings gives one message per string, each carrying
        // the first MO left after parent removal; otherwise one message holds all of the entry's
        // MOs.
        List<RequestMessage> reqMsgs = new ArrayList<RequestMessage>();
        List<String> tmpXmls = null;
        List<String> tmpLogXmls = null;
        List<LightMO> tmpMos = null;
        RequestMessage tmpReqMsg = null;
        for (XmlMOMap packagedMosToXml : packagedMosToXmls)
        {
            int n = packagedMosToXml.getXmlMoMapSize();
            for (int i = 0; i < n; i++)
            {
                tmpXmls = packagedMosToXml.getDispatchXmlList(i);
                tmpLogXmls = packagedMosToXml.getLogXmlList(i);
                tmpMos = packagedMosToXml.getMoList(i);
                tmpMos = moXmlBuilderHelper.removeRedundantParent(tmpMos);
                if (tmpXmls.size() > 1)
                {
                    reqMsgs.addAll(genMultiXmlsReqMsgs(tmpXmls,
                        tmpLogXmls,
                        tmpMos.get(0)));
                }
                else
                {
                    tmpReqMsg = new RequestMessage(tmpMos);
                    tmpReqMsg.setRequestXml(tmpXmls.get(0));
                    tmpReqMsg.setLogXml(tmpLogXmls.get(0));
                    reqMsgs.add(tmpReqMsg);
                }
            }
        }// end for
        return reqMsgs;
    }// end getPackagedReqMsgs
    
    /**
     * 获取Mo树的根节点
     * @param mo          原始Mo树
     * @return MO         Mo树的根节点
     */
    private HeavyMO getRoot(HeavyMO mo)
    {
        if (null == mo)
        {
            return null;
        }
        HeavyMO root = mo;
        // Follows parent links up to the top; the loop re-reads the parent of the last node
        // reached.
        for (HeavyMO tmpParent = mo.getParent(); null != tmpParent; tmpParent =
            root.getParent())
        {
            root = tmpParent;
        }
        return root;
    }
    
    /**
     * 获取Mo树的根节点
     * @param mo          原始Mo树
     * @return MO         Mo树的根节点
     */
    private LightMO getRoot(LightMO mo)
    {
        // Climbs by the type hierarchy, so each ancestor type needs a matching parent MO. With
        // types R > A > B, an MO of B whose parent is an A without a parent gets a new R MO, and
        // that A is added to it, which changes the caller's tree. An MO of B with no parent gives
        // null, because A still has a parent type. An MO of the top type is returned itself.
        if (null == mo || null == XMLTools.getOriginalMoType(mo))
        {
            return null;
        }
        
        LightMO rootMO = mo;
        LightMO tempMO = mo;
        
        MOType pType = XMLTools.getOriginalMoType(mo).getParent();
        
        while (null != pType)
        {
            rootMO = tempMO.getParent();
            
            if (null == rootMO)
            {
                if (null == pType.getParent())
                {
                    rootMO = new LightMOImpl(pType);
                    rootMO.addChild(tempMO);
                    break;
                }
                else
                {
                    return null;
                }
            }
            
            tempMO = rootMO;
            pType = pType.getParent();
        }
        
        return rootMO;
    }
    
    /**
     * 生成一个临时的父Mo,其子Mo列表为moList
     * @param parentMO              实际的父Mo
     * @param children              子Mo列表
     * @return LightMO             临时父Mo
     */
    private LightMO getTempParentMO(LightMO parentMO, List<LightMO> children)
    {
        // Builds a measuring tree from createHeavyClone results, with the cloned children
        // replacing the clone's own children.
        LightMO cloneParentMO = (LightMO)parentMO.createHeavyClone();
        List<LightMO> cloneChildren = new ArrayList<LightMO>(children.size());
        for (LightMO child : children)
        {
            cloneChildren.add((LightMO)child.createHeavyClone());
        }
        cloneParentMO.removeAllChildrenMO();
        cloneParentMO.addChildren(cloneChildren);
        return cloneParentMO;
    }
    
    /**
     * 判断是否Mo的父辈只有原来的子辈时即为这种情况时
     * @param commonParentMO             原来的父辈Mo
     * @param mos                        子辈Mo列表
     * @return boolean                   true:只有原来的子辈
     */
    private boolean isRootMOWithoutChild(LightMO commonParentMO, List<LightMO> mos)
    {
        // True for an empty child list, or for a single MO whose original type XPath matches the
        // parent's, as happens when getCommonParent returned the MO itself; two or more MOs, or
        // nulls, give false.
        if (null == commonParentMO || null == mos || mos.size() > 1)
        {
            return false;
        }
        
        if (mos.isEmpty())
        {
            return true;
        }
        
        return XMLTools.getOriginalMoType(commonParentMO).getXPath()
            .equals(XMLTools.getOriginalMoType(mos.get(0)).getXPath());
    }// end isRootMOWithoutChild
     
    /**
     * 尝试进行新Netconf消息与已有的原始Netconf消息进行合并<br>
     * 设置和查询型的Xml串，若父Mo相同，可以合并
     * @param newAdditionalReqMsg         新Netconf消息
     * @param oldAdditionalReqMsgs        已有的附加原始Netconf消息
     * @return boolean                    是否合并新消息成功
     */
    private boolean mergeAdditionReqMsg(RequestMessage newAdditionalReqMsg,
        List<RequestMessage> oldAdditionalReqMsgs)
    {
        if (null == newAdditionalReqMsg)
        {
            // A null new message counts as merged, so nothing gets appended for it.
            return true;
        }// end if
        
        // 合并的时候,新的Xml串是第一个(左侧的),老的Xml串是第二个(右侧的)，交给MOMerger做那面（左侧或右侧）保留
        for (RequestMessage oldAdditionalReqMsg : oldAdditionalReqMsgs)
        {
            // 如果合并成功,将忽略生成新的Netconf消息,直接将老消息返回即可
            if (true == mergeReqMsg(newAdditionalReqMsg, oldAdditionalReqMsg))
            {
                return true;
            }// end if
        }// end for
        return false;
    }// end mergeAdditionReqMsg
    
    /**
     * 尝试进行新Netconf消息组与已有的原始Netconf消息组进行合并<br>
     * @param newAdditionalReqMsgs        新Netconf消息组
     * @param oldAdditionalReqMsgs        已有的附加原始Netconf消息组
     */
    private void mergeAdditionReqMsgs(List<RequestMessage> newAdditionalReqMsgs,
        List<RequestMessage> oldAdditionalReqMsgs)
    {
        if (CommonUtil.isEmpty(newAdditionalReqMsgs))
        {
            return;
        }// end if
        
        for (RequestMessage newAdditionalReqMsg : newAdditionalReqMsgs)
        {
            if (false == mergeAdditionReqMsg(newAdditionalReqMsg,
                oldAdditionalReqMsgs))
            {
                oldAdditionalReqMsgs.add(newAdditionalReqMsg);
            }// end if
        }// end for
        
        return;
    }// end mergeAdditionReqMsgs
    
    /**
     * 尝试合并两个源Netconf消息<br>
     * @param srcReqMsg            源Netconf消息1
     * @param destReqMsg           源Netconf消息2
     * @return boolean             合并成功:true
     */
    private boolean mergeReqMsg(RequestMessage srcReqMsg,
                                RequestMessage destReqMsg)
    {
        LightMO srcRootMO = getRoot(srcReqMsg.getMo());
        LightMO destRootMO = getRoot(destReqMsg.getMo());
        
        // Only messages whose roots pass checkCommonRootMo are merged; on success the old message
        // is kept in the list and the new one is not added.
        if (true == XMLTools.checkCommonRootMo(srcRootMO,
                                               destRootMO))
        {
            moMerger.merge(srcRootMO, destRootMO);
            
            return true;
        }
        
        return false;
    }
    
    /**
     * 判断该moType是否需要构建子孙节点对象<br> 
     * @param moType  需要判定的moType
     * @return true   需要构建子孙节点对象
     */
    private boolean needParseChildren(MOType moType)
    {
        // Any single matching customization is enough; a non-custom type never forces descendants.
        if (!(moType instanceof CustomMOType))
        {
            return false;
        }// end if
        
        List<TypeCustomInfo> typeCustomInfos =
            ((CustomMOType)moType).getTypeCustomInfos();
        for (TypeCustomInfo typeCustomInfo : typeCustomInfos)
        {
            // 只要匹配到一个需要构建子孙节点的定制，直接返回true
            if (needParseChildren.contains(typeCustomInfo.getCustomType()))
            {
                return true;
            }// end if
        }// end for
        
        return false;
    }// end needParseChildren
    
    /**
     * Tries equal-sized groups of MOs. A measuring tree holding all of them that fits the limit
     * gives one package with every MO. Otherwise the MOs are cut into groups that are each
     * rendered and checked, and if any group is too large, null is returned and the groups built
     * so far are discarded.
     */
    private List<XmlMOMap> parseMOsToAverageXml(LightMO commonParentMO,
        List<LightMO> mos)
    {
        List<LightMO> moList = mos;
        List<XmlMOMap> dividedMOs = new ArrayList<XmlMOMap>();
        List<String> moDiv = new ArrayList<String>();
        List<String> moDivLog = new ArrayList<String>();

        
        // The size is measured on the tree from getTempParentMO rather than on commonParentMO.
        LightMO tempCommonParentMO = getTempParentMO(commonParentMO, moList);
        Element revertRootEle = nodeProcessor.revertMO(getRoot(tempCommonParentMO));
        String formatRootStr = XMLTools.toFormatXML(revertRootEle);
        int allLengths = formatRootStr.getBytes(StandardCharsets.UTF_8).length;
       
        if(XML_PACKAGE_SIZE > allLengths)
        {
            moList = moXmlBuilderHelper.removeRedundantParent(moList);
            commonParentMO.removeAllChildrenMO();
            commonParentMO.addChildren(moList);

            Element rootEle = nodeProcessor.revertMO(getRoot(commonParentMO));
            String rootStr = XMLTools.toFormatXML(rootEle);
            moDiv.add(rootStr);

            LightMO logMO = XMLTools.getRoot((LightMO)commonParentMO.createHeavyClone());
            logMO.resetPasswordAttributeValue();
            Element logRootEle = nodeProcessor.revertMO(logMO);
            String logRootStr = XMLTools.toFormatXML(logRootEle);
            moDivLog.add(logRootStr);

            addNetconfXML(dividedMOs, moDiv, moDivLog, moList);
            
            return dividedMOs;
        }// end if
             
        // For 400000 bytes against 180000 this gives 3 packages, and 100 MOs then give 100 / 3 + 1
        // = 34 per group.
        int packageNum = allLengths / XML_PACKAGE_SIZE + 1;
        int packageMoNum = moList.size() / packageNum + 1;
        
        List<LightMO> subMos = null;
        int actualPackageMoNum = packageMoNum;
        
        for(int i=0; i<packageNum;i++)
        {
            // The last group takes whatever is left. With 100 MOs and 34 per group that is
            // 100-2*34 = 32. If the integer rounding already used up all MOs, the loop stops
            // before this.
            if(i * packageMoNum >= moList.size())
            {
                break;
            }// end if
            if(i == packageNum - 1)
            {
                actualPackageMoNum = moList.size()-i*packageMoNum;
            }// end if
            
            subMos = moList.subList(i*packageMoNum,Math.min(i*packageMoNum+actualPackageMoNum, moList.size()));
            subMos = moXmlBuilderHelper.removeRedundantParent(subMos);
            // commonParentMO's children are replaced for each group, so after the loop it holds
            // only the last group tried.
            commonParentMO.removeAllChildrenMO();
            commonParentMO.addChildren(subMos);
            
            revertRootEle = nodeProcessor.revertMO(getRoot(commonParentMO));
            formatRootStr = XMLTools.toFormatXML(revertRootEle);
            allLengths = formatRootStr.getBytes(StandardCharsets.UTF_8).length;
            // Returning null sends parseMOsToXML to the finer split in divideMOs.
            if(XML_PACKAGE_SIZE < allLengths)
            {
                return null;// 平均大小不符合条件时返回null,由调用方重新进行拆分组装
            }// end if
            
            LightMO logMO = XMLTools.getRoot((LightMO)commonParentMO.createHeavyClone());
            logMO.resetPasswordAttributeValue();
            Element logRootEle = nodeProcessor.revertMO(logMO);
            String logRootStr = XMLTools.toFormatXML(logRootEle);
            moDivLog.add(logRootStr);
            moDiv.add(formatRootStr);
            addNetconfXML(dividedMOs, moDiv, moDivLog, subMos);
        }// end for
        
        return dividedMOs;
    }// end parseMOsToAverageXml
    
    /**
     * 将一组MO生成XML串<br>
     * 返回List<XML串,对应XML串的MO> <br> 
     * @param commonParentMO mos的相同父辈
     * @param mos         MO组
     * @return List<XML串, 对应的MO列表> <br>
     *         分包后的Netconf消息列表
     */
    private List<XmlMOMap> parseMOsToXML(LightMO commonParentMO,
                                         List<LightMO> mos)
    {
        List<XmlMOMap> dividedMOs = new ArrayList<XmlMOMap>();
        if ((null == commonParentMO) || (null == mos))
        {
            return dividedMOs;// 为空则返回为空
        }// end if
        
        List<String> moDiv = new ArrayList<String>();
        List<String> moDivLog = new ArrayList<String>();
        List<LightMO> tmpMOs = new ArrayList<LightMO>(mos.size());
        
        // 如果父Mo只包含这些子Mo,则直接使用父Mo作为Mo生成XML串
        if (isRootMOWithoutChild(commonParentMO, mos))
        {
            // 添加日志Xml
            LightMO logMO=XMLTools.getRoot((LightMO)commonParentMO.createHeavyClone());
            logMO.resetPasswordAttributeValue();
            moDivLog.add(parseMOToXML(logMO));
            moDiv.add(parseMOToXML(commonParentMO));
            tmpMOs.add(commonParentMO);
            addNetconfXML(dividedMOs, moDiv, moDivLog, tmpMOs);
            return dividedMOs;
        }// end if
        
        // 平均分包
        List<XmlMOMap> dividedAverageMOs = parseMOsToAverageXml(commonParentMO, mos);
        if(null != dividedAverageMOs)
        {
            return dividedAverageMOs;
        }// end if
        
        // 清除所有子Mo的子节点
        commonParentMO.removeAllChildrenMO();
        
        // With revertItself false, the element is the parent's node inside its rendered root tree,
        // and the starting size counts that whole rendering plus the namespace estimate.
        HeavyMO commonParent = new HeavyMO(commonParentMO, false);
        Element commonParentEle = null;
        // Size of the key skeleton, used as the starting point of each package after a flush.
        int originalElementsSize = commonParent.getKeyMOSize();
        int tmpSize = originalElementsSize;
        HeavyMO tmpHeavyMO = null;
        String directChildName = null;
        for (LightMO mo : mos)
        {
            commonParentEle = commonParent.getElement();
            directChildName = mo.getMOType().getName();
            
            tmpHeavyMO = new HeavyMO(mo, true);
            // A sibling of the same type name already in the parent means the MO is first tried
            // whole (isInOneMO false). On overflow, its partial elements are removed, the package
            // is flushed, and the MO is divided again from the key size with splitting inside it
            // allowed.
            if (!CommonUtil.isEmpty(commonParentEle.selectNodes(XMLTools.getRelativeXPath(directChildName))))
            {
                tmpSize =
                    divideMOs(commonParent,
                              tmpHeavyMO,
                              tmpSize,
                              false,
                              moDiv,
                              moDivLog);
                if (-1 == tmpSize)
                {
                    // 删除重复节点,然后生成一个Netconf消息
                    commonParent.removeChild(tmpHeavyMO);
                    commonParent.removeAllChildrenKeyMO();
                    moDiv.add(commonParent.asXML());
                    moDivLog.add(commonParent.asLogXML());
                    addNetconfXML(dividedMOs, moDiv, moDivLog, tmpMOs);
                    tmpMOs = new ArrayList<LightMO>();
                    tmpSize =
                        divideMOs(commonParent,
                            tmpHeavyMO,
                            originalElementsSize,
                            true,
                            moDiv,
                            moDivLog);
                }// end if
                // The MO is listed after any flush, so it belongs to the package it actually
                // started in.
                tmpMOs.add(mo);
            }
            else
            // 不存在重复节点
            {
                tmpMOs.add(mo);
                // Splits inside one MO only append strings to moDiv, so these strings later form
                // one map entry with several XMLs, each becoming a separate message.
                tmpSize =
                    divideMOs(commonParent,
                              tmpHeavyMO,
                              tmpSize,
                              true,
                              moDiv,
                              moDivLog);
            }// end if
        }// end for
         
        // directChildName holds the type name of the last MO, and a remaining element with that
        // name means an unflushed package.
        commonParentEle = commonParent.getElement();
        if (!CommonUtil.isEmpty(commonParentEle.selectNodes(XMLTools.getRelativeXPath(directChildName))))
        {
            // 若存在两个及以上的节点时,就将其添加到MoDiv中
            moDiv.add(commonParent.asXML());
            moDivLog.add(commonParent.asLogXML());
            addNetconfXML(dividedMOs, moDiv, moDivLog, tmpMOs);
        }// end if
         
        // Strings left from splits inside an MO form a further entry holding the same tmpMOs.
        if (false == CommonUtil.isEmpty(moDiv))
        {
            addNetconfXML(dividedMOs, moDiv, moDivLog, tmpMOs);
        }// end if
         
        return dividedMOs;
    }// end parseMOsToXML()

    @Override
    public String convertValue(AttributeType attribute, String neValue)
    {
        return xmlToMoConverter.convertValue(attribute, neValue);
    }
    
    /**
     * Each setter replaces a collaborator without checking for null, so injection must finish
     * before use.
     */
    public void setMoAttributeCustomHandler(
        MOAttributeCustomHandler moAttributeCustomHandler)
    {
        this.moAttributeCustomHandler = moAttributeCustomHandler;
    }
    
    public void setMoCustomProcessores(Map<CustomInfoType, MOCustomProcessor> moCustomProcessores)
    {
        this.moCustomProcessores = moCustomProcessores;
    }// end setMoCustomProcessores
    
    public void setMoMerger(MOMerger moMerger)
    {
        this.moMerger = moMerger;
    }
    
    public void setMoXmlBuilderHelper(MOXMLBuilderHelper moXmlBuilderHelper)
    {
        this.moXmlBuilderHelper = moXmlBuilderHelper;
    }
    
    public void setNamespaceProcessor(NamespaceProcessor namespaceProcessor)
    {
        this.namespaceProcessor = namespaceProcessor;
    }
    
    public void setNeedParseChildren(Set<CustomInfoType> needParseChildren)
    {
        this.needParseChildren = needParseChildren;
    }
    
    public void setNodeProcessor(Dom4JNodeProccessor nodeProcessor)
    {
        this.nodeProcessor = nodeProcessor;
    }
    
    public void setXmlToMoConverter(XmlToMoConverter xmlToMoConverter)
    {
        this.xmlToMoConverter = xmlToMoConverter;
    }
    
    /**
     * Working wrapper around a LightMO for size-driven splitting, holding three dom4j trees: the
     * request element, a key-only copy without the operation attribute that serves as the skeleton
     * after a flush, and a log element with passwords reset. childrenMO holds attached children,
     * and chain operations follow only the first one.
     */
    class HeavyMO
    {
        private List<HeavyMO> childrenMO = new ArrayList<HeavyMO>();
        
        /**
         * Relative XPaths of the child MO types; noKeyAttrPaths holds those of the non-key
         * attributes.
         */
        private List<String> childrenMOPaths = new ArrayList<String>();
        
        private Element element = null;
        
        private int itselfSize = 0;
        
        private Element keyElement = null;
        
        private int keyMOSize = 0;
        
        private LightMO lightMO = null;
        
        private Element logElement = null;
        
        private MOType moType = null;
        
        private List<String> noKeyAttrPaths = new ArrayList<String>();
        
        private HeavyMO parentMO = null;
        
        /**
         * With revertItself true, only this MO is rendered, without namespace, and its size is
         * that rendering. With false, the tree is rendered from the root, this MO's element is
         * picked out of it, and the size counts the whole root plus the namespace estimate.
         */
        HeavyMO(LightMO lightMO, boolean revertItself)
        {
            this.lightMO = lightMO;
            this.moType = lightMO.getMOType();
            int nsLength = 0;
            
            if(true == revertItself)
            {
                element = nodeProcessor.revertMOItselfWithoutNS(lightMO);
                itselfSize = XMLTools.toFormatXML(element).getBytes(StandardCharsets.UTF_8).length;
                
                // 生成日志Xml
                LightMO logMO =(LightMO)lightMO.createHeavyClone();
                logMO.resetPasswordAttributeValue();
                logElement =  nodeProcessor.revertMOItselfWithoutNS(logMO);
            }
            else
            {
                //设置element
                LightMO rootMO = XMLTools.getRoot(lightMO);
                Element root = nodeProcessor.revertMOWithoutNS(rootMO);
                element =
                    (Element)root.selectSingleNode(XMLTools.getRelativeXPath(rootMO.getMOType()
                        .getXPath(), moType.getXPath()));
                
                //设置itselfSize
                nsLength = getNSLength(rootMO.getMOType());
                itselfSize =
                    XMLTools.toFormatXML(root).getBytes(StandardCharsets.UTF_8).length + nsLength;
                
                // 生成日志Xml
                LightMO logMO =XMLTools.getRoot((LightMO)lightMO.createHeavyClone());
                logMO.resetPasswordAttributeValue();
                // The log element is searched in the rendering of logMO, made after the password
                // reset.
                Element logRoot = nodeProcessor.revertMOWithoutNS(logMO);
                logElement =(Element)logRoot.selectSingleNode(XMLTools.getRelativeXPath(logMO.getMOType().getXPath(),
                          moType.getXPath()));
            }// end if
            
            // 初始化相关字段
            initPaths();
            initKeyElement(nsLength);
        }// end HeavyMO
        
        void addChild(HeavyMO child)
        {
            childrenMO.add(child);
        }// end addChild
        
        /**
         * 将LightMO转换为日志XML串
         */
        String asLogXML()
        {
            // The namespace and version attributes are added to the log root at every call before
            // it is serialized.
            Element root = XMLTools.getRoot(logElement);
            namespaceProcessor.addNS(root, XMLTools.getRoot(moType));
            root.addAttribute("content-version", moType.getSchema().getContentVersion());// 设置contentVersion
            root.addAttribute("format-version", moType.getSchema().getFormatVersion());// 设置formatVersion
            String createXML = XMLTools.toFormatXML(root);
            cloneKeyElements(this);
            clearLoggedChildren(this);
            return createXML;
        }

        /**
         * 将LightMO转换为XML串
         */
        String asXML()
        {
            Element root = XMLTools.getRoot(element);
            namespaceProcessor.addNS(root, XMLTools.getRoot(moType));
            root.addAttribute("content-version", moType.getSchema()
                .getContentVersion());// 设置contentVersion
            root.addAttribute("format-version", moType.getSchema()
            .getFormatVersion());// 设置formatVersion
            
            String createXML = XMLTools.toFormatXML(root);
            // Resets the request tree to the key skeleton after serializing, while the log tree is
            // left for asLogXML to trim.
            cloneKeyElements(this);
            return createXML;
        }// end asXML
        
        HeavyMO getChildMO()
        {
            // Only the first attached child forms the chain used by cloneKeyElement and
            // clearLoggedChildren.
            if (CommonUtil.isEmpty(childrenMO))
            {
                return null;
            }
            return childrenMO.get(0);
        }
        
        List<HeavyMO> getDirectChildrenMO()
        {
            // Builds new HeavyMO wrappers, in child-type order, for every LightMO child, so each
            // call renders those children again.
            List<HeavyMO> directChildrenMO = new ArrayList<HeavyMO>();
            List<MOType> childrenMOTypes = moType.getDirectChildrenMOType();
            if (CommonUtil.isEmpty(childrenMOTypes))
            {
                return directChildrenMO;
            }
            List<HeavyMO> tmpChildrenMO = null;
            for (MOType childMOType : childrenMOTypes)
            {
                tmpChildrenMO = getChildren(childMOType.getXPath());
                if (CommonUtil.isEmpty(tmpChildrenMO))
                {
                    continue;
                }
                directChildrenMO.addAll(tmpChildrenMO);
            }
            
            return directChildrenMO;
        }
        
        Element getElement()
        {
            return element;
        }
        
        int getItemSelfSize()
        {
            return itselfSize;
        }
        
        Element getKeyElement()
        {
            return keyElement;
        }// end getKeyElement
        
        int getKeyMOSize()
        {
            return keyMOSize;
        }// end getKeyMOSize
        
        LightMO getLightMO()
        {
            return lightMO;
        }
        
        MOType getMOType()
        {
            return moType;
        }
        
        HeavyMO getParent()
        {
            return parentMO;
        }// end getParent
        
        void removeAllChildrenKeyMO()
        {
            childrenMO.clear();
            for(String childMOPath : childrenMOPaths)
            {
                removeChildren(keyElement,
                               XMLTools.getRelativeXPath(childMOPath),
                               null);
            }// end for
        }// end removeAllChildrenKeyMO
        
        void removeChild(HeavyMO mo)
        {
            MOType childMOType = mo.getMOType();
            String childXPath = childMOType.getXPath();
            // Removal applies only when the child's type XPath contains this type's XPath.
            int pathLength = moType.getXPath().getBytes(StandardCharsets.UTF_8).length;
            if(-1 == childXPath.indexOf(moType.getXPath()))
            {
                return;
            }// end if
            
            // With no non-empty key values the map is empty, and findElement then matches every
            // element at the path.
            Map<String, String> keyAttrsMap = getKeyAttrs(mo.getLightMO());
            
            // For this type /a and child /a/b, the remainder "/b" becomes the relative path
            // searched in all three trees.
            String tmpRelativePath = XMLTools.getRelativeXPath(childXPath.substring(pathLength));
            removeChildren(element,
                           tmpRelativePath,
                           keyAttrsMap);
            removeChildren(keyElement,
                           tmpRelativePath,
                           keyAttrsMap);
            removeChildren(logElement,
                           tmpRelativePath,
                           keyAttrsMap);
            
            childrenMO.remove(mo);
        }// end removeChild
        
        void setElement(Element keyElement)
        {
            this.element = keyElement;
        }// end setElement
        
        void setParent(HeavyMO parent)
        {
            parentMO = parent;
            // Appends the child to the parent's chain list, the way asXML and asLogXML later
            // follow it.
            parent.addChild(this);
            
            Element parentEle = parent.getElement();
            Element keyParentEle = parent.getKeyElement();
            // Missing intermediate elements are created under the parent, and the three trees are
            // attached at matching spots.
            Element directPEle =
                XMLTools.createPath(parentEle,
                    XMLTools.getRelativePath(parent.getMOType(),moType));
            directPEle.add(element);
            element.setParent(directPEle);
            
            Element keyDirectPEle =
                XMLTools.createPath(keyParentEle,
                    XMLTools.getRelativePath(parent.getMOType(),
                        moType));
            keyDirectPEle.add(keyElement);
            keyElement.setParent(keyDirectPEle);
            
            Element logDirectPEle =
                XMLTools.createPath(parent.logElement,
                    XMLTools.getRelativePath(parent.getMOType(),
                        moType));
            logDirectPEle.add(logElement);
            logElement.setParent(logDirectPEle);
            
            // Makes keyMOSize cumulative; a parent key size of 2000 and a child key size of 300
            // give 2300.
            keyMOSize += parent.getKeyMOSize();
        }// end setParent
        
        private boolean findElement(Element element,
            Map<String, String> keyAttrs)
        {
            // An empty key map matches every element; otherwise every key must exist and compare
            // equal to the node's text.
            if (CommonUtil.isEmpty(keyAttrs))
            {
                return true;
            }
            // 筛选原有的该Element中是否存在带重复值的Element
            Node tmpAttr = null;
            for (Map.Entry<String, String> keyAttr : keyAttrs.entrySet())
            {
                tmpAttr = element.selectSingleNode(keyAttr.getKey());
                // 为空,表示该节点没有此属性，不属于重复的目标，排除
                if (null == tmpAttr || false == CommonUtil.compare(keyAttr.getValue(), tmpAttr.getText()))
                {
                    return false;
                }// end if
            }// end for
            
            return true;
        }// end findElement
        
        private List<HeavyMO> getChildren(String xpath)
        {
            List<HeavyMO> heavyMOs = new ArrayList<HeavyMO>();
            if (CommonUtil.isEmpty(xpath))
            {
                return heavyMOs;
            }// end if
            
            List<LightMO> lightMOs = lightMO.getChildren(xpath);
            if (CommonUtil.isEmpty(lightMOs))
            {
                return heavyMOs;
            }// end if
            for (LightMO lightMo : lightMOs)
            {
                if (null != lightMo)
                {
                    heavyMOs.add(new HeavyMO(lightMo, true));
                }// end if
            }// end for
            return heavyMOs;
        }// end getChildren
        
        private Map<String, String> getKeyAttrs(LightMO mo)
        {
            MOType moTypes = mo.getMOType();
            // Key XPaths are cut to paths relative to the MO, and empty values are left out.
            int moXPathLength = moTypes.getXPath().getBytes(StandardCharsets.UTF_8).length;
            List<AttributeType> keyAttrs = moTypes.getKeyAttributeTypeList();
            Map<String, String> keyAttrsMap = new HashMap<String, String>();
            String tmpAttrValue = null;
            for (AttributeType keyAttr : keyAttrs)
            {
                tmpAttrValue = mo.getAttributeValue(keyAttr);
                if (CommonUtil.isEmpty(tmpAttrValue))
                {
                    continue;
                }// end if
                keyAttrsMap.put(XMLTools.getRelativeXPath(keyAttr.getXPath()
                    .substring(moXPathLength)),
                    tmpAttrValue);
            }// end for
            
            return keyAttrsMap;
        }// end getKeyAttrs
        
        private Element getKeyElement(Element element)
        {
            // Works on a cloned copy, so the request element keeps its operation attribute and
            // non-key attributes.
            Element clonedKeyElement = cloneElement(element);
            
            // 剔除operation属性
            Attribute operAttr = clonedKeyElement.attribute(ATTRIBUTE_OPERATION);
            if(null != operAttr)
            {
                clonedKeyElement.remove(operAttr);
            }// end if
            
            //剔除非关键属性
            Element tmpEle = null;
            for(String noKeyAttrPath : noKeyAttrPaths)
            {
                tmpEle =(Element)clonedKeyElement.selectSingleNode(XMLTools.getRelativeXPath(noKeyAttrPath));
                // removeChild also climbs through wrappers that hold only the removed element, so
                // no empty intermediate elements are left behind.
                removeChild(tmpEle, clonedKeyElement.getPath());
            }// end for
            
            return clonedKeyElement;
        }// end getKeyElement
        
        private int getNSLength(MOType moType)
        {
            if(null == moType)
            {
                return 0;
            }
            
            // Estimates the bytes of a namespace declaration as prefix + ":xmlns=" + namespace; a
            // prefix "ab" with a 20-byte namespace gives 2 + 1 + 5 + 1 + 20 = 29.
            String nsPrefix = namespaceProcessor.getNSPrefix(moType);
            if(CommonUtil.isEmpty(nsPrefix))
            {
                nsPrefix = "";
            }
            
            // 估算namespace声明所占的字节数
            return new StringBuilder(nsPrefix)
                .append(":")
                .append("xmlns")
                .append("=")
                .append(moType.getNamespace())
                .toString()
                .getBytes(StandardCharsets.UTF_8).length;
        }// end getNSLength
        
        private void initKeyElement(int nsLength)
        {
            this.keyElement = getKeyElement(element);
            
            // Measured from the root of the key tree, so the ancestors' key elements count too.
            this.keyMOSize =
                XMLTools.toFormatXML(XMLTools.getRoot(this.keyElement))
                    .getBytes(StandardCharsets.UTF_8).length
                    + nsLength;
        }// end initKeyElement
        
        private void initPaths()
        {
            int moPathLength = moType.getXPath().getBytes(StandardCharsets.UTF_8).length;
            List<Type> allChildrenTypes =
                XMLTools.getOriginalMoType(moType).getDirectChildren();
            if (CommonUtil.isEmpty(allChildrenTypes))
            {
                return;
            }
            String tmpXPath = null;
            for(Type tmpType : allChildrenTypes)
            {
                tmpXPath = tmpType.getXPath();
                if(CommonUtil.isEmpty(tmpXPath))
                {
                    continue;
                }// end if
                // The extra 1 drops the slash between this MO's path and the child's name.
                tmpXPath = tmpXPath.substring(moPathLength + 1);
                if(tmpType instanceof MOType)
                {
                    this.childrenMOPaths.add(tmpXPath);
                }// end if
                else
                {
                    // 只保存非关键属性对应的属性名称
                    if(!((AttributeType)tmpType).isKey())
                    {
                        this.noKeyAttrPaths.add(tmpXPath);
                    }// end if
                }// end if
            }// end for
        }// end initPaths()
        
        private void removeChild(Element child, String parentPath)
        {
            // Climbs while each parent holds only one element and is not the stop path, then
            // removes the topmost element reached. For stop path p and p/x/y where x holds only y,
            // x is removed.
            if(null == child)
            {
                return;
            }// end if
            
            Element tmpChild = child;
            Element tmpParent = tmpChild.getParent();
            while(null != tmpParent && !tmpParent.getPath().equals(parentPath))
            {
                if(1 == tmpParent.elements().size())
                {
                    tmpChild = tmpParent;
                    tmpParent = tmpParent.getParent();
                }
                else
                {
                    break;
                }
            }
            if(null != tmpParent)
            {
                tmpParent.remove(tmpChild);
                tmpChild.detach();
            }// end if
        }// end removeChild
        
        private void removeChildren(Element parent,
            String childRelativeXPath,
            Map<String, String> keyAttrs)
        {
            // Each matching element whose key values fit is removed through removeChild, which
            // stops climbing at this parent.
            List<Node> tmpChildren = parent.selectNodes(childRelativeXPath);
            if (CommonUtil.isEmpty(tmpChildren))
            {
                return;
            }// end if
            
            // 筛选出重复的子节点
            Element tmpChild = null;
            for(Node tmpChildNode : tmpChildren)
            {
                tmpChild = (Element)tmpChildNode;
                if(findElement(tmpChild, keyAttrs))
                {
                    removeChild(tmpChild, parent.getPath());
                }// end if
            }// end for
        }// end removeChildren
    }
}
