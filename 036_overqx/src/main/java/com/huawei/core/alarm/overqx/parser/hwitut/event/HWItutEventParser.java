/*
 * Turns event traps into EventData objects and processes them on one background thread, through a
 * bounded buffer guarded by a lock. The caller's thread runs handleTrap, which applies per-NE flow
 * control, builds each event, checks flow control again and adds it to eventList, either replacing
 * an equal buffered event or waiting while the buffer is full. The worker thread started in the
 * constructor repeatedly takes every buffered event of the first event's NE, runs the registered
 * handlers, fills type, group, FDN, location and detail from the trap description, and hands the
 * event to the send buffer. The running and needInterrupt flags let the owner see whether the
 * worker is busy and stop it once the buffer is empty.
 */
package com.huawei.core.alarm.overqx.parser.hwitut.event;

import com.huawei.core.alarm.overqx.alarmsender.AlarmSenderMgr;
import com.huawei.core.alarm.overqx.buffer.almbuffer.AEDataCreatorMgr;
import com.huawei.core.alarm.overqx.buffer.almbuffer.EventData;
import com.huawei.core.alarm.overqx.buffer.trapreceivebuffer.GeneralTrap;
import com.huawei.core.alarm.overqx.eventhandler.IEventDetailFormatter;
import com.huawei.core.alarm.overqx.eventhandler.IEventHandler;
import com.huawei.core.alarm.overqx.eventhandler.impl.EventDetailFormatterMgr;
import com.huawei.core.alarm.overqx.eventhandler.impl.EventHandlerMgr;
import com.huawei.core.alarm.overqx.filter.EventMergeTokenMgr;
import com.huawei.core.alarm.overqx.flowcontrol.FlowControlMgr;
import com.huawei.core.alarm.overqx.flowcontrol.IFlowControl;
import com.huawei.core.alarm.overqx.parser.hwitut.AbstractHWItutTrapParser;
import com.huawei.core.alarm.overqx.parser.hwitut.ItutParserUtil;
import com.huawei.core.alarm.overqx.parser.hwitut.trapdesc.TrapDescItem;
import com.huawei.core.alarm.overqx.parser.hwitut.trapdesc.TrapDescription;
import com.huawei.core.util.exception.NemgrException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * event trap parser
 */
public class HWItutEventParser extends AbstractHWItutTrapParser
{
    /**
     * Upper bound on buffered events; producers wait while the buffer size is at or above it. The
     * EventDataBufferSize system property overrides it.
     */
    static int eventBufferSize = 30000;

    static int reportProcessConcurrentSize = 5;
    
    /**
     * Target ID for compatibility remapping: events arriving with the ID below are renumbered to
     * this one before sending.
     */
    private static final int NSEVT_OPS_WXCPS_PROTPAIR_SWITCH = 166596612;
    
    private static final int NSEVT_OPS_WXCPS_PROTPAIR_SWITCH_EX2 = 166596657;
    

    /**
     * get EventDataBufferSize from config
     */
    static
    {
        String eventBufferSizeConf = System.getProperty("EventDataBufferSize");
        if (eventBufferSizeConf != null && !eventBufferSizeConf.isEmpty())
        {
            // A non-numeric property value makes parseInt throw, which fails class initialization.
            eventBufferSize = Integer.parseInt(eventBufferSizeConf);
        }

        String reportProcessConcurrentSizeConf = System.getProperty("ReportProcessConcurrent");
        if (reportProcessConcurrentSizeConf != null && !reportProcessConcurrentSizeConf.isEmpty())
        {
            reportProcessConcurrentSize = Integer.parseInt(reportProcessConcurrentSizeConf);
        }
    }
    
    /**
     * event process thread
     */
    transient Thread eventProcessThread = null;

    /**
     * event buffer
     */
    List<EventData> eventList = new LinkedList<EventData>();

    /**
     * Non-fair lock that guards eventList; both conditions belong to it.
     */
    private final ReentrantLock lock;

    /**
     * Signalled after every add; the worker also waits on it in one-second steps, so it rechecks
     * needInterrupt even without a signal.
     */
    private final Condition notEmpty;

    /**
     * Producers wait on it with one-second timeouts, so they recheck the buffer size every second
     * even when no signal arrives.
     */
    private final Condition notFull;

