/*
 * Runs the process-wide SNMP manager for NEs. One SNMP4J session on an ephemeral UDP port sends
 * requests, and a second session bound to UDP 162 with a two-thread dispatcher receives incoming
 * PDUs. getInstance builds the singleton, whose constructor opens both sessions, and close cancels
 * the async timer and closes both. Requests go out synchronously through sendCommand, as table
 * walks, or as row edits through TableUtils, each taking its target from TESnmpNEInfo.getTarget.
 * Asynchronous walks block on a shared counter until TESnmpReceiver finishes or a timer fires.
 * Incoming PDUs reach processPdu, which echoes requests back as responses.
 */
package com.huawei.nglct.neinterface.neadapter.snmp;

import com.huawei.nglct.cbb.log.TELogFactory;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.slf4j.Logger;
import org.snmp4j.CommandResponder;
import org.snmp4j.CommandResponderEvent;
import org.snmp4j.MessageDispatcher;
import org.snmp4j.MessageDispatcherImpl;
import org.snmp4j.MessageException;
import org.snmp4j.PDU;
import org.snmp4j.Snmp;
import org.snmp4j.Target;
import org.snmp4j.event.ResponseEvent;
import org.snmp4j.mp.MPv1;
import org.snmp4j.mp.MPv2c;
import org.snmp4j.mp.MPv3;
import org.snmp4j.mp.StateReference;
import org.snmp4j.mp.StatusInformation;
import org.snmp4j.security.Priv3DES;
import org.snmp4j.security.SecurityProtocols;
import org.snmp4j.smi.Counter32;
import org.snmp4j.smi.OID;
import org.snmp4j.smi.OctetString;
import org.snmp4j.smi.UdpAddress;
import org.snmp4j.smi.VariableBinding;
import org.snmp4j.transport.DefaultUdpTransportMapping;
import org.snmp4j.util.MultiThreadedMessageDispatcher;
import org.snmp4j.mp.MessageProcessingModel;
import org.snmp4j.util.PDUFactory;
import org.snmp4j.util.TableUtils;
import org.snmp4j.util.ThreadPool;

/**
 * 负责与NE进行通信. 本类实现了: 1.发送PDU. 2.接收来自NE的PDU. 3.处理来自NE的PDU.
 * 本类是一个singleton,所以当使用时,直接使用本类的getInstance().
 * 
 */

public class TESnmpMgr implements CommandResponder, PDUFactory
{
    /**
     * snmp is responsible for sending pdu.
     */
    private Snmp snmp161 = null;

    /**
     * snmp is responsible for receiving pdu,use default port is 162.
     */
    private Snmp snmp162 = null;

    /**
     * Store snmp event processing thread count.
     */
    private int numDispatcherThreads = 2;

    private Logger commLogger = null;

    private Logger normalLogger = null;

    // <NEInfo,Target> map
    private HashMap targetMap = new HashMap();

    /**
     * One engine ID is generated per manager and given to the MPv3 model of both sessions, so
     * sending and receiving present the same SNMPv3 engine.
     */
    private OctetString localEngineID = new OctetString(MPv3
            .createLocalEngineID());

    /**
     * Schedules the per-walk timeouts of sendBulkRequest; close cancels it for good.
     */
    private Timer asySendTimer = new Timer();

    // ////////////////////////singleton_method////////////////////

    private static TESnmpMgr instance = null;

    /**
     * 获取单键模式的本地SnmpMgr。
     * 
     * @return TESnmpMgr
     */
    public synchronized static TESnmpMgr getInstance()
    {
        // Synchronized so concurrent first callers cannot build two managers and bind port 162
        // twice; the first call opens both sockets.
        if (instance == null)
        {
            instance = new TESnmpMgr();
        }
        return instance;
    }

    // ////////////////////////////////////////////////////////

    /**
     * Create TESnmpMgr's instance.
     */
    private TESnmpMgr()
    {
        // Loggers must exist before initSending and initReceive, which both log their failures.
        this.commLogger = TELogFactory.getCommuLogger();
        this.normalLogger = TELogFactory.getNormalLogger();

        initSending();
        initReceive();
    }

