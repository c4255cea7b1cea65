/*
 * Static helpers shared by the resource classes in this package. They query path objects and SDH
 * ports for an NE from the default VMF DAO and keep only items on slots of boards whose state
 * equals BOARD_IS_PHY. They also copy a path into an InstancePara. OtukPortRes uses getPaths with
 * otukList, getPhyBoardIdList and initPara, while SdhPortRes uses getSdhPortByNeid, which runs the
 * board filter itself. The three public name lists are filled once in the static initializer and
 * supply the path type names to query.
 */
package com.huawei.trans.adapter.inventory.pmsplugin;

import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.nemgr.otn.core.fservice.model.TEOTNPathObj;
import com.huawei.trans.adapter.inventory.TEServiceCenter;
import com.huawei.trans.basemoadapter.mo.TETransBoard;
import com.huawei.trans.common.devicecache.TEDeviceCache;
import com.huawei.trans.ptn.vmtperformance.impl.common.BoardUtil;
import com.huawei.trans.ptn.vmtperformance.impl.instance.InstancePara;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.RunLogger;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;
import com.huawei.vmf.adapter.fservice.inventory.model.Port;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.springframework.util.CollectionUtils;

public class TEPathResUtil {
    private static final int SDHV_PORTTYPE = 63210;
    private static final int SDH_PORTTYPE = 256;
    private static Logger logger = RunLogger.getLogger(TEPathResUtil.class);
    /**
     * These lists are public and mutable; getPaths builds one query template per entry, so adding
     * a name widens the query.
     */
    public static final List<String> OdukList = new ArrayList<>();
    public static final List<String> ochList = new ArrayList<>();
    public static final List<String> otukList = new ArrayList<>();
    private static final int BOARD_IS_PHY = 3;
    static {
        OdukList.add("ODU0");
        OdukList.add("ODU1");
        OdukList.add("ODU2");
        OdukList.add("ODU3");
        OdukList.add("ODU4");
        OdukList.add("ODUCN");
        OdukList.add("ODUFLEX");

        ochList.add("OCH");

        otukList.add("OTU1");
        otukList.add("OTU2");
        otukList.add("OTU3");
        otukList.add("OTU4");
        otukList.add("OTUCN");
    }

    /**
     * Two template ports, one per port type, let a single query return ports of either type;
     * getPhyPortList then filters the result. The method returns null when the query returns
     * nothing or throws VMFException; otherwise it returns a new list, which may be empty.
     */
    public static Collection<Port> getSdhPortByNeid(int neID) {
        Collection<Port> portIndexs = new ArrayList<>(2);
        Port sdhvPortIndex = new Port();
        sdhvPortIndex.setDevID(neID);
        sdhvPortIndex.setPortType(SDHV_PORTTYPE);
        portIndexs.add(sdhvPortIndex);

        Port sdhPortIndex = new Port();
        sdhPortIndex.setDevID(neID);
        sdhPortIndex.setPortType(SDH_PORTTYPE);
        portIndexs.add(sdhPortIndex);
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        // The board list is fetched before the query runs, even when the query then returns
        // nothing.
        List<Integer> boardIdList = getPhyBoardIdList(neID);
        try {
            Collection<Port> ports = dao.queryByFields(Port.class, new String[]{"devID", "portType",}, portIndexs, false);
            if (CollectionUtils.isEmpty(ports)) {
                return null;
            }
            Collection<Port> portList = getPhyPortList(ports,boardIdList);
            return portList;
        } catch (VMFException e) {
            logger.error("query sdh port by devID failed", e);
        }
        return null;
    }

    private static boolean isSdhVport(int porttype, int portid) {
        int vPort_ID_Min = 51;
        // A port counts as a virtual SDH port only when its type is 1 or 63210 and its position is
        // at least 51; type 63210 at position 51 passes, and at position 50 it fails.
        if (((porttype != 1) && (porttype != 63210)) || (portid < vPort_ID_Min)) {
            return false;
        }
        return true;
    }

    private static boolean isSdhPort(int porttype) {
        if (256 == porttype) {
            return true;
        }
        return false;
    }

