/*
 * Extends the logical entity mapping with board data. It declares the value paths for each board
 * type, pairs them with Board.BOARD_TYPE_ENUM constants in one table, and registers that table, a
 * default type and a set of entity classes. The string constants are compile-time constants, so
 * they already hold their values when the static table is built at class load. The constructor
 * body runs after the AbstractLogicEntityMetaInfo and AbstractDevmEntityMetaInfo constructors
 * finish, so anything they set up is done before board entries are added.
 */
package com.huawei.vmf.adapter.devm.translator.schema.common.metainfo.logical;

import com.huawei.vmf.adapter.fservice.inventory.model.entity.Board;

/**
 * LOGIC_BOARD实体扩展属性映射定义类。<br/> 
 * 
 */
public class AbstractLogicBoardMetaInfo extends AbstractLogicEntityMetaInfo {
    /**
     * Every board type value shares the /devmBoardType/ prefix and differs only in its last
     * segment; this is the form passed to getEnumStr in BOARD_TYPE_ENUM_2.
     */
    public static final String boardType_CR52LPUM = "/devmBoardType/CR52LPUM";

    public static final String boardType_CR52LPUN = "/devmBoardType/CR52LPUN";
    
    public static final String boardType_CR52LPUI = "/devmBoardType/CR52LPUI";
    
    public static final String boardType_CR52LPUE = "/devmBoardType/CR52LPUE";
    
    public static final String boardType_CR52SFEB = "/devmBoardType/CR52SFEB";

    public static final String boardType_CR52LPUK = "/devmBoardType/CR52LPUK";

    public static final String boardType_CR52LPUH = "/devmBoardType/CR52LPUH";
    
    public static final String boardType_CR52LPUC ="/devmBoardType/CR52LPUC";
    
    public static final String boardType_CR52SPUC = "/devmBoardType/CR52SPUC";

    public static final String boardType_CR52LPUA = "/devmBoardType/CR52LPUA";

    public static final String boardType_CR52MPUA = "/devmBoardType/CR52MPUA";

    public static final String boardType_CR52MPUB = "/devmBoardType/CR52MPUB";

    public static final String boardType_CR55MPUA = "/devmBoardType/CR55MPUA";

    /**
     * CR55MPUAB and CR55MPUA differ only by a trailing letter and map to separate enum constants,
     * CR55_MPUAB and CR55_MPUA.
     */
    public static final String boardType_CR55MPUAB = "/devmBoardType/CR55MPUAB";

    public static final String boardType_CR56MPUB4 = "/devmBoardType/CR56MPUB4";

    /**
     * The 100A-style ending stays inside the last path segment, while the matching enum name
     * splits it off, as in CR56LPUF100A against CR56_LPUF100_A in the table.
     */
    public static final String boardType_CR56LPUF100A = "/devmBoardType/CR56LPUF100A";
    
    public static final String boardType_CR56LPUF100B = "/devmBoardType/CR56LPUF100B";

    public static final String boardType_CR56LPUI100A = "/devmBoardType/CR56LPUI100A";

    public static final String boardType_CR56LPUI100B = "/devmBoardType/CR56LPUI100B";

    public static final String boardType_CR52LPUB = "/devmBoardType/CR52LPUB";

    public static final String boardType_CR52SFUA = "/devmBoardType/CR52SFUA";

    public static final String boardType_CR52SRUA = "/devmBoardType/CR52SRUA";

    public static final String boardType_CR52SFUD = "/devmBoardType/CR52SFUD";

    public static final String boardType_CR52SFUF = "/devmBoardType/CR52SFUF";

    public static final String boardType_CR52SFUG = "/devmBoardType/CR52SFUG";

    public static final String boardType_CR52SFUC = "/devmBoardType/CR52SFUC";

    public static final String boardType_CR52SFEA = "/devmBoardType/CR52SFEA";

    public static final String boardType_CR55SFUA = "/devmBoardType/CR55SFUA";

    public static final String boardType_CR55ECUA = "/devmBoardType/CR55ECUA";

    public static final String boardType_CR55ICUA = "/devmBoardType/CR55ICUA";
    
    public static final String boardType_CR56SFUF100B = "/devmBoardType/CR56SFUF100B";
    
    public static final String boardType_CR55SFUI100A = "/devmBoardType/CR55SFUI100A";
    
    public static final String boardType_CR55ECU100A = "/devmBoardType/CR55ECU100A";
    
