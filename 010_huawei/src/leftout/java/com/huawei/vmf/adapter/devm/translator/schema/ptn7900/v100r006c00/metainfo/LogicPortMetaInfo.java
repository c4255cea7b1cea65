/*
 * Maps logical port attributes of the devm schema onto the inventory Port model. String constants
 * name attribute paths under the logicPort node, along with the schema values those attributes can
 * take. Static tables pair each value, passed through getEnumStr, with a Port enum constant. The
 * constructor registers these tables and one default in the inherited maps and adds the port
 * entity class.
 */
package com.huawei.vmf.adapter.devm.translator.schema.ptn7900.v100r006c00.metainfo;

import com.huawei.vmf.adapter.devm.translator.schema.common.metainfo.logical.AbstractLogicEntityMetaInfo;
import com.huawei.vmf.adapter.fservice.inventory.model.Port;

/**
 * 物理出源数据转换
 */
public class LogicPortMetaInfo extends LogicEntityMetaInfo
{
    /**
     * Root path of a logical port entry; ENT_INDEX, PORT_HARDTYPE and POSITION append an attribute
     * name to it, so PORT + "/entIndex" gives "/devm/logicPorts/logicPort/entIndex".
     */
    public static final String PORT = "/devm/logicPorts/logicPort";
    
    public static final String ENT_INDEX = PORT + "/entIndex";
    
    public static final String PORT_HARDTYPE = PORT + "/portHardType";
    
    /**
     * Value paths like this one sit in their own /devmPortType namespace rather than under PORT:
     * they are values that PORT_TYPE_ENUM_2 pairs with Port constants, not attribute paths.
     */
    public static final String portType_GE = "/devmPortType/GE";
    
    public static final String POSITION = PORT +"/position";
    
    public static final String portType_10GE = "/devmPortType/10GE";
    
    public static final String portType_10GF = "/devmPortType/10GF";
    
    public static final String  portType_40GF = "/devmPortType/40GF";
       
    public static final String  portType_Eth = "/devmPortType/Eth";
    
    public static final String portType_Otn = "/devmPortType/Otn";
    
    public static final String portType_Pos = "/devmPortType/Pos";
    
    public static final String portType_Cpos = "/devmPortType/Cpos";
    
    public static final String portType_E1 = "/devmPortType/E1";  
       
    public static final String ethPortMediumType_notSupported = "/devmEthPortMediumType/notSupported";
  
    public static final String ethPortMediumType_copper = "/devmEthPortMediumType/copper"; 
    
    public static final String ethPortMediumType_fiber = "/devmEthPortMediumType/fiber";
    
    public static final String clockType_slave = "/devmSdhClockType/slave";
    
    public static final String clockType_master = "/devmSdhClockType/master";
    
    public static final String transMode_copperMode = "/devmTransMode/copperMode";
    
    public static final String transMode_singleMode = "/devmTransMode/singleMode";
    
    public static final String transMode_multiMode = "/devmTransMode/multiMode";
    
    public static final String transMode_unknown = "/devmTransMode/unknown";
    
    /**
     * Each row has two cells: the getEnumStr form of a schema value path and the Port constant it
     * stands for. The tables are static, so getEnumStr runs during class initialization. They are
     * also private, so other code reaches them only through enumMap.
     */
    private static final Object[] [] CLOCK_ENUM_2 = 
        new Object[] [] 
            {   
                {getEnumStr(clockType_master),Port.CLOCK_ENUM.MASTER},
                {getEnumStr(clockType_slave),Port.CLOCK_ENUM.SLAVE}
           };
    
    private static final Object[] [] MEDIUM_TYPE_ENUM_2 = 
        new Object[] [] 
            {   
                {getEnumStr(ethPortMediumType_notSupported),Port.MEDIUM_TYPE_ENUM.NOT_SUPPORTED},
                {getEnumStr(ethPortMediumType_copper),Port.MEDIUM_TYPE_ENUM.COPPER},
                {getEnumStr(ethPortMediumType_fiber),Port.MEDIUM_TYPE_ENUM.FIBER}              
           };
    
    private static final Object[] [] OPT_TRANS_MODE_ENUM_2 = 
        new Object[] [] 
            {   
                {getEnumStr(transMode_unknown),Port.OPT_TRANS_MODE_ENUM.UNKNOWN},
                {getEnumStr(transMode_multiMode),Port.OPT_TRANS_MODE_ENUM.MULTI_MODE},
                {getEnumStr(transMode_singleMode),Port.OPT_TRANS_MODE_ENUM.SINGLE_MODE},
                {getEnumStr(transMode_copperMode),Port.OPT_TRANS_MODE_ENUM.COPPER_MODE}
           };    
    
    /**
     * Nine rows, one per portType constant above: the speed-named GE, 10GE, 10GF and 40GF values
     * and the kinds Eth, Pos, Otn, Cpos and E1.
     */
    private static final Object[] [] PORT_TYPE_ENUM_2 = 
        new Object[] [] 
            {   
                {getEnumStr(portType_Eth),Port.PORT_TYPE_ENUM.ETH},
                {getEnumStr(portType_Pos),Port.PORT_TYPE_ENUM.POS},
                {getEnumStr(portType_Otn),Port.PORT_TYPE_ENUM.OTN},
                {getEnumStr(portType_Cpos),Port.PORT_TYPE_ENUM.CPOS},
                {getEnumStr(portType_E1),Port.PORT_TYPE_ENUM.E1},
                {getEnumStr(portType_GE),Port.PORT_TYPE_ENUM.GE},
                {getEnumStr(portType_10GE),Port.PORT_TYPE_ENUM.PORT_TYPE_ENUM_10GE},
                {getEnumStr(portType_10GF),Port.PORT_TYPE_ENUM.PORT_TYPE_ENUM_10GF},
                {getEnumStr(portType_40GF),Port.PORT_TYPE_ENUM.PORT_TYPE_ENUM_40GF}                                
           }; 
   
    public LogicPortMetaInfo()
    {
        // The keys are bare field names, not the full paths declared above; each construction puts
        // the same shared static arrays under them.
        enumMap.put("portType", PORT_TYPE_ENUM_2);
        enumMap.put("mediumType", MEDIUM_TYPE_ENUM_2);
        enumMap.put("optTransMode", OPT_TRANS_MODE_ENUM_2);
        enumMap.put("clockType", CLOCK_ENUM_2);
        // opticalIsEquipped uses the inherited table from getBooleanEnum rather than a table of
        // its own.
        enumMap.put("opticalIsEquipped", getBooleanEnum());
        // Only portType gets a default here, ETH; the other mapped fields have none.
        defaultValueMap.put("portType", Port.PORT_TYPE_ENUM.ETH);       
        addEntClazz(AbstractLogicEntityMetaInfo.ENT_CLASS_VALUES.PORT);
    }

}