    /**
     * 初始化发送的Snmp。
     * 
     */
    private void initSending()
    {
        try
        {
            DefaultUdpTransportMapping udpMapping = new DefaultUdpTransportMapping();

            snmp161 = new Snmp(udpMapping);

            // The v1, v2c and v3 models let one session talk to NEs of whichever version their
            // targets carry.
            snmp161.getMessageDispatcher().addMessageProcessingModel(
                    new MPv1());
            snmp161.getMessageDispatcher().addMessageProcessingModel(
                    new MPv2c());
            snmp161.getMessageDispatcher().addMessageProcessingModel(
                    new MPv3(this.localEngineID.getValue()));

            // listen starts the transport's receive thread, which is needed for responses to the
            // requests sent from this socket.
            snmp161.listen();
        }
        catch (Exception e)
        {
            commLogger.error("SNMP NE: localhost, Create Socket Failed!: ", e);
        }
    }

    /**
     * 初始化接收的Snmp。
     * 
     */
    private void initReceive()
    {
        // setup socket for receiving Use default port 162 to receive.
        UdpAddress rUdpAdd = new UdpAddress("0.0.0.0/162");

        // create thread pool used for process pdu event. 创建消息处理线程池
        ThreadPool threadPool = ThreadPool.create("DispatcherPool",
                numDispatcherThreads);

        // Received PDUs are handed to a two-thread pool, so processPdu can run on two threads at
        // once.
        MessageDispatcher receiveMtDispatcher = new MultiThreadedMessageDispatcher(
                threadPool, new MessageDispatcherImpl());

        receiveMtDispatcher.addMessageProcessingModel(new MPv1());
        receiveMtDispatcher.addMessageProcessingModel(new MPv2c());
        receiveMtDispatcher.addMessageProcessingModel(new MPv3(
                this.localEngineID.getValue()));

        // User based security model
        SecurityProtocols.getInstance().addDefaultProtocols();
        // SecurityProtocols is a JVM-wide singleton, so this registration is shared by every
        // SNMP4J session in the process.
        SecurityProtocols.getInstance().addPrivacyProtocol(new Priv3DES());

        try
        {
            // Binds UDP port 162 on all interfaces. If that fails, the error is logged and snmp162
            // stays null, which close allows for.
            DefaultUdpTransportMapping receiveTm = new DefaultUdpTransportMapping(
                    rUdpAdd);
            snmp162 = new Snmp(receiveMtDispatcher, receiveTm);

            snmp162.addCommandResponder(this);
            receiveTm.listen();

            normalLogger.info("Listening on " + rUdpAdd.toString());
        }
        catch (IOException ioe)
        {
            normalLogger.error("Init Receive failed:" + rUdpAdd.toString(), ioe);

        }
    }

    /**
     * 将通过UDP与NE通信的socket注册到SNMP中。
     * 
     * @param neInfo
     *            Object
     * @return boolean
     */
    public boolean registerSnmpNE(TESnmpNEInfo neInfo)
    {
        try
        {
            // Adds another ephemeral-port UDP mapping to the sending session. neInfo is used only
            // in the failure log, and the result is true unless the socket cannot be created.
            DefaultUdpTransportMapping udpMapping = new DefaultUdpTransportMapping();

            snmp161.addTransportMapping(udpMapping);

            return true;
        }
        catch (IOException e)
        {
            commLogger.error("SNMP NE:" + neInfo.getNESimpleDesc()
                    + " create socket failed!: ", e);
        }
        return false;
    }

    /**
     * 将NE中的Target注册到SNMPMgr中的解析结构中。
     * 
     * @param neInfo
     *            TESnmpNEInfo
     * @param target
     *            Target
     */
    public void registerTarget(TESnmpNEInfo neInfo, Target target)
    {
        // TESnmpNEInfo does not override equals or hashCode, so lookups in getTarget succeed only
        // with the same instance passed here.
        targetMap.put(neInfo, target);
    }

    /**
     * 通过NEInfo获得UDP对应的Target。
     * 
     * @param neInfo
     *            NEInfo,用于存储NE的某些静态信息
     * @return Target,用于Snmp对象初始化
     */
    public Target getTarget(TESnmpNEInfo neInfo)
    {
        // Returns null for an NE never registered; sendCommand(neInfo, request) does not use this
        // map but builds a fresh target.
        return (Target) targetMap.get(neInfo);
    }

