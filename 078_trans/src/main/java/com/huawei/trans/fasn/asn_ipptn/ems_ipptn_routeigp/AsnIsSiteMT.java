package com.huawei.trans.fasn.asn_ipptn.ems_ipptn_routeigp;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * ISIS多拓扑协议信息
 */
@NiClass
public class AsnIsSiteMT extends BaseFStruct {

    /**
     * 指定地址簇类型, 必选, integer - 确定具体哪中类型的地址簇
     */
    public int addressFamily;

    /**
     * 多拓扑ID, 必选, long unsigned int
     */
    public BigInteger mtId;
    
    /**
     * 所有接口使能BFD
     */
    public int allCircBfdOn;
    
    /**
     * 多拓扑最小接收时间间隔, 必选, integer - 多拓扑最小接收时间间隔可选范围为[0 - 255]
     */
    public BigInteger bfdMinRx;
    
    /**
     * 多拓扑最小发送时间间隔, 必选, integer - 多拓扑最小发送时间间隔可选范围为[0 - 255]
     */
    public BigInteger bfdMinTx;
    
    /**
     * 多拓扑超时检测倍数, 必选, integer - 多拓扑超时检测倍数可选范围为[3 - 50]
     */
    public BigInteger bfdMultNum;

    /**
     * ISIS路由引入信息, struct array AsnIsImportRoute
     */
    public AsnIsImportRouteList isImportRoutes;
    
    /**
     * ISIS路由优先级信息, struct array AsnIsRoutePriority
     */
    public AsnIsRoutePriorityList isRoutePrioritys;
    
    /**
     * ISIS多拓扑接口协议信息, struct array AsnIsCircMt
     */
    public AsnIsCircMtList isCircMts;

    /**
     * The three child lists are created empty, so a topology with no import routes, priorities or
     * interfaces still holds non-null lists.
     */
    public AsnIsSiteMT() {
        super();
        /**
         * ISIS路由引入信息, struct array AsnIsImportRoute
         */
        isImportRoutes = new AsnIsImportRouteList();

        /**
         * ISIS路由优先级信息, struct array AsnIsRoutePriority
         */
        isRoutePrioritys = new AsnIsRoutePriorityList();

        /**
         * ISIS多拓扑接口协议信息, struct array AsnIsCircMt
         */
        isCircMts = new AsnIsCircMtList();
    }

    /**
     * this() creates the lists first, then copy(rhs) fills them from the source.
     */
    public AsnIsSiteMT(AsnIsSiteMT rhs) {
        this();
        copy(rhs);
    }
}
