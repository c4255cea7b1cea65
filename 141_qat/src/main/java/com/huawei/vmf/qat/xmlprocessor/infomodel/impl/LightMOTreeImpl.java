package com.huawei.vmf.qat.xmlprocessor.infomodel.impl;

import com.huawei.vmf.common.schemaprocessor.infomodel.MOType;
import com.huawei.vmf.qat.xmlprocessor.infomodel.LightMO;
import com.huawei.vmf.qat.xmlprocessor.infomodel.LightMOTree;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * {@link LightMOTree}的默认实现。
 *
 */
public class LightMOTreeImpl implements LightMOTree {

    private static final Logger logger = LoggerFactory.getLogger(LightMOTreeImpl.class);

    /**
     * 存放对象为LightMO的子节点集合。
     */
    private List<LightMO> moList;

    /**
     * LightMO树的根节点。
     */
    private final LightMO rootMO;

    /**
     * LightMOTreeImpl构造函数。
     * 
     * @param rootMO
     *            根节点MO
     */
    public LightMOTreeImpl(final LightMO rootMO) {
        this.rootMO = rootMO;
    }

    /**
     * 根据宏MO类型获取根MO的所有子MO列表。
     * 
     * @param moType
     *            查找的MO的type类型
     * @return moList moType类型的MO集合
     */
    public List<LightMO> getMOList(final MOType moType) {
        // Each call replaces the stored list with a fresh copy; a null from searchMOList would
        // throw here.
        moList = new ArrayList<LightMO>();
        moList.addAll(searchMOList(moType));
        return moList;
    }

    /**
     * 获取根节点MO。
     * 
     * @return rootMO 根节点MO
     */
    public LightMO getRootMO() {
        return rootMO;
    }

    /**
     * <p>
     * 方法名：searchMOList。
     * </p>
     * 
     * <p>
     * 作用：search the specify LightMO.
     * </p>
     * 
     * @param moType
     *            moType。
     * @return List<LightMO>
     */
    public List<LightMO> searchMOList(final MOType moType) {
        // Returns null, not an empty list, when the type or root is missing.
        if (moType == null || rootMO == null) {
            logger.error("moType or rootMO is null.");
            return null;
        }
        String targetXPath = moType.getXPath();
        MOType ctype = rootMO.getMOType();
        List<MOType> childTypes = null;
        List<MOType> targetTypes = new ArrayList<MOType>();
        // Descends from the root type, at each level taking the first child whose XPath equals
        // the target or is a whole-segment prefix of it, so a child such as "A/B" does not match
        // a target "A/BC".
        while (null != ctype) {
            if (targetXPath.equals(ctype.getXPath()))
                break;
            childTypes = ctype.getDirectChildrenMOType();
            ctype = null;
            for (MOType type : childTypes) {
                if (targetXPath.equals(type.getXPath()) || targetXPath.startsWith(type.getXPath() + "/")) {
                    ctype = type;
                    targetTypes.add(ctype);
                    break;
                }
            }
        }

        List<LightMO> result = new ArrayList<LightMO>();
        // A null ctype means the path was not found, so an empty list is returned. Otherwise the
        // instances are expanded one type level at a time from the root.
        if (null != ctype) {
            result.add(rootMO);
            List<LightMO> tmpList = null;
            for (MOType type : targetTypes) {
                tmpList = new ArrayList<LightMO>();
                for (LightMO mo : result) {
                    tmpList.addAll(mo.getChildren(type));
                }
                result = tmpList;
            }
        }
        return result;

    }
}