    /**
     * Set false each time the worker finds the buffer empty and true after it takes a batch; it is
     * written outside the lock.
     */
    boolean running = false;

    /**
     * Set by interrupt(); the worker stops only when it also finds the buffer empty, so buffered
     * events are drained first.
     */
    boolean needInterrupt = false;

    private static final Logger logger = LoggerFactory.getLogger(HWItutEventParser.class);

    /**
     * constractor
     * 
     * @param trapList
     *            event trap list
     */
    public HWItutEventParser(List<GeneralTrap> trapList)
    {
        super(trapList);
        lock = new ReentrantLock(false);
        notEmpty = lock.newCondition();
        notFull = lock.newCondition();

        // Each parser instance owns exactly one worker, which starts waiting on the empty buffer
        // at once.
        startEventProcessThread();
    }

    /**
     * Create event process thread
     */
    public final void startEventProcessThread()
    {
        eventProcessThread = new Thread(new EventProcessTask(this));
        // Every worker thread gets the same name, the task's simple class name.
        eventProcessThread.setName(EventProcessTask.class.getSimpleName());
        eventProcessThread.start();
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.huawei.core.alarm.overqx.parser.abstractparser.AbstractTrapParser#isRunning()
     */
    @Override
    public boolean isRunning()
    {
        return running;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.huawei.core.alarm.overqx.parser.abstractparser.AbstractTrapParser#interrupt()
     */
    @Override
    public void interrupt()
    {
        // Only sets the flag and does not interrupt the thread; the worker notices it on its next
        // empty-buffer check, within about one second.
        needInterrupt = true;
    }

    /**
     * handle event traps
     */
    @Override
    public void handleTrap()
    {
        for (GeneralTrap trap : trapList)
        {
            IFlowControl flowcontrol = FlowControlMgr.getInstance().getFlowControl(trap.getNeID());
            // First check, made before any parsing, uses the NE's PDU limit; a null flow control
            // means no limit applies to that NE.
            if (flowcontrol != null && !flowcontrol.isNeedProcessPDU())
            {
                logger.warn(String.format("The trap of %d need discard for %s.", trap.getNeID(),
                        flowcontrol.getClass().getName()));
                continue;
            }
            parseEvent(trap);
        }
    }

    /**
     * parse event trap
     * 
     * @param trap
     *            trap content
     */
    private void parseEvent(GeneralTrap trap)
    {
        EventData event = AEDataCreatorMgr.getInstance().createEventData();
        event.setNeID(trap.getNeID());
        // The event is fully parsed before the second check, so isNeedProcessEvent can judge the
        // event's content.
        event.parseEventTrap(trap);

        IFlowControl flowcontrol = FlowControlMgr.getInstance().getFlowControl(trap.getNeID());
        if (flowcontrol != null && !flowcontrol.isNeedProcessEvent(event))
        {
            logger.warn(String.format("The event %d:%d need discard before parsing.", trap.getNeID(), event.getAEID()));
            return;
        }

        addToEventBuffer(event);
    }

    /**
     * add event to buffer
     * 
     * @param event
     *            event info
     */
    private void addToEventBuffer(EventData event)
    {
        //event count stat
        FlowControlMgr.getInstance().incEventReportCount(event);
        // The report count above is taken before merging or waiting, so every event that reaches
        // this method is counted, including one that replaces a buffered duplicate.
        try
        {
            lock.lock();
            // A merged event replaces one entry, so the size stays the same and no full-buffer
            // wait is needed.
            if (!mergeAddEventList(event))
            {
                // Blocks the calling thread in one-second waits until the worker removes entries;
                // an interrupt is only logged and the wait continues.
                while (eventList.size() >= eventBufferSize)
                {
                    try
                    {
                        notFull.await(1, TimeUnit.SECONDS);
                    }
                    catch (InterruptedException e)
                    {
                        logger.info("insert data to event buffer interrupted", e);
                    }
                }
                // add to buffer
                eventList.add(event);
            }

            // Signalled on both the merge and the append path, so the worker wakes for either.
            notEmpty.signal();
        }
        catch (Exception e)
        {
            logger.error("add event buffer exception", e);
        }
        finally
        {
            lock.unlock();
        }
    }

    /**
     * merge and add event to buffer
     * 
     * @param event
     *            event info
     * @return true if the event replaced a same event in the buffer
     */
    private boolean mergeAddEventList(EventData event)
    {
        EventMergeTokenMgr mergemgr = EventMergeTokenMgr.getInstance();
        // Only mergeable events scan the buffer; the scan is linear and runs under the lock.
        if (mergemgr.isEventCanMerge(event))
        {
            Iterator<EventData> it = eventList.iterator();
            while(it.hasNext())
            {
                EventData preEvent = it.next();
                if (mergemgr.isSameEvent(preEvent, event))
                {
                    // merged
                    it.remove();
                    // Example: buffer [A1, B, A2] with new A3 equal to A1 becomes [B, A2, A3];
                    // only the first match is removed and the newest copy moves to the tail.
                    logger.info(String.format("Event merged.neid=%d,eventid=%d,serial=%d", event.getNeID(), event
                            .getAEID(), event.getEqSerial()));
                    eventList.add(event);
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * get the first list of trap from first NE
     * 
     * @return the first list of trap from first NE
     */
    public List<EventData> getFirstNEList()
    {
        List<EventData> firstList = new ArrayList<EventData>();
        try
        {
            // An interrupt while waiting for the lock or inside await ends in the catch block
            // below, which returns an empty list.
            lock.lockInterruptibly();
            while (eventList.isEmpty())
            {
                running = false;
                // An empty list returned here ends the worker's loop in run, which is how
                // needInterrupt stops the thread.
                if (needInterrupt)
                {
                    return firstList;
                }
                notEmpty.await(1, TimeUnit.SECONDS);
            }

            // get trap list and remove from trap list
            Iterator<EventData> it = eventList.iterator();
            // Example: buffer [ne1:e1, ne2:e2, ne1:e3] returns [e1, e3] and leaves [e2]; the
            // buffered order within one NE is kept.
            if (it.hasNext())
            {
                EventData firstEvent = it.next();
                firstList.add(firstEvent);
                it.remove();
                while (it.hasNext())
                {
                    EventData event = it.next();
                    if (firstEvent.getNeID() == event.getNeID())
                    {
                        firstList.add(event);
                        it.remove();
                    }
                }
            }
        }
        catch (InterruptedException e)
        {
            // Passes the wake-up on to any other waiter before this thread gives up with an empty
            // list.
            notEmpty.signal();
            logger.info(String.format("end event process thread: %s", getName()));
            firstList.clear();
            return firstList;
        }
        finally
        {
            lock.unlock();
        }
        // Reached only with a non-empty batch; set after the lock is released.
        running = true;
        return firstList;
    }

    /**
     * event process task
     * 
     */
    class EventProcessTask implements Runnable
    {
        /**
         * The parser whose buffer this task drains.
         */
        HWItutEventParser parser = null;

        List<EventData> eventList = null;

        /**
         * constractor
         * 
         * @param parser
         *            event parser
         */
        EventProcessTask(HWItutEventParser parser)
        {
            this.parser = parser;
        }

        /**
         * about same NE event, need run in same thread
         */
        @Override
        public void run()
        {
            logger.info("Event process thread start.");
            try
            {
                // The loop ends only when getFirstNEList returns an empty list, that is after
                // needInterrupt is set or the thread is interrupted.
                List<EventData> eventList = parser.getFirstNEList();
                while (!eventList.isEmpty())
                {
                    for (EventData event : eventList)
                    {
                        try
                        {
                            // Events of one NE run one after another on this single thread,
                            // keeping their buffered order; a failure is logged and the rest of
                            // the batch continues.
                            processEvent(event);
                        }
                        catch (Exception e)
                        {
                            // one event process maybe error,continue process other event
                            logger.error("Process event error," + event.toString() + e.toString());
                        }
                    }

                    eventList = parser.getFirstNEList();
                }
            }
            catch (Exception e)
            {
                // should not go here
                logger.error("Process event catch Exception, " + e.toString());
            }
            logger.info("Event process thread end.");
        }

        public void processEvent(EventData event)
        {
            // Third flow-control check, made when the event leaves the buffer, since the NE's
            // state may have changed while the event waited.
            IFlowControl flowcontrol = FlowControlMgr.getInstance().getFlowControl(event.getNeID());
            
            if (flowcontrol != null && !flowcontrol.isNeedProcessEvent(event))
            {
                logger.warn(String.format("The event %d:%d need discard before processing.", event.getNeID(), event
                        .getAEID()));
                return;
            }
            try
            {
                // Handlers run before the description lookup, so they see every event that passes
                // flow control, even one later dropped for lacking a description.
                processRegisterHandler(event);

                if (generateFDNAndLocation(event))
                {
                    // event compatible
                    if (event.getAEID() == NSEVT_OPS_WXCPS_PROTPAIR_SWITCH_EX2)
                    {
                        // Events sent under the second ID are reported under the first.
                        event.setAEID(NSEVT_OPS_WXCPS_PROTPAIR_SWITCH);
                    }

                    // Reached only when a description was found; a handler exception skips this
                    // line through the catch below.
                    AlarmSenderMgr.getInstance().addToSendBuffer(event, null);
                }
            }
            catch (Exception e)
            {
                logger.error("Parse event trap error.", e);
            }
        }

        /**
         * the task always reports running
         */
        public boolean isRunning()
        {
            // Constant true; the parser's own isRunning reports the running flag instead.
            return true;
        }

        /**
         * process event
         * 
         * @param event
         *            event
         */
        private void processRegisterHandler(EventData event)
        {
            List<IEventHandler> handlerList = EventHandlerMgr.getInstance().getEventHandler(event.getAEID());
            // A null list means no handlers are registered; handlers run in list order, and any
            // exception stops the rest and reaches processEvent's catch.
            if (handlerList != null)
            {
                for (IEventHandler handler : handlerList)
                {
                    logger.debug(String.format("begin process event %d for %s", event.getAEID(),
                            handler.getClass().getName()));
                    handler.handleEvent(event);
                    logger.debug(String.format("end process event %d for %s", event.getAEID(),
                            handler.getClass().getName()));
                }
            }
        }

        /**
         * process event
         * 
         * @param event
         *            event
         * @return false if the event has no description
         * @throws NemgrException
         */
        private boolean generateFDNAndLocation(EventData event) throws NemgrException
        {
            // get event description
            TrapDescItem eventdesc = TrapDescription.getInstance().getAlarmDescription(0, event.getAEID());
            // A missing description makes the caller drop the event without sending it.
            if (eventdesc == null)
            {
                logger
                        .error(String.format("There is no description of event:%d, Discard it.", event.getAEID()));
                return false;
            }

            // set common event static information
            setEventStaticInfo(event, eventdesc);

            // generate location and parameter
            generateFDNAndLocation(event, eventdesc);
            return true;
        }

        /**
         * generate location and parameter
         * 
         * @param event
         *            event
         * @param alarmdesc
         *            event description
         * @throws NemgrException
         */
        private void generateFDNAndLocation(EventData event, TrapDescItem alarmdesc) throws NemgrException
        {
            // generate fdn
            event.setAEFDN(ItutParserUtil.convertFDNtoTrans(String.format("NE=%d", event.getNeID()), event.getNeID()));
            // generate location information
            if (alarmdesc.getLocateTemplate() != null)
            {
                boolean isGetLocate = true;
                // When the description has no location template, the location is set to an empty
                // string rather than left unset.
                event.setAELocation(ItutParserUtil.formatString(alarmdesc.getLocateTemplate(), alarmdesc.getParam(),
                        event, isGetLocate));
            }
            else
            {
                event.setAELocation("");
            }

            // generate alarm parameter
            String detail = ItutParserUtil.generateParamDetail(event, alarmdesc);
            IEventDetailFormatter formatter = EventDetailFormatterMgr.getInstance().getEventDetailFormatter(
                    event.getAEID());
            // A registered formatter replaces the generic detail entirely; the generic detail is
            // still computed first.
            if (formatter != null)
                detail = formatter.formatEventDetail(event);

            event.setAEParam(detail);
        }

        /**
         * set common event static information
         * 
         * @param event
         *            event
         * @param alarmdesc
         *            event description
         */
        private void setEventStaticInfo(EventData event, TrapDescItem alarmdesc)
        {
            // Type and group come straight from the trap description.
            event.setAEType(alarmdesc.getEventType());
            event.setAeGroup(alarmdesc.getGroupID());
        }
    }
}
