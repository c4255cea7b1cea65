package com.huawei.nglct.bscfg.equipment;

/**
 * One slot of the board view of a shelf type; kept per NE type and shelf type by
 * TEEquipmentDescriptionImpl.
 */
public class TEBoardViewSlot
{
}