    public static final String boardType_CR56SFUF100C = "/devmBoardType/CR56SFUF100C";
    
    public static final String boardType_CR56LPUF200A = "/devmBoardType/CR56LPUF200A";
    
    public static final String boardType_CR56RPUA = "/devmBoardType/CR56RPUA";
    
    public static final String boardType_CR56SFU200A = "/devmBoardType/CR56SFU200A";
    
    public static final String boardType_CR56LPUI100C = "/devmBoardType/CR56LPUI100C";
    
    public static final String boardType_CR52LPUF = "/devmBoardType/CR52LPUF";
    
    public static final String boardType_CR52LPUR = "/devmBoardType/CR52LPUR";
    
    public static final String boardType_CR52LPUG = "/devmBoardType/CR52LPUG";
    
    /**
     * CLOCK, POWER, FAN and LCD use the same prefix and are mapped at the end of the table.
     */
    public static final String boardType_CLOCK = "/devmBoardType/CLOCK";

    public static final String boardType_POWER = "/devmBoardType/POWER";

    public static final String boardType_FAN = "/devmBoardType/FAN";

    public static final String boardType_LCD = "/devmBoardType/LCD";

    /**
     * UNKNOWN is both the first row of the table and the value the constructor registers as the
     * default for boardType.
     */
    public static final String boardType_UNKNOWN = "/devmBoardType/UNKNOWN";

    /**
     * MPU_BOARD points at a separate mpuBoards list instead of the logicEntity path inherited from
     * AbstractLogicEntityMetaInfo.
     */
    public static final String MPU_BOARD = "/devm/mpuBoards/mpuBoard";

    /**
     * Forty rows, each pairing the getEnumStr result for one boardType constant with its
     * Board.BOARD_TYPE_ENUM value. A constant declared above is translated only if it has a row
     * here, so adding a board type takes both a constant and a row. Enum names cannot be derived
     * mechanically from the constant names, because the enum inserts underscores, for example
     * boardType_CR52LPUA pairs with CR52_LPUA and boardType_CR56LPUI100B with CR56_LPUI100_B.
     */
    private static final Object[][] BOARD_TYPE_ENUM_2 = new Object[][] {
            { getEnumStr(boardType_UNKNOWN), Board.BOARD_TYPE_ENUM.UNKNOWN },
            { getEnumStr(boardType_CR52MPUA), Board.BOARD_TYPE_ENUM.CR52_MPUA },
            { getEnumStr(boardType_CR52MPUB), Board.BOARD_TYPE_ENUM.CR52_MPUB },
            { getEnumStr(boardType_CR55MPUA), Board.BOARD_TYPE_ENUM.CR55_MPUA },
            { getEnumStr(boardType_CR55MPUAB), Board.BOARD_TYPE_ENUM.CR55_MPUAB },
            { getEnumStr(boardType_CR56MPUB4), Board.BOARD_TYPE_ENUM.CR56_MPUB4 },
            { getEnumStr(boardType_CR52LPUA), Board.BOARD_TYPE_ENUM.CR52_LPUA },
            { getEnumStr(boardType_CR52LPUB), Board.BOARD_TYPE_ENUM.CR52_LPUB },
            { getEnumStr(boardType_CR52LPUC), Board.BOARD_TYPE_ENUM.CR52_LPUC },
            { getEnumStr(boardType_CR52LPUE), Board.BOARD_TYPE_ENUM.CR52_LPUE },
            { getEnumStr(boardType_CR52LPUF), Board.BOARD_TYPE_ENUM.CR52_LPUF },
            { getEnumStr(boardType_CR52LPUG), Board.BOARD_TYPE_ENUM.CR52_LPUG },
            { getEnumStr(boardType_CR52LPUH), Board.BOARD_TYPE_ENUM.CR52_LPUH },
            { getEnumStr(boardType_CR52LPUI), Board.BOARD_TYPE_ENUM.CR52_LPUI },
            { getEnumStr(boardType_CR52LPUK), Board.BOARD_TYPE_ENUM.CR52_LPUK },
            { getEnumStr(boardType_CR52LPUM), Board.BOARD_TYPE_ENUM.CR52_LPUM },
            { getEnumStr(boardType_CR52LPUN), Board.BOARD_TYPE_ENUM.CR52_LPUN },
            { getEnumStr(boardType_CR52SPUC), Board.BOARD_TYPE_ENUM.CR52_SPUC },
            { getEnumStr(boardType_CR56LPUF100A), Board.BOARD_TYPE_ENUM.CR56_LPUF100_A },
            { getEnumStr(boardType_CR56LPUF100B), Board.BOARD_TYPE_ENUM.CR56_LPUF100_B },
            { getEnumStr(boardType_CR56LPUI100A), Board.BOARD_TYPE_ENUM.CR56_LPUI100_A },
            { getEnumStr(boardType_CR56LPUI100B), Board.BOARD_TYPE_ENUM.CR56_LPUI100_B },
            { getEnumStr(boardType_CR52SFUA), Board.BOARD_TYPE_ENUM.CR52_SFUA },
            { getEnumStr(boardType_CR52SRUA), Board.BOARD_TYPE_ENUM.CR52_SRUA },
            { getEnumStr(boardType_CR52SFUD), Board.BOARD_TYPE_ENUM.CR52_SFUD },
            { getEnumStr(boardType_CR52SFUF), Board.BOARD_TYPE_ENUM.CR52_SFUF },
            { getEnumStr(boardType_CR52SFUG), Board.BOARD_TYPE_ENUM.CR52_SFUG },
            { getEnumStr(boardType_CR52SFUC), Board.BOARD_TYPE_ENUM.CR52_SFUC },
            { getEnumStr(boardType_CR52SFEA), Board.BOARD_TYPE_ENUM.CR52_SFEA },
            { getEnumStr(boardType_CR55SFUA), Board.BOARD_TYPE_ENUM.CR55_SFUA },
            { getEnumStr(boardType_CR55ECUA), Board.BOARD_TYPE_ENUM.CR55_ECUA },
            { getEnumStr(boardType_CR55ICUA), Board.BOARD_TYPE_ENUM.CR55_ICUA },
            { getEnumStr(boardType_CR56SFUF100B), Board.BOARD_TYPE_ENUM.CR56_SFUF100_B },
            { getEnumStr(boardType_CR55SFUI100A), Board.BOARD_TYPE_ENUM.CR55_SFUI100_A },
            { getEnumStr(boardType_CR55ECU100A), Board.BOARD_TYPE_ENUM.CR55_ECU100_A },
            { getEnumStr(boardType_CR52SFEB), Board.BOARD_TYPE_ENUM.CR52_SFEB },
            { getEnumStr(boardType_CLOCK), Board.BOARD_TYPE_ENUM.CLOCK },
            { getEnumStr(boardType_POWER), Board.BOARD_TYPE_ENUM.POWER },
            { getEnumStr(boardType_FAN), Board.BOARD_TYPE_ENUM.FAN },
            { getEnumStr(boardType_LCD), Board.BOARD_TYPE_ENUM.LCD }
            };

