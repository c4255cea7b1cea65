/*
 * Builds static cross-connect pair records for the subcards whose vendor type is in a fixed list
 * and appends them to a list the caller supplies. getStaticOTNXC filters the subcards.
 * handleStaticOTNXC loads each matching subcard's ports through the default DAO, indexes them by
 * position within the subcard, and then picks one layout method by vendor type. Each layout method
 * takes ports from that map by position and calls getOTNXCPair once for each directed connection,
 * passing a wavelength number, source and sink path IDs and a level constant. getOTNXCPair is the
 * only place that creates QAsnOTNXCPair objects, and the class keeps no state between calls apart
 * from its static constants and the vendor list.
 */
package com.huawei.vmf.adapter.inventory.util;

import com.huawei.network.qasn.m_q_common.QAsnTinyIntList;
import com.huawei.network.qasn.m_q_otnxc.QAsnOTNXC;
import com.huawei.network.qasn.m_q_otnxc.QAsnOTNXCPair;
import com.huawei.network.qasn.m_q_otnxc.QAsnOTNXCPairList;
import com.huawei.network.qasn.m_q_otnxc.QAsnOTNXCTP;
import com.huawei.network.qasn.m_q_otnxc.QAsnOTNXCWDMAttr;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.fservice.inventory.model.Port;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.SubCard;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * CR5D设备的XCPAIR
 */

public class OTNXCPairUtil
{

    /**
     * Fixed values that getOTNXCPair writes into every cross-connect it builds: activeState,
     * level, direction, access and the WDM band, odd/even type and cover flag.
     */
    private static final Integer ACTIVE = 1;

    private static final Integer OCH_XC_LEVEL = 0x3004;

    private static final Integer OMS_XC_LEVEL = 0x3003;

    private static final Integer CWDM_BAND = 6;

    private static final Integer XC_DIRECTION = 1;

    private static final Integer OCH_LOCATION = 1;

    private static final Integer ACCESS_STATIC = 1;

    private static final Integer ODD_EVEN_TYPE = 0;

    private static final Integer IS_COVER = 1;

    /**
     * Vendor types that produce pairs; getStaticOTNXC compares against them by exact string
     * equality, and handleStaticOTNXC has a branch for each one.
     */
    private static final List<String> cwdmVendorTypeList = new ArrayList<String>();

    private static Logger logger;

    /**
     * Fills the vendor list and the logger once, when the class loads.
     */
    static
    {
        cwdmVendorTypeList.add("CR5D1DMD1M01");
        cwdmVendorTypeList.add("CR5D1DMD1M02");
        cwdmVendorTypeList.add("CR5D1DMD1M03");
        cwdmVendorTypeList.add("CR5D1DMD1M04");
        cwdmVendorTypeList.add("CR5D1DMD1M05");
        cwdmVendorTypeList.add("CR5D1DMD1M06");
        cwdmVendorTypeList.add("CR5D1DMD1M07");
        cwdmVendorTypeList.add("CR5D1DMD1M08");
        cwdmVendorTypeList.add("CR5D2DMD2M01");
        cwdmVendorTypeList.add("CR5D2DMD2M02");
        cwdmVendorTypeList.add("CR5D2DMD2M03");
        cwdmVendorTypeList.add("CR5D2DMD2M04");
        cwdmVendorTypeList.add("CR5D08CWDM70");
        cwdmVendorTypeList.add("CR5D3DMR4M01");
        cwdmVendorTypeList.add("CR5D3DMR4M02");
        cwdmVendorTypeList.add("CR5DBMC4XV91");
        cwdmVendorTypeList.add("CR5DBMC4XV92");

        logger = LoggerFactory.getLogger(OTNXCPairUtil.class);
    }

    /**
     * Adds to asnOTNXCPairList without clearing it first. The list entries are distinct, so a
     * subcard is handled at most once, and a subcard with any other vendor type adds nothing.
     */
    public static void getStaticOTNXC(Collection<SubCard> subCardCol,
            QAsnOTNXCPairList asnOTNXCPairList)
    {

        // 获取子板
        for (SubCard tempSubCard : subCardCol)
        {
            for (String vendorType : cwdmVendorTypeList)
            {
                // The call is made on the list entry, so a subcard whose vendor type is null never
                // matches.
                if (vendorType.equals(tempSubCard.getVendorType()))
                {
                    handleStaticOTNXC(tempSubCard, vendorType, asnOTNXCPairList);
                }
            }
        }
    }

