/*
 * Supplies board metadata: the table that maps reported board type strings to
 * Board.BOARD_TYPE_ENUM values, the default used for boardType, and the entity classes treated as
 * boards. The constructor fills the inherited enumMap, defaultValueMap and entity class list after
 * the parent constructor has run, so each new instance carries this configuration.
 */
package com.huawei.vmf.adapter.devm.translator.schema.cecommon.metainfo;

import com.huawei.vmf.adapter.devm.translator.schema.common.metainfo.AbstractPhyEntityMetaInfo;
import com.huawei.vmf.adapter.devm.translator.schema.common.metainfo.PhyEntityMetaInfo;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.Board;

/**
 * 单板的元信息
 */
public class BoardMetaInfo extends PhyEntityMetaInfo
{
    /**
     * Each row holds exactly two elements: the reported string and its Board.BOARD_TYPE_ENUM
     * constant, for example "CR52LPUA" to CR52_LPUA. The "UNKNOWN" row maps that string to the
     * same constant that is registered as the default below.
     */
    private static final Object[][] BOARD_TYPE_ENUM_2 = {{"UNKNOWN", Board.BOARD_TYPE_ENUM.UNKNOWN},
        {"CR52MPUA", Board.BOARD_TYPE_ENUM.CR52_MPUA}, {"CR52MPUB", Board.BOARD_TYPE_ENUM.CR52_MPUB},
        {"CR55MPUA", Board.BOARD_TYPE_ENUM.CR55_MPUA}, {"CR55MPUAB", Board.BOARD_TYPE_ENUM.CR55_MPUAB},
        {"CR56MPUB4", Board.BOARD_TYPE_ENUM.CR56_MPUB4},

        {"CR52LPUA", Board.BOARD_TYPE_ENUM.CR52_LPUA}, {"CR52LPUB", Board.BOARD_TYPE_ENUM.CR52_LPUB},
        {"CR52LPUC", Board.BOARD_TYPE_ENUM.CR52_LPUC}, {"CR52LPUE", Board.BOARD_TYPE_ENUM.CR52_LPUE},
        {"CR52LPUF", Board.BOARD_TYPE_ENUM.CR52_LPUF}, {"CR52LPUG", Board.BOARD_TYPE_ENUM.CR52_LPUG},
        {"CR52LPUH", Board.BOARD_TYPE_ENUM.CR52_LPUH}, {"CR52LPUI", Board.BOARD_TYPE_ENUM.CR52_LPUI},
        {"CR52LPUK", Board.BOARD_TYPE_ENUM.CR52_LPUK}, {"CR52LPUM", Board.BOARD_TYPE_ENUM.CR52_LPUM},
        {"CR52LPUN", Board.BOARD_TYPE_ENUM.CR52_LPUN}, {"CR52SPUC", Board.BOARD_TYPE_ENUM.CR52_SPUC},
        {"CR56LPUF100A", Board.BOARD_TYPE_ENUM.CR56_LPUF100_A},
        {"CR56LPUF100B", Board.BOARD_TYPE_ENUM.CR56_LPUF100_B},
        {"CR56LPUI100A", Board.BOARD_TYPE_ENUM.CR56_LPUI100_A},
        {"CR56LPUI100B", Board.BOARD_TYPE_ENUM.CR56_LPUI100_B},

        {"CR52SFUA", Board.BOARD_TYPE_ENUM.CR52_SFUA}, {"CR52SRUA", Board.BOARD_TYPE_ENUM.CR52_SRUA},
        {"CR52SFUD", Board.BOARD_TYPE_ENUM.CR52_SFUD}, {"CR52SFUF", Board.BOARD_TYPE_ENUM.CR52_SFUF},
        {"CR52SFUG", Board.BOARD_TYPE_ENUM.CR52_SFUG}, {"CR52SFUC", Board.BOARD_TYPE_ENUM.CR52_SFUC},

        {"CR52SFEA", Board.BOARD_TYPE_ENUM.CR52_SFEA}, {"CR55SFUA", Board.BOARD_TYPE_ENUM.CR55_SFUA},
        {"CR55ECUA", Board.BOARD_TYPE_ENUM.CR55_ECUA}, {"CR55ICUA", Board.BOARD_TYPE_ENUM.CR55_ICUA},
        {"CR56SFUF100B", Board.BOARD_TYPE_ENUM.CR56_SFUF100_B},
        {"CR55SFUI100A", Board.BOARD_TYPE_ENUM.CR55_SFUI100_A},
        {"CR55ECU100A", Board.BOARD_TYPE_ENUM.CR55_ECU100_A},
        
        {"CR52SFEB", Board.BOARD_TYPE_ENUM.CR52_SFEB}, {"CLOCK", Board.BOARD_TYPE_ENUM.CLOCK},
        {"LCD", Board.BOARD_TYPE_ENUM.LCD}
    };
    
    /** mpuBoard */
    public static final String MPU_BOARD = "/devm/mpuBoards/mpuBoard";
    
    /** 构造函数 */
    public BoardMetaInfo()
    {
        // The parent constructor runs before the entries below are added to the inherited enumMap
        // and defaultValueMap.
        super();
        
        // Registered under the key "boardType", the same key the default below uses.
        enumMap.put("boardType", BOARD_TYPE_ENUM_2);
        
        // UNKNOWN is recorded as the default boardType value for this key.
        defaultValueMap.put("boardType", Board.BOARD_TYPE_ENUM.UNKNOWN);
        
        // Seven entity classes are added, one call each, from MPUMODULE through LCD.
        addEntClazz(AbstractPhyEntityMetaInfo.ENT_CLASS_VALUES.MPUMODULE);
        addEntClazz(AbstractPhyEntityMetaInfo.ENT_CLASS_VALUES.LPUMODULE);
        addEntClazz(AbstractPhyEntityMetaInfo.ENT_CLASS_VALUES.SFUMODULE);
        addEntClazz(AbstractPhyEntityMetaInfo.ENT_CLASS_VALUES.ECUMODULE);
        addEntClazz(AbstractPhyEntityMetaInfo.ENT_CLASS_VALUES.ICUMODULE);
        addEntClazz(AbstractPhyEntityMetaInfo.ENT_CLASS_VALUES.CLOCKMODULE);
        addEntClazz(AbstractPhyEntityMetaInfo.ENT_CLASS_VALUES.LCD);

    }
}
