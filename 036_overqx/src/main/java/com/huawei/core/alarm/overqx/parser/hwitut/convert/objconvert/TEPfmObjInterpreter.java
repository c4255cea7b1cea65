/*
 * Reads every pmConvert element of a parsed XML document and registers each one with the
 * PerfObjConvert singleton. For each element it reads objType, a comma-separated instanceType,
 * mode and an optional fbtype. It builds a type key with genKey and an fb key with genFbKey. It
 * then records the fbtype under the fb key and the instance types under the type key. A failure in
 * one element is logged and skipped, so the remaining elements still load.
 */
package com.huawei.core.alarm.overqx.parser.hwitut.convert.objconvert;

import java.util.Arrays;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class TEPfmObjInterpreter {
    
    /**
     * logger
     */
    private static final Logger logger = 
            LoggerFactory.getLogger(TEPfmObjInterpreter.class);
    
    /**
     * 
     * @param doc Document
     * @return int
     */
    public int interpretPerformanceTag(Document doc) {
        
        // A null document returns 0 just as a parsed one does, so the return value does not report
        // the outcome.
        if (null == doc) {
            return 0;
        }
        
        // 解析实例转换列表映射
        parsePerfConvert(doc);
          
        return 0;
            
    }
    
    /**
     * parsePerfConvert
     * @param doc Document
     */
    private void parsePerfConvert(Document doc) {
        
        // Matches pmConvert elements at any depth and handles them in document order.
        NodeList nodeList = doc.getElementsByTagName("pmConvert");
        int count = nodeList.getLength();
        for (int i = 0; i < count; i++) {
            parsePerfConvertItemAttr(nodeList.item(i));
        }
        
    }
    
    /**
     * parsePerfConvertItemAttr
     * @param node Node
     * 
<!-- 性能转换列表 -->
<pmConverts> 
<pmConvert> <!-- PwpId 转换为 TP-->             
<objType>PwpId</objType>   
<instanceType>TP</instanceType>   
<mode>PNP</mode>     
<fbtype>5</fbtype>        
</pmConvert>
    </pmConverts>
     */
    private void parsePerfConvertItemAttr(Node node) {
        if (!(node instanceof Element)) {
            return;
        }
        try {
            Element element = (Element) node;
            String objtype = getSubNodeValue(element, "objType");
            // Items are split on commas without trimming, so "TP, CTP" yields " CTP". A missing
            // tag yields a single empty string.
            List<String> instanceTypeList = Arrays.asList(getSubNodeValue(element, "instanceType").split(","));
            // fbtype stays 0 if the tag is missing or not numeric. genKey then leaves off the
            // suffix, and 0 is still registered as an fbtype.
            int fbtype = 0;
            try {
                fbtype = Integer.parseInt(getSubNodeValue(element, "fbtype"));
            } catch (Exception ex) {
                logger.info("PFM | TEPfmObjInterpreter::parsePerfConvertItemAttr | fbtype = " + fbtype);
            }
            String mode = getSubNodeValue(element, "mode");
            // With the sample element (PwpId, PNP, 5), the type key is "PWPID-PNP-5" and the fb
            // key is "PWPID-PNP".
            String typeKey = PerfObjConvert.getInstance().genKey(objtype, mode, fbtype);
            String key = PerfObjConvert.getInstance().genFbKey(objtype, mode);
            PerfObjConvert.getInstance().addFbRelation(key, fbtype);
            PerfObjConvert.getInstance().addInstanceTypeRelation(typeKey, instanceTypeList);
        } catch (Exception ex) {
            logger.error("PFM | TEPfmObjInterpreter::parsePerfConvertItemAttr | " + ex.toString());
        }
    }
    
    /**
     * getSubNodeValue
     * @param node Element
     * @param tag String
     * @return String
     */
    private String getSubNodeValue(Element node, String tag) {
        String result = "";
        try {
            // A missing tag makes item(0) null. The resulting exception is caught and logged, and
            // the empty default is returned.
            Node tagNode = node.getElementsByTagName(tag).item(0);
            result = tagNode.getTextContent().trim();
        } catch (Exception ex) {
            logger.error("PFM | TEPfmObjInterpreter::getSubNodeValue | " + ex.toString());
        }
        return result;
    }
    
}
