/*
 * Carries the data of one IS_SITE_MT record as a VmfMO: scalar settings, single child objects and
 * five child collections, all set and read through plain accessors. Identity rests on instanceId,
 * addressFamily and mtId, on top of whatever the parent's equals and hashCode compare, so the
 * other fields can change without altering equality or hash. The collections start null. Each add
 * method creates an ArrayList on its first non-empty input and appends to it, while each
 * collection setter swaps in the caller's collection. The string constants spell field names, and
 * getFeatureName reports FeatureName.ISISCOMM.
 */
package com.huawei.vmf.adapter.fservice.route.model.isis;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;

import org.springframework.util.CollectionUtils;

/**
 * 
 * 路由模型，对应FMS 的 IS_SITE_MT
 * <br/>
 */
public class IsSiteMT extends VmfMO
{
    private static final long serialVersionUID = 4005085358543877365L;
    
    public static final String ADDRESS_FAMILY = "addressFamily";
    
    public static final String INSTANCE_ID = "instanceId";
    
    public static final String IS_DEFAULT_ROUTE = "isDefaultRoute";
    
    public static final String IS_FILTER_IMPORT = "isFilterImport";
    
    public static final String IS_IMPORT_ROUTES = "isImportRoutes";
    
    public static final String IS_LEAK_ROUTE_LEVEL1_TO_LEVEL2 = "isLeakRouteLevel1ToLevel2";
    
    public static final String IS_LEAK_ROUTE_LEVEL2_TO_LEVEL1 = "isLeakRouteLevel2ToLevel1";
    
    public static final String IS_SUMMARY_ROUTES = "isSummaryRoutes";
    
    public static final String LEVEL1_COST = "level1Cost";
    
    public static final String LEVEL2_COST = "level2Cost";
    
    public static final String MT_ID = "mtId";
    
    public static final String IS_CIRC_MTS = "isCircMts";
    
    private Integer addressFamily;
    
    private Long instanceId;
    
    private IsDefaultRoute isDefaultRoute;
    
    /**
     * Null until addIsFilterExports gets a non-empty collection or setIsFilterExports is called,
     * and the getter returns this reference as it is.
     */
    private Collection<IsFilterExport> isFilterExports;
    
    private IsFilterImport isFilterImport;
    
    private Collection<IsImportRoute> isImportRoutes;
    
    private IsLeakRouteLevel1ToLevel2 isLeakRouteLevel1ToLevel2;
    
    private IsLeakRouteLevel2ToLevel1 isLeakRouteLevel2ToLevel1;
    
    private Collection<IsSummaryRoute> isSummaryRoutes;
    
    private Long level1Cost;
    
    private Long level2Cost;
    
    private Long mtId;
    
    public static final String ALL_CIRC_BFD_ON = "allCircBfdOn";
    
    public static final String BFD_MIN_RX = "bfdMinRx";
    
    public static final String BFD_MIN_TX = "bfdMinTx";
    
    public static final String BFD_MULT_NUM = "bfdMultNum";
    
    private Boolean allCircBfdOn;
    
    private Long bfdMinRx;
    
    private Long bfdMinTx;
    
    private Long bfdMultNum;
    
    private Collection<IsRoutePriority> isRoutePrioritys;

    private Collection<IsCircMt> isCircMts;
    
    /**
     * 
     * 此方法是列表类型初始化，list对象通过此接口添加，数据不会为null等异常
     * 
     * @param isFilterExports 待添加的列表
     */
    public void addIsFilterExports(Collection<IsFilterExport> isFilterExports) {
        // Spring's CollectionUtils.isEmpty is true for both null and an empty collection, so
        // either input returns early and leaves the field untouched, possibly still null.
        if (CollectionUtils.isEmpty(isFilterExports)) {
            return;
        }

        // The list is created only on the first non-empty input, so a record that never receives
        // exports keeps a null field, which callers of the getter must handle.
        if (null == this.isFilterExports) {
            this.isFilterExports = new ArrayList<>();
        }
        // Appends the element references. When the list was created here, duplicates are kept. If
        // setIsFilterExports installed a caller's collection earlier, that collection itself
        // receives the elements.
        this.isFilterExports.addAll(isFilterExports);
    }
    
    /**
     * 
     * 此方法是列表类型初始化，list对象通过此接口添加，数据不会为null等异常
     * 
     * @param isImportRoutes 待添加的列表
     */
    public void addIsImportRoutes(Collection<IsImportRoute> isImportRoutes) {
        // Same pattern as addIsFilterExports: null or empty input is a no-op, otherwise the list
        // is created on demand and appended to, keeping duplicates.
        if (CollectionUtils.isEmpty(isImportRoutes)) {
            return;
        }

        if (null == this.isImportRoutes) {
            this.isImportRoutes = new ArrayList<>();
        }
        this.isImportRoutes.addAll(isImportRoutes);
    }
    
