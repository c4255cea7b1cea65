package com.huawei.trans.fasn.asn_ipptn.ems_ipptn_routeigp;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

/**
 * OSPF 静默接口
 */
@NiClass
public class AsnOspfSilentInterface extends BaseFStruct {

    /**
     * 三层接口名称, 必选, string - 三层接口名称长度限制为[1 - 64]
     */
    public byte[] ifName;

    /**
     * 回退接口操作, 可选, integer - 仅用于网管与网元交互中标识删除该接口静默的操作
     */
    @Optional(tagClass = 2, value = 0)
    public int schemaUndoIntf;

    /**
     * 接口资源统一ID, 可选, struct AsnUniResID - 如果该接口为逻辑接口，则可以下发此信息， 为了确定是Trunk还是META。
     */
    @Optional(tagClass = 2, value = 1)
    public AsnUniResID ifResID;

    /**
     * schemaUndoIntf starts at -1, meaning not set, because it is only meant for undo requests.
     * ifResID is created even though it is optional, so it is never null.
     */
    public AsnOspfSilentInterface() {
        super();
        /**
         * 回退接口操作, 可选, integer - 仅用于网管与网元交互中标识删除该接口静默的操作
         */
        schemaUndoIntf = -1;

        /**
         * 接口资源统一ID, 可选, struct AsnUniResID - 如果该接口为逻辑接口，则可以下发此信息， 为了确定是Trunk还是META。
         */
        ifResID = new AsnUniResID();
    }

    /**
     * this() runs before copy(rhs) so the defaults exist before they are overwritten.
     */
    public AsnOspfSilentInterface(AsnOspfSilentInterface rhs) {
        this();
        copy(rhs);
    }
}