    // ////////////////////////////////////////////
    /**
     * Send syn snmp pdu with no handler.
     * 
     * @param request
     *            PDU,用于发送的PDU
     * @param target
     *            Target,用于发送的目标指向
     * @return ResponseEvent,返回事件
     */
    public ResponseEvent sendCommand(PDU request, Target target)
    {
        // Returns null if sending throws. SNMP4J itself returns an event with a null response when
        // the NE does not answer within the target's timeout and retries.
        ResponseEvent responseEvent = null;

        try
        {
            responseEvent = (this.snmp161).send(request, target);
        }
        catch (Exception e)
        {
            commLogger.error("Target SNMP NE:" + target.getAddress().toString()
                    + " send syn command failed!: ", e);
        }

        return responseEvent;
    }

    /**
     * 发送Snmp的Command。
     * 
     * @param request
     *            PDU
     * @param neInfo
     *            TESnmpNEInfo
     * @return PDU
     */
    public PDU sendCommand(TESnmpNEInfo neInfo, PDU request)
    {

        ResponseEvent responseEvent = null;
        PDU response = null;

        // The PDU type picks the community: a SET request gets the write community and any other
        // type the read community.
        Target target = neInfo.getTarget(request.getType());

        try
        {
            responseEvent = (this.snmp161).send(request, target);
            // response stays null on timeout, on a send exception and when no event is returned,
            // so callers cannot tell these apart by the return value.
            if (responseEvent != null)
            {
                response = responseEvent.getResponse();
            }

        }
        catch (Exception e)
        {
            commLogger.error("Target SNMP NE:" + target.getAddress().toString()
                    + " send syn command failed!: ", e);
        }

        return response;

    }

    /**
     * Send asynchronous Command.
     */
    public void sendBulkRequest(TESnmpNEInfo neInfo, PDU pdu,
            final TESnmpReceiver receiver, int timeOut)
    {
        // Serves both as the TableUtils user object that TESnmpReceiver counts rows on and as the
        // lock and monitor the sending thread waits on.
        final Counter32 counter = new Counter32();
        // neInfo is the PDU factory, so the walk's requests are ScopedPDUs for version 3.
        TableUtils tableUtils = new TableUtils(this.snmp161, neInfo);

        // Send table
        OID[] oids = new OID[pdu.getVariableBindings().size()];

        // Only the OIDs of the request's bindings are used, as the column OIDs to walk; their
        // values are ignored.
        for (int i = 0; i < pdu.getVariableBindings().size(); i++)
        {
            oids[i] = ((VariableBinding) pdu.getVariableBindings().get(i))
                    .getOid();
        }

        synchronized (counter)
        {
        // This overload is asynchronous: rows arrive at receiver.next and the end at
        // receiver.finished on SNMP4J threads, and null bounds walk the columns from start to end.
        tableUtils.getTable(neInfo.getTarget(pdu.getType()), oids, receiver,
                counter, null, null);

        // Fires once after timeOut seconds (for example 30 becomes 30000 ms). It wakes the waiting
        // sender and tells the receiver it timed out; the walk itself is not stopped.
        TimerTask tt = new TimerTask()
        {

            @Override
            public void run()
            {
                synchronized (counter)
                {
                    counter.notify();
                    receiver.handleTimeOut();
                }
            }
        };

        (this.asySendTimer).schedule(tt, timeOut * 1000);

            try
            {
                // The counter lock is held from before the walk starts, so finished() cannot
                // notify until this wait has begun.
                counter.wait();
                // Cancelling after wake-up keeps a later timer run from calling handleTimeOut once
                // the walk has already finished.
                tt.cancel();
            }
            catch (InterruptedException ex)
            {
                normalLogger.error("SendAsyCommand failed", ex);
            }
        }

    }