    /**
     * 
     * 此方法是列表类型初始化，list对象通过此接口添加，数据不会为null等异常
     * 
     * @param isSummaryRoutes 待添加的列表
     */
    public void addIsSummaryRoutes(Collection<IsSummaryRoute> isSummaryRoutes) {
        // Null or empty input changes nothing. Otherwise the entries are appended to the lazily
        // created list, or to whatever collection setIsSummaryRoutes last stored.
        if (CollectionUtils.isEmpty(isSummaryRoutes)) {
            return;
        }

        if (null == this.isSummaryRoutes) {
            this.isSummaryRoutes = new ArrayList<>();
        }
        this.isSummaryRoutes.addAll(isSummaryRoutes);
    }
    
    /**
     * equals
     * 
     * @param obj
     * @return equals flag
     */
    public boolean equals(Object obj) {
        // The identity shortcut comes first. After it, the parent's equals must agree before this
        // class's keys are checked.
        if (this == obj) {
            return true;
        }
        if (!super.equals(obj)) {
            return false;
        }
        // Requires an exact class match, so an instance of a subclass never equals an IsSiteMT
        // even when all keys match.
        if (getClass() != obj.getClass()) {
            return false;
        }
        IsSiteMT other = (IsSiteMT) obj;
        // Only instanceId, addressFamily and mtId decide equality here. For example, two records
        // with instanceId 1, addressFamily 0 and mtId 0 that differ only in level1Cost or in their
        // collections are equal when the parent's equals agrees.
        return Objects.equals(this.instanceId, other.instanceId) && Objects.equals(this.addressFamily, other.addressFamily)
            && Objects.equals(this.mtId, other.mtId);
    }

    public FeatureName getFeatureName() {
        return FeatureName.ISISCOMM;
    }

    /**
     * hashCode
     * 
     * @return the hashCode
     */
    public int hashCode() {
        final int prime = 31;
        // Mixes the same three keys as equals into the parent's hash with multiplier 31, and a
        // null key adds 0. With parent hash h, instanceId null, addressFamily 0 (hash 0) and mtId
        // null, the result is 31 × 31 × 31 × h = 29791h, with int overflow wrapping silently.
        int result = super.hashCode();
        result = prime * result + ((this.instanceId == null) ? 0 : this.instanceId.hashCode());
        result = prime * result + ((this.addressFamily == null) ? 0 : this.addressFamily.hashCode());
        result = prime * result + ((this.mtId == null) ? 0 : this.mtId.hashCode());
        return result;
    }

    /**
     * toString
     * 
     * @return the description with string
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Prints the parent's devID and vrID plus the three identity keys only. Costs, bfd values
        // and child objects are left out, and null keys print as "null".
        builder.append(this.getClass().getSimpleName());
        builder.append("[devID=");
        builder.append(this.getDevID());
        builder.append(", vrID=");
        builder.append(this.getVrID());
        
        builder.append(", instanceId=");
        builder.append(this.instanceId);
        builder.append(", addressFamily=");
        builder.append(this.addressFamily);
        builder.append(", mtId=");
        builder.append(this.mtId);
        builder.append("]");
        return builder.toString();
    }
    
    /**
     * Integer codes for addressFamily: AF_IPV4 is 0 and AF_IPV6 is 1. setAddressFamily does not
     * check that a value is one of them.
     */
    public static final class ADDRESS_FAMILY_ENUM { private static final long serialVersionUID = 1L;
        public static final Integer AF_IPV4 = 0;
        public static final Integer AF_IPV6 = 1;
    }

    /**
     * 此方法是列表类型初始化，list对象通过此接口添加，数据不会为null等异常
     * 
     * @param isCircMts  待添加的列表
     */
    public void addIsCircMts(Collection<IsCircMt> isCircMts) {
        // Same add pattern as the other list methods: null or empty input returns early, the
        // ArrayList is built on first use, and entries are appended.
        if (CollectionUtils.isEmpty(isCircMts)) {
            return;
        }

        if (null == this.isCircMts) {
            this.isCircMts = new ArrayList<>();
        }
        this.isCircMts.addAll(isCircMts);
    }
    
    /**
     * 此方法是列表类型初始化，list对象通过此接口添加，数据不会为null等异常
     * 
     * @param isRoutePrioritys               待添加的列表
     */
    public void addIsRoutePrioritys(Collection<IsRoutePriority> isRoutePrioritys) {
        // Null or empty input is ignored. Otherwise the entries go into the lazily created list,
        // or into the collection setIsRoutePrioritys last stored.
        if (CollectionUtils.isEmpty(isRoutePrioritys)) {
            return;
        }

        if (null == this.isRoutePrioritys) {
            this.isRoutePrioritys = new ArrayList<>();
        }
        this.isRoutePrioritys.addAll(isRoutePrioritys);
    }
    
    public Integer getAddressFamily()
    {
        return addressFamily;
    }
    
    public Long getInstanceId()
    {
        return instanceId;
    }
    
