/*
 * Runs an RU query and, when it succeeds, keeps the first row's address, fpname and lineID in
 * static fields shared by every instance of the class. updateWssBackupInfo later takes one parsed
 * data block. It uses that saved target to find the RU record with the same address and fpname. It
 * then sets the main or backup status of that RU's WSS backup entry for the saved line and saves
 * the set. After saving, it sets the query flag to 1 and clears lineID and address, so
 * performBussinessProcess must run before the block arrives, and each query is used by one update
 * only.
 */
package com.huawei.nglct.nemgr.marine.rumanagement.rumgrv1r3c00;

import com.huawei.nglct.common.TENEMgrInterface;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nemgr.marine.rumanagement.rudataoperation.TERUDataFileOperService;
import com.huawei.nglct.nemgr.marine.rumanagement.util.TERdmBlock;
import com.huawei.nglct.nemgr.marine.rumanagement.util.TERdmSubEqpmBlock;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineRUPO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineRUWSSBackupPO;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.springframework.util.CollectionUtils;

/**
 * RU管理查询RU下所有WSS连接关系
 */
public class TEQueryRUWssbackupStatusWithTest extends TENEExplorerBean{
    private static final TERUDataFileOperService RU_DATA_OPER_SERVICE = new TERUDataFileOperService();
    /**
     * Pending query target: performBussinessProcess writes it on success, and setStatus clears it
     * after saving; empty means nothing is pending.
     */
    private static String address = "";
    private static String fpName = "";
    private static int lineID = 0;
    /**
     * Raw first data value reported by the device: 255 means main and 0 means backup.
     */
    private static final int  DEVICE_MAIN_STATUS = 255;
    private static final int  DEVICE_BACKUP_STATUS = 0;
    /**
     * Status codes stored on the WSS backup record; any other device value is stored as 0.
     */
    private static final int RUINFO_MAIN_STATUS = 1;
    private static final int RUINFO_BACKUP_STATUS = 2;

    /**
     * 子功能执行方法
     *
     * @param neid NE Id
     * @param subFunc Sub function
     * @param inputData inputData
     * @param memeryData memeryData
     * @param user user name
     * @param ipAddress address
     * @return Datainterface result of the query
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
                                                 Datainterface memeryData, String user, String ipAddress) {
        this.neid = neid;
        this.subfunc = subFunc;
        this.inputData = inputData;
        this.outputData = new Datainterface();
        List<RowParams> rowList = (inputData.getBussinessParams()).getRowParamList();
        if (!CollectionUtils.isEmpty(rowList)){
            // The flag goes to 0 before the query, and setStatus sets it back to 1 once the status
            // has been saved.
            TEQueryRUWssbackupStatus.setQueryFlag(0);
            Datainterface allData = processBeanBussiness(neid, subFunc, inputData, user, ipAddress);
            // Error code zero means success; only then is the target recorded for the later
            // update.
            int err = Integer.parseInt(allData.getErrorMessage().getErrorcode());
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(err));
            if (err == 0){
                RowParams row = rowList.get(0);
                // The decimal address is stored as lowercase hex without padding, for example "26"
                // becomes "0x1a", so that it can be compared with getMacAddr().
                address = "0x" + Integer.toHexString(Integer.parseInt(row.getParam("address").getValue()));
                // fpname is optional; when it is absent, an empty string is stored so the later
                // equals check still works.
                fpName = null == row.getParam("fpname") ? "" : row.getParam("fpname").getValue();
                lineID = Integer.parseInt(rowList.get(0).getParam("lineID").getValue());
            }
            else{
                // On failure, the first row's first row error replaces the generic message when
                // there is one.
                RowParams[] rowparams = allData.getBussinessParams().getRowParams();
                if (rowparams.length > 0 && rowparams[0].getRowErrors().length > 0){
                    outputData.setErrorMessage(rowparams[0].getRowErrors()[0].getErrorMessage());
                }
            }
        }
        return outputData;
    }

    /**
     * process
     *
     * @param neid neid
     * @param param  sub function
     * @param inputData inputData
     * @param nmUser nmUser
     * @param ipAddress ipAddress
     * @return result
     */
    private static Datainterface processBeanBussiness(int neid, SubFunc param, Datainterface inputData, String nmUser,
                                                      String ipAddress) {
        // Delegates to a new base bean rather than to this subclass, passing null memory data.
        TENEMgrInterface neMgrBean = new TENEExplorerBean();
        return neMgrBean.performBussinessProcess(neid, param, inputData, null, nmUser, ipAddress);
    }