    /**
     * Builds a Port probe from the subcard's device, chassis, slot and subslot IDs and queries for
     * ports that match on those four fields, which gives the ports on this subcard.
     */
    private static void handleStaticOTNXC(SubCard subCard, String vendorType,
            QAsnOTNXCPairList asnOTNXCPairList)
    {
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        Port port = new Port();
        port.setDevID(subCard.getDevID());
        port.setChassisID(subCard.getChassisID());
        port.setSlotID(subCard.getSlotID());
        port.setSubSlotID(subCard.getSubSlotID());

        Collection<Port> portCol = null;
        try
        {
            portCol = dao.queryByFields(Port.class,
                    new String[] { "devID", "chassisID", "slotID", "subSlotID" },
                    Arrays.asList(new Port[] { port }), false);
        }
        catch (VMFException e)
        {
            // A failed query is only logged: portCol stays null, the map stays empty, and the
            // layout method still runs, so every pair is built with null ports and carries only
            // path IDs, level and wavelength.
            logger.error("query port failed: ", e);
        }

        // 端口map
        Map<Integer, Port> portMap = new HashMap<Integer, Port>();
        if (null != portCol)
        {
            for (Port tempPort : portCol)
            {
                // The key is the port's position within the subcard, which is what the layout
                // methods look up; if two ports share a position, the later one in the collection
                // replaces the earlier one.
                portMap.put(tempPort.getParentRelPosition(), tempPort);
            }
        }

        // The DMD1 variants M01 to M08 map to single wavelength numbers 11 to 18, so CR5D1DMD1M03
        // passes 13. The DMD2 variants take consecutive pairs, so M02 passes 13 and 14.
        if ("CR5D1DMD1M01".equals(vendorType))
        {
            getDMD1OTNXC(portMap, asnOTNXCPairList, 11);
        }
        else if ("CR5D1DMD1M02".equals(vendorType))
        {
            getDMD1OTNXC(portMap, asnOTNXCPairList, 12);
        }
        else if ("CR5D1DMD1M03".equals(vendorType))
        {
            getDMD1OTNXC(portMap, asnOTNXCPairList, 13);
        }
        else if ("CR5D1DMD1M04".equals(vendorType))
        {
            getDMD1OTNXC(portMap, asnOTNXCPairList, 14);
        }
        else if ("CR5D1DMD1M05".equals(vendorType))
        {
            getDMD1OTNXC(portMap, asnOTNXCPairList, 15);
        }
        else if ("CR5D1DMD1M06".equals(vendorType))
        {
            getDMD1OTNXC(portMap, asnOTNXCPairList, 16);
        }
        else if ("CR5D1DMD1M07".equals(vendorType))
        {
            getDMD1OTNXC(portMap, asnOTNXCPairList, 17);
        }
        else if ("CR5D1DMD1M08".equals(vendorType))
        {
            getDMD1OTNXC(portMap, asnOTNXCPairList, 18);
        }
        else if ("CR5D2DMD2M01".equals(vendorType))
        {
            getDMD2OTNXC(portMap, asnOTNXCPairList, 11, 12);
        }
        else if ("CR5D2DMD2M02".equals(vendorType))
        {
            getDMD2OTNXC(portMap, asnOTNXCPairList, 13, 14);
        }
        else if ("CR5D2DMD2M03".equals(vendorType))
        {
            getDMD2OTNXC(portMap, asnOTNXCPairList, 15, 16);
        }
        else if ("CR5D2DMD2M04".contains(vendorType))
        {
            getDMD2OTNXC(portMap, asnOTNXCPairList, 17, 18);
        }
        else if ("CR5D08CWDM70".contains(vendorType))
        {
            getMD8OTNXC(portMap, asnOTNXCPairList);
        }
        else if ("CR5D3DMR4M01".contains(vendorType))
        {
            getMR4OTNXC1(portMap, asnOTNXCPairList);
        }
        else if ("CR5D3DMR4M02".contains(vendorType))
        {
            getMR4OTNXC2(portMap, asnOTNXCPairList);
        }
        else
        {
            // Reached by the two remaining list entries, CR5DBMC4XV91 and CR5DBMC4XV92, which
            // getSBM4OTNXC tells apart.
            getSBM4OTNXC(portMap, asnOTNXCPairList, vendorType);
        }
    }