    /**
     * Send the bulk request.
     */
    public List sendBulkRequestLite(TESnmpNEInfo neInfo, PDU pdu)
    {
        // Synchronous variant: TableUtils blocks until the walk ends and returns its TableEvent
        // rows, with null bounds covering the whole columns.
        TableUtils tableUtils = new TableUtils(this.snmp161, neInfo);

        // Send bulk request
        OID[] oids = new OID[pdu.getVariableBindings().size()];

        for (int i = 0; i < pdu.getVariableBindings().size(); i++)
        {
            oids[i] = ((VariableBinding) pdu.getVariableBindings().get(i))
                    .getOid();
        }

        return tableUtils.getTable(neInfo.getTarget(pdu.getType()), oids, null,
                null);
    }

    /**
     * Create a GETNEXT snmp pdu.
     */
    public PDU createPDU(Target target)
    {
        // Ignores the target and always makes a plain GETNEXT PDU. This is not the factory that
        // TableUtils gets in this class, which uses the NE info instead.
        PDU request = new PDU();

        request.setType(PDU.GETNEXT);

        return request;
    }

    /**
     * The same PDU as for a target: the message processing model doesn't change it.
     */
    public PDU createPDU(MessageProcessingModel messageProcessingModel)
    {
        return createPDU((Target) null);
    }

    public ResponseEvent createRow(TESnmpNEInfo neInfo, OID rowStatusColumnOID,
            OID rowIndex, VariableBinding[] values)
    {
        TableUtils tableUtils = new TableUtils(this.snmp161, neInfo);

        // Row edits go out as SETs, so for v1 and v2c the target carries the write community.
        return tableUtils.createRow(neInfo.getTarget(PDU.SET), rowStatusColumnOID,
                rowIndex, values);
    }

    public ResponseEvent destroyRow(TESnmpNEInfo neInfo,
            OID rowStatusColumnOID, OID rowIndex)
    {
        TableUtils tableUtils = new TableUtils(this.snmp161, neInfo);
        return tableUtils.destroyRow(neInfo.getTarget(PDU.SET), rowStatusColumnOID,
                rowIndex);
    }

    /**
     * 接收来自NE的PDU，并对需要响应的PDU返回响应。
     * 
     * @param e
     *            接收到来自ＮＥ的pdu之后进行事件处理。
     */
    public void processPdu(CommandResponderEvent e)
    {
        PDU command = e.getPDU();

        if (command != null)
        {
            final String commandString = command.toString();
            System.out.println(commandString);

            // Traps, reports and responses get no reply.
            if ((command.getType() != PDU.TRAP)
                    && (command.getType() != PDU.V1TRAP)
                    && (command.getType() != PDU.REPORT)
                    && (command.getType() != PDU.RESPONSE))
            {
                // 否则，需要作响应处理
                command.setErrorIndex(0);
                // The received PDU is reused as the reply: error fields are cleared and the type
                // becomes RESPONSE, so a GET is answered with the same bindings it carried.
                command.setErrorStatus(0);
                command.setType(PDU.RESPONSE);

                StatusInformation statusInformation = new StatusInformation();
                StateReference ref = e.getStateReference();
                try
                {
                    // The reply goes back with the request's own security parameters and state
                    // reference, so the dispatcher can match it to the incoming message.
                    e.getMessageDispatcher().returnResponsePdu(
                            e.getMessageProcessingModel(),
                            e.getSecurityModel(), e.getSecurityName(),
                            e.getSecurityLevel(), command,
                            e.getMaxSizeResponsePDU(), ref, statusInformation);
                }
                catch (MessageException ex)
                {
                    normalLogger.error("Error while sending response: "
                            + ex.getMessage());
                }
            }
        }
    }

    public boolean close()
    {
        // The timer is cancelled first so no pending walk timeout fires while the sessions close.
        boolean closeSuccess = true;
        (this.asySendTimer).cancel();
        // Each session is closed separately, so a failure on one still lets the other close;
        // either failure makes the result false.
        if (this.snmp161 != null)
        {
            try
            {
                (this.snmp161).close();

            }
            catch (Exception e)
            {
                commLogger.error("close snmp161 fails", e);
                closeSuccess = false;
            }
        }

        if (this.snmp162 != null)
        {
            try
            {
                (this.snmp162).close();

            }
            catch (Exception e)
            {
                commLogger.error("close snmp162 fails", e);
                closeSuccess = false;
            }
        }

        return closeSuccess;
    }
}
