/*
 * Picks a screen position for a newly created BU by gathering the stored X/Y positions of every
 * station, BU and RU, in that order, into one list. It then walks the list for the first entry
 * with no later entry inside a box to its right and returns a point 40 pixels to the right of that
 * entry. An empty list yields the fixed default (300, 300). A failed query in any of the three
 * loaders just leaves that group out of the list.
 */
package com.huawei.nglct.nemgr.marine.bumanagement.bue2e;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.db.TECommonDaoService;
import com.huawei.nglct.db.TEDaoOperationResult;
import com.huawei.nglct.nemgr.marine.bumanagement.budataoperation.TEBUDataBaseOperService;
import com.huawei.nglct.nemgr.marine.bumanagement.budataoperation.TEBUDataOperationInterface;
import com.huawei.nglct.nemgr.marine.rumanagement.rudataoperation.TERUDataBaseOperService;
import com.huawei.nglct.nemgr.marine.rumanagement.rudataoperation.TERUDataOperationInterface;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineBUPO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineRUPO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineStationPO;

import java.util.ArrayList;
import java.util.List;

/**
 * BU和ST对象Topo计算类
 *
 */
public class TEBUOperForMarineTopo {
    /**
     * Width in pixels reserved for one topology object. Together with TOPO_GAP it gives the
     * 40-pixel step used for a new position and the 80-pixel width of the search box.
     */
    private static final int TOPOSET_WIDTH = 20;

    private static final int TOPO_GAP = 20;

    private static final int DEFAULT_BU_POSX = 300;

    private static final int DEFAULT_BU_POSY = 300;

    /**
     * Private constructor: the class is used only through its static methods.
     */
    private TEBUOperForMarineTopo() {

    }

    /**
     * 计算新创建的BU的默认位置
     *
     * @return 新建的BU的默认位置
     */
    public static int[] calcNewBUDefaultPosition() {
        // Order matters: stations first, then BUs, then RUs, because each entry is compared only
        // with entries after it.
        List<TEBUObjectPosition> posList = new ArrayList<>();
        // 将ST位置放入posList中
        posList.addAll(getAllStationPosList());
        // 将BU位置放入posList中
        posList.addAll(getAllBUPosList());
        // 将RU位置放入posList中
        posList.addAll(getAllRUPosList());
        TEBUObjectPosition pos = new TEBUObjectPosition();
        // 假如只有一个位置点，则在该点的位置偏移40个像素自动生成
        if (posList.size() == 1) {
            // Step of 40 = TOPO_GAP + TOPOSET_WIDTH. For example, a single object at (100, 100)
            // gives (140, 100), the same point the loop below would produce.
            pos.setPosX(posList.get(0).getPosX() + TOPO_GAP + TOPOSET_WIDTH);
            pos.setPosY(posList.get(0).getPosY());
            return new int[]{pos.getPosX(), pos.getPosY()};
        }
        int len = posList.size();
        // For entry i only entries j > i are checked. The last entry never has a later one, so
        // with any non-empty list the loop returns, and the default is reached only when the list
        // is empty.
        for (int i = 0; i < len; i++) {
            // 是否有重复的位置点的标记，true为有，初试为没有
            boolean findPos = false;
            pos = posList.get(i);
            // 遍历所有位置，查找是否存在位置重复的情况
            for (int j = i + 1; j < len; j++) {
                TEBUObjectPosition tmpPos = posList.get(j);
                // Occupied box, bounds inclusive: X from pos.x to pos.x + 80, Y from pos.y − 40 to
                // pos.y + 40. Example: i at (100, 100) and j at (150, 120) falls inside, so i is
                // skipped; if j is the last entry, the result is (190, 120).
                if ((tmpPos.getPosX() >= pos.getPosX() && tmpPos.getPosX() <= (pos.getPosX() + TOPO_GAP
                        + TOPOSET_WIDTH + TOPO_GAP + TOPOSET_WIDTH))
                        && tmpPos.getPosY() >= (pos.getPosY() - TOPO_GAP - TOPOSET_WIDTH)
                        && tmpPos.getPosY() <= (pos.getPosY() + TOPO_GAP + TOPOSET_WIDTH)) {
                    findPos = true;
                    break;
                }
            }
            if (!findPos) {
                // This changes the position object in the local list only; each was built as a new
                // TEBUObjectPosition by the loaders, so the stored records are untouched.
                pos.setPosX(pos.getPosX() + TOPO_GAP + TOPOSET_WIDTH);
                return new int[]{pos.getPosX(), pos.getPosY()};
            }
        }
        // 默认位置
        return new int[]{DEFAULT_BU_POSX, DEFAULT_BU_POSY};
    }