    /**
     * Board setup runs in three steps: the enum table, its default, and then the entity classes
     * passed to addEntClazz.
     */
    public AbstractLogicBoardMetaInfo() {
        // Registered under the key boardType, the same key used for the default on the next line.
        enumMap.put("boardType", BOARD_TYPE_ENUM_2);
        defaultValueMap.put("boardType", Board.BOARD_TYPE_ENUM.UNKNOWN);

        // Twelve entity classes are added through ENT_CLASS_VALUES, which here resolves to the
        // nested class inherited from AbstractLogicEntityMetaInfo; the constants come from
        // AbstractDevmEntityMetaInfo.ENT_CLASS_VALUES_PUB, because the nested class declares none
        // of its own.
        addEntClazz(ENT_CLASS_VALUES.MPUMODULE);
        addEntClazz(ENT_CLASS_VALUES.LPUMODULE);
        addEntClazz(ENT_CLASS_VALUES.SFUMODULE);
        addEntClazz(ENT_CLASS_VALUES.ECUMODULE);
        addEntClazz(ENT_CLASS_VALUES.ICUMODULE);
        addEntClazz(ENT_CLASS_VALUES.CLOCKMODULE);
        addEntClazz(ENT_CLASS_VALUES.PHYXCSBRD);
        addEntClazz(ENT_CLASS_VALUES.EFI);
        addEntClazz(ENT_CLASS_VALUES.FAN);
        addEntClazz(ENT_CLASS_VALUES.POWERSUPPLY);
        addEntClazz(ENT_CLASS_VALUES.LCD);
        addEntClazz(ENT_CLASS_VALUES.PMU);
    }

}
