/*
 * Gives a generic entity its own subtype with no fields or methods beyond two constructors, so all
 * behaviour, including any XML rendering, is inherited from EntityInfo.
 */
package com.huawei.vmf.adapter.panel.data;

/**
 * entity information which not concern can be defined as container.<br>
 * 
 */
public class Container extends EntityInfo
{
    public Container(String devType, String devVersion)
    {
        // Only device type and version are set; every other property keeps the default EntityInfo
        // gives it.
        super(devType, devVersion);
    }
    
    /**
     * construction with provide values.<br>
     * 
     * @param entityInfo {@link EntityInfo}
     */
    public Container(EntityInfo entityInfo)
    {
        // Passes each listed property of the given entity to the full EntityInfo constructor,
        // producing a Container with the same values; a null argument throws a
        // NullPointerException on the first getter call.
        super(entityInfo.getDevType(),
                entityInfo.getDevVersion(),
                entityInfo.getEntIndex(),
                entityInfo.getEntName(),
                entityInfo.getEntDescr(),
                entityInfo.getEntAlias(),
                entityInfo.getEntClass(),
                entityInfo.getEntType(),
                entityInfo.getEntContainedIn(),
                entityInfo.getStandbyStatus(),
                entityInfo.getEntParentRelPos(),
                entityInfo.getEntHardwarRev(),
                entityInfo.getEntFirmwareRev(),
                entityInfo.getEntSoftwareRev(),
                entityInfo.getEntPosition(),
                entityInfo.getEntAdminStatus(),
                entityInfo.getEntOperStatus(),
                entityInfo.getChassisIndex(),
                entityInfo.getIsResetable(),
                entityInfo.getIsSwitchable(),
                entityInfo.getEntMfgName(),
                entityInfo.getEntManufactureDate(),
                entityInfo.getEntIsFRU(),
                entityInfo.getEntBomId(),
                entityInfo.getEntBomEnDesc(),
                entityInfo.getEntModelName(),
                entityInfo.getEntSerialNum(),
                entityInfo.getEntAssetID());
    }
}
