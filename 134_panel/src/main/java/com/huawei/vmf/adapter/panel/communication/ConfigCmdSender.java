package com.huawei.vmf.adapter.panel.communication;

import com.huawei.vmf.adapter.panel.common.OperResult;
import com.huawei.vmf.adapter.panel.data.EntityAdminStatus;

import java.util.Map;

import org.dom4j.Document;

/**
 * Configure command communication layer interface
 */
public interface ConfigCmdSender {

    /**
     * Reset the equipment
     *
     * @param neId:Equipment ID
     * @param devVersion:Device version
     * @param delayValue:delay time(second)
     * @return OperResult
     */
    OperResult<String> rebootDevice(String neId, String devVersion, Integer delayValue);

    /**
     * ResetBoard
     *
     * @param delayValue:delay time(second)
     * @param efacilityBoardName:Board list(label or name)
     * @param efacilityBoardType:Range or type
     * @param boardIdValue:eacilityboardid list
     * @param neId:Equipment ID
     * @param devVersion:Device version
     * @return OperResult
     */
    OperResult<String> resetBoard(String neId, String devVersion, String efacilityBoardName,
        Integer delayValue, String efacilityBoardType, String boardIdValue, Integer boardSlotId);

    /**
     * powerCard
     *
     * @param neId:Equipment ID
     * @param devVersion:Device version
     * @param efacilityBoardEntIndex
     * @param delayValue:delay time(second)
     * @param execType：on,off
     * @param boardSlotId
     * @return OperResult
     */
    OperResult<String> powerCard(String neId, String devVersion, String efacilityBoardEntIndex,
        Integer delayValue, String execType, Integer boardSlotId);

    /**
     * powerMpu
     *
     * @param neId
     * @param devVersion
     * @param eFacilityMpuEntIndex
     * @param delayValue
     * @param execType:on,off
     * @param eFacilityPowerID
     * @return OperResult
     */
    OperResult<String> powerMpu(String neId, String devVersion, String eFacilityMpuEntIndex,
        Integer delayValue, String execType, Integer eFacilityPowerID);

    /**
     * replaceBoard
     *
     * @param neId
     * @param devVersion
     * @param boardNumber
     * @param belongFactionId
     * @param boardName
     * @return OperResult
     */
    OperResult<String> replaceBoard(String neId, String devVersion, Integer boardNumber, String belongFactionId,
        Integer boardName);

    /**
     * switchoverBoard
     *
     * @param neId
     * @param devVersion
     * @param slotID:slotID
     * @param stanbySlotID:stanbySlotID
     * @return OperResult
     */
    OperResult<String> switchoverBoard(String neId, String devVersion,
        Integer slotID, Integer stanbySlotID);

    /**
     * changePortAdminStatus
     *
     * @param neId
     * @param devVersion
     * @param entityAdminStatus
     * @param portEntity
     * @param isSyn
     * @param slotID
     * @return OperResult
     */
    OperResult<String> changePortAdminStatus(String neId, String devVersion, EntityAdminStatus entityAdminStatus,
        Integer portEntity, String isSyn, Integer slotID);

    /**
     * switchoverFrame
     *
     * @param neId
     * @param devVersion
     * @param neFrameNumber
     * @return OperResult
     */
    OperResult<String> switchoverFrame(String neId, String devVersion, Integer neFrameNumber);

    /**
     * getActionDoc
     *
     * @param neId      netWorkElement Id
     * @param protocol
     * @param action
     * @return Document  Document
     */
    Document getActionDoc(String neId, String protocol, String action, Map<String, String> elementMap);

    /**
     * Builds a configuration request document for the given network element, protocol and
     * configuration type, with elementMap supplying element values and layer selecting the target
     * layer.
     */
    Document getConfigDoc(String neId, String protocol, String configType, Map<String, String> elementMap, String layer);
    
    /**
     * Resets a sub card identified by card type and entity index, after delayTime seconds.
     */
    OperResult<String> resetSubCard(String neId, String devVersion, Integer cardType, String eFacilitySubCardEntIndex,
        Integer delayTime);
    
    /**
     * Flashes an entity LED, chosen by entity type, entity index, LED name, type and index; isSyn
     * is passed as a string flag.
     */
    OperResult<String> flashLed(String neId, String devVersion, Integer entType, String entIndex, String ledName,
        String isSyn, String ledType, Integer ledIndex);

    /**
     * bSupportflashLed
     * @param neId
     * @param slotId
     * @return OperResult
     */
    OperResult<String> bSupportflashLed(String neId, Integer slotId);
}
