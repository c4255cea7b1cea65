/*
 * Carries a request to change a heartbeat group: the operator id, the group's previous master
 * address, the new group, and four branch-station lists for added, deleted, modified and remaining
 * branches.
 */
package com.huawei.nglct.nemgr.f_interface.marineheartbeatmanagement;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;

@NiClass
public class AsnMarineModifyHbGroupReq extends BaseFStruct
{
    public AsnMarineModifyHbGroupReq()
    {
    }

    public AsnMarineModifyHbGroupReq(AsnMarineModifyHbGroupReq other)
    {
        this.copy(other);
    }

    public BigInteger userId;

    /**
     * Starts as a zero-length UTF-8 byte array rather than null, while userId above has no default
     * and stays null until set.
     */
    public byte[] oldMasterAddress = "".getBytes(StandardCharsets.UTF_8);

    public AsnMarineHbGroup heartBeatGroup = new AsnMarineHbGroup();
    
    public AsnMarineBranchStationList addBranchStationList = new AsnMarineBranchStationList();

    public AsnMarineBranchStationList delBranchStationList = new AsnMarineBranchStationList();

    public AsnMarineBranchStationList modifyBranchList = new AsnMarineBranchStationList();

    public AsnMarineBranchStationList remainBranchList = new AsnMarineBranchStationList();
}
