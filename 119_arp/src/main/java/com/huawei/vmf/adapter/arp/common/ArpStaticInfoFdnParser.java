package com.huawei.vmf.adapter.arp.common;

import com.huawei.vmf.adapter.fservice.arp.model.ArpStaticTable;
import com.huawei.vmf.adapter.fservice.service.AbstractFdnParser;

public class ArpStaticInfoFdnParser extends AbstractFdnParser<ArpStaticTable>
{
    public static final int ELEMENT_NUM_IN_ARP_FDN = 6;

    private static final int ARP_FDN_IP_ELEMENT_NUM = 1;

    private static final int ARP_FDN_VRF_ELEMENT_NUM = 2;
    
    private static final int ARP_FDN_MAC_ELEMENT_NUM  = 3;

    private static final int ARP_FDN_PE_ELEMENT_NUM = 4;
    
    private static final int ARP_FDN_CE_ELEMENT_NUM = 5;

    /**
     * The length of "NE=" string. Used in parsing NE information from fdn string.
     */
    private static final int ARP_FDN_NE_LENGTH = "NE=".length();
    
    /**
     * The length of ",IP=" string. Used in parsing IP information from fdn string.
     */
    private static final int ARP_FDN_IP_LENGTH = ",IP=".length();
    
    /**
     * The length of ",MAC=" string. Used in parsing MAC information from fdn string.
     */
    private static final int ARP_FDN_MAC_LENGTH = ",MAC=".length();
    
    /**
     * The length of ",VlanID=" string. Used in parsing PE VLAN ID information from fdn string.
     */
    private static final int ARP_FDN_VLAN_ID_LENGTH = ",VlanID=".length();
    
    /**
     * The length of ",CEVlanID=" string. Used in parsing CE VLAN ID information from fdn string.
     */
    private static final int ARP_FDN_CE_VLAN_ID_LENGTH = ",CEVlanID=".length();
    
    @Override
    public String getFdn(ArpStaticTable arpInfo)
    {

        String strVrfName = arpInfo.getVrfName();
        if (null == strVrfName)
        {
            // A null VRF name becomes "--" so the VPN field always holds a value.
            strVrfName = "--";
        }
        StringBuilder strBuilder = new StringBuilder();
        strBuilder.append("NE=").append(arpInfo.getDevID()).append(",").append(
                "IP=").append(arpInfo.getIpAddr()).append(",").append("VPN=").append(
                strVrfName).append(",").append("MAC=").append(
                arpInfo.getMacAddr()).append(",").append("VlanID=").append(
                arpInfo.getPeVid() == null ? -1 : arpInfo.getPeVid().intValue()).append(",").append(
                "CEVlanID=").append(arpInfo.getCeVid() == null ? -1 : arpInfo.getCeVid().intValue());

        return strBuilder.toString();
    }

    @Override
    public ArpStaticTable getIndexMo(String fdn)
    {
        String[] fdngroup = fdn.split(",");
        // The fast path is taken only when the FDN splits into exactly six comma-separated parts
        // and holds exactly six '=' signs; a comma or '=' inside a value breaks either count and
        // falls back to the marker-based parser.
        if ((ELEMENT_NUM_IN_ARP_FDN != fdngroup.length) || (ELEMENT_NUM_IN_ARP_FDN != getEqualCharNum(fdn)))
        {
            return getArpInfoFromFdnWithSpecialChar(fdn);
        }
        else
        {
            return getArpInfoFromFdnWithoutSpecChar(fdn);
        }
    }

    @Override
    public Class<ArpStaticTable> getMoClass()
    {
        return ArpStaticTable.class;
    }

    private static ArpStaticTable getArpInfoFromFdnWithoutSpecChar(String fdn)
    {
        String[] fdngroup = fdn.split(",");

        ArpStaticTable mo = new ArpStaticTable();

        // Each part is split on '=' and set only when a value follows, so "IP=" with nothing after
        // it leaves the field unset.
        String[] devId = fdngroup[0].split("=");
        if (devId.length > 1)
        {
            // Integer.valueOf throws NumberFormatException on non-numeric text; nothing here
            // catches it.
            mo.setDevID(Integer.valueOf(devId[1]));
        }
        String[] ipAddr = fdngroup[1].split("=");
        if (ipAddr.length > 1)
        {
            mo.setIpAddr(ipAddr[1]);
        }

        String[] vrfName = fdngroup[2].split("=");
        if (vrfName.length > 1)
        {
            mo.setVrfName(vrfName[1]);
        }

        String[] macAddr = fdngroup[3].split("=");
        if (macAddr.length > 1)
        {
            mo.setMacAddr(macAddr[1]);
        }

        String[] peVid = fdngroup[4].split("=");
        if (peVid.length > 1)
        {
            mo.setPeVid(Integer.valueOf(peVid[1]));
        }
        String[] ceVid = fdngroup[5].split("=");
        if (ceVid.length > 1)
        {
        	// A CE VLAN written as "null" is stored as -1; getFdn writes -1 for a null VLAN, so
        	// either spelling parses back to the same value.
        	if ( !"null".equals(ceVid[1]) )
        	{
        		mo.setCeVid(Integer.valueOf(ceVid[1]));
        	}else{
        		mo.setCeVid(-1);
        	}
        }
        
        return mo;
    }

    private static int getEqualCharNum(String fdn)
    {
        int num = 0;
        int length = fdn.length();
        char ch;
        for (int i = 0; i < length; i++)
        {
            ch = fdn.charAt(i);
            if (ch == '=')
            {
                num++;
            }
        }
        return num;
    }

