/*
 * Copies shelf and circuit-pack type records from the device description singletons into the MO
 * type service, adding a type only when that service returns no result object for its code.
 * syncInvtoryTypeToDB runs the subrack pass before the board pass. Each pass looks a type up by
 * its numeric code, skips it when found, and otherwise adds it if the record has a non-empty name.
 * The class holds no state beyond a logger and is reached through a lazily created holder
 * singleton.
 */
package com.huawei.trans.adapter.inventory.impl.invtype;

import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.bscfg.equipment.TEEquipmentDescription;
import com.huawei.nglct.bscfg.equipment.TENEIconKey;
import com.huawei.nglct.bscfg.equipment.TEShelfRecord;
import com.huawei.nglct.nelist.model.TECircuitPackDescription;
import com.huawei.nglct.nelist.model.circuitpack.TESDCircuitPackRecord;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.trans.adapter.inventory.TEServiceCenter;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.BoardType;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.ChassisType;

import java.util.Collection;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 扫描设备信息、机框、单盘列表信息，收集单盘类型信息和机框类型信息，
 * 然后把从SD中获取的单盘类型和机框类型信息更新到数据库中。
 *
 */
public class TEInventoryTypeSyncToDBBean {
    private final Logger logger = LoggerFactory.getLogger(TEInventoryTypeSyncToDBBean.class);

    /**
     * The private constructor leaves getInstance as the only way to get an instance.
     */
    private TEInventoryTypeSyncToDBBean() {
    }

    /**
     * Class initialization of the holder creates the one instance on the first getInstance call,
     * without explicit locking.
     */
    private static class SingletonHolder {
        static TEInventoryTypeSyncToDBBean instance = new TEInventoryTypeSyncToDBBean();
    }

    public static  TEInventoryTypeSyncToDBBean getInstance(){
        return SingletonHolder.instance;
    }

    public void syncInvtoryTypeToDB(){
        syncSubrackTypeToDB();
        syncBoardTypeToDB();
    }
    public void syncSubrackTypeToDB() {
        TEEquipmentDescription equipmentDescription = TEEquipmentDescription.getInstance();
        Map<TENEIconKey, TEShelfRecord> mapShelf = equipmentDescription.getAllShelfRecord();

        for (Map.Entry<TENEIconKey, TEShelfRecord> entry : mapShelf.entrySet()) {
            TENEIconKey neKey = entry.getKey();
            TEShelfRecord shelfRd = entry.getValue();
            // A null shelf record is logged at debug level and skipped, so no type code is
            // computed or added for that key.
            if (shelfRd == null) {
                logger.debug("Unkonw ne shelf[" + neKey.getM_neType() + "," + neKey.getM_shelfType() + "]");
                continue;
            }
            // The stored code is derived from the NE type and the shelf record's type, not taken
            // from the map key's shelf type.
            int subrackType = TEBoardUtil.getNMSubrackType(neKey.getM_neType(), shelfRd.getType());
             Result<ChassisType> subrackResult = TEServiceCenter.getMOTypeService().getSubrackType(subrackType);
             // A non-null result object means the type already exists, so it is not added a second
             // time.
             if (subrackResult.getResultObj() !=null)
            	 continue;
            // A null or empty shelf name adds nothing and logs nothing.
            if(shelfRd.getName()!= null && !shelfRd.getName().equals("")){
            	TEServiceCenter.getMOTypeService().addSubrackType(new ChassisType(subrackType,shelfRd.getName()));
            	logger.info("Add new subrack type["+subrackType+","+shelfRd.getName());
            }
        }

    }
    public void syncBoardTypeToDB() {
        TECircuitPackDescription circuitPackDescription = TECircuitPackDescription.getInstance();
        Map<Integer, TESDCircuitPackRecord> mapBoard = circuitPackDescription.getAllCPRecord();
        Collection<TESDCircuitPackRecord> collection = mapBoard.values();
        for (TESDCircuitPackRecord tesdCircuitPackRecord : collection) {
        	// Board records are looked up by cpType directly, with no conversion step like the
        	// subrack pass.
        	Result<BoardType> boardTypeResult = TEServiceCenter.getMOTypeService().getBoardType(tesdCircuitPackRecord.cpType);
            if (boardTypeResult.getResultObj()!=null)
           	 continue;
            if(tesdCircuitPackRecord.cpName!= null && !tesdCircuitPackRecord.cpName.equals("")){
            	// The stored name gets a "TN" prefix, so cpName "ABC" is stored as "TNABC", while
            	// the log line shows the unprefixed name.
            	TEServiceCenter.getMOTypeService().addBoardType(new BoardType(tesdCircuitPackRecord.cpType,"TN"+tesdCircuitPackRecord.cpName));
            	logger.info("Add new board type["+tesdCircuitPackRecord.cpType+","+tesdCircuitPackRecord.cpName);
            }
        }
    }
}
