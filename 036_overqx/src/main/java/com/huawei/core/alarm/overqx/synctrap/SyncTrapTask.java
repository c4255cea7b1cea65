/*
 * Runs a worker loop that recovers traps that network elements reported as lost, taking its work
 * from the trap serial number manager. For each pending element it either publishes an
 * end-drop-traps event (full sync) or sends SNMP GET requests for the lost serial OIDs in small
 * batches. It then decodes each returned octet string into a trap PDU and adds it to the receive
 * buffer. When no element has lost traps, it refreshes one element's min and max sync indexes and
 * then sleeps. Each query records the requested serial numbers back into the manager, whether or
 * not the query succeeded.
 */
package com.huawei.core.alarm.overqx.synctrap;

import com.huawei.core.alarm.overqx.buffer.trapreceivebuffer.GeneralTrap;
import com.huawei.core.alarm.overqx.buffer.trapreceivebuffer.ReceiveBuffer;
import com.huawei.core.alarm.overqx.parser.hwitut.TrapOIDDefine;
import com.huawei.core.alarm.overqx.service.impl.TEServiceCenter;
import com.huawei.core.alarm.overqx.trapsnmgr.LostTrapSNInfo;
import com.huawei.core.alarm.overqx.trapsnmgr.TrapSNMgr;
import com.huawei.uflight.event.client.MapEvent;
import com.huawei.uflight.qxprotocol.snmp.SnmpCommuMgr;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.snmp4j.PDU;
import org.snmp4j.asn1.BERInputStream;
import org.snmp4j.event.ResponseEvent;
import org.snmp4j.smi.AbstractVariable;
import org.snmp4j.smi.Integer32;
import org.snmp4j.smi.Null;
import org.snmp4j.smi.OID;
import org.snmp4j.smi.OctetString;
import org.snmp4j.smi.VariableBinding;

/**
 * Queries network elements for lost traps and feeds them back into the receive buffer.
 * 
 */
public class SyncTrapTask implements Runnable
{

    /**
     * slf4j logger
     */
    private static final Logger logger        = LoggerFactory.getLogger(SyncTrapTask.class);

    /**
     * Idle pause in milliseconds, passed to Thread.sleep, used when no element has lost traps.
     */
    static final int            NEXT_CheckTime = 1000;

    @Override
    public void run()
    {
        // Only an interrupt during the idle sleep ends the loop; any other exception is logged
        // below and the loop goes on.
        boolean bExit = false;
        while (!bExit)
        {
            try
            {
                // Lost elements take priority: while any are queued, the loop syncs them back to
                // back without sleeping.
                LostTrapSNInfo ne = TrapSNMgr.getInstance().popFirstLostNE();
                if (ne == null)
                {
                    LostTrapSNInfo neinfo = TrapSNMgr.getInstance().popFirstUpdateMaxIDNE();
                    // An element with ID 0 is skipped without a query, but the loop still sleeps.
                    if (neinfo != null && neinfo.getNeID() != 0)
                    {
                        udpateMaxSyncID(neinfo);
                    }
                    try
                    {
                        Thread.sleep(NEXT_CheckTime);

                    }
                    catch (InterruptedException e)
                    {
                        logger.info("alarm sync task interrupted.");
                        // Thread.sleep clears the interrupt status when it throws, so this flag is
                        // the only thing that ends the loop.
                        bExit = true;
                    }
                    continue;
                }
                syncNETrap(ne);
            }
            catch (Exception e)
            {
                logger.error("alarm sync task exception", e);
            }

        }
    }

    /**
     * Queries the min and max alarm/event sync indexes of the network element.
     */
    private void udpateMaxSyncID(LostTrapSNInfo neinfo)
    {
        logger.info("begin query min max sync id." + neinfo.getNeID());
        // One GET carries all four index OIDs, each suffixed with the element's instance OID, so
        // all four come back in a single response.
        PDU pdu = new PDU();
        pdu.setType(PDU.GET);
        AddQueryVB(pdu, TrapOIDDefine.hwMinAlmSyncIndex, neinfo.getInstanceOID());
        AddQueryVB(pdu, TrapOIDDefine.hwMaxAlmSyncIndex, neinfo.getInstanceOID());
        AddQueryVB(pdu, TrapOIDDefine.hwMinEvtSyncIndex, neinfo.getInstanceOID());
        AddQueryVB(pdu, TrapOIDDefine.hwMaxEvtSyncIndex, neinfo.getInstanceOID());
        PDU rsp = query(neinfo.getNeID(), pdu);
        // On a failed query the manager's updateMinMaxSN is not called.
        if (rsp == null)
        {
            logger.error("query sync id failed.wait for next chance.neID:" + neinfo.getNeID());
        }
        else
        {
            TrapSNMgr.getInstance().updateMinMaxSN(neinfo, rsp);
        }

    }