    /**
     * Gets DevID from Arp Info FDN with special characters
     * 
     * @param fdn
     *            the fdn
     * @return the device ID, or null
     */
    private static Integer getDevIDFromFdn(String fdn)
    {
        int indexNEID = fdn.indexOf("NE=");
        int indexIP = fdn.indexOf(",IP=");

        // The NE ID is read only when ",IP=" comes after "NE="; otherwise null is returned.
        if (indexNEID >= 0 && indexNEID < fdn.length() && indexIP > indexNEID && indexIP < fdn.length())
        {
            // ARP_FDN_NE_LENGTH is 3, so the ID starts right after "NE=". Example: "NE=12,IP=..."
            // gives "12".
            String neID = fdn.substring(indexNEID + ARP_FDN_NE_LENGTH, indexIP);
            if (neID.length() > 0)
            {
                return Integer.valueOf(neID);
            }
        }

        return null;
    }

    /**
     * Gets ipAddr from Arp Info FDN with special characters
     * 
     * @param fdn
     *            the fdn
     * @return the ip address, or null
     */
    private static String getIpAddrFromFdn(String fdn)
    {
        int indexIP = fdn.indexOf(",IP=");
        int indexVPN = fdn.indexOf(",VPN=");

        if (indexIP > 0 && indexVPN > indexIP && indexVPN < fdn.length())
        {
            String ipAddr = fdn.substring(indexIP + ARP_FDN_IP_LENGTH, indexVPN);

            if (ipAddr.length() > 0)
            {
                return ipAddr;
            }
        }
        return null;
    }

    /**
     * Gets VrfName from Arp Info FDN with special characters
     * 
     * @param fdn
     *            the fdn
     * @return the vrf Name, or null
     */
    private static String getVrfNameFromFdn(String fdn)
    {
        int indexVPN = fdn.indexOf(",VPN=");
        int indexMAC = fdn.indexOf(",MAC=");

        if (indexVPN > 0 && indexMAC > 0 && indexMAC < fdn.length() && indexMAC > indexVPN)
        {
            // The start offset adds the length of ",MAC=" (5), which equals the length of ",VPN=",
            // so the VRF name still begins right after "VPN=".
            String vrfName = fdn.substring(indexVPN + ARP_FDN_MAC_LENGTH, indexMAC);
            if (vrfName.length() > 0)
            {
                return vrfName;
            }
        }
        return null;
    }

    /**
     * Gets mac address from Arp Info FDN with special characters
     * 
     * @param fdn
     *            the fdn
     * @return the mac address, or null
     */
    private static String getMacFromFdn(String fdn)
    {
        int indexMAC = fdn.indexOf(",MAC=");
        int indexVlanID = fdn.indexOf(",VlanID=");

        if (indexMAC > 0 && indexVlanID > 0 && indexVlanID < fdn.length() && indexVlanID > indexMAC)
        {
            String mac = fdn.substring(indexMAC + ARP_FDN_MAC_LENGTH, indexVlanID);
            if (mac.length() > 0)
            {
                return mac;
            }
        }
        return null;
    }

    /**
     * Gets PeVlanID from Arp Info FDN with special characters
     * 
     * @param fdn
     *            the fdn
     * @return the pe Vid, or null
     */
    private static Integer getPevidFromFdn(String fdn)
    {
        int indexVlanID = fdn.indexOf(",VlanID=");
        int indexCEVlanID = fdn.indexOf(",CEVlanID=");

        if (indexVlanID > 0 && indexCEVlanID > 0 && indexCEVlanID < fdn.length() && indexCEVlanID > indexVlanID)
        {
            String peVid = fdn.substring(indexVlanID + ARP_FDN_VLAN_ID_LENGTH, indexCEVlanID);
            if (peVid.length() > 0)
            {
                return Integer.valueOf(peVid);
            }
        }
        return null;
    }

    /**
     * Gets CeVlanID from Arp Info FDN with special characters
     * 
     * @param fdn
     *            the fdn
     * @return the CeVlanID, -1 for "null", or null
     */
    private static Integer getCevidFromFdn(String fdn)
    {
        int indexVlanID = fdn.indexOf(",VlanID=");
        int indexCEVlanID = fdn.indexOf(",CEVlanID=");

        if (indexVlanID > 0 && indexCEVlanID > 0 && indexCEVlanID < fdn.length() && indexCEVlanID > indexVlanID)
        {
            // CEVlanID is taken as the rest of the string, so the FDN must end with this field.
            String ceVid = fdn.substring(indexCEVlanID + ARP_FDN_CE_VLAN_ID_LENGTH);
            if (ceVid.length() > 0)
            {
            	// The literal "null" maps to -1, matching how a missing CE VLAN is read on the
            	// fast path.
            	if ( !"null".equals(ceVid) )
            	{
            		return Integer.valueOf(ceVid);
            	}
            	else
            	{
            		return -1;
            	}
            }
        }
        return null;
    }

    /**
     * Each field is found between its own marker and the next marker by indexOf, so values holding
     * commas or '=' are still read. A missing or out-of-order marker leaves only that field null.
     */
    private static ArpStaticTable getArpInfoFromFdnWithSpecialChar(String fdn)
    {
        ArpStaticTable mo = new ArpStaticTable();

        mo.setDevID(getDevIDFromFdn(fdn));
        mo.setIpAddr(getIpAddrFromFdn(fdn));
        mo.setVrfName(getVrfNameFromFdn(fdn));
        mo.setMacAddr(getMacFromFdn(fdn));
        mo.setPeVid(getPevidFromFdn(fdn));
        mo.setCeVid(getCevidFromFdn(fdn));
        return mo;
    }


}
