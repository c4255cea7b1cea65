/*
 * Helpers that turn a device's entity records into panel data. They test an entity's operational
 * status, drop sub-cards and ports whose containing entity was removed, and serialise the front or
 * back entities to XML. They also wrap and join the resulting buffers and pick the chassis the
 * panel should focus on. The removal helpers edit the passed collections in place and return the
 * indexes they dropped, while the XML helpers build their output in StringBuffers.
 */
package com.huawei.vmf.adapter.panel.util;

import com.huawei.vmf.adapter.panel.common.PanelException;
import com.huawei.vmf.adapter.panel.data.ChassisInfo;
import com.huawei.vmf.adapter.panel.data.EntityInfo;
import com.huawei.vmf.adapter.panel.data.NeInfo;
import com.huawei.vmf.adapter.panel.data.PortInfo;
import com.huawei.vmf.adapter.panel.data.SubCardInfo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EntityUtil {
    private static final Logger LOGGER = LoggerFactory.getLogger(EntityUtil.class);

    /**
     * check whether entity is offline.
     * 
     * @param entityInfo EntityInfo
     * @return true -offline;false-not offline
     */
    public static boolean isOfflineEntity(EntityInfo entityInfo) {
        // offline
        boolean isOfflineCard = false;
        // A null entity counts as online; otherwise any status text that contains "offline" as a
        // substring makes the result true.
        if (null != entityInfo && entityInfo.getEntOperStatus().contains("offline")) {
            isOfflineCard = true;
        }
        return isOfflineCard;
    }

    /**
     * Removes, through the iterator, every sub-card whose containing index is in removedParent, so
     * subCards must support Iterator.remove. For parents {5} and sub-cards (index 12 in 5, index
     * 13 in 7) it returns [12] and leaves only 13. The returned indexes can be fed as
     * removedParent to removePortWithRemovedParent.
     */
    public static Collection<Integer> removeSubCardWithRemovedParent(Collection<Integer> removedParent,
        Collection<SubCardInfo> subCards) {
        Collection<Integer> removedSubCard = new ArrayList<Integer>();
        Iterator<SubCardInfo> subCardIterator = subCards.iterator();
        while (subCardIterator.hasNext()) {
            EntityInfo tempEntity = subCardIterator.next();
            if (removedParent.contains(tempEntity.getEntContainedIn())) {
                removedSubCard.add(tempEntity.getEntIndex());
                subCardIterator.remove();
            }
        }
        return removedSubCard;
    }

    /**
     * Same in-place pass as for sub-cards, applied to ports; only direct children of the listed
     * indexes are removed, not deeper descendants.
     */
    public static Collection<Integer> removePortWithRemovedParent(Collection<Integer> removedParent,
        Collection<PortInfo> ports) {
        Collection<Integer> removedPort = new ArrayList<Integer>();
        Iterator<PortInfo> portIterator = ports.iterator();
        while (portIterator.hasNext()) {
            EntityInfo tempEntity = portIterator.next();
            if (removedParent.contains(tempEntity.getEntContainedIn())) {
                removedPort.add(tempEntity.getEntIndex());
                portIterator.remove();
            }
        }
        return removedPort;
    }

    public static String getConfig(Collection<? extends EntityInfo> entityInfos, boolean isfront) {
        // Delegates with a null NE info.
        return getConfig(null, entityInfos, isfront);
    }

    /**
     * get config in xml format.
     * 
     * @param entityInfos info to convert
     * @param isfront is front
     * @return info in xml format
     */
    public static String getConfig(NeInfo neInfo, Collection<? extends EntityInfo> entityInfos, boolean isfront) {
        if (null == entityInfos) {
            return null;
        }
        StringBuffer buffer = new StringBuffer();
        boolean hasEntity = false;
        String str = null;
        Iterator<? extends EntityInfo> itor = entityInfos.iterator();
        while (itor.hasNext()) {
            EntityInfo ei = itor.next();
            // The test reads (!isBack) == isfront: with isfront true only entities whose isBack is
            // false are kept, and with isfront false only back ones. getIsBack must not return
            // null here.
            if (!ei.getIsBack().booleanValue() == isfront) {
                hasEntity = true;
                buffer.append(ei.toXmlInfo());
            }
        }
        // Returns null rather than an empty string when no entity is on the requested side, as it
        // does for a null collection.
        if (hasEntity) {
            str = buffer.toString();
        }
        return str;
    }

    /**
     * add tag for result.
     * 
     * @param tag tag to add
     * @param buffer data
     * @return result
     */
    public static StringBuffer appendTag(String tag, StringBuffer buffer) {
        StringBuffer data = new StringBuffer();
        // A non-empty buffer is wrapped as <tag>content\n</tag>, e.g. tag "board" with "<a/>"
        // gives "<board><a/>\n</board>"; an empty buffer is returned as the very same object,
        // unwrapped.
        if (buffer.length() > 0) {
            data.append("<");
            data.append(tag);
            data.append(">");
            data.append(buffer);
            data.append("\n");
            data.append("<");
            data.append("/");
            data.append(tag);
            data.append(">");
        } else {
            data = buffer;
        }
        return data;
    }

    /**
     * append data.
     * 
     * @param buffer main data
     * @param stringBuffers other data
     * @return combined data
     */
    public static String appendDeviceEntityData(StringBuffer buffer, StringBuffer... stringBuffers) {
        // Appends to, and so changes, the passed main buffer; each non-empty extra buffer is
        // preceded by a newline and empty ones are skipped, so "A" with "" and "B" gives "A\nB".
        for (StringBuffer sbuffer : stringBuffers) {
            if (sbuffer.length() > 0) {
                buffer.append("\n");
                buffer.append(sbuffer.toString());
            }
        }
        return buffer.toString();
    }

    /**
     * Picks in priority order: the first chassis whose parent-relative position, as text, equals
     * position; else the last CCC chassis whose standby status is "master"; else the first
     * chassis. For [A pos 1 CCC master, B pos 2], "2" yields B and "3" yields A. A null or empty
     * list throws PanelException with a fixed error code.
     */
    public static ChassisInfo getFocusChassis(List<ChassisInfo> chassisInfos, String position) throws PanelException {
        if (chassisInfos == null || chassisInfos.isEmpty()) {
            LOGGER.info("chassisinfo not avalible,need check!");
            throw new PanelException(Integer.valueOf(1107493026));
        }
        boolean isAvailable = false;
        ChassisInfo focusChassis = null;
        for (ChassisInfo c : chassisInfos) {
            if (c.getEntParentRelPos().toString().equals(position)) {
                isAvailable = true;
                focusChassis = c;
                break;
            }
            // A null isCCC flag counts as false.
            boolean isCCC = c.getIsCCC() != null ? c.getIsCCC() : false;
            if (isCCC && "master".equals(c.getStandbyStatus())) {
                focusChassis = c;
            }
        }
        if (!isAvailable && null == focusChassis) {
            focusChassis = chassisInfos.get(0);
        }
        LOGGER.info("focusChassis:{}", focusChassis);
        return focusChassis;
    }
}
