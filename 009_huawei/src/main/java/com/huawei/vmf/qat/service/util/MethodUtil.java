/*
 * Turns the parameter data of a method on a feature object into plain string values. getMethodType
 * resolves the method's ComplexType from an xpath. The two-argument getMethodValues then flattens
 * the parameter nodes through parseMethodValues into an xpath-to-value map and reads it back in
 * the order of that type's attribute types. The one-argument overload just lists a map's values.
 * All methods are static and keep no state.
 */
package com.huawei.vmf.qat.service.util;

import com.huawei.vmf.common.schemaprocessor.infomodel.AttributeType;
import com.huawei.vmf.common.schemaprocessor.infomodel.ComplexType;
import com.huawei.vmf.common.schemaprocessor.infomodel.MOType;
import com.huawei.vmf.qat.common.CommonUtil;
import com.huawei.vmf.qat.service.domain.Attribute;
import com.huawei.vmf.qat.service.domain.NodeContent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 
 * <ol>
 * <b>定义方法工具类</b><br/>
 * 定义方法工具类
 * </ol>
 * 
 */
public class MethodUtil
{
    
    /**
     * 获取功能对象sendmsg master、master、switch等参数属性的类型
     * <ol>
     * <b>Explain</b><br/>
     * 获取功能对象sendmsg master、master、switch等参数属性的类型
     * <br/>method类型参数的xpath格式：/sendmsg/master，xsd解析后的map中key为：sendmsg_master
     * </ol>
     * @param methodXpath 方法xpath
     * @param moType 功能对象的类型
     * @return 方法的类型
     */
    public static ComplexType getMethodType(String methodXpath, MOType moType)
    {
        // For /sendmsg/master the split gives an empty first entry, then sendmsg and master; split
        // drops trailing empty strings, so /sendmsg/master/ still ends in master.
        String[] methodXpathNames = methodXpath.split("/");
        
        // xpath的最后一段即为方法名
        ComplexType methodType = (ComplexType)moType.getMethod(methodXpathNames[methodXpathNames.length - 1]);
        
        // A null from getMethod passes the cast and is returned; a result of any other type throws
        // ClassCastException.
        return methodType;
    }
    
    /**
     * 
     * 以文本的形式得到method的值 
     * <ol>
     * <b>Explain</b><br/>
     * 以文本的形式得到method的值
     * <br/>methid的值
     * </ol> 
     * @param nodeContentList 方法参数节点列表
     * @param methodType 方法的类型
     * @return 按方法属性顺序排列的值列表
     */
    public static List<String> getMethodValues(List<NodeContent> nodeContentList, ComplexType methodType)
    {
        // Returns a fresh mutable list before methodType is touched, so when CommonUtil.isEmpty
        // reports the list empty, a null methodType is never dereferenced.
        if (CommonUtil.isEmpty(nodeContentList))
        {
            return new ArrayList<String>();
        }
        // step1:解析法方法参数的值列表
        Map<String, String> mothodAttribueInfo = parseMethodValues(nodeContentList);
        
        // step2:通过value的map与type的列表对应起来
        List<AttributeType> methodAttrTypeList = methodType.getAllAttributeTypeList();
        List<String> methodAttrValues = new ArrayList<String>(methodAttrTypeList.size());
        // step3;依次的取出value的列表
        for (AttributeType methodAttrType : methodAttrTypeList)
        {
            // One entry per attribute type, in the type's order; a type with no value in the map
            // adds null. For example, types A and B with only B set to 5 give [null, 5].
            methodAttrValues.add(mothodAttribueInfo.get(methodAttrType.getXPath()));
        }
        return methodAttrValues;
    }
    
    /**
     * 方法参数对象解析成按属性xpath存储的conllention
     * <ol>
     * <b>Explain</b><br/>
     * 方法参数对象解析成按属性xpath存储的conllention
     * </ol>
     * @param nodeContentList
     * @return
     */
    private static Map<String, String> parseMethodValues(List<NodeContent> nodeContentList)
    {
        List<Attribute> attributeList = null;
        // message参数值列表
        String xpath = null;
        String value = null;
        Map<String, String> mothodAttribueInfo = new HashMap<String, String>();
        
        for (NodeContent node : nodeContentList)
        {
            attributeList = node.getAttributes();
            
            if (CommonUtil.isEmpty(attributeList))
            {
                continue;
            }
            // 遍历解析rowid找出attribute属性
            for (Attribute attribute : attributeList)
            {
                xpath = attribute.getRowId();
                // Keys are whatever ConfigFrameUtil.rowID2XPath makes of the row id, and they must
                // equal the AttributeType.getXPath text for getMethodValues to find them.
                xpath = ConfigFrameUtil.rowID2XPath(xpath);
                value = attribute.getValue();
                // HashMap.put keeps the last value, so when two attributes in any of the nodes map
                // to the same xpath, the later one wins.
                mothodAttribueInfo.put(xpath, value);
            }
            
        }
        return mothodAttribueInfo;
    }
    
    /**
     * 
     * <ol>
     * <b>Explain</b><br/>
     * 新加的方法参数兼容
     * <br/>
     * </ol>
     * @param mapRowInfo 行信息
     * @return  List<String>
     */
    
    public static List<String> getMethodValues(Map<String, String> mapRowInfo)
    {
        List<String> lstMethodValues = new ArrayList<String>(mapRowInfo.entrySet().size());
        for (Map.Entry<String, String> entryRow : mapRowInfo.entrySet())
        {
            // Order follows the given map's iteration: insertion order for a LinkedHashMap, none
            // defined for a HashMap; a null map throws NullPointerException at entrySet.
            lstMethodValues.add(entryRow.getValue());
        }
        return lstMethodValues;
    }
}
