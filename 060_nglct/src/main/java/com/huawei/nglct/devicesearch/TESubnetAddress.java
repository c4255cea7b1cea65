package com.huawei.nglct.devicesearch;

import java.net.Inet4Address;
import java.net.InterfaceAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

/**
 * Broadcast addresses of the local IPv4 addresses, worked out from each address and its subnet
 * prefix rather than taken from the broadcast address the interface reports.
 */
public class TESubnetAddress
{
    /**
     * @return local IPv4 address (host address text) to its subnet broadcast address; empty when
     *         the interfaces cannot be read
     */
    public Map<String, String> getBroadCastAddressMap()
    {
        Map<String, String> broadCastMap = new HashMap<String, String>();
        try
        {
            Enumeration<NetworkInterface> eni = NetworkInterface.getNetworkInterfaces();
            while (eni.hasMoreElements())
            {
                for (InterfaceAddress interfaceAddress : eni.nextElement().getInterfaceAddresses())
                {
                    if (!(interfaceAddress.getAddress() instanceof Inet4Address))
                    {
                        continue;
                    }
                    byte[] address = interfaceAddress.getAddress().getAddress();
                    int prefixLength = interfaceAddress.getNetworkPrefixLength();
                    // Packs the four bytes big-endian into one int; the & 0xFF keeps a byte of 128
                    // or more from sign-extending into the upper bits.
                    int ip = ((address[0] & 0xFF) << 24) | ((address[1] & 0xFF) << 16)
                            | ((address[2] & 0xFF) << 8) | (address[3] & 0xFF);
                    int hostMask = prefixLength >= 32 ? 0 : (-1 >>> prefixLength);
                    int broadcast = ip | hostMask;
                    // Keyed by host address text, so the same address on two interfaces keeps only
                    // the last entry.
                    broadCastMap.put(interfaceAddress.getAddress().getHostAddress(),
                            ((broadcast >>> 24) & 0xFF) + "." + ((broadcast >>> 16) & 0xFF) + "."
                                    + ((broadcast >>> 8) & 0xFF) + "." + (broadcast & 0xFF));
                }
            }
        }
        catch (SocketException e)
        {
            // Entries gathered before the failure are kept in the returned map.
            return broadCastMap;
        }
        return broadCastMap;
    }
}