    /**
     * Joins position 0 in both directions with positions 1 to 4, giving eight pairs at
     * OCH_XC_LEVEL. The end at position 0 takes the other port's position as its path ID and the
     * other end takes 1; for example, position 0 uses path 3 for its links with position 3.
     */
    private static void getSBM4OTNXC(Map<Integer, Port> portMap,
            QAsnOTNXCPairList asnOTNXCPairList, String vendorType)
    {
        if ("CR5DBMC4XV91".equals(vendorType))
        {
            Port port0 = portMap.get(0);
            Port port1 = portMap.get(1);
            Port port2 = portMap.get(2);
            Port port3 = portMap.get(3);
            Port port4 = portMap.get(4);

            // For XV91, the pair into position 0 carries the even wavelength and the pair out of
            // it the odd one: 1 to 0 uses 12 and 0 to 1 uses 11. XV92 below builds the same pairs
            // with these two numbers swapped.
            getOTNXCPair(port1, port0, asnOTNXCPairList, 12, 1, 1, OCH_XC_LEVEL);
            getOTNXCPair(port0, port1, asnOTNXCPairList, 11, 1, 1, OCH_XC_LEVEL);

            getOTNXCPair(port2, port0, asnOTNXCPairList, 14, 1, 2, OCH_XC_LEVEL);
            getOTNXCPair(port0, port2, asnOTNXCPairList, 13, 2, 1, OCH_XC_LEVEL);

            getOTNXCPair(port3, port0, asnOTNXCPairList, 16, 1, 3, OCH_XC_LEVEL);
            getOTNXCPair(port0, port3, asnOTNXCPairList, 15, 3, 1, OCH_XC_LEVEL);

            getOTNXCPair(port4, port0, asnOTNXCPairList, 18, 1, 4, OCH_XC_LEVEL);
            getOTNXCPair(port0, port4, asnOTNXCPairList, 17, 4, 1, OCH_XC_LEVEL);
        }
        else if ("CR5DBMC4XV92".equals(vendorType))
        {
            Port port0 = portMap.get(0);
            Port port1 = portMap.get(1);
            Port port2 = portMap.get(2);
            Port port3 = portMap.get(3);
            Port port4 = portMap.get(4);

            getOTNXCPair(port1, port0, asnOTNXCPairList, 11, 1, 1, OCH_XC_LEVEL);
            getOTNXCPair(port0, port1, asnOTNXCPairList, 12, 1, 1, OCH_XC_LEVEL);

            getOTNXCPair(port2, port0, asnOTNXCPairList, 13, 1, 2, OCH_XC_LEVEL);
            getOTNXCPair(port0, port2, asnOTNXCPairList, 14, 2, 1, OCH_XC_LEVEL);

            getOTNXCPair(port3, port0, asnOTNXCPairList, 15, 1, 3, OCH_XC_LEVEL);
            getOTNXCPair(port0, port3, asnOTNXCPairList, 16, 3, 1, OCH_XC_LEVEL);

            getOTNXCPair(port4, port0, asnOTNXCPairList, 17, 1, 4, OCH_XC_LEVEL);
            getOTNXCPair(port0, port4, asnOTNXCPairList, 18, 4, 1, OCH_XC_LEVEL);
        }
        else
        {
            // For any other vendor type, only an error is logged and no pairs are added.
            logger.error("no OTN subcard:" + vendorType);
        }
    }

    /**
     * Uses ports at positions 0 to 3 and one wavelength for all six pairs. Positions 0 and 1 are
     * joined both ways, as are 2 and 3, all at OCH_XC_LEVEL with path IDs 1. Positions 0 and 2 are
     * joined both ways at OMS_XC_LEVEL with path IDs 2.
     */
    private static void getDMD1OTNXC(Map<Integer, Port> portMap,
            QAsnOTNXCPairList asnOTNXCPairList, int waveLengthNo)
    {

        Port port0 = portMap.get(0);
        Port port1 = portMap.get(1);
        Port port2 = portMap.get(2);
        Port port3 = portMap.get(3);

        // 光线路侧
        getOTNXCPair(port0, port1, asnOTNXCPairList, waveLengthNo, 1, 1, OCH_XC_LEVEL);
        getOTNXCPair(port0, port2, asnOTNXCPairList, waveLengthNo, 2, 2, OMS_XC_LEVEL);
        
        getOTNXCPair(port1, port0, asnOTNXCPairList, waveLengthNo, 1, 1, OCH_XC_LEVEL);
        
        getOTNXCPair(port3, port2, asnOTNXCPairList, waveLengthNo, 1, 1, OCH_XC_LEVEL);
        getOTNXCPair(port2, port3, asnOTNXCPairList, waveLengthNo, 1, 1, OCH_XC_LEVEL);
        getOTNXCPair(port2, port0, asnOTNXCPairList, waveLengthNo, 2, 2, OMS_XC_LEVEL);
    }