    /**
     * 解析文件更新wss连接状态、RUInfo表wss备用状态
     *
     * @param subBlock  解析得到的dat数据
     * @return 如果已记录待查询的线号和地址返回true
     */
    public static boolean updateWssBackupInfo(TERdmBlock subBlock) {
        // Without a recorded line and a real address, the block is ignored and false is returned
        // with no lookup.
        if (0 != lineID && !("".equals(address)) && !("0x".equals(address))) {
            Map<Integer, List<TERdmSubEqpmBlock>> subEqpmBlockMap = getMap(subBlock);
            Set<Integer> addrs = subEqpmBlockMap.keySet();
            Set<TEMarineRUWSSBackupPO> wssBackupPOSet = new HashSet<TEMarineRUWSSBackupPO>();
            String ruName = "";
            List<TEMarineRUPO> ruPOList = new ArrayList<>();
            RU_DATA_OPER_SERVICE.queryAllRUInfo(ruPOList);
            // Every RU is scanned, and when several match, the last one wins; with no match, an
            // empty set and an empty ruName go on to setStatus.
            for (TEMarineRUPO tmpRu : ruPOList) {
                if (tmpRu.getMacAddr().equals(address) && tmpRu.getFpName().equals(fpName)) {
                    wssBackupPOSet = tmpRu.getWSSBackupList();
                    ruName = tmpRu.getRuName();
                }
            }
            setStatus(subEqpmBlockMap, addrs, wssBackupPOSet, ruName);
            return true;
        }
        return false;
    }

    /**
     * 设置主备状态
     *
     * @param subEqpmBlockMap 按地址分组的dat数据
     * @param addrs 地址集合
     * @param wssBackupPOSet wss备用信息集合
     * @param ruName RU名称
     */
    private static void setStatus(Map<Integer, List<TERdmSubEqpmBlock>> subEqpmBlockMap,
                                  Set<Integer> addrs, Set<TEMarineRUWSSBackupPO> wssBackupPOSet, String ruName) {
        for (Integer addr : addrs) {
            List<TERdmSubEqpmBlock> subEqpmBlocks = subEqpmBlockMap.get(addr);
            // An address with no blocks falls back to a fresh block instead of null.
            TERdmSubEqpmBlock temp = new TERdmSubEqpmBlock();
            if (subEqpmBlocks != null && !subEqpmBlocks.isEmpty()) {
                temp = subEqpmBlocks.get(0);
            }
            // Blocks with a nonzero data flag are skipped, and the pending target stays set for a
            // later block.
            if (0 != temp.getDataFlag()) {
                continue;
            }
            List<Integer> paraDatas = temp.getParaData();
            boolean updateFlag = false;
            // Only the first backup entry on the recorded line is updated, and the loop stops
            // after it.
            for (TEMarineRUWSSBackupPO wssBackup : wssBackupPOSet) {
                if (wssBackup.getLineId() != lineID) {
                    continue;
                }
                // The mapping is 255 to 1 (main), 0 to 2 (backup), and anything else, such as 7,
                // to 0.
                int currentStatus = 0;
                if (paraDatas.get(0) == DEVICE_MAIN_STATUS) {
                    currentStatus = RUINFO_MAIN_STATUS;
                } else if (paraDatas.get(0) == DEVICE_BACKUP_STATUS) {
                    currentStatus = RUINFO_BACKUP_STATUS;
                }
                wssBackup.setCurrentStatus(currentStatus);
                updateFlag = true;
                break;
            }
            // No entry exists yet for this line, so one is added with the same mapped status.
            if (!updateFlag) {
                TEMarineRUWSSBackupPO wssBackup = new TEMarineRUWSSBackupPO();
                wssBackup.setLineId(lineID);
                int currentStatus2 = 0;
                if (paraDatas.get(0) == DEVICE_MAIN_STATUS) {
                    currentStatus2 = RUINFO_MAIN_STATUS;
                } else if (paraDatas.get(0) == DEVICE_BACKUP_STATUS) {
                    currentStatus2 = RUINFO_BACKUP_STATUS;
                }
                wssBackup.setCurrentStatus(currentStatus2);
                wssBackupPOSet.add(wssBackup);
            }
            // Saving happens while lineID and address are still set; clearing them afterwards
            // makes later calls return false until a new query succeeds.
            RU_DATA_OPER_SERVICE.updateWssBackupInfo(wssBackupPOSet, ruName, fpName);
            TEQueryRUWssbackupStatus.setQueryFlag(1);
            lineID = 0;
            address = "";
        }
    }

    /**
     * 按地址对dat数据分组
     *
     * @param subBlock 解析得到的dat数据
     * @return 地址到数据块列表的映射
     */
    private static Map<Integer, List<TERdmSubEqpmBlock>> getMap(TERdmBlock subBlock) {
        // Only a TERdmSubEqpmBlock is grouped, so the map has at most one key with a one-element
        // list; any other block gives an empty map, setStatus does nothing, and the caller still
        // returns true.
        Map<Integer, List<TERdmSubEqpmBlock>> subEqpmBlockMap = new LinkedHashMap<Integer, List<TERdmSubEqpmBlock>>();
        if (subBlock instanceof TERdmSubEqpmBlock) {
            TERdmSubEqpmBlock fileData = (TERdmSubEqpmBlock) subBlock;
            int addr = fileData.getAddr();
            List<TERdmSubEqpmBlock> temp;
            if (subEqpmBlockMap.containsKey(addr)) {
                temp = subEqpmBlockMap.get(fileData.getAddr());
                temp.add(fileData);
            } else {
                temp = new ArrayList<>();
                temp.add(fileData);
                subEqpmBlockMap.put(addr, temp);
            }
        }
        return subEqpmBlockMap;
    }
}
