/*
 * Receives the rows of an asynchronous SNMP table walk and turns each row into a Toutput on the
 * given Toperation. Its TableListener callbacks expect the walk's user object to be the Counter32
 * that TESnmpMgr.sendBulkRequest waits on. next counts each row on that counter, and finished
 * notifies it to wake the sender. Column values are matched to the non-index parameters of the
 * operation's first Tinput, and the row index taken from the OIDs fills the first index parameter.
 * isFinished turns true after any row, an error finish or a timeout.
 */
package com.huawei.nglct.neinterface.neadapter.snmp;

import com.huawei.nglct.explorer.snmpfunctions.SubFun;
import com.huawei.nglct.explorer.snmpfunctions.toperation.Terror;
import com.huawei.nglct.explorer.snmpfunctions.toperation.Tinput;
import com.huawei.nglct.explorer.snmpfunctions.toperation.Toperation;
import com.huawei.nglct.explorer.snmpfunctions.toperation.Toutput;
import com.huawei.nglct.explorer.snmpfunctions.toperation.Tparam;

import org.snmp4j.smi.Counter32;
import org.snmp4j.smi.OID;
import org.snmp4j.smi.VariableBinding;
import org.snmp4j.util.TableEvent;
import org.snmp4j.util.TableListener;

public class TESnmpReceiver implements TableListener
{
    private Toperation t;

    private SubFun subFun;

    private boolean isFinished = false;

    public TESnmpReceiver(Toperation t, SubFun subFun)
    {
        this.t = t;
        this.subFun = subFun;
    }

    public void finished(TableEvent event)
    {
        // Wakes the thread waiting in sendBulkRequest; this block can only be entered once that
        // thread has released the lock by waiting.
        synchronized (event.getUserObject())
        {
            event.getUserObject().notify();
        }

        if (event.getStatus() == TableEvent.STATUS_OK)
        {
            return;
        }
        else
        {
            // A non-OK status adds one Toutput. Only a timeout gets the timeout code; other
            // failures add an output with no Terror.
            Toutput output = new Toutput();
            Terror error = new Terror();
            int es = event.getStatus();
            if (es == TableEvent.STATUS_TIMEOUT)
            {
                error.setCode(TESnmpErrorCode.SNMP_ERRORCODE_TIMEOUT);
                output.setTerror(error);
            }

            t.addToutput(output);
            this.isFinished = true;
        }
    }

    public boolean next(TableEvent event)
    {
        // Returning true asks TableUtils to keep delivering rows.
        handleResponse(t, event, subFun);
        ((Counter32) event.getUserObject()).increment();

        return true;
    }

    /**
     * Called by the sendBulkRequest timer thread while it holds the counter lock, after it has
     * notified the waiting sender.
     */
    public void handleTimeOut()
    {
        Toutput output = new Toutput();
        Terror error = new Terror();
        error.setCode(TESnmpErrorCode.SNMP_ERRORCODE_TIMEOUT);
        output.setTerror(error);

        this.isFinished = true;
    }

    private void handleResponse(Toperation top, TableEvent event,
            SubFun subfun)
    {
        if (event == null)
        {
            return;
        }
        else
        {
            VariableBinding vb = null;
            Toutput output = new Toutput();
            Tparam tparam = null;
            Tinput tinput = top.getTinput(0);
            Tparam tparamOut = null;
            OID index = null;
            VariableBinding[] vbs = event.getColumns();
            // Each column binding is matched against the input parameters in order; the first
            // non-index parameter whose OID text prefixes the binding OID wins.
            int count = vbs.length;
            for (int i = 0; i < count; i++)
            {
                vb = vbs[i];
                tparam = null;
                OID oid = null;
                int piCount = tinput.getTparamCount();
                for (int pi = 0; pi < piCount; pi++)
                {
                    tparam = tinput.getTparam(pi);
                    if (tparam.getIsIndex() == false)
                    {
                        // For example, parameter OID 1.3.6.1.2.1.2.2.1.2 has 10 arcs and binding
                        // OID 1.3.6.1.2.1.2.2.1.2.5 has 11, so the index is the single remaining
                        // arc, 5.
                        oid = new OID(tparam.getOid());
                        if (vb.getOid().toString()
                                .startsWith(tparam.getOid()))
                        {
                            // The row index is the part of the OID after the column OID.
                            index = new OID(vb.getOid().getValue(), oid
                                    .size(), vb.getOid().size() - oid.size());
                            break;
                        }
                    }
                }
                if (tparam != null)
                {
                    // The output parameter copies name, OID and type from the matched input and
                    // takes its value from the variable's text.
                    tparamOut = new Tparam();
                    tparamOut.setName(tparam.getName());
                    tparamOut.setOid(tparam.getOid());
                    tparamOut.setType(tparam.getType());
                    tparamOut.setValue(vb.getVariable().toString());
                    output.addTparam(tparamOut);
                }
            }

            // Only the first index parameter gets an output, holding the index from the last
            // matched column; it has no value when no column matched.
            for (int ti = 0, tiCount = tinput.getTparamCount(); ti < tiCount; ti++)
            {
                Tparam p = tinput.getTparam(ti);
                if (p.getIsIndex())
                {
                    tparamOut = new Tparam();
                    tparamOut.setIsIndex(true);
                    tparamOut.setName(p.getName());
                    if (index != null)
                    {
                        tparamOut.setValue(index.toString());
                    }
                    output.addTparam(tparamOut);
                    break;
                }
            }

            top.addToutput(output);
            this.isFinished = true;
        }
    }

    public boolean isFinished()
    {
        return this.isFinished;
    }
}
