/*
 * Fills the SFP list of every card entry in an already built extended-info response straight from
 * the database, keyed only by device and slot. fillSfpInfo builds device and slot port keys from
 * each card entry and queries the ports. It then loads the optical modules keyed by each port's
 * device ID and entity index and hands both collections to encodeQAsn. encodeQAsn replaces each
 * card's sfpInfoList with one record per matching port and module. Database failures are logged,
 * not rethrown: a failed port query continues with no ports, and a failed module query leaves the
 * response lists untouched. getPro reads an integer setting from a properties file whose path is
 * built from the APP_ROOT environment variable.
 */
package com.huawei.vmf.adapter.inventory.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.core.util.string.FilterExceptionUtil;
import com.huawei.network.qasn.m_q_inventory_basic.QAsnCPExInfo;
import com.huawei.network.qasn.m_q_inventory_basic.QAsnPortSFPInfo;
import com.huawei.network.qasn.m_q_inventory_basic.QAsnPortSFPInfoList;
import com.huawei.network.qasn.m_q_inventory_basic.QAsnQueryCPExInfoReq;
import com.huawei.network.qasn.m_q_inventory_basic.QAsnQueryCPExInfoRsp;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.fservice.inventory.model.Port;
import com.huawei.vmf.adapter.fservice.inventory.model.RuModuleInfo;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.Board;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.Card;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Properties;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 根据子卡/单板查询端口光模块信息
 *
 */
public class QQuerySfpInfoListInDescriptionTask
{
    
    /**
     * One static logger is shared by every static method here.
     */
    private static Logger logger = LoggerFactory.getLogger(QQuerySfpInfoListInDescriptionTask.class);
    
    /**
     * The path is built once when the class loads, from the APP_ROOT environment variable; getPro
     * reads this file.
     */
    public static final String TRANS_EMS_CFG = System.getenv().get("APP_ROOT") + File.separator + "nbi"
            + File.separator + "corba" + File.separator + "conf" + File.separator + "ii_corbaagent_bundle"
            + File.separator + "bundle.cfg";
    
    /**
     * rsp.cpExInfoList must be non-null and already hold the card entries, because the loop below
     * iterates it directly.
     */
    public static void fillSfpInfo(QAsnQueryCPExInfoReq req, QAsnQueryCPExInfoRsp rsp, Task task)
    {
        List<Board> boardList = new ArrayList<>();
        List<Port> portIndexs = new ArrayList<>();
        logger.info("Start fillSfpInfo=" + rsp);
        for (Object o : rsp.cpExInfoList)
        {
            QAsnCPExInfo asnCPExInfo = (QAsnCPExInfo)o;
            if (null != asnCPExInfo)
            {
                // Only device and slot IDs are copied, so the port query below matches on device
                // and slot alone, with no shelf or sub-slot.
                Board board = new Board();
                board.setDevID(asnCPExInfo.cpIndex.neID);
                board.setSlotID(asnCPExInfo.cpIndex.slotID);
                boardList.add(board);
            }
        }
        Collection<Port> portMos = new ArrayList<>();
        for (Card board : boardList)
        {
            if (null != board)
            {
                Port port = new Port();
                port.setDevID(board.getDevID());
                port.setSlotID(board.getSlotID());
                portIndexs.add(port);
            }
        }
        // If the port query fails, the error is logged after filtering and processing continues
        // with an empty port collection.
        try
        {
            Collection<Port> ports = queryPorts(portIndexs);
            if (null != ports)
            {
                portMos.addAll(ports);
            }
        }
        catch (VMFException e)
        {
            logger.error(FilterExceptionUtil.filterException(e));
        }
        Set<RuModuleInfo> ruModules = new HashSet<>();
        for (Port moType : portMos)
        {
            RuModuleInfo module = new RuModuleInfo();
            module.setDevID(moType.getDevID());
            module.setPhyIndex(moType.getEntIndex());
            ruModules.add(module);
        }
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        logger.info("Query RuModuleInfo to database--------------->");
        // If the module lookup fails, encodeQAsn is never called, so each card's sfpInfoList keeps
        // its previous value.
        try
        {
            Collection<RuModuleInfo> ruModuleInfos = dao.queryByKeyNoCheck(RuModuleInfo.class, ruModules, false);
            encodeQAsn(portMos, ruModuleInfos, rsp);
        }
        catch (VMFException e)
        {
            logger.error("Fail get ruModuleInfos to database", e);
        }
    }
    
