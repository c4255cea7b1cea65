/*
 * Works out the service type codes a slot supports from its port-mapping attribute. A static time
 * buffer keyed by SlotObject caches the mapping per NE and slot. Its refresher loads missing
 * values by querying the NE through TEWDMGenCFGMgrAdapter, first on port 1 and, if that query does
 * not fully succeed, on port 201. Each instance is bound to one slot taken from its
 * TEServiceTypeKey, and getServiceType combines the cached mapping with a board type to give the
 * codes.
 */
package com.huawei.nglct.nemgr.device.wdm.functionadapterimpl;

import com.huawei.core.util.buffer.RefreshTimeBufferIF;
import com.huawei.core.util.buffer.TETimeBuffer;
import com.huawei.core.util.buffer.TEUnknowmKeyTypeException;
import com.huawei.core.util.buffer.UnkownRefresherException;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.nemgr.necommon.gencfg.TEGenAttrObjectValue;
import com.huawei.nglct.nemgr.necommon.gencfg.TEGenObjectID;
import com.huawei.nglct.nemgr.necommon.gencfg.TEGenOperationResult;
import com.huawei.nglct.nemgr.necommon.gencfg.TEGenValue;
import com.huawei.nglct.nemgr.necommon.gencfg.TEGenValueResult;
import com.huawei.nglct.nemgr.ngwdm.wdminterface.TEServiceTypeKey;

import java.util.ArrayList;
import java.util.List;

public class TEGetServiceTypeForLOE {

    /**
     * Shared by all instances, so slots looked up through different objects reuse one cache.
     */
    static private TETimeBuffer<SlotObject, Integer> slotModeBuffer = new TETimeBuffer<>();

    static
    {
        slotModeBuffer.setRefreshTimeBuffer(new RefreshTimeBufferIF()
        {
            @Override
            public Object refreshTimeBuffer(Object key) throws TEUnknowmKeyTypeException
            {
                // Only SlotObject keys can be loaded; any other key type makes the refresher throw
                // TEUnknowmKeyTypeException.
                if (key instanceof SlotObject)
                {
                    return getInOutPortForPortMapping((SlotObject) key);
                }
                throw new TEUnknowmKeyTypeException(key.toString() + " is unkown key type!");
            }
        });
    }


    private TEServiceTypeKey typeKey;
    private SlotObject slotObj;

    public TEGetServiceTypeForLOE(TEServiceTypeKey _key) {
        this.typeKey = _key;
        // The key's NE and slot ids are copied once as ints, so later changes to the key do not
        // affect this object.
        this.slotObj = new SlotObject(typeKey.getNeid(), typeKey.getSlotid());
    }

    public List<Integer> getServiceType(int boardType) {
        final int TR_2_5_OTU = 0;
        final int STM16 = 257;
        final int GFP25OTU2 = 261;
        final int FEC5G = 4;
        final int OTU5G = 5;
        final int GFPOTU2 = 6;
        final int SDHOTU2 = 7;
        final int OTU25G = 2308;
        final int OTU25G_L102 = 2309;
        List<Integer> serviceType = new ArrayList<Integer>();
        // Stays -1 when the buffer throws, and -1 falls into the default branch of either switch
        // below.
        int portMapping = -1;
        try {
            portMapping = slotModeBuffer.get(slotObj);
        } catch (TEUnknowmKeyTypeException e) {
            //shouldn't never reach here.
            TELogFactory.getNormalLogger().error("", e);
        } catch (UnkownRefresherException e) {
            //don't care, ignore it.
            TELogFactory.getNormalLogger().error("", e);
        }

        // For board type 2093, mapping 6 gives [0, 2308, 2309, 261], mapping 7 gives [257, 261],
        // and any other value, including -1, gives all five codes.
        if (boardType == 2093) {
            switch (portMapping) {
                case GFPOTU2:
                    serviceType.add(TR_2_5_OTU);
                    serviceType.add(OTU25G);
                    serviceType.add(OTU25G_L102);
                    serviceType.add(GFP25OTU2);
                    break;
                case SDHOTU2:
                    serviceType.add(STM16);
                    serviceType.add(GFP25OTU2);
                    break;
                default:
                    serviceType.add(TR_2_5_OTU);
                    serviceType.add(OTU25G);
                    serviceType.add(OTU25G_L102);
                    serviceType.add(STM16);
                    serviceType.add(GFP25OTU2);
                    break;
            }
        } else if (boardType == 1315) {
            switch (portMapping) {
                case FEC5G:
                    serviceType.add(STM16);
                    break;
                case OTU5G:
                    serviceType.add(STM16);
                    serviceType.add(GFP25OTU2);
                    break;
                default:
                    serviceType.add(STM16);
                    serviceType.add(GFP25OTU2);
                    break;
            }
        }
        return serviceType;
    }

