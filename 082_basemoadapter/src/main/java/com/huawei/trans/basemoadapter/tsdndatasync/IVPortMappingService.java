/*
 * Declares storage operations for a TETransPort's Ethernet virtual port: an existence check, an
 * add that takes board and port location, and a delete.
 */
package com.huawei.trans.basemoadapter.tsdndatasync;

import com.huawei.trans.basemoadapter.mo.TETransPort;

public interface IVPortMappingService
{
    public boolean isExistEthVPortInDB(TETransPort dMmPort);

    public int addEthVPortToDB(TETransPort dMmPort, int package_id, int motherboard_id, int subcard_id, int clientport);

    public int delEthVPortToDB(TETransPort dMmPort);
}