    /**
     * Every non-null card receives a new list that replaces any existing sfpInfoList. Each card is
     * checked against every port and every module, so the cost grows with cards times ports times
     * modules.
     */
    @SuppressWarnings("unchecked")
    protected static void encodeQAsn(Collection<Port> ports, Collection<RuModuleInfo> ruModuleInfos,
            QAsnQueryCPExInfoRsp rsp)
    {
        logger.info("start encode rsp--------------->");
        for (Object o : rsp.cpExInfoList)
        {
            QAsnCPExInfo asnCPExInfo = (QAsnCPExInfo)o;
            if (null != asnCPExInfo)
            {
                QAsnPortSFPInfoList asnPortSFPInfoList = new QAsnPortSFPInfoList();
                for (Port port : ports)
                {
                    // Without a device ID and entity index, a port cannot be matched to a module,
                    // and calling equals on them below would fail.
                    if (null == port.getDevID() || null == port.getEntIndex())
                    {
                        continue;
                    }
                    // Ports are assigned to a card by device and slot only, mirroring the keys
                    // used for the port query.
                    if (asnCPExInfo.cpIndex.neID == port.getDevID() && asnCPExInfo.cpIndex.slotID == port.getSlotID())
                    {
                        // Every module whose device ID and physical index equal the port's adds
                        // one record, so several matching modules give several records for one
                        // port.
                        for (RuModuleInfo ruModuleInfo : ruModuleInfos)
                        {
                            if (port.getDevID().equals(ruModuleInfo.getDevID())
                                    && port.getEntIndex().equals(ruModuleInfo.getPhyIndex()))
                            {
                                QAsnPortSFPInfo asnPortSFPInfo = new QAsnPortSFPInfo();
                                // Null module fields become empty byte arrays. String.getBytes
                                // without a charset encodes with the platform default charset.
                                asnPortSFPInfo.portBarCode = null == ruModuleInfo.getSerialNum() ? "".getBytes()
                                        : ruModuleInfo.getSerialNum().getBytes();
                                asnPortSFPInfo.portClei = null == ruModuleInfo.getHwCLEICode() ? "".getBytes()
                                        : ruModuleInfo.getHwCLEICode().getBytes();
                                asnPortSFPInfo.portItem = null == ruModuleInfo.getHwBomID() ? "".getBytes()
                                        : ruModuleInfo.getHwBomID().getBytes();
                                asnPortSFPInfo.portmanufactured = null == ruModuleInfo.getHwManuDate() ? "".getBytes()
                                        : ruModuleInfo.getHwManuDate().getBytes();
                                // The port name comes from the port's parent-relative position;
                                // for example, position 3 gives "Port_3".
                                asnPortSFPInfo.portName = null == port.getParentRelPosition() ? "".getBytes()
                                        : getPortName(port.getParentRelPosition()).getBytes();
                                asnPortSFPInfo.portSFPInfo = null == ruModuleInfo.getHwBomEnDesc() ? "".getBytes()
                                        : ruModuleInfo.getHwBomEnDesc().getBytes();
                                asnPortSFPInfoList.add(asnPortSFPInfo);
                            }
                        }
                    }
                }
                asnCPExInfo.sfpInfoList = asnPortSFPInfoList;
            }
        }
        logger.info("end encode rsp--------------->");
    }
    
    /**
     * Builds the display name by prefixing the position; for example, 12 gives "Port_12".
     */
    private static String getPortName(Integer portID)
    {
        return "Port_" + portID;
    }
    
    /**
     * Matches ports on device and slot only, the two fields fillSfpInfo sets on each key.
     */
    private static Collection<Port> queryPorts(List<Port> moIndexes)
        throws VMFException
    {
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        return dao.queryByFields(Port.class, new String[]{"devID", "slotID"},
                moIndexes, false);
    }
    
    /**
     * Reads IsManufactureEnable from the bundle config.
     * 
     * @return the configured value, or 0 if the file is missing or cannot be read
     */
    protected static int getPro()
    {
        // Both streams are declared outside the try so the finally block can close whichever ones
        // were opened.
        InputStream fileipt = null;
        InputStreamReader reader = null;
        try
        {
            // num stays 0 when the file does not exist, so a missing file returns 0 without
            // logging.
            int num = 0;
            File file = new File(TRANS_EMS_CFG);
            if (file.exists())
            {
                fileipt = new FileInputStream(file);
                // The properties are read as UTF-8 rather than with Properties' default ISO-8859-1
                // stream decoding.
                reader = new InputStreamReader(fileipt, "utf-8");
                Properties props = new Properties();
                props.load(reader);
                // If IsManufactureEnable is absent, getProperty returns null and Integer.parseInt
                // throws NumberFormatException. The IOException handler below does not catch it,
                // so it propagates to the caller.
                num = Integer.parseInt(props.getProperty("IsManufactureEnable"));
            }
            return num;
        }
        catch (IOException e)
        {
            logger.error("Fail get IsManufactureEnable", e);
            return 0;
        }
        finally
        {
            // Close failures are only logged, so they never change the value already returned.
            try
            {
                if (fileipt != null)
                {
                    fileipt.close();
                }
                if (reader != null)
                {
                    reader.close();
                }
            }
            catch (IOException e)
            {
                logger.error("Fail get IsManufactureEnable", e);
            }
        }
    }
    
}
