package com.huawei.trans.asn.config.powermanage;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

/**
 * 端口信息
 */
@NiClass
public class AsnPowerPortInfo extends BaseFStruct {

    /**
     * neID, slotID, portID and pathID are always present; the fields below carry context tags 0 to
     * 4.
     */
    public int neID;// NETYPE
    public int slotID;// SLOT
    public int portID;// PORT
    public int pathID;// VC3LEVELPATH
    @Optional(value = 0, tagClass = 2)
    public byte[] poNeName;// TEXT_256 网元NAME
    @Optional(value = 1, tagClass = 2)
    public byte[] poSlotName;// TEXT_32 槽位名称
    @Optional(value = 2, tagClass = 2)
    public byte[] poPortName;// TEXT_256 端口显示的名称
    @Optional(value = 3, tagClass = 2)
    public byte[] poPortTypeName;// TEXT_32 端口类型显示的名称
    /**
     * -1 is the default for a port subtype that has not been set.
     */
    @Optional(value = 4, tagClass = 2)
    public int poMultiple = -1;// VALID(-1) 端口子类型标志

    /**
     * Default constructor.
     */
    public AsnPowerPortInfo() {
    }

    /**
     * Copy constructor.
     *
     * @param arg
     *            AsnPowerPortInfo
     */
    public AsnPowerPortInfo(AsnPowerPortInfo arg) {
        copy(arg);
    }

}