    /**
     * @param pdu
     * @param oid
     * @param instance
     */
    private void AddQueryVB(PDU pdu, OID oid, OID instance)
    {
        VariableBinding vb = new VariableBinding();
        vb.setOid(oid);
        vb.getOid().append(instance);
        pdu.add(vb);
    }

    private void syncNETrap(LostTrapSNInfo ne)
    {
        // Full sync sends no SNMP request; it only publishes an event.
        if (ne.isNeedFullSync())
        {
            fullSync(ne);
        }
        else
        {
            serialSync(ne);
        }
    }

    /**
     * Bindings per GET: with 10 lost OIDs, serialSync sends packets of 4, 4 and 2 bindings.
     */
    static int syncPacketSize = 4;

    /**
     * Queries the lost traps in packets of syncPacketSize bindings.
     * 
     * @param ne
     */
    private void serialSync(LostTrapSNInfo ne)
    {
        List<OID> lostoid = ne.getLostSNOID();
        logger.info("begin serail sync trap." + ne.getNeID() + ":" + lostoid.size());
        PDU pdu = new PDU();
        pdu.setType(PDU.GET);

        int vbCount = 0;
        for (OID oid : lostoid)
        {
            VariableBinding vb = new VariableBinding();
            vb.setOid(oid);
            pdu.add(vb);
            vbCount++;
            if (vbCount >= syncPacketSize)
            {
                // packet full, send the query
                processQueryTrap(ne.getNeID(), pdu);
                // The same PDU object is reused, so clearing it and resetting the counter after
                // each send starts the next batch empty.
                pdu.clear();
                vbCount = 0;
            }
        }

        // send the remaining bindings
        if (pdu.size() > 0)
        {
            processQueryTrap(ne.getNeID(), pdu);
        }

        logger.info("end serail sync trap." + ne.getNeID());

    }

    /**
     *查询を行う
     * @param neID
     * @param pdu
     */
    private void processQueryTrap(int neID, PDU pdu)
    {
        // A null response (no reply or an I/O failure) drops this batch, although query has still
        // recorded its serial numbers.
        PDU rsp = query(neID, pdu);
        if (rsp != null)
        {
            // The list has one entry per response binding, in order; an entry is null when that
            // binding's value is not an octet string.
            List<PDU> pdulist = getPDUList(rsp);
            for (PDU para : pdulist)
            {
                if (null == para)
                {
                    logger.error(String.format("sync neID:%d, trap is null.", neID));
                    continue;
                }
                 logger.info(String.format("sync neID:%d, trap:%s", neID, para.toString()));
                // Each decoded trap is tagged with the element ID and enters the same receive
                // buffer whose usage rate the flow control statistic reads.
                ReceiveBuffer.getInstance().addDataToBuffer(new GeneralTrap(neID, para));
            }
        }

    }

    /**
     *alarmとeventのクエリ
     * 
     * @param pdu
     */
    private PDU query(int neID, PDU pdu)
    {
        if(logger.isDebugEnabled()){logger.debug("query data:" + pdu.toString());}
        PDU rsppdu = null;

        try
        {
            // query returns null, instead of throwing, when there is no response event, when the
            // event has no response PDU, or on IOException; other exceptions reach the run loop.
            ResponseEvent rsp = SnmpCommuMgr.instance().send(pdu, neID, 10000);
            if (rsp != null)
            {
                rsppdu = rsp.getResponse();
                if (rsppdu == null)
                {
                    logger.error("query data return null." + pdu.toString());
                }
                else
                {
                    if(logger.isDebugEnabled()){logger.debug("query data:" + rsppdu.toString());}
                }
            }
        }
        catch (IOException e)
        {
            logger.error("query data exception." + pdu.toString(), e);
        }
        finally
        {
            // record the queried serial numbers as the last alarm SN
            for (int i = 0; i < pdu.size(); i++)
            {
                VariableBinding vb = pdu.get(i);
                String[] strings = vb.getOid().toString().split("\\.");
                // The last OID arc is taken as the serial number: a request OID ending in .57
                // records 57. An OID with one arc, or a last arc of 0, yields 0, which is logged
                // and not recorded. Because this runs in finally, the numbers are recorded even
                // when the query failed. It also runs for the min/max index query, where the last
                // arc comes from the instance OID.
                int snNum = (strings.length > 1) ? Integer.parseInt(strings[strings.length - 1]) : 0;
                if (0 == snNum)
                {
                    logger.info("VariableBinding split failed.");
                }
                else
                {
                    TrapSNMgr.getInstance().updateLastAlarmSN(neID, GeneralTrap.getInstance(vb.getOid(),
                            TrapOIDDefine.ALARM_SERIAL_OID), snNum);
                }
            }
            logger.info("TrapSNMgr.getInstance().updateLastAlarmSN" + pdu.toString());
        }

        return rsppdu;
    }

