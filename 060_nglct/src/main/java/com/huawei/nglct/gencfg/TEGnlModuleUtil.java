/*
 * Static helpers for value conversion and attribute access in general configuration.
 * transValueWithXMLWay branches on a conversion-way code from TEGnlCfgConstants and reads the
 * element id, type and slot from an XMLEquipmentInfo. It hands the work to TEEquipmentDescription,
 * TECPUtil, TEConfigurationDataMgr or the local slot and board helpers. getCpSupportAttrAccess
 * first asks the board attribute manager whether the board type supports the attribute. Only if it
 * does, it builds an XMLEquipmentInfo from the element and board and asks the general attribute
 * manager for the access mode. No state is kept between calls.
 */
package com.huawei.nglct.gencfg;

import com.huawei.nglct.bscfg.equipment.TEEquipmentDescription;
import com.huawei.nglct.bscfg.installcp.TECPUtil;
import com.huawei.nglct.gencfg.frame.TEGnlAttrMgr;
import com.huawei.nglct.gencfg.frame.TEGnlCpAttrMgr;
import com.huawei.nglct.gencfg.frame.XMLEquipmentInfo;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.po.TECircuitPack;
import com.huawei.nglct.po.TENEPO;
import com.huawei.nglct.po.TEOmniAttrib;
import com.huawei.nglct.util.datastruct.TEReturnValue;

import java.util.ArrayList;
import java.util.List;

/**
 * 公共配置功能的一些功能函数
 */
public class TEGnlModuleUtil
{
    /**
     * 根据特定字段索引转换
     * @param way 转换方式
     * @param equipInfo 设备信息
     * @param befValue 转换前数值
     * @return 转换结果
     */
    public static int transValueWithXMLWay(int way, XMLEquipmentInfo equipInfo, int befValue)
    {
        int befValueTmp = befValue;
        // The result starts at 0, so any way code without a case below, such as ID_CPTypeNE2NM or
        // ID_IUBrdToBrd, returns 0.
        int aftValueTmp = 0;
        switch (way)
        {

            case  TEGnlCfgConstants.ID_CPTypeNM2NE:{
                TEEquipmentDescription pEquDes = TEEquipmentDescription.getInstance();
                // The lookup returns an array whose element at index 1 holds the converted board
                // type; index 0 is not read here.
                int tmp[] = pEquDes.cpTypeNM2NEByNEID(equipInfo.m_neID, befValueTmp);
                aftValueTmp = tmp[1];
                break;
            }

            case  TEGnlCfgConstants.ID_SlotIDE2Qx:
                aftValueTmp = doSlotIDE2Qx(equipInfo.m_neID, befValueTmp);
                break;
            case  TEGnlCfgConstants.ID_SlotIDQx2E:
                aftValueTmp = doSlotIDQx2E(equipInfo.m_neID, befValueTmp);
                break;
            case  TEGnlCfgConstants.ID_BrdToIUBrd:
                aftValueTmp = ifChgBrdToIUBrd(equipInfo.m_neID, equipInfo.m_neType, befValueTmp);
                break;
            case TEGnlCfgConstants.ID_PORT_NUM:
            {
                aftValueTmp = 0;
                // Requests the slot's port list with the fixed argument 259 and uses its size as
                // the result; a null list leaves the result at 0.
                List<?> portList =  TEConfigurationDataMgr.getInstance().getPortList(equipInfo.m_neID, equipInfo.m_slotID, 259);
                if(null != portList)
                {
                    aftValueTmp = portList.size();
                }
                break;
            }
            case TEGnlCfgConstants.ID_FRAMEE1PORT_NUM:
            {
                //接入框EPort都为8
                aftValueTmp = 8;
                break;
            }
            
            default:
                break;
        }

        return aftValueTmp;
    }
    
