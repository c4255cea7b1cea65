/*
 * Declares the OTN managed-object operations used by the service layer. These cover
 * cross-connects, SNCP protection groups and units (MNPG/MNPU), OPPG port protection groups, and
 * port rate multiples. Every method except getExcList returns its outcome wrapped in Result. Both
 * setSncpPara overloads take nullable Integer parameters.
 */
package com.huawei.nglct.nemgr.otn.service.pub;

import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.nemgr.otn.core.fservice.model.TEWDMPortProtectionGroup;
import com.huawei.nglct.nemgr.otn.service.exc.fservice.model.TEWDMEXC;
import com.huawei.nglct.nemgr.otn.service.pathmnprotection.model.TEOTNPathMNPG;
import com.huawei.nglct.nemgr.otn.service.pathmnprotection.model.TEOTNPathMNPU;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

public interface TEOTNMoServiceIF {
    /**
     * 根据槽位号获取关联的交叉连接列表
     */
    List<TEWDMEXC> getExcList(int neId, int slotId);

    /**
     * Narrows the cross-connect lookup to one port of the slot and reports success or failure
     * through Result, unlike getExcList.
     */
    Result<List<TEWDMEXC>> getExcListByCP(int neId, int slotId, int portId);

    /**
     * 获取所有SNCP交叉连接列表
     */
    Result<List<TEWDMEXC>> getSncpExcList(int neId);

    Result<List<TEOTNPathMNPG>> getMNPGList(int neId);

    /**
     * Selects a group by ID, yet the return type is a list of groups rather than a single group.
     */
    Result<ArrayList<TEOTNPathMNPG>> getMNPGInfo(int neId, int groupId);

    /**
     * Lists the protection units belonging to the given group on the NE.
     */
    Result<List<TEOTNPathMNPU>> getMNPUList(int neId, int groupId);

    /**
     * Identifies one unit by its NE, group and unit IDs.
     */
    Result<TEOTNPathMNPU> getMNPUInfo(int neId, int groupId, int unitId);

    /**
     * 根据NEID获取OPPG列表
     */
    Result<List<TEWDMPortProtectionGroup>> getOPPGList(int neId);

    /**
     * 设置交叉连接锁定状态
     */
    Result<?> setXcLockStatus(int neId, List<TEWDMEXC> excList, int lockStatus);

    /**
     * 修改SNCP的属性
     */
    Result<?> setSncpPara(int neId, int groupId, Integer holdOffTime, Integer waitToRestore, Integer revertive, String workUnit);

    /**
     * 修改SNCP的属性及告警提升开关
     */
    Result<?> setSncpPara(int neId, int groupId, Integer holdOffTime, Integer waitToRestore, Integer revertive, String workUnit, BigInteger alarmTipSwitch, BigInteger isThirdPartyNE);

    /**
     * 修改OPPG的属性
     */
    Result<?> setOppgPara(int neId, int groupId, Integer holdOffTime, Integer waitToRestore, Integer switchMode, Integer revertive);

    /**
     * 设置交叉连接激活状态
     */
    Result<?> setXcActiveStatus(int neId, List<TEWDMEXC> excList, int activeStatus);

    /**
     * 获取端口速率倍数
     *
     * @param neid
     *            网元id
     * @param slotID
     *            槽位号
     * @param portID
     *            端口号
     */
    Result<Integer> getOtnPortRateMultiple(int neid, int slotID, int portID);
}
