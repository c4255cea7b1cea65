/*
 * Holds one shared registry of function-block type metadata, keyed by int type in Trove maps. It
 * keeps per-type records, the unidirectional types behind each bidirectional type, contained-MO
 * data, domain membership, sub-type-to-parent lists and inner sub-device data. The add methods
 * fill the maps incrementally, and the query methods read them by key lookup or linear scan. Most
 * lookups return 255 when nothing matches, though the string lookups return "" and getAidByMod2
 * returns 0. Every map is reached through the single instance from getInstance, so all callers see
 * the same data.
 */
package com.huawei.nglct.nelist.model;

import com.huawei.nglct.nelist.model.circuitpack.TESDContianMOByID;

import gnu.trove.iterator.TIntObjectIterator;
import gnu.trove.list.array.TIntArrayList;
import gnu.trove.map.hash.TIntObjectHashMap;
import gnu.trove.set.hash.TIntHashSet;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * FuncBlock功能板的描述。
 */
public class TEFuncBlockDescription {
    // FBType-TESDFuncBlockRecord
    private TIntObjectHashMap<TESDFuncBlockRecord> fbMap = null;

    /* 双向AID到单向AID映射表 */
    private TIntObjectHashMap<TIntHashSet> fbb2uMap = null;

    // 功能单元内包含MO(FBType-MOID) 1对N
    private TIntObjectHashMap<TESDContianMOByID> fbMOMap = null;

    // domain和功能单元包含关系(domaintype->fbarray) M对N
    private TIntObjectHashMap<TIntArrayList> domainFBMap = null;

    // 子类型与父类型的对应关系(subtype->fb array) M对N
    private TIntObjectHashMap<TIntArrayList> subTPMap = null;

    // 子设备挂接父设备后建立实例后的子类型信息
    private TIntObjectHashMap<InnerFBSubData> innerFBSubTPMap = null;

    /**
     * Created on the first getInstance call and never replaced afterwards, so every caller shares
     * the same maps.
     */
    private static TEFuncBlockDescription instance = null;

    /**
     * 构造函数。
     */
    private TEFuncBlockDescription() {
        // All six maps are created up front, so the query methods can call containsKey and
        // iterator without null checks, even before any add method has run.
        fbMap = new TIntObjectHashMap<>();
        fbb2uMap = new TIntObjectHashMap<>();
        fbMOMap = new TIntObjectHashMap<>();
        domainFBMap = new TIntObjectHashMap<>();
        subTPMap = new TIntObjectHashMap<>();
        innerFBSubTPMap = new TIntObjectHashMap<>();
    }

    /**
     * 获取实例的句柄。
     *
     * @return TEFuncBlockDescription 该类的实例
     */
    public static synchronized TEFuncBlockDescription getInstance() {
        // The class lock makes two concurrent first calls create only one instance.
        if (null == instance) {
            instance = new TEFuncBlockDescription();
        }
        return instance;
    }

    /**
     * 开放给外部模块，只读。
     *
     * @return TIntObjectHashMap
     */
    public TIntObjectHashMap<TESDFuncBlockRecord> getFBRecord() {
        // Returns the live map rather than a copy, so changes made through it affect every lookup
        // in this class.
        return this.fbMap;
    }

    /**
     * 开放给外部模块，只读。
     *
     * @return TIntArrayList
     */
    public TIntObjectHashMap<TIntArrayList> getDomainFBRecord() {
        return this.domainFBMap;
    }

    /**
     * 获取 fbb2uMap。
     *
     * @return TIntObjectHashMap
     */
    public TIntObjectHashMap<TIntHashSet> getBiTypeToFBRecord() {
        return this.fbb2uMap;
    }

    /**
     * 判断功能单元类型是否有效（包括子设备类型）。
     *
     * @param fbType int
     * @return boolean
     */
    public boolean isValidFBType(int fbType) {
        // A type counts as valid if it has a record, or if it was registered through
        // addInnerFBType even without a record.
        if (fbMap.containsKey(fbType)) {
            return true;
        }

        if (innerFBSubTPMap.containsKey(fbType)) {
            return true;
        }

        return false;
    }

    /**
     * 判断功能单元名称是否可修改。
     *
     * @param fbType int
     * @return boolean
     */
    public boolean isFBNameUpdatable(int fbType) {
        if (fbMap.containsKey(fbType)) {
            // A known type reports its record's flag, and an unknown type counts as not updatable.
            return fbMap.get(fbType).bNameUpdatable;
        }

        return false;
    }

