/*
 * Builds a tree of LightMOs from a list of configured MOTypes. A LightMO is created for each type,
 * and each is linked to the nearest ancestor type that is also configured. Only the leaves of the
 * tree are kept as the MOs to return. setLstMoTypes must run before inIntMOInfos. After that,
 * getLstMoInfos, getMultiMOData and getMoInfoByMoType read the two collections that inIntMOInfos
 * rebuilds.
 */
package com.huawei.vmf.qat.service.domain.cache;

import com.huawei.vmf.common.schemaprocessor.infomodel.MOType;
import com.huawei.vmf.qat.xmlprocessor.infomodel.LightMO;
import com.huawei.vmf.qat.xmlprocessor.infomodel.MOXMLBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MultiMoType
{
    /**
     * configInfo.xml中配置直接对应的LightMo列表
     */
    private List<LightMO> lstMoInfos = new ArrayList<LightMO>();

    /**
     * 配置文件中的LightMo type 信息
     */
    private List<MOType> lstMoTypes = new ArrayList<MOType>();

    /**
     * 在单对象类型配置中如果配置了包含的父对象和自己，则会生成两个LightMO对象（但只返回一个），
     * 父子关系，父关单对象的MO类的embChildren
     */
    private Map<MOType, LightMO> relatedMOInfos = new HashMap<MOType, LightMO>();

    /**
     * 初始lstMoInfos
     */
    public void inIntMOInfos(MOXMLBuilder moXMLBuilder)
    {
        // Clearing first keeps MOs from a previous call out of the results.
        lstMoInfos.clear();
        relatedMOInfos.clear();

        // 同时处理准备保存的对象和可能对象的parent对象
        List<LightMO> lstTmpMoInfos = new ArrayList<LightMO>(lstMoTypes.size());

        // 获取配置的对象
        for (MOType moType : lstMoTypes)
        {
            // 创建config节点对应LightMo对象
            LightMO moInfo = relatedMOInfos.get(moType);
            // Reuses a LightMO that was already created as the parent of an earlier type, so each
            // type gets one object.
            if (null == moInfo)
            {
                moInfo = moXMLBuilder.createMO(moType);
                lstTmpMoInfos.add(moInfo);
                relatedMOInfos.put(moType, moInfo);
            }

            // A reused LightMO that is already linked is skipped, which keeps a type listed twice
            // from being added to its parent twice.
            if (null == moInfo.getParent())
            {
                // 获取config指定：parent，如果有，获取对应的LightMo对象，并将parent对应的lightMO加入临时对象列表中
                MOType parentMoType = getParentType(moType, lstMoTypes);
                if (null != parentMoType)
                {
                    LightMO parentMoInfo = relatedMOInfos.get(parentMoType);

                    if (null == parentMoInfo)
                    {
                        parentMoInfo = moXMLBuilder.createMO(parentMoType);
                        lstTmpMoInfos.add(parentMoInfo);
                        relatedMOInfos.put(parentMoType, parentMoInfo);
                    }

                    // 如果指定的父子关系，将对象设置在父子关系
                    moInfo.setParent(parentMoInfo);
                    parentMoInfo.addChild(moInfo);
                }
            }
        }

        for (LightMO moInfo : lstTmpMoInfos)
        {
            // Only LightMOs without children become results, so parents built only to hold
            // children are left out.
            if (!moInfo.hasChildren())
            {
                lstMoInfos.add(moInfo);
            }
        }
    }

    /**
     * <获取parent对象>
     */
    private MOType getParentType(MOType moType, List<MOType> lstMoTypes)
    {
        // 需要检查所有的可能的外键关联的parent对象
        MOType parentMoType = moType.getParent();
        while (null != parentMoType)
        {
            for (MOType tmpMoType : lstMoTypes)
            {
                if (parentMoType.getXPath().equals(tmpMoType.getXPath()))
                {
                    return tmpMoType;
                }
            }

            // 向上移动一层获取parent对象
            parentMoType = parentMoType.getParent();
        }

        return null;
    }

    /**
     * <根据MoType获取moInfo>
     * 主子表时，会填充两个对象，但只有一个对象在lstMoInfos里面，去了主表只返回子表，不返回父表即可
     * 如果配置了moType， 则mo肯定不为空
     */
    public LightMO getMoInfoByMoType(MOType moType)
    {
        return relatedMOInfos.get(moType);
    }
    
    /**
     * Returns only the leaf MOs, keyed by their type's xpath. If two leaf types share an xpath,
     * only one survives.
     */
    public Map<String, LightMO> getMultiMOData()
    {
        // key:xpath, value:LightMO
        Map<String, LightMO> moInfos = new HashMap<String, LightMO>();
        
        for (Map.Entry<MOType, LightMO> entry : relatedMOInfos.entrySet())
        {
            if (lstMoInfos.contains(entry.getValue()))
            {
                moInfos.put(entry.getKey().getXPath(), entry.getValue());
            }
        }
        
        return moInfos;
    }

    /**
     * The next inIntMOInfos clears whatever list is stored here, including one passed in by a
     * caller.
     */
    public void setLstMos(List<LightMO> lstMoInfos)
    {
        this.lstMoInfos = lstMoInfos;
    }

    public List<LightMO> getLstMoInfos()
    {
        return lstMoInfos;
    }

    public List<MOType> getLstMoTypes()
    {
        return lstMoTypes;
    }
    
    public Map<MOType, LightMO> getRelatedMOInfos()
    {
        return relatedMOInfos;
    }

    /**
     * This list takes effect at the next inIntMOInfos call; MOs that were already built are
     * unchanged.
     */
    public void setLstMoTypes(List<MOType> lstMoTypes)
    {
        this.lstMoTypes = lstMoTypes;
    }

    public void setRelatedMOInfos(Map<MOType, LightMO> relatedMOInfos)
    {
        this.relatedMOInfos = relatedMOInfos;
    }

}