    /**
     * Each requested type becomes one template with its name upper-cased, so "otu2" and "OTU2"
     * query the same rows. On VMFException only a debug line is logged and the empty list is
     * returned, so callers see a failure and an absence of paths alike. The elapsed milliseconds
     * are logged at debug level.
     */
    public static Collection<TEOTNPathObj> getPaths(int neID, List<String> PathTypeList) {
        logger.debug("getPaths neID" + neID + ", start");
        long startTime = new Date().getTime();
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        Collection<TEOTNPathObj> pathIndexs = new ArrayList<>(1);
        for (String para : PathTypeList) {
            TEOTNPathObj pathObj = new TEOTNPathObj();
            pathObj.setDevID(neID);
            pathObj.setPathObjType(para.toUpperCase());
            pathIndexs.add(pathObj);
        }

        Collection<TEOTNPathObj> paths = new ArrayList<>();
        try {
            paths = dao.queryByFields(TEOTNPathObj.class,
                    new String[]{"devID", "pathObjType"},
                    pathIndexs, false);
        } catch (VMFException e) {
            logger.debug("getPaths error");
        }
        long endTime = new Date().getTime();
        logger.debug("getPaths end cost:" + (endTime - startTime));
        return paths;
    }

    /**
     * Returns true only when the cached device's product name equals an entry in the list.
     */
    public static boolean isSupportDev(int neID, ArrayList<String> supportDevList) {
        DevSysInfo devSysInfo = TEDeviceCache.getInstance()
                .getDevice(neID);
        if (supportDevList.contains(devSysInfo.getDevProductName())) {
            return true;
        }
        return false;
    }

    /**
     * Fills and returns the same para. nePathID is derived from the management-side path ID
     * through getNePath, while SdhPathRes keeps the two values equal.
     */
    public static InstancePara initPara(TEOTNPathObj path, InstancePara para) {
        para.neID = path.getDevID();
        int bigSlotID = path.getSlotID();
        para.slotID = BoardUtil.getSlotNo(bigSlotID);
        para.subrackID = BoardUtil.getSubRackID(bigSlotID);
        para.subcardID = path.getSubSlotID();
        para.portID = path.getPortID();
        para.nmPathID = path.getPathID();
        para.nePathID = getNePath(para.nmPathID);
        para.pathtype = path.getPathObjType();
        para.fbtype = path.getFbType();
        return para;
    }

    /**
     * 网管路径ID转网元路径ID:1280~4096范围内只取低7位
     */
    private static int getNePath(int nmPath) {
        // Examples: 1281 gives 1, 1500 gives 92 and 4096 gives 0, while 1279 and 4097 are returned
        // unchanged.
        int nePath;
        if (nmPath >= 1280 && nmPath <= 4096) {
            nePath = nmPath & 0x7F;
        } else {
            nePath = nmPath;
        }
        return nePath;
    }

    private static Collection<Port>  getPhyPortList(Collection<Port> ports,List<Integer> boardIdList) {
        Collection<Port> portList = new ArrayList<>();
        // The slot filter runs first; a port that passes the virtual check skips the plain SDH
        // check, so each port is added at most once.
        for (Port port : ports) {
            if(boardIdList.contains(port.getSlotID())==false){
                continue;
            }
            if(isSdhVport(port.getPortType(), port.getParentRelPosition())){
                portList.add(port);
                continue;
            }
            if(isSdhPort(port.getPortType())){
                portList.add(port);
            }
        }
        return portList;
    }

    public static List<Integer> getPhyBoardIdList(int neId) {
        Result<List<TETransBoard>> boardResult = TEServiceCenter.getTEMOService().getBoardByNe(neId);
        List<Integer> boardIdList = new ArrayList<>();
        // When getBoardByNe does not succeed, an empty list is returned, and every slot check
        // against it then fails.
        if (boardResult.isSucess()) {
            List<TETransBoard> boardList = boardResult.getResultObj();
            for (TETransBoard teboard : boardList) {
                if (teboard.getCpOpState() != BOARD_IS_PHY) {
                    continue;
                }
                boardIdList.add(teboard.getSlotid());
            }
        }
        return boardIdList;
    }
}