    /**
     * 获取名称可修改的功能单元类型集合。
     *
     * @return TIntHashSet
     */
    public TIntHashSet getNameUpdatables() {
        TIntHashSet fbs = new TIntHashSet();

        TESDFuncBlockRecord record = null;
        // Collects map keys, which are the fbType arguments given to addFuncBlockRecord, rather
        // than each record's own fbType field.
        TIntObjectIterator<TESDFuncBlockRecord> iter = fbMap.iterator();
        while (iter.hasNext()) {
            iter.advance();
            record = iter.value();
            if (record.bNameUpdatable) {
                fbs.add(iter.key());
            }
        }

        return fbs;
    }

    /**
     * 获取功能单元类型名称，不存在则返回空字符串。
     *
     * @param fbType int
     * @return String
     */
    public String getFBTypeName(int fbType) {
        if (fbMap.containsKey(fbType)) {
            return fbMap.get(fbType).fbTypeName;
        }

        return "";
    }

    /**
     * 通过功能单元类型获取该功能单元对应的模型类名称。
     *
     * @param fbType int
     * @return String 功能单元模型类名称，如果不存在该功能单元类型，则返回空字符串
     */
    public String getFBClassName(int fbType) {
        if (fbMap.containsKey(fbType)) {
            return fbMap.get(fbType).moClassName;
        }

        return "";
    }

    /**
     * 通过MO类名称获取功能单元类型。
     *
     * @param strMOName String
     * @return int 功能单元类型，如果模型类名称非法则返回255
     */
    public int getFBTypeClassName(String strMOName) {
        TESDFuncBlockRecord record = null;
        TIntObjectIterator<TESDFuncBlockRecord> iter = fbMap.iterator();
        while (iter.hasNext()) {
            iter.advance();
            record = iter.value();
            // Linear, case-insensitive scan that returns the record's fbType for the first match
            // in hash iteration order. If two records share a class name, the result depends on
            // that order. A null strMOName throws NullPointerException.
            if (strMOName.equalsIgnoreCase(record.moClassName)) {
                return record.fbType;
            }
        }
        return 255;
    }

    /**
     * 获取双向类型对应的单向功能单元类型。
     *
     * @param biType int
     * @param fbs TIntHashSet 用于返回查询结果
     * @return int 结果数量
     */
    public int getFBTypeByBiType(int biType, TIntHashSet fbs) {
        // The output set is cleared first, so it holds only this query's result. An unknown biType
        // leaves it empty and returns 0.
        fbs.clear();

        if (fbb2uMap.containsKey(biType)) {
            fbs.addAll(fbb2uMap.get(biType).toArray());
        }

        return fbs.size();
    }

    /**
     * 判断给定的功能单元类型是否属于双向功能单元。
     *
     * @param fbType int
     * @return boolean 判定结果
     */
    public boolean isBiFBType(int fbType) {
        if (fbMap.containsKey(fbType)) {
            // A direct hit uses the record's own flag. Otherwise fbType is treated as a
            // bidirectional type, and the first record whose biFBType matches decides. For
            // example, with records 10 and 11 both having biFBType 20, isBiFBType(20) returns the
            // flag of whichever record the iteration reaches first.
            return fbMap.get(fbType).isBiFBType();
        } else {
            // 未找到该功能单元类型，按双向类型查找记录
            TESDFuncBlockRecord record = null;
            TIntObjectIterator<TESDFuncBlockRecord> iter = fbMap.iterator();
            while (iter.hasNext()) {
                iter.advance();
                record = iter.value();
                if (record.biFBType == fbType) {
                    return record.isBiFBType();
                }
            }
        }
        return false;
    }

    /**
     * 通过单向功能单元获取双向功能单元。
     *
     * @param fbType int
     * @return int
     */
    public int getBidirFBType(int fbType) {
        // The values 0 and 255 pass through unchanged. Unknown types also map to themselves, so a
        // caller cannot tell an unknown type from one that is already bidirectional. For example,
        // a record with fbType 10 and biFBType 20 gives 20, while an unregistered 30 gives 30.
        if (255 == fbType || 0 == fbType) {
            return fbType;
        }
        if (fbMap.containsKey(fbType)) {
            return fbMap.get(fbType).biFBType;
        }

        return fbType;
    }