    /**
     *ネットワーク要素の全同期イベントを送信する
     */
    private void fullSync(LostTrapSNInfo ne)
    {
        logger.info("begin full sync trap." + ne.getNeID());
        // The event carries only the element ID, under the key neID, and is sent asynchronously,
        // so fullSync returns without waiting for any handling.
        MapEvent endDropTrapsEvent = new MapEvent("END_DROP_TRAPS_EVENT");
        endDropTrapsEvent.setObject("neID", ne.getNeID());
        TEServiceCenter.getNemgrEventService().sendAsyncEvent(endDropTrapsEvent);
        logger.info("end full sync trap." + ne.getNeID());

    }

    class ParaInfo
    {
        OID          lastinstance;
        List<PDU> pdulist = new ArrayList<PDU>();
    }


    /**
     *VariableBinding listかPDUリストの取得
     * @param rsppdu
     * @return List<PDU>
     */
    private List<PDU> getPDUList(PDU rsppdu)
    {
        // The list is presized to the number of bindings because exactly one entry, possibly null,
        // is added per binding.
        List<PDU> pdulist = new ArrayList<PDU>(rsppdu.getVariableBindings().size());
        for (VariableBinding vb : rsppdu.getVariableBindings())
        {
            pdulist.add(parse(vb));
        }
        return pdulist;
    }

    /**
     * @param vbSync binding holding the BER encoded trap parameters
     * @return PDU trap PDU, or null if the variable is not an octet string
     */
    public static PDU parse(VariableBinding vbSync)
    {
        PDU syncPdu = new PDU();
        syncPdu.setType(PDU.TRAP);
        // A noSuchInstance value means the element no longer holds that serial number; a dummy
        // trap is built for it instead of returning nothing.
        if (vbSync.getVariable().equals(Null.noSuchInstance))
        {
            logger.info("not found instance create a dummy:" + vbSync);
            addDummyReportPDU(vbSync, syncPdu);
            return syncPdu;
        }

        // Any other value that is not an octet string, such as noSuchObject, gives null, which
        // processQueryTrap logs and skips.
        if (!(vbSync.getVariable() instanceof OctetString))
        {
            return null;
        }
        OctetString paraStr = (OctetString) vbSync.getVariable();

        // The octet string holds back-to-back BER-encoded OID and value pairs; each pair becomes
        // one binding of the trap PDU, in stream order.
        BERInputStream inputStream = new BERInputStream(ByteBuffer.wrap(paraStr.getValue()));

        try
        {
            while (inputStream.available() > 0)
            {
                VariableBinding vbpara = new VariableBinding();
                vbpara.getOid().decodeBER(inputStream);
                vbpara.setVariable(AbstractVariable.createFromBER(inputStream));
                syncPdu.add(vbpara);
            }

        }
        catch (IOException e)
        {
            // A decode error stops reading but keeps the bindings decoded so far, so a partly
            // filled PDU is returned rather than null.
            logger.error("Parse para exception:", e);
        }
        finally
        {

            try
            {
                inputStream.close();
            }
            catch (IOException e)
            {
                logger.error("close stream exception" + e);
            }
        }

        return syncPdu;
    }

    /**
     * Fills the PDU with a dummy trap for a serial number the network element no longer has.
     * 
     * @param vbSync
     * @param syncPdu
     */
    private static void addDummyReportPDU(VariableBinding vbSync, PDU syncPdu)
    {
        // First binding: the trap id, whose value marks the trap as an alarm or an event depending
        // on whether the requested OID lies under ALARM_SERIAL_OID.
        VariableBinding vb = new VariableBinding();
        vb.setOid(TrapOIDDefine.trapidOid);
        OID oid = vbSync.getOid();
        if (oid.startsWith(TrapOIDDefine.ALARM_SERIAL_OID))
        {
            vb.setVariable(TrapOIDDefine.ALARM_NOTIFY_OID);
        }
        else
        {
            vb.setVariable(TrapOIDDefine.EVENT_NOTIFY_OID);
        }
        syncPdu.add(vb);

        vb = new VariableBinding();
        vb.setOid(oid);
        // Second binding: the requested OID with one arc overwritten. If ALARM_SERIAL_OID has n
        // arcs, arc n-1 (zero-based) of the request takes ALARM_SERIAL_OID's own last arc. This
        // applies to event requests as well as alarm requests.
        vb.getOid().set(TrapOIDDefine.ALARM_SERIAL_OID.size() - 1,
                TrapOIDDefine.ALARM_SERIAL_OID.get(TrapOIDDefine.ALARM_SERIAL_OID.size() - 1));
        // The value is the serial number, which is the requested OID's last arc: a request ending
        // in .57 gives Integer32 57.
        Integer32 value = new Integer32(oid.get(oid.size() - 1));

        vb.setVariable(value);
        syncPdu.add(vb);
    }

}