    /**
     * Uses positions 0 to 5 as two mirrored groups: 0 with 1 and 2, and 3 with 4 and 5. The first
     * wavelength goes to links with 1 and 4, the second to links with 2 and 5, and the group head
     * uses path 2 on its second link. Positions 0 and 3 are joined both ways at OMS_XC_LEVEL with
     * paths 3 on the first wavelength, making ten pairs; for CR5D2DMD2M02, 0 to 2 carries 14.
     */
    private static void getDMD2OTNXC(Map<Integer, Port> portMap,
            QAsnOTNXCPairList asnOTNXCPairList, int waveLengthNo1, int waveLengthNo2)
    {
        Port port0 = portMap.get(0);
        Port port1 = portMap.get(1);
        Port port2 = portMap.get(2);
        Port port3 = portMap.get(3);
        Port port4 = portMap.get(4);
        Port port5 = portMap.get(5);

        getOTNXCPair(port0, port1, asnOTNXCPairList, waveLengthNo1, 1, 1, OCH_XC_LEVEL);
        getOTNXCPair(port0, port2, asnOTNXCPairList, waveLengthNo2, 2, 1, OCH_XC_LEVEL);
        getOTNXCPair(port0, port3, asnOTNXCPairList, waveLengthNo1, 3, 3, OMS_XC_LEVEL);
        getOTNXCPair(port3, port4, asnOTNXCPairList, waveLengthNo1, 1, 1, OCH_XC_LEVEL);
        getOTNXCPair(port3, port5, asnOTNXCPairList, waveLengthNo2, 2, 1, OCH_XC_LEVEL);
        getOTNXCPair(port3, port0, asnOTNXCPairList, waveLengthNo1, 3, 3, OMS_XC_LEVEL);
        
        getOTNXCPair(port1, port0, asnOTNXCPairList, waveLengthNo1, 1, 1, OCH_XC_LEVEL);
        getOTNXCPair(port2, port0, asnOTNXCPairList, waveLengthNo2, 1, 2, OCH_XC_LEVEL); 
        getOTNXCPair(port4, port3, asnOTNXCPairList, waveLengthNo1, 1, 1, OCH_XC_LEVEL);
        getOTNXCPair(port5, port3, asnOTNXCPairList, waveLengthNo2, 1, 2, OCH_XC_LEVEL); 
        
    }

    /**
     * Local names are shifted against positions: port0 is position 8 and port1 to port8 are
     * positions 0 to 7. Position 8 is joined both ways with each of them on wavelengths 11 to 18,
     * always with path ID 1 at its end, while the other end uses its position plus one. For
     * example, position 3 gets wavelength 14 and path ID 4.
     */
    private static void getMD8OTNXC(Map<Integer, Port> portMap,
            QAsnOTNXCPairList asnOTNXCPairList)
    {
        Port port0 = portMap.get(8);
        Port port1 = portMap.get(0);
        Port port2 = portMap.get(1);
        Port port3 = portMap.get(2);
        Port port4 = portMap.get(3);
        Port port5 = portMap.get(4);
        Port port6 = portMap.get(5);
        Port port7 = portMap.get(6);
        Port port8 = portMap.get(7);

        getOTNXCPair(port0, port1, asnOTNXCPairList, 11, 1, 1, OCH_XC_LEVEL);
        getOTNXCPair(port0, port2, asnOTNXCPairList, 12, 1, 2, OCH_XC_LEVEL);
        getOTNXCPair(port0, port3, asnOTNXCPairList, 13, 1, 3, OCH_XC_LEVEL);
        getOTNXCPair(port0, port4, asnOTNXCPairList, 14, 1, 4, OCH_XC_LEVEL);
        getOTNXCPair(port0, port5, asnOTNXCPairList, 15, 1, 5, OCH_XC_LEVEL);
        getOTNXCPair(port0, port6, asnOTNXCPairList, 16, 1, 6, OCH_XC_LEVEL);
        getOTNXCPair(port0, port7, asnOTNXCPairList, 17, 1, 7, OCH_XC_LEVEL);
        getOTNXCPair(port0, port8, asnOTNXCPairList, 18, 1, 8, OCH_XC_LEVEL);
        
        getOTNXCPair(port1, port0, asnOTNXCPairList, 11, 1, 1, OCH_XC_LEVEL);
        getOTNXCPair(port2, port0, asnOTNXCPairList, 12, 2, 1, OCH_XC_LEVEL);
        getOTNXCPair(port3, port0, asnOTNXCPairList, 13, 3, 1, OCH_XC_LEVEL);
        getOTNXCPair(port4, port0, asnOTNXCPairList, 14, 4, 1, OCH_XC_LEVEL);
        getOTNXCPair(port5, port0, asnOTNXCPairList, 15, 5, 1, OCH_XC_LEVEL);
        getOTNXCPair(port6, port0, asnOTNXCPairList, 16, 6, 1, OCH_XC_LEVEL);
        getOTNXCPair(port7, port0, asnOTNXCPairList, 17, 7, 1, OCH_XC_LEVEL);
        getOTNXCPair(port8, port0, asnOTNXCPairList, 18, 8, 1, OCH_XC_LEVEL);
        
    }

