/*
 * Turns modifications of the gneid attribute on TECommuNE objects into one AsnNeCurrGneChangeEvent
 * and sends it to clients. The framework learns the tracked type from getTrackMoType and then
 * calls handleChanges with the transaction Context. Only modify records are read, so creating or
 * deleting a TECommuNE sends nothing. Each changed object yields one entry holding its NE id, the
 * old gneid taken from the change record, and the new id read from getDevMainGneId.
 */
package com.huawei.trans.devadp.notify;

import com.huawei.trans.asn.base.data.configuration.AsnNeCurrGneChange;
import com.huawei.trans.asn.base.data.configuration.AsnNeCurrGneChangeEvent;
import com.huawei.uflight.neframe.mo.MO;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.imap.MdpSessionImpl;
import com.huawei.vmf.adapter.framework.notify.AbstractMOChangeListener;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.fservice.devicemgr.model.TECommuNE;

import java.math.BigInteger;
import java.util.Arrays;
import java.util.Collection;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TEDevGNEChangeListener extends AbstractMOChangeListener
{

    private static final Logger LOGGER = LoggerFactory.getLogger(TEDevGNEChangeListener.class);

    /**
     * Returned by getTrackMoType, so the framework routes only TECommuNE changes to this listener.
     */
    private static final Collection<Class<? extends MO>> moTypes = Arrays
            .asList(new Class[] {TECommuNE.class});
    private static final String moCHGAttr = "gneid";

    public void handleChanges(Context context) throws VMFException
    {
        IMOChangeRecord<TECommuNE> moChangeRecord = context.getChangeRecord(TECommuNE.class);
        if (moChangeRecord.hasModify())
        {
            Collection<TECommuNE> moChanges = moChangeRecord.getPropertyChangedMO(new String[] {moCHGAttr});
            AsnNeCurrGneChangeEvent gneChanges = new AsnNeCurrGneChangeEvent();
            AsnNeCurrGneChange gneChange = null;
            for (TECommuNE commuNE : moChanges)
            {
                gneChange = new AsnNeCurrGneChange();
                // The change item holds the value from before the modification. When it is null,
                // oldGneId keeps whatever value the new AsnNeCurrGneChange gave it.
                PropertyChangeItem item = moChangeRecord.getPropertyChangeItem(commuNE, moCHGAttr);
                // Ids are widened from int to BigInteger for the ASN message; for example, NE 17
                // becomes BigInteger 17.
                gneChange.neId = BigInteger.valueOf(commuNE.getDevID().intValue());
                if (null != item)
                {
                    gneChange.oldGneId = BigInteger.valueOf(((Integer) item.getOldValue()).intValue());
                }
                gneChange.newGneId = BigInteger.valueOf(commuNE.getDevMainGneId().intValue());
                gneChanges.add(gneChange);
            }
            // No message is sent when no object had its gneid changed.
            if (gneChanges.isEmpty())
            {
                return;
            }
            try
            {
                new MdpSessionImpl().sendMessageToClient(2124035, gneChanges);
            }
            catch (VMFException e)
            {
                // A failed send is only logged and swallowed, so handleChanges does not throw for
                // it.
                String errInfo = "Send gne change event to client,but it is failed.";
                LOGGER.error(errInfo, e);
            }
        }
    }


    public Collection<Class<? extends MO>> getTrackMoType()
    {
        return moTypes;
    }

}