    /**
     * Reads every station record through the common DAO and copies only its X and Y.
     */
    private static List<TEBUObjectPosition> getAllStationPosList() {
        // 存放ST对象
        List<TEBUObjectPosition> posList = new ArrayList<>();
        TEDaoOperationResult dbResult = null;
        try {
            // 查询所有ST
            dbResult = TECommonDaoService.findAll(TEMarineStationPO.class);
        } catch (Exception e) {
            // An exception from the query is logged and an empty list is returned, so the position
            // is computed from BUs and RUs alone.
            TELogFactory.getNormalLogger().error("Calculate BU position fail---", e);
            return posList;
        }
        // A non-zero result code also yields an empty list, this time without logging.
        if (0 == dbResult.getResult()) {
            TEBUObjectPosition objPos = null;
            List<Object> data = dbResult.getData();
            // Each data item is cast to TEMarineStationPO, so the query must return station
            // records only.
            for (Object obj : data) {
                // 拷贝位置信息到TEBUObjectPosition
                TEMarineStationPO stationPO = (TEMarineStationPO) obj;
                objPos = new TEBUObjectPosition();
                objPos.setPosX(stationPO.getPosX());
                objPos.setPosY(stationPO.getPosY());
                posList.add(objPos);
            }
        }
        return posList;
    }

    private static List<TEBUObjectPosition> getAllBUPosList() {
        // 存放BU对象
        List<TEBUObjectPosition> posList = new ArrayList<>();
        // 存放查询到的所有BU信息
        List<TEMarineBUPO> buPoList = new ArrayList<>();
        // The service fills buPoList in place and returns a status code, where 0 means success.
        TEBUDataOperationInterface buDataService = new TEBUDataBaseOperService();
        // 查询所有BU
        int result = buDataService.queryAllBUInfo(buPoList);
        // On a non-zero status no BU positions are added and an empty list is returned.
        if (0 == result) {
            TEBUObjectPosition objPos = null;
            for (TEMarineBUPO bupo : buPoList) {
                // 拷贝位置信息到TEBUObjectPosition
                objPos = new TEBUObjectPosition();
                objPos.setPosX(bupo.getPosX());
                objPos.setPosY(bupo.getPosY());
                posList.add(objPos);
            }
        }
        return posList;
    }

    private static List<TEBUObjectPosition> getAllRUPosList() {
        // 存放RU对象
        List<TEBUObjectPosition> posList = new ArrayList<>();
        // 存放查询到的所有RU信息
        List<TEMarineRUPO> ruPoList = new ArrayList<>();
        // Same pattern for RUs: ruPoList is filled in place and a status code is returned.
        TERUDataOperationInterface ruDataService = new TERUDataBaseOperService();
        // 查询所有RU
        int result = ruDataService.queryAllRUInfo(ruPoList);
        // A non-zero status leaves RUs out of the position search.
        if (0 == result) {
            TEBUObjectPosition objPos = null;
            for (TEMarineRUPO rupo : ruPoList) {
                // 拷贝位置信息到TEBUObjectPosition
                objPos = new TEBUObjectPosition();
                objPos.setPosX(rupo.getPosX());
                objPos.setPosY(rupo.getPosY());
                posList.add(objPos);
            }
        }
        return posList;
    }

}