    /**
     * Joins position 0 both ways with positions 1 to 4 at OCH_XC_LEVEL on wavelengths 11 to 14,
     * and with position 5 at OMS_XC_LEVEL on 15. Position 0 uses the other port's position as its
     * path ID for positions 1 to 4 and path 1 toward position 5, while the other end always uses
     * 1.
     */
    private static void getMR4OTNXC1(Map<Integer, Port> portMap,
            QAsnOTNXCPairList asnOTNXCPairList)
    {
        Port port0 = portMap.get(0);
        Port port1 = portMap.get(1);
        Port port2 = portMap.get(2);
        Port port3 = portMap.get(3);
        Port port4 = portMap.get(4);
        Port port5 = portMap.get(5);

        // 光线路侧

        getOTNXCPair(port0, port1, asnOTNXCPairList, 11, 1, 1, OCH_XC_LEVEL);
        getOTNXCPair(port0, port5, asnOTNXCPairList, 15, 1, 1, OMS_XC_LEVEL);

        getOTNXCPair(port0, port2, asnOTNXCPairList, 12, 2, 1, OCH_XC_LEVEL);
        getOTNXCPair(port0, port3, asnOTNXCPairList, 13, 3, 1, OCH_XC_LEVEL);
        getOTNXCPair(port0, port4, asnOTNXCPairList, 14, 4, 1, OCH_XC_LEVEL);
        
        getOTNXCPair(port1, port0, asnOTNXCPairList, 11, 1, 1, OCH_XC_LEVEL);
        getOTNXCPair(port2, port0, asnOTNXCPairList, 12, 1, 2, OCH_XC_LEVEL);
        getOTNXCPair(port3, port0, asnOTNXCPairList, 13, 1, 3, OCH_XC_LEVEL);
        getOTNXCPair(port4, port0, asnOTNXCPairList, 14, 1, 4, OCH_XC_LEVEL);
        getOTNXCPair(port5, port0, asnOTNXCPairList, 15, 1, 1, OMS_XC_LEVEL);
    }

