/*
 * Declares the VB and link-port operations that TEVBInfoList forwards to the implementation it has
 * chosen. They cover adding and deleting VBs and ports, setting and clearing port attributes,
 * listing link ports, port IDs and link IDs, handing out available link IDs, and loading link-port
 * info into a caller's map of integer keys to lists of TELinkPortInfo.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.ethlanservice;

import com.huawei.nglct.util.errinfo.TEErrInfoReturn;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public interface TEVBInfoListIF {

    void clearMemData();

    HashMap getPortMap(String vbid);

    void addItem(String vbid, int lpCount);

    void addPort(String vbid, String lpNo, TELinkPortInfo linkPort);

    void setPortAttribute(String linkid, String vbid, String lpNo, String portid, String direction);

    void delPortAttribute(String vbid, String lpNo);

    void delVB(String vbid);

    boolean hasVB(String vbid);

    boolean hasVBLink(String vbid);

    ArrayList getLinkPorts(String vbid);

    ArrayList getPortIdsByVB(String vbid);

    void addOtherLinkPort(String linkPortId);

    ArrayList getOtherLinkPortList();

    void addLinkIdList(String linkid);

    ArrayList getAllLinkId();

    ArrayList getAvailableLinkId(int linkCount);

    void deleteLinkportByLinkid(String vbid, ArrayList linkPortList);

    ArrayList getAllUsedPort();

    TELinkPortInfo getLinkPortInfoByLpNo(String vbid, String lpNo);

    ArrayList getLinkIds(String vbid);

    /**
     * The only setter declared; nothing here can change the NE id after construction.
     */
    void setSlotID(int slotID);

    TEErrInfoReturn getTELinkPortInfoDB(int neID, int slotID, int vbID, Map<Integer, List<TELinkPortInfo>> linkPortInfoMap);
}