    public IsDefaultRoute getIsDefaultRoute()
    {
        return isDefaultRoute;
    }
    
    /**
     * Returns the live collection, not a copy, so changes made through it alter this record. It
     * stays null until an add or set call provides one.
     */
    public Collection<IsFilterExport> getIsFilterExports()
    {
        return isFilterExports;
    }
    
    public IsFilterImport getIsFilterImport()
    {
        return isFilterImport;
    }
    
    public Collection<IsImportRoute> getIsImportRoutes()
    {
        return isImportRoutes;
    }
    
    public IsLeakRouteLevel1ToLevel2 getIsLeakRouteLevel1ToLevel2()
    {
        return isLeakRouteLevel1ToLevel2;
    }
    
    public IsLeakRouteLevel2ToLevel1 getIsLeakRouteLevel2ToLevel1()
    {
        return isLeakRouteLevel2ToLevel1;
    }
    
    public Collection<IsSummaryRoute> getIsSummaryRoutes()
    {
        return isSummaryRoutes;
    }
    
    public Long getLevel1Cost()
    {
        return level1Cost;
    }
    
    public Long getLevel2Cost()
    {
        return level2Cost;
    }
    
    public Long getMtId()
    {
        return mtId;
    }
    
    public Boolean getAllCircBfdOn()
    {
        return allCircBfdOn;
    }
    
    public Long getBfdMinRx()
    {
        return bfdMinRx;
    }
    
    public Long getBfdMinTx()
    {
        return bfdMinTx;
    }
    
    public Long getBfdMultNum()
    {
        return bfdMultNum;
    }
    
    public Collection<IsRoutePriority> getIsRoutePrioritys()
    {
        return isRoutePrioritys;
    }
    
    public Collection<IsCircMt> getIsCircMts()
    {
        return isCircMts;
    }
    
    public void setAddressFamily(Integer addressFamily)
    {
        this.addressFamily = addressFamily;
    }
    
    public void setInstanceId(Long instanceId)
    {
        this.instanceId = instanceId;
    }
    
    public void setIsDefaultRoute(IsDefaultRoute isDefaultRoute)
    {
        this.isDefaultRoute = isDefaultRoute;
    }
    
    /**
     * Replaces the collection reference outright, discarding anything added before. Later
     * addIsFilterExports calls append into the collection passed here.
     */
    public void setIsFilterExports(Collection<IsFilterExport> isFilterExports)
    {
        this.isFilterExports = isFilterExports;
    }
    
    public void setIsFilterImport(IsFilterImport isFilterImport)
    {
        this.isFilterImport = isFilterImport;
    }
    
    public void setIsImportRoutes(Collection<IsImportRoute> isImportRoutes)
    {
        this.isImportRoutes = isImportRoutes;
    }
    
    public void setIsLeakRouteLevel1ToLevel2(IsLeakRouteLevel1ToLevel2 isLeakRouteLevel1ToLevel2)
    {
        this.isLeakRouteLevel1ToLevel2 = isLeakRouteLevel1ToLevel2;
    }
    
    public void setIsLeakRouteLevel2ToLevel1(IsLeakRouteLevel2ToLevel1 isLeakRouteLevel2ToLevel1)
    {
        this.isLeakRouteLevel2ToLevel1 = isLeakRouteLevel2ToLevel1;
    }
    
    /**
     * Stores the caller's collection directly. Passing null resets the field, so the next
     * addIsSummaryRoutes call starts a fresh ArrayList.
     */
    public void setIsSummaryRoutes(Collection<IsSummaryRoute> isSummaryRoutes)
    {
        this.isSummaryRoutes = isSummaryRoutes;
    }
    
    public void setLevel1Cost(Long level1Cost)
    {
        this.level1Cost = level1Cost;
    }
    
    public void setLevel2Cost(Long level2Cost)
    {
        this.level2Cost = level2Cost;
    }
    
    public void setMtId(Long mtId)
    {
        this.mtId = mtId;
    }
    
    public void setAllCircBfdOn(Boolean allCircBfdOn)
    {
        this.allCircBfdOn = allCircBfdOn;
    }
    
    public void setBfdMinRx(Long bfdMinRx)
    {
        this.bfdMinRx = bfdMinRx;
    }
    
    public void setBfdMinTx(Long bfdMinTx)
    {
        this.bfdMinTx = bfdMinTx;
    }
    
    public void setBfdMultNum(Long bfdMultNum)
    {
        this.bfdMultNum = bfdMultNum;
    }
    
    public void setIsRoutePrioritys(Collection<IsRoutePriority> isRoutePrioritys)
    {
        this.isRoutePrioritys = isRoutePrioritys;
    }
    
    /**
     * The stored collection is the caller's own, so addIsCircMts afterwards appends into it, and
     * the caller sees those additions.
     */
    public void setIsCircMts(Collection<IsCircMt> isCircMts)
    {
        this.isCircMts = isCircMts;
    }
    
}
