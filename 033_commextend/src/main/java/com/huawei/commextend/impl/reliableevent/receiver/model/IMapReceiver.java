/*
 * Represents a subscriber's event handle and fills its fields by parsing a four-part dotted name,
 * name.procID.procHandle.taskMgrID. The two middle parts go to the inherited procID and
 * procHandle, and the last part goes to taskMgrID; toString appends taskMgrID to the parent's
 * text.
 */
package com.huawei.commextend.impl.reliableevent.receiver.model;

import com.huawei.commextend.reliableevent.model.AbstractIMapEventHandler;
import com.huawei.commextend.reliableevent.utils.NumberUtils;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * EventHandle model used for subscription consumption, the event handle name has four
 * dot-separated parts:<br>
 * {name}.{procID}.{procHandle}.{taskMgrID}<br>
 */
public class IMapReceiver extends  AbstractIMapEventHandler {

    private static Logger logger = LoggerFactory.getLogger(IMapReceiver.class);

    /**
     * Stays -1 until a constructor or a successful parse sets it.
     */
    private int taskMgrID = -1;

    public IMapReceiver() {
        super();
    }

    public IMapReceiver(char procID, char procHandle, int taskMgrID) {
        super(procID, procHandle);
        this.taskMgrID = taskMgrID;
    }

    /**
     * parse the input event handle name
     *
     * @param desc event handle name
     */
    @Override
    public void parse(String desc) {
        // Each check below only logs and returns, so a rejected name leaves every field as it was.
        if (null == desc || desc.trim().isEmpty()) {
            logger.error("The name of the iMapSender event handler is empty.");
            return;
        }

        if (desc.trim().length() > 64) {
            logger.error("The receiver name exceeds 64 character limits. Name: " + desc);
            return;
        }
        String[] receiver = desc.trim().split("\\.");
        if (receiver.length != 4) {
            logger.error("The format of the iMapSender event handler name is incorrect. Desc: " + desc);
            return;
        }

        // The first part is neither checked nor stored here; for example "abc.1.2.3" gives procID
        // 1, procHandle 2 and taskMgrID 3.
        if (!NumberUtils.isNumber(receiver[1]) || !NumberUtils.isNumber(receiver[2])
                || !NumberUtils.isNumber(receiver[3])) {
            logger.error("The format of the iMapSender event handler name is incorrect. Desc: " + desc);
            return;
        }
        // The casts to char keep only the low 16 bits of each parsed int.
        this.procID = (char) Integer.parseInt(receiver[1]);
        this.procHandle = (char) Integer.parseInt(receiver[2]);
        this.taskMgrID = Integer.parseInt(receiver[3]);
    }

    @Override
    public String toString() {
        return super.toString() + "." + taskMgrID;
    }

    public int getTaskMgrID() {
        return taskMgrID;
    }
}
