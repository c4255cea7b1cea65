/*
 * Writes reliable events to the tbl_EventBuffer table and reads them back through one eagerly
 * created shared instance. send encodes an event's context and stores it as one row, or as several
 * numbered packet rows when the encoded bytes exceed MAX_BLOB_SIZE. getEvents calls a stored
 * procedure and joins packet rows back into events by serial, and receiveEvent reports a handling
 * result through another procedure. getSubcribeEventMap rebuilds an in-memory map from event id to
 * subscribed targets. Each method gets its own connection and closes it before returning; the
 * subscription map is the only state shared between calls.
 */
package com.huawei.nglct.core.reliableevent;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.core.mdp.TECommUtil;
import com.huawei.nglct.core.startup.SystemConfiguration;
import com.huawei.nglct.db.TECommonDaoService;

import java.io.ByteArrayInputStream;
import java.sql.Blob;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class TEReliableDBRW_Proxy
{
    /**
     * Both the threshold and the chunk size for send: 1184 * 1024 = 1,212,416 bytes. An encoded
     * context longer than this is split into packets of at most this size, while one of exactly
     * this size still goes as a single packet.
     */
    private int MAX_BLOB_SIZE = 1184 * 1024;

    /**
     * Maps an event id to its subscribed targets and is rebuilt by getSubcribeEventMap. Each
     * per-id ArrayList keeps rows in result-set order, and this same mutable map is handed out to
     * callers.
     */
    protected Map<Integer, List<EventTarget>> reliableEventSubMap = new HashMap<Integer, List<EventTarget>>();
    /**
     * Created when the class loads, so getInstance needs no lazy setup or locking.
     */
    private static TEReliableDBRW_Proxy instance = new TEReliableDBRW_Proxy();

    public static TEReliableDBRW_Proxy getInstance()
    {
        return instance;
    }

    /**
     * Commits, then closes, and is used by both insert paths and getSubscribEvents. An
     * SQLException from either call is logged and not rethrown, and a null connection is ignored.
     */
    private void releaseConnection(Connection conn)
    {
        if(conn != null)
        {
            try
            {
                conn.commit();
                conn.close();
            }
            catch(SQLException e)
            {
                TELogFactory.getNormalLogger().error("TEReliableDBRW_Proxy.releaseConnection() fail!", e);
            }
        }
    }

    /**
     * 获取业务数据库连接
     * 
     * @return 数据库连接
     */
    public Connection getMCDBConnection()
    {
        // Each caller in this class closes the connection it gets here.
        Connection connection = TECommonDaoService.getMCDBConn();
        return connection;
    }

    private void getSubscribEvents()
    {
        Connection conn = null;
        PreparedStatement pstmt = null;
        try
        {
            conn = getMCDBConnection();

            // Columns are read by position below, so the table's first four columns must be event
            // id, receiver process id, receiver handle and task manager id, in that order.
            String querySql = "SELECT * FROM MCDB..tbl_SubscribEvent";
            pstmt = conn.prepareStatement(querySql);
            ResultSet rs = pstmt.executeQuery();

            int tmpEventID = 0;
            EventTarget tmpEventTag = null;
            
            while(rs.next())
            {
                tmpEventID = rs.getInt(1);
                tmpEventTag = new EventTarget();
                tmpEventTag.m_RecvProcID = rs.getInt(2);
                tmpEventTag.m_RecvProcHandle = rs.getInt(3);
                tmpEventTag.m_RecvTaskMgrID = rs.getInt(4);

                // Rows with the same event id share one list, and every row is appended, so
                // duplicate rows give duplicate targets.
                List<EventTarget> listrs = reliableEventSubMap.get(tmpEventID);

                if(listrs == null)
                {
                    listrs = new ArrayList<EventTarget>(2);
                    reliableEventSubMap.put(tmpEventID, listrs);
                }
                listrs.add(tmpEventTag);
            }
        }
        catch(SQLException e)
        {
            // On failure, the map keeps whatever rows were added before the error.
            TELogFactory.getNormalLogger().error("TEReliableDBRW_Proxy.getSubscribEvents() fail!", e);
        }
        finally
        {
            if(pstmt != null)
            {
                try
                {
                    pstmt.close();
                }
                catch(SQLException e)
                {
                    TELogFactory.getNormalLogger().error("TEReliableDBRW_Proxy close statement fail!", e);
                }
            }
            releaseConnection(conn);
        }
    }

    /**
     * Runs the procedure with this process's id and handle plus two zero arguments, and rebuilds
     * events from its rows. It returns the list, possibly empty, or null on any SQLException.
     * setBlockTunnelID must be non-null.
     */
    @SuppressWarnings("rawtypes")
    public List getEvents(Set setBlockTunnelID)
    {
        List events = new ArrayList();
        CallableStatement cstmt = null;
        Connection conn = getMCDBConnection();
        String procname = "MCDB..t2ksp_GetEvents(?,?,?,?)";
        try
        {
            cstmt = conn.prepareCall(procname);
            cstmt.setInt(1, SystemConfiguration.getProcID());
            cstmt.setInt(2, SystemConfiguration.getProcHandler());
            cstmt.setInt(3, 0);
            cstmt.setInt(4, 0);
            ResultSet result = cstmt.executeQuery();
            int lastsn = 0;
            byte[] EventContext_full;
            while(result.next())
            {
                int serial = result.getInt("Serial");
                int packetno = result.getInt("PacketNO");

                int iTmpTunnelID = result.getInt("TunnelID");

                // The event.serial is Not same the last, new event
                if(setBlockTunnelID.contains(iTmpTunnelID) && serial != lastsn)
                {
                    // lastsn starts at 0, so a row with serial 0 never opens an event. Example:
                    // rows with serials 5, 5 and 6, all on a listed tunnel, give two events, the
                    // first built from two rows.
                    events.add(new TEReliableEvent());
                    lastsn = serial;
                }

                // Rows before the first opened event are dropped. A row whose tunnel is not in the
                // set is folded into the most recent event, even if its serial differs.
                if(events.isEmpty())
                {
                    continue;
                }
                TEReliableEvent tmpEvent = (TEReliableEvent) events.get(events.size() - 1);

                // A PacketNO below 2 marks a first or single packet. It sets the header fields and
                // replaces the context by decoding that row's blob.
                if(packetno < 2)
                {
                    // First event packet

                    tmpEvent.eventID = result.getInt("");
                    tmpEvent.m_ProcID = result.getInt("");
                    tmpEvent.m_ProcHandle = result.getInt("");
                    Blob blob = result.getBlob("");
                    TECommUtil.decode(blob.getBytes(0, (int) blob.length()), tmpEvent.eventContext);

                    tmpEvent.m_TryCount = result.getInt("");
                    tmpEvent.eventState = result.getInt("");
                }
                else
                {
                    // Not the first packet, append packet data
                    Blob blob = result.getBlob("");

                    // A later packet is joined by re-encoding the context decoded so far,
                    // appending this row's bytes and decoding the whole again, so rows must come
                    // in packet order.
                    byte[] eventByte = TECommUtil.encode(tmpEvent.eventContext);

                    EventContext_full = new byte[eventByte.length + (int) blob.length()];

                    System.arraycopy(eventByte, 0, EventContext_full, 0, eventByte.length);

                    System.arraycopy(blob.getBytes(0, (int) blob.length()), 0, EventContext_full,
                            eventByte.length, (int) blob.length());

                    TECommUtil.decode(EventContext_full, tmpEvent.eventContext);
                }
            }
            return events;
        }
        catch(SQLException e)
        {
            TELogFactory.getNormalLogger().error("TEReliableDBRW_Proxy.getEvents() fail!", e);
            return null;
        }
        finally
        {
            // Closes the connection directly, without the commit that releaseConnection performs.
            try
            {
                if(cstmt != null)
                {
                    cstmt.close();
                }
                if(conn != null)
                {
                    conn.close();
                }
            }
            catch(SQLException e)
            {
                TELogFactory.getNormalLogger().error("TEReliableDBRW_Proxy.getEvents() fail!", e);
            }
        }
    }

    /**
     * Passes the event's serial, process id and handle, the result and a fixed 0 to the procedure.
     * It returns the value of execute(), which JDBC makes true only when the first result is a
     * result set; it returns false on SQLException.
     */
    public boolean receiveEvent(TEReliableEvent event, int result)
    {

        CallableStatement cstmt = null;
        Connection conn = getMCDBConnection();
        String procname = "MCDB.t2ksp_RecvEvent(?,?,?,?,?)";
        try
        {
            cstmt = conn.prepareCall(procname);
            cstmt.setInt(1, event.m_Serial);
            cstmt.setInt(2, event.m_ProcID);
            cstmt.setInt(3, event.m_ProcHandle);
            cstmt.setInt(4, result);
            cstmt.setInt(5, 0);
            boolean status = cstmt.execute();
            if(!status)
            {
                return false;
            }
            return true;
        }
        catch(SQLException e)
        {
            TELogFactory.getNormalLogger().error("TEReliableDBRW_Proxy.receiveEvent() fail!", e);
            return false;
        }
        finally
        {
            try
            {
                if(cstmt != null)
                {
                    cstmt.close();
                }
                if(conn != null)
                {
                    conn.close();
                }
            }
            catch(SQLException e)
            {
                TELogFactory.getNormalLogger().error("TEReliableDBRW_Proxy.receiveEvent() fail!", e);
            }

        }

    }

    /**
     * Clears the shared map and reloads it, then returns that same object, so a later call changes
     * what earlier callers hold.
     */
    public Map<Integer, List<EventTarget>> getSubcribeEventMap()
    {
        reliableEventSubMap.clear();
        getSubscribEvents();
        return reliableEventSubMap;

    }

    /**
     * send a reliable event
     * 
     * @param event
     *            event
     */
    public int send(TEReliableEvent event)
    {
        // Picks the path by encoded size; for example, 3,000,000 bytes exceed 1,212,416 and go
        // multi-packet. It returns the serial read back from the database, or -1 if none was
        // obtained or an error occurred.
        byte[] eventByte = TECommUtil.encode(event.eventContext);
        if(eventByte.length > MAX_BLOB_SIZE)
        {
            return sendEventMultiPacket(event);
        }

        return sendEventSinglePacket(event);
    }

    /**
     * Send event, with multi-packet
     * 
     * @param event
     *            event
     */
    private int sendEventMultiPacket(TEReliableEvent event)
    {
        byte[] eventByte = TECommUtil.encode(event.eventContext);

        // pos is the offset of the next unsent byte, and packetNo starts at 1 and rises per row.
        // Example: 3,000,000 bytes give packets of 1,212,416, 1,212,416 and 575,168 bytes,
        // numbered 1 to 3.
        int pos = 0;
        int length = eventByte.length;
        int serial = -1;
        int packetNo = 1;
        boolean bGetSerial = false;
        while(pos < eventByte.length)
        {
            int packetLen = length - pos;
            if(packetLen > MAX_BLOB_SIZE)
            {
                packetLen = MAX_BLOB_SIZE;
            }

            // Each packet gets its own connection and is committed by releaseConnection, so an
            // error on a later packet returns -1 with the earlier packets already stored.
            Connection conn = null;
            try
            {
                conn = getMCDBConnection();
                conn.setCatalog("MCDB");

                String sql = "Insert into tbl_EventBuffer("
                        + "EventID,SenderProcID,SenderProcHandle,EventContext,EventState,PacketNO,TunnelID";
                // FirstPacketSN is added only after a serial has been read back, which ties later
                // packets to that serial.
                if(bGetSerial)
                {
                    sql += ", FirstPacketSN";
                }
                sql += ") ";
                sql += " VALUES(?,?,?,?,?,?,?";

                if(bGetSerial)
                {
                    sql += ",?";
                }
                sql += ") ";

                // pos advances before binding, so the stream below starts at pos - packetLen.
                pos += packetLen;

                PreparedStatement pstmt = conn.prepareStatement(sql);

                pstmt.setInt(1, event.eventID);
                pstmt.setInt(2, event.senderProcID);
                pstmt.setInt(3, event.senderProcHandle);

                ByteArrayInputStream is = new ByteArrayInputStream(eventByte, pos - packetLen, packetLen);
                pstmt.setBinaryStream(4, is, packetLen);

                // EventState is written as 0 here, while the single-packet path writes
                // event.eventState.
                pstmt.setInt(5, 0);
                pstmt.setInt(6, packetNo);
                // Need to set the tunnelID !
                pstmt.setInt(7, 0);

                if(bGetSerial)
                {
                    pstmt.setInt(8, serial);
                }
                pstmt.executeUpdate();
                packetNo++;
                // The serial comes from a result set returned by the insert. If none is returned,
                // serial stays -1 and later packets omit FirstPacketSN.
                ResultSet rs = pstmt.getResultSet();
                if(rs != null && rs.next())
                {
                    // first packet, get serial
                    serial = rs.getInt(1);
                    bGetSerial = true;
                    rs.close();
                }

                pstmt.close();

            }
            catch(SQLException e)
            {
                TELogFactory.getNormalLogger().error("TEReliableDBRW_Proxy.sendEventMultiPacket() fail!", e);
                return -1;
            }
            finally
            {
                releaseConnection(conn);
            }
        }

        return serial;
    }

    /**
     * Send event, with single-packet
     * 
     * @param event
     *            event
     */
    private int sendEventSinglePacket(TEReliableEvent event)
    {
        Connection conn = null;
        // Stays -1 if the insert fails or returns no result set.
        int serail = -1;
        try
        {
            byte[] eventByte = TECommUtil.encode(event.eventContext);
            conn = getMCDBConnection();
            conn.setCatalog("MCDB");
            String sql = "INSERT INTO tbl_EventBuffer(EventID,SenderProcID,"
                    + "SenderProcHandle,EventContext,EventState,TunnelID) VALUES(?,?,?,?,?,?)";

            PreparedStatement pstmt = conn.prepareStatement(sql);

            pstmt.setInt(1, event.eventID);
            pstmt.setInt(2, event.senderProcID);
            pstmt.setInt(3, event.senderProcHandle);
            ByteArrayInputStream is = new ByteArrayInputStream(eventByte);
            pstmt.setBinaryStream(4, is, eventByte.length);

            pstmt.setInt(5, event.eventState);
            // TunnelID is written as 0 on this path too.
            pstmt.setInt(6, 0);
            pstmt.execute();
            // Get serial of packet
            ResultSet rs = pstmt.getResultSet();
            if(rs != null && rs.next())
            {
                // Get serial
                serail = rs.getInt(1);
                rs.close();
            }

            pstmt.close();
        }
        catch(SQLException e)
        {
            TELogFactory.getNormalLogger().error("TEReliableDBRW_Proxy.sendEventSinglePacket() fail!", e);
        }
        finally
        {
            releaseConnection(conn);
        }
        return serail;

    }
}