    /**
     *将网管的EMS slot ID转换为Qx slot索引值（从0开始）
     * @param nNeID 网元ID
     * @param emsSlotID
     * @return qxSlotID
     */
    public static int doSlotIDE2Qx(int nNeID, int emsSlotID)
    {
        int[] neID;
        int qxSlotID;
        // TECPUtil returns an array, and only index 1, the converted slot, is passed back to the
        // caller.
        neID = TECPUtil.slotIDE2Qx(nNeID, emsSlotID);
        qxSlotID = neID[1];
        return qxSlotID;
    }
    
    /**
     * 将接口板的Qx slot索引值转换为网管的EMS slot ID（从0开始）
     * @param neID
     * @param qxSlotID
     * @return emsSlotID
     */
    public static int doSlotIDQx2E(int neID, int qxSlotID)
    {
        int[] emsSlotID;
        int slotID;
        // As in doSlotIDE2Qx, only index 1 of the returned array is used.
        emsSlotID = TECPUtil.slotIDQx2E(neID,qxSlotID);
        slotID = emsSlotID[1];
        return slotID;
    }
    
    /***网管的单板型号转化为网元型号
    *nBrdTypeFromNM: 原型号值，网管上的默认取值
    * 目前不做转换，原样返回
    */
    public static int ifChgBrdToIUBrd(int nNEID, int nNeType, int nBrdTypeFromNM)     //转换后为网元型号
    {
        
        int nBrdTypeFromNE = nBrdTypeFromNM;
        
        return nBrdTypeFromNE;
    }
    
    /*******************************************************************************
    *  函数名称    : getCpSupportAttrAccess
    *  功能        : 获取单板支持属性访问类型
    *  参数        : pNE ： 网元对象指针
    *                pCP： 单板对象指针
    *                attrID属性ID
    *                
    *  返回值      : intValue为属性访问类型，不支持时为TEGnlCfgConstants.ACCESS_INVALID
    *******************************************************************************/
    public static TEReturnValue getCpSupportAttrAccess(TENEPO pNE, TECircuitPack pCP, int attrID)
    {
        TEReturnValue ret = new TEReturnValue();
        int attraccess = TEGnlCfgConstants.ACCESS_INVALID;

        /*参数合法性检查*/
        if ((null == pNE) || (null == pCP))
        {
            ret.errorCode = 1090646016;
            return ret;
        }

        TEGnlCpAttrMgr pCpMgr = TEGnlCpAttrMgr.getInstance();
        TEGnlAttrMgr pGenMgr = TEGnlAttrMgr.getInstance();

        // Only board types the board attribute manager lists for this attribute get an access
        // lookup; any other board yields ACCESS_INVALID.
        if (true == pCpMgr.isSupport(pCP.getTypeId(), attrID))
        {
            // The context carries the board type, element type and version, and slot; the element
            // id, board version and TTP id are not set here.
            XMLEquipmentInfo equinfo = new XMLEquipmentInfo();
            equinfo.m_cpType = pCP.getTypeId();
            equinfo.m_neType = pNE.getType();
            equinfo.m_neVer = pNE.getVersion();
            equinfo.m_slotID = pCP.getSlotId();

            //需要获取PMUType,获取TEOmniAttrib
            List<TEOmniAttrib> value = new ArrayList<TEOmniAttrib>();
            int m = value.size();
            for(int i = 0; i < m; i++)
            {
                 int nTmp = 0;
                 nTmp = (int) Integer.valueOf(value.get(i).getValue());
                 equinfo.m_pmuType = nTmp;
            }
            attraccess = pGenMgr.getAttrAccess(attrID, equinfo);
        }
        else
        {
            attraccess = TEGnlCfgConstants.ACCESS_INVALID;
        }

        // errorCode is GNL_SUCCEED on both the supported and unsupported paths, so callers can
        // tell them apart only by intValue being ACCESS_INVALID.
        ret.intValue = attraccess;
        ret.errorCode = TEGnlCfgConstants.GNL_SUCCEED;

        return ret;
    }

}