    /**
     * 通过功能单元类型获取该功能单元包含的MO信息。
     *
     * @param fbType int
     * @return List 功能单元包含的MO信息列表, 元素为TESDContianMOByID
     */
    public List<TESDContianMOByID> getFBConainMO(int fbType) {
        // The list holds at most one element and is empty when no entry exists for fbType.
        List<TESDContianMOByID> moCountList = new ArrayList<>();
        if (fbMOMap.containsKey(fbType)) {
            moCountList.add(fbMOMap.get(fbType));
        }
        return moCountList;
    }

    /**
     * 通过域类型获取该域所包含的功能单元类型。
     *
     * @param domain  int 域类型
     * @param fbList  TIntArrayList 用于返回查询结果（双向功能单元）.
     */
    public void getDomainContainFB(int domain, TIntArrayList fbList) {
        // The caller's list is cleared and then filled from a toArray copy, so it is never the
        // same object as the stored list.
        fbList.clear();
        if (domainFBMap.containsKey(domain)) {
            fbList.add(domainFBMap.get(domain).toArray());
        }
    }

    /**
     * 获取功能单元所属的域类型，不存在则返回255。
     *
     * @param fbType int
     * @return int
     */
    public int getDomainOfFB(int fbType) {
        // Normalizing to the bidirectional type means a unidirectional type finds the domain
        // listed for its bidirectional type. The first matching domain in map iteration order
        // wins, and 255 means no match.
        int biFB = getBidirFBType(fbType);

        TIntObjectIterator<TIntArrayList> iter = domainFBMap.iterator();
        while (iter.hasNext()) {
            iter.advance();
            int domain = iter.key();
            // Domains 129 and above are excluded here, with the same filter as getAllDomain.
            if (domain >= 129) {
                continue;
            }
            TIntArrayList recordList = iter.value();
            int size = recordList.size();
            for (int i = 0; i < size; i++) {
                int fb = recordList.get(i);
                if (fb == biFB) {
                    return domain;
                }
            }
        }

        return 255;
    }

    /**
     * 获取所有域类型（不含129及以上的域）。
     *
     * @return TIntArrayList
     */
    public TIntArrayList getAllDomain() {
        // Domain order follows hash-map iteration, not numeric order.
        TIntArrayList domainList = new TIntArrayList();
        TIntObjectIterator<TIntArrayList> iter = domainFBMap.iterator();
        while (iter.hasNext()) {
            iter.advance();
            int domain = iter.key();
            if (domain >= 129) {
                continue;
            }
            domainList.add(domain);
        }

        return domainList;
    }

    /**
     * 增量添加数据接口。
     *
     * @param fbType int 功能单元类型
     * @param fbRecord TESDFuncBlockRecord TESDFuncBlockRecord
     */
    public void addFuncBlockRecord(int fbType, TESDFuncBlockRecord fbRecord) {
        // A second call with the same key replaces the record in fbMap, but the old record's entry
        // in fbb2uMap stays. Later scans compare record.fbType, so the key and the record's fbType
        // should agree.
        fbMap.put(new Integer(fbType), fbRecord);

        // 保存双向类型到单向类型的映射关系
        if (fbRecord.biFBType != fbRecord.fbType) {
            TIntHashSet intSet = null;
            if (fbb2uMap.contains(fbRecord.biFBType)) {
                intSet = fbb2uMap.get(fbRecord.biFBType);
                intSet.add(fbRecord.fbType);
            } else {
                // The set is created with the first unidirectional type seen for a bidirectional
                // type. For example, adding record 10 with biFBType 20 gives {20:{10}}, and then
                // adding record 11 gives {20:{10,11}}. A record whose biFBType equals its fbType
                // adds nothing.
                intSet = new TIntHashSet();
                intSet.add(fbRecord.fbType);
                fbb2uMap.put(fbRecord.biFBType, intSet);
            }
        }
    }

    /**
     * 增量添加数据接口。
     *
     * @param domainType int 域类型
     * @param fbList     List 功能单元列表，元素为int
     */
    public void addDomainContainFB(int domainType, TIntArrayList fbList) {
        // Stores the caller's list object itself and replaces any earlier list for the same
        // domain.
        domainFBMap.put(domainType, fbList);
    }

