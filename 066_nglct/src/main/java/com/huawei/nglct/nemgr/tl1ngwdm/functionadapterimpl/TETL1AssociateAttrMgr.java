/*
 * Decides whether a client-set attribute value is allowed, given related attributes already
 * stored. A static registry maps attribute names to handlers and is filled once at class load. For
 * each associated attribute name, isAssociateSupportAttri copies the element's key and swaps in
 * that attribute's ID from TETL1WDMInfStaticData. It then queries the database through
 * getElementFromDB and lets the handler judge the first row found. A missing handler, an empty
 * associated list or no stored row all count as supported.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.functionadapterimpl;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.db.TECommonDaoService;
import com.huawei.nglct.db.TEDaoOperationResult;
import com.huawei.nglct.db.jni.dbservice.bean.TEGeneralKeyValue;
import com.huawei.nglct.db.jni.dbservice.bean.TEGnlValueElement;
import com.huawei.nglct.nemgr.necommon.gencfg.TEGenValue;
import com.huawei.nglct.nemgr.tl1ngwdm.functionadapterimpl.associcate.ITL1AssoHander;
import com.huawei.nglct.nemgr.tl1ngwdm.functionadapterimpl.associcate.TETL1PortMappingAssoHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TETL1AssociateAttrMgr {
    
    //属性名-处理器
    private static Map<String,ITL1AssoHander> associateAttrMap = new HashMap<String,ITL1AssoHander>();
    
    /**
     * Runs before any static method is used, so the registry is ready on first call; it currently
     * holds one handler.
     */
    static
    {
        initAssociateAttrMap();
    }
    
    private static void initAssociateAttrMap()
    {
        registerAssoAttrHandler(new TETL1PortMappingAssoHandler()); //端口映射性
    }
    
    private static void registerAssoAttrHandler(ITL1AssoHander handler)
    {
        // Keyed by the handler's own attribute name; a second handler with the same name would
        // replace the first.
        associateAttrMap.put(handler.getAttrName(), handler);
    }
    
    
    /**
     * 关联能力校验
     * @param gnlValueElement
     * @return true :支持,false：不支持
     */
    public static boolean isAssociateSupportAttri(TEGnlValueElement gnlValueElement)
    {
        TEGenValue genValue = new TEGenValue(gnlValueElement);        
        String attrName = genValue.getAttrName();              //客户端设置的属性名
        ITL1AssoHander assoHandler = associateAttrMap.get(attrName);        
        if (null == assoHandler) //如果为null ，则不支持关联
        {
            // Attributes with no registered handler are treated as supported.
            return true;
        }
        
        //获取关联属性列表
        List<String> associateAttrList = assoHandler.getAssociateAttrList();
        if (null == associateAttrList || associateAttrList.isEmpty()) //没有关联属性，则直接返回。
        {
            return true;
        }
        
        int attrID= -1;               //关联属性ID
        boolean isSupport = false;  //是否支持
        TEGeneralKeyValue keyValue = null; //查询条件
        TEDaoOperationResult result = null;                 //查询结果
        TEGnlValueElement ele = null;
        List<Object> data = null;
        
        for (String associateAttr : associateAttrList)
        {            
            // A new key is taken each round; if cloning throws, getCloneKeyValue returns null and
            // this associated attribute is skipped.
            keyValue = getCloneKeyValue(gnlValueElement);
            if (null == keyValue) {
                continue;
            }
            // Each associated name must be in TETL1WDMInfStaticData's map, which is filled only in
            // integrated status; a missing name yields null and unboxing it into attrID throws
            // NullPointerException.
            attrID = TETL1WDMInfStaticData.getAttrNameIDMap().get(associateAttr);    //关联属性属性ID
            keyValue.setAttrID(attrID);                                              //查询条件编辑
            result = getAssociateAttrFromDB(keyValue);
            data = result.getData();            
            TELogFactory.getNormalLogger().info("find gnl value. data.size->" + data.size());
            TELogFactory.getNormalLogger().info("find gnl value. result->" + result.toString());

            // An empty result means nothing is stored for this associated attribute, so it places
            // no limit.
            if (!data.isEmpty())                                   //如果有关联属性
            {
                // Only the first row is judged, even if the query returns several.
                ele = (TEGnlValueElement) data.get(0);           //关联属性获取成功，则校验能力，否则忽略关联
                isSupport = assoHandler.isSupportByAssoAttr(associateAttr,ele); //根据关联属性确认是否支持                
                if (!isSupport)
                {
                    // The first rejecting associated attribute ends the check; later ones are not
                    // queried.
                    return false; //有不支持的关联属性,则返回。
                }
            }            
        }        
        
        // Reached when every associated attribute was either skipped, absent or accepted.
        return true;
    }

    /**
     * 从数据库获取关联属性
     * @param keyValue
     * @return
     */
    private static TEDaoOperationResult getAssociateAttrFromDB(TEGeneralKeyValue keyValue) {
        TEGnlValueElement element = new TEGnlValueElement();
        // Wraps the key in a one-element list because getElementFromDB takes a list.
        element.setGnlKeyValue(keyValue);
        List<TEGnlValueElement> elementList = new ArrayList<TEGnlValueElement>();
        elementList.add(element);
        TEDaoOperationResult result = getElementFromDB(elementList);
        return result;
    }
    
    public static TEDaoOperationResult getElementFromDB(
            List<TEGnlValueElement> elementList) {
        // Builds one log text with each request element on its own line; the result code is logged
        // after the query.
        StringBuffer buffer=new StringBuffer(0);
        buffer.append("find gnl value. req->").append('\n');
        for (TEGnlValueElement ele : elementList)
        {
            buffer.append(ele.toString()).append('\n');
        }
        TELogFactory.getNormalLogger().info("find gnl value. req->" + buffer.toString());        
        TEDaoOperationResult result = TECommonDaoService.findGnlValue(elementList);
        TELogFactory.getNormalLogger().info("find gnl value. rsp->" + result.getResult());
        return result;
    }
    
    private static TEGeneralKeyValue getCloneKeyValue(TEGnlValueElement gnlValueElement) {
        TEGeneralKeyValue keyValue = null;
        try {
            keyValue = (TEGeneralKeyValue) gnlValueElement.getGnlKeyValue()
                    .clone();
        } catch (Exception e) {
            // The failure is only logged, and null is returned so the caller can skip this
            // attribute.
            TELogFactory.getNormalLogger().error("",e);
        }
        return keyValue;
    }

}