    /**
     * Same port layout as getMR4OTNXC1, but positions 1 to 4 use wavelengths 15 to 18, so the link
     * with position 1 and the OMS_XC_LEVEL link with position 5 both carry 15.
     */
    private static void getMR4OTNXC2(Map<Integer, Port> portMap,
            QAsnOTNXCPairList asnOTNXCPairList)
    {
        Port port0 = portMap.get(0);
        Port port1 = portMap.get(1);
        Port port2 = portMap.get(2);
        Port port3 = portMap.get(3);
        Port port4 = portMap.get(4);
        Port port5 = portMap.get(5);

        getOTNXCPair(port0, port1, asnOTNXCPairList, 15, 1, 1, OCH_XC_LEVEL);
        getOTNXCPair(port0, port5, asnOTNXCPairList, 15, 1, 1, OMS_XC_LEVEL);

        getOTNXCPair(port0, port2, asnOTNXCPairList, 16, 2, 1, OCH_XC_LEVEL);
        getOTNXCPair(port0, port3, asnOTNXCPairList, 17, 3, 1, OCH_XC_LEVEL);
        getOTNXCPair(port0, port4, asnOTNXCPairList, 18, 4, 1, OCH_XC_LEVEL);
        
        getOTNXCPair(port1, port0, asnOTNXCPairList, 15, 1, 1, OCH_XC_LEVEL);
        getOTNXCPair(port2, port0, asnOTNXCPairList, 16, 1, 2, OCH_XC_LEVEL); 
        getOTNXCPair(port3, port0, asnOTNXCPairList, 17, 1, 3, OCH_XC_LEVEL); 
        getOTNXCPair(port4, port0, asnOTNXCPairList, 18, 1, 4, OCH_XC_LEVEL); 
        getOTNXCPair(port5, port0, asnOTNXCPairList, 15, 1, 1, OMS_XC_LEVEL); 
        
    }

    /**
     * Appends one new pair whose work cross-connect runs from srcPort to snkPort. Either port may
     * be null; the terminal point for a null port gets only its path ID in location1, and its
     * other fields keep their defaults.
     */
    private static void getOTNXCPair(Port srcPort, Port snkPort,
            QAsnOTNXCPairList asnOTNXCPairList, int waveLengthNo, int srcPathID, int snkPathID, int xcLevel)
    {
        QAsnOTNXCPair asnOTNCXPair = new QAsnOTNXCPair();
        asnOTNXCPairList.add(asnOTNCXPair);
        
        QAsnOTNXC asnOTNXC = new QAsnOTNXC();
        // The network element ID comes from the source port, or from the sink port if the source
        // is null; when both are null it is left unset.
        if (null != srcPort)
        {
            asnOTNXC.neID = srcPort.getDevID();
        }
        else if (null != snkPort)
        {
            asnOTNXC.neID = snkPort.getDevID();
        }
        asnOTNCXPair.workXC = asnOTNXC;

        // Serial ID is always 0 here; the other fixed fields come from the class constants, and
        // the level comes from the argument.
        asnOTNXC.serialID = 0;
        asnOTNXC.activeState = ACTIVE;
        asnOTNXC.level = xcLevel;
        asnOTNXC.direction = XC_DIRECTION;

        QAsnOTNXCTP asnOTNXCTPSrc = new QAsnOTNXCTP();
        asnOTNXC.srcTTP = asnOTNXCTPSrc;
        if (null != srcPort)
        {
            asnOTNXCTPSrc.shelfID = srcPort.getChassisID();
            asnOTNXCTPSrc.slotID = srcPort.getSlotID();
            asnOTNXCTPSrc.subSlotID = srcPort.getSubSlotID();
            // The port ID is the port's position within the subcard, the same value
            // handleStaticOTNXC uses as the map key.
            asnOTNXCTPSrc.portID = srcPort.getParentRelPosition();
        }
        asnOTNXCTPSrc.location1 = srcPathID;

        QAsnOTNXCTP asnOTNXCTPSnk = new QAsnOTNXCTP();
        asnOTNXC.snkTTP = asnOTNXCTPSnk;
        if (null != snkPort)
        {
            asnOTNXCTPSnk.shelfID = snkPort.getChassisID();
            asnOTNXCTPSnk.slotID = snkPort.getSlotID();
            asnOTNXCTPSnk.subSlotID = snkPort.getSubSlotID();
            asnOTNXCTPSnk.portID = snkPort.getParentRelPosition();
        }
        asnOTNXCTPSnk.location1 = snkPathID;

        asnOTNXC.access = ACCESS_STATIC;

        // The WDM attributes list exactly one wavelength number, the waveLengthNo argument.
        QAsnOTNXCWDMAttr asnOTNXCWDMAttr = new QAsnOTNXCWDMAttr();
        asnOTNXC.wdmXCAttr = asnOTNXCWDMAttr;
        asnOTNXCWDMAttr.workBand = CWDM_BAND;
        asnOTNXCWDMAttr.oddevenType = ODD_EVEN_TYPE;

        asnOTNXCWDMAttr.bIsCover = IS_COVER;
        QAsnTinyIntList tinyIntList = new QAsnTinyIntList();
        asnOTNXCWDMAttr.waveNumList = tinyIntList;
        tinyIntList.add(waveLengthNo);
    }

}