    /**
     * 根据俗称获取功能单元类型。
     *
     * @param fbName String 功能单元俗称名
     * @return int 该俗称对应的功能单元类型,不存在则返回255
     */
    public int getFBTypeByName(String fbName) {
        // Exact, case-sensitive match on fbTypeName that returns the bidirectional type rather
        // than the record's own type. Null records are skipped, but a record with a null
        // fbTypeName throws NullPointerException.
        TESDFuncBlockRecord record = null;
        TIntObjectIterator<TESDFuncBlockRecord> iter = fbMap.iterator();
        while (iter.hasNext()) {
            iter.advance();
            record = iter.value();
            if (record != null) {
                if (record.fbTypeName.equals(fbName)) {
                    // 双向功能单元
                    return record.biFBType;
                }
            }
        }
        return 255;
    }

    /**
     * 通过单独FB获取所在套 FB中定义。
     *
     * @param fbType int
     * @return int
     */
    public int getMOFBType(int fbType) {
        // Scans by each record's fbType field instead of looking up by key, and returns 255 when
        // none matches.
        TESDFuncBlockRecord record = null;
        TIntObjectIterator<TESDFuncBlockRecord> iter = fbMap.iterator();
        while (iter.hasNext()) {
            iter.advance();
            record = iter.value();
            if (record.fbType == fbType) {
                return record.moFBType;
            }
        }
        return 255;
    }

    /**
     * 通过FB获取PortFB的DirType。
     *
     * @param fbType int
     * @return int FB的方向
     */
    public int getPortFBDirection(int fbType) {
        // After the key lookup, the record's own fbType must also equal the key; a record stored
        // under a different key yields 255.
        if (fbMap.containsKey(fbType)) {
            TESDFuncBlockRecord fbRec = fbMap.get(fbType);
            if (fbRec.fbType == fbType) {
                return fbRec.portFBDir;
            }
        }
        return 255;
    }

    /**
     * 根据FB获取AID前缀。
     *
     * @param fbType int
     * @return String AID前缀
     */
    public String getAIDPrefix(int fbType) {
        TESDFuncBlockRecord record = null;
        TIntObjectIterator<TESDFuncBlockRecord> iter = fbMap.iterator();
        while (iter.hasNext()) {
            iter.advance();
            record = iter.value();
            if (record.fbType == fbType) {
                return record.strAIDPrefix;
            }
        }

        return "";
    }

    /**
     * 根据FB获取MOD2，不存在则返回空字符串。
     *
     * @param fbType int
     * @return String
     */
    public String getMOD2(int fbType) {
        TESDFuncBlockRecord record = null;
        TIntObjectIterator<TESDFuncBlockRecord> iter = fbMap.iterator();
        while (iter.hasNext()) {
            iter.advance();
            record = iter.value();
            if (record.fbType == fbType) {
                return record.strMOD2;
            }
        }
        return "";
    }

    /**
     * 获取MOD2列表。
     *
     * @return ArrayList
     */
    public ArrayList getMod2List() {
        // Raw list of MOD2 strings in map iteration order.
        ArrayList list = new ArrayList();

        TESDFuncBlockRecord record = null;
        TIntObjectIterator<TESDFuncBlockRecord> iter = fbMap.iterator();
        while (iter.hasNext()) {
            iter.advance();
            record = iter.value();
            String mod2 = record.strMOD2.trim();
            mod2 = mod2.equals("") ? record.fbTypeName : mod2;
            if (!mod2.equals("") && (!list.contains(mod2))) {
                list.add(record.strMOD2);
            }
        }
        return list;
    }

    /**
     * 根据MOD2获取功能单元类型，不存在则返回0。
     *
     * @param mod2 String
     * @return int
     */
    public int getAidByMod2(String mod2) {
        // An empty mod2 never matches, so it returns 0. Otherwise the first record, in iteration
        // order, whose strMOD2 matches exactly and case-sensitively supplies its fbType.
        int aidStr = 0;
        TESDFuncBlockRecord record = null;
        TIntObjectIterator<TESDFuncBlockRecord> iter = fbMap.iterator();
        while (iter.hasNext()) {
            iter.advance();
            record = iter.value();
            if (!mod2.equals("") && mod2.equals(record.strMOD2)) {
                aidStr = record.fbType;
                break;
            }
        }

        return aidStr;
    }

    /**
     * 增加子类型与父类型的对应关系数据。
     *
     * @param subType      int
     * @param parentFBList TIntArrayList
     */
    public void addSubTPRecord(int subType, TIntArrayList parentFBList) {
        // Replaces any earlier parent list for subType and stores the caller's list by reference.
        subTPMap.put(subType, parentFBList);
    }

