/*
 * Steps through the values of a resource pool's attributes like a cursor and joins the current
 * values into a display string. initValue groups ranges by attribute id into entries that hold
 * begin, end and current values, and initCursor resets them. increResourcePool then steps the
 * first steppable entry and carries into the next one whenever an entry reports its end, like an
 * odometer. The class also parses range text for ResPoolUtil and writes pool definitions and
 * current values through the DAO layer. State lives in the fields of a shared singleton, so
 * initValue and then initCursor must run before the cursor methods.
 */
package com.huawei.vmf.adapter.respool.util;

import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.fservice.respool.model.ResourcePoolInfo;
import com.huawei.vmf.adapter.fservice.respool.model.ResourcePoolRange;
import com.huawei.vmf.adapter.fservice.respool.model.ResourcePoolValue;
import com.huawei.vmf.adapter.fservice.respool.service.IResourcePoolProcess;
import com.huawei.vmf.adapter.respool.dao.ResPoolDao;
import com.huawei.vmf.adapter.respool.service.CompleteResPoolRangeInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.apache.commons.collections4.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ResourcePool implements IResourcePoolProcess {
    private static final Logger logger = LoggerFactory.getLogger(ResourcePool.class);

    /**
     * 定义属性值(十六进制字符串形式)
     */
    public static final String POLICY_DISPLAYVALUE_TYPE_HEX = "DISPLAYVALUE_TYPE_HEX";

    /**
     * Set by initValue; read to fill device fields of current values and to check the hex display
     * policy.
     */
    protected ResourcePoolInfo oResPoolInfo;

    /**
     * 属性，用于保存所有属性的最小和最大值，范围的最小值（包含最小值），最大值 （包含最大值）
     */
    protected List<CompleteResPoolRangeInfo> resAttrInfoList;

    /**
     * 表示游标当前值是否已经到了最大值 false:未到 true:已到
     */
    private boolean isCursorEnd = false;

    /**
     * Splits the ne key in initResourcePoolRange and matches the separator ResPoolUtil uses to
     * build that key.
     */
    private static final String underline = "_";

    /**
     * SingleTon
     * 
     * @return 实例
     */
    public static final ResourcePool getInstance() {
        // Every caller shares this one instance, and with it oResPoolInfo, the entry list and the
        // end flag.
        return ResourcePoolSingleton.INSTANCE;
    }

    /**
     * 创建ResourcePool实例，并将ResourcePool初始化为线程安全
     */
    private static final class ResourcePoolSingleton {
        private static final ResourcePool INSTANCE = new ResourcePool();
    }

    /**
     * Rebuilds the entry list from scratch, dropping any earlier cursor state. It keeps one entry
     * per distinct attribute id, in the order ids first appear in resourceList, with value type 0
     * as begin and value type 1 as end.
     */
    public void initValue(ResourcePoolInfo oResPoolInfo,
        Collection<ResourcePoolRange> resourceList,
        Collection<ResourcePoolValue> infoValues) {
        this.oResPoolInfo = oResPoolInfo;

        resAttrInfoList = new ArrayList<CompleteResPoolRangeInfo>();

        CompleteResPoolRangeInfo oResAttrRangeInfo = null;

        for (ResourcePoolRange oResource : resourceList) {
            boolean isFind = false;
            // A fresh entry is built on each pass but kept only if no entry with this attribute id
            // exists yet.
            oResAttrRangeInfo = new CompleteResPoolRangeInfo();

            for (CompleteResPoolRangeInfo resAttrRangeInfo : resAttrInfoList) {
                if (resAttrRangeInfo.getAttrid() == oResource.getAttrId()) {
                    oResAttrRangeInfo = resAttrRangeInfo;
                    isFind = true;
                    break;
                }
            }

            if (!isFind) {
                oResAttrRangeInfo.setAttrid(oResource.getAttrId());
                oResAttrRangeInfo.setDataType(oResource.getDataType());
                resAttrInfoList.add(oResAttrRangeInfo);
            }

            if (0 == oResource.getValueType()) {
                // 设置值范围的最小值数组
                oResAttrRangeInfo.setBeginResource(oResource);
            } else if (1 == oResource.getValueType()) {
                // 设置值范围的最大值数组
                oResAttrRangeInfo.setEndResource(oResource);
            } else {
                // Value types other than 0 and 1 set neither bound but still go through the
                // current-value step below.
                logger.debug("ValueType is {}", oResource.getValueType());
            }

            // With no saved values, the current value starts at the min range, and max ranges
            // leave it unchanged.
            if (CollectionUtils.isEmpty(infoValues)) {
                // 没有当前值则设置为最小值
                if (0 == oResource.getValueType()) {
                    oResAttrRangeInfo.setCurResource(oResource);
                }
            } else {
                // Otherwise, each saved value with this attribute id builds a new current range
                // carrying the pool's device fields. This runs again for every range of the
                // attribute, and the last matching value wins.
                for (ResourcePoolValue value : infoValues) {
                    if (oResAttrRangeInfo.getAttrid() == value.getAttrId()) {
                        ResourcePoolRange range = ResPoolFactory.produceRange();
                        range.setDevTypeName(this.oResPoolInfo.getDevTypeName());
                        range.setDevTypeId(this.oResPoolInfo.getDevTypeId());
                        range.setDevVerId(this.oResPoolInfo.getDevVerId());
                        range.setVersion(this.oResPoolInfo.getVersion());
                        range.setResType(this.oResPoolInfo.getResType());
                        range.setAttrId(value.getAttrId());
                        range.setValueType(value.getValueType());
                        range.setDataType(value.getDataType());
                        range.setValue(value.getValue());
                        oResAttrRangeInfo.setCurResource(range);
                    }
                }
            }
        }
    }

    /**
     * 初始化游标
     */
    @Override
    public void initCursor() {
        // resAttrInfoList is null until initValue has run.
        for (CompleteResPoolRangeInfo oResAttrRangeInfo : resAttrInfoList) {
            oResAttrRangeInfo.initCursor();
        }
        // Clears the end flag so a new walk can start.
        isCursorEnd = false;
    }

    /*
     * 递增资源池
     */
    @Override
    public String increResourcePool() {
        // Once the walk has ended, every call returns the empty string until initCursor runs
        // again.
        if (isCursorEnd) {
            return "";
        }

        Iterator<CompleteResPoolRangeInfo> itResInfo = resAttrInfoList.iterator();
        CompleteResPoolRangeInfo oResPoolRangeInfo = null;
        // 函数按照顺序遍历实例链表，数据类型为1的跳过
        while (itResInfo.hasNext()) {
            oResPoolRangeInfo = itResInfo.next();

            // Entries of data type 1 are never stepped and never carry; their current value
            // appears in the output unchanged.
            if (1 == oResPoolRangeInfo.getCurResource().getDataType()) {
                continue;
            }

            // The current value must be decimal text that fits in a long, otherwise
            // NumberFormatException is thrown.
            long incValue = Long.parseLong(
                oResPoolRangeInfo.getCurResource().getValue())
                + 1L;
            oResPoolRangeInfo.getCurResource().setValue(String.valueOf(incValue));
            // No carry is needed, so the step ends with this entry.
            if (!oResPoolRangeInfo.isResourcePoolEnd()) {
                break;
            }
            // 随后判断是否递归完毕

            if (!itResInfo.hasNext()) {
                // The last entry ran past its end, so the whole walk is over and this step returns
                // nothing.
                isCursorEnd = true;
                return "";
            }
            // Carry: this entry goes back to its begin value and the loop steps the next one. For
            // example, with two entries where the first reports its end after stepping, the first
            // returns to begin and the second goes up by one.
            oResPoolRangeInfo.getCurResource().setValue(
                oResPoolRangeInfo.getBeginResource().getValue());
        }

        // 最后拼接
        List<ResourcePoolRange> curRDResourceList = new ArrayList<ResourcePoolRange>();
        // A new list is built because getFullValue sorts its argument in place; resAttrInfoList
        // keeps the order it was built in.
        for (CompleteResPoolRangeInfo oResInfo : resAttrInfoList) {
            curRDResourceList.add(oResInfo.getCurResource());
        }

        return getFullValue(curRDResourceList);

    }

    /**
     * 由当前游标值拼接出当前资源池值
     * 
     * @param curResourceList
     *            当前游标的值列表
     * @return String
     */
    public String getFullValue(List<ResourcePoolRange> curResourceList) {

        // AttrId从小到大排序
        Collections.sort(curResourceList,
            (o1,
                o2) -> o1.getAttrId() - o2.getAttrId());

        // After the in-place ascending sort by attribute id, the formatted values are concatenated
        // with no separator.
        StringBuffer strFullValue = new StringBuffer();
        for (ResourcePoolRange ocurEndResource : curResourceList) {
            strFullValue.append(getValueFormatByPolicy(ocurEndResource.getValue(),
                ocurEndResource
                    .getDataType()));
        }

        return strFullValue.toString();
    }

    /*
     * 获得特征值的格式化输出
     */
    /*
     * 该方法需要根据各产品的视图的显示差异进行实现
     */
    protected String getValueFormatByPolicy(String strValue,
        int iDataType) {

        // The value passes through unchanged unless the pool type is the hex policy and the data
        // type is 0.
        String strDisPlayValue = strValue;

        if (null != oResPoolInfo
            && POLICY_DISPLAYVALUE_TYPE_HEX.equals(oResPoolInfo .getResType())
            && 0 == iDataType) {
        	// 16进制+65536再转换
        	int value = Integer.parseInt(strValue) + 0x10000;
        	// Adding 0x10000 forces a leading digit that is then dropped, which pads values from 0
        	// to 65535 to four hex digits. For example, 10 gives 1000A and then 000A, and 255
        	// gives 100FF and then 00FF. The value must be decimal int text.
        	strDisPlayValue = Integer.toHexString(value).toUpperCase(Locale.ENGLISH);
        	// 去除第一位
        	strDisPlayValue = strDisPlayValue.substring(1);
        }

        return strDisPlayValue;
    }

    // 将获得的整段特征值根据valuetype处理为range对象，得到了当前网元该属性的最小值（valueType=0）或最大值（valueType=1）
    @Override
    public List<ResourcePoolRange> parsePoolRange(String strFullValue,
        int iValueType,
        final String ne,
        String resType) {
        List<ResourcePoolRange> resourcePoolRangeList = new ArrayList<ResourcePoolRange>();
        // Wraps the whole text as one range with attribute id 0 and data type 0. For example,
        // "100" with value type 0 and key "ABC_12_3_V1" gives a min range for attribute 0 with
        // value 100, type name ABC, type id 12, version id 3 and version V1.
        resourcePoolRangeList.add(initResourcePoolRange(iValueType, 0, strFullValue, ne, resType));
        return resourcePoolRangeList;
    }

    /**
     * 初始化资源池范围对象
     * 
     * @param iValueType
     *            属性最大值还是最小值
     * @param iAttrID
     *            属性ID
     * @param strAttrValue
     *            当前属性值
     * @param ne
     *            网元标识
     * @param resType
     *            资源池类型
     * @return 资源池范围对象
     */
    private ResourcePoolRange initResourcePoolRange(int iValueType,
        int iAttrID,
        String strAttrValue,
        final String ne,
        String resType) {

        ResourcePoolRange oResourcePoolRange = ResPoolFactory.produceRange();

        // Device fields are set only when the key splits into exactly four parts, as in
        // ResPoolUtil.preResPool.
        String[] parts = ne.split(underline);
        if (4 == parts.length) {
            oResourcePoolRange.setDevTypeName(parts[0]);
            oResourcePoolRange.setDevTypeId(Integer.valueOf(parts[1]));
            oResourcePoolRange.setDevVerId(Integer.valueOf(parts[2]));
            oResourcePoolRange.setVersion(parts[3]);
        }
        oResourcePoolRange.setResType(resType);

        oResourcePoolRange.setValueType(iValueType);
        oResourcePoolRange.setAttrId(iAttrID);
        oResourcePoolRange.setValue(strAttrValue);
        oResourcePoolRange.setDataType(0);

        return oResourcePoolRange;
    }

    /*
     * 判断曲线属性值是否开始值，包含该属性在曲线中未使用的情况
     */
    @Override
    public String isBeginValue() {
        // Returns the joined current values only when every entry's current value equals its begin
        // value, and the empty string otherwise. With no entries, the sizes match and the result
        // is an empty join.
        String beginValue = "";
        // 函数按照顺序遍历实例链表，当前值不等于开始值的跳过
        List<ResourcePoolRange> curResourceList = new ArrayList<ResourcePoolRange>();
        for (CompleteResPoolRangeInfo oResInfo : resAttrInfoList) {
            if (oResInfo.getBeginResource().getValue()
                .equals(oResInfo.getCurResource().getValue())) {
                curResourceList.add(oResInfo.getCurResource());
            }
        }
        if (curResourceList.size() == resAttrInfoList.size()) {
            // 如果结果和初始值一样则曲线属性值是开始值
            beginValue = getFullValue(curResourceList);

        }

        return beginValue;
    }

    /**
     * 初始化所有资源池的当前值
     * 
     * @param resPoolInfos
     *            资源池
     * @param resPoolRanges
     *            范围
     * @throws VMFException
     *             VMFException
     */
    public void initValues(Collection<ResourcePoolInfo> resPoolInfos,
        Collection<ResourcePoolRange> resPoolRanges)
            throws VMFException {

        // 1 处理resourcePoolInfo
        // 从数据库中获取当前动态模型中设备的所有资源池的基本信息
        Collection<ResourcePoolInfo> createResourcePoolInfos = new ArrayList<ResourcePoolInfo>();
        // The three lists filled by getResourcePoolFromDB are recorded below as creates, modifies
        // and deletes; the range lists follow the same pattern.
        Collection<ResourcePoolInfo> modifyResourcePoolInfos = new ArrayList<ResourcePoolInfo>();
        Collection<ResourcePoolInfo> deleteResourcePoolInfos = new ArrayList<ResourcePoolInfo>();
        // 根据内存中新、老的两组值，返回可直接merge的对象
        ResPoolDao.newInstance().getResourcePoolFromDB(resPoolInfos,
            createResourcePoolInfos,
            modifyResourcePoolInfos,
            deleteResourcePoolInfos);

        // 2 处理resourcePoolRange
        // 删除多余范围，增加拥有范围，修改范围值
        Collection<ResourcePoolRange> createResourcePoolRanges = new ArrayList<ResourcePoolRange>();
        Collection<ResourcePoolRange> modifyResourcePoolRanges = new ArrayList<ResourcePoolRange>();
        Collection<ResourcePoolRange> deleteResourcePoolRanges = new ArrayList<ResourcePoolRange>();
        // 内存里已有的、数据库里没有的做新增
        ResPoolDao.newInstance().getResourcePoolFromDB(resPoolRanges,
            createResourcePoolRanges,
            modifyResourcePoolRanges,
            deleteResourcePoolRanges);

        // 3 保存到数据库
        Context daoContext = new Context();
        // One Context carries the change records for both info and range, so the single merge call
        // below writes both.
        IMOChangeRecord<ResourcePoolInfo> infoRecord = daoContext.addChangeRecord(
            ResourcePoolInfo.class);
        IMOChangeRecord<ResourcePoolRange> rangeRecord = daoContext
            .addChangeRecord(ResourcePoolRange.class);

        infoRecord.addCreate(createResourcePoolInfos);
        infoRecord.addDelete(deleteResourcePoolInfos);
        for (ResourcePoolInfo info : modifyResourcePoolInfos) {
            // Modifies write only the named fields, so other fields of a stored pool info are left
            // as they are.
            infoRecord.addModify(info,
                Arrays
                    .asList(new String[] { "resPoolMoName", "resPoolMoNode", "resPoolName",
                        "description" }));
        }

        rangeRecord.addCreate(createResourcePoolRanges);
        rangeRecord.addDelete(deleteResourcePoolRanges);
        for (ResourcePoolRange range : modifyResourcePoolRanges) {
            // Range modifies likewise touch only the attribute id, data type and value.
            rangeRecord.addModify(range,
                Arrays.asList(new String[] { "attrId", "dataType", "value" }));
        }

        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(daoContext);
        dao.merge(false, ResourcePoolInfo.class, ResourcePoolRange.class);

    }

    /**
     * 将当前值写入数据库中
     * 
     * @param neID
     *            网元ID
     * @throws VMFException
     *             VMFException
     */
    @Override
    public void saveCurValueToDB(int neID)
            throws VMFException {
        // Each entry's current value is saved separately: a lookup by device id, pool type and
        // attribute id, then a create or a value-only modify, then a merge of its own. A failure
        // is logged and rethrown, so later entries are not written.
        for (CompleteResPoolRangeInfo oResPoolRangeInfo : resAttrInfoList) {
            // 新建一个资源池值的对象，用于更新或新增到数据库
            ResourcePoolValue resourcePoolvalue = ResPoolFactory.produceValue();
            // 拼装属性
            resourcePoolvalue.setDevID(neID);
            resourcePoolvalue.setResType(oResPoolRangeInfo.getCurResource().getResType());
            resourcePoolvalue.setAttrId(oResPoolRangeInfo.getCurResource().getAttrId());
            resourcePoolvalue.setValueType(oResPoolRangeInfo.getCurResource().getValueType());
            resourcePoolvalue.setDataType(oResPoolRangeInfo.getCurResource().getDataType());
            resourcePoolvalue.setValue(oResPoolRangeInfo.getCurResource().getValue());

            // This DAO serves only the existence query; the write goes through the DAO built with
            // dbContext below.
            IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);

            Context dbContext = new Context();
            String[] staFieldName = { "devID", "resType", "attrId" };
            // 判断该属性在属性表中是否存在，如果属性存，则更新该条属性值信息，如果不存在，则作为新增信息保存
            Collection<ResourcePoolValue> resPoolvalueDBs = dao.queryByFields(
                ResourcePoolValue.class, 
                staFieldName, 
                Arrays.asList(resourcePoolvalue), 
                false);

            // When no stored value matches the three key fields, the value is created; otherwise
            // only its value field is modified.
            if (CollectionUtils.isEmpty(resPoolvalueDBs)) {
                // 新增到数据库
                dbContext.addDBChangeRecord(ResourcePoolValue.class).addCreate(
                    Arrays.asList(resourcePoolvalue));
            } else {
                // 更新到数据库
                dbContext.addDBChangeRecord(ResourcePoolValue.class).addModify(
                    resourcePoolvalue, Arrays.asList("value"));
            }
            try {
                DaoFactory.getInstance().getDefaultDao(DaoFactory.VMF_DB, dbContext).merge(
                    false,
                    ResourcePoolValue.class);
            } catch (VMFException e) {
                logger.error("increResourcePool DefaultDao merge exception", e);
                throw e;
            }
        }
    }

    /*
     * 获得当前资源池名称
     */
    public String getResourcePoolName() {
        // Always returns null.
        return null;
    }

}
