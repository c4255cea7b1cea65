package com.huawei.trans.fasn.asn_ipptn.ems_ipptn_routeigp;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * ISIS imp路由
 * 
 */
@NiClass
public class AsnIsImportRoute extends BaseFStruct {

    /**
     * 协议类型
     */
    public int protocol;

    /**
     * 进程id
     */
    public BigInteger processId;

    /**
     * IS-IS引入开销类型, 必选, integer - 协议引入IS-IS路由时所使用的开销类型 * 1 a) metric= internal表示采用IS-IS内部路由的开销计算方法（即C=M）。 如果选择UM_ISIS形式，
     * metric后面只能跟internal。 * 2 b) metric= external表示采用IS-IS外部路由的开销计算方法（即C=M+64）。
     * 如果选择UM_ISIS形式，metric后面只能跟external。 3 b) metric= inherited-internal表示采用IS-IS内部路由的开销计算方法（即C=M）。 如果选择UM_ISIS形式，
     * metric后面只能跟inherited-internal。
     */
    public int costType;

    /**
     * The constructor sets no defaults, so costType starts at 0 and processId starts at null.
     */
    public AsnIsImportRoute() {
        super();
    }

    /**
     * Copies all fields from rhs.
     */
    public AsnIsImportRoute(AsnIsImportRoute rhs) {
        copy(rhs);
    }
}
