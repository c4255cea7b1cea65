/*
 * Copies one WDM port attribute from a network element into the local database, board by board.
 * For each board that supports the "W32PORT_ATTR_LATENCE_MODE" attribute, sync builds one request
 * element per supported port and path. It reads all of them from the element in one batch, then
 * turns the returned integer values into element objects and saves them. The item name and ID are
 * fixed constants, and getOperIF supplies no operation interface.
 */
package com.huawei.nglct.nemgr.e2e.task.upload;

import com.huawei.nglct.cbb.datamanage.integration.handler.TECISyncHandler;
import com.huawei.nglct.cbb.datamanage.integration.handler.TECfgItem;
import com.huawei.nglct.cbb.datamanage.integration.model.TEDataCfgSyncPara;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.db.gencfg.TEGeneralKeyValueObj;
import com.huawei.nglct.db.gencfg.TEGeneralValueObj;
import com.huawei.nglct.db.gencfg.TEGnlValueElementObj;
import com.huawei.nglct.db.jni.dbservice.bean.TEGeneralKeyValue;
import com.huawei.nglct.db.jni.dbservice.bean.TEGnlValueElement;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nemgr.e2e.task.gencfg.TESetGencfgValueHandler;
import com.huawei.nglct.nemgr.neadapter.jni.TEWNEMgrService;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgDataMgr;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgPortAttribute;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * TEWDMInfSynHandler <br/>
 * 
 * weblct wdm attrib
 * <p>
 * 
 * 
 */
public class TEWDMInfSynHandler implements TECISyncHandler
{
 
    /**
     * Same name and ID as in TEWDMInfUploadHandler, so the sync and upload handlers report the
     * same item.
     */
    private static final String ITEM_NAME = "weblct wdm attrib";
    
    private static final int ITEM_ID = 721123;
    
    /**
     * Used both in the request key sent to the element and in the key built for the database, so
     * the value read and the value stored address one attribute.
     */
    private static final int attrID = 272286;
    
    /**
     * Always the first entry of the five-int object ID built in sync.
     */
    public static final int ID_OBJECT_TYPE_NE_BOARD_PORT_PATH = 0xF045; 
    
    /**
     * 实现同步时执行的事件
     * 
     * @param pPara
     *            参数携带者
     * @return 返回值
     */
    public int sync(TEDataCfgSyncPara pPara)
    {
        // 记录同步开始日志
        TELogFactory.getE2ELogger()
            .info("TEWDMInfSynHandler: sync weblct wdm attrib begin!");
        // 记录日志
        int neID = pPara.getOldNEInfo().getNeID();
        // The NE ID comes from the old NE info of the sync parameter.
        TELogFactory.getE2ELogger().info("weblct wdm attrib neID->" + neID);
        
        int slotID = -1;
        // If the list is empty, the loop does nothing and sync still returns 0.
        List<TEBoard> boardList = TEConfigurationDataMgr.getInstance().getBoardList(neID);
        int boardType = -1;
        for(TEBoard board : boardList)
        {
            boardType = board.getBoardType();
            slotID = board.getSlotID();
            // Boards without this attribute are skipped, so nothing is read or saved for them.
            if(!TEGenCfgDataMgr.getInstance().isSupportAttr(neID, slotID, "W32PORT_ATTR_LATENCE_MODE"))
            {
                // 该板不支持就跳过
                continue;
            }
            // 需要同步的端口和通道
            List<TEGenCfgPortAttribute> boardattrs = TEGenCfgDataMgr.getInstance().getAttrSupportCPPortAttr(neID, "W32PORT_ATTR_LATENCE_MODE",
                boardType);
            
            // Sized to the port list, since each supported port and path adds exactly one element.
            List<TEGnlValueElement> gnlValueElementObjList = new ArrayList<TEGnlValueElement>(boardattrs.size());
            
            String attribType = "tl1ngwdm\\conf\\gencfg\\wdminterfacetl1.xml";
            
            int objectType = ID_OBJECT_TYPE_NE_BOARD_PORT_PATH;
            
            for(TEGenCfgPortAttribute portAttr : boardattrs)
            {
                TEGnlValueElement gnlValueElement = new TEGnlValueElement();
                TEGeneralKeyValue gnlKeyValue = new TEGeneralKeyValue();
                // 属于当前板的所有指定通道的属性值
                int[] objectIds = new int[5];
                objectIds[0] = objectType;
                objectIds[1] = neID;
                objectIds[2] = slotID;
                objectIds[3] = portAttr.getPort();
                objectIds[4] = portAttr.getPath();
                gnlKeyValue.setTeObjectID(objectIds);
                gnlKeyValue.setAttrID(attrID);
                gnlValueElement.setGnlKeyValue(gnlKeyValue);
                gnlValueElementObjList.add(gnlValueElement);
            }
            
            // 从网元获取属性值
            TEWNEMgrService.getGenCfgFromNE(gnlValueElementObjList, attribType);
            
            List<TEGnlValueElementObj> gnlValueElementObjs = new ArrayList<TEGnlValueElementObj>(gnlValueElementObjList.size());
            
            for (TEGnlValueElement gnlValueElement : gnlValueElementObjList)
            {
                // Rebuilds the key from the same attribute ID and object ID that were sent in the
                // request.
                TEGeneralKeyValueObj keyValueObj = TESetGencfgValueHandler.constructKeyValueObj(attrID, gnlValueElement.getGnlKeyValue().getTeObjectID());
                // Only the integer value is carried over; the other two value fields are set to 0
                // and an empty string.
                TEGeneralValueObj valueObj = TESetGencfgValueHandler.constructValueObj(0, "", gnlValueElement.getGnlValue().getiValue());
                TEGnlValueElementObj elementObj = TESetGencfgValueHandler.constructElementObj(keyValueObj, valueObj);
                gnlValueElementObjs.add(elementObj);
            }
            // Saved once per supported board, not once for the whole NE.
            TESetGencfgValueHandler.saveToDB(gnlValueElementObjs);
        }
        // 退出日志，记录Info
        TELogFactory.getE2ELogger()
            .info("TEWDMInfSynHandler: sync weblct wdm attrib end!");
        // Always returns 0, even when no board supports the attribute.
        return 0;
    }

    
    /**
     * 实现获取ID
     * 
     * @return ITEM_ID
     */
    public int getItemID()
    {
        return ITEM_ID;
    }

    /**
     * 实现获取Name
     * 
     * @return ITEM_NAME
     */
    public String getItemName()
    {
        return ITEM_NAME;
    }

    /**
     * 实现获取操作接口
     * 
     * @param OperType
     *            Oper类型
     * @return null
     */
    public TECfgItem getOperIF(int OperType)
    {
        // This item exposes no operation interface.
        return null;
    }
}
