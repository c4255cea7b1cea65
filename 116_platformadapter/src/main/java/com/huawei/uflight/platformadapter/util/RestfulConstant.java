package com.huawei.uflight.platformadapter.util;

/**
* http请求使用的常量. 
* 
*
 */
public final class RestfulConstant
{
    /**
     * query node url
     */
    public static final String QUERY_NODE_URL = "/rest/topology/v3/tsnodes";

    /**
     * query snmp parameters
     */
    public static final String QUERY_SNMP_URL = "/rest/resource/v2/nes/devsnmpparams/action/batch-query";

    /**
     * parentId
     */
    public static final String PARENT_ID = "parentId";

    /**
     * objId
     */
    public static final String OBJ_ID = "objId";

    /**
     * nativeId
     */
    public static final String NATIVE_ID = "nativeId";

    /**
     * label
     */
    public static final String LABEL = "label";

    /**
     * icon_file
     */
    public static final String I_CONFILE = "iconFile";

    /**
     * background_file
     */
    public static final String BACKGROUND_FILE = "backgroundFile";

    /**
     * remark
     */
    public static final String REMARK = "remark";

    /**
     * pos_x
     */
    public static final String POS_X = "posX";

    /**
     * pos_y
     */
    public static final String POS_Y = "posY";

    /**
     * topo_id
     */
    public static final String TOPO_ID = "topoId";

    /**
     * type_id
     */
    public static final String TYPE_ID = "typeId";

    /**
     * ex_info
     */
    public static final String EX_INFO = "exInfo";

    /**
     * nodeClass
     */
    public static final String NODE_CLASS = "nodeClass";

    /**
     * ProcID
     */
    public static final String PROC_ID = "ProcID";

    /**
     * NodeType
     */
    public static final String NODE_TYPE = "NodeType";

    /**
     * alias
     */
    public static final String ALIAS = "alias";
    
    /**
     * zero
     */
    public static final int ZERO = 0;
    /**
     * device flag value of a node
     */
    public static final int IHW_DEV_FLAG = 2011;
    
    /**
     * not instantiated 
     */
    private RestfulConstant()
    {
        
    }
}
