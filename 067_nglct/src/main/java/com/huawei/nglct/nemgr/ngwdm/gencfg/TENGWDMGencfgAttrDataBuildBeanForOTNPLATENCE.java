/*
 * Builds a Datainterface request for one generic-config attribute of an OTN protocol object. For
 * each attribute entry whose ID matches, it adds one row. Each row holds the NE id and slot, plus
 * the port, path, OTN path, protocol path and level read from fixed custom positions of the object
 * ID, and the attribute's name and value. All rows go into one BussinessParams attached to the
 * returned data.
 */
package com.huawei.nglct.nemgr.ngwdm.gencfg;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.nemgr.necommon.gencfg.TEGenAttrObjectValue;
import com.huawei.nglct.nemgr.necommon.gencfg.TEGenValue;
import com.huawei.nglct.nemgr.necommon.gencfg.TEOTNProAttrUtils;
import com.huawei.nglct.util.device.port.TEPortUtil;

/**
 * OTN协议属性的数据构造，从对象ID的自定义位置补齐端口、通道和层级
 *
 */

public class TENGWDMGencfgAttrDataBuildBeanForOTNPLATENCE extends TENGWDMGencfgAttrDataBuildSuperBean
{

    /**
     * Custom-position indexes into the object ID: port is 2, path is 3, protocol path is 4 and
     * level is 6.
     */
    private static final int OSU_OBJID_PORT = 2;
    private static final int OSU_OBJID_PATH = 3;
    private static final int OSU_OBJID_OTN_PRO_PATH = 4;
    private static final int OSU_OBJID_LEVEL = 6;

    public TENGWDMGencfgAttrDataBuildBeanForOTNPLATENCE( TEGenAttrObjectValue attrValue)
    {
        super(attrValue);
    }

    @Override
    public Datainterface getAttrDatainterface(int attrid)
    {
        Datainterface data = new Datainterface();
        BussinessParams businessparams = new BussinessParams();
        // Each matching entry gives its own row, so a repeated ID gives repeated rows. With no
        // match, the returned data has empty business params.
        for (int i = 0; i < genAttrValue.getAttrIDList().size(); i++)
        {
            TEGenValue genValue = genAttrValue.getAttrIDList().get(i);// 获取单个属性值
            if (genValue.getAttrID() == attrid)
            {
                RowParams rowparams = new RowParams();
                rowparams.addParam("neid", String.valueOf(genAttrValue.getObjectID().getNEID()));// 添加网元id
                rowparams.addParam("slotid", genAttrValue.getObjectID().getSlotID());// 添加slot id
                // parseInt throws NumberFormatException if position 2 is not numeric text. The
                // parsed number is then mapped through TEPortUtil.getPortNo.
                rowparams.addParam("port",
                    String.valueOf(TEPortUtil.getPortNo(Integer.parseInt(genAttrValue.getObjectID().getCustomPos(OSU_OBJID_PORT)))));

                rowparams.addParam("path", genAttrValue.getObjectID().getCustomPos(OSU_OBJID_PATH));// 添加path id

                // Both path and otnpath take position 3.
                rowparams.addParam("otnpath", genAttrValue.getObjectID().getCustomPos(OSU_OBJID_PATH));// 添加otn
                                                                                                       // path
                                                                                                       // id
                rowparams.addParam("otnproPath", genAttrValue.getObjectID().getCustomPos(OSU_OBJID_OTN_PRO_PATH));// 添加otn
                                                                                                                  // proPath
                                                                                                                  // id
                rowparams.addParam("level",
                    String.valueOf(TEOTNProAttrUtils.specLevelAdjust(genAttrValue.getObjectID().getCustomPos(OSU_OBJID_LEVEL))));
                // The attribute's own name is used as the key for its value.
                rowparams.addParam(genValue.getAttrName(), genValue.getValue());// 添加attr id
                businessparams.addRowParams(rowparams);
            }
        }
        data.setBussinessParams(businessparams);
        return data;
    }

}
