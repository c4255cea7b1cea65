/*
 * Renders a network element's chassis, cards, subcards and ports as an XML document for a panel
 * view, looked up by device IP. getNeEntityXmlInfo first finds the cached NeEntity in the device
 * entity manager, or queries the device and caches the result, and rejects an entity marked
 * invalid. It then returns either a time-only document, when the caller's time matches the
 * entity's last change id, or the full document. The full document picks a focus chassis, drops
 * offline cards, and splits cards, subcards and ports into front and back sections. A
 * PanelException from querying or rendering becomes an OPER_NOK result carrying an error keyed by
 * chassis ID.
 */
package com.huawei.vmf.adapter.panel.deventitymgr.impl;

import com.huawei.vmf.adapter.panel.activator.PluginHolder;
import com.huawei.vmf.adapter.panel.common.ErrorInfo;
import com.huawei.vmf.adapter.panel.common.OperResult;
import com.huawei.vmf.adapter.panel.common.PanelException;
import com.huawei.vmf.adapter.panel.common.ResultType;
import com.huawei.vmf.adapter.panel.data.CardInfo;
import com.huawei.vmf.adapter.panel.data.ChassisInfo;
import com.huawei.vmf.adapter.panel.data.EntityInfo;
import com.huawei.vmf.adapter.panel.data.GlobalData;
import com.huawei.vmf.adapter.panel.data.NeEntity;
import com.huawei.vmf.adapter.panel.data.NeInfo;
import com.huawei.vmf.adapter.panel.data.PortInfo;
import com.huawei.vmf.adapter.panel.data.SubCardInfo;
import com.huawei.vmf.adapter.panel.deventitymgr.GeneralEntityInfo;
import com.huawei.vmf.adapter.panel.util.EntityUtil;
import com.huawei.vmf.adapter.panel.util.NeEntityUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GeneralEntityInfoImpl implements GeneralEntityInfo {
    private static final Logger logger = LoggerFactory.getLogger(GeneralEntityInfoImpl.class);

    /**
     * Returns an OperResult whose content is the XML. isPortChoose and isNeedFreshAlarm are not
     * read here. The method is synchronized, so concurrent requests cannot both find the cache
     * empty and query the same device twice on this instance. A null neInfo throws
     * IllegalArgumentException.
     */
    @Override
    public synchronized OperResult<String> getNeEntityXmlInfo(NeInfo neInfo, Integer chassisID,
                                                            String time, String framePosition,
                                                            String isPortChoose , boolean isNeedFreshAlarm) {

        if (null == neInfo) {
            throw new IllegalArgumentException();
        }
        OperResult<String> operResult = new OperResult<>();
        String deviceIP = neInfo.getDeviceIP();
        NeEntity neEntity = PluginHolder.getDeviceEntityMgr().getNeEntity(deviceIP);
        try {
            // For time "infinit" with nothing cached, the independence flag is cleared first so
            // that queryNeEntityFromDevice attaches alarm levels. The entity is cached, and null
            // is returned instead of an OperResult, so callers must handle null.
            if ("infinit".equals(time) && null == neEntity) {
                logger.info("get NeEntityXmlInfo,time={}", time);
                GlobalData.setIndependence(false);
                neEntity = queryNeEntityFromDevice(neInfo);
                PluginHolder.getDeviceEntityMgr().addNeEntity(neEntity, deviceIP);
                return null;
            } else if (null == neEntity) {
                logger.info("get NeEntityXmlInfo no data in catch,time={}", time);
                neEntity = queryNeEntityFromDevice(neInfo);
                PluginHolder.getDeviceEntityMgr().addNeEntity(neEntity, deviceIP);
            } else if (!neEntity.getIsValidate()){
                logger.error("[neEntity data ]NeEntity data is unValidated! errorCode{}" ,
                    neEntity.getErrorCode());
                operResult.setResultType(ResultType.OPER_NOK);
                int errorCode = neEntity.getErrorCode() != null ?
                    neEntity.getErrorCode() : 1107493027;
                operResult.addErrorInfo(new ErrorInfo<>(
                    String.valueOf(chassisID) , errorCode));
                return operResult;
            } else {
                logger.debug("[getEntityXmlInfo] has deviceData in catch::deviceIP={}", deviceIP);
            }

            String devTime = neEntity.getLastChangeId();
            String xmlInfo;
            // A matching time means the caller already holds the current data, so only the time
            // element is sent back. A null time always takes the full rendering path.
            if (null != time && time.equals(devTime)) {
                logger.info("get NeEntityXmlInfo: time.equals(devTime),time={},devTime={}",time,devTime);
                xmlInfo = getEntityXmlInfo(time);
                logger.debug("[getEntityXmlInfo][time is same::time={},deviceIP={}", time, deviceIP);
            } else {
                logger.info("get NeEntityXmlInfo: getEntity by component,time={},devTime={}",time,devTime);
                xmlInfo = getEntityXmlInfo(neInfo, neEntity, chassisID, framePosition);
                logger.debug("[getEntityXmlInfo][device data changes::xmlInfo={}, deviceIP={}", xmlInfo, deviceIP);
            }

            operResult.setRspContent(xmlInfo);
        } catch (PanelException pex) {
            logger.error("[PanelException][get entity info Failed!cause:" , pex);
            operResult.setResultType(ResultType.OPER_NOK);
            // A null error code and code 2 are both replaced by the default code.
            int errorCode = pex.getErrorCode() != null && 2 != pex.getErrorCode() ?
                pex.getErrorCode() : 1107493027;
            operResult.addErrorInfo(new ErrorInfo<>(
                String.valueOf(chassisID) , errorCode));
        }
        return operResult;
    }

    /**
     * Time-only document. For example, time "42" yields <data>, then <time serverTime="42"/>, then
     * </data>, on three lines.
     */
    private String getEntityXmlInfo(String time) {
        return
                "<data>\n" + "<time serverTime=\"" + time + "\"/>"
                        + '\n' + "</data>";
    }

    /**
     * Substring match, so any operational status that contains "offline" counts. A null card is
     * treated as online.
     */
    private boolean isOfflineCard(CardInfo tempCard) {
        boolean isOfflineCard = false;
        if (null != tempCard && tempCard.getEntOperStatus().contains("offline")) {
            isOfflineCard = true;
        }
        return isOfflineCard;
    }

    /**
     * When neEntity is null, the chassis list is empty, serverTime renders as "null" and the
     * requested chassisID is passed through unchanged. Otherwise the chosen chassis's index
     * replaces the requested ID, so the frame list marks the chassis actually shown.
     */
    private String getEntityXmlInfo(NeInfo neInfo, NeEntity neEntity, Integer chassisID , String framePosition) throws PanelException {
        StringBuffer buffer = new StringBuffer(80);

        StringBuffer chassisBuffer = new StringBuffer();
        StringBuffer front = new StringBuffer();
        StringBuffer back = new StringBuffer();

        String lastChangeTime = null;
        List<ChassisInfo> chassisList = new ArrayList<>();
        Integer newChassisID = chassisID;
        if (null != neEntity) {
            chassisList.addAll(neEntity.getMapChassisInfo().values());
            lastChangeTime = neEntity.getLastChangeId();

            ChassisInfo chassis = getFoucusChassis(neEntity, chassisID, framePosition);
            newChassisID = chassis.getEntIndex();
            chassisBuffer.append(chassis.toXmlInfo());

            Collection<CardInfo> cards = NeEntityUtil.getCards(chassis);
            // Offline cards are removed before subcards and ports are gathered, and those are
            // collected from this filtered collection.
            cards.removeIf(this::isOfflineCard);
            // getConfig returns null when no entity falls on that side, so an empty section emits
            // no wrapper tags.
            String strFrontCards = getConfig(cards, true);
            if (null != strFrontCards) {
                front.append("\n<cards>\n");
                front.append(strFrontCards).append("</cards>");
            }
            String strBackCards = getConfig(cards, false);
            if (null != strBackCards) {
                back.append("\n<cards>\n");
                back.append(strBackCards).append("</cards>");
            }

            Collection<SubCardInfo> subCards = NeEntityUtil.getSubCardInfo(cards);
            String strFrontSubCards = getConfig(subCards, true);
            if (null != strFrontSubCards) {
                front.append( "\n<subcards>\n");
                front.append(strFrontSubCards).append("</subcards>");
            }
            String strBackSubCards = getConfig(subCards, false);
            if (null != strBackSubCards) {
                back.append("\n").append("<subcards>").append("\n");
                back.append(strBackSubCards).append("</subcards>");
            }

            Collection<PortInfo> portInfos = NeEntityUtil.getPortInfo(cards, subCards);
            String strFrontPort = getConfig(portInfos, true);
            if (null != strFrontPort) {
                front.append("\n").append("<ports>").append("\n");
                front.append(strFrontPort).append("</ports>");
            }
            String strBackPort = getConfig(portInfos, false);
            if (null != strBackPort) {
                back.append("\n").append("<ports>").append("\n");
                back.append(strBackPort).append("</ports>");
            }
        }

        // The output order is: time, the frames list, the focus chassis, then the front section,
        // then the back section.
        buffer.append("<data>").append("\n");
        buffer.append("<time serverTime=\"").append(lastChangeTime).append("\"/>").append("\n");
        buffer.append("<frames>\n");

        String strChasisss = PluginHolder.getGeneralChassisInfo().convertChassisInfo2XML(neInfo, chassisList , String.valueOf(newChassisID));
        buffer.append(strChasisss);
        buffer.append("</frames>\n");

        // Only non-empty buffers are wrapped. Empty ones stay empty and are skipped by
        // appendDeviceEntityData.
        front = appendTag("front", front);
        back = appendTag("back", back);

        appendDeviceEntityData(buffer, chassisBuffer, front, back);

        buffer.append("\n").append("</data>");

        return buffer.toString();
    }

    /**
     * For example, tag "front" with content X gives <front>X, a newline, then </front>. An empty
     * buffer is returned as the same object.
     */
    private StringBuffer appendTag(String tag, StringBuffer buffer) {
        StringBuffer data = new StringBuffer();
        if (buffer.length() > 0) {
            data.append("<").append(tag).append(">").append(buffer).append("\n");
            data.append("<").append("/").append(tag).append(">");
        } else {
            data = buffer;
        }

        return data;
    }

    /**
     * Each non-empty buffer is appended after a newline, in argument order.
     */
    private String appendDeviceEntityData(StringBuffer buffer, StringBuffer... stringBuffers) {
        for (StringBuffer sbuffer : stringBuffers) {
            if (sbuffer.length() > 0) {
                buffer.append("\n").append(sbuffer.toString());
            }
        }

        return buffer.toString();
    }

    /**
     * Concatenates toXmlInfo of the entities on the requested side. It returns null both for a
     * null collection and when nothing matches, never an empty string.
     */
    private String getConfig(Collection<? extends EntityInfo> entityInfos, boolean isfront) {
        if (null == entityInfos) {
            return null;
        }

        StringBuilder buffer = new StringBuilder();
        boolean hasEntity = false;

        String str = null;
        for (EntityInfo ei : entityInfos) {
            // The expression parses as (!isBack) == isfront. With isfront true it keeps entities
            // whose isBack is false, and with isfront false it keeps entities whose isBack is
            // true.
            if (!ei.getIsBack() == isfront) {
                hasEntity = true;
                buffer.append(ei.toXmlInfo());
            }
        }
        if (hasEntity) {
            str = buffer.toString();
        }

        return str;
    }

    private ChassisInfo getFoucusChassis(NeEntity neEntity, Integer chassisID , String framePosition)
            throws PanelException {
        Map<Integer, ChassisInfo> chassisMap = neEntity.getMapChassisInfo();
        ChassisInfo chassis = null;
        // A null ID, or one absent from the map, falls back to EntityUtil.getFocusChassis over all
        // chassis using framePosition. The caller dereferences the result directly.
        chassis = (chassisID == null) ? null : chassisMap.get(chassisID);
            if (null == chassis) {
                List<ChassisInfo> chassisList = new ArrayList<>(neEntity.getMapChassisInfo().values());
                chassis = EntityUtil.getFocusChassis(chassisList, framePosition);
            }

        return chassis;
    }

    /**
     * Stamps the queried entity with neInfo. Alarm levels are merged in only when the global
     * independence flag is false.
     */
    private NeEntity queryNeEntityFromDevice(NeInfo neInfo) throws PanelException {
        NeEntity neEntity = PluginHolder.getQueryCmdSender().queryNeEntity(neInfo);
        neEntity.setNeInfo(neInfo);
        if(!GlobalData.isIndependence()) {
            PluginHolder.getPanelIntegration().setNeEntityAlarms(neEntity, neInfo.getDeviceIP());
        }

        return neEntity;
    }
}