    /**
     * Returns -1 unless a query succeeds and its value parses as an int.
     */
    public static int getInOutPortForPortMapping(SlotObject slotObj) {
        //get_inout_port_from_genCfg
        int portMapping =  -1;
        final int INOUT_PORT_NUM_1 = 1;
        final int INOUT_PORT_NUM_201 = 201;
        final int DEFAULT_PATH = 1;
        final int W32BRD_ATTR_PORTMAPPING = 10001011;

        TEWDMGenCFGMgrAdapter genAdapter = new TEWDMGenCFGMgrAdapter();
        TEGenAttrObjectValue value = new TEGenAttrObjectValue();
        // Both queries target path 1 of the slot and request the single attribute 10001011 from
        // the WDM interface command file.
        TEGenObjectID object = new TEGenObjectID(slotObj.neid, slotObj.slotid,
                INOUT_PORT_NUM_1, DEFAULT_PATH);

        value.setObjectID(object);
        TEGenValue genValue1 = new TEGenValue();
        List<TEGenValue> attrIDList = new ArrayList<TEGenValue>();
        genValue1.setAttrID(W32BRD_ATTR_PORTMAPPING);
        attrIDList.add(genValue1);
        value.setAttrIDList(attrIDList);
        // The request goes through the adapter's own query, so the board-type renaming and the
        // overhead check are applied to it as well.
        TEGenOperationResult result = genAdapter.queryAttribFromNE("ngwdm/conf/gencfg/wdminterfaceqx.xml",value);
        if (result.isWholeSucess()) {
            TEGenValueResult valueResult = result.getResultByAttrID(W32BRD_ATTR_PORTMAPPING);
            if (null != valueResult
                    && valueResult.attrValue != null
                    && !valueResult.attrValue.isEmpty()) {
                try {
                    // A value such as "6" parses to 6; a non-numeric value is logged and -1 is
                    // kept.
                    portMapping = Integer.parseInt(valueResult.attrValue);
                } catch (NumberFormatException e) {

                    TELogFactory.getNormalLogger().error("Parse portMapping failed!", e);
                }
            }
        } else {
            // Port 201 is tried only when the port 1 query does not fully succeed. A successful
            // port 1 query with a missing or empty value returns -1 without this retry.
            object = new TEGenObjectID(slotObj.neid, slotObj.slotid,
                    INOUT_PORT_NUM_201, DEFAULT_PATH);

            // A fresh request is built for port 201, with the same attribute and path as the
            // first.
            value = new TEGenAttrObjectValue();
            value.setObjectID(object);
            genValue1 = new TEGenValue();
            attrIDList = new ArrayList<TEGenValue>();
            genValue1.setAttrID(W32BRD_ATTR_PORTMAPPING);
            attrIDList.add(genValue1);
            value.setAttrIDList(attrIDList);
            result = genAdapter.queryAttribFromNE("ngwdm/conf/gencfg/wdminterfaceqx.xml", value);

            if (result.isWholeSucess()) {
                String portMappingValue = result.getResultByAttrID(W32BRD_ATTR_PORTMAPPING).attrValue;
                if (portMappingValue != null && !portMappingValue.isEmpty()) {
                    try {
                        portMapping = Integer.parseInt(portMappingValue);
                    } catch (NumberFormatException e) {

                        TELogFactory.getNormalLogger().error("Parse portMapping failed!", e);
                    }
                }
            }

        }

        return portMapping;
    }
}