    /**
     * 通过父功能单元获取子功能单元。
     *
     * @param parentFB int
     * @return ArrayList
     */
    public ArrayList getSubTPList(int parentFB) {
        // Reverse lookup over every sub-type entry, adding boxed Integer keys. A sub-type is added
        // once for each time parentFB appears in its list, so a repeated parent gives repeated
        // entries.
        ArrayList subFBList = new ArrayList();
        // 遍历map
        TIntObjectIterator<TIntArrayList> iter = subTPMap.iterator();
        while (iter.hasNext()) {
            iter.advance();
            TIntArrayList fbList = iter.value();
            int m = fbList.size();
            for (int i = 0; i < m; i++) {
                int fb = fbList.get(i);
                if (fb == parentFB) {
                    subFBList.add(iter.key());
                }
            }
        }

        return subFBList;
    }

    /**
     * 通过子功能单元获取父功能单元。
     *
     * @param subFB        int
     * @param parentFBList TIntArrayList
     */
    public void getParentTPList(int subFB, TIntArrayList parentFBList) {
        // The caller's list is cleared first, then filled from a copy of the stored parents; an
        // unknown subFB leaves it empty.
        parentFBList.clear();
        if (subTPMap.containsKey(subFB)) {
            parentFBList.add(subTPMap.get(subFB).toArray());
        }
    }

    /**
     * 增加orc定义的子设备类型信息。
     *
     * @param innerFBType  int  子设备类型
     * @param outerFBType  int  父设备类型
     * @param subTPSet     Set  子设备类型子业务信息
     * @param subBuildTPSet Set  新建子设备类型信息
     */
    public void addInnerFBType(int innerFBType, int outerFBType, Set subTPSet, Set subBuildTPSet) {
        // Replaces any earlier entry for the same inner type and keeps both sets by reference.
        // This entry is what makes isValidFBType and isInnerFBType return true for innerFBType.
        InnerFBSubData fbSubData = new InnerFBSubData();
        fbSubData.m_outerFBType = outerFBType;
        fbSubData.m_TPLayerData = subTPSet;
        fbSubData.m_BuildTPLayerData = subBuildTPSet;
        innerFBSubTPMap.put(innerFBType, fbSubData);
    }

    /**
     * 通过子设备类型，判断其他是否挂载在父设备上面。
     *
     * @param innerFBType int
     * @return boolean
     */
    public boolean isInnerFBType(int innerFBType) {
        return innerFBSubTPMap.containsKey(innerFBType);
    }

    /**
     * 获取子设备父设备类型。
     *
     * @param innerFBType int
     * @return int
     */
    public int getOuterFBType(int innerFBType) {
        // A type that is not inner returns itself, so callers can use the result as the outer type
        // in either case.
        if (innerFBSubTPMap.containsKey(innerFBType)) {
            InnerFBSubData fbSubData = innerFBSubTPMap.get(innerFBType);
            return fbSubData.m_outerFBType;
        } else {
            return innerFBType;
        }
    }

    /**
     * 添加子设备类型下面的子业务信息成员。
     *
     * @param innerFBType int
     * @param subTPSet    Set
     * @return 父设备类型，非子设备类型时返回输入设备类型
     */
    public int appendSubTPSet(int innerFBType, Set subTPSet) {
        if (innerFBSubTPMap.containsKey(innerFBType)) {
            InnerFBSubData data = innerFBSubTPMap.get(innerFBType);
            // Adds every stored sub-layer element to the caller's set without clearing it first,
            // so earlier contents stay. It then returns the outer type, or the input type when
            // innerFBType is not inner.
            Iterator iter = data.m_TPLayerData.iterator();
            while (iter.hasNext()) {
                subTPSet.add(iter.next());
            }
            return data.m_outerFBType;
        } else {
            return innerFBType;
        }
    }

    /**
     * 添加支持新建的子设备层级信息。
     *
     * @param innerFBType Inner FunctionBlock Type.
     * @param subTPSet  Support build TP Set.
     * @return Outer FunctionBlock Type.
     */
    public int appendSubTPByModeSet(int innerFBType, List subTPSet) {
        if (innerFBSubTPMap.containsKey(innerFBType)) {
            InnerFBSubData data = innerFBSubTPMap.get(innerFBType);
            // Same as appendSubTPSet, but reads the build-layer set and appends to a List, so
            // repeated calls add duplicates.
            Iterator iter = data.m_BuildTPLayerData.iterator();
            while (iter.hasNext()) {
                subTPSet.add(iter.next());
            }
            return data.m_outerFBType;
        } else {
            return innerFBType;
        }
    }
}
